/*
 * Shows a modal dialog where threshold values of indicators, taken from a list of resource
 * templates, are edited and then submitted. Construction stores the inputs and flattens every
 * template into one table row per resource plus a per-resource-type tree model with duplicates
 * merged. It then places the tree on the left and the table on the right of a split pane. A tree
 * selection change goes through the table, which must accept its pending edits before the view
 * switches. OK copies the edits back into the template list and hands it to a controller with a
 * progress receiver; progress notifications are replayed on the Swing event thread into a progress
 * dialog.
 */
package com.huawei.pms.modifytcavalue.view;

import com.huawei.cmf.slipwindow.asn1.svasncommon.AsnTableCommonQueryResp;
import com.huawei.pms.common.util.PerfProgressTableData;
import com.huawei.pms.common.view.ProgressDlg;
import com.huawei.pms.modifytcavalue.controller.IPerfModufyThresholdValueController;
import com.huawei.pms.modifytcavalue.controller.PerfModifyThresholdValueController;
import com.huawei.pms.modifytcavalue.model.PerfResourceTableData;
import com.huawei.pms.modifytcavalue.model.PerfResourceTemplateInfo;
import com.huawei.pms.modifytcavalue.model.PerfTCAChangeResIndiInfo;
import com.huawei.pms.modifytcavalue.model.PerfTCAIndiGroupInfo;
import com.huawei.pms.modifytcavalue.model.PerfTCAIndicatortabledata;
import com.huawei.pms.monitorconfiguration.common.SliderViewStruct;
import com.huawei.pms.monitorconfiguration.common.StResource;
import com.huawei.pms.monitorconfiguration.controller.InstanceProgressListener;
import com.huawei.pms.monitorconfiguration.controller.InstanceProgressRecv;
import com.huawei.pms.templatemanagement.data.CommonIndicatorConfiguration;
import com.huawei.pms.templatemanagement.data.CommonTemplateCreateModel;
import com.huawei.pmsutility.common.ErrorCodeReader;
import com.huawei.pmsutility.common.PerfConstants;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.asngen.monitorconfig.AsnGetVpnMemberInfoResp;
import com.huawei.pmsutility.common.asngen.monitorconfig.AsnInstanceProgressNotification;
import com.huawei.pmsutility.common.asngen.monitorconfig.instance.AsnInstanceProgressInfo;
import com.huawei.pmsutility.common.asngen.monitorconfig.instance.AsnInstanceProgressInfoList;
import com.huawei.pmsutility.common.resource.PerfHelpFileResourceMgr;
import com.huawei.pmsutility.common.resourcetree.PerfCommonController;
import com.huawei.pmsutility.common.resourcetree.ResourceTypeInfo;
import com.huawei.pmsutility.common.util.CommonUtility;
import com.huawei.pmsutility.common.util.PMSFrameworkUtil;
import com.huawei.pmsutility.common.util.PMSUtil;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.u2000.component.dialog.BaseInternalDialog;
import com.swimap.iview.util.DebugTracer;
import com.swimap.iview.util.helpmanagement.HelpManager;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JSplitPane;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;

public class PerfModifyTCAValueDialog extends BaseInternalDialog implements InstanceProgressListener
{
    private static final long serialVersionUID = 1655779506647839719L;

    /**
     * Indicator whose rows the table showed last; IndiCatorTreeListener puts the tree back on it
     * when the table refuses to leave the current indicator.
     */
    private PerfTCAIndicatortabledata preSeleIndiInfo = null;

    /**
     * Re-entrancy guard, set while the listener reselects preSeleIndiInfo itself, so that the
     * selection event this causes is not handled as a new user choice.
     */
    private boolean isPreSelectInd = false;

    /**
     * String lookup for the title, button labels and messages; assigned first in
     * setAttributeResManager because the later steps read strings through it.
     */
    private PerfResourceMgr m_ResMgr = null;

    private JPanel buttonPanel = null;

    /**
     * Resource type given by the caller; it is only forwarded to the table panel and the
     * controller, while parsing looks up a type for each template separately.
     */
    private ResourceTypeInfo resourceTypeInfo = null;

    private JPanel mainPanel = null;

    // list of resource template information.
    // PerfResourceTemplateInfo contains all the specific information's for
    // change
    // in templates.
    private List<PerfResourceTemplateInfo> resourceTemplateInfo = null;

    // List of all the resources.
    private List<StResource> resourceList = new ArrayList<StResource>(0);

    // list of table information's.
    private List<PerfResourceTableData> listTableData = new ArrayList<PerfResourceTableData>();

    // List containing "PerfTCAChangeResIndiInfo" which contains list of indicator
    // information's.
    private List<PerfTCAChangeResIndiInfo> resTypeIndiInfoList = new ArrayList<PerfTCAChangeResIndiInfo>(0);

    // Indicatortree panel
    private PerfTCAChangeIndiTreePanel indicatorTreePanel = null;

    // Table panel
    private PerfTCAChangeTablePanel resIndiTablePanel = null;

    // SliderViewStruct
    private SliderViewStruct sliderViewStruct = null;

    // Instance progress receiver object.
    private InstanceProgressRecv m_ProgressRecv = null;

    // Instance progress dialog reference.
    private ProgressDlg progressDlg = null;

    // Resource alias name
    private String resAlisName = "";

    // Is device series member for the selected resource.
    private boolean isDeviceSeriesMember = true;

    /**
     * PerfModifyTCAValueDialog constructor.
     * 
     * @param resourceTemplateInfo List of resource template information.
     * @param resourceTypeInfo resourceTypeInfo.
     * @param resAlishName resource alias name.
     * @param svStruct SliderViewStruct.
     * @throws PerfException on failure.
     */
    public PerfModifyTCAValueDialog(List<PerfResourceTemplateInfo> resourceTemplateInfo,
            ResourceTypeInfo resourceTypeInfo, String resAlishName, SliderViewStruct svStruct) throws PerfException
    {
        // All fields must be set before setAttributeResManager runs, because it reads them while
        // building the model and the panels.
        this.resourceTypeInfo = resourceTypeInfo;
        this.resAlisName = resAlishName;
        this.resourceTemplateInfo = resourceTemplateInfo;
        this.sliderViewStruct = svStruct;
        setAttributeResManager();
    }

    /**
     * PerfModifyTCAValueDialog constructor.
     * 
     * @param resourceTemplateInfo List of resource template information.
     * @param resourceTypeInfo resourceTypeInfo.
     * @param resAlishName resource alias name.
     * @param svStruct SliderViewStruct.
     * @param isDeviceSeries whether the selected resource is a device series member.
     * @throws PerfException on failure.
     */
    public PerfModifyTCAValueDialog(List<PerfResourceTemplateInfo> resourceTemplateInfo,
            ResourceTypeInfo resourceTypeInfo, String resAlishName, SliderViewStruct svStruct, boolean isDeviceSeries)
            throws PerfException
    {
        this.resourceTypeInfo = resourceTypeInfo;
        this.resAlisName = resAlishName;
        this.resourceTemplateInfo = resourceTemplateInfo;
        this.sliderViewStruct = svStruct;
        // The first constructor leaves this flag at its default of true, so only this constructor
        // lets a caller skip the confirmation asked for in okButtonActionPerformed.
        this.isDeviceSeriesMember = isDeviceSeries;
        setAttributeResManager();
    }

    /**
     * This function set the dialog title, size, init dialog components.
     * 
     * @throws PerfException on failure.
     */
    private void setAttributeResManager() throws PerfException
    {
        // Fetched before anything else because setTitle and createButtonPanel read resource
        // strings from it.
        m_ResMgr = PerfResourceMgr.getInstance();
        PMSFrameworkUtil.setParentWindow(this);
        setTitle(m_ResMgr.getResString("MODIFY_THRESHOLD_VALUE_DIALOG"));
        // The model must exist before jbInit, since the tree and table panels are built from
        // resTypeIndiInfoList and listTableData; a PerfException here, for example for an empty
        // template list, aborts construction.
        manupulateDataModel();
        jbInit();
        HelpManager.getInstance().enableHelpKey(
                this.getRootPane(),
                PerfHelpFileResourceMgr.getInstance().getHelpResource("MODIFY_THRESOLD"));
        setSize(1000, 500);
        setResizable(true);
        setModal(true);
        // DISPOSE_ON_CLOSE makes closing the window equal to Cancel and Escape, which also just
        // call dispose().
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
    }

    /**
     * Function to create the data model from the resource templateinfo.
     * 
     * @throws PerfException on failure.
     */
    private void manupulateDataModel() throws PerfException
    {
        // A null list and an empty list both raise a PerfException carrying a resource key, so the
        // dialog is never built with no rows.
        if (null != resourceTemplateInfo && 0 < resourceTemplateInfo.size())
        {
            // Clearing first keeps the three lists in step if the model is rebuilt; after it each
            // template adds exactly one resource and one table row, in input order.
            this.resourceList.clear();
            this.listTableData.clear();
            this.resTypeIndiInfoList.clear();

            for (PerfResourceTemplateInfo resTempInfo : resourceTemplateInfo)
            {
                this.resourceList.add(resTempInfo.getResourceInfo());

                PerfResourceTableData resourceData = new PerfResourceTableData();
                resourceData.setResourInfo(resTempInfo.getResourceInfo());

                // The template object itself is passed on, not a copy, so its indicator
                // configurations become the live values that the table rows edit.
                CommonTemplateCreateModel originalTCATemplateInfo = resTempInfo.getOriginalTCATemplateInfo();

                // Parse the template information to get indicator information.
                parseTmplInfoTogetIndiInfo(originalTCATemplateInfo, resourceData);
                this.listTableData.add(resourceData);
            }
        } else
        {
            throw new PerfException("ZERO_RESOURECE_TEMPLATE_LIST_RECEIVED");
        }

    }

    /**
     * This function process the template information and get the threshold indicator in a list.
     * 
     * @param originalTCATemplateInfo original template information.
     * @param resourceData resource indicator table data information.
     * @throws PerfException
     */
    private void parseTmplInfoTogetIndiInfo(CommonTemplateCreateModel originalTCATemplateInfo,
            PerfResourceTableData resourceData) throws PerfException
    {
        // Resolves the full type info from the template's type ID and stores it on the template;
        // okButtonActionPerformed later reads it back to choose the same style-type branch.
        int resTypeID = originalTCATemplateInfo.getResTypeId();

        ResourceTypeInfo resTypeInfo = PerfCommonController.getInstance().getResourceTypeInfo(resTypeID);

        originalTCATemplateInfo.setResTypeInfo(resTypeInfo);

        // Style types 1, 2 and 8 carry their indicators directly; others are split into member templates.
        if (resTypeInfo.getResStyleType() == 1
                || resTypeInfo.getResStyleType() == 2
                || resTypeInfo.getResStyleType() == 8)
        {
            // A fresh holder per template; updateResourceIndiList swaps it for an equal one
            // already in resTypeIndiInfoList, so several templates that compare equal feed the
            // same tree entry.
            PerfTCAChangeResIndiInfo perfTCAChangeResIndiInfo = new PerfTCAChangeResIndiInfo();
            perfTCAChangeResIndiInfo.setResTypeInfo(resTypeInfo);

            perfTCAChangeResIndiInfo = updateResourceIndiList(perfTCAChangeResIndiInfo);

            List<CommonIndicatorConfiguration> indiConfigList = originalTCATemplateInfo.getIndiConfigList();

            // Each row records its template ID and type ID so that it can be matched to its
            // template again.
            int tmplID = originalTCATemplateInfo.getTemplateID();

            // A template with a null or empty indicator list adds no rows, but its type holder
            // stays in resTypeIndiInfoList and so reaches the tree.
            if (null != indiConfigList && 0 < indiConfigList.size())
            {
                for (CommonIndicatorConfiguration comIndiConfig : indiConfigList)
                {
                    parseForeachIndicator(comIndiConfig, tmplID, resTypeID, perfTCAChangeResIndiInfo, resourceData);
                }
            }

        } else
        {
            // Other style types hold no indicators directly; each member template is parsed
            // recursively with the same resourceData, so all members' indicators collect in this
            // resource's single row.
            List<CommonTemplateCreateModel> multiMemberTemplateList = originalTCATemplateInfo
                    .getMultiMemberTemplateList();

            if (null != multiMemberTemplateList && 0 < multiMemberTemplateList.size())
            {
                for (int i = 0; i < multiMemberTemplateList.size(); i++)
                {
                    CommonTemplateCreateModel templateIndo = multiMemberTemplateList.get(i);

                    // A member whose own type is again not style 1, 2 or 8 recurses one level
                    // deeper in the same way.
                    parseTmplInfoTogetIndiInfo(templateIndo, resourceData);
                }
            }
        }
    }

    /**
     * Fills the indicator information in PerfTCAChangeResIndiInfo data model.
     * 
     * @param OriIndiConfig
     * @param tmplID
     * @param resTypeID
     * @param perfTCAChangeResIndiInfo
     * @param resourceData
     */
    private void parseForeachIndicator(CommonIndicatorConfiguration OriIndiConfig, int tmplID, int resTypeID,
            PerfTCAChangeResIndiInfo perfTCAChangeResIndiInfo, PerfResourceTableData resourceData)
    {
        // Null entries in the configuration list are skipped without any effect.
        if (null != OriIndiConfig)
        {
            // A new group object is made for every indicator, even when indicators share a group
            // ID; whether such groups merge is decided by addIndiGrpInfo.
            PerfTCAIndiGroupInfo indiGrpInfo = new PerfTCAIndiGroupInfo();

            indiGrpInfo.setIndiGrpID(OriIndiConfig.getIndiInfo().getIndiGrpId());
            indiGrpInfo.setIndiGrpName(OriIndiConfig.getIndiInfo().getIndiGrpName());

            PerfTCAIndicatortabledata perfTCAIndiTblModel = new PerfTCAIndicatortabledata();

            // The copy becomes the original snapshot and the live configuration becomes the
            // updated value, so edits to the live object can be compared with the snapshot;
            // setChanged(false) marks the row as not yet edited.
            CommonIndicatorConfiguration copyIndiInfo = OriIndiConfig.instanceCopy();

            perfTCAIndiTblModel.setResTypeID(resTypeID);
            perfTCAIndiTblModel.setTemplateID(tmplID);
            perfTCAIndiTblModel.setChanged(false);
            perfTCAIndiTblModel.setOriIndiInfo(copyIndiInfo);
            perfTCAIndiTblModel.setUpdatedIndiInfo(OriIndiConfig);

            // The same row object goes into the tree group and into the resource's table row, so
            // an edit made through one view is seen by the other.
            indiGrpInfo.addIndicatorInfo(perfTCAIndiTblModel);

            perfTCAChangeResIndiInfo.addIndiGrpInfo(indiGrpInfo);

            resourceData.addIndicatorInfo(perfTCAIndiTblModel);
        }
    }

    /**
     * Fills the resource information in PerfTCAChangeResIndiInfo data model and returns.
     * 
     * @param perfTCAChangeResIndiInfo data model
     * @return PerfTCAChangeResIndiInfo data model.
     */
    private PerfTCAChangeResIndiInfo updateResourceIndiList(PerfTCAChangeResIndiInfo perfTCAChangeResIndiInfo)
    {
        // The lookup relies on PerfTCAChangeResIndiInfo.equals; when a match exists the stored
        // instance is returned, so callers add groups to the kept holder and not to the discarded
        // new one.
        if (this.resTypeIndiInfoList.contains(perfTCAChangeResIndiInfo))
        {
            int index = this.resTypeIndiInfoList.indexOf(perfTCAChangeResIndiInfo);
            perfTCAChangeResIndiInfo = this.resTypeIndiInfoList.get(index);
        } else
        {
            this.resTypeIndiInfoList.add(perfTCAChangeResIndiInfo);
        }
        return perfTCAChangeResIndiInfo;
    }

    /**
     * This function call user interface function for this dialog, like components add, layout set etc...
     * 
     * @throws PerfException on failure.
     */
    private void jbInit() throws PerfException
    {
        // Order matters: the main panel needs the model, and createButtonPanel must run before
        // addComponent, which adds buttonPanel to the layout.
        createMainPanel();
        createButtonPanel();
        addEscapeKayListener();
        addComponent();
    }

    /**
     * Creates main panel containing table and tree panel.
     */
    private void createMainPanel()
    {
        mainPanel = new JPanel();
        mainPanel.setBorder(BorderFactory.createEtchedBorder());

        // create table and tree panel.
        createIndicatorTreePanel();
        createTablePanel();

        JSplitPane oSplitPane = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT);
        oSplitPane.setLeftComponent(indicatorTreePanel);
        oSplitPane.setRightComponent(resIndiTablePanel);
        // The divider is placed at a third of the dialog width as it is when this runs.
        oSplitPane.setDividerLocation(getWidth() / 3);
        oSplitPane.setOneTouchExpandable(true);

        mainPanel.setLayout(new BorderLayout());
        mainPanel.add(oSplitPane, BorderLayout.CENTER);

    }

    /**
     * Creates indicator table panel.
     */
    private void createTablePanel()
    {
        // Seeds the table with the tree's current selection and records it as preSeleIndiInfo,
        // which the tree listener falls back to when a switch is refused.
        resIndiTablePanel = new PerfTCAChangeTablePanel(resAlisName, resourceTypeInfo);
        resIndiTablePanel.setSelectedIndicator(this.indicatorTreePanel.getSelectedIndiInfo());
        preSeleIndiInfo = this.indicatorTreePanel.getSelectedIndiInfo();
        resIndiTablePanel.addRows(this.listTableData);
    }

    /**
     * Creates indicator tree information panel.
     */
    private void createIndicatorTreePanel()
    {
        // The tree is built from the merged per-type list, and its listener is attached before any
        // user interaction.
        indicatorTreePanel = new PerfTCAChangeIndiTreePanel(resTypeIndiInfoList);
        IndiCatorTreeListener selectionListener = new IndiCatorTreeListener();
        indicatorTreePanel.addTreeListener(selectionListener);
    }

    /**
     * Method to add KeyListener for Esc action.
     */
    private void addEscapeKayListener()
    {
        // Escape acts like Cancel: it closes the dialog without sending anything.
        Action escapeKeyAction = new AbstractAction()
        {
            private static final long serialVersionUID = 1L;

            public void actionPerformed(ActionEvent actionEvent)
            {
                cancelButtonActionPerformed();
            }
        };

        KeyStroke stroke = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0);
        // Bound under both input maps so that Escape works whether focus is on a component inside
        // the dialog or only on the window.
        rootPane.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(stroke, "escapeKeyReleased");
        rootPane.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(stroke, "escapeKeyReleased");
        // Both bindings name the same action key, which maps to the cancel action.
        rootPane.getActionMap().put("escapeKeyReleased", escapeKeyAction);
    }

    /**
     * This method adds the components to the dialog.
     */
    private void addComponent()
    {
        JPanel tempPanel = new JPanel();
        tempPanel.setLayout(new GridBagLayout());

        // Weights 0.99 and 0.01 give nearly all extra height to the main panel; the button row
        // grows only horizontally.
        tempPanel.add(mainPanel, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.99, GridBagConstraints.FIRST_LINE_START,
                GridBagConstraints.BOTH, new Insets(10, 10, 0, 10), 0, 0));

        tempPanel.add(buttonPanel, new GridBagConstraints(0, 1, 1, 1, 1.0, 0.01, GridBagConstraints.LAST_LINE_START,
                GridBagConstraints.HORIZONTAL, new Insets(5, 10, 5, 5), 0, 0));

        getContentPane().add(tempPanel);
    }

    /**
     * This method adds the buttons components to the dialog.
     */
    private void createButtonPanel()
    {
        buttonPanel = new JPanel();

        // One listener serves both buttons and dispatches on the action commands set below.
        ButtonAction buttonActionListener = new ButtonAction();

        // PANEL FOR OK AND CANCEL BUTTONS
        JButton btnOk = new JButton(m_ResMgr.getResString("OKButton"));

        btnOk.setPreferredSize(PerfConstants.U2K_BUTTON_SIZE_80);
        btnOk.setMaximumSize(PerfConstants.U2K_BUTTON_SIZE_80);
        btnOk.setMinimumSize(PerfConstants.U2K_BUTTON_SIZE_80);
        btnOk.setActionCommand("OK");
        btnOk.addActionListener(buttonActionListener);

        JButton btnCancel = new JButton(m_ResMgr.getResString("cancelButton"));

        btnCancel.setPreferredSize(PerfConstants.U2K_BUTTON_SIZE_80);
        btnCancel.setMaximumSize(PerfConstants.U2K_BUTTON_SIZE_80);
        btnCancel.setMinimumSize(PerfConstants.U2K_BUTTON_SIZE_80);
        btnCancel.setActionCommand("CANCEL");
        btnCancel.addActionListener(buttonActionListener);

        buttonPanel.setLayout(new FlowLayout(FlowLayout.RIGHT));

        buttonPanel.add(btnOk);
        buttonPanel.add(btnCancel);
    }

    /**
     * This function is called if the user clicks ok button. This function will do the Threshol change operation.
     */
    public void okButtonActionPerformed()
    {
        DebugTracer.trace(1, this.getClass().getName(), "okButtonActionPerformed",
                "Enter okButtonActionPerformed");
        // The table first validates and commits pending edits with the OK mode; if it refuses, the
        // method returns and nothing is written back or sent.
        if (!resIndiTablePanel.updateTableModel("OK"))
        {
            return;
        }
        resIndiTablePanel.updateTableUI();

        try
        {
            // Any non-zero result from the confirmation means the user declined, so the method
            // returns before touching the template list.
            if (this.isDeviceSeriesMember)
            {
                int confirm = CommonUtility.showReConfirmMsgDlg(this,
                        m_ResMgr.getResString("THRESHOLD_PARENT_CHILD_RELATION_REMOVE"));

                if (0 != confirm)
                {
                    return;
                }
            }

            // update all changed indicator into the PerfResourceTemplateInfo.
            for (PerfResourceTableData perfResourceTableData : this.listTableData)
            {
                // A new object carrying only the resource info, used to find the matching template
                // by equality; a row with no matching template is left out of the update.
                PerfResourceTemplateInfo resTmplInfo = new PerfResourceTemplateInfo();

                resTmplInfo.setResourceInfo(perfResourceTableData.getResourInfo());

                if (0 < this.resourceTemplateInfo.size() && this.resourceTemplateInfo.contains(resTmplInfo))
                {
                    int index = this.resourceTemplateInfo.indexOf(resTmplInfo);

                    // Replaces the lookup object with the stored template, so the updates below
                    // land in the list later passed to the controller.
                    resTmplInfo = this.resourceTemplateInfo.get(index);
                    CommonTemplateCreateModel resTemplateInfo = resTmplInfo.getOriginalTCATemplateInfo();

                    // Same style-type split as when parsing, based on the type info stored on the
                    // template by parseTmplInfoTogetIndiInfo.
                    if (resTemplateInfo.getResTypeInfo().getResStyleType() == 1
                            || resTemplateInfo.getResTypeInfo().getResStyleType() == 2
                            || resTemplateInfo.getResTypeInfo().getResStyleType() == 8)
                    {
                        perfResourceTableData.updateAllIndicators(resTemplateInfo.getIndiConfigList(), resTemplateInfo
                                .getResTypeInfo().getResTypeID());

                    } else
                    {
                        // Only the direct members are visited here, each updated with its own
                        // indicator list and type ID.
                        if (null != resTemplateInfo.getMultiMemberTemplateList() && 0 < resTemplateInfo.getMultiMemberTemplateList().size())
                        {
                            for (int i = 0; i < resTemplateInfo.getMultiMemberTemplateList().size(); i++)
                            {
                                CommonTemplateCreateModel memberTemplateinfo = resTemplateInfo
                                        .getMultiMemberTemplateList().get(i);

                                perfResourceTableData.updateAllIndicators(memberTemplateinfo.getIndiConfigList(),
                                        memberTemplateinfo.getResTypeInfo().getResTypeID());
                            }
                        }
                    }
                    // Set the updated information.
                    resTmplInfo.setUpdated(perfResourceTableData.isUpdated());
                }
            }

            // The receiver and progress dialog are created before the controller call, so both
            // exist when notifications come back through this listener.
            this.m_ProgressRecv = new InstanceProgressRecv();
            this.progressDlg = new ProgressDlg();
            this.progressDlg.initDlg(m_ResMgr.getResString("MODIFY_THRESHOLD_VALUE_PROGRESS"));
            this.m_ProgressRecv.addListener(this);

            IPerfModufyThresholdValueController controller = new PerfModifyThresholdValueController();

            // The whole template list is sent, with the updated flag set on each matched template.
            controller.updateRespurceTemplateInfo(resourceTemplateInfo, resourceTypeInfo, sliderViewStruct,
                    m_ProgressRecv);

            // Shown only after the request has been handed to the controller.
            progressDlg.setVisible(true);
        } catch (PerfException e)
        {
            // A PerfException with no message is only traced; in every failure path the editor
            // stays open for another try.
            if (null != e.getMessage())
            {
                CommonUtility.showErrorMsgDlg(this, e.getMessage(), e.getErrorCode());
            }
            DebugTracer.trace(e);
            return;
        } catch (Exception exp)
        {
            this.progressDlg.dispose();
            // Any other exception is reported with its message and traced, and the method returns
            // without closing the editor.
            CommonUtility.showErrorMsgDlg(this, exp.getMessage());
            DebugTracer.trace(exp);
            DebugTracer.trace(1, this.getClass().getName(), "okButtonActionPerformed",
                    "Exiting okButtonActionPerformed due to exception occured");
            return;
        }

        // Reached only when no exception was thrown: the editor is disposed, while the progress
        // dialog and receiver keep a reference to this object for later notifications.
        this.cancelButtonActionPerformed();
        DebugTracer.trace(1, this.getClass().getName(), "okButtonActionPerformed",
                "Exiting okButtonActionPerformed after dispose dialog");
    }

    /**
     * Closes and disposes this dialog.
     */
    private void cancelButtonActionPerformed()
    {
        this.dispose();
    }

    /**
     * On receving a progress notification this method is called.
     * 
     * @param a_ProgressNotification responce object
     */
    public void onReceiveProgressData(final AsnInstanceProgressNotification a_ProgressNotification)
    {
        // Called by the progress receiver; the update is posted to the Swing event thread because
        // it changes the progress dialog, and this method returns right away.
        DebugTracer.trace(1, this.getClass().getName(), "onReceiveProgressData",
                "Entering onReceiveProgressData");

        SwingUtilities.invokeLater(new Runnable()
        {
            public void run()
            {
                DebugTracer.trace(1, getClass().getName(), "onReceiveProgressData",
                        "PMS Thread --> Enter  onReceiveProgressData thread");
                // The final parameter is captured by the runnable, so the queued update sees this
                // exact notification.
                updateProgressValues(a_ProgressNotification);
                DebugTracer.trace(1, getClass().getName(), "onReceiveProgressData",
                        "PMS Thread --> Exit onReceiveProgressData thread");
            }
        });

        DebugTracer.trace(1, this.getClass().getName(), "onReceiveProgressData",
                "Exiting onReceiveProgressData");
    }

    /**
     * Function to update the progress dlg.
     * 
     * @param a_ProgressNotification Progress notification object.
     */
    private void updateProgressValues(AsnInstanceProgressNotification a_ProgressNotification)
    {
        // Two cases: while the notification reports no operation result, its progress value is
        // shown, and a value of 0x00000064 is treated as completion; once it reports a result, the
        // receiver is unregistered and dropped.
        int l_ProgressVal = a_ProgressNotification.getProgress().intValue();
        boolean bOpresult = a_ProgressNotification.isOperResult();

        if (false == bOpresult)
        {
            this.progressDlg.setProgressValue(l_ProgressVal);

            if (0x00000064 == l_ProgressVal)
            {
                // Setting the local flag here also makes every progress-table update below treat
                // this notification as the final one.
                bOpresult = true;
                this.progressDlg.closeBtn();
            }
        } else
        {
            // A new controller instance is used for unregistering; a failure to remove is only
            // traced, so the progress dialog is still closed.
            IPerfModufyThresholdValueController controller = new PerfModifyThresholdValueController();

            try
            {
                controller.removeListener(this.m_ProgressRecv, 35021);
            } catch (PerfException e)
            {
                DebugTracer.trace(e);
            }
            this.progressDlg.closeBtn();
            this.m_ProgressRecv.removeListener();
            // The receiver is detached and then released, since no further notifications are
            // expected.
            this.m_ProgressRecv = null;
        }

        /* Setting the Progress information table */
        AsnInstanceProgressInfoList oAsnInstanceProgressInfoList = a_ProgressNotification.getInstanceIDresIDList();
        AsnInstanceProgressInfo l_asnMonitorConfOpResult = null;
        String strResourceName = "";

        // Each instance in the notification adds one row to the progress table, whether or not the
        // operation is finished.
        Iterator<AsnInstanceProgressInfo> itr = oAsnInstanceProgressInfoList.iterator();

        while (itr.hasNext())
        {
            l_asnMonitorConfOpResult = itr.next();
            strResourceName = PMSUtil.bytesConvertString(l_asnMonitorConfOpResult.getResourceName());
            String l_errorMsg = "";

            // Example: errorcode 956301352 is rewritten to 0 with the Success text, 956303929
            // keeps its code but also shows Success, and any other non-zero code, such as 5, gets
            // its text from ErrorCodeReader.
            int errorcode = l_asnMonitorConfOpResult.getErrorResult().getErrorCode().intValue();

            // Codes 0 and 956303929 as well as 956301352 are reported as success.
            if ((0 != errorcode) && (956303929 != errorcode))
            {
                if (956301352 == errorcode)
                {
                    errorcode = 0;
                    l_errorMsg = PerfResourceMgr.getInstance().getResString("Success");
                } else
                {
                    l_errorMsg = ErrorCodeReader.getInstance().getErrorDesc(
                            l_asnMonitorConfOpResult.getErrorResult().getErrorCode());
                }
            } else
            {
                l_errorMsg = PerfResourceMgr.getInstance().getResString("Success");
            }

            // The same message text is passed as both the second and the third argument.
            PerfProgressTableData progressData = new PerfProgressTableData(strResourceName, l_errorMsg, l_errorMsg,
                    errorcode);
            // bOpresult tells the progress dialog whether this row belongs to the final
            // notification.
            this.progressDlg.updateProgressTable(progressData, bOpresult);

        }

        DebugTracer.trace(1, this.getClass().getName(), "onReceiveProgressData",
                "Exiting onReceiveProgressData");
    }

    /**
     * Button actions class.
     */
    class ButtonAction implements ActionListener
    {
        public void actionPerformed(ActionEvent event)
        {
            // Any command other than OK, including CANCEL, closes the dialog.
            String atrActionCommand = event.getActionCommand();
            if (atrActionCommand.equals("OK"))
            {
                okButtonActionPerformed();
            } else
            {
                cancelButtonActionPerformed();
            }
        }
    }

    /**
     * Class for indicator tree listener.
     */
    class IndiCatorTreeListener implements TreeSelectionListener
    {
        /**
         * With no indicator previously shown, the table simply switches; otherwise it must accept
         * its pending edits in TREE mode first, and if it refuses, the tree is moved back to
         * preSeleIndiInfo.
         */
        public void valueChanged(TreeSelectionEvent e)
        {

            if (null != indicatorTreePanel && !isPreSelectInd)
            {
                PerfTCAIndicatortabledata selectedIndi = indicatorTreePanel.getSelectedIndiInfo();

                if (null == resIndiTablePanel.getPreSelectedIndiCator())
                {
                    resIndiTablePanel.refreshTable(selectedIndi);
                    preSeleIndiInfo = selectedIndi;
                } else if (resIndiTablePanel.updateTableModel("TREE"))
                {
                    resIndiTablePanel.refreshTable(selectedIndi);
                    preSeleIndiInfo = selectedIndi;
                } else
                {
                    // Set before reselecting, because that reselection can fire this listener
                    // again; the nested call sees the flag, skips the logic and clears it.
                    isPreSelectInd = true;
                    indicatorTreePanel.selectIndiNode(preSeleIndiInfo);
                    return;
                }

            }
            // Reached on normal paths and by the nested call caused above, which resets the guard
            // for the next user selection.
            isPreSelectInd = false;
        }
    }

    /**
     * No work is done for link responses in this dialog.
     */
    @Override
    public void onReceiveLinkResp(AsnGetVpnMemberInfoResp asnGetVpnMemberInfoResp)
    {

    }

    /**
     * No work is done for save-resource responses in this dialog.
     */
    @Override
    public void onReceiveSaveResourceInfo(AsnTableCommonQueryResp queryResp)
    {
    }

    /**
     * 
     * @return previous selected indicator.
     */
    public PerfTCAIndicatortabledata getPreSeleIndiInfo()
    {
        return preSeleIndiInfo;
    }

    /**
     * Set previous selected indicator to this variable.
     * 
     * @param preSeleIndiInfo PerfTCAIndicatortabledata.
     */
    public void setPreSeleIndiInfo(PerfTCAIndicatortabledata preSeleIndiInfo)
    {
        // Changing this alters which indicator the tree returns to when the table refuses a
        // switch.
        this.preSeleIndiInfo = preSeleIndiInfo;
    }

    /**
     * check that is previous indicator selected or not.
     * 
     * @return boolean
     */
    public boolean isPreSelectInd()
    {
        return isPreSelectInd;
    }

    /**
     * set if previous indicator selected or not.
     * 
     * @param isPreSelectInd boolean.
     */
    public void setPreSelectInd(boolean isPreSelectInd)
    {
        // Setting this to true makes the next tree selection event be ignored, and that event then
        // clears the flag again.
        this.isPreSelectInd = isPreSelectInd;
    }
}
