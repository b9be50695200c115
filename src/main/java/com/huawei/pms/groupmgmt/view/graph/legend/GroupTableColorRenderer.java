package com.huawei.pms.groupmgmt.view.graph.legend;

import com.huawei.pms.common.TableColorRenderer;

/**
 * The colour swatch of the group performance legend.
 */
public class GroupTableColorRenderer extends TableColorRenderer {
    private static final long serialVersionUID = 4105546617431826604L;

    public GroupTableColorRenderer(boolean isBordered) {
        super(isBordered);
    }
}
