/*
 * Holds one SNMP collection command and converts it to and from a flat tag string. getXml writes
 * the fourteen fields in a fixed tag order, and setXml reads them back in that same order,
 * starting each search after the previous closing tag. getVector splits a string of concatenated
 * records into separate commands by pairing each <CID> with the next </STAT>. No escaping is done
 * in either direction.
 */
package com.example.jwdataform;

import java.util.Vector;

// SNMP命令
// <CID>命令编号</CID>	<EID>设备</EID>	<NAME>命令名称</NAME>
//	<CDAT>SNMP命令数据</CDAT>	<ANID>解析编号</ANID>	<PFID>OID前缀数据</PFID>	
//	<RDCN>重做次数</RDCN>	<TIME>超时时间</TIME>	<INTE>采集间隔</INTE>	<VERS>SNMP版本</VERS>	
//	<READ>读共同体</READ>	<WRIT>写共同体</WRIT>	<TYPE>类型</TYPE>	
//	<STAT>状态</STAT>
public class JWSnmpCmd {
	private String strCmdID;		// 命令编号
	private String strEquiID;		// 设备编号
	private String strCmdName;		// 命令名称
	private String strCmdData;		// 命令数据
	private String strAnalyID;		// 解析编号
	private String strPrefixOid;	// 前缀OID
	private int nRedoCount;			// 重做次数
	private int nTimeout;			// 超时时间
	private int nInteTime;			// 采集周期
	private int nVersion;			// SNMP版本
	private String strReadComm;		// 读 共同体
	private String strWriteComm;	// 写 共同体
	/**
	 * Serialized under the <TYPE> tag, not under a tag of its own.
	 */
	private int nEncryType;			// 加密类型
	private int nStatus;			// 命令状态
									
	
	public JWSnmpCmd() {
		strCmdID = "";
		strEquiID = "";
		strCmdName = "";
		strCmdData = "";
		strAnalyID = "";
		strPrefixOid = "";
		nRedoCount = 0;
		nTimeout = 0;
		nInteTime = 0;
		nVersion = 0;
		strReadComm = "";
		strWriteComm = "";
		nEncryType = 0;
		nStatus = 0;
	}
	
	
	public void setCmdID(String vString) {
		strCmdID = vString;
	}
	public String getCmdID() {
		return strCmdID;
	}
	
	
	public void setEquiID(String vString) {
		strEquiID = vString;
	}
	public String getEquiID() {
		return strEquiID;
	}
	

	public void setCmdName(String vString) {
		strCmdName = vString;
	}
	public String getCmdName() {
		return strCmdName;
	}
	
	
	public void setCmdData(String vString) {
		strCmdData = vString;
	}
	public String getCmdData() {
		return strCmdData;
	}
	

	public void setAnalyID(String vString) {
		strAnalyID = vString;
	}
	public String getAnalyID() {
		return strAnalyID;
	}
	
	
	public void setPrefixOid(String vString) {
		strPrefixOid = vString;
	}
	public String getPrefixOid() {
		return strPrefixOid;
	}
	
	
	public void setRedoCount(int vInt) {
		nRedoCount = vInt;
	}
	public int getRedoCount() {
		return nRedoCount;
	}
	
	
	public void setTimeout(int vInt) {
		nTimeout = vInt;
	}
	public int getTimeout() {
		return nTimeout;
	}
	
	
	public void setInteTime(int vInt) {
		nInteTime = vInt;
	}
	public int getInteTime() {
		return nInteTime;
	}

	
	public void setVersion(int vInt) {
		nVersion = vInt;
	}
	public int getVersion() {
		return nVersion;
	}
	
	
	public void setReadComm(String vString) {
		strReadComm = vString;
	}
	public String getReadComm() {
		return strReadComm;
	}
	
	
	public void setWriteComm(String vString) {
		strWriteComm = vString;
	}
	public String getWriteComm() {
		return strWriteComm;
	}
	
	
	public void setEncryType(int vInt) {
		nEncryType = vInt;
	}
	public int getEncryType() {
		return nEncryType;
	}

	
	public void setStatus(int vInt) {
		nStatus = vInt;
	}
	public int getStatus() {
		return nStatus;
	}
	
	
	/**
	 * Returns false at the first tag that is missing or out of order, but any fields parsed before
	 * that point keep their new values, so a failed call can leave the object partly overwritten.
	 * Numeric tags go through Integer.parseInt, which throws NumberFormatException on empty or
	 * non-numeric text instead of returning false.
	 */
	public boolean setXml(String strData) {
		boolean bTempFlag = false;
		int nBeginPos = 0;
		int	nEndPos = 0;
		
		nBeginPos = strData.indexOf("<CID>");
		nEndPos = strData.indexOf("</CID>");
		// <CID> must start at index 0, so even leading whitespace rejects the record: "
		// <CID>7</CID>..." gives nBeginPos 1 and returns false.
		if (0 == nBeginPos && nEndPos > nBeginPos) {
			strCmdID = strData.substring(nBeginPos + "<CID>".length(), nEndPos);
		} else {
			return bTempFlag;
		}
		
		// The search starts at the previous closing tag, so a tag placed earlier than getXml's
		// order is not found. If nBeginPos is -1, the following end search runs from the string
		// start, but the nBeginPos > 0 check still rejects the record.
		nBeginPos = strData.indexOf("<EID>", nEndPos);
		nEndPos = strData.indexOf("</EID>", nBeginPos);
		if (nBeginPos > 0 && nEndPos > nBeginPos) {
			strEquiID = strData.substring(nBeginPos + "<EID>".length(), nEndPos);
		} else {
			return bTempFlag;
		}

		nBeginPos = strData.indexOf("<NAME>", nEndPos);
		nEndPos = strData.indexOf("</NAME>", nBeginPos);
		if (nBeginPos > 0 && nEndPos > nBeginPos) {
			// Values are taken raw between the first opening tag and the first closing tag after
			// it, so a name containing "</NAME>" is cut at that point.
			strCmdName = strData.substring(nBeginPos + "<NAME>".length(), nEndPos);
		} else {
			return bTempFlag;
		}
		
		nBeginPos = strData.indexOf("<CDAT>", nEndPos);
		nEndPos = strData.indexOf("</CDAT>", nBeginPos);
		if (nBeginPos > 0 && nEndPos > nBeginPos) {
			strCmdData = strData.substring(nBeginPos + "<CDAT>".length(), nEndPos);
		} else {
			return bTempFlag;
		}
		
		nBeginPos = strData.indexOf("<ANID>", nEndPos);
		nEndPos = strData.indexOf("</ANID>", nBeginPos);
		if (nBeginPos > 0 && nEndPos > nBeginPos) {
			strAnalyID = strData.substring(nBeginPos + "<ANID>".length(), nEndPos);
		} else {
			return bTempFlag;
		}

		nBeginPos = strData.indexOf("<PFID>", nEndPos);
		nEndPos = strData.indexOf("</PFID>", nBeginPos);
		if (nBeginPos > 0 && nEndPos > nBeginPos) {
			strPrefixOid = strData.substring(nBeginPos + "<PFID>".length(), nEndPos);
		} else {
			return bTempFlag;
		}
		
		nBeginPos = strData.indexOf("<RDCN>", nEndPos);
		nEndPos = strData.indexOf("</RDCN>", nBeginPos);
		if (nBeginPos > 0 && nEndPos > nBeginPos) {
			// Surrounding spaces such as "<RDCN> 3 </RDCN>" also make parseInt throw.
			nRedoCount = Integer.parseInt(strData.substring(nBeginPos + "<RDCN>".length(), nEndPos));
		} else {
			return bTempFlag;
		}
		
		nBeginPos = strData.indexOf("<TIME>", nEndPos);
		nEndPos = strData.indexOf("</TIME>", nBeginPos);
		if (nBeginPos > 0 && nEndPos > nBeginPos) {
			nTimeout = Integer.parseInt(strData.substring(nBeginPos + "<TIME>".length(), nEndPos));
		} else {
			return bTempFlag;
		}
		
		nBeginPos = strData.indexOf("<INTE>", nEndPos);
		nEndPos = strData.indexOf("</INTE>", nBeginPos);
		if (nBeginPos > 0 && nEndPos > nBeginPos) {
			nInteTime = Integer.parseInt(strData.substring(nBeginPos + "<INTE>".length(), nEndPos));
		} else {
			return bTempFlag;
		}
		
		nBeginPos = strData.indexOf("<VERS>", nEndPos);
		nEndPos = strData.indexOf("</VERS>", nBeginPos);
		if (nBeginPos > 0 && nEndPos > nBeginPos) {
			nVersion = Integer.parseInt(strData.substring(nBeginPos + "<VERS>".length(), nEndPos));
		} else {
			return bTempFlag;
		}
		
		
		nBeginPos = strData.indexOf("<READ>", nEndPos);
		nEndPos = strData.indexOf("</READ>", nBeginPos);
		if (nBeginPos > 0 && nEndPos > nBeginPos) {
			strReadComm = strData.substring(nBeginPos + "<READ>".length(), nEndPos);
		} else {
			return bTempFlag;
		}

		nBeginPos = strData.indexOf("<WRIT>", nEndPos);
		nEndPos = strData.indexOf("</WRIT>", nBeginPos);
		if (nBeginPos > 0 && nEndPos > nBeginPos) {
			strWriteComm = strData.substring(nBeginPos + "<WRIT>".length(), nEndPos);
		} else {
			return bTempFlag;
		}

		nBeginPos = strData.indexOf("<TYPE>", nEndPos);
		nEndPos = strData.indexOf("</TYPE>", nBeginPos);
		if (nBeginPos > 0 && nEndPos > nBeginPos) {
			nEncryType = Integer.parseInt(strData.substring(nBeginPos + "<TYPE>".length(), nEndPos));
		} else {
			return bTempFlag;
		}

		nBeginPos = strData.indexOf("<STAT>", nEndPos);
		nEndPos = strData.indexOf("</STAT>", nBeginPos);
		if (nBeginPos > 0 && nEndPos > nBeginPos) {
			nStatus = Integer.parseInt(strData.substring(nBeginPos + "<STAT>".length(), nEndPos));
		} else {
			return bTempFlag;
		}
		
		// Reached only after all fourteen tags have been read.
		bTempFlag = true;
		return bTempFlag;
	}
	
	/**
	 * Writes the tags in exactly the order setXml expects. Integers are written in decimal so
	 * parseInt can read them back, a null string field appears as the text "null", and string
	 * values containing tag text will not read back unchanged.
	 */
	public String getXml() {
		String strTempXml = "";
		strTempXml = "<CID>" + strCmdID + "</CID>" + "<EID>" + strEquiID + "</EID>" + "<NAME>" + strCmdName + "</NAME>" + 
				"<CDAT>" + strCmdData + "</CDAT>" + "<ANID>" + strAnalyID + "</ANID>" + "<PFID>" + strPrefixOid + "</PFID>" + 
				"<RDCN>" + nRedoCount + "</RDCN>" + "<TIME>" + nTimeout + "</TIME>" + "<INTE>" + nInteTime + "</INTE>" +
				"<VERS>" + nVersion + "</VERS>" + "<READ>" + strReadComm + "</READ>" + "<WRIT>" + strWriteComm + "</WRIT>" + 
				"<TYPE>" + nEncryType + "</TYPE>" + "<STAT>" + nStatus + "</STAT>";
		return strTempXml;
	}

	/**
	 * Ignores this object's own fields and builds a new JWSnmpCmd for each record. For example,
	 * "<CID>1</CID>...<STAT>0</STAT><CID>2</CID>...<STAT>1</STAT>" yields two commands.
	 */
	public Vector<JWSnmpCmd> getVector(String strData) {
		Vector<JWSnmpCmd> vTempVector = new Vector<JWSnmpCmd>();
		int nBeginPos = 0;
		int	nEndPos = 0;
		nBeginPos = strData.indexOf("<CID>");
		// The first end tag is searched from the string start, so a stray </STAT> before the first
		// <CID> leaves nEndPos below nBeginPos and the loop never runs.
		nEndPos = strData.indexOf("</STAT>");
		
		while (nBeginPos >= 0 && nEndPos > nBeginPos) {
			// Moves past the closing tag so the substring includes it, because setXml needs
			// </STAT> to read the status.
			nEndPos = nEndPos + "</STAT>".length();
			JWSnmpCmd tempData = new JWSnmpCmd();
			boolean bFlag =tempData.setXml(strData.substring(nBeginPos, nEndPos));
			// Stops at the first malformed record and returns the records parsed so far; any valid
			// records after it are dropped.
			if (false == bFlag) {
				break;
			}
			vTempVector.add(tempData);
			nBeginPos = strData.indexOf("<CID>", nEndPos);
			// When no further <CID> exists, nBeginPos is -1 and the loop condition ends the loop.
			nEndPos = strData.indexOf("</STAT>", nBeginPos);
		}
		
		return vTempVector;
	}

}
