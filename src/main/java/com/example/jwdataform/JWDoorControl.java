/*
 * Serializable value holder with a numeric address, group ID and type, plus a name and an IP-port
 * text. Each has a plain getter and setter, and none of the values is checked.
 */
package com.example.jwdataform;

import java.io.Serializable;

public class JWDoorControl implements Serializable {
    private int     nAddress    = 0;    // 地址
    /**
     * Stored as given; nothing here checks it against the listed values.
     */
    private int     nGroupID    = 0;    // 11, 12; 21, 22, 23, 24
    private int     nType       = 0;    // 门禁设备类型
    private String  strName     = "";
    private String  strIPPort   = "";

    public void setAddress(int nAddress) {
        this.nAddress = nAddress;
    }
    public int getAddress() {
        return nAddress;
    }

    public void setGroupID(int nGroupID) {
        this.nGroupID = nGroupID;
    }
    public int getGroupID() {
        return nGroupID;
    }

    public void setType(int nType) {
        this.nType = nType;
    }
    public int getType() {
        return nType;
    }

    public void setName(String strName) {
        this.strName = strName;
    }
    public String getName() {
        return strName;
    }

    public void setIPPort(String strIPPort) {
        this.strIPPort = strIPPort;
    }
    public String getIPPort() {
        return strIPPort;
    }
}
