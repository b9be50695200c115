/*
 * Requests link resources for display, carrying a user id, a maximum row count, a drag-view
 * structure from the slip-window library and the resource type shown. Only the view structure gets
 * a default instance; the three BigInteger fields are null until set. The copy constructor fills a
 * new request from another through the inherited copy.
 */
package com.huawei.pmsutility.common.asngen.monitorconfig;

import com.huawei.cmf.slipwindow.asn1.svasncommon.AsnSViewStruct;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnGetLinkResourceReq extends BaseFStruct
{
    /** 用户uid和显示表名.当前该字段没有意义. */
    private BigInteger userID;

    /** 显示表的最大行数. */
    private BigInteger rowNumber;

    /** 拖拽视图的信息. */
    private AsnSViewStruct slViewInfo = new AsnSViewStruct();

    /** 界面上显示的资源的type. 类型. */
    private BigInteger resourceTypeId;

    public AsnGetLinkResourceReq()
    {
        super();
    }

    public AsnGetLinkResourceReq(final AsnGetLinkResourceReq arg)
    {
        super();
        copy(arg);
    }

    public BigInteger getUserID()
    {
        return userID;
    }

    public BigInteger getRowNumber()
    {
        return rowNumber;
    }

    public AsnSViewStruct getSlViewInfo()
    {
        return slViewInfo;
    }

    public BigInteger getResourceTypeId()
    {
        return resourceTypeId;
    }

    public void setUserID(final BigInteger userID)
    {
        this.userID = userID;
    }

    /**
     * Upper bound on the rows of the display table; no range check is made, so any value is
     * stored, including zero or a negative number.
     */
    public void setRowNumber(final BigInteger rowNumber)
    {
        this.rowNumber = rowNumber;
    }

    public void setSlViewInfo(final AsnSViewStruct slViewInfo)
    {
        this.slViewInfo = slViewInfo;
    }

    public void setResourceTypeId(final BigInteger resourceTypeId)
    {
        this.resourceTypeId = resourceTypeId;
    }

}
