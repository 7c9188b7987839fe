/*
 * Extends JWDoorRecord with controller and door names, a man ID and name, and a depart ID and
 * name. It adds no logic of its own. It is Serializable through its parent, so these fields are
 * written along with the inherited ones.
 */
package com.example.jwdataform;

/**
 * The int IDs default to 0 and the names to an empty string until set.
 */
public class JWDoorManRecord extends JWDoorRecord {
    private String  strCtrlName     = "";
    private String  strDoorName     = "";
    private int     nManID          = 0;
    private String  strManName      = "";
    private int     nDepartID       = 0;
    private String  strDepartName   = "";

    public void setCtrlName(String strCtrlName) {
        this.strCtrlName = strCtrlName;
    }
    public String getCtrlName() {
        return strCtrlName;
    }

    public void setDoorName(String strDoorName) {
        this.strDoorName = strDoorName;
    }
    public String getDoorName() {
        return strDoorName;
    }

    public void setManID(int nManID) {
        this.nManID = nManID;
    }
    public int getManID() {
        return nManID;
    }

    public void setManName(String strManName) {
        this.strManName = strManName;
    }
    public String getManName() {
        return strManName;
    }

    public void setDepartID(int nDepartID) {
        this.nDepartID = nDepartID;
    }
    public int getDepartID() {
        return nDepartID;
    }

    public void setDepartName(String strDepartName) {
        this.strDepartName = strDepartName;
    }
    public String getDepartName() {
        return strDepartName;
    }
}
