package com.huawei.pms.common.util;

/**
 * PluginNameAndValue class is responsible to store the Name and value of a
 * signle Plugin Field to be shown in the Plugin Label.
 */
public class PluginNameAndValue
{

    /**
     * Plugin Field Name
     */
    private String pluginColumnName;

    /**
     * Plugin Field Value
     */
    private String pluginColumnValue;

    /**
     * Function to get the Plugin name
     * 
     * @return String
     */
    public String getPluginColumnName()
    {
        // Getters and setters store and return the reference as given, with no validation or
        // copying.
        return pluginColumnName;
    }

    /**
     * Function to get the Plugin Field Value
     * 
     * @return String
     */

    public String getPluginColumnValue()
    {
        return pluginColumnValue;
    }

    /**
     * Function to set the Plugin Field Name
     * 
     * @param sPluginColumnName
     */

    public void setPluginColumnName(String sPluginColumnName)
    {
        pluginColumnName = sPluginColumnName;
    }

    /**
     * Function to set the Plugin Field Value
     * 
     * @param sPluginColumnValue
     */

    public void setPluginColumnValue(String sPluginColumnValue)
    {
        // A null or empty value is accepted here; both filter-string builders in
        // PluginNameAndValueList skip such entries.
        pluginColumnValue = sPluginColumnValue;
    }
}
