/*
 * Holds a status light setting for one port, made up of an alarm type and a time value, and
 * converts it to and from a three-field tag string. The port ID is written and read under the
 * <CMID> tag, not <CID>, so records from this class and from JWComInfo use different leading tags.
 */
package com.example.jwdataform;

import java.util.Vector;

/**
 * 配置數據(命令狀態燈配置)
 *
 */
public class JWConfigLight {

	private String strComID;	//串口ID
	private int nAlarmType;	//報警類型(0-完成,1-完成後超時)
	private int nTimeType;	//時間

	public JWConfigLight(){
		strComID = "";
		nAlarmType = 0;
		nTimeType = 0;
	}

	public void setComID(String str){
		strComID = str;
	}
	public String getComID(){
		return strComID;
	}
	public void setAlarmType(int i){
		nAlarmType = i;
	}
	public int getAlarmType(){
		return nAlarmType;
	}
	public void setTimeType(int i){
		nTimeType = i;
	}
	public int getTimeType(){
		return nTimeType;
	}

	public boolean setXml(String str){
		int nBegin = 0;
		int nEnd = 0;
		nBegin = str.indexOf("<CMID>");
		nEnd = str.indexOf("</CMID>");
		if(nBegin != 0 || nEnd <= nBegin)
		{return false;}
		strComID = str.substring(nBegin+"<CMID>".length(), nEnd);

		nBegin = str.indexOf("<ALTP>", nEnd);
		nEnd = str.indexOf("</ALTP>",nBegin);
		if(nBegin <= 0 || nEnd <= nBegin)
		{return false;}
		nAlarmType = Integer.parseInt(str.substring(nBegin+"<ALTP>".length(), nEnd));

		nBegin = str.indexOf("<LGTM>", nEnd);
		nEnd = str.indexOf("</LGTM>",nBegin);
		if(nBegin <= 0 || nEnd <= nBegin)
		{return false;}
		nTimeType = Integer.parseInt(str.substring(nBegin+"<LGTM>".length(), nEnd));

		return true;
	}

	public String getXml(){
		return "<CMID>" + strComID + "</CMID>"
				+ "<ALTP>" + nAlarmType + "</ALTP>"
				+ "<LGTM>" + nTimeType + "</LGTM>";
	}

	public Vector<JWConfigLight> getVector(String str){
		Vector<JWConfigLight> vData;
		int nBegin = 0;
		int nEnd = 0;

		vData = new Vector<JWConfigLight>();
		nBegin = str.indexOf("<CMID>");
		nEnd = str.indexOf("</LGTM>");
		while(nBegin >= 0 && nEnd > nBegin){
			nEnd += "</LGTM>".length();
			JWConfigLight tempData = new JWConfigLight();
			if(tempData.setXml(str.substring(nBegin, nEnd))){
				vData.add(tempData);
			}else{
				break;
			}
			nBegin = str.indexOf("<CMID>", nEnd);
			nEnd = str.indexOf("</LGTM>",nBegin);
		}
		return vData;
	}
}
