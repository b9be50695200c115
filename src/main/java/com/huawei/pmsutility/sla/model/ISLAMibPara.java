/*
 * One MIB table's parameter group: its table id and its list of attribute descriptors.
 */
package com.huawei.pmsutility.sla.model;

import java.io.Serializable;
import java.util.List;

public interface ISLAMibPara extends Serializable
{
	
	int getMibTableId();
	
	List<SLAMibParamAttr> getSLAParaAttribute();
	
	void setSLAParaAttribute(List<SLAMibParamAttr> oParaAttrLst);
	
	int getNumberOfSLAParaAttribute();
}
