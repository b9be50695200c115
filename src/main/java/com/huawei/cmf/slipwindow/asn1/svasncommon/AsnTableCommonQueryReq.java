/*
 * Assembles a table query request: a user id, a window, a query flag, and six optional parts.
 * Those parts are paging data, a filter list, sort strategies, a device list, a second filter list
 * named filterInResultLst, and a secondary flag. The class asks for explicit tagging, and the
 * optional parts are numbered 0 to 5 with tag class 2, in the order they appear. Only wndId is
 * created at construction; every other field starts null.
 */
package com.huawei.cmf.slipwindow.asn1.svasncommon;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;
import com.huawei.u2020.frame.niclass.TaggingMode;

import java.math.BigInteger;

@NiClass(taggingMode = TaggingMode.EXPLICIT)
public class AsnTableCommonQueryReq extends BaseFStruct {
    /**
     * Null until set. It is one of the three required fields, with wndId and queryFlag, yet unlike
     * wndId nothing gives it a value at construction.
     */
    private BigInteger userId;

    private AsnSViewStruct wndId = new AsnSViewStruct();

    /**
     * A bare BigInteger with no range check. secondaryQueryFlag is a separate optional field and
     * does not replace it.
     */
    private BigInteger queryFlag;

    /**
     * Null unless set. A newly built AsnQueryCommon placed here starts with its isQuery code at
     * ADDTYPE.
     */
    @Optional(value = 0, tagClass = 2)
    private AsnQueryCommon queryCommon;

    /**
     * Shares its list type with filterInResultLst. The two lists differ only by tag, 1 against 4.
     */
    @Optional(value = 1, tagClass = 2)
    private AsnTableFilterConditionList filterLst;

    @Optional(value = 2, tagClass = 2)
    private AsnTableSortStrategyList sortStrategyLst;

    /**
     * Tag 3. It holds AsnDevice entries whose ids are both null until set.
     */
    @Optional(value = 3, tagClass = 2)
    private AsnDeviceList deviceList;

    /**
     * Null unless set. Setting filterLst does not fill this list, or the reverse.
     */
    @Optional(value = 4, tagClass = 2)
    private AsnTableFilterConditionList filterInResultLst;

    /**
     * Tag 5, the highest number among the optional parts; it stays null unless
     * setSecondaryQueryFlag is called.
     */
    @Optional(value = 5, tagClass = 2)
    private BigInteger secondaryQueryFlag;

    public AsnTableCommonQueryReq() {

    }

    public AsnTableCommonQueryReq(AsnTableCommonQueryReq arg) {
        this.copy(arg);
    }

    public BigInteger getUserId() {
        return userId;
    }

    public void setUserId(BigInteger userId) {
        this.userId = userId;
    }

    public AsnSViewStruct getWndId() {
        return wndId;
    }

    public void setWndId(AsnSViewStruct wndId) {
        this.wndId = wndId;
    }

    public BigInteger getQueryFlag() {
        return queryFlag;
    }

    public void setQueryFlag(BigInteger queryFlag) {
        this.queryFlag = queryFlag;
    }

    public AsnQueryCommon getQueryCommon() {
        return queryCommon;
    }

    public void setQueryCommon(AsnQueryCommon queryCommon) {
        this.queryCommon = queryCommon;
    }

    public AsnTableFilterConditionList getFilterLst() {
        return filterLst;
    }

    public void setFilterLst(AsnTableFilterConditionList filterLst) {
        this.filterLst = filterLst;
    }

    public AsnTableSortStrategyList getSortStrategyLst() {
        return sortStrategyLst;
    }

    public void setSortStrategyLst(AsnTableSortStrategyList sortStrategyLst) {
        this.sortStrategyLst = sortStrategyLst;
    }

    public AsnDeviceList getDeviceList() {
        return deviceList;
    }

    public void setDeviceList(AsnDeviceList deviceList) {
        this.deviceList = deviceList;
    }

    public AsnTableFilterConditionList getFilterInResultLst() {
        return filterInResultLst;
    }

    public void setFilterInResultLst(AsnTableFilterConditionList filterInResultLst) {
        this.filterInResultLst = filterInResultLst;
    }

    public BigInteger getSecondaryQueryFlag() {
        return secondaryQueryFlag;
    }

    public void setSecondaryQueryFlag(BigInteger secondaryQueryFlag) {
        this.secondaryQueryFlag = secondaryQueryFlag;
    }

}
