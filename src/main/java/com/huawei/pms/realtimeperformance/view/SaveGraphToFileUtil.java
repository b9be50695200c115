package com.huawei.pms.realtimeperformance.view;

import com.huawei.pms.monitorconfiguration.common.StResource;
import com.huawei.pms.realtimeperformance.model.PerfValue;
import com.huawei.pms.realtimeperformance.model.RTPIndicatorGroup;
import com.huawei.pms.realtimeperformance.model.RTPIndicatorInfo;
import com.huawei.pms.realtimeperformance.model.RTPSessionResource;
import com.huawei.pms.realtimeperformance.model.ResourceIndicatorData;
import com.huawei.pms.realtimeperformance.view.monitorpanel.DataResultBasePanel;
import com.huawei.pms.realtimeperformance.view.monitorpanel.graph.RTPGraphPanel;
import com.huawei.pms.realtimeperformance.view.monitorpanel.graph.RTPMultiResGraphPanel;
import com.huawei.pmsutility.common.InvalidCsvException;
import com.huawei.pmsutility.common.PerfConstants;
import com.huawei.pmsutility.common.util.CommonUtility;
import com.huawei.pmsutility.common.util.PMSFrameworkUtil;
import com.huawei.pmsutility.common.util.PMSUtil;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.pmsutility.common.view.InternalInformationDialog;
import com.huawei.pmsutility.dataquery.common.DataQueryUtil2;
import com.swimap.external.sm.adapter.message.EmfSecurityInterface;
import com.swimap.iview.commstyle.resource.ResourceMng;
import com.swimap.iview.framework.Main;
import com.swimap.iview.framework.modulemanagement.ModuleManagementException;
import com.swimap.iview.templates.print.PrintSupportor;
import com.swimap.iview.templates.print.tools.TablePrintable;
import com.swimap.iview.util.DebugTracer;
import com.swimap.iview.util.FileChooser;
import com.swimap.iview.util.SaveFileChooser;
import com.swimap.iview.util.jni.Os;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.text.Normalizer;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.filechooser.FileFilter;

import org.knowm.xchart.internal.chartpart.Chart;

/**
 * This class deals with exporting the Real Time Performance data in graph to
 * file in different formats like .HTML, .PDF, .CSV, .TXT and .XML
 */

public class SaveGraphToFileUtil
{
    /**
     * Characters rejected in the file name itself, tested by validateIllegalChar.
     */
    private static final String[] M_ILLEGAL_CHAR =
    {
        ":", "/",
        "\"", "<",
        ">", "|",
        "?", "*",
        ";", "&",
        "$", "!",
        "\'", "\n"
    };
    /**
     * Characters rejected anywhere in the parent directory. ':' and '/' are not in this set, so
     * drive letters and path separators pass.
     */
    private static final String DIR_REGX = "[`!$&*|;<>]";
    /**
     * Width of the graph
     */
    private static final int WIDTH = 1000;

    /**
     * Height of the graph
     */
    private static final int HEIGHT = 600;

    /**
     * It will hold the object of the JPanel from which the showSaveDialong is
     * being called.
     */
    private static JComponent m_Parent = null;

    /**
     * Save file chooser
     */
    private static SaveFileChooser m_chooser = null;
    /**
     * Used to get the name of the current user
     */
    private static EmfSecurityInterface securityInterface = null;

    /**
     * Shows the save dialog with the given parent so that the user can select
     * the location where the data has to be exported. After successful
     * selection of the location, this API will call the method which deals
     * with exporting the data in the selected format.
     * 
     * @param oListGraphPanel List of RTPGraphPanels.
     * @param oParent Parent of the RTPGraphPanels.
     */
    public static void saveFile(List<RTPGraphPanel> oListGraphPanel, JComponent oParent)
    {
        // m_Parent and m_chooser are static and replaced on every call. The save methods read
        // both, including the chooser's user encoding, so they only work after this method has
        // built the chooser.
        m_Parent = oParent;
        m_chooser = new SaveFileChooser()
        {
            private static final long serialVersionUID = 1L;
            @Override
            public void approveSelection()
            {
                File oFile = m_chooser.getSelectedFile();
                String strFileName = oFile.getName();
                FileFilter oSelected = getFileFilter();
                // Validation runs on the name as typed, before quotes are stripped or an extension
                // is added. A rejected name leaves the dialog open because super.approveSelection
                // is never reached.
                if (!validateFile(oFile))
                {
                    return;
                }
                oSelected = getFileFilter();
                // A name starting or ending with char 34 has those quotes stripped by getFileName
                // and is kept as typed, with no extension appended.
                if ((strFileName.charAt(0) == 34) || (strFileName.charAt(strFileName.length() - 1) == 34))
                {
                    strFileName = getFileName(strFileName);
                    oFile = new File(oFile.getParent(), strFileName);
                }
                else
                {
                    // A typed known extension is removed and decides which extension is re-added
                    // below, ahead of the selected filter. For example, "data.csv" with the HTML
                    // filter yields data.csv, ".htm" becomes ".html", and "data.doc" with the HTML
                    // filter yields data.doc.html.
                    if (strFileName.endsWith(".html"))
                    {
                        strFileName = strFileName.substring(0, strFileName.length() - 5);
                        oSelected = FileChooser.HTML_FILECHOOSERFILTER;
                    }
                    else if (strFileName.endsWith(".pdf"))
                    {
                        strFileName = strFileName.substring(0, strFileName.length() - 4);
                        oSelected = FileChooser.PDF_FILECHOOSERFILTER;
                    }
                    else if (strFileName.endsWith(".htm"))
                    {
                        strFileName = strFileName.substring(0, strFileName.length() - 4);
                        oSelected = FileChooser.HTML_FILECHOOSERFILTER;
                    }
                    else if (strFileName.endsWith(".csv"))
                    {
                        strFileName = strFileName.substring(0, strFileName.length() - 4);
                        oSelected = FileChooser.CSV_FILECHOOSERFILTER;
                    }
                    else if (strFileName.endsWith(".txt"))
                    {
                        strFileName = strFileName.substring(0, strFileName.length() - 4);
                        oSelected = FileChooser.TXT_FILECHOOSERFILTER;
                    }
                    else if (strFileName.endsWith(".xml"))
                    {
                        strFileName = strFileName.substring(0, strFileName.length() - 4);
                        oSelected = FileChooser.XML_FILECHOOSERFILTER;
                    }

                    if (FileChooser.HTML_FILECHOOSERFILTER == oSelected)
                    {
                        oFile = new File(oFile.getParent() + File.separator + strFileName + ".html");
                    }
                    else if (FileChooser.CSV_FILECHOOSERFILTER == oSelected)
                    {
                        oFile = new File(oFile.getParent() + File.separator + strFileName + ".csv");
                    }
                    else if (FileChooser.TXT_FILECHOOSERFILTER == oSelected)
                    {
                        oFile = new File(oFile.getParent() + File.separator + strFileName + ".txt");
                    }
                    else if (FileChooser.PDF_FILECHOOSERFILTER == oSelected)
                    {
                        oFile = new File(oFile.getParent() + File.separator + strFileName + ".pdf");
                    }
                    else if (FileChooser.XML_FILECHOOSERFILTER == oSelected)
                    {
                        oFile = new File(oFile.getParent() + File.separator + strFileName + ".xml");
                    }
                }
                // The rewritten file is stored back so saveFile reads it through getSelectedFile
                // after the dialog closes.
                setSelectedFile(oFile);
                super.approveSelection();
            }
        };
        // This lets the user choose an encoding, which the HTML, XML and CSV/TXT writers read back
        // through getUserEncoding.
        m_chooser.setEncodingEnabled(true);
        m_chooser.setApproveButtonMnemonic('S');
        m_chooser.addChoosableFileFilter(FileChooser.HTML_FILECHOOSERFILTER);
        m_chooser.addChoosableFileFilter(FileChooser.CSV_FILECHOOSERFILTER);
        m_chooser.addChoosableFileFilter(FileChooser.TXT_FILECHOOSERFILTER);
        m_chooser.addChoosableFileFilter(FileChooser.XML_FILECHOOSERFILTER);
        m_chooser.addChoosableFileFilter(FileChooser.PDF_FILECHOOSERFILTER);
        m_chooser.setMultiSelectionEnabled(false);
        // With the accept-all filter disabled, the chosen filter is always one of the five above.
        // saveToFileFormat sends anything that is not HTML, CSV, TXT or XML to PDF.
        m_chooser.setAcceptAllFileFilterUsed(false);
        File oSelectedFile = CommonUtility.getDefaultSelectedFile(getDefaultFileName());
        m_chooser.setSelectedFile(oSelectedFile);
        int iReturnVal = m_chooser.showSaveDialog(m_Parent);
        if (iReturnVal == JFileChooser.APPROVE_OPTION)
        {
            File oFile = m_chooser.getSelectedFile();
            FileFilter oSelected = m_chooser.getFileFilter();
            try
            {
                // This is looked up only after approval, for the user name written into the HTML
                // header. A lookup failure is only traced and leaves the previous value in place.
                securityInterface = (EmfSecurityInterface) Main.instance().getModuleManager()
                        .getLocalReference("com.swimap.adapter.message.sm");
            }
            catch (ModuleManagementException ex)
            {
                DebugTracer.trace(1, "RTPPrintTableData", "getLocalModule()",
                        new StringBuffer("module does not exist, moduleName=").append("com.swimap.adapter.message.sm")
                                .toString());
                DebugTracer.trace(ex);
            }
            saveToFileFormat(oSelected, oFile, oListGraphPanel);
        }
    }

    /**
     * This API gives the default filename appended with timestamp
     * 
     * @return It returns the default file name.
     */
    public static String getDefaultFileName()
    {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
        String time = format.format(new Date());
        // The timestamp has the 14-digit pattern yyyyMMddHHmmss and is joined with "_". Spaces
        // anywhere in the result become underscores, so the suggested name contains none.
        return (PerfConstants.RTP_SAVE_FILE_NAME + "_" + time).replace(" ", "_");
    }

    /**
     * This API saves the data to particular output file in HTML, CSV, TXT, XML or PDF format.
     * @param selected File filter.
     * @param afile Save to file.
     * @param aListGraphPanel A list consisting of the information where the data can be taken from
     */
    private static void saveToFileFormat(FileFilter selected, File afile, List<RTPGraphPanel> aListGraphPanel)
    {
        boolean isSuccess = true;
        if (FileChooser.HTML_FILECHOOSERFILTER == selected)
        {
            isSuccess = saveAsHTML(aListGraphPanel, afile);
        }
        else if (FileChooser.CSV_FILECHOOSERFILTER == selected || FileChooser.TXT_FILECHOOSERFILTER == selected)
        {
            isSuccess = saveAsTxtCSV(aListGraphPanel, afile);
        }
        else if (FileChooser.XML_FILECHOOSERFILTER == selected)
        {
            isSuccess = saveAsXml(aListGraphPanel, afile);
        }
        else
        {
            isSuccess = saveAsPDF(aListGraphPanel, afile, WIDTH, HEIGHT);
        }
        String strMsg = PerfResourceMgr.getInstance().getResString("RTP_SAVE_OPR");
        // The operation is logged with status 0 on success and with status 1 on failure.
        if (isSuccess)
        {
            PMSUtil.logTheOperation(1, strMsg, 0);
            showDlgToOpenReportDir(afile);
        }
        else
        {
            PMSUtil.logTheOperation(1, strMsg, 1);
        }
    }

    /**
     * This API shows a dialog to open the directory where the file is saved.
     * @param afile Save to file.
     */
    private static void showDlgToOpenReportDir(File afile)
    {
        // Get the directory path where the report has been saved
        File fileContainedDir = afile.getParentFile();
        // Show the directory containing the saved file
        CommonUtility.showFileContainedPath(fileContainedDir);
    }

    /**
     * This API saves the data to particular output file in HTML format.
     * 
     * @param listGraphPanel It has the information regarding the graph
     * @param aFile The output file in which the data has to be saved
     */
    private static boolean saveAsHTML(List<RTPGraphPanel> listGraphPanel, File aFile)
    {
        boolean isSuccess = true;
        OutputStream out = null;
        BufferedWriter oBufferedWriter = null;
        String parentFolderName = null;
        try
        {
            // Getting the parent folder of the output html file
            parentFolderName = aFile.getParent();
            // The BOM goes to the raw stream before the writer wraps it, and only when strEncoding
            // ends up being UTF-8.
            out = new FileOutputStream(aFile);
            // define the character encode UTF-8 BOM
            byte[] oBom =
            {
                -17, -69, -65
            };
            // Element 1 of the returned array is used as the encoding name, and a null array
            // leaves UTF-8.
            String[] strEnc = SaveFileChooser.getSystemEncodingInfo();
            String strEncoding = "UTF-8";
            if (null != strEnc)
            {
                strEncoding = strEnc[1];
            }
            String strFileName = getFileNameFromFile(aFile);
            // Any character outside 'A'..'Z' forces UTF-8, so the system encoding survives only
            // for an all-uppercase ASCII base name. For example, "REPORT" may keep it and
            // "Report1" gets UTF-8. An empty base name leaves the system encoding in place.
            for (int i = 0; i < strFileName.length(); i++)
            {
                if ((strFileName.charAt(i) >= 'A') && (strFileName.charAt(i) <= 'Z')
                        && ((strFileName.charAt(i) < 'a') || (strFileName.charAt(i) > 'z')))
                {
                }
                else
                {
                    strEncoding = "UTF-8";
                    break;
                }
            }
            // Picking UTF-8 in the chooser or running in the zh_CN locale forces UTF-8 whatever
            // the name is.
            if (m_chooser.getUserEncoding().equals("UTF-8")
                    || ResourceMng.getInstance().getLocaleString().equalsIgnoreCase("zh_CN"))
            {
                strEncoding = "UTF-8";
            }
            if ("UTF-8".equals(strEncoding))
            {
                // write the BOM
                out.write(oBom);
            }
            oBufferedWriter = new BufferedWriter(new OutputStreamWriter(out, strEncoding));
            // Write the html title
            oBufferedWriter.write("<HTML>");
            // Write the head title
            oBufferedWriter.write(
                    "<HEAD><TITLE>Graph</TITLE><meta http-equiv=\"Content-Type\" content=\"text/html; charset=");
            oBufferedWriter.write(strEncoding);
            oBufferedWriter.write("\" /></HEAD>");
            oBufferedWriter.write("<BODY>");
            oBufferedWriter.newLine();
            oBufferedWriter.write("");
            oBufferedWriter.write("<center><tr valign=middle><td><H1>"
                    + PerfResourceMgr.getInstance().getResString("RealTimeData") + "</H1></td></tr></center>");
            oBufferedWriter.newLine();
            SimpleDateFormat formater = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");
            oBufferedWriter.write("<center><tr valign=middle><td><H3>"
                    + PerfResourceMgr.getInstance().getResString("savedtime") + formater.format(new Date(System.currentTimeMillis())) + "</H3></td></tr></center>");
            oBufferedWriter.newLine();
            oBufferedWriter.write("<center><tr valign=middle><td><H3>"
                    + PerfResourceMgr.getInstance().getResString("username") + securityInterface.getUsername() + "</H3></td></tr></center>");
            // Appending filename with parent path
            StringBuilder fileName = new StringBuilder(parentFolderName);
            int i = 1;
            for (RTPGraphPanel aRTPGraphPanel : listGraphPanel)
            {
                // Each chart becomes <base><i>.png beside the HTML file, with i counting from 1,
                // so report.html yields report1.png, report2.png. The IMG tags use the bare name,
                // so the page finds the images only while they stay in the same directory.
                fileName = fileName.append(File.separator + strFileName+i).append(".png");
                aRTPGraphPanel.getGraphBasic().saveChartAsPNG(aRTPGraphPanel, fileName.toString());
                oBufferedWriter.write("\r\r" + "<IMG SRC=\""
                        + CommonUtility.convertFileNameForHtml(strFileName)+i+".png" + "\">");
                // Resetting the builder to the folder keeps earlier image names from piling up in
                // the path.
                fileName.replace(0, fileName.length(), parentFolderName);
                i++;
            }
            oBufferedWriter.write("</BODY>");
            oBufferedWriter.write("</HTML>");
        }
        catch (IOException e)
        {
            DebugTracer.trace(e);
            // On failure, chart titles are blanked before the dialog is shown.
            resetChartTitles(listGraphPanel);
            isSuccess = false;
            InternalInformationDialog infoDialog = new InternalInformationDialog(
                    PerfResourceMgr.getInstance().getResString("FAILED_TO_SAVE_FILE"));
            infoDialog.showMe();
        }
        finally
        {
            try
            {
                if (null != oBufferedWriter)
                {
                    oBufferedWriter.close();
                }
            }
            catch (IOException e)
            {
                DebugTracer.trace(e);
            }
            try
            {
                // Closing the writer already closes out. This second close still matters when the
                // writer was never built, for example when OutputStreamWriter rejects strEncoding
                // with an UnsupportedEncodingException.
                if (null != out)
                {
                    out.close();
                }
            }
            catch (IOException e)
            {
                DebugTracer.trace(e);
            }
        }
        return isSuccess;
    }

    /**
     * This API is used to return the file name selected by the user without the file extension.
     * eg. if the file name is abcd.html, then it will return abcd
     * @param oFile File from where the filename has to be extracted
     * @return The extracted file name from the parent file.
     */
    private static String getFileNameFromFile(File oFile)
    {
        String strFileName = oFile.getName();
        if ("".equals(strFileName))
        {
            return "";
        }
        // Only the part before the last dot is returned, and a name without a dot gives "". For
        // example, "a.b.html" gives "a.b" and "report" gives "".
        int iIndex = strFileName.lastIndexOf('.');
        if (-1 != iIndex)
        {
            return strFileName.substring(0, iIndex);
        }
        return "";
    }

    /**
     * This API resets all the chart titles of all the chart panels
     * 
     * @param listGraphPanel The object of the chart from which the chart title has to be removed.
     */
    private static void resetChartTitles(List<RTPGraphPanel> listGraphPanel)
    {
        // Null panels and panels without a chart are skipped.
        Chart<?, ?> oChart = null;
        for (RTPGraphPanel aRTPGraphPanel : listGraphPanel)
        {
            // Reset the title of the chart
            if (aRTPGraphPanel != null)
            {
                oChart = aRTPGraphPanel.getChart();
                if (null != oChart)
                {
                    oChart.setTitle("");
                }
            }
        }
    }

    /**
     * This API saves the data to particular output file in PDF format
     * 
     * @param oListGraphPanel It has the information regarding the graph
     * @param aFile The output file in which the data has to be saved
     * @param width Width of the graph
     * @param height Height of the graph
     */
    private static boolean saveAsPDF(List<RTPGraphPanel> oListGraphPanel, File aFile, int width, int height)
    {
        boolean isSuccess = true;
        try
        {
            // Precondition is at least one panel, because the first panel's graph renders the
            // whole list into one PDF. An empty list throws IndexOutOfBoundsException, which the
            // catch-all below turns into the failure dialog and a false result.
            oListGraphPanel.get(0).getGraphBasic().saveChartAsPDF(oListGraphPanel, aFile.getCanonicalPath(), width, height);
        }
        catch (IOException e)
        {
            DebugTracer.trace(e);
            resetChartTitles(oListGraphPanel);
            isSuccess = false;
            JOptionPane.showMessageDialog(m_Parent, PerfResourceMgr.getInstance().getResString("FAILED_TO_SAVE_FILE"));
        }
        catch (Exception e)
        {
            DebugTracer.trace(e);
            resetChartTitles(oListGraphPanel);
            isSuccess = false;
            JOptionPane.showMessageDialog(m_Parent, PerfResourceMgr.getInstance().getResString("FAILED_TO_SAVE_FILE"));
        }
        return isSuccess;
    }

    /**
     * This API saves the data to particular output file in XML format
     * 
     * @param listGraphPanel It has the information regarding the graph
     * @param aFile The output file in which the data has to be saved
     */
    private static boolean saveAsXml(List<RTPGraphPanel> listGraphPanel, File aFile)
    {
        boolean isSuccess = true;
        List<String> oColumnNames = new ArrayList<String>(0);
        Object oGraphPanel = null;
        String strResId = "";
        String strResName = "";
        boolean collectRec = false;
        ArrayList<TablePrintable> oTablePrintable = new ArrayList<TablePrintable>(0);
        // Contains the entire data of the selected resources
        List<List<String>> oData = new Vector<List<String>>(0);
        try
        {
            String[] strEnc = Os.getSystemEncoding();
            String strEncoding = "UTF-8";
            if (null != strEnc)
            {
                strEncoding = strEnc[1];
            }
            if (m_chooser.getUserEncoding().equals("UTF-8")
                    || ResourceMng.getInstance().getLocaleString().equalsIgnoreCase("zh_CN"))
            {
                strEncoding = "UTF-8";
            }
            String strFileName = aFile.getCanonicalPath();
            // Everything after the last dot of the canonical path is the format passed to the
            // table and save calls, for example "xml".
            String strFileType = strFileName.substring(strFileName.lastIndexOf('.') + 1, strFileName.length());
            int iSize = 1;
            ResourceIndicatorData oIndiData = null;
            List<String> lstndiIds = null;
            Object oPanel = null;
            List<StResource> oStResource = null;
            RTPSessionResource oResource = null;
            for (int i = 0; i < listGraphPanel.size(); i++)
            {
                oGraphPanel = listGraphPanel.get(i);
                iSize = 1;
                oStResource = null;
                // A multi-resource panel adds one row block per resource into a single table. Any
                // other panel is read as one RTPGraphPanel resource.
                if (oGraphPanel instanceof RTPMultiResGraphPanel)
                {
                    oStResource = ((RTPMultiResGraphPanel) oGraphPanel).getResourceList();
                    iSize = oStResource.size();
                    // Session data is read from m_Parent, which must be a DataResultBasePanel, not
                    // from the graph panel itself.
                    oPanel = m_Parent;
                }
                else
                {
                    strResId = ((RTPGraphPanel) oGraphPanel).getStResource().getResID();
                    strResName = ((RTPGraphPanel) oGraphPanel).getStResource().getResName();
                    oPanel = m_Parent;
                }
                for (int m = 0; m < iSize; m++)
                {
                    if (null != oStResource)
                    {
                        strResId = oStResource.get(m).getResID();
                        strResName = oStResource.get(m).getResName();
                    }
                    oIndiData = ((DataResultBasePanel) oPanel).getSessionInfo().getPerfDataForResource(strResId);
                    lstndiIds = oIndiData.getIndicatorIds();
                    // Headers are rebuilt for each resource, so a panel's table carries the
                    // headers of its last resource: name, collection time, then one per indicator
                    // found.
                    oColumnNames.clear();
                    oColumnNames.add(PerfResourceMgr.getInstance().getResString("PerfDataQueryTablePanel.ResourceName"));
                    oColumnNames.add(PerfResourceMgr.getInstance().getResString("COLLECTION_TIME"));
                    oResource = ((DataResultBasePanel) oPanel).getSessionInfo().getSessionResourceForId(strResId);
                    for (int j = 0; j < lstndiIds.size(); j++)
                    {
                        String strIndIdInfos = lstndiIds.get(j);
                        // Indicator ids have the form "<indicator>_<group>" with both parts
                        // integers, so "12_3" means indicator 12 in group 3. Ids without '_', or
                        // whose group or indicator is not in the session resource, add no column.
                        int iIndex = strIndIdInfos.indexOf('_');
                        if (iIndex != -1)
                        {
                            String strIndiId = strIndIdInfos.substring(0, iIndex);
                            String strIndiGroupId = strIndIdInfos.substring(iIndex + 1, strIndIdInfos.length());
                            int iIndicatorGroupId = Integer.parseInt(strIndiGroupId);
                            int iIndicatorId = Integer.parseInt(strIndiId);
                            RTPIndicatorGroup oGroup = oResource.getIndicatorGroup(iIndicatorGroupId);
                            if (oGroup != null)
                            {
                                RTPIndicatorInfo oIndicatorInfo = oGroup.getIndicator(iIndicatorId);
                                if (oIndicatorInfo != null)
                                {
                                    oColumnNames.add(oIndicatorInfo.getIndiName() + "(" + oIndicatorInfo.getIndiUnit() + ")");
                                }
                            }
                        }
                    }
                    writeDataForXml(collectRec, oIndiData, lstndiIds, oData, strResName, oColumnNames);
                }
                TablePrintable oTable = DataQueryUtil2.getTablePrintable(
                        PerfResourceMgr.getInstance().getResString("RealTimeData"), oData, oColumnNames, strFileType);
                // Cleared once the table is built, so the next panel's table starts with no rows.
                oData.clear();
                oTablePrintable.add(oTable);
            }
            TablePrintable[] oPrintableList = convertToArray(oTablePrintable);
            PrintSupportor.saveToFileNoCheck(PMSFrameworkUtil.getMainFrame(), strFileName, oPrintableList, strFileType, strEncoding);
        }
        catch (InvalidCsvException | IOException e)
        {
            DebugTracer.trace(e);
            isSuccess = false;
            JOptionPane.showMessageDialog(m_Parent, PerfResourceMgr.getInstance().getResString("FAILED_TO_SAVE_FILE"));
        }
        return isSuccess;
    }

    /**
     * Method to convert array list to primitive array format
     * 
     * @param textModePritables ArrayList
     * @return TablePrintable[]
     */
    public static TablePrintable[] convertToArray(List<TablePrintable> textModePritables)
    {
        // Two passes: count the non-null entries, then copy them in order, so nulls are dropped.
        // For example, [A, null, B] gives [A, B], and an empty list gives a zero-length array.
        int size = 0;
        for (TablePrintable table : textModePritables)
        {
            if (null != table)
            {
                size++;
            }
        }
        TablePrintable[] oPrintableList = new TablePrintable[size];
        int i = 0;
        for (TablePrintable table : textModePritables)
        {
            if (null != table)
            {
                oPrintableList[i++] = table;
            }
        }
        return oPrintableList;
    }

    /**
     * This API saves the data to particular output file in CSV or TXT format
     * 
     * @param oListGraphPanel It has the information regarding the graph
     * @param oFile The output file in which the data has to be saved
     */
    private static boolean saveAsTxtCSV(List<RTPGraphPanel> oListGraphPanel, File oFile)
    {
        boolean isSuccess = true;
        Object oGraphPanel = null;
        String strResId = "";
        String strResName = "";
        try
        {
            String strEncoding = "UTF-8";
            String[] strEnc = Os.getSystemEncoding();
            // UTF-8 is used unless a system encoding is known and the user did not pick UTF-8 in
            // the chooser.
            if (null != strEnc && !m_chooser.getUserEncoding().equals("UTF-8"))
            {
                strEncoding = strEnc[1];
            }
            // Set the size of the loop count to the number of graph panels
            int iPanelCnt = oListGraphPanel.size();
            TablePrintable[] oPrintableList = new TablePrintable[iPanelCnt];
            int iSize = 1;
            ResourceIndicatorData oIndiData = null;
            Collection<List<String>> oData = null;
            Object oPanel = null;
            List<StResource> oStResource = null;
            RTPSessionResource oResource = null;
            for (int i = 0; i < iPanelCnt; i++)
            {
                oGraphPanel = oListGraphPanel.get(i);
                iSize = 1;
                oStResource = null;
                if (oGraphPanel instanceof RTPMultiResGraphPanel)
                {
                    oStResource = ((RTPMultiResGraphPanel) oGraphPanel).getResourceList();
                    iSize = oStResource.size();
                    oPrintableList = new TablePrintable[iSize];
                    oPanel = m_Parent;
                }
                else
                {
                    strResId = ((RTPGraphPanel) oGraphPanel).getStResource().getResID();
                    strResName = ((RTPGraphPanel) oGraphPanel).getStResource().getResName();
                    oPanel = m_Parent;
                }
                for (int m = 0; m < iSize; m++)
                {
                    if (null != oStResource)
                    {
                        strResId = oStResource.get(m).getResID();
                        strResName = oStResource.get(m).getResName();
                    }
                    oIndiData = ((DataResultBasePanel) oPanel).getSessionInfo().getPerfDataForResource(strResId);
                    oResource = ((DataResultBasePanel) oPanel).getSessionInfo().getSessionResourceForId(strResId);
                    oData = oIndiData.getFinalSaveData();
                    List<RTPIndicatorInfo> oIndicatorInfoList = oResource.getSelectedIndicators();
                    // Contains the total number of indicator selected for the resource
                    int iIndicatorCount = oIndicatorInfoList.size();
                    Vector<Object> oArrColNames = new Vector<Object>();
                    oArrColNames.add(0, PerfResourceMgr.getInstance().getResString("COLLECTION_TIME"));
                    RTPIndicatorInfo oIndicatorInfo = null;
                    for (int j = 0; j < iIndicatorCount; j++)
                    {
                        oIndicatorInfo = oIndicatorInfoList.get(j);
                        oArrColNames.add(oIndicatorInfo.toString());
                    }
                    // Sized to the indicator count plus the time column, so toArray fills this
                    // array in place.
                    String[] oColumnNames = new String[iIndicatorCount + 1];
                    oArrColNames.toArray(oColumnNames);
                    // One table per resource, titled "<RealTimeData> - <resource name>", with
                    // collection time first and then each selected indicator by its toString.
                    StringBuffer strTitle = new StringBuffer(PerfResourceMgr.getInstance().getResString("RealTimeData"))
                            .append(" - ").append(strResName);
                    oPrintableList[i + m] = DataQueryUtil2.getTablePrintable(strTitle.toString(), oData, oColumnNames,
                            getFileType(oFile));
                }
            }
            // Failures here are only traced and returned as false. No dialog is shown, unlike the
            // XML and PDF writers.
            isSuccess = PrintSupportor.saveToFileNoCheck(null, getFileNameForTableMode(oFile), oPrintableList,
                    getFileType(oFile), strEncoding);
        }
        catch (InvalidCsvException ex)
        {
            DebugTracer.trace(1, SaveGraphToFileUtil.class.getName(), "saveAsTxtCSV",
                    "Export data contains invalid Csv string");
            isSuccess = false;
        }
        catch (IOException e)
        {
            DebugTracer.trace(1, SaveGraphToFileUtil.class.getName(), "saveToFileNoCheck", "Save to file failed");
            isSuccess = false;
        }
        return isSuccess;
    }

    /**
     * Method for getting file name
     * 
     * @param oFile File
     * @return String
     * @throws IOException Exception thrown if the canonical path cannot be resolved
     */
    protected static String getFileNameForTableMode(File oFile) throws IOException
    {
        String strFilename = removeExtension(oFile);
        // The known extension is stripped from the canonical path and the file's own extension is
        // put back, so /out/a.csv stays /out/a.csv.
        return new File(strFilename + '.' + getFileType(oFile)).getCanonicalPath();
    }

    /**
     * Method for getting file type
     * 
     * @param file File
     * @return String
     */
    protected static String getFileType(File file)
    {
        String strFileName = file.getName();
        // A name without a dot returns the whole name, since lastIndexOf gives -1 and the
        // substring starts at 0. "a.tar.csv" gives "csv".
        return strFileName.substring(strFileName.lastIndexOf('.') + 1, strFileName.length());
    }

    /**
     * Remove extension from file
     * 
     * @param oFile File
     * @return String
     * @throws IOException Exception thrown if the canonical path cannot be resolved
     */
    private static String removeExtension(File oFile) throws IOException
    {
        String strFileName = oFile.getCanonicalPath();
        // Only the six known extensions are stripped, ".html" by five characters and the rest by
        // four. Any other name is returned unchanged.
        if (strFileName.endsWith(".html"))
        {
            strFileName = strFileName.substring(0, strFileName.length() - 5);
        }
        else if (strFileName.endsWith(".csv"))
        {
            strFileName = strFileName.substring(0, strFileName.length() - 4);
        }
        else if (strFileName.endsWith(".htm"))
        {
            strFileName = strFileName.substring(0, strFileName.length() - 4);
        }
        else if (strFileName.endsWith(".txt"))
        {
            strFileName = strFileName.substring(0, strFileName.length() - 4);
        }
        else if (strFileName.endsWith(".pdf"))
        {
            strFileName = strFileName.substring(0, strFileName.length() - 4);
        }
        else if (strFileName.endsWith(".xml"))
        {
            strFileName = strFileName.substring(0, strFileName.length() - 4);
        }
        return strFileName;
    }

    /**
     * This API helps in populating the data as key-value means keys will be the collection times and values will be the indicator values
     * for that particular collection time.
     * @param collectRec Whether empty value lists of an indicator are handled separately
     * @param oIndiData Reference to ResourceIndicatorData
     * @param lstndiIds IDs of the indicators
     * @param oData Contains the entire rows of data
     * @param resName Name of the resource
     * @param oColumnNames Name of the indicator columns
     */
    private static void writeDataForXml(boolean collectRec, ResourceIndicatorData oIndiData, List<String> lstndiIds, List<List<String>> oData, String resName, List<String> oColumnNames)
    {
        HashMap<String, StringBuffer> oDataStore = new HashMap<String, StringBuffer>();
        int indiSize = lstndiIds.size();
        String strKeyTime = "";
        // The variable below will contain all the values for a particular collection time
        // The key will be collection time while value contains the indicator values
        HashMap<String, Vector<String>> rows = new HashMap<String, Vector<String>>(0);
        // The below map helps in storing the contents of each rows; hence it is multi-dimensional
        // This will receive the data from the "rows" variable. The basic idea is to provide user an iterator over the entire data 
        HashMap<String, HashMap<String, Vector<String>>> dataModel = new HashMap<String, HashMap<String, Vector<String>>>(0);
        Calendar oCal = Calendar.getInstance();
        for (int j = 0; j < indiSize; j++)
        {
            String strIndiInfo = lstndiIds.get(j);
            List<PerfValue> lstPerfValue = oIndiData.getPerfValuesForIndicator(strIndiInfo);
            // collectRec is false for the only caller shown, so this branch is skipped there. The
            // branch would append an empty ", " cell to every stored row. An empty value list
            // instead falls through to the loop below and adds nothing.
            if (lstPerfValue.isEmpty() && collectRec)
            {
                // Handling for empty values
                int keyLen = oDataStore.keySet().toArray().length;
                Object[] keyArr = oDataStore.keySet().toArray();
                if (keyLen != 0)
                {
                    for (int x = 0; x < keyLen; x++)
                    {
                        StringBuffer rowData = oDataStore.get(keyArr[x]);
                        rowData.append(", ");
                        oDataStore.put(keyArr[x].toString(), rowData);
                    }
                }
            }
            else
            {
                // Populating the row
                for (int k = 0; k < lstPerfValue.size(); k++)
                {
                    PerfValue eachValue = lstPerfValue.get(k);
                    // Samples are grouped by their formatted collection time, and values for the
                    // same time are appended in indicator order.
                    oCal.setTimeInMillis(eachValue.getCollectionTime());
                    strKeyTime = CommonUtility.getStringTime(oCal);
                    // Fetch the values already collected for this collection time
                    Vector<String> val = rows.get(strKeyTime);
                    if (null == val)
                    {
                        Vector<String> values = new Vector<String>(0);
                        // Null values are stored as "--"
                        if (eachValue.getValue() != null)
                        {
                            // Values whose text contains -1879048191 are written as "N/A" and null
                            // values as "--", so every collected sample still fills exactly one
                            // cell.
                            if (!(eachValue.getValue().toString().contains("-1879048191")))
                            {
                                values.add(eachValue.getValue().toString());
                            }
                            else
                            {
                                values.add("N/A");
                            }
                        }
                        else
                        {
                            values.add("--");
                        }
                        rows.put(strKeyTime, values);
                    }
                    else
                    {
                        if (eachValue.getValue() != null)
                        {
                            if (!(eachValue.getValue().toString().contains("-1879048191")))
                            {
                                val.add(eachValue.getValue().toString());
                            }
                            else
                            {
                                val.add("N/A");
                            }
                        }
                        else
                        {
                            val.add("--");
                        }
                    }
                }
                dataModel.put(strKeyTime, rows);
            }
        }
        // Sort the rows by collection time
        Iterator<Map.Entry<String, HashMap<String, Vector<String>>>> dataModelItr = dataModel.entrySet().iterator();
        Map.Entry<String, HashMap<String, Vector<String>>> dataModelEntry = null;
        HashMap<String, Vector<String>> hmDataModelValue = null;
        while (dataModelItr.hasNext())
        {
            dataModelEntry = dataModelItr.next();
            hmDataModelValue = dataModelEntry.getValue();
            Vector<String> oRowData = null;
            Object[] oArray = hmDataModelValue.keySet().toArray();
            List<String> oList = new ArrayList<String>(oArray.length);
            for (int j = 0; j < oArray.length; j++)
            {
                oList.add(oArray[j].toString());
            }
            // Times are sorted as strings, and that order sets the row order in the output.
            Collections.sort(oList);
            for (String colTime : oList)
            {
                oRowData = new Vector<String>(0);
                oRowData.add(resName);
                oRowData.add(colTime);
                Vector<String> perfValues = hmDataModelValue.get(colTime);
                // Each row gets one cell per indicator column, which is the column list minus its
                // two leading name and time headers. Vector.get past the end throws
                // ArrayIndexOutOfBoundsException, and that pads the row with "--". For example, 3
                // indicator columns and 2 values give v1, v2, "--".
                for (int val = 0; val < oColumnNames.size() - 2; val++)
                {
                    try
                    {
                        oRowData.add(perfValues.get(val));
                    }
                    catch (ArrayIndexOutOfBoundsException e)
                    {
                        oRowData.add("--");
                    }
                }
                oData.add(oRowData);
            }
        }
    }

    /**
     * This API removes the surrounding double quotes from the file name
     * 
     * @param fileName file name entered by the user
     */
    private static String getFileName(String fileName)
    {
        // At most one double quote is removed from each end, and the name must be non-empty.
        if (fileName.charAt(0) == '\"')
        {
            fileName = fileName.substring(1);
        }
        if (fileName.charAt(fileName.length() - 1) == '\"')
        {
            fileName = fileName.substring(0, fileName.length() - 1);
        }
        return fileName;
    }

    /**
     * This API validates the file path
     * 
     * @param file file
     * @return true if the path is valid false otherwise
     */
    private static boolean validateFile(File file)
    {
        // Checks run in a fixed order: illegal characters, then parent directory exists, then
        // non-blank name. Each failure shows its own message and stops the check.
        if (validateIllegalChar(file))
        {
            return false;
        }
        if (!file.getParentFile().exists())
        {
            JOptionPane.showMessageDialog(m_chooser,
                    PerfResourceMgr.getInstance().getResString("PARENT_DIR_NOT_EXIST"));

            return false;
        }
        if (file.getName().trim().length() == 0)
        {
            JOptionPane.showMessageDialog(m_chooser, PerfResourceMgr.getInstance().getResString("PLEASE_ENTER_FILE_NAME"));
            return false;
        }
        return true;
    }

    /**
     * This API validates whether the directory or the name of the file contains illegal character or not
     * 
     * @param afile The file
     * @return true if illegal character is contained false otherwise
     */
    private static boolean validateIllegalChar(File afile)
    {
        boolean hasIllegalChar = false;
        Pattern p = Pattern.compile(DIR_REGX);
        // The directory is NFKC-normalized first, so compatibility forms such as full-width
        // characters are matched against the ASCII set too.
        Matcher m = p.matcher(Normalizer.normalize(afile.getParent(), Normalizer.Form.NFKC));
        if (m.find())
        {
            JOptionPane.showMessageDialog(m_chooser,
                    PerfResourceMgr.getInstance().getResString("FILE_DIRECTORY_WITH_WRONG_CHAR"));
            hasIllegalChar = true;
        }
        // The name check counts how many listed strings occur in the name, and any count above
        // zero marks it illegal.
        boolean hasIllegalName = Stream.of(M_ILLEGAL_CHAR).filter(word -> afile.getName().indexOf(word) != -1).map(word -> 1)
                .reduce(0, Integer::sum) > 0;
        if (hasIllegalName)
        {
            JOptionPane.showMessageDialog(m_chooser,
                    PerfResourceMgr.getInstance().getResString("FILE_NAME_WITH_WRONG_CHAR"));
        }
        return hasIllegalChar || hasIllegalName;
    }
}
