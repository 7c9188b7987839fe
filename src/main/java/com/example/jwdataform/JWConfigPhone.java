/*
 * Holds one phone-alarm setting record and converts it to and from a flat tagged string. getXml
 * writes the fields in a fixed tag order, and setXml reads one record back in that same order.
 * getVector splits a string of back-to-back records into fresh objects by calling setXml on each
 * slice. The numeric fields are parsed with Integer.parseInt, while the test number is kept as raw
 * text between its tags.
 */
package com.example.jwdataform;

import java.util.Vector;

/**
 * A new instance carries the defaults below, and getXml writes them until a setter or setXml
 * replaces them.
 */
public class JWConfigPhone {
    private int     nType        = 0;     // 电话报警类型
    private int     nFreq        = 450;   // 拨号频率ms
    private int     nBusy        = 10;    // 拨号间隔s
    private int     nHello       = 20;    // 响铃等待s
    private int     nBackToneHalt= 15000; // 回铃等待
    private int     nSilence     = 20;    // 静音等待s
    private int     nDialTone    = 0;     // 区分拨打电话的次数，前七个为0，第8个开始为1
    private int     nTalkType    = 0;     // 呼叫类型：主动呼叫，被呼叫
    private String  strTestNum   = "";    // 测试号码

    public void setType(int nType) {
        this.nType = nType;
    }
    public int getType() {
        return nType;
    }

    public void setFreq(int nFreq) {
        this.nFreq = nFreq;
    }
    public int getFreq() {
        return nFreq;
    }

    public void setBusy(int nBusy) {
        this.nBusy = nBusy;
    }
    public int getBusy() {
        return nBusy;
    }

    public void setHello(int nHello) {
        this.nHello = nHello;
    }
    public int getHello() {
        return nHello;
    }

    public void setBackToneHalt(int nBackToneHalt) {
        this.nBackToneHalt = nBackToneHalt;
    }
    public int getBackToneHalt() {
        return nBackToneHalt;
    }

    public void setSilence(int nSilence) {
        this.nSilence = nSilence;
    }
    public int getSilence() {
        return nSilence;
    }

    public void setDialTone(int nDialTone) {
        this.nDialTone = nDialTone;
    }
    public int getDialTone() {
        return nDialTone;
    }

    public void setTalkType(int nTalkType) {
        this.nTalkType = nTalkType;
    }
    public int getTalkType() {
        return nTalkType;
    }

    public void setTestNum(String strTestNum) {
        this.strTestNum = strTestNum;
    }
    public String getTestNum() {
        return strTestNum;
    }

    /**
     * Parses one record that must start with <PHTY> at index 0. From BUSY on, each tag is looked
     * for after the previous close tag, so the order BUSY, HELL, BACK, SILE, DATN, TKTY, TEST is
     * required.
     * Each field is set as it is read, so a false return can leave earlier fields changed. A
     * non-integer value throws NumberFormatException.
     */
    public boolean setXml(String strXml) {
        // Set true only in the innermost branch, after TEST has been read.
        boolean bRet = false;
        // Requiring nBegin == 0 rejects any text before <PHTY>, and also a missing tag, which
        // gives -1.
        int nBegin = strXml.indexOf("<PHTY>");
        int nEnd   = strXml.indexOf("</PHTY>");
        if (nBegin == 0 && nEnd > nBegin) {
            // For "<PHTY>3</PHTY>..." nBegin is 0 and nEnd is 7, so substring(6, 7) yields "3".
            nType = Integer.parseInt(strXml.substring(nBegin+"<PHTY>".length(), nEnd));
            // FREQ is searched from the start of the string rather than from after </PHTY>.
            nBegin = strXml.indexOf("<FREQ>");
            nEnd   = strXml.indexOf("</FREQ>");
            // nBegin > 0 is enough from here on because PHTY holds index 0, so only the not-found
            // value -1 fails.
            if (nBegin > 0 && nEnd > nBegin) {
                nFreq = Integer.parseInt(strXml.substring(nBegin+"<FREQ>".length(), nEnd));
                nBegin = strXml.indexOf("<BUSY>", nEnd);
                // If BUSY is absent, nBegin is -1 and indexOf treats a negative start as 0; the
                // nBegin > 0 test still ends the parse.
                nEnd   = strXml.indexOf("</BUSY>", nBegin);
                if (nBegin > 0 && nEnd > nBegin) {
                    nBusy = Integer.parseInt(strXml.substring(nBegin+"<BUSY>".length(), nEnd));
                    nBegin = strXml.indexOf("<HELL>", nEnd);
                    nEnd   = strXml.indexOf("</HELL>", nBegin);
                    if (nBegin > 0 && nEnd > nBegin) {
                        nHello = Integer.parseInt(strXml.substring(nBegin+"<HELL>".length(), nEnd));
                        nBegin = strXml.indexOf("<BACK>", nEnd);
                        nEnd   = strXml.indexOf("</BACK>", nBegin);
                        if (nBegin > 0 && nEnd > nBegin) {
                            nBackToneHalt = Integer.parseInt(strXml.substring(nBegin+"<BACK>".length(), nEnd));
                            nBegin = strXml.indexOf("<SILE>", nEnd);
                            nEnd   = strXml.indexOf("</SILE>", nBegin);
                            if (nBegin > 0 && nEnd > nBegin) {
                                nSilence = Integer.parseInt(strXml.substring(nBegin+"<SILE>".length(), nEnd));
                                nBegin = strXml.indexOf("<DATN>", nEnd);
                                nEnd   = strXml.indexOf("</DATN>", nBegin);
                                if (nBegin > 0 && nEnd > nBegin) {
                                    nDialTone = Integer.parseInt(strXml.substring(nBegin+"<DATN>".length(), nEnd));
                                    nBegin = strXml.indexOf("<TKTY>", nEnd);
                                    nEnd   = strXml.indexOf("</TKTY>", nBegin);
                                    if (nBegin > 0 && nEnd > nBegin) {
                                        nTalkType = Integer.parseInt(strXml.substring(nBegin+"<TKTY>".length(), nEnd));
                                        nBegin = strXml.indexOf("<TEST>", nEnd);
                                        nEnd   = strXml.indexOf("</TEST>", nBegin);
                                        if (nBegin > 0 && nEnd > nBegin) {
                                            // The test number is stored as raw text with no number
                                            // parsing.
                                            strTestNum = strXml.substring(nBegin+"<TEST>".length(), nEnd);
                                            bRet = true;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        return  bRet;
    }

    /**
     * Tag order here must match setXml.
     */
    public String getXml() {
        // With the defaults this gives <PHTY>0</PHTY><FREQ>450</FREQ><BUSY>10</BUSY> and so on
        // through <TEST></TEST>, which setXml reads back to the same values.
        return "<PHTY>"+nType+"</PHTY><FREQ>"+nFreq+"</FREQ><BUSY>"+nBusy+"</BUSY><HELL>"+nHello+"</HELL>"+
                "<BACK>"+nBackToneHalt+"</BACK><SILE>"+nSilence+"</SILE><DATN>"+nDialTone+"</DATN><TKTY>"+nTalkType+"</TKTY>"+
                "<TEST>"+strTestNum+"</TEST>";
    }

    /**
     * Uses no state of this instance; each record becomes a new JWConfigPhone. A slice runs from a
     * PHTY open tag to the first TEST close tag after it. The first slice that setXml rejects ends
     * the scan, so records before it are kept and later ones are dropped. Without both tags the
     * result is an empty Vector.
     */
    public Vector <JWConfigPhone> getVector(String strData) {
        Vector <JWConfigPhone> vData = new Vector<>();
        int nBegin = strData.indexOf("<PHTY>");
        int nEnd = strData.indexOf("</TEST>");
        while (nBegin >= 0 && nEnd > nBegin && nEnd > 0) {
            // Moves nEnd past </TEST> so the slice includes the close tag that setXml looks for.
            nEnd += "</TEST>".length();
            JWConfigPhone tempData = new JWConfigPhone();
            // A non-integer value makes setXml throw, and the exception leaves getVector too, so
            // no Vector is returned.
            if (tempData.setXml(strData.substring(nBegin, nEnd))) {
                vData.add(tempData);
            } else {
                break;
            }
            // Searching from nEnd skips the record just read; once no PHTY remains, nBegin is -1
            // and the loop ends.
            nBegin = strData.indexOf("<PHTY>", nEnd);
            nEnd = strData.indexOf("</TEST>", nBegin);
        }

        return  vData;
    }
}
