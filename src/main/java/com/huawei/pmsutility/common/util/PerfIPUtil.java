package com.huawei.pmsutility.common.util;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

public class PerfIPUtil
{
	/**
	 * get sorted IP Array with special split char.
	 */
	public static List<String> getSortedIpArray(String ips, String splitStr)
	{
		if(null == ips || ips.isEmpty() || null == splitStr || splitStr.isEmpty())
		{
			return new ArrayList<String>();
		}
		// add 00 before each digit series.
		ips = ips.replaceAll("(\\d+)", "00$1");
		// pad each digit series to exactly three digits.
		ips = ips.replaceAll("0*(\\d{3})", "$1");
		// create sorted set add IP address list
		TreeSet<String> ipSet = new TreeSet<String> ();
		for (String ip : ips.split(splitStr))
		{
			ipSet.add(ip);
		}
		// restore to previous style.
		List<String> ipList = new ArrayList<String> (ipSet.size());
		for (String sortIp : ipSet)
		{
			ipList.add(sortIp.replaceAll("0*(\\d+)", "$1").trim());
		}
		
		return ipList;
	}
}
