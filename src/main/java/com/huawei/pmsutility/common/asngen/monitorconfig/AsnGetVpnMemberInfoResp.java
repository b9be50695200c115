/*
 * Returns one packet of a paged answer to the VPN member request. A packet holds a batch of member
 * node entries, a flag marking the final packet, an optional maximum count and an error response.
 * The class uses explicit tagging, and the maximum count is its only optional field, null until
 * set. finalNotification is a plain boolean, so a fresh instance reads as not being the last
 * packet.
 */
package com.huawei.pmsutility.common.asngen.monitorconfig;

import com.huawei.pmsutility.common.asngen.common.AsnErrorResponse;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;
import com.huawei.u2020.frame.niclass.TaggingMode;

import java.math.BigInteger;

@NiClass(taggingMode = TaggingMode.EXPLICIT)
public class AsnGetVpnMemberInfoResp extends BaseFStruct
{
    /** VPN Link Member中包含的节点信息. */
    private AsnLinkMemberInfoLst linkMemberDetailLst = new AsnLinkMemberInfoLst();

    /** True:最后一包 ; False:不是最后一包. */
    private boolean finalNotification;

    /** 最大值. */
    @Optional(value = 0, tagClass = 2)
    private BigInteger maxMemberCount;

    /** 失败信息. */
    private AsnErrorResponse response = new AsnErrorResponse();

    public AsnGetVpnMemberInfoResp()
    {
        super();
    }

    public AsnGetVpnMemberInfoResp(final AsnGetVpnMemberInfoResp arg)
    {
        super();
        copy(arg);
    }

    public AsnLinkMemberInfoLst getLinkMemberDetailLst()
    {
        return linkMemberDetailLst;
    }

    public boolean isFinalNotification()
    {
        return finalNotification;
    }

    public BigInteger getMaxMemberCount()
    {
        return maxMemberCount;
    }

    public AsnErrorResponse getResponse()
    {
        return response;
    }

    public void setLinkMemberDetailLst(final AsnLinkMemberInfoLst linkMemberDetailLst)
    {
        this.linkMemberDetailLst = linkMemberDetailLst;
    }

    /**
     * Defaults to false, so a sender must set it to true explicitly on the last packet.
     */
    public void setFinalNotification(final boolean finalNotification)
    {
        this.finalNotification = finalNotification;
    }

    /**
     * Accepts null, which leaves the optional maximum unset.
     */
    public void setMaxMemberCount(final BigInteger maxMemberCount)
    {
        this.maxMemberCount = maxMemberCount;
    }

    public void setResponse(final AsnErrorResponse response)
    {
        this.response = response;
    }

}
