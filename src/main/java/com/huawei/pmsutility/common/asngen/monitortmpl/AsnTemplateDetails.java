/*
 * Describes one monitoring template: its name, identifier, flags and auto-task setting, plus
 * optional granularity, resource style, resource type, template kind and default-template support.
 * The structure is marked for explicit tagging, and the five optional members carry numbered tags.
 * Callers fill it through its setters and read it through its getters. It is copied field by field
 * through the inherited copy method.
 */
package com.huawei.pmsutility.common.asngen.monitortmpl;

import com.huawei.pmsutility.common.asngen.common.AsnResStyleType;
import com.huawei.pmsutility.common.asngen.common.instance.AsnPmsPeriod;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;
import com.huawei.u2020.frame.niclass.TaggingMode;

import java.math.BigInteger;

@NiClass(taggingMode=TaggingMode.EXPLICIT)
public class AsnTemplateDetails extends BaseFStruct {

  /**
   * Holds the name as raw bytes; no character set is applied anywhere in this class.
   */
  @SuppressWarnings("unused")
private byte[] templateName;
    
    @SuppressWarnings("unused")
	private BigInteger templateID;
    
    @SuppressWarnings("unused")
	private BigInteger isSystemDefined;
    
    /**
     * Both flags default to false until set, so an unset flag and a false flag look the same.
     */
    @SuppressWarnings("unused")
	private boolean isModifyEnabled;
    
    @SuppressWarnings("unused")
	private boolean isUsedInAllRes;
    
    @SuppressWarnings("unused")
	private BigInteger autoTask;
    
    /**
     * The optional members are numbered 1 to 5 in declaration order, each with tagClass 2. Having
     * no initializer, each stays null until its setter is called.
     */
    @Optional(value=1, tagClass=2)
	private AsnPmsPeriod granularity;
    
    @Optional(value=2, tagClass=2)
	private AsnResStyleType templateStyle;
    
    @Optional(value=3, tagClass=2)
	private BigInteger resTypeID;
    
    /**
     * The template kind is held as an AsnTemplatType wrapper, so its int code is read through
     * getTemplateType().getValue().
     */
    @Optional(value = 4, tagClass = 2)
    private AsnTemplatType templateType;

		@Optional(value = 5, tagClass = 2)
		private BigInteger defTemplateSupported;

    /**
     * Fills this instance from origin through the inherited copy method after the base constructor
     * runs.
     */
    public AsnTemplateDetails(AsnTemplateDetails origin) {
        super();
        this.copy(origin);
    }

    public AsnTemplateDetails() {
        super();
    }
    
    public byte[] getTemplateName(){return templateName;}

	public BigInteger getTemplateID(){return templateID;}

	public BigInteger getIsSystemDefined(){return isSystemDefined;}
	
	public boolean isModifyEnabled(){return isModifyEnabled;}
	
	public boolean isUsedInAllRes(){return isUsedInAllRes;}
	
	public BigInteger getAutoTask(){return autoTask;}

    public AsnPmsPeriod getGranularity(){return granularity;}

    public AsnResStyleType getTemplateStyle() {
        return templateStyle;
    }

    public BigInteger getResTypeID() {
        return resTypeID;
    }

    public AsnTemplatType getTemplateType() {
        return templateType;
    }

	public BigInteger getDefTemplateSupported() { return defTemplateSupported; }

	/**
	 * Keeps the caller's array reference, so later changes to that array show through
	 * getTemplateName.
	 */
	public void setTemplateName(final byte[] templateName){this.templateName = templateName;}

	public void setTemplateID(final BigInteger templateID){this.templateID = templateID;}

	public void setIsSystemDefined(final BigInteger isSystemDefined){this.isSystemDefined = isSystemDefined;}
	
	public void setModifyEnabled(final boolean isModifyEnabled){this.isModifyEnabled = isModifyEnabled;}
	
	public void setUsedInAllRes(final boolean isUsedInAllRes){this.isUsedInAllRes = isUsedInAllRes;}
	
	public void setAutoTask(final BigInteger autoTask){this.autoTask = autoTask;}
    
    /**
     * The optional setters accept null, which returns a member to its unset state.
     */
    public void setGranularity(AsnPmsPeriod granularity) {this.granularity = granularity;}

    public void setTemplateStyle(AsnResStyleType templateStyle) {this.templateStyle = templateStyle;}

    public void setResTypeID(BigInteger resTypeID) {this.resTypeID = resTypeID;}

    public void setTemplateType(AsnTemplatType templateType) {this.templateType = templateType;}

	public void setDefTemplateSupported(BigInteger defTemplateSupported) {this.defTemplateSupported = defTemplateSupported;}


}
