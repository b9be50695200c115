/*
 * Request structure carrying a user identifier and a list of period settings, filled in by callers
 * through plain accessors. The period list starts as a fresh instance, while userID stays null
 * until it is set.
 */
package com.huawei.pmsutility.common.asngen.customperiod;

import com.huawei.network.qasn.m_q_pms_server_collector.AsnSetPmsPeriodList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * 该类对应ASN.1生成的类AsnPMSSetPeriodReq。 调用生成类的方法设置或获取其相应属性。
 */
@NiClass
public class AsnPMSSetPeriodReq extends BaseFStruct {
	/**
	 * 用户ID
	 */
	private BigInteger userID;
	/**
	 * 设置周期列表
	 */
	private AsnSetPmsPeriodList periodList = new AsnSetPmsPeriodList();

	public AsnPMSSetPeriodReq() {

	}

	/**
	 * Copy constructor that hands arg to the inherited copy method; the field initializers have
	 * already run by then, so copy starts from a fresh period list.
	 */
	public AsnPMSSetPeriodReq(AsnPMSSetPeriodReq arg) {
		copy(arg);
	}

	public BigInteger getUserID() {
		return userID;
	}

	/**
	 * Stores the BigInteger as given, including null, and does no range check.
	 */
	public void setUserID(BigInteger userID) {
		this.userID = userID;
	}

	public AsnSetPmsPeriodList getPeriodList() {
		return periodList;
	}

	public void setPeriodList(AsnSetPmsPeriodList periodList) {
		this.periodList = periodList;
	}

}
