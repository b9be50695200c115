/*
 * Writes rows of a table to a CSV file. The constructor opens the file in the chosen encoding and
 * writes a header of the visible columns. appendRows or saveSelectedData then add one line per
 * row, converting each cell through MonitorDataLinkConverter and the CSV validator, and dispose
 * flushes and closes the streams. Every cell, the last included, is followed by a comma. Rows that
 * fail CSV validation are written or skipped according to two flags in DynamicConfigManager, which
 * a one-time warning dialog sets.
 */
package com.huawei.pms.common.util;

import com.huawei.cmf.slipwindow.asn1.svasncommon.AsnRowData;
import com.huawei.cmf.slipwindow.basic.BasicTable;
import com.huawei.cmf.slipwindow.basic.BasicTableColumn;
import com.huawei.cmf.slipwindow.slip.SvResultData;
import com.huawei.cmf.slipwindow.slip.SvTableModel;
import com.huawei.pms.common.view.PerfSaveInstanceInfoProgressDlg;
import com.huawei.pms.slipview.MonitorDataLinkConverter;
import com.huawei.pmsutility.common.PerfConstants;
import com.huawei.pmsutility.common.configuration.DynamicConfigManager;
import com.huawei.pmsutility.common.resourcetree.ResourceTypeInfo;
import com.huawei.pmsutility.common.util.CommonUtility;
import com.huawei.pmsutility.common.util.CsvValidator;
import com.huawei.pmsutility.common.util.PMSFrameworkUtil;
import com.huawei.pmsutility.common.util.PMSUtil;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.swimap.iview.util.DebugTracer;
import com.swimap.iview.util.SaveFileChooser;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.UncheckedIOException;
import java.nio.charset.Charset;
import java.nio.charset.IllegalCharsetNameException;
import java.nio.charset.UnsupportedCharsetException;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

public class PerfInstanceFileExporter
{
    private File                    exportFile;

    /**
     * Visible columns in table order. The header and every row are built from this list, so cells
     * line up with their headers.
     */
    private List< BasicTableColumn > oColumnNames;

    private BasicTable              m_svTable;

    private FileOutputStream        fileOutput  = null;

    private OutputStreamWriter      osw         = null;

    private BufferedWriter          writer      = null;

    /**
     * After initExportFile it holds the canonical charset name actually used, or UTF-8 when the
     * requested one could not be resolved.
     */
    private String                  strEncoding = null;

    public PerfInstanceFileExporter(final File inputFileName, final ResourceTypeInfo resInfo, final BasicTable m_svTable, final String strEncoding)
    {
        exportFile = inputFileName;
        oColumnNames = new ArrayList< BasicTableColumn >();
        this.m_svTable = m_svTable;
        this.strEncoding = strEncoding;
        // Must run before createColumns, which writes the header through the writer opened here.
        initExportFile();
        createColumns(m_svTable);
    }

    private void initExportFile()
    {
        DebugTracer.trace(1, this.getClass().getName(), "initExportFile", "Entering");
        try
        {
            final String temp = exportFile.getCanonicalPath();

            fileOutput = new FileOutputStream(temp);
            // An encoding that neither the chooser's map nor the JVM recognises comes back null
            // and falls back to UTF-8.
            strEncoding = setCustomEncoding(strEncoding);
            if (null == strEncoding)
            {
                strEncoding = "UTF-8";
            }
            /* Add UTF-8 BOM prefix */
            if ("UTF-8".equals(strEncoding))
            {
                // The byte-order mark goes straight to the byte stream before the writer wraps it,
                // so it comes before all text.
                fileOutput.write(PerfConstants.getUTF_8_BOM_PREFIX());
            }
            osw = new OutputStreamWriter(fileOutput, strEncoding);
            writer = new BufferedWriter(osw);

        }
        catch (final IOException e)
        {
            DebugTracer.trace(e);
            // The byte stream is closed on failure because no writer owns it yet. The unchecked
            // rethrow makes the constructor fail.
            if (null != fileOutput)
            {
                try
                {
                    fileOutput.close();
                }
                catch (final IOException closeEx)
                {
                    DebugTracer.trace(closeEx);
                }
            }
            throw new UncheckedIOException(e);
        }

        DebugTracer.trace(1, this.getClass().getName(), "initExportFile", "Exiting");
    }

    public void appendRows(final SvResultData resultData)
    {
        DebugTracer.trace(1, this.getClass().getName(), "appendRows", "Entering");
        final MonitorDataLinkConverter converter = new MonitorDataLinkConverter();

        // Rows are written in the result vector's order; nothing is flushed until dispose.
        final int totalRows = resultData.getVector().size();
        for (int i = 0; i < totalRows; i++)
        {
            final AsnRowData data = resultData.getVector().get(i);
            appendRowtoFile(converter, data);
        }
        DebugTracer.trace(1, this.getClass().getName(), "appendRows", "exiting");
    }

    private void createColumns(final BasicTable m_svTable)
    {
        DebugTracer.trace(1, this.getClass().getName(), "createColumns", "Entering");

        // The model must be an SvTableModel. A null column list leaves only a line separator as
        // the header.
        final SvTableModel tableModel = ((SvTableModel) m_svTable.getModel());

        final List< BasicTableColumn > listColumn = tableModel.getColumnInfo();
        if (null != listColumn)
        {
            final int colSize = listColumn.size();
            for (int i = 0; i < colSize; i++)
            {
                final BasicTableColumn basicTableColumn = listColumn.get(i);
                if (basicTableColumn.isVisible())
                {
                    oColumnNames.add(basicTableColumn);
                }
            }
        }
        try
        {
            for (final BasicTableColumn col : oColumnNames)
            {
                // Header names pass through the same CSV conversion as cell values, each followed
                // by a comma.
                writer.write(convertToExcelFormat(col.getHeaderValue().toString()));
                writer.write(",");

            }
            writer.write(System.lineSeparator());
        }
        catch (final IOException e)
        {
            // A header write failure is only traced, so construction still succeeds.
            DebugTracer.trace(e);
        }

        DebugTracer.trace(1, this.getClass().getName(), "createColumns", "Exiting");
    }

    /**
     * Synchronized so that lines from concurrent calls on this exporter are not interleaved.
     */
    synchronized private void appendRowtoFile(final MonitorDataLinkConverter converter, final AsnRowData data)
    {

        final Vector< String > oRowData = new Vector< String >();

        for (final BasicTableColumn col : oColumnNames)
        {
            Object cellValue = converter.convert(data, col);

            cellValue = convertUnhandledCell(col, cellValue);
            oRowData.add(cellValue.toString());
        }

        // The whole row is converted and checked before anything is written, so a rejected row
        // leaves no partial line.
        boolean needSaveThisLine = confirmForRiskCsv(oRowData);

        if (!needSaveThisLine)
        {
            return;
        }

        try
        {

            for (String eachCel : oRowData)
            {
                eachCel = convertToExcelFormat(eachCel);
                writer.write(eachCel);
                writer.write(",");
            }
            writer.write(System.lineSeparator());

        }
        catch (final IOException e)
        {
            DebugTracer.trace(e);
            // Write failures become UncheckedIOException, which saveSelectedData catches so it can
            // close the file first.
            throw new UncheckedIOException(e);
        }
    }

    private Object convertUnhandledCell(final BasicTableColumn col, Object cellValue)
    {
        // Raw values of these two columns are replaced by the text PMSUtil returns for them; other
        // columns pass through unchanged.
        if ("PORT_MODE".equals(col.getIdentifier()))
        {
            cellValue = PMSUtil.getPortModeStatus(cellValue.toString());
        }
        else if ("SERVICE_STATUS".equals(col.getIdentifier()))
        {
            cellValue = PMSUtil.getServiceStatus(cellValue.toString());
        }

        return cellValue;

    }

    private String convertToExcelFormat(final String eachCel)
    {

        String returnVal = "";
        // Empty cells stay empty without calling the validator.
        if (0 != eachCel.length())
        {
            returnVal = CsvValidator.validateStringForInstance(eachCel);
        }

        return returnVal;
    }

    private boolean confirmForRiskCsv(final Vector< String> rowData)
    {
        boolean needSkipCsvReconfirm = DynamicConfigManager.getInstance().getValue("NEED_SKIP_CSV_RECONFIRM", false);
        boolean needSaveThisLine = DynamicConfigManager.getInstance().getValue("NEED_SAVE_RISK_CSV", false);

        // With the save flag already on, rows are written without checks.
        if (needSaveThisLine)
        {
            return true;
        }

        boolean isValidCsvString = CsvValidator.isValidCsvStringList(rowData);

        if (isValidCsvString)
        {
            return true;
        }

        if (needSkipCsvReconfirm)
        {
            // Once the dialog has been answered, this returns the stored choice, which is false
            // here because a true save flag would have returned above.
            return needSaveThisLine;
        }

        // Shown at most once while the skip flag stays set. A reply of 0 turns off saving of
        // invalid rows, so this row and later invalid rows are dropped while valid ones are still
        // written. Any other reply turns it on, and all later rows are written without checks.
        int retVal = CommonUtility.showWarningMsgDlg(PMSFrameworkUtil.getMainFrame(), PerfResourceMgr.getInstance().getResString("INVALID_CSV_CONTENT"));

        if (retVal == 0)
        {
            DynamicConfigManager.getInstance().setValue("NEED_SAVE_RISK_CSV", false);
        }
        else
        {
            DynamicConfigManager.getInstance().setValue("NEED_SAVE_RISK_CSV", true);
        }
        DynamicConfigManager.getInstance().setValue("NEED_SKIP_CSV_RECONFIRM", true);

        needSaveThisLine = DynamicConfigManager.getInstance().getValue("NEED_SAVE_RISK_CSV", false);

        return needSaveThisLine;
    }

    public void dispose()
    {
        DebugTracer.trace(1, this.getClass().getName(), "dispose", "Entering");

        try
        {
            // The writer is flushed before the underlying streams are closed. A failure at any
            // step is only traced and skips the remaining closes.
            writer.flush();
            writer.close();
            osw.close();
            fileOutput.close();
        }
        catch (final IOException e)
        {
            DebugTracer.trace(e);
        }
        DebugTracer.trace(1, this.getClass().getName(), "dispose", "Exiting");

    }

    public void saveSelectedData(final PerfSaveInstanceInfoProgressDlg perfSaveInstanceInfoProgressDlg)
    {

        if (null != m_svTable)
        {
            final int[] arrSelectedRows = m_svTable.getSelectedRows();
            final SvTableModel tableModel = (SvTableModel) m_svTable.getModel();

            final MonitorDataLinkConverter converter = new MonitorDataLinkConverter();

            int rowIndex = 0;
            final int totalRows = arrSelectedRows.length;
            for (int i = 0; i < totalRows; i++)
            {
                final AsnRowData data = (AsnRowData) tableModel.getRow(arrSelectedRows[i]);
                rowIndex = rowIndex + 1;
                try
                {
                    appendRowtoFile(converter, data);
                }
                catch (final UncheckedIOException e)
                {
                    // The file is closed before the exception propagates.
                    dispose();
                    throw e;
                }
                // Integer division: with 3 rows the dialog shows 33, then 66, and the last row
                // always reports 100 followed by the folder-open message.
                final int percentage = (100 * rowIndex) / totalRows;
                if (null != perfSaveInstanceInfoProgressDlg)
                {
                    if ((totalRows - 1) == i)
                    {
                        perfSaveInstanceInfoProgressDlg.updateProgress(100);
                        perfSaveInstanceInfoProgressDlg.showFolderOpenMsg(100);
                    }
                    else
                    {
                        perfSaveInstanceInfoProgressDlg.updateProgress(percentage);
                    }
                }
            }
            // Closes the file, so an exporter writes one batch. With no rows selected, the file
            // holds only the header and the progress dialog is not updated.
            dispose();
        }
    }

    public String setCustomEncoding(final String strencode)
    {
        // The chooser's map is tried first. Otherwise a name the JVM supports is used as given,
        // and anything else yields null.
        String customEncoding = (String) SaveFileChooser.ENCODING_KEY_VALUE_MAP.get(strencode);
        if (null == customEncoding)
        {
            if (Charset.isSupported(strencode))
            {
                customEncoding = strencode;
            }
        }
        if (null != customEncoding)
        {
            try
            {
                final Charset charset = Charset.forName(customEncoding);
                // Normalised to the canonical name, for example "utf8" becomes "UTF-8", so the BOM
                // check in initExportFile matches aliases too. On an exception the unnormalised
                // name is kept.
                customEncoding = charset.name();
            }
            catch (final UnsupportedCharsetException unsupportedcharsetexception)
            {
                DebugTracer.trace(unsupportedcharsetexception);
            }
            catch (final IllegalCharsetNameException illegalcharsetnameexception)
            {
                DebugTracer.trace(illegalcharsetnameexception);
            }
        }
        return customEncoding;
    }
}
