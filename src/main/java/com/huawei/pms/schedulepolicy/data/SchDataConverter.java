/*
 * Turns one table row into the value shown in one column. Rows come as ASN row data, a Vector or
 * an ArrayList. ASN rows are read by the column's sliding-view index and formatted per column.
 * List rows are read by model index and returned as stored.
 */
package com.huawei.pms.schedulepolicy.data;

import com.huawei.cmf.slipwindow.asn1.svasncommon.AsnRowData;
import com.huawei.cmf.slipwindow.asn1.svasncommon.AsnValue;
import com.huawei.cmf.slipwindow.basic.BasicTableColumn;
import com.huawei.cmf.slipwindow.face.IDataConverter;
import com.huawei.pms.monitorconfiguration.common.MonitorTypeQuery;
import com.huawei.pmsutility.common.util.CustomerPeriodUtil;
import com.huawei.pmsutility.common.util.PMSUtil;

import java.util.ArrayList;
import java.util.Vector;

public class SchDataConverter implements IDataConverter
{

	/*
	 * Converts a row (ASN row data, Vector or ArrayList) into the value shown in the given column.
	 */
	@Override
	public Object convert(Object value, BasicTableColumn column)
	{
		// Any other row type, null included, yields an empty string.
		Object obj = "";
		if (value instanceof AsnRowData)
        {
			obj = getValueAt(column.getSilidingViewIndex(), (AsnRowData) value);
        }
        else if(value instanceof Vector)
        {
            // An index past the list's end throws rather than returning a placeholder.
            obj = ((Vector) value).elementAt(column.getModelIndex());
        }
        else if(value instanceof ArrayList)
        {
            obj = ((ArrayList) value).get(column.getModelIndex());
        }
		return obj;
	}
	
	/**
	 * An empty row or a missing field gives "-", so the table never shows a blank for ASN data.
	 */
	private Object getValueAt(int index, AsnRowData rowData)
    {
		   if(rowData.size() <= 0){
		       return "-";
		   }
		   Object oRetObj = null;
		   int iRealRow = index;
		   AsnValue value = rowData.get(iRealRow);
		   if( null == value){
		       return "-";
		   }
		   // The field index also picks the format: 1, 3, 6 and 7 are byte strings, 2 is a monitor
		   // type, 4 a granularity, 5 a status.
		   switch(iRealRow){
		       case 1:
		       case 3:
		       case 6:
		       case 7:
		    	   oRetObj = (null == value.getSval()) ? "-": PMSUtil.bytesConvertString(value.getSval());	
                   break;
		       case 2:
			       // A missing int is treated as 0 before it is turned into text, so cases 2, 4
			       // and 5 always get a formatted value.
			       int l_monitorType = (null == value.getIval() )?0:value.getIval().intValue();
			       oRetObj = MonitorTypeQuery.getMonitorTypeStr(l_monitorType);
			       break;
		       case 4:
		    	   int l_granularity = (null == value.getIval() )?0:value.getIval().intValue();
		           oRetObj = CustomerPeriodUtil.formatGranularity(l_granularity);
		           break;
               case 5:
            	   int l_status =  (null == value.getIval())? 0 : value.getIval().intValue();
		           oRetObj = MonitorTypeQuery.getStatus(l_status);
		           break;
	           default:
	        	   // Other columns return the raw int, or 99 when it is missing.
	        	   oRetObj = null == value.getIval()?Integer.valueOf(99):Integer.valueOf(value.getIval().intValue());
		           break;
			}
		   return oRetObj;
		}

	@Override
	public void setValueAt(Object object, int _int, Object object2)
	{
		
	}

}
