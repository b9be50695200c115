package com.huawei.pms.dataquery.bits;

/**
 * The chart panel that a BITS data query plugin provides.
 */
public interface IChartPanel {
}
