/*
 * Holds the unmonitored resources found for a resource type with a flag for more results; Lombok
 * generates setters for every field but getters only for resList and hasMoreRes, and equality and
 * hash use only resTypeID.
 */
package com.huawei.pms.topoviewmanagement.model;

import com.huawei.pms.monitorconfiguration.common.StResource;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@Setter
@EqualsAndHashCode(of = "resTypeID")
public class PerfUnMonitorResourceDetails implements Serializable
{

	private static final long serialVersionUID = 4188594820069678549L;
	private int resTypeID;
	@Getter
	private List<StResource> resList = new ArrayList<StResource>(0);
	@Getter
	private boolean hasMoreRes;
	private int maxRecordFetch = 0;
}
