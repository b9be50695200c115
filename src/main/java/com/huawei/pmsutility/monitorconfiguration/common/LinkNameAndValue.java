package com.huawei.pmsutility.monitorconfiguration.common;

/**
 * Class used to pass the column name and value information.
 * 
 *
 */
public class LinkNameAndValue {

    /**
     * Column name.
     */
    private String m_linkColumnName;

    /**
     * Column value.
     */
    private String m_linkColumnValue;

    /**
     * Column query type, is predefined or user defined.
     */
    private int iQueryType;

    /**
     * Method to get the Column name.
     * 
     * @return aColumnName
     */
    public String getLinkColumnName() {
        return this.m_linkColumnName;
    }

    /**
     * Method to set the Column name.
     * 
     * @param aColumnName - the Column name to set
     */
    public void setLinkColumnName(String aColumnName) {
        // Stored as given with no check, so null is accepted and returned by the getter.
        this.m_linkColumnName = aColumnName;
    }

    /**
     * Method to get the Column value.
     * 
     * @return aColumnValue
     */
    public String getLinkColumnValue() {
        return this.m_linkColumnValue;
    }

    /**
     * Method to set the Column value.
     * 
     * @param aColumnValue - the Column value to set.
     */
    public void setLinkColumnValue(String aColumnValue) {
        // Stored as given with no check, so null is accepted and returned by the getter.
        this.m_linkColumnValue = aColumnValue;
    }

    /**
     * Method to get the Query type.
     * 
     * @return iQueryType
     */
    public int getIQueryType() {
        return this.iQueryType;
    }

    /**
     * Method to set the Query type.
     * 
     * @param aColumnType - the Column query type to set
     */
    public void setIQueryType(int aColumnType) {
        // Stored without any check against a set of query types, and the getter returns it
        // unchanged.
        this.iQueryType = aColumnType;
    }

}
