/*
 * Serializable data bean for one resource-type tree node: its name, ids, index, type, display and
 * support flags, a string attribute map and a selection flag. Lombok generates accessors for most
 * fields, but equals and hashCode use only the name, nodeId and nodeTypeId, so two nodes that
 * differ just in selection or index compare equal. setToNull releases the name, the attribute map
 * and the name list.
 */
package com.huawei.pmsutility.common.resourcetree;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lombok.AccessLevel;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Getter
@Setter
@EqualsAndHashCode(onlyExplicitlyIncluded = true)
public class PerfResourceTypeTreeNode implements Serializable
{
    private static final long serialVersionUID = 1L;
    private static final Logger LOGGER = LoggerFactory.getLogger(PerfResourceTypeTreeNode.class);

    @EqualsAndHashCode.Include
    private Object treeNodeName;
    @EqualsAndHashCode.Include
    private int nodeId;
    private int parentNodeId;
    private int nodeIndex;
    private int nodeType;
    @EqualsAndHashCode.Include
    private int nodeTypeId;
    /**
     * Lombok accessors are turned off so that the hand-written isSelected and setSelected are the
     * only ones.
     */
    @Getter(AccessLevel.NONE)
    @Setter(AccessLevel.NONE)
    private boolean bIsSelected;
    private int disPlayProperty;
    private boolean isNELevelTCA;
    /**
     * Exposed only through getIsRTPSupported and setIsRTPSupported.
     */
    @Getter(AccessLevel.NONE)
    @Setter(AccessLevel.NONE)
    private boolean bIsRTPSupported;
	private boolean hasChild;
	private boolean hasKeyIndicator;
	private boolean isUnMonitorResSupported;
	/**
	 * Reachable only through addtreeAttribute and getAttributeValue; an unknown key yields null.
	 */
	@Getter(AccessLevel.NONE)
	@Setter(AccessLevel.NONE)
	private Map<String, String> treeAttributes = new HashMap<String, String>();
	/**
	 * Transient, so it is null again after deserialization.
	 */
	private transient List<String> m_tdtNameList = null;
	private boolean indicatorSelected = false;
	private int resStyle;


    @Override
    public String toString()
    {
        // A null name gives an empty string plus an error log, so rendering never shows "null".
        if (treeNodeName != null)
        {
            return treeNodeName.toString();
        }

        LOGGER.error("treeNodeName is null in toString, so return empty string");
        return "";
    }

    public boolean isSelected()
    {
        return this.bIsSelected;
    }

    public void setSelected(boolean isSelected)
    {
        this.bIsSelected = isSelected;
    }

    public boolean getIsRTPSupported()
    {
        return this.bIsRTPSupported;
    }

    public void setIsRTPSupported(boolean bIsRTPSupported)
    {
        this.bIsRTPSupported = bIsRTPSupported;
    }
    
    public void addtreeAttribute(String key , String value)
    {
        treeAttributes.put(key, value);
    }
    
    public String getAttributeValue(String key )
    {
        return treeAttributes.get(key);
    }
    
   
    public void setToNull()
    {
        this.treeNodeName = null;
        // Once this has run, the attribute methods must not be called, since the map is gone.
        if(null != treeAttributes)
        {
            treeAttributes.clear();
            treeAttributes = null;
        }
        
        if(null != m_tdtNameList)
        {
            m_tdtNameList.clear();
            m_tdtNameList = null;
        }
    }

   
}
