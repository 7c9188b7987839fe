/*
 * Holds mail-sending settings and converts them to and from a flat tag string: server address and
 * port, login, sender address, a receiver list kept as one string, and a no-check flag. getXml
 * writes the seven fields in the order setXml reads them, with the password written as plain text
 * inside <PSWD>. getVector splits concatenated records, each running from a <STIP> to the next
 * </NOCK>.
 */
package com.example.jwdataform;

import java.util.Vector;

/**
 *  配置資料(發送服務器、接收服務器...)
 *
 */
public class JWConfigEmail {

	private String strSmtpIP;	//發送服務器IP
	private int nSmtpPort;	//發送服務器端口
	private String strAccount;	//發送郵件（用戶名）
	private String strPassword;	//發送郵件（密碼）
	private String strSendEmail;	//發送郵件（地址）
	private String strRecvEmail;	//接收郵件列表
	private int nNoCheck;	//無需校驗

	public JWConfigEmail(){
		strSmtpIP = "";
		// Port 25 is the standard SMTP port and is used until a parsed or set value replaces it.
		nSmtpPort = 25;
		strAccount = "";
		strPassword = "";
		strSendEmail = "";
		strRecvEmail = "";
		nNoCheck = 0;
	}

	public void setSmtpIP(String str){
		strSmtpIP = str;
	}
	public String getSmtpIP(){
		return strSmtpIP;
	}
	public void setSmtpPort(int i){
		nSmtpPort = i;
	}
	public int getSmtpPort(){
		return nSmtpPort;
	}
	public void setAccount(String str){
		strAccount = str;
	}
	public String getAccount(){
		return strAccount;
	}
	public void setPassword(String str){
		strPassword = str;
	}
	public String getPassword(){
		return strPassword;
	}
	public void setSendEmail(String str){
		strSendEmail = str;
	}
	public String getSendEmail(){
		return strSendEmail;
	}
	public void setRecvEmail(String str){
		strRecvEmail = str;
	}
	public String getRecvEmail(){
		return strRecvEmail;
	}
	public void setNoCheck(int i){
		nNoCheck = i;
	}
	public int getNoCheck(){
		return nNoCheck;
	}

	/**
	 * Requires <STIP> at index 0, and every later tag is looked up after the previous closing tag,
	 * so tags out of order make it return false, leaving the fields read so far overwritten. The
	 * port and no-check values are read with Integer.parseInt, so non-numeric or empty text throws
	 * NumberFormatException instead of returning false.
	 */
	public boolean setXml(String str){
		int nBegin = 0;
		int nEnd = 0;
		nBegin = str.indexOf("<STIP>");
		nEnd = str.indexOf("</STIP>");
		if(nBegin != 0 || nEnd <= nBegin)
			{return false;}
		strSmtpIP = str.substring(nBegin+"<STIP>".length(), nEnd);

		nBegin = str.indexOf("<PORT>", nEnd);
		nEnd = str.indexOf("</PORT>",nBegin);
		if(nBegin <= 0 || nEnd <= nBegin)
			{return false;}
		nSmtpPort = Integer.parseInt(str.substring(nBegin+"<PORT>".length(), nEnd));

		nBegin = str.indexOf("<ACCO>", nEnd);
		nEnd = str.indexOf("</ACCO>",nBegin);
		if(nBegin <= 0 || nEnd <= nBegin)
			{return false;}
		strAccount = str.substring(nBegin+"<ACCO>".length(), nEnd);

		nBegin = str.indexOf("<PSWD>", nEnd);
		nEnd = str.indexOf("</PSWD>",nBegin);
		if(nBegin <= 0 || nEnd <= nBegin)
			{return false;}
		strPassword = str.substring(nBegin+"<PSWD>".length(), nEnd);

		nBegin = str.indexOf("<SEND>", nEnd);
		nEnd = str.indexOf("</SEND>",nBegin);
		if(nBegin <= 0 || nEnd <= nBegin)
			{return false;}
		strSendEmail = str.substring(nBegin+"<SEND>".length(), nEnd);

		nBegin = str.indexOf("<RECV>", nEnd);
		nEnd = str.indexOf("</RECV>",nBegin);
		if(nBegin <= 0 || nEnd <= nBegin)
			{return false;}
		strRecvEmail = str.substring(nBegin+"<RECV>".length(), nEnd);

		nBegin = str.indexOf("<NOCK>", nEnd);
		nEnd = str.indexOf("</NOCK>",nBegin);
		if(nBegin <= 0 || nEnd <= nBegin)
			{return false;}
		nNoCheck = Integer.parseInt(str.substring(nBegin+"<NOCK>".length(), nEnd));

		return true;
	}

	public String getXml(){
		return "<STIP>" + strSmtpIP + "</STIP>"
				+ "<PORT>" + nSmtpPort + "</PORT>"
				+ "<ACCO>" + strAccount + "</ACCO>"
				+ "<PSWD>" + strPassword + "</PSWD>"
				+ "<SEND>" + strSendEmail + "</SEND>"
				+ "<RECV>" + strRecvEmail + "</RECV>"
				+ "<NOCK>" + nNoCheck + "</NOCK>";
	}

	/**
	 * Builds one object per record and stops at the first record that setXml rejects; an input
	 * with no <STIP> gives an empty Vector.
	 */
	public Vector<JWConfigEmail> getVector(String str){
		Vector<JWConfigEmail> vData;
		int nBegin = 0;
		int nEnd = 0;

		vData = new Vector<JWConfigEmail>();
		nBegin = str.indexOf("<STIP>");
		nEnd = str.indexOf("</NOCK>");
		while(nBegin >= 0 && nEnd > nBegin){
			// Extends the slice past "</NOCK>" so the last field's closing tag is inside it.
			nEnd += "</NOCK>".length();
			JWConfigEmail tempData = new JWConfigEmail();
			if(tempData.setXml(str.substring(nBegin, nEnd))){
				vData.add(tempData);
			}else{
				break;
			}
			nBegin = str.indexOf("<STIP>", nEnd);
			nEnd = str.indexOf("</NOCK>",nBegin);
		}
		return vData;
	}
}
