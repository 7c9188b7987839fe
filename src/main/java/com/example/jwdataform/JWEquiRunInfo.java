/*
 * Extends the equipment record with an integer status that starts at 3 and seven String-keyed
 * TreeMaps. The maps are created empty with the object and never replaced. The inherited getXml,
 * setXml and getVector cover only the parent's fields, so this status and the maps are not
 * serialized.
 */
package com.example.jwdataform;

import java.util.TreeMap;

//设备运行信息
public class JWEquiRunInfo extends JWEquiProp {

    public JWEquiRunInfo() {
    }

    public void setEquiStatus(int nEquiStatus) {
        this.nEquiStatus = nEquiStatus;
    }

    public int getEquiStatus() {
        return(this.nEquiStatus);
    }

    /**
     * Each getter returns the field itself rather than a copy, so callers add and remove entries
     * directly. The TreeMap keeps entries sorted by key in String order.
     */
    public TreeMap<String,JWEquiCmd> getAllEquiCmdMap() {
        return(allEquiCmdMap);
    }
    public TreeMap<String,JWSnmpCmd> getAllSnmpCmdMap() {
        return(allSnmpCmdMap);
    }
    public TreeMap<String,JWEquiControl> getAllControlMap() {
        return(allContrlMap);
    }
    public TreeMap<String,JWEquiPara> getAllEquiParaMap() {
        return(allEquiParaMap);
    }
    public TreeMap<String,JWAlarmEvent> getAllAlarmEventMap() {
        return(allAlarmEventMap);
    }
    public TreeMap<String,JWAlarmGroup> getAllAlarmGroupMap() {
        return(allAlarmGroupMap);
    }
    public TreeMap<String,JWParaRunInfo> getAllParaRunInfoMap() {
        return(allParaRunInfoMap);
    }

    private int nEquiStatus = 3;
    private TreeMap<String,JWEquiCmd> allEquiCmdMap = new TreeMap<String, JWEquiCmd>();
    private TreeMap<String,JWSnmpCmd> allSnmpCmdMap = new TreeMap<String, JWSnmpCmd>();
    private TreeMap<String,JWEquiControl> allContrlMap = new TreeMap<String, JWEquiControl>();
    private TreeMap<String,JWEquiPara> allEquiParaMap = new TreeMap<String, JWEquiPara>();
    private TreeMap<String,JWAlarmEvent> allAlarmEventMap = new TreeMap<String, JWAlarmEvent>();
    private TreeMap<String,JWAlarmGroup> allAlarmGroupMap = new TreeMap<String, JWAlarmGroup>();
    private TreeMap<String,JWParaRunInfo> allParaRunInfoMap = new TreeMap<String, JWParaRunInfo>();
}
