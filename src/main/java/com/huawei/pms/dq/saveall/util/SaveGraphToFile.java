/*
 * Exports the graph panels in the inherited m_lDataQueryGraphPanelList as text/CSV tables, as an
 * HTML page with one PNG image per chart, or as a PDF with one chart per page. For text/CSV, each
 * panel's data model is queried again. Rows of resource name, collection time, attribute values
 * and indicator values are built, with marked error values replaced, and all resulting
 * TablePrintable objects go to PrintSupportor in one write. HTML and PDF keep their stream and
 * writer in fields across calls: the first saveAsHtml or saveAsPDF creates the file and its
 * header, later calls append, and each call clears the panel list. done finishes the page and
 * releases everything through clearObjects. Chart titles and legends on the live charts are
 * switched on only while rendering and are reset afterwards.
 */
package com.huawei.pms.dq.saveall.util;

import com.huawei.pms.common.util.PerfCommonUtil;
import com.huawei.pms.dq.datamodel.IDataQueryDataModel;
import com.huawei.pms.dq.saveall.models.FileInfoModel;
import com.huawei.pms.dq.saveall.models.SaveResChartModel;
import com.huawei.pms.dq.view.common.DataQueryGraphBasePanel;
import com.huawei.pms.dq.view.graph.common.DataQueryBITSGraphPanel;
import com.huawei.pms.dq.view.graph.common.DataQueryGraphPanel;
import com.huawei.pms.dq.view.graph.common.DataQuerySimpleGraphPanel;
import com.huawei.pms.dq.view.graph.common.MultiResMultiYAxisGraphPanel;
import com.huawei.pms.dq.view.graph.common.SaveAllSimpleGraphPanel;
import com.huawei.pms.historydata.model.ProfileSettings;
import com.huawei.pms.mainmodule.PerfModule;
import com.huawei.pms.templatemanagement.data.filterdata.FilterComboNameValue;
import com.huawei.pmsutility.common.InvalidCsvException;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.PerfIndicatorUnitHandler;
import com.huawei.pmsutility.common.util.CommonUtility;
import com.huawei.pmsutility.common.util.PMSFrameworkUtil;
import com.huawei.pmsutility.common.util.PMSUtil;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.pmsutility.dataquery.common.DataQueryUtil;
import com.huawei.pmsutility.dataquery.common.DataQueryUtil2;
import com.huawei.pmsutility.dataquery.datamodel.PerfQueryData;
import com.huawei.pmsutility.dataquery.datamodel.PerformanceData;
import com.huawei.pmsutility.dq.model.IResourceInfo;
import com.huawei.pmsutility.dq.model.IndicatorConditionInfo;
import com.huawei.pmsutility.dq.model.PerformanceValue;
import com.huawei.pmsutility.dq.util.PerfPdfUtil;
import com.lowagie.text.Document;
import com.lowagie.text.DocumentException;
import com.lowagie.text.PageSize;
import com.lowagie.text.Rectangle;
import com.lowagie.text.pdf.FontMapper;
import com.lowagie.text.pdf.PdfContentByte;
import com.lowagie.text.pdf.PdfTemplate;
import com.lowagie.text.pdf.PdfWriter;
import com.swimap.iview.commstyle.resource.ResourceMng;
import com.swimap.iview.templates.print.PrintSupportor;
import com.swimap.iview.templates.print.tools.TablePrintable;
import com.swimap.iview.util.DebugTracer;

import java.awt.Component;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Vector;

import javax.swing.JPanel;

import org.knowm.xchart.BitmapEncoder;
import org.knowm.xchart.XChartPanel;
import org.knowm.xchart.internal.chartpart.Chart;
import org.knowm.xchart.internal.series.Series;
import org.knowm.xchart.style.Styler;

/**
 * This class saves the data in the form of pdf / html
 * 
 */
public class SaveGraphToFile extends SaveToFile
{

    private static final int INT_200 = 200;
    
    /**
     * PDF writer bound to fileStream; saveAsPDF treats a null value as "file not yet created" and
     * calls createPDFFile, so the file and title sheet are made once per open session.
     */
    private PdfWriter writer;

    /**
     * Starts as A4 but is replaced in createPDFFile by a page 1250 wide and 850 or 1050 high;
     * clearObjects sets it to null.
     */
    private Rectangle pagesize = new Rectangle(PageSize.A4);

    /**
     * PDF document opened in createPDFFile; every chart page ends with newPage, and clearObjects
     * closes it before the writer.
     */
    private Document document;

    /**
     * The single output stream under either the PDF writer or the HTML writer; clearObjects closes
     * it after those writers and then drops it.
     */
    private FileOutputStream fileStream;

    /**
     * Font mapper passed to every PdfTemplate Graphics2D so that AWT fonts used while painting
     * charts are mapped to PDF fonts; set in createPDFFile before any chart is drawn.
     */
    private FontMapper defaultFontMapper;

    /**
     * HTML writer created in createHtmlFile; a null value makes saveAsHtml create the file and
     * header first.
     */
    private PrintWriter htmlWriter;

    /**
     * Running number used to name each PNG written for the HTML page; it is increased once per
     * image and clearObjects does not reset it.
     */
    private int pngFileCount = 0;

    /**
     * @param dataQueryGraphPanelList
     * @param file
     */
    public SaveGraphToFile(ArrayList<SaveResChartModel> dataQueryGraphPanelList, FileInfoModel file)
    {
        // Hands the panels to export and the target file to the base class, where the panels are
        // read back as m_lDataQueryGraphPanelList.
        super(dataQueryGraphPanelList, file);

    }

    /**
     * @param file
     */
    public SaveGraphToFile(FileInfoModel file)
    {
        // Only the target file is passed, so the panels exported are whatever the base class holds
        // in m_lDataQueryGraphPanelList.
        super(file);
    }

    /**
     * Method to save the data in the form of .txt and .csv
     */
    @Override
    public boolean saveAsTextCSV()
    {
        // Collects at most one table per panel that yields query data; all tables are written to
        // the file together at the end.
        ArrayList<TablePrintable> oTablePrintable = new ArrayList<TablePrintable>(0);
        TablePrintablePropertyListener oListener = null;
        try
        {
            // The listener needs the canonical file path, so it is built before any querying; if
            // the path cannot be resolved the method returns false without touching the file.
            oListener = new TablePrintablePropertyListener(getFilePath());
        } catch (IOException e1)
        {
            DebugTracer.trace("saveAsTextCSV: Fail to get getCanonicalPath of file.");
            return false;
        }

        // Entries whose getPanel is null add no table and are passed over.
        for (SaveResChartModel panelData : m_lDataQueryGraphPanelList)
        {
            // A fresh header list per panel, so the isEmpty check below always builds this panel's
            // own column names.
            List<String> oColumnNames = new ArrayList<String>(0);
            if (null != panelData.getPanel())
            {
                List<List<String>> oData = new Vector<List<String>>(0);
                ArrayList<PerfQueryData> m_PerfQueryDataList = new ArrayList<PerfQueryData>(1);
                PerfQueryData oPerfQueryData = null;
                // The panel type selects how data is fetched. Panel types not matched here leave
                // oPerfQueryData null, and such a panel then contributes no table.
                if ((panelData.getPanel() instanceof SaveAllSimpleGraphPanel))
                {
                    oPerfQueryData = queryDataForSimpleGraphPanel(panelData);
                }
                else
                {
                    if ((panelData.getPanel() instanceof MultiResMultiYAxisGraphPanel))
                    {
                        // A MultiResMultiYAxisGraphPanel is written by its own call, and that
                        // result is returned at once. Panels later in the list, and tables already
                        // gathered in oTablePrintable, are therefore not written by this call.
                        return saveForMultiResMultiY(panelData, oListener);
                    }
                    else if (panelData.getPanel() instanceof DataQuerySimpleGraphPanel)
                    {
                        oPerfQueryData = queryDataForDQSimpleGraphPanel(panelData);
                    }
                    else if (panelData.getPanel() instanceof DataQueryBITSGraphPanel)
                    {
                        oPerfQueryData = queryDataForDQBITSGraphPanel(panelData);
                    }
                }

                if (oPerfQueryData != null)
                {
                    // Wrapped in a one-element list, so index 0 below always refers to this
                    // panel's query data.
                    m_PerfQueryDataList.add(oPerfQueryData);
                    List<IndicatorConditionInfo> oIndiList = m_PerfQueryDataList.get(0).getIndicatorList();
                    if (oColumnNames.isEmpty())
                    {
                        setColumnNames(oColumnNames, oIndiList,
                                panelData.getResInfo().getResTypeInfo().getResourceTypeId(), m_PerfQueryDataList.get(0)
                                        .getAttributeList());
                    }

                    List<FilterComboNameValue> attributeList = oPerfQueryData.getAttributeList();
                    List<PerformanceData> oPerfDatalist = oPerfQueryData.getPerfDataList();
                    Vector<String> oRowData = null;
                    // Unit settings are read once per panel and passed to addPerfValueToRowData
                    // for every cell.
                    int enableUnitSwitch = PerfIndicatorUnitHandler.getInstance().getEnableUnitFormat();
                    HashMap<String, Integer> UnitMap = PerfIndicatorUnitHandler.getInstance().getUnitsMap();

                    int i_PerfColumnValue = oPerfDatalist.size();
                    for (int l = 0; l < i_PerfColumnValue; l++)
                    {
                        // Rows flagged by isDummyPerfDataInserted are left out of the export.
                        if (!oPerfDatalist.get(l).isDummyPerfDataInserted())
                        {
                            oRowData = new Vector<String>(0);
                            // Cell order matches setColumnNames: resource name, collection time,
                            // one cell per non-null attribute, then one cell per indicator.
                            oRowData.add(panelData.getResInfo().getResourceName());
                            String strCollTime = CommonUtility.getStringTime(oPerfDatalist.get(l).getCollectionTime());
                            oRowData.add(strCollTime);
                            // Null attribute entries are skipped here and in setColumnNames alike,
                            // so data cells stay aligned with their headers.
                            if (null != attributeList && !attributeList.isEmpty())
                            {
                                for (FilterComboNameValue nameValue : attributeList)
                                {
                                    if (null != nameValue)
                                    {
                                        oRowData.add(nameValue.getValue());
                                    }
                                }
                            }

                            List<PerformanceValue> oPerfVals = oPerfDatalist.get(l).getPerValueList();
                            // Indicator j is paired by position with value j of the row; each
                            // row's value list must be at least as long as the indicator list.
                            for (int j = 0; j < oIndiList.size(); j++)
                            {
                                IndicatorConditionInfo indicatorinfo = m_PerfQueryDataList.get(0).getIndicatorList()
                                        .get(j);
                                String indicatorunit = indicatorinfo.getIndicator().getIndiUnit();
                                String value = oPerfVals.get(j).getStrPerfValue();
                                boolean isNavalue = false;
                                PerformanceValue oPerformanceValue = oPerfVals.get(j);
                                // Checked in order: a value matching the first error marker
                                // becomes "NA", one matching the second marker becomes "--", and
                                // an empty string also becomes "--". The stored PerformanceValue
                                // itself is overwritten, so the model's data changes as well as
                                // the cell; for example, an empty value reads "--" afterwards
                                // everywhere.
                                if (DataQueryUtil.isAnErrorValue(value, -1.879048191E9))
                                {
                                    // string value is N/A
                                    oPerformanceValue.setStrPerfValue("NA");
                                    isNavalue = true;
                                }
                                else if (DataQueryUtil.isAnErrorValue(oPerformanceValue.getStrPerfValue(),
                                        -1.879048192E9))
                                {

                                    oPerformanceValue.setStrPerfValue("--");
                                    isNavalue = true;

                                }
                                else if (0 == oPerformanceValue.getStrPerfValue().length())
                                {
                                    oPerformanceValue.setStrPerfValue("--");
                                    isNavalue = true;
                                }

                                // Replaced marker values go into the cell as they are, bypassing
                                // unit conversion and number formatting.
                                if (isNavalue)
                                {
                                    oRowData.add(oPerformanceValue.getStrPerfValue());
                                }
                                else
                                {
                                    // Ordinary values go through unit conversion or number
                                    // formatting, using the original string captured before any
                                    // replacement.
                                    addPerfValueToRowData(oRowData, enableUnitSwitch, UnitMap, indicatorunit, value,
                                            indicatorinfo.getIndicator().getDataType());
                                }
                            }
                            oData.add(oRowData);
                        }
                    }

                    TablePrintable oTable = null;
                    try
                    {
                        // The table title comes from the DATA_QUERY_FRAME resource string; an
                        // InvalidCsvException drops only this panel's table, and the export goes
                        // on with the next panel.
                        oTable = DataQueryUtil2.getTablePrintable(PerfResourceMgr.getInstance().getResString(
                                "DATA_QUERY_FRAME"), oData, oColumnNames, getFileType());
                        oTablePrintable.add(oTable);
                    } catch (InvalidCsvException e)
                    {
                        DebugTracer.trace(1, SaveGraphToFile.class.getName(), "saveAsTxtOrCsv",
                                "Export data contains invalid Csv string");
                    }
                }
            }

        }
        TablePrintable[] oPrintableList = convertToArray(oTablePrintable);

        int iCnt = oPrintableList.length;
        // No table was built, so no file is written and the caller gets false.
        if (iCnt == 0)
        {
            return false;
        }
        // Only the last table gets the listener, so the folder is shown once, when the final table
        // reports its save state.
        TablePrintable oTable = oPrintableList[iCnt - 1];
        oTable.addPropertyChangeListener(oListener);
        try
        {
            // Writes every gathered table to the one file path in a single call, using the file
            // type and encoding held by the base class.
            PrintSupportor.saveToFileNoCheck(PMSFrameworkUtil.getMainFrame(), getFilePath(), oPrintableList,
                    getFileType(), getFileEncoding());
            return true;
        } catch (IOException e)
        {
            DebugTracer.trace("saveAsTextCSV: Fail to get getCanonicalPath of file.");
            return false;
        }
    }

    /**
     * handle save for MultiResMultiYAxisGraphPanel return true for success as
     * long as no IOException even there are InvalidCsvException.
     * 
     * @param panelData
     *            the MultiResMultiYAxisGraphPanel
     * @param oListener
     *            the TablePrintablePropertyListener
     * @return return false if panel is not MultiResMultiYAxisGraphPanel, no
     *         table was built, or IOException
     */
    private boolean saveForMultiResMultiY(SaveResChartModel panelData, TablePrintablePropertyListener oListener)
    {
        JPanel panel = panelData.getPanel();
        if (!(panel instanceof MultiResMultiYAxisGraphPanel))
        {
            return false;
        }
        // Data is fetched once for each resource in the template's resource configuration, not
        // once for this list entry, so one panel can produce several tables.
        IDataQueryDataModel dataQueryDataModel = ((MultiResMultiYAxisGraphPanel) panel).getDataQueryDataModel();
        PerfQueryData oPerfQueryData = null;
        ArrayList<TablePrintable> oTablePrintable = new ArrayList<TablePrintable>(0);
        for (IResourceInfo res : dataQueryDataModel.getDataQueryTemplateInfo().getResourceConfig().getAllResourceInfo())
        {
            List<String> oColumnNames = new ArrayList<String>(0);
            // Reset on every pass so that a failed query for one resource cannot reuse the
            // previous resource's data.
            oPerfQueryData = null;
            try
            {
                // A PerfException is traced and that resource then contributes no table; the
                // others are still exported.
                oPerfQueryData = dataQueryDataModel.getQueryData(res,
                        ((MultiResMultiYAxisGraphPanel) panelData.getPanel()).getCustomSettings());
            } catch (PerfException e)
            {
                DebugTracer.trace(e);
            }
            
            if (oPerfQueryData != null)
            {
                List<IndicatorConditionInfo> oIndiList = oPerfQueryData.getIndicatorList();
                List<FilterComboNameValue> attributeList = oPerfQueryData.getAttributeList();
                // Each resource gets its own header list, built from its own indicators and
                // attributes.
                if (oColumnNames.isEmpty())
                {
                    setColumnNames(oColumnNames, oIndiList, res.getResTypeInfo().getResourceTypeId(), attributeList);
                }

                // Appends at most one table for this resource; an invalid-CSV failure inside
                // leaves the list unchanged.
                getTablePrintableForMultiResMultiYAxisGraphPanel(oTablePrintable, oColumnNames, oPerfQueryData,
                        oIndiList);
            }
        }
        TablePrintable[] oPrintableList = convertToArray(oTablePrintable);

        int iCnt = oPrintableList.length;
        // False when no resource produced a table; nothing is written in that case.
        if (iCnt == 0)
        {
            return false;
        }
        // As in saveAsTextCSV, only the last table carries the listener so the completion feedback
        // appears once.
        TablePrintable oTable = oPrintableList[iCnt - 1];
        oTable.addPropertyChangeListener(oListener);
        
        try
        {
            PrintSupportor.saveToFileNoCheck(PMSFrameworkUtil.getMainFrame(), getFilePath(), oPrintableList,
                    getFileType(), getFileEncoding());
            return true;
        } catch (IOException e)
        {
            DebugTracer.trace("saveForMultiResMultiY: Fail to get getCanonicalPath of file.");
            return false;
        }

    }

    /**
     * Chooses the text of one value cell. Unit conversion through getDisplay applies only when
     * enableUnitSwitch is positive, the unit has an entry in unitMap, and the profile's
     * unit-conversion setting allows saving units. Otherwise a null value gives an empty cell and
     * any other value is added as is or in scientific form. Example: value "1500" whose unit has
     * no map entry and whose data type is not 12 goes in unchanged as "1500".
     */
    private void addPerfValueToRowData(Vector<String> oRowData, int enableUnitSwitch,
            HashMap<String, Integer> unitMap, String indicatorunit, String valueSource, int indicatorDataType)
    {
        String value = valueSource;
        // Read on every call, so the current profile setting applies to each cell.
        boolean isUnitSaveSelected = PMSUtil.isSaveUnitSupported(ProfileSettings.getInstance().getUnitConversion());
        // The conversion test comes before the null test, so a null value with a mapped unit is
        // still passed to getDisplay.
        if (enableUnitSwitch > 0 && null != unitMap.get(indicatorunit) && isUnitSaveSelected)
        {
            oRowData.add(PerfIndicatorUnitHandler.getInstance().getDisplay(value,
                    unitMap.get(indicatorunit).intValue()));
        }
        else if (value == null)
        {
            oRowData.add("");
        }
        else
        {
            /* Scientific notation is applied for data type 12 */
            if (12 == indicatorDataType)
            {
                value = DataQueryUtil2.transToScientific(value);
                oRowData.add(value);
            }
            else
            {
                oRowData.add(value);
            }
        }
    }

    /**
     * @param oColumnNames
     * @param oIndiList
     * @param resourceTypeId
     * @param attributeList
     */
    private void setColumnNames(List<String> oColumnNames, List<IndicatorConditionInfo> oIndiList, int resourceTypeId,
            List<FilterComboNameValue> attributeList)
    {
        // columns
        String strAliasName = PerfCommonUtil.getAliasName(resourceTypeId);
        // The first header is the alias of the resource type, matching the resource name placed
        // first in every row.
        oColumnNames.add(strAliasName);
        // Second header, localized, for the collection-time cell.
        oColumnNames.add(PerfResourceMgr.getInstance().getResString("PerfDataQueryTablePanel.CollectionTime"));
        if (attributeList != null)
        {
            for (FilterComboNameValue nameValue : attributeList)
            {
                if (null != nameValue)
                {
                    // Attribute names are used as resource keys, so the header shows the localized
                    // text rather than the raw name.
                    oColumnNames.add(PerfResourceMgr.getInstance().getResString(nameValue.getName()));
                }
            }
        }
        for (IndicatorConditionInfo indiCond : oIndiList)
        {
            // Each indicator header is its name followed by its unit in brackets; an indicator
            // "CPU" with unit "%" gives "CPU(%)".
            oColumnNames.add(indiCond.getIndicator().getIndiName() + "(" + indiCond.getIndicator().getIndiUnit() + ")");
        }
    }

    /**
     * Builds one table from a single resource's query data and appends it to oTablePrintable. The
     * row layout and value handling are the same as in saveAsTextCSV, except that the resource
     * name comes from each PerformanceData row and the attribute list is only checked for null.
     */
    private void getTablePrintableForMultiResMultiYAxisGraphPanel(ArrayList<TablePrintable> oTablePrintable,
            List<String> oColumnNames, PerfQueryData oPerfQueryData, List<IndicatorConditionInfo> oIndiList)
    {
        List<List<String>> oData = new Vector<List<String>>(0);

        List<PerformanceData> oPerfDatalist = oPerfQueryData.getPerfDataList();
        Vector<String> oRowData = null;
        int enableUnitSwitch = PerfIndicatorUnitHandler.getInstance().getEnableUnitFormat();
        HashMap<String, Integer> UnitMap = PerfIndicatorUnitHandler.getInstance().getUnitsMap();

        List<FilterComboNameValue> attributeList = oPerfQueryData.getAttributeList();

        int i_PerfColumnValue = oPerfDatalist.size();
        for (int l = 0; l < i_PerfColumnValue; l++)
        {
            if (!oPerfDatalist.get(l).isDummyPerfDataInserted())
            {
                oRowData = new Vector<String>(0);
                // The resource name is taken from the data row itself rather than from the list
                // entry.
                oRowData.add(oPerfDatalist.get(l).getResourceName());
                String strCollTime = CommonUtility.getStringTime(oPerfDatalist.get(l).getCollectionTime());
                oRowData.add(strCollTime);
                if (null != attributeList)
                {
                    for (FilterComboNameValue nameValue : attributeList)
                    {
                        if (null != nameValue)
                        {
                            oRowData.add(nameValue.getValue());
                        }
                    }
                }

                List<PerformanceValue> oPerfVals = oPerfDatalist.get(l).getPerValueList();
                for (int j = 0; j < oIndiList.size(); j++)
                {
                    IndicatorConditionInfo indicatorinfo = oPerfQueryData.getIndicatorList().get(j);
                    String strIndicatorunit = indicatorinfo.getIndicator().getIndiUnit();
                    String strValue = oPerfVals.get(j).getStrPerfValue();
                    boolean bIsNavalue = false;
                    PerformanceValue oPerformanceValue = oPerfVals.get(j);
                    // Same three-way replacement as in saveAsTextCSV; the stored PerformanceValue
                    // is overwritten with "NA" or "--".
                    if (DataQueryUtil.isAnErrorValue(strValue, -1.879048191E9))
                    {
                        // string value is N/A
                        oPerformanceValue.setStrPerfValue("NA");
                        bIsNavalue = true;
                    }
                    else if (DataQueryUtil.isAnErrorValue(oPerformanceValue.getStrPerfValue(), -1.879048192E9))
                    {
                        oPerformanceValue.setStrPerfValue("--");
                        bIsNavalue = true;
                    }
                    else if (0 == oPerformanceValue.getStrPerfValue().length())
                    {
                        oPerformanceValue.setStrPerfValue("--");
                        bIsNavalue = true;
                    }
                    if (bIsNavalue)
                    {
                        oRowData.add(oPerformanceValue.getStrPerfValue());
                    }
                    else
                    {
                        addPerfValueToRowData(oRowData, enableUnitSwitch, UnitMap, strIndicatorunit, strValue,
                                indicatorinfo.getIndicator().getDataType());
                    }
                }
                oData.add(oRowData);
            }

        }
        TablePrintable oTable = null;
        try
        {
            // On InvalidCsvException the trace is written and oTablePrintable is left as it was.
            oTable = DataQueryUtil2.getTablePrintable(
                    PerfResourceMgr.getInstance().getResString("DATA_QUERY_FRAME"), oData, oColumnNames, getFileType());
            oTablePrintable.add(oTable);

        } catch (InvalidCsvException e)
        {
            DebugTracer.trace(1, SaveGraphToFile.class.getName(),
                    "getTablePrintableForMultiResMultiYAxisGraphPanel",
                    "Export data contains invalid Csv string");
        }
    }

    /**
     * Queries the BITS panel's data model for the entry's resource using the panel's custom
     * settings; returns null when the panel has another type or the query throws PerfException.
     */
    private PerfQueryData queryDataForDQBITSGraphPanel(SaveResChartModel panelData)
    {
        JPanel jPanel = panelData.getPanel();
        if (!(jPanel instanceof DataQueryBITSGraphPanel))
        {
            DebugTracer.trace("panelData.getPanel() instanceof DataQueryBITSGraphPanel fail");
            return null;
        }
        IDataQueryDataModel dataQueryDataModel = ((DataQueryBITSGraphPanel) jPanel).getDataQueryDataModel();
        PerfQueryData oPerfQueryData = null;
        try
        {
            oPerfQueryData = dataQueryDataModel.getQueryData(panelData.getResInfo(),
                    ((DataQueryBITSGraphPanel) panelData.getPanel()).getCustomSettings());
        } catch (PerfException e)
        {
            DebugTracer.trace(e);
        }
        return oPerfQueryData;
    }

    /**
     * Queries the DataQuerySimpleGraphPanel's data model for the entry's resource with the panel's
     * custom settings; returns null on a type mismatch or a PerfException.
     */
    private PerfQueryData queryDataForDQSimpleGraphPanel(SaveResChartModel panelData)
    {
        JPanel jPanel = panelData.getPanel();
        JPanel otherPanel = panelData.getPanel();
        if (!(jPanel instanceof DataQuerySimpleGraphPanel) || !(otherPanel instanceof DataQuerySimpleGraphPanel))
        {
            DebugTracer.trace("panelData.getPanel() instanceof DataQuerySimpleGraphPanel fail");
            return null;
        }
        IDataQueryDataModel dataQueryDataModel = ((DataQuerySimpleGraphPanel) jPanel).getDataQueryDataModel();
        PerfQueryData oPerfQueryData = null;
        try
        {
            oPerfQueryData = dataQueryDataModel.getQueryData(panelData.getResInfo(),
                    ((DataQuerySimpleGraphPanel) otherPanel).getCustomSettings());
        } catch (PerfException e)
        {
            DebugTracer.trace(e);
        }
        return oPerfQueryData;
    }

    /**
     * Same as queryDataForDQSimpleGraphPanel but for SaveAllSimpleGraphPanel; returns null on a
     * type mismatch or a PerfException.
     */
    private PerfQueryData queryDataForSimpleGraphPanel(SaveResChartModel panelData)
    {
        JPanel jPanel = panelData.getPanel();
        JPanel otherPanel = panelData.getPanel();
        if (!(jPanel instanceof SaveAllSimpleGraphPanel) || !(otherPanel instanceof SaveAllSimpleGraphPanel))
        {
            DebugTracer.trace("panelData.getPanel() instanceof SaveAllSimpleGraphPanel fail");
            return null;
        }
        IDataQueryDataModel dataQueryDataModel = ((SaveAllSimpleGraphPanel) jPanel).getDataQueryDataModel();
        PerfQueryData oPerfQueryData = null;
        try
        {
            oPerfQueryData = dataQueryDataModel.getQueryData(panelData.getResInfo(),
                    ((SaveAllSimpleGraphPanel) otherPanel).getCustomSettings());
        } catch (PerfException e)
        {
            DebugTracer.trace(e);
        }
        return oPerfQueryData;
    }

    /**
     * Method to save the data in the form of .html
     */
    @Override
    public boolean saveAsHtml()
    {

        // The file and its header are created on the first call only; later calls append further
        // charts to the same open page.
        if (null == htmlWriter)
        {
            if (!createHtmlFile())
            {
                return false;
            }
        }
        try
        {
            for (SaveResChartModel panelData : m_lDataQueryGraphPanelList)
            {
                // Each entry writes either a chart image or a no-data heading; an IOException from
                // an image stops the loop.
                writeOneResChart(panelData);
            }
        } catch (IOException e)
        {
            DebugTracer.trace(e);
            // The list is cleared on both the failure and the success path, so a later call writes
            // only panels added after this one.
            m_lDataQueryGraphPanelList.clear();
            return false;
        }
        m_lDataQueryGraphPanelList.clear();
        return true;
    }

    /**
     * Writes one entry to the HTML page. It picks the chart component, preferring the XY chart
     * panel over the general chart panel, and writes a PNG when a chart exists, or a heading with
     * the resource name when none does.
     */
    private void writeOneResChart(SaveResChartModel panelData) throws IOException
    {
        if (null != panelData.getPanel())
        {
            Component component = null;
            Component bitsComponent = null;
            boolean isBITS = false;
            if (panelData.getPanel() instanceof SaveAllSimpleGraphPanel)
            {
                if (((SaveAllSimpleGraphPanel) panelData.getPanel()).getResourceDataXYChartPanel() != null)
                {
                    component = ((SaveAllSimpleGraphPanel) panelData.getPanel()).getResourceDataXYChartPanel();
                }
                else
                {
                    component = ((SaveAllSimpleGraphPanel) panelData.getPanel()).getChartPanel();
                }
            }
            else if (panelData.getPanel() instanceof DataQueryBITSGraphPanel)
            {
                // BITS charts are kept in a separate variable so setChartPan can take the BITS
                // rendering branch.
                isBITS = true;
                if (((DataQueryBITSGraphPanel) panelData.getPanel()).getResourceDataXYChartPanel() != null)
                {
                    bitsComponent = ((DataQueryBITSGraphPanel) panelData.getPanel()).getResourceDataXYChartPanel();
                }
                else
                {
                    bitsComponent = ((DataQueryBITSGraphPanel) panelData.getPanel()).getChartPanel();
                }
            }
            else
            {
                // Any panel not matched above is cast to DataQuerySimpleGraphPanel.
                if (((DataQuerySimpleGraphPanel) panelData.getPanel()).getResourceDataXYChartPanel() != null)
                {
                    component = ((DataQuerySimpleGraphPanel) panelData.getPanel()).getResourceDataXYChartPanel();
                }
                else
                {
                    component = ((DataQuerySimpleGraphPanel) panelData.getPanel()).getChartPanel();
                }
            }

            // With no chart component, only a heading with the resource name and, for
            // DataQueryGraphPanel, its time stamp is written.
            if (null == component && null == bitsComponent)
            {
                String timeStamp = "";
                if (panelData.getPanel() instanceof DataQueryGraphPanel)
                {
                    DataQueryGraphPanel dqGraphPanel = (DataQueryGraphPanel) (panelData.getPanel());
                    timeStamp = dqGraphPanel.getTimeStamp();
                }

                // A non-empty time stamp T is appended as " - T"; null or empty adds nothing.
                if (null != timeStamp && false == timeStamp.isEmpty())
                {
                    timeStamp = " - " + timeStamp;
                }
                writeResourceName(htmlWriter, panelData, timeStamp);
            }
            else
            {
                // The components are cast to XChartPanel, so chart components of these panels must
                // be XChartPanels.
                setChartPan(panelData, (XChartPanel<? extends Chart<? extends Styler, ? extends Series>>) component,
                        (XChartPanel<? extends Chart<? extends Styler, ? extends Series>>) bitsComponent, isBITS);
            }

        }
        else
        {
            // A null panel still produces a heading, without a time stamp.
            writeResourceName(htmlWriter, panelData, "");
        }
    }

    /**
     * Renders one chart to a PNG next to the HTML output and writes an IMG tag for it. For
     * non-BITS charts the title and legend are shown only for the snapshot and hidden again
     * afterwards; for BITS charts only the title is set and then cleared.
     */
    private void setChartPan(SaveResChartModel panelData,
            XChartPanel<? extends Chart<? extends Styler, ? extends Series>> chartPan,
            XChartPanel<? extends Chart<? extends Styler, ? extends Series>> bitsChartPanel, boolean isBITS)
            throws IOException
    {
        if (!isBITS)
        {
            JPanel jPanel = panelData.getPanel();
            if (jPanel instanceof DataQueryGraphPanel)
            {
                // Only a DataQueryGraphPanel supplies a title; other panels keep the chart's
                // current title.
                chartPan.getChart().setTitle(((DataQueryGraphPanel) jPanel).getGraphTitle());
            }
            chartPan.getChart().getStyler().setChartTitleVisible(true);
            chartPan.getChart().getStyler().setLegendVisible(true);
            chartPan.getChart().getStyler().setLegendPosition(Styler.LegendPosition.OutsideE);

            int size = 10;
            // Locales whose country contains "CN" get a different legend font family; both fonts
            // are size 10.
            if (ResourceMng.getInstance().getLocale().getCountry().contains("CN"))
            {
                chartPan.getChart().getStyler().setLegendFont(new Font("microsoft yahei", Font.PLAIN, size));
            }
            else
            {
                chartPan.getChart().getStyler().setLegendFont(new Font("HuaweiSans", Font.PLAIN, size));
            }
            chartPan.getChart().getStyler().setLegendPadding(1);

            // Post-increment, so the first image is named from "0", the next from "1", and so on,
            // which keeps the names distinct within a session.
            File toSavePNG = getHTMLFileName(String.valueOf(pngFileCount++));
            // Thrown IOExceptions propagate to saveAsHtml, which then returns false.
            BitmapEncoder.saveBitmap(chartPan.getChart(), toSavePNG.getCanonicalPath(), BitmapEncoder.BitmapFormat.PNG);

            // Restores the live chart so the on-screen panel does not keep the export's title and
            // legend.
            chartPan.getChart().getStyler().setChartTitleVisible(false);
            chartPan.getChart().getStyler().setLegendVisible(false);
            chartPan.getChart().setTitle("");
            String fileNameUpper = toSavePNG.getName();
            // The image is referenced by bare file name, so a browser resolves it relative to the
            // HTML file.
            htmlWriter.println("\r\r<IMG SRC=\"" + CommonUtility.convertFileNameForHtml(fileNameUpper) + "\">");
            htmlWriter.println("<br>");
        }
        else if (null != bitsChartPanel)
        {
            // The BITS branch casts the panel to DataQueryGraphPanel for its title and does not
            // change the styler.
            bitsChartPanel.getChart().setTitle(((DataQueryGraphPanel) panelData.getPanel()).getGraphTitle());
            File toSavePNG = getHTMLFileName(String.valueOf(pngFileCount++));
            BitmapEncoder.saveBitmap(bitsChartPanel.getChart(), toSavePNG.getCanonicalPath(),
                    BitmapEncoder.BitmapFormat.PNG);
            bitsChartPanel.getChart().setTitle("");
            String fileNameUpper = toSavePNG.getName();
            htmlWriter.println("\r\r<IMG SRC=\"" + CommonUtility.convertFileNameForHtml(fileNameUpper) + "\">");
            htmlWriter.println("<br>");
        }
    }

    private void writeResourceName(PrintWriter writer, SaveResChartModel panelData, String timeStamp)
    {
        // wrap long resource names
        if (panelData.getResInfo().getResourceName().length() < 40)
        {
            // Names shorter than 40 characters go on one H2 line: the localized
            // SAVE_ALL_PDF_NODATA prefix, the name, then the time stamp.
            writer.println("\r\r<H2>" + PerfResourceMgr.getInstance().getResString("SAVE_ALL_PDF_NODATA")
                    + panelData.getResInfo().getResourceName() + timeStamp + "</H2>");
            writer.println("<br>");
        }
        else
        {

            // For longer names the prefix is written first, then name, time stamp and closing tag
            // are split into chunks; the closing tag counts toward chunk lengths.
            writer.println("\r\r<H2>" + PerfResourceMgr.getInstance().getResString("SAVE_ALL_PDF_NODATA"));
            printResourceName(writer, panelData.getResInfo().getResourceName() + timeStamp + "</H2>");

        }
    }

    /**
     * Writes the string in chunks of 74 characters, each after a line break, by recursion. A
     * 100-character string gives "<br>" and 74 characters, then "<br>" and the remaining 26; a
     * string of exactly 74 ends with an extra "<br>" and an empty line.
     */
    private void printResourceName(PrintWriter writer, String string)
    {
        // wrap into lines of at most 74 characters
        if (string.length() < 74)
        {
            writer.println("<br>");
            writer.println(string);
        }
        else
        {

            writer.println("<br>");
            writer.println(string.substring(0, 74));
            printResourceName(writer, string.substring(74, string.length()));
        }
    }

    /**
     * Method to save the data in the form of .pdf
     */
    @Override
    public boolean saveAsPDF()
    {

        // The PDF file and its title sheet are created on the first call only; later calls add
        // pages to the same document.
        if (null == writer)
        {
            if (!createPDFFile())
            {
                return false;
            }
        }

        // Page height is 850, or 1050 during a save-all; this must match the page size chosen in
        // createPDFFile, since each chart fills a template of this height at the page origin.
        int height = 850;

        if (SaveToFile.isSaveAllPerformed())
        {
            height = 1050;
        }
        for (SaveResChartModel panelData : m_lDataQueryGraphPanelList)
        {
            // Entries whose panel is null add no page in the PDF, unlike the HTML export, which
            // writes a heading for them.
            if (null != panelData.getPanel())
            {
                Component component = null;
                Component bitsComponent = null;
                JPanel jPanel = panelData.getPanel();
                if (jPanel instanceof SaveAllSimpleGraphPanel)
                {
                    if (((SaveAllSimpleGraphPanel) jPanel).getResourceDataXYChartPanel() != null)
                    {
                        component = ((SaveAllSimpleGraphPanel) jPanel).getResourceDataXYChartPanel();
                    }
                    else
                    {
                        component = ((SaveAllSimpleGraphPanel) jPanel).getChartPanel();
                    }
                }
                else if (jPanel instanceof DataQueryBITSGraphPanel)
                {
                    if (((DataQueryBITSGraphPanel) jPanel).getResourceDataXYChartPanel() != null)
                    {
                        bitsComponent = ((DataQueryBITSGraphPanel) jPanel).getResourceDataXYChartPanel();
                    }
                    else
                    {
                        bitsComponent = ((DataQueryBITSGraphPanel) jPanel).getChartPanel();
                    }
                }
                else
                {
                    // Any panel not matched above is treated as a DataQuerySimpleGraphPanel.
                    if (((DataQuerySimpleGraphPanel) jPanel).getResourceDataXYChartPanel() != null)
                    {
                        component = ((DataQuerySimpleGraphPanel) jPanel).getResourceDataXYChartPanel();
                    }
                    else
                    {
                        component = ((DataQuerySimpleGraphPanel) jPanel).getChartPanel();
                    }
                }
                // Produces one page per panel: the chart, or a no-data page.
                creatPdfPage(height, panelData, (XChartPanel<? extends Chart<? extends Styler, ? extends Series>>) component,
                        (XChartPanel<? extends Chart<? extends Styler, ? extends Series>>) bitsComponent);

            }
        }
        // Cleared so a later call only adds panels supplied after this one.
        m_lDataQueryGraphPanelList.clear();
        return true;
    }

    /**
     * @param height
     * @param panelData
     * @param chartPan
     * @param bitsChartPanel
     */
    private void creatPdfPage(int height, SaveResChartModel panelData,
            XChartPanel<? extends Chart<? extends Styler, ? extends Series>> chartPan,
            XChartPanel<? extends Chart<? extends Styler, ? extends Series>> bitsChartPanel)
    {
        // A BITS chart is painted into a 1250 by height template placed at the page origin, with
        // its title set only while painting, and then a new page is started.
        if (null != bitsChartPanel)
        {
            // Adding Graph
            PdfContentByte cb = writer.getDirectContent();
            PdfTemplate tp = cb.createTemplate(1250.0F, height);
            Graphics2D g2 = tp.createGraphics(1250.0F, height, defaultFontMapper);
            g2.setFont(PerfPdfUtil.getBigFont());
            bitsChartPanel.getChart().setTitle(((DataQueryBITSGraphPanel) panelData.getPanel()).getGraphTitle());
            g2.setFont(PerfPdfUtil.getSmallFont());
            bitsChartPanel.getChart().paint(g2, 1250, height);
            bitsChartPanel.getChart().setTitle("");
            g2.dispose();
            cb.addTemplate(tp, 0, 0);
            document.newPage();
            // ended graph adding
        }
        else
        {

            // A non-BITS chart is drawn only when a chart component exists and the panel reports
            // isChartAvailable; otherwise a no-data page with the resource name and time label is
            // added.
            if (null != chartPan && ((DataQueryGraphBasePanel) panelData.getPanel()).isChartAvailable())
            {
                // Adding Graph
                PdfContentByte cb = writer.getDirectContent();

                PdfTemplate tp = cb.createTemplate(1250.0F, height);

                Graphics2D g2 = tp.createGraphics(1250.0F, height, defaultFontMapper);

                chartPan.getChart().setTitle(((DataQueryGraphPanel) panelData.getPanel()).getGraphTitle());
                chartPan.getChart().getStyler().setChartTitleVisible(true);
                chartPan.getChart().getStyler().setLegendVisible(true);
                // In the PDF the legend goes below the chart, whereas the HTML image puts it to
                // the right.
                chartPan.getChart().getStyler().setLegendPosition(Styler.LegendPosition.OutsideS);

                Rectangle2D r2_D = new Rectangle2D.Double(0, 0, 1250, height);

                g2.setFont(PerfPdfUtil.getBigFont());
                g2.setFont(PerfPdfUtil.getSmallFont());
                // Painting at the full template size makes the chart fill the whole page.
                chartPan.getChart().paint(g2, 1250, height);
                // Title and legend are hidden again so the live panel looks as before the export.
                chartPan.getChart().getStyler().setLegendVisible(false);
                chartPan.getChart().getStyler().setChartTitleVisible(false);
                chartPan.getChart().setTitle("");
                g2.dispose();
                cb.addTemplate(tp, 0, 0);

                // ended graph adding

                document.newPage();
            }
            else
            {
                String timeLabel = "";
                if (panelData.getPanel() instanceof DataQueryGraphPanel)
                {
                    DataQueryGraphPanel dqGraphPanel = (DataQueryGraphPanel) (panelData.getPanel());
                    timeLabel = dqGraphPanel.getTimeStamp();
                }
                // The no-data page uses a fixed 1250 by 850 area whatever the chart height is.
                addDataNotAvilableForPDF(document, writer, 1250.0F, 850.0F, panelData.getResInfo()
                        .getResourceName(), timeLabel);
            }
        }
    }

    /**
     * Closes the document before its writer, then the HTML writer, then the stream, and nulls
     * every field, so the next save call creates a new file. Any exception is traced, and the base
     * class cleanup always runs afterwards.
     */
    @Override
    public void clearObjects()
    {
        try
        {

            if (null != document)
            {
                document.close();
            }
            if (null != writer)
            {
                writer.close();
            }

            defaultFontMapper = null;
            pagesize = null;
            if (null != htmlWriter)
            {
                htmlWriter.close();
            }
            if (null != fileStream)
            {
                try
                {
                    // The stream gets its own try so that a close failure is traced without
                    // skipping the nulling of the other fields.
                    fileStream.close();
                } catch (IOException e)
                {
                    DebugTracer.trace(e);
                }
            }
            writer = null;
            document = null;
            fileStream = null;
            htmlWriter = null;
            file = null;

        } catch (Exception ee)
        {

            DebugTracer.trace("SavegraphTo File (saveAsPDF) .. Exception occured when closing the resources"
                    + ee.getMessage());
        }
        // Runs even when closing threw, since the surrounding catch swallows the exception.
        super.clearObjects();

    }

    /**
     * Opens the PDF output: it sizes the page, binds a writer to a new file stream, opens the
     * document, and adds the title sheet as the first page. It returns false on any file or
     * document error.
     */
    private boolean createPDFFile()
    {
        int height = 850;

        if (SaveToFile.isSaveAllPerformed())
        {
            height = 1050;
        }
        // Pages are 1250 wide, the same width as every chart template.
        pagesize = new Rectangle(1250.0F, height);
        // Margins of 50 on each side; charts are placed through direct content at absolute
        // coordinates, so the margins do not move them.
        document = new Document(pagesize, 50.0F, 50.0F, 50.0F, 50.0F);

        try
        {

            fileStream = new FileOutputStream(getFilePath());
            // The writer must be bound before document.open, otherwise nothing is recorded to the
            // stream.
            writer = PdfWriter.getInstance(document, fileStream);

            document.addAuthor("Example Suite");

            document.open();

            // Must be set before any chart is drawn, because creatPdfPage passes it to
            // createGraphics.
            defaultFontMapper = PerfPdfUtil.getFontMapper();

            // The title sheet is drawn on a 1250 by 850 area whatever the page height is.
            addTitleSheet(document, writer, 1250.0F, 850.0F);

        } catch (FileNotFoundException e)
        {
            DebugTracer.trace("file not found");
            return false;
        } catch (DocumentException e)
        {
            DebugTracer.trace(e);
            return false;
        } catch (IOException e)
        {
            DebugTracer.trace("createPDFFile: Fail to get getCanonicalPath of file.");
            return false;
        }
        return true;
    }

    /**
     * Opens the HTML output and writes the head, a centered title, the save time and the user
     * name, leaving a center block open for the chart entries; done closes it.
     */
    private boolean createHtmlFile()
    {

        byte oBom[] =
        { (byte) 0xEF, (byte) 0xBB, (byte) 0xBF };
        try
        {
            fileStream = new FileOutputStream(getFilePath());
            // These bytes are written straight to the stream before the writer is wrapped, so they
            // stand at the very start of the file ahead of all UTF-8 text.
            fileStream.write(oBom);
            // Text is encoded as UTF-8 whatever the platform default is.
            htmlWriter = new PrintWriter(new OutputStreamWriter(fileStream, StandardCharsets.UTF_8));

            htmlWriter.println("<HTML>");
            htmlWriter.println("<HEAD><TITLE>Graph</TITLE></HEAD>");
            htmlWriter.println("<BODY>");
            htmlWriter.write("");

            htmlWriter.println("<center><tr valign=middle><td><H1>"
                    + PerfResourceMgr.getInstance().getResString("DATA_QUERY_FRAME") + "</H1></td></tr></center>");
            // The save time is formatted as month/day/year with a 24-hour clock.
            SimpleDateFormat formater = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");
            htmlWriter.println("<center><tr valign=middle><td>"
                    + PerfResourceMgr.getInstance().getResString("savedtime") + " "
                    + formater.format(new Date(System.currentTimeMillis())) + "</td>");
            htmlWriter.println("<td> &nbsp; &nbsp;</td>");
            // The user name comes from the module's security interface at the time of saving.
            htmlWriter.println("<td>" + PerfResourceMgr.getInstance().getResString("username") + " "
                    + PerfModule.getSecurityInterface().getUsername() + "</td></tr></center>");

            htmlWriter.println("<br>");
            htmlWriter.println("<br>");
            // This center block stays open until done writes the closing tags.
            htmlWriter.println("<center>");

        } catch (FileNotFoundException e)
        {
            DebugTracer.trace("file not found");
            return false;
        } catch (IOException e)
        {
            DebugTracer.trace(e);
            return false;
        }
        return true;
    }

    /**
     * This method will close the open objects involved in the process of saving
     */
    @Override
    public void done()
    {

        // Closing tags are written only for the html file type and only when a page was opened;
        // clearObjects then runs for every file type.
        if (getFileType().equals("html"))
        {
            if (htmlWriter != null)
            {
                htmlWriter.println("</center>");
                htmlWriter.println("</BODY>");
                htmlWriter.println("</HTML>");
            }
        }
        clearObjects();
    }

    /**
     * 
     * This method clears the resources used
     */
    @Override
    public void clearSavedFiles()
    {
        // Drops pending panels and the file reference without closing any open stream or writer.
        if (m_lDataQueryGraphPanelList != null)
        {
            m_lDataQueryGraphPanelList.clear();
        }
        file = null;
    }

    @Override
    public void saveMergedDataToFile(String parentResName, String[] colNameArr, Vector<Vector<String>> data)
    {
        // Merged data is not supported by this saver; the call only writes a trace.
        DebugTracer.trace(1, getClass().getName(), "saveMergedDataToFile",
                "Should not come here for now not support save to PDF or HTML for merge data");
    }

    /**
     * For TableData save as CSV or TXT file. TablePrintable fires a
     * PropertyChange after save is done. The listener handle the feedback to
     * user after successful save.
     * 
     * 
     */
    static class TablePrintablePropertyListener implements PropertyChangeListener
    {
        /**
         * The path of the saved file, fixed when the listener is created.
         */
        private String strFilePath;

        /**
         * Shows the folder that holds the file when the file exists and the source table's save
         * state is "save in one file" or "save in some files", compared ignoring case. The event
         * source must be a TablePrintable.
         */
        @Override
        public void propertyChange(PropertyChangeEvent oChangeEvent)
        {
            File oFile = new File(strFilePath);
            File fileContainedDir = oFile.getParentFile();
            if (oFile.exists()
                    && (((TablePrintable) oChangeEvent.getSource()).getSaveState()
                            .equalsIgnoreCase("save in one file") || ((TablePrintable) oChangeEvent
                            .getSource()).getSaveState().equalsIgnoreCase("save in some files")))
            {
                CommonUtility.showFileContainedPath(fileContainedDir);
            }
        }

        public TablePrintablePropertyListener(String strFilePath)
        {
            this.strFilePath = strFilePath;
        }
    }

    @Override
    public void saveMergedSameTmplDataToFile(String templateName)
    {
        // As with saveMergedDataToFile, only a trace is written here.
        DebugTracer.trace(1, getClass().getName(), "saveMergedDataToFile",
                "Should not come here for now not support save to PDF or HTML for merge data");

    }
}
