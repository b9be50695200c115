/*
 * Shows the indicator data of a history data query as charts, and lets the user print, preview or
 * save them. The constructor or updateSession takes the first query result from the session.
 * initPanel then groups its indicator values and builds one chart panel per non-empty group,
 * placing them in a GridBagLayout page that fills a single-cell GridLayout. printPreview reports
 * one page per group. print rebuilds the chart for the group at the requested page index and
 * paints it onto the page. The session and dataModel fields are shared by all these paths, and
 * dataModel is assigned only in the constructor or updateSession.
 */
package com.huawei.pms.historydata.view.graph;

import com.huawei.pms.common.util.ConfigUtil;
import com.huawei.pms.historydata.common.HistoryDataCommonUtil;
import com.huawei.pms.historydata.model.HistoryDataFileInfo;
import com.huawei.pms.historydata.model.IDataQueryResultModel;
import com.huawei.pms.historydata.model.IDataQuerySession;
import com.huawei.pms.historydata.model.IndicatorDataValue;
import com.huawei.pms.historydata.view.IHistoryResultPanel;
import com.huawei.pms.xchart.xchart.EnhancedXYChart;
import com.huawei.pmsutility.common.util.PMSFrameworkUtil;
import com.huawei.pmsutility.common.util.PMSUtil;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.pmsutility.dq.util.DataQueryBITSUtil;
import com.swimap.iview.templates.print.PrintSupportor;
import com.swimap.iview.util.DebugTracer;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JPanel;

import sun.print.RasterPrinterJob;

public class HistoryGraphResultPanel extends IHistoryResultPanel implements Printable {
    
    /**
     * serialVersionUID <p>
     */
    private static final long serialVersionUID = 5633686140714166788L;
    
    /**
     * session <p>
     */
    private transient IDataQuerySession session;
    
    /**
     * dataModel <p>
     */
    private transient IDataQueryResultModel dataModel;
    
    /**
     * Creates a new instance of HistoryGraphResultPanel
     * 
     * @param session the query session whose first result is shown
     */
    public HistoryGraphResultPanel(IDataQuerySession session) {
        
        this.session = session;
        
        // Charts are built only when the session holds at least one result; otherwise the panel
        // stays empty and dataModel stays unset, yet printPreview, print and save all read
        // dataModel.
        if (null != this.session && this.session.getQueryResult() != null && !this.session.getQueryResult().isEmpty()) {
            this.dataModel = this.session.getQueryResult().get(0);
            
            this.initPanel();
        }
    }
    
    /**
     * initPanel <p>
     * void <p>
     */
    private void initPanel() {
        List<IndicatorDataValue> data = this.dataModel.getIndicatorData();
        
        // A one-by-one GridLayout makes the single result page, or the not-supported panel,
        // stretch over the whole area.
        this.setLayout(new GridLayout(1, 1));
        
        JPanel resultPage = new JPanel();
        resultPage.setLayout(new GridBagLayout());
        // The chart size depends on how many indicators the result holds, not on how many groups
        // they form.
        Dimension chartSize = HistoryDataCommonUtil.getChartSize(data.size());
        // index counts only charts actually placed, so grid positions and insets follow placed
        // charts rather than group positions.
        int index = 0;
        int gridx = 0, gridy = 0;
        
        /**BITS should not support mtie,mtde**/
        if ( createBITSNotSupportPanel(chartSize) ) return;
        
        List<List<IndicatorDataValue>> indiData = HistoryDataChartUtil.getGroupedIndiCatorData(data, this.session
                .getResourceInfo());
        
        int size = indiData.size();
        
        for (int i = 0; i < size; i++) {
            GraphBaseForResultPanel graphPanel = getGraphBaseForResultPanel(chartSize, indiData, i);
            
            // A group with no indicator values yields a null panel; it is traced and skipped
            // without advancing index.
            if (null == graphPanel) {
	              DebugTracer.trace("Gone Bad Check dude");
            }
            else {
                HistoryDataGraphSaveUtil.modifySubtitle(graphPanel, this.session);
                GridBagConstraints gridBagConstraints = null;
                // Wide screens get two columns. For three charts, index 0 goes to (0,0), index 1
                // to (1,0), and index 2 starts a new row at (0,1).
                if (ConfigUtil.getScreenSize().getWidth() > 1200.0) {
                    
                    if (index > 0 && index % 2 == 0) {
                        gridy = gridy + 1;
                        gridx = 0;
                    }
                    else if (index > 0) {
                        gridx = 1;
                    }
                    
                    // With exactly two groups, the second chart is moved below the first to (0,1),
                    // so two charts stack in one column instead of sharing a row.
                    if ( (2 == size) && (index == 1) ) {
                        gridx = 0;
                        gridy = 1;
                    }
                    
                    gridBagConstraints = this.constructeGridBagConstraints(gridx, gridy);
                    
                    createInsets(index, size, gridBagConstraints);
                }
                else {
                    
                    // On narrower screens every chart gets its own row in a single column, with
                    // equal margins all round.
                    gridBagConstraints = this.constructeGridBagConstraints(0, index);
                    
                    gridBagConstraints.insets = new Insets(10, 10, 10, 10);
                }
                
                resultPage.add(graphPanel, gridBagConstraints);
                
                index++;
            }
        }
        this.add(resultPage);
    }
    
    /**
     * Picks the constructor by group size: one indicator uses the single-value chart, and several
     * use the multi-series chart. An empty group returns null.
     */
    private GraphBaseForResultPanel getGraphBaseForResultPanel(Dimension chartSize,
            List<List<IndicatorDataValue>> indiData, int i) {
        GraphBaseForResultPanel graphPanel = null;
        List<IndicatorDataValue> dataForGraph = indiData.get(i);
        if (dataForGraph.size() == 1) {
            graphPanel = new GraphBaseForResultPanel(dataForGraph.get(0), chartSize, this.session
                    .getDqTemplateInfo().getTimeRange());
        }
        else if (!dataForGraph.isEmpty()) {
            graphPanel = new GraphBaseForResultPanel(dataForGraph, chartSize, this.session
                    .getDqTemplateInfo().getTimeRange());
        }
        return graphPanel;
    }
    
    /**
     * Both weights are 0.5, so every cell takes an equal share of extra space and the charts grow
     * evenly when the panel is resized.
     */
    private GridBagConstraints constructeGridBagConstraints(int gridx, int gridy) {
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = gridx;
        gridBagConstraints.gridy = gridy;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 0.5D;
        gridBagConstraints.weighty = 0.5D;
        return gridBagConstraints;
    }
    
    /**
     * For resource types of the MTIE kind, adds a centered not-supported message to this panel
     * instead of charts. Returning true tells initPanel to stop before any chart is built.
     */
    private boolean createBITSNotSupportPanel(Dimension chartSize) {
        int resTypeId = this.session.getDqTemplateInfo().getResourceInfo().getResTypeInfo()
                .getResourceTypeId();
        
        if (DataQueryBITSUtil.isMTIE_Kind(resTypeId)) {
            JPanel notSupportedPanel = new JPanel();
            notSupportedPanel.setLayout(new GridBagLayout());
            GridBagConstraints gridBagConstraints = new java.awt.GridBagConstraints();
            gridBagConstraints.fill = GridBagConstraints.CENTER;

            // Wrapping the resource text in HTML CENTER lets the JLabel center its text, which may
            // span several lines.
            StringBuffer notSupportedLabel = new StringBuffer();
            notSupportedLabel.append("<HTML><CENTER>").append(
                    PerfResourceMgr.getInstance().getResString("BITS_DQ_NOT_SUPPORTED_INDICATOR_THEME"))
                    .append("</CENTER></HTML>");
            JLabel lbl = new JLabel(notSupportedLabel.toString());
            notSupportedPanel.add(lbl, gridBagConstraints);
            notSupportedPanel.setMaximumSize(chartSize);
            
            gridBagConstraints.fill = GridBagConstraints.BOTH;
            this.add(notSupportedPanel, gridBagConstraints);
            return true;
        }
        else {
            return false;
        }
        
    }

    /**
     * Sets margins so only the outer edges of the grid get a 10-pixel border. For example, with
     * two charts the first gets no bottom margin and the second no top margin. With three or more,
     * index 0 and 1 form the top row, even indexes keep a left margin and odd indexes a right one.
     */
    private void createInsets(int index, int size, GridBagConstraints gridBagConstraints) {
        if (size == 1) {
            gridBagConstraints.insets = new Insets(10, 10, 10, 10);
        }
        else if (size == 2) {
            if (index == 0) {
                gridBagConstraints.insets = new Insets(10, 10, 0, 10);
            }
            else if (index == 1) {
                gridBagConstraints.insets = new Insets(0, 10, 10, 10);
            }
        }
        else if (size > 2) {
            if (index == 0) {
                gridBagConstraints.insets = new Insets(10, 10, 0, 0);
            }
            else if (index == 1) {
                gridBagConstraints.insets = new Insets(10, 0, 0, 10);
            }
            else if (index % 2 == 0) {
                gridBagConstraints.insets = new Insets(0, 10, 0, 0);
            }
            else {
                gridBagConstraints.insets = new Insets(0, 0, 0, 10);
            }
        }
    }
    
    /**
     * @see com.huawei.pms.historydata.view.IHistoryResultPanel#clearObjects()
     */
    public void clearObjects() {
        this.removeAll();
    }
    
    /**
     * @see com.huawei.pms.historydata.view.IHistoryResultPanel#updateSession(com.huawei.pms.historydata.model.IDataQuerySession)
     */
    public void updateSession(IDataQuerySession session) {
        this.session = session;
        
        // Replaces the shown result with the first result of the new session and rebuilds all
        // child components from it.
        this.dataModel = this.session.getQueryResult().get(0);
        this.removeAll();
        
        this.initPanel();
    }

    @Override
	public void printPreview() {
        List<IndicatorDataValue> data = this.dataModel.getIndicatorData();
        // The groups are computed the same way as in initPanel and print, so the preview page
        // count matches the page indexes print accepts.
        List<List<IndicatorDataValue>> indiGroupData= HistoryDataChartUtil.getGroupedIndiCatorData(data, this.session.getResourceInfo());
	    PageFormat pageFormat=new PageFormat();
	    pageFormat.setOrientation(PageFormat.LANDSCAPE);
       
        // Previews in landscape, with one page per indicator group; this panel's print method
        // renders each page.
        PrintSupportor.preview(PMSFrameworkUtil.getMainFrame(), this
                        , indiGroupData.size(), pageFormat, null);   
        // When this printer-job flag is set, the print action is also recorded in the operation
        // log.
        if(RasterPrinterJob.shapeTextProp){
            // 操作日志需要埋点记录
            PMSUtil.logTheOperation(2, 
                    PerfResourceMgr.getInstance().getResString("DQ_PRINT_OPR"), 0);
         }           
	}
    /**
     * save <p>
     * 
     * @param file
     * @return
     * @throws Exception 
     */
    public boolean save(HistoryDataFileInfo file) throws Exception {
        return HistoryDataGraphSaveUtil.saveToFile(file, this.dataModel, this.session);
    }
	/**
	 * @see java.awt.print.Printable#print(java.awt.Graphics, java.awt.print.PageFormat, int)
	 */
	public int print(Graphics graphics, PageFormat pageFormat, int pageIndex) throws PrinterException {
        // Pages map one-to-one to indicator groups, so negative indexes and, below, indexes past
        // the last group report NO_SUCH_PAGE.
        if (pageIndex < 0) {
            return Printable.NO_SUCH_PAGE;
        }
        if (graphics instanceof Graphics2D) {
		    Graphics2D g2 = (Graphics2D)graphics;
            final double x = pageFormat.getImageableX();
            final double y = pageFormat.getImageableY();
            final double w = pageFormat.getImageableWidth();
            final double h = pageFormat.getImageableHeight();
		    
		    List<IndicatorDataValue> data = this.dataModel.getIndicatorData();
		    // Data and groups are recomputed on every call, and a new chart panel is built per
		    // page rather than reusing the on-screen charts.
		    Dimension chartSize = HistoryDataCommonUtil.getChartSize(data.size());
		    
            List<List<IndicatorDataValue>> indiGroupData= HistoryDataChartUtil.getGroupedIndiCatorData(data, this.session.getResourceInfo());
		    List<IndicatorDataValue> dataForGraph = null;
		    try {
		    	// An index beyond the group count throws here, and the catch turns it into
		    	// NO_SUCH_PAGE, which ends printing.
		    	dataForGraph = indiGroupData.get(pageIndex);
		    }catch (IndexOutOfBoundsException ibe) {
		    	return Printable.NO_SUCH_PAGE;
		    }
		    GraphBaseForResultPanel graphPanel = null;
		    if (!dataForGraph.isEmpty() && dataForGraph.size() == 1) {
		    	// If the group's first indicator has no values, the page shows a no-data message
		    	// with that indicator's info, offset 50 and 20 pixels from the imageable origin,
		    	// instead of a chart.
		    	if ( dataForGraph.get(0).getPerfValue().size() <=0 ) {
					g2.drawString(PerfResourceMgr.getInstance().getResString("NEWDQ.NODATA")+dataForGraph.get(0).getIndicatorInfo().toString(), (int)x + 50, (int)y + 20);
			    	return Printable.PAGE_EXISTS;
		    	}
		        graphPanel = new GraphBaseForResultPanel(dataForGraph.get(0), chartSize, this.session.getDqTemplateInfo().getTimeRange());
		    }
		    else if (!dataForGraph.isEmpty()) {
		    	if ( dataForGraph.get(0).getPerfValue().size() <=0 ) {
					g2.drawString(PerfResourceMgr.getInstance().getResString("NEWDQ.NODATA")+dataForGraph.get(0).getIndicatorInfo().toString(), (int)x + 50, (int)y + 20);
			    	return Printable.PAGE_EXISTS;
		    	}

		         graphPanel = new GraphBaseForResultPanel(dataForGraph, chartSize, this.session.getDqTemplateInfo().getTimeRange());
		    }
            // The chart is painted from the imageable origin at the full imageable width and
            // height. An empty group draws nothing but still counts as an existing page.
            if (null != graphPanel && null != graphPanel.getChartPanel()) {
                g2.translate(x, y);
                graphPanel.getChartPanel().getChart().paint(g2, (int) w, (int) h);
            }
        }
        return Printable.PAGE_EXISTS;
	}
}
