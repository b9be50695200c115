package com.huawei.pms.dq.saveall.util;

import com.huawei.cmf.slipwindow.util.CommonValidatorUtil;
import com.huawei.pms.dq.saveall.models.FileInfoModel;
import com.huawei.pms.dq.saveall.models.SaveResChartModel;
import com.huawei.pms.dq.view.table.DataQueryTableModel;
import com.huawei.pms.dq.view.table.DataQueryTablePanel;
import com.huawei.pmsutility.common.InvalidCsvException;
import com.huawei.pmsutility.common.util.PMSFrameworkUtil;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.pmsutility.dataquery.common.DataQueryUtil2;
import com.swimap.iview.templates.print.PrintSupportor;
import com.swimap.iview.templates.print.tools.TablePrintable;
import com.swimap.iview.util.DebugTracer;

import java.io.File;
import java.io.IOException;
import java.text.Collator;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.table.DefaultTableModel;

public class SaveTableToMultipleFile extends SaveTableToFile {

    /**
     * SaveTableToMultipleFile constructor to initialize all the data to save
     * 
     * @param dataQueryGraphPanelList
     *            the list of chart panel and related details
     * @param file
     *            the FileInfoModel to be save
     */
    public SaveTableToMultipleFile(ArrayList<SaveResChartModel> dataQueryGraphPanelList, FileInfoModel file) {
        super(dataQueryGraphPanelList, file);
    }

    /**
     * SaveTableToMultipleFile constructor to initialize the data to save
     * 
     * @param file
     *            the FileInfoModel to be save
     */
    public SaveTableToMultipleFile(FileInfoModel file) {
        super(file);
    }

    /**
     * Saves the table data of each element of the panel list into a separate file per resource.
     * 
     * @return boolean if all the tables are saved successfully in the file; false if any error occurs
     */
    @Override
    protected boolean saveTableModelToFile() {

        // Each panel is written to its own file, named after the panel's resource. A failure on
        // any panel returns false at once, and the panels after it are not saved.
        for (SaveResChartModel oPanelData : m_lDataQueryGraphPanelList) {

            DefaultTableModel oModel = null;

            // Holds at most one printable per panel. The list is rebuilt for every panel, so each
            // file gets only its own table.
            ArrayList<TablePrintable> oTablePrintableList = new ArrayList<TablePrintable>(0);

            JPanel jPanel = oPanelData.getPanel();

            // Panels that are not table panels, or that have no table, get a "no data" file
            // instead of being skipped.
            if (jPanel instanceof DataQueryTablePanel
                    && ((DataQueryTablePanel) jPanel).getDataQueryTable() != null) {

                // The cast requires the table model to be a DefaultTableModel, otherwise a
                // ClassCastException is thrown.
                oModel = (DefaultTableModel) ((DataQueryTablePanel) jPanel).getDataQueryTable().getModel();

                // The save flag stays set while the model is read and is cleared once this
                // panel's file is written or the save fails.
                if (oModel instanceof DataQueryTableModel) {
                    ((DataQueryTableModel) oModel).setSaveOpr(true);
                }

                try {
                    List<String> oColumnNames;
                    /*
                     * if column name is failure reason it should not to be included to get the column name
                     */
                    String strColumnName = null;
                    // to compare Strings
                    Collator oCollator = Collator.getInstance();
                    PerfResourceMgr oResMgr = PerfResourceMgr.getInstance();
                    int iFailureReasonColumnIndex = -1;

                    // The failure reason column is left out of the header. Its index is kept so
                    // the same cell can be dropped from every row and rows stay aligned with the
                    // headers.
                    oColumnNames = new ArrayList<String>(oModel.getColumnCount());
                    for (int k = 0; k < oModel.getColumnCount(); k++) {
                        strColumnName = oModel.getColumnName(k);
                        // Collator compares with the default locale's rules, so the header matches
                        // the localized resource string rather than a fixed literal.
                        if (0 == oCollator.compare(strColumnName, oResMgr.getResString("FAILURE_REASON"))) {
                            iFailureReasonColumnIndex = k;
                        } else {
                            oColumnNames.add(strColumnName);
                        }
                    }

                    Object oValue = null;
                    // List of row/record/entry in the table
                    Vector<Vector<String>> oData = new Vector<Vector<String>>(0);
                    Vector<String> oRowData = null;
                    for (int i = 0; i < oModel.getRowCount(); i++) {

                        // Contains the row values
                        oRowData = new Vector<String>(0);

                        for (int j = 0; j < oModel.getColumnCount(); j++) {
                            // With index -1 no column matches, so every cell is kept. Row width
                            // always equals columns.length.
                            if (iFailureReasonColumnIndex != j) {
                                oValue = oModel.getValueAt(i, j);
                                // Null cells are written as empty strings so every row keeps the
                                // same number of values.
                                if (null != oValue) {
                                    oRowData.add(oValue.toString());
                                } else {
                                    oRowData.add("");
                                }
                            }
                        }
                        oData.add(oRowData);
                    }

                    final String[] columns = new String[oColumnNames.size()];
                    oColumnNames.toArray(columns);

                    TablePrintable oTablePrintable = DataQueryUtil2.getTablePrintable(PerfResourceMgr.getInstance()
                            .getResString("DATA_QUERY_FRAME"), oData, columns, getFileType());
                    oTablePrintable.setOpenFileEnable(false);
                    oTablePrintableList.add(oTablePrintable);

                } catch (InvalidCsvException e) {
                    // Returning here leaves the panel list uncleared.
                    if (oModel instanceof DataQueryTableModel) {
                        ((DataQueryTableModel) oModel).setSaveOpr(false);
                    }
                    return false;
                }
            } else {
                // data not available case in saveall
                String[] colString = new String[1];
                Vector<Vector<String>> oData = new Vector<Vector<String>>(0);
                // The file's only column header is the NO_DATA text followed by the resource info
                // in double quotes, and there are no rows.
                colString[0] = PerfResourceMgr.getInstance().getResString("NO_DATA") + '\"'
                        + oPanelData.getResInfo() + '\"';
                TablePrintable tablePrintable = null;
                try {
                    tablePrintable = DataQueryUtil2.getTablePrintable(PerfResourceMgr.getInstance().getResString(
                            "DATA_QUERY_FRAME"), oData, colString, getFileType());
                    oTablePrintableList.add(tablePrintable);
                } catch (InvalidCsvException e) {
                    return false;
                }

            }

            // convertToArray drops null entries, so only real printables are written.
            TablePrintable[] oPrintableList = convertToArray(oTablePrintableList);

            try {
                // The target path is built per resource. An invalid path surfaces as IOException
                // and aborts the whole save.
                PrintSupportor.saveToFileNoCheck(PMSFrameworkUtil.getMainFrame(), getFileInforForEachResource(
                        oPanelData.getResInfo().getResourceName()).getCanonicalPath(), oPrintableList, getFileType(),
                        getFileEncoding());
            } catch (IOException e) {

                DebugTracer.trace("saveTableModelToFile: Fail to get getCanonicalPath of file.");

                if (oModel instanceof DataQueryTableModel) {
                    ((DataQueryTableModel) oModel).setSaveOpr(false);
                }
                return false;
            }

            if (null != oModel && oModel instanceof DataQueryTableModel) {
                ((DataQueryTableModel) oModel).setSaveOpr(false);
            }
        }
        // The list is cleared only when every panel was saved. If the constructor was given a
        // list, this empties that same list.
        m_lDataQueryGraphPanelList.clear();
        return true;
    }

    /**
     * It returns the File of each different resource.
     * 
     * @param eachResName
     *            the different resource names
     * @return It returns the File in the user given directory named after the corresponding resource name
     * @throws IOException
     *             if the resulting file path is invalid
     */
    private File getFileInforForEachResource(String eachResName) throws IOException {

        // Example: a selected file "/out/report.csv" and resource "NE1" give
        // "/out/report_NE1_<yyyyMMddHHmmss>.csv", in the same directory as the selected file.
        String fileName = getDefaultFileName(eachResName);
        String parent = file.getFile().getParent();

        // From here on, "file" is this local File and no longer the FileInfoModel field.
        File file = new File(parent + File.separator + fileName + "." + getFileType());

        // A rejected path is reported as IOException so callers handle it like any other path
        // failure.
        if (!CommonValidatorUtil.vaildatePath(file)) {
            DebugTracer.trace("invalid file path in getFileInforForEachResource");
            throw new IOException("invalid file path in getFileInforForEachResource");
        }
        return file;
    }

    @Override
    public void done() {
        // This nulls the panel list, so done must be the last call on this instance.
        super.clearObjects();

    }

    @Override
    public void saveMergedDataToFile(String parentResName, String[] colNameArr, Vector<Vector<String>> data) {
        // Empty data replaces the given column names with a single "no data" header that names the
        // parent resource.
        if (0 == data.size()) {
            colNameArr = new String[1];
            colNameArr[0] = PerfResourceMgr.getInstance().getResString("NO_DATA") + '\"' + parentResName + '\"';
        }

        try {
            TablePrintable tablePrintable = DataQueryUtil2.getTablePrintable(PerfResourceMgr.getInstance()
                    .getResString("DATA_QUERY_FRAME"), data, colNameArr, getFileType());
            PrintSupportor.saveToFileNoCheck(PMSFrameworkUtil.getMainFrame(),
                    getFileInforForEachResource(parentResName).getCanonicalPath(), tablePrintable, getFileType(),
                    getFileEncoding());
        } catch (InvalidCsvException e) {
            // No file is written and the caller is not told. The failure is only traced.
            DebugTracer.trace(1, getClass().getName(), "saveMergedDataToFile",
                    "Fail to build printable of merged data.");
            return;
        } catch (IOException e) {
            // The failure is only traced. The caller gets no signal that nothing was saved.
            DebugTracer.trace(1, getClass().getName(), "saveMergedDataToFile",
                    "Fail to get getCanonicalPath of file.");
        }
    }

}
