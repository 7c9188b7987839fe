/*
 * Serializable holder for an address, a door ID, a card ID, a date-time text, and the int values
 * InOrOut, Result and Remark. No setter checks its argument. JWDoorManRecord extends it with name
 * fields.
 */
package com.example.jwdataform;

import java.io.Serializable;

public class JWDoorRecord implements Serializable {
    private int     nAddress    = 0;
    private int     nDoorID     = 0;
    private String  strCardID   = "";
    /**
     * Kept as a string; its format is whatever the caller supplies.
     */
    private String  strDateTime = "";
    private int     nInOrOut    = 0;
    private int     nResult     = 0;
    private int     nRemark     = 0;

    public void setAddress(int nAddress) {
        this.nAddress = nAddress;
    }
    public int getAddress() {
        return  nAddress;
    }

    public void setDoorID(int nDoorID) {
        this.nDoorID = nDoorID;
    }
    public int getDoorID() {
        return  nDoorID;
    }

    public void setCardID(String strCardID) {
        this.strCardID = strCardID;
    }
    public String getCardID() {
        return  strCardID;
    }

    public void setDateTime(String strDateTime) {
        this.strDateTime = strDateTime;
    }
    public String getDateTime() {
        return  strDateTime;
    }

    public void setInOrOut(int nInOrOut) {
        this.nInOrOut = nInOrOut;
    }
    public int getInOrOut() {
        return  nInOrOut;
    }

    public void setResult(int nResult) {
        this.nResult = nResult;
    }
    public int getResult() {
        return  nResult;
    }

    public void setRemark(int nRemark) {
        this.nRemark = nRemark;
    }
    public int getRemark() {
        return  nRemark;
    }
}
