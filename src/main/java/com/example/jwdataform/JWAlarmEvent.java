/*
 * Holds one event configuration record of fifteen fields and converts it to and from a flat tag
 * string that runs from <EID> to </TIPS>. getXml writes the fields in a fixed tag order, and
 * setXml reads them back in that same order. getVector splits a string of concatenated records
 * into separate instances by calling setXml on each slice. Integer fields travel as decimal text
 * and are read with Integer.parseInt. On a fresh instance, any field that setXml never reaches
 * keeps its empty or zero default.
 */
package com.example.jwdataform;

import java.util.Vector;

/**
 * @ClassName: JWAlarmEvent
 * @Description: 事件配置
 */

public class JWAlarmEvent {
    /**
     * Written and read between EID tags; setXml accepts a record only when the input begins with
     * this tag.
     */
    private String strEventID;
    private String strEventName;
    private int nCheckCount; //验证次数
    private int nAlarmLevel; //报警级别，默认为0
    private int nAlarmCount; //报警次数
    private int nInteTime; //报警间隔
    private int nStatus; //事件状态，默认为0
    /**
     * Stored under the GUID tag, which is the same tag JWAlarmGroup uses for its group index, and
     * parsed back as an int.
     */
    private int nGroupIndex; //默认为0
    /**
     * Serialized in the STAR tag right after GUID and kept as plain text, not parsed.
     */
    private String strStarCmdID;
    private int nStarStatus;
    private int nStarTime; //执行时间
    /**
     * Serialized in the STOP tag and, like strStarCmdID, kept as raw text.
     */
    private String strStopCmdID;
    private int nStopStatus;
    private int nStopTime; //执行时间
    /**
     * Last field of the record; its closing TIPS tag is also the end marker that getVector uses to
     * cut one record from the next.
     */
    private String strTipsInfo;

    /**
     * Sets every field to an empty string or zero, so getXml on a fresh instance writes empty tags
     * or 0 rather than the text null, and a partly parsed instance holds known values.
     */
    public JWAlarmEvent() {
        strEventID = "";
        strEventName = "";
        nCheckCount = 0;
        nAlarmLevel = 0;
        nAlarmCount = 0;
        nInteTime = 0;
        nStatus = 0;
        nGroupIndex = 0;
        strStarCmdID = "";
        nStarStatus = 0;
        nStarTime = 0;
        strStopCmdID = "";
        nStopStatus = 0;
        nStopTime = 0;
        strTipsInfo = "";
    }

    public void setEventID(String str) {
        strEventID = str;
    }

    public String getEventID() {
        return strEventID;
    }

    public void setEventName(String str) {
        strEventName = str;
    }

    public String getEventName() {
        return strEventName;
    }

    public void setCheckCount(int val) {
        nCheckCount = val;
    }

    public int getCheckCount() {
        return nCheckCount;
    }

    public void setAlarmLevel(int val) {
        nAlarmLevel = val;
    }

    public int getAlarmLevel() {
        return nAlarmLevel;
    }

    public void setAlarmCount(int val) {
        nAlarmCount = val;
    }

    public int getAlarmCount() {
        return nAlarmCount;
    }

    public void setInteTime(int val) {
        nInteTime = val;
    }

    public int getInteTime() {
        return nInteTime;
    }

    public void setStatus(int val) {
        nStatus = val;
    }

    public int getStatus() {
        return nStatus;
    }

    public void setGroupIndex(int val) {
        nGroupIndex = val;
    }

    public int getGroupIndex() {
        return nGroupIndex;
    }

    public void setStarCmdID(String str) {
        strStarCmdID = str;
    }

    public String getStarCmdID() {
        return strStarCmdID;
    }

    public void setStarStatus(int val) {
        nStarStatus = val;
    }

    public int getStarStatus() {
        return nStarStatus;
    }

    public void setStarTime(int val) {
        nStarTime = val;
    }

    public int getStarTime() {
        return nStarTime;
    }

    public void setStopCmdID(String str) {
        strStopCmdID = str;
    }

    public String getStopCmdID() {
        return strStopCmdID;
    }

    public void setStopStatus(int val) {
        nStopStatus = val;
    }

    public int getStopStatus() {
        return nStopStatus;
    }

    public void setStopTime(int val) {
        nStopTime = val;
    }

    public int getStopTime() {
        return nStopTime;
    }

    public void setTipsInfo(String str) {
        strTipsInfo = str;
    }

    public String getTipsInfo() {
        return strTipsInfo;
    }

    /**
     * Parses one record and returns true only when all fifteen tag pairs are found in order. Each
     * opening tag is searched from the previous closing tag's index, so the fields must appear in
     * getXml order. Each value is the text between the end of the opening tag and the start of the
     * closing tag. Fields are assigned as they are reached, so on false the fields before the
     * missing tag already hold new values. A non-numeric value in an int tag makes
     * Integer.parseInt throw NumberFormatException out of this method.
     */
    public boolean setXml(String strValue) {
        String EID_BEGIN = "<EID>";
        String EID_END = "</EID>";
        String NAME_BEGIN = "<NAME>";
        String NAME_END = "</NAME>";
        String CKCN_BEGIN = "<CKCN>";
        String CKCN_END = "</CKCN>";
        String AMLV_BEGIN = "<AMLV>";
        String AMLV_END = "</AMLV>";
        String AMCN_BEGIN = "<AMCN>";
        String AMCN_END = "</AMCN>";
        String INTE_BEGIN = "<INTE>";
        String INTE_END = "</INTE>";
        String STAT_BEGIN = "<STAT>";
        String STAT_END = "</STAT>";
        String GUID_BEGIN = "<GUID>";
        String GUID_END = "</GUID>";
        String STAR_BEGIN = "<STAR>";
        String STAR_END = "</STAR>";
        String SRST_BEGIN = "<SRST>";
        String SRST_END = "</SRST>";
        String SRTM_BEGIN = "<SRTM>";
        String SRTM_END = "</SRTM>";
        String STOP_BEGIN = "<STOP>";
        String STOP_END = "</STOP>";
        String SPST_BEGIN = "<SPST>";
        String SPST_END = "</SPST>";
        String SPTM_BEGIN = "<SPTM>";
        String SPTM_END = "</SPTM>";
        String TIPS_BEGIN = "<TIPS>";
        String TIPS_END = "</TIPS>";
        int nBegin, nEnd;
        boolean isOK = false;

        // The record must start exactly at index 0 with <EID>; with leading text nBegin is above 0
        // and nothing is parsed. Example: for "<EID>E1</EID>..." nBegin is 0, nEnd is 7, and the
        // value is substring(5, 7), which is "E1".
        nBegin = strValue.indexOf(EID_BEGIN);
        nEnd = strValue.indexOf(EID_END);
        if ((nBegin == 0) && (nEnd > nBegin)) {
            strEventID = strValue.substring(nBegin + EID_BEGIN.length(), nEnd);
            // Searching from nEnd keeps an earlier occurrence of the tag from matching; each
            // closing tag is then searched from its own opening tag.
            nBegin = strValue.indexOf(NAME_BEGIN, nEnd);
            nEnd = strValue.indexOf(NAME_END, nBegin);
            // nBegin > 0 doubles as the not-found test: indexOf returns -1 for a missing tag, and
            // no later tag can sit at index 0 once <EID> is there.
            if ((nBegin > 0) && (nEnd > nBegin)) {
                strEventName = strValue.substring(nBegin + NAME_BEGIN.length(), nEnd);
                nBegin = strValue.indexOf(CKCN_BEGIN, nEnd);
                nEnd = strValue.indexOf(CKCN_END, nBegin);
                if ((nBegin > 0) && (nEnd > nBegin)) {
                    // Integer fields accept whatever Integer.parseInt accepts, such as an optional
                    // sign; surrounding spaces or an empty value throw NumberFormatException.
                    nCheckCount = Integer.parseInt(strValue.substring(nBegin + CKCN_BEGIN.length(), nEnd));
                    nBegin = strValue.indexOf(AMLV_BEGIN, nEnd);
                    nEnd = strValue.indexOf(AMLV_END, nBegin);
                    if ((nBegin > 0) && (nEnd > nBegin)) {
                        nAlarmLevel = Integer.parseInt(strValue.substring(nBegin + AMLV_BEGIN.length(), nEnd));
                        nBegin = strValue.indexOf(AMCN_BEGIN, nEnd);
                        nEnd = strValue.indexOf(AMCN_END, nBegin);
                        if ((nBegin > 0) && (nEnd > nBegin)) {
                            nAlarmCount = Integer.parseInt(strValue.substring(nBegin + AMCN_BEGIN.length(), nEnd));
                            nBegin = strValue.indexOf(INTE_BEGIN, nEnd);
                            nEnd = strValue.indexOf(INTE_END, nBegin);
                            if ((nBegin > 0) && (nEnd > nBegin)) {
                                nInteTime = Integer.parseInt(strValue.substring(nBegin + INTE_BEGIN.length(), nEnd));
                                nBegin = strValue.indexOf(STAT_BEGIN, nEnd);
                                nEnd = strValue.indexOf(STAT_END, nBegin);
                                if ((nBegin > 0) && (nEnd > nBegin)) {
                                    nStatus = Integer.parseInt(strValue.substring(nBegin + STAT_BEGIN.length(), nEnd));
                                    nBegin = strValue.indexOf(GUID_BEGIN, nEnd);
                                    nEnd = strValue.indexOf(GUID_END, nBegin);
                                    if ((nBegin > 0) && (nEnd > nBegin)) {
                                        nGroupIndex = Integer.parseInt(strValue.substring(nBegin + GUID_BEGIN.length(), nEnd));
                                        nBegin = strValue.indexOf(STAR_BEGIN, nEnd);
                                        nEnd = strValue.indexOf(STAR_END, nBegin);
                                        if ((nBegin > 0) && (nEnd > nBegin)) {
                                            strStarCmdID = strValue.substring(nBegin + STAR_BEGIN.length(), nEnd);
                                            nBegin = strValue.indexOf(SRST_BEGIN, nEnd);
                                            nEnd = strValue.indexOf(SRST_END, nBegin);
                                            if ((nBegin > 0) && (nEnd > nBegin)) {
                                                nStarStatus = Integer.parseInt(strValue.substring(nBegin + SRST_BEGIN.length(), nEnd));
                                                nBegin = strValue.indexOf(SRTM_BEGIN, nEnd);
                                                nEnd = strValue.indexOf(SRTM_END, nBegin);
                                                if ((nBegin > 0) && (nEnd > nBegin)) {
                                                    nStarTime = Integer.parseInt(strValue.substring(nBegin + SRTM_BEGIN.length(), nEnd));
                                                    nBegin = strValue.indexOf(STOP_BEGIN, nEnd);
                                                    nEnd = strValue.indexOf(STOP_END, nBegin);
                                                    if ((nBegin > 0) && (nEnd > nBegin)) {
                                                        strStopCmdID = strValue.substring(nBegin + STOP_BEGIN.length(), nEnd);
                                                        nBegin = strValue.indexOf(SPST_BEGIN, nEnd);
                                                        nEnd = strValue.indexOf(SPST_END, nBegin);
                                                        if ((nBegin > 0) && (nEnd > nBegin)) {
                                                            nStopStatus = Integer.parseInt(strValue.substring(nBegin + SPST_BEGIN.length(), nEnd));
                                                            nBegin = strValue.indexOf(SPTM_BEGIN, nEnd);
                                                            nEnd = strValue.indexOf(SPTM_END, nBegin);
                                                            if ((nBegin > 0) && (nEnd > nBegin)) {
                                                                nStopTime = Integer.parseInt(strValue.substring(nBegin + SPTM_BEGIN.length(), nEnd));
                                                                nBegin = strValue.indexOf(TIPS_BEGIN, nEnd);
                                                                nEnd = strValue.indexOf(TIPS_END, nBegin);
                                                                // The record is accepted only once the last tag,
                                                                // TIPS, is found. An empty value such as
                                                                // <TIPS></TIPS> still counts, because nEnd is then
                                                                // greater than nBegin.
                                                                if ((nBegin > 0) && (nEnd > nBegin)) {
                                                                    strTipsInfo = strValue.substring(nBegin + TIPS_BEGIN.length(), nEnd);
                                                                    isOK = true;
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
            }
        }
        return isOK;
    }

    /**
     * Builds the record by joining each opening tag, the field value and its closing tag in the
     * order setXml reads them. For values that contain no tag text, setXml(getXml()) restores all
     * fifteen fields. Ints are appended in decimal and strings as they are; a null string field is
     * appended as the text null.
     */
    public String getXml() {
        StringBuilder sb = new StringBuilder();

        sb.append("<EID>");
        sb.append(strEventID);
        sb.append("</EID><NAME>");
        sb.append(strEventName);
        sb.append("</NAME><CKCN>");
        sb.append(nCheckCount);
        sb.append("</CKCN><AMLV>");
        sb.append(nAlarmLevel);
        sb.append("</AMLV><AMCN>");
        sb.append(nAlarmCount);
        sb.append("</AMCN><INTE>");
        sb.append(nInteTime);
        sb.append("</INTE><STAT>");
        sb.append(nStatus);
        sb.append("</STAT><GUID>");
        sb.append(nGroupIndex);
        sb.append("</GUID><STAR>");
        sb.append(strStarCmdID);
        sb.append("</STAR><SRST>");
        sb.append(nStarStatus);
        sb.append("</SRST><SRTM>");
        sb.append(nStarTime);
        sb.append("</SRTM><STOP>");
        sb.append(strStopCmdID);
        sb.append("</STOP><SPST>");
        sb.append(nStopStatus);
        sb.append("</SPST><SPTM>");
        sb.append(nStopTime);
        sb.append("</SPTM><TIPS>");
        sb.append(strTipsInfo);
        sb.append("</TIPS>");

        return sb.toString();
    }

    /**
     * Splits a string of back-to-back records into new JWAlarmEvent instances and reads no state
     * of this instance. Each slice runs from an <EID> to the next </TIPS> inclusive, which makes
     * it begin at index 0 as setXml requires. The loop stops at the first slice that setXml
     * rejects and returns the records already collected. Input with no complete record gives an
     * empty Vector.
     */
    public Vector<JWAlarmEvent> getVector(String strValue) {
        JWAlarmEvent tempData;
        Vector<JWAlarmEvent> vData = new Vector<JWAlarmEvent>();
        String FLAG_BEGIN = "<EID>";
        String FLAG_END = "</TIPS>";
        int nBegin = strValue.indexOf(FLAG_BEGIN);
        int nEnd = strValue.indexOf(FLAG_END);

        // Example: for two records back to back, the first pass slices from 0 to just past the
        // first </TIPS>. The next <EID> is then searched from that point, and once none remains
        // nBegin is -1 and the loop ends.
        while ((nBegin >= 0) && (nEnd > nBegin)) {
            // Moves nEnd past the closing tag so the slice includes it, since setXml needs the
            // full TIPS pair to accept the record.
            nEnd += FLAG_END.length();
            tempData = new JWAlarmEvent();
            if (!tempData.setXml(strValue.substring(nBegin, nEnd))) {
                break;
            }
            vData.add(tempData);
            nBegin = strValue.indexOf(FLAG_BEGIN, nEnd);
            // Searching the end marker from nBegin keeps an earlier </TIPS> from pairing with this
            // <EID>. When nBegin is -1, indexOf starts at 0, but the loop test already fails.
            nEnd = strValue.indexOf(FLAG_END, nBegin);
        }
        return vData;
    }

}
