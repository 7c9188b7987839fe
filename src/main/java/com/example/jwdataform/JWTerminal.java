/*
 * Holds the identity of a front-end terminal: a numeric ID, a province, a city and a name. It
 * converts that identity to and from the flat tag string <ID><PROV><CITY><NAME>. getVector splits
 * a string of concatenated records into separate terminals by pairing each <ID> with the next
 * </NAME>.
 */
package com.example.jwdataform;

import java.util.Vector;

public class JWTerminal {
	private int		nID;
	
	private String	strProvince;
	
	private String	strCity;
	
	private String	strName;
	
	
	/**
	 * Strings start empty, so getXml produces empty tag bodies rather than the text "null".
	 */
	public JWTerminal() {
		nID = 0;
		strProvince = new String();
		strCity = new String();
		strName = new String();
	}
	
	
	public void setID(int vInt) {
		nID = vInt;
	}
	public int getID() {
		return nID;
	}
	
	
	public void setProvince(String vString) {
		strProvince = vString;
	}
	public String getProvince() {
		return strProvince;
	}
	
	
	public void setCity(String vString) {
		strCity = vString;
	}
	public String getCity() {
		return strCity;
	}
	
	
	public void setName(String vString) {
		strName = vString;
	}
	public String getName() {
		return strName;
	}
	
	
	/**
	 * <ID> must start at index 0, each later tag is searched after the previous closing tag, and
	 * the first failure returns false with earlier fields already overwritten. A non-numeric ID
	 * makes parseInt throw instead of returning false.
	 */
	public boolean setXml(String strData) {
		boolean bTempFlag = false;
		int nBeginPos = 0;
		int	nEndPos = 0;
		
		nBeginPos = strData.indexOf("<ID>");
		nEndPos = strData.indexOf("</ID>");
		if (0 == nBeginPos && nEndPos > nBeginPos) {
			nID = Integer.parseInt(strData.substring(nBeginPos + "<ID>".length(), nEndPos));
		} else {
			return bTempFlag;
		}
		
		nBeginPos = strData.indexOf("<PROV>", nEndPos);
		nEndPos = strData.indexOf("</PROV>", nBeginPos);
		if (nBeginPos > 0 && nEndPos > nBeginPos) {
			strProvince = strData.substring(nBeginPos + "<PROV>".length(), nEndPos);
		} else {
			return bTempFlag;
		}		

		nBeginPos = strData.indexOf("<CITY>", nEndPos);
		nEndPos = strData.indexOf("</CITY>", nBeginPos);
		if (nBeginPos > 0 && nEndPos > nBeginPos) {
			strCity = strData.substring(nBeginPos + "<CITY>".length(), nEndPos);
		} else {
			return bTempFlag;
		}	
		
		nBeginPos = strData.indexOf("<NAME>", nEndPos);
		nEndPos = strData.indexOf("</NAME>", nBeginPos);
		if (nBeginPos > 0 && nEndPos > nBeginPos) {
			strName = strData.substring(nBeginPos + "<NAME>".length(), nEndPos);
		} else {
			return bTempFlag;
		}
		
		bTempFlag = true;
		return bTempFlag;
	}
	
	public String getXml() {
		String strTempXml = "";
		// Tag order must match setXml, which looks for each tag only after the previous one.
		strTempXml = "<ID>" + nID + "</ID>" + "<PROV>" + strProvince + "</PROV>" + "<CITY>" + strCity + "</CITY>" + "<NAME>" + strName + "</NAME>";
		return strTempXml;
	}

	/**
	 * Always builds plain JWTerminal objects, even when called on a subclass instance, and ignores
	 * this object's fields.
	 */
	public Vector<JWTerminal> getVector(String strData) {
		Vector<JWTerminal> vTempVector = new Vector<JWTerminal>();
		int nBeginPos = 0;
		int	nEndPos = 0;
		nBeginPos = strData.indexOf("<ID>");
		nEndPos = strData.indexOf("</NAME>");
		
		while (nBeginPos >= 0 && nEndPos > nBeginPos) {
			nEndPos = nEndPos + "</NAME>".length();
			JWTerminal tempData = new JWTerminal();
			boolean bFlag =tempData.setXml(strData.substring(nBeginPos, nEndPos));
			// Parsing stops at the first bad record, and the records before it are returned.
			if (false == bFlag) {
				break;
			}
			vTempVector.add(tempData);
			nBeginPos = strData.indexOf("<ID>", nEndPos);
			nEndPos = strData.indexOf("</NAME>", nBeginPos);
		}
		
		return vTempVector;
	}
}
