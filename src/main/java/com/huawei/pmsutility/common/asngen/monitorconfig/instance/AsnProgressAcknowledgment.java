/*
 * Pairs an error-response struct with a BigInteger request identifier, exposed through getters and
 * setters. The copy constructor hands all field population to the inherited copy method.
 */
package com.huawei.pmsutility.common.asngen.monitorconfig.instance;

import com.huawei.pmsutility.common.asngen.common.AsnErrorResponse;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnProgressAcknowledgment extends BaseFStruct {

  private AsnErrorResponse response  = new AsnErrorResponse();

  /**
   * Starts null, unlike response, which is created eagerly, so readers get null until a setter or
   * copy assigns it.
   */
  private BigInteger       requestId;

  public AsnProgressAcknowledgment() {
  }

  public AsnProgressAcknowledgment(AsnProgressAcknowledgment source) {
    super();
    // No field is assigned here; the inherited copy does all of it.
    this.copy(source);
  }

  /**
   * @return the response
   */
  public AsnErrorResponse getResponse() {
    return response;
  }

  /**
   * @param response
   *          the response to set
   */
  public void setResponse(AsnErrorResponse response) {
    this.response = response;
  }

  /**
   * @return the requestId
   */
  public BigInteger getRequestId() {
    return requestId;
  }

  /**
   * @param requestId
   *          the requestId to set
   */
  public void setRequestId(BigInteger requestId) {
    this.requestId = requestId;
  }
}
