package com.huawei.pmsutility.common.asngen.neglobalthreshold;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;
import com.huawei.u2020.frame.niclass.TaggingMode;

import java.math.BigInteger;

/**
 * Uses explicit tagging, unlike the other structs here, which name no tagging mode.
 */
@NiClass(taggingMode = TaggingMode.EXPLICIT)
public class AsnTemplateIDneID extends BaseFStruct{

    /**
     * Default constructor.
     */
    public AsnTemplateIDneID() {
        super();
    }

    /**
     * Constructor that copies the given object using copy().
     * 
     * @param src The object from which the next instance is to be initialized.
     */
    public AsnTemplateIDneID(final AsnTemplateIDneID src) {
        copy(src);
    }

    /**
     * @return the neID
     */
    public BigInteger getNeID() {
        return neID;
    }

    /**
     * @return the templateID
     */
    public BigInteger getTemplateID() {
        return templateID;
    }

    /**
     * @return the templateName
     */
    public byte[] getTemplateName() {
        return templateName;
    }

    /**
     * @return the neName
     */
    public byte[] getNeName() {
        return neName;
    }

    /**
     * @param neID the neID to set
     */
    public void setNeID(BigInteger neID) {
        this.neID = neID;
    }

    /**
     * @param templateID the templateID to set
     */
    public void setTemplateID(BigInteger templateID) {
        this.templateID = templateID;
    }

    /**
     * @param templateName the templateName to set
     */
    public void setTemplateName(byte[] templateName) {
        this.templateName = templateName;
    }

    /**
     * @param neName the neName to set
     */
    public void setNeName(byte[] neName) {
        this.neName = neName;
    }

    private BigInteger neID;

    private BigInteger templateID;

    /**
     * templateName and neName are both optional byte arrays, so they need different tag values (0
     * and 1) for a decoder to tell which one is present when only one is sent; both stay null
     * unless set.
     */
    @Optional(value = 0, tagClass = 2)
    private byte[] templateName;

    @Optional(value = 1, tagClass = 2)
    private byte[] neName;

}
