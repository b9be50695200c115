/*
 * Typed list of per-policy delete results; behaviour comes from the generic base list, and the
 * copy constructor uses the inherited copy.
 */
package com.huawei.pmsutility.common.asngen.monitorconfig.sla;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnDeleteSLAParaPolicyInfoLst extends BaseFStructList<AsnDeleteSLAParaPolicyInfo> {

  private static final long serialVersionUID = -567898607132356967L;

  public AsnDeleteSLAParaPolicyInfoLst() {
  }

  public AsnDeleteSLAParaPolicyInfoLst(AsnDeleteSLAParaPolicyInfoLst source) {
    super();
    this.copy(source);
  }

}
