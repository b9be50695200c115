package com.huawei.pmsutility.common.asngen.monitorconfig.sla;

import com.huawei.pmsutility.common.asngen.common.AsnPMSNameAndValueStringList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;
import com.huawei.u2020.frame.niclass.TaggingMode;

import java.math.BigInteger;

/**
 * The annotation requests explicit tagging. No field here has an initial value, so each stays null
 * until set.
 */
@NiClass(taggingMode = TaggingMode.EXPLICIT)
public class AsnGetDefaultSLAMibParaReq extends BaseFStruct {

  private BigInteger                   userID;

  private byte[]                    tdtName;

  private BigInteger                   resTypeId;

  private byte[]                    resID;

  private BigInteger                   mainTypeID;

  private BigInteger                   subTypeID;

  private BigInteger                   srcDevId;

  private BigInteger                   destDevId;

  /**
   * Unlike the nested lists in the other classes, this one starts as null. The annotation marks it
   * optional, with tag value 0 and tag class 2.
   */
  @Optional(value = 0, tagClass = 2)
  private AsnPMSNameAndValueStringList resExtAttrList;

  public AsnGetDefaultSLAMibParaReq() {
  }

  public AsnGetDefaultSLAMibParaReq(AsnGetDefaultSLAMibParaReq source) {
    super();
    this.copy(source);
  }

  /**
   * @return the userID
   */
  public BigInteger getUserID() {
    return userID;
  }

  /**
   * @return the tdtName
   */
  public byte[] getTdtName() {
    // Returns the stored array itself, so a caller who changes it changes this request.
    return tdtName;
  }

  /**
   * @return the resTypeId
   */
  public BigInteger getResTypeId() {
    return resTypeId;
  }

  /**
   * @return the resID
   */
  public byte[] getResID() {
    return resID;
  }

  /**
   * @return the mainTypeID
   */
  public BigInteger getMainTypeID() {
    return mainTypeID;
  }

  /**
   * @return the subTypeID
   */
  public BigInteger getSubTypeID() {
    return subTypeID;
  }

  /**
   * @return the srcDevId
   */
  public BigInteger getSrcDevId() {
    return srcDevId;
  }

  /**
   * @return the destDevId
   */
  public BigInteger getDestDevId() {
    return destDevId;
  }

  /**
   * @return the resExtAttrList
   */
  public AsnPMSNameAndValueStringList getResExtAttrList() {
    return resExtAttrList;
  }

  /**
   * @param userID
   *          the userID to set
   */
  public void setUserID(BigInteger userID) {
    this.userID = userID;
  }

  /**
   * @param tdtName
   *          the tdtName to set
   */
  public void setTdtName(byte[] tdtName) {
    // Keeps the caller's array without copying it.
    this.tdtName = tdtName;
  }

  /**
   * @param resTypeId
   *          the resTypeId to set
   */
  public void setResTypeId(BigInteger resTypeId) {
    this.resTypeId = resTypeId;
  }

  /**
   * @param resID
   *          the resID to set
   */
  public void setResID(byte[] resID) {
    // Keeps the caller's array without copying it, as setTdtName does.
    this.resID = resID;
  }

  /**
   * @param mainTypeID
   *          the mainTypeID to set
   */
  public void setMainTypeID(BigInteger mainTypeID) {
    this.mainTypeID = mainTypeID;
  }

  /**
   * @param subTypeID
   *          the subTypeID to set
   */
  public void setSubTypeID(BigInteger subTypeID) {
    this.subTypeID = subTypeID;
  }

  /**
   * @param srcDevId
   *          the srcDevId to set
   */
  public void setSrcDevId(BigInteger srcDevId) {
    this.srcDevId = srcDevId;
  }

  /**
   * @param destDevId
   *          the destDevId to set
   */
  public void setDestDevId(BigInteger destDevId) {
    this.destDevId = destDevId;
  }

  /**
   * @param resExtAttrList
   *          the resExtAttrList to set
   */
  public void setResExtAttrList(AsnPMSNameAndValueStringList resExtAttrList) {
    this.resExtAttrList = resExtAttrList;
  }
}
