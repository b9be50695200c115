package com.huawei.u2020.perfreportwebsite.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * 阈值所作用的资源标识(阈值存储过程不返回资源, 列表保持为空)
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ThresholdResponseResIds {
}
