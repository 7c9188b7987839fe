/*
 * Holds a parameter ID, a float value and an integer status, and converts them to and from the tag
 * pairs HPID, VALU, STAT in that order. getVector parses a string of back-to-back records into new
 * instances, using setXml on each slice.
 */
package com.example.jwdataform;

import java.util.Vector;

//HTML参数值信息
public class JWHtmlParaValue {

    public JWHtmlParaValue() {
    }

    public void setParaID(String strParaID) {
        this.strParaID = strParaID;
    }

    public String getParaID() {
        return (this.strParaID);
    }

    public void setParaValue(float fParaValue) {
        this.fParaValue = fParaValue;
    }

    public float getParaValue() {
        return (this.fParaValue);
    }

    /**
     * The setter takes a short, but the field and getter are int, so values outside the short
     * range can only arrive through setXml.
     */
    public void setParaStatus(short nParaStatus) {
        this.nParaStatus = nParaStatus;
    }

    public int getParaStatus() {
        return (this.nParaStatus);
    }

    /**
     * <HPID> must open the string at index 0, and each pair is searched for after the previous
     * one. VALU goes through Float.parseFloat and STAT through Integer.parseInt, and both throw
     * NumberFormatException on empty or malformed text. Returns true only when all three pairs are
     * read.
     */
    public boolean setXml(String strXml) {
        boolean bSuccess = false;
        String strBeginTag;
        String strEndTag;
        int nBeginIndex;
        int nEndIndex;

        strBeginTag = "<HPID>";
        strEndTag = "</HPID>";
        nBeginIndex = strXml.indexOf(strBeginTag);
        nEndIndex = strXml.indexOf(strEndTag);
        if (nBeginIndex == 0 && nEndIndex > nBeginIndex) {
            strParaID = strXml.substring(nBeginIndex + strBeginTag.length(), nEndIndex);
            strBeginTag = "<VALU>";
            strEndTag = "</VALU>";
            nBeginIndex = strXml.indexOf(strBeginTag, nEndIndex);
            nEndIndex = strXml.indexOf(strEndTag, nBeginIndex);
            if (nBeginIndex > 0 && nEndIndex > nBeginIndex) {
                fParaValue = Float.parseFloat(strXml.substring(nBeginIndex + strBeginTag.length(), nEndIndex));
                strBeginTag = "<STAT>";
                strEndTag = "</STAT>";
                nBeginIndex = strXml.indexOf(strBeginTag, nEndIndex);
                nEndIndex = strXml.indexOf(strEndTag, nBeginIndex);
                if (nBeginIndex > 0 && nEndIndex > nBeginIndex) {
                    nParaStatus = Integer.parseInt(strXml.substring(nBeginIndex + strBeginTag.length(), nEndIndex));
                    bSuccess = true;
                }
            }
        }

        return (bSuccess);
    }

    public String getXml() {
        String strXml;

        strXml = "<HPID>" + strParaID + "</HPID>";
        // The float is written by string concatenation; 3f becomes "3.0", which setXml parses back
        // to the same value.
        strXml += ("<VALU>" + fParaValue + "</VALU>");
        strXml += ("<STAT>" + nParaStatus + "</STAT>");

        return (strXml);
    }

    public Vector<JWHtmlParaValue> getVector(String strData) {
        String strBeginTag;
        String strEndTag;
        String strTempData;
        int nBeginIndex;
        int nEndIndex;
        JWHtmlParaValue tempData;

        Vector<JWHtmlParaValue> vData = new Vector<JWHtmlParaValue>();

        strBeginTag = "<HPID>";
        // STAT is the last pair, so its closing tag marks the end of each record slice; a rejected
        // slice ends the loop.
        strEndTag = "</STAT>";
        nBeginIndex = strData.indexOf(strBeginTag);
        nEndIndex = strData.indexOf(strEndTag);
        while (nBeginIndex >= 0 && nEndIndex > nBeginIndex) {
            nEndIndex += strEndTag.length();
            tempData = new JWHtmlParaValue();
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

    private String strParaID = "";
    private float fParaValue = 0;
    private int nParaStatus = 0;
}
