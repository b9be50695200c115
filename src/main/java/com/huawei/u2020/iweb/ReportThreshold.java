/*
 * Calls a stored procedure with one cursor out-parameter and turns the cursor's rows into
 * threshold responses for a resource type. A column named compareLogic_X is paired with column X.
 * When X has a value, one ThresholdResponse is built with that compare logic, the row's
 * templdateId, and X's value as the raise value under key 1.
 */
package com.huawei.u2020.iweb;

import com.huawei.u2020.perfreportwebsite.model.ThresholdResponse;
import com.huawei.u2020.perfreportwebsite.model.ThresholdValue;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.stream.Collectors;

public class ReportThreshold {

    private static final int THRESHOLD_INDEX = 1;

    private static final int DEFAULT_SIZE = 10;

    public List<ThresholdResponse> getThreshold(String resTypeId, Connection conn,
            String procedureName) throws SQLException {
        try (CallableStatement callStmt = conn.prepareCall(
                String.format(Locale.ENGLISH, "call %s(?)", procedureName))) {
            callStmt.registerOutParameter(THRESHOLD_INDEX, Types.REF_CURSOR);
            callStmt.execute();
            try (ResultSet rs = getResult(callStmt)) {
                List<Map<String, Object>> rows = ReportDbUtils.getRows(rs, DEFAULT_SIZE);
                List<ThresholdResponse> responses = new ArrayList<>(rows.size() * DEFAULT_SIZE);
                for (Map<String, Object> row : rows) {
                    // A row without a templdateId value gives the text null.
                    String templdateId = String.valueOf(row.get("templdateId"));
                    List<String> compareLogics = row.keySet().stream()
                            .filter(k -> k.startsWith("compareLogic")).collect(Collectors.toList());
                    for (String compareLogicKey : compareLogics) {
                        // The compare logic column must be INTEGER so that getRows stores an
                        // Integer; a null compare logic was left out of the row and is never seen
                        // here.
                        int compareLogic = (Integer) row.get(compareLogicKey);
                        // The indicator is the text after the first underscore, so
                        // compareLogic_ind1 gives ind1.
                        String indicator = compareLogicKey.substring(compareLogicKey.indexOf('_') + 1);
                        Object raiseValue = row.get(indicator);
                        if (raiseValue != null) {
                            ThresholdResponse threshold = new ThresholdResponse();
                            threshold.setIndicatorId(indicator);
                            threshold.setResourceTypeId(resTypeId);
                            threshold.setCompareLogic(compareLogic);
                            threshold.setTempldateId(templdateId);
                            Map<String, ThresholdValue> v = new HashMap<>();
                            ThresholdValue value = new ThresholdValue();
                            value.setRaiseValue(raiseValue.toString());
                            v.put("1", value);
                            threshold.setValues(v);
                            responses.add(threshold);
                        }
                    }
                }
                return responses;
            }
        }
    }

    private ResultSet getResult(CallableStatement callStmt) throws SQLException {
        Object object = callStmt.getObject(THRESHOLD_INDEX);
        // An out value that is not a ResultSet, including null, raises SQLException.
        if (object instanceof ResultSet) {
            ResultSet resultSet = (ResultSet) object;
            return resultSet;
        } else {
            throw new SQLException("get ResultSet failed.");
        }
    }
}
