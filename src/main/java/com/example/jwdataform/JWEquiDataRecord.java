/*
 * Extends a measurement sample with a device id, device name, parameter name, unit and an integer
 * parameter type. Both setXml and getXml build on the base class. The base tags come first,
 * followed by EID, ENAM, PNAM, UNIT and TYPE, so a full record string starts with "<PID>" and ends
 * with "</TYPE>". getRecordVector uses those two markers to cut a longer string into records.
 */
package com.example.jwdataform;

import java.util.Vector;

//设备采集数据记录类
public class JWEquiDataRecord extends JWEquiData{
	private String strEquiID;		//设备ID
    private String strEquiName;		//设备名称
    private String strParaName;		//测量参数名称
    private String strUnit;		//单位
    private int nType;			//参数类型

	public JWEquiDataRecord(){
		super();
		strEquiID = "";
		strEquiName = "";
		strParaName = "";
		strUnit = "";
		nType = 0;
	}

    //设置设备ID
    public void setEquiID(String strData){
    	strEquiID = strData;
    }
    //获取设备ID
    public String getEquiID(){
    	return strEquiID;
    }
    //设置设备名称
    public void setEquiName(String strData){
    	strEquiName = strData;
    }
    //获取设备名称
    public String getEquiName(){
    	return strEquiName;
    }
    //设置测量参数名称
    public void setParaName(String strData){
    	strParaName = strData;
    }
    //获取测量参数名称
    public String getParaName(){
    	return strParaName;
    }
    //设置数据单位
    public void setUnit(String strData){
    	strUnit = strData;
    }
    //获取数据单位
    public String getUnit(){
    	return strUnit;
    }
    //设置参数类型
    public void setType(int nData){
    	nType = nData;
    }
    //获取测量参数类型
    public int getType(){
    	return nType;
    }
    //设置XML数据
    public boolean setXml(String strData){
    	//基类数据解析不成功时不再解析设备字段,返回失败
    	if(!super.setXml(strData)){
    		return false;
    	}
		int nBegin,nEnd;
    	//----------------------------获取设备ID--------------------------
		final String strFlagBegin = "<EID>";
    	final String strFlagEnd = "</EID>";
		// The "<EID>" search starts from the beginning of the string rather than after "</DTVL>",
		// and it accepts any index from 0 up. Each tag after it is searched from the previous
		// closing tag.
		nBegin = strData.indexOf(strFlagBegin);
		nEnd = strData.indexOf(strFlagEnd, nBegin);
		if(nBegin >= 0 && nEnd > nBegin){
			strEquiID = strData.substring(nBegin+strFlagBegin.length(), nEnd);
			//----------------------------获取设备名称--------------------------
			final String strFlag1Begin = "<ENAM>";
	    	final String strFlag1End = "</ENAM>";
			nBegin = strData.indexOf(strFlag1Begin, nEnd);
			nEnd = strData.indexOf(strFlag1End, nBegin);
			if(nBegin > 0 && nEnd > nBegin){
		    	strEquiName = strData.substring(nBegin+strFlag1Begin.length(), nEnd);
				//----------------------------获取测量参数名称--------------------------
		    	final String strFlag2Begin = "<PNAM>";
		    	final String strFlag2End = "</PNAM>";
				nBegin = strData.indexOf(strFlag2Begin, nEnd);
				nEnd = strData.indexOf(strFlag2End, nBegin);
				if(nBegin > 0 && nEnd > nBegin){
					strParaName = strData.substring(nBegin+strFlag2Begin.length(), nEnd);
					//----------------------------获取数据单位--------------------------
			    	final String strFlag3Begin = "<UNIT>";
			    	final String strFlag3End = "</UNIT>";
					nBegin = strData.indexOf(strFlag3Begin, nEnd);
					nEnd = strData.indexOf(strFlag3End, nBegin);
					if(nBegin > 0 && nEnd > nBegin){
						strUnit = strData.substring(nBegin+strFlag3Begin.length(), nEnd);
						//----------------------------获取参数类型--------------------------
				    	final String strFlag4Begin = "<TYPE>";
				    	final String strFlag4End = "</TYPE>";
						nBegin = strData.indexOf(strFlag4Begin, nEnd);
						nEnd = strData.indexOf(strFlag4End, nBegin);
						if(nBegin > 0 && nEnd > nBegin){
							// TYPE is parsed with Integer.parseInt, so non-numeric text throws
							// NumberFormatException instead of returning false.
							nType = Integer.parseInt(strData.substring(nBegin+strFlag4Begin.length(), nEnd));
						}
						else
							return false;
					}
					else
						return false;
				}
				else
					return false;
			}
			else
				return false;
		}
		else
			return false;
		// Reached only when the base fields and all five device fields were read. Each failing
		// branch returns false with the fields read so far, base ones included, already changed.
		return true;
    }
    //获取设备信息数据的XML格式数据
    public String getXml(){
    	// The device tags follow the base output, so a record's text is the base string with five
    	// more tag pairs appended.
    	return super.getXml()+"<EID>"+strEquiID+"</EID>"
    			+"<ENAM>"+strEquiName+"</ENAM>"
    			+"<PNAM>"+strParaName+"</PNAM>"
    			+"<UNIT>"+strUnit+"</UNIT>"
    			+"<TYPE>"+nType+"</TYPE>";
    }
    //根据XML数据获取设备信息数据的向量组
    public Vector<JWEquiDataRecord> getRecordVector(String strData){
    	// Because setXml is overridden, each block is parsed by this class and then by the base
    	// class in turn. The first failing block ends the loop, and the records read before it are
    	// returned.
    	Vector<JWEquiDataRecord> vData = new Vector<JWEquiDataRecord>();
		String strBuffer;
		//设置XML开始与结束标记
		final String strBegin = "<PID>";
		final String strEnd = "</TYPE>";
		//循环获取数据并提取出来
		int nPosBegin = strData.indexOf(strBegin);
		int nPosEnd = strData.indexOf(strEnd);
		while(nPosBegin >= 0 && nPosEnd > nPosBegin){
			nPosEnd += strEnd.length();
			strBuffer = strData.substring(nPosBegin, nPosEnd);
			JWEquiDataRecord equiData = new JWEquiDataRecord();
			if(!equiData.setXml(strBuffer)){
				break;
			}
			vData.add(equiData);
			//查找剩余的数据
			nPosBegin = strData.indexOf(strBegin, nPosEnd);
			nPosEnd = strData.indexOf(strEnd, nPosBegin);
		}
		return vData;
    }
}
