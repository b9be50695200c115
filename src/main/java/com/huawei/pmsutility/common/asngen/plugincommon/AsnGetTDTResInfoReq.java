/*
 * Request structure for resource info queries: a user ID, a list of resource types, a list of page
 * marks and a filter list of name/value strings. The resource type list and the page mark list are
 * created when the object is built. The filter field starts null and carries the framework's
 * Optional annotation.
 */
package com.huawei.pmsutility.common.asngen.plugincommon;

import com.huawei.pmsutility.common.asngen.common.AsnPMSNameAndValueStringList;
import com.huawei.pmsutility.common.asngen.common.resource.AsnTDTResTypeList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

import java.math.BigInteger;

@NiClass
public class AsnGetTDTResInfoReq extends BaseFStruct {

	private BigInteger useID;

	private AsnTDTResTypeList resType = new AsnTDTResTypeList();

	private AsnPagePluginMarkList lstPageMark = new AsnPagePluginMarkList();

	/**
	 * Unlike the other fields, this one has no initialiser, so getFilterList returns null until
	 * setFilterList is called.
	 */
	@Optional(value = 16, tagClass = 0)
	private AsnPMSNameAndValueStringList filterList;
	
	public AsnGetTDTResInfoReq(){
		
	}
	
	public AsnGetTDTResInfoReq(AsnGetTDTResInfoReq arg){
		this.copy(arg);
	}

	public BigInteger getUseID() {
		return useID;
	}

	public AsnTDTResTypeList getResType() {
		return resType;
	}

	public AsnPagePluginMarkList getLstPageMark() {
		return lstPageMark;
	}

	public AsnPMSNameAndValueStringList getFilterList() {
		return filterList;
	}

	public void setUseID(BigInteger useID) {
		this.useID = useID;
	}

	public void setResType(AsnTDTResTypeList resType) {
		this.resType = resType;
	}

	public void setLstPageMark(AsnPagePluginMarkList lstPageMark) {
		this.lstPageMark = lstPageMark;
	}

	public void setFilterList(AsnPMSNameAndValueStringList filterList) {
		this.filterList = filterList;
	}
		
}
