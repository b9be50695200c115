package com.huawei.pmsutility.submaputility.datamodel;

import com.swimap.iview.commstyle.resource.ResourceMng;

import java.text.Collator;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.collections.impl.list.mutable.primitive.IntArrayList;

/**
 * This class handles all the sub map information like its identifier, name, maptype,parent sub map and its child sub maps
 * 
 */

public class SubmapInfo implements Comparable<SubmapInfo>
{
	/**
	 * The id is the only field that equals and hashCode use, so two instances with the same id are
	 * equal whatever their names or lists hold.
	 */
	private String strSubMapID;

	/**
	 * Starts empty so toString, isValid and compareTo can run before a name is set.
	 */
	private String strSubMapName = "";

	private int iSubMapTypeID = 0;

	private String strParentSubMapID;

	private List<String> oLstOfChildSubmapIds;

	private IntArrayList oLstofDeviceIds;

    /**
     * Child submap list
     */
    private List<SubmapInfo> childSubMapList;

    /**
     * Kept apart from the device id list; addDeviceInfo adds without checking for duplicates.
     */
    private List<DeviceInfo> deviceInfoList = new ArrayList<DeviceInfo>(0);

    /**
     * Constructor to initialize the list containers.
     */
    public SubmapInfo()
    {
        oLstOfChildSubmapIds = new ArrayList<String>(0);
        oLstofDeviceIds = new IntArrayList(0);
    }

	public void addDeviceInfo(DeviceInfo devInfo)
	{
		deviceInfoList.add(devInfo);
	}

	/**
	 * @return String
	 */
	public String getSubMapIdentifier()
	{
		return strSubMapID;
	}

	/**
	 * @param strSubMapID
	 */
	public void setSubMapIdentifier(String strSubMapID)
	{
		this.strSubMapID = strSubMapID;
	}

	/**
	 * @return String
	 */
	public String getSubMapName()
	{
		return strSubMapName;
	}

	/**
	 * @param strSubMapName
	 */
	public void setSubMapName(String strSubMapName)
	{
		this.strSubMapName = strSubMapName;
	}

	/**
	 * @return int
	 */
	public int getSubMapTypeID()
	{
		return iSubMapTypeID;
	}

	/**
	 * @param iSubMapTypeID
	 */
	public void setSubMapTypeID(int iSubMapTypeID)
	{
		this.iSubMapTypeID = iSubMapTypeID;
	}

	/**
	 * @return String
	 */
	public String getParentSubMapID()
	{
		return strParentSubMapID;
	}

	/**
	 * @param strParentSubMapID
	 */
	public void setParentSubMapID(String strParentSubMapID)
	{
		this.strParentSubMapID = strParentSubMapID;
	}

	/**
	 * @return List<String>
	 */
	public List<String> getLstOfChildSubmapIds()
	{
		return oLstOfChildSubmapIds;
	}

	/**
	 * @param oLstOfChildSubmapIds
	 */
	public void setLstOfChildSubmapIds(List<String> oLstOfChildSubmapIds)
	{
		// A null argument keeps the current list. Any other list is stored as given, so later
		// changes the caller makes to it show up here.
		if (null != oLstOfChildSubmapIds) {
			this.oLstOfChildSubmapIds = oLstOfChildSubmapIds;
		}
	}

	/**
	 * @param strChildSubmapId
	 *            adds the child sub map id to the list
	 */
	public void addChildSubMapidToLst(String strChildSubmapId)
	{
		// Duplicates are skipped with a linear search, and the order of first insertion is kept.
		if (!oLstOfChildSubmapIds.contains(strChildSubmapId)) {
			oLstOfChildSubmapIds.add(strChildSubmapId);
		}
	}

	/**
	 * @return IntArrayList
	 */
	public IntArrayList getLstofDeviceIds()
	{
		return oLstofDeviceIds;
	}

	/**
	 * @param lstofDeviceIds
	 */
	public void setLstofDeviceIds(IntArrayList lstofDeviceIds)
	{
		if (lstofDeviceIds != null) {
			this.oLstofDeviceIds = lstofDeviceIds;
		}
	}

	/**
	 * @param devId
	 *            adds the device id to the list
	 */
	public void addDeviceIdToLst(int devId)
	{
		// Same rule as for child ids: each device id is held once, in first-seen order.
		if (!oLstofDeviceIds.contains(devId)) {
			oLstofDeviceIds.add(devId);
		}
	}

	/**
	 * @return String - returns the sub map name.
	 */
	public String toString()
	{
		if (null != strSubMapName) {
			return strSubMapName;
		} else {
			return "";
		}
	}

	/**
	 * @param obj
	 * @return int
	 */
	public int compareTo(SubmapInfo obj)
	{
        // Sorts by name, lower-cased in the resource locale and compared with the default-locale
        // Collator. Ids play no part, so two submaps with the same name compare as 0 even when
        // equals is false. A null name on either side throws.
        return Collator.getInstance().compare(
                strSubMapName.toLowerCase(ResourceMng.getInstance()
                        .getLocale()), obj.getSubMapName().toLowerCase(
                        ResourceMng.getInstance().getLocale()));
	}

	/**
	 * @return boolean
	 *         returns true if sub map id and name are valid.
	 */
	public boolean isValid()
	{
		// Valid means a non-null, non-empty id and a non-empty name.
		return strSubMapID != null && !strSubMapID.isEmpty() && !strSubMapName.isEmpty();
	}

    /**
     * According to sub map id base on consider two SubmapInfo is  equal or not
     * 
     * @param o
     * @return
     */
    public boolean equals(final Object o)
    {
        if (o == this) {
            return true;
        }
        if (!(o instanceof SubmapInfo)) {
            return false;
        }
        final SubmapInfo other = (SubmapInfo) o;
        // canEqual lets a subclass refuse equality with its parent type, so a.equals(b) stays
        // symmetric.
        if (!other.canEqual((Object) this)) {
            return false;
        }
        final Object thisSubMapId = this.strSubMapID;
        final Object otherSubMapId = other.strSubMapID;
        if (thisSubMapId == null ? otherSubMapId != null : !thisSubMapId
                .equals(otherSubMapId)) {
            return false;
        }
        return true;
    }

    /**
     * Judge two object is the same class
     * 
     * @param other
     * @return
     */
    protected boolean canEqual(final Object other)
    {
        return other instanceof SubmapInfo;
    }

    /**
     * Calculate hash code of the object
     * 
     * @return
     */
    public int hashCode()
    {
        final int PRIME = 59;
        int result = 1;
        final Object subMapId = this.strSubMapID;
        // With a null id the result is 1*59+43 = 102.
        result = result * 59 + (subMapId == null ? 43 : subMapId.hashCode());
        return result;
    }

    /**
     * Unlike the id lists, this list is never initialised, so it returns null until it is set.
     */
    public List<SubmapInfo> getChildSubMapList()
    {
        return this.childSubMapList;
    }

    public void setChildSubMapList(List<SubmapInfo> childSubMapList)
    {
        this.childSubMapList = childSubMapList;
    }

    /**
     * @return the deviceInfoList
     */
    public List<DeviceInfo> getDeviceInfoList()
    {
        return deviceInfoList;
    }

    /**
     * @param deviceInfoList
     *            the deviceInfoList to set
     */
    public void setDeviceInfoList(List<DeviceInfo> deviceInfoList)
    {
        this.deviceInfoList = deviceInfoList;
    }
}
