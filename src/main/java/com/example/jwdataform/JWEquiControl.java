/*
 * Holds one device control command (ids, name, command data, a numeric data type, start and end
 * characters and a memo) and converts it to and from a flat tag string. getXml writes the eight
 * fields as consecutive tag pairs, and setXml reads them back in that same order. Text from getXml
 * parses into an equal object as long as no value contains its own closing tag. getVector scans a
 * longer string for repeated blocks running from "<CID>" to "</MEMO>" and parses each block into a
 * new instance through setXml.
 */
package com.example.jwdataform;

import java.util.Vector;

//设备控制类
public class JWEquiControl{
	private String strCmdID;		//控制指令ID
	private String strEquiID;		//设备ID
    private String strCmdName;		//控制指令名称
    private String strCmdData;		//控制指令数据内容
    private int nDataType;			//数据内容格式
    private String strStarChar;		//起始字符
    private String strEndCharOne;	//结束字符
    private String strMemo;			//备注说明
    
    /**
     * Every string starts as "", so getXml on a fresh object writes empty pairs such as
     * "<CID></CID>" and a TYPE of 0, never the text null.
     */
    public JWEquiControl(){
    	strCmdID = "";
		strEquiID = "";
		strCmdName = "";
		strCmdData = "";
		nDataType = 0;
		strStarChar = "";
		strEndCharOne = "";
		strMemo = "";
    }
    //设置控制指令ID
    public void setCmdID(String strID){
    	strCmdID = strID;
    }
    //获取控制指令ID
    public String getCmdID(){
    	return strCmdID;
    }
    //设置设备ID
    public void setEquiID(String strID){
    	strEquiID = strID;
    }
    //获取设备ID
    public String getEquiID(){
    	return  strEquiID;
    }
  //设置控制指令名称
    public void setCmdName(String strName){
    	strCmdName = strName;
    }
    //获取控制指令名称
    public String getCmdName(){
    	return strCmdName;
    }
    //设置控制命令动作数据内容
    public void setCmdData(String strData){
    	strCmdData = strData;
    }
    //获取控制命令动作数据内容
    public String getCmdData(){
    	return strCmdData;
    }
    //设置数据内容格式
    public void setDataType(int nType){
    	nDataType = nType;
    }
  //获取数据内容格式
    public int getDataType(){
    	return nDataType;
    }
    //设置数据起始字符
    public void setStarChar(String strStar){
    	strStarChar = strStar;
    }
    //获取数据起始字符
    public String getStarChar(){
    	return strStarChar;
    }
    //设置数据结束字符
    public void setEndCharOne(String strChar){
    	strEndCharOne = strChar;
    }
    //获取数据结束字符
    public String getEndCharOne(){
    	return strEndCharOne;
    }
  //设置备注说明
    public void setMemo(String strData){
    	strMemo = strData;
    }
    //获取备注说明
    public String getMemo(){
    	return strMemo;
    }
    
    //设置XML数据
    public boolean setXml(String strData){
    	// Reads the eight tags in fixed order, searching for each one from where the previous
    	// closing tag was found, and returns true only when all eight are present. Fields are
    	// assigned as they are read, so on a false result the ones before the missing tag already
    	// hold new values.
    	boolean bFlag = false;
		int nBegin,nEnd;
		String strFlagBegin,strFlagEnd;
		strFlagBegin = "<CID>";
		strFlagEnd = "</CID>";
		nBegin = strData.indexOf(strFlagBegin);
		nEnd = strData.indexOf(strFlagEnd);
		// The block must start with "<CID>" at index 0; any leading text makes it fail at once.
		if(nBegin == 0 && nEnd > nBegin){
			strCmdID = strData.substring(nBegin+strFlagBegin.length(), nEnd);
			strFlagBegin = "<EID>";
	    	strFlagEnd = "</EID>";
			nBegin = strData.indexOf(strFlagBegin,nEnd);
			nEnd = strData.indexOf(strFlagEnd,nBegin);
			// Later tags use nBegin > 0 because index 0 is taken by "<CID>", and a not-found
			// result of -1 also fails this test.
			if(nBegin > 0 && nEnd > nBegin){
				strEquiID = strData.substring(nBegin+strFlagBegin.length(), nEnd);
				strFlagBegin = "<NAME>";
		    	strFlagEnd = "</NAME>";
				nBegin = strData.indexOf(strFlagBegin,nEnd);
				nEnd = strData.indexOf(strFlagEnd,nBegin);
				if(nBegin > 0 && nEnd > nBegin){
					strCmdName = strData.substring(nBegin+strFlagBegin.length(), nEnd);
					strFlagBegin = "<CDAT>";
			    	strFlagEnd = "</CDAT>";
					nBegin = strData.indexOf(strFlagBegin,nEnd);
					nEnd = strData.indexOf(strFlagEnd,nBegin);
					if(nBegin > 0 && nEnd > nBegin){
						strCmdData = strData.substring(nBegin+strFlagBegin.length(), nEnd);
						strFlagBegin = "<TYPE>";
				    	strFlagEnd = "</TYPE>";
						nBegin = strData.indexOf(strFlagBegin,nEnd);
						nEnd = strData.indexOf(strFlagEnd,nBegin);
						if(nBegin > 0 && nEnd > nBegin){
							// Integer.parseInt throws NumberFormatException for empty or
							// non-numeric TYPE text; it is not caught, so it propagates out of
							// setXml and getVector.
							nDataType = Integer.parseInt(strData.substring(nBegin+strFlagBegin.length(), nEnd));
							strFlagBegin = "<STAR>";
					    	strFlagEnd = "</STAR>";
							nBegin = strData.indexOf(strFlagBegin,nEnd);
							nEnd = strData.indexOf(strFlagEnd,nBegin);
							if(nBegin > 0 && nEnd > nBegin){
								strStarChar = strData.substring(nBegin+strFlagBegin.length(), nEnd);
								strFlagBegin = "<EONE>";
						    	strFlagEnd = "</EONE>";
								nBegin = strData.indexOf(strFlagBegin,nEnd);
								nEnd = strData.indexOf(strFlagEnd,nBegin);
								if(nBegin > 0 && nEnd > nBegin){
									strEndCharOne = strData.substring(nBegin+strFlagBegin.length(), nEnd);
									strFlagBegin = "<MEMO>";
							    	strFlagEnd = "</MEMO>";
									nBegin = strData.indexOf(strFlagBegin,nEnd);
									nEnd = strData.indexOf(strFlagEnd,nBegin);
									if(nBegin > 0 && nEnd > nBegin){
										strMemo = strData.substring(nBegin+strFlagBegin.length(), nEnd);
										bFlag = true;
									}
								}
							
							}
						}
					}
				}
			}
		}
		return bFlag;
    }
    //获取control的XML数据
    public String getXml(){
    	return "<CID>"+strCmdID+"</CID>"
    			+"<EID>"+strEquiID+"</EID>"
    			+"<NAME>"+strCmdName+"</NAME>"
    			+"<CDAT>"+strCmdData+"</CDAT>"
    			+"<TYPE>"+nDataType+"</TYPE>"
    			+"<STAR>"+strStarChar+"</STAR>"
    			+"<EONE>"+strEndCharOne+"</EONE>"
    			+"<MEMO>"+strMemo+"</MEMO>";
    }
    
    //根据XML数据获取control的向量组
    public Vector<JWEquiControl> getVector(String strData){
    	// Neither reads nor changes this object's fields; each block gets a new instance, and the
    	// result is empty when no block is found.
    	Vector<JWEquiControl> vData = new Vector<JWEquiControl>();
		String strBuffer;
		//设置XML开始与结束标记
		final String strBegin = "<CID>";
		final String strEnd = "</MEMO>";
		//循环获取数据并提取出来
		int nPosBegin = strData.indexOf(strBegin);
		int nPosEnd = strData.indexOf(strEnd);
		while(nPosBegin >= 0 && nPosEnd > nPosBegin){
			// Moves nPosEnd past "</MEMO>" so the slice includes it; for a block starting at 0
			// with "</MEMO>" at 40, the slice runs from 0 to 47.
			nPosEnd += strEnd.length();
			strBuffer = strData.substring(nPosBegin, nPosEnd);
			JWEquiControl tempData = new JWEquiControl();
			if(!tempData.setXml(strBuffer)){
				// The first block that fails to parse ends the scan; blocks parsed before it are
				// still returned.
				break;
			}
			vData.add(tempData);
			//查找剩余的数据
			nPosBegin = strData.indexOf(strBegin, nPosEnd);
			// When no further "<CID>" exists, nPosBegin is -1; indexOf with a negative start
			// searches from 0, but the loop test nPosBegin >= 0 ends the loop.
			nPosEnd = strData.indexOf(strEnd, nPosBegin);
		}
		return vData;
    }

}
