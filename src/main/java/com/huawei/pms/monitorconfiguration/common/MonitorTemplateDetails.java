package com.huawei.pms.monitorconfiguration.common;

import com.huawei.pmsutility.customperiod.data.GranularityModel;
import com.swimap.iview.util.DebugTracer;

import java.util.Vector;

/**
 * Class containing the templatename and templateid 
 * corresponds to a monitor template information
 *
 */
public class MonitorTemplateDetails implements Comparable<MonitorTemplateDetails> {
    /**
     * Member variable to hold the template id
     */
    private int templateID;

    /**
     * Member variable to hold the template name
     */
    private String templateName;
    /**
     * Member variable to hold the granularity of the template
     **/
    private GranularityModel granularity;

    /** 
     * Vector to hold the supported granularity list
     */
    private Vector<GranularityModel> supportedGranList = new Vector<GranularityModel>();

    /**
     *  TemplateType ( single template/multiTemplate/resGroupTemplate)
     */
    private int tmplType;

    /**
     * Whether it is system created template or not
     */
    private int isSystemDefinedFlag;

    /**
     * Whether the template is used in all resource or none of the resources
     */
    private boolean isUsedInAllResFlag;

    /**
     * ISAuto Task
     */
    private int isAutoTask;

    /**
* boolean for modify Button.
*/
    private boolean m_isModifyEnabled;

    /**
     * @param aTemplateName the m_templateName to set
     */
    public void setM_templateName(String aTemplateName) {
        // Writes templateName, which getTemplateName and toString also read.
        this.templateName = aTemplateName;
    }

    /**
     * @return the granularityLevel
     */
    public GranularityModel getGranularityLevel() {
        // Returns the field that setGranularity writes. It may be null, and compareTo then sorts
        // this object before any object whose granularity is set.
        return granularity;
    }

    /**
     * @param aTmplType the tmplType to set
     */
    public void setTemplateType(int aTmplType) {
        // Writes the same tmplType field as setTmplType.
        this.tmplType = aTmplType;
    }

    /**
     * Object of MonitorTemplateDetails to comparison.
     * @param obj - Object = The object to be compared with this
     *
     * @return Gets the boolean flag
     */
    @Override
    public boolean equals(Object obj) {
        // Equality uses only the template ID. Two details with the same ID but different names or
        // granularity are equal, and hashCode returns that ID to match.
        boolean isEqual = false;
        if (null == obj) {
            isEqual = false;
        } else if (!(obj instanceof MonitorTemplateDetails)) {
            isEqual = false;
        } else if (((MonitorTemplateDetails) obj).getTemplateID() == getTemplateID()) {
            isEqual = true;
        }
        return isEqual;
    }

    /**
     * Gets the Hash code 
     *  
     * @return Returns the templateid as hash code
     */
    @Override
    public int hashCode() {
        // Kept consistent with equals, so equal IDs give equal hash codes; ID 7 hashes to 7.
        return this.templateID;
    }

    /**
     * To know whether system created template or not
     * @return isSystemDefinedFlag - int
     */
    public int isSystemDefined() {
        return isSystemDefinedFlag;
    }

    /**
     * To set the system created template
     * @param _isSystemDefinedFlag - int
     */
    public void setSystemDefined(final int _isSystemDefinedFlag) {
        this.isSystemDefinedFlag = _isSystemDefinedFlag;
    }

    /**
     * To find whether template is used in all resource type.
     * @return isUsedInAllResFlag - boolean
     */
    public boolean isUsedInAllRes() {
        return isUsedInAllResFlag;
    }

    /**
     * Set whether template is used in all resource type
     * 
     * @param _isUsedInAllResFlag - boolean
     */
    public void setIsUsedInAllRes(final boolean _isUsedInAllResFlag) {
        this.isUsedInAllResFlag = _isUsedInAllResFlag;
    }

    /**
     * Gets the Template name as this string 
     *  
     * @return Returns the String - Name of the Template
     */
    @Override
    public String toString() {
        // Falls back to Object.toString when no name is set, so the result is never null.
        if (null != templateName) {
            return templateName;
        } else {
            return super.toString();
        }
    }

    /**
     * To compare two monitor templates according to their granularity
     *  
     * @param obj of Monitortemplate details
     * @return int
     */
    @Override
    public int compareTo(MonitorTemplateDetails obj) {
        // Orders by granularity value, ascending. A null granularity sorts before a set one, and two
        // nulls give 0. obj must be non-null. For example, values 15 and 60 give
        // -45, so the 15 sorts first.
        if (granularity == null || obj.granularity == null) {
            DebugTracer.trace("granularity is null");  // NO I18N
            return (granularity == null ? 0 : 1) - (obj.granularity == null ? 0 : 1);
        }
        return ((this.granularity.getValue()) - (obj.granularity.getValue()));
    }

    /**
     * Gets the Template ID
     * 
     * @return Returns the Integer Value of Template ID
     */
    public int getTemplateID() {
        return templateID;
    }

    /**
     * Sets the Template ID
     * 
     * @param templateID - Template ID
     */
    public void setTemplateID(int templateID) {
        this.templateID = templateID;
    }

    /**
     * Gets the Template Name
     * 
     * @return String Template Name
     */
    public String getTemplateName() {
        return templateName;
    }

    /**
     * Sets the Granularity
     * 
     * @param granularity - Granularity Type
     */
    public void setGranularity(GranularityModel granularity) {
        this.granularity = granularity;
    }

    /**
     * @return the supportedGranList
     */
    public Vector<GranularityModel> getSupportedGranList() {
        // Starts as an empty Vector, and setSupportedGranList can replace it, with null as well.
        return supportedGranList;
    }

    /**
     * @param supportedGranList granularity list supported by the template
     */
    public void setSupportedGranList(final Vector<GranularityModel> supportedGranList) {
        this.supportedGranList = supportedGranList;
    }

    /**
     * @return the tmplType
     */
    public int getTmplType() {
        return tmplType;
    }

    /**
     *@param tmplType template Type of the template
     */
    public void setTmplType(final int tmplType) {
        this.tmplType = tmplType;
    }

    /**
     * @param m_isAutoTask int value for is Auto
     */
    public void setIsAutoTask(int m_isAutoTask) {
        // Stored as given, with no range check. It is 0 until set.
        this.isAutoTask = m_isAutoTask;
    }

    /**
     * @return int for isAutoTask.
     */
    public int getIsAutoTask() {
        return isAutoTask;
    }

    /**
     * @return the m_isModifyEnabled - boolean
     */
    public boolean isM_isModifyEnabled() {
        return m_isModifyEnabled;
    }

    /**
     * @param _isModifyEnabled - the m_isModifyEnabled to set
     */
    public void setM_isModifyEnabled(final boolean _isModifyEnabled) {
        this.m_isModifyEnabled = _isModifyEnabled;
    }
}
