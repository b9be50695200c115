package com.huawei.pmsutility.dataquery.datamodel;

import com.huawei.pmsutility.customperiod.data.GranularityModel;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/***
 * DTO object to hold template names.
 *
 */
public class PerfDQTemplateInfo
{
    /**
     * integer holding the resource type ID of the Template
     */
    private int resTypeID;
    /**
     * PerfDQTemplateNameId
     */
    private PerfDQTemplateNameId perfDQTemplateNameId;

    /**
     * flag to identify template type
     */
    private boolean bIsFromNE;

    /**
     * Time bucket
     */
    private int timeBucket;

    /**
     * Granularity period
     */
    private GranularityModel granularityPeriod;

    /**
     * Start time
     */
    private Calendar startTime;

    /**
     * End time
     */
    private Calendar endTime;

    /**
     * PaginationInfo Instance
     */
    private PaginationInfo objPaginationInfo;

    /**
     * List of PerfDQResourceInfo
     */
    private List<PerfDQResourceInfo> resourceList = new ArrayList<PerfDQResourceInfo>(0);

    /**
     * List of PerfDQIndicators
     */
    private List<PerfDQIndicators> ndiInfos = new ArrayList<PerfDQIndicators>(0);

    /**
     * Null until setParentResourceInfo is called.
     */
    private PerfDQResourceBasicInfo parentResourceInfo;

    /**
     * Defaults to SINGLE_RES_MODE (1).
     */
    private int showType = 1;

    private String indicatorUnit;

    /*Show type */
    public static final int SINGLE_RES_MODE = 1;

    /**
     * setShowtype does not check its argument, so values other than SINGLE_RES_MODE and
     * MULTIPLE_RES_MODE are stored as given.
     */
    public static final int MULTIPLE_RES_MODE = 2;

    /**
     * Returns the show type of the template
     * @return Returns the showtype.
     */
    public int getShowtype()
    {
        return showType;
    }

    /**
     * This method sets the Showtype
     * @param iShowType
     *            The showtype to set.
     */
    public void setShowtype(int iShowType)
    {
        this.showType = iShowType;
    }

    /***************************************************************
     * Method :
     *          Returns the Number of Resources available in
     *          the List
     * @return   : Returns Number of resources in the List
     *
     ***************************************************************/
    public int getMultiResCount()
    {
        // The count comes from the first PerfDQResourceInfo only; later entries are not counted.
        // For example, entries with 3 and 5 details give 3. resourceList must not be null here.
        int iSize = 0;
        if (!resourceList.isEmpty())
        {
            iSize = resourceList.get(0).getResourceDetailsList().size();
        }
        return iSize;
    }

    /**
     * @return Returns the Summary count of total selected indicators, including duplicate selection.
     */
    public int getTotalNumberOfIndicators()
    {
        int count = 0;
        int iResCount = getMultiResCount();
        for (int i = 0; i < iResCount; i++)
        {
            // Each index from 0 to count-1 adds its list size, so an indicator selected for two
            // resources counts twice. For example, lists of 2, 0 and 4 give 6.
            count = count + getIndicatorsForResource(i).size();
        }
        return count;
    }

    /***************************************************************
     * Method : getIndicatorsForResource Get Indicators for the
     *          Resource index passed.
     * @param resIndex
     * @return List<PerfDQIndicatorInfo>
     ***************************************************************/
    public List<PerfDQIndicatorInfo> getIndicatorsForResource(int resIndex)
    {
        List<PerfDQIndicatorInfo> oIndicatorInfoLst = null;
        // An index at or past the resource count gets an empty list. ndiInfos must hold at least
        // getMultiResCount() entries and resIndex must not be negative, or get throws.
        if (getMultiResCount() > resIndex)
        {
            // Returns the live list held in ndiInfos, so changes to it are kept.
            oIndicatorInfoLst = ndiInfos.get(resIndex).getIndicatorInfoList();
        }
        else
        {
            // A new list is made on each call, so additions to it are not kept.
            oIndicatorInfoLst = new ArrayList<PerfDQIndicatorInfo>();
        }
        return oIndicatorInfoLst;
    }

    /**
     * isFromNE
     *
     * @return bIsFromNE
     *         flag indicating whether the template is from NE
     */
    public boolean isFromNE()
    {
        return bIsFromNE;
    }

    /**
     * setter method for 'bIsFromNE'
     *
     * @param isFromNE
     */
    public void setIsFromNE(boolean isFromNE)
    {
        this.bIsFromNE = isFromNE;
    }

    /**
     * getIndiInfos
     *
     * @return List<PerfDQIndicators>
     *        IndiInfo
     */
    public List<PerfDQIndicators> getIndiInfos()
    {
        // Entry i holds the indicators for resource i, counted from the details list of the first
        // resource.
        return ndiInfos;
    }

    /**
     * setIndiInfos
     * This method sets the IndiInfos
     *
     * @param indiInfos
     */
    public void setIndiInfos(List<PerfDQIndicators> indiInfos)
    {
        // getIndicatorsForResource indexes this list by resource position, so it needs an entry
        // for each resource that getMultiResCount counts.
        this.ndiInfos = indiInfos;
    }

    /*
     * (non-Javadoc)
     * @see java.lang.Object#equals(java.lang.Object)
     */
    @Override
    public boolean equals(Object obj)
    {
        boolean isEqual = false;

        if (obj instanceof PerfDQTemplateInfo)
        {
            PerfDQTemplateInfo temp = (PerfDQTemplateInfo)obj;
            // Only the template ID is compared. Both objects need a non-null PerfDQTemplateNameId,
            // or this throws NullPointerException.
            isEqual = (this.getPerfDQTemplateNameId().getTemplateId() == temp.getPerfDQTemplateNameId().getTemplateId());
        }
        return isEqual;
    }

    /*
     * (non-Javadoc)
     * @see java.lang.Object#hashCode()
     */
    @Override
    public int hashCode()
    {
        // get the hashcode for the templateId
        return this.getPerfDQTemplateNameId().getTemplateId();
    }

    /**
     * getResTypeID
     *
     * @return  int
     *          Resource Type ID
     */
    public int getResTypeID()
    {
        return resTypeID;
    }

    /**
     * setResTypeID
     *
     * @param resTypeID
     *        resType ID to set
     */
    public void setResTypeID(int resTypeID)
    {
        this.resTypeID = resTypeID;
    }

    /**
     * getPerfDQTemplateNameId
     *
     * @return PerfDQTemplateNameId
     *        Template Name Id
     */
    public PerfDQTemplateNameId getPerfDQTemplateNameId()
    {
        return perfDQTemplateNameId;
    }

    /**
     * setPerfDQTemplateNameId
     *
     * @param perfDQTemplateNameId
     *        PerfDQTemplateNameId object to set
     */
    public void setPerfDQTemplateNameId(PerfDQTemplateNameId perfDQTemplateNameId)
    {
        this.perfDQTemplateNameId = perfDQTemplateNameId;
    }

    /**
     * getTimeBucket
     *
     * @return int
     *       Time Bucket
     */
    public int getTimeBucket()
    {
        return timeBucket;
    }

    /**
     * setTimeBucket
     *
     * @param timeBucket
     *       timeBucket to set
     */
    public void setTimeBucket(int timeBucket)
    {
        this.timeBucket = timeBucket;
    }

    /**
     * getGranularityPeriod
     *
     * @return GranularityModel
     *         Granularity Period
     */
    public GranularityModel getGranularityPeriod()
    {
        return granularityPeriod;
    }

    /**
     * setGranularityPeriod
     *
     * @param granularityPeriod
     *        granularityPeriod to set
     */
    public void setGranularityPeriod(GranularityModel granularityPeriod)
    {
        this.granularityPeriod = granularityPeriod;
    }

    /**
     * getStartTime
     *
     * @return Calendar
     *       Start time
     */
    public Calendar getStartTime()
    {
        return startTime;
    }

    /**
     * setStartTime
     * This method sets the start time of the Template
     *
     * @param startTime
     *        The Start Time
     */
    public void setStartTime(Calendar startTime)
    {
        this.startTime = startTime;
    }

    /**
     * getEndTime
     * This method returns the end time of the Template
     *
     * @return Calendar
     *        The end time
     */
    public Calendar getEndTime()
    {
        return endTime;
    }

    /**
     * setEndTime
     * This method sets the end time of the Template
     *
     * @param endTime
     *       The End Time
     */
    public void setEndTime(Calendar endTime)
    {
        this.endTime = endTime;
    }

    /**
     * getObjPaginationInfo
     *
     * @return PaginationInfo
     */
    public PaginationInfo getObjPaginationInfo()
    {
        return objPaginationInfo;
    }

    /**
     * setObjPaginationInfo
     *
     * @param objPaginationInfo
     *      objPaginationInfo to set
     */
    public void setObjPaginationInfo(PaginationInfo objPaginationInfo)
    {
        this.objPaginationInfo = objPaginationInfo;
    }

    /**
     * getResourceList
     *
     * @return List<PerfDQResourceInfo>
     *            List of PerfDQResourceInfo
     */
    public List<PerfDQResourceInfo> getResourceList()
    {
        return resourceList;
    }

    /**
     * setResourceList
     * This method sets the ResourceList
     *
     * @param resourceList
     *        Resource List
     */
    public void setResourceList(List<PerfDQResourceInfo> resourceList)
    {
        // Must not be null, because getMultiResCount calls isEmpty on it.
        this.resourceList = resourceList;
    }

    /**
     * @return the parentResourceInfo
     */
    public PerfDQResourceBasicInfo getParentResourceInfo()
    {
        return parentResourceInfo;
    }

    /**
     * @param parentResourceInfo the parentResourceInfo to set
     */
    public void setParentResourceInfo(PerfDQResourceBasicInfo parentResourceInfo)
    {
        this.parentResourceInfo = parentResourceInfo;
    }

    public String getIndicatorUnit()
    {
        return indicatorUnit;
    }

    public void setIndicatorUnit(String indicatorUnit)
    {
        this.indicatorUnit = indicatorUnit;
    }
}
