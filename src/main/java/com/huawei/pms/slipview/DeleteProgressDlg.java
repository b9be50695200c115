/*
 * Tracks a delete operation's progress and keeps a text report of failed rows once the result
 * table is full. Each progress row goes to a DeleteTablePanel, which stores at most the configured
 * limit plus one row, while the dialog counts successes and failures. When a failure arrives with
 * the table at or past the limit, the dialog creates a TextReport at a timestamped path, copies
 * the displayed rows into it and appends later failures. A final row closes the report and
 * disables the run-in-background button. Closing or cancelling calls delete on the report and
 * drops it, and a close request before the final row first asks for confirmation.
 */
package com.huawei.pms.slipview;

import com.huawei.pms.common.util.ConfigUtil;
import com.huawei.pms.common.util.IReportGenerator;
import com.huawei.pms.common.util.PerfProgressTableData;
import com.huawei.pms.common.util.TextReport;
import com.huawei.pms.common.view.ProgressDlg;
import com.huawei.pmsutility.common.PerfConstants;
import com.huawei.pmsutility.common.util.CommonUtility;
import com.huawei.pmsutility.common.util.PMSFrameworkUtil;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.swimap.iview.util.DebugTracer;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.event.InternalFrameEvent;

/**
 * 
 * delete instance result dialog
 *
 */
public class DeleteProgressDlg extends ProgressDlg
{
    /**
     * serialVersion
     */
    private static final long serialVersionUID = 8988798825238394388L;
    /**
     * Set only in initButtons. closeBtn, initListeners and handleFinalNotification dereference it,
     * so initButtons must run before any of them.
     */
    private JButton oRunInBackGroundBtn = null;
    /**
     * Stays null until a failure arrives with the table at or past the limit. closeFile and
     * closeTextReport use null to tell whether a report exists.
     */
    private transient IReportGenerator oFailedProgressResultReport;
    private String strLogFilePath;
    
    public DeleteProgressDlg()
    {
        // The path is fixed once per dialog, so the report and the table's last-column editor
        // refer to the same file.
        initLogPath();
    }
    
    private void initLogPath()
    {
        StringBuilder strPath = new StringBuilder(PerfConstants.CLIENT_LOG_PATH);
        strPath.append("PMSDeleteOperationResult");
        SimpleDateFormat oFormat = new SimpleDateFormat("yyyyMMddHHmmss");
        // The timestamp has second resolution, so two dialogs created within the same second get
        // the same path.
        String strDateFormat = oFormat.format(new Date(System
                .currentTimeMillis()));
        strPath.append(strDateFormat);
        strPath.append(".txt");
        strLogFilePath = strPath.toString();
    }
    
    /**
     * fire internal frame event
     *
     * @param iEventID
     */
    @Override
    protected void fireInternalFrameEvent(int iEventID)
    {
        // isFinal is set by updateProgressTable when the last row arrives. The report is released
        // before the final event is handled.
        if(isFinal)
        {
        	//when receiving the final operation result, should close report generation
        	closeFile();
            handleFinalEvent(iEventID);
        }
        else
        {
            handleNonFinalEvent(iEventID);
        }
    }
    
    /**
     * close report generation
     */
    private void closeFile()
    {
        if(null != oFailedProgressResultReport)
        {
            try
            {
                oFailedProgressResultReport.delete();
            }
            catch (IOException e)
            {
                DebugTracer.traceWarning("Operation log file deletio failed:"+e.getMessage());
            }
            
            // The reference is cleared even when delete fails, so later calls never reuse a
            // deleted report.
            oFailedProgressResultReport = null;
        }
        
    }

    /**
     * add progress panel component
     */
    @Override
    protected void addProgreePanelComponent()
    {
        oProgressPanel = new JPanel();
        oProgressPanel.setLayout(new GridBagLayout());
        int iLastLineComp = 3;
        // The bar spans four columns so that it sits above the four cells of row 1: tip panel,
        // details, run-in-background and close.
        iLastLineComp = 4;             
                
        oProgressPanel.add(oProgressBar, new GridBagConstraints(0, 0,
        	    iLastLineComp, 1, 1.0, 0.5, GridBagConstraints.FIRST_LINE_START,
        	    GridBagConstraints.HORIZONTAL, new Insets(10, 10, 0, 10), 0, 0));
        
        // A weight of 0.98 makes the tip panel take the spare width, which keeps the three buttons
        // packed to the right.
        oProgressPanel.add(oProgressTipInfoPanel, new GridBagConstraints(0, 1, 1,
                1, 0.98, 0.5, GridBagConstraints.LAST_LINE_START,
                GridBagConstraints.NONE, new Insets(10, 10, 10, 0), 0, 0));
        
        oProgressPanel.add(oDetailsBtn, new GridBagConstraints(1, 1, 1,
                1, 0, 0, GridBagConstraints.FIRST_LINE_END, GridBagConstraints.NONE, 
                new Insets(12, 0, 10, 10), 0, 0));
                
        int iCloseBtnPosition = 3;
        oProgressPanel.add(oRunInBackGroundBtn, new GridBagConstraints(2, 1, 1, 1, 0,
        	    0, GridBagConstraints.FIRST_LINE_END, GridBagConstraints.NONE,
        	    new Insets(12, 0, 10, 10), 0, 0));
        
        oProgressPanel.add(oCloseBtn, new GridBagConstraints(iCloseBtnPosition, 1, 1, 1, 0,
                0, GridBagConstraints.FIRST_LINE_END, GridBagConstraints.NONE,
                new Insets(12, 0, 10, 10), 0, 0));
       
        setIconifiable(false);
        setModal(true);
        
    }
    
    /**
     * close cancel btn action performed
     */
    @Override
    protected void closeCancelBtnActionPerformed()
    {
        // The report is released before the superclass closes the dialog.
        closeFile();
        super.closeCancelBtnActionPerformed();
    }
    
    /**
     * close button
     */
    @Override
    public void closeBtn()
    {
        super.closeBtn();
        // The background button is disabled after the superclass close, as it is in
        // handleFinalNotification.
        oRunInBackGroundBtn.setEnabled(false);
    }
    
    /**
     * initialize listener
     */
    @Override
    protected void initListeners()
    {
       super.initListeners();
       oRunInBackGroundBtn.addActionListener(new ActionListener()
       {
    	   @Override
           public void actionPerformed(ActionEvent event)
           {
               doRunInBackGroundOp();
           }
    	});
    }
    
    /**
     * handle non final event
     * @param iEventID
     */
    private void handleNonFinalEvent(int iEventID)
    {
        // Only a close request that comes before the final row is intercepted. It goes through the
        // run-in-background confirmation instead of closing at once.
        if(InternalFrameEvent.INTERNAL_FRAME_CLOSING == iEventID)
        {
            doRunInBackGroundOp();
        }
    }
    
    /**
     * handle final notification
     */
    @Override
    protected void handleFinalNotification()
    {
        // The steps run in this order: disable the button, then close the report or trim the
        // table, then run the superclass final handling.
        oRunInBackGroundBtn.setEnabled(false);
        closeTextReport();
        super.handleFinalNotification();
    }
    
    private void closeTextReport()
    {
        if(null != oFailedProgressResultReport)
        {
        	// handle IOexception
            try
            {
                oFailedProgressResultReport.close();
            }
            catch(IOException e)
            {
                DebugTracer.traceWarning("IO Exception when closing delete progress operation result file in DeleteProgressDlg"+e.getMessage());
            }
        }
        else
        {
            //when no report was generated, drop the last row once the
        	//displayed rows reach the supported limit
            if(oDetailResultTablePanel instanceof DeleteTablePanel 
               && ((DeleteTablePanel)oDetailResultTablePanel).getNumberOfDisplayedRecords() >= ConfigUtil.getMaxDeleteProgressRecordSupported())
            {
                ((DeleteTablePanel)oDetailResultTablePanel).removeLastRow();
            }
        }        
    }
    
    /**
     * initialize details panel
     */
    @Override
    protected void initTable()
    {
        String[] arrTableHeader = new String[]{oResMgr.getResString("Operation_Obj"), 
                oResMgr.getResString("Operation_Result")};
        // The table gets the same path so that its last-column editor uses the file this dialog
        // writes.
        oDetailResultTablePanel = new DeleteTablePanel(strLogFilePath);
        oDetailResultTablePanel.init(arrTableHeader);
    }
    
    /**
     * run in background operation
     */
    protected void doRunInBackGroundOp()
    {
       int iRunBackConfirm = 0;       
        iRunBackConfirm = CommonUtility.showConfirmMsgDlg(PMSFrameworkUtil
                .getMainFrame(), PerfResourceMgr.getInstance().getResString(
                "RunInBackGroundConfirm"));
        // Any answer other than No or a dismissed dialog, such as Yes, closes the dialog. The
        // report is released through closeCancelBtnActionPerformed, then the superclass closeBtn
        // runs directly, which skips this class's override. Otherwise the default close operation
        // becomes do-nothing.
        if(JOptionPane.NO_OPTION != iRunBackConfirm 
            && JOptionPane.CLOSED_OPTION != iRunBackConfirm)
        {
            closeCancelBtnActionPerformed();
            super.closeBtn();
        }
        else
        {
        	// keep the dialog open
            setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
        }
    }
    
    /**
     * set details button status
     * @param isVisible
     */
    public void setDetailsButtonStatus(boolean isVisible)
    {
        oDetailsBtn.setVisible(isVisible);      
    }

    @Override
    public void updateProgressTable(PerfProgressTableData oTableData,
            boolean isFinal)
    {
        DebugTracer.trace("Progress notification " + oTableData.getResName());
        // DeleteTablePanel returns true from every branch. Past the limit it stops storing rows,
        // so the counters keep growing while the table holds at most limit plus one rows.
        boolean isTableDataUpdated = oDetailResultTablePanel.updateProgressTable(oTableData);
        if(isTableDataUpdated)
        {
            oProgressTipInfoData.addTotalConunt(1);
            
            // An error code of zero counts as success. Any other code marks the table as having
            // failed records and may write to the report.
            if(0 == oTableData.getErrorCode())
            {
                oProgressTipInfoData.addSuccessConunt(1);
            }
            else
            {
                if(oDetailResultTablePanel instanceof DeleteTablePanel)
                {
                    ((DeleteTablePanel)oDetailResultTablePanel).setHasFailedRecord(true);
                }
                
                oProgressTipInfoData.addFailureCount(1);
                writeFailedOperationLog(oTableData);
            }            
            
            // isFinal is stored before handleFinalNotification runs, so a later
            // fireInternalFrameEvent sees the final state.
            this.isFinal = isFinal;
            if(isFinal)
            {
                handleFinalNotification();
            }
        }
   }
    
    private void writeFailedOperationLog(PerfProgressTableData oCurrentData)
    {
        // Writing relies on DeleteTablePanel's row count and getData, so other panel types write
        // nothing.
        if(oDetailResultTablePanel instanceof DeleteTablePanel)
        {
            DeleteTablePanel oDeleteTablePanel = (DeleteTablePanel)oDetailResultTablePanel;
            try
            {
                handleFileWrite(oCurrentData, oDeleteTablePanel);
            }
            catch (IOException e)
            {
            	//handle IOException
                DebugTracer.traceWarning("IO Exception when closing delete progress operation result file in DeleteProgressDlg"+e.getMessage());
            }
        }
    }
    
    private void handleFileWrite(PerfProgressTableData oCurrentData, DeleteTablePanel oDeleteTablePanel) throws IOException
    {
        /**
         * current visible operation result
         */
        int iNoOfDisplayedRecords = oDeleteTablePanel.getNumberOfDisplayedRecords();
        // With a limit of 100, a failure arriving as row 100 creates the report with rows 0 to 99.
        // From row 101 on, each failure is appended, creating the report with rows 0 to 99 first
        // if it does not exist yet.
        if(iNoOfDisplayedRecords == ConfigUtil.getMaxDeleteProgressRecordSupported())
        {
            // The row count is read after this failure was added, so the failure itself is the
            // last of the copied rows.
            writeDisplayFailedRecord(iNoOfDisplayedRecords);
        }
        else if(iNoOfDisplayedRecords > ConfigUtil.getMaxDeleteProgressRecordSupported())
        {
            writeDisplayFailedRecord(ConfigUtil.getMaxDeleteProgressRecordSupported());
            // Past the limit the table no longer grows, so its count stays at limit plus one. This
            // failure then exists only in the report. writeDisplayFailedRecord writes nothing once
            // the report exists.
            oFailedProgressResultReport.writeAppend(oCurrentData.getSummary());
        }
    }
    
    private void writeDisplayFailedRecord(int iCount) throws IOException
    {
        // The report is built only once. Later calls find it set and return, so only the first
        // iCount table rows are ever copied.
        if(null == oFailedProgressResultReport)
        {
            oFailedProgressResultReport = new TextReport(new File(strLogFilePath));
            
            if(oDetailResultTablePanel instanceof DeleteTablePanel)
            {
                DeleteTablePanel deleteTablePanel = (DeleteTablePanel)oDetailResultTablePanel;
                oFailedProgressResultReport.createFile();
                
                // The header line is written first, then one summary per table row from index 0 to
                // iCount - 1.
                oFailedProgressResultReport.writeAppend(oResMgr.getResString("PERF_INSTANCE_DELETE_REPORT"));
                for(int i = 0; i < iCount; i++)
                {
                    PerfProgressTableData data = deleteTablePanel.getData(i);
					// the data is null
                    if (data == null) {
                        DebugTracer.trace("the data is null.");
                        // A missing row ends the copy early. The shorter report is never rebuilt,
                        // because the reference is already set.
                        return;
                    }
                    oFailedProgressResultReport.writeAppend(data.getSummary());
                }
            }
        }
   }
    
    /**
     * initialize button panel
     */
    @Override    
    protected void initButtons()
    {
        super.initButtons();
        // Created after the superclass buttons, with Alt+R as its mnemonic and the same preferred
        // and minimum size.
        oRunInBackGroundBtn = new JButton(oResMgr.getResString("RUN_IN_BACKGROUND"));
        oRunInBackGroundBtn.setEnabled(true);
        oRunInBackGroundBtn.setMnemonic(KeyEvent.VK_R);
        oRunInBackGroundBtn.setPreferredSize(PerfConstants.U2K_BUTTON_SIZE_160);
        oRunInBackGroundBtn.setMinimumSize(PerfConstants.U2K_BUTTON_SIZE_160);
    }
}
