/*
 * Holds a user's save choices: the target file, a base path without extension, the file chooser
 * filter and the text encoding. The output format is read from the filter description and appended
 * to the base path to form the full path.
 */
package com.huawei.pms.monitorconfiguration.datamodel;

import java.io.File;

public class HistoryDataFileInfo {

    private File fileToSave;
    private String selectedFilePath;
    private javax.swing.filechooser.FileFilter selectedFilter;
    private String selectedEncode;

    public HistoryDataFileInfo() {
    }

    public String getSelectedFilePath() {
        // A base path of /tmp/err with a filter description containing csv gives /tmp/err.csv;
        // when no format matches, the concatenation appends the text null.
        return selectedFilePath + "." + getFileSavebleType();
    }

    public String getFileSavebleType() {
        // The checks run in order and the first substring found wins, so a description containing
        // both xml and csv gives xml. Matching is case sensitive, and a null filter or no match
        // returns null.
        if (null != selectedFilter) {
            if (selectedFilter.getDescription().contains("xml")) {
                return "xml";
            } else if (selectedFilter.getDescription().contains("csv")) {
                return "csv";
            } else if (selectedFilter.getDescription().contains("html")) {
                return "html";
            } else if (selectedFilter.getDescription().contains("txt")) {
                return "txt";
            } else if (selectedFilter.getDescription().contains("pdf")) {
                return "pdf";
            } else if (selectedFilter.getDescription().contains("PNG")) {
                return "PNG";
            }
        }
        return null;
    }

    public void setFileToSave(File fileToSave) {
        this.fileToSave = fileToSave;
    }

    public void setSelectedFilePath(String selectedFilePath) {
        this.selectedFilePath = selectedFilePath;
    }

    public void setSelectedFilter(javax.swing.filechooser.FileFilter selectedFilter) {
        this.selectedFilter = selectedFilter;
    }

    public void setSelectedEncode(String selectedEncode) {
        this.selectedEncode = selectedEncode;
    }

    public File getFileToSave() {
        return fileToSave;
    }

    public javax.swing.filechooser.FileFilter getSelectedFilter() {
        return selectedFilter;
    }

    public String getSelectedEncode() {
        return selectedEncode;
    }

}
