/*
 * Tests of what pushed messages from the center do during a logged-in session. setUp logs in
 * before each test. pushAndWait counts the matching broadcasts, pushes one file and waits for the
 * count to grow, so each assertion runs after that push has been handled. One test checks that
 * sound, vibration and notification follow the SYSCONFIG flags, and that the alarm count stops
 * changing colour once the dashboard is closed. The other follows pushes for equipment status,
 * parameter values, a dashboard refresh, door records and a login elsewhere.
 */
package com.example.jwmonitor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Vibrator;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.example.jwdataform.JWDoorManRecord;

import center.CenterServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class PushTest {
	private final Host host = new Host();
	private CenterServer center;
	private MainActivity main;

	@Before
	public void setUp() throws Exception {
		// Every media source is described as 100 ms long with no preparation delay, so the alarm
		// player can prepare and play under Robolectric.
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(100, 0));
		center = new CenterServer(0, Host.DATA);
		main = host.loginToDashboard(center.getPort());
	}

	@After
	public void tearDown() throws Exception {
		host.stop();
		center.close();
	}

	private void pushAndWait(int nCmd, String strFile, String strAction, int nMsg) throws Exception {
		// Broadcasts recorded earlier stay in the list, so the current count is the baseline.
		// Waiting for it to rise keeps an older broadcast from satisfying the wait.
		int nBefore = Host.broadcasts(strAction, nMsg).size();
		center.push(nCmd, strFile, 1);
		assertTrue(host.until(() -> Host.broadcasts(strAction, nMsg).size() > nBefore, 10000));
	}

	@Test
	public void alarmArrivalSoundsVibratesAndNotifiesOnlyAsSet() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		Vibrator vib = (Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE);
		// The player is read from the service's private mPlayer field so that its playing state
		// can be asserted directly.
		MediaPlayer player = ReflectionHelpers.getField(host.service.get(), "mPlayer");

		pushAndWait(3018, "push3018.txt", BroadcastMsg.JW_ACTION_SOFT, 13);
		assertTrue(player.isPlaying());
		assertTrue(shadowOf(vib).isVibrating());
		// The alarm notification is looked up under id 1.
		assertNotNull(shadowOf(nm).getNotification(1));
		assertTrue(host.until(() -> "1".equals(Host.text(Host.term(main), R.id.txtalarmcount)), 5000));

		player.stop();
		vib.cancel();
		nm.cancelAll();
		// The player, vibrator and notifications are reset first, so anything seen after the
		// second push would come from that push alone, with all three flags off.
		app.getSharedPreferences("SYSCONFIG", Context.MODE_PRIVATE).edit().putBoolean("ALARM_CHECKMEDIA", false)
				.putBoolean("ALARM_CHECKVIBRATE", false).putBoolean("ALARM_CHECKSTATUS", false).commit();
		pushAndWait(3018, "push3018.txt", BroadcastMsg.JW_ACTION_SOFT, 13);
		assertFalse(player.isPlaying());
		assertFalse(shadowOf(vib).isVibrating());
		assertNull(shadowOf(nm).getNotification(1));

		// 首页关闭后报警数不再闪烁
		TextView txtCount = Host.term(main).findViewById(R.id.txtalarmcount);
		// The count view is kept while the term child is destroyed. The sleep and the main-looper
		// idle let already queued work run before sampling starts.
		main.getLocalActivityManager().destroyActivity("term", true);
		Thread.sleep(50);
		ShadowLooper.idleMainLooper();
		java.util.Set<Integer> colors = new java.util.HashSet<Integer>();
		// The condition never returns true, so it samples the text colour for the full 1.5 s.
		// Exactly one distinct colour must be seen.
		host.until(() -> {
			colors.add(txtCount.getCurrentTextColor());
			return false;
		}, 1500);
		assertEquals(1, colors.size());
	}

	@Test
	public void pushesUpdateDashboardListsAndBroadcasts() throws Exception {
		// 3016: 设备状态 -> 首页计数与设备列表
		Host.term(main).findViewById(R.id.txtequistop).performClick();
		// The equi screen is opened from the stopped count first, so the 3016 push has a visible
		// list to update.
		assertTrue(host.until(() -> null != main.getLocalActivityManager().getActivity("equi")
				&& 3 == ((ListView) main.getLocalActivityManager().getActivity("equi").findViewById(R.id.equilistview)).getCount(), 10000));
		assertEquals("1", Host.text(Host.term(main), R.id.txtequistop));
		// push3016 sets E3, the stopped one, to normal. The stopped count drops from 1 to 0 and
		// row 2 switches to the normal icon.
		pushAndWait(3016, "push3016.txt", BroadcastMsg.JW_ACTION_EQUI, 9);
		assertEquals("0", Host.text(Host.term(main), R.id.txtequistop));
		ListView list = main.getLocalActivityManager().getActivity("equi").findViewById(R.id.equilistview);
		ImageView img = list.getAdapter().getView(2, null, list).findViewById(R.id.equiicon);
		assertEquals(R.drawable.statusnorm, shadowOf(img.getDrawable()).getCreatedFromResId());
		// 未加载的设备: 不断开连接, 计数不变
		pushAndWait(3016, "push3016unknown.txt", BroadcastMsg.JW_ACTION_EQUI, 9);
		assertEquals("0", Host.text(Host.term(main), R.id.txtequistop));

		// 3017: 只为查看中的设备发参数值
		host.command(Host.query("MainActivity", "equipara").putExtra("EQUIID", "E1"), BroadcastMsg.JW_ACTION_PARA, 10);
		pushAndWait(3017, "push3017.txt", BroadcastMsg.JW_ACTION_PARA, 12);
		// get(0) is the first message-12 broadcast, which is this push's broadcast because none
		// was recorded before it.
		Intent para = Host.broadcasts(BroadcastMsg.JW_ACTION_PARA, 12).get(0);
		assertEquals("P1", para.getStringExtra("PARAID"));
		assertEquals(41.5f, para.getFloatExtra("PARAVALUE", 0), 0.001f);
		assertEquals(2, para.getIntExtra("PARASTATUS", 0));

		// 3030: 首页刷新
		pushAndWait(3030, "push3030.txt", BroadcastMsg.JW_ACTION_TERM, 7);
		assertEquals("2024-01-01 10:00:00", Host.text(Host.term(main), R.id.txtconntime));

		// 3053: 门禁记录, 名称取自门禁数据
		pushAndWait(3053, "push3053.txt", BroadcastMsg.JW_ACTION_DOOR, 34);
		JWDoorManRecord record = (JWDoorManRecord) Host.broadcasts(BroadcastMsg.JW_ACTION_DOOR, 34).get(0).getSerializableExtra("DOORRECORD");
		assertEquals("后门", record.getDoorName());
		assertEquals("门禁控制器", record.getCtrlName());
		assertEquals("张三", record.getManName());

		// 3001 RES -7: 在其它终端登录 -> 通知并回到登录界面
		center.push(3001, "-", -7);
		// The wait only peeks, so the started intent stays queued for the next line to take.
		assertTrue(host.until(() -> null != shadowOf(main).peekNextStartedActivityForResult(), 10000));
		assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivityForResult().intent.getComponent().getClassName());
		assertEquals(main.getString(R.string.loginotherstr_activity_main), ShadowToast.getTextOfLatestToast());
		NotificationManager nm = (NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE);
		assertNotNull(shadowOf(nm).getNotification(0));
	}
}
