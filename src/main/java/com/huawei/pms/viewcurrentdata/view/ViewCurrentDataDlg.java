/*
 * Shows the current indicator values collected for a monitor instance in a modal dialog, which is
 * built only after collection finishes. The constructor registers the dialog with a progress
 * notification receiver and asks the controller to start collection. Each notification passed to
 * onReceiveProgressData becomes one result row and adds its indicator IDs to a shared set. On the
 * final notification the dialog unregisters, loads indicator metadata for the selected resource
 * type, keeps only the indicators actually received, groups them, and then builds and shows the
 * window. A combo box of the received groups chooses which group the table panel shows.
 */
package com.huawei.pms.viewcurrentdata.view;

import com.huawei.pms.common.resourcetree.ResourceTypeViewFactory;
import com.huawei.pms.monitorconfiguration.common.MonitorTestResultData;
import com.huawei.pms.monitorconfiguration.view.instance.TestProgressUpdationListener;
import com.huawei.pms.monitorconfiguration.view.instance.TestProgressUpdationNtfnRecv;
import com.huawei.pms.viewcurrentdata.controller.ViewCurrentDataController;
import com.huawei.pmsutility.common.ErrorCodeReader;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.asngen.monitorconfig.instance.AsnCreateMonitorInstanceReq;
import com.huawei.pmsutility.common.asngen.pms_server_collector.AsnIndiValue;
import com.huawei.pmsutility.common.asngen.pms_server_collector.AsnPMTestData;
import com.huawei.pmsutility.common.asngen.pms_server_collector.AsnPMTestValueList;
import com.huawei.pmsutility.common.asngen.pms_server_collector.AsnTestMonitorCollectionRsp;
import com.huawei.pmsutility.common.resource.PerfHelpFileResourceMgr;
import com.huawei.pmsutility.common.resourcetree.PerfCommonController;
import com.huawei.pmsutility.common.util.CommonUtility;
import com.huawei.pmsutility.common.util.PMSFrameworkUtil;
import com.huawei.pmsutility.common.util.PMSUtil;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.pmsutility.dataquery.common.DataQueryUtil;
import com.huawei.pmsutility.monitortemplate.data.common.PerfIndicatorInfo;
import com.huawei.pmsutility.monitortemplate.data.common.TemplateIndicatorInfo;
import com.huawei.u2000.component.dialog.BaseInternalDialog;
import com.swimap.iview.framework.util.FrameworkUtilities;
import com.swimap.iview.util.DebugTracer;
import com.swimap.iview.util.exutils.XYConstraints;
import com.swimap.iview.util.exutils.XYLayout;
import com.swimap.iview.util.helpmanagement.HelpManager;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.text.Collator;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.KeyStroke;
import javax.swing.WindowConstants;
import javax.swing.border.TitledBorder;

/**
 * Acts as its own progress listener, so the state below is filled across several notification
 * callbacks before jbInit runs. The public getters return null until the final notification has
 * been handled.
 */
public class ViewCurrentDataDlg extends BaseInternalDialog implements TestProgressUpdationListener {
    private static final long serialVersionUID = 6406415575404559666L;
    /**
     * Fixed size passed to both setDialogLocation and setSize; setResizable(false) keeps it.
     */
    private static final int DLG_WIDTH = 700;
    private static final int DLG_HEIGHT = 500;
    /**
     * Singleton controller that starts collection; results come back through m_testNotify rather
     * than as a return value.
     */
    private transient final ViewCurrentDataController currentDataController = ViewCurrentDataController.getInstance();

    /**
     * Group names shown in the combo box, set in initComponent and handed to the table panel so
     * both use the same list.
     */
    private ArrayList<String> m_IndiGrpList;

    private ArrayList<PerfIndicatorInfo> indicatorInfoList;

    /**
     * IDs of groups that own at least one received indicator, filled by getReqIndicatorGrpSet. It
     * is kept between calls, so a repeated call only re-adds the same IDs.
     */
    private HashSet<Integer> m_IndiGrpIdSet = new HashSet<Integer>();

    /**
     * Receiver that forwards server progress notifications to this dialog once it is added as a
     * listener.
     */
    private TestProgressUpdationNtfnRecv m_testNotify = new TestProgressUpdationNtfnRecv();

    /**
     * Maps an indicator's toString name to its ID; a later indicator with the same name replaces
     * an earlier one.
     */
    private HashMap<String, Integer> m_indiNameIndiIdMap;

    /**
     * Keyed by indicator ID and filled in getIndicatorDetails; group filtering and
     * getReqIndicators both look up group IDs here.
     */
    private HashMap<Integer, TemplateIndicatorInfo> m_IndiIdIndiGrpMap;
    /**
     * Group name to the names of received indicators in that group, built by
     * prepareIndicatorGrpIndicatorMap.
     */
    private HashMap<String, ArrayList<String>> m_IndicatorGrpIndicatorMap;
    /**
     * Metadata entries whose IDs appear in m_indiSet, in metadata order.
     */
    private ArrayList<PerfIndicatorInfo> m_reqIndiList;

    /**
     * Group ID to group name, filled in the same metadata loop as m_IndiIdIndiGrpMap, so every
     * group ID found there has an entry here.
     */
    private HashMap<Integer, String> indiGrpIdGrpNameMap = new HashMap<Integer, String>();

    /**
     * Every indicator ID seen in any notification; the linked set keeps first-arrival order and
     * ignores IDs repeated by later notifications.
     */
    private LinkedHashSet<Integer> m_indiSet = new LinkedHashSet<Integer>();

    /**
     * One MonitorTestResultData per notification, appended in arrival order and passed to the
     * table panel as its rows.
     */
    private ArrayList<MonitorTestResultData> m_testData = new ArrayList<MonitorTestResultData>(1);
    private CurrentDataTablePanel tablePanel;
    /**
     * Created at field initialization so addToComboBox can fill it before the table panel exists.
     */
    private JComboBox<String> m_IndigroupBox = new JComboBox<String>();
    private PerfResourceMgr m_ResMgr = PerfResourceMgr.getInstance();

    /**
     * Constructor of ViewCurrentDataDlg. It registers this dialog as progress listener and
     * asks the ViewCurrentDataController to collect the current data for the instance.
     * 
     * @param createReq
     */
    public ViewCurrentDataDlg(AsnCreateMonitorInstanceReq createReq) {
        super();

        setModal(true);
        try {
            // The wait cursor stays on until a notification arrives or the request fails;
            // onReceiveProgressData restores it.
            PMSFrameworkUtil.setWaitCursor();
            // Registered before the request is sent, so this dialog is already listening when
            // notifications come.
            m_testNotify.addListener(this);
            currentDataController.viewCurrentData(m_testNotify, createReq);

        } catch (PerfException e) {
            // On failure no notification builds the UI, so the error is shown over the first
            // desktop component, the listener is dropped and the cursor reset; only jbInit makes
            // the dialog visible.
            CommonUtility.showErrorMsgDlg(FrameworkUtilities.getWindowManager()
                    .getDesktopPane().getComponent(0), e
                    .getMessage(), e.getErrorCode());
            DebugTracer.trace(e);
            removeListener();
            PMSFrameworkUtil.setDefaultCursor();
        }
        // The help key is bound on the root pane even when the request failed.
        HelpManager
                .getInstance()
                .enableHelpKey(
                        getRootPane(),
                        PerfHelpFileResourceMgr.getInstance()
                                .getHelpResource("VIEW_CURRENT_DATA"));
    }

    /**
     * method for return the IndicatorGrps.
     * 
     * @return ArrayList.
     */
    public ArrayList<String> getIndicatorGrps() {
        // Names come from getReqIndicatorGrp, so their order follows HashSet iteration over group
        // IDs, not arrival order. Once m_indiSet holds IDs, getIndicatorDetails must have filled
        // m_IndiIdIndiGrpMap first.
        ArrayList<String> indiGrpList = new ArrayList<String>(1);
        ArrayList<PerfIndicatorGrp> indiGrpInfo = getReqIndicatorGrp();
        Iterator<PerfIndicatorGrp> indiGrpItr = indiGrpInfo.iterator();
        PerfIndicatorGrp indiGrp = null;

        while (indiGrpItr.hasNext()) {
            indiGrp = indiGrpItr.next();
            indiGrpList.add(indiGrp.getIndiGrpName());
        }
        return indiGrpList;
    }

    /**
     * Builds the window once collection is complete; initComponent must run first because it sets
     * m_IndiGrpList, which the table panel constructor takes.
     */
    private void jbInit() {
        CommonUtility.setDialogLocation(this, ViewCurrentDataDlg.DLG_WIDTH,
                ViewCurrentDataDlg.DLG_HEIGHT);
        escapeKeyAction(this);
        initComponent();
        // tablePanel is assigned only here, after the combo box was filled, so the combo box
        // listener never runs while the panel is still null.
        tablePanel = new CurrentDataTablePanel(this, m_testData, m_IndiGrpList);
        TitledBorder titledBorder = new TitledBorder(BorderFactory.createEtchedBorder(), m_ResMgr
            .getResString("CURR_DATA_LIST"));
        tablePanel.setBorder(titledBorder);
        // Placed below the label and combo box row at y=5 and above the close button panel at
        // y=430.
        this.getContentPane().add(tablePanel, new XYConstraints(5, 50, 683, 373));
        setSize(ViewCurrentDataDlg.DLG_WIDTH, ViewCurrentDataDlg.DLG_HEIGHT);
        setTitle(m_ResMgr.getResString("VIEW_CURRENT_DLG"));
        setLocationRelativeTo(PMSFrameworkUtil.getMainFrame());
        setResizable(false);
        // Closing by the window control disposes the dialog, matching the close button and the
        // Escape key.
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        setVisible(true);
        setModal(true);
    }

    /**
     * Escape-key action that disposes the dialog given at construction, so it can be bound to any
     * BaseInternalDialog.
     */
    static class InnerAction extends AbstractAction {

        private static final long serialVersionUID = 4439692002825519806L;
        private BaseInternalDialog aDlg;

        InnerAction(BaseInternalDialog aDlg) {
            this.aDlg = aDlg;
        }

        @Override
        public void actionPerformed(ActionEvent actionEvent) {
            aDlg.dispose();
        }
    }

    /**
     * Binds Escape in both the focused-ancestor and the focused-window input maps under one action
     * key, so Escape closes the dialog whether focus is in a child component or only in the
     * window.
     */
    public void escapeKeyAction(BaseInternalDialog aDlg) {
        Action escapeKeyAction = new InnerAction(aDlg);
        KeyStroke stroke = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0);
        aDlg.getRootPane().getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(stroke, "escapeKeyReleased");
        aDlg.getRootPane().getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(stroke, "escapeKeyReleased");
        aDlg.getRootPane().getActionMap().put("escapeKeyReleased", escapeKeyAction);
    }

    /** set the values to all components */
    private void initComponent() {
        XYLayout xyLayout = new XYLayout();
        this.getContentPane().setLayout(xyLayout);
        // Group names come from the received indicators, so only groups with data appear in the
        // combo box.
        m_IndiGrpList = getIndicatorGrps();
        addToComboBox(m_IndiGrpList);
        JLabel indiGrpLabel = new JLabel();
        indiGrpLabel.setText(m_ResMgr.getResString("CHOOSE_INDI_GROUP"));
        JPanel buttonPanel = new JPanel();
        // The button panel shares the content pane's XYLayout instance.
        buttonPanel.setLayout(xyLayout);

        JButton closeButton = new JButton();
        closeButton.setText(m_ResMgr.getResString("CLOSE_BUTTON"));

        ActionListener closeBtnListener = new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                closeButtonActionPerformed();
            }
        };

        closeButton.addActionListener(closeBtnListener);

        ActionListener indigroupBoxListener = new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // Keeps updateTable from running with a null selection when the box holds no
                // groups.
                if (0 != m_IndigroupBox.getItemCount()) {
                    String m_IndiGrpName = (String) m_IndigroupBox.getSelectedItem();
                    tablePanel.updateTable(m_IndiGrpName);
                }
            }
        };

        // Added after addToComboBox filled the box, so any selection events fired while the items
        // were added come before this listener exists.
        m_IndigroupBox.addActionListener(indigroupBoxListener);
        buttonPanel.add(closeButton, new XYConstraints(5, 5, 105, 21));

        this.getContentPane().add(indiGrpLabel, new XYConstraints(5, 5, 150, 21));
        this.getContentPane().add(m_IndigroupBox, new XYConstraints(152, 5, 300, 21));
        this.getContentPane().add(buttonPanel, new XYConstraints(570, 430, 200, 40));
    }

    /**
     * Add the indicator group names in indigroup combo box.
     */
    private void addToComboBox(ArrayList<String> indigroupList) {
        Iterator<String> itr = indigroupList.iterator();
        while (itr.hasNext()) {
            String indiGrp = itr.next();
            m_IndigroupBox.addItem(indiGrp);
        }
    }

    /** implementation when close button is pressed */
    private void closeButtonActionPerformed() {
        // Same effect as the Escape key: the dialog is disposed.
        this.dispose();
    }

    @Override
    public void onReceiveProgressData(AsnTestMonitorCollectionRsp aProgressNotification) {
        DebugTracer.trace(1, this.getClass().getName(), "onReceiveProgressData",
                "Entering onReceiveProgressData");
        // A null notification is reported and ignored: no row is added and the listener stays
        // registered.
        if (null == aProgressNotification) {
            DebugTracer.trace(1, this.getClass().getName(), "onReceiveProgressData",
                    "Null Notification from server");
            CommonUtility.showErrorMsgDlg(this, PerfResourceMgr.getInstance().getResString(
                    "NULL_NOTIFICATION_FROM_SERVER"));
            DebugTracer.trace(1, this.getClass().getName(), "onReceiveProgressData",
                    "Exiting onReceiveProgressData ");
            return;

        }

        MonitorTestResultData l_testResultData = new MonitorTestResultData();
        AsnPMTestData l_asnData = aProgressNotification.getPmTestData();
        // Granularity comes from the collection period; the resource name is converted from its
        // byte form.
        l_testResultData.setM_granularity(l_asnData.getCollectionIndex().getPeriod().intValue());
        l_testResultData.setResName(PMSUtil.bytesConvertString(l_asnData.getResName()));

        // Get the result of the test.

        // CHECKSTYLE:OFF
        // Reason:To remove magic no sonar check
        if (0 == l_asnData.getTestResult().getErrorCode().intValue()) {
            l_testResultData.setResult(m_ResMgr.getResString("Success"));
            l_testResultData.setFailedReason(m_ResMgr.getResString("--"));
        } else if (956303929 == l_asnData.getTestResult().getErrorCode().intValue()) {
            l_testResultData.setResult(m_ResMgr.getResString("PartiallySuccess"));
            l_testResultData.setFailedReason(m_ResMgr.getResString("--"));
            // CHECKSTYLE:ON
        } else {
            l_testResultData.setResult(m_ResMgr.getResString("Failed"));
            String l_reason = ErrorCodeReader.getInstance().getErrorDesc(l_asnData.getTestResult().getErrorCode());
            l_testResultData.setFailedReason(l_reason);
        }

        AsnPMTestValueList l_asnindicatorList = l_asnData.getPmValueList();
        LinkedHashMap<Integer, String> l_indicatorList = new LinkedHashMap<Integer, String>(1);
        Collator oCollator = Collator.getInstance();
        int iSize = l_asnindicatorList.size();
        // The result string chosen above decides every value: for a Failed result each indicator
        // gets "--", otherwise its server value is converted from bytes. The Collator comparison
        // works because the result holds the same resource text set above.
        for (int p = 0; p < iSize; p++) {
            String strIndiValue;
            AsnIndiValue value = l_asnindicatorList.get(p);
            if (0 != oCollator.compare(m_ResMgr.getResString("Success"), l_testResultData.getResult())
                    && 0 != oCollator.compare(m_ResMgr.getResString("PartiallySuccess"), l_testResultData.getResult())) {
                l_indicatorList.put(value.getIndiID().intValue(), m_ResMgr.getResString("--"));
            } else {
                // store the indicator info against it's ID in the hashtable .
                strIndiValue = PMSUtil.bytesConvertString(value.getInidValue());
                // Special error values from the server: "not available" and "no value"
                if (DataQueryUtil.isAnErrorValue(strIndiValue, -1.879048191E09)) {
                    strIndiValue = "NA";
                } else if (DataQueryUtil.isAnErrorValue(strIndiValue, -1.879048192E09)) {
                    strIndiValue = "--";
                }

                // Keyed by indicator ID, so an ID repeated within one notification keeps its first
                // position but its last value.
                l_indicatorList.put(value.getIndiID().intValue(), strIndiValue);
            }
        }
        l_testResultData.setIndicatorList(l_indicatorList);
        // Rows accumulate across notifications; none is replaced.
        m_testData.add(l_testResultData);
        // Add all the retrieved indicators to a temp Set m_indiSet.
        storeAllIndicators(l_indicatorList);

        // Either a progress of 100 or a result of 1 ends collection; for example progress 40 with
        // result 1 still builds the dialog. Each step below reads fields the previous one filled:
        // metadata maps, then m_reqIndiList, then the group map, then the UI.
        if (100 == aProgressNotification.getProgress().intValue() || 1 == aProgressNotification.getResult().intValue()) {
            removeListener();

            indicatorInfoList = getIndicatorDetails();

            // Display only the retrieved indicators
            getReqIndicators(indicatorInfoList);

            // Filter the indicator groups.
            prepareIndicatorGrpIndicatorMap();

            jbInit();
        }

        // The cursor is reset after every non-null notification, not only the last.
        PMSFrameworkUtil.setDefaultCursor();

        DebugTracer.trace(1, this.getClass().getName(), "onReceiveProgressData",
                "Exiting onReceiveProgressData ");
    }

    /**
     * For each received group, maps its name to the toString names of its received indicators;
     * needs m_reqIndiList from getReqIndicators. Two groups with the same name end up holding the
     * later group's list.
     */
    public void prepareIndicatorGrpIndicatorMap() {
        // Fill in the map<IndicatorGrpName, List<IndicatorNames>>
        m_IndicatorGrpIndicatorMap = new HashMap<String, ArrayList<String>>(1);

        ArrayList<PerfIndicatorGrp> indiGrpList = getReqIndicatorGrp();
        Iterator<PerfIndicatorGrp> itr = indiGrpList.iterator();
        PerfIndicatorGrp indiGrp = null;
        while (itr.hasNext()) {
            indiGrp = itr.next();
            m_IndicatorGrpIndicatorMap.put(indiGrp.getIndiGrpName(), getIndicatorListForIndiGrp(indiGrp.getIndiGrpId()));
        }
    }

    /**
     * Linear scan of m_reqIndiList that matches on the group ID getReqIndicators stored in each
     * entry; an unknown ID gives an empty list.
     */
    private ArrayList<String> getIndicatorListForIndiGrp(int aIndiGrpId) {
        ArrayList<String> indiInfoList = new ArrayList<String>();
        Iterator<PerfIndicatorInfo> innerItr = m_reqIndiList.iterator();
        PerfIndicatorInfo indiInfo = null;

        while (innerItr.hasNext()) {
            indiInfo = innerItr.next();
            if (aIndiGrpId == indiInfo.getIndiGrpId()) {
                indiInfoList.add(indiInfo.toString());
            }
        }

        return indiInfoList;

    }

    /**
     * This method stores all the indicators into a set
     * 
     * @param l_indicatorList
     *            : Indicator values from server, keyed by indicator id
     */
    private void storeAllIndicators(LinkedHashMap<Integer, String> l_indicatorList) {
        // Only the keys are used, and the set keeps the first position of each ID across
        // notifications.
        Iterator<Integer> keyItr = l_indicatorList.keySet().iterator();
        while (keyItr.hasNext()) {
            Integer iKey = keyItr.next();
            m_indiSet.add(iKey);
        }
    }

    /**
     * Unregisters this dialog from m_testNotify; used both when the request fails and on the final
     * notification.
     */
    public void removeListener() {
        DebugTracer.trace(1, this.getClass().getName(), "removeListener", "Entering removeListener ");
        m_testNotify.removeListener();
        m_testNotify.removeListener();
        DebugTracer.trace(1, this.getClass().getName(), "removeListener", "Exiting removeListener ");
    }

    /**
     * Loads all indicators of the selected resource type and, as side effects, fills
     * m_IndiIdIndiGrpMap, m_indiNameIndiIdMap and indiGrpIdGrpNameMap. On a PerfException it
     * returns an empty list before m_indiNameIndiIdMap is created; with a null group list it
     * returns an empty list after creating an empty name map.
     */
    private ArrayList<PerfIndicatorInfo> getIndicatorDetails() {
        m_IndiIdIndiGrpMap = new HashMap<Integer, TemplateIndicatorInfo>();
        PerfCommonController m_controller = PerfCommonController.getInstance();
        int l_ResourceTypeId = -1;
        List<TemplateIndicatorInfo> m_indiGroupDetails = null;
        try {
            l_ResourceTypeId = ResourceTypeViewFactory.getInstance().getSelectedResourceTypeID(-1);
            // The same resource type ID is passed as both arguments of the indicator query.
            m_indiGroupDetails =
                    m_controller.getIndicatorListforResourceType(l_ResourceTypeId, l_ResourceTypeId)
                            .getIndicatorGrpLst();
        } catch (PerfException e) {
            DebugTracer.trace(e);
            return new ArrayList<PerfIndicatorInfo>(0);
        }

        m_indiNameIndiIdMap = new HashMap<String, Integer>();

        if (null == m_indiGroupDetails) {
            DebugTracer.trace(1, this.getClass().getName(), "getIndicatorDetails:",
                    "m_indiGroupDetails is null");
            return new ArrayList<PerfIndicatorInfo>(0);
        }
        int iSize = m_indiGroupDetails.size();
        ArrayList<PerfIndicatorInfo> m_indicatorDetails = new ArrayList<PerfIndicatorInfo>(iSize);
        for (int i = 0; i < iSize; i++) {
            TemplateIndicatorInfo oPerfMonitorTemplateIndicatorInfo = m_indiGroupDetails.get(i);

            // One PerfIndicatorInfo per template entry, in the order the query returned them.
            m_indicatorDetails.add(oPerfMonitorTemplateIndicatorInfo.getIndicatorInfo());
            // m_indiNameIndiIdMap is a Map<IndicatorName, IndicatorId>
            m_indiNameIndiIdMap
                    .put(oPerfMonitorTemplateIndicatorInfo.getIndicatorInfo().toString(),
                        oPerfMonitorTemplateIndicatorInfo.getIndicatorInfo().getIndiID());
            // m_IndiIdIndiGrpMap is Map<IndiId, TemplateIndicatorInfo>
            m_IndiIdIndiGrpMap.put(oPerfMonitorTemplateIndicatorInfo.getIndicatorInfo().getIndiID(),
                    oPerfMonitorTemplateIndicatorInfo);

            // This map is created once with the dialog, so group names accumulate across calls.
            indiGrpIdGrpNameMap.put(oPerfMonitorTemplateIndicatorInfo.getIndiGroupID(),
                    oPerfMonitorTemplateIndicatorInfo.getIndiGroupName());
        }
        return m_indicatorDetails;
    }

    /**
     * Walks m_indiSet and adds the group of every received ID that has metadata; IDs missing from
     * m_IndiIdIndiGrpMap are skipped and bring in no group. Returns the shared field set, not a
     * new one.
     */
    private HashSet<Integer> getReqIndicatorGrpSet() {
        Iterator<Integer> itr = m_indiSet.iterator();
        int indiId = 0;
        TemplateIndicatorInfo templateInfo = null;
        while (itr.hasNext()) {
            indiId = itr.next().intValue();
            // Get the indicator group id for the indicator id from a hash map " m_IndiIdIndiGrpMap".
            templateInfo = m_IndiIdIndiGrpMap.get(indiId);
            if (null != templateInfo) {
                m_IndiGrpIdSet.add(templateInfo.getIndiGroupID());
            }
        }
        return m_IndiGrpIdSet;
    }

    /**
     * Turns each group ID into a PerfIndicatorGrp named from indiGrpIdGrpNameMap. For example,
     * received IDs 5 and 7 in group 2 plus ID 9 in group 3 give two groups, 2 and 3, in HashSet
     * order.
     */
    private ArrayList<PerfIndicatorGrp> getReqIndicatorGrp() {
        getReqIndicatorGrpSet();
        ArrayList<PerfIndicatorGrp> reqIndiGrpList = new ArrayList<PerfIndicatorGrp>(m_IndiGrpIdSet.size());
        // Convert the HashSet m_IndiGrpSet of Ids to PerfIndicatorGrp information list.
        Iterator<Integer> setItr = m_IndiGrpIdSet.iterator();
        while (setItr.hasNext()) {
            int indiGrpId = setItr.next().intValue();
            PerfIndicatorGrp indiGrp = new PerfIndicatorGrp();
            indiGrp.setIndiGrpId(indiGrpId);
            // indiGrpIdGrpNameMap is a hashmap of <IndicatorGroupId,IndicatorGroupName>
            indiGrp.setIndiGrpName(indiGrpIdGrpNameMap.get(indiGrpId));
            reqIndiGrpList.add(indiGrp);
        }
        return reqIndiGrpList;
    }

    /**
     * Keeps each metadata entry whose ID is in m_indiSet, after writing its group ID into the
     * entry so getIndicatorListForIndiGrp can filter by group. Example: metadata IDs 10, 11, 12
     * with received IDs 12 and 10 give entries 10 then 12. Every entry needs an m_IndiIdIndiGrpMap
     * record, which holds when the list comes from getIndicatorDetails.
     */
    public void getReqIndicators(ArrayList<PerfIndicatorInfo> oIndicatorDetails) {
        m_reqIndiList = new ArrayList<PerfIndicatorInfo>();

        for (int i = 0; i < oIndicatorDetails.size(); i++) {
            Iterator<Integer> setItr = m_indiSet.iterator();
            PerfIndicatorInfo l_PerfIndicatorInfo = oIndicatorDetails.get(i);

            TemplateIndicatorInfo indiInfo = m_IndiIdIndiGrpMap.get(l_PerfIndicatorInfo.getIndiID());
            // Get the indicator group id for the respective indicator id and set it in the indicator info object.
            l_PerfIndicatorInfo.setIndiGrpId(indiInfo.getIndiGroupID());

            // Set values are unique, so each entry is added at most once.
            while (setItr.hasNext()) {
                Integer setValue = setItr.next();
                if (setValue.intValue() == l_PerfIndicatorInfo.getIndiID()) {
                    m_reqIndiList.add(l_PerfIndicatorInfo);
                }
            }
        }
    }

    /**
     * Null until getReqIndicators has run.
     */
    public ArrayList<PerfIndicatorInfo> getReqIndiList() {
        return m_reqIndiList;
    }
    
    /**
     * Null until prepareIndicatorGrpIndicatorMap has run.
     */
    public HashMap<String, ArrayList<String>> getIndicatorGrpIndicatorMap() {
        return m_IndicatorGrpIndicatorMap;
    }

    /**
     * Null until getIndicatorDetails has got past its query.
     */
    public HashMap<String, Integer> getIndiNameIndiIdMap() {
        return m_indiNameIndiIdMap;
    }
}
