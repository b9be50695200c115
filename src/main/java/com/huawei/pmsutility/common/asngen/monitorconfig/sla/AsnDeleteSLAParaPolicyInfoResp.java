/*
 * Delete response combining a list of per-policy results with an overall error-response struct.
 * Both fields are created eagerly and replaced wholesale by their setters; the copy constructor
 * delegates to the inherited copy.
 */
package com.huawei.pmsutility.common.asngen.monitorconfig.sla;

import com.huawei.pmsutility.common.asngen.common.AsnErrorResponse;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnDeleteSLAParaPolicyInfoResp extends BaseFStruct {

  /**
   * Each entry carries its own operResult, separate from the response-level operResult below.
   */
  private AsnDeleteSLAParaPolicyInfoLst deleteSLAParaPolicyInfoLst = new AsnDeleteSLAParaPolicyInfoLst();

  private AsnErrorResponse operResult                              = new AsnErrorResponse();

  public AsnDeleteSLAParaPolicyInfoResp() {
  }

  public AsnDeleteSLAParaPolicyInfoResp(AsnDeleteSLAParaPolicyInfoResp source) {
    super();
    this.copy(source);
  }

  public AsnDeleteSLAParaPolicyInfoLst getDeleteSLAParaPolicyInfoLst() {
    return deleteSLAParaPolicyInfoLst;
  }

  public AsnErrorResponse getOperResult() {
    return operResult;
  }

  public void setDeleteSLAParaPolicyInfoLst(AsnDeleteSLAParaPolicyInfoLst deleteSLAParaPolicyInfoLst) {
    this.deleteSLAParaPolicyInfoLst = deleteSLAParaPolicyInfoLst;
  }

  public void setOperResult(AsnErrorResponse operResult) {
    this.operResult = operResult;
  }
}
