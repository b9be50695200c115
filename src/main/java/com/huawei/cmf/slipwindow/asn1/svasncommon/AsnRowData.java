/*
 * Typed framework list of AsnValue entries, used as the optional row data of a table change. Only
 * constructors are added.
 */
package com.huawei.cmf.slipwindow.asn1.svasncommon;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnRowData extends BaseFStructList<AsnValue> {
    private static final long serialVersionUID = 8849405207504694219L;

    public AsnRowData() {

    }

    public AsnRowData(AsnRowData arg) {
        this.copy(arg);
    }
}
