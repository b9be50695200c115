/*
 * Builds a modal Swing dialog for choosing a different monitoring template and applying it in bulk
 * to the instances selected in an instance table. The constructor reads the selected instance to
 * preselect its current template and granularity. jbInit then builds the filter, show-all,
 * template and button panels and wires one ButtonAction listener to the buttons by action command.
 * On OK, okButtonActionPerformed runs a chain of checks and confirmations, may take a lock, may
 * build a backup template for some resource types, and starts the bulk modify with this dialog
 * registered as the progress listener. Progress notifications can arrive after the dialog window
 * has been disposed, and they are shown in a separate ProgressDlg through updateProgressValues.
 */
package com.huawei.pms.monitorconfiguration.view.template;

import com.huawei.cmf.slipwindow.asn1.svasncommon.AsnTableCommonQueryResp;
import com.huawei.cmf.slipwindow.slip.SvTablePanel;
import com.huawei.pms.common.util.PerfProgressTableData;
import com.huawei.pms.common.view.ProgressDlg;
import com.huawei.pms.mainmodule.PerfModule;
import com.huawei.pms.monitorconfiguration.common.MonitorInstanceModel;
import com.huawei.pms.monitorconfiguration.controller.ConfigurationMgmtControllerImpl;
import com.huawei.pms.monitorconfiguration.controller.IConfigurationMgmtController;
import com.huawei.pms.monitorconfiguration.controller.InstanceProgressListener;
import com.huawei.pms.monitorconfiguration.controller.InstanceProgressRecv;
import com.huawei.pms.monitortemplate.common.TemplateUtil;
import com.huawei.pms.monitortemplate.common.TemplateUtilityExt;
import com.huawei.pms.slipview.SlipPanel;
import com.huawei.pms.templatemanagement.controller.CommonTemplateController;
import com.huawei.pms.templatemanagement.data.CommonIndicatorConfiguration;
import com.huawei.pms.templatemanagement.data.CommonTemplateCreateModel;
import com.huawei.pms.templatemanagement.data.CommonTemplateListDetail;
import com.huawei.pms.templatemanagement.view.ACommonTemplateDailog;
import com.huawei.pms.templatemanagement.view.CommonTemplateFactory;
import com.huawei.pmsutility.common.ErrorCodeReader;
import com.huawei.pmsutility.common.PerfConstants;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.asngen.monitorconfig.AsnGetVpnMemberInfoResp;
import com.huawei.pmsutility.common.asngen.monitorconfig.AsnInstanceProgressNotification;
import com.huawei.pmsutility.common.asngen.monitorconfig.instance.AsnInstanceProgressInfo;
import com.huawei.pmsutility.common.asngen.monitorconfig.instance.AsnInstanceProgressInfoList;
import com.huawei.pmsutility.common.resource.PerfHelpFileResourceMgr;
import com.huawei.pmsutility.common.resourcetree.ResourceTypeInfo;
import com.huawei.pmsutility.common.util.CommonUtility;
import com.huawei.pmsutility.common.util.LockOperationInfo;
import com.huawei.pmsutility.common.util.LockOperationUtil;
import com.huawei.pmsutility.common.util.PMSFrameworkUtil;
import com.huawei.pmsutility.common.util.PMSUtil;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.pmsutility.customperiod.data.GranularityModel;
import com.huawei.u2000.component.dialog.BaseInternalDialog;
import com.swimap.iview.commstyle.commini.CommStyleManager;
import com.swimap.iview.framework.util.FrameworkUtilities;
import com.swimap.iview.framework.windowmanagement.InternalFrame;
import com.swimap.iview.util.DebugTracer;
import com.swimap.iview.util.OptionPane;
import com.swimap.iview.util.helpmanagement.HelpManager;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.SwingConstants;

/**This class used for moify instance template of selected PerfModifyInstanceTemplateDlg
 *
 */
public class PerfModifyInstanceTemplateDlg extends BaseInternalDialog implements InstanceProgressListener {
  private static final long serialVersionUID = 7919894797644361870L;

  /*
   * ResourceManager class in which all Resource Objects are defined
   */
  private PerfResourceMgr m_ResMgr = null;

  /*
   * Panel containing the new template, OK and Cancel buttons
   */
  private JPanel buttonPanel = null;

  /*
   * ResourcetypeInfo required for passing into CommonTemplate Components
   */
  private ResourceTypeInfo resourceTypeInfo = null;

  /*
   * Refrence of InstanceTable
   */
  private JTable instanceTable = null;

  /*
   * JPanel holding the controls to filter the Templates by name
   */
  private JPanel filterPanel = null;

  /*
   * JTextField which selects the filter text to filter the Templates from the templateTable
   */
  private JTextField filterTextfield = null;

  /*
   * Panel containing the template table
   */
  private PerfMonitorConfigBaseTemplatePanel templatePanel = null;

  /*
   * Action Listener for this dialog
   */
  private ButtonAction buttonActionListener = null;

  /*
   * Reference of InstanceProgressRecv class
   */
  private InstanceProgressRecv m_ProgressRecv = null;

  /*
   * ProgressDlg instance for displaying progress bar
   */
  private ProgressDlg progressDlg = null;

  /*
   * Instance for ok Button
   */
  private JButton btnOk = null;

  /**
   * Template id of the selected instance, or -1 when no instance was returned. It is compared with
   * the chosen template to decide on a backup template, and it is looked up again to pick the
   * default type for a new template.
   */
  private int selectedRowTemplateId = -1;

  /**
   * True when the selected rows are member instances. It skips the per-row instance lookup in
   * validateIsPTN, makes isSDHorRMONTemplate compare against existintTempalte, and adds the
   * parent-child notice to the reconfirmation text.
   */
  private boolean isMember;

  /**
   * Table panel the instances come from; it is passed unchanged to bulkModifyInstanceByTemplate.
   */
  private SvTablePanel svTablePanel;

  /**
   * Current template of the selected instance, looked up once in createTemplatePanel. It stays
   * null if no instance is selected or the lookup returns nothing, and in that case the
   * granularity check on OK is skipped.
   */
  private CommonTemplateCreateModel existintTempalte = null;

  /**
   * Granularity of the selected instance, or null without one. It is given to the template panel
   * and to the create-template factory; the create dialog's granularity combo is then disabled.
   */
  private GranularityModel granModel = null;

  /**
   * Cache of templates by id used by isSDHorRMONTemplate while several rows are checked, so each
   * distinct template is fetched at most once per validation run. It is emptied at the start of a
   * PTN validation, after a failed validation and before the granularity check.
   */
  private Map<Integer, CommonTemplateCreateModel> templateModelMap =
      new HashMap<Integer, CommonTemplateCreateModel>();

  /**
   * Number of instances to lock. A value of 0 turns off both taking and releasing the lock in
   * okButtonActionPerformed.
   */
  private int npmsInstanceNumber;

  private JPanel showAllTemplatePanel;

  /**
   * The state of this box decides whether populate and filter calls go to the all-templates list
   * or to the default list of the template panel.
   */
  private JCheckBox showAllTemplateBox;

  /**
   * Constructor
   *
   * @param resourceTypeInfo
   *          : Reference for ResoruceTypeInfo Object
   * @param svTablePanel
   *          : Reference for SvTablePanal Object
   * @param isMember
   *          : whether the instances are members
   * @param lockInstanceNumber
   *          : number of instances to lock, 0 for no locking
   *
   * @throws PerfException
   *           If any exception occurred
   */
  public PerfModifyInstanceTemplateDlg(ResourceTypeInfo resourceTypeInfo, SvTablePanel svTablePanel,
      boolean isMember, int lockInstanceNumber) throws PerfException {
    super();

    // Binds the help key to the modify-instance help topic before any content is built.
    HelpManager.getInstance().enableHelpKey(getRootPane(),
        PerfHelpFileResourceMgr.getInstance().getHelpResource("MODIFY_INST"));
    this.resourceTypeInfo = resourceTypeInfo;
    this.svTablePanel = svTablePanel;
    // The table is kept in its own field because validateIsPTN reads its selected row count and
    // row indexes directly.
    instanceTable = svTablePanel.getTable();
    this.isMember = isMember;
    npmsInstanceNumber = lockInstanceNumber;
    m_ResMgr = PerfResourceMgr.getInstance();
    PMSFrameworkUtil.setParentWindow(this);
    setTitle(m_ResMgr.getResString("MODIFY_INSTANCE_TEMPLATE"));

    buttonActionListener = new ButtonAction();

    // jbInit must run before sizing because it builds every panel. setMinimumSize below then fixes
    // the 700 by 500 size as the smallest size allowed, although the dialog stays resizable.
    jbInit();
  
    setSize(700, 500);
    setResizable(true);
    setModal(true);
  
    setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
    setMinimumSize(this.getSize());

  }

  /**
   * Used to initailize a dialog
   *
   * @throws PerfException
   *           If any exception occurred
   */
  private void jbInit() throws PerfException {
    // Order matters: addComponent places the filter, show-all, template and button panels, so all
    // four must exist first. createFilterPanel and createButtonPanel also read
    // buttonActionListener, which the constructor sets before calling here.
    createFilterPanel();
    createShowAllTemplatePanel();
    createTemplatePanel();
    createButtonPanel();
    addComponent();
    addDialogActionListener();
  }

  /**
   * Used to Create only the view all presets panel .
   */
  private void createShowAllTemplatePanel() {
    showAllTemplatePanel = new JPanel();
    showAllTemplatePanel.setLayout(new GridBagLayout());

    showAllTemplateBox = new JCheckBox(m_ResMgr.getResString("SHOW_ALL_TEMPLATE"));
    showAllTemplateBox.setHorizontalAlignment(JTextField.LEFT);
    // Each toggle reloads the template table from the list that matches the box's new state.
    showAllTemplateBox.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        showAllTemplateAction();
      }
    });

    showAllTemplatePanel.add(showAllTemplateBox, new GridBagConstraints(0, 0, 1, 1, 0.01, 1.0,
        GridBagConstraints.LINE_START, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
  }

  /**
   * ActionListener of all preset option
   */
  private void showAllTemplateAction() {
    if (showAllTemplateBox.isSelected()) {
      templatePanel.populateAllTemplateDetails();
    }
    else {
      templatePanel.populateTemplateDetails();
    }
  }

  /**
   * Used to create panel for filtering the Templates
   */
  private void createFilterPanel() {
    filterPanel = new JPanel();
    filterPanel.setLayout(new GridBagLayout());

    /*
     * Create Label for display template
     */
    JLabel filterLabel = new JLabel(m_ResMgr.getResString("TEMPLATE_NAME") + ":");
    filterLabel.setHorizontalAlignment(SwingConstants.LEFT);
    filterLabel.setHorizontalTextPosition(SwingConstants.LEFT);

    /*
     * Create TextField for filtering the Templates
     */
    filterTextfield = new JTextField();

    /*
     * Create a Button for filtering the Templates
     */
    JButton filterButton = new JButton(m_ResMgr.getResString("FILTER_BUTTON"));
    filterButton.setPreferredSize(PerfConstants.U2K_BUTTON_SIZE_80);
    filterButton.setMaximumSize(PerfConstants.U2K_BUTTON_SIZE_80);
    filterButton.setMinimumSize(PerfConstants.U2K_BUTTON_SIZE_80);
    filterButton.setMnemonic('F');
    filterButton.setActionCommand("FILTER");
    filterButton.addActionListener(buttonActionListener);

    /*
     * Adding all the components to main filterPanel
     */
    filterPanel.add(filterLabel, new GridBagConstraints(0, 0, 1, 1, 0.01, 1.0, GridBagConstraints.LINE_START,
        GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));

    // The text field takes almost all spare width (weight 0.98), while the label and the filter
    // button keep their fixed sizes at either end.
    filterPanel.add(filterTextfield, new GridBagConstraints(1, 0, 1, 1, 0.98, 1.0, GridBagConstraints.CENTER,
        GridBagConstraints.HORIZONTAL, new Insets(0, 10, 0, 0), 0, 0));

    filterPanel.add(filterButton, new GridBagConstraints(2, 0, 1, 1, 0.01, 1.0, GridBagConstraints.LINE_END,
        GridBagConstraints.NONE, new Insets(0, 10, 0, 0), 0, 0));
    setResizable(true);
  }

  /**
   * Binds the Escape key of the dialog to the cancel action
   */
  private void addDialogActionListener() {
    // Escape runs the same cleanup as Cancel: the panels and references are nulled and the dialog
    // is disposed.
    Action escapeKeyAction = new AbstractAction() {
      private static final long serialVersionUID = 1L;

      public void actionPerformed(ActionEvent actionEvent) {
        cancelButtonActionPerformed();
      }
    };
    KeyStroke stroke = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0);
    // The stroke is mapped in both input maps so that Escape works whether focus is inside a child
    // component or anywhere else in the window.
    rootPane.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(stroke, "escapeKeyReleased");
    rootPane.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(stroke, "escapeKeyReleased");
    rootPane.getActionMap().put("escapeKeyReleased", escapeKeyAction);
  }

  /**
   * Used to Arrange all the panels in the Container
   */
  private void addComponent() {

    /*
     * Create a main JPanel
     */
    JPanel mainPanel = new JPanel();
    mainPanel.setLayout(new GridBagLayout());

    /*
     * Adding all the components to main JPanel
     */
    mainPanel.add(filterPanel, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.01, GridBagConstraints.PAGE_START,
        GridBagConstraints.HORIZONTAL, new Insets(10, 10, 0, 10), 0, 0));

    mainPanel.add(showAllTemplatePanel, new GridBagConstraints(0, 1, 1, 1, 1.0, 0.01, GridBagConstraints.PAGE_START,
        GridBagConstraints.HORIZONTAL, new Insets(5, 10, 0, 10), 0, 0));

    // Only the template panel takes the vertical weight (0.98), so resizing the dialog grows the
    // table while the filter, checkbox and button rows stay near their preferred height.
    mainPanel.add(templatePanel, new GridBagConstraints(0, 2, 1, 1, 1.0, 0.98, GridBagConstraints.CENTER,
        GridBagConstraints.BOTH, new Insets(5, 10, 0, 10), 0, 0));

    mainPanel.add(buttonPanel, new GridBagConstraints(0, 3, 1, 1, 1.0, 0.01, GridBagConstraints.PAGE_END,
        GridBagConstraints.HORIZONTAL, new Insets(15, 10, 10, 10), 0, 0));

    /*
     * Add main JPanel to container of dialog
     */
    getContentPane().add(mainPanel);
  }

  /**
   * Create a button Panel which cantains(new Template,OK,Cancel) buttons
   */
  private void createButtonPanel() {
    buttonPanel = new JPanel();
    buttonPanel.setLayout(new GridBagLayout());

    /*
     * Create a button for new template creation dialog
     */
    JButton btnNewTemplate = new JButton(m_ResMgr.getResString("CREATE_NEW_TEMPLATE"));
    btnNewTemplate.setPreferredSize(PerfConstants.U2K_BUTTON_SIZE_160);
    btnNewTemplate.setMaximumSize(PerfConstants.U2K_BUTTON_SIZE_160);
    btnNewTemplate.setMinimumSize(PerfConstants.U2K_BUTTON_SIZE_160);
    btnNewTemplate.setActionCommand("NEW_TEMPLATE");
    btnNewTemplate.addActionListener(buttonActionListener);
    btnNewTemplate.setFocusable(true);
    btnNewTemplate.setMnemonic('C');

    // The create-template button is enabled only when the user holds this operation privilege id.
    // Choosing an existing template still works without it.
    int privilegeIDForCreate = 32290;
    boolean isCreateEnabled =
        PerfModule.getInstance().hasUserOperationPrivilege(privilegeIDForCreate);

    btnNewTemplate.setEnabled(isCreateEnabled);

    /*
     * Create a button for Ok confirmtion dialog
     */
    btnOk = new JButton(m_ResMgr.getResString("OKButton"));
    btnOk.setPreferredSize(PerfConstants.U2K_BUTTON_SIZE_80);
    btnOk.setMaximumSize(PerfConstants.U2K_BUTTON_SIZE_80);
    btnOk.setMinimumSize(PerfConstants.U2K_BUTTON_SIZE_80);
    btnOk.setActionCommand("OK");
    btnOk.addActionListener(buttonActionListener);
    btnOk.setFocusable(true);
    btnOk.requestFocusInWindow();
    btnOk.requestFocus();
    // OK is the root pane's default button, so Enter submits the selection.
    getRootPane().setDefaultButton(btnOk);

    /*
     * Create a button for camcel confirmtion dialog
     */
    JButton btnCancel = new JButton(m_ResMgr.getResString("cancelButton"));
    btnCancel.setPreferredSize(PerfConstants.U2K_BUTTON_SIZE_80);
    btnCancel.setMaximumSize(PerfConstants.U2K_BUTTON_SIZE_80);
    btnCancel.setMinimumSize(PerfConstants.U2K_BUTTON_SIZE_80);
    btnCancel.setActionCommand("CANCEL");
    btnCancel.addActionListener(buttonActionListener);

    /*
     * Add buttons to main button JPanel
     */
    buttonPanel.add(btnNewTemplate, new GridBagConstraints(0, 0, 1, 1, 0.01, 1.0, GridBagConstraints.LINE_START,
        GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));

    // An empty filler panel with most of the horizontal weight pushes OK and Cancel to the right
    // edge and keeps the create button at the left.
    buttonPanel.add(new JPanel(), new GridBagConstraints(1, 0, 1, 1, 0.97, 1.0, GridBagConstraints.CENTER,
        GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));

    buttonPanel.add(btnOk, new GridBagConstraints(2, 0, 1, 1, 0.01, 1.0, GridBagConstraints.LINE_END,
        GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));

    buttonPanel.add(btnCancel, new GridBagConstraints(3, 0, 1, 1, 0.01, 1.0, GridBagConstraints.LINE_END,
        GridBagConstraints.NONE, new Insets(0, 10, 0, 0), 0, 0));
  }

  /**
   * Creates the panel that lists the templates, preselecting the template of the selected instance
   *
   * @throws PerfException
   *           If any exception occurred
   *
   */
  private void createTemplatePanel() throws PerfException {

    // With no selected instance, the panel is built with id -1, template type 0 and a null
    // granularity.
    MonitorInstanceModel selectedInstance = getSelectedMonitorInstance();
    int templateType = 0;
    if (null != selectedInstance) {
      selectedRowTemplateId = selectedInstance.getTemplateIdntfier();
      granModel = selectedInstance.getGranularity();

      // The result is kept for the granularity check on OK and for the member comparison in
      // isSDHorRMONTemplate; its type preselects the template panel.
      existintTempalte = new CommonTemplateController().getMonitoringTemplateByTemplateID(
          selectedRowTemplateId, resourceTypeInfo.getResStyleType());
      if (null != existintTempalte) {
        templateType = existintTempalte.getTemplateType();
      }

    }

    templatePanel = new PerfMonitorConfigBaseTemplatePanel(resourceTypeInfo, selectedRowTemplateId,
        templateType, granModel);
  }

  /**
   * Looks the current template up again on each call and falls back to type 2 when the lookup
   * returns null.
   */
  private int getTemplateType() throws PerfException {
    CommonTemplateCreateModel tempalteDetails =
        new CommonTemplateController().getMonitoringTemplateByTemplateID(selectedRowTemplateId,
            resourceTypeInfo.getResStyleType());
    int templateType = (null != tempalteDetails) ? tempalteDetails.getTemplateType() : 2;
    return templateType;
  }

  /**
   * Runs the whole apply flow and stops at the first refusal: template validation, a warning
   * confirm, the PTN compatibility check, the granularity check, a reconfirmation that names the
   * template, then the optional lock. Any return before the lock is granted leaves no lock held,
   * and no receiver or progress dialog has been created yet.
   */
  public void okButtonActionPerformed() {
    DebugTracer.trace(1, this.getClass().getName(), "okButtonActionPerformed",
        "Enter okButtonActionPerformed");
    if (templatePanel.validateData())// if a template is selected
    {
      int iConfirm = 0;

      ImageIcon oIcon =
          new ImageIcon(CommStyleManager.getURLFromJar("common/imap12/images/crisisconfirm.png"));

      // Only a return value of 0 counts as confirmation; any other value aborts without changing
      // anything.
      iConfirm = OptionPane.showConfirmDialog(PMSFrameworkUtil.getMainFrame(),
          m_ResMgr.getResString("BULK_INSTANCEMODIFY_CONFIRMATION"),
          PerfResourceMgr.getInstance().getResString("WARNING_DIALOG_TITLE"),
          0, 3, oIcon);

      if (0 != iConfirm) {
        return;
      }

      CommonTemplateListDetail oSelectedTemplates = templatePanel.getSelectedTemplates();
      /*
       * Checking whether a template is selected
       */
      if ((null != oSelectedTemplates)) {

        // False means at least one selected row pairs templates that isSDHorRMONTemplate rejects,
        // or an instance lookup threw. The cache is emptied and an information message is shown.
        if (!validateIsPTN(resourceTypeInfo)) {
          templateModelMap.clear();
          CommonUtility.showInformationDlg(this, PerfResourceMgr.getInstance().getResString(
              "RMON_SDH"));
          return;
        }

        // Cleared so that a later OK click fetches templates again instead of reusing the ones
        // cached during validation.
        templateModelMap.clear();
        if (null != existintTempalte) {
          // By default the chosen template must have a granularity equal to the current
          // template's. If the two granularity objects are not equal, an error is shown and
          // nothing is modified.
          boolean canModifyGranularity =
              existintTempalte.getGranularity().equals(oSelectedTemplates.getGranularity());

          // The granularity rule is waived when the MTN modify feature is supported and the
          // resource style type is 1.
          if (PMSUtil.isMTNModifyFeatureSupported() && null !=resourceTypeInfo && resourceTypeInfo
              .getResStyleType() == 1) {
            canModifyGranularity = true;
          }

          if (!canModifyGranularity) {
            CommonUtility.showErrorMsgDlg(this, PerfResourceMgr.getInstance().getResString(
                "Instance_Granularity_Cannot_be_modified"));
            return;
          }

        }

        /*
         * Raise the confirmation dialog
         */
        String strParentChildConfirmation = "";

        // For member instances the reconfirmation gains the parent-child notice; otherwise the
        // second placeholder is an empty string.
        if (isMember) {
          strParentChildConfirmation =
              m_ResMgr.getResString("PARENT_CHILD_RELATION_CONFIRMATION");
        }

        // MessageFormat fills placeholder 0 with the chosen template name in double quotes and
        // placeholder 1 with the optional notice.
        Object[] arrObjPattern =
            {"\"" + oSelectedTemplates.getTemplateName() + "\"",
                strParentChildConfirmation};

        iConfirm = CommonUtility.showReConfirmMsgDlg(this, MessageFormat.format(
            m_ResMgr.getResString("BULK_INSTANCEMODIFY_RECONFIRMATION"), arrObjPattern));

        if (0 != iConfirm) {
          return;
        }

        // index starts at 0 and is replaced by the handle that getOrReleaseLock returns. -1 means
        // the lock was not granted, so the flow stops with nothing to release; the finally block
        // rebuilds the same info from the returned index to release it.
        int index = 0;
        if (0 != npmsInstanceNumber) {
          LockOperationInfo info =
              new LockOperationInfo(index, npmsInstanceNumber,
                  3);
          index = LockOperationUtil.getOrReleaseLock(info);
          if (-1 == index) {
            return;
          }
        }
        // A backup template is considered only for device-series resources or style types 4, 5 and
        // 6. Otherwise -1 is passed, as it also is when getBackupTemplateId finds equal ids, fails
        // a lookup or gets no backup model.
        int iBackUpTemplateID = -1;
        if (PMSUtil.isDeviceSeries(resourceTypeInfo.getResTypeID())
            || 4 == resourceTypeInfo.getResStyleType()
            || 5 == resourceTypeInfo.getResStyleType()
            || 6 == resourceTypeInfo.getResStyleType()) {
          iBackUpTemplateID =
              getBackupTemplateId(selectedRowTemplateId, oSelectedTemplates.getTemplateID());
        }

        // The receiver and the progress dialog are created before the call because the bulk modify
        // is given m_ProgressRecv, which reports back to this object's onReceiveProgressData, and
        // that in turn updates progressDlg.
        m_ProgressRecv = new InstanceProgressRecv();
        m_ProgressRecv.addListener(this);
        progressDlg = new ProgressDlg();
        progressDlg.initDlg(m_ResMgr.getResString("MODIFY_TEMPLATE_PROGRESS"));

        try {
          IConfigurationMgmtController oController = ConfigurationMgmtControllerImpl.getInstance();

          /*
           * Calling the function for Bulk Modification
           */
          oController.bulkModifyInstanceByTemplate(oSelectedTemplates.getTemplateID(),
              iBackUpTemplateID, resourceTypeInfo.getResTypeID(), m_ProgressRecv, svTablePanel);
          // This dialog is hidden and disposed before the progress dialog is shown with the active
          // internal frame as its modal parent.
          setVisible(false);
          dispose();
          progressDlg.setModalParent((InternalFrame) FrameworkUtilities.getWindowManager()
              .getActiveWindow());
          progressDlg.setVisible(true);
          // The cleanup nulls the panels but leaves progressDlg and m_ProgressRecv set, so
          // notifications that arrive later can still be shown.
          cancelButtonActionPerformed();
        } catch (Exception exp) {
          // On failure the error text is shown over the main frame and the progress dialog is
          // disposed before it is ever made visible.
          CommonUtility.showErrorMsgDlg(PMSFrameworkUtil.getMainFrame(), exp.getMessage());
          DebugTracer.trace(exp);
          progressDlg.dispose();
        } finally {
          // Runs whether the bulk call succeeded or threw, so a lock obtained above is released in
          // both cases.
          if (0 != npmsInstanceNumber) {
            LockOperationInfo info =
                new LockOperationInfo(index, npmsInstanceNumber,
                    3);
            LockOperationUtil.getOrReleaseLock(info);
          }
        }
      }
    }
    DebugTracer.trace(1, this.getClass().getName(), "okButtonActionPerformed",
        "Enter okButtonActionPerformed");
  }

  /**
   * Returns -1 when the ids are equal, when either template is missing after lookup (a
   * PerfException is only traced and leaves it null), or when TemplateUtil gives no backup model.
   * Otherwise it creates a backup from the model under the existing template's name and returns
   * the id that createBackUpTempate reports.
   */
  private int getBackupTemplateId(int existingTemplateId, int newTemplateId) {
    int backUpTemplateId = -1;

    if (existingTemplateId != newTemplateId) {
      CommonTemplateController instnace = new CommonTemplateController();
      CommonTemplateCreateModel existingTemplate = null;
      CommonTemplateCreateModel newTemplate = null;
      CommonTemplateCreateModel backUpTemplate = null;
      try {
        existingTemplate =
            instnace.getMonitoringTemplateByTemplateID(existingTemplateId, resourceTypeInfo.getResStyleType());
      }
      catch (PerfException e) {
        DebugTracer.trace(e);
      }
      try {
        newTemplate =
            instnace.getMonitoringTemplateByTemplateID(newTemplateId, resourceTypeInfo.getResStyleType());
      }
      catch (PerfException e) {
        DebugTracer.trace(e);
      }
      backUpTemplate = TemplateUtil.getBackUpTemplate(newTemplate, existingTemplate);
      if ((backUpTemplate != null) && (null != existingTemplate) && (null != newTemplate)) {
        // The backup's advanced-config value becomes 1 if either template has it set to 1, and 0
        // otherwise.
        backUpTemplate.setAdvancedConfig(getAdvanceConfigValue(newTemplate.getAdvancedConfig(),existingTemplate.getAdvancedConfig()));
        backUpTemplateId =
            TemplateUtilityExt.createBackUpTempate(existingTemplate.getTemplateName(), backUpTemplate);
      }
    }
    return backUpTemplateId;
  }

  /**
   * Worked cases: (1,0) and (0,1) give 1, and (0,0) gives 0. Only the exact value 1 counts, so
   * (2,0) also gives 0.
   */
  private int getAdvanceConfigValue(int newTemplateValue, int existingTemplateValue){
    int advanceConfigVal = 0;
    if(newTemplateValue ==  1 || existingTemplateValue ==  1){
      advanceConfigVal =  1;
    }
    return advanceConfigVal;
  }

  /**
   * Rows are checked only for PTN resources; for any other resource this returns true without
   * reading rows. An incompatible row sets the result to false while the remaining rows are still
   * checked, and a PerfException ends the loop with false.
   */
  protected boolean validateIsPTN(ResourceTypeInfo oResInfo) {
    int iNoOfrows = 0;
    iNoOfrows = instanceTable.getSelectedRowCount();
    int[] iRows = instanceTable.getSelectedRows();
    boolean isPTN = true;
    if (PMSUtil.isPTNRes(oResInfo)) {
      templateModelMap.clear();
      int i = 0;
      try {
        for (i = 0; i < iNoOfrows; i++) {

          MonitorInstanceModel oModifyInstance = null;
          // Members fetch no per-row instance and pass null, because isSDHorRMONTemplate then
          // compares against existintTempalte instead of the row's own template.
          if (!isMember) {
            // The row instance is read from the table of slip panel 1 at the row index taken from
            // instanceTable's selection.
            oModifyInstance =
                ConfigurationMgmtControllerImpl.getInstance().getViewInstanceInfo(
                    SlipPanel.getInstance(1).getSvTablePanel(),
                    iRows[i], false);
          }
          if (isSDHorRMONTemplate(oModifyInstance, oResInfo)) {
            isPTN = false;
          }

        }
      } catch (PerfException e) {
        isPTN = false;
      }
    }
    return isPTN;
  }

  /**
   * Returns true when both templates have indicators but do not share an indicator
   * with period support status 3, nor one with status 6.
   */
  private boolean isSDHorRMONTemplate(MonitorInstanceModel lModifyInstance, ResourceTypeInfo resinfo) {
    boolean flag = false;

    // oldTemplateId holds the template chosen in the panel. newTemplateID holds the row instance's
    // current template id, or existintTempalte's id for members.
    int oldTemplateId = templatePanel.getSelectedTemplates().getTemplateID();
    int newTemplateID;
    if (isMember) {
      newTemplateID = existintTempalte.getTemplateID();
    }
    else {
      newTemplateID = lModifyInstance.getTemplateIdntfier();
    }

    CommonTemplateCreateModel oldTemplateModel;
    CommonTemplateCreateModel newTemplateModel;
    boolean hasSDHIn_SelectedTemplate = false;
    boolean hasTmpPlotIn_SelectedTemplate = false;
    boolean hasTmpPlotIn_SelectedInsta = false;
    boolean hasSDHIn_SelectedInsta = false;
    try

    {
      // Both ids go through templateModelMap, so rows that share a template need only one lookup
      // per distinct id during a validation run.
      oldTemplateModel = templateModelMap.get(oldTemplateId);
      if (null == oldTemplateModel) {
        oldTemplateModel = new CommonTemplateController().getMonitoringTemplateByTemplateID(oldTemplateId,resinfo.getResStyleType());
        templateModelMap.put(oldTemplateId, oldTemplateModel);
      }
      newTemplateModel = templateModelMap.get(newTemplateID);
      if (null == newTemplateModel) {
        newTemplateModel = new CommonTemplateController().getMonitoringTemplateByTemplateID(newTemplateID,resinfo.getResStyleType());
        templateModelMap.put(newTemplateID, newTemplateModel);
      }
    }
    catch (PerfException e) {
      // A failed lookup returns false, which validateIsPTN treats as compatible for that row.
      return flag;
    }

    // Records whether the chosen template has any indicator with period support status 3 or 6; the
    // next loop does the same for the instance's template.
    for (CommonIndicatorConfiguration temp : oldTemplateModel.getIndiConfigList()) {
      DebugTracer.trace(1, this.getClass().getName(), "Old Template", temp
          .getIndiInfo().getIndiGrpName()
          + ":" + temp.getIndiInfo().getPeriodSupportStatus());
      int periodSupportStatus = temp.getIndiInfo().getPeriodSupportStatus();
      if (periodSupportStatus == 3) {
        hasSDHIn_SelectedTemplate = true;
      }
      if (periodSupportStatus == 6) {
        hasTmpPlotIn_SelectedTemplate = true;
      }

    }

    for (CommonIndicatorConfiguration temp : newTemplateModel.getIndiConfigList()) {
      DebugTracer.trace(1, this.getClass().getName(), "Selected Template", temp
          .getIndiInfo().getIndiGrpName()
          + ":" + temp.getIndiInfo().getPeriodSupportStatus());
      int periodSupportStatus = temp.getIndiInfo().getPeriodSupportStatus();
      if (periodSupportStatus == 3) {
        hasSDHIn_SelectedInsta = true;
      }
      if (periodSupportStatus == 6) {
        hasTmpPlotIn_SelectedInsta = true;
      }

    }

    // Worked case: the chosen template has a status-3 indicator and the instance's template has
    // only status-6 ones. Neither pair matches, so the result is true and validateIsPTN rejects
    // the change. If either list is empty, the default false is returned.
    if ((oldTemplateModel.getIndiConfigList().size() > 0) && (newTemplateModel.getIndiConfigList().size() > 0)) {
      if (hasSDHIn_SelectedTemplate && hasSDHIn_SelectedInsta) {
        return false;
      }
      if (hasTmpPlotIn_SelectedTemplate && hasTmpPlotIn_SelectedInsta) {
        return false;
      }

      return true;
    }
    return flag;
  }

  /**
   * Used to filter the All Templates by the Name given in the base template table.
   *
   */
  public void filterTemplate() {
    // The text is applied to whichever list the show-all box currently selects, so the same text
    // can filter different sets of templates.
    String filterName = filterTextfield.getText();
    if (showAllTemplateBox.isSelected()) {
      templatePanel.filterAllTableByTemplateName(filterName);
    }
    else {
      templatePanel.filterTableByTemplateName(filterName);
    }
  }

  /**
   * Calls the CommonTemplateDialog class when clicking the new Template
   *
   */
  public void createNewTemplate() {
    // The factory may return null, and then no dialog is shown.
    ACommonTemplateDailog createDialog =
        new CommonTemplateFactory(resourceTypeInfo).getCreateDailog(granModel);
    // The type defaults to 2 and stays 2 if the lookup throws.
    int templateType = 2;
    try {
      templateType = getTemplateType();
    }
    catch (PerfException e) {
      DebugTracer.trace(e);
    }
    if (null != createDialog) {
      // When the resource type needs a template type, types 2 and 0 are both preselected as 0, and
      // any other type is passed through as it is.
      if (PMSUtil.isNeedIdentifyTemplateType(resourceTypeInfo)) {
        int tmpTemplateType = templateType;
        if (tmpTemplateType == 2
            || tmpTemplateType == 0) {
          tmpTemplateType = 0;
        }
        createDialog.getHeaderPanel().setSelectTemplateType(tmpTemplateType);
      }
      // The granularity combo is locked, and the create dialog was built from granModel.
      createDialog.getHeaderPanel().setEnableGranularityCombo(false);
      createDialog.setAsOnlyAggreGationTmpl(false);
      createDialog.setVisible(true);
      createDialog.dispose();
    }
  }

  /**
   * called when cancel button is clicked
   */
  private void cancelButtonActionPerformed() {
    /*
     * Nullify the Objects
     */
    nullify();
    dispose();
  }

  /**
   *
   * Method used the to Handle the Notification Received from BackEnd
   *
   * @param progressNotification
   *          : AsnInstanceProgressNotification
   */
  public void onReceiveProgressData(AsnInstanceProgressNotification progressNotification) {

    DebugTracer.trace(1, this.getClass().getName(), "onReceiveProgressData",
        "Entering onReceiveProgressData");

    updateProgressValues(progressNotification);
    DebugTracer.trace(1, this.getClass().getName(), "onReceiveProgressData",
        "Exiting onReceiveProgressData");
  }

  /**
   * Method used the to Update the Progress values to the Progress UI
   *
   * @param a_ProgressNotification
   *          : AsnInstanceProgressNotification
   */
  private void updateProgressValues(AsnInstanceProgressNotification a_ProgressNotification) {

    int l_ProgressVal = a_ProgressNotification.getProgress().intValue();

    boolean bOpresult = a_ProgressNotification.isOperResult();
    // While the operation-result flag is false, the bar takes the progress value. A value of 100
    // calls closeBtn and switches bOpresult to true, so the rows below are reported with true. A
    // true flag from the notification calls closeBtn and detaches the receiver, then nulls the
    // field.
    if (!bOpresult) {

      progressDlg.setProgressValue(l_ProgressVal);

      if (100 == l_ProgressVal) {
        bOpresult = true;
        progressDlg.closeBtn();
      }
    }
    else {
      progressDlg.closeBtn();
      m_ProgressRecv.removeListener();
      m_ProgressRecv = null;
    }
    AsnInstanceProgressInfoList oAsnInstanceProgressInfoList =
        a_ProgressNotification.getInstanceIDresIDList();
    AsnInstanceProgressInfo oAsnMonitorConfOpResult = null;
    String strResourceName = "";
    // Each entry in the notification adds one row to the progress table, with the resource name
    // converted from bytes and a result message.
    Iterator<AsnInstanceProgressInfo> oIterator = oAsnInstanceProgressInfoList.iterator();
    while (oIterator.hasNext()) {
      oAsnMonitorConfOpResult = oIterator.next();
      strResourceName =
          PMSUtil.bytesConvertString(oAsnMonitorConfOpResult.getResourceName());
      String strErrorMsg = "";
      int iErrorcode = oAsnMonitorConfOpResult.getErrorResult().getErrorCode().intValue();
      // Error code 0 and this one other code are both shown with the "Success" text; every other
      // code gets its description from ErrorCodeReader.
      if ((0 == iErrorcode) || (956303929 == iErrorcode)) {
        strErrorMsg =
            PerfResourceMgr.getInstance().getResString("Success");
      }
      else {
        strErrorMsg =
            ErrorCodeReader.getInstance().getErrorDesc(
                oAsnMonitorConfOpResult.getErrorResult().getErrorCode());
      }
      // The same message fills both text columns, and the raw error code goes in the last
      // argument.
      PerfProgressTableData progressData =
          new PerfProgressTableData(strResourceName, strErrorMsg, strErrorMsg, iErrorcode);
      progressDlg.updateProgressTable(progressData, bOpresult);
    }
    DebugTracer.trace(1, this.getClass().getName(), "onReceiveProgressData",
        "Exiting onReceiveProgressData");
  }// end of updateProgressValues()

  /**
   * Left empty: these callbacks of the listener interface need no action in this dialog.
   */
  public void onReceiveLinkResp(AsnGetVpnMemberInfoResp asnGetVpnMemberInfoResp) {

  }

  public void onReceiveSaveResourceInfo(AsnTableCommonQueryResp queryResp) {
  }

  /**
   * Nullifying the components of Dialog
   */
  private void nullify() {
    // Drops the references to the panels, the table, the resource info and the listener after the
    // dialog closes. m_ProgressRecv, progressDlg and the template fields stay set;
    // updateProgressValues still uses the first two.
    m_ResMgr = null;
    if (null != buttonPanel) {
      buttonPanel.removeAll();
      buttonPanel = null;
    }
    resourceTypeInfo = null;
    instanceTable = null;
    if (null != filterPanel) {
      filterPanel.removeAll();
      filterPanel = null;
    }
    if (null != showAllTemplatePanel) {
      showAllTemplatePanel.removeAll();
      showAllTemplatePanel = null;
    }
    filterTextfield = null;
    if (null != templatePanel) {
      templatePanel.removeAll();
      templatePanel = null;
    }
    buttonActionListener = null;
  }

  /**
   * Asks the controller for the instance selected in svTablePanel; a null result leaves the
   * template id at -1 in createTemplatePanel.
   */
  private MonitorInstanceModel getSelectedMonitorInstance() throws PerfException {
    MonitorInstanceModel m_modifyInst =
        ConfigurationMgmtControllerImpl.getInstance().getViewInstanceInfo(svTablePanel);
    return m_modifyInst;
  }

  /*
   * Inner Class ButtonAction that implements Action Events ,used for performing the operation wheeen the button is
   * pressed
   */
  class ButtonAction implements ActionListener {
    /**
     * Dispatch by action command. Any command other than OK, NEW_TEMPLATE and FILTER, including
     * CANCEL, closes the dialog through the cancel cleanup.
     */
    public void actionPerformed(ActionEvent event) {
      String atrActionCommand = event.getActionCommand();
      if (atrActionCommand.equals("OK")) {
        okButtonActionPerformed();
      }
      else if (atrActionCommand.equals("NEW_TEMPLATE")) {
        createNewTemplate();
      }
      else if (atrActionCommand.equals("FILTER")) {

        filterTemplate();
      }
      else
        cancelButtonActionPerformed();
    }
  }
}
