/*
 * Turns the table models of a list of panels into TablePrintable blocks, buffers them in
 * listTablePrintable, and writes them out through PrintSupportor.saveToFileNoCheck. dataCount
 * holds the size counted for the file being filled. Before a block is added,
 * completePreviousCSVFile asks DataQueryUtil2.isNeedSeparateFile whether the predicted size needs
 * a new file. If it does, the pending blocks are written and fileCount is raised, so later blocks
 * go to a numbered file name. done() writes what is left and then calls clearObjects, which nulls
 * the buffer, so every save call must come before done().
 */
package com.huawei.pms.dq.saveall.util;

import com.huawei.pms.dq.saveall.models.FileInfoModel;
import com.huawei.pms.dq.saveall.models.SaveResChartModel;
import com.huawei.pms.dq.view.table.DataQueryTableModel;
import com.huawei.pms.dq.view.table.DataQueryTablePanel;
import com.huawei.pms.historydata.model.ProfileSettings;
import com.huawei.pmsutility.common.InvalidCsvException;
import com.huawei.pmsutility.common.PerfConstants;
import com.huawei.pmsutility.common.util.PMSFrameworkUtil;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.pmsutility.dataquery.common.DataQueryUtil2;
import com.swimap.iview.templates.extendedtable.ExtendedTable;
import com.swimap.iview.templates.print.PrintSupportor;
import com.swimap.iview.templates.print.tools.TablePrintable;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.File;
import java.io.IOException;
import java.text.Collator;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.table.DefaultTableModel;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Description: This class is responsible for saving table data to file.
 * 
 */
public class SaveTableToFile extends SaveToFile
{
    /**
     * Static, so the nested listener can log through it as well.
     */
    private static final Logger LOGGER = LoggerFactory.getLogger(SaveTableToFile.class);

    /**
     * Resource key; its looked-up text is the first argument of every getTablePrintable call in
     * this class.
     */
    private static final String DATA_QUERY_FRAME = "DATA_QUERY_FRAME";
    /**
     * Saved File
     */
    private ArrayList<File> alSavedFiles = new ArrayList<File>();
    /**
     * Amount of data collected for the current output file
     */
    private int dataCount = 0;
    /**
     * Blocks built but not yet written. It is cleared after each successful flush and set to null
     * by clearObjects.
     */
    private ArrayList<TablePrintable> listTablePrintable = new ArrayList<TablePrintable>();

    /**
     * Sequence id of the current output file.
     */
    private int fileCount = 0;

    /**
     * SaveTableToFile constructor
     * 
     * @param dataQueryGraphPanelList : list of panels
     * @param file : file information
     */
    public SaveTableToFile(ArrayList<SaveResChartModel> dataQueryGraphPanelList, FileInfoModel file)
    {
        super(dataQueryGraphPanelList, file);
    }

    /**
     * SaveTableToFile constructor
     * 
     * @param file : file information
     */
    public SaveTableToFile(FileInfoModel file)
    {
        super(file);
    }

    /**
     * When only Min/Max data is shown, the data and columns are the same as
     * displayed in the page, so get these data directly from the table model.
     *
     * @return false when a panel has no table, and nothing is saved
     */
    protected boolean saveForShowMinMaxData()
    {
        // Rows from every table panel go into this one list, so min/max mode builds a single block
        // for all panels.
        List<List<String>> data = new ArrayList<List<String>>(0);
        for (SaveResChartModel panelData : m_lDataQueryGraphPanelList)
        {
            JPanel jPanel = panelData.getPanel();
            if (!(jPanel instanceof DataQueryTablePanel))
            {
                // Returning here leaves listTablePrintable untouched and drops the rows already
                // gathered from earlier panels.
                return false;
            }
            // A panel without a table is skipped silently here, while the full-table path writes a
            // NO_DATA block for it.
            if (((DataQueryTablePanel)jPanel).getDataQueryTable() != null)
            {
                @SuppressWarnings("unchecked")
                DefaultTableModel dataQueryTableModel = (DefaultTableModel)((DataQueryTablePanel)jPanel).getDataQueryTable().getModel();
                // The save flag is set only while the cells are read and is reset after the row
                // loop. Models of other types are read unchanged.
                if (dataQueryTableModel instanceof DataQueryTableModel)
                {
                    ((DataQueryTableModel)dataQueryTableModel).setSaveOpr(true);

                }
                for (int i = 0; i < dataQueryTableModel.getRowCount(); i++)
                {
                    List<String> rowDatas = new ArrayList<String>(0);
                    for (int j = 0; j < dataQueryTableModel.getColumnCount(); j++)
                    {
                        Object value = dataQueryTableModel.getValueAt(i, j);
                        // A null cell becomes an empty string, so each row keeps one entry per
                        // column.
                        if (value != null)
                        {
                            rowDatas.add(value.toString());
                        }
                        else
                        {
                            rowDatas.add("");
                        }
                    }
                    data.add(rowDatas);
                }
                if (dataQueryTableModel instanceof DataQueryTableModel)
                {
                    ((DataQueryTableModel)dataQueryTableModel).setSaveOpr(false);
                }
            }
        }

        // The size of the whole block is predicted before it is added, and dataCount == 0 tells
        // the helper whether the block starts a file. The flush then runs on the predicted total,
        // so a block that would overflow starts the next file instead.
        int addedSize = DataQueryUtil2.getAddedSizeForSave(data.size(), getFileType(), dataCount == 0);
        completePreviousCSVFile(dataCount + addedSize);

        // The header comes from a fixed constant, not from the table model's column names.
        String[] colString = PerfConstants.getSHOW_ONLY_MIN_MAX_HEAD();

        try
        {
            TablePrintable tablePrintable = DataQueryUtil2.getTablePrintable(PerfResourceMgr.getInstance().getResString(DATA_QUERY_FRAME), data,
                    colString, getFileType());
            listTablePrintable.add(tablePrintable);
            // dataCount grows only when the block was built. On InvalidCsvException the block is
            // dropped, and the method still returns true.
            dataCount += addedSize;
        }
        catch (InvalidCsvException e)
        {
            LOGGER.error("InvalidCsvException : Export data contains invalid Csv string in saveForShowMinMaxData");
        }
        return true;
    }

    /**
     * Saves Table Model To File.
     * 
     * @return :true for success or false for failure.
     */
    protected boolean saveTableModelToFile()
    {
        // A global profile setting picks min/max export or full-table export. Both paths add
        // blocks to the same buffer.
        if (ProfileSettings.getInstance().isShowOnlyMinMaxData())
        {
            if (!saveForShowMinMaxData())
            {
                return false;
            }
        }
        else
        {
            // countPanels is the index of the current panel, because it starts at -1 and is raised
            // at the top of the loop. It is compared with validIndex to find the last panel that
            // holds a table.
            int countPanels = -1;
            int validIndex = getValidIndex(m_lDataQueryGraphPanelList);

            ArrayList<Integer> validPanelSize = new ArrayList<Integer>();
            int tempPanelsize = 0;
            for (SaveResChartModel panelData : m_lDataQueryGraphPanelList)
            {
                countPanels++;
                JPanel jPanel = panelData.getPanel();
                if (!(jPanel instanceof DataQueryTablePanel))
                {
                    // Aborting here skips the clear at the end. Blocks already added for earlier
                    // panels stay pending in listTablePrintable, and the panel list keeps all its
                    // entries.
                    return false;
                }
                if (((DataQueryTablePanel)jPanel).getDataQueryTable() != null)
                {
                    tempPanelsize++;
                    validPanelSize.add(tempPanelsize);

                    @SuppressWarnings("unchecked")
                    DefaultTableModel dataQueryTableModel = (DefaultTableModel)((DataQueryTablePanel)jPanel).getDataQueryTable().getModel();

                    if (dataQueryTableModel instanceof DataQueryTableModel)
                    {
                        ((DataQueryTableModel)dataQueryTableModel).setSaveOpr(true);
                    }

                    try
                    {
                        // A column whose name collates equal to the localized FAILURE_REASON text
                        // is left out of the header. Its index is kept so its cells can be skipped
                        // too. If several columns match, only the last index is kept.
                        Collator collator = Collator.getInstance();
                        PerfResourceMgr resMgr = PerfResourceMgr.getInstance();
                        int failureReasonColumnIndex = -1;

                        List<String> columnNames = new ArrayList<String>(dataQueryTableModel.getColumnCount());

                        for (int j = 0; j < dataQueryTableModel.getColumnCount(); j++)
                        {
                            String strColumnName = dataQueryTableModel.getColumnName(j);
                            if (collator.compare(strColumnName, resMgr.getResString("FAILURE_REASON")) == 0)
                            {
                                failureReasonColumnIndex = j;
                            }
                            else
                            {
                                columnNames.add(strColumnName);
                            }
                        }

                        List<List<String>> dataList = new ArrayList<List<String>>(0);

                        for (int i = 0; i < dataQueryTableModel.getRowCount(); i++)
                        {
                            List<String> rowDataList = new ArrayList<String>(0);
                            for (int j = 0; j < dataQueryTableModel.getColumnCount(); j++)
                            {
                                // Skipping by index keeps each row as wide as the header. For
                                // example, with 5 columns and the failure reason at index 2, the
                                // block gets 4 header names and 4 cells per row.
                                if (failureReasonColumnIndex != j)
                                {
                                    Object value = dataQueryTableModel.getValueAt(i, j);
                                    if (value != null)
                                    {
                                        rowDataList.add(value.toString());
                                    }
                                    else
                                    {
                                        rowDataList.add("");
                                    }
                                }
                            }

                            dataList.add(rowDataList);
                        }

                        // Same predict-then-flush order as the min/max path. The new block is
                        // counted against the current file before it joins the buffer.
                        int addedSize = DataQueryUtil2.getAddedSizeForSave(dataList.size(), getFileType(), dataCount == 0);
                        completePreviousCSVFile(dataCount + addedSize);

                        String[] colString = columnNames.toArray(new String[0]);
                        TablePrintable tablePrintable = DataQueryUtil2.getTablePrintable(PerfResourceMgr.getInstance().getResString(
                                DATA_QUERY_FRAME), dataList, colString, getFileType());
                        dataCount += addedSize;

                        // Only the block of the last panel with a table gets
                        // setOpenFileEnable(false) and the listener that logs a failed save. When
                        // validIndex is -1 this never matches.
                        if (countPanels == validIndex)
                        {
                            tablePrintable.setOpenFileEnable(false);
                            tablePrintable.addPropertyChangeListener(new SaveTableModelToFileListener(tablePrintable));
                        }

                        listTablePrintable.add(tablePrintable);
                    }
                    catch (InvalidCsvException e)
                    {
                        LOGGER.error("InvalidCsvException in saveTableModelToFile");

                    }

                    // Placed after the catch, which does not rethrow, so the flag is reset even
                    // when the block could not be built.
                    if (dataQueryTableModel instanceof DataQueryTableModel)
                    {
                        ((DataQueryTableModel)dataQueryTableModel).setSaveOpr(false);
                    }
                }
                else
                {
                    // A panel without a table gives a block with no rows and one header cell: the
                    // NO_DATA text followed by the panel's resource info in double quotes. It
                    // neither changes dataCount nor triggers a flush check.
                    String[] colString = new String[1];
                    List<List<String>> data = new ArrayList<List<String>>(0);
                    colString[0] = PerfResourceMgr.getInstance().getResString("NO_DATA") + "\"" + panelData.getResInfo() + "\"";
                    try
                    {
                        TablePrintable tablePrintable = DataQueryUtil2.getTablePrintable(PerfResourceMgr.getInstance().getResString(
                                DATA_QUERY_FRAME), data, colString, getFileType());
                        listTablePrintable.add(tablePrintable);
                    }
                    catch (InvalidCsvException e)
                    {
                        LOGGER.error("InvalidCsvException : Export data contains invalid Csv string");
                    }
                }
            }
        }
        // The panels are consumed here, so a later call does not export them again. This line is
        // reached only when no panel aborted the loop.
        m_lDataQueryGraphPanelList.clear();
        return true;
    }

    /**
     * Description: This class is used for checking for any error in saving file.
     * 
     */
    static class SaveTableModelToFileListener implements PropertyChangeListener
    {
        /**
         * tablePrintable
         */
        TablePrintable tablePrintable;

        /**
         * SaveTableModelToFileListener constructor
         * 
         * @param tablePrintable : table printable
         */
        SaveTableModelToFileListener(TablePrintable tablePrintable)
        {
            this.tablePrintable = tablePrintable;
        }

        /**
         * Runs on any property change, whatever the event's name, and reads the state from the
         * printable rather than from the event. Only a case-insensitive match of the failure text
         * logs a warning.
         */
        @Override
        public void propertyChange(PropertyChangeEvent evt)
        {
            String saveState = tablePrintable.getSaveState();

            if (saveState != null && saveState.equalsIgnoreCase("save unsuccessfully"))
            {
                LOGGER.warn("Save to file is unsuccessfull");
            }

        }
    }

    /**
     * This function is responsible to judge whether to save the data which stored
     * in listTablePrintable to file, if need to be saved it will call
     * saveToFileNoCheck function in PrintSupportor.
     * 
     * @param predictedDataSize : data size including the data about to be added
     */
    private void completePreviousCSVFile(int predictedDataSize)
    {
        // Nothing is written while the buffer is empty, even when the predicted size asks for a
        // separate file. A single block that is too large on its own therefore still lands in one
        // file.
        if (DataQueryUtil2.isNeedSeparateFile(getFileType(), predictedDataSize) && null != listTablePrintable
                && !listTablePrintable.isEmpty())
        {
            LOGGER.warn("Trigger a save operation with a dataCount {}", dataCount);
            TablePrintable[] printableList = convertToArray(listTablePrintable);

            try
            {
                // The target name depends on fileCount, so each flush writes the next numbered
                // file.
                PrintSupportor.saveToFileNoCheck(PMSFrameworkUtil.getMainFrame(), getFileName(), printableList, getFileType(),
                        getFileEncoding());
            }
            catch (IOException e)
            {
                LOGGER.error("Fail to get getCanonicalPath of file in completePreviousCSVFile");
                // On failure the method returns before clearing. The blocks stay pending, and
                // fileCount and dataCount are unchanged, so the next check or done() tries them
                // again.
                return;
            }

            // After a successful write the buffer is emptied, the file sequence advances and
            // dataCount resets. The next getAddedSizeForSave call then sees dataCount == 0 as the
            // start of a new file.
            listTablePrintable.clear();
            fileCount++;
            dataCount = 0;
        }
    }

    /**
     * The first file uses the configured path unchanged. Later files cut the path at its last dot
     * and add "_" plus fileCount and the file type. For example, "out/report.csv" with fileCount 2
     * and type "csv" gives "out/report_2.csv". The path must contain a dot for the substring to
     * work.
     */
    private String getFileName() throws IOException
    {
        if (fileCount > 0)
        {
            String filePath = getFilePath();

            String firstPart = filePath.substring(0, filePath.lastIndexOf('.'));
            filePath = firstPart + '_' + fileCount;
            return filePath + '.' + getFileType();
        }
        else
        {
            return getFilePath();
        }
    }

    /**
     * Gets the index of the last panel that holds a table.
     * 
     * @param dataQueryGraphPanelList : list of panels.
     * @return : index
     */
    protected int getValidIndex(ArrayList<SaveResChartModel> dataQueryGraphPanelList)
    {
        // Stays -1 when no panel holds a table. Panels of other types are skipped here, although
        // they make saveTableModelToFile return false.
        int index = -1;
        for (int i = 0; i < dataQueryGraphPanelList.size(); i++)
        {
            SaveResChartModel panelData = dataQueryGraphPanelList.get(i);
            JPanel jPanel = panelData.getPanel();
            if (jPanel instanceof DataQueryTablePanel)
            {
                if (((DataQueryTablePanel)jPanel).getDataQueryTable() != null)
                {
                    index = i;
                }
            }
        }
        return index;
    }

    /**
     * Responsible to check whether saved file exists or not.
     * 
     * @return flag
     */
    @Override
    public boolean isFileExists()
    {
        // Returns true as soon as any registered file exists on disk, and false when none has been
        // registered.
        boolean retVal = false;

        for (File fileToSave : alSavedFiles)
        {
            if (fileToSave.exists())
            {
                retVal = true;
                break;
            }
        }

        return retVal;
    }

    @Override
    public void setSavedFile(File file)
    {
        // Appends without checking, so the same file can be registered twice. isFileExists is
        // unaffected by that.
        alSavedFiles.add(file);
    }

    @Override
    public void clearSavedFiles()
    {
        alSavedFiles.clear();
    }

    @Override
    public boolean saveAsTextCSV()
    {
        // All three formats share one path. The format is read from getFileType inside it, which
        // changes both the size prediction and how each block is built.
        return saveTableModelToFile();
    }

    @Override
    public boolean saveAsHtml()
    {
        return saveTableModelToFile();
    }

    @Override
    public boolean saveAsPDF()
    {
        return saveTableModelToFile();
    }

    @Override
    public void done()
    {
        // Writes the remaining blocks to the current numbered name. On IOException it returns
        // before clearObjects, so the buffer and counters are kept.
        if (null != listTablePrintable && !listTablePrintable.isEmpty())
        {
            LOGGER.warn("Save to file with the dataCount : {}", dataCount);
            TablePrintable[] oPrintableList = convertToArray(listTablePrintable);

            try
            {
                PrintSupportor.saveToFileNoCheck(PMSFrameworkUtil.getMainFrame(), getFileName(), oPrintableList, getFileType(),
                        getFileEncoding());
            }
            catch (IOException e)
            {
                LOGGER.error("Fail to get getCanonicalPath of file in done()");
                return;
            }

        }
        clearObjects();
    }

    @Override
    public void clearObjects()
    {
        super.clearObjects();

        // Drops the inherited file reference along with the buffer, so this object cannot be used
        // for another save after this call.
        file = null;

        if (null != listTablePrintable)
        {
            listTablePrintable.clear();
            // After this, listTablePrintable is null, so the null checks in
            // completePreviousCSVFile and done() are what keep a repeated done() from writing.
            listTablePrintable = null;
        }

    }

    @Override
    public void saveMergedDataToFile(String parentResName, String[] colNameArr, Vector<Vector<String>> data)
    {
        // The caller supplies rows that are already merged. They are counted and flushed exactly
        // like a single panel's block.
        int addedSize = DataQueryUtil2.getAddedSizeForSave(data.size(), getFileType(), dataCount == 0);
        completePreviousCSVFile(dataCount + addedSize);

        String[] colName = colNameArr;
        // An empty data set becomes a one-column NO_DATA header. The parent name is added in
        // double quotes only when it is non-empty, and addedSize was already computed for size 0.
        if (data.isEmpty())
        {
            colName = new String[1];
            colName[0] = PerfResourceMgr.getInstance().getResString("NO_DATA")
                    + (null != parentResName && !parentResName.isEmpty() ? "\"" + parentResName + "\"" : "");
        }

        try
        {
            TablePrintable tablePrintable = DataQueryUtil2.getTablePrintable(PerfResourceMgr.getInstance().getResString(DATA_QUERY_FRAME), data,
                    colName, getFileType());
            listTablePrintable.add(tablePrintable);
            dataCount += addedSize;
        }
        catch (InvalidCsvException e)
        {
            LOGGER.error("InvalidCsvException : Export data contains invalid Csv string in saveMergedDataToFile");
        }
    }

    @Override
    public void saveMergedSameTmplDataToFile(String templateName)
    {
        // The header and the skipped failure-reason index are taken only from the first panel with
        // a DefaultTableModel. Later panels are assumed to share those columns. The match uses
        // equals here, not a Collator.
        boolean isGetColumnName = true;
        List<String> columnNames = new ArrayList<String>();
        int failureReasonColumnIndex = -1;
        // totalData holds rows gathered for the block being built across panels, and dataList
        // holds the rows of the current panel. Panels that are not table panels, or whose model is
        // not a DefaultTableModel, are skipped instead of aborting.
        List<List<String>> totalData = new ArrayList<List<String>>(0);

        List<List<String>> dataList = new ArrayList<List<String>>(0);

        for (SaveResChartModel panelData : m_lDataQueryGraphPanelList)
        {
            JPanel jPanel = panelData.getPanel();
            if (!(jPanel instanceof DataQueryTablePanel))
            {
                continue;
            }

            ExtendedTable dataQueryTable = ((DataQueryTablePanel)jPanel).getDataQueryTable();
            if (null == dataQueryTable || !(dataQueryTable.getModel() instanceof DefaultTableModel))
            {
                continue;
            }

            @SuppressWarnings("unchecked")
            DefaultTableModel dataQueryTableModel = (DefaultTableModel)dataQueryTable.getModel();

            if (dataQueryTableModel instanceof DataQueryTableModel)
            {
                ((DataQueryTableModel)dataQueryTableModel).setSaveOpr(true);
            }
            try
            {

                if (isGetColumnName)
                {
                    String strColumnName = null;
                    PerfResourceMgr resMgr = PerfResourceMgr.getInstance();
                    for (int j = 0; j < dataQueryTableModel.getColumnCount(); j++)
                    {
                        strColumnName = dataQueryTableModel.getColumnName(j);
                        if (resMgr.getResString("FAILURE_REASON").equals(strColumnName))
                        {
                            failureReasonColumnIndex = j;
                        }
                        else
                        {
                            columnNames.add(strColumnName);
                        }
                    }
                    isGetColumnName = false;
                }

                for (int i = 0; i < dataQueryTableModel.getRowCount(); i++)
                {
                    List<String> rowDatas = new ArrayList<String>(0);
                    for (int j = 0; j < dataQueryTableModel.getColumnCount(); j++)
                    {
                        if (failureReasonColumnIndex != j)
                        {
                            Object value = dataQueryTableModel.getValueAt(i, j);
                            if (value != null)
                            {
                                rowDatas.add(value.toString());
                            }
                            else
                            {
                                rowDatas.add("");
                            }
                        }
                    }
                    dataList.add(rowDatas);
                }

                // The prediction counts the rows already gathered plus the current panel's rows,
                // on top of what the current file already holds.
                int predictedDataSize = dataCount + DataQueryUtil2.getAddedSizeForSave(totalData.size() + dataList.size(), getFileType(),
                        dataCount == 0);

                // For example, if panel A gave 300 rows and adding panel B's 400 rows makes the
                // prediction need a separate file, A's 300 rows become a block that finishes the
                // current file, and B's rows start totalData.
                if (DataQueryUtil2.isNeedSeparateFile(getFileType(), predictedDataSize))
                {
                    if (!totalData.isEmpty())
                    {
                        String[] columns = new String[columnNames.size()];
                        columnNames.toArray(columns);

                        TablePrintable tablePrintable = DataQueryUtil2.getTablePrintable(PerfResourceMgr.getInstance().getResString(DATA_QUERY_FRAME),
                                totalData, columns, getFileType());

                        dataCount += DataQueryUtil2.getAddedSizeForSave(totalData.size(), getFileType(), dataCount == 0);
                        listTablePrintable.add(tablePrintable);
                    }

                    // The pending printables, including the block just built from totalData, are
                    // written to the current file before the rows of the triggering panel are
                    // counted. Those rows then move to totalData and start the next file.
                    completePreviousCSVFile(predictedDataSize);
                    // Emptied so rows already turned into a block are not emitted a second time.
                    totalData.clear();
                }
                totalData.addAll(dataList);
                dataList.clear();

            }
            catch (InvalidCsvException e)
            {
                LOGGER.error("InvalidCsvException : in saveMergedSameTmplDataToFile");
            }

            if (dataQueryTableModel instanceof DataQueryTableModel)
            {
                ((DataQueryTableModel)dataQueryTableModel).setSaveOpr(false);
            }
        }

        // The panel list is cleared even when some panels were skipped or failed with
        // InvalidCsvException.
        m_lDataQueryGraphPanelList.clear();

        // The template name gives a suffix only when it has at least two underscores. The text
        // between the first and the last one is used, so "a_b_c_d" gives "b_c", while "x_y" gives
        // none. The two marker values compared below also give no suffix.
        if (totalData.isEmpty())
        {
            String tipSuffix = "";

            if (templateName != null && !templateName.isEmpty())
            {
                int firstIndex = templateName.indexOf("_");
                int lastIndex = templateName.lastIndexOf("_");

                if (firstIndex != lastIndex && lastIndex != -1)
                {
                    String subTemplateName = templateName.substring(firstIndex + 1, lastIndex);
                    if (!"@NO_TEMPLATE_NAME".equals(subTemplateName) && !"@PROFILE_INDI_TMPL_NAME".equals(subTemplateName))
                    {
                        tipSuffix = '(' + PerfResourceMgr.getInstance().getResString("TEMPLATE_NAME") + ": " + subTemplateName + ')';
                    }
                }
            }

            String[] columns = { PerfResourceMgr.getInstance().getResString("NO_DATA") + tipSuffix };
            try
            {
                TablePrintable tablePrintable = DataQueryUtil2.getTablePrintable(PerfResourceMgr.getInstance().getResString(DATA_QUERY_FRAME),
                        dataList, columns, getFileType());
                // The empty block is counted with size 0 and added without a flush check.
                dataCount += DataQueryUtil2.getAddedSizeForSave(0, getFileType(), dataCount == 0);
                listTablePrintable.add(tablePrintable);
            }
            catch (InvalidCsvException e)
            {
                LOGGER.error("InvalidCsvException in saveMergedSameTmplDataToFile");
            }
        }
        else
        {
            // The final block stays in the buffer. It is written by a later flush check or by
            // done().
            try
            {
                String[] columns = new String[columnNames.size()];
                columnNames.toArray(columns);

                TablePrintable tablePrintable = DataQueryUtil2.getTablePrintable(PerfResourceMgr.getInstance().getResString(DATA_QUERY_FRAME),
                        totalData, columns, getFileType());

                dataCount += DataQueryUtil2.getAddedSizeForSave(totalData.size(), getFileType(), dataCount == 0);
                listTablePrintable.add(tablePrintable);
            }
            catch (InvalidCsvException e)
            {
                LOGGER.error("InvalidCsvException in saveMergedSameTmplDataToFile");
            }
        }
    }

}
