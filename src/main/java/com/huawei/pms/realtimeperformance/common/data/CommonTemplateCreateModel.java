/*
 * Builds an editable performance-template model from an ASN-decoded AsnCommonTemplateInfo and
 * holds it for later use. populateDataFromAsnCommonTemplateInfo is the entry point: it copies the
 * scalar template attributes, converts the granularity, builds one CommonIndicatorConfiguration
 * per monitor indicator and then attaches high/low threshold pairs from the monitor and TCA lists,
 * and reads the SLA map, filter attributes and HAAP thresholds. Member templates are converted by
 * recursing into a fresh model for each member and appending it to multiMemberTemplateList.
 * Equality and hash code depend only on templateId and resTypeId.
 */
package com.huawei.pms.realtimeperformance.common.data;

import com.huawei.pms.realtimeperformance.common.data.controller.IndicatorSelctionControler;
import com.huawei.pms.realtimeperformance.common.data.model.IndicatorRoleAttribute;
import com.huawei.pms.realtimeperformance.common.data.util.NeLevelTemplateUtility;
import com.huawei.pms.templatemanagement.data.filterdata.CompositeNELevelTemplateInfo;
import com.huawei.pmsutility.common.asngen.common.AsnIndiInfo;
import com.huawei.pmsutility.common.asngen.common.instance.AsnPmsPeriod;
import com.huawei.pmsutility.common.asngen.monitortmpl.AsnAlarmLevel;
import com.huawei.pmsutility.common.asngen.monitortmpl.AsnCommonTemplateInfo;
import com.huawei.pmsutility.common.asngen.monitortmpl.AsnMonitorTmplIndiInfo;
import com.huawei.pmsutility.common.asngen.monitortmpl.tca.AsnHAAPThresholdVal;
import com.huawei.pmsutility.common.asngen.monitortmpl.tca.AsnTCATmplIndiInfo;
import com.huawei.pmsutility.common.asngen.monitortmpl.tca.AsnThresholdInfo;
import com.huawei.pmsutility.common.asngen.monitortmpl.tca.AsnThresholdInfoList;
import com.huawei.pmsutility.common.resourcetree.ResourceTypeInfo;
import com.huawei.pmsutility.common.util.CommonUtility;
import com.huawei.pmsutility.common.util.CustomerPeriodUtil;
import com.huawei.pmsutility.common.util.PMSUtil;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.pmsutility.customperiod.data.GranularityModel;
import com.huawei.pmsutility.monitortemplate.data.common.PerfHAAPThresholdIndi;
import com.huawei.pmsutility.monitortemplate.data.common.PerfIndicatorInfo;
import com.huawei.pmsutility.sla.model.ISLAMIBParaDataModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lombok.EqualsAndHashCode;

import org.apache.commons.collections4.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Two models with the same templateId and resTypeId compare equal whatever their other fields
 * hold, so changing either id while a model sits in a hash-based collection changes its hash code.
 */
@EqualsAndHashCode(of = {"templateId", "resTypeId"})
public class CommonTemplateCreateModel {

    private static final Logger LOGGER = LoggerFactory.getLogger(CommonTemplateCreateModel.class);

    // Marks an int attribute as not yet set; templateType, templateId, resTypeId, roleId,
    // backupTemplateId and defaultFlag start at this value until a setter or the ASN conversion
    // overwrites them.
    private static final int DEFAULT_ORIGIN_VALUE = -1;

    // Length of every threshold array built here: slot 0 holds the high threshold and slot 1 the
    // low one.
    private static final int INDEX_TWO = 2;

    private String templateName;

    // Not written by the ASN conversion; only the setter changes it, so it stays 0 unless a caller
    // sets it.
    private int systemDefinedFlag;

    private int templateType = DEFAULT_ORIGIN_VALUE;

    private int templateId = DEFAULT_ORIGIN_VALUE;

    private int resTypeId = DEFAULT_ORIGIN_VALUE;

    private int tempalteStyle;

    private int auto;

    // Only set through setAnyIndiSelected; populateDataFromAsnCommonTemplateInfo never touches it.
    private boolean isAnyIndiSelected;

    private GranularityModel granularity;

    private List<CommonIndicatorConfiguration> indiConfigList;

    private Map<Integer, ISLAMIBParaDataModel> resTypeSlaModelMap;

    private ResourceTypeInfo resTypeInfo;

    // Stays null until the first member is added; addMultiMemberTemplateList creates the list
    // lazily.
    private List<CommonTemplateCreateModel> multiMemberTemplateList;

    private CompositeNELevelTemplateInfo memberLevelFilterAttrInfo;

    private List<IndicatorRoleAttribute> indiRoleAttrLst;

    private int supportTrend;
    
    private int roleId = DEFAULT_ORIGIN_VALUE;

    private int backupTemplateId = DEFAULT_ORIGIN_VALUE;

    private int defaultFlag = DEFAULT_ORIGIN_VALUE;

    private int advancedConfig;

    // Replaced with a new list only when the ASN info carries a HAAP threshold list; otherwise any
    // earlier contents are kept.
    private List<PerfHAAPThresholdIndi> hapThresholdIndiList;

    /**
     * addMultiMemberTemplateList
     *
     * @param createModel the parameter of createModel.
     */
    public void addMultiMemberTemplateList(CommonTemplateCreateModel createModel){
        // Creates the list on first use, so callers need not initialise it; the argument is
        // appended as given, including null, and repeated calls keep accumulating entries.
        LOGGER.info("addMultiMemberTemplateList enter");
        if (multiMemberTemplateList != null){
            multiMemberTemplateList.add(createModel);
        }
        else {
            multiMemberTemplateList =new ArrayList<>();
            multiMemberTemplateList.add(createModel);
        }
    }
    /**
     * This method is used to get the List of Perf Indicators present in
     * common indicator configuration object
     *
     * @return perfIndicatorList
     */
    public List<PerfIndicatorInfo> getPerfIndicatorList() {
        // Returns a new list on every call, holding the indicator info of each configuration in
        // the same order as indiConfigList; when indiConfigList is null the result is empty rather
        // than null.
        LOGGER.info("getPerfIndicatorList enter");
        List<PerfIndicatorInfo> list = new ArrayList<PerfIndicatorInfo>();
        if (indiConfigList != null) {
            for (CommonIndicatorConfiguration inInfo : indiConfigList) {
                list.add(inInfo.getIndiInfo());
            }
        }
        return list;
    }


    /**
     * populateDataFromAsnCommonTemplateInfo
     *
     * @param asnInfo the parameter of asnInfo.
     */
    public void populateDataFromAsnCommonTemplateInfo(AsnCommonTemplateInfo asnInfo){
        // The template ID, template type and resource type ID are unboxed without null checks, so
        // the ASN info must carry all three or a NullPointerException is thrown.
        LOGGER.info("populateDataFromAsnCommonTemplateInfo enter, the asnInfo is {} ", asnInfo);
        this.setTemplateId(asnInfo.getTemplateID().intValue());
        if (asnInfo.getTemplateName() != null) {
            String strName = PMSUtil.bytesConvertString(asnInfo.getTemplateName());
            this.setTemplateName(strName);
        }
        // getGranularityFromAsnPmsPeriod never returns null, so the granularity is always
        // replaced, with type 0 and value 0 when no period is given.
        this.setGranularity(getGranularityFromAsnPmsPeriod(asnInfo.getGranularity()));
        this.setTemplateType(asnInfo.getTemplateType().intValue());
        // Optional ASN fields overwrite the current values only when present; absent ones leave
        // defaults such as -1 for roleId and defaultFlag in place.
        this.setAsnCommonTemplateInfo(asnInfo);
        this.setResTypeId(asnInfo.getResTypeID().intValue());
        // Always yields a list, possibly empty, so indiConfigList is non-null after this call.
        this.setIndiConfigList(getCommonIndicatorConfigurationListFromAsn(asnInfo));
        this.setResTypeSlaModelMap(
                CommonUtility.getSLAMIBParaDataModel(asnInfo.getMibParamDetail()));
        // Only the attribute filter list is supplied here; the first and third constructor
        // arguments are passed as null.
        CompositeNELevelTemplateInfo neLevelTemplateInfo =
                new CompositeNELevelTemplateInfo(
                        null, NeLevelTemplateUtility
                        .getAttributeFilterList(asnInfo.getFilter()), null
                );
        this.setMemberLevelFilterAttrInfo(neLevelTemplateInfo);
        if (asnInfo.getHaapThresholdValList() != null){
            int haapSize = asnInfo.getHaapThresholdValList().size();
            hapThresholdIndiList = new ArrayList<>();
            PerfHAAPThresholdIndi thresholdIndi = null;
            // Each HAAP entry keeps its indicator group ID, indicator ID and raw threshold value,
            // in the same order as the ASN list.
            for (int index = 0; index < haapSize; index++){
                AsnHAAPThresholdVal asnThreshold = (AsnHAAPThresholdVal) asnInfo.getHaapThresholdValList().get(index);
                thresholdIndi = new PerfHAAPThresholdIndi();
                thresholdIndi.setIndiGrpId(asnThreshold.getIndiGrpID().intValue());
                thresholdIndi.setIndiCatorID(asnThreshold.getIndiID().intValue());
                thresholdIndi.setValue(asnThreshold.getThreshold());
                hapThresholdIndiList.add(thresholdIndi);
            }
        }
        //set member template list
        if (CollectionUtils.isNotEmpty(asnInfo.getMonitorTmplMemberList())) {
            for (int index = 0; index < asnInfo.getMonitorTmplMemberList().size(); index++) {
                AsnCommonTemplateInfo listOfTemplates = (AsnCommonTemplateInfo) asnInfo.getMonitorTmplMemberList().get(index);
                CommonTemplateCreateModel memebertemplate = new CommonTemplateCreateModel();
                memebertemplate.populateDataFromAsnCommonTemplateInfo(listOfTemplates);
                addMultiMemberTemplateList(memebertemplate);
            }
        }
        // The role attribute list is only replaced when the ASN info carries the Y1731 attribute
        // list; otherwise the previous value remains.
        if (asnInfo.getAttributeOfY1731Lst() != null){
            this.setIndiRoleAttrLst(
                    IndicatorSelctionControler.populateIndiRoleLst(asnInfo.getAttributeOfY1731Lst())
            );
        }
    }

    private void setAsnCommonTemplateInfo(AsnCommonTemplateInfo asnInfo) {
        LOGGER.info("setAsnCommonTemplateInfo enter");
        // Each optional field is copied only when non-null, so missing values keep their current
        // value instead of being reset.
        if (asnInfo.getTemplateStyle() != null){
            this.setTempalteStyle(asnInfo.getTemplateStyle().getValue());
        }
        if (asnInfo.getAutotemplate() != null){
            this.setAuto(asnInfo.getAutotemplate().intValue());
        }
        if (asnInfo.getIsDefTmplSupported() != null){
            this.setDefaultFlag(asnInfo.getIsDefTmplSupported().intValue());
        }
        if (asnInfo.getRoleId() != null){
            this.setRoleId(asnInfo.getRoleId().intValue());
        }
        if (asnInfo.getAdvancedConfig() != null){
            this.setAdvancedConfig(asnInfo.getAdvancedConfig().intValue());
        }
    }

    private List<CommonIndicatorConfiguration> getCommonIndicatorConfigurationListFromAsn(
            AsnCommonTemplateInfo asnInfo) {
        // Null input or a missing monitor indicator list gives an empty list, and neither
        // threshold handler runs in that case.
        if (asnInfo == null||asnInfo.getMonitorIndiInfoList()==null) {
            LOGGER.info("getCommonIndicatorConfigurationListFromAsn enter, the asnInfo is null {}",
                    (asnInfo == null));
            return new ArrayList<>();
        }
        int indiSize = asnInfo.getMonitorIndiInfoList().size();
        List<CommonIndicatorConfiguration> listofInidcators = new ArrayList<>(indiSize);
        AsnMonitorTmplIndiInfo asnMonitorTmplIndiInfo = null;
        AsnIndiInfo asnIndiInfo = null;
        PerfIndicatorInfo perfIndicatorInfo = null;
        for (int index = 0; index < indiSize; index++) {
            perfIndicatorInfo = new PerfIndicatorInfo();
            asnMonitorTmplIndiInfo = asnInfo.getMonitorIndiInfoList().get(index);
            asnIndiInfo = asnMonitorTmplIndiInfo.getIndiInfo();
            // Name and description fall back to an empty string when absent; unit, group
            // description and group name are converted without a null check.
            String strIndiName = "";
            if (asnIndiInfo.getIndiName() != null) {
                strIndiName = PMSUtil.bytesConvertString(asnIndiInfo.getIndiName());
            }
            perfIndicatorInfo.setIndiName(strIndiName);
            int indicatorId = asnIndiInfo.getIndiID().intValue();
            perfIndicatorInfo.setIndiID(indicatorId);
            int groupId = asnMonitorTmplIndiInfo.getIndiGroupID().intValue();
            if (asnIndiInfo.getDescription() != null) {
                perfIndicatorInfo.setIndidescription(PMSUtil.bytesConvertString(asnIndiInfo.getDescription()));
            } else {
                perfIndicatorInfo.setIndidescription("");
            }
            perfIndicatorInfo.setIndiGrpId(groupId);
            perfIndicatorInfo.setIndiUnit(PMSUtil.bytesConvertString(asnIndiInfo.getIndiUnit()));
            perfIndicatorInfo.setIndiGroupDescription(PMSUtil.bytesConvertString(asnMonitorTmplIndiInfo.getGroupDescription()));
            perfIndicatorInfo.setIndiGrpName(PMSUtil.bytesConvertString(asnMonitorTmplIndiInfo.getIndiGroupName()));
            // Copies the optional indicator attributes; the period status is unboxed without a
            // check, so it must be present.
            setAsnIndiactorInfo(asnMonitorTmplIndiInfo, asnIndiInfo, perfIndicatorInfo);
            CommonIndicatorConfiguration indi = new CommonIndicatorConfiguration();
            indi.setIndiInfo(perfIndicatorInfo);
            listofInidcators.add(indi);
        }
        // The monitor handler runs first and sets tcaAlarm to false; the TCA handler then sets it
        // to true for any indicator it matches, so an indicator found in both lists ends up with
        // tcaAlarm true and both threshold arrays filled.
        handlerMonitorIndiactorInfoList(asnInfo, listofInidcators);
        handlerTcaIndicatorInfoList(asnInfo, listofInidcators);
        return listofInidcators;
    }

    private void setAsnIndiactorInfo(AsnMonitorTmplIndiInfo asnMonitorTmplIndiInfo, AsnIndiInfo asnIndiInfo,
                                     PerfIndicatorInfo perfIndicatorInfo) {
        LOGGER.info("setAsnIndiactorInfo enter");
        // Each optional attribute is set only when present, leaving the PerfIndicatorInfo default
        // otherwise.
        if (asnIndiInfo.getFeatureSupported() != null) {
            perfIndicatorInfo.setIsFeatureSupported(asnIndiInfo.getFeatureSupported().intValue());
        }
        perfIndicatorInfo.setPeriodSupportStatus(asnMonitorTmplIndiInfo.getPeriodStatus().intValue());
        if (asnIndiInfo.getDataType() != null){
            perfIndicatorInfo.setDataType(asnIndiInfo.getDataType().intValue());
        }
        if (asnIndiInfo.getRateORcount() != null){
            perfIndicatorInfo.setRateOrCount(asnIndiInfo.getRateORcount().intValue());
        }
        if (asnIndiInfo.getThresholdType() != null){
            perfIndicatorInfo.setThresholdType(asnIndiInfo.getThresholdType().intValue());
        }
        if (asnIndiInfo.getPrecisionValue() != null){
            perfIndicatorInfo.setIndicatorPrecision(asnIndiInfo.getPrecisionValue().intValue());
        }
    }

    private void handlerTcaIndicatorInfoList(AsnCommonTemplateInfo asnInfo,
                                             List<CommonIndicatorConfiguration> listofInidcators) {
        LOGGER.info("handlerTcaIndicatorInfoList enter");
        // A missing TCA list leaves every indicator exactly as the monitor handler left it.
        if (asnInfo.getTcaindiInfoList() != null) {
            for (int index = 0; index < asnInfo.getTcaindiInfoList().size(); index++) {
                PerfIndicatorInfo tmpPerfTcaTemplateIndicatorInfo = new PerfIndicatorInfo();
                AsnTCATmplIndiInfo asnTmpPerfTcaTemplateIndicatorInfo = asnInfo.getTcaindiInfoList().get(index);
                tmpPerfTcaTemplateIndicatorInfo.setIndiID(asnTmpPerfTcaTemplateIndicatorInfo.getIndiInfo().getIndiID().intValue());
                AsnThresholdInfoList asnThresholdInfoList = asnTmpPerfTcaTemplateIndicatorInfo.getThresholdInfoList();
                CommonIndicatorConfiguration tempIndi = new CommonIndicatorConfiguration();
                tempIndi.setIndiInfo(tmpPerfTcaTemplateIndicatorInfo);
                // The probe carries only the indicator ID, so the match relies on how
                // CommonIndicatorConfiguration defines equality; if nothing matches, indexOf
                // returns -1 and get throws IndexOutOfBoundsException.
                CommonIndicatorConfiguration indi = listofInidcators.get(listofInidcators.indexOf(tempIndi));
                indi.setTcaAlarm(true);
                // Starts with both slots null; a slot with no matching threshold entry stays null
                // in the stored array.
                ThresholdInfo[] threshHoldValues = new ThresholdInfo[INDEX_TWO];
                for (int indexJ = 0; asnThresholdInfoList.size() > indexJ; indexJ++) {
                    setCommonIndicatorConfigurationListFromAsnExtracted(asnThresholdInfoList, threshHoldValues, indexJ);
                }
                indi.setThresholdValues(threshHoldValues);
            }
        }
        LOGGER.info("handlerTcaIndicatorInfoList exit");
    }

    private void handlerMonitorIndiactorInfoList(AsnCommonTemplateInfo asnInfo,
                                                 List<CommonIndicatorConfiguration> listofInidcators) {
        LOGGER.info("handlerMonitorIndiactorInfoList enter");
        if (asnInfo.getMonitorIndiInfoList() != null) {
            // Walks the same monitor list used to build listofInidcators, so for each indicator
            // the lookup expects to find the configuration created from it.
            for (int index = 0; index < asnInfo.getMonitorIndiInfoList().size(); index++) {
                PerfIndicatorInfo tmpPerfTcaTemplateIndicatorInfo = new PerfIndicatorInfo();
                AsnMonitorTmplIndiInfo asnTemplateIndicatorInfo = asnInfo.getMonitorIndiInfoList().get(index);
                tmpPerfTcaTemplateIndicatorInfo.setIndiID(asnTemplateIndicatorInfo.getIndiInfo().getIndiID().intValue());
                AsnThresholdInfoList asnThresholdInfoList = asnTemplateIndicatorInfo.getThresholdInfoList();
                CommonIndicatorConfiguration tempIndi = new CommonIndicatorConfiguration();
                tempIndi.setIndiInfo(tmpPerfTcaTemplateIndicatorInfo);
                CommonIndicatorConfiguration indi = listofInidcators.get(listofInidcators.indexOf(tempIndi));
                indi.setTcaAlarm(false);
                ThresholdInfo[] threshHoldValues = new ThresholdInfo[INDEX_TWO];
                // trendMonitor is set only when at least one threshold entry exists; with an empty
                // list the flag is not changed, but an all-null array is still stored as the trend
                // thresholds.
                for (int indexJ = 0; asnThresholdInfoList.size() > indexJ; indexJ++) {
                    indi.setTrendMonitor(true);
                    setCommonIndicatorConfigurationListFromAsnExtracted(asnThresholdInfoList, threshHoldValues, indexJ);
                }
                // Monitor thresholds go to trendThresholdValues, while the TCA handler stores its
                // thresholds in thresholdValues.
                indi.setTrendThresholdValues(threshHoldValues);
            }
        }
        LOGGER.info("handlerMonitorIndiactorInfoList exit");
    }

    private void setCommonIndicatorConfigurationListFromAsnExtracted(AsnThresholdInfoList asnThresholdInfoList,
                                                                     ThresholdInfo[] threshHoldValues, int index) {
        LOGGER.info("setCommonIndicatorConfigurationListFromAsnExtracted enter");
        // The alarm level is read without a null check, so each threshold entry must carry one.
        AsnThresholdInfo asnThresholdInfo = asnThresholdInfoList.get(index);
        ThresholdInfo tmpThresholdInfo = new ThresholdInfo(asnThresholdInfo.isHigh());
        AsnAlarmLevel asnAlarmLevel = asnThresholdInfo.getEnAlarmLevel();
        // The ASN enum value is turned into a localised label; see getAlarmLevelFromAsn for the
        // mapping.
        tmpThresholdInfo.setAlarmLevel(getAlarmLevelFromAsn(asnAlarmLevel.getValue()));
        tmpThresholdInfo.setClearValue(PMSUtil.bytesConvertString(asnThresholdInfo.getClearValue()));
        tmpThresholdInfo.setHigh(asnThresholdInfo.isHigh());
        tmpThresholdInfo.setMonitor(asnThresholdInfo.isMonitor());
        tmpThresholdInfo.setTriggerValue(PMSUtil.bytesConvertString(asnThresholdInfo.getTriggerValue()));
        // The slot depends only on isHigh, so a later entry overwrites an earlier one with the
        // same flag; for entries high, low, high the third entry ends up in slot 0 and the second
        // in slot 1.
        if (asnThresholdInfo.isHigh()) {
            threshHoldValues[0] = tmpThresholdInfo;
        } else {

            threshHoldValues[1] = tmpThresholdInfo;
        }
        LOGGER.info("setCommonIndicatorConfigurationListFromAsnExtracted exit");
    }

    // Maps levels 1 to 4 to the resource strings keyed Critical, Major, Minor and Warning; any
    // other value, for example 0 or 5, gives an empty string.
    private String getAlarmLevelFromAsn(int alarmLevel) {
        LOGGER.info("getAlarmLevelFromAsn enter, the alarmLevel is {} ", alarmLevel);
        String strAlarmLevel = "";
        switch (alarmLevel) {
            case 1:
                strAlarmLevel = PerfResourceMgr.getInstance().getResString("Critical");
                break;
            case 2:
                strAlarmLevel = PerfResourceMgr.getInstance().getResString("Major");
                break;
            case 3:
                strAlarmLevel = PerfResourceMgr.getInstance().getResString("Minor");
                break;
            case 4:
                strAlarmLevel = PerfResourceMgr.getInstance().getResString("Warning");
                break;
            default:
                strAlarmLevel = "";
        }
        return strAlarmLevel;
    }

    private GranularityModel getGranularityFromAsnPmsPeriod(AsnPmsPeriod asnPeriod) {
        LOGGER.info("getGranularityFromAsnPmsPeriod enter, the asnPeriod is {}", asnPeriod);
        GranularityModel granModel = new GranularityModel();
        if (asnPeriod != null) {
            // A period value of 0 is treated like a missing period, and the period ID is then
            // ignored.
            if (asnPeriod.getPeriodValue().intValue() == 0) {
                granModel.setType(0);
                granModel.setValue(0);
            } else {
                // Otherwise the value comes from the period value and the type from the period ID,
                // for example a period value of 900 with period ID 1 gives value 900 and type 1.
                granModel.setValue(asnPeriod.getPeriodValue().intValue());
                granModel.setType(asnPeriod.getPeriodId().intValue());
            }
        } else {
            granModel.setType(0);
            granModel.setValue(0);
        }
        // The display string is derived only from the numeric value, so it is formatted even for
        // the zero case.
        granModel.setStrGran(CustomerPeriodUtil.formatGranularity(granModel.getValue()));
        return granModel;
    }

    public String getTemplateName() {
        return templateName;
    }

    public void setTemplateName(String templateName) {
        this.templateName = templateName;
    }

    public void setSystemDefinedFlag(int systemDefinedFlag) {
        this.systemDefinedFlag = systemDefinedFlag;
    }

    public int getSystemDefinedFlag() {
        return systemDefinedFlag;
    }

    public void setTemplateType(int templateType) {
        this.templateType = templateType;
    }

    public int getTemplateType() {
        return templateType;
    }

    public int getTemplateId() {
        return templateId;
    }

    public void setTemplateId(int templateId) {
        this.templateId = templateId;
    }

    public void setResTypeId(int resTypeId) {
        this.resTypeId = resTypeId;
    }

    public int getResTypeId() {
        return resTypeId;
    }

    public int getTempalteStyle() {
        return tempalteStyle;
    }

    public void setTempalteStyle(int tempalteStyle) {
        this.tempalteStyle = tempalteStyle;
    }

    public int getAuto() {
        return auto;
    }

    public void setAuto(int auto) {
        this.auto = auto;
    }

    public void setAnyIndiSelected(boolean isAnyIndiSelected) {
        this.isAnyIndiSelected = isAnyIndiSelected;
    }

    public boolean isAnyIndiSelected() {
        return isAnyIndiSelected;
    }

    public GranularityModel getGranularity() {
        return granularity;
    }

    public void setGranularity(GranularityModel granularity) {
        this.granularity = granularity;
    }

    public List<CommonIndicatorConfiguration> getIndiConfigList() {
        return indiConfigList;
    }

    public void setIndiConfigList(List<CommonIndicatorConfiguration> indiConfigList) {
        this.indiConfigList = indiConfigList;
    }

    public Map<Integer, ISLAMIBParaDataModel> getResTypeSlaModelMap() {
        return resTypeSlaModelMap;
    }

    public void setResTypeSlaModelMap(Map<Integer, ISLAMIBParaDataModel> resTypeSlaModelMap) {
        this.resTypeSlaModelMap = resTypeSlaModelMap;
    }

    public ResourceTypeInfo getResTypeInfo() {
        return resTypeInfo;
    }

    public void setResTypeInfo(ResourceTypeInfo resTypeInfo) {
        this.resTypeInfo = resTypeInfo;
    }

    // Returns the live list, not a copy, or null when no member has been added.
    public List<CommonTemplateCreateModel> getMultiMemberTemplateList() {
        return multiMemberTemplateList;
    }

    public CompositeNELevelTemplateInfo getMemberLevelFilterAttrInfo() {
        return memberLevelFilterAttrInfo;
    }

    public void setMemberLevelFilterAttrInfo(CompositeNELevelTemplateInfo memberLevelFilterAttrInfo) {
        this.memberLevelFilterAttrInfo = memberLevelFilterAttrInfo;
    }

    public List<IndicatorRoleAttribute> getIndiRoleAttrLst() {
        return indiRoleAttrLst;
    }

    public void setIndiRoleAttrLst(List<IndicatorRoleAttribute> indiRoleAttrLst) {
        this.indiRoleAttrLst = indiRoleAttrLst;
    }

    public int getSupportTrend() {
        return supportTrend;
    }

    public void setSupportTrend(int supportTrend) {
        this.supportTrend = supportTrend;
    }

    public int getRoleId() {
        return roleId;
    }

    public void setRoleId(int roleId) {
        this.roleId = roleId;
    }

    // Not set by the ASN conversion; it keeps the -1 default until a caller sets it.
    public int getBackupTemplateId() {
        return backupTemplateId;
    }

    public void setBackupTemplateId(int backupTemplateId) {
        this.backupTemplateId = backupTemplateId;
    }

    // Filled from the ASN field for default-template support when present; otherwise it stays -1.
    public int getDefaultFlag() {
        return defaultFlag;
    }

    public void setDefaultFlag(int defaultFlag) {
        this.defaultFlag = defaultFlag;
    }

    // Stays 0 unless the ASN info carries an advanced configuration value or a caller sets it.
    public int getAdvancedConfig() {
        return advancedConfig;
    }

    public void setAdvancedConfig(int advancedConfig) {
        this.advancedConfig = advancedConfig;
    }
}
