/*
 * Holds one report setting, a time text and two contact strings, and converts it to and from a
 * tagged string in the order TIME, SMSN, MAIL. getVector cuts a string into records from each TIME
 * open tag through the next MAIL close tag and parses each slice with setXml.
 */
package com.example.jwdataform;

import java.util.Vector;

public class JWConfigReport {
    private String  strReportTime = "12:00:00"; // 报告定时
    private String  strSmsNum     = "";         // 报告短信
    private String  strEmailNum   = "";         // 报告邮箱

    public void setReportTime(String strReportTime) {
        this.strReportTime = strReportTime;
    }
    public String getReportTime() {
        return strReportTime;
    }

    public void setSmsNum(String strSmsNum) {
        this.strSmsNum = strSmsNum;
    }
    public String getSmsNum() {
        return strSmsNum;
    }

    public void setEmailNum(String strEmailNum) {
        this.strEmailNum = strEmailNum;
    }
    public String getEmailNum() {
        return strEmailNum;
    }

    /**
     * All three values are kept as text with no format check. TIME must open the string at index
     * 0, and each later tag is searched for after the previous close tag. Fields are assigned as
     * they are read, so a false return can leave TIME or SMSN already changed.
     */
    public boolean setXml(String strXml) {
        boolean bRet = false;
        int nBegin = strXml.indexOf("<TIME>");
        int nEnd   = strXml.indexOf("</TIME>");
        if (nBegin == 0 && nEnd > nBegin) {
            strReportTime = strXml.substring(nBegin+"<TIME>".length(), nEnd);
            nBegin = strXml.indexOf("<SMSN>", nEnd);
            nEnd   = strXml.indexOf("</SMSN>", nBegin);
            if (nBegin > 0 && nEnd > nBegin) {
                strSmsNum = strXml.substring(nBegin+"<SMSN>".length(), nEnd);
                nBegin = strXml.indexOf("<MAIL>", nEnd);
                nEnd   = strXml.indexOf("</MAIL>", nBegin);
                if (nBegin > 0 && nEnd > nBegin) {
                    strEmailNum = strXml.substring(nBegin+"<MAIL>".length(), nEnd);
                    bRet = true;
                }
            }
        }

        return  bRet;
    }

    public String getXml() {
        return  "<TIME>"+strReportTime+"</TIME><SMSN>"+strSmsNum+"</SMSN><MAIL>"+strEmailNum+"</MAIL>";
    }

    public Vector <JWConfigReport> getVector(String strData) {
        Vector <JWConfigReport> vData = new Vector<>();
        int nBegin = strData.indexOf("<TIME>");
        int nEnd = strData.indexOf("</MAIL>");
        while (nBegin >= 0 && nEnd > nBegin && nEnd > 0) {
            // For the default record that getXml gives, </MAIL> sits at index 40, so nEnd becomes
            // 47 and the slice is the whole 47-character record.
            nEnd += "</MAIL>".length();
            JWConfigReport tempData = new JWConfigReport();
            if (tempData.setXml(strData.substring(nBegin, nEnd))) {
                vData.add(tempData);
            } else {
                break;
            }
            nBegin = strData.indexOf("<TIME>", nEnd);
            nEnd = strData.indexOf("</MAIL>", nBegin);
        }

        return  vData;
    }
}
