package com.huawei.pms.common.util;

import com.huawei.pmsutility.dq.model.IResourceInfo;

import org.apache.commons.lang3.StringUtils;

/**
 * Utility class which provides utility method for charts
 *
 */
public final class ChartTitleUtil {
    private ChartTitleUtil(){
    }
    private static final int BEGIN_INDEX =0;
    private static final int MAX_LENGTH =30;
    private static final int MIN_LENGTH =15;
    /** 
     * Get the chart title, shortened to its first and last minLength characters
     * when it is longer than maxLength
     * @param chartTitle
     * @param maxLength 
     * @param minLength
     * @return String
     */
    public static String getChartTitle(String chartTitle, int maxLength, int minLength) {
        // Null or empty titles come back unchanged. minLength must not exceed maxLength, or
        // substring can fail. Example with defaults: a 40-character title becomes 15 + "..." + 15
        // = 33 characters.
        String str = chartTitle;
        if(!StringUtils.isEmpty(chartTitle)){
            final int length = chartTitle.length();
            if(length>maxLength){
               final StringBuilder formatBuilder = new StringBuilder(str.substring(BEGIN_INDEX,minLength)).append("...").
                    append(str, length-minLength, length);
                return formatBuilder.toString();
            }
        }
        return str;
    }
    /**
     * Used to get the proper chart title; titles longer than 30 chars are shown
     * as the first 15 and last 15 chars
     * @param chartTitle
     * @return String
     */
    public static String getChartTitle(String chartTitle) {
        return getChartTitle(chartTitle,MAX_LENGTH,MIN_LENGTH);
    }
    /**
     * Get the chart title from the resource name
     * @param resInfo
     * @return String
     */
    public static String getChartTitle(IResourceInfo resInfo) {
        // resInfo must not be null.
        String title = resInfo.getResourceName();
        if(!(StringUtils.isEmpty(title))){
            title = getChartTitle(title);
        }
        return title;
    }
}
