/*
 * Serves the report designer's resource tree and indicator group details from ReportConfigDao.
 * getPmsResource walks a chain of DAO queries for one parent node until one of them returns rows,
 * then merges resources and groups into one list. getPmsResourceDetails builds one group's detail
 * object from three separate queries: properties, indicator IDs and group name.
 */
package com.huawei.u2020.perfreportwebsite.impl;

import com.huawei.bsp.deploy.util.SystemUtil;
import com.huawei.bsp.remoteservice.exception.ServiceException;
import com.huawei.bsp.roa.common.HttpContext;
import com.huawei.u2020.perfreportwebsite.constants.PerfConstants;
import com.huawei.u2020.perfreportwebsite.delegate.IWEBReportConfigServiceDelegate;
import com.huawei.u2020.perfreportwebsite.model.ReportIndicator;
import com.huawei.u2020.perfreportwebsite.model.ReportResource;
import com.huawei.u2020.perfreportwebsite.model.ReportResourceDetail;
import com.huawei.u2020.perfreportwebsite.report.dao.ReportConfigDao;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class IWEBReportConfigServiceDelegateImpl implements IWEBReportConfigServiceDelegate {
    private static final String OSS_LANG_ENV = "OSS_LANG";

    private static final String OSS_LANG_ENV_CN = "zh_CN";

    @Autowired
    private ReportConfigDao reportConfigDao;

    @Override
    public List<ReportResource> getPmsResource(HttpContext context, String parentId) throws ServiceException {
        List<ReportResource> pmsResource = null;
        List<ReportResource> pmsGrpResource;
        int queryParentId;
        // The literal "root" maps to node 1. Any other value, null included, goes to parseInt, so
        // a non-numeric ID throws NumberFormatException.
        if (StringUtils.equals(parentId, "root")) {
            queryParentId = 1;
        } else {
            queryParentId = Integer.parseInt(parentId);
        }
        pmsResource = reportConfigDao.getPmsResource(queryParentId);
        pmsGrpResource = reportConfigDao.getPmsGrpResource(queryParentId);
        // Fallback chain: member and TDT resources are read only when the plain resource and group
        // queries are both empty. Member groups are read only when those are empty too.
        if (pmsResource.isEmpty() && pmsGrpResource.isEmpty()) {
            pmsResource = reportConfigDao.getMemberResource(queryParentId);
            pmsResource.addAll(reportConfigDao.getTdtResource(queryParentId));
            if (pmsResource.isEmpty()) {
                pmsGrpResource = reportConfigDao.getMemberGrpResource(queryParentId);
            }
        }
        // CollectionUtils.size counts a null list as 0, so the sizing holds even when a DAO
        // returns null.
        int totalSize = CollectionUtils.size(pmsGrpResource) + CollectionUtils.size(pmsResource);
        List<ReportResource> totalResources = new ArrayList<>(totalSize);
        // Plain resources come first in the result and groups follow.
        if (CollectionUtils.isNotEmpty(pmsResource)) {
            totalResources.addAll(pmsResource);
        }
        if (CollectionUtils.isNotEmpty(pmsGrpResource)) {
            // Only group entries get the fixed period list. They are changed in place before they
            // are added.
            pmsGrpResource.forEach(resource -> resource.setSupportPeriod(PerfConstants.INDICATOR_GRP_PERIOD));
            totalResources.addAll(pmsGrpResource);
        }
        return totalResources;
    }

    @Override
    public ReportResourceDetail getPmsResourceDetails(HttpContext context, String indicatorGrpId) throws ServiceException {
        List<ReportIndicator> pmsProperties = reportConfigDao.getPmsProperties(indicatorGrpId);

        // 封装成返回对象给图元
        ReportResourceDetail reportResourceDetail = new ReportResourceDetail();
        reportResourceDetail.setResTypeId(indicatorGrpId);
        reportResourceDetail.setProperties(pmsProperties);
        // When the OSS_LANG environment variable is zh_CN, each property's label is replaced by
        // its Chinese name. Otherwise labels stay as the DAO returned them.
        if (OSS_LANG_ENV_CN.equals(SystemUtil.getenv(OSS_LANG_ENV))) {
            for (ReportIndicator reportIndicator : pmsProperties) {
                reportIndicator.setLabel(reportIndicator.getIndicatorNameZh());
            }
        }

        List<ReportIndicator> pmsIndicatorIds = reportConfigDao.getPmsIndicatorIds(indicatorGrpId);
        reportResourceDetail.setIndicators(pmsIndicatorIds);

        List<ReportResource> indicatorGrpNames = reportConfigDao.getIndicatorGrpName(indicatorGrpId);
        // Only the first row's label is used. With no rows the type label stays unset.
        if (!indicatorGrpNames.isEmpty()) {
            reportResourceDetail.setResTypeLabel(indicatorGrpNames.get(0).getResTypeLabel());
        }
        return reportResourceDetail;
    }

}
