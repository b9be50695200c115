/*
 * Progress report for a dump job, holding a completion flag, a completion time, the time left, and
 * a count of records processed, plus the operation result. Only operResult is created eagerly, so
 * the three BigInteger fields are null and the flag is false until set.
 */
package com.huawei.pmsutility.common.asngen.datadump;

import com.huawei.pmsutility.common.asngen.common.AsnErrorResponse;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * 该类对应ASN.1生成的类AsnPMPromptDataProgressResp。 调用生成类的方法设置或获取其相应属性。
 */
@NiClass
public class AsnPMPromptDataProgressResp extends BaseFStruct {

	/**
	 * 判断文件生成是否完成
	 */
	private boolean storeCompleted;

	/**
	 * 完成时间
	 */
	private BigInteger completedTime;

	/**
	 * 剩余时间
	 */
	private BigInteger timeLeft;

	/**
	 * 已经生成的条数
	 */
	private BigInteger succProcessedRecordCount;

	/**
	 * 操作结果
	 */
	private AsnErrorResponse operResult = new AsnErrorResponse();

	public AsnPMPromptDataProgressResp() {

	}

	public AsnPMPromptDataProgressResp(AsnPMPromptDataProgressResp arg) {
		copy(arg);
	}

	/**
	 * storeCompleted and the counters are independent fields, and nothing here ties a true flag to
	 * a zero timeLeft or to any record count.
	 */
	public boolean isStoreCompleted() {
		return storeCompleted;
	}

	public void setStoreCompleted(boolean storeCompleted) {
		this.storeCompleted = storeCompleted;
	}

	/**
	 * The time values are plain BigInteger fields with no unit fixed by this class, so sender and
	 * reader must agree on it.
	 */
	public BigInteger getCompletedTime() {
		return completedTime;
	}

	public void setCompletedTime(BigInteger completedTime) {
		this.completedTime = completedTime;
	}

	public BigInteger getTimeLeft() {
		return timeLeft;
	}

	public void setTimeLeft(BigInteger timeLeft) {
		this.timeLeft = timeLeft;
	}

	/**
	 * The processed count is null, not zero, in a new instance.
	 */
	public BigInteger getSuccProcessedRecordCount() {
		return succProcessedRecordCount;
	}

	public void setSuccProcessedRecordCount(
			BigInteger succProcessedRecordCount) {
		this.succProcessedRecordCount = succProcessedRecordCount;
	}

	/**
	 * Returns the eagerly created result object itself.
	 */
	public AsnErrorResponse getOperResult() {
		return operResult;
	}

	public void setOperResult(AsnErrorResponse operResult) {
		this.operResult = operResult;
	}

}
