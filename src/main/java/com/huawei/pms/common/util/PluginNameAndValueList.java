/*
 * Holds a list of filter name/value pairs and turns it into a one-line condition text, which
 * toString returns for display beside a filter. A caller first sets the pairs with
 * setNameValueList or copies them from another instance. It can then supply a map from field key
 * to its Swing input component. Finally it calls constructFilterStr or constructNEGlobalFilterStr,
 * and either one replaces the stored text. Until one of them runs, toString gives the localized
 * "All" string. For some keys, constructFilterStr reads the value from the mapped component
 * instead of the stored pair.
 */
package com.huawei.pms.common.util;

import com.huawei.pms.common.multifilter.common.MultiFilterIfSpeedField;
import com.huawei.pms.common.multifilter.common.NeSelectField;
import com.huawei.pmsutility.common.util.CodeValue;
import com.huawei.pmsutility.common.util.PMSUtil;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.pmsutility.common.util.PluginResourceMgr;

import java.util.ArrayList;
import java.util.Map;

import javax.swing.JComboBox;
import javax.swing.JComponent;

/**
 * This class stores the value of filter items and its value.
 */

public class PluginNameAndValueList
{

    /**
     * List to store the selected parameters and the selected parameter values
     */
    private ArrayList<PluginNameAndValue> m_nameValueList;

    /**
     * Filter condition string shown for the plugin
     */
    private String m_conditonStr = null;

    /**
     * Map of Plugin Name and Component
     */
    private Map<String, JComponent> compoMap = null;

    /**
     * Constructor
     */
    public PluginNameAndValueList()
    {
        // The no-argument constructor leaves m_nameValueList null, so setNameValueList must be
        // called before either construct method, because both walk the list directly.
        m_conditonStr = PerfResourceMgr.getInstance().getResString("All");
    }

    /**
     * @param aPluginNameAndValueList PluginNameAndValueList Constructor to
     *            copy the name and value list of PluginNameAndValueList
     */
    public PluginNameAndValueList(PluginNameAndValueList aPluginNameAndValueList)
    {
        // Chaining to this() resets the condition text to the "All" resource; the source's
        // condition text and component map are not carried over.
        this();
        // The new list receives the same PluginNameAndValue references, so adding or removing
        // entries here leaves the source list alone, but changing an entry's fields affects both.
        m_nameValueList = new ArrayList<PluginNameAndValue>();
        m_nameValueList.addAll(aPluginNameAndValueList.getNameValueList());

    }

    /**
     * This method returns the ArrayList Data Object which store the name and
     * value pair of filter items.
     * 
     * @return ArrayList<PluginNameAndValue>
     */
    public final ArrayList<PluginNameAndValue> getNameValueList()
    {
        // Returns the live list, not a copy; a caller's edits change what the next construct call
        // renders.
        return m_nameValueList;
    }

    /**
     * Set the Name and Value List
     * 
     * @param aNameValueList
     */
    public void setNameValueList(ArrayList<PluginNameAndValue> aNameValueList)
    {
        // Stores the given list by reference, so later changes the caller makes to it are seen
        // here.
        m_nameValueList = aNameValueList;
    }

    /**
     * Function to construct the Filter string from the Map of Plugin property
     * 
     * @param aResTypeId
     */

    public void constructFilterStr(final int aResTypeId)
    {
        // Each entry with a non-empty value adds "label=value" followed by the localized comma;
        // the separator is appended after every such entry, including the last.
        StringBuffer l_conditionStr = new StringBuffer();
        String nameKey = new String("");
        String colName = new String("");
        String l_comma = PluginResourceMgr.getInstance().getResString("comma");
        for (int i = 0; i < m_nameValueList.size(); i++)
        {
            // Reset to "" on every pass so that the fallback to the stored value below applies
            // when no component supplies a value.
            String nameValue = new String("");
            nameKey = m_nameValueList.get(i).getPluginColumnName();
            boolean isRunStatus = "RunStatus".equals(nameKey);
            if ("RES_NAME".equalsIgnoreCase(nameKey))
            {
                // The resource-name label depends on the resource type, so it comes from a helper
                // rather than a fixed resource key.
                colName = PluginCommonUtil.getResColumnNameByResTypeID(aResTypeId);
            }
            else if ("SUBMAP_NAME".equalsIgnoreCase(nameKey))
            {
                colName = PluginResourceMgr.getInstance().getResString("SUBMAP_NAME");
            }
            else if ("IS_MONITOR".equalsIgnoreCase(nameKey))
            {
                colName = PluginResourceMgr.getInstance().getResString("IS_MONITOR");
            }
            else if ("DEV_STATUS".equals(nameKey)
                || "IF_ADMIN_STATUS".equals(nameKey)
                || "IF_OPERATOR_STATUS".equals(nameKey)
                || "ACT_STATE".equals(nameKey)
                || PMSUtil.isAccessExtAttrType(aResTypeId + "_" + nameKey) || isRunStatus)
            {
                // RunStatus uses its key directly as the resource key; the other coded fields
                // prefix the type id, e.g. type 5 with key "DEV_STATUS" looks up "5_DEV_STATUS".
                // The value shown is the value of the CodeValue selected in the mapped combo box.
                if (isRunStatus)
                    colName = PluginResourceMgr.getInstance().getResString(nameKey);
                else
                    colName = PluginResourceMgr.getInstance().getResString(aResTypeId + "_" + nameKey);
                // With no component map, or when the mapped component is not the expected type,
                // nameValue stays "" and the stored value is used instead.
                if (null != compoMap)
                {
                    JComponent component = compoMap.get(nameKey);
                    if (component instanceof JComboBox)
                    {
                        CodeValue value = (CodeValue)((JComboBox)component).getSelectedItem();
                        nameValue = value.getValue();
                    }
                }
            }
            else if ("IF_SPEED".equals(nameKey) || "LINK_SPEED".equals(nameKey)
                || "IfSpeed".equals(nameKey))
            {
                // Speed fields show the mapped speed field's display value rather than the stored
                // value.
                colName = PluginResourceMgr.getInstance().getResString(aResTypeId + "_" + nameKey);
                if (null != compoMap)
                {
                    JComponent component = compoMap.get(nameKey);
                    if (component instanceof MultiFilterIfSpeedField)
                    {
                        nameValue = ((MultiFilterIfSpeedField)component).getDisplayValue();
                    }
                }
            }
            else if ("SRC_NELIST".equals(nameKey) || "SNK_NELIST".equals(nameKey))
            {
                // Source and sink NE list fields show the NE names held by the mapped selection
                // field.
                colName = PluginResourceMgr.getInstance().getResString(aResTypeId + "_" + nameKey);
                if (null != compoMap)
                {
                    JComponent component = compoMap.get(nameKey);
                    if (component instanceof NeSelectField)
                    {
                        nameValue = ((NeSelectField)component).getNeNames();
                    }
                }
            }
            else
                colName = PluginResourceMgr.getInstance().getResString(aResTypeId + "_" + nameKey);
            // field text components
            if ("".equals(nameValue))
            {
                // If a component returned null, this fallback is skipped because null is not "",
                // and the check below then leaves the entry out.
                nameValue = m_nameValueList.get(i).getPluginColumnValue();
            }
            if (null != nameValue && !nameValue.equals(""))
            {
                l_conditionStr.append(colName);
                l_conditionStr.append('=');
                l_conditionStr.append(nameValue);
                l_conditionStr.append(l_comma);
            }
        }
        // Replaces any earlier text; an empty list, or one whose values are all empty, yields an
        // empty string rather than "All".
        m_conditonStr = l_conditionStr.toString();
    }

    /**
     * Construct the tool tip for the NEGlobalFilterPanel component
     */
    public void constructNEGlobalFilterStr()
    {
        // Uses the same "name=value" plus comma format, but the label is the stored column name
        // itself instead of a looked-up resource.
        StringBuffer conditionStr = new StringBuffer();
        String nameKey = new String("");
        String colName = new String("");
        String nameValue = new String("");
        String comma = PluginResourceMgr.getInstance().getResString("comma");
        for (int i = 0; i < m_nameValueList.size(); i++)
        {
            nameKey = m_nameValueList.get(i).getPluginColumnName();

            // When the stored name matches one of four localized header strings
            // (case-insensitive), that name becomes the label.
            if (PerfResourceMgr.getInstance().getResString("RESOURCE_NAME").equalsIgnoreCase(nameKey))
            {
                colName = nameKey;
            }
            else if (PerfResourceMgr.getInstance().getResString("NE_NAME_HEADER").equalsIgnoreCase(nameKey))
            {
                colName = nameKey;
            }
            else if (PerfResourceMgr.getInstance().getResString("SUBMAP_NAME")
                .equalsIgnoreCase(nameKey))
            {
                colName = nameKey;
            }
            else if (PerfResourceMgr.getInstance().getResString("MONITORED_STATUS")
                .equalsIgnoreCase(nameKey))
            {
                colName = nameKey;
            }
            // Values come only from the stored pairs; the component map is not consulted here.
            nameValue = m_nameValueList.get(i).getPluginColumnValue();
            if (null != nameValue && !nameValue.equals(""))
            {
                conditionStr.append(colName);
                conditionStr.append('=');
                conditionStr.append(nameValue);
                conditionStr.append(comma);
            }
        }
        m_conditonStr = conditionStr.toString();
    }

    /**
     * Return the constructed filter string
     * 
     * @return whole string of object instance
     */
    @Override
    public String toString()
    {
        // Returns the localized "All" until a construct method has run; after that, the last text
        // built.
        return m_conditonStr;
    }

    /**
     * Function to set the component map
     * 
     * @param valueMap
     */
    public void setComponetMap(Map<String, JComponent> valueMap)
    {
        // Keys must match the stored column names, because constructFilterStr looks components up
        // by those names.
        this.compoMap = valueMap;
    }

}
