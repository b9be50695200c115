package com.huawei.pms.common.resourcestatistics.model;

/**
 * 
 * Represents a Resource node for the Resource count panel .
 */
public class StatisticsData
{
    /**
     * Number of instances
     */
    private int instanceCount;

    /**
     * The float literal widens to double. Record counts are doubles here, while instance and
     * subscribe counts are ints.
     */
    private double equRecordCount = 0.0F;


    private int subscribeCount = 0;

    /**
     * No initializer, so it defaults to 0.0 like the field above.
     */
    private double collectorEqRecordCount;
    
    /**
     * Name of the resource type
     */
    private String resourceTypeName;
    
    /**
     * Id of the resource type
     */
    private int resTypeId;

    private String toolTipfullPath;


    
    public StatisticsData()
    {
        
    }
    
    /**
     * @return - Returns the name of the Resource.
     */
    public String getName()
    {
        return resourceTypeName;
    }
    
    /**
     * @param name
     *            - name of the resource.
     */
    public void setName(String name)
    {
        resourceTypeName = name;
    }
    
    /**
     * @return - Toolstring for the resource.
     */
    public String toString()
    {
        return resourceTypeName;
    }
    
    /**
     * @return Returns the resTypeId.
     */
    public int getResTypeId()
    {
        return resTypeId;
    }

    /**
     * @param resTypeId
     *            The resTypeId to set.
     */
    public void setResTypeId(int resTypeId)
    {
        this.resTypeId = resTypeId;
    }

    /**
     * @return Returns the instanceCount.
     */
    public int getInstanceCount()
    {
        return instanceCount;
    }

    /**
     * @param instanceCount
     *            The instanceCount to set.
     */
    public void setInstanceCount(int instanceCount)
    {
        this.instanceCount = instanceCount;
    }

    public double getEquRecordCount() {
        return equRecordCount;
    }

    public void setEquRecordCount(double equRecordCount) {
        this.equRecordCount = equRecordCount;
    }

    public int getSubscribeCount() {
        return subscribeCount;
    }

    public void setSubscribeCount(int subscribeCount) {
        this.subscribeCount = subscribeCount;
    }


    public double getCollectorEqRecordCount() {
        return collectorEqRecordCount;
    }

    public void setCollectorEqRecordCount(double collectorEqRecordCount) {
        this.collectorEqRecordCount = collectorEqRecordCount;
    }

    /**
     * Shown as the tooltip of the name cell and may be null, in which case no tooltip appears.
     */
    public String getToolTipfullPath() {
        return toolTipfullPath;
    }

    public void setToolTipfullPath(String toolTipfullPath) {
        this.toolTipfullPath = toolTipfullPath;
    }
}
