/*
 * Holds SMS modem settings and converts them to and from a four-field tag string led by <CMID>: a
 * port ID, a baud rate, a message center number and a test number. getXml emits the fields in the
 * order setXml expects. getVector splits concatenated records, each running from a <CMID> to the
 * next </TEST>. The center and test numbers are kept as strings, so leading zeros and plus signs
 * survive the round trip.
 */
package com.example.jwdataform;

import java.util.Vector;

/**
 * 配置數據(手機短信配置)
 *
 */
public class JWConfigMobile {

	private String strComID;	//串口ID
	private int nBateRate;	//波特率
	private String strSmsCenter;	//短信中心號
	private String strTestNumber;	//測試號碼

	public JWConfigMobile(){
		strComID = "";
		nBateRate = 9600;
		strSmsCenter = "";
		strTestNumber = "";
	}

	public void setComID(String str){
		strComID = str;
	}
	public String getComID(){
		return strComID;
	}
	public void setBateRate(int i){
		nBateRate = i;
	}
	public int getBateRate(){
		return nBateRate;
	}
	public void setSmsCenter(String str){
		strSmsCenter = str;
	}
	public String getSmsCenter(){
		return strSmsCenter;
	}
	public void setTestNumber(String str){
		strTestNumber = str;
	}
	public String getTestNumber(){
		return strTestNumber;
	}

	/**
	 * Requires <CMID> at index 0 and reads the remaining tags in order, each after the previous
	 * closing tag. The first missing tag returns false, with earlier fields already replaced. Only
	 * the baud rate is parsed as a number.
	 */
	public boolean setXml(String str){
		int nBegin = 0;
		int nEnd = 0;
		nBegin = str.indexOf("<CMID>");
		nEnd = str.indexOf("</CMID>");
		if(nBegin != 0 || nEnd <= nBegin)
		{return false;}
		strComID = str.substring(nBegin+"<CMID>".length(), nEnd);

		nBegin = str.indexOf("<BATE>", nEnd);
		nEnd = str.indexOf("</BATE>",nBegin);
		if(nBegin <= 0 || nEnd <= nBegin)
		{return false;}
		nBateRate = Integer.parseInt(str.substring(nBegin+"<BATE>".length(), nEnd));

		nBegin = str.indexOf("<CENT>", nEnd);
		nEnd = str.indexOf("</CENT>",nBegin);
		if(nBegin <= 0 || nEnd <= nBegin)
		{return false;}
		strSmsCenter = str.substring(nBegin+"<CENT>".length(), nEnd);

		nBegin = str.indexOf("<TEST>", nEnd);
		nEnd = str.indexOf("</TEST>",nBegin);
		if(nBegin <= 0 || nEnd <= nBegin)
		{return false;}
		strTestNumber = str.substring(nBegin+"<TEST>".length(), nEnd);

		return true;
	}

	public String getXml(){
		return "<CMID>" + strComID + "</CMID>"
				+ "<BATE>" + nBateRate + "</BATE>"
				+ "<CENT>" + strSmsCenter + "</CENT>"
				+ "<TEST>" + strTestNumber + "</TEST>";
	}

	public Vector<JWConfigMobile> getVector(String str){
		Vector<JWConfigMobile> vData;
		int nBegin = 0;
		int nEnd = 0;

		vData = new Vector<JWConfigMobile>();
		nBegin = str.indexOf("<CMID>");
		nEnd = str.indexOf("</TEST>");
		while(nBegin >= 0 && nEnd > nBegin){
			// Includes "</TEST>" in the slice so setXml finds the last field's closing tag.
			nEnd += "</TEST>".length();
			JWConfigMobile tempData = new JWConfigMobile();
			if(tempData.setXml(str.substring(nBegin, nEnd))){
				vData.add(tempData);
			}else{
				break;
			}
			nBegin = str.indexOf("<CMID>", nEnd);
			nEnd = str.indexOf("</TEST>",nBegin);
		}
		return vData;
	}
}
