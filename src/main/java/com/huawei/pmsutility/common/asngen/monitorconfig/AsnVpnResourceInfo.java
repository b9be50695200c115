/*
 * Holds one VPN resource record: three raw byte-array values and two BigInteger type IDs, all null
 * until set.
 */
package com.huawei.pmsutility.common.asngen.monitorconfig;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * ASN数据结构： VPN资源信息.
 * <p>
 */
@NiClass
public class AsnVpnResourceInfo extends BaseFStruct {
    /**
     * The byte arrays are stored and returned by reference. A caller that changes an array after
     * passing it to setResID, or after reading it with getResID, changes this record too.
     */
    private byte[] resID;
    
    private byte[] tdtName;

    private byte[] resourceName;

    /**
     * The main and sub type IDs are BigInteger, so values beyond the range of long are kept
     * without overflow.
     */
    private BigInteger mainTypeID;

    private BigInteger subTypeID;


	/**
     * 默认构造函数.
     * <p>
     */
    public AsnVpnResourceInfo() {
    	
    }

    /**
     * 拷贝构造函数.
     * <p>
     * @param arg AsnVpnResourceInfo的引用
     */
    public AsnVpnResourceInfo(final AsnVpnResourceInfo arg) {
        copy(arg);
    }

	public byte[] getResID() {
		return resID;
	}

	public void setResID(byte[] resID) {
		this.resID = resID;
	}

	public byte[] getTdtName() {
		return tdtName;
	}

	public void setTdtName(byte[] tdtName) {
		this.tdtName = tdtName;
	}

	public byte[] getResourceName() {
		return resourceName;
	}

	public void setResourceName(byte[] resourceName) {
		this.resourceName = resourceName;
	}

	public BigInteger getMainTypeID() {
		return mainTypeID;
	}

	public void setMainTypeID(BigInteger mainTypeID) {
		this.mainTypeID = mainTypeID;
	}

	public BigInteger getSubTypeID() {
		return subTypeID;
	}

	public void setSubTypeID(BigInteger subTypeID) {
		this.subTypeID = subTypeID;
	}

}
