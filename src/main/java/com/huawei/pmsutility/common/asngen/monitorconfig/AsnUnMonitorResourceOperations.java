/*
 * Carries one resource add or delete operation for a single resource type: the type ID, a batch of
 * resource entries, the operation kind and a flag marking whether the batch is the last. The
 * nested list and operation objects start non-null, while the type ID stays null until it is set.
 */
package com.huawei.pmsutility.common.asngen.monitorconfig;

import com.huawei.pmsutility.common.asngen.common.resource.AsnResourceList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * 网元添加/删除资源.
 * <p>
 */
@NiClass
public class AsnUnMonitorResourceOperations extends BaseFStruct {
    //资源类型ID
    private BigInteger resourceTypeID;
    //资源信息列表
    private AsnResourceList lstResourceInfo = new AsnResourceList();
    //资源列表是否传完标记
    private boolean finish;
    //操作类型
    private AsnOperationType operationType = new AsnOperationType();


    /**
     * 默认构造函数.
     * <p>
     */
    public AsnUnMonitorResourceOperations() {
    	
    }

    /**
     * 拷贝构造函数.
     * <p>
     * @param arg AsnUnMonitorResourceOperations的引用
     */
    public AsnUnMonitorResourceOperations(final AsnUnMonitorResourceOperations arg) {
        // Field values come from arg through the inherited copy; this constructor assigns nothing
        // itself.
        copy(arg);
    }

	public BigInteger getResourceTypeID() {
		return resourceTypeID;
	}

	public void setResourceTypeID(BigInteger resourceTypeID) {
		this.resourceTypeID = resourceTypeID;
	}

	public AsnResourceList getLstResourceInfo() {
		return lstResourceInfo;
	}

	/**
	 * Replaces the whole list reference, so passing null drops the empty list created at
	 * construction and getLstResourceInfo then returns null.
	 */
	public void setLstResourceInfo(AsnResourceList lstResourceInfo) {
		this.lstResourceInfo = lstResourceInfo;
	}

	public boolean isFinish() {
		return finish;
	}

	/**
	 * The flag is false on a new instance until a sender sets it.
	 */
	public void setFinish(boolean finish) {
		this.finish = finish;
	}

	public AsnOperationType getOperationType() {
		return operationType;
	}

	public void setOperationType(AsnOperationType operationType) {
		this.operationType = operationType;
	}

}
