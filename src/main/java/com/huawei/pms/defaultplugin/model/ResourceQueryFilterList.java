/*
 * JAXB root binding for a ResourceQueryFilters document, where each ResourceQueryFilter child
 * becomes one list entry; ResourceQueryFilterSetting unmarshals its settings file into this class
 * and reads the entries through getQueryFilter.
 */
package com.huawei.pms.defaultplugin.model;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "ResourceQueryFilters")
@XmlAccessorType(XmlAccessType.FIELD)
public class ResourceQueryFilterList
{
	@XmlElement(name = "ResourceQueryFilter")
	private List<ResourceQueryFilter> queryFilter;

	public List<ResourceQueryFilter> getQueryFilter() {
		return queryFilter;
	}

	public void setQueryFilter(List<ResourceQueryFilter> queryFilter) {
		this.queryFilter = queryFilter;
	}

}
