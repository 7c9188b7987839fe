/*
 * Holds one operation entry of four strings (account, name, operation text and date-time) and
 * converts it to and from a tag string. getXml writes ACCO, NAME, OPER and DTTM in that order.
 * setXml reads them back in the same order, and getVector splits concatenated entries from each
 * <ACCO> to the next </DTTM>.
 */
package com.example.jwdataform;

import java.util.Vector;

public class JWUserOperate {

    //用户帐号
    private String strAccount = "";
    //用户名称
    private String strName = "";
    //操作内容
    private String strOperate = "";
    //执行时间
    private String strDateTime = "";

    public void setAccount(String strAccount) {
        this.strAccount = strAccount;
    }

    public String getAccount() {
        return (this.strAccount);
    }

    public void setName(String strName) {
        this.strName = strName;
    }

    public String getName() {
        return (this.strName);
    }

    public void setOperate(String strOperate) {
        this.strOperate = strOperate;
    }

    public String getOperate() {
        return (this.strOperate);
    }

    public void setDateTime(String strDateTime) {
        this.strDateTime = strDateTime;
    }

    public String getDateTime() {
        return (this.strDateTime);
    }

    //从Xml格式的文本中读取数据
    public boolean setXml(String strXml) {
        boolean success = false;
        int nBegin = strXml.indexOf("<ACCO>");
        int nEnd = strXml.indexOf("</ACCO>");
        // This follows the same rules as JWUserInfo.setXml: the entry must start at <ACCO>, the
        // tags must be in order, and fields are set as they are read. No numbers are parsed, so
        // only a missing or misplaced tag makes it return false.
        if((nBegin == 0)&&(nEnd > nBegin)) {
            strAccount = strXml.substring(nBegin + "<ACCO>".length(), nEnd);
            nBegin = strXml.indexOf("<NAME>",nEnd);
            nEnd = strXml.indexOf("</NAME>",nBegin);
            if((nBegin > 0)&&(nEnd > nBegin)) {
                strName = strXml.substring(nBegin + "<NAME>".length(), nEnd);
                nBegin = strXml.indexOf("<OPER>",nEnd);
                nEnd = strXml.indexOf("</OPER>",nBegin);
                if((nBegin > 0)&&(nEnd > nBegin)) {
                    strOperate = strXml.substring(nBegin + "<OPER>".length(), nEnd);
                    nBegin = strXml.indexOf("<DTTM>",nEnd);
                    nEnd = strXml.indexOf("</DTTM>",nBegin);
                    if((nBegin > 0)&&(nEnd > nBegin)) {
                        // The date-time is kept as raw text, and no format is checked.
                        strDateTime = strXml.substring(nBegin + "<DTTM>".length(), nEnd);
                        success = true;
                    }
                }
            }
        }
        return(success);
    }

    //将数据以Xml格式的文本导出
    public String getXml() {
        String strXml;
        strXml = "<ACCO>" + strAccount + "</ACCO>" + "<NAME>" + strName + "</NAME>" + "<OPER>" + strOperate +
                "</OPER>" + "<DTTM>" + strDateTime + "</DTTM>";
        return(strXml);
    }

    //从存储Xml格式文本的字符串中读取多条数据
    public Vector<JWUserOperate> getVector(String strData) {
        Vector<JWUserOperate> vData = new Vector<JWUserOperate>();
        int nBegin = strData.indexOf("<ACCO>");
        // </DTTM> closes each entry, so a date-time value that contains that text ends its entry
        // early.
        int nEnd = strData.indexOf("</DTTM>");
        while((nBegin >= 0)&&(nEnd > nBegin)) {
            nEnd += "</DTTM>".length();
            JWUserOperate tempData = new JWUserOperate();
            if(tempData.setXml(strData.substring(nBegin, nEnd))) {
                vData.add(tempData);
            }
            else {
                // The first entry that setXml rejects ends the scan, and entries already parsed
                // are kept.
                break;
            }
            nBegin = strData.indexOf("<ACCO>",nEnd);
            nEnd = strData.indexOf("</DTTM>",nBegin);
        }
        return(vData);
    }
}
