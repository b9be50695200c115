/*
 * Converts data-query templates into the Asn* request objects sent for a query, and converts Asn*
 * replies back into resource and performance-data models. getAsnDQQueryCommonList is the entry
 * point for a request: it builds one query entry per resource type, or one per resource when the
 * indicator config is a MultiResIndicatorConfig, each filled by the resource and indicator
 * converters below. The rest are export and display helpers: time-bucket labels, time conversion,
 * scientific-number formatting, per-file row limits, merge rules and TablePrintable construction
 * with CSV checks. The row limits are cached in one static map. The CSV risk answer lives in
 * DynamicConfigManager flags shared by every getTablePrintable call.
 */
package com.huawei.pmsutility.dataquery.common;

import com.huawei.pms.historydata.model.ProfileSettings;
import com.huawei.pmsutility.BasePerfModule;
import com.huawei.pmsutility.common.InvalidCsvException;
import com.huawei.pmsutility.common.PerfUtilConstants;
import com.huawei.pmsutility.common.asngen.common.AsnIndiInfo;
import com.huawei.pmsutility.common.asngen.common.AsnNameID;
import com.huawei.pmsutility.common.asngen.common.instance.AsnPmsPeriod;
import com.huawei.pmsutility.common.asngen.latestdqasn.dataquery.AsnDQQueryCommon;
import com.huawei.pmsutility.common.asngen.latestdqasn.dataquery.AsnDQQueryCommonList;
import com.huawei.pmsutility.common.asngen.latestdqasn.dataquery.AsnDQTemplateNameID;
import com.huawei.pmsutility.common.asngen.latestdqasn.dataquery.AsnResourceInfo;
import com.huawei.pmsutility.common.asngen.latestdqasn.dataquery.AsnResourceInfoList;
import com.huawei.pmsutility.common.asngen.latestdqasn.dataquery.AsnTimeBucket;
import com.huawei.pmsutility.common.asngen.latestdqasn.dataquery.basic.AsnEnumOperatorType;
import com.huawei.pmsutility.common.asngen.latestdqasn.dataquery.basic.AsnIndicatorInfo;
import com.huawei.pmsutility.common.asngen.latestdqasn.dataquery.basic.AsnIndicatorInfoList;
import com.huawei.pmsutility.common.asngen.latestdqasn.dataquery.basic.AsnPerformanceData;
import com.huawei.pmsutility.common.asngen.latestdqasn.dataquery.basic.AsnPerformanceValue;
import com.huawei.pmsutility.common.asngen.latestdqasn.dataquery.basic.AsnPerformanceValuesList;
import com.huawei.pmsutility.common.configuration.DynamicConfigManager;
import com.huawei.pmsutility.common.util.CommonUtility;
import com.huawei.pmsutility.common.util.CsvValidator;
import com.huawei.pmsutility.common.util.PMSFrameworkUtil;
import com.huawei.pmsutility.common.util.PMSUtil;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.pmsutility.common.util.UserCfgUtil;
import com.huawei.pmsutility.common.util.XMLConfig;
import com.huawei.pmsutility.customperiod.data.GranularityModel;
import com.huawei.pmsutility.dataquery.datamodel.PerfDQNameID;
import com.huawei.pmsutility.dataquery.datamodel.PerfDQResourceInfo;
import com.huawei.pmsutility.dataquery.datamodel.PerfDQResourceListByResource;
import com.huawei.pmsutility.dataquery.datamodel.PerformanceData;
import com.huawei.pmsutility.dq.model.CustomSettings;
import com.huawei.pmsutility.dq.model.IDataQueryTemplateInfo;
import com.huawei.pmsutility.dq.model.IIndicatorConfig;
import com.huawei.pmsutility.dq.model.IResourceConfig;
import com.huawei.pmsutility.dq.model.IResourceInfo;
import com.huawei.pmsutility.dq.model.IndicatorConditionInfo;
import com.huawei.pmsutility.dq.model.MultiResIndicatorConfig;
import com.huawei.pmsutility.dq.model.PerformanceValue;
import com.huawei.pmsutility.dq.model.ResTypeInfo;
import com.huawei.pmsutility.dq.model.ResourceInfo;
import com.huawei.pmsutility.monitortemplate.data.common.PerfIndicatorInfo;
import com.huawei.pmsutility.profile.ISaveHistoryDispalySettings;
import com.huawei.pmsutility.submaputility.datamodel.DeviceInfo;
import com.swimap.external.sf.general.timelocalization.GeneralTimeConvertService;
import com.swimap.iview.templates.print.tools.TablePrintable;
import com.swimap.iview.util.DebugTracer;
import com.swimap.iview.util.format.TimeDateFormatUtil;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

public class DataQueryUtil2
{
    // Max row size in one file registry
    private static Map<String, Integer> maxRowSizeInOneFileMap = new HashMap<String, Integer>();

    public static AsnDQTemplateNameID getAsnDQTemplateNameID(IDataQueryTemplateInfo templateInfo)
    {
        AsnDQTemplateNameID oAsnDQTemplateNameID = null;

        oAsnDQTemplateNameID = new AsnDQTemplateNameID();

        int templateId = templateInfo.getTemplateId();
        // A negative template id leaves the template ID unset rather than sending a negative
        // number.
        if (templateId >= 0)
        {
            oAsnDQTemplateNameID.setTemplateID(BigInteger.valueOf(templateId));
        }
        String templateName = templateInfo.getTemplateName();
        // A null name is sent as the conversion of an empty string, so the name field is always
        // set.
        if (null != templateName)
        {
            oAsnDQTemplateNameID.setTemplateName(PMSUtil.stringConvertBytes(templateName));
        }
        else
        {
            oAsnDQTemplateNameID.setTemplateName(PMSUtil.stringConvertBytes(""));
        }

        return oAsnDQTemplateNameID;
    }

    public static AsnPmsPeriod getAsnPmsPeriod(GranularityModel oGranularityModel)
    {
        AsnPmsPeriod oAsnPmsPeriod = null;
        // A null granularity yields a null period; callers must accept null.
        if (null != oGranularityModel)
        {
            oAsnPmsPeriod = new AsnPmsPeriod();
            oAsnPmsPeriod.setPeriodValue(BigInteger.valueOf(oGranularityModel.getValue()));
            oAsnPmsPeriod.setPeriodId(BigInteger.valueOf(oGranularityModel.getType()));
        }
        return oAsnPmsPeriod;
    }

    public static AsnTimeBucket getAsnTimeBucket(int iTimeBucketValue)
    {
        AsnTimeBucket oAsnTimeBucket = new AsnTimeBucket();
        oAsnTimeBucket.setValue(iTimeBucketValue);
        return oAsnTimeBucket;
    }

    private static AsnDQQueryCommon getAsnDQQueryCommon(ResTypeInfo oResType, IResourceConfig resourceConfig,
            IIndicatorConfig indicatorConfig, CustomSettings customSettings)
    {
        AsnDQQueryCommon oAsnDQQueryCommon = new AsnDQQueryCommon();
        oAsnDQQueryCommon.setResourceTypeID(BigInteger.valueOf(oResType.getResourceTypeId()));

        // All resources of this type go into the resource list. The indicator list below is built
        // only once, for the type as a whole.
        List<IResourceInfo> resourceInfoByResType = resourceConfig.getResourceInfoByResType(oResType);
        oAsnDQQueryCommon.setResourceList(getAsnResourceInfoList(resourceInfoByResType));

        // Indicators and granularity come from the first resource of the type, so the list must
        // not be empty. Every resource of the type shares those indicator conditions.
        IResourceInfo iResInfo = resourceInfoByResType.get(0);
        List<IndicatorConditionInfo> indicatorConditionInfo = indicatorConfig
        .getIndicatorConditionInfo(iResInfo, customSettings.getGranularity(iResInfo));
        oAsnDQQueryCommon.setIndicatorList(getAsnIndicatorInfoList(indicatorConditionInfo));

        return oAsnDQQueryCommon;
    }

    private static AsnResourceInfoList getAsnResourceInfoList(List<IResourceInfo> resourceInfoByResType)
    {
        AsnResourceInfoList oAsnResourceInfoList = new AsnResourceInfoList();

        IResourceInfo resourceInfo = null;
        Iterator<IResourceInfo> iterator = resourceInfoByResType.iterator();
        // Keeps the input order, one AsnResourceInfo per IResourceInfo.
        while (iterator.hasNext())
        {
            resourceInfo = iterator.next();
            oAsnResourceInfoList.add(getAsnResourceInfo(resourceInfo));
        }

        return oAsnResourceInfoList;
    }

    private static AsnResourceInfo getAsnResourceInfo(IResourceInfo resourceInfo)
    {
        AsnResourceInfo oAsnResourceInfo = new AsnResourceInfo();

        // logicId is always set. Name, device and type are set only when their sources are
        // present.
        oAsnResourceInfo.setLogicId(BigInteger.valueOf(resourceInfo.getLogicId()));

        String strValue = resourceInfo.getResourceName();
        if (null != strValue)
        {
            oAsnResourceInfo.setResourceName(PMSUtil.stringConvertBytes(strValue));
        }

        DeviceInfo deviceInfo = resourceInfo.getDeviceInfo();
        if (null != deviceInfo)
        {
            oAsnResourceInfo.setDeviceId(BigInteger.valueOf(deviceInfo.getDeviceID()));
            String strdeviceName = deviceInfo.getDeviceName();
            if (null != strdeviceName)
            {
                oAsnResourceInfo.setDeviceName(PMSUtil.stringConvertBytes(strdeviceName));
            }
        }

        // The resource type is attached only when the resource name is non-null. setResourceInfo
        // and setSubResourceInfo read back only entries that have a type, so a nameless resource
        // comes back without type details.
        if (null != strValue)
        {
            oAsnResourceInfo.setResType(getAsnNameID(resourceInfo.getResTypeInfo()));
        }

        return oAsnResourceInfo;
    }

    private static AsnNameID getAsnNameID(ResTypeInfo resTypeInfo)
    {
        AsnNameID oAsnNameID = new AsnNameID();
        oAsnNameID.setId(BigInteger.valueOf(resTypeInfo.getResourceTypeId()));
        String strResTypeName = resTypeInfo.getResourceTypeName();
        if (strResTypeName != null)
        {
            oAsnNameID.setName(PMSUtil.stringConvertBytes(strResTypeName));
        }

        return oAsnNameID;
    }

    private static AsnIndicatorInfoList getAsnIndicatorInfoList(List<IndicatorConditionInfo> indicatorConditionInfo)
    {
        AsnIndicatorInfoList oAsnIndicatorInfoList = new AsnIndicatorInfoList();

        // Null entries still add an empty AsnIndicatorInfo, so the output keeps the same count and
        // order as the input.
        for (IndicatorConditionInfo oIndicatorConditionInfo : indicatorConditionInfo)
        {
            oAsnIndicatorInfoList.add(getAsnIndicatorInfo(oIndicatorConditionInfo));
        }

        return oAsnIndicatorInfoList;
    }

    private static AsnIndicatorInfo getAsnIndicatorInfo(IndicatorConditionInfo oIndicatorConditionInfo)
    {
        AsnIndicatorInfo oAsnIndicatorInfo = new AsnIndicatorInfo();

        // A null condition or a null indicator gives an empty AsnIndicatorInfo instead of failing.
        if (null == oIndicatorConditionInfo)
        {
            return oAsnIndicatorInfo;
        }

        PerfIndicatorInfo oPerfIndicatorInfo = oIndicatorConditionInfo.getIndicator();

        if (null == oPerfIndicatorInfo)
        {
            return oAsnIndicatorInfo;
        }

        AsnIndiInfo oAsnIndiInfo = new AsnIndiInfo();
        oAsnIndiInfo.setIndiID(BigInteger.valueOf(oPerfIndicatorInfo.getIndiID()));

        if (null != oPerfIndicatorInfo.getIndiName())
        {
            oAsnIndiInfo.setIndiName(PMSUtil.stringConvertBytes(oPerfIndicatorInfo.getIndiName()));
        }

        if (null != oPerfIndicatorInfo.getIndidescription())
        {
            oAsnIndiInfo.setDescription(PMSUtil.stringConvertBytes(oPerfIndicatorInfo.getIndidescription()));
        }

        if (null != oPerfIndicatorInfo.getIndiUnit())
        {
            // The unit is encoded directly as UTF-8 bytes, while names and descriptions go through
            // PMSUtil.stringConvertBytes.
            oAsnIndiInfo.setIndiUnit(oPerfIndicatorInfo.getIndiUnit().getBytes(StandardCharsets.UTF_8));
        }

        oAsnIndiInfo.setDataType(BigInteger.valueOf(oPerfIndicatorInfo.getDataType()));
        oAsnIndiInfo.setRateORcount(BigInteger.valueOf(oPerfIndicatorInfo.getRateOrCount()));

        // The feature-supported value is sent only when PMSUtil.isMTNFeatureSupported() is true;
        // otherwise the field is left unset.
        if (PMSUtil.isMTNFeatureSupported())
        {
            oAsnIndiInfo.setFeatureSupported(BigInteger.valueOf(oPerfIndicatorInfo.getIsFeatureSupported()));
        }

        oAsnIndicatorInfo.setIndicatorInfo(oAsnIndiInfo);

        // Operator 0 means the indicator has no filter condition, so neither operation nor value
        // is sent. Any other operator is sent as is, together with the condition value in UTF-8.
        // The value must then be non-null.
        if (0 != oIndicatorConditionInfo.getOperator())
        {
            AsnEnumOperatorType asnOperatortype = new AsnEnumOperatorType();
            if (0 == (oIndicatorConditionInfo.getOperator()))
            {
                asnOperatortype.setValue(6);
            }
            else
            {
                asnOperatortype.setValue(oIndicatorConditionInfo.getOperator());
            }

            oAsnIndicatorInfo.setIndicatorOperation(asnOperatortype);
            oAsnIndicatorInfo.setIndicatorValue(oIndicatorConditionInfo.getValue().getBytes(StandardCharsets.UTF_8));

        }

        return oAsnIndicatorInfo;
    }

    static AsnDQQueryCommonList getAsnDQQueryCommonList(IDataQueryTemplateInfo templateInfo)
    {
        IResourceConfig resourceConfig = templateInfo.getResourceConfig();
        AsnDQQueryCommonList oAsnDQQueryCommonList = new AsnDQQueryCommonList();

        Map<ResTypeInfo, List<IResourceInfo>> resourcesByResTypeMap = resourceConfig.getResourcesByResType();
        Set<ResTypeInfo> keySet = resourcesByResTypeMap.keySet();
        Iterator<ResTypeInfo> resTypeInfoIteration = keySet.iterator();

        ResTypeInfo oResTypeInfo = null;

        IIndicatorConfig indicatorConfig = templateInfo.getIndicatorConfig();
        // Multi-resource config: one query entry per resource, each with that resource's own
        // indicators. Otherwise there is one entry per resource type, in the map's key order.
        if (indicatorConfig instanceof MultiResIndicatorConfig)
        {
            AsnDQQueryCommon asnDQQueryCommon = null;
            List<IResourceInfo> resources = resourceConfig.getAllResourceInfo();
            for (IResourceInfo resource : resources)
            {
                asnDQQueryCommon = getMultResAsnDQQueryCommon(resource, resourceConfig,
                        (MultiResIndicatorConfig) indicatorConfig);
                oAsnDQQueryCommonList.add(asnDQQueryCommon);
            }
        }
        else
        {
            AsnDQQueryCommon asnDQQueryCommon = null;
            while (resTypeInfoIteration.hasNext())
            {
                oResTypeInfo = resTypeInfoIteration.next();
                // Custom settings are read per type because getAsnDQQueryCommon uses them to find
                // the granularity of the type's first resource.
                asnDQQueryCommon = getAsnDQQueryCommon(oResTypeInfo, resourceConfig, indicatorConfig,
                        templateInfo.getCustomSettings());
                oAsnDQQueryCommonList.add(asnDQQueryCommon);
            }
        }

        return oAsnDQQueryCommonList;
    }

    private static AsnDQQueryCommon getMultResAsnDQQueryCommon(IResourceInfo resource, IResourceConfig resourceConfig,
            MultiResIndicatorConfig indicatorConfig)
    {
        AsnDQQueryCommon oAsnDQQueryCommon = new AsnDQQueryCommon();
        oAsnDQQueryCommon.setResourceTypeID(BigInteger.valueOf(resource.getResTypeInfo().getResourceTypeId()));

        // set resource info
        oAsnDQQueryCommon.getResourceList().add(getAsnResourceInfo(resource));

        // set indicator info
        List<IndicatorConditionInfo> indicatorConditionInfo = indicatorConfig
                .getIndicatorConditionInfoForResource(resource);
        oAsnDQQueryCommon.setIndicatorList(getAsnIndicatorInfoList(indicatorConditionInfo));

        return oAsnDQQueryCommon;
    }

    static void setResourceInfo(PerfDQResourceListByResource oResourceLstByResource,
            AsnResourceInfoList oAsnResourceInfoLst)
    {
        AsnResourceInfo oAsnResourceInfo = null;
        PerfDQResourceInfo oResourceInfo = null;
        ArrayList<PerfDQResourceInfo> oResourceInfoLst = new ArrayList<PerfDQResourceInfo>(0);

        PerfDQNameID oPerfDQNameId = null;

        // Replaces the target's whole resource list. Only the resource type (id and name) is
        // copied back; entries without a type are added as empty PerfDQResourceInfo objects so
        // positions match the ASN list.
        for (int index = 0; index < oAsnResourceInfoLst.size(); index++)
        {
            oAsnResourceInfo = oAsnResourceInfoLst.get(index);
            oResourceInfo = new PerfDQResourceInfo();
            oPerfDQNameId = new PerfDQNameID();
            if (null != oAsnResourceInfo.getResType())
            {
                oPerfDQNameId.setId(oAsnResourceInfo.getResType().getId().intValue());
                oPerfDQNameId.setM_Name(PMSUtil.bytesConvertString(oAsnResourceInfo.getResType().getName()));
                oResourceInfo.setResType(oPerfDQNameId);
            }

            oResourceInfoLst.add(oResourceInfo);
        }
        oResourceLstByResource.setResourceInfoLst(oResourceInfoLst);
    }

    static void setSubResourceInfo(List<IResourceInfo> subResourceListByResource,
            AsnResourceInfoList oAsnResourceInfoLst)
    {
        AsnResourceInfo oAsnResourceInfo = null;
        IResourceInfo oResourceInfo = null;
        ResTypeInfo oResTypeInfo = null;
        DeviceInfo oDeviceInfo = null;
        int size = oAsnResourceInfoLst.size();

        // Appends to the caller's list in ASN order without clearing it. Entries without a type
        // are added as blank ResourceInfo objects.
        for (int index = 0; index < size; index++)
        {
            oAsnResourceInfo = oAsnResourceInfoLst.get(index);
            oResourceInfo = new ResourceInfo();
            oResTypeInfo = new ResTypeInfo();
            oDeviceInfo = new DeviceInfo();
            if (null != oAsnResourceInfo.getResType())
            {
                oResourceInfo.setResourceName(PMSUtil.bytesConvertString(oAsnResourceInfo.getResourceName()));
                oResTypeInfo.setResourceTypeId(oAsnResourceInfo.getResType().getId().intValue());
                oResTypeInfo.setResourceTypeName(PMSUtil.bytesConvertString(oAsnResourceInfo.getResType().getName()));
                // When a type is present, deviceId and logicId must also be present, because
                // intValue() is called on both.
                oDeviceInfo.setDeviceID(oAsnResourceInfo.getDeviceId().intValue());
                oDeviceInfo.setDeviceName(PMSUtil.bytesConvertString(oAsnResourceInfo.getDeviceName()));
                oResourceInfo.setResTypeInfo(oResTypeInfo);
                oResourceInfo.setLogicId(oAsnResourceInfo.getLogicId().intValue());
                oResourceInfo.setDeviceInfo(oDeviceInfo);
            }
            subResourceListByResource.add(oResourceInfo);
        }
    }

    /**
     * Counts calendar-month steps from fromTime to toTime, ignoring days. Month difference first,
     * then the months of each year crossed are added. Example: November of year Y to February of
     * year Y+2 gives 1 - 10 = -9, plus 12 for Y and 12 for Y+1, so 15.
     */
    public static int getMonthsBetween(Calendar fromTime, Calendar toTime)
    {
        int months = toTime.get(Calendar.MONTH) - fromTime.get(Calendar.MONTH);
        int y2 = toTime.get(Calendar.YEAR);

        if (fromTime.get(Calendar.YEAR) != y2)
        {
            // Cloned so that stepping the year forward does not change the caller's Calendar.
            fromTime = (Calendar) fromTime.clone();

            // Stops when the years match. fromTime is therefore expected to lie in a year no later
            // than toTime.
            do
            {
                // Months are zero-based, so a year has maximum + 1 months
                months += fromTime.getActualMaximum(Calendar.MONTH) + 1;
                fromTime.add(Calendar.YEAR, 1);
            }
            while (fromTime.get(Calendar.YEAR) != y2);
        }
        return months;
    }

    public static PerformanceData getPerformanceData(AsnPerformanceData asnPerformanceData)
    {
        PerformanceData l_perfData = new PerformanceData();
        l_perfData.setLogicId(asnPerformanceData.getLogicId().intValue());
        // The collection time is copied and moved to local time before being stored.
        setCollTime(asnPerformanceData, l_perfData);

        AsnPerformanceValuesList l_asnPerfValueList = asnPerformanceData.getPerfValuesList();
        ArrayList<PerformanceValue> oPerformanceValueLst = new ArrayList<PerformanceValue>(0);
        PerformanceValue oPerformanceValue = null;
        AsnPerformanceValue oAsnPerformanceValue = null;
        int iSize = l_asnPerfValueList.size();
        for (int iter = 0; iter < iSize; iter++)
        {
            oAsnPerformanceValue = l_asnPerfValueList.get(iter);
            oPerformanceValue = new PerformanceValue();
            oPerformanceValue.setStrPerfValue(PMSUtil.bytesConvertString(oAsnPerformanceValue.getPerfValue()));
            // The error code is copied only when the reply carries one, so successful values keep
            // the model's default.
            if (null != oAsnPerformanceValue.getFailureErrorCode())
            {
                oPerformanceValue.setErrorCode(oAsnPerformanceValue.getFailureErrorCode().intValue());
            }
            oPerformanceValueLst.add(oPerformanceValue);
        }

        l_perfData.setPerValueList(oPerformanceValueLst);

        return l_perfData;
    }

    public static void setCollTime(AsnPerformanceData asnPerformanceData, PerformanceData l_perfData)
    {
        // Cloned so the ASN object's calendar keeps its original zone after the local-time switch.
        Calendar newCollectionTime = (Calendar) asnPerformanceData.getCollectionTime().clone();
        GeneralTimeConvertService.switch2LocalCalendar(newCollectionTime);
        l_perfData.setCollectionTime(newCollectionTime);
    }

    public static String getLocaleString(String timeBucketStr)
    {
        String returnVal = "";

        // Known bucket names map to fixed resource keys. The 2-hour and 2-day constants are used
        // as their own resource key. Any other string, null included, is returned unchanged.
        if ("DAY".equals(timeBucketStr))
        {
            returnVal = PerfResourceMgr.getInstance().getResString("TIME_BUCKET_DAILY");
        }
        else if ("WEEK".equals(timeBucketStr))
        {
            returnVal = PerfResourceMgr.getInstance().getResString("TIME_BUCKET_WEEKLY");
        }
        else if ("MONTH".equals(timeBucketStr))
        {
            returnVal = PerfResourceMgr.getInstance().getResString("TIME_BUCKET_MONTHLY");
        }
        else if ("YEAR".equals(timeBucketStr))
        {
            returnVal = PerfResourceMgr.getInstance().getResString("TIME_BUCKET_YEARLY");
        }
        else if ("12 HOURS".equals(timeBucketStr))
        {
            returnVal = PerfResourceMgr.getInstance().getResString("TIME_BUCKET_12_HOUR");
        }
        else if ("1 HOUR".equals(timeBucketStr))
        {
            returnVal = PerfResourceMgr.getInstance().getResString("TIME_BUCKET_HOUR");
        }
        else if (PerfUtilConstants.DATA_QUERY_TIME_BUCKET_2HOUR.equals(timeBucketStr))
        {
            returnVal = PerfResourceMgr.getInstance().getResString(timeBucketStr);
        }
        else if (PerfUtilConstants.DATA_QUERY_TIME_BUCKET_2DAY.equals(timeBucketStr))
        {
            returnVal = PerfResourceMgr.getInstance().getResString(timeBucketStr);
        }
        else if ("CUSTOM".equals(timeBucketStr))
        {
            returnVal = PerfResourceMgr.getInstance().getResString("TIME_BUCKET_CUST");
        }
        else
        {
            returnVal = timeBucketStr;
        }
        return returnVal;
    }

    public static boolean isServerTimeMode()
    {
        // Reads the current time mode from the region config. It returns true only when that mode
        // is valid and its value is 0; a missing or invalid mode gives false.
        XMLConfig oCurXMLConfig = new XMLConfig("regionconfig/locregcfg", false);
        boolean usServiceTimezone = false;

        if (XMLConfig.isValid(oCurXMLConfig.getCurTimeMode()))
        {
            usServiceTimezone = (0 == (oCurXMLConfig.getCurTimeMode().getValue()));
        }

        return usServiceTimezone;
    }

    public static boolean isNeedSeparateFile(String fileType, int dataSize)
    {
        Integer maxAllowSizeInOneFile = getMaxAllowSizeInOneFile(fileType);
        // A limit of 0 means unlimited, so splitting never happens. Example: csv with the default
        // 65535 and 70000 rows returns true.
        return 0 == maxAllowSizeInOneFile ? false : (dataSize > maxAllowSizeInOneFile);
    }

    /**
     * Get the max data number allowed in one file; 0 means no limit.
     */
    public static Integer getMaxAllowSizeInOneFile(String fileType)
    {
        Integer maxAllowSizeInOneFile = maxRowSizeInOneFileMap.get(fileType);
        if (null == maxAllowSizeInOneFile)
        {
            // PDF limit comes from user config and must lie in 0..3000. Example: "5000" is out of
            // range and becomes 1000. A missing or non-numeric value throws NumberFormatException
            // and also falls back to 1000.
            if ("pdf".equalsIgnoreCase(fileType))
            {
                try
                {
                    maxAllowSizeInOneFile = Integer.valueOf(UserCfgUtil.getUserCfgValue("EXPORT_PDF_HISDATA_MAX_NUM"));

                    if (0 > maxAllowSizeInOneFile || 3000 < maxAllowSizeInOneFile)
                    {
                        maxAllowSizeInOneFile = 1000;
                    }
                }
                catch (NumberFormatException e)
                {
                    String traceMsg = "The config value of EXPORT_PDF_HISDATA_MAX_NUM is invalid and use fault value";
                    DebugTracer.trace(4, "DataQueryUtil2", "isNeedSeparateFile", traceMsg);
                    maxAllowSizeInOneFile = 1000;
                }
            }
            else if ("txt".equalsIgnoreCase(fileType) || "csv".equalsIgnoreCase(fileType)
                    || "xml".equalsIgnoreCase(fileType))
            {

                try
                {
                    // txt, csv and xml share one limit, accepted in 0..1048576 with 65535 as
                    // fallback. A configured 0 is kept and means no limit.
                    maxAllowSizeInOneFile = Integer.valueOf(UserCfgUtil.getUserCfgValue("EXPORT_TEXT_HISDATA_MAX_NUM"));
                    if (0 > maxAllowSizeInOneFile || 1048576 < maxAllowSizeInOneFile)
                    {
                        maxAllowSizeInOneFile = 65535;
                    }
                }
                catch (NumberFormatException e)
                {
                    String traceMsg = "The config value of EXPORT_TEXT_HISDATA_MAX_NUM is invalid and use fault value";
                    DebugTracer.trace(4, "DataQueryUtil2", "isNeedSeparateFile", traceMsg);
                    maxAllowSizeInOneFile = 65535;
                }
            }
            else
            {
                // Other file types are not split
                maxAllowSizeInOneFile = 0;
            }
            // Cached under the exact fileType string, so "CSV" and "csv" are cached separately
            // even though both match above.
            maxRowSizeInOneFileMap.put(fileType, maxAllowSizeInOneFile);

        }
        return maxAllowSizeInOneFile;
    }

    /**
     * Check whether need to merge the same line for Microwave Link Composite resource type
     * 
     * @return if need return true, else return false
     */
    public static boolean isMergeSameLine4Composite(int resTypeId, String fileType,
            ISaveHistoryDispalySettings displaySettings)
    {
        // All four must hold: resource type 70001, the user-config flag equal to "1", no
        // max/min/avg display, and fileType exactly "csv" (case-sensitive). When displaySettings
        // is null, the global ProfileSettings decide the display rule.
        return 70001 == resTypeId
                && "1".equals(UserCfgUtil.getUserCfgValue("IS_MERGE_HISTORICAL_DATA_FOR_MICROWAVE_LINK"))
                && (null != displaySettings ? !displaySettings.isShowMaxMinAvg() : !ProfileSettings.getInstance()
                        .isShowOnlyMinMaxData()) && "csv".equals(fileType);
    }

    public static boolean isMergeSameTmpl(String fileType, boolean isSaveToOneFile,
            ISaveHistoryDispalySettings displaySettings)
    {
        // Merging by template needs single-file saving, exactly "csv", no max/min/avg display and
        // the merge option on. Both display checks fall back to ProfileSettings when
        // displaySettings is null.
        return isSaveToOneFile
                && "csv".equals(fileType)
                && (null != displaySettings ? !displaySettings.isShowMaxMinAvg() : !ProfileSettings.getInstance()
                        .isShowOnlyMinMaxData())
                && (null != displaySettings ? displaySettings.isMergeSameTemplate() : ProfileSettings.getInstance()
                        .isMergeSameTemplate());
    }

    /**
     * Get the size after adding one row of data for saving; csv rows get extra size.
     */
    public static int getAddedSizeForSave(int rowDataSize, String fileType, boolean isFirst)
    {
        int addedSize = rowDataSize;

        // Only csv rows add overhead: 11 for the first row, 7 after. Example: a 100-size row gives
        // 111 when first and 107 otherwise; other types return 100.
        if ("csv".equals(fileType))
        {
            if (isFirst)
            {
                addedSize += 11;
            }
            else
            {
                addedSize += 7;
            }
        }

        return addedSize;
    }

    public static String transToScientific(Object value)
    {
        String values = value.toString();
        // Values containing that text, or equal to one of the listed strings or "NA", are shown as
        // "NA" instead of being formatted.
        if (values.contains("-1879048")
                || Arrays.asList("-1879048191.00", "-1.879048191E9", "NA").contains(values))
        {
            return "NA";
        }

        // "0.##E0" keeps at most two decimals in the mantissa. Example: 12345 formats as "1.23E4".
        String pattern = "0.##E0";
        DecimalFormat dfn = new DecimalFormat(pattern);
        if (value instanceof String)
        {
            // Strings are parsed first, so a non-numeric string other than those above throws
            // NumberFormatException. Other objects go straight to DecimalFormat and must be
            // numbers it can format.
            return (dfn.format(Double.parseDouble((String) value)));
        }

        return (dfn.format(value));
    }

    /**
     * Ask the user whether to save csv data with injection risk.
     */
    private static boolean confirmForRiskCsv() throws InvalidCsvException
    {
        boolean needSkipCsvReconfirm = DynamicConfigManager.getInstance().getValue("NEED_SKIP_CSV_RECONFIRM", false);
        // The dialog is shown only while NEED_SKIP_CSV_RECONFIRM is false. After one answer the
        // flag is set, and later calls reuse the stored answer without asking again.
        if (!needSkipCsvReconfirm)
        {
            int retVal = CommonUtility.showWarningMsgDlg(PMSFrameworkUtil.getMainFrame(), PerfResourceMgr.getInstance()
                    .getResString("INVALID_CSV_CONTENT"));
            // Return value 0 stores "do not save"; any other return stores "save".
            if (retVal == 0)
            {
                DynamicConfigManager.getInstance().setValue("NEED_SAVE_RISK_CSV", false);
            }
            else
            {
                DynamicConfigManager.getInstance().setValue("NEED_SAVE_RISK_CSV", true);
            }
            DynamicConfigManager.getInstance().setValue("NEED_SKIP_CSV_RECONFIRM", true);
        }

        boolean needSaveRiskCsv = DynamicConfigManager.getInstance().getValue("NEED_SAVE_RISK_CSV", false);

        // Declining aborts the export with InvalidCsvException. The method therefore returns only
        // true.
        if (!needSaveRiskCsv)
        {
            throw new InvalidCsvException("Validating Csv failed, do not save it");
        }

        return needSaveRiskCsv;
    }

    public static TablePrintable getTablePrintable(String title, Vector<Vector<String>> allData, String[] columnNames,
            String fileSavebleType) throws InvalidCsvException
    {
        if ("csv".equals(fileSavebleType))
        {
            boolean needSaveRiskCsv = DynamicConfigManager.getInstance().getValue("NEED_SAVE_RISK_CSV", false);
            boolean needSkipCsvConfirm = DynamicConfigManager.getInstance().getValue("NEED_SKIP_CSV_RECONFIRM", false);
            // Validation is skipped only when the user has already been asked and agreed to save
            // risky CSV. Otherwise invalid data triggers the confirmation, which may throw.
            if (!needSkipCsvConfirm || !needSaveRiskCsv)
            {
                if (!CsvValidator.isValidExportData(columnNames, allData, fileSavebleType))
                {
                    confirmForRiskCsv();
                }
            }
        }

        // Called for every file type, not only csv.
        CsvValidator.validateCsvForHistory(columnNames, allData, fileSavebleType);

        // Column names and the outer Vector are copied before being handed over. Vector.clone is
        // shallow, so the row Vectors are shared with the caller.
        TablePrintable tablePrintable = new TablePrintable(title, BasePerfModule.getUserName(),
            "", columnNames.clone(), (Vector<?>) allData.clone(), allData.size());
        // Row limit per file from the cached config. 0 means the printable is not split.
        tablePrintable.setMaxRecordsCountPerFile(DataQueryUtil2.getMaxAllowSizeInOneFile(fileSavebleType));

        return tablePrintable;
    }

    public static TablePrintable getTablePrintable(String title, Vector<Vector<String>> totalData,
            List<String> columnNames, String fileSavebleType) throws InvalidCsvException
    {
        // Converts the column list to an array and delegates, so it follows the same CSV
        // confirmation and copying rules.
        return getTablePrintable(title, totalData, columnNames.toArray(new String[columnNames.size()]), fileSavebleType);
    }

    public static TablePrintable getTablePrintable(String title, Collection<List<String>> totalData,
            String[] columnNames, String fileSavebleType) throws InvalidCsvException
    {
        // Same confirmation rule as the Vector overload: re-check unless the user has already
        // agreed to save risky CSV.
        if ("csv".equals(fileSavebleType))
        {
            boolean needSaveRiskCsv = DynamicConfigManager.getInstance().getValue("NEED_SAVE_RISK_CSV", false);
            boolean needSkipCsvConfirm = DynamicConfigManager.getInstance().getValue("NEED_SKIP_CSV_RECONFIRM", false);
            if (!needSkipCsvConfirm || !needSaveRiskCsv)
            {
                if (!CsvValidator.isValidExportData(columnNames, totalData, fileSavebleType)) {
                    confirmForRiskCsv();
                }
            }
        }

        String normalizeTitle = title;
        // Only html exports get a normalized title; other types keep the title as given.
        if ("html".equals(fileSavebleType))
        {
            normalizeTitle = CommonUtility.normalizeResourceName(title);
        }

        String[] tableHeaders = columnNames;
        Collection<List<String>> tableData = totalData;

        // For csv, headers and rows are replaced by what CsvValidator returns before the table is
        // built.
        if ("csv".equals(fileSavebleType))
        {
            tableHeaders = CsvValidator.validateCsvHeader(columnNames);
            tableData = CsvValidator.validateCsvContent(totalData);
        }
        // Copied into a new ArrayList so later changes to the caller's collection do not alter the
        // rows to print. The row lists themselves are shared.
        Collection<List<String>> cloneData = new ArrayList<List<String>>(tableData);

        TablePrintable tablePrintable = new TablePrintable(normalizeTitle, BasePerfModule.getUserName(), "",
                tableHeaders.clone(), cloneData, cloneData.size());
        tablePrintable.setMaxRecordsCountPerFile(DataQueryUtil2.getMaxAllowSizeInOneFile(fileSavebleType));

        return tablePrintable;
    }

    public static TablePrintable getTablePrintable(String title, Collection<List<String>> totalData,
            List<String> columnNames, String fileSavebleType) throws InvalidCsvException
    {
        // Array conversion and delegation, same as the Vector variant.
        return getTablePrintable(title, totalData, columnNames.toArray(new String[columnNames.size()]), fileSavebleType);
    }

    public static boolean isScientificData(String strValue, int indiDataType)
    {
        boolean isScientificData = false;

        if (null != strValue)
        {
            // Data type 12 is always shown in scientific form. Otherwise a value qualifies when
            // the text after the first dot is longer than 10 characters. Example: "1.12345678901"
            // has 11 and returns true, "1.5" returns false, and null returns false.
            if (12 == indiDataType)
            {
                isScientificData = true;
            }
            else
            {
                String[] oSplitArray = strValue.split("\\.");
                if (oSplitArray.length > 1 && oSplitArray[1].length() > 10)
                {
                    isScientificData = true;
                }
            }
        }
        return isScientificData;
    }

    public static Calendar transTime(Calendar collectionTime)
    {
        // Works on a clone, then converts to local time and then applies switchGMTCalendar, in
        // that order. The caller's calendar is left unchanged.
        Calendar newTime = (Calendar) collectionTime.clone();
        GeneralTimeConvertService.switch2LocalCalendar(newTime);
        TimeDateFormatUtil.switchGMTCalendar(newTime);
        return newTime;
    }

    public static boolean isTimeColumn(int index)
    {
        // Only indices 1 and 3 count as time columns.
        return 1 == index
                || 3 == index;
    }
}
