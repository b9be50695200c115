/*
 * Carries one template's descriptive fields (style, granularity, id, resource type, type, name and
 * several int flags) in a mutable bean whose identity is the template id alone. equals and
 * hashCode look only at templateId, while toString yields the name. Two instances with the same id
 * but different names or flags therefore count as the same element in sets and as the same map
 * key.
 */
package com.huawei.pms.realtimeperformance.common.data;

import com.huawei.pmsutility.customperiod.data.GranularityModel;

public class CommonTemplateListDetail {
    private int templateStyle;
    
    private GranularityModel granularity;
    
    private int systemDefinedFlag;
    
    private int templateId;
    
    private int resTypeId;
    
    private int templateType;
    
    private int defaultFlag;
    
    private String templateName;
    
    private boolean isUsedInAllResFlag;
    
    private int autoFlag;
    
    /**
     * Exposes isUsedInAllResFlag under the property name usedInAllRes; it stays false until
     * setUsedInAllRes is called.
     */
    public boolean isUsedInAllRes() {
        return isUsedInAllResFlag;
    }
    
    public void setUsedInAllRes(boolean isUsedInAllRes) {
        this.isUsedInAllResFlag = isUsedInAllRes;
    }
    @Override
    public String toString() {
        // Returns the bare template name, so an instance whose name was never set gives null here.
        return templateName;
    }
    
    @Override
    public boolean equals(Object o) {
        if (o == this)
            return true;
        if (!(o instanceof CommonTemplateListDetail))
            return false;
        CommonTemplateListDetail other = (CommonTemplateListDetail)o;
        // The reverse canEqual check lets a subclass that narrows canEqual refuse equality with a
        // plain instance, which keeps equals symmetric.
        if (!other.canEqual(this))
            return false;
        // Only templateId decides equality; boxing a primitive int never yields null, so the null
        // branch below is never taken.
        Object this$getTemplateId = Integer.valueOf(getTemplateId()), other$getTemplateId = Integer.valueOf(other.getTemplateId());
        if ((this$getTemplateId == null) ? (other$getTemplateId != null) : !this$getTemplateId.equals(other$getTemplateId))
            return false;
        return true;
    }
    
    protected boolean canEqual(Object other) {
        return other instanceof CommonTemplateListDetail;
    }
    
    @Override
    public int hashCode() {
        int PRIME = 59;
        int result = 1;
        Object $getTemplateId = Integer.valueOf(getTemplateId());
        // This reduces to 59 + templateId because Integer.hashCode is the value itself, so
        // templateId 7 hashes to 66. Changing templateId while the object sits in a hash set or
        // serves as a map key strands it there.
        result = result * 59 + (($getTemplateId == null) ? 43 : $getTemplateId.hashCode());
        return result;
    }
    
    public void setTemplateName(String templateName) {
        this.templateName = templateName;
    }
    
    public String getTemplateName() {
        return this.templateName;
    }
    
    public GranularityModel getGranularity() {
        return this.granularity;
    }
    
    public void setGranularity(GranularityModel granularity) {
        this.granularity = granularity;
    }
    
    public int getSystemDefinedFlag() {
        return this.systemDefinedFlag;
    }
    
    public void setSystemDefinedFlag(int systemDefinedFlag) {
        this.systemDefinedFlag = systemDefinedFlag;
    }
    
    public int getTemplateId() {
        return this.templateId;
    }
    
    public void setTemplateId(int templateId) {
        this.templateId = templateId;
    }
    
    public int getTemplateStyle() {
        return this.templateStyle;
    }
    
    public void setTemplateStyle(int templateStyle) {
        this.templateStyle = templateStyle;
    }
    
    public void setAutoFlag(int autoFlag) {
        this.autoFlag = autoFlag;
    }
    
    public int getAutoFlag() {
        return autoFlag;
    }
    
    public int getResTypeId() {
        return resTypeId;
    }
    
    public void setResTypeId(int resTypeId) {
        this.resTypeId = resTypeId;
    }
    
    public int getTemplateType() {
        return templateType;
    }
    
    public void setTemplateType(int templateType) {
        this.templateType = templateType;
    }
    
    public int getDefaultFlag() {
        return defaultFlag;
    }
    
    public void setDefaultFlag(int defaultFlag) {
        this.defaultFlag = defaultFlag;
    }
}
