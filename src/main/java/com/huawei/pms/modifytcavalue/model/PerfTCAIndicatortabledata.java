/*
 * Pairs an indicator's original threshold configuration with an edited working copy, plus resource
 * type ID, template ID and a changed flag. Edits go to the updated configuration, while the
 * original stays the reference that isInidicatorValueUpdated compares against. equals and hashCode
 * look only at the original, so an entry can still be found in lists however its values are
 * edited.
 */
package com.huawei.pms.modifytcavalue.model;

import com.huawei.pms.templatemanagement.data.CommonIndicatorConfiguration;
import com.huawei.pms.templatemanagement.data.ThresholdInfo;

public class PerfTCAIndicatortabledata
{
    private CommonIndicatorConfiguration oriIndiInfo = null;
    
    private CommonIndicatorConfiguration updatedIndiInfo = null;
    
    private int resTypeID;
    
    private int templateID;
    
    private boolean changed = false;
    
    @Override
    public String toString()
    {
        return oriIndiInfo.toString();
    }
    
    /**
     * Expects both configurations to be set, since it calls instanceCopy on each; the copy keeps
     * the changed flag and both IDs.
     */
    public PerfTCAIndicatortabledata instanceCopy()
    {
        PerfTCAIndicatortabledata instance = new PerfTCAIndicatortabledata();
        instance.setChanged(changed);
        instance.setOriIndiInfo(getOriIndiInfo().instanceCopy());
        instance.setResTypeID(getResTypeID());
        instance.setTemplateID(getTemplateID());
        instance.setUpdatedIndiInfo(getUpdatedIndiInfo().instanceCopy());
        return instance;
    }
    
    /**
     * Runs validateThrehHoldInfo on the updated configuration first, so this check can alter it.
     * Both threshold arrays null means unchanged, and exactly one null means changed. Otherwise
     * the high and low thresholds are compared separately, and a difference in either counts.
     */
    public boolean isInidicatorValueUpdated()
    {
        
        ThresholdInfo[] oriThresholdValues = null;
        
        ThresholdInfo[] updatedThresholdValues = null;
        if (null != updatedIndiInfo)
        {
            updatedIndiInfo.validateThrehHoldInfo();
        }
        if (null != oriIndiInfo)
        {
            oriThresholdValues = oriIndiInfo.getThresholdValues();
        }
        if (null != updatedIndiInfo)
        {
            updatedThresholdValues = updatedIndiInfo.getThresholdValues();
        }
        if ((null == oriThresholdValues) && (null == updatedThresholdValues))
        {
            return false;
        }
        if ((null == oriThresholdValues) && (null != updatedThresholdValues)
            || (null != oriThresholdValues) && (null == updatedThresholdValues))
        {
            return true;
        }
        
        ThresholdInfo oriHighThreshold = oriIndiInfo.getThreshold(true);
        ThresholdInfo updatedHighThreshold = updatedIndiInfo.getThreshold(true);
        
        boolean ishighChanged = isValueChanged(oriHighThreshold, updatedHighThreshold);
        
        ThresholdInfo oriLowThreshold = oriIndiInfo.getThreshold(false);
        ThresholdInfo updatedLowThreshold = updatedIndiInfo.getThreshold(false);
        
        boolean isLowChanged = isValueChanged(oriLowThreshold, updatedLowThreshold);
        return ishighChanged || isLowChanged;
        
    }
    
    /**
     * A missing original counts as changed only when an updated threshold exists; otherwise the
     * result negates ThresholdInfo.equals, which gives true when the updated one is null.
     */
    private boolean isValueChanged(final ThresholdInfo oriHighThreshold, final ThresholdInfo updatedHighThreshold)
    {
        if (null == oriHighThreshold)
        {
            boolean ishighChange = (null != updatedHighThreshold);
            return ishighChange;
        }
        else
        {
            boolean ishighChange = !(oriHighThreshold.equals(updatedHighThreshold));
            return ishighChange;
        }
    }
    
    /**
     * Only the updated configuration is validated; the original configuration is not touched.
     */
    public void updateOriginalIndicator()
    {
        updatedIndiInfo.validateThrehHoldInfo();
    }
    
    public void reInitAllThresholdValue()
    {
        if (null != oriIndiInfo)
        {
            oriIndiInfo.reinitilizeThresholdValie();
        }
        if (null != updatedIndiInfo)
        {
            updatedIndiInfo.reinitilizeThresholdValie();
        }
    }
    
    @Override
    public boolean equals(final Object o)
    {
        if (o == this)
        {
            return true;
        }
        if (!(o instanceof PerfTCAIndicatortabledata))
        {
            return false;
        }
        final PerfTCAIndicatortabledata other = (PerfTCAIndicatortabledata)o;
        if (!other.canEqual(this))
        {
            return false;
        }
        final Object thisOriIndiInfo = this.getOriIndiInfo();
        final Object otherOriIndiInfo = other.getOriIndiInfo();
        if (thisOriIndiInfo == null ? otherOriIndiInfo != null : !thisOriIndiInfo.equals(otherOriIndiInfo))
        {
            return false;
        }
        return true;
    }
    
    protected boolean canEqual(final Object other)
    {
        return other instanceof PerfTCAIndicatortabledata;
    }
    
    @Override
    public int hashCode()
    {
        final int PRIME = 59;
        int result = 1;
        final Object oriIndiInfo = this.getOriIndiInfo();
        // Example: with no original configuration the hash is 1 * 59 + 43 = 102, so all such
        // instances hash alike, consistent with equals treating them as equal.
        result = result * PRIME + (oriIndiInfo == null ? 43 : oriIndiInfo.hashCode());
        return result;
    }
    
    public CommonIndicatorConfiguration getOriIndiInfo()
    {
        return this.oriIndiInfo;
    }
    
    public CommonIndicatorConfiguration getUpdatedIndiInfo()
    {
        return this.updatedIndiInfo;
    }
    
    public int getResTypeID()
    {
        return this.resTypeID;
    }
    
    public int getTemplateID()
    {
        return this.templateID;
    }
    
    public boolean isChanged()
    {
        return this.changed;
    }
    
    public void setOriIndiInfo(final CommonIndicatorConfiguration oriIndiInfo)
    {
        this.oriIndiInfo = oriIndiInfo;
    }
    
    public void setUpdatedIndiInfo(final CommonIndicatorConfiguration updatedIndiInfo)
    {
        this.updatedIndiInfo = updatedIndiInfo;
    }
    
    public void setResTypeID(final int resTypeID)
    {
        this.resTypeID = resTypeID;
    }
    
    public void setTemplateID(final int templateID)
    {
        this.templateID = templateID;
    }
    
    public void setChanged(final boolean changed)
    {
        this.changed = changed;
    }
}
