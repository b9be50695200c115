package com.huawei.pms.monitorconfiguration.datamodel;

/**
 * This class holds the ResTypeTDTInfo coming from service layer.
 */
public class ResTypeTDTInfo {
    /**
     *::UML::FIELD
     * This field represents ResId of the ResourceType
     */
    private String resID;

    /**
     *::UML::FIELD
     * This field represents ResType of the Resource
     */
    private int resType;

    /**
     *::UML::FIELD
     * This field holds the neId of the Resource 
     */
    private int neID; 
    
    /**
     *::UML::FIELD
     * This field represents the TDT of a resource Type
     */
    private String tdtName;

    /**
     *  This field represents the main type of a resource
     */
    private int mainType;
    
    /**
    * This field represents the Sub type of a resource
    */
   private int subType;

    /**
     * Equality uses only mainType, subType, tdtName and neID; resID and resType are ignored. Two
     * infos for different resources with the same types, TDT and NE are therefore equal. hashCode
     * uses the same four fields, so change both together.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this)
            return true;
        if (!(o instanceof ResTypeTDTInfo)) {
            return false;
        }
        ResTypeTDTInfo other = (ResTypeTDTInfo) o;
        // Lets a subclass that overrides canEqual refuse equality with a plain ResTypeTDTInfo, so
        // equals stays symmetric.
        if (!other.canEqual((Object) this)) {
            return false;
        }
        if (this.getMainType() != other.getMainType()) {
            return false;
        }
        if (this.getSubType() != other.getSubType()) {
            return false;
        }
        Object this$tdtName = this.getTdtName();
        Object other$tdtName = other.getTdtName();
        // A null tdtName matches only another null tdtName.
        if (this$tdtName == null ? other$tdtName != null : !this$tdtName.equals(other$tdtName)) {
            return false;
        }
        if (this.getNeID() != other.getNeID()) {
            return false;
        }
        return true;
    }

    protected boolean canEqual(Object other) {
        return other instanceof ResTypeTDTInfo;
    }

    @Override
    public int hashCode() {
        // Example: all ints 0 and tdtName null gives ((((1*59+0)*59+0)*59+43)*59+0) = 12119898.
        // Larger values wrap silently in int arithmetic.
        int PRIME = 59;
        int result = 1;
        result = result * PRIME + this.getMainType();
        result = result * PRIME + this.getSubType();
        Object $tdtName = this.getTdtName();
        // A null tdtName contributes the fixed value 43.
        result = result * PRIME + ($tdtName == null ? 43 : $tdtName.hashCode());
        result = result * PRIME + this.getNeID();
        return result;
    }

    public int getMainType() {
        return this.mainType;
    }

    public int getSubType() {
        return this.subType;
    }

    public String getTdtName() {
        return this.tdtName;
    }

    public int getNeID() {
        return this.neID;
    }

    public int getResType() {
        return this.resType;
    }

    public String getResID() {
        return this.resID;
    }

    public void setMainType(int mainType) {
        this.mainType = mainType;
    }

    public void setSubType(int subType) {
        this.subType = subType;
    }

    public void setTdtName(String tdtName) {
        this.tdtName = tdtName;
    }

    public void setNeID(int neID) {
        this.neID = neID;
    }

    public void setResType(int resType) {
        this.resType = resType;
    }

    public void setResID(String resID) {
        this.resID = resID;
    }


}
