/*
 * Robolectric tests for two ways the main screen gets started from outside: the boot-completed
 * broadcast and shaking the device. Both go through a Host, which hands started-service intents to
 * one DataService and idles the main looper; tearDown destroys that service so the tests do not
 * share it. The shake test steps MainActivity through pause and resume, with ALARM_CHECKSENSOR on
 * and off, and checks when a shake starts the main screen.
 */
package com.example.jwmonitor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.SensorEventBuilder;

@RunWith(RobolectricTestRunner.class)
public class BootAndShakeTest {
	private final Host host = new Host();

	@After
	public void tearDown() {
		host.stop();
	}

	@Test
	public void bootCompletedStartsMainWithAutorunAfterItsDelay() {
		ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
		RuntimeEnvironment.getApplication().sendBroadcast(new Intent("android.intent.action.BOOT_COMPLETED"));
		ShadowLooper.idleMainLooper();
		// Nothing is started right after the looper runs; the launch comes after a delay and is
		// found by polling for up to 10 seconds.
		assertNull(app.peekNextStartedActivity());
		assertTrue(host.until(() -> null != app.peekNextStartedActivity(), 10000));
		Intent intMain = app.getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), intMain.getComponent().getClassName());
		// The started main screen must carry AUTORUN, which makes MainActivity check
		// ALARM_CHECKAUTORUN.
		assertTrue(intMain.getBooleanExtra("AUTORUN", false));
	}

	private static void shake(SensorManager sm) throws InterruptedException {
		// Readings alternate between low and high x and y values, sent 150 ms apart in real time,
		// so the listener sees two jumps from low to high.
		float[][] arrValues = { { 1, 1, 9 }, { 1, 1, 9 }, { 15, 15, 9 }, { 1, 1, 9 }, { 15, 15, 9 } };
		for (float[] values : arrValues) {
			Sensor sensor = sm.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
			shadowOf(sm).sendSensorEventToListeners(SensorEventBuilder.newBuilder(sensor, values).build());
			Thread.sleep(150);
		}
	}

	@Test
	public void shakingBringsThePausedMainScreenForwardOnlyWhenSet() throws Exception {
		Context ctx = RuntimeEnvironment.getApplication();
		SensorManager sm = (SensorManager) ctx.getSystemService(Context.SENSOR_SERVICE);
		shadowOf(sm).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
		ctx.getSharedPreferences("SYSCONFIG", Context.MODE_PRIVATE).edit().putBoolean("ALARM_CHECKSENSOR", true).commit();

		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
		controller.pause();
		clearStarted(app);

		// With the setting on and the screen paused, exactly one sensor listener is registered.
		assertEquals(1, shadowOf(sm).getListeners().size());
		shake(sm);
		Intent intMain = app.getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), intMain.getComponent().getClassName());
		assertTrue(0 != (intMain.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP));

		// 暂停后恢复显示: 不再唤醒
		controller.resume();
		clearStarted(app);
		shake(sm);
		assertNull(app.getNextStartedActivity());

		// 关闭设置后不再唤醒
		ctx.getSharedPreferences("SYSCONFIG", Context.MODE_PRIVATE).edit().putBoolean("ALARM_CHECKSENSOR", false).commit();
		controller.pause();
		clearStarted(app);
		shake(sm);
		assertNull(app.getNextStartedActivity());

		// 返回键离开主界面,服务仍在运行: 唤醒
		ctx.getSharedPreferences("SYSCONFIG", Context.MODE_PRIVATE).edit().putBoolean("ALARM_CHECKSENSOR", true).commit();
		controller.resume();
		clearStarted(app);
		// A back press closes the screen without the exit menu, so bExit stays false and the
		// service is left running to react to the shake.
		controller.get().onBackPressed();
		controller.pause();
		clearStarted(app);
		shake(sm);
		assertEquals(MainActivity.class.getName(), app.getNextStartedActivity().getComponent().getClassName());
	}

	// 服务处理查询后,清除已启动的登录界面
	private void clearStarted(ShadowApplication app) {
		// Lets the service handle queries the screen just sent, such as "pause" or "login", before
		// started activities are drained.
		host.deliver();
		ShadowLooper.idleMainLooper();
		// Each getNextStartedActivity call removes one recorded start, so the empty loop drains
		// them all and later asserts see only new starts.
		while (null != app.getNextStartedActivity()) {
			// 未登录时主界面打开登录界面
		}
	}
}
