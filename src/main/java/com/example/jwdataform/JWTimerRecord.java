/*
 * Holds one record of seven fields and converts it to and from a flat string of tagged values in a
 * fixed order, from <CNID> through <RESU>. getXml writes that order and setXml reads it back tag
 * by tag. getVector splits a string of several records at each span from <CNID> to the next
 * </RESU> and parses each span with setXml on a fresh instance.
 */
package com.example.jwdataform;

import java.util.Vector;

public class JWTimerRecord {

	private int nContIndex = 0;
	private String strContent = "";
	private String strDateTime = "";
	private int nType = 0;
	private String strTool = "";
	private String strMemo = "";
	private int nResult = 0;

	// 设置和获取内容

	public void setContIndex(int nContIndex) {
		this.nContIndex = nContIndex;
	}

	public int getContIndex() {
		return (nContIndex);
	}

	public void setContent(String strContent) {
		this.strContent = strContent;
	}

	public String getContent() {
		return (strContent);
	}

	public void setDateTime(String strDateTime) {
		this.strDateTime = strDateTime;
	}

	public String getDateTime() {
		return (strDateTime);
	}

	public void setType(int nType) {
		this.nType = nType;
	}

	public int getType() {
		return (nType);
	}

	public void setTool(String strTool) {
		this.strTool = strTool;
	}

	public String getTool() {
		return (strTool);
	}

	public void setMemo(String strMemo) {
		this.strMemo = strMemo;
	}

	public String getMemo() {
		return (strMemo);
	}

	public void setResult(int nResult) {
		this.nResult = nResult;
	}

	public int getResult() {
		return (nResult);
	}
	
	/**
	 * Returns true only when all seven tags are found in getXml's order, with <CNID> at index 0;
	 * each search starts at the previous closing tag. Fields change as they are read, so on false
	 * some may already hold new values.
	 */
	public boolean setXml(String strXml) {
		boolean bResult = false;
		
		int nBegin = strXml.indexOf("<CNID>");
		int nEnd = strXml.indexOf("</CNID>");
		if ((nBegin == 0) && (nEnd > nBegin)) {
			// parseInt throws NumberFormatException for empty or non-numeric text, as in
			// "<CNID></CNID>"; the same holds for <TYPE> and <RESU>.
			nContIndex = Integer.parseInt(strXml.substring(nBegin + "<CNID>".length(), nEnd));
			nBegin = strXml.indexOf("<CONT>", nEnd);
			nEnd = strXml.indexOf("</CONT>", nBegin);
			if ((nBegin > 0) && (nEnd > nBegin)) {
				// String values stop at the first matching closing tag, so a value containing
				// "</CONT>" would be cut off there.
				strContent = strXml.substring(nBegin + "<CONT>".length(), nEnd);
				nBegin = strXml.indexOf("<DTTM>", nEnd);
				nEnd = strXml.indexOf("</DTTM>", nBegin);
				if ((nBegin > 0) && (nEnd > nBegin)) {
					strDateTime = strXml.substring(nBegin + "<DTTM>".length(), nEnd);
					nBegin = strXml.indexOf("<TYPE>", nEnd);
					nEnd = strXml.indexOf("</TYPE>", nBegin);
					if ((nBegin > 0) && (nEnd > nBegin)) {
						nType = Integer.parseInt(strXml.substring(nBegin + "<TYPE>".length(), nEnd));
						nBegin = strXml.indexOf("<TOOL>", nEnd);
						nEnd = strXml.indexOf("</TOOL>", nBegin);
						if ((nBegin > 0) && (nEnd > nBegin)) {
							strTool = strXml.substring(nBegin + "<TOOL>".length(), nEnd);	
							nBegin = strXml.indexOf("<MEMO>", nEnd);
							nEnd = strXml.indexOf("</MEMO>", nBegin);
							if ((nBegin > 0) && (nEnd > nBegin)) {
								strMemo = strXml.substring(nBegin + "<MEMO>".length(), nEnd);
								nBegin = strXml.indexOf("<RESU>", nEnd);
								nEnd = strXml.indexOf("</RESU>", nBegin);
								if ((nBegin > 0) && (nEnd > nBegin)) {
									nResult = Integer.parseInt(strXml.substring(nBegin + "<RESU>".length(), nEnd));
									bResult = true;
								}
							}
						}
					}
				}
			}
		}
		
		return (bResult);
	}
	
	public String getXml(){
		StringBuilder sbXML = new StringBuilder();
		
		sbXML.append("<CNID>");
		sbXML.append(nContIndex);
		sbXML.append("</CNID>");
		
		sbXML.append("<CONT>");
		sbXML.append(strContent);
		sbXML.append("</CONT>");
		
		sbXML.append("<DTTM>");
		sbXML.append(strDateTime);
		sbXML.append("</DTTM>");
		
		sbXML.append("<TYPE>");
		sbXML.append(nType);
		sbXML.append("</TYPE>");
		
		sbXML.append("<TOOL>");
		sbXML.append(strTool);
		sbXML.append("</TOOL>");
		
		sbXML.append("<MEMO>");
		sbXML.append(strMemo);
		sbXML.append("</MEMO>");
		
		sbXML.append("<RESU>");
		sbXML.append(nResult);
		sbXML.append("</RESU>");
		
		return (sbXML.toString());
	}
	
	/**
	 * Ignores this instance's fields and returns the records found, in order. Returns an empty
	 * Vector when none is found, and stops at the first span setXml rejects.
	 */
	public Vector<JWTimerRecord> getVector(String strData){
		Vector<JWTimerRecord> vData = new Vector<JWTimerRecord>();
		
		int nBegin = strData.indexOf("<CNID>");
		int nEnd = strData.indexOf("</RESU>");
		while( (nBegin >= 0) && (nEnd > nBegin) ){
			// Including "</RESU>" in the span lets setXml find the last field's closing tag, and
			// the next <CNID> is then sought after it.
			nEnd += "</RESU>".length();
			JWTimerRecord tempData = new JWTimerRecord();
			if (tempData.setXml(strData.substring(nBegin, nEnd))){
				vData.add(tempData);
			}else{
				break;
			}
			
			nBegin = strData.indexOf("<CNID>", nEnd);
			nEnd = strData.indexOf("</RESU>", nBegin);
		}
		
		return (vData);
	}
}
