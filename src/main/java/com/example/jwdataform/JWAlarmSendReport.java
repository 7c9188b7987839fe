/*
 * Extends a notification record with a count carried in an extra AMCN tag after the inherited
 * fields. It reuses the parent's parsing and output and adds only that tag. getReportVector splits
 * concatenated report records, because the inherited getVector ends each slice at </RESU> and
 * would leave the AMCN tag out.
 */
package com.example.jwdataform;

import java.util.Vector;

/**
 * @ClassName: JWAlarmSendReport
 * @Description: 接警通知汇总
 */

public class JWAlarmSendReport extends JWAlarmSend {
    private int nAlarmCount;

    public JWAlarmSendReport() {
        super();
        nAlarmCount = 0;
    }

    public void setAlarmCount(int val) {
        nAlarmCount = val;
    }

    public int getAlarmCount() {
        return nAlarmCount;
    }

    @Override
    public boolean setXml(String strValue) {
        // AMCN is read only after the parent accepts the record, and it is searched from the start
        // of the string rather than after </RESU>. A missing AMCN gives false, though the parent's
        // fields are already set.
        if (super.setXml(strValue)) {
            String AMCN_BEGIN = "<AMCN>";
            String AMCN_END = "</AMCN>";
            int nBegin = strValue.indexOf(AMCN_BEGIN);
            int nEnd = strValue.indexOf(AMCN_END);
            if ((nBegin < 0) || (nEnd <= nBegin)) {
                return false;
            }
            nAlarmCount = Integer.parseInt(strValue.substring(nBegin + AMCN_BEGIN.length(), nEnd));
        } else {
            return false;
        }
        return true;
    }

    @Override
    public String getXml() {
        StringBuilder sb = new StringBuilder();

        // The parent's tags come first and AMCN last, matching the slice end that getReportVector
        // looks for.
        sb.append(super.getXml());
        sb.append("<AMCN>");
        sb.append(nAlarmCount);
        sb.append("</AMCN>");

        return sb.toString();
    }

    /**
     * Records are sliced from <SAID> to the next </AMCN>.
     */
    public Vector<JWAlarmSendReport> getReportVector(String strValue) {
        JWAlarmSendReport tempData;
        Vector<JWAlarmSendReport> vData = new Vector<JWAlarmSendReport>();
        String FLAG_BEGIN = "<SAID>";
        String FLAG_END = "</AMCN>";
        int nBegin = strValue.indexOf(FLAG_BEGIN);
        int nEnd = strValue.indexOf(FLAG_END);

        // Builds new instances and reads no state of this one; it stops at the first slice setXml
        // rejects and returns what was collected.
        while ((nBegin >= 0) && (nEnd > nBegin)) {
            nEnd += FLAG_END.length();
            tempData = new JWAlarmSendReport();
            if (!tempData.setXml(strValue.substring(nBegin, nEnd))) {
                break;
            }
            vData.add(tempData);
            nBegin = strValue.indexOf(FLAG_BEGIN, nEnd);
            nEnd = strValue.indexOf(FLAG_END, nBegin);
        }
        return vData;
    }

}
