package com.huawei.pmsutility.common.asngen.common;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;
import com.huawei.u2020.frame.niclass.TaggingMode;

import java.math.BigInteger;

/**
 * Describes one indicator: a mandatory ID and unit, then optional name, description, rate-or-count
 * value, data type, threshold type and precision, then two further optional fields. The class uses
 * explicit tagging, and each optional field carries a tag class and its own tag number so the
 * encoder can mark which optional items are present. The getters and setters only store and return
 * references, with no validation or array copying.
 */
@NiClass(taggingMode = TaggingMode.EXPLICIT)
public class AsnIndiInfo extends BaseFStruct{

	private BigInteger indiID;
	private byte[] indiUnit;
	/**
	 * These six optional fields share tag class 2 and use tag numbers 0 to 5 in declaration order.
	 */
	@Optional(tagClass = 2, value = 0)
	private byte[] indiName;
	@Optional(tagClass = 2, value = 1)
	private byte[] description;
	@Optional(tagClass = 2, value = 2)
	private BigInteger rateORcount;
	@Optional(tagClass = 2, value = 3)
	private BigInteger dataType;
	@Optional(tagClass = 2, value = 4)
	private BigInteger thresholdType;
	@Optional(tagClass = 2, value = 5)
	private BigInteger precisionValue;
	
    /**
     * Unlike the optionals above, these two use tag class 0 with numbers 1 and 2. Being a
     * primitive, defaultRTPEnabled holds false until set and is never null.
     */
    @Optional(tagClass = 0, value = 1)
	private boolean defaultRTPEnabled;

    @Optional(tagClass = 0, value = 2)
    private BigInteger featureSupported;
	
	
	public AsnIndiInfo()
	{
		super();
	}
	/**
	 * Field copying is delegated to the inherited copy method.
	 */
	public AsnIndiInfo(AsnIndiInfo arg)
	{
		super();
		copy(arg);
	}
	
	public BigInteger getIndiID()
	{
		return indiID;
	}
	
	public void setIndiID(BigInteger indiID)
	{
		this.indiID = indiID;
	}
	
	public byte[] getIndiUnit()
	{
		return indiUnit;
	}
	
	public void setIndiUnit(byte[] indiUnit)
	{
		this.indiUnit = indiUnit;
	}
	
	public byte[] getIndiName()
	{
		return indiName;
	}
	
	public void setIndiName(byte[] indiName)
	{
		this.indiName = indiName;
	}
	
	public byte[] getDescription()
	{
		return description;
	}
	
	public void setDescription(byte[] description)
	{
		this.description = description;
	}
	
	public BigInteger getRateORcount()
	{
		return rateORcount;
	}
	
	public void setRateORcount(BigInteger rateORcount)
	{
		this.rateORcount = rateORcount;
	}
	
	public BigInteger getDataType()
	{
		return dataType;
	}
	
	public void setDataType(BigInteger dataType)
	{
		this.dataType = dataType;
	}
	
	public BigInteger getThresholdType()
	{
		return thresholdType;
	}
	
	public void setThresholdType(BigInteger thresholdType)
	{
		this.thresholdType = thresholdType;
	}
	
	public BigInteger getPrecisionValue()
	{
		return precisionValue;
	}
	
	public void setPrecisionValue(BigInteger precisionValue)
	{
		this.precisionValue = precisionValue;
	}
	public boolean isDefaultRTPEnabled()
	{
		return defaultRTPEnabled;
	}
	public void setDefaultRTPEnabled(boolean defaultRTPEnabled)
	{
		this.defaultRTPEnabled = defaultRTPEnabled;
	}
	public BigInteger getFeatureSupported()
	{
		return featureSupported;
	}
	public void setFeatureSupported(BigInteger featureSupported)
	{
		this.featureSupported = featureSupported;
	}
	
	
		
}
