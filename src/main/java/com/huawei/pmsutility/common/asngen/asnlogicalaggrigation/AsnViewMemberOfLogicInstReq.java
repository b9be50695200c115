/*
 * Request for the view of the instances under a logical aggregation resource. It bundles view
 * information, the requesting user, the resource type, a group, a row selection and a display
 * style. The four struct-typed fields start as empty objects. The three integer fields, userID,
 * resTypeID and svRowNumType, start null and stay null until their setters run. Setters keep the
 * reference passed in, and getters hand back the live object.
 */
package com.huawei.pmsutility.common.asngen.asnlogicalaggrigation;

import com.huawei.cmf.slipwindow.asn1.svasncommon.AsnSViewStruct;
import com.huawei.pmsutility.common.asngen.common.AsnPMSIntList;
import com.huawei.pmsutility.common.asngen.common.AsnResStyleType;
import com.huawei.pmsutility.common.asngen.groupmgmt.AsnGroupInfo;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 逻辑聚合资源下实例视图请求
 *
 * <pre>
 * TS_ViewMemberOfLogicInstReq ::= STRUCT
 * { 
 * slViewInfo TS_SViewStruct,
 * userID                      INTEGER,
 * resTypeID                   INTEGER,
 * groupInfo                   TS_GroupInfo,
 * svRowNumType                INTEGER  (0: All; 1:From; 2:List),
 * lstOfSvRowNum               TS_PMSIntList,
 * resStyleType                TS_ResStyleType
 * }
 */
@NiClass
public class AsnViewMemberOfLogicInstReq extends BaseFStruct
{
    /**
     * 标识用户客户端所使用的View类型
     */
    private AsnSViewStruct slViewInfo = new AsnSViewStruct();   // TS_SViewStruct,
    /**
     * ID of the user who issues the request; null until set.
     */
    private java.math.BigInteger userID;   // INTEGER,
    private java.math.BigInteger resTypeID;   // INTEGER,
    private AsnGroupInfo groupInfo = new AsnGroupInfo();   // TS_GroupInfo,
    /**
     * Row selection mode, per the field's own note: 0 means All, 1 means From and 2 means List.
     * The row numbers themselves are held in lstOfSvRowNum.
     */
    private java.math.BigInteger svRowNumType;   // INTEGER 0: All; 1:From; 2:List,
    /**
     * Row numbers used together with svRowNumType; it starts as an empty list rather than null.
     */
    private AsnPMSIntList lstOfSvRowNum = new AsnPMSIntList();   // TS_PMSIntList,
    private AsnResStyleType resStyleType = new AsnResStyleType();   // TS_ResStyleType
    
    /**
     * 构造函数
     */
    public AsnViewMemberOfLogicInstReq() 
    {
    }

    /**
     * 拷贝构造函数
     * @param other
     */
    public AsnViewMemberOfLogicInstReq(final AsnViewMemberOfLogicInstReq other) 
    {
        copy(other);
    }
    
    /**
     * 标识用户客户端所使用的View类型
     */
    public AsnSViewStruct getSlViewInfo() 
    {
        return slViewInfo;
    }

    /**
     * Stores the given object itself, so any later change the caller makes to it also shows in
     * this request.
     */
    public void setSlViewInfo(final AsnSViewStruct slViewInfo) 
    {
        this.slViewInfo = slViewInfo;
    }

    public java.math.BigInteger getUserID() 
    {
        return userID;
    }

    public void setUserID(final java.math.BigInteger userID) 
    {
        this.userID = userID;
    }

    public java.math.BigInteger getResTypeID() 
    {
        return resTypeID;
    }

    public void setResTypeID(final java.math.BigInteger resTypeID) 
    {
        this.resTypeID = resTypeID;
    }

    public AsnGroupInfo getGroupInfo() 
    {
        return groupInfo;
    }

    public void setGroupInfo(final AsnGroupInfo groupInfo) 
    {
        this.groupInfo = groupInfo;
    }

    public java.math.BigInteger getSvRowNumType() 
    {
        return svRowNumType;
    }

    public void setSvRowNumType(final java.math.BigInteger svRowNumType) 
    {
        this.svRowNumType = svRowNumType;
    }

    /**
     * Returns the live list, so adding row numbers through it changes this request directly.
     */
    public AsnPMSIntList getLstOfSvRowNum() 
    {
        return lstOfSvRowNum;
    }

    public void setLstOfSvRowNum(final AsnPMSIntList lstOfSvRowNum) 
    {
        this.lstOfSvRowNum = lstOfSvRowNum;
    }

    public AsnResStyleType getResStyleType() 
    {
        return resStyleType;
    }

    public void setResStyleType(final AsnResStyleType resStyleType) 
    {
        this.resStyleType = resStyleType;
    }
}
