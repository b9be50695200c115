/*
 * Delete request wrapping a single list of SLA parameter policy identifiers, with a getter, a
 * setter and a copy constructor delegating to the inherited copy.
 */
package com.huawei.pmsutility.common.asngen.monitorconfig.sla;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnDeleteSLAParaPolicyInfoReq extends BaseFStruct {

  /**
   * Starts as an empty list, so the getter never returns null unless the setter stores null.
   */
  private AsnSLAParaPolicyIdLst slaParaPolicyIdLst = new AsnSLAParaPolicyIdLst();

  public AsnDeleteSLAParaPolicyInfoReq() {
  }

  public AsnDeleteSLAParaPolicyInfoReq(AsnDeleteSLAParaPolicyInfoReq source) {
    super();
    this.copy(source);
  }

  public AsnSLAParaPolicyIdLst getSlaParaPolicyIdLst() {
    return slaParaPolicyIdLst;
  }

  public void setSlaParaPolicyIdLst(AsnSLAParaPolicyIdLst slaParaPolicyIdLst) {
    this.slaParaPolicyIdLst = slaParaPolicyIdLst;
  }
}
