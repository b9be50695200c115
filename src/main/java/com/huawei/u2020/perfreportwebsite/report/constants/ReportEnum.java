package com.huawei.u2020.perfreportwebsite.report.constants;

/**
 * 
 * 
 * Provide a set of constants for report module
 * 
 * 
 */

public class ReportEnum
{

    /**
     * Nested enum; refer to it as ReportEnum.ColumnsOpr.
     */
    public enum ColumnsOpr
    {
        WITH_STR, WITH_NUM
    };

}
