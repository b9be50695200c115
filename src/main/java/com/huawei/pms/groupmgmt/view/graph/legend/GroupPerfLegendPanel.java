/*
 * Turns a list of series results into the paired rows of a GraphLegendInfo shown in a scroll pane.
 * Each series gives a name row "name(unit)" and a value row built from its first performance
 * record. The method fills the legend's row-to-series map, tooltip descriptions and indicator ids
 * before setting the model, because building the model reads them.
 */
package com.huawei.pms.groupmgmt.view.graph.legend;

import com.huawei.pms.common.util.PerfCommonUtil;
import com.huawei.pms.groupmgmt.view.graph.GroupPerformanceGraph;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.pmsutility.group.model.performance.PerformanceRecord;
import com.huawei.pmsutility.group.model.performance.SeriesData;
import com.huawei.pmsutility.group.model.performance.SeriesInfo;

import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.swing.JPanel;
import javax.swing.JScrollPane;

public class GroupPerfLegendPanel extends JPanel {
    private static final long serialVersionUID = -1339474624085400199L;
    private JScrollPane legendScrollPane = null;
    private GraphLegendInfo legendInfo = null;
    private List<Integer> indiInfoList = null;
    /**
     * The same map instance is handed to the legend on every call; entries are added by even row
     * key and never removed here.
     */
    private HashMap<Integer, SeriesInfo> indiMap = new HashMap<Integer, SeriesInfo>(0);
    
    public GroupPerfLegendPanel() {
        super();
        setLayout(new GridBagLayout());
        legendScrollPane = new JScrollPane();
        legendInfo = new GraphLegendInfo();
        legendScrollPane.getViewport().add(legendInfo);
        legendScrollPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
        legendScrollPane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        legendScrollPane.setBackground(Color.WHITE);
        legendScrollPane.setForeground(Color.WHITE);
        
        // The scroll pane fills the panel in both directions.
        add(legendScrollPane, new GridBagConstraints(1, 1, 8, 4, 8d, 10d, GridBagConstraints.CENTER,
                GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
    }
    
    /**
     * A null or empty list resets only the id list and returns, so the legend keeps its previous
     * rows.
     */
    public void setLegendInfo(List<SeriesData> seriesDataArray, GroupPerformanceGraph performanceGraph) {
        HashMap<String, String> indiNameDesc = new HashMap<String, String>();
        indiInfoList = new ArrayList<Integer>();
        if(seriesDataArray == null || seriesDataArray.isEmpty()) {
            return;
        }
        
        String[] indiList = new String[seriesDataArray.size() * 2];
        int iRowNo = 0;
        int count = 0;
        String value = "";
        String perfValue = "--";
        String indiInfo = null;
        String indiDesc = null;
        String strValueName = PerfResourceMgr.getInstance().getResString("VALUE");
        StringBuffer strBuffer = null;
        List<PerformanceRecord> perfRecordList = null;
        for(SeriesData seriesData : seriesDataArray) {
            String strLastValue = "--";
            SeriesInfo seriesInfo = seriesData.getSeriesInfo();
            perfRecordList = seriesData.getPerformanceRecord();
            // The value row shows the first record's value when isValidDQDoubleValue accepts it,
            // otherwise "--". A series with no records also shows "--".
            if(null != perfRecordList && perfRecordList.size() != 0) {
                perfValue = perfRecordList.get(0).getPerformanceValue().getPerfValue();
                if(PerfCommonUtil.isValidDQDoubleValue(perfValue)) {
                    strLastValue = perfValue;
                }
                strBuffer = new StringBuffer(strValueName);
                strBuffer.append(" = ");
                strBuffer.append(strLastValue);
                value = strBuffer.toString();
            }
            else {
                
                strBuffer = new StringBuffer(strValueName);
                strBuffer.append(" = ");
                strBuffer.append("--");
                value = strBuffer.toString();
            }
            
            // Series k is keyed at row 2k, its name row. For two series the rows are 0,1 and 2,3,
            // and the map holds keys 0 and 2.
            indiMap.put(iRowNo, seriesInfo);
            iRowNo = iRowNo + 2;
            // String concatenation turns a null unit into the text "null", which makes
            // GraphLegendInfo show that row unchecked.
            indiInfo = seriesInfo.getIndicatorInfo().getIndiName() + "("
                    + seriesInfo.getIndicatorInfo().getIndiUnit() + ")";
            // The description equals the label, so a name row's tooltip repeats its own text.
            indiDesc = seriesInfo.getIndicatorInfo().getIndiName() + "("
                    + seriesInfo.getIndicatorInfo().getIndiUnit() + ")";
            indiInfoList.add(Integer.valueOf(seriesInfo.getIndicatorInfo().getIndiID()));
            indiList[count] = indiInfo;
            count++;
            indiList[count] = value;
            indiNameDesc.put(indiInfo, indiDesc);
            count++;
            
        }
        
        
        // The graph and the map must be in place before setModel, which reads both while building
        // entries and editors.
        legendInfo.setGroupPerformanceGraph(performanceGraph);
        legendInfo.setIndiNameDesc(indiNameDesc);
        legendInfo.setIndIDList(indiInfoList);
        legendInfo.setIndiInfoMap(indiMap);
        legendInfo.setModel(performanceGraph, indiList);
        
    }
}
