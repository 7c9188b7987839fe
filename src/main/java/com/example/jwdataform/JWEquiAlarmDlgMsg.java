/*
 * Extends the alarm record format by one trailing TIPS element, written after all inherited
 * elements by getXml and read by setXml once the inherited parse has succeeded. getMsgVector cuts
 * a concatenation of such records from each <EID> to the next </TIPS> and parses the slices one by
 * one into fresh objects.
 */
package com.example.jwdataform;

import java.util.Vector;

public class JWEquiAlarmDlgMsg extends JWEquiAlarmRecord
{
    private String strTipsInfo;

    public JWEquiAlarmDlgMsg()
    {
        strTipsInfo = "";
    }

    public void setTipsInfo(String info)
    {
        strTipsInfo = info;
    }

    public String getTipsInfo()
    {
        return strTipsInfo;
    }

    /* JWEquiAlarmDlgMsg 类中单个数据设置方法 */
    @Override
    public boolean setXml(String strXml)
    {
        final String TipsInfoXml = "TIPS";  /* 提示信息 */

        if(super.setXml(strXml))
        {
            // TIPS is searched from the start of the string, not after the inherited elements, so
            // its position among them is not checked.
            int nPos1 = strXml.indexOf("<" + TipsInfoXml + ">");
            int nPos2 = strXml.indexOf("</" + TipsInfoXml + ">");
            if (nPos1 >= 0 && nPos2 > nPos1)
            {
                strTipsInfo = strXml.substring(nPos1 + ("<" + TipsInfoXml + ">").length(), nPos2);
            }
            else
            {
                // Returns false when the inherited elements parsed but TIPS or its closing tag is
                // missing; the inherited fields keep their new values.
                return false;
            }
        }

        return true;
    }

    /* JWEquiAlarmDlgMsg 类中单个数据获取 XML 字符串 */
    @Override
    public String getXml()
    {
        final String TipsInfoXml = "TIPS";  /* 提示信息 */

        // Inherited output comes first, keeping <EID> at index 0 and TIPS last, which is what
        // getMsgVector uses to find each record's end.
        String strXml = super.getXml();
        strXml += "<" + TipsInfoXml + ">" + strTipsInfo + "</" + TipsInfoXml + ">";

        return strXml;
    }

    /* JWEquiAlarmDlgMsg 类获取数据 */
    public Vector<JWEquiAlarmDlgMsg> getMsgVector(String strData)
    {
        final String EquipmentIDXml = "EID";
        final String TipsInfoXml = "TIPS";

        Vector<JWEquiAlarmDlgMsg> vData = new Vector<JWEquiAlarmDlgMsg>();
        int nStartPos = 0, nNextPos = 0;

        nStartPos = strData.indexOf("<" + EquipmentIDXml + ">");
        nNextPos = strData.indexOf("</" + TipsInfoXml + ">");

        while (nStartPos >= 0 && nNextPos > nStartPos)
        {
            nNextPos += ("</" + TipsInfoXml + ">").length();
            JWEquiAlarmDlgMsg tempData = new JWEquiAlarmDlgMsg();
            if (tempData.setXml(strData.substring(nStartPos, nNextPos)))
            {
                vData.add(tempData);
            }
            else
            {
                // Stops at the first slice for which setXml returns false, keeping the records
                // read before it.
                break;
            }
            nStartPos = strData.indexOf("<" + EquipmentIDXml + ">", nNextPos);
            nNextPos = strData.indexOf("</" + TipsInfoXml + ">", nStartPos);
        }

        return vData;
    }
}
