/*
 * Declares a contract for components that set and return an IP address as text.
 */
package com.huawei.pms.sla.view;

interface IPEditor
{
	void setIP(String strIP);
	String getIP();
}
