/*
 * Renders the export progress table, where every cell first goes through the inherited progress
 * renderer. Once a failed record has been flagged through setHasFailedRecord, the row whose index
 * equals the configured maximum record count becomes a marker row. On that row, columns 0 and 1
 * show an ellipsis label and column 2 shows a details hyperlink. The flag stays as last set and is
 * checked on every paint, so it must be set before the marker row is drawn.
 */
package com.huawei.pms.npms.common;

import com.huawei.pms.common.util.ConfigUtil;
import com.huawei.pms.common.util.PerfProgressTableData;
import com.huawei.pmsutility.common.renderer.HyperLink;
import com.huawei.pmsutility.common.renderer.ProgressDataRenderer;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.swimap.iview.templates.extendedtable.ExtendedTable;
import com.swimap.iview.util.DebugTracer;

import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JTable;

public class ExportDataProgressCellRenderer extends ProgressDataRenderer
{   
    
    /**
     * Zero-based row index of the marker row: with a limit of 100, rows 0 to 99 render normally
     * and row 100 is replaced.
     */
    private final int PROGRESS_FAILED_LIMIT = ConfigUtil.getMaxExportProgressRecordSupported();
    
    /**
     * Set from outside when an incoming record has a non-zero error code; until then even the
     * marker row keeps the default rendering.
     */
    private boolean            hasFailedRecord  =  false;
    
    /**
     * Value of serialVersionUID
     */
    private static final long serialVersionUID = -3906891874240003395L;
    public ExportDataProgressCellRenderer(ExtendedTable oParentTable)
    {
        super(oParentTable);
    }
    
    
    @Override
    public Component getTableCellRendererComponent(JTable oTable,
                                                      Object oValue,
                                                      boolean isSelected,
                                                      boolean hasFocus,
                                                      int iRow,
                                                      int iColumn)
    {        
        // The default component is always built first, so every row other than the marker row, and
        // the marker row while no failure is flagged, keeps the base renderer's look.
        Component oComp = super.getTableCellRendererComponent(oTable, oValue,
                                                              isSelected, hasFocus,
                                                              iRow, iColumn);
        
        // Both conditions must hold: reaching the limit without any failure leaves the row as
        // ordinary data.
        if(PROGRESS_FAILED_LIMIT == iRow && hasFailedRecord)
        {
           oComp = handleFailedRender(oTable, oValue, isSelected, hasFocus, iRow, iColumn);
        }
        
        return oComp;
        
    }
    private Component handleFailedRender(JTable oTable,
                                            Object oValue,
                                            boolean isSelected,
                                            boolean hasFocus,
                                            int iRow,
                                            int iColumn)
    {
        Component oRendererComponent = null;
        // Column 2 is the link column that the export editor also treats as clickable, so the two
        // classes must agree on this index.
        switch(iColumn)
        {
        
            case 0:
            case 1:
                // A fresh label per paint carries only the placeholder text and the localized
                // tooltip, hiding the marker row's own data in the first two columns.
                JLabel oResNameLabel = new JLabel("...");
                oResNameLabel.setToolTipText(PerfResourceMgr.getInstance().getResString("FOR_MORE_INFO"));
                oRendererComponent = oResNameLabel;
                break;
                
            case 2:
                oRendererComponent = handleLinkCol(oTable,
                                                        oValue,
                                                        isSelected,
                                                        hasFocus,
                                                        iRow,
                                                        iColumn); 
                break;
                
                
                
            default:
                // Any column beyond 2 is unexpected on the marker row; it is traced and drawn by
                // the base renderer.
                DebugTracer.trace(1, getClass().getName(),
                                  "ProgressDataRenderer",
                                  "Wrong column information received");
                oRendererComponent = super.getTableCellRendererComponent(oTable,
                                                               oValue,
                                                               isSelected, 
                                                               hasFocus, 
                                                               iRow,
                                                               iColumn);

                
                break;
        }
        
        return oRendererComponent;
    }
    
     private Component handleLinkCol(JTable oTable,
                                        Object oValue,
                                        boolean isSelected,
                                        boolean hasFocus,
                                        int iRow,
                                        int iColumn)  
     {
        Component oHyperlink;
        // Only PerfProgressTableData rows get the link; any other value type falls through to the
        // base renderer.
        if (oValue instanceof PerfProgressTableData)
        {
            // The inherited failure panel is emptied before the link is returned, so no earlier
            // content remains in it.
            failureResonPanel.removeAll();
            String strDetails = PerfResourceMgr.getInstance().getResString("FOR_MORE_INFO");
            // The link gets no target here; the log path is supplied only by the cell editor when
            // the cell is clicked.
            oHyperlink = new HyperLink(strDetails, null);
        }
        else
        {
            oHyperlink = super.getTableCellRendererComponent(oTable, oValue,
                                                             isSelected, hasFocus,
                                                             iRow, iColumn);
        }
        return oHyperlink;
     }

     
     public void setHasFailedRecord(boolean hasFailedRecord)
     {
         this.hasFailedRecord = hasFailedRecord;
     }
}
