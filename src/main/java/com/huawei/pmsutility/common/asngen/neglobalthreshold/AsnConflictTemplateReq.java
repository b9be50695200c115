/*
 * Request pairing a resource type ID with a list of template and NE ID pairs, held in a
 * BaseFStruct marked @NiClass and filled through plain setters.
 */
package com.huawei.pmsutility.common.asngen.neglobalthreshold;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnConflictTemplateReq extends BaseFStruct {

    public AsnConflictTemplateReq() {
        super();
    }

    /**
     * Initializes the new instance through the inherited copy(src) rather than the setters.
     */
    public AsnConflictTemplateReq(final AsnConflictTemplateReq src) {
        copy(src);
    }

    public BigInteger getResTypeID() {
        return resTypeID;
    }

    public AsnTemplateIDneIDList getTemplateIDneIDList() {
        return templateIDneIDList;
    }

    public void setResTypeID(final BigInteger resTypeID) {
        this.resTypeID = resTypeID;
    }

    public void setTemplateIDneIDList(final AsnTemplateIDneIDList templateIDneIDList) {
        this.templateIDneIDList = templateIDneIDList;
    }

    private BigInteger resTypeID;

    /**
     * Starts as an empty list, so getTemplateIDneIDList is non-null unless a setter stores null;
     * resTypeID has no initializer and starts null.
     */
    private AsnTemplateIDneIDList templateIDneIDList = new AsnTemplateIDneIDList();

}
