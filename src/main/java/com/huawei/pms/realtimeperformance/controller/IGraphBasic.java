/*
 * Declares what a real-time graph component must provide: building an XChart from named XYDataset
 * entries for a resource rule id, feeding it new TimeSeries data, showing or hiding series by
 * indicator or by unit, and printing or exporting the chart to PNG or to a PDF built from several
 * graph panels.
 */
package com.huawei.pms.realtimeperformance.controller;

import com.huawei.pms.realtimeperformance.view.monitorpanel.graph.RTPGraphPanel;
import com.huawei.pms.xchart.model.TimeSeries;
import com.huawei.pms.xchart.model.XYDataset;
import com.lowagie.text.DocumentException;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.print.PageFormat;
import java.io.IOException;
import java.util.List;
import java.util.Map;

import org.knowm.xchart.XChartPanel;

public interface IGraphBasic
{
    public void createRTPXChart(final int iResRuleIdVal, final Map<String, XYDataset> data);
    
    public void updateXChart(final TimeSeries oSeries);
    
    public void updateXChartByIndiSelect(final String strIndi, final boolean bSelected);
    
    public XChartPanel<?> getXChartPanel();
    
    public void printChart(Component component, Graphics g, PageFormat pf, int idx);
    
    public void enableSeriesByUnit(String strunit, boolean bUpdateUI);
    
    public void updateDisplayOfGraph(Color color, boolean bDisplayConfig);
        
    public void saveChartAsPNG(Component component, String strPath) throws IOException;
    
    /**
     * PDF export can fail with a DocumentException from the iText library as well as with an
     * IOException.
     */
    public void saveChartAsPDF(List<RTPGraphPanel> panels, String strPath, int imgWidth, int imgHeight) throws IOException, DocumentException;
}
