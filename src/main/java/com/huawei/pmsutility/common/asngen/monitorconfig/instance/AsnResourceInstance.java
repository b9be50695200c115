/*
 * Describes a resource instance as a BigInteger type, a resource list and a BigInteger template
 * value, each read and replaced through getters and setters. The copy constructor relies wholly on
 * the inherited copy.
 */
package com.huawei.pmsutility.common.asngen.monitorconfig.instance;

import com.huawei.pmsutility.common.asngen.common.resource.AsnResourceList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnResourceInstance extends BaseFStruct {
  /**
   * Null until set; the same holds for monitoringTemplate, while resourceList begins as an empty
   * list.
   */
  private BigInteger      resourceType;

  private AsnResourceList resourceList = new AsnResourceList();

  private BigInteger      monitoringTemplate;

  public AsnResourceInstance() {
  }

  public AsnResourceInstance(AsnResourceInstance source) {
    super();
    this.copy(source);
  }

  public BigInteger getResourceType() {
    return resourceType;
  }

  public void setResourceType(BigInteger resourceType) {
    this.resourceType = resourceType;
  }

  public AsnResourceList getResourceList() {
    return resourceList;
  }

  public void setResourceList(AsnResourceList resourceList) {
    // Swaps the reference rather than merging entries into the existing list.
    this.resourceList = resourceList;
  }

  public BigInteger getMonitoringTemplate() {
    return monitoringTemplate;
  }

  public void setMonitoringTemplate(BigInteger monitoringTemplate) {
    this.monitoringTemplate = monitoringTemplate;
  }
}
