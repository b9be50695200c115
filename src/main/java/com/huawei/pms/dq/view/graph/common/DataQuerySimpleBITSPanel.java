/*
 * Shows BITS performance data for one resource as a chart with a BITS-specific legend. The
 * constructor builds the display unless the template's custom settings select display mode 1.
 * createGraph works on the inherited components: it records whether the query returned any
 * performance rows, loads the graph only when it did, then sets up the legend and refreshes the UI
 * in both cases. addChart turns the query data and indicator list into a BITS data list through
 * the data model, and hands a non-empty result to the chart panel, whose Swing panel becomes
 * bitsGraphPanel.
 */
package com.huawei.pms.dq.view.graph.common;

import com.huawei.pms.dq.datamodel.IDataQueryDataModel;
import com.huawei.pms.dq.view.graph.legend.BITSLegendIndicatorListPanel;
import com.huawei.pms.dq.view.graph.legend.BITSLegendInformation;
import com.huawei.pms.dq.view.graph.legend.LegendInformation;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.pmsutility.dq.model.CustomSettings;
import com.huawei.pmsutility.dq.model.IResourceInfo;
import com.swimap.iview.util.DebugTracer;

import javax.swing.JSeparator;
import javax.swing.SwingConstants;

/**
 * Simple BITS graph panel.
 */
public class DataQuerySimpleBITSPanel extends DataQueryBITSGraphPanel{
	private static final long serialVersionUID = -9059551782291847386L;

    private JSeparator l_belowResSep = new JSeparator(SwingConstants.HORIZONTAL);

	public DataQuerySimpleBITSPanel(final IResourceInfo p_oCurrResInfo,
			final IDataQueryDataModel p_oDataQueryDataModel,
			final CustomSettings p_oCustomSetting,
			final boolean p_bIsCompareGraph) {
			
		super(p_oCurrResInfo,p_oDataQueryDataModel,p_oCustomSetting,p_bIsCompareGraph); 
		// Display mode 1 skips building the display here; every other mode builds it as soon as
		// the superclass is initialised.
		if(p_oDataQueryDataModel.getDataQueryTemplateInfo().getCustomSettings()
				.getDisplayMode()!=1){
			createDisplay();	
		}
	}

	@Override
	protected void addChart() {
		DebugTracer.trace(1, getClass().getName(), "addChart", "Entering the addChart ");
		try{
			LegendInformation legendInformation = legendPanel.getLegendInformation();
			// The data model call needs the BITS form of the legend, so any other legend type
			// leaves bitsPerformanceData and the graph panel untouched.
			if(!(legendInformation instanceof BITSLegendInformation)){
			    return;
	        }	
            bitsPerformanceData = oDataQueryDataModel.populateBITSPerfDataList(m_oPerfQueryData,m_oResourceIndicatorList,(BITSLegendInformation)legendInformation);

            // A null or empty data list keeps the previous bitsGraphPanel, so an empty chart never
            // replaces it.
            if(null != bitsPerformanceData && 0 != bitsPerformanceData.size()){

                iChartPanel.updateGraph(bitsPerformanceData, isCompareGraph);
                bitsGraphPanel = iChartPanel.getPanel();               
            }
        }catch(NumberFormatException ex){
            DebugTracer.trace(ex);
        }		
	}
	
	@Override
	public BITSLegendIndicatorListPanel getIndicatorLegendPanel(){
		return new BITSLegendIndicatorListPanel(oDataQueryDataModel, oCurrResInfo);
	}
	
    @Override
    public void createGraph() {
        
        initComponents();		
		
		// m_bIsDataAvailable records whether any rows came back, and the legend and UI updates
		// below run in both cases.
		if((null != m_oPerfQueryData) && (null != m_oPerfQueryData.getPerfDataList()) 
				 && (0!= m_oPerfQueryData.getPerfDataList().size())){
			
			m_bIsDataAvailable = true;
			loadGraph();
		}else{
			
			m_bIsDataAvailable = false;
		}
		initLegendComponents();	
		updateUIComponents();
	}

    @Override
    public void updateDisplay() {
     
    }
    
    @Override
    public void refreshDisplay() {
    }

    @Override
    protected void setComponentCodes() {
    	// Each component name is looked up from the string resource manager by key rather than
    	// written as a literal.
    	l_belowResSep.setName(PerfResourceMgr.getInstance().
                getResString("PMS_PERF_DATAQUERY_BITS_LINE_GRAPH_PANEL_belowResSep"));
    	setName(PerfResourceMgr.getInstance().getResString("PMS_PERF_DATAQUERY_BITS_LINE_GRAPH_PANEL"));
    	bitsCmbBox.setName(PerfResourceMgr.getInstance().getResString(
    	    "PMS_PERF_DATAQUERY_BITS_TIME_SELECTION_COMBO_BOX"));
    	mainLegendPanel.setName(PerfResourceMgr.getInstance().getResString(
    	    "PMS_PERF_DATAQUERY_BITS_MAIN_LEGEND_PANEL"));
    	titlePanel.setName(PerfResourceMgr.getInstance().getResString(
    	        "PMS_PERF_DATAQUERY_BITS_TITLE_PANEL"));
    	noDataPanel.setName(PerfResourceMgr.getInstance().getResString(
        "PMS_PERF_DATAQUERY_BITS_NODATA_PANEL"));
    	mainPanel.setName(PerfResourceMgr.getInstance().getResString(
    	        "PMS_PERF_DATAQUERY_BITS_MAIN_PANEL"));
    	legendPanel.setName(PerfResourceMgr.getInstance().getResString(
    	        "PMS_PERF_DATAQUERY_BITS_LEGEND_PANEL"));
    	compareTimeButtonpanel.setName(PerfResourceMgr.getInstance().getResString(
    	        "PMS_PERF_DATAQUERY_BITS_COMPARE_TIME_PANEL"));
    	indiUnitComboBox.setName(PerfResourceMgr.getInstance().getResString(
                "PMS_PERF_DATAQUERY_BITS_INDICATOR_CMB_BOX"));
    }

}
