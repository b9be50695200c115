package com.huawei.pms.dataquery.bits;

import java.util.List;

import javax.swing.JPanel;

/**
 * The chart panel that a BITS data query plugin provides: drawn again from the data of a query,
 * and shown in the result window.
 */
public interface IChartPanel {
    void updateGraph(List<PerformanceData> performanceData, boolean isCompareGraph);

    JPanel getPanel();
}
