package com.huawei.pmsutility.common.util;

import com.huawei.pms.common.util.StGranularity;
import com.huawei.pmsutility.common.asngen.common.instance.AsnPmsPeriod;
import com.huawei.pmsutility.common.asngen.common.instance.AsnPmsPeriodList;
import com.swimap.iview.util.DebugTracer;

import java.text.MessageFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

/**
 * Converts period labels between display text and a minute count. A negative count marks seconds,
 * and -1 means all periods.
 */
public class CustomerPeriodUtil
{
	/**
	 * <br>Generalization API to return the int form of time present 
	 * in String format</br>
	 * Getting the period in integer format as per the Value in minutes
	 * @param strGran period string
	 */
	public static int getGranularityIntFromString(String strGran)
	{
		// Returns minutes for a label such as "2 Hour" (120) or "1 Day" (1440). A seconds label
		// gives the negated number less one, so "30 Sec" gives -31. strGran must not be null.
		DebugTracer.trace(1, "CustomerPeriodUtil", "CustomerPeriodUtil ","Entering CustomerPeriodUtil");
		int iGran=0;
		// if for all
		if (strGran.equals(PerfResourceMgr.getInstance().getResString("SELECT_ALL")))
		{
			// The select-all label maps to -1.
			iGran=-1;
			return iGran;
		} 

		// Locating the 'Sec', 'Min', 'Hour', 'Day' unit in the period string for further conversion
		int iSecIndex=strGran.indexOf(PerfResourceMgr.getInstance().getResString("Sec"));
		int iMinIndex=strGran.indexOf(PerfResourceMgr.getInstance().getResString("Min"));
		int iHourIndex=strGran.indexOf(PerfResourceMgr.getInstance().getResString("Hour"));
		int iDayIndex=strGran.indexOf(PerfResourceMgr.getInstance().getResString("Day"));
		// Units are tried in the order Sec, Min, Hour, Day, and the first one found wins. The
		// number is the text before the unit. A label with no unit, or whose number does not
		// parse, yields 0.
		try
		{
			if (-1 != iSecIndex)
			{
				iGran=Integer.parseInt(strGran.substring(0, iSecIndex).trim());
				iGran=-iGran-1;
			}
			else if (-1 != iMinIndex)
			{
				iGran=Integer.parseInt(strGran.substring(0, iMinIndex).trim());
			}
			else if (-1 != iHourIndex)
			{
				iGran=Integer.parseInt(strGran.substring(0, iHourIndex).trim());
				iGran *= 60;
			}
			else if (-1 != iDayIndex)
			{
				iGran=Integer.parseInt(strGran.substring(0, iDayIndex).trim());
				iGran = iGran * 24 * 60;
			}
		}
		catch (NumberFormatException e)
		{
			DebugTracer.trace(PerfResourceMgr.getInstance().getResString("UNSUPPORTED_FORMAT"));

		}
		DebugTracer.trace(1, "CustomerPeriodUtil", "CustomerPeriodUtil ","Exiting CustomerPeriodUtil");
		return iGran;
	}

	/**
	 * Getting the period in string format as per the Value in minutes
	 * @param tempInMin is the cycle in minutes
	 */
	public static String formatGranularity(int tempInMin)
	{
		
		if(tempInMin==0)
		{
			return PerfResourceMgr.getInstance().getResString("NA");
		}
		if (tempInMin==-1)
		{
			return PerfResourceMgr.getInstance().getResString("All");
		}
		
		if(tempInMin==9998)
		{
		    return PerfResourceMgr.getInstance().getResString("DOUBLE_HIPEN");
		}
		// Each unit resource goes through MessageFormat with a two-space argument, so a {0}
		// placeholder in it is filled.
		Object[] strformat = {"  "};
		String[] suffixArray=	{ MessageFormat.format(PerfResourceMgr.getInstance().getResString("Min"),strformat),
				MessageFormat.format(PerfResourceMgr.getInstance().getResString("Hour"),strformat),
				MessageFormat.format(PerfResourceMgr.getInstance().getResString("Day"),strformat),
				MessageFormat.format(PerfResourceMgr.getInstance().getResString("Sec"),strformat) 
		};
		String suffix = "";
		String granularity = "";
		if(tempInMin<0)
		{
			// A negative value -n shows n-1 seconds, so -31 gives "30" with the Sec suffix.
			int absTempInMin=Math.abs(tempInMin)-1;
			granularity=String.valueOf(absTempInMin);
			suffix=suffixArray[3];      
		}
		else
		{
			if(tempInMin<60)
			{
				granularity=String.valueOf(tempInMin);
				suffix=suffixArray[0];
			}
			else
			{
				// Only exactly 1440 becomes days. Other whole hours stay in hours, so 2880 shows
				// as 48 hours, and 90 stays as 90 minutes.
				if(tempInMin==(60*24))
				{
					suffix=suffixArray[2];
					granularity=String.valueOf(tempInMin/(60*24));
				}
				else if( 0==(tempInMin%60) )
				{
					suffix=suffixArray[1];	
					granularity=String.valueOf(tempInMin/60);
				}
				else
				{
					suffix=suffixArray[0];
					granularity=String.valueOf(tempInMin);
				}
			}
		}
		return granularity+" "+suffix;
		
	}
	
	/**
	* @param a_AsnPmsPeriodList AsnPmsPeriodList object
	*/
	public static List<StGranularity> getStGranularity(AsnPmsPeriodList a_AsnPmsPeriodList)
	{
		// Keeps list order, with periodId as the type and periodValue as the value. An empty list
		// gives an empty result, and a null list throws.
		List<StGranularity> a_StGranularityList = new ArrayList<StGranularity>(0);
		StGranularity o_StGranularity = null;
		AsnPmsPeriod o_AsnPmsPeriod = null;//ARRAY INDEX (i) IS VARYING WHEN ASNPMSPERIOD(o_AsnPmsPeriod)i=0,1,2.....
		int size=a_AsnPmsPeriodList.size();
		
		for(int i =0 ; i<size;i++)
		{
			o_AsnPmsPeriod = a_AsnPmsPeriodList.get(i);
			o_StGranularity = new StGranularity();
			o_StGranularity.setGranType(o_AsnPmsPeriod.getPeriodId().intValue());
			o_StGranularity.setGranValue(o_AsnPmsPeriod.getPeriodValue().intValue());
			a_StGranularityList.add(o_StGranularity);
		}
		return a_StGranularityList;
	}
	
	/**
	 * Shifts a date string by the default zone's raw offset and formats it back with the same
	 * pattern. An empty string returns empty, and text that does not parse comes back unchanged.
	 */
	public static String convertToLocalTime(String strDate)
	{
		String strFormatedString	=	"";
		//If date string is valid then convert to local time
		if(strDate.length()>0)
		{
			String format	=	CommonUtility.getFormatInDateTimePattern();
			SimpleDateFormat formater = new SimpleDateFormat(format);
			Date date;
			try 
			{
				date = formater.parse(strDate);
				Calendar oCal	=	formater.getCalendar();
				oCal.setTime(date);
				
				// The raw offset leaves out daylight saving, so +8 hours turns 10:00 into 18:00.
				// When the parsed instant falls in DST, " DST" is appended instead of shifting the
				// extra hour.
				int rawOffset	=	TimeZone.getDefault().getRawOffset();
				
				oCal.add(Calendar.MILLISECOND,rawOffset);
				strFormatedString	=	formater.format(oCal.getTime());
				
				if(TimeZone.getDefault().inDaylightTime(date))
				{
					strFormatedString	+=	" DST";	
				}
			} 
			catch (ParseException e) 
			{
				strFormatedString	=	strDate;
			}
		}
		return strFormatedString;
	}

	
	
}
