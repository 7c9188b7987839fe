/*
 * Serializable holder for one door's ID, numeric address and name. Each has a plain getter and
 * setter with no validation, and all start at 0 or empty.
 */
package com.example.jwdataform;

import java.io.Serializable;

public class JWDoorProp implements Serializable {
    private int     nDoorID = 0;
    private int     nAddress= 0;
    private String  strName = "";

    public void setDoorID(int nDoorID) {
        this.nDoorID = nDoorID;
    }
    public int getDoorID() {
        return nDoorID;
    }

    public void setAddress(int nAddress) {
        this.nAddress = nAddress;
    }
    public int getAddress() {
        return nAddress;
    }

    public void setName(String strName) {
        this.strName = strName;
    }
    public String getName() {
        return strName;
    }
}
