/*
 * Integer status codes: 1 to 4 for success and related states, -1 to -9 for failures. The block
 * comment below gives meanings for 1 and for -1 through -6.
 */
package com.example.jwdataform;

/*
1	成功
-1	错误
-2	连接超时
-3	密码错误
-4	终端不存在
-5	系统初始化
-6	终端已停用
*/

public class JWXmlResult {
	
public static final int xmlRESSUCC			= 1;
public static final int xmlSTARSYSTEM      = 2;
public static final int xmlSTOPSYSTEM      = 3;
public static final int xmlDATASAME      = 4;

public static final int xmlRESERRO			= -1;
public static final int xmlRESTIMEOUT		= -2;
public static final int xmlRESPSWDERRO	= -3;
public static final int xmlRESNOTERMID	= -4;
public static final int xmlRESINITING		= -5;
public static final int xmlRESTERMPAUSE	= -6;
public static final int xmlRESLOGINOTHER=-7;

public static final int xmlRESTRYERROR=-8;
public static final int xmlRESOLDVERSION=-9;
}
