/*
 * Extends GranularityModel with a set of extended attributes and a flag. When the flag is set, the
 * string form ends with the TMPL_NAME attribute's value in parentheses. getStrGran and toString
 * return that same text. equals and hashCode add the attribute set to the parent's comparison, but
 * the flag takes no part in either.
 */
package com.huawei.pmsutility.customperiod.data;

import com.huawei.pms.monitorconfiguration.common.IExtAttrParam;
import com.huawei.pmsutility.customperiod.GranularityUtil;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;

/**
 * Granularity model with extensive attributes.
 * This class implements {@code Serializable}.
 * 
 */
public class GranularityModelExt extends GranularityModel implements Serializable {
    private static final long serialVersionUID = -7904603862666257207L;
    
    /**
     * Starts as an empty HashSet. setExtAttrList can replace it with another set or null, and
     * addExtAttribute adds to whatever set is currently held.
     */
    private Set<IExtAttrParam> extAttrList = new HashSet<IExtAttrParam>();
    
    private boolean isTempNameShow;
    
    /**
     * getter method
     */
    @Override
    public String getStrGran() {
        return toString();
    }
    
    /**
     * Gets String of GranularityModelExt
     */
    @Override
    public String toString() {
        StringBuffer toStringValue = new StringBuffer(super.toString());
        
        // The flag must be set and the set must be non-null; otherwise the parent's text is
        // returned unchanged.
        if (null != extAttrList && isTempNameShow) {
            IExtAttrParam stExtAttrParam = GranularityUtil.getExtAttribute(extAttrList, "TMPL_NAME");
            if (null != stExtAttrParam) {
                String strAttrValue = stExtAttrParam.getAttrValue();
                
                // Skips the suffix if the text already contains it. For example, parent text
                // 5min(T1) with template name T1 stays 5min(T1) instead of becoming 5min(T1)(T1).
                if (!toStringValue.toString().contains("(" + strAttrValue + ")")) {
                    toStringValue.append('(').append(strAttrValue).append(')');
                }
            }
        }
        
        return toStringValue.toString();
    }
    
    /**
     * Add extensive attribute information
     * 
     * @param stExtAttr extensive attribute information
     */
    public void addExtAttribute(IExtAttrParam stExtAttr) {
        extAttrList.add(stExtAttr);
    }
    
    /**
     * Get extensive attribute information list
     * 
     * @return extensive attribute information list
     */
    public Set<IExtAttrParam> getExnAttributes() {
        return extAttrList;
    }
    
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof GranularityModelExt)) {
            return false;
        }
        GranularityModelExt other = (GranularityModelExt) o;
        // Calling canEqual on the other object lets a subclass that overrides it refuse equality,
        // which keeps equals symmetric.
        if (!other.canEqual(this)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        if (extAttrList == null ? other.extAttrList != null : !extAttrList.equals(other.extAttrList)) {
            return false;
        }
        return true;
    }
    
    protected boolean canEqual(Object other) {
        return other instanceof GranularityModelExt;
    }
    
    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Combines the parent hash with the set's hash using multiplier 59, and uses 43 for a null
        // set, so objects that are equal by equals hash alike.
        result = result * 59 + (extAttrList == null ? 43 : extAttrList.hashCode());
        return result;
    }
    
    public void setExtAttrList(Set<IExtAttrParam> extAttrList) {
        this.extAttrList = extAttrList;
    }
    
    public void setTempNameShow(boolean isTempNameShow) {
        this.isTempNameShow = isTempNameShow;
    }
    
    public boolean isTempNameShow() {
        return isTempNameShow;
    }
}
