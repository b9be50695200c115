/*
 * Request carrying one operation record: user ID, node address text, an optional command code,
 * operation type, description text and result code. Explicit tagging is used, and only cmdCode is
 * optional, with tag class 2 and number 0. Every other field has no annotation and stays null
 * until set. Text fields are raw byte arrays, so no character conversion happens in this class.
 */
package com.huawei.pmsutility.common.asngen.common;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;
import com.huawei.u2020.frame.niclass.TaggingMode;

import java.math.BigInteger;

@NiClass(taggingMode = TaggingMode.EXPLICIT)
public class AsnRecordOperationInLogReq extends BaseFStruct{

    private BigInteger userID;
    private byte[] strNodeIP;
    /**
     * cmdCode may be left null; it is the only field marked as optional here.
     */
    @Optional(tagClass = 2, value = 0)
    private BigInteger cmdCode;
    private BigInteger operationType;
    private byte[] strOprDesc;
    private BigInteger oprResult;
    
    public AsnRecordOperationInLogReq()
    {
        super();
    }
    /**
     * Field copying is delegated to the inherited copy method.
     */
    public AsnRecordOperationInLogReq(AsnRecordOperationInLogReq arg)
    {
        super();
        copy(arg);
    }
    
    public BigInteger getUserID()
    {
        return userID;
    }
    
    public void setUserID(BigInteger userID)
    {
        this.userID = userID;
    }
    
    public byte[] getStrNodeIP()
    {
        return strNodeIP;
    }
    
    /**
     * Stores the caller's array reference, so later changes to that array are seen by this
     * request.
     */
    public void setStrNodeIP(byte[] strNodeIP)
    {
        this.strNodeIP = strNodeIP;
    }
    
    public BigInteger getCmdCode()
    {
        return cmdCode;
    }
    
    public void setCmdCode(BigInteger cmdCode)
    {
        this.cmdCode = cmdCode;
    }
    
    public BigInteger getOperationType()
    {
        return operationType;
    }
    
    public void setOperationType(BigInteger operationType)
    {
        this.operationType = operationType;
    }
    
    public byte[] getStrOprDesc()
    {
        return strOprDesc;
    }
    
    public void setStrOprDesc(byte[] strOprDesc)
    {
        this.strOprDesc = strOprDesc;
    }
    
    public BigInteger getOprResult()
    {
        return oprResult;
    }
    
    public void setOprResult(BigInteger oprResult)
    {
        this.oprResult = oprResult;
    }
    
    
}
