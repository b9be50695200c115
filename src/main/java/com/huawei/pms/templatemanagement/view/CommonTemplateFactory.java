/*
 * Builds the create, view, modify and merge dialogs and the view panel for monitoring templates,
 * choosing the concrete class from the style type of the ResourceTypeInfo given to the
 * constructor. Every chooser uses the same grouping: style types 1 and 6 get the simple variant,
 * 2, 3 and 8 the link variant, 4 and 5 the multi-member variant, and 7 the device-style variant;
 * any other value yields null. Template details come from CommonTemplateController and are stamped
 * with the factory's resTypeInfo. Merging loads each template, asks the user to confirm when one
 * template's indicator IDs contain the other's, then combines indicators or member templates,
 * dropping duplicates and conflicting indicator groups.
 */
package com.huawei.pms.templatemanagement.view;

import com.huawei.pms.common.util.PerfCommonUtil;
import com.huawei.pms.indiselection.controller.IndicatorSelctionControler;
import com.huawei.pms.templatemanagement.common.CommonTemplateIndicatorPanel;
import com.huawei.pms.templatemanagement.common.DeviceSeriesTemplate;
import com.huawei.pms.templatemanagement.common.IResTabListener;
import com.huawei.pms.templatemanagement.controller.CommonTemplateController;
import com.huawei.pms.templatemanagement.data.CommonIndicatorConfiguration;
import com.huawei.pms.templatemanagement.data.CommonTemplateCreateModel;
import com.huawei.pms.templatemanagement.view.merge.CommonTemplateDeviceStyleMergeDialog;
import com.huawei.pms.templatemanagement.view.merge.CommonTemplateLinkMergeDailog;
import com.huawei.pms.templatemanagement.view.merge.CommonTemplateMultiMemberMergeDailog;
import com.huawei.pms.templatemanagement.view.merge.CommonTemplateSimpleMergeDailog;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.asngen.monitortmpl.AsnCommonTemplateInfoResp;
import com.huawei.pmsutility.common.resourcetree.PerfCommonController;
import com.huawei.pmsutility.common.resourcetree.ResourceTypeInfo;
import com.huawei.pmsutility.common.util.CommonUtility;
import com.huawei.pmsutility.common.util.IndicatorUtil;
import com.huawei.pmsutility.common.util.PMSFrameworkUtil;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.pmsutility.customperiod.data.GranularityModel;
import com.huawei.pmsutility.indiselection.model.IndiGrpEnableDisableRestrictionInfo;
import com.huawei.pmsutility.indiselection.model.IndiGrpRestrictionPair;
import com.huawei.pmsutility.indiselection.model.ResTypeIndiGrpRestrictionInfo;
import com.huawei.pmsutility.monitortemplate.data.datamonitortemplate.DataTemplateResModel;
import com.swimap.iview.util.DebugTracer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import org.apache.commons.collections4.CollectionUtils;

/**
 * Shared by every instance method that picks a dialog or loads a template; getViewPanel is the
 * only method that checks it for null, and there it returns null.
 */
public class CommonTemplateFactory {
    private ResourceTypeInfo resTypeInfo;

    /**
     * Returns null for unlisted style types, and also for style types 1 and 6 when the resource
     * type has no indicator groups, so callers must check the result; the granularity model is
     * only passed through to the dialog.
     */
    public ACommonTemplateDailog getCreateDailog(GranularityModel granModel) {
        ACommonTemplateDailog dailog = null;
        switch (resTypeInfo.getResStyleType()) {
            case 1:
            case 6:
                if (checkForIndicators()) {
                    dailog = new CommonTemplateSimpleCreateDailog(resTypeInfo, granModel);
                }
                break;
            case 2:
            case 3:
            case 8:
                dailog = new CommonTemplateLinkCreateDailog(resTypeInfo, granModel);
                break;
            case 4:
            case 5:
                dailog = new CommonTemplateMultiMemberCreateDailog(resTypeInfo, granModel);
                break;
            case 7:
                dailog = new CommonTemplateDeviceStyleCreateDialog(resTypeInfo, granModel);
                break;
            default:
                break;
        }
        return dailog;
    }

    /**
     * Shows a modal warning as a side effect when it returns false; a PerfException from the
     * lookup is traced and then handled the same as an empty result, so the user still sees the
     * warning.
     */
    private boolean checkForIndicators() {
        DataTemplateResModel template = null;
        try {
            template = IndicatorSelctionControler.getIndicatorListforResourceType(resTypeInfo.getResTypeID(), false);

        } catch (PerfException e) {
            DebugTracer.trace(e);
        }
        // All three checks must pass; a null template, a null group list or an empty group list
        // each fall through to the warning.
        if (template != null && template.getIndicatorGrpLst() != null && !template.getIndicatorGrpLst().isEmpty()) {
            return true;
        } else {
            PerfCommonUtil.showWarningMsgDlg(PMSFrameworkUtil.getMainFrame(),
                    PerfResourceMgr.getInstance().getResString("NO_KEY_INDICATORS_AVAILABLE"));
            return false;
        }
    }

    /**
     * A failed lookup still produces a model that carries only resTypeInfo (see
     * getMonitoringTemplateByTemplateId), so a dialog is built even for an unknown ID; only an
     * unlisted style type gives null.
     */
    public ACommonTemplateDailog getViewDailog(int TemplateId) {
        ACommonTemplateDailog dailog = null;
        switch (resTypeInfo.getResStyleType()) {
            case 1:
            case 6:

                dailog = new CommonTemplateSimpleViewDailog(getMonitoringTemplateByTemplateId(TemplateId));
                break;

            case 2:
            case 3:
            case 8:
                dailog = new CommonTemplateLinkViewDailog(getMonitoringTemplateByTemplateId(TemplateId));
                break;

            case 4:
            case 5:
                dailog = new CommonTemplateMultiMemberViewDailog(getMonitoringTemplateByTemplateId(TemplateId));
                break;

            case 7:
                dailog = new CommonTemplateDeviceStyleViewDialog(getMonitoringTemplateByTemplateId(TemplateId));
                break;

            default:
                break;
        }

        return dailog;
    }

    /**
     * Unlike the dialog methods, this returns null when no resource type was supplied as well as
     * for unlisted style types.
     */
    public IResTabListener getViewPanel(int TemplateId) {
        IResTabListener dailog = null;
        CommonTemplateCreateModel templaterDetails = null;

        if (null == resTypeInfo) {
            return dailog;
        }

        switch (resTypeInfo.getResStyleType()) {
            case 1:
            case 6:
                templaterDetails = getMonitoringTemplateByTemplateId(TemplateId);
                dailog = new TemplateIndicatorSelectionTabPanel(templaterDetails);

                break;

            case 2:
            case 3:
            case 8:
                templaterDetails = getMonitoringTemplateByTemplateId(TemplateId);
                dailog = new TemplateLinkSelectionPanel(templaterDetails, 2,
                        false, resTypeInfo);

                break;

            case 4:
            case 5:
                templaterDetails = getMonitoringTemplateByTemplateId(TemplateId);
                CommonTemplateIndicatorPanel oCommonTemplateIndicatorPanel = new CommonTemplateIndicatorPanel(
                        templaterDetails, 2, null);

                dailog = oCommonTemplateIndicatorPanel;
                break;

            case 7:
                templaterDetails = getMonitoringTemplateByTemplateId(TemplateId);
                DeviceSeriesTemplate viewPanel = new DeviceSeriesTemplate(templaterDetails,
                        2);

                // An initialisation failure is shown to the user, with the exception message used
                // as the resource key for the error text; the panel is still returned afterwards.
                try {
                    viewPanel.initalize();
                } catch (PerfException e) {
                    CommonUtility.showErrorMsgDlg(PMSFrameworkUtil.getMainFrame(),
                            PerfResourceMgr.getInstance().getResString(e.getMessage()), e.getErrorCode());
                }

                dailog = viewPanel;
                break;

            default:
                break;
        }

        return dailog;
    }

    /**
     * Never throws: on PerfException the freshly constructed empty model is returned instead, and
     * both paths attach resTypeInfo. The failure is traced only for positive IDs, so a lookup with
     * 0 or a negative ID fails silently.
     */
    public CommonTemplateCreateModel getMonitoringTemplateByTemplateId(int templateId) {
        CommonTemplateCreateModel tempalteDetails = new CommonTemplateCreateModel();

        try {
            tempalteDetails = new CommonTemplateController()
                    .getMonitoringTemplateByTemplateID(templateId, resTypeInfo.getResStyleType());
            tempalteDetails.setResTypeInfo(resTypeInfo);
            return tempalteDetails;
        } catch (PerfException e) {
            if (templateId > 0) {
                DebugTracer.trace(e);
            }
            tempalteDetails.setResTypeInfo(resTypeInfo);
            return tempalteDetails;
        }
    }

    /**
     * Same recovery rules as the one-argument overload, but it calls the controller's
     * three-argument lookup with true.
     */
    public CommonTemplateCreateModel getMonitoringTemplateByTemplateId(int templateId, boolean isModify) {
        CommonTemplateCreateModel tempalteDetails = new CommonTemplateCreateModel();

        try {
            tempalteDetails = new CommonTemplateController()
                    .getMonitoringTemplateByTemplateID(templateId, resTypeInfo.getResStyleType(), true);
            tempalteDetails.setResTypeInfo(resTypeInfo);
            return tempalteDetails;
        } catch (PerfException e) {
            if (templateId > 0) {
                DebugTracer.trace(e);
            }
            tempalteDetails.setResTypeInfo(resTypeInfo);
            return tempalteDetails;
        }
    }

    /**
     * getModifyDailog relies on the controller's layout: entry 0 is a CommonTemplateCreateModel
     * and entry 1 an AsnCommonTemplateInfoResp. On PerfException the initial empty list is
     * returned, which makes getModifyDailog return null.
     */
    private List<Object> getMonitoringTemplateByTemplateIdWithClone(int templateId) {
        List<Object> oMonitortemlates = new ArrayList<>(2);

        try {
            oMonitortemlates = new CommonTemplateController()
                    .getMonitoringTemplateWithCloneByTemplateID(templateId, resTypeInfo.getResStyleType());
        } catch (PerfException e) {
            if (templateId > 0) {
                DebugTracer.trace(e);
            }
        }
        // Only model entries get the resource type; the clone response in the list is left
        // untouched.
        for (Object commonTemplateCreateModel : oMonitortemlates) {
            if (commonTemplateCreateModel instanceof CommonTemplateCreateModel) {
                ((CommonTemplateCreateModel) commonTemplateCreateModel).setResTypeInfo(resTypeInfo);
            }
        }

        return oMonitortemlates;
    }

    /**
     * Returns null unless the lookup produced exactly two entries and the style type is listed.
     * Each dialog receives copyObject() of entry 0; the link variant also receives an extra true
     * argument.
     */
    public ACommonTemplateDailog getModifyDailog(int tempalteID, int iTemplDefined, boolean isUsed) {
        ACommonTemplateDailog dailog = null;
        List<Object> templateList = getMonitoringTemplateByTemplateIdWithClone(tempalteID);
        if (templateList.size() == 2) {
            AsnCommonTemplateInfoResp cloneTemplateDetails = (AsnCommonTemplateInfoResp) templateList.get(1);
            switch (resTypeInfo.getResStyleType()) {
                case 1:
                case 6:
                    // Simple mode : Template
                    dailog = new CommonTemplateSimpleModifyDailog(
                            ((CommonTemplateCreateModel) templateList.get(0)).copyObject(), iTemplDefined, isUsed);
                    break;

                case 2:
                case 3:
                case 8:
                    dailog = new CommonTemplateLinkModifyDailog(
                            ((CommonTemplateCreateModel) templateList.get(0)).copyObject(), iTemplDefined, isUsed, true);
                    break;

                case 4:
                case 5:
                    // MultiMember
                    dailog = new CommonTemplateMultiMemberModifyDailog(
                            ((CommonTemplateCreateModel) templateList.get(0)).copyObject(), iTemplDefined, isUsed);
                    break;

                case 7:
                    dailog = new CommonTemplateDeviceStyleModifyDialog(
                            ((CommonTemplateCreateModel) templateList.get(0)).copyObject(), iTemplDefined, isUsed);
                    break;

                default:

                    break;
            }
            // The clone response is attached only when a style case matched and a dialog was
            // built.
            if (dailog != null) {
                dailog.setCloneTemplateDetails(cloneTemplateDetails);
            }
        }
        return dailog;
    }

    /**
     * Unlike the single-template loaders, a failed lookup of any ID propagates as PerfException.
     * Null is returned when the user declines the containment warning or when the style type is
     * not listed.
     */
    public ACommonTemplateDailog getMergeDailog(int[] tempalteIdArr) throws PerfException {
        ACommonTemplateDailog dailog = null;
        List<CommonTemplateCreateModel> templateList = getTemplateDetailsByTemplateId(tempalteIdArr);
        if (showIndicatorContainsMsg(templateList)) {
            CommonTemplateCreateModel createModel = getMergeMonitoringTemplate(templateList);

            switch (resTypeInfo.getResStyleType()) {
                case 1:
                case 6:
                    // Simple mode : Template
                    dailog = new CommonTemplateSimpleMergeDailog(createModel.copyObject());
                    break;

                case 2:
                case 3:
                case 8:
                    dailog = new CommonTemplateLinkMergeDailog(createModel.copyObject());
                    break;

                case 4:
                case 5:
                    // MultiMember
                    dailog = new CommonTemplateMultiMemberMergeDailog(createModel.copyObject());
                    break;

                case 7:
                    dailog = new CommonTemplateDeviceStyleMergeDialog(createModel.copyObject());
                    break;

                default:

                    break;
            }
        }

        return dailog;
    }

    /**
     * Result order follows the ID array, which decides both the merged name's order and which
     * template becomes the base object of the merge (the first).
     */
    private List<CommonTemplateCreateModel> getTemplateDetailsByTemplateId(int[] templateIdArr)
            throws PerfException {
        List<CommonTemplateCreateModel> templateList = new ArrayList<>();

        for (int templateId : templateIdArr) {
            CommonTemplateCreateModel templateModel = new CommonTemplateController()
                    .getMonitoringTemplateByTemplateID(templateId, resTypeInfo.getResStyleType());
            templateList.add(templateModel);
        }

        return templateList;
    }

    /**
     * The containment check runs only for exactly two templates; any other count proceeds without
     * a prompt. containsAll ignores order and duplicates, and identical sets take the first
     * branch. For example, IDs [1,2,3] and [2,3] give a message naming template 0 as the larger
     * one. An empty second list is contained in any list, so it also triggers the prompt. The
     * merge continues only when the dialog returns option 0.
     */
    private boolean showIndicatorContainsMsg(List<CommonTemplateCreateModel> templateList) {
        int checkTemplateSize = 2;
        if (templateList.size() == checkTemplateSize) {
            CommonTemplateCreateModel model0 = templateList.get(0);
            CommonTemplateCreateModel model1 = templateList.get(1);
            List<Integer> templateIndiList0 = getAllIndicatorId(model0);
            List<Integer> templateIndiList1 = getAllIndicatorId(model1);
            if (templateIndiList0.containsAll(templateIndiList1)) {
                int iOption = CommonUtility.showWarningMsgDlg(PMSFrameworkUtil.getMainFrame(),
                        getIndicatorContainsMsg(model0.getTemplateName(), model1.getTemplateName()));
                return iOption==0;

            } else if (templateIndiList1.containsAll(templateIndiList0)) {
                int iOption = CommonUtility.showWarningMsgDlg(PMSFrameworkUtil.getMainFrame(),
                        getIndicatorContainsMsg(model1.getTemplateName(), model0.getTemplateName()));
                return iOption==0;

            }
        }

        return true;
    }

    /**
     * The resource string is filled in order with the containing template's name, then the
     * contained one's; Locale.ROOT keeps the result independent of the default locale.
     */
    private String getIndicatorContainsMsg(final String largeTemplateName, final String smallTemplateName) {
        return String.format(Locale.ROOT, PerfResourceMgr.getInstance().getResString("MERGE_TEMPLATE_CONFIRM"),
                largeTemplateName, smallTemplateName);
    }

    /**
     * A template with its own indicator configs reports their IDs. Otherwise the method recurses
     * into its member templates, so a composite template yields the concatenated IDs of all its
     * members, with duplicates kept.
     */
    private List<Integer> getAllIndicatorId(CommonTemplateCreateModel templateModel) {
        List<Integer> indicatorIdList = new ArrayList<>();
        List<CommonIndicatorConfiguration> simpleTemplateIndiList = templateModel.getIndiConfigList();

        if (!CollectionUtils.isEmpty(simpleTemplateIndiList)) {
            simpleTemplateIndiList.forEach(indi -> indicatorIdList.add(indi.getIndiInfo().getIndiID()));
        } else {
            List<CommonTemplateCreateModel> compositeTemplatelist = templateModel.getMultiMemberTemplateList();

            compositeTemplatelist.forEach(model -> indicatorIdList.addAll(getAllIndicatorId(model)));
        }

        return indicatorIdList;
    }

    /**
     * The name must be generated before merging, because both merge helpers reuse
     * templateList.get(0) as the result and blank its name; generating it afterwards would drop
     * the first template's name.
     */
    private CommonTemplateCreateModel getMergeMonitoringTemplate(List<CommonTemplateCreateModel> templateList)
            throws PerfException {

        CommonTemplateCreateModel mergeModel;
        int resStyleType = resTypeInfo.getResStyleType();
        String mergeTemplateName = generateMergeTemplateName(templateList);

        // Style types 4, 5 and 7 merge member by member; all other style types merge flat
        // indicator lists.
        if (resStyleType == 5 || resStyleType == 4
                || resStyleType == 7) {
            mergeModel = getModelFromMemberTemplate(templateList);
        } else {
            mergeModel = distinctByIndicatorId(templateList);
        }

        mergeModel.setTemplateName(mergeTemplateName);
        mergeModel.setResTypeInfo(resTypeInfo);

        return mergeModel;
    }

    /**
     * Joins names with "-" in list order and stops before any append that would push the length
     * past 256. For example, "A", "B", "C" gives "A-B-C", but if adding "-C" would reach 257
     * characters the result is "A-B". The first name is taken without a length check, and a null
     * list gives "".
     */
    private static String generateMergeTemplateName(List<CommonTemplateCreateModel> templateList) {
        String templateName = "";
        if (templateList != null) {

            for (int i = 0; i < templateList.size(); i++) {
                CommonTemplateCreateModel templateModel = templateList.get(i);
                if (i == 0) {
                    templateName = templateModel.getTemplateName();
                } else {
                    String templateNameTmp = templateName + "-" + templateModel.getTemplateName();
                    if (templateNameTmp.length() > 256) {
                        return templateName;
                    }
                    templateName = templateNameTmp;
                }
            }
        }
        return templateName;
    }

    /**
     * Mutates its input: the result is the first template object itself, with its name blanked and
     * its indicator list replaced. Configs from all templates are concatenated in list order, and
     * the first occurrence of each getIndiInfo() value wins, compared with that type's equals and
     * hashCode. The result is then filtered for conflicting groups using the first template's
     * resTypeId. An empty input gives a new empty model.
     */
    private CommonTemplateCreateModel distinctByIndicatorId(List<CommonTemplateCreateModel> templateList)
            throws PerfException {
        CommonTemplateCreateModel mergeModel = new CommonTemplateCreateModel();

        if (!templateList.isEmpty()) {
            mergeModel = templateList.get(0);
            mergeModel.setTemplateName("");

            List<CommonIndicatorConfiguration> allIndicatorList = new ArrayList<>();
            for (CommonTemplateCreateModel templateModel : templateList) {
                allIndicatorList.addAll(templateModel.getIndiConfigList());
            }

            List<CommonIndicatorConfiguration> distinctIndicatorList = allIndicatorList.stream()
                    .filter(distinctByKey(CommonIndicatorConfiguration::getIndiInfo)).collect(Collectors.toList());
            mergeModel.setIndiConfigList(filterConflictIndicatorGroup(distinctIndicatorList, mergeModel.getResTypeId()));
        }

        return mergeModel;
    }

    /**
     * Each call returns a predicate with its own seen-map, which answers true only the first time
     * a key appears. putIfAbsent returns null exactly when the key was absent, so a stream keeps
     * only the first element per key.
     */
    private static <T> Predicate<T> distinctByKey(Function<? super T, Object> keyExtractor) {
        Map<Object, Boolean> seen = new ConcurrentHashMap<>();

        return t -> seen.putIfAbsent(keyExtractor.apply(t), Boolean.TRUE) == null;
    }

    /**
     * Mutates its input: the first template becomes the result. Members of all templates are
     * pooled, grouped by resource type ID, and each group is merged with distinctByIndicatorId,
     * which reuses that group's first member as the merged member. The groups come out of
     * groupingBy's map, so the merged members follow the map's iteration order rather than the
     * input order.
     */
    private CommonTemplateCreateModel getModelFromMemberTemplate(List<CommonTemplateCreateModel> templateList)
            throws PerfException {

        CommonTemplateCreateModel mergeModel = new CommonTemplateCreateModel();

        if (!templateList.isEmpty()) {
            mergeModel = templateList.get(0);
            mergeModel.setTemplateName("");

            List<CommonTemplateCreateModel> memberList = new ArrayList<>();
            for (CommonTemplateCreateModel template : templateList) {
                memberList.addAll(template.getMultiMemberTemplateList());
            }

            Map<Integer, List<CommonTemplateCreateModel>> groupMap = memberList.stream()
                    .collect(Collectors.groupingBy(CommonTemplateCreateModel::getResTypeId));

            // Clearing is done only after memberList has already copied the first template's
            // members, so they are not lost; the merged members then replace them.
            mergeModel.getMultiMemberTemplateList().clear();
            for (List<CommonTemplateCreateModel> model : groupMap.values()) {
                mergeModel.addMultiMemberTemplateList(distinctByIndicatorId(model));
            }
        }

        return mergeModel;
    }

    /**
     * Filter out PTN transport indicators whose group conflicts with the group of the first indicator.
     * 
     * @param indicatorList list of indicators
     * @param resTypeId resource type id
     * @return the remaining indicators
     */
    private List<CommonIndicatorConfiguration> filterConflictIndicatorGroup(
            List<CommonIndicatorConfiguration> indicatorList, int resTypeId) throws PerfException {

        // Needs at least one indicator to survive the restriction step, because the first
        // survivor, read via get(0), is the reference for group ID and period support status.
        List<CommonIndicatorConfiguration> list = new ArrayList<>();
        List<CommonIndicatorConfiguration> filterY1731IndicatorList = filterY1731ConflictIndicatorGroup(indicatorList,
                resTypeId);
        int checkIndicatorGrpId = filterY1731IndicatorList.get(0).getIndiInfo()
                .getIndiGrpId();
        boolean isEthRmonIndicatorGrp = isEthPortRmonIndicatorGroup(checkIndicatorGrpId);
        int periodSupportStatus = filterY1731IndicatorList.get(0).getIndiInfo()
                .getPeriodSupportStatus();
        // Indicators outside PTN transport groups are always kept; PTN transport ones are kept
        // only when isNotConflictIndicatorGroup accepts them against the reference.
        for (CommonIndicatorConfiguration indicator : filterY1731IndicatorList) {
            int indicatorGrpId = indicator.getIndiInfo().getIndiGrpId();
            if (IndicatorUtil.isPtnTransIndiGrp(indicatorGrpId)) {
                if (isNotConflictIndicatorGroup(indicator, periodSupportStatus, checkIndicatorGrpId,
                        isEthRmonIndicatorGrp)) {
                    list.add(indicator);
                }
            } else {
                list.add(indicator);
            }
        }
        return list;

    }

    /**
     * Resource types without role support, or ones that cannot be found, get the input list back
     * unchanged. Otherwise groups that conflict with an earlier kept group are dropped, and at
     * most getIndiGrpSelectMax groups that appear in any restriction pair are kept, counted in
     * order of first appearance; unrestricted groups are always kept. Example: groups [10,20,30],
     * pair (10,20), max 1: 20 is removed as a conflict, 10 uses the one restricted slot, and 30 is
     * kept because it is unrestricted.
     */
    private List<CommonIndicatorConfiguration> filterY1731ConflictIndicatorGroup(
            List<CommonIndicatorConfiguration> indicatorList, int resTypeId) throws PerfException {
        ResourceTypeInfo resourceTypeInfo = PerfCommonController.getInstance().getResourceTypeInfo(resTypeId);
        IndiGrpEnableDisableRestrictionInfo indiGrpEnableDisableRestrictionInfo;
        if (resourceTypeInfo != null && resourceTypeInfo.isIndiRoleSupported()) {
            indiGrpEnableDisableRestrictionInfo = IndicatorSelctionControler
                    .getIndiGrpEnableDisableRestrictionInfo(resourceTypeInfo.getResTypeID());
            Map<Integer, List<Integer>> restrictedGrpIDMap = populateRestrictedIndiGrpIdMap(
                    indiGrpEnableDisableRestrictionInfo);
            Map<Integer, List<CommonIndicatorConfiguration>> groupIdMap = indicatorList.stream()
                    .collect(Collectors.groupingBy(indicator -> indicator.getIndiInfo().getIndiGrpId()));
            // Distinct group IDs in first-appearance order, so indicators that appear earlier win
            // conflicts and restricted slots.
            List<Integer> groupIdList = indicatorList.stream()
                    .map(indicator -> indicator.getIndiInfo().getIndiGrpId()).distinct().collect(Collectors.toList());
            List<Integer> filterIndigroupIdList = removeConflictIndicatorGroupId(restrictedGrpIDMap, groupIdList);
            List<CommonIndicatorConfiguration> list = new ArrayList<>();
            int restrictedGrpCount = 0;
            for (Integer indicatorGourpId : filterIndigroupIdList) {
                if (!restrictedGrpIDMap.containsKey(indicatorGourpId)) {
                    list.addAll(groupIdMap.get(indicatorGourpId));
                } else {
                    if (restrictedGrpCount < indiGrpEnableDisableRestrictionInfo.getIndiGrpSelectMax()) {
                        list.addAll(groupIdMap.get(indicatorGourpId));
                        restrictedGrpCount++;
                    }
                }
            }
            return list;
        }
        return indicatorList;
    }

    /**
     * Greedy in list order: a group is kept unless an already kept group names it as conflicting,
     * and only kept groups block later ones. Example: [10,20,30] with 10→[20] and 20→[10] keeps
     * 10, skips 20, and keeps 30.
     */
    private List<Integer> removeConflictIndicatorGroupId(Map<Integer, List<Integer>> restrictedGrpIDMap,
            List<Integer> groupIdList) {
        List<Integer> filterIndigroupIdList = new ArrayList<>();
        Set<Integer> restrictedGrpIDSet = new HashSet<>();
        for (Integer indicatorGrpId : groupIdList) {
            if (!restrictedGrpIDSet.contains(indicatorGrpId)) {
                filterIndigroupIdList.add(indicatorGrpId);
                if (restrictedGrpIDMap.get(indicatorGrpId) != null) {
                    restrictedGrpIDSet.addAll(restrictedGrpIDMap.get(indicatorGrpId));
                }
            }
        }
        return filterIndigroupIdList;
    }

    /**
     * Each pair is recorded in both directions, so a lookup by either group finds the other; pair
     * (10,20) gives 10→[20] and 20→[10]. Repeated pairs only add duplicate entries, which the set
     * in removeConflictIndicatorGroupId absorbs.
     */
    private Map<Integer, List<Integer>> populateRestrictedIndiGrpIdMap(
            IndiGrpEnableDisableRestrictionInfo indiGrpEnableDisableRestrictionInfo) {
        Map<Integer, List<Integer>> restrictedGrpIDMap = new HashMap<>();
        List<ResTypeIndiGrpRestrictionInfo> indiGrpRestrictionLst = indiGrpEnableDisableRestrictionInfo
                .getIndiGrpRestrictionLst();
        for (ResTypeIndiGrpRestrictionInfo grpRestrictionInfo : indiGrpRestrictionLst) {
            List<IndiGrpRestrictionPair> indiGrpRestrictionPairLst = grpRestrictionInfo.getIndiGrpRestrictionPairLst();
            for (IndiGrpRestrictionPair pair : indiGrpRestrictionPairLst) {
                int indiGrpFirst = pair.getIndiGrpFirst();
                int indiGrpSec = pair.getIndiGrpSecond();
                List<Integer> indicatorGrpList = restrictedGrpIDMap.computeIfAbsent(indiGrpFirst,
                        k -> new ArrayList<>());
                indicatorGrpList.add(indiGrpSec);
                indicatorGrpList = restrictedGrpIDMap.computeIfAbsent(indiGrpSec, k -> new ArrayList<>());
                indicatorGrpList.add(indiGrpFirst);
            }
        }
        return restrictedGrpIDMap;
    }

    /**
     * Matches exactly three fixed group IDs; when the reference group is one of them,
     * period-status matching is switched off in isNotConflictIndicatorGroup.
     */
    private boolean isEthPortRmonIndicatorGroup(int indicatorGrpId) {
        return indicatorGrpId == 30014
                || indicatorGrpId == 30242
                || indicatorGrpId == 30258;
    }

    /**
     * Keeps an indicator that is in the reference group, or whose bit 4 of the period support
     * status equals the reference's when the reference is not one of the three groups from
     * isEthPortRmonIndicatorGroup. Example: reference status 5 and indicator status 6 both have
     * bit 4 set, so the indicator is kept; status 2 lacks it, so it is dropped unless it shares
     * the reference group.
     */
    private boolean isNotConflictIndicatorGroup(CommonIndicatorConfiguration indicator, int checkStatus,
            int checkIndicatorGrpId, boolean isEthRmonIndicatorGrp) {
        int indicatorGoupId = indicator.getIndiInfo().getIndiGrpId();
        int periodStatus = indicator.getIndiInfo().getPeriodSupportStatus();
        boolean isSameStatus = (4
                & checkStatus) == (4 & periodStatus);
        return indicatorGoupId == checkIndicatorGrpId || (isSameStatus && !isEthRmonIndicatorGrp);
    }

    /**
     * Stores the given resource type as is, without validation; getViewPanel is the only method
     * that tolerates null.
     */
    public CommonTemplateFactory(ResourceTypeInfo resTypeInfo) {
        this.resTypeInfo = resTypeInfo;
    }

}
