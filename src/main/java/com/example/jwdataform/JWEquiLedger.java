/*
 * Holds one entry of a device ledger: an index, name, model, count, install time, supplier name
 * and contact, parameter text, image data held as a string, and an image size. getXml writes ten
 * tag pairs from LDID to SIZE, and setXml reads them back in the same order. getVector splits a
 * longer string into blocks running from "<LDID>" to "</SIZE>" and parses each into a new
 * instance. The three integer fields are written as decimal text and read back with
 * Integer.parseInt.
 */
package com.example.jwdataform;

import java.util.Vector;

//设备台账设备类
public class JWEquiLedger{
	private int nLedgerIndex;		//台账索引
	private String strEquiName;		//设备名称
	private String strEquiType;		//设备型号
	private int nEquiCount;			//设备数量
	private String strInstDate;		//安装时间
	private String strSupplier;		//供应商名称
	private String strSuppPhone;	//供应商联系方式
	private String strParameters;	//参数信息
	/**
	 * setXml and getXml pass this text through as it is and never compare it with nImageSize.
	 */
	private String strImageBuffer;	//图片数据
	private int nImageSize;			//图片数据大小
	
	/**
	 * Defaults are empty strings and zeros, so getXml on a new object yields
	 * "<LDID>0</LDID><NAME></NAME>..." with no null text.
	 */
	public JWEquiLedger(){
		nLedgerIndex = 0;
		strEquiName = "";
		strEquiType = "";
		nEquiCount = 0;
		strInstDate = "";
	    strSupplier = "";
	    strSuppPhone = "";
	    strParameters = "";
	    strImageBuffer = "";
		nImageSize = 0;
	}
	//设置台账索引
	public void setLedgerIndex(int nIndex){
		nLedgerIndex = nIndex;
	}
	//获取台账索引
	public int getLedgerIndex(){
		return nLedgerIndex;
	}
	//设置设备名称
	public void setEquiName(String strName){
		strEquiName = strName;
	}
	//获取设备名称
	public String getEquiName(){
		return strEquiName;
	}
	//设置设备型号
	public void setEquiType(String strType){
		strEquiType = strType;
	}
	//获取设备型号
	public String getEquiType(){
		return strEquiType;
	}
	//设置设备数量
	public void setEquiCount(int nCount){
		nEquiCount = nCount;
	}
	//获取设备数量
	public int getEquiCount(){
		return nEquiCount;
	}
	//设置安装时间
	public void setInstDate(String strDate){
		strInstDate = strDate;
	}
	//获取安装时间
	public String getInstDate(){
		return strInstDate;
	}
	//设置供应商名称
	public void setSupplier(String strSupp){
		strSupplier = strSupp;
	}
	//获取供应商名称
	public String getSupplier(){
		return strSupplier;
	}
	//设置供应商联系方式
	public void setSuppPhone(String strPhone){
		strSuppPhone = strPhone;
	}
	//获取供应商联系方式
	public String getSuppPhone(){
		return strSuppPhone;
	}
	//设置参数信息
	public void setParameters(String strPara){
		strParameters = strPara;
	}
	//获取参数信息
	public String getParameters(){
		return strParameters;
	}
	//设置图片数据
	public void setImageBuffer(String strBit){
		strImageBuffer = strBit;
	}
	//获取图片数据
	public String getImageBuffer(){
		return strImageBuffer;
	}
	//设置图片尺寸
	public void setImageSize(int nSize){
		nImageSize = nSize;
	}
	//获取图片尺寸
	public int getImageSize(){
		return nImageSize;
	}
    //设置XML数据
    public boolean setXml(String strData){
    	// Reads ten tags in fixed order, searching for each one from the previous closing tag, and
    	// returns true only when the last one, SIZE, is found. Fields before a missing tag have
    	// already been overwritten.
    	boolean bFlag = false;
		int nBegin,nEnd;
    	//----------------------------获取台账索引--------------------------
		final String strFlagBegin1 = "<LDID>";
    	final String strFlagEnd1 = "</LDID>";
		nBegin = strData.indexOf(strFlagBegin1);
		nEnd = strData.indexOf(strFlagEnd1);
		// The block must start with "<LDID>", and its content is parsed immediately, so
		// non-numeric index text throws NumberFormatException before any other field is read.
		if(nBegin == 0 && nEnd > nBegin){
			String strIndex = strData.substring(nBegin+strFlagBegin1.length(), nEnd);
			nLedgerIndex = Integer.parseInt(strIndex);
			//----------------------------获取设备名称--------------------------
			final String strFlagBegin2 = "<NAME>";
	    	final String strFlagEnd2 = "</NAME>";
			nBegin = strData.indexOf(strFlagBegin2, nEnd);
			nEnd = strData.indexOf(strFlagEnd2, nBegin);
			// nBegin > 0 rejects both a missing tag (-1) and index 0, which "<LDID>" already
			// occupies.
			if(nBegin > 0 && nEnd > nBegin){
		    	strEquiName = strData.substring(nBegin+strFlagBegin2.length(), nEnd);
				//----------------------------获取设备型号--------------------------
		    	final String strFlagBegin3 = "<TYPE>";
		    	final String strFlagEnd3 = "</TYPE>";
				nBegin = strData.indexOf(strFlagBegin3, nEnd);
				nEnd = strData.indexOf(strFlagEnd3, nBegin);
				if(nBegin > 0 && nEnd > nBegin){
					strEquiType = strData.substring(nBegin+strFlagBegin3.length(), nEnd);
					//----------------------------获取设备数量--------------------------
			    	final String strFlagBegin4 = "<CUNT>";
			    	final String strFlagEnd4 = "</CUNT>";
					nBegin = strData.indexOf(strFlagBegin4, nEnd);
					nEnd = strData.indexOf(strFlagEnd4, nBegin);
					if(nBegin > 0 && nEnd > nBegin){
						String strCount = strData.substring(nBegin+strFlagBegin4.length(), nEnd);
						// CUNT and SIZE are also parsed with Integer.parseInt and throw on
						// non-numeric text instead of returning false.
						nEquiCount = Integer.parseInt(strCount);
						//----------------------------获取安装时间--------------------------
				    	final String strFlagBegin5 = "<INST>";
				    	final String strFlagEnd5 = "</INST>";
						nBegin = strData.indexOf(strFlagBegin5,nEnd);
						nEnd = strData.indexOf(strFlagEnd5,nBegin);
						if(nBegin > 0 && nEnd > nBegin){
							strInstDate = strData.substring(nBegin+strFlagBegin5.length(), nEnd);
							//----------------------------获取供应商名称--------------------------
					    	final String strFlagBegin6 = "<SUPP>";
					    	final String strFlagEnd6 = "</SUPP>";
							nBegin = strData.indexOf(strFlagBegin6,nEnd);
							nEnd = strData.indexOf(strFlagEnd6,nBegin);
							if(nBegin > 0 && nEnd > nBegin){
								strSupplier = strData.substring(nBegin+strFlagBegin6.length(), nEnd);
								//----------------------------获取供应商联系方式--------------------------
						    	final String strFlagBegin7 = "<PHON>";
						    	final String strFlagEnd7 = "</PHON>";
								nBegin = strData.indexOf(strFlagBegin7,nEnd);
								nEnd = strData.indexOf(strFlagEnd7,nBegin);
								if(nBegin > 0 && nEnd > nBegin){
									strSuppPhone = strData.substring(nBegin+strFlagBegin7.length(), nEnd);
									//----------------------------获取参数信息--------------------------
							    	final String strFlagBegin8 = "<PARA>";
							    	final String strFlagEnd8 = "</PARA>";
									nBegin = strData.indexOf(strFlagBegin8,nEnd);
									nEnd = strData.indexOf(strFlagEnd8,nBegin);
									if(nBegin > 0 && nEnd > nBegin){
										strParameters = strData.substring(nBegin+strFlagBegin8.length(), nEnd);
										//----------------------------获取图片数据--------------------------
								    	final String strFlagBegin9 = "<IMAG>";
								    	final String strFlagEnd9 = "</IMAG>";
										// The image text ends at the first "</IMAG>" after its
										// opening tag, so the text between them must not contain
										// that closing tag.
										nBegin = strData.indexOf(strFlagBegin9,nEnd);
										nEnd = strData.indexOf(strFlagEnd9,nBegin);
										if(nBegin > 0 && nEnd > nBegin){
											strImageBuffer = strData.substring(nBegin+strFlagBegin9.length(), nEnd);
											//----------------------------获取图片尺寸--------------------------
									    	final String strFlagBegin10 = "<SIZE>";
									    	final String strFlagEnd10 = "</SIZE>";
											nBegin = strData.indexOf(strFlagBegin10,nEnd);
											nEnd = strData.indexOf(strFlagEnd10,nBegin);
											if(nBegin > 0 && nEnd > nBegin){
												String strSize = strData.substring(nBegin+strFlagBegin10.length(), nEnd);
												nImageSize = Integer.parseInt(strSize);
												bFlag = true;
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
		return bFlag;
    }
    //获取设备数据的XML格式数据
    public String getXml(){
    	// Field order here must match the order setXml searches in, because each tag is looked up
    	// only after the previous one; reordering either side makes setXml return false.
    	return "<LDID>"+nLedgerIndex+"</LDID>"
    			+"<NAME>"+strEquiName+"</NAME>"
    			+"<TYPE>"+strEquiType+"</TYPE>"
    			+"<CUNT>"+nEquiCount+"</CUNT>"
    			+"<INST>"+strInstDate+"</INST>"
    			+"<SUPP>"+strSupplier+"</SUPP>"
    			+"<PHON>"+strSuppPhone+"</PHON>"
    			+"<PARA>"+strParameters+"</PARA>"
    			+"<IMAG>"+strImageBuffer+"</IMAG>"
    			+"<SIZE>"+nImageSize+"</SIZE>";
    }
    
    //根据XML数据获取设备数据的向量组
    public Vector<JWEquiLedger> getVector(String strData){
    	// Reads nothing from this object. For input
    	// "<LDID>1</LDID>...<SIZE>0</SIZE><LDID>2</LDID>...", the first slice ends just past the
    	// first "</SIZE>", and the next search starts there.
    	Vector<JWEquiLedger> vData = new Vector<JWEquiLedger>();
		String strBuffer;
		//设置XML开始与结束标记
		final String strBegin = "<LDID>";
		final String strEnd = "</SIZE>";
		//循环获取数据并提取出来
		int nPosBegin = strData.indexOf(strBegin);
		int nPosEnd = strData.indexOf(strEnd);
		while(nPosBegin >= 0 && nPosEnd > nPosBegin){
			nPosEnd += strEnd.length();
			strBuffer = strData.substring(nPosBegin, nPosEnd);
			JWEquiLedger ledgerData = new JWEquiLedger();
			if(!ledgerData.setXml(strBuffer)){
				// The first block that setXml rejects ends the scan, and any blocks after it are
				// ignored even if they are well formed.
				break;
			}
			vData.add(ledgerData);
			//查找剩余的数据
			nPosBegin = strData.indexOf(strBegin, nPosEnd);
			// If no further "<LDID>" exists, nPosBegin becomes -1 and the loop test ends the loop.
			nPosEnd = strData.indexOf(strEnd, nPosBegin);
		}
		return vData;
    }
}
