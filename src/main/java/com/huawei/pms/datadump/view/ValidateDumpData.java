package com.huawei.pms.datadump.view;

import com.huawei.pms.common.util.PerfCommonUtil;
import com.huawei.pms.datadump.datamodel.DumpPMDataDlgDataStructure;

import java.util.Calendar;

/**
 * validate returns 0 when valid, 1 for a bad path, 4 for an end time in the future and 2 for an
 * end time before 1970-01-01. Checks run in that order, so the first failure wins.
 */
public class ValidateDumpData
{
    private static Calendar getMinDate() 
    {
        Calendar temp = Calendar.getInstance();
      	// Month 0 is January. The time of day stays at the current clock time.
      	temp.set(1970,0,1);
      
        return temp;
    }
    public static int validate(DumpPMDataDlgDataStructure dumpData)
    {
    	
    	String path = dumpData.getPath();
    	path = path.trim();
    	
    	Calendar cd = Calendar.getInstance();
    	
    	// invalid path
    	if(!PerfCommonUtil.validateServerPath(path))
    	{
    		return 1;
    	}
    	//  Checking if the given date is future date
    	if(dumpData.getEndTime().getTime().getTime()>cd.getTime().getTime())
    	{
    		return 4;
    	}
    	//  Check whether End Time is less than Min Date.
      if(dumpData.getEndTime().before(ValidateDumpData.getMinDate()))
      {
          return 2;          
      }
      return 0;
    }
}
