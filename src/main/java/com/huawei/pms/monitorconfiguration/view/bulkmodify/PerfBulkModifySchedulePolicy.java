/*
 * Modal dialog that sets a schedule policy and collection period for the rows selected in a
 * monitor instance table, sends one bulk modify request, and shows per-resource progress. The
 * constructor snapshots the selected rows and builds the time panel. With exactly one row
 * selected, the panel is prefilled from that instance; otherwise it uses defaults. The constructor
 * then builds the buttons, the layout and the Escape binding. OK validates the panel, rejects
 * incomplete or unchanged input, registers this dialog with a new InstanceProgressRecv, starts the
 * request, shows a ProgressDlg and disposes the dialog. Progress notifications then feed
 * onReceiveProgressData.
 */
package com.huawei.pms.monitorconfiguration.view.bulkmodify;

import com.huawei.cmf.slipwindow.asn1.svasncommon.AsnTableCommonQueryResp;
import com.huawei.cmf.slipwindow.slip.SvTablePanel;
import com.huawei.pms.common.util.PerfProgressTableData;
import com.huawei.pms.common.view.ProgressDlg;
import com.huawei.pms.monitorconfiguration.common.CollectionPeriod;
import com.huawei.pms.monitorconfiguration.common.MonitorInstanceCommonUtil;
import com.huawei.pms.monitorconfiguration.common.MonitorInstanceModel;
import com.huawei.pms.monitorconfiguration.controller.ConfigurationMgmtControllerImpl;
import com.huawei.pms.monitorconfiguration.controller.InstanceProgressListener;
import com.huawei.pms.monitorconfiguration.controller.InstanceProgressRecv;
import com.huawei.pms.slipview.SlipPanel;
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
import com.swimap.iview.util.DebugTracer;
import com.swimap.iview.util.format.TimeDateFormatUtil;
import com.swimap.iview.util.helpmanagement.HelpManager;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.util.Calendar;
import java.util.Iterator;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.KeyStroke;

/**
 * Implements InstanceProgressListener so the InstanceProgressRecv created on OK can deliver
 * progress notifications to onReceiveProgressData.
 */
public class PerfBulkModifySchedulePolicy extends BaseInternalDialog implements InstanceProgressListener {
    private static final long serialVersionUID = -4592508319059495452L;
    private PerfResourceMgr resMgr = null;
    private JPanel buttonPanel = null;
    private ResourceTypeInfo resourceTypeInfo = null;
    private JTable instanceTable = null;
    private InstanceProgressRecv progressRecv = null;
    private ProgressDlg progressDlg = null;
    private BulkScheduleTimePanel timeInfoPanel = null;
    private JButton btnOk = null;
    /**
     * Selected view rows captured once in the constructor, so later selection changes in the table
     * are not seen; nullify clears it.
     */
    private int[] selectedRows = null;
    /**
     * Non-null only when exactly one row was selected and the controller lookup succeeded;
     * okButtonActionPerformed uses it as the baseline for detecting an unchanged edit.
     */
    private MonitorInstanceModel modifyInstInfo = null;
    private SvTablePanel svTablePanel;

    public PerfBulkModifySchedulePolicy(ResourceTypeInfo resourceTypeInfo, SvTablePanel svTablePanel) throws PerfException {
        super(false);
        HelpManager.getInstance().enableHelpKey(this.getRootPane(), PerfHelpFileResourceMgr.getInstance().getHelpResource("MODIFY_SCHEDULE"));
        this.resourceTypeInfo = resourceTypeInfo;
        this.svTablePanel = svTablePanel;
        this.instanceTable = svTablePanel.getTable();
        selectedRows = this.instanceTable.getSelectedRows();
        resMgr = PerfResourceMgr.getInstance();
        PMSFrameworkUtil.setParentWindow(this);
        this.setTitle(resMgr.getResString("ModifySchedulePolicy"));
        // Components are built before sizing, so the 700x500 size applies to a populated content
        // pane.
        jbInit();
        this.setSize(700, 500);
        this.setResizable(true);
        this.setModal(true);
        this.setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        // The minimum size is the initial size, so the user can enlarge the dialog but not shrink
        // it below 700x500.
        this.setMinimumSize(this.getSize());
    }
    
    private void jbInit() throws PerfException{
        // The order matters: addComponent places timeInfoPanel and buttonPanel, so both create
        // methods must run before it.
        createTimePanel();
        createButtonPanel();
        addComponent();
        addDialogActionListener();
    }
    
    private void createTimePanel(){
        int selectedRowCount = selectedRows.length;
        // Only a single selection is prefilled. If the lookup throws, the error is shown but the
        // dialog still opens, because modifyInstInfo stays null and the default branch runs.
        if(1 == selectedRowCount){
            try{
                getModifyInstanceInfo();
            }catch(PerfException e){
                DebugTracer.trace(1, getClass().getName(),"jbInit",e.getMessage() );
                CommonUtility.showErrorMsgDlg(FrameworkUtilities.getWindowManager()
                        .getDesktopPane().getComponent(0), e.getMessage() ,e.getErrorCode());
            }
        }
        if(null != modifyInstInfo){
            initScheduleTinfoPanel(modifyInstInfo.getScheduleID(),modifyInstInfo.getStartDate(),
                    modifyInstInfo.getEndDate(),modifyInstInfo.getZoneOffset());
        }else{
            // The defaults use schedule ID 0 and zone offset 0. clear() drops the current time of
            // day, so only the fixed year, month and day remain set.
            Calendar startDate = Calendar.getInstance();
            startDate.clear();
            startDate.set(1981, 11, 30);
            Calendar endDate = Calendar.getInstance();
            endDate.clear();
            endDate.set(2037, 11, 30);
            initScheduleTinfoPanel(0,startDate,endDate,0);
        }
    }
    
    private void getModifyInstanceInfo() throws PerfException{
        modifyInstInfo = ConfigurationMgmtControllerImpl.getInstance()
        .getViewInstanceInfo(this.svTablePanel);
    }
    
    private void initScheduleTinfoPanel(int scheduleID,Calendar startDate,Calendar endDate,int zoneInfo){
        timeInfoPanel = new BulkScheduleTimePanel(2,this,resourceTypeInfo);
        timeInfoPanel.setSchedulePolicyCheckBox(scheduleID);
        timeInfoPanel.setTimePeriod(startDate,endDate,zoneInfo);
    }
    
    /**
	 * Adding key listener to the dialog pane
	 */
	private void addDialogActionListener() {
		Action escapeKeyAction = new AbstractAction() {
            private static final long serialVersionUID = 1L;

            public void actionPerformed(ActionEvent actionEvent) {
                cancelButtonActionPerformed();
            }
        };
        KeyStroke stroke = KeyStroke.getKeyStroke( KeyEvent.VK_ESCAPE, 0);
        // The key is bound in both input maps, so Escape cancels whether focus is inside the root
        // pane or anywhere else in the window.
        this.rootPane.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(stroke, "escapeKeyReleased");
        this.rootPane.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(stroke, "escapeKeyReleased");
        // Both input-map entries resolve through this single action-map key to
        // cancelButtonActionPerformed.
        this.rootPane.getActionMap().put("escapeKeyReleased", escapeKeyAction);
	}
	
	private void addComponent(){
		
		JPanel l_oMainPanel = new JPanel();
		l_oMainPanel.setLayout(new GridBagLayout());
		
		 // The vertical weights of 0.99 and 0.01 give almost all extra height to the time panel,
		 // so the button row keeps its height when the dialog is resized.
		 l_oMainPanel.add(timeInfoPanel,new GridBagConstraints(
	                0, 0, 1, 1, 1.0, 0.99, GridBagConstraints.PAGE_START, GridBagConstraints.BOTH,
	                new Insets(0, 10, 0, 10), 0, 0));
		 
		 l_oMainPanel.add(buttonPanel,new GridBagConstraints(
	                0, 1, 1, 1, 1.0, 0.01, GridBagConstraints.PAGE_END, GridBagConstraints.HORIZONTAL,
	                new Insets(10, 10, 10, 10), 0, 0));
		
		this.getContentPane().add(l_oMainPanel);
	}
	
	private void createButtonPanel() {
        buttonPanel = new JPanel();
        buttonPanel.setLayout(new GridBagLayout());
        ButtonAction buttonActionListener = new ButtonAction();
        
        btnOk = new JButton(resMgr.getResString("OKButton"));
        btnOk.setPreferredSize(PerfConstants.U2K_BUTTON_SIZE_80);
        btnOk.setMaximumSize(PerfConstants.U2K_BUTTON_SIZE_80);
        btnOk.setMinimumSize(PerfConstants.U2K_BUTTON_SIZE_80);
        btnOk.setActionCommand("OK");
        btnOk.addActionListener(buttonActionListener);
        btnOk.setFocusable(true);
        // Focus is requested before the dialog is visible; the default button set next is what
        // makes Enter trigger OK.
        btnOk.requestFocusInWindow();
        btnOk.requestFocus();
        this.getRootPane().setDefaultButton(btnOk);
        
        JButton btnCancel = new JButton(resMgr.getResString("cancelButton"));
        btnCancel.setPreferredSize(PerfConstants.U2K_BUTTON_SIZE_80);
        btnCancel.setMaximumSize(PerfConstants.U2K_BUTTON_SIZE_80);
        btnCancel.setMinimumSize(PerfConstants.U2K_BUTTON_SIZE_80);
        btnCancel.setActionCommand("CANCEL");
        btnCancel.addActionListener(buttonActionListener);

        // An empty filler panel with weight 0.98 takes the horizontal slack, which pushes OK and
        // Cancel to the right edge.
        buttonPanel.add(new JPanel(), new GridBagConstraints(0, 0, 1, 1, 0.98,1.0,
                GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
        buttonPanel.add(btnOk, new GridBagConstraints(1, 0, 1, 1, 0.01, 1.0,
                GridBagConstraints.LINE_END, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
        buttonPanel.add(btnCancel, new GridBagConstraints(2, 0, 1, 1, 0.01, 1.0,
                GridBagConstraints.LINE_END, GridBagConstraints.NONE, new Insets(0, 10, 0, 0), 0, 0));
    }
	
	public void okButtonActionPerformed() {
	    DebugTracer.trace(1, getClass().getName(),"okButtonActionPerformed",
                "Enter okButtonActionPerformed");
		// Zero means the panel accepted the input. Any other value skips the whole request path
		// and leaves the dialog open.
		int iValid = timeInfoPanel.validateInput(true);
            if (0 == iValid) {
                if(timeInfoPanel.isScheduleChkBoxSelected()){
                    int l_scheduleId = timeInfoPanel.getScheduleIdentifier();
                    // The check is true when the schedule checkbox is ticked, the chosen ID is 0,
                    // and the schedule table has rows. For example, ID 0 with 3 policies listed
                    // shows the error; ID 0 with an empty table lets the request go ahead.
                    if(isSchedulePolicySelected(l_scheduleId)){
                        CommonUtility.showErrorMsgDlg(PMSFrameworkUtil.getMainFrame(),resMgr.getResString("Please_select_schedule_policy"));
                        return;
                    }
                }
                MonitorInstanceModel intanceTimeInfo = null;
                // In the single-row path, the edited values are compared with the loaded instance.
                // The other path, used for several rows or when the lookup failed, proceeds only
                // when the panel reports a disabled policy.
                if(1 == selectedRows.length && null != modifyInstInfo){
                    intanceTimeInfo = getInstanceTimeInfoDetails();
                    if(isSameInfo(modifyInstInfo,intanceTimeInfo)){
                        CommonUtility.showErrorMsgDlg(PMSFrameworkUtil.getMainFrame(),resMgr.getResString("MODIFY_TIME_INFO_THEN_PRESS_OK"));
                        return;
                    }
                }else{
                    if(!timeInfoPanel.isDisabledPolicy()){
                        CommonUtility.showErrorMsgDlg(PMSFrameworkUtil.getMainFrame(),resMgr.getResString("MODIFY_TIME_INFO_THEN_PRESS_OK"));
                        return;
                    }
                    intanceTimeInfo = getInstanceTimeInfoDetails();
                }
                // A fresh receiver is created on each OK press. It stays referenced in
                // progressRecv so removeListener and nullify can detach it later.
                progressRecv = new InstanceProgressRecv();
                progressRecv.addListener(this);
                progressDlg = new ProgressDlg();
                progressDlg.initDlg(resMgr.getResString("BULK_MODIFY_INSTANCE_TIMEINFO"));
                try{
                	// The controller receives the original table and the snapshot of selected
                	// rows, plus the panel's remove-policy flag. Progress comes back
                	// asynchronously through progressRecv.
                	ConfigurationMgmtControllerImpl.getInstance().bulkModifySchedulePolicy(intanceTimeInfo, 
                	        resourceTypeInfo,svTablePanel,selectedRows,progressRecv,timeInfoPanel.getRemovePolicyFlag());
                	progressDlg.setVisible(true);
                	cancelButtonActionPerformed();
                }catch(Exception exp){
                    CommonUtility.showErrorMsgDlg(PMSFrameworkUtil.getMainFrame(),exp.getMessage());
                    DebugTracer.trace(exp);
                    progressDlg.dispose(); 
                    removeListener();
                    return ;
                }
            }
            DebugTracer.trace(1, getClass().getName(),"okButtonActionPerformed",
            "Enter okButtonActionPerformed");
	}
	
	private boolean isSameInfo(MonitorInstanceModel modifyInstInfo,MonitorInstanceModel intanceTimeInfo){
	    boolean bRetValue = false;
	    // Dates are compared as formatted strings rather than as Calendar objects, and zone offset
	    // is not compared. Only start date, end date and schedule ID decide whether anything
	    // changed.
	    String a_startDate = TimeDateFormatUtil.getFormatDate(intanceTimeInfo.getStartDate());
        String a_endDate = TimeDateFormatUtil.getFormatDate(intanceTimeInfo.getEndDate());
	    String a_prevStartDate = TimeDateFormatUtil.getFormatDate(modifyInstInfo.getStartDate());
	    String a_prevEndDate = TimeDateFormatUtil.getFormatDate(modifyInstInfo.getEndDate());
	    if(a_startDate.equals(a_prevStartDate) && a_endDate.equals(a_prevEndDate)
	            && modifyInstInfo.getScheduleID() == intanceTimeInfo.getScheduleID()){
	        bRetValue = true;
	    }
	    return bRetValue;
	}
	
	private boolean isSchedulePolicySelected(final int l_scheduleId){
        // Returns true only for schedule ID 0 while the schedule table holds at least one row.
        return (0 == l_scheduleId && 0 != timeInfoPanel.getM_ScheduleTablePanel().getM_ScheduleMgmtResultTableModel().getRowCount());
	}
	
	private MonitorInstanceModel getInstanceTimeInfoDetails(){
	    MonitorInstanceModel l_modifyInstance = new MonitorInstanceModel();
	    // The view structure comes from the table panel of SlipPanel.getInstance(1), not from the
	    // svTablePanel passed to the constructor.
	    l_modifyInstance.setSliderViewStruct(MonitorInstanceCommonUtil.getViewStruct(
	            SlipPanel.getInstance(1).getSvTablePanel()));
	    // Only schedule ID, start date and end date are set on the new model;
	    // okButtonActionPerformed passes it to the controller.
	    l_modifyInstance.setScheduleID(timeInfoPanel.getScheduleIdentifier());
	    CollectionPeriod l_colPeriod = timeInfoPanel.getDateInfo();
	    l_modifyInstance.setStartDate(l_colPeriod.getStartDate());
	    l_modifyInstance.setEndDate(l_colPeriod.getEndDate());
	    return l_modifyInstance;
	}
	
	private void cancelButtonActionPerformed() {
        // References are released and the receiver detached before dispose, so no further progress
        // notifications reach this dialog after cancel.
        nullify();
        this.dispose();
    }
	
	/**
     * Called when an instance progress notification is received; updates the progress dialog.
     * 
     * @param progressNoti
     *            AsnInstanceProgressNotification
     */
    public void onReceiveProgressData(AsnInstanceProgressNotification progressNoti) {
        DebugTracer.trace(1, getClass().getName(), "onReceiveProgressData",
                "Entering onReceiveProgressData");

        updateProgressValues(progressNoti);

        DebugTracer.trace(1, getClass().getName(), "onReceiveProgressData",
                "Exiting onReceiveProgressData");
    }
    
    private void updateProgressValues(AsnInstanceProgressNotification a_ProgressNotification) {

        // The notification carries a progress value from which the dialog tracks completion.
        int l_ProgressVal = a_ProgressNotification.getProgress().intValue();
        boolean bOpresult = a_ProgressNotification.isOperResult();

        // While the operation result is false, the notification is intermediate: the bar is
        // updated, and at 100 the close button is enabled and the receiver unregistered. A true
        // result is final, so the receiver is unregistered, detached and dropped.
        if (!bOpresult) {
            progressDlg.setProgressValue(l_ProgressVal);
            if (100 == l_ProgressVal) {
                bOpresult = true;
                progressDlg.closeBtn();
                removeListener();
            }
        } else {
            removeListener();
            progressDlg.closeBtn();
            progressRecv.removeListener();
            progressRecv = null;
        }

        // Each list entry becomes one row in the progress table, named by the resource name bytes
        // converted to text.
        AsnInstanceProgressInfoList oAsnInstanceProgressInfoList = a_ProgressNotification.getInstanceIDresIDList();

        AsnInstanceProgressInfo l_asnMonitorConfOpResult = null;
        String strResourceName = "";
        Iterator<AsnInstanceProgressInfo> oItr = oAsnInstanceProgressInfoList.iterator();
        while (oItr.hasNext()) {
            l_asnMonitorConfOpResult = oItr.next();
            strResourceName = PMSUtil.bytesConvertString(l_asnMonitorConfOpResult.getResourceName());
            String strErrorMsg = "";
            int errorcode=l_asnMonitorConfOpResult.getErrorResult().getErrorCode().intValue();  
            // Error code 0 and this one other code are both reported as "Success"; every other
            // code is looked up for its description.
            if(0 == errorcode || 956303929 == errorcode)
	    	 {
	    		 strErrorMsg = PerfResourceMgr.getInstance().getResString("Success");
	    	 }
	    	 else
	    	 {
	    		 strErrorMsg = ErrorCodeReader.getInstance().getErrorDesc(l_asnMonitorConfOpResult.getErrorResult()
	    	                .getErrorCode());
	    	 }
            // The same message fills both text columns, and the raw error code is kept alongside
            // them.
            PerfProgressTableData progressData = new PerfProgressTableData(strResourceName, strErrorMsg,
                    strErrorMsg,errorcode);
            // The result flag is passed on each row, so the table knows whether this batch belongs
            // to the final notification.
            progressDlg.updateProgressTable(progressData, bOpresult);
        }

        DebugTracer.trace(1, getClass().getName(), "onReceiveProgressData",
                "Exiting onReceiveProgressData");
    }
    
    private void removeListener(){
        try {
            // Unregisters the receiver from the controller for this fixed notification identifier;
            // a failure is only traced, so closing continues.
            ConfigurationMgmtControllerImpl.getInstance().removeListener(progressRecv, 33135);
        } catch (PerfException e) {
            DebugTracer.trace(e);
        }
    }
    
    /**
     * Releases the dialog's references and empties its panels. It closes the progress dialog if
     * one exists and detaches the receiver. After this runs, getOKButton returns null.
     */
    private void nullify() {
    	
        
		resMgr = null;
        if (null != buttonPanel) {
            buttonPanel.removeAll();
            buttonPanel = null;
        }

        btnOk = null;
        if(null != timeInfoPanel){
            timeInfoPanel.removeAll();
            timeInfoPanel = null;
        }

        if(null != progressDlg){
            progressDlg.closeBtn();
        }
        if(null != progressRecv){
            progressRecv.removeListener();
            progressRecv = null;
        }
        selectedRows = null;
        resourceTypeInfo = null;
        instanceTable = null;
    }

	/**
	 * Empty; nothing in this dialog uses link responses.
	 */
	public void onReceiveLinkResp(AsnGetVpnMemberInfoResp asnGetVpnMemberInfoResp) {
		
	}
	
	public void onReceiveSaveResourceInfo(AsnTableCommonQueryResp queryResp) {
		//On Receive Save Resource Info
	}
	
	/**
	 * Returns the OK button created in createButtonPanel, or null once nullify has run.
	 */
	public JComponent getOKButton() {
		return btnOk;
	}
	
	/**
	 * Shared by both buttons. Any action command other than "OK" is treated as cancel, so the
	 * Cancel button relies on that fallback.
	 */
	class ButtonAction implements ActionListener {
        /**
         * This method will handle the actionPerformed() of a ActionListener
         * 
         * @param event
         *            ActionListener
         */
        public void actionPerformed(ActionEvent event){
            String atrActionCommand = event.getActionCommand();
            if (atrActionCommand.equals("OK")) {
                okButtonActionPerformed();
            } else {
                cancelButtonActionPerformed();
            }
        }
	}
}
