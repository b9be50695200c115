/*
 * Shows a dialog that creates a new logical aggregation resource from the given resource
 * instances. The user types a name, plus a description for one resource type, and picks groups on
 * one tab and a template on the other. On OK, the name and description are checked for blank
 * values and disallowed characters. A model is then filled with the name, description, resource
 * type, instances, selected template ID and selected groups; most failed checks show a message and
 * leave the dialog open. The model goes to the server controller: a server error shows the message
 * and closes the dialog, and success shows a formatted confirmation and then closes it. Both
 * buttons share one listener, and every close goes through a cleanup method that detaches it and
 * disposes the dialog.
 */
package com.huawei.pms.logicalagg.view;

import com.huawei.cmf.slipwindow.slip.SvTablePanel;
import com.huawei.cmf.slipwindow.util.CommonValidatorUtil;
import com.huawei.pms.logicalagg.controller.LogicalResourceServerController;
import com.huawei.pms.logicalagg.model.CreateNewLogicalResourceModel;
import com.huawei.pms.logicalagg.model.LogicalAggResource;
import com.huawei.pms.monitorconfiguration.view.GroupManagementPanel;
import com.huawei.pmsutility.common.PerfConstants;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.resource.PerfHelpFileResourceMgr;
import com.huawei.pmsutility.common.resourcetree.ResourceTypeInfo;
import com.huawei.pmsutility.common.util.CommonUtility;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.pmsutility.group.model.GroupInfoModel;
import com.huawei.pmsutility.group.model.GroupType;
import com.huawei.u2000.component.dialog.BaseInternalDialog;
import com.swimap.imap12.util.InmLengthLimitTextField;
import com.swimap.iview.framework.util.FrameworkUtilities;
import com.swimap.iview.util.DebugTracer;
import com.swimap.iview.util.helpmanagement.HelpManager;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.MessageFormat;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.event.InternalFrameEvent;

import org.apache.commons.lang3.StringUtils;

/**
 * Internal dialog whose constructor builds, sizes and shows itself.
 */
public class CreateNewLogicalResource extends BaseInternalDialog
{

    private static final long serialVersionUID = 749179899424867712L;
    private JPanel buttonPanel;
    private JButton butSave;
    private JButton butCancel;
    private JLabel lblStatus;
    private JLabel lblGroupName;
    /**
     * Group name input, constructed with the argument 60; it must be non-blank and pass the
     * command-string character check.
     */
    private InmLengthLimitTextField txtGroupName;
    private JLabel lblGroupDesc;
    /**
     * Description input; it is added to the layout only for one resource type but is read on every
     * submit.
     */
    private JTextField txtGroupDesc;
    private List<LogicalAggResource> instanceInfos;
    private ResourceTypeInfo resInfo;
    private transient ActionListener actionlistner;
    private PerfResourceMgr m_resMgr = PerfResourceMgr.getInstance();
    private JTabbedPane m_oTabbedPane;
    private TemplateSelectionPanel mSelectTmplPanel;
    /**
     * Stays null when its constructor throws in initComponents; createActionPerformed checks for
     * that before reading selected nodes.
     */
    private GroupManagementPanel groupPanel;
    /**
     * Slip table panel received from the caller and passed on to the template selection panel.
     */
    private SvTablePanel svTablePane;

    /**
     * constructor
     */
    public CreateNewLogicalResource(List<LogicalAggResource> instanceInfos, SvTablePanel svTablePanel)
    {
        super();
        HelpManager.getInstance().enableHelpKey(
                getRootPane(),
                PerfHelpFileResourceMgr.getInstance().getHelpResource(
                        "NEW_AGGREGATION"));
        this.instanceInfos = instanceInfos;
        // Element 0 supplies the resource type for the whole list, so an empty list fails here.
        resInfo = instanceInfos.get(0).getResInfo();
        svTablePane = svTablePanel;
        // The components must be built first, because the listener wiring below registers on
        // butSave and butCancel.
        initComponents();

        // set the size of this dialog and put it to center
        setDialogSizeAndLocation();
        initActionListener();
        addActionListner();
        // make it visible
        setVisible(true);
    }

    /**
     * this method is invoked when internal frame closing key is pressed
     */
    public void internalFrameClosing(InternalFrameEvent arg0)
    {
        super.internalFrameClosing(arg0);
        cancelActionPerformed();
    }

    /**
     * add action listener
     */
    private void addActionListner()
    {
        butSave.addActionListener(actionlistner);
        butCancel.addActionListener(actionlistner);
    }

    /**
     * add selected resources to logical resource
     */
    private void createActionPerformed()
    {
        // The check returns true when it found a problem, after it has already shown the error, so
        // this only needs to stop.
        if (isValidGroupNameAndGroupDesc()) {
            return;
        }
        // Final so that the same model, filled in the first try block, can be sent in the second
        // one.
        final CreateNewLogicalResourceModel model =
                new CreateNewLogicalResourceModel();
        
        try
        {
            // Blank names are rejected above, so here the name is returned trimmed, for example "
            // g1 " becomes "g1".
            model.setLogicalGroupName(getGroupName());
            model.setLogicalGroupDesc(getGroupDesc());
            model.setResInfo(resInfo);
            model.setInstanceInfos(instanceInfos);

            // An invalid template only produces a debug trace here and leaves the dialog open.
            if (!mSelectTmplPanel.validateTmpl()) {
                DebugTracer.trace("Invalid Template selected");
                return;
            }

            int selectedTmplId = mSelectTmplPanel.getSelectedTmplID();
            model.setTemplateID(selectedTmplId);

            //add list of selected nodes
            if (groupPanel == null) {
                // groupPanel is null only when its construction failed, and the user gets the same
                // warning as for a bad group selection.
                CommonUtility.showWarningMsgDlg(null, m_resMgr.getResString("LOGAGG.INVALIDGROUP"));
                return;
            }
            List<GroupInfoModel> selectedNodeList = groupPanel.getSelectedNodes();
            
            // The selection must be non-empty and contain nothing but entries of type GROUP.
            if (!isValidateGroupSlection(selectedNodeList)) {
                CommonUtility.showWarningMsgDlg(null, m_resMgr.getResString("LOGAGG.INVALIDGROUP"));
                return;
            }
            model.setSelectedGroupInfoList(selectedNodeList);

        }
        catch(PerfException e)
        {
            // Input errors thrown while the model is filled are shown with their error code, and
            // the dialog stays open for correction.
            CommonUtility.showErrorMsgDlg(e.getMessage(),e.getErrorCode());
            return;
        }


        try
        {
            LogicalResourceServerController logicalresServerControll = new LogicalResourceServerController();
            // Unlike input errors, a server-side failure closes the dialog after the message is
            // shown.
            logicalresServerControll.createLogicalAggregation(model);
        }
        catch(PerfException e)
        {
            CommonUtility.showErrorMsgDlg(e.getMessage(),e.getErrorCode());
            cancelActionPerformed();
            return;
        }

        // The group name is the only format argument, so it fills placeholder {0} of the success
        // pattern.
        Object[] arrObjPattern = {model.getLogicalGroupName()};
        CommonUtility.showInformationDlg(MessageFormat.format(m_resMgr
                .getResString("LOGAGG.SUCCESS"), arrObjPattern));
        cancelActionPerformed();
    }

    /**It will check for created group name and group description is valid or not
     * @return true if the group name or group description is invalid
     */
    private boolean isValidGroupNameAndGroupDesc() {
       
        String groupName = txtGroupName.getText();
        // isBlank covers null, empty and whitespace-only text; the error message is the field-name
        // string followed by the not-empty string.
        if(StringUtils.isBlank(groupName)){
            String resourceName = PerfResourceMgr.getInstance().getResString(
                    "LOGAGG.GROUP_NAME");
            String notEmpty = PerfResourceMgr.getInstance().getResString(
                    "SHOULD_NOT_EMPTY");
            String errMsg =  resourceName +notEmpty;
            CommonUtility.showErrorMsgDlg(FrameworkUtilities.getMainFrame(), errMsg);
            return true;
        }
        
        String groupDesc =  txtGroupDesc.getText();
        // This flag is true when the description is non-blank and fails the character check, so it
        // marks a bad description. A blank description is accepted.
        boolean isValidGroupDesc =  !StringUtils.isBlank(groupDesc) && !CommonValidatorUtil.validateCmdString(groupDesc);  
        
        // A name that fails the character check, or a flagged description, gives one error that
        // appends the listed characters to the message.
        if(!CommonValidatorUtil.validateCmdString(groupName) || isValidGroupDesc){
            String errMsg =  PerfResourceMgr.getInstance().getResString(
                    "RESOURCE_NAME_CONSTAIN_INVALID_CHARACTORS")+": "+"\\<>|?;\"&$!`";
            CommonUtility.showErrorMsgDlg(FrameworkUtilities.getMainFrame(), errMsg);
            return true;
        }
        return false;
    }

    /**It will check for selected groups are valid or not
     * @param selectedNodeList
     * @return true if the list is not empty and contains only groups
     */
    private boolean isValidateGroupSlection(List<GroupInfoModel> selectedNodeList) {
        // Traced cases: an empty list gives false; [GROUP, GROUP] gives true; [GROUP, anything
        // else] returns false at the second entry. isCorrect becomes true only after at least one
        // entry passes.
        boolean isCorrect = false;
        if(selectedNodeList.isEmpty()){
            return false;
        }
        for (GroupInfoModel eachGroup : selectedNodeList) {
            
            // The constant is the receiver, so a null group type counts as not GROUP and rejects
            // the selection instead of throwing.
            if(!GroupType.GROUP.equals(eachGroup.getGroupType())){
                return false;
            }
            isCorrect = true;
        }
        return isCorrect;
        
    }

    /**
     * get group description from text
     * 
     * @return group description
     * @throws PerfException
     */
    private String getGroupDesc() throws PerfException
    {
        // The text is trimmed, and null becomes "". When the field is not added to the dialog the
        // user cannot type into it, so its initial empty text is used.
        String desc = txtGroupDesc.getText();
        if(desc != null)
        {
            return desc.trim();
        }
        return "";
    }

    /**
     * get group name from text
     * 
     * @return group name
     * @throws PerfException
     */
    private String getGroupName() throws PerfException
    {
        String name = txtGroupName.getText();
        // Null or empty text clears the field and throws. Whitespace-only text gets past this test
        // and trims to "", but the blank check before it already rejects such names.
        if(name == null || name.isEmpty())
        {
            txtGroupName.setText("");
            throw new PerfException(m_resMgr
                    .getResString("LOGAGG.ENTER_GROUP_NAME"));
        }
        return name.trim();
    }

    /**
     * do the clean up stuff and dispose the dialog
     */
    private void cancelActionPerformed()
    {
        // Detaching the shared listener before dispose means neither button keeps a reference to
        // it after the dialog closes.
        butSave.removeActionListener(actionlistner);
        butCancel.removeActionListener(actionlistner);
        actionlistner = null;
        dispose();
    }

    /**
     * initialize all the actionlistener
     */
    private void initActionListener()
    {
        actionlistner = new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                // The source is compared against each button, so one listener serves both OK and
                // Cancel.
                if(e.getSource().equals(butSave))
                {
                    createActionPerformed();
                }
                if(e.getSource().equals(butCancel))
                {
                    cancelActionPerformed();
                }
            }
        };
    }

    /**
     * initialize all off ui components
     */
    private void initComponents()
    {
        lblGroupName = new JLabel(m_resMgr.getResString("LOGAGG.GROUP_NAME")
                + " :");
        txtGroupName = new InmLengthLimitTextField(60);

        lblGroupDesc = new JLabel(m_resMgr.getResString("LOGAGG.GROUP_DESC")
                + " :");
        txtGroupDesc = new JTextField();

        m_oTabbedPane = new JTabbedPane();
        
        try
        {
            // A PerfException here is only traced, so groupPanel stays null and the later submit
            // shows the invalid-group warning.
            groupPanel = new GroupManagementPanel(11, this, 1);
            // Multiple node selection is enabled so that several groups can be chosen for one
            // aggregation.
            groupPanel.setNodeMultipleSelectionType(true);
        }
        catch(PerfException e)
        {
            DebugTracer.trace(e);
        }

        buttonPanel = new JPanel();

        butSave = new JButton(m_resMgr.getResString("OKButton"));
        butSave.setPreferredSize(PerfConstants.U2K_BUTTON_SIZE_80);
        butSave.setMinimumSize(PerfConstants.U2K_BUTTON_SIZE_80);
        butSave.setToolTipText(m_resMgr.getResString("OKButton"));

        butCancel = new JButton(m_resMgr.getResString("LOGAGG.CANCEL"));
        butCancel.setPreferredSize(PerfConstants.U2K_BUTTON_SIZE_80);
        butCancel.setMinimumSize(PerfConstants.U2K_BUTTON_SIZE_80);
        butCancel.setToolTipText(m_resMgr.getResString("LOGAGG.CANCEL"));

        lblStatus = new JLabel();
        GridBagConstraints gridBagConstraints;

        setTitle(m_resMgr.getResString("LOGAGG.CREATE_TITLE"));
        setResizable(true);
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);

        getContentPane().setLayout(new GridBagLayout());

        // add label for group name
        gridBagConstraints = new GridBagConstraints();
        // The grid is: row 0 holds the name label, the name field spanning columns 1-2 and the red
        // asterisk in column 3; row 1 holds the optional description; row 2 holds the tabbed pane;
        // row 3 holds the button panel.
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(10, 10, 4, 4);
        getContentPane().add(lblGroupName, gridBagConstraints);

        // add text box for group name
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 0.5;
        gridBagConstraints.insets = new Insets(10, 4, 4, 0);
        getContentPane().add(txtGroupName, gridBagConstraints);

        // add label for group description
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        // These constraints are built even when the description row is skipped; they are used only
        // inside the branch below.
        gridBagConstraints.insets = new Insets(0, 10, 10, 4);
        // the description is shown only for resource type 1005
        if(null != resInfo
                && resInfo.getResTypeID() == 1005)
        {
            getContentPane().add(lblGroupDesc, gridBagConstraints);
    
            // add text box for group description
            gridBagConstraints = new GridBagConstraints();
            gridBagConstraints.gridx = 1;
            gridBagConstraints.gridy = 1;
            gridBagConstraints.gridwidth = 2;
            gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
            gridBagConstraints.weightx = 0.5;
            gridBagConstraints.insets = new Insets(0, 4, 10, 0);
            getContentPane().add(txtGroupDesc, gridBagConstraints);
        }
        
        // add group selection panal
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.gridwidth = 3;
        // The tabbed pane spans three columns and takes the vertical spare space through weighty
        // 0.5.
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weighty = 0.5;
        gridBagConstraints.insets = new Insets(0, 10, 10, 0);
        
        final String strGroupTabName = m_resMgr
        .getResString("LOGAGG.CHOOSE_GROUP");
        final String strIndicatorTabName = m_resMgr
        .getResString("LOGAGG.CHOOSE_INDICATOR");
        
        // The group tab comes first and the template tab second; the template panel is built from
        // the resource type and the slip table panel.
        m_oTabbedPane.add(strGroupTabName, groupPanel);
        mSelectTmplPanel = new TemplateSelectionPanel(resInfo, svTablePane);
        m_oTabbedPane.add(strIndicatorTabName, mSelectTmplPanel);
        
        getContentPane().add(m_oTabbedPane,
                gridBagConstraints);

        // add ok and cancel button
        buttonPanel.setLayout(new GridBagLayout());

        // As in the other button rows, the status label in column 0 takes the spare width, which
        // keeps OK and Cancel at the right edge.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = GridBagConstraints.LINE_END;
        gridBagConstraints.insets = new Insets(0, 4, 0, 4);
        buttonPanel.add(butSave, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = GridBagConstraints.LINE_END;
        gridBagConstraints.insets = new Insets(0, 4, 0, 4);
        buttonPanel.add(butCancel, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = GridBagConstraints.LINE_START;
        gridBagConstraints.weightx = 0.5;
        buttonPanel.add(lblStatus, gridBagConstraints);

        // add ok and cancel button panel
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 0.5;
        gridBagConstraints.insets = new Insets(0, 10, 10, 0);
        getContentPane().add(buttonPanel, gridBagConstraints);

        // A red asterisk in column 3 of row 0 sits beside the name field, which is the input
        // rejected when blank.
        JLabel lblStr = new JLabel("*");
        lblStr.setForeground(new Color(255, 0, 0));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new Insets(0, 0, 0, 10);
        getContentPane().add(lblStr, gridBagConstraints);

        JLabel lblStr1 = new JLabel("*");
        lblStr1.setForeground(new Color(255, 0, 0));
    }

    /**
     * set the size of this dialog and put it center of the screen
     */
    private void setDialogSizeAndLocation()
    {
        Toolkit toolkit = Toolkit.getDefaultToolkit();
        Dimension screenSize = toolkit.getScreenSize();
        // The location is 30% and 15% of the screen and the size is 40% by 50%. For example, a
        // 1920x1080 screen gives (576, 162) and 768x540, which centres the dialog horizontally
        // only.
        int xLocation = (int)(screenSize.width * 0.30);
        int yLocation = (int)(screenSize.height * 0.15);
        setLocation(xLocation, yLocation);
        int xSize = (int)(screenSize.width * 0.4);
        int ySize = (int)(screenSize.height * 0.5);
        setSize(xSize, ySize);
    }
}
