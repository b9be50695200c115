package com.huawei.pmsutility.common;

import com.huawei.pmsutility.dataquery.common.DataQueryUtil;
import com.huawei.pmsutility.dataquery.common.DataQueryUtilExt;
import com.huawei.pmsutility.monitortemplate.data.common.TemplateIndicatorInfo;

import java.util.List;

/**
 * Util class.
 *
 */
public class TrendUtil
{
    /**
     * Config values are percentages, so dividing by this turns 20 into 0.2.
     */
    private static final double DEFAULT_PERCENTAGE = 100.0;
        
    /**
     * Check whether any indicator of the list supports the trend feature.
     * 
     * @param listIndi
     *            TemplateIndicatorInfo List
     * @return boolean
     */
    public static boolean checkTrendSupportForResType(List<TemplateIndicatorInfo> listIndi)
    {
        boolean supportTrend = false;
        // Stops at the first indicator whose flag equals 1. An empty list gives false.
        for (TemplateIndicatorInfo templateIndicatorInfo : listIndi)
        {
            if (1 == templateIndicatorInfo.getIndicatorInfo().getIsFeatureSupported())
            {
                supportTrend = true;
                break;
            }
        }

        return supportTrend;
    }

    /**
     * Get trend high value.
     * 
     * @param highTrendCfgValue
     *            high value
     * @param trendRawValue
     *            raw value
     * @return Number trend high value
     */
    public static Number getHighTrendValue(Double highTrendCfgValue, double trendRawValue)
    {
        Double returnValue = null;
        if (null != highTrendCfgValue)
        {
            // Raises the raw value by the percentage. For example, 20 and 50.0 give (1 + 0.2) *
            // 50.0 = 60.0. A null percentage gives null, not the raw value.
            returnValue = (1 + (highTrendCfgValue / DEFAULT_PERCENTAGE)) * trendRawValue;
        }

        return returnValue;

    }

    /**
     * Get trend low value.
     * 
     * @param lowTrendCfgValue
     *            low value
     * @param trendRawValue
     *            raw value
     * @return Number trend low value
     */
    public static Number getLowTrendValue(Double lowTrendCfgValue, double trendRawValue)
    {
        Double returnValue = null;
        if (null != lowTrendCfgValue)
        {
            // Lowers the raw value by the percentage. For example, 20 and 50.0 give 50.0 - 10.0 =
            // 40.0.
            returnValue = trendRawValue - (trendRawValue * lowTrendCfgValue / DEFAULT_PERCENTAGE);
        }

        return returnValue;
    }

    /**
     * Parse a perf value, ignoring error and empty values.
     * 
     * @param strValue
     *            the value as string.
     * @param dataType
     *            dataType indicate whether an int or double
     * @return Number perfValue
     */
    public static Number getPerfValue(String strValue, int dataType)
    {
        Number value = null;
        if (strValue != null)
        {
            // A value matching either error marker, or "N/A" or "NA", yields null.
            if (!DataQueryUtil.isAnErrorValue(strValue, -1.879048191E9)
                    && !DataQueryUtil.isAnErrorValue(strValue, -1.879048192E9)
                    && !"N/A".equals(strValue) && !"NA".equals(strValue))

            {
                // "--" and the empty string also yield null and are never parsed.
                if (!"--".equals(strValue) && 0 != strValue.length())
                {
                    value = getValueByDataType(dataType, strValue);
                }
            }
            else
            {
                value = null;
            }
        }

        return value;
    }

    public static Number getValueByDataType(int dataType, String value)
    {
        Number returnValue = null;
        // Only 1 parses as an integer. Every other dataType, unknown ones included, parses as a
        // double.
        if (1 == dataType)
        {
            returnValue = DataQueryUtilExt.getIntValue(value);
        }
        else
        {
            returnValue = DataQueryUtilExt.getDoubleValue(value);
        }

        return returnValue;
    }
}
