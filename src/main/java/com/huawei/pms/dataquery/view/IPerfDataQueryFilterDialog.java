package com.huawei.pms.dataquery.view;

import com.huawei.pmsutility.dataquery.datamodel.PerfDQTemplateInfo;

/**
 * <p>
 * Design: Interface will be responsible for showing the data query filter dialog.
 */

interface IPerfDataQueryFilterDialog {

    /**
     * Prepares the filter dialog for use. Any failure is passed to the caller as a PerfException
     * instead of being handled here.
     */
    void initialize() throws com.huawei.pmsutility.common.PerfException;

    /**
     * @Decription - This function is used to get the information about the query template
     * @param Nothing
     * @return PerfDQTemplateInfo- Template information containing choice ID, selected resources, selected Indicator and Time Range
     */
    PerfDQTemplateInfo getDataQueryTemplate() throws com.huawei.pmsutility.common.PerfException;

    /**
     * @Decription - This function is used to handle click action of Cancel button
     * @param Nothing
     * @return Nothing
     */
    void cancelActionPerformed();

    /**
     * @Description - This function is used to display the saveas dialog.
     * @param Nothing
     * @return Nothing
     */
    void showSaveAsDialog();

    /**
     * @Description - This function will reset the selected Indicator and reources. It is used when the user clicks on Clear button
     * @param Nothing
     * @return Nothing
     */
    void clearSelectedInfo();

    /**
     * @Decription - This function returns the reference of Button panel
     * @param Nothing
     * @return reference to PerfDataQueryFilterButtonPanel
     */
    PerfDataQueryFilterButtonPanel getFilterButtonPanel();

    /**
     * @Description - This function is used to set the Title of the data query filter dialog.
     * @param Nothing
     * @return Nothing
     */
    void setDialogTitle();

    /**
     * @Decription - This function will return boolean value as true if resource is deleted from server.
     * @param Nothing
     * @return true if resources are deleted from server
     */
    boolean areResouresDeletedFromServer();

}
