/*
 * Plain holder for three strings (key, check and data), each starting empty, with no parsing or
 * conversion of its own.
 */
package com.example.jwdataform;

/**
 * 校验信息
 *
 */
public class JWCheckInfo {

	private String strKey;
	private String strChck;
	private String strData;

	public JWCheckInfo(){
		strKey = "";
		strChck = "";
		strData = "";
	}

	public void setKey(String str){
		strKey = str;
	}
	public String getKey(){
		return strKey;
	}
	public void setChck(String str){
		strChck = str;
	}
	public String getChck(){
		return strChck;
	}
	public void setData(String str){
		strData = str;
	}
	public String getData(){
		return strData;
	}
}
