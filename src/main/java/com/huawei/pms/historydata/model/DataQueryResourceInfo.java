/*
 * Wraps a resource record as used by data queries, adding device and type info, a granularity, a
 * list of member resources, a logic id, an instance id and a display name. The constructor copies
 * identity and type fields from a plain resource and builds a device record keyed by its NE id,
 * while getStResource goes the other way and rebuilds a plain resource from this object. Equality
 * and hashing extend the superclass's with logicId and instanceId, so two wrappers of one resource
 * differ when either value differs.
 */
package com.huawei.pms.historydata.model;

import com.huawei.pms.monitorconfiguration.common.StResource;
import com.huawei.pmsutility.customperiod.data.GranularityModel;
import com.huawei.pmsutility.dq.model.ResTypeInfo;
import com.huawei.pmsutility.submaputility.datamodel.DeviceInfo;

import java.util.ArrayList;
import java.util.List;

public class DataQueryResourceInfo extends StResource {


    private static final long serialVersionUID = -5841341658861792290L;

    /**
     * Transient, like devInfo, so Java serialization skips it and it is null on a deserialized
     * copy until set again.
     */
    private transient ResTypeInfo resTypeInfo;

    private transient DeviceInfo devInfo;

    /**
     * Set from an int flag, where 0 means false and anything else true, or directly from a
     * boolean.
     */
    private boolean isRTPSupported = false;

    /**
     * Held apart from the superclass's member list: it is only returned by getResDQMember and is
     * never read by getResMember or getStResource.
     */
    private List<DataQueryResourceInfo> memberResList;

    private GranularityModel eachGran;
    
    /**
     * When set, replaces the superclass's text in toString.
     */
    private String ptnCaseResName;

    private int logicId;

    private String instanceId;

    private String templateName;

    /**
     * Copies only the ID, name, TDT name, type IDs, main and sub type and NE id; extended
     * attributes, monitoring type and members are left at their defaults.
     */
    public DataQueryResourceInfo(StResource res) {
        this.setResID(res.getResID());
        this.setResName(res.getResName());
        this.setTDTName(res.getTDTName());
        this.setMainResTypeID(res.getMainResTypeID());
        this.setResTypeID(res.getResTypeID());
        this.setMainType(res.getMainType());
        this.setSubType(res.getSubType());
        
        // Creates a fresh device record whose device ID is the NE id, so getDeviceInfo is non-null
        // right after this constructor, unlike after the no-argument one.
        DeviceInfo devInfo = new DeviceInfo();
        devInfo.setDeviceID(res.getNeID());
        this.setNeID(res.getNeID());
        this.devInfo = devInfo;
    }

    public DataQueryResourceInfo() {
        super();
    }

    public ResTypeInfo getResTypeInfo() {
        return resTypeInfo;
    }

    public void setResTypeInfo(ResTypeInfo resTypeInfo) {
        this.resTypeInfo = resTypeInfo;
    }

    public DeviceInfo getDeviceInfo() {
        return devInfo;
    }

    public void setDeviceInfo(DeviceInfo devInfo) {
        this.devInfo = devInfo;
    }

    /**
     * Builds a new plain resource from this object's fields; granularity, device info, logic id,
     * instance id and the data-query member list are not carried over.
     */
    public StResource getStResource() {
        StResource res = new StResource();
        res.setExtAttrParamList(this.getExtAttrParamList());
        res.setInterfaceDesc(this.getInterfaceDesc());
        res.setMainType(this.getMainType());
        res.setMonitoringType(this.getMonitoringType());
        res.setNeID(this.getNeID());
        res.setResID(this.getResID());
        // Members are passed on only when the list is an ArrayList, so for a null list or any
        // other List type the new resource keeps its default members.
        List<StResource> resourceList = this.getResMember();
        if (resourceList instanceof ArrayList){
        	res.setResMember((ArrayList)resourceList);
        }
        res.setResName(this.getResName());
        res.setSubType(this.getSubType());
        res.setTDTName(this.getTDTName());
        res.setThirdParty(this.isThirdParty());
        res.setMainResTypeID(this.getMainResTypeID());
        res.setResTypeID(this.getResTypeID());
        return res;
    }

    /**
     * For example, 2 or -1 set true and only 0 sets false.
     */
    public void setIsRTPSupported(int isRTPSupport) {
        boolean priviledge = true;
        if (isRTPSupport == 0) {
            priviledge = false;
        }
        this.isRTPSupported = priviledge;
    }

    public boolean isRTPSupported() {
        return isRTPSupported;
    }

    public void setResMember(List<DataQueryResourceInfo> memberResList) {
        this.memberResList = memberResList;
    }
    
    //return the memberResList of Object type DataQueryResourceInfo
    public List<DataQueryResourceInfo> getResDQMember() {
        return memberResList;
    }
    
    public void setPTNCaseResName(String resName) {
        this.ptnCaseResName = resName;
    }

    /**
     * Returns the name given to setPTNCaseResName when it is non-null, otherwise the superclass's
     * text.
     */
    public String toString() {
        if(null == this.ptnCaseResName)
        {
            return super.toString();
        }
        return this.ptnCaseResName;
    }

    public void setIsRTPSupported(boolean rtpSupported) {
        this.isRTPSupported = rtpSupported;
    }
    
    public GranularityModel getGranularity(){
    	return this.eachGran;
    }
    
    public void setGranularity( GranularityModel granModel){
    	this.eachGran = granModel;
    }

    @Override
    public String getAttributeValueByAttrKey(String attrKey) {
        // With no extended attribute list the lookup returns an empty string instead of reaching
        // the superclass's lookup.
        if(this.getExtAttrParamList()==null)
            return "";
        
        return super.getAttributeValueByAttrKey(attrKey);
    }

    /**
     * True only when the superclass fields match, the logic ids are equal and the instance ids are
     * equal or both null.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof DataQueryResourceInfo)) return false;
        DataQueryResourceInfo other = (DataQueryResourceInfo) o;
        // Asking the other object's canEqual keeps the test symmetric when a subclass overrides
        // canEqual to narrow equality.
        if (!other.canEqual(this)) return false;
        if (!super.equals(o)) return false;
        if (getLogicId() != other.getLogicId()) return false;
        Object this$instanceId = getInstanceId();
        Object other$instanceId = other.getInstanceId();
        if (this$instanceId == null ? other$instanceId != null : !this$instanceId.equals(other$instanceId)) return false;
        return true;
    }

    protected boolean canEqual(Object other) {
        return other instanceof DataQueryResourceInfo;
    }

    /**
     * Mixes the same fields equals compares, so equal objects get equal hashes.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = super.hashCode();
        result = result * PRIME + getLogicId();
        Object $instanceId = getInstanceId();
        // A null instance id adds the fixed 43, matching equals, which treats two null ids as
        // equal.
        result = result * PRIME + ($instanceId == null ? 43 : $instanceId.hashCode());
        return result;
    }

    public int getLogicId() {
        return logicId;
    }

    public void setLogicId(int logicId) {
        this.logicId = logicId;
    }

    public String getInstanceId() {
        return instanceId;
    }

    public void setInstanceId(String instanceId) {
        this.instanceId = instanceId;
    }

    public String getTemplateName() {
        return templateName;
    }

    public void setTemplateName(String templateName) {
        this.templateName = templateName;
    }
}
