/*
 * Holds one user's account, name and password plus twenty-six int values, and converts them to and
 * from a flat tag string. getXml writes every field between fixed four-letter tags in one fixed
 * order. setXml reads the same tags back in that same order. getVector splits a string of several
 * concatenated records, passing each slice from an <ACCO> to the following </CMRP> to a fresh
 * instance's setXml. The three methods share only the tag names and their order, so a tag that is
 * added, renamed or moved has to be changed in all three together.
 */
package com.example.jwdataform;

import java.util.Vector;

/**
 * Instances start with empty strings and zero ints, so a fresh object exported by getXml is
 * already a complete record that setXml accepts: <ACCO></ACCO> passes because the closing tag lies
 * six characters past position 0.
 */
public class JWUserInfo {

    //用户帐号
    private String strAccount = "";
    //用户名称
    private String strName = "";
    //用户密码
    private String strPassword = "";
    //增加记录权限
    private int nAddRecord = 0;
    //修改记录权限
    private int nModiRecord = 0;
    //删除记录权限
    private int nDeleRecord = 0;
    //查询记录权限
    private int nQueryRecord = 0;
    //启动系统权限
    private int nStarSys = 0;
    //停止系统权限
    private int nStopSys = 0;
    //发送命令权限
    private int nSendCmd = 0;
    //用户管理权限
    private int nAddUser = 0;
    //报警参数权限
    private int nAlarmConfig = 0;
    //日期日历权限
    private int nDateCale = 0;
    //其它通信权限
    private int nOperateCom = 0;
    //设备属性权限
    private int nEquiProp = 0;
    //设备发送命令权限
    private int nEquiCmd = 0;
    //设备参数权限
    private int nEquiPara = 0;
    //报警组管理权限
    private int nAlarmGroup = 0;
    //报警事件权限
    private int nAlarmEvent = 0;
    //设备控制权限
    private int nEquiControl = 0;
    //计时权限
    private int nWorkTime = 0;
    //设置时间权限
    private int nSetTime = 0;
    //设备台账权限
    private int nEquiLedger = 0;
    //设备报警权限
    private int nEquiAlarm = 0;
    //报警发送权限
    private int nAlarmSend = 0;
    //计时提示权限
    private int nTimerTips = 0;
    //设备数据查看权限
    private int nEquiData = 0;
    //用户操作权限
    private int nUserOperate = 0;
    //自定义报表权限
    private int nCustomReport = 0;


    /**
     * The reference is stored as given. If it is null, getXml writes the four letters null,
     * because Java string concatenation renders null that way, and setXml later reads that back as
     * the text null rather than as null.
     */
    public void setAccount(String strAccount) {
        this.strAccount = strAccount;
    }

    public String getAccount() {
        return (this.strAccount);
    }

    /**
     * The name is stored without escaping. If it contains the text </NAME>, setXml ends the name
     * at that first occurrence, so the part after it is lost on a round trip while parsing still
     * succeeds.
     */
    public void setName(String strName) {
        this.strName = strName;
    }

    public String getName() {
        return (this.strName);
    }

    /**
     * The password is kept and exported exactly as given; this class applies no transformation, so
     * getXml output carries it verbatim between PSWD tags.
     */
    public void setPassword(String strPassword) {
        this.strPassword = strPassword;
    }

    public String getPassword() {
        return (this.strPassword);
    }

    /**
     * This setter, like every int setter below, accepts any value, including negative ones. getXml
     * writes it in decimal and setXml parses it with Integer.parseInt, so any int, even
     * Integer.MIN_VALUE, survives a round trip.
     */
    public void setAddRecord(int nAddRecord) {
        this.nAddRecord = nAddRecord;
    }

    public int getAddRecord() {
        return (this.nAddRecord);
    }

    public void setModiRecord(int nModiRecord) {
        this.nModiRecord = nModiRecord;
    }

    public int getModiRecord() {
        return (this.nModiRecord);
    }

    public void setDeleRecord(int nDeleRecord) {
        this.nDeleRecord = nDeleRecord;
    }

    public int getDeleRecord() {
        return (this.nDeleRecord);
    }

    public void setQueryRecord(int nQueryRecord) {
        this.nQueryRecord = nQueryRecord;
    }

    public int getQueryRecord() {
        return (this.nQueryRecord);
    }

    public void setStarSys(int nStarSys) {
        this.nStarSys = nStarSys;
    }

    public int getStarSys() {
        return (this.nStarSys);
    }

    public void setStopSys(int nStopSys) {
        this.nStopSys = nStopSys;
    }

    public int getStopSys() {
        return (this.nStopSys);
    }

    public void setSendCmd(int nSendCmd) {
        this.nSendCmd = nSendCmd;
    }

    public int getSendCmd() {
        return (this.nSendCmd);
    }

    /**
     * The stored int is only carried between the setter, the getter and the ADDU tag; the shown
     * code attaches no meaning to it and checks no range.
     */
    public void setAddUser(int nAddUser) {
        this.nAddUser = nAddUser;
    }

    public int getAddUser() {
        return (this.nAddUser);
    }

    public void setAlarmConfig(int nAlarmConfig) {
        this.nAlarmConfig = nAlarmConfig;
    }

    public int getAlarmConfig() {
        return (this.nAlarmConfig);
    }

    public void setDateCale(int nDateCale) {
        this.nDateCale = nDateCale;
    }

    public int getDateCale() {
        return (this.nDateCale);
    }

    public void setOperateCom(int nOperateCom) {
        this.nOperateCom = nOperateCom;
    }

    public int getOperateCom() {
        return (this.nOperateCom);
    }

    public void setEquiProp(int nEquiProp) {
        this.nEquiProp = nEquiProp;
    }

    public int getEquiProp() {
        return (this.nEquiProp);
    }

    public void setEquiCmd(int nEquiCmd) {
        this.nEquiCmd = nEquiCmd;
    }

    public int getEquiCmd() {
        return (this.nEquiCmd);
    }

    public void setEquiPara(int nEquiPara) {
        this.nEquiPara = nEquiPara;
    }

    public int getEquiPara() {
        return (this.nEquiPara);
    }

    public void setAlarmGroup(int nAlarmGroup) {
        this.nAlarmGroup = nAlarmGroup;
    }

    public int getAlarmGroup() {
        return (this.nAlarmGroup);
    }

    public void setAlarmEvent(int nAlarmEvent) {
        this.nAlarmEvent = nAlarmEvent;
    }

    public int getAlarmEvent() {
        return (this.nAlarmEvent);
    }

    public void setEquiControl(int nEquiControl) {
        this.nEquiControl = nEquiControl;
    }

    public int getEquiControl() {
        return (this.nEquiControl);
    }

    /**
     * The value is stored as a plain int, and getXml and setXml carry it under the WKTM tag with
     * no unit or conversion.
     */
    public void setWorkTime(int nWorkTime) {
        this.nWorkTime = nWorkTime;
    }

    public int getWorkTime() {
        return (this.nWorkTime);
    }

    public void setSetTime(int nSetTime) {
        this.nSetTime = nSetTime;
    }

    public int getSetTime() {
        return (this.nSetTime);
    }

    public void setEquiLedger(int nEquiLedger) {
        this.nEquiLedger = nEquiLedger;
    }

    public int getEquiLedger() {
        return (this.nEquiLedger);
    }

    public void setEquiAlarm(int nEquiAlarm) {
        this.nEquiAlarm = nEquiAlarm;
    }

    public int getEquiAlarm() {
        return (this.nEquiAlarm);
    }

    public void setAlarmSend(int nAlarmSend) {
        this.nAlarmSend = nAlarmSend;
    }

    public int getAlarmSend() {
        return (this.nAlarmSend);
    }

    public void setTimerTips(int nTimerTips) {
        this.nTimerTips = nTimerTips;
    }

    public int getTimerTips() {
        return (this.nTimerTips);
    }

    public void setEquiData(int nEquiData) {
        this.nEquiData = nEquiData;
    }

    public int getEquiData() {
        return (this.nEquiData);
    }

    public void setUserOperate(int nUserOperate) {
        this.nUserOperate = nUserOperate;
    }

    public int getUserOperate() {
        return (this.nUserOperate);
    }

    public void setCustomReport(int nCustomReport) {
        this.nCustomReport = nCustomReport;
    }

    public int getCustomReport() {
        return (this.nCustomReport);
    }

    //从Xml格式的文本中读取数据
    public boolean setXml(String strXml) {
        // success stays false unless the last tag, CMRP, is found and parsed, so true means all
        // twenty-nine fields (three strings and twenty-six ints) were read.
        boolean success = false;
        // The record must begin exactly with <ACCO>. The check nBegin == 0 rejects any leading
        // text, whitespace included, as well as a missing tag (-1).
        int nBegin = strXml.indexOf("<ACCO>");
        int nEnd = strXml.indexOf("</ACCO>");
        if((nBegin == 0)&&(nEnd > nBegin)) {
            // The value lies between the end of the opening tag and the closing tag. For
            // <ACCO>u1</ACCO>, nBegin is 0 and nEnd is 8, so substring(6, 8) gives u1. An empty
            // value also passes, because nEnd is then exactly six past nBegin and substring
            // returns an empty string.
            strAccount = strXml.substring(nBegin + "<ACCO>".length(), nEnd);
            // Each later search starts at the previous closing tag, so tags must come in the order
            // getXml writes them. A tag that appears earlier than expected is not found from that
            // point, and parsing stops with false.
            nBegin = strXml.indexOf("<NAME>",nEnd);
            nEnd = strXml.indexOf("</NAME>",nBegin);
            // Every later tag sits past position 0, so the check > 0 only filters out a missing
            // tag (-1). nEnd > nBegin fails when the closing tag is absent, because indexOf then
            // returns -1.
            if((nBegin > 0)&&(nEnd > nBegin)) {
                // Fields are assigned as soon as each tag is read. If a later tag is missing,
                // setXml returns false, yet the fields already read keep their new values and the
                // remaining fields keep their old ones.
                strName = strXml.substring(nBegin + "<NAME>".length(), nEnd);
                nBegin = strXml.indexOf("<PSWD>",nEnd);
                nEnd = strXml.indexOf("</PSWD>",nBegin);
                if((nBegin > 0)&&(nEnd > nBegin)) {
                    strPassword = strXml.substring(nBegin + "<PSWD>".length(), nEnd);
                    nBegin = strXml.indexOf("<ADDR>",nEnd);
                    nEnd = strXml.indexOf("</ADDR>",nBegin);
                    if((nBegin > 0)&&(nEnd > nBegin)) {
                        // Integer.parseInt throws NumberFormatException for an empty value, one
                        // with surrounding spaces, one that is not numeric, or one outside the int
                        // range. The exception leaves setXml, so the caller sees it instead of a
                        // false return.
                        nAddRecord = Integer.parseInt(strXml.substring(nBegin + "<ADDR>".length(), nEnd));
                        nBegin = strXml.indexOf("<MODR>",nEnd);
                        nEnd = strXml.indexOf("</MODR>",nBegin);
                        if((nBegin > 0)&&(nEnd > nBegin)) {
                            nModiRecord = Integer.parseInt(strXml.substring(nBegin + "<MODR>".length(), nEnd));
                            nBegin = strXml.indexOf("<DELR>",nEnd);
                            nEnd = strXml.indexOf("</DELR>",nBegin);
                            if((nBegin > 0)&&(nEnd > nBegin)) {
                                nDeleRecord = Integer.parseInt(strXml.substring(nBegin + "<DELR>".length(), nEnd));
                                nBegin = strXml.indexOf("<QUER>",nEnd);
                                nEnd = strXml.indexOf("</QUER>",nBegin);
                                if((nBegin > 0)&&(nEnd > nBegin)) {
                                    nQueryRecord = Integer.parseInt(strXml.substring(nBegin + "<QUER>".length(), nEnd));
                                    nBegin = strXml.indexOf("<STAR>",nEnd);
                                    nEnd = strXml.indexOf("</STAR>",nBegin);
                                    if((nBegin > 0)&&(nEnd > nBegin)) {
                                        nStarSys = Integer.parseInt(strXml.substring(nBegin + "<STAR>".length(), nEnd));
                                        nBegin = strXml.indexOf("<STOP>",nEnd);
                                        nEnd = strXml.indexOf("</STOP>",nBegin);
                                        if((nBegin > 0)&&(nEnd > nBegin)) {
                                            nStopSys = Integer.parseInt(strXml.substring(nBegin + "<STOP>".length(), nEnd));
                                            nBegin = strXml.indexOf("<SNCM>",nEnd);
                                            nEnd = strXml.indexOf("</SNCM>",nBegin);
                                            if((nBegin > 0)&&(nEnd > nBegin)) {
                                                nSendCmd = Integer.parseInt(strXml.substring(nBegin + "<SNCM>".length(), nEnd));
                                                nBegin = strXml.indexOf("<ADDU>",nEnd);
                                                nEnd = strXml.indexOf("</ADDU>",nBegin);
                                                if((nBegin > 0)&&(nEnd > nBegin)) {
                                                    nAddUser = Integer.parseInt(strXml.substring(nBegin + "<ADDU>".length(), nEnd));
                                                    nBegin = strXml.indexOf("<AMCF>",nEnd);
                                                    nEnd = strXml.indexOf("</AMCF>",nBegin);
                                                    if((nBegin > 0)&&(nEnd > nBegin)) {
                                                        nAlarmConfig = Integer.parseInt(strXml.substring(nBegin + "<AMCF>".length(), nEnd));
                                                        nBegin = strXml.indexOf("<DTCL>",nEnd);
                                                        nEnd = strXml.indexOf("</DTCL>",nBegin);
                                                        if((nBegin > 0)&&(nEnd > nBegin)) {
                                                            nDateCale = Integer.parseInt(strXml.substring(nBegin + "<DTCL>".length(), nEnd));
                                                            nBegin = strXml.indexOf("<OTCM>",nEnd);
                                                            nEnd = strXml.indexOf("</OTCM>",nBegin);
                                                            if((nBegin > 0)&&(nEnd > nBegin)) {
                                                                nOperateCom = Integer.parseInt(strXml.substring(nBegin + "<OTCM>".length(), nEnd));
                                                                // Each block repeats the same three steps: find the
                                                                // opening tag, find the closing tag, then parse. The
                                                                // tag text appears three times, twice as the opening
                                                                // tag and once as the closing tag, so a copied block
                                                                // needs all three changed.
                                                                nBegin = strXml.indexOf("<EPRP>",nEnd);
                                                                nEnd = strXml.indexOf("</EPRP>",nBegin);
                                                                if((nBegin > 0)&&(nEnd > nBegin)) {
                                                                    nEquiProp = Integer.parseInt(strXml.substring(nBegin + "<EPRP>".length(), nEnd));
                                                                    nBegin = strXml.indexOf("<ECMD>",nEnd);
                                                                    nEnd = strXml.indexOf("</ECMD>",nBegin);
                                                                    if((nBegin > 0)&&(nEnd > nBegin)) {
                                                                        nEquiCmd = Integer.parseInt(strXml.substring(nBegin + "<ECMD>".length(), nEnd));
                                                                        nBegin = strXml.indexOf("<EPAR>",nEnd);
                                                                        nEnd = strXml.indexOf("</EPAR>",nBegin);
                                                                        if((nBegin > 0)&&(nEnd > nBegin)) {
                                                                            nEquiPara = Integer.parseInt(strXml.substring(nBegin + "<EPAR>".length(), nEnd));
                                                                            nBegin = strXml.indexOf("<AMGP>",nEnd);
                                                                            nEnd = strXml.indexOf("</AMGP>",nBegin);
                                                                            if((nBegin > 0)&&(nEnd > nBegin)) {
                                                                                nAlarmGroup = Integer.parseInt(strXml.substring(nBegin + "<AMGP>".length(), nEnd));
                                                                                nBegin = strXml.indexOf("<AMEN>",nEnd);
                                                                                nEnd = strXml.indexOf("</AMEN>",nBegin);
                                                                                if((nBegin > 0)&&(nEnd > nBegin)) {
                                                                                    nAlarmEvent = Integer.parseInt(strXml.substring(nBegin + "<AMEN>".length(), nEnd));
                                                                                    nBegin = strXml.indexOf("<ECTL>",nEnd);
                                                                                    nEnd = strXml.indexOf("</ECTL>",nBegin);
                                                                                    if((nBegin > 0)&&(nEnd > nBegin)) {
                                                                                        nEquiControl = Integer.parseInt(strXml.substring(nBegin + "<ECTL>".length(), nEnd));
                                                                                        nBegin = strXml.indexOf("<WKTM>",nEnd);
                                                                                        nEnd = strXml.indexOf("</WKTM>",nBegin);
                                                                                        if((nBegin > 0)&&(nEnd > nBegin)) {
                                                                                            nWorkTime = Integer.parseInt(strXml.substring(nBegin + "<WKTM>".length(), nEnd));
                                                                                            nBegin = strXml.indexOf("<STTM>",nEnd);
                                                                                            nEnd = strXml.indexOf("</STTM>",nBegin);
                                                                                            if((nBegin > 0)&&(nEnd > nBegin)) {
                                                                                                nSetTime = Integer.parseInt(strXml.substring(nBegin + "<STTM>".length(), nEnd));
                                                                                                // The ELDE value is read in the same way, starting
                                                                                                // from the previous closing tag STTM; a record that
                                                                                                // stops after STTM returns false here with all
                                                                                                // earlier ints already updated.
                                                                                                nBegin = strXml.indexOf("<ELDE>",nEnd);
                                                                                                nEnd = strXml.indexOf("</ELDE>",nBegin);
                                                                                                if((nBegin > 0)&&(nEnd > nBegin)) {
                                                                                                    nEquiLedger = Integer.parseInt(strXml.substring(nBegin + "<ELDE>".length(), nEnd));
                                                                                                    nBegin = strXml.indexOf("<EALM>",nEnd);
                                                                                                    nEnd = strXml.indexOf("</EALM>",nBegin);
                                                                                                    if((nBegin > 0)&&(nEnd > nBegin)) {
                                                                                                        nEquiAlarm = Integer.parseInt(strXml.substring(nBegin + "<EALM>".length(), nEnd));
                                                                                                        nBegin = strXml.indexOf("<AMSN>",nEnd);
                                                                                                        nEnd = strXml.indexOf("</AMSN>",nBegin);
                                                                                                        if((nBegin > 0)&&(nEnd > nBegin)) {
                                                                                                            nAlarmSend = Integer.parseInt(strXml.substring(nBegin + "<AMSN>".length(), nEnd));
                                                                                                            nBegin = strXml.indexOf("<TMTP>",nEnd);
                                                                                                            nEnd = strXml.indexOf("</TMTP>",nBegin);
                                                                                                            if((nBegin > 0)&&(nEnd > nBegin)) {
                                                                                                                nTimerTips = Integer.parseInt(strXml.substring(nBegin + "<TMTP>".length(), nEnd));
                                                                                                                nBegin = strXml.indexOf("<EDAT>",nEnd);
                                                                                                                nEnd = strXml.indexOf("</EDAT>",nBegin);
                                                                                                                if((nBegin > 0)&&(nEnd > nBegin)) {
                                                                                                                    nEquiData = Integer.parseInt(strXml.substring(nBegin + "<EDAT>".length(), nEnd));
                                                                                                                    nBegin = strXml.indexOf("<USOP>",nEnd);
                                                                                                                    nEnd = strXml.indexOf("</USOP>",nBegin);
                                                                                                                    if((nBegin > 0)&&(nEnd > nBegin)) {
                                                                                                                        nUserOperate = Integer.parseInt(strXml.substring(nBegin + "<USOP>".length(), nEnd));
                                                                                                                        nBegin = strXml.indexOf("<CMRP>",nEnd);
                                                                                                                        nEnd = strXml.indexOf("</CMRP>",nBegin);
                                                                                                                        if((nBegin > 0)&&(nEnd > nBegin)) {
                                                                                                                            // CMRP is the final tag. Besides ending this parse,
                                                                                                                            // its closing tag is what getVector uses to mark
                                                                                                                            // where each record ends.
                                                                                                                            nCustomReport = Integer.parseInt(strXml.substring(nBegin + "<CMRP>".length(), nEnd));
                                                                                                                            success = true;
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
        // The method returns false for any missing or out-of-order tag. A null argument makes the
        // first indexOf throw NullPointerException, and a bad number throws as noted above.
        return(success);
    }

    //将数据以Xml格式的文本导出
    public String getXml() {
        String strXml;
        // The fields are concatenated in exactly the order setXml expects, with no separators,
        // whitespace or escaping, so the output starts with <ACCO> and ends with </CMRP>. Ints
        // appear in decimal: for example, nAddRecord = 1 gives <ADDR>1</ADDR>.
        strXml = "<ACCO>" + strAccount + "</ACCO>" + "<NAME>" + strName + "</NAME>" + "<PSWD>" + strPassword +
                "</PSWD>" + "<ADDR>" + nAddRecord + "</ADDR>" + "<MODR>" + nModiRecord + "</MODR>" + "<DELR>" +
                nDeleRecord + "</DELR>" + "<QUER>" + nQueryRecord + "</QUER>" + "<STAR>" + nStarSys + "</STAR>" +
                "<STOP>" + nStopSys + "</STOP>" + "<SNCM>" + nSendCmd + "</SNCM>" + "<ADDU>" + nAddUser + "</ADDU>" +
                "<AMCF>" + nAlarmConfig + "</AMCF>" + "<DTCL>" + nDateCale + "</DTCL>" + "<OTCM>" + nOperateCom +
                "</OTCM>" + "<EPRP>" + nEquiProp + "</EPRP>" + "<ECMD>" + nEquiCmd + "</ECMD>" + "<EPAR>" +
                nEquiPara + "</EPAR>" + "<AMGP>" + nAlarmGroup + "</AMGP>" + "<AMEN>" + nAlarmEvent + "</AMEN>" +
                "<ECTL>" + nEquiControl + "</ECTL>" + "<WKTM>" + nWorkTime + "</WKTM>" + "<STTM>" + nSetTime +
                "</STTM>" + "<ELDE>" + nEquiLedger + "</ELDE>" + "<EALM>" + nEquiAlarm + "</EALM>" + "<AMSN>" +
                nAlarmSend + "</AMSN>" + "<TMTP>" + nTimerTips + "</TMTP>" + "<EDAT>" + nEquiData + "</EDAT>" +
                "<USOP>" + nUserOperate + "</USOP>" + "<CMRP>" + nCustomReport + "</CMRP>";
        // A string field that contains its own closing tag is cut at that point when read back. A
        // string field that contains </CMRP> makes getVector end the record early, and the
        // shortened slice then fails setXml.
        return(strXml);
    }

    //从存储Xml格式文本的字符串中读取多条数据
    public Vector<JWUserInfo> getVector(String strData) {
        // The method works only on its argument. This instance's fields are neither read nor
        // changed, and each record is parsed into a new object.
        Vector<JWUserInfo> vData = new Vector<JWUserInfo>();
        // The first record runs from the first <ACCO> to the first </CMRP>. With no <ACCO>, an
        // empty string, or a stray </CMRP> before the first <ACCO> (so nEnd < nBegin), the loop
        // never runs and an empty vector is returned.
        int nBegin = strData.indexOf("<ACCO>");
        int nEnd = strData.indexOf("</CMRP>");
        while((nBegin >= 0)&&(nEnd > nBegin)) {
            // nEnd is moved past the closing tag so the substring includes it. For a single record
            // of length L starting at 0, </CMRP> sits at L-7, nEnd becomes L, and substring(0, L)
            // is the whole record.
            nEnd += "</CMRP>".length();
            JWUserInfo tempData = new JWUserInfo();
            // The slice starts with <ACCO>, which satisfies setXml's position-0 rule. A
            // NumberFormatException thrown inside setXml is not caught here and propagates out of
            // getVector.
            if(tempData.setXml(strData.substring(nBegin, nEnd))) {
                vData.add(tempData);
            }
            else {
                // Scanning stops at the first record setXml rejects. Records already added are
                // returned, and everything after the rejected record is dropped, even if it is
                // well formed.
                break;
            }
            // The next <ACCO> is searched after the previous </CMRP>, so text between records is
            // skipped. Its closing tag is then searched from that <ACCO> onward.
            nBegin = strData.indexOf("<ACCO>",nEnd);
            nEnd = strData.indexOf("</CMRP>",nBegin);
        }
        // The method never returns null; the result holds the records in the order they appear in
        // strData.
        return(vData);
    }
}
