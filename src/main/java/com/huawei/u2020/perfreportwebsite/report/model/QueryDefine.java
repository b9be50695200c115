/*
 * Mutable holder for one query definition: if-conditions, fields, data sources, relations, a
 * single where condition, order and group definitions, and an optional sub-query name, each behind
 * a getter/setter pair that only stores or returns a reference. ReportDefine nests a list of these
 * objects as its customizeSubquery, so one report carries several such definitions beside its own
 * top-level parts. Every field starts as null until its setter is called, and nothing here checks
 * that the parts agree with each other.
 */
package com.huawei.u2020.perfreportwebsite.report.model;

import java.util.List;

/**
 * v图导出文件解析
 */
public class QueryDefine {
    /**
     * The list fields, like where and subQueryName, stay null rather than empty until set, so
     * callers must check for null before iterating.
     */
    private List<IfConditionDefine> ifDefines;
    private List<FieldDefine> fields;
    private List<DsDefine> ds;
    private List<DsRelationDefine> relations;
    /**
     * Unlike the other parts, the where condition is a single object, not a list.
     */
    private WhrConditionDefine where;
    private List<OrderDefine> orderDefines;
    private List<GroupDefine> groupDefines;
    private String subQueryName;

    /**
     * 得到ifDefines
     *
     * @return IfConditionDefine类集合类型
     */
    public List<IfConditionDefine> getIfDefines() {
        // Returns the stored list itself, so changes made through it are seen by this object.
        return ifDefines;
    }

    /**
     * 设置ifDefines
     *
     * @param ifDefines ifDefines
     */
    public void setIfDefines(List<IfConditionDefine> ifDefines) {
        // Keeps the caller's list reference as given; later changes to that list show up here.
        this.ifDefines = ifDefines;
    }

    /**
     * 得到fields
     *
     * @return FieldDefine集合类型
     */
    public List<FieldDefine> getFields() {
        return fields;
    }

    /**
     * 设置fields
     *
     * @param fields fields
     */
    public void setFields(List<FieldDefine> fields) {
        this.fields = fields;
    }

    /**
     * 得到ds
     *
     * @return DsDefine集合类型
     */
    public List<DsDefine> getDs() {
        return ds;
    }

    /**
     * 设置ds
     *
     * @param ds ds
     */
    public void setDs(List<DsDefine> ds) {
        this.ds = ds;
    }

    /**
     * 得到relations
     *
     * @return DsRelationDefine集合类型
     */
    public List<DsRelationDefine> getRelations() {
        return relations;
    }

    /**
     * 设置relations
     *
     * @param relations relations
     */
    public void setRelations(List<DsRelationDefine> relations) {
        this.relations = relations;
    }

    /**
     * 得到where
     *
     * @return WhrConditionDefine类型
     */
    public WhrConditionDefine getWhere() {
        return where;
    }

    /**
     * 设置where
     *
     * @param where where
     */
    public void setWhere(WhrConditionDefine where) {
        this.where = where;
    }

    /**
     * 得到orderDefines
     *
     * @return OrderDefine集合类型
     */
    public List<OrderDefine> getOrderDefines() {
        return orderDefines;
    }

    /**
     * 设置orderDefines
     *
     * @param orderDefines orderDefines
     */
    public void setOrderDefines(List<OrderDefine> orderDefines) {
        this.orderDefines = orderDefines;
    }

    /**
     * 得到groupDefines
     *
     * @return GroupDefine集合类型
     */
    public List<GroupDefine> getGroupDefines() {
        return groupDefines;
    }

    /**
     * 设置groupDefines
     *
     * @param groupDefines groupDefines
     */
    public void setGroupDefines(List<GroupDefine> groupDefines) {
        this.groupDefines = groupDefines;
    }

    /**
     * 得到subQueryName
     *
     * @return 返回值String类型
     */
    public String getSubQueryName() {
        return subQueryName;
    }

    /**
     * 设置subQueryName
     *
     * @param subQueryName subQueryName
     */
    public void setSubQueryName(String subQueryName) {
        this.subQueryName = subQueryName;
    }

    /**
     * toString
     *
     * @return 返回值String类型
     */
    @Override
    public String toString() {
        // Builds the text from each part's own toString; null parts print as null, and only
        // subQueryName is wrapped in single quotes.
        return "QueryDefine{" +
            "ifDefines=" + ifDefines +
            ", fields=" + fields +
            ", ds=" + ds +
            ", relations=" + relations +
            ", where=" + where +
            ", orderDefines=" + orderDefines +
            ", groupDefines=" + groupDefines +
            ", subQueryName='" + subQueryName + '\'' +
            '}';
    }
}
