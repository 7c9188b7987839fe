package com.example.jwmonitor;

import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.example.jwdataform.JWAlarmEvent;
import com.example.jwdataform.JWAlarmGroup;
import com.example.jwdataform.JWAnalyReturnData;
import com.example.jwdataform.JWCheckInfo;
import com.example.jwdataform.JWComInfo;
import com.example.jwdataform.JWCommand;
import com.example.jwdataform.JWControlTime;
import com.example.jwdataform.JWDoorControl;
import com.example.jwdataform.JWDoorManRecord;
import com.example.jwdataform.JWDoorProp;
import com.example.jwdataform.JWEquiAlarmDlgMsg;
import com.example.jwdataform.JWEquiCmd;
import com.example.jwdataform.JWEquiControl;
import com.example.jwdataform.JWEquiLedger;
import com.example.jwdataform.JWEquiPara;
import com.example.jwdataform.JWEquiProp;
import com.example.jwdataform.JWEquiRunInfo;
import com.example.jwdataform.JWEquiStatus;
import com.example.jwdataform.JWInitEquiPara;
import com.example.jwdataform.JWParaRunInfo;
import com.example.jwdataform.JWSnmpCmd;
import com.example.jwdataform.JWTermRunInfo;
import com.example.jwdataform.JWTerminal;
import com.example.jwdataform.JWTimerInfo;
import com.example.jwdataform.JWUserInfo;
import com.example.jwdataform.JWWorkTime;
import com.example.jwdataform.JWXmlCmd;
import com.example.jwdataform.JWXmlHeader;
import com.example.jwdataform.JWXmlResult;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketAddress;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map.Entry;
import java.util.Set;
import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONObject;

public class SockThread {
	private static final String TAG = "SockThread";

	/**
	 * Center address and port, set by startConnCenter and reused by every InitThread, reconnects
	 * included.
	 */
	private String strServerIp = "";
	private int nServerPort = 0;
	/**
	 * Set by closeConnCenter or by a rejected or failed login. It stops InitThread retries and
	 * keeps AnalyThread from scheduling a reconnect; only startConnCenter clears it.
	 */
	private volatile boolean bClose = false;
	/**
	 * Stop signal for the workers of the current socket. Any worker exception or the 60-second
	 * receive timeout sets it, and InitThread resets it to false just before starting a new set of
	 * workers.
	 */
	private volatile boolean bExit = false;
	/**
	 * True once AnalyThread has seen a session end without a close request. It makes a successful
	 * login skip the configuration chain and go straight to sendInitEquiPara, and it makes
	 * InitThread keep retrying instead of giving up after one failed connect.
	 */
	private volatile boolean bReConn = false;
	
	/**
	 * Replaced by InitThread on each connect attempt. Every worker tests isClosed() in its loop
	 * condition, so closing this socket is also how the other threads are told to stop.
	 */
	private Socket client = null; 
	
	/**
	 * Receives every notification. It stays null until startConnCenter runs, so no handler or
	 * InitThread may run before a connection was started.
	 */
	private Handler hndServer = null;
	
	private InitThread	initThread = null;
	private SendThread 	sendThread = null;
	private RecvThread 	recvThread = null;
	private AnalyThread analyThread = null;
	
	/**
	 * Time of the last received data. RecvThread refreshes it, and AnalyThread closes the socket
	 * once it lags the clock by more than 60 seconds.
	 */
	private volatile long lTimeout = System.currentTimeMillis();
	/**
	 * Time the last heartbeat was queued. SendThread queues sendCmdDefault when the send map is
	 * empty and this value is more than 20 seconds old.
	 */
	private volatile long lTimeSend = System.currentTimeMillis();
	/**
	 * Login identity: ID, account name and, in the city field, the uppercase MD5 hex of the
	 * password. Most requests attach its XML.
	 */
	private JWTerminal terminal = new JWTerminal();
	/**
	 * Header of the frame being handled. Only AnalyThread parses into it; the on* handlers read it
	 * and then reuse it to build their acknowledgement.
	 */
	private JWXmlHeader xmlHeader = new JWXmlHeader();
	/**
	 * Outgoing queue keyed by each JWCommand's sequence string. It is guarded by synchronizing on
	 * the map itself, because appendCommand, SendThread, AnalyThread and InitThread all change it
	 * from different threads.
	 */
	private HashMap<String, JWCommand> sendCmdMap = new HashMap<String, JWCommand>();
	/**
	 * Characters received but not yet parsed. RecvThread appends and AnalyThread consumes, both
	 * while synchronized on this builder.
	 */
	private StringBuilder recvStrBuff = new StringBuilder(5*1024);
	/**
	 * All runtime state the UI reads: station and equipment maps, alarm and door-record lists, and
	 * the init, connect and system status values.
	 */
	private JWTermRunInfo termRunInfo = new JWTermRunInfo();
	/**
	 * Cache of configuration blocks, each stored under a key string with its check value and its
	 * data.
	 */
	private Database dbMonitor = new Database();
	
	/**
	 * Equipment whose live readings the UI is watching. onSendAnalyData posts per-parameter
	 * updates only for this ID, and startConnCenter clears it.
	 */
	private String strLookEquiID = "";
	/**
	 * Stored and returned for the UI only; startConnCenter clears it.
	 */
	private String strLookParaID = "";
	
	/**
	 * Last socket state passed to sendMySocketMessage: 1 after a successful connect, 0 after a
	 * failed reconnect attempt.
	 */
	private int nSockStatus = 0;
		
    /**
     * 构造函数
     */
	public SockThread() {
		// The database is opened once per instance, before any connection, because the request
		// builders read cached check values from it.
		dbMonitor.OpenDbase();
	}
	
	/**
	 * 获取连接中心信息
	 */
	public JWTermRunInfo getTermRunInfo() {
		// Returns the live object rather than a copy, so the caller sees every later update made
		// on AnalyThread.
		return termRunInfo;
	}
	
	public int getSockStatus() {
		return nSockStatus;
	}
	
	public void setLookEquiPara(String strEquiID) {
		strLookEquiID = strEquiID;
	}
	
	public String getLookEquiPara() {
		return strLookEquiID;
	}
	
	public void setLookParaInfo(String strParaID) {
		strLookParaID = strParaID;
	}
	
	public String getLookParaInfo() {
		return strLookParaID;
	}
	
	/**
	 * 确认告警信息
	 */
	public boolean checkAlarmEvent(String strEventId, String strDateTime) {
		boolean bSuccess = false;
		
		// Alarm messages are keyed by event ID followed by date-time, the same key
		// onSendAlarmMessage stores them under; event "E1" with time "T1" gives key "E1T1". An
		// unknown key returns false and sends nothing.
		if(termRunInfo.getAllAlarmDlgMsgMap().containsKey(strEventId + strDateTime)) {
			Date checkDateTime = new Date();

			SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
			JWEquiAlarmDlgMsg alarmDlgMsg =
					termRunInfo.getAllAlarmDlgMsgMap().get(strEventId + strDateTime);
			// The local record is marked checked at once, before the server answers, with the
			// logged-in account and the current time formatted to milliseconds.
			alarmDlgMsg.setAccount(terminal.getName());
			alarmDlgMsg.setCheckAlarm(1);
			alarmDlgMsg.setCheckTime(dateFormat.format(checkDateTime));
			Log.e(TAG, dateFormat.format(checkDateTime));
			
			JWXmlHeader xmlMyHeader = new JWXmlHeader();
			xmlMyHeader.setCmd(JWXmlCmd.webCMDCHECKALARM);
			xmlMyHeader.setID(terminal.getID());
			xmlMyHeader.setResult(JWXmlResult.xmlRESSUCC);
			xmlMyHeader.setCompress(1);
			xmlMyHeader.addData(alarmDlgMsg.getXml());
			// Queued with up to one resend after 10 seconds. The return value only reports that
			// the command was queued, not that the server accepted it.
			bSuccess = appendCommand(
					xmlMyHeader.getSeq(),
					xmlMyHeader.getFlag(), 1, 10, xmlMyHeader.getXml());
		}
		
		return bSuccess;
	}
	
	/**
	 * 删除手机消息
	 */
	public boolean deleAlarmEvent(String strEventId, String strDateTime) {
		boolean bSuccess = false;
		
		// Removes the message locally only; nothing is sent to the server, and false means the key
		// was not present.
		if(termRunInfo.getAllAlarmDlgMsgMap().containsKey(strEventId + strDateTime)) {
			termRunInfo.getAllAlarmDlgMsgMap().remove(strEventId + strDateTime);
			bSuccess = true;
		}
		
		return bSuccess;
	}
	
	/**
	 * 开启SOCK线程
	 */
	public int startConnCenter(Handler hnd,
			String strIp, int nPort, int nTermId, String strAcco, String strPswd) {
		// Returns 0 when InitThread was started, and 1 when an argument is empty or non-positive
		// or a socket is still open. The strings must be non-null, since length() is called on
		// each.
		int nRet = 1;
		
		do {
			if(strIp.length() <= 0) {
				break;
			}
			if(nPort <= 0 || nTermId <= 0) {
				break;
			}
			if(strAcco.length() <= 0 || strPswd.length() <= 0) {
				break;
			}
			
			// An existing, open socket means a session is active, so a second call is refused
			// rather than starting another InitThread.
			if(client == null || client.isClosed()) {
				hndServer = hnd;
				strServerIp = strIp;
				nServerPort = nPort;
				terminal.setID(nTermId);
				terminal.setName(strAcco);
				// Only the MD5 hex of the password is kept; getMD5Str shows the exact format.
				terminal.setCity(getMD5Str(strPswd));
				
				// Resetting init status to 0 makes the push handlers drop readings until
				// onSendInitEquiPara sets it back to 1.
				termRunInfo.setTermInitStatus(0);
				termRunInfo.setConnectStatus(0);
				termRunInfo.setSystemStatus(0);
				termRunInfo.setConnDate("");
				
				strLookEquiID = "";
				strLookParaID = "";
				
				// Clearing bReConn makes this a first connection. A failed connect is then
				// reported once with arg1 -1, and a successful login runs the full configuration
				// chain.
				bClose = false;
				bExit = false;
				bReConn = false;
				
				initThread = new InitThread();
				initThread.start();
				
				nRet = 0;
			}
		} while(false);
		
		return nRet;
	}
	
	/**
	 * 停止SOCK线程
	 */
	public int closeConnCenter() {
		try {
			bClose = true;
			bExit = true;
			bReConn = false;
			
			// Closing the socket makes the workers' isClosed() tests fail and unblocks
			// RecvThread's read. The 2-second sleep then blocks the caller so the threads can
			// notice and finish. bClose is set first so AnalyThread, checking it after its loop,
			// starts no new InitThread. The method returns 0 in every case.
			if(client != null && !client.isClosed()) {
				client.close();
			}
			
			// 确保退出线程
			Thread.sleep(2 * 1000);
		} catch(Exception e) {
			Log.e(TAG, "退出线程出现例外!");
			e.printStackTrace();
		}
		
		return 0;
	}
	
	/**
	 * 发送默认命令
	 * @return
	 */
	public boolean sendCmdDefault() {
		// Heartbeat with no payload and no resend. Refreshing lTimeSend here restarts SendThread's
		// 20-second idle timer; any data the server sends back refreshes lTimeout on the receive
		// side.
		JWXmlHeader xmlMyHeader = new JWXmlHeader();
		xmlMyHeader.setCmd(JWXmlCmd.webCMDDEFAULT);
		xmlMyHeader.setID(terminal.getID());
		xmlMyHeader.setResult(JWXmlResult.xmlRESSUCC);

		lTimeSend = System.currentTimeMillis();

		return appendCommand(
				xmlMyHeader.getSeq(),
				xmlMyHeader.getFlag(), 0, 10, xmlMyHeader.getXml());
	}
	
	/**
	 * 发送登录命令
	 */
	private boolean sendCmdConnect() {
		// Login request carrying the terminal record and a second JWTerminal whose name holds a
		// dump of the device's Build properties. One resend is allowed after 10 seconds, and
		// onCmdConnect handles the reply or the timeout replay.
		JWXmlHeader xmlMyHeader = new JWXmlHeader();
		xmlMyHeader.setCmd(JWXmlCmd.webCMDCONNECT);
		xmlMyHeader.setID(terminal.getID());
		xmlMyHeader.setResult(JWXmlResult.xmlRESSUCC);
		xmlMyHeader.addData(terminal.getXml());
		
		// 增加系统信息
		JWTerminal termSys = new JWTerminal();
		// Each entry starts with CRLF, so the text begins with a line break; the
		// VERSION_CODES.BASE entry is a fixed 1 rather than a value read from Build.
		StringBuffer strBuff = new StringBuffer();
		strBuff.append("\r\nProduct: " + Build.PRODUCT);
		strBuff.append("\r\nCPU_ABI: " + Build.CPU_ABI);
		strBuff.append("\r\nTAGS: " + Build.TAGS);
		strBuff.append("\r\nVERSION_CODES.BASE: 1");
		strBuff.append("\r\nMODEL: " + Build.MODEL);
		strBuff.append("\r\nSDK_INT: " + Build.VERSION.SDK_INT);
		strBuff.append("\r\nVERSION.RELEASE: " + Build.VERSION.RELEASE);
		strBuff.append("\r\nDEVICE: " + Build.DEVICE);
		strBuff.append("\r\nDISPLAY: " + Build.DISPLAY);
		strBuff.append("\r\nBRAND: " + Build.BRAND);
		strBuff.append("\r\nBOARD: " + Build.BOARD);
		strBuff.append("\r\nFINGERPRINT: " + Build.FINGERPRINT);
		strBuff.append("\r\nID: " + Build.ID);
		strBuff.append("\r\nMANUFACTURER: " + Build.MANUFACTURER);
		strBuff.append("\r\nUSER: " + Build.USER);
		termSys.setName(strBuff.toString());
		xmlMyHeader.addData(termSys.getXml());
		
		return appendCommand(
				xmlMyHeader.getSeq(),
				xmlMyHeader.getFlag(), 1, 10, xmlMyHeader.getXml());
	}
	
	/**
	 * 发送信息
	 */
	private boolean sendCmdComInfo() {
		// First request of the configuration chain, sent from onCmdConnect. The cached send
		// methods below share this pattern: attach the stored check value for the block's key, or
		// else an empty check plus a new empty row under the key for the reply handler to update.
		// The server then answers with new data and a new check, or with xmlDATASAME.
		JWXmlHeader xmlMyHeader = new JWXmlHeader();
		xmlMyHeader.setCmd(JWXmlCmd.webCMDCOMINFO);
		xmlMyHeader.setID(terminal.getID());
		xmlMyHeader.setResult(JWXmlResult.xmlRESSUCC);
		xmlMyHeader.addData(terminal.getXml());
		
		// A null result means the key has no row yet.
		String strChck = dbMonitor.getCheckInfoChck("keycheckcominfo");
		if(strChck != null) {
			xmlMyHeader.setCheck(strChck);
		} else {
			xmlMyHeader.setCheck("");
			JWCheckInfo checkInfo = new JWCheckInfo();
			checkInfo.setKey("keycheckcominfo");
			dbMonitor.insertCheckInfo(checkInfo);
		}

		return appendCommand(
				xmlMyHeader.getSeq(),
				xmlMyHeader.getFlag(), 1, 10, xmlMyHeader.getXml());
	}

	/**
	 * 发送请求
	 */
	private boolean sendEquiProp() {
		// Second step, sent from onCmdComInfo under key keycheckequiprop; onSendEquiProp handles
		// the reply.
		JWXmlHeader xmlMyHeader = new JWXmlHeader();
		xmlMyHeader.setCmd(JWXmlCmd.webCMDEQUIPROP);
		xmlMyHeader.setID(terminal.getID());
		xmlMyHeader.setResult(JWXmlResult.xmlRESSUCC);
		xmlMyHeader.addData(terminal.getXml());

		String strChck = dbMonitor.getCheckInfoChck("keycheckequiprop");
		if(strChck != null) {
			xmlMyHeader.setCheck(strChck);
		} else {
			xmlMyHeader.setCheck("");
			JWCheckInfo checkInfo = new JWCheckInfo();
			checkInfo.setKey("keycheckequiprop");
			dbMonitor.insertCheckInfo(checkInfo);
		}

		return appendCommand(
				xmlMyHeader.getSeq(),
				xmlMyHeader.getFlag(), 1, 10, xmlMyHeader.getXml());
	}
	
	/**
	 * 发送设备命令
	 */
	private boolean sendEquiCmd() {
		// Sent from onSendEquiProp. Its reply attaches each command to the equipment it names, so
		// the equipment map must already be loaded.
		JWXmlHeader xmlMyHeader = new JWXmlHeader();
		xmlMyHeader.setCmd(JWXmlCmd.webCMDEQUICMD);
		xmlMyHeader.setID(terminal.getID());
		xmlMyHeader.setResult(JWXmlResult.xmlRESSUCC);
		xmlMyHeader.addData(terminal.getXml());

		String strChck = dbMonitor.getCheckInfoChck("keycheckequicmd");
		if(strChck != null) {
			xmlMyHeader.setCheck(strChck);
		} else {
			xmlMyHeader.setCheck("");
			JWCheckInfo checkInfo = new JWCheckInfo();
			checkInfo.setKey("keycheckequicmd");
			dbMonitor.insertCheckInfo(checkInfo);
		}

		return appendCommand(
				xmlMyHeader.getSeq(),
				xmlMyHeader.getFlag(), 1, 10, xmlMyHeader.getXml());
	}
	
	/**
	 * 发送SNMP命令
	 */
	private boolean sendSnmpCmd() {
		// Sent from onSendEquiCmd; its reply fills each equipment's SNMP command map.
		JWXmlHeader xmlMyHeader = new JWXmlHeader();
		xmlMyHeader.setCmd(JWXmlCmd.webCMDSNMPCMD);
		xmlMyHeader.setID(terminal.getID());
		xmlMyHeader.setResult(JWXmlResult.xmlRESSUCC);
		xmlMyHeader.addData(terminal.getXml());

		String strChck = dbMonitor.getCheckInfoChck("keychecksnmpcmd");
		if(strChck != null) {
			xmlMyHeader.setCheck(strChck);
		} else {
			xmlMyHeader.setCheck("");
			JWCheckInfo checkInfo = new JWCheckInfo();
			checkInfo.setKey("keychecksnmpcmd");
			dbMonitor.insertCheckInfo(checkInfo);
		}

		return appendCommand(
				xmlMyHeader.getSeq(),
				xmlMyHeader.getFlag(), 1, 10, xmlMyHeader.getXml());
	}
	
	/**
	 * 发送设备控制命令
	 */
	private boolean sendEquiContrl() {
		// Sent from onSendSnmpCmd; its reply fills each equipment's control map keyed by command
		// ID.
		JWXmlHeader xmlMyHeader = new JWXmlHeader();
		xmlMyHeader.setCmd(JWXmlCmd.webCMDEQUICONTRL);
		xmlMyHeader.setID(terminal.getID());
		xmlMyHeader.setResult(JWXmlResult.xmlRESSUCC);
		xmlMyHeader.addData(terminal.getXml());

		String strChck = dbMonitor.getCheckInfoChck("keycheckequictrl");
		if(strChck != null) {
			xmlMyHeader.setCheck(strChck);
		} else {
			xmlMyHeader.setCheck("");
			JWCheckInfo checkInfo = new JWCheckInfo();
			checkInfo.setKey("keycheckequictrl");
			dbMonitor.insertCheckInfo(checkInfo);
		}

		return appendCommand(
				xmlMyHeader.getSeq(),
				xmlMyHeader.getFlag(), 1, 10, xmlMyHeader.getXml());
	}
	
	/**
	 * 发送设备参数命令
	 */
	private boolean sendEquiPara() {
		// Sent from onSendEquiContrl. Its reply is matched to equipment through the command maps
		// filled by the two earlier steps.
		JWXmlHeader xmlMyHeader = new JWXmlHeader();
		xmlMyHeader.setCmd(JWXmlCmd.webCMDEQUIPARA);
		xmlMyHeader.setID(terminal.getID());
		xmlMyHeader.setResult(JWXmlResult.xmlRESSUCC);
		xmlMyHeader.addData(terminal.getXml());

		String strChck = dbMonitor.getCheckInfoChck("keycheckequipara");
		if(strChck != null) {
			xmlMyHeader.setCheck(strChck);
		} else {
			xmlMyHeader.setCheck("");
			JWCheckInfo checkInfo = new JWCheckInfo();
			checkInfo.setKey("keycheckequipara");
			dbMonitor.insertCheckInfo(checkInfo);
		}

		return appendCommand(
				xmlMyHeader.getSeq(),
				xmlMyHeader.getFlag(), 1, 10, xmlMyHeader.getXml());
	}
	
	/**
	 * 发送告警分组命令
	 */
	private boolean sendAlarmGroup() {
		// Sent from onSendEquiPara; the reply copies every alarm group into every equipment.
		JWXmlHeader xmlMyHeader = new JWXmlHeader();
		xmlMyHeader.setCmd(JWXmlCmd.webCMDALARMGROUP);
		xmlMyHeader.setID(terminal.getID());
		xmlMyHeader.setResult(JWXmlResult.xmlRESSUCC);
		xmlMyHeader.addData(terminal.getXml());

		String strChck = dbMonitor.getCheckInfoChck("keycheckalarmgroup");
		if(strChck != null) {
			xmlMyHeader.setCheck(strChck);
		} else {
			xmlMyHeader.setCheck("");
			JWCheckInfo checkInfo = new JWCheckInfo();
			checkInfo.setKey("keycheckalarmgroup");
			dbMonitor.insertCheckInfo(checkInfo);
		}

		return appendCommand(
				xmlMyHeader.getSeq(),
				xmlMyHeader.getFlag(), 1, 10, xmlMyHeader.getXml());
	}
	
	/**
	 * 发送告警事件命令
	 */
	private boolean sendAlarmEvent() {
		// Sent from onSendAlarmGroup. The reply links events to equipment through parameter IDs,
		// so the parameter step must come first.
		JWXmlHeader xmlMyHeader = new JWXmlHeader();
		xmlMyHeader.setCmd(JWXmlCmd.webCMDALARMEVENT);
		xmlMyHeader.setID(terminal.getID());
		xmlMyHeader.setResult(JWXmlResult.xmlRESSUCC);
		xmlMyHeader.addData(terminal.getXml());

		String strChck = dbMonitor.getCheckInfoChck("keycheckalarmevent");
		if(strChck != null) {
			xmlMyHeader.setCheck(strChck);
		} else {
			xmlMyHeader.setCheck("");
			JWCheckInfo checkInfo = new JWCheckInfo();
			checkInfo.setKey("keycheckalarmevent");
			dbMonitor.insertCheckInfo(checkInfo);
		}

		return appendCommand(
				xmlMyHeader.getSeq(),
				xmlMyHeader.getFlag(), 1, 10, xmlMyHeader.getXml());
	}
	
	/**
	 * 发送作业时间命令
	 */
	private boolean sendWorkTime() {
		// Sent from onSendAlarmEvent; the handler updates only the cached row before moving on.
		JWXmlHeader xmlMyHeader = new JWXmlHeader();
		xmlMyHeader.setCmd(JWXmlCmd.webCMDWORKTIME);
		xmlMyHeader.setID(terminal.getID());
		xmlMyHeader.setResult(JWXmlResult.xmlRESSUCC);
		xmlMyHeader.addData(terminal.getXml());

		String strChck = dbMonitor.getCheckInfoChck("keycheckworktime");
		if(strChck != null) {
			xmlMyHeader.setCheck(strChck);
		} else {
			xmlMyHeader.setCheck("");
			JWCheckInfo checkInfo = new JWCheckInfo();
			checkInfo.setKey("keycheckworktime");
			dbMonitor.insertCheckInfo(checkInfo);
		}

		return appendCommand(
				xmlMyHeader.getSeq(),
				xmlMyHeader.getFlag(), 1, 10, xmlMyHeader.getXml());
	}

	/**
	 * 发送控制时间命令
	 */
	private boolean sendControlTime() {
		// Sent from onSendWorkTime; the handler likewise updates only the cached row.
		JWXmlHeader xmlMyHeader = new JWXmlHeader();
		xmlMyHeader.setCmd(JWXmlCmd.webCMDCTRLTIME);
		xmlMyHeader.setID(terminal.getID());
		xmlMyHeader.setResult(JWXmlResult.xmlRESSUCC);
		xmlMyHeader.addData(terminal.getXml());

		String strChck = dbMonitor.getCheckInfoChck("keycheckctrltime");
		if(strChck != null) {
			xmlMyHeader.setCheck(strChck);
		} else {
			xmlMyHeader.setCheck("");
			JWCheckInfo checkInfo = new JWCheckInfo();
			checkInfo.setKey("keycheckctrltime");
			dbMonitor.insertCheckInfo(checkInfo);
		}

		return appendCommand(
				xmlMyHeader.getSeq(),
				xmlMyHeader.getFlag(), 1, 10, xmlMyHeader.getXml());
	}

	/**
	 * 发送设备台账命令
	 */
	private boolean sendEquiLedger() {
		// Sent from onSendControlTime; the reply fills the equipment ledger keyed by ledger index.
		JWXmlHeader xmlMyHeader = new JWXmlHeader();
		xmlMyHeader.setCmd(JWXmlCmd.webCMDLEDGERINFO);
		xmlMyHeader.setID(terminal.getID());
		xmlMyHeader.setResult(JWXmlResult.xmlRESSUCC);
		xmlMyHeader.addData(terminal.getXml());

		String strChck = dbMonitor.getCheckInfoChck("keycheckequiledger");
		if(strChck != null) {
			xmlMyHeader.setCheck(strChck);
		} else {
			xmlMyHeader.setCheck("");
			JWCheckInfo checkInfo = new JWCheckInfo();
			checkInfo.setKey("keycheckequiledger");
			dbMonitor.insertCheckInfo(checkInfo);
		}

		return appendCommand(
				xmlMyHeader.getSeq(),
				xmlMyHeader.getFlag(), 1, 10, xmlMyHeader.getXml());
	}

	/**
	 * 发送设备定时信息命令
	 */
	private boolean sendTimerInfo() {
		// Sent from onSendEquiLedger; only the cached row changes before door configuration is
		// requested.
		JWXmlHeader xmlMyHeader = new JWXmlHeader();
		xmlMyHeader.setCmd(JWXmlCmd.webCMDTIMERINFO);
		xmlMyHeader.setID(terminal.getID());
		xmlMyHeader.setResult(JWXmlResult.xmlRESSUCC);
		xmlMyHeader.addData(terminal.getXml());

		String strChck = dbMonitor.getCheckInfoChck("keychecktimerinfo");
		if(strChck != null) {
			xmlMyHeader.setCheck(strChck);
		} else {
			xmlMyHeader.setCheck("");
			JWCheckInfo checkInfo = new JWCheckInfo();
			checkInfo.setKey("keychecktimerinfo");
			dbMonitor.insertCheckInfo(checkInfo);
		}

		return appendCommand(
				xmlMyHeader.getSeq(),
				xmlMyHeader.getFlag(), 1, 10, xmlMyHeader.getXml());
	}

	/**
	 * 发送门禁控制配置命令
	 */
	private boolean sendDoorControl() {
		// Sent from onSendTimerInfo. Unlike the earlier blocks, the reply data is JSON, parsed in
		// onSendDoorControl.
		JWXmlHeader xmlMyHeader = new JWXmlHeader();
		xmlMyHeader.setCmd(JWXmlCmd.webCMDDOORCTRLINFO);
		xmlMyHeader.setID(terminal.getID());
		xmlMyHeader.setResult(JWXmlResult.xmlRESSUCC);
		xmlMyHeader.addData(terminal.getXml());

		String strChck = dbMonitor.getCheckInfoChck("keycheckdoorctrl");
		if(strChck != null) {
			xmlMyHeader.setCheck(strChck);
		} else {
			xmlMyHeader.setCheck("");
			JWCheckInfo checkInfo = new JWCheckInfo();
			checkInfo.setKey("keycheckdoorctrl");
			dbMonitor.insertCheckInfo(checkInfo);
		}

		return appendCommand(
				xmlMyHeader.getSeq(),
				xmlMyHeader.getFlag(), 1, 10, xmlMyHeader.getXml());
	}

	/**
	 * 发送门禁属性命令
	 */
	private boolean sendDoorProp() {
		// Sent from onSendDoorControl; door names come back keyed by controller address and door
		// ID.
		JWXmlHeader xmlMyHeader = new JWXmlHeader();
		xmlMyHeader.setCmd(JWXmlCmd.webCMDDOOREQUIINFO);
		xmlMyHeader.setID(terminal.getID());
		xmlMyHeader.setResult(JWXmlResult.xmlRESSUCC);
		xmlMyHeader.addData(terminal.getXml());

		String strChck = dbMonitor.getCheckInfoChck("keycheckdoorprop");
		if(strChck != null) {
			xmlMyHeader.setCheck(strChck);
		} else {
			xmlMyHeader.setCheck("");
			JWCheckInfo checkInfo = new JWCheckInfo();
			checkInfo.setKey("keycheckdoorprop");
			dbMonitor.insertCheckInfo(checkInfo);
		}

		return appendCommand(
				xmlMyHeader.getSeq(),
				xmlMyHeader.getFlag(), 1, 10, xmlMyHeader.getXml());
	}

	/**
	 * 发送分析信息
	 */
	private boolean sendAnalyInfo() {
		// Unlike the cached requests, attaches no check value; onSendAnalyInfo only logs its
		// reply.
		JWXmlHeader xmlMyHeader = new JWXmlHeader();
		xmlMyHeader.setCmd(JWXmlCmd.webCMDANALYINFO);
		xmlMyHeader.setID(terminal.getID());
		xmlMyHeader.setResult(JWXmlResult.xmlRESSUCC);
		xmlMyHeader.addData(terminal.getXml());

		return appendCommand(
				xmlMyHeader.getSeq(),
				xmlMyHeader.getFlag(), 1, 10, xmlMyHeader.getXml());
	}

	/**
	 * 发送设备初始化参数
	 */
	private boolean sendInitEquiPara() {
		// Last step of the chain and the only step on a reconnect. No check value is attached, and
		// onSendInitEquiPara stores nothing in the database.
		JWXmlHeader xmlMyHeader = new JWXmlHeader();
		xmlMyHeader.setCmd(JWXmlCmd.webCMDINITPARA);
		xmlMyHeader.setID(terminal.getID());
		xmlMyHeader.setResult(JWXmlResult.xmlRESSUCC);
		xmlMyHeader.addData(terminal.getXml());
		
		return appendCommand(
				xmlMyHeader.getSeq(),
				xmlMyHeader.getFlag(), 1, 10, xmlMyHeader.getXml());
	}
	
	/**
	 * 发送修改用户密码命令
	 */
	public boolean sendUpdateUserPswd(String strAccount,
			String strOldPswd, String strNewPswd) {
		// The new password's MD5 hex goes in the name field and the old one's in the password
		// field. The data is sent with compression flag 1 and one resend, and onSendUpdateUserPswd
		// posts the server's answer to the UI.
		JWXmlHeader xmlMyHeader = new JWXmlHeader();
		xmlMyHeader.setCmd(JWXmlCmd.webCMDUPDATEUSERPSWD);
		xmlMyHeader.setID(terminal.getID());
		xmlMyHeader.setResult(JWXmlResult.xmlRESSUCC);
		
		JWUserInfo userInfo = new JWUserInfo();
		userInfo.setAccount(strAccount);
		userInfo.setName(getMD5Str(strNewPswd));
		userInfo.setPassword(getMD5Str(strOldPswd));
		xmlMyHeader.setCompress(1);
		xmlMyHeader.addData(userInfo.getXml());

		return appendCommand(
				xmlMyHeader.getSeq(),
				xmlMyHeader.getFlag(), 1, 10, xmlMyHeader.getXml());
	}
	
	/**
	 * 发送控制命令
	 */
	public boolean sendCtrlCmd(String strCmdId) {
		// With maxRedo 0 the command is written once. If it is still pending 10 seconds after that
		// try, AnalyThread replays it with result xmlRESTIMEOUT, and onSendCtrlCmd posts that
		// result to the UI.
		JWXmlHeader xmlMyHeader = new JWXmlHeader();
		xmlMyHeader.setCmd(JWXmlCmd.webCMDEQUICTRLCMD);
		xmlMyHeader.setID(terminal.getID());
		xmlMyHeader.setResult(JWXmlResult.xmlRESSUCC);
		
		JWEquiControl ctrlCmd = new JWEquiControl();
		ctrlCmd.setCmdID(strCmdId);
		xmlMyHeader.setCompress(1);
		xmlMyHeader.addData(ctrlCmd.getXml());

		return appendCommand(
				xmlMyHeader.getSeq(),
				xmlMyHeader.getFlag(), 0, 10, xmlMyHeader.getXml());
	}
	
	/**
	 * 发送门禁命令
	 */
	public boolean sendDoorCmd(int nAddress, int nDoorID) {
		JWXmlHeader xmlMyHeader = new JWXmlHeader();
		xmlMyHeader.setCmd(JWXmlCmd.webCMDDOOROPENCMD);
		xmlMyHeader.setID(terminal.getID());
		xmlMyHeader.setResult(JWXmlResult.xmlRESSUCC);
		
		try {
			// The payload is JSON with keys add and did, not XML. If building it throws, the
			// header is still queued without data.
			JSONObject jsnCmd = new JSONObject();
			jsnCmd.put("add", nAddress);
			jsnCmd.put("did", nDoorID);
			
			xmlMyHeader.setCompress(1);
			xmlMyHeader.addData(jsnCmd.toString());
		} catch(Exception e) {
			e.printStackTrace();
		}

		return appendCommand(
				xmlMyHeader.getSeq(),
				xmlMyHeader.getFlag(), 0, 10, xmlMyHeader.getXml());
	}

	/**
	 * 分析 默认 Cmd command 
	 */
	private boolean onCmdDefault() {
		// Shared shape of every on* handler. A frame flagged HEADER_FLAG_SERVER is pushed by the
		// server and is answered by echoing its header with data cleared and a success result. A
		// frame flagged HEADER_FLAG_CLIENT is the answer to something this terminal sent, or a
		// local timeout replay. For the heartbeat, that answer needs no action.
		switch(xmlHeader.getFlag()) {
		case JWXmlCmd.HEADER_FLAG_SERVER: 		// 服务器发送的xml 数据
		{
			Log.e(TAG, "Server return cmd data , Cmd:" +
					xmlHeader.getCmd() + ", TermID:" + terminal.getID());
			
			xmlHeader.clearData();
			xmlHeader.setResult(JWXmlResult.xmlRESSUCC);
			// The echo is queued under the key JWXmlHeader.getSeqIndex() returns, with no resend.
			// Since its flag is not HEADER_FLAG_CLIENT, SendThread removes it right after writing
			// it.
			appendCommand(
					JWXmlHeader.getSeqIndex(),
					xmlHeader.getFlag(), 0, 10, xmlHeader.getXml());
		}
		break;
		case JWXmlCmd.HEADER_FLAG_CLIENT: 		// 客户端给服务器发送的xml 数据
		{
			Log.e(TAG, "Client send cmd data, Seq:" + xmlHeader.getSeq() + ", Cmd:" +
					xmlHeader.getCmd() + ", result:" + xmlHeader.getResult());
			
			switch(xmlHeader.getResult()) {
			case JWXmlResult.xmlRESSUCC:		// 完成
			{
			}
			break;
			default:
			break;
			}
		}
		break;
		default:
		break;
		}

		return true;
	}
	
	/**
	 * 分析 连接 Cmd command 
	 */
	private boolean onCmdConnect() {
		
		switch(xmlHeader.getFlag()) {
		case JWXmlCmd.HEADER_FLAG_SERVER: 		// 服务器发送的xml 数据
		{
			Log.e(TAG, "Server return cmd data , Cmd:" +
					xmlHeader.getCmd() + ", TermID:" + terminal.getID());
			
			// A pushed xmlRESLOGINOTHER ends the session for good: bClose blocks any reconnect,
			// the UI is told, and no acknowledgement is queued.
			if(JWXmlResult.xmlRESLOGINOTHER == xmlHeader.getResult()) {
				try {
					bClose = true;
					bExit = true;
					
					if(client != null && !client.isClosed()) {
						client.close();
					}
				} catch (Exception e1) {
					e1.printStackTrace();
				}
				
				Message hndMsg = Message.obtain();
				hndMsg.what = xmlHeader.getCmd();
				hndMsg.arg1 = xmlHeader.getResult();
				hndServer.sendMessage(hndMsg);
				
				break;
			}
			
			xmlHeader.clearData();
			xmlHeader.setResult(JWXmlResult.xmlRESSUCC);
			appendCommand(
					JWXmlHeader.getSeqIndex(),
					xmlHeader.getFlag(), 0, 10, xmlHeader.getXml());
		}
		break;
		case JWXmlCmd.HEADER_FLAG_CLIENT: 		// 客户端给服务器发送的xml 数据
		{
			Log.e(TAG, "Client send cmd data, Seq:" + xmlHeader.getSeq() + ", Cmd:" +
					xmlHeader.getCmd() + ", result:" + xmlHeader.getResult());

			switch(xmlHeader.getResult()) {
			case JWXmlResult.xmlRESSUCC:		// 完成
			{
				// The status string sits in the first terminal's name as semicolon-separated
				// fields: system status, connect status, connection date, optional name.
				// "1;0;X;North" gives system 1, connect 0, date "X", name "North"; with three
				// fields the name becomes "XXXX", and fewer only logs. A non-numeric status throws
				// NumberFormatException out to AnalyThread, whose catch sets bExit.
				JWTerminal termInfo = new JWTerminal();
				Vector<JWTerminal> vTermInfo = termInfo.getVector(xmlHeader.getData());
				if(vTermInfo.size() > 0) {
					String strInfo = vTermInfo.get(0).getName();
					if(strInfo != null && strInfo.length() > 0) {
						Log.e(TAG, strInfo);
						String[] strArr = strInfo.split(";");
						if(strArr.length >= 3) {
							termRunInfo.setSystemStatus(Integer.parseInt(strArr[0]));
							termRunInfo.setConnectStatus(Integer.parseInt(strArr[1]));
							termRunInfo.setConnDate(strArr[2]);
							termRunInfo.setName((strArr.length >= 4) ? strArr[3] : "XXXX");
							termRunInfo.setID(termInfo.getID());
						} else {
							Log.e(TAG, "onCmdConnect info error len(" + strArr.length + ")!");
						}
					}
				}
				
				// A reconnect keeps the configuration already in termRunInfo, marks init done at
				// once and only refreshes live values. A first login starts the full chain at
				// sendCmdComInfo with init status still 0.
				if(bReConn) {
					termRunInfo.setTermInitStatus(1);
					sendInitEquiPara();
				} else {
					termRunInfo.setTermInitStatus(0);
					sendCmdComInfo();
				}
			}
			break;
			default:
			{
				// Any other result, including the xmlRESTIMEOUT replay of an unanswered login,
				// closes the socket with bClose set, so no reconnect follows.
				try {
					bClose = true;
					bExit = true;
					
					if(client != null && !client.isClosed()) {
						client.close();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			break;
			}
			
			// The UI receives the login result in every client-side case, with the command in what
			// and the result in arg1.
			Message hndMsg = Message.obtain();
			hndMsg.what = xmlHeader.getCmd();
			hndMsg.arg1 = xmlHeader.getResult();
			hndServer.sendMessage(hndMsg);
		}
		break;
		default:
		break;
		}

		return true;
	}

	/**
	 * 分析 事站信息 Cmd command 
	 */
	private boolean onCmdComInfo() {
		
		switch(xmlHeader.getFlag()) {
		case JWXmlCmd.HEADER_FLAG_SERVER: 		// 服务器发送的xml 数据
		{
			Log.e(TAG, "Server return cmd data , Cmd:" +
					xmlHeader.getCmd() + ", TermID:" + terminal.getID());
			
			xmlHeader.clearData();
			xmlHeader.setResult(JWXmlResult.xmlRESSUCC);
			appendCommand(
					JWXmlHeader.getSeqIndex(),
					xmlHeader.getFlag(), 0, 10, xmlHeader.getXml());
		}
		break;
		case JWXmlCmd.HEADER_FLAG_CLIENT: 		// 客户端给服务器发送的xml 数据
		{
			Log.e(TAG, "Client send cmd data, Seq:" + xmlHeader.getSeq() + ", Cmd:" +
					xmlHeader.getCmd() + ", result:" + xmlHeader.getResult());

			switch(xmlHeader.getResult()) {
			case JWXmlResult.xmlRESSUCC:		// 完成
			{
				// 修改数据库
				JWCheckInfo checkInfo = new JWCheckInfo();
				// New data: the reply's check value and data replace the cached row, so a later
				// login can be answered with xmlDATASAME.
				checkInfo.setKey("keycheckcominfo");
				checkInfo.setChck(xmlHeader.getCheck());
				checkInfo.setData(xmlHeader.getData());
				dbMonitor.updateCheckInfo("keycheckcominfo", checkInfo);
				
				Log.e(TAG, "keycheckcominfo:" + checkInfo.getChck());
				
				// The station map is rebuilt from scratch, keyed by station ID; the loop stops
				// early if bExit is set.
				termRunInfo.getAllComInfoMap().clear();
				JWComInfo comInfo = new JWComInfo();
				Vector<JWComInfo> vComInfo = comInfo.getVector(xmlHeader.getData());
				for(int i = 0;
					i < vComInfo.size() && bExit == false;
					++i) {
					termRunInfo.getAllComInfoMap().put(
							vComInfo.get(i).getComID(), vComInfo.get(i));
				}
				
				// 请求设备数据属性
				sendEquiProp();
			}
			break;
			case JWXmlResult.xmlDATASAME: // 无更新
			{
				// xmlDATASAME means the cache is current, so the same map is rebuilt from the
				// stored data. Either branch then sends the next request; any other result, such
				// as a timeout, ends the chain here and only the UI is notified.
				termRunInfo.getAllComInfoMap().clear();
				JWComInfo comInfo = new JWComInfo();
				Vector<JWComInfo> vComInfo = comInfo.getVector(
						dbMonitor.getCheckInfoData("keycheckcominfo"));
				for(int i = 0;
					i < vComInfo.size() && bExit == false;
					++i) {
					termRunInfo.getAllComInfoMap().put(
							vComInfo.get(i).getComID(), vComInfo.get(i));
					
					Log.e(TAG, "ComInfo:" + vComInfo.get(i).getComID());
				}
				
				// 请求设备数据属性
				sendEquiProp();
			}
			default:
			break;
			}
			
			Message hndMsg = Message.obtain();
			hndMsg.what = xmlHeader.getCmd();
			hndMsg.arg1 = xmlHeader.getResult();
			hndServer.sendMessage(hndMsg);
		}
		break;
		default:
		break;
		}

		return true;
	}

	/**
	 * 分析 设备属性 Cmd command 
	 */
	private boolean onSendEquiProp() {
		
		switch(xmlHeader.getFlag()) {
		case JWXmlCmd.HEADER_FLAG_SERVER: 		// 服务器发送的xml 数据
		{
			Log.e(TAG, "Server return cmd data , Cmd:" +
					xmlHeader.getCmd() + ", TermID:" + terminal.getID());
			
			xmlHeader.clearData();
			xmlHeader.setResult(JWXmlResult.xmlRESSUCC);
			appendCommand(
					JWXmlHeader.getSeqIndex(),
					xmlHeader.getFlag(), 0, 10, xmlHeader.getXml());
		}
		break;
		case JWXmlCmd.HEADER_FLAG_CLIENT: 		// 客户端给服务器发送的xml 数据
		{
			Log.e(TAG, "Client send cmd data, Seq:" + xmlHeader.getSeq() + ", Cmd:" +
					xmlHeader.getCmd() + ", result:" + xmlHeader.getResult());

			switch(xmlHeader.getResult()) {
			case JWXmlResult.xmlRESSUCC:		// 完成
			{
				// 修改数据库
				JWCheckInfo checkInfo = new JWCheckInfo();
				checkInfo.setKey("keycheckequiprop");
				checkInfo.setChck(xmlHeader.getCheck());
				checkInfo.setData(xmlHeader.getData());
				dbMonitor.updateCheckInfo("keycheckequiprop", checkInfo);
				
				Log.e(TAG, "keycheckequiprop:" + checkInfo.getChck());
								
				// Each property record becomes a new JWEquiRunInfo built from its XML and stored
				// under the equipment ID. The map is cleared first, so on a full login the
				// per-equipment maps filled by later steps all start empty.
				termRunInfo.getAllEquiInfoMap().clear();
				JWEquiProp equiProp = new JWEquiProp();
				Vector<JWEquiProp> vEquiProp = equiProp.getVector(xmlHeader.getData());
				for(int i = 0;
					i < vEquiProp.size() && bExit == false;
					++i) {
					JWEquiRunInfo equiRunInfo = new JWEquiRunInfo();
					equiRunInfo.setXml(vEquiProp.get(i).getXml());
					
					termRunInfo.getAllEquiInfoMap().put(
							vEquiProp.get(i).getEquiID(), equiRunInfo);
				}
				
				// 请求设备命令
				sendEquiCmd();
			}
			break;
			case JWXmlResult.xmlDATASAME: // 无更新
			{
				// The same rebuild from the cached data when the server reports no change.
				termRunInfo.getAllEquiInfoMap().clear();
				JWEquiProp equiProp = new JWEquiProp();
				Vector<JWEquiProp> vEquiProp =
						equiProp.getVector(dbMonitor.getCheckInfoData("keycheckequiprop"));
				for(int i = 0;
					i < vEquiProp.size() && bExit == false;
					++i) {
					JWEquiRunInfo equiRunInfo = new JWEquiRunInfo();
					equiRunInfo.setXml(vEquiProp.get(i).getXml());
					
					termRunInfo.getAllEquiInfoMap().put(
							vEquiProp.get(i).getEquiID(), equiRunInfo);
				}
				
				// 请求设备命令
				sendEquiCmd();
			}
			default:
			break;
			}
			
			Message hndMsg = Message.obtain();
			hndMsg.what = xmlHeader.getCmd();
			hndMsg.arg1 = xmlHeader.getResult();
			hndServer.sendMessage(hndMsg);
		}
		break;
		default:
		break;
		}

		return true;
	}
	
	/**
	 * 分析 设备命令 Cmd command 
	 */
	private boolean onSendEquiCmd() {
		
		switch(xmlHeader.getFlag()) {
		case JWXmlCmd.HEADER_FLAG_SERVER: 		// 服务器发送的xml 数据
		{
			Log.e(TAG, "Server return cmd data , Cmd:" +
					xmlHeader.getCmd() + ", TermID:" + terminal.getID());
			
			xmlHeader.clearData();
			xmlHeader.setResult(JWXmlResult.xmlRESSUCC);
			appendCommand(
					JWXmlHeader.getSeqIndex(),
					xmlHeader.getFlag(), 0, 10, xmlHeader.getXml());
		}
		break;
		case JWXmlCmd.HEADER_FLAG_CLIENT: 		// 客户端给服务器发送的xml 数据
		{
			Log.e(TAG, "Client send cmd data, Seq:" + xmlHeader.getSeq() + ", Cmd:" +
					xmlHeader.getCmd() + ", result:" + xmlHeader.getResult());

			switch(xmlHeader.getResult()) {
			case JWXmlResult.xmlRESSUCC:		// 完成
			{
				// 修改数据库
				JWCheckInfo checkInfo = new JWCheckInfo();
				checkInfo.setKey("keycheckequicmd");
				checkInfo.setChck(xmlHeader.getCheck());
				checkInfo.setData(xmlHeader.getData());
				dbMonitor.updateCheckInfo("keycheckequicmd", checkInfo);
				
				Log.e(TAG, "keycheckequicmd:" + checkInfo.getChck());
				
				JWEquiCmd equiCmd = new JWEquiCmd();
				Vector<JWEquiCmd> vEquiCmd = equiCmd.getVector(xmlHeader.getData());
				for(int i = 0;
					i < vEquiCmd.size() && bExit == false;
					++i) {
					// Commands for an equipment ID missing from the map are dropped; a repeated
					// command ID overwrites the earlier entry.
					if(termRunInfo.getAllEquiInfoMap().containsKey(
							vEquiCmd.get(i).getEquiID())) {
						termRunInfo.getAllEquiInfoMap().get(
								vEquiCmd.get(i).getEquiID()).getAllEquiCmdMap().put(
										vEquiCmd.get(i).getCmdID(), vEquiCmd.get(i));
					}
				}
				
				// 请求SNMP命令
				sendSnmpCmd();
			}
			break;
			case JWXmlResult.xmlDATASAME: // 无更新
			{
				// Cached path, with the same attachment rule applied to the stored data.
				JWEquiCmd equiCmd = new JWEquiCmd();
				Vector<JWEquiCmd> vEquiCmd =
						equiCmd.getVector(dbMonitor.getCheckInfoData("keycheckequicmd"));
				for(int i = 0;
					i < vEquiCmd.size() && bExit == false;
					++i) {
					if(termRunInfo.getAllEquiInfoMap().containsKey(
							vEquiCmd.get(i).getEquiID())) {
						termRunInfo.getAllEquiInfoMap().get(
								vEquiCmd.get(i).getEquiID()).getAllEquiCmdMap().put(
										vEquiCmd.get(i).getCmdID(), vEquiCmd.get(i));
					}
				}
				
				// 请求SNMP命令
				sendSnmpCmd();
			}
			default:
			break;
			}
			
			Message hndMsg = Message.obtain();
			hndMsg.what = xmlHeader.getCmd();
			hndMsg.arg1 = xmlHeader.getResult();
			hndServer.sendMessage(hndMsg);
		}
		break;
		default:
		break;
		}

		return true;
	}

	/**
	 * 分析 SNMP命令 Cmd command 
	 */
	private boolean onSendSnmpCmd() {
		
		switch(xmlHeader.getFlag()) {
		case JWXmlCmd.HEADER_FLAG_SERVER: 		// 服务器发送的xml 数据
		{
			Log.e(TAG, "Server return cmd data , Cmd:" +
					xmlHeader.getCmd() + ", TermID:" + terminal.getID());
			
			xmlHeader.clearData();
			xmlHeader.setResult(JWXmlResult.xmlRESSUCC);
			appendCommand(
					JWXmlHeader.getSeqIndex(),
					xmlHeader.getFlag(), 0, 10, xmlHeader.getXml());
		}
		break;
		case JWXmlCmd.HEADER_FLAG_CLIENT: 		// 客户端给服务器发送的xml 数据
		{
			Log.e(TAG, "Client send cmd data, Seq:" + xmlHeader.getSeq() + ", Cmd:" +
					xmlHeader.getCmd() + ", result:" + xmlHeader.getResult());

			switch(xmlHeader.getResult()) {
			case JWXmlResult.xmlRESSUCC:		// 完成
			{
				// 修改数据库
				JWCheckInfo checkInfo = new JWCheckInfo();
				checkInfo.setKey("keychecksnmpcmd");
				checkInfo.setChck(xmlHeader.getCheck());
				checkInfo.setData(xmlHeader.getData());
				dbMonitor.updateCheckInfo("keychecksnmpcmd", checkInfo);
				
				Log.e(TAG, "keychecksnmpcmd:" + checkInfo.getChck());
				
				JWSnmpCmd snmpCmd = new JWSnmpCmd();
				Vector<JWSnmpCmd> vSnmpCmd = snmpCmd.getVector(xmlHeader.getData());
				for(int i = 0;
					i < vSnmpCmd.size() && bExit == false;
					++i) {
					// Same rule as for equipment commands, but into the SNMP command map.
					if(termRunInfo.getAllEquiInfoMap().containsKey(
							vSnmpCmd.get(i).getEquiID())) {
						termRunInfo.getAllEquiInfoMap().get(
								vSnmpCmd.get(i).getEquiID()).getAllSnmpCmdMap().put(
										vSnmpCmd.get(i).getCmdID(), vSnmpCmd.get(i));
					}
				}
				
				// 请求设备参数控制命令
				sendEquiContrl();
			}
			break;
			case JWXmlResult.xmlDATASAME: // 无更新
			{
				JWSnmpCmd snmpCmd = new JWSnmpCmd();
				Vector<JWSnmpCmd> vSnmpCmd =
						snmpCmd.getVector(dbMonitor.getCheckInfoData("keychecksnmpcmd"));
				for(int i = 0;
					i < vSnmpCmd.size() && bExit == false;
					++i) {
					if(termRunInfo.getAllEquiInfoMap().containsKey(
							vSnmpCmd.get(i).getEquiID())) {
						termRunInfo.getAllEquiInfoMap().get(
								vSnmpCmd.get(i).getEquiID()).getAllSnmpCmdMap().put(
										vSnmpCmd.get(i).getCmdID(), vSnmpCmd.get(i));
					}
				}

				// 请求设备参数控制命令
				sendEquiContrl();
			}
			default:
			break;
			}
			
			Message hndMsg = Message.obtain();
			hndMsg.what = xmlHeader.getCmd();
			hndMsg.arg1 = xmlHeader.getResult();
			hndServer.sendMessage(hndMsg);
		}
		break;
		default:
		break;
		}

		return true;
	}
	
	/**
	 * 分析设备控制命令 Cmd command 
	 */
	private boolean onSendEquiContrl() {
		
		switch(xmlHeader.getFlag()) {
		case JWXmlCmd.HEADER_FLAG_SERVER: 		// 服务器发送的xml 数据
		{
			Log.e(TAG, "Server return cmd data , Cmd:" +
					xmlHeader.getCmd() + ", TermID:" + terminal.getID());
			
			xmlHeader.clearData();
			xmlHeader.setResult(JWXmlResult.xmlRESSUCC);
			appendCommand(
					JWXmlHeader.getSeqIndex(),
					xmlHeader.getFlag(), 0, 10, xmlHeader.getXml());
		}
		break;
		case JWXmlCmd.HEADER_FLAG_CLIENT: 		// 客户端给服务器发送的xml 数据
		{
			Log.e(TAG, "Client send cmd data, Seq:" + xmlHeader.getSeq() + ", Cmd:" +
					xmlHeader.getCmd() + ", result:" + xmlHeader.getResult());

			switch(xmlHeader.getResult()) {
			case JWXmlResult.xmlRESSUCC:		// 完成
			{
				// 修改数据库
				JWCheckInfo checkInfo = new JWCheckInfo();
				checkInfo.setKey("keycheckequictrl");
				checkInfo.setChck(xmlHeader.getCheck());
				checkInfo.setData(xmlHeader.getData());
				dbMonitor.updateCheckInfo("keycheckequictrl", checkInfo);
				
				Log.e(TAG, "keycheckequictrl:" + checkInfo.getChck());

				JWEquiControl equiCtrl = new JWEquiControl();
				Vector<JWEquiControl> vEquiCtrl = equiCtrl.getVector(xmlHeader.getData());
				for(int i = 0;
					i < vEquiCtrl.size() && bExit == false;
					++i) {
					// Control entries go into the control map under their command ID; entries for
					// unknown equipment are skipped.
					if(termRunInfo.getAllEquiInfoMap().containsKey(
							vEquiCtrl.get(i).getEquiID())) {
						termRunInfo.getAllEquiInfoMap().get(
								vEquiCtrl.get(i).getEquiID()).getAllControlMap().put(
										vEquiCtrl.get(i).getCmdID(), vEquiCtrl.get(i));
					}
				}
				
				// 请求设备参数属性
				sendEquiPara();
			}
			break;
			case JWXmlResult.xmlDATASAME: // 无更新
			{
				JWEquiControl equiCtrl = new JWEquiControl();
				Vector<JWEquiControl> vEquiCtrl =
						equiCtrl.getVector(dbMonitor.getCheckInfoData("keycheckequictrl"));
				for(int i = 0;
					i < vEquiCtrl.size() && bExit == false;
					++i) {
					if(termRunInfo.getAllEquiInfoMap().containsKey(
							vEquiCtrl.get(i).getEquiID())) {
						termRunInfo.getAllEquiInfoMap().get(
								vEquiCtrl.get(i).getEquiID()).getAllControlMap().put(
										vEquiCtrl.get(i).getCmdID(), vEquiCtrl.get(i));
					}
				}
				
				// 请求设备参数属性
				sendEquiPara();
			}
			default:
			break;
			}
			
			Message hndMsg = Message.obtain();
			hndMsg.what = xmlHeader.getCmd();
			hndMsg.arg1 = xmlHeader.getResult();
			hndServer.sendMessage(hndMsg);
		}
		break;
		default:
		break;
		}

		return true;
	}
	
	/**
	 * 分析设备参数命令 Cmd command 
	 */
	private boolean onSendEquiPara() {
		
		switch(xmlHeader.getFlag()) {
		case JWXmlCmd.HEADER_FLAG_SERVER: 		// 服务器发送的xml 数据
		{
			Log.e(TAG, "Server return cmd data , Cmd:" +
					xmlHeader.getCmd() + ", TermID:" + terminal.getID());
			
			xmlHeader.clearData();
			xmlHeader.setResult(JWXmlResult.xmlRESSUCC);
			appendCommand(
					JWXmlHeader.getSeqIndex(),
					xmlHeader.getFlag(), 0, 10, xmlHeader.getXml());
		}
		break;
		case JWXmlCmd.HEADER_FLAG_CLIENT: 		// 客户端给服务器发送的xml 数据
		{
			Log.e(TAG, "Client send cmd data, Seq:" + xmlHeader.getSeq() + ", Cmd:" +
					xmlHeader.getCmd() + ", result:" + xmlHeader.getResult());

			switch(xmlHeader.getResult()) {
			case JWXmlResult.xmlRESSUCC:		// 完成
			{
				// 修改数据库
				JWCheckInfo checkInfo = new JWCheckInfo();
				checkInfo.setKey("keycheckequipara");
				checkInfo.setChck(xmlHeader.getCheck());
				checkInfo.setData(xmlHeader.getData());
				dbMonitor.updateCheckInfo("keycheckequipara", checkInfo);
				
				Log.e(TAG, "keycheckequipara:" + checkInfo.getChck());
													
				JWEquiPara equiPara = new JWEquiPara();
				Vector<JWEquiPara> vEquiPara = equiPara.getVector(xmlHeader.getData());
				// Parameters carry no equipment ID. Each one goes to the first equipment, in
				// entry-set iteration order, whose equipment-command or SNMP-command map holds the
				// parameter's command ID. A parameter whose command matches nothing is dropped,
				// which is why commands must be loaded before parameters.
				Set<Entry<String, JWEquiRunInfo>> equiRunSet =
						termRunInfo.getAllEquiInfoMap().entrySet();
				for(int i = 0;
					i < vEquiPara.size() && bExit == false; ++i) {
					// A fresh iterator for each parameter, since every search starts over; the
					// break stops at the first match.
					Iterator<Entry<String, JWEquiRunInfo>> equiRunIt = equiRunSet.iterator(); 
					while(bExit == false && equiRunIt.hasNext()) {
						Entry<String, JWEquiRunInfo> enTryEquiRun = equiRunIt.next(); 
						JWEquiRunInfo equiRun = enTryEquiRun.getValue();
						
						if(equiRun.getAllEquiCmdMap().containsKey(
								vEquiPara.get(i).getCmdID())) {
							equiRun.getAllEquiParaMap().put(
									vEquiPara.get(i).getParaID(), vEquiPara.get(i));
							break;
						} else if(equiRun.getAllSnmpCmdMap().containsKey(
								vEquiPara.get(i).getCmdID())) {
							equiRun.getAllEquiParaMap().put(
									vEquiPara.get(i).getParaID(), vEquiPara.get(i));
							break;
						}
					}
				}
				
				// 请求设备告警分组
				sendAlarmGroup();
			}
			break;
			case JWXmlResult.xmlDATASAME: // 无更新
			{
				JWEquiPara equiPara = new JWEquiPara();
				Vector<JWEquiPara> vEquiPara =
						equiPara.getVector(dbMonitor.getCheckInfoData("keycheckequipara"));
				Set<Entry<String, JWEquiRunInfo>> equiRunSet =
						termRunInfo.getAllEquiInfoMap().entrySet();
				for(int i = 0;
					i < vEquiPara.size() && bExit == false; ++i) {
					Iterator<Entry<String, JWEquiRunInfo>> equiRunIt = equiRunSet.iterator(); 
					while(bExit == false && equiRunIt.hasNext()) {
						Entry<String, JWEquiRunInfo> enTryEquiRun = equiRunIt.next(); 
						JWEquiRunInfo equiRun = enTryEquiRun.getValue();
						
						if(equiRun.getAllEquiCmdMap().containsKey(
								vEquiPara.get(i).getCmdID())) {
							equiRun.getAllEquiParaMap().put(
									vEquiPara.get(i).getParaID(), vEquiPara.get(i));
							break;
						} else if(equiRun.getAllSnmpCmdMap().containsKey(
								vEquiPara.get(i).getCmdID())) {
							equiRun.getAllEquiParaMap().put(
									vEquiPara.get(i).getParaID(), vEquiPara.get(i));
							break;
						}
					}
				}

				// 请求设备告警分组
				sendAlarmGroup();
			}
			default:
			break;
			}
			
			Message hndMsg = Message.obtain();
			hndMsg.what = xmlHeader.getCmd();
			hndMsg.arg1 = xmlHeader.getResult();
			hndServer.sendMessage(hndMsg);
		}
		break;
		default:
		break;
		}

		return true;
	}

	/**
	 * 分析设备告警分组命令 Cmd command 
	*/
	private boolean onSendAlarmGroup() {
		
		switch(xmlHeader.getFlag()) {
		case JWXmlCmd.HEADER_FLAG_SERVER: 		// 服务器发送的xml 数据
		{
			Log.e(TAG, "Server return cmd data , Cmd:" +
					xmlHeader.getCmd() + ", TermID:" + terminal.getID());
			
			xmlHeader.clearData();
			xmlHeader.setResult(JWXmlResult.xmlRESSUCC);
			appendCommand(
					JWXmlHeader.getSeqIndex(),
					xmlHeader.getFlag(), 0, 10, xmlHeader.getXml());
		}
		break;
		case JWXmlCmd.HEADER_FLAG_CLIENT: 		// 客户端给服务器发送的xml 数据
		{
			Log.e(TAG, "Client send cmd data, Seq:" + xmlHeader.getSeq() + ", Cmd:" +
					xmlHeader.getCmd() + ", result:" + xmlHeader.getResult());

			switch(xmlHeader.getResult()) {
			case JWXmlResult.xmlRESSUCC:		// 完成
			{
				// 修改数据库
				JWCheckInfo checkInfo = new JWCheckInfo();
				checkInfo.setKey("keycheckalarmgroup");
				checkInfo.setChck(xmlHeader.getCheck());
				checkInfo.setData(xmlHeader.getData());
				dbMonitor.updateCheckInfo("keycheckalarmgroup", checkInfo);
				
				Log.e(TAG, "keycheckalarmgroup:" + checkInfo.getChck());
				
				JWAlarmGroup alarmGroup = new JWAlarmGroup();
				Vector<JWAlarmGroup> vAlarmGroup = alarmGroup.getVector(xmlHeader.getData());
				// Groups are not per equipment: every group is put into every equipment's group
				// map, keyed by its group index as a string, so index 2 is stored under "2".
				if(vAlarmGroup.size() > 0) {
					Set<Entry<String, JWEquiRunInfo>> equiRunSet =
							termRunInfo.getAllEquiInfoMap().entrySet();
					Iterator<Entry<String, JWEquiRunInfo>> equiRunIt = equiRunSet.iterator(); 
					while(bExit == false && equiRunIt.hasNext()) {
						Entry<String, JWEquiRunInfo> enTryEquiRun = equiRunIt.next(); 
						JWEquiRunInfo equiRun = enTryEquiRun.getValue();
						
						for(int index = 0;
								index < vAlarmGroup.size() && bExit == false; ++index) {
							equiRun.getAllAlarmGroupMap().put(
									Integer.toString(vAlarmGroup.get(index).getGroupIndex()),
									vAlarmGroup.get(index));
						}
					}
				}
				
                // 请求设备告警事件
				sendAlarmEvent();
			}
			break;
			case JWXmlResult.xmlDATASAME: // 无更新
			{
				JWAlarmGroup alarmGroup = new JWAlarmGroup();
				Vector<JWAlarmGroup> vAlarmGroup =
						alarmGroup.getVector(dbMonitor.getCheckInfoData("keycheckalarmgroup"));
				if(vAlarmGroup.size() > 0) {
					Set<Entry<String, JWEquiRunInfo>> equiRunSet =
							termRunInfo.getAllEquiInfoMap().entrySet();
					Iterator<Entry<String, JWEquiRunInfo>> equiRunIt = equiRunSet.iterator(); 
					while(bExit == false && equiRunIt.hasNext()) {
						Entry<String, JWEquiRunInfo> enTryEquiRun = equiRunIt.next(); 
						JWEquiRunInfo equiRun = enTryEquiRun.getValue();
						
						for(int index = 0;
								index < vAlarmGroup.size() && bExit == false; ++index) {
							equiRun.getAllAlarmGroupMap().put(
									Integer.toString(vAlarmGroup.get(index).getGroupIndex()),
									vAlarmGroup.get(index));
						}
					}
				}

				// 请求设备告警事件
				sendAlarmEvent();
			}
			default:
			break;
			}
			
			Message hndMsg = Message.obtain();
			hndMsg.what = xmlHeader.getCmd();
			hndMsg.arg1 = xmlHeader.getResult();
			hndServer.sendMessage(hndMsg);
		}
		break;
		default:
		break;
		}

		return true;
	}

	/**
	 * 分析设备告警事件命令 Cmd command 
	*/
	private boolean onSendAlarmEvent() {
		
		switch(xmlHeader.getFlag()) {
		case JWXmlCmd.HEADER_FLAG_SERVER: 		// 服务器发送的xml 数据
		{
			Log.e(TAG, "Server return cmd data , Cmd:" +
					xmlHeader.getCmd() + ", TermID:" + terminal.getID());
			
			xmlHeader.clearData();
			xmlHeader.setResult(JWXmlResult.xmlRESSUCC);
			appendCommand(
					JWXmlHeader.getSeqIndex(),
					xmlHeader.getFlag(), 0, 10, xmlHeader.getXml());
		}
		break;
		case JWXmlCmd.HEADER_FLAG_CLIENT: 		// 客户端给服务器发送的xml 数据
		{
			Log.e(TAG, "Client send cmd data, Seq:" + xmlHeader.getSeq() + ", Cmd:" +
					xmlHeader.getCmd() + ", result:" + xmlHeader.getResult());

			switch(xmlHeader.getResult()) {
			case JWXmlResult.xmlRESSUCC:		// 完成
			{
				// 修改数据库
				JWCheckInfo checkInfo = new JWCheckInfo();
				checkInfo.setKey("keycheckalarmevent");
				checkInfo.setChck(xmlHeader.getCheck());
				checkInfo.setData(xmlHeader.getData());
				dbMonitor.updateCheckInfo("keycheckalarmevent", checkInfo);
				
				Log.e(TAG, "keycheckalarmevent:" + checkInfo.getChck());
				
				JWAlarmEvent alarmEvent = new JWAlarmEvent();
				Vector<JWAlarmEvent> vAlarmEvent = alarmEvent.getVector(xmlHeader.getData());

				// An event belongs to the first equipment that has a parameter whose ID equals the
				// event ID minus its first two characters, or whose "COM" plus equipment ID equals
				// the event ID. Event "ZD101" goes to the equipment owning parameter "101", and
				// "COM7" to equipment "7". An event ID shorter than two characters makes substring
				// throw.
				Set<Entry<String, JWEquiRunInfo>> equiRunSet =
						termRunInfo.getAllEquiInfoMap().entrySet();
				for(int index = 0;
						index < vAlarmEvent.size() && bExit == false; ++index) {
					Iterator<Entry<String, JWEquiRunInfo>> equiRunIt = equiRunSet.iterator();
					while(bExit == false && equiRunIt.hasNext()) {
						Entry<String, JWEquiRunInfo> enTryEquiRun = equiRunIt.next(); 
						JWEquiRunInfo equiRun = enTryEquiRun.getValue();
						
						// 如果存在，则对应
						if(equiRun.getAllEquiParaMap().containsKey(
								vAlarmEvent.get(index).getEventID().substring(2))) {
							equiRun.getAllAlarmEventMap().put(
									vAlarmEvent.get(index).getEventID(),
									vAlarmEvent.get(index));
							break;
						} else if(vAlarmEvent.get(index).getEventID().compareTo(
								"COM" + equiRun.getEquiID()) == 0) {
							equiRun.getAllAlarmEventMap().put(
									vAlarmEvent.get(index).getEventID(),
									vAlarmEvent.get(index));
							break;
						}
					}
				}
				
				// 请求作业时间
				sendWorkTime();
			}
			break;
			case JWXmlResult.xmlDATASAME: // 无更新
			{
				// Cached path, with the same matching applied to the stored events.
				JWAlarmEvent alarmEvent = new JWAlarmEvent();
				Vector<JWAlarmEvent> vAlarmEvent =
						alarmEvent.getVector(dbMonitor.getCheckInfoData("keycheckalarmevent"));

				Set<Entry<String, JWEquiRunInfo>> equiRunSet =
						termRunInfo.getAllEquiInfoMap().entrySet();
				for(int index = 0;
						index < vAlarmEvent.size() && bExit == false; ++index) {
					Iterator<Entry<String, JWEquiRunInfo>> equiRunIt = equiRunSet.iterator();
					while(bExit == false && equiRunIt.hasNext()) {
						Entry<String, JWEquiRunInfo> enTryEquiRun = equiRunIt.next(); 
						JWEquiRunInfo equiRun = enTryEquiRun.getValue();
						
						// 如果存在，则对应
						if(equiRun.getAllEquiParaMap().containsKey(
								vAlarmEvent.get(index).getEventID().substring(2))) {
							equiRun.getAllAlarmEventMap().put(
									vAlarmEvent.get(index).getEventID(),
									vAlarmEvent.get(index));
							break;
						} else if(vAlarmEvent.get(index).getEventID().compareTo(
								"COM" + equiRun.getEquiID()) == 0) {
							equiRun.getAllAlarmEventMap().put(
									vAlarmEvent.get(index).getEventID(),
									vAlarmEvent.get(index));
							break;
						}
					}
				}

				// 请求作业时间
				sendWorkTime();
			}
			default:
			break;
			}
			
			Message hndMsg = Message.obtain();
			hndMsg.what = xmlHeader.getCmd();
			hndMsg.arg1 = xmlHeader.getResult();
			hndServer.sendMessage(hndMsg);
		}
		break;
		default:
		break;
		}

		return true;
	}

	/**
	 * 分析作业时间命令 Cmd command 
	*/
	private boolean onSendWorkTime() {
		
		switch(xmlHeader.getFlag()) {
		case JWXmlCmd.HEADER_FLAG_SERVER: 		// 服务器发送的xml 数据
		{
			Log.e(TAG, "Server return cmd data , Cmd:" +
					xmlHeader.getCmd() + ", TermID:" + terminal.getID());
			
			xmlHeader.clearData();
			xmlHeader.setResult(JWXmlResult.xmlRESSUCC);
			appendCommand(
					JWXmlHeader.getSeqIndex(),
					xmlHeader.getFlag(), 0, 10, xmlHeader.getXml());
		}
		break;
		case JWXmlCmd.HEADER_FLAG_CLIENT: 		// 客户端给服务器发送的xml 数据
		{
			Log.e(TAG, "Client send cmd data, Seq:" + xmlHeader.getSeq() + ", Cmd:" +
					xmlHeader.getCmd() + ", result:" + xmlHeader.getResult());

			switch(xmlHeader.getResult()) {
			case JWXmlResult.xmlRESSUCC:		// 完成
			{
				// 修改数据库
				JWCheckInfo checkInfo = new JWCheckInfo();
				// Only the database row is updated here before the chain moves on to control
				// times.
				checkInfo.setKey("keycheckworktime");
				checkInfo.setChck(xmlHeader.getCheck());
				checkInfo.setData(xmlHeader.getData());
				dbMonitor.updateCheckInfo("keycheckworktime", checkInfo);
				
				Log.e(TAG, "keycheckworktime:" + checkInfo.getChck());
				
				JWWorkTime workTime = new JWWorkTime();
				Vector<JWWorkTime> vWorkTime = workTime.getVector(xmlHeader.getData());

				for(int index = 0;
						index < vWorkTime.size() && bExit == false; ++index) {
				}
				
				// 请求控制时间
				sendControlTime();
			}
			break;
			case JWXmlResult.xmlDATASAME: // 无更新
			{
				JWWorkTime workTime = new JWWorkTime();
				Vector<JWWorkTime> vWorkTime =
						workTime.getVector(dbMonitor.getCheckInfoData("keycheckworktime"));

				for(int index = 0;
						index < vWorkTime.size() && bExit == false; ++index) {
				}

				// 请求控制时间
				sendControlTime();
			}
			default:
			break;
			}
			
			Message hndMsg = Message.obtain();
			hndMsg.what = xmlHeader.getCmd();
			hndMsg.arg1 = xmlHeader.getResult();
			hndServer.sendMessage(hndMsg);
		}
		break;
		default:
		break;
		}

		return true;
	}

	/**
	 * 分析 控制时间 Cmd command 
	*/
	private boolean onSendControlTime() {
		
		switch(xmlHeader.getFlag()) {
		case JWXmlCmd.HEADER_FLAG_SERVER: 		// 服务器发送的xml 数据
		{
			Log.e(TAG, "Server return cmd data , Cmd:" +
					xmlHeader.getCmd() + ", TermID:" + terminal.getID());
			
			xmlHeader.clearData();
			xmlHeader.setResult(JWXmlResult.xmlRESSUCC);
			appendCommand(
					JWXmlHeader.getSeqIndex(),
					xmlHeader.getFlag(), 0, 10, xmlHeader.getXml());
		}
		break;
		case JWXmlCmd.HEADER_FLAG_CLIENT: 		// 客户端给服务器发送的xml 数据
		{
			Log.e(TAG, "Client send cmd data, Seq:" + xmlHeader.getSeq() + ", Cmd:" +
					xmlHeader.getCmd() + ", result:" + xmlHeader.getResult());

			switch(xmlHeader.getResult()) {
			case JWXmlResult.xmlRESSUCC:		// 完成
			{
				// 修改数据库
				JWCheckInfo checkInfo = new JWCheckInfo();
				// Only the database row is updated here before the chain moves on to the ledger.
				checkInfo.setKey("keycheckctrltime");
				checkInfo.setChck(xmlHeader.getCheck());
				checkInfo.setData(xmlHeader.getData());
				dbMonitor.updateCheckInfo("keycheckctrltime", checkInfo);
				
				Log.e(TAG, "keycheckctrltime:" + checkInfo.getChck());

				JWControlTime ctrlTime = new JWControlTime();
				Vector<JWControlTime> vCtrlTime = ctrlTime.getVector(xmlHeader.getData());
				
				for(int index = 0;
						index < vCtrlTime.size() && bExit == false; ++index) {
				}
				
				// 请求设备台账
				sendEquiLedger();
			}
			break;
			case JWXmlResult.xmlDATASAME: // 无更新
			{
				JWControlTime ctrlTime = new JWControlTime();
				Vector<JWControlTime> vCtrlTime =
						ctrlTime.getVector(dbMonitor.getCheckInfoData("keycheckctrltime"));

				for(int index = 0;
						index < vCtrlTime.size() && bExit == false; ++index) {
				}

				// 请求设备台账
				sendEquiLedger();
			}
			default:
			break;
			}
			
			Message hndMsg = Message.obtain();
			hndMsg.what = xmlHeader.getCmd();
			hndMsg.arg1 = xmlHeader.getResult();
			hndServer.sendMessage(hndMsg);
		}
		break;
		default:
		break;
		}

		return true;
	}

	/**
	 * 分析 设备台账 Cmd command 
	*/
	private boolean onSendEquiLedger() {
		
		switch(xmlHeader.getFlag()) {
		case JWXmlCmd.HEADER_FLAG_SERVER: 		// 服务器发送的xml 数据
		{
			Log.e(TAG, "Server return cmd data , Cmd:" +
					xmlHeader.getCmd() + ", TermID:" + terminal.getID());
			
			xmlHeader.clearData();
			xmlHeader.setResult(JWXmlResult.xmlRESSUCC);
			appendCommand(
					JWXmlHeader.getSeqIndex(),
					xmlHeader.getFlag(), 0, 10, xmlHeader.getXml());
		}
		break;
		case JWXmlCmd.HEADER_FLAG_CLIENT: 		// 客户端给服务器发送的xml 数据
		{
			Log.e(TAG, "Client send cmd data, Seq:" + xmlHeader.getSeq() + ", Cmd:" +
					xmlHeader.getCmd() + ", result:" + xmlHeader.getResult());

			switch(xmlHeader.getResult()) {
			case JWXmlResult.xmlRESSUCC:		// 完成
			{
				// 修改数据库
				JWCheckInfo checkInfo = new JWCheckInfo();
				checkInfo.setKey("keycheckequiledger");
				checkInfo.setChck(xmlHeader.getCheck());
				checkInfo.setData(xmlHeader.getData());
				dbMonitor.updateCheckInfo("keycheckequiledger", checkInfo);
				
				Log.e(TAG, "keycheckequiledger:" + checkInfo.getChck());
				
				JWEquiLedger equiLedger = new JWEquiLedger();
				Vector<JWEquiLedger> vEquiLedger = equiLedger.getVector(xmlHeader.getData());

				for(int index = 0;
						index < vEquiLedger.size() && bExit == false; ++index) {
					// Ledger entries are added by ledger index without clearing the map first, so
					// entries from an earlier login remain unless the same index replaces them.
					termRunInfo.getAllEquiLedger().put(
							vEquiLedger.get(index).getLedgerIndex(), vEquiLedger.get(index));
				}
				
				// 请求定时信息
				sendTimerInfo();
			}
			break;
			case JWXmlResult.xmlDATASAME: // 无更新
			{
				JWEquiLedger equiLedger = new JWEquiLedger();
				Vector<JWEquiLedger> vEquiLedger =
						equiLedger.getVector(dbMonitor.getCheckInfoData("keycheckequiledger"));

				for(int index = 0;
						index < vEquiLedger.size() && bExit == false; ++index) {
					termRunInfo.getAllEquiLedger().put(
							vEquiLedger.get(index).getLedgerIndex(), vEquiLedger.get(index));
				}
				
				// 请求定时信息
				sendTimerInfo();
			}
			default:
			break;
			}
			
			Message hndMsg = Message.obtain();
			hndMsg.what = xmlHeader.getCmd();
			hndMsg.arg1 = xmlHeader.getResult();
			hndServer.sendMessage(hndMsg);
		}
		break;
		default:
		break;
		}

		return true;
	}

	/**
	 * 分析 定时信息 Cmd command 
	*/
	private boolean onSendTimerInfo() {
		
		switch(xmlHeader.getFlag()) {
		case JWXmlCmd.HEADER_FLAG_SERVER: 		// 服务器发送的xml 数据
		{
			Log.e(TAG, "Server return cmd data , Cmd:" +
					xmlHeader.getCmd() + ", TermID:" + terminal.getID());
			
			xmlHeader.clearData();
			xmlHeader.setResult(JWXmlResult.xmlRESSUCC);
			appendCommand(
					JWXmlHeader.getSeqIndex(),
					xmlHeader.getFlag(), 0, 10, xmlHeader.getXml());
		}
		break;
		case JWXmlCmd.HEADER_FLAG_CLIENT: 		// 客户端给服务器发送的xml 数据
		{
			Log.e(TAG, "Client send cmd data, Seq:" + xmlHeader.getSeq() + ", Cmd:" +
					xmlHeader.getCmd() + ", result:" + xmlHeader.getResult());

			switch(xmlHeader.getResult()) {
			case JWXmlResult.xmlRESSUCC:		// 完成
			{
				// 修改数据库
				JWCheckInfo checkInfo = new JWCheckInfo();
				// Only the cached row changes; the chain then requests the door controller
				// configuration.
				checkInfo.setKey("keychecktimerinfo");
				checkInfo.setChck(xmlHeader.getCheck());
				checkInfo.setData(xmlHeader.getData());
				dbMonitor.updateCheckInfo("keychecktimerinfo", checkInfo);
				
				Log.e(TAG, "keychecktimerinfo:" + checkInfo.getChck());

				JWTimerInfo timerInfo = new JWTimerInfo();
				Vector<JWTimerInfo> vTimerInfo = timerInfo.getVector(xmlHeader.getData());
				
				for(int index = 0;
						index < vTimerInfo.size() && bExit == false; ++index) {
				}
				
				// 请求门禁控制配置
				sendDoorControl();
			}
			break;
			case JWXmlResult.xmlDATASAME: // 无更新
			{
				JWTimerInfo timerInfo = new JWTimerInfo();
				Vector<JWTimerInfo> vTimerInfo =
						timerInfo.getVector(dbMonitor.getCheckInfoData("keychecktimerinfo"));
				
				for(int index = 0;
						index < vTimerInfo.size() && bExit == false; ++index) {
				}
				
				// 请求门禁控制配置
				sendDoorControl();
			}
			default:
			break;
			}
			
			Message hndMsg = Message.obtain();
			hndMsg.what = xmlHeader.getCmd();
			hndMsg.arg1 = xmlHeader.getResult();
			hndServer.sendMessage(hndMsg);
		}
		break;
		default:
		break;
		}

		return true;
	}

	/**
	 * 分析 门禁控制配置 Cmd command 
	 */
	private boolean onSendDoorControl() {
		
		switch(xmlHeader.getFlag()) {
		case JWXmlCmd.HEADER_FLAG_SERVER: 		// 服务器发送的xml 数据
		{
			Log.e(TAG, "Server return cmd data , Cmd:" +
					xmlHeader.getCmd() + ", TermID:" + terminal.getID());
			
			xmlHeader.clearData();
			xmlHeader.setResult(JWXmlResult.xmlRESSUCC);
			appendCommand(
					JWXmlHeader.getSeqIndex(),
					xmlHeader.getFlag(), 0, 10, xmlHeader.getXml());
		}
		break;
		case JWXmlCmd.HEADER_FLAG_CLIENT: 		// 客户端给服务器发送的xml 数据
		{
			Log.e(TAG, "Client send cmd data, Seq:" + xmlHeader.getSeq() + ", Cmd:" +
					xmlHeader.getCmd() + ", result:" + xmlHeader.getResult());

			switch(xmlHeader.getResult()) {
			case JWXmlResult.xmlRESSUCC:		// 完成
			{
				// 修改数据库
				JWCheckInfo checkInfo = new JWCheckInfo();
				checkInfo.setKey("keycheckdoorctrl");
				checkInfo.setChck(xmlHeader.getCheck());
				checkInfo.setData(xmlHeader.getData());
				dbMonitor.updateCheckInfo("keycheckdoorctrl", checkInfo);
				
				Log.e(TAG, "keycheckdoorctrl:" + checkInfo.getChck());
				
				try {
					// Data is JSON of the form {"doorctrl":[{add, gid, tp, nm, ip}, ...]}, one
					// object per controller, stored in the map by address. The map is cleared
					// first. A missing key or bad JSON stops the loop and keeps the controllers
					// parsed so far, and the chain continues to door properties either way.
					termRunInfo.getAllDoorCtrl().clear();
					JSONArray jsnArr = new JSONObject(xmlHeader.getData()).getJSONArray("doorctrl");
					for(int i = 0; i < jsnArr.length(); ++i) {
						JWDoorControl doorCtrl = new JWDoorControl();
						JSONObject jsnObj = jsnArr.getJSONObject(i);
						
						doorCtrl.setAddress(jsnObj.getInt("add"));
						doorCtrl.setGroupID(jsnObj.getInt("gid"));
						doorCtrl.setType(jsnObj.getInt("tp"));
						doorCtrl.setName(jsnObj.getString("nm"));
						doorCtrl.setIPPort(jsnObj.getString("ip"));
						termRunInfo.getAllDoorCtrl().put(doorCtrl.getAddress(), doorCtrl);
					}
				} catch(Exception e) {
					Log.e(TAG, "doorctrl error!");
					e.printStackTrace();
				}
				
				// 请求门禁属性
				sendDoorProp();
			}
			break;
			case JWXmlResult.xmlDATASAME: // 无更新
			{
				try {
					// Cached path, with the same parsing applied to the stored JSON.
					termRunInfo.getAllDoorCtrl().clear();
					JSONArray jsnArr =
							new JSONObject(dbMonitor.getCheckInfoData("keycheckdoorctrl"))
									.getJSONArray("doorctrl");
					for(int i = 0; i < jsnArr.length(); ++i) {
						JWDoorControl doorCtrl = new JWDoorControl();
						JSONObject jsnObj = jsnArr.getJSONObject(i);
						
						doorCtrl.setAddress(jsnObj.getInt("add"));
						doorCtrl.setGroupID(jsnObj.getInt("gid"));
						doorCtrl.setType(jsnObj.getInt("tp"));
						doorCtrl.setName(jsnObj.getString("nm"));
						doorCtrl.setIPPort(jsnObj.getString("ip"));
						termRunInfo.getAllDoorCtrl().put(doorCtrl.getAddress(), doorCtrl);
					}
				} catch(Exception e) {
					Log.e(TAG, "doorctrl error!");
					e.printStackTrace();
				}

				// 请求门禁属性
				sendDoorProp();
			}
			break;
			default:
			break;
			}
			
			Message hndMsg = Message.obtain();
			hndMsg.what = xmlHeader.getCmd();
			hndMsg.arg1 = xmlHeader.getResult();
			hndServer.sendMessage(hndMsg);
		}
		break;
		default:
		break;
		}

		return true;
	}

	/**
	 * 分析 门禁配置属性 Cmd command 
	*/
	private boolean onSendDoorProp() {
		
		switch(xmlHeader.getFlag()) {
		case JWXmlCmd.HEADER_FLAG_SERVER: 		// 服务器发送的xml 数据
		{
			Log.e(TAG, "Server return cmd data , Cmd:" +
					xmlHeader.getCmd() + ", TermID:" + terminal.getID());
			
			xmlHeader.clearData();
			xmlHeader.setResult(JWXmlResult.xmlRESSUCC);
			appendCommand(
					JWXmlHeader.getSeqIndex(),
					xmlHeader.getFlag(), 0, 10, xmlHeader.getXml());
		}
		break;
		case JWXmlCmd.HEADER_FLAG_CLIENT: 		// 客户端给服务器发送的xml 数据
		{
			Log.e(TAG, "Client send cmd data, Seq:" + xmlHeader.getSeq() + ", Cmd:" +
					xmlHeader.getCmd() + ", result:" + xmlHeader.getResult());

			switch(xmlHeader.getResult()) {
			case JWXmlResult.xmlRESSUCC:		// 完成
			{
				// 修改数据库
				JWCheckInfo checkInfo = new JWCheckInfo();
				checkInfo.setKey("keycheckdoorprop");
				checkInfo.setChck(xmlHeader.getCheck());
				checkInfo.setData(xmlHeader.getData());
				dbMonitor.updateCheckInfo("keycheckdoorprop", checkInfo);
				
				Log.e(TAG, "keycheckdoorprop:" + checkInfo.getChck());
				
				try {
					// Door names are keyed by address, a dash and door ID; controller 3, door 2
					// gives "3-2", the key onSendDoorRecord uses to replace names. A parse error
					// keeps the entries read so far, and the chain still moves on to
					// sendInitEquiPara.
					termRunInfo.getAllDoorProp().clear();
					JSONArray jsnArr = new JSONObject(xmlHeader.getData()).getJSONArray("doorprop");
					for(int i = 0; i < jsnArr.length(); ++i) {
						JWDoorProp doorProp = new JWDoorProp();
						JSONObject jsnObj = jsnArr.getJSONObject(i);
						
						doorProp.setDoorID(jsnObj.getInt("did"));
						doorProp.setAddress(jsnObj.getInt("add"));
						doorProp.setName(jsnObj.getString("nm"));
						termRunInfo.getAllDoorProp().put(doorProp.getAddress() + "-" + doorProp.getDoorID(), doorProp);
					}
				} catch(Exception e) {
					Log.e(TAG, "doorprop error!");
					e.printStackTrace();
				}
				
				// 请求设备初始化参数
				sendInitEquiPara();
			}
			break;
			case JWXmlResult.xmlDATASAME: // 无更新
			{
				try {
					// Cached path, with the same parsing applied to the stored JSON.
					termRunInfo.getAllDoorProp().clear();
					JSONArray jsnArr =
							new JSONObject(dbMonitor.getCheckInfoData("keycheckdoorprop"))
								.getJSONArray("doorprop");
					for(int i = 0; i < jsnArr.length(); ++i) {
						JWDoorProp doorProp = new JWDoorProp();
						JSONObject jsnObj = jsnArr.getJSONObject(i);
						
						doorProp.setDoorID(jsnObj.getInt("did"));
						doorProp.setAddress(jsnObj.getInt("add"));
						doorProp.setName(jsnObj.getString("nm"));
						termRunInfo.getAllDoorProp().put(doorProp.getAddress() + "-" + doorProp.getDoorID(), doorProp);
					}
				} catch(Exception e) {
					Log.e(TAG, "doorprop error!");
					e.printStackTrace();
				}

				// 请求设备初始化参数
				sendInitEquiPara();
			}
			break;
			default:
			break;
			}
			
			Message hndMsg = Message.obtain();
			hndMsg.what = xmlHeader.getCmd();
			hndMsg.arg1 = xmlHeader.getResult();
			hndServer.sendMessage(hndMsg);
		}
		break;
		default:
		break;
		}

		return true;
	}

	/**
	 * 分析 分析数据 Cmd command 
	*/
	private boolean onSendAnalyInfo() {
		
		switch(xmlHeader.getFlag()) {
		case JWXmlCmd.HEADER_FLAG_SERVER: 		// 服务器发送的xml 数据
		{
			Log.e(TAG, "Server return cmd data , Cmd:" +
					xmlHeader.getCmd() + ", TermID:" + terminal.getID());
			
			// Pushed analysis frames are only acknowledged; nothing is stored.
			xmlHeader.clearData();
			xmlHeader.setResult(JWXmlResult.xmlRESSUCC);
			appendCommand(
					JWXmlHeader.getSeqIndex(),
					xmlHeader.getFlag(), 0, 10, xmlHeader.getXml());
		}
		break;
		case JWXmlCmd.HEADER_FLAG_CLIENT: 		// 客户端给服务器发送的xml 数据
		{
			Log.e(TAG, "Client send cmd data, Seq:" + xmlHeader.getSeq() + ", Cmd:" +
					xmlHeader.getCmd() + ", result:" + xmlHeader.getResult());

			switch(xmlHeader.getResult()) {
			case JWXmlResult.xmlRESSUCC:		// 完成
			{
			}
			break;
			default:
			break;
			}
		}
		break;
		default:
		break;
		}

		return true;
	}
	
	/**
	 * 分析 初始化参数数据 Cmd command 
	*/
	private boolean onSendInitEquiPara() {
		
		switch(xmlHeader.getFlag()) {
		case JWXmlCmd.HEADER_FLAG_SERVER: 		// 服务器发送的xml 数据
		{
			Log.e(TAG, "Server return cmd data , Cmd:" +
					xmlHeader.getCmd() + ", TermID:" + terminal.getID());
			
			xmlHeader.clearData();
			xmlHeader.setResult(JWXmlResult.xmlRESSUCC);
			appendCommand(
					JWXmlHeader.getSeqIndex(),
					xmlHeader.getFlag(), 0, 10, xmlHeader.getXml());
		}
		break;
		case JWXmlCmd.HEADER_FLAG_CLIENT: 		// 客户端给服务器发送的xml 数据
		{
			Log.e(TAG, "Client send cmd data, Seq:" + xmlHeader.getSeq() + ", Cmd:" +
					xmlHeader.getCmd() + ", result:" + xmlHeader.getResult());

			switch(xmlHeader.getResult()) {
			case JWXmlResult.xmlRESSUCC:		// 完成
			{
				// 逐个设备
				Set<Entry<String, JWEquiRunInfo>> equiRunSet =
						termRunInfo.getAllEquiInfoMap().entrySet();
				// Rebuilds run info for every parameter of every equipment: equipment status -3,
				// value from the default, status 3, no reading yet. A limit is copied only if the
				// equipment has the event with that prefix and the parameter ID, and its status is
				// 1. For parameter "101", an active "ZD101" enables the max limit, "ZX101" the
				// min, "YD101" the upper pre-limit and "YX101" the lower.
				Iterator<Entry<String, JWEquiRunInfo>> equiRunIt = equiRunSet.iterator(); 
				while(bExit == false && equiRunIt.hasNext()) {
					Entry<String, JWEquiRunInfo> enTryEquiRun = equiRunIt.next(); 
					JWEquiRunInfo equiRun = enTryEquiRun.getValue();
					
					equiRun.setEquiStatus(-3);
					
					// 逐个参数
					Set<Entry<String, JWEquiPara>> equiParaSet =
							equiRun.getAllEquiParaMap().entrySet();
					Iterator<Entry<String, JWEquiPara>> equiParaIt = equiParaSet.iterator();
					while(bExit == false && equiParaIt.hasNext()) {
						Entry<String, JWEquiPara> enTryEquiPara = equiParaIt.next(); 
						JWEquiPara equiPara = enTryEquiPara.getValue();
						
						JWParaRunInfo paraRunInfo = new JWParaRunInfo();
						paraRunInfo.setParaID(equiPara.getParaID());
						paraRunInfo.setParaValue(equiPara.getDefaValue());
						paraRunInfo.setInitValue(false);
						paraRunInfo.setSaveTime(System.currentTimeMillis());
						paraRunInfo.setNowStatus(3);		// 未知状态
						
						String strID = "ZD" + equiPara.getParaID(); 
						// onSendAnalyData checks a limit only when its event ID is non-empty, so
						// skipping the setter here leaves that limit unchecked.
						if(equiRun.getAllAlarmEventMap().containsKey(strID)) {
							if(equiRun.getAllAlarmEventMap().get(strID).getStatus() == 1) {
								paraRunInfo.setMaxValue(equiPara.getMaxValue());
								paraRunInfo.setMaxEventID(strID);
							}
						}
						
						strID = "ZX" + equiPara.getParaID(); 
						if(equiRun.getAllAlarmEventMap().containsKey(strID)) {
							if(equiRun.getAllAlarmEventMap().get(strID).getStatus() == 1) {
								paraRunInfo.setMinValue(equiPara.getMinValue());
								paraRunInfo.setMinEventID(strID);
							}
						}
						
						strID = "YD" + equiPara.getParaID(); 
						if(equiRun.getAllAlarmEventMap().containsKey(strID)) {
							if(equiRun.getAllAlarmEventMap().get(strID).getStatus() == 1) {
								paraRunInfo.setMaxPrev(equiPara.getMaxPrev());
								paraRunInfo.setMaxPrevID(strID);
							}
						}
						
						strID = "YX" + equiPara.getParaID(); 
						if(equiRun.getAllAlarmEventMap().containsKey(strID)) {
							if(equiRun.getAllAlarmEventMap().get(strID).getStatus() == 1) {
								paraRunInfo.setMinPrev(equiPara.getMinPrev());
								paraRunInfo.setMinPrevID(strID);
							}
						}
					
						// Overwrites any earlier run info for the parameter, so each reconnect
						// restarts every parameter from its default.
						equiRun.getAllParaRunInfoMap().put(paraRunInfo.getParaID(), paraRunInfo);
					}
				}
				
				// Server values are applied only when the connect and system status from the login
				// reply are both 1; otherwise every parameter stays at status 3.
				if(1 == termRunInfo.getConnectStatus() &&
						1 == termRunInfo.getSystemStatus()) {
					JWInitEquiPara initEquiPara = new JWInitEquiPara();
					Vector<JWInitEquiPara> vInitEquiPara = initEquiPara.getVector(xmlHeader.getData());
					for(int index = 0;
							index < vInitEquiPara.size() && bExit == false; ++index) {
						// 判断设备是否存在
						if(termRunInfo.getAllEquiInfoMap().containsKey(vInitEquiPara.get(index).getEquiID())) {
							JWEquiRunInfo equiRunInfo =
									termRunInfo.getAllEquiInfoMap().get(vInitEquiPara.get(index).getEquiID());
							
							// The equipment status is set even when the parameter ID is unknown.
							// The parameter status arrives as text, and a non-numeric value throws
							// out of the handler.
							equiRunInfo.setEquiStatus(vInitEquiPara.get(index).getEquiStatus());
							
							// 判断参数是否存在
							if(equiRunInfo.getAllParaRunInfoMap().containsKey(vInitEquiPara.get(index).getParaID())) {
								JWParaRunInfo paraRunInfo =
										equiRunInfo.getAllParaRunInfoMap().get(vInitEquiPara.get(index).getParaID()); 
								paraRunInfo.setNowStatus(Integer.parseInt(vInitEquiPara.get(index).getStatus()));
								paraRunInfo.setParaValue(vInitEquiPara.get(index).getParaValue());
							}
							
							Log.e(TAG, "InitEquiPara, EquiID:" + vInitEquiPara.get(index).getEquiID() + "(" +
									vInitEquiPara.get(index).getEquiStatus() + "), ParaID:" +
									vInitEquiPara.get(index).getParaID() + "(" + vInitEquiPara.get(index).getStatus() + ")");
						}
					}
				}
				
				// Init status 1 opens the gate the push handlers test, so readings, status changes
				// and alarms are applied from here on. It is set only on a success result.
				termRunInfo.setTermInitStatus(1);
				
				Log.e(TAG, "InitEquiPara OK !");
				
				// 数据初始化完成
			}
			break;
			default:
			break;
			}
			
			Message hndMsg = Message.obtain();
			hndMsg.what = xmlHeader.getCmd();
			hndMsg.arg1 = xmlHeader.getResult();
			hndServer.sendMessage(hndMsg);
		}
		break;
		default:
		break;
		}

		return true;
	}
	
	/**
	 * 分析 设备状态数据 Cmd command 
	*/
	private boolean onSendEquiStatus() {
		
		switch(xmlHeader.getFlag()) {
		case JWXmlCmd.HEADER_FLAG_SERVER: 		// 服务器发送的xml 数据
		{
			// Before initialization completes, the push is dropped but still acknowledged below,
			// so the server sees it handled.
			if(1 == termRunInfo.getTermInitStatus()) {
				Log.e(TAG, "Server return cmd data , Cmd:" +
						xmlHeader.getCmd() + ", TermID:" + terminal.getID());
				
				JWEquiStatus equiStatus = new JWEquiStatus();
				equiStatus.setXml(xmlHeader.getData());
				
				// An unknown equipment ID only skips the update. Status 3 also resets every
				// parameter of that equipment to status 3. The UI receives the JWEquiStatus object
				// even for unknown equipment.
				JWEquiRunInfo equiRun = termRunInfo.getAllEquiInfoMap().get(equiStatus.getEquiID());
				if(null != equiRun) equiRun.setEquiStatus(equiStatus.getStatus());	// 未加载的设备不更新
				if(null != equiRun && equiStatus.getStatus() == 3) {	// 未知状态，则初始化参数状态
					// 逐个参数
					Set<Entry<String, JWParaRunInfo>> equiParaRunSet =
							equiRun.getAllParaRunInfoMap().entrySet();
					Iterator<Entry<String, JWParaRunInfo>> equiParaRunIt = equiParaRunSet.iterator();
					while(bExit == false && equiParaRunIt.hasNext()) {
						Entry<String, JWParaRunInfo> enTryEquiParaRun = equiParaRunIt.next(); 
						JWParaRunInfo paraRunInfo = enTryEquiParaRun.getValue();
						paraRunInfo.setNowStatus(3);
					}
				}
				
				Message hndMsg = Message.obtain();
				hndMsg.what = xmlHeader.getCmd();
				hndMsg.arg1 = xmlHeader.getResult();
				hndMsg.obj = equiStatus;
				hndServer.sendMessage(hndMsg);
			} else {
				Log.e(TAG, "Server return cmd data, can't init ok , Cmd:" +
						xmlHeader.getCmd() + ", TermID:" + terminal.getID());
			}

			xmlHeader.clearData();
			xmlHeader.setResult(JWXmlResult.xmlRESSUCC);
			appendCommand(
					JWXmlHeader.getSeqIndex(),
					xmlHeader.getFlag(), 0, 10, xmlHeader.getXml());
		}
		break;
		case JWXmlCmd.HEADER_FLAG_CLIENT: 		// 客户端给服务器发送的xml 数据
		{
			Log.e(TAG, "Client send cmd data, Seq:" + xmlHeader.getSeq() + ", Cmd:" +
					xmlHeader.getCmd() + ", result:" + xmlHeader.getResult());
			
			switch(xmlHeader.getResult()) {
			case JWXmlResult.xmlRESSUCC:		// 完成
			{
			}
			break;
			default:
			break;
			}
		}
		break;
		default:
		break;
		}
		
		return true;
	}
	
	/**
	 * 分析 分析数据 Cmd command 
	*/
	private boolean onSendAnalyData() {
		
		switch(xmlHeader.getFlag()) {
		case JWXmlCmd.HEADER_FLAG_SERVER: 		// 服务器发送的xml 数据
		{
			if(1 == termRunInfo.getTermInitStatus()) {
				Log.e(TAG, "Server return cmd data , Cmd:" +
						xmlHeader.getCmd() + ", TermID:" + terminal.getID());
				
				JWAnalyReturnData analyData = new JWAnalyReturnData();
				// Applied only when the data parses and names a loaded equipment; otherwise the
				// frame is logged and still acknowledged.
				if(analyData.setXml(xmlHeader.getData()) &&
						termRunInfo.getAllEquiInfoMap().containsKey(
								analyData.getEquiID())) {
					boolean bLookEquiID = strLookEquiID.equals(analyData.getEquiID());
					
					// 逐个参数
					JWEquiRunInfo equiRun =
							termRunInfo.getAllEquiInfoMap().get(analyData.getEquiID());
					Set<Entry<String, JWParaRunInfo>> equiParaRunSet =
							equiRun.getAllParaRunInfoMap().entrySet();
					Iterator<Entry<String, JWParaRunInfo>> equiParaRunIt = equiParaRunSet.iterator();
                    
					// The reading is a list of values, each ended by ';'. Values go to the
					// parameters whose command ID equals the frame's, in the run-info map's
					// iteration order: the n-th such parameter gets the n-th value. Parsing stops
					// at the first matching parameter with no terminated value left, so a final
					// value without ';' is never read.
					String strParaData = analyData.getAnaly();
					int nBeginIndex = 0;
					int nEndIndex = strParaData.indexOf(";");
					
					while(bExit == false && equiParaRunIt.hasNext()) {
						Entry<String, JWParaRunInfo> enTryEquiParaRun = equiParaRunIt.next(); 
						JWParaRunInfo equiParaRun = enTryEquiParaRun.getValue();
						
						if(equiRun.getAllEquiParaMap().containsKey(equiParaRun.getParaID())) {
							JWEquiPara equiPara = equiRun.getAllEquiParaMap().get(equiParaRun.getParaID());
							if(equiPara.getCmdID().compareTo(analyData.getCmdID()) == 0) {
								// 判断采集数据合法性
								if(nBeginIndex >= 0 && nEndIndex > nBeginIndex) {
									// Example: "12.5;3;" with check rate 2 and check range 1. The
									// first matching parameter reads "12.5" and gets 12.5*2+1 =
									// 26.0; the next starts at index 5, reads "3" and gets 7.0. A
									// field that fails to parse stays 0 and becomes the check
									// range.
									float fParaValue = 0.0f;
									try {
										fParaValue = Float.valueOf(
												strParaData.substring(nBeginIndex, nEndIndex));
									} catch(NumberFormatException e) {
										Log.e(TAG, "采集值解析出现例外了(" +
												equiPara.getParaID() + ", " + strParaData + ")...");
									} catch(Exception e) {
										Log.e(TAG, "采集值解析出现例外了(" +
												equiPara.getParaID() + ", " + strParaData + ")...");
									}
									
									// 计算参数值
									fParaValue = fParaValue * equiPara.getCheckRate() +
											equiPara.getCheckRange();
									
									if(equiPara.getRange() > 0.0f) {
										if(Math.abs(equiParaRun.getParaValue() - fParaValue) >=
												equiPara.getRange()) {
										}
									} else {
										if(equiParaRun.getInitValue() == false) {
										}
									}
									
									if(equiParaRun.getSaveTime() + equiPara.getInteTime() * 1000 <=
											System.currentTimeMillis()) {
									}
									
									// 判断参数状态是否产生了变化
                                    if(equiParaRun.getMaxEventID().length()> 0 &&
                                    		fParaValue > equiParaRun.getMaxValue()) {
                                    	// Limits are tested in order: max alarm, min alarm, upper
                                    	// pre-limit, lower pre-limit, each only if its event ID is
                                    	// set. With max 50 and upper pre-limit 40, a value of 55
                                    	// gives status 2, 45 gives 1, and 30 gives 0.
                                    	equiParaRun.setNowStatus(2);
                                    } else if(equiParaRun.getMinEventID().length() > 0 &&
                                    		fParaValue < equiParaRun.getMinValue()) {
                                    	equiParaRun.setNowStatus(2);
                                    } else if(equiParaRun.getMaxPrevID().length() > 0 &&
                                    		fParaValue > equiParaRun.getMaxPrev()) {
                                    	equiParaRun.setNowStatus(1);
                                    } else if(equiParaRun.getMinPrevID().length() > 0 &&
                                    		fParaValue < equiParaRun.getMinPrev()) {
                                    	equiParaRun.setNowStatus(1);
                                    } else {
                                    	equiParaRun.setNowStatus(0);
                                    }
									
									// The latest value is stored and marked as read whether or not
									// the status changed.
									equiParaRun.setParaValue(fParaValue);
									equiParaRun.setInitValue(true);
									
									// 查看参数
									if(bLookEquiID) {
										// Per-parameter updates reach the UI only for the
										// equipment chosen through setLookEquiPara; other
										// equipment is updated without a message.
										Message hndMsg = Message.obtain();
										hndMsg.what = xmlHeader.getCmd();
										hndMsg.arg1 = xmlHeader.getResult();
										hndMsg.obj = equiParaRun;
										hndServer.sendMessage(hndMsg);
									}
									
									// 更新结束和开始索引
									nBeginIndex = nEndIndex + 1;
									// The next field starts after the ';' just consumed; -1 means
									// no further terminated value.
									nEndIndex = strParaData.indexOf(";", nBeginIndex);
								} else {
									// No complete value remains, so the remaining parameters keep
									// their previous readings.
									break;
								}
							}
						}
					}
				} else {
					Log.e(TAG, "分析设备参数运行信息失败 , data:" + xmlHeader.getData());
				}
			} else {
				Log.e(TAG, "Server return cmd data, can't init ok , Cmd:" +
						xmlHeader.getCmd() + ", TermID:" + terminal.getID());
			}

			xmlHeader.clearData();
			xmlHeader.setResult(JWXmlResult.xmlRESSUCC);
			appendCommand(
					JWXmlHeader.getSeqIndex(),
					xmlHeader.getFlag(), 0, 10, xmlHeader.getXml());
		}
		break;
		case JWXmlCmd.HEADER_FLAG_CLIENT: 		// 客户端给服务器发送的xml 数据
		{
			Log.e(TAG, "Client send cmd data, Seq:" + xmlHeader.getSeq() + ", Cmd:" +
					xmlHeader.getCmd() + ", result:" + xmlHeader.getResult());
			
			switch(xmlHeader.getResult()) {
			case JWXmlResult.xmlRESSUCC:		// 完成
			{
			}
			break;
			default:
			break;
			}
		}
		break;
		default:
		break;
		}
		
		return true;
	}
	
	/**
	 * 分析 消息号告警数据 Cmd command 
	 */
	private boolean onSendAlarmMessage() {
		
		switch(xmlHeader.getFlag()) {
		case JWXmlCmd.HEADER_FLAG_SERVER: 		// 服务器发送的xml 数据
		{
			if(1 == termRunInfo.getTermInitStatus()) {
				Log.e(TAG, "Server return cmd data , Cmd:" +
						xmlHeader.getCmd() + ", TermID:" + terminal.getID());
				
				JWEquiAlarmDlgMsg alarmDlgMsg = new JWEquiAlarmDlgMsg();
				if(alarmDlgMsg.setXml(xmlHeader.getData())) {
					// 存入并发送到主界面
					if(termRunInfo.getAllAlarmDlgMsgMap().size() >= 100) {
						// This path keeps the list at 100 entries by removing the firstKey entry
						// before adding. The key is event ID plus date-time, so a repeated alarm
						// replaces its earlier copy.
						termRunInfo.getAllAlarmDlgMsgMap().remove(
								termRunInfo.getAllAlarmDlgMsgMap().firstKey());
					}
                    String strKey = alarmDlgMsg.getEventID() + alarmDlgMsg.getDateTime();
					termRunInfo.getAllAlarmDlgMsgMap().put(strKey, alarmDlgMsg);
					
					Message hndMsg = Message.obtain();
					hndMsg.what = xmlHeader.getCmd();
					hndMsg.arg1 = xmlHeader.getResult();
					hndMsg.obj = alarmDlgMsg;
					hndServer.sendMessage(hndMsg);
				}
			} else {
				Log.e(TAG, "Server return cmd data, can't init ok , Cmd:" +
						xmlHeader.getCmd() + ", TermID:" + terminal.getID());
			}

			// The acknowledgement is sent even when the push was dropped before init or failed to
			// parse.
			xmlHeader.clearData();
			xmlHeader.setResult(JWXmlResult.xmlRESSUCC);
			appendCommand(
					JWXmlHeader.getSeqIndex(),
					xmlHeader.getFlag(), 0, 10, xmlHeader.getXml());
		}
		break;
		case JWXmlCmd.HEADER_FLAG_CLIENT: 		// 客户端给服务器发送的xml 数据
		{
			Log.e(TAG, "Client send cmd data, Seq:" + xmlHeader.getSeq() + ", Cmd:" +
					xmlHeader.getCmd() + ", result:" + xmlHeader.getResult());
			
			switch(xmlHeader.getResult()) {
			case JWXmlResult.xmlRESSUCC:		// 完成
			{
			}
			break;
			default:
			break;
			}
		}
		break;
		default:
		break;
		}
		
		return true;
	}

	/**
	 * 分析 置顶消息 Cmd command 
	 */
	private boolean onSendTopMessage() {
		
		switch(xmlHeader.getFlag()) {
		case JWXmlCmd.HEADER_FLAG_SERVER: 		// 服务器发送的xml 数据
		{
			if(1 == termRunInfo.getTermInitStatus()) {
				Log.e(TAG, "Server return cmd data , Cmd:" +
						xmlHeader.getCmd() + ", TermID:" + terminal.getID());
				
				// Only the command and result reach the UI; the frame's data is not passed on.
				Message hndMsg = Message.obtain();
				hndMsg.what = xmlHeader.getCmd();
				hndMsg.arg1 = xmlHeader.getResult();
				hndServer.sendMessage(hndMsg);
			} else {
				Log.e(TAG, "Server return cmd data, can't init ok , Cmd:" +
						xmlHeader.getCmd() + ", TermID:" + terminal.getID());
			}

			xmlHeader.clearData();
			xmlHeader.setResult(JWXmlResult.xmlRESSUCC);
			appendCommand(
					JWXmlHeader.getSeqIndex(),
					xmlHeader.getFlag(), 0, 10, xmlHeader.getXml());
		}
		break;
		case JWXmlCmd.HEADER_FLAG_CLIENT: 		// 客户端给服务器发送的xml 数据
		{
			Log.e(TAG, "Client send cmd data, Seq:" + xmlHeader.getSeq() + ", Cmd:" +
					xmlHeader.getCmd() + ", result:" + xmlHeader.getResult());
			
			switch(xmlHeader.getResult()) {
			case JWXmlResult.xmlRESSUCC:		// 完成
			{
			}
			break;
			default:
			break;
			}
		}
		break;
		default:
		break;
		}
		
		return true;
	}

	/**
	 * 分析 事站状态 Cmd command 
	 */
	private boolean onSendComWarnMessage() {
		
		switch(xmlHeader.getFlag()) {
		case JWXmlCmd.HEADER_FLAG_SERVER: 		// 服务器发送的xml 数据
		{
			if(1 == termRunInfo.getTermInitStatus()) {
				Log.e(TAG, "Server return cmd data , Cmd:" +
						xmlHeader.getCmd() + ", TermID:" + terminal.getID());
				
				// As with the top message, only the command and result are posted; the payload is
				// ignored.
				Message hndMsg = Message.obtain();
				hndMsg.what = xmlHeader.getCmd();
				hndMsg.arg1 = xmlHeader.getResult();
				hndServer.sendMessage(hndMsg);
			} else {
				Log.e(TAG, "Server return cmd data, can't init ok , Cmd:" +
						xmlHeader.getCmd() + ", TermID:" + terminal.getID());
			}

			xmlHeader.clearData();
			xmlHeader.setResult(JWXmlResult.xmlRESSUCC);
			appendCommand(
					JWXmlHeader.getSeqIndex(),
					xmlHeader.getFlag(), 0, 10, xmlHeader.getXml());
		}
		break;
		case JWXmlCmd.HEADER_FLAG_CLIENT: 		// 客户端给服务器发送的xml 数据
		{
			Log.e(TAG, "Client send cmd data, Seq:" + xmlHeader.getSeq() + ", Cmd:" +
					xmlHeader.getCmd() + ", result:" + xmlHeader.getResult());
			
			switch(xmlHeader.getResult()) {
			case JWXmlResult.xmlRESSUCC:		// 完成
			{
			}
			break;
			default:
			break;
			}
		}
		break;
		default:
		break;
		}
		
		return true;
	}
	
	/**
	 * 分析 更新消息 Cmd command 
	 */
	private boolean onCheckAlarmEvent() {
	
		switch(xmlHeader.getFlag()) {
		case JWXmlCmd.HEADER_FLAG_SERVER: 		// 服务器发送的xml 数据
		{
			Log.e(TAG, "Server return cmd data , Cmd:" +
					xmlHeader.getCmd() + ", TermID:" + terminal.getID() + "(" + xmlHeader.getResult() + ")");
			
			// 存入并发送到主界面
			JWEquiAlarmDlgMsg alarmDlgMsg = new JWEquiAlarmDlgMsg();
			// A confirmation replaces a stored message only if its key is already present, so
			// messages removed by deleAlarmEvent or evicted by the 100-entry cap are ignored.
			// Unlike the other pushes, this one is not gated on init status.
			if(alarmDlgMsg.setXml(xmlHeader.getData())) {
				// 存入并发送到主界面
				String strKey = alarmDlgMsg.getEventID() + alarmDlgMsg.getDateTime();
				if(termRunInfo.getAllAlarmDlgMsgMap().containsKey(strKey)) {
					termRunInfo.getAllAlarmDlgMsgMap().put(strKey, alarmDlgMsg);
				
					Message hndMsg = Message.obtain();
					hndMsg.what = xmlHeader.getCmd();
					hndMsg.arg1 = xmlHeader.getResult();
					hndMsg.obj = alarmDlgMsg;
					hndServer.sendMessage(hndMsg);
				}
			}
			
			xmlHeader.clearData();
			xmlHeader.setResult(JWXmlResult.xmlRESSUCC);
			appendCommand(
					JWXmlHeader.getSeqIndex(),
					xmlHeader.getFlag(), 0, 10, xmlHeader.getXml());
		}
		break;
		case JWXmlCmd.HEADER_FLAG_CLIENT: 		// 客户端给服务器发送的xml 数据
		{
			Log.e(TAG, "Client send cmd data, Seq:" + xmlHeader.getSeq() + ", Cmd:" +
					xmlHeader.getCmd() + ", result:" + xmlHeader.getResult());
			
			switch(xmlHeader.getResult()) {
			case JWXmlResult.xmlRESSUCC:		// 完成
			{
			}
			break;
			default:
			break;
			}
		}
		break;
		default:
		break;
		}
		
		return true;
		
	}
	
	/**
	 * 分析 系统状态 Cmd command 
	 */
	private boolean onSendSystemStatus() {
		
		switch(xmlHeader.getFlag()) {
		case JWXmlCmd.HEADER_FLAG_SERVER: 		// 服务器发送的xml 数据
		{
			if(1 == termRunInfo.getTermInitStatus()) {
				Log.e(TAG, "Server return cmd data , Cmd:" +
						xmlHeader.getCmd() + ", TermID:" + terminal.getID());
				
				// Parses the same semicolon format as the login reply. If either status then reads
				// 0, sendEquiStopMessage marks all equipment and parameters unknown and tells the
				// UI; this check runs only when at least one terminal record arrived.
				JWTerminal termInfo = new JWTerminal();
				Vector<JWTerminal> vTermInfo = termInfo.getVector(xmlHeader.getData());
				if(vTermInfo.size() > 0) {
					String strInfo = vTermInfo.get(0).getName();
					if(strInfo != null && strInfo.length() > 0) {
						Log.e(TAG, strInfo);
						String[] strArr = strInfo.split(";");
						if(strArr.length >= 3) {
							termRunInfo.setSystemStatus(Integer.parseInt(strArr[0]));
							termRunInfo.setConnectStatus(Integer.parseInt(strArr[1]));
							termRunInfo.setConnDate(strArr[2]);
							termRunInfo.setName((strArr.length >= 4) ? strArr[3] : "XXXX");
							termRunInfo.setID(termInfo.getID());
						} else {
							Log.e(TAG, "onSendSystemStatus info error len(" + strArr.length + ")!");
						}
					}
					
					// 上传状态有中断时要特殊处理
					if(termRunInfo.getConnectStatus() == 0 ||
							termRunInfo.getSystemStatus() == 0) {
						// 逐个设备
						sendEquiStopMessage();
					}
				}
				
				Message hndMsg = Message.obtain();
				hndMsg.what = xmlHeader.getCmd();
				hndMsg.arg1 = xmlHeader.getResult();
				hndServer.sendMessage(hndMsg);
			} else {
				Log.e(TAG, "Server return cmd data, can't init ok , Cmd:" +
						xmlHeader.getCmd() + ", TermID:" + terminal.getID());
			}
			
			xmlHeader.clearData();
			xmlHeader.setResult(JWXmlResult.xmlRESSUCC);
			appendCommand(
					JWXmlHeader.getSeqIndex(),
					xmlHeader.getFlag(), 0, 10, xmlHeader.getXml());
		}
		break;
		case JWXmlCmd.HEADER_FLAG_CLIENT: 		// 客户端给服务器发送的xml 数据
		{
			Log.e(TAG, "Client send cmd data, Seq:" + xmlHeader.getSeq() + ", Cmd:" +
					xmlHeader.getCmd() + ", result:" + xmlHeader.getResult());
			
			switch(xmlHeader.getResult()) {
			case JWXmlResult.xmlRESSUCC:		// 完成
			{
			}
			break;
			default:
			break;
			}
		}
		break;
		default:
		break;
		}
		
		return true;
	}
	
	/**
	 * 分析 修改密码 Cmd command 
	 */
	private boolean onSendUpdateUserPswd() {
		
		switch(xmlHeader.getFlag()) {
		case JWXmlCmd.HEADER_FLAG_SERVER: 		// 服务器发送的xml 数据
		{
			Log.e(TAG, "Server return cmd data , Cmd:" +
					xmlHeader.getCmd() + ", TermID:" + terminal.getID() + "(" + xmlHeader.getResult() + ")");

			xmlHeader.clearData();
			xmlHeader.setResult(JWXmlResult.xmlRESSUCC);
			appendCommand(
					JWXmlHeader.getSeqIndex(),
					xmlHeader.getFlag(), 0, 10, xmlHeader.getXml());
		}
		break;
		case JWXmlCmd.HEADER_FLAG_CLIENT: 		// 客户端给服务器发送的xml 数据
		{
			Log.e(TAG, "Client send cmd data, Seq:" + xmlHeader.getSeq() + ", Cmd:" +
					xmlHeader.getCmd() + ", result:" + xmlHeader.getResult());
			
			// The client-side result, success or xmlRESTIMEOUT, is posted as it is; this handler
			// keeps no state.
			Message hndMsg = Message.obtain();
			hndMsg.what = xmlHeader.getCmd();
			hndMsg.arg1 = xmlHeader.getResult();
			hndServer.sendMessage(hndMsg);
		}
		break;
		default:
		break;
		}
		
		return true;
	}
	
	/**
	 * 分析 控制命令 Cmd command 
	 */
	private boolean onSendCtrlCmd() {
		
		switch(xmlHeader.getFlag()) {
		case JWXmlCmd.HEADER_FLAG_SERVER: 		// 服务器发送的xml 数据
		{
			Log.e(TAG, "Server return cmd data , Cmd:" +
					xmlHeader.getCmd() + ", TermID:" + terminal.getID() + "(" + xmlHeader.getResult() + ")");

			xmlHeader.clearData();
			xmlHeader.setResult(JWXmlResult.xmlRESSUCC);
			appendCommand(
					JWXmlHeader.getSeqIndex(),
					xmlHeader.getFlag(), 0, 10, xmlHeader.getXml());
		}
		break;
		case JWXmlCmd.HEADER_FLAG_CLIENT: 		// 客户端给服务器发送的xml 数据
		{
			Log.e(TAG, "Client send cmd data, Seq:" + xmlHeader.getSeq() + ", Cmd:" +
					xmlHeader.getCmd() + ", result:" + xmlHeader.getResult());
			
			// Client-side results go straight to the UI in arg1, including the timeout replay of
			// an unanswered command.
			Message hndMsg = Message.obtain();
			hndMsg.what = xmlHeader.getCmd();
			hndMsg.arg1 = xmlHeader.getResult();
			hndServer.sendMessage(hndMsg);
		}
		break;
		default:
		break;
		}
		
		return true;
	}

	/**
	 * 分析門禁刷卡倔錄
	 */
	private boolean onSendDoorRecord() {
		
		switch(xmlHeader.getFlag()) {
		case JWXmlCmd.HEADER_FLAG_SERVER: 		// 服务器发送的xml 数据
		{
			if(1 == termRunInfo.getTermInitStatus()) {
				Log.e(TAG, "Server return cmd data , Cmd:" +
						xmlHeader.getCmd() + ", TermID:" + terminal.getID());
			
				try {
					// The record is JSON with keys add, did, cid, dt, io, res, rmk, cnm, dnm, mid,
					// mnm, pid and pnm. A missing key throws and the record is dropped, though the
					// acknowledgement below is still sent.
					JSONObject jsnObj = new JSONObject(xmlHeader.getData());
					JWDoorManRecord doorRecord = new JWDoorManRecord();
				
					doorRecord.setAddress(jsnObj.getInt("add"));
					doorRecord.setDoorID(jsnObj.getInt("did"));
					doorRecord.setCardID(jsnObj.getString("cid"));
					doorRecord.setDateTime(jsnObj.getString("dt"));
					doorRecord.setInOrOut(jsnObj.getInt("io"));
					doorRecord.setResult(jsnObj.getInt("res"));
					doorRecord.setRemark(jsnObj.getInt("rmk"));
					doorRecord.setCtrlName(jsnObj.getString("cnm"));
					doorRecord.setDoorName(jsnObj.getString("dnm"));
					doorRecord.setManID(jsnObj.getInt("mid"));
					doorRecord.setManName(jsnObj.getString("mnm"));
					doorRecord.setDepartID(jsnObj.getInt("pid"));
					doorRecord.setDepartName(jsnObj.getString("pnm"));
				
					// 替换控制器名称
					if(termRunInfo.getAllDoorCtrl().containsKey(doorRecord.getAddress())) {
						// Controller and door names from the configuration loaded at login take
						// precedence over those in the record.
						doorRecord.setCtrlName(termRunInfo.getAllDoorCtrl().get(doorRecord.getAddress()).getName());
					}
				
					// 替换门名称
					if(termRunInfo.getAllDoorProp().containsKey(doorRecord.getAddress() + "-" + doorRecord.getDoorID())) {
						doorRecord.setDoorName(
							termRunInfo.getAllDoorProp().get(doorRecord.getAddress() + "-" + doorRecord.getDoorID()).getName());
					}
				
					// 存入并发送到主界面
					if(termRunInfo.getAllDoorRecord().size() >= 100) {
						// Records are keyed by date-time followed by card ID, and this path caps
						// them at 100 by removing the firstKey entry before adding.
						termRunInfo.getAllDoorRecord().remove(
								termRunInfo.getAllDoorRecord().firstKey());
					}
					String strKey = doorRecord.getDateTime() + doorRecord.getCardID();
					termRunInfo.getAllDoorRecord().put(strKey, doorRecord);
				
					Message hndMsg = Message.obtain();
					hndMsg.what = xmlHeader.getCmd();
					hndMsg.arg1 = xmlHeader.getResult();
					hndMsg.obj = doorRecord;
					hndServer.sendMessage(hndMsg);
				} catch(Exception e) {
					e.printStackTrace();
				}
			} else {
				Log.e(TAG, "Server return cmd data, can't init ok , Cmd:" +
						xmlHeader.getCmd() + ", TermID:" + terminal.getID());
			}

			xmlHeader.clearData();
			xmlHeader.setResult(JWXmlResult.xmlRESSUCC);
			appendCommand(
					JWXmlHeader.getSeqIndex(),
					xmlHeader.getFlag(), 0, 10, xmlHeader.getXml());
		}
		break;
		case JWXmlCmd.HEADER_FLAG_CLIENT: 		// 客户端给服务器发送的xml 数据
		{
			Log.e(TAG, "Client send cmd data, Seq:" + xmlHeader.getSeq() + ", Cmd:" +
					xmlHeader.getCmd() + ", result:" + xmlHeader.getResult());
			
			switch(xmlHeader.getResult()) {
			case JWXmlResult.xmlRESSUCC:		// 完成
			{
			}
			break;
			default:
			break;
			}
		}
		break;
		default:
		break;
		}
		
		return true;
	}
	
	/**
	 * 分析 门禁命令 Cmd command 
	 */
	private boolean onSendDoorCmd() {
		
		switch(xmlHeader.getFlag()) {
		case JWXmlCmd.HEADER_FLAG_SERVER: 		// 服务器发送的xml 数据
		{
			Log.e(TAG, "Server return cmd data , Cmd:" +
					xmlHeader.getCmd() + ", TermID:" + terminal.getID() + "(" + xmlHeader.getResult() + ")");

			xmlHeader.clearData();
			xmlHeader.setResult(JWXmlResult.xmlRESSUCC);
			appendCommand(
					JWXmlHeader.getSeqIndex(),
					xmlHeader.getFlag(), 0, 10, xmlHeader.getXml());
		}
		break;
		case JWXmlCmd.HEADER_FLAG_CLIENT: 		// 客户端给服务器发送的xml 数据
		{
			Log.e(TAG, "Client send cmd data, Seq:" + xmlHeader.getSeq() + ", Cmd:" +
					xmlHeader.getCmd() + ", result:" + xmlHeader.getResult());
			
			// The door command result is posted to the UI with no local state change.
			Message hndMsg = Message.obtain();
			hndMsg.what = xmlHeader.getCmd();
			hndMsg.arg1 = xmlHeader.getResult();
			hndServer.sendMessage(hndMsg);
		}
		break;
		default:
		break;
		}
		
		return true;
	}
	
	/**
	 * 增加命令数据
	 */
	private boolean appendCommand(int nSeq, int nFlag,
			int nMaxRedo, int nTimeOut,  String strXml) {
		boolean bSuccess = false;
		
		synchronized(sendCmdMap) {
			// Builds a JWCommand with try count 0, so SendThread writes it on its next pass. An
			// entry with the same sequence string replaces the pending one, and the method returns
			// true in every case.
			JWCommand cmd = new JWCommand();
			cmd.setSeq(nSeq);
			cmd.setFlag(nFlag);
			cmd.setMaxRedo(nMaxRedo);
			cmd.setTimeOut(nTimeOut);
			cmd.setTryCount(0);
			cmd.setCmdData(strXml);
			
			sendCmdMap.put(cmd.getStrSeq(), cmd);
			bSuccess = true;
		}
		
		return bSuccess;
	}
	
	/**
	 * 分析命令数据
	 */
	private boolean analyCommand(String strXml) {
		boolean bSuccess = false;
		
		// Runs only on AnalyThread, for real frames and for timeout replays. Clearing first stops
		// data from the previous frame leaking into one that carries none; false means the text
		// did not parse as a header and no handler ran.
		xmlHeader.clearData();
		if(xmlHeader.setXml(strXml)) {
			switch(xmlHeader.getCmd()) {
			case JWXmlCmd.webCMDDEFAULT: 		// 默认
			{
				onCmdDefault();
			}
			break;
			case JWXmlCmd.webCMDCONNECT: 		// 连接
			{
				onCmdConnect();
			}
			break;
			case JWXmlCmd.webCMDCOMINFO:			// 获取事站信息
			{
				onCmdComInfo();
			}
			break;
			case JWXmlCmd.webCMDEQUIPROP:		// 设备属性信息
			{
				onSendEquiProp();
			}
			break;
			case JWXmlCmd.webCMDEQUICMD:			// 设备命令信息
			{
				onSendEquiCmd();
			}
			break;
			case JWXmlCmd.webCMDSNMPCMD:			// SNMP命令信息
			{
				onSendSnmpCmd();
			}
			break;
			case JWXmlCmd.webCMDEQUICONTRL:		// 设备控制命令信息
			{
				onSendEquiContrl();
			}
			break;
			case JWXmlCmd.webCMDEQUIPARA:		// 设备参数信息
			{
				onSendEquiPara();
			}
			break;
			case JWXmlCmd.webCMDALARMGROUP:		// 告警分组信息
			{
				onSendAlarmGroup();
			}
			break;
			case JWXmlCmd.webCMDALARMEVENT:		// 告警事件信息
			{
				onSendAlarmEvent();
			}
			break;
			case JWXmlCmd.webCMDWORKTIME:		// 作业时间
			{
				onSendWorkTime();
			}
			break;
			case JWXmlCmd.webCMDCTRLTIME:		// 控制时间
			{
				onSendControlTime();
			}
			break;
			case JWXmlCmd.webCMDLEDGERINFO:		// 设备台账
			{
				onSendEquiLedger();
			}
			break;
			case JWXmlCmd.webCMDTIMERINFO:		// 定时信息
			{
				onSendTimerInfo();
			}
			break;
			case JWXmlCmd.webCMDANALYINFO:		// 分析数据
			{
				onSendAnalyInfo();
			}
			break;
			case JWXmlCmd.webCMDINITPARA:	// 初始化参数
			{
				onSendInitEquiPara();
			}
			break;
			case JWXmlCmd.webCMDEQUISTATUS:	// 设备状态
			{
				onSendEquiStatus();
			}
			break;
			case JWXmlCmd.webCMDANALYDATA:	// 分析数据
			{
				onSendAnalyData();
			}
			break;
			case JWXmlCmd.webCMDALARMMESG:	// 消息号告警数据
			{
				onSendAlarmMessage();
			}
			break;
			case JWXmlCmd.webCMDTOPDLGMSG:	// 置顶消息
			{
				onSendTopMessage();
			}
			break;
			case JWXmlCmd.webCMDCOMWARNMSG: // 事站状态
			{
				onSendComWarnMessage();
			}
			break;
			// 不处理的命令
			case JWXmlCmd.webCMDSHIELDALARM:
			case JWXmlCmd.webCMDCLEARALARM:
			case JWXmlCmd.webCMDCONFIGSWITCH:
			case JWXmlCmd.webCMDCONFIGEMAIL:
			case JWXmlCmd.webCMDCONFIGLIGHT:
			case JWXmlCmd.webCMDCONFIGMOBILE:
			case JWXmlCmd.webCMDCONFIGPHONE:
			case JWXmlCmd.webCMDCONFIGREPORT:
			case JWXmlCmd.webCMDSENDCTRLCMD:
			case JWXmlCmd.webCMDALARMSEND:
			case JWXmlCmd.webCMDUPATEALARM:
			case JWXmlCmd.webCMDTIMERRECORD:
			case JWXmlCmd.webCMDUPDATETIMER:
			case JWXmlCmd.webCMDSTATUSRECORD:
			// These commands are recognized and dropped without handling or acknowledgement.
			break;
			case JWXmlCmd.webCMDCHECKALARM:	// 更新消息
			{
				onCheckAlarmEvent();
			}
			break;
			case JWXmlCmd.webCMDSYSTEMSTATUS:	// 系统状态
			{
				onSendSystemStatus();
			}
			break;
			case JWXmlCmd.webCMDUPDATEUSERPSWD:	// 修改密码
			{
				onSendUpdateUserPswd();
			}
			break;
			case JWXmlCmd.webCMDEQUICTRLCMD:	// 控制命令
			{
				onSendCtrlCmd();
			}
			break;
			case JWXmlCmd.webCMDDOORCTRLINFO:	// 門禁控制配置
			{
				onSendDoorControl();
			}
			break;
			case JWXmlCmd.webCMDDOOREQUIINFO:	// 門禁属性
			{
				onSendDoorProp();
			}
			break;
			case JWXmlCmd.webCMDDOORCARDRCD:	// 門禁刷卡倔錄
			{
				onSendDoorRecord();
			}
			break;
			case JWXmlCmd.webCMDDOOROPENCMD:	// 門禁控制命令
			{
				onSendDoorCmd();
			}
			break;
			default:
			{
				// Unknown commands are only logged; the method still returns true because the
				// header parsed.
				Log.e(TAG, "没有此命令的解析方法,命令值:" + xmlHeader.getCmd());
			}
			break;
			}
		
			bSuccess = true;
		}
		
		return bSuccess;
	}
	
	/**
	 * Marks every loaded equipment as status -3 and each of its parameters as 3, and posts one
	 * webCMDEQUISTATUS message with status 3 per equipment so the UI shows them as unknown. Called
	 * when InitThread starts and when system or connect status drops to 0; hndServer must already
	 * be set.
	 */
	private void sendEquiStopMessage() {
		// 逐个设备
		Set<Entry<String, JWEquiRunInfo>> equiRunSet =
				termRunInfo.getAllEquiInfoMap().entrySet();
		Iterator<Entry<String, JWEquiRunInfo>> equiRunIt = equiRunSet.iterator(); 
		while(bExit == false && equiRunIt.hasNext()) {
			Entry<String, JWEquiRunInfo> enTryEquiRun = equiRunIt.next(); 
			JWEquiRunInfo equiRun = enTryEquiRun.getValue();
			
			equiRun.setEquiStatus(-3);
			
			// 逐个参数
			Set<Entry<String, JWParaRunInfo>> equiParaSet =
					equiRun.getAllParaRunInfoMap().entrySet();
			Iterator<Entry<String, JWParaRunInfo>> equiParaIt = equiParaSet.iterator();
			while(bExit == false && equiParaIt.hasNext()) {
				Entry<String, JWParaRunInfo> enTryEquiPara = equiParaIt.next(); 
				JWParaRunInfo paraRunInfo = enTryEquiPara.getValue();
				paraRunInfo.setNowStatus(3);		// 未知状态
			}
			
			// 给Ui发设备状态
			JWEquiStatus equiStatus = new JWEquiStatus();
			equiStatus.setEquiID(equiRun.getEquiID());
			equiStatus.setStatus(3);
			
			Message hndMsg = Message.obtain();
			hndMsg.what = JWXmlCmd.webCMDEQUISTATUS;
			hndMsg.arg1 = JWXmlResult.xmlRESSUCC;
			hndMsg.obj = equiStatus;
			hndServer.sendMessage(hndMsg);
		}
	}
	
	/**
	 * 发送SOCK状态消息
	 */
	private void sendMySocketMessage(int nStatus) {
		// Records the state for getSockStatus before notifying, so a UI that queries after the
		// message sees the same value.
		nSockStatus = nStatus;
		
		Message hndMsg = Message.obtain();
		hndMsg.what = JWXmlCmd.msgMYSOCKET;
		hndMsg.arg1 = nSockStatus;
		hndServer.sendMessage(hndMsg);
	}
	
	/**
	 * MD5加密
	 */

	private String getMD5Str(String str) {
		// Returns the 32-character uppercase hex of the MD5 digest of the string's UTF-8 bytes.
		MessageDigest messageDigest = null;
		 
        try {  
            messageDigest = MessageDigest.getInstance("MD5");  
            messageDigest.reset();  
            messageDigest.update(str.getBytes("UTF-8"));  
        } catch(NoSuchAlgorithmException e) {  
            System.out.println("NoSuchAlgorithmException caught!");  
        } catch(UnsupportedEncodingException e) {
			e.printStackTrace();
		}
        
        byte[] byteArray = messageDigest.digest();
        StringBuffer md5StrBuff = new StringBuffer();
        for(int i = 0; i < byteArray.length; i++) {              
            // 0xFF & maps each signed byte to 0..255, so -1 becomes 255 and "ff". toHexString
            // drops leading zeros, so 0x0A yields "a" and needs the added "0" to make "0a", later
            // "0A".
            if(Integer.toHexString(0xFF & byteArray[i]).length() == 1) {
                md5StrBuff.append("0").append(Integer.toHexString(0xFF & byteArray[i]));
            }
            else {
                md5StrBuff.append(Integer.toHexString(0xFF & byteArray[i]));
            }
        }
        
        return md5StrBuff.toString().toUpperCase();
	}
	
	 /**
	  * Consumer of recvStrBuff; it also owns the timeout, heartbeat and reconnect handling for one
	  * socket.
	  */
	 private class AnalyThread extends Thread {
		 
		public void run() {
			try {
				int nSeq = 0;
				StringBuilder strCmdData = new StringBuilder(1024);
				// Runs until bExit is set or the socket closes; the code after the loop decides
				// whether to reconnect.
				while(bExit == false && client.isClosed() == false) {	
					try {
						// 开始分析消息
						if(recvStrBuff.length() >= 88) {
							// Parsing starts only once at least 88 characters are buffered; below
							// that, the else branch handles timed-out commands instead.
							boolean bSleep = false;
							
							// 关键词分析
							synchronized(recvStrBuff) {
								// A frame must start at index 0 with <XML>. Leading junk before
								// the next <XML> is deleted, and a buffer with no <XML> at all is
								// emptied. When </XML> is found at index e, the frame is the first
								// e+6 characters, so e=100 removes characters 0 to 105.
								int nBegin = recvStrBuff.indexOf("<XML>");
								if(nBegin == 0) {
									int nEnd = recvStrBuff.indexOf("</XML>");
									if(nEnd > nBegin) {
										nEnd += "</XML>".length();
										
										// 分析数据
										analyCommand(recvStrBuff.substring(nBegin, nEnd));
										// The handler runs while the lock on recvStrBuff is held,
										// so RecvThread waits to append until it returns.
										recvStrBuff.delete(nBegin, nEnd);
										
										// A reply to one of this terminal's requests; its sequence
										// is remembered so the pending entry can be removed once
										// this lock is released.
										if(xmlHeader.getFlag() == JWXmlCmd.HEADER_FLAG_CLIENT) {
											nSeq = xmlHeader.getSeq();
										}
									} else {
										Log.e(TAG, "数据不全,继续接收...(" + recvStrBuff.length() + ")");
										// Incomplete frame: wait 200 ms for more data before
										// trying again.
										bSleep = true;
									}
								} else if(nBegin > 0) {
									Log.e(TAG, "有出错的数据,清除...");
									recvStrBuff.delete(0, nBegin);
								} else if(nBegin < 0) {
									Log.e(TAG, "数据出错,清空...");
									recvStrBuff.setLength(0);
								}
							}
							
							// 删除命令等待执行的状态信息
							if(nSeq > 0) {
								// Removes the pending entry keyed by the decimal sequence, so it
								// is neither resent nor treated as timed out.
								synchronized(sendCmdMap) {
									sendCmdMap.remove(Integer.toString(nSeq));
									nSeq = 0;
								}
							}
							
							if(bSleep) {
								Thread.sleep(200);
							}
						} else {
							// 判断缓存中是否有命令
							if(sendCmdMap.size() > 0) {
								// 查找命令
								synchronized(sendCmdMap) {
									// A command times out once its try count exceeds maxRedo and
									// timeout seconds have passed since its last try. With maxRedo
									// 1 and timeout 10, SendThread sends it twice and it is taken
									// here 10 s after the second send. One is taken per pass, and
									// the loop breaks at once because the map changed during
									// iteration.
									Set<Entry<String, JWCommand>> cmdSet = sendCmdMap.entrySet();
									Iterator<Entry<String, JWCommand>> cmdIt = cmdSet.iterator();
									while(bExit == false && cmdIt.hasNext()) {
										Entry<String, JWCommand> enTryCmd = cmdIt.next();
										JWCommand cmd = enTryCmd.getValue();
										if( cmd.getTryCount() > cmd.getMaxRedo() &&
											cmd.getTryTime() + cmd.getTimeOut() * 1000 < System.currentTimeMillis()) {
											strCmdData.append(cmd.getCmdData());
											sendCmdMap.remove(enTryCmd.getKey());
											break;
										}
									}
								}
								
								// 处理超时命令
								if(strCmdData.length() > 0) {
									// The stored frame is replayed through analyCommand with
									// result xmlRESTIMEOUT, so the matching handler sees it as a
									// failed reply.
									xmlHeader.setXml(strCmdData.toString());
									xmlHeader.setResult(JWXmlResult.xmlRESTIMEOUT);
									
									// 调用分析方法进行处理
									Log.e(TAG, terminal.getID() + " AnalyThread 处理超时命令(" + xmlHeader.getCmd() + ")......");
									analyCommand(xmlHeader.getXml());
									strCmdData.setLength(0);
								}
							}
							
							// 睡眠200毫秒
							Thread.sleep(200);
						}
					} catch(Exception e) {
						// Any exception ends this worker and, through bExit, the other two.
						bExit = true;
						Log.e(TAG, terminal.getID() + " AnalyThread例外了......");
					}
					
					// 检测心跳是否超时
					if(lTimeout + 60 * 1000 < System.currentTimeMillis()) {
						// No data for 60 seconds: the socket is closed so the other workers leave
						// their loops too.
						bExit = true;
						Log.e(TAG, terminal.getID() + " AnalyThread 心跳超时,则关闭SOCK!");
						if(client != null && !client.isClosed()) {
							client.close();
						}
					}
				}
			} catch(Exception e) {
				e.printStackTrace();
			}
			
			try {
				// bClose false means the end was not requested. A reconnect is marked, the socket
				// closed, and the old workers get up to 6 × 500 ms = 3 s to exit. A new InitThread
				// is then started unless closeConnCenter was called in the meantime.
				if(bClose == false) {
					bReConn = true;
					
					if(client != null && !client.isClosed()) {
						client.close();
					}
					
					// 等待断开信息，直至线程完全关闭
					for(int i = 0; bClose == false && i < 6; ++i) {
						Thread.sleep(500);
					}
					
					if(bClose == false) {
						initThread = new InitThread();
						initThread.start();
					}
				}
			} catch(Exception e) {
				e.printStackTrace();
			}
			
			Log.e(TAG, terminal.getID() + " AnalyThread close......");
		}
	 }
	 
	 /**
	  * Connects, starts the three workers and queues the login; it retries only in reconnect mode.
	  */
	 private class InitThread extends Thread {
		 
		@SuppressWarnings("deprecation")
		public void run() {
			
			// Every equipment is marked unknown first, since no live data arrives until the new
			// session is initialized.
			sendEquiStopMessage();
			
			boolean bConnOk = false;
			// This local lTimeout shadows the field and only times the retry wait; the
			// receive-timeout clock is untouched.
			long lTimeout = System.currentTimeMillis();
			while(bClose == false && bConnOk == false) {
				try {
					// Each attempt closes any previous socket and drops queued commands, so
					// nothing from the old session is written on the new one.
					if(client != null && !client.isClosed()) {
						client.close();
					}
					
					// 清除缓存的命令
					if(sendCmdMap.size() > 0) {
						synchronized(sendCmdMap) {
							sendCmdMap.clear();
						}
					}
					
					Log.e(TAG, "InitThread，连接sock(" + strServerIp + ":" + nServerPort + ")！");

					SocketAddress sockAddr =
							new InetSocketAddress(strServerIp, nServerPort);
					client = new Socket();
					// Connect timeout of 2 s. A failure throws and skips the rest of the block
					// with bConnOk still false.
					client.connect(sockAddr, 2000);		// 连接超时2秒
					sendMySocketMessage(1);

					Log.e(TAG, "InitThread，启动处理线程！");
					
					// bExit must be reset before the workers start, because each loop tests it and
					// the previous session left it true.
					bExit = false;
					analyThread = new  AnalyThread();
					sendThread = new SendThread();
					recvThread = new RecvThread();
					
					analyThread.start();
					sendThread.start();
					recvThread.start();
					
					// 发送连接信息
					Log.e(TAG, "InitThread，发送登录命令！");
					// The login is queued after the workers start, for SendThread to write on its
					// next pass.
					sendCmdConnect();
					
					bConnOk = true;
				} catch(Exception e) {
					Log.e(TAG, "InitThread，连接sock出现例外！");
					e.printStackTrace();
				}
				
				if(bClose == false && bConnOk == false) {
					try {
						// 如果是重连失败, 则通知服务最高状态
						if(bReConn) {
							sendMySocketMessage(0);
							
							// 等待5 秒时间
							for(lTimeout = System.currentTimeMillis();
									bClose == false && lTimeout + 5 * 1000 > System.currentTimeMillis();) {
								Thread.sleep(500);
							}
						} else {
							// First connection: close the socket, report webCMDCONNECT with arg1
							// -1 (bReConn is false in this branch) and stop trying.
							if(client != null && !client.isClosed()) {
								client.close();
							}
							
							Message hndMsg = Message.obtain();
							hndMsg.what = JWXmlCmd.webCMDCONNECT;
							hndMsg.arg1 = (bReConn) ?  -8 : -1;
							hndServer.sendMessage(hndMsg);
							
							Log.e(TAG, "InitThread，通知Service，连接服务失败！");
							break;
						}
					} catch(Exception e) {
						e.printStackTrace();
					}
				}
			}
			
			Log.e(TAG, terminal.getID() + " InitThread close......");
		}
	}

	private class RecvThread extends Thread {
		
		/**
		 * Refreshing lTimeout here makes AnalyThread's 60-second check count from this connection
		 * rather than from the previous one.
		 */
		private RecvThread() {
			lTimeout = System.currentTimeMillis();
		}
		
		public void run() {
			try {
				// Reads up to 1024 chars at a time, decoded with the platform default charset, and
				// only appends them; frame splitting is left to AnalyThread.
				char[] szReadBuff = new char[1024];
				BufferedReader inReader = new BufferedReader(
						new InputStreamReader(client.getInputStream()));
				while(bExit == false && client.isClosed() == false) {
					try {
						int nReadLen = inReader.read(szReadBuff, 0, 1024);
						switch(nReadLen) {
						// -1 means the server closed the stream; bExit then stops all three
						// workers.
						case -1:
						{
							bExit = true;
							Log.e(TAG, "RecvThread接收出错,停止接收...");
						}
						break;
						case 0:
						{
							Log.e(TAG, "RecvThread没有数据,继续接收...");
						}
						break;
						default:
						{
							// 改变时间
							lTimeout = System.currentTimeMillis();

							// 添加到缓存
							synchronized(recvStrBuff) {
								// Any data, even a partial frame, counts as a sign of life for the
								// 60-second check.
								recvStrBuff.append(szReadBuff, 0, nReadLen);
							}
						}
						break;
						}
					} catch(Exception e) {
						bExit = true;
						Log.e(TAG, terminal.getID() + " RecvThread例外了......");
						e.printStackTrace();
					}
				}
				
				// Closing the socket on exit also ends the loops of the other two workers.
				inReader.close();
				if(client != null && !client.isClosed()) {
					client.close();
				}
			} catch(Exception e) {
				e.printStackTrace();
			}
			
			Log.e(TAG, terminal.getID() + " RecvThread close......");
		}
	}
	
	private class SendThread extends Thread {
		
		@SuppressWarnings("deprecation")
		public void run() {
			try {
				// Autoflush PrintWriter; frames are written exactly as stored, with no separator
				// between them.
				PrintWriter outWriter = new PrintWriter(client.getOutputStream(), true);
				while(bExit == false && client.isClosed() == false) {
					boolean bSleepTime = true;
					try {
						// 查找缓存中是否存在发送数据
						if(sendCmdMap.size() > 0) {
							// Per entry: send if never tried, or if tries so far are at most
							// maxRedo and timeout seconds have passed since the last try. Java
							// binds && before ||, so a fresh command is sent at once. With maxRedo
							// 1 and timeout 10: sent at once, resent 10 s later, then left for
							// AnalyThread's timeout.
							synchronized(sendCmdMap) {
								Set<Entry<String, JWCommand>> cmdSet =
										sendCmdMap.entrySet();
								Iterator<Entry<String, JWCommand>> cmdIt = cmdSet.iterator();
								while(bExit == false && cmdIt.hasNext()) {
									Entry<String, JWCommand> enTryCmd = cmdIt.next();
									JWCommand cmd = enTryCmd.getValue();
									
									// 判断是否需要马上发送该命令
									if( cmd.getTryCount() == 0 ||
										cmd.getTryCount() <= cmd.getMaxRedo() && (
										cmd.getTryTime() + cmd.getTimeOut() * 1000 < System.currentTimeMillis())) {
										// Something was written, so the 200 ms pause is skipped
										// and the map is scanned again at once.
										bSleepTime = false;
										
										// 记录一次尝试
										cmd.addTryCount();
										outWriter.print(cmd.getCmdData());
										outWriter.flush();
									}
									
									// 是否删除该命令
									if(cmd.getFlag() != JWXmlCmd.HEADER_FLAG_CLIENT) {
										// Entries not flagged HEADER_FLAG_CLIENT, such as
										// acknowledgements of server pushes, are removed right
										// after their single write; only client requests stay to
										// await a reply. The loop breaks after a removal because
										// continuing a HashMap iterator after a direct remove
										// throws ConcurrentModificationException.
										sendCmdMap.remove(enTryCmd.getKey());
										break;
									}
								}
							}
						} else if(lTimeSend + 20 * 1000 < System.currentTimeMillis()) {
							// Nothing queued and no heartbeat for over 20 seconds: queue one.
							sendCmdDefault();
						}
						
						if(bSleepTime) {
							Thread.sleep(200);
						}
					} catch(Exception e) {
						// A write failure ends this session's workers through bExit.
						bExit = true;
						Log.e(TAG, terminal.getID() + " SendThread例外,退出......");
					}
				}

				// Closing the writer and socket on exit also ends RecvThread's read loop.
				outWriter.close();
				if(client != null && !client.isClosed()) {
					client.close();
				}
			} catch(Exception e) {
				e.printStackTrace();
			}
			
			Log.e(TAG, terminal.getID() + " SendThread close......");
		}
	}
};
