package com.huawei.pms.templatemanagement.common;

import com.huawei.pmsutility.monitortemplate.data.common.PerfIndicatorInfo;
import com.swimap.iview.util.DebugTracer;

/**
 * Value ranges for threshold input, chosen by indicator data type. Limits are returned as text for
 * the tooltip.
 */
public class CommonValueEditingUtil
{

    /**
     * This method determines the maximum value based on data type. Parameters: object of PerfIndicatorInfo
     * Returns: maximum limit of threshold
     */
    public static String getMaxValueBasedOnDataType(final PerfIndicatorInfo indi)
    {
        // Any data type not listed keeps the int range maximum.
        String max = "2147483647";

        switch (indi.getDataType())
        {

            case 1:
            case 4:

                max = "2147483647";
                break;

            case 2:
            case 3:
            case 5:

                // 9007199254740991 is 2^53 - 1, the largest integer a double holds exactly.
                max = "9007199254740991";
                break;
            default:
                break;

        }

        return max;
    }

    /**
     * This method determines the minimum value based on data type. Parameters: object of PerfIndicatorInfo
     * Returns: minimum limit of threshold
     */
    public static String getMinValueBasedOnDataType(final PerfIndicatorInfo inid)
    {
        // Any data type not listed keeps a minimum of 0.
        String min = "0";

        switch (inid.getDataType())
        {

            case 1:
            case 2:
            case 3:
                min = "0";
                break;

            case 4:

                min = "-2147483648";
                break;

            case 5:

                // This is Long.MIN_VALUE as double text.
                min = "-9.223372036854776E18";
                break;
            default:
                break;

        }

        return min;
    }

    /**
     * This method gives the tool tip for threshold values by determining the maximum and minimum value based on
     * data type.Parameters: object of PerfIndicatorInfo
     */
    public static String getTooltipText(final PerfIndicatorInfo indi)
    {
        // A null indicator gives a null tooltip.
        if (indi == null)
        {
            DebugTracer.trace("the indi is null.");
            return null;
        }
        String l_tooltip = "";

        String min = null;

        String max = null;

        // percentage indicators are always limited to 0-100
        final String indiUnit = indi.getIndiUnit();
        // getIndiUnit must not return null, since equals is called on it.
        if (indiUnit.equals("%"))
        {
            min = "0";
            max = "100";
        }
        else
        {
            min = getMinValueBasedOnDataType(indi);
            max = getMaxValueBasedOnDataType(indi);
        }

        final String minStingValue = String.valueOf(min);

        final String maxStingValue = String.valueOf(max);

        // For example, unit "%" gives "0-100", and data type 4 gives "-2147483648-2147483647".
        l_tooltip = minStingValue + '-' + maxStingValue;

        return l_tooltip;

    }
}
