/*
 * End-to-end test of the link between DataService and a local CenterServer serving Host.DATA.
 * After login, the test waits for an answered heartbeat and then closes the center. It checks that
 * the home screen turns grey with the error welcome, restarts the center on the same port, and
 * checks the screen's return and which commands were resent.
 */
package com.example.jwmonitor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.widget.TextView;

import center.CenterServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.TreeSet;

@RunWith(RobolectricTestRunner.class)
public class LinkTest {
	private final Host host = new Host();
	private CenterServer center;

	@After
	public void tearDown() throws Exception {
		host.stop();
		// Closes whichever center is current, which is the restarted one once the test has
		// replaced it.
		center.close();
	}

	@Test
	public void heartbeatIsAnsweredAndADroppedLinkGreysThenReconnects() throws Exception {
		// Port 0 lets the center take any free port, which is read back for the login and reused
		// for the restart.
		center = new CenterServer(0, Host.DATA);
		int nPort = center.getPort();
		TermActivity term = Host.term(host.loginToDashboard(nPort));

		// 空闲20秒后发心跳
		assertTrue(host.until(() -> center.answered.contains("3000 1"), 40000));

		// 中心断开且暂时连不上: 首页变灰
		center.close();
		String strLost = term.getString(R.string.lbwelerro_activity_term);
		assertTrue(host.until(() -> strLost.equals(Host.text(term, R.id.txtwelcome)), 20000));
		assertEquals(Color.GRAY, ((TextView) term.findViewById(R.id.txtequisize)).getCurrentTextColor());

		// 中心恢复: 只重发3001与3015, 首页恢复
		center = new CenterServer(nPort, Host.DATA);
		assertTrue(host.until(() -> "演示中心移动智能监控系统".equals(Host.text(term, R.id.txtwelcome)), 30000));
		assertEquals("1", Host.text(term, R.id.txtequistop));
		assertEquals(Color.GREEN, ((TextView) term.findViewById(R.id.txtequisize)).getCurrentTextColor());
		TreeSet<String> cmds = new TreeSet<String>();
		// The first four characters of each message are its command code; 3000 is removed below,
		// so the comparison covers only what the reconnect resent to the new center.
		for (String strReceived : new ArrayList<String>(center.received)) {
			cmds.add(strReceived.substring(0, 4));
		}
		cmds.remove("3000");
		assertEquals("[3001, 3015]", cmds.toString());
	}
}
