/*
 * Exports history data query results to files in one of six formats chosen by a type string: html,
 * pdf, PNG, txt, csv or xml. One public path works from a query result model and its session. It
 * regroups indicator data into charts, or flattens it into table rows. The other public path works
 * from chart panels that have already been built. Table exports build a header array and a vector
 * of string rows, then hand both to DataQueryUtil2.getTablePrintable and
 * PrintSupportor.saveToFileNoCheck. HTML exports first write PNG images into the getFileToSave
 * directory and then reference them with IMG tags from the page at getSelectedFilePath. Whether
 * max and min columns appear is read from the ProfileSettings or SaveHistoryProfileSettings
 * singletons at the moment each method runs.
 */
package com.huawei.pms.historydata.view.graph;

import com.huawei.pms.historydata.common.HistoryDataCommonUtil;
import com.huawei.pms.historydata.common.HistoryDataFileUtil;
import com.huawei.pms.historydata.model.HistoryDataFileInfo;
import com.huawei.pms.historydata.model.IDataQueryResultModel;
import com.huawei.pms.historydata.model.IDataQuerySession;
import com.huawei.pms.historydata.model.IndicatorDataValue;
import com.huawei.pms.historydata.model.PerformanceValue;
import com.huawei.pms.historydata.model.ProfileSettings;
import com.huawei.pms.historydata.model.SaveHistoryProfileSettings;
import com.huawei.pms.historydata.view.table.HistoryDataTableComparitor;
import com.huawei.pms.mainmodule.PerfModule;
import com.huawei.pms.templatemanagement.data.filterdata.FilterComboNameValue;
import com.huawei.pms.xchart.xchart.EnhancedXYChart;
import com.huawei.pmsutility.common.InvalidCsvException;
import com.huawei.pmsutility.common.PerfConstants;
import com.huawei.pmsutility.common.PerfIndicatorUnitHandler;
import com.huawei.pmsutility.common.util.CommonUtility;
import com.huawei.pmsutility.common.util.PMSFrameworkUtil;
import com.huawei.pmsutility.common.util.PMSUtil;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.pmsutility.customperiod.data.GranularityModel;
import com.huawei.pmsutility.dataquery.common.DataQueryUtil;
import com.huawei.pmsutility.dataquery.common.DataQueryUtil2;
import com.huawei.pmsutility.dataquery.common.DataQueryUtilExt;
import com.huawei.pmsutility.dataquery.common.HistoryDataConstants;
import com.huawei.pmsutility.dataquery.common.PerfGraphUtil;
import com.huawei.pmsutility.dq.model.DataQueryTimeRage;
import com.huawei.pmsutility.dq.util.PerfPdfUtil;
import com.huawei.pmsutility.monitortemplate.data.common.PerfIndicatorInfo;
import com.lowagie.text.Document;
import com.lowagie.text.PageSize;
import com.lowagie.text.Rectangle;
import com.lowagie.text.pdf.FontMapper;
import com.lowagie.text.pdf.PdfContentByte;
import com.lowagie.text.pdf.PdfTemplate;
import com.lowagie.text.pdf.PdfWriter;
import com.swimap.iview.templates.print.PrintSupportor;
import com.swimap.iview.templates.print.tools.TablePrintable;
import com.swimap.iview.util.DebugTracer;
import com.swimap.iview.util.format.TimeDateFormatUtil;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics2D;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Vector;

import org.knowm.xchart.BitmapEncoder;

/**
 * Stateless static helper class; the only shared state is the unit map below, which is read when
 * the class loads.
 */
public class HistoryDataGraphSaveUtil {
    /**
     * Header array slots used by the table exports: resource name or alias first, then collection
     * time.
     */
    private static final int RES_NAME_COL = 0;

    private static final int COL_TIME_COL = 1;

    /**
     * Granularity column, present only in tables built from a query result model; the graph-panel
     * tables have no such column.
     */
    private static final int COL_GRAN_COL = 2;

    /**
     * Graph-panel tables have only resource name and time before the attribute columns, so
     * attribute headers start at index 2 there instead of 3.
     */
    private static final int SAVE_TABLE_BASIC_COL_NUM = 2;

    /**
     * Resource key for the frame title, used both as the HTML H1 heading and as the title given to
     * every TablePrintable.
     */
    private static final String DATA_QUERY_FRAME = "DATA_QUERY_FRAME";

    /**
     * Looked up by indicator unit string when KMG unit conversion is applied in the list-based
     * getDatainPrintableFormat.
     */
    private static HashMap<String,Integer> oUnitsMap = PerfIndicatorUnitHandler.getInstance().getUnitsMap();

    /**
     * Builds the table rows for a query result model, with one row per sample position of the
     * first indicator. Each row holds, for every indicator in turn, its converted value, then its
     * max value and its min value when those are enabled. fillRowDataToModel then puts resource
     * name, time, granularity and attribute values in front, and the rows are sorted by
     * HistoryDataTableComparitor on column 1.
     */
    private static Vector<Vector<String>> getDatainPrintableFormat(IDataQueryResultModel oEachData,
            String strResName, GranularityModel oGranularityModel)
    {
        Vector<Vector<String>> oRowValues = new Vector<Vector<String>>();
        Vector<Vector<String>> oData = new Vector<Vector<String>>();
        List<IndicatorDataValue> oListEachIndi = oEachData.getIndicatorData();
        // TODO:May be problem, if one data valiable size is 1 and other size
        // 3, size is taken 3
        int jSize = oListEachIndi.get(0).getPerfValue().size();
        for (int j = 0; j < jSize; ++j)
        {
            Vector<String> oValues = new Vector<String>();
            int iSize = oListEachIndi.size();
            for (int i = 0; i < iSize; ++i)
            {
                IndicatorDataValue oIndi = oListEachIndi.get(i);
                PerformanceValue oVal = null;
                PerformanceValue maxoVal = null;
                PerformanceValue minoVal = null;
                oVal = oIndi.getPerfValue().get(j);
                // -1 stands for "no sample": when oVal is null, no max or min sample can match by
                // time, so the placeholders below are used.
                long collectiontime = -1;
                if(null != oVal)
                {
                    collectiontime = oVal.getCollectionTime().getTimeInMillis();
                }
                // Max and min values are looked up only when the aggregation feature exists and
                // this indicator carries max/min lists; a sample is matched by exact millisecond
                // collection time, not by position.
                if(DataQueryUtil.doesMinMixDataAggregationExist() && oIndi.isMinMaxDataPresent())
                {
                    int maxmincolsize = 0;
                    if(HistoryDataConstants.AGGREGATION.MAX_MIN_DATA_ENABLE == ProfileSettings.getInstance().getShowMaxAggregation())
                    {
                        // The loop bound comes from the first indicator's max list while the
                        // elements are read from oIndi's, so oIndi's list must be at least that
                        // long.
                        maxmincolsize = oListEachIndi.get(0).getMaxPerfValues().size();
                        for(int k = 0; k < maxmincolsize; k++)
                        {
                            long maxcollectiontime  = oIndi.getMaxPerfValues().get(k).getCollectionTime().getTimeInMillis();
                            if(collectiontime == maxcollectiontime)
                            {
                                maxoVal = oIndi.getMaxPerfValues().get(k);
                                break;
                            }
                        }
                        // No max sample at this time yields a placeholder whose text and real
                        // value are "--", carrying the same error code as the min placeholder
                        // below.
                        if (null == maxoVal)
                        {
                            maxoVal = new PerformanceValue();
                            maxoVal.setStrPerfValue("--");
                            maxoVal.setRealValue("--");
                            maxoVal.setIerrorCode(1074200619);
                        }
                    }
                    if(HistoryDataConstants.AGGREGATION.MAX_MIN_DATA_ENABLE == ProfileSettings.getInstance().getShowMinAggregation())
                    {
                        // Same bound rule as for max: oIndi's min list must hold at least as many
                        // entries as the first indicator's.
                        maxmincolsize = oListEachIndi.get(0).getMinPerfValues().size();
                        for(int k = 0; k < maxmincolsize; k++)
                        {
                            long mincollectiontime  = oIndi.getMinPerfValues().get(k).getCollectionTime().getTimeInMillis();
                            if(collectiontime == mincollectiontime)
                            {
                                minoVal = oIndi.getMinPerfValues().get(k);
                                break;
                            }
                        }
                        if (null == minoVal)
                        {
                            minoVal = new PerformanceValue();
                            minoVal.setStrPerfValue("--");
                            minoVal.setRealValue("--");
                            minoVal.setIerrorCode(1074200619);
                        }
                    }

                }
                // Per indicator the cells are appended as value, then max, then min, which is the
                // same order setColStringData and getIndex use for the headers, so cells line up
                // with their columns.
                HistoryDataCommonUtil.getConvertedValue(oVal, oIndi, oValues);
                if(DataQueryUtil.doesMinMixDataAggregationExist() && oIndi.isMinMaxDataPresent())
                {
                    if(HistoryDataConstants.AGGREGATION.MAX_MIN_DATA_ENABLE == ProfileSettings.getInstance().getShowMaxAggregation())
                    {
                        HistoryDataCommonUtil.getConvertedValue(maxoVal, oIndi, oValues);
                    }
                    if(HistoryDataConstants.AGGREGATION.MAX_MIN_DATA_ENABLE == ProfileSettings.getInstance().getShowMinAggregation())
                    {
                        HistoryDataCommonUtil.getConvertedValue(minoVal, oIndi, oValues);
                    }
                }
            }
            // A row is added even when no value converted into it; each position j gives exactly
            // one row.
            oRowValues.add(oValues);
        }
        // Time and attribute values for every row come from the first indicator, so row iRow shows
        // the collection time of that indicator's sample iRow.
        fillRowDataToModel(oData, oRowValues, oListEachIndi.get(0), strResName, oGranularityModel);

        // Orders rows by the cell at index 1, which fillRowDataToModel fills with the collection
        // time string.
        HistoryDataTableComparitor oTableComparitor = new HistoryDataTableComparitor(
                1,
                false);
        Collections.sort(oData, oTableComparitor);
        return oData;
    }

    /**
     * Prefixes each value row with the resource name, the collection time of sample iRow, the
     * granularity when one is given, and the non-null attribute values of indicatorDataValue. With
     * resource "R1", granularity "15 min", one attribute "A" and values [v1, v2], the row becomes
     * [R1, time, 15 min, A, v1, v2]. Any null argument returns at once and leaves oModelData
     * untouched. The attribute cells are the same for every row because they come from the
     * indicator, not from the sample.
     */
    private static void fillRowDataToModel(Vector<Vector<String>> oModelData, Vector<Vector<String>> oRowValues,
            IndicatorDataValue indicatorDataValue, String strResName, GranularityModel oGranularityModel)
    {
        if (null == oModelData || null == oRowValues || null == indicatorDataValue)
        {
            return;
        }
        List<FilterComboNameValue> attrList = indicatorDataValue.getAttributeList();
        boolean isAttributeListExist = false;
        if (null != attrList && !attrList.isEmpty())
        {
            isAttributeListExist = true;
        }
        int iSize = oRowValues.size();
        for (int iRow = 0; iRow < iSize; ++iRow)
        {
            Vector<String> oValues = new Vector<String>();
            oValues.add(strResName);
            // oRowValues may not hold more rows than the indicator has samples, since the time is
            // taken by the same index.
            PerformanceValue oVal = indicatorDataValue.getPerfValue().get(iRow);
            String strTime = CommonUtility.getStringTime(oVal.getCollectionTime());
            oValues.add(strTime);
            // The graph-panel path passes null here, which keeps its rows at two leading columns
            // to match SAVE_TABLE_BASIC_COL_NUM.
            if (null != oGranularityModel)
            {
                oValues.add(oGranularityModel.toString());
            }
            if (isAttributeListExist)
            {
                for (FilterComboNameValue nameValue : attrList)
                {
                    // Null attribute entries are skipped, the same way the header builders skip
                    // them, so header and cell positions stay aligned.
                    if (null != nameValue)
                    {
                        oValues.add(nameValue.getValue());
                    }
                }
            }
            for (int j = 0; j < oRowValues.get(iRow).size(); ++j)
            {
                oValues.add(oRowValues.get(iRow).get(j));
            }
            oModelData.add(oValues);
        }
    }

    /**
     * Dispatches on the exact, case-sensitive type string: "html", "pdf" and the upper-case "PNG"
     * always return true once written. "txt", "csv" and "xml" return whatever saveTableModeData
     * reports. Any other string writes nothing and returns false. Exceptions from the writers
     * propagate to the caller.
     */
    public static boolean saveToFile(HistoryDataFileInfo file,
            IDataQueryResultModel dataModel, IDataQuerySession session) throws Exception
    {
        if (file.getFileSavebleType().equals("html"))
        {
            savetoHtml(file, dataModel, session);
            return true;
        }
        else if (file.getFileSavebleType().equals("pdf"))
        {
            savetopdf(file, dataModel, session);
            return true;
        }
        else if (file.getFileSavebleType().equals("PNG"))
        {
            savetoPNG(file, dataModel, session);
            return true;
        }
        else if (file.getFileSavebleType().equals("txt"))
        {
            return saveTableModeData(file, dataModel, session);
        }
        else if (file.getFileSavebleType().equals("csv"))
        {
            return saveTableModeData(file, dataModel, session);
        }
        else if (file.getFileSavebleType().equals("xml"))
        {
            return saveTableModeData(file, dataModel, session);
        }
        return false;

    }

    /**
     * Writes one PNG per chart group into the directory getFileToSave. Groups come from
     * getGroupedIndiCatorData. The chart size depends on the total indicator count, not on the
     * group size. Each file is named by getDefaultFileNameForaChart.
     */
    private static void savetoPNG(HistoryDataFileInfo file, IDataQueryResultModel dataModel,
            IDataQuerySession session) throws IOException
    {
        List<IndicatorDataValue> data = dataModel.getIndicatorData();
        Dimension chartSize = HistoryDataCommonUtil.getChartSize(data.size());
        List<List<IndicatorDataValue>> indiData = HistoryDataChartUtil.getGroupedIndiCatorData(data,
                session.getResourceInfo());
        int iSize = indiData.size();

        for (int i = 0; i < iSize; i++)
        {
            // Only a single directory level is created with mkdir; on failure the method traces
            // and returns, and PNGs from earlier groups stay on disk.
            if (!file.getFileToSave().exists())
            {
                if (!file.getFileToSave().mkdir())
                {

                    String errorMsg = "Error : The Direcctory is not created "
                            + file.getFileToSave().getPath();
                    DebugTracer.trace(errorMsg);
                    return;
                }
            }

            GraphBaseForResultPanel graphPanel = null;

            List<IndicatorDataValue> dataForGraph = indiData.get(i);

            // A group with one indicator uses the single-indicator panel constructor, and a larger
            // group uses the list constructor; a single indicator with no samples produces no
            // file.
            if (dataForGraph.size() == 1)
            {

                IndicatorDataValue iniData = dataForGraph.get(0);
                if (iniData.getPerfValue().size() > 0)
                {

                    graphPanel = new GraphBaseForResultPanel(iniData, chartSize, session
                            .getDqTemplateInfo().getTimeRange());
                    // The title must be amended before saveBitmap renders the chart, or the image
                    // lacks the data type suffix.
                    modifySubtitle(graphPanel, session);
                    String filename = file.getFileToSave().toString() + File.separator
                            + HistoryDataFileUtil.getDefaultFileNameForaChart(iniData)
                            + ".png";
                    BitmapEncoder.saveBitmap(graphPanel.getChartPanel().getChart(), filename,
                            BitmapEncoder.BitmapFormat.PNG);
                }

            }
            else
            {
                // An empty group, or one whose first indicator has no samples, is skipped
                // silently; the other indicators' samples are not checked.
                if (!(dataForGraph.isEmpty() || dataForGraph.get(0).getPerfValue().isEmpty()))
                {
                    graphPanel = new GraphBaseForResultPanel(dataForGraph, chartSize, session
                            .getDqTemplateInfo().getTimeRange());
                    modifySubtitle(graphPanel, session);
                    String filename = file.getFileToSave().toString() + File.separator
                            + HistoryDataFileUtil.getDefaultFileNameForaChart(dataForGraph)
                            + ".png";
                    BitmapEncoder.saveBitmap(graphPanel.getChartPanel().getChart(), filename,
                            BitmapEncoder.BitmapFormat.PNG);
                }

            }

        }
    }

    /**
     * Saves each ready panel as a PNG. With more than one panel, the files go into a directory
     * named getFileToSave and get its name plus a suffix. With one panel, the file is the
     * getFileToSave path plus ".png", and no directory is made. Example for "/out/g": two panels
     * give "/out/g/g0.png" and "/out/g/g1.png"; one panel gives "/out/g.png".
     */
    private static void savetoPNG(HistoryDataFileInfo file, List<GraphBasePanel> graphList)
            throws IOException
    {
        int index = 0;
        for (GraphBasePanel eachPanel : graphList)
        {
            StringBuilder fileName = null;
            // Panels without a chart are skipped and do not advance index, so the later panels
            // take their suffixes.
            if (null == eachPanel.getChartPanel())
            {
                continue;
            }

            if (!file.getFileToSave().exists())
            {
                // The directory is needed only when several files must share it; a single panel is
                // written beside it instead.
                if (graphList.size() > 1)
                {
                    if (!file.getFileToSave().mkdir())
                    {
                        DebugTracer.trace("Error : The Direcctory is not created " + file.getFileToSave().getPath());
                        return;
                    }
                }
            }
            fileName = new StringBuilder();

            // For more than two panels the suffix is a localized day/week/month/year name, and
            // from the fifth file on it is empty (see getNameOnGraph).
            if (graphList.size() > 1)
            {
                fileName.append(file.getFileToSave().toString()).append(File.separator)
                        .append(file.getFileToSave().getName())
                        .append(getNameOnGraph(graphList.size(), index)).append(".png");

            }
            else
            {
                fileName.append(file.getFileToSave().toString())
                        .append(getNameOnGraph(graphList.size(), index)).append(".png");
            }
            index++;
            // getCanonicalPath resolves the path before saving and can itself throw IOException.
            BitmapEncoder.saveBitmap(eachPanel.getChartPanel().getChart(),
                    new File(fileName.toString()).getCanonicalPath(), BitmapEncoder.BitmapFormat.PNG);
        }

    }

    /**
     * Writes an HTML page at getSelectedFilePath. The page has a header from buidWriter, then one
     * IMG tag or one no-data block per chart group, then closing tags. The images are saved as
     * PNGs in the getFileToSave directory. The inner finally closes writer and stream on every
     * path, and the outer finally repeats the close if the writer was never built.
     */
    private static void savetoHtml(HistoryDataFileInfo file, IDataQueryResultModel dataModel,
            IDataQuerySession session) throws IOException
    {
        OutputStream out = null;
        PrintWriter writer = null;
        try
        {
            out = new FileOutputStream(file.getSelectedFilePath());
            // These three bytes are written raw, before the UTF-8 writer wraps the stream, so they
            // come before all text in the file.
            byte[] oBom = new byte[] {(byte)0xEF, (byte)0xBB, (byte)0xBF};
            out.write(oBom);
            writer = new PrintWriter(new OutputStreamWriter(out, StandardCharsets.UTF_8));
            try
            {
                // The header leaves a <center> open that is closed after the loop.
                buidWriter(writer);
                int size;
                int i;
                List<IndicatorDataValue> data = dataModel.getIndicatorData();
                Dimension chartSize = HistoryDataCommonUtil.getChartSize(data.size());
                List<List<IndicatorDataValue>> indiData = HistoryDataChartUtil
                        .getGroupedIndiCatorData(data, session.getResourceInfo());
                size = indiData.size();

                for (i = 0; i < size; i++)
                {
                    // A failed mkdir returns before the closing tags are written; the finally
                    // blocks still close the file, leaving a partial page.
                    if (!file.getFileToSave().exists())
                    {
                        if (!file.getFileToSave().mkdir())
                        {
                            DebugTracer.trace("Error : The Direcctory is not created "+file.getFileToSave().getPath());
                            return;
                        }
                    }

                    List<IndicatorDataValue> dataForGraph = indiData.get(i);

                    // Empty groups write nothing; single-indicator groups go through initData and
                    // larger ones through setData.
                    if (dataForGraph.isEmpty())
                    {
                        continue;
                    }

                    if (dataForGraph.size() == 1)
                    {
                        initData(file, session, writer, chartSize, dataForGraph);
                    }
                    else
                    {
                        setData(file, session, writer, chartSize, dataForGraph);
                    }

                }
                // Closes the <center> opened by buidWriter and ends the document.
                writer.println("</center></BODY>");
                writer.println("</HTML>");
            }
            finally
            {
                writer.close();
                out.close();
            }
        }
        finally
        {
            if (null != writer)
            {
                writer.close();
            }
            if (null != out)
            {
                out.close();
            }
        }
    }

    /**
     * Graph-panel HTML export: it writes the header from buildWriter, then one table row per panel
     * from buildPanel, then closes the table and the page. When buildPanel reports a directory
     * failure, the closing tags are skipped and only the finally blocks run.
     */
    private static void savetoHtml(HistoryDataFileInfo file, List<GraphBasePanel> graphList)
            throws IOException
    {
        FileOutputStream out = null;
        PrintWriter writer = null;
        try
        {
            out = new FileOutputStream(file.getSelectedFilePath());
            byte[] oBom = new byte[] {(byte)0xEF, (byte)0xBB, (byte)0xBF};
            out.write(oBom);

            writer = new PrintWriter(new OutputStreamWriter(out, StandardCharsets.UTF_8));
            try
            {
                buildWriter(writer);
                // Suffix numbering starts at 0 and buildPanel advances it only for panels that
                // produce an image.
                int index = 0;
                if (buildPanel(file, graphList, writer, index))
                {
                    return;
                }
                writer.println("</table></center>");
                writer.println("</BODY>");
                writer.println("</HTML>");
            }
            finally
            {
                writer.close();
                out.close();
            }
        }
        finally
        {
            if (null != writer)
            {
                writer.close();
            }
            if (null != out)
            {
                out.close();
            }
        }
    }

    /**
     * Writes one <tr><td> cell per panel into the table opened by buildWriter. A panel without a
     * chart gets a centered "no data present" text. Any other panel is saved as a PNG in the
     * getFileToSave directory, named by the directory name plus getNameOnGraph, and referenced by
     * an IMG tag. Returns true only when the directory could not be created; the caller then
     * stops. Unlike the PNG export, the directory is used even for a single panel.
     */
    private static boolean buildPanel(HistoryDataFileInfo file, List<GraphBasePanel> graphList,
            PrintWriter writer, int indexNum) throws IOException
    {
        int index = indexNum;
        for (GraphBasePanel eachPanel : graphList)
        {
            writer.println("<tr><td>");
            // No-data panels do not advance index, so the image suffixes stay consecutive.
            if (null == eachPanel.getChartPanel())
            {
                writer.println("</BR>");
                writer.println("</BR>");
                writer.println("<CENTER>");
                writer.println(PerfResourceMgr.getInstance().getResString("NEWDQ.NODATAPRESENT"));
                writer.println("</CENTER>");
                writer.println("</BR>");
                writer.println("</BR>");
            }
            else
            {
                if (!file.getFileToSave().exists())
                {
                    if (!file.getFileToSave().mkdir())
                    {
                        DebugTracer.trace("Error : The Direcctory is not created "+file.getFileToSave().getPath());
                        return true;
                    }
                }

                // Example: directory "/out/g" with two panels gives "/out/g/g0.png" for the first
                // rendered panel.
                String filename = file.getFileToSave().toString() + File.separator
                        + file.getFileToSave().getName()
                        + getNameOnGraph(graphList.size(), index) + ".png";
                index++;

                BitmapEncoder.saveBitmap(eachPanel.getChartPanel().getChart(),
                        new File(filename).getCanonicalPath(),
                        BitmapEncoder.BitmapFormat.PNG);

                // The IMG source is built from the uncanonicalized filename through
                // convertFileNameForHtml, while the bitmap was saved under the canonical path.
                writer.println("\r\r<IMG SRC=\"" + CommonUtility.convertFileNameForHtml(filename)
                        + "\">");
            }
            writer.println("</td></tr>");
        }
        return false;
    }

    /**
     * Writes the opening of the model-based HTML page: a title, an H1 from DATA_QUERY_FRAME, the
     * save time and the current user name. It ends with an open <center> that savetoHtml closes.
     * The rows are not wrapped in a table here, unlike buildWriter.
     */
    private static void buidWriter(PrintWriter writer)
    {
        writer.println("<HTML>");

        writer.println("<HEAD><TITLE>Graph</TITLE></HEAD>");
        writer.println("<BODY>");
        writer.write("");

        writer.println("<center><tr valign=middle><td><H1>"+PerfResourceMgr.getInstance().getResString(DATA_QUERY_FRAME)+"</H1></td></tr></center>");
        String format = CommonUtility.getFormatInDateTimePattern();
        // Locale.US keeps month and day names in the time stamp independent of the default locale;
        // the pattern itself comes from CommonUtility.
        SimpleDateFormat formater = new SimpleDateFormat(format, Locale.US);

        writer.println("<center><tr valign=middle><td>"
                + PerfResourceMgr.getInstance().getResString("savedtime") + " "
                + formater.format(new Date(System.currentTimeMillis())) + "</td>");
        writer.println("<td> &nbsp; &nbsp;</td>");
        writer.println("<td>" + PerfResourceMgr.getInstance().getResString("username") + " "
                + PerfModule.getSecurityInterface().getUsername() + "</td></tr></center>");

        writer.println("</BR>");
        writer.println("</BR><center>");
    }

    /**
     * Handles a one-indicator group for the HTML page; dataForGraph must not be empty because
     * get(0) is read at once. With samples it saves a chart PNG in the directory and writes an IMG
     * tag. Without samples it writes a centered "no data" line with the indicator name.
     */
    private static void initData(HistoryDataFileInfo file, IDataQuerySession session,
            PrintWriter writer, Dimension chartSize, List<IndicatorDataValue> dataForGraph)
            throws IOException
    {
        GraphBaseForResultPanel graphPanel;
        IndicatorDataValue iniData = dataForGraph.get(0);
        if (iniData.getPerfValue().size() > 0)
        {
            graphPanel = new GraphBaseForResultPanel(iniData, chartSize, session
                    .getDqTemplateInfo().getTimeRange());
            modifySubtitle(graphPanel, session);
            String filename = file.getFileToSave().toString() + File.separator
                    + HistoryDataFileUtil.getDefaultFileNameForaChart(iniData)
                            + ".png";
            // write is used instead of println, so consecutive images are separated only by the
            // two carriage returns at the start of each tag.
            BitmapEncoder.saveBitmap( graphPanel.getChartPanel().getChart(), new File(filename).getCanonicalPath(),
                    BitmapEncoder.BitmapFormat.PNG);
            writer.write("\r\r<IMG SRC=\"" + CommonUtility.convertFileNameForHtml(filename)
                    + "\">");
        }
        else
        {
            writer.println("</BR>");
            writer.println("</BR>");
            writer.println("<CENTER>");
            writer.println(PerfResourceMgr.getInstance().getResString("NEWDQ.NODATA")
                    + iniData.getIndicatorInfo().toString());
            writer.println("</CENTER>");
            writer.println("</BR>");
            writer.println("</BR>");
        }
    }

    /**
     * Handles a group of several indicators for the HTML page. Only the first indicator's samples
     * decide between the chart and the "no data" text, and only that indicator's name is shown in
     * the text. The caller guarantees the group is not empty.
     */
    private static void setData(HistoryDataFileInfo file, IDataQuerySession session,
            PrintWriter writer, Dimension chartSize, List<IndicatorDataValue> dataForGraph)
            throws IOException
    {
        GraphBaseForResultPanel graphPanel;
        if (!dataForGraph.get(0).getPerfValue().isEmpty())
        {

            graphPanel = new GraphBaseForResultPanel(dataForGraph, chartSize, session
                    .getDqTemplateInfo().getTimeRange());
            modifySubtitle(graphPanel, session);
            String filename = file.getFileToSave().toString() + File.separator
                    + HistoryDataFileUtil.getDefaultFileNameForaChart(dataForGraph)
                            + ".png";
            BitmapEncoder.saveBitmap(graphPanel.getChartPanel().getChart(), new File(filename).getCanonicalPath(),
                    BitmapEncoder.BitmapFormat.PNG);
            writer.write("\r\r<IMG SRC=\"" + CommonUtility.convertFileNameForHtml(filename)
                    + "\">");
            // Traces the panel's toString for diagnostics after the image is written.
            DebugTracer.trace("graphPanel is "+graphPanel);

        }
        else
        {
            writer.println("</BR>");
            writer.println("</BR>");
            writer.println("<CENTER>");
            writer.println(PerfResourceMgr.getInstance().getResString("NEWDQ.NODATA")
                    + dataForGraph.get(0).getIndicatorInfo().toString());
            writer.println("</CENTER>");
            writer.println("</BR>");
            writer.println("</BR>");
        }
    }

    /**
     * Formats a time range as "start - end - bucket". The start and end go through
     * TimeDateFormatUtil.getFormatDateTime and the bucket through DataQueryUtil.getTimeStamp. It
     * is used as the third line of the PDF no-data placeholder.
     */
    private static String getDescrText(DataQueryTimeRage timeRange)
    {
        StringBuffer restunString = new StringBuffer();

        restunString.append(TimeDateFormatUtil.getFormatDateTime(timeRange.getStartTime()));
        restunString.append(" - ");
        restunString.append(TimeDateFormatUtil.getFormatDateTime(timeRange.getEndTime()));
        restunString.append(" - ");
        restunString.append(DataQueryUtil.getTimeStamp(timeRange.getTimeBucket()));
        return restunString.toString();
    }

    /**
     * Writes a PDF at getSelectedFilePath on A3 pages with zero margins. It starts with a title
     * sheet carrying the file name, then draws each chart group into its own 800 by 400 template.
     * Templates are placed two per page: even indexes start a new page at y 500, and odd ones go
     * below at y 50. Example: groups 0 and 1 share one page and group 2 starts the next.
     */
    private static void savetopdf(HistoryDataFileInfo file,
            IDataQueryResultModel dataModel, IDataQuerySession session) throws IOException
    {
        Document document = null;
        PdfWriter writer = null;
        OutputStream  fout = null;
        try
        {
            Rectangle pagesize = new Rectangle(PageSize.A3);
            document = new Document(pagesize, 0.0F, 0.0F, 0.0F, 0.0F);
            fout = Files.newOutputStream(Paths.get(file.getSelectedFilePath()));
            writer = PdfWriter.getInstance(document, fout);
            // Author metadata is added before open().
            document.addAuthor("NCE");
            document.open();

            String fileName = file.getFileToSave().getName();

            FontMapper defaultFontMapper = PerfPdfUtil.getFontMapper();


            Font smallFont = PerfPdfUtil.getSmallFont();
            int width = 800;
            int height = 400;
            Dimension chartSize = new Dimension(width, height);
            // The title sheet is sized with the same chart dimensions used for the templates
            // below.
            PerfGraphUtil.addTitleSheet(document, writer, (float) chartSize.getWidth(),
                    (float) chartSize.getHeight(), fileName);
            List<IndicatorDataValue> data = dataModel.getIndicatorData();
            List<List<IndicatorDataValue>> indiData = HistoryDataChartUtil
                    .getGroupedIndiCatorData(data, session.getResourceInfo());
            int index = 0;
            Graphics2D g2;
            for (List<IndicatorDataValue> dataForGraph : indiData)
            {
                // Each group gets a fresh template the size of the chart, drawn through a
                // Graphics2D whose fonts are mapped by the PdfPerfUtil font mapper.
                PdfContentByte cb = writer.getDirectContent();
                PdfTemplate tp = cb.createTemplate(chartSize.width, chartSize.height);

                g2 = tp.createGraphics(chartSize.width, chartSize.height, defaultFontMapper);
                g2.setFont(smallFont);

                drawPanel(session, chartSize, g2, dataForGraph);
                // dispose ends drawing into the template; the template is placed on the page only
                // after that.
                g2.dispose();

                // two charts per page: first one in the upper half, second one in the lower half
                if ((index % 2) == 0)
                {
                    // newPage comes before addTemplate so the upper chart lands on a fresh page;
                    // an odd index reuses the page begun by the previous even one.
                    document.newPage();
                    cb.addTemplate(tp, 0, 500);
                }
                else
                {
                    cb.addTemplate(tp, 0, 50);
                }
                index++;
            }
        }
        finally
        {
            // Closes the document first so the PDF is completed, then the writer and the stream;
            // each is null-checked because any step above may have thrown before it was created.
            if (null != document)
            {
                document.close();
            }
            if (null != writer)
            {
                writer.close();
            }
            if (null != fout)
            {
                fout.close();
            }
        }

    }

    /**
     * Paints one chart group into the PDF graphics. A group with samples is rendered through
     * GraphBaseForResultPanel at full chart size. Otherwise three text lines are drawn at x 50:
     * the resource, "no data" with the indicator name or names, and the time range from
     * getDescrText. With a 400-pixel height they sit at y 200, 220 and 240.
     */
    private static void drawPanel(IDataQuerySession session, Dimension chartSize, Graphics2D g2,
            List<IndicatorDataValue> dataForGraph)
    {
        GraphBaseForResultPanel graphPanel;
        if (dataForGraph.size() == 1)
        {

            IndicatorDataValue iniData = dataForGraph.get(0);
            if (iniData.getPerfValue().size() > 0)
            {
                graphPanel = new GraphBaseForResultPanel(iniData, chartSize, session
                        .getDqTemplateInfo().getTimeRange());
                modifySubtitle(graphPanel, session);
                graphPanel.getChartPanel().getChart().paint(g2,
                        chartSize.width, chartSize.height);

            }
            else
            {
                // The single-indicator placeholder names the resource from the session; the
                // multi-indicator one below uses the first indicator's own resource name.
                int height = chartSize.height / 2;
                String printableResName = PerfResourceMgr.getInstance().getResString("NEWDQ.For_Resorce")
                        + session.getResourceInfo().getResName();
                g2.drawString(printableResName, 50, height);
                g2
                        .drawString(PerfResourceMgr.getInstance().getResString(
                                "NEWDQ.NODATA")
                                + iniData.getIndicatorInfo().toString(), 50, height + 20);
                g2.drawString(getDescrText(session.getDqTemplateInfo().getTimeRange()), 50,
                        height + 40);
            }

        }
        else
        {
            // An empty group draws nothing, but the caller still places its blank template on the
            // page.
            if (dataForGraph.isEmpty())
            {
                return;
            }

            if (!dataForGraph.get(0).getPerfValue().isEmpty())
            {

                graphPanel = new GraphBaseForResultPanel(dataForGraph, chartSize, session
                        .getDqTemplateInfo().getTimeRange());
                modifySubtitle(graphPanel, session);
                graphPanel.getChartPanel().getChart()
                        .paint(g2, chartSize.width, chartSize.height);

            }
            else
            {
                int height = chartSize.height / 2;

                String printableResName = PerfResourceMgr.getInstance().getResString("NEWDQ.For_Resorce")
                        + dataForGraph.get(0).getResourceName();
                g2.drawString(printableResName, 50, height);
                // Reaching here means the group has neither one nor zero entries, so get(1) always
                // exists; only the first two indicator names are listed.
                g2.drawString(PerfResourceMgr.getInstance().getResString(
                        "NEWDQ.NODATA")
                        + dataForGraph.get(0).getIndicatorInfo().toString()
                        + " & "
                        + dataForGraph.get(1).getIndicatorInfo().toString(), 50, height + 20);
                g2.drawString(getDescrText(session.getDqTemplateInfo().getTimeRange()), 50,
                        height + 40);
            }
        }
    }

    /**
     * Graph-panel PDF export at getSelectedFilePath: A4 pages, zero margins, 600 by 300 templates
     * and no title sheet. A panel without a chart gets a centered "no data present" line instead
     * of the chart. Placement follows the same two-per-page rule as the A3 export, except the
     * upper template is shifted to x -5.
     */
    private static void savetopdf(HistoryDataFileInfo file, List<GraphBasePanel> graphList)
            throws IOException
    {
        Document document = null;
        FileOutputStream fout = null;
        PdfWriter writer = null;
        try
        {
            Dimension chartSize = new Dimension(600, 300);
            Rectangle pagesize = new Rectangle(PageSize.A4);
            document = new Document(pagesize, 0.0F, 0.0F, 0.0F, 0.0F);
            fout = new FileOutputStream(file.getSelectedFilePath());
            writer = PdfWriter.getInstance(document, fout);
            document.addAuthor("U2000");
            document.open();

            FontMapper defaultFontMapper = PerfPdfUtil.getFontMapper();

            Font smallFont = PerfPdfUtil.getSmallFont();
            int index = 0;
            for (GraphBasePanel eachPanel : graphList)
            {
                PdfContentByte cb = writer.getDirectContent();
                PdfTemplate tp = cb.createTemplate(chartSize.width, chartSize.height);
                Graphics2D g2 = tp.createGraphics(chartSize.width, chartSize.height,
                        defaultFontMapper);
                g2.setFont(smallFont);
                // The text sits at half the template height, y 150, starting at x 50.
                if (null == eachPanel.getChartPanel())
                {
                    g2.drawString(PerfResourceMgr.getInstance().getResString("NEWDQ.NODATAPRESENT"),
                            50, chartSize.height / 2);
                }
                else
                {

                    eachPanel.getChartPanel().getChart().paint(g2, chartSize.width, chartSize.height);
                }
                g2.dispose();

                // Even indexes open a new page with the chart at y 500; with A4 and a 300-point
                // template it reaches y 800, which stays within the page.
                if ((index % 2) == 0)
                {
                    document.newPage();
                    cb.addTemplate(tp, -5, 500);
                }
                else
                {
                    cb.addTemplate(tp, 0, 50);
                }

                index++;
            }
        }
        finally
        {
            if (null != document)
            {
                document.close();
            }
            if (null != writer)
            {
                writer.close();
            }
            if (null != fout)
            {
                fout.close();
            }
        }

    }

    /**
     * Dispatches graph-panel exports with the same case-sensitive type strings as saveToFile, but
     * the table types go through saveToTxtCSV and always report true. An unknown type writes
     * nothing and returns false.
     */
    public static boolean saveGraphToFile(HistoryDataFileInfo file, List<GraphBasePanel> graphList)
            throws IOException
    {
        if (file.getFileSavebleType().equals("html"))
        {
            savetoHtml(file, graphList);
            return true;
        }
        else if (file.getFileSavebleType().equals("pdf"))
        {
            savetopdf(file, graphList);
            return true;
        }
        else if (file.getFileSavebleType().equals("PNG"))
        {
            savetoPNG(file, graphList);
            return true;
        }
        else if (file.getFileSavebleType().equals("txt"))
        {
            saveToTxtCSV(file, graphList);
            return true;
        }
        else if (file.getFileSavebleType().equals("csv"))
        {
            saveToTxtCSV(file, graphList);
            return true;
        }
        else if (file.getFileSavebleType().equals("xml"))
        {
            saveToTxtCSV(file, graphList);
            return true;
        }
        return false;

    }

    /**
     * Writes one table file per panel that has data. A panel's single indicator is used when it is
     * set; otherwise its indicator list is used. Panels with neither, or with an empty list, are
     * skipped and do not consume a file index.
     */
    private static void saveToTxtCSV(HistoryDataFileInfo file, List<GraphBasePanel> graphList)
    {
        IndicatorDataValue dataModel;
        List<IndicatorDataValue> listIndi;
        int fileIndex = 0;
        for (GraphBasePanel eachPanel : graphList)
        {
            dataModel = eachPanel.getIndiData();
            listIndi = eachPanel.getListIndiData();

            List<IndicatorDataValue> dataModelList = new ArrayList<IndicatorDataValue>();
            if (null != dataModel)
            {
                dataModelList.add(dataModel);
            }
            else if (null != listIndi)
            {
                dataModelList = listIndi;
            }

            if (!dataModelList.isEmpty())
            {
                // getFileIndex writes the file and hands back the next suffix index.
                fileIndex = getFileIndex(file, graphList, fileIndex, dataModelList);

            }
        }

    }

    /**
     * Builds and writes the table file for one panel. The header holds the resource name, the
     * time, the first indicator's non-null attribute names and one column per non-null indicator.
     * The rows come from the list-based getDatainPrintableFormat. The file is the getFileToSave
     * path plus the getNameOnGraph suffix plus the type as extension. Example: "/out/g", two
     * panels, index 1, type csv gives "/out/g1.csv".
     */
    private static int getFileIndex(HistoryDataFileInfo file, List<GraphBasePanel> graphList,
            int fileIndexs, List<IndicatorDataValue> dataModelList)
    {
        int fileIndex = fileIndexs;
        List<FilterComboNameValue> attributeList = dataModelList.get(0).getAttributeList();
        int attributeListSize = 0;
        if (null != attributeList && !attributeList.isEmpty())
        {
            attributeListSize = attributeList.size();
        }
        // Example: one attribute and three indicators give 2 + 1 + 3 = 6 header columns; skipped
        // null entries leave trailing slots unset.
        String colString[] = new String[SAVE_TABLE_BASIC_COL_NUM + attributeListSize + dataModelList.size()];
        colString[RES_NAME_COL] = PerfResourceMgr.getInstance().getResString("NEWDQ.RESNAME");
        colString[COL_TIME_COL] = PerfResourceMgr.getInstance().getResString("NEWDQ.COLTIME");
        int index = SAVE_TABLE_BASIC_COL_NUM;
        if(0 < attributeListSize)
        {
            for (FilterComboNameValue nameValue : attributeList)
            {
                if (null != nameValue)
                {
                    colString[index++] =
                            PerfResourceMgr.getInstance().getResString(nameValue.getName());
                }
            }
        }
        // Indicator headers continue at the slot after the last attribute header.
        indicatorList(dataModelList, colString, index);
        Vector<Vector<String>> data =
                getDatainPrintableFormat(dataModelList, dataModelList.get(0).getResourceName());

        String fileName;
        fileName = file.getFileToSave().toString();
        fileName = fileName + getNameOnGraph(graphList.size(), fileIndex) + "."
                + file.getFileSavebleType();
        // The index is advanced before the save, so the next panel gets the next suffix even if
        // this save fails.
        fileIndex++;

        try
        {
            // An InvalidCsvException from either call is traced and no file is written; the
            // boolean from saveToFileNoCheck is not used.
            TablePrintable tablePrintable = DataQueryUtil2.getTablePrintable(PerfResourceMgr.getInstance().getResString(DATA_QUERY_FRAME), data, colString,
                    file.getFileSavebleType());
            PrintSupportor.saveToFileNoCheck(PMSFrameworkUtil.getMainFrame(), fileName,
                    tablePrintable, file.getFileSavebleType(), file.getSelectedEncode());
        }
        catch (InvalidCsvException e)
        {
            DebugTracer.trace(1, HistoryDataGraphSaveUtil.class.getName(),
                            "saveToTxtCSV", "Export data contains invalid Csv string");
        }
        return fileIndex;
    }

    /**
     * Writes each non-null indicator's name into consecutive header slots starting at indexNum;
     * null entries take no slot.
     */
    private static void indicatorList(List<IndicatorDataValue> dataModelList, String[] colString, int indexNum)
    {
        int index = indexNum;
        for (IndicatorDataValue indicatorValue : dataModelList)
        {
            if (null != indicatorValue)
            {
                colString[index++] = indicatorValue.getIndicatorInfo().toString();
            }
        }
    }

    /**
     * Builds rows for the graph-panel table export, one row per sample position of the first
     * indicator. Each cell is one of three things: "NA" when the real value is flagged as NA, a
     * KMG-scaled display value when the indicator supports it and unit saving is selected, or else
     * the sample's toString. Nothing is added for max or min, there is no granularity column, and
     * the rows are not sorted.
     */
    private static Vector<Vector<String>> getDatainPrintableFormat(
            List<IndicatorDataValue> oListEachIndi, String strResName)
    {
        Vector<Vector<String>> oRowValues = new Vector<Vector<String>>();
        Vector<Vector<String>> oModel = new Vector<Vector<String>>();
        // Read once per call, so every cell in this export uses the same unit setting.
        boolean isUnitSaveSelected = PMSUtil.isSaveUnitSupported(
                ProfileSettings.getInstance().getUnitConversion());

        int jSize = oListEachIndi.get(0).getPerfValue().size();
        for (int j = 0; j < jSize; ++j)
        {
            Vector<String> oValues = new Vector<String>();
            int iSize = oListEachIndi.size();
            for (int i = 0; i < iSize; ++i)
            {
                String convertedValue = null;
                IndicatorDataValue indi = oListEachIndi.get(i);
                PerformanceValue val = indi.getPerfValue().get(j);
                if(null != val && HistoryDataCommonUtil.isNAValue(val.getRealValue()))
                {
                    convertedValue = "NA";
                }
                else if(null != val && HistoryDataCommonUtil.isIndicatorSupportKMG(indi.getIndicatorInfo())
                        && isUnitSaveSelected)
                {
                    // The unit string is mapped through oUnitsMap to the value passed to
                    // getDisplay alongside the raw real value.
                    String indicatorUnit = indi.getIndicatorInfo().getIndiUnit();
                    convertedValue =
                            PerfIndicatorUnitHandler.getInstance().getDisplay(
                                    val.getRealValue(), oUnitsMap.get(indicatorUnit));
                }

                if (null != convertedValue)
                {
                    oValues.add(convertedValue);
                }
                else if (null != val)
                {
                    // A null sample adds no cell, so that row holds fewer cells than there are
                    // indicators.
                    oValues.add(val.toString());
                }
            }
            oRowValues.add(oValues);
        }
        // Passing null granularity keeps the rows at two leading columns, matching the header from
        // getFileIndex.
        fillRowDataToModel(oModel, oRowValues, oListEachIndi.get(0), strResName, null);
        return oModel;
    }

    /**
     * Writes the opening of the graph-panel HTML page. It is like buidWriter, but the heading and
     * the save time and user line sit inside their own table. It then opens a second
     * <center><table> that holds the chart rows written by buildPanel.
     */
    private static void buildWriter(PrintWriter writer)
    {
        writer.println("<HTML>");

        writer.println("<HEAD><TITLE>Graph</TITLE></HEAD>");
        writer.println("<BODY>");
        writer.write("");

        writer.println("<center><table><tr valign=middle><td><H1>"+ PerfResourceMgr.getInstance().getResString(DATA_QUERY_FRAME)+"</H1></td></tr></center>");
        String format = CommonUtility.getFormatInDateTimePattern();
        SimpleDateFormat formater = new SimpleDateFormat(format, Locale.US);

        writer.println("<center><tr valign=middle><td>"
                + PerfResourceMgr.getInstance().getResString("savedtime") + " "
                + formater.format(new Date(System.currentTimeMillis())) + "</td>");
        writer.println("<td> &nbsp; &nbsp;</td>");
        writer.println("<td>" + PerfResourceMgr.getInstance().getResString("username") + " "
                + PerfModule.getSecurityInterface().getUsername() + "</td></tr></table></center>");

        writer.println("</BR>");
        writer.println("</BR>");

        writer.println("<center><table>");
    }

    /**
     * Returns the file name suffix for the chart at position index among size charts. Two charts
     * give "0" and "1". Three or more give the localized day, week, month and year names for
     * indexes 0 to 3 and an empty string after that. One chart or fewer gives an empty string.
     * Example: size 4, index 2 gives the NEWDQ.MONTH resource string.
     */
    public static String getNameOnGraph(int size, int index)
    {
        if (size == 2)
        {
            return String.valueOf(index);
        }
        else if (size > 2)
        {

            switch (index)
            {
                case 0:
                    return PerfResourceMgr.getInstance().getResString("NEWDQ.DAY");

                case 1:
                    return PerfResourceMgr.getInstance().getResString("NEWDQ.WEEK");
                  
                case 2:
                    return PerfResourceMgr.getInstance().getResString("NEWDQ.MONTH");
                
                case 3:
                    return PerfResourceMgr.getInstance().getResString("NEWDQ.YEAR");

                default:
                    return "";
            }
        }
        else
        {
            return "";
        }
    }

    public static boolean saveTableModeData(HistoryDataFileInfo file, IDataQueryResultModel dataModel,
            IDataQuerySession eachSession)
    {
        // Counts the cells per indicator: 1 for the value, plus 1 each for max and min when
        // enabled; both enabled gives 3.
        int maxminsize = 1;
        if (DataQueryUtil.doesMinMixDataAggregationExist() && eachSession.isMinMaxDataListPresent())
        {
            if(HistoryDataConstants.AGGREGATION.MAX_MIN_DATA_ENABLE == ProfileSettings.getInstance().getShowMaxAggregation()
                    && HistoryDataConstants.AGGREGATION.MAX_MIN_DATA_ENABLE == ProfileSettings.getInstance().getShowMinAggregation() )
            {
                maxminsize += 2;
            }
            else if (HistoryDataConstants.AGGREGATION.MAX_MIN_DATA_ENABLE == ProfileSettings.getInstance().getShowMaxAggregation()
                    || HistoryDataConstants.AGGREGATION.MAX_MIN_DATA_ENABLE == ProfileSettings.getInstance().getShowMinAggregation() )
            {
                maxminsize += 1;
            }

        }
        // No indicator data returns false before any file is touched; the lines below read get(0).
        if(dataModel.getIndicatorData().isEmpty())
        {
            return false;
        }
        List<FilterComboNameValue> attrList =
                dataModel.getIndicatorData().get(0).getAttributeList();
        int attrListSize = 0;
        if (null != attrList && !attrList.isEmpty())
        {
            attrListSize = attrList.size();
        }
        // Example: two indicators with max and min enabled and one attribute give 2 * 3 + 3 + 1 =
        // 10 columns: alias, time, granularity, attribute, then value, max and min for each
        // indicator.
        int iColSize = dataModel.getIndicatorData().size() * maxminsize;
        String colString[] = new String[iColSize + 3 + attrListSize];
        // The first header is the session alias name, while the rows carry the resource name from
        // the resource info.
        colString[RES_NAME_COL] = eachSession.getAliasName();
        colString[COL_TIME_COL] = PerfResourceMgr.getInstance().getResString("NEWDQ.COLTIME");
        colString[COL_GRAN_COL] = PerfResourceMgr.getInstance().getResString("NEWDQ.GRAN");
        int index = 3;
        if (0 < attrListSize)
        {
            for (FilterComboNameValue attrNameValue : attrList)
            {
                if (null != attrNameValue)
                {
                    colString[index++] =
                            PerfResourceMgr.getInstance().getResString(attrNameValue.getName());
                }
            }
        }

        // Indicator headers start after the attribute headers, at the index left by the loop
        // above.
        setColStringData(dataModel, eachSession, colString, index);

        Vector<Vector<String>> data = getDatainPrintableFormat(dataModel, eachSession
                .getResourceInfo().getResName(), eachSession.getDqTemplateInfo().getTimeRange().getGranularity());
        // buidData writes to getSelectedFilePath and returns the save result.
        return buidData(file, eachSession, colString, data);
    }

    /**
     * Fills the indicator headers from indexNum on. Each indicator name is followed by its max
     * name and its min name when those aggregations are enabled in ProfileSettings and the session
     * has max/min data. This is the same order in which getDatainPrintableFormat appends the
     * cells.
     */
    private static void setColStringData(IDataQueryResultModel dataModel,
            IDataQuerySession eachSession, String[] colStringArray, int indexNum)
    {
        String colString[] = colStringArray;
        int size = dataModel.getIndicatorData().size();
        int index = indexNum;
        PerfIndicatorInfo indicatorInfo;
        for (int i = 0; i < size; i++)
        {
            indicatorInfo = dataModel.getIndicatorData().get(i).getIndicatorInfo();
            colString[index++] = indicatorInfo.toString();
            if (DataQueryUtil.doesMinMixDataAggregationExist() && eachSession.isMinMaxDataListPresent())
            {
                if(HistoryDataConstants.AGGREGATION.MAX_MIN_DATA_ENABLE == ProfileSettings.getInstance().getShowMaxAggregation())
                {
                    colString[index++] = PMSUtil.getMaxMinIndicatorName(indicatorInfo.toString(), true);
                }
                if(HistoryDataConstants.AGGREGATION.MAX_MIN_DATA_ENABLE == ProfileSettings.getInstance().getShowMinAggregation())
                {
                    colString[index++] = PMSUtil.getMaxMinIndicatorName(indicatorInfo.toString(), false);
                }
            }
        }
    }

    /**
     * Writes the table to getSelectedFilePath and returns the result of saveToFileNoCheck. When
     * there are no rows, the header is replaced by a single column holding the NO_DATA text and
     * the quoted resource name, so the file still says why it is empty. An InvalidCsvException is
     * traced and gives false.
     */
    private static boolean buidData(HistoryDataFileInfo file, IDataQuerySession eachSession,
            String[] colStrings, Vector<Vector<String>> data)
    {
        String colString[] = colStrings;
        if (data.isEmpty())
        {
            colString = new String[1];
            colString[0] = PerfResourceMgr.getInstance().getResString("NO_DATA")
                    + "\"" + eachSession.getDqTemplateInfo().getResourceInfo().getResName() + "\"";
        }

        try
        {
            TablePrintable tablePrintable = DataQueryUtil2.getTablePrintable(PerfResourceMgr.getInstance().getResString(DATA_QUERY_FRAME), data, colString,
                    file.getFileSavebleType());
            return PrintSupportor.saveToFileNoCheck(PMSFrameworkUtil.getMainFrame(),
                    file.getSelectedFilePath(), tablePrintable, file.getFileSavebleType(), file
                            .getSelectedEncode());
        }
        catch (InvalidCsvException e)
        {
            DebugTracer.trace(1, HistoryDataGraphSaveUtil.class.getName(),
                            "saveTableModeData", "Export data contains invalid Csv string");
        }
        return false;
    }

    /**
     * Writes a max/min-only table under the fixed header from PerfConstants, with one row per
     * indicator rather than per time. An empty result gets the same single-column NO_DATA header
     * as buidData. Nothing is returned, so the caller cannot tell whether the save worked.
     */
    public static void saveTableModeMinMaxData(HistoryDataFileInfo file,
            IDataQueryResultModel dataModel, IDataQuerySession eachSession)
    {
        String colString[] = PerfConstants.getSHOW_ONLY_MIN_MAX_HEAD();
        Vector<Vector<String>> data = getMinMaxDatainPrintableFormat(dataModel, eachSession
                .getResourceInfo().getResName(), eachSession.getDqTemplateInfo().getTimeRange().getGranularity());

        if (data.isEmpty())
        {
            colString = new String[1];
            colString[0] = PerfResourceMgr.getInstance().getResString("NO_DATA")
                    + "\"" + eachSession.getDqTemplateInfo().getResourceInfo().getResName() + "\"";
        }
        TablePrintable tablePrintable = null;
        try
        {
            tablePrintable = DataQueryUtil2.getTablePrintable(PerfResourceMgr.getInstance().getResString(DATA_QUERY_FRAME), data, colString,
                            file.getFileSavebleType());
            PrintSupportor.saveToFileNoCheck(PMSFrameworkUtil.getMainFrame(),
                    file.getSelectedFilePath(), tablePrintable, file.getFileSavebleType(), file
                            .getSelectedEncode());
        }
        catch (InvalidCsvException e)
        {
            DebugTracer.trace(1, HistoryDataGraphSaveUtil.class.getName(),
                            "saveTableModeMinMaxData", "Export data contains invalid Csv string");
        }
    }

    /**
     * Builds one row per indicator: resource name, indicator name and granularity, then one cell
     * per sample position. Whether a cell holds a time string or a converted value is decided by
     * addPerfValueForShowOnlyMinMax. oGranularityModel must be non-null, since toString is called
     * on it for every row.
     */
    private static Vector<Vector<String>> getMinMaxDatainPrintableFormat(
            IDataQueryResultModel oEachData, String strResName, GranularityModel oGranularityModel)
    {

        Vector<Vector<String>> oRowValues = new Vector<Vector<String>>();
        List<IndicatorDataValue> oListEachIndi = oEachData.getIndicatorData();
        for (IndicatorDataValue indicatorDataValue : oListEachIndi)
        {

            Vector<String> oValues = new Vector<String>();

            IndicatorDataValue oIndi = indicatorDataValue;
            for (int j = 0; j < oIndi.getPerfValue().size(); ++j)
            {
                PerformanceValue oVal = oIndi.getPerfValue().get(j);
                addPerfValueForShowOnlyMinMax(oIndi, oValues, oVal, j);
            }

            oRowValues.add(oValues);

        }
        // The second loop pairs row iRow with indicator iRow, which holds because the first loop
        // adds exactly one row per indicator.
        Vector<Vector<String>> oData = new Vector<Vector<String>>();
        int iSize = oRowValues.size();
        for (int iRow = 0; iRow < iSize; ++iRow)
        {
            Vector<String> oValues = new Vector<String>();
            oValues.add(strResName);
            oValues.add(oListEachIndi.get(iRow).getIndicatorInfo().toString());
            oValues.add(oGranularityModel.toString());
            for (int j = 0; j < oRowValues.get(iRow).size(); ++j)
            {
                oValues.add(oRowValues.get(iRow).get(j));
            }
            oData.add(oValues);
        }

        return oData;
    }

    /**
     * All-resource table export, which follows saveTableModeData with some differences. Header
     * max/min columns follow SaveHistoryProfileSettings instead of ProfileSettings. No attribute
     * headers are added, and there is no empty-data check before the columns are built. The result
     * goes to getSelectedFilePath. An empty row set gets the single NO_DATA header, and an
     * InvalidCsvException is traced and nothing is returned.
     */
    public static void saveTableModeAllResourceData(HistoryDataFileInfo file,
            IDataQueryResultModel dataModel, IDataQuerySession eachSession)
    {
        int maxminsize = 1;
        if (DataQueryUtil.doesMinMixDataAggregationExist() && eachSession.isMinMaxDataListPresent())
        {
            if(HistoryDataConstants.AGGREGATION.MAX_MIN_DATA_ENABLE == SaveHistoryProfileSettings.getInstance().getShowMaxAggregation()
                    && HistoryDataConstants.AGGREGATION.MAX_MIN_DATA_ENABLE == SaveHistoryProfileSettings.getInstance().getShowMinAggregation() )
            {
                maxminsize += 2;
            }
            else if (HistoryDataConstants.AGGREGATION.MAX_MIN_DATA_ENABLE == SaveHistoryProfileSettings.getInstance().getShowMaxAggregation()
                    || HistoryDataConstants.AGGREGATION.MAX_MIN_DATA_ENABLE == SaveHistoryProfileSettings.getInstance().getShowMinAggregation() )
            {
                maxminsize += 1;
            }

        }
        // Example: three indicators with only max enabled give 3 * 2 + 3 = 9 header slots.
        int iColSize = dataModel.getIndicatorData().size() * maxminsize;
        String colString[] = new String[iColSize + 3];
        colString[RES_NAME_COL] = eachSession.getAliasName();
        colString[COL_TIME_COL] = PerfResourceMgr.getInstance().getResString("NEWDQ.COLTIME");
        colString[COL_GRAN_COL] = PerfResourceMgr.getInstance().getResString("NEWDQ.GRAN");
        int index = 3;
        int size = dataModel.getIndicatorData().size();
        for (int i = 0; i < size; i++)
        {
            // getIndex returns the next free slot, so the headers for each indicator follow the
            // previous ones without gaps.
            index = getIndex(dataModel, eachSession, colString, index, i);
        }

        Vector<Vector<String>> data = getDatainPrintableFormat(dataModel, eachSession
                .getResourceInfo().getResName(), eachSession.getDqTemplateInfo().getTimeRange().getGranularity());
        if (data.isEmpty())
        {
            colString = new String[1];
            colString[0] = PerfResourceMgr.getInstance().getResString("NO_DATA")
                    + "\"" + eachSession.getDqTemplateInfo().getResourceInfo().getResName() + "\"";
        }
        TablePrintable tablePrintable = null;
        try
        {
            tablePrintable = DataQueryUtil2.getTablePrintable(PerfResourceMgr.getInstance().getResString(DATA_QUERY_FRAME), data, colString,
                            file.getFileSavebleType());
            PrintSupportor.saveToFileNoCheck(PMSFrameworkUtil.getMainFrame(),
                    file.getSelectedFilePath(), tablePrintable, file.getFileSavebleType(), file
                            .getSelectedEncode());
        }
        catch (InvalidCsvException e)
        {
            DebugTracer.trace(1, HistoryDataGraphSaveUtil.class.getName(),
                            "saveTableModeAllResourceData", "Export data contains invalid Csv string");
        }
    }

    /**
     * Writes the headers for indicator i from indexNum on and returns the next free slot. That is
     * the indicator name, then its max name and min name when enabled in
     * SaveHistoryProfileSettings and the session has max/min data. Example: both enabled from slot
     * 3 gives slots 3, 4 and 5 and returns 6.
     */
    private static int getIndex(IDataQueryResultModel dataModel, IDataQuerySession eachSession,
            String[] colString, int indexNum, int i)
    {
        PerfIndicatorInfo indicatorInfo;
        int index = indexNum;
        indicatorInfo = dataModel.getIndicatorData().get(i).getIndicatorInfo();
        colString[index++] = indicatorInfo.toString();
        if (DataQueryUtil.doesMinMixDataAggregationExist() && eachSession.isMinMaxDataListPresent())
        {
            if(HistoryDataConstants.AGGREGATION.MAX_MIN_DATA_ENABLE == SaveHistoryProfileSettings.getInstance().getShowMaxAggregation())
            {
                colString[index++] = PMSUtil.getMaxMinIndicatorName(indicatorInfo.toString(), true);
            }

            if(HistoryDataConstants.AGGREGATION.MAX_MIN_DATA_ENABLE == SaveHistoryProfileSettings.getInstance().getShowMinAggregation())
            {
                colString[index++] = PMSUtil.getMaxMinIndicatorName(indicatorInfo.toString(), false);
            }

        }
        return index;
    }

    /**
     * Adds one cell for sample position index. Positions that DataQueryUtil2.isTimeColumn marks as
     * time columns get the sample's max/min time string; the others get the value converted by
     * HistoryDataCommonUtil.getConvertedValue, which appends to values itself.
     */
    public static void addPerfValueForShowOnlyMinMax(IndicatorDataValue indiDataValue, Vector<String> values,
            PerformanceValue perfValue, int index)
    {

        if (DataQueryUtil2.isTimeColumn(index))
        {
            values.add((perfValue).getMinMaxValueTimeStr());
        }
        else
        {
            HistoryDataCommonUtil.getConvertedValue(perfValue, indiDataValue, values);
        }

    }

    /**
     * Appends " - " and a data type message to the chart title. The message comes from
     * getHistoryDataTypeMessage, given the template granularity, the time-range granularity and
     * the range length in milliseconds. It returns without change when the session, the template
     * info, the time range, its start or end, or the chart is missing. Each call appends again, so
     * it is called once per newly built panel.
     */
    public static void modifySubtitle(GraphBaseForResultPanel graphPanel, IDataQuerySession session)
    {
        if (session == null || session.getDqTemplateInfo() == null)
        {
            return;
        }
        DataQueryTimeRage dataQueryTimeRage = session.getDqTemplateInfo().getTimeRange();
        if (dataQueryTimeRage == null || dataQueryTimeRage.getStartTime() == null
                || dataQueryTimeRage.getEndTime() == null)
        {
            return;
        }

        if (graphPanel.getChartPanel() != null && graphPanel.getChartPanel().getChart() != null)
        {
            GranularityModel dataGran = dataQueryTimeRage.getGranularity();
            // Range length in milliseconds; a one-day range gives 86,400,000.
            long timeRange = dataQueryTimeRage.getEndTime().getTimeInMillis()
                    - dataQueryTimeRage.getStartTime().getTimeInMillis();
            GranularityModel instanceGran = session.getDqTemplateInfo().getGranularity();
            String title = DataQueryUtilExt.getHistoryDataTypeMessage(instanceGran, dataGran,
                    timeRange, true);
            // The new title keeps the old one as its prefix, so the chart's own title stays
            // readable before the suffix.
            String oldTitle = graphPanel.getChartPanel().getChart().getTitle();
            graphPanel.getChartPanel().getChart().setTitle(oldTitle + " - " + title);
        }
    }
}
