package com.huawei.pms.templatemanagement.data.filterdata;

import com.huawei.pmsutility.common.util.CloneUtil;
import com.huawei.pmsutility.monitortemplate.data.common.PerfIndicatorInfo;
import com.huawei.pmsutility.monitortemplate.data.common.TemplateIndicatorInfo;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable holder for a composite NE-level template: its indicators, attribute filters and
 * selected indicators. The constructor stores the given lists as they are.
 */
public class CompositeNELevelTemplateInfo implements Serializable
{
    /**
     * serialVersionUID
     */
    private static final long serialVersionUID = -6064446644775244723L;
    
    /**
     * indicatorlst  
     */
    private List<TemplateIndicatorInfo> indicatorlst;
    
    /*attribute filter details*/
    /**
     * filterList
     */
    private List<AttributeFilterData> filterList;
    
    private List<PerfIndicatorInfo>    selectedIndicators;
    
    /**
     * Defaults to true until a caller clears it.
     */
    private boolean isFilterOptionSelected = true;
    
    /**
     * CompositeNELevelTemplateInfo
     * @param indicatorlst  indicatorlst
     * @param filterList  filterList
     * @param selectedIndicators selectedIndicators
     */
    public CompositeNELevelTemplateInfo(List<TemplateIndicatorInfo> indicatorlst, 
            List<AttributeFilterData> filterList,List<PerfIndicatorInfo>    selectedIndicators)
    {
        super();
        this.indicatorlst = indicatorlst;
        this.filterList = filterList;
        this.selectedIndicators = selectedIndicators;
    }
    
    
    
    /**
     * get the isFilterOptionSelected
     * 
     * @return the isFilterOptionSelected
     */
    public boolean isFilterOptionSelected()
    {
        return isFilterOptionSelected;
    }
    /**
     * set the isFilterOptionSelected
     * 
     * @param isFilterOptionSelected
     *            the isFilterOptionSelected to set
     */
    public void setFilterOptionSelected(boolean isFilterOptionSelected)
    {
        this.isFilterOptionSelected = isFilterOptionSelected;
    }
    
    
    /**
     * Gets clone
     * @return CompositeNELevelTemplateInfo
     */
    public CompositeNELevelTemplateInfo getNewclone() {
        return (CompositeNELevelTemplateInfo) CloneUtil.getClone(this);
    }
    /**
     * If filter changed
     * @param checkObj checkObj
     * @return boolean
     */
    public boolean filterNotChanged(CompositeNELevelTemplateInfo checkObj)
    {
        boolean flag = false;
        
        // A null argument or a null filter list on either side counts as changed.
        if(null == checkObj || null == filterList || null == checkObj.filterList)
        {
            return flag;
        }
        
        if(filterList.size() != checkObj.filterList.size())
        {
            return flag;
        }
        
        for(int count = 0; count < filterList.size(); count++)
        {
            List<FilterValue> filterValList = filterList.get(count).getDefaultValueList();
            List<FilterValue> filterValListCheck = checkObj.filterList.get(count).getDefaultValueList();
            
            // A null default-value list on either side also counts as changed.
            if(null == filterValList || null == filterValListCheck)
            {
                return flag;
            }
            
            if(filterValList.size() != filterValListCheck.size())
            {
                return flag;
            }
            
            for(int innerCount = 0; innerCount < filterValList.size(); innerCount++)
            {
                // The attrValue on this side must not be null, or equals throws. A changed operator
                // also counts as changed.
                if(!filterValList.get(innerCount).getAttrValue().equals(filterValListCheck.get(innerCount).getAttrValue())
                        || filterValList.get(innerCount).getOperatorValue() != filterValListCheck.get(innerCount).getOperatorValue())
                {
                    return flag;
                }
            }
        }
        
        flag = true;
        return flag;
    }
    
    /**
     * get indicatorlst
     * 
     * @return the indicatorlst
     */
    public List<TemplateIndicatorInfo> getIndicatorlst()
    {
        return indicatorlst;
    }

    /**
     * set the indicatorlst 
     * 
     * @param indicatorlst the indicatorlst to set
     */
    public void setIndicatorlst(List<TemplateIndicatorInfo> indicatorlst)
    {
        this.indicatorlst = indicatorlst;
    }

    /**
     * get filterList
     * 
     * @return the filterList
     */
    public List<AttributeFilterData> getFilterList()
    {
        return filterList;
    }
    
    /**
     * get selectedIndicators
     * 
     * @return the selectedIndicators
     */
    public List<PerfIndicatorInfo> getSelectedIndicators()
    {
        return selectedIndicators;
    }
    
    /**
     * set the selectedIndicators 
     * 
     * @param selectedIndicators the selectedIndicators to set
     */
    public void setSelectedIndicators(List<PerfIndicatorInfo> selectedIndicators)
    {
        this.selectedIndicators = selectedIndicators;
    }
    

    
}
