/*
 * Holds one notification record (an int id, an event id, date-time text, an int type, tool text,
 * content and an int result) and converts it to and from a tag string that runs from <SAID> to
 * </RESU>. getXml writes the seven tags in order, and setXml reads them back and returns whether
 * all were found. getVector cuts concatenated records apart by calling setXml on each slice.
 * JWAlarmSendReport extends this class and appends one more tag after RESU.
 */
package com.example.jwdataform;

import java.util.Vector;

/**
 * @ClassName: JWAlarmSend
 * @Description: 接警通知
 */

public class JWAlarmSend {
    private int nID;
    /**
     * Carried in the ENID tag as text, whereas JWAlarmEvent stores its event id under EID.
     */
    private String strEventID;
    /**
     * Kept and sent as plain text; no date parsing or formatting is done here.
     */
    private String strDateTime;
    private int nAlarmType;
    private String strAlarmTool;
    private String strContent;
    private int nResult;

    public JWAlarmSend() {
        nID = 0;
        strEventID = "";
        strDateTime = "";
        nAlarmType = 0;
        strAlarmTool = "";
        strContent = "";
        nResult = 0;
    }

    public void setID(int val) {
        nID = val;
    }

    public int getID() {
        return nID;
    }

    public void setEventID(String str) {
        strEventID = str;
    }

    public String getEventID() {
        return strEventID;
    }

    public void setDateTime(String str) {
        strDateTime = str;
    }

    public String getDateTime() {
        return strDateTime;
    }

    public void setAlarmType(int val) {
        nAlarmType = val;
    }

    public int getAlarmType() {
        return nAlarmType;
    }

    public void setAlarmTool(String str) {
        strAlarmTool = str;
    }

    public String getAlarmTool() {
        return strAlarmTool;
    }

    public void setContent(String str) {
        strContent = str;
    }

    public String getContent() {
        return strContent;
    }

    public void setResult(int val) {
        nResult = val;
    }

    public int getResult() {
        return nResult;
    }

    /**
     * Returns true only when the string starts with <SAID>, all seven tag pairs are found and
     * every int value parses. Fields are set as they are reached, so a false result can leave
     * earlier fields changed. A non-numeric int value makes Integer.parseInt throw
     * NumberFormatException out of this method.
     */
    public boolean setXml(String strValue) {
        String SAID_BEGIN = "<SAID>";
        String SAID_END = "</SAID>";
        String ENID_BEGIN = "<ENID>";
        String ENID_END = "</ENID>";
        String DTTM_BEGIN = "<DTTM>";
        String DTTM_END = "</DTTM>";
        String AMTP_BEGIN = "<AMTP>";
        String AMTP_END = "</AMTP>";
        String TOOL_BEGIN = "<TOOL>";
        String TOOL_END = "</TOOL>";
        String CONT_BEGIN = "<CONT>";
        String CONT_END = "</CONT>";
        String RESU_BEGIN = "<RESU>";
        String RESU_END = "</RESU>";
        int nBegin, nEnd;
        boolean isOK = false;

        nBegin = strValue.indexOf(SAID_BEGIN);
        nEnd = strValue.indexOf(SAID_END);
        if ((nBegin == 0) && (nEnd > nBegin)) {
            nID = Integer.parseInt(strValue.substring(nBegin + SAID_BEGIN.length(), nEnd));
            // Unlike the later tags, ENID is searched from the start of the string and accepted at
            // any index of 0 or more, so its position relative to SAID is not checked. DTTM and
            // the tags after it are then searched from ENID's closing tag.
            nBegin = strValue.indexOf(ENID_BEGIN);
            nEnd = strValue.indexOf(ENID_END);
            if ((nBegin >= 0) && (nEnd > nBegin)) {
                strEventID = strValue.substring(nBegin + ENID_BEGIN.length(), nEnd);
                nBegin = strValue.indexOf(DTTM_BEGIN, nEnd);
                nEnd = strValue.indexOf(DTTM_END, nBegin);
                // From here on, each opening tag is searched after the previous closing tag, and
                // nBegin > 0 is the not-found test because indexOf returns -1.
                if ((nBegin > 0) && (nEnd > nBegin)) {
                    strDateTime = strValue.substring(nBegin + DTTM_BEGIN.length(), nEnd);
                    nBegin = strValue.indexOf(AMTP_BEGIN, nEnd);
                    nEnd = strValue.indexOf(AMTP_END, nBegin);
                    if ((nBegin > 0) && (nEnd > nBegin)) {
                        nAlarmType = Integer.parseInt(strValue.substring(nBegin + AMTP_BEGIN.length(), nEnd));
                        nBegin = strValue.indexOf(TOOL_BEGIN, nEnd);
                        nEnd = strValue.indexOf(TOOL_END, nBegin);
                        if ((nBegin > 0) && (nEnd > nBegin)) {
                            strAlarmTool = strValue.substring(nBegin + TOOL_BEGIN.length(), nEnd);
                            nBegin = strValue.indexOf(CONT_BEGIN, nEnd);
                            nEnd = strValue.indexOf(CONT_END, nBegin);
                            if ((nBegin > 0) && (nEnd > nBegin)) {
                                strContent = strValue.substring(nBegin + CONT_BEGIN.length(), nEnd);
                                nBegin = strValue.indexOf(RESU_BEGIN, nEnd);
                                nEnd = strValue.indexOf(RESU_END, nBegin);
                                if ((nBegin > 0) && (nEnd > nBegin)) {
                                    nResult = Integer.parseInt(strValue.substring(nBegin + RESU_BEGIN.length(), nEnd));
                                    isOK = true;
                                }
                            }
                        }
                    }
                }
            }
        }
        return isOK;
    }

    /**
     * Writes the tags in the order setXml reads them, ints in decimal and strings as they are.
     * JWAlarmSendReport calls this method and appends its AMCN tag after </RESU>.
     */
    public String getXml() {
        StringBuilder sb = new StringBuilder();

        sb.append("<SAID>");
        sb.append(nID);
        sb.append("</SAID><ENID>");
        sb.append(strEventID);
        sb.append("</ENID><DTTM>");
        sb.append(strDateTime);
        sb.append("</DTTM><AMTP>");
        sb.append(nAlarmType);
        sb.append("</AMTP><TOOL>");
        sb.append(strAlarmTool);
        sb.append("</TOOL><CONT>");
        sb.append(strContent);
        sb.append("</CONT><RESU>");
        sb.append(nResult);
        sb.append("</RESU>");

        return sb.toString();
    }

    /**
     * Splits back-to-back records into new instances and reads no state of this instance. Each
     * slice runs from a <SAID> to the next </RESU> inclusive, so any tags after RESU, such as a
     * report's AMCN, fall between slices and are ignored. Parsing stops at the first slice setXml
     * rejects, and the records collected so far are returned.
     */
    public Vector<JWAlarmSend> getVector(String strValue) {
        JWAlarmSend tempData;
        Vector<JWAlarmSend> vData = new Vector<JWAlarmSend>();
        String FLAG_BEGIN = "<SAID>";
        String FLAG_END = "</RESU>";
        int nBegin = strValue.indexOf(FLAG_BEGIN);
        int nEnd = strValue.indexOf(FLAG_END);

        while ((nBegin >= 0) && (nEnd > nBegin)) {
            // Moving nEnd past </RESU> puts the closing tag inside the slice that setXml parses.
            nEnd += FLAG_END.length();
            tempData = new JWAlarmSend();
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
