/*
 * Holds a resource model's list of template indicators and tracks whether the resource type
 * supports trend monitoring. setIndicatorGrpLst stores the list and recomputes the trend flag from
 * it. updateSelectedIndicator marks entries that match given indicators as selected.
 * filterSupportedIndicatorGr drops, in place, the entries whose group ID is not in a given list.
 */
package com.huawei.pmsutility.monitortemplate.data.datamonitortemplate;

import com.huawei.pmsutility.common.TrendUtil;
import com.huawei.pmsutility.monitortemplate.data.common.PerfIndicatorInfo;
import com.huawei.pmsutility.monitortemplate.data.common.TemplateIndicatorInfo;
import com.huawei.pmsutility.monitortemplate.data.common.TemplateResModel;
import com.swimap.iview.util.DebugTracer;

import java.util.ArrayList;
import java.util.List;

public class DataTemplateResModel extends TemplateResModel
{
    /**
     * True until setIndicatorGrpLst is called; it is not recomputed when
     * filterSupportedIndicatorGr changes the list.
     */
    private boolean supportTrend = true;
	@Override
    public List<TemplateIndicatorInfo> getIndicatorGrpLst()
    {
        return oIndicatorGrpLst;
    }

	public void setIndicatorGrpLst(List<TemplateIndicatorInfo> indicatorGrpLst)
    {
        this.oIndicatorGrpLst = indicatorGrpLst;
        supportTrend = TrendUtil.checkTrendSupportForResType(oIndicatorGrpLst);
    }

	public boolean isSupportTrend()
    {
        return supportTrend;
    }
	
	/**
	 * Matching relies on the equals of TemplateIndicatorInfo, since indexOf calls it on the new
	 * probe object; only the first match is selected, and a null or empty list changes nothing.
	 */
	public void updateSelectedIndicator(List<PerfIndicatorInfo> indiInfoLst)
	{
		if (null != indiInfoLst && !indiInfoLst.isEmpty())
		{
			for (int i = 0; i < indiInfoLst.size(); i++)
			{
				PerfIndicatorInfo indiInfo = indiInfoLst.get(i);
				TemplateIndicatorInfo tmplIndiInfo = new TemplateIndicatorInfo();
				
				tmplIndiInfo.setIndicatorInfo(indiInfo);
				
				if (getIndicatorGrpLst().contains(tmplIndiInfo))
				{
				    int index = getIndicatorGrpLst().indexOf(tmplIndiInfo);
				    getIndicatorGrpLst().get(index).setSelected(true);
				}
			}
		}
	}
	
	/**
	 * retaining only the indicator groups contained in the supported list
	 * @param supportedIndiGrpList
	 */
	public void filterSupportedIndicatorGr(List<Integer> supportedIndiGrpList)
	{
		if (null != supportedIndiGrpList && !supportedIndiGrpList.isEmpty() && null != oIndicatorGrpLst)
		{
			int iSize = oIndicatorGrpLst.size();
            TemplateIndicatorInfo tmplIndiGroup;
            // Removal waits until after the loop, so the index loop never runs over a shrinking
            // list. For example, group IDs 1, 2 and 3 with a supported list of [1, 3] remove the
            // group-2 entry.
            List<TemplateIndicatorInfo> notSupportedIndiGrp = new ArrayList<TemplateIndicatorInfo>();
            
            for(int i = 0; i < iSize; i++)
            {
                tmplIndiGroup = oIndicatorGrpLst.get(i);
                int index = supportedIndiGrpList.indexOf(
                        tmplIndiGroup.getIndicatorGrpInfo().getIndicatorGrpId());
                if(-1 == index)
                {
                    notSupportedIndiGrp.add(tmplIndiGroup);
                }
            }
            
            oIndicatorGrpLst.removeAll(notSupportedIndiGrp);
		}
		else
        {
		    // An empty supported list also lands here, so every entry is kept rather than removed.
		    DebugTracer.trace("Null supportedIndiGrpList or oIndicatorGrpLst");
        }
	}
}
