package com.huawei.pms.indiselection.view;

import com.huawei.pms.templatemanagement.data.filterdata.CompositeNELevelTemplateInfo;
import com.huawei.pmsutility.common.resourcetree.ResourceTypeInfo;
import com.huawei.u2000.component.dialog.BaseInternalDialog;

import java.util.Map;

/**
 * Indicator selection dialog for devices
 *
 */
public class DeviceIndicatorSelectionDialog extends CommonIndicatorSelectionDialog
{
    private static final long serialVersionUID = -1953100182513576345L;

    /**
    * Constructor
       * @param settingPane
       * @param resInfo
       * @param isDeviceSeries
       * @param selectedTemplateInfoMap
       * @param isAdvancedConfig
      */
    public DeviceIndicatorSelectionDialog(BaseInternalDialog settingPane, 
        ResourceTypeInfo resInfo, boolean isDeviceSeries, Map<Integer, CompositeNELevelTemplateInfo> selectedTemplateInfoMap, boolean isAdvancedConfig)
    {
        // All arguments pass through unchanged; this subclass differs only in its
        // updateIndicatorPanel override.
        super(settingPane,resInfo, isDeviceSeries, selectedTemplateInfoMap, isAdvancedConfig);
    }

    @Override
    protected void updateIndicatorPanel(int resId)
    {
     // Indicate current period supported by the indicators are not fetched from DB
        indicatorPanel.setCurrPeriodSupportStatus(-1);
        // The status is set to -1 before the superclass refresh runs, so the refresh for the new
        // resource type never starts with a value left over from an earlier one.
        super.updateIndicatorPanel(resId);
    }
}
