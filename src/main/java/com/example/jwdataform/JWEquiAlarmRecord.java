/*
 * Adds an equipment name, event name and alarm level to the base alarm event, carried as ENAM,
 * ENNM and AMLV elements written after the nine inherited ones. setXml runs the inherited parser
 * first, which needs <EID> at index 0, then reads the three new elements in order, returning false
 * if any element is missing. getRecordVector cuts a concatenation of records from each <EID> to
 * the next </AMLV> and parses the slices one by one into fresh objects. JWEquiAlarmDlgMsg extends
 * this class, so its parsing and output pass through these overrides.
 */
package com.example.jwdataform;

import java.util.Vector;

/* 设备报警事件记录 */

public class JWEquiAlarmRecord extends JWEquiAlarm
{
    private String strEquiName;     // 设备名称
    private String strEventName;    // 事件名称
    /**
     * Read back with Integer.parseInt, so non-numeric AMLV content throws NumberFormatException
     * rather than making setXml return false.
     */
    private int nAlarmLevel;        // 报警级别

    public JWEquiAlarmRecord()
    {
        strEquiName = "";
        strEventName = "";
        nAlarmLevel = 0;
    }

    public void setEquiName(String name)
    {
        strEquiName = name;
    }

    public String getEquiName()
    {
        return strEquiName;
    }

    public void setEventName(String name)
    {
        strEventName = name;
    }

    public String getEventName()
    {
        return strEventName;
    }

    public void setAlarmLevel(int level)
    {
        nAlarmLevel = level;
    }

    public int getAlarmLevel()
    {
        return nAlarmLevel;
    }

    /* JWEquiAlarmRecord 类中单个数据设置方法 */
    @Override
    public boolean setXml(String strXml)
    {
        final String EquipmentNameXml = "ENAM"; /* 设备名称 */
        final String EventNameXml = "ENNM";     /* 事件名称 */
        final String AlarmLevelXml = "AMLV";    /* 告警级别 */

        // The nine inherited elements must parse first; if they don't, none of the three new
        // elements is read.
        if (super.setXml(strXml))
        {
            int nPos1 = strXml.indexOf("<" + EquipmentNameXml + ">");
            int nPos2 = strXml.indexOf("</" + EquipmentNameXml + ">");
            // ENAM is searched from the start of the string, so >= 0 is the test; ENNM and AMLV
            // are then searched after the previous closing tag and must follow in that order.
            if (nPos1 >= 0 && nPos2 > nPos1)
            {
                strEquiName = strXml.substring(nPos1 + ("<" + EquipmentNameXml + ">").length(), nPos2);
                nPos1 = strXml.indexOf("<" + EventNameXml + ">", nPos2);
                nPos2 = strXml.indexOf("</" + EventNameXml + ">", nPos1);
                if (nPos1 > 0 && nPos2 > nPos1)
                {
                    strEventName = strXml.substring(nPos1 + ("<" + EventNameXml + ">").length(), nPos2);
                    nPos1 = strXml.indexOf("<" + AlarmLevelXml + ">", nPos2);
                    nPos2 = strXml.indexOf("</" + AlarmLevelXml + ">", nPos1);
                    if (nPos1 > 0 && nPos2 > nPos1)
                    {
                        nAlarmLevel = Integer.parseInt(strXml.substring(nPos1 + ("<" + AlarmLevelXml + ">").length(), nPos2));
                    }
                    else
                    {
                        return false;
                    }
                }
                else
                {
                    return false;
                }
            }
            else
            {
                return false;
            }
        }
        else
        {
            return false;
        }

        return true;
    }

    /* JWEquiAlarmRecord 类中单个数据获取 XML 字符串 */
    @Override
    public String getXml()
    {
        final String EquipmentNameXml = "ENAM"; /* 设备名称 */
        final String EventNameXml = "ENNM";     /* 事件名称 */
        final String AlarmLevelXml = "AMLV";    /* 告警级别 */

        // super.getXml keeps <EID> at index 0, and AMLV comes last, which getRecordVector uses as
        // the end of each record.
        String strXml = super.getXml();
        strXml += "<" + EquipmentNameXml + ">" + strEquiName + "</" + EquipmentNameXml + ">";
        strXml += "<" + EventNameXml + ">" + strEventName + "</" + EventNameXml + ">";
        strXml += "<" + AlarmLevelXml + ">" + nAlarmLevel + "</" + AlarmLevelXml + ">";

        return strXml;
    }

    /* JWEquiAlarmRecord 类获取数据 */
    public Vector<JWEquiAlarmRecord> getRecordVector(String strData)
    {
        final String EquipmentIDXml = "EID";
        final String AlarmLevelXml = "AMLV";

        Vector<JWEquiAlarmRecord> vData = new Vector<JWEquiAlarmRecord>();
        int nStartPos = 0, nNextPos = 0;

        nStartPos = strData.indexOf("<" + EquipmentIDXml + ">");
        nNextPos = strData.indexOf("</" + AlarmLevelXml + ">");

        while (nStartPos >= 0 && nNextPos > nStartPos)
        {
            // Adds the 7 characters of </AMLV> so the slice includes it and the next <EID> search
            // starts after this record.
            nNextPos += ("</" + AlarmLevelXml + ">").length();
            JWEquiAlarmRecord tempData = new JWEquiAlarmRecord();
            if (tempData.setXml(strData.substring(nStartPos, nNextPos)))
            {
                vData.add(tempData);
            }
            else
            {
                // Stops at the first slice that fails to parse; records after it in the string are
                // not read.
                break;
            }
            nStartPos = strData.indexOf("<" + EquipmentIDXml + ">", nNextPos);
            nNextPos = strData.indexOf("</" + AlarmLevelXml + ">", nStartPos);
        }

        return vData;
    }
}
