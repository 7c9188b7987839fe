package com.example.jwmonitor;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

/** The host's part of a run: delivers started services to the one DataService and idles the main looper. */
final class Host {
	ServiceController<DataService> service;
	private int nStart = 0;

	void deliver() {
		Intent next;
		while (null != (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService())) {
			if (null == service) {
				service = Robolectric.buildService(DataService.class, next).create();
			}
			service.withIntent(next).startCommand(0, ++nStart);
		}
	}

	boolean until(BooleanSupplier condition, long lMillis) {
		long lEnd = System.currentTimeMillis() + lMillis;
		while (true) {
			deliver();
			ShadowLooper.idleMainLooper();
			if (condition.getAsBoolean()) return true;
			if (System.currentTimeMillis() > lEnd) return false;
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				return false;
			}
		}
	}

	void stop() {
		if (null != service) service.destroy();
	}
}
