/*
 * End-to-end login tests that run the app against a CenterServer. Each test starts one on a free
 * port, reads it from Host.DATA, and closes it after the host has been stopped. Host drives the
 * screens, and host.until waits for answers that arrive later. The tests check the dashboard
 * values and the load-progress broadcasts after a login, and the toasts for a wrong password, an
 * unknown termid and a port with nothing listening. They also check that a second login gets
 * result-4 answers, and that the server dialog validates, saves and then uses its address.
 */
package com.example.jwmonitor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;

import center.CenterServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.ServerSocket;

@RunWith(RobolectricTestRunner.class)
public class LoginFlowTest {
	/**
	 * This field is not final because the cache test swaps in a second Host. tearDown stops
	 * whichever one is current.
	 */
	private Host host = new Host();
	private CenterServer center;

	@Before
	public void setUp() throws Exception {
		// Port 0 lets the server bind a free port, which the tests read back through getPort().
		center = new CenterServer(0, Host.DATA);
	}

	@After
	public void tearDown() throws Exception {
		host.stop();
		center.close();
	}

	@Test
	public void loginThroughScreensShowsTheRoomOnTheDashboard() {
		MainActivity main = host.loginToDashboard(center.getPort());
		TermActivity term = Host.term(main);
		assertEquals("3", Host.text(term, R.id.txtequisize));
		assertEquals("1", Host.text(term, R.id.txtequialarm));
		assertEquals("0", Host.text(term, R.id.txtequiwarn));
		assertEquals("1", Host.text(term, R.id.txtequistop));
		assertEquals("运行", Host.text(term, R.id.txttermstatus));
		assertEquals("正常", Host.text(term, R.id.txttermnet));
		assertEquals("2024-01-01 08:00:00", Host.text(term, R.id.txtconntime));
		assertEquals("0", Host.text(term, R.id.txtalarmcount));
		assertEquals("演示中心移动智能监控系统", Host.text(term, R.id.txtwelcome));

		// 加载进度按顺序显示, 100%时隐藏
		StringBuilder progress = new StringBuilder();
		// Collects the JWRES extra of each recorded JW_ACTION_SOFT broadcast with message 6, in
		// arrival order. The expected string fixes both the steps and their order up to 100.
		for (Intent intent : Host.broadcasts(BroadcastMsg.JW_ACTION_SOFT, 6)) progress.append(intent.getIntExtra("JWRES", 0)).append(' ');
		assertEquals("10 20 30 40 50 60 70 80 85 90 95 96 97 98 100 ", progress.toString());
		// At 100% the tips layout is gone, while its text keeps the final percentage.
		assertEquals(View.GONE, main.findViewById(R.id.laytips).getVisibility());
		assertEquals("正在加载数据…100%", Host.text(main, R.id.txtLoad));
	}

	@Test
	public void failedLoginsShowTheirToasts() throws Exception {
		// serverAt is called before the login screen is built, so this login targets the center's
		// port.
		Host.serverAt(center.getPort());
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		Host.submit(login, "admin", "654321", "7");
		String strPswd = login.getString(R.string.loginpswderro_activity_login);
		assertTrue(host.until(() -> strPswd.equals(ShadowToast.getTextOfLatestToast()), 10000));
		// Each failed attempt must end with the link reported closed before the next submission
		// starts.
		assertTrue(host.until(host::linkClosed, 5000));

		Host.submit(login, "admin", "123456", "99");
		String strTerm = login.getString(R.string.loginnotermid_activity_login);
		assertTrue(host.until(() -> strTerm.equals(ShadowToast.getTextOfLatestToast()), 10000));
		assertTrue(host.until(host::linkClosed, 5000));

		// Opening and then closing a ServerSocket yields a local port with nothing listening on
		// it. The connection therefore fails and the generic error toast is expected.
		ServerSocket closed = new ServerSocket(0);
		closed.close();
		Host.serverAt(closed.getLocalPort());
		Host.submit(login, "admin", "123456", "7");
		String strError = login.getString(R.string.loginerror_activity_login);
		assertTrue(host.until(() -> strError.equals(ShadowToast.getTextOfLatestToast()), 10000));
		// A failed connection leaves the login screen open for another try.
		assertTrue(!login.isFinishing());
	}

	@Test
	public void secondLoginWithMatchingCheckCodesLoadsFromTheCache() {
		host.loginToDashboard(center.getPort());
		// The first host is stopped and the center's answer log is cleared, so the checks below
		// see only the answers to the second login.
		host.stop();
		center.answered.clear();

		host = new Host();
		TermActivity term = Host.term(host.loginToDashboard(center.getPort()));
		assertEquals("3", Host.text(term, R.id.txtequisize));
		assertEquals("1", Host.text(term, R.id.txtequialarm));
		for (int nCmd : new int[] { 3002, 3003, 3004, 3005, 3006, 3007, 3008, 3009, 3010, 3011, 3012, 3013, 3051, 3052 }) {
			// Each log entry has the form "command result". Every listed command must have been
			// answered with result 4, and the failure message prints the whole log.
			assertTrue(nCmd + " " + center.answered, center.answered.contains(nCmd + " 4"));
		}
	}

	@Test
	public void serverSettingIsCheckedSavedAndUsed() {
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		// Opens the server dialog from the options menu. The latest dialog is the one just shown.
		shadowOf(login).clickMenuItem(R.id.menu_settings);
		AlertDialog dlg = (AlertDialog) ShadowDialog.getLatestDialog();
		// 默认显示内置地址,机房编号为空
		assertEquals("8800", ((EditText) dlg.getWindow().findViewById(R.id.txtservport)).getText().toString());
		dlg.getWindow().findViewById(R.id.ok).performClick();
		// With the room number empty, OK is refused with a toast and the dialog stays open.
		assertEquals(login.getString(R.string.please_activity_login), ShadowToast.getTextOfLatestToast());
		assertTrue(dlg.isShowing());

		((EditText) dlg.getWindow().findViewById(R.id.txtserverip)).setText("127.0.0.1");
		((EditText) dlg.getWindow().findViewById(R.id.txtservport)).setText(Integer.toString(center.getPort()));
		((EditText) dlg.getWindow().findViewById(R.id.txtroomid)).setText("1");
		dlg.getWindow().findViewById(R.id.ok).performClick();
		SharedPreferences sp = login.getSharedPreferences("LoginActivity", Context.MODE_PRIVATE);
		// The address is saved in the LoginActivity preferences file under LOGIN_SERVERIP.
		assertEquals("127.0.0.1", sp.getString("LOGIN_SERVERIP", ""));

		Host.submit(login, "admin", "123456", "7");
		// A login to the saved address must finish the screen within 30 s, with result code 1.
		assertTrue(host.until(login::isFinishing, 30000));
		assertEquals(1, shadowOf(login).getResultCode());
	}
}
