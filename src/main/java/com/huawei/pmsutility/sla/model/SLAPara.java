package com.huawei.pmsutility.sla.model;

import java.io.Serializable;

/**
 * This class is used to store an SLA parameter and its values
 */
public class SLAPara implements Serializable
{

    /**
     * Keep this value fixed so instances serialized earlier still deserialize into this class.
     */
    private static final long serialVersionUID = -1595407907308383347L;

    // Store attribute values details
    private int iAttributeId;

    private String strAttributeValue;

    private String strDefaultValue;

    private String strAtributeName;

    /**
     * getAttributeValueExt to get the attribute value of SLA parameter, or
     * its default value if the attribute value is null or empty
     * 
     * @return String
     */
    public String getAttributeValueExt()
    {

        // An empty string counts as unset just like null, so "" yields the default; the default
        // itself may be null.
        if (null != strAttributeValue && strAttributeValue.length() != 0)
        {
            return strAttributeValue;
        }
        else
        {
            return strDefaultValue;
        }

    }

    /**
     * getDefaultValue to get the default value of SLA parameter
     * 
     * @return String
     */
    public String getDefaultValue()
    {
        return strDefaultValue;
    }

    /**
     * setDefaultAttributeValue to set the value of DefaultValue SLA parameter
     * 
     * @param strDefault
     */
    public void setDefaultAttributeValue(String strDefault)
    {
        strDefaultValue = strDefault;
    }

    /**
     * getAttributeId to get the value of Attribute Id SLA parameter
     * 
     * @return int
     */
    public int getAttributeId()
    {
        return iAttributeId;
    }

    /**
     * setAttributeId to set the value of Attribute Id SLA parameter
     * 
     * @param iAttributeId
     */
    public void setAttributeId(int iAttributeId)
    {
        this.iAttributeId = iAttributeId;
    }

    /**
     * getAttributeValue to get the value of Attribute value SLA parameter
     * 
     * @return String
     */
    public String getAttributeValue()
    {
        // Returns the raw value, which may be null or empty; getAttributeValueExt gives the
        // defaulted one.
        return strAttributeValue;
    }

    /**
     * setAttributeValue to set the value of Attribute value SLA parameter
     * 
     * @param attributeValue
     */
    public void setAttributeValue(String attributeValue)
    {
        this.strAttributeValue = attributeValue;
    }

    /**
     * Overrides toString of java.lang
     */
    @Override
    public String toString()
    {
        // Unlike getAttributeValueExt, this never falls back to the default value; a null
        // attribute value prints as an empty string.
        if (null != strAttributeValue)
        {
            return strAttributeValue;
        }
        else
        {
            return "";
        }
    }

    /**
     * getAttributeName to get the value of Attribute Name SLA parameter
     * 
     * @return String
     */
    public String getAttributeName()
    {

        return strAtributeName;
    }

    /**
     * setAttributeName to set the value of Attribute Name SLA parameter
     * 
     * @param name
     */
    public void setAttributeName(String name)
    {
        strAtributeName = name;
    }

}
