/*
 * Adds to the base selection event an integer id of the selected resource, set in the constructor
 * and replaceable through its setter; event type and source stay with the base class.
 */
package com.huawei.pmsutility.monitortemplate.common;

public class PerfIndicatorSelectionEvent extends IndicatorSelectionEvent 
{
    private int selectedResId;

    public PerfIndicatorSelectionEvent(int iEventType, Object oSource,int selectedResId) 
    {
    	super(iEventType,oSource);
        this.selectedResId = selectedResId;
    }

    /**
     * getSelectedResId 
     * 
     * @return int
     */
    public int getSelectedResId() 
    {
        return selectedResId;
    }

    /**
     * setSelectedResId 
     * 
     * @param selectedResId int
     */
    public void setSelectedResId(int selectedResId) 
    {
        this.selectedResId = selectedResId;
    }

}
