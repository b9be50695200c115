package com.huawei.pms.dataquery.bits;

/**
 * A data query plugin for BITS resources, loaded by the class name that the resource type names.
 */
public interface IDataQueryPlugin {
    IChartPanel initChartPanel();
}
