/*
 * Builds a tabbed pane of indicator trees, with one tab per resource model plus any nested tabbed
 * panes. Tab components that implement IResTabListener are kept in m_oTemplateTabList, so
 * registerListener can give one tree-selection listener to each simple panel and recurse into
 * nested MultiIndicatorPanel tabs. A listener reaches only the tabs that were added before
 * registerListener is called.
 */
package com.huawei.pms.dq.view.profile;

import com.huawei.pms.monitortemplate.view.common.IResTabListener;
import com.huawei.pms.monitortemplate.view.common.VPNTabbedPane;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.listener.IndicatorTreeSelectionListener;
import com.huawei.pmsutility.monitortemplate.data.common.TemplateResModel;
import com.swimap.iview.util.DebugTracer;

import java.util.ArrayList;

import javax.swing.JTabbedPane;

/**
 * Tabbed pane holding indicator tree panels and nested tabbed panes.
 * It is extended from the VPNTabbedPane.
 * 
 */
public class MultiIndicatorPanel extends VPNTabbedPane
{

  private static final long serialVersionUID = -1419653320796626456L;
  
  private int resourceTypeID = -1;
  
  public MultiIndicatorPanel()
  {
    super();
    // The list is created here, before any add method or registerListener can use it.
    m_oTemplateTabList = new ArrayList<IResTabListener>();
  }
  
  public void addTabPanel(TemplateResModel oTemplateResModel, int aResSubTypeId)
  {
    SimpleIndicatorPanel oComponent = null;
    try
    {
      // If the panel cannot be built, the exception is only traced and no tab is added for this
      // model.
      oComponent = new SimpleIndicatorPanel(oTemplateResModel);
      // The component name is the subtype id as a decimal string; for example, 7 becomes "7".
      oComponent.setName(Integer.toString(aResSubTypeId));
      
    }
    catch (PerfException perf)
    {
      DebugTracer.trace(perf);
    }
    /** * Adding the component to list */
    m_oTemplateTabList.add(oComponent);
    if (null != oComponent)
    {
      // getTreePanel builds the tree into the panel and returns the panel itself, which becomes
      // the tab under the resource type name.
      super.addTab(oTemplateResModel.getResTypeName(), oComponent.getTreePanel());
    }
  }
  
  public void addMultiTabbedPane(String aTabName, JTabbedPane jTabbedPane)
  {
    // A nested pane is tracked for listener registration only if it implements IResTabListener;
    // otherwise it is shown as a tab and nothing more.
    if (jTabbedPane instanceof IResTabListener)
    {
      m_oTemplateTabList.add((IResTabListener) jTabbedPane);
    }
    addTab(aTabName, jTabbedPane);
  }
  
  public void registerListener(IndicatorTreeSelectionListener listener)
  {
    for (IResTabListener component : m_oTemplateTabList)
    {
      if (component instanceof SimpleIndicatorPanel)
      {
        SimpleIndicatorPanel panel = (SimpleIndicatorPanel) component;
        panel.registerListener(listener);
      }
      else if (component instanceof MultiIndicatorPanel)
      {
        MultiIndicatorPanel panel = (MultiIndicatorPanel) component;
        panel.registerListener(listener);
      }
    }
  }

  /**
   * @return the resourceTypeID
   */
  public int getResourceTypeIDValue()
  {
    return resourceTypeID;
  }

  /**
   * @param resourceTypeID the resourceTypeID to set
   */
  public void setResourceTypeID(int resourceTypeID)
  {
    this.resourceTypeID = resourceTypeID;
  }
}
