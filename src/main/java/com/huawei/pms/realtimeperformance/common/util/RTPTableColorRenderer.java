package com.huawei.pms.realtimeperformance.common.util;

import com.huawei.pms.common.TableColorRenderer;

/**
 * The colour swatch of the real-time monitoring legend.
 */
public class RTPTableColorRenderer extends TableColorRenderer {
    private static final long serialVersionUID = -1602394405263580330L;

    public RTPTableColorRenderer(boolean isBordered) {
        super(isBordered);
    }
}
