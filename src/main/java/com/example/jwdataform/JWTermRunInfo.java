/*
 * Extends the basic terminal record with live connection state and the collections of ports,
 * devices, alarms, analysis rules, ledgers and door data for that terminal. Connection time is
 * tracked through the status setter: entering status 1 stamps a start time, and leaving it freezes
 * the session length and adds it to a running total. While the terminal is connected, both time
 * getters compute their values live. Maps and config objects are created once and returned by
 * reference, so callers change the contents in place. The inherited getXml and setXml cover only
 * the four terminal fields.
 */
package com.example.jwdataform;

import java.util.TreeMap;

public class JWTermRunInfo extends JWTerminal {
	private int nConnectStatus;			// 连接状态
	private int nTermInitStatus;		// 前置初始化状态
	private int nSystemStatus;			// 系统运行状态
	private String strTermIP;			// 前置IP地址
	private String strConnDate;			// 连接时间
	/**
	 * Epoch milliseconds of the current session start; meaningful only while nConnectStatus is 1.
	 */
	private long lConnDateTime; 		// 连接开始时间(毫秒)
	private long lConnSecond; 			// 连接时长(秒)
	private long lAllSecond; 			// 总运行时间
	private TreeMap<String, JWComInfo> allComInfoMap;
	private TreeMap<String, JWEquiRunInfo> allEquiInfoMap;
	private TreeMap<String, JWEquiAlarmDlgMsg> allAlarmDlgMsgMap;
	private TreeMap<String, JWAnalyInfo> allAnalyInfo;
	private TreeMap<Integer, JWEquiLedger> allEquiLedger;
	private TreeMap<Integer, JWDoorControl> allDoorCtrl;
	private TreeMap<String, JWDoorProp> allDoorProp;
	private TreeMap<String, JWDoorManRecord> allDoorRecord;
	private JWEquiAlarmDlgMsg offlineAlarmDlgMsg;
	private JWConfigSwitch configSwitch;
	private JWConfigEmail configEmail;
	private JWConfigLight configLight;
	private JWConfigMobile configMobile;
	private JWConfigPhone configPhone;
	private JWConfigReport configReport;

	
	/**
	 * Every map and config object starts non-null, but the config setters can replace them with
	 * any value, including null.
	 */
	public JWTermRunInfo() {
		nConnectStatus = 0;
		nTermInitStatus = 0;
		nSystemStatus = 0;
		strTermIP = "";
		strConnDate = "";
		lConnDateTime = 0;
		lConnSecond = 0;
		lAllSecond = 0;
		allComInfoMap = new TreeMap<String, JWComInfo>();
		allEquiInfoMap = new TreeMap<String, JWEquiRunInfo>();
		allAlarmDlgMsgMap = new TreeMap<String, JWEquiAlarmDlgMsg>();
		allAnalyInfo = new TreeMap<String, JWAnalyInfo>();
		allEquiLedger = new TreeMap<Integer, JWEquiLedger>();
		allDoorCtrl = new TreeMap<Integer, JWDoorControl>();
		allDoorProp = new TreeMap<String, JWDoorProp>();
		allDoorRecord = new TreeMap<String, JWDoorManRecord>();
		// One shared message object created here, separate from the per-key messages in
		// allAlarmDlgMsgMap.
		offlineAlarmDlgMsg = new JWEquiAlarmDlgMsg();
		configSwitch = new JWConfigSwitch();
		configEmail = new JWConfigEmail();
		configLight = new JWConfigLight();
		configMobile = new JWConfigMobile();
		configPhone = new JWConfigPhone();
		configReport = new JWConfigReport();
	}
	
	
	public void setConnectStatus(int vInt) {
		// Only the value 1 counts as connected, and any other value counts as disconnected.
		// Setting 1 again while already at 1 does not restart the clock.
		if (1 == vInt && 1 != nConnectStatus) {
			// 连上: 记下连接开始时间
			lConnDateTime = System.currentTimeMillis();
		} else if (1 != vInt && 1 == nConnectStatus) {
			// 断开: 存下本次连接时长与总运行时间
			lConnSecond = getConnSecond();
			// Both getters still see nConnectStatus as 1 here, so they include the session that is
			// ending. For example, a total of 100 s and a 30 s session gives lConnSecond 30 and
			// lAllSecond 130.
			lAllSecond = getAllSecond();
		}
		// Assigned last, because the getters above depend on the old status.
		nConnectStatus = vInt;
	}
	public int getConnectStatus() {
		return nConnectStatus;
	}
	
	
	public void setTermInitStatus(int vInt) {
		nTermInitStatus = vInt;
	}
	public int getTermInitStatus() {
		return nTermInitStatus;
	}
	
	
	public void setSystemStatus(int vInt) {
		nSystemStatus = vInt;
	}
	public int getSystemStatus() {
		return nSystemStatus;
	}
	
	
	public void setTermIP(String vString) {
		strTermIP = vString;
	}
	public String getTermIP() {
		return strTermIP;
	}
	
	
	public void setConnDate(String vString) {
		strConnDate = vString;
	}
	public String getConnDate() {
		return strConnDate;
	}
	
	
	/**
	 * While connected, returns whole seconds since the start, with fractions truncated by integer
	 * division. Otherwise it returns the last frozen session length, which is 0 before the first
	 * disconnect.
	 */
	public long getConnSecond() {
		long lTempVlaue = lConnSecond;
		if (1 == nConnectStatus) {
			lTempVlaue = (System.currentTimeMillis() - lConnDateTime) / 1000;
		}
		
		return lTempVlaue;
	}
	
	
	/**
	 * Adds the live session to the stored total only while connected, so the current session is
	 * never counted twice.
	 */
	public long getAllSecond() {
		long lTempVlaue = lAllSecond;
		if (1 == nConnectStatus) {
			lTempVlaue = lTempVlaue + (System.currentTimeMillis() - lConnDateTime) / 1000;
		}
		
		return lTempVlaue;
	}
	
	
	/**
	 * Returns the live map itself, so additions and removals by callers change this terminal's
	 * state directly.
	 */
	public TreeMap<String, JWComInfo> getAllComInfoMap() {
		return allComInfoMap;
	}
	
	
	public TreeMap<String, JWEquiRunInfo> getAllEquiInfoMap() {
		return allEquiInfoMap;
	}

	
	public TreeMap<String, JWEquiAlarmDlgMsg> getAllAlarmDlgMsgMap() {
		return allAlarmDlgMsgMap;
	}

	
	public JWEquiAlarmDlgMsg getOfflineAlarmDlgMsg() {
		return offlineAlarmDlgMsg;
	}

	
	public TreeMap<String, JWAnalyInfo> getAllAnalyInfo() {
		return allAnalyInfo;
	}

	
	public TreeMap<Integer, JWEquiLedger> getAllEquiLedger() {
		return allEquiLedger;
	}

	
	public TreeMap<Integer, JWDoorControl> getAllDoorCtrl() {
		return allDoorCtrl;
	}

	
	public TreeMap<String, JWDoorProp> getAllDoorProp() {
		return allDoorProp;
	}

	
	public TreeMap<String, JWDoorManRecord> getAllDoorRecord() {
		return allDoorRecord;
	}

	
	/**
	 * Unlike the other config setters, returns the object it stores, so the caller can use it in
	 * the same expression.
	 */
	public JWConfigSwitch setConfigSwitch(JWConfigSwitch vConfigSwitch) {
		configSwitch = vConfigSwitch;
		return vConfigSwitch;
	}
	
	
	public JWConfigSwitch getConfigSwitch() {
		return configSwitch;
	}
	
	
	public void setConfigEmail(JWConfigEmail vConfigEmail) {
		configEmail = vConfigEmail;
	}
	
	
	public JWConfigEmail getConfigEmail() {
		return configEmail;
	}
	
	
	public void setConfigLight(JWConfigLight vConfigLight) {
		configLight = vConfigLight;
	}
	
	
	public JWConfigLight getConfigLight() {
		return configLight;
	}
	
	
	public void setConfigMobile(JWConfigMobile vConfigMobile) {
		configMobile = vConfigMobile;
	}
	
	
	public JWConfigMobile getConfigMobile() {
		return configMobile;
	}
	
	
	public void setConfigPhone(JWConfigPhone vConfigPhone) {
		configPhone = vConfigPhone;
	}
	
	
	public JWConfigPhone getConfigPhone() {
		return configPhone;
	}
	
	
	public void setConfigReport(JWConfigReport vConfigReport) {
		configReport = vConfigReport;
	}
	
	
	public JWConfigReport getConfigReport() {
		return configReport;
	}
}
