/*
 * Typed framework list of AsnTableChangedData entries, so a batch of changes can travel as one
 * value. Only constructors are added.
 */
package com.huawei.cmf.slipwindow.asn1.svasncommon;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnTableChangedDataList extends
        BaseFStructList<AsnTableChangedData> {
    private static final long serialVersionUID = 1962038138802893533L;

    public AsnTableChangedDataList() {

    }

    public AsnTableChangedDataList(AsnTableChangedDataList arg) {
        this.copy(arg);
    }

}
