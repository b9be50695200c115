package com.huawei.pmsutility.common.constants;

import java.util.ArrayList;

/**
 * Maintain constants for Indicator utility functionality.
 */
public class IndicatorConstants
{

    /** IndiGroupId for Y1731 */
    private static final int Y1731_INDICATORGRP_PRIORITYALL = 7124;
    /** IndiGroupId for Y1731 */
    private static final int Y1731_INDICATORGRP_PRIORITYZERO = 7125;
    /** IndiGroupId for Y1731 */
    private static final int Y1731_INDICATORGRP_PRIORITYONE = 7126;
    /** IndiGroupId for Y1731 */
    private static final int Y1731_INDICATORGRP_PRIORITYTWO = 7127;
    /** IndiGroupId for Y1731 */
    private static final int Y1731_INDICATORGRP_PRIORITYTHREE = 7128;
    /** IndiGroupId for Y1731 */
    private static final int Y1731_INDICATORGRP_PRIORITYFOUR = 7129;
    /** IndiGroupId for Y1731 */
    private static final int Y1731_INDICATORGRP_PRIORITYFIVE = 7130;
    /** IndiGroupId for Y1731 */
    private static final int Y1731_INDICATORGRP_PRIORITYSIX = 7131;
    /** IndiGroupId for Y1731 */
    private static final int Y1731_INDICATORGRP_PRIORITYSEVEN = 7132;

    /** PTN6900 indigroup id */
    private static final int PTN6900_Y1731_INDICATORGRP_PRIORITYALL = 7325;
    /** PTN6900 indigroup id */
    private static final int PTN6900_Y1731_INDICATORGRP_PRIORITYZERO = 7326;
    /** PTN6900 indigroup id */
    private static final int PTN6900_Y1731_INDICATORGRP_PRIORITYONE = 7318;
    /** PTN6900 indigroup id */
    private static final int PTN6900_Y1731_INDICATORGRP_PRIORITYTWO = 7319;
    /** PTN6900 indigroup id */
    private static final int PTN6900_Y1731_INDICATORGRP_PRIORITYTHREE = 7320;
    /** PTN6900 indigroup id */
    private static final int PTN6900_Y1731_INDICATORGRP_PRIORITYFOUR = 7321;
    /** PTN6900 indigroup id */
    private static final int PTN6900_Y1731_INDICATORGRP_PRIORITYFIVE = 7322;
    /** PTN6900 indigroup id */
    private static final int PTN6900_Y1731_INDICATORGRP_PRIORITYSIX = 7323;
    /** PTN6900 indigroup id */
    private static final int PTN6900_Y1731_INDICATORGRP_PRIORITYSEVEN = 7324;

    /**
     * TDM TU indicator group ID, includes VC4,VC3 indicators only
     * */
    public static final int INDI_GRP_TDM_INDI_STATISTICS = 2020;

    /**
     * ATM Statistics indicator group ID
     * */
    public static final int INDI_GRP_ATM_STATISTICS = 5219;

    /**
     * Indicator ID for VPLS device usage rate
     */
    public static final int VPLS_DEVICE_USAGE_RATE_INDICATOR_ID = 852;
    /**
     * Indicator Group ID for PTN6900 VPLS device usage rate
     */
    public static final int PTN6900_VPLS_DEVICE_USAGE_RATE_INDIGRP_ID = 690852;

    /**
     * MPLS-TP CoS indicator group ID
     */
    public static final int MPLS_TP_INDICATORGRP = 7402;
    /**
     * 利用PWInstance监控指示项ID
     */
    public static final int L2VPN_PW_RMON_INDIGRP_ID = 7420;
    /**
     * 基于SDH尺度的PWInstance监控指示项ID
     */
    public static final int L2VPN_PW_SDHLIKE_INDIGRP_ID = 7421;
    /**
     * 利用CESPW回路测试监控指示项ID
     */
    public static final int CES_PW_RMON_INDIGRP_ID = 7422;

    /** Manage the Scientific Type Constant Indicator */
    public static final int SCIENTIFIC_TYPE_INDICATOR = 12;
    /** Manage the scientific Format Constant Indicator */
    public static final String SCIENTIFIC_FORMAT = "0.##E0";

    /** constant to set the maximum expansion factor */
    public static final Double MAX_EXPANSION_FACTOR = 1.01;

    /** Time in which maximum DQ consecutive check time delay generated */
    public static final int DQ_MAX_TIME_INDICATOR_INDEX = 1;

    /** Time in which minimum DQ consecutive check time delay generated */
    public static final int DQ_MIN_TIME_INDICATOR_INDEX = 3;

    /**
     * Built on the first call to getY1731IndiGrpId and then kept for the life of the class. Every
     * caller gets this same list.
     */
    private static ArrayList<Integer> oY1731IndiGrpIDList = null;

    /**
     * This method used to get the Indicator ID's
     * 
     * @return ID ArrayList
     */
    public static ArrayList<Integer> getY1731IndiGrpId()
    {
        if (null == oY1731IndiGrpIDList)
        {
            // Fixed order: Y1731 groups (all priorities, then priorities zero to seven), then the
            // MPLS-TP CoS group, then the PTN6900 groups in the same priority order. That makes 19
            // entries.
            oY1731IndiGrpIDList = new ArrayList<Integer>();
            oY1731IndiGrpIDList.add(Y1731_INDICATORGRP_PRIORITYALL);
            oY1731IndiGrpIDList.add(Y1731_INDICATORGRP_PRIORITYZERO);
            oY1731IndiGrpIDList.add(Y1731_INDICATORGRP_PRIORITYONE);
            oY1731IndiGrpIDList.add(Y1731_INDICATORGRP_PRIORITYTWO);
            oY1731IndiGrpIDList.add(Y1731_INDICATORGRP_PRIORITYTHREE);
            oY1731IndiGrpIDList.add(Y1731_INDICATORGRP_PRIORITYFOUR);
            oY1731IndiGrpIDList.add(Y1731_INDICATORGRP_PRIORITYFIVE);
            oY1731IndiGrpIDList.add(Y1731_INDICATORGRP_PRIORITYSIX);
            oY1731IndiGrpIDList.add(Y1731_INDICATORGRP_PRIORITYSEVEN);

            /** add MPLS-TP CoS indicator group ID */
            oY1731IndiGrpIDList.add(IndicatorConstants.MPLS_TP_INDICATORGRP);

            // add PTN6900 device
            oY1731IndiGrpIDList.add(PTN6900_Y1731_INDICATORGRP_PRIORITYALL);
            // PTN6900 IDs do not rise with priority. Priority zero is 7326, while priorities one
            // to seven are 7318 to 7324. The list follows priority order, not numeric order.
            oY1731IndiGrpIDList.add(PTN6900_Y1731_INDICATORGRP_PRIORITYZERO);
            oY1731IndiGrpIDList.add(PTN6900_Y1731_INDICATORGRP_PRIORITYONE);
            oY1731IndiGrpIDList.add(PTN6900_Y1731_INDICATORGRP_PRIORITYTWO);
            oY1731IndiGrpIDList.add(PTN6900_Y1731_INDICATORGRP_PRIORITYTHREE);
            oY1731IndiGrpIDList.add(PTN6900_Y1731_INDICATORGRP_PRIORITYFOUR);
            oY1731IndiGrpIDList.add(PTN6900_Y1731_INDICATORGRP_PRIORITYFIVE);
            oY1731IndiGrpIDList.add(PTN6900_Y1731_INDICATORGRP_PRIORITYSIX);
            oY1731IndiGrpIDList.add(PTN6900_Y1731_INDICATORGRP_PRIORITYSEVEN);
        }
        // Returns the cached list itself. Anything a caller adds or removes stays visible to every
        // later caller.
        return oY1731IndiGrpIDList;
    }
}
