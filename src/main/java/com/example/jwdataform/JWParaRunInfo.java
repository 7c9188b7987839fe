/*
 * Holds the runtime state of one monitored parameter: its current value and status, the highest
 * and lowest values of the current and previous round, the event IDs tied to those extremes, and a
 * save time. The class has no logic of its own, so callers must keep the current-round and
 * previous-round fields consistent themselves.
 */
package com.example.jwdataform;

public class JWParaRunInfo {
	private String strParaID;
	private float fParaValue;
	/**
	 * Starts at 3 rather than 0; setNowStatus is the only way to change it.
	 */
	private int nNowStatus;
	
	/**
	 * Both extremes start at 0, not at float limits, so 0 stays a real bound until a caller
	 * overwrites it; bInitValue starting false is the only field that shows no value has been
	 * stored yet.
	 */
	private float fMaxValue;		// 本轮最大值采集
	private float fMinValue;		// 本轮最小值采集
	private float fMaxPrev;			// 上轮最大值采集
	private float fMinPrev;			// 上轮最小值采集
	private boolean bInitValue;		// 是否有过至少一次初始化
	/**
	 * Epoch milliseconds from System.currentTimeMillis, stamped when the object is built and
	 * changed only through setSaveTime.
	 */
	private long lSaveTime;
	
	private String strMaxEventID;	// 最大值告警
	private String strMinEventID;	// 最小值告警
	private String strMaxPrevID;	// 上轮最大值告警
	private String strMinPrevID;	// 上轮最小值告警
	

	
	/**
	 * Every String starts empty rather than null, so the getters return non-null values unless a
	 * setter is given null.
	 */
	public JWParaRunInfo() {
		strParaID = "";
		fParaValue = 0;
		nNowStatus = 3;
		fMaxValue = 0;
		fMinValue = 0;
		fMaxPrev= 0;
		fMinPrev= 0;
		bInitValue = false;
		lSaveTime = System.currentTimeMillis();
		strMaxEventID = "";
		strMinEventID = "";
		strMaxPrevID = "";
		strMinPrevID = "";
	}
	

	public void setParaID(String vString) {
		strParaID = vString;
	}
	public String getParaID() {
		return strParaID;
	}
	
	
	public void setParaValue(float vInteger) {
		fParaValue = vInteger;
	}
	public float getParaValue() {
		return fParaValue;
	}
	
	
	public void setNowStatus(int vInteger) {
		nNowStatus = vInteger;
	}
	public int getNowStatus() {
		return nNowStatus;
	}
	
	
	public void setMaxValue(float vInteger) {
		fMaxValue = vInteger;
	}
	public float getMaxValue() {
		return fMaxValue;
	}
	
	
	public void setMinValue(float vInteger) {
		fMinValue = vInteger;
	}
	public float getMinValue() {
		return fMinValue;
	}
	
	
	public void setMaxPrev(float vInteger) {
		fMaxPrev = vInteger;
	}
	public float getMaxPrev() {
		return fMaxPrev;
	}
	
	
	public void setMinPrev(float vInteger) {
		fMinPrev = vInteger;
	}
	public float getMinPrev() {
		return fMinPrev;
	}

	
	public void setInitValue(boolean vBool) {
		bInitValue = vBool;
	}
	public boolean getInitValue() {
		return bInitValue;
	}
	
	
	public void setSaveTime(long vLong) {
		lSaveTime = vLong;
	}
	public long getSaveTime() {
		return lSaveTime;
	}
	

	public void setMaxEventID(String vString) {
		strMaxEventID = vString;
	}
	public String getMaxEventID() {
		return strMaxEventID;
	}

	
	public void setMinEventID(String vString) {
		strMinEventID = vString;
	}
	public String getMinEventID() {
		return strMinEventID;
	}
	
	
	public void setMaxPrevID(String vString) {
		strMaxPrevID = vString;
	}
	public String getMaxPrevID() {
		return strMaxPrevID;
	}
	
	
	public void setMinPrevID(String vString) {
		strMinPrevID = vString;
	}
	public String getMinPrevID() {
		return strMinPrevID;
	}

}
