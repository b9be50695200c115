/*
 * Shows a modal dialog where the user picks SLA parameters for one resource of a monitor instance,
 * then sends that resource update to the configuration controller. The constructor only stores the
 * resource type, table panel, resource and instance ID and builds an empty parameter panel. init
 * must be called afterwards to fill the panel, lay out the window, wire the buttons and show it.
 * Ok validates the parameters and calls the update. On success it closes the dialog, queues a
 * table refresh and shows a message, and the outcome stays readable through isUpdateSuccess.
 */
package com.huawei.pms.monitorconfiguration.view;

import com.huawei.cmf.slipwindow.slip.SvTablePanel;
import com.huawei.pms.monitorconfiguration.common.MonitorInstanceCommonUtil;
import com.huawei.pms.monitorconfiguration.common.MonitorInstanceModel;
import com.huawei.pms.monitorconfiguration.common.SliderViewStruct;
import com.huawei.pms.monitorconfiguration.common.StResource;
import com.huawei.pms.monitorconfiguration.controller.ConfigurationMgmtControllerImpl;
import com.huawei.pms.monitorconfiguration.view.slapara.SLAParamPanel;
import com.huawei.pms.slipview.SlipPanel;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.communicate.ErrorResponseStructure;
import com.huawei.pmsutility.common.util.CommonUtility;
import com.huawei.pmsutility.common.util.PMSFrameworkUtil;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.u2000.component.dialog.BaseInternalDialog;
import com.swimap.iview.util.DebugTracer;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

public class UpdateResSLASelectionDlg extends BaseInternalDialog
{
    private static final long serialVersionUID = 7923225345213921784L;

    /**
     * Passed both to the SLA panel constructor and again as the main resource type when the panel
     * is filled.
     */
    private int resTypeID;
    
    /**
     * Source table panel, used both to look up the instance's template ID and to build the view
     * structure sent with the update.
     */
    private SvTablePanel svTablePanel;
    
    private StResource resource;
    
    private int instanceID;
    
    private SLAParamPanel slaParamPanel = null;
    
    private JButton okButton = new JButton(
            PerfResourceMgr.getInstance().getResString("OKButton"));
    
    private JButton cancelButton = new JButton(
            PerfResourceMgr.getInstance().getResString("CancelButton"));
    
    /**
     * Stays false until an update call returns true; setUpdateSuccess can also overwrite it from
     * outside.
     */
    private boolean isUpdateSuccess;
    
    public UpdateResSLASelectionDlg(final int resTypeID, final SvTablePanel svTablePanel, final StResource res, final int instanceID)
    {
        this.resTypeID = resTypeID;
        this.svTablePanel = svTablePanel;
        this.resource = res;
        this.instanceID = instanceID;
        
        // The panel is created with the resource type but stays empty until initilizeSLAPanel
        // fills it during init.
        slaParamPanel = new SLAParamPanel(resTypeID);
    }

    /**
     * The SLA panel is filled first, so a PerfException from it propagates out of init before any
     * layout, listener wiring or display happens.
     */
    public void init() throws PerfException
    {   
        //SLA paramter panel
        initilizeSLAPanel();
        
        setLayout(new GridBagLayout());        
        // The SLA panel spans all three columns of row 0 and takes all extra space. In row 1, an
        // empty filler panel with horizontal weight 1.0 in column 0 pushes both buttons to the
        // right.
        add(slaParamPanel, new GridBagConstraints(0, 0, 3, 1, 1.0, 1.0,
            GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(10,
                10, 10, 10), 0, 0));

        add(new JPanel(), new GridBagConstraints(0, 1, 1, 1, 1.0, 0.0,
            GridBagConstraints.CENTER, GridBagConstraints.BOTH,
            new Insets(10, 10, 10, 10), 0, 0));

        // Minimum, preferred and maximum are all 80 by 21, and the button's column has weight 0,
        // so GridBagLayout gives it no extra width.
        okButton.setMaximumSize(new Dimension(80, 21));
        okButton.setMinimumSize(new Dimension(80, 21));
        okButton.setPreferredSize(new Dimension(80, 21));
        add(okButton, new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0,
            GridBagConstraints.CENTER, GridBagConstraints.BOTH,
            new Insets(10, 10, 10, 10), 0, 0));

        cancelButton.setMaximumSize(new Dimension(80, 21));
        cancelButton.setMinimumSize(new Dimension(80, 21));
        cancelButton.setPreferredSize(new Dimension(80, 21));
        add(cancelButton, new GridBagConstraints(2, 1, 1, 1, 0.0, 0.0,
            GridBagConstraints.CENTER, GridBagConstraints.BOTH,
            new Insets(10, 10, 10, 10), 0, 0));

        ActionListener l_listener = new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                // Commands are compared ignoring case against the values set with setActionCommand
                // below, so the two must match. Any other command does nothing.
                if (e.getActionCommand().equalsIgnoreCase("Ok"))
                {
                    okButtonActionPerformed();

                }
                else if (e.getActionCommand().equalsIgnoreCase("cancel"))
                {
                    cancelButtonActionPerformed();
                }
            }
        };

        // Set explicitly so the shared listener can tell the buttons apart independently of their
        // localized labels.
        okButton.setActionCommand("Ok");
        cancelButton.setActionCommand("cancel");
        okButton.addActionListener(l_listener);
        cancelButton.addActionListener(l_listener);

        // The initial size is 620 by 335. Because the window is resizable, the SLA panel, with
        // weight 1.0 in both directions, absorbs any change.
        setSize(620, 335);
        setTitle(PerfResourceMgr.getInstance().getResString("SELECT_SLA_PARAMETER"));
        this.setResizable(true);
        // Modal: the update dialog reads isUpdateSuccess once this dialog is closed.
        this.setModal(true);
        this.setVisible(true);
    }

    private void initilizeSLAPanel() throws PerfException
    {
        // If the lookup fails, an error dialog has already been shown and -1 goes into the
        // template list; the panel is still built.
        int templateID = getInstanceTemplateID();
        // createSlaPanel takes lists, so each list here holds just this dialog's resource and its
        // template ID; the third argument is passed as null.
        ArrayList<StResource> resList = new ArrayList<StResource>(1);
        resList.add(resource);
        
        ArrayList<Integer> templateList = new ArrayList<Integer>(1);
        templateList.add(templateID);
        
        slaParamPanel.createSlaPanel(resList, resTypeID, null, templateList);
        slaParamPanel.setMainResTypeID(resTypeID);
        
        // Paths are enabled only when the panel reports its SLA parameters initialized, and the
        // same check gates validation in okButtonActionPerformed.
        if (slaParamPanel.isSLAParaInitialized())
        {
            slaParamPanel.enableSelectedPaths();
        }
    }

    /**
     * This method is to get the template id of this instance
     * 
     * @return The template id, or -1 if it could not be read
     */
    private int getInstanceTemplateID()
    {
        MonitorInstanceModel instanceDetails = null;
        try
        {
            instanceDetails = ConfigurationMgmtControllerImpl.getInstance()
                    .getViewInstanceInfo(svTablePanel);
            return instanceDetails.getTemplateIdntfier();
        }
        catch (PerfException e)
        {
            // The failure is traced, then shown to the user with this dialog as parent, after
            // which the method falls through to return -1.
            DebugTracer.trace(1, getClass().getName(),
                    "getInstanceTemplateID", e.getMessage());
            CommonUtility.showErrorMsgDlg(this, e.getMessage(), e
                    .getErrorCode());
        }

        return -1;
    }

    /**
     * When Ok button is clicked this will validate the SLA parameters and
     * update the resource of the monitor instance.
     */
    public void okButtonActionPerformed()
    {
        // Validate SLA Parameters
        if (slaParamPanel.isSLAParaInitialized())
        {
            // Validation runs only for an initialized panel; otherwise the update proceeds
            // unchecked. Any non-zero error code shows the message and returns, leaving the dialog
            // open for correction.
            ErrorResponseStructure valid = slaParamPanel.validateParam();
            if (0 != valid.getErrorCode())
            {
                CommonUtility.showErrorMsgDlg(this, valid.getErrorMsg(), valid
                        .getErrorCode());
                return;
            }
        }
        
        // The view structure comes from the same table panel used for the template lookup.
        SliderViewStruct viewStruct = MonitorInstanceCommonUtil.getViewStruct(svTablePanel);
        try
        {
            // A false result leaves the dialog open with no message. A PerfException instead shows
            // the localized failure text followed by the exception message, parented on the main
            // frame, and the dialog also stays open.
            isUpdateSuccess = ConfigurationMgmtControllerImpl.getInstance()
                    .updateResourceForInstance(instanceID, resource, viewStruct);
            if(isUpdateSuccess)
            {
                // The dialog is disposed first, the refresh is queued on the event dispatch
                // thread, and the success message is parented on the main frame because this
                // dialog is gone.
                this.dispose();
                SwingUtilities.invokeLater(new ButtonActionPerformedRunner());
                CommonUtility.showInformationDlg(
                        PMSFrameworkUtil.getMainFrame(), PerfResourceMgr
                                .getInstance().getResString("SuccessUpdateRes"));
            }
        }
        catch (PerfException e)
        {
            CommonUtility.showErrorMsgDlg(
                    PMSFrameworkUtil.getMainFrame(), PerfResourceMgr
                            .getInstance().getResString("FailedToUpdateRes")
                            + e.getMessage());
        }        
    }

    /**
     * Static, so it keeps no reference to the dialog; it asks SlipPanel.getInstance(1) to reload
     * its table data.
     */
    static class ButtonActionPerformedRunner implements Runnable
    {
        public void run()
        {
            // refresh table data on slip panel, for update resources for monitor instance !
            SlipPanel.getInstance(1).refreshTableData();
        }
    }
    
    /**
     * Cancel only disposes the dialog, so isUpdateSuccess keeps its current value, false unless an
     * earlier update or setter changed it.
     */
    public void cancelButtonActionPerformed()
    {
        DebugTracer.trace(1, getClass().getName(),
                "cancelButtonActionPerformed",
                "Entering cancelButtonActionPerformed()");
        this.dispose();
        DebugTracer.trace(1, getClass().getName(),
                "cancelButtonActionPerformed",
                "Exiting cancelButtonActionPerformed()");
    }

    /**
     * True only if the last updateResourceForInstance call returned true, or if setUpdateSuccess
     * set it.
     */
    public boolean isUpdateSuccess()
    {
        return isUpdateSuccess;
    }

    public void setUpdateSuccess(boolean isUpdateSuccess)
    {
        this.isUpdateSuccess = isUpdateSuccess;
    }
    
}
