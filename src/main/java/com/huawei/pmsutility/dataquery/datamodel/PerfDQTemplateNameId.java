package com.huawei.pmsutility.dataquery.datamodel;

import java.text.Collator;

/**
 *  This is DTO class that holds the DataQuery template name and templateId.
 * 
 */
public class PerfDQTemplateNameId
{
    /**
     * integer hold the templateId of the Template
     */
    private int templateId;
    
    /**
     * String holds the Template name
     */
    private String dqTemplateName;
    
    /**
     * Collator mechanism for string compare
     */
    private Collator collator = Collator.getInstance();
    
    /**
     * Constructor
     * 
     * @param templId
     *            final int
     * @param templName
     *            final String
     */
    public PerfDQTemplateNameId(final int templId, final String templName)
    {
        // The collator field is created for the default locale when the object is built, before
        // these assignments run.
        this.templateId = templId;
        this.dqTemplateName = templName;
    }
    
    /*
     * (non-Javadoc)
     * 
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString()
    {
        // May return null when the default constructor or a null name was used.
        return dqTemplateName;
    }

    /*
     * (non-Javadoc)
     * 
     * @see java.lang.Object#hashCode()
     */
    @Override
    public int hashCode()
    {
        // Equal objects share a templateId, so hashing on it alone stays consistent with equals.
        return  templateId;
    }

    /*
     * (non-Javadoc)
     * 
     * @see java.lang.Object#equals(java.lang.Object)
     */
    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        if (obj == null)
        {
            return false;
        }
        if (!(obj instanceof PerfDQTemplateNameId))
        {
            return false;
        }
        PerfDQTemplateNameId other = (PerfDQTemplateNameId)obj;
        if (templateId != other.templateId)
        {
            return false;
        }
        
        // Two null names count as equal; a null name and a non-null name do not.
        if (null == this.dqTemplateName || null == other.dqTemplateName)
        {
            return this.dqTemplateName == other.dqTemplateName;
        }

        // Names are compared with the locale Collator rather than String.equals, so strings it
        // ranks equal are treated as equal even if their characters differ.
        if (0 != collator.compare(this.dqTemplateName, other.dqTemplateName))
        {
            return false;
        }
        return true;
    }

    /**
     * Default constructor
     */
    public PerfDQTemplateNameId()
    {
    }

    /**
     * getTemplateId
     * 
     * @return  int
     *          TemplateID
     */
    public int getTemplateId()
    {
        return templateId;
    }

    /**
     * setTemplateId
     * This method sets the TemplateId of the Template name
     * 
     * @param templateId
     *        The TemplateId
     */
    public void setTemplateId(int templateId)
    {
        this.templateId = templateId;
    }

    /**
     * getDqTemplateName
     * 
     * @return String 
     *            Name of the Template 
     */
    public String getDqTemplateName()
    {
        return dqTemplateName;
    }

    /**
     * This method sets the Template name
     * 
     * @param dqTemplateName
     *        The Template Name
     */
    public void setDqTemplateName(String dqTemplateName)
    {
        this.dqTemplateName = dqTemplateName;
    }
    
}
