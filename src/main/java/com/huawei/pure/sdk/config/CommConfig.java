/*
 * One configuration record: a key, a domain, an item, a field name and its value. The constructors
 * never fill cfgKey; callers set it separately, and changing domain, item or field later does not
 * update it.
 */
package com.huawei.pure.sdk.config;

public class CommConfig {
    private String cfgKey;
    private String cfgDomain;
    private String cfgItem;
    private String fieldName;
    private String fieldValue;

    /**
     * Delegates to the three-argument constructor, then adds the value.
     */
    public CommConfig(String cfgDomain, String cfgItem, String fieldName, String fieldValue) {
        this(cfgDomain, cfgItem, fieldName);
        this.fieldValue = fieldValue;
    }

    /**
     * Leaves fieldValue null, enough to describe a record for lookup.
     */
    public CommConfig(String cfgDomain, String cfgItem, String fieldName) {
        this.cfgDomain = cfgDomain;
        this.cfgItem = cfgItem;
        this.fieldName = fieldName;
    }

    public void setCfgKey(String cfgKey) {
        this.cfgKey = cfgKey;
    }

    public void setCfgDomain(String cfgDomain) {
        this.cfgDomain = cfgDomain;
    }

    public void setCfgItem(String cfgItem) {
        this.cfgItem = cfgItem;
    }

    public void setFieldName(String fieldName) {
        this.fieldName = fieldName;
    }

    public void setFieldValue(String fieldValue) {
        this.fieldValue = fieldValue;
    }

    public String getCfgKey() {
        return cfgKey;
    }

    public String getCfgDomain() {
        return cfgDomain;
    }

    public String getCfgItem() {
        return cfgItem;
    }

    public String getFieldName() {
        return fieldName;
    }

    public String getFieldValue() {
        return fieldValue;
    }

    /**
     * Leaves every field null, to be filled through the setters.
     */
    public CommConfig() {

    }
}
