/*
 * Holds serial port settings and converts them to and from a flat tag string of seven fields in a
 * fixed order, using the same scheme as the other data classes in this package. getXml writes the
 * fields in the order setXml reads them. getVector splits concatenated records, each running from
 * a <CID> to the next </STAT>, and parses each one into a new object.
 */
package com.example.jwdataform;

import java.util.Vector;

/**
 * 串口信息
 *
 */
public class JWComInfo {

	private String strComID;	//串口ID
	private int nBaudRate;	//波特率
	private int nDataBit;	//数据位
	private int nCheckBit;	//校验位
	private int nStopBit;	//停止位
	private int nControl;	//控制位
	private int nStatus;	//状态

	public JWComInfo(){
		strComID = "";
		// Defaults until set or parsed: 9600 baud, 8 data bits, check bit code 2, 1 stop bit, and
		// control and status both 0.
		nBaudRate = 9600;
		nDataBit = 8;
		nCheckBit = 2;
		nStopBit = 1;
		nControl = 0;
		nStatus = 0;
	}

	public void setComID(String str){
		strComID = str;
	}
	public String getComID(){
		return strComID;
	}
	public void setBaudRate(int i){
		nBaudRate = i;
	}
	public int getBaudRate(){
		return nBaudRate;
	}
	public void setDataBit(int i){
		nDataBit = i;
	}
	public int getDataBit(){
		return nDataBit;
	}
	public void setCheckBit(int i){
		nCheckBit = i;
	}
	public int getCheckBit(){
		return nCheckBit;
	}
	public void setStopBit(int i){
		nStopBit = i;
	}
	public int getStopBit(){
		return nStopBit;
	}
	public void setControl(int i){
		nControl = i;
	}
	public int getControl(){
		return nControl;
	}
	public void setStatus(int i){
		nStatus = i;
	}
	public int getStatus(){
		return nStatus;
	}

	/**
	 * The string must begin with <CID> at index 0, and each later tag is searched for after the
	 * previous closing tag. The first missing tag returns false, with earlier fields already
	 * overwritten. All six numeric fields use Integer.parseInt, so text such as
	 * "<BAUD>fast</BAUD>" throws NumberFormatException rather than returning false.
	 */
	public boolean setXml(String str){
		int nBegin = 0;
		int nEnd = 0;
		nBegin = str.indexOf("<CID>");
		nEnd = str.indexOf("</CID>");
		if(nBegin != 0 || nEnd <= nBegin)
			{return false;}
		strComID = str.substring(nBegin+"<CID>".length(), nEnd);

		nBegin = str.indexOf("<BAUD>", nEnd);
		nEnd = str.indexOf("</BAUD>",nBegin);
		if(nBegin <= 0 || nEnd <= nBegin)
			{return false;}
		nBaudRate = Integer.parseInt(str.substring(nBegin+"<BAUD>".length(), nEnd));

		nBegin = str.indexOf("<DATA>", nEnd);
		nEnd = str.indexOf("</DATA>",nBegin);
		if(nBegin <= 0 || nEnd <= nBegin)
		{return false;}
		nDataBit = Integer.parseInt(str.substring(nBegin+"<DATA>".length(), nEnd));

		nBegin = str.indexOf("<CHCK>", nEnd);
		nEnd = str.indexOf("</CHCK>",nBegin);
		if(nBegin <= 0 || nEnd <= nBegin)
		{return false;}
		nCheckBit = Integer.parseInt(str.substring(nBegin+"<CHCK>".length(), nEnd));

		nBegin = str.indexOf("<STOP>", nEnd);
		nEnd = str.indexOf("</STOP>",nBegin);
		if(nBegin <= 0 || nEnd <= nBegin)
		{return false;}
		nStopBit = Integer.parseInt(str.substring(nBegin+"<STOP>".length(), nEnd));

		nBegin = str.indexOf("<CTRL>", nEnd);
		nEnd = str.indexOf("</CTRL>",nBegin);
		if(nBegin <= 0 || nEnd <= nBegin)
		{return false;}
		nControl = Integer.parseInt(str.substring(nBegin+"<CTRL>".length(), nEnd));

		nBegin = str.indexOf("<STAT>", nEnd);
		nEnd = str.indexOf("</STAT>",nBegin);
		if(nBegin <= 0 || nEnd <= nBegin)
		{return false;}
		nStatus = Integer.parseInt(str.substring(nBegin+"<STAT>".length(), nEnd));

		return true;
	}

	public String getXml(){
		return "<CID>" + strComID + "</CID>"
				+ "<BAUD>" + nBaudRate + "</BAUD>"
				+ "<DATA>" + nDataBit + "</DATA>"
				+ "<CHCK>" + nCheckBit + "</CHCK>"
				+ "<STOP>" + nStopBit + "</STOP>"
				+ "<CTRL>" + nControl + "</CTRL>"
				+ "<STAT>" + nStatus + "</STAT>";
	}

	/**
	 * Stops at the first record that setXml rejects and returns what was collected so far; with no
	 * <CID> in the input, the Vector is empty.
	 */
	public Vector<JWComInfo> getVector(String str){
		Vector<JWComInfo> vData;
		int nBegin = 0;
		int nEnd = 0;

		vData = new Vector<JWComInfo>();
		nBegin = str.indexOf("<CID>");
		nEnd = str.indexOf("</STAT>");
		while(nBegin >= 0 && nEnd > nBegin){
			// Includes the closing </STAT> in the slice so setXml can find the status field.
			nEnd += "</STAT>".length();
			JWComInfo tempData = new JWComInfo();
			if(tempData.setXml(str.substring(nBegin, nEnd))){
				vData.add(tempData);
			}else{
				break;
			}
			nBegin = str.indexOf("<CID>", nEnd);
			nEnd = str.indexOf("</STAT>",nBegin);
		}
		return vData;
	}
}
