/*
 * Shows the SLA parameters of a resource as a Swing panel with one tab per test path type, built
 * from a map of test path id to parameter data model. The model map is loaded in one of three
 * ways: by createSlaPanel from a resource list and the shared SLADataModelMap, by
 * createViewSLAPanel from a slider table row, or by createViewMemberSlaPanel from an instance id.
 * initPanel then rebuilds the tabs and the bottom panels, or shows a message label when the map is
 * empty. refreshTabStatus and enableTestPathTabs then enable only the tabs whose localized titles
 * match the enabled test path ids held in testPathMap. View mode puts every component into view
 * mode, while modify mode adds OK/Cancel buttons and, for some link types, source and destination
 * IP selectors. updateDataModel, getTypeIdSlaParaList and getAttrListForServer read the edited
 * values back out for saving.
 */
package com.huawei.pms.monitorconfiguration.view.slapara;

import com.huawei.cmf.slipwindow.slip.SvTablePanel;
import com.huawei.pms.common.util.PerfCommonUtil;
import com.huawei.pms.monitorconfiguration.common.InstIdAndStResource;
import com.huawei.pms.monitorconfiguration.common.MonitorInstanceCommonUtil;
import com.huawei.pms.monitorconfiguration.common.SliderViewStruct;
import com.huawei.pms.monitorconfiguration.common.StResource;
import com.huawei.pms.monitorconfiguration.controller.ConfigurationMgmtControllerImpl;
import com.huawei.pms.monitorconfiguration.controller.IConfigurationMgmtController;
import com.huawei.pms.monitorconfiguration.datamodel.MenuQueryResp;
import com.huawei.pms.sla.datamodel.ISLAParentPanel;
import com.huawei.pms.sla.datamodel.SLADataModelMap;
import com.huawei.pms.sla.datamodel.SrcDestDevId;
import com.huawei.pms.sla.view.ISLAComponent;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.communicate.ErrorResponseStructure;
import com.huawei.pmsutility.common.communicate.PerfHandShakeManager;
import com.huawei.pmsutility.common.util.CommonUtility;
import com.huawei.pmsutility.common.util.PerfAttributeInfo;
import com.huawei.pmsutility.common.util.PerfIPUtil;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.pmsutility.common.util.PluginResourceMgr;
import com.huawei.pmsutility.monitorconfiguration.util.PerfAttrUtil;
import com.huawei.pmsutility.sla.model.ISLAMIBParaDataModel;
import com.huawei.pmsutility.sla.model.SLAMibParamAttr;
import com.huawei.pmsutility.sla.model.SLAPara;
import com.huawei.u2000.component.dialog.BaseInternalDialog;
import com.swimap.iview.framework.util.FrameworkUtilities;
import com.swimap.iview.util.DebugTracer;
import com.swimap.iview.util.exutils.XYConstraints;
import com.swimap.iview.util.exutils.XYLayout;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.text.Collator;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;

import org.apache.commons.collections4.CollectionUtils;

/**
 * Acts as ActionListener for its own buttons, and as ISLAParentPanel so SLA components can reach
 * sibling components through getComponent and getComponents.
 */
public class SLAParamPanel extends JPanel implements ActionListener, ISLAParentPanel {
    private static final long serialVersionUID = 6906927859495592599L;

    /**
     * Tab titles are the localized string for this prefix plus the test path id, so id 3 uses the
     * key "TestPath3". Tabs are matched back to ids by comparing these titles.
     */
    private static final String TEST_PATH = "TestPath";

    /**
     * Locale-aware comparator used for every tab title and column name match in this panel. A
     * compare result of 0 counts as equal.
     */
    private final transient Collator collator = Collator.getInstance();

    /**
     * Set by createSlaPanel to true when more than one resource is given, and false otherwise.
     */
    private boolean isMultiple;

    private IConfigurationMgmtController m_controller = null;

    private int m_resTypeID;

    /**
     * Table row that was selected when createViewSLAPanel ran. It is passed to the controller to
     * load the models and the linked resource of that row.
     */
    private int m_svRowID;

    private int m_iInstanceID;

    /**
     * Source and destination device ids derived from the current resource through
     * MonitorInstanceCommonUtil. They are used as part of the SLADataModelMap lookup.
     */
    private transient SrcDestDevId srcDestDevId;

    private SrcDestDevId m_oSrcDestDevId;

    /**
     * False means the view flows switch to view mode. True adds the IP selector panel and the
     * button panel in addButtton.
     */
    private boolean m_isModify = false;

    private SvTablePanel m_oSvTablePane;

    private String m_resID;

    private List<StResource> m_oResourceList;

    private JButton m_loadButton;

    private JButton m_saveButton;

    private BaseInternalDialog m_parentDialog;

    private JButton m_okButton;

    private JButton m_cancelButton;

    /**
     * Test path id to parameter model; each entry becomes one tab. Every load, refresh and setter
     * replaces it, and initPanel calls isEmpty on it, so it must be non-null before initPanel
     * runs.
     */
    private Map<Integer, ISLAMIBParaDataModel> m_testIdModelMap = null;

    /**
     * Test path id to tab panel, rebuilt by initPanel. It stays null until the first initPanel,
     * which is why its readers check for null.
     */
    private Map<Integer, SLATabPanel> m_slaTabMap;

    // only used to store the order of tabs
    private Map<Integer, SLATabPanel> tabIndexMap;

    /**
     * Recreated on every initPanel. It stays null before the first build, and several methods
     * return early in that case.
     */
    private JTabbedPane m_TabbedPane;

    /**
     * Template ids sent with every enabled-test-path query. getSelectedTemplateList reads only
     * index 0.
     */
    private List<Integer> m_selectedTempList;

    private List<Integer> m_enabledTestPaths;

    /**
     * Cache of resource type id to enabled test path ids, so the controller is queried again only
     * when a key is missing or templates are selected. clearTestPathMap empties it.
     */
    private Map<Integer, List<Integer>> testPathMap = new HashMap<Integer, List<Integer>>();

    private StResource m_StResource;

    /**
     * Set to true only by the two view entry points when they are not modifying. No shown code
     * sets it back to false.
     */
    private boolean m_bIsViewMode = false;

    /**
     * initPanel sets this to true and initLabelPanel sets it to false. After a message label
     * replaces the tabs it therefore reads false, and createViewSLAPanel skips the tab refresh.
     */
    private boolean isSLAParaInitialized = false;

    /**
     * Default 0 until setMainResTypeID is called. It keys the cache in getEnabledTestPaths() and
     * chooses the lookup key in getEnableTabs.
     */
    private int m_mainResTypeID;

    /**
     * Type given to the constructor, kept apart from m_resTypeID, which the entry points
     * overwrite. Only this value decides whether the editable-id set is built.
     */
    private int resTypeID;

    /**
     * First component that failed validateParam, stored so callers can focus it.
     */
    private ISLAComponent focusComp = null;

    /**
     * Cleared by enableTestPathTabs when the only enabled id is -1. No shown code sets it back to
     * true.
     */
    private boolean isSupportNQACollection = true;

    /**
     * Built only when the constructor type is 7500 and null otherwise. setEditModeForModify reads
     * it.
     */
    private Set<Integer> twampAttributesEditableIds = null;

    /**
     * -1 means no choice. JComboBox.setSelectedIndex(-1) clears the selection, so a rebuilt combo
     * starts empty until the user picks an address.
     */
    private int srcIpSelectIndex = -1;

    private int dstIpSelectIndex = -1;

    /**
     * Last chosen source IP. Empty means nothing was chosen, and getAttrListForServer then leaves
     * out the SRC_IP entry.
     */
    private String selectSrcIp = "";

    private String selectDstIp = "";

    /**
     * Starts empty. The first IP change seeds it with the resource name, and each change rewrites
     * it through PerfAttrUtil.
     */
    private String modifiedResName = "";

    /**
     * The resource list starts empty and the controller is the shared instance, so later calls can
     * use both before any entry point runs.
     */
    public SLAParamPanel(int typeID) {
        resTypeID = typeID;
        m_oResourceList = new ArrayList<StResource>();
        m_controller = ConfigurationMgmtControllerImpl.getInstance();
        // Only the constructor type decides whether the editable-id set exists.
        if (7500 == resTypeID) {
            initializeSet();
        }
    }

    // attribute ids that stay editable when a TWAMP resource is modified
    private void initializeSet() {
        // setEditModeForModify puts every component whose attribute id is not in this set into
        // view mode, so these eight ids stay editable.
        twampAttributesEditableIds = new HashSet<Integer>();
        twampAttributesEditableIds.add(Integer.valueOf(1522));
        twampAttributesEditableIds.add(Integer.valueOf(1508));
        twampAttributesEditableIds.add(Integer.valueOf(1513));
        twampAttributesEditableIds.add(Integer.valueOf(1523));
        twampAttributesEditableIds.add(Integer.valueOf(1521));
        twampAttributesEditableIds.add(Integer.valueOf(1524));
        twampAttributesEditableIds.add(Integer.valueOf(1525));
        twampAttributesEditableIds.add(Integer.valueOf(1527));
    }

    /**
     * <p>
     * Description: For windows property
     * 
     * @param resTypeID
     * @param aSvTablePane
     * @param oSelectedTemplates
     * @param l_isModify
     */
    public void createViewSLAPanel(int resTypeID, SvTablePanel aSvTablePane, ArrayList<Integer> oSelectedTemplates,
            boolean l_isModify) {
        // Fields are set first because getViewSlaParamFromServer reads the type, the table, the
        // row and the view flag.
        this.m_resTypeID = resTypeID;
        this.m_oSvTablePane = aSvTablePane;
        // JTable returns -1 when no row is selected, and that value is passed on to the controller
        // unchanged.
        this.m_svRowID = m_oSvTablePane.getTable().getSelectedRow();
        this.m_selectedTempList = oSelectedTemplates;
        this.m_isModify = l_isModify;
        // if modify and re-modify, doesn't show editing component
        if (!m_isModify) {
            m_bIsViewMode = true;
        }
        // The load must come before initPanel, which builds tabs from m_testIdModelMap. If the
        // load fails, the map is left as it was or set to an empty map, and an empty map leads
        // initPanel to show the not-supported label.
        getViewSlaParamFromServer();
        initPanel();
        // refresh the tabs after getting the SLA info
        if (isSLAParaInitialized) {
            // Skipped when initPanel ended with a message label, because there are then no tabs to
            // enable.
            refreshTabStatus();
        }
        if (!m_isModify) {
            // Called again here because the call inside getViewSlaParamFromServer ran before
            // initPanel, when m_slaTabMap was still null or held the old tabs.
            setEditModeForView();
        }
        else if (7500 == m_resTypeID) {
            // In modify mode for type 7500, every component outside twampAttributesEditableIds is
            // locked.
            setEditModeForModify();
        }
    }

    /**
     * When set default to selected NE then action ON SLA Tab
     */
    public void onSetDefaultAction() {
        // Re-applies the modify lock after the set-default action, so only the listed attribute
        // ids stay editable.
        if (m_isModify && 7500 == m_resTypeID) {
            setEditModeForModify();
        }
    }

    /**
     * Follows the same flow as createViewSLAPanel but loads by instance id. A failed load ends
     * with a label or an error dialog and builds no tabs.
     */
    public void createViewMemberSlaPanel(int iResTypeId, int iInstanceId, boolean bModify, SliderViewStruct oSviewStruct,
            ArrayList<Integer> oSelectedTemplates) {
        this.m_resTypeID = iResTypeId;
        this.m_iInstanceID = iInstanceId;
        this.m_isModify = bModify;
        // if modify and re-modify, doesn't show editing component
        if (!m_isModify) {
            m_bIsViewMode = true;
        }
        this.m_selectedTempList = oSelectedTemplates;

        try {
            getViewMemberSlaParamFromServer(oSviewStruct, iInstanceId);
        }
        catch (PerfException e1) {
            // The message is matched against the localized "not supported" text to decide between
            // an inline label and an error dialog.
            if (e1.getMessage().equals(PerfResourceMgr.getInstance().getResString("DEVICE_VERSION_NOT_SUPPORT_SLA"))) {
                initLabelPanel(
                        PerfResourceMgr.getInstance().getResString("DEVICE_NOT_SUPPORT_NQA_DATA_COLLECTION"));
            }
            else {
                // The dialog is parented on the first component of the desktop pane, and it shows
                // the exception's message and error code.
                CommonUtility.showErrorMsgDlg(FrameworkUtilities.getWindowManager().getDesktopPane().getComponent(0),
                        e1.getMessage(), e1.getErrorCode());
            }

            // Returns without initPanel, so no tabs or buttons are built.
            return;
        }

        initPanel();
        // Runs even when initPanel showed a label. enableTestPathTabs only returns early when the
        // tabbed pane is null.
        refreshTabStatus();

        if (!m_isModify) {
            setEditModeForView();
        }
    }

    /**
     * show label when device not support SLA or no data collection for sla and cannot load any sla paths.
     *
     * @param errorMsg
     *            the error message to show
     */
    public void initLabelPanel(String errorMsg) {
        // Marks the panel as not initialized so callers skip refreshing tabs.
        isSLAParaInitialized = false;

        JPanel errorPanel = new JPanel();
        JLabel errorLabel = new JLabel();

        errorPanel.setLayout(new XYLayout());
        errorLabel.setText(errorMsg);
        // Places the label at a fixed position (x 30, y 50, 500 by 100) inside an XYLayout panel.
        errorPanel.add(errorLabel, new XYConstraints(30, 50, 500, 100));

        if (null != m_TabbedPane) {
            // Removes only the tabbed pane; any IP panel or button panel already added stays.
            // m_TabbedPane keeps its reference, so later tab calls still act on the detached pane.
            this.remove(m_TabbedPane);
        }

        this.add(errorPanel, BorderLayout.CENTER);
    }

    public void refreshTabStatus() {
        // Uses m_resTypeID both for the query and as the cache key.
        getEnabledTestPaths(m_resTypeID);
        enableTestPathTabs();
    }

    public void createSlaPanel(List<StResource> oResourceList, int resTypeID, SrcDestDevId oSrcDestDevIdLst,
            ArrayList<Integer> oSelectedTemplates) throws PerfException {
        // The list must be non-empty, because its first entry becomes the current resource.
        this.m_oResourceList = oResourceList;

        // check for multiple selection
        if (1 < m_oResourceList.size()) {
            // For example, three selected resources set this flag; a single resource clears it.
            isMultiple = true;
        }
        else {
            isMultiple = false;
        }

        m_StResource = oResourceList.get(0);
        this.m_resID = m_StResource.getResID();
        this.m_resTypeID = resTypeID;
        this.m_selectedTempList = oSelectedTemplates;
        // Loads the models for the first resource only. The other resources are reached later
        // through SLADataModelMap in updateDataModel and applytoAllRes.
        createCombinedModel();

        // For types 1016 and 1017, a third-party resource gets a message label instead of tabs,
        // although its models were already loaded above.
        if ((resTypeID == 1016 || resTypeID == 1017)
                && m_StResource.isThirdParty()) {
            initLabelPanel(PerfResourceMgr.getInstance().getResString("THIRD_PARTY_TESTPATH_NOT_SUPPORT_SLA"));

            isSLAParaInitialized = false;
        }
        else {
            // initPanel itself sets the flag to false again if it ends with a label.
            initPanel();

            isSLAParaInitialized = true;

            DebugTracer.trace(1, getClass().getName(), "createSLAPanel",
                    "Performance :Exiting the createSLAPanel() ");
        }
    }

    /**
     * <p>
     * Description: using for modifySla
     * 
     * @param strResId
     * @return the resource with the given id, or null
     */
    private StResource getResource(String strResId) {
        // Linear search by resource id; the first match wins and null means no match. getAttribute
        // relies on this lookup.
        for (StResource oRes : m_oResourceList) {
            if (oRes.getResID().equals(strResId)) {
                return oRes;
            }
        }

        return null;
    }

    /**
     * Combined model creation for single and multiple objects
     */
    public void createCombinedModel() {
        m_testIdModelMap = null;
        StResource oResource = m_oResourceList.get(0);
        // Recomputed from the first resource and kept in the field, where getSrcDestDevId can read
        // it.
        srcDestDevId = getSourceAndDestinationId(oResource);
        // The lookup result replaces any earlier map, including with null, which initPanel would
        // not accept.
        m_testIdModelMap = SLADataModelMap.getInstance().getSLAMibDataModel(oResource, m_resTypeID, srcDestDevId);
    }

    /**
     * refresh the tabs after getting test paths
     * 
     * @throws PerfException
     * 
     */
    public void enableSelectedPaths() throws PerfException {
        // Public variant that caches by m_mainResTypeID and passes query failures to the caller,
        // unlike refreshTabStatus.
        getEnabledTestPaths();
        enableTestPathTabs();

    }

    public void clearTestPathMap() {
        // Null-checked because setTestPathMap accepts any value.
        if (testPathMap != null) {
            testPathMap.clear();
        }
    }

    /**
     * get the enabled tabs
     * 
     * @throws PerfException
     */
    public void getEnabledTestPaths() throws PerfException {

        try {
            // Queries only on a cache miss, so the template list is ignored once this type has an
            // entry.
            if (!testPathMap.keySet().contains(m_mainResTypeID)) {
                m_enabledTestPaths = m_controller.getEnabledTestPathTypeLst(m_mainResTypeID, m_selectedTempList);
                testPathMap.put(m_mainResTypeID, m_enabledTestPaths);
            }

        }

        catch (PerfException e) {
            DebugTracer.trace(1, getClass().getName(), "setEnabledTestPaths",
                    "getEnabledTestPathTypeLst failed");
            // Rethrown as a new PerfException built from the message alone.
            throw new PerfException(e.getMessage());
        }
    }

    /**
     * get the enabled tabs
     * 
     * 
     */
    private void getEnabledTestPaths(int resTypeId) {
        try {
            // Queries when the type has no entry or when templates are selected. For example, a
            // cached type with an empty template list makes no call, while one selected template
            // queries again. m_selectedTempList must be non-null here.
            if (!testPathMap.keySet().contains(m_resTypeID) || !m_selectedTempList.isEmpty()) {
                m_enabledTestPaths = m_controller.getEnabledTestPathTypeLst(resTypeId, m_selectedTempList);
                testPathMap.put(m_resTypeID, m_enabledTestPaths);
            }

        }
        catch (PerfException e) {
            // Failures are only traced. The cache stays unchanged, and getEnableTabs then falls
            // back to an empty list.
            DebugTracer.trace(1, getClass().getName(), "setEnabledTestPaths",
                    "getEnabledTestPathTypeLst failed");
        }

    }

    /**
     * enable only selected test path tab
     * 
     * 
     */
    public void enableTestPathTabs() {
        // Before the first initPanel there are no tabs to enable.
        if (null == m_TabbedPane) {
            return;
        }
        int size = m_TabbedPane.getTabCount();
        int i = 0;
        int j = 0;

        List<Integer> enableTabs = getEnableTabs();

        // An empty id list disables every tab and shows the not-supported label.
        enableEmptyTabs(size, enableTabs);
        // A list holding only -1 makes every non-matching tab show the indicator message and
        // clears isSupportNQACollection.
        boolean toDisplayMsg = (enableTabs.size() == 1 && enableTabs.contains(-1));
        // the default selected index
        int defSelected = 0;
        boolean isSelected = false;

        // For each tab, the enabled ids are scanned in order. A non-matching id disables the tab,
        // and the first matching id enables it and stops the scan, so a tab ends enabled only if
        // some id matches its title. Example: with tabs A and B and ids for B only, A ends
        // disabled and B is enabled and selected.
        for (i = 0; i < size; i++) {
            for (j = 0; j < enableTabs.size(); j++) {
                String s = PerfResourceMgr.getInstance().getResString((TEST_PATH + enableTabs.get(j).toString()));

                if (collator.compare(m_TabbedPane.getTitleAt(i), s) != 0) {
                    m_TabbedPane.getComponentAt(i).setEnabled(false);
                    m_TabbedPane.setEnabledAt(i, false);
                    if (toDisplayMsg) {

                        initLabelPanel(PerfResourceMgr.getInstance()
                                .getResString("INDICATOR_NOT_SUPPORT_NQA_DATA_COLLECTION"));
                        isSupportNQACollection = false;
                    }
                    // On the last id of the last tab, once collection was marked unsupported, the
                    // device-level message replaces the indicator message.
                    if ((i == size - 1) && (j == enableTabs.size() - 1) && !isSupportNQACollection) {
                        initLabelPanel(PerfResourceMgr.getInstance()
                                .getResString("DEVICE_NOT_SUPPORT_NQA_DATA_COLLECTION"));
                    }
                }
                else {
                    m_TabbedPane.setEnabledAt(i, true);
                    // The tab header is enabled while the tab panel itself is enabled only outside
                    // view mode. enableComponentsInTabs later reads that panel flag.
                    m_TabbedPane.getComponentAt(i).setEnabled(!m_bIsViewMode);
                    if (!isSelected) {
                        // Records the first enabled tab as the default selection.
                        defSelected = i;
                        isSelected = true;
                    }
                    break;
                }
            }
        }
        // With no enabled tab, defSelected stays 0, so the first tab is selected if any exists.
        // With zero tabs, 0 is not less than 0 and nothing is selected.
        if (size > defSelected) {
            m_TabbedPane.setSelectedIndex(defSelected);
        }

    }

    /**
     * When tab is empty then disable all tab and show label message
     * 
     * @param size
     * @param enableTabs
     */
    private void enableEmptyTabs(int size, List<Integer> enableTabs) {
        // Each loop pass calls initLabelPanel, so the label replaces the tabbed pane whenever
        // there is at least one tab.
        if (enableTabs.isEmpty()) {
            int index = 0;
            for (index = 0; index < size; index++) {
                m_TabbedPane.getComponentAt(index).setEnabled(false);
                m_TabbedPane.setEnabledAt(index, false);
                initLabelPanel(PerfResourceMgr.getInstance()
                        .getResString("INDICATOR_NOT_SUPPORT_NQA_DATA_COLLECTION"));
            }

        }
    }

    /**
     * Get Enable tab from enableTestPath
     * 
     * @return List of Enable tabs
     */
    private List<Integer> getEnableTabs() {
        List<Integer> enableTabs;
        // Main type 1032 looks up under the panel's own type, and any other main type under
        // m_mainResTypeID.
        if (1032 == m_mainResTypeID) {
            enableTabs = testPathMap.get(m_resTypeID);
        }
        else {
            enableTabs = testPathMap.get(m_mainResTypeID);
        }
        
        // If the entry is missing or empty, the list is queried again under m_resTypeID. The
        // returned list is never null.
        if (CollectionUtils.isEmpty(enableTabs)) {
            getEnabledTestPaths(m_resTypeID);
            enableTabs = testPathMap.get(m_resTypeID);
            if (null == enableTabs) {
                enableTabs = new ArrayList<Integer>();
            }
        }
        return enableTabs;
    }

    /**
     * @return the testIdModelMap
     */
    public Map<Integer, ISLAMIBParaDataModel> getTestIdModelMap() {
        return m_testIdModelMap;
    }

    /**
     * @param oTestIdModelMap
     *            the testIdModelMap to set
     */
    public void setTestIdModelMap(Map<Integer, ISLAMIBParaDataModel> oTestIdModelMap) {
        this.m_testIdModelMap = oTestIdModelMap;
    }

    /**
     * @param oResTypeID
     *            the main resource type id to set
     */
    public void setMainResTypeID(int oResTypeID) {
        // Must be set before enableSelectedPaths or enableTestPathTabs, otherwise the cache is
        // keyed under the default 0.
        this.m_mainResTypeID = oResTypeID;
    }

    @Override
    public StResource getStResource() {
        return m_StResource;
    }

    /**
     * @return the resTypeIdntfr
     */
    @Override
    public int getResTypeIdntfr() {
        return m_resTypeID;
    }

    /**
     * <p>
     * Description: using for view
     */
    private void getViewSlaParamFromServer() {
        // Re-reads the shared controller instance before querying.
        m_controller = ConfigurationMgmtControllerImpl.getInstance();

        try {
            // View mode loads with getBothSLAParameters and modify mode with getSLAParameters,
            // both for the stored row and table.
            if (m_bIsViewMode) {
                m_testIdModelMap = m_controller.getBothSLAParameters(m_resTypeID, m_svRowID, m_oSvTablePane);
            }
            else {
                m_testIdModelMap = m_controller.getSLAParameters(m_resTypeID, m_svRowID, m_oSvTablePane);
            }

            SliderViewStruct oViewStruct = MonitorInstanceCommonUtil.getViewStruct(m_oSvTablePane);
            // Finds the resource behind the row. If it is null, m_StResource, srcDestDevId and the
            // test path cache are all left unchanged.
            InstIdAndStResource usingLinkResInfo = m_controller.getUsingLinkResInfo(oViewStruct, m_svRowID, m_resTypeID);
            if (usingLinkResInfo == null) {
                DebugTracer.trace("the usingLinkResInfo is null.");

                return;
            }

            m_StResource = usingLinkResInfo.getStResource();
            srcDestDevId = getSourceAndDestinationId(m_StResource);

            // Fills the test path cache under m_resTypeID only on a miss.
            if (!testPathMap.keySet().contains(m_resTypeID)) {
                m_enabledTestPaths = m_controller.getEnabledTestPathTypeLst(m_resTypeID, m_selectedTempList);
                testPathMap.put(m_resTypeID, m_enabledTestPaths);
            }
        }
        catch (PerfException e) {
            // Failures are only traced, and m_testIdModelMap keeps whatever it last held, or is an
            // empty map when it held nothing.
            DebugTracer.trace(e);
            if (null == m_testIdModelMap) {
                m_testIdModelMap = new HashMap<Integer, ISLAMIBParaDataModel>();
            }
        }

        // Runs before initPanel, so it only affects tabs left from an earlier build, if any.
        if (!m_isModify) {
            setEditModeForView();
        }
    }

    /**
     * <p>
     * Description: using for view
     * 
     * @param oSviewStruct
     * @param iInstID
     */
    private void getViewMemberSlaParamFromServer(SliderViewStruct oSviewStruct, int iInstID) throws PerfException {
        // Unlike the row variant, controller failures propagate to createViewMemberSlaPanel, which
        // turns them into a label or a dialog.
        m_controller = ConfigurationMgmtControllerImpl.getInstance();

        if (m_bIsViewMode) {
            // View mode uses getBothSLAParamForVPNMembers and modify mode
            // getSLAParamForVPNMembers, both keyed by the stored instance id.
            m_testIdModelMap = m_controller.getBothSLAParamForVPNMembers(m_resTypeID, m_iInstanceID);
        }
        else {
            m_testIdModelMap = m_controller.getSLAParamForVPNMembers(m_resTypeID, m_iInstanceID);
        }

        InstIdAndStResource usingLinkResInfo = m_controller.getUsingLinkResInfoByInstId(oSviewStruct, iInstID, m_resTypeID);
        // A null result leaves the previous resource and device ids in place.
        if (null != usingLinkResInfo) {
            m_StResource = usingLinkResInfo.getStResource();
            srcDestDevId = getSourceAndDestinationId(m_StResource);
        }

        if (!m_isModify) {
            setEditModeForView();
        }
    }

    /**
     * <p>
     * Description: set the edit mode for the SLA panels
     * 
     */
    private void setEditModeForView() {
        // Does nothing before initPanel has built any tabs.
        if (null == m_slaTabMap) {
            return;
        }
        // Every component of every tab is switched to view mode.
        m_slaTabMap.values().forEach(slaComponentList -> slaComponentList.getSLAComponents()
            .forEach(ISLAComponent::handleViewMode));
    }

    private void setEditModeForModify() {
        if (null == m_slaTabMap) {
            return;
        }
        m_slaTabMap.values().forEach(slaComponentList -> slaComponentList.getSLAComponents().forEach(slaComponent -> {
            // Requires twampAttributesEditableIds to be non-null, which holds only when the
            // constructor type was 7500.
            if (!twampAttributesEditableIds.contains(slaComponent.getM_oSLAMibParamAttr().getAttrID())) {
                slaComponent.handleViewMode();
            }
        }));
    }

    /**
     * @param oStResource
     * 
     * @return the source and destination device ids of the resource
     */
    private SrcDestDevId getSourceAndDestinationId(StResource oStResource) {
        // Delegates to the shared MonitorInstanceCommonUtil instance with the given resource.
        MonitorInstanceCommonUtil oMonitorInstanceCommonUtil = MonitorInstanceCommonUtil.getInstance();
        return oMonitorInstanceCommonUtil.getSourceAndDestinationId(oStResource);
    }

    /**
     * <p>
     * Description: get the size of the test id model map
     * 
     * @return the map size, or -1 if there is no map
     */
    public int getSLAParamListSize() {
        // -1 tells "no map loaded" apart from an empty map, which returns 0.
        if (null == m_testIdModelMap) {
            return -1;
        }
        return m_testIdModelMap.size();
    }

    /**
     * <p>
     * Description: get the map of the SLA tab panels by test path
     * 
     */
    public Map<Integer, SLATabPanel> getSLATabMap() {
        return m_slaTabMap;
    }

    /**
     * <p>
     * Description: init the SLA Panel and its components This will put each tab component to map and will create the
     * buttons on the panel
     */
    private void initPanel() {
        // Clears every child, including any label, IP panel or button panel, so the rebuild starts
        // empty.
        removeAllComponents();
        // Resets PropertyDocumentListener's focus-handled flag before new components are created.
        PropertyDocumentListener.setFocusHandled(false);
        m_slaTabMap = new HashMap<Integer, SLATabPanel>();
        // tabIndexMap records tabs in insertion order, and addMissedTab uses it to restore them.
        tabIndexMap = new HashMap<Integer, SLATabPanel>();
        if (null != m_TabbedPane) {
            // The old pane is emptied and detached before a new one replaces it.
            m_TabbedPane.removeAll();
            remove(m_TabbedPane);
            m_TabbedPane = null;
        }

        m_TabbedPane = new JTabbedPane();

        m_TabbedPane.setTabLayoutPolicy(JTabbedPane.SCROLL_TAB_LAYOUT);
        // Set to true before the empty checks; initLabelPanel resets it to false when the map is
        // empty.
        isSLAParaInitialized = true;

        // Type 1050 with no models gets its own message; any other type with no models gets the
        // device message below.
        if (m_testIdModelMap.isEmpty() && 1050 == m_resTypeID) {
            initLabelPanel(PerfResourceMgr.getInstance()
                    .getResString("VIRTUAL_LINK_NOT_SUPPORT_NQA_DATA_COLLECTION"));
            return;
        }

        if (m_testIdModelMap.isEmpty()) {
            initLabelPanel(PerfResourceMgr.getInstance().getResString("DEVICE_NOT_SUPPORT_NQA_DATA_COLLECTION"));
            return;
        }
        m_slaTabMap = new HashMap<Integer, SLATabPanel>();

        // Order matters: tabs first, then addButtton lays out the tabbed pane, and
        // setComponentCodes last because it dereferences the buttons and the pane.
        addSlaTabPannel();

        addButtton();

        setComponentCodes();

    }

    private void addButtton() {
        m_loadButton = new JButton(PerfResourceMgr.getInstance().getResString("IMPORT_BUTTON"));
        // Both buttons register this panel as listener. Their commands match neither the OK nor
        // the Cancel text in actionPerformed.
        m_loadButton.setMnemonic('I');
        m_loadButton.addActionListener(this);

        m_saveButton = new JButton(PerfResourceMgr.getInstance().getResString("SAVE_AS_BUTTON"));
        m_saveButton.setMnemonic('E');
        m_saveButton.addActionListener(this);

        if (m_testIdModelMap.isEmpty()) {
            m_loadButton.setEnabled(false);
            m_saveButton.setEnabled(false);
        }

        JPanel buttonPanel = new JPanel(new XYLayout());
        final int width = 600;
        final int height = 41;
        // Fixed preferred size of 600 by 41 for the button strip.
        buttonPanel.setPreferredSize(new Dimension(width, height));

        // OK and Cancel are created only when setParentDialog supplied a ModifySLADialog before
        // this build.
        if (m_parentDialog instanceof ModifySLADialog) {
            m_okButton = new JButton(PerfResourceMgr.getInstance().getResString("OK_Button"));
            m_okButton.addActionListener(this);

            m_cancelButton = new JButton(PerfResourceMgr.getInstance().getResString("CANCEL_Button"));
            m_cancelButton.addActionListener(this);

            final int okXVal = 344;
            final int yVal = 10;
            final int widthVal = 80;
            final int heightVal = 21;

            // Both buttons are 80 by 21 at y 10, with OK at x 344 and Cancel at x 436.
            buttonPanel.add(m_okButton, new XYConstraints(okXVal, yVal, widthVal, heightVal));

            final int cancelXVal = 436;
            buttonPanel.add(m_cancelButton, new XYConstraints(cancelXVal, yVal, widthVal, heightVal));

            m_cancelButton.setName(PerfResourceMgr.getInstance().getResString("PMS_SLAPARAMPANEL_m_cancelButton"));
            m_okButton.setName(PerfResourceMgr.getInstance().getResString("PMS_SLAPARAMPANEL_m_okButton"));
        }

        // BorderLayout places the IP selector at the north, the tabs in the center and the buttons
        // at the south.
        this.setLayout(new BorderLayout());
        
        if (m_isModify) {
            // Returns null unless the type is a link type with both IP lists present.
            JPanel selectIpPanel = initSelectIpPanel();
            if (null != selectIpPanel) {
                this.add(selectIpPanel, BorderLayout.NORTH);
            }
        }
        
        this.add(m_TabbedPane, BorderLayout.CENTER);
        
        if (m_isModify) {
            // The button panel is added in every modify build, even when it holds no OK or Cancel
            // buttons.
            this.add(buttonPanel, BorderLayout.SOUTH);
        }
    }

    /**
     * <p>
     * Description: Add SLA Tags
     */
    private void addSlaTabPannel() {
        // HashMap iteration order decides the tab order, and tabIndexMap records that order.
        m_testIdModelMap.forEach((key, slaMibParaDataModel) -> {
            // The tab gets this panel as its parent, so its components can call back through
            // ISLAParentPanel.
            SLATabPanel oSLATabPanel = new SLATabPanel(m_resID, key, m_isModify, this);
            oSLATabPanel.getCompListFromFactory(m_testIdModelMap.get(key));
            oSLATabPanel.initPanel();
            List<ISLAComponent> components = oSLATabPanel.getSLAComponents();
            for (Object element : components) {
                ISLAComponent component = (ISLAComponent) element;
                if (component instanceof SLAComboPanel) {
                    SLAComboPanel oSLAComboPanel = (SLAComboPanel) component;
                    if (!m_bIsViewMode) {
                        // Outside view mode, each combo recomputes its dependent values once when
                        // the tab is built.
                        oSLAComboPanel.onValueChange();
                    }
                }
            }

            m_slaTabMap.put(key, oSLATabPanel);
            String tabName = PerfResourceMgr.getInstance().getResString((TEST_PATH + key.toString()));
            oSLATabPanel.setTabName(tabName);
            m_TabbedPane.addTab(tabName, oSLATabPanel);
            // The key is the current size, so tabs are numbered 0, 1, 2 in the order they were
            // added.
            tabIndexMap.put(tabIndexMap.size(), oSLATabPanel);
            oSLATabPanel.setName(tabName);
            MenuQueryResp queryResp = getMAQueryResp(key);

            // A query response with columns but no rows marks the components whose localized key
            // matches a column name.
            if (null != queryResp && 0 == queryResp.getValues().length) {
                checkIfNoValues(components, queryResp.getColumnNames());
            }
        });

    }

    /**
     * Scans all attributes of the tab's model and queries the menu for each one with data type 1
     * and control type 1. The last successful query wins. The result is null when the model is
     * missing or no attribute qualifies, and a failed query is only traced, keeping any earlier
     * response.
     */
    public MenuQueryResp getMAQueryResp(int iKey) {
        MenuQueryResp oQueryResp = null;
        MenuQueryResp oSLAQueryResp;
        ISLAMIBParaDataModel oSLAModel = m_testIdModelMap.get(iKey);
        if (null != oSLAModel) {
            List<SLAMibParamAttr> oAttrList = oSLAModel.getAllSLAParaAttribute();
            Iterator<SLAMibParamAttr> oCompItr = oAttrList.iterator();

            SLAMibParamAttr oMibParamAttr = null;

            while (oCompItr.hasNext()) {
                oMibParamAttr = oCompItr.next();
                if (1 == oMibParamAttr.getDataType()
                        && 1 == oMibParamAttr.getControlType()) {
                    m_controller = ConfigurationMgmtControllerImpl.getInstance();

                    try {
                        oQueryResp = m_controller.getQueryMenu(oMibParamAttr.getConditionLst(), oMibParamAttr.getValue(),
                                oMibParamAttr.getAppName(), this, iKey);
                    }
                    catch (PerfException e) {
                        DebugTracer.trace(e);
                    }
                }
            }

        }

        oSLAQueryResp = oQueryResp;
        return oSLAQueryResp;
    }

    /**
     * Compares each component's localized resource key with every column name. Each match sets
     * edit mode 6 and refreshes the component, and a button panel also gets setButtonState(true).
     */
    public void checkIfNoValues(List<ISLAComponent> compList, String[] columns) {
        for (ISLAComponent islaComponent : compList) {
            ISLAComponent slaComponent = islaComponent;
            for (String column : columns) {
                String columnName = PerfResourceMgr.getInstance().getResString(slaComponent.getDataModel().getResKeyName());
                if (collator.compare(columnName, column) == 0) {
                    slaComponent.getDataModel().setEditMode(6);
                    slaComponent.refreshComponent();

                    if (slaComponent instanceof SLAButtonPanel) {
                        SLAButtonPanel slaButtonPanel = (SLAButtonPanel) slaComponent;
                        slaButtonPanel.setButtonState(true);
                    }
                }
            }
        }
    }

    /**
     * Uses the same column match as checkIfNoValues but only changes the bare attribute's edit
     * mode, without refreshing any component.
     */
    public void updateEditMode(SLAMibParamAttr slaParamDataModel, String[] columns) {
        for (String column : columns) {
            String columnName = PerfResourceMgr.getInstance().getResString(slaParamDataModel.getResKeyName());
            if (collator.compare(columnName, column) == 0) {
                slaParamDataModel.setEditMode(6);
            }
        }
    }

    /**
     * <p>
     * Description: Getting the modify flag
     * 
     * @return true if the panel is in modify mode
     */
    public boolean getIsModify() {
        return m_isModify;
    }

    public boolean getIsViewMode() {
        return m_bIsViewMode;
    }

    /**
     * <p>
     * Description: For test tool the names are set
     * 
     */
    private void setComponentCodes() {
        // Requires addButtton to have run, since the load and save buttons are dereferenced here.
        m_loadButton.setName(PerfResourceMgr.getInstance().getResString("PMS_SLAPARAMPANEL_m_loadButton"));
        m_saveButton.setName(PerfResourceMgr.getInstance().getResString("PMS_SLAPARAMPANEL_m_saveButton"));
        m_TabbedPane.setName(PerfResourceMgr.getInstance().getResString("PMS_SLAPARAMPANEL_m_TabbedPane"));

        setName(PerfResourceMgr.getInstance().getResString("PMS_SLAPARAMPANEL"));

    }

    /**
     * Implementation of <ActionListener> interface action performed
     * 
     * @param oEvent
     *            the current event
     */

    @Override
    public void actionPerformed(ActionEvent oEvent) {
        // The server check runs on every action. A failure shows a dialog, but the action is still
        // handled below.
        try {
            // verify server for load button
            PerfHandShakeManager.getInstance().verifyServerStatus();
        }
        catch (PerfException e) {
            CommonUtility.showErrorMsgDlg(this, PerfResourceMgr.getInstance().getResString("ServerDown"), e.getErrorCode());
            DebugTracer.trace(e);
        }

        // A JButton's action command defaults to its text, so OK and Cancel are recognized by
        // comparing with the same localized labels used to create them.
        if (oEvent.getActionCommand().equals(PerfResourceMgr.getInstance().getResString("OK_Button"))
                && (null != m_parentDialog)
                && m_parentDialog instanceof ModifySLADialog) {
            ((ModifySLADialog) m_parentDialog).ok_buttonActionPerformed();
        }
        if (oEvent.getActionCommand().equals(PerfResourceMgr.getInstance().getResString("CANCEL_Button"))
                && (null != m_parentDialog)
                && m_parentDialog instanceof ModifySLADialog) {
            // Cancel closes the dialog without copying any edited values into the models.
            m_parentDialog.dispose();
        }

    }

    /***
     * <p>
     * Description: To Get all the attribute values
     * 
     * @return map of the SLA parameters of each enabled tab
     */
    public HashMap<Integer, List<SLAPara>> getTypeIdSlaParaList() {
        // Only tabs that are still in the pane and enabled are collected. A tab removed by
        // removeDisabledTab gives index -1 and is left out, as is a disabled tab.
        HashMap<Integer, List<SLAPara>> oTypeIdSlaPara = new HashMap<Integer, List<SLAPara>>(m_testIdModelMap.size());

        m_testIdModelMap.forEach((key, slaMibParaDataModel) -> {
            String tabTitle = PerfResourceMgr.getInstance().getResString((TEST_PATH + key));
            int tabIndex = m_TabbedPane.indexOfTab(tabTitle);
            if (-1 != tabIndex && m_TabbedPane.isEnabledAt(tabIndex)) {
                oTypeIdSlaPara.put(key, slaMibParaDataModel.getSLAParaList());
            }
        });
        return oTypeIdSlaPara;
    }

    public void reloadComponents(Map<Integer, ISLAMIBParaDataModel> testIdModelMap, String iResID) {
        // The incoming map replaces the current one. A non-empty map rebuilds the tabs and an
        // empty one shows the device message.
        m_testIdModelMap = testIdModelMap;

        if (0 < m_testIdModelMap.keySet().size()) {
            initPanel();
        }
        else {
            initLabelPanel(PerfResourceMgr.getInstance().getResString("DEVICE_NOT_SUPPORT_NQA_DATA_COLLECTION"));
        }
    }

    /**
     * <p>
     * Description: To refresh the Values of the combobox based on the QUERYMENU
     * 
     * @param oTestIdModelMap
     */
    public void refresh(Map<Integer, ISLAMIBParaDataModel> oTestIdModelMap) {
        // Stores the map in SLADataModelMap under m_resID so later lookups for this resource see
        // it, then rebuilds the panel.
        m_testIdModelMap = oTestIdModelMap;
        SLADataModelMap.getInstance().addSLAMibDataModel(m_resID, m_testIdModelMap);
        reloadComponents(m_testIdModelMap, m_resID);
    }

    /**
     * <p>
     * Description: To give the Scrollpane from the components attached to the parent panel
     * 
     * @return is Scrollpane attached to the parent component (Panel)
     */
    private JScrollPane getScrollPane() {
        // Walks the parent's children, and the last JScrollPane found inside any JPanel child
        // wins. With no match, a new empty scroll pane is returned. The panel must already have a
        // parent.
        Component[] oComponents = this.getParent().getComponents();
        Component[] oDataComponents;
        JPanel l_slaPanel = null;
        JScrollPane oScrollPane = new JScrollPane();

        for (Component oChildComponent : oComponents) {
            if (oChildComponent instanceof JPanel) {
                l_slaPanel = (JPanel) oChildComponent;
                oDataComponents = l_slaPanel.getComponents();
                for (Component oDataChildComponent : oDataComponents) {
                    if (oDataChildComponent instanceof JScrollPane) {
                        oScrollPane = (JScrollPane) oDataChildComponent;
                    }
                }
            }
        }
        return oScrollPane;
    }

    /**
     * <p>
     * Description: Returns the panel
     * 
     * @param l_scrollPane
     *            scroll pane holding this panel
     * @return the sla panel
     */
    private JPanel getSLAPanel(JScrollPane l_scrollPane) {
        // Returns the last component of the last JPanel in the viewport, or null when the viewport
        // holds no JPanel.
        Component[] oSlaPanelComp = l_scrollPane.getViewport().getComponents();
        Component[] oSlaComponents;
        JPanel l_dataPanel;
        JPanel l_slaPanel = null;
        for (Component oDataPanel : oSlaPanelComp) {
            if (oDataPanel instanceof JPanel) {
                l_dataPanel = (JPanel) oDataPanel;
                oSlaComponents = l_dataPanel.getComponents();
                for (Component oSlaPanel : oSlaComponents) {
                    l_slaPanel = (JPanel) oSlaPanel;
                }
            }
        }
        return l_slaPanel;
    }

    /**
     * <p>
     * Description: To remove the old components from the panels
     * 
     */
    public void removeAllComponents() {

        // Iterates over a snapshot array, so removing children does not disturb the loop.
        Component[] oComponent = this.getComponents();
        if (null != oComponent) {
            for (Component component : oComponent) {
                this.remove(component);
            }
        }
    }

    @Override
    public void updateDataModel() {
        // First each component writes its value into its own model. Then the values are copied
        // into the stored model of each selected resource.
        if (null != m_slaTabMap) {
            for (SLATabPanel oSLATabPanel : m_slaTabMap.values()) {
                if (null != oSLATabPanel && null != oSLATabPanel.getSLAComponents()) {
                    for (ISLAComponent element : oSLATabPanel.getSLAComponents()) {
                        element.updateDataModel();
                    }
                }
            }

            // There is nothing to copy without models or resources.
            if (null == m_testIdModelMap || null == m_oResourceList || m_oResourceList.isEmpty()) {
                return;
            }

            SLAMibParamAttr oResSLAMibParamAttr = null;
            int dataType;
            boolean needProcess = false;

            for (Map.Entry<Integer, ISLAMIBParaDataModel> entrySet : m_testIdModelMap.entrySet()) {
                Integer iTabId = entrySet.getKey();
                ISLAMIBParaDataModel oISLAMIBParaDataModel = entrySet.getValue();
                if ((null == oISLAMIBParaDataModel) || (null == oISLAMIBParaDataModel.getAllSLAParaAttribute())) {
                    continue;
                }
                for (SLAMibParamAttr oSLAMibParamAttr : oISLAMIBParaDataModel.getAllSLAParaAttribute()) {
                    if (null == oSLAMibParamAttr) {
                        continue;
                    }

                    dataType = oSLAMibParamAttr.getDataType();

                    for (StResource oResource : m_oResourceList) {
                        if (null == oResource) {
                            continue;
                        }

                        // Looks up the same tab and attribute in that resource's stored model, and
                        // skips it when the model or attribute is missing.
                        oResSLAMibParamAttr = getAttribute(oResource.getResID(), iTabId, oSLAMibParamAttr.getAttrID());
                        if (null == oResSLAMibParamAttr) {
                            continue;
                        }

                        needProcess = false;

                        // If only one resource is selected, copy the value unless it is a link resource with data
                        // type 4.
                        if (1 == m_oResourceList.size()) {
                            // Example: with one resource of type 1044, a data type 4 attribute
                            // keeps that resource's value, while data type 2 is copied.
                            if (1044 == oResource.getResTypeID()
                                    || 691044 == oResource.getResTypeID()) {
                                if (4 != dataType) {
                                    needProcess = true;
                                }
                            }

                            else {
                                needProcess = true;
                            }
                        }
                        // Else if two or more resources are selected, skip the attributes of data types 4, 7 and 10.
                        else {
                            if (4 != dataType && 7 != dataType
                                    && 10 != dataType) {
                                needProcess = true;
                            }
                        }

                        if (needProcess) {
                            // Only the value is copied; the rest of the resource's attribute is
                            // left as it was.
                            oResSLAMibParamAttr.setValue(oSLAMibParamAttr.getValue());
                        }
                    }

                }
            }
        }
    }

    /**
     * Throws when the id is not in m_oResourceList. Otherwise it fetches the resource's model from
     * SLADataModelMap using m_resTypeID and that resource's device ids.
     */
    private SLAMibParamAttr getAttribute(String strResId, int iTabId, int iAttrId) {
        StResource oRes = getResource(strResId);
        if (oRes == null) {
            DebugTracer.trace("the oRes is null.");

            throw new IllegalArgumentException("oRes is null");
        }
        SrcDestDevId oSrcDestDevId = getSourceAndDestinationId(oRes);
        Map<Integer, ISLAMIBParaDataModel> m_testIdMap = SLADataModelMap.getInstance().getSLAMibDataModel(oRes, m_resTypeID,
                oSrcDestDevId);

        if (null != m_testIdMap) {
            ISLAMIBParaDataModel oDataModel = m_testIdMap.get(iTabId);
            if (null == oDataModel) {
                return null;
            }
            return oDataModel.getSLAParaAttribute(iAttrId);
        }
        return null;
    }

    /**
     * <p>
     * Description: this method gets the SLA components attached to the panel
     */
    public List<ISLAComponent> getSLAComponents() {
        // Finds components through the parent's scroll pane structure rather than m_slaTabMap. An
        // empty list is returned when no panel is found there.
        List<ISLAComponent> oList = new ArrayList<ISLAComponent>();
        JScrollPane scrollPane = getScrollPane();
        JPanel l_slaPanel = null;
        l_slaPanel = getSLAPanel(scrollPane);
        if (null != l_slaPanel) {
            Component[] oAttrComponent = l_slaPanel.getComponents();
            for (Component oSlaComponent : oAttrComponent) {

                if (oSlaComponent instanceof ISLAComponent) {
                    oList.add((ISLAComponent) oSlaComponent);
                }
            }
        }
        return oList;
    }

    /**
     * <p>
     * Description: Validate the current SLA Panel
     * 
     * @return ErrorResponseStructure
     */
    public ErrorResponseStructure validateParam() {
        if (null == m_slaTabMap) {
            // Without tabs, a new ErrorResponseStructure is returned unchanged.
            return new ErrorResponseStructure();
        }
        ErrorResponseStructure doSelfValidate = new ErrorResponseStructure();
        boolean isFailed = false;
        for (Map.Entry<Integer, SLATabPanel> slaTabPanelEntry : m_slaTabMap.entrySet()) {
            SLATabPanel oSLATabPanel = slaTabPanelEntry.getValue();
            List<ISLAComponent> components = oSLATabPanel.getSLAComponents();
            // Reset to 0 for each tab, so a pass with no failure reports error code 0.
            doSelfValidate.setErrorCode(0);
            // Added to get Tab pane
            Component[] tabComponentArray = m_TabbedPane.getComponents();
            // Validates a tab's components in order only if a matching tab with the same name is
            // enabled. The first failing component is stored as focus and ends that tab's scan.
            for (int i = 0; i < tabComponentArray.length; i++) {
                if (m_TabbedPane.getComponent(i) instanceof SLATabPanel) {
                    SLATabPanel tabPanel = (SLATabPanel) tabComponentArray[i];
                    if (collator.compare(tabPanel.getTabName(), oSLATabPanel.getTabName()) == 0
                            && tabComponentArray[i].isEnabled()) {
                        for (ISLAComponent element : components) {
                            doSelfValidate = element.doSelfValidate();
                            if (doSelfValidate.getErrorCode() != 0) {
                                setFocusComponent(element);
                                isFailed = true;
                                break;
                            }
                        }
                    }
                }
            }
            // On failure, the tab with the matching title is selected and the outer loop stops, so
            // the result is the failing component's structure. HashMap order decides which tab is
            // checked first.
            if (isFailed) {

                // In particular case when tab is selected that is disabled in Table View of modify
                // but enabled in view , the component not highlighted that why handle Tab index

                int size = m_TabbedPane.getTabCount();

                for (int i = 0; i < size; i++) {
                    if (0 == collator.compare(m_TabbedPane.getTitleAt(i), oSLATabPanel.getTabName())) {
                        m_TabbedPane.setSelectedIndex(i);
                    }
                }
                break;
            }

        }

        return doSelfValidate;
    }

    /**
     * @return the focusComp
     */
    public ISLAComponent getFocusComponent() {
        return focusComp;
    }

    /**
     * @param element
     *            the focusComp to set
     */
    public void setFocusComponent(ISLAComponent element) {
        this.focusComp = element;
    }

    /**
     * <p>
     * Description: for Firing all listeners of Combobox
     * 
     * 
     */
    public void callComboPanelListeners() {
        // Calls updateAfterModifyDialog on every combo component of every tab. It does nothing
        // before initPanel.
        if (null == m_slaTabMap) {
            return;
        }
        Set<Integer> oKeySet = m_slaTabMap.keySet();
        Iterator<Integer> oItr = oKeySet.iterator();

        while (oItr.hasNext()) {
            SLATabPanel oSLATabPanel = m_slaTabMap.get(oItr.next());
            List<ISLAComponent> oComponent = oSLATabPanel.getSLAComponents();

            for (Object element : oComponent) {
                ISLAComponent oComponents = (ISLAComponent) element;
                if (oComponents instanceof SLAComboPanel) {
                    SLAComboPanel oSLAComboPanel = (SLAComboPanel) oComponents;
                    oSLAComboPanel.updateAfterModifyDialog();

                }
            }
        }

    }

    /**
     * @return the parentDialog
     */
    public BaseInternalDialog getParentDialog() {
        return m_parentDialog;
    }

    /**
     * @param dialog
     *            the parentDialog to set
     */
    public void setParentDialog(BaseInternalDialog dialog) {
        m_parentDialog = dialog;
    }

    /**
     * @return the resTypeID
     */
    public int getResourceTypeID() {
        return m_resTypeID;
    }

    /**
     * @param typeID
     *            the resTypeID to set
     */
    public void setResourceTypeID(int typeID) {
        m_resTypeID = typeID;
    }

    /**
     * @return the srcDestDevId
     */
    public SrcDestDevId getSrcDestDevId() {
        return srcDestDevId;
    }

    /**
     * @param srcDestDevId
     *            the srcDestDevId to set
     */
    public void setSrcDestDevId(SrcDestDevId srcDestDevId) {
        this.srcDestDevId = srcDestDevId;
    }

    /**
     * @return the m_testIdModelMap
     */
    public Map<Integer, ISLAMIBParaDataModel> getM_testIdModelMap() {
        return m_testIdModelMap;
    }

    /**
     * @param idModelMap
     *            the m_testIdModelMap to set
     */
    public void setM_testIdModelMap(Map<Integer, ISLAMIBParaDataModel> idModelMap) {
        m_testIdModelMap = idModelMap;
    }

    /**
     * @return the m_TabbedPane
     */
    public JTabbedPane getM_TabbedPane() {
        return m_TabbedPane;
    }

    /**
     * @param tabbedPane
     *            the m_TabbedPane to set
     */
    public void setM_TabbedPane(JTabbedPane tabbedPane) {
        m_TabbedPane = tabbedPane;
    }

    /**
     * @return the first selected template
     */
    public int getSelectedTemplateList() {
        // Requires a non-empty template list, since index 0 is read directly.
        return m_selectedTempList.get(0).intValue();
    }

    /**
     * @param selectedTempList
     *            the m_selectedTempList to set
     */
    public void setSelectedTemplateList(ArrayList<Integer> selectedTempList) {
        this.m_selectedTempList = selectedTempList;
    }

    @Override
    public ISLAComponent getComponent(int testPathType, int attrId) {

        // Returns null when the test path has no tab or the tab has no such attribute. m_slaTabMap
        // must be non-null.
        SLATabPanel tabPanel = m_slaTabMap.get(testPathType);
        ISLAComponent oSlaComponent = null;
        if (null != tabPanel) {
            oSlaComponent = tabPanel.getSLAComponent(attrId);
        }

        return oSlaComponent;
    }

    @Override
    public List<ISLAComponent> getComponents(int testPathType) {

        // Returns null rather than an empty list for an unknown test path.
        SLATabPanel tabPanel = m_slaTabMap.get(testPathType);

        if (null != tabPanel) {
            return tabPanel.getSLAComponents();
        }

        return null;
    }

    /**
     * <p>
     * Description: This method is to handle the Modifyng the template and modify is performed on SLA panel. we need to
     * set the default values to the SLA paras
     * 
     * @throws PerfException
     */
    public void handleTemplateChange() throws PerfException {
        // Tab Panel related to network element
        if (null == m_TabbedPane) {
            // Does nothing before the first initPanel.
            return;
        }
        // Get the total tab
        Component[] tabComponentArray = m_TabbedPane.getComponents();
        // on set default button apply for each tab
        for (int k = 0; k < tabComponentArray.length; k++) {
            if (tabComponentArray[k] instanceof SLATabPanel) {
                SLATabPanel l_SLATabPanel = (SLATabPanel) tabComponentArray[k];
                boolean bEnable = false;
                // Each tab's set-default button follows the tab panel's enabled flag, and the
                // default action runs on every tab whether or not it is enabled.
                if (l_SLATabPanel.isEnabled()) {
                    bEnable = true;
                }
                if (l_SLATabPanel.getM_setDefaultButton() != null) {
                    l_SLATabPanel.getM_setDefaultButton().setEnabled(bEnable);
                }
                l_SLATabPanel.setDefaultButtonAction();
                l_SLATabPanel.repaint();
            }
        }

    }

    /**
     * This method is used to check if any tabs are missed for enabling, and add them back to sla panel.
     * 
     * 
     */
    public void addMissedTab() {
        // A count mismatch means tabs were removed, for example by removeDisabledTab: three built
        // and one removed gives 2 against 3. All tabs are then rebuilt in the original order and
        // re-enabled.
        if (m_TabbedPane.getTabCount() != tabIndexMap.size()) {
            removeAllTabs();
            addAllTabs();
            enableTestPathTabs();
        }

    }

    /**
     * This method is used to add all the tabs to SLA panel. And the tabs are in order.
     * 
     * 
     */
    private void addAllTabs() {

        int count = tabIndexMap.size();

        for (int i = 0; i < count; i++) {
            // JTabbedPane.add(Component, int) takes the tab title from the component's name, which
            // addSlaTabPannel set to the localized title.
            m_TabbedPane.add(tabIndexMap.get(i), i);
        }

    }

    /**
     * This method is used to remove the tabs to SLA panel when the test path changes
     * 
     * 
     */
    private void removeAllTabs() {
        int count = m_TabbedPane.getTabCount();
        while (count > 0) {
            // Removes from the last index down to the first.
            m_TabbedPane.removeTabAt(count - 1);
            count--;
        }

    }

    /**
     * This method is used to remove the disabled tabs to SLA panel.
     * 
     * 
     */
    public void removeDisabledTab() {
        boolean enabledAt;
        int tabCount = m_TabbedPane.getTabCount();
        // Walks backwards so removing a tab does not shift the indices still to visit.
        for (int index = tabCount - 1; index >= 0; index--) {
            enabledAt = m_TabbedPane.isEnabledAt(index);
            if (!enabledAt) {
                m_TabbedPane.removeTabAt(index);
            }
        }
    }

    public boolean isNeedToShowSlATab() {
        // False once every tab has been removed. The pane must be non-null.
        return 0 != m_TabbedPane.getTabCount();
    }

    /**
     * This method pertains to enabling/disabling min,max values and set default button under sla
     * components.
     * 
     * 
     */
    public void enableComponentsInTabs() {
        if (null == m_TabbedPane) {
            return;
        }

        // Check for any disabled tabs which have been missed and add them back to SLA panel.
        addMissedTab();

        // Get Tab pane
        Component[] oTabComponentArray = m_TabbedPane.getComponents();

        for (int i = 0; i < oTabComponentArray.length; i++) {
            if (oTabComponentArray[i] instanceof SLATabPanel) {
                SLATabPanel oSLATabPanel = (SLATabPanel) oTabComponentArray[i];
                boolean bEnable = false;

                // Reads the tab panel's own flag. enableTestPathTabs clears it for non-matching
                // tabs and for every tab in view mode, so in view mode every component goes
                // through handleViewMode.
                if (oSLATabPanel.isEnabled()) {
                    bEnable = true;
                }
                List<ISLAComponent> oComponents = oSLATabPanel.getSLAComponents();

                int iCompSize = oComponents.size();

                for (int j = 0; j < iCompSize; j++) {
                    ISLAComponent oISLAComponent = oComponents.get(j);

                    if (!bEnable) {
                        oISLAComponent.handleViewMode();
                    }
                    if (oISLAComponent instanceof SLAComboPanel) {
                        if (!m_bIsViewMode) {
                            // Outside view mode, combo components recompute their values after the
                            // enable pass.
                            oISLAComponent.onValueChange();
                        }
                    }
                    oISLAComponent.repaint();
                }

                if (null != oSLATabPanel.getM_setDefaultButton()) {
                    // The set-default button follows the tab panel's enabled state.
                    oSLATabPanel.getM_setDefaultButton().setEnabled(bEnable);
                }

                oSLATabPanel.repaint();

            }
        }

        // Tabs with disabled headers are removed last, after their components were updated.
        removeDisabledTab();
    }

    /**
     * @return the isSLAParaInitialized
     */
    public boolean isSLAParaInitialized() {
        return isSLAParaInitialized;
    }

    /**
     * @param isInitialized
     *            the isSLAParaInitialized to set
     */
    public void setSLAParaInitialized(boolean isInitialized) {
        this.isSLAParaInitialized = isInitialized;
    }

    /**
     * @return the isModify
     */
    public boolean isModify() {
        return m_isModify;
    }

    /**
     * @param resourceList
     *            the m_oResourceList to set; its first entry becomes the current resource
     */
    public void setM_oResourceList(List<StResource> resourceList) {
        this.m_oResourceList = resourceList;
        // The list must be non-empty, since its first entry becomes the current resource.
        m_StResource = resourceList.get(0);
    }
    public boolean isSupportNQADataCollection() {
        return this.isSupportNQACollection;
    }

    /**
     * <p>
     * Description: it is used to apply value to all res
     * 
     * @param m_oSLAMibParamAttr
     */
    public void applytoAllRes(SLAMibParamAttr m_oSLAMibParamAttr) {
        // For each selected resource, every model in SLADataModelMap that has an attribute with
        // the same key name gets the new value.
        for (StResource res : m_oResourceList) {
            Map<Integer, ISLAMIBParaDataModel> map = SLADataModelMap.getInstance().getSLAMibDataModel(res.getResID());
            // A resource whose default fetch failed has no model stored, so it has nothing to set.
            if (null == map) {
                continue;
            }
            Set<Map.Entry<Integer, ISLAMIBParaDataModel>> entrySet = map.entrySet();
            Iterator<Map.Entry<Integer, ISLAMIBParaDataModel>> iterator = entrySet.iterator();
            while (iterator.hasNext()) {
                Map.Entry<Integer, ISLAMIBParaDataModel> next = iterator.next();
                ISLAMIBParaDataModel value = next.getValue();
                SLAMibParamAttr attribute = value.getAttribute(m_oSLAMibParamAttr.getResKeyName());
                // A model that lacks the attribute is skipped, so the other models and resources
                // still get the value.
                if (attribute == null) {
                    DebugTracer.trace("the attribute is null.");

                    continue;
                }
                attribute.setValue(m_oSLAMibParamAttr.getValue());
            }
        }
    }

    private JPanel initSelectIpPanel() {
        JPanel selectIpPanel = null;

        // The IP selector exists only for types 1044 and 691044. Other types return null.
        if (1044 != m_resTypeID && 691044 != m_resTypeID) {
            return selectIpPanel;
        }

        DebugTracer.trace(2, getClass().getName(), "initSelectIpPanel",
            "Init select IP Panel for m_resTypeID " + m_resTypeID);

        String srcIpList = "";
        String dstIpList = "";
        // Both IP lists come from the resource's extended attributes, and both must be non-empty
        // to build the panel.
        if (null != m_StResource && null != m_StResource.getExtAttrParamList()) {
            srcIpList = m_StResource.getAttributeValueByAttrKey("SRC_IP_LIST");
            dstIpList = m_StResource.getAttributeValueByAttrKey("DST_IP_LIST");
        }
        if (null == srcIpList || srcIpList.isEmpty() || null == dstIpList || dstIpList.isEmpty()) {
            DebugTracer.trace(2, getClass().getName(), "initSelectIpPanel",
                "Not need to process for cannot get the source or destionation IP List!! SRC_IP_LIST is " + srcIpList
                    + ", DST_IP_LIST is " + dstIpList + ".");
            return selectIpPanel;
        }

        selectIpPanel = new JPanel();
        selectIpPanel.setName("PMS_SLAPARAMPANEL_selectIpPanel");
        selectIpPanel.setLayout(new GridBagLayout());

        int gridx = 0;
        JLabel selectIpLabel = new JLabel(PluginResourceMgr.getInstance().getResString("SRC_IP_V4") + " : ");
        selectIpLabel.setName("PMS_SLAPARAMPANEL_selectSrcIpLabel");
        // gridx advances along row 0: label 0, combo 1, label 2, combo 3. The tips row below spans
        // gridx + 1, which is 4 columns.
        selectIpPanel.add(selectIpLabel, new GridBagConstraints(gridx++, 0, 1, 1, 1, 0, GridBagConstraints.CENTER,
            GridBagConstraints.NONE, new Insets(0, 0, 5, 0), 0, 0));

        JComboBox<String> selectSrcIpComBox = getSelectIpComBox(srcIpList, true,
            "PMS_SLAPARAMPANEL_selectSrcIpComBox");
        selectIpPanel.add(selectSrcIpComBox, new GridBagConstraints(gridx++, 0, 1, 1, 2, 0, GridBagConstraints.CENTER,
            GridBagConstraints.BOTH, new Insets(0, 0, 5, 20), 0, 0));

        JLabel selectDstIpLabel = new JLabel(PluginResourceMgr.getInstance().getResString("DST_IP_V4") + " : ");
        selectDstIpLabel.setName("PMS_SLAPARAMPANEL_selectDstIpLabel");
        selectIpPanel.add(selectDstIpLabel, new GridBagConstraints(gridx++, 0, 1, 1, 1, 0, GridBagConstraints.CENTER,
            GridBagConstraints.NONE, new Insets(0, 0, 5, 0), 0, 0));

        JComboBox<String> selectDstIpComBox = getSelectIpComBox(dstIpList, false,
            "PMS_SLAPARAMPANEL_selectDstIpComBox");
        selectIpPanel.add(selectDstIpComBox, new GridBagConstraints(gridx, 0, 1, 1, 2, 0, GridBagConstraints.CENTER,
            GridBagConstraints.BOTH, new Insets(0, 0, 5, 0), 0, 0));

        JLabel tipsLabel = new JLabel();
        tipsLabel.setName("PMS_SLAPARAMPANEL_tipsLabel");
        tipsLabel.setForeground(Color.RED);
        selectIpPanel.add(tipsLabel, new GridBagConstraints(0, 1, gridx + 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
            GridBagConstraints.BOTH, new Insets(0, 0, 5, 0), 0, 0));
        PerfCommonUtil.getInstance().wrapLabelText(tipsLabel,
            PerfResourceMgr.getInstance().getResString("MODIFY_SLA_LINK_IP_TIP_NOTE"));

        DebugTracer.trace(2, getClass().getName(), "initSelectIpPanel",
            "Init select IP Panel done for m_resTypeID " + m_resTypeID);

        return selectIpPanel;
    }

    private JComboBox<String> getSelectIpComBox(String ipList, boolean isSrc, String comBoxName) {
        // The string length is only an initial capacity. The items are the comma-separated
        // addresses sorted by PerfIPUtil.
        Vector<String> items = new Vector<String>(ipList.length());
        for (String ip : PerfIPUtil.getSortedIpArray(ipList, ",")) {
            items.add(ip);
        }

        JComboBox<String> selectIpComBox = new JComboBox<String>(items);
        // Restores the previous choice on rebuild; -1 leaves nothing selected. This runs before
        // the listener is added, so it fires no update.
        selectIpComBox.setSelectedIndex(isSrc ? srcIpSelectIndex : dstIpSelectIndex);
        selectIpComBox.setEditable(false);
        selectIpComBox.setName(comBoxName);
        selectIpComBox.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {

                if (null != selectIpComBox.getSelectedItem()) {
                    String selectedIp = selectIpComBox.getSelectedItem().toString();
                    selectIpComBox.setToolTipText(selectedIp);

                    // An empty entry, or the same address as the last choice, is ignored, so
                    // repeated events cause no duplicate updates.
                    if (selectedIp.isEmpty() || (isSrc ? selectedIp.equals(selectSrcIp) : selectedIp.equals(selectDstIp))) {
                        return;
                    }
                    if (isSrc) {
                        selectSrcIp = selectedIp;
                        // The index is kept so the combo rebuilt by refresh shows the same choice.
                        srcIpSelectIndex = selectIpComBox.getSelectedIndex();
                    }
                    else {
                        selectDstIp = selectedIp;
                        dstIpSelectIndex = selectIpComBox.getSelectedIndex();
                    }
                    if (m_parentDialog instanceof ModifySLADialog) {
                        ((ModifySLADialog) m_parentDialog).updateInstanceName(selectedIp, isSrc);
                    }
                    if (null != m_StResource) {
                        // The name is seeded from the resource only once. Each later choice
                        // rewrites the running name, so source and destination changes add up.
                        if (modifiedResName.isEmpty()) {
                            modifiedResName = m_StResource.getResName();
                        }

                        modifiedResName = PerfAttrUtil.updatePELinkNameByAttr(modifiedResName, isSrc, selectedIp);
                    }

                    // This updates the models and triggers refresh, which rebuilds the whole panel
                    // including this combo.
                    updateSLAIpValue(isSrc, selectedIp);
                }

            }
        });

        return selectIpComBox;
    }

    /**
     * A source change writes SRC_IP and SRC_IP_V4, and a destination change writes DST_IP_V4 and
     * DEV_IP, in every tab model that has them. The panel is then stored and rebuilt through
     * refresh.
     */
    private void updateSLAIpValue(boolean isSrc, String newValue) {
        if (null != m_testIdModelMap) {
            List<String> ipAttrList = new ArrayList<String>();
            if (isSrc) {
                ipAttrList.add("SRC_IP");
                ipAttrList.add("SRC_IP_V4");
            }
            else {
                ipAttrList.add("DST_IP_V4");
                ipAttrList.add("DEV_IP");
            }

            for (String attrName : ipAttrList) {
                for (ISLAMIBParaDataModel slaDataMode : m_testIdModelMap.values()) {
                    SLAMibParamAttr attr = slaDataMode.getAttribute(attrName);
                    if (null != attr) {
                        attr.setValue(newValue);
                    }
                }
            }
            refresh(m_testIdModelMap);
        }
    }

    /**
     * Returns up to three entries, one for each non-empty value among name, source IP and
     * destination IP. The list is empty when nothing was changed.
     */
    public List<PerfAttributeInfo> getAttrListForServer() {
        List<PerfAttributeInfo> attrList = new ArrayList<PerfAttributeInfo>();

        if (null != modifiedResName && !modifiedResName.isEmpty()) {
            attrList.add(new PerfAttributeInfo("RES_NAME", modifiedResName));
        }
        if (null != selectSrcIp && !selectSrcIp.isEmpty()) {
            attrList.add(new PerfAttributeInfo("SRC_IP", selectSrcIp));
        }
        if (null != selectDstIp && !selectDstIp.isEmpty()) {
            attrList.add(new PerfAttributeInfo("DST_IP_V4", selectDstIp));
        }

        return attrList;
    }

    /**
     * @return the isMultiple
     */
    public boolean isMultiple() {
        return isMultiple;
    }

    /**
     * @param multiple
     *            the isMultiple to set
     */
    public void setMultiple(boolean multiple) {
        this.isMultiple = multiple;
    }

    /**
     * <p>
     * Description: default serialization of the panel.
     * 
     * @param out
     * @throws IOException
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        // Uses default serialization, so the transient collator and srcDestDevId are not written.
        out.defaultWriteObject();
    }

    /**
     * <p>
     * Description: default deserialization of the panel.
     * 
     * @param in
     * @throws IOException
     * @throws ClassNotFoundException
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        // Uses default deserialization; transient fields are not restored from the stream.
        in.defaultReadObject();
    }

    /**
     * @return the m_oSrcDestDevId
     */
    public SrcDestDevId getM_oSrcDestDevId() {
        return m_oSrcDestDevId;
    }

    /**
     * @param oSrcDestDevId
     *            the m_oSrcDestDevId to set
     */
    public void setM_oSrcDestDevId(SrcDestDevId oSrcDestDevId) {
        this.m_oSrcDestDevId = oSrcDestDevId;
    }

    /**
     * @param iResID
     *            the m_resID to set
     */
    public void setM_resID(String iResID) {
        this.m_resID = iResID;
    }

    /**
     * @return the m_oResourceList
     */
    public List<StResource> getM_oResourceList() {
        return m_oResourceList;
    }

    /**
     * @return the testPathMap
     */
    public Map<Integer, List<Integer>> getTestPathMap() {
        return testPathMap;
    }

    /**
     * @param testPathMap
     *            the testPathMap to set
     */
    public void setTestPathMap(Map<Integer, List<Integer>> testPathMap) {
        this.testPathMap = testPathMap;
    }

    /**
     * @return the m_StResource
     */
    public StResource getM_StResource() {
        return m_StResource;
    }

    /**
     * @param stResource
     *            the m_StResource to set
     */
    public void setM_StResource(StResource stResource) {
        this.m_StResource = stResource;
    }

    /**
     * @return the resTypeID
     */
    public int getResTypeID() {
        return resTypeID;
    }

    /**
     * @param typeID
     *            the resTypeID to set
     */
    public void setResTypeID(int typeID) {
        this.resTypeID = typeID;
    }

    /**
     * @return the modifiedResName
     */
    public String getModifiedResName() {
        return modifiedResName;
    }
}
