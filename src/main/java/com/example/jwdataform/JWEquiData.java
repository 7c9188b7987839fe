/*
 * Holds one measurement sample (a parameter id, a time string, an integer status and a float
 * value) and converts it to and from a tag string in the order PID, DTTM, STAT, DTVL. getXml
 * writes the tags in that order and setXml reads them back the same way. getVector splits a longer
 * string into blocks running from "<PID>" to "</DTVL>" and parses each one.
 */
package com.example.jwdataform;

import java.util.Vector;

//设备采集数据类
public class JWEquiData{
	private String strParaID;		//测量参数ID
    private String strDateTime;		//时间
    private int nStatus;			//状态
    private float fDataValue;		//数据值

	public JWEquiData(){
		strParaID = "";
		strDateTime = "";
		nStatus = 0;
		fDataValue = 0;
	}
	//设置测量参数ID
    public void setParaID(String strID){
    	strParaID = strID;
    }
    //获取测量参数ID
    public String getParaID(){
    	return strParaID;
    }
    //设置时间
    public void setDateTime(String strData){
    	strDateTime = strData;
    }
    //获取时间
    public String getDateTime(){
    	return strDateTime;
    }
    //设置状态
    public void setStatus(int nStat){
    	nStatus = nStat;
    }
    //获取状态
    public int getStatus(){
    	return nStatus;
    }
    //设置数据值
    public void setDataValue(float fData){
    	fDataValue = fData;
    }
    //获取数据值
    public float getDataValue(){
    	return fDataValue;
    }
    
    //设置XML数据
    public boolean setXml(String strData){
    	// Returns true only when all four tags are found in order with "<PID>" at index 0; fields
    	// read before a missing tag keep their new values. Non-numeric STAT or DTVL text makes
    	// parseInt or parseFloat throw NumberFormatException, which is not caught here.
    	boolean bFlag = false;
		int nBegin,nEnd;
    	String strBuffer;
    	//----------------------------获取参数通道ID--------------------------
		final String strFlag1Begin = "<PID>";
    	final String strFlag1End = "</PID>";
		nBegin = strData.indexOf(strFlag1Begin);
		nEnd = strData.indexOf(strFlag1End, nBegin);
		if(nBegin == 0 && nEnd > nBegin){
			strParaID = strData.substring(nBegin+strFlag1Begin.length(), nEnd);
			//----------------------------获取时间--------------------------
			final String strFlag2Begin = "<DTTM>";
	    	final String strFlag2End = "</DTTM>";
			nBegin = strData.indexOf(strFlag2Begin, nEnd);
			nEnd = strData.indexOf(strFlag2End, nBegin);
			if(nBegin > 0 && nEnd > nBegin){
		    	strDateTime = strData.substring(nBegin+strFlag2Begin.length(), nEnd);
				//----------------------------获取状态--------------------------
		    	final String strFlag3Begin = "<STAT>";
		    	final String strFlag3End = "</STAT>";
				nBegin = strData.indexOf(strFlag3Begin, nEnd);
				nEnd = strData.indexOf(strFlag3End, nBegin);
				if(nBegin > 0 && nEnd > nBegin){
					strBuffer = strData.substring(nBegin+strFlag3Begin.length(), nEnd);
					nStatus = Integer.parseInt(strBuffer);
					//----------------------------获取数据值--------------------------
			    	final String strFlag4Begin = "<DTVL>";
			    	final String strFlag4End = "</DTVL>";
					nBegin = strData.indexOf(strFlag4Begin, nEnd);
					nEnd = strData.indexOf(strFlag4End, nBegin);
					if(nBegin > 0 && nEnd > nBegin){
						strBuffer = strData.substring(nBegin+strFlag4Begin.length(), nEnd);
						fDataValue = Float.parseFloat(strBuffer);
						bFlag = true;
					}
				}
			}
		}
		return bFlag;
    }
    //获取设备数据的XML格式数据
    public String getXml(){
    	// The float is written with Java's float-to-text conversion, so 2.5f becomes "2.5" and 0
    	// becomes "0.0", and Float.parseFloat reads both back.
    	return "<PID>"+strParaID+"</PID>"
    			+"<DTTM>"+strDateTime+"</DTTM>"
    			+"<STAT>"+nStatus+"</STAT>"
    			+"<DTVL>"+fDataValue+"</DTVL>";
    }
    
    //根据XML数据获取设备数据的向量组
    public Vector<JWEquiData> getVector(String strData){
    	// Each block runs from a "<PID>" to the next "</DTVL>" after it; parsing stops at the
    	// first block setXml rejects, and the blocks read before it are returned.
    	Vector<JWEquiData> vData = new Vector<JWEquiData>();
		String strBuffer;
		//设置XML开始与结束标记
		final String strBegin = "<PID>";
		final String strEnd = "</DTVL>";
		//循环获取数据并提取出来
		int nPosBegin = strData.indexOf(strBegin);
		int nPosEnd = strData.indexOf(strEnd);
		while(nPosBegin >= 0 && nPosEnd > nPosBegin){
			nPosEnd += strEnd.length();
			strBuffer = strData.substring(nPosBegin, nPosEnd);
			JWEquiData tempData = new JWEquiData();
			if(!tempData.setXml(strBuffer)){
				break;
			}
			vData.add(tempData);
			//查找剩余的数据
			nPosBegin = strData.indexOf(strBegin, nPosEnd);
			nPosEnd = strData.indexOf(strEnd, nPosBegin);
		}
		return vData;
    }
}
