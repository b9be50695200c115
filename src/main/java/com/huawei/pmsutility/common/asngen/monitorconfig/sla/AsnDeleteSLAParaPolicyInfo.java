/*
 * Result entry for deleting one SLA parameter policy: a BigInteger template identifier paired with
 * an error-response struct, with getters, setters and a copy constructor delegating to the
 * inherited copy.
 */
package com.huawei.pmsutility.common.asngen.monitorconfig.sla;

import com.huawei.pmsutility.common.asngen.common.AsnErrorResponse;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnDeleteSLAParaPolicyInfo extends BaseFStruct {

  /**
   * Null until set, whereas operResult starts as an empty response object.
   */
  private BigInteger   slaTemplateID;

  private AsnErrorResponse operResult = new AsnErrorResponse();

  public AsnDeleteSLAParaPolicyInfo() {
  }

  public AsnDeleteSLAParaPolicyInfo(AsnDeleteSLAParaPolicyInfo source) {
    super();
    this.copy(source);
  }

  public BigInteger getSlaTemplateID() {
    return slaTemplateID;
  }

  public AsnErrorResponse getOperResult() {
    return operResult;
  }

  public void setSlaTemplateID(BigInteger slaTemplateID) {
    this.slaTemplateID = slaTemplateID;
  }

  public void setOperResult(AsnErrorResponse operResult) {
    this.operResult = operResult;
  }
}
