package com.huawei.pmsproxy.asn;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * 文件传输OUTPUT消息<br>
 */
@NiClass
public class AsnFileTransferRsp extends BaseFStruct
{
    
    // 请求流水号  Int32
    private BigInteger iSequence;
    
    // 错误信息
    private AsnErrorResponse errorResponse = new AsnErrorResponse();
    
    // default constructor
    public AsnFileTransferRsp()
    {
        
    }
    
    // constructor using base-struct data type
    public AsnFileTransferRsp(final AsnFileTransferRsp arg)
    {
        // Fills this instance from arg through the inherited copy.
        this.copy(arg);
    }
    
    /**
     * 获取 请求流水号  Int32
     * @return 请求流水号  Int32
     */
    public BigInteger getISequence()
    {
        // Null until set, since the field has no initialiser.
        return iSequence;
    }

    /**
     * 获取 错误信息
     * @return 错误信息
     */
    public AsnErrorResponse getErrorResponse()
    {
        // Non-null by default, but setErrorResponse can replace it with null.
        return errorResponse;
    }


    /**
     * 设置 请求流水号  Int32
     * @param iSequence 请求流水号  Int32
     */
    public void setISequence(BigInteger iSequence)
    {
        this.iSequence = iSequence;
    }

    /**
     * 设置 错误信息
     * @param errorResponse 错误信息
     */
    public void setErrorResponse(AsnErrorResponse errorResponse)
    {
        this.errorResponse = errorResponse;
    }
}
