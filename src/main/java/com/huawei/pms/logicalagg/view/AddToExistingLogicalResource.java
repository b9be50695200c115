/*
 * Shows a dialog that lets the user choose one existing logical aggregation resource from a list
 * panel and add the given resource instances to it. The constructor takes the resource type and
 * granularity from the first instance and builds the list and the buttons. It stops early with an
 * information message when the list panel has no selected entry. On OK, the chosen target, the
 * resource type, the instances and a progress receiver are packed into a model and handed to the
 * server controller. Cancel, window closing and both submit outcomes go through one cleanup
 * method, which detaches the shared button listener and disposes the dialog.
 */
package com.huawei.pms.logicalagg.view;

import com.huawei.pms.logicalagg.controller.LogicalResourceServerController;
import com.huawei.pms.logicalagg.controller.LogicalResourcesProgrssReceiver;
import com.huawei.pms.logicalagg.model.LogicalAggResource;
import com.huawei.pms.logicalagg.model.LogicalResourceModel;
import com.huawei.pmsutility.common.PerfConstants;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.resource.PerfHelpFileResourceMgr;
import com.huawei.pmsutility.common.resourcetree.ResourceTypeInfo;
import com.huawei.pmsutility.common.util.CommonUtility;
import com.huawei.pmsutility.common.util.PMSFrameworkUtil;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.u2000.component.dialog.BaseInternalDialog;
import com.swimap.iview.util.helpmanagement.HelpManager;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.event.InternalFrameEvent;

/**
 * Internal dialog whose constructor builds, sizes and shows itself, so creating an instance is all
 * a caller does.
 */
public class AddToExistingLogicalResource extends BaseInternalDialog
{

    private JPanel buttonPanel;
    private JButton butSave;
    private JButton butCancel;
    private JLabel lblStatus;
    /**
     * Resource instances to add; the constructor reads element 0, so the list must not be empty.
     */
    private List<LogicalAggResource> instanceInfos;
    private ResourceTypeInfo resInfo;
    /**
     * One listener shared by OK and Cancel; the cleanup method detaches it and sets it to null.
     */
    private transient ActionListener actionlistner;
    private LogicalResourceListPanel resultTable;
    private static final long serialVersionUID = 3996375576891019117L;
    private PerfResourceMgr m_resMgr = PerfResourceMgr.getInstance();

    /**
     * constructor
     */
    public AddToExistingLogicalResource(List<LogicalAggResource> instanceInfos)
    {
        super();

        HelpManager.getInstance().enableHelpKey(
                getRootPane(),
                PerfHelpFileResourceMgr.getInstance().getHelpResource(
                        "ADD_EXISTING_AGGREGATION"));
        this.instanceInfos = instanceInfos;

        // Every instance is treated as having this same resource type, and it is passed both to
        // the list panel and to the model on submit.
        resInfo = instanceInfos.get(0).getResInfo();
        // initComponents returns false when the list panel has no selection right after it is
        // built. In that case the message is shown and the dialog is disposed before it is sized,
        // wired or made visible.
        if(!initComponents())
        {
            CommonUtility.showInformationDlg(m_resMgr
                    .getResString("LOGAGG.NOEXISTRES"));
            cancelActionPerformed();
            return ;
        }

        // set the size of this dialog and put it to center
        setDialogSizeAndLocation();

        // The listener object must exist before it is registered, because addActionListner adds
        // whatever the field holds at that moment.
        initActionListner();
        addActionListner();

        // make it visible
        this.setVisible(true);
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
     * initialize action listener
     */
    private void initActionListner()
    {

        actionlistner = new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                // The source is checked against each button in turn, so one listener can serve
                // both buttons.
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
     * this method is invoked when internal frame closing key is pressed
     */
    public void internalFrameClosing(InternalFrameEvent arg0)
    {
        super.internalFrameClosing(arg0);
        // Closing the frame runs the same cleanup as Cancel, so the listener is detached on every
        // way out.
        cancelActionPerformed();
    }

    /**
     * add new resources to existing logical resource
     */
    private void createActionPerformed()
    {

        // When no row is selected, an error is shown and the method returns without disposing, so
        // the user can pick a row and press OK again.
        LogicalAggResource existingLogicalRes = resultTable.getSelctedLogicalResource();
        if(null == existingLogicalRes)
        {
            CommonUtility.showModalErrorMsgDlg(PMSFrameworkUtil.getMainFrame(),
                    m_resMgr.getResString("LOGAGG.SELECTLOGRES"),
                    JOptionPane.ERROR_MESSAGE);
            return ;
        }

        // The receiver is created before the server call so that it can be set as the model's
        // listener. If the call throws, it is disposed.
        LogicalResourcesProgrssReceiver m_ProgressRecv = new LogicalResourcesProgrssReceiver(
                PerfResourceMgr.getInstance().getResString(
                        "LOGAGG.ADDING"));

        LogicalResourceServerController logicalresServerControll = new LogicalResourceServerController();

        try
        {
            LogicalResourceModel model = new LogicalResourceModel();
            model.setResInfo(resInfo);
            model.setInstanceInfos(instanceInfos);
            model.setSelctedLogicalResource(existingLogicalRes);
            model.setListner(m_ProgressRecv);

            // A PerfException from the controller disposes the receiver, shows the message and
            // closes this dialog.
            logicalresServerControll.addToExistingLogicalAggregation(model);
        }
        catch(PerfException e)
        {
            m_ProgressRecv.dispose();
            CommonUtility.showModalErrorMsgDlg(PMSFrameworkUtil.getMainFrame(),
                    e.getMessage(), JOptionPane.ERROR_MESSAGE);
            cancelActionPerformed();
            return ;
        }
        // On success this dialog is disposed first, and then the progress receiver's own dialog is
        // shown.
        cancelActionPerformed();
        m_ProgressRecv.showDialog();
    }

    /**
     * do the cleanup work here and dispose the dialog
     */
    private void cancelActionPerformed()
    {
        // Detaching the listener before dispose means no button keeps a reference to it once the
        // dialog is gone.
        butSave.removeActionListener(actionlistner);
        butCancel.removeActionListener(actionlistner);
        actionlistner = null;
        dispose();
    }

    /**
     * initialize all the off ui components
     */
    private boolean initComponents()
    {
        boolean bRetValue = true;
        // The list panel is filtered by the granularity of the first instance and by the shared
        // resource type.
        resultTable = new LogicalResourceListPanel(instanceInfos.get(0)
                .getGranularity(), resInfo);

        buttonPanel = new JPanel();

        butSave = new JButton(m_resMgr.getResString("OKButton"));
        butSave.setPreferredSize(PerfConstants.U2K_BUTTON_SIZE_80);
        butSave.setMinimumSize(PerfConstants.U2K_BUTTON_SIZE_80);
        butSave.setToolTipText(m_resMgr.getResString("OKButton"));

        butCancel = new JButton(m_resMgr.getResString("LOGAGG.CANCEL"));
        butCancel.setToolTipText(m_resMgr.getResString("LOGAGG.CANCEL"));
        butCancel.setPreferredSize(PerfConstants.U2K_BUTTON_SIZE_80);
        butCancel.setMinimumSize(PerfConstants.U2K_BUTTON_SIZE_80);

        lblStatus = new JLabel();
        GridBagConstraints gridBagConstraints;

        setTitle(m_resMgr.getResString("LOGAGG.EXISTING_TITLE"));
        setResizable(true);
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);

        // The content pane has two rows in column 0: the list panel in row 0, which fills both
        // ways with weighty 0.5, and the button panel in row 1, which fills horizontally.
        getContentPane().setLayout(new GridBagLayout());

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weighty = 0.5;
        gridBagConstraints.insets = new Insets(10, 10, 10, 10);
        getContentPane().add(resultTable, gridBagConstraints);

        buttonPanel.setLayout(new GridBagLayout());

        // Inside the button panel, the status label in column 0 has weightx 0.5 and takes the
        // spare width, which pushes OK (column 1) and Cancel (column 2) to the right.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = GridBagConstraints.LINE_END;
        gridBagConstraints.insets = new Insets(0, 10, 0, 10);
        buttonPanel.add(butSave, gridBagConstraints);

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
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 0.5;
        gridBagConstraints.insets = new Insets(0, 10, 10, 10);
        getContentPane().add(buttonPanel, gridBagConstraints);

        // The result depends only on whether the list panel already has a selection once it is
        // constructed; false makes the constructor abort.
        if(null == resultTable.getSelctedLogicalResource())
        {
            bRetValue = false;
        }

        return bRetValue;
    }

    /**
     * set the size of this dialog and put it to the center
     */
    private void setDialogSizeAndLocation()
    {
        Toolkit toolkit = Toolkit.getDefaultToolkit();
        Dimension screenSize = toolkit.getScreenSize();
        // The dialog is placed at 30% and 15% of the screen and sized to 40% by 50%. For example,
        // on a 1920x1080 screen it lands at (576, 162) with size 768x540, which centres it
        // horizontally.
        int xLocation = (int)(screenSize.width * 0.30);
        int yLocation = (int)(screenSize.height * 0.15);
        setLocation(xLocation, yLocation);
        int xSize = (int)(screenSize.width * 0.4);
        int ySize = (int)(screenSize.height * 0.5);
        setSize(xSize, ySize);
    }

}
