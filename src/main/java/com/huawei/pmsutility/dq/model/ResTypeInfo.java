package com.huawei.pmsutility.dq.model;

import com.huawei.pms.monitorconfiguration.common.StExtAttrParam;

import java.util.ArrayList;
import java.util.List;

/**
 * Class to define the resource type. Equality, hash code and ordering are based
 * on the resource type ID.
 */
public class ResTypeInfo implements Comparable<ResTypeInfo>
{

    /**
     * Resource type name.
     */
    private String strResourceTypeName;

    /**
     * Resource type ID.
     */
    private int iResourceTypeId;

    /**
     * Extended attribute parameters of the resource type.
     */
    private List<StExtAttrParam> extAttrParamLst;

    /**
     * 
     * @return Resourcetype name.
     */
    public String getResourceTypeName()
    {
        return strResourceTypeName;
    }

    /**
     * 
     * @param resourceTypeName
     *            Resource type name.
     */
    public void setResourceTypeName(String resourceTypeName)
    {
        this.strResourceTypeName = resourceTypeName;
    }

    /**
     * 
     * @return Resource type ID.
     */
    public int getResourceTypeId()
    {
        return iResourceTypeId;
    }

    /**
     * 
     * @param resourceTypeId
     *            Resource type ID.
     */
    public void setResourceTypeId(int resourceTypeId)
    {
        this.iResourceTypeId = resourceTypeId;
    }

    /**
     * Main resource type ID, -1 if not set.
     */
    private int mainResTypeId = -1;

    /**
     * Uses only the type ID, matching equals, so two infos with the same ID act as the same map
     * key whatever their name, style or attributes.
     */
    @Override
    public int hashCode()
    {
        return iResourceTypeId;
    }

    public int getMainResTypeID()
    {
        return mainResTypeId;
    }

    public void setMainResTypeID(int mainResTypeID)
    {
        this.mainResTypeId = mainResTypeID;
    }

    @Override
    public boolean equals(Object obj)
    {
        boolean isEqual = false;

        // This check also makes a null argument unequal.
        if (!(obj instanceof ResTypeInfo))
        {
            isEqual = false;
        }
        else
        {
            ResTypeInfo oOtherObj = (ResTypeInfo) obj;

            isEqual = oOtherObj.iResourceTypeId == iResourceTypeId;
        }

        return isEqual;
    }

    /**
     * @return the resource type name, or an empty string if it is not set.
     */
    @Override
    public String toString()
    {
        String toStringValue = "";
        if (null != strResourceTypeName)
        {
            toStringValue = strResourceTypeName;
        }
        return toStringValue;
    }

    /**
     * Orders by type ID, matching equals. The TreeMap in ResourceConfig relies on this to group
     * resources per type. For example, ID 3 against ID 7 gives -4, so 3 sorts first. A null
     * argument compares as equal.
     */
    @Override
    public int compareTo(ResTypeInfo resTypeInfo)
    {
        int iReturnValue = 0;

        if (null != resTypeInfo)
        {
            iReturnValue = iResourceTypeId - resTypeInfo.iResourceTypeId;
        }
        return iReturnValue;
    }

    public ResTypeInfo()
    {
        // Starts as an empty list so the getter does not return null unless null is set later.
        extAttrParamLst = new ArrayList<StExtAttrParam>();
    }

    /**
     * 
     * @return extAttrParamLst
     */
    public List<StExtAttrParam> getExtAttrParamLst()
    {
        return extAttrParamLst;
    }

    /**
     * 
     * @param extAttrParamLst
     *            , attribute for extAttrParamLst
     */
    public void setExtAttrParamLst(List<StExtAttrParam> extAttrParamLst)
    {
        this.extAttrParamLst = extAttrParamLst;
    }

    /**
     * -1 until set. ResourceConfig leaves out resources whose type has style 5 when collecting
     * them for saving.
     */
    private int resStyle = -1;

    /**
     * 
     * @return resStyle
     */
    public int getResStyle()
    {
        return resStyle;
    }

    /**
     * 
     * @param resStyle
     *            , attribute for resStyle
     */
    public void setResStyle(int resStyle)
    {
        this.resStyle = resStyle;
    }
}
