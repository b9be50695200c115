/*
 * Looks up the relations between two data source ids; as written, it returns null for any input.
 */
package com.huawei.pure.report;

import com.huawei.pure.report.model.DataSourceRelation;

import java.util.List;

public class DataSourceRelationManager {

    public List<DataSourceRelation> getDataSourceRelation(String leftDsId, String rightDsId) {

        return null;
    }
}
