package com.huawei.pms.npms.common;

import java.util.Vector;
import com.huawei.pms.common.util.ConfigUtil;
import com.huawei.pms.common.util.IReportGenerator;
import com.huawei.pms.common.util.PerfProgressTableData;
import com.huawei.pms.common.util.TextReport;
import com.huawei.pmsutility.common.PerfConstants;
import com.huawei.pmsutility.common.PerfErrorCodes;
import com.huawei.pmsutility.common.asngen.common.AsnErrorResponse;
import com.huawei.pmsutility.common.asngen.monitorconfig.instance.AsnInstanceProgressInfo;
import com.huawei.pmsutility.common.asngen.monitorconfig.instance.AsnInstanceProgressInfoList;
import com.huawei.pmsutility.common.asngen.npms.AsnNPMSProgressNotification;
import com.huawei.pmsutility.common.asngen.npms.AsnNPMSRespCount;
import com.huawei.pmsutility.common.renderer.LinkTableCellRender;
import com.huawei.pmsutility.common.renderer.ProgressDataRenderer;
import com.huawei.pmsutility.common.util.PMSUtil;
import com.swimap.iview.templates.extendedtable.ExtendedTable;
import com.swimap.iview.templates.extendedtable.SortableTableModel;
import com.swimap.iview.util.DebugTracer;

import java.awt.BorderLayout;
import java.io.File;
import java.io.IOException;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingUtilities;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableColumn;

/**
 * Show detailed operation result for NPMS.
 * 
 */
public class NPMSDetailResultPanel extends JPanel {
    
    /**
     * Display cap for export rows. The model keeps rows 0 to PROGRESS_FAILED_LIMIT, one more than
     * the cap. With a cap of 100, rows 0 to 99 are records and row 100 is the overflow row.
     */
    private final int PROGRESS_FAILED_LIMIT = ConfigUtil.getMaxExportProgressRecordSupported();
    
    /**
     * this is the m_DetailTable that show the operation detailed information.
     */
    private ExtendedTable m_DetailTable;

    /** this model has backed the content of the m_DetailTable here. */
    private SortableTableModel m_TableModel;

    /** this variable is for the columns name in the m_DetailTable. */
    private String[] m_ColNames;

    /**
     * this scrool panel is dedicated to put the m_DetailTable to have a
     * scrollable ability.
     */
    private JScrollPane m_DetailTableScrollPane;

    /** Value of serialVersionUID. */
    private static final long serialVersionUID = -2751027934740185810L;
    
    /**
     * operation type
     * 0:Export; 1: others.
     */
    private int operationType;
    
    /**
     *  To display the data in case of export .
     */
    private ProgressDataRenderer oRendererEditor;
    
    /**
     * Created once the cap is reached; null means no log file is open. closeFile resets it to
     * null, closeTextReport does not.
     */
    private transient IReportGenerator oFailedProgressResultReport;
    
    /**
     * Log file path for storing the failure details of the progress.
     */
    private String strLogFilePath;    

    /**
     * Constructor.
     * 
     * @param arrColNames: the column array.
     */
    public NPMSDetailResultPanel(String[] arrColNames, int operationType) {
        this.operationType = operationType;
        jbInit(arrColNames);
    }

    /**
     * initialize the detail operation result panel.
     * 
     * @param arrColNames: column name of the detail table.
     */
    private void jbInit(String[] arrColNames) {
        // Must run before initTable, because the editor built there receives strLogFilePath.
        initLogPath();
        setLayout(new BorderLayout());
        m_ColNames = arrColNames;

        // initialize the detail Panel.
        initTable();
        initDetailTableScrollPane();

        addComponents();
    }

    /**
     * set the Table Renderers.
     */
    private void setTableRenderer() {
        // Export mode (0) gets the overflow renderer and editor; other modes use a link renderer
        // on every column.
        if (operationType == 0) {
            
            setTableRendererandEditor();
            
        } else {
            for (int i = 0; i < m_ColNames.length; i++) {
                m_DetailTable.getColumnModel().getColumn(i).setCellRenderer(
                        new LinkTableCellRender());
            }
        }
    }

    /**
     * initialize the Table.
     */
    private void initTable() {
        if (0 == operationType) {
            m_TableModel = new NPMSExportDetailTableModel(m_ColNames);     
        } else {
            m_TableModel = new NPMSDetaiTableModel(m_ColNames);

        }
        
        m_DetailTable = new ExtendedTable(m_TableModel);
        m_DetailTable.setName("Pms_Detail_Table");

        // Renderers are set by column index, so m_ColNames must match the model's column count.
        setTableRenderer();
        
        for (int i = 0; i < m_ColNames.length; i++) {
            m_DetailTable.setColumnSortable(i, true);
        }
        m_DetailTable.setSortableClickCount(1);

        m_DetailTable.setRowHeight(21);// setting of the row height.
        m_DetailTable.setFocusable(true); // to get focus in the tab.
        m_DetailTable.setRowSelectionAllowed(true);

        m_DetailTable.getTableHeader().setReorderingAllowed(false);// not allow
        // table
        // header been
        // resorted.
        m_DetailTable.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
    }

    /**
     * set the export renderer on every column and the link editor on the last one.
     */
    protected void setTableRendererandEditor()
    {
        oRendererEditor = new ExportDataProgressCellRenderer(m_DetailTable);
        // The same renderer instance is also registered as the table's mouse and motion listener.
        m_DetailTable.addMouseListener(oRendererEditor);
        m_DetailTable.addMouseMotionListener(oRendererEditor);
        for (int i = 0; i < m_ColNames.length; i++)
        {
            TableColumn oColumn = m_DetailTable.getColumnModel().getColumn(i);
            oColumn.setCellRenderer(oRendererEditor);
            
            // The editor goes on the last column, while the export model allows editing only at
            // column 2. The link is therefore editable only when there are three columns.
            if (m_ColNames.length - 1 == i)
            {                
                TableCellEditor oCellEditor = new ExportProgressDataEditor(strLogFilePath);
                oColumn.setCellEditor(oCellEditor);
            }
        }
    }
    /**
     * Initialized the instance tabscrollpane.
     */
    private void initDetailTableScrollPane() {
        m_DetailTableScrollPane = new JScrollPane(m_DetailTable);
        m_DetailTableScrollPane.setName("PMS_ScrollPane");
        m_DetailTableScrollPane
                .setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED);

    }

    /**
     * add controls to the guil.
     */
    private void addComponents() {
        add(m_DetailTableScrollPane, BorderLayout.CENTER);
    }

    public void updateUI() {
        super.updateUI();

        // Deferred to the event thread; the runnable reads m_DetailTable when it runs, not when it
        // is queued.
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                if (null == NPMSDetailResultPanel.this.m_DetailTable
                        || null == NPMSDetailResultPanel.this.m_DetailTableScrollPane) {
                    return;
                }

                NPMSDetailResultPanel.this.validate();
                NPMSDetailResultPanel.this.m_DetailTable.repaint();
                NPMSDetailResultPanel.this.m_DetailTableScrollPane.repaint();
            }
        });
    }

    /**
     * when add or update in the m_DetailTable.
     * 
     */
    private void refreshTable() {
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                // Rows are added straight into the data vector without model events, so the table
                // is refreshed by reinstalling its UI.
                m_DetailTable.updateUI();
            }
        });
    }

    /**
     * Release the resource when closing the dialog.
     */
    public void releaseRes() {
        if (null != m_TableModel) {
            m_TableModel.getDataVector().clear();
        }
    }
    
    
    /**
     * response progress notification data and show it on GUI.
     * @param progressNotification
     */
    public void updateDetailPanel(AsnNPMSProgressNotification progressNotification) {
        
        // Non-export modes replace the counts on every notification; export mode accumulates rows
        // across notifications.
        if (0 != operationType) {
            releaseRes();
        }

        if (0 == operationType)// export operation
        {
            AsnInstanceProgressInfoList asnInstanceProgressInfoList = progressNotification
                    .getInstanceIDresIDList();
            if (asnInstanceProgressInfoList != null && asnInstanceProgressInfoList.size() > 0) {
                // fill instance failed data to table model.
                for (Object info : asnInstanceProgressInfoList) {
                    AsnInstanceProgressInfo asnInstanceProgressInfo = (AsnInstanceProgressInfo) info;
                    String resourceName = PMSUtil.bytesConvertString(asnInstanceProgressInfo.getResourceName());
                    AsnErrorResponse errorResponse = asnInstanceProgressInfo.getErrorResult();
                    int errorCode = errorResponse.getErrorCode().intValue();
                    PerfProgressTableData tabledata = new PerfProgressTableData(resourceName,
                            errorCode);
                    // set error message
                    tabledata.setFailureReason(PerfErrorCodes.getErrorMsg(errorCode));
                    // Any nonzero error code turns on the overflow row rendering. Records with
                    // code 0 are still added and logged.
                    if (0 != errorCode) {
                        ((ExportDataProgressCellRenderer) oRendererEditor).setHasFailedRecord(true);
                    }
                    // Add before logging, because handleFileWrite depends on the size after the
                    // add. Once the size reaches the cap plus one, further records are logged but
                    // not shown.
                    if (m_TableModel.getDataVector().size()<= PROGRESS_FAILED_LIMIT) {
                        ((Vector) m_TableModel.getDataVector()).add(tabledata);
                    }
                    writeFailedOperationLog(tabledata);
                    // Refreshes after each record, and once more after the loop.
                    refreshTable();
                }
            }
        } else {
            // Entries that are not AsnNPMSRespCount are skipped.
            for (Object respCount : progressNotification.getItemCountLst()) {
                if (respCount instanceof AsnNPMSRespCount) {
                    NPMSDetailTableData detailTableData = genDetailTableData((AsnNPMSRespCount) respCount);
                    ((Vector) this.m_TableModel.getDataVector()).add(detailTableData);
                }
            }
        }
        refreshTable();
    }

    /**
     * write failed record in text file
     * @param oCurrentData
     */
    private void writeFailedOperationLog(PerfProgressTableData oCurrentData) {
         try{
             handleFileWrite(oCurrentData);
         
         }catch (IOException e) {
             DebugTracer.traceWarning("IO Exception when closing delete progress operation result file in DeleteProgressDlg" 
                     + e.getMessage());
            
        }
   }
    /**
     * create the file and write data to a text file.
     * 
     * @throws IOException: exception when writing data.
     */
    private void handleFileWrite(PerfProgressTableData oCurrentData) throws IOException {
        // Called after the add. At a size equal to the cap, the file is created and the shown rows
        // are written; above the cap, only the current record is appended. Below the cap nothing
        // is written, so short runs leave no log file. With a cap of 100, the 100th record
        // triggers writing rows 0 to 99, itself included, and the 101st and later are appended one
        // by one.
        int iNoOfDisplayedRecords = m_TableModel.getDataVector().size();
        if (iNoOfDisplayedRecords == PROGRESS_FAILED_LIMIT) {
            writeDisplayFailedRecord(iNoOfDisplayedRecords);
        } else if (iNoOfDisplayedRecords > PROGRESS_FAILED_LIMIT
                && null != oFailedProgressResultReport) {
            oFailedProgressResultReport.writeAppend(oCurrentData.getSummary());
        }
    }
    
    /**
     * write the failed record, which is displayed in the failed progress table, in the instance export operation log file.
     * @throws IOException
     */
    private void writeDisplayFailedRecord(int iCount) throws IOException {
        // Writes only when no report is open; a second call while one exists writes nothing.
        if (null == oFailedProgressResultReport) {
            oFailedProgressResultReport = new TextReport(new File(strLogFilePath));
            oFailedProgressResultReport.createFile();

            oFailedProgressResultReport.writeAppend("Permance monitoring instance export report");
            for (int i = 0; i < iCount; i++) {
                PerfProgressTableData data = getData(i);
                // A missing row stops the write, leaving the header and earlier rows in the file.
                if (data == null) {
                    DebugTracer.trace("the data is null.");
                    return;
                }
                oFailedProgressResultReport.writeAppend(data.getSummary());
            }
        }
    }
    
    public void closeTextReport() {
        if (null != oFailedProgressResultReport) {
            try {
                oFailedProgressResultReport.close();

            } catch (IOException e) {
                DebugTracer
                        .traceWarning("IO Exception when closing delete progress operation result file in DeleteProgressDlg"
                                + e.getMessage());

            }

        }
    }

    /**
     * delete the failed operation log file.
     */
    public void closeFile() {
        if (null != oFailedProgressResultReport) {

            try {
                // Deletes the log file and drops the reference, so the next run past the cap
                // creates a new report.
                oFailedProgressResultReport.delete();
            } catch (IOException e) {
                DebugTracer
                        .traceWarning("Operation log file deletio failed:" + e.getMessage());
            }
            oFailedProgressResultReport = null;
        }
    }
    
    /**
     * retrieve the data in the table.
     * 
     * @param row
     * @return PerfProgressTableData.
     */
    private PerfProgressTableData getData(int row) {
        PerfProgressTableData oData = null;
        if (m_TableModel.getDataVector().size() > row) {
            // The cast assumes export mode, where rows are PerfProgressTableData.
            oData = (PerfProgressTableData) (Object) m_TableModel.getDataVector().get(row);
        }
        return oData;
    }

    /**
     * generate the detail table data from the response count.
     * 
     * @param respCount: response data from notification.
     * @return: the generated table data.
     */
    private NPMSDetailTableData genDetailTableData(AsnNPMSRespCount respCount) {

        return NPMSDetailTableData.genDetailTableData(respCount);
    }
    
    /**
     * make up the path of the export log file.
     */
    private void initLogPath()
    {
        // Every panel builds the same fixed file name under the client log path.
        StringBuilder strPath = new StringBuilder(PerfConstants.CLIENT_LOG_PATH);
        strPath.append("PMSExportInstances");
        strPath.append(".txt");
        
        strLogFilePath = strPath.toString();
    }    
}
