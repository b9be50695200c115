/*
 * A structure for one policy info entry: a BigInteger template identifier and a byte-array
 * template name, both null until set.
 */
package com.huawei.pmsutility.common.asngen.monitorconfig.sla;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnSLAParaPolicyInfo extends BaseFStruct {

    public AsnSLAParaPolicyInfo() {
    }// end

    public AsnSLAParaPolicyInfo(final AsnSLAParaPolicyInfo fSrc) {
        copy(fSrc);
    }// end

    private BigInteger slaTemplateID;// < BIG_INT >

    private byte[] slaTemplateName;// < OCT_STR >

    public BigInteger getSlaTemplateID() {
        return slaTemplateID;
    }

    public void setSlaTemplateID(final BigInteger slaTemplateID) {
        this.slaTemplateID = slaTemplateID;
    }

    public byte[] getSlaTemplateName() {
        return slaTemplateName;
    }

    /**
     * Stores the caller's array by reference, so changes the caller makes to it afterwards also
     * change the name held here.
     */
    public void setSlaTemplateName(final byte[] slaTemplateName) {
        this.slaTemplateName = slaTemplateName;
    }

}// end
