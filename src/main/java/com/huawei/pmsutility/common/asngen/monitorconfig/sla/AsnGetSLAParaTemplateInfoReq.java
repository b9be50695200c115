/*
 * A request structure of nine values, seven BigInteger fields and two byte-array fields, each kept
 * in a plain field behind a getter and setter that do no checks. It is marked @NiClass and extends
 * BaseFStruct, and its copy constructor hands the work to the inherited copy method.
 */
package com.huawei.pmsutility.common.asngen.monitorconfig.sla;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnGetSLAParaTemplateInfoReq extends BaseFStruct {

    public AsnGetSLAParaTemplateInfoReq() {
    }// end

    /**
     * Fills this instance from fSrc through the inherited copy; whether arrays are duplicated is
     * decided there, not here.
     */
    public AsnGetSLAParaTemplateInfoReq(final AsnGetSLAParaTemplateInfoReq fSrc) {
        copy(fSrc);
    }// end

    /**
     * None of these fields has an initializer, so every BigInteger and byte array reads null until
     * its setter is called.
     */
    private BigInteger userID;// <BIG_INT >
    private BigInteger templateId;// <BIG_INT >
    private byte[] resID;// <OCT_STR >
    private BigInteger resourceTypeID;// <BIG_INT >
    private byte[] tdtName;// <OCT_STR >
    private BigInteger mainTypeID;// <BIG_INT >
    private BigInteger subTypeID;// <BIG_INT >
    private BigInteger srcDevID;// <BIG_INT >
    private BigInteger desDevID;// <BIG_INT >

    public BigInteger getUserID() {
        return userID;
    }

    public BigInteger getTemplateId() {
        return templateId;
    }

    public byte[] getResID() {
        return resID;
    }

    public BigInteger getResourceTypeID() {
        return resourceTypeID;
    }

    public byte[] getTdtName() {
        return tdtName;
    }

    public BigInteger getMainTypeID() {
        return mainTypeID;
    }

    public BigInteger getSubTypeID() {
        return subTypeID;
    }

    public BigInteger getSrcDevID() {
        return srcDevID;
    }

    public BigInteger getDesDevID() {
        return desDevID;
    }

    public void setUserID(final BigInteger userID) {
        this.userID = userID;
    }

    public void setTemplateId(final BigInteger templateId) {
        this.templateId = templateId;
    }

    /**
     * Keeps the caller's array itself, not a copy, so later writes into that array change this
     * request too; getResID likewise hands out the stored array.
     */
    public void setResID(final byte[] resID) {
        this.resID = resID;
    }

    public void setResourceTypeID(final BigInteger resourceTypeID) {
        this.resourceTypeID = resourceTypeID;
    }

    public void setTdtName(final byte[] tdtName) {
        this.tdtName = tdtName;
    }

    public void setMainTypeID(final BigInteger mainTypeID) {
        this.mainTypeID = mainTypeID;
    }

    public void setSubTypeID(final BigInteger subTypeID) {
        this.subTypeID = subTypeID;
    }

    public void setSrcDevID(final BigInteger srcDevID) {
        this.srcDevID = srcDevID;
    }

    public void setDesDevID(final BigInteger desDevID) {
        this.desDevID = desDevID;
    }
}// end
