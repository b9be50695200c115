package com.huawei.pms.historydata.view;

import com.huawei.pms.historydata.model.HistoryDataFileInfo;

/**
 * This is an interface that defines the save and print preview options for
 * the panels which contain graph and table in it.
 */
public interface Saveable {

    /**
     * This method savs the HistoryDataFileInfo.
     * 
     * @param hdFileInfo
     *            HistoryDataFileInfo
     * @return boolean
     * @throws Exception
     *             Exception
     */
    boolean save(HistoryDataFileInfo hdFileInfo) throws Exception;

    /**
     * This method displays the print preview dailog box.
     */
    void printPreview();
}
