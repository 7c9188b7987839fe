/*
 * Holds one equipment record (an ID, a second ID under the CID tag, a name, an integer under TYPE,
 * a status and a memo) and converts it to and from flat <TAG>value</TAG> pairs. getXml writes the
 * six pairs in the order EID, CID, NAME, TYPE, STAT, MEMO, and setXml reads them back in that
 * order. getVector cuts a multi-record string at each <EID>…</MEMO> span and parses each slice
 * with setXml.
 */
package com.example.jwdataform;

import java.util.Vector;

//设备属性信息
public class JWEquiProp {

    public JWEquiProp() {
    }

    public void setEquiID(String strEquiID) {
        this.strEquiID = strEquiID;
    }

    public String getEquiID() {
        return(this.strEquiID);
    }

    public void setComID(String strComID) {
        this.strComID = strComID;
    }

    public String getComID() {
        return(this.strComID);
    }

    public void setEquiName(String strEquiName) {
        this.strEquiName = strEquiName;
    }

    public String getEquiName() {
        return(this.strEquiName);
    }

    public void setProtType(int nProtType) {
        this.nProtType = nProtType;
    }

    public int getProtType() {
        return(this.nProtType);
    }

    public void setStatus(int nStatus) {
        this.nStatus = nStatus;
    }

    public int getStatus() {
        return(this.nStatus);
    }

    public void setMemo(String strMemo) {
        this.strMemo = strMemo;
    }

    public String getMemo() {
        return(this.strMemo);
    }

    /**
     * <EID> must sit at index 0, and each later pair is searched for from the previous closing
     * tag, so order matters. Returns true only when MEMO, the last pair, is found; an earlier
     * missing pair returns false, and fields already read stay changed.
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
            strBeginTag = "<CID>";
            strEndTag = "</CID>";
            nBeginIndex = strXml.indexOf(strBeginTag, nEndIndex);
            nEndIndex = strXml.indexOf(strEndTag, nBeginIndex);
            if (nBeginIndex > 0 && nEndIndex > nBeginIndex) {
                strComID = strXml.substring(nBeginIndex + strBeginTag.length(), nEndIndex);
                strBeginTag = "<NAME>";
                strEndTag = "</NAME>";
                nBeginIndex = strXml.indexOf(strBeginTag, nEndIndex);
                nEndIndex = strXml.indexOf(strEndTag, nBeginIndex);
                if (nBeginIndex > 0 && nEndIndex > nBeginIndex) {
                    strEquiName = strXml.substring(nBeginIndex + strBeginTag.length(), nEndIndex);
                    strBeginTag = "<TYPE>";
                    strEndTag = "</TYPE>";
                    nBeginIndex = strXml.indexOf(strBeginTag, nEndIndex);
                    nEndIndex = strXml.indexOf(strEndTag, nBeginIndex);
                    if (nBeginIndex > 0 && nEndIndex > nBeginIndex) {
                        // TYPE and STAT go through Integer.parseInt, so "2" parses, but "" or
                        // "2.0" throws NumberFormatException.
                        nProtType = Integer.parseInt(strXml.substring(nBeginIndex + strBeginTag.length(), nEndIndex));
                        strBeginTag = "<STAT>";
                        strEndTag = "</STAT>";
                        nBeginIndex = strXml.indexOf(strBeginTag, nEndIndex);
                        nEndIndex = strXml.indexOf(strEndTag, nBeginIndex);
                        if (nBeginIndex > 0 && nEndIndex > nBeginIndex) {
                            nStatus = Integer.parseInt(strXml.substring(nBeginIndex + strBeginTag.length(), nEndIndex));
                            strBeginTag = "<MEMO>";
                            strEndTag = "</MEMO>";
                            nBeginIndex = strXml.indexOf(strBeginTag, nEndIndex);
                            nEndIndex = strXml.indexOf(strEndTag, nBeginIndex);
                            if (nBeginIndex > 0 && nEndIndex > nBeginIndex) {
                                strMemo = strXml.substring(nBeginIndex + strBeginTag.length(), nEndIndex);
                                bSuccess = true;
                            }
                        }
                    }
                }
            }
        }

        return(bSuccess);
    }

    /**
     * Concatenates the fields with no escaping; a name or memo containing its own closing tag
     * would be read back shorter by setXml.
     */
    public String getXml() {
        String strXml;

        strXml = "<EID>" + strEquiID + "</EID>";
        strXml += ("<CID>" + strComID + "</CID>");
        strXml += ("<NAME>" + strEquiName + "</NAME>");
        strXml += ("<TYPE>" + nProtType + "</TYPE>");
        strXml += ("<STAT>" + nStatus + "</STAT>");
        strXml += ("<MEMO>" + strMemo + "</MEMO>");

        return(strXml);
    }

    /**
     * Each slice runs from an <EID> to the next </MEMO> inclusive and always becomes a plain
     * JWEquiProp, even when called on a subclass. The loop stops at the first slice setXml rejects
     * and returns what it has parsed so far, which may be an empty Vector.
     */
    public Vector<JWEquiProp> getVector(String strData) {
        String strBeginTag;
        String strEndTag;
        String strTempData;
        int nBeginIndex;
        int nEndIndex;
        JWEquiProp tempData;

        Vector<JWEquiProp> vData = new Vector<JWEquiProp>();

        strBeginTag = "<EID>";
        strEndTag = "</MEMO>";
        nBeginIndex = strData.indexOf(strBeginTag);
        nEndIndex = strData.indexOf(strEndTag);
        while(nBeginIndex >= 0 && nEndIndex > nBeginIndex) {
            // Including "</MEMO>" in the slice lets setXml find the final pair.
            nEndIndex += strEndTag.length();
            tempData = new JWEquiProp();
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

    private String strEquiID = "";
    private String strComID = "";
    private String strEquiName = "";
    private int nProtType = 0;
    private int nStatus = 0;
    private String strMemo = "";
}
