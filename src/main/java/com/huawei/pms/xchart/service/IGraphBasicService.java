/*
 * Declares the chart operations a graph service provides: building a history chart from XYDataset
 * values keyed by String, updating it with a TimeSeries, and showing or hiding series by indicator
 * name or by unit. It also exposes the XChartPanel that displays the chart, prints a component
 * page by page, and saves charts as PNG or PDF.
 */
package com.huawei.pms.xchart.service;

import com.huawei.pms.xchart.model.TimeSeries;
import com.huawei.pms.xchart.model.XYDataset;
import com.huawei.pmsutility.common.view.GraphPanel;
import com.lowagie.text.DocumentException;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.print.PageFormat;
import java.io.IOException;
import java.util.List;
import java.util.Map;

import org.knowm.xchart.XChartPanel;

public interface IGraphBasicService {

    void createHistoryXChart(Map<String, XYDataset> indicatorValue, boolean isChartUpdate);

    void updateXChart(TimeSeries timeSeries);

    void updateXChartByIndiSelect(String indicatorName, boolean isSelect);

    XChartPanel<?> getXChartPanel();

    void printChart(Component obj, Graphics g, PageFormat pf, int pageIndex);

    void enableSeriesByUnit(String unit, boolean isSelect);

    void saveChartAsPNG(Component chartPanel, String path) throws IOException;

    void saveChartAsPDF(List<GraphPanel> graphPanels, String filePath) throws IOException, DocumentException;

}
