package com.huawei.pmsutility.common.renderer;

import javax.swing.table.TableCellRenderer;

/**
 * KPI Value predominant cell renderer can be implemented by using this
 * interface. For a number of kPIs colors are provided in Client. For each KPI
 * indicator, Color configured will be used to show the KPI value.
 */
public interface IIndicatorCellRenderer extends TableCellRenderer
{

}
