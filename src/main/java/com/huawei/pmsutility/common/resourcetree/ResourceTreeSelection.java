/*
 * Panel hook that the tree listener calls with the selected inner node and a main type ID.
 */
package com.huawei.pmsutility.common.resourcetree;

public interface ResourceTreeSelection
{
   public  void addComponentOnNodeChange(int mainTypeId);
   
   public void setSelectedNode(PerfCheckNode node);
}
