/*
 * A list of AsnDevice entries with no fields of its own. Neither constructor adds logic beyond the
 * inherited list and copy(arg).
 */
package com.huawei.pmsutility.common.asngen.topoviewmgmt;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass 
public class AsnDeviceList  extends BaseFStructList<AsnDevice> {
    
    private  static final long serialVersionUID = -3600398118362220816L;
    
    public AsnDeviceList(){
        super();
    }
    
    public AsnDeviceList(AsnDeviceList arg){
        super();
        copy(arg);
    }
}
