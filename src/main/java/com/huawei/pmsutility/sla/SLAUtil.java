package com.huawei.pmsutility.sla;

import com.huawei.pms.monitorconfiguration.common.StExtAttrParam;
import com.huawei.pms.monitorconfiguration.common.StResource;

import java.util.List;

/**
 * SLA utility class
 */
public class SLAUtil {

	public static final int SUCCESS_RESPONSE = 0;
	public static final int FAILURE_RESPONSE = 1;

	/**
	 * @param oResource resource holding the extended attributes
	 * @param iIPType IP type, 4 for IPv4 and 7 for IPv6
	 * @return destination IP address, or empty string if not found
	 */
	public static String getDestinationIpAddressFromResource(
			final StResource oResource, final int iIPType) {
		String strIPAddress = "";
		String strKey = null;

		// Any other IP type leaves the key null. No attribute key equals null, so the result is
		// "". A null resource also gives "".
		if (4 == iIPType) {
			strKey = "DST_IP_V4";
		} else if (7 == iIPType) {
			strKey = "DST_IP_V6";
		}

		if (null != oResource) {
			List<StExtAttrParam> oExtAttrParam = oResource
					.getExtAttrParamList();
			// The first attribute with the matching key wins.
			for (final StExtAttrParam oExtParam : oExtAttrParam) {
				if (((oExtParam.getAttrKey()).equals(strKey))) {
					strIPAddress = oExtParam.getAttrValue();
					break;
				}
			}
		}
		return strIPAddress;
	}

	/**
	 * @param oResource resource holding the extended attributes
	 * @param iIPType IP type, 4 for IPv4 and 7 for IPv6
	 * @return loopback address if present, otherwise the source IP address
	 */
	public static String getSourceIpAddressFromResource(
			final StResource oResource, final int iIPType) {
		String strIPAddress = "";
		String strLoopAddress = "";
		String strSRCIPAddress = "";

		// oResource is dereferenced directly, so it must not be null here.
		List<StExtAttrParam> oExtAttrParam = oResource.getExtAttrParamList();

		String strKey = null;
		if (4 == iIPType) {
			strKey = "SRC_IP_V4";
		} else if (7 == iIPType) {
			strKey = "SRC_IP_V6";
		}

		// Later duplicates of a key overwrite earlier ones, so the last match wins.
		for (final StExtAttrParam oExtParam : oExtAttrParam) {
			String strAttrKey = oExtParam.getAttrKey();

			if (strAttrKey.equals(strKey)) {
				strIPAddress = oExtParam.getAttrValue();
			} else if (strAttrKey.equals("LOOP_BACK_ADDR")) {
				strLoopAddress = oExtParam.getAttrValue();
			} else if (strAttrKey.equals("SRC_IP")) {
				strSRCIPAddress = oExtParam.getAttrValue();
			}
		}

		// for IPv4 without a value for the key, fall back to the SRC_IP value
		if (4 == iIPType
				&& strIPAddress.isEmpty() && !strSRCIPAddress.isEmpty()) {
			strIPAddress = strSRCIPAddress;
		}

		// The loopback address takes priority whenever present. For example, if both
		// LOOP_BACK_ADDR and SRC_IP_V4 are set, the loopback value is returned. IPv6 has no SRC_IP
		// fallback.
		return strLoopAddress.isEmpty() ? strIPAddress : strLoopAddress;
	}
}
