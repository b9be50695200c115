/*
 * A bean that pairs a resource instance ID with its StResource, a template model and an updated
 * flag. The ID is read from and written to the JSON key "instanceID" through Jackson annotations
 * on both the field and the setter. equals and hashCode compare only the resource info, so the
 * instance ID, template and flag do not affect equality.
 */
package com.huawei.pms.modifytcavalue.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.huawei.pms.monitorconfiguration.common.StResource;
import com.huawei.pms.templatemanagement.data.CommonTemplateCreateModel;

public class PerfResourceTemplateInfo {
    /**
     * 资源实例ID
     */
    @JsonProperty("instanceID")
    private int                  instanceId;
    private StResource           resourceInfo       = null;
    /**
     * Not used by equals or hashCode.
     */
    private CommonTemplateCreateModel originalTCATemplateInfo;
    private boolean isUpdated;

    public boolean isUpdated()
    {
        return isUpdated;
    }

    public void setUpdated(boolean isUpdated)
    {
        this.isUpdated = isUpdated;
    }

    @Override
    public boolean equals(final Object o)
    {
        if (o == this)
        {
            return true;
        }
        if (!(o instanceof PerfResourceTemplateInfo))
        {
            return false;
        }
        final PerfResourceTemplateInfo other = (PerfResourceTemplateInfo)o;
        // canEqual lets a subclass refuse equality, keeping the comparison symmetric.
        if (!other.canEqual((Object)this))
        {
            return false;
        }
        final Object this$resourceInfo = this.getResourceInfo();
        final Object other$resourceInfo = other.getResourceInfo();
        if (this$resourceInfo == null ? other$resourceInfo != null : !this$resourceInfo.equals(other$resourceInfo))
        {
            return false;
        }
        return true;
    }

    protected boolean canEqual(final Object other)
    {
        return other instanceof PerfResourceTemplateInfo;
    }

    @Override
    public int hashCode()
    {
        final int PRIME = 59;
        int result = 1;
        final Object $resourceInfo = this.getResourceInfo();
        // A null resourceInfo gives 1 * 59 + 43 = 102, consistent with equals treating two nulls
        // as equal.
        result = result * PRIME + ($resourceInfo == null ? 43 : $resourceInfo.hashCode());
        return result;
    }

    /**
     * Binds JSON "instanceID" to this setter, so it deserializes to instanceId.
     */
    @JsonProperty("instanceID")
    public void setInstanceId(int instanceId)
    {
        this.instanceId = instanceId;
    }
    
    public int getInstanceId()
    {
        return instanceId;
    }
    
    public void setResourceInfo(StResource resourceInfo)
    {
        this.resourceInfo = resourceInfo;
    }
    
    public StResource getResourceInfo()
    {
        return resourceInfo;
    }

	public CommonTemplateCreateModel getOriginalTCATemplateInfo()
	{
		return originalTCATemplateInfo;
	}

	public void setOriginalTCATemplateInfo(CommonTemplateCreateModel originalTCATemplateInfo)
	{
		this.originalTCATemplateInfo = originalTCATemplateInfo;
	}
    


}
