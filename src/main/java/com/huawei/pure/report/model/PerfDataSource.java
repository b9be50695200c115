/*
 * Describes a performance data source with six string properties: id, name, alias, type, the
 * indicator group it belongs to and its default link field. The class only stores and returns
 * these values; every field starts null and no setter checks its input.
 */
package com.huawei.pure.report.model;

/**
 * 性能数据源: id、名称、别名、类型、指标组及默认关联字段
 */
public class PerfDataSource {
    private String id;

    private String name;

    private String alias;

    private String type;

    private String groupId;

    private String defaultFk;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getDefaultFk() {
        return defaultFk;
    }

    public void setDefaultFk(String defaultFk) {
        this.defaultFk = defaultFk;
    }
}
