package com.huawei.pmsutility.common.asngen.monitorconfig.sla;

import com.huawei.cmf.slipwindow.asn1.svasncommon.AsnSViewStruct;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * The three integers stay null until set. slViewInfo starts as an empty object.
 */
@NiClass
public class AsnGetSLAMibParaReq extends BaseFStruct {

  private BigInteger   userID;

  private BigInteger   resTypeId;

  private BigInteger   svRowId;

  private AsnSViewStruct slViewInfo = new AsnSViewStruct();

  public AsnGetSLAMibParaReq() {
  }

  /**
   * No fields are copied here directly; the inherited copy(source) does it.
   */
  public AsnGetSLAMibParaReq(AsnGetSLAMibParaReq source) {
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
   * @return the resTypeId
   */
  public BigInteger getResTypeId() {
    return resTypeId;
  }

  /**
   * @return the svRowId
   */
  public BigInteger getSvRowId() {
    return svRowId;
  }

  /**
   * @return the slViewInfo
   */
  public AsnSViewStruct getSlViewInfo() {
    return slViewInfo;
  }

  /**
   * @param userID
   *          the userID to set
   */
  public void setUserID(BigInteger userID) {
    this.userID = userID;
  }

  /**
   * @param resTypeId
   *          the resTypeId to set
   */
  public void setResTypeId(BigInteger resTypeId) {
    this.resTypeId = resTypeId;
  }

  /**
   * @param svRowId
   *          the svRowId to set
   */
  public void setSvRowId(BigInteger svRowId) {
    this.svRowId = svRowId;
  }

  /**
   * @param slViewInfo
   *          the slViewInfo to set
   */
  public void setSlViewInfo(AsnSViewStruct slViewInfo) {
    // Stores the given view object itself, so the caller's later changes show through.
    this.slViewInfo = slViewInfo;
  }

}
