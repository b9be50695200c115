/*
 * Builds the common indicator selector from the same dialog, model and tab listener, then hides
 * its device filter button and lays the window out again.
 */
package com.huawei.pms.indiselection.view;

import com.huawei.pms.indiselection.model.IndicatorSelectionModel;
import com.huawei.pms.templatemanagement.common.IResTabListener;
import com.huawei.u2000.component.dialog.BaseInternalDialog;

/**
 * Indicator selector for device series, without the device filter button
 *
 */ 
public class DeviceSeriesIndicatorSelector extends CommonIndicatorSelector
{
    private static final long serialVersionUID = -8096227011258295527L;

    public DeviceSeriesIndicatorSelector(BaseInternalDialog settingPane, IndicatorSelectionModel indicatorModel,
        IResTabListener resTypeselectedTab)
    {
        super(settingPane, indicatorModel, resTypeselectedTab);
        
        // The button is hidden before pack(), so the recomputed size is based on the components
        // that are still visible.
        oButtonDevFilter.setVisible(false);
        
        pack();
        
        updateUI();
    }
    
}
