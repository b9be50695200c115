/*
 * One sort parameter: the field to sort on as raw bytes and a sort order held in an AsnCommonType;
 * lists of these make up the sort strategy list.
 */
package com.huawei.cmf.slipwindow.asn1.svasncommon;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/*
* 排序参数
*/
@NiClass
public class AsnTableCommonSortStrategy extends BaseFStruct {
    /**
     * Starts null; the setter stores the caller's array itself, so later changes to that array
     * show through.
     */
    private byte[] strField;
    private AsnCommonType order = new AsnCommonType();

    public AsnTableCommonSortStrategy() {
        super();
    }

    public AsnTableCommonSortStrategy(AsnTableCommonSortStrategy arg) {
        super();
        copy(arg);
    }

    public byte[] getStrField() {
        return strField;
    }

    public void setStrField(byte[] strField) {
        this.strField = strField;
    }

    public AsnCommonType getOrder() {
        return order;
    }

    public void setOrder(AsnCommonType order) {
        this.order = order;
    }

}
