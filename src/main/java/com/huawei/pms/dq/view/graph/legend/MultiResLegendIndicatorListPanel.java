/*
 * Builds legend rows for a multi-resource graph with two rows per indicator: a label row and a
 * statistics row with max, min, average or sum, and latest values. The statistics come from four
 * maps supplied by setMultiResValues and keyed by logic id and indicator id. setLegendInformation
 * reads them, optionally converts them to display units, fills gaps with "--" and stores a
 * time-series key on each copied indicator. It then passes labels, descriptions and the row map to
 * the inherited legend object, and setToNull clears and drops every map.
 */
package com.huawei.pms.dq.view.graph.legend;

import com.huawei.pms.dq.datamodel.IDataQueryDataModel;
import com.huawei.pms.dq.view.graph.common.DataQueryGraphPanel;
import com.huawei.pms.dq.view.graph.common.DataQuerySimpleGraphPanel;
import com.huawei.pms.historydata.model.ProfileSettings;
import com.huawei.pmsutility.common.PerfIndicatorUnitHandler;
import com.huawei.pmsutility.common.util.PMSUtil;
import com.huawei.pmsutility.dataquery.common.PerfGraphUtil;
import com.huawei.pmsutility.dq.model.IDataQueryTemplateInfo;
import com.huawei.pmsutility.dq.model.IResourceInfo;
import com.huawei.pmsutility.dq.model.IndicatorConditionInfo;
import com.huawei.pmsutility.dq.model.TimeSeriesKey;
import com.huawei.pmsutility.monitortemplate.data.common.PerfIndicatorInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MultiResLegendIndicatorListPanel extends LegendIndicatorListPanel {
    private static final long serialVersionUID = 7381812085148485319L;
    /** Map for Indicator Maximum values*/
    private Map<String, String> m_IndiMaxValueMap = new HashMap<String, String>(10);
    /** Map for Indicator Average values*/
    private Map<String, String> m_IndiAvgValueMap = new HashMap<String, String>(10);
    /** Map for Indicator Minimum values*/
    private Map<String, String> m_IndiMinValueMap = new HashMap<String, String>(10);
    /** Map for Indicator latest values*/
    private Map<String, String> m_IndiCurrValueMap = new HashMap<String, String>(10);
    /**
     * Map which contains each indicator for corresponding row no.
     */
    private Map<Integer, IndicatorConditionInfo> m_oIndiMap = new HashMap<Integer, IndicatorConditionInfo>(0);
    /**
     * Map which contains each indicator with res name for corresponding row no.
     */
    private Map<Integer, String> m_oIndi_ResName_Map = new HashMap<Integer, String>(0);

    public MultiResLegendIndicatorListPanel(IDataQueryDataModel aQueryDataModel) {
        super(aQueryDataModel, null);
    }
    /**
     * Sets the legend information.
     *
     * @param indicatorMap the indicators of each resource
     * @param a_PerfDQLineBarGraph the graph panel
     * @param isMinMax whether min/max values are shown
     */
    public void setLegendInformation(Map<IResourceInfo, List<IndicatorConditionInfo>> indicatorMap,DataQueryGraphPanel a_PerfDQLineBarGraph,boolean isMinMax) {
        m_graph = a_PerfDQLineBarGraph;
        m_oIndiMap.clear();
        m_oIndi_ResName_Map.clear();
        // Unit conversion needs three conditions: enableUnitSwitch above 0, the indicator's unit
        // present in unitsMap, and display-unit support for the profile's conversion setting.
        int enableUnitSwitch = PerfIndicatorUnitHandler.getInstance().getEnableUnitFormat();
        HashMap<String, Integer> unitsMap = PerfIndicatorUnitHandler.getInstance().getUnitsMap();
        boolean isDisplayUnit = PMSUtil.isDisplayUnitSupported(ProfileSettings.getInstance().getUnitConversion());
        HashMap<String, String> l_strArrIndiNameDesc = new HashMap<String, String>(10);
        IDataQueryTemplateInfo currentDataQueryTemplate = m_graph.getTemplateInfo();
        List<IResourceInfo> resourceList = currentDataQueryTemplate.getResourceConfig().getAllResourceInfo();
        int iRowNo = 0;
        List<String> inds = new ArrayList<String>();
        // Resources are taken in template order; those without indicators in indicatorMap add no
        // rows.
        for ( IResourceInfo resource : resourceList) {
            String strResourceName = resource.getResourceName();
            int logicId = resource.getLogicId();
            if(indicatorMap.get(resource) != null){
            for (IndicatorConditionInfo o_PerfIndicatorInfo : indicatorMap.get(resource)) {
                IndicatorConditionInfo indiConditionInfo = o_PerfIndicatorInfo.instanceCopy();
                // Only even row numbers get entries: each indicator adds two items to inds below,
                // its label and its statistics line, so iRowNo steps by 2. Two indicators give
                // entries at rows 0 and 2, while rows 1 and 3 are statistics lines with no
                // indicator.
                m_oIndiMap.put(iRowNo, indiConditionInfo);
                m_oIndi_ResName_Map.put(iRowNo, strResourceName);
                iRowNo++;
                iRowNo++;
                PerfIndicatorInfo indicator = indiConditionInfo.getIndicator();
                // With no values set through setMultiResValues the default maps are empty, so
                // every lookup here returns null.
                String maxValue = m_IndiMaxValueMap.get(logicId+"_"+indicator.getIndiID());
                String minValue = m_IndiMinValueMap.get(logicId+"_"+indicator.getIndiID());
                String avgValue = m_IndiAvgValueMap.get(logicId+"_"+indicator.getIndiID());
                String currValue = m_IndiCurrValueMap.get(logicId+"_"+indicator.getIndiID());
                // Conversion uses the index found in unitsMap for this indicator's unit, and
                // applies to all four values together.
                if (enableUnitSwitch > 0 && null != unitsMap.get(o_PerfIndicatorInfo.getIndicator().getIndiUnit()) && isDisplayUnit) {
                    maxValue = PerfIndicatorUnitHandler.getInstance().getDisplay(maxValue,
                            unitsMap.get(o_PerfIndicatorInfo.getIndicator().getIndiUnit()));
                    minValue = PerfIndicatorUnitHandler.getInstance().getDisplay(minValue,
                            unitsMap.get(o_PerfIndicatorInfo.getIndicator().getIndiUnit()));
                    avgValue = PerfIndicatorUnitHandler.getInstance().getDisplay(avgValue,
                            unitsMap.get(o_PerfIndicatorInfo.getIndicator().getIndiUnit()));
                    currValue = PerfIndicatorUnitHandler.getInstance().getDisplay(currValue,
                            unitsMap.get(o_PerfIndicatorInfo.getIndicator().getIndiUnit()));
                }
                    // Placeholders are applied after conversion, so any value still null at this
                    // point shows as "--".
                    if (null == maxValue) {
                        maxValue = "--";
                    }
                    if (null == minValue) {
                        minValue = "--";
                    }
                    if (null == avgValue) {
                        avgValue = "--";
                    }
                    if (null == currValue) {
                        currValue = "--";
                    }
                // For max 10 and min 2 this yields "(MAX =10 , MIN =2 , " followed by the
                // average-or-sum and latest text that PerfGraphUtil chooses for this indicator and
                // isMinMax.
                String strMinMaxValue ="(MAX ="+maxValue+" , MIN ="+ minValue+ " , "
                        + PerfGraphUtil.getAvgOrSumString(indicator, avgValue,isMinMax) + ", "+PerfGraphUtil.getLatestString(indicator,currValue ,isMinMax)+")";
                String indiInfo = strResourceName + "-" + indicator.getIndiName() + "(" + indicator.getIndiUnit() + ")";
                String indiDesc = strResourceName + "-" + indicator.getIndidescription()+"(" + indicator.getIndiUnit() + ")";
              
                // The key built from resource name, indicator and the four values is stored on the
                // copy kept in m_oIndiMap, so the legend can later match this row to its plotted
                // series by name.
                TimeSeriesKey timeSerieskey = PerfGraphUtil.getMultiResTimeSeriesKey(resource.getResourceName(),indiConditionInfo, maxValue,minValue, avgValue, currValue,isMinMax);
                indiConditionInfo.setTimeSeriesId(timeSerieskey);
                // The label must be added before its statistics line to keep label rows at even
                // indices.
                inds.add(indiInfo);
                inds.add(strMinMaxValue);
                l_strArrIndiNameDesc.put(indiInfo, indiDesc);
            }
            }
        }
        if(a_PerfDQLineBarGraph instanceof DataQuerySimpleGraphPanel)
            m_PerfDQLegendInformation.setLineorBarGraph(a_PerfDQLineBarGraph,((a_PerfDQLineBarGraph).getDataQueryDataModel()).getDataQueryTemplateInfo().getCustomSettings().getDisplayMode());
        else
        m_PerfDQLegendInformation.setLineorBarGraph(a_PerfDQLineBarGraph);
        m_PerfDQLegendInformation.setIndiNameDesc(l_strArrIndiNameDesc);
        m_PerfDQLegendInformation.setRowIndiMap(m_oIndiMap);
        m_PerfDQLegendInformation.setModel(a_PerfDQLineBarGraph, inds.toArray());
    }
  /**
   * Set Max,min,avg,latest value for each indicator
   * @param oIndiMaxValueMap
   * @param l_IndiMinValueMap
   * @param l_IndiAvgValueMap
   * @param oIndiCurrValueMap
   */
    public void setMultiResValues(Map<String, String> oIndiMaxValueMap,Map<String, String> l_IndiMinValueMap,Map<String, String> l_IndiAvgValueMap,Map<String, String> oIndiCurrValueMap){
       // The given maps are kept as references, not copied, so later changes by the caller show in
       // the next setLegendInformation call and setToNull clears the caller's maps too. Call this
       // before setLegendInformation for values to appear.
       this.m_IndiMaxValueMap = oIndiMaxValueMap;
       this.m_IndiMinValueMap = l_IndiMinValueMap;
       this.m_IndiAvgValueMap = l_IndiAvgValueMap;
       this.m_IndiCurrValueMap = oIndiCurrValueMap;
    }
    
	@Override
	public Map<Integer, IndicatorConditionInfo> getIndicatorMap() {
		return m_oIndiMap;
	}
	
    @Override
    public void setToNull() {
        // After this every map field is null: getIndicatorMap returns null and
        // setLegendInformation must not be called again, since it clears m_oIndiMap first.
        super.setToNull();
        if (null != this.m_IndiMaxValueMap) {
            this.m_IndiMaxValueMap.clear();
            this.m_IndiMaxValueMap = null;
        }
        if (null != this.m_IndiAvgValueMap) {
            this.m_IndiAvgValueMap.clear();
            this.m_IndiAvgValueMap = null;
        }
        if (null != this.m_IndiMinValueMap) {
            this.m_IndiMinValueMap.clear();
            this.m_IndiMinValueMap = null;
        }
        if (null != this.m_IndiCurrValueMap) {
            this.m_IndiCurrValueMap.clear();
            this.m_IndiCurrValueMap = null;
        }
        if (null != this.m_oIndiMap) {
            this.m_oIndiMap.clear();
            this.m_oIndiMap = null;
        }
        if (null != this.m_oIndi_ResName_Map) {
            this.m_oIndi_ResName_Map.clear();
            this.m_oIndi_ResName_Map = null;
        }
    }
}
