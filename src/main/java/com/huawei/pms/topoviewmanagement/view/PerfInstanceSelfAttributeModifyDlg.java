/*
 * A modal dialog that lists monitor instances in an editable table so their self-defined
 * attributes can be changed, then submits the edits and follows the save through a progress
 * dialog. The constructor stores the resource type, column list and slider view data, and builds
 * the table, the button bar and an Escape binding; callers then fill the table through
 * populateInstanceTable. OK checks that no INSTANCE_NAME is blank, registers this dialog as
 * listener on a fresh InstanceProgressRecv, opens a ProgressDlg and passes the edits to the topo
 * view controller. Later progress notifications reach updateProgressValues, which drives the
 * progress bar and per-resource result rows and unregisters the receiver once the operation ends.
 */
package com.huawei.pms.topoviewmanagement.view;

import com.huawei.cmf.slipwindow.asn1.svasncommon.AsnTableCommonQueryResp;
import com.huawei.cmf.slipwindow.basic.BasicTableColumn;
import com.huawei.pms.common.util.PerfProgressTableData;
import com.huawei.pms.common.view.ProgressDlg;
import com.huawei.pms.monitorconfiguration.common.SliderViewStruct;
import com.huawei.pms.monitorconfiguration.controller.InstanceProgressListener;
import com.huawei.pms.monitorconfiguration.controller.InstanceProgressRecv;
import com.huawei.pms.topoviewmanagement.controller.PerfTopoViewControllerImpl;
import com.huawei.pms.topoviewmanagement.model.PerfMonitorInstanceInfo;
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
import com.huawei.pmsutility.common.util.PMSFrameworkUtil;
import com.huawei.pmsutility.common.util.PMSUtil;
import com.huawei.pmsutility.common.util.PerfAttributeInfo;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.u2000.component.dialog.BaseInternalDialog;
import com.swimap.iview.framework.util.FrameworkUtilities;
import com.swimap.iview.framework.windowmanagement.InternalFrame;
import com.swimap.iview.util.DebugTracer;
import com.swimap.iview.util.helpmanagement.HelpManager;

import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.util.Iterator;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.KeyStroke;

/**
 * Implements InstanceProgressListener so the receiver created in okButtonActionPerformed can call
 * back into this object with progress data after the dialog itself is disposed.
 */
public class PerfInstanceSelfAttributeModifyDlg extends BaseInternalDialog implements InstanceProgressListener
{

    /**
     * serial version id
     */
    private static final long serialVersionUID = 3303432041304594181L;

    // The resource manager for perf ui
    private PerfResourceMgr m_oResMgr = null;

    // Button panel as south panel with OK, Cancel buttons
    private JPanel m_oButtonPanel = null;

    // Resource type of the instances
    private ResourceTypeInfo m_oResourceTypeInfo = null;

    // List of column for table
    private List<BasicTableColumn> m_oTableColumnList = null;

    // instance table panel
    private PerfModifyInstanceTablePanel m_oInstanceTablePanel = null;
    
    /**
     * Passed unchanged to the controller when the edits are saved.
     */
    private SliderViewStruct m_oSlidingViewinfo = null;

    /**
     * Created anew on every OK that passes validation; updateProgressValues writes to it without a
     * null check, so progress callbacks rely on OK having already created it.
     */
    private ProgressDlg m_oProgressDlg = null;
    /**
     * Replaced on each OK by a receiver that has this dialog as listener; removeListener
     * unregisters whichever receiver is current, so the initial instance here is only a
     * placeholder.
     */
    private InstanceProgressRecv m_oProgressRecv = new InstanceProgressRecv();


    /**
     * Constructor of Attribute Modify Dialog class
     *
     * @param oResourceTypeInfo
     * @param oModifyDlgShowColList
     * @param oStruct
     */
    public PerfInstanceSelfAttributeModifyDlg(ResourceTypeInfo oResourceTypeInfo ,List<BasicTableColumn> oModifyDlgShowColList,SliderViewStruct oStruct) throws PerfException
    {

        // These fields must be set before jbInit, because createTablePanel reads the column list.
        this.m_oResourceTypeInfo = oResourceTypeInfo;
        this.m_oTableColumnList = oModifyDlgShowColList;
        this.m_oSlidingViewinfo = oStruct;
        // The resource manager must also exist before jbInit, since createButtonPanel reads the
        // button labels through it.
        m_oResMgr = PerfResourceMgr.getInstance();
        PMSFrameworkUtil.setParentWindow(this);
        setTitle(m_oResMgr.getResString("SET_SELF_ATTRIBUTE_DIALOG"));
        jbInit();
        setSize(800, 500);
        setResizable(true);
        setModal(true);
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        // The minimum size is taken from the 800x500 set above, so the user can enlarge the dialog
        // but not shrink it below its opening size.
        setMinimumSize(getSize());
        // Binds the help key on the root pane to the self-defined attribute help topic.
        HelpManager.getInstance().enableHelpKey(getRootPane(),
                PerfHelpFileResourceMgr.getInstance().getHelpResource("SELF_DEFINE_ATTRIBUTE"));

    }

    /**
     * jbInit - This method is used to createTablePanePanel,buttonPanePanel
     * and call addComponent. addDialogActionListener methods
     *
     * @param NA
     * @return NA
     */
    private void jbInit() throws PerfException
    {

        // The order matters: both panels must exist before addComponent places them, or null
        // components would be added.
        createTablePanel();
        createButtonPanel();
        addComponent();
        addDialogActionListener();

    }

    /**
     * addDialogActionListener - This method is used to add action event on ESC key
     *
     * @param NA
     * @return NA
     */
    private void addDialogActionListener()
    {
        Action oEscapeKeyAction = new AbstractAction()
        {
            private static final long serialVersionUID = 1L;

            public void actionPerformed(ActionEvent oActionEvent)
            {
                cancelButtonActionPerformed();
            }
        };
        KeyStroke oStroke = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0);
        // Escape is bound in both input maps, so it cancels whether focus is on a child component
        // or anywhere else in the window; both maps point to the same action key registered below.
        rootPane.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(oStroke, "escapeKeyReleased");
        rootPane.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(oStroke, "escapeKeyReleased");
        rootPane.getActionMap().put("escapeKeyReleased", oEscapeKeyAction);
    }

    /**
     * addComponent - This method is used to add table panel and button panel to dialog
     *
     * @param NA
     * @return NA
     */
    private void addComponent()
    {

        final JPanel oMainPanel = new JPanel();
        oMainPanel.setLayout(new GridBagLayout());
           
        // A weighty of 0.99 against 0.01 gives almost all extra height to the table; the button
        // row only stretches horizontally.
        oMainPanel.add(m_oInstanceTablePanel, new GridBagConstraints(0, 0, 1, 1, 1, 0.99, GridBagConstraints.FIRST_LINE_START,
                GridBagConstraints.BOTH, new Insets(10, 10, 0, 10), 0, 0));
        
        oMainPanel.add(m_oButtonPanel, new GridBagConstraints(0, 1, 1, 1, 1, 0.01, GridBagConstraints.LAST_LINE_END,
                GridBagConstraints.HORIZONTAL, new Insets(5, 10, 5, 5), 0, 0));
        
        this.getContentPane().add(oMainPanel);


    }

    /**
     * createButtonPanel - This method is used to create button panel and add ok and cancel button to panel
     *
     * @param NA
     * @return NA
     */
    private void createButtonPanel()
    {

        m_oButtonPanel = new JPanel();

        final ButtonAction oButtonActionListener = new ButtonAction();

        final JButton oBtnOk = new JButton(m_oResMgr.getResString("OKButton"));
        oBtnOk.setPreferredSize(PerfConstants.U2K_BUTTON_SIZE_80);
        oBtnOk.setMaximumSize(PerfConstants.U2K_BUTTON_SIZE_80);
        oBtnOk.setMinimumSize(PerfConstants.U2K_BUTTON_SIZE_80);
        // The action commands "OK" and "CANCEL" are what ButtonAction compares to route the click.
        oBtnOk.setActionCommand("OK");
        oBtnOk.addActionListener(oButtonActionListener);
        final JButton oBtnCancel = new JButton(m_oResMgr.getResString("cancelButton"));
        oBtnCancel.setPreferredSize(PerfConstants.U2K_BUTTON_SIZE_80);
        oBtnCancel.setMaximumSize(PerfConstants.U2K_BUTTON_SIZE_80);
        oBtnCancel.setMinimumSize(PerfConstants.U2K_BUTTON_SIZE_80);
        oBtnCancel.setActionCommand("CANCEL");
        oBtnCancel.addActionListener(oButtonActionListener);

        // set component names
        m_oButtonPanel.setName("com.huawei.pms.topoviewmanagement.view.subnetDefaultTmpl.PerfInstanceSelfAttributeModifyDlg.buttonPanel");
        oBtnCancel.setName("com.huawei.pms.topoviewmanagement.view.subnetDefaultTmpl.PerfInstanceSelfAttributeModifyDlg.btnCancel");
        oBtnOk.setName("com.huawei.pms.topoviewmanagement.view.subnetDefaultTmpl.PerfInstanceSelfAttributeModifyDlg.btnOk");

        // A right-aligned FlowLayout keeps OK and Cancel together at the right edge.
        m_oButtonPanel.setLayout(new FlowLayout(FlowLayout.RIGHT));
        m_oButtonPanel.add(oBtnOk);
        m_oButtonPanel.add(oBtnCancel);
    }

    /**
     * ButtonAction - This class implements ActionListener to call ok,cancel, button action event methods
     *
     */
    class ButtonAction implements ActionListener
    {
        /**
         * actionPerformed - This method is used to find whose button is clicked
         * and call appropriate actionevent
         *
         * @param NA
         * @return NA
         */
        public void actionPerformed(ActionEvent oEvent)
        {
            final String strAtrActionCommand = oEvent.getActionCommand();
            // Only the exact command "OK" saves; any other command, including "CANCEL", closes the
            // dialog without saving.
            if (strAtrActionCommand.equals("OK"))
            {
                okButtonActionPerformed();
            }
            else
            {
                cancelButtonActionPerformed();
            }
        }
    }

    /**
     * createTablePanel - This method is used to create tablepanel with the given columns
     *
     * @param NA
     * @return NA
     */
    private void createTablePanel()
    {
        // The array is sized exactly to the list; an empty column list gives a table panel with no
        // columns.
        final BasicTableColumn[] oBasicColumns = new BasicTableColumn[m_oTableColumnList.size()];
        m_oTableColumnList.toArray(oBasicColumns);
        m_oInstanceTablePanel = new PerfModifyInstanceTablePanel(oBasicColumns);

    }

    /**
     * okButtonAction - This method is used to update the attribute value and table in slidingview
     *
     * @param NA
     * @return NA
     */
    public void okButtonActionPerformed()
    {

        DebugTracer.trace(1, getClass().getName(), "okButtonActionPerformed",
                "Enter okButtonActionPerformed");


        m_oInstanceTablePanel.refreshTable();
        m_oInstanceTablePanel.updateModel();

       // The edited rows are read only after the refresh and model update above, so the list
       // reflects the table as it was just brought up to date.
       List<PerfMonitorInstanceInfo> oModifyInstanceDtlsList = m_oInstanceTablePanel.getUpdatedDataFromtable();
       for (PerfMonitorInstanceInfo perfMonitorInstanceInfo : oModifyInstanceDtlsList) {
           List<PerfAttributeInfo> oAttributeList = perfMonitorInstanceInfo.getAttributeList();
           for (PerfAttributeInfo perfAttributeInfo : oAttributeList) {
               // Validation: if any instance has an INSTANCE_NAME attribute that is empty or only
               // whitespace, for example "  ", which trims to "", an error is shown and nothing is
               // sent; the dialog stays open for correction.
               if(perfAttributeInfo.getAttrName().equals("INSTANCE_NAME")
                       && (perfAttributeInfo.getAttrValue().isEmpty() || perfAttributeInfo.getAttrValue().trim().isEmpty()))
               {
                   // The error box is parented to the first component of the desktop pane, not to
                   // this dialog.
                   CommonUtility.showErrorMsgDlg(FrameworkUtilities.getWindowManager().getDesktopPane().getComponent(0), PerfResourceMgr.getInstance()
                           .getResString("Name_Cant_Empty"));
                   return;
               }
           }
       }

        // A new receiver is made for each save, with this dialog as its listener, and is kept in
        // the field so removeListener later unregisters this exact object.
        InstanceProgressRecv oProgressRecv = new InstanceProgressRecv();
        oProgressRecv.addListener(this);
        m_oProgressRecv = oProgressRecv;


        // The progress dialog is created and initialised before the controller call, so it is
        // already set when progress notifications reach updateProgressValues.
        m_oProgressDlg = new ProgressDlg();
        m_oProgressDlg.initDlg(m_oResMgr.getResString("SET_SELF_ATTRIBUTE_DIALOG"));
        try
        {
            PerfTopoViewControllerImpl.getInstance().modifyUpdatedInstanceAttrValue(
                    oModifyInstanceDtlsList, m_oSlidingViewinfo, m_oResourceTypeInfo, oProgressRecv);
        }
        catch (PerfException oExp)
        {
            // On failure the error is shown and the method returns before dispose, so the edit
            // dialog stays open and the progress dialog is never displayed.
            DebugTracer.trace(1, getClass().getName(),
                    "Exception Occured during the update the self modify column values ", "selfDefinedAttribute");

            CommonUtility.showErrorMsgDlg(this, oExp.getMessage(), oExp.getErrorCode());
            return;
        }

        // Only after the request is accepted is this dialog closed; the progress dialog is then
        // made modal to the active internal frame and shown.
        dispose();
        m_oProgressDlg.setModalParent((InternalFrame) FrameworkUtilities.getWindowManager().getActiveWindow());
        m_oProgressDlg.setVisible(true);


        DebugTracer.trace(1, getClass().getName(), "okButtonActionPerformed",
                "Enter okButtonActionPerformed");

    }

    /**
     * cancelButtonAction - This method is used to cancel button action event
     *
     * @param NA
     * @return NA
     */
    private void cancelButtonActionPerformed()
    {
        dispose();
    }
    
    
    /**
     * This method is used to populate  selected table data to instance table
     * @param oModifyInstanceDtlsLst
     */
    public void populateInstanceTable(List<PerfMonitorInstanceInfo> oModifyInstanceDtlsLst)
    {
        // Loading is skipped if the table panel has not been built.
        if (null != m_oInstanceTablePanel)
        {
            m_oInstanceTablePanel.loadTableData(oModifyInstanceDtlsLst);
        }
    }
    
    /**
     * Left empty: this dialog takes no action on link responses.
     */
    public void onReceiveLinkResp(AsnGetVpnMemberInfoResp oAsnGetVpnMemberInfoResponse)
    {

    }

    @Override
    public void onReceiveProgressData(AsnInstanceProgressNotification oProgressNotifications)
    {
        DebugTracer.trace(1, getClass().getName(), "onReceiveProgressData",
            "Entering onReceiveProgressData");
        // All handling is delegated to updateProgressValues.
        this.updateProgressValues(oProgressNotifications);
        DebugTracer.trace(1, getClass().getName(), "onReceiveProgressData",
            "Exiting onReceiveProgressData");

    }

    /**
     * This method is used to receive the response after saving the resource
     * @param oQueryResponse
     */
    public void onReceiveSaveResourceInfo(AsnTableCommonQueryResp oQueryResponse)
    {
    }

   /**
    * This method is used to update the progress dialog with progress values.
    *
    * @param oProgressNotification
    */
   private void updateProgressValues(AsnInstanceProgressNotification oProgressNotification)
   {
        // The progress value drives the bar, while the operation result flag decides whether this
        // notification ends the operation.
        int iProgressVal = oProgressNotification.getProgress().intValue();
        boolean bOpresult = oProgressNotification.isOperResult();

        // While the result flag is false, the bar is updated; reaching 100 is treated as
        // completion. Example: progress 40 and false sets the bar to 40 and passes rows as not
        // final, while progress 100 and false sets the bar to 100, marks the rows final, calls
        // closeBtn and unregisters.
        if (!bOpresult)
        {
            m_oProgressDlg.setProgressValue(iProgressVal);

            if (100 == iProgressVal)
            {

                bOpresult = true;
                m_oProgressDlg.closeBtn();
                removeListener();
            }
        }
        else
        {

            // A true result ends the operation right away: the bar is left as it was and the
            // receiver is unregistered.
            m_oProgressDlg.closeBtn();
            removeListener();
        }

        AsnInstanceProgressInfoList oAsnInstanceProgressInfoList = oProgressNotification.getInstanceIDresIDList();

        AsnInstanceProgressInfo oAsnMonitorConfOpResult = null;
        String strResourceName = "";
        // Each entry in the notification adds one row to the progress table, holding the resource
        // name decoded from bytes and its result text.
        Iterator<AsnInstanceProgressInfo> oItr = oAsnInstanceProgressInfoList.iterator();
        while (oItr.hasNext())
        {
            oAsnMonitorConfOpResult = oItr.next();
            strResourceName = PMSUtil.bytesConvertString(oAsnMonitorConfOpResult.getResourceName());
            String strErrorMsg = "";
			int iErrorcode = oAsnMonitorConfOpResult.getErrorResult().getErrorCode().intValue();
            // error code 956303929 is reported as success as well
            if(0 !=iErrorcode && 956303929 !=iErrorcode)
			{
				strErrorMsg = ErrorCodeReader.getInstance().getErrorDesc(oAsnMonitorConfOpResult.getErrorResult().getErrorCode());
			}
			else
			{
				strErrorMsg = PerfResourceMgr.getInstance().getResString("Success");
			}

			// The same message fills both text fields of the row, along with the raw error code,
			// and bOpresult tells the progress dialog whether this is the final update.
			PerfProgressTableData progressData = new PerfProgressTableData(strResourceName,strErrorMsg,strErrorMsg,iErrorcode);
            m_oProgressDlg.updateProgressTable(progressData, bOpresult);
        }

        // The trace names onReceiveProgressData because this method runs only from that callback.
        DebugTracer.trace(1, getClass().getName(), "onReceiveProgressData",
            "Exiting onReceiveProgressData");

    }

    /**
     * This method is used to remove the progress listener registered with the controller
     */
    private void removeListener()
    {
        DebugTracer.trace(1, getClass().getName(), "removeListener",
            "Entering removeListener");
        // Unregisters m_oProgressRecv, the receiver created by the latest OK, from the controller,
        // so later notifications no longer reach this dialog.
        PerfTopoViewControllerImpl.getInstance().removeListener(
            35014, m_oProgressRecv);
        DebugTracer.trace(1, getClass().getName(), "removeListener",
            "Exiting removeListener");
    }

}
