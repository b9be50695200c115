package com.huawei.pmsutility.dataquery.datamodel;

import org.knowm.xchart.XYChart;

/**
 * Data Model which contains Resource name and Chart Array corresponding to the
 * resource
 *
 */
public class ResChartModel {

    /**
     * Resource Name
     */
    private String resourceName;

    /**
     * Chart array to be displayed in Line/Bar
     */
    private XYChart chartArray;

    /**
     * Get ResourceId
     *
     * @return resourceName
     */
    public String getResourceId() {
        // Despite the name, this returns the resource name field. setResourceId writes to the same
        // field.
        return resourceName;
    }

    /**
     * Set ResourceId
     *
     * @param aResourceName
     */
    public void setResourceId(String aResourceName) {
        this.resourceName = aResourceName;
    }

    /**
     * Get ChartArray
     *
     * @return the chart
     */
    public XYChart getChartArray() {
        // This holds a single XYChart, not an array, despite the name.
        return chartArray;
    }

    /**
     * Set ChartArray
     *
     * @param chartArray
     */
    public void setChartArray(XYChart chartArray) {
        this.chartArray = chartArray;
    }

}
