/*
 * Typed list of resource instances; behaviour comes from the generic base list, and the copy
 * constructor delegates to the inherited copy.
 */
package com.huawei.pmsutility.common.asngen.monitorconfig.instance;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnResourceInstanceList extends BaseFStructList<AsnResourceInstance> {

  private static final long serialVersionUID = -6176094319166560892L;

  public AsnResourceInstanceList() {
  }

  public AsnResourceInstanceList(AsnResourceInstanceList source) {
    super();
    this.copy(source);
  }

}
