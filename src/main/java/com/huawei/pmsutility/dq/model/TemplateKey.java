/*
 * Pairs a template id with a display name. Only the id takes part in equality and hashing, so two
 * keys with the same id and different names are equal. toString shows the name, or an empty string
 * when the name is null.
 */
package com.huawei.pmsutility.dq.model;

public class TemplateKey
{
    private String templateName;

    private int templateId;

    public TemplateKey(int tmplId, String tmplName)
    {
        this.templateId = tmplId;
        this.templateName = tmplName;
    }

    public TemplateKey()
    {
        // Starts with id -1 and no name, so toString returns an empty string until a name is set.
        this.templateId = -1;
        this.templateName = null;
    }

    @Override
    public String toString()
    {
        String toStringValue = "";

        if (null != templateName)
        {
            toStringValue = templateName;
        }

        return toStringValue;
    }

    @Override
    public boolean equals(Object o)
    {
        if (o == this)
        {
            return true;
        }
        if ( !(o instanceof TemplateKey))
        {
            return false;
        }
        TemplateKey other = (TemplateKey)o;
        // Asks the other object as well, so a subclass that overrides canEqual can refuse equality
        // in both directions.
        if ( !other.canEqual(this))
        {
            return false;
        }
        // Names are not compared; only the id decides equality.
        if (this.getTemplateId() != other.getTemplateId())
        {
            return false;
        }
        return true;
    }

    protected boolean canEqual(Object other)
    {
        return other instanceof TemplateKey;
    }

    @Override
    public int hashCode()
    {
        int PRIME = 59;
        int result = 1;
        // Depends on the id alone, matching equals; for example, id 7 gives 1 * 59 + 7 = 66.
        result = result * PRIME + this.getTemplateId();
        return result;
    }

    /**
     * @return the templateName
     */
    public String getTemplateName()
    {
        return templateName;
    }

    /**
     * @return the templateId
     */
    public int getTemplateId()
    {
        return templateId;
    }

    /**
     * @param templateName the templateName to set
     */
    public void setTemplateName(String templateName)
    {
        this.templateName = templateName;
    }

    /**
     * @param templateId the templateId to set
     */
    public void setTemplateId(int templateId)
    {
        this.templateId = templateId;
    }
}
