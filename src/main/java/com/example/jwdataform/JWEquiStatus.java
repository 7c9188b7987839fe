/*
 * Holds an equipment ID, a time string and an integer status, and converts them to and from three
 * consecutive tag pairs: EID, TIME, SATU. getVector slices a multi-record string at each
 * <EID>…</SATU> span and parses each slice with setXml.
 */
package com.example.jwdataform;

import java.util.Vector;

//设备状态信息
public class JWEquiStatus {

    public JWEquiStatus() {
    }

    public void setEquiID(String strEquiID) {
        this.strEquiID = strEquiID;
    }

    public String getEquiID() {
        return (this.strEquiID);
    }

    public void setDateTime(String strDateTime) {
        this.strDateTime = strDateTime;
    }

    public String getDateTime() {
        return (this.strDateTime);
    }

    public void setStatus(int nStatus) {
        this.nStatus = nStatus;
    }

    public int getStatus() {
        return (this.nStatus);
    }

    /**
     * <EID> must be at index 0, and each later pair is searched for after the previous closing
     * tag. The TIME text is kept verbatim, with no date parsing. Returns true only if SATU is
     * found; non-integer SATU text makes Integer.parseInt throw. If a pair is missing, fields read
     * before it stay changed.
     */
    public boolean setXml(String strXml) {
        boolean bSuccess = false;
        String strBeginTag;
        String strEndTag;
        int nBeginIndex;
        int nEndIndex;

        strBeginTag = "<EID>";
        strEndTag = "</EID>";
        nBeginIndex = strXml.indexOf(strBeginTag);
        nEndIndex = strXml.indexOf(strEndTag);
        if (nBeginIndex == 0 && nEndIndex > nBeginIndex) {
            strEquiID = strXml.substring(nBeginIndex + strBeginTag.length(), nEndIndex);
            strBeginTag = "<TIME>";
            strEndTag = "</TIME>";
            nBeginIndex = strXml.indexOf(strBeginTag, nEndIndex);
            nEndIndex = strXml.indexOf(strEndTag, nBeginIndex);
            if (nBeginIndex > 0 && nEndIndex > nBeginIndex) {
                strDateTime = strXml.substring(nBeginIndex + strBeginTag.length(), nEndIndex);
                strBeginTag = "<SATU>";
                strEndTag = "</SATU>";
                nBeginIndex = strXml.indexOf(strBeginTag, nEndIndex);
                nEndIndex = strXml.indexOf(strEndTag, nBeginIndex);
                if (nBeginIndex > 0 && nEndIndex > nBeginIndex) {
                    nStatus = Integer.parseInt(strXml.substring(nBeginIndex + strBeginTag.length(), nEndIndex));
                    bSuccess = true;
                }
            }
        }

        return (bSuccess);
    }

    public String getXml() {
        String strXml;

        strXml = "<EID>" + strEquiID + "</EID>";
        strXml += ("<TIME>" + strDateTime + "</TIME>");
        strXml += ("<SATU>" + nStatus + "</SATU>");

        return (strXml);
    }

    /**
     * For "<EID>e1</EID><TIME>t</TIME><SATU>1</SATU>" followed by a second such record, the result
     * holds two entries in input order. The first slice setXml rejects ends the loop, and the
     * entries parsed before it are returned.
     */
    public Vector<JWEquiStatus> getVector(String strData) {
        String strBeginTag;
        String strEndTag;
        String strTempData;
        int nBeginIndex;
        int nEndIndex;
        JWEquiStatus tempData;

        Vector<JWEquiStatus> vData = new Vector<JWEquiStatus>();

        strBeginTag = "<EID>";
        strEndTag = "</SATU>";
        nBeginIndex = strData.indexOf(strBeginTag);
        nEndIndex = strData.indexOf(strEndTag);
        while (nBeginIndex >= 0 && nEndIndex > nBeginIndex) {
            nEndIndex += strEndTag.length();
            tempData = new JWEquiStatus();
            strTempData = strData.substring(nBeginIndex, nEndIndex);
            if (!tempData.setXml(strTempData)) {
                break;
            }
            vData.add(tempData);

            nBeginIndex = strData.indexOf(strBeginTag, nEndIndex);
            nEndIndex = strData.indexOf(strEndTag, nBeginIndex);
        }

        return (vData);
    }

    /**
     * Initialized to new empty strings, so getXml on a fresh instance writes empty EID and TIME
     * tags.
     */
    private String strEquiID = new String();
    private String strDateTime = new String();
    private int nStatus = 0;
}
