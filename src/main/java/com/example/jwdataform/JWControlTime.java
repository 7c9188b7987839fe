/*
 * Holds one timed control entry, made of four text IDs or names, a repeat count and a status, and
 * converts it to and from a tagged string. getXml writes CTID, NAME, CMID, TMID, RDCN, STAT in
 * that order, and setXml reads one record back in the same order. getVector splits a string of
 * consecutive records from CTID to STAT and parses each one.
 */
package com.example.jwdataform;

import java.util.Vector;

public class JWControlTime {
    private String  strControlID        = "";       // 设备ID
    private String  strName             = "";       // 端口名称
    private String  strCmdID            = "";       // 执行命令ID
    private String  strTimeID           = "";       // 时间段ID
    private int     nRedoCount          = 0;        // 重复天数
    private int     nStatus             = 0;        // 0: 可用; 1: 禁用

    public void setControlID(String strControlID) {
        this.strControlID = strControlID;
    }
    public String getControlID() {
        return strControlID;
    }

    public void setName(String strName) {
        this.strName = strName;
    }
    public String getName() {
        return strName;
    }

    public void setCmdID(String strCmdID) {
        this.strCmdID = strCmdID;
    }
    public String getCmdID() {
        return strCmdID;
    }

    public void setTimeID(String strTimeID) {
        this.strTimeID = strTimeID;
    }
    public String getTimeID() {
        return strTimeID;
    }

    public void setRedoCount(int nRedoCount) {
        this.nRedoCount = nRedoCount;
    }
    public int getRedoCount() {
        return nRedoCount;
    }

    public void setStatus(int nStatus) {
        this.nStatus = nStatus;
    }
    public int getStatus() {
        return nStatus;
    }

    /**
     * CTID must start the string at index 0, and each later tag is searched for after the previous
     * close tag. The four text fields take whatever lies between their tags. Only RDCN and STAT
     * are parsed as integers, and a non-integer there throws NumberFormatException after the text
     * fields have already been replaced. Returns true only once STAT is read.
     */
    public boolean setXml(String strXml) {
        boolean bRet = false;
        int nBegin = strXml.indexOf("<CTID>");
        int nEnd   = strXml.indexOf("</CTID>");
        if (nBegin == 0 && nEnd > nBegin) {
            strControlID = strXml.substring(nBegin+"<CTID>".length(), nEnd);
            nBegin = strXml.indexOf("<NAME>", nEnd);
            nEnd   = strXml.indexOf("</NAME>", nBegin);
            // nBegin > 0 suffices because CTID occupies index 0. A missing tag gives -1, and the
            // following indexOf from -1 searches from 0, but the test still fails.
            if (nBegin > 0 && nEnd > nBegin) {
                strName = strXml.substring(nBegin+"<NAME>".length(), nEnd);
                nBegin = strXml.indexOf("<CMID>", nEnd);
                nEnd   = strXml.indexOf("</CMID>", nBegin);
                if (nBegin > 0 && nEnd > nBegin) {
                    strCmdID = strXml.substring(nBegin+"<CMID>".length(), nEnd);
                    nBegin = strXml.indexOf("<TMID>", nEnd);
                    nEnd   = strXml.indexOf("</TMID>", nBegin);
                    if (nBegin > 0 && nEnd > nBegin) {
                        strTimeID = strXml.substring(nBegin+"<TMID>".length(), nEnd);
                        nBegin = strXml.indexOf("<RDCN>", nEnd);
                        nEnd   = strXml.indexOf("</RDCN>", nBegin);
                        if (nBegin > 0 && nEnd > nBegin) {
                            nRedoCount = Integer.parseInt(strXml.substring(nBegin+"<RDCN>".length(), nEnd));
                            nBegin = strXml.indexOf("<STAT>", nEnd);
                            nEnd   = strXml.indexOf("</STAT>", nBegin);
                            if (nBegin > 0 && nEnd > nBegin) {
                                nStatus = Integer.parseInt(strXml.substring(nBegin+"<STAT>".length(), nEnd));
                                bRet = true;
                            }
                        }
                    }
                }
            }
        }

        return  bRet;
    }

    public String getXml() {
        // A default entry yields
        // <CTID></CTID><NAME></NAME><CMID></CMID><TMID></TMID><RDCN>0</RDCN><STAT>0</STAT>, which
        // setXml accepts.
        return "<CTID>"+strControlID+"</CTID><NAME>"+strName+"</NAME><CMID>"+strCmdID+"</CMID><TMID>"+strTimeID+
               "</TMID><RDCN>"+nRedoCount+"</RDCN><STAT>"+nStatus+"</STAT>";
    }

    /**
     * Creates new entries and leaves this one untouched. Scanning stops at the first slice that
     * setXml rejects, so only the records before it are returned.
     */
    public Vector <JWControlTime> getVector(String strData) {
        Vector <JWControlTime> vData = new Vector<>();
        int nBegin = strData.indexOf("<CTID>");
        int nEnd = strData.indexOf("</STAT>");
        while (nBegin >= 0 && nEnd > nBegin && nEnd > 0) {
            // Extends the slice past </STAT> so setXml can find the last close tag.
            nEnd += "</STAT>".length();
            JWControlTime tempData = new JWControlTime();
            if (tempData.setXml(strData.substring(nBegin, nEnd))) {
                vData.add(tempData);
            } else {
                break;
            }
            nBegin = strData.indexOf("<CTID>", nEnd);
            nEnd = strData.indexOf("</STAT>", nBegin);
        }

        return  vData;
    }
}
