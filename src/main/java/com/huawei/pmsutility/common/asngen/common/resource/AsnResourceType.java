/*
 * Identifies a resource type by a big-integer id that carries no optional marker, plus two
 * optional big-integer members, under explicit tagging.
 */
package com.huawei.pmsutility.common.asngen.common.resource;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;
import com.huawei.u2020.frame.niclass.TaggingMode;

import java.math.BigInteger;

@NiClass(taggingMode = TaggingMode.EXPLICIT)
public class AsnResourceType extends BaseFStruct {

	private BigInteger resTypeID;

	/**
	 * Tag numbers 0 and 1 share tag class 2 and keep the two optional members apart; both start as
	 * null, as does resTypeID.
	 */
	@Optional(value = 0, tagClass = 2)
	private BigInteger deviceRole;

	@Optional(value = 1, tagClass = 2)
	private BigInteger isNETmpl;

	/**
	 * 默认构造函数
	 */
	public AsnResourceType() {
	}

	/**
	 * 利用一个AsnResourceType实例构造一个AsnResourceType实例
	 * 
	 * @param asnResourceType
	 *            源AsnResourceType实例
	 */
	public AsnResourceType(AsnResourceType asnResourceType) {
		copy(asnResourceType);
	}

	public BigInteger getResTypeID() {
		return resTypeID;
	}

	public void setResTypeID(BigInteger resTypeID) {
		this.resTypeID = resTypeID;
	}

	public BigInteger getDeviceRole() {
		return deviceRole;
	}

	public void setDeviceRole(BigInteger deviceRole) {
		this.deviceRole = deviceRole;
	}

	/**
	 * A big integer rather than a boolean, so any value set is kept as given; nothing here limits
	 * it to two values.
	 */
	public BigInteger getIsNETmpl() {
		return isNETmpl;
	}

	public void setIsNETmpl(BigInteger isNETmpl) {
		this.isNETmpl = isNETmpl;
	}

}
