/*
 * Holds the fixed key field list for demo records, resId and resTypeId, as an eagerly created
 * singleton.
 */
package com.huawei.nce.report.sync.domain;

import java.util.LinkedList;
import java.util.List;

/**
 * key of demo data
 */
public final class DomainKeyFields {
    private static DomainKeyFields ourInstance = new DomainKeyFields();

    private final List<String> keyFields;

    public static DomainKeyFields getInstance() {
        return ourInstance;
    }

    private DomainKeyFields() {
        keyFields = new LinkedList<>();
        keyFields.add(DomainConst.RES_ID);
        keyFields.add("resTypeId");
    }

    /**
     * Returns the same mutable list on each call, so a caller that changes it changes the keys
     * seen by every other caller of getKeyFields.
     */
    public List<String> getKeyFields() {
        return keyFields;
    }
}
