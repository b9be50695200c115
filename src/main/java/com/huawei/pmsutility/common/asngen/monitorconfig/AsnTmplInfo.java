package com.huawei.pmsutility.common.asngen.monitorconfig;

import com.huawei.pmsutility.common.asngen.common.instance.AsnPmsPeriod;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * ASN.1数据结构：  性能用户模板信息类型.
 * <p>
 */
@NiClass
public class AsnTmplInfo extends BaseFStruct {
	/*性能用户模板ID*/
	private BigInteger tmplID;
	/*性能身份对应的周期*/
	private AsnPmsPeriod pmsPeriod = new AsnPmsPeriod();	
	/*模板类型*/
	private AsnTemplateType tmplType = new AsnTemplateType();	
	
	/**
	 * 默认构造函数.
	 * <p>
	 */
	public AsnTmplInfo() {

	}

	/**
	 * 拷贝构造函数.
	 * <p>
	 *
	 * @param arg 表示“性能用户模板信息”类型参数
	 */
	public AsnTmplInfo(final AsnTmplInfo arg) {
		copy(arg);
	}

	/**
	 * 获取性能用户模板ID.
	 * <p>
	 * @return 返回值类型为BigInteger，表示性能用户模板ID
	 */
	public BigInteger getTmplID() {
		// Null until set, because the default constructor leaves the ID unassigned.
		return tmplID;
	}

	/**
	 * 设置性能用户模板ID.
	 * <p>
	 *
	 * @param tmplID 表示性能用户模板ID
	 */
	public void setTmplID(final BigInteger tmplID) {
		this.tmplID = tmplID;
	}

	/**
	 * 获取性能身份对应的周期.
	 * <p>
	 * @return 返回值类型为AsnPmsPeriod，表示性能身份对应的周期
	 */
	public AsnPmsPeriod getPmsPeriod() {
		// Returns the held instance, not a copy, so changes made through it alter this template
		// info; it is never null unless set to null.
		return pmsPeriod;
	}

	/**
	 * 设置性能身份对应的周期.
	 * <p>
	 *
	 * @param pmsPeriod 表示性能身份对应的周期
	 */
	public void setPmsPeriod(final AsnPmsPeriod pmsPeriod) {
		this.pmsPeriod = pmsPeriod;
	}
	
	/**
	 * 获取模板类型.
	 * <p>
	 * @return 返回值类型为AsnTemplateType，表示模板类型
	 */
	public AsnTemplateType getTmplType() {
		// Starts as a new AsnTemplateType whose value is 0, i.e. DATA.
		return tmplType;
	}

	/**
	 * 设置模板类型.
	 * <p>
	 *
	 * @param tmplType 表示模板类型
	 */
	public void setTmplType(final AsnTemplateType tmplType) {
		this.tmplType = tmplType;
	}
}
