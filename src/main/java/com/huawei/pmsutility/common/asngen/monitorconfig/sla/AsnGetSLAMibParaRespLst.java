/*
 * Typed list of SLA MIB parameter responses; behaviour comes from the generic base list, and the
 * copy constructor uses the inherited copy.
 */
package com.huawei.pmsutility.common.asngen.monitorconfig.sla;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnGetSLAMibParaRespLst extends BaseFStructList<AsnGetSLAMibParaResp> {

  private static final long serialVersionUID = 6833612189232741288L;

  public AsnGetSLAMibParaRespLst() {
  }

  public AsnGetSLAMibParaRespLst(AsnGetSLAMibParaRespLst source) {
    super();
    this.copy(source);
  }

}
