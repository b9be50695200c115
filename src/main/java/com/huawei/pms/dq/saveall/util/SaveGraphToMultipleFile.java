/*
 * Writes each entry of the inherited chart list to a file of its own: a PDF page, an HTML page
 * with a PNG image beside it, or a text/CSV table. The constructors scan the list once to set a
 * flag that adds a per-graph text to file names. getFileInforForEachResource turns each entry's
 * resource name, optional suffix and list position into a path in the directory of the chosen
 * file. For PDF and HTML, the chart is taken from the entry's Swing panel by a type check, styled,
 * and then drawn or encoded; entries without a chart get a no-data message instead. For CSV, rows
 * are rebuilt from the panel's data model rather than from the chart, and the tables are written
 * only after all entries have been processed.
 */
package com.huawei.pms.dq.saveall.util;

import com.huawei.pms.common.util.PerfCommonUtil;
import com.huawei.pms.dq.datamodel.IDataQueryDataModel;
import com.huawei.pms.dq.saveall.models.FileInfoModel;
import com.huawei.pms.dq.saveall.models.SaveResChartModel;
import com.huawei.pms.dq.view.graph.common.DataQueryBITSGraphPanel;
import com.huawei.pms.dq.view.graph.common.DataQueryGraphPanel;
import com.huawei.pms.dq.view.graph.common.DataQuerySimpleGraphPanel;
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
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Vector;

import javax.swing.JPanel;

import org.apache.commons.io.FileUtils;
import org.knowm.xchart.BitmapEncoder;
import org.knowm.xchart.XChartPanel;
import org.knowm.xchart.internal.chartpart.Chart;
import org.knowm.xchart.internal.series.Series;
import org.knowm.xchart.style.Styler;

/**
 * Overrides the PDF, HTML and text/CSV save methods of SaveGraphToFile so that each entry of the
 * inherited list is written to a separate file.
 */
public class SaveGraphToMultipleFile extends SaveGraphToFile
{

    private static final int INT_200 = 200;

    /**
     * Margin, in PDF points, used on all four sides of every PDF Document created here.
     */
    private static final int INT_50 = 50;

    /**
     * Set by the constructors when a later entry's logic id equals the first entry's, compared
     * with ==. When true, the text from getNameOnGraph is added to every file name, which
     * separates the names of the graphs of one resource when the list holds two to four entries.
     */
    boolean isFromSingeRes = false;

    /**
     * Only the first entry is kept as the reference, so the flag turns on as soon as any later
     * entry matches it. Entries that match each other but not the first leave the flag false, and
     * an empty or single-entry list never sets it.
     */
    public SaveGraphToMultipleFile(ArrayList<SaveResChartModel> dataQueryGraphPanelList, FileInfoModel file)
    {
        super(dataQueryGraphPanelList, file);
        IResourceInfo res = null;
        for (SaveResChartModel eachPanel : m_lDataQueryGraphPanelList)
        {
            if (null == res)
            {
                res = eachPanel.getResInfo();
            }
            else
            {
                if (res.getLogicId() == eachPanel.getResInfo().getLogicId())
                {
                    isFromSingeRes = true;
                }
            }
        }
    }

    public SaveGraphToMultipleFile(FileInfoModel file)
    {
        // Same scan as the list constructor, run over whatever list the one-argument superclass
        // constructor leaves in m_lDataQueryGraphPanelList.
        super(file);
        IResourceInfo res = null;
        for (SaveResChartModel eachPanel : m_lDataQueryGraphPanelList)
        {
            if (null == res)
            {
                res = eachPanel.getResInfo();
            }
            else
            {
                if (res.getLogicId() == eachPanel.getResInfo().getLogicId())
                {
                    isFromSingeRes = true;
                }
            }
        }
    }

    /**
     * Method builds the output file of one resource in the directory of the selected file.
     * 
     * @param eachResName - resource name
     * @param fileSuffix - file suffix
     * @param index - index of the graph
     * @return File
     */
    private File getFileInforForEachResource(String eachResName, String fileSuffix, int index)
    {
        // Worked example: with the flag set, a four-entry list and index 1, the name is the
        // default name for the resource, then the localized week text, then an underscore and the
        // suffix, then a dot and getFileType(). A null or empty suffix adds neither the underscore
        // nor the suffix.
        String fileName = getDefaultFileName(eachResName);
        // This reads the field holding the chosen file; the local variable declared below shadows
        // that field for the rest of the method.
        String parent = file.getFile().getParent();
        if (isFromSingeRes)
        {
            fileName = fileName + getNameOnGraph(m_lDataQueryGraphPanelList.size(), index);
        }
        if (null != fileSuffix && !fileSuffix.isEmpty())
        {
            fileName = fileName + "_" + fileSuffix;
        }
        File file = null;
        try
        {
            file = FileUtils.getFile(new String[] {parent + File.separator + fileName + "." + getFileType()});
            if (file != null)
            {
                // If the canonical form cannot be resolved, the IOException is only traced, and
                // the path built above is returned unchanged rather than null.
                file = file.getCanonicalFile();
            }
        }
        catch (IOException e)
        {
            DebugTracer.trace("get file error in  getFileInforForEachResource");
        }
        return file;
    }

    /**
     * Method returns the divider information to append to the name.
     * 
     * @param size - size of list
     * @param index - index of the graph
     * @return String
     */
    private String getNameOnGraph(int size, int index)
    {
        // Two graphs are told apart by list position alone, so the names end in 0 or 1.
        if (size == 2)
        {
            return "" + index;
        }
        // Three or more graphs map positions 0 to 3 to the localized day, week, month and year
        // texts. Position 4 and beyond, and lists with fewer than two entries, add nothing to the
        // name.
        if (size > 2)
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
        return "";
    }

    /**
     * Method save all data query panel as PDF.
     * 
     * @return boolean
     */

    @Override
    public boolean saveAsPDF()
    {
        // Page height rises from 850 to 1050 points while a save-all run is in progress. The width
        // stays 1250 for the page and for the chart template.
        int height = 850;
        if (SaveToFile.isSaveAllPerformed()) {
        	height = 1050;
        }
        Rectangle pagesize = new Rectangle(1250,height);
        // i counts list entries, not files written. It is incremented while the path is built, so
        // an entry that fails later still uses up its index, and the next entry keeps its own list
        // position in its name.
        int i = 0;
        boolean isSaved = true;
        for (SaveResChartModel panelData : m_lDataQueryGraphPanelList)
        {
            // Each entry gets a fresh Document and stream, so a failure loses only that entry's
            // file. isSaved records that some entry failed while the loop goes on.
            Document document = new Document(pagesize, INT_50, INT_50, INT_50, INT_50);
            PdfWriter writer = null;
            OutputStream fos = null;
            try
            {
                
                fos = Files.newOutputStream(Paths.get(getFileInforForEachResource(panelData.getResInfo().getResourceName(), panelData.getFileSuffix(), i++) + ""));
                writer = PdfWriter.getInstance(document, fos);

                document.addAuthor("Sample Suite");
                document.open();
                
                // The title sheet is always drawn with a height of 850, whatever page height was
                // chosen above.
                addTitleSheet(document, writer, 1250, 850);
                // An entry with no panel still produces a PDF that holds only the title sheet.
                // continue skips the chart page, but the finally block below still closes the
                // document and the stream.
                if(panelData.getPanel() == null) {
                	continue;
                }
                drawPdfPage(height, panelData, document, writer);

            }
            catch (FileNotFoundException e)
            {
            	isSaved = false;
            	DebugTracer.trace("file not found");
            }
            catch (DocumentException e)
            {
                isSaved = false;
                DebugTracer.trace(e);
            }
            catch (IOException e)
            {
                isSaved = false;
                DebugTracer.trace("IOException in saveAsPDF");
            }
            finally
            {
                // The document is closed first, then the writer and the stream. A failure while
                // closing the stream is only traced and does not change isSaved.
                document.close();
                if (null != writer)
                {
                    writer.close();
                }

                if (null != fos)
                {
                    try
                    {
                        fos.close();
                    }
                    catch (IOException e)
                    {
                        DebugTracer.trace(e);
                    }
                }

            }
        }
        // After the list is cleared, a second call writes nothing until the list is filled again.
        m_lDataQueryGraphPanelList.clear();
        return isSaved;
    }

	/**
	 * Draws the chart onto a template the size of the whole page and places it at the origin, so
	 * the Document margins do not shrink the chart area. When no chart panel can be found, a
	 * no-data page is written instead.
	 */
	private void drawPdfPage(int height, SaveResChartModel panelData, Document document, PdfWriter writer) {
		Font bigFont = PerfPdfUtil.getBigFont();
		Font smallFont = PerfPdfUtil.getSmallFont();
		FontMapper fontMapper = PerfPdfUtil.getFontMapper();
		JPanel jPanel = panelData.getPanel();
		// BITS panels keep their own legend settings and only receive the title. Every other panel
		// gets a visible 12-point plain legend outside at the bottom, with padding 1.
		boolean isBITS =  jPanel instanceof DataQueryBITSGraphPanel;
		XChartPanel<? extends Chart<? extends Styler, ? extends Series>> chartPanel = getChartPanelForPdf(panelData, jPanel);
		if(null != chartPanel) {
			PdfContentByte cb = writer.getDirectContent();
			PdfTemplate tp = cb.createTemplate((float)1250, (float)height);
			Graphics2D g2 = tp.createGraphics((float)1250, (float)height, fontMapper);
			if (!isBITS)	{

				// The styler calls change the panel's own chart object, so these legend settings
				// stay on that chart after the page is drawn.
				chartPanel.getChart().getStyler().setLegendVisible(true);
				chartPanel.getChart().getStyler().setLegendPosition(Styler.LegendPosition.OutsideS);
				final int size = 12;
				chartPanel.getChart().getStyler().setLegendFont(PerfPdfUtil.getCustomFont(Font.PLAIN, size));
				chartPanel.getChart().getStyler().setLegendPadding(1);
				g2.setFont(bigFont);
				// The title comes from casting the entry's panel to DataQueryGraphPanel, so each
				// panel type handled by getChartPanelForPdf must be one.
				chartPanel.getChart().setTitle(((DataQueryGraphPanel)panelData.getPanel()).getGraphTitle());				
				g2.setFont(smallFont);
			}	else	{
				g2.setFont(bigFont);
				chartPanel.getChart().setTitle(((DataQueryGraphPanel)panelData.getPanel()).getGraphTitle());				
			}
			chartPanel.getChart().paint(g2, 1250, height);
			g2.dispose();
			cb.addTemplate(tp, 0, 0);
			document.newPage();
		} else	{
			// The no-data page carries the resource name and, for DataQueryGraphPanel instances,
			// their time stamp; for other panels the label stays empty.
			String timeLabel = "";
			JPanel jPanel1 = panelData.getPanel();
			if (jPanel1 instanceof DataQueryGraphPanel)	{
				DataQueryGraphPanel dqGraphPanel = (DataQueryGraphPanel)jPanel1;
				timeLabel = dqGraphPanel.getTimeStamp();
			}
			addDataNotAvilableForPDF(document, writer, (float)1250, (float)850, panelData.getResInfo().getResourceName(), timeLabel);
		}
	}

	/**
	 * Looks for the chart in three panel types, in this order. For each, the resource-data XY
	 * chart panel is preferred when it is set, with the panel's chart panel as the fallback. Any
	 * other panel type yields null, which sends drawPdfPage to the no-data page.
	 */
	private XChartPanel<? extends Chart<? extends Styler, ? extends Series>> getChartPanelForPdf(SaveResChartModel panelData, JPanel jPanel) {
		Component component = null;
		if (jPanel instanceof SaveAllSimpleGraphPanel)
		{
			if (((SaveAllSimpleGraphPanel)panelData.getPanel()).getResourceDataXYChartPanel() != null)	{
				component = ((SaveAllSimpleGraphPanel)jPanel).getResourceDataXYChartPanel();
			}	else	{
				component = ((SaveAllSimpleGraphPanel)jPanel).getChartPanel();
			}
		}	else if (jPanel instanceof DataQueryBITSGraphPanel)	{
			if (((DataQueryBITSGraphPanel)jPanel).getResourceDataXYChartPanel() != null)	{
				component = ((DataQueryBITSGraphPanel)jPanel).getResourceDataXYChartPanel();
			}	else	{
				component = ((DataQueryBITSGraphPanel)jPanel).getChartPanel();
			}
		}	else if (jPanel instanceof DataQuerySimpleGraphPanel)	{
			if (((DataQuerySimpleGraphPanel)jPanel).getResourceDataXYChartPanel() != null)	{
				component = ((DataQuerySimpleGraphPanel)jPanel).getResourceDataXYChartPanel();
			}	else	{
				component = ((DataQuerySimpleGraphPanel)jPanel).getChartPanel();
			}
		}
		return (XChartPanel<? extends Chart<? extends Styler, ? extends Series>>)component;
	}

    /**
     * Method save all data query panel as html document.
     * 
     * @return boolean
     */

    @Override
    public boolean saveAsHtml()
    {
        final String brTag = "<br>";
        int i = 0;
        boolean isSaved = true;
        for (SaveResChartModel panelData : m_lDataQueryGraphPanelList)
        {
            PrintWriter writer = null;
            OutputStream out = null;
            try
            {
                // No file suffix is passed here, unlike the PDF and CSV paths. The HTML name
                // therefore depends only on the resource name, the text from getNameOnGraph and
                // the extension.
                out = Files.newOutputStream(Paths.get(getFileInforForEachResource(panelData.getResInfo().getResourceName(), null, i) + ""));
                

                // Write the UTF-8 BOM before the content.
                final byte[] oBom = new byte[] {(byte)0xef, (byte)0xbb, (byte)0xbf};
                out.write(oBom);

                // The writer wraps the same stream, so its UTF-8 text follows the three bytes
                // already written.
                writer = new PrintWriter(new OutputStreamWriter(out, StandardCharsets.UTF_8));
                prewriterForHtml(brTag, writer);
                writeChartContent(brTag, i, panelData, writer);
                // These close the center, body and html elements opened by prewriterForHtml.
                writer.println("</center>");
                writer.println("</BODY>");
                writer.println("</HTML>");
            }
            catch (IOException e)
            {
                // Any IOException, including one from writeChartContent while saving the PNG,
                // makes the result false. The loop still moves on to the next entry, and i still
                // advances.
                isSaved = false;
                DebugTracer.trace(e);
            }
            finally
            {
                closeStream(writer, out);
            }
            i++;
        }
        m_lDataQueryGraphPanelList.clear();

        return isSaved;

    }

    /**
     * Writes one of three bodies. A chart found by getChartPanelForHtml becomes an image tag. A
     * panel without a usable chart becomes a no-data heading with an optional time stamp. An entry
     * with no panel becomes a no-data heading without a time stamp.
     */
    private void writeChartContent(String brTag, int i, SaveResChartModel panelData, PrintWriter writer) throws IOException {
        if (null != panelData.getPanel())
        {
            XChartPanel<? extends Chart<? extends Styler, ? extends Series>> chartPan = getChartPanelForHtml(panelData);
            if(null != chartPan) {
            	chartPan.getChart().setTitle(((DataQueryGraphPanel)panelData.getPanel()).getGraphTitle());
                chartPan.getChart().getStyler().setLegendVisible(true);
                chartPan.getChart().getStyler().setLegendPosition(Styler.LegendPosition.OutsideS);
                final int size = 12;
                // The legend font depends on the current locale: one font name is used when the
                // country code contains CN, another otherwise.
                if (ResourceMng.getInstance().getLocale().getCountry().contains("CN")) {
                	chartPan.getChart().getStyler().setLegendFont(new Font("microsoft yahei", Font.PLAIN, size));
                } else {
                	chartPan.getChart().getStyler().setLegendFont(new Font("HuaweiSans", Font.PLAIN, size));
                }
                chartPan.getChart().getStyler().setLegendPadding(1);
                
                // The PNG is saved beside the HTML file under the same base name. The image tag
                // uses only the file name, so the page finds the image only while both files stay
                // in one directory.
                final File toSavePNG = getHTMLFileName(panelData.getResInfo().getResourceName(), i);
                BitmapEncoder.saveBitmap(chartPan.getChart(), toSavePNG.getCanonicalPath(), BitmapEncoder.BitmapFormat.PNG);
                // After the export, the legend is hidden and the title cleared on the panel's
                // chart object, whatever state they were in before this method set them.
                chartPan.getChart().getStyler().setLegendVisible(false);
                chartPan.getChart().setTitle("");
                final String fileNameUpper = toSavePNG.getName();
                writer.println("\r\r<IMG SRC=\"" + CommonUtility.convertFileNameForHtml(fileNameUpper) + "\">");
                writer.println(brTag);
            } else	{
            	String timeStamp = "";
            	JPanel jPanel1 = panelData.getPanel();
            	if (jPanel1 instanceof DataQueryGraphPanel)	{
            		DataQueryGraphPanel dqGraphPanel = (DataQueryGraphPanel)jPanel1;
            		timeStamp = dqGraphPanel.getTimeStamp();
            	}
            	// A non-empty time stamp is joined with " - ". For example, resource NE1 with
            	// stamp T gives the no-data text followed by "NE1 - T".
            	if (timeStamp != null && !timeStamp.isEmpty())	{
            		timeStamp = " - " + timeStamp;
            	}
            	writer.println("\r\r<H2>" + PerfResourceMgr.getInstance().getResString("SAVE_ALL_PDF_NODATA")
                        + panelData.getResInfo().getResourceName() + timeStamp + "</H2>");
                writer.println(brTag);
            }
        }
        else
        {
            writer.println("\r\r<H2>" + PerfResourceMgr.getInstance().getResString("SAVE_ALL_PDF_NODATA")
                    + panelData.getResInfo().getResourceName() + "</H2>");
            writer.println(brTag);
        }
    }

    /**
     * Writes the page head, a heading with the localized frame title, the save time as MM/dd/yyyy
     * HH:mm:ss in English form, and the current user name. It then opens a center element that
     * saveAsHtml closes after the chart content.
     */
    private void prewriterForHtml(String brTag, PrintWriter writer) {
        writer.println("<HTML>");
        writer.println("<HEAD><TITLE>Graph</TITLE></HEAD>");
        writer.println("<BODY>");
        writer.write("");
        writer.println(
                "<center><tr valign=middle><td><H1>" + PerfResourceMgr.getInstance().getResString("DATA_QUERY_FRAME") + "</H1></td></tr></center>");
        SimpleDateFormat formater = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss", Locale.ENGLISH);
        writer.println("<center><tr valign=middle><td>" + PerfResourceMgr.getInstance().getResString("savedtime") + " "
                + formater.format(new Date(System.currentTimeMillis())) + "</td>");
        writer.println("<td> &nbsp; &nbsp;</td>");
        writer.println("<td>" + PerfResourceMgr.getInstance().getResString("username") + " " + PerfModule.getSecurityInterface().getUsername()
                + "</td></tr></center>");
        writer.println(brTag);
        writer.println(brTag);
        writer.println("<center>");
    }

    /**
     * The writer is closed first so its buffered text is flushed into the stream before that
     * stream is closed. Closing out afterwards covers the case where the writer was never created,
     * such as when writing the BOM failed.
     */
    private void closeStream(PrintWriter writer, OutputStream out) {
        if (null != writer)
        {
            writer.close();
        }

        if (null != out)
        {
            try {
                out.close();
            } catch (IOException e) {
               DebugTracer.trace(e);
            }
        }
    }

	/**
	 * Same lookup as getChartPanelForPdf but without the BITS case. A BITS panel therefore yields
	 * null here, and its HTML page gets the no-data heading.
	 */
	private XChartPanel<? extends Chart<? extends Styler, ? extends Series>> getChartPanelForHtml(SaveResChartModel panelData) {
		JPanel jPanel = panelData.getPanel();
		Component component = null;
		if (jPanel instanceof SaveAllSimpleGraphPanel)
        {
            if (((SaveAllSimpleGraphPanel)jPanel).getResourceDataXYChartPanel() != null)	{
            	component = ((SaveAllSimpleGraphPanel)jPanel).getResourceDataXYChartPanel();
            }	else	{
            	component = ((SaveAllSimpleGraphPanel)jPanel).getChartPanel();
            }
        }	else if (jPanel instanceof DataQuerySimpleGraphPanel)	{
            if (((DataQuerySimpleGraphPanel)jPanel).getResourceDataXYChartPanel() != null)	{
            	component = ((DataQuerySimpleGraphPanel)jPanel).getResourceDataXYChartPanel();
            }	else	{
            	component = ((DataQuerySimpleGraphPanel)jPanel).getChartPanel();
            }
        }
		return (XChartPanel<? extends Chart<? extends Styler, ? extends Series>>)component;
	}

    
    /**
     * Reuses the HTML file's path for the image. The canonical path goes through removeExtension
     * and gets .png appended, and the same index is used, so each entry's image name matches its
     * page.
     */
    private File getHTMLFileName(final String resName, int index) throws IOException {
		File f = getFileInforForEachResource(resName, null, index);
		final String filename = removeExtension(f.getCanonicalPath());
		return new File(filename + ".png");
	}

    /**
     * Method save all data query panel as text with comma separated.
     * 
     * @return boolean
     */

    @Override
    public boolean saveAsTextCSV()
    {
        // Works in two passes. The first builds one table per entry from freshly queried data and
        // records in oTableListIndex which list position each table came from. The second writes
        // each table. Entries with no panel, no query data or invalid CSV content produce no file,
        // and none of these cases makes the method return false.
        ArrayList<TablePrintable> oTablePrintable = new ArrayList<TablePrintable>(0);
        List<Integer> oTableListIndex = new ArrayList<Integer>(0);
        // listIndex starts at -1 and is raised at the top of every iteration, so it equals the
        // entry's list position even for entries skipped below.
        int listIndex = -1;
        // Read once before the loop. Values are converted only when this flag and the handler's
        // unit switch both allow it.
        final boolean isUnitSaveSelected = PMSUtil.isSaveUnitSupported(ProfileSettings.getInstance().getUnitConversion());

        for (SaveResChartModel panelData : m_lDataQueryGraphPanelList)
        {
            listIndex++;
            final List<String> oColumnNames = new ArrayList<String>(0);
            if (null != panelData.getPanel())
            {
                final List<List<String>> oData = new Vector<List<String>>(0);
                final List<PerfQueryData> m_PerfQueryDataList = new ArrayList<PerfQueryData>(1);
                PerfQueryData oPerfQueryData = getPerfQueryData(panelData);
                List<FilterComboNameValue> attributeList = null;
                if (oPerfQueryData != null)
                {
                    m_PerfQueryDataList.add(oPerfQueryData);

                    attributeList = oPerfQueryData.getAttributeList();
                }
                final List<IndicatorConditionInfo> oIndiList = m_PerfQueryDataList.isEmpty()
                        ? new ArrayList<IndicatorConditionInfo>(0) : m_PerfQueryDataList.get(0).getIndicatorList();
                // Header order is the resource type's alias, the collection-time label, one
                // localized column per non-null attribute, then one name(unit) column per
                // indicator. For example, two attributes and indicators A and B with units u and v
                // give six columns, ending in A(u) and B(v).
                if (oColumnNames.isEmpty())
                {
                    final String strAliasName = PerfCommonUtil.getAliasName(panelData.getResInfo().getResTypeInfo().getResourceTypeId());
                    oColumnNames.add(strAliasName);
                    oColumnNames.add(PerfResourceMgr.getInstance().getResString("PerfDataQueryTablePanel.CollectionTime"));
                    if (null != attributeList)
                    {
                        for (FilterComboNameValue nameValue : attributeList)
                        {
                            if (null != nameValue)
                            {
                                oColumnNames.add(PerfResourceMgr.getInstance().getResString(nameValue.getName()));
                            }
                        }
                    }
                    for (IndicatorConditionInfo indiCond : oIndiList)
                    {
                        oColumnNames.add(indiCond.getIndicator().getIndiName() + "(" + indiCond.getIndicator().getIndiUnit() + ")");
                    }
                }
                if (oPerfQueryData != null)
                {
                    final List<PerformanceData> oPerfDatalist = oPerfQueryData.getPerfDataList();
                    Vector<String> oRowData = null;
                    int enableUnitSwitch = -1;
                    HashMap<String, Integer> unitMap = null;
                    // getting unit related variables
                    enableUnitSwitch = PerfIndicatorUnitHandler.getInstance().getEnableUnitFormat();
                    unitMap = PerfIndicatorUnitHandler.getInstance().getUnitsMap();
                    final int i_PerfColumnValue = oPerfDatalist.size();
                    for (int l = 0; l < i_PerfColumnValue; l++)
                    {
                        // Rows flagged as dummy data are skipped, so they appear neither in the
                        // table nor in the file.
                        if (!oPerfDatalist.get(l).isDummyPerfDataInserted())
                        {
                            oRowData = new Vector<String>(0);
                            oRowData.add(panelData.getResInfo().getResourceName());
                            final String strCollTime = CommonUtility.getStringTime(oPerfDatalist.get(l).getCollectionTime());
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
                            final List<PerformanceValue> oPerfVals = oPerfDatalist.get(l).getPerValueList();
                            // Values are matched by position j, so the j-th PerformanceValue of a
                            // row is written under the j-th indicator column.
                            for (int j = 0; j < oIndiList.size(); j++)
                            {
                                final IndicatorConditionInfo indicatorinfo = m_PerfQueryDataList.get(0).getIndicatorList().get(j);
                                final String indicatorunit = indicatorinfo.getIndicator().getIndiUnit();
                                final String value = oPerfVals.get(j).getStrPerfValue();
                                boolean isNavalue = false;

                                // Replace error markers by their display text
                                final PerformanceValue oPerformanceValue = oPerfVals.get(j);
                                // The two error constants and an empty string are replaced by NA
                                // or --. These texts are written back into the PerformanceValue,
                                // so the query data itself is changed, not only the row.
                                if (DataQueryUtil.isAnErrorValue(value, -1.879048191E09))
                                {
                                    oPerformanceValue.setStrPerfValue("NA");
                                    isNavalue = true;
                                }
                                else if (DataQueryUtil.isAnErrorValue(oPerformanceValue.getStrPerfValue(), -1.879048192E09))
                                {
                                    oPerformanceValue.setStrPerfValue("--");
                                    isNavalue = true;
                                }
                                else if (0 == oPerformanceValue.getStrPerfValue().length())
                                {
                                    oPerformanceValue.setStrPerfValue("--");
                                    isNavalue = true;
                                }

                                // Cells are chosen in this order: the replaced marker text first;
                                // then a converted display, when conversion is on and the
                                // indicator's unit is in the units map; then an empty cell for a
                                // null value; otherwise the raw string.
                                if (isNavalue)
                                {
                                    oRowData.add(oPerformanceValue.getStrPerfValue());
                                }
                                else if (enableUnitSwitch > 0 && null != unitMap.get(indicatorunit) && isUnitSaveSelected)
                                {
                                    oRowData.add(PerfIndicatorUnitHandler.getInstance().getDisplay(value, unitMap.get(indicatorunit)));
                                }
                                else if (null == value)
                                {
                                    oRowData.add("");
                                }
                                else
                                {
                                    oRowData.add(value);
                                }
                            }
                            oData.add(oRowData);
                        }
                    }
                    // A table whose content fails the CSV check is only traced. It is not added,
                    // so no file is written for that entry and no position is recorded for it.
                    try
                    {
                        final TablePrintable oTable;
                        final String[] columns = new String[oColumnNames.size()];
                        oColumnNames.toArray(columns);
                        oTable = DataQueryUtil2.getTablePrintable(PerfResourceMgr.getInstance().getResString("DATA_QUERY_FRAME"), oData, columns, getFileType());
                        oTablePrintable.add(oTable);
                        oTableListIndex.add(listIndex);
                    }
                    catch (InvalidCsvException e)
                    {
                        DebugTracer.trace(1, SaveGraphToMultipleFile.class.getName(), "saveAsTxtOrCsv", "Export data contains invalid Csv string");
                    }
                }
            }
        }
        TablePrintable eachTable;
       
        final TablePrintable[] oPrintableList = convertToArray(oTablePrintable);
        // Table i is written under the name built from the list entry it was made from. The first
        // path that fails to resolve stops the loop and returns false, so the remaining tables are
        // not written.
        for (int i = 0; i < oPrintableList.length; i++)
        {
            eachTable = oPrintableList[i];
            final int entry = oTableListIndex.get(i);
            try {
                PrintSupportor.saveToFileNoCheck(PMSFrameworkUtil.getMainFrame(),
                        (getFileInforForEachResource(m_lDataQueryGraphPanelList.get(entry).getResInfo().getResourceName(), m_lDataQueryGraphPanelList.get(entry).getFileSuffix(), entry)
                                .getCanonicalPath()),
                        eachTable, getFileType(), getFileEncoding());
            } catch (IOException e) {
                DebugTracer.trace("saveAsTextCSV: Fail to get getCanonicalPath of file.");
                return false;
            }
        }
        return true;
    }
    
    /**
     * For each of the three supported panel types, queries the panel's data model again with the
     * entry's resource and the panel's custom settings. A PerfException is traced and leaves the
     * result null, as does any other panel type; saveAsTextCSV then builds no table for that
     * entry.
     */
    private PerfQueryData getPerfQueryData(SaveResChartModel panelData) {
		PerfQueryData oPerfQueryData = null;
    	JPanel panel = panelData.getPanel();
        if (panel instanceof SaveAllSimpleGraphPanel)
        {
        	IDataQueryDataModel dataQueryDataModel = ((SaveAllSimpleGraphPanel)panel).getDataQueryDataModel();
        	try {
        		oPerfQueryData = dataQueryDataModel.getQueryData(panelData.getResInfo(), ((SaveAllSimpleGraphPanel)panel).getCustomSettings());
			} catch (PerfException e) {
	            DebugTracer.trace(e);
			}
        }
        else if (panel instanceof DataQuerySimpleGraphPanel)
        {
        	IDataQueryDataModel dataQueryDataModel = ((DataQuerySimpleGraphPanel)panel).getDataQueryDataModel();
        	try {
        		oPerfQueryData = dataQueryDataModel.getQueryData(panelData.getResInfo(), ((DataQuerySimpleGraphPanel)panel).getCustomSettings());
			} catch (PerfException e) {
	            DebugTracer.trace(e);
			}
        }
        else if (panel instanceof DataQueryBITSGraphPanel)
        {
        	IDataQueryDataModel dataQueryDataModel = ((DataQueryBITSGraphPanel)panel).getDataQueryDataModel();
        	try {
        		oPerfQueryData = dataQueryDataModel.getQueryData(panelData.getResInfo(), ((DataQueryBITSGraphPanel)panel).getCustomSettings());
			} catch (PerfException e) {
	            DebugTracer.trace(e);
			}
        }
        return oPerfQueryData;
	}

    

    @Override
    public void done()
    {
        // Cleanup is left entirely to clearObjects in SaveGraphToFile.
        super.clearObjects();
    }
}
