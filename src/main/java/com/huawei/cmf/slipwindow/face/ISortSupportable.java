package com.huawei.cmf.slipwindow.face;

import com.huawei.cmf.slipwindow.basic.BasicTableColumn;

import java.util.List;

import javax.swing.JTable;

/**
 * This Class is the a slipwindow's sort interface class.
 * 
 */
public interface ISortSupportable {
    /**
     * None type for sorting.
     */
    public static final int NONE = 8;
    /**
     * Down type for sorting.
     */
    public static final int DOWN = 9;
    /**
     * Up type for sorting.
     */
    public static final int UP = 10;

    /**
     * Use the function to sort the data.
     * 
     * @param list all the columns that to be use to sort.
     * @param table the SvTable.
     */
    public void sort(List<BasicTableColumn> list, JTable table);
}
