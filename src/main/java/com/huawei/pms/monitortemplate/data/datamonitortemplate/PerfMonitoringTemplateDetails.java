/*
 * Holds the details of one monitor template: name, ID, resource type, style, kind and auto-task
 * codes, owner and role, granularity, indicator list, nested templates and a map keyed by Integer.
 * The table models and comparators read the name, kind code, auto-task code, ID and granularity to
 * build cell text and sort keys. Equality and hashing use only the template ID, so two instances
 * with the same ID are equal whatever their other fields hold. The collections start empty and
 * non-null, and the getters return the stored objects themselves rather than copies.
 */
package com.huawei.pms.monitortemplate.data.datamonitortemplate;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.huawei.pmsutility.BasePerfModule;
import com.huawei.pmsutility.customperiod.data.GranularityModel;
import com.huawei.pmsutility.monitortemplate.data.datamonitortemplate.DataTemplateIndicatorInfo;
import com.huawei.pmsutility.sla.model.ISLAMIBParaDataModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * An instance of this class represents the details of a monitor template.
 * 
 */

public class PerfMonitoringTemplateDetails
{

    /**
     * Variable that defines the currently selected no. of template indicators
     */
    private int selectedIndiCount;
    
    private boolean m_isModifyEnable;
    
    /**
     * name of the template
     */
    private String templateName;

    /**
     * id of the template, unique for each template
     */
    private int templateID;

    /**
     * resource type id
     */
    private int resTypeID;

    private int style;

    /**
     * This is an int code despite the b prefix. The table models read 1 as System, 2 as
     * auto-template and any other value as Custom.
     */
    private int bIsSystemDefined;

    private boolean bIsUsedInAllRes;

    /**
     * An int code; the table models treat only the value 1 as an auto task.
     */
    private int bIsAutoTask;

    /**
     * Taken from BasePerfModule when the object is built and named userID in JSON. No setter
     * exists in this class.
     */
    @JsonProperty("userID")
    private int userId = BasePerfModule.getUserId();

    /**
     * Stays at -1 until setRoleId is called.
     */
    private int roleId = -1;

    private List<PerfMonitoringTemplateDetails> templateDetailsList;

    private List<DataTemplateIndicatorInfo> templateIndicatorInfo;

    private Map<Integer, ISLAMIBParaDataModel> resTypeSlaModelMap;

    private GranularityModel granularity;
    /**
     * Creates the list and map fields empty so callers can add to them without null checks. The
     * setters can later replace them with any reference, including null.
     */
    public PerfMonitoringTemplateDetails()
    {
        templateDetailsList = new ArrayList<PerfMonitoringTemplateDetails>(0);
        templateIndicatorInfo = new ArrayList<DataTemplateIndicatorInfo>(0);
        resTypeSlaModelMap = new HashMap<Integer, ISLAMIBParaDataModel>(0);
    }

    /**
     * Appends without checking for null or for duplicates.
     */
    public void addTemplateDetailsInList(PerfMonitoringTemplateDetails oDetails)
    {
        templateDetailsList.add(oDetails);
    }

    public int isSystemDefined()
    {
        return bIsSystemDefined;
    }

    public void setSystemDefined(int systemDefined)
    {
        bIsSystemDefined = systemDefined;
    }

    public Map<Integer, ISLAMIBParaDataModel> getTestIdMap()
    {
        return resTypeSlaModelMap;
    }

    /**
     * Stores the given map reference as it is, and getTestIdMap then returns that same map.
     */
    public void setTestIdMap(Map<Integer, ISLAMIBParaDataModel> slaDataModel)
    {
        resTypeSlaModelMap = slaDataModel;
    }

    public boolean isUsedInAllRes()
    {
        return bIsUsedInAllRes;
    }

    public void setIsUsedInAllRes(boolean usedInAllRes)
    {
        bIsUsedInAllRes = usedInAllRes;
    }

    public int isAutoTask()
    {
        return bIsAutoTask;
    }

    public void setAutoTask(int autoTask)
    {
        bIsAutoTask = autoTask;
    }

    /**
     * Once both type checks pass, only the template ID decides equality. canEqual is called on the
     * other object so that a subclass overriding it can decline to be equal.
     */
    @Override
    public boolean equals(Object o)
    {
        if (o == this)
            return true;
        if (!(o instanceof PerfMonitoringTemplateDetails))
            return false;
        PerfMonitoringTemplateDetails other = (PerfMonitoringTemplateDetails)o;
        if (!other.canEqual((Object)this))
            return false;
        if (this.getTemplateID() != other.getTemplateID())
            return false;
        return true;
    }

    protected boolean canEqual(Object other)
    {
        return other instanceof PerfMonitoringTemplateDetails;
    }

    /**
     * Uses the same single field as equals, so equal objects hash alike. For ID 7 the result is 1
     * * 59 + 7 = 66.
     */
    @Override
    public int hashCode()
    {
        final int PRIME = 59;
        int result = 1;
        result = result * PRIME + this.getTemplateID();
        return result;
    }

    public void setSelectedIndiCount(int selectedIndiCount)
    {
        this.selectedIndiCount = selectedIndiCount;
    }

    public int getSelectedIndiCount()
    {
        return selectedIndiCount;
    }
    public boolean isM_isModifyEnable()
    {
        return m_isModifyEnable;
    }

    public void setM_isModifyEnable(boolean m_isModifyEnable)
    {
        this.m_isModifyEnable = m_isModifyEnable;
    }
    public void setTemplateName(String templateName)
    {
        this.templateName = templateName;
    }

    public String getTemplateName()
    {
        return templateName;
    }

    public int getTemplateID()
    {
        return templateID;
    }

    public void setTemplateID(int templateID)
    {
        this.templateID = templateID;
    }

    public int getResTypeID()
    {
        return resTypeID;
    }

    public void setResTypeID(int resTypeID)
    {
        this.resTypeID = resTypeID;
    }

    public void setStyle(int style)
    {
        this.style = style;
    }

    public int getStyle()
    {
        return style;
    }

    public void setGranularity(GranularityModel granularity)
    {
        this.granularity = granularity;
    }

    public GranularityModel getGranularity()
    {
        return granularity;
    }

    public int getUserId()
    {
        return userId;
    }

    public void setRoleId(int roleId)
    {
        this.roleId = roleId;
    }

    public int getRoleId()
    {
        return roleId;
    }

    /**
     * Returns the live list, so changes made through it change this object.
     */
    public List<PerfMonitoringTemplateDetails> getTemplateDetailsList()
    {
        return templateDetailsList;
    }

    public List<DataTemplateIndicatorInfo> getTemplateIndicatorInfo()
    {
        return templateIndicatorInfo;
    }

    /**
     * Stores the given list reference as it is, which replaces the list created in the
     * constructor.
     */
    public void setTemplateIndicatorInfo(List<DataTemplateIndicatorInfo> templateIndicatorInfo)
    {
        this.templateIndicatorInfo = templateIndicatorInfo;
    }    
}
