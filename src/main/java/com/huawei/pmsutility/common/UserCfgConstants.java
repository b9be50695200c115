package com.huawei.pmsutility.common;

/**
 * UMS user configuration.
 * 
 * 
 */
public class UserCfgConstants
{
    /**
     * L2000:
     * UMS_APP_CFG.CFG_ID='ENABLE_MTN_AUTO_CREATE' CFG_TYPE=1 INT_VALUE=0
     * eLTE:
     * UMS_APP_CFG.CFG_ID='ENABLE_MTN_AUTO_CREATE' CFG_TYPE=0 CFG_STR_VALUE='1'
     */
    public static final String ENABLE_MTN_AUTO_CREATE="ENABLE_MTN_AUTO_CREATE";
    /**
     * Matches the eLTE string form described above. The L2000 form is held in INT_VALUE instead,
     * so it is not compared against this text.
     */
    public static final String ENABLE_MTN_AUTO_CREATE_VALUE="1";
    
    /**
     * UMS_APP_CFG.CFG_ID='IS_DISPLAY_TOPN_INSTANCE' CFG_TYPE=0 CFG_STR_VALUE='1'
     */
    public static final String IS_DISPLAY_TOPN_INSTANCE = "IS_DISPLAY_TOPN_INSTANCE";
    /**
     * The stored string must equal "1" exactly for the TopN instance display to count as enabled.
     */
    public static final String IS_DISPLAY_TOPN_INSTANCE_VALUE = "1";


    /**
     * UMS_APP_CFG.CFG_ID='ALLOW_DELETION_MEMBER_RESOURCE_TYPE' CFG_TYPE=0
     * STR_VALUE = '100;101;102'.
     */
    public static final String ALLOW_DELETION_MEMBER_RESOURCE_TYPE = "ALLOW_DELETION_MEMBER_RESOURCE_TYPE";

    /**
     * 是否按照时间序列绘图.
     */
    public static final String INSTANCE_DRAW_FORMAT = "INSTANCE_DRAW_FORMAT";
    
    /**
     * The "1" value of INSTANCE_DRAW_FORMAT, which switches drawing by time series on.
     */
    public static final String INSTANCE_DRAW_FORMAT_OPEN = "1";

    /**
     * whether can multi-select in resource tree.
     * 
     * UMS_APP_CFG.CFG_ID='RES_TREE_MULTI_SELECT_SUPPORTED_TDT' CFG_TYPE=0
     * CFG_STR_VALUE='1' right click :new user menu item
     */
    public static final String RES_TREE_MULTI_SELECT_SUPPORTED_TDT = "RES_TREE_MULTI_SELECT_SUPPORTED_TDT";

    /**
     * memeber resource support count of all sub RTP.
     * UMS_APP_CFG.CFG_ID='MEMBER_SUPPORT_RTP_RESTYPE_KEY'
     * CFG_TYPE=0; STR_VALUE = '100';'101';'102'
     */
    public static final String MEMBER_SUPPORT_RTP_RESTYPE_KEY =
            "MEMBER_SUPPORT_RTP_RESTYPE_KEY";

    /**
     * whether need to read the historical data of two adjacent microwave
     * Increase the value when you select two adjacent microwave directions .
     * UMS_APP_CFG.CFG_ID='IS_MERGE_HISTORICAL_DATA_FOR_MICROWAVE_LINK' CFG_TYPE=0
     * CFG_STR_VALUE ='1'
     */
    public static final String IS_MERGE_HISTORICAL_DATA_FOR_MICROWAVE_LINK = 
    		"IS_MERGE_HISTORICAL_DATA_FOR_MICROWAVE_LINK";

    /**
     * The "1" value of IS_MERGE_HISTORICAL_DATA_FOR_MICROWAVE_LINK, which switches merging of the
     * two adjacent directions on.
     */
    public static final String MERGE_HISTORICAL_DATA_FOR_MICROWAVE_LINK = "1";
    /**
     * AirProPageBaseTask need equivalent capacity.
     * UMS_APP_CFG.CFG_ID='EQUIVALENT_RTP_CAPACITY' CFG_TYPE=1
     * INT_VALUE=NUMBER.
     */
    public static final String EQUIVALENT_RTP_CAPACITY = "EQUIVALENT_RTP_CAPACITY";

    /**
     * default value for EQUIVALENT_RTP_CAPACITY_DEFAULT_VALUE.
     */
    public static final int EQUIVALENT_RTP_CAPACITY_DEFAULT_VALUE = 30;
    
    /**
     * 是否支持大量RTP下的处理场景
     * 
     */
    public static final String IS_SUPPORT_MORE_RTP="IS_SUPPORT_MORE_RTP";
    /**
     * The "1" value of IS_SUPPORT_MORE_RTP, which switches the large-RTP handling on.
     */
    public static final String IS_SUPPORT_MORE_RTP_OPEN="1";   

    /**
     * 配置Indi的平均值和持续时间函数方式，UMS_APP_CFG.CFG_ID='PMS_AVERAGE_AND_DURATION' CFG_TYPE=0
     * CFG_STR_VALUE='A_AND_B' 表示Indi的平均值函数为A，持续时间函数为B。CFG_STR_VALUE='B_AND_A'
     * 表示Indi的平均值函数为B，持续时间函数为A。
     */
    public static final String PMS_AVERAGE_AND_DURATION="PMS_AVERAGE_AND_DURATION";
    
    /**
     * A及B函数配置方式，配置功能开关，UMS_APP_CFG.CFG_ID='PMS_SUPPORT_DYNAMIC_TCA' CFG_TYPE=0
     * CFG_STR_VALUE='0,0'
     * 表示A及B函数的配置均不开发；CFG_STR_VALUE='0,1'表示A及B函数的配置只开发B函数；
     * CFG_STR_VALUE='1,0'表示A及B函数的配置只开发A函数；
     * CFG_STR_VALUE='1,1'表示A及B函数的配置均开发
     *
     * 配置某些Indi支持配置动态阈值,UMS_APP_CFG.CFG_ID='PMS_SUPPORT_DYNAMIC_TCA_INDICATOR_LIST'
     * CFG_TYPE=0 CFG_STR_VALUE='103;90101;90102'
     * 表示Indi103,Indi90101,Indi90102支持配置动态阈值。
     * 
     */
    public static final String PMS_SUPPORT_DYNAMIC_TCA_INDICATOR_LIST = "PMS_SUPPORT_DYNAMIC_TCA_INDICATOR_LIST";
    
    /** 指标动态阈值中最大支持的已配置指标数量. */
    public static final int PMS_DYNAMIC_TCA_CONF_INDICATOR_MAX_NUM = 30;

    /**
     * The "0,0" value of PMS_SUPPORT_DYNAMIC_TCA described above, where both the A and the B
     * function are off.
     */
    public static final String PMS_SUPPORT_DYNAMIC_TCA_CLOSED = "0,0";
    
    /**
     * Indi指定数量导出历史数据条数，UMS_APP_CFG.CFG_ID='EXPORT_TEXT_HISDATA_MAX_NUM' CFG_TYPE=1
     * INT_VALUE=50000 以指定数量导出历史数据时的条数限制，表示可以导出的最大条数。
     */
    public static final String EXPORT_TEXT_HISDATA_MAX_NUM = "EXPORT_TEXT_HISDATA_MAX_NUM";
    
    /**  文本文件的默认导出记录条数 */
    public static final int TXT_FILE_DEFAULT_NUM = 65535;
    
    /** 文本的默认的最大导出记录条数 */
    public static final int TXT_FILE_MAX_NUM = 1048576;
    
    /**
     * The config key for the PDF export row count. Per the comments below, its default is
     * PDF_FILE_DEFAUT_NUM and its ceiling is PDF_FILE_MAX_NUM.
     */
    public static final String EXPORT_PDF_HISDATA_MAX_NUM = "EXPORT_PDF_HISDATA_MAX_NUM";
    
    /** PDF文件默认导出记录数. */
    public static final int PDF_FILE_DEFAUT_NUM = 1000;
    
    /** 指定导出的PDF文件的记录条数不得超过的最大值. */
    public static final int PDF_FILE_MAX_NUM = 3000;
    
    /** 微波方向最大支持实例数 UMS_APP_CFG.CFG_ID='MAX_INSTANCE_FOR_MICROWAVELINK' 
     * CFG_TYPE=0 CFG_STR_VALUE='1000' 以指定微波方向要查询的实例数量，表示最大可以选择的实例。 */
    public static final String MAX_INSTANCE_FOR_MICROWAVELINK = "MAX_INSTANCE_FOR_MICROWAVELINK";
    
    /** 微波方向实例最大显示数. */
    public static final int MAX_SUPPORTED_INSTANCE_FOR_MICROWAVELINK = 1000;
    
    /**
     * K,M,G数据换算精度，UMS_APP_CFG.CFG_ID='KMG_DATA_PRECISION' CFG_TYPE=1
     * INT_VALUE=SCALE K,M,G数据换算，保留小数点后的位数〈0-10),不设默认保留到小数点第三位。
     */
    public static final String KMG_DATA_PRECISION = "KMG_DATA_PRECISION";
    
    /** KMG默认精度: 3. */
    public static final int KMG_DEFAULT_DATA_PRECISION = 3;
    
    /** KMG最小精度: 0. */
    public static final int KMG_MIN_DATA_PRECISION = 0;
    
    /** KMG最大精度: 10. */
    public static final int KMG_MAX_DATA_PRECISION = 10;
    
    /**
     * 是否开启Collector模式下显示实例名称.<BR>
     * UMS_APP_CFG.CFG_ID='ENABLE_SHOW_INSTANCE_TYPE' CFG_TYPE=0 INT_VALUE=1
     */
    public static final String REMOTE_COLLECTOR = "ENABLE_SHOW_INSTANCE_TYPE";
    
    /**
     * <配置项功能说明>：<br>
     * 1.NPMS部署开关
     * 2.该开关设置为1后，监控模板区域只显示NPMS自定义数据查询需要的3个菜单和操作
     * 
     * UMS_APP_CFG.CFG_ID='NPMS_DEPLOY_MODE' CFG_TYPE=0
     * CFG_STR_VALUE='0'
     * 0：原有场景，监控模板区域的所有菜单和操作行为维持不变
     * 1：切换为NPMS部署场景，监控模板区域只显示NPMS自定义数据查询需要的3个菜单和操作
     */
    public static final String NPMS_DEPLOY_MODE = "NPMS_DEPLOY_MODE";
    
    /**
     * 该配置项表示是否订阅NPMS的性能阈值告警
     * <p>UMS_APP_CFG.CFG_ID='ENABLE_NPMS_TCA_SUBSCRIBE' CFG_TYPE=0
     * <p>CFG_STR_VALUE='0'
     * <p>0：原有场景，不订阅NPMS产生的性能阈值告警
     * <p>1：订阅NPMS的性能阈值告警
     */
    public static final String ENABLE_NPMS_TCA_SUBSCRIBE = "ENABLE_NPMS_TCA_SUBSCRIBE";
    
    /**
     * <配置项功能说明>：<br>
     * 1.NPMS部署开关
     * 2.该开关设置为0后，允许修改和打开查询管理的自定义模板
     * 3.该开关设置为1后，不允许修改和打开查询管理的自定义模板
     * 
     * UMS_APP_CFG.CFG_ID='ENABLE_MODIFY_TEMPLATE' CFG_TYPE=0
     * CFG_STR_VALUE='1'
     * 0：允许修改和打开查询管理的自定义模板
     * 1：不允许修改和打开查询管理的自定义模板
     */
    public static final String ENABLE_MODIFY_TEMPLATE = "ENABLE_MODIFY_TEMPLATE";
}
