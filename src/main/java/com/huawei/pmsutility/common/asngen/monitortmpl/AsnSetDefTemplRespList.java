/*
 * A typed list whose elements are AsnSetDefTemplResp structures, with an empty constructor and a
 * copy constructor that fills the new list through the inherited copy method.
 */
package com.huawei.pmsutility.common.asngen.monitortmpl;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnSetDefTemplRespList extends BaseFStructList<AsnSetDefTemplResp> {

  private static final long serialVersionUID = -7125024834009415553L;

  public AsnSetDefTemplRespList(AsnSetDefTemplRespList origin) {
    super();
    this.copy(origin);
  }

  public AsnSetDefTemplRespList() {
    super();
  }

}
