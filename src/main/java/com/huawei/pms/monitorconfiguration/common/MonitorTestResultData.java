package com.huawei.pms.monitorconfiguration.common;

import java.util.HashMap;

/**
 * Class to hold the test result data for the template that corresponds to the selected resource.
 * Resource name,test result and the corresponding message for the above attributes are stored.
 *
 */
public class MonitorTestResultData {

	/**
	* Member variable to hold the resource name
	*/
	private String m_resName;
	
	/**
	* Member variable to hold the granularity
	**/
	private int m_granularity;

	/**
	* Member variable to hold the result of the testinstance
	*/
	private String m_testResult;

	/**
	* Member variable to hold the failed reason
	*/
	private String m_failedReason;

	/** 
	* List of indicator id with their description
	 **/
	private HashMap<Integer,String> m_indicatorList = null;

	/**
	 * Get resource name
	 * 
	 * @return String - m_resName
	 */
	public String getResName() {
		// Null until setResName is called.
		return m_resName;
	}

	/**
	 * Set resource name
	 * 
	 * @param a_resName - String
	 */
	public void setResName(String a_resName) {
		this.m_resName = a_resName;
	}

	/**
	 * Get test result
	 * 
	 * @return String - m_testResult
	 */
	public String getResult() {
		return m_testResult;
	}

	/**
	 * Set test result
	 * 
	 * @param a_testResult - String
	 */
	public void setResult(String a_testResult) {
		this.m_testResult = a_testResult;
	}

	/**
	 * Get failed reason.
	 * 
	 * @return String - m_failedReason
	 */
	public String getFailedReason() {
		return this.m_failedReason;
	}

	/**
	 * Set the failed reason.
	 * 
	 * @param a_reason - String
	 */
	public void setFailedReason(String a_reason) {
		this.m_failedReason = a_reason;
	}

	/**
	 * <p>Get the list of indicators</p>
	 * 
	 * @return list of indicators HashMap<Integer, String> list
	 */
	public HashMap<Integer,String> getIndicatorList() {
		// Returned as held, not copied. It is null until setIndicatorList is called, because the
		// field starts as null.
		return m_indicatorList;
	}

	/**
	 * Set the list of indicators
	 * 
	 * @param a_indicatorList - HashMap<Integer, String>  
	 */
	public void setIndicatorList(HashMap<Integer,String> a_indicatorList) {
		// Stored as given. The map is keyed by indicator ID, with the description as the value.
		this.m_indicatorList = a_indicatorList;
	}

	/**
	 * Get the granularity
	 * 
	 * @return int - m_granularity
	 */
	public int getM_granularity() {
		// This is 0 until setM_granularity is called.
		return m_granularity;
	}

	/**
	 * Set the granularity
	 * 
	 * @param a_granularity - int
	 */
	public void setM_granularity(int a_granularity) {
		this.m_granularity = a_granularity;
	}

}
