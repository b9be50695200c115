/*
 * Holds one monitor instance record: a BigInteger identifier, a resource-info struct and a
 * name/value string list, read and replaced through plain getters and setters. The copy
 * constructor assigns no field itself and leaves filling the new object to the inherited copy
 * method.
 */
package com.huawei.pmsutility.common.asngen.monitorconfig.instance;

import com.huawei.pmsutility.common.asngen.common.AsnPMSNameAndValueStringList;
import com.huawei.pmsutility.common.asngen.plugincommon.AsnTDTResInfo;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnMonitorInstanceInfo extends BaseFStruct {

  /**
   * Has no initializer, so it stays null until a setter or copy fills it, while the other two
   * fields start as empty objects.
   */
  private BigInteger          instanceID;

  private AsnTDTResInfo       resourceInfo = new AsnTDTResInfo();

  private AsnPMSNameAndValueStringList lstColumnPara = new AsnPMSNameAndValueStringList();

  public AsnMonitorInstanceInfo() {
  }

  public AsnMonitorInstanceInfo(AsnMonitorInstanceInfo source) {
    super();
    // Every field is populated by the inherited copy call alone.
    this.copy(source);
  }

  public BigInteger getInstanceID() {
    return instanceID;
  }

  public void setInstanceID(BigInteger instanceID) {
    this.instanceID = instanceID;
  }

  /**
   * @return the resourceInfo
   */
  public AsnTDTResInfo getResourceInfo() {
    return resourceInfo;
  }

  /**
   * @param resourceInfo
   *          the resourceInfo to set
   */
  public void setResourceInfo(AsnTDTResInfo resourceInfo) {
    // Replaces the reference outright, so passing null makes later getter calls return null.
    this.resourceInfo = resourceInfo;
  }

  /**
   * @return the lstColumnPara
   */
  public AsnPMSNameAndValueStringList getLstColumnPara() {
    return lstColumnPara;
  }

  /**
   * @param lstColumnPara
   *          the lstColumnPara to set
   */
  public void setLstColumnPara(AsnPMSNameAndValueStringList lstColumnPara) {
    this.lstColumnPara = lstColumnPara;
  }
}
