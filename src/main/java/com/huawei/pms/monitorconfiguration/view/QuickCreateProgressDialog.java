/*
 * Runs a modal quick-create wizard for monitor instances: the user picks default templates per
 * resource type, then may pick PE-PE/PE-CE links or SLA settings, and the dialog then sends one
 * quick-create request and shows its progress. The Next button drives the steps.
 * ButtonActionListener first checks the template step, then actionOnNextButton chooses the next
 * panel using the flags isNextForFirstTime, isTemplateSelectionStep, isLinkSelectionStep and
 * isSLASelectionStep. Each creation path ends in quickCreate, which registers the progress panel
 * as a listener before sending the request built by getCreateInstanceRequest. Every error path
 * removes that listener and closes through finishButtonActionPerformed.
 */
package com.huawei.pms.monitorconfiguration.view;

import com.huawei.pms.common.util.PluginControllerUtil;
import com.huawei.pms.monitorconfiguration.common.IClientPluginExt;
import com.huawei.pms.monitorconfiguration.common.MonitorInstanceCommonUtil;
import com.huawei.pms.monitorconfiguration.common.StResource;
import com.huawei.pms.monitorconfiguration.common.StResourceAndNE;
import com.huawei.pms.monitorconfiguration.controller.ConfigurationMgmtControllerImpl;
import com.huawei.pms.monitorconfiguration.controller.IConfigurationMgmtController;
import com.huawei.pms.monitorconfiguration.controller.InstanceProgressRecv;
import com.huawei.pms.monitorconfiguration.datamodel.QuickCreateModel;
import com.huawei.pms.monitorconfiguration.datamodel.QuickCreateMonitorReq;
import com.huawei.pms.monitorconfiguration.datamodel.QuickInstanceCreateModelPerResType;
import com.huawei.pms.monitorconfiguration.view.slapara.LinkAndSLAPanel;
import com.huawei.pms.slipview.PopupMenuUtil;
import com.huawei.pms.templatemanagement.data.CommonTemplateListDetail;
import com.huawei.pms.topoviewmanagement.view.PerfQuickCreateProgressPanel;
import com.huawei.pmsutility.common.ErrorCodeReader;
import com.huawei.pmsutility.common.PerfConstants;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.asngen.monitorconfig.instance.AsnProgressAcknowledgment;
import com.huawei.pmsutility.common.resourcetree.PerfCommonController;
import com.huawei.pmsutility.common.resourcetree.ResourceTypeInfo;
import com.huawei.pmsutility.common.util.CommonUtility;
import com.huawei.pmsutility.common.util.PMSCurrentOperationDlg;
import com.huawei.pmsutility.common.util.PMSFrameworkUtil;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.u2000.component.dialog.BaseInternalDialog;
import com.swimap.iview.framework.util.FrameworkUtilities;
import com.swimap.iview.util.DebugTracer;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.KeyStroke;
import javax.swing.WindowConstants;

public class QuickCreateProgressDialog extends BaseInternalDialog {

    private static final long serialVersionUID = 1173741543721246405L;

    private PerfQuickCreateProgressPanel progressPanel = null;

    private PerfResourceMgr resMgr = null;

    private JPanel mainPanel = null;

    private JPanel buttonPanel;

    private JButton finishButton;

    private JButton nextButton;

    private JButton prevButton;

    private ButtonActionListener buttonActionListener;

    private InstanceProgressRecv quickcreateNotify = null;

    /**
     * When true, Escape no longer closes the dialog; it is set once creation starts so the
     * progress view cannot be dismissed with Escape.
     */
    private boolean enableEscapeAction = false;

    private QuickCreateModel quickCreateModel = null;

    private DefaultTemplateSelectionPanel templateSelectPanel = null;

    /**
     * Step flags read by updateButtonPanel: while any of these three is true the Next button stays
     * visible; when all are false the dialog is in its progress view.
     */
    private boolean isTemplateSelectionStep = false;

    private boolean isLinkSelectionStep = false;

    private JTabbedPane selectLinksPnl = null;

    /**
     * Link panels returned by MonitorInstanceCommonUtil; they stay null when no panel was built,
     * and the link step then treats that side as having no selection.
     */
    private JPanel pepePnl = null;

    private JPanel pecePnl = null;

    private PerfResourceMgr oRes = PerfResourceMgr.getInstance();

    /**
     * Resources of the model entry keyed 1032, refilled by initLinkResourcesFromMap and passed to
     * both link panels as their source list.
     */
    private ArrayList<StResource> resListForLinks = new ArrayList<StResource>();

    /**
     * True while the next Next click is the first one after the template step; Previous sets it
     * back to true so the PE-CE and SLA decisions are made again.
     */
    private boolean isNextForFirstTime = true;

    private int iResTypeID;

    private boolean isSLASelectionStep = false;

    private LinkAndSLAPanel slaPanel = null;

    /**
     * Row count of the SLA link table, captured before createSLAPanel, which uses it to choose a
     * first row and to scroll.
     */
    private int nLinkCount = 0;

    /**
     * Lets initMainPanel build the template panel once, so going back shows the same panel
     * instance instead of a new one.
     */
    private boolean isTemplateInitialized = false;

    /**
     * Set after the first template step passes; from then on handleNextForTemplateStep skips the
     * check for unset (-1) templates.
     */
    private boolean isDefaultTemplateSet = false;

    /**
     * Builds the whole UI in jbInit and then shows the dialog; the model is read by every later
     * step and by request building.
     */
    public QuickCreateProgressDialog(final QuickCreateModel quickCreateMdl, final int iResourceTypeID)
            throws PerfException {
        iResTypeID = iResourceTypeID;
        quickCreateModel = quickCreateMdl;
        resMgr = PerfResourceMgr.getInstance();
        PMSFrameworkUtil.setParentWindow(this);
        this.setTitle(resMgr.getResString("QUICK_CREATE_PROGRESS_DIALOG"));

        // size the dialog relative to the screen, with a minimum size
        Toolkit toolkit = Toolkit.getDefaultToolkit();
        Dimension screenSize = toolkit.getScreenSize();
        // Example: on a 1920x1080 screen this gives 1632 by 766 pixels (766.8 truncated), and the
        // minimum size set below keeps it at least 700 by 450.
        int width = (int) (screenSize.getWidth() * 0.85);
        int height = (int) (screenSize.getHeight() * 0.71);
        this.setSize(width, height);
        this.setLocationRelativeTo(PMSFrameworkUtil.getMainFrame());

        this.setMinimumSize(new Dimension(700, 450));
        this.setResizable(true);
        this.setModal(true);
        this.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        // The dialog is registered as module object 112 before it is shown; the entry is removed
        // again after setVisible returns and in finishButtonActionPerformed.
        PMSFrameworkUtil.setModuleObject(112, this);
        PMSCurrentOperationDlg.getInstance().addModalDialog(this);
        jbInit();
        setVisible(true);
        PMSFrameworkUtil.removeModuleObject(112);
    }

    /**
     * Builds the request with one entry per resource type in the model's map. When a link list is
     * given, the VPN resources of the entry keyed 1032 first get their member links attached. A
     * null map raises PerfException rather than sending an empty request.
     */
    private QuickCreateMonitorReq getCreateInstanceRequest(final QuickCreateModel quickCreateModel,
            ArrayList<StResource> globalInsResList) throws PerfException {
        QuickCreateMonitorReq quickCreateReq = null;
        HashMap<Integer, QuickInstanceCreateModelPerResType> mapResTypeCreateModel =
                quickCreateModel.getMapResTypeCreateModel();
        if (mapResTypeCreateModel != null) {
            quickCreateReq = new QuickCreateMonitorReq();
            List<QuickInstanceCreateModelPerResType> resTypeResourceList =
                    new ArrayList<QuickInstanceCreateModelPerResType>(mapResTypeCreateModel.entrySet().size());
            for (Entry<Integer, QuickInstanceCreateModelPerResType> entry : mapResTypeCreateModel.entrySet()) {
                QuickInstanceCreateModelPerResType resTypeCreateModel = entry.getValue();
                // A null list comes from handleInstanceCreation, where no links were chosen, so no
                // member links are attached.
                if (null != globalInsResList) {
                    if (entry.getKey() == 1032) {
                        setResMemberforVpnResList(globalInsResList, resTypeCreateModel);
                    }
                }
                resTypeResourceList.add(resTypeCreateModel);

            }
            quickCreateReq.setResTypeResourceList(resTypeResourceList);
            return quickCreateReq;
        } else {
            throw new PerfException("res type create model is null.");
        }
    }

    /**
     * Changes the model's resources in place: each resource of this entry gets the links from
     * globalInsResList that map to its ID. A resource with no matching link is left as it was,
     * because setResMember is only called for a non-empty list.
     */
    private void setResMemberforVpnResList(final ArrayList<StResource> globalInsResList,
            final QuickInstanceCreateModelPerResType resTypeCreateModel) {
        List<StResource> vpnResList = resTypeCreateModel.getResourceList();
        Iterator<StResource> iter = vpnResList.iterator();
        while (iter.hasNext()) {
            StResource vpnResource = iter.next();
            ArrayList<StResource> memResource = getMemberLinksForResource(vpnResource.getResID(), globalInsResList);
            if (memResource.size() > 0) {
                vpnResource.setResMember(memResource);
            }
        }
    }

    /**
     * Linear scan that keeps each link whose parent, looked up by link ID in the plugin's
     * link-to-VPN map, equals parent. Example: with the map {L1→V1, L2→V2} and parent V1, the list
     * [L1, L2] yields [L1]. Null entries are skipped, and a null map yields an empty list.
     */
    private ArrayList<StResource> getMemberLinksForResource(final String parent,
            final ArrayList<StResource> insResList) {
        HashMap<String, String> linkIdVPNId = PluginControllerUtil.getInstance().getLinkIdVPNId();
        ArrayList<StResource> memberResList = new ArrayList<StResource>(0);
        Iterator<StResource> itr = insResList.iterator();
        while (itr.hasNext()) {
            StResource memResource = itr.next();
            if (null != memResource && null != linkIdVPNId) {
                String parResource = linkIdVPNId.get(memResource.getResID());
                if (null != parResource && parResource.equals(parent)) {
                    memberResList.add(memResource);
                }
            }
        }
        return memberResList;
    }

    /**
     * This method initializes the dialog.
     *
     * @throws PerfException
     */
    private void jbInit() throws PerfException {
        // The order matters: initialize creates slaPanel, initMainPanel fills mainPanel with the
        // template step, initButtonPanel reads the step flags that initMainPanel has just set, and
        // only then are both panels added and Escape bound.
        this.setLayout(new GridBagLayout());

        // main panel.
        mainPanel = new JPanel();
        mainPanel.setLayout(new BorderLayout());
        mainPanel.setPreferredSize(new Dimension(800, 500));
        mainPanel.setMaximumSize(new Dimension(800, 500));
        mainPanel.setMinimumSize(new Dimension(800, 500));
        initialize();
        initMainPanel();
        initButtonPanel();
        addComponent();
        escapeKeyAction(this);
    }

    private void initialize() throws PerfException {
        // The SLA panel is created up front but only filled later, in actionOnNextButton, through
        // initSlaPanel and constructTable.
        slaPanel = new LinkAndSLAPanel(iResTypeID, true);
    }

    @SuppressWarnings("serial")
    public void escapeKeyAction(final BaseInternalDialog aDlg) {
        if (aDlg == null) {
            return;
        }
        Action escapeKeyAction = new AbstractAction() {
            public void actionPerformed(final ActionEvent ae) {
                if (!enableEscapeAction) {
                    aDlg.dispose();
                }
            }
        };
        final KeyStroke stroke = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0);
        aDlg.getRootPane().getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(stroke, "escapeKeyReleased");
        aDlg.getRootPane().getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(stroke, "escapeKeyReleased");
        aDlg.getRootPane().getActionMap().put("escapeKeyReleased", escapeKeyAction);
    }

    /**
     * Add component to dialog.
     *
     */
    private void addComponent() {
        // Weights of 0.99 and 0.01 give almost all extra height to the content area, while the
        // button panel keeps its preferred size at the bottom right.
        this.add(mainPanel, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.99, GridBagConstraints.CENTER,
                GridBagConstraints.BOTH, new Insets(10, 10, 0, 10), 0, 0));
        this.add(buttonPanel, new GridBagConstraints(0, 1, 1, 1, 1.0, 0.01, GridBagConstraints.LAST_LINE_END,
                GridBagConstraints.NONE, new Insets(15, 10, 10, 10), 0, 0));
    }

    /**
     * Initializes Button Panel
     *
     */
    private void initButtonPanel() {
        // Builds Previous (hidden and disabled at first), Next and a Cancel button; all three
        // share one listener that dispatches on the action command, so the command strings must
        // match ButtonActionListener.
        DebugTracer.trace(1, this.getClass().getName(), "initButtonPanel",
                "Entering the initButtonPanel()");
        buttonPanel = new JPanel();
        buttonActionListener = new ButtonActionListener();
        // [Next Button]
        nextButton = new JButton(resMgr.getResString("NextButton"));
        nextButton.setEnabled(true);
        nextButton.setMaximumSize(PerfConstants.U2K_BUTTON_SIZE_100);
        nextButton.setMinimumSize(PerfConstants.U2K_BUTTON_SIZE_100);
        nextButton.setPreferredSize(PerfConstants.U2K_BUTTON_SIZE_100);
        nextButton.setMnemonic('N'); // NO I18N
        nextButton.setActionCommand("NEXT"); // NO I18N
        nextButton.addActionListener(buttonActionListener);
        // [Prev Button]
        prevButton = new JButton(resMgr.getResString("PreviousButton"));
        prevButton.setEnabled(false);
        prevButton.setVisible(false);
        prevButton.setMaximumSize(PerfConstants.U2K_BUTTON_SIZE_100);
        prevButton.setMinimumSize(PerfConstants.U2K_BUTTON_SIZE_100);
        prevButton.setPreferredSize(PerfConstants.U2K_BUTTON_SIZE_100);
        prevButton.setMnemonic('P'); // NO I18N
        prevButton.setActionCommand("PREVIOUS"); // NO I18N
        prevButton.addActionListener(buttonActionListener);

        // [Finish Button]
        finishButton = new JButton(resMgr.getResString("CANCEL_Button"));
        finishButton.setEnabled(true);
        finishButton.setMaximumSize(PerfConstants.U2K_BUTTON_SIZE_100);
        finishButton.setMinimumSize(PerfConstants.U2K_BUTTON_SIZE_100);
        finishButton.setPreferredSize(PerfConstants.U2K_BUTTON_SIZE_100);
        finishButton.setMnemonic('C'); // NO I18N
        finishButton.setActionCommand("FINISHBTN"); // NO I18N
        finishButton.addActionListener(buttonActionListener);

        buttonPanel.setLayout(new GridBagLayout());
        buttonPanel.add(prevButton, new GridBagConstraints(0, 0, 1, 1, 1.5, 0.5, GridBagConstraints.FIRST_LINE_END,
                GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
        buttonPanel.add(nextButton, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.5, GridBagConstraints.FIRST_LINE_END,
                GridBagConstraints.HORIZONTAL, new Insets(0, 10, 0, 0), 0, 0));
        buttonPanel.add(finishButton, new GridBagConstraints(2, 0, 1, 1, 1.0, 0.5, GridBagConstraints.FIRST_LINE_END,
                GridBagConstraints.NONE, new Insets(0, 10, 0, 0), 0, 0));

        updateButtonPanel();
        DebugTracer.trace(1, this.getClass().getName(), "getButPanel",
                "Exiting the getButPanel()");
    }

    /**
     * Derives the buttons from the step flags. During a step Next is shown, and in the SLA step
     * Previous is also shown and enabled. With no step active the dialog is in its progress view:
     * Next and Previous are hidden, and the finish button becomes a disabled Close button.
     */
    private void updateButtonPanel() {
        setVisibilityFinishButton(true);
        if (isTemplateSelectionStep || isLinkSelectionStep || isSLASelectionStep) {
            setVisibilityNextButton(true);
            if (isSLASelectionStep) {
                setVisibilityPreviousButton(true);
                prevButton.setEnabled(true);
            }
        } else {
            setVisibilityNextButton(false);
            setVisibilityPreviousButton(false);
            finishButton.setText(PerfResourceMgr.getInstance().getResString("Close"));
            finishButton.setMnemonic(KeyEvent.VK_C);
            enableFinishButton(false);
        }
    }

    private void initMainPanel() throws PerfException {
        // The template panel is built only once; later calls, such as from Previous, just put the
        // same instance back into the main panel.
        if (!isTemplateInitialized) {
            templateSelectPanel = new DefaultTemplateSelectionPanel(quickCreateModel);
            isTemplateInitialized = true;
        }
        addToMainPanel(templateSelectPanel);
        isTemplateSelectionStep = true;
    }

    /**
     * Replaces whatever the content area shows, so exactly one step panel is visible at a time;
     * validate and updateUI make the swap show at once.
     */
    private void addToMainPanel(final JComponent mainPanelCompo) {
        mainPanel.removeAll();
        mainPanel.add(mainPanelCompo, BorderLayout.CENTER);
        mainPanel.validate();
        mainPanel.updateUI();
    }

    private void addProgressPanel() {
        // A new progress panel is made on each call; quickCreate uses this field, so this method
        // must run before quickCreate.
        progressPanel = new PerfQuickCreateProgressPanel(true);
        addToMainPanel(progressPanel);
    }

    /**
     * Sends the quick-create request and then checks the answer. A null answer, or a non-zero
     * error code, removes the progress listener and closes the dialog; a non-zero code also shows
     * its text first. A zero code hands the request ID to the progress panel, which then follows
     * the progress.
     */
    private void quickCreate(final QuickCreateMonitorReq createMonitorInstReqInfo) {
        IConfigurationMgmtController controller = ConfigurationMgmtControllerImpl.getInstance();

        try {
            quickcreateNotify = new InstanceProgressRecv();
            // The listener is added before the request is sent, so the progress panel is already
            // registered when the controller gets the receiver.
            quickcreateNotify.addListener(progressPanel); // Adds the listener to progress Notifiactor

            // Gives the progress panel a reference back to this dialog.
            progressPanel.setParentDlg(this);
            // The request carries one entry per resource type, so the resources of every type are
            // created.
            AsnProgressAcknowledgment createRsq = controller.quickcreateMonitorConfigInstaces(quickcreateNotify,
                    createMonitorInstReqInfo);
            if (null == createRsq) {
                removeListener(controller, quickcreateNotify);
                finishButtonActionPerformed();
                return;
            }
            int errorValue = createRsq.getResponse().getErrorCode().intValue();

            if (0 != errorValue) {
                String errorMsg = ErrorCodeReader.getInstance().getErrorDesc(createRsq.getResponse().getErrorCode());
                CommonUtility.showErrorMsgDlg(errorMsg, errorValue);
                removeListener(controller, quickcreateNotify);
                finishButtonActionPerformed();
            } else {
                DebugTracer.trace("Create Instance Request progress ID=" + createRsq.getRequestId().intValue());
                progressPanel.setRequstId(createRsq.getRequestId().intValue());
            }
        } catch (PerfException ex) {
            DebugTracer.trace(ex);
            removeListener(controller, quickcreateNotify);
            // Close-on-dispose is restored, since the callers had switched it to do-nothing before
            // calling, and the error text is shown only when the exception carries a message.
            setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
            if (null != ex.getMessage()) {
                CommonUtility.showErrorMsgDlg(PMSFrameworkUtil.getMainFrame(), ex.getMessage(), ex.getErrorCode());
            }
            finishButtonActionPerformed();
        }
    }

    /**
     * Cleanup shared by all failure paths. A failure to unregister on the controller is only
     * traced, so the receiver's own listener is still removed.
     */
    private void removeListener(final IConfigurationMgmtController controller,
            final InstanceProgressRecv quickcreateNotify) {
        try {
            controller.removeQuickCreateProgressListener(55555);
        } catch (Exception exp) {
            DebugTracer.trace(exp);
        }

        quickcreateNotify.removeListener();
    }

    /**
     * Public entry for reporting a failed creation by error code: it shows the code's description,
     * unregisters the progress listener and closes the dialog.
     */
    public void failedInstanceCreation(final BigInteger oErrorCode) {
        String strErrorMsg = ErrorCodeReader.getInstance().getErrorDesc(oErrorCode);
        CommonUtility.showErrorMsgDlg(this, strErrorMsg, oErrorCode.intValue());
        removeListener(ConfigurationMgmtControllerImpl.getInstance(), quickcreateNotify);
        finishButtonActionPerformed();
    }

    /**
     * Common exit for the Cancel/Close button and all error paths; it also drops the module object
     * entry 112.
     */
    public void finishButtonActionPerformed() {
        PMSFrameworkUtil.removeModuleObject(112);
        dispose();
    }

    /**
     * Goes back from the SLA step to the template step. It resets isNextForFirstTime and
     * isSLASelectionStep so the next Next click runs the PE-CE and SLA checks again, and it clears
     * the SLA panel's test path map so old path choices are not reused.
     */
    private void handlePreviousButtonActionPerformed() {
        prevButton.setVisible(false);
        nextButton.setVisible(true);
        nextButton.setEnabled(true);
        isNextForFirstTime = true;
        isSLASelectionStep = false;
        try {
            initMainPanel();
            if (null != slaPanel && null != slaPanel.getSLAPanel()) {
                slaPanel.getSLAPanel().clearTestPathMap();
            }
        } catch (PerfException exp) {
            CommonUtility.showErrorMsgDlg(exp.getMessage(), exp.getErrorCode());
            DebugTracer.trace(exp);
            return;
        }
        DebugTracer.trace(1, "PopUpMenuUtil", "quickCreate", "Exiting the quickCreate()");
    }

    /**
     * @throws PerfException
     */
    public void actionOnNextButton() throws PerfException {
        // The first Next after the template step decides the route. Either the link selection
        // panel is shown, or creation starts at once (template type 1, resource type 79004, or no
        // resources for SLA), or the SLA panel is filled and shown. Later clicks run the SLA
        // wizard while isSLASelectionStep is true, and otherwise collect the chosen links and
        // start creation.
        if (isNextForFirstTime) {
            isNextForFirstTime = false;
            try {
                // A failure to load the PE-CE link data is only traced; the flags read by
                // isPECESelectRequired then decide the route.
                PopupMenuUtil.initPECELinkRequiredForQuickCreate(quickCreateModel, iResTypeID);
            } catch (PerfException e) {
                DebugTracer.trace("Exception in Retriving the VPN Member Info List from server" + e);
            }
            try {
                if (isPECESelectRequired()) {
                    initPECELinkSelectionPanel();
                    isSLASelectionStep = true;
                    updateButtonPanel();
                } else {
                    CommonTemplateListDetail selectedTemplate = templateSelectPanel.getSelectedTemplate();
                    if (selectedTemplate == null) {
                        DebugTracer.trace("the selectedTemplate is null.");
                        return;
                    }
                    // Template type 1 raises error code 4 on purpose; the catch below maps code 4
                    // to creating the instances at once, without the SLA step.
                    if (1 == selectedTemplate.getTemplateType()) {
                        throw new PerfException(4,
                                PerfResourceMgr.getInstance().getResString("TCA"));
                    }

                    isSLASelectionStep = true;
                    if (79004 == iResTypeID) {
                        skipSLAStep();
                        return;
                    }
                    slaPanel.initSlaPanel();
                    HashMap<Integer, Integer> mapResTypeTemplate = templateSelectPanel.getResTypeTemplateMap();
                    // The template IDs of the chosen types become the SLA panel's template list,
                    // and the resources of every type in the model become its resource list.
                    ArrayList<Integer> selTempList =
                            new ArrayList<Integer>(mapResTypeTemplate.keySet().size());
                    selTempList.addAll(mapResTypeTemplate.values());
                    slaPanel.setM_selectedTempList(selTempList);
                    slaPanel.getSLAPanel().setSelectedTemplateList(selTempList);

                    Map<Integer, QuickInstanceCreateModelPerResType> mapResTypeCreateModel =
                            quickCreateModel.getMapResTypeCreateModel();
                    List<StResource> resList = new ArrayList<StResource>();
                    mapResTypeCreateModel.values().forEach((val) -> resList.addAll(val.getResourceList()));
                    slaPanel.setResourceList(resList);
                    slaPanel.constructTable(true);
                    // If constructTable leaves no resources needing SLA settings, the SLA step is
                    // skipped and creation starts at once.
                    if (slaPanel.getM_oResList().isEmpty()) {
                        skipSLAStep();
                        return;
                    }
                    slaPanel.getEnablesTestPaths();
                    updateButtonPanel();
                    slaPanel.intializeDataModelForAllResource();
                    // The row count must be read before createSLAPanel, which uses nLinkCount.
                    nLinkCount = slaPanel.getM_oLinkTable().getRowCount();
                    createSLAPanel();
                    slaPanel.getSLAPanel().setParentDialog(this);
                    if (slaPanel.isSLAPanelInitialized()) {
                        setTabComponentStateForSLA();
                    }
                    addToMainPanel(slaPanel);
                    nextButton.setEnabled(true);
                }
            } catch (PerfException e) {
                isSLASelectionStep = false;
                // Error handling in this catch: a member-fetch failure goes to showErrorMessage.
                // Codes 956303899 and 4 start creation with no SLA step. Any other code resets the
                // dialog to the template step, and the error dialog is skipped for code -1, raised
                // by initPECELinkSelectionPanel after initSelectVPNLinksPanel has already reported
                // its own error.
                if (PerfResourceMgr.getInstance().getResString("GET_MEMBER_FAILED").equals(e.getMessage())) {
                    showErrorMessage(e);
                } else if (956303899 == e.getErrorCode()
                        || 4 == e.getErrorCode()) {
                    updateButtonPanel();
                    handleInstanceCreation();
                    return;
                } else {
                    isNextForFirstTime = true;
                    isTemplateSelectionStep = true;
                    updateButtonPanel();
                    setVisibilityPreviousButton(false);
                    if (-1 != e.getErrorCode()) {
                        CommonUtility.showErrorMsgDlg(
                                FrameworkUtilities.getWindowManager().getDesktopPane().getComponent(0), e.getMessage(),
                                e.getErrorCode());
                    }
                    return;
                }
            }
            isTemplateSelectionStep = false;
            // In the link-selection route the SLA panel is never filled, so getSLAPanel is null
            // and the flag is cleared; the next Next click then takes the link branch below.
            if (null == slaPanel.getSLAPanel()) {
                isSLASelectionStep = false;
            }
        } else if (isSLASelectionStep) {
            // Creation starts only if the SLA wizard returns true; otherwise the dialog stays on
            // the SLA step.
            if (InstanceCreateDialog.selectSLAWizard(this, slaPanel)) {
                isSLASelectionStep = false;
                updateButtonPanel();
                handleInstanceCreation();
            }
        } else {
            isLinkSelectionStep = false;
            if (null != slaPanel.getSLAPanel()) {
                isSLASelectionStep = true;
            }
            IClientPluginExt pepePlugin = null;
            IClientPluginExt pecePlugin = null;
            StResourceAndNE oSelectedPELinksList = null;
            StResourceAndNE oSelectedCELinksList = null;
            // The link panels may be plain panels; only panels that implement IClientPluginExt are
            // asked for their selection.
            if (pepePnl instanceof IClientPluginExt) {
                pepePlugin = (IClientPluginExt) pepePnl;
            }
            if (pecePnl instanceof IClientPluginExt) {
                pecePlugin = (IClientPluginExt) pecePnl;
            }
            if (null != pepePlugin) {
                oSelectedPELinksList = pepePlugin.getSelectedResourceList();
            }
            if (null != pecePlugin) {
                oSelectedCELinksList = pecePlugin.getSelectedResourceList();
            }
            ArrayList<StResource> globalInsResList = new ArrayList<StResource>(0);
            // If a link panel exists but neither gives a selection, the user is warned and the
            // dialog stays on this step; if no panel exists, creation goes on with an empty link
            // list.
            if (pepePnl != null || pecePnl != null) {
                if (null == oSelectedPELinksList && null == oSelectedCELinksList) {
                    CommonUtility.showWarningMsgDlg(this, oRes.getResString("selectNothing"));
                    return;
                }
            }
            if (null != oSelectedPELinksList) {
                globalInsResList.addAll(oSelectedPELinksList.getResList());
            }
            if (null != oSelectedCELinksList) {
                globalInsResList.addAll(oSelectedCELinksList.getResList());
            }
            addProgressPanel();
            updateButtonPanel();
            // From here on the window close button and Escape are blocked, so the progress view
            // stays open until a close path in this class or the progress panel ends it.
            setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
            enableEscapeAction(true);
            QuickCreateMonitorReq quickCreateReq = getCreateInstanceRequest(quickCreateModel, globalInsResList);
            quickCreate(quickCreateReq);
        }
    }

    /**
     * @throws PerfException
     *
     */
    private void skipSLAStep() throws PerfException {
        // Clears the SLA flag first, so updateButtonPanel switches to the progress view before
        // creation starts.
        isSLASelectionStep = false;
        updateButtonPanel();
        handleInstanceCreation();
    }

    /**
     * @param e
     * @throws PerfException
     *
     */
    private void showErrorMessage(final PerfException e) throws PerfException {
        // For resource types in the non-SLA list, the user may choose to go on without the SLA
        // step (YES starts creation) or close the dialog. For every other type the message is only
        // informational, and the dialog always closes.
        StringBuilder strErrorMsg = new StringBuilder();
        if (PerfConstants.getNonSLAResTypeID().contains(iResTypeID)) {
            strErrorMsg.append(e.getMessage());
            strErrorMsg.append("\n");
            strErrorMsg.append(PerfResourceMgr.getInstance().getResString("SKIP_SLA_DIALOG1"));
            strErrorMsg.append("\n");
            strErrorMsg.append(PerfResourceMgr.getInstance().getResString("SKIP_SLA_DIALOG2"));
            int reply = CommonUtility.showConfirmMsgDlg(this, strErrorMsg.toString());
            if (reply == JOptionPane.YES_OPTION) {
                updateButtonPanel();
                handleInstanceCreation();
            } else {
                dispose();
            }
        } else {
            strErrorMsg.append(e.getMessage());
            strErrorMsg.append("\n");
            strErrorMsg.append(PerfResourceMgr.getInstance().getResString("CLOSE_INSTANCE_DIALOG"));
            CommonUtility.showInformationDlg(this, strErrorMsg.toString());
            dispose();
        }
    }

    public void setTabComponentStateForSLA() {
        // Enables the SLA tabs and shows the SLA panel; actionOnNextButton calls it only when the
        // SLA panel reports being initialized.
        slaPanel.getSLAPanel().enableComponentsInTabs();
        addToMainPanel(slaPanel);
    }

    /**
     * This method initiates the SLA Page.
     *
     * @throws PerfException
     *
     */
    public void createSLAPanel() throws PerfException {
        // When the link table has rows, SLA parameters are loaded for the first row (index 0). If
        // the panel is initialized, the table is scrolled to the cell rectangle for row index
        // nLinkCount, which is past the last row, so the view moves toward the bottom.
        DebugTracer.trace(1, this.getClass().getName(), "updateGUI",
            "Entering the createSLAPanel()");
        if (nLinkCount > 0) {
            int[] arrRows = {0};
            slaPanel.setSLAParameters(arrRows);
        }
        slaPanel.enableSLASelectedPaths();
        if (slaPanel.isSLAPanelInitialized()) {
            slaPanel.getM_oLinkTable().scrollRectToVisible(slaPanel.getM_oLinkTable().getCellRect(nLinkCount, 0, true));
        }
        DebugTracer.trace(1, this.getClass().getName(), "updateGUI",
            "Exiting the createSLAPanel()");
    }

    /**
     * @throws PerfException
     *
     */
    private void initPECELinkSelectionPanel() throws PerfException {
        // isLinkSelectionStep is cleared first so it can serve as a success signal: only a normal
        // finish of initSelectVPNLinksPanel sets it to true. Otherwise code -1 is raised, and the
        // caller then returns to the template step without a second error dialog.
        initLinkResourcesFromMap();
        isLinkSelectionStep = false;
        initSelectVPNLinksPanel();
        if (!isLinkSelectionStep) {
            throw new PerfException(-1, "init link selection panel failed");
        }
    }

    /**
     * This method enables and disables finish button
     *
     * @param isEnable
     *
     */
    public void enableFinishButton(final boolean isEnable) {
        if (null != finishButton) {
            finishButton.setEnabled(isEnable);
        }
    }

    /**
     * This method enables and disables Next button
     *
     * @param isEnable
     *
     */
    public void enableNextButton(final boolean isEnable) {
        if (null != nextButton) {
            nextButton.setEnabled(isEnable);
        }
    }

    public void enableEscapeAction(final boolean isEnable) {
        enableEscapeAction = isEnable;
    }

    /**
     * @param mapResTypeTemplate
     */
    private void updateCreateModel(final HashMap<Integer, Integer> mapResTypeTemplate) {
        // Writes each chosen template ID into the model as the default template of its resource
        // type; types with no model entry are ignored, and a null model makes this a no-op.
        if (quickCreateModel != null) {
            Set<Entry<Integer, Integer>> entrySet = mapResTypeTemplate.entrySet();
            for (Entry<Integer, Integer> entry : entrySet) {
                QuickInstanceCreateModelPerResType resTypeCreateModel =
                        quickCreateModel.getResTypeCreateModel(entry.getKey());
                if (resTypeCreateModel != null) {
                    resTypeCreateModel.setDefaultTmplId(entry.getValue());
                }
            }
        }
    }

    /**
     * This method initializes the VPN link selection panel
     */
    public void initSelectVPNLinksPanel() {
        // Builds the tabbed link panel with a PE-PE tab, a PE-CE tab, or both, as the model's
        // flags say. If building a tab fails, the error is shown and isLinkSelectionStep stays
        // false, which initPECELinkSelectionPanel turns into a failure.
        try {
            selectLinksPnl = new JTabbedPane();
            if (quickCreateModel.getPELinkResourcePresentOrNot()) {
                addPELinkPanel();
            }
            if (quickCreateModel.getCELinkResourcePresentOrNot()) {
                addCELinkPanel();
            }
            addToMainPanel(selectLinksPnl);
            isLinkSelectionStep = true;
        } catch (PerfException e) {
            DebugTracer.trace(1, this.getClass().getName(), "initSelectVPNLinksPanel",
                e.getMessage());
            CommonUtility.showErrorMsgDlg(e.getMessage(), e.getErrorCode());
        }
    }

    /**
     * This method adds the PE-CE links tab to the link selection panel.
     *
     * @throws PerfException
     */
    public void addCELinkPanel() throws PerfException {
        // When no resource panel is returned, a tab with a no-link label takes its place, and
        // pecePnl stays null.
        pecePnl = MonitorInstanceCommonUtil.getInstance().getResourceInfoPanel(true, 3010,
            getResStyleTypeForL3VPN(), resListForLinks);
        if (null == pecePnl) {
            JPanel emptyPanel = new JPanel(new BorderLayout());
            JLabel emptyPanelText = new JLabel(oRes.getResString("NO_LINK_INFO"));
            emptyPanel.add(emptyPanelText, BorderLayout.CENTER);
            selectLinksPnl.addTab(oRes.getResString("PE_CE"), null, emptyPanel, oRes.getResString("PE_CE"));
        } else {
            selectLinksPnl.addTab(oRes.getResString("PE_CE"), null, pecePnl, oRes.getResString("PE_CE"));
        }
    }

    /**
     * This method adds the PE-PE links tab to the link selection panel.
     *
     * @throws PerfException
     */
    public void addPELinkPanel() throws PerfException {
        // Same as addCELinkPanel but for the PE-PE tab with type 1044; a null panel again gets a
        // placeholder tab and leaves pepePnl null.
        pepePnl = MonitorInstanceCommonUtil.getInstance().getResourceInfoPanel(true, 1044,
            getResStyleTypeForL3VPN(), resListForLinks);
        if (null == pepePnl) {
            JPanel emptyPanel = new JPanel(new BorderLayout());
            JLabel emptyPanelText = new JLabel(oRes.getResString("NO_LINK_INFO"));
            emptyPanel.add(emptyPanelText, BorderLayout.CENTER);
            selectLinksPnl.addTab(oRes.getResString("PE_PE"), null, emptyPanel, oRes.getResString("PE_PE"));
        } else {
            selectLinksPnl.addTab(oRes.getResString("PE_PE"), null, pepePnl, oRes.getResString("PE_PE"));
        }
    }

    public void initLinkResourcesFromMap() {
        QuickInstanceCreateModelPerResType objQuickInst =
                quickCreateModel.getMapResTypeCreateModel().get(1032);
        // The map must hold an entry for key 1032. Its resources replace the contents of
        // resListForLinks.
        resListForLinks.clear();
        resListForLinks.addAll(objQuickInst.getResourceList());
    }

    /**
     * Path used whenever there are no links to attach: it disables Finish and Next, hides Next,
     * blocks Escape and the window close button, shows the progress panel and sends a request
     * built with no link list.
     */
    private void handleInstanceCreation() throws PerfException {
        enableFinishButton(false);
        enableNextButton(false);
        nextButton.setVisible(false);
        enableEscapeAction(true);
        addProgressPanel();
        setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
        QuickCreateMonitorReq quickCreateReq = getCreateInstanceRequest(quickCreateModel, null);
        quickCreate(quickCreateReq);
    }

    /**
     * @return false if a default template still has to be selected, else true
     */
    private boolean handleNextForTemplateStep() {
        // Runs before every Next action but does work only during the template step. If any type
        // still has template -1 and no defaults were set before, it shows an error and returns
        // false. Otherwise it saves the templates into the model, refreshes the PE-CE link flags
        // and ends the template step.
        if (isTemplateSelectionStep) {
            HashMap<Integer, Integer> mapResTypeTemplate = templateSelectPanel.getResTypeTemplateMap();
            if (doesDefaultTemplateNeedToBeSet(mapResTypeTemplate) && !isDefaultTemplateSet) {
                CommonUtility.showErrorMsgDlg(
                        PerfResourceMgr.getInstance().getResString("SelectMonitorTemForTestPath"), -1);
                return false;
            }
            updateCreateModel(mapResTypeTemplate);
            updatePECELinkPresentOrNot(mapResTypeTemplate);

            isDefaultTemplateSet = true;
            isTemplateSelectionStep = false;
        }

        return true;
    }

    /**
     * True if any resource type maps to -1, meaning no template was chosen; for example {A=5,
     * B=-1} gives true. A null map gives false.
     */
    public boolean doesDefaultTemplateNeedToBeSet(final HashMap<Integer, Integer> mapResTypeTemplate) {
        boolean doesDefaultTemplateNeedToBeSet = false;
        if (null != mapResTypeTemplate) {
            Set<Entry<Integer, Integer>> resTypeList = mapResTypeTemplate.entrySet();
            for (Map.Entry<Integer, Integer> entry : resTypeList) {
                if (entry.getValue() == -1) {
                    doesDefaultTemplateNeedToBeSet = true;
                    break;
                }
            }
        }
        return doesDefaultTemplateNeedToBeSet;
    }

    /**
     * @param mapResTypeTemplate
     */
    public void updatePECELinkPresentOrNot(final HashMap<Integer, Integer> mapResTypeTemplate) {
        // Only the template chosen for the entry keyed 1032 affects the PE-CE flags; if updating
        // them fails, the error is only traced and the model keeps its old flags.
        if (null != mapResTypeTemplate && mapResTypeTemplate.containsKey(1032)) {
            int templateId = mapResTypeTemplate.get(1032).intValue();
            try {
                MonitorInstanceCommonUtil.getInstance().setPECELinkRequiredOrNot(quickCreateModel, templateId,
                    getResStyleTypeForL3VPN());
            } catch (PerfException e) {
                DebugTracer.trace("updatePECELinkPresentOrNot::" + e.getMessage());
            }
        }
    }

    public boolean isPECESelectRequired() {
        // Link selection is needed when, for CE or for PE, the model has both link resources and
        // the matching indicator.
        return (quickCreateModel.getCELinkResourcePresentOrNot() && quickCreateModel.getCELinkIndicatorPresentOrNot())
                || (quickCreateModel.getPELinkResourcePresentOrNot()
                        && quickCreateModel.getPELinkindicatorPresentOrNot());
    }

    /**
     * @param visible
     */
    public void setVisibilityFinishButton(final boolean visible) {
        if (null != finishButton) {
            finishButton.setVisible(visible);
        }
    }

    /**
     * @param visible
     */
    public void setVisibilityNextButton(final boolean visible) {
        if (null != nextButton) {
            nextButton.setVisible(visible);
        }
    }

    /**
     * @param visible
     */
    public void setVisibilityPreviousButton(final boolean visible) {
        if (null != prevButton) {
            prevButton.setVisible(visible);
        }
    }

    private int getResStyleTypeForL3VPN() {
        // Returns -1 when the type info lookup raises PerfException, and that -1 is passed on to
        // the link panel and flag calls.
        int resStyleType = -1;
        ResourceTypeInfo resourceTypeInfo = null;
        try {
            resourceTypeInfo =
                    PerfCommonController.getInstance().getResourceTypeInfo(1032);
            resStyleType = resourceTypeInfo.getResStyleType();
        } catch (PerfException e1) {
            DebugTracer.trace(1, this.getClass().getName(), "getResStyleTypeForL3VPN",
                e1.getMessage());
        }
        return resStyleType;
    }

    /**
     * Routes the three buttons by action command; for NEXT, the template step check must pass
     * first, and a PerfException thrown by actionOnNextButton is only traced.
     */
    class ButtonActionListener implements ActionListener {
        /**
         * This is overridden method of ActionListener interface.
         *
         * @param event
         */
        @Override
        public void actionPerformed(final ActionEvent event) {
            if (event.getActionCommand().equals("FINISHBTN")) {
                finishButtonActionPerformed();
            } else if (event.getActionCommand().equals("NEXT")) {
                if (!handleNextForTemplateStep()) {
                    return;
                }
                try {
                    actionOnNextButton();
                } catch (PerfException e) {
                    DebugTracer.trace(e);
                }
            } else if (event.getActionCommand().equals("PREVIOUS")) {
                handlePreviousButtonActionPerformed();
            }
        }
    }
}
