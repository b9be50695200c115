/*
 * Bundles a performance resource with its list of indicator groups in one framework structure.
 */
package com.huawei.pmsutility.common.asngen.m_q_pms_rtp;

import com.huawei.network.qasn.q_pms_base.QAsnPerfDataIndiGroupList;
import com.huawei.network.qasn.q_pms_base.QAsnPerfResource;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * QAsnCollectionResIndiInfo
 * 
 */
@NiClass
public class QAsnCollectionResIndiInfo extends BaseFStruct {
	/**
	 * Both fields start as fresh objects, so a new instance returns null from its getters only
	 * after a setter stores null.
	 */
	private QAsnPerfResource resourceInfo = new QAsnPerfResource();
	private QAsnPerfDataIndiGroupList indiGroupList = new QAsnPerfDataIndiGroupList();

	public QAsnCollectionResIndiInfo() {
		super();
	}

	public QAsnCollectionResIndiInfo(QAsnCollectionResIndiInfo arg) {
		this.copy(arg);
	}

	public QAsnPerfResource getResourceInfo() {
		return resourceInfo;
	}

	/**
	 * Stores the given object itself, and the getter then hands back that same instance.
	 */
	public void setResourceInfo(QAsnPerfResource resourceInfo) {
		this.resourceInfo = resourceInfo;
	}

	public QAsnPerfDataIndiGroupList getIndiGroupList() {
		return indiGroupList;
	}

	public void setIndiGroupList(QAsnPerfDataIndiGroupList indiGroupList) {
		this.indiGroupList = indiGroupList;
	}

}
