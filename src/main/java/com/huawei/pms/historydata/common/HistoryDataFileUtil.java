package com.huawei.pms.historydata.common;

import com.huawei.pms.historydata.model.HistoryDataFileInfo;
import com.huawei.pms.historydata.model.IndicatorDataValue;
import com.huawei.pms.historydata.model.ProfileSettings;
import com.huawei.pmsutility.common.PerfConstants;
import com.huawei.pmsutility.common.util.CommonUtility;
import com.huawei.pmsutility.dataquery.common.HistoryDataConstants;
import com.swimap.iview.framework.util.FrameworkUtilities;
import com.swimap.iview.util.DebugTracer;
import com.swimap.iview.util.FileChooser;
import com.swimap.iview.util.FileChooserFilter;
import com.swimap.iview.util.SaveFileChooser;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.swing.filechooser.FileFilter;

public class HistoryDataFileUtil {
	
	
	/**
	 * Shows a modal save dialog and returns the chosen path, filter and encoding, or null when the
	 * user does not confirm.
	 */
	public static HistoryDataFileInfo getFileToSave(HistoryDataConstants.RESULTMODE mode,String defaultFileName,boolean isPerfPanel) {
		SaveFileChooser chooser = new SaveFileChooser();

		List<FileChooserFilter> fileFilters = getAcceptableFileFilters(mode,isPerfPanel);

		for(FileFilter fileChooser : fileFilters) {
			chooser.addChoosableFileFilter(fileChooser);
		}
		
		chooser.setEncodingEnabled(true);

		chooser.setMultiSelectionEnabled(false);

		chooser.setAcceptAllFileFilterUsed(false);

		// Line-chart mode defaults to PDF, which is the first entry in every list built for that
		// mode; other modes default to index 1, which is TXT.
		if(mode == HistoryDataConstants.RESULTMODE.NEWDQ_LINE_CHART_MODE)
			chooser.setFileFilter(fileFilters.get(0));
		else
			chooser.setFileFilter(fileFilters.get(1));
		//remove blank space in file name
		String defaultName = defaultFileName.replace(" ", "_");
		File oSelectedFile = CommonUtility.getDefaultSelectedFile(defaultName);
		chooser.setSelectedFile(oSelectedFile);

		int resturn = chooser.showSaveDialog(FrameworkUtilities.getMainFrame());

		HistoryDataFileInfo hisData = new HistoryDataFileInfo();
		
		// Only a result of 0 is treated as confirmation; any other result returns null.
		if(0 == resturn) {
		   String file = chooser.getSelectFilePath();

			hisData.setSelectedFilePath(file);

			hisData.setSelectedFilter(chooser.getFileFilter());

			hisData.setSelectedEncode(chooser.getUserEncoding());

			// Select the File to save the series data
			hisData.setFileToSave(new File(file));
		
			return hisData;
		}
		return null;
	}
	
	/**
	 * Get the list of file formats, which is to save the chart data/to export the shown table data.
	 * @param isPerfPanel
	 * @return List<FileChooserFilter>
	 */
	private static List<FileChooserFilter> getAcceptableFileFilters(HistoryDataConstants.RESULTMODE mode,boolean isPerfPanel) {
		
		List<FileChooserFilter> list = new ArrayList<FileChooserFilter>();
		
		// A line chart on the perf panel, or with thresholds shown, can only be exported as PDF.
		if(isPerfPanel && mode == HistoryDataConstants.RESULTMODE.NEWDQ_LINE_CHART_MODE) {
			list.add(FileChooser.PDF_FILECHOOSERFILTER);
		} else if( ProfileSettings.getInstance().isShowThreshold() && mode == HistoryDataConstants.RESULTMODE.NEWDQ_LINE_CHART_MODE) {
			list.add(FileChooser.PDF_FILECHOOSERFILTER);
		} else {
		list.add(FileChooser.PDF_FILECHOOSERFILTER);
		list.add(FileChooser.TXT_FILECHOOSERFILTER);
		list.add(FileChooser.HTML_FILECHOOSERFILTER);
		list.add(FileChooser.CSV_FILECHOOSERFILTER);
		list.add(FileChooser.XML_FILECHOOSERFILTER);
		
		// PNG is added only for line charts, after the five text and document formats.
		if(mode == HistoryDataConstants.RESULTMODE.NEWDQ_LINE_CHART_MODE)
			list.add(FileChooser.PNG_FILECHOOSERFILTER);
		
	}
		return list;
	}
	
	/**
	 * This method is used to get the default file name for a chart.
	 * @param indiData
	 * @return String
	 */
	public static String getDefaultFileNameForaChart(IndicatorDataValue indiData) {
		StringBuilder strBldFileName = new StringBuilder();
		if(null == indiData) {
			return PerfConstants.DATA_QUERY_SAVE_FILE_NAME;
		} 
		strBldFileName.append(indiData.getResourceName()).append("_")
		                .append(indiData.getIndicatorInfo().getIndiName()).append("_").
		                append(getCurrentTimeStamp());
		
		return getValidFileName(strBldFileName.toString());
	}
	
	/*
	 * This is to return the current date and time to be appended to the file name
	 */
	private static String getCurrentTimeStamp() {
		// This pattern yields a 14-digit string, so repeated saves within the same second get the
		// same name.
		SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
		return format.format(new Date(System.currentTimeMillis()));
	}
	/**
	 * This method is used to get the default file name for a chart.
	 * @param listIndiData
	 * @return String
	 */
	public static String getDefaultFileNameForaChart(List<IndicatorDataValue> listIndiData) {
		List<IndicatorDataValue> indiFilterList = new ArrayList<IndicatorDataValue>();

		//Consider those indicator Info which has resource Name and indicator Name, to be taken for the file name
		if (null != listIndiData && !listIndiData.isEmpty()) {
			for (IndicatorDataValue indicatorValue : listIndiData) {
				if (null != indicatorValue.getResourceName()) {
					if (null != indicatorValue.getIndicatorInfo()) {
						indiFilterList.add(indicatorValue);
					}
				}
			}
		}
		// With nothing usable, the name is the default plus "_" and the timestamp, and it is not
		// passed through getValidFileName.
		if (indiFilterList.isEmpty()) {
			//In this case, default saved Export File Name is used
			String saveFileName = PerfConstants.DATA_QUERY_SAVE_FILE_NAME;
			saveFileName = saveFileName.concat("_");
			saveFileName = saveFileName.concat(getCurrentTimeStamp());
			return saveFileName;
		}
		StringBuilder fileName = new StringBuilder();
		IndicatorDataValue firstIndiInfo = indiFilterList.get(0);
		fileName.append(firstIndiInfo.getResourceName()).append("_")
		                .append(firstIndiInfo.getIndicatorInfo().getIndiName()).append("_");
		if(indiFilterList.size() > 1){
			fileName.append(indiFilterList.get(1).getIndicatorInfo().getIndiName())
			           .append("_").append(getCurrentTimeStamp());
		}else {
			fileName.append(getCurrentTimeStamp());
		}
		return getValidFileName(fileName.toString());
	}
	/*
	 * this method is used to get default file name for resource save.
	 * example :resouce gNodeB_1/for save data of  all indicators of a resource.
	 */
	public static String getDefaultFileName(String resName){
		StringBuffer fileName = new StringBuffer();
		if (null != resName) {
			fileName.append(resName).append("_").append(getCurrentTimeStamp());
			return getValidFileName(fileName.toString());
		}else{
			return PerfConstants.DATA_QUERY_SAVE_FILE_NAME;
		}
	}
	
	/*
	 * Method is used get valid file Name.
	 */
	private static String getValidFileName(String string) {
		// Each of \ / ? * < > : " | becomes '_', so "a/b:c" becomes "a_b_c".
		String invlaidChar = "\\/?*<>:\"|";
        for (char invalid : invlaidChar.toCharArray()) {
        	string = string.replace(invalid, '_');
        }
        return string;
    }
	
	public static boolean isFileWithExtension(HistoryDataFileInfo fileInfo) {
		String fileName = null;
		fileName = fileInfo.getSelectedFilePath();
		String canonicalPath = null;
		try {
			canonicalPath = fileInfo.getFileToSave().getCanonicalPath();
		} catch (IOException e) {			
			DebugTracer.trace("isFileWithExtension: Fail to get getCanonicalPath of file.");
			return false;
		}
		// A path that starts or ends with a double quote is reported as having no extension,
		// whatever it ends with.
		if((fileName.charAt(0) == '"') || (fileName.charAt(fileName.length() - 1) == '"')) {
			return false;
		} else if(canonicalPath.endsWith(".html") || canonicalPath.endsWith(".pdf") || canonicalPath.endsWith(".htm") ||
				canonicalPath.endsWith(".csv") || canonicalPath.endsWith(".txt") || canonicalPath.endsWith(".xml") ||
				canonicalPath.endsWith(".png")){
			return true;
		} else {
			return false;
		}
	}

	public static HistoryDataFileInfo removeExtraExtension(HistoryDataFileInfo fileInfo) {
		String fileName = fileInfo.getSelectedFilePath();
		
		// The lengths cut below are two copies of the extension: ".html.html" is 10 characters,
		// and ".pdf.pdf" or ".csv.csv" is 8.
		String strFilExtension = "." + fileInfo.getFileSavebleType();
		
		// Strip the doubled extension (e.g. ".html.html" or ".pdf.pdf")
		if(strFilExtension.endsWith(".html")) {

			fileName = fileName.substring(0, fileName.length() - 10);
		} else if(strFilExtension.endsWith(".pdf") || strFilExtension.endsWith(".htm") || strFilExtension.endsWith(".csv")) {
			fileName = fileName.substring(0, fileName.length() - 8);
		} else if(strFilExtension.endsWith(".txt") || strFilExtension.endsWith(".xml") || strFilExtension.endsWith(".png")) {
			fileName = fileName.substring(0, fileName.length() - 8);
		}
		fileInfo.setSelectedFilePath(fileName);		
		return fileInfo;
	}
	
	
}
