/*
 * Serializable description of a resource sub type, holding a name, an integer ID and a nested list
 * of further sub types. Equality and hashing use only the ID, so two entries with ID 5 but
 * different names or lists are equal.
 */
package com.huawei.pmsutility.common.resourcetree;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ResSubTypeInfo implements Serializable
{

    private static final long serialVersionUID = 1148831710329109533L;
    
    private String subTypeName;
    private int subTypeId;
    private List<ResSubTypeInfo> resSubTypeInfoList = new ArrayList<ResSubTypeInfo>(10);

    @Override
    public boolean equals(Object o){
        if (o == this) return true;
        if (!(o instanceof ResSubTypeInfo)) return false;
        final ResSubTypeInfo other = (ResSubTypeInfo) o;
        // canEqual lets a subclass refuse equality with plain instances even when the IDs match.
        if (!other.canEqual((Object) this)) return false;
        if (this.getSubTypeId() != other.getSubTypeId() ) return false;
        return true;
    }
    protected boolean canEqual(Object other) {
        return other instanceof ResSubTypeInfo;
    }
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        // For ID 5 the hash is 1 * 59 + 5 = 64; it depends on the ID alone, matching equals.
        result = result * PRIME + this.getSubTypeId();
        return result;
    }
    
    public String getSubTypeName(){
        return this.subTypeName;
    }
    public int getSubTypeId(){
        return this.subTypeId;
    }
    public List<ResSubTypeInfo> getResSubTypeInfoList(){
        return this.resSubTypeInfoList;
    }
    public void setSubTypeName(String subTypeName){
        this.subTypeName = subTypeName;
    }
    public void setSubTypeId(int subTypeId){
        this.subTypeId = subTypeId;
    }
    /**
     * Stores the given list itself, replacing the default list whose initial capacity is 10.
     */
    public void setResSubTypeInfoList(List<ResSubTypeInfo> resSubTypeInfoList){
        this.resSubTypeInfoList = resSubTypeInfoList;
    }
}
