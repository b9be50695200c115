/*
 * Converts server responses for monitor configuration into client-side models: template lists,
 * instance resources, one instance's details, SLA policy lists and device type/version lists. It
 * also holds two fixed lookups keyed by resource type ID. The class holds no state, and each
 * converter stands alone. createTempDetailsModel passes each template to getGranularityModel,
 * which asks the PerfCommonController singleton for the resource type's info to pick the
 * granularity display string. Byte-array fields from the responses become strings through
 * PMSUtil.bytesConvertString.
 */
package com.huawei.pms.monitorconfiguration.controller;

import com.huawei.pms.monitorconfiguration.common.MonitorInstanceModel;
import com.huawei.pms.monitorconfiguration.common.MonitorTemplateDetails;
import com.huawei.pms.monitorconfiguration.common.StDevTypeAndVer;
import com.huawei.pms.monitorconfiguration.common.StExtAttrParam;
import com.huawei.pms.monitorconfiguration.common.StResource;
import com.huawei.pms.monitorconfiguration.datamodel.SLAParameterPolicyInfo;
import com.huawei.pmsutility.common.PerfErrorCodes;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.asngen.groupmgmt.AsnGroupInfo;
import com.huawei.pmsutility.common.asngen.groupmgmt.AsnGroupInfoLst;
import com.huawei.pmsutility.common.asngen.monitorconfig.instance.AsnGetInstanceDetailsResp;
import com.huawei.pmsutility.common.asngen.monitorconfig.sla.AsnSLAParaPolicyInfo;
import com.huawei.pmsutility.common.asngen.monitorconfig.sla.AsnSLAParaPolicyInfoLst;
import com.huawei.pmsutility.common.asngen.monitortmpl.AsnTemplateDetails;
import com.huawei.pmsutility.common.asngen.monitortmpl.AsnTemplateDetailsResp;
import com.huawei.pmsutility.common.asngen.plugincommon.AsnTDTResInfo;
import com.huawei.pmsutility.common.asngen.plugincommon.AsnTDTResInfoList;
import com.huawei.pmsutility.common.resourcetree.DevTypeAndVer;
import com.huawei.pmsutility.common.resourcetree.PerfCommonController;
import com.huawei.pmsutility.common.resourcetree.ResourceTypeInfo;
import com.huawei.pmsutility.common.util.CustomerPeriodUtil;
import com.huawei.pmsutility.common.util.PMSUtil;
import com.huawei.pmsutility.customperiod.data.GranularityModel;
import com.huawei.pmsutility.group.model.GroupInfoModel;
import com.huawei.pmsutility.group.model.GroupType;
import com.swimap.iview.util.DebugTracer;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class MonitorCfgUtilExt
{

	/**
	* Creates a list of monitor template objects from the response coming from
	* server
	* 
	* @param asnTemplateDetailsResp
	* @param aResTypeID
	* @return List<MonitorTemplateDetails>
	*/
	static List<MonitorTemplateDetails> createTempDetailsModel(AsnTemplateDetailsResp asnTemplateDetailsResp, int aResTypeID)
	{
		DebugTracer.trace(1, "", "createTempDetailsModel",
				"ENTRY-createTempDetailsModel");

		AsnTemplateDetails asnTemplateDetails;
		// Sized to the response's template count, so the list normally needs no resizing while the
		// loop below fills it.
		ArrayList<MonitorTemplateDetails> monitotTmplDetailsList = new ArrayList<MonitorTemplateDetails>(
				asnTemplateDetailsResp.getAsnTmplDetailList().size());

		MonitorTemplateDetails monitorTemplateDetails = null;
		GranularityModel granularityModel = null;

		try
		{
			// Checking for the error code.
			if (0 != asnTemplateDetailsResp.getErrorResponse().getErrorCode()
					.intValue())
			{
				// This exception is caught by the handler at the end of the method, which only
				// traces it, so on a server error the caller gets an empty list instead of an
				// exception.
				throw new PerfException(asnTemplateDetailsResp.getErrorResponse()
						.getErrorCode().intValue(), PerfErrorCodes
						.getErrorMsg(asnTemplateDetailsResp.getErrorResponse()
								.getErrorCode().intValue()));
			}

			Iterator<AsnTemplateDetails> asnIterator = asnTemplateDetailsResp
					.getAsnTmplDetailList().iterator();

			while (asnIterator.hasNext())
			{
				asnTemplateDetails = asnIterator.next();

				monitorTemplateDetails = new MonitorTemplateDetails();

				// Returns null when the template carries no granularity; the setter is then
				// skipped and the model keeps its default granularity.
				granularityModel = getGranularityModel(aResTypeID, asnTemplateDetails);

				if (granularityModel != null)
					monitorTemplateDetails.setGranularity(granularityModel);
				monitorTemplateDetails.setTemplateID(asnTemplateDetails
						.getTemplateID().intValue());
				monitorTemplateDetails.setM_templateName(PMSUtil.bytesConvertString(asnTemplateDetails
						.getTemplateName()));
				monitorTemplateDetails.setSystemDefined(asnTemplateDetails.getIsSystemDefined().intValue());
				monitorTemplateDetails.setIsUsedInAllRes(asnTemplateDetails
						.isUsedInAllRes());
				monitorTemplateDetails.setM_isModifyEnabled(asnTemplateDetails
						.isModifyEnabled());
				monitorTemplateDetails.setIsAutoTask(asnTemplateDetails
						.getAutoTask().intValue());

				// Template style is optional in the response, so the template type is set only
				// when a style is present.
				if (null != asnTemplateDetails.getTemplateStyle())
				{
					monitorTemplateDetails.setTemplateType(asnTemplateDetails
							.getTemplateStyle().getValue());
				}

				monitotTmplDetailsList.add(monitorTemplateDetails);
			}
		} catch (PerfException ex)
		{
			// A PerfException from getGranularityModel also lands here, so the list can be
			// partial: if the third template's resource type lookup throws, only the first two
			// templates are returned.
			DebugTracer.trace(ex);
		}

		DebugTracer.trace(1, "", "createTempDetailsModel",
				"EXIT-createTempDetailsModel");

		return monitotTmplDetailsList;
	}

	/**
	 * Copies the period value and period ID from the template, then picks the display string. When
	 * the template has style value 1 and the resource type matches by ID range or by TDT name, the
	 * string comes from formatGranularity(-1); otherwise it comes from the period value. Returns
	 * null when the template has no granularity, and the resource type lookup is then never made.
	 */
	private static GranularityModel getGranularityModel(int aResTypeID, AsnTemplateDetails asnTemplateDetails) throws PerfException
	{
		GranularityModel granularityModel = null;

		if (null != asnTemplateDetails.getGranularity())
		{
			granularityModel = new GranularityModel();
			granularityModel.setValue((asnTemplateDetails.getGranularity()
					.getPeriodValue().intValue()));
			granularityModel.setType(asnTemplateDetails.getGranularity()
					.getPeriodId().intValue());
			ResourceTypeInfo resourceTypeInfo = null;
			// The lookup runs only for templates that have a granularity, and any PerfException it
			// throws goes to createTempDetailsModel.
			resourceTypeInfo = PerfCommonController.getInstance().getResourceTypeInfo(aResTypeID);
			// Auto templates of test path resource types show the custom period granularity
			boolean isTdtNameMatch = resourceTypeInfo.getTdtNameList().contains("TRANSMIT")
									|| resourceTypeInfo.getTdtNameList().contains("IP-PTN")
									|| resourceTypeInfo.getTdtNameList().contains("TRANSMISSION");
			// Both bounds are inclusive: 30001 and 30033 match, 30034 does not.
			boolean isResTypeIdMatch = aResTypeID>=30001 && aResTypeID<=30033;
			// Example: a style value of 1 with resource type 30010 gives formatGranularity(-1).
			// Style 1 with resource type 1005 and none of the three TDT names uses the period
			// value. A null style always takes the else branch.
			if (null != asnTemplateDetails.getTemplateStyle()
					&& asnTemplateDetails.getTemplateStyle().getValue() == 1 &&  (isResTypeIdMatch || isTdtNameMatch))
			{
				granularityModel.setStrGran(CustomerPeriodUtil.formatGranularity(-1));
			}
			else
			{
				granularityModel.setStrGran(CustomerPeriodUtil.formatGranularity(asnTemplateDetails.getGranularity()
						.getPeriodValue().intValue()));
			}
		}

		return granularityModel;

	}
	
	
	/**
	 * This method will take AsnTDTResInfoList and return ArrayList of
	 * StResource objects.
	 * 
	 * @param oTDTResInfoList
	 * @param iResTypeID
	 * @return ArrayList<StResource>
	 */
	static ArrayList<StResource> getInstanceResource(
			AsnTDTResInfoList oTDTResInfoList, int iResTypeID)
	{
		AsnTDTResInfo oAsnTDTResInfo = null;
		StResource oStResource = null;
		ArrayList<StResource> oStResourceList = new ArrayList<StResource>();

		// A null or empty input gives a new empty list, so the caller never gets null back.
		if (null == oTDTResInfoList || 0 == oTDTResInfoList.size())
		{
			return oStResourceList;
		}
		// Iterating over the AsnTDTResInfoList to create the StResource
		// objects.
		int iSize = oTDTResInfoList.size();
		for (int i = 0; i < iSize; i++)
		{
			// One StResource is made per entry, in input order. The main resource type is always
			// the caller's iResTypeID, not a value from the entry.
			oAsnTDTResInfo = oTDTResInfoList.get(i);
			oStResource = new StResource();
			oStResource.setMainType(oAsnTDTResInfo.getMainTypeID().intValue());
			oStResource.setSubType(oAsnTDTResInfo.getSubTypeID().intValue());
			oStResource.setResID(PMSUtil.bytesConvertString(oAsnTDTResInfo.getResourceID()));
			oStResource.setNeID(oAsnTDTResInfo.getNeID().intValue());
			oStResource.setResName(PMSUtil.bytesConvertString(oAsnTDTResInfo.getResourceName()));
			oStResource.setMainResTypeID(iResTypeID);
			oStResource.setTDTName(PMSUtil.bytesConvertString(oAsnTDTResInfo.getStrTDTName()));
			// Instance type is optional, so the monitoring type stays at its default when it is
			// absent.
			if (null != oAsnTDTResInfo.getInstanceType())
			{
				oStResource.setMonitoringType(oAsnTDTResInfo.getInstanceType()
						.intValue());
			}
			// Create StExtAttrParam list
			ArrayList<StExtAttrParam> l_extAttrList = PerfCommonController
					.getStExtAttrList(oAsnTDTResInfo.getLstExtAttrPara());
			// The entry's extended attribute parameters are converted by
			// PerfCommonController.getStExtAttrList before they are attached.
			oStResource.setExtAttrParamList(l_extAttrList);
			oStResourceList.add(oStResource);
		}
		return oStResourceList;
	}

	/**
	 * Checks whether NE level active interface creation is supported for the
	 * resource type.
	 * 
	 * @param resTypeId
	 * @return boolean
	 */
	public static boolean isSupportNELevelActiveInterfaceCreate(int resTypeId)
	{
		boolean isSupportNELevelActiveInterfaceCreate = false;

		// Only resource types 1005, 1006 and 2004 return true; every other ID returns false.
		switch (resTypeId)
		{
			case 1005:
			case 1006:
			case 2004:
				isSupportNELevelActiveInterfaceCreate = true;
				break;
			default:
				isSupportNELevelActiveInterfaceCreate = false;
				break;
		}
		return isSupportNELevelActiveInterfaceCreate;
	}
	

	/**
	 * Creates a MonitorInstanceModel from response
	 * 
	 * @param oAsnRsp
	 * @return MonitorInstanceModel
	 */
	public static MonitorInstanceModel getInstanceInfoFromAsn(AsnGetInstanceDetailsResp oAsnRsp)
	{
		MonitorInstanceModel oModifyMonitorInstance = new MonitorInstanceModel();

		oModifyMonitorInstance.setTemplateIdntfier(oAsnRsp.getTempleId()
				.intValue());

		oModifyMonitorInstance.setInstanceID(oAsnRsp.getMonitorInstId()
				.intValue());
		// A missing schedule ID is stored as 0.
		if (oAsnRsp.getScheduleId() != null)
		{
			oModifyMonitorInstance.setScheduleID(oAsnRsp.getScheduleId()
					.intValue());
		} else
		{
			oModifyMonitorInstance.setScheduleID(0);
		}

		// Built the same way as in getGranularityModel, except that the display string always
		// comes from the period value; there is no -1 case here.
		GranularityModel l_GarGranularityModel = new GranularityModel();
		l_GarGranularityModel.setValue((oAsnRsp.getTemplGran().getPeriodValue()
				.intValue()));
		l_GarGranularityModel.setType(oAsnRsp.getTemplGran().getPeriodId()
				.intValue());
		l_GarGranularityModel.setStrGran(CustomerPeriodUtil.formatGranularity(oAsnRsp.getTemplGran()
				.getPeriodValue().intValue()));
		oModifyMonitorInstance.setGranularity(l_GarGranularityModel);

		oModifyMonitorInstance.setStartDate(oAsnRsp.getStartDate());
		oModifyMonitorInstance.setEndDate(oAsnRsp.getEndDate());
		oModifyMonitorInstance.setZoneOffset(oAsnRsp.getZoneOffset().intValue());
		oModifyMonitorInstance.setSupportCurrentData(oAsnRsp
				.isSupportCurrentData());
		oModifyMonitorInstance.setAuto(oAsnRsp.getAutoInstance().intValue());

		oModifyMonitorInstance.setNELevel(oAsnRsp.isNeLevel());

		// Instance name and remarks are optional. When either is absent, its setter is not called
		// and the model keeps its default.
		if (null != oAsnRsp.getInstanceName())
		{
			oModifyMonitorInstance
					.setInstanceName(PMSUtil.bytesConvertString(oAsnRsp.getInstanceName()));
		}
		if (null != oAsnRsp.getRemarks())
		{
			oModifyMonitorInstance.setRemarks(PMSUtil.bytesConvertString(oAsnRsp.getRemarks()));
		}

		AsnGroupInfoLst asnGroupList = oAsnRsp.getGroupLst();

		// When the response has no group list, the selected group list on the model is never set.
		if (null != asnGroupList)
		{
			int groupSize = asnGroupList.size();

			AsnGroupInfo asnGrpInfo = null;
			List<GroupInfoModel> groupModelList = new ArrayList<GroupInfoModel>();
			GroupInfoModel aGroupInfoModel = null;
			// Holds the group IDs already added, so a repeated ID keeps only its first occurrence.
			// For example, IDs 5, 7, 5 produce two models, for 5 and 7.
			List<Long> groupIds = new ArrayList<Long>();
			// for each group check if the group id exists else add it in list

			for (int i = 0; i < groupSize; i++)
			{
				asnGrpInfo = asnGroupList.get(i);
				aGroupInfoModel = new GroupInfoModel();
				// The long is autoboxed to Long, which matches the Long values stored in groupIds.
				// A model is allocated even for a repeated ID, but it is not added to the list.
				if (!groupIds.contains(asnGrpInfo.getGroupId().longValue()))
				{
					aGroupInfoModel.setGroupId(asnGrpInfo.getGroupId()
							.longValue());
					aGroupInfoModel.setGroupName(PMSUtil.bytesConvertString(asnGrpInfo
									.getGroupName()));
					// Every group from the response is marked as type GROUP and as selected.
					aGroupInfoModel.setGroupType(GroupType.GROUP);
					aGroupInfoModel.setSelected(true);
					aGroupInfoModel.setLayer(asnGrpInfo.getLayer().longValue());
					aGroupInfoModel.setLayerCode((PMSUtil.bytesConvertString(asnGrpInfo
									.getLayerCode())));
					groupModelList.add(aGroupInfoModel);
					groupIds.add(asnGrpInfo.getGroupId().longValue());
				}
			}
			oModifyMonitorInstance.setSelectedGroupList(groupModelList);
		}

		return oModifyMonitorInstance;
	}

	/**
	 * @param slaParaPolicyInfoLst
	 * @return List<SLAParameterPolicyInfo>
	 */
	public static List<SLAParameterPolicyInfo> getSLAParameterPolicyInfoList(AsnSLAParaPolicyInfoLst slaParaPolicyInfoLst)
	{
		// Copies only the template ID and name of each SLA policy, keeping the input order, into a
		// list sized to the input.
		int iSize = slaParaPolicyInfoLst.size();
		List<SLAParameterPolicyInfo> oSLAParameterPolicyInfoLst = new ArrayList<SLAParameterPolicyInfo>(
				iSize);

		for (int i = 0; i < iSize; i++)
		{
			SLAParameterPolicyInfo oSLAParameterPolicyInfo = new SLAParameterPolicyInfo();
			AsnSLAParaPolicyInfo oAsnSLAParaPolicyInfo = slaParaPolicyInfoLst
					.get(i);
			oSLAParameterPolicyInfo.setTemplateID(oAsnSLAParaPolicyInfo
					.getSlaTemplateID().intValue());

			oSLAParameterPolicyInfo.setSLAPolicyName(PMSUtil.bytesConvertString(oAsnSLAParaPolicyInfo
							.getSlaTemplateName()));
			oSLAParameterPolicyInfoLst.add(oSLAParameterPolicyInfo);
		}

		return oSLAParameterPolicyInfoLst;
	}
	

	/**
	 * Copies each device type/version pair of the resource type, in order, into a StDevTypeAndVer:
	 * the device ID becomes the NE type ID and the device version becomes the NE version.
	 */
	public static ArrayList<StDevTypeAndVer> generateDeviceModel(
			ResourceTypeInfo aresTypeInfo)
	{
		DebugTracer.trace(1, "", "generateDeviceModel",
				"ENTRY-generateDeviceModel()");

		DevTypeAndVer l_asnStDevTypeAndVer = null;

		// Sized to the number of device entries, since each entry yields exactly one element.
		ArrayList<StDevTypeAndVer> l_stDevTypeAndVersionList = new ArrayList<StDevTypeAndVer>(
				aresTypeInfo.getListDevTypeVersion().size());

		StDevTypeAndVer l_stDevTypeAndVersion = null;

		// Iterating over all the devices in resource type
		Iterator<DevTypeAndVer> l_devItr = aresTypeInfo.getListDevTypeVersion()
				.iterator();

		while (l_devItr.hasNext())
		{
			l_asnStDevTypeAndVer = l_devItr.next();
			l_stDevTypeAndVersion = new StDevTypeAndVer();
			l_stDevTypeAndVersion.setNETypeID(l_asnStDevTypeAndVer.getDevID());
			l_stDevTypeAndVersion.setNEVersion(l_asnStDevTypeAndVer
					.getDevVersion());
			l_stDevTypeAndVersionList.add(l_stDevTypeAndVersion);
		}

		DebugTracer.trace(1, "", "generateDeviceModel",
				"EXIT-generateDeviceModel()");
		return l_stDevTypeAndVersionList;
	}

	/**
	 * True for 1013 through 1026, for 1028, 1039, 1041, 1042, 1046, 1047, 2003 and 7500, and false
	 * for any other ID, including 1027.
	 */
	public static boolean isTestPathTypeRes (int iResourceTypeID)
	{
		switch(iResourceTypeID)
		{
		case 1013:
		case 1014:
		case 1015:
		case 1016:
		case 1017:
		case 1018:
		case 1019:
		case 1020:
		case 1021:
		case 1022:
		case 1023:
		case 1024:
		case 1025:
		case 1026:
		case 1028:
		case 1039:
		case 1041:
		case 1042:
		case 1046:
		case 1047:
		case 2003:
		case 7500:
			return true;
		default:
			return false;
		}
	}

}
