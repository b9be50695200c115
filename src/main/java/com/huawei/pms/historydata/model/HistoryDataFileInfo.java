/*
 * Records what a save dialog chose: the base path, file filter, encoding and target File. The file
 * extension is not stored; it is derived from the filter's description whenever it is asked for.
 */
package com.huawei.pms.historydata.model;

import java.io.File;

import javax.swing.filechooser.FileFilter;

public class HistoryDataFileInfo {

	private String selectedFilePath;
	private FileFilter selectedFilter;
	private String selectedEncode;

	private File fileToSave;

	public String getSelectedFilePath() {
		// Appends the derived extension to the stored path; for example, the path "report" with a
		// filter description containing "csv" gives "report.csv".
		return selectedFilePath + "." + getFileSavebleType();
	}

	public String getFileSavebleType() {
		if (null != selectedFilter) {
			// The checks run in order and the first match wins, so a description containing both
			// "xml" and "csv" yields "xml"; the matches are case-sensitive, and only upper-case
			// "PNG" is recognised.
			if (selectedFilter.getDescription().contains("xml")) {
				return "xml";
			} else if (selectedFilter.getDescription().contains("csv")) {
				return "csv";
			} else if (selectedFilter.getDescription().contains("html")) {
				return "html";
			} else if (selectedFilter.getDescription().contains("txt")) {
				return "txt";
			}else if (selectedFilter.getDescription().contains("pdf")) {
				return "pdf";
			}
			else if (selectedFilter.getDescription().contains("PNG")) {
				return "PNG";
			}

		}

		// Reached when no filter is set or its description contains none of the six keywords.
		return null;

	}

	public void setFileToSave(File fileToSave) {
		this.fileToSave = fileToSave;
	}

	public void setSelectedFilePath(String selectedFilePath) {
		this.selectedFilePath = selectedFilePath;
	}

	public void setSelectedFilter(FileFilter selectedFilter) {
		this.selectedFilter = selectedFilter;
	}

	public void setSelectedEncode(String selectedEncode) {
		this.selectedEncode = selectedEncode;
	}

	public File getFileToSave() {
		return fileToSave;
	}

	public FileFilter getSelectedFilter() {
		return selectedFilter;
	}

	public String getSelectedEncode() {
		return selectedEncode;
	}

}
