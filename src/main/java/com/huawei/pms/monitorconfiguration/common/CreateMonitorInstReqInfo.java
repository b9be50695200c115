package com.huawei.pms.monitorconfiguration.common;

import com.huawei.pms.templatemanagement.data.CommonTemplateListDetail;
import com.huawei.pmsutility.group.model.GroupInfoModel;
import com.huawei.pmsutility.sla.model.SLAPara;
import com.swimap.iview.util.DebugTracer;

import java.util.ArrayList;
import java.util.List;

/**
 * Request data for creating monitor instances. The resource list starts empty with capacity 10;
 * the template, SLA and group lists start null.
 */
public class CreateMonitorInstReqInfo implements Cloneable {

    /*
     * when a new instance created ,the variable m_scheduleId identifies the schedule for the instance
     * when a reference instace created ,the variable m_scheduleId identifies the schedule for the instnace it refers
     */
    private int m_scheduleId;

    private List<CommonTemplateListDetail> m_tmplDetails;

    private CollectionPeriod m_collectPeriod = new CollectionPeriod();

    /*
     * when a new instance created ,the variable m_resourceType identifies the targettype of the instance
     * when a reference instace created ,the variable m_resourceType not identifies the targettype of the instance it refers
     */
    private int m_resourceType;

    private List<StResource> m_resourceList = new ArrayList<StResource>(10);

    private boolean m_isGerneral = false;
    
    private boolean m_monitorCheck = false;

    private SliderViewStruct m_viewStruct = null;

    private List<SLAPara> m_slaList = null;

    private boolean isFTTXRes = false;
    
    private int m_NPMSInstanceFlag;
    
    /**
     * Flag by which SIR or ISP will create the instance
     */
    private int subcribeInstanceFlag;
    
    /** Flag to identify whether the instance is being created from 
     * Active or Inactive interface panels **/
    private Boolean createOnActiveInterface;

	private List<GroupInfoModel> groupInfoList;
    /**
     * Get the Schedule unique identifier
     * 
     * @return int - schedule Identifier
     */
    public int getScheduleIdntifier() {
        return m_scheduleId;
    }

    /**
     * Set Schedule unique identifier
     * 
     * @param aScheduleId - schedule Identifier
     */
    public void setScheduleIdntifier(int aScheduleId) {
        m_scheduleId = aScheduleId;
    }

    /**
     * Get the target type
     * 
     * @return int - target type
     */
    public int getResType() {
        return m_resourceType;
    }

    /**
     * Set the target type selected from target type selector
     * 
     * @param aResType - target type
     */
    public void setResType(int aResType) {
        m_resourceType = aResType;
    }

    /**
     * Get the selected template detail holding instance of Common Template List Detail
     * 
     * @return List
     */
    public List<CommonTemplateListDetail> getTemplateDetails() {
        return m_tmplDetails;
    }

    public void setTemplateDetails(List<CommonTemplateListDetail> aTmplDetails) {
        m_tmplDetails = aTmplDetails;
    }

    public CollectionPeriod getCollectPeriod() {
        return m_collectPeriod;
    }

    public void setCollectPeriod(CollectionPeriod aCollectPeriod) {
        m_collectPeriod = aCollectPeriod;
    }

    public List<StResource> getResourceList() {
        return m_resourceList;
    }

    public void setResourceList(List<StResource> aResourceList) {
        this.m_resourceList = aResourceList;
    }

    public boolean isGeneral() {
        return m_isGerneral;
    }

    public void setGeneral(boolean aIsGeneral) {
        this.m_isGerneral = aIsGeneral;
    }

    /**
     * Get the SLA list
     * 
     * @return List of SLAPara
     */
    public List<SLAPara> getSlaList() {
        return m_slaList;
    }

    public void setSlaList(List<SLAPara> aSlaList) {
        this.m_slaList = aSlaList;
    }

    /**
     * Function which clones this object
     * 
     * @see java.lang.Object#clone()
     */
    public Object clone() {
        // Requires non-null resource list and collection period, so it throws NullPointerException
        // after setToNull. The resource, template and SLA lists are new lists holding the same
        // elements. The collection period and view struct are cloned, but the period's Calendars
        // stay shared. groupInfoList and createOnActiveInterface are the same references in both
        // objects.
        CreateMonitorInstReqInfo createMIReqInfo = null;
        try {
            createMIReqInfo = (CreateMonitorInstReqInfo) super.clone();
            createMIReqInfo.setResourceList(new ArrayList<StResource>(m_resourceList));
            createMIReqInfo.setCollectPeriod((CollectionPeriod) m_collectPeriod.clone());
            // Template and SLA lists are copied only when present; otherwise the clone keeps the
            // null inherited from super.clone.
            if (null != m_tmplDetails) {
                createMIReqInfo.setTemplateDetails(new ArrayList<CommonTemplateListDetail>(m_tmplDetails));
            }
            if (null != m_viewStruct) {
                createMIReqInfo.setM_viewStruct((SliderViewStruct) m_viewStruct.clone());
            }
            if (null != m_slaList) {
                createMIReqInfo.setSlaList(new ArrayList<SLAPara>(m_slaList));
            }
        } catch (final CloneNotSupportedException cloneNotSupportedException) {
            DebugTracer.trace(cloneNotSupportedException);
        }
        return createMIReqInfo;
    }

    public boolean isFTTXRes() {
        return isFTTXRes;
    }

    public void setFTTXRes(boolean isFTTXRes) {
        this.isFTTXRes = isFTTXRes;
    }
    
    /**
	 *  Setting all the objects to null
	 */
	public void setToNull() {
			this.m_tmplDetails = null;
			this.m_collectPeriod = null;
			this.m_resourceList = null;
			this.m_viewStruct = null;
			this.m_slaList= null;		
			this.groupInfoList =null;
	}

    public boolean isM_monitorCheck() {
        return m_monitorCheck;
    }

    public void setM_monitorCheck(boolean aMonitorCheck) {
        m_monitorCheck = aMonitorCheck;
    }

    public SliderViewStruct getM_viewStruct() {
        return m_viewStruct;
    }

    public void setM_viewStruct(SliderViewStruct aViewStruct) {
        m_viewStruct = aViewStruct;
    }

    /**
     * @return the mNPMSInstanceFlag
     */
    public int getM_NPMSInstanceFlag() {
        return m_NPMSInstanceFlag;
    }

    /**
     * @param aNPMSInstanceFlag the mNPMSInstanceFlag to set
     */
    public void setM_NPMSInstanceFlag(int aNPMSInstanceFlag) {
        m_NPMSInstanceFlag = aNPMSInstanceFlag;
    }

    /**
     * @return the subcribeInstanceFlag
     */
    public int getSubcribeInstanceFlag() {
        return subcribeInstanceFlag;
    }

    /**
     * @param aSubcribeInstanceFlag the subcribeInstanceFlag to set
     */
    public void setSubcribeInstanceFlag(int aSubcribeInstanceFlag) {
        subcribeInstanceFlag = aSubcribeInstanceFlag;
    }
    public Boolean getCreateOnActiveInterface() {
        return createOnActiveInterface;
    }
    public void setCreateOnActiveInterface(Boolean aCreateOnActiveInterface) {
        createOnActiveInterface=aCreateOnActiveInterface;
    }

	/**
	 * @return the groupInfoList
	 */
	public List<GroupInfoModel> getGroupInfoList() {
		return groupInfoList;
	}

	/**
	 * @param groupInfoList the groupInfoList to set
	 */
	public void setGroupInfoList(List<GroupInfoModel> groupInfoList) {
		this.groupInfoList = groupInfoList;
	}
}
