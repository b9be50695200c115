package com.huawei.pms.monitorconfiguration.datamodel;

/**
 * This class holds the response data of MenuQuery operation from the server.
 *
 */
public class MenuQueryResp
{
    private String m_dialogName;
    private String m_parentName;
    private String[] m_columnNames; // List of Columns
    private String[] m_values; // Collection of values on each column per row

    /**
     * Never returns null; a copy is returned so callers cannot change the stored array.
     */
    public String[] getColumnNames()
    {
        return m_columnNames == null ? new String[0] : m_columnNames.clone();
    }

    public void setColumnNames(final String[] names)
    {
        // Copies the argument; passing null throws NullPointerException, so only a never-set field
        // reads as empty.
        this.m_columnNames = names.clone();
    }

    public String[] getValues()
    {
        return m_values == null ? new String[0] : m_values.clone();
    }

    public void setValues(final String[] m_values)
    {
        this.m_values = m_values.clone();
    }

    public String getDialogName()
    {
        return m_dialogName;
    }

    public void setDialogName(final String name)
    {
        this.m_dialogName = name;
    }

    public String getParentName()
    {
        return m_parentName;
    }

    public void setParentName(final String name)
    {
        this.m_parentName = name;
    }
}
