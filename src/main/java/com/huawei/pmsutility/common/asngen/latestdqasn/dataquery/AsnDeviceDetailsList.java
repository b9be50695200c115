package com.huawei.pmsutility.common.asngen.latestdqasn.dataquery;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass()
public class AsnDeviceDetailsList extends BaseFStructList<AsnDeviceDetails> {

    /**
     * Keep this serialization ID; a changed value makes device filter lists serialized earlier
     * fail to deserialize.
     */
    private static final long serialVersionUID = 6264208691481885784L;

    /**
     * default construct
     */
    public AsnDeviceDetailsList() {
        super();
    }

    /**
     * copy construct.
     * 
     * @param src
     *            source data
     */
    public AsnDeviceDetailsList(final AsnDeviceDetailsList src) {
        this.copy(src);
    }
    // Other methods are the same as that of the parent class.
}
