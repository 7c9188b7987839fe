/*
 * Builds the launcher activity under Robolectric and waits through host.until for it to request an
 * activity for result. It checks that the request targets LoginActivity, then returns result code
 * 0 without data and expects the launcher to be finishing.
 */
package com.example.jwmonitor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
	private final Host host = new Host();

	@After
	public void tearDown() {
		host.stop();
	}

	@Test
	public void launcherOpensLoginWhenNotLoggedIn() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		assertTrue(host.until(() -> null != shadowOf(main).peekNextStartedActivityForResult(), 5000));
		// getNextStartedActivityForResult takes the request that the wait above only peeked at.
		Intent login = shadowOf(main).getNextStartedActivityForResult().intent;
		assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());

		// 未登录而返回: 退出
		shadowOf(main).receiveResult(login, 0, null);
		assertTrue(main.isFinishing());
	}
}
