package com.huawei.pms.defaultplugin.view;

/**
 * Container class for progress data required for Progress Bar update
 */
public class GetResourceProgrssData
{
	
	/**
	 * Progress values for the Progress bar
	 */
	private int progress = 0;
	/**
	 * total pages retrieved from server
	 */
	private int totalPages = 0;
	/**
	 * current page for which progress is going on 
	 */
	private int currentPage = 0;
	/**
	 * Progress String for the progress bar 
	 */
	private String progString = null;
	
	/**
	 * Constructor for the progress data
	 * @param prog progress value
	 * @param current current page
	 * @param total total pages count 
	 * @param progString progress string
	 */
	public GetResourceProgrssData(int prog,int current,int total, String progString)
	{
		// The argument order is progress, current page, total pages. Values are stored as given
		// with no range check, and progString may be null. Callers must keep the current page
		// within the total.
		currentPage = current;
		progress = prog;
		totalPages= total;
		
		this.progString = progString;
	}

	/**
	 * This method will return the progress value
	 * @return Returns the progress.
	 */
	public int getProgress() {
		return progress;
	}

	/**
	 * This will be total pages to be retrieved from server
	 * @return Returns the totalPages.
	 */
	public int getTotalPages() {
		return totalPages;
	}

	/**
	 * This returns the current page for which progress is going on
	 * @return Returns the currentPage.
	 */
	public int getCurrentPage() {
		return currentPage;
	}

	/**
	 * This returns the string to be displayed in Progress bar's progress String
	 * @return Returns the progString.
	 */
	public String getProgString() {
		return progString;
	}
}
