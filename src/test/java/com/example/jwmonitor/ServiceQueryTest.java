/*
 * Tests of the answers the service gives to screen queries after a login. Host.query builds an
 * intent naming the asking screen and a request, and host.command sends it and returns the
 * broadcast with the given action and message number. The answers are compared with the sample
 * room data: equipment, parameter and ledger details, control and door lists, and the results of
 * control and door commands. One test removes a parameter's run info from the live SockThread and
 * checks that the parameter list keeps its positions and still answers details.
 */
package com.example.jwmonitor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import center.CenterServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ServiceQueryTest {
	private final Host host = new Host();
	private CenterServer center;
	private MainActivity main;

	@Before
	public void setUp() throws Exception {
		center = new CenterServer(0, Host.DATA);
		main = host.loginToDashboard(center.getPort());
	}

	@After
	public void tearDown() throws Exception {
		host.stop();
		center.close();
	}

	@Test
	public void equipmentParameterAndLedgerQueriesAnswerFromTheRoom() {
		Intent equi = host.command(Host.query("MainActivity", "equiinfo").putExtra("EQUIID", "E1"), BroadcastMsg.JW_ACTION_EQUI, 22);
		assertEquals("UPS电源", equi.getStringExtra("EQUINAME"));
		assertEquals("一号机柜", equi.getStringExtra("MEMO"));

		Intent para = host.command(Host.query("MainActivity", "equipara").putExtra("EQUIID", "E1"), BroadcastMsg.JW_ACTION_PARA, 10);
		assertEquals(2, para.getIntExtra("JWRES", 0));
		assertEquals("[23.5, 220.0]", para.getStringArrayListExtra("ARRPARAVALUE").toString());

		Intent info = host.command(Host.query("MainActivity", "parainfo").putExtra("PARAID", "P1"), BroadcastMsg.JW_ACTION_PARA, 11);
		assertEquals("温度", info.getStringExtra("PARANAME"));
		// Limits come back as strings: a set limit as its float text, and an unset one as an empty
		// string.
		assertEquals("40.0", info.getStringExtra("MAXVALUE"));
		assertEquals("", info.getStringExtra("MINPREV"));
		info = host.command(Host.query("MainActivity", "parainfo").putExtra("PARAID", "P3"), BroadcastMsg.JW_ACTION_PARA, 11);
		assertEquals(-1, info.getIntExtra("STATUS", 0));

		Intent ledger = host.command(Host.query("LedgerActivity", ""), BroadcastMsg.JW_ACTION_LEDGER, 19);
		assertEquals(1, ledger.getStringArrayListExtra("ARREQUILEDGER").size());
		// LEDGERINDEX 1 is asked for after a ledger list with a single entry. The answer must name
		// that entry's supplier.
		Intent ledInfo = host.command(Host.query("MainActivity", "ledinfo").putExtra("LEDGERINDEX", 1), BroadcastMsg.JW_ACTION_LEDGER, 21);
		assertEquals("某电源公司", ledInfo.getStringExtra("SUPPLIER"));
	}

	// 参数尚无运行信息(如 3015 未做完): 列表下标仍对应, 详情照常答复
	@Test
	public void parametersWithoutRunInfoKeepTheirPlace() {
		// The private sockThread field gives the live run info. Only P1's run info is removed from
		// E1, and the parameter's definition is left as it is.
		SockThread sock = org.robolectric.util.ReflectionHelpers.getField(host.service.get(), "sockThread");
		sock.getTermRunInfo().getAllEquiInfoMap().get("E1").getAllParaRunInfoMap().remove("P1");

		Intent para = host.command(Host.query("MainActivity", "equipara").putExtra("EQUIID", "E1"), BroadcastMsg.JW_ACTION_PARA, 10);
		// P1 keeps its first place in both lists, with status 3 and an empty value, while the
		// second parameter still shows its 0 status and 220.0 value.
		assertEquals("[3, 0]", para.getIntegerArrayListExtra("ARRPARASTATUS").toString());
		assertEquals("[, 220.0]", para.getStringArrayListExtra("ARRPARAVALUE").toString());

		Intent info = host.command(Host.query("MainActivity", "parainfo").putExtra("PARAID", "P1"), BroadcastMsg.JW_ACTION_PARA, 11);
		assertEquals("温度", info.getStringExtra("PARANAME"));
		// The detail answer for P1 still gives the name and reports the same status 3.
		assertEquals(3, info.getIntExtra("STATUS", 0));
	}

	@Test
	public void controlAndDoorQueriesAndCommandsAnswerFromTheRoom() {
		Intent ctrl = host.command(Host.query("CtrlCmdActivity", ""), BroadcastMsg.JW_ACTION_CTRL, 24);
		assertEquals(1, ctrl.getIntExtra("JWRES", 0));
		Intent ctrlInfo = host.command(Host.query("MainActivity", "ctrlinfo").putExtra("CMDID", "K1"), BroadcastMsg.JW_ACTION_CTRL, 26);
		assertEquals("UPS自检", ctrlInfo.getStringExtra("CMDNAME"));
		assertEquals("UPS电源", ctrlInfo.getStringExtra("EQUINAME"));

		// 控制命令结果: 主界面提示成功或失败
		assertEquals(1, host.command(Host.query("CtrlInfoActivity", "").putExtra("CMDID", "K1"), BroadcastMsg.JW_ACTION_SOFT, 27).getIntExtra("JWRES", -1));
		String strSucc = main.getString(R.string.ctrlsuccstr_activity_main);
		assertTrue(host.until(() -> strSucc.equals(ShadowToast.getTextOfLatestToast()), 5000));
		assertEquals(0, host.command(Host.query("CtrlInfoActivity", "").putExtra("CMDID", "K9"), BroadcastMsg.JW_ACTION_SOFT, 27).getIntExtra("JWRES", -1));
		String strFail = main.getString(R.string.ctrlfailstr_activity_main);
		assertTrue(host.until(() -> strFail.equals(ShadowToast.getTextOfLatestToast()), 5000));

		// The door record query answers with JWRES 0 on this data.
		assertEquals(0, host.command(Host.query("DoorRcdActivity", ""), BroadcastMsg.JW_ACTION_DOOR, 33).getIntExtra("JWRES", -1));
		Intent door = host.command(Host.query("DoorCmdActivity", "doorprop"), BroadcastMsg.JW_ACTION_DOOR, 35);
		assertEquals(2, door.getIntExtra("JWRES", 0));
		// DOORCTRL comes back as a serializable ArrayList holding one controller.
		assertEquals(1, ((java.util.ArrayList<?>) door.getSerializableExtra("DOORCTRL")).size());

		Intent open = Host.query("DoorCmdActivity", "sendcmd").putExtra("address", 1).putExtra("doorid", 2);
		// Address 1 with door 2 is accepted with JWRES 1, while door 9 at the same address gets 0.
		assertEquals(1, host.command(open, BroadcastMsg.JW_ACTION_SOFT, 36).getIntExtra("JWRES", -1));
		open = Host.query("DoorCmdActivity", "sendcmd").putExtra("address", 1).putExtra("doorid", 9);
		assertEquals(0, host.command(open, BroadcastMsg.JW_ACTION_SOFT, 36).getIntExtra("JWRES", -1));
	}
}
