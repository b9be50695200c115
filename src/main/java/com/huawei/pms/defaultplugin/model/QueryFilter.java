/*
 * JAXB binding for a QueryFilter element: each FilterCondition child element becomes one entry of
 * conditionList in document order, and ResourceQueryFilterSetting turns that list into one set of
 * PluginNameAndValue pairs.
 */
package com.huawei.pms.defaultplugin.model;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "QueryFilter")
@XmlAccessorType(XmlAccessType.FIELD)
public class QueryFilter
{
	@XmlElement(name = "FilterCondition")
	private List<FilterCondition> conditionList;

	public List<FilterCondition> getConditionList() {
		return conditionList;
	}

	public void setConditionList(List<FilterCondition> conditionList) {
		this.conditionList = conditionList;
	}
}
