/*
 * Holds an equipment status (default 3), an equipment ID, a parameter ID, a status string and a
 * float value, and converts them to and from tag pairs in the order ESTA, EID, PID, STAT, VALU.
 * getXml closes the EID value with </ESTA>, and setXml searches for that same tag after <EID>, so
 * the two read and write the same form. getVector slices each <ESTA>…</VALU> span and parses it
 * with setXml.
 */
package com.example.jwdataform;

import java.util.Vector;

//设备初始化参数
public class JWInitEquiPara {

    public JWInitEquiPara() {
    }

    public void setEquiStatus(int nEquiStatus) {
        this.nEquiStatus = nEquiStatus;
    }

    public int getEquiStatus() {
        return (this.nEquiStatus);
    }

    public void setEquiID(String strEquiID) {
        this.strEquiID = strEquiID;
    }

    public String getEquiID() {
        return (this.strEquiID);
    }

    public void setParaID(String strParaID) {
        this.strParaID = strParaID;
    }

    public String getParaID() {
        return (this.strParaID);
    }

    /**
     * Unlike the integer fields, STAT is kept as a string, so setXml stores its text without
     * parsing it.
     */
    public void setStatus(String strStatus) {
        this.strStatus = strStatus;
    }

    public String getStatus() {
        return (this.strStatus);
    }

    public void setParaValue(float fParaValue) {
        this.fParaValue = fParaValue;
    }

    public float getParaValue() {
        return (this.fParaValue);
    }

    /**
     * <ESTA> must be at index 0, and its content must parse as an integer or Integer.parseInt
     * throws. Returns true only when VALU is found and parses as a float; a missing pair returns
     * false, with earlier fields already overwritten.
     */
    public boolean setXml(String strXml) {
        boolean bSuccess = false;
        String strBeginTag;
        String strEndTag;
        int nBeginIndex;
        int nEndIndex;

        strBeginTag = "<ESTA>";
        strEndTag = "</ESTA>";
        nBeginIndex = strXml.indexOf(strBeginTag);
        nEndIndex = strXml.indexOf(strEndTag);
        if (nBeginIndex == 0 && nEndIndex > nBeginIndex) {
            nEquiStatus = Integer.parseInt(strXml.substring(nBeginIndex + strBeginTag.length(), nEndIndex));
            strBeginTag = "<EID>";
            strEndTag = "</ESTA>";
            nBeginIndex = strXml.indexOf(strBeginTag, nEndIndex);
            // The search for </ESTA> starts at <EID>, so it skips the </ESTA> that closed the
            // status and finds the one after the equipment ID. A record that closes EID with
            // </EID> and has no second </ESTA> gets -1 here and fails.
            nEndIndex = strXml.indexOf(strEndTag, nBeginIndex);
            if (nBeginIndex > 0 && nEndIndex > nBeginIndex) {
                strEquiID = strXml.substring(nBeginIndex + strBeginTag.length(), nEndIndex);
                strBeginTag = "<PID>";
                strEndTag = "</PID>";
                nBeginIndex = strXml.indexOf(strBeginTag, nEndIndex);
                nEndIndex = strXml.indexOf(strEndTag, nBeginIndex);
                if (nBeginIndex > 0 && nEndIndex > nBeginIndex) {
                    strParaID = strXml.substring(nBeginIndex + strBeginTag.length(), nEndIndex);
                    strBeginTag = "<STAT>";
                    strEndTag = "</STAT>";
                    nBeginIndex = strXml.indexOf(strBeginTag, nEndIndex);
                    nEndIndex = strXml.indexOf(strEndTag, nBeginIndex);
                    if (nBeginIndex > 0 && nEndIndex > nBeginIndex) {
                        strStatus = strXml.substring(nBeginIndex + strBeginTag.length(), nEndIndex);
                        strBeginTag = "<VALU>";
                        strEndTag = "</VALU>";
                        nBeginIndex = strXml.indexOf(strBeginTag, nEndIndex);
                        nEndIndex = strXml.indexOf(strEndTag, nBeginIndex);
                        if (nBeginIndex > 0 && nEndIndex > nBeginIndex) {
                            fParaValue = Float.parseFloat(strXml.substring(nBeginIndex + strBeginTag.length(), nEndIndex));
                            bSuccess = true;
                        }
                    }
                }
            }
        }

        return (bSuccess);
    }

    public String getXml() {
        String strXml;

        strXml = "<ESTA>" + nEquiStatus + "</ESTA>";
        // The equipment ID is closed by </ESTA>, the form setXml looks for.
        strXml += ("<EID>" + strEquiID + "</ESTA>");
        strXml += ("<PID>" + strParaID + "</PID>");
        strXml += ("<STAT>" + strStatus + "</STAT>");
        strXml += ("<VALU>" + fParaValue + "</VALU>");

        return (strXml);
    }

    public Vector<JWInitEquiPara> getVector(String strData) {
        String strBeginTag;
        String strEndTag;
        String strTempData;
        int nBeginIndex;
        int nEndIndex;
        JWInitEquiPara tempData;

        Vector<JWInitEquiPara> vData = new Vector<JWInitEquiPara>();

        strBeginTag = "<ESTA>";
        // VALU is the last pair, so </VALU> marks the end of each record; records are parsed in
        // input order until one is rejected.
        strEndTag = "</VALU>";
        nBeginIndex = strData.indexOf(strBeginTag);
        nEndIndex = strData.indexOf(strEndTag);
        while (nBeginIndex >= 0 && nEndIndex > nBeginIndex) {
            nEndIndex += strEndTag.length();
            tempData = new JWInitEquiPara();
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
     * getXml writes this default status of 3 when the status was never set.
     */
    private int nEquiStatus = 3;
    private String strEquiID = "";
    private String strParaID = "";
    private String strStatus = "";
    private float fParaValue = 0;
}
