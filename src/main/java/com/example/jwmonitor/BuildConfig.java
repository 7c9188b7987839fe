package com.example.jwmonitor;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
