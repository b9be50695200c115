/*
 * Holds one user-configured Y1731 attribute: a BigInteger ID plus a name, an option and a value,
 * each stored as a raw byte array.
 */
package com.huawei.pmsutility.common.asngen.y1731.service;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnUserConfigAttributeOfY1731 extends BaseFStruct
{
    private BigInteger attributeID;
    
    /**
     * The name, option and value are kept as bytes with no character set attached, and all three
     * are null until their setters run.
     */
    private byte[] attributeName;
	
    private byte[] attributeOption;
    
    private byte[] attributeValue;
    
    public AsnUserConfigAttributeOfY1731() {
    }

    public AsnUserConfigAttributeOfY1731(AsnUserConfigAttributeOfY1731 arg) {
        copy(arg);
    }
    
    public BigInteger getAttributeID() {
		return attributeID;
	}
	
	
	/**
	 * Returns the stored array itself, not a copy, so changes made to the result show up in this
	 * attribute.
	 */
	public byte[] getAttributeName() {
		return attributeName;
	}
	
	
	public byte[] getAttributeOption() {
		return attributeOption;
	}
	
	
	public byte[] getAttributeValue() {
		return attributeValue;
	}
		
	
	public void setAttributeID(BigInteger attributeID) {
		this.attributeID = attributeID;
	}
	
	
	public void setAttributeName(byte[] attributeName) {
		this.attributeName = attributeName;
	}
	
	
	public void setAttributeOption(byte[] attributeOption) {
		this.attributeOption = attributeOption;
	}
	
	
	public void setAttributeValue(byte[] attributeValue) {
		this.attributeValue = attributeValue;
	}


}
