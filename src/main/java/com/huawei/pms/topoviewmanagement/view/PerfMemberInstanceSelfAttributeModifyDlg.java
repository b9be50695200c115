/*
 * A modal dialog that shows member monitor instances in an editable table and sends the edited
 * attribute values to the topology view controller when OK is pressed. Rows are loaded through
 * populateInstanceTable. On OK, the dialog commits any open cell edits, copies the rows and
 * registers itself on a fresh InstanceProgressRecv. It then starts the modification, closes itself
 * and opens a ProgressDlg. Later progress notifications arrive through onReceiveProgressData and
 * are written into that ProgressDlg. m_oProgressDlg and m_ProgressRecv are assigned in
 * okButtonActionPerformed and read by updateProgressValues and removeListener, so those two only
 * work after OK has run.
 */
package com.huawei.pms.topoviewmanagement.view;

import com.huawei.cmf.slipwindow.asn1.svasncommon.AsnTableCommonQueryResp;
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
import javax.swing.WindowConstants;

/**
 * 实例配扩展属性对话框
 */
public class PerfMemberInstanceSelfAttributeModifyDlg extends BaseInternalDialog
        implements InstanceProgressListener
{
    private static final long serialVersionUID = -7076369808874309323L;

    // Reference of resource Manager.
    private PerfResourceMgr m_ResMgr = null;
    
    private JPanel m_oButtonPanel = null;
    /**
     * Passed unchanged to the controller together with the edited rows.
     */
    private ResourceTypeInfo m_oResourceTypeInfo = null;
    
    /**
     * Column keys in display order; createTablePanel turns them into the table's columns, so the
     * list must be non-null when the constructor runs.
     */
    private List<String> m_oTableColumnList = null;
    private PerfMemberModifyInstanceTablePanel m_oInstanceTablePanel = null;
    
    /**
     * Forwarded unchanged to the controller on OK.
     */
    private SliderViewStruct m_oSlidingViewinfo = null;
    /**
     * Created anew on each OK press and used by updateProgressValues to show the progress value
     * and per-resource results.
     */
    private ProgressDlg m_oProgressDlg = null;
    /**
     * Replaced on OK by the receiver that has this dialog as listener; removeListener unregisters
     * whatever receiver this field holds at that moment.
     */
    private InstanceProgressRecv m_ProgressRecv = new InstanceProgressRecv();

    /**
     * Constructor
     * 
     * @param oResourceTypeInfo  , resource type info
     * @param oModifyDlgShowColList   , table column list
     * @param oStruct
     * @validate
     * @throws PerfException
     */
    public PerfMemberInstanceSelfAttributeModifyDlg(ResourceTypeInfo oResourceTypeInfo,
            List<String> oModifyDlgShowColList,SliderViewStruct oStruct)
            throws PerfException
    {
        // The fields and m_ResMgr must be set before jbInit, because createTablePanel reads the
        // column list and createButtonPanel reads the resource manager.
        this.m_oResourceTypeInfo = oResourceTypeInfo;
        this.m_oTableColumnList = oModifyDlgShowColList;
        this.m_oSlidingViewinfo = oStruct;
        
        m_ResMgr = PerfResourceMgr.getInstance();
        PMSFrameworkUtil.setParentWindow(this);
        setTitle(m_ResMgr.getResString("SET_SELF_ATTRIBUTE_DIALOG"));
        jbInit();
        
        // The size is set after jbInit so the dialog opens at 800x500 whatever the preferred size
        // of the content.
        setSize(800, 500);              
        setResizable(true);
        setModal(true);
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        HelpManager.getInstance().enableHelpKey(getRootPane(),PerfHelpFileResourceMgr.getInstance().getHelpResource("SELF_DEFINE_ATTRIBUTE"));
    }

    /**
     * Creating the UI
     * 
     * @validate
     * @throws PerfException
     */
    private void jbInit() throws PerfException
    {

        // The table panel and button panel must exist before addComponent places them in the
        // layout.
        createTablePanel();
        createButtonPanel();
        addComponent();
        addDialogActionListener();
        
    }
    
    /**
     * Binds the escape key to closing the dialog.
     * 
     * @validate
     */
    private void addDialogActionListener()
    {
        // Escape behaves like Cancel: the dialog is disposed and nothing is sent.
        Action oEscapeKeyAction = new AbstractAction()
        {
            private static final long serialVersionUID = 1L;

            public void actionPerformed(ActionEvent actionEvent)
            {
                cancelButtonActionPerformed();
            }
        };

        KeyStroke oStroke = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0);
        // The key is bound in both input maps, so Escape works whether the window has focus or a
        // component inside it does.
        getRootPane().getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(oStroke, "escapeKeyReleased");
        getRootPane().getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(oStroke, "escapeKeyReleased");
        getRootPane().getActionMap().put("escapeKeyReleased", oEscapeKeyAction);
    }

    /**
     * Adding the component.
     * 
     * @validate
     */
    private void addComponent()
    {

        JPanel oMainPanel = new JPanel();
        oMainPanel.setLayout(new GridBagLayout());

        // The row weights 0.99 and 0.01 give nearly all extra height to the table when the dialog
        // is resized; the button row only stretches horizontally.
        oMainPanel.add(m_oInstanceTablePanel, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.99, GridBagConstraints.FIRST_LINE_START,
                GridBagConstraints.BOTH, new Insets(10, 10, 0, 10), 0, 0));

        oMainPanel.add(m_oButtonPanel, new GridBagConstraints(0, 1, 1, 1, 1.0, 0.01, GridBagConstraints.LAST_LINE_START,
                GridBagConstraints.HORIZONTAL, new Insets(5, 10, 5, 5), 0, 0));
        getContentPane().add(oMainPanel);

    }
    /**
     * create panel
     * 
     * @validate
     */
    private void createButtonPanel()
    {
        m_oButtonPanel = new JPanel();
        ButtonAction oButtonActionListener = new ButtonAction();

        // Btn_OK_AB.BTN_OK
        JButton oBtnOk = new JButton(m_ResMgr.getResString("OKButton"));
        oBtnOk.setPreferredSize(PerfConstants.U2K_BUTTON_SIZE_80);
        oBtnOk.setMaximumSize(PerfConstants.U2K_BUTTON_SIZE_80);
        oBtnOk.setMinimumSize(PerfConstants.U2K_BUTTON_SIZE_80);
        // ButtonAction compares against this command string, so it must stay "OK"; any other
        // command is handled as cancel.
        oBtnOk.setActionCommand("OK");
        oBtnOk.addActionListener(oButtonActionListener);
        // Btn_Cancel_AB.BTN_CANCEL
        JButton oBtnCancel = new JButton(m_ResMgr.getResString("cancelButton"));
        oBtnCancel.setPreferredSize(PerfConstants.U2K_BUTTON_SIZE_80);
        oBtnCancel.setMaximumSize(PerfConstants.U2K_BUTTON_SIZE_80);
        oBtnCancel.setMinimumSize(PerfConstants.U2K_BUTTON_SIZE_80);
        oBtnCancel.setActionCommand("CANCEL");
        oBtnCancel.addActionListener(oButtonActionListener);
        m_oButtonPanel.setName("com.huawei.pms.topoviewmanagement.view.subnetDefaultTmpl.PerfInstanceSelfAttributeModifyDlg.buttonPanel");
        oBtnCancel.setName("com.huawei.pms.topoviewmanagement.view.subnetDefaultTmpl.PerfInstanceSelfAttributeModifyDlg.btnCancel");
        oBtnOk.setName("com.huawei.pms.topoviewmanagement.view.subnetDefaultTmpl.PerfInstanceSelfAttributeModifyDlg.btnOk");
        // A right-aligned FlowLayout keeps OK followed by Cancel at the right edge.
        m_oButtonPanel.setLayout(new FlowLayout(FlowLayout.RIGHT));
        m_oButtonPanel.add(oBtnOk);       
        m_oButtonPanel.add(oBtnCancel);
    }

    /**
     * Creating the detail table panel.
     * 
     * @validate
     */
    private void createTablePanel()
    {
        // Columns keep the list order; an empty list gives a table with no columns.
        String strBasicColumns[] = new String[m_oTableColumnList.size()];
        m_oTableColumnList.toArray(strBasicColumns);
        m_oInstanceTablePanel = new PerfMemberModifyInstanceTablePanel(strBasicColumns);
    }

    /**
     * Called on user clicking ok button.
     * 
     * @validate
     */
    public void okButtonActionPerformed()
    {
        DebugTracer.trace(1, this.getClass().getName(), "okButtonActionPerformed", "Enter okButtonActionPerformed");
        // updateModel stops both cell editors, so text still being typed is written into the model
        // before the rows are copied.
        m_oInstanceTablePanel.refreshTable();
        m_oInstanceTablePanel.updateModel();
        List<PerfMonitorInstanceInfo> oModifyInstanceDtlsList = m_oInstanceTablePanel.getUpdatedDataFromtable();
        
        // A new receiver is made for each request and kept in m_ProgressRecv, so removeListener
        // later unregisters this same instance.
        InstanceProgressRecv oProgressRecv = new InstanceProgressRecv();
        oProgressRecv.addListener(this);        
        m_ProgressRecv = oProgressRecv;
        
        // The progress dialog is built before the request is sent, so updateProgressValues can use
        // m_oProgressDlg once notifications come in.
        m_oProgressDlg = new ProgressDlg();
        m_oProgressDlg.initDlg(m_ResMgr.getResString("SET_SELF_ATTRIBUTE_DIALOG"));
        
        try
        {
            PerfTopoViewControllerImpl.getInstance().modifyUpdatedInstanceAttrValue(oModifyInstanceDtlsList,m_oSlidingViewinfo,m_oResourceTypeInfo,oProgressRecv);               
        } 
        catch (PerfException oExp)
        {
            DebugTracer.trace(1, this.getClass().getName(),
                    "Exception Occured during the update the self modify column values ", "selfDefinedAttribute");
            CommonUtility.showErrorMsgDlg(this, oExp.getMessage(),
                    oExp.getErrorCode());
            
            // On failure the error is shown and this dialog stays open with its edits, and the
            // progress dialog is never displayed.
            return;
        }
        // This dialog is disposed first, and the progress dialog is then parented to whichever
        // InternalFrame is now active.
        dispose();
        m_oProgressDlg.setModalParent((InternalFrame) FrameworkUtilities.getWindowManager().getActiveWindow());
        m_oProgressDlg.setVisible(true);
        DebugTracer.trace(1, this.getClass().getName(), "okButtonActionPerformed", "Enter okButtonActionPerformed");
    }

    /**
     * method to call when user clicks cancel button.
     * 
     * @validate
     */
    private void cancelButtonActionPerformed()
    {        
        dispose();
    }

    /**
     * Replaces all table rows with the given list; call it after construction so there are rows to
     * edit.
     */
    public void populateInstanceTable(List<PerfMonitorInstanceInfo> oModifyInstanceDtlsList)
    {

       if(null != m_oInstanceTablePanel)
       {
           m_oInstanceTablePanel.loadTableData(oModifyInstanceDtlsList);
       }  
    }
    
    /**
     * Routes both buttons: only the command "OK" submits, and every other command disposes the
     * dialog.
     */
    class ButtonAction implements ActionListener
    {
        public void actionPerformed(ActionEvent e)
        {
            String strAtrActionCommand = e.getActionCommand();
            // OK
            if (strAtrActionCommand.equals("OK"))
            {
                okButtonActionPerformed();
            }
            // CANCEL
            else
            {
                cancelButtonActionPerformed();
            }
        }
    }
    
    /**
     * Part of InstanceProgressListener; this dialog does nothing with link responses.
     */
    @Override
    public void onReceiveLinkResp(AsnGetVpnMemberInfoResp oAsnGetVpnMemberInfoResp)
    {
        // Nothing to do 
        
    }
    
    /**
     * Invoked by the registered InstanceProgressRecv for each notification during the
     * modification.
     */
    public void onReceiveProgressData(AsnInstanceProgressNotification oProgressNotification)
    {
        DebugTracer.trace(1, this.getClass().getName(), "onReceiveProgressData", "Entering onReceiveProgressData");        
       
        updateProgressValues(oProgressNotification);
        
        DebugTracer.trace(1, this.getClass().getName(), "onReceiveProgressData", "Exiting onReceiveProgressData");
    }
    
    /**
     * Part of InstanceProgressListener; this dialog does nothing with saved resource info.
     */
    @Override
    public void onReceiveSaveResourceInfo(AsnTableCommonQueryResp oQueryResp)
    {
        // Nothing to do
        
    }
    
    /**
     * This internal method used for updating  the status values to progress dialogue
     * 
     * @param oProgressNotification - Progress data.
     * @validate
     */
    private void updateProgressValues(AsnInstanceProgressNotification oProgressNotification)
    {
        // Example: progress 40 with operResult false sets the bar to 40 and passes false with each
        // row. Progress 100 with operResult false sets the bar to 100, sets the flag to true,
        // enables closing and unregisters. When operResult is true, the bar is not updated, but
        // closing is enabled and the listener is removed.
        int iProgressValue = oProgressNotification.getProgress().intValue();
        boolean bOpresult = oProgressNotification.isOperResult();
        
        if(!bOpresult)
        {
            m_oProgressDlg.setProgressValue(iProgressValue);
            if(100 == iProgressValue)
            {
                // The flag becomes true so that the rows below are reported as part of a finished
                // operation.
                bOpresult = true;
                m_oProgressDlg.closeBtn();
                removeListener();
            }
        }
        else
        {
            m_oProgressDlg.closeBtn();
            removeListener();
        }
        
        // Each entry in the list becomes one row of the progress table; an empty list changes only
        // the progress value.
        AsnInstanceProgressInfoList oAsnInstanceProgressInfoLists = oProgressNotification.getInstanceIDresIDList();        
        AsnInstanceProgressInfo oAsnMonitorConfOpResults = null;
        String strResourceName = "";
        Iterator<AsnInstanceProgressInfo> oItr = oAsnInstanceProgressInfoLists.iterator();        
        PerfProgressTableData oProgressData = null;
        
        while(oItr.hasNext())
        {
           
           oAsnMonitorConfOpResults =oItr.next(); 
           // The resource name comes as bytes and is converted with PMSUtil before it is shown.
           strResourceName = PMSUtil.bytesConvertString(oAsnMonitorConfOpResults.getResourceName());
           String strErrorMsg = "";
           int iErrorcode = oAsnMonitorConfOpResults.getErrorResult().getErrorCode().intValue();
           
           // error code 956303929 is shown as "Success" as well
           if(0  == iErrorcode || 956303929 == iErrorcode)
           { 
               strErrorMsg = PerfResourceMgr.getInstance().getResString("Success");
           }
           else
           {
               // Any code other than the two success codes is turned into a message by
               // ErrorCodeReader.
               strErrorMsg = ErrorCodeReader.getInstance().getErrorDesc(oAsnMonitorConfOpResults.getErrorResult().getErrorCode());                      
           }
           // The same message fills both text fields of the row, and the numeric code is kept with
           // it.
           oProgressData = new PerfProgressTableData(strResourceName,strErrorMsg,strErrorMsg,iErrorcode);
           
           m_oProgressDlg.updateProgressTable(oProgressData,bOpresult);
        }
        
        DebugTracer.trace(1, this.getClass().getName(), "onReceiveProgressData", "Exiting onReceiveProgressData");
        
    }
    
    /**
     * This internal method used for removing the listener.
     * 
     * @validate
     */
    private void removeListener()
    {
        DebugTracer.trace(1, this.getClass().getName(), "removeListener", "Entering removeListener");
        
        // Unregisters the current receiver under key 35014, so no further notifications reach this
        // dialog.
        PerfTopoViewControllerImpl.getInstance().removeListener(35014, m_ProgressRecv);
        
        DebugTracer.trace(1, this.getClass().getName(), "removeListener", "Exiting removeListener");
    }
}
