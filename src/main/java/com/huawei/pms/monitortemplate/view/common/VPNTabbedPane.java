/*
 * Holds one tab per resource type of a monitor template, keeps every child that acts as an
 * IResTabListener in m_oTemplateTabList, and forwards each IResTabListener call (OK, update,
 * validation, indicator, SLA and granularity collection) to those children. Nested VPNTabbedPane
 * children are merged by calling the same collecting method on them, so results from every level
 * end up in one map. addTabPanel picks the panel kind from the resource model and adds a tab only
 * when the model passes a visibility check. When the selected tab changes, the granularities
 * stored under that tab's title are pushed to the parent dialog.
 */
package com.huawei.pms.monitortemplate.view.common;

import com.huawei.pms.common.util.StGranularity;
import com.huawei.pms.mainmodule.PerfModule;
import com.huawei.pms.monitortemplate.data.tcamonitortemplate.TCATemplateIndicatorInfo;
import com.huawei.pms.monitortemplate.data.tcamonitortemplate.TCATemplateResModel;
import com.huawei.pms.monitortemplate.view.tcamonitortemplate.PerfTCATemplateBaseDialog;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.communicate.ErrorResponseStructure;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.pmsutility.customperiod.data.GranularityModel;
import com.huawei.pmsutility.monitortemplate.data.common.TemplateIndicatorInfo;
import com.huawei.pmsutility.monitortemplate.data.common.TemplateResModel;
import com.huawei.pmsutility.monitortemplate.data.datamonitortemplate.DataTemplateResModel;
import com.huawei.pmsutility.sla.model.ISLAMIBParaDataModel;
import com.swimap.iview.util.DebugTracer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.JComponent;
import javax.swing.JTabbedPane;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class VPNTabbedPane extends JTabbedPane implements IResTabListener, ChangeListener
{
    private static final long serialVersionUID = -6437312685391049228L;

    protected ArrayList<IResTabListener>     m_oTemplateTabList;

    protected transient DataTemplateResModel m_oDataTemplateResModel;

    private PerfTCATemplateBaseDialog        m_BaseDlg;
    
    /**
     * Keyed by tab title. Filled only by setGranularity and read in stateChanged, so a key must
     * equal a tab's title exactly to be found.
     */
    private HashMap<String, List<StGranularity>> resourceGranularities = new HashMap<String, List<StGranularity>>();

    public VPNTabbedPane()
    {
        // Removing first means this pane is registered only once as its own change listener.
        removeChangeListener(this);
        m_oTemplateTabList = new ArrayList<IResTabListener>();
        addChangeListener(this);
        setTabLayoutPolicy(JTabbedPane.SCROLL_TAB_LAYOUT);
    }

    public void addTabPanel(TemplateResModel oTemplateResModel) throws PerfException
    {
        // New panels get whatever m_BaseDlg holds now, so setParentDlg has to run before tabs are
        // added or they receive null.
        JComponent oComponent = null;
        try
        {
            // Resource style 1 gets a data panel, and any other style gets a LinkTabPanel. A trend
            // pane is used only when the model is a DataTemplateResModel, supports trend, and
            // trend is enabled for the whole module.
            if (1 == oTemplateResModel.getResStyle())
            {
                if (oTemplateResModel instanceof DataTemplateResModel
                    && oTemplateResModel.isSupportTrend()
                    && PerfModule.getInstance().isTrendEnabled())
                {
                    oComponent = new DataTabbedPane(oTemplateResModel, m_BaseDlg);
                }
                else
                {
                    oComponent = new SimpleTabPanel(oTemplateResModel, m_BaseDlg);
                    
                }
                oComponent.setName(PerfResourceMgr.getInstance().getResString(
                        "DATAMONITOR_PANEL" + oTemplateResModel.getResTypeName()));
            }
            else
            {
                oComponent = new LinkTabPanel(oTemplateResModel,m_BaseDlg);
                oComponent.setName(PerfResourceMgr.getInstance().getResString(
                        "DATAMONITOR_PANEL" + oTemplateResModel.getResTypeName()));
                ((LinkTabPanel)oComponent).setParent(m_BaseDlg);
            }
        }
        catch (PerfException e)
        {
            // A PerfException while building the panel is only traced; oComponent stays null and
            // no tab is added.
            DebugTracer.trace(e);
        }
        // TCA models are shown if any indicator passes the threshold check and are named with the
        // TCA_TEMPLATE_PANEL key, which stateChanged strips to match titles. Other models need a
        // non-empty indicator list. Both branches overwrite the name set above.
        if (oTemplateResModel instanceof TCATemplateResModel)
        {
            if (null != oComponent && checkIndicatorCanShoworNot(oTemplateResModel))
            {
                // The cast requires every panel class built above to implement IResTabListener.
                m_oTemplateTabList.add((IResTabListener) oComponent);
                oComponent.setName(PerfResourceMgr.getInstance().getResString(
                    "TCA_TEMPLATE_PANEL" + oTemplateResModel.getResTypeName()));
                super.addTab(oTemplateResModel.getResTypeName(), oComponent);
            }
        }
        else
        {
            if (null != oComponent && checkTabNeedToBeShown(oTemplateResModel))
            {
                m_oTemplateTabList.add((IResTabListener) oComponent);
                oComponent.setName(PerfResourceMgr.getInstance().getResString(
                    "DATAMONITOR_PANEL" + oTemplateResModel.getResTypeName()));
                super.addTab(oTemplateResModel.getResTypeName(), oComponent);
            }
        }
    }

    public void addVPNTabbedPane(String aTabName, JTabbedPane jTabbedPane)
    {
        // A nested pane that is not an IResTabListener still gets a tab, but no calls are
        // forwarded to it.
        if (jTabbedPane instanceof IResTabListener)
        {
            m_oTemplateTabList.add((IResTabListener) jTabbedPane);
        }
        jTabbedPane.setName(
        		PerfResourceMgr.getInstance().getResString("DATAMONITOR_PANEL" + aTabName));
        addTab(aTabName, jTabbedPane);
    }

    /**
     * Returns true at the first indicator whose threshold type is not 3. It returns false when
     * every indicator is type 3 or the list is empty. The list must be non-null, and each element
     * must be a TCATemplateIndicatorInfo or the cast fails.
     */
    private boolean checkIndicatorCanShoworNot(TemplateResModel aoTemplateResModel)
    {
        List<TemplateIndicatorInfo> oIndicatorGrpLst = aoTemplateResModel.getIndicatorGrpLst();
        Iterator<TemplateIndicatorInfo> itr = oIndicatorGrpLst.iterator();
        boolean res = false;
        DebugTracer.trace(aoTemplateResModel.getResTypeName() + "Checking to add teh tab or not");
        while (itr.hasNext())
        {
            TCATemplateIndicatorInfo oTCATemplateIndiInfo = (TCATemplateIndicatorInfo) itr
                .next();
            // threshold type 3 does not make the tab visible on its own
            if (3 != oTCATemplateIndiInfo
                .getThresholdType())
            {
                return true;
            }
            else
            {
                res = false;
            }

        }
        DebugTracer.trace(aoTemplateResModel.getResTypeName() + "Checking to add teh tab or not :" + res);
        return res;

    }

    /**
     * True only for a non-null, non-empty indicator list; a null list simply hides the tab.
     */
    private boolean checkTabNeedToBeShown(TemplateResModel aoTemplateResModel)
    {
        List<TemplateIndicatorInfo> oIndicatorGrpLst = aoTemplateResModel.getIndicatorGrpLst();
        boolean res = false;
        DebugTracer.trace(aoTemplateResModel.getResTypeName() + "Checking to add teh tab or not");
        if (oIndicatorGrpLst != null)
        {
            if (oIndicatorGrpLst.size() > 0)
            {
                res = true;
            }
        }
        DebugTracer.trace(aoTemplateResModel.getResTypeName() + "Checking to add teh tab or not :" + res);
        return res;

    }

    @Override
    public void onOKButton()
    {
        // Children are notified in the order they were registered.
        for (int iCount = 0; iCount < m_oTemplateTabList.size(); iCount++)
        {
            m_oTemplateTabList.get(iCount).onOKButton();
        }
    }

    @Override
    public HashMap<Integer, List<TemplateIndicatorInfo>> getSelectedIndicatorList()
    {
        // Leaf tabs add one entry keyed by their resource type, and nested panes merge their whole
        // map. If two tabs share a resource type, the later one overwrites the earlier.
        HashMap<Integer, List<TemplateIndicatorInfo>> oIndicatorMap = new HashMap<Integer, List<TemplateIndicatorInfo>>(
            10);
        IResTabListener resTabListener = null;
        int size = m_oTemplateTabList.size();
        List<TemplateIndicatorInfo> tmpIndicatorInfo = null;
        for (int iCount = 0; iCount < size; iCount++)
        {
            resTabListener = m_oTemplateTabList.get(iCount);
            try
            {
                if (resTabListener instanceof VPNTabbedPane)
                {
                    oIndicatorMap.putAll(resTabListener.getSelectedIndicatorList());
                }
                else
                {
                    tmpIndicatorInfo = resTabListener.getSelectedIndicatorListForResType();
                    oIndicatorMap.put(resTabListener.getResType(), tmpIndicatorInfo);
                }
            }
            catch (PerfException ee)
            {
                // A failing tab is skipped, and the rest are still collected.
                DebugTracer.trace(ee);
            }
        }
        return oIndicatorMap;
    }

    @Override
    public List<TemplateIndicatorInfo> getSelectedIndicatorListForResType()
    {
        List<TemplateIndicatorInfo> oSelectedIndiInfoList = new ArrayList<TemplateIndicatorInfo>();

        // The flattened list follows HashMap iteration order, not tab order.
        HashMap<Integer, List<TemplateIndicatorInfo>> map = getSelectedIndicatorList();
        Set<Map.Entry<Integer, List<TemplateIndicatorInfo>>> oTemplateIndiInfoSet = map.entrySet();
        Iterator<Map.Entry<Integer, List<TemplateIndicatorInfo>>> oIter = oTemplateIndiInfoSet
            .iterator();

        List<TemplateIndicatorInfo> oInfoList = null;
        while (oIter.hasNext())
        {
            oInfoList = oIter.next().getValue();
            oSelectedIndiInfoList.addAll(oInfoList);
        }
        return oSelectedIndiInfoList;
    }

    @Override
    public int getResType()
    {
        // setDataTemplateResModel must have been called first, because the field starts null.
        return m_oDataTemplateResModel.getResType();
    }

    public void setDataTemplateResModel(DataTemplateResModel aoDataTemplateResModel)
    {
        m_oDataTemplateResModel= aoDataTemplateResModel;
    }

    @Override
    public void updateDataModel()
    {
        for (int iCount = 0; iCount < m_oTemplateTabList.size(); iCount++)
        {
            m_oTemplateTabList.get(iCount).updateDataModel();
        }

    }

    @Override
    public HashMap<Integer, HashMap<Integer, ISLAMIBParaDataModel>> getSlaMibDataModel()
    {
        // Uses the same merge rule as getSelectedIndicatorList: nested maps via putAll, leaf tabs
        // keyed by resource type. Here nothing is caught.
        HashMap<Integer,HashMap<Integer,ISLAMIBParaDataModel>> oResTypeSlaDataModel = new HashMap<Integer, HashMap<Integer,ISLAMIBParaDataModel>>();
        IResTabListener  resTabListener = null;
        int lSize =  m_oTemplateTabList.size();
        for (int index =0;index< lSize;index++)
        {
            resTabListener = m_oTemplateTabList.get(index);
            if(resTabListener instanceof VPNTabbedPane )
            {
                oResTypeSlaDataModel.putAll(resTabListener.getSlaMibDataModel());
            }
            else
            {
                oResTypeSlaDataModel.put(resTabListener.getResType(), resTabListener.getSlaDataModelForResType());
            }
        }
        return oResTypeSlaDataModel;

    }

    @Override
    public HashMap<Integer, ISLAMIBParaDataModel> getSlaDataModelForResType()
    {
        // The pane's own contribution is empty; parents gather its children through
        // getSlaMibDataModel instead.
        return new HashMap<Integer, ISLAMIBParaDataModel>();
    }

    @Override
    public List<SimpleTabPanel> getSimpleResComponent()
    {
        List<SimpleTabPanel> lstResComponent = null;
        List<SimpleTabPanel> oSimpleComLst =  new ArrayList<SimpleTabPanel>();
        for(IResTabListener resTab:m_oTemplateTabList)
        {
            lstResComponent = resTab.getSimpleResComponent();
            // Nested panes add all their panels. A leaf tab counts only when it returns exactly
            // one panel; zero or several are dropped.
            if(resTab instanceof VPNTabbedPane ){
                oSimpleComLst.addAll(lstResComponent);
            }
            else if (1 == lstResComponent.size()){
                oSimpleComLst.add(lstResComponent.get(0));
            }
        }
        return oSimpleComLst;
    }

    @Override
    public ErrorResponseStructure validateParam()
    {
        ErrorResponseStructure validateParam = null;
        for(IResTabListener resTab:m_oTemplateTabList)
        {
            validateParam = resTab.validateParam();
            // Stops at the first result with a non-null, non-zero error code. Otherwise it returns
            // the last tab's result, which may be null or have code 0. With no tabs it returns
            // null.
            if (null != validateParam && 0 != validateParam.getErrorCode()){
                break;
            }
        }
        return validateParam;
    }

	public void setParentDlg(PerfTCATemplateBaseDialog dlg) {
		this.m_BaseDlg = dlg;
		
	}

	@Override
	public void stateChanged(ChangeEvent e) {
		
		String title = "";
		// The cast holds because this listener is registered only on this pane itself.
		VPNTabbedPane vpnTabbedPane = (VPNTabbedPane) e.getSource();
		int index = vpnTabbedPane.getSelectedIndex();
		// With no selection the title stays empty, so the map lookup below finds nothing unless an
		// empty key was stored.
		if(index != -1)
		{
			title = vpnTabbedPane.getTitleAt(index);
		}
		List<StGranularity> lstGran = resourceGranularities.get(title);
		int indexTitle = 0;
		// The copy loses the tab matching the selected title. The remaining tabs are then checked
		// for selected indicators elsewhere.
		ArrayList<IResTabListener> tempTabList = new ArrayList<IResTabListener>(m_oTemplateTabList);
		String eachTab = null;
		for (IResTabListener resTab : m_oTemplateTabList)
		{
			if(resTab instanceof VPNTabbedPane){
				VPNTabbedPane oVPNTabbedPane = (VPNTabbedPane) resTab;
				if(!oVPNTabbedPane.m_oTemplateTabList.isEmpty())
				{
					// indexTitle is never changed, so a nested pane is matched by the title of its
					// first tab only.
					eachTab = ((VPNTabbedPane) resTab).getTitleAt(indexTitle);
					if (title.equalsIgnoreCase(eachTab))
					{
						tempTabList.remove(resTab);
						break;
					}
				}
			}
			if (resTab instanceof SimpleTabPanel || resTab instanceof LinkTabPanel)
			{
				eachTab = null;
				if (resTab instanceof SimpleTabPanel
					&& ((SimpleTabPanel) resTab).getName().contains("TCA_TEMPLATE_PANEL"))
				{
					// For example, a name of "TCA_TEMPLATE_PANELLSP" becomes "LSP" and matches a
					// selected title "LSP". Only the first match is removed, because of the break.
					eachTab = ((SimpleTabPanel) resTab).getName().replace("TCA_TEMPLATE_PANEL", "");
				}
				if (resTab instanceof LinkTabPanel
					&& ((LinkTabPanel) resTab).getName().contains("TCA_TEMPLATE_PANEL"))
				{
					eachTab = ((LinkTabPanel) resTab).getName().replace("TCA_TEMPLATE_PANEL", "");
				}
				if (null != eachTab && title.equals(eachTab))
				{
					tempTabList.remove(resTab);
					break;
				}
			}
		}
		
		// The instanceof test also rejects null, so a title with no stored granularities changes
		// nothing.
		if (lstGran instanceof ArrayList<?>)
		{
			// The flag tells the dialog whether tabs other than the selected one still hold
			// selected indicators. Without a parent dialog nothing is sent.
			if (isOtherIndicatorsPresent(tempTabList) && null != m_BaseDlg)
			{
				m_BaseDlg.updateGranularityModel((ArrayList<StGranularity>) lstGran, true);
			}
			else if (null != m_BaseDlg)
			{
				m_BaseDlg.updateGranularityModel((ArrayList<StGranularity>) lstGran, false);
			}
		}
		
	}

	/**
	 * True once any tab's selection map has a non-empty list. The break leaves only the inner
	 * loop, but the result stays true.
	 */
	private boolean isOtherIndicatorsPresent(ArrayList<IResTabListener> tabList)
    {
		boolean dataPresent = false;
        for (IResTabListener resTab : tabList)
        {
			HashMap<Integer, List<TemplateIndicatorInfo>> hmSelList = resTab.getSelectedIndicatorList();
			Set<Map.Entry<Integer, List<TemplateIndicatorInfo>>> set = hmSelList.entrySet();
			Iterator<Map.Entry<Integer, List<TemplateIndicatorInfo>>> setItr = set.iterator();
			while (setItr.hasNext())
			{
				Map.Entry<Integer, List<TemplateIndicatorInfo>> obj = setItr.next();
				if (obj != null && !obj.getValue().isEmpty())
				{
					dataPresent = true;
					break;
				}
			}
        }
        return dataPresent;
    }

    public void setGranularity(String tabName, List<StGranularity> alGranularities)
    {
    	// Putting under an existing name replaces the earlier list.
    	resourceGranularities.put(tabName, alGranularities);
    }

    public List<StGranularity> getGranularity(String tabName)
    {
    	return resourceGranularities.get(tabName);
    }

	@Override
	public Map<Integer, Boolean> getIndicatorGrpSelection() {
		// Always null, so callers reading group selection from this pane must handle null.
		return null;
	}

	@Override
    public HashMap<Integer, GranularityModel> getGranularitiesSelected()
    {
        // Leaf tabs map their resource type to null. Nested panes merge whatever their children
        // report, which at a leaf is again null.
        HashMap<Integer, GranularityModel> oIndicatorMap = new HashMap<Integer, GranularityModel>();
        IResTabListener resTabListener = null;
        int size = m_oTemplateTabList.size();

        for (int iCount = 0; iCount < size; iCount++)
        {
            resTabListener = m_oTemplateTabList.get(iCount);
			if (resTabListener instanceof VPNTabbedPane)
			{
				oIndicatorMap.putAll(resTabListener.getGranularitiesSelected());
			}
			else
			{
				oIndicatorMap.put(resTabListener.getResType(), null);
			}
		}
        return oIndicatorMap;
    }

	@Override
	public void updateData() {
        for (int iCount = 0; iCount < m_oTemplateTabList.size(); iCount++)
        {
            // Forwarded to each registered child in order; nested panes pass it further down.
            m_oTemplateTabList.get(iCount).updateData();
        }
		
	}
    
}
