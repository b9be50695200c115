package com.huawei.pms.defaultplugin.model;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * The QueryFilterList element of a resource type in the filter settings file: its QueryFilter
 * children, in document order.
 */
@XmlRootElement(name = "QueryFilterList")
@XmlAccessorType(XmlAccessType.FIELD)
public class QueryFilterList
{
	@XmlElement(name = "QueryFilter")
	private List<QueryFilter> queryFilters;

	public List<QueryFilter> getQueryFilters() {
		return queryFilters;
	}

	public void setQueryFilters(List<QueryFilter> queryFilters) {
		this.queryFilters = queryFilters;
	}
}
