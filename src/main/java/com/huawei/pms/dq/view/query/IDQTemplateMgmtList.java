package com.huawei.pms.dq.view.query;

/**
 * Lets a data query dialog check view mode and add or update a row in the template list.
 */
public interface IDQTemplateMgmtList
{

    /**
     * Purpose :This method is used To check is it view mode or not of DataQueryDialog
     * 
     */
    boolean isViewMode();

    /**
     * Purpose :This method is used update the list
     * 
     * @param do_Init
     * @param Tdt_Name
     * @param i_Resource_TypeId
     * @param b
     */
    void addOrUpdateRow(int do_Init, String Tdt_Name, int i_Resource_TypeId, boolean b);

}
