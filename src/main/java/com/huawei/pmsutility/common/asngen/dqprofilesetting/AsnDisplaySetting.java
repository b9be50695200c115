/*
 * Pairs one display-setting property code with its value, forming a single entry of
 * AsnDisplaySettingList.
 */
package com.huawei.pmsutility.common.asngen.dqprofilesetting;

import com.huawei.cmf.slipwindow.asn1.svasncommon.AsnValue;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnDisplaySetting extends BaseFStruct {

	/**
	 * Both fields start as fresh objects, so the getters return null only if a setter has been
	 * passed null.
	 */
	private AsnDispSettingProperty dispSettingPrpty = new AsnDispSettingProperty();
	private AsnValue dispSettingValue = new AsnValue();
	
	public AsnDisplaySetting() {
		super(); 	
	}
	
	/**
	 * Field initializers run before copy(arg), so copying starts from new default objects rather
	 * than from null fields.
	 */
	public AsnDisplaySetting(AsnDisplaySetting arg) {
		copy(arg);
	}

	public AsnDispSettingProperty getDispSettingPrpty() {
		return dispSettingPrpty;
	}

	public void setDispSettingPrpty(AsnDispSettingProperty dispSettingPrpty) {
		this.dispSettingPrpty = dispSettingPrpty;
	}

	public AsnValue getDispSettingValue() {
		return dispSettingValue;
	}

	public void setDispSettingValue(AsnValue dispSettingValue) {
		this.dispSettingValue = dispSettingValue;
	}
	

	
}
