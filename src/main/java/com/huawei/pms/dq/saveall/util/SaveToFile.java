package com.huawei.pms.dq.saveall.util;

import com.huawei.pms.dq.saveall.models.FileInfoModel;
import com.huawei.pms.dq.saveall.models.SaveResChartModel;
import com.huawei.pmsutility.common.PerfConstants;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.pmsutility.dataquery.common.PerfGraphUtil;
import com.huawei.pmsutility.dq.util.PerfPdfUtil;
import com.lowagie.text.Document;
import com.lowagie.text.DocumentException;
import com.lowagie.text.pdf.PdfContentByte;
import com.lowagie.text.pdf.PdfTemplate;
import com.lowagie.text.pdf.PdfWriter;
import com.swimap.iview.templates.print.tools.TablePrintable;

import java.awt.Graphics2D;
import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Vector;

/**
 * Base class for "save all" exporters. It holds the target file settings and the panels to save,
 * and builds the per-resource file names.
 */
public abstract class SaveToFile {

    /*
     * Width of the PDF document page generated
     */
    protected static final int PDF_WIDTH = 1250;

    /*
     * Height of the PDF document page generated
     */
    protected static final int PDF_HEIGHT = 850;

    /*
     * variable to store all the panels which are requested to save
     */
    protected ArrayList<SaveResChartModel> m_lDataQueryGraphPanelList = new ArrayList<SaveResChartModel>(0);

    /*
     * variable to store FileInfoModel details
     */
    protected FileInfoModel file = null;

    /*
     * Is Save All performed
     */
    private static boolean saveAllPerformed = false;

    /**
     * Keeps the caller's list itself, not a copy. Clearing or adding here changes the caller's
     * list too.
     */
    public SaveToFile(ArrayList<SaveResChartModel> dataQueryGraphPanelList, FileInfoModel file) {

        this.file = file;
        m_lDataQueryGraphPanelList = dataQueryGraphPanelList;
    }

    /**
     * Starts with an empty panel list, to be filled through addPanelList.
     */
    public SaveToFile(FileInfoModel file) {

        this.file = file;
    }

    /**
     * Adds warning message for the PDF file mentioning that there is no data available for this resource.
     * 
     * @param document
     *            Document
     * @param writer
     *            PdfWriter
     * @param width
     *            the width of the line portion to be drawn for data not available
     * @param height
     *            the height of the line portion to be drawn for data not available
     * @param resName
     *            the name of the resource to be displayed in the data not available display
     * @param timeStamp
     *            the String representation of the time stamp of the data card Note: This timeStamp must not be the user
     *            zone time.
     * @throws DocumentException
     *             if a document-assembly error occurred
     * 
     * 
     */
    protected static void addDataNotAvilableForPDF(Document document, PdfWriter writer, float width, float height,
            String resName, String timeStamp) throws DocumentException {

        // Drawing goes on the page's direct content through a template of the given size.
        PdfContentByte cb = writer.getDirectContent();

        // set the width and height for the pdf template
        PdfTemplate tp = cb.createTemplate(width, height);

        // object for template graphics
        Graphics2D g2 = null;

        // create a new graphics for the template and print the chart
        g2 = tp.createGraphics(width, height, PerfPdfUtil.getFontMapper());

        g2.setFont(PerfPdfUtil.getMediumFont());
        String timeLabel = timeStamp;

        // Only a non-empty time stamp gets the " - " separator in front of it.
        if (timeLabel != null && !timeLabel.isEmpty()) {
            timeLabel = " - " + timeLabel;
        } else {
            timeLabel = "";
        }

        // Names longer than 25 characters go on their own lines under the message, starting at
        // y=80. Shorter names stay on the message line at y=50.
        if (resName.length() > 25) {
            g2.drawString(PerfResourceMgr.getInstance().getResString("SAVE_ALL_PDF_NODATA"), 100, 50);
            printResourceName(g2, resName + timeLabel, 50);
        } else {
            g2.drawString(PerfResourceMgr.getInstance().getResString("SAVE_ALL_PDF_NODATA") + resName + timeLabel, 100,
                    50);
        }

        // dispose the graphics object
        g2.dispose();

        // add the template into the PdfContentByte object
        cb.addTemplate(tp, 0, 0);

        // starting a new page in the PDF document
        document.newPage();
    }

    /**
     * Prints the Resource Name in lines of at most 74 characters
     * 
     * @param writer
     *            the Graphics2D
     * @param string
     *            the string value
     * @param line
     *            the current line
     */
    private static void printResourceName(Graphics2D writer, String string, int line) {
        // Each line is 30 units below the previous one. Called with 50, the first line is drawn at
        // y=80.
        line = line + 30;
        // The name is split into chunks of 74 characters. Example: 160 characters are drawn as 74,
        // 74 and 12 characters at y=80, 110 and 140.
        if (string.length() < 74) {
            writer.drawString(string, 100, line);
        } else {
            writer.drawString(string.substring(0, 74), 100, line);
            printResourceName(writer, string.substring(74, string.length()), line);
        }
    }

    /**
     * converts ArrayList to an array of type TablePrintable, skipping null entries
     * 
     * @param textModePritables
     *            ArrayList of type TablePrintable
     * @return TablePrintable[] TablePrintable array
     */
    public static TablePrintable[] convertToArray(ArrayList<TablePrintable> textModePritables) {
        // First pass counts the non-null entries so the array has no null slots. An empty or
        // all-null list gives a zero-length array.
        int size = 0;
        for (TablePrintable table : textModePritables) {
            if (null != table) {
                size++;
            }
        }

        TablePrintable[] oPrintableList = new TablePrintable[size];

        int i = 0;
        for (TablePrintable table : textModePritables) {
            if (null != table) {
                oPrintableList[i++] = table;
            }
        }
        return oPrintableList;
    }

    /**
     * Removes the existing extension from the file name
     * 
     * @param fileName
     *            the name of the file contains the extensions
     * @return String the modified file name with removing existing file extensions
     */
    protected static String removeExtension(String fileName) {

        // Only these six lowercase extensions are removed, and only the last one. "a.csv.txt"
        // becomes "a.csv", while "A.CSV" is returned unchanged.
        if (fileName.endsWith(".html")) {
            fileName = fileName.substring(0, (fileName.length() - 5));
        } else if (fileName.endsWith(".csv")) {
            fileName = fileName.substring(0, (fileName.length() - 4));
        } else if (fileName.endsWith(".htm")) {
            fileName = fileName.substring(0, (fileName.length() - 4));
        } else if (fileName.endsWith(".txt")) {
            fileName = fileName.substring(0, (fileName.length() - 4));
        } else if (fileName.endsWith(".pdf")) {
            fileName = fileName.substring(0, (fileName.length() - 4));
        } else if (fileName.endsWith(".xml")) {
            fileName = fileName.substring(0, (fileName.length() - 4));
        }
        return fileName;
    }

    /**
     * This method checks whether save all is performed or not
     * 
     * @return boolean variable
     */
    public static boolean isSaveAllPerformed() {
        // The flag is static, so it is shared by every exporter instance.
        return saveAllPerformed;
    }

    /**
     * This method sets the value of variable "saveAllPerformed"
     * 
     * @param blnSaveAll
     *            boolean value of variable saveAllPerformed
     */
    public static void setSaveAllPerformed(boolean blnSaveAll) {
        SaveToFile.saveAllPerformed = blnSaveAll;
    }

    /**
     * This method starts the process for saving the display as HTML
     * 
     * @return boolean true if file is saved successfully else false
     */
    public abstract boolean saveAsHtml();

    /**
     * this method is used to save the data for csv & txt files.
     * 
     * @return boolean true if file is saved successfully else false
     */
    public abstract boolean saveAsTextCSV();

    /**
     * this method starts exporting to PDF.
     * 
     * @return boolean true if file is saved successfully else false
     */
    public abstract boolean saveAsPDF();

    /**
     * done method is called when exporting to a file is finished.
     */
    public abstract void done();

    /**
     * this method is used to print the cover sheet of the pdf document
     * 
     * @param document
     *            document
     * @param writer
     *            PdfWriter
     * @param width
     *            width
     * @param height
     *            height
     * @throws DocumentException
     *             if a document-assembly error occurred
     */
    protected void addTitleSheet(Document document, PdfWriter writer, float width, float height)
            throws DocumentException {
        // The cover sheet is titled with the selected file's name.
        PerfGraphUtil.addTitleSheet(document, writer, width, height, file.getFile().getName());
    }

    /**
     * Method to return the file type
     * 
     * @return String
     */
    protected String getFileType() {
        // A null file model gives an empty file type. getFileEncoding has no such guard.
        return file != null ? file.getFileType() : "";
    }

    /**
     * Method to get the encode type used
     * 
     * @return String
     */
    protected String getFileEncoding() {
        return file.getEncodeType();
    }

    /**
     * Method to get the canonical path of the file
     * 
     * @return String returns the canonical path of the file
     * @throws IOException
     *             if the file cannot be opened
     */
    protected String getFilePath() throws IOException {
        return file.getFile().getCanonicalPath();
    }

    /**
     * Gets the png image file for the given resource, next to the selected file
     * 
     * @param resName
     *            the resource Name
     * @return File the file path without extension, followed by the resource name and ".png"
     * @throws IOException
     *             if the file cannot be opened
     */
    protected File getHTMLFileName(String resName) throws IOException {

        // The resource name is appended directly after the path with no separator.
        // "/out/report.html" and "NE1" give "/out/reportNE1.png".
        String filename = removeExtension(file.getFile().getCanonicalPath());
        return new File(filename + resName + ".png");
    }

    /**
     * this method clears all the saved and temporary files which are used for saving.
     */
    public abstract void clearSavedFiles();

    /**
     * method to add the file that has to be deleted; does nothing by default
     * 
     * @param file
     *            File to be deleted
     */
    public void setSavedFile(File file) {

    }

    /**
     * To check if file exists
     * 
     * @return always false
     */
    public boolean isFileExists() {
        boolean retVal = false;
        // TODO : Need to check implementation for retVal value. It always returns false!????
        return retVal;
    }

    /**
     * This method gets Default File Name
     * 
     * @param resName
     *            the resource Name
     * @return default file name
     */
    public String getDefaultFileName(String resName) {
        StringBuffer fileName = new StringBuffer();

        // A null resource name returns the fixed default name, with no time stamp and no character
        // replacement.
        if (null != resName) {
            // The name is sanitized after assembly, so characters in the selected file's name are
            // replaced as well. Example: "report.csv" and "NE/1" give
            // "report_NE_1_<yyyyMMddHHmmss>". The caller adds the extension.
            fileName.append(removeExtension(file.getFile().getName())).append("_").append(resName).append("_")
                    .append(getCurrentTimeStamp());

            return getValidFileName(fileName.toString());
        } else {
            return PerfConstants.DATA_QUERY_SAVE_FILE_NAME;
        }
    }

    /**
     * This method gets the current TimeStamp
     * 
     * @return current Time Stamp
     */
    private String getCurrentTimeStamp() {
        // A new formatter per call, because SimpleDateFormat is not thread-safe. Seconds
        // resolution means the same resource saved twice within one second gets the same name.
        final SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
        return format.format(new Date(System.currentTimeMillis()));
    }

    /**
     * This method gets Valid File Name, replacing any invalid characters with '_'
     * 
     * @param string
     *            File Name with invalid Characters
     * @return Valid File Name
     */
    private String getValidFileName(String string) {
        // Replacing '/' and '\' keeps resource names from adding directory levels to the path.
        String invlaidChar = "\\/?*<>:\"|";
        for (char invalid : invlaidChar.toCharArray()) {
            string = string.replace(invalid, '_');
        }
        return string;
    }

    /**
     * This method adds PanelList to the end of list m_lDataQueryGraphPanelList
     * 
     * @param m_lDataQueryGraphPanelList
     *            list of panels on which data to be saved
     */
    public void addPanelList(ArrayList<SaveResChartModel> m_lDataQueryGraphPanelList) {
        // Appends to the current list. It must not be called after clearObjects, because the list
        // is null then.
        this.m_lDataQueryGraphPanelList.addAll(m_lDataQueryGraphPanelList);
    }

    /**
     * This method destroys the allocated resources.
     */
    public void clearObjects() {
        // The null check lets clearObjects run more than once.
        if (null != m_lDataQueryGraphPanelList) {
            m_lDataQueryGraphPanelList.clear();
            m_lDataQueryGraphPanelList = null;
        }
    }

    /**
     * method to merge data to single file of all instances of same resources type and write it in to same file
     * 
     * @param parentResName
     *            template group name
     * @param colNameArr
     *            Array of column name(for table data collection)
     * @param data
     *            two dimensional vector data of data collection
     */
    public abstract void saveMergedDataToFile(String parentResName, String[] colNameArr, Vector<Vector<String>> data);

    /**
     * method to merge datacollection of same resource type
     * 
     * @param parentResName
     *            template group
     */
    public abstract void saveMergedSameTmplDataToFile(String parentResName);
}
