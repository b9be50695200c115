/*
 * Holds one record of topology node attributes as a plain mutable bean. Every field has a matching
 * getter and setter that read or write it directly, with no validation, defaults or derived
 * values. The numeric fields use boxed Long or Double, so each one stays null until it is set.
 * Code that unboxes these fields must handle null.
 */
package com.huawei.nce.report.sync.topo.bean;

public class TopoTsnodeBean   {
    /**
     * objId and parentId are numeric, while resId and parentResId are strings. Nothing in this
     * class keeps the two kinds of id consistent with each other.
     */
    private Long objId;

    private String ipAddr;

    private String label;

    private String nativeId;

    private Long ownerId;

    private Long topoId;

    private Long parentId;

    private String typeId;

    private Long topoClassId;

    private String resId;

    private String parentResId;

    /**
     * posX and posY are whole numbers held as Long. Fractional positions cannot be stored here.
     */
    private Long posX;

    private Long posY;

    private Long nodeSize;

    private String iconFile;

    private String backgroundFile;

    /**
     * longitude and latitude are the only floating-point fields. They are stored exactly as given,
     * with no range check.
     */
    private Double longitude;

    private Double latitude;

    private String nodeClass;

    private String className;

    private String codeSet;

    private String alias;

    private String remark;

    private String category;

    private Long origin;

    /**
     * Held as a Long rather than a Boolean, so any numeric value can be stored.
     */
    private Long isRegistered;

    /**
     * Stored as a single String. Any structure inside it is not parsed or checked by this class.
     */
    private String exInfo;

    private Long thisTimestamp;

    private String tenantId;

    private Long dataSource;


    /**
     * Each getter returns the stored field as it is, including null for a field that was never
     * set.
     */
    public Long getObjId() {
        return objId;
    }

    public String getIpAddr() {
        return ipAddr;
    }

    public String getLabel() {
        return label;
    }

    public String getNativeId() {
        return nativeId;
    }

    public Long getOwnerId() {
        return ownerId;
    }

    public Long getTopoId() {
        return topoId;
    }

    public Long getParentId() {
        return parentId;
    }

    public String getTypeId() {
        return typeId;
    }

    public Long getTopoClassId() {
        return topoClassId;
    }

    public String getResId() {
        return resId;
    }

    public String getParentResId() {
        return parentResId;
    }

    public Long getPosX() {
        return posX;
    }

    public Long getPosY() {
        return posY;
    }

    public Long getNodeSize() {
        return nodeSize;
    }

    public String getIconFile() {
        return iconFile;
    }

    public String getBackgroundFile() {
        return backgroundFile;
    }

    public Double getLongitude() {
        return longitude;
    }

    public Double getLatitude() {
        return latitude;
    }

    public String getNodeClass() {
        return nodeClass;
    }

    public String getClassName() {
        return className;
    }

    public String getCodeSet() {
        return codeSet;
    }

    public String getAlias() {
        return alias;
    }

    public String getRemark() {
        return remark;
    }

    public String getCategory() {
        return category;
    }

    public Long getOrigin() {
        return origin;
    }

    public Long getIsRegistered() {
        return isRegistered;
    }

    public String getExInfo() {
        return exInfo;
    }

    public Long getThisTimestamp() {
        return thisTimestamp;
    }

    public String getTenantId() {
        return tenantId;
    }

    public Long getDataSource() {
        return dataSource;
    }

    /**
     * Each setter assigns only its own field, so a bean can be refilled piece by piece and reused.
     */
    public void setObjId(Long objId) {
        this.objId = objId;
    }

    public void setIpAddr(String ipAddr) {
        this.ipAddr = ipAddr;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setNativeId(String nativeId) {
        this.nativeId = nativeId;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public void setTopoId(Long topoId) {
        this.topoId = topoId;
    }

    public void setParentId(Long parentId) {
        this.parentId = parentId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public void setTopoClassId(Long topoClassId) {
        this.topoClassId = topoClassId;
    }

    public void setResId(String resId) {
        this.resId = resId;
    }

    public void setParentResId(String parentResId) {
        this.parentResId = parentResId;
    }

    public void setPosX(Long posX) {
        this.posX = posX;
    }

    public void setPosY(Long posY) {
        this.posY = posY;
    }

    public void setNodeSize(Long nodeSize) {
        this.nodeSize = nodeSize;
    }

    public void setIconFile(String iconFile) {
        this.iconFile = iconFile;
    }

    public void setBackgroundFile(String backgroundFile) {
        this.backgroundFile = backgroundFile;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public void setNodeClass(String nodeClass) {
        this.nodeClass = nodeClass;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public void setCodeSet(String codeSet) {
        this.codeSet = codeSet;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setOrigin(Long origin) {
        this.origin = origin;
    }

    public void setIsRegistered(Long isRegistered) {
        this.isRegistered = isRegistered;
    }

    public void setExInfo(String exInfo) {
        this.exInfo = exInfo;
    }

    public void setThisTimestamp(Long thisTimestamp) {
        this.thisTimestamp = thisTimestamp;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    public void setDataSource(Long dataSource) {
        this.dataSource = dataSource;
    }
}
