/*
 * Modal dialog that shows a logical resource's name, an optional description, its group list and a
 * table of its members, with Remove and Cancel buttons. The constructor registers the help key,
 * stores its inputs, builds the layout, creates one listener shared by both buttons, attaches it
 * and then shows the dialog. Remove copies the resource type, the selected logical resource and
 * the selected members into a fresh LogicalResourceModel and sends it to the server controller. A
 * progress receiver is attached to that request and shown once the request call returns. Cancel,
 * closing the frame, or a failed request all detach the listener and dispose the dialog.
 * updateRemoveButtonStatus lets other code toggle Remove, but it never enables Remove without the
 * user's privilege.
 */
package com.huawei.pms.logicalagg.view;

import com.huawei.pms.logicalagg.controller.LogicalResourceServerController;
import com.huawei.pms.logicalagg.controller.LogicalResourcesProgrssReceiver;
import com.huawei.pms.logicalagg.model.LogicalAggResource;
import com.huawei.pms.logicalagg.model.LogicalResourceModel;
import com.huawei.pms.mainmodule.PerfModule;
import com.huawei.pmsutility.common.PerfConstants;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.resource.PerfHelpFileResourceMgr;
import com.huawei.pmsutility.common.resourcetree.ResourceTypeInfo;
import com.huawei.pmsutility.common.util.CommonUtility;
import com.huawei.pmsutility.common.util.PMSFrameworkUtil;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.u2000.component.dialog.BaseInternalDialog;
import com.swimap.iview.util.helpmanagement.HelpManager;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.WindowConstants;
import javax.swing.event.InternalFrameEvent;

/**
 * The class is used to view the member of the logical resource
 * 
 * 
 */
@SuppressWarnings("javadoc")
public class ViewLogicalResource extends BaseInternalDialog
{

	private static final long serialVersionUID = -5247583931790194874L;

	/**
	 * Starts as true and is replaced in initComponents by the check for privilege 35029. It is
	 * kept so that updateRemoveButtonStatus can combine it with every later status change.
	 */
	boolean hasPrivilege = true;

    private JButton butCancel;

    private JButton butRemove;

    private JPanel buttonPanel;

    private LogicalResourceMemberListPanel memberListPanel;

    private JLabel lblGroupName;

    private JLabel lblLblLogicalResDesc;

    private JLabel lblLogicalResName;

    private JLabel lblStatus;

    private JTextField txtLogicalGesc;

    private JTextField txtLogicalName;

    private JTextField txtGroupName;

    private ResourceTypeInfo resInfo;

    private LogicalResourceModel logicalRes;

    private PerfResourceMgr m_resMgr = PerfResourceMgr.getInstance();

    /**
     * Shared by Remove and Cancel; cancelActionPerformed detaches it from both buttons and clears
     * it.
     */
    private transient ActionListener actionlistner;

    public ViewLogicalResource(LogicalResourceModel logicalRes,
            ResourceTypeInfo resInfo)
    {

        // Binds the help key on the root pane to the help resource for viewing aggregations.
        HelpManager.getInstance().enableHelpKey(this.getRootPane(),
                PerfHelpFileResourceMgr.getInstance().getHelpResource(
                        "VIEW_AGGREGATION"));
        this.resInfo = resInfo;
        this.logicalRes = logicalRes;
        // The order matters: initComponents creates the buttons, initActionListner must create the
        // listener before addActionListner registers it, and setVisible comes last so the dialog
        // appears fully built and wired.
        setModal(true);
        initComponents();
        initActionListner();
        addActionListner();
        setVisible(true);

    }

    private void addActionListner()
    {
        butRemove.addActionListener(actionlistner);
        butCancel.addActionListener(actionlistner);
    }

    private void initActionListner()
    {
        actionlistner = new ActionListener()
        {

            public void actionPerformed(ActionEvent e)
            {
                // Two separate checks compare the event source with each button, so an event from
                // any other source is ignored.
                if (e.getSource().equals(butRemove))
                {
                    removeActionPerformed();
                }
                if (e.getSource().equals(butCancel))
                {
                    cancelActionPerformed();
                }

            }

        };

    }


	/**
	 * Closing the frame runs the same cleanup as Cancel, so the listener is detached on that path
	 * too.
	 */
	public void internalFrameClosing(InternalFrameEvent event) {
		super.internalFrameClosing(event);
		cancelActionPerformed();
	}
	
	

    private void removeActionPerformed()
    {
        // The receiver is handed to the request through setListner below. It is shown only after
        // the request call returns without an exception; on an exception it is disposed unshown.
        LogicalResourcesProgrssReceiver m_ProgressRecv = new LogicalResourcesProgrssReceiver(
                PerfResourceMgr.getInstance().getResString(
                        "LOGAGG.REMOVEING"));
        m_ProgressRecv.setListner(memberListPanel);

        // A new model is filled for the request, so the logicalRes this dialog was opened with is
        // not modified.
        LogicalResourceModel seelcted = new LogicalResourceModel();

        seelcted.setResInfo(this.resInfo);
        seelcted
                .setSelctedLogicalResource(logicalRes.getSelctedLogicalResource());

        List<LogicalAggResource> memberList = memberListPanel
                .getSelectedMembers();

        // With no member selected, an error message is shown and no request is sent.
        if (memberList.size() <= 0)
        {
            CommonUtility.showModalErrorMsgDlg(null, m_resMgr
                    .getResString("LOGAGG.SELECTMEMBER"),
                    0);// SELECTMEMBER
            return;
        }
        seelcted.setInstanceInfos(memberList);
        seelcted.setListner(m_ProgressRecv);

        try
        {
            // On a PerfException, the error message and code are shown over the main frame, the
            // receiver is disposed and the whole dialog closes.
            new LogicalResourceServerController()
                    .removeMemeberFormLogicalResource(seelcted);
        } catch (PerfException e)
        {
            CommonUtility.showErrorMsgDlg(PMSFrameworkUtil.getMainFrame(), e
                    .getMessage(), e.getErrorCode());
            m_ProgressRecv.dispose();
            cancelActionPerformed();
            return;
        }

        m_ProgressRecv.showDialog();

         // If the member table reports no rows at this point, Remove is disabled because nothing
         // is left to pick; otherwise a row is selected again in the member panel.
         if(memberListPanel.getMemberListSize() == 0)
        {
            // Set directly rather than through updateRemoveButtonStatus, since false needs no
            // privilege check.
            butRemove.setEnabled(false);
        }
        else 
        {
        memberListPanel.setSelectedRow();
        }

    }

    private void cancelActionPerformed()
    {
        // Detaching the listener from both buttons before clearing the field stops any later click
        // from reaching it. This runs for Cancel, frame closing and a failed removal alike.
        butRemove.removeActionListener(actionlistner);
        butCancel.removeActionListener(actionlistner);
        actionlistner = null;
        dispose();
    }

    /**
     * this method is used to initialize the contents of dialog
     */
    private void initComponents()
    {
        lblLogicalResName = new JLabel(m_resMgr.getResString("LOGAGG.GROUP_NAME") + " :"); //$NON-NLS-1$
        lblLblLogicalResDesc = new JLabel(m_resMgr.getResString("LOGAGG.GROUP_DESC") +  " :"); //$NON-NLS-1$
        
        
        // The member table is built from the same resource model and type info as this dialog.
        memberListPanel = new LogicalResourceMemberListPanel(logicalRes,
                resInfo);
        buttonPanel = new JPanel();
        butRemove = new JButton(m_resMgr.getResString("LOGAGG.REMOVE"));
        butRemove.setToolTipText(m_resMgr.getResString("LOGAGG.REMOVE"));
        butRemove.setMnemonic('R');
        butRemove.setPreferredSize(PerfConstants.U2K_BUTTON_SIZE_80);
        butRemove.setMinimumSize(PerfConstants.U2K_BUTTON_SIZE_80);
        // The result is stored in hasPrivilege, so updateRemoveButtonStatus can reuse it without
        // checking again.
        hasPrivilege = PerfModule.getInstance().hasUserOperationPrivilege(35029);
        butRemove.setEnabled(hasPrivilege);
        // This runs after butRemove exists, so the member panel holds a reference to a dialog
        // whose Remove button is already created.
        memberListPanel.setBaseDialog(this);

        butCancel = new JButton(m_resMgr.getResString("LOGAGG.CANCEL"));
        butCancel.setPreferredSize(PerfConstants.U2K_BUTTON_SIZE_80);
        butCancel.setMinimumSize(PerfConstants.U2K_BUTTON_SIZE_80);
        butCancel.setToolTipText(m_resMgr.getResString("LOGAGG.CANCEL"));
        lblStatus = new JLabel();
        // The name, description and group fields are filled from the selected logical resource and
        // made read-only; that resource must be non-null here.
        txtLogicalName = new JTextField(logicalRes
                .getSelctedLogicalResource().getGroupName());
        txtLogicalName.setEditable(false);
        txtLogicalGesc = new JTextField(logicalRes.getSelctedLogicalResource()
                .getGroupDesc());
        txtLogicalGesc.setEditable(false);
        lblGroupName = new JLabel(m_resMgr.getResString("GROUP_NAME") + " :"); //$NON-NLS-1$
        // The group field shows the group model list as its toString text.
        txtGroupName = new JTextField(logicalRes.getSelctedLogicalResource()
                .getGroupModelList().toString());
        txtGroupName.setEditable(false);

        setTitle(m_resMgr.getResString("LOGAGG.VIEW_TITLE"));
        setResizable(true);
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        getContentPane().setLayout(new GridBagLayout());
        GridBagConstraints gridBagConstraints;

        // Content pane rows are 0 for the name, 1 for the description, 2 for the groups, 3 for the
        // member table and 4 for the buttons. When row 1 is skipped, GridBagLayout gives the empty
        // row zero height, so the rows below need no renumbering.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(10, 10, 10, 4);
        getContentPane().add(lblLogicalResName, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.anchor = GridBagConstraints.LINE_START;
        gridBagConstraints.insets = new Insets(10, 10, 10, 10);
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        getContentPane().add(txtLogicalName, gridBagConstraints);

        // the group description is only shown for logical resource type 1005
        if (resInfo.getResTypeID() == 1005)
        {
            gridBagConstraints = new GridBagConstraints();
            gridBagConstraints.gridx = 0;
            gridBagConstraints.gridy = 1;
            gridBagConstraints.anchor = GridBagConstraints.WEST;
            gridBagConstraints.insets = new Insets(0, 10, 10, 4);
            getContentPane().add(lblLblLogicalResDesc, gridBagConstraints);

            gridBagConstraints = new GridBagConstraints();
            gridBagConstraints.gridx = 1;
            gridBagConstraints.gridy = 1;
            gridBagConstraints.gridwidth = 2;
            gridBagConstraints.anchor = GridBagConstraints.LINE_START;
            gridBagConstraints.insets = new Insets(0, 10, 10, 10);
            gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
            getContentPane().add(txtLogicalGesc, gridBagConstraints);
        }

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 10, 10, 4);
        getContentPane().add(lblGroupName, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.anchor = GridBagConstraints.LINE_START;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.insets = new Insets(0, 10, 10, 10);
        getContentPane().add(txtGroupName, gridBagConstraints);

        buttonPanel.setLayout(new GridBagLayout());

        // Within the button panel, the status label at column 0 carries weightx 0.5 and takes the
        // spare width, which pushes Remove and Cancel to the right.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = GridBagConstraints.LINE_END;
        gridBagConstraints.insets = new Insets(0, 10, 0, 10);
        buttonPanel.add(butRemove, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = GridBagConstraints.LINE_END;

        buttonPanel.add(butCancel, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = GridBagConstraints.LINE_START;
        gridBagConstraints.weightx = 0.5;
        buttonPanel.add(lblStatus, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 0.5;

        gridBagConstraints.insets = new Insets(0, 10, 10, 10);
        getContentPane().add(buttonPanel, gridBagConstraints);

        // The member table is the only component with weighty, so it alone grows when the dialog
        // is made taller.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weighty = 0.5;
        gridBagConstraints.insets = new Insets(0, 10, 10, 10);
        getContentPane().add(memberListPanel, gridBagConstraints);

        // The size is set after all components are added, so it serves as the initial size of the
        // resizable dialog.
        setSize(800, 400);
    }

    public void updateRemoveButtonStatus(boolean status)
    {
        // The null check covers calls made before butRemove is created. The button is enabled only
        // when both status and privilege are true; for example, status true with no privilege
        // gives false.
        if(null != butRemove)
        {
            butRemove.setEnabled(status & hasPrivilege);
        }
        
    }

}
