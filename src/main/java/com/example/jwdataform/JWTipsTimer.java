/*
 * Holds the same twelve fields as JWTimerInfo and converts them to and from a flat tagged string,
 * but eight of its tag names differ, such as <STTM>, <TPDA> and <EMAL>, so a string from one class
 * is not read by the other. getXml fixes the tag order and setXml follows it. getVector splits a
 * longer string into spans from <TPID> to the next </EMAL> and parses each span with setXml on a
 * fresh instance.
 */
package com.example.jwdataform;

import java.util.Vector;

public class JWTipsTimer {

	/**
	 * Defaults of 0 and "" make a new instance's getXml output begin
	 * "<TPID>0</TPID><TPIF></TPIF><STTM></STTM>", which setXml parses back.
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
	 * Setters accept any value unchecked; getXml writes a null String as the text "null".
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
	 * Returns true only when all twelve tags appear in order, starting with <TPID> at index 0.
	 * Given a JWTimerInfo string, it sets the index and info from <TPID> and <TPIF>, then finds no
	 * <STTM> and returns false with those two fields already changed.
	 */
	public boolean setXml(String strXml) {
		boolean bResult = false;
		
		int nBegin = strXml.indexOf("<TPID>");
		int nEnd = strXml.indexOf("</TPID>");
		// Example: for "<TPID>12</TPID>..." nBegin is 0 and nEnd is 8, so the value is
		// substring(6, 8) = "12", and the next search starts at 8.
		if ((nBegin == 0) && (nEnd > nBegin)) {
			// Empty or non-numeric text makes parseInt throw NumberFormatException, so this method
			// can throw instead of returning false; the same holds for every numeric tag.
			nTipIndex = Integer.parseInt(strXml.substring(nBegin + "<TPID>".length(), nEnd));
			nBegin = strXml.indexOf("<TPIF>", nEnd);
			nEnd = strXml.indexOf("</TPIF>", nBegin);
			// A missing tag yields -1, which fails this test; later tags can never sit at index 0,
			// so > 0 is enough.
			if ((nBegin > 0) && (nEnd > nBegin)) {
				// Text runs to the first matching closing tag, so a value containing "</TPIF>" is
				// cut short there.
				strTipInfo = strXml.substring(nBegin + "<TPIF>".length(), nEnd);
				nBegin = strXml.indexOf("<STTM>", nEnd);
				nEnd = strXml.indexOf("</STTM>", nBegin);
				if ((nBegin > 0) && (nEnd > nBegin)) {
					strStarTime = strXml.substring(nBegin + "<STTM>".length(), nEnd);
					nBegin = strXml.indexOf("<TPDA>", nEnd);
					nEnd = strXml.indexOf("</TPDA>", nBegin);
					if ((nBegin > 0) && (nEnd > nBegin)) {
						strTipDay = strXml.substring(nBegin + "<TPDA>".length(), nEnd);
						nBegin = strXml.indexOf("<RDCN>", nEnd);
						nEnd = strXml.indexOf("</RDCN>", nBegin);
						if ((nBegin > 0) && (nEnd > nBegin)) {
							nRedoCount = Integer.parseInt(strXml.substring(nBegin + "<RDCN>".length(), nEnd));
							nBegin = strXml.indexOf("<ITTM>", nEnd);
							nEnd = strXml.indexOf("</ITTM>", nBegin);
							if ((nBegin > 0) && (nEnd > nBegin)) {
								nInteTime = Integer.parseInt(strXml.substring(nBegin + "<ITTM>".length(), nEnd));
								nBegin = strXml.indexOf("<TPDG>", nEnd);
								nEnd = strXml.indexOf("</TPDG>", nBegin);
								if ((nBegin > 0) && (nEnd > nBegin)) {
									nTopDialog = Integer.parseInt(strXml.substring(nBegin + "<TPDG>".length(), nEnd));
									nBegin = strXml.indexOf("<CHDG>", nEnd);
									nEnd = strXml.indexOf("</CHDG>", nBegin);
									if ((nBegin > 0) && (nEnd > nBegin)) {
										nCheckDialog = Integer.parseInt(strXml.substring(nBegin + "<CHDG>".length(), nEnd));
										nBegin = strXml.indexOf("<SDSS>", nEnd);
										nEnd = strXml.indexOf("</SDSS>", nBegin);
										if ((nBegin > 0) && (nEnd > nBegin)) {
											nSendSms = Integer.parseInt(strXml.substring(nBegin + "<SDSS>".length(), nEnd));
											nBegin = strXml.indexOf("<SDML>", nEnd);
											nEnd = strXml.indexOf("</SDML>", nBegin);
											if ((nBegin > 0) && (nEnd > nBegin)) {
												nSendEmail = Integer.parseInt(strXml.substring(nBegin + "<SDML>".length(), nEnd));									
												nBegin = strXml.indexOf("<MOBI>", nEnd);
												nEnd = strXml.indexOf("</MOBI>", nBegin);
												if ((nBegin > 0) && (nEnd > nBegin)) {
													strMobile = strXml.substring(nBegin + "<MOBI>".length(), nEnd);
													nBegin = strXml.indexOf("<EMAL>", nEnd);
													nEnd = strXml.indexOf("</EMAL>", nBegin);
													if ((nBegin > 0) && (nEnd > nBegin)) {
														strEmail = strXml.substring(nBegin + "<EMAL>".length(), nEnd);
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
	 * Emits tags in exactly the order setXml searches, starting at index 0 with <TPID>, and
	 * appends values unescaped.
	 */
	public String getXml(){
		StringBuilder sbXML = new StringBuilder();
		
		sbXML.append("<TPID>");
		sbXML.append(nTipIndex);
		sbXML.append("</TPID>");
		
		sbXML.append("<TPIF>");
		sbXML.append(strTipInfo);
		sbXML.append("</TPIF>");
		
		sbXML.append("<STTM>");
		sbXML.append(strStarTime);
		sbXML.append("</STTM>");
		
		sbXML.append("<TPDA>");
		sbXML.append(strTipDay);
		sbXML.append("</TPDA>");
		
		sbXML.append("<RDCN>");
		sbXML.append(nRedoCount);
		sbXML.append("</RDCN>");
		
		sbXML.append("<ITTM>");
		sbXML.append(nInteTime);
		sbXML.append("</ITTM>");
		
		sbXML.append("<TPDG>");
		sbXML.append(nTopDialog);
		sbXML.append("</TPDG>");
		
		sbXML.append("<CHDG>");
		sbXML.append(nCheckDialog);
		sbXML.append("</CHDG>");
		
		sbXML.append("<SDSS>");
		sbXML.append(nSendSms);
		sbXML.append("</SDSS>");
		
		sbXML.append("<SDML>");
		sbXML.append(nSendEmail);
		sbXML.append("</SDML>");
		
		sbXML.append("<MOBI>");
		sbXML.append(strMobile);
		sbXML.append("</MOBI>");
		
		sbXML.append("<EMAL>");
		sbXML.append(strEmail);
		sbXML.append("</EMAL>");
		
		return (sbXML.toString());
	}
	
	/**
	 * Does not read this instance's fields. Returns an empty Vector when no span is found, and
	 * otherwise the entries parsed up to the first span setXml rejects.
	 */
	public Vector<JWTipsTimer> getVector(String strData){
		Vector<JWTipsTimer> vData = new Vector<JWTipsTimer>();
		
		int nBegin = strData.indexOf("<TPID>");
		int nEnd = strData.indexOf("</EMAL>");
		while( (nBegin >= 0) && (nEnd > nBegin) ){
			// Stepping past "</EMAL>" keeps the closing tag in the substring for setXml's last
			// field, and moves the next <TPID> search beyond this entry.
			nEnd += "</EMAL>".length();
			JWTipsTimer tempData = new JWTipsTimer();
			if (tempData.setXml(strData.substring(nBegin, nEnd))){
				vData.add(tempData);
			}else{
				break;
			}
			
			nBegin = strData.indexOf("<TPID>", nEnd);
			nEnd = strData.indexOf("</EMAL>", nBegin);
		}
		
		return (vData);
	}
}
