/*
 * Typed list of monitor instance records; the generic base list supplies the behaviour, and the
 * copy constructor delegates to the inherited copy.
 */
package com.huawei.pmsutility.common.asngen.monitorconfig.instance;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnMonitorInstanceInfoList extends BaseFStructList<AsnMonitorInstanceInfo> {

  /**
   * Fixed value keeps Java serialization compatible across changes to this class.
   */
  private static final long serialVersionUID = -872067249303515633L;

  public AsnMonitorInstanceInfoList() {
  }

  public AsnMonitorInstanceInfoList(AsnMonitorInstanceInfoList source) {
    super();
    this.copy(source);
  }

}
