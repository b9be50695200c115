/*
 * Provides the abstract base for a modal internal dialog that creates or modifies a common
 * monitoring template: a header panel, a middle row with add/delete-indicator buttons and an
 * optional aggregation checkbox, a detail panel that subclasses fill, and a Save
 * As/OK/Cancel/Apply row. Each constructor runs a fixed sequence. It sizes the window, decides
 * whether granularity is dynamic, loads the per-resource-type granularity maps, builds the header,
 * creates the widgets, and then wires one shared action listener and the Enter/Escape key
 * bindings. Widgets are put on the content pane only in initalize(), which no constructor calls,
 * so a subclass must call it. Subclasses implement the abstract button and header-change handlers.
 * The granularity maps are shared state read by the header panel and subclasses until
 * disposeDailog() clears everything. Static helpers compare the PTN indicators of two templates by
 * period support status.
 */
package com.huawei.pms.templatemanagement.view;

import com.huawei.pms.common.util.StGranularity;
import com.huawei.pms.monitorconfiguration.controller.ConfigurationMgmtControllerImplExt;
import com.huawei.pms.monitortemplate.common.TemplateUtil;
import com.huawei.pms.monitortemplate.common.TemplateUtilityExt;
import com.huawei.pms.sla.datamodel.ISLAParamChangeListener;
import com.huawei.pms.sla.datamodel.SLAParamChangeEvent;
import com.huawei.pms.templatemanagement.data.CommonIndicatorConfiguration;
import com.huawei.pms.templatemanagement.data.CommonTemplateCreateModel;
import com.huawei.pms.templatemanagement.data.IndicatorEventInfo;
import com.huawei.pmsutility.common.PerfConstants;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.asngen.monitortmpl.AsnCommonTemplateInfoResp;
import com.huawei.pmsutility.common.resource.PerfHelpFileResourceMgr;
import com.huawei.pmsutility.common.resourcetree.PerfCommonController;
import com.huawei.pmsutility.common.resourcetree.ResourceTypeInfo;
import com.huawei.pmsutility.common.util.CommonUtility;
import com.huawei.pmsutility.common.util.PMSFrameworkUtil;
import com.huawei.pmsutility.common.util.PMSUtil;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.pmsutility.customperiod.data.GranularityModel;
import com.huawei.pmsutility.dq.util.DataQueryBITSUtil;
import com.huawei.pmsutility.monitortemplate.data.common.PerfIndicatorInfo;
import com.huawei.u2000.component.dialog.BaseInternalDialog;
import com.swimap.iview.util.DebugTracer;
import com.swimap.iview.util.helpmanagement.HelpManager;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.text.Normalizer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.KeyStroke;
import javax.swing.LayoutStyle;
import javax.swing.event.InternalFrameAdapter;
import javax.swing.event.InternalFrameEvent;

/**
 * Implements ISLAParamChangeListener only through the empty notifyEvent, and passes itself to the
 * header panel both as owner and as header listener.
 */
public abstract class ACommonTemplateDailog extends BaseInternalDialog implements ISLAParamChangeListener {
    private static final long serialVersionUID = -4794082013213312921L;
    /**
     * Outer key is a resource type ID, inner key an indicator group ID, value the granularities
     * that group supports. It stays an empty map unless granularity is dynamic and the controller
     * load succeeds, and it becomes null after setToNull, which is why its readers check for null.
     */
    private Map<Integer, Map<Integer, List<StGranularity>>> resTypeGranularityMap = new HashMap<Integer, Map<Integer, List<StGranularity>>>();
    // Holds Granularity , Presentation range list for Access.
    private Map<Integer, GranularitySelectModel> resTypeGranListForAccess = new HashMap<Integer, GranularitySelectModel>();
    /**
     * Add/delete indicator buttons are protected so subclasses can read or toggle them, but all
     * six buttons are created in initComponents and are null before that and after disposal.
     */
    protected JButton butAddIndi;
    protected JButton butDeleteIndi;
    protected CommonTemplateHeaderPanel headerPanel;
    protected JButton butCancel;
    protected JButton butOk;
    protected JButton butApply;
    protected JButton butSaveAs;
    protected JPanel templateDetailPanel;
    /**
     * Not assigned anywhere in this class; its value comes only from subclasses and is read
     * through isSystemDefined().
     */
    protected boolean isSystemDefined = false;
    /**
     * A value of 1 disables the OK button in addListners; the constructors default it to 0.
     */
    protected int iTemplateDefined = 0;
    protected GranularityModel granModel = null;
    /**
     * Starts at -1 and is only read here through getiAddOprDlgType, so subclasses decide its
     * meaning.
     */
    protected int iAddOprDlgType = -1;
    protected boolean isUsed;
    /**
     * Created only when the resource type supports logical aggregation, so it is null otherwise
     * and every use guards against that.
     */
    protected JCheckBox aggTmplCheckBox;
    private JPanel midButtonPanel;
    private ResourceTypeInfo resTypeInfo;
    private JPanel buttonPanel;
    private ActionListener buttonActionListner;
    /**
     * dailogType 2 hides the whole middle button row, and 1 hides only the aggregation checkbox; 0
     * is the default from the shorter constructors.
     */
    private int dailogType = 0;
    /**
     * Set to true for every non-BITS resource type at construction. It gates the controller load,
     * updateGranularity and getListGranularity.
     */
    private boolean isDynamicGranReq = false;
    /**
     * Kept as the raw ASN response; getCloneTemplateDetails turns it into a fresh model on each
     * call.
     */
    private AsnCommonTemplateInfoResp cloneTemplateDetails;
    /**
     * The new-template constructor sets it to 2 and the modify constructors copy it from the
     * model; within this class it is only written to the trace.
     */
    private int iTemplateType;

    /**
     * Constructor for a dialog with no existing template: it skips populateIntialGranList and
     * header population, and it is the only path that stores granModel before the header panel
     * receives it.
     */
    public ACommonTemplateDailog(ResourceTypeInfo resTypeInfo, GranularityModel granModel) {
        // resTypeInfo must be set first, because checkIfDynamicGranularityRes, initHeaderPanel and
        // initComponents all dereference it.
        this.resTypeInfo = resTypeInfo;
        this.granModel = granModel;
        iTemplateType = 2;

        setModal(true);
        setResizable(true);
        setDialogSize();
        // Must run before populateGranMap, which reads isDynamicGranReq to decide whether to load
        // granularities from the controller.
        checkIfDynamicGranularityRes();
        populateGranMap();
        // The header panel is built after the granularity map so the panel can ask this dialog for
        // it during its own setup.
        initHeaderPanel();
        initComponents();
        // The shared listener must exist before addListners registers it; otherwise the buttons
        // would get no handler.
        initListner();
        addListners();
        // Runs last because it names panels and buttons that only exist after initComponents.
        setComponetNames();
        
        // Binds the help key on the root pane to the "MODIFY_INST" help resource.
        HelpManager.getInstance().enableHelpKey(this.getRootPane(),
                PerfHelpFileResourceMgr.getInstance().getHelpResource("MODIFY_INST"));
        
        DebugTracer.trace("set templateType is" + iTemplateType);
    }

    /**
     * Convenience chain that defaults dailogType to 0, iTemplDefined to 0 and isUsed to false.
     */
    public ACommonTemplateDailog(CommonTemplateCreateModel templateDetails) {
        this(templateDetails, 0);
    }

    public ACommonTemplateDailog(CommonTemplateCreateModel templateDetails, int dailogType) {
        this(templateDetails, dailogType, 0);
    }

    public ACommonTemplateDailog(CommonTemplateCreateModel templateDetails, int dailogType, int iTemplDefined) {
        this(templateDetails, dailogType, iTemplDefined, false);
    }

    /**
     * @param templateDetails
     * @param dailogType
     * @param iTemplDefined
     * @param isUsed
     */
    public ACommonTemplateDailog(CommonTemplateCreateModel templateDetails, int dailogType, int iTemplDefined, boolean isUsed) {
        this.dailogType = dailogType;
        this.iTemplateDefined = iTemplDefined;
        this.isUsed = isUsed;
        // templateDetails must be non-null here, although populateIntialGranList checks it for
        // null later.
        resTypeInfo = templateDetails.getResTypeInfo();
        iTemplateType = templateDetails.getTemplateType();

        setModal(true);
        setResizable(true);
        setDialogSize();
        checkIfDynamicGranularityRes();
        populateGranMap();
        initHeaderPanel();
        // Needs headerPanel to exist, and runs before initComponents so the header knows the
        // template's indicator groups before the widgets are built.
        populateIntialGranList(templateDetails);
        initComponents();
        initListner();
        addListners();

        // Fills the header from the model only after all listeners are attached, so the fill can
        // reach this dialog's change handlers.
        pouplateHeaderDetils(templateDetails);
        setComponetNames();

        // View-only mode (2) hides add, delete and the aggregation checkbox together by hiding
        // their container.
        if (2 == dailogType) {
            midButtonPanel.setVisible(false);
        }
    }
    /**
     * Description    In Current template ,compares the indicators whether a indicator with 3 and 6
     * period are added. 
     * @param newmodel current template
     * @param oldmodel template before modification
     *@return 
     */
    public static boolean isTemplateModifiedToSDHorRMON(CommonTemplateCreateModel newmodel, 
            CommonTemplateCreateModel oldmodel) {
        boolean oldTemplateHas3 = false;
        boolean newTemplateHas3 = false;
        boolean oldTemplateHas6 = false;
        boolean newTemplateHas6 = false;
        List<CommonIndicatorConfiguration> newIndicators = getPTNIndicatorInfo(newmodel);
        List<CommonIndicatorConfiguration> oldIndicators = getPTNIndicatorInfo(oldmodel);
        // With no PTN indicators in the new template, the answer is false before either list is
        // scanned.
        if (0 == newIndicators.size()) {
            return false;
        }
        // Each loop only records whether statuses 3 and 6 occur; other status values do not affect
        // the result.
        for (CommonIndicatorConfiguration oldinidi : oldIndicators) {
            int periodSupportStatus = oldinidi.getIndiInfo().getPeriodSupportStatus();
            if (periodSupportStatus == 3) {
                oldTemplateHas3 = true;
            }
            if (periodSupportStatus == 6) {
                oldTemplateHas6 = true;
            }
        }
        for (CommonIndicatorConfiguration newinidi : newIndicators) {
            int periodSupportStatus = newinidi.getIndiInfo().getPeriodSupportStatus();
            if (periodSupportStatus == 3) {
                newTemplateHas3 = true;
            }
            if (periodSupportStatus == 6) {
                newTemplateHas6 = true;
            }
        }
        if (oldIndicators.size() > 0 && newIndicators.size() > 0) {
            if (oldTemplateHas3 && newTemplateHas3) {
                return false;
            }
            if (oldTemplateHas6 && newTemplateHas6) {
                return false;
            }
            return true;
        }
        return false;
    }

    /**
     * get the List of common indicator configurations of the PTN resource types in the template.
     * @param model
     *@return 
     */
    private static List<CommonIndicatorConfiguration> getPTNIndicatorInfo(CommonTemplateCreateModel model) {
        List<CommonIndicatorConfiguration> Indicators = new ArrayList<>();
        List<CommonTemplateCreateModel> multiTemplateList = model.getMultiMemberTemplateList();
        List<CommonIndicatorConfiguration> simpleindicatorinfolist = model.getIndiConfigList();
        ResourceTypeInfo resInfo = null;
        if (null != multiTemplateList) {
            for (int j = 0; j < multiTemplateList.size(); j++) {
                int restypeId = multiTemplateList.get(j).getResTypeId();
                // Reset for every member so a failed lookup leaves null rather than the previous
                // member's type info.
                resInfo = null;
                try {
                    resInfo = PerfCommonController.getInstance().getResourceTypeInfo(restypeId);
                } catch (PerfException e) {
                    DebugTracer.trace("Exception while getting the res info for the restype " + restypeId);
                }
                if (PMSUtil.isPTNRes(resInfo)) {
                    List<CommonIndicatorConfiguration> memberindicatorlst = multiTemplateList.get(j).getIndiConfigList();
                    if (memberindicatorlst != null) {
                        for (CommonIndicatorConfiguration indicatorinfolist : memberindicatorlst) {
                            Indicators.add(indicatorinfolist);
                        }
                    }
                }
            }
        } else if (0 != simpleindicatorinfolist.size()) {
            try {
                resInfo = PerfCommonController.getInstance().getResourceTypeInfo(model.getResTypeId());
            } catch (PerfException e) {
                DebugTracer.trace("Exception while getting the res info for the restype " + model.getResTypeId());
            }
            if (PMSUtil.isPTNRes(resInfo)) {
                for (CommonIndicatorConfiguration indicatorinfolist : simpleindicatorinfolist) {
                    Indicators.add(indicatorinfolist);
                }
            }
        }
        return Indicators;
    }

    /**
     * 
     * @param viewType
     * @return false when the viewType is 1, 2 or 3, otherwise true
     */
    public static boolean isTrendIndicatorAvailable(int viewType) {
        boolean isAvailable = true;
        if (viewType == 1 || viewType == 2
                || viewType == 3) {
            isAvailable = false;
        }
        return isAvailable;
    }

    /**
    * set the component name for test case.
     */
    private void setComponetNames() {
        midButtonPanel.setName("com.huawei.pms.templatemanagement.view.ACommonTemplateDailog.midButtonPanel");
        butAddIndi.setName("com.huawei.pms.templatemanagement.view.ACommonTemplateDailog.butAddIndi");
        butDeleteIndi.setName("com.huawei.pms.templatemanagement.view.ACommonTemplateDailog.butDeleteIndi");
        butCancel.setName("com.huawei.pms.templatemanagement.view.ACommonTemplateDailog.butCancel");
        butOk.setName("com.huawei.pms.templatemanagement.view.ACommonTemplateDailog.butOk");
        butApply.setName("com.huawei.pms.templatemanagement.view.ACommonTemplateDailog.butApply");
        butSaveAs.setName("com.huawei.pms.templatemanagement.view.ACommonTemplateDailog.butSaveAs");
        buttonPanel.setName("com.huawei.pms.templatemanagement.view.ACommonTemplateDailog.buttonPanel");
        templateDetailPanel.setName("com.huawei.pms.templatemanagement.view.ACommonTemplateDailog.templateDetailPanel");
    }

    /**
     * Collects the indicator groups of the template and its member templates into the header panel.
     * 
     * @param templateDetails
     */
    private void populateIntialGranList(CommonTemplateCreateModel templateDetails) {
        if (null == templateDetails) {
            return;
        }

        Set<Integer> availableIndiGroupLst = new HashSet<>();
        // The template's own indicator list is passed without a null check, unlike the member
        // lists below.
        availableIndiGroupLst.addAll(TemplateUtil.getIndicatorGrp(templateDetails.getIndiConfigList()));

        // Without a member list, only the template's own groups are passed to the header panel.
        if (null == templateDetails.getMultiMemberTemplateList()) {
            headerPanel.setAvailableIndiGroupLst(availableIndiGroupLst);
            return;
        }

        for (CommonTemplateCreateModel template : templateDetails.getMultiMemberTemplateList()) {
            // Members that are null or have no indicator list are skipped instead of failing the
            // whole union.
            if (null != template && null != template.getIndiConfigList()) {
                availableIndiGroupLst.addAll(TemplateUtil.getIndicatorGrp(template.getIndiConfigList()));
            }
        }

        headerPanel.setAvailableIndiGroupLst(availableIndiGroupLst);
    }

    /**
     * 
     * @param templateDetails
     */
    private void pouplateHeaderDetils(CommonTemplateCreateModel templateDetails) {
        headerPanel.populateTemplateDetails(templateDetails);
    }

    /**
     * Adding lisner to the component
     */
    private void addListners() {
        butAddIndi.setActionCommand("ADD");
        butDeleteIndi.setActionCommand("DELETE");
        butCancel.setActionCommand("CANCEL");
        butOk.setActionCommand("OK");
        butApply.setActionCommand("APPLY");
        butSaveAs.setActionCommand("SAVEAS");

        butAddIndi.addActionListener(buttonActionListner);
        butDeleteIndi.addActionListener(buttonActionListner);
        butCancel.addActionListener(buttonActionListner);
        butOk.addActionListener(buttonActionListner);
        butApply.addActionListener(buttonActionListner);
        butSaveAs.addActionListener(buttonActionListner);
        // The checkbox only exists when logical aggregation is supported, so both conditions are
        // checked before registering it.
        if (resTypeInfo.isLogicalAggSupport() && null != aggTmplCheckBox) {
            aggTmplCheckBox.setActionCommand("CREATE_AGG_TMPL");
            aggTmplCheckBox.addActionListener(buttonActionListner);
        }

        // The key actions call the subclass handlers directly instead of clicking the buttons, so
        // the Enter and Escape paths bypass the shared dispatcher.
        Action oEnterKeyAction = new AbstractAction() {
            private static final long serialVersionUID = 1L;

            public void actionPerformed(ActionEvent actionEvent) {
                okButtonActionPerformed(actionEvent);
            }
        };
        Action oEscapeKeyAction = new AbstractAction() {
            private static final long serialVersionUID = 1L;

            public void actionPerformed(ActionEvent actionEvent) {
                cancelButtonActionPerformed(actionEvent);
            }
        };

        KeyStroke oStroke1 = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0);
        butCancel.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(oStroke1, "escapeKeyReleased");
        // WHEN_IN_FOCUSED_WINDOW makes Escape reach the cancel action even when focus is on a
        // component that is not inside the cancel button.
        butCancel.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(oStroke1, "escapeKeyReleased");
        butCancel.getActionMap().put("escapeKeyReleased", oEscapeKeyAction);

        KeyStroke oStroke2 = KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0);
        butOk.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(oStroke2, "EnterKeyReleased");
        butOk.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(oStroke2, "EnterKeyReleased");
        butOk.getActionMap().put("EnterKeyReleased", oEnterKeyAction);

        // Escape is bound a second time on the root pane under the same action key, so it still
        // works if the cancel button's own map is not consulted.
        KeyStroke oStroke = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0);
        getRootPane().getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(oStroke, "escapeKeyReleased");
        getRootPane().getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(oStroke, "escapeKeyReleased");
        getRootPane().getActionMap().put("escapeKeyReleased", oEscapeKeyAction);

        // OK is disabled after its key binding is installed, so only the button click is turned
        // off here, not the Enter binding entry.
        if (1 == iTemplateDefined) {
            butOk.setEnabled(false);
        }
    }

    /**
     * A single listener serves all buttons and the checkbox. It compares the action command
     * against the strings set in addListners, and unknown commands are ignored, so a renamed
     * command must change in both places.
     */
    private void initListner() {
        buttonActionListner = new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent event) {

                if (event.getActionCommand().equals("DELETE")) {
                    deleteButtonActionPerformed(event);
                } else if (event.getActionCommand().equals("ADD")) {
                    addButtonActionPerformed(event);
                } else if (event.getActionCommand().equals("OK")) {
                    okButtonActionPerformed(event);
                } else if (event.getActionCommand().equals("CANCEL")) {
                    cancelButtonActionPerformed(event);
                } else if (event.getActionCommand().equals("APPLY")) {
                    applyButtonActionPerformed(event);
                } else if (event.getActionCommand().equals("SAVEAS")) {
                    saveAsButtonActionPerformed(event);
                } else if (event.getActionCommand().equals("CREATE_AGG_TMPL")) {
                    // The checkbox state is read at event time and passed along, so the handler
                    // sees the state after the click.
                    createAggregationTmpl(event, aggTmplCheckBox.isSelected());
                }
            }
        };
    }

    /**
     * To initlize the header part of dailog
     */
    private void initHeaderPanel() {

        if (resTypeInfo.getResStyleType() == 7) {
            headerPanel = new DevSerTemplateHeaderPanel(resTypeInfo, dailogType, granModel, this);
        } else {
            headerPanel = new CommonTemplateHeaderPanel(resTypeInfo, dailogType, granModel, this);
        }
        headerPanel.addHeaderListner(this);

    }

    /**
     * Initialize the component of the template dailog
     */
    private void initComponents() {
        PerfResourceMgr resMgr = PerfResourceMgr.getInstance();
        midButtonPanel = new JPanel();
        buttonPanel = new JPanel();
        templateDetailPanel = new JPanel();
        templateDetailPanel.setLayout(new BorderLayout());

        butOk = new JButton(resMgr.getResString("OKButton"));
        butOk.setMaximumSize(PerfConstants.U2K_BUTTON_SIZE_100);
        butOk.setMinimumSize(PerfConstants.U2K_BUTTON_SIZE_50);
        butOk.setPreferredSize(PerfConstants.U2K_BUTTON_SIZE_80);
        butOk.setToolTipText(resMgr.getResString("OKButton"));

        // To add apply button in the dailog
        butApply = new JButton(resMgr.getResString("TEMPLATE_APPLY_BTN"));
        butApply.setMaximumSize(PerfConstants.U2K_BUTTON_SIZE_100);
        butApply.setMinimumSize(PerfConstants.U2K_BUTTON_SIZE_50);
        butApply.setPreferredSize(PerfConstants.U2K_BUTTON_SIZE_80);
        butApply.setToolTipText(resMgr.getResString("TEMPLATE_APPLY_BTN"));
        butApply.setMnemonic('P');

        butCancel = new JButton(resMgr.getResString("CancelButton"));
        butCancel.setMaximumSize(PerfConstants.U2K_BUTTON_SIZE_100);
        butCancel.setMinimumSize(PerfConstants.U2K_BUTTON_SIZE_50);
        butCancel.setPreferredSize(PerfConstants.U2K_BUTTON_SIZE_80);
        butCancel.setToolTipText(resMgr.getResString("CancelButton"));

        butSaveAs = new JButton(resMgr.getResString("SaveAsTemplate"));
        butSaveAs.setMaximumSize(PerfConstants.U2K_BUTTON_SIZE_100);
        butSaveAs.setMinimumSize(PerfConstants.U2K_BUTTON_SIZE_50);
        butSaveAs.setPreferredSize(PerfConstants.U2K_BUTTON_SIZE_80);
        butSaveAs.setToolTipText(resMgr.getResString("SaveAsTemplate"));
        butSaveAs.setMnemonic('S');

        butDeleteIndi = new JButton(resMgr.getResString("DELETE_INDICATOR"));
        butDeleteIndi.setMaximumSize(PerfConstants.U2K_BUTTON_SIZE_100);
        butDeleteIndi.setMinimumSize(PerfConstants.U2K_BUTTON_SIZE_50);
        butDeleteIndi.setPreferredSize(PerfConstants.U2K_BUTTON_SIZE_100);
        // Delete starts disabled until a subclass enables it through setDeleteButtonStatus or
        // enbleButton once indicators are selected.
        butDeleteIndi.setEnabled(false);
        butDeleteIndi.setToolTipText(resMgr.getResString("DELETE_INDICATOR"));
        butDeleteIndi.setMnemonic('D');

        butAddIndi = new JButton(resMgr.getResString("ADD_INDICATOR"));
        butAddIndi.setMaximumSize(PerfConstants.U2K_BUTTON_SIZE_100);
        butAddIndi.setMinimumSize(PerfConstants.U2K_BUTTON_SIZE_50);
        butAddIndi.setPreferredSize(PerfConstants.U2K_BUTTON_SIZE_100);
        butAddIndi.setToolTipText(resMgr.getResString("ADD_INDICATOR"));
        butAddIndi.setMnemonic('A');

        if (resTypeInfo.isLogicalAggSupport()) {
            aggTmplCheckBox = new JCheckBox(resMgr.getResString("AGGR_TMPL_CHECK_BOX"));
            aggTmplCheckBox.setName("ACommonTemplateDailog_AGGR_TMPL");
        }

        // Closing the frame only calls dispose(); the component and map cleanup in disposeDailog
        // is not run on this path.
        addInternalFrameListener(new InternalFrameAdapter() {
            public void internalFrameClosing(InternalFrameEvent e) {
                dispose();

            }
        });

    }

    /**
     * intialize common compopnet to the dailog
     */
    protected void initalize() {

        addMidButtomPaneComponent();
        addButtomPaneComponent();
        addComponentToDialog();
    }

    /**
     * To add the component to the dailog
     */
    private void addComponentToDialog() {

        getContentPane().setLayout(new GridBagLayout());

        getContentPane().add(headerPanel,
                new GridBagConstraints(0, 0, 1, 1, 1.0, 0.02, GridBagConstraints.FIRST_LINE_START, GridBagConstraints.HORIZONTAL,
                        new Insets(10, 10, 0, 10),
                        0, 0));
        getContentPane().add(midButtonPanel,
                new GridBagConstraints(0, 1, 1, 1, 1.0, 0.02, GridBagConstraints.FIRST_LINE_START, GridBagConstraints.HORIZONTAL,
                        new Insets(10, 10, 0, 10),
                        0, 0));
        getContentPane().add(templateDetailPanel,
                new GridBagConstraints(0, 2, 1, 1, 1.0, 0.96, GridBagConstraints.FIRST_LINE_START, GridBagConstraints.BOTH,
                        new Insets(10, 10, 0, 10),
                        0, 0));

        getContentPane().add(buttonPanel,
                new GridBagConstraints(0, 3, 1, 1, 1.0, 0.02, GridBagConstraints.FIRST_LINE_START, GridBagConstraints.HORIZONTAL,
                        new Insets(10, 10, 10, 10),
                        0, 0));

    }

    /**
     * Sizes the window to 80% of screen width and 70% of screen height: 1920x1080 gives 1536x756.
     * The minimum is 700x450, so smaller screens still get a usable dialog once resized.
     */
    private void setDialogSize() {

        Toolkit toolkit = Toolkit.getDefaultToolkit();
        Dimension screenSize = toolkit.getScreenSize();

        int width = (int) (screenSize.getWidth() * 0.8);
        int height = (int) (screenSize.getHeight() * 0.7);

        setSize(width, height);

        setMinimumSize(new Dimension(700, 450));
        setResizable(true);
    }

    /**
     * To add component to buttom pane of the dailog
     */
    private void addButtomPaneComponent() {
        GroupLayout buttonPanelLayout = new GroupLayout(buttonPanel);
        buttonPanel.setLayout(buttonPanelLayout);
        buttonPanelLayout.setHorizontalGroup(
                buttonPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(GroupLayout.Alignment.TRAILING,
                        buttonPanelLayout.createSequentialGroup().addContainerGap(394, Short.MAX_VALUE).addComponent(butSaveAs)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(butOk)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(butCancel)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(butApply).addGap(2)));
        buttonPanelLayout.setVerticalGroup(buttonPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(buttonPanelLayout.createSequentialGroup()
                        .addGroup(buttonPanelLayout
                                .createParallelGroup(GroupLayout.Alignment.BASELINE)
                                .addComponent(butApply).addComponent(butCancel).addComponent(butOk).addComponent(butSaveAs))));

    }

    /**
     * To add component to mid buttom pane of the dailog
     */
    private void addMidButtomPaneComponent() {

        midButtonPanel.setLayout(new GridBagLayout());
        midButtonPanel.add(butAddIndi, new GridBagConstraints(0, 0, 1, 1, 0.01, 1.0, GridBagConstraints.FIRST_LINE_START, GridBagConstraints.NONE,
                new Insets(10, 10, 0, 0), 0, 0));
        midButtonPanel.add(butDeleteIndi, new GridBagConstraints(1, 0, 1, 1, 0.01, 1.0, GridBagConstraints.FIRST_LINE_START, GridBagConstraints.NONE,
                new Insets(10, 10, 0, 0), 0, 0));
        midButtonPanel.add(new JPanel(),
                new GridBagConstraints(2, 0, 1, 1, 1.0, 1.0, GridBagConstraints.FIRST_LINE_START, GridBagConstraints.HORIZONTAL,
                        new Insets(10, 10, 0, 10), 0, 0));

        // added checkbox for creation logical aggregation tmpl
        if (resTypeInfo.isLogicalAggSupport() && null != aggTmplCheckBox) {
            midButtonPanel.add(aggTmplCheckBox,
                    new GridBagConstraints(3, 0, 1, 1, 0.0, 1.0, GridBagConstraints.FIRST_LINE_END, GridBagConstraints.NONE,
                            new Insets(10, 10, 0, 10),
                            0, 0));
            // dailogType 1 keeps the checkbox in the layout but hidden, so isCreateLogocalTmpl
            // still reads its selection state.
            if (1 == dailogType) {
                aggTmplCheckBox.setVisible(false);
            }
        }
    }

    /**
     * action method called when user press add button
     * 
     * @param event
     */
    protected abstract void addButtonActionPerformed(ActionEvent event);

    /**
     * action method called when user press delete button
     * 
     * @param event
     */
    protected abstract void deleteButtonActionPerformed(ActionEvent event);

    /**
     * action method called when user press ok button
     * 
     * @param event
     */
    protected abstract void okButtonActionPerformed(ActionEvent event);

    /**
     * it is called when cancel button pressed.
     * 
     * @param event
     */
    protected abstract void cancelButtonActionPerformed(ActionEvent event);

    /**
     * it is called when apply button pressed.
     * 
     * @param event
     */
    protected abstract void applyButtonActionPerformed(ActionEvent event);

    /**
     * overriding this method to create aggregation tmpl
     * 
     * @param event
     * @param isSelected
     */
    protected void createAggregationTmpl(ActionEvent event, boolean isSelected) {
    }

    /**
     * method to cleanup this dalog
     */
    protected abstract void nullify();

    /**
     * dispose dialog
     */
    protected void disposeDailog() {

        setToNull();
        nullify();
    }

    /**
     * to set added component to null
     */
    private void setToNull() {
        if (null != midButtonPanel) {
            midButtonPanel.removeAll();
            midButtonPanel = null;
        }
        if (null != butAddIndi) {
            butAddIndi.removeActionListener(buttonActionListner);
            butAddIndi.removeAll();
            butAddIndi = null;
        }
        if (null != butDeleteIndi) {
            butDeleteIndi.removeActionListener(buttonActionListner);
            butDeleteIndi.removeAll();
            butDeleteIndi = null;
        }
        resTypeInfo = null;

        if (null != headerPanel) {
            headerPanel.removeHeaderListner(this);
            headerPanel.removeAll();
            headerPanel = null;
        }

        if (null != butCancel) {
            butCancel.removeActionListener(buttonActionListner);
            butCancel.removeAll();
            butCancel = null;
        }

        if (null != butOk) {
            butOk.removeActionListener(buttonActionListner);

            butOk.removeAll();
            butOk = null;
        }
        if (null != butApply) {
            butApply.removeActionListener(buttonActionListner);
            butApply.removeAll();
            butApply = null;
        }
        if (null != butSaveAs) {
            butSaveAs.removeActionListener(buttonActionListner);
            butSaveAs.removeAll();
            butSaveAs = null;
        }
        if (null != buttonPanel) {
            buttonPanel.removeAll();
            buttonPanel = null;
        }
        if (null != templateDetailPanel) {
            templateDetailPanel.removeAll();
            templateDetailPanel = null;
        }

        // After this both map getters return null and the null-guarded helpers stop working, but
        // updateSelectedGranForAccess does not check for null.
        if (null != resTypeGranularityMap) {
            resTypeGranularityMap.clear();
            resTypeGranularityMap = null;
        }

        if (null != resTypeGranListForAccess) {
            resTypeGranListForAccess.clear();
            resTypeGranListForAccess = null;
        }
        if (null != aggTmplCheckBox) {
            aggTmplCheckBox.removeActionListener(buttonActionListner);
            aggTmplCheckBox.removeAll();
            aggTmplCheckBox = null;
        }
        buttonActionListner = null;
        removeAll();
        removeNotify();
    }

    /**
     * get template type selected in template dailog.
     * 
     * @return
     */
    public int getTemplateType() {
        // Reads the live header selection, not the iTemplateType field set at construction.
        return headerPanel.getTemplateType();
    }

    /**
     * get template name entered in template dailog.
     * 
     * @return
     */
    public String getTemplateName() {
        return headerPanel.getTemplateName();
    }

    /**
     * get selceted granularity from dailog
     * 
     * @return
     */
    public GranularityModel getGranularity() {
        return headerPanel.getGranularity();
    }

    /**
     * method to validate the dailog
     * 
     * @param templDetails template to validate
     * @return
     */
    protected abstract boolean validTemplate(CommonTemplateCreateModel templDetails) throws PerfException;

    /**
     * Subclasses report the indicators currently chosen in their detail panel.
     */
    protected abstract List<CommonIndicatorConfiguration> getSelectedConfiguredIndicators()
            throws PerfException;

    /**
     * enable disable delete indicator button
     * 
     * @param isEnable
     */
    public void setDeleteButtonStatus(boolean isEnable) {
        // Requires the button to exist, so it must not be called after disposal.
        butDeleteIndi.setEnabled(isEnable);
    }

    /**
     * it is called whenever template is changed
     * 
     * @param templateType
     */
    protected abstract void templateTypeChanged(int templateType);

    /**
     * it is called whenever name of the templated changed
     * 
     * @param templateName
     */
    protected abstract void templateNameChanged(String templateName);

    /**
     * it is called whenever granularity period of tempalte changed
     * 
     * @param granularity
     */
    protected abstract void templateGranularityChanged(GranularityModel granularity);

    protected abstract void saveAsButtonActionPerformed(ActionEvent event);

    /**
     * Null-checked, so it does nothing once the dialog has been disposed.
     */
    public void setApplyButtonEnabled(boolean b) {
        if (null != butApply) {
            butApply.setEnabled(b);
        }
    }

    /**
     * Subclasses copy the dialog's current edits into the given template.
     */
    protected abstract void updateModifiedDetails(CommonTemplateCreateModel oTemplate);

    /**
     * get main panel for containing the indicator component in tempate panel
     * 
     * @return
     */
    public Container getMainPanel() {
        return templateDetailPanel;
    }

    /**
     * Empty default hook for subclasses.
     */
    public void enableAutoTemplate(boolean b) {

    }

    public int getTemplateDefinedType() {
        return this.iTemplateDefined;
    }

    public void setTemplateDefinedType(int iTemplDefined) {
        this.iTemplateDefined = iTemplDefined;
    }

    /**
     * Returns the indicator group to granularity map for one resource type. It returns null when
     * the type has no entry, after disposal, or for any type when granularity is not dynamic,
     * because the map is then empty.
     */
    public Map<Integer, List<StGranularity>> getIndiGrpGranMap(int resTypeID) {
        if (null == resTypeGranularityMap) {
            return null;
        }
        return resTypeGranularityMap.get(Integer.valueOf(resTypeID));
    }

    /**
     * Return Common Map for all Resource Type.
     * 
     * @return Map<Integer, List<StGranularity>>
     */
    public Map<Integer, List<StGranularity>> getIndiGrpGranMapForAll() {
        if (null == resTypeGranularityMap) {
            return null;
        }

        final Map<Integer, List<StGranularity>> mapForAll = new HashMap<>();

        this.resTypeGranularityMap.values().forEach(resTypeGranVal -> Optional.ofNullable(resTypeGranVal)
                .ifPresent(mapTemp -> mapForAll.putAll(mapTemp)));

        return mapForAll;
    }

    /**
     * Loads granularities from the controller only when dynamic granularity applies. A
     * PerfException is traced, and because the Access step is in the same try block it is skipped
     * too, leaving both maps empty.
     */
    private void populateGranMap() {
        try {
            if (this.isDynamicGranReq) {
                resTypeGranularityMap = ConfigurationMgmtControllerImplExt.getInstance()
                        .getGranularityListForIndiGroupAndResType(resTypeInfo.getResTypeID());
            }
            populateGranMapForAccess();
        } catch (PerfException e) {
            DebugTracer.trace(e);
        }
    }

    /**
     * Resource type ID 90122 is the only case that gets select models. Each outer entry gets a new
     * GranularitySelectModel fed from all of its indicator groups' lists and stored under the same
     * key.
     */
    private void populateGranMapForAccess() {

        // if the i/f supports Access only.
        if (null != resTypeInfo && 90122 == resTypeInfo.getResTypeID()) {
            if (null != resTypeGranularityMap) {
                final Set<Map.Entry<Integer, Map<Integer, List<StGranularity>>>> resGranListSet =
                        resTypeGranularityMap.entrySet();

                Iterator<Map.Entry<Integer, Map<Integer, List<StGranularity>>>> iter = resGranListSet.iterator();

                while (iter.hasNext()) {

                    GranularitySelectModel objSelectedGranList = new GranularitySelectModel();

                    Map.Entry<Integer, Map<Integer, List<StGranularity>>> tempResGranEntry = iter.next();

                    populateGranModelObj(tempResGranEntry.getValue(), objSelectedGranList);

                    if (null != resTypeGranListForAccess) {
                        resTypeGranListForAccess.put(tempResGranEntry.getKey(), objSelectedGranList);
                    }
                }

            }

        }
    }

    /**
     * Drops only the current selection in each Access model; the granularity lists built at
     * construction stay.
     */
    public void clearSelectedGran() {

        if (null != resTypeGranListForAccess) {

            final Set<Map.Entry<Integer, GranularitySelectModel>> resGranListSet = resTypeGranListForAccess.entrySet();

            Iterator<Map.Entry<Integer, GranularitySelectModel>> iter = resGranListSet.iterator();

            while (iter.hasNext()) {

                Map.Entry<Integer, GranularitySelectModel> tempResGranEntry = iter.next();

                GranularitySelectModel objSelectedGranList = tempResGranEntry.getValue();

                if (null != objSelectedGranList) {
                    objSelectedGranList.setSelectedGranularity(null);
                }

            }

        }
    }

    /**
     * Calls populateGranList once per indicator group list, in map iteration order; how lists from
     * several groups combine is up to GranularitySelectModel.
     */
    private void populateGranModelObj(Map<Integer, List<StGranularity>> tempResGranMap,
            GranularitySelectModel objSelectedGranList) {
        if (null != tempResGranMap) {

            final Set<Map.Entry<Integer, List<StGranularity>>> resGranSet = tempResGranMap.entrySet();

            Iterator<Map.Entry<Integer, List<StGranularity>>> iter = resGranSet.iterator();

            while (iter.hasNext()) {
                Map.Entry<Integer, List<StGranularity>> tempMapEntry = iter.next();

                objSelectedGranList.populateGranList(tempMapEntry.getValue());

            }

        }

    }

    /**
     * Marks the granularity as dynamic for every resource type except BITS.
     */
    private void checkIfDynamicGranularityRes() {

        // check if it is BITS
        if (!DataQueryBITSUtil.isBITSResourceType(resTypeInfo.getResTypeID()))
            this.isDynamicGranReq = true;
    }

    /**
     * Ignored for null events, non-dynamic granularity, or a header whose template type is 1.
     * Otherwise added groups go to the header with mode 0 before removed groups with mode 1, and
     * empty or null lists are skipped.
     */
    public void updateGranularity(IndicatorEventInfo event) {

        if (null == event || !this.isDynamicGranReq
                ||headerPanel.getTemplateType() == 1) {
            return;
        }

        if (null != event.getAddedIndiGrps() && event.getAddedIndiGrps().size() > 0) {
            headerPanel.updateGranularity(event.getAddedIndiGrps(), 0, event.getResInfo());
        }

        if (null != event.getRemovedIndiGrps() && event.getRemovedIndiGrps().size() > 0) {
            headerPanel.updateGranularity(event.getRemovedIndiGrps(), 1, event.getResInfo());
        }

    }

    /**
     * 
     * Returns the granularity and presentation period list for access.
     * 
     * @param resTypeID
     *            Resource Type.
     * @return GranularitySelectModel.
     */
    public GranularitySelectModel getGranSelectList(int resTypeID) {

        if (null == resTypeGranListForAccess) {
            return null;
        }
        return resTypeGranListForAccess.get(Integer.valueOf(resTypeID));

    }

    /**
     * Selected Granularity and Presentation period list for Access is Set.
     * 
     * @param oResTypeGranMap
     *            Resource type and Selected Granularity.
     */
    public void updateSelectedGranForAccess(Map<Integer, GranularityModel> oResTypeGranMap) {

        if (null == oResTypeGranMap || oResTypeGranMap.isEmpty()) {
            return;
        }

        GranularitySelectModel oGran = null;

        Set<Map.Entry<Integer, GranularityModel>> entrySet = oResTypeGranMap.entrySet();

        Iterator<Map.Entry<Integer, GranularityModel>> oItr = entrySet.iterator();

        while (oItr.hasNext()) {
            Map.Entry<Integer, GranularityModel> oEntry = oItr.next();

            oGran = resTypeGranListForAccess.get(oEntry.getKey());

            if (null != oGran)
                oGran.setSelectedGranularity(oResTypeGranMap.get(oEntry.getKey()));
        }

    }

    public boolean isDynamicGranReq() {
        return isDynamicGranReq;
    }

    public void setDynamicGranReq(boolean isDynamicGranReq) {
        this.isDynamicGranReq = isDynamicGranReq;
    }

    /**
     * Get the event for deleting indicators
     * 
     * @param prevIndiList
     * @param IndiList
     * @return
     */
    protected IndicatorEventInfo getDeleteEvent(List<PerfIndicatorInfo> prevIndiList, List<PerfIndicatorInfo> IndiList) {
        List<Integer> prevIndiGrpLst = TemplateUtilityExt.getIndicatorGrpList(prevIndiList);
        prevIndiGrpLst.removeAll(TemplateUtilityExt.getIndicatorGrpList(IndiList));

        IndicatorEventInfo eventInfo = new IndicatorEventInfo();
        eventInfo.setRemovedIndiGrps(prevIndiGrpLst);

        return eventInfo;
    }

    /**
     * Returns the header's list only for dynamic granularity; otherwise, or after disposal, it
     * returns null.
     */
    public List<StGranularity> getListGranularity() {
        if (isDynamicGranReq && headerPanel != null) {
            return headerPanel.getListGranularity();
        }
        return null;

    }

    /**
     * Builds a fresh model from the stored clone response, lets TemplateUtil.getBackUpTemplate
     * combine it with the modified template, and then creates the backup under the given name. The
     * result is the ID from createBackUpTempate, which replaces the initial -1.
     */
    protected int getBackUpTemplateId(String templateName, CommonTemplateCreateModel modifiedTemplate) {
        int templateId = -1;
        CommonTemplateCreateModel existingTemplate = getCloneTemplateDetails();
        TemplateUtil.getBackUpTemplate(modifiedTemplate, existingTemplate);
        templateId = TemplateUtilityExt.createBackUpTempate(templateName, existingTemplate);
        return templateId;
    }

    /**
     * Toggles add and delete together; it needs both buttons, so it must not be called after
     * disposal.
     */
    public void enbleButton(boolean isEnable) {
        this.butAddIndi.setEnabled(isEnable);
        this.butDeleteIndi.setEnabled(isEnable);
    }

    /**
     * Creates a new model on each call, so callers may change it freely. Without a stored clone
     * response it returns an empty model rather than null.
     */
    public CommonTemplateCreateModel getCloneTemplateDetails() {
        CommonTemplateCreateModel template = new CommonTemplateCreateModel();
        if (null != this.cloneTemplateDetails) {
            template.populateDataFromAsn(this.cloneTemplateDetails.getTemplateInfo());
        }
        return template;
    }

    /**
     * Empty: SLA parameter change events are accepted and ignored.
     */
    @Override
    public void notifyEvent(SLAParamChangeEvent eventObj) {

    }

    /**
     * Get the indicator group supported by the granularity
     * 
     * @param granModel
     * @return
     */
    protected List<Integer> getSupportedIndiGrpByGran(GranularityModel granModel) {
        List<Integer> supportedIndiGrpList = null;
        if (null == granModel) {
            DebugTracer.trace("Received Granularity model is NULL");
            return supportedIndiGrpList;
        }
        Map<Integer, List<StGranularity>> internalMap = getIndiGrpGranMapForAll();
        if (null != internalMap) {
            supportedIndiGrpList = new ArrayList<Integer>();
            Iterator<Map.Entry<Integer, List<StGranularity>>> internalIter = internalMap.entrySet().iterator();
            while (internalIter.hasNext()) {
                Map.Entry<Integer, List<StGranularity>> indiGrpIdMain = internalIter.next();
                List<StGranularity> gransList = indiGrpIdMain.getValue();
                boolean isSupport = isGranularitySupport(gransList, granModel);
                if (isSupport) {
                    supportedIndiGrpList.add(indiGrpIdMain.getKey());
                }
            }
        }

        return supportedIndiGrpList;
    }

    /**
     * 
     * @param gransList
     * @param granModel
     * @return
     */
    private boolean isGranularitySupport(List<StGranularity> gransList, GranularityModel granModel) {
        boolean isSupport = false;
        if (null == gransList || null == granModel) {
            isSupport = true;
            return isSupport;
        }
        int iSize = gransList.size();
        StGranularity granularity = null;
        for (int i = 0; i < iSize; i++) {
            granularity = gransList.get(i);
            if (granModel.getValue() == granularity.getGranValue()) {
                isSupport = true;
                break;
            }
        }
        return isSupport;
    }

    /**
     * True only when aggregation is supported, the checkbox exists and it is ticked, even if the
     * checkbox is hidden.
     */
    protected boolean isCreateLogocalTmpl() {
        boolean isLogicaltmpl = false;
        if (resTypeInfo.isLogicalAggSupport() && null != aggTmplCheckBox) {
            isLogicaltmpl = aggTmplCheckBox.isSelected();
        }
        return isLogicaltmpl;
    }

    /**
     * sets the aggregation template checkbox selection and disables the checkbox
     */
    public void setAsOnlyAggreGationTmpl(boolean isAggTmpl) {
        if (null != aggTmplCheckBox) {
            aggTmplCheckBox.setSelected(isAggTmpl);
            aggTmplCheckBox.setEnabled(false);
        }
    }

    /**
     * @param iResTypeID
     * @param oDeletedIndicators
     * @param oModel
     */
    protected void updateIndicatorList(int iResTypeID, List<PerfIndicatorInfo> oDeletedIndicators,
            CommonTemplateCreateModel oModel) {
        List<CommonTemplateCreateModel> oModelList = oModel.getMultiMemberTemplateList();

        for (CommonTemplateCreateModel oTemp : oModelList) {
            if (iResTypeID == oTemp.getResTypeId()) {
                List<CommonIndicatorConfiguration> oList = oTemp.getIndiConfigList();
                List<CommonIndicatorConfiguration> oCloneList = new ArrayList<>(oList);
                Iterator<CommonIndicatorConfiguration> oItr = oCloneList.iterator();
                CommonIndicatorConfiguration oIndiInfo = null;
                while (oItr.hasNext()) {
                    oIndiInfo = oItr.next();
                    // Matching relies on contains, so it uses PerfIndicatorInfo equality and does
                    // not compare the whole configuration.
                    if (oDeletedIndicators.contains(oIndiInfo.getIndiInfo())) {
                        oList.remove(oIndiInfo);
                    }
                }
            }
        }
    }

    /**
     * @return Returns the iAddOprDlgType.
     */
    public int getiAddOprDlgType() {
        return iAddOprDlgType;
    }

    /**
     * @return Returns the isSystemDefined.
     */
    public boolean isSystemDefined() {
        return isSystemDefined;
    }

    /**
     * @return Returns the resTypeGranularityMap.
     */
    public Map<Integer, Map<Integer, List<StGranularity>>> getResTypeGranularityMap() {
        return resTypeGranularityMap;
    }

    /**
     * @param resTypeGranularityMap The resTypeGranularityMap to set.
     */
    public void setResTypeGranularityMap(Map<Integer, Map<Integer, List<StGranularity>>> resTypeGranularityMap) {
        this.resTypeGranularityMap = resTypeGranularityMap;
    }

    /**
     * @return Returns the resTypeGranListForAccess.
     */
    public Map<Integer, GranularitySelectModel> getResTypeGranListForAccess() {
        return resTypeGranListForAccess;
    }

    /**
     * @param resTypeGranListForAccess The resTypeGranListForAccess to set.
     */
    public void setResTypeGranListForAccess(Map<Integer, GranularitySelectModel> resTypeGranListForAccess) {
        this.resTypeGranListForAccess = resTypeGranListForAccess;
    }

    /**
     * NFKC normalization runs before the check, so compatibility forms such as a full-width
     * semicolon become ';' and are rejected too. On the first forbidden character it shows an
     * error dialog and returns false; otherwise it returns true.
     */
    public boolean volatileTemplateName(String name) {
        Pattern pattern = Pattern.compile("[`!$&*|;<>]");
        Matcher matcher = pattern.matcher(Normalizer.normalize(name, Normalizer.Form.NFKC));
        if (matcher.find()) {
            CommonUtility.showErrorMsgDlg(PMSFrameworkUtil.getMainFrame(),
                    PerfResourceMgr.getInstance().getResString("TEMPLATE_NAME_ERROR"));
            return false;
        }
        return true;
    }

    /**
     * @return Returns the isUsed.
     */
    public boolean isUsed() {
        return isUsed;
    }

    /**
     * 
     * @return CommonTemplateHeaderPanel
     */
    public CommonTemplateHeaderPanel getHeaderPanel() {
        return headerPanel;
    }

    public ResourceTypeInfo getResTypeInfo() {
        return resTypeInfo;
    }

    /**
     * Stores the response as given; getCloneTemplateDetails and getBackUpTemplateId read it later.
     */
    public void setCloneTemplateDetails(AsnCommonTemplateInfoResp cloneTemplateDetails) {
        this.cloneTemplateDetails = cloneTemplateDetails;
    }

}
