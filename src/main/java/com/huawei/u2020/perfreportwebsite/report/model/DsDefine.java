package com.huawei.u2020.perfreportwebsite.report.model;

/**
 * v图导出文件解析
 */
public class DsDefine {
    /**
     * All fields start null and are set only through the setters. Nothing here checks, trims or
     * defaults them.
     */
    private String name;
    private String alias;
    private String srcType;
    private String db;
    private PerfDataDefine perfDataDefine;

    /**
     * 得到名称
     *
     * @return 返回值String类型
     */
    public String getName() {
        return name;
    }

    /**
     * 设置name
     *
     * @param name name
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * 得到alias
     *
     * @return 返回值String类型
     */
    public String getAlias() {
        return alias;
    }

    /**
     * 设置alias
     *
     * @param alias alias
     */
    public void setAlias(String alias) {
        this.alias = alias;
    }

    /**
     * 得到srcType
     *
     * @return 返回值String类型
     */
    public String getSrcType() {
        return srcType;
    }

    /**
     * 设置srcType
     *
     * @param srcType srcType
     */
    public void setSrcType(String srcType) {
        this.srcType = srcType;
    }

    /**
     * 得到db
     *
     * @return 返回值String类型
     */
    public String getDb() {
        return db;
    }

    /**
     * 设置db
     *
     * @param db db
     */
    public void setDb(String db) {
        this.db = db;
    }

    /**
     * 得到perfDataDefine
     *
     * @return PerfDataDefine类型
     */
    public PerfDataDefine getPerfDataDefine() {
        // Returns the stored object itself, not a copy, so changes made through it also change
        // this definition.
        return perfDataDefine;
    }

    /**
     * 设置perfDataDefine
     *
     * @param perfDataDefine perfDataDefine
     */
    public void setPerfDataDefine(PerfDataDefine perfDataDefine) {
        this.perfDataDefine = perfDataDefine;
    }

    /**
     * toString
     *
     * @return 返回值String类型
     */
    @Override
    public String toString() {
        // An unset field prints as 'null' inside quotes, which looks the same as the literal text
        // null. perfDataDefine is rendered by its own toString.
        return "DsDefine{" +
            "name='" + name + '\'' +
            ", alias='" + alias + '\'' +
            ", srcType='" + srcType + '\'' +
            ", db='" + db + '\'' +
            ", perfDataDefine=" + perfDataDefine +
            '}';
    }
}
