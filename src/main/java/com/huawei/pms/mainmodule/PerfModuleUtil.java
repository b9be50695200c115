/*
 * Static helpers for the main module. They clean up the resource tree caches, load welcome
 * buttons, register the client user together with its message listener, and answer capability
 * requests from the topology module. They also forward jump requests to the real-time and link
 * traffic views, fetch the IPFPM jump URL, and report invalid data or a missing jump privilege in
 * error dialogs. Server calls go synchronously through the PerfCommunicateMgmt singleton. Their
 * PerfExceptions are traced, after which the method either returns null or carries on.
 */
package com.huawei.pms.mainmodule;

import com.huawei.network.qasn.m_q_pms_oam.QAsnGetOAMJumpUrlReq;
import com.huawei.network.qasn.m_q_pms_oam.QAsnGetOAMJumpUrlRsp;
import com.huawei.pms.common.resource.ResourceInfoController;
import com.huawei.pms.common.resourcetree.PerfResourceTypeTreePanel;
import com.huawei.pms.common.resourcetree.ResourceTypeViewFactory;
import com.huawei.pms.common.util.CapaItem;
import com.huawei.pms.common.util.GetPMSCapaReq;
import com.huawei.pms.common.util.IStResourceListContainer;
import com.huawei.pms.common.util.IStResourcePair;
import com.huawei.pms.common.util.JumpToPMSRTPMonitoringReq;
import com.huawei.pms.monitorconfiguration.common.StResource;
import com.huawei.pms.realtimeperformance.controller.LinkTrafficCompareJumpListener;
import com.huawei.pms.realtimeperformance.controller.RTPJumpListener;
import com.huawei.pmsutility.BasePerfModule;
import com.huawei.pmsutility.common.PerfErrorCodes;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.asngen.common.AsnErrorResponse;
import com.huawei.pmsutility.common.asngen.common.AsnPmsUserInfo;
import com.huawei.pmsutility.common.communicate.PerfCommunicateMgmt;
import com.huawei.pmsutility.common.util.CommonUtility;
import com.huawei.pmsutility.common.util.PMSFrameworkUtil;
import com.huawei.pmsutility.common.util.PMSUtil;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.swimap.iview.communicate.MSGHead;
import com.swimap.iview.framework.modulemanagement.InternalLocalMsg;
import com.swimap.iview.framework.windowmanagement.welcomepage.WelcomeManager;
import com.swimap.iview.util.DebugTracer;

import java.math.BigInteger;
import java.util.List;
import java.util.Vector;

/**
 * Static helper methods used by the main module.
 */
public class PerfModuleUtil {

	/**
	 * Cast to char as the second argument of the message head in handleGetIpfpmUrlReq.
	 */
	private static final int U2A_Proc_ID = 4031;
    private static final int U2A_IPFPM_MDL_ID = 11;
	
	/**
	 * Any exception from cleanup is traced and swallowed, so callers can chain the cleanup helpers
	 * without a try block.
	 */
	public static void cleanPerfResourceTypeTreePanel() {
		try {
			PerfResourceTypeTreePanel.cleanUp();
		}
		catch (Exception exception) {
			DebugTracer.trace(exception);
		}
	}

	public static void cleanResourceTypeViewFactory() {
		try {
			ResourceTypeViewFactory.cleanUp();
		}
		catch (Exception exception) {
			DebugTracer.trace(exception);
		}
	}

	public static void initWelcomeButton() {
		WelcomeManager.loadWelcomeButtons("conf/ext_2500_pms/dynamicwelcomebutton", null);
	}

	/**
	 * Works like MainModuleReceiver's registration but first registers oMainModuleRecv for message
	 * 0x7e01. Both calls share one try block, so if adding the listener throws PerfException, the
	 * registration request is not sent and the response keeps a null error code.
	 */
	public static void registerClientUser(MainModuleReceiver oMainModuleRecv) {
		PerfCommunicateMgmt commMgmt = PerfCommunicateMgmt.getInstance();

		MSGHead l_msgHead = commMgmt.getMSGHead(0x816d,
				(char) 0x0bc2, (byte) 0x04);

		AsnPmsUserInfo asnUserInfo = new AsnPmsUserInfo();

		asnUserInfo.setUserId(BigInteger.valueOf(BasePerfModule.getUserId()));

		// define a variable which to save message of response
		AsnErrorResponse asnResponse = new AsnErrorResponse();

		try {
			PerfCommunicateMgmt.getInstance().addMessageListener(0x7e01, oMainModuleRecv);
			commMgmt.sendSynMsgToDm(l_msgHead, asnUserInfo, asnResponse);
		} catch (PerfException e) {
			DebugTracer.trace(e);
		}

		// A null code means no reply was stored and is ignored; a non-zero code is traced as its
		// error message.
		if (null != asnResponse.getErrorCode()) {
			int l_iErrorCode = asnResponse.getErrorCode().intValue();

			if (0 != l_iErrorCode) {
				DebugTracer.trace(1, PerfModuleUtil.class.getName(), "initializeProduct",
						PerfErrorCodes.getErrorMsg(l_iErrorCode));
			}
		}
	}

	/**
	 * Answers a capability request carried in oMsg.data: asks ResourceInfoController which items
	 * are supported, copies the four identifying fields from the request onto the reply, and sends
	 * the reply as event 35671 to "emlmodule". Nothing is sent when the data is not a
	 * GetPMSCapaReq, when the controller throws PerfException (which is shown in an error dialog),
	 * or when it returns null.
	 */
	public static void sendResponseToTopo(InternalLocalMsg oMsg) {
		DebugTracer.trace(1, PerfModuleUtil.class.getName(),
				"sendResponseToTopo", "Enter-sendResponseToTopo");
		// isInstance is false for null data as well, so a message without data also ends here.
		if (!GetPMSCapaReq.class.isInstance(oMsg.data)) {
			DebugTracer
					.trace(1, PerfModuleUtil.class.getName(),
							"sendResponseToTopo",
							"oMsg.data instanceof GetPMSCapaReq fail");

			return;
		}
		GetPMSCapaReq getPMSCapaReq = (GetPMSCapaReq) oMsg.data;
		DebugTracer.trace(1, PerfModuleUtil.class.getName(),
				"Data Received from TDT ", "Device Type ID= "
						+ getPMSCapaReq.getDeviceTypeID());
		DebugTracer.trace(1, PerfModuleUtil.class.getName(),
				"Data Received from TDT ", "Device Version ID= "
						+ getPMSCapaReq.getDevVersionID());
		DebugTracer.trace(1, PerfModuleUtil.class.getName(),
				"Data Received from TDT ", "Device OS Version ID= "
						+ getPMSCapaReq.getDeviceOSVersion());
		DebugTracer.trace(1, PerfModuleUtil.class.getName(),
				"Data Received from TDT ",
				"TDT Name= " + getPMSCapaReq.getTdtName());
		// Trace only: logs main type, sub type and support flag of each item as it was received.
		List<CapaItem> l_oCapaItems_local = getPMSCapaReq.getCapaItemList();
		for (int i = 0; i < l_oCapaItems_local.size(); i++) {
			CapaItem l_oCapaItem = l_oCapaItems_local.get(i);
			String mainType = "Main Type for element" + i + "="+l_oCapaItem.getMainType();
			DebugTracer.trace(1, PerfModuleUtil.class.getName(),
					"Data Received from TDT ", mainType);
			String subType = "Sub Type for element" + i + "="+l_oCapaItem.getSubType();
			DebugTracer.trace(1, PerfModuleUtil.class.getName(),
					"Data Received from TDT ", subType);
			String support = "Boolean result for element"+i+"="+l_oCapaItem.isSupported();
			DebugTracer.trace(1, PerfModuleUtil.class.getName(),
					"Data Received from TDT ", support);
		}

		GetPMSCapaReq l_oGetPmsCapaReq;
		try {
			l_oGetPmsCapaReq = ResourceInfoController.getInstance()
					.checkIfDeviceVersionIsSupported(getPMSCapaReq);
		} catch (PerfException ex) {
			CommonUtility.showErrorMsgDlg(ex.getMessage(), ex.getErrorCode());
			DebugTracer.trace(1, PerfModuleUtil.class.getName(),
					"Failed to get Info from PMS server ",
					"Exit-sendResponseToTopo");

			return;
		}
		if (l_oGetPmsCapaReq == null) {
			DebugTracer.trace(1, PerfModuleUtil.class.getName(),
					"Failed to get Info from PMS server ",
					"Exit-sendResponseToTopo");
			return;
		}
		DebugTracer.trace(1, PerfModuleUtil.class.getName(),
				"Data sent to TDT ", "Device Type ID= "
						+ l_oGetPmsCapaReq.getDeviceTypeID());
		DebugTracer.trace(1, PerfModuleUtil.class.getName(),
				"Data sent to TDT ", "Device Version ID= "
						+ l_oGetPmsCapaReq.getDevVersionID());
		DebugTracer.trace(1, PerfModuleUtil.class.getName(),
				"Data sent to TDT ", "Device OS Version ID= "
						+ l_oGetPmsCapaReq.getDeviceOSVersion());
		DebugTracer.trace(1, PerfModuleUtil.class.getName(),
				"Data sent to TDT ",
				"TDT Name= " + l_oGetPmsCapaReq.getTdtName());
		// Trace only: the same three values for each item of the reply before it is sent.
		List<CapaItem> capaItemList = l_oGetPmsCapaReq.getCapaItemList();
		for (int i = 0; i < capaItemList.size(); i++) {
			CapaItem l_oCapaItem = capaItemList.get(i);
			String mainType = "Main Type for element" + i + "="+l_oCapaItem.getMainType();
			DebugTracer.trace(1, PerfModuleUtil.class.getName(),
					"Data sent to TDT ", mainType);
			String subType = "Sub Type for element" + i + "="+l_oCapaItem.getSubType();
			DebugTracer.trace(1, PerfModuleUtil.class.getName(),
					"Data sent to TDT ", subType);
			String support = "Boolean result for element"+i+"="+l_oCapaItem.isSupported();
			DebugTracer.trace(1, PerfModuleUtil.class.getName(),
					"Data sent to TDT ", support);
		}
		// The incoming request's values overwrite these fields, so the reply always carries the
		// identifiers the requester sent, whatever the controller put there.
		l_oGetPmsCapaReq.setDeviceOSVersion(getPMSCapaReq.getDeviceOSVersion());
		l_oGetPmsCapaReq.setDeviceTypeID(getPMSCapaReq.getDeviceTypeID());
		l_oGetPmsCapaReq.setDevVersionID(getPMSCapaReq.getDevVersionID());
		l_oGetPmsCapaReq.setTdtName(getPMSCapaReq.getTdtName());

		InternalLocalMsg oSendMsg = new InternalLocalMsg();
		oSendMsg.data = l_oGetPmsCapaReq;
		oSendMsg.ID = 35671;
		oSendMsg.sendModule = "pms";
		String tdtModuleName = "emlmodule";
		PerfModule.getInstance().sendEvent(tdtModuleName, oSendMsg);
		DebugTracer.trace(1, PerfModuleUtil.class.getName(),
				"Failed to get Info from PMS server ",
				"Exit-sendResponseToTopo");
	}

	/**
	 * Inserts a label pair at index 0 of the list returned by getStResourceList and hands the
	 * whole list to LinkTrafficCompareJumpListener. A null container is traced and ignored.
	 */
	public static void handleJumpToLinkTrafficCompare(final IStResourceListContainer container) {
        if (null == container) {
            DebugTracer.trace("handle jump to link traffic comparison, but the "
                .concat(IStResourceListContainer.class.getSimpleName())
                .concat(" is null"));
            return;
        }

        List<IStResourcePair> resourcePairList = container.getStResourceList();
        // Both directions return a new StResource named after the container's group label, or
        // after the TRUNK_LINK resource string when the label is null.
        IStResourcePair obj4GroupLabel = new IStResourcePair() {
            public StResource getInboundInterface() {
                StResource resource = new StResource();
                if (null == container.getGroupLabel()) {
                    resource.setResName(PerfResourceMgr.getInstance().getResString("TRUNK_LINK"));
                } else {
                    resource.setResName(container.getGroupLabel());
                }
                return resource;
            }

            public StResource getOutboundInterface() {
                return getInboundInterface();
            }
        };
        resourcePairList.add(0, obj4GroupLabel);
        // The wait cursor is shown while the listener handles the list and is reset afterwards.
        PMSFrameworkUtil.setWaitCursor();
        LinkTrafficCompareJumpListener.getInstance().handleInternalInfo(resourcePairList);
        PMSFrameworkUtil.setDefaultCursor();
    }

    public static void handleJumpToPMSRTPMonitoringReq(Object obj) {
        // A non-null object of another type throws ClassCastException here; null passes the cast
        // and goes into the vector as a null element.
        JumpToPMSRTPMonitoringReq l_JumpToPMSRTPMonitoringReq = (JumpToPMSRTPMonitoringReq)obj;

        // The single request is passed to RTPJumpListener as a one-element Vector.
        Vector<JumpToPMSRTPMonitoringReq> l_vec = new Vector<JumpToPMSRTPMonitoringReq>();
        l_vec.addElement(l_JumpToPMSRTPMonitoringReq);
        PMSFrameworkUtil.setWaitCursor();
        RTPJumpListener.getInstance().handleInternalInfo(l_vec);
        PMSFrameworkUtil.setDefaultCursor();
    }

    /**
     * Sends a synchronous jump URL request for the current user and returns the URL decoded from
     * the response bytes. If the send throws PerfException, the exception is traced and null is
     * returned.
     */
    public static String handleGetIpfpmUrlReq() {
        MSGHead head = PerfCommunicateMgmt.getInstance().
            getMSGHead(11537158, (char) U2A_Proc_ID, (byte)0x0B);

        QAsnGetOAMJumpUrlReq request = new QAsnGetOAMJumpUrlReq();

        // set user id
        request.userID = BigInteger.valueOf(PerfModule.getUserId());

        QAsnGetOAMJumpUrlRsp response = new QAsnGetOAMJumpUrlRsp();

        String url = null;
        try {
            PerfCommunicateMgmt.getInstance().sendSynMsgToDm(head, request, response);

            url = PMSUtil.bytesConvertString(response.jumpUrl);
        } catch (PerfException ex) {
            DebugTracer.trace(ex);
        }

        DebugTracer.trace(1,
                          PerfModuleUtil.class.getName(),
                          "handleGetIpfpmUrlReq",
                          "url get is " + url);

        return url;
    }

    /**
     * Traces the text as a PerfException, shows it in an error dialog with code -1, and always
     * returns null.
     */
    public static Object handleInvalidData(String invalidData) {
        DebugTracer.trace(new PerfException(invalidData));
        CommonUtility.showErrorMsgDlg(invalidData, -1);
        return null;
    }

    /**
     * Returns jumpPriv unchanged; when it is false, the NO_USER_PRIVILEGE dialog is shown first.
     */
    public static boolean isJumpPrivilegeExist(boolean jumpPriv) {
        boolean isJumpPrivilegeExist = true;
        if (!jumpPriv) {
            CommonUtility.showErrorMsgDlg(
                PerfResourceMgr.getInstance().getResString("NO_USER_PRIVILEGE"),
                -1);
            isJumpPrivilegeExist = false;
        }
        return isJumpPrivilegeExist;
    }
}
