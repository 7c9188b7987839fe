/*
 * Holds one group record, an int index plus five text fields, and converts it to and from a flat
 * tag string that runs from <GUID> to </MEMO>. getXml writes the tags in a fixed order, and setXml
 * reads them back in that order and reports success. getVector cuts a string of concatenated
 * records into separate instances by passing each slice to setXml. JWAlarmEvent records carry
 * their group index under the same GUID tag.
 */
package com.example.jwdataform;

import java.util.Vector;

/**
 * @ClassName: JWAlarmGroup
 * @Description: 接警人组
 */

public class JWAlarmGroup {
    /**
     * The only numeric field; it is sent as decimal text and read with Integer.parseInt, so a
     * non-number between the GUID tags throws NumberFormatException.
     */
    private int nGroupIndex;
    private String strGroupName;
    private String strMobile;
    private String strTelephone;
    private String strEmail;
    private String strMemo;

    public JWAlarmGroup() {
        nGroupIndex = 0;
        strGroupName = "";
        strMobile = "";
        strTelephone = "";
        strEmail = "";
        strMemo = "";
    }

    public void setGroupIndex(int val) {
        nGroupIndex = val;
    }

    public int getGroupIndex() {
        return nGroupIndex;
    }

    public void setGroupName(String str) {
        strGroupName = str;
    }

    public String getGroupName() {
        return strGroupName;
    }

    public void setMobile(String str) {
        strMobile = str;
    }

    public String getMobile() {
        return strMobile;
    }

    public void setTelephone(String str) {
        strTelephone = str;
    }

    public String getTelephone() {
        return strTelephone;
    }

    public void setEmail(String str) {
        strEmail = str;
    }

    public String getEmail() {
        return strEmail;
    }

    public void setMemo(String str) {
        strMemo = str;
    }

    public String getMemo() {
        return strMemo;
    }

    /**
     * Returns true only when GUID, NAME, MOBI, TELE, MAIL and MEMO appear in that order with GUID
     * at index 0. Each later tag is searched from the previous closing tag. Fields are set as they
     * are reached, so on false the fields before the missing tag have already changed.
     */
    public boolean setXml(String strValue) {
        String GUID_BEGIN = "<GUID>";
        String GUID_END = "</GUID>";
        String NAME_BEGIN = "<NAME>";
        String NAME_END = "</NAME>";
        String MOBI_BEGIN = "<MOBI>";
        String MOBI_END = "</MOBI>";
        String TELE_BEGIN = "<TELE>";
        String TELE_END = "</TELE>";
        String MAIL_BEGIN = "<MAIL>";
        String MAIL_END = "</MAIL>";
        String MEMO_BEGIN = "<MEMO>";
        String MEMO_END = "</MEMO>";
        int nBegin, nEnd;
        boolean isOK = false;

        nBegin = strValue.indexOf(GUID_BEGIN);
        nEnd = strValue.indexOf(GUID_END);
        if ((nBegin == 0) && (nEnd > nBegin)) {
            nGroupIndex = Integer.parseInt(strValue.substring(nBegin + GUID_BEGIN.length(), nEnd));
            nBegin = strValue.indexOf(NAME_BEGIN, nEnd);
            nEnd = strValue.indexOf(NAME_END, nBegin);
            // nBegin > 0 is the not-found check, since indexOf gives -1 for a missing tag and GUID
            // already occupies index 0.
            if ((nBegin > 0) && (nEnd > nBegin)) {
                strGroupName = strValue.substring(nBegin + NAME_BEGIN.length(), nEnd);
                nBegin = strValue.indexOf(MOBI_BEGIN, nEnd);
                nEnd = strValue.indexOf(MOBI_END, nBegin);
                if ((nBegin > 0) && (nEnd > nBegin)) {
                    strMobile = strValue.substring(nBegin + MOBI_BEGIN.length(), nEnd);
                    nBegin = strValue.indexOf(TELE_BEGIN, nEnd);
                    nEnd = strValue.indexOf(TELE_END, nBegin);
                    if ((nBegin > 0) && (nEnd > nBegin)) {
                        strTelephone = strValue.substring(nBegin + TELE_BEGIN.length(), nEnd);
                        nBegin = strValue.indexOf(MAIL_BEGIN, nEnd);
                        nEnd = strValue.indexOf(MAIL_END, nBegin);
                        if ((nBegin > 0) && (nEnd > nBegin)) {
                            strEmail = strValue.substring(nBegin + MAIL_BEGIN.length(), nEnd);
                            nBegin = strValue.indexOf(MEMO_BEGIN, nEnd);
                            nEnd = strValue.indexOf(MEMO_END, nBegin);
                            if ((nBegin > 0) && (nEnd > nBegin)) {
                                strMemo = strValue.substring(nBegin + MEMO_BEGIN.length(), nEnd);
                                isOK = true;
                            }
                        }
                    }
                }
            }
        }
        return isOK;
    }

    /**
     * Writes the six tags in the order setXml expects, so for values without tag text
     * setXml(getXml()) restores every field. The int is appended in decimal and the strings as
     * they are.
     */
    public String getXml() {
        StringBuilder sb = new StringBuilder();

        sb.append("<GUID>");
        sb.append(nGroupIndex);
        sb.append("</GUID><NAME>");
        sb.append(strGroupName);
        sb.append("</NAME><MOBI>");
        sb.append(strMobile);
        sb.append("</MOBI><TELE>");
        sb.append(strTelephone);
        sb.append("</TELE><MAIL>");
        sb.append(strEmail);
        sb.append("</MAIL><MEMO>");
        sb.append(strMemo);
        sb.append("</MEMO>");

        return sb.toString();
    }

    /**
     * Builds new instances from slices that run from each <GUID> to the next </MEMO> inclusive and
     * uses no state of this instance. It stops at the first slice setXml rejects and returns what
     * it has, which is empty when no complete record is present.
     */
    public Vector<JWAlarmGroup> getVector(String strValue) {
        JWAlarmGroup tempData;
        Vector<JWAlarmGroup> vData = new Vector<JWAlarmGroup>();
        String FLAG_BEGIN = "<GUID>";
        String FLAG_END = "</MEMO>";
        int nBegin = strValue.indexOf(FLAG_BEGIN);
        int nEnd = strValue.indexOf(FLAG_END);

        while ((nBegin >= 0) && (nEnd > nBegin)) {
            // Extending nEnd past </MEMO> keeps the closing tag in the slice, which setXml needs
            // to accept the MEMO field.
            nEnd += FLAG_END.length();
            tempData = new JWAlarmGroup();
            if (!tempData.setXml(strValue.substring(nBegin, nEnd))) {
                break;
            }
            vData.add(tempData);
            nBegin = strValue.indexOf(FLAG_BEGIN, nEnd);
            // Searching from the new start stops an earlier </MEMO> from pairing with it; when no
            // <GUID> remains nBegin is -1 and the loop ends.
            nEnd = strValue.indexOf(FLAG_END, nBegin);
        }
        return vData;
    }

}
