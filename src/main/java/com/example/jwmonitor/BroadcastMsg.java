/*
 * Holds the names shared by the app's broadcast senders and receivers. Each action string selects
 * a subject area, the extra named by JW_MSG_NAME carries one of the MSG_ codes, and the extra
 * named by JW_MSG_RESL carries a result value. A receiver registers for one action and then
 * switches on the code, as AlarmInfoActivity does with JW_ACTION_ALARM, MSG_ALARMINFO and
 * MSG_ALARMCHECK.
 */
package com.example.jwmonitor;

public class BroadcastMsg {
	/**
	 * Every action string is distinct, so a receiver registered for one action gets none of the
	 * others.
	 */
	public static final String JW_ACTION_LOGIN  = "android.intent.action.JWLOGIN_BROADCAST";
	public static final String JW_ACTION_TERM   = "android.intent.action.JWTERM_BROADCAST";
	public static final String JW_ACTION_EQUI   = "android.intent.action.JWEQUI_BROADCAST";
	public static final String JW_ACTION_PARA   = "android.intent.action.JWPARA_BROADCAST";
	public static final String JW_ACTION_DOOR   = "android.intent.action.JWDOOR_BROADCAST";
	public static final String JW_ACTION_CTRL   = "android.intent.action.JWCTRL_BROADCAST";
	public static final String JW_ACTION_ALARM  = "android.intent.action.JWALARM_BROADCAST";
	public static final String JW_ACTION_LEDGER = "android.intent.action.JWLEDGER_BROADCAST";
	public static final String JW_ACTION_SOFT   = "android.intent.action.JWMONITER_BROADCAST";
	// 只收持有本应用签名权限者发来的广播(Android 13 以下动态注册的接收器是公开的)
	public static final String JW_PERMISSION    = "com.example.jwmonitor.permission.JWBROADCAST";
	
	/**
	 * Extra keys under which every broadcast carries its message code and result.
	 */
	public static final String JW_MSG_NAME = "JWMSG";
	public static final String JW_MSG_RESL = "JWRES";
	
	/**
	 * Fallbacks passed to getIntExtra when an extra is absent. Both are 0, a value no named
	 * message uses, so a broadcast without a code matches no handled case.
	 */
	public static final int RES_DEFAULT = 0;
	public static final int MSG_DEFAULT = 0;
	/**
	 * The codes run from 1 to 36 without gaps or repeats. Receivers switch on the integer alone,
	 * so a new code needs an unused value.
	 */
	public static final int MSG_LOGINRESULT  = 1;
	public static final int MSG_USERONLINE   = 2;
	public static final int MSG_USEROFFLINE  = 3;
	public static final int MSG_EQPALOOK     = 4;
	public static final int MSG_PARALOOK     = 5;
	public static final int MSG_LOADDATA     = 6;
	public static final int MSG_TERMINFO     = 7;
	public static final int MSG_EQUIPROP     = 8;
	public static final int MSG_EQUISTATUS   = 9;
	public static final int MSG_EQUIPARA     = 10;
	public static final int MSG_PARAINFO     = 11;
	public static final int MSG_PARASTATUS   = 12;
	public static final int MSG_EQUIALARM    = 13;
	public static final int MSG_ALARMEVENT   = 14;
	public static final int MSG_ALARMLOOK    = 15;
	public static final int MSG_ALARMINFO    = 16;
	public static final int MSG_ALARMCHECK   = 17;
	public static final int MSG_UPDATEPSWD   = 18;
	public static final int MSG_EQUILEDGER   = 19;
	public static final int MSG_LEDGERLOOK   = 20;
	public static final int MSG_LEDGERINFO   = 21;
	public static final int MSG_EQUIINFO     = 22;
	public static final int MSG_EQUILOOK     = 23;
	public static final int MSG_CTRLCMD      = 24;
	public static final int MSG_CTRLLOOK     = 25;
	public static final int MSG_CTRLINFO     = 26;
	public static final int MSG_SENDCTRL     = 27;
	public static final int MSG_MAINMENU     = 28;
	public static final int MSG_CODEBACK     = 29;
	public static final int MSG_SHOWVIEW     = 30;
	public static final int MSG_MYSOCKET     = 31;
	public static final int MSG_ALARMCOUNT   = 32;
	public static final int MSG_DOORALLRCD   = 33;
	public static final int MSG_DOORRECORD   = 34;
	public static final int MSG_DOORPROP     = 35;
	public static final int MSG_SENDDOOR     = 36;
}
