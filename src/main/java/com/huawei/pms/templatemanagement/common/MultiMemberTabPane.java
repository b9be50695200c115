/*
 * Shows a resource type's sub-resource types as tabs, nesting another MultiMemberTabPane for each
 * sub-resource with QoS sub-members, and acts as one IResTabListener over the leaf panels it
 * creates. initalize builds blank panels, initalizeBasedonTemplate shows only members whose
 * template has indicators, and initalizePanelforModifyTemplate mixes template-backed and blank
 * panels. Every leaf panel, even one placed in a nested pane, is recorded in this pane's
 * m_oTemplateTabList, which updateDataModel, validateParam and the granularity and indicator
 * queries walk. setBaseDialog should come before building, since the dialog is handed to each
 * panel, drives the PTN filter and receives delete-button state on tab changes.
 */
package com.huawei.pms.templatemanagement.common;

import com.huawei.pms.templatemanagement.data.CommonIndicatorConfiguration;
import com.huawei.pms.templatemanagement.data.CommonTemplateCreateModel;
import com.huawei.pms.templatemanagement.data.IndicatorEventInfo;
import com.huawei.pms.templatemanagement.view.ACommonTemplateDailog;
import com.huawei.pms.templatemanagement.view.CommonTemplateIndicatorSelectionPanel;
import com.huawei.pms.templatemanagement.view.GranularityWrapPanel;
import com.huawei.pms.templatemanagement.view.TemplateLinkSelectionPanel;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.communicate.ErrorResponseStructure;
import com.huawei.pmsutility.common.resourcetree.PerfCommonController;
import com.huawei.pmsutility.common.resourcetree.ResSubTypeInfo;
import com.huawei.pmsutility.common.resourcetree.ResourceTypeInfo;
import com.huawei.pmsutility.common.util.CommonUtility;
import com.huawei.pmsutility.common.util.PMSUtil;
import com.huawei.pmsutility.customperiod.data.GranularityModel;
import com.huawei.pmsutility.monitortemplate.data.common.PerfIndicatorInfo;
import com.huawei.pmsutility.sla.model.ISLAMIBParaDataModel;
import com.swimap.iview.util.DebugTracer;

import java.awt.BorderLayout;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class MultiMemberTabPane extends JTabbedPane implements IResTabListener, ChangeListener
{

	private static final long serialVersionUID = -3716639530797678827L;

	/**
	 * Parent resource type whose sub-resource list defines the tabs; while it is null, every
	 * builder returns without adding tabs.
	 */
	private ResourceTypeInfo resInfo;

	/**
	 * Leaf panels in creation order, cleared together with the tabs by removeAll; this class adds
	 * only panels built by getTabPanel, including those shown inside nested QoS panes, never a
	 * nested pane itself.
	 */
	protected ArrayList<IResTabListener> m_oTemplateTabList;

	private ACommonTemplateDailog baseDlg;

	/**
	 * Template being shown or modified, whose member template list supplies per-sub-type data;
	 * transient, so serialization leaves it out. The two template builders and canBeAdded
	 * dereference it, so it must be set before they run.
	 */
	private transient CommonTemplateCreateModel templaterDetails;

	/**
	 * Holder returned by getViewPanel; its BorderLayout puts this pane in the centre.
	 */
	private JPanel panel = new JPanel(new BorderLayout());

	/**
	 * Passed on to the template-backed panels; stays 0 unless given to the second constructor.
	 */
	private int viewType = 0;

	/**
	 * Used for the nested QoS panes; it builds no tabs itself, so the caller adds them.
	 */
	public MultiMemberTabPane(ResourceTypeInfo resInfoObj)
	{
		resInfo = resInfoObj;
		setTabLayoutPolicy(SCROLL_TAB_LAYOUT);

		setName("MultiMemberTabPane" + resInfoObj.getResTypeName());
		// Removing before adding keeps this pane registered as its own change listener exactly
		// once.
		removeChangeListener(this);
		m_oTemplateTabList = new ArrayList<IResTabListener>();

		addChangeListener(this);
	}

	/**
	 * A null template leaves resInfo null and the name unset, so the later builders add no tabs.
	 */
	public MultiMemberTabPane(CommonTemplateCreateModel templateData, int i)
	{
		templaterDetails = templateData;
		viewType = i;
		if (null != templaterDetails)
		{
			resInfo = templaterDetails.getResTypeInfo();

			setName("MultiMemberTabPane" + resInfo.getResTypeName());
		}
		removeChangeListener(this);
		m_oTemplateTabList = new ArrayList<IResTabListener>();

		addChangeListener(this);
		setTabLayoutPolicy(SCROLL_TAB_LAYOUT);

	}

	/**
	 * Builds blank panels for every sub-resource, with one nested pane per sub-resource that has
	 * QoS members. A PerfException from a lookup is traced and ends the loop, keeping the tabs
	 * built so far.
	 */
	public void initalize()
	{
		try
		{
			if (null == resInfo)
			{
				return;
			}
			for (ResSubTypeInfo subres : resInfo.getResSubTypeInfoList())
			{
				ResourceTypeInfo mianResTypeInfo = PerfCommonController.getInstance()
						.getResourceTypeInfo(subres.getSubTypeId());
				// a PTN template only shows PTN resources
				if (baseDlg != null && baseDlg.getTemplateType() == 1
						&& !PMSUtil.isPTNRes(mianResTypeInfo))
				{
					continue;
				}
				if (CommonUtility.hasQosSubMembers(subres))
				{
					MultiMemberTabPane oQoSTabbedPane = new MultiMemberTabPane(mianResTypeInfo);
					oQoSTabbedPane.setBaseDialog(baseDlg);
					// Leaf panels for the QoS members are built through this pane's getTabPanel,
					// so they land in this pane's m_oTemplateTabList rather than the nested
					// pane's.
					for (ResSubTypeInfo qos : subres.getResSubTypeInfoList())
					{
						ResourceTypeInfo qosResTypeInfo = PerfCommonController.getInstance().getResourceTypeInfo(
								qos.getSubTypeId());
						String strTabName = CommonUtility.getNameForResourceSubType(qos);
						oQoSTabbedPane.addTab(strTabName, getTabPanel(qosResTypeInfo, subres));
						oQoSTabbedPane.setName(strTabName);
					}
					// The name set for each member inside the loop is replaced here by the
					// sub-resource's own name.
					String strTabName = CommonUtility.getNameForResourceSubType(subres);
					oQoSTabbedPane.setName(strTabName);
					addTab(strTabName, oQoSTabbedPane);
					// This pane's name ends up as the name of the last sub-resource tab added.
					this.setName(strTabName);

				}

				else
				{
					String strTabName = CommonUtility.getNameForResourceSubType(subres);
					addTab(strTabName, getTabPanel(mianResTypeInfo, subres));
					this.setName(strTabName);
				}
			}
		}
		catch (PerfException e)
		{
			DebugTracer.trace(e);
		}
	}

	/**
	 * Picks the leaf panel from the sub-type's style: style 1 gets an indicator selection panel
	 * wrapped in a CommonIndicatorTrendTabPanel, any other style a TemplateLinkSelectionPanel;
	 * both receive the base dialog and are recorded in m_oTemplateTabList. The resInfo parameter
	 * is the sub-type, while this.resInfo passed alongside is the parent.
	 */
	private JComponent getTabPanel(ResourceTypeInfo resInfo, ResSubTypeInfo subres) throws PerfException
	{
		IResTabListener oComponent = null;
		if (1 == resInfo.getResStyleType())
		{
			CommonTemplateIndicatorSelectionPanel indiSelectionPanel = new CommonTemplateIndicatorSelectionPanel(
					resInfo, this.resInfo, null);
			if (PMSUtil.isPTNRes(resInfo))
			{
				indiSelectionPanel.setTemplateType(0);
			}

			oComponent = new CommonIndicatorTrendTabPanel(indiSelectionPanel, resInfo);
			oComponent.setBaseDialog(baseDlg);
			m_oTemplateTabList.add(oComponent);
		}
		else
		{
			oComponent = new TemplateLinkSelectionPanel(resInfo, this.resInfo);
			oComponent.setBaseDialog(baseDlg);

			m_oTemplateTabList.add(oComponent);
		}
		return (JComponent) oComponent;
	}

	/**
	 * Rebuilds the tabs from templaterDetails, adding only sub-resources and QoS members whose
	 * member template has at least one configured indicator; unlike the other builders it applies
	 * no PTN filter. removeAll runs first, so an early return leaves the pane empty.
	 */
	public void initalizeBasedonTemplate()
	{
		removeAll();
		if (null == resInfo)
		{
			return;
		}
		// templaterDetails must be non-null here; setTemplateDetails calls this only after
		// checking.
		if (null == templaterDetails.getMultiMemberTemplateList())
		{

			return;
		}
		try
		{
			for (ResSubTypeInfo subres : resInfo.getResSubTypeInfoList())
			{

				if (CommonUtility.hasQosSubMembers(subres))
				{
					addQosTabPane(subres);
				}

				else
				{

					addSimpleSubResPane(subres);
				}
			}
		}

		catch (PerfException e)
		{
			DebugTracer.trace(e);
		}
	}

	/**
	 * Adds the nested QoS pane only when at least one member got a tab. Example: members A and B,
	 * with a template for A holding two indicators and none for B, give a nested pane with one tab
	 * for A; had A's indicator list been empty, nothing would be added.
	 */
	private void addQosTabPane(ResSubTypeInfo subres) throws PerfException
	{

		ResourceTypeInfo mianResTypeInfo = PerfCommonController.getInstance().getResourceTypeInfo(
				subres.getSubTypeId());
		MultiMemberTabPane oQoSTabbedPane = new MultiMemberTabPane(mianResTypeInfo);
		oQoSTabbedPane.setBaseDialog(baseDlg);
		boolean canBeAdd = false;
		for (ResSubTypeInfo qos : subres.getResSubTypeInfoList())
		{
			ResourceTypeInfo qosResTypeInfo = PerfCommonController.getInstance().getResourceTypeInfo(qos.getSubTypeId());
			String strTabName = CommonUtility.getNameForResourceSubType(qos);
			CommonTemplateCreateModel template = canBeAdded(qos.getSubTypeId());
			if (null != template)
			{
				List<CommonIndicatorConfiguration> selectIndicators = template.getIndiConfigList();
				if (null != selectIndicators && false == selectIndicators.isEmpty())
				{
					canBeAdd = true;
					// getTabPanel reads the template's resource type to choose the panel, so it
					// must be set first.
					template.setResTypeInfo(qosResTypeInfo);
					oQoSTabbedPane.addTab(strTabName, getTabPanel(template, subres));
				}

			}
			oQoSTabbedPane.setName(strTabName);
		}
		String strTabName = CommonUtility.getNameForResourceSubType(subres);
		oQoSTabbedPane.setName(strTabName);

		if (canBeAdd)
		{
			addTab(strTabName, oQoSTabbedPane);
		}
	}

	/**
	 * Adds one template-backed tab for a sub-resource without QoS members, and only when a member
	 * template with at least one indicator matches its sub-type id; otherwise no tab appears.
	 */
	private void addSimpleSubResPane(ResSubTypeInfo subres) throws PerfException
	{

		ResourceTypeInfo mianResTypeInfo = PerfCommonController.getInstance().getResourceTypeInfo(
				subres.getSubTypeId());
		String strTabName = CommonUtility.getNameForResourceSubType(subres);
		CommonTemplateCreateModel template = canBeAdded(subres.getSubTypeId());

		if (null != template)
		{
			List<CommonIndicatorConfiguration> selectIndicators = template.getIndiConfigList();
			if (null != selectIndicators && false == selectIndicators.isEmpty())
			{
				template.setResTypeInfo(mianResTypeInfo);
				addTab(strTabName, getTabPanel(template, subres));
			}
		}

	}

	/**
	 * Rebuilds the tabs for editing: every sub-resource passing the PTN filter gets a tab,
	 * template-backed when a member template matches its sub-type id and blank otherwise, so
	 * sub-types absent from the template still get a panel.
	 */
	public void initalizePanelforModifyTemplate()
	{
		removeAll();
		if (null == resInfo)
		{
			return;
		}
		if (null == templaterDetails.getMultiMemberTemplateList())
		{

			return;
		}
		try
		{
			for (ResSubTypeInfo subres : resInfo.getResSubTypeInfoList())
			{
				ResourceTypeInfo mianResTypeInfo = PerfCommonController.getInstance().getResourceTypeInfo(
						subres.getSubTypeId());

				if (baseDlg != null && baseDlg.getTemplateType() == 1
						&& !PMSUtil.isPTNRes(mianResTypeInfo))
				{
					continue;
				}

				if (CommonUtility.hasQosSubMembers(subres))
				{
					addModifyQosSubMembers(subres);
				}
				else
				{
					String strTabName = CommonUtility.getNameForResourceSubType(subres);
					CommonTemplateCreateModel template = canBeAdded(subres.getSubTypeId());
					if (null != template)
					{
						template.setResTypeInfo(mianResTypeInfo);
						addTab(strTabName, getTabPanel(template, subres));
					}
					else
					{
						addTab(strTabName, getTabPanel(mianResTypeInfo, subres));
					}
				}
			}
		}
		catch (PerfException e)
		{
			DebugTracer.trace(e);
		}
	}

	/**
	 * Unlike addQosTabPane, this always adds the nested pane, and each QoS member gets a tab,
	 * template-backed or blank.
	 */
	private void addModifyQosSubMembers(ResSubTypeInfo subres) throws PerfException
	{
		ResourceTypeInfo mianResTypeInfo = PerfCommonController.getInstance().getResourceTypeInfo(
				subres.getSubTypeId());

		MultiMemberTabPane oQoSTabbedPane = new MultiMemberTabPane(mianResTypeInfo);
		oQoSTabbedPane.setBaseDialog(baseDlg);
		for (ResSubTypeInfo qos : subres.getResSubTypeInfoList())
		{
			ResourceTypeInfo qosResTypeInfo = PerfCommonController.getInstance().getResourceTypeInfo(qos.getSubTypeId());
			String strTabName = CommonUtility.getNameForResourceSubType(qos);
			CommonTemplateCreateModel template = canBeAdded(qos.getSubTypeId());
			if (null != template)
			{
				template.setResTypeInfo(qosResTypeInfo);
				oQoSTabbedPane.addTab(strTabName, getTabPanel(template, subres));
			}
			else
			{
				oQoSTabbedPane.addTab(strTabName, getTabPanel(qosResTypeInfo, subres));
			}
			oQoSTabbedPane.setName(strTabName);
		}
		String strTabName = CommonUtility.getNameForResourceSubType(subres);
		oQoSTabbedPane.setName(strTabName);
		addTab(strTabName, oQoSTabbedPane);
	}

	/**
	 * Returns the first member template whose resource type id equals subTypeId, or null when the
	 * list is null or nothing matches; it does not look at indicators, which callers check
	 * themselves.
	 */
	private CommonTemplateCreateModel canBeAdded(int subTypeId)
	{
		if (null == templaterDetails.getMultiMemberTemplateList())
		{

			return null;
		}
		for (CommonTemplateCreateModel template : templaterDetails.getMultiMemberTemplateList())
		{
			if (template.getResTypeId() == subTypeId)
			{

				return template;
			}
		}
		return null;
	}

	/**
	 * Builds a leaf panel from a member template, choosing by the style of the template's resource
	 * type: 1 gives indicator selection, anything else link selection with the SLA parameter
	 * listener bound to baseDlg. When the parent type has style 7, the panel is wrapped in a
	 * GranularityWrapPanel, and the wrapper is what is stored in m_oTemplateTabList and returned
	 * as the tab.
	 */
	private JComponent getTabPanel(CommonTemplateCreateModel tempalte, ResSubTypeInfo subres) throws PerfException
	{

		IResTabListener oComponent = null;
		if (1 == tempalte.getResTypeInfo().getResStyleType())
		{
			CommonTemplateIndicatorSelectionPanel indiSelectionPanel = new CommonTemplateIndicatorSelectionPanel(
					tempalte, viewType, resInfo, null);
			if (PMSUtil.isPTNRes(tempalte.getResTypeInfo()))
			{
				indiSelectionPanel.setTemplateType(tempalte.getTemplateType());
			}

			oComponent = new CommonIndicatorTrendTabPanel(indiSelectionPanel, resInfo);
			oComponent.setBaseDialog(baseDlg);
		}
		else
		{
			oComponent = new TemplateLinkSelectionPanel(tempalte, viewType, true, resInfo);
			oComponent.setBaseDialog(baseDlg);
			((TemplateLinkSelectionPanel) oComponent).initSLAParamListener(baseDlg);

		}
		if (resInfo.getResStyleType() == 7)
		{
			GranularityWrapPanel granularityWrapPanel = new GranularityWrapPanel(oComponent, null, baseDlg,
					2, tempalte);
			oComponent = granularityWrapPanel;
		}
		m_oTemplateTabList.add(oComponent);

		return (JComponent) oComponent;
	}

	/*(non-Javadoc)
	 * @see com.huawei.pms.templatemanagement.common.IResTabListener#updateDataModel()
	 */
	@Override
	public void updateDataModel()
	{
		// Forwards the call to each recorded leaf, nested QoS leaves included, in creation order.
		for (int k = 0; k < m_oTemplateTabList.size(); k++)
		{
			m_oTemplateTabList.get(k).updateDataModel();
		}
	}

	/*(non-Javadoc)
	 * @see com.huawei.pms.templatemanagement.common.IResTabListener#getSlaDataModelForResType()
	 */
	@Override
	public HashMap<Integer, ISLAMIBParaDataModel> getSlaDataModelForResType()
	{
		return new HashMap<Integer, ISLAMIBParaDataModel>();
	}

	/*(non-Javadoc)
	 * @see com.huawei.pms.templatemanagement.common.IResTabListener#validateParam()
	 */
	@Override
	public ErrorResponseStructure validateParam()
	{
		// Returns the first result with a non-zero error code; if none has one, the last panel's
		// result (possibly null or code 0), and null when there are no panels.
		ErrorResponseStructure validateParameter = null;
		for (IResTabListener resTab : m_oTemplateTabList)
		{
			validateParameter = resTab.validateParam();
			if (validateParameter != null && 0 != validateParameter.getErrorCode())
			{

				break;
			}
		}

		return validateParameter;
	}

	public ArrayList<IResTabListener> getTemplateTabList()
	{
		return m_oTemplateTabList;
	}

	/**
	 * Runs on each selection change, including the automatic selection of the first tab added, to
	 * refresh the dialog's delete button.
	 */
	@Override
	public void stateChanged(ChangeEvent changeEvent)
	{
		setDeleteButtonStatus();

	}

	/**
	 * Enables the dialog's delete button only when the selected leaf has selected indicators;
	 * getTotalIndiCount here is this pane's own, which returns 0, so a non-empty selection gives
	 * true. Nothing changes when no indicator selection panel is found or no dialog is set.
	 */
	private void setDeleteButtonStatus()
	{

		CommonTemplateIndicatorSelectionPanel oSimpleTabPanel = getSimpleTabPanelFromSelectedTab();
		if (oSimpleTabPanel == null)
		{
			return;
		}
		if (baseDlg != null)

		{
			if (!oSimpleTabPanel.getSelectedIndicators().isEmpty())
			{
				baseDlg.setDeleteButtonStatus(0 == getTotalIndiCount());
			}
			else
			{
				baseDlg.setDeleteButtonStatus(false);
			}
		}

	}

	/**
	 * Follows the selection down through nested QoS panes to a leaf, then returns the first entry
	 * of its getSimpleIndiComponent list cast to CommonTemplateIndicatorSelectionPanel, or null
	 * when that list is null or empty; the selected component must implement IResTabListener.
	 */
	private CommonTemplateIndicatorSelectionPanel getSimpleTabPanelFromSelectedTab()
	{
		IResTabListener comp = (IResTabListener) getSelectedComponent();
		if (comp instanceof MultiMemberTabPane)
		{

			return ((MultiMemberTabPane) comp).getSimpleTabPanelFromSelectedTab();
		}
		else
		{
			List<IResTabListener> listIndicatorPanel = comp.getSimpleIndiComponent();
			if (listIndicatorPanel != null && listIndicatorPanel.size() > 0)
			{
				return (CommonTemplateIndicatorSelectionPanel) listIndicatorPanel.get(0);
			}
		}
		return null;
	}

	/* (non-Javadoc)
	 * @see com.huawei.pms.templatemanagement.common.IResTabListener#getConfiguredTemplateModel()
	 */
	@Override
	public CommonTemplateCreateModel getConfiguredTemplateModel() throws PerfException
	{

		return null;
	}

	/* (non-Javadoc)
	 * @see com.huawei.pms.templatemanagement.common.IResTabListener#getViewPanel()
	 */
	@Override
	public JPanel getViewPanel()
	{
		// Later calls re-add the same component, which Swing first removes from its parent, so the
		// holder keeps one child.
		panel.add(this);
		return panel;
	}

	/* (non-Javadoc)
	 * @see com.huawei.pms.templatemanagement.common.IResTabListener#getTemplateDetails()
	 */
	@Override
	public CommonTemplateCreateModel getTemplateDetails()
	{

		return null;
	}

	/* (non-Javadoc)
	 * @see com.huawei.pms.templatemanagement.common.IResTabListener#setTemplateDetails(com.huawei.pms.templatemanagement.data.CommonTemplateCreateModel)
	 */
	@Override
	public void setTemplateDetails(CommonTemplateCreateModel template)
	{
		// A non-null template rebuilds the view-mode tabs; null just clears them.
		templaterDetails = template;
		if (null != templaterDetails)
		{
			initalizeBasedonTemplate();
		}
		else
		{
			removeAll();
		}
	}

	/* (non-Javadoc)
	 * @see com.huawei.pms.templatemanagement.common.IResTabListener#setBaseDialog(com.huawei.pms.templatemanagement.view.ACommonTemplateDailog)
	 */
	@Override
	public void setBaseDialog(ACommonTemplateDailog dialog)
	{
		baseDlg = dialog;
	}

	/* (non-Javadoc)
	 * @see com.huawei.pms.templatemanagement.common.IResTabListener#getSlaMibDataModel()
	 */
	@Override
	public HashMap<Integer, HashMap<Integer, ISLAMIBParaDataModel>> getSlaMibDataModel()
	{

		return null;
	}

	/* (non-Javadoc)
	 * @see com.huawei.pms.templatemanagement.common.IResTabListener#getSelectedIndicators()
	 */
	@Override
	public List<PerfIndicatorInfo> getSelectedIndicators()
	{
		return null;
	}

	/* (non-Javadoc)
	 * @see com.huawei.pms.templatemanagement.common.IResTabListener#addIndicators(java.util.List)
	 */
	@Override
	public IndicatorEventInfo addIndicators(List<PerfIndicatorInfo> selectedIndicators)
	{
		return null;
	}

	/* (non-Javadoc)
	 * @see com.huawei.pms.templatemanagement.common.IResTabListener#deleteSelectedRows()
	 */
	@Override
	public List<PerfIndicatorInfo> deleteSelectedRows()
	{
		return null;
	}

	/**
	 * Detaches the change listener and drops the template and dialog references; tabs and the leaf
	 * list stay as they are.
	 */
	public void dispose()
	{
		removeChangeListener(this);
		templaterDetails = null;
		baseDlg = null;
	}

	/* (non-Javadoc)
	 * @see com.huawei.pms.templatemanagement.common.IResTabListener#getResourceInfo()
	 */
	@Override
	public ResourceTypeInfo getResourceInfo()
	{

		return resInfo;
	}

	/* (non-Javadoc)
	 * @see com.huawei.pms.templatemanagement.common.IResTabListener#getGranularitiesSelected()
	 */
	@Override
	public HashMap<Integer, GranularityModel> getGranularitiesSelected()
	{
		// Nested panes contribute their own maps; each other entry puts the parent type id mapped
		// to null, so three leaf panels still give a single entry {resTypeID: null}.
		HashMap<Integer, GranularityModel> oIndicatorMap = new HashMap<Integer, GranularityModel>();
		IResTabListener resTabListener = null;
		int size = m_oTemplateTabList.size();
		for (int i = 0; i < size; i++)
		{
			resTabListener = m_oTemplateTabList.get(i); //get single panel..
			if (resTabListener instanceof MultiMemberTabPane)
			{
				oIndicatorMap.putAll(resTabListener.getGranularitiesSelected());
			}
			else
			{
				oIndicatorMap.put(resInfo.getResTypeID(), null);
			}
		}

		return oIndicatorMap;
	}

	/* (non-Javadoc)
     * @see com.huawei.pms.templatemanagement.common.IResTabListener#getSimpleIndiComponent()
     */
	@Override
	public List<IResTabListener> getSimpleIndiComponent()
	{
		// Concatenates each leaf's list in creation order; every leaf must return a non-null list,
		// since addAll rejects null.
		IResTabListener resTabListener = null;
		int size = m_oTemplateTabList.size();
		List<IResTabListener> temp = new ArrayList<IResTabListener>();
		for (int i = 0; i < size; i++)
		{
			resTabListener = m_oTemplateTabList.get(i); //get single panel..
			temp.addAll(resTabListener.getSimpleIndiComponent());
		}

		return temp;
	}

	/* (non-Javadoc)
	 * @see com.huawei.pms.templatemanagement.common.IResTabListener#removeAllIndicator()
	 */
	@Override
	public void removeAllIndicator()
	{

	}

	/* (non-Javadoc)
	 * @see com.huawei.pms.templatemanagement.common.IResTabListener#getTotalIndiCount()
	 */
	@Override
	public int getTotalIndiCount()
	{
		return 0;
	}

	/*(non-Javadoc)
	 * @see javax.swing.JTabbedPane#removeAll()
	 */
	@Override
	public void removeAll()
	{

		// The listener is detached while tabs are removed, so stateChanged does not run against a
		// changing selection, and the leaf list is cleared to match the empty tabs before the
		// listener returns.
		removeChangeListener(this);
		super.removeAll();
		m_oTemplateTabList.clear();
		addChangeListener(this);
	}

	@Override
	public void addIndicators(int resTypeId, List<PerfIndicatorInfo> listIndiInfo)
	{

	}

	@Override
	public List<PerfIndicatorInfo> getSelectedIndiList()
	{
		return null;
	}

}
