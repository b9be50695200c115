/*
 * The query contract for indicator beans: one lookup takes parameters of any type, the other only
 * string parameters, and both return lists of beans.
 */
package com.huawei.nce.report.customer.dao.mapper;

import com.huawei.nce.report.customer.bean.ReportIndicatorBean;

import java.util.List;
import java.util.Map;

public interface ReportIndicatorMapper {

    List<ReportIndicatorBean> qryIndicator(Map<String, Object> map);

    List<ReportIndicatorBean> qryIndicatorById(Map<String, String> map);
}
