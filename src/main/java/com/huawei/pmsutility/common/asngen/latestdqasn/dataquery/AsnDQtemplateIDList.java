package com.huawei.pmsutility.common.asngen.latestdqasn.dataquery;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * Elements are bare BigInteger IDs, not structs.
 */
@NiClass()
public class AsnDQtemplateIDList extends BaseFStructList<BigInteger> {

    /**
     * Keep fixed so that ID lists serialized earlier still deserialize.
     */
    private static final long serialVersionUID = -7334893192279723640L;

    /**
     * default construct
     */
    public AsnDQtemplateIDList() {
        super();
    }

    /**
     * copy construct.
     * 
     * @param src
     *            source data
     */
    public AsnDQtemplateIDList(final AsnDQtemplateIDList src) {
        this.copy(src);
    }
    // Other methods are the same as that of the parent class.
}
