/*
 * Drives a modal, multi-step wizard that collects resources (and, for some types, VPN links or
 * spoke resources), monitor templates, SLA parameters, and schedule and group settings, then sends
 * an instance-creation request and shows its progress. The field currentStep picks which handle
 * method updateGUI runs. nextButtonAction and prevButtonAction compute the target step, skipping
 * steps that do not apply to the resource style or type. updateMonitorInfo validates the input of
 * the current step into the shared CreateMonitorInstReqInfo before each move. On the last step
 * displayWizard runs on a pool thread, checks for equivalent instances, submits the request and
 * wires an InstanceProgressRecv to the progress panel. The results can then be exported to CSV,
 * and finishButtonActionPerformed, clearObjects and fireInternalFrameEvent release panels,
 * listeners and any remote-collector lock.
 */
package com.huawei.pms.monitorconfiguration.view;

import com.huawei.cmf.slipwindow.asn1.svasncommon.AsnSViewStruct;
import com.huawei.cmf.slipwindow.slip.SvTablePanel;
import com.huawei.dfw.util.ThreadPool;
import com.huawei.pms.common.resourcetree.ResourceTypeViewFactory;
import com.huawei.pms.common.util.PerfCommonUtil;
import com.huawei.pms.common.util.StGranularity;
import com.huawei.pms.dq.saveall.util.FileInfoGetter;
import com.huawei.pms.dq.saveall.util.SaveToFile;
import com.huawei.pms.mainmodule.PerfModule;
import com.huawei.pms.monitorconfiguration.common.CreateMonitorInstReqInfo;
import com.huawei.pms.monitorconfiguration.common.IClientPlugin;
import com.huawei.pms.monitorconfiguration.common.InstanceCreationBackgroundWorker;
import com.huawei.pms.monitorconfiguration.common.MonitorInstanceCommonUtil;
import com.huawei.pms.monitorconfiguration.common.SliderViewStruct;
import com.huawei.pms.monitorconfiguration.common.StResource;
import com.huawei.pms.monitorconfiguration.common.TCAThreadExecutor;
import com.huawei.pms.monitorconfiguration.controller.ConfigurationMgmtControllerImpl;
import com.huawei.pms.monitorconfiguration.controller.IConfigurationMgmtController;
import com.huawei.pms.monitorconfiguration.controller.InstanceProgressRecv;
import com.huawei.pms.monitorconfiguration.controller.MonitorCfgAsnUtil;
import com.huawei.pms.monitorconfiguration.controller.MonitorCfgUtilExt;
import com.huawei.pms.monitorconfiguration.controller.TCAStatusCollector;
import com.huawei.pms.monitorconfiguration.datamodel.InstanceCreateResultModel;
import com.huawei.pms.monitorconfiguration.view.instance.CreateInstanceJumpListener;
import com.huawei.pms.monitorconfiguration.view.instance.TestProgressDialog;
import com.huawei.pms.monitorconfiguration.view.instance.TestProgressUpdationNtfnRecv;
import com.huawei.pms.monitorconfiguration.view.instance.TestTimeoutThread;
import com.huawei.pms.monitorconfiguration.view.slapara.LinkAndSLAPanel;
import com.huawei.pms.monitorconfiguration.view.template.PTNResSelectTemplatePanel;
import com.huawei.pms.monitortemplate.common.TemplateUtil;
import com.huawei.pms.sla.datamodel.SLADataModelMap;
import com.huawei.pms.sla.datamodel.SrcDestDevId;
import com.huawei.pms.slipview.SlipPanel;
import com.huawei.pms.templatemanagement.controller.CommonTemplateController;
import com.huawei.pms.templatemanagement.data.CommonTemplateCreateModel;
import com.huawei.pms.templatemanagement.data.CommonTemplateListDetail;
import com.huawei.pms.templatemanagement.data.DefaultTempResModel;
import com.huawei.pmsutility.common.ErrorCodeReader;
import com.huawei.pmsutility.common.InvalidCsvException;
import com.huawei.pmsutility.common.PerfConstants;
import com.huawei.pmsutility.common.PerfErrorCodes;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.asngen.common.instance.AsnCheckEquivalentInstanceResp;
import com.huawei.pmsutility.common.asngen.monitorconfig.indicator.ASNGetUnsupportedIndicatorsReq;
import com.huawei.pmsutility.common.asngen.monitorconfig.indicator.ASNGetUnsupportedIndicatorsReqList;
import com.huawei.pmsutility.common.asngen.monitorconfig.indicator.ASNGetUnsupportedIndicatorsRsp;
import com.huawei.pmsutility.common.asngen.monitorconfig.indicator.ASNGetUnsupportedIndicatorsRspList;
import com.huawei.pmsutility.common.asngen.monitorconfig.instance.AsnProgressAcknowledgment;
import com.huawei.pmsutility.common.communicate.ErrorResponseStructure;
import com.huawei.pmsutility.common.communicate.PerfCommunicateMgmt;
import com.huawei.pmsutility.common.communicate.PerfHandShakeManager;
import com.huawei.pmsutility.common.resourcetree.PerfCommonController;
import com.huawei.pmsutility.common.resourcetree.ResourceTypeInfo;
import com.huawei.pmsutility.common.util.CommonUtility;
import com.huawei.pmsutility.common.util.EscapeAction;
import com.huawei.pmsutility.common.util.LockOperationInfo;
import com.huawei.pmsutility.common.util.LockOperationUtil;
import com.huawei.pmsutility.common.util.PMSCurrentOperationDlg;
import com.huawei.pmsutility.common.util.PMSFrameworkUtil;
import com.huawei.pmsutility.common.util.PMSUtil;
import com.huawei.pmsutility.common.util.PerfResourceConfMgr;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.pmsutility.common.util.TableCustomizeUtil;
import com.huawei.pmsutility.customperiod.data.GranularityModel;
import com.huawei.pmsutility.dataquery.common.DataQueryUtil2;
import com.huawei.pmsutility.dq.util.DataQueryBITSUtil;
import com.huawei.pmsutility.group.model.GroupInfoModel;
import com.huawei.pmsutility.group.model.GroupType;
import com.huawei.pmsutility.sla.model.ISLAMIBParaDataModel;
import com.swimap.iview.framework.util.FrameworkUtilities;
import com.swimap.iview.templates.print.PrintSupportor;
import com.swimap.iview.templates.print.tools.TablePrintable;
import com.swimap.iview.util.DebugTracer;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.IOException;
import java.math.BigInteger;
import java.text.Collator;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Vector;

import javax.swing.AbstractButton;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.WindowConstants;
import javax.swing.event.InternalFrameAdapter;
import javax.swing.event.InternalFrameEvent;

/**
 * Extends InstanceCreateDialogBase, which supplies the inherited fields used throughout here:
 * iResTypeId, resStyleType, isFTTXRes, isNELevleSupport, isComposite, nextButton and testButton.
 */
public class InstanceCreateDialog extends InstanceCreateDialogBase
{
    private static final long serialVersionUID = -1174695336711410959L;

    /**
     * Host panel in the dialog's center. updateCenterPanel swaps the current step's component into
     * it, so getCenterPanel must have built it before any step is shown.
     */
    private JPanel centerPanel = null;

    /**
     * Single-template selector, used when the resource type needs no template-type identification.
     * initializeTemplatePanel rebuilds it each time the template step is shown.
     */
    private SelectTemplatePanel selectTemplatePnl = null;

    /**
     * Resource-selection panel that the controller returns in initialize. If it is null or its
     * creation fails, initialize returns before any other component is built.
     */
    private JPanel selectResourcePnl = null;

    /**
     * Resource panel shown in step 101. It is fetched once, while the PMSUtil hub flag is true,
     * and reused on later visits.
     */
    private JPanel oSelectSpokeResPanel = null;

    /**
     * Tabbed pane with the PE-PE and PE-CE link tabs of step 100. It is recreated every time that
     * step is shown, although the link panels inside may be reused.
     */
    private JTabbedPane selectLinksPnl = null;

    private JPanel pepePnl = null;

    private JPanel pecePnl = null;

    /**
     * Panel from the controller that shows the processed, pre-selected resources of step 1. It is
     * refetched on each forward move and reused when the user comes back.
     */
    private JPanel postSelResourcePnl = null;

    /**
     * Link table and SLA parameter panel of step 3. It is created in initialize and reinitialized
     * every time step 3 is shown.
     */
    private LinkAndSLAPanel slaPanel = null;

    /**
     * Step 4 panel for the collection period and schedule policy. timeInfoWizard validates it, and
     * testButtonAction reads its schedule and period.
     */
    private ScheduleTimePanel selectTimePnl = null;

    /**
     * Step 5 panel. It receives creation progress through createNotify and supplies the rows for
     * the CSV export.
     */
    private CreateMonitorConfigProgressPanel progressPnl = null;

    /**
     * Added to the button panel only for resource type 1032. When selected, the wizard routes
     * through the link step 100, and monitorLinksActionPerformed adds one to the title's step
     * total.
     */
    private JCheckBox monitorCheck = null;

    /**
     * Subscription option. Its enabled and selected state follows isDeployToRmtChk through the two
     * listener classes, and timeInfoWizard copies it into the request as a 1 or 0 flag.
     */
    private JCheckBox subscribeCheck = null;

    private JButton cancelButton = null;

    private JButton finishButton = null;

    private JButton prevButton = null;

    private JButton exportButton = null;

    private JLabel sltResource = null;

    private JLabel sltLinks = null;

    private JLabel sltTemplate = null;

    private JLabel setDefaultSLA = null;

    private JLabel cfgTimeInfo = null;

    private JLabel displayProgress = null;

    private JLabel generateTestPath = null;

    /**
     * Logical step index: 0 to 5 for the main flow, 100 for VPN link selection and 101 for spoke
     * resources. It does not match the step number shown in the title, which is tracked in
     * currentStepCout.
     */
    private int currentStep = 0;

    /**
     * Wraps the general/global radio row and the resource panel, so step 0 can be shown as one
     * component.
     */
    private JPanel radioResourcePnl = new JPanel();

    /**
     * Progress receiver created in setResInfoAndProgressBar. Every failure or cleanup path
     * detaches it and sets it back to null.
     */
    private InstanceProgressRecv createNotify;

    private TestProgressUpdationNtfnRecv testNotify;

    /**
     * Request assembled across the steps: each step's validator writes its part. The background
     * path and the test path work on clones, so the dialog's copy stays separate from theirs.
     */
    private transient CreateMonitorInstReqInfo monitorInstanceInfo = new CreateMonitorInstReqInfo();

    private transient IConfigurationMgmtController controller = ConfigurationMgmtControllerImpl.getInstance();

    private JPanel radioPanel = null;

    /**
     * 是否显示资源模式
     */
    private boolean isGeneral = true;

    /**
     * Template to preselect on the template step; -1 means fall back to the resource type's
     * default template. prevButtonAction stores the first chosen template here, so returning to
     * the template step keeps the choice.
     */
    private int tmplId = -1;

    private PerfResourceMgr resMgr = PerfResourceMgr.getInstance();

    /**
     * Set true once the creation request is being prepared. From then on, a closing event on the
     * frame asks for confirmation in fireInternalFrameEvent instead of just unregistering.
     */
    private boolean enableEscapeAction = false;

    /**
     * Row count of the SLA link table. createSLAPanel uses it to decide whether row 0 can be
     * selected and where to scroll.
     */
    private int nLinkCount = 0;

    private Collator collator = Collator.getInstance();

    /**
     * True when step 3 was skipped. updateMonitorInfo then accepts step 3 without validation, and
     * prevButtonAction jumps over it and resets the flag.
     */
    private boolean bSkipConfigSLAParaStep = false;

    /**
     * Stops initializePTNResTemplatePanel from rebuilding the PTN template panel, so its selection
     * survives going back and forward. initializeTemplatePanel also sets it but rebuilds its own
     * panel regardless.
     */
    boolean isTemplatePanelintailized = false;

    /**
     * Makes addPELinkPanel fetch its panel only once. selectResourceWizard resets it whenever the
     * main resource selection changes, so the links are reloaded for the new resources.
     */
    boolean isPELinkPanelInitialized = false;

    /**
     * Same role as isPELinkPanelInitialized, for the PE-CE link panel.
     */
    boolean isCELinkPanelInitialized = false;

    ArrayList<StGranularity> lstGranularity = null;

    GroupManagementPanel aGroupManagementPanel;

    /**
     * Groups chosen in the group management panel. selectGroupWizard fills it and timeInfoWizard
     * checks it; a folder choice clears it.
     */
    private List<GroupInfoModel> groupInfoList = new ArrayList<GroupInfoModel>();

    /**
     * Denominator of the title's step counter. It is derived from the size of the wizard label
     * list and adjusted when the link step is toggled or the SLA step is skipped.
     */
    private int totalNumberOfWizards = 0;

    private String dialogTitle;

    /**
     * Numerator of the title's step counter, starting at 1. The navigation methods change it
     * separately from currentStep, because logical step numbers jump, for example from 0 to 100.
     */
    private int currentStepCout = 1;

    /**
     * Guards skipSLAStep so the step total drops at most once. It is cleared again when step 0,
     * step 1 or step 101 is shown.
     */
    private boolean isDicremented = false;

    private JRadioButton generalRadio;

    private InternalFrameAdapter internalFrmListener;

    private ActionListener radiobuttonLst;

    private ActionListener monitorLinksAction;

    private JRadioButton globalRadio;

    private JButton optionButton;

    /**
     * 是否在活动接口上创建实例
     */
    private boolean createOnActiveInterfaceSelected = false;

    /**
     * 判断实例是否创建成功
     * 如果创建成功, 则点击关闭按钮, 提示创建实例正在进行
     * 否则, 如果创建失败, 则点击关闭按钮, 不提示
     */
    private boolean isCreateInstanceSuccess = true;

    /**
     * Resources or links chosen in the last validated selection step. showSLAPanel,
     * handleOtherCfgComponents and the SLA skip decisions read it.
     */
    private List<StResource> selectList = null;

    /**
     * Multi-template panel. It is built once and read by the template and SLA steps when the type
     * needs template-type identification.
     */
    private PTNResSelectTemplatePanel ptnResTemplatePnl;

    private ResourceTypeInfo resourceTypeInfo = null;

    /**
     * Remote-collector option, built in getButPanel. timeInfoWizard copies its state into the
     * request as the NPMS instance flag, which later decides whether a lock is taken.
     */
    private JCheckBox isDeployToRmtChk = null;

    private Boolean bIsNPMSSupports;

    /**
     * View structure sent with the request. It starts as the constructor argument and is replaced
     * by getViewStruct when a slip table panel is available.
     */
    SliderViewStruct m_viewStruct = null;

    /**
     * Set from the PTN template panel in selectTemplateWizard. When true, group selection is
     * disabled in step 4.
     */
    private boolean isOnlyTCATmplSelected = false;

    private NavigationActionListener navigationListener;

    private ActionListener optionButtonActionltnr;

    /**
     * Number of CSV files already written during an export. getFileName adds it as a suffix from
     * the second file on.
     */
    private int fileCount = 0;

    private static final int INIT_TMPLATE_ID = -1;

    /**
     * Static, so every dialog instance shares it. nextButtonAction sets it after taking a
     * remote-collector lock; displayWizard and releaseRemoteCollectorLock read it.
     */
    private static LockOperationInfo releaseLockInfo = null;

    /**
     * <p>Creates the dialog for the given resource type; the resource style is taken from the type info.</p>
     *
     */
    public InstanceCreateDialog(int aResTypeId)
    {
        // init looks up the type info. If the lookup fails, resStyleType becomes -1 and
        // resourceTypeInfo stays null.
        init(aResTypeId);
        enableHelp();
    }

    /**
     * Fills the resource fields from the type id. A PerfException from the type lookup is only
     * traced, which leaves resourceTypeInfo null and the style -1; the template steps later read
     * resourceTypeInfo.
     */
    private void init(int aResTypeId)
    {
        iResTypeId = aResTypeId;
        bSkipConfigSLAParaStep = false;
        isFTTXRes = MonitorInstanceCommonUtil.isAccessResourceType(iResTypeId);
        isNELevleSupport = isNELevelSupported(iResTypeId);
        try
        {
            resourceTypeInfo = PerfCommonController.getInstance().getResourceTypeInfo(aResTypeId);
        }
        catch (PerfException e1)
        {
            DebugTracer.trace(1, this.getClass().getName(), "getIndicatorPanel",
                e1.getMessage());
        }
        if (null == resourceTypeInfo)
        {
            resStyleType = -1;
        }
        else
        {
            resStyleType = resourceTypeInfo.getResStyleType();
        }
    }

    /**
     * Unlike the single-argument constructor, the caller supplies the resource style and the view
     * structure. resStyleType keeps the given value even when the type info cannot be loaded.
     */
    public InstanceCreateDialog(SliderViewStruct l_sviewStruct, int aResTypeId, int aResStyleId)
    {
        DebugTracer.trace(1, this.getClass().getName(), "InstanceCreateDialog",
            "Entering the InstanceCreateDialog()");
        iResTypeId = aResTypeId;
        resStyleType = aResStyleId;
        isFTTXRes = MonitorInstanceCommonUtil.isAccessResourceType(iResTypeId);
        isNELevleSupport = isNELevelSupported(iResTypeId);
        m_viewStruct = l_sviewStruct;
        try
        {
            resourceTypeInfo = PerfCommonController.getInstance().getResourceTypeInfo(aResTypeId);
        }
        catch (PerfException e1)
        {
            DebugTracer.trace(1, this.getClass().getName(), "getIndicatorPanel",
                e1.getMessage());
        }
        enableHelp();
        DebugTracer.trace(1, this.getClass().getName(), "InstanceCreateDialog",
            "Exiting the InstanceCreateDialog()");
    }

    /**
     * Builds the wizard and shows it modally.
     * @throws PerfException
     */
    public void initialize() throws PerfException
    {
        // Builds in a fixed order. The resource panel comes first, because a null result or a
        // failure there returns before anything else exists. Then come the step panels, the title,
        // the center and button areas, component names and listeners, and finally the dialog is
        // shown.
        DebugTracer.trace(1, this.getClass().getName(), "initialize",
            "Entering the initialize()");

        this.setTitle(resMgr.getResString("NewInstanceTitle"));

        // Set the dialog position

        Toolkit toolkit = Toolkit.getDefaultToolkit();
        Dimension screenSize = toolkit.getScreenSize();// Get the screen size

        // The dialog takes 85% of the screen width and 71% of its height, but is at least 500
        // pixels high. For example, a 1920x1080 screen gives 1632x766.
        int width = (int) (screenSize.getWidth() * 0.85);

        int height = (int) (screenSize.getHeight() * 0.71);

        height = (height > 500) ? height : 500;

        this.setSize(width, height);

        BorderLayout layout = new BorderLayout();
        // The negative gap makes the center and south areas overlap by 5 pixels.
        layout.setVgap(-5);
        setLayout(layout);
        setMinimumSize(new Dimension(700, 500));
        setResizable(true);
        currentStep = 0;

        try
        {
            aGroupManagementPanel = new GroupManagementPanel(0, this, 1);
            // When the wizard is opened from another module, the resources chosen there are
            // preselected in the resource panel. Otherwise the PMSUtil hub flag, which the spoke
            // step sets, is cleared first.
            if (PerfModule.getInstance().isJumptoCreateFromOther())
            {
                ArrayList<StResource> aSelectedResList = CreateInstanceJumpListener.getInstance()
                    .getM_ResourceList();

                selectResourcePnl = controller.getResourceInfoPanel(true, iResTypeId, resStyleType,
                    aSelectedResList, true);

                // This local list hides the field of the same name; it is only traced.
                ArrayList<StGranularity> lstGranularity = CreateInstanceJumpListener.getInstance()
                    .getLstGranularity();

                if (null != lstGranularity)
                {
                    DebugTracer.trace(1, this.getClass().getName(), "initialize",
                        "Granularity List Size " + lstGranularity.size());
                }
            }
            else
            {
                PMSUtil.setIsHub(false);
                selectResourcePnl = controller.getResourceInfoPanel(true, iResTypeId, resStyleType,
                    null, true);
            }

            if (null == selectResourcePnl)
            {
                return;
            }

            // The request carries the resource type from here on.
            monitorInstanceInfo.setResType(iResTypeId);

        }
        catch (PerfException e)
        {

            DebugTracer.trace(1, this.getClass().getName(),
                "An Exception occured while initializing the create instance panel", e.toString());
            return;
        }

        // These panels are created before getCenterPanel and getButPanel, since the later steps
        // only swap them in.
        slaPanel = new LinkAndSLAPanel(iResTypeId, false);
        selectTimePnl = new ScheduleTimePanel(0, this, resourceTypeInfo);
        progressPnl = new CreateMonitorConfigProgressPanel(false);

        /**
         * Note: Please maintain the order of ArrayList for sequential wizard title update.
         **/

        ArrayList<JLabel> l_wizardLabel = getWizardLabelList();

        // The total is one less than the label count, because the link step label is counted only
        // when monitorCheck is selected. For example, six labels show as step n of 5.
        totalNumberOfWizards = l_wizardLabel.size() - 1;
        // Must follow getWizardLabelList, which creates sltResource and the other step labels.
        updateDialogTitle(sltResource.getText());

        add(getCenterPanel(iResTypeId), BorderLayout.CENTER);

        add(getButPanel(), BorderLayout.SOUTH);

        setLocationRelativeTo(PMSFrameworkUtil.getMainFrame());

        new EscapeAction().register(this);

        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);

        // Runs after the center and button panels exist, since it names their buttons and panels.
        setComponentCodes();
        // Whenever the frame is activated, focus moves into the resource panel if that panel is a
        // client plugin.
        internalFrmListener = new InternalFrameAdapter()
        {
            @Override
            public void internalFrameActivated(InternalFrameEvent e)
            {
                if (selectResourcePnl instanceof IClientPlugin)
                {
                    ((IClientPlugin) selectResourcePnl).setFocus();
                }

            }
        };

        monitorLinksAction = new ActionListener()
        {
            @Override
            public void actionPerformed(ActionEvent evt)
            {
                monitorLinksActionPerformed(evt);
            }
        };

        // monitorCheck is created inside getButPanel, so its listener can only be added after the
        // button panel is built.
        monitorCheck.addActionListener(monitorLinksAction);

        addInternalFrameListener(internalFrmListener);

        // Marks an operation as in progress and registers the dialog under module key 100 before
        // it is shown. Both are undone after setVisibleDlg returns.
        TCAStatusCollector.setOperationInProgress(true);
        PMSFrameworkUtil.setModuleObject(100, this);
        PMSCurrentOperationDlg.getInstance().addModalDialog(this);
        setVisibleDlg(true);

        TCAStatusCollector.setOperationInProgress(false);
        PMSFrameworkUtil.removeModuleObject(100);
        PMSFrameworkUtil.removeModuleObject(100);

        DebugTracer.trace(1, this.getClass().getName(), "initialize",
            "Exiting the initialize()");
    }

    private void monitorLinksActionPerformed(ActionEvent evt)
    {
        // Adds or removes the link step from the title total. It then refreshes the current step
        // so the title shows the new count; for example, a total of 5 becomes 6 when the box is
        // checked.
        final AbstractButton abstractButton = (AbstractButton) evt.getSource();
        boolean selected = abstractButton.getModel().isSelected();
        if (selected)
        {
            totalNumberOfWizards++;
        }
        else
        {
            totalNumberOfWizards--;
        }

        updateGUI(false);
    }

    private void setComponentCodes()
    {
        // Gives each main component a name from the resource file, so components can be found by
        // name.
        cancelButton.setName(resMgr
            .getResString("PMS_INSTEANCECREATEDIALOG_m_cancelButton"));
        centerPanel.setName(resMgr
            .getResString("PMS_INSTEANCECREATEDIALOG_m_centerPanel"));
        finishButton.setName(resMgr
            .getResString("PMS_INSTEANCECREATEDIALOG_m_finishButton"));
        nextButton.setName(resMgr
            .getResString("PMS_INSTEANCECREATEDIALOG_nextButton"));
        prevButton.setName(resMgr
            .getResString("PMS_INSTEANCECREATEDIALOG_m_prevButton"));
        selectResourcePnl.setName(resMgr
            .getResString("PMS_INSTEANCECREATEDIALOG_m_selectResourcePnl"));
        selectTimePnl.setName(resMgr
            .getResString("PMS_INSTEANCECREATEDIALOG_m_selectTimePnl"));
        testButton.setName(resMgr
            .getResString("PMS_INSTEANCECREATEDIALOG_testButton"));
        setName(resMgr.getResString("PMS_INSTEANCECREATEDIALOG"));
    }

    /**
     * 实例创建向导
     * @return ArrayList<JLabel>
     * 
     */
    public ArrayList<JLabel> getWizardLabelList()
    {
        // Recreates every step label on each call and returns them in wizard order. Callers use
        // only the size of the list, while the label texts become the fields read by
        // updateDialogTitle. For example, without pre-selection, style 5 and type 1032 give
        // resource, links, template, SLA, time and progress: six labels.
        DebugTracer.trace(1, this.getClass().getName(), "getWizardLabelList",
            "Exiting the getWizardLabelList()");

        sltResource = new JLabel(resMgr.getResString("SelectMonitorRes"));
        sltTemplate = new JLabel(resMgr.getResString("SelectMonitorTem"));

        setDefaultSLA = new JLabel(resMgr.getResString("SetSLAParameters"));
        cfgTimeInfo = new JLabel(resMgr.getResString("configTimeInfo"));
        displayProgress = new JLabel(resMgr.getResString("displayCreateRes"));
        generateTestPath = new JLabel(resMgr.getResString("SelectTestPath"));

        ArrayList<JLabel> l_labelList = new ArrayList<JLabel>(10);

        if (controller.isResourcePreSelectionSupported())
        {
            l_labelList.add(sltResource); // first wizard to select resource.
            // Type 7500 gets a second resource label for its spoke-resource step.
            if (7500 == iResTypeId)
            {
                l_labelList.add(new JLabel(resMgr.getResString("SelectMonitorRes")));
            }
            l_labelList.add(generateTestPath);
        }
        else
        {
            l_labelList.add(sltResource); // first wizard to select resource.
        }
        sltResource.setForeground(Color.BLUE);
        // The link label is always in the list. Whether it counts toward the total is decided from
        // monitorCheck.
        sltLinks = new JLabel(resMgr.getResString("SELECT_LINKS"));
        sltLinks.setForeground(Color.BLUE);
        l_labelList.add(sltLinks);

        if (controller.isResourcePreSelectionSupported())
        {
            sltTemplate = new JLabel(resMgr.getResString("SelectMonitorTemForTestPath"));
        }
        l_labelList.add(sltTemplate);

        int resTypeId = getResourceTypeID();
        // Styles 1, 4 and 7 and the three listed type ids get no SLA label and keep the generic
        // time and progress texts. Other types get the by-type texts, plus the SLA label when
        // pre-selection is unsupported.
        if ((1 != resStyleType) && (4 != resStyleType) && (7 != resStyleType)
                && (resTypeId != 2020) && (resTypeId != 90163) && (resTypeId != 90164))
        {

            cfgTimeInfo = new JLabel(resMgr.getResString("configTimeInfoByType"));
            displayProgress = new JLabel(resMgr.getResString("displayCreateResByType"));
            if (controller.isResourcePreSelectionSupported() == false)
            {
                l_labelList.add(setDefaultSLA);
            }

        }
        // With pre-selection, the test-path texts replace the SLA, time and progress labels, and
        // the SLA label is always added.
        if (controller.isResourcePreSelectionSupported())
        {
            setDefaultSLA = new JLabel(resMgr.getResString("SetSLAParametersForTestPath"));
            cfgTimeInfo = new JLabel(resMgr.getResString("configTimeInfoByTypeForTestPath"));
            displayProgress = new JLabel(resMgr.getResString("displayCreateResByTypeForTestPath"));

            l_labelList.add(setDefaultSLA);
            l_labelList.add(cfgTimeInfo);
            l_labelList.add(displayProgress);
        }
        else
        {
            l_labelList.add(cfgTimeInfo);
            l_labelList.add(displayProgress);
        }

        DebugTracer.trace(1, this.getClass().getName(), "getWizardLabelList",
            "Exiting the getWizardLabelList()");

        return l_labelList;
    }

    private JPanel getCenterPanel(int resTypeId)
    {
        DebugTracer.trace(1, this.getClass().getName(), "getCenterPanel",
            "Entering the getCenterPanel()");

        // Runs on every call, but radioResourcePnl is filled only on the first call, which creates
        // centerPanel.
        radioResourcePnl.setLayout(new BorderLayout());

        // Built only once; later calls return the same panel unchanged.
        if (null == centerPanel)
        {
            centerPanel = new JPanel();
            centerPanel.setLayout(new BorderLayout());

            if (null != selectResourcePnl)
            {
                // Style 1 gets the general/global radio row, shown only when isNELevleSupport is
                // 1. Other styles only set the mode and show the bare resource panel.
                if (1 == resStyleType)
                {
                    initRadioPanel(isNELevleSupport);
                    initMode(isNELevleSupport);
                    if (1 == isNELevleSupport)
                    {
                        radioPanel.setPreferredSize(new Dimension(radioPanel.getWidth(), 40));
                        radioResourcePnl.add(radioPanel, BorderLayout.NORTH);
                    }
                    radioResourcePnl.add(selectResourcePnl, BorderLayout.CENTER);
                }
                else
                {
                    initMode(isNELevleSupport);
                    radioResourcePnl.add(selectResourcePnl, BorderLayout.CENTER);
                }
                centerPanel.add(radioResourcePnl, BorderLayout.CENTER);
            }
            else
            {
                DebugTracer.trace("the select resource panel is null.");
                DebugTracer.trace(1, this.getClass().getName(), "getCenterPanel",
                    "Exiting the getCenterPanel()");
            }
            DebugTracer.trace(1, this.getClass().getName(), "getCenterPanel",
                "Exiting the getCenterPanel()");
        }
        DebugTracer.trace(1, this.getClass().getName(), "getCenterPanel",
            "Exiting the getCenterPanel()");

        return this.centerPanel;
    }

    private void initMode(int isNELevleSupport)
    {
        // Level codes: 0 makes the instance general (resource level), 2 makes it global (NE
        // level), and any other value defaults to general and also selects generalRadio. The
        // controller is told the display type to match.
        if (0 == isNELevleSupport)
        {
            DebugTracer.trace(1, this.getClass().getName(), "isNELevelSupported",
                "Entering the only res level()");
            isGeneral = true;
            controller.changeResDisplayType(false);
        }
        else if (2 == isNELevleSupport)
        {
            DebugTracer.trace(1, this.getClass().getName(), "isNELevelSupported",
                "Entering the only ne  level()");
            isGeneral = false;
            controller.changeResDisplayType(true);
        }
        else
        {
            isGeneral = true;
            controller.changeResDisplayType(false);
            generalRadio.setSelected(true);
        }
    }

    /**
     * Builds the panel with the general/global instance radio buttons and the options button.
     * @param isNELevelSupported
     */
    public void initRadioPanel(int isNELevelSupported)
    {
        // Both radios share one listener that reads the group's selected action command. The
        // options button starts hidden and appears only in global mode for types that support
        // active-interface creation.
        DebugTracer.trace(1, this.getClass().getName(), "initRadioPanel",
            "Entering initRadioPanel");

        radioPanel = new JPanel();
        radioPanel.setLayout(new BoxLayout(radioPanel, BoxLayout.X_AXIS));
        generalRadio = new JRadioButton(resMgr.getResString("GeneralInstance"));
        globalRadio = new JRadioButton(resMgr.getResString("GlobalInstance"));

        globalRadio.setToolTipText(resMgr.getResString("Create_Instance_Global"));

        final ButtonGroup buttonGroup = new ButtonGroup();

        buttonGroup.add(generalRadio);
        buttonGroup.add(globalRadio);
        radiobuttonLst = new ActionListener()
        {
            @Override
            public void actionPerformed(ActionEvent e)
            {
                notifyResPanel(buttonGroup);
            }
        };

        optionButton = new JButton(resMgr.getResString("GLOBAL_OPTIONS_BTN_NAME"));
        optionButton.setVisible(false);
        optionButton.setMnemonic('s');
        optionButton.setName(resMgr.getResString("GLOBAL_OPTIONS_BTN_NAME"));

        optionButtonActionltnr = new ActionListener()
        {
            @Override
            public void actionPerformed(ActionEvent e)
            {
                // The choice is read from the options dialog after setVisible returns and kept
                // until setResInfoAndProgressBar copies it into the request.
                OptionDlg optionDlg = new OptionDlg();
                optionDlg.setVisible(true);
                createOnActiveInterfaceSelected = optionDlg.isCreateOnActiveInterfaceSelected();
                optionDlg.dispose();
            }
        };

        optionButton.addActionListener(optionButtonActionltnr);

        optionButton.setAlignmentY(0.5f);
        generalRadio.setAlignmentY(1.0f);
        globalRadio.setAlignmentY(1.0f);

        generalRadio.setSize(generalRadio.getWidth(), 40);
        globalRadio.setSize(generalRadio.getWidth(), 30);
        radioPanel.setSize(radioPanel.getWidth(), 30);

        radioPanel.add(generalRadio);

        radioPanel.add(globalRadio);

        radioPanel.add(Box.createGlue());
        optionButton.setSize(80, 20);
        radioPanel.add(optionButton);
        radioPanel.add(Box.createRigidArea(new Dimension(12, 20)));

        // The action commands are the localized strings that notifyResPanel compares against.
        generalRadio.setActionCommand(resMgr.getResString("GENERAL"));
        globalRadio.setActionCommand(resMgr.getResString("GLOBALL"));

        generalRadio.addActionListener(radiobuttonLst);

        globalRadio.addActionListener(radiobuttonLst);
        radioPanel.setName(resMgr
            .getResString("PMS_INSTEANCECREATEDIALOG_m_radioPanel"));
        DebugTracer.trace(1, this.getClass().getName(), "initRadioPanel",
            "Exiting initRadioPanel");

    }

    private void notifyResPanel(ButtonGroup l_group)
    {
        // Compares with a Collator, so the match follows the default locale's collation rules.
        // Anything other than the general command is treated as global.
        String l_choice = l_group.getSelection().getActionCommand();

        if (0 == collator.compare(l_choice, resMgr.getResString("GENERAL")))
        {
            isGeneral = true;
            optionButton.setVisible(false);

            controller.changeResDisplayType(false);
        }
        else
        {
            isGeneral = false;
            // In global mode the options button shows only if NE-level active-interface creation
            // is supported for this type.
            optionButton.setVisible(MonitorCfgUtilExt.isSupportNELevelActiveInterfaceCreate(iResTypeId));

            controller.changeResDisplayType(true);
        }
    }

    private void updateGUI(boolean isNextFlow)
    {
        // Shows the component and button states for currentStep. isNextFlow is true only when
        // nextButtonAction calls this, and it makes the post-select and SLA steps reload their
        // data.
        DebugTracer.trace(1, this.getClass().getName(), "updateGUI",
            "Entering the updateGUI()");

        switch (currentStep)
        {
            case 0:
                handleSelectResource();
                break;
            case 1:
                handlePostSelect(isNextFlow);
                break;
            case 2:
                handleSelectTemplate();
                break;
            case 3:

                boolean isPTNAndTCA = false;//TCA模板不需要SLA
                if (null != ptnResTemplatePnl)
                {
                    isPTNAndTCA = ptnResTemplatePnl.isOnlyTCATemplateSelected();
                }
                if ((79004 == iResTypeId) || ((isPTNAndTCA) && 7500 != iResTypeId))//PTN TCA模板不需要SLA
                {
                    skipSLAStep();
                    return;
                }
                // Otherwise the SLA step is built. Next is disabled while the table loads, and the
                // template ids are set before constructTable so the test paths match the chosen
                // templates.
                updateDialogTitle(setDefaultSLA.getText());

                this.prevButton.setVisible(true);
                prevButton.setEnabled(true);
                testButton.setVisible(false);
                nextButton.setEnabled(false);

                isDeployToRmtChk.setVisible(false);
                subscribeCheck.setVisible(false);
                slaPanel.initSlaPanel();
                setTempIdToGetSLATestPaths();
                try
                {
                    slaPanel.constructTable(isNextFlow);
                    slaPanel.getEnablesTestPaths();
                    // on the next flow, ask before continuing if some resources already have instances
                    if ((1032 == iResTypeId) && isInstanceExists(slaPanel.getM_oResList())
                        && (isNextFlow))
                    {
                        int reply = CommonUtility.showConfirmMsgDlg(PMSFrameworkUtil.getMainFrame(),
                            resMgr.getResString("CONFIRM_DIALOG_MESSAGE"));
                        if (reply == JOptionPane.NO_OPTION)
                        {
                            // Declining throws error code -1. The catch below treats -1 as a
                            // silent step back to the template step, with no error dialog.
                            throw new PerfException(
                                -1,
                                resMgr.getResString("PMS_CHECK_INSTANCE_EXISTS"));
                        }
                    }

                    // Data models are initialized only on a forward move. A refresh from the
                    // monitor-links box or a move back does not reinitialize them.
                    if (isNextFlow)
                    {
                        slaPanel.intializeDataModelForAllResource();
                    }

                    nLinkCount = slaPanel.getM_oLinkTable().getRowCount();
                    createSLAPanel();
                }
                catch (PerfException e)
                {

                    // Any error other than the member-lookup failure returns to the template step:
                    // error 956303899 skips the SLA step instead, and -1 shows no message. Both
                    // step counters are rolled back.
                    if (!e.getMessage()
                        .equals(PerfResourceMgr.getInstance().getResString("GET_MEMBER_FAILED")))
                    {
                        if (956303899 == e.getErrorCode())
                        {
                            skipSLAStep();
                            return;
                        }

                        nextButton.setEnabled(true);
                        if ((-1) != e.getErrorCode())
                        {
                            CommonUtility.showErrorMsgDlg(
                                FrameworkUtilities.getWindowManager().getDesktopPane()
                                    .getComponent(0), e.getMessage(), e.getErrorCode());
                        }

                        currentStep--;
                        currentStepCout--;
                        updateDialogTitle(sltTemplate.getText());
                        return;
                    }

                    {

                        // A member-lookup failure ends the wizard, unless the type is in the
                        // non-SLA list and the user agrees to skip the SLA step.
                        StringBuilder strErrorMsg = new StringBuilder();

                        if (PerfConstants.getNonSLAResTypeID().contains(iResTypeId))
                        {
                            strErrorMsg.append(e.getMessage());
                            strErrorMsg.append('\n');
                            strErrorMsg.append(PerfResourceMgr.getInstance().getResString(
                                "SKIP_SLA_DIALOG1"));
                            strErrorMsg.append('\n');
                            strErrorMsg.append(PerfResourceMgr.getInstance().getResString(
                                "SKIP_SLA_DIALOG2"));

                            int reply = CommonUtility.showConfirmMsgDlg(this,
                                strErrorMsg.toString());
                            if (reply == JOptionPane.YES_OPTION)
                            {
                                skipSLAStep();
                                return;
                            }
                            this.dispose();
                        }
                        else
                        {

                            strErrorMsg.append(e.getMessage());
                            strErrorMsg.append('\n');
                            strErrorMsg.append(PerfResourceMgr.getInstance().getResString(
                                "CLOSE_INSTANCE_DIALOG"));

                            CommonUtility.showInformationDlg(this, strErrorMsg.toString());
                            this.dispose();
                        }
                    }
                }
                // The SLA panel gets this dialog as its parent, and its tab components are enabled
                // only once it is initialized.
                slaPanel.getSLAPanel().setParentDialog(this);
                if (slaPanel.isSLAPanelInitialized())
                {
                    setTabComponentStateForSLA();
                }
                updateCenterPanel(slaPanel);
                nextButton.setEnabled(true);

                break;
            case 4:
                handleWizardConfigTimeInfo();
                break;
            case 5:
                handleWizardDisplayProgress();
                break;
            case 100:
                handleSelectVPNLinks();
                break;

            case 101:// next button pressd from selectSpokeResources

                handleSelectSpokeRes();
                break;

            default:
                break;
        }

        // Types 2048 to 2053 never show the test button, whichever step made it visible.
        if ((2048 <= iResTypeId)
            && (2053 >= iResTypeId))
        {
            testButton.setVisible(false);
        }

        DebugTracer.trace(1, this.getClass().getName(), "updateGUI",
            "Exiting the updateGUI()");
    }

    private void handleWizardConfigTimeInfo()
    {
        // The test button shows only for style 1 or type 7500. handleOtherCfgComponents then
        // decides whether it is enabled, but only when a selection exists.
        updateDialogTitle(cfgTimeInfo.getText());
        this.prevButton.setVisible(true);
        prevButton.setEnabled(true);
        handleNPMSDeployementCfg();

        List<CommonTemplateListDetail> tempDetails = monitorInstanceInfo.getTemplateDetails();

        if ((1 == resStyleType) || (7500 == iResTypeId))
        {
            testButton.setVisible(true);
        }
        if ((null != selectList) && (!selectList.isEmpty()))
        {
            handleOtherCfgComponents(tempDetails);
        }
        else
        {
            DebugTracer.trace("Failed to get the selected list.");
        }
    }

    /**
     * 
     * @param tempDetails
     */
    private void handleOtherCfgComponents(List<CommonTemplateListDetail> tempDetails)
    {
        // Uses the first selected resource to decide the PTN/transmit case. Testing also needs
        // templates, privilege 32325 and, for access resource types, general mode.
        Object oStResource = selectList.get(0);
        boolean bIsPTN_TRANSMIT = isPTNTransmit(oStResource);
        final boolean testPermission = PerfModule.getInstance().hasUserOperationPrivilege(
            32325);

        if ((null != tempDetails) && (!tempDetails.isEmpty()) && (!bIsPTN_TRANSMIT)
            && ((!isFTTXRes) || (isGeneral)))
        {
            testButton.setEnabled(testPermission);
        }
        else
        {
            testButton.setEnabled(false);
        }
        // BITS and IPFPM resource types never show the test button.
        if (DataQueryBITSUtil.isBITSResourceType(this.getResourceTypeID())
            || (PMSUtil.isIPFPMResType(this.getResourceTypeID())))
        {
            testButton.setVisible(false);
        }
        if (bIsPTN_TRANSMIT)
        {
            selectTimePnl.disableDatePanel();
        }

        // The && binds tighter than ||, so the schedule policy is disabled for global access
        // resources or for any PTN/transmit selection.
        if (isFTTXRes && !isGeneral || bIsPTN_TRANSMIT)
        {
            selectTimePnl.disableSchPolicy();
        }

        // The time panel sits on top and the group panel below; both stretch in the GridBag. The
        // trailing empty panel uses default constraints.
        final JPanel panel = new JPanel();
        panel.setLayout(new GridBagLayout());
        panel.add(selectTimePnl, new GridBagConstraints(0, 0, 1, 1, 0.4, 0.4,
            GridBagConstraints.FIRST_LINE_START, GridBagConstraints.BOTH, new Insets(0, 10, 0, 2), 0, 0));

        boolean isDataMonitorFound = true;
        if (isDataMonitorFound)
        {

            aGroupManagementPanel.setNodeAddedRuleFalse();
            // Group selection is disabled when only TCA templates were chosen.
            aGroupManagementPanel.setSelectGroupStatus(!isOnlyTCATmplSelected);
            panel.add(
                aGroupManagementPanel,
                new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0, GridBagConstraints.FIRST_LINE_START,
                    GridBagConstraints.BOTH, new Insets(0, 10, 0, 2), 0, 0));
        }
        panel.add(new JPanel());

        updateCenterPanel(panel);

        this.nextButton.requestFocus();
    }

    /**
     * Sets the state of the remote collector and subscribe check boxes.
     */
    private void handleNPMSDeployementCfg()
    {
    	// A global instance whose selected template reports isAuto 2 is treated like a general one
    	// for the remote-collector option, but never offers subscription.
    	int autoValue = 2; 
        boolean isAccessNeGlobalInstacne =  (selectTemplatePnl != null
  		   && selectTemplatePnl.getSelectedTemplate() != null && selectTemplatePnl.getSelectedTemplate().isAuto()  == 2);
        
        boolean shouldNPMSCheckSelected = false;
    	// For general instances, and for those global ones, the remote box is selected and enabled
    	// only when isNpmsDeployed is true and the user has privilege 54099; otherwise it is
    	// disabled. Other global instances leave it enabled or disabled as before, but unselected.
    	if (isGeneral ||isAccessNeGlobalInstacne )
         {
 	    	boolean isAnalysisInstanceSupported = PerfModule.getInstance().isNpmsDeployed()
 				 && PerfModule.getInstance().hasUserOperationPrivilege(54099);
 	    	 if(isAnalysisInstanceSupported)
 	    	 {
 	    		 
 	    		shouldNPMSCheckSelected = true;
 	    		isDeployToRmtChk.setSelected(true);
 	    		isDeployToRmtChk.setEnabled(true);
 	    		subscribeCheck.setVisible(true);
 	    		subscribeCheck.setEnabled(true);
 	    	 }
 	   		 else
 	   		 {
 	   			shouldNPMSCheckSelected = false;
 	    		 isDeployToRmtChk.setEnabled(false);
 	   		 }
         }
    	 // This final call also fires NPMSCheckBoxListner, so clearing the box here clears and
    	 // disables subscription too.
    	 isDeployToRmtChk.setSelected(shouldNPMSCheckSelected);
    	
    	if(isAccessNeGlobalInstacne){
    		subscribeCheck.setVisible(false);
    		subscribeCheck.setEnabled(false);
    		subscribeCheck.setSelected(false);
    	}
 
    	String traceMsg = "Set NPMS Instance check "
	             + isDeployToRmtChk.isSelected() + " PMS Subscribe Check : "
	             + subscribeCheck.isSelected();
    	
    	DebugTracer.trace(1, this.getClass().getName(), "handleNPMSDeployementCfg", traceMsg);
    }

    private void handleWizardDisplayProgress()
    {
        // Final step. Previous and next disappear, finish is relabelled Close and waits for
        // enableFinishButton, and cancel is disabled. Export shows only when configured and stays
        // disabled until enableExportButton(true).
        updateDialogTitle(displayProgress.getText());
        testButton.setVisible(false);
        prevButton.setVisible(false);
        nextButton.setVisible(false);
        finishButton.setText(PerfResourceMgr.getInstance().getResString("Close"));
        finishButton.setMnemonic('C');
        cancelButton.setEnabled(false);
        if (isExportButtonEnabled())
        {
            exportButton.setVisible(true);
        }
        exportButton.setEnabled(false);
        isDeployToRmtChk.setVisible(false);
        subscribeCheck.setVisible(false);

        updateCenterPanel(this.progressPnl);
    }

    private void handleSelectVPNLinks()
    {
        // Step 100 shows the tabbed link panels. The monitor-links box is hidden, so the link step
        // cannot be toggled off from here.
        updateDialogTitle(sltLinks.getText());
        prevButton.setVisible(true);
        prevButton.setEnabled(true);
        monitorCheck.setVisible(false);
        testButton.setVisible(false);
        nextButton.setEnabled(true);
        initSelectVPNLinksPanel();
        updateCenterPanel(this.selectLinksPnl);
    }

    private void handleSelectTemplate()
    {
        // The template step hides the remote-collector and subscription boxes;
        // handleNPMSDeployementCfg shows them again in step 4.
        updateDialogTitle(sltTemplate.getText());
        prevButton.setVisible(true);
        prevButton.setEnabled(true);
        monitorCheck.setVisible(false);
        testButton.setVisible(false);
        nextButton.setEnabled(true);
        isDeployToRmtChk.setVisible(false);
        subscribeCheck.setVisible(false);

        // Style 7 uses the PTN multi-template panel when its device series template type is 6.
        // Other styles use it when PMSUtil says the template type must be identified.
        // selectTemplateWizard reads the panel chosen by these same tests.
        if (resStyleType == 7)
        {
            if (resourceTypeInfo.getDeviceSeriesTemplateType() == 6)
            {
                // it is PTN RES Type
                initializePTNResTemplatePanel();
                updateCenterPanel(ptnResTemplatePnl);
            }
            else
            {
                // it is NON PTN RES Type
                initializeTemplatePanel();
                updateCenterPanel(selectTemplatePnl);
            }
        }
        else if (PMSUtil.isNeedIdentifyTemplateType(resourceTypeInfo))
        {
            // it is Special Resource Type
            initializePTNResTemplatePanel();
            updateCenterPanel(ptnResTemplatePnl);
        }
        else
        {
            // it is NON PTN RES Type
            initializeTemplatePanel();
            updateCenterPanel(selectTemplatePnl);
        }

    }

    /**
     * 
     * @param isNextFlow
     */
    private void handlePostSelect(boolean isNextFlow)
    {
        // Step 1 shows the processed, pre-selected resources. A null panel returns early, which
        // leaves the previous center content and skips the reset of isDicremented.
        updateDialogTitle(generateTestPath.getText());
        prevButton.setVisible(true);
        prevButton.setEnabled(true);
        testButton.setVisible(false);
        nextButton.setEnabled(true);

        if ((null == postSelResourcePnl) || (isNextFlow))
        {
            postSelResourcePnl = controller.getProcessedResourceInfoPanel();

            if (null == postSelResourcePnl)
            {
                DebugTracer.trace("the postSelResourcePnl is null.");
                return;
            }

            postSelResourcePnl
                .setName("PMS_INSTEANCECREATEDIALOG_m_postSelResourcePnl");

        }

        updateCenterPanel(postSelResourcePnl);

        isDicremented = false;
    }

    private void handleSelectResource()
    {
        // Recomputes the title total from the label list, because an SLA skip may have lowered it.
        // For example, six labels give 6 with monitorCheck selected and 5 without.
        ArrayList<JLabel> l_wizardLabel = getWizardLabelList();
        if (monitorCheck.isSelected())
        {
            totalNumberOfWizards = l_wizardLabel.size();
        }
        else
        {
            totalNumberOfWizards = l_wizardLabel.size() - 1;
        }
        updateDialogTitle(sltResource.getText());
        this.prevButton.setVisible(false);

        testButton.setVisible(false);
        if (1032 == iResTypeId)
        {
            monitorCheck.setVisible(true);
        }
        isDicremented = false;

        updateCenterPanel(radioResourcePnl);
    }

    private void handleSelectSpokeRes()
    {
        // Step 101: the second resource panel is fetched once, while the hub flag is true. The
        // flag stays true, and prevButtonAction uses it to route from step 0 back to 101.
        updateDialogTitle(resMgr.getResString("TWAMP_RESPONDER_INTERFACE_TITLE"));
        try
        {
            PMSUtil.setIsHub(true);
            if (null == oSelectSpokeResPanel)
            {
                oSelectSpokeResPanel = controller.getResourceInfoPanel(true, iResTypeId,
                    resStyleType, null, true);
            }
        }
        catch (PerfException e)
        {
            DebugTracer.trace(1, this.getClass().getName(),
                "An Exception occured while initializing the create instance panel", e.toString());
            return;
        }
        /**
         * Note: Please maintain the order of ArrayList for sequential wizard title update.
         **/

        ArrayList<JLabel> oWizardLabel = getWizardLabelList();
        if (monitorCheck.isSelected())
        {
            totalNumberOfWizards = oWizardLabel.size();

        }
        else
        {
            totalNumberOfWizards = oWizardLabel.size() - 1;
        }
        this.prevButton.setVisible(true);
        testButton.setVisible(false);
        if (1032 == iResTypeId)
        {
            monitorCheck.setVisible(true);
        }
        
        isDicremented = false;

        updateCenterPanel(oSelectSpokeResPanel);
    }

    private boolean isPTNTransmit(Object oStResource)
    {
        // Global mode decides from the resource type info. General mode decides from the TDT name
        // of the first resource, and an argument that is not an StResource gives false.
        boolean bIsPTN_TRANSMIT = false;

        if (!isGeneral)
        {
            bIsPTN_TRANSMIT = PMSUtil.isPTNRes(resourceTypeInfo);
        }
        else if (oStResource instanceof StResource)
        {
            StResource oStResourceTemp = (StResource) oStResource;

            bIsPTN_TRANSMIT = PMSUtil.isPTNOrTransmitTDT(oStResourceTemp.getTDTName());
        }
        return bIsPTN_TRANSMIT;
    }

    private void skipSLAStep()
    {
        // Lowers the title total once, except for the three listed type ids, then advances. The
        // flag is set first so updateMonitorInfo accepts step 3 and the move lands on step 4;
        // false keeps currentStepCout unchanged.
        nextButton.setEnabled(true);
        if (!isDicremented)
        {
            int resTypeId = this.getResourceTypeID();
            if ((resTypeId != 2020) && (resTypeId != 90163 ) && (resTypeId != 90164))
            {
                totalNumberOfWizards--;
            }

            isDicremented = true;
        }

        bSkipConfigSLAParaStep = true;
        nextButtonAction(false);
    }

    private void initializeTemplatePanel()
    {
        // Unlike the PTN variant, this rebuilds the panel on every call. An unset tmplId falls
        // back to the type's default template if there is one; otherwise -1 is passed on.
        int tmplateId = tmplId;
        if (INIT_TMPLATE_ID == tmplId)
        {
            DefaultTempResModel oDefTemplateStatus = TemplateUtil
                .getTemplateDefaultStatus(iResTypeId);
            if (null != oDefTemplateStatus)
            {
                tmplateId = oDefTemplateStatus.getTemplateId();
            }
        }
        selectTemplatePnl = new SelectTemplatePanel(iResTypeId, tmplateId,
            this.monitorInstanceInfo.isGeneral());
        selectTemplatePnl.setName(resMgr
            .getResString("PMS_INSTEANCECREATEDIALOG_m_selectTemplatePnl"));
        isTemplatePanelintailized = true;
    }

    private void initializePTNResTemplatePanel()
    {
        // Built only on the first call, so its selection survives going back and forward.
        if (!isTemplatePanelintailized)
        {
            int tmplateId = tmplId;
            if (INIT_TMPLATE_ID == tmplId)
            {
                DefaultTempResModel oDefTemplateStatus = TemplateUtil
                    .getTemplateDefaultStatus(iResTypeId);
                if (null != oDefTemplateStatus)
                {
                    tmplateId = oDefTemplateStatus.getTemplateId();
                }
            }

            ptnResTemplatePnl = new PTNResSelectTemplatePanel(iResTypeId, tmplateId,
                this.monitorInstanceInfo.isGeneral());
            ptnResTemplatePnl.setName(resMgr
                .getResString("PMS_INSTEANCECREATEDIALOG_m_selectTemplatePnl"));
            isTemplatePanelintailized = true;
        }
    }

    private void initSelectVPNLinksPanel()
    {
        // A PerfException from the PE-PE panel also skips the PE-CE tab; the error is only traced.
        try
        {
            selectLinksPnl = new JTabbedPane();
            addPELinkPanel();
            addCELinkPanel();
        }
        catch (PerfException e)
        {
            DebugTracer.trace(1, this.getClass().getName(), "initSelectVPNLinksPanel",
                e.getMessage());
        }
    }

    private void addCELinkPanel() throws PerfException
    {
        // Resource type 3010 supplies the PE-CE link panel. A null panel becomes a tab with a
        // no-link message, so the tab is present either way.
        if (!isCELinkPanelInitialized)
        {
            pecePnl = controller
                .getResourceInfoPanel(true, 3010, this.resStyleType, null, true);
            isCELinkPanelInitialized = true;
        }
        if (null == pecePnl)
        {
            final JPanel emptyPanel = new JPanel(new BorderLayout());
            final JLabel emptyPanelText = new JLabel(resMgr.getResString("NO_LINK_INFO"));
            emptyPanel.add(emptyPanelText, BorderLayout.CENTER);
            selectLinksPnl.addTab(resMgr.getResString("PE_CE"), null, emptyPanel,
                resMgr.getResString("PE_CE"));
        }
        else
        {
            selectLinksPnl.addTab(resMgr.getResString("PE_CE"), null, this.pecePnl,
                resMgr.getResString("PE_CE"));
        }
    }

    private void addPELinkPanel() throws PerfException
    {
        // Resource type 1044 supplies the PE-PE link panel. A null panel gets the same placeholder
        // tab.
        if (!isPELinkPanelInitialized)
        {
            pepePnl = controller
                .getResourceInfoPanel(true, 1044, this.resStyleType, null, true);
            isPELinkPanelInitialized = true;
        }
        if (null == pepePnl)
        {
            final JPanel emptyPanel = new JPanel(new BorderLayout());
            final JLabel emptyPanelText = new JLabel(resMgr.getResString("NO_LINK_INFO"));
            emptyPanel.add(emptyPanelText, BorderLayout.CENTER);
            selectLinksPnl.addTab(resMgr.getResString("PE_PE"), null, emptyPanel,
                resMgr.getResString("PE_PE"));
        }
        else
        {
            selectLinksPnl.addTab(resMgr.getResString("PE_PE"), null, this.pepePnl,
                resMgr.getResString("PE_PE"));
        }
    }

    /**
     * @throws PerfException
     * 
     */
    public void createSLAPanel() throws PerfException
    {
        // Selects the SLA parameters of row 0 when there are links, then enables the selected test
        // paths. An initialized panel scrolls its link table toward row nLinkCount.
        DebugTracer.trace(1, this.getClass().getName(), "updateGUI",
            "Entering the createSLAPanel()");

        if (nLinkCount > 0)
        {
            final int[] arrRows =
            {
                0
            };
            slaPanel.setSLAParameters(arrRows);
        }
        slaPanel.enableSLASelectedPaths();

        if (slaPanel.isSLAPanelInitialized())
        {
            slaPanel.getM_oLinkTable().scrollRectToVisible(
                slaPanel.getM_oLinkTable().getCellRect(nLinkCount, 0, true));
        }
        DebugTracer.trace(1, this.getClass().getName(), "updateGUI",
            "Exiting the createSLAPanel()");
    }

    public void setTabComponentStateForSLA()
    {
        // Enables the tab components of the SLA panel and shows the panel again.
        slaPanel.getSLAPanel().enableComponentsInTabs();
        updateCenterPanel(slaPanel);
    }

    private void setTempIdToGetSLATestPaths()
    {
        DebugTracer
            .trace(1, this.getClass().getName(), "setTempIdToGetSLATestPaths",
                "Entering the setTempIdToGetSLATestPaths()");
        // Passes the chosen template ids to the SLA panel before its table is built. On the
        // multi-template path, nothing is set when the PTN panel was never created.
        if (PMSUtil.isNeedIdentifyTemplateType(resourceTypeInfo))
        {

            if (ptnResTemplatePnl != null)
            {
                List<CommonTemplateListDetail> oTempIdsList = ptnResTemplatePnl
                    .getSelectedTemplates();
                slaPanel.setSelectedTemplateIds(oTempIdsList);
                setInParamPanel(oTempIdsList);
            }
        }
        else
        {
            CommonTemplateListDetail oTempIdsList = selectTemplatePnl.getSelectedTemplates();
            slaPanel.setSelectedTemplateId(oTempIdsList);
            setInParamPanel(oTempIdsList);
        }
        DebugTracer.trace(1, this.getClass().getName(), "setTempIdToGetSLATestPaths",
            "Exiting the setTempIdToGetSLATestPaths()");
    }

    /**
     * method used to set the selected template details on Parameter table panel
     * @param oTempIdsList
     */
    private void setInParamPanel(List<CommonTemplateListDetail> oTempIdsList)
    {
        // Copies only the template ids, in selection order, into the parameter panel. Nothing
        // happens if the SLA panel has no parameter panel yet.
        if (null != slaPanel.getSLAPanel())
        {
            ArrayList<Integer> m_selectedTempList;

            final int iSize = oTempIdsList.size();
            m_selectedTempList = new ArrayList<Integer>(iSize);
            for (int i = 0; i < iSize; i++)
            {
                m_selectedTempList.add(oTempIdsList.get(i).getTemplateID());
            }
            slaPanel.getSLAPanel().setSelectedTemplateList(m_selectedTempList);
        }
    }

    /**
     * method used to set the selected template details on Parameter table panel
     * @param oTempIdsList
     */
    private void setInParamPanel(CommonTemplateListDetail oTempIdsList)
    {
        // Single-template form: a one-element id list.
        if (null != slaPanel.getSLAPanel())
        {
            ArrayList<Integer> m_selectedTempList;

            m_selectedTempList = new ArrayList<Integer>();
            m_selectedTempList.add(oTempIdsList.getTemplateID());
            slaPanel.getSLAPanel().setSelectedTemplateList(m_selectedTempList);
        }
    }

    /**
     * Replaces the content of the center panel with the given component.
     * @param a_curPnl
     */
    public void updateCenterPanel(JComponent a_curPnl)
    {
        // removeAll before add keeps exactly one step component in the center. validate lays out
        // the new child and updateUI reapplies the look and feel before the repaint.
        centerPanel.removeAll();
        centerPanel.add(a_curPnl, BorderLayout.CENTER);
        centerPanel.validate();
        centerPanel.updateUI();
        repaint();
    }

    private JPanel getButPanel()
    {
        DebugTracer.trace(1, this.getClass().getName(), "getButPanel",
            "Entering the getButPanel()");

        // Creates the buttons and check boxes first, since the rest of this method and initialize
        // use them.
        initializeJbutton();

        setParamForJcheckBox();
        setParamForJbutton();

        JPanel butPanel = new JPanel();

        JPanel leftCheckPanel = new JPanel();
        butPanel.setLayout(new GridBagLayout());

        // The check-box row, the strut and the test button share grid row 0. The check boxes take
        // column 0 with all the spare width, and the buttons sit in columns 1 to 5.
        butPanel.add(Box.createVerticalStrut(5), new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0,
            GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0),
            0, 0));
        leftCheckPanel.setLayout(new FlowLayout(FlowLayout.LEFT, 0, 0));
        butPanel.add(leftCheckPanel, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0,
            GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
        String deployToRemoteCollector = resMgr.getResString("isDeployToRemoteCollector");
        // When the instance flag is on, the word Analyzer in the label is replaced with the
        // configured remote-collector name.
        if (PerfCommonUtil.isShowInstanceFlag() == true)
        {
            deployToRemoteCollector = deployToRemoteCollector.replaceAll("Analyzer", PerfModule
                .getInstance().getRemoteCollector());
        }
        isDeployToRmtChk = new JCheckBox(deployToRemoteCollector);
        isDeployToRmtChk.setVisible(false);
        isDeployToRmtChk.setSelected(false);
        subscribeCheck.setVisible(false);
        subscribeCheck.setSelected(false);
        isDeployToRmtChk.addItemListener(new NPMSCheckBoxListner());
        subscribeCheck.addActionListener(new SubscribeCheckListner());

        // With isNpmsDeployed and privilege 54099, both boxes start selected and group selection
        // starts disabled. In the NMEM deployment the remote box is left off the panel but stays
        // selected.
        if (PerfModule.getInstance().isNpmsDeployed()
            && PerfModule.getInstance().hasUserOperationPrivilege(
                54099))
        {
            if (!PerfModule.getInstance().isNPMSDeployedInNMEM())
            {
                leftCheckPanel.add(isDeployToRmtChk);
            }

            isDeployToRmtChk.setSelected(true);
            leftCheckPanel.add(subscribeCheck);
            subscribeCheck.setSelected(true);
            aGroupManagementPanel.setSelectGroupStatus(false);
        }
        // Only type 1032 gets the monitor-links box; this runs while currentStep is still 0.
        if (currentStep == 0 && iResTypeId == 1032)
        {
            leftCheckPanel.add(monitorCheck);
        }
        butPanelAddJbutton(butPanel);
        leftCheckPanel.add(exportButton);
        // Test is enabled only with privilege 32325. Its visibility and later enabling are set per
        // step.
        testButton.setEnabled(PerfModule.getInstance().hasUserOperationPrivilege(
            32325));

        DebugTracer.trace(1, this.getClass().getName(), "getButPanel",
            "Exiting the getButPanel()");

        return butPanel;
    }

    private void butPanelAddJbutton(JPanel butPanel)
    {

        butPanel.add(testButton, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0,

        GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(12, 12, 12, 12), 0, 0));

        butPanel.add(prevButton, new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0,

        GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(12, 0, 12, 4), 0, 0));
        butPanel.add(nextButton, new GridBagConstraints(3, 0, 1, 1, 0.0, 0.0,

        GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(12, 0, 12, 4), 0, 0));
        butPanel.add(finishButton, new GridBagConstraints(4, 0, 1, 1, 0.0, 0.0,

        GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(12, 0, 12, 4), 0, 0));
        butPanel.add(cancelButton, new GridBagConstraints(5, 0, 1, 1, 0.0, 0.0,

        GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(12, 0, 12, 12), 0, 0));
    }

    private void setParamForJbutton()
    {
        // Finish starts disabled; enableFinishButton turns it on on the progress step.
        finishButton.setEnabled(false);

        testButton.setVisible(false);

        // Buttons get fixed sizes: 85x21 for test, 100x21 for export and 80x21 for the rest.
        testButton.setMaximumSize(new Dimension(85, 21));
        testButton.setMinimumSize(new Dimension(85, 21));
        testButton.setPreferredSize(new Dimension(85, 21));
        testButton.setMnemonic('T');

        prevButton.setMaximumSize(new Dimension(80, 21));
        prevButton.setMinimumSize(new Dimension(80, 21));
        prevButton.setPreferredSize(new Dimension(80, 21));
        prevButton.setMnemonic('P');

        exportButton.setMaximumSize(new Dimension(100, 21));
        exportButton.setMinimumSize(new Dimension(100, 21));
        exportButton.setPreferredSize(new Dimension(100, 21));
        exportButton.setMnemonic('E');

        nextButton.setMaximumSize(new Dimension(80, 21));
        nextButton.setMinimumSize(new Dimension(80, 21));
        nextButton.setPreferredSize(new Dimension(80, 21));
        nextButton.setMnemonic('N');

        finishButton.setMaximumSize(new Dimension(80, 21));
        finishButton.setMinimumSize(new Dimension(80, 21));
        finishButton.setPreferredSize(new Dimension(80, 21));
        finishButton.setMnemonic('F');

        cancelButton.setMaximumSize(new Dimension(80, 21));
        cancelButton.setMinimumSize(new Dimension(80, 21));
        cancelButton.setPreferredSize(new Dimension(80, 21));

        buttonSetMargin();

        // All six buttons share one NavigationActionListener, which tells them apart by their
        // action commands.
        this.navigationListener = new NavigationActionListener();

        buttonSetActionCommand();

        buttonAddActionListener();
    }

    private void buttonSetMargin()
    {

        cancelButton.setMargin(new java.awt.Insets(0, 0, 0, 0));

        finishButton.setMargin(new java.awt.Insets(0, 0, 0, 0));

        nextButton.setMargin(new java.awt.Insets(0, 0, 0, 0));

        prevButton.setMargin(new java.awt.Insets(0, 0, 0, 0));

        exportButton.setMargin(new java.awt.Insets(0, 0, 0, 0));
    }

    private void buttonSetActionCommand()
    {
        testButton.setActionCommand("TESTBTN");

        nextButton.setActionCommand("NEXTBTN");

        prevButton.setActionCommand("PREVIOUSBTN");

        finishButton.setActionCommand("FINISHBTN");

        cancelButton.setActionCommand("CANCELBTN");

        exportButton.setActionCommand("EXPORTBTN");
    }

    private void buttonAddActionListener()
    {
        testButton.addActionListener(navigationListener);

        nextButton.addActionListener(navigationListener);

        prevButton.addActionListener(navigationListener);

        finishButton.addActionListener(navigationListener);

        cancelButton.addActionListener(navigationListener);

        exportButton.addActionListener(navigationListener);
    }

    private void initializeJbutton()
    {
        testButton = new JButton(resMgr.getResString("TestButton"));
        prevButton = new JButton(resMgr.getResString("PreviousButton"));
        prevButton.setVisible(false);
        exportButton = new JButton(resMgr.getResString("InstanceCreationExportButton"));
        exportButton.setVisible(false);
        nextButton = new JButton(resMgr.getResString("NextButton"));
        finishButton = new JButton(resMgr.getResString("FinishButton"));
        cancelButton = new JButton(resMgr.getResString("CancelButton"));
    }

    private void setParamForJcheckBox()
    {
        // Both check boxes get fixed names and sizes of 120x21. The listeners on subscribeCheck
        // are added later in getButPanel.
        monitorCheck = new JCheckBox(resMgr.getResString("MonitorCheck"));
        monitorCheck.setName("MonitorCheckBox");
        monitorCheck.setEnabled(true);
        monitorCheck.setMaximumSize(new Dimension(120, 21));
        monitorCheck.setMinimumSize(new Dimension(120, 21));
        subscribeCheck = new JCheckBox(resMgr.getResString("SubscribeInstanceCheckBox"));
        subscribeCheck.setName("SubcribeCheckBox");
        subscribeCheck.setEnabled(true);
        subscribeCheck.setMaximumSize(new Dimension(120, 21));
        subscribeCheck.setMinimumSize(new Dimension(120, 21));
    }

    /**
     * Shows the pending "operation in progress" message, if one is flagged.
     */
    private static final class MessageDisplayer implements Runnable
    {
        /**
         * invokeLater from setVisibleDlg runs this on the event thread. It clears the flag before
         * showing the message, so the message appears once.
         */
        @Override
        public void run()
        {
            DebugTracer.trace(1, this.getClass().getName(), "setProgressInfo ",
                "PMS Thread --> Enter Realoding the instance details table thread");

            if (PMSFrameworkUtil.isErrorMsgDisplay())
            {
                PMSFrameworkUtil.setErrorMsgDisplay(false);
                CommonUtility.showInformationDlg(PerfResourceMgr.getInstance().getResString(
                    "OPERATION_IN_PROGRESS"));

            }

            DebugTracer.trace(1, this.getClass().getName(), "setProgressInfo ",
                "PMS Thread --> Exit Realoding the instance details table thread");
        }
    }

    /**
     * Dispatches the wizard button actions by their action command.
     */
    private class NavigationActionListener implements ActionListener
    {

        public NavigationActionListener()
        {
            super();
        }

        @Override
        public void actionPerformed(ActionEvent e)
        {
            onAction(e);
        }

        private void onAction(ActionEvent e)
        {

            // Commands match ignoring case, so NEXTBTN runs nextButtonAction(true) and counts the
            // step. An unknown command does nothing.
            if (e.getActionCommand().equalsIgnoreCase("NEXTBTN"))
            {
                nextButtonAction(true);
            }
            else if (e.getActionCommand().equalsIgnoreCase("PREVIOUSBTN"))
            {
                prevButtonAction();
            }
            else if (e.getActionCommand().equalsIgnoreCase("FINISHBTN"))
            {
                finishButtonActionPerformed();
            }
            else if (e.getActionCommand().equalsIgnoreCase("CANCELBTN"))
            {
                cancelButtonAction();
            }
            else if (e.getActionCommand().equalsIgnoreCase("TESTBTN"))
            {
                testButtonAction();
            }
            else if (e.getActionCommand().equalsIgnoreCase("EXPORTBTN"))
            {
                exportButtonAction();
            }

        }
    }

    /**
     * Exports the instance creation results to one or more csv files.
     */
    public void exportButtonAction()
    {
        // Exports the progress panel's results. Partial successes, error 956303929, first get
        // their reasons from the server; the rows are then written in chunks of at most the
        // per-file CSV row limit.
        DebugTracer.trace(1, this.getClass().getName(), "exportButtonAction",
            "Entering the exportButtonAction()");

        FileInfoGetter fileInfoGetter = new FileInfoGetter();

        int result = -1;
        // Asks for a target until the answer settles: 1 means the file exists and repeats the
        // prompt unless overwrite is confirmed, 0 proceeds, and any other value ends without
        // export.
        do
        {
            result = fileInfoGetter.getExportInstanceFileInfo();

            if (result == 1)// 1 indicates file already exists. 0:indicates
            // does not exist
            {
                int retVal = CommonUtility.showConfirmMsgDlg(PerfResourceMgr.getInstance()
                    .getResString("FILE_ALREADY_EXISTS"));
                if (retVal == 0)// yes.clicked
                {
                    result = 0;
                }
            }
        }
        while (result == 1);
        if (result == 0)
        {
            DefaultListModel<InstanceCreateResultModel> instancesForExport = progressPnl
                .getInstancesForExport();
            List<List<String>> oData = new Vector<List<String>>(instancesForExport.size());
            Vector<String> oRowData = null;
            List<InstanceCreateResultModel> partialSuccessInstances = new ArrayList<InstanceCreateResultModel>();
            int count = 0;
            InstanceCreateResultModel exportResultModel;
            for (int i = 0; i < instancesForExport.size(); i++)
            {
                exportResultModel = instancesForExport.get(i);
                // Only partial successes are sent to the server. Full successes and failures keep
                // the reason the progress panel already holds.
                if (956303929 == exportResultModel.getErrorCode())
                {
                    partialSuccessInstances.add(exportResultModel);
                }
            }
            if (partialSuccessInstances.size() > 0)
            {
                getFailureResonforPartialSuccess(partialSuccessInstances);
            }

            int totalInstancesForExport = instancesForExport.size();
            int maxRowinFile = DataQueryUtil2.getMaxAllowSizeInOneFile("csv");
            for (int i = 0; i < totalInstancesForExport; i++)
            {
                exportResultModel = instancesForExport.get(i);
                oRowData = new Vector<String>(0);
                oRowData.add(exportResultModel.getResName());
                oRowData.add(exportResultModel.getTmplName());
                // Row layout is resource, template, result, reason. A success repeats the Success
                // text in the reason column.
                if (0L == exportResultModel.getErrorCode())
                {
                    oRowData.add(PerfResourceMgr.getInstance().getResString("Success"));
                    oRowData.add(PerfResourceMgr.getInstance().getResString("Success"));

                }
                else if (956303929 == exportResultModel.getErrorCode())
                {
                    oRowData.add(PerfResourceMgr.getInstance().getResString("PartiallySuccess"));
                    oRowData.add(exportResultModel.getReason());
                }
                else
                {
                    oRowData.add(PerfResourceMgr.getInstance().getResString("FAILURE"));
                    oRowData.add(exportResultModel.getReason());
                }

                oData.add(oRowData);

                // A full file is written and later rows go to the next numbered file. For example,
                // a limit of 1000 and 2500 rows gives the chosen name, then _1, then _2.
                if (++count == maxRowinFile)
                {
                    closePreviousFile(oData, fileInfoGetter);
                    fileCount++;
                    count = 0;
                }
            }
            // The final write decides success, and on success the dialog closes and the containing
            // folder is shown. If the row count is an exact multiple of the limit, oData is empty
            // here and closePreviousFile returns true without writing.
            if (closePreviousFile(oData, fileInfoGetter))
            {
                this.finishButtonActionPerformed();
                CommonUtility.showFileContainedPath(fileInfoGetter.getSelectedFileInfo().getFile()
                    .getParentFile());
            }
            else
            {
                CommonUtility.showErrorMsgDlg(this, "Export Failed");

            }
        }

        DebugTracer.trace(1, this.getClass().getName(), "exportButtonAction",
            "Exiting the exportButtonAction()");
    }

    private int getMaxnoofRequests()
    {
        // The batch size comes from configuration. A missing or non-numeric value falls back to
        // 500.
        int maxNoofRequests = 0;
        try
        {
            maxNoofRequests = Integer.parseInt(PerfResourceConfMgr.getInstance().getResString(
                "NO_OF_REQUESTS_FOR_PARTIAL_SUCCESS"));
        }
        catch (Exception e)
        {
            DebugTracer.trace("getting maximum number of files in csv/text/xml from config file: "
                + e.getMessage());
            maxNoofRequests = 500;
        }
        return maxNoofRequests;
    }

    private boolean closePreviousFile(List<List<String>> oData, FileInfoGetter fileInfoGetter)
    {
        // Writes oData as one CSV table under the name from getFileName. An empty list writes
        // nothing and reports true.
        ArrayList<TablePrintable> oTablePrintable = new ArrayList<TablePrintable>(0);
        String[] oColumnNames;
        boolean saveToFileNoCheck = true;

        if(!oData.isEmpty() ){
	        oColumnNames = new String[]
	        {
	            PerfResourceMgr.getInstance().getResString("RESOURCE_NAME"),
	            PerfResourceMgr.getInstance().getResString("DATA_QUERY_TEMPLATE_NAME"),
	            PerfResourceMgr.getInstance().getResString("OperationResult"),
	            PerfResourceMgr.getInstance().getResString("DetailedReason")
	        };
	
	        try
	        {
	            final TablePrintable oTable = DataQueryUtil2.getTablePrintable(
	                "Instance creation report", oData, oColumnNames, "csv");
	            oTablePrintable.add(oTable);
	            final TablePrintable[] oPrintableList = SaveToFile.convertToArray(oTablePrintable);
	            // The listener only traces an unsuccessful save state.
	            oTable.addPropertyChangeListener(new ClosePreviousFileListener(oTable));
	            saveToFileNoCheck = PrintSupportor.saveToFileNoCheck(PMSFrameworkUtil
	                .getMainFrame(), getFileName(fileInfoGetter), oPrintableList, "csv", fileInfoGetter
	                .getSelectedFileInfo().getEncodeType());
	            // oData is cleared only after a save attempt, so the next chunk starts empty.
	            // Invalid CSV content leaves the rows in place and reports false.
	            oData.clear();
	        }
	        catch (InvalidCsvException e)
	        {
	            DebugTracer
	                .trace(1, InstanceCreateDialog.class.getName(), "closePreviousFile",
	                    "InvalidCsvException : Export data contains invalid Csv string");
	            saveToFileNoCheck = false;
	        }
    	}
        
        return saveToFileNoCheck;
    }

    static class ClosePreviousFileListener implements PropertyChangeListener
    {

        TablePrintable table;

        ClosePreviousFileListener(TablePrintable table)
        {
            this.table = table;
        }

        @Override
        public void propertyChange(PropertyChangeEvent evt)
        {
            // Only the save-state text save unsuccessfully, in any case, is traced; other or null
            // states are ignored.
            String saveState = table.getSaveState();
            if (saveState != null)
            {
                if (saveState.equalsIgnoreCase("save unsuccessfully"))
                {
                    DebugTracer.trace("Save to file is unsuccessfull");
                }
            }

        }
    }

    private String getFileName(FileInfoGetter fileInfoGetter)
    {
        try
        {

            // The first file uses the chosen path. Later files replace the extension with _N.csv:
            // a path ending report.csv with fileCount 2 gives report_2.csv. A path that cannot be
            // resolved gives an empty name.
            if (fileCount > 0)
            {
                String filePath = fileInfoGetter.getSelectedFileInfo().getFile()
                    .getCanonicalPath();
                String firstPart = filePath.substring(0, filePath.lastIndexOf('.'));
                filePath = firstPart + "_" + fileCount;
                return filePath + ".csv";

            }
            else
            {
                return fileInfoGetter.getSelectedFileInfo().getFile().getCanonicalPath();
            }
        }
        catch (IOException e)
        {
            DebugTracer.trace("Exception when parse file path " + e.getMessage());

        }
        return "";

    }

    private void getFailureResonforPartialSuccess(
        List<InstanceCreateResultModel> partialSuccessInstances)
    {
        // Sends one request per instance, in batches of getMaxnoofRequests. executeASNRequestList
        // clears the list after each batch, and the remainder goes in a final batch. For example,
        // 1200 instances with batch size 500 are sent as 500, 500 and 200.
        int count = 0;
        ASNGetUnsupportedIndicatorsReqList listRequest = new ASNGetUnsupportedIndicatorsReqList();
        ASNGetUnsupportedIndicatorsRspList asnGetUnsupportedIndicatorsRspList = new ASNGetUnsupportedIndicatorsRspList();
        Map<Integer, Integer> monitorTemplIdMap = new HashMap<Integer, Integer>();
        int maxnoofRequests = getMaxnoofRequests();
        InstanceCreateResultModel instanceCreateResultModel;
        for (int i = 0; i < partialSuccessInstances.size(); i++)
        {
            instanceCreateResultModel = partialSuccessInstances.get(i);
            ASNGetUnsupportedIndicatorsReq oASNGetUnsupportedIndicatorsReq = new ASNGetUnsupportedIndicatorsReq();
            monitorTemplIdMap.put(instanceCreateResultModel.getInstanceId(),
                instanceCreateResultModel.getTemplateId());
            oASNGetUnsupportedIndicatorsReq.setMonitorInstId(BigInteger.valueOf(instanceCreateResultModel.getInstanceId()));
            oASNGetUnsupportedIndicatorsReq.setTemplID(BigInteger.valueOf(instanceCreateResultModel
                .getTemplateId()));
            listRequest.add(oASNGetUnsupportedIndicatorsReq);
            if (++count == maxnoofRequests)
            {
                asnGetUnsupportedIndicatorsRspList.addAll(executeASNRequestList(listRequest));
                count = 0;
            }
        }
        if (listRequest.size() > 0)
        {
            asnGetUnsupportedIndicatorsRspList.addAll(executeASNRequestList(listRequest));
        }
        updateFailureForPartialSuccess(partialSuccessInstances, asnGetUnsupportedIndicatorsRspList);
    }

    private void updateFailureForPartialSuccess(
        List<InstanceCreateResultModel> partialSuccessInstances,
        ASNGetUnsupportedIndicatorsRspList asnGetUnsupportedIndicatorsRspList)
    {
        // Builds one reason per instance id. It holds the header texts, the unsupported indicator
        // names joined with commas and, if any, a line with the failed indicator group names. An
        // instance without a response gets a null reason.
        Map<BigInteger, String> instIdFailureMap = new HashMap<BigInteger, String>();
        ASNGetUnsupportedIndicatorsRsp response;
        List<String> indicatorNameList;
        List<String> failedIndicatorGroupNameList;
        StringBuilder sb;
        byte[] bits;
        StringBuilder unsupportedIndicatorBuilder;
        for (int i = 0; i < asnGetUnsupportedIndicatorsRspList.size(); i++)
        {
            response = asnGetUnsupportedIndicatorsRspList.get(i);
            indicatorNameList = new ArrayList<String>();
            failedIndicatorGroupNameList = new ArrayList<String>();
            sb = new StringBuilder();
            unsupportedIndicatorBuilder = new StringBuilder();
            if (null != response.getIndicatorNames())
            {
                for (int j = 0; j < response.getIndicatorNames().size(); j++)
                {
                    // Names arrive as byte arrays and are turned into text with
                    // PMSUtil.convertToString.
                    bits = response.getIndicatorNames().get(j);
                    indicatorNameList.add(PMSUtil.convertToString(bits));
                }
            }

            if (null != response.getFailedIndiGroupNames())
            {
                for (int j = 0; j < response.getFailedIndiGroupNames().size(); j++)
                {
                    bits = response.getFailedIndiGroupNames().get(j);
                    failedIndicatorGroupNameList.add(PMSUtil.convertToString(bits));
                }
            }

            // Names are joined with commas and no spaces; the first name gets no separator.
            for (int k = 0; k < indicatorNameList.size(); k++)
            {
                if (0 == k)
                {
                    sb.append(indicatorNameList.get(k));
                }
                else
                {
                    sb.append(",").append(indicatorNameList.get(k));
                }

            }

            if (failedIndicatorGroupNameList.size() > 0)
            {

                sb.append(System.lineSeparator())
                    .append(
                        PerfResourceMgr.getInstance().getResString(
                            "DEVICES_NOT_SUPPORTED_MESSAGE"))
                    .append(System.lineSeparator())
                    .append(
                        PerfResourceMgr.getInstance().getResString("Failed_indicator_groups_message")
                            + " : ");
                for (int k = 0; k < failedIndicatorGroupNameList.size(); k++)
                {
                    if (0 == k)
                    {
                        sb.append(failedIndicatorGroupNameList.get(k));
                    }
                    else
                    {
                        sb.append(",").append(failedIndicatorGroupNameList.get(k));
                    }

                }

            }

            unsupportedIndicatorBuilder
                .append(PerfResourceMgr.getInstance().getResString("SLA_TEMPLATE_DELETE_REASON"))
                .append(": ")
                .append(
                    PerfResourceMgr.getInstance().getResString(
                        "ALL_IDICATOR_NOT_SUPPORTED_MESSAGE"))
                .append(System.lineSeparator())
                .append(
                    PerfResourceMgr.getInstance().getResString("ALL_IDICATOR_NOT_SUPPORTED_HEADER"))
                .append(": ").append(sb).append(System.lineSeparator());
            instIdFailureMap.put(response.getMonitorInstId(), unsupportedIndicatorBuilder
                .toString());

        }
        InstanceCreateResultModel instanceCreateResultModel;
        for (int i = 0; i < partialSuccessInstances.size(); i++)
        {
            instanceCreateResultModel = partialSuccessInstances.get(i);
            // Response ids are BigIntegers, so the int instance id is converted before the lookup.
            instanceCreateResultModel.setReason(instIdFailureMap.get(BigInteger.valueOf(instanceCreateResultModel
                .getInstanceId())));
        }
    }

    private ASNGetUnsupportedIndicatorsRspList executeASNRequestList(
        ASNGetUnsupportedIndicatorsReqList listRequest)
    {
        // Sends the batch synchronously after checking the server status. A send failure shows an
        // error and returns an empty list. Otherwise only the first response's error is checked
        // and shown, and every response is still returned.
        ASNGetUnsupportedIndicatorsRspList asnGetUnsupportedIndicatorsRspList = new ASNGetUnsupportedIndicatorsRspList();
        try
        {
            PerfHandShakeManager.getInstance().verifyServerStatus();
            PerfCommunicateMgmt.getInstance().sendSynMsgToDm(
                PerfCommunicateMgmt.getInstance().getMSGHead(
                    '\u7e91', '\u0bc2',
                    (byte) 5), listRequest,
                asnGetUnsupportedIndicatorsRspList);

        }
        catch (PerfException e)
        {
            CommonUtility.showErrorMsgDlg(this, "Server is down", e.getErrorCode());
            DebugTracer.trace(1, this.getClass().getName(), "getUnsupportedIndicatorList",
                "sendSynMsgToDm command failed");
            DebugTracer.trace(e);
            // The batch list is cleared on every path, so the caller can refill it.
            listRequest.clear();
            return asnGetUnsupportedIndicatorsRspList;
        }
        ASNGetUnsupportedIndicatorsRsp oASNGetUnsupportedIndicatorsRsp = asnGetUnsupportedIndicatorsRspList
            .get(0);

        int errorCode = oASNGetUnsupportedIndicatorsRsp.getError().getErrorCode().intValue();

        if (oASNGetUnsupportedIndicatorsRsp.getError().getErrorCode().intValue() != 0)
        {
            DebugTracer.trace(1, this.getClass().getName(), "getUnsupportedIndicatorList",
                PerfErrorCodes.getErrorMsg(errorCode));
            String l_errorMsg = ErrorCodeReader.getInstance().getErrorDesc(
                oASNGetUnsupportedIndicatorsRsp.getError().getErrorCode());
            CommonUtility.showErrorMsgDlg(this, l_errorMsg);
        }
        listRequest.clear();
        return asnGetUnsupportedIndicatorsRspList;
    }

    /**
     * Moves the wizard one step back.
     */
    public void prevButtonAction()
    {
        // Maps currentStep - 1 through rules applied in this order: 1 to 100 for type 1032 with
        // links; 99 (from step 100) to 0; 0 to 101 while the hub flag is set; 100 to 0, clearing
        // the hub flag; 1 to 0 without pre-selection; 3 to 2 for styles 1, 4 and 7 and types 2020
        // and 79004; and 3 to 2 when SLA is hidden or was skipped.
        DebugTracer.trace(1, this.getClass().getName(), "prevButtonActionPerformed",
            "Entering the prevButtonActionPerformed()");
        currentStepCout--;
        int l_preStep = currentStep - 1;
        if (1 == l_preStep && iResTypeId == 1032 && monitorCheck.isSelected())
        {
            l_preStep = 100;
        }

        if (99 == l_preStep)
        {
            l_preStep = 0;
        }

        if ((0 == l_preStep) && PMSUtil.getIsHub())
        {
            l_preStep = 101;
        }

        if (100 == l_preStep)
        {
            PMSUtil.setIsHub(false);
            l_preStep = 0;
        }

        if ((1 == l_preStep) && (!controller.isResourcePreSelectionSupported()))
        {
            l_preStep = l_preStep - 1;
        }

        if ((3 == l_preStep)
                            && ((1 == resStyleType) || (4 == resStyleType) || (7 == resStyleType)
                            || (iResTypeId == 2020) || (iResTypeId == 79004)))
        {
            l_preStep--;
        }
        // Entering the template step greys the SLA label if SLA will not be shown. It also stores
        // the first chosen template as tmplId so the template step preselects it.
        if (l_preStep == 2)
        {
            if (!showSLAPanel())
            {
                if (null != setDefaultSLA)
                {
                    setDefaultSLA.setEnabled(false);
                }
            }
            if (monitorInstanceInfo.getTemplateDetails().size() > 0)
            {
                tmplId = monitorInstanceInfo.getTemplateDetails().get(0).getTemplateID();
            }
        }
        // Going back past a skipped SLA step also clears the skip flag, so a later forward move
        // tries step 3 again.
        if (((l_preStep == 3) && (!showSLAPanel())) || ((l_preStep == 3) && (bSkipConfigSLAParaStep)))
        {
            l_preStep = l_preStep - 1;
            bSkipConfigSLAParaStep = false;
        }

        // The visible counter was already lowered at the start, however many logical steps the
        // mapping jumps.
        currentStep = l_preStep;

        updateGUI(false);
        DebugTracer.trace(1, this.getClass().getName(), "prevButtonActionPerformed",
            "Exiting the prevButtonActionPerformed()");
    }

    /**
     * Validates the current step and moves the wizard to the next one.
     * @param incrementStepCount whether the shown step number is increased
     */
    public void nextButtonAction(boolean incrementStepCount)
    {
        // Validates the current step with updateMonitorInfo, then maps currentStep + 1 to the real
        // next step: 1 to 100 for type 1032 with links; 101 to 2; 1 to 101 for type 7500; 102 to
        // 1; 1 to 2 without pre-selection; 3 to 4 for styles 1, 4 and 7 and type 2020; and 3 to 4
        // when SLA is hidden.
        DebugTracer.trace(1, this.getClass().getName(), "nextButtonActionPerformed",
            "Entering the nextButtonActionPerformed()");
        int iNextStep = currentStep + 1;
        int iConfirmCount = Integer.parseInt(PerfResourceMgr.getInstance().getResString(
            "CONFIRM_INSTANCE_CREATION_COUNT"));

        // For style 5 with more resources than the configured confirmation count, moving to step 5
        // offers OK, run in background or cancel. Cancel stays on step 4, and closing the prompt
        // returns CLOSED_OPTION, which is treated like OK.
        if ((5 == iNextStep) && (5 == resStyleType)
            && (controller.getSelectedResourceInfo().size() > iConfirmCount))
        {
            Object[] options =
            {
                PerfResourceMgr.getInstance().getResString("OKButton"),
                PerfResourceMgr.getInstance().getResString(
                    "RUN_IN_BACKGROUND"),
                PerfResourceMgr.getInstance().getResString("CancelButton")
            };
            int iResult = JOptionPane.showOptionDialog(this,
                MessageFormat.format(PerfResourceMgr.getInstance().getResString(
                    "INSTANCE_CREATION_COMPOSITE_CONFIRMATION"), String
                    .valueOf(iConfirmCount)), PerfResourceMgr.getInstance().getResString(
                    "ConfirmMessage"), JOptionPane.YES_NO_CANCEL_OPTION,
                JOptionPane.QUESTION_MESSAGE, null, options, options[0]);

            if (JOptionPane.CANCEL_OPTION == iResult)
            {
                return;
            }
            if (JOptionPane.NO_OPTION == iResult)
            {
                // "Run in background" selected: create the instances in background
                // The step 4 input is validated and stored before the request is handed off. If it
                // is invalid, the wizard stays on step 4. The worker gets a clone of the request
                // info, and the dialog is already disposed.
                if (!updateMonitorInfo())
                {
                    return;
                }
                this.dispose();
                InstanceCreationBackgroundWorker instanceCreationBackgroundWorker = new InstanceCreationBackgroundWorker(
                    new InstanceProgressRecv(), (CreateMonitorInstReqInfo) this.monitorInstanceInfo
                        .clone(), iResTypeId);
                instanceCreationBackgroundWorker.execute();
                return;
            }
        }
        boolean updateSuccess = true;
        // Validation reads currentStep, so it must run before currentStep is reassigned below. An
        // invalid step leaves both counters unchanged.
        updateSuccess = updateMonitorInfo();
        if (!updateSuccess)
        {
            return;
        }
        if (incrementStepCount)
        {
            currentStepCout++;
        }
        // Example: from step 0 of type 7500, 1 becomes 101; from step 101, 102 becomes 1, and
        // without pre-selection then 2.
        if (1 == iNextStep && iResTypeId == 1032 && monitorCheck.isSelected())
        {
            iNextStep = 100;
        }

        if (101 == iNextStep)
        {
            iNextStep = 2;
        }

        if ((1 == iNextStep) && (7500 == iResTypeId))
        {
            iNextStep = 101;
        }
        else if (102 == iNextStep)
        {
            iNextStep = 1;
        }

        if ((1 == iNextStep) && (!controller.isResourcePreSelectionSupported()))
        {
            iNextStep = iNextStep + 1;
        }

        if (3 == iNextStep && (1 == resStyleType || 4 == resStyleType || 7 == resStyleType || 2020 == iResTypeId))
        {
            iNextStep = iNextStep + 1;
        }
        if (iNextStep == 2)
        {
            if (!showSLAPanel())
            {
                if (null != setDefaultSLA)
                {
                    setDefaultSLA.setEnabled(false);
                }
            }
        }
        if ((3 == iNextStep) && (!showSLAPanel()))
        {
            iNextStep = iNextStep + 1;
        }

        currentStep = iNextStep;

        int index = 0;

        // A remote-collector request takes a lock sized to the resource count before step 5. If
        // the lock cannot be taken (-1), the step and counter are rolled back and the wizard stays
        // on step 4.
        if ((1 == monitorInstanceInfo.getM_NPMSInstanceFlag()) && (5 == currentStep))
        {
            LockOperationInfo info = new LockOperationInfo(index, monitorInstanceInfo
                .getResourceList().size(), 1);
            index = LockOperationUtil.getOrReleaseLock(info);
            if (-1 == index)
            {
                currentStep--;
                if (incrementStepCount)
                {
                    currentStepCout--;
                }
                return;
            }

            // The lock kept for release has index 0 and count 0. displayWizard and the failure
            // paths use it.
            setReleaseLockInfo(new LockOperationInfo(index, 0, 1));
        }

        updateGUI(true);
        // Step 5 work starts on a later turn of the event thread, after updateGUI has shown the
        // progress panel. UpdateInfo calls updateMonitorInfo, whose step 5 case hands
        // displayWizard to the thread pool.
        if (5 == currentStep)
        {
            SwingUtilities.invokeLater(new UpdateInfo());
        }

        DebugTracer.trace(1, this.getClass().getName(), "nextButtonActionPerformed",
            "Exiting the nextButtonActionPerformed()");

    }

    private static void setReleaseLockInfo(LockOperationInfo releaseLockInfoObj)
    {
        // Writes the static field shared by all dialog instances.
        releaseLockInfo = releaseLockInfoObj;
    }

    private final class UpdateInfo implements Runnable
    {
        @Override
        public void run()
        {
            DebugTracer.trace(1, this.getClass().getName(), "setProgressInfo ",
                "PMS Thread --> Enter Realoding the instance details table thread");
            // Called with currentStep already 5, so this only starts displayWizard; the returned
            // value is ignored.
            updateMonitorInfo();
            DebugTracer.trace(1, this.getClass().getName(), "setProgressInfo ",
                "PMS Thread --> Exit Realoding the instance details table thread");
        }
    }

    /**
     * Validates and stores the input of the current wizard step.
     * @return whether the step input is valid
     */
    private boolean updateMonitorInfo()
    {
        // Dispatches on currentStep. Steps 0, 100 and 101 share one validator. Step 5 returns
        // false because it only starts displayWizard on a pool thread.
        DebugTracer.trace(1, this.getClass().getName(), "updateMonitorInfo",
            "Entering the updateMonitorInfo()");
        boolean isValid = false;
        switch (currentStep)
        {
            case 0:
            case 100:
            case 101:
                isValid = selectResourceWizard();
                break;
            case 1:
                isValid = preSelectResourceWizard();
                break;
            case 2:
                isValid = selectTemplateWizard();
                break;
            case 3:
                if (bSkipConfigSLAParaStep)
                {
                    isValid = true;
                    break;
                }
                isValid = selectSLAWizard(this, this.slaPanel);
                break;
            case 4:
                // Group choices are stored before the time validation, which checks groupInfoList.
                selectGroupWizard();
                isValid = timeInfoWizard();
                break;
            case 5:
                final Runnable runnable = new Runnable()
                {

                    @Override
                    public void run()
                    {
                        displayWizard();
                    }

                };

                ThreadPool.getInstance().execute(runnable);

                break;
            default:
                break;
        }
        DebugTracer.trace(1, this.getClass().getName(), "updateMonitorInfo",
            "Exiting the updateMonitorInfo()");
        return isValid;

    }

    private boolean isInstanceExists(List<StResource> aResourceList)
    {
        // True as soon as one resource has a positive monitor value; an empty list gives false.
        for (StResource res : aResourceList)
        {
            if (res.getIsMonitorValue() > 0)
            {
                return true;
            }
        }
        return false;
    }

    private boolean selectResourceWizard()
    {
        // With pre-selection, only checks that the processed panel exists. In step 100, links are
        // regrouped into the VPN map by each link's VPN id. In other steps, the selected resources
        // replace the request's resource list and the link panels are marked for reloading.
        DebugTracer.trace(1, this.getClass().getName(), "selectResourceWizard",
            "Entering selectResourceWizard");

        if (controller.isResourcePreSelectionSupported())
        {
            if (controller.getProcessedResourceInfoPanel() == null)
            {
                DebugTracer.trace(1, this.getClass().getName(), "selectResourceWizard",
                    "Exiting selectResourceWizard");
                return false;
            }
            DebugTracer.trace(1, this.getClass().getName(), "selectResourceWizard",
                "Exiting selectResourceWizard");
            return true;
        }

        if (100 == currentStep)
        {
            // The map is rebuilt from scratch on each validation, so links deselected since the
            // last pass disappear.
            MonitorCfgAsnUtil.getM_VPNLinkmap().clear();
            selectList = controller.getSelectedLinkInfo();

            // In step 100, an empty selection is refused only when a link panel exists. Without
            // link panels, the step passes with no links.
            if (((pepePnl != null) || (pecePnl != null)) && (0 == selectList.size()))
            {
                CommonUtility.showWarningMsgDlg(this, resMgr.getResString("selectNothing"));
                return false;
            }
            ArrayList<StResource> resourceList;
            for (StResource resource : selectList)
            {
                resourceList = MonitorCfgAsnUtil.getM_VPNLinkmap().get(
                    MonitorCfgAsnUtil.getM_LinkIdVPNId().get(resource.getResID()));
                if (null == resourceList)
                {
                    resourceList = new ArrayList<StResource>();
                }
                resourceList.add(resource);
                MonitorCfgAsnUtil.getM_VPNLinkmap().put(
                    MonitorCfgAsnUtil.getM_LinkIdVPNId().get(resource.getResID()), resourceList);
            }

        }
        else
        {
            selectList = controller.getSelectedResourceInfo();
            if (null != selectList)
            {
                for (StResource resource : selectList)
                {
                    TableCustomizeUtil.transAccessExtAttributes(resource);
                }
                // The warning is shown here; the false result comes from the check below.
                if (selectList.size() == 0)
                {
                    CommonUtility.showWarningMsgDlg(this, resMgr.getResString("selectNothing"));
                }
            }
            isPELinkPanelInitialized = false;
            isCELinkPanelInitialized = false;
            monitorInstanceInfo.setResourceList(selectList);

        }

        if (100 != currentStep && (null == selectList || 0 == selectList.size()))
        {
            DebugTracer.trace("Failed to get the selected list.");
            return false;
        }

        // More than 20000 selected items are refused; the message includes the limit.
        if (20000 < selectList.size())
        {
            CommonUtility.showErrorMsgDlg(this, MessageFormat.format(PerfResourceMgr.getInstance()
                .getResString("SELECTED_RESOURCES_LIMIT_EXCEEDED"),
                Integer.valueOf(20000)));
            DebugTracer.trace(1, this.getClass().getName(), "selectResourceWizard",
                "Exiting selectResourceWizard");
            return false;
        }

        monitorInstanceInfo.setGeneral(isGeneral);
        monitorInstanceInfo.setFTTXRes(isFTTXRes);
        if (null != monitorCheck)
        {
            monitorInstanceInfo.setM_monitorCheck(monitorCheck.isSelected());
        }
        DebugTracer.trace(1, this.getClass().getName(), "selectResourceWizard",
            "Exiting selectResourceWizard");
        return true;
    }

    private boolean selectTemplateWizard()
    {
        // Reads the same panel that handleSelectTemplate built for these conditions. Valid input
        // with no templates shows a hint and stays on the step. On success, the templates go into
        // the request, their granularities go to the time panel, and the SLA test paths are
        // cleared for rebuilding.
        boolean flag = false;
        List<CommonTemplateListDetail> commonTemplateListDetails = new ArrayList<CommonTemplateListDetail>();
        if (resStyleType == 7)
        {
            if (resourceTypeInfo.getDeviceSeriesTemplateType() == 6)
            {
                flag = ptnResTemplatePnl.validateData();
                // get the selected templates
                commonTemplateListDetails.addAll(ptnResTemplatePnl.getSelectedTemplates());
                isOnlyTCATmplSelected = ptnResTemplatePnl.isOnlyTCATemplateSelected();
            }
            else
            {
                flag = selectTemplatePnl.validateData();
                // get the selected template
                commonTemplateListDetails.add(selectTemplatePnl.getSelectedTemplates());
            }
        }
        else if (PMSUtil.isNeedIdentifyTemplateType(resourceTypeInfo))
        {
            // it is Special Resource Type
            flag = ptnResTemplatePnl.validateData();
            // get the selected templates
            commonTemplateListDetails.addAll(ptnResTemplatePnl.getSelectedTemplates());
            isOnlyTCATmplSelected = ptnResTemplatePnl.isOnlyTCATemplateSelected();
        }
        else
        {
            flag = selectTemplatePnl.validateData();
            // get the selected template
            commonTemplateListDetails.add(selectTemplatePnl.getSelectedTemplates());
        }
        if (flag)
        {
            if (commonTemplateListDetails.isEmpty())
            {
                CommonUtility.showInformationDlg(this, resMgr.getResString("Choose_one_template"));
                return false;
            }
            monitorInstanceInfo.setTemplateDetails(commonTemplateListDetails);
            setGranToTimePnl();

            if (slaPanel != null && slaPanel.getSLAPanel() != null)
            {
                slaPanel.getSLAPanel().clearTestPathMap();
            }
            return true;
        }
        return false;
    }

    /**
     * Validates the SLA parameters of all links in the SLA panel.
     * @param parentComponent parent of the shown messages
     * @param slaPanel the SLA panel to validate
     * @return whether all parameters are valid
     */
    protected static boolean selectSLAWizard(Component parentComponent, LinkAndSLAPanel slaPanel)
    {
        // Static so it can validate any LinkAndSLAPanel. It raises the panel's next-clicked flag
        // and pushes edits into the data model, validates the parameter panel, then validates each
        // row's MIB model where needed. The first failing row is selected, and the flag is reset
        // only on success.
        slaPanel.setSLApanelNextBtnClicked(true);
        slaPanel.getSLAPanel().updateDataModel();
        JTable oLinkTable = slaPanel.getLinkTable();
        int iRowCount = oLinkTable.getRowCount();

        if (slaPanel.isSLAPanelInitialized())
        {
            ErrorResponseStructure isValid = slaPanel.getSLAPanel().validateParam();
            if (0 != isValid.getErrorCode())
            {
                CommonUtility.showErrorMsgDlg(parentComponent, isValid.getErrorMsg(), isValid
                    .getErrorCode());
                return false;
            }
        }
        MonitorInstanceCommonUtil oMonitorInstanceCommonUtil = MonitorInstanceCommonUtil
            .getInstance();

        for (int i = 0; i < iRowCount; i++)
        {
            StResource oResInfo = slaPanel.getResDetails(i);
            // A row without resource details stops validation with no message shown.
            if (null == oResInfo)
            {

                DebugTracer.trace(1, "InstanceCreateDialog", "selectSLAWizard",
                    "oResInfo value is empty");

                return false;
            }
            SrcDestDevId oSrcDestDevId = oMonitorInstanceCommonUtil
                .getSourceAndDestinationId(oResInfo);
            // If the SLA resource type cannot be found, -1 is passed on to the model lookup and
            // validation checks.
            int iResType = -1;
            try
            {
                iResType = slaPanel.getResTypeForSLA(oResInfo);
            }
            catch (PerfException e)
            {
                DebugTracer.trace(e);
            }
            Map<Integer, ISLAMIBParaDataModel> oResModel = SLADataModelMap.getInstance()
                .getSLAMibDataModel(oResInfo, iResType, oSrcDestDevId);

            if (oMonitorInstanceCommonUtil.checkifValidationReq(iResType, oResInfo))
            {
                ErrorResponseStructure isValid = oMonitorInstanceCommonUtil.validateParam(slaPanel,
                    oResModel, iResType, oResInfo);
                if (0 != isValid.getErrorCode())
                {
                    oLinkTable.getSelectionModel().setSelectionInterval(i, i);
                    CommonUtility.showWarningMsgDlg(parentComponent, isValid.getErrorMsg());
                    return false;
                }
            }
        }

        slaPanel.getM_slaParamPanel().updateDataModel();
        slaPanel.setSLApanelNextBtnClicked(false);
        return true;
    }

    private boolean timeInfoWizard()
    {

        // Input validation runs first but its result is checked last. A missing schedule choice
        // while the schedule table has rows, or a missing or folder group, fails earlier. For
        // example, with group management on and a folder chosen, an error is shown and the choice
        // cleared.
        int l_isValidate = selectTimePnl.validateInput(false);
        if (selectTimePnl.isScheduleChkBoxSelected())
        {
            int l_scheduleId = selectTimePnl.getScheduleIdentifier();
            if ((0 == l_scheduleId)
                && (0 != selectTimePnl.getM_ScheduleTablePanel()
                    .getM_ScheduleMgmtResultTableModel().getRowCount()))
            {
                CommonUtility.showErrorMsgDlg(PMSFrameworkUtil.getMainFrame(), PerfResourceMgr
                    .getInstance().getResString("Please_select_schedule_policy"));
                return false;
            }
        }
        if (aGroupManagementPanel.isGroupManagementSelected())
        {
            if (groupInfoList == null || groupInfoList.isEmpty())
            {
                CommonUtility.showErrorMsgDlg(PMSFrameworkUtil.getMainFrame(), PerfResourceMgr
                    .getInstance().getResString("SELECT_MIN_ONE_GROUP"));
                return false;
            }
            GroupInfoModel selectedGroup = groupInfoList.get(0);
            if (GroupType.FOLDER.equals(selectedGroup.getGroupType()))
            {
                CommonUtility.showErrorMsgDlg(PMSFrameworkUtil.getMainFrame(), PerfResourceMgr
                    .getInstance().getResString("ONLY_GROUP_SELECTION_ALLOWED"));
                groupInfoList.clear();
                return false;
            }
        }
        // On success, a schedule id of 0 is not written. The two check boxes become 1 or 0 flags
        // in the request.
        if (0 == l_isValidate)
        {
            int l_scheduleId = selectTimePnl.getScheduleIdentifier();
            if (0 != l_scheduleId)
            {
                monitorInstanceInfo.setScheduleIdntifier(l_scheduleId);
            }
            monitorInstanceInfo.setCollectPeriod(selectTimePnl.getDateInfo());
            monitorInstanceInfo.setM_NPMSInstanceFlag(((this.isDeployToRmtChk.isSelected() == true)) ? 1
                : 0);
            monitorInstanceInfo.setSubcribeInstanceFlag(((this.subscribeCheck.isSelected() == true)) ? 1
                : 0);
            return true;
        }
        return false;
    }

    /**
     * Sends the instance creation request and starts the progress display.
     * @return false if no request could be sent, otherwise true
     */
    public boolean displayWizard()
    {
    	// Called from a pool thread by updateMonitorInfo. Prepares progress tracking, asks the
    	// server about equivalent instances, and submits the create request only if
    	// checkErrorResponse allows it. Every early exit calls removeAllListener, which also
    	// closes the dialog.
    	try
    	{
            setResInfoAndProgressBar();

            AsnCheckEquivalentInstanceResp resp = controller.checkEquivalentInstance(monitorInstanceInfo);
            
            if (resp == null)
            {
                removeAllListener();
                // Returns false only when a server call returns null. Handled errors and
                // exceptions still return true.
                return false;
            }
            
            int errorCode = resp.getErrorResponse().getErrorCode().intValue();            
            if (checkErrorResponse(errorCode))
            {
    			AsnProgressAcknowledgment createRsq = controller.createMonitorConfigInstaces(createNotify,
                        monitorInstanceInfo, true);
                if (null == createRsq)
                {
                    removeAllListener();
                    return false;
                }
                final int errorValue = createRsq.getResponse().getErrorCode().intValue();
                // A non-zero create error shows its message and closes the dialog. Otherwise the
                // request id lets the progress panel match incoming updates.
                if (0 != errorValue)
                {
                    failedInstanceCreation(createRsq.getResponse().getErrorCode());

                }
                else
                {
                    DebugTracer.trace(String.format(Locale.ROOT, "Create Instance Request progress ID=%d",
                        Integer.valueOf(createRsq.getRequestId().intValue())));
                    progressPnl.setRequstId(createRsq.getRequestId().intValue());
                }

                // For a remote-collector request, the lock info is handed to the progress
                // receiver. After a failure createNotify is null, so nothing is handed over.
                if ((1 == this.monitorInstanceInfo.getM_NPMSInstanceFlag()) && (null != releaseLockInfo) && (null != createNotify))
                {
                    createNotify.setReleaseLockInfo(releaseLockInfo);
                }
            }
            else
            {
                removeAllListener();
            }
    	}
    	catch (PerfException ex)
    	{
    	    DebugTracer.trace(ex);
    	    removeAllListener();
    	    
    	    // A PerfException without a message closes nothing else, apart from what
    	    // removeAllListener already closed.
    	    if (ex.getMessage() != null)
    	    {
                CommonUtility.showErrorMsgDlg(FrameworkUtilities.getWindowManager().getDesktopPane()
                        .getComponent(0), ex.getMessage(), ex.getErrorCode());
                
                dispose();
    	    }
    	}

        return true;
    }

    private boolean checkErrorResponse(int errorCode)
    {
        // Error code 0 passes. Codes 1074200745 and 1074200747 pass only after two confirmations,
        // and any other code shows its message and fails.
        if (errorCode != 0)
        {
            if (errorCode == 1074200745 || errorCode == 1074200747)
            {
                int reply = CommonUtility.showConfirmMsgDlg(PerfErrorCodes.getErrorMsg(errorCode));
                if (reply == JOptionPane.YES_OPTION)
                {
                    int secondReply = CommonUtility.showConfirmMsgDlg(PerfResourceMgr.getInstance().getResString("CREATE_INSTANCE_EXCEEDS_LIMIT_CONFIRM"));
                    if (secondReply == JOptionPane.YES_OPTION)
                    {
                        return true;
                    }
                }
            }
            else
            {
                CommonUtility.showErrorMsgDlg(FrameworkUtilities.getMainFrame(), PerfErrorCodes.getErrorMsg(errorCode));
            }                  
        }
        else
        {
            return true;
        }
        
        return false;
    }

    /**
     * No progress will release the lock taken for a remote collector instance, so it is released here.
     */
    private void releaseRemoteCollectorLock()
    {
        // Acts only for remote-collector requests that took a lock in nextButtonAction.
        if ((1 == this.monitorInstanceInfo.getM_NPMSInstanceFlag()) && (null != releaseLockInfo))
        {
            LockOperationUtil.getOrReleaseLock(releaseLockInfo);
        }
    }

    private void removeAllListener()
    {
        // Releases the lock, detaches progress listening and closes the dialog through
        // finishButtonActionPerformed. A PerfException from the controller skips the remaining
        // steps of the try block.
        releaseRemoteCollectorLock();
        try
        {
            controller.removeCreateProgUpdationListener();

            if (null != createNotify)
            {
                createNotify.removeListener();
            }
            createNotify = null;
            this.finishButtonActionPerformed();
            PMSFrameworkUtil.removeModuleObject(100);
        }
        catch (PerfException e)
        {
            DebugTracer.trace(e);
        }
    }

    private void setResInfoAndProgressBar()
    {
        // Turns on the close confirmation, creates the progress receiver for the panel and stops
        // the TCA status checker. The template map holds each selected template and its composite
        // members, all with the parent's type; for example, composite 10 of type 2 with members 11
        // and 12 maps all three ids to 2.
        enableEscapeAction = true;
        createNotify = new InstanceProgressRecv();
        createNotify.addListener(progressPnl);
        progressPnl.setParentDlg(this);
        monitorInstanceInfo.setM_viewStruct(getViewStruct());
        setTempDetailToProgress();
        TCAThreadExecutor.getInstance(1).deActivateTCAStatusChecker();
        final HashMap<Integer, Integer> tmplIdTypeMap = new HashMap<Integer, Integer>();
        final int tmplSize = monitorInstanceInfo.getTemplateDetails().size();
        int tmplType;
        int templateID;
        for (int i = 0; i < tmplSize; i++)
        {
            tmplType = monitorInstanceInfo.getTemplateDetails().get(i).getTemplateType();
            templateID = monitorInstanceInfo.getTemplateDetails().get(i).getTemplateID();
            tmplIdTypeMap.put(templateID, tmplType);

            /***************** To Add Template IDs inside Composite Tempate for TCA status update*/

            updateMapForMemberTemplates(tmplIdTypeMap, templateID, tmplType);
        }
        progressPnl.setTmplIDTypeMap(tmplIdTypeMap);
        
        if ((null != optionButton) && (optionButton.isVisible()))
        {
            monitorInstanceInfo.setCreateOnActiveInterface(this.createOnActiveInterfaceSelected);
        }
        
    }

    /**
     * Shows the error of a failed instance creation request and closes the dialog.
     * 
     * @throws PerfException
     */
    public void failedInstanceCreation(BigInteger errorCode) throws PerfException
    {
        // Marks the creation failed, so a later confirmed close skips the in-progress message. It
        // then releases the lock, shows the error modally, detaches listeners and closes.
        // createNotify must be non-null here; displayWizard has just created it.
        this.isCreateInstanceSuccess = false;
        releaseRemoteCollectorLock();
        String l_errorMsg = ErrorCodeReader.getInstance().getErrorDesc(errorCode);
        CommonUtility.showModalErrorMsgDlg(this, l_errorMsg, 0);
        PMSFrameworkUtil.removeModuleObject(100);
        controller.removeCreateProgUpdationListener();
        this.createNotify.removeListener();
        this.createNotify = null;
        this.finishButtonActionPerformed();
    }

    /**
     * This method will add to member templates to the template hashmap
     *  in the progress panel so that we get the latest status
     * of the composite template by getting the latest status of the
     *  memeber templates .
     * 
     * @param lTmplIDTypeMap
     * @param templateID
     * @param tmplType
     */
    private void updateMapForMemberTemplates(HashMap<Integer, Integer> lTmplIDTypeMap,
        int templateID, int tmplType)
    {
        // A failed template lookup is traced and leaves the map unchanged.
        DebugTracer.trace(1, "InstanceCreateDialog", "updateMemberTemplate",
            "Enter-updateMemberTemplate");
        
        DebugTracer.trace(1, "InstanceCreateDialog", "updateMemberTemplate",
        "Template ID:"+templateID+", Template Type :"+tmplType+ "Resource Type Id :"+resStyleType);
        
        try
        {
            final CommonTemplateCreateModel l_dataTempDetails = new CommonTemplateController()
                .getMonitoringTemplateByTemplateID(templateID,resStyleType);
            final List<CommonTemplateCreateModel> multiTemplateList = l_dataTempDetails
                .getMultiMemberTemplateList();
            if (null != multiTemplateList)
            {
                for (CommonTemplateCreateModel template : multiTemplateList)
                {
                    lTmplIDTypeMap.put(
                        Integer.valueOf(template.getTemplateID()), tmplType);
                }
            }
        }
        catch (PerfException e)
        {
            DebugTracer.trace(e);
        }
        DebugTracer.trace(1, "InstanceCreateDialog", "updateMemberTemplate",
            "Exit-updateMemberTemplate");
    }

    public void setGranToTimePnl()
    {
        DebugTracer.trace(1, this.getClass().getName(), "setGranToTimePnl",
            "Entering the setGranToTimePnl()");
        // One granularity per selected template, in order. With no templates, the time panel keeps
        // its previous list.
        final List<CommonTemplateListDetail> l_tmplDetails = monitorInstanceInfo.getTemplateDetails();
        final ArrayList<GranularityModel> l_granList = new ArrayList<GranularityModel>(1);

        if ((null != l_tmplDetails) && (!l_tmplDetails.isEmpty()))
        {
            final int size = l_tmplDetails.size();

            for (int i = 0; i < size; i++)
            {
                final GranularityModel l_gran = l_tmplDetails.get(i).getGranularity();
                l_granList.add(l_gran);
            }
            selectTimePnl.getTablePanel().setGranList(l_granList);
        }
        DebugTracer.trace(1, this.getClass().getName(), "setGranToTimePnl",
            "Exiting the setGranToTimePnl()");
    }

    public void setTempDetailToProgress()
    {
        DebugTracer.trace(1, this.getClass().getName(), "setTempDetailToProgress",
            "Entering the setTempDetailToProgress()");
        // Maps each template id to its name; a repeated id keeps the last name.
        final List<CommonTemplateListDetail> l_tmplDetails = monitorInstanceInfo.getTemplateDetails();
        final HashMap<Integer, String> l_tmplMap = new HashMap<Integer, String>(10);
        if ((null != l_tmplDetails) && (!l_tmplDetails.isEmpty()))
        {
            final int size = l_tmplDetails.size();

            int l_tmplId;
            String l_tmplName;
            for (int i = 0; i < size; i++)
            {
                l_tmplId = l_tmplDetails.get(i).getTemplateID();
                l_tmplName = l_tmplDetails.get(i).getTemplateName();
                l_tmplMap.put(l_tmplId, l_tmplName);
            }
            progressPnl.setTemplateMap(l_tmplMap);
        }
        DebugTracer.trace(1, this.getClass().getName(), "setTempDetailToProgress",
            "Exiting the setTempDetailToProgress()");
    }

    public void enableFinishButton(boolean aIsFinish)
    {
        // Only enables; false leaves the button as it is.
        if (aIsFinish)
        {
            finishButton.setEnabled(true);
        }
    }

    public void enableExportButton(boolean aIsFinish)
    {
        // Only enables; false leaves the button as it is.
        if (aIsFinish)
        {
            exportButton.setEnabled(true);
        }
    }

    /**
     * Releases the wizard resources and closes the dialog.
     */
    public void finishButtonActionPerformed()
    {
        // On steps 3 and 4, the SLA data models of every selected resource and link are removed
        // first. Each held panel is then cleaned up and dropped, and the dialog is disposed.
        DebugTracer.trace(1, this.getClass().getName(), "finishButtonActionPerformed",
            "Entering the finishButtonActionPerformed()");
        if ((currentStep == 3) || currentStep == 4)
        {
            List<StResource> l_selectList = controller.getSelectedResourceInfo();
            l_selectList.addAll(controller.getSelectedLinkInfo());
            final int iSize = l_selectList.size();
            for (int i = 0; i < iSize; i++)
            {
                SLADataModelMap.getInstance().removeFromDataModel(
                    l_selectList.get(i).getResID());
            }
        }

        if (null != progressPnl)
        {
            progressPnl.cleanObjects();
            progressPnl = null;
        }
        if (null != controller)
        {
            controller.releasePluginRes();
        }
        if (null != radioResourcePnl)
        {
            radioResourcePnl.removeAll();
            radioResourcePnl = null;
        }

        selectResourcePnl = null;
        if (null != selectTimePnl)
        {
            selectTimePnl.clearObject();
            selectTimePnl = null;
        }
        if (null != slaPanel)
        {
            slaPanel.removeAll();
            slaPanel = null;
        }
        dispose();
        DebugTracer.trace(1, this.getClass().getName(), "finishButtonActionPerformed",
            "Exiting the finishButtonActionPerformed()");
    }

    public void cancelButtonAction()
    {
        DebugTracer.trace(1, this.getClass().getName(), "cancelButtonActionPerformed",
            "Entering the cancelButtonActionPerformed()");
        // Cancel and finish share the same cleanup.
        this.finishButtonActionPerformed();
        DebugTracer.trace(1, this.getClass().getName(), "cancelButtonActionPerformed",
            "Exiting the cancelButtonActionPerformed()");
    }

    /**
     * Sends a test request for the configured instance and shows its progress.
     */
    public synchronized void testButtonAction()
    {
        // Works on a clone of the request with the current schedule and period, so the test leaves
        // the request to be created unchanged. If the progress dialog cannot be built, nothing is
        // sent. A server error detaches the receiver and is shown in an error dialog.
        DebugTracer.trace(1, this.getClass().getName(), "testButtonActionPerformed",
            "Entering the testButtonActionPerformed()");
        final CreateMonitorInstReqInfo oMonitorInstanceInfo = (CreateMonitorInstReqInfo) monitorInstanceInfo
            .clone();
        final int iScheduleId = selectTimePnl.getScheduleIdentifier();
        oMonitorInstanceInfo.setScheduleIdntifier(iScheduleId);
        oMonitorInstanceInfo.setCollectPeriod(selectTimePnl.getDateInfo());

        AsnProgressAcknowledgment oTestRsq;

        final long initTime = System.currentTimeMillis();
        this.testNotify = new TestProgressUpdationNtfnRecv();
        TestProgressDialog oProgressDialog = null;

        try
        {
            oProgressDialog = new TestProgressDialog(this, testNotify, iResTypeId);
        }
        catch (PerfException e1)
        {
            DebugTracer.trace(e1.getMessage());

        }
        if (null != oProgressDialog)
        {
            try
            {
                this.testNotify.addListener(oProgressDialog);

                // The timeout runner starts only after the request id is set and progress has
                // begun.
                Runnable oRunnable = new TestTimeoutThread(initTime, oProgressDialog);
                List<CommonTemplateListDetail> oTemplates = oMonitorInstanceInfo
                    .getTemplateDetails();
                oMonitorInstanceInfo.setTemplateDetails(oTemplates);
                oTestRsq = controller.testMonitorConfigInstaces(testNotify, oMonitorInstanceInfo);
                DebugTracer.trace(1, this.getClass().getName(), "Server response",
                    "l_testRsq:" + oTestRsq.toString());
                int iErrorValue = oTestRsq.getResponse().getErrorCode().intValue();
                if (0 != iErrorValue)
                {
                    testNotify.removeListener();
                    testNotify = null;

                    throw new PerfException(oTestRsq.getResponse().getErrorCode().intValue(),
                        resMgr.getResString("ErrorInGettingTemplateInfo"));
                }

                oProgressDialog.setRequstId(oTestRsq.getRequestId().intValue());

                oProgressDialog.startProgress();

                ThreadPool.getInstance().execute(oRunnable);

                oProgressDialog.setVisible(true);

            }
            catch (PerfException e)
            {
                oProgressDialog.removeListener();
                oProgressDialog.dispose();
                DebugTracer.trace(e.getMessage());
                CommonUtility.showErrorMsgDlg(PMSFrameworkUtil.getMainFrame(), e.getMessage(), e
                    .getErrorCode());
                DebugTracer.trace("Failed to create the instance from server");
            }
        }
        DebugTracer.trace(1, this.getClass().getName(), "testButtonActionPerformed",
            "Exiting the testButtonActionPerformed()");
        DebugTracer.trace(1, this.getClass().getName(), "testButtonActionPerformed",
            "NotifyAll Waited Threads");
        // Wakes any thread waiting on this dialog's monitor; the method is synchronized so
        // notifyAll is allowed.
        this.notifyAll();
    }

    public void setDefaultTmpl(int aTmplId)
    {
        tmplId = aTmplId;
    }

    public void enableEscapeAction(boolean val)
    {
        enableEscapeAction = val;
    }

    /**
     * Releases the wizard resources when the frame closes and asks for confirmation
     * before closing while an instance creation is running.
     * @param id
     */
    @Override
    protected void fireInternalFrameEvent(int id)
    {
        // 25551 and 25550 are the InternalFrameEvent ids for closed and closing. On closed, the
        // TCA status checker is reactivated when the active window id is 3, and plugin resources
        // are released.
        if (25551 == id)
        {
            int activeWindowID = (PerfModule.getInstance()).getActiveWindowId();

            if (activeWindowID == 3)
            {
                TCAThreadExecutor.getInstance(1)
                    .activateTCAStatusChecker();
            }

            if (null != controller)
            {
                controller.releasePluginRes();
            }
            if (null != radioResourcePnl)
            {
                radioResourcePnl.removeAll();
                radioResourcePnl = null;
            }
            selectResourcePnl = null;
        }
        // Before the creation request starts, closing only unregisters the module object. Closed
        // also removes the progress message listener and releases the panels.
        if (!enableEscapeAction)
        {
            if (25551 == id)
            {

                PMSFrameworkUtil.removeModuleObject(100);

                PerfCommunicateMgmt.getInstance().removeMessageListener(
                    32304, createNotify);
                if (null != controller)
                {
                    controller.releasePluginRes();
                }
                if (null != radioResourcePnl)
                {
                    radioResourcePnl.removeAll();
                    radioResourcePnl = null;
                }
                selectResourcePnl = null;
            }
            else if (25550 == id)
            {

                PMSFrameworkUtil.removeModuleObject(100);
            }
        }
        else
        {
            // Once creation is in progress, a closing event is passed on only if the user
            // confirms.
            if (id == 25550)
            {
                if (!handleClosOperation())
                {
                    return;
                }
            }
        }
        super.fireInternalFrameEvent(id);
    }

    private boolean handleClosOperation()
    {

        // Any answer but yes (0) switches the default close to do-nothing and blocks the close. On
        // yes, with creation still successful and the user not logged out, objects are cleared,
        // the dialog disposed and an in-progress note shown.
        int option = CommonUtility.showConfirmMsgDlg(FrameworkUtilities.getMainFrame(),
            PerfResourceMgr.getInstance().getResString("NEED_TO_CLOSE_INSTANCE_CREATE"));
        if (0 != option)
        {
            setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
            return false;
        }
        else
        {
            if (isCreateInstanceSuccess && !PerfModule.getInstance().isLoggedOut())
            {
                clearObjects();
                this.dispose();
                CommonUtility.showInformationDlg(FrameworkUtilities.getMainFrame(), PerfResourceMgr
                    .getInstance().getResString("INSTANCE_CREATION_IS_IN_PROGRESS"));
            }
        }

        return true;

    }

    public void clearObjects()
    {
        // Drops every panel, listener, button and label so the closed dialog holds no references.
        // It also clears the VPN link maps reached through MonitorCfgAsnUtil's static getters.
        removeInternalFrameListener(internalFrmListener);
        internalFrmListener = null;
        PMSFrameworkUtil.removeModuleObject(100);
        if (null != controller)
        {
            controller.releasePluginRes();
        }

        if (null != centerPanel)
        {
            centerPanel.removeAll();
            centerPanel = null;
        }

        selectTemplatePnl = null;
        selectResourcePnl = null;
        slaPanel = null;
        selectTimePnl = null;
        if (null != progressPnl)
        {
            progressPnl.cleanObjects();
            progressPnl = null;
        }

        clearNavButton(cancelButton);
        cancelButton = null;
        clearNavButton(finishButton);
        finishButton = null;
        clearNavButton(nextButton);
        nextButton = null;
        clearNavButton(prevButton);
        prevButton = null;
        clearNavButton(exportButton);
        exportButton = null;
        clearNavButton(testButton);
        testButton = null;
        navigationListener = null;
        clearOptionButton();
        clearRadioButton(generalRadio);
        generalRadio = null;
        clearRadioButton(globalRadio);
        globalRadio = null;
        radiobuttonLst = null;
        sltResource = null;
        sltTemplate = null;
        setDefaultSLA = null;
        cfgTimeInfo = null;
        displayProgress = null;
        if (null != radioResourcePnl)
        {
            radioResourcePnl.removeAll();
            radioResourcePnl = null;
        }

        if (null != monitorInstanceInfo)
        {

            monitorInstanceInfo.setToNull();
            monitorInstanceInfo = null;
        }
        controller = null;

        radioPanel = null;
        sltLinks = null;
        if (null != monitorCheck)
        {
            monitorCheck.removeActionListener(monitorLinksAction);
            monitorCheck = null;
        }
        monitorLinksAction = null;
        selectLinksPnl = null;
        pepePnl = null;
        pecePnl = null;
        m_viewStruct = null;
        isDeployToRmtChk = null;
        resourceTypeInfo = null;

        if (null != selectList)
        {
            selectList.clear();
            selectList = null;
        }
        if (null != groupInfoList)
        {
            groupInfoList.clear();
            groupInfoList = null;
        }
        collator = null;
        if (null != generateTestPath)
        {
            generateTestPath.removeAll();
            generateTestPath = null;
        }
        if (null != createNotify)
        {
            createNotify.removeListener();
            createNotify = null;
        }
        clearGroupMgmtPanel();
        MonitorCfgAsnUtil.getM_VPNLinkmap().clear();
        MonitorCfgAsnUtil.getM_LinkIdVPNId().clear();
        super.removeAll();
        this.removeAll();

    }

    private void clearRadioButton(JRadioButton radioButton)
    {
        // Detaches the shared radio listener; a null button is ignored.
        if (null != radioButton)
        {
            radioButton.removeActionListener(radiobuttonLst);
        }
    }

    private void clearGroupMgmtPanel()
    {
        // Lets the group panel clear its own state before the reference is dropped.
        if (null != aGroupManagementPanel)
        {
            aGroupManagementPanel.setToNull();
            aGroupManagementPanel = null;
        }
    }

    private void clearOptionButton()
    {
        // Detaches the options listener before both references are dropped.
        if (null != optionButton)
        {
            optionButton.removeActionListener(optionButtonActionltnr);
            optionButton = null;
            optionButtonActionltnr = null;
        }
    }

    private void clearNavButton(JButton navButton)
    {
        // Detaches the shared navigation listener; a null button is ignored.
        if (null != navButton)
        {
            navButton.removeActionListener(navigationListener);
        }
    }

    private boolean showSLAPanel()
    {

        // The result depends only on the last resource: true unless its TDT name is IP-PTN, in any
        // case. For example, [IP-PTN, X] gives true and [X, IP-PTN] gives false, and an empty or
        // null selection gives false.
        if ((null != selectList) && (0 != selectList.size()))
        {
            Iterator<StResource> selectListItr = selectList.iterator();
            boolean isShowSLA = true;
            StResource oStResource;
            while (selectListItr.hasNext())
            {
                oStResource = selectListItr.next();
                if ("IP-PTN".equalsIgnoreCase(oStResource.getTDTName()))
                {
                    isShowSLA = false;
                    continue;
                }
                isShowSLA = true;
            }
            return isShowSLA;
        }
        DebugTracer.trace("Failed to get the selected list.");
        return false;
    }

    /**
     * <p>Method used to select the pre-selected resources.</p>
     * <p>And it will set the resource list to the instance information.</p>
     *
     */
    public boolean preSelectResourceWizard()
    {
        // Applies the same 20000 limit as selectResourceWizard, without the number in the message.
        // Only the resource list and the general flag are written to the request.
        DebugTracer.trace(1, this.getClass().getName(), "preSelectResourceWizard",
            "Entering the preSelectResourceWizard()");

        selectList = controller.getSelectedResourceInfo();

        if ((null != selectList) && (0 != selectList.size()))
        {
            if (20000 < selectList.size())
            {
                DebugTracer.trace(1, this.getClass().getName(), "preSelectResourceWizard",
                    "Entering the preSelectResourceWizard()");
                CommonUtility.showErrorMsgDlg(this, PerfResourceMgr.getInstance().getResString(
                    "SELECTED_RESOURCES_LIMIT_EXCEEDED"));
                return false;
            }

            monitorInstanceInfo.setResourceList(selectList);
            monitorInstanceInfo.setGeneral(isGeneral);

            DebugTracer.trace(1, this.getClass().getName(), "preSelectResourceWizard",
                "Entering the preSelectResourceWizard()");
            return true;
        }
        DebugTracer.trace("Failed to get the selected list.");
        return false;
    }

    private boolean selectGroupWizard()
    {
        // Replaces groupInfoList with the panel's selection only when group management is on; it
        // always returns true.
        if (aGroupManagementPanel.isGroupManagementSelected())
        {
            groupInfoList = new ArrayList<GroupInfoModel>(1);
            groupInfoList.addAll(aGroupManagementPanel.getSelectedNodes());
            monitorInstanceInfo.setGroupInfoList(groupInfoList);
        }

        return true;
    }

    public void setVisibleDlg(boolean isVisible)
    {
        // Queues MessageDisplayer before showing, so it runs on a later turn of the event thread.
        if (isVisible)
        {
            setModal(isVisible);
            PMSFrameworkUtil.setParentWindow_New(this);
        }
        SwingUtilities.invokeLater(new MessageDisplayer());
        this.setVisible(isVisible);
    }

    /**
     * <p>Method used to resource mode.</p>
     *
     * @return boolean
     */
    public boolean isNELevelInstance()
    {
        // True in global mode, or when the base class's isComposite is set.
        return (!isGeneral || isComposite);
    }

    private void updateDialogTitle(String text)
    {
        // Example: counter 2 of total 5 with text T gives the localized title followed by " (2/5)
        // -T".
        StringBuilder sb = new StringBuilder();
        String lastPart = getTotalSteps();
        sb.append(this.resMgr.getResString("NewInstanceTitle")).append(" (").append(
            this.currentStepCout).append("/").append(lastPart).append(") -").append(text);
        dialogTitle = sb.toString();
        setTitle(dialogTitle);
    }

    private String getTotalSteps()
    {
        return totalNumberOfWizards + "";
    }

    private SliderViewStruct getViewStruct()
    {
        // Refreshes m_viewStruct from the slip panel of the selected tree type. If that panel has
        // no table panel, the struct given to the constructor, possibly null, is kept.
        int treeType = ResourceTypeViewFactory.getInstance().getSelectedTreeType(-1);
        SvTablePanel svTablePane = SlipPanel.getInstance(treeType).getSvTablePanel();
        if (null != svTablePane)
        {
            final AsnSViewStruct aViewStruct = svTablePane.getAsnSviewStruct();
            m_viewStruct = new SliderViewStruct();
            m_viewStruct.setISequence(aViewStruct.getSequence().intValue());
            m_viewStruct.setIViewID(aViewStruct.getViewId().intValue());
        }

        return m_viewStruct;
    }

    public boolean isExportButtonEnabled()
    {
        // Export is enabled only when the configuration key equals 1.
        if (("1").equalsIgnoreCase(PerfResourceConfMgr.getInstance().getResString(
            "ENABLE_CREATEINSTANCE_RESULT_EXPORT")))
        {
            return true;
        }
        else
        {
            return false;
        }
    }

    class NPMSCheckBoxListner implements ItemListener
    {
        @Override
        public void itemStateChanged(ItemEvent e)
        {
            // Checking the remote-collector box only re-enables subscription. Unchecking it copies
            // its now-false state into subscription and disables that box.
            JCheckBox checkBox = (JCheckBox) e.getSource();

            if (checkBox.isSelected() == true)
            {
                subscribeCheck.setEnabled(true);
            }
            else
            {
                subscribeCheck.setSelected(isDeployToRmtChk.isSelected());
                subscribeCheck.setEnabled(false);
            }

        }
    }

    class SubscribeCheckListner implements ActionListener
    {
        @Override
        public void actionPerformed(ActionEvent e)
        {
            // Unchecking subscription while the remote-collector box is on asks for confirmation.
            // Any answer but yes (0) checks the box again.
            JCheckBox checkBox = (JCheckBox) e.getSource();
            int iResult;

            if ((checkBox.isSelected() != true) && (isDeployToRmtChk.isSelected() == true))
            {
                iResult = CommonUtility.showConfirmMsgDlg(PMSFrameworkUtil.getMainFrame(),
                    resMgr
                        .getResString("MSG_FOR_CANCEL_SUBSCRIP"));

                if (0 != iResult)
                {
                    checkBox.setSelected(true);
                }

            }

        }
    }

}
