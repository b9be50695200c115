package com.huawei.pms.common.util;

import java.io.IOException;

/**
 * this interface declares the methods that need to be implemented by the user
 * to generate report.
 * 
 */

public interface IReportGenerator
{
	/**
	 * This method is called by applications when it wants to create the file
	 * for writing report. At the end of this method the file must have been
	 * created
	 * 
	 * @throws IOException throws IOException
	 */
	public void createFile() throws IOException;

	/**
	 * This method is called by applications when it wants to write the report
	 * to the file as the report is generated.
	 * 
	 * @param pMsg msg
	 * @throws IOException throws IOException
	 */
	public void writeAppend(Object pMsg) throws IOException;

	/**
	 * This method is called at the time when ended report generation. The class
	 * in turn should implement the closing of file in this method.
	 * 
	 * @throws IOException throws IOException
	 */
	public void close() throws IOException;

	/**
	 * method to destroy the report.
	 * 
	 * @return boolean
	 * @throws IOException throws IOException
	 */
	public boolean delete() throws IOException;
}
