package com.huawei.pmsutility.dataquery.datamodel;

/**
 * This class holds the Pagination data
 * 
 */
public class PaginationInfo
{
    /**
     * pageNumber of total page count
     */
    private int pageNumber;
    
    /**
     * pagination number 
     */
    private int noOfPages;
    
    /**
     * Page size
     */
    private int pageSize;
    
    /**
     * Total number of records fetched
     */
    private int noOfRecords;
    
    /**
     * Total number of records
     */
    private int totalNoOfRecords;
    
	/**
	 * getPageNumber
	 * 
	 * @return int 
	 *        The page number
	 */
    
	public int getPageNumber() 
	{
		// Plain holder: every value is kept exactly as set, with no range checks, so callers keep
		// the page number, page count, page size and record counts consistent.
		return pageNumber;
	}
	
	/**
	 * getNoOfPages
	 * 
	 * @return int 
	 *        The number of pages
	 */   
	public int getNoOfPages() 
	{
		return noOfPages; 
	}
	
	/**
	 * getPageSize
	 * 
	 * @return int 
	 *        The page size
	 */
	public int getPageSize() 
	{
		return pageSize;
	}
	
	/**
	 * getNoOfRecords
	 * 
	 * @return int 
	 *        No of records
	 */
	public int getNoOfRecords() 
	{
		return noOfRecords;
	}
	
	/**
	 * getTotalNoOfRecords
	 * 
	 * @return int 
	 *        Total number of records
	 */ 
	public int getTotalNoOfRecords() 
	{
		return totalNoOfRecords;
	}
	
	/**
	 * This method sets the Page number
	 * 
	 * @param pageNumber
	 *            The pageNumber to set.
	 */
	public void setPageNumber(int pageNumber)
	{
		// Nothing here ties the page number to noOfPages, so an out-of-range page number is stored
		// unchanged.
		this.pageNumber = pageNumber;
	}
	
	/**
	 * This method sets the no of pages
	 * 
	 * @param noOfPages
	 *            The noOfPages to set.
	 */
	public void setNoOfPages(int noOfPages) 
	{
		this.noOfPages = noOfPages;
	}
	
	/**
	 * This method sets the page size
	 * 
	 * @param pageSize
	 *            The pageSize to set.
	 */
	public void setPageSize(int pageSize)
	{
		this.pageSize = pageSize;
	}
	
	/**
	 * This method sets the no of records fetched
	 * 
	 * @param noOfRecords
	 *            The noOfRecords to set.
	 */
	public void setNoOfRecords(int noOfRecords)
	{
		// Set independently of totalNoOfRecords; nothing keeps the fetched count at or below the
		// total.
		this.noOfRecords = noOfRecords;
	}

	/**
	 * This method sets the total no of records
	 * 
	 * @param totalNoOfRecords
	 *            The totalNoOfRecords to set.
	 */
	public void setTotalNoOfRecords(int totalNoOfRecords) 
	{
		this.totalNoOfRecords = totalNoOfRecords;
	}
}
