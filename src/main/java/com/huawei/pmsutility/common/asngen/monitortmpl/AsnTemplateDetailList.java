/*
 * A typed list whose elements are AsnTemplateDetails records, built empty or copied from another
 * list through the inherited copy method.
 */
package com.huawei.pmsutility.common.asngen.monitortmpl;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnTemplateDetailList extends BaseFStructList<AsnTemplateDetails> {

  private static final long serialVersionUID = 5675360094491344542L;

  public AsnTemplateDetailList(AsnTemplateDetailList origin) {
    super();
    this.copy(origin);
  }

  public AsnTemplateDetailList() {
    super();
  }

}
