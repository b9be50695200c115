/*
 * Collects the inputs of a menu query into one BaseFStruct: a user id, a condition list, a current
 * value, a name, a resource type id and tdtName. Only lstCondition is created up front. The other
 * five fields stay null until set, and every setter keeps the reference it is passed.
 */
package com.huawei.pmsutility.common.asngen.monitorconfig;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnQueryMenuReq extends BaseFStruct
{

    private BigInteger userID;
    
    /**
     * Starts as an empty list, so callers can add conditions through the getter without calling
     * the setter first.
     */
    private AsnConditionList lstCondition = new AsnConditionList();
    
    private byte[] strCurValue;
    
    private byte[] strName;
    
    private BigInteger resTypeId;
    
    private byte[] tdtName;
    
    public AsnQueryMenuReq()
    {
    }

    /**
     * Copies arg through the inherited copy method rather than assigning these six fields here.
     */
    public AsnQueryMenuReq(AsnQueryMenuReq arg)
    {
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

    public AsnConditionList getLstCondition()
    {
        return lstCondition;
    }

    public void setLstCondition(AsnConditionList lstCondition)
    {
        this.lstCondition = lstCondition;
    }

    public byte[] getStrCurValue()
    {
        return strCurValue;
    }

    public void setStrCurValue(byte[] strCurValue)
    {
        this.strCurValue = strCurValue;
    }

    public byte[] getStrName()
    {
        return strName;
    }

    public void setStrName(byte[] strName)
    {
        this.strName = strName;
    }

    public BigInteger getResTypeId()
    {
        return resTypeId;
    }

    public void setResTypeId(BigInteger resTypeId)
    {
        this.resTypeId = resTypeId;
    }

    public byte[] getTdtName()
    {
        return tdtName;
    }

    public void setTdtName(byte[] tdtName)
    {
        this.tdtName = tdtName;
    }
    
}
