/*
 * Saves the chart shown by a GroupPerformanceGraph to a file the user picks in a save dialog. The
 * dialog's filter, or the extension typed by the user, decides the format. HTML writes the chart
 * as PNG images plus a page that links them, PDF paints the charts onto one tall page, and TXT,
 * CSV and XML export the graph's table data instead of the chart. All methods share static state
 * (chooser, chart list, caller, title), so setCallerObject must be called before saveGraphData for
 * the graph and table paths to produce output. The saving methods are synchronized on the class.
 */
package com.huawei.pms.common.util;

import com.huawei.pms.groupmgmt.view.graph.GroupPerformanceGraph;
import com.huawei.pms.mainmodule.PerfModule;
import com.huawei.pmsutility.common.InvalidCsvException;
import com.huawei.pmsutility.common.PerfConstants;
import com.huawei.pmsutility.common.PerfIndicatorUnitHandler;
import com.huawei.pmsutility.common.util.CommonUtility;
import com.huawei.pmsutility.common.util.PMSFrameworkUtil;
import com.huawei.pmsutility.common.util.PMSUtil;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.pmsutility.dataquery.common.DataQueryUtil2;
import com.huawei.pmsutility.dataquery.datamodel.ResChartModel;
import com.huawei.pmsutility.dq.util.PerfPdfUtil;
import com.huawei.pmsutility.group.model.performance.GroupPerfTableModel;
import com.huawei.pmsutility.group.model.performance.PerformanceData;
import com.lowagie.text.Document;
import com.lowagie.text.Rectangle;
import com.lowagie.text.pdf.FontMapper;
import com.lowagie.text.pdf.PdfContentByte;
import com.lowagie.text.pdf.PdfTemplate;
import com.lowagie.text.pdf.PdfWriter;
import com.swimap.iview.commstyle.resource.ResourceMng;
import com.swimap.iview.templates.print.PrintSupportor;
import com.swimap.iview.templates.print.tools.TablePrintable;
import com.swimap.iview.util.DebugTracer;
import com.swimap.iview.util.FileChooser;
import com.swimap.iview.util.SaveFileChooser;
import com.swimap.iview.util.jni.Os;

import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;
import java.io.BufferedOutputStream;
import java.io.File;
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

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.filechooser.FileFilter;

import org.knowm.xchart.BitmapEncoder;
import org.knowm.xchart.XChartPanel;
import org.knowm.xchart.XYChart;
import org.knowm.xchart.internal.chartpart.Chart;
import org.knowm.xchart.internal.series.Series;
import org.knowm.xchart.style.Styler;

public class PerfSaveGraph2File 
{
	/**
	 * Rebuilt on each saveGraphData call by setChooser. saveFile uses it as the parent of error
	 * dialogs, and saveAsTxtCSVXML reads its user encoding.
	 */
	private static SaveFileChooser chooser = null;
	/**
	 * Replaced with a new empty list on each saveGraphData call. It holds one entry only when a
	 * caller graph is set, so the HTML and PDF exports write no chart without a caller.
	 */
	private static List<ResChartModel> chartArray =null;
	/**
	 * Graph whose chart and table are exported; while null, the table export writes nothing.
	 */
	private static GroupPerformanceGraph callerObject;
	/**
	 * Only ever set to false in this code. When false, exports use performanceTitle as the header
	 * and add the group data title below it.
	 */
	private static boolean isResultTabPanelInstance;
	/**
	 * Taken from the caller graph in saveGraphData and used as the header in all three export
	 * kinds.
	 */
	private static String performanceTitle = "";
	
	 private PerfSaveGraph2File()
	 {
		
	 }
	
	
	/**
	 * Function for saving the Graph data.
	 */
	public synchronized static void saveGraphData() 
	{
		// A fresh list on each call keeps charts from an earlier save out of this one.
		chartArray =new ArrayList<ResChartModel>();
		FileFilter selected = null;
		File file = null;
		String fileName = null;
		List<File> arrFileList = new ArrayList<File>();
		File oSelectedFile = null;
		try
		{	
			// The chooser is rebuilt before every dialog, so a re-prompt after a declined
			// overwrite starts from a clean state.
			setChooser();
			// Captures the caller's current chart before the dialog opens.
			if(null!=callerObject)
			{
				setCharArray();
			}
			if(null != callerObject)
			{
				// Suggests a timestamped default name with spaces turned into underscores. The
				// group name is used when a caller graph is set, otherwise the data query name.
				oSelectedFile = new File(PMSUtil.getNameWithTimeStamp(PerfConstants.GROUPMGMT_SAVE_FILE_NAME).replace(" ", "_"));
				performanceTitle = callerObject.getGraphTitle();
			}
			else
			{
				oSelectedFile = new File(PMSUtil.getNameWithTimeStamp(PerfConstants.DATA_QUERY_SAVE_FILE_NAME).replace(" ", "_"));
			}
				
			// Pre-fills the suggested name, then blocks on the modal save dialog.
			chooser.setSelectedFile(oSelectedFile);
			int returnVal = chooser.showSaveDialog(PMSFrameworkUtil.getMainFrame());
			if (returnVal == JFileChooser.APPROVE_OPTION) 
			{
				file = chooser.getSelectedFile();
				// If validation rejects the chosen file, the save is abandoned without a message
				// from this method.
				if(!CommonUtility.validateFile(chooser, file))
				{
					return;
				}
				selected = chooser.getFileFilter();
				fileName = file.getName();
				// A name wrapped in double quotes is kept as typed. Any other name gets its format
				// from its extension, or else from the dialog filter.
				if ((fileName.charAt(0) != '"') && (fileName.charAt(fileName.length()-1) != '"'))
				{
					// A typed extension overrides the filter picked in the dialog. For example,
					// "report.pdf" chosen under the CSV filter is saved as PDF.
					selected = getFileFilter(selected,fileName);				
					// Also fills arrFileList with the PNG paths when the format is HTML.
					file = getFile(selected,file,arrFileList);
				}
				else
				{
					// For a quoted name, no extension is appended, and the filter picked in the
					// dialog still decides the format.
					fileName = CommonUtility.getFileName(fileName);
					file =new File(file.getParent(), fileName);
				}
				int retVal;
				// Overwriting needs explicit consent; any answer other than Yes reopens the whole
				// dialog.
				if (file.exists())
				{
					retVal = JOptionPane.showConfirmDialog(PMSFrameworkUtil.getMainFrame(), PerfResourceMgr.getInstance().getResString("FILE_ALREADY_EXISTS"), PerfResourceMgr.getInstance().getResString("ConfirmMessage"), JOptionPane.YES_NO_OPTION);
					if (retVal != JOptionPane.YES_OPTION)
					{
						// Re-enters this method recursively for a new choice, then returns so this
						// call does not also save.
						saveGraphData();
						return;
					}
				}
				// Runs on the Swing caller's thread, so the UI is blocked until the export ends.
				startSaveFile(selected, file, arrFileList);
			}	
		}
		catch (IOException ex)
		{
			DebugTracer.trace(ex);
		}
	}
	/**
	 * Fills the chart list with the chart shown by the GroupPerformanceGraph.
	 */
	private static void setCharArray() {
		// Keeps exactly one model in the list: the chart currently shown by the caller.
		chartArray.clear();
		ResChartModel model = new ResChartModel();
		XChartPanel<? extends Chart<? extends Styler, ? extends Series>> panel = callerObject.getChartPanel();
		// The cast requires the panel's chart to be an XYChart, otherwise a ClassCastException is
		// thrown.
		model.setChartArray((XYChart) panel.getChart());
		model.setResourceId("");
		chartArray.add(model);
	}


	/**
	 * @param selected
	 * @param file
	 * @param arrFileList
	 */
	private static void startSaveFile(FileFilter selected, File file, List<File> arrFileList) {
		// Start and end times are traced with millisecond precision to measure how long the export
		// takes.
		String format = CommonUtility.getFormatInMilliSecondPattern();
		SimpleDateFormat formatter = new SimpleDateFormat(format, Locale.US);
		DebugTracer.trace(1, "PerfSaveGraph2File", "saveTableData", "Started Saving the GraphData :" + formatter.format(new Date(System.currentTimeMillis())));
		saveFile(selected,file,arrFileList);
		DebugTracer.trace(1, "PerfSaveGraph2File", "saveTableData", "End of Saving the GraphData :" + formatter.format(new Date(System.currentTimeMillis())));
		// After saving, shows the user the directory that holds the new file.
		File fileContainedDir = file.getParentFile();
		CommonUtility.showFileContainedPath(fileContainedDir);
	
	}


	/**
	 * @param filter
	 * @param sourceFile
	 * @param arrFileList
	 * @return the file with the extension of the selected filter
	 * @throws IOException
	 */
	private static File getFile(FileFilter filter, File sourceFile, List<File> arrFileList) throws IOException {
		File file =sourceFile;
		FileFilter selected =filter;
		// Called with a null filter, so it only tests whether the name already ends in a known
		// extension.
		if (null != getFileFilter(null, file.getName()))
		{
			String path = file.getPath();
			// Drops everything from the last dot so the extension can be re-added in canonical
			// form, e.g. "/tmp/a.csv" becomes "/tmp/a".
			file = new File(path.substring(0, path.lastIndexOf('.')));
		}
		// For HTML, four sibling PNG paths are derived from the base name. For example, "/tmp/a"
		// gives "/tmp/a1.png" through "/tmp/a4.png" and the page "/tmp/a.html".
		if(FileChooser.HTML_FILECHOOSERFILTER.equals(selected))
		{
			arrFileList.add(new File(file.getCanonicalPath()+"1.png"));
			arrFileList.add(new File(file.getCanonicalPath()+"2.png"));
			arrFileList.add(new File(file.getCanonicalPath()+"3.png"));
			arrFileList.add(new File(file.getCanonicalPath()+"4.png"));
			file = new File(file.getCanonicalPath()+".html");
		}
		else if (FileChooser.CSV_FILECHOOSERFILTER.equals(selected))
		{
			file = new File(file.getCanonicalPath()+".csv");
		}
		else if (FileChooser.TXT_FILECHOOSERFILTER.equals(selected))
		{
			file = new File(file.getCanonicalPath()+".txt");
		}
		else if (FileChooser.PDF_FILECHOOSERFILTER.equals(selected))
		{
			file = new File(file.getCanonicalPath()+".pdf");
		}
		else
		{
			// Any filter other than HTML, CSV, TXT or PDF falls back to XML.
			file = new File(file.getCanonicalPath()+".xml");
		}
		return file;
	}


	/**
	 * @param filter
	 * @param fileName
	 * @return the filter matching the extension of the file name
	 */
	private static FileFilter getFileFilter(FileFilter filter, String fileName) {
		// Returns the given filter unchanged when the name has none of the six recognized
		// extensions.
		FileFilter selected =filter;
		// Both ".html" and ".htm" map to the HTML filter, but getFile always writes ".html".
		if (fileName.endsWith(".html"))
		{
			selected = FileChooser.HTML_FILECHOOSERFILTER;
		}
		else if (fileName.endsWith(".pdf"))
		{
			selected = FileChooser.PDF_FILECHOOSERFILTER;
		}
		else if (fileName.endsWith(".htm"))
		{
			selected = FileChooser.HTML_FILECHOOSERFILTER;
		}
		else if (fileName.endsWith(".csv"))
		{
			selected = FileChooser.CSV_FILECHOOSERFILTER;
		}
		else if (fileName.endsWith(".txt"))
		{
			selected = FileChooser.TXT_FILECHOOSERFILTER;
		}
		else if (fileName.endsWith(".xml"))
		{
			selected = FileChooser.XML_FILECHOOSERFILTER;
		}
		return selected;
	}
	
	
	/** 
	 * This will set the file chooser needed for the 
	 * file to be saved.
	 */
	private static void setChooser()
	{
		// Offers exactly five format filters: HTML, CSV, TXT, PDF and XML.
		chooser = new SaveFileChooser();
		chooser.setEncodingEnabled(true);
		chooser.addChoosableFileFilter(FileChooser.HTML_FILECHOOSERFILTER);
		chooser.addChoosableFileFilter(FileChooser.CSV_FILECHOOSERFILTER);
		chooser.addChoosableFileFilter(FileChooser.TXT_FILECHOOSERFILTER);
		chooser.addChoosableFileFilter(FileChooser.PDF_FILECHOOSERFILTER);
		chooser.addChoosableFileFilter(FileChooser.XML_FILECHOOSERFILTER);
		chooser.setMultiSelectionEnabled(false);
		// With the accept-all filter hidden, getFileFilter on the chooser always returns one of
		// the five format filters.
		chooser.setAcceptAllFileFilterUsed(false);
	}
	
	private static void saveFile(FileFilter selected,File file,List<File> arrFileList) {	
		try
		{
			// Images are exported at 800 by 600 pixels; the x and y arguments are passed as zero.
			if (FileChooser.HTML_FILECHOOSERFILTER.equals(selected))
			{
				saveChartToHTML(chartArray, file,arrFileList, 0, 0, 800, 600);
			}
			else if (FileChooser.PDF_FILECHOOSERFILTER.equals(selected))
			{
				saveChartToPDF(chartArray, file, 0, 0, 800, 600);
			}
			else
			{
				// Save As Text ,CSV,XML with formate including all units
				saveAsTxtCSVXML(file);
			}		
		}
		catch (IOException ex)
		{
			// I/O failures show a generic "not created" message parented to the chooser; other
			// exceptions go to the shared failure handler with the file.
			javax.swing.JOptionPane.showMessageDialog(chooser, PerfResourceMgr.getInstance().getResString("FILE_NOT_CREATED"));
		}
		catch (Exception ex)
		{
			CommonUtility.handleFailure(file, chooser, ex);
		}
	}
	
	/**
	 * @param aFile
	 * @throws IOException 
	 */
	private synchronized static void saveAsTxtCSVXML(File aFile) throws IOException
	{
		try
		{
			// Unit conversion only happens when this switch is positive and the column's unit
			// appears in the map.
			int enableUnitSwitch = PerfIndicatorUnitHandler.getInstance().getEnableUnitFormat();
			HashMap<String,Integer> unitMap = PerfIndicatorUnitHandler.getInstance().getUnitsMap();
			// Without a caller graph this method writes no file.
			if (null != callerObject)
			{
				isResultTabPanelInstance = false;
				String headerTitle = "";
		
				PerformanceData groupPerfData = callerObject.getGroupPerformanceData();
				GroupPerfTableModel groupTableModel =(GroupPerfTableModel)groupPerfData.getTabularData();
				List<String> oColumnNames = groupTableModel.getColumns();
				List<List<String>> oData = groupTableModel.getTableData();
				// Rewrites the table's value strings in place before printing, so the caller's
				// table model is changed too.
				buildValus(oColumnNames, enableUnitSwitch, unitMap, oData);
				headerTitle = performanceTitle;
				String strFileName = aFile.getCanonicalPath();
				// The file type is the text after the last dot of the canonical path, e.g. "csv"
				// for "/tmp/a.csv".
				String strFileType = strFileName.substring(strFileName.lastIndexOf('.')+1,strFileName.length());
				String[] columns =new String[oColumnNames.size()];
				oColumnNames.toArray(columns);
				// Builds one printable that carries the header, rows and column names for the
				// given file type.
				TablePrintable oTablePrintable = DataQueryUtil2.getTablePrintable(headerTitle, oData, columns,strFileType);
				String strEncoding = "UTF-8";
				// Encoding starts as UTF-8, becomes the second element of the system encoding when
				// one is reported, and returns to UTF-8 if the user chose UTF-8 in the dialog.
				String[] strEnc = Os.getSystemEncoding();
				if(null != strEnc)
				{
					strEncoding = strEnc[1];
				}
				if (chooser.getUserEncoding().equals("UTF-8"))
				{
					strEncoding = "UTF-8";
				}
				// Writes the printable to the path in the chosen type and encoding.
				PrintSupportor.saveToFileNoCheck(PMSFrameworkUtil.getMainFrame(), strFileName, oTablePrintable, strFileType, strEncoding);
			}
			
		}
		catch(InvalidCsvException e)
		{
			// A CSV content error is traced and reported to the user rather than propagated.
			DebugTracer.trace(1, "PerfSaveGraph2File", "saveAsTxtCSV", e.getMessage());
			JOptionPane.showMessageDialog(PMSFrameworkUtil.getMainFrame(), PerfResourceMgr.getInstance().getResString("FAILED_TO_SAVE_FILE"));
		}
	}

	/**
	 * @param oColumnNames
	 * @param enableUnitSwitch
	 * @param unitMap
	 * @param oData
	 */
	private static void buildValus(List<String> oColumnNames, int enableUnitSwitch, HashMap<String, Integer> unitMap,
			List<List<String>> oData) {
		// Every row is processed and written back at its own index.
		for(int k=0; k<oData.size();k++)
		{
			List<String> values =oData.get(k);
			// Starts at column 1, so the first column is never converted.
			for(int j=1; j<oColumnNames.size();j++)
			{
				String indicatorunit = oColumnNames.get(j);
				// The unit is the trimmed text between the first '(' and the first ')' of the
				// header, e.g. "Traffic (kbit/s)" gives "kbit/s".
				indicatorunit = indicatorunit.substring(indicatorunit.indexOf('(')+1, indicatorunit.indexOf(')'));
				indicatorunit = indicatorunit.trim();
				// The value is formatted for display with the map's entry for that unit.
				if(enableUnitSwitch > 0 && null!=unitMap.get(indicatorunit))
				{
					// Rows shorter than the header are skipped for missing cells instead of
					// failing.
					if(j <= values.size() - 1)
					{
						String value = values.get(j);
						value = PerfIndicatorUnitHandler.getInstance().getDisplay(value, unitMap.get(indicatorunit));
						values.set(j,value);
					}
				}
			}
			oData.set(k,values);
		}
	}
	

	/**
	 * Places the charts one below another on a single page, each heightNum tall, below a 150-point
	 * header band. Two 800x600 charts give an 800x1350 page, with charts at y 150 and 750.
	 */
	public static synchronized void saveChartToPDF( List<ResChartModel> resChartModels,File file,
            int x, int y, int width, int heightNum ) throws IOException
   {
       // set various dimensions used in the export
       int height = heightNum;
       if(null!=resChartModels){
	   int iLen = resChartModels.size();
       int iDivider = iLen;

       // Keeps the single-chart height as the step between charts after height becomes the total.
       int iPageHeight = height;
       // the page holds all charts one below the other
       height = height * iLen;

       // create a new document
       if(null != callerObject)
       {
       // A set caller makes the header use performanceTitle.
       isResultTabPanelInstance = false;
       }
       // Adds 150 to the total chart height for the header band; with no charts the page is only
       // that band.
       Rectangle pagesize =new Rectangle(width, height + 150);
       OutputStream out = null;
	   PdfWriter writer = null;
       try
       {
    	   // Streams are closed in nested finally blocks; the document is closed first, then the
    	   // buffered and raw streams, then the writer.
    	   out = Files.newOutputStream(Paths.get(String.valueOf(file)));
	       OutputStream fileOut = new BufferedOutputStream(out);
	       try
	       {
		       Document document = new Document( pagesize , 50, 50, 50, 50 );
		       try
		       {
		           // save the document to a file
		           writer = PdfWriter.getInstance( document, fileOut );
		           // add content
		           document.addAuthor( "XChart" );
		           document.open();
		           PdfContentByte contentByte = writer.getDirectContent();
		           // One template covers the whole page, and every chart is drawn into it before
		           // it is placed once at the origin.
		           PdfTemplate template = contentByte.createTemplate( width, ( height + 150 ) );
		           FontMapper defaultFontMapper = PerfPdfUtil.getFontMapper();
		           Font font = null;
		           Graphics2D g2 = null;
		           Rectangle2D r2D = null;
		           int iheight = 150;
		           int i;
		           Font bigFont = PerfPdfUtil.getBigFont();
		    	   Font mediumFont = PerfPdfUtil.getMediumFont();
		           String format = CommonUtility.getFormatInDateTimePattern();
		           SimpleDateFormat formater = new SimpleDateFormat(format, Locale.US);
		           int size = 12;
		           // The header, subtitle and saved-time line are drawn again on each pass at the
		           // same fixed positions.
		           for(i = 0; i < iLen; i++)
		           {
		               ResChartModel model = resChartModels.get(i);
		               
		               // The chart title is set to the resource id only while painting; it is
		               // cleared afterwards, and setCharArray sets an empty id.
		               model.getChartArray().setTitle(model.getResourceId());
		
		               // A locale whose country contains "CN" gets one bold 12-point legend font,
		               // and any other locale gets another.
		               if (ResourceMng.getInstance().getLocale().getCountry().contains("CN")) 
		               {
		            	   font = new Font("microsoft yahei",Font.BOLD, size);
		               }
		               else
		               {
				           font = new Font("HuaweiSans",
				        		   Font.BOLD, size);
		               }
		               model.getChartArray().getStyler().setLegendFont( font );
		               // Each chart gets a fresh graphics context, so the translate below starts
		               // from the template origin.
		               g2 = template.createGraphics( width, height + 150, defaultFontMapper );
		               g2.setFont(bigFont);
		               String headerTitle = "";
		   		
		   				// Chooses the data query header when the flag is set, otherwise the stored
		   				// performance title.
		   				if(isResultTabPanelInstance)
		   				{
		   					headerTitle = PerfResourceMgr.getInstance().getResString("DATA_QUERY_FRAME");
		   				}
		   				else
		   				{
		   					headerTitle = performanceTitle;
		   				}
		   				// The group subtitle follows only when the flag is false and a caller
		   				// exists.
		   				g2.drawString(headerTitle,180,50);
		       			g2.setFont(mediumFont);
		                if(!isResultTabPanelInstance){
		                	if(callerObject != null){
		                		g2.drawString(callerObject.getGroupPerformanceData().getTitle(),50,80);
		                	}
		                }
		               
		               // Stamps the save time and the current user's name into the header band.
		               g2.drawString((PerfResourceMgr.getInstance().getResString("savedtime")+"  "+(formater.format(new Date(System.currentTimeMillis())))+" "+PerfResourceMgr.getInstance().getResString("username")+ " " + PerfModule.getSecurityInterface().getUsername()),140,100);
		               // The slot height is the total height divided by the chart count, which
		               // equals heightNum.
		               r2D = new Rectangle2D.Double( 0, iheight, width, ( double ) height
		                                                                / iDivider );
		               // Shifts the drawing origin to this chart's slot, e.g. (0, 750) for the
		               // second chart.
		               g2.translate(r2D.getX(), r2D.getY());
		               model.getChartArray().paint(g2,(int)r2D.getWidth(), (int)r2D.getHeight());
		               // Moves the next chart's slot down by one chart height.
		               iheight =  ( iheight + iPageHeight );
		               model.getChartArray().setTitle("");
		           }
		           
		           if(null!=g2)
		           {
		           	g2.dispose();
		           }
		           // The template is placed once, after all charts are drawn into it.
		           contentByte.addTemplate( template, 0, 0 );
		       }
		       finally
		       {
		    	   // Closing the document finalizes the PDF even if painting threw.
		    	   if(document != null)
		    	   {
		    		   document.close();
		    	   }
		       }
	       }
	       catch(Throwable ioException)
		   {
			   throw ioException;
	       }
	       finally
	       {
	    	   if(fileOut != null)
	    	   {
	    		   fileOut.close();
	    	   }
		   }
       }
       catch(Throwable ioException)
	   {
		   throw ioException;
       }
       finally
       {
    	   // The raw stream is closed after the buffered wrapper has already flushed and closed.
    	   if(out != null)
    	   {
    		   out.close();
    	   }
    	   if(null != writer)
    	   {
    		   writer.close();
    	   }
	   }
       }
   }
	

	 /**
	 * @param chartArray
	 * @param file
	 * @param arrFileList
	 * @param x
	 * @param y
	 * @param width
	 * @param height
	 * @throws IOException
	 */
	public static void saveChartToHTML(List<ResChartModel> chartArray,
            File file, List<File> arrFileList,int x, int y, int width, int height)
                                                        throws IOException{
        // Writes each chart as a PNG beside the page and links it by bare file name, so the images
        // must stay in the same directory as the HTML.
        try
        {
        	OutputStream out = Files.newOutputStream(Paths.get(String.valueOf(file)));
        	try(PrintWriter writer = new PrintWriter(new OutputStreamWriter(out, StandardCharsets.UTF_8)))
    		{
                if(null!=callerObject)
                {
                	isResultTabPanelInstance = false;
                }
        		// Writes three raw prefix bytes straight to the file stream. The writer holds its
        		// text until it flushes, so these bytes come first in the file.
        		byte[] oBom = new byte[]{(byte)0xef,(byte)0xbb,(byte)0xbf};
        		out.write(oBom);      	
            	writer.println("<HTML>");
                writer.println("<HEAD><TITLE>Graph</TITLE></HEAD>");
                writer.println("<BODY>");
                writer.write("");
                String headerTitle = "";
                
                // The header choice matches the PDF export: data query title when the flag is set,
                // otherwise performanceTitle.
                if(isResultTabPanelInstance)
                {
                	headerTitle = PerfResourceMgr.getInstance().getResString("DATA_QUERY_FRAME");
                }
                else
                {
                	headerTitle = performanceTitle;
                }
                // The table-row tags sit inside center tags without an enclosing table.
                writer.println("<center><tr valign=middle><td><H1>"+headerTitle+"</H1></td></tr></center>");
                if(!isResultTabPanelInstance && callerObject != null)
                	writer.println("<center><tr valign=middle><td>"+callerObject.getGroupPerformanceData().getTitle()+"</td></tr></center>");
                
                String format = CommonUtility.getFormatInDateTimePattern();
                SimpleDateFormat formater = new SimpleDateFormat(format);
                writer.println("<center><tr valign=middle><td>"+PerfResourceMgr.getInstance().getResString("savedtime")+ " " +(formater.format(new Date(System.currentTimeMillis())))+"</td>");
                writer.println("<td> &nbsp; &nbsp;</td>");
                writer.println("<td>" + PerfResourceMgr.getInstance().getResString("username") + " " +  PerfModule.getSecurityInterface().getUsername() + "</td></tr></center>");
                writer.println("</BR>");
                writer.println("</BR>");
                // Charts beyond the number of prepared PNG paths (four from getFile) are skipped.
                int iLen = chartArray.size();
                Font font = null;
		        for(int i = 0; i < iLen;i++)
		        {
		        	// The index guard keeps arrFileList.get from failing when the path list is
		        	// shorter than the chart list.
		        	if(i < arrFileList.size())
		        	{
		            ResChartModel model = chartArray.get(i);
			        model.getChartArray().setTitle(model.getResourceId());
			        
			        int size = 12;
		             if (ResourceMng.getInstance().getLocale().getCountry().contains("CN"))
		             {
		            	 font = new Font("microsoft yahei",Font.BOLD, size);
		             }
		             else
		             {
		            	 font = new Font("HuaweiSans",
				        		   Font.BOLD, size);
		             }
			        // The legend font is applied only for the data query flag. For the group
			        // graph, the chart keeps its current legend font.
			        if(isResultTabPanelInstance){
			               //Set font Legend
			        	model.getChartArray().getStyler().setLegendFont( font );
			        }
			        // A null path entry skips that chart entirely, writing no image and no tag.
			        if ( null != arrFileList.get( i ) )
			        {
			        	// Renders the chart to PNG at the path's canonical form, with the resource
			        	// id temporarily as its title.
			        	BitmapEncoder.saveBitmap((Chart)model.getChartArray(),arrFileList.get(i).getCanonicalPath(), BitmapEncoder.BitmapFormat.PNG);
				        //Clear Title after Export
				        model.getChartArray().setTitle("");
				       String fileNameUpper=arrFileList.get(i).getName();
				      	// Links only the image's file name, converted for HTML, so the page refers
				      	// to its sibling PNGs by relative path.
				      	writer.println("\r\r<IMG SRC=\"" + CommonUtility.convertFileNameForHtml(fileNameUpper) + "\">");
			        }
		        	}
		        }
		        writer.println("</BODY>");
		        writer.println("</HTML>");
    		}
        	catch(Throwable ioException)
			{
				throw ioException;
	        }
	        finally
	        {
	     	   if(out != null)
	     	   {
	     		  out.close();
	     	   }
			}
        }
      catch(IOException ex)
        {
          throw ex;
        } 
    }


	/**
	 * Returns the graph that the next save will export, or null when none has been set.
	 */
	public static GroupPerformanceGraph getCallerObject() {
		return callerObject;
	}


	/**
	 * Must be called before saveGraphData for the chart to be captured and the title and table to
	 * be used.
	 */
	public static void setCallerObject(GroupPerformanceGraph callerObject) {
		PerfSaveGraph2File.callerObject = callerObject;
	}
	
	
}
