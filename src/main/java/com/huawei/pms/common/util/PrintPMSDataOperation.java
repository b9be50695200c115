/*
 * Prints the tables shown in the result tab currently selected in the data query window.
 * printOperation walks that tab's component list and copies each table's visible columns, except
 * the failure-reason column, into string rows. It wraps each table's rows in a TablePrintable,
 * drops nulls with convertToArray and opens the print preview. After the preview it writes the
 * print operation to the operation log when a static flag read from RasterPrinterJob is set.
 */
package com.huawei.pms.common.util;

import com.huawei.pms.dq.view.DataQueryMainFrame;
import com.huawei.pms.dq.view.DataQueryResultTabPanel;
import com.huawei.pms.mainmodule.PerfModule;
import com.huawei.pmsutility.common.util.PMSFrameworkUtil;
import com.huawei.pmsutility.common.util.PMSUtil;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.pmsutility.dataquery.datamodel.ResourceChartPanelModel;
import com.swimap.iview.templates.extendedtable.ExtendedTable;
import com.swimap.iview.templates.extendedtable.SortableTableModel;
import com.swimap.iview.templates.print.PrintSupportor;
import com.swimap.iview.templates.print.tools.TablePrintable;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.Vector;

import javax.swing.table.TableColumn;

import sun.print.RasterPrinterJob;

/**
 * PrintPMSDataOperation class is responsible for print operation of task
 * summary
 */

public class PrintPMSDataOperation
{
    /*
     * Method to convert the TablePrintable ArrayList into Array, skipping null
     * entries
     * 
     * @param textModePritables the TablePrintable ArrayList
     * 
     * @return TablePrintable[] Array
     */
    public static TablePrintable[] convertToArray(ArrayList<TablePrintable> textModePritables)
    {
        // Two passes: the first counts non-null entries so the array has exactly that size, the
        // second fills it in list order, e.g. [a, null, b] gives [a, b].
        int size = 0;
        for (TablePrintable table : textModePritables)
        {
            if (null != table)
                size++;
        }
        final TablePrintable[] oPrintableList = new TablePrintable[size];
        int i = 0;
        for (TablePrintable table : textModePritables)
        {
            if (null != table)
                oPrintableList[i++] = table;
        }

        return oPrintableList;
    }

    /**
     * Starts the print operation
     */
    public void printOperation()
    {

        // The cast assumes the selected result tab is a DataQueryResultTabPanel.
        final DataQueryResultTabPanel displayPanel = ((DataQueryResultTabPanel)DataQueryMainFrame.getInstance()
            .getResultPanel().getSelectedComponent());

        /*
         * printable list
         */
        final ArrayList<TablePrintable> oTablePrintable = new ArrayList<TablePrintable>(0);
        String defaulttitle = " ";

        // Each model's chart panel is treated as an ExtendedTable; panels that return null are
        // skipped.
        final List<ResourceChartPanelModel> m_ComponentList = displayPanel.getComponentList();
        int iPageCount = 0;
        for (int count = 0; count < m_ComponentList.size(); count++)
        {
            final ExtendedTable table = (ExtendedTable)m_ComponentList.get(count).getChartPanel();
            if (null != table)
            {
                SortableTableModel oModel = (SortableTableModel)table.getModel();
                Collator oCollator = Collator.getInstance();
                PerfResourceMgr oResMgr = PerfResourceMgr.getInstance();
                TableColumn column = null;
                // Columns are taken from the column model in display order, by identifier, so the
                // printout follows the order and hiding the user currently sees.
                Enumeration<TableColumn> columnDisplayed = table.getColumnModel().getColumns();
                List<String> lsVisibleCols = new ArrayList<String>(table.getColumnModel().getColumnCount());
                while (columnDisplayed.hasMoreElements())
                {
                    column = columnDisplayed.nextElement();
                    lsVisibleCols.add(column.getIdentifier().toString());
                }

                List<String> lsHeaders = new ArrayList<String>();
                for (String strCol : lsVisibleCols)
                {
                    // Headers leave out the localized failure-reason column; the row loop below
                    // leaves it out too, so headers and cells stay aligned.
                    if (null != strCol && 0 != oCollator.compare(strCol, oResMgr.getResString("FAILURE_REASON")))
                        lsHeaders.add(strCol);
                }
                Object oValue = null;

                final Vector<Vector<String>> oData = new Vector<Vector<String>>(0);

                Vector<String> oRowData = null;

                TablePrintable tablePrintable = null;
                for (int i = 0; i < oModel.getRowCount(); i++)
                {
                    oRowData = new Vector<String>(0);
                    for (String strCol : lsVisibleCols)
                    {
                        // Exclude the failure reason column
                        if (null != strCol && !strCol.equalsIgnoreCase(oResMgr.getResString("FAILURE_REASON")))
                        {
                            // findColumn maps the identifier back to the model index, since the
                            // view order can differ from the model order; null cells print as
                            // empty strings.
                            oValue = oModel.getValueAt(i, oModel.findColumn(strCol));
                            if (null != oValue)
                                oRowData.add(oValue.toString());
                            else
                                oRowData.add("");
                        }
                    }

                    // oData grows across rows and a new TablePrintable is built after each row, so
                    // the one left after the loop holds every row of the table.
                    oData.add(oRowData);
                    final int iSize = oModel.getDataVector().size();
                    final String[] oStrHeaders = new String[lsHeaders.size()];
                    for (int j = 0; j < lsHeaders.size(); j++)
                    {
                        oStrHeaders[j] = lsHeaders.get(j);
                    }

                    // The current user's name from the security interface is passed into the
                    // printable.
                    tablePrintable = new TablePrintable(defaulttitle, PerfModule.getSecurityInterface()
                        .getUsername(), "", oStrHeaders, oData, iSize, false);
                    // Overwritten for each table, so the page count handed to the preview is that
                    // of the last table that had rows.
                    iPageCount = tablePrintable.getPageCount();
                }

                // A table with no rows adds null here; convertToArray removes it before the
                // preview.
                oTablePrintable.add(tablePrintable);

            }

        }

        final TablePrintable[] oPrintableList = convertToArray(oTablePrintable);
        PrintSupportor.preview(PMSFrameworkUtil.getMainFrame(), oPrintableList, iPageCount, null, null);

        // The operation is logged only when this static flag is true.
        final boolean logOperationRestrict = RasterPrinterJob.shapeTextProp;
        // log operation
        if (logOperationRestrict)
        {
            PMSUtil.logTheOperation(2, PerfResourceMgr.getInstance()
                .getResString("DQ_PRINT_OPR"), 0);
        }
    }

}
