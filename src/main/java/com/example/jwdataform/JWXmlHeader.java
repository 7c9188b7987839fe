/*
 * Builds and parses the text envelope for one command: the elements CMD, SEQ, FLG, VER, UID, RES,
 * CPS, SRC, DES, CHK and DAT, in that order, wrapped in XML tags. Callers fill the fields through
 * setters and addData. getXml then encodes the payload as GBK bytes in Base64, deflating it first
 * when nCompress is nonzero. setXml reverses this, reading the same elements in the same order and
 * decoding DAT back into the data buffer. Each new instance takes a sequence number from a
 * process-wide counter guarded by a lock.
 */
package com.example.jwdataform;

import android.util.Base64;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.Deflater;
import java.util.zip.Inflater;

public class JWXmlHeader {
/**
 * Shared by all instances; it is read and changed only inside getSeqIndex while lock is held.
 */
private static int seqIndex=0;
private static Object lock=new Object();

private int nCmd = JWXmlCmd.webCMDDEFAULT;

/**
 * Each instance takes the next counter value when constructed, so headers built one after another
 * get different SEQ values unless setSeq or setXml replaces them.
 */
private int nSeq = getSeqIndex();
private int nFlag = JWXmlCmd.HEADER_FLAG_CLIENT;
private int nVersion = JWXmlCmd.HEADER_WEB_VERSION;
private int nID = 0;
private int nResult = 0;
/**
 * 0 sends DAT as Base64 of the raw GBK bytes; any other value deflates first. Both getXml and
 * setXml test only for zero versus nonzero.
 */
private int nCompress = 0;
/**
 * After addData this is the character count of strData. The compressed branch of getXml replaces
 * it with the GBK byte count, and setXml uses a received value as the inflate cap.
 */
private int nSrcLen = 0;
private int nDesLen = 0;
private String strCheck = new String();
private StringBuilder strData = new StringBuilder();

    /**
     * Returns 1 on the first call and counts upward. Once seqIndex reaches Integer.MAX_VALUE, the
     * next call returns 0 and counting resumes, so the value never wraps negative.
     */
    public static int getSeqIndex() {     
        synchronized (lock) {        
        	if(Integer.MAX_VALUE > seqIndex){            
        		seqIndex++;        
        	} else {            
        		seqIndex = 0;        
        	} 
        	return seqIndex; 
        } 
    } 
//////////////////////////////////////////////////////
	public void setCmd( int nValue ) {nCmd = nValue;}
	public int getCmd(){return nCmd ;}
	//////////////////////////////////////////////////////
	public void setSeq( int nValue ) {nSeq = nValue;} 
	public int getSeq(){return nSeq;}
	//////////////////////////////////////////////////////
	public void setFlag( int nValue ) {nFlag = nValue;} 
	public int getFlag(){return nFlag;}
	//////////////////////////////////////////////////////
	public void setVersion( int nValue ) {nVersion = nValue;} 
	public int getVersion(){return nVersion;}
	//////////////////////////////////////////////////////
    public void setID( int nValue ) {nID=nValue;}
	public int getID(){return nID;}
	//////////////////////////////////////////////////////
	public void setResult( int nValue ) {nResult=nValue;}
	public int getResult(){return nResult;}
	//////////////////////////////////////////////////////
	public void setCompress( int nValue ) {nCompress=nValue;}
	public int getCompress(){return nCompress;}
	//////////////////////////////////////////////////////
    public void setCheck( String strValue ) { strCheck = strValue; }
    public String getCheck(){return strCheck;}
	//////////////////////////////////////////////////////
	public void addData(String strValue )	
	{
		strData.append(strValue);
		// This counts chars: two Chinese characters give 2 here, although GBK encodes them as 4
		// bytes. Only the compressed branch of getXml recomputes the count in bytes.
		nSrcLen = strData.length();
		// The encoded length is no longer valid once the data changes; getXml sets it again as it
		// writes.
		nDesLen = 0;
	}
	public void clearData()
	{
	    strData.setLength(0); //清空
	    nSrcLen = 0;
	    nDesLen = 0;
	    // Resetting nCompress means the next getXml sends plain Base64 unless setCompress is
	    // called again.
	    nCompress = 0;
	}
	public String getData(){return strData.toString();}
	//////////////////////////////////////////////////////
   	public boolean setXml(String strXml )
   	{
    	boolean bResult = false;
    	int nBeginPos,nEndPos;
    	//CMD
    	nBeginPos = strXml.indexOf( "<XML>" );
   		nEndPos = strXml.indexOf( "</XML>" );
   		if( nBeginPos == 0 && nEndPos > nBeginPos )
	   	{
   	   		// CMD is searched from index 0 but must be found after position 0, which holds once
   	   		// <XML> comes first. Every later tag is searched after the previous closing tag, so
   	   		// element order is fixed.
   	   		nBeginPos = strXml.indexOf( "<CMD>" );
    	   	nEndPos = strXml.indexOf( "</CMD>" , nBeginPos );
  			//命令
    	   	if( nBeginPos>0 && nEndPos > nBeginPos )
    	   	{
    	   		// Each field is assigned as soon as it is read, so a failure further on leaves
    	   		// earlier fields updated. A non-numeric value throws NumberFormatException out of
    	   		// the method instead of returning false.
    	   		nCmd = Integer.parseInt(strXml.substring( nBeginPos+"<CMD>".length() , nEndPos ));
    	   		//SEQ
    	   		nBeginPos = strXml.indexOf( "<SEQ>" , nEndPos );
	  			nEndPos = strXml.indexOf( "</SEQ>" , nBeginPos );
  				if( nBeginPos>0 && nEndPos > nBeginPos )
  				{
  					nSeq = Integer.parseInt(strXml.substring( nBeginPos+"<SEQ>".length() , nEndPos ) );
	    			//FLG
		    	   	nBeginPos = strXml.indexOf( "<FLG>" , nEndPos );
		    	   	nEndPos = strXml.indexOf( "</FLG>" , nBeginPos );
					if( nBeginPos>0 && nEndPos > nBeginPos )
					{
						nFlag = Integer.parseInt(strXml.substring( nBeginPos+"<FLG>".length() , nEndPos ) );
						//版本
			    	   	nBeginPos = strXml.indexOf( "<VER>" , nEndPos );
			    	   	nEndPos = strXml.indexOf( "</VER>" , nBeginPos );
		  				if( nBeginPos>0 && nEndPos > nBeginPos )
		  				{
		  					nVersion=Integer.parseInt(strXml.substring( nBeginPos+"<VER>".length() , nEndPos ) );
				    		//UID
					    	nBeginPos = strXml.indexOf( "<UID>" , nEndPos );
				    	   	nEndPos = strXml.indexOf( "</UID>" , nBeginPos );
			  				if( nBeginPos>0 && nEndPos > nBeginPos )
			  				{
			  					nID=Integer.parseInt(strXml.substring( nBeginPos+"<UID>".length() , nEndPos ));
						    	nBeginPos = strXml.indexOf( "<RES>" , nEndPos );
						    	nEndPos = strXml.indexOf( "</RES>" , nBeginPos );
				  				//状态码
				  				if( nBeginPos>0 && nEndPos > nBeginPos )
				  				{
	              			  		nResult=Integer.parseInt(strXml.substring( nBeginPos+"<RES>".length() , nEndPos ));
	              			  		//////////////////
						    		//压缩方式
							    	nBeginPos = strXml.indexOf( "<CPS>" , nEndPos );
							    	nEndPos = strXml.indexOf( "</CPS>" , nBeginPos );
					  				if( nBeginPos>0 && nEndPos > nBeginPos )
					  				{
		              			  		nCompress=Integer.parseInt(strXml.substring( nBeginPos+"<CPS>".length() , nEndPos ));
		              			  		
		              			  		//////////////////
						    			nBeginPos = strXml.indexOf( "<SRC>" , nEndPos );
							    		nEndPos = strXml.indexOf( "</SRC>" , nBeginPos );
					  					if( nBeginPos>0 && nEndPos > nBeginPos )
					  					{
				              			  	nSrcLen=Integer.parseInt(strXml.substring( nBeginPos+"<SRC>".length() , nEndPos ));
				              			  	///////////////////
						    				nBeginPos = strXml.indexOf( "<DES>" , nEndPos );
						    				nEndPos = strXml.indexOf( "</DES>" , nBeginPos );
						    				if( nBeginPos>0 && nEndPos > nBeginPos )
						    				{
						    					nDesLen=Integer.parseInt(strXml.substring( nBeginPos+"<DES>".length() , nEndPos ));
						    					//校验码
						    					nBeginPos = strXml.indexOf( "<CHK>" , nEndPos );
						    					nEndPos = strXml.indexOf( "</CHK>" , nBeginPos );
			  									if( nBeginPos>0 && nEndPos > nBeginPos )
			  									{
			  										// Kept as raw text and written back unchanged by
			  										// getXml.
			  										strCheck=strXml.substring( nBeginPos+"<CHK>".length() , nEndPos );
			  										//数据
			  										nBeginPos = strXml.indexOf( "<DAT>" , nEndPos );
							    					nEndPos = strXml.indexOf( "</DAT>" , nBeginPos );
							    					if( nBeginPos>0 && nEndPos > nBeginPos )
							    					{
							    						// The buffer is cleared before decoding, so if
							    						// decoding fails the data stays empty while the
							    						// header fields already hold the new values.
							    						strData.setLength(0);
							    						String strEncode = strXml.substring( nBeginPos+"<DAT>".length() , nEndPos );
							    						// With SRC at 0 or an empty DAT, nothing is decoded
							    						// and the parse still succeeds with empty data,
							    						// matching what getXml writes when there is no data.
							    						if( nSrcLen > 0 && strEncode.length()>0 )
										    			{
							    							if(nCompress == 0)
							    							{
								    							try	{
								    								
								    								// Reads the decoded bytes as GBK, the same charset
								    								// getXml uses when encoding.
								    								byte byteDecoder[] = Base64.decode(strEncode.getBytes(),android.util.Base64.DEFAULT);
								    								strData.append( new String(byteDecoder,"GBK"));
								    							}catch (Exception e) {
								    								e.printStackTrace();
								    								return bResult;
								    							}
								    							
							    							}
							    							else
							    							{
							    								
							    								try
							    								{
							    									byte byteDecoder[] = Base64.decode(strEncode.getBytes(),android.util.Base64.DEFAULT);
							    									// SRC caps the inflated size. On overflow or a
							    									// broken stream, unCompress returns null, which
							    									// fails the parse below.
							    									byte cpsData[] = unCompress(byteDecoder, nSrcLen);
								    								// The String constructor throws when given null, and
								    								// the catch below turns that into a false result.
								    								strData.append( new String(cpsData,"GBK"));
							    								}catch (Exception e) {
								    								e.printStackTrace();
								    								return bResult;
							    								}						    							
							    							}
							    						}
						    							// True once DAT is found and, if not empty, decoded.
						    							bResult = true;		  										
			  										}
				  									return bResult;
			  									}
				  								return bResult;
				  							}
				  							return bResult;
				  						}
				  						return bResult;
				  					}
				  					return bResult;
		  						}
		  						return bResult;
			  				}
		  					return bResult;
		  				}
						return bResult;
		  			}
		  			return bResult;
				}
				return bResult;
  			}
  			return bResult;
  		}
   	return bResult;
	}
	public String getXml()
	{
		StringBuilder strBuff = new StringBuilder();
		strBuff.append( "<XML>");
        				// Header values are written as decimal numbers in the order setXml reads
        				// them.
        				strBuff.append( "<CMD>");strBuff.append( nCmd);strBuff.append( "</CMD>");
        				strBuff.append( "<SEQ>");strBuff.append( nSeq);strBuff.append( "</SEQ>");
        				strBuff.append( "<FLG>");strBuff.append( nFlag);strBuff.append( "</FLG>");
        				strBuff.append( "<VER>");strBuff.append( nVersion);strBuff.append( "</VER>");
        				strBuff.append( "<UID>");strBuff.append( nID);strBuff.append( "</UID>");
        				strBuff.append( "<RES>");strBuff.append( nResult);strBuff.append( "</RES>");
        				strBuff.append( "<CPS>");strBuff.append( nCompress);strBuff.append( "</CPS>");
        				////////////////////////////////////
						if( nSrcLen > 0)
						{
							if(nCompress == 0)
								{
								try	{
										// If GBK encoding throws, the trace is printed and SRC,
										// DES, CHK and DAT are all left out, because they are
										// appended only after encoding succeeds.
										String strEncode = Base64.encodeToString(strData.toString().getBytes("GBK"),Base64.DEFAULT);
        								strBuff.append( "<SRC>");strBuff.append( nSrcLen);strBuff.append( "</SRC>");
        								// Uncompressed, DES equals SRC, the character count set by
        								// addData.
        								nDesLen = nSrcLen;
        								strBuff.append( "<DES>");strBuff.append( nDesLen);strBuff.append( "</DES>");
        								strBuff.append( "<CHK>");strBuff.append(strCheck);strBuff.append( "</CHK>");
        								strBuff.append( "<DAT>");strBuff.append(strEncode);strBuff.append( "</DAT>");
        								
								}catch (Exception e) {
									e.printStackTrace();
								}
								
								}//else
								else	//////////////////////////////////////////压缩方式
								{
									try	{
										// SRC becomes the GBK byte count so the receiver can use
										// it as the exact cap when inflating. For example, "ab中"
										// is 3 chars but 4 bytes.
										nSrcLen = strData.toString().getBytes("GBK").length;
										byte cpsData[] =  compress(strData.toString().getBytes("GBK"));
										String strEncode = Base64.encodeToString(cpsData,Base64.DEFAULT);
        								strBuff.append( "<SRC>");strBuff.append( nSrcLen);strBuff.append( "</SRC>");
        								// DES is the deflated byte count before Base64 encoding.
        								nDesLen = cpsData.length;
        								strBuff.append( "<DES>");strBuff.append( nDesLen);strBuff.append( "</DES>");
        								strBuff.append( "<CHK>");strBuff.append(strCheck);strBuff.append( "</CHK>");
        								strBuff.append( "<DAT>");strBuff.append(strEncode);strBuff.append( "</DAT>");

									}catch (Exception e) {
										e.printStackTrace();
									}
								}
						}//if srcLen >0//////////////////////////////
						else
						{
							// CHK and an empty DAT are still written so that a setXml on this text
							// reaches DAT and succeeds with empty data.
							strBuff.append( "<SRC>");strBuff.append( 0);strBuff.append( "</SRC>");
        					strBuff.append( "<DES>");strBuff.append( 0);strBuff.append( "</DES>");
    						strBuff.append( "<CHK>");strBuff.append(strCheck);strBuff.append( "</CHK>");
        					strBuff.append( "<DAT>");strBuff.append( "</DAT>");    							
						}
	

        strBuff.append( "</XML>");
        
        return strBuff.toString();
	}
	
	 /**
	  * Deflates the whole array with default settings, draining 1024-byte chunks until the stream
	  * is finished. On an exception it logs and returns the input unchanged, so the caller gets
	  * uncompressed bytes.
	  */
	 public static byte[] compress(byte[] arrData) {

			// 创建一个新的 byte 数组输出流
			ByteArrayOutputStream bos = new ByteArrayOutputStream(arrData.length);

			// 使用默认压缩级别创建一个新的压缩器
			Deflater compresser = new Deflater();

			// 设置当前压缩所使用的字节数组
			compresser.reset();
			compresser.setInput(arrData);
			// finish() marks the input complete so finished() can become true; without it the loop
			// below would not end.
			compresser.finish();
			byte[] output = null;
			try {
				byte[] buf = new byte[1024];
				while (!compresser.finished()){
					int i = compresser.deflate(buf);
					bos.write(buf, 0, i);
				}
				output = bos.toByteArray();
			} catch (Exception e) {
				Log.e("JWXmlHeader","compress error!!!!!!!");
				output = arrData;
				e.printStackTrace();
			} finally {
				try {
					bos.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}

			// 终止压缩
			compresser.end();
			return output;
		}

		/**
		 * 解压缩
		 */
		public static byte[] unCompress(byte[] arrDdata) {
			// Passes Integer.MAX_VALUE, which leaves no practical cap; only the output stream's
			// growth limits the result.
			return unCompress(arrDdata, Integer.MAX_VALUE);
		}

		/**
		 * nMaxLen caps the total inflated output. Any exception, including the cap, returns null.
		 */
		private static byte[] unCompress(byte[] arrDdata, int nMaxLen) {

			// 创建一个新的 byte 数组输出流
			ByteArrayOutputStream o = new ByteArrayOutputStream(arrDdata.length);

			// 创建一个新的解压器
			Inflater decompresser = new Inflater();

			// 设置当前解压缩所使用的字节数组
			decompresser.reset();
			decompresser.setInput(arrDdata);
			byte[] output = null;
			try {
				byte[] buf = new byte[1024];
				// Reads up to 1024 bytes at a time until the stream's end marker is reached.
				while (!decompresser.finished()) {
					int i = decompresser.inflate(buf);
					// 数据不完整时无法继续解压
					if (i == 0 && (decompresser.needsInput() || decompresser.needsDictionary())) {
						// A truncated stream, or one needing a preset dictionary, stops here and
						// returns what was inflated so far instead of spinning forever.
						break;
					}
					// Written as a subtraction so nothing overflows when the cap is
					// Integer.MAX_VALUE. For example, with a cap of 100, 90 bytes held and a
					// 20-byte chunk, 20 > 10 throws, and the catch returns null.
					if (i > nMaxLen - o.size()) {
						throw new IOException("inflated data exceeds declared length");
					}
					o.write(buf, 0, i);
				}
				output = o.toByteArray();
			} catch (Exception e) {
				Log.e("JWXmlHeader","unCompress error!!!!!!!");
				output = null;
				e.printStackTrace();
			} finally {
				try {
					o.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}

			// 终止解压
			decompresser.end();
			return output;
		}    	
}
