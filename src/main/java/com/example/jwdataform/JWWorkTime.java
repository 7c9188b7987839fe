/*
 * Holds one work-time record (an ID, a name, start and stop time strings and seven day-of-week
 * integers) and converts it to and from flat tag text. getXml writes eleven elements in a fixed
 * order: TMID, NAME, STAR, STOP, then MOND through SUND. setXml reads them back in that same
 * order. getVector splits text holding several records into new objects by cutting from each
 * <TMID> to the next </SUND> and passing each slice to setXml.
 */
package com.example.jwdataform;

import java.util.Vector;

public class JWWorkTime {

	private String strTimeID = "";
	private String strName = "";
	/**
	 * Both times are kept as raw text; neither setXml nor getXml checks their format.
	 */
	private String strStarTime = "";
	private String strStopTime = "";
	/**
	 * Each day value is read with Integer.parseInt in setXml and written as a decimal number by
	 * getXml.
	 */
	private int nMonday = 0;			//INT
	private int nTuesday = 0;			//INT
	private int nWednesday = 0;			//INT
	private int nThursday = 0;			//INT
	private int nFriday = 0;			//INT
	private int nSaturday = 0;			//INT
    private int nSunday = 0;			//INT 
	//////////////////////////////////////////////	
	public void	setTimeID(String strValue)
	{strTimeID = strValue;
	}
	public String getTimeID()
	{return strTimeID;
	}
	/////////////////////////////////////////////
	public void setName(String strValue)
	{strName = strValue;
	}
    public String getName()
    {return strName;
    }
	/////////////////////////////////////////////
    public void setStarTime(String strValue)
	{strStarTime = strValue;
	}
    public String getStarTime()
    {return strStarTime;
    }
    /////////////////////////////////////
    public void setStopTime(String strValue)
	{strStopTime = strValue;
	}
    public String getStopTime()
    {return strStopTime;
    }
    /////////////////////////////////////
    public void setMonday(int nValue)
	{nMonday = nValue;
	}
    public int getMonday()
    {return nMonday;
    }
	/////////////////////////////////////
    public void setTuesday(int nValue)
	{nTuesday = nValue;
	}
    public int getTuesday()
    {return nTuesday;
    }
	/////////////////////////////////////
    public void setWednesday(int nValue)
	{nWednesday = nValue;
	}
    public int getWednesday()
    {return nWednesday;
    }
	/////////////////////////////////////
    public void setThursday(int nValue)
	{nThursday = nValue;
	}
    public int getThursday()
    {return nThursday;
    }
	/////////////////////////////////////
    public void setFriday(int nValue)
	{nFriday = nValue;
	}
    public int getFriday()
    {return nFriday;
    }
	/////////////////////////////////////
    public void setSaturday(int nValue)
	{nSaturday = nValue;
	}
    public int getSaturday()
    {return nSaturday;
    }
	/////////////////////////////////////
    public void setSunday(int nValue)
	{nSunday = nValue;
	}
    public int getSunday()
    {return nSunday;
    }

    /**
     * Returns true only when all eleven elements are found and parsed. Each search starts after
     * the previous closing tag, so the elements must appear in getXml's order.
     */
    public boolean setXml(String strData )
   	{
    	boolean bResult = false;
    	int nBeginPos,nEndPos;
    	//TMID 
    	nBeginPos = strData.indexOf( "<TMID>" );
   		nEndPos = strData.indexOf( "</TMID>" );
   		// <TMID> must sit at index 0, so any leading text fails the parse; the slices built by
   		// getVector always start there.
   		if( nBeginPos == 0 && nEndPos > nBeginPos )
	   	{ 
   			// Each field is set as soon as its element is read, so a failure partway through
   			// leaves earlier fields changed and later ones untouched.
   			strTimeID = strData.substring( nBeginPos+"<TMID>".length() , nEndPos );
   			//读名称
   			nBeginPos = strData.indexOf( "<NAME>" , nEndPos );
    	   	nEndPos = strData.indexOf( "</NAME>" , nBeginPos );
			if( nBeginPos>0 && nEndPos > nBeginPos )
			{
				strName = strData.substring( nBeginPos+"<NAME>".length() , nEndPos );
				//读启动时间
				nBeginPos = strData.indexOf( "<STAR>" , nEndPos );
		    	nEndPos = strData.indexOf( "</STAR>" , nBeginPos );
				if( nBeginPos>0 && nEndPos > nBeginPos )
				{
					strStarTime = strData.substring( nBeginPos+"<STAR>".length() , nEndPos );
					//读停止时间
					nBeginPos = strData.indexOf( "<STOP>" , nEndPos );
			    	nEndPos = strData.indexOf( "</STOP>" , nBeginPos );
					if( nBeginPos>0 && nEndPos > nBeginPos )
					{
						strStopTime = strData.substring( nBeginPos+"<STOP>".length() , nEndPos );
						//读星期一
						nBeginPos = strData.indexOf( "<MOND>" , nEndPos );
				    	nEndPos = strData.indexOf( "</MOND>" , nBeginPos );
						if( nBeginPos>0 && nEndPos > nBeginPos )
						{
							// An empty or non-integer day value throws NumberFormatException out
							// of setXml rather than returning false.
							nMonday = Integer.parseInt(strData.substring( nBeginPos+"<MOND>".length() , nEndPos ));
							//读星期二
							nBeginPos = strData.indexOf( "<TUES>" , nEndPos );
					    	nEndPos = strData.indexOf( "</TUES>" , nBeginPos );
							if( nBeginPos>0 && nEndPos > nBeginPos )
							{
								nTuesday = Integer.parseInt(strData.substring( nBeginPos+"<TUES>".length() , nEndPos ));
								//读星期三
								nBeginPos = strData.indexOf( "<WEDN>" , nEndPos );
						    	nEndPos = strData.indexOf( "</WEDN>" , nBeginPos );
								if( nBeginPos>0 && nEndPos > nBeginPos )
								{
									nWednesday = Integer.parseInt(strData.substring( nBeginPos+"<WEDN>".length() , nEndPos ));
									//读星期四
									nBeginPos = strData.indexOf( "<THUR>" , nEndPos );
							    	nEndPos = strData.indexOf( "</THUR>" , nBeginPos );
									if( nBeginPos>0 && nEndPos > nBeginPos )
									{
										nThursday = Integer.parseInt(strData.substring( nBeginPos+"<THUR>".length() , nEndPos ));
										//读星期五
										nBeginPos = strData.indexOf( "<FRID>" , nEndPos );
								    	nEndPos = strData.indexOf( "</FRID>" , nBeginPos );
										if( nBeginPos>0 && nEndPos > nBeginPos )
										{
											nFriday = Integer.parseInt(strData.substring( nBeginPos+"<FRID>".length() , nEndPos ));
											//读星期六
											nBeginPos = strData.indexOf( "<SATU>" , nEndPos );
									    	nEndPos = strData.indexOf( "</SATU>" , nBeginPos );
											if( nBeginPos>0 && nEndPos > nBeginPos )
											{
												nSaturday = Integer.parseInt(strData.substring( nBeginPos+"<SATU>".length() , nEndPos ));
												//读星期日
												nBeginPos = strData.indexOf( "<SUND>" , nEndPos );
										    	nEndPos = strData.indexOf( "</SUND>" , nBeginPos );
												if( nBeginPos>0 && nEndPos > nBeginPos )
												{
													nSunday = Integer.parseInt(strData.substring( nBeginPos+"<SUND>".length() , nEndPos ));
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
	/**
	 * The output has no enclosing element. For example, ID "1" with every other field at its
	 * default gives <TMID>1</TMID><NAME></NAME>...<SUND>0</SUND>, and setXml on that text restores
	 * the same values.
	 */
	public String getXml()
	{
        StringBuilder strBuff = new StringBuilder();
        strBuff.append("<TMID>");
        strBuff.append(strTimeID);
        strBuff.append("</TMID>");
        strBuff.append("<NAME>");
        strBuff.append(strName);
        strBuff.append("</NAME>");
        strBuff.append("<STAR>");
        strBuff.append(strStarTime);
        strBuff.append("</STAR>");
        strBuff.append("<STOP>");
        strBuff.append(strStopTime);
        strBuff.append("</STOP>");
        strBuff.append("<MOND>");
        strBuff.append(nMonday);
        strBuff.append("</MOND>");
        strBuff.append("<TUES>");
        strBuff.append(nTuesday);
        strBuff.append("</TUES>");
        strBuff.append("<WEDN>");
        strBuff.append(nWednesday);
        strBuff.append("</WEDN>");
        strBuff.append("<THUR>");
        strBuff.append(nThursday);
        strBuff.append("</THUR>");
        strBuff.append("<FRID>");
        strBuff.append(nFriday);
        strBuff.append("</FRID>");
        strBuff.append("<SATU>");
        strBuff.append(nSaturday);
        strBuff.append("</SATU>");
        strBuff.append("<SUND>");
        strBuff.append(nSunday);
        strBuff.append("</SUND>");
        return strBuff.toString();
	}

    /**
     * Builds new objects only; this instance's own fields are neither read nor changed.
     */
    public Vector<JWWorkTime> getVector(String strData)
    {
    	JWWorkTime tempData;
    	Vector<JWWorkTime> vData = new Vector<JWWorkTime>();
        int nBeginPos,nEndPos;
        nBeginPos = strData.indexOf( "<TMID>" );
    	// For two records back to back, the first slice runs from index 0 through the first
    	// </SUND> and the second from the next <TMID> through its </SUND>, giving a vector of two.
    	nEndPos = strData.indexOf( "</SUND>" );
    	
       	while ( nBeginPos >= 0 && nEndPos > nBeginPos ) 
      	{	       	
    	   	tempData = new JWWorkTime();
    	   	// The slice includes the closing </SUND> so setXml can find it. If one record fails to
    	   	// parse, scanning stops: earlier records are returned and later ones are dropped.
    	   	if( !tempData.setXml( strData.substring(nBeginPos,nEndPos+"</SUND>".length())))
    	   		break;
    	   	vData.add(tempData);
	    	
	    	// When no <TMID> remains, nBeginPos is -1. indexOf treats a negative start as 0, and
	    	// the loop test then ends the scan.
	    	nBeginPos = strData.indexOf( "<TMID>" , nEndPos );
	    	nEndPos = strData.indexOf( "</SUND>" , nBeginPos );
 	   	}  	
       	// Text with no complete record yields an empty vector rather than null.
       	return vData;     	
    }
}
