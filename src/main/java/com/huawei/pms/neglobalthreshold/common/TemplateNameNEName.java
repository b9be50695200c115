package com.huawei.pms.neglobalthreshold.common;

/**
 * The bean class to hold the details of the templates of the impacted NE.
 */

public class TemplateNameNEName 
{
	/**
	 * member variables for holding the details of the conflicting templates
	 * and the ne along with the new template defined.
	 */
	private String strTemplateName;
	/**
	 * Name of the template the NE uses now. The conflict table shows it in the old-template
	 * column.
	 */
	private String oldTemplateName;
	private String strNEName;
	/**
	 * Both ids stay 0 until they are set. The controller sends them to the server as BigInteger
	 * values.
	 */
	private int	   templateID;
	private int	   neID;
	
    public void setTemplateIdentifier(int aTemplateID)
    {
    	this.templateID = aTemplateID;
    }
    
    public String getStrTemplateName()
    {
    	return strTemplateName;
    }
    
    public String getOldTemplateName()
    {
        return oldTemplateName;
    }

    public String getStrNEName()
    {
    	return strNEName;
    }
    public int getTemplateID()
    {
    	return templateID;
    }
    
    public int getNeID()
    {
    	return neID;
    }
    
    /**
     * @param strTemplateNamePassed the strTemplateName to set
     */
    public void setStrTemplateName(String strTemplateNamePassed) {
        this.strTemplateName = strTemplateNamePassed;
    }

    public void setOldTemplateName(String oldTemplateNamePassed) {
        this.oldTemplateName = oldTemplateNamePassed;
    }
    /**
     * @param strNENamePassed the strNEName to set
     */
    public void setStrNEName(String strNENamePassed) {
        this.strNEName = strNENamePassed;
    }

    /**
     * @param neIDPassed the neID to set
     */
    public void setNeID(int neIDPassed) {
        this.neID = neIDPassed;
    }
}
