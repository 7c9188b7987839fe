/*
 * Holds one equipment parameter record (IDs, name, default, upper and lower limits, the MAXP and
 * MINP values, an integer INTE value, range and check values, decimal places, unit, status and
 * type) and converts it to and from a flat string of <TAG>value</TAG> pairs. getXml writes the
 * sixteen fields in a fixed order, and setXml reads them back in that same order. getVector cuts a
 * string of back-to-back records into slices and parses each slice with setXml into a new
 * instance. All three methods depend on the same tag order, so changing it in one breaks the
 * others.
 */
package com.example.jwdataform;

import java.util.Vector;

//设备参数信息
public class JWEquiPara {

    /**
     * Leaves every field at its declared default, so getXml on a new instance writes empty strings
     * and zero numbers.
     */
    public JWEquiPara() {
    }

    /**
     * The setters store values as given, with no checks; for example, a minimum above the maximum
     * or a negative decimal-place count is accepted unchanged.
     */
    public void setParaID(String strParaID) {
        this.strParaID = strParaID;
    }

    public String getParaID() {
        return this.strParaID;
    }

    public void setCmdID(String strCmdID) {
        this.strCmdID = strCmdID;
    }

    public String getCmdID() {
        return this.strCmdID;
    }

    public void setParaName(String strParaName) {
        this.strParaName = strParaName;
    }

    public String getParaName() {
        return this.strParaName;
    }

    public void setDefaValue(float fDefaValue) {
        this.fDefaValue = fDefaValue;
    }

    public float getDefaValue() {
        return this.fDefaValue;
    }

    public void setMaxValue(float fMaxValue) {
        this.fMaxValue = fMaxValue;
    }

    public float getMaxValue() {
        return this.fMaxValue;
    }

    public void setMinValue(float fMinValue) {
        this.fMinValue = fMinValue;
    }

    public float getMinValue() {
        return this.fMinValue;
    }

    public void setMaxPrev(float fMaxPrev) {
        this.fMaxPrev = fMaxPrev;
    }

    public float getMaxPrev() {
        return this.fMaxPrev;
    }

    public void setMinPrev(float fMinPrev) {
        this.fMinPrev = fMinPrev;
    }

    public float getMinPrev() {
        return this.fMinPrev;
    }

    public void setInteTime(int nInteTime) {
        this.nInteTime = nInteTime;
    }

    public int getInteTime() {
        return this.nInteTime;
    }

    public void setRange(float fRange) {
        this.fRange = fRange;
    }

    public float getRange() {
        return this.fRange;
    }

    public void setCheckRange(float fCheckRange) {
        this.fCheckRange = fCheckRange;
    }

    public float getCheckRange() {
        return this.fCheckRange;
    }

    public void setCheckRate(float fCheckRate) {
        this.fCheckRate = fCheckRate;
    }

    public float getCheckRate() {
        return this.fCheckRate;
    }

    /**
     * The value is only stored and serialized as an integer; nothing in this class rounds the
     * float fields to this many places.
     */
    public void setDeciPlaces(int nDeciPlaces) {
        this.nDeciPlaces = nDeciPlaces;
    }

    public int getDeciPlaces() {
        return this.nDeciPlaces;
    }

    /**
     * The unit text goes into getXml unchanged, so if it contains "</UNIT>", setXml would read
     * back only the part before it.
     */
    public void setUnit(String strUnit) {
        this.strUnit = strUnit;
    }

    public String getUnit() {
        return this.strUnit;
    }

    public void setStatus(int nStatus) {
        this.nStatus = nStatus;
    }

    public int getStatus() {
        return this.nStatus;
    }

    public void setType(int nType) {
        this.nType = nType;
    }

    public int getType() {
        return this.nType;
    }

    /**
     * Parses one record in getXml's format and assigns each field as soon as it is read. Each pair
     * is searched for from the previous closing tag, so tags must appear in getXml's order, and
     * any text between pairs is skipped. Returns true only when all sixteen pairs are found. If a
     * pair is missing, it returns false, but the fields read before it keep their new values. A
     * null argument throws NullPointerException.
     */
    public boolean setXml(String strXml) {
        boolean bSuccess = false;
        String strBeginTag;
        String strEndTag;
        int nBeginIndex;
        int nEndIndex;

        strBeginTag = "<PID>";
        strEndTag = "</PID>";
        nBeginIndex = strXml.indexOf(strBeginTag);
        nEndIndex = strXml.indexOf(strEndTag);
        // The record must start with <PID> at index 0; for " <PID>..." nBeginIndex is 1 and the
        // whole parse returns false.
        if (nBeginIndex == 0 && nEndIndex > nBeginIndex) {
            // Text between the tags is taken verbatim; "<PID></PID>" yields an empty ID.
            strParaID = strXml.substring(nBeginIndex + strBeginTag.length(), nEndIndex);
            strBeginTag = "<CID>";
            strEndTag = "</CID>";
            // Starting the search at the previous closing tag stops an earlier occurrence of a tag
            // name from matching. The closing-tag search then starts at the new opening tag, so it
            // finds this pair's own end.
            nBeginIndex = strXml.indexOf(strBeginTag, nEndIndex);
            nEndIndex = strXml.indexOf(strEndTag, nBeginIndex);
            // indexOf returns -1 for a missing tag, so the > 0 test rejects it; a found tag can
            // never be at 0 here because <PID> occupies the start.
            if (nBeginIndex > 0 && nEndIndex > nBeginIndex) {
                strCmdID = strXml.substring(nBeginIndex + strBeginTag.length(), nEndIndex);
                strBeginTag = "<NAME>";
                strEndTag = "</NAME>";
                nBeginIndex = strXml.indexOf(strBeginTag, nEndIndex);
                nEndIndex = strXml.indexOf(strEndTag, nBeginIndex);
                if (nBeginIndex > 0 && nEndIndex > nBeginIndex) {
                    strParaName = strXml.substring(nBeginIndex + strBeginTag.length(), nEndIndex);
                    strBeginTag = "<DFVL>";
                    strEndTag = "</DFVL>";
                    nBeginIndex = strXml.indexOf(strBeginTag, nEndIndex);
                    nEndIndex = strXml.indexOf(strEndTag, nBeginIndex);
                    if (nBeginIndex > 0 && nEndIndex > nBeginIndex) {
                        // Float tags go through Float.parseFloat, which accepts getXml's output
                        // such as "12.5" or "0.0". Empty or non-numeric text throws
                        // NumberFormatException out of setXml.
                        fDefaValue = Float.parseFloat(strXml.substring(nBeginIndex + strBeginTag.length(), nEndIndex));
                        strBeginTag = "<MAXV>";
                        strEndTag = "</MAXV>";
                        nBeginIndex = strXml.indexOf(strBeginTag, nEndIndex);
                        nEndIndex = strXml.indexOf(strEndTag, nBeginIndex);
                        if (nBeginIndex > 0 && nEndIndex > nBeginIndex) {
                            fMaxValue = Float.parseFloat(strXml.substring(nBeginIndex + strBeginTag.length(), nEndIndex));
                            strBeginTag = "<MINV>";
                            strEndTag = "</MINV>";
                            nBeginIndex = strXml.indexOf(strBeginTag, nEndIndex);
                            nEndIndex = strXml.indexOf(strEndTag, nBeginIndex);
                            if (nBeginIndex > 0 && nEndIndex > nBeginIndex) {
                                fMinValue = Float.parseFloat(strXml.substring(nBeginIndex + strBeginTag.length(), nEndIndex));
                                strBeginTag = "<MAXP>";
                                strEndTag = "</MAXP>";
                                nBeginIndex = strXml.indexOf(strBeginTag, nEndIndex);
                                nEndIndex = strXml.indexOf(strEndTag, nBeginIndex);
                                if (nBeginIndex > 0 && nEndIndex > nBeginIndex) {
                                    fMaxPrev = Float.parseFloat(strXml.substring(nBeginIndex + strBeginTag.length(), nEndIndex));
                                    strBeginTag = "<MINP>";
                                    strEndTag = "</MINP>";
                                    nBeginIndex = strXml.indexOf(strBeginTag, nEndIndex);
                                    nEndIndex = strXml.indexOf(strEndTag, nBeginIndex);
                                    if (nBeginIndex > 0 && nEndIndex > nBeginIndex) {
                                        fMinPrev = Float.parseFloat(strXml.substring(nBeginIndex + strBeginTag.length(), nEndIndex));
                                        strBeginTag = "<INTE>";
                                        strEndTag = "</INTE>";
                                        nBeginIndex = strXml.indexOf(strBeginTag, nEndIndex);
                                        nEndIndex = strXml.indexOf(strEndTag, nBeginIndex);
                                        if (nBeginIndex > 0 && nEndIndex > nBeginIndex) {
                                            // INTE, DECI, STAT and TYPE use Integer.parseInt, so
                                            // text like "5.0" throws instead of being truncated.
                                            nInteTime = Integer.parseInt(strXml.substring(nBeginIndex + strBeginTag.length(), nEndIndex));
                                            strBeginTag = "<RANG>";
                                            strEndTag = "</RANG>";
                                            nBeginIndex = strXml.indexOf(strBeginTag, nEndIndex);
                                            nEndIndex = strXml.indexOf(strEndTag, nBeginIndex);
                                            if (nBeginIndex > 0 && nEndIndex > nBeginIndex) {
                                                fRange = Float.parseFloat(strXml.substring(nBeginIndex + strBeginTag.length(), nEndIndex));
                                                strBeginTag = "<CHRN>";
                                                strEndTag = "</CHRN>";
                                                nBeginIndex = strXml.indexOf(strBeginTag, nEndIndex);
                                                nEndIndex = strXml.indexOf(strEndTag, nBeginIndex);
                                                if (nBeginIndex > 0 && nEndIndex > nBeginIndex) {
                                                    fCheckRange = Float.parseFloat(strXml.substring(nBeginIndex + strBeginTag.length(), nEndIndex));
                                                    strBeginTag = "<CHRT>";
                                                    strEndTag = "</CHRT>";
                                                    nBeginIndex = strXml.indexOf(strBeginTag, nEndIndex);
                                                    nEndIndex = strXml.indexOf(strEndTag, nBeginIndex);
                                                    if (nBeginIndex > 0 && nEndIndex > nBeginIndex) {
                                                        fCheckRate = Float.parseFloat(strXml.substring(nBeginIndex + strBeginTag.length(), nEndIndex));
                                                        strBeginTag = "<DECI>";
                                                        strEndTag = "</DECI>";
                                                        nBeginIndex = strXml.indexOf(strBeginTag, nEndIndex);
                                                        nEndIndex = strXml.indexOf(strEndTag, nBeginIndex);
                                                        if (nBeginIndex > 0 && nEndIndex > nBeginIndex) {
                                                            nDeciPlaces = Integer.parseInt(strXml.substring(nBeginIndex + strBeginTag.length(), nEndIndex));
                                                            strBeginTag = "<UNIT>";
                                                            strEndTag = "</UNIT>";
                                                            nBeginIndex = strXml.indexOf(strBeginTag, nEndIndex);
                                                            nEndIndex = strXml.indexOf(strEndTag, nBeginIndex);
                                                            if (nBeginIndex > 0 && nEndIndex > nBeginIndex) {
                                                                strUnit = strXml.substring(nBeginIndex + strBeginTag.length(), nEndIndex);
                                                                strBeginTag = "<STAT>";
                                                                strEndTag = "</STAT>";
                                                                nBeginIndex = strXml.indexOf(strBeginTag, nEndIndex);
                                                                nEndIndex = strXml.indexOf(strEndTag, nBeginIndex);
                                                                if (nBeginIndex > 0 && nEndIndex > nBeginIndex) {
                                                                    nStatus = Integer.parseInt(strXml.substring(nBeginIndex + strBeginTag.length(), nEndIndex));
                                                                    strBeginTag = "<TYPE>";
                                                                    strEndTag = "</TYPE>";
                                                                    nBeginIndex = strXml.indexOf(strBeginTag, nEndIndex);
                                                                    nEndIndex = strXml.indexOf(strEndTag, nBeginIndex);
                                                                    if (nBeginIndex > 0 && nEndIndex > nBeginIndex) {
                                                                        nType = Integer.parseInt(strXml.substring(nBeginIndex + strBeginTag.length(), nEndIndex));
                                                                        // This is reached only after TYPE, the last pair, so
                                                                        // true means every field was replaced.
                                                                        bSuccess = true;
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
                    }
                }
            }
        }

        return(bSuccess);
    }

    /**
     * Concatenates each field between its tags with no separators and no escaping. A null string
     * field is written as the text "null", and a value containing its own closing tag would be
     * read back shorter by setXml.
     */
    public String getXml() {
        String strXml;

        strXml = "<PID>" + strParaID + "</PID>";
        strXml += ("<CID>" + strCmdID + "</CID>");
        strXml += ("<NAME>" + strParaName + "</NAME>");
        // Floats are formatted by string concatenation: 12.5f becomes "<DFVL>12.5</DFVL>" and the
        // default 0 becomes "0.0".
        strXml += ("<DFVL>" + fDefaValue + "</DFVL>");
        strXml += ("<MAXV>" + fMaxValue + "</MAXV>");
        strXml += ("<MINV>" + fMinValue + "</MINV>");
        strXml += ("<MAXP>" + fMaxPrev + "</MAXP>");
        strXml += ("<MINP>" + fMinPrev + "</MINP>");
        strXml += ("<INTE>" + nInteTime + "</INTE>");
        strXml += ("<RANG>" + fRange + "</RANG>");
        strXml += ("<CHRN>" + fCheckRange + "</CHRN>");
        strXml += ("<CHRT>" + fCheckRate + "</CHRT>");
        strXml += ("<DECI>" + nDeciPlaces + "</DECI>");
        strXml += ("<UNIT>" + strUnit + "</UNIT>");
        strXml += ("<STAT>" + nStatus + "</STAT>");
        // TYPE is written last; getVector uses its closing tag to find where each record ends.
        strXml += ("<TYPE>" + nType + "</TYPE>");

        return(strXml);
    }

    /**
     * Splits strData into slices, each running from a <PID> to the next </TYPE> inclusive, and
     * parses each slice into a new instance; this instance's own fields are neither read nor
     * changed. Two back-to-back getXml strings yield a Vector of size 2, in input order. Input
     * with no complete record yields an empty Vector.
     */
    public Vector<JWEquiPara> getVector(String strData) {
        String strBeginTag;
        String strEndTag;
        String strTempData;
        int nBeginIndex;
        int nEndIndex;
        JWEquiPara tempData;

        Vector<JWEquiPara> vData = new Vector<JWEquiPara>();

        strBeginTag = "<PID>";
        strEndTag = "</TYPE>";
        nBeginIndex = strData.indexOf(strBeginTag);
        nEndIndex = strData.indexOf(strEndTag);
        // The loop needs an opening tag followed by a closing tag; a missing closing tag gives -1
        // and ends the loop, so a trailing partial record is dropped.
        while(nBeginIndex >= 0 && nEndIndex > nBeginIndex) {
            // Moving the end past "</TYPE>" keeps the closing tag inside the slice, which setXml
            // needs for its last pair. It also makes the next search begin after this record.
            nEndIndex += strEndTag.length();
            tempData = new JWEquiPara();
            strTempData = strData.substring(nBeginIndex, nEndIndex);
            // Each slice begins with <PID> at index 0, as setXml requires. A rejected slice ends
            // the loop instead of being skipped, so the Vector holds only the records before it.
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
     * The fields are declared in getXml's tag order: PID, CID, NAME, DFVL, MAXV, MINV, MAXP, MINP,
     * INTE, RANG, CHRN, CHRT, DECI, UNIT, STAT, TYPE.
     */
    private String strParaID = "";
    private String strCmdID = "";
    private String strParaName = "";
    private float fDefaValue = 0;
    private float fMaxValue = 0;
    private float fMinValue = 0;
    private float fMaxPrev = 0;
    private float fMinPrev = 0;
    private int nInteTime = 0;
    private float fRange = 0;
    private float fCheckRange = 0;
    private float fCheckRate = 0;
    private int nDeciPlaces = 0;
    private String strUnit = "";
    private int nStatus = 0;
    private int nType = 0;
}
