/*
 * Mutable holder for advanced query settings, with no logic beyond getters and setters. Each list
 * setter stores the caller's list reference, and each list getter returns the stored list itself.
 * A caller that edits a returned list therefore changes these settings directly, and a list passed
 * to a setter stays shared with whoever passed it.
 */
package com.huawei.pms.dq.view.query;

import com.huawei.pms.monitorconfiguration.common.StExtAttrParam;
import com.huawei.pmsutility.common.resourcetree.PerfResourceTypeTreeNode;
import com.huawei.pmsutility.dq.common.StNeDetailedInfo;
import com.huawei.pmsutility.group.model.GroupInfoModel;

import java.util.ArrayList;
import java.util.List;

public class AdvancedSettingsInfo
{
  
  /**
   * False until setExactMatch(true) is called.
   */
  private boolean isExactMatch = false;

  /**
   * Starts as an empty list, so the getter returns a non-null list until a setter stores something
   * else.
   */
  private ArrayList<StNeDetailedInfo> alStNeDetailedInfo = new ArrayList<StNeDetailedInfo>();
  /**
   * Stays 0 until setResourceTypeId is called.
   */
  private int resourceTypeId = 0;
  /**
   * Null until a node is set, so callers must handle null.
   */
  private PerfResourceTypeTreeNode perfResourceTypeTreeNode = null;
  
  /**
   * The three selection strings start empty rather than null, so callers can compare or
   * concatenate them without a null check until a setter stores null.
   */
  private String strSelectedTopo="";
  private String strSelectedGroup="";
  private String strSelectedResType="";
  /**
   * Both lists start empty and follow the same sharing rule as alStNeDetailedInfo.
   */
  private List<StExtAttrParam> alExtAttrParamList = new ArrayList<StExtAttrParam>();
  private List<GroupInfoModel> selectedGroups = new ArrayList<GroupInfoModel>();

  public boolean isExactMatch()
  {
    return isExactMatch;
  }

  public void setExactMatch(boolean isExactMatch)
  {
    this.isExactMatch = isExactMatch;
  }

  /**
   * @return the alStNeDetailedInfo
   */
  public ArrayList<StNeDetailedInfo> getAlStNeDetailedInfo()
  {
    return alStNeDetailedInfo;
  }

  /**
   * @param alStNeDetailedInfo
   *          the alStNeDetailedInfo to set
   */
  public void setAlStNeDetailedInfo(ArrayList<StNeDetailedInfo> alStNeDetailedInfo)
  {
    // No copy and no null check; a null argument makes the getter return null from then on.
    this.alStNeDetailedInfo = alStNeDetailedInfo;
  }

  public int getResourceTypeId()
  {
    return resourceTypeId;
  }

  public void setResourceTypeId(int resourceTypeId)
  {
    this.resourceTypeId = resourceTypeId;
  }

  public PerfResourceTypeTreeNode getPerfResourceTypeTreeNode()
  {
    return perfResourceTypeTreeNode;
  }

  public void setPerfResourceTypeTreeNode(PerfResourceTypeTreeNode perfResourceTypeTreeNode)
  {
    this.perfResourceTypeTreeNode = perfResourceTypeTreeNode;
  }

  /**
   * @return the strSelectedTopo
   */
  public String getStrSelectedTopo()
  {
    return strSelectedTopo;
  }

  /**
   * @param strSelectedTopo
   *          the strSelectedTopo to set
   */
  public void setStrSelectedTopo(String strSelectedTopo)
  {
    this.strSelectedTopo = strSelectedTopo;
  }

  /**
   * @return the strSelectedGroup
   */
  public String getStrSelectedGroup()
  {
    return strSelectedGroup;
  }

  /**
   * @param strSelectedGroup
   *          the strSelectedGroup to set
   */
  public void setStrSelectedGroup(String strSelectedGroup)
  {
    this.strSelectedGroup = strSelectedGroup;
  }

  /**
   * @return the strSelectedResType
   */
  public String getStrSelectedResType()
  {
    return strSelectedResType;
  }

  /**
   * @param strSelectedResType
   *          the strSelectedResType to set
   */
  public void setStrSelectedResType(String strSelectedResType)
  {
    this.strSelectedResType = strSelectedResType;
  }

  /**
   * @return the alExtAttrParamList
   */
  public List<StExtAttrParam> getAlExtAttrParamList()
  {
    return alExtAttrParamList;
  }

  /**
   * @param alExtAttrParamList
   *          the alExtAttrParamList to set
   */
  public void setAlExtAttrParamList(List<StExtAttrParam> alExtAttrParamList)
  {
    // Stores the reference as given; later changes to the caller's list show up here.
    this.alExtAttrParamList = alExtAttrParamList;
  }

    /**
     * @return the selectedGroups
     */
  public List<GroupInfoModel> getSelectedGroups()
  {
    return selectedGroups;
  }

    /**
     * @param selectedGroups
     *      the selectedGroups to set
     */
  public void setSelectedGroups(List<GroupInfoModel> selectedGroups)
  {
    // Stores the reference as given, with no null check, like the other list setters.
    this.selectedGroups = selectedGroups;
  }
}
