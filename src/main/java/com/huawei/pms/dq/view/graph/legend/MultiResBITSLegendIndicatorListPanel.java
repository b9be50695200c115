/*
 * Builds the legend rows for a graph that plots the indicators of several resources at once, with
 * one row per indicator. setLegendInformation walks the template's resource list in order and
 * copies each resource's indicators from the supplied map. It numbers them as rows and hands the
 * row labels, a label-to-description map and the row-to-indicator map to the inherited legend
 * object. getIndicatorMap exposes the same row map, and each call replaces the previous rows.
 */
package com.huawei.pms.dq.view.graph.legend;

import com.huawei.pms.dq.datamodel.IDataQueryDataModel;
import com.huawei.pms.dq.view.graph.common.DataQueryBITSGraphPanel;
import com.huawei.pms.dq.view.graph.common.DataQuerySimpleBITSPanel;
import com.huawei.pmsutility.dq.model.IDataQueryTemplateInfo;
import com.huawei.pmsutility.dq.model.IResourceInfo;
import com.huawei.pmsutility.dq.model.IndicatorConditionInfo;
import com.huawei.pmsutility.monitortemplate.data.common.PerfIndicatorInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MultiResBITSLegendIndicatorListPanel extends BITSLegendIndicatorListPanel {
    private static final long serialVersionUID = 6679877964344195379L;
    /**
     * Map which contains each indicator for corresponding row no.
     */
    private Map<Integer, IndicatorConditionInfo> m_oIndiMap = new HashMap<Integer, IndicatorConditionInfo>(0);
    /**
     * Map which contains each indicator with res name for corresponding row no.
     */
    private Map<Integer, String> m_oIndi_ResName_Map = new HashMap<Integer, String>(0);
    private DataQueryBITSGraphPanel bitsPanel = null;
    
    public MultiResBITSLegendIndicatorListPanel(IDataQueryDataModel aQueryDataModel) {
        super(aQueryDataModel, null);
    }
    /**
     * Sets the legend information.
     *
     * @param indicatorMap the indicators of each resource
     * @param a_PerfDQLineBarGraph the graph panel
     */
    public void setLegendInformation(Map<IResourceInfo, List<IndicatorConditionInfo>> indicatorMap,DataQueryBITSGraphPanel a_PerfDQLineBarGraph) {
        this.bitsPanel = a_PerfDQLineBarGraph;
        m_oIndiMap.clear();
        m_oIndi_ResName_Map.clear();
        HashMap<String, String> l_strArrIndiNameDesc = new HashMap<String, String>(10);
        // Row order follows the template's resource list, not the map's order; resources with no
        // entry in indicatorMap add no rows, and map entries for resources outside the template
        // are ignored.
        IDataQueryTemplateInfo currentDataQueryTemplate = bitsPanel.getTemplateInfo();
        List<IResourceInfo> resourceList = currentDataQueryTemplate.getResourceConfig().getAllResourceInfo();
        int iRowNo = 0;
        List<String> inds = new ArrayList<String>();
        for ( IResourceInfo resource : resourceList) {
            String strResourceName = resource.getResourceName();
            if(indicatorMap.get(resource) != null){
            for (IndicatorConditionInfo o_PerfIndicatorInfo : indicatorMap.get(resource)) {
                IndicatorConditionInfo indiConditionInfo = o_PerfIndicatorInfo.instanceCopy();
                // Each indicator adds exactly one label to inds, so the row number matches that
                // label's index; two resources with 2 and 3 indicators give rows 0 to 4.
                m_oIndiMap.put(iRowNo, indiConditionInfo);
                m_oIndi_ResName_Map.put(iRowNo, strResourceName);
                iRowNo++;
                PerfIndicatorInfo indicator = indiConditionInfo.getIndicator();
                // For resource A, indicator cpu and unit % the label is "A-cpu(%)"; the
                // description map is keyed by this label, so two rows with identical labels keep
                // only the last description.
                String indiInfo = strResourceName + "-" + indicator.getIndiName() + "(" + indicator.getIndiUnit() + ")";
                String indiDesc = strResourceName + "-" + indicator.getIndidescription()+"(" + indicator.getIndiUnit() + ")";
                inds.add(indiInfo);
                l_strArrIndiNameDesc.put(indiInfo, indiDesc);
            }
            }
        }
        // Simple BITS panels also pass the display mode read from their data model's custom
        // settings; other panels use the one-argument form.
        if(a_PerfDQLineBarGraph instanceof DataQuerySimpleBITSPanel)
            m_PerfDQLegendInformation.setLineorBarGraph(a_PerfDQLineBarGraph,((a_PerfDQLineBarGraph).getDataQueryDataModel()).getDataQueryTemplateInfo().getCustomSettings().getDisplayMode());
        else
        m_PerfDQLegendInformation.setLineorBarGraph(a_PerfDQLineBarGraph);
        m_PerfDQLegendInformation.setIndiNameDesc(l_strArrIndiNameDesc);
        m_PerfDQLegendInformation.setRowIndiMap(m_oIndiMap);
        // setModel runs last, after the description and row maps are already set on the legend
        // object.
        m_PerfDQLegendInformation.setModel(a_PerfDQLineBarGraph, inds.toArray());
    }
  
	@Override
	public Map<Integer, IndicatorConditionInfo> getIndicatorMap() {
		return m_oIndiMap;
	}

}
