/*
 * Supplies the cell editor for the export progress table's marker row. It turns only the cell at
 * the configured row limit in column 2 into a hyperlink to the export log file passed in at
 * construction. Any other cell gets no editor component. The last value passed in is kept as the
 * editor value.
 */
package com.huawei.pms.npms.common;

import com.huawei.pms.common.util.ConfigUtil;
import com.huawei.pmsutility.common.renderer.HyperLink;
import com.huawei.pmsutility.common.util.PerfResourceMgr;

import java.awt.Component;

import javax.swing.AbstractCellEditor;
import javax.swing.JTable;
import javax.swing.table.TableCellEditor;

public class ExportProgressDataEditor extends AbstractCellEditor implements TableCellEditor
{
    
    private final int PROGRESS_DELETE_LIMIT = ConfigUtil.getMaxExportProgressRecordSupported();
    
    private String               strExportOperationFilePath       =  null;
   
    private Object               currentValue                     =  null;
    
    private static final long serialVersionUID = 2458845383702904555L;
    protected static final int HYPERLINK_COLUMN = 2;
    
    public ExportProgressDataEditor(String path)
    {
        strExportOperationFilePath = path;
    }
    
    public Component getTableCellEditorComponent(JTable table,
                                                 Object value,
                                                 boolean isSelected,
                                                 int row,
                                                 int column)
    {
        // Recorded before the cell check, so the editor value follows the most recent request even
        // when no component is returned.
        currentValue = value;
        // This matches the export table model, which marks only this same cell as editable.
        if(PROGRESS_DELETE_LIMIT == row &&  HYPERLINK_COLUMN == column)
        {
            String details = PerfResourceMgr.getInstance().getResString("FOR_MORE_INFO");
            HyperLink hyperlink = new HyperLink(details, strExportOperationFilePath);
            
            return hyperlink;
        }
        return null;
    }
    
    public Object getCellEditorValue()
    {
        return currentValue;
    }

}
