/*
 * A serializable model that groups MIB parameters by table id and answers attribute queries across
 * all groups. It also holds a verify-rule manager and a listener manager for callers.
 */
package com.huawei.pmsutility.sla.model;

import com.huawei.pmsutility.sla.IMibAttrListenerMgr;

import java.io.Serializable;
import java.util.List;

public interface ISLAMIBParaDataModel extends Serializable
{
	
	void addSLAMibPara(ISLAMibPara oSLAMibPara);
	
	void setSLAMibAttrEditMode(int iEditMode);
	
	int getNumberOfAtttribute();
	
	List<SLAMibParamAttr> getAllSLAParaAttribute();
	
	SLAMibParamAttr getSLAParaAttribute(int iAttrID);
	
	IMibAttrVerifyRuleMgr getMibAttrVerifyRuleMgr();
	
	void setMibAttrVerifyRuleMgr(IMibAttrVerifyRuleMgr oMibAttrVerifyRuleMgr);
	
	IMibAttrListenerMgr getMibAttrListenerMgr();
	
	void setMibAttrListenerMgr(IMibAttrListenerMgr oMibAttrListenerMgr);
	
	List<SLAPara> getSLAParaList();
	
	SLAMibParamAttr getAttribute(String strResKeyName);
}
