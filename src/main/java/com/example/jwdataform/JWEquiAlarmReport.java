/*
 * Adds an event count to the base alarm event, carried as an ENCN element after the nine inherited
 * ones. setXml runs the inherited parser first and then reads ENCN; getReportVector cuts a
 * concatenation of such records from each <EID> to the next </ENCN> and parses the slices one by
 * one into fresh objects.
 */
package com.example.jwdataform;

import java.util.Vector;

public class JWEquiAlarmReport extends JWEquiAlarm
{
    // 事件次数
    private int nEventCount;

    public JWEquiAlarmReport()
    {
        nEventCount = 0;
    }

    public void setEventCount(int count)
    {
        nEventCount = count;
    }

    public int getEventCount()
    {
        return nEventCount;
    }

    /* JWEquiAlarmReport 类中单个数据设置方法 */
    @Override
    public boolean setXml(String strXml)
    {
        final String EventCountXml = "ENCN";    /* 报警次数 */

        if(super.setXml(strXml))
        {
            int nPos1 = strXml.indexOf("<" + EventCountXml + ">");
            int nPos2 = strXml.indexOf("</" + EventCountXml + ">");
            if (nPos1 >= 0 && nPos2 > nPos1)
            {
                // ENCN is searched from the start of the string and converted with
                // Integer.parseInt, so non-numeric content throws NumberFormatException out of
                // setXml and getReportVector.
                nEventCount = Integer.parseInt(strXml.substring(nPos1 + ("<" + EventCountXml + ">").length(), nPos2));
            }
            else
            {
                // Returns false when the inherited elements parsed but ENCN or its closing tag is
                // missing.
                return false;
            }
        }

        return true;
    }

    /* JWEquiAlarmReport 类中单个数据获取 XML 字符串 */
    @Override
    public String getXml()
    {
        final String EventCountXml = "ENCN";    /* 报警次数 */

        String strXml = super.getXml();
        // ENCN is written last, which getReportVector relies on to find the end of each record.
        strXml += "<" + EventCountXml + ">" + nEventCount + "</" + EventCountXml + ">";

        return strXml;
    }

    /* JWEquiAlarmReport 类获取数据 */
    public Vector<JWEquiAlarmReport> getReportVector(String strData)
    {
        final String EquipmentIDXml = "EID";
        final String EventCountXml = "ENCN";

        Vector<JWEquiAlarmReport> vData = new Vector<JWEquiAlarmReport>();
        int nStartPos = 0, nNextPos = 0;

        nStartPos = strData.indexOf("<" + EquipmentIDXml + ">");
        nNextPos = strData.indexOf("</" + EventCountXml + ">");

        while (nStartPos >= 0 && nNextPos > nStartPos)
        {
            nNextPos += ("</" + EventCountXml + ">").length();
            JWEquiAlarmReport tempData = new JWEquiAlarmReport();
            if (tempData.setXml(strData.substring(nStartPos, nNextPos)))
            {
                vData.add(tempData);
            }
            else
            {
                break;
            }
            nStartPos = strData.indexOf("<" + EquipmentIDXml + ">", nNextPos);
            nNextPos = strData.indexOf("</" + EventCountXml + ">", nStartPos);
        }

        return vData;
    }
}
