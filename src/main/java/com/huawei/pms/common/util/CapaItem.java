/*
 * Holds a capability as a main type and sub type with a supported flag, compares and hashes by all
 * three fields, and turns the type pair into an ASN object for encoding.
 */
package com.huawei.pms.common.util;

import com.huawei.pmsutility.common.asngen.common.resource.AsnIsMainTypeSubTypeSupported;

import java.math.BigInteger;

public class CapaItem{
    private int mainType;
    private int subType;
    private boolean ifSupported;

    public boolean isSupported() {
        return ifSupported;
    }

    public void setSupported(boolean isSupported) {
        this.ifSupported = isSupported;
    }
    /**
     * Both types are passed to the ASN object as BigInteger, but its supported flag is always set
     * to false, whatever ifSupported holds.
     */
    public AsnIsMainTypeSubTypeSupported convertAsn(){
    	AsnIsMainTypeSubTypeSupported oAsnIsMainTypeSubTypeSupported = new AsnIsMainTypeSubTypeSupported();
    	oAsnIsMainTypeSubTypeSupported.setSubType(BigInteger.valueOf( getSubType()));
    	oAsnIsMainTypeSubTypeSupported.setMainType(BigInteger.valueOf(getMainType()));
    	oAsnIsMainTypeSubTypeSupported.setSupported(false);
    	return oAsnIsMainTypeSubTypeSupported;
    }
    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof CapaItem)) {
            return false;
        }
        final CapaItem other = (CapaItem) o;
        // Asking the other object too lets a subclass that overrides canEqual refuse equality, so
        // that a.equals(b) and b.equals(a) agree.
        if (!other.canEqual((Object) this)) {
            return false;
        }
        if (this.getMainType() != other.getMainType()) {
            return false;
        }
        if (this.getSubType() != other.getSubType()) {
            return false;
        }
        if (this.ifSupported != other.ifSupported) {
            return false;
        }
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof CapaItem;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        result = result * PRIME + this.getMainType();
        result = result * PRIME + this.getSubType();
        // Example: main type 1, sub type 2 and supported true give ((1*59+1)*59+2)*59+79 = 209057;
        // equal items always hash alike because both methods use the same three fields.
        result = result * PRIME + (this.ifSupported ? 79 : 97);
        return result;
    }

	/**
	 * @param mainType the mainType to set
	 */
	public void setMainType(int mainType) {
		this.mainType = mainType;
	}

	/**
	 * getMainType
	 * @return mainType
	 */
	public int getMainType() {
		return mainType;
	}

	/**
	 * setSubType
	 * @param subType the subType to set
	 */
	public void setSubType(int subType) {
		this.subType = subType;
	}

	/**
	 * getSubType
	 * @return subType
	 */
	public int getSubType() {
		return subType;
	}
}
