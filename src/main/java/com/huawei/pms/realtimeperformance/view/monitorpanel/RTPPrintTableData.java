/*
 * Builds a print preview of the tables shown in a result panel. For each table panel it copies
 * every model row into strings, in the column order currently shown on screen. Each table becomes
 * one TablePrintable, titled with a resource string and the table panel's resource name, that also
 * carries the current user's name. The page counts of all printables are summed and everything is
 * handed to one preview call.
 */
package com.huawei.pms.realtimeperformance.view.monitorpanel;

import com.huawei.pms.realtimeperformance.view.monitorpanel.table.RTPTablePanel;
import com.huawei.pmsutility.common.util.CommonUtility;
import com.huawei.pmsutility.common.util.PMSFrameworkUtil;
import com.huawei.pmsutility.common.util.PMSUtil;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.swimap.external.sm.adapter.message.EmfSecurityInterface;
import com.swimap.iview.framework.Main;
import com.swimap.iview.framework.modulemanagement.ModuleManagementException;
import com.swimap.iview.templates.print.PrintSupportor;
import com.swimap.iview.templates.print.tools.TablePrintable;
import com.swimap.iview.util.DebugTracer;

import java.awt.Component;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.Vector;

import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;

import sun.print.RasterPrinterJob;

/**
 * <p> contains the implementation of printing the RTP panel </p>
 */
public class RTPPrintTableData
{
    /**
     * Every component in the current list must be an RTPTablePanel whose table uses a
     * DefaultTableModel; otherwise the casts throw ClassCastException.
     */
    public void printTableData(DataResultBasePanel oTableBasePanel)
    {
        List<Component> oTableList = oTableBasePanel.getCurrentComponentList();
        JTable oTable = null;
        DefaultTableModel oTableModel = null;
        RTPTablePanel oTablePanel = null;
        // One printable slot per table panel, filled in the same order as the component list.
        TablePrintable[] oPrintableList = new TablePrintable[oTableList.size()];
        int iTotalPageCount = 0;
        for (int i = 0; i < oTableList.size(); i++)
        {
            oTablePanel = (RTPTablePanel)oTableList.get(i);
            oTable = oTablePanel.getTable();
            oTableModel = (DefaultTableModel)oTable.getModel();
            List<String> oColumnNames = new ArrayList<String>();
            Object oValue = null;
            Vector<Vector<String>> oData = new Vector<Vector<String>>(0);
            Vector<String> oRowData = null;
            int iRowCnt = oTableModel.getRowCount();
            
            //Get the updated column name from the JTable to ensure the correct column print order.
            Enumeration<TableColumn> columnDisplayed = oTable.getColumnModel().getColumns();
            
            // The column model yields columns in view order, so a column the user dragged prints
            // where it is shown.
            while (columnDisplayed.hasMoreElements())
            {
                oColumnNames.add(columnDisplayed.nextElement().getIdentifier().toString());
            }
            for (int j = 0; j < iRowCnt; j++)
            {
                oRowData = new Vector<String>(0);
                for (String strCol : oColumnNames)
                {
                    if(null != strCol)
                    {
                        // findColumn maps the header identifier back to its model index, since
                        // view and model order can differ; each identifier must match a model
                        // column name.
                        oValue = oTableModel.getValueAt(j, oTableModel.findColumn(strCol));
                        oRowData.add(getDisplayValue(oValue, strCol));
                    }
                }
                oData.add(oRowData);
            }
            EmfSecurityInterface securityInterface = null;
            try
            {
                // The security module is looked up once per table, to supply the user name printed
                // with that table.
                securityInterface = (EmfSecurityInterface)Main.instance().getModuleManager()
                        .getLocalReference("com.swimap.adapter.message.sm");
                // The title is the "RealTimeTilte" resource text, a colon, then the table panel's
                // resource name; the row count passed is the number of copied rows.
                oPrintableList[i] = new TablePrintable(PerfResourceMgr.getInstance().getResString("RealTimeTilte") + " : " + oTablePanel.getResName(),
                		securityInterface.getUsername(), "", oColumnNames.toArray(new String[oColumnNames.size()]), oData,
                        oData.size(), false);
                iTotalPageCount += oPrintableList[i].getPageCount();
                
            }
            catch (ModuleManagementException ex)
            {
                // On failure this table's slot stays null and adds no pages, but preview is still
                // called with the whole array.
                DebugTracer.trace(1, "RTPPrintTableData", "getLocalModule()", "module does not exist, moduleName=" + "com.swimap.adapter.message.sm");
                DebugTracer.trace(ex);
            }
        }
        PrintSupportor.preview(PMSFrameworkUtil.getMainFrame(), oPrintableList, iTotalPageCount, PrintSupportor.getPageFormat(), PrintSupportor
                .getPrintRequestAttributeSet());
        
        // The print operation is logged only when the static shapeTextProp flag of the JDK raster
        // printer job is true.
        if (RasterPrinterJob.shapeTextProp)
        {
            PMSUtil.logTheOperation(2, PerfResourceMgr.getInstance().getResString("RTP_PRINT_OPR"), 0);
        }
    }
    
    private String getDisplayValue(Object oValue, String strCol)
    {
        // A null cell prints as an empty string.
        if (oValue == null)
        	return "";
        // The collection-time column is matched by its localized header text; its value is
        // seconds, e.g. "90" becomes 90000 ms before formatting.
        if (PerfResourceMgr.getInstance().getResString("COLLECTION_TIME").equals(strCol))
        {
            long collectionTime = 0l;
            try
            {
                collectionTime = Long.parseLong(oValue.toString()) * 1000l;
            }
            catch (NumberFormatException e)
            {
                // After a parse failure collectionTime stays 0, and 0 is what gets formatted.
                DebugTracer.trace(1, "RTPPrintTableData", "printTableData", "Exception while parsing the collection time : "+oValue.toString());  
            }
            return CommonUtility.getStringTime(collectionTime);
        }
        else
        {
        	return oValue.toString();
        }
    }
}
