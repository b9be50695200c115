/*
 * Builds the URL-encoded query condition that selects resources whose objId is in a given set of
 * values. A single case-sensitive "in" expression is wrapped in a logical expression and
 * serialised to JSON with Jackson. That JSON is then enclosed in square brackets as a one-element
 * array and encoded as UTF-8 form data.
 */
package com.huawei.nce.report.sync.component;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.huawei.nce.report.sync.topo.bean.AttributeExpressModel;
import com.huawei.nce.report.sync.topo.bean.AttributeLogicalExpressModel;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * topo query util
 */
public class TopoUtils {
    private static final Logger LOGGER = LoggerFactory.getLogger(TopoUtils.class);

    /**
     * Created eagerly and holds no instance fields, so one shared instance serves all callers.
     */
    private static TopoUtils ourInstance = new TopoUtils();

    public static TopoUtils getInstance() {
        return ourInstance;
    }

    /**
     * 获取请求字符串
     * @param values 资源 id 集合
     * @return 请求字符串
     */
    public String getCondition(String[] values) throws JsonProcessingException, UnsupportedEncodingException {
        AttributeExpressModel attributeExpressModel = new AttributeExpressModel();
        attributeExpressModel.setName("objId");
        attributeExpressModel.setOperator("in");
        attributeExpressModel.setCaseSensitive(true);
        attributeExpressModel.setValue(values);
        AttributeLogicalExpressModel logicalExpressModel = new AttributeLogicalExpressModel();
        logicalExpressModel.setSimple(attributeExpressModel);
        // Logs the JSON before the brackets and percent encoding are added.
        LOGGER.warn(new ObjectMapper().writeValueAsString(logicalExpressModel));
        // Example: values {"a"} give a JSON array of one expression. URLEncoder turns the brackets
        // into %5B and %5D, quotes into %22 and colons into %3A.
        String reqStr = URLEncoder.encode("["+ new ObjectMapper().writeValueAsString(logicalExpressModel) +"]", "UTF-8");
        return reqStr;
    }
}
