package com.huawei.pmsproxy.asn;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

import java.math.BigInteger;

/**
 * errorResponse <br>
 */
@NiClass
public class AsnErrorResponse extends BaseFStruct
{
    
    // 错误码(需要确认) INTEGER(0|#,1,2,3,10,11,12,14,15,16,17,-1,-2,-3,-4,-5)
    private BigInteger errorCode; // Integer32
    
    // 错误原因(optional)  IA5String(SIZE(1..50))
    @Optional(value = 4, tagClass = 0)
    private byte[] reason;
    
    // default constructor
    public AsnErrorResponse()
    {
        
    }
    
    // constructor using base-struct data type
    public AsnErrorResponse(final AsnErrorResponse arg)
    {
        // Fills this instance from arg through the inherited copy.
        this.copy(arg);
    }
    
    /**
     * 获取 错误码(需要确认) INTEGER(0|#,1,2,3,10,11,12,14,15,16,17,-1,-2,-3,-4,-5)
     * @return 错误码(需要确认) INTEGER(0|#,1,2,3,10,11,12,14,15,16,17,-1,-2,-3,-4,-5)
     */
    public BigInteger getErrorCode()
    {
        // Null until set. The BigInteger can hold values outside Integer32, and nothing here
        // limits it to the listed codes.
        return errorCode;
    }

    /**
     * 获取 错误原因(optional)  IA5String(SIZE(1..50))
     * @return 错误原因(optional)  IA5String(SIZE(1..50))
     */
    public byte[] getReason()
    {
        // Returns the stored array, not a copy. It is null when the optional reason was never set.
        return reason;
    }


    /**
     * 设置 错误码(需要确认) INTEGER(0|#,1,2,3,10,11,12,14,15,16,17,-1,-2,-3,-4,-5)
     * @param errorCode 设置 错误码(需要确认) INTEGER(0|#,1,2,3,10,11,12,14,15,16,17,-1,-2,-3,-4,-5)
     */
    public void setErrorCode(BigInteger errorCode)
    {
        this.errorCode = errorCode;
    }

    /**
     * 设置 错误原因(optional)  IA5String(SIZE(1..50))
     * @param reason 错误原因(optional)  IA5String(SIZE(1..50))
     */
    public void setReason(byte[] reason)
    {
        // No check against SIZE(1..50) or the IA5 character range is made here.
        this.reason = reason;
    }
}
