/*
 * Exports the results of a multi-resource history data query into one output file, or into a
 * numbered series of files when the data outgrows a size limit. Resource sessions arrive through
 * saveToFile and the merge callbacks. Chart modes become one html page with png images, pages of a
 * pdf with two charts per page, or png files. Table output (txt, csv, xml or table mode) is
 * collected as TablePrintable objects in listTablePrintable. dataCount measures how much has gone
 * into the current file and fileCount numbers the files, so passing maxAllowableDataSizeInOnefile
 * finishes the file and adds an _<count> suffix to the path. Collected tables go to a timestamped
 * temp file that a property change listener copies into the target, and done flushes, closes and
 * releases everything.
 */
package com.huawei.pms.historydata.view.saveall;

import com.huawei.cmf.slipwindow.basic.BasicTable;
import com.huawei.pms.historydata.common.HistoryDataCommonUtil;
import com.huawei.pms.historydata.common.HistoryDataFileUtil;
import com.huawei.pms.historydata.model.HistoryDataFileInfo;
import com.huawei.pms.historydata.model.HistoryQuerySession;
import com.huawei.pms.historydata.model.IDataQueryResultModel;
import com.huawei.pms.historydata.model.IDataQuerySession;
import com.huawei.pms.historydata.model.IndicatorDataValue;
import com.huawei.pms.historydata.model.PerformanceValue;
import com.huawei.pms.historydata.model.ProfileSettings;
import com.huawei.pms.historydata.view.graph.GraphBaseForResultPanel;
import com.huawei.pms.historydata.view.graph.HistoryDataChartUtil;
import com.huawei.pms.historydata.view.graph.HistoryDataGraphSaveUtil;
import com.huawei.pms.historydata.view.table.HistoryDataTableComparitor;
import com.huawei.pms.mainmodule.PerfModule;
import com.huawei.pms.templatemanagement.data.filterdata.FilterComboNameValue;
import com.huawei.pms.xchart.xchart.EnhancedXYChart;
import com.huawei.pmsutility.common.InvalidCsvException;
import com.huawei.pmsutility.common.PerfConstants;
import com.huawei.pmsutility.common.util.CommonUtility;
import com.huawei.pmsutility.common.util.LockOperationInfo;
import com.huawei.pmsutility.common.util.PMSUtil;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.pmsutility.customperiod.data.GranularityModel;
import com.huawei.pmsutility.dataquery.common.DataQueryUtil;
import com.huawei.pmsutility.dataquery.common.DataQueryUtil2;
import com.huawei.pmsutility.dataquery.common.HistoryDataConstants;
import com.huawei.pmsutility.dataquery.common.PerfGraphUtil;
import com.huawei.pmsutility.dq.model.DataQueryTimeRage;
import com.huawei.pmsutility.dq.util.PerfPdfUtil;
import com.huawei.pmsutility.profile.ISaveHistoryDispalySettings;
import com.huawei.pmsutility.profile.ISaveHistoryDisplaySettingPanel;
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

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics2D;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.nio.file.StandardOpenOption;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Vector;

import org.knowm.xchart.BitmapEncoder;

/**
 * The class handling the save operation of resources data in same file.
 */
public class HistoryDataSaveToSingleFileTask extends HistoryDataSaveAllTask {
    
    /**
     * Number of pending tables above which completePreviousCSVFile writes them out even without a
     * split. With 41 tables collected, the batch is flushed to the same target path.
     */
    private static final int TEMP_FILE_RESOURCE_NUM = 40;
    
    /**
     * Chart width for pdf output. With HEIGHT, every pdf chart is drawn at 800 by 400.
     */
    private static final int WIDTH = 800;
    
    /**
     * Chart height for pdf output. The pdf template adds INT_200 to it, so each chart slot is 600
     * tall.
     */
    private static final int HEIGHT = 400;
    
    /**
     * Serves as the number of charts per pdf page (index % 2) and as the factor on the file limit
     * for pdf. A pdf file therefore takes up to twice maxAllowableDataSizeInOnefile charts before
     * a split.
     */
    private static final int INT = 2;
    
    /**
     * Extra template height above the chart, giving 400 + 200 = 600. It also places the first
     * chart of a page at y = 50 + 400 + 200 = 650.
     */
    private static final int INT_200 = 200;
    
    /**
     * Extra height of the Graphics2D drawn into a template, giving 400 + 100 = 500.
     */
    private static final int INT_100 = 100;
    
    /**
     * Divisor for the vertical middle of the chart area, 400 / 2 = 200, where the no-data text
     * starts.
     */
    private static final int INT_2 = 2;
    
    /**
     * Offset of 50, used as the x position of no-data text and as the y offset of the lower chart
     * on a pdf page.
     */
    private static final int INT_Y = 50;
    
    /**
     * Writer of the open pdf. Null means no pdf is open, so savetopdf creates the next one.
     */
    private PdfWriter writer;
    
    /**
     * Every pdf page is A3 sized, and createPDFFile sets zero margins on all sides.
     */
    private final Rectangle pagesize = new Rectangle(PageSize.A3);
    
    /**
     * Document of the open pdf. completePreviousFile closes it and sets it to null when a file is
     * finished.
     */
    private Document document;
    
    /**
     * Raw stream under the open html or pdf file. completePreviousFile or clearObjects closes it.
     */
    private OutputStream fileStream;
    
    /**
     * Maps AWT fonts to pdf fonts when charts and text are drawn into pdf templates.
     */
    private FontMapper defaultFontMapper = PerfPdfUtil.getFontMapper();
    
    /**
     * Created on the first html chart and null until then. done relies on this to decide whether
     * to write the closing tags.
     */
    private PrintWriter htmlWriter;
    
    /**
     * Tables collected for txt, csv, xml or table mode that are not yet written.
     * createTempFileAndCopyContent and clearObjects empty it.
     */
    private ArrayList<TablePrintable> listTablePrintable = new ArrayList<TablePrintable>();
    
    /**
     * Upper bound on dataCount for one file. It is taken from DataQueryUtil2 for the file type in
     * the constructor.
     */
    private int maxAllowableDataSizeInOnefile = 0;
    
    /**
     * Number of files finished so far. From 1 on, it becomes the _<count> suffix of the next file
     * path.
     */
    private int fileCount = 0;
    
    /**
     * Size added to the current file. For tables it is the DataQueryUtil2 estimate; for pdf it is
     * the number of charts. It resets to zero whenever a new file starts.
     */
    private int dataCount = 0;
    
    /**
     * Result mode in force. saveToFile replaces it with each session's mode, so done and
     * isNeedSeparateFile see the mode of the last session saved.
     */
    private HistoryDataConstants.RESULTMODE iDisplayMode = HistoryDataConstants.RESULTMODE.NEWDQ_LINE_CHART_MODE;
    
    /**
     * an initialized HistoryDataSaveToSingleFileTask.
     * 
     * @param session The history query session of all the data need to be save.
     * @param file The file to save.
     * @param historyDataSaveAllProgessDlg The dialog showing the progress of saving process.
     * @param displaySettings The display settings.
     * @param displaySettingPanel The display setting panel.
     * @param iResTypeId resource type id
     * @param sVTable the table of the selected values
     * @param lockInfo the lock operation info
     */
    public HistoryDataSaveToSingleFileTask(HistoryQuerySession session, HistoryDataFileInfo file,
            HistoryDataSaveAllProgessDlg historyDataSaveAllProgessDlg, ISaveHistoryDispalySettings displaySettings,
        ISaveHistoryDisplaySettingPanel displaySettingPanel, int iResTypeId,
        BasicTable sVTable, LockOperationInfo lockInfo) {
        super(session, file, historyDataSaveAllProgessDlg, displaySettings, displaySettingPanel, iResTypeId, sVTable, lockInfo);
        
        // With display settings the data is saved as a table, otherwise the result mode of the first resource is used.
        if (null != displaySettings) {
            iDisplayMode = HistoryDataConstants.RESULTMODE.NEWDQ_TABLEMODE;
        }
        else {
            // The mode of the first resource is only a starting value, because saveToFile
            // overwrites it for every session.
            iDisplayMode = session.getFirstResource().getResultMode();
        }
        
        // The limit depends only on the file type. It stays fixed for the life of the task even
        // after files are split.
        this.maxAllowableDataSizeInOnefile = DataQueryUtil2.getMaxAllowSizeInOneFile(file.getFileSavebleType());
    }
    
    /**
     * get MinMax value From each resource of Max, Min and Avg.
     * 
     * @param oEachData the query result of the resource
     * @param strResName the resource name
     * @param oGranularityModel the granularity
     * @return one row per indicator
     */
    public static Vector<Vector<String>> getMinMaxDatainPrintableFormat(IDataQueryResultModel oEachData,
        String strResName, GranularityModel oGranularityModel) {
        // A first pass builds the value cells of each indicator. A second pass puts the resource,
        // indicator and granularity in front of each row.
        Vector<Vector<String>> oRowValues = new Vector<Vector<String>>();
        
        List<IndicatorDataValue> oListEachIndi = oEachData.getIndicatorData();
        
        for (int i = 0; i < oListEachIndi.size(); i++) {
            Vector<String> oValues = new Vector<String>();
            IndicatorDataValue oIndi = oListEachIndi.get(i);
            
            // Each performance value contributes its cells through HistoryDataGraphSaveUtil, which
            // also receives the index j with the value.
            for (int j = 0; j < oIndi.getPerfValue().size(); j++) {
                PerformanceValue oVal = oIndi.getPerfValue().get(j);
                HistoryDataGraphSaveUtil.addPerfValueForShowOnlyMinMax(oIndi, oValues, oVal, j);
            }
            
            oRowValues.add(oValues);
            
        }
        
        // set column name at start of row.
        Vector<Vector<String>> oData = new Vector<Vector<String>>();
        
        int iSize = oRowValues.size();
        
        // Row iRow belongs to indicator iRow because both passes walk oListEachIndi in the same
        // order. Two indicators give two rows shaped [resource, indicator, granularity, cells...].
        for (int iRow = 0; iRow < iSize; iRow++) {
            Vector<String> oValues = new Vector<String>();
            oValues.add(strResName);
            oValues.add(oListEachIndi.get(iRow).getIndicatorInfo().toString());
            oValues.add(oGranularityModel.toString());
            
            // add all values for parent to this vector.
            for (int k = 0; k < oRowValues.get(iRow).size(); k++) {
                oValues.add(oRowValues.get(iRow).get(k));
            }
            
            // each row will hold column names and values
            oData.add(oValues);
        }
        return oData;
    }
    
    /**
     * Writes one resource session. Only its first query result is used, and the session's own
     * result mode decides between chart output and table output.
     */
    @Override
    protected void saveToFile(IDataQuerySession eachSession, int iFileIndex) throws Exception {
        IDataQueryResultModel dataModel = eachSession.getQueryResult().get(0);
        // This overwrites the mode chosen in the constructor, so later calls and done act on the
        // latest session's mode.
        iDisplayMode = eachSession.getResultMode();
        
        if (iDisplayMode == HistoryDataConstants.RESULTMODE.NEWDQ_LINE_CHART_MODE
            || iDisplayMode == HistoryDataConstants.RESULTMODE.NEWDQ_BAR_CHART_MODE) {
            
            // Type strings are compared case-sensitively: html, pdf, txt, csv and xml in lower
            // case, PNG in upper case. Any other spelling matches no branch, and nothing is
            // written for the session.
            if (file.getFileSavebleType().equals("html")) {
                savetoHtml(dataModel, eachSession);
            }
            
            if (file.getFileSavebleType().equals("pdf")) {
                savetopdf(dataModel, eachSession);
            }
            
            if (file.getFileSavebleType().equals("PNG")) {
                // PNG output is written directly by HistoryDataGraphSaveUtil and plays no part in
                // dataCount or file splitting.
                HistoryDataGraphSaveUtil.saveToFile(this.file,
                    eachSession.getQueryResult().get(0), eachSession);
            }
            
            // A chart mode with a text file type still saves the data as a table.
            if (file.getFileSavebleType().equals("txt")
                || file.getFileSavebleType().equals("csv")
                || file.getFileSavebleType().equals("xml")) {
                checkResourcesSaving(eachSession, dataModel);
            }
        }
        else {
            // Result modes other than the two chart modes and table mode are skipped without
            // writing anything.
            if (iDisplayMode == HistoryDataConstants.RESULTMODE.NEWDQ_TABLEMODE) {
                // Display settings, when given, take precedence over the profile setting for the
                // min-max-only choice.
                boolean isShowMaxMinAvg = null != displaySettings ? displaySettings.isShowMaxMinAvg() : ProfileSettings
                    .getInstance().isShowOnlyMinMaxData();
                if (isShowMaxMinAvg) {
                    checkMinMaxResourcesSaving(eachSession, dataModel);
                }
                else {
                    checkResourcesSaving(eachSession, dataModel);
                }
            }
        }
    }
    
    private void checkResourcesSaving(IDataQuerySession eachSession, IDataQueryResultModel dataModel) {
        // Collect the data of the resource as a table (csv, txt or xml). If the predicted size is too large for the
        // current file, the collected tables are written and a new file is started for the remaining resources.
        Vector<Vector<String>> data = getDatainPrintableFormat(dataModel,
            eachSession.getResourceInfo().getResName(),
            eachSession.getDqTemplateInfo().getTimeRange().getGranularity());
        
        // The last flag is true only for the first table of the current file, since dataCount is
        // zero only then. addedSize is the estimate of what this table will add.
        int addedSize = DataQueryUtil2.getAddedSizeForSave(data.size(), file.getFileSavebleType(), 0 == dataCount);
        // The limit is checked before the table is added. On a split, the pending tables are
        // written to the old path and this table starts the next file.
        completePreviousCSVFile(dataCount + addedSize);
        String[] colString;
        // An empty result still produces a table. It has one column holding the no-data text with
        // the resource name in quotes.
        if (0 == data.size()) {
            colString = new String[1];
            colString[0] = PerfResourceMgr.getInstance().getResString("NO_DATA") + "\""
                + eachSession.getDqTemplateInfo().getResourceInfo().getResName() + "\"";
        }
        else {
            colString = this.getColumnNameArray(eachSession, dataModel);
        }
        
        TablePrintable tablePrintable = null;
        try {
            tablePrintable = DataQueryUtil2.getTablePrintable(PerfResourceMgr.getInstance().getResString(
                "DATA_QUERY_FRAME"), data, colString, file.getFileSavebleType());
            this.listTablePrintable.add(tablePrintable);
            // dataCount grows only when the table was built. On InvalidCsvException the resource
            // is left out and only a trace is written.
            this.dataCount += addedSize;
        }
        catch (InvalidCsvException e) {
            DebugTracer.trace(
                1,
                HistoryDataSaveToSingleFileTask.class.getName(),
                "checkReourceSaving",
                "Export data contains invalid Csv string");
        }
    }
    
    /**
     * Builds the header: alias name, time, granularity and one column per attribute. Each
     * indicator then adds its name, plus max and/or min columns when it has min-max data and the
     * profile enables them.
     */
    private String[] getColumnNameArray(IDataQuerySession eachSession, IDataQueryResultModel dataModel) {
        int datalistsize = dataModel.getIndicatorData().size();
        // maxminsize is the number of columns per indicator. It starts at 1 and gains 2 when max
        // and min are both enabled, or 1 when only one is, but only if some indicator has min-max
        // data.
        int maxminsize = 1;
        boolean isMinMaxDataPresent = isMinMaxdataPresent(dataModel);
        if (isMinMaxDataPresent) {
            if (HistoryDataConstants.AGGREGATION.MAX_MIN_DATA_ENABLE == ProfileSettings.getInstance()
                .getShowMaxAggregation()
                && HistoryDataConstants.AGGREGATION.MAX_MIN_DATA_ENABLE == ProfileSettings.getInstance()
                    .getShowMinAggregation()) {
                maxminsize += 2;
            }
            else if (HistoryDataConstants.AGGREGATION.MAX_MIN_DATA_ENABLE == ProfileSettings.getInstance()
                .getShowMaxAggregation()
                || HistoryDataConstants.AGGREGATION.MAX_MIN_DATA_ENABLE == ProfileSettings.getInstance()
                    .getShowMinAggregation()) {
                maxminsize += 1;
            }
        }
        
        // for attribute list
        int attrListSize = 0;
        // Attribute names come from the first indicator only. The get(0) call requires at least
        // one indicator.
        List<FilterComboNameValue> attrList = dataModel.getIndicatorData().get(0).getAttributeList();
        if (null != attrList) {
            attrListSize = attrList.size();
        }
        // Example: 3 indicators, both aggregations enabled, min-max present and 2 attributes give
        // 3 * 3 + 3 + 2 = 14 columns. The size assumes every indicator carries the extra columns,
        // so when only some do, the trailing entries stay null. A null attribute likewise leaves
        // an entry unfilled.
        int iColSize = datalistsize * maxminsize + 3 + attrListSize;
        String[] colString = new String[iColSize];
        int index = 0;
        colString[index++] = eachSession.getAliasName();
        colString[index++] = PerfResourceMgr.getInstance().getResString("NEWDQ.COLTIME");
        colString[index++] = PerfResourceMgr.getInstance().getResString("NEWDQ.GRAN");
        
        if (0 < attrListSize) {
            for (FilterComboNameValue attrNameValue : attrList) {
                if (null != attrNameValue) {
                    // Attribute names are resource keys resolved through PerfResourceMgr.
                    // getDatainPrintableFormat fills the matching cells with the attribute values
                    // in the same order.
                    colString[index++] = PerfResourceMgr.getInstance().getResString(attrNameValue.getName());
                }
            }
        }
        
        int size = dataModel.getIndicatorData().size();
        for (int i = 0; i < size; i++) {
            String indicatorInfo = dataModel.getIndicatorData().get(i).getIndicatorInfo().toString();
            colString[index++] = indicatorInfo;
            if (dataModel.getIndicatorData().get(i).isMinMaxDataPresent()) {
                if (HistoryDataConstants.AGGREGATION.MAX_MIN_DATA_ENABLE == ProfileSettings.getInstance()
                    .getShowMaxAggregation()) {
                    colString[index++] = PMSUtil.getMaxMinIndicatorName(indicatorInfo, true);
                }
                if (HistoryDataConstants.AGGREGATION.MAX_MIN_DATA_ENABLE == ProfileSettings.getInstance()
                    .getShowMinAggregation()) {
                    colString[index++] = PMSUtil.getMaxMinIndicatorName(indicatorInfo, false);
                }
            }
        }
        return colString;
    }
    
    /**
     * Returns true as soon as any indicator reports min-max data, and false for a null model or an
     * empty indicator list.
     */
    private boolean isMinMaxdataPresent(IDataQueryResultModel dataModel) {
        boolean isMinMaxPresent = false;
        if (null == dataModel) {
            DebugTracer.trace("data Model is null , return false for isMinMaxdataPresent");
            return isMinMaxPresent;
        }
        int size = dataModel.getIndicatorData().size();
        for (int i = 0; i < size; i++) {
            if (dataModel.getIndicatorData().get(i).isMinMaxDataPresent()) {
                isMinMaxPresent = true;
                break;
            }
        }
        return isMinMaxPresent;
    }
    
    /**
     * This would create one html page and would add all charts to this page.
     * 
     * @param dataModel data model
     * @param eachSession query session
     * @throws IOException if the html file or a chart image cannot be written
     */
    private void savetoHtml(IDataQueryResultModel dataModel, IDataQuerySession eachSession) throws IOException {
        // The first html call creates the file and writes the header once. Later sessions append
        // their charts to the same open writer, and done writes the closing tags.
        if (null == htmlWriter) {
            createHtmlFile();
            htmlWriter.println("<HTML>");
            htmlWriter.println("<HEAD><TITLE>Graph</TITLE></HEAD>");
            htmlWriter.println("<BODY>");
            htmlWriter.write("");
            // Add title
            htmlWriter.println("<center><tr valign=middle><td><H1>"
                + PerfResourceMgr.getInstance().getResString("DATA_QUERY_FRAME") + "</H1></td></tr></center>");
            // Add saving time stamp.
            String format = CommonUtility.getFormatInDateTimePattern();
            // Locale.US fixes the formatting symbols of the saving time regardless of the user's
            // locale.
            SimpleDateFormat formater = new SimpleDateFormat(format, Locale.US);

            htmlWriter.println("<center><tr valign=middle><td>"
                + PerfResourceMgr.getInstance().getResString("savedtime")
                + " "
                + formater
                    .format(new Date(System.currentTimeMillis())) + "</td>");
            htmlWriter.println("<td> &nbsp; &nbsp;</td>");
            htmlWriter.println("<td>" + PerfResourceMgr.getInstance().getResString("username") + " "
                + PerfModule.getSecurityInterface().getUsername() + "</td></tr></center>");
            htmlWriter.println("</BR>");
            htmlWriter.println("</BR><center>");
        }
        List<IndicatorDataValue> data = dataModel.getIndicatorData();
        // The chart size depends on the number of indicators of this resource.
        Dimension chartSize = HistoryDataCommonUtil.getChartSize(data.size());
        
        // Indicators are grouped per chart. A group of one gets a single-indicator chart, and a
        // larger group gets one combined chart.
        List<List<IndicatorDataValue>> indiData = HistoryDataChartUtil.getGroupedIndiCatorData(data,
            eachSession.getResourceInfo());
        for (int i = 0; i < indiData.size(); i++) {
            // Stop when the image directory cannot be created.
            if (buidData(eachSession, chartSize, indiData, i)) {
                return;
            }
        }
    }
    
    /**
     * Returns true only when the image directory is missing and cannot be made, which stops
     * savetoHtml for this session. Otherwise it writes one group and returns false.
     */
    private boolean buidData(IDataQuerySession eachSession, Dimension chartSize,
        List<List<IndicatorDataValue>> indiData, int i) throws IOException {
        // Chart images go into the directory given by getFileToSave, apart from the html page at
        // getSelectedFilePath. mkdir creates only the last level, so a missing parent directory
        // also returns true.
        if (!this.file.getFileToSave().exists()) {
            if (!file.getFileToSave().mkdir()) {
                DebugTracer.trace("Error : The Direcctory is not created "
                    + file.getFileToSave().getPath());
                return true;
            }
        }
        List<IndicatorDataValue> dataForGraph = indiData.get(i);
        if (dataForGraph.size() == 1) {
            buidHtmlWriterData(eachSession, chartSize, dataForGraph);
        }
        else {
            // An empty group writes nothing.
            if (!dataForGraph.isEmpty()) {
                // Only the first indicator's values decide between a chart and no-data text for
                // the whole group.
                if (0 != dataForGraph.get(0).getPerfValue().size()) {
                    GraphBaseForResultPanel graphPanel = new GraphBaseForResultPanel(dataForGraph, chartSize,
                        eachSession.getDqTemplateInfo().getTimeRange());
                    HistoryDataGraphSaveUtil.modifySubtitle(graphPanel, eachSession);
                    
                    // The image name is derived from the group by HistoryDataFileUtil. The IMG tag
                    // refers to the full path after conversion for html.
                    String filename = file.getFileToSave().toString() + File.separator
                        + HistoryDataFileUtil.getDefaultFileNameForaChart(dataForGraph) + ".png";
                    BitmapEncoder.saveBitmap(graphPanel.getChartPanel().getChart(), filename,
                        BitmapEncoder.BitmapFormat.PNG);
                    htmlWriter.println("\r" + "\r" + "<IMG SRC=" + "\"" + CommonUtility.convertFileNameForHtml(filename)
                        + "\">");
                }
                else {
                    // The no-data text of a combined group names only its first indicator.
                    htmlWriter.println("</BR>");
                    htmlWriter.println("</BR>");
                    htmlWriter.println("<CENTER>");
                    htmlWriter.println(PerfResourceMgr.getInstance().getResString("NEWDQ.NODATA")
                        + dataForGraph.get(0).getIndicatorInfo().toString());
                    htmlWriter.println("</CENTER>");
                    htmlWriter.println("</BR>");
                    htmlWriter.println("</BR>");
                }
            }
        }
        return false;
    }
    
    /**
     * Writes one single-indicator chart as a png plus an IMG tag. When the indicator has no
     * values, it writes centred no-data text naming the indicator and the resource instead.
     */
    private void buidHtmlWriterData(IDataQuerySession eachSession, Dimension chartSize,
        List<IndicatorDataValue> dataForGraph) throws IOException {
        IndicatorDataValue iniData = dataForGraph.get(0);
        if (iniData.getPerfValue().size() > 0) {
            GraphBaseForResultPanel graphPanel = new GraphBaseForResultPanel(iniData, chartSize,
                eachSession.getDqTemplateInfo().getTimeRange());
            HistoryDataGraphSaveUtil.modifySubtitle(graphPanel, eachSession);
            
            String filename = file.getFileToSave().toString() + File.separator
            + HistoryDataFileUtil.getDefaultFileNameForaChart(iniData) + ".png";
            BitmapEncoder.saveBitmap(graphPanel.getChartPanel().getChart(), filename, BitmapEncoder.BitmapFormat.PNG);
            htmlWriter.println("\r" + "\r" + "<IMG SRC=" + "\"" + CommonUtility.convertFileNameForHtml(filename) + "\">");
        }
        else {
            
            String resName = eachSession.getDqTemplateInfo().getResourceInfo().getResName();
            String printableResName = " " + PerfResourceMgr.getInstance().getResString("NEWDQ.For_Resorce")
                + resName;
            htmlWriter.println("</BR>");
            htmlWriter.println("</BR>");
            htmlWriter.println("<CENTER>");
            htmlWriter.println(PerfResourceMgr.getInstance().getResString("NEWDQ.NODATA")
                + iniData.getIndicatorInfo().toString() + printableResName);
            htmlWriter.println("</CENTER>");
            htmlWriter.println("</BR>");
            htmlWriter.println("</BR>");
        }
    }
    
    /**
     * Opens the html file at the selected path and keeps the raw stream in fileStream so that
     * clearObjects can close it.
     */
    private void createHtmlFile() throws IOException {
        fileStream = new FileOutputStream(this.file.getSelectedFilePath());
        // The bytes in oBom are written raw before the UTF-8 writer wraps the stream, so they come
        // ahead of any text in the file.
        byte[] oBom = new byte[] {-17, -69, -65};
        fileStream.write(oBom);
        htmlWriter = new PrintWriter(new OutputStreamWriter(fileStream, StandardCharsets.UTF_8));
    }

    /**
     * Returns "start - end - time bucket" for the no-data text of pdf charts. It uses the
     * configured date-time pattern with the default locale, while the html timestamp uses
     * Locale.US.
     */
    private String getDescrText(DataQueryTimeRage timeRange) {
        StringBuffer restunString = new StringBuffer();
        String format = CommonUtility.getFormatInDateTimePattern();
        SimpleDateFormat formater = new SimpleDateFormat(format);
        restunString.append(formater.format(timeRange.getStartTime().getTime()));
        restunString.append(" - ");
        restunString.append(formater.format(timeRange.getEndTime().getTime()));
        restunString.append(" - ");
        restunString.append(DataQueryUtil.getTimeStamp(timeRange.getTimeBucket()));
        return restunString.toString();
    }
    
    /**
     * Adds one chart per indicator group to the open pdf. The session starts on a new page and
     * then fills two charts per page.
     */
    private void savetopdf(IDataQueryResultModel dataModel, IDataQuerySession eachSession) throws IOException {
        final Dimension chartSize = new Dimension(WIDTH, HEIGHT);
        // pdf splits by charts. With a limit of 10, the file is finished once it holds 20 charts,
        // before this session's charts are added, so one session may take the count past that.
        if (this.dataCount >= this.maxAllowableDataSizeInOnefile * INT) {
            completePreviousFile();
        }
        // After a split the writer is null, so the next file is created under the incremented
        // fileCount.
        if (null == writer) {
            try {
                createPDFFile(fileCount);
            }
            catch (DocumentException e) {
                // DocumentException is wrapped so that callers see only IOException.
                throw new IOException(e);
            }
        }
        List<IndicatorDataValue> data = dataModel.getIndicatorData();
        List<List<IndicatorDataValue>> indiData = HistoryDataChartUtil.getGroupedIndiCatorData(data,
            eachSession.getResourceInfo());
        // index restarts at zero for every session, so each session begins on a fresh page.
        int index = 0;
        final Font smallFont = PerfPdfUtil.getSmallFont();
        for (int i = 0; i < indiData.size(); i++) {
            
            PdfContentByte cb = writer.getDirectContent();
            // Each chart is drawn through an 800 by 500 Graphics2D into an 800 by 600 template,
            // and the template is placed on the page afterwards.
            PdfTemplate tp = cb.createTemplate(chartSize.width, chartSize.height + INT_200);
            Graphics2D g2 = tp.createGraphics(chartSize.width, chartSize.height + INT_100, defaultFontMapper);
            g2.setFont(smallFont);
            List<IndicatorDataValue> dataForGraph = indiData.get(i);
            drawString(eachSession, chartSize, g2, dataForGraph);
            // dispose completes the drawing into the template before the template is placed.
            g2.dispose();
            // Even positions open a new page and go at y = 650, the upper half, because pdf
            // coordinates are measured from the bottom. Odd positions go at y = 50 on the same
            // page.
            if (index % INT == 0) {
                document.newPage();
                cb.addTemplate(tp, 0.0f, INT_Y + chartSize.height + INT_200);
            }
            else {
                cb.addTemplate(tp, 0.0f, INT_Y);
            }
            index++;
            // Each chart counts one toward the limit checked on the next call.
            this.dataCount++;
        }
        
    }
    
    /**
     * Paints one group into the template graphics. With values in its first indicator it paints a
     * chart; otherwise it writes three lines: the resource, no-data with the indicator names, and
     * the time range.
     */
    private void drawString(IDataQuerySession eachSession, Dimension chartSize, Graphics2D g2,
        List<IndicatorDataValue> dataForGraph) {
        if (dataForGraph.size() == 1) {
            IndicatorDataValue iniData = dataForGraph.get(0);
            if (!iniData.getPerfValue().isEmpty()) {
                GraphBaseForResultPanel graphPanel = new GraphBaseForResultPanel(iniData, chartSize,
                    eachSession.getDqTemplateInfo().getTimeRange());
                HistoryDataGraphSaveUtil.modifySubtitle(graphPanel, eachSession);
                graphPanel.getChartPanel().getChart().paint(g2, chartSize.width,
                    chartSize.height);
            }
            else {
                
                int height = chartSize.height / INT_2;
                final String printableResName = PerfResourceMgr.getInstance().getResString("NEWDQ.For_Resorce")
                    + eachSession.getDqTemplateInfo().getResourceInfo().getResName();
                g2.drawString(printableResName, INT_Y, height);
                g2.drawString(PerfResourceMgr.getInstance().getResString("NEWDQ.NODATA")
                    + iniData.getIndicatorInfo().toString(), INT_Y, height + 20);
                String StartDateFormat = getDescrText(eachSession.getDqTemplateInfo().getTimeRange());
                g2.drawString(StartDateFormat, INT_Y, height + 40);
            }
        }
        else {
            // Groups reaching this branch have at least two indicators, because size 1 was handled
            // above, so the no-data text names the first two.
            if (!dataForGraph.isEmpty()) {
                if (!dataForGraph.get(0).getPerfValue().isEmpty()) {
                    GraphBaseForResultPanel graphPanel = new GraphBaseForResultPanel(dataForGraph, chartSize,
                        eachSession.getDqTemplateInfo().getTimeRange());
                    HistoryDataGraphSaveUtil.modifySubtitle(graphPanel, eachSession);
                    graphPanel.getChartPanel().getChart().paint(g2, chartSize.width,
                        chartSize.height);
                }
                else {
                    
                    int height = chartSize.height / INT_2;
                    final String printableResName = PerfResourceMgr.getInstance().getResString("NEWDQ.For_Resorce")
                        + eachSession.getDqTemplateInfo().getResourceInfo().getResName();
                    g2.drawString(printableResName, INT_Y, height);
                    g2.drawString(PerfResourceMgr.getInstance().getResString("NEWDQ.NODATA")
                        + dataForGraph.get(0).getIndicatorInfo().toString() + " & "
                        + dataForGraph.get(1).getIndicatorInfo().toString(), INT_Y,
                        height + 20);
                    String StartDateFormat = getDescrText(eachSession.getDqTemplateInfo().getTimeRange());
                    g2.drawString(StartDateFormat, INT_Y, height + 40);
                }
            }
        }
    }
    
    /**
     * Opens the pdf for file number fileTotalCount, renaming the selected path from the second
     * file on. It writes a title sheet before any charts.
     */
    private void createPDFFile(int fileTotalCount) throws IOException, DocumentException {
        
        // from the second file on, the file count is appended to the path as _<count>
        if (fileTotalCount > 0) {
            String filePath = this.file.getSelectedFilePath();
            // From the second file on, the count replaces the extension. For example,
            // "x/report.pdf" with count 1 gives "x/report_1", and "x/report_1" is cut back to
            // "x/report", so count 2 gives "x/report_2".
            String firstPart = fileTotalCount > 1 ? filePath.substring(0, filePath.lastIndexOf('_'))
                    : filePath.substring(0, filePath.lastIndexOf('.'));
            filePath = firstPart + "_" + fileTotalCount;
            this.file.setSelectedFilePath(filePath);
        }
        // Files.newOutputStream with no options creates the file or truncates an existing one at
        // that path.
        this.fileStream = Files.newOutputStream(Paths.get(this.file.getSelectedFilePath()));
        // Zero margins leave the whole A3 page to the templates placed in savetopdf.
        this.document = new Document(this.pagesize, 0.0f, 0.0f, 0.0f, 0.0f);
        this.writer = PdfWriter.getInstance(document, fileStream);
        document.addAuthor("NCE");
        // Content can be added only after open, and open follows binding the writer and setting
        // the author.
        document.open();
        final int width = WIDTH, height = HEIGHT;
        final Dimension chartSize = new Dimension(width, height);
        // The title sheet is drawn at the 800 by 400 chart size and names the file by
        // getFileToSave.
        PerfGraphUtil.addTitleSheet(document, writer, chartSize.width, chartSize.height, this.file.getFileToSave()
            .getName());
    }
    
    /**
     * Builds the table rows of a resource, one row per collection time, sorted by time.
     * 
     * @param oEachData the query result of the resource
     * @param resName the resource name
     * @param oGranularityModel the granularity
     * @return the table rows
     */
    private Vector<Vector<String>> getDatainPrintableFormat(IDataQueryResultModel oEachData, String resName,
        GranularityModel oGranularityModel) {
        // The resource needs at least one indicator, because the first indicator is read below
        // without a check.
        Vector<Vector<String>> oRowValues = new Vector<Vector<String>>();
        Vector<Vector<String>> oData = new Vector<Vector<String>>();
        List<IndicatorDataValue> oListEachIndi = oEachData.getIndicatorData();
        
        // Rows follow the first indicator: its value count sets the number of rows. A shorter
        // indicator raises IndexOutOfBoundsException, and its oVal stays null, which is passed on
        // to getConvertedValue.
        int jsize = oListEachIndi.get(0).getPerfValue().size();
        for (int j = 0; j < jsize; j++) {
            Vector<String> oValues = new Vector<String>();
            int iSize = oListEachIndi.size();
            // Within a row, cells go indicator by indicator as value, then max, then min. This
            // matches the header order of getColumnNameArray.
            for (int i = 0; i < iSize; i++) {
                IndicatorDataValue oIndi = oListEachIndi.get(i);
                PerformanceValue oVal = null;
                PerformanceValue maxoVal = null;
                PerformanceValue minoVal = null;
                try {
                    oVal = oIndi.getPerfValue().get(j);
                    
                    long collectiontime = oVal.getCollectionTime().getTimeInMillis();
                    // get max min value if present from respective list.
                    if (DataQueryUtil.doesMinMixDataAggregationExist() && oIndi.isMinMaxDataPresent()) {
                        int maxmincolsize = 0;
                        if (HistoryDataConstants.AGGREGATION.MAX_MIN_DATA_ENABLE == ProfileSettings.getInstance()
                            .getShowMaxAggregation()) {
                            maxmincolsize = oIndi.getMaxPerfValues().size();
                            // compare the time stamp. if ok then get the perf value.
                            for (int k = 0; k < maxmincolsize; k++) {
                                long maxcollectiontime = oIndi.getMaxPerfValues().get(k).getCollectionTime()
                                    .getTimeInMillis();
                                if (collectiontime == maxcollectiontime) {
                                    maxoVal = oIndi.getMaxPerfValues().get(k);
                                    break;
                                }
                            }
                            // When no max value has that time, a PerformanceValue showing -- with
                            // an error code is used in its place, so the column count stays fixed.
                            if (null == maxoVal) {
                                maxoVal = new PerformanceValue();
                                maxoVal.setStrPerfValue("--");
                                maxoVal.setRealValue("--");
                                maxoVal.setIerrorCode(1074200619);
                            }
                        }
                        if (HistoryDataConstants.AGGREGATION.MAX_MIN_DATA_ENABLE == ProfileSettings.getInstance()
                            .getShowMinAggregation()) {
                            maxmincolsize = oIndi.getMinPerfValues().size();
                            for (int k = 0; k < maxmincolsize; k++) {
                                long mincollectiontime = oIndi.getMinPerfValues().get(k).getCollectionTime()
                                    .getTimeInMillis();
                                if (collectiontime == mincollectiontime) {
                                    minoVal = oIndi.getMinPerfValues().get(k);
                                    break;
                                }
                            }
                            // Same rule for min: a missing time gives a -- cell rather than a
                            // missing cell.
                            if (null == minoVal) {
                                minoVal = new PerformanceValue();
                                minoVal.setStrPerfValue("--");
                                minoVal.setRealValue("--");
                                minoVal.setIerrorCode(1074200619);
                            }
                        }
                    }
                }
                catch (IndexOutOfBoundsException e) {
                    DebugTracer.trace(e);
                }
                // Add perfValue
                HistoryDataCommonUtil.getConvertedValue(oVal, oIndi, oValues);
                if (DataQueryUtil.doesMinMixDataAggregationExist() && oIndi.isMinMaxDataPresent()) {
                    if (HistoryDataConstants.AGGREGATION.MAX_MIN_DATA_ENABLE == ProfileSettings.getInstance()
                        .getShowMaxAggregation()) {
                        HistoryDataCommonUtil.getConvertedValue(maxoVal, oIndi, oValues);
                    }
                    if (HistoryDataConstants.AGGREGATION.MAX_MIN_DATA_ENABLE == ProfileSettings.getInstance()
                        .getShowMinAggregation()) {
                        HistoryDataCommonUtil.getConvertedValue(minoVal, oIndi, oValues);
                    }
                }
            }
            oRowValues.add(oValues);
        }
        
        // The time and attribute columns are taken from the first indicator.
        IndicatorDataValue indi = oListEachIndi.get(0);
        
        // set column name at start of row.
        int size = oRowValues.size();
        for (int iRow = 0; iRow < size; iRow++) {
            Vector<String> oValues = new Vector<String>();
            oValues.add(resName);
            
            // Row iRow was built from value index iRow, so this collection time belongs to the
            // row. The sort happens only after all rows are complete.
            PerformanceValue oVal = indi.getPerfValue().get(iRow);
            String strTime = CommonUtility.getStringTime(oVal.getCollectionTime());
            oValues.add(strTime);
            oValues.add(oGranularityModel.toString());
            // add attr name and value pair to oValue if it exit
            if (null != indi.getAttributeList()) {
                for (FilterComboNameValue nameValue: indi.getAttributeList()) {
                    if (null != nameValue) {
                        oValues.add(nameValue.getValue());
                    }
                }
            }
            
            // add all values for parent to this vector.
            for (int k = 0; k < oRowValues.get(iRow).size(); k++) {
                oValues.add(oRowValues.get(iRow).get(k));
            }
            
            // each row will hold column names and values
            oData.add(oValues);
        }
        // Rows are sorted with HistoryDataTableComparitor on column 1, the time string. The sort
        // moves whole rows, so cells stay with their time.
        HistoryDataTableComparitor oTableComparator = new HistoryDataTableComparitor(1, false);
        Collections.sort(oData, oTableComparator);
        return oData;
    }
    
    /**
     * Finishes the task. It writes pending tables for table output, closes the html body, and then
     * releases every open writer and stream before the base class finishes.
     */
    @Override
    protected void done() {
        if (null != this.session) {
            if (null != this.session.getResourceSessionList() && this.session.getResourceSessionList().size() > 0) {
                // The test uses the last session's mode, so table mode flushes the pending tables
                // even when the file type is not a text type.
                if ("txt".equals(this.file.getFileSavebleType())
                    || "csv".equals(this.file.getFileSavebleType())
                    || "xml".equals(file.getFileSavebleType())
                    || iDisplayMode == HistoryDataConstants.RESULTMODE.NEWDQ_TABLEMODE) {
                    createTempFileAndCopyContent(this.file);
                }
                // The closing tags are written before clearObjects closes htmlWriter. A
                // PrintWriter ignores writes after close, so the reverse order would drop them.
                if ("html".equals(this.file.getFileSavebleType()) && null != this.htmlWriter) {
                    this.htmlWriter.println("</center></BODY>");
                    this.htmlWriter.println("</HTML>");
                }
            }
        }
        clearObjects();
        super.done();
    }
    
    /**
     * Copies the pending tables into an array in collection order. An empty list gives an empty
     * array.
     */
    private TablePrintable[] getTablePrintableArray() {
        TablePrintable[] arrayOfTable = new TablePrintable[this.listTablePrintable.size()];
        int size = this.listTablePrintable.size();
        for (int i = 0; i < size; i++) {
            arrayOfTable[i] = this.listTablePrintable.get(i);
        }
        return arrayOfTable;
    }
    
    /**
     * Closes the pdf document before its writer and the raw stream last, then drops pending
     * tables. It does not write tables, so done flushes them first.
     */
    private void clearObjects() {
        if (null != this.document) {
            this.document.close();
        }
        if (null != this.writer) {
            this.writer.close();
        }
        if (null != this.htmlWriter) {
            this.htmlWriter.close();
        }
        if (null != this.fileStream) {
            try {
                this.fileStream.close();
            }
            catch (IOException e) {
                DebugTracer.trace(e);
            }
        }
        listTablePrintable.clear();
    }
    
    /**
     * Finishes the current pdf by closing and nulling the document, writer and stream, so
     * savetopdf creates a new file. It also resets dataCount and increments fileCount for the next
     * suffix.
     */
    private void completePreviousFile() {
        try {
            if (null != this.document) {
                this.document.close();
                this.document = null;
            }
            if (null != this.writer) {
                this.writer.close();
                this.writer = null;
            }
        }
        catch (Exception e) {
            // A failure while closing is only traced, so the stream is still closed and the
            // counters still advance.
            DebugTracer.trace(e);
        }
        if (null != this.fileStream) {
            try {
                this.fileStream.close();
            }
            catch (IOException e) {
                DebugTracer.trace(e);
            }
            this.fileStream = null;
        }
        this.dataCount = 0;
        this.fileCount++;
    }
    
    /**
     * Returns true only for table output (txt, csv, xml or table mode) when the predicted size is
     * above the limit; a size equal to the limit still fits. The type comparison here ignores
     * case.
     */
    private boolean isNeedSeparateFile(int predictedDataSize) {
        String fileSavebleType = this.file.getFileSavebleType();
        return ("txt".equalsIgnoreCase(fileSavebleType)
            || "csv".equalsIgnoreCase(fileSavebleType)
            || "xml".equalsIgnoreCase(fileSavebleType) || iDisplayMode == HistoryDataConstants.RESULTMODE.NEWDQ_TABLEMODE)
            && predictedDataSize > this.maxAllowableDataSizeInOnefile;
    }
    
    /**
     * If the predicted data size needs a separate file, the collected tables are written, a new file is started and
     * dataCount is reset. Otherwise the collected tables are written once there are more than
     * TEMP_FILE_RESOURCE_NUM of them.
     * 
     * @param predictedDataSize int
     */
    private void completePreviousCSVFile(int predictedDataSize) {
        // The split decision here comes from DataQueryUtil2 by file type, not from the private
        // isNeedSeparateFile.
        if (DataQueryUtil2.isNeedSeparateFile(file.getFileSavebleType(), predictedDataSize)) {
            DebugTracer.trace(1, this.getClass().getName(), "completePreviousCSVFile",
                "Trigger a save operation with a dataCount " + this.dataCount);
            // Pending tables are written to the current path before it is renamed, so they close
            // out the old file.
            createTempFileAndCopyContent(this.file);
            this.fileCount++;
            this.dataCount = 0;
            
            // the file count is appended to the path as _<count>
            if (fileCount > 0) {
                String filePath = this.file.getSelectedFilePath();
                String firstPart = fileCount > 1 ? filePath.substring(0, filePath.lastIndexOf('_'))
                        : filePath.substring(0, filePath.lastIndexOf('.'));
                filePath = firstPart + "_" + fileCount;
                this.file.setSelectedFilePath(filePath);
            }
        }else if (listTablePrintable.size() > TEMP_FILE_RESOURCE_NUM) {
            createTempFileAndCopyContent(this.file);
        }  
        else {
            DebugTracer.trace(1, getClass().getName(), "completePreviousCSVFile",
                    String.format(ResourceMng.getInstance().getLocale(), "predictedDataSize = %s"
                            , predictedDataSize));
        }
    }

    /**
     * Copies a temp file written by PrintSupportor into the target once the save reports one of
     * the two completion values.
     */
    static class InnerPropertyChangeListener implements PropertyChangeListener {
        /**
         * Target path captured when the batch was written, before any later rename of the selected
         * path.
         */
        String filePath;
        /**
         * Temp file that holds this batch.
         */
        String temp;
        /**
         * Charset used both to read the temp file and to append to the target.
         */
        String selectedEncode;

        InnerPropertyChangeListener(String filePath, String temp, String selectedEncode) {
            this.filePath = filePath;
            this.temp = temp;
            this.selectedEncode = selectedEncode;
        }

        @Override
        public void propertyChange(PropertyChangeEvent evt) {
            // Only these two new values trigger the copy. Other property events are ignored.
            if ("save in one file".equals(evt.getNewValue()) || "save in some files".equals(evt.getNewValue())) {
                File target = new File(filePath);
                try {
                    // An existing target gets the temp file's lines appended, so earlier batches
                    // in the same file are kept. Line endings become the platform separator.
                    if (target.exists()) {
                        try (BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(Files.newInputStream(Paths.get(temp)), selectedEncode));
                             BufferedWriter bufferedWriter = new BufferedWriter(new OutputStreamWriter(Files.newOutputStream
                                     (Paths.get(target.getCanonicalPath()), StandardOpenOption.APPEND), selectedEncode))) {
                            String data = null;
                            while((data = bufferedReader.readLine()) != null){
                                bufferedWriter.write(data);
                                bufferedWriter.newLine();
                            }
                        }
                        // The temp file is deleted only after the copy succeeded. An IOException
                        // leaves it in place and is only traced.
                        Files.delete(Paths.get(this.temp));
                    } else {
                        // A new target is created by moving the temp file, which keeps its bytes
                        // unchanged.
                        Files.move(Paths.get(this.temp), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
                    }
                } catch (IOException e) {
                    DebugTracer.trace(1, getClass().getName(), "completePreviousCSVFile",
                            "Failed to create temporary file. ");
                }
            }
        }
    }

    /**
     * Writes all pending tables as one batch to a temp file beside the target and then clears the
     * list. Nothing happens when no table is pending.
     */
    private void createTempFileAndCopyContent(HistoryDataFileInfo fileInfo) {
        TablePrintable[] tablePrintableArr = getTablePrintableArray();
        if (tablePrintableArr.length == 0) {
            return;
        }
        String filePath = fileInfo.getSelectedFilePath();
        String fileType = fileInfo.getFileSavebleType();
        String selectedEncode = fileInfo.getSelectedEncode();
        // Directory part of the target path including the trailing separator. The temp name is the
        // current time in milliseconds plus the file type, giving for example "out/<millis>.csv".
        String firstPart = filePath.substring(0, filePath.lastIndexOf(File.separatorChar) + 1);
        String temp = firstPart + System.currentTimeMillis() + "." + fileType;
        if (!"pdf".equals(fileType)) {
            // The copy listener goes only on the last table of the batch, so it runs once per
            // batch. Pdf gets no listener.
            tablePrintableArr[tablePrintableArr.length - 1].addPropertyChangeListener(
                    new InnerPropertyChangeListener(filePath, temp, selectedEncode));
        }

        // The write goes to the temp path. The target is filled later, by the listener, when the
        // save fires its event.
        PrintSupportor.saveToFileNoCheck(null, temp, tablePrintableArr, fileType, selectedEncode);

        // The list is cleared right after the call, so these tables are not kept for a later
        // write.
        listTablePrintable.clear();
    }
    
    /**
     * Follows the same flow as checkResourcesSaving but with one row per indicator from
     * getMinMaxDatainPrintableFormat and the fixed min-max header from PerfConstants.
     */
    private void checkMinMaxResourcesSaving(IDataQuerySession eachSession, IDataQueryResultModel dataModel) {
        Vector<Vector<String>> data = getMinMaxDatainPrintableFormat(dataModel,
            eachSession.getResourceInfo().getResName(),
            eachSession.getDqTemplateInfo().getTimeRange().getGranularity());
        
        int addedSize = DataQueryUtil2.getAddedSizeForSave(data.size(), file.getFileSavebleType(), 0 == dataCount);
        this.completePreviousCSVFile(dataCount + addedSize);
        
        String[] colString = PerfConstants.getSHOW_ONLY_MIN_MAX_HEAD();
        // An empty result replaces the fixed header with one no-data column naming the resource in
        // quotes.
        if (0 == data.size()) {
            colString = new String[1];
            colString[0] = PerfResourceMgr.getInstance().getResString("NO_DATA") + "\""
                + eachSession.getDqTemplateInfo().getResourceInfo().getResName() + "\"";
        }
        
        TablePrintable tablePrintable = null;
        try {
            tablePrintable = DataQueryUtil2.getTablePrintable(PerfResourceMgr.getInstance().getResString(
                "DATA_QUERY_FRAME"), data, colString, file.getFileSavebleType());
            this.listTablePrintable.add(tablePrintable);
            this.dataCount += addedSize;
        }
        catch (InvalidCsvException e) {
            DebugTracer.trace(
                1,
                HistoryDataSaveToSingleFileTask.class.getName(),
                "checkMinMaxResourcesSaving",
                "Export data contains invalid Csv string");
        }
    }
    
    @Override
    public void saveAllMinMaxDataToFile(Vector<Vector<String>> allData) {
        int addedSize = DataQueryUtil2.getAddedSizeForSave(allData.size(), file.getFileSavebleType(), 0 == dataCount);
        completePreviousCSVFile(dataCount + addedSize);
        
        String[] colString = PerfConstants.getSHOW_ONLY_MIN_MAX_HEAD();
        
        if (0 == allData.size()) {
            colString = new String[1];
            colString[0] = PerfResourceMgr.getInstance().getResString("NO_DATA");
        }
        
        TablePrintable tablePrintable = null;
        try {
            tablePrintable = DataQueryUtil2.getTablePrintable(PerfResourceMgr.getInstance().getResString(
                "DATA_QUERY_FRAME"), allData, colString, file.getFileSavebleType());
            this.listTablePrintable.add(tablePrintable);
            this.dataCount += addedSize;
        }
        catch (InvalidCsvException e) {
            DebugTracer.trace(
                1,
                HistoryDataSaveToSingleFileTask.class.getName(),
                "saveAllMinMaxDataToFile",
                "Export data contains invalid Csv string");
        }
    }
    
    @Override
    public void saveMergedSameTmplDataToFile(String templateNameStr, List<String> colNameList, Vector<Vector<String>> allData) {
        // When there is no data, 'colNameList' carries the no-data message.
        if (allData.isEmpty()) {
            String tipSuffix = "";
            String templateName = templateNameStr;
            if (null != templateName && !templateName.isEmpty()) {
                // The template name is the text between the first and last underscore, so
                // "x_Cpu_1" gives "Cpu". With fewer than two underscores no suffix is added.
                int firstIndex = templateName.indexOf("_");
                int lastIndex = templateName.lastIndexOf("_");
                if (firstIndex != lastIndex) {
                    templateName = templateName.substring(firstIndex+1, lastIndex);
                    // These two reserved names get no template suffix.
                    if(!"@NO_TEMPLATE_NAME".equals(templateName) 
                        && !"@PROFILE_INDI_TMPL_NAME".equals(templateName)) {
                        tipSuffix = "(" + PerfResourceMgr.getInstance().getResString("TEMPLATE_NAME") + ": "
                            + templateName + ")";
                    }
                }
            }
            // The header is replaced by the single no-data column, which changes the caller's
            // list.
            colNameList.clear();
            colNameList.add(PerfResourceMgr.getInstance().getResString("NO_DATA") + tipSuffix);
        }
        
        TablePrintable tablePrintable = null;
        try {
            String []columns = new String[colNameList.size()];
            colNameList.toArray(columns);
            
            tablePrintable = DataQueryUtil2.getTablePrintable(PerfResourceMgr.getInstance().getResString(
                "DATA_QUERY_FRAME"), allData, columns, file.getFileSavebleType());
            this.listTablePrintable.add(tablePrintable);
            // dataCount grows here, but this method does not call completePreviousCSVFile, so no
            // split happens in it.
            this.dataCount += DataQueryUtil2.getAddedSizeForSave(allData.size(), file.getFileSavebleType(), 0 == dataCount);
        }
        catch (InvalidCsvException e) {
            DebugTracer.trace(
                1,
                HistoryDataSaveToSingleFileTask.class.getName(),
                "saveTable",
                "Export data contains invalid Csv string");
        }
    }

    /**
     * Merge data with same template
     * @param resSessionList Session list of resource
     * @param colNameList Table headers
     * @param allData Table data
     */
    @Override
    public void getMergeSameTmplData(List<IDataQuerySession> resSessionList, List<String> colNameList, Vector<Vector<String>> allData) {
        for (IDataQuerySession eachSession: resSessionList) {
            // Sessions without a query result are skipped, including ones already merged, since
            // their result is cleared below.
            if (null == eachSession.getQueryResult()) {
                continue;
            }
            IDataQueryResultModel dataModel = eachSession.getQueryResult().get(0);
            
            String resName = eachSession.getResourceInfo().getResName();
            Vector<Vector<String>> eachData = getDatainPrintableFormat(dataModel,
                resName,
                eachSession.getDqTemplateInfo().getTimeRange().getGranularity());
            
            // An empty row list for a resource skips it without touching the header or the merged
            // rows.
            if (eachData.isEmpty()) {
                DebugTracer.trace(1, getClass().getName(), "getMergeSameTmplData",
                    "Cannot get data for resource " + resName + ", and process next one.");
                continue;
            }
            
            // Get column name list.
            if (colNameList.isEmpty()) {
                Collections.addAll(colNameList, getColumnNameArray(eachSession, dataModel));
            }

            // The prediction covers every row merged so far plus this session's rows, on top of
            // dataCount.
            int predictedDataSize = dataCount + DataQueryUtil2.getAddedSizeForSave(allData.size() + eachData.size(), this.file.getFileSavebleType(), 0 == dataCount);
            // When that passes the limit, the rows merged so far become one table, and
            // completePreviousCSVFile receives the same prediction before the split. This
            // session's rows then start the new file.
            if (isNeedSeparateFile(predictedDataSize)) {
                // Write the data merged so far before a new file is started.
                try {
                    String []columns = new String[colNameList.size()];
                    colNameList.toArray(columns);
                    
                    TablePrintable tablePrintable = DataQueryUtil2.getTablePrintable(PerfResourceMgr.getInstance().getResString(
                        "DATA_QUERY_FRAME"), allData, columns, file.getFileSavebleType());
                    this.listTablePrintable.add(tablePrintable);
                    this.dataCount += DataQueryUtil2.getAddedSizeForSave(allData.size(), file.getFileSavebleType(), 0 == dataCount);
                    this.completePreviousCSVFile(predictedDataSize);
                } catch (InvalidCsvException e) {
                    DebugTracer.trace(
                        1,
                        HistoryDataSaveToSingleFileTask.class.getName(),
                        "getMergeSameTmplData",
                        "Export data contains invalid Csv string");
                }
                // allData is cleared whether or not the table could be built.
                allData.clear();
            }
            allData.addAll(eachData);
            eachData.clear();
            // The session's result is dropped once its rows are copied, so a later pass skips it
            // through the null check above.
            eachSession.setQueryResult(null);
        }
    }

    /**
     * @see
     * com.huawei.pms.historydata.view.saveall.HistoryDataSaveAllTask#saveMergedSameLineDataToFile(java.lang.String, java.util.List, java.util.Vector)
     * 
     * Three parameters of this method are the same as the method "saveMergedSameTmplDataToFile".
     */
    @Override
    public void saveMergedSameLineDataToFile(String parentResName, List<String> colNameList,
        Vector<Vector<String>> resultDataValues) {
        // The limit is checked before this table is added, as in checkResourcesSaving.
        int addedSize = DataQueryUtil2.getAddedSizeForSave(resultDataValues.size(), file.getFileSavebleType(), 0 == dataCount);
        completePreviousCSVFile(dataCount + addedSize);
        
        // Empty data replaces the caller's header with one no-data column, which names the parent
        // resource in quotes when one is given.
        if (0 == resultDataValues.size()) {
            colNameList.clear();
            colNameList.add(PerfResourceMgr.getInstance().getResString("NO_DATA")
                + (null != parentResName && !parentResName.isEmpty() ? "\"" + parentResName + "\"" : ""));
        }
        
        TablePrintable tablePrintable = null;
        try {
            String []columns = new String[colNameList.size()];
            colNameList.toArray(columns);

            tablePrintable = DataQueryUtil2.getTablePrintable(PerfResourceMgr.getInstance().getResString(
                "DATA_QUERY_FRAME"), resultDataValues, columns, file.getFileSavebleType());
            this.listTablePrintable.add(tablePrintable);
            // dataCount grows only after the table was built. An InvalidCsvException leaves it
            // unchanged.
            this.dataCount += addedSize;
        }
        catch (InvalidCsvException e) {
            DebugTracer.trace(
                1,
                HistoryDataSaveToSingleFileTask.class.getName(),
                "saveMergedSameLineDataToFile",
                "Export data contains invalid Csv string");
        }
    }
}
