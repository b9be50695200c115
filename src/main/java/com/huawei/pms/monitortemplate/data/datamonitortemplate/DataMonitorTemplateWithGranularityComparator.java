package com.huawei.pms.monitortemplate.data.datamonitortemplate;

import com.huawei.pmsutility.common.util.PerfResourceMgr;

/**
 * Comparator for DataMonitorTemplateTableModel with Gran support.
 */
public class DataMonitorTemplateWithGranularityComparator extends DataMonitorTemplateComparator
{
    
	private static final long serialVersionUID = -5972458403679726498L;

	 /**
	  * Constructs a DataMonitorTemplateWithGranularityComparator.
     * @param currentColumn the column index on which the sorting will be carried out
     * @param isAscending specifies whether the sorting is ascending or not
     */
    public DataMonitorTemplateWithGranularityComparator(int currentColumn, boolean isAscending)
    {
        super(currentColumn, isAscending);
    }
        
    /**
     * Follows the column layout of DataMonitorTemplateWithGranularitySupportTableModel: name at 0,
     * system-defined label at 2. The granularity column 1 and all other columns return "", so
     * sorting them leaves rows in place.
     */
    @Override
    public Object getValueForColumnIndex( PerfMonitoringTemplateDetails oMtrInstance, 
                                          int iColIndex )
	{
	    if (null == oMtrInstance)
	    {
	        return "";
	    }
	    
	    switch (iColIndex)
		{
						
			case 0:
				return oMtrInstance.getTemplateName();

			case 2:
				if(oMtrInstance.isSystemDefined() == 1)
					return PerfResourceMgr.getInstance()
							.getResString("System");
				if(oMtrInstance.isSystemDefined() == 2)
				    return PerfResourceMgr.getInstance()
				            .getResString("AUTO_TEMPL");
				
				return PerfResourceMgr.getInstance()
						.getResString("Custom");
				
			default:
		        return "";
		}
	}
  
}
