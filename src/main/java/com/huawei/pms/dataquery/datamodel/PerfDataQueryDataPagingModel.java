package com.huawei.pms.dataquery.datamodel;

import com.huawei.pmsutility.dataquery.datamodel.PerfDQResourceBasicInfo;

/**
 * This class contains the Current Page Count and Perf DQ Resource basic info
 * in one single data holder
 */
public class PerfDataQueryDataPagingModel 
{
    
	/**
     * Variable for current Paging value
     */
	private int pageNumber;

	/**
     * Variable for PerfDQResourceBasicInfo
     */
	private PerfDQResourceBasicInfo perfDQResourceBasicInfo;
	
	/**
     * Constructor for initailizing the variables
     */
	public PerfDataQueryDataPagingModel()
	{
		// Pages are counted from 1. A new holder is on the first page and has no resource info.
		this.pageNumber = 1;
		this.perfDQResourceBasicInfo = null;
	}

	/**
	 * Getter For Page Number
	 */
	public int getPageNumber() 
	{
				
		return pageNumber;
	}

	/**
	 * Getter for PerfDQResourceBasicInfo
	 */
	public PerfDQResourceBasicInfo getPerfDQResourceBasicInfo() 
	{
		return perfDQResourceBasicInfo;
	}

	
	/**
	 * Setter for Page Number
	 * 
	 * @param pageNumber
	 */
	public void setPageNumber(int pageNumber) {
		// Any value is accepted, with no range check.
		this.pageNumber = pageNumber;
	}

	/**
	 * Setter for Resource Basic Info
	 * 
	 * @param perfDQResourceBasicInfo PerfDQResourceBasicInfo.
	 */
	public void setPerfDQResourceBasicInfo(PerfDQResourceBasicInfo perfDQResourceBasicInfo) {
		this.perfDQResourceBasicInfo = perfDQResourceBasicInfo;
	}
}
