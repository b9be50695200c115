/*
 * Builds a tabbed Swing panel with one SLATabPanel per test path of a monitor template resource,
 * and tracks which of those tabs are shown and enabled. The constructor registers the template's
 * map of test path to SLA parameter model with SLADataModelMap and builds the tabs. Tabs are
 * ordered by each test path's first indicator group ID, and all of them start disabled.
 * setEnableTestPath then enables the tabs whose indicator groups are selected, selects the first
 * enabled one and removes the others. getTestIdModelMap, getTypeIdSlaParaList and validateParam
 * work only on tabs still present and enabled, and they match tabs to test paths by the localized
 * title for "TestPath" plus the ID.
 */
package com.huawei.pms.sla.view;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.huawei.pms.monitorconfiguration.common.StResource;
import com.huawei.pms.monitorconfiguration.controller.ConfigurationMgmtControllerImpl;
import com.huawei.pms.monitorconfiguration.controller.IConfigurationMgmtController;
import com.huawei.pms.monitorconfiguration.datamodel.MenuQueryResp;
import com.huawei.pms.monitorconfiguration.view.slapara.ModifySLADialog;
import com.huawei.pms.monitortemplate.controller.datamonitortemplate.PerfDataMonitorTemplateMgmtController;
import com.huawei.pms.sla.datamodel.ISLAParamChangeListener;
import com.huawei.pms.sla.datamodel.ISLAParentPanel;
import com.huawei.pms.sla.datamodel.SLADataModelMap;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.communicate.ErrorResponseStructure;
import com.huawei.pmsutility.common.communicate.PerfHandShakeManager;
import com.huawei.pmsutility.common.util.CommonUtility;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.pmsutility.monitortemplate.data.common.TemplateResModel;
import com.huawei.pmsutility.sla.model.ISLAMIBParaDataModel;
import com.huawei.pmsutility.sla.model.SLAMibParamAttr;
import com.huawei.pmsutility.sla.model.SLAPara;
import com.huawei.u2000.component.dialog.BaseInternalDialog;
import com.swimap.iview.util.DebugTracer;
import com.swimap.iview.util.exutils.XYConstraints;
import com.swimap.iview.util.exutils.XYLayout;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.text.Collator;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;

/**
 * This panel represent the SLA Panel implements all listeners
 */
public class SLATemplateMainPanel extends JPanel implements ActionListener, ISLAParentPanel
{
    private static final long serialVersionUID = 2814704221152514331L;

    /**
	 * controller object
	 */
    private transient IConfigurationMgmtController m_controller = null;

    /**
	 * resource type identifier
	 */

    @JsonProperty("m_resTypeID")
    private int mResTypeId;

    /**
	 * is modify
	 */
    private boolean m_isModify = false;

    /**
	 * Resource ID
	 */
    private String m_resID;

    /** The m_ok button. */
    private JButton m_okButton;

    /** The m_cancel button. */
    private JButton m_cancelButton;

    /** Test Path ID and SLA Model Map */
    private Map<Integer, ISLAMIBParaDataModel> m_testIdModelMap = null;

    /**
	 * store tab information.
	 */
    private HashMap<Integer, SLATabPanel> m_slaTabMap;

    /**
	 * store tab index and tab
	 */
    private HashMap<Integer, SLATabPanel> tabIndexMap;
    /**
	 * testPathId, indicator group id
	 */
    private HashMap<Integer, List<Integer>> testPathIDIndiGrpMap;

    /** Tabbed pane holding one tab per test path. */
    private JTabbedPane m_TabbedPane;

    /**
	 * Collator obj
	 */
    private transient Collator m_collator = Collator.getInstance();

    /**
     * Resource context used for menu queries; getMAQueryResp returns null while it is unset, and
     * it is assigned only through setM_StResource.
     */
    private StResource m_StResource;

    /**
	 * oTemplateResModel : TemplateResModel.
	 */
    private transient TemplateResModel m_oTemplateResModel;

    /**
	 * The Focus Comp.
	 */
    private ISLAComponent focusComp = null;

    /**
	 * isModify : boolean.
	 */
    private boolean isModify;

    /**
     * Dialog hosting this panel; only a ModifySLADialog parent gets OK/Cancel buttons and their
     * handling in actionPerformed, and it stays null until setParentDialog is called.
     */
    private BaseInternalDialog m_parentDialog;

    /**
	 * * Constructor for SLA Panel which sets resID,resTypeID ,SLAMibParaModelMap and getting
	 * SLACompListMap
	 * 
	 * @param strResId
	 *            - String
	 * @param oDataTemplateResModel
	 *            - the data template res model
	 * @param isModify
	 */
    public SLATemplateMainPanel(String strResId, TemplateResModel oDataTemplateResModel, boolean isModify)
    {
        // Two modify flags exist: this one, which is passed to each SLATabPanel, and m_isModify,
        // which only decides whether the button panel is added.
        this.isModify = isModify;
        m_controller = ConfigurationMgmtControllerImpl.getInstance();
        m_testIdModelMap = oDataTemplateResModel.getSlaPathMap();
        m_oTemplateResModel = oDataTemplateResModel;
        m_resID = strResId;
        mResTypeId = this.m_oTemplateResModel.getResType();
        // Registers this resource's model map in the SLADataModelMap singleton under strResId
        // before the tabs are built.
        SLADataModelMap.getInstance().addSLAMibDataModel(strResId, m_testIdModelMap);

        // initPanel runs before any setter can be called, so m_parentDialog and m_StResource are
        // still null here: no OK/Cancel buttons are created and getMAQueryResp returns null for
        // every tab.
        initPanel();
    }

    /**
     * Returns the test path models whose tabs are present and enabled.
     */
    public HashMap<Integer, ISLAMIBParaDataModel> getTestIdModelMap()
    {
        // Builds a new map holding only the test paths whose tab is still in the pane and enabled;
        // a tab removed by setEnableTestPath gives index -1 and is left out.
        final HashMap<Integer, ISLAMIBParaDataModel> oModel = new HashMap<>();
        m_testIdModelMap.forEach((testPathId, slaMibParaDataModel) -> {
            // The title looked up is the localized string for "TestPath" plus the ID, the same
            // title initPanel gave the tab, matched with the collator in getIndex.
            int index = getIndex(PerfResourceMgr.getInstance().getResString("TestPath" + testPathId));
            if (-1 != index)
            {
                if (m_TabbedPane.isEnabledAt(index))
                {
                    oModel.put(testPathId, slaMibParaDataModel);
                }
            }
        });
        return oModel;
    }

    @Override
    public StResource getStResource()
    {
        return m_StResource;
    }

    @Override
    public int getResTypeIdntfr()
    {
        return mResTypeId;
    }

    /**
     * initPanel method which sets the sla panel components and all the configurations
     */
    private void initPanel()
    {
        // Clears any earlier children so that a rebuild does not stack a second tabbed pane on the
        // panel.
        this.removeAllComponents();
        PropertyDocumentListener.setFocusHandled(false);
        int iIndex = 0;
        final int resTypeId = m_oTemplateResModel.getResType();
        // Maps each test path ID of this resource type to its indicator group IDs; kept in a field
        // because setEnableTestPath reads it later.
        testPathIDIndiGrpMap = PerfDataMonitorTemplateMgmtController.getInstance().getIndiGrpTestPathMap(resTypeId);
        // Inverts the map into a TreeMap keyed by first indicator group ID, and that key order
        // becomes the tab order.
        Map<Integer, Integer> tmIndGrpTestPathMap = getIndicatorGroupTestPathMap(testPathIDIndiGrpMap);
        m_TabbedPane = new JTabbedPane();
        m_TabbedPane.setName("SlaTemplateMainPanel_Tabbed_Pane");
        m_TabbedPane.setTabLayoutPolicy(JTabbedPane.SCROLL_TAB_LAYOUT);

        SLATabPanel oSLATabPanel = null;
        Set<Integer> keySet = m_testIdModelMap.keySet();
        // m_slaTabMap is keyed by test path ID, while tabIndexMap is keyed by each tab's original
        // position 0..n-1, which addAllTabs uses to restore every tab in order.
        m_slaTabMap = new HashMap<>(keySet.size());
        tabIndexMap = new HashMap<>(keySet.size());
        for (Map.Entry<Integer, Integer> entry : tmIndGrpTestPathMap.entrySet())
        {
            Integer testPathID = entry.getValue();
            // A test path with no model in this template gets no tab and iIndex does not advance,
            // which keeps the tabIndexMap keys contiguous.
            if (m_testIdModelMap.containsKey(testPathID))
            {
                oSLATabPanel = new SLATabPanel(m_resID, testPathID, m_testIdModelMap.get(testPathID), this,
                        isModify);
                m_slaTabMap.put(testPathID, oSLATabPanel);
                tabIndexMap.put(iIndex, oSLATabPanel);
                String resString = PerfResourceMgr.getInstance().getResString("TestPath" + testPathID.toString());
                oSLATabPanel.setTabName(resString);
                oSLATabPanel.setName(resString);
                // Post-increment: the tab is inserted at iIndex and iIndex moves on, so iIndex - 1
                // below is this tab's index.
                m_TabbedPane.add(oSLATabPanel, iIndex++);
                // Every tab starts disabled, both the panel and its tab header; setEnableTestPath
                // enables those whose indicator groups are selected.
                oSLATabPanel.setEnabled(false);
                m_TabbedPane.setEnabledAt(iIndex - 1, false);
                final List<ISLAComponent> oSLACompList = oSLATabPanel.getSLAComponents();
                // A response with zero value rows means the menu query found nothing, and
                // checkIfNoValues then switches the edit mode of the matching components.
                final MenuQueryResp l_queryResp = getMAQueryResp(testPathID);
                if (null != l_queryResp && 0 == l_queryResp.getValues().length)
                {
                    checkIfNoValues(oSLACompList, l_queryResp.getColumnNames());
                }
            }
        }
        JPanel m_buttonPanel = new JPanel(new XYLayout());
        m_buttonPanel.setName("SlaTmplMainPanel_button_Panel");
        m_buttonPanel.setPreferredSize(new Dimension(600, 41));
        // Buttons are created only when the parent is a ModifySLADialog, and their clicks come
        // back to actionPerformed.
        if (null != m_parentDialog && m_parentDialog instanceof ModifySLADialog)
        {
            m_okButton = new JButton(PerfResourceMgr.getInstance().getResString("OK_Button"));
            m_cancelButton = new JButton(PerfResourceMgr.getInstance().getResString("CANCEL_Button"));
            m_okButton.setName("SlaTmplMainPanel_Ok_Btn");
            m_cancelButton.setName("SlaTmplMainPanel_Cancel_Btn");
            m_okButton.addActionListener(this);
            m_cancelButton.addActionListener(this);
            m_buttonPanel.add(this.m_okButton, new XYConstraints(344, 10, 80, 21));
            m_buttonPanel.add(this.m_cancelButton, new XYConstraints(436, 10, 80, 21));
        }
        setLayout(new BorderLayout());
        this.add(m_TabbedPane, BorderLayout.CENTER);
        // The button panel is added only when m_isModify is true; that field is separate from the
        // isModify constructor argument.
        if (m_isModify)
        {
            this.add(m_buttonPanel, BorderLayout.SOUTH);
        }
        setComponentCodes();
    }

    /** Get indicator group id and test path id map */
    private Map<Integer, Integer> getIndicatorGroupTestPathMap(HashMap<Integer, List<Integer>> testPathIndiGrpMap)
    {
        // The TreeMap keeps indicator group IDs sorted ascending, which gives the tab order used
        // in initPanel.
        Map<Integer, Integer> indiGrpTestPathMap = new TreeMap<>();
        for (Map.Entry<Integer, List<Integer>> entry : testPathIndiGrpMap.entrySet())
        {
            Integer testPathID = entry.getKey();
            // A test path with an empty group list is skipped and gets no tab.
            if (!entry.getValue().isEmpty())
            {
                // Only the first indicator group of each test path becomes a key; if two test
                // paths share that first ID, the one met later in HashMap iteration replaces the
                // other. Example: {5:[20,21], 7:[10]} gives {10:7, 20:5}, so test path 7's tab
                // comes before test path 5's.
                Integer indiGrpID = entry.getValue().get(0);
                if (null != indiGrpID)
                {
                    indiGrpTestPathMap.put(indiGrpID, testPathID);
                } // end if
            } // end if
        }
        return indiGrpTestPathMap;
    }

    /**
     * Set enable/disable for different tabs depending on indicator group selection.
     * 
     * @param selectedIndiGrpList
     *            : Selected indicator group list.
     */
    public void setEnableTestPath(Map<Integer, Boolean> selectedIndiGrpList)
    {
        // Restores the full tab set first, because an earlier call may have removed disabled tabs
        // that the new selection needs.
        this.addMissedTab();

        // 9999 marks that no enabled tab has been found yet; any real tab index is below it.
        int minSelectedIndex = 9999;

        // Enable/Disable tabs depending on indicator
        for (Map.Entry<Integer, List<Integer>> listEntry : testPathIDIndiGrpMap.entrySet())
        {
            Integer iTestPath = listEntry.getKey();
            List<Integer> iIndiGrplst = listEntry.getValue();
            SLATabPanel tabPanel = m_slaTabMap.get(iTestPath);
            if (null != tabPanel)
            {
                // The tab panel stays in m_slaTabMap even after its tab is removed, so its enabled
                // state is set whether or not the tab is present.
                tabPanel.setEnabled(getIsToBeEnable(selectedIndiGrpList, iIndiGrplst));
                // Operation type 2 puts each tab panel into view edit mode; the code is compared
                // as given.
                if (m_oTemplateResModel.getOperationType() == 2)
                {
                    tabPanel.setViewEditMode();
                }
            }

            int iIndex = getIndex(PerfResourceMgr.getInstance().getResString("TestPath" + iTestPath));
            if (-1 != iIndex)
            {
                // The tab header's enabled state mirrors the panel's: validateParam checks the
                // panel, while getTestIdModelMap and getTypeIdSlaParaList check the header.
                m_TabbedPane.setEnabledAt(iIndex, getIsToBeEnable(selectedIndiGrpList, iIndiGrplst));
                if (getIsToBeEnable(selectedIndiGrpList, iIndiGrplst) && iIndex < minSelectedIndex)
                {
                    minSelectedIndex = iIndex;
                }
            }
        }

        // The index was taken while all tabs were present, before removeDisabledTab runs.
        if (minSelectedIndex != 9999)
        {
            m_TabbedPane.setSelectedIndex(minSelectedIndex);
        }

        // Disabled tabs are removed after the selection, so only tabs for selected indicator
        // groups stay visible until the next call restores them.
        removeDisabledTab();
    }

    /**
     * Add missed tabs
     */
    private void addMissedTab()
    {
        // A count mismatch means tabs were removed earlier; rebuilding from tabIndexMap puts every
        // tab back at its original position.
        if (m_TabbedPane.getTabCount() != tabIndexMap.size())
        {
            this.removeAllTabs();
            this.addAllTabs();
        }
    }

    /**
     * Add all tabs according with tabs in tabIndexMap
     */
    private void addAllTabs()
    {
        int iCount = tabIndexMap.size();
        for (int k = 0; k < iCount; k++)
        {
            // Relies on tabIndexMap keys being exactly 0..n-1, as initPanel assigns them, so each
            // insert index equals the current tab count.
            m_TabbedPane.add(tabIndexMap.get(k), k);
        }
    }

    /**
     * Remove all tabs in tab panel
     */
    private void removeAllTabs()
    {
        // Removes from the last index down, so each index passed to removeTabAt is still valid.
        for (int iCount = m_TabbedPane.getTabCount(); iCount > 0; iCount--)
        {
            m_TabbedPane.removeTabAt(iCount - 1);
        }
    }

    /**
     * Remove disabled tabs.
     */
    private void removeDisabledTab()
    {
        // Remove disabled tabs
        int iTabCount = m_TabbedPane.getTabCount();
        // Walks backwards so that removing a tab does not shift the indices still to be visited.
        for (int iIndex = iTabCount - 1; iIndex >= 0; iIndex--)
        {
            boolean bEnabledAt = m_TabbedPane.isEnabledAt(iIndex);
            if (!bEnabledAt)
            {
                m_TabbedPane.removeTabAt(iIndex);
            }
        }
    }

    /**
     * get the isToBeEnable value for indicator group
     * 
     * @param selectedIndiGrpList
     *            : Selected Indicator group list.
     * @param indiGrp
     *            : Indicator group IDs.
     * @return boolean.
     */
    private boolean getIsToBeEnable(Map<Integer, Boolean> selectedIndiGrpList, List<Integer> indiGrp)
    {
        // Returns true as soon as any group in the list maps to TRUE, and groups absent from the
        // map are skipped. Example: the selection {3:false, 4:true} with the list [3, 4] passes
        // over 3's false and returns true at 4; an empty list returns false.
        boolean isToBeEnabled = false;
        for (int i = 0; i < indiGrp.size(); i++)
        {
            if (null != selectedIndiGrpList.get(indiGrp.get(i)))
            {
                isToBeEnabled = selectedIndiGrpList.get(indiGrp.get(i));
                if (isToBeEnabled)
                {
                    return isToBeEnabled;
                }

            }
        }
        return isToBeEnabled;
    }

    /**
     * Returns the index of tab for the tab name
     * 
     * @param strTabName
     *            - String
     * @return int
     */
    private int getIndex(String strTabName)
    {
        // Does a linear search by locale-aware collator equality and returns the index of the
        // first matching title, or -1 when no tab has that title.
        final int iSize = m_TabbedPane.getTabCount();
        int iIndex = -1;
        for (int i = 0; i < iSize; i++)
        {
            if (0 == m_collator.compare(m_TabbedPane.getTitleAt(i), strTabName))
            {
                iIndex = i;
                break;
            }
        }
        return iIndex;
    }

    /**
     * While selection of items in SLA list AP is serving and gets data
     * 
     * @param key
     *            - test path ID
     * @return MenuQueryResp
     */
    public MenuQueryResp getMAQueryResp(int key)
    {
        // The key must be a test path in m_testIdModelMap, because its model is read before any
        // other check.
        final List<SLAMibParamAttr> attrList = m_testIdModelMap.get(key).getAllSLAParaAttribute();
        MenuQueryResp m_queryResp = null;
        final Iterator<SLAMibParamAttr> l_it_slacomp = attrList.iterator();
        SLAMibParamAttr mibParamAttr = null;

        // Without a resource context no query is made and null is returned, which initPanel treats
        // as nothing to check.
        if (null == this.getStResource())
        {
            return m_queryResp;
        }
        while (l_it_slacomp.hasNext())
        {
            mibParamAttr = l_it_slacomp.next();
            // Only attributes with data type 1 and control type 1 trigger a menu query; the codes
            // are compared as given.
            if (1 == mibParamAttr.getDataType()
                    && 1 == mibParamAttr.getControlType())
            {
                m_controller = ConfigurationMgmtControllerImpl.getInstance();
                try
                {
                    // Each qualifying attribute overwrites the response, so the last successful
                    // query is returned; a failed query is traced and keeps the earlier value.
                    m_queryResp = m_controller.getQueryMenu(mibParamAttr.getConditionLst(), mibParamAttr.getValue(),
                            mibParamAttr.getAppName(), this, key);
                }
                catch(PerfException e)
                {
                    DebugTracer.trace(e);
                }
            }
        }
        return m_queryResp;
    }

    /**
     * Check if no values to be displayed while selection of items
     * 
     * @param oSLACompList
     *            - List<ISLAComponent>
     */
    public void checkIfNoValues(List<ISLAComponent> oSLACompList, String[] m_columns)
    {
        ISLAComponent oSLAComp = null;

        // Each component is matched against every column name by comparing its localized resource
        // key name with the collator.
        for (int j = 0; j < oSLACompList.size(); j++)
        {
            oSLAComp = oSLACompList.get(j);
            for (int i = 0; i < m_columns.length; i++)
            {
                String strKey =
                        PerfResourceMgr.getInstance().getResString(oSLAComp.getDataModel().getResKeyName());
                if (0 == m_collator.compare(strKey, m_columns[i]))
                {
                    // A match puts the component's data model in edit mode 6 and redraws it, and a
                    // button panel also gets its button state set to true.
                    oSLAComp.getDataModel().setEditMode(6);
                    oSLAComp.refreshComponent();
                    if (oSLAComp instanceof SLAButtonPanel)
                    {
                        SLAButtonPanel l_SLAButtonPanel = (SLAButtonPanel)oSLAComp;
                        l_SLAButtonPanel.setM_oButtonState(true);
                    }
                }
            }
        }
    }

    private void setComponentCodes()
    {
        // Names the panel after the localized SLA parameter panel string.
        this.setName(PerfResourceMgr.getInstance().getResString("PMS_SLAPARAMPANEL"));

    }

    @Override
    public void actionPerformed(final ActionEvent ae)
    {
        try
        {
            // A failed server check shows an error dialog, but the command below is still handled.
            PerfHandShakeManager.getInstance().verifyServerStatus();
        }
        catch(PerfException e)
        {

            CommonUtility.showErrorMsgDlg(this,
                    PerfResourceMgr.getInstance().getResString("ServerDown"),
                    e.getErrorCode());
            DebugTracer.trace(e);
        }
        // JButton uses its label as the action command by default, so commands are matched against
        // the same localized OK and Cancel strings the buttons were created with.
        if (ae.getActionCommand().equals(PerfResourceMgr.getInstance().getResString("OK_Button")))
        {
            if (null != m_parentDialog && m_parentDialog instanceof ModifySLADialog)
            {
                ((ModifySLADialog)m_parentDialog).ok_buttonActionPerformed();
            }
        }
        if (ae.getActionCommand().equals(PerfResourceMgr.getInstance().getResString("CANCEL_Button")))
        {
            if (null != m_parentDialog && m_parentDialog instanceof ModifySLADialog)
            {
                // Cancel closes the dialog without calling back into it.
                m_parentDialog.dispose();
            }
        }

    }

    /**
     * Returns the SLA parameter lists of the test paths whose tabs are present and enabled.
     * 
     * @return HashMap<Integer,List<SLAPara>>
     */
    public HashMap<Integer, List<SLAPara>> getTypeIdSlaParaList()
    {
        // Uses the same filter as getTestIdModelMap, but matches titles with indexOfTab, which is
        // exact string equality rather than collator comparison.
        final HashMap<Integer, List<SLAPara>> oTypeIdSlaPara = new HashMap<>(m_testIdModelMap.size());
        m_testIdModelMap.forEach((key, slaDataThreadModel) -> {
            String tabTitle = PerfResourceMgr.getInstance().getResString("TestPath" + key);
            int tabIndex = m_TabbedPane.indexOfTab(tabTitle);
            if (-1 != tabIndex && m_TabbedPane.isEnabledAt(tabIndex))
            {
                oTypeIdSlaPara.put(key, slaDataThreadModel.getSLAParaList());
            }
        });
        return oTypeIdSlaPara;
    }

    private JScrollPane getScrollPane()
    {
        JScrollPane scrollPane;
        // Searches the parent container's child JPanels for a JScrollPane, and the last one found
        // wins. This panel must have a parent, and when none is found a new empty scroll pane is
        // returned.
        final Component[] oComponents = this.getParent().getComponents();
        JScrollPane l_scrollPane = new JScrollPane();
        for(Component oChildComponent:oComponents)
        {
            if (oChildComponent instanceof JPanel)
            {
                final JPanel panel = (JPanel)oChildComponent;
                final Component[] oDataComponents = panel.getComponents();
                for(Component oDataChildComponent:oDataComponents)
                {
                    if (oDataChildComponent instanceof JScrollPane)
                    {
                        l_scrollPane = (JScrollPane)oDataChildComponent;

                    }

                }

            }

        }
        scrollPane = l_scrollPane;
        return scrollPane;
    }

    private JPanel getSLAPanel(JScrollPane l_scrollPane)
    {
        // Takes the last child of each JPanel in the viewport, cast to JPanel; an empty viewport,
        // such as the fallback scroll pane's, gives null.
        final Component[] oSlaPanelComponent = l_scrollPane.getViewport().getComponents();
        JPanel l_slaPanel = null;
        for(Component oDataPanel:oSlaPanelComponent)
        {
            if (oDataPanel instanceof JPanel)
            {
                final JPanel l_dataPanel = (JPanel)oDataPanel;
                final Component[] oSlaComponents = l_dataPanel.getComponents();
                for(Component oSlaPanel:oSlaComponents)
                {
                    l_slaPanel = (JPanel)oSlaPanel;
                }
            }
        }
        return l_slaPanel;
    }

    public void removeAllComponents()
    {
        // Removes every direct child; initPanel calls this before building the tabs.
        final Component[] oComponents = this.getComponents();
        if (null != oComponents)
        {
            for(Component component:oComponents)
            {
                this.remove(component);
            }

        }
    }

    @Override
    public void updateDataModel()
    {
        // Goes through every tab panel in m_slaTabMap, including those whose tab was removed, and
        // pushes each component's displayed value into its data model.
        final Set<Integer> keySet = m_slaTabMap.keySet();
        final Iterator<Integer> itr = keySet.iterator();
        while (itr.hasNext())
        {
            final SLATabPanel oSLATabPanel = m_slaTabMap.get(itr.next());
            final List<ISLAComponent> components = oSLATabPanel.getSLAComponents();
            ISLAComponent component = null;
            for(Object element:components)
            {
                component = (ISLAComponent)element;
                component.updateDataModel();
            }
        }
    }

    public List<ISLAComponent> getSLAComponents()
    {
        // Unlike getComponents(int), this reads components from the surrounding container through
        // getScrollPane and getSLAPanel rather than from the tab panels; the list is empty when no
        // such panel is found.
        final List<ISLAComponent> oISLAComList = new ArrayList<>();
        final JScrollPane scrollPane = getScrollPane();
        JPanel l_slaPanel = null;
        l_slaPanel = getSLAPanel(scrollPane);

        if (null != l_slaPanel)
        {

            final Component[] oAttrComponent = l_slaPanel.getComponents();
            for(Component oSlaComponent:oAttrComponent)
            {
                if (oSlaComponent instanceof ISLAComponent)
                {
                    oISLAComList.add((ISLAComponent)oSlaComponent);
                }
            }
        }

        return oISLAComList;
    }

    /**
     * Validates the components of every enabled tab and selects the tab of the first failure.
     * 
     * @return ErrorResponseStructure
     */
    public ErrorResponseStructure validateParam()
    {
        ErrorResponseStructure oSelfValidate = new ErrorResponseStructure();
        boolean isFailed = false;
        // Tabs are visited in m_slaTabMap's HashMap order, so when several tabs fail, the one
        // reported follows that order rather than the on-screen order.
        for(SLATabPanel oSLATabPanel:m_slaTabMap.values())
        {
            final List<ISLAComponent> components = oSLATabPanel.getSLAComponents();
            // Resets the code for each tab, so a tab that is disabled or absent leaves a success
            // code of 0.
            oSelfValidate.setErrorCode(0);
            final Component[] tabComponentArray = m_TabbedPane.getComponents();
            for (int i = 0; i < tabComponentArray.length; i++)
            {
                // Finds this tab panel among the pane's current components by tab name; removed
                // tabs are no longer components and are skipped.
                if (m_TabbedPane.getComponent(i) instanceof SLATabPanel)
                {
                    final SLATabPanel l_TabPanel = (SLATabPanel)tabComponentArray[i];
                    if (0 == m_collator.compare(l_TabPanel.getTabName(), oSLATabPanel.getTabName()))
                    {
                        // Only enabled tab panels are validated, and their enabled state comes
                        // from setEnableTestPath.
                        if (tabComponentArray[i].isEnabled())
                        {
                            for(Object element:components)
                            {
                                final ISLAComponent component = (ISLAComponent)element;
                                // Each component first checks itself and then its rules; the first
                                // nonzero error code records the focus component and stops this
                                // tab's checks.
                                oSelfValidate = component.doSelfValidate();
                                if (oSelfValidate.getErrorCode() != 0)
                                {
                                    setFocusComponent(component);
                                    isFailed = true;
                                    break;
                                }
                                final ErrorResponseStructure tmpDoSelfValidate = component.validateRules();
                                // A null from validateRules means there is no rule result, and the
                                // self-validation result stands.
                                if (tmpDoSelfValidate != null)
                                {

                                    oSelfValidate = tmpDoSelfValidate;
                                    if (oSelfValidate.getErrorCode() != 0)
                                    {
                                        setFocusComponent(component);
                                        isFailed = true;
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }
            }
            if (!isFailed)
            {
                continue;
            }
            // On failure the tab with the matching title is selected and the outer loop ends, so
            // the returned structure holds that failure.
            final int size = m_TabbedPane.getTabCount();
            for (int i = 0; i < size; i++)
            {
                if (0 == m_collator.compare(m_TabbedPane.getTitleAt(i), oSLATabPanel.getTabName()))
                {
                    m_TabbedPane.setSelectedIndex(i);
                }
            }
            break;
        }
        // An error code of 0 here means every enabled tab passed.
        return oSelfValidate;
    }

    public ISLAComponent getFocusComponent()
    {
        return focusComp;
    }

    /**
     * validateParam sets this to the first component that failed; it is not cleared when a later
     * validation passes.
     */
    public void setFocusComponent(ISLAComponent element)
    {
        focusComp = element;
    }

    public BaseInternalDialog getParentDialog()
    {
        return m_parentDialog;
    }

    public void setParentDialog(BaseInternalDialog oDialog)
    {
        m_parentDialog = oDialog;
    }

    /**
     * Replaces the model map only; the existing tabs and the SLADataModelMap entry are not
     * rebuilt.
     */
    public void setM_testIdModelMap(HashMap<Integer, ISLAMIBParaDataModel> oTesIdModelMap)
    {
        m_testIdModelMap = oTesIdModelMap;
    }

    /**
     * Returns the SLA component of the given attribute in the tab of the given test path.
     * 
     * @param testPathType
     *            test path ID
     * @param attrId
     *            attribute ID
     * @return ISLAComponent
     */
    @Override
    public ISLAComponent getComponent(int testPathType, int attrId)
    {
        // Looks up the tab panel for the test path and returns its component for the attribute; a
        // test path without a tab panel gives a null lookup here.
        SLATabPanel tabPanel = m_slaTabMap.get(testPathType);
        return tabPanel.getSLAComponent(attrId);
    }

    @Override
    public List<ISLAComponent> getComponents(int testPathType)
    {
        SLATabPanel tabPanel = m_slaTabMap.get(testPathType);
        return tabPanel.getSLAComponents();
    }

    public void initSLAParamListener(ISLAParamChangeListener slaListener)
    {
        // Does nothing before the tab map exists; otherwise every tab panel, whether shown or not,
        // gets the listener.
        if (null != m_slaTabMap)
        {
            Set<Map.Entry<Integer, SLATabPanel>> slaTabList = m_slaTabMap.entrySet();
            for (Map.Entry<Integer, SLATabPanel> entry : slaTabList)
            {
                SLATabPanel slaTabPanel = entry.getValue();
                if (null != slaTabPanel)
                {
                    slaTabPanel.initSLAParamListener(slaListener);
                }
            }
        }
    }

    /*
     * Synchronizes the enable status of the SLA parameter components in every tab panel
     */
    public void synchronizeUpdateEnableStatus()
    {
        // Delegates to every tab panel, including those whose tab is currently removed.
        for (Map.Entry<Integer, SLATabPanel> entry : m_slaTabMap.entrySet())
        {
            entry.getValue().synchronizeUpdateEnableStatus();
        }
    }

    private void writeObject(ObjectOutputStream out) throws IOException
    {
        // Default serialization: the transient fields (controller, collator, template model) are
        // not written and are null after readObject.
        out.defaultWriteObject();
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException
    {
        in.defaultReadObject();
    }
    
    public int getMResTypeId() {
        return mResTypeId;
    }
    
    /**
     * Jackson reads and writes mResTypeId under the JSON name m_resTypeID.
     */
    @JsonProperty("m_resTypeID")
    public void setMResTypeId(int mResTypeId) {
        this.mResTypeId = mResTypeId;
    }

    public Map<Integer, ISLAMIBParaDataModel> getM_testIdModelMap() {
        return m_testIdModelMap;
    }

    public JTabbedPane getM_TabbedPane() {
        return m_TabbedPane;
    }

    public void setM_TabbedPane(JTabbedPane m_TabbedPane) {
        this.m_TabbedPane = m_TabbedPane;
    }
    
    public StResource getM_StResource() {
        return m_StResource;
    }
    
    public void setM_StResource(StResource m_StResource) {
        this.m_StResource = m_StResource;
    }
}
