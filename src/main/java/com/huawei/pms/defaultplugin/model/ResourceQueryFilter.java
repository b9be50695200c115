/*
 * JAXB binding for one ResourceQueryFilter element, pairing its ResourceTypeId attribute with its
 * QueryFilterList child element. The ID is kept as raw attribute text; ResourceQueryFilterSetting
 * parses it with Integer.parseInt, so a non-numeric value such as "abc" fails there, not here.
 */
package com.huawei.pms.defaultplugin.model;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "ResourceQueryFilter")
@XmlAccessorType(XmlAccessType.FIELD)
public class ResourceQueryFilter
{
	@XmlAttribute(name = "ResourceTypeId")
	private String resTypeId;

	@XmlElement(name = "QueryFilterList")
	private QueryFilterList queryFilterList;

	public String getResTypeId() {
		return resTypeId;
	}

	public QueryFilterList getQueryFilterList() {
		return queryFilterList;
	}

	public void setResTypeId(String resTypeId) {
		this.resTypeId = resTypeId;
	}

	public void setQueryFilterList(QueryFilterList queryFilterList) {
		this.queryFilterList = queryFilterList;
	}

}
