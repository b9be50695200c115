package com.huawei.pmsutility.common.asngen.common.resource;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * 网元类型和版本
 * AsnStDevTypeAndVer ::= SEQUENCE {
 * neTypeId INTEGER, --网元类型ID
 * neVersion VisibleString --网元类型版本
 * }
 */
@NiClass
public class AsnStDevTypeAndVer extends BaseFStruct {

    /**
     * Both members start null; the no-arg constructor creates nothing.
     */
    private BigInteger neTypeId;

    private byte[] neVersion;

    public AsnStDevTypeAndVer(){}

    public AsnStDevTypeAndVer(AsnStDevTypeAndVer source) {
        copy(source);
    }

    /**
     * 网元类型ID <br/>
     *
     * @return 网元类型ID
     **/
    public BigInteger getNeTypeId() {
        return neTypeId;
    }

    /**
     * 网元类型ID <br/>
     *
     * @param neTypeId 网元类型ID
     **/
    public void setNeTypeId(BigInteger neTypeId) {
        this.neTypeId = neTypeId;
    }

    /**
     * 网元类型版本 <br/>
     *
     * @return 网元类型版本
     **/
    public byte[] getNeVersion() {
        // Returns the stored array itself, not a copy.
        return neVersion;
    }

    /**
     * 网元类型版本 <br/>
     *
     * @param neVersion 网元类型版本
     **/
    public void setNeVersion(byte[] neVersion) {
        // Keeps the caller's array without copying; neither setter checks for null.
        this.neVersion = neVersion;
    }
}
