/*
 * Carries one template's data as a BaseFStruct whose fields are declared in the order shown, with
 * explicit tagging set on the class. Six fields have no annotation. The seven fields marked
 * @Optional carry tag numbers 0 through 6 in tagClass 2 and stay null until set. templateType,
 * granularity and tcaindiInfoList start as empty objects, while templateName, resTypeID and userID
 * start null. Every getter returns the stored object itself, so changes made through a returned
 * list or struct appear in this instance.
 */
package com.huawei.pmsutility.common.asngen.monitortmpl.tca;

import com.huawei.pmsutility.common.asngen.common.AsnResStyleType;
import com.huawei.pmsutility.common.asngen.common.AsnTestPathTypeSLAParamLst;
import com.huawei.pmsutility.common.asngen.common.instance.AsnPmsPeriod;
import com.huawei.pmsutility.common.asngen.monitortmpl.AsnTemplatType;
import com.huawei.pmsutility.common.asngen.slaparam.AsnMibParamDetail;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;
import com.huawei.u2020.frame.niclass.TaggingMode;

import java.math.BigInteger;

@NiClass(taggingMode=TaggingMode.EXPLICIT)
public class AsnTCATemplateInfo extends BaseFStruct
{
    /**
     * Held as raw bytes, not a String. setTemplateName stores the caller's array itself.
     */
    private byte[] templateName;
    private AsnTemplatType templateType = new AsnTemplatType();
    private AsnPmsPeriod granularity = new AsnPmsPeriod();
    private BigInteger resTypeID;
    /**
     * Starts as an empty list, so entries can be added through getTcaindiInfoList without calling
     * the setter first.
     */
    private AsnTCATmplIndiInfoList tcaindiInfoList = new AsnTCATmplIndiInfoList();
    private BigInteger userID;
    /**
     * Optional tag numbers run from 0 to 6 in declaration order, all in tagClass 2.
     */
    @Optional(value=0,tagClass=2)
    private BigInteger templateID;
    @Optional(value=1,tagClass=2)
    private AsnResStyleType templateStyle;
    @Optional(value=2,tagClass=2)
    private AsnTCAMonitorTmplList tcaMonitorTmplList;
    @Optional(value=3,tagClass=2)
    private AsnTestPathTypeSLAParamLst slaParaLst;
    @Optional(value=4,tagClass=2)
    private AsnMibParamDetail mibParamDetail;
    @Optional(value=5,tagClass=2)
    private BigInteger autoTemplate;
    @Optional(value=6,tagClass=2)
    private BigInteger roleId;
    
    public AsnTCATemplateInfo(){
    	
    }
    
	/**
	 * Delegates to copy inherited from BaseFStruct, and how deep the copy goes is decided there.
	 */
	public AsnTCATemplateInfo(AsnTCATemplateInfo arg) {
		this.copy(arg);
	}

	public byte[] getTemplateName() {
		return templateName;
	}

	public AsnTemplatType getTemplateType() {
		return templateType;
	}

	public AsnPmsPeriod getGranularity() {
		return granularity;
	}

	public BigInteger getResTypeID() {
		return resTypeID;
	}

	public AsnTCATmplIndiInfoList getTcaindiInfoList() {
		return tcaindiInfoList;
	}

	public BigInteger getUserID() {
		return userID;
	}

	public BigInteger getTemplateID() {
		return templateID;
	}

	public AsnResStyleType getTemplateStyle() {
		return templateStyle;
	}

	public AsnTCAMonitorTmplList getTcaMonitorTmplList() {
		return tcaMonitorTmplList;
	}

	public AsnTestPathTypeSLAParamLst getSlaParaLst() {
		return slaParaLst;
	}

	public AsnMibParamDetail getMibParamDetail() {
		return mibParamDetail;
	}

	public BigInteger getAutoTemplate() {
		return autoTemplate;
	}

	public BigInteger getRoleId() {
		return roleId;
	}

	public void setTemplateName(byte[] templateName) {
		this.templateName = templateName;
	}

	public void setTemplateType(AsnTemplatType templateType) {
		this.templateType = templateType;
	}

	public void setGranularity(AsnPmsPeriod granularity) {
		this.granularity = granularity;
	}

	public void setResTypeID(BigInteger resTypeID) {
		this.resTypeID = resTypeID;
	}

	public void setTcaindiInfoList(AsnTCATmplIndiInfoList tcaindiInfoList) {
		this.tcaindiInfoList = tcaindiInfoList;
	}

	public void setUserID(BigInteger userID) {
		this.userID = userID;
	}

	public void setTemplateID(BigInteger templateID) {
		this.templateID = templateID;
	}

	public void setTemplateStyle(AsnResStyleType templateStyle) {
		this.templateStyle = templateStyle;
	}

	public void setTcaMonitorTmplList(AsnTCAMonitorTmplList tcaMonitorTmplList) {
		this.tcaMonitorTmplList = tcaMonitorTmplList;
	}

	public void setSlaParaLst(AsnTestPathTypeSLAParamLst slaParaLst) {
		this.slaParaLst = slaParaLst;
	}

	public void setMibParamDetail(AsnMibParamDetail mibParamDetail) {
		this.mibParamDetail = mibParamDetail;
	}

	public void setAutoTemplate(BigInteger autoTemplate) {
		this.autoTemplate = autoTemplate;
	}

	public void setRoleId(BigInteger roleId) {
		this.roleId = roleId;
	}

	
}
