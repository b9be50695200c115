package com.huawei.pms.slipview;

import java.util.Vector;
import com.huawei.pms.common.util.ConfigUtil;
import com.huawei.pms.common.util.PerfProgressTableData;
import com.huawei.pms.common.util.PerfProgressTableModel;
import com.huawei.pms.common.view.PMSTablePanel;
import com.huawei.pmsutility.common.renderer.ProgressDataRenderer;

import javax.swing.table.TableCellEditor;
import javax.swing.table.TableColumn;

/**
 * 
 *delete instance result table panel
 *
 */
public class DeleteTablePanel extends PMSTablePanel
{
    /**
     * serialVersion
     */
    private static final long serialVersionUID = -5306840083708664103L;  
    /**
     * DELETE_REPORT_LIMIT
     * the limitation is specific to Delete related operation
     */
    private final int DELETE_REPORT_LIMIT = ConfigUtil.getMaxDeleteProgressRecordSupported();
    /**
     * Passed to the editor of the last column.
     */
    private String strLogFilePath;
    private boolean hasFailedRecord = false;
    private ProgressDataRenderer oRendererEditor;
    
    public DeleteTablePanel(String strPath)
    {
        strLogFilePath = strPath;
    }
    /**
     * 
     * @return  int number of displayed records
     */
    public int getNumberOfDisplayedRecords()
    {
        // Counts every row in the model, including the one added past the limit.
        return oTableModel.getDataVector().size();
    }
    
    /**
     * obtain specific data
     *
     * @param iRow
     * @return PerfProgressTableData
     */
    public PerfProgressTableData getData(int iRow)
    {
        PerfProgressTableData oData = null;
        // Returns null for an index at or past the row count. A negative index is not guarded, and
        // the vector throws.
        if(oTableModel.getDataVector().size() > iRow)
        {
            oData = (PerfProgressTableData) (Object)oTableModel.getDataVector().get(iRow);
        }
        return oData;
    }
    
    /**
     * 
     * DeletePerfProgressTableModel
     * @return the unEditable tableModle
     */
    @Override
    protected PerfProgressTableModel getTableModle()
    {
        return new DeletePerfProgressTableModel(oColNames);  
    }
    
    /**
     * 
     * @param oTableData
     * @return boolean wheter upadte status
     */
    @Override
    public boolean updateProgressTable(PerfProgressTableData oTableData)
    {
        // Below the limit, rows are added and the table refreshed. The record arriving at exactly
        // the limit is added as one extra row without a refresh, and later records are dropped.
        // Every branch returns true; a limit of 100 keeps at most 101 rows.
        boolean bStatus = false;
        /**
         * DELETE_REPORT_LIMIT: at most the configured number of records
         */
        if(DELETE_REPORT_LIMIT == oTableModel.getDataVector().size())
        {
            bStatus = true;
            ((Vector) oTableModel.getDataVector()).add(oTableData);
        }
        else if(DELETE_REPORT_LIMIT < oTableModel.getDataVector().size())
        {
            bStatus = true;            
        }
        else
        {
            bStatus = updateOnlyErrorData(oTableData);            
        }
        return bStatus;
    }
    
    /**
     * set table renderer and editor
     */
    @Override
    protected void setTableRendererandEditor()
    {
        // One renderer serves all columns and is also registered as the table's mouse and motion
        // listener.
        oRendererEditor = new DeleteProgressDataRenderer(oDetailTable);
        oDetailTable.addMouseListener(oRendererEditor);
        oDetailTable.addMouseMotionListener(oRendererEditor);
        for (int i = 0; i < oColNames.length; i++)
        {
            TableColumn oColumn = oDetailTable.getColumnModel().getColumn(i);
            oColumn.setCellRenderer(oRendererEditor);
            // Only the last column gets an editor, and that editor receives the log path.
            if (oColNames.length - 1 == i)
            {
                TableCellEditor oCellEditor = new DeleteProgressDataEditor(strLogFilePath);
                oColumn.setCellEditor(oCellEditor);
            }
        }
        
    }
    /**
     * update part of the table model
     * @param oTableData
     * @return boolean whether the table model data is updated
     */
    private boolean updateOnlyErrorData(PerfProgressTableData oTableData)
    {
        // Adds every record it is given, whatever its error code, and always reports true.
        boolean isUpdated = false;
        updateHelpLinkInfo(oTableData);
        ((Vector) oTableModel.getDataVector()).add(oTableData);
        refreshTable();        
        isUpdated = true;
        return isUpdated;
    }
    /**
     * remove the last row of the table model
     */
    public void removeLastRow()
    {
        // At least one row is needed: on an empty model the index is -1 and removeElementAt
        // throws. No refresh is triggered.
        oTableModel.getDataVector().removeElementAt(oTableModel.getDataVector().size()-1);
    }
    
    /**
     * 
     * @param hasFailedRecord whether any operation failed
     */
    public void setHasFailedRecord(boolean hasFailedRecord)
    {
        // setTableRendererandEditor must have run first, since the renderer is null until then.
        this.hasFailedRecord = hasFailedRecord;
        ((DeleteProgressDataRenderer)oRendererEditor).setHasFailedRecord(hasFailedRecord);
    }
}
