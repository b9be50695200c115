/*
 * Common error result for replies: an integer error code, where 0 means success and any other
 * value means failure, plus optional reason bytes tagged 4 with tagClass 0.
 */
package com.huawei.pmsutility.common.asngen.common;

import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

/**
 * TS_ErrorResponse ::= STRUCT
 * { 
 * errorCode INTEGER,
 * reason OCTET STRING OPTIONAL 
 * } 
 */
@NiClass
public class AsnErrorResponse extends com.huawei.u2020.frame.niclass.BaseFStruct 
{
	/**
	 * 错误码，0表示成功，否则表示失败
	 */
    public java.math.BigInteger errorCode;   // INTEGER,
    
    /**
     * 其他不足以确定错误的信息，可以此可选字段汇报
     */
    @Optional(value = 4, tagClass = 0)
    public byte[] reason;   // OCTET STRING OPTIONAL 

    /**
     * 构造函数
     */
    public AsnErrorResponse() 
    {
    }

    /**
     * 拷贝构造函数
     * @param other
     */
    public AsnErrorResponse(final AsnErrorResponse other) 
    {
        copy(other);
    }

    /**
     * Both fields are also public, so they can be read or written directly as well as through
     * these accessors. errorCode starts null, which is neither the success code nor a failure
     * code.
     */
    public java.math.BigInteger getErrorCode() 
    {
        return errorCode;
    }

    public void setErrorCode(final java.math.BigInteger errorCode) 
    {
        this.errorCode = errorCode;
    }

    public byte[] getReason() 
    {
        return reason;
    }

    public void setReason(final byte[] reason) 
    {
        this.reason = reason;
    }
}
