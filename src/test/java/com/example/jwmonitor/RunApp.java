package com.example.jwmonitor;

import static org.junit.Assert.assertNotNull;

import center.CenterServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start command (README): runs the app in its host against the center stand-in and prints the dashboard.
 * -Dcenter.port=PORT uses a stand-in already started with java stubs/center/CenterServer.java PORT DATADIR;
 * without it one is started here on the sample data.
 */
@RunWith(RobolectricTestRunner.class)
public class RunApp {

	@Test
	public void run() throws Exception {
		String strPort = System.getProperty("center.port", "");
		CenterServer center = strPort.isEmpty() ? new CenterServer(0, Host.DATA) : null;
		Host host = new Host();
		try {
			MainActivity main = host.loginToDashboard(null == center ? Integer.parseInt(strPort) : center.getPort());
			TermActivity term = Host.term(main);
			assertNotNull(term);
			System.out.println("== dashboard ==");
			System.out.println(Host.text(term, R.id.txtwelcome));
			System.out.println("设备 " + Host.text(term, R.id.txtequisize) + "  报警 " + Host.text(term, R.id.txtequialarm)
					+ "  预警 " + Host.text(term, R.id.txtequiwarn) + "  停用 " + Host.text(term, R.id.txtequistop));
			System.out.println("终端 " + Host.text(term, R.id.txttermstatus) + "  通讯 " + Host.text(term, R.id.txttermnet)
					+ "  连接时间 " + Host.text(term, R.id.txtconntime) + "  告警数 " + Host.text(term, R.id.txtalarmcount));
		} finally {
			host.stop();
			if (null != center) center.close();
		}
	}
}
