/*
 * Holds nine integer switch values and converts them to and from a tagged string. getXml writes
 * them in the tag order DIAL, TPMG, MOBI, TELE, MAIL, SOUN, LIGH, VIEW, CENT, and setXml reads one
 * record back in that order. getVector splits a string of consecutive records on DIAL and CENT and
 * parses each slice.
 */
package com.example.jwdataform;

import java.util.Vector;

public class JWConfigSwitch {
    /**
     * All switches default to 0; neither the setters nor setXml limit their range, so any int is
     * stored.
     */
    private int     nShowDialog = 0;    // 报警后拨打电话
    private int     nShowTipMsg = 0;    // 报警后发送短信
    private int     nShowMobile = 0;    // 手机效果显示
    private int     nShowPhone  = 0;    // 电话效果显示
    private int     nShowEmail  = 0;    // 邮件效果显示
    private int     nShowSound  = 0;    // 效果显示声音
    private int     nShowLight  = 0;    // 效果显示灯光
    private int     nAlarmView  = 0;    // 报警到效果
    private int     nShowCenter = 0;    // 监控中心显示

    public void setShowDialog(int nShowDialog) {
        this.nShowDialog = nShowDialog;
    }
    public int getShowDialog() {
        return nShowDialog;
    }

    public void setShowTipMsg(int nShowTipMsg) {
        this.nShowTipMsg = nShowTipMsg;
    }
    public int getShowTipMsg() {
        return nShowTipMsg;
    }

    public void setShowMobile(int nShowMobile) {
        this.nShowMobile = nShowMobile;
    }
    public int getShowMobile() {
        return nShowMobile;
    }

    public void setShowPhone(int nShowPhone) {
        this.nShowPhone = nShowPhone;
    }
    public int getShowPhone() {
        return nShowPhone;
    }

    public void setShowEmail(int nShowEmail) {
        this.nShowEmail = nShowEmail;
    }
    public int getShowEmail() {
        return nShowEmail;
    }

    public void setShowSound(int nShowSound) {
        this.nShowSound = nShowSound;
    }
    public int getShowSound() {
        return nShowSound;
    }

    public void setShowLight(int nShowLight) {
        this.nShowLight = nShowLight;
    }
    public int getShowLight() {
        return nShowLight;
    }

    public void setAlarmView(int nAlarmView) {
        this.nAlarmView = nAlarmView;
    }
    public int getAlarmView() {
        return nAlarmView;
    }

    public void setShowCenter(int nShowCenter) {
        this.nShowCenter = nShowCenter;
    }
    public int getShowCenter() {
        return nShowCenter;
    }

    /**
     * Parses one record that must begin with <DIAL> at index 0. Every later tag is searched for
     * after the previous close tag, so the tags must appear in the getXml order. Each value is
     * stored as soon as it is read, so a false return can leave earlier switches changed. A value
     * that is not an integer throws NumberFormatException.
     */
    public boolean setXml(String strXml) {
        boolean bRet = false;
        int nBegin = strXml.indexOf("<DIAL>");
        int nEnd   = strXml.indexOf("</DIAL>");
        if (nBegin == 0 && nEnd > nBegin) {
            nShowDialog = Integer.parseInt(strXml.substring(nBegin+"<DIAL>".length(), nEnd));
            nBegin = strXml.indexOf("<TPMG>", nEnd);
            nEnd   = strXml.indexOf("</TPMG>", nBegin);
            // nBegin > 0 works here because DIAL holds index 0, so only a missing tag (-1) fails
            // the test.
            if (nBegin > 0 && nEnd > nBegin) {
                nShowTipMsg = Integer.parseInt(strXml.substring(nBegin+"<TPMG>".length(), nEnd));
                nBegin = strXml.indexOf("<MOBI>", nEnd);
                // When MOBI is missing, nBegin is -1 and indexOf treats a negative start as 0; the
                // nBegin > 0 test stops the parse either way.
                nEnd   = strXml.indexOf("</MOBI>", nBegin);
                if (nBegin > 0 && nEnd > nBegin) {
                    nShowMobile = Integer.parseInt(strXml.substring(nBegin+"<MOBI>".length(), nEnd));
                    nBegin = strXml.indexOf("<TELE>", nEnd);
                    nEnd   = strXml.indexOf("</TELE>", nBegin);
                    if (nBegin > 0 && nEnd > nBegin) {
                        nShowPhone = Integer.parseInt(strXml.substring(nBegin+"<TELE>".length(), nEnd));
                        nBegin = strXml.indexOf("<MAIL>", nEnd);
                        nEnd   = strXml.indexOf("</MAIL>", nBegin);
                        if (nBegin > 0 && nEnd > nBegin) {
                            nShowEmail = Integer.parseInt(strXml.substring(nBegin+"<MAIL>".length(), nEnd));
                            nBegin = strXml.indexOf("<SOUN>", nEnd);
                            nEnd   = strXml.indexOf("</SOUN>", nBegin);
                            if (nBegin > 0 && nEnd > nBegin) {
                                nShowSound = Integer.parseInt(strXml.substring(nBegin+"<SOUN>".length(), nEnd));
                                nBegin = strXml.indexOf("<LIGH>", nEnd);
                                nEnd   = strXml.indexOf("</LIGH>", nBegin);
                                if (nBegin > 0 && nEnd > nBegin) {
                                    nShowLight = Integer.parseInt(strXml.substring(nBegin+"<LIGH>".length(), nEnd));
                                    nBegin = strXml.indexOf("<VIEW>", nEnd);
                                    nEnd   = strXml.indexOf("</VIEW>", nBegin);
                                    if (nBegin > 0 && nEnd > nBegin) {
                                        nAlarmView = Integer.parseInt(strXml.substring(nBegin+"<VIEW>".length(), nEnd));
                                        nBegin = strXml.indexOf("<CENT>", nEnd);
                                        nEnd   = strXml.indexOf("</CENT>", nBegin);
                                        if (nBegin > 0 && nEnd > nBegin) {
                                            nShowCenter = Integer.parseInt(strXml.substring(nBegin+"<CENT>".length(), nEnd));
                                            // Only reached after all nine tags are found and
                                            // parsed.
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

    public String getXml() {
        // With the defaults this gives <DIAL>0</DIAL><TPMG>0</TPMG> and so on through
        // <CENT>0</CENT>; the order must match setXml or setXml returns false.
        return "<DIAL>"+nShowDialog+"</DIAL><TPMG>"+nShowTipMsg+"</TPMG><MOBI>"+nShowMobile+"</MOBI>"+
                "<TELE>"+nShowPhone+"</TELE><MAIL>"+nShowEmail+"</MAIL><SOUN>"+nShowSound+"</SOUN>"+
                "<LIGH>"+nShowLight+"</LIGH><VIEW>"+nAlarmView+"</VIEW><CENT>"+nShowCenter+"</CENT>";
    }

    /**
     * Uses no state of this instance and returns new objects. A slice runs from a DIAL open tag to
     * the first CENT close tag after it. The first slice that setXml rejects stops the loop,
     * keeping only the records before it. No DIAL or no CENT gives an empty Vector.
     */
    public Vector <JWConfigSwitch> getVector(String strData) {
        Vector <JWConfigSwitch> vData = new Vector<>();
        int nBegin = strData.indexOf("<DIAL>");
        int nEnd = strData.indexOf("</CENT>");
        while (nBegin >= 0 && nEnd > nBegin && nEnd > 0) {
            // Includes </CENT> in the slice, since setXml needs the closing tag to read the last
            // value.
            nEnd += "</CENT>".length();
            JWConfigSwitch tempData = new JWConfigSwitch();
            if (tempData.setXml(strData.substring(nBegin, nEnd))) {
                vData.add(tempData);
            } else {
                break;
            }
            nBegin = strData.indexOf("<DIAL>", nEnd);
            nEnd = strData.indexOf("</CENT>", nBegin);
        }

        return  vData;
    }
}
