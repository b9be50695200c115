/*
 * A list of AsnIndiThresholdInfo entries with no fields of its own. Each AsnIndiResThresholdInfo
 * holds one such list for its resource.
 */
package com.huawei.pmsutility.common.asngen.thresholdinfo;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnIndiThresholdInfoList extends BaseFStructList<AsnIndiThresholdInfo> {

    private static final long serialVersionUID = 8037541121300053947L;

    public AsnIndiThresholdInfoList(){
        super();
    }

    public AsnIndiThresholdInfoList(AsnIndiThresholdInfoList arg){
        super();
        copy(arg);
    }
}
