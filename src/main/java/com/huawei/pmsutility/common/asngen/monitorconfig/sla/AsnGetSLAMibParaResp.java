/*
 * Response pairing an error-response struct with a MIB parameter detail struct. Both start as
 * empty objects and are read and replaced through getters and setters, while the copy constructor
 * fills the instance via the inherited copy.
 */
package com.huawei.pmsutility.common.asngen.monitorconfig.sla;

import com.huawei.pmsutility.common.asngen.common.AsnErrorResponse;
import com.huawei.pmsutility.common.asngen.slaparam.AsnMibParamDetail;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnGetSLAMibParaResp extends BaseFStruct {

  private AsnErrorResponse  response    = new AsnErrorResponse();

  /**
   * Eagerly created, so readers see an empty detail rather than null when nothing has been set.
   */
  private AsnMibParamDetail mibParamInfo = new AsnMibParamDetail();

  public AsnGetSLAMibParaResp() {
  }

  public AsnGetSLAMibParaResp(AsnGetSLAMibParaResp source) {
    super();
    // Assigns no field directly; the inherited copy does it all.
    this.copy(source);
  }

  /**
   * @return the response
   */
  public AsnErrorResponse getResponse() {
    return response;
  }

  /**
   * @return the mibParamInfo
   */
  public AsnMibParamDetail getMibParamInfo() {
    return mibParamInfo;
  }

  /**
   * @param response
   *          the response to set
   */
  public void setResponse(AsnErrorResponse response) {
    this.response = response;
  }

  /**
   * @param mibParamInfo
   *          the mibParamInfo to set
   */
  public void setMibParamInfo(AsnMibParamDetail mibParamInfo) {
    this.mibParamInfo = mibParamInfo;
  }

}
