package com.huawei.pmsutility.common.util;

import com.swimap.iview.util.DebugTracer;

/**
 * Utility to print Input/output of interfaces
 *
 */
public class LogUtility {

	/**
	 * Method to print interface input parameters
	 * 
	 * @param strClassName
	 * @param strIntfName
	 * @param strParameterDetails
	 */
	public static void logInterfaces(String strClassName, String strIntfName, String strParameterDetails) {
		DebugTracer.trace(1, strClassName, strIntfName, strParameterDetails);
	}

	/**
	 * Method to print response codes after performing any action after interface call
	 * 
	 * @param strClassName
	 * @param strMethodName
	 * @param Value
	 */
	public static void logResponseValues(String strClassName, String strMethodName, Object Value) {
		// Value must not be null, since toString() is called on it directly.
		DebugTracer.trace(1, strClassName, strMethodName, Value.toString());
	}
}
