package com.huawei.pms.topoviewmanagement.model;

import com.huawei.pms.monitorconfiguration.common.StResource;
import com.huawei.pmsutility.common.util.PerfAttributeInfo;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Model class for storing Resource and Attributes Details
 * 
 */
@Getter
@Setter
@EqualsAndHashCode(of = "instanceID")
public class PerfMonitorInstanceInfo implements Serializable
{

	/** SerialVersionUID */
	private static final long serialVersionUID = -768871607518860423L;
	/** Instance ID */
	private int instanceID;
	/** Resource details of the instance */
	private StResource resourceInfo;
	/** List of Attribute Details */
	private List<PerfAttributeInfo> attributeList = new ArrayList<PerfAttributeInfo>(0);

	/**
	 * This Method is used to get attributevalue for given attributename
	 * 
	 * @param attrName
	 * @return the attribute value, or attrName if no such attribute exists
	 */
	public String getAttributeValueByAttName(String attrName)
	{
		int index = -1;
		// The probe carries an empty value, so whether indexOf matches depends on how
		// PerfAttributeInfo defines equality.
		PerfAttributeInfo newAttrInfo = new PerfAttributeInfo(attrName, "");
		index = attributeList.indexOf(newAttrInfo);
		if (-1 != index)
		{
			return attributeList.get(index).getAttrValue();
		}
		else
		{
			// The attribute name is returned in place of a value. Table cells and sort keys then
			// show the name.
			return attrName;
		}
	}

	/**
	 * This Method is used to set attribute value for given attributename
	 * 
	 * @param attrName
	 * @param attrValue
	 */
	public void setAttributeValueByAttName(String attrName, String attrValue)
	{
		int index = -1;
		PerfAttributeInfo newAttrInfo = new PerfAttributeInfo(attrName, "");
		index = attributeList.indexOf(newAttrInfo);
		// An unknown attribute name is ignored. The list never grows through this method.
		if (-1 != index)
		{
			attributeList.get(index).setAttrValue(attrValue);
		}
	}
}
