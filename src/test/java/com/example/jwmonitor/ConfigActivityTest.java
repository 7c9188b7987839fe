/*
 * Checks that ConfigActivity's on/off switches react to touch position and direction, and that the
 * choices carry over into a new instance. touch sends a down and an up 50 ms apart at y 10, so
 * equal x values make a tap and different ones a swipe.
 */
package com.example.jwmonitor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ConfigActivityTest {

	private static void touch(View view, float fDown, float fUp) {
		long lNow = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(lNow, lNow, MotionEvent.ACTION_DOWN, fDown, 10, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(lNow, lNow + 50, MotionEvent.ACTION_UP, fUp, 10, 0));
	}

	@Test
	public void tapAndSwipeFlipSwitchesAndAreSaved() {
		ConfigActivity config = Robolectric.buildActivity(ConfigActivity.class).setup().get();
		SharedPreferences sp = config.getSharedPreferences("SYSCONFIG", Context.MODE_PRIVATE);

		// 右侧轻点: 关闭
		touch(config.findViewById(R.id.checkmedia), 120, 120);
		// The default passed to getBoolean is the opposite of the expected value, so a key that
		// was never written fails the check.
		assertFalse(sp.getBoolean("ALARM_CHECKMEDIA", true));
		// 中间轻点: 不变
		touch(config.findViewById(R.id.checkmedia), 75, 75);
		// A tap at x 75 leaves the value that the earlier tap at 120 saved.
		assertFalse(sp.getBoolean("ALARM_CHECKMEDIA", true));
		// 向左滑动: 打开 (默认关)
		touch(config.findViewById(R.id.checksensor), 120, 20);
		assertTrue(sp.getBoolean("ALARM_CHECKSENSOR", false));
		// 向右滑动: 关闭
		touch(config.findViewById(R.id.checkvibrate), 20, 90);
		assertFalse(sp.getBoolean("ALARM_CHECKVIBRATE", true));

		// A second instance reads the saved preferences; checkautorun was never touched and still
		// shows the off image.
		ConfigActivity again = Robolectric.buildActivity(ConfigActivity.class).setup().get();
		assertEquals(R.drawable.btnoff, shadowOf(again.findViewById(R.id.checkmedia).getBackground()).getCreatedFromResId());
		assertEquals(R.drawable.btnon, shadowOf(again.findViewById(R.id.checksensor).getBackground()).getCreatedFromResId());
		assertEquals(R.drawable.btnoff, shadowOf(again.findViewById(R.id.checkautorun).getBackground()).getCreatedFromResId());
	}
}
