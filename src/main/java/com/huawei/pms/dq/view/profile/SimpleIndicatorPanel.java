package com.huawei.pms.dq.view.profile;

import com.huawei.pms.monitortemplate.view.common.SimpleTabPanel;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.resourcetree.PerfCheckNode;
import com.huawei.pmsutility.common.resourcetree.PerfCheckRenderer;
import com.huawei.pmsutility.common.resourcetree.PerfResourceTypeTreeCellRenderer;
import com.huawei.pmsutility.common.view.IndicatorTree;
import com.huawei.pmsutility.monitortemplate.data.common.TemplateIndicatorInfo;
import com.huawei.pmsutility.monitortemplate.data.common.TemplateResModel;
import com.huawei.pmsutility.monitortemplate.data.datamonitortemplate.DataTemplateIndicatorInfo;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * Tab panel showing the indicator tree of one resource type.
 * It is extended from SimpleTabPanel.
 * 
 * 
 */
public class SimpleIndicatorPanel extends SimpleTabPanel
{
  
  private static final long serialVersionUID = -7056693241841297485L;
  
  /**
   * Constructor which takes the template resource model as the parameter.
   * 
   * @param oTemplateResModel
   *          resource model this panel refers to
   * @throws PerfException
   *           if the panel cannot be created
   */
  public SimpleIndicatorPanel(TemplateResModel oTemplateResModel) throws PerfException
  {
    super(oTemplateResModel, null);
    m_oTemplateResModel = oTemplateResModel;
  }
  
  /**
   * This method is used to get the panel of the tree structure
   * 
   * @return JPanel /Panel which has the tree panel.
   */
  public JPanel getTreePanel()
  {
    // Each call builds a new tree and adds another tree panel to this panel. It returns this
    // panel, not the inner tree panel.
    List<TemplateIndicatorInfo> oIndicatorInfoList = m_oTemplateResModel.getIndicatorGrpLst();
    JPanel oTreePanel = new JPanel();
    JScrollPane oScrollPane = new JScrollPane();
    
    int iDlgType = m_oTemplateResModel.getOperationType();
    /**
     * Create a tree of the monitored indicators only
     */
    if (2 == iDlgType)
    {
      // The list is filtered in place, so every holder of this list sees only monitored indicators
      // afterwards. This tree also has no check boxes.
      filterIndicatorList(oIndicatorInfoList);
      oIndicatorTree = new IndicatorTree(oIndicatorInfoList, new PerfResourceTypeTreeCellRenderer(),
          false, true);
    }
    else
    {
      /**
       * Create a checkable tree of all indicators
       */
      oIndicatorTree = new IndicatorTree(oIndicatorInfoList, new PerfCheckRenderer(), false, true);
    }
    // The root must be a PerfCheckNode, or this cast throws ClassCastException.
    oRootNode = (PerfCheckNode) oIndicatorTree.getModel().getRoot();
    oTreePanel.setLayout(new GridBagLayout());
    oScrollPane.setViewportView(oIndicatorTree);
    GridBagConstraints gridBagConstraints = new GridBagConstraints();
    // BOTH with weights of 1.0 lets the scroll pane take all the space in the panel.
    gridBagConstraints.fill = GridBagConstraints.BOTH;
    gridBagConstraints.weightx = 1.0;
    gridBagConstraints.weighty = 1.0;
    oTreePanel.add(oScrollPane, gridBagConstraints);
    /**
     * Assigning the panel name
     */
    oTreePanel.setName("Tree Panel_" + m_oTemplateResModel.getResTypeName());
    add(oTreePanel);
    return this;
    
  }
  
  /**
   * Keeps, in their order, only DataTemplateIndicatorInfo entries whose isMonitor is true, and
   * drops every other type. Matches are collected first because clearing the list while iterating
   * over it would throw ConcurrentModificationException. An empty list stays empty.
   */
  private void filterIndicatorList(List<TemplateIndicatorInfo> oIndicatorInfoList)
  {
    List<TemplateIndicatorInfo> alSelIndicators = new ArrayList<TemplateIndicatorInfo>();
    
    for(TemplateIndicatorInfo templateIndicatorInfo : oIndicatorInfoList)
    {
      if(templateIndicatorInfo instanceof DataTemplateIndicatorInfo)
      {         
          if(((DataTemplateIndicatorInfo) templateIndicatorInfo).isMonitor())
          {
            alSelIndicators.add(templateIndicatorInfo);
          }
        }
      }
    
    oIndicatorInfoList.clear();
    oIndicatorInfoList.addAll(alSelIndicators);
  }
  
}
