package com.huawei.pmsutility.common.listener;

import com.huawei.pmsutility.customperiod.data.GranularityModel;
import com.huawei.pmsutility.dq.model.CustomSettings;
import com.huawei.pmsutility.monitortemplate.data.common.TemplateIndicatorInfo;

import java.util.List;
import java.util.Map;

/**
 * Interface to notify the changes in Setting dialog.
 */
public interface SettingDialogListener
{
    /**
     * To set the user selected indicators.
     * 
     * @param selectedSubIndicatorInfoMap selected indicators list map
     */
    public void setSelectedIndicators(
            Map<Integer, List<TemplateIndicatorInfo>> selectedSubIndicatorInfoMap);

    /**
     * Passes the granularity chosen in the setting dialog.
     */
    public void setSelectedGranularity(GranularityModel grnaularityModel);

    /**
     * Passes the custom settings chosen in the setting dialog.
     */
    public void setCustomSettings(CustomSettings customSettings);
}
