/*
 * Test helper standing in for the Android system around DataService. deliver and until move queued
 * service starts into a single DataService instance and run the main looper, which lets the
 * service's broadcasts reach the screens. The login helpers build on this to take MainActivity
 * through LoginActivity to a filled home screen, against a center at 127.0.0.1. command and
 * broadcasts read back what the service broadcast, and linkClosed inspects its socket threads.
 */
package com.example.jwmonitor;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.function.BooleanSupplier;

/** The host's part of a run: delivers started services to the one DataService and idles the main looper. */
final class Host {
	ServiceController<DataService> service;
	/**
	 * Start id counter; each delivered intent gets the next value, starting at 1.
	 */
	private int nStart = 0;

	void deliver() {
		Intent next;
		while (null != (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService())) {
			if (null == service) {
				// Created once, from the first intent; later intents reuse it, so service state
				// carries across deliveries until stop.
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
			// The condition is checked before the deadline, so it gets one last check after time
			// runs out; an interrupt ends the wait as a failure.
			if (condition.getAsBoolean()) return true;
			if (System.currentTimeMillis() > lEnd) return false;
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				return false;
			}
		}
	}

	static final File DATA = new File("stubs/center/data");

	private Intent intLogin = null;

	// 服务器设置: 指向本机的中心
	static void serverAt(int nPort) {
		RuntimeEnvironment.getApplication().getSharedPreferences("LoginActivity", Context.MODE_PRIVATE).edit()
				.putString("LOGIN_SERVERIP", "127.0.0.1").putString("LOGIN_SERVPORT", Integer.toString(nPort)).commit();
	}

	LoginActivity openLogin(MainActivity main) {
		if (!until(() -> null != shadowOf(main).peekNextStartedActivityForResult(), 5000)) throw new AssertionError("no login screen");
		// Kept so loginToDashboard can return the login result against this intent.
		intLogin = shadowOf(main).getNextStartedActivityForResult().intent;
		return Robolectric.buildActivity(LoginActivity.class, intLogin).setup().get();
	}

	static void submit(LoginActivity login, String strAccount, String strPassword, String strTermId) {
		((EditText) login.findViewById(R.id.account)).setText(strAccount);
		((EditText) login.findViewById(R.id.password)).setText(strPassword);
		((EditText) login.findViewById(R.id.termid)).setText(strTermId);
		login.findViewById(R.id.login).performClick();
	}

	// 启动 -> 登录界面 -> 登录 -> 首页显示中心数据
	MainActivity loginToDashboard(int nPort) {
		serverAt(nPort);
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		LoginActivity login = openLogin(main);
		submit(login, "admin", "123456", "7");
		if (!until(login::isFinishing, 30000)) throw new AssertionError("login did not finish");
		// Feeds the login screen's result code and intent to MainActivity's onActivityResult,
		// where code 1 shows the home screen.
		shadowOf(main).receiveResult(intLogin, shadowOf(login).getResultCode(), shadowOf(login).getResultIntent());
		// A non-empty equipment count on the home screen marks the dashboard as loaded.
		if (!until(() -> text(term(main), R.id.txtequisize).length() > 0, 30000)) throw new AssertionError("no dashboard");
		return main;
	}

	static TermActivity term(MainActivity main) {
		return (TermActivity) main.getLocalActivityManager().getActivity("term");
	}

	static String text(android.app.Activity activity, int nId) {
		return null == activity ? "" : ((TextView) activity.findViewById(nId)).getText().toString();
	}

	static String text(android.view.View row, int nId) {
		return ((TextView) row.findViewById(nId)).getText().toString();
	}

	// 启动命令(如屏幕发出的一样)交给服务, 返回其后第一个指定广播
	Intent command(Intent intCommand, String strAction, int nMsg) {
		// Counting matches first keeps an older matching broadcast from being taken as the reply:
		// with 2 earlier matches, the reply is the one at index 2.
		int nBefore = broadcasts(strAction, nMsg).size();
		RuntimeEnvironment.getApplication().startService(intCommand);
		if (!until(() -> broadcasts(strAction, nMsg).size() > nBefore, 15000)) throw new AssertionError("no broadcast " + nMsg);
		return broadcasts(strAction, nMsg).get(nBefore);
	}

	static Intent query(String strClass, String strQuery) {
		return new Intent(RuntimeEnvironment.getApplication(), DataService.class)
				.putExtra("STARTCLASS", "com.example.jwmonitor." + strClass).putExtra("STARTQUERY", strQuery);
	}

	static java.util.List<Intent> broadcasts(String strAction, int nMsg) {
		java.util.List<Intent> list = new java.util.ArrayList<Intent>();
		for (Intent intent : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
			// Intents without a JWMSG extra read as -1, so they are skipped for any real message
			// id.
			if (strAction.equals(intent.getAction()) && nMsg == intent.getIntExtra("JWMSG", -1)) list.add(intent);
		}
		return list;
	}

	// 上次连接的收发线程都已结束(用户看到提示后再登录时如此)
	boolean linkClosed() {
		// Reads DataService's private fields by reflection, so it needs a created service and the
		// field names as they stand; a thread never started counts as closed.
		Object sock = org.robolectric.util.ReflectionHelpers.getField(service.get(), "sockThread");
		for (String strThread : new String[] { "sendThread", "recvThread", "analyThread" }) {
			Thread thread = org.robolectric.util.ReflectionHelpers.getField(sock, strThread);
			if (null != thread && thread.isAlive()) return false;
		}
		return true;
	}

	void stop() {
		if (null != service) service.destroy();
	}
}
