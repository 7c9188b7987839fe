/*
 * Holds one timer entry of twelve fields and turns it into, and back from, a flat string where
 * each value sits between an opening and a closing four-letter tag. getXml writes the tags in a
 * fixed order, and setXml reads them back in that same order. getVector splits a longer string
 * into pieces running from <TPID> to the next </MAIL> and parses each piece with setXml on a fresh
 * instance. A change to any tag or to its position must be made in both getXml and setXml.
 */
package com.example.jwdataform;

import java.util.Vector;

public class JWTimerInfo {

	/**
	 * All fields start at 0 or the empty string, so a new instance's getXml output begins
	 * "<TPID>0</TPID><TPIF></TPIF>" and setXml accepts it back.
	 */
	private int nTipIndex = 0;
	private String strTipInfo = "";
	private String strStarTime = "";
	private String strTipDay = "";
	private int nRedoCount = 0;
	private int nInteTime = 0;
	private int nTopDialog = 0;
	private int nCheckDialog = 0;
	private int nSendSms = 0;
	private int nSendEmail = 0;
	private String strMobile = "";
	private String strEmail = "";

	// 设置和获取内容

	public void setTipIndex(int nTipIndex) {
		this.nTipIndex = nTipIndex;
	}

	public int getTipIndex() {
		return (nTipIndex);
	}

	/**
	 * Setters store values without checks; getXml writes a null String as the text "null".
	 */
	public void setTipInfo(String strTipInfo) {
		this.strTipInfo = strTipInfo;
	}

	public String getTipInfo() {
		return (strTipInfo);
	}

	public void setStarTime(String strStarTime) {
		this.strStarTime = strStarTime;
	}

	public String getStarTime() {
		return (strStarTime);
	}

	public void setTipDay(String strTipDay) {
		this.strTipDay = strTipDay;
	}

	public String getTipDay() {
		return (strTipDay);
	}

	public void setRedoCount(int nRedoCount) {
		this.nRedoCount = nRedoCount;
	}

	public int getRedoCount() {
		return (nRedoCount);
	}

	public void setInteTime(int nInteTime) {
		this.nInteTime = nInteTime;
	}

	public int getInteTime() {
		return (nInteTime);
	}

	public void setTopDialog(int nTopDialog) {
		this.nTopDialog = nTopDialog;
	}

	public int getTopDialog() {
		return (nTopDialog);
	}

	public void setCheckDialog(int nCheckDialog) {
		this.nCheckDialog = nCheckDialog;
	}

	public int getCheckDialog() {
		return (nCheckDialog);
	}
	
	public void setSendSms(int nSendSms) {
		this.nSendSms = nSendSms;
	}

	public int getSendSms() {
		return (nSendSms);
	}

	public void setSendEmail(int nSendEmail) {
		this.nSendEmail = nSendEmail;
	}

	public int getSendEmail() {
		return (nSendEmail);
	}

	public void setMobile(String strMobile) {
		this.strMobile = strMobile;
	}

	public String getMobile() {
		return (strMobile);
	}

	public void setEmail(String strEmail) {
		this.strEmail = strEmail;
	}

	public String getEmail() {
		return (strEmail);
	}
	
	/**
	 * Returns true only when all twelve tags are found in order. The string must start with <TPID>
	 * at index 0, and any text between tags is skipped. Fields are assigned as each tag is found,
	 * so a false result can leave the earlier fields already overwritten.
	 */
	public boolean setXml(String strXml) {
		boolean bResult = false;
		
		int nBegin = strXml.indexOf("<TPID>");
		int nEnd = strXml.indexOf("</TPID>");
		// Example: for "<TPID>3</TPID><TPIF>..." nBegin is 0 and nEnd is 7, so the value is
		// substring(6, 7) = "3", and the search for <TPIF> starts at 7.
		if ((nBegin == 0) && (nEnd > nBegin)) {
			// Integer.parseInt throws NumberFormatException on empty or non-numeric text such as
			// "<TPID></TPID>", so a numeric field can make this method throw rather than return
			// false.
			nTipIndex = Integer.parseInt(strXml.substring(nBegin + "<TPID>".length(), nEnd));
			nBegin = strXml.indexOf("<TPIF>", nEnd);
			nEnd = strXml.indexOf("</TPIF>", nBegin);
			// A missing tag gives -1 and fails this test. The test can use > 0 because every tag
			// after the first lies past index 0.
			if ((nBegin > 0) && (nEnd > nBegin)) {
				// A string value ends at the first matching closing tag, so a value that itself
				// contains that tag is cut short there; empty text yields "".
				strTipInfo = strXml.substring(nBegin + "<TPIF>".length(), nEnd);
				nBegin = strXml.indexOf("<STAR>", nEnd);
				nEnd = strXml.indexOf("</STAR>", nBegin);
				if ((nBegin > 0) && (nEnd > nBegin)) {
					strStarTime = strXml.substring(nBegin + "<STAR>".length(), nEnd);
					nBegin = strXml.indexOf("<TPDY>", nEnd);
					nEnd = strXml.indexOf("</TPDY>", nBegin);
					if ((nBegin > 0) && (nEnd > nBegin)) {
						strTipDay = strXml.substring(nBegin + "<TPDY>".length(), nEnd);
						nBegin = strXml.indexOf("<RDCN>", nEnd);
						nEnd = strXml.indexOf("</RDCN>", nBegin);
						if ((nBegin > 0) && (nEnd > nBegin)) {
							nRedoCount = Integer.parseInt(strXml.substring(nBegin + "<RDCN>".length(), nEnd));
							nBegin = strXml.indexOf("<INTE>", nEnd);
							nEnd = strXml.indexOf("</INTE>", nBegin);
							if ((nBegin > 0) && (nEnd > nBegin)) {
								nInteTime = Integer.parseInt(strXml.substring(nBegin + "<INTE>".length(), nEnd));
								nBegin = strXml.indexOf("<TPDL>", nEnd);
								nEnd = strXml.indexOf("</TPDL>", nBegin);
								if ((nBegin > 0) && (nEnd > nBegin)) {
									nTopDialog = Integer.parseInt(strXml.substring(nBegin + "<TPDL>".length(), nEnd));
									nBegin = strXml.indexOf("<CKDL>", nEnd);
									nEnd = strXml.indexOf("</CKDL>", nBegin);
									if ((nBegin > 0) && (nEnd > nBegin)) {
										nCheckDialog = Integer.parseInt(strXml.substring(nBegin + "<CKDL>".length(), nEnd));
										nBegin = strXml.indexOf("<SSMS>", nEnd);
										nEnd = strXml.indexOf("</SSMS>", nBegin);
										if ((nBegin > 0) && (nEnd > nBegin)) {
											nSendSms = Integer.parseInt(strXml.substring(nBegin + "<SSMS>".length(), nEnd));
											nBegin = strXml.indexOf("<SMAI>", nEnd);
											nEnd = strXml.indexOf("</SMAI>", nBegin);
											if ((nBegin > 0) && (nEnd > nBegin)) {
												nSendEmail = Integer.parseInt(strXml.substring(nBegin + "<SMAI>".length(), nEnd));									
												nBegin = strXml.indexOf("<MOBI>", nEnd);
												nEnd = strXml.indexOf("</MOBI>", nBegin);
												if ((nBegin > 0) && (nEnd > nBegin)) {
													strMobile = strXml.substring(nBegin + "<MOBI>".length(), nEnd);
													nBegin = strXml.indexOf("<MAIL>", nEnd);
													nEnd = strXml.indexOf("</MAIL>", nBegin);
													if ((nBegin > 0) && (nEnd > nBegin)) {
														strEmail = strXml.substring(nBegin + "<MAIL>".length(), nEnd);
														bResult = true;
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
		
		return (bResult);
	}
	
	/**
	 * Writes the tags in the order setXml expects and begins with <TPID>, so the result passes
	 * setXml's index-0 test. Values are appended as they are, with nothing escaped.
	 */
	public String getXml(){
		StringBuilder sbXML = new StringBuilder();
		
		sbXML.append("<TPID>");
		sbXML.append(nTipIndex);
		sbXML.append("</TPID>");
		
		sbXML.append("<TPIF>");
		sbXML.append(strTipInfo);
		sbXML.append("</TPIF>");
		
		sbXML.append("<STAR>");
		sbXML.append(strStarTime);
		sbXML.append("</STAR>");
		
		sbXML.append("<TPDY>");
		sbXML.append(strTipDay);
		sbXML.append("</TPDY>");
		
		sbXML.append("<RDCN>");
		sbXML.append(nRedoCount);
		sbXML.append("</RDCN>");
		
		sbXML.append("<INTE>");
		sbXML.append(nInteTime);
		sbXML.append("</INTE>");
		
		sbXML.append("<TPDL>");
		sbXML.append(nTopDialog);
		sbXML.append("</TPDL>");
		
		sbXML.append("<CKDL>");
		sbXML.append(nCheckDialog);
		sbXML.append("</CKDL>");
		
		sbXML.append("<SSMS>");
		sbXML.append(nSendSms);
		sbXML.append("</SSMS>");
		
		sbXML.append("<SMAI>");
		sbXML.append(nSendEmail);
		sbXML.append("</SMAI>");
		
		sbXML.append("<MOBI>");
		sbXML.append(strMobile);
		sbXML.append("</MOBI>");
		
		sbXML.append("<MAIL>");
		sbXML.append(strEmail);
		sbXML.append("</MAIL>");
		
		return (sbXML.toString());
	}
	
	/**
	 * Splits a string holding several entries one after another into objects, without reading this
	 * instance's own fields. Returns an empty Vector when no entry is found, and stops at the
	 * first piece setXml rejects while keeping the entries read before it.
	 */
	public Vector<JWTimerInfo> getVector(String strData){
		Vector<JWTimerInfo> vData = new Vector<JWTimerInfo>();
		
		int nBegin = strData.indexOf("<TPID>");
		int nEnd = strData.indexOf("</MAIL>");
		while( (nBegin >= 0) && (nEnd > nBegin) ){
			// Moving nEnd past the closing tag keeps </MAIL> inside the substring, which setXml
			// needs for its last field, and starts the next search after it. For example, a
			// </MAIL> at 200 gives nEnd 207.
			nEnd += "</MAIL>".length();
			JWTimerInfo tempData = new JWTimerInfo();
			if (tempData.setXml(strData.substring(nBegin, nEnd))){
				vData.add(tempData);
			}else{
				break;
			}
			
			nBegin = strData.indexOf("<TPID>", nEnd);
			nEnd = strData.indexOf("</MAIL>", nBegin);
		}
		
		return (vData);
	}
}
