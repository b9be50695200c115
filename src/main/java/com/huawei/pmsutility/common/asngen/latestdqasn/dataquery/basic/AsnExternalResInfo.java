package com.huawei.pmsutility.common.asngen.latestdqasn.dataquery.basic;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

import java.math.BigInteger;

/**
 * Entry type of the external resource list in a performance data reply. Only the interface
 * description is optional.
 */
@NiClass
public class AsnExternalResInfo extends BaseFStruct {
    private BigInteger logicId;

    /**
     * Null until set. This is the only field here marked optional, so callers must check it before
     * use.
     */
    @Optional(value = 4, tagClass = 0)
    private byte[] interfaceDescription;

    /**
     * Defaults to false, so an entry that is never set reports a non-member resource.
     */
    private boolean isMemberResource;

    public AsnExternalResInfo() {
    }

    public AsnExternalResInfo(AsnExternalResInfo arg) {
        super();
        copy(arg);
    }

    /**
     * 资源的逻辑ID
     * 
     */
    public BigInteger getLogicId() {
        return logicId;
    }

    /**
     * 资源的逻辑ID
     * 
     */
    public void setLogicId(BigInteger logicId) {
        this.logicId = logicId;
    }

    /**
     * a interface description of the resource
     * be optional
     */
    public byte[] getInterfaceDescription() {
        return interfaceDescription;
    }

    /**
     * a interface description of the resource
     * be optional
     */
    public void setInterfaceDescription(byte[] interfaceDescription) {
        this.interfaceDescription = interfaceDescription;
    }

    /**
     * bool if a member of resource
     * 是否是资源成员
     */
    public boolean isMemberResource() {
        return isMemberResource;
    }

    /**
     * bool if a member of resource
     * 是否是资源成员
     */
    public void setMemberResource(boolean isMemberResource) {
        this.isMemberResource = isMemberResource;
    }

}
