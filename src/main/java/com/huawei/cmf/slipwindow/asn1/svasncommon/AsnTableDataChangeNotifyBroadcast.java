/*
 * Broadcast form of the table data change notice: besides the receiving view and the changed data
 * list, it carries a group id, a resource type id, an operation type and a boolean flag. The view,
 * operation type and change list start as default instances, while the two BigInteger ids start
 * null and the flag starts false.
 */
package com.huawei.cmf.slipwindow.asn1.svasncommon;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/*
* 表格数据变更广播通知
*/
@NiClass
public class AsnTableDataChangeNotifyBroadcast extends BaseFStruct {
    private AsnSViewStruct recWndId = new AsnSViewStruct();
    /**
     * Read through isInatanceId and written through setInatanceId, with the spelling kept as
     * declared.
     */
    private boolean isInatanceId;
    /**
     * No default, so getGroupId and getResTypeId return null until set.
     */
    private BigInteger groupId;
    private BigInteger resTypeId;
    private AsnCommonType operationType = new AsnCommonType();
    private AsnTableChangedDataList resChangeList = new AsnTableChangedDataList();

    public AsnTableDataChangeNotifyBroadcast() {
        super();
    }

    public AsnTableDataChangeNotifyBroadcast(AsnTableDataChangeNotifyBroadcast arg) {
        super();
        copy(arg);
    }

    public AsnSViewStruct getRecWndId() {
        return recWndId;
    }

    public void setRecWndId(AsnSViewStruct recWndId) {
        this.recWndId = recWndId;
    }

    public boolean isInatanceId() {
        return isInatanceId;
    }

    public void setInatanceId(boolean isInatanceId) {
        this.isInatanceId = isInatanceId;
    }

    public BigInteger getGroupId() {
        return groupId;
    }

    public void setGroupId(BigInteger groupId) {
        this.groupId = groupId;
    }

    public BigInteger getResTypeId() {
        return resTypeId;
    }

    public void setResTypeId(BigInteger resTypeId) {
        this.resTypeId = resTypeId;
    }

    public AsnCommonType getOperationType() {
        return operationType;
    }

    public void setOperationType(AsnCommonType operationType) {
        this.operationType = operationType;
    }

    public AsnTableChangedDataList getResChangeList() {
        return resChangeList;
    }

    public void setResChangeList(AsnTableChangedDataList resChangeList) {
        this.resChangeList = resChangeList;
    }
}
