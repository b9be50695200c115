package com.huawei.pms.dq.saveall.models;

import java.io.File;

/**
 * @brief This class stores the file Selected information.
 */
public class FileInfoModel {

    private File file;
    private String encodeType;

    /**
     * This API will get the type of file
     *
     * @return String type of file
     */
    public String getFileType() {

        String strFileName = "";

        // Text after the last dot: "a.v2.csv" gives "csv". With no file, no dot, or a trailing
        // dot, "" is returned.
        if (null != file && file.getName().contains(".")) {
            strFileName = file.getName();
            strFileName = strFileName.substring(strFileName.lastIndexOf('.') + 1, strFileName
                    .length());
        }
        return strFileName;
    }

    /**
     *
     * @return the file
     */
    public File getFile() {
        return file;
    }

    /**
     *
     * @return encoding type
     */

    public String getEncodeType() {
        return encodeType;
    }

    /**
     *
     * @param file file to be set
     */
    public void setFile(final File file) {
        this.file = file;
    }

    /**
     *
     * @param encodeType set the encoding type
     */
    public void setEncodeType(final String encodeType) {
        this.encodeType = encodeType;
    }
}
