package com.huawei.pms.monitorconfiguration.controller;

import com.huawei.cmf.slipwindow.asn1.svasncommon.AsnTableCommonQueryResp;
import com.huawei.pmsutility.common.asngen.monitorconfig.AsnGetVpnMemberInfoResp;
import com.huawei.pmsutility.common.asngen.monitorconfig.AsnInstanceProgressNotification;

/**
 * 
 * <p>
 * This interface defines methods for InstanceProgressListener
 * </p>
 *
 *
 */
public interface InstanceProgressListener {

	/**
	 * Method for handling progress notification from server
	 * 
	 * @param progressNotify : notification object
	 */
	void onReceiveProgressData(AsnInstanceProgressNotification progressNotify);

	/**
	 * Receives the VPN member response object as delivered; returns nothing to the sender.
	 */
	void onReceiveLinkResp(AsnGetVpnMemberInfoResp aGetVpnMemberRsp);

	/**
	 * Receives the table query response; returns nothing to the sender.
	 */
	void onReceiveSaveResourceInfo(AsnTableCommonQueryResp asnResQryResp);

}
