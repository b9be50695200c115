/*
 * Multi-resource legend list panel that behaves like its parent but creates a
 * MultiYAxisLegendInformation as its legend object, whose row selection searches the dataset kept
 * for the indicator's unit.
 */
package com.huawei.pms.dq.view.graph.legend;

import com.huawei.pms.dq.datamodel.IDataQueryDataModel;

public class MultiResMultiYAxisLegendIndicatorListPanel extends MultiResLegendIndicatorListPanel {
    /** serial version UID*/
    private static final long serialVersionUID = 3648862915088060881L;

    public MultiResMultiYAxisLegendIndicatorListPanel(IDataQueryDataModel queryDataModel) {
        super(queryDataModel);
    }
    
    /* (non-Javadoc)
     * @see com.huawei.pms.dq.view.graph.legend.LegendIndicatorListPanel#constructLegendInfoObject()
     */
    @Override
    protected LegendInformation constructLegendInfoObject() {
        LegendInformation legendInformation = new MultiYAxisLegendInformation();
        return legendInformation;
    }

}
