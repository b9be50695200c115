/*
 * Identifies a data query template by an optional numeric identifier and a name held as raw bytes,
 * using the framework's default tagging.
 */
package com.huawei.pmsutility.common.asngen.latestdqasn.dataquery;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

import java.math.BigInteger;

@NiClass()
public class AsnDQTemplateNameID extends BaseFStruct {

    /**
     * Optional with tag number 2 and tag class 0. It has no default, so it may stay null.
     */
    @Optional(value = 2, tagClass = 0)
    private BigInteger templateID;
    /**
     * Not marked optional, yet it is null until a setter call. The setter keeps the given array
     * rather than a copy.
     */
    private byte[] templateName;

    /**
     * default construct
     */
    public AsnDQTemplateNameID() {
        super();
    }

    /**
     * copy construct.
     * 
     * @param src
     *            source data
     */
    public AsnDQTemplateNameID(final AsnDQTemplateNameID src) {
        this.copy(src);
    }

    public BigInteger getTemplateID() {
        return templateID;
    }

    public void setTemplateID(BigInteger templateID) {
        this.templateID = templateID;
    }

    public byte[] getTemplateName() {
        return templateName;
    }

    public void setTemplateName(byte[] templateName) {
        this.templateName = templateName;
    }
}
