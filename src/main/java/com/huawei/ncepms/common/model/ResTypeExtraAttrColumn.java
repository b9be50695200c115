/*
 * Lombok @Data element of the queryExtAttributeColumns result: table, resource type, column name
 * and column type.
 */
package com.huawei.ncepms.common.model;

import lombok.Data;

@Data
public class ResTypeExtraAttrColumn {
    private String attrTableName;

    private Integer resTypeId;

    private String columnName;

    private String columnType;
}
