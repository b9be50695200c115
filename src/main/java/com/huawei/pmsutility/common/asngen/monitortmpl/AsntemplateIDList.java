/*
 * A typed list of BigInteger template identifiers, built empty or copied from another list through
 * the inherited copy method.
 */
package com.huawei.pmsutility.common.asngen.monitortmpl;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsntemplateIDList extends BaseFStructList<BigInteger> {

  private static final long serialVersionUID = 9054180940634514897L;

  public AsntemplateIDList(AsntemplateIDList origin) {
    super();
    this.copy(origin);
  }

  public AsntemplateIDList() {
    super();
  }

}
