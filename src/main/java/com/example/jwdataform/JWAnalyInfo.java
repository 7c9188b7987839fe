/*
 * Holds one record of six text fields and one int and converts it to and from a flat tag string
 * that runs from <ANID> to </PTSZ>. getXml writes the tags in a fixed order, and setXml reads them
 * back in that order and reports whether every tag was found. getVector cuts a string of
 * concatenated records into separate instances by calling setXml on each slice. On a fresh
 * instance, any field that setXml never reaches keeps its empty or zero default.
 */
package com.example.jwdataform;

import java.util.Vector;

/**
 * @ClassName: JWAnalyInfo
 * @Description: 解析列表
 */

public class JWAnalyInfo {
    private String strAnalyID;
    private String strCmdName;
    /**
     * The SMCM and RCDT values are copied as the text between their tags, with no conversion
     * applied.
     */
    private String strSendCmd;
    private String strRecvData;
    private String strDataType;
    private String strDescript;
    /**
     * The only numeric field, carried between PTSZ tags as decimal text. It is the last tag, and
     * its closing tag is also getVector's record end marker.
     */
    private int nProtSize;

    public JWAnalyInfo() {
        strAnalyID = "";
        strCmdName = "";
        strSendCmd = "";
        strRecvData = "";
        strDataType = "";
        strDescript = "";
        nProtSize = 0;
    }

    public void setAnalyID(String str) {
        strAnalyID = str;
    }

    public String getAnalyID() {
        return strAnalyID;
    }

    public void setCmdName(String str) {
        strCmdName = str;
    }

    public String getCmdName() {
        return strCmdName;
    }

    public void setSendCmd(String str) {
        strSendCmd = str;
    }

    public String getSendCmd() {
        return strSendCmd;
    }

    public void setRecvData(String str) {
        strRecvData = str;
    }

    public String getRecvData() {
        return strRecvData;
    }

    public void setDataType(String str) {
        strDataType = str;
    }

    public String getDataType() {
        return strDataType;
    }

    public void setDescript(String str) {
        strDescript = str;
    }

    public String getDescript() {
        return strDescript;
    }

    public void setProtSize(int val) {
        nProtSize = val;
    }

    public int getProtSize() {
        return nProtSize;
    }

    /**
     * Returns true only when ANID is at index 0 and CMNM, SMCM, RCDT, DTTY, DSCT and PTSZ follow
     * in that order, each opening tag searched from the previous closing tag. A missing or
     * out-of-order tag gives false with the earlier fields already overwritten. A non-numeric PTSZ
     * value makes Integer.parseInt throw NumberFormatException.
     */
    public boolean setXml(String strValue) {
        String ANID_BEGIN = "<ANID>";
        String ANID_END = "</ANID>";
        String CMNM_BEGIN = "<CMNM>";
        String CMNM_END = "</CMNM>";
        String SMCM_BEGIN = "<SMCM>";
        String SMCM_END = "</SMCM>";
        String RCDT_BEGIN = "<RCDT>";
        String RCDT_END = "</RCDT>";
        String DTTY_BEGIN = "<DTTY>";
        String DTTY_END = "</DTTY>";
        String DSCT_BEGIN = "<DSCT>";
        String DSCT_END = "</DSCT>";
        String PTSZ_BEGIN = "<PTSZ>";
        String PTSZ_END = "</PTSZ>";
        int nBegin, nEnd;
        boolean isOK = false;

        // Example: for "<ANID>A7</ANID>..." nBegin is 0, nEnd is 8, and the value is substring(6,
        // 8), which is "A7".
        nBegin = strValue.indexOf(ANID_BEGIN);
        nEnd = strValue.indexOf(ANID_END);
        if ((nBegin == 0) && (nEnd > nBegin)) {
            strAnalyID = strValue.substring(nBegin + ANID_BEGIN.length(), nEnd);
            nBegin = strValue.indexOf(CMNM_BEGIN, nEnd);
            nEnd = strValue.indexOf(CMNM_END, nBegin);
            // nBegin > 0 serves as the found test, since indexOf returns -1 for a missing tag and
            // ANID already occupies index 0.
            if ((nBegin > 0) && (nEnd > nBegin)) {
                strCmdName = strValue.substring(nBegin + CMNM_BEGIN.length(), nEnd);
                nBegin = strValue.indexOf(SMCM_BEGIN, nEnd);
                nEnd = strValue.indexOf(SMCM_END, nBegin);
                if ((nBegin > 0) && (nEnd > nBegin)) {
                    strSendCmd = strValue.substring(nBegin + SMCM_BEGIN.length(), nEnd);
                    nBegin = strValue.indexOf(RCDT_BEGIN, nEnd);
                    nEnd = strValue.indexOf(RCDT_END, nBegin);
                    if ((nBegin > 0) && (nEnd > nBegin)) {
                        strRecvData = strValue.substring(nBegin + RCDT_BEGIN.length(), nEnd);
                        nBegin = strValue.indexOf(DTTY_BEGIN, nEnd);
                        nEnd = strValue.indexOf(DTTY_END, nBegin);
                        if ((nBegin > 0) && (nEnd > nBegin)) {
                            strDataType = strValue.substring(nBegin + DTTY_BEGIN.length(), nEnd);
                            nBegin = strValue.indexOf(DSCT_BEGIN, nEnd);
                            nEnd = strValue.indexOf(DSCT_END, nBegin);
                            if ((nBegin > 0) && (nEnd > nBegin)) {
                                strDescript = strValue.substring(nBegin + DSCT_BEGIN.length(), nEnd);
                                nBegin = strValue.indexOf(PTSZ_BEGIN, nEnd);
                                nEnd = strValue.indexOf(PTSZ_END, nBegin);
                                if ((nBegin > 0) && (nEnd > nBegin)) {
                                    nProtSize = Integer.parseInt(strValue.substring(nBegin + PTSZ_BEGIN.length(), nEnd));
                                    // Success is set only after the last tag, PTSZ, parses, so all
                                    // seven fields have been read.
                                    isOK = true;
                                }
                            }
                        }
                    }
                }
            }
        }
        return isOK;
    }

    /**
     * Emits the seven tags in the order setXml reads them, so for values containing no tag text
     * setXml(getXml()) restores each field. The int is written in decimal.
     */
    public String getXml() {
        StringBuilder sb = new StringBuilder();

        sb.append("<ANID>");
        sb.append(strAnalyID);
        sb.append("</ANID><CMNM>");
        sb.append(strCmdName);
        sb.append("</CMNM><SMCM>");
        sb.append(strSendCmd);
        sb.append("</SMCM><RCDT>");
        sb.append(strRecvData);
        sb.append("</RCDT><DTTY>");
        sb.append(strDataType);
        sb.append("</DTTY><DSCT>");
        sb.append(strDescript);
        sb.append("</DSCT><PTSZ>");
        sb.append(nProtSize);
        sb.append("</PTSZ>");

        return sb.toString();
    }

    /**
     * Creates new instances from slices that run from each <ANID> to the next </PTSZ> inclusive
     * and uses no state of this instance. It returns at the first slice setXml rejects, keeping
     * the records parsed before it, and gives an empty Vector when no complete record exists.
     */
    public Vector<JWAnalyInfo> getVector(String strValue) {
        JWAnalyInfo tempData;
        Vector<JWAnalyInfo> vData = new Vector<JWAnalyInfo>();
        String FLAG_BEGIN = "<ANID>";
        String FLAG_END = "</PTSZ>";
        int nBegin = strValue.indexOf(FLAG_BEGIN);
        int nEnd = strValue.indexOf(FLAG_END);

        while ((nBegin >= 0) && (nEnd > nBegin)) {
            // Moving nEnd past </PTSZ> keeps the closing tag in the slice, so setXml can find the
            // PTSZ pair.
            nEnd += FLAG_END.length();
            tempData = new JWAnalyInfo();
            if (!tempData.setXml(strValue.substring(nBegin, nEnd))) {
                break;
            }
            vData.add(tempData);
            nBegin = strValue.indexOf(FLAG_BEGIN, nEnd);
            // The end marker is searched from the new start so an earlier </PTSZ> cannot pair with
            // it; when no <ANID> remains nBegin is -1 and the loop ends.
            nEnd = strValue.indexOf(FLAG_END, nBegin);
        }
        return vData;
    }

}
