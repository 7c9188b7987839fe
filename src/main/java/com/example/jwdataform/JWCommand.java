/*
 * Holds one queued command with its sequence number, flag, timeout, retry limit, and a running
 * count and timestamp of attempts. addTryCount is the one method that updates both attempt fields
 * together.
 */
package com.example.jwdataform;

/**
 * 命令數據
 *
 */
public class JWCommand {

	private int nSeq;	//命令序號
	private int nFlag;	//命令標記
	private int nTimeOut;	//命令超時限制(秒)
	private int nMaxRedo;	//命令最大重復數
	private int nTryCount;	//命令執行次數
	private long nTryTime;	//命令執行時間
	private String strCmdData;	//命令內容

	public JWCommand(){
		nSeq = 0;
		nFlag = JWXmlCmd.HEADER_FLAG_SERVER;
		nTimeOut = 10;
		nMaxRedo = 0;
		nTryCount = 0;
		nTryTime = 0;
		strCmdData = "";
	}

	public void setSeq(int i){
		nSeq = i;
	}
	public int getSeq(){
		return nSeq;
	}
	public String getStrSeq(){
		return Integer.toString(nSeq);
	}
	public void setFlag(int i){
		nFlag = i;
	}
	public int getFlag(){
		return nFlag;
	}
	public void setTimeOut(int i){
		nTimeOut = i;
	}
	public int getTimeOut(){
		return nTimeOut;
	}
	public void setMaxRedo(int i){
		nMaxRedo = i;
	}
	public int getMaxRedo(){
		return nMaxRedo;
	}
	public void setTryCount(int i){
		nTryCount = i;
	}
	public int getTryCount(){
		return nTryCount;
	}
	/**
	 * Counts one more attempt and records its start with System.currentTimeMillis, so getTryTime
	 * afterwards returns epoch milliseconds, unlike the timeout, which is in seconds.
	 */
	public void addTryCount(){
		nTryCount++;
		nTryTime = System.currentTimeMillis();
	}
	public void setTryTime(long n){
		nTryTime = n;
	}
	public long getTryTime(){
		return nTryTime;
	}
	public void setCmdData(String str){
		strCmdData = str;
	}
	public String getCmdData(){
		return strCmdData;
	}
}
