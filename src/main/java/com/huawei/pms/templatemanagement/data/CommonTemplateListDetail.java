/*
 * Carries one template's list data: name, granularity, ID, style, resource type, template type,
 * three int flags and a boolean telling whether the template is used on all resources. Identity
 * rests on the template ID alone, because equals and hashCode ignore every other field, and
 * toString shows only the name.
 */
package com.huawei.pms.templatemanagement.data;

import com.huawei.pmsutility.customperiod.data.GranularityModel;

/**
 *
 * <p>
 * Title:模板基本信息
 * </p><br>
 * <p>
 * Description:模板基本信息
 *
 * </p>
 *
 */
public class CommonTemplateListDetail {
	/**
	 * 模板名称
	 */
	private String templateName;
	/**
	 * 模板周期
	 */
	private GranularityModel granularity;
	/**
	 * 模板ID
	 */
	private int templateID;
	/**
	 * 模板样式
	 */
	private int templateStyle;
	/**
	 * 网元类型ID
	 */
	private int resTypeId;
	/**
	 * 模板类型
	 */
	private int templateType;
	/**
	 * 是否是系统预定义模板
	 */
	private int isSystemDefinedFlag;
    /**
     * 自动模板标志
     */
	private int isAutoFlag;
	/**
	 * 是否用于所有网元
	 */
	private boolean isUsedInAllResFlag;
	/**
	 * 是否是默认模板
	 */
	private int isDefaultFlag;
	
	/**
	 * The flag is an int, stored as setSystemDefined gives it; nothing here limits it to 0 or 1.
	 * The same holds for the auto and default flags.
	 */
	public int isSystemDefined() {
        return isSystemDefinedFlag;
    }

    public void setSystemDefined(int isSystemDefined) {
        this.isSystemDefinedFlag = isSystemDefined;
    }
    
    public int isAuto() {
        return isAutoFlag;
    }

    public void setAuto(int isAuto) {
        this.isAutoFlag = isAuto;
    }

	/**
	 * Unlike the other flags, this one is a boolean.
	 */
	public boolean isUsedInAllRes() {
        return isUsedInAllResFlag;
    }

    public void setUsedInAllRes(boolean isUsedInAllRes) {
        this.isUsedInAllResFlag = isUsedInAllRes;
    }

    @Override
    public String toString() {
        // Returns the name as stored, so the result is null until setTemplateName is called.
        return this.templateName;
    }
   
   /**
	 * 如果是默认模板，返回1
	 *
	 * @return
	 */
	public int isDefault() {
		return isDefaultFlag;
	}

	 /**
    * 设置是否为默认模板标志 <br>1.若是默认模板，设置为1<br>
    * 2.若不是默认模板，设置为0<br>
    * @param isDefault
    */
	public void setIsDefault(int isDefault) {
		this.isDefaultFlag = isDefault;
	}

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof CommonTemplateListDetail)) return false;
        final CommonTemplateListDetail other = (CommonTemplateListDetail) o;
        if (!other.canEqual((Object) this)) return false;
        // Two details with the same ID are equal even if their names, flags or granularity differ;
        // canEqual lets a subclass opt out of equality with this class.
        if (this.getTemplateID() != other.getTemplateID()) return false;
        return true;
    }

    protected boolean canEqual(Object other) {
        return other instanceof CommonTemplateListDetail;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        // Example: templateID 7 gives 1*59+7 = 66. Equal IDs always give equal hashes, which keeps
        // this in step with equals.
        result = result * PRIME + this.getTemplateID();
        return result;
    }
/** 
    * 设置模板名称
    * @param templateName
    */
	public void setTemplateName(String templateName) {
		this.templateName = templateName;
	}
/** 
    * 获取模板名称
    * @return
    */
	public String getTemplateName() {
		return templateName;
	}
	/**
	 * @return the granularity
	 */
	public GranularityModel getGranularity() {
		return granularity;
	}
	/**
	 * @param granularity the granularity to set
	 */
	public void setGranularity(GranularityModel granularity) {
		this.granularity = granularity;
	}
	/**
	 * @return the templateID
	 */
	public int getTemplateID() {
		return templateID;
	}
	/**
	 * @param templateID the templateID to set
	 */
	public void setTemplateID(int templateID) {
		this.templateID = templateID;
	}
	/**
	 * @return the templateStyle
	 */
	public int getTemplateStyle() {
		return this.templateStyle;
	}
	/**
	 * @param templateStyle the templateStyle to set
	 */
	public void setTemplateStyle(int templateStyle) {
		this.templateStyle = templateStyle;
	}
    /** 
     * 设置网元类型ID
     * @param resTypeID
     */
    public void setResTypeId(int resTypeID) {
        this.resTypeId = resTypeID;
    }
	 /** 
     * 获取网元类型ID
     * @return
     */
    public int getResTypeId() {
        return this.resTypeId;
    }
    /** 
     * 设置模板类型
     * @param templateType
     */
    public void setTemplateType(int templateType) {
        this.templateType = templateType;
    }
    /** 
     * 获取模板类型
     * @return
     */
    public int getTemplateType() {
        return this.templateType;
    }
}
