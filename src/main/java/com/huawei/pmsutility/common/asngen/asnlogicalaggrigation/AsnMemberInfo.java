/*
 * Identifies one member resource by a pair of arbitrary-size integers: a resource type ID and an
 * instance ID. Objects of this type are the elements of AsnMemberInfoList.
 */
package com.huawei.pmsutility.common.asngen.asnlogicalaggrigation;

import com.huawei.u2020.frame.niclass.NiClass;

/**
 * TS_MemberInfo ::= STRUCT
 * { 
 * resTypeID INTEGER, 
 * instID INTEGER 
 * } 
 */
@NiClass
public class AsnMemberInfo extends com.huawei.u2020.frame.niclass.BaseFStruct 
{
	/**
	 * 资源类型ID
	 */
    private java.math.BigInteger resTypeID;   // INTEGER
    
    /**
     * 资源实例ID
     */
    private java.math.BigInteger instID;   // INTEGER

    /**
     * 构造函数
     */
    public AsnMemberInfo() 
    {
    }

    /**
     * 拷贝构造函数
     * @param other
     */
    public AsnMemberInfo(final AsnMemberInfo other) 
    {
        copy(other);
    }
    
    public java.math.BigInteger getResTypeID() 
    {
        return resTypeID;
    }

    /**
     * Both IDs start null and stay null until their setters run, so readers of a fresh instance
     * must allow for null.
     */
    public void setResTypeID(final java.math.BigInteger resTypeID) 
    {
        this.resTypeID = resTypeID;
    }

    public java.math.BigInteger getInstID() 
    {
        return instID;
    }

    public void setInstID(final java.math.BigInteger instID) 
    {
        this.instID = instID;
    }
}
