/*
 * Backs the export progress table and allows editing in exactly one cell, the marker row's link
 * column, so the export editor can open there.
 */
package com.huawei.pms.npms.common;

import com.huawei.pms.common.util.ConfigUtil;
import com.huawei.pms.common.util.PerfProgressTableModel;

public class NPMSExportDetailTableModel extends PerfProgressTableModel
{
    /**
     * Value of serialVersionUID
     */
    private static final long serialVersionUID = -6895415890720179840L;
    private final int PROGRESS_DELETE_LIMIT  = ConfigUtil.getMaxExportProgressRecordSupported();
    
    public NPMSExportDetailTableModel(String[] aColumns)
    {
        super(aColumns);
    }
    
    
    /* Make the last cell editable in the table*/
    public boolean isCellEditable(int irow, int iCol)
    {
        // Editable only when the row index equals the configured limit and the column is 2.
        return PROGRESS_DELETE_LIMIT == irow && 2 == iCol;
    }
}
