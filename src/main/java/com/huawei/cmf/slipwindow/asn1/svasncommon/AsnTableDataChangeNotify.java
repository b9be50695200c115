/*
 * Notice that table data has changed, naming two view structures (rec and oper) and carrying the
 * list of changed data. All three members start as fresh default instances, so a new notice
 * returns non-null values until a setter replaces them.
 */
package com.huawei.cmf.slipwindow.asn1.svasncommon;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/*
* 表格数据变更通知
*/
@NiClass
public class AsnTableDataChangeNotify extends BaseFStruct {
    private AsnSViewStruct recWndId = new AsnSViewStruct();
    private AsnSViewStruct operWndId = new AsnSViewStruct();
    private AsnTableChangedDataList resChangeList = new AsnTableChangedDataList();

    public AsnTableDataChangeNotify() {
        super();
    }

    /**
     * Field defaults are already in place when copy runs, since initializers execute right after
     * super().
     */
    public AsnTableDataChangeNotify(AsnTableDataChangeNotify arg) {
        super();
        copy(arg);
    }

    public AsnSViewStruct getRecWndId() {
        return recWndId;
    }

    public void setRecWndId(AsnSViewStruct recWndId) {
        this.recWndId = recWndId;
    }

    public AsnSViewStruct getOperWndId() {
        return operWndId;
    }

    public void setOperWndId(AsnSViewStruct operWndId) {
        this.operWndId = operWndId;
    }

    public AsnTableChangedDataList getResChangeList() {
        return resChangeList;
    }

    public void setResChangeList(AsnTableChangedDataList resChangeList) {
        this.resChangeList = resChangeList;
    }
}
