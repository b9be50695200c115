package com.huawei.ncepms.common.service;

import java.util.List;
import java.util.Map;
import java.util.Optional;

/**
 * Resource Extra Attribute Services
 *
 */
public interface ResourceExtraAttrService {

    /**
     * get resource extra attributes map
     *
     * @param resId Resource id
     * @param resTypeId Resource type id
     * @return extra attribute name/value map
     */
    Map<String, Object> getResExtraAttrByResId(String resId, Integer resTypeId);

    /**
     * get resource extra attributes map
     *
     * @param resIds Id list of resources
     * @param resTypeId Resource type id
     * @return extra attribute name/value map
     */
    Map<String, Map<String, Object>> getResExtraAttrByResId(List<String> resIds, Integer resTypeId);

    /**
     * get resource extra attributes map
     *
     * @param logicIds Logic Id list of resources
     * @param resTypeId Resource type id
     * @return extra attribute name/value map
     */
    Map<Long, Map<String, Object>> getResExtraAttrByLogicId(List<Long> logicIds, Integer resTypeId);

    /**
     * get resource type extra attribute names
     *
     * @param resTypeId Resource type id
     * @return extra attribute name list
     */
    List<String> getResTypeExtraAttrNames(Integer resTypeId);

    /**
     * get resource type extra attribute table
     *
     * @param resTypeId Resource type id
     * @return extra attribute table
     */
    Optional<String> getResTypeExtraAttrTable(Integer resTypeId);
}
