/*
 * Response message built around a response id, with an optional PTN flag, optional device, card
 * and indicator lists, and an error response. Explicit tagging is set on the class annotation. The
 * four optional members carry tag values 0 to 3, each with tagClass 2. The three lists start null,
 * while errorResponse starts as an empty AsnErrorResponse.
 */
package com.huawei.pmsutility.common.asngen.ptnusability;

import com.huawei.pmsutility.common.asngen.common.AsnErrorResponse;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;
import com.huawei.u2020.frame.niclass.TaggingMode;

@NiClass(taggingMode = TaggingMode.EXPLICIT)
public class AsnDeviceCardListResp extends BaseFStruct {
    private java.math.BigInteger responseId;
    @Optional(value = 0, tagClass = 2)
    private boolean isPTN;
    /**
     * Plain companion flag that defaults to false and has its own accessors. Nothing in this class
     * ties it to isPTN, so setting one never changes the other.
     */
    private boolean _isPTN = false;
    @Optional(value = 1, tagClass = 2)
    private AsnDeviceDetailList deviceList;
    @Optional(value = 2, tagClass = 2)
    private AsnCardDetailList cardList;
    @Optional(value = 3, tagClass = 2)
    private AsnIndicatorIdList indicatorList;
    /**
     * Pre-built here so getErrorResponse returns an object rather than null until a caller passes
     * null to setErrorResponse.
     */
    private AsnErrorResponse errorResponse = new AsnErrorResponse();

    public AsnDeviceCardListResp()
    {

    }

    public AsnDeviceCardListResp(AsnDeviceCardListResp arg) 
    {
        super.copy(arg); 
    }

    public java.math.BigInteger getResponseId ()
    {
		return responseId;
    }

    /**
     * With getter isPTN and setter setPTN, the bean-style property name is PTN, not isPTN.
     */
    public boolean isPTN ()
    {
		return isPTN;
    }

    public boolean is_isPTN ()
    {
		return _isPTN;
    }

    public AsnDeviceDetailList getDeviceList ()
    {
		return deviceList;
    }

    public AsnCardDetailList getCardList ()
    {
		return cardList;
    }

    public AsnIndicatorIdList getIndicatorList ()
    {
		return indicatorList;
    }

    public AsnErrorResponse getErrorResponse ()
    {
		return errorResponse;
    }

    public void setResponseId(java.math.BigInteger responseId) 
    {
        this.responseId = responseId;
    }

    public void setPTN(boolean isPTN) 
    {
        this.isPTN = isPTN;
    }

    public void set_isPTN(boolean _isPTN) 
    {
        this._isPTN = _isPTN;
    }

    public void setDeviceList(AsnDeviceDetailList deviceList) 
    {
        this.deviceList = deviceList;
    }

    public void setCardList(AsnCardDetailList cardList) 
    {
        this.cardList = cardList;
    }

    public void setIndicatorList(AsnIndicatorIdList indicatorList) 
    {
        this.indicatorList = indicatorList;
    }

    public void setErrorResponse(AsnErrorResponse errorResponse) 
    {
        this.errorResponse = errorResponse;
    }

}
