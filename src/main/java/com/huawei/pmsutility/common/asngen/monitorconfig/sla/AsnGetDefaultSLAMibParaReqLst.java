/*
 * Typed list of default SLA MIB parameter requests; behaviour comes from the generic base list,
 * and the copy constructor uses the inherited copy.
 */
package com.huawei.pmsutility.common.asngen.monitorconfig.sla;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnGetDefaultSLAMibParaReqLst extends BaseFStructList<AsnGetDefaultSLAMibParaReq> {

  private static final long serialVersionUID = 2018785790188636602L;

  public AsnGetDefaultSLAMibParaReqLst() {
  }

  public AsnGetDefaultSLAMibParaReqLst(AsnGetDefaultSLAMibParaReqLst source) {
    super();
    this.copy(source);
  }

}
