/*
 * JAXB binding for one FilterCondition element; with FIELD access its conditionName and
 * conditionValue attributes are read straight into the fields, and ResourceQueryFilterSetting
 * turns each instance into a PluginNameAndValue.
 */
package com.huawei.pms.defaultplugin.model;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "FilterCondition")
@XmlAccessorType(XmlAccessType.FIELD)
public class FilterCondition
{
	@XmlAttribute(name = "conditionName")
	private String conditionName;

	@XmlAttribute(name = "conditionValue")
	private String conditionValue;

	public String getConditionName() {
		return conditionName;
	}

	public String getConditionValue() {
		return conditionValue;
	}

	public void setConditionName(String conditionName) {
		this.conditionName = conditionName;
	}

	public void setConditionValue(String conditionValue) {
		this.conditionValue = conditionValue;
	}

}
