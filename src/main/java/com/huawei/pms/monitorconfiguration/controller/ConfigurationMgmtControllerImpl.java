/*
 * Client-side controller for monitor instances. It builds request objects from UI models, sends
 * them synchronously through the shared PerfCommunicateMgmt, and turns reply error codes into
 * either a PerfException or a returned code. getInstance lazily creates one
 * ConfigurationMgmtControllerImplExt and registers it with PMSObjectDestructor; setToNULL clears
 * its state and resets the singleton. getResourceInfoPanel goes through getResourceDetails, which
 * stores the plugin key and main/sub type list, and then loads a plugin that the selection
 * getters, changeResDisplayType and the create request read later, so it must run first. Long
 * operations register a progress listener for a command code before sending, and default SLA
 * parameters for many resources are fetched in batches by a fixed thread pool.
 */
package com.huawei.pms.monitorconfiguration.controller;

import com.huawei.cmf.slipwindow.asn1.svasncommon.AsnSViewStruct;
import com.huawei.cmf.slipwindow.slip.SvTablePanel;
import com.huawei.network.qasn.m_q_pms_server_collector.AsnSetPmsPeriodList;
import com.huawei.pms.common.util.PerfCommonUtil;
import com.huawei.pms.mainmodule.PerfModule;
import com.huawei.pms.monitorconfiguration.common.CreateMonitorInstReqInfo;
import com.huawei.pms.monitorconfiguration.common.IClientPlugin;
import com.huawei.pms.monitorconfiguration.common.IClientPluginExt;
import com.huawei.pms.monitorconfiguration.common.InstIdAndStResource;
import com.huawei.pms.monitorconfiguration.common.MonitorInstanceCommonUtil;
import com.huawei.pms.monitorconfiguration.common.MonitorInstanceModel;
import com.huawei.pms.monitorconfiguration.common.MonitorStatusReq;
import com.huawei.pms.monitorconfiguration.common.MonitorTemplateDetails;
import com.huawei.pms.monitorconfiguration.common.ResourceRespModel;
import com.huawei.pms.monitorconfiguration.common.SliderViewStruct;
import com.huawei.pms.monitorconfiguration.common.StDevTypeAndVer;
import com.huawei.pms.monitorconfiguration.common.StResType;
import com.huawei.pms.monitorconfiguration.common.StResource;
import com.huawei.pms.monitorconfiguration.common.StResourceAndNE;
import com.huawei.pms.monitorconfiguration.datamodel.MemberInstanceDetail;
import com.huawei.pms.monitorconfiguration.datamodel.MenuQueryResp;
import com.huawei.pms.monitorconfiguration.datamodel.SLAParameterPolicyInfo;
import com.huawei.pms.monitorconfiguration.view.instance.TestProgressUpdationNtfnRecv;
import com.huawei.pms.sla.datamodel.GetSLADataThread;
import com.huawei.pms.sla.datamodel.ISLAParentPanel;
import com.huawei.pms.sla.datamodel.SLADataThreadModel;
import com.huawei.pms.sla.datamodel.SrcDestDevId;
import com.huawei.pms.sla.util.SLACommonUtil;
import com.huawei.pms.sla.util.SlaAsnUtil;
import com.huawei.pms.slipview.SlipTableReceiverProcess;
import com.huawei.pms.templatemanagement.data.CommonTemplateListDetail;
import com.huawei.pms.topoviewmanagement.model.TopoViewMonitorFilterCondition;
import com.huawei.pmsutility.BasePerfModule;
import com.huawei.pmsutility.common.ErrorCodeReader;
import com.huawei.pmsutility.common.PerfConstants;
import com.huawei.pmsutility.common.PerfErrorCodes;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.asngen.common.AsnErrorResponse;
import com.huawei.pmsutility.common.asngen.common.AsnGetColumnNameInfoResp;
import com.huawei.pmsutility.common.asngen.common.AsnResStyleType;
import com.huawei.pmsutility.common.asngen.common.instance.AsnCheckEquivalentInstanceReq;
import com.huawei.pmsutility.common.asngen.common.instance.AsnCheckEquivalentInstanceResp;
import com.huawei.pmsutility.common.asngen.common.instance.AsnPmsPeriod;
import com.huawei.pmsutility.common.asngen.common.resource.AsnPerfResource;
import com.huawei.pmsutility.common.asngen.common.resource.AsnResMemberList;
import com.huawei.pmsutility.common.asngen.common.resource.AsnResourceList;
import com.huawei.pmsutility.common.asngen.common.resource.AsnTDTResType;
import com.huawei.pmsutility.common.asngen.common.resource.AsnTDTResTypeList;
import com.huawei.pmsutility.common.asngen.customperiod.AsnPMSSetPeriodReq;
import com.huawei.pmsutility.common.asngen.groupmgmt.AsnEnumGroupType;
import com.huawei.pmsutility.common.asngen.groupmgmt.AsnGroupInfo;
import com.huawei.pmsutility.common.asngen.groupmgmt.AsnGroupInfoLst;
import com.huawei.pmsutility.common.asngen.monitorconfig.AsnGetColumnNameInfoReq;
import com.huawei.pmsutility.common.asngen.monitorconfig.AsnGetLinkResourceReq;
import com.huawei.pmsutility.common.asngen.monitorconfig.AsnGetLinkResourceResp;
import com.huawei.pmsutility.common.asngen.monitorconfig.AsnGetVpnMemberInfoReq;
import com.huawei.pmsutility.common.asngen.monitorconfig.AsnGetVpnMemberInfoResp;
import com.huawei.pmsutility.common.asngen.monitorconfig.AsnLinkResChangedReq;
import com.huawei.pmsutility.common.asngen.monitorconfig.AsnQueryMenuReq;
import com.huawei.pmsutility.common.asngen.monitorconfig.AsnQueryMenuResp;
import com.huawei.pmsutility.common.asngen.monitorconfig.AsnTmplInfo;
import com.huawei.pmsutility.common.asngen.monitorconfig.AsnTmplInfoList;
import com.huawei.pmsutility.common.asngen.monitorconfig.instance.AsnCreateMonitorInstanceReq;
import com.huawei.pmsutility.common.asngen.monitorconfig.instance.AsnGetInstanceDetailsReq;
import com.huawei.pmsutility.common.asngen.monitorconfig.instance.AsnGetInstanceDetailsResp;
import com.huawei.pmsutility.common.asngen.monitorconfig.instance.AsnGetMemberInstanceInfoResp;
import com.huawei.pmsutility.common.asngen.monitorconfig.instance.AsnGetMemberViewDetails;
import com.huawei.pmsutility.common.asngen.monitorconfig.instance.AsnModifyMonitorInstanceReq;
import com.huawei.pmsutility.common.asngen.monitorconfig.instance.AsnMonitorInstOperReq;
import com.huawei.pmsutility.common.asngen.monitorconfig.instance.AsnProgressAcknowledgment;
import com.huawei.pmsutility.common.asngen.monitorconfig.sla.AsnDeleteSLAParaPolicyInfoReq;
import com.huawei.pmsutility.common.asngen.monitorconfig.sla.AsnDeleteSLAParaPolicyInfoResp;
import com.huawei.pmsutility.common.asngen.monitorconfig.sla.AsnGetDefaultSLAMibParaReq;
import com.huawei.pmsutility.common.asngen.monitorconfig.sla.AsnGetDefaultSLAMibParaReqLst;
import com.huawei.pmsutility.common.asngen.monitorconfig.sla.AsnGetSLAMibParaReq;
import com.huawei.pmsutility.common.asngen.monitorconfig.sla.AsnGetSLAMibParaResp;
import com.huawei.pmsutility.common.asngen.monitorconfig.sla.AsnGetSLAMibParaRespLst;
import com.huawei.pmsutility.common.asngen.monitorconfig.sla.AsnGetSLAParaTemplateInfoReq;
import com.huawei.pmsutility.common.asngen.monitorconfig.sla.AsnGetSLAparaPolicyReq;
import com.huawei.pmsutility.common.asngen.monitorconfig.sla.AsnGetSLAparaPolicyResp;
import com.huawei.pmsutility.common.asngen.monitorconfig.sla.AsnSaveSLAParaPolicyInfoReq;
import com.huawei.pmsutility.common.asngen.monitorconfig.sla.AsnSaveSLAParaPolicyInfoResp;
import com.huawei.pmsutility.common.communicate.PerfCommunicateMgmt;
import com.huawei.pmsutility.common.communicate.PerfHandShakeManager;
import com.huawei.pmsutility.common.garbage.IPMSObjectDeallocator;
import com.huawei.pmsutility.common.garbage.PMSObjectDestructor;
import com.huawei.pmsutility.common.resourcetree.PerfCommonController;
import com.huawei.pmsutility.common.resourcetree.ResourceTypeInfo;
import com.huawei.pmsutility.common.util.CommonUtility;
import com.huawei.pmsutility.common.util.PMSFrameworkUtil;
import com.huawei.pmsutility.common.util.PMSUtil;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.pmsutility.common.util.PerfStatusBarManager;
import com.huawei.pmsutility.customperiod.data.GranularityModel;
import com.huawei.pmsutility.group.model.GroupInfoModel;
import com.huawei.pmsutility.monitorconfiguration.common.ColumnNameInfo;
import com.huawei.pmsutility.sla.model.ISLAMIBParaDataModel;
import com.huawei.pmsutility.sla.model.SLAPara;
import com.swimap.iview.commstyle.resource.ResourceMng;
import com.swimap.iview.communicate.MSGHead;
import com.swimap.iview.util.DebugTracer;

import java.math.BigInteger;
import java.text.MessageFormat;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import javax.swing.JPanel;

/**
 * Description : Implementation class of configuration controller interface
 */
public abstract class ConfigurationMgmtControllerImpl implements
		IConfigurationMgmtController, IPMSObjectDeallocator
{

	/**
	 * Used for every send in this class. It is assigned only when PerfModule.getInstance()
	 * returned non-null at construction, and setToNULL sets it back to null.
	 */
	protected PerfCommunicateMgmt m_commMgmt;
	/**
	 * Receiver passed to the most recent createMonitorConfigInstaces call. removeListener calls
	 * its removeListener and then clears this field.
	 */
	protected InstanceProgressRecv m_oNotifRec;

	/**
     * Member variable representing client plugin
     */
    protected IClientPlugin m_clientPlugin;

    /**
     * Member variable representing client plugin for composite ethernet path and service path
     */
    protected IClientPluginExt m_PEPEPlugin;

    /**
     * Member variable representing client plugin for composite Circuit emulation path and service path
     */

    protected IClientPluginExt m_PECEPlugin;
    
	/**
	 * User id captured once in the constructor and written into most requests. It stays 0 when the
	 * performance module was absent at construction; some methods instead read
	 * BasePerfModule.getUserId() at call time.
	 */
	protected int m_iUserId = 0;
	/**
	 * Holds whatever was last passed to setoCurrentFilterCondition; it is null until that setter
	 * runs.
	 */
	protected TopoViewMonitorFilterCondition oCurrentFilterCondition; 

	/**
	 * Singleton returned by getInstance. setNull resets it, which happens at the end of setToNULL,
	 * so the next getInstance call builds a fresh controller.
	 */
	private static IConfigurationMgmtController m_oInstance;

	/**
	 * Cached result of the normal plugin's getSelectedResourceList, refreshed by every
	 * getSelectedResourceInfo call.
	 */
	private StResourceAndNE m_oSelectedResList;
	/**
	 * Selections read from the two composite plugins on each getSelectedLinkInfo call; each stays
	 * unchanged when its plugin is null.
	 */
	private StResourceAndNE m_oSelectedPELinksList;
	private StResourceAndNE m_oSelectedCELinksList;
	

	/**
	 * Resource style of the type most recently loaded by getResourceDetails. It is not refreshed
	 * for resource types 1044 and 3010, so after loading those it keeps the previous type's style.
	 */
	private AsnResStyleType m_oAsnResStyleType;

    /**
     * field for resource type and sub type list model.
     */
    private ResourceRespModel m_resourceRespModel;

	/**
	 * Receiver registered for VPN member retrieval. It is kept so removeGetVPNMemberListener can
	 * reach it, which means that method needs getLinkInfoForVPNs to have run first.
	 */
	private InstanceProgressRecv m_GetVPNMemberRec;

	/**
	 * Main/sub type list built by getResourceDetails. getResTypeList returns it, the non-general
	 * create request copies it, and setToNULL empties it before dropping it.
	 */
	private ArrayList<StResType> m_oResMainSubTypeList = null;

	/**
	 * Key taken from the resource type info. getPluginClass resolves it through PerfResourceMgr to
	 * a class name, and getResPanelFromPlugin searches the key itself for "LinkPlugin".
	 */
	private String pluginClass;

	/**
	 * Maximum member count from the latest successful VPN member reply; it is 0 until one arrives.
	 */
	private int maxMemberCount;

	/**
	 * Normal plugins keyed by the hub flag that was active when each was created, so at most two
	 * entries exist. releasePluginRes and setToNULL leave this map untouched.
	 */
	private Map<Boolean,IClientPlugin> oClientPlugin = new HashMap<>();
	
    /**
     * default constructor
     */
    public ConfigurationMgmtControllerImpl()
    {
		// Without the performance module, neither the communication manager nor the user id is
		// set. Every send would then fail, and m_iUserId keeps its default of 0.
		if ( null != PerfModule.getInstance())
		{
			m_commMgmt = PerfCommunicateMgmt.getInstance();
			m_iUserId = BasePerfModule.getUserId();
		}
    }

	/**
	 *
	 * <p>Description : Fetches the instance of the class
	 * <p>Return Type : MonitorConfigurationController
	 */
	public synchronized static IConfigurationMgmtController getInstance()
	{
		
		// The method is synchronized so that two first calls racing cannot create two controllers.
		// Registration with the destructor happens only on creation, so each instance is
		// registered once.
		if(null==m_oInstance)
		{
			
			// The concrete subclass is built here because this class is abstract. The cast on the
			// next line works because this class implements IPMSObjectDeallocator.
			m_oInstance = new ConfigurationMgmtControllerImplExt();
			PMSObjectDestructor.getInstance().addObjectToDestructor((IPMSObjectDeallocator) m_oInstance);

		}		
		return m_oInstance;
	}

	/**
	 * This method used to perform deallocation
	 */
	public static void nullify()
	{
		// Delegates to setToNULL, which ends with setNull. A null singleton makes this a no-op.
		if(null!=m_oInstance)
		{
			m_oInstance.setToNULL();
		}		
	}

	/**
	 * This method used to perform deallocation
	 */
	private static void setNull()
	{
		m_oInstance = null;
	}

	public void setoCurrentFilterCondition(TopoViewMonitorFilterCondition oTemp) 
	{
		oCurrentFilterCondition = oTemp;
	}

	/**
	 * @inheritDoc
	 */
	public JPanel getProcessedResourceInfoPanel()
	{
		// In hub mode, the plugin created while not in hub mode (key false) is handed to PMSUtil
		// as the test plugin, and then the panel comes from the hub plugin (key true). Outside hub
		// mode only key false is used. A plugin must already be stored under the key, or the
		// lookup result is null and the call fails.
		if(PMSUtil.getIsHub())
		{
			IClientPlugin oPlugin = oClientPlugin.get(false);
			PMSUtil.setTestPluginObj(oPlugin);
		}
		return (oClientPlugin.get(PMSUtil.getIsHub())).getPreResourceGenPanel();
	}

    /**
     * @inheritDoc
     */
    public MonitorInstanceModel getMemberViewInstanceInfo(int instanceID, int m_resTypeID) throws PerfException
	{
		// Asks for one instance's member view by instance id and resource type id and waits
		// synchronously for the reply.
		AsnGetMemberViewDetails l_AsnGetMemberViewDetails = new AsnGetMemberViewDetails();
        l_AsnGetMemberViewDetails.setInstanceID(BigInteger.valueOf(instanceID));
        l_AsnGetMemberViewDetails.setResTypeID(BigInteger.valueOf(m_resTypeID));

        AsnGetInstanceDetailsResp oAsnRsp = new AsnGetInstanceDetailsResp();
		m_commMgmt.sendSynMsgToDm(m_commMgmt.getMSGHead(32599, '\u0bc2', (byte) 0x05), l_AsnGetMemberViewDetails, oAsnRsp);

		// A nonzero code becomes a PerfException carrying that code. Its message is the
		// ErrorCodeReader description used as a resource key and localized through
		// PerfResourceMgr.
		if (0 != oAsnRsp.getAsnOperResult().getErrorCode().intValue())
		{
			String l_errorMsg = ErrorCodeReader.getInstance().getErrorDesc(oAsnRsp.getAsnOperResult().getErrorCode());
			throw new PerfException(oAsnRsp.getAsnOperResult().getErrorCode().intValue(),PerfResourceMgr.getInstance().getResString(l_errorMsg));
		}
		// Only a zero-code reply is converted into the returned model.
		return MonitorCfgUtilExt.getInstanceInfoFromAsn(oAsnRsp);
	}

	public AsnCheckEquivalentInstanceResp checkEquivalentInstance(CreateMonitorInstReqInfo monitorInstances) throws PerfException {
        // The full create request is built only to copy three of its values, so all the
        // preconditions of populateCreateMonitorInstancesASN apply here too. get(0) below requires
        // at least one template detail.
        AsnCreateMonitorInstanceReq createMonitorInstReq = populateCreateMonitorInstancesASN(monitorInstances);
        AsnCheckEquivalentInstanceReq checkEquivalentInstanceReq = new AsnCheckEquivalentInstanceReq();
        checkEquivalentInstanceReq.setInstanceType(createMonitorInstReq.getIsSubscribeInstance());
        // The count of resource entries built, not of distinct resources. For example, three
        // selected resources give ResourceNum 3, and in the non-general path placeholder entries
        // are counted as well.
        checkEquivalentInstanceReq.setResourceNum(BigInteger.valueOf(createMonitorInstReq.getResourceInfoLst().size()));
        checkEquivalentInstanceReq.setTemplateId(createMonitorInstReq.getTmplInfoList().get(0).getTmplID());
        AsnCheckEquivalentInstanceResp resp = new AsnCheckEquivalentInstanceResp();
        MSGHead msgHead = m_commMgmt.getMSGHead('\ud390', '\u0bc2', (byte) 18);
        // The reply is returned without checking its code, so callers must inspect the equivalence
        // result and error themselves.
        m_commMgmt.sendSynMsgToDm(msgHead, checkEquivalentInstanceReq, resp);
        return resp;
    }

	/**
	 *
	 * <p> Description : Sends the request to create monitoring instances
	 * @param aNotifRec The progress listener
	 * @param aMonitorInstances Monitor Configuration instances need to be created
	 * @param isBackground whether the request is sent without the wait cursor
	 * <p> Exception : PerfException
	 * <p> Return Type : AsnProgressAcknowledgment
	 * @throws PerfException
	 */
	public AsnProgressAcknowledgment createMonitorConfigInstaces(InstanceProgressRecv aNotifRec,
			CreateMonitorInstReqInfo aMonitorInstances, boolean isBackground) throws PerfException
	{
		DebugTracer.trace(1, this.getClass().getName(),
				"MonitorConfigurationController ","Entering createMonitorConfigInstaces");

		// The server check runs before input validation, so an unreachable server is reported even
		// when the request info is null.
		PerfHandShakeManager.getInstance().verifyServerStatus();

		if (null == aMonitorInstances)
		{
			DebugTracer.trace(1, this.getClass().getName(),
					"MonitorConfigurationController ","Invalid Input -Null Monitor Config Instaces");
			throw new PerfException("Invalid Input -Null Monitor Config Instaces");
		}
		// The receiver is stored and registered for code 32304 before sending, so progress
		// notifications that arrive while the synchronous send is waiting already reach it.
		// removeCreateProgUpdationListener detaches it later.
		m_oNotifRec = aNotifRec;
		m_commMgmt.addMessageListener(32304, aNotifRec);

		AsnProgressAcknowledgment l_asnCreateProgressResult = new AsnProgressAcknowledgment();

		// The request info is passed through ConfigurationMgmtControllerUtil before conversion, so
		// any change that call makes to aMonitorInstances is visible to the caller afterwards.
		ConfigurationMgmtControllerUtil.removeReadableCharacters(aMonitorInstances);

		AsnCreateMonitorInstanceReq l_asnCreateMonitorInstReq = populateCreateMonitorInstancesASN(aMonitorInstances);

		DebugTracer.trace(1,"ConfigurationMgmtControllerImpl","createMonitorConfigInstances","createInstance is subscribe instance ? "+l_asnCreateMonitorInstReq.isSubscribeInstance);

		MSGHead l_msgHead =
				m_commMgmt.getMSGHead('\u7e30', '\u0bc2',(byte) 0x05);
		try
		{
			// Both paths wait twice the standard TIMEOUTPERIOD. The background path only skips the
			// wait cursor.
			if(isBackground) 
				m_commMgmt.sendSynMsgToDmNoWaitCursor(l_msgHead,l_asnCreateMonitorInstReq, l_asnCreateProgressResult, PerfConstants.TIMEOUTPERIOD*2);
			else					
				m_commMgmt.sendSynMsgToDm(l_msgHead,l_asnCreateMonitorInstReq, l_asnCreateProgressResult, PerfConstants.TIMEOUTPERIOD*2);
		}
		catch (PerfException e)
		{
			DebugTracer.trace(1,"ConfigurationMgmtControllerImpl","createMonitorConfigInstances","Exception happends in sending request of create instances");
			DebugTracer.trace(e);
			// Received slip-table rows are cleared before rethrowing. The finally block still runs
			// and reports -1 on the status bar, because the reply has no response.
			SlipTableReceiverProcess.clearDataReceivedList();
			throw e;
		}
		finally
		{
			// The status bar under 32304 shows the reply's error code when the response carries
			// one. Otherwise it shows -1, which covers a failed send and a reply without a
			// response.
			if (null != l_asnCreateProgressResult)
			{
				if (null != l_asnCreateProgressResult.getResponse()
						&& null != l_asnCreateProgressResult.getResponse().getErrorCode())
				{
					PerfStatusBarManager.getInstance().setStatusBarWithOperationResult(32304, l_asnCreateProgressResult.getResponse().getErrorCode());
							
				DebugTracer.trace(1, this.getClass().getName(),
						"createMonitorConfigInstaces ","Received asn :- "
								+ l_asnCreateProgressResult.toString());
				}
				else 
					PerfStatusBarManager.getInstance().setStatusBarWithOperationResult(32304, BigInteger.valueOf(-1));
			}
			else PerfStatusBarManager.getInstance().setStatusBarWithOperationResult(32304, BigInteger.valueOf(-1));
		}
		// A nonzero code clears the received slip-table rows, but the acknowledgement is still
		// returned rather than thrown. Callers must read its error code to detect a rejected
		// create.
		if (null != l_asnCreateProgressResult && null != l_asnCreateProgressResult.getResponse())
		{
			int errorValue = l_asnCreateProgressResult.getResponse().getErrorCode().intValue();

			if (0 != errorValue)
			{
				SlipTableReceiverProcess.clearDataReceivedList();
			}

			DebugTracer.trace(1, this.getClass().getName(),
					"MonitorConfigurationController",
					"Exiting createMonitorConfigInstaces");
		}
		return l_asnCreateProgressResult;
	}

	/**
	 * Same request as create, but the receiver is registered for code 32325, is not stored in a
	 * field, and the send uses the default timeout. To detach it, callers pass it to
	 * removeListener with 32325.
	 */
	public AsnProgressAcknowledgment testMonitorConfigInstaces(TestProgressUpdationNtfnRecv aNotifRec,
			CreateMonitorInstReqInfo aMonitorInstances) throws PerfException
	{
		DebugTracer.trace(1, this.getClass().getName(),
				"MonitorConfigurationController ","Entering testMonitorConfigInstaces");

		PerfHandShakeManager.getInstance().verifyServerStatus();
		if (null == aMonitorInstances)
		{
			DebugTracer.trace(1, this.getClass().getName(),
					"MonitorConfigurationController ","Invalid Input -Null Monitor Config Instaces");
			throw new PerfException("Invalid Input -Null Monitor Config Instaces");
		}
		// The request is built before the listener is registered, so a failure while building it
		// leaves no listener behind.
		AsnCreateMonitorInstanceReq l_asnCreateMonitorInstReq = populateCreateMonitorInstancesASN(aMonitorInstances);

		m_commMgmt
				.addMessageListener(32325, aNotifRec);

		AsnProgressAcknowledgment l_asnTestProgressResult = new AsnProgressAcknowledgment();

		try
		{
			MSGHead l_msgHead =
					m_commMgmt.getMSGHead('\u7e45', '\u0bc2',(byte) 0x05);

			m_commMgmt.sendSynMsgToDm(l_msgHead,l_asnCreateMonitorInstReq, l_asnTestProgressResult);
		}
		catch (PerfException e)
		{
			// On a send failure, the exception takes the send failure's code and a localized
			// ErrorInTestMonitor message.
			throw new PerfException(e.getErrorCode(),PerfResourceMgr.getInstance().getResString("ErrorInTestMonitor"));
		}
		// After a successful send the reply is expected to carry a response; a missing one fails
		// here with a NullPointerException.
		int errorValue = l_asnTestProgressResult.getResponse().getErrorCode().intValue();

		if (0 != errorValue)
		{
			// Unlike the send-failure path, this exception carries no error code, only the
			// localized description.
			String l_errorMsg = ErrorCodeReader.getInstance().getErrorDesc(l_asnTestProgressResult.getResponse().getErrorCode());
			throw new PerfException(
					PerfResourceMgr.getInstance().getResString(l_errorMsg));
		}

		DebugTracer.trace(1, this.getClass().getName(),
				"testMonitorConfigInstaces","Exiting testMonitorConfigInstaces");
		return l_asnTestProgressResult;
	}

	/**
     * This Method Used To Populate Create Config Instance Request.
     * 
     * @param aMonitorInstances
     * @return AsnCreateMonitorInstanceReq	populated ASN object
     * @throws PerfException 	
     */
    protected AsnCreateMonitorInstanceReq populateCreateMonitorInstancesASN(CreateMonitorInstReqInfo aMonitorInstances) throws
			PerfException
    {
        // Builds the create request field by field. getCollectPeriod, getTemplateDetails and
        // getResourceList must be non-null, and the resource type must resolve to type info.
        AsnCreateMonitorInstanceReq asnCreateMonitorInstanceReq = new AsnCreateMonitorInstanceReq();
       
		asnCreateMonitorInstanceReq.setGerneral(aMonitorInstances.isGeneral());
		
        // A schedule id of 0 means no schedule, so the field is left unset.
        if (0 != aMonitorInstances.getScheduleIdntifier())
        {
        	asnCreateMonitorInstanceReq.setScheduleId(BigInteger.valueOf
        		(aMonitorInstances.getScheduleIdntifier()));
        }
		// Start and end dates are copied only when present, so an open-ended period leaves the
		// matching field unset.
		if (null != aMonitorInstances.getCollectPeriod().getStartDate())
		{
			asnCreateMonitorInstanceReq.setStartDate(aMonitorInstances.getCollectPeriod().getStartDate());
		}
		if (null != aMonitorInstances.getCollectPeriod().getEndDate())
		{
			asnCreateMonitorInstanceReq.setEndDate(aMonitorInstances.getCollectPeriod().getEndDate());
		}

        // This lookup decides the request's resource style and, below, whether VPN member lists
        // are attached. A null result fails at the next use.
        ResourceTypeInfo resTypeInfo = PerfCommonController.getInstance()
        .getResourceTypeInfo(aMonitorInstances.getResType());

		asnCreateMonitorInstanceReq.getResStyle().setValue(resTypeInfo.getResStyleType());
	    asnCreateMonitorInstanceReq.setUserID(BigInteger.valueOf(BasePerfModule.getUserId()));

        AsnSViewStruct asnSViewStruct = new AsnSViewStruct();

        SliderViewStruct sliderViewStruct = aMonitorInstances.getM_viewStruct();

        // Without a slider view, sequence and view id are both sent as -1.
        if (null != sliderViewStruct)
        {
			asnSViewStruct.setSequence(BigInteger.valueOf(sliderViewStruct
					.getISequence()));
			asnSViewStruct.setViewId(BigInteger.valueOf(sliderViewStruct
					.getIViewID()));
        }
        else
        {
        	asnSViewStruct.setSequence(BigInteger.valueOf(-1));
			asnSViewStruct.setViewId(BigInteger.valueOf(-1));
        }
        asnCreateMonitorInstanceReq.setSlViewInfo(asnSViewStruct);

		asnCreateMonitorInstanceReq.setResTypeID(BigInteger.valueOf(
				aMonitorInstances.getResType()));
		
		// The create-on-active-interface flag is written through both setters when present and
		// left unset when null.
		if(null!=aMonitorInstances.getCreateOnActiveInterface())
		{
			//PTN
			asnCreateMonitorInstanceReq.setHasService(aMonitorInstances.getCreateOnActiveInterface());
			asnCreateMonitorInstanceReq.set_hasService(aMonitorInstances.getCreateOnActiveInterface());
		}

        AsnTmplInfoList asnTmplInfos = new AsnTmplInfoList();

        AsnTmplInfo asnTmplInfo = null;
		List<CommonTemplateListDetail> templateDetails = aMonitorInstances.getTemplateDetails();
		GranularityModel granularityModel = null;
		AsnPmsPeriod asnPmsPeriod = null;
		// One template entry per template detail, each with its own period. For example, a detail
		// with granularity value 15 and type 1 becomes periodValue 15 and periodId 1 alongside
		// that template's id and type.
		final int size = templateDetails.size();
		for (int i = 0; i < size; i++)
		{
			granularityModel = templateDetails.get(i).getGranularity();
			asnTmplInfo = new AsnTmplInfo();
			asnPmsPeriod = new AsnPmsPeriod();
			asnPmsPeriod.setPeriodValue(BigInteger.valueOf(granularityModel.getValue()));
			asnPmsPeriod.setPeriodId(BigInteger.valueOf(granularityModel.getType()));
			asnTmplInfo.setPmsPeriod(asnPmsPeriod);

			asnTmplInfo.setTmplID(BigInteger.valueOf(templateDetails.get(i).getTemplateID()));
			asnTmplInfo.getTmplType().setValue(templateDetails.get(i).getTemplateType());
			asnTmplInfos.add(asnTmplInfo);
		}	

        asnCreateMonitorInstanceReq.setTmplInfoList(asnTmplInfos);

        asnCreateMonitorInstanceReq.setIsNPMSInstance(BigInteger.valueOf(
				aMonitorInstances.getM_NPMSInstanceFlag()));
		asnCreateMonitorInstanceReq.setIsSubscribeInstance(BigInteger.valueOf
				(aMonitorInstances.getSubcribeInstanceFlag()));

        AsnResourceList asnPerfResources = new AsnResourceList();
        
		List resourceList = aMonitorInstances.getResourceList();

		AsnPerfResource asnPerfResource = null;
		boolean isGeneral = aMonitorInstances.isGeneral();
		// In general mode every list item is cast to StResource, so any other type fails here.
		if(isGeneral)
		{
			for (int i = 0; i < resourceList.size(); i++)
			{
				final StResource stResource = (StResource)resourceList.get(i);
				asnPerfResource = MonitorCfgAsnUtil.getAsnPerfResource(stResource,
						aMonitorInstances);
				// For resource style 5, members come from the VPN link map keyed by the resource
				// id. A missing entry still attaches an empty member list rather than none.
				if (5 == resTypeInfo.getResStyleType()) {//vpn support
					ArrayList<StResource> stResources = MonitorCfgAsnUtil.getM_VPNLinkmap().get(stResource.getResID());
					AsnResMemberList perfResources = new AsnResMemberList();
					if (null != stResources) {
						for (int j = 0; j < stResources.size(); j++) {
							AsnPerfResource asnPerfResource1 = MonitorCfgAsnUtil.
									getAsnPerfResource(stResources.get(j),
											aMonitorInstances);
							perfResources.add(asnPerfResource1);
						}
					}
					asnPerfResource.setResMemList(perfResources);
				}
				asnPerfResources.add(asnPerfResource);
			}
		}
		else
		{
			// In non-general mode an item that is not an StResource becomes an empty
			// AsnPerfResource. This keeps the sent list the same length and order as the input.
			for (int i = 0; i < resourceList.size(); i++)
			{
				asnPerfResource = new AsnPerfResource(); 
				if(resourceList.get(i) instanceof StResource)
				{
					final StResource stResource = (StResource)resourceList.get(i);
					asnPerfResource = MonitorCfgAsnUtil.getAsnPerfResource(stResource,
							aMonitorInstances);
				}
				asnPerfResources.add(asnPerfResource);
			}
			
			AsnTDTResTypeList asnTDTResTypes = new AsnTDTResTypeList();
			AsnTDTResType asnTDTResType = null;
			// The main/sub type list from the last getResourceDetails is sent. It is null before
			// any panel load or after setToNULL, and the size call then fails.
			final List<StResType> resTypeList=getResTypeList();
			for (int i = 0; i < resTypeList.size(); i++)
			{
				asnTDTResType = new AsnTDTResType();

				asnTDTResType.setMainType(BigInteger.valueOf(resTypeList.get(i).getMainTypeId()));
				asnTDTResType.setSubType(BigInteger.valueOf(resTypeList.get(i).getSubTypeId()));
				asnTDTResTypes.add(asnTDTResType);
			}
			asnCreateMonitorInstanceReq.setResTypeList(asnTDTResTypes);
		}			
        asnCreateMonitorInstanceReq.setResourceInfoLst(asnPerfResources);

		List<GroupInfoModel>     groupInfoLst = aMonitorInstances.getGroupInfoList();
		AsnGroupInfoLst          oGroupLst    = new AsnGroupInfoLst();
		AsnGroupInfo             oAsnGroupinfo= null;
		// A null group list sends an empty group list. Every group is typed with
		// AsnEnumGroupType(1).
		if ( null != groupInfoLst)
		{
			for (GroupInfoModel aGroupInfoModel : groupInfoLst)
			{
				oAsnGroupinfo = new AsnGroupInfo();
				oAsnGroupinfo.setGroupId(BigInteger.valueOf(aGroupInfoModel.getGroupId()));
				oAsnGroupinfo.setGroupName(PMSUtil.stringConvertBytes(aGroupInfoModel.getGroupName()));
				oAsnGroupinfo.setEnumGroupType(new AsnEnumGroupType(1));
				oAsnGroupinfo.setLayer(BigInteger.valueOf(aGroupInfoModel.getLayer()));
				// A group without a layer code is built but never added, so it is left out of the
				// request.
				if ( null != aGroupInfoModel.getLayerCode())
				{
					oAsnGroupinfo.setLayerCode(PMSUtil.stringConvertBytes(aGroupInfoModel.getLayerCode()));
					oGroupLst.add(oAsnGroupinfo);
				}
			}
		}
		asnCreateMonitorInstanceReq.setGroupLst(oGroupLst);

        return asnCreateMonitorInstanceReq;
    }//populateCreateMonitorInstancesASN() function ends

	/**
	 * This method is used to load resource plugin class
	 *
	 * @return Class : Object of Resource's PlugIn (can be interface)
	 */
	private Class<?> getPluginClass()
	{
		// Any lookup failure, including an unknown class name, is traced and leaves null.
		// getObject then hits a NullPointerException, traces it and also returns null, so the
		// caller ends up with no panel instead of an exception.
		Class<?> oClassObj = null;
		try
		{
			oClassObj = Class.forName(PerfResourceMgr.getInstance().getResString(pluginClass));
		}
		catch (ClassNotFoundException e)
		{
			DebugTracer.trace(e);
		}
		catch (Exception e)
		{
			DebugTracer.trace(e);
		}
		return oClassObj;
	}

	public String getPluginName()
	{
		return pluginClass;
	}


	/**
	 * Calls the public no-argument constructor. Every failure is traced and null is returned.
	 */
	private Object getObject(Class<?> oClassObj)
	{
		Object oNewInstance = null;
		try
		{
			oNewInstance = oClassObj.newInstance();
		}
		catch (InstantiationException instExp)
		{
			DebugTracer.trace(instExp);
		}
		catch (IllegalAccessException e)
		{
			DebugTracer.trace(e);
		}
		catch (Exception exp)
		{
			DebugTracer.trace(exp);
		}
		return oNewInstance;
	}

	/**
	 *
	 * <p>Description : Retrieves the panel for given resource
	 * @param isMulti
	 * @param iResTypeId
	 * @param iResStyleId
	 * @param oSelectedResList
	 * @param bMonitorConfig
	 * @return
	 *
	 * <p> * <p> Exception : PerfException</p>
	 * <p> * <p> Return Type : Panel
	 * @throws PerfException
	 */
	public JPanel getResourceInfoPanel(boolean isMulti, int iResTypeId, int iResStyleId, ArrayList<StResource> oSelectedResList, boolean bMonitorConfig)
													throws PerfException
	{
		DebugTracer.trace(1, "ConfigurationMgmtControllerImpl",
				"getResourceInfo", "ENTRY-getResourceInfo()");

		// The server is checked first, so connection problems surface before any plugin work.
		PerfHandShakeManager.getInstance().verifyServerStatus();

		// Besides building the model, getResourceDetails stores pluginClass and
		// m_oResMainSubTypeList. A null return means the type id is unknown, and no panel is
		// built.
		m_resourceRespModel = getResourceDetails(iResTypeId);

		JPanel oResourcePanel = null;
		if (null != m_resourceRespModel)
		{
			DebugTracer.trace("Resource List "+( (null == oSelectedResList) ? 0 : oSelectedResList.size() ) );
			DebugTracer.trace("pluginClass : "+pluginClass);
			if(bMonitorConfig)
			{
				// A plugin is loaded only when bMonitorConfig is true. Otherwise the panel stays
				// null, and the check below throws for all but two types.
				oResourcePanel = getResPanelFromPlugin(isMulti, iResTypeId, iResStyleId, oSelectedResList);
			}
			else
			{
				DebugTracer.trace("Monitor config flag is false");
				DebugTracer.trace("pluginClass : "+pluginClass);
			}
		}
		if (null == oResourcePanel)
		{
			// Types 1044 and 3010 may return a null panel without an exception. Every other type
			// with no panel throws a PerfException.
			if ((1044 == iResTypeId)  || (3010== iResTypeId))
			{
			}
			else
				throw new PerfException("Exception while getting resource info");
		}
		return oResourcePanel;
	}

	private JPanel getResPanelFromPlugin(boolean isMulti, int aResTypeId,
			int aResStyleId, ArrayList<StResource> aSelectedResList)
	{
		DebugTracer.trace("Inside getResPanelFromPlugin ConfigurationMgtControllerImpl Class");
		// A new plugin instance is created on every call and replaces the one held in the matching
		// field. The old one is not released here; that only happens in releasePluginRes.
		Object l_plugin = getObject(getPluginClass());
		JPanel l_ResourcePanel = null;
		int userId = BasePerfModule.getUserId();
		// An object that does not implement IClientPlugin, including a null from getObject, leads
		// to a null panel.
		if (l_plugin instanceof IClientPlugin)
		{
			int maxSelection = 0;
			// Types 1044 and 3010 are cast to IClientPluginExt and both read the same limit key.
			// Their prior selection comes from getSelectedResourceInfo, which reads
			// m_clientPlugin, so a normal plugin must already have been created.
			if ((1044 == aResTypeId) )  {
				m_PEPEPlugin = (IClientPluginExt)l_plugin;
				maxSelection=PerfCommonUtil.getMaxAllowedValue("MAX_INSTANCE_FOR_COMPOSITE_PECELINK");
				DebugTracer.trace(1, this.getClass().getName(),
						"MAX_INSTANCE_FOR_COMPOSITE", "maxValue: "+maxSelection);
				m_PEPEPlugin.initMaxResSelection(maxSelection);
				l_ResourcePanel = m_PEPEPlugin.initServicePlugin(userId,aResTypeId, m_resourceRespModel.getM_resMainTypeSubType(), isMulti, getSelectedResourceInfo());
			}
			else if ((3010== aResTypeId))  {
				m_PECEPlugin = (IClientPluginExt)l_plugin;
				maxSelection = PerfCommonUtil.getMaxAllowedValue("MAX_INSTANCE_FOR_COMPOSITE_PECELINK");
				DebugTracer.trace(1, this.getClass().getName(),
						"MAX_INSTANCE_FOR_COMPOSITE", "maxValue: "+maxSelection);
				m_PECEPlugin.initMaxResSelection(maxSelection);
				l_ResourcePanel = m_PECEPlugin.initServicePlugin(userId,aResTypeId, m_resourceRespModel.getM_resMainTypeSubType(), isMulti, getSelectedResourceInfo());
			}
			else {
				// All other types use the normal plugin. The selection limit and the service or
				// inventory initializer are chosen by resource style: 1, then 2 or 8, then 5, then
				// 7, and everything else.
				m_clientPlugin = (IClientPlugin) l_plugin;
				String linkPluginName = "LinkPlugin";
				if (1 == aResStyleId) //link
				{
					// Style 1 checks whether the plugin key contains "LinkPlugin", ignoring case
					// in the UI locale. A match uses the service initializer with the normal
					// limit; anything else uses the inventory initializer with the device type
					// list.
					if (-1 != pluginClass.toLowerCase(ResourceMng.getInstance()
							.getLocale()).indexOf(
							linkPluginName.toLowerCase(ResourceMng
									.getInstance().getLocale())))
					{
						maxSelection = PerfCommonUtil
								.getMaxAllowedValue("MAX_INSTANCE_FOR_NORMAL");
						DebugTracer.trace(1, this.getClass()
								.getName(), "MAX_INSTANCE_FOR_NORMAL",
								"maxValue: " + maxSelection);
						m_clientPlugin.initMaxResSelection(maxSelection);
						l_ResourcePanel = m_clientPlugin.initServicePlugin(
								userId, aResTypeId,
								m_resourceRespModel.getM_resMainTypeSubType(),
								isMulti, aSelectedResList);
					}
					else
					{
						ResourceTypeInfo resTypeInfo = null;
						try
						{
							// A failed lookup is only traced, and isPTNRes then receives null.
							resTypeInfo = PerfCommonController.getInstance().getResourceTypeInfo(aResTypeId);
						}
						catch (PerfException e)
						{
							DebugTracer.trace(e);
						}
						if (PerfCommonUtil.isPTNRes(resTypeInfo))
						{
							maxSelection = PerfCommonUtil.getMaxAllowedValue("MAX_INSTANCE_FOR_PTN");
							DebugTracer.trace(1, this.getClass()
									.getName(), "MAX_INSTANCE_FOR_PTN",
									"maxValue: " + maxSelection);
							m_clientPlugin.initMaxResSelection(maxSelection);
						}
						else
						{
							maxSelection = PerfCommonUtil
									.getMaxAllowedValue("MAX_INSTANCE_FOR_INTERFACE");
							DebugTracer.trace(1, this.getClass()
									.getName(), "MAX_INSTANCE_FOR_INTERFACE",
									"maxValue: " + maxSelection);
							m_clientPlugin.initMaxResSelection(maxSelection);
						}
						l_ResourcePanel = m_clientPlugin.initInventoryPlugin(
								userId, aResTypeId,
								m_resourceRespModel.getM_resMainTypeSubType(),
								isMulti, aSelectedResList,
								m_resourceRespModel
										.getM_lstDevTypeAndVersion());
					}
				}
				else if ((2 == aResStyleId) || (8 == aResStyleId)) //testpath special handle
				{
					// With preselection support, the inventory initializer is used and is given
					// m_iUserId instead of the userId read at the top of this method. Without it,
					// the service initializer is used with the link limit.
					if (isResourcePreSelectionSupported())
					{
						maxSelection = PerfCommonUtil
								.getMaxAllowedValue("MAX_INSTANCE_FOR_TESTPATH");
						DebugTracer.trace(1, this.getClass()
								.getName(), "MAX_INSTANCE_FOR_TESTPATH",
								"maxValue: " + maxSelection);
						m_clientPlugin.initMaxResSelection(maxSelection);
						l_ResourcePanel = m_clientPlugin.initInventoryPlugin(
								m_iUserId, aResTypeId,
								m_resourceRespModel.getM_resMainTypeSubType(),
								isMulti, aSelectedResList,
								m_resourceRespModel
										.getM_lstDevTypeAndVersion());
					}
					else //normal discovery selection
					{
						maxSelection = PerfCommonUtil
								.getMaxAllowedValue("MAX_INSTANCE_FOR_LINK");
						DebugTracer.trace(1, this.getClass()
								.getName(), "MAX_INSTANCE_FOR_NORMAL",
								"maxValue: " + maxSelection);
						m_clientPlugin.initMaxResSelection(maxSelection);
						l_ResourcePanel = m_clientPlugin.initServicePlugin(
								userId, aResTypeId,
								m_resourceRespModel.getM_resMainTypeSubType(),
								isMulti, aSelectedResList);
					}
				}
				else if (5 == aResStyleId)
				{
					// Style 5 starts from a limit by type id: 2020, 70001, or the composite
					// default. A per-type key MAX_SUPPORTED_INSTANCE_<id> then overrides it when
					// positive. For example, for type 2020, a value of 50 for
					// MAX_SUPPORTED_INSTANCE_2020 sets the limit to 50, while 0 keeps the
					// user-group limit.
					if (aResTypeId == 2020) {
						maxSelection = PerfCommonUtil.getMaxAllowedValue("MAX_INSTANCE_FOR_USERGROUP");
					}else if (aResTypeId == 70001) {
						maxSelection = PerfCommonUtil.getMaxAllowedValue("MAX_INSTANCE_FOR_MICROWAVELINK");
					}else{
						maxSelection = PerfCommonUtil.getMaxAllowedValue("MAX_INSTANCE_FOR_COMPOSITE");
					}

					int maxSelCount = PerfCommonUtil.getMaxAllowedValue("MAX_SUPPORTED_INSTANCE_"+aResTypeId);
					if(maxSelCount > 0) maxSelection = maxSelCount;
					
					DebugTracer.trace(1, this.getClass().getName(), "MAX_INSTANCE_FOR_COMPOSITE", "maxValue: " + maxSelection+":resTypeId:"+aResTypeId);
					m_clientPlugin.initMaxResSelection(maxSelection);
					l_ResourcePanel = m_clientPlugin.initServicePlugin(userId,
							aResTypeId, m_resourceRespModel.getM_resMainTypeSubType(),
							isMulti, aSelectedResList);
				}
				else if(7 == aResStyleId)
				{
					maxSelection = PerfCommonUtil.getMaxAllowedValue("MAX_INSTANCE_FOR_DEVICESERIES");
					DebugTracer.trace(1, this.getClass().getName(),
							"MAX_INSTANCE_FOR_DEVICESERIES", "maxValue: "+maxSelection);
					m_clientPlugin.initMaxResSelection(maxSelection);
					l_ResourcePanel = m_clientPlugin.initServicePlugin(userId, aResTypeId,
									  m_resourceRespModel.getM_resMainTypeSubType(), isMulti,
									  aSelectedResList);
				}
				//added for wdm trail:
				else
				{
					// Type 71002 gets a fixed limit of 200 instead of a configured value.
					if (71002 == aResTypeId)
					{
						// fixed selection limit for WDM trail
						maxSelection = 200;
						DebugTracer.trace(1, this.getClass()
								.getName(), "WDMTrail",
								"maxValue: " + maxSelection);
					}
					else
					{

						maxSelection = PerfCommonUtil
								.getMaxAllowedValue("MAX_INSTANCE_FOR_NORMAL");
						DebugTracer.trace(1, this.getClass()
								.getName(), "MAX_INSTANCE_FOR_NORMAL",
								"maxValue: " + maxSelection);
					}
					m_clientPlugin.initMaxResSelection(maxSelection);
					l_ResourcePanel = m_clientPlugin.initServicePlugin(userId,
							aResTypeId,
							m_resourceRespModel.getM_resMainTypeSubType(),
							isMulti, aSelectedResList);

				}
				// Only normal plugins are recorded, under the current hub flag, for
				// getProcessedResourceInfoPanel. A later call in the same mode overwrites the
				// entry.
				oClientPlugin.put(PMSUtil.getIsHub(), m_clientPlugin);
			}
		}
		return l_ResourcePanel;
	}

	/**
     * @inheritDoc
     */
	public ArrayList<StResource> getSelectedResourceInfo()
	{
		DebugTracer.trace(1, this.getClass().getName(),
				"getSelectedResourceInfo", "ENTRY-getSelectedResourceInfo");
		// m_clientPlugin must be set, which happens only through getResPanelFromPlugin; before
		// that, this line throws.
		m_oSelectedResList = m_clientPlugin.getSelectedResourceList();
		if (null == m_oSelectedResList)
		{
			// A null selection from the plugin is passed on as null, not as an empty list.
			return null;
		}
		ArrayList<StResource>  l_globalInsResList = m_oSelectedResList.getResList();

		DebugTracer.trace(1, this.getClass().getName(),
				"getSelectedResourceInfo", "EXIT-getSelectedResourceInfo-General");

		return l_globalInsResList;
	}

	/**
	 * @inheritDoc
	 */
	public ArrayList<StResource> getSelectedLinkInfo()
	{
		DebugTracer.trace(1, this.getClass().getName(),
				"getSelectedLinkInfo", "ENTRY-getSelectedLinkInfo");
		// PE selections come first, then CE selections. The result is an empty list when neither
		// plugin is set.
		ArrayList<StResource>  l_globalInsResList = new ArrayList<>(0);
		if ( null != m_PEPEPlugin)
		{
			m_oSelectedPELinksList = m_PEPEPlugin.getSelectedResourceList();
			if(null != m_oSelectedPELinksList)
			{
				l_globalInsResList.addAll(m_oSelectedPELinksList.getResList());
			}
			// The PE plugin's link-to-VPN map replaces the one in MonitorCfgAsnUtil, and the CE
			// map below is merged into whatever map is there. With only a CE plugin, its entries
			// are added to the map left by an earlier call.
			MonitorCfgAsnUtil.setM_LinkIdVPNId(m_PEPEPlugin.getLinkVPNMap());
		}
		if ( null != m_PECEPlugin)
		{
			m_oSelectedCELinksList = m_PECEPlugin.getSelectedResourceList();
			if(null != m_oSelectedCELinksList)
			{
				l_globalInsResList.addAll(m_oSelectedCELinksList.getResList());

			}
			MonitorCfgAsnUtil.getM_LinkIdVPNId().putAll(m_PECEPlugin.getLinkVPNMap());
		}

		DebugTracer.trace(1, this.getClass().getName(),
				"getSelectedLinkInfo", "EXIT-getSelectedLinkInfo-General");
		
		return l_globalInsResList;
	}

	/**
     * This method builds the resource response model for the given resource type.
     * @param aResType - resource id
     * @return ResourceRespModel
     * @throws PerfException - if resType not valid
     */
    private ResourceRespModel getResourceDetails(int aResType)throws PerfException
    {
		DebugTracer.trace(1, this.getClass().getName(),
				"getResourceDetails", "ENTRY-getASNDetails()");
        // An unknown type id gives null here. The method then returns null without touching
        // pluginClass or the type list.
        ResourceTypeInfo l_resTypeInfo = PerfCommonController.getInstance().getResourceTypeInfo(aResType);

		if (null == l_resTypeInfo)
			return null;

		pluginClass  = l_resTypeInfo.getClientPlugIn();
        m_oResMainSubTypeList = MonitorCfgUtil.generateResourceModel(l_resTypeInfo);
     	
        //publishes the device type information to model
        ArrayList<StDevTypeAndVer> l_stDevTypeAndVersionList =
				MonitorCfgUtilExt.generateDeviceModel(l_resTypeInfo);

        ResourceRespModel l_resourceRespModel = new ResourceRespModel();
        l_resourceRespModel.setM_resMainTypeSubType(m_oResMainSubTypeList);
        l_resourceRespModel.setM_lstDevTypeAndVersion(l_stDevTypeAndVersionList);
	    
	    // The style is stored only for non-composite types, so 1044 and 3010 keep the earlier
	    // value.
	    if ((1044 != aResType )  && (3010 != aResType))
		{
			m_oAsnResStyleType = new AsnResStyleType();
			m_oAsnResStyleType.setValue(l_resTypeInfo.getResStyleType());
		}
        DebugTracer.trace(1,this.getClass().getName(),
				"getResourceDetails","Exiting createSchedulePolicy");
        return l_resourceRespModel;
    }

	/**
	 * @inheritDoc
	 */
	public List<StResType> getResTypeList()
	{
		// Returns the live list, not a copy, so setToNULL's clear is visible to holders. It is
		// null before the first getResourceDetails.
		return m_oResMainSubTypeList;
	}
    
	/**
	 * @inheritDoc
	 */
	public void changeResDisplayType(boolean aIsGlobal)
	{
		// Requires a normal plugin to have been created by getResourceInfoPanel.
		m_clientPlugin.changeResDisplayType(aIsGlobal);
	}
    
	/**
	 * @inheritDoc
	 */
	public void releasePluginRes()
	{
        // Each plugin is released before its field is cleared. The normal plugin stays referenced
        // in oClientPlugin.
        if( null != m_resourceRespModel )
        {
	   		m_resourceRespModel = null;
        }
		if ( null != m_clientPlugin)
		{
			m_clientPlugin.release();
			m_clientPlugin = null;
		}
		if ( null != m_PEPEPlugin)
		{
			m_PEPEPlugin.release();
			m_PEPEPlugin = null;
		}
		if ( null != m_PECEPlugin)
		{
			m_PECEPlugin.release();
			m_PECEPlugin = null;
		}
	}
	
	/**
	 * @inheritDoc
	 */
	public int modifyMonitorInstance(MonitorInstanceModel aMonitorInst) throws PerfException
	{
		DebugTracer.trace(1,this.getClass().getName(),
			"modifyMonitorInstance","Exiting modifyMonitorInstance");

		if (null == aMonitorInst)
		{
			DebugTracer.trace(1,this.getClass().getName(),
					"modifyMonitorInstance","Invalid input - null instance");
			throw new PerfException("Invalid input - null instance");
		}
        // Failures are reported by returning the reply's error code rather than throwing. Only a
        // null model or a send failure raises an exception.
        AsnModifyMonitorInstanceReq l_modifyInstReq =
				MonitorCfgAsnUtil.populateModifyInstanceASNReq(aMonitorInst);

		AsnErrorResponse l_modifyInstRes = new AsnErrorResponse();
		int commandCode = 0;

		commandCode = 32305;

        MSGHead l_msgHead = m_commMgmt.getMSGHead((char) commandCode,'\u0bc2',(byte) 0x05);
        DebugTracer.trace(1, this.getClass().getName(),
				"modifyMonitorInstance ","Sending asn :- "+l_modifyInstReq.toString());
        m_commMgmt.sendSynMsgToDm(l_msgHead,l_modifyInstReq, l_modifyInstRes);
		DebugTracer.trace(1,this.getClass().getName(),
				"modifyMonitorInstance ","Received asn :- "+l_modifyInstRes.toString());
		// The status bar shows the outcome of the modify operation under 32305 before the code is
		// returned.
		PerfStatusBarManager.getInstance().setStatusBarWithOperationResult(32305, l_modifyInstRes.getErrorCode());
        int l_iErrorCode = l_modifyInstRes.getErrorCode().intValue();

        return l_iErrorCode;
    }

	public int reApplyDevConfigToInstance(List<Integer> oInstanceIdList) throws PerfException
	{
		DebugTracer.trace(1,this.getClass().getName(),
			"reApplyDevConfigToInstance","Enter reApplyDevConfigToInstance");

		// The instance ids are wrapped in a period-list request sent with command 238. Its outcome
		// is shown on the status bar under the modify code 32305, and the reply code is returned.
		AsnSetPmsPeriodList oModifyInstReq = MonitorCfgAsnUtil.populateASNReq(oInstanceIdList);
		AsnPMSSetPeriodReq oCustomPeriodReq = new AsnPMSSetPeriodReq();
		oCustomPeriodReq.setPeriodList(oModifyInstReq);
		oCustomPeriodReq.setUserID(BigInteger.valueOf(CommonUtility.getUserId()));

		AsnErrorResponse oModifyInstRes = new AsnErrorResponse();
		int iCommandCode = 238;
		MSGHead oMsgHead = m_commMgmt.getMSGHead((char) iCommandCode,'\u0bc2',(byte) 0x05);

		DebugTracer.trace(1, this.getClass().getName(),
				"reApplyDevConfigToInstance ","Sending asn :- "+oCustomPeriodReq.toString());
		m_commMgmt.sendSynMsgToDm(oMsgHead,oCustomPeriodReq, oModifyInstRes);
		DebugTracer.trace(1, this.getClass().getName(),
				"reApplyDevConfigToInstance ","Received asn :- "+oModifyInstRes.toString());

		PerfStatusBarManager.getInstance().setStatusBarWithOperationResult(32305, oModifyInstRes.getErrorCode());
		return oModifyInstRes.getErrorCode().intValue();
	}

	/**
	 * @inheritDoc
	 */
	public int modifySLAOfMemberMonitorInstance(MonitorInstanceModel aMonitorInst) throws PerfException
	{
		DebugTracer.trace(1,this.getClass().getName(),
				"modifyMonitorInstance","Exiting modifyMonitorInstance");

		if (null == aMonitorInst)
		{
			DebugTracer.trace(1,this.getClass().getName(),
					"modifyMonitorInstance","Invalid input - null instance");
			throw new PerfException("Invalid input - null instance");
		}
        // Member instances use their own request builder and command, and the result is not shown
        // on the status bar.
        AsnModifyMonitorInstanceReq l_modifyInstReq =
        	MonitorCfgAsnUtil.populateModifyMemberInstanceASNReq(aMonitorInst);

		AsnErrorResponse l_modifyInstRes = new AsnErrorResponse();

        MSGHead l_msgHead = m_commMgmt.getMSGHead('\u7e4f','\u0bc2',(byte) 0x05);
        m_commMgmt.sendSynMsgToDm(l_msgHead,l_modifyInstReq, l_modifyInstRes);

        int l_iErrorCode = l_modifyInstRes.getErrorCode().intValue();

		return l_iErrorCode;
    }

	/**
	 * @inheritDoc
	 */
	public void removeCreateProgUpdationListener() throws PerfException
	{
		DebugTracer.trace(1, this.getClass().getName(),
				"removeCreateProgUpdationListener", "Entering removeCreateProgUpdationListener");
		// Detaches the create receiver from 32304 and drops received slip-table rows.
		removeListener(m_oNotifRec,32304);
		SlipTableReceiverProcess.clearDataReceivedList();
		DebugTracer.trace(1, this.getClass().getName(),
				"removeCreateProgUpdationListener", "Entering removeCreateProgUpdationListener");
	}

	/**
	 * @inheritDoc
	 */
	public void removeListener(InstanceProgressRecv instanceProgressRecv, int commandCode)
	throws PerfException
	{
		// The given receiver is unregistered from the given code. Afterwards the stored create
		// receiver, whichever it is, has its removeListener called and the field is cleared, even
		// when a different receiver was passed.
		m_commMgmt.removeMessageListener(commandCode, instanceProgressRecv);
		if (m_oNotifRec != null)
		{
			m_oNotifRec.removeListener();
		}
		m_oNotifRec = null;
	}

	public int resumeMonitoringStatus(int aResTypeId, int aResStyleId,MonitorStatusReq statusReq,InstanceProgressRecv a_ProgressRecv,SliderViewStruct oSliderViewStruct) throws PerfException
	{
		DebugTracer.trace(1,this.getClass().getName(),
				"resumeMonitoringStatus","enter changeMonitoringStatus()");
		// Resume, suspend and delete all build the same operation request from type, style, status
		// request, user id and view.
		AsnMonitorInstOperReq l_AsnMonitorInstOperReq = 
				MonitorCfgAsnUtil.getAsnMonitorInstOperReq(aResTypeId, aResStyleId, 
						statusReq, m_iUserId, oSliderViewStruct);
		
		AsnProgressAcknowledgment asnProgressRes  = new AsnProgressAcknowledgment();
		try
		{
			PerfHandShakeManager.getInstance().verifyServerStatus();
			// The receiver is registered for 32310 before sending. A server-check or send failure
			// is only traced, so the method goes on with an empty acknowledgement.
			PerfCommunicateMgmt.getInstance().addMessageListener(32310,a_ProgressRecv);						
			DebugTracer.trace(1,this.getClass().getName(),
							  "resumeMonitoringStatus","Request " + l_AsnMonitorInstOperReq.toString());
			m_commMgmt.sendSynMsgToDm(m_commMgmt.getMSGHead(32310, 
							'\u0bc2',(byte) 0x05),l_AsnMonitorInstOperReq,
							asnProgressRes);
		}
		catch (PerfException e) 
		{
			DebugTracer.trace(1,this.getClass().getName(),
					"getTemplateDetails","ServiceQualityProcessingFailed");
			DebugTracer.trace(e.toString());
		}
		// -1 is returned when no response came back, for example after a swallowed send failure.
		int reqID = -1;
		if(asnProgressRes.getResponse() != null && asnProgressRes.getResponse().getErrorCode() != null)
		{
			final int errorCode = asnProgressRes.getResponse().getErrorCode().intValue();
			if(0 != errorCode)		
			{
				DebugTracer.trace(1,this.getClass().getName(),
						"addInstanceToGroup", PerfErrorCodes.getErrorMsg(errorCode));
				String l_errorMsg = ErrorCodeReader.getInstance().getErrorDesc(asnProgressRes.getResponse().getErrorCode());
				// A nonzero code becomes a PerfException with the described message. Otherwise the
				// request id from the acknowledgement is returned.
				throw new PerfException(errorCode,l_errorMsg);
			}
			reqID = asnProgressRes.getRequestId().intValue();
		}
		return reqID;
	}

	public int suspendMonitoringStatus(int aResTypeId, int aResStyleId,MonitorStatusReq statusReq,InstanceProgressRecv a_ProgressRecv,SliderViewStruct oSliderViewStruct)
	throws PerfException
	{
		DebugTracer.trace(1,this.getClass().getName(),
			"changeMonitoringStatus","enter changeMonitoringStatus()");
		AsnMonitorInstOperReq l_AsnMonitorInstOperReq = 
			MonitorCfgAsnUtil.getAsnMonitorInstOperReq(aResTypeId, aResStyleId, statusReq, m_iUserId, oSliderViewStruct);
		AsnProgressAcknowledgment asnProgressRes  = new AsnProgressAcknowledgment();
		try
		{
			PerfHandShakeManager.getInstance().verifyServerStatus();
			// Suspend mirrors resume with code 32311. Send failures are again only traced.
			PerfCommunicateMgmt.getInstance().addMessageListener(32311,a_ProgressRecv);
			DebugTracer.trace(1,this.getClass().getName(),
					"suspendMonitoringStatus","Request " + l_AsnMonitorInstOperReq.toString());
			m_commMgmt.sendSynMsgToDm(m_commMgmt.getMSGHead(32311,'\u0bc2',(byte) 0x05),
					l_AsnMonitorInstOperReq, asnProgressRes);
		}
		catch (PerfException e) 
		{
			DebugTracer.trace(1,this.getClass().getName(),
					"suspendMonitoringStatus","ServiceQualityProcessingFailed");
			DebugTracer.trace(e.toString());
		}
		AsnErrorResponse response = asnProgressRes.getResponse();
		int reqID = -1;
		// Only the response is checked for null here, so a response without an error code fails at
		// the next line.
		if(response != null )
		{
			final int errorCode = response.getErrorCode().intValue();
			if(0 != errorCode)		
			{
				DebugTracer.trace(1, this.getClass().getName(), "suspendMonitoringStatus", PerfErrorCodes.getErrorMsg(errorCode));
				String l_errorMsg = ErrorCodeReader.getInstance().getErrorDesc(response.getErrorCode());
				throw new PerfException(errorCode,l_errorMsg);
			}
			reqID = asnProgressRes.getRequestId().intValue();
		}
		return reqID;
	}

	public AsnProgressAcknowledgment deleteMonitoringStatus(ResourceTypeInfo resInfo,
		MonitorStatusReq statusReq, InstanceProgressRecv progressRecv, SliderViewStruct svStruct, boolean forceDelete)		throws PerfException
	{
		DebugTracer.trace(1,this.getClass().getName(),
			"deleteMonitoringStatus","enter changeMonitoringStatus");
		AsnMonitorInstOperReq asnMonitorInstOperReq = 
			MonitorCfgAsnUtil.getAsnMonitorInstOperReq(resInfo.getResTypeID(),
				resInfo.getResStyleType(), statusReq, m_iUserId, svStruct);
		// Force delete is sent as 1; otherwise the field is left as the builder set it.
		if(forceDelete)
			asnMonitorInstOperReq.setForceDelete(BigInteger.valueOf(1));
		AsnProgressAcknowledgment asnProgressRes = new AsnProgressAcknowledgment();
		try
		{
			PerfHandShakeManager.getInstance().verifyServerStatus();
			PerfCommunicateMgmt.getInstance().addMessageListener(32306, progressRecv);
			DebugTracer.trace(1, this.getClass().getName(), "deleteMonitoringStatus",
					MessageFormat.format("delete request is {0}", asnMonitorInstOperReq.toString()));
			m_commMgmt.sendSynMsgToDm(m_commMgmt.getMSGHead('\u7e32', '\u0bc2', (byte) 0x05),
					asnMonitorInstOperReq, asnProgressRes);
			// Unlike resume and suspend, the acknowledgement is returned without checking its
			// code, and send failures are rethrown after tracing.
			return asnProgressRes;
		}
		catch (PerfException e)
		{
			DebugTracer.trace(1,this.getClass().getName(),
					"deleteMonitoringStatus","ServiceQualityProcessingFailed");
			DebugTracer.trace(e.toString());
            throw e;
		}
	}

	public int deleteSLAPolicy(List<SLAParameterPolicyInfo> oPolicyTempLst)
	{
		DebugTracer.trace(1,this.getClass().getName(),
				"deleteSLAPolicy","enter changeMonitoringStatus()");
		AsnDeleteSLAParaPolicyInfoReq oAsnDeleteSLAParaPolicyInfoReq = MonitorCfgAsnUtil.getAsnDeleteSLAParaPolicyInfoReq(oPolicyTempLst); 
		AsnDeleteSLAParaPolicyInfoResp oAsnDeleteSLAParaPolicyInfoResp=new AsnDeleteSLAParaPolicyInfoResp();
		// A failed server check is only traced and the send is still attempted.
		try
		{
			PerfHandShakeManager.getInstance().verifyServerStatus();
		}
		catch (PerfException ex)
		{
			DebugTracer.trace(1,this.getClass().getName(),
					"deleteSLAPolicy","ServiceQualityProcessingFailed");
		}
		try
		{
			m_commMgmt.sendSynMsgToDm(m_commMgmt.getMSGHead('\u7e50','\u0bc2', (byte) 0x05),
		    		oAsnDeleteSLAParaPolicyInfoReq, oAsnDeleteSLAParaPolicyInfoResp);
		}
		catch (PerfException e)
		{
			DebugTracer.trace(1,this.getClass().getName(),
					"deleteSLAPolicy","sendSynMsgToDm command failed");
			DebugTracer.trace(e.toString());
			// A send failure is reported as -1 instead of an exception.
			return -1;
		}
		
		int iErrorCode=oAsnDeleteSLAParaPolicyInfoResp.getOperResult().getErrorCode().intValue();
		if(0 != iErrorCode)
		{
			// On a nonzero code, the per-policy results from the reply are written back into the
			// caller's list, so the caller can see which policies failed.
			MonitorCfgAsnUtil.updateAsnDeleteSLAParaPolicyInfoResp(oAsnDeleteSLAParaPolicyInfoResp.getDeleteSLAParaPolicyInfoLst(),oPolicyTempLst);
		}
		return iErrorCode;
	}

	/**
	 * This method is used to get default SLA parameter of the group by batch
	 * @param: resTypeId - the id of testpath resource type
	 * @param: linkInfoMap    - the map object of link information 
	 * @return the key - the unique key of the testpath which composed by the srcID and destID
	 * @return the value - the object of SLA parameters
	 */
	public Map<String, Map<Integer, ISLAMIBParaDataModel>> getDefaultSLAByBatch(int resTypeId, Map<String, AsnGetDefaultSLAMibParaReq> linkInfoMap)
	{
		PMSFrameworkUtil.setWaitCursor();
		int iCommandCode = 32328;
		// Test-path types other than 7500 use command 11545249, and every other type uses 32328.
		// The choice is set statically on GetSLADataThread, so every worker thread uses it.
		if(MonitorCfgUtilExt.isTestPathTypeRes(resTypeId) && 7500 != resTypeId)
		{
		 iCommandCode = 11545249;
		}
		GetSLADataThread.setCommandCode(iCommandCode);
		final int threadNumber = 10;
		
		AsnGetDefaultSLAMibParaReqLst resourceList = new AsnGetDefaultSLAMibParaReqLst();
		// Keys and requests are added in the same map iteration, so position i in resKeyList
		// matches position i in resourceList, which the batch split relies on.
		final ArrayList<String> resKeyList = new ArrayList<>(linkInfoMap.keySet().size());
		linkInfoMap.forEach(
				(resKey, asnSLAMibParaReq) -> {
					resKeyList.add(resKey);
					resourceList.add(asnSLAMibParaReq);
				}
		);
		
		double size = resourceList.size();
		final int testpathCount = 350;
		// Batches hold 350 requests each, rounded up. For example, 800 requests give ceil(2.29) =
		// 3 batches starting at 0, 350 and 700, and an empty map gives 0 batches.
		int listNumber = (int) Math.ceil( size / testpathCount);
		final String traceMsg = "Total no. of batches that the client sends request for SLA Param: "+listNumber;
		DebugTracer.trace(1, this.getClass().getName(), "getDefaultSLAByBatch", traceMsg);
		final ExecutorService execSvc = Executors.newFixedThreadPool(threadNumber);
		LinkedBlockingQueue<Object> sLADataQueue = obtainSlaDataThreadModel(resourceList,resKeyList,testpathCount, listNumber);
		try
		{
			// After all batches, one END_OBJ marker per worker is queued. Because the queue is
			// FIFO, every marker comes after every batch.
			for(int i = 0; i < threadNumber; i++)
			{
				sLADataQueue.put(PerfConstants.END_OBJ);
			}
		}
		catch (InterruptedException e)
		{
			DebugTracer.trace(e.toString());
		}

		// Ten workers share one queue, so batches are taken in queue order by whichever thread is
		// free.
		for(int i = 0; i < threadNumber; i++)
		{
			execSvc.execute(new GetSLADataThread(sLADataQueue));
		}
		execSvc.shutdown();
		try
		{
			// Long.MAX_VALUE nanoseconds is roughly 292 years, so this waits until every worker
			// finishes. An interrupt is only traced, and the method goes on to read the results.
			execSvc.awaitTermination(Long.MAX_VALUE,TimeUnit.NANOSECONDS);
		}
		catch (InterruptedException e)
		{
			DebugTracer.trace(e.toString());
		}
		//the response list
		Map<String, Map<Integer, ISLAMIBParaDataModel>> oResponseList = null;
		PMSFrameworkUtil.setDefaultCursor();
		// The result is the map kept by SLACommonUtil, which the worker threads fill; this method
		// only reads it.
		oResponseList = SLACommonUtil.getSLAparamMap();
		return oResponseList;
	}

	private LinkedBlockingQueue<Object> obtainSlaDataThreadModel(AsnGetDefaultSLAMibParaReqLst resourceList,AbstractList<String> resKeyList,
			final int testPathCount, final int listNumber)
	{
		LinkedBlockingQueue<Object> sLADataQueue = new LinkedBlockingQueue<>();
		int startIndex = 0;
		// Each batch covers indices startIndex up to startIndex+testPathCount for both the keys
		// and the requests, so each batch model pairs keys with their own requests. When
		// listNumber is 0, an empty queue is returned.
		for(int i = 0; i < listNumber; i++)
		{
			final String requestNoMsg = "Client sending batch request no. " + i+ "for SLA Param.";
			DebugTracer.trace(1, this.getClass().getName(), "obtainSlaDataThreadModel", requestNoMsg);
			AsnGetDefaultSLAMibParaReqLst currSLAReq = ConfigurationMgmtControllerUtil.getSubResourceList(
					resourceList, startIndex, startIndex+testPathCount);
			AbstractList<String> curKeyList = 
					ConfigurationMgmtControllerUtil.getSubKeyList(resKeyList, startIndex, startIndex+testPathCount);
			SLADataThreadModel slaDataThreadModel = new SLADataThreadModel(curKeyList,  currSLAReq);
			try
			{
				sLADataQueue.put(slaDataThreadModel);
			}
			catch (InterruptedException e)
			{
				DebugTracer.trace(e.toString());
			}
			startIndex = startIndex+testPathCount;
		}
		return sLADataQueue;
	}

	public HashMap<Integer, ISLAMIBParaDataModel> getDefaultSlaParam(StResource oStResource,int resourceTypeID,SrcDestDevId oSrcDestDevId)
	throws PerfException
	{
		DebugTracer.trace(1,this.getClass().getName(),
			"getDefaultSlaParam","enter getDefaultSlaParam()");
		AsnGetDefaultSLAMibParaReqLst oReqList=new AsnGetDefaultSLAMibParaReqLst();
		AsnGetDefaultSLAMibParaReq oAsnGetDefaultSLAMibParaReq = MonitorCfgAsnUtil.getGetDefaultSLAReq(oStResource,
				resourceTypeID,oSrcDestDevId.getSrcDevId(),oSrcDestDevId.getDestDevId());
		oReqList.add(oAsnGetDefaultSLAMibParaReq);
    	AsnGetSLAMibParaRespLst oAsnGetSLAMibParaRespLst=new AsnGetSLAMibParaRespLst();
    	int iCommandCode = 32328;
    	// Same command choice as the batch method, but for one resource and sent directly.
    	if(MonitorCfgUtilExt.isTestPathTypeRes(resourceTypeID) && 7500 != resourceTypeID)
		{
			iCommandCode = 11545249;
		}
    	try
		{
			PerfHandShakeManager.getInstance().verifyServerStatus();
		}
		catch (PerfException ex)
		{
			DebugTracer.trace(1,this.getClass().getName(),
					"getDefaultSlaParam","ServiceQualityProcessingFailed");
		}
		// A send failure is only traced. It then shows up below as the size check failing, unless
		// the reply object was partly filled.
		try
		{
			m_commMgmt.sendSynMsgToDm(m_commMgmt.getMSGHead(iCommandCode, '\u0bc2', (byte) 0x05),
		    		oReqList, oAsnGetSLAMibParaRespLst);
		}
		catch (PerfException e)
		{
			DebugTracer.trace(1,this.getClass().getName(),
					"getDefaultSlaParam","sendSynMsgToDm command failed");
			DebugTracer.trace(e.toString());
		}
    	// Exactly one reply entry is required, matching the single request. Any other count,
    	// including 0 after a failed send, throws FAILED_TO_GET_SLA_PARAMETER.
    	if(1 != oAsnGetSLAMibParaRespLst.size())
    	{
			String l_errorMsg = PerfResourceMgr.getInstance().getResString("FAILED_TO_GET_SLA_PARAMETER");
			throw new PerfException(l_errorMsg);
    	}
    	AsnGetSLAMibParaResp oAsnGetSLAMibParaResp=oAsnGetSLAMibParaRespLst.get(0);
    	if(0 != oAsnGetSLAMibParaResp.getResponse().getErrorCode().intValue())
		{
			String l_errorMsg = ErrorCodeReader.getInstance().getErrorDesc(oAsnGetSLAMibParaResp.getResponse().getErrorCode());
			throw new PerfException(oAsnGetSLAMibParaResp.getResponse().getErrorCode().intValue(),l_errorMsg);
		}
		return MonitorCfgUtil.getSLAMIBParaDataModel(oAsnGetSLAMibParaResp.getMibParamInfo());
	}

	public List<SLAParameterPolicyInfo> loadSlaParamPolicy(int resourceTypeID) throws PerfException
	{
		DebugTracer.trace(1,this.getClass().getName(),
				"loadSlaParamPolicy","enter loadSlaParamPolicy()");
		AsnGetSLAparaPolicyReq oAsnGetSLAparaPolicyReq = new AsnGetSLAparaPolicyReq();
		oAsnGetSLAparaPolicyReq.setResourceTypeID(BigInteger.valueOf(resourceTypeID));
		AsnGetSLAparaPolicyResp oAsnGetSLAparaPolicyResp = new AsnGetSLAparaPolicyResp();
		// A send failure is traced and rethrown.
		try
		{
			// Here both a failed server check and a failed send are rethrown.
			PerfHandShakeManager.getInstance().verifyServerStatus();
		    m_commMgmt.sendSynMsgToDm(m_commMgmt.getMSGHead('\u7e49','\u0bc2', (byte) 0x05),
		    	oAsnGetSLAparaPolicyReq, oAsnGetSLAparaPolicyResp);
		}
		catch (PerfException e)
		{
			DebugTracer.trace(1,this.getClass().getName(),
					"getResourceDetailInfo","sendSynMsgToDm command failed");
			DebugTracer.trace(e.toString());
			throw e;
		}
		if(0 != oAsnGetSLAparaPolicyResp.getOperResult().getErrorCode().intValue())
		{
			String l_errorMsg = ErrorCodeReader.getInstance().getErrorDesc(oAsnGetSLAparaPolicyResp.getOperResult().getErrorCode());
			throw new PerfException(oAsnGetSLAparaPolicyResp.getOperResult().getErrorCode().intValue(),l_errorMsg);
		}
		final List<SLAParameterPolicyInfo> slaParaList =
				MonitorCfgUtilExt.getSLAParameterPolicyInfoList(oAsnGetSLAparaPolicyResp.getSlaParaPolicyInfoLst());
		return slaParaList;
	}

	public int createSlaParamPolicy(int resTypeId,String tempName,Map<Integer, List<SLAPara>> slaParaTestIdMap) throws PerfException
	{
		DebugTracer.trace(1,this.getClass().getName(),
				"createSlaParamPolicy","enter createSlaParamPolicy()");
		AsnSaveSLAParaPolicyInfoReq oAsnSaveSLAParaPolicyInfoReq = new AsnSaveSLAParaPolicyInfoReq();
		oAsnSaveSLAParaPolicyInfoReq.setResTypeID(BigInteger.valueOf(resTypeId)); 
		oAsnSaveSLAParaPolicyInfoReq.setSlaTemplateName(PMSUtil.stringConvertBytes(tempName));
	    // Parameters are converted by SlaAsnUtil without default values before saving under the
	    // given template name.
	    oAsnSaveSLAParaPolicyInfoReq.setSlaParaLst(SlaAsnUtil.getAsnSLAParaListWithOutDefaultValue(slaParaTestIdMap));
	    AsnSaveSLAParaPolicyInfoResp oAsnSaveSLAParaPolicyInfoResp = new AsnSaveSLAParaPolicyInfoResp();
	    try
		{
	    	PerfHandShakeManager.getInstance().verifyServerStatus();
			m_commMgmt.sendSynMsgToDm(m_commMgmt.getMSGHead('\u7e47','\u0bc2', (byte) 0x05),
	    		oAsnSaveSLAParaPolicyInfoReq, oAsnSaveSLAParaPolicyInfoResp);
		}
		catch (PerfException e)
		{
			DebugTracer.trace(1,this.getClass().getName(),
					"createSlaParamPolicy","sendSynMsgToDm command failed");
			DebugTracer.trace(e.toString());
			throw e;
		}
		// The error code is returned rather than thrown, and send failures are rethrown.
		int l_iErrorCode = oAsnSaveSLAParaPolicyInfoResp.getOperResult().getErrorCode().intValue();
		return l_iErrorCode;
	}

	public MenuQueryResp getQueryMenu(List<String> oConditionList,String strCurrValue,String strAppName, ISLAParentPanel oISLAParentPanel, Integer iKey) throws PerfException
	{
		DebugTracer.trace(1,this.getClass().getName(),
				"getQueryMenuResp","enter getQueryMenuResp()");
		PerfHandShakeManager.getInstance().verifyServerStatus();
		AsnQueryMenuReq oAsnQueryMenuReq = SlaAsnUtil.getQueryMenuReq(m_iUserId,oConditionList,strCurrValue,strAppName,oISLAParentPanel,iKey);
		AsnQueryMenuResp oAsnQueryMenuResp = new AsnQueryMenuResp();
		try 
		{
			m_commMgmt.sendSynMsgToDm(m_commMgmt.getMSGHead('\u7e51','\u0bc2', (byte) 0x05),	
					oAsnQueryMenuReq, oAsnQueryMenuResp);
		}
		catch (PerfException e)
		{
			DebugTracer.trace(1,this.getClass().getName(),
					"getQueryMenuResp","sendSynMsgToDm command failed");
			DebugTracer.trace(e.toString());
			throw e;
		}
		int iErrorCode = oAsnQueryMenuResp.getResult().getErrorCode().intValue();
		// Error codes 1111110003 and 1107296333 are accepted like 0, and their reply is still
		// converted to a menu. Every other nonzero code throws.
		if(0 != iErrorCode && 1111110003 != iErrorCode && iErrorCode != 1107296333)
		{
			String strErrorMsg=ErrorCodeReader.getInstance().getErrorDesc(oAsnQueryMenuResp.getResult().getErrorCode());
			throw new PerfException(oAsnQueryMenuResp.getResult().getErrorCode().intValue(),strErrorMsg);
		}
		MenuQueryResp oQueryMenuResp = SlaAsnUtil.getQueryMenuRes(oAsnQueryMenuResp);
		return oQueryMenuResp;
	}
	public MenuQueryResp getQueryMenuForInterface(List<String> oConditionList,String strCurrValue,String strAppName, ISLAParentPanel oISLAParentPanel, Integer iKey) throws PerfException
	{
		DebugTracer.trace(1,this.getClass().getName(),
				"getQueryMenuResp","enter getQueryMenuResp()");
		PerfHandShakeManager.getInstance().verifyServerStatus();
		// Uses the interface-specific builder and command, and only code 0 is accepted.
		AsnQueryMenuReq oAsnQueryMenuReq = SlaAsnUtil.getQueryMenuReqForInterface(m_iUserId,oConditionList,strCurrValue,strAppName,oISLAParentPanel,iKey);
		AsnQueryMenuResp oAsnQueryMenuResp = new AsnQueryMenuResp();

		try
		{
			m_commMgmt.sendSynMsgToDm(m_commMgmt.getMSGHead('\u8105','\u0bc2', (byte) 0x05),
		    oAsnQueryMenuReq, oAsnQueryMenuResp);
		}
		catch (PerfException e)
		{
			DebugTracer.trace(1,this.getClass().getName(),
					"getQueryMenuResp","sendSynMsgToDm command failed");
			DebugTracer.trace(e.toString());
			throw e;
		}
		
		int l_iErrorCode = oAsnQueryMenuResp.getResult().getErrorCode().intValue();
		if ( 0 != l_iErrorCode)
		{
			String l_errorMsg = ErrorCodeReader.getInstance().getErrorDesc(oAsnQueryMenuResp.getResult().getErrorCode());
			throw new PerfException(l_iErrorCode, l_errorMsg);
		}
		MenuQueryResp l_oQueryMenuResp = SlaAsnUtil.getQueryMenuRes(oAsnQueryMenuResp);
		return l_oQueryMenuResp;
	}
	public boolean updateResourceForInstance(int aInstanceId, StResource aNewRes, SliderViewStruct aViewStruct)throws PerfException
	{
		DebugTracer.trace(1,this.getClass().getName(),
				"updateResourceForInstance","enter updateResourceForInstance()");
		// This first server check throws on failure. The second one below returns false instead,
		// so a server that drops between the two checks gives false rather than an exception.
		PerfHandShakeManager.getInstance().verifyServerStatus();
		SliderViewStruct l_viewStruct = aViewStruct;
		if (null == l_viewStruct)
		{
			return false;
		}
		final AsnSViewStruct l_AsnViewStruct = getAsnSViewStruct(l_viewStruct);
		AsnLinkResChangedReq m_linkChangeReq = new AsnLinkResChangedReq();
		m_linkChangeReq.setUserID(BigInteger.valueOf(m_iUserId));
		// The new resource is converted with null request info.
		m_linkChangeReq.setNewResInfo(MonitorCfgAsnUtil.getAsnPerfResource(aNewRes, null));
		m_linkChangeReq.setInstID(BigInteger.valueOf(aInstanceId));
		m_linkChangeReq.setSlViewInfo(l_AsnViewStruct);
		final AsnErrorResponse m_asnErrorRsp = new AsnErrorResponse();
		try
		{
			PerfHandShakeManager.getInstance().verifyServerStatus();
		}
		catch (PerfException ex)
		{
			DebugTracer.trace(1,this.getClass().getName(),
					"updateResourceForInstance","ServiceQualityProcessingFailed");
			return false;
		}
		try
		{

			m_commMgmt.sendSynMsgToDm(m_commMgmt.getMSGHead('\u7e62','\u0bc2', (byte) 0x05),
		    m_linkChangeReq, m_asnErrorRsp);
		}
		catch (PerfException e)
		{
			DebugTracer.trace(1,this.getClass().getName(),
					"updateResourceForInstance","sendSynMsgToDm command failed");
			throw e;
		}
		finally
		{
			// The reply object is never null here, so the status bar under 32354 always shows the
			// reply's code. After a failed send that is whatever the empty reply holds.
			if(null == m_asnErrorRsp)
			{
				PerfStatusBarManager.getInstance().setStatusBarWithOperationResult(32354, BigInteger.valueOf(-1));
			}	
			else
				PerfStatusBarManager.getInstance().setStatusBarWithOperationResult(32354, m_asnErrorRsp.getErrorCode());
		}

		if(0 != m_asnErrorRsp.getErrorCode().intValue())
		{
			// Error 956303929 is treated as success. Any other nonzero code shows an information
			// dialog with the description and returns false.
			if(956303929 != m_asnErrorRsp.getErrorCode().intValue() ){
				String l_errorMsg=ErrorCodeReader.getInstance().getErrorDesc(m_asnErrorRsp.getErrorCode());
				CommonUtility.showInformationDlg(PMSFrameworkUtil.getMainFrame(),l_errorMsg);
				return false;
			}
		}
		return true;
	}

	public InstIdAndStResource getUsingLinkResInfo(SliderViewStruct aViewStruct, int aRowId, int aResTypeId)throws PerfException
	{
		DebugTracer.trace(1,this.getClass().getName(),
				"getUsingLinkResInfo","Entering getUsingLinkResInfo()");
		PerfHandShakeManager.getInstance().verifyServerStatus();
		SliderViewStruct l_viewStruct = aViewStruct;
		if(null == l_viewStruct)
		{
			return null;
		}

		final AsnSViewStruct l_AsnViewStruct = getAsnSViewStruct(l_viewStruct);
		AsnGetLinkResourceReq oAsnReq = new AsnGetLinkResourceReq();
		oAsnReq.setUserID(BigInteger.valueOf(m_iUserId));
		// The slider row id selects the resource; the reply supplies both the instance id and the
		// link resource.
		oAsnReq.setRowNumber(BigInteger.valueOf(aRowId));
		oAsnReq.setSlViewInfo(l_AsnViewStruct);
		oAsnReq.setResourceTypeId(BigInteger.valueOf(aResTypeId));

		final AsnGetLinkResourceResp l_asnRsp = new AsnGetLinkResourceResp();
		m_commMgmt.sendSynMsgToDm(m_commMgmt.getMSGHead('\u7e63','\u0bc2', (byte) 0x05), oAsnReq, l_asnRsp);
		// The outcome is shown on the status bar under 32355 before the code is checked.
		PerfStatusBarManager.getInstance().setStatusBarWithOperationResult(32355, l_asnRsp.getOperResult().getErrorCode());
		if(0 != l_asnRsp.getOperResult().getErrorCode().intValue())
		{
			String l_errorMsg = ErrorCodeReader.getInstance().getErrorDesc(l_asnRsp.getOperResult().getErrorCode());
			throw new PerfException(l_asnRsp.getOperResult().getErrorCode().intValue(),l_errorMsg);
		}
		final StResource l_linkRes = SlaAsnUtil.getStResource(l_asnRsp.getLinkResInfo());
		final InstIdAndStResource l_instIdAndRes = new InstIdAndStResource();
		int l_instId = l_asnRsp.getInstID().intValue();
		l_instIdAndRes.setInstId(l_instId);
		l_instIdAndRes.setStResource(l_linkRes);
		DebugTracer.trace(1,this.getClass().getName(),
				"getUsingLinkResInfo","Exiting getUsingLinkResInfo()");
		return l_instIdAndRes;
	}

	/**
	 * The view must be non-null; callers that read it from a table panel do not check it first.
	 */
	protected AsnSViewStruct getAsnSViewStruct(SliderViewStruct l_viewStruct)
	{
		final AsnSViewStruct l_AsnViewStruct = new AsnSViewStruct();
		l_AsnViewStruct.setSequence(BigInteger.valueOf(l_viewStruct.getISequence()));
		l_AsnViewStruct.setViewId(BigInteger.valueOf(l_viewStruct.getIViewID()));
		return l_AsnViewStruct;
	}

	public InstIdAndStResource getUsingLinkResInfoByInstId(SliderViewStruct aViewStructure, int aInstanceId, int aResourceTypeId) throws PerfException
	{
		DebugTracer.trace(1,this.getClass().getName(),
				"getUsingLinkResInfo","Entering getUsingLinkResInfo()");
		PerfHandShakeManager.getInstance().verifyServerStatus();
		SliderViewStruct l_viewStructure = aViewStructure;
		if(null == l_viewStructure)
		{
			return null;
		}

		final AsnSViewStruct l_AsnViewStruct = getAsnSViewStruct(l_viewStructure);
		AsnGetLinkResourceReq oAsnReq = new AsnGetLinkResourceReq();
		oAsnReq.setUserID(BigInteger.valueOf(m_iUserId));
		// The instance id is sent in the row-number field, with a different command from
		// getUsingLinkResInfo, and no status bar update.
		oAsnReq.setRowNumber(BigInteger.valueOf(aInstanceId));
		oAsnReq.setSlViewInfo(l_AsnViewStruct);
		oAsnReq.setResourceTypeId(BigInteger.valueOf(aResourceTypeId));

		final AsnGetLinkResourceResp l_asnRsp = new AsnGetLinkResourceResp();
		m_commMgmt.sendSynMsgToDm(m_commMgmt.getMSGHead('\u7e69','\u0bc2', (byte) 0x05), oAsnReq, l_asnRsp);
		if(0 != l_asnRsp.getOperResult().getErrorCode().intValue())
		{
			String l_errorMsg = ErrorCodeReader.getInstance().getErrorDesc(l_asnRsp.getOperResult().getErrorCode());
			throw new PerfException(l_asnRsp.getOperResult().getErrorCode().intValue(),l_errorMsg);
		}
		final StResource l_linkResponse = SlaAsnUtil.getStResource(l_asnRsp.getLinkResInfo());
		final InstIdAndStResource l_instIdAndResponse = new InstIdAndStResource();
		int l_instId = l_asnRsp.getInstID().intValue();
		l_instIdAndResponse.setInstId(l_instId);
		l_instIdAndResponse.setStResource(l_linkResponse);
		DebugTracer.trace(1,this.getClass().getName(),
				"getUsingLinkResInfo","Exiting getUsingLinkResInfo()");
		return l_instIdAndResponse;
	}

	
	public String getJumpTDTModuleNameInfo(SliderViewStruct aviewStructure, int aRowId, int aResTypeId) throws PerfException
	{
		DebugTracer.trace(1,this.getClass().getName(),
				"getUsingLinkResInfo","Entering getUsingLinkResInfo()");
		PerfHandShakeManager.getInstance().verifyServerStatus();
		SliderViewStruct l_viewStructure = aviewStructure;
		if(null == l_viewStructure)
		{
			return null;
		}

		final AsnSViewStruct l_AsnViewStruct = getAsnSViewStruct(l_viewStructure);
		AsnGetLinkResourceReq AsnReq = new AsnGetLinkResourceReq();
		AsnReq.setUserID(BigInteger.valueOf(m_iUserId));
		AsnReq.setRowNumber(BigInteger.valueOf(aRowId));
		AsnReq.setSlViewInfo(l_AsnViewStruct);
		AsnReq.setResourceTypeId(BigInteger.valueOf(aResTypeId));
		final AsnGetLinkResourceResp l_asnRsp = new AsnGetLinkResourceResp();
		// Same request and command as getUsingLinkResInfo, but only the jump-module bytes are
		// used. A null view returns null, and a reply without jump bytes returns an empty string.
		m_commMgmt.sendSynMsgToDm(m_commMgmt.getMSGHead('\u7e63','\u0bc2', (byte) 0x05), AsnReq, l_asnRsp);
		if(0 != l_asnRsp.getOperResult().getErrorCode().intValue())
		{
			String l_errorMsg = ErrorCodeReader.getInstance().getErrorDesc(l_asnRsp.getOperResult().getErrorCode());
			throw new PerfException(l_asnRsp.getOperResult().getErrorCode().intValue(),l_errorMsg);
		}
				
		if(null != (l_asnRsp.getLinkResInfo().getJumpToTDT()))
		{
			String l_JumpModuleNameInfo = PMSUtil.bytesConvertString(l_asnRsp.getLinkResInfo().getJumpToTDT());
			return l_JumpModuleNameInfo;	
		
		}else
		{
			return "";
		}
	}
	public List<ColumnNameInfo> getColumnNameInfo(int resourceTypeId, boolean isInstanceTable, boolean isQueryCondition) throws PerfException
	{
		DebugTracer.trace(1, this.getClass().getName(), "getColumnNameInfo",
				"enter getColumnNameInfo for resourceTypeId " + resourceTypeId +
				", isInstanceTable "+isInstanceTable+
				", isQueryCondition "+isQueryCondition);
		// Both column queries share one helper and differ only by command code: 32342 here and
		// 35015 for unmonitored resources.
		final List<ColumnNameInfo> colInfoLst = getColumnNameInfoDeatils(resourceTypeId, isInstanceTable, isQueryCondition,
				32342);
		DebugTracer.trace(1, this.getClass().getName(), "getColumnNameInfo","Exiting getColumnNameInfo");
		return colInfoLst;
	}
	
	public List<ColumnNameInfo> getColumnNameInfoForUnMonitorRes(int resourceTypeId, boolean isInstanceTable, boolean isQueryCondition) throws PerfException
	{
		DebugTracer.trace(1, this.getClass().getName(), "getColumnNameInfoForUnMonitorRes",
				"enter getColumnNameInfoForUnMonitorRes");
		final List<ColumnNameInfo> colInfoLst = getColumnNameInfoDeatils(resourceTypeId, isInstanceTable, isQueryCondition,
				35015);
		DebugTracer.trace(1, this.getClass().getName(), "getColumnNameInfoForUnMonitorRes", "Exiting getColumnNameInfoForUnMonitorRes");
		return colInfoLst;
	}

	private List<ColumnNameInfo> getColumnNameInfoDeatils(int resourceTypeId,boolean isInstanceTable, boolean isQueryCondition,int commandCode)
	throws PerfException
	{
		final AsnGetColumnNameInfoReq oAsnGetColumnNameInfoReq = new AsnGetColumnNameInfoReq();
		// Fills the request only when the performance module exists; otherwise the request is sent
		// with its default fields.
		populateGetColumnRequest(resourceTypeId, isInstanceTable, isQueryCondition, oAsnGetColumnNameInfoReq);
		final AsnGetColumnNameInfoResp oAsnGetColumnNameInfoResp = new AsnGetColumnNameInfoResp();
		try
		{
			// A failed server check is only traced before the send.
			PerfHandShakeManager.getInstance().verifyServerStatus();
		}
		catch (PerfException ex)
		{
			DebugTracer.trace(1,this.getClass().getName(),
					"getColumnNameInfo","ServiceQualityProcessingFailed");
		}
		try
		{
			// Both command codes fit in a char (up to 65535), so the cast leaves them unchanged.
			// The last header byte here is 0x12, while most other requests in this class use 0x05.
			m_commMgmt.sendSynMsgToDm(m_commMgmt.getMSGHead((char) commandCode, '\u0bc2', (byte) 0x12),
					oAsnGetColumnNameInfoReq, oAsnGetColumnNameInfoResp);
		}
		catch (PerfException e)
		{
			DebugTracer.trace(1,this.getClass().getName(),
					"getResourceDetailInfo","sendSynMsgToDm command failed");
			DebugTracer.trace(e.toString());
			throw e;
		}
    	if(0 != oAsnGetColumnNameInfoResp.getOperResult().getErrorCode().intValue())
		{
			String l_errorMsg = ErrorCodeReader.getInstance().getErrorDesc(oAsnGetColumnNameInfoResp.getOperResult().getErrorCode());
			throw new PerfException(oAsnGetColumnNameInfoResp.getOperResult().getErrorCode().intValue(),l_errorMsg);
		}
		final List<ColumnNameInfo> colInfoLst = MonitorCfgAsnUtil.getColumnNameInfoLst(oAsnGetColumnNameInfoResp.getColumnNameInfoList());
		return colInfoLst;
	}

private void populateGetColumnRequest(int resourceTypeId,boolean isInstanceTable,boolean isQueryCondition,AsnGetColumnNameInfoReq oAsnGetColumnNameInfoReq)
{
	if (null != PerfModule.getInstance())
	{
		oAsnGetColumnNameInfoReq.setResourceTypeId(BigInteger.valueOf(resourceTypeId));
		oAsnGetColumnNameInfoReq.setInstanceTable(isInstanceTable);
		oAsnGetColumnNameInfoReq.setQueryCondition(isQueryCondition);
		oAsnGetColumnNameInfoReq.setUserID(BigInteger.valueOf(BasePerfModule.getUserId()));
	}
}

public HashMap<Integer,ISLAMIBParaDataModel> getSLAParaTemplateInfo(int templateId,int resourceTypeID,
		SrcDestDevId oSrcDestDevId,StResource oStResource)throws PerfException
{
	DebugTracer.trace(1,this.getClass().getName(),
			"getDefaultSlaParam","enter getDefaultSlaParam()");
	// The request carries the template id, type, source and destination devices and the resource;
	// send failures are rethrown.
	AsnGetSLAParaTemplateInfoReq oAsnGetSLAParaTemplateInfoReq = SlaAsnUtil.getAsnGetSLAParaTemplateInfoReq(BasePerfModule.getUserId(),templateId,resourceTypeID,oSrcDestDevId,oStResource);
	AsnGetSLAMibParaResp oAsnGetSLAMibParaResp=new AsnGetSLAMibParaResp();
	try
	{
		PerfHandShakeManager.getInstance().verifyServerStatus();
	}
	catch (PerfException ex)
	{
		DebugTracer.trace(1,this.getClass().getName(),
				"getDefaultSlaParam","ServiceQualityProcessingFailed");
	}
	try
	{
		m_commMgmt.sendSynMsgToDm(m_commMgmt.getMSGHead('\u7e52', '\u0bc2', (byte) 0x05),
	    		oAsnGetSLAParaTemplateInfoReq, oAsnGetSLAMibParaResp);
	}
	catch (PerfException e)
	{
		DebugTracer.trace(1,this.getClass().getName(),
				"getDefaultSlaParam","sendSynMsgToDm command failed");
		DebugTracer.trace(e.toString());
		throw e;
	}
	// A nonzero code throws a PerfException with that code and a null message.
	if(0 == oAsnGetSLAMibParaResp.getResponse().getErrorCode().intValue())
	{
		return MonitorCfgUtil.getSLAMIBParaDataModel(oAsnGetSLAMibParaResp.getMibParamInfo());
	}
	else
		throw new PerfException(oAsnGetSLAMibParaResp.getResponse().getErrorCode().intValue(),null);
}

  public List<MemberInstanceDetail> getMemberInstanceList(int rowNumber, int resType, SliderViewStruct viewStruct, Integer instanceID)
  throws PerfException
  {
    DebugTracer.trace(1,this.getClass().getName(),
    		"getMemberInstanceList","enter getMemberInstanceList");
    // The reply's member list is converted only when the result code is 0; otherwise the described
    // error is thrown.
    AsnGetInstanceDetailsReq oAsnGetInstanceDetailReq = MonitorCfgAsnUtil.getAsnGetInstanceDetailsReq(rowNumber, resType, viewStruct, instanceID, null);
    AsnGetMemberInstanceInfoResp oAsnGetMembersInstanceInfoResp = new AsnGetMemberInstanceInfoResp();
    try
    {
      PerfHandShakeManager.getInstance().verifyServerStatus();
    }
    catch (PerfException ex)
    {
      DebugTracer.trace(1,this.getClass().getName(),
      "getMemberInstanceList","ServiceQualityProcessingFailed");
    }
    try
    {
      DebugTracer.trace(1,this.getClass().getName(),
      "getMemberInstanceList","Sent Req :-\n" +oAsnGetInstanceDetailReq.toString());
      m_commMgmt.sendSynMsgToDm(m_commMgmt.getMSGHead('\u7f52', '\u0bc2', (byte) 0x05),
      oAsnGetInstanceDetailReq, oAsnGetMembersInstanceInfoResp);
    }
    catch (PerfException e)
    {
      DebugTracer.trace(1,this.getClass().getName(),
      "getMemberInstanceList","sendSynMsgToDm command failed");
      DebugTracer.trace(e.toString());
      throw e;
    }
    if(0 == oAsnGetMembersInstanceInfoResp.getResult().getErrorCode().intValue())
    {
      final List<MemberInstanceDetail> memberLst = MonitorCfgAsnUtil.getMemberLst(oAsnGetMembersInstanceInfoResp.getMemberLst());
      DebugTracer.trace(1,this.getClass().getName(),
      "getMemberInstanceList","Received member instance list size = "+oAsnGetMembersInstanceInfoResp.getMemberLst().size());
      DebugTracer.trace(1,this.getClass().getName(),
      "getMemberInstanceList","Exiting getMemberInstanceList");
      
      return memberLst;
    }
    else
    {
      String l_errorMsg = ErrorCodeReader.getInstance().getErrorDesc(oAsnGetMembersInstanceInfoResp.getResult().getErrorCode());
      throw new PerfException(oAsnGetMembersInstanceInfoResp.getResult().getErrorCode().intValue(),l_errorMsg);
    }
  }
  public HashMap<Integer, ISLAMIBParaDataModel> getSLAParameters(int resTypeId, int rowId, SvTablePanel aSvTablePane) throws PerfException
  {
    DebugTracer.trace(1, this.getClass().getName(), "getSLAParameters", "enter getSLAParameters()");
    // The view comes from the table panel, and the slider row id selects the instance whose SLA
    // parameters are read.
    final SliderViewStruct l_viewStruct = MonitorInstanceCommonUtil.getViewStruct(aSvTablePane);
    final AsnSViewStruct l_AsnViewStruct = getAsnSViewStruct(l_viewStruct);
    AsnGetSLAMibParaReq oAsnGetSLAMibParaReq = new AsnGetSLAMibParaReq();
    oAsnGetSLAMibParaReq.setUserID(BigInteger.valueOf(m_iUserId));
    oAsnGetSLAMibParaReq.setResTypeId(BigInteger.valueOf(resTypeId));
    oAsnGetSLAMibParaReq.setSvRowId(BigInteger.valueOf(rowId));
    oAsnGetSLAMibParaReq.setSlViewInfo(l_AsnViewStruct);
    AsnGetSLAMibParaResp oAsnGetSLAMibParaResp=new AsnGetSLAMibParaResp();
    try
    {
      PerfHandShakeManager.getInstance().verifyServerStatus();
    }
    catch (PerfException ex)
    {
      DebugTracer.trace(1,this.getClass().getName(),
      "getDefaultSlaParam","ServiceQualityProcessingFailed");
    }
    try
    {
      m_commMgmt.sendSynMsgToDm(m_commMgmt.getMSGHead('\u7e53', '\u0bc2', (byte) 0x05),
      oAsnGetSLAMibParaReq, oAsnGetSLAMibParaResp);
    }
    catch (PerfException e)
    {
      DebugTracer.trace(1,this.getClass().getName(),
      "getSLAParameters","sendSynMsgToDm command failed");
      DebugTracer.trace(e.toString());
      throw e;
    }
    if(0 == oAsnGetSLAMibParaResp.getResponse().getErrorCode().intValue())
    {
      return MonitorCfgUtil.getSLAMIBParaDataModel(oAsnGetSLAMibParaResp.getMibParamInfo());
    }
    else
    {
      String l_errorMsg = ErrorCodeReader.getInstance().getErrorDesc(oAsnGetSLAMibParaResp.getResponse().getErrorCode());
      throw new PerfException(oAsnGetSLAMibParaResp.getResponse().getErrorCode().intValue(),l_errorMsg);
    }
  }
	
	/**
	 * @inheritDoc
	 */
	public List<StResource> getLinkInfoForVPNs(List<StResource> aVPNList, int aResTypeID, InstanceProgressRecv a_progressRecv) throws PerfException
	{
		PerfHandShakeManager.getInstance().verifyServerStatus();

		// Sends the VPN list for member lookup. The receiver is stored and registered for 32607
		// before the send so progress reaches it during the wait.
		AsnGetVpnMemberInfoReq l_AsnGetVpnMemberInfoReq = new AsnGetVpnMemberInfoReq();
		l_AsnGetVpnMemberInfoReq.setLsResourceInfo(MonitorCfgAsnUtil.populateVPNdetails(aVPNList));
		l_AsnGetVpnMemberInfoReq.setResTypeId(BigInteger.valueOf(aResTypeID));
		l_AsnGetVpnMemberInfoReq.setUserID(BigInteger.valueOf(m_iUserId));
		m_GetVPNMemberRec = a_progressRecv;
		m_commMgmt.addMessageListener(32607, a_progressRecv);
		final AsnGetVpnMemberInfoResp l_AsnGetVpnMemberInfoResp = new AsnGetVpnMemberInfoResp();

		int timeOut = PerfConstants.TIMEOUTPERIOD;

		// For type 70001 the timeout grows with list size at half a unit per VPN. For example, 300
		// VPNs give 150, which replaces the default only when the default is smaller.
		if (70001 == aResTypeID)
		{
			final double vpnMemberList = (aVPNList.size() * 0.5);

			if (vpnMemberList > timeOut)
			{
				timeOut = (int) vpnMemberList;
			}
		}
		try
		{
			m_commMgmt.sendSynMsgToDm(m_commMgmt.getMSGHead('\u7f5f', '\u0bc2', (byte) 0x05),
					l_AsnGetVpnMemberInfoReq, l_AsnGetVpnMemberInfoResp, timeOut);
		}
		catch (PerfException e)
		{
			DebugTracer.trace(1,this.getClass().getName(),
					"getLinkInfoForVPNs","sendSynMsgToDm command failed");
			DebugTracer.trace(e.toString());
			// The send failure's code is dropped and replaced by a generic localized
			// GET_MEMBER_FAILED message.
			throw new PerfException(PerfResourceMgr.getInstance().getResString("GET_MEMBER_FAILED"));
		}
		if (0 != l_AsnGetVpnMemberInfoResp.getResponse().getErrorCode().intValue())
		{
			String l_errorMsg = ErrorCodeReader.getInstance().getErrorDesc(l_AsnGetVpnMemberInfoResp.getResponse().getErrorCode());
			throw new PerfException(l_AsnGetVpnMemberInfoResp.getResponse().getErrorCode().intValue(),l_errorMsg);
		}

		// The maximum member count is stored only after a zero-code reply, for
		// getMaxVPNMemberCount.
		setMaxVPNMemberCount(l_AsnGetVpnMemberInfoResp.getMaxMemberCount().intValue());

		ArrayList<StResource> l_LinkInfoList = null;
		l_LinkInfoList = MonitorCfgAsnUtil.getLinkInfoFromASN(
				l_AsnGetVpnMemberInfoResp.getLinkMemberDetailLst());
		return l_LinkInfoList;
	}

	/**
	 * @inheritDoc
	 */
	public void removeGetVPNMemberListener() throws PerfException
	{
		DebugTracer.trace(1, this.getClass().getName(),
				"removeCreateProgUpdationListener", "Entering removeCreateProgUpdationListener");
		// Requires getLinkInfoForVPNs to have stored the receiver; before that, or after
		// setToNULL, this fails.
		m_GetVPNMemberRec.removeListener();
	}

	/**
	 * @inheritDoc
	 */
	public HashMap<Integer,ISLAMIBParaDataModel> getSLAParamForVPNMembers(int iResTypeID,int iInstanceID) throws PerfException
	{
		AsnGetMemberViewDetails oAsnGetMemberViewDetails = new AsnGetMemberViewDetails();
		oAsnGetMemberViewDetails.setInstanceID(BigInteger.valueOf(iInstanceID));
		oAsnGetMemberViewDetails.setResTypeID(BigInteger.valueOf(iResTypeID));

		AsnGetSLAMibParaResp oAsnGetSlaMibParaResp = new AsnGetSLAMibParaResp();

		try
		{
			// There is no server check here. Send failures are rethrown, and a nonzero code maps
			// through PerfErrorCodes to a resource key that is then localized.
			m_commMgmt.sendSynMsgToDm(m_commMgmt.getMSGHead('\u7e4e',
					'\u0bc2', (byte) 0x05),oAsnGetMemberViewDetails,	oAsnGetSlaMibParaResp);
		}
		catch (PerfException e)
		{
			DebugTracer.trace(1,this.getClass().getName(),
					"getResourceDetailInfo","sendSynMsgToDm command failed");
			DebugTracer.trace(e.toString());
			throw e;
		}
		int l_iErrorCode = oAsnGetSlaMibParaResp.getResponse().getErrorCode().intValue();
		if(0 == l_iErrorCode)
			return MonitorCfgUtil.getSLAMIBParaDataModel(oAsnGetSlaMibParaResp.getMibParamInfo());
		else
		{
			final String l_errorMsg = PerfErrorCodes.getErrorMsg(oAsnGetSlaMibParaResp.getResponse().getErrorCode().intValue());
			throw new PerfException(oAsnGetSlaMibParaResp.getResponse().getErrorCode().intValue(),PerfResourceMgr.getInstance().getResString(l_errorMsg));
		}
	}
	
	/**
	 * @inheritDoc
	 */
	public List<Integer> getMemberTempIDs(List<MonitorTemplateDetails> oTempIdsList) throws PerfException
	{
		return null;
		
	}

	/**
	 * This method gets maximum VPN Member Count
	 * @return 	Maximum VPN Member Count
	 */
	public int getMaxVPNMemberCount()
	{
		return maxMemberCount;
	}

	/**
	 * This method sets maximum VPN Member Count
 	* @param maxMemberCount Maximum VPN Member Count
	 */
	public void setMaxVPNMemberCount(int maxMemberCount)
	{
		this.maxMemberCount = maxMemberCount;
	}

	/**
	 *get both SLA Paramete boundary and current values of a TESTPATH instance
	 *
	 */
	public HashMap<Integer,ISLAMIBParaDataModel> getBothSLAParameters(int iResTypeId ,int iRowId,SvTablePanel oSvTablePane)
	throws PerfException
	{
		DebugTracer.trace(1,this.getClass().getName(),
		"getSLAParameters","enter getSLAParameters()");
		// Same request shape as getSLAParameters but a different command, so the reply holds both
		// the boundary and the current values.
		final SliderViewStruct l_viewStruct = MonitorInstanceCommonUtil.getViewStruct(oSvTablePane);
		final AsnSViewStruct oAsnViewStruct = getAsnSViewStruct(l_viewStruct);
        AsnGetSLAMibParaReq oAsnGetSLAMibParaReq=	new AsnGetSLAMibParaReq();
        oAsnGetSLAMibParaReq.setUserID(BigInteger.valueOf(m_iUserId));
        oAsnGetSLAMibParaReq.setResTypeId(BigInteger.valueOf(iResTypeId));
        oAsnGetSLAMibParaReq.setSvRowId(BigInteger.valueOf(iRowId));
        oAsnGetSLAMibParaReq.setSlViewInfo(oAsnViewStruct);
        AsnGetSLAMibParaResp oAsnGetSLAMibParaResp=new AsnGetSLAMibParaResp();
        try
		{
	        PerfHandShakeManager.getInstance().verifyServerStatus();
		}
		catch (PerfException ex)
		{
			DebugTracer.trace(1,this.getClass().getName(),
					"getDefaultSlaParam","ServiceQualityProcessingFailed ");
		}
		try
		{
	        m_commMgmt.sendSynMsgToDm(m_commMgmt.getMSGHead('\u88f8', '\u0bc2', (byte) 0x05),
	    		oAsnGetSLAMibParaReq, oAsnGetSLAMibParaResp);
		}
		catch (PerfException perfExp)
		{
			DebugTracer.trace(1,this.getClass().getName(),
					"getSLAParameters","sendSynMsgToDm command failed ");
			DebugTracer.trace(perfExp.toString());
			throw perfExp;
		}
		if(0 != oAsnGetSLAMibParaResp.getResponse().getErrorCode().intValue())
		{
			final String strErrorMsg=ErrorCodeReader.getInstance().getErrorDesc(oAsnGetSLAMibParaResp.getResponse().getErrorCode());
			throw new PerfException(oAsnGetSLAMibParaResp.getResponse().getErrorCode().intValue(),strErrorMsg);
		}
		return MonitorCfgUtil.getSLAMIBParaDataModel(oAsnGetSLAMibParaResp.getMibParamInfo());
	}
	
	public void setToNULL()
	{
		// The list is cleared before being dropped, so anyone still holding getResTypeList's
		// result sees it empty.
		if(null!=m_oResMainSubTypeList)
		{
			m_oResMainSubTypeList.clear();
			m_oResMainSubTypeList = null;
		}
		m_commMgmt = null;
		m_oSelectedResList = null;
		m_oAsnResStyleType = null;
		m_oNotifRec = null;
		m_GetVPNMemberRec = null;
		// Plugins are only dereferenced here, not released as in releasePluginRes, and
		// oClientPlugin keeps its entries.
		m_clientPlugin = null;
		m_PEPEPlugin = null;
		m_PECEPlugin = null;
		m_resourceRespModel = null;
		// Resets the static singleton even when this object is not the current singleton.
		setNull();
	}
}
