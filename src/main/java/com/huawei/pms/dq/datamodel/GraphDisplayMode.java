package com.huawei.pms.dq.datamodel;

import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.pmsutility.dq.model.ComboBoxItem;

/**
 * GraphDisplayModel : Multiple Y axis / Single Y axis.
 *
 */
public class GraphDisplayMode extends ComboBoxItem {

    /**
     * If multiple Y axis is set.
     */
    private boolean ifMultiYAxis;
    
    /**
     * If threshold is crossed.
     */
    private boolean isThresholdCrossed;

    /**
     * @return isThresholdCrossed
     */
    public boolean isThresholdCrossed() {
        return isThresholdCrossed;
    }

    /**
     * @param isThresholdCrossed the isThresholdCrossed to set
     */
    public void setThresholdCrossed(boolean isThresholdCrossed) {
        this.isThresholdCrossed = isThresholdCrossed;
    }

    /**
     * Sets the id and the matching display name.
     *
     * @param iId 0 line chart, 1 bar chart, 2 table.
     */
    public void setId(int iId) {
        // Ids other than 0, 1 and 2 keep the id but get an empty display name.
        this.comboItemId = iId;
        String strName = "";
        final PerfResourceMgr resMgr = PerfResourceMgr.getInstance();
        // The name is looked up again on every call, so it follows the resource manager's current
        // strings.
        switch (comboItemId) {
        case 0:
            strName = resMgr.getResString("LINE_CHART");
            break;

        case 1:
            strName = resMgr.getResString("BAR_CHART");
            break;

        case 2:
            strName = resMgr.getResString("TABLE");
            break;
        default:break;
        }
        setDisplayName(strName);
    }

    /**
     * sets display name.
     *
     * @param displayName .
     */
    private void setDisplayName(final String displayName) {
        strDisplayName = displayName;
    }

    /**
     * @return the ifMultiYAxis
     */
    public final boolean isMultiYAxis() {
        return ifMultiYAxis;
    }

    /**
     * @param ifMultiYAxis the ifMultiYAxis to set
     */
    public final void setMultiYAxis(final boolean ifMultiYAxis) {
        this.ifMultiYAxis = ifMultiYAxis;
    }

}
