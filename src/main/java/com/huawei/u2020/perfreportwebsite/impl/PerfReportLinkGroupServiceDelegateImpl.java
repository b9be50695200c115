/*
 * Queries link groups for a history query request. It turns the request into SQL filter and
 * order/paging fragments with ReportDbUtils, passes them to LinkGroupDao under the keys filter and
 * range, and returns the rows as the result set. It also logs a truncated JSON copy of the
 * response.
 */
package com.huawei.u2020.perfreportwebsite.impl;

import com.huawei.bsp.log.OssLog;
import com.huawei.bsp.log.OssLogFactory;
import com.huawei.bsp.remoteservice.exception.ServiceException;
import com.huawei.bsp.roa.common.HttpContext;
import com.huawei.pure.sdk.JsonUtil;
import com.huawei.u2020.iweb.ReportDbUtils;
import com.huawei.u2020.perfreportwebsite.delegate.PerfReportLinkGroupServiceDelegate;
import com.huawei.u2020.perfreportwebsite.model.HistoryDQRequest;
import com.huawei.u2020.perfreportwebsite.model.IWEBLinkGroupResponse;
import com.huawei.u2020.perfreportwebsite.report.dao.LinkGroupDao;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class PerfReportLinkGroupServiceDelegateImpl implements PerfReportLinkGroupServiceDelegate {
    private static final OssLog LOGGER = OssLogFactory.getLogger(PerfReportLinkGroupServiceDelegateImpl.class);

    private static final int MSG_LENGTH = 1000;

    @Autowired
    private LinkGroupDao linkGroupDao;

    @Override
    public IWEBLinkGroupResponse doQuery(HttpContext context, HistoryDQRequest request) throws ServiceException {
        IWEBLinkGroupResponse iwebLinkGroupResponse = new IWEBLinkGroupResponse();
        Map<String, String> reqMap = new HashMap<>();
        // 过滤条件
        reqMap.put("filter", ReportDbUtils.getFilterSql(request));
        // 排序和分页条件
        reqMap.put("range", ReportDbUtils.getOrderAndRang(request));
        // Each row is a column-name to value map passed through unchanged to the response.
        List<Map<String, Object>> linkGroups = linkGroupDao.queryLinkGroup(reqMap);
        iwebLinkGroupResponse.setResultSet(linkGroups);
        String responseJson = JsonUtil.toJson(iwebLinkGroupResponse);
        // Math.min keeps substring within bounds. For example, a 2500-character JSON logs its
        // first 1000 characters, while a 300-character one logs in full.
        LOGGER.warn("link group response:{} ", responseJson.substring(0, Math.min(responseJson.length(), MSG_LENGTH)));
        return iwebLinkGroupResponse;
    }
}
