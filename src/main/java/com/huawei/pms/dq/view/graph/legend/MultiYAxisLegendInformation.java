/*
 * Adds legend behaviour for graphs that keep a separate dataset per indicator unit. Selecting a
 * row fetches that row's indicator, searches the dataset for its unit and asks the chart to mark
 * each series whose name equals the indicator's time-series key. setModel installs a check-box
 * list model over the given items before running init.
 */
package com.huawei.pms.dq.view.graph.legend;

import com.huawei.pms.dq.view.graph.common.DataQueryGraphPanel;
import com.huawei.pms.xchart.model.TimeSeries;
import com.huawei.pms.xchart.model.XYDataset;
import com.huawei.pmsutility.dq.model.IndicatorConditionInfo;
import com.huawei.pmsutility.monitortemplate.data.common.PerfIndicatorInfo;

import java.awt.BasicStroke;

public class MultiYAxisLegendInformation extends LegendInformation {
    private static final long serialVersionUID = 5633624437123638243L;

    @Override
    protected void strengthenSelectedIndicatorInGraph(int selectedRow) {
        BasicStroke normal = new BasicStroke(1.0f, BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND);
        BasicStroke bold = new BasicStroke(2.5f, BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND);
        // A null result for the row leaves the graph unchanged.
        IndicatorConditionInfo indiConditionInfo = getIndiforRow(selectedRow);
        if(null != indiConditionInfo){
            PerfIndicatorInfo indiforRow = indiConditionInfo.getIndicator();
                XYDataset oIndiUnitDataSet = m_PerfDQLineorBarGraph.getDataset(indiforRow.getIndiUnit());
                for(TimeSeries series:oIndiUnitDataSet.getXTimeseriesList()){
                    // Series are matched by name against the key stored on the indicator, so that
                    // key must be set before selection; every matching series is marked.
                    if (series.getSeriesName().equals(indiConditionInfo.getTimeSeriesId().getKey())){
                        m_PerfDQLineorBarGraph.getGraphBasic().updateXChartByIndiSelect(series.getSeriesName(), true);
                    }
                }

        }
    
    }
    protected void setModel(DataQueryGraphPanel a_PerfDQLineorBarGraph,Object[] items){
        checkBoxListModel = new CheckBoxListModel(a_PerfDQLineorBarGraph,
                items,true,a_PerfDQLineorBarGraph.isChartAvailable());
        this.setModel(checkBoxListModel);
        // init runs after the new model is installed on the list.
        init();
    }

}
