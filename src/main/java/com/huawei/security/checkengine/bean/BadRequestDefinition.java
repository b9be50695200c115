/*
 * Holds a check rule's description and whether DTDs are permitted; a new rule has an empty
 * description and refuses DTDs.
 */
package com.huawei.security.checkengine.bean;

/**
 * 检查规则：描述，是否允许DTD
 * 
 */
public class BadRequestDefinition {
  private String description = "";

  private boolean permissionDTD = false;

  public String getDescription() {
    return description;
  }

  public void setDescription(final String description) {
    this.description = description;
  }

  public boolean isPermissionDTD() {
    return permissionDTD;
  }

  public void setPermissionDTD(final boolean permissionDTD) {
    this.permissionDTD = permissionDTD;
  }
}
