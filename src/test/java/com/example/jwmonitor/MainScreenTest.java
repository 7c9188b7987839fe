/*
 * Tests of the main screen after a full login against a CenterServer. They follow the equipment
 * list opened from the dashboard count, and a pushed alarm taken from the list to its detail,
 * confirmation and deletion. They also cover the menu dialog's config, password and exit entries,
 * and whether a start at boot obeys the stored setting. MainActivity holds child screens in its
 * LocalActivityManager under ids such as term, equi, alarm, alarminfo and config, and the tests
 * reach views through those ids. Answers from the center are awaited with host.until.
 */
package com.example.jwmonitor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import center.CenterServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
	private final Host host = new Host();
	private CenterServer center;

	@Before
	public void setUp() throws Exception {
		center = new CenterServer(0, Host.DATA);
	}

	@After
	public void tearDown() throws Exception {
		host.stop();
		center.close();
	}

	/**
	 * Asks the adapter for a fresh row, with no view to reuse, so the row reflects the adapter's
	 * data at the moment of the call.
	 */
	private static View row(ListView list, int nPos) {
		return list.getAdapter().getView(nPos, null, list);
	}

	/**
	 * Looks up menulistview in the most recent dialog on every call, so it follows a menu dialog
	 * that has just been shown again.
	 */
	private static ListView dialogList() {
		return (ListView) ShadowDialog.getLatestDialog().getWindow().findViewById(R.id.menulistview);
	}

	@Test
	public void equipmentCountShowsTheEquipmentListWithStatuses() {
		MainActivity main = host.loginToDashboard(center.getPort());
		Host.term(main).findViewById(R.id.txtequisize).performClick();
		// The equi child appears only after the click is handled, and its list fills when the
		// answer arrives, so the wait checks both.
		assertTrue(host.until(() -> null != main.getLocalActivityManager().getActivity("equi")
				&& 3 == ((ListView) main.getLocalActivityManager().getActivity("equi").findViewById(R.id.equilistview)).getCount(), 10000));
		ListView list = main.getLocalActivityManager().getActivity("equi").findViewById(R.id.equilistview);
		// Expected icons by row are normal for E1, alarm for E2 and stopped for E3. This agrees
		// with the dashboard's one alarm and one stopped out of three.
		int[] arrImage = { R.drawable.statusnorm, R.drawable.statusalarm, R.drawable.statusstop };
		for (int i = 0; i < 3; i++) {
			assertEquals("E" + (i + 1), Host.text(row(list, i), R.id.equiid));
			assertEquals(arrImage[i], shadowOf(((ImageView) row(list, i).findViewById(R.id.equiicon)).getDrawable()).getCreatedFromResId());
		}
		assertEquals("精密空调", Host.text(row(list, 1), R.id.equiname));
	}

	@Test
	public void pushedAlarmIsListedShownConfirmedAndDeleted() throws Exception {
		MainActivity main = host.loginToDashboard(center.getPort());
		Host.term(main).findViewById(R.id.txtalarmcount).performClick();
		assertTrue(host.until(() -> null != main.getLocalActivityManager().getActivity("alarm"), 10000));
		ListView list = main.getLocalActivityManager().getActivity("alarm").findViewById(R.id.alarmlistview);
		// The alarm list starts empty, in line with the dashboard count of 0 right after login.
		assertEquals(0, list.getCount());

		// Pushes message 3018 from the sample file with result 1. It must add exactly one row.
		center.push(3018, "push3018.txt", 1);
		assertTrue(host.until(() -> 1 == list.getCount(), 10000));
		assertEquals("ZDP1", Host.text(row(list, 0), R.id.eventid));
		assertEquals("发生", Host.text(row(list, 0), R.id.eventtype));

		// 点击显示详细
		list.performItemClick(row(list, 0), 0, 0);
		// The wait reads the event name from whatever is registered as alarminfo at that moment,
		// because the detail screen appears and fills later.
		assertTrue(host.until(() -> "UPS温度过高".equals(Host.text(main.getLocalActivityManager().getActivity("alarminfo"), R.id.eventname)), 10000));
		AlarmInfoActivity info = (AlarmInfoActivity) main.getLocalActivityManager().getActivity("alarminfo");
		assertEquals("否", Host.text(info, R.id.ischeck));

		// 确认: 中心收到3022, 画面显示确认人
		info.findViewById(R.id.checkalarm).performClick();
		// Entries in center.received begin with the command number and a colon, so the match
		// checks that prefix and two XML fragments.
		assertTrue(host.until(() -> "是".equals(Host.text(info, R.id.ischeck)), 10000));
		assertEquals("admin", Host.text(info, R.id.account));
		assertEquals(View.GONE, info.findViewById(R.id.checkalarm).getVisibility());
		assertTrue(host.until(() -> center.received.stream().anyMatch(
				r -> r.startsWith("3022:") && r.contains("<ENID>ZDP1</ENID>") && r.contains("<CKAM>1</CKAM>")), 10000));

		// 删除: 列表与首页告警数随之更新
		assertEquals("1", Host.text(Host.term(main), R.id.txtalarmcount));
		// Broadcasting message 30 with SHOWVIEW alarm shows the alarm screen again, giving the
		// test a list view to delete from.
		main.sendBroadcast(new Intent(BroadcastMsg.JW_ACTION_SOFT).putExtra("JWMSG", 30).putExtra("SHOWVIEW", "alarm"));
		assertTrue(host.until(() -> 1 == ((ListView) main.getLocalActivityManager().getActivity("alarm").findViewById(R.id.alarmlistview)).getCount(), 10000));
		ListView again = main.getLocalActivityManager().getActivity("alarm").findViewById(R.id.alarmlistview);
		row(again, 0).findViewById(R.id.eventdele).performClick();
		// The row disappears at once, but the dashboard count catches up only later, hence the
		// wait.
		assertEquals(0, again.getCount());
		assertTrue(host.until(() -> "0".equals(Host.text(Host.term(main), R.id.txtalarmcount)), 10000));
	}

	@Test
	public void menuOpensSettingsAndChangesThePassword() {
		MainActivity main = host.loginToDashboard(center.getPort());
		// Calling onMenuOpened on the term child must show the menu dialog, which has six entries.
		Host.term(main).onMenuOpened(0, null);
		assertTrue(host.until(() -> null != ShadowDialog.getLatestDialog() && ShadowDialog.getLatestDialog().isShowing(), 5000));
		assertEquals(6, dialogList().getCount());
		// Entry 3 loads ConfigActivity as the config child.
		dialogList().performItemClick(null, 3, 3);
		assertTrue(main.getLocalActivityManager().getActivity("config") instanceof ConfigActivity);

		// The header's left button reopens the menu, and entry 4 opens the password dialog.
		main.findViewById(R.id.btnheadleft).performClick();
		dialogList().performItemClick(null, 4, 4);
		AlertDialog dlg = (AlertDialog) ShadowDialog.getLatestDialog();
		dlg.getWindow().findViewById(R.id.ok).performClick();
		// An empty old password is refused first.
		assertEquals(main.getString(R.string.inputoldpswd_alert_password), ShadowToast.getTextOfLatestToast());
		((EditText) dlg.getWindow().findViewById(R.id.txtoldpswd)).setText("654321");
		((EditText) dlg.getWindow().findViewById(R.id.txtnewpswd)).setText("abc");
		((EditText) dlg.getWindow().findViewById(R.id.txtchkpswd)).setText("abd");
		dlg.getWindow().findViewById(R.id.ok).performClick();
		// The new password and its repeat differ, so this toast comes before the wrong old
		// password is judged.
		assertEquals(main.getString(R.string.inputnewpswd_alert_password), ShadowToast.getTextOfLatestToast());
		((EditText) dlg.getWindow().findViewById(R.id.txtchkpswd)).setText("abc");
		dlg.getWindow().findViewById(R.id.ok).performClick();
		String strFail = main.getString(R.string.pswdfailstr_activity_main);
		// With the two new entries matching, the wrong old password is now rejected, and the toast
		// arrives later.
		assertTrue(host.until(() -> strFail.equals(ShadowToast.getTextOfLatestToast()), 10000));

		main.findViewById(R.id.btnheadleft).performClick();
		dialogList().performItemClick(null, 4, 4);
		dlg = (AlertDialog) ShadowDialog.getLatestDialog();
		((EditText) dlg.getWindow().findViewById(R.id.txtoldpswd)).setText("123456");
		((EditText) dlg.getWindow().findViewById(R.id.txtnewpswd)).setText("abc");
		((EditText) dlg.getWindow().findViewById(R.id.txtchkpswd)).setText("abc");
		dlg.getWindow().findViewById(R.id.ok).performClick();
		String strSucc = main.getString(R.string.pswdsuccstr_activity_main);
		// 123456, the password used to log in, is accepted as the old password.
		assertTrue(host.until(() -> strSucc.equals(ShadowToast.getTextOfLatestToast()), 10000));

		// 退出: 停止服务并结束
		main.findViewById(R.id.btnheadleft).performClick();
		// Entry 5 is the last of the six. After it, the application shadow must hold a stopped
		// service.
		dialogList().performItemClick(null, 5, 5);
		assertTrue(main.isFinishing());
		assertNotNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService());
	}

	@Test
	public void autorunObeysTheStartAtBootSetting() {
		// The AUTORUN extra marks a start at boot. The same intent is used for both launches.
		Intent intBoot = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("AUTORUN", true);
		MainActivity off = Robolectric.buildActivity(MainActivity.class, intBoot).setup().get();
		// Without ALARM_CHECKAUTORUN in SYSCONFIG, the activity finishes at once and starts no
		// service.
		assertTrue(off.isFinishing());
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());

		RuntimeEnvironment.getApplication().getSharedPreferences("SYSCONFIG", Context.MODE_PRIVATE).edit()
				.putBoolean("ALARM_CHECKAUTORUN", true).commit();
		MainActivity on = Robolectric.buildActivity(MainActivity.class, intBoot).setup().get();
		assertTrue(!on.isFinishing());
		// With the flag committed, the activity stays open and starts the service with STARTQUERY
		// set to login.
		assertEquals("login", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().getStringExtra("STARTQUERY"));
	}
}
