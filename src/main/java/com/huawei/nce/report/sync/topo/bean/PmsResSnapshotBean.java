/*
 * Holds one resource snapshot record as three strings: the logical id, the resource type id and
 * the network element id. Each field has a direct getter and setter.
 */
package com.huawei.nce.report.sync.topo.bean;

public class PmsResSnapshotBean {
    /*
     * 逻辑id
     */
    private String resId;
    /*
     资源类型id
     */
    private String resTypeId;
    /*
     网元id
     */
    private String neId;
    
    public String getResId(){
        return this.resId;
    }
    
    public String getResTypeId(){
        return this.resTypeId;
    }
    
    public String getNeId(){
        return this.neId;
    }
    
    /**
     * The setters accept null without checks, and all three fields stay null until they are set.
     */
    public void setResId(String resId){
        this.resId = resId;
    }
    
    public void setResTypeId(String resTypeId){
        this.resTypeId = resTypeId;
    }
    
    public void setNeId(String neId){
        this.neId = neId;
    }
    
}
