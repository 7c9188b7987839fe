/*
 * Holds one equipment command definition of thirteen values and converts it to and from a flat run
 * of tagged elements, one per field, with no root element and no escaping. getXml writes the
 * elements in a fixed order starting with <CID>, and setXml reads them back in that order,
 * requiring <CID> at index 0 and each later element after the previous closing tag. getVector cuts
 * a concatenation of commands from each <CID> to the next </MEMO> and parses the slices one by one
 * into fresh objects. Here the command identifier comes first and the equipment identifier second,
 * the reverse of the alarm classes' order.
 */
package com.example.jwdataform;

import java.util.Vector;

/**
 * Plain mutable holder; each field has a getter and a setter that stores the value with no checks.
 */
public class JWEquiCmd {
    private String strCmdID;        // 命令标识
    private String strEquiID;       // 设备标识
    private String strCmdName;      // 命令名称
    private String strCmdData;      // 命令数据
    /**
     * The four int fields are written in decimal by getXml and read back with Integer.parseInt, so
     * their elements must hold plain integers within int range.
     */
    private int nRespTime;          // 响应时间
    private int nDataType;          // 数据类型
    private String strAnalyID;      // 解析标识
    private int nCheckLen;          // 校验位数
    /**
     * Start and end characters are kept as strings of any length, including empty, and written
     * verbatim between their tags.
     */
    private String strStarChar;     // 起始字符
    private String strEndCharOne;   // 结束符1
    private String strEndCharTwo;   // 结束符2
    private int nStatus;            // 命令状态
    private String strMemo;         // 命令描述

    /**
     * Strings start at "" and ints at 0, so getXml on a fresh command yields empty elements and
     * zeros, a string for which setXml returns true.
     */
    public JWEquiCmd() {
        strCmdID = "";
        strEquiID = "";
        strCmdName = "";
        strCmdData = "";
        nRespTime = 0;
        nDataType = 0;
        strAnalyID = "";
        nCheckLen = 0;
        strStarChar = "";
        strEndCharOne = "";
        strEndCharTwo = "";
        nStatus = 0;
        strMemo = "";
    }

    /**
     * A null stored here is written by getXml as the text null, since Java string concatenation
     * renders null that way.
     */
    public void setCmdID(String cmdID) {
        strCmdID = cmdID;
    }

    public String getCmdID() {
        return strCmdID;
    }

    public void setEquiID(String equiID) {
        strEquiID = equiID;
    }

    public String getEquiID() {
        return strEquiID;
    }

    public void setCmdName(String name) {
        strCmdName = name;
    }

    public String getCmdName() {
        return strCmdName;
    }

    public void setCmdData(String data) {
        strCmdData = data;
    }

    public String getCmdData() {
        return strCmdData;
    }

    public void setRespTime(int respTime) {
        nRespTime = respTime;
    }

    public int getRespTime() {
        return nRespTime;
    }

    public void setDataType(int dataType) {
        nDataType = dataType;
    }

    public int getDataType() {
        return nDataType;
    }

    public void setAnalyID(String analyID) {
        strAnalyID = analyID;
    }

    public String getAnalyID() {
        return strAnalyID;
    }

    public void setCheckLen(int checkLen) {
        nCheckLen = checkLen;
    }

    public int getCheckLen() {
        return nCheckLen;
    }

    public void setStarChar(String charData) {
        strStarChar = charData;
    }

    public String getStarChar() {
        return strStarChar;
    }

    public void setEndCharOne(String charData) {
        strEndCharOne = charData;
    }

    public String getEndCharOne() {
        return strEndCharOne;
    }

    public void setEndCharTwo(String charData) {
        strEndCharTwo = charData;
    }

    public String getEndCharTwo() {
        return strEndCharTwo;
    }

    public void setStatus(int status) {
        nStatus = status;
    }

    public int getStatus() {
        return nStatus;
    }

    public void setMemo(String memo) {
        strMemo = memo;
    }

    public String getMemo() {
        return strMemo;
    }

    /* JWEquiCmd 类中单个数据设置方法 */
    public boolean setXml(String strXml) {
        // Tag names must match getXml's list exactly; order matters because each element is
        // searched for only after the previous closing tag, with any text between elements
        // skipped.
        final String CmdIDXml = "CID";      /* 命令标识 */
        final String EquipmentIDXml = "EID";/* 设备标识 */
        final String CmdNameXml = "NAME";   /* 命令名称 */
        final String CmdDataXml = "CDAT";   /* 命令数据 */
        final String RespTimeXml = "RTIM";  /* 响应时间 */
        final String DataTypeXml = "TYPE";  /* 数据类型 */
        final String AnalyIDXml = "ANID";   /* 解析标识 */
        final String CheckLenXml = "CLEN";  /* 校验位数 */
        final String StarCharXml = "STAR";  /* 起始字符 */
        final String EndCharOneXml = "EONE";/* 结束符1 */
        final String EndCharTwoXml = "ETWO";/* 结束符2 */
        final String StatusXml = "STAT";    /* 命令状态 */
        final String MemoXml = "MEMO";      /* 命令描述 */

        // bResult turns true only when all thirteen elements are found; fields read before a
        // missing element keep their new values, so a false return can leave the object partly
        // overwritten.
        boolean bResult = false;
        int nPos1 = 0, nPos2 = 0;

        nPos1 = strXml.indexOf("<" + CmdIDXml + ">");
        nPos2 = strXml.indexOf("</" + CmdIDXml + ">");
        // Requires <CID> at index 0. Example: for "<CID>C7</CID><EID>..." nPos1 is 0 and nPos2 is
        // 7, so strCmdID becomes substring(5, 7), "C7", and <EID> is then found at 13, after the
        // 6-character </CID>.
        if (nPos1 == 0 && nPos2 > nPos1) {
            strCmdID = strXml.substring(nPos1 + ("<" + CmdIDXml + ">").length(), nPos2);
            nPos1 = strXml.indexOf("<" + EquipmentIDXml + ">", nPos2);
            nPos2 = strXml.indexOf("</" + EquipmentIDXml + ">", nPos1);
            // No later tag can start at 0, so > 0 only rules out the -1 of a missing tag; a -1
            // passed as start index on the line above is treated as 0 by Java, and this test
            // rejects that case.
            if(nPos1 > 0 && nPos2 > nPos1) {
                strEquiID = strXml.substring(nPos1 + ("<" + EquipmentIDXml + ">").length(), nPos2);
                nPos1 = strXml.indexOf("<" + CmdNameXml + ">", nPos2);
                nPos2 = strXml.indexOf("</" + CmdNameXml + ">", nPos1);
                if(nPos1 > 0 && nPos2 > nPos1) {
                    strCmdName = strXml.substring(nPos1 + ("<" + CmdNameXml + ">").length(), nPos2);
                    nPos1 = strXml.indexOf("<" + CmdDataXml + ">", nPos2);
                    nPos2 = strXml.indexOf("</" + CmdDataXml + ">", nPos1);
                    if(nPos1 > 0 && nPos2 > nPos1) {
                        strCmdData = strXml.substring(nPos1 + ("<" + CmdDataXml + ">").length(), nPos2);
                        nPos1 = strXml.indexOf("<" + RespTimeXml + ">", nPos2);
                        nPos2 = strXml.indexOf("</" + RespTimeXml + ">", nPos1);
                        if(nPos1 > 0 && nPos2 > nPos1) {
                            // parseInt is not guarded: an empty element such as <RTIM></RTIM>,
                            // spaces or non-digits throw NumberFormatException out of setXml and
                            // getVector instead of a false return.
                            nRespTime = Integer.parseInt(strXml.substring(nPos1 + ("<" + RespTimeXml + ">").length(), nPos2));
                            nPos1 = strXml.indexOf("<" + DataTypeXml + ">", nPos2);
                            nPos2 = strXml.indexOf("</" + DataTypeXml + ">", nPos1);
                            if(nPos1 > 0 && nPos2 > nPos1) {
                                nDataType = Integer.parseInt(strXml.substring(nPos1 + ("<" + DataTypeXml + ">").length(), nPos2));
                                nPos1 = strXml.indexOf("<" + AnalyIDXml + ">", nPos2);
                                nPos2 = strXml.indexOf("</" + AnalyIDXml + ">", nPos1);
                                if(nPos1 > 0 && nPos2 > nPos1) {
                                    strAnalyID = strXml.substring(nPos1 + ("<" + AnalyIDXml + ">").length(), nPos2);
                                    nPos1 = strXml.indexOf("<" + CheckLenXml + ">", nPos2);
                                    nPos2 = strXml.indexOf("</" + CheckLenXml + ">", nPos1);
                                    if(nPos1 > 0 && nPos2 > nPos1) {
                                        nCheckLen = Integer.parseInt(strXml.substring(nPos1 + ("<" + CheckLenXml + ">").length(), nPos2));
                                        nPos1 = strXml.indexOf("<" + StarCharXml + ">", nPos2);
                                        nPos2 = strXml.indexOf("</" + StarCharXml + ">", nPos1);
                                        if(nPos1 > 0 && nPos2 > nPos1) {
                                            // String elements may be empty: for <STAR></STAR> the
                                            // closing tag sits 6 characters after the opening one,
                                            // so the check passes and the field becomes "".
                                            strStarChar = strXml.substring(nPos1 + ("<" + StarCharXml + ">").length(), nPos2);
                                            nPos1 = strXml.indexOf("<" + EndCharOneXml + ">", nPos2);
                                            nPos2 = strXml.indexOf("</" + EndCharOneXml + ">", nPos1);
                                            if(nPos1 > 0 && nPos2 > nPos1) {
                                                strEndCharOne = strXml.substring(nPos1 + ("<" + EndCharOneXml + ">").length(), nPos2);
                                                nPos1 = strXml.indexOf("<" + EndCharTwoXml + ">", nPos2);
                                                nPos2 = strXml.indexOf("</" + EndCharTwoXml + ">", nPos1);
                                                if(nPos1 > 0 && nPos2 > nPos1) {
                                                    strEndCharTwo = strXml.substring(nPos1 + ("<" + EndCharTwoXml + ">").length(), nPos2);
                                                    nPos1 = strXml.indexOf("<" + StatusXml + ">", nPos2);
                                                    nPos2 = strXml.indexOf("</" + StatusXml + ">", nPos1);
                                                    if(nPos1 > 0 && nPos2 > nPos1) {
                                                        nStatus = Integer.parseInt(strXml.substring(nPos1 + ("<" + StatusXml + ">").length(), nPos2));
                                                        nPos1 = strXml.indexOf("<" + MemoXml + ">", nPos2);
                                                        nPos2 = strXml.indexOf("</" + MemoXml + ">", nPos1);
                                                        if(nPos1 > 0 && nPos2 > nPos1) {
                                                            strMemo = strXml.substring(nPos1 + ("<" + MemoXml + ">").length(), nPos2);
                                                            bResult = true;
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

        return bResult;
    }

    /* JWEquiCmd 类中单个数据获取 XML 字符串 */
    public String getXml() {
        final String CmdIDXml = "CID";      /* 命令标识 */
        final String EquipmentIDXml = "EID";/* 设备标识 */
        final String CmdNameXml = "NAME";   /* 命令名称 */
        final String CmdDataXml = "CDAT";   /* 命令数据 */
        final String RespTimeXml = "RTIM";  /* 响应时间 */
        final String DataTypeXml = "TYPE";  /* 数据类型 */
        final String AnalyIDXml = "ANID";   /* 解析标识 */
        final String CheckLenXml = "CLEN";  /* 校验位数 */
        final String StarCharXml = "STAR";  /* 起始字符 */
        final String EndCharOneXml = "EONE";/* 结束符1 */
        final String EndCharTwoXml = "ETWO";/* 结束符2 */
        final String StatusXml = "STAT";    /* 命令状态 */
        final String MemoXml = "MEMO";      /* 命令描述 */

        // Values go in verbatim; the string starts with <CID> at index 0 as setXml requires and
        // ends with </MEMO>, the boundary getVector looks for.
        String strXml = "<" + CmdIDXml + ">" + strCmdID + "</" + CmdIDXml + ">";
        strXml += "<" + EquipmentIDXml + ">" + strEquiID + "</" + EquipmentIDXml + ">";
        strXml += "<" + CmdNameXml + ">" + strCmdName + "</" + CmdNameXml + ">";
        strXml += "<" + CmdDataXml + ">" + strCmdData + "</" + CmdDataXml + ">";
        strXml += "<" + RespTimeXml + ">" + nRespTime + "</" + RespTimeXml + ">";
        strXml += "<" + DataTypeXml + ">" + nDataType + "</" + DataTypeXml + ">";
        strXml += "<" + AnalyIDXml + ">" + strAnalyID + "</" + AnalyIDXml + ">";
        strXml += "<" + CheckLenXml + ">" + nCheckLen + "</" + CheckLenXml + ">";
        strXml += "<" + StarCharXml + ">" + strStarChar + "</" + StarCharXml + ">";
        strXml += "<" + EndCharOneXml + ">" + strEndCharOne + "</" + EndCharOneXml + ">";
        strXml += "<" + EndCharTwoXml + ">" + strEndCharTwo + "</" + EndCharTwoXml + ">";
        strXml += "<" + StatusXml + ">" + nStatus + "</" + StatusXml + ">";
        strXml += "<" + MemoXml + ">" + strMemo + "</" + MemoXml + ">";

        return strXml;
    }

    /* JWEquiCmd 类获取数据 */
    public Vector<JWEquiCmd> getVector(String strData) {
        // A command is taken to run from a <CID> to the next </MEMO>; only these two tags are used
        // to split the input.
        final String CmdIDXml = "CID";
        final String MemoXml = "MEMO";

        Vector<JWEquiCmd> vData = new Vector<JWEquiCmd>();
        int nStartPos = 0, nNextPos = 0;

        nStartPos = strData.indexOf("<" + CmdIDXml + ">");
        nNextPos = strData.indexOf("</" + MemoXml + ">");

        // Ends when no further <CID> exists or no </MEMO> follows it; input with no commands
        // yields an empty Vector, never null.
        while (nStartPos >= 0 && nNextPos > nStartPos) {
            // Adds the 7 characters of </MEMO> so the slice includes the closing tag and the next
            // search begins after it.
            nNextPos += ("</" + MemoXml + ">").length();
            JWEquiCmd tempData = new JWEquiCmd();
            // Each slice is parsed by a new object; the instance getVector is called on is neither
            // read nor changed.
            if (tempData.setXml(strData.substring(nStartPos, nNextPos))) {
                vData.add(tempData);
            }
            else {
                // Stops at the first slice that fails to parse and returns the commands gathered
                // so far.
                break;
            }
            nStartPos = strData.indexOf("<" + CmdIDXml + ">", nNextPos);
            // When nStartPos is -1 the loop test ends the loop whatever this search returns.
            nNextPos = strData.indexOf("</" + MemoXml + ">", nStartPos);
        }

        return vData;
    }
}
