package com.huawei.pms.monitortemplate.data.tcamonitortemplate;

import com.huawei.pmsutility.customperiod.data.GranularityModel;
import com.huawei.pmsutility.monitortemplate.data.common.TemplateIndicatorInfo;
import com.huawei.pmsutility.sla.model.ISLAMIBParaDataModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Object Model for hold template details which is being selected for deletion
 * /modification
 * 
 */
public class TCATemplateDetails {

    /**
     * Flag for sytem defined templates
     */
    private int bIsSystemDefined;

    /**
     * template name
     */
    private String templateName;

    /**
     * template ID
     */
    private int templateID;

    /**
     * Granularity period
     * 
     */
    private GranularityModel m_granularity;

    /**
     * 
     * List of indicator info for a template
     */
    private ArrayList<TCATemplateIndicatorInfo> tcaTemplIndiInfoList;

    
    /**
     * Keyed by Integer. getTestIdMap and getResTypeSlaModelMap return this same field, and both
     * setters replace it with the caller's map as given. Later changes made by the caller show
     * through here, and a null argument makes both getters return null.
     */
    private Map<Integer, ISLAMIBParaDataModel> resTypeSlaModelMap;

 
    private ArrayList<TCATemplateDetails> tcaTempDetailsLst;

    /**
     * Selected indicator count
     */
    private int selectedIndiCount;
    private boolean m_isModifyEnable;
    private int style;
    private boolean isUsedInAllRes;
    /**
     * Starts at -1 until setRoleId is called, while the other int and boolean fields start at 0 or
     * false.
     */
    private int roleId = -1;
    private int resTypeID;
    private int bIsAutoTask;

    /**
     * default constructor
     */
    public TCATemplateDetails() {
       
        // Both lists exist from construction and are never replaced. References taken from their
        // getters therefore stay live.
        tcaTempDetailsLst = new ArrayList<TCATemplateDetails>(1);
        tcaTemplIndiInfoList = new ArrayList<TCATemplateIndicatorInfo>();
        resTypeSlaModelMap = new HashMap<Integer, ISLAMIBParaDataModel>(0);
    }

    /**
     * get function for template ID
     * 
     * @return - returns template ID
     */
    public int getTCATemplateID() {
        return templateID;
    }

    /**
     * Method to return default granularity period
     * 
     * @return returns granularity
     */
    public GranularityModel getGranularity() {
        return m_granularity;
    }

    /**
     * Method to set default granularity period
     * 
     * @param granularityPeriod
     *            - granularity to set
     */
    public void setGranularityLvl(final GranularityModel granularityPeriod) {
        m_granularity = granularityPeriod;
    }

    /**
     * Method to check whether template is system defined or not.
     * 
     * @return system defined status
     */
    public int isSystemDefined() {
        return bIsSystemDefined;
    }

    /**
     * Method to set system defined status.
     * 
     * @param isSystemDefined
     *            - system defined status
     */
    public void setIsSystemDefined(final int isSystemDefined) {
        bIsSystemDefined = isSystemDefined;
    }

    /**
     * Method which returns Template selected Indicators list
     * 
     * @return The Template selected Indicators list collection
     */
    public ArrayList<TCATemplateIndicatorInfo> getTCATempIndiInfoList() {
        // Returns the live list, so changes made through it alter this template.
        return tcaTemplIndiInfoList;
    }

    /**
     * Method which sets Template selected Indicators list.
     * @param perfTCATemplateIndicatorInfoList The Template selected Indicators list.
     */
    public void setTCATemplateIndicatorInfoList(final ArrayList<TCATemplateIndicatorInfo> perfTCATemplateIndicatorInfoList) {
        // Keeps the same list instance by clearing it and then copying into it. Passing this
        // object's own list from getTCATempIndiInfoList leaves it empty. A null argument throws
        // only after the list has been cleared. Every element must be a TCATemplateIndicatorInfo,
        // or the cast throws and leaves the list partly filled.
        tcaTemplIndiInfoList.clear();
        for (TemplateIndicatorInfo templateIndicatorInfo : perfTCATemplateIndicatorInfoList) {
            tcaTemplIndiInfoList.add((TCATemplateIndicatorInfo) templateIndicatorInfo);
        }
    }

    /**
     * Method which sets Template selected Indicators list.
     * @param perfTCATemplateIndicatorInfoList The Template selected Indicators list.
     */
    public void setTCATemplateIndicatorInfoList(final List<TemplateIndicatorInfo> perfTCATemplateIndicatorInfoList) {
        // Same as the ArrayList overload, but for lists typed by the base class. The cast still
        // requires every element to be a TCATemplateIndicatorInfo.
        tcaTemplIndiInfoList.clear();
        for (TemplateIndicatorInfo templateIndicatorInfo : perfTCATemplateIndicatorInfoList) {
            tcaTemplIndiInfoList.add((TCATemplateIndicatorInfo) templateIndicatorInfo);
        }
    }

    /**
     * Returns template name
     * 
     * @return template name
     */
    @Override
    public String toString() {
        // Returns the name as stored, so this is null until setTemplateName is called.
        return templateName;
    }


    /**
     * Retrieve list of template details
     * 
     * @return tcaTempDetailsLst list of template unders selected resource
     */
    public List<TCATemplateDetails> getTCATemplateDetailsList() {
        return tcaTempDetailsLst;
    }

    
    /**
     * Appends without checking for duplicates or null.
     */
    public void addTCATemplateDetailsList(final TCATemplateDetails aPerfTCATemplateDetails) {
        tcaTempDetailsLst.add(aPerfTCATemplateDetails);
    }

 

    /**
     * Method to get the testID map of resource type to SLA data model
     * 
     * @return Map<Integer, ISLAMIBParaDataModel>
     */
    public Map<Integer, ISLAMIBParaDataModel> getTestIdMap() {
        return resTypeSlaModelMap;
    }

    /**
     * Method to set the testID map of resource type to SLA data model
     * 
     * @param slaDataModel
     *            Map
     */
    public void setTestIdMap(final Map<Integer, ISLAMIBParaDataModel> slaDataModel) {
        resTypeSlaModelMap = slaDataModel;
    }

    /**
     * Method to set the resTypeSlaModelMap
     * 
     * @param aResTypeSlaModelMap
     *            HashMap
     */
    public void setResTypeSlaModelMap(final HashMap<Integer, ISLAMIBParaDataModel> aResTypeSlaModelMap) {
        this.resTypeSlaModelMap = aResTypeSlaModelMap;
    }

    /**
     * Method to get the isUsedInAllRes
     * 
     * @return boolean
     */
    public boolean isUsedInAllRes() {
        return isUsedInAllRes;
    }

    /**
     * Method to set the isUsedInAllRes
     * 
     * @param seIsUsedInAllRes
     *            boolean
     */
    public void seIsUsedInAllRes(final boolean seIsUsedInAllRes) {
        this.isUsedInAllRes = seIsUsedInAllRes;
    }

    /**
     * method to check whether task is auto created task or not.
     * 
     * @return auto task flag
     */
    public int isAutoTask() {
        return bIsAutoTask;
    }

    /**
     * method to set auto task flag.
     * 
     * @param isAutoTask
     *            - Auto created task flag
     */
    public void setIsAutoTask(final int isAutoTask) {
        bIsAutoTask = isAutoTask;
    }

    /*
     * (non-Javadoc)
     * 
     * @see java.lang.Object#equals(java.lang.Object)
     */
    @Override
    public boolean equals(final Object obj) {
        // Two templates are equal when their template IDs match, and the name, flags and lists are
        // ignored. hashCode returns the same ID, which keeps the two consistent.
        boolean isEqual = false;
        if (null == obj) {
            isEqual = false;
        }
        else if (!(obj instanceof TCATemplateDetails)) {
            isEqual = false;
        }
        else if (((TCATemplateDetails)obj).getTCATemplateID() == getTCATemplateID()) {
            isEqual = true;
        }
        return isEqual;
    }
    @Override
    public int hashCode(){
        return templateID;
    }
    
    /**
     * Represents the selected count of Indicators.
     * 
     * @return int.
     * 
     */
    public int getSelectedIndiCount() {
        return selectedIndiCount;
    }

    /**
     * @param selectedIndiCount
     *            The selectedIndiCount to set.
     */
    public void setSelectedIndiCount(final int selectedIndiCount) {
        this.selectedIndiCount = selectedIndiCount;
    }

    public boolean isM_isModifyEnable() {
        return m_isModifyEnable;
    }

    /**
     * Holds value of template is modifiable or not.
     * 
     * @param m_isModifyEnable
     */
    public void setM_isModifyEnable(final boolean m_isModifyEnable) {
        this.m_isModifyEnable = m_isModifyEnable;
    }

    /**
     * @return the templateName
     */
    public String getTemplateName() {
        return templateName;
    }

    /**
     * @param templateName the templateName to set
     */
    public void setTemplateName(String templateName) {
        this.templateName = templateName;
    }

    /**
     * @param templateID the templateID to set
     */
    public void setTemplateID(int templateID) {
        this.templateID = templateID;
    }

    /**
     * @return the resTypeID
     */
    public int getResTypeID() {
        return resTypeID;
    }

    /**
     * @param resTypeID the resTypeID to set
     */
    public void setResTypeID(int resTypeID) {
        this.resTypeID = resTypeID;
    }

    /**
     * @return the style
     */
    public int getStyle() {
        return style;
    }

    /**
     * @param style the style to set
     */
    public void setStyle(int style) {
        this.style = style;
    }
    
    public Map<Integer, ISLAMIBParaDataModel> getResTypeSlaModelMap() {
        return resTypeSlaModelMap;
    }
     /**
     * To get the specific user role ID
     * @return
     */
    public int getRoleId() {
        return roleId;
    }

    /**
     * To set the user role Id. 
     * @param roleId
     */
    public void setRoleId(int roleId) {
        this.roleId = roleId;
    }
}
