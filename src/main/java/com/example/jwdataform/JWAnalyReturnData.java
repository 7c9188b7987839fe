/*
 * Holds one device result record and converts it to and from a flat tag string with eleven fields
 * in a fixed order. getXml writes the fields in exactly the order setXml reads them, so a record
 * written by one can be parsed by the other as long as no value contains one of the tag strings.
 * getVector cuts a string of concatenated records into pieces, each running from a <CID> to the
 * next </RESU>. It feeds each piece to setXml on a fresh object and leaves the object it is called
 * on unchanged.
 */
package com.example.jwdataform;

import java.util.Vector;

/**
 * 設備結果資料
 *
 */
public class JWAnalyReturnData {

	private String strComID;	//串口ID
	private String strEquiID;	//設備ID
	private String strCmdID;	//命令ID
	private String strAnalyID;	//測試數據ID
	private String strReturn;	//返回數據
	private String strAnaly;	//化验数据
	private String strDateTime;	//測試時間
	private int nDataType;	//化验数据数值类型
	private int nReturnLen;	//测试数据位数
	private int nAnalyLen;	//化验许数据位数
	private int nResult;	//测试结果

	public JWAnalyReturnData(){
		strComID = "";
		strEquiID = "";
		strCmdID = "";
		strAnalyID = "";
		strReturn = "";
		strAnaly = "";
		strDateTime = "";
		nDataType = 0;	//二进制
		nReturnLen = 0;
		nAnalyLen = 0;
		nResult = 0;
	}

	public void setComID(String str){
		strComID = str;
	}
	public String getComID(){
		return strComID;
	}
	public void setEquiID(String str){
		strEquiID = str;
	}
	public String getEquiID(){
		return strEquiID;
	}
	public void setCmdID(String str){
		strCmdID = str;
	}
	public String getCmdID(){
		return strCmdID;
	}
	public void setAnalyID(String str){
		strAnalyID = str;
	}
	public String getAnalyID(){
		return strAnalyID;
	}
	public void setReturn(String str){
		strReturn = str;
	}
	public String getReturn(){
		return strReturn;
	}
	public void setAnaly(String str){
		strAnaly = str;
	}
	public String getAnaly(){
		return strAnaly;
	}
	public void setDateTime(String str){
		strDateTime = str;
	}
	public String getDateTime(){
		return strDateTime;
	}
	public void setDataType(int i){
		nDataType = i;
	}
	public int getDataType(){
		return nDataType;
	}
	public void setReturnLen(int i){
		nReturnLen = i;
	}
	public int getReturnLen(){
		return nReturnLen;
	}
	public void setAnalyLen(int i){
		nAnalyLen = i;
	}
	public int getAnalyLen(){
		return nAnalyLen;
	}
	public void setResult(int i){
		nResult = i;
	}
	public int getResult(){
		return nResult;
	}

	/**
	 * Reads the fields in a fixed order, each search starting at the previous closing tag, and
	 * returns false at the first tag that is missing or out of place; fields read before that
	 * point stay overwritten. The string must start with <CID>: for example, "<CID>A</CID>..."
	 * gives begin 0, end 6 and substring(5, 6) = "A". The four numeric fields go through
	 * Integer.parseInt, so non-numeric text throws NumberFormatException instead of returning
	 * false.
	 */
	public boolean setXml(String str){
		int nBegin = 0;
		int nEnd = 0;
		nBegin = str.indexOf("<CID>");
		nEnd = str.indexOf("</CID>");
		if(nBegin != 0 || nEnd <= nBegin)
		{return false;}
		strComID = str.substring(nBegin+"<CID>".length(), nEnd);

		nBegin = str.indexOf("<EID>", nEnd);
		nEnd = str.indexOf("</EID>",nBegin);
		// Only the first tag may sit at index 0, and every later search starts past it, so a
		// result of 0 or less here means the tag was not found.
		if(nBegin <= 0 || nEnd <= nBegin)
		{return false;}
		strEquiID = str.substring(nBegin+"<EID>".length(), nEnd);

		nBegin = str.indexOf("<CMID>", nEnd);
		nEnd = str.indexOf("</CMID>",nBegin);
		if(nBegin <= 0 || nEnd <= nBegin)
		{return false;}
		strCmdID = str.substring(nBegin+"<CMID>".length(), nEnd);

		nBegin = str.indexOf("<ANID>", nEnd);
		nEnd = str.indexOf("</ANID>",nBegin);
		if(nBegin <= 0 || nEnd <= nBegin)
		{return false;}
		strAnalyID = str.substring(nBegin+"<ANID>".length(), nEnd);

		nBegin = str.indexOf("<RETU>", nEnd);
		nEnd = str.indexOf("</RETU>",nBegin);
		if(nBegin <= 0 || nEnd <= nBegin)
		{return false;}
		strReturn = str.substring(nBegin+"<RETU>".length(), nEnd);

		nBegin = str.indexOf("<ANAL>", nEnd);
		nEnd = str.indexOf("</ANAL>",nBegin);
		if(nBegin <= 0 || nEnd <= nBegin)
		{return false;}
		strAnaly = str.substring(nBegin+"<ANAL>".length(), nEnd);

		nBegin = str.indexOf("<DTTM>", nEnd);
		nEnd = str.indexOf("</DTTM>",nBegin);
		if(nBegin <= 0 || nEnd <= nBegin)
		{return false;}
		strDateTime = str.substring(nBegin+"<DTTM>".length(), nEnd);

		nBegin = str.indexOf("<DTTP>", nEnd);
		nEnd = str.indexOf("</DTTP>",nBegin);
		if(nBegin <= 0 || nEnd <= nBegin)
		{return false;}
		nDataType = Integer.parseInt(str.substring(nBegin+"<DTTP>".length(), nEnd));

		nBegin = str.indexOf("<RTLN>", nEnd);
		nEnd = str.indexOf("</RTLN>",nBegin);
		if(nBegin <= 0 || nEnd <= nBegin)
		{return false;}
		nReturnLen = Integer.parseInt(str.substring(nBegin+"<RTLN>".length(), nEnd));

		nBegin = str.indexOf("<ALLN>", nEnd);
		nEnd = str.indexOf("</ALLN>",nBegin);
		if(nBegin <= 0 || nEnd <= nBegin)
		{return false;}
		nAnalyLen = Integer.parseInt(str.substring(nBegin+"<ALLN>".length(), nEnd));

		nBegin = str.indexOf("<RESU>", nEnd);
		nEnd = str.indexOf("</RESU>",nBegin);
		if(nBegin <= 0 || nEnd <= nBegin)
		{return false;}
		nResult = Integer.parseInt(str.substring(nBegin+"<RESU>".length(), nEnd));

		return true;
	}

	public String getXml(){
		return "<CID>" + strComID + "</CID>"
				+ "<EID>" + strEquiID + "</EID>"
				+ "<CMID>" + strCmdID + "</CMID>"
				+ "<ANID>" + strAnalyID + "</ANID>"
				+ "<RETU>" + strReturn + "</RETU>"
				+ "<ANAL>" + strAnaly + "</ANAL>"
				+ "<DTTM>" + strDateTime + "</DTTM>"
				+ "<DTTP>" + nDataType + "</DTTP>"
				+ "<RTLN>" + nReturnLen + "</RTLN>"
				+ "<ALLN>" + nAnalyLen + "</ALLN>"
				+ "<RESU>" + nResult + "</RESU>";
	}

	/**
	 * Collects records until the first one that setXml rejects, so records after a bad one are
	 * dropped. A string with no <CID>, or no </RESU> after it, gives an empty Vector.
	 */
	public Vector<JWAnalyReturnData> getVector(String str){
		Vector<JWAnalyReturnData> vData;
		int nBegin = 0;
		int nEnd = 0;

		vData = new Vector<JWAnalyReturnData>();
		nBegin = str.indexOf("<CID>");
		nEnd = str.indexOf("</RESU>");
		while(nBegin >= 0 && nEnd > nBegin){
			// Moves the end past "</RESU>" so the substring includes the closing tag, which setXml
			// needs to find the result field.
			nEnd += "</RESU>".length();
			JWAnalyReturnData tempData = new JWAnalyReturnData();
			if(tempData.setXml(str.substring(nBegin, nEnd))){
				vData.add(tempData);
			}else{
				break;
			}
			// The next record is searched for after the end of this one, so each pass of the loop
			// moves strictly forward through the string.
			nBegin = str.indexOf("<CID>", nEnd);
			nEnd = str.indexOf("</RESU>",nBegin);
		}
		return vData;
	}
}
