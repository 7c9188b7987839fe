/*
 * Adds a parameter count to a data record. The count is written as a trailing "<PACN>" tag after
 * all record tags and is read back only after the record's own parse succeeds. getReportVector
 * cuts a longer string into blocks running from "<EID>" to "</PACN>" and parses each one.
 */
package com.example.jwdataform;

import java.util.Vector;

//设备采集数据报表类
public class JWEquiDataReport extends JWEquiDataRecord{
	private int nParaCount;			//参数总数
    
	public JWEquiDataReport(){
		super();
		nParaCount = 0;
	}
    //设置参数总数
    public void setParaCount(int nData){
    	nParaCount = nData;
    }
    //获取参数总数
    public int getParaCount(){
    	return nParaCount;
    }
    
    //设置XML数据
    public boolean setXml(String strData){
    	//父类数据解析不成功时不再解析参数总数,返回失败
    	if(!super.setXml(strData)){
    		return false;
    	}
		int nBegin,nEnd;
    	//----------------------------获取参数总数--------------------------
		final String strFlagBegin = "<PACN>";
    	final String strFlagEnd = "</PACN>";
		nBegin = strData.indexOf(strFlagBegin);
		nEnd = strData.indexOf(strFlagEnd, nBegin);
		// PACN is searched from the start of the string and must not be at index 0; non-numeric
		// content makes Integer.parseInt throw.
		if(nBegin > 0 && nEnd > nBegin){
			nParaCount = Integer.parseInt(strData.substring(nBegin+strFlagBegin.length(), nEnd));
			return true;
		}
		else{
			return false;
		}
    }
    //获取报表数据的XML格式数据
    public String getXml(){
    	return super.getXml()+"<PACN>"+nParaCount+"</PACN>";
    }
    //根据XML数据获取报表数据的向量组
    public Vector<JWEquiDataReport> getReportVector(String strData){
    	Vector<JWEquiDataReport> vData = new Vector<JWEquiDataReport>();
		String strBuffer;
		//设置XML开始与结束标记
		final String strBegin = "<EID>";
		final String strEnd = "</PACN>";
		//循环获取数据并提取出来
		int nPosBegin = strData.indexOf(strBegin);
		int nPosEnd = strData.indexOf(strEnd);
		while(nPosBegin >= 0 && nPosEnd > nPosBegin){
			nPosEnd += strEnd.length();
			strBuffer = strData.substring(nPosBegin, nPosEnd);
			JWEquiDataReport reportData = new JWEquiDataReport();
			if(!reportData.setXml(strBuffer)){
				// Stops at the first block that fails and returns the reports read before it.
				break;
			}
			vData.add(reportData);
			//查找剩余的数据
			nPosBegin = strData.indexOf(strBegin, nPosEnd);
			nPosEnd = strData.indexOf(strEnd, nPosBegin);
		}
		return vData;
    }
}
