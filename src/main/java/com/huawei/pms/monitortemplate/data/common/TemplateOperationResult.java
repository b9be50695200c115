/*
 * Holds the outcome of one template operation, made of an ErrorResponseStructure, the template ID
 * and the template style, through plain getters and setters with no checks.
 */
package com.huawei.pms.monitortemplate.data.common;

import com.huawei.pmsutility.common.communicate.ErrorResponseStructure;

public class TemplateOperationResult {
	/**
	 * Starts non-null, so getTemplateResult returns an object even if its setter is never called.
	 */
	private ErrorResponseStructure templateResult = new ErrorResponseStructure();
	private int templateID;
	private int iTemplateStyle;//当前项设置的模板类型
	public int getTemplateStyle() {
		return iTemplateStyle;
	}

	public void setTemplateStyle(int iTempStyle) {
		iTemplateStyle = iTempStyle;
	}

	public TemplateOperationResult(){
		
	}

	public ErrorResponseStructure getTemplateResult() {
		return templateResult;
	}

	public void setTemplateResult(ErrorResponseStructure templateResult) {
		this.templateResult = templateResult;
	}

	public int getTemplateID() {
		return templateID;
	}

	public void setTemplateID(int templateID) {
		this.templateID = templateID;
	}
}
