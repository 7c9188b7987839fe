/*
 * Holds one equipment alarm event and converts it to and from a flat run of tagged elements with
 * no root element and no escaping. getXml writes nine elements in a fixed order beginning with
 * <EID>, and setXml reads them back in that same order, reporting whether all nine were found.
 * getVector cuts a concatenation of such records from each <EID> to the next </CKTM> and parses
 * the slices one by one into fresh objects. The subclasses in this package call setXml and getXml
 * first through super and then append their own elements, so their formats share this tag order.
 */
package com.example.jwdataform;

import java.util.Vector;

public class JWEquiAlarm
{
    // 设备标识
    private String strEquiID;
    // 命令标识
    private String strCmdID;
    // 参数标识
    private String strParaID;
    // 事件标识
    private String strEventID;
    // 事件时间
    private String strDateTime;
    // 事件类型
    private int nEventType;
    // 事件确认
    private int nCheckAlarm;
    // 确认人
    private String strAccount;
    // 确认时间
    private String strCheckTime;

    /**
     * Starts strings at "" and ints at 0, so getXml on a fresh object writes empty elements such
     * as <EID></EID> and 0 for the numbers, and setXml accepts that output.
     */
    public JWEquiAlarm()
    {
        strEquiID = "";
        strCmdID = "";
        strParaID = "";
        strEventID = "";
        strDateTime = "";
        nEventType = 0;
        nCheckAlarm = 0;
        strAccount = "";
        strCheckTime = "";
    }

    /**
     * Setters store the value with no checks; a null string is later written by getXml as the text
     * null, because Java string concatenation renders null that way.
     */
    public void setEquiID(String equiID)
    {
        strEquiID = equiID;
    }

    public String getEquiID()
    {
        return strEquiID;
    }

    public void setCmdID(String cmdID)
    {
        strCmdID = cmdID;
    }

    public String getCmdID()
    {
        return strCmdID;
    }

    public void setParaID(String paraID)
    {
        strParaID = paraID;
    }

    public String getParaID()
    {
        return strParaID;
    }

    public void setEventID(String eventID)
    {
        strEventID = eventID;
    }

    public String getEventID()
    {
        return strEventID;
    }

    public void setDateTime(String time)
    {
        strDateTime = time;
    }

    public String getDateTime()
    {
        return strDateTime;
    }

    public void setEventType(int type)
    {
        nEventType = type;
    }

    public int getEventType()
    {
        return nEventType;
    }

    public void setCheckAlarm(int checkAlarm)
    {
        nCheckAlarm = checkAlarm;
    }

    public int getCheckAlarm()
    {
        return nCheckAlarm;
    }

    public void setAccount(String account)
    {
        strAccount = account;
    }

    public String getAccount()
    {
        return strAccount;
    }

    public void setCheckTime(String time)
    {
        strCheckTime = time;
    }

    public String getCheckTime()
    {
        return strCheckTime;
    }

    /* JWEquiAlarm 类中单个数据设置方法 */
    public boolean setXml(String strXml)
    {
        // These tag names must match getXml's list exactly, and their order matters: each element
        // is searched for only after the previous closing tag, so elements must appear in the
        // order getXml writes them, and any text between them is skipped.
        final String EquipmentIDXml = "EID";    /* 设备标识 */
        final String CommandIDXml = "CID";      /* 命令标识 */
        final String ParameterIDXml = "PID";    /* 参数标识 */
        final String EventIDXml = "ENID";       /* 事件标识 */
        final String DateTimeXml = "DTTM";      /* 事件时间 */
        final String EventTypeXml = "ENTP";     /* 事件类型 */
        final String CheckAlarmXml = "CKAM";    /* 事件确认 */
        final String AccountXml = "ACCO";       /* 确认人 */
        final String CheckTimeXml = "CKTM";     /* 确认时间 */

        // bResult turns true only when all nine elements are found; fields read before a missing
        // element keep their new values, so a false return can leave the object partly
        // overwritten.
        boolean bResult = false;
        int nPos1 = 0, nPos2 = 0;

        nPos1 = strXml.indexOf("<" + EquipmentIDXml + ">");
        nPos2 = strXml.indexOf("</" + EquipmentIDXml + ">");
        // The first opening tag must sit at index 0, so the input must start exactly with <EID>,
        // with no leading whitespace. Example: for "<EID>A1</EID><CID>..." nPos1 is 0 and nPos2 is
        // 7, so the value is substring(5, 7), "A1", and <CID> is then searched from 7.
        if (nPos1 == 0 && nPos2 > nPos1)
        {
            strEquiID = strXml.substring(nPos1 + ("<" + EquipmentIDXml + ">").length(), nPos2);
            nPos1 = strXml.indexOf("<" + CommandIDXml + ">", nPos2);
            nPos2 = strXml.indexOf("</" + CommandIDXml + ">", nPos1);
            // No later tag can start at index 0, so > 0 only rules out the -1 that indexOf returns
            // for a missing tag; Java treats the -1 passed as a start index on the line above as
            // 0, and this test rejects that case.
            if(nPos1 > 0 && nPos2 > nPos1)
            {
                strCmdID = strXml.substring(nPos1 + ("<" + CommandIDXml + ">").length(), nPos2);
                nPos1 = strXml.indexOf("<" + ParameterIDXml + ">", nPos2);
                nPos2 = strXml.indexOf("</" + ParameterIDXml + ">", nPos1);
                if(nPos1 > 0 && nPos2 > nPos1)
                {
                    strParaID = strXml.substring(nPos1 + ("<" + ParameterIDXml + ">").length(), nPos2);
                    nPos1 = strXml.indexOf("<" + EventIDXml + ">", nPos2);
                    nPos2 = strXml.indexOf("</" + EventIDXml + ">", nPos1);
                    if(nPos1 > 0 && nPos2 > nPos1)
                    {
                        strEventID = strXml.substring(nPos1 + ("<" + EventIDXml + ">").length(), nPos2);
                        nPos1 = strXml.indexOf("<" + DateTimeXml + ">", nPos2);
                        nPos2 = strXml.indexOf("</" + DateTimeXml + ">", nPos1);
                        if(nPos1 > 0 && nPos2 > nPos1)
                        {
                            strDateTime = strXml.substring(nPos1 + ("<" + DateTimeXml + ">").length(), nPos2);
                            nPos1 = strXml.indexOf("<" + EventTypeXml + ">", nPos2);
                            nPos2 = strXml.indexOf("</" + EventTypeXml + ">", nPos1);
                            if(nPos1 > 0 && nPos2 > nPos1)
                            {
                                // Integer.parseInt is not guarded, so empty, non-numeric,
                                // space-padded or out-of-range content throws
                                // NumberFormatException out of setXml, and out of getVector,
                                // instead of returning false.
                                nEventType = Integer.parseInt(strXml.substring(nPos1 + ("<" + EventTypeXml + ">").length(), nPos2));
                                nPos1 = strXml.indexOf("<" + CheckAlarmXml + ">", nPos2);
                                nPos2 = strXml.indexOf("</" + CheckAlarmXml + ">", nPos1);
                                if(nPos1 > 0 && nPos2 > nPos1)
                                {
                                    nCheckAlarm = Integer.parseInt(strXml.substring(nPos1 + ("<" + CheckAlarmXml + ">").length(), nPos2));
                                    nPos1 = strXml.indexOf("<" + AccountXml + ">", nPos2);
                                    nPos2 = strXml.indexOf("</" + AccountXml + ">", nPos1);
                                    if(nPos1 > 0 && nPos2 > nPos1)
                                    {
                                        strAccount = strXml.substring(nPos1 + ("<" + AccountXml + ">").length(), nPos2);
                                        nPos1 = strXml.indexOf("<" + CheckTimeXml + ">", nPos2);
                                        nPos2 = strXml.indexOf("</" + CheckTimeXml + ">", nPos1);
                                        if(nPos1 > 0 && nPos2 > nPos1)
                                        {
                                            strCheckTime = strXml.substring(nPos1 + ("<" + CheckTimeXml + ">").length(), nPos2);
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

        return bResult;
    }

    /* JWEquiAlarm 类中单个数据获取 XML 字符串 */
    public String getXml()
    {
        final String EquipmentIDXml = "EID";    /* 设备标识 */
        final String CommandIDXml = "CID";      /* 命令标识 */
        final String ParameterIDXml = "PID";    /* 参数标识 */
        final String EventIDXml = "ENID";       /* 事件标识 */
        final String DateTimeXml = "DTTM";      /* 事件时间 */
        final String EventTypeXml = "ENTP";     /* 事件类型 */
        final String CheckAlarmXml = "CKAM";    /* 事件确认 */
        final String AccountXml = "ACCO";       /* 确认人 */
        final String CheckTimeXml = "CKTM";     /* 确认时间 */

        // Values go in verbatim and the ints in decimal; the string starts with <EID> at index 0
        // and ends with </CKTM>, which are the two markers setXml and getVector look for.
        String strXml = "<" + EquipmentIDXml + ">" + strEquiID + "</" + EquipmentIDXml + ">";
        strXml += "<" + CommandIDXml + ">" + strCmdID + "</" + CommandIDXml + ">";
        strXml += "<" + ParameterIDXml + ">" + strParaID + "</" + ParameterIDXml + ">";
        strXml += "<" + EventIDXml + ">" + strEventID + "</" + EventIDXml + ">";
        strXml += "<" + DateTimeXml + ">" + strDateTime + "</" + DateTimeXml + ">";
        strXml += "<" + EventTypeXml + ">" + nEventType + "</" + EventTypeXml + ">";
        strXml += "<" + CheckAlarmXml + ">" + nCheckAlarm + "</" + CheckAlarmXml + ">";
        strXml += "<" + AccountXml + ">" + strAccount + "</" + AccountXml + ">";
        strXml += "<" + CheckTimeXml + ">" + strCheckTime + "</" + CheckTimeXml + ">";

        return strXml;
    }

    /* JWEquiAlarm 类获取数据 */
    public Vector<JWEquiAlarm> getVector(String strData)
    {
        // Only the first and last tags are needed: a record is taken to run from an <EID> to the
        // next </CKTM>.
        final String EquipmentIDXml = "EID";
        final String CheckTimeXml = "CKTM";

        Vector<JWEquiAlarm> vData = new Vector<JWEquiAlarm>();
        int nStartPos = 0, nNextPos = 0;

        nStartPos = strData.indexOf("<" + EquipmentIDXml + ">");
        nNextPos = strData.indexOf("</" + CheckTimeXml + ">");

        // Ends when no further <EID> exists or no </CKTM> follows it; input with no records yields
        // an empty Vector, never null.
        while (nStartPos >= 0 && nNextPos > nStartPos)
        {
            // Adds the 7 characters of </CKTM> so the slice includes the closing tag and the next
            // search begins after this record.
            nNextPos += ("</" + CheckTimeXml + ">").length();
            JWEquiAlarm tempData = new JWEquiAlarm();
            // A new object parses each slice; the instance getVector is called on is neither read
            // nor changed.
            if (tempData.setXml(strData.substring(nStartPos, nNextPos)))
            {
                vData.add(tempData);
            }
            else
            {
                // Stops at the first slice that fails to parse and returns the records gathered so
                // far; records after it in the string are not read.
                break;
            }
            nStartPos = strData.indexOf("<" + EquipmentIDXml + ">", nNextPos);
            nNextPos = strData.indexOf("</" + CheckTimeXml + ">", nStartPos);
        }

        return vData;
    }
}
