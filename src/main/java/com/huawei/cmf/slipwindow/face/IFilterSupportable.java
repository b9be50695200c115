package com.huawei.cmf.slipwindow.face;

import javax.swing.JTable;

/**
 * This Class is the a slipwindow's filter interface class.
 * 
 */
public interface IFilterSupportable {
    /**
     * This function will be called when Filer is triggered.
     * 
     * @param obj the param from outside
     * @param table the SvTable
     */
    public void filter(Object obj, JTable table);
}
