package com.huawei.pms.common.view;

import com.huawei.pmsutility.submaputility.datamodel.DeviceInfo;
import com.swimap.iview.commstyle.resource.ResourceMng;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.text.Collator;
import java.util.Comparator;

/**
 * Orders DeviceInfo rows by one text column, ignoring case. Rows that are null or whose column
 * value is not a String compare as equal (0).
 */
public class PerfTopoTreeSearchTableComparator implements Comparator<DeviceInfo>, Serializable
{
	private static final long serialVersionUID = 6755089377742863385L;
	protected int m_iColumnIndex;
	protected boolean m_bIsAscending;
	private Collator m_collator;
	  
	/**
	 * Constructor
	 * @param iCurrentColumn
	 * @param isAscending
	 */
	public PerfTopoTreeSearchTableComparator(int iCurrentColumn, boolean isAscending)
    {	
	    super();
	    
	    // The collator uses the default locale, while compareString lower-cases with the
	    // ResourceMng locale, so the two locales can differ.
	    this.m_collator = Collator.getInstance();
	  
	    // Only indexes 0 to 2 map to a field (see getValueForColumnIndex). Any other index makes
	    // every pair compare equal.
	    m_iColumnIndex = iCurrentColumn;
	  
	    // Order
	    m_bIsAscending = isAscending;
	    
    }
  
	/**
	 * used to do the comparison of two values depending on the column sort order.
     * (Currently, String type is being handled here)
	 */
	public int compare(DeviceInfo oFirstObject, DeviceInfo oSecondObject)
	{
	  // Extract the two values to be compared
	  if(null == oFirstObject || null == oSecondObject)
	  {
		  return 0;
	  }
	  
	  // A getter that returns null gives a non-String value, so that pair falls through to 0
	  // below.
	  Object oFirstValue  = getValueForColumnIndex(oFirstObject, m_iColumnIndex);
	  Object oSecondValue = getValueForColumnIndex(oSecondObject, m_iColumnIndex);
	  
	  // we'll use the Collator of the default locale to compare the two values
	  if (oFirstValue instanceof String && oSecondValue instanceof String)
	  {
	    int iReturnValue = 0;

	    iReturnValue = compareString(oFirstValue, oSecondValue);

	    return iReturnValue;
	  }
	  
	  return 0;
	} /* End of compare method */
	  
	/**
	 * used to compare its two String values.
	 * @param oFirstValue
	 * @param oSecondValue
	 * @return int
	 */
	private int compareString(Object oFirstValue, Object oSecondValue)
    {
      /*
       * Both values are lower-cased in order to ignore case while comparison
	   */	
	  int iReturnValue = m_collator.compare(((String)oFirstValue).toLowerCase(ResourceMng.getInstance().getLocale()), 
			                                     oSecondValue.toString().toLowerCase(ResourceMng.getInstance().getLocale()));
	  
	  // A zero result is returned unchanged, so ties stay 0 whatever the sort direction.
	  if (iReturnValue != 0)
      {
	    // Determine the sign
	    iReturnValue = (m_bIsAscending ? iReturnValue : iReturnValue * -1);
      }
	  
	  return iReturnValue;
    }

	/**
	 * Maps 0 to the device name, 1 to the IP and 2 to the submap name. A null device or any other
	 * index gives "".
	 */
	public Object getValueForColumnIndex(DeviceInfo oDeviceInfo, int iColIndex)
	{
		if(null == oDeviceInfo)
		{
			return "";
		}
		
		switch(iColIndex)
		{
		case 0:
            return oDeviceInfo.getDeviceName();
        case 1:
            return oDeviceInfo.getDeviceIP();
        case 2:
        	return oDeviceInfo.getStrSubmapName();
        default:
        	return "";
		}
	}
   
	private void writeObject(ObjectOutputStream out) throws IOException
    {
	   out.defaultWriteObject();
    }

	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException
    {
	   in.defaultReadObject();
    }
}
