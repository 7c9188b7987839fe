/*
 * Groups the integer codes used by the message layer. Two flag values and a version code serve as
 * JWXmlHeader's defaults for its FLG and VER elements, and the command numbers are carried in its
 * CMD element. The class is abstract and holds only static constants, so it is read statically and
 * cannot be instantiated directly.
 */
package com.example.jwdataform;

abstract public class JWXmlCmd {
	
	/**
	 * A new JWXmlHeader starts with nFlag set to HEADER_FLAG_CLIENT; setXml replaces that with
	 * whatever number FLG carries.
	 */
	public static final int HEADER_FLAG_SERVER = 123456789;
	public static final int HEADER_FLAG_CLIENT = 987654321;
	/**
	 * Default nVersion for every new JWXmlHeader; setXml stores a received VER value as is.
	 */
	public static final int HEADER_WEB_VERSION = 3300;
      
	public static final int msgMYSOCKET 	= 1000;
	/**
	 * A new JWXmlHeader holds this in nCmd until setCmd or setXml changes it.
	 */
	public static final int webCMDDEFAULT		 = 3000;			//默认命令 
	public static final int webCMDCONNECT		 = 3001;			//登录系统 
	public static final int webCMDCOMINFO		 = 3002;			//更新设备
    public static final int webCMDEQUIPROP	 	 = 3003;			//更新设备配置
    public static final int webCMDEQUICMD		 = 3004;			//更新控制命令列表
    public static final int webCMDSNMPCMD		 = 3005;
    public static final int webCMDEQUICONTRL = 3006;			//下发控制命令添加
    public static final int webCMDEQUIPARA		 = 3007;			//设备参数设置
    public static final int webCMDALARMGROUP = 3008;			//报警分组设置
    public static final int webCMDALARMEVENT = 3009;			//报警单元设置
    public static final int webCMDWORKTIME		 = 3010;			//工作时间设置
    public static final int webCMDCTRLTIME		 = 3011;			//自动控制设置
    public static final int webCMDLEDGERINFO	 = 3012;			//台账设置
    public static final int webCMDTIMERINFO		 = 3013;			//定时记录设置
    public static final int webCMDANALYINFO		 = 3014;			//性能分析设置
    public static final int webCMDINITPARA		 = 3015;			//配置系统初始化参数设置
    public static final int webCMDEQUISTATUS		 = 3016;
    public static final int webCMDANALYDATA		 = 3017;			//分析数据
    public static final int webCMDALARMMESG		 = 3018;
    public static final int webCMDTOPDLGMSG		 = 3019;
    public static final int webCMDCOMWARNMSG		= 3020;
    public static final int webCMDSHIELDALARM	 = 3021;			//屏蔽报警命令    
    public static final int webCMDCHECKALARM		= 3022;			//监视用户通告报警命令
    public static final int webCMDCLEARALARM		= 3023;			//清除用户报警命令
    public static final int webCMDCONFIGSWITCH = 3024;			//网络通道设置
    
    public static final int webCMDCONFIGEMAIL	= 3025;			//配置邮箱
    public static final int webCMDCONFIGLIGHT	= 3026;			
    public static final int webCMDCONFIGMOBILE = 3027;
    public static final int webCMDCONFIGPHONE		= 3028;
    public static final int webCMDCONFIGREPORT	= 3029;
    public static final int webCMDSYSTEMSTATUS = 3030;
    public static final int webCMDSENDCTRLCMD		= 3031;	
    public static final int webCMDALARMSEND			= 3032;
    public static final int webCMDUPATEALARM		= 3033;
    public static final int webCMDTIMERRECORD		= 3034;
    public static final int webCMDUPDATETIMER		= 3035;
    public static final int webCMDSTATUSRECORD	= 3036;
    
    /**
     * Values 3000 through 3054 run consecutively with none repeated. Only the integer travels in
     * CMD, so two names sharing a value could not be told apart once the message is parsed.
     */
    public static final int webCMDMODICOMINFO = 3037;//更新设备
    public static final int webCMDMODIEQUIPROP = 3038;//更新设备配置
    public static final int webCMDMODIEQUICMD = 3039;//更新控制命令列表
    public static final int webCMDMODISNMPCMD = 3040;
    public static final int webCMDMODIEQUIPARA = 3041;//设备参数设置
    public static final int webCMDMODIALARMGROUP = 3042;//报警分组设置
    public static final int webCMDMODIALARMEVENT = 3043;//报警单元设置
    public static final int webCMDMODIEQUICTRL = 3044;//下发控制命令添加
    public static final int webCMDMODIWORKTIME = 3045;		//工作时间设置
    public static final int webCMDMODICTRLTIME = 3046;		//自动控制设置
    public static final int webCMDMODILEDGERINFO = 3047;		//台账设置
    public static final int webCMDMODITIPSTIMER = 3048;
    public static final int webCMDUPDATEUSERPSWD = 3049;
    public static final int webCMDEQUICTRLCMD = 3050;
    
    public static final int webCMDDOORCTRLINFO = 3051;		//门禁控制
    public static final int webCMDDOOREQUIINFO = 3052;		//门禁用户
    public static final int webCMDDOORCARDRCD = 3053;			//门禁开门记录
    public static final int webCMDDOOROPENCMD = 3054;			//门禁开门命令
}
