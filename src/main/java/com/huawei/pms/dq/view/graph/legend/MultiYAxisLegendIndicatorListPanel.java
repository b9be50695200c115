/*
 * Single-resource legend list panel that passes the data model and resource to its parent and
 * differs only in creating a MultiYAxisLegendInformation as its legend object, so row selection
 * uses that class's per-unit series lookup.
 */
package com.huawei.pms.dq.view.graph.legend;

import com.huawei.pms.dq.datamodel.IDataQueryDataModel;
import com.huawei.pmsutility.dq.model.IResourceInfo;

public class MultiYAxisLegendIndicatorListPanel extends LegendIndicatorListPanel {
    private static final long serialVersionUID = 1422964342403526344L;

    public MultiYAxisLegendIndicatorListPanel(IDataQueryDataModel queryDataModel, IResourceInfo resInfo) {
        super(queryDataModel, resInfo);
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
