/*
 * Gathers the resources and indicators needed to save all queried history data, through one lazily
 * created instance that is registered with the object destructor. Composite rows become a resource
 * carrying its member resources, and simple instance ids are fetched from the server in batches of
 * a configured size. Query sessions get their indicator lists from one server call keyed by
 * resource and granularity. An optional save-all task, set from outside, is the only state kept
 * between calls: the batching loop adds to its queried-row count and may stop early once a full
 * batch comes back.
 */
package com.huawei.pms.historydata.view.saveall;

import com.huawei.pms.common.util.ConfigUtil;
import com.huawei.pms.historydata.controller.HistoryDataServerController;
import com.huawei.pms.historydata.model.DataQueryResourceInfo;
import com.huawei.pms.historydata.model.IDataQuerySession;
import com.huawei.pms.monitorconfiguration.common.SliderViewStruct;
import com.huawei.pms.monitorconfiguration.common.StResource;
import com.huawei.pms.monitorconfiguration.controller.ConfigurationMgmtControllerImpl;
import com.huawei.pms.monitorconfiguration.datamodel.MemberInstanceDetail;
import com.huawei.pms.slipview.PopupMenuOperation;
import com.huawei.pms.slipview.SlipViewUtil;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.garbage.IPMSObjectDeallocator;
import com.huawei.pmsutility.common.garbage.PMSObjectDestructor;
import com.huawei.pmsutility.common.resourcetree.PerfCommonController;
import com.huawei.pmsutility.common.resourcetree.ResourceTypeInfo;
import com.huawei.pmsutility.customperiod.data.GranularityModel;
import com.huawei.pmsutility.dq.model.FeatureType;
import com.huawei.pmsutility.dq.model.IResourceInfo;
import com.huawei.pmsutility.monitortemplate.data.common.TemplateIndicatorInfo;
import com.swimap.iview.util.DebugTracer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.collections.impl.list.mutable.primitive.IntArrayList;

/**
 * This will act as the utility to for Criteria & History Data Save all
 * 
 */
public class HistoryDataSaveALLUtility implements IPMSObjectDeallocator  {

	/**
	 * Instance Utilities
	 */
	private static HistoryDataSaveALLUtility mInstance;

	/**
	 * Task whose queried-row count tracks batch progress; when it is null, batching neither counts
	 * nor stops early.
	 */
	private HistoryDataSaveAllTask saveAllTask;

	/**
	 * Returns the instance of HistoryDataSaveALLUtility
	 * 
	 * @return (HistoryDataSaveALLUtility) Instance
	 */
	public static synchronized HistoryDataSaveALLUtility getInstance() {
		// The method is synchronized, so concurrent first calls create and register only one
		// instance with the destructor.
		if (null == mInstance) {

			mInstance = new HistoryDataSaveALLUtility();
			PMSObjectDestructor.getInstance().addObjectToDestructor(mInstance);

		}

		return mInstance;
	}

	/**
	 * Builds the resources of the selected composite instances together with
	 * their member resources
	 * 
	 * @param sliderViewStruct
	 * @param selectedInsRows
	 * @param resTypeId
	 * @return resource list
	 */
	public ArrayList<StResource> getResourcesForCompositeInstance(SliderViewStruct sliderViewStruct,
			int[] selectedInsRows, int resTypeId) {

		//Resource list for selected Composite instancce
		DebugTracer.trace(1, this.getClass().getName(), "getResourcesForCompositeInstance",
				"Entry in getResourcesForCompositeInstance");
		ArrayList<StResource> resourceList = new ArrayList<StResource>(0);

		StResource stResource = new StResource();
		int instanceId = -1;

		// A row whose resource lookup throws is skipped by continue, so it never reaches the
		// result.
		for (int selectedRowNo : selectedInsRows) {
			try {
				stResource = ConfigurationMgmtControllerImpl.getInstance().getInstanceResourceInfo(selectedRowNo,
						sliderViewStruct, resTypeId, -1);
				stResource.setResTypeID(resTypeId);
			} catch (PerfException e) {
				DebugTracer.trace(1, this.getClass().getName(), "realTimeMonitorAction",
						"Failed to get main type subtype info");
				continue;
			}

			List<MemberInstanceDetail> memberDetails = SlipViewUtil.getMemberInstancesOfSelectedComposite(selectedRowNo);
			IntArrayList instIdList = new IntArrayList(0);

			// When the member lookup gives null the resource is not added, so the result can be
			// shorter than selectedInsRows; an empty member list still adds the resource, with the
			// result of querying an empty id list as its members.
			if (memberDetails != null) {

				for (MemberInstanceDetail memberInsDetail : memberDetails) {
					try {

						ResourceTypeInfo memberResTypeInfo = null;

						memberResTypeInfo = PerfCommonController.getInstance()
								.getResourceTypeInfo(memberInsDetail.getResTypeId());

						// Style 5 members are expanded into their own member instances
						if (memberResTypeInfo.getResStyleType() == 5) {
							List<MemberInstanceDetail> memberInstanceDetails = ConfigurationMgmtControllerImpl
									.getInstance().getMemberInstanceList(0, memberResTypeInfo.getResTypeID(),
											new SliderViewStruct(), memberInsDetail.getMemberInstanceID());
							for (MemberInstanceDetail memberInstanceDetail : memberInstanceDetails) {
								instIdList.add(memberInstanceDetail.getMemberInstanceID());
							}
						} else {
							instIdList.add(memberInsDetail.getMemberInstanceID());
						}

					} catch (PerfException e) {
						// A member whose type lookup fails is left out, but the other members and
						// the composite itself are still kept.
						DebugTracer.trace(1, this.getClass().getName(), "getResourcesForCompositeInstance",
								"Failed to get res Type info for");
					}
				}

				// All collected member ids, expanded ones included, are queried under the
				// composite's resTypeId, not each member's own type.
				ArrayList<StResource> omemberResources = getStResources(resTypeId, instIdList);
				stResource.setResMember(omemberResources);
				resourceList.add(stResource);
			}
		}
		DebugTracer.trace(1, this.getClass().getName(), "getResourcesForCompositeInstance",
				"Exit in getResourcesForCompositeInstance");
		return resourceList;

	}

	/**
	 * @param int resTypeId
	 * @param IntArrayList instIdList
	 * @return ArrayList<StResource>
	 */
	private ArrayList<StResource> getStResources(int resTypeId, IntArrayList instIdList) {
		// Starts empty so that a server failure yields an empty member list rather than null.
		ArrayList<StResource> omemberResources = new ArrayList<StResource>(0);
		try {
			FeatureType featuretype = FeatureType.DATAQUERY;

			// No view struct is passed, and the query is tagged as a data-query feature.
			omemberResources = ConfigurationMgmtControllerImpl.getInstance().getInstanceResources(
					instIdList.toArray(), resTypeId, null, featuretype);
		} catch (PerfException e) {
			DebugTracer.trace(1, this.getClass().getName(), "Data Query operation",
					"Failed to get resource list from server");
		}
		return omemberResources;
	}

	/**
	 * @param int[] arrInsId:Resource instance Id,int resTypeId:Resource type id
	 *        get st resource
	 * @return resource list
	 */
	public List<StResource> getResourcesForSimpleInstance(int[] arrInsId, int resTypeId, int idType) {
		// Collects every batch's resources in order; it stays empty when the configured batch size
		// is zero, since no batch runs then.
		ArrayList<StResource> stresourceList = new ArrayList<StResource>(0);
		SliderViewStruct viewStruct = PopupMenuOperation.getInstance(1).getViewStruct();

		ArrayList<StResource> resourceList = null;
		String methodName = "getResourcesForSimpleInstance";
		
		int configInsIdNum = ConfigUtil.getConfigInsIdNumForQueryRes();
		
		if(configInsIdNum != 0 ){
			
			// Example: 250 ids with a batch size of 100 give num 2 and batchNum 3; batches 1 and 2
			// copy 100 ids from offsets 0 and 100, and batch 3 copies the remaining 50 from offset
			// 200.
			int num = arrInsId.length / configInsIdNum; // Number of full batches

			int batchNum = arrInsId.length % configInsIdNum == 0 ? num : num + 1;

			for (int index = 1; index <= batchNum; index++) {

				// Every batch up to num is full; only the last batch, which exists when the length
				// is not a multiple of the batch size, takes the remainder.
				int arrLength = index <= num ? configInsIdNum : arrInsId.length - (num * configInsIdNum);

				int[] batchInsId = new int[arrLength];
				
				System.arraycopy(arrInsId, (index - 1) * configInsIdNum, batchInsId, 0, arrLength);

				try {

					resourceList = ConfigurationMgmtControllerImpl.getInstance().getInstanceResources(batchInsId, resTypeId, viewStruct, idType);

				}  catch (PerfException e) {
					
					// A failed batch is logged and treated like an empty one, so the remaining
					// batches still run.
					DebugTracer.trace(1, this.getClass().getName(), methodName, "Failed to get resource list from server");
					resourceList = null;
				}

				if (resourceList != null && ! resourceList.isEmpty()) {

					String traceMsg = "NO: " + index + " resource size: " + resourceList.size();

					DebugTracer.trace(1, this.getClass().getName(), methodName, traceMsg);
					
					stresourceList.addAll(resourceList);
					
				} else {
					
					String traceMsg = "NO: " + index + " resourceList is null or resourceList.size is 0 ";
					
					DebugTracer.trace(1, this.getClass().getName(), methodName, traceMsg);
				}

				// Progress counts the ids sent in this batch, not the resources returned.
				if (saveAllTask != null) {
					saveAllTask.setQueriedRowCount(saveAllTask.getQueriedRowCount() + arrLength);
					
					// With a task attached, a batch that returns at least the configured batch
					// size ends the loop and returns what was gathered so far, skipping any later
					// batches.
					if (resourceList != null && resourceList.size() >= ConfigUtil.getConfigInsIdNumForQueryRes()) {
						
						return stresourceList;
					}
				}

			}

		}

		return stresourceList;
	}


	/**
	 * get the indicators of each resource when select resource from sliderview
	 * or resourceview panel
	 * 
	 * @param List
	 *            <IDataQuerySession>
	 * @return List<IDataQuerySession>
	 * @throws PerfException
	 */
	public List<IDataQuerySession> getInidicatorsBasedonResource(List<IDataQuerySession> session)
			throws PerfException {
		DebugTracer.trace(1, this.getClass().getName(), "getInidicatorsBasedonResource",
				"Enter getInidicatorsBasedonResource");
		// First pass: each non-null session maps its resource to a one-element list holding its
		// template's granularity; a later session with an equal resource key replaces the earlier
		// entry.
		Map<DataQueryResourceInfo, List<GranularityModel>> ganularityMap = new HashMap<DataQueryResourceInfo, List<GranularityModel>>();
		// get ganularity map
		for (IDataQuerySession querSession : session) {
			if(null != querSession){
				List<GranularityModel> granList = new ArrayList<GranularityModel>();
				granList.add(querSession.getDqTemplateInfo().getGranularity());
				ganularityMap.put(querSession.getResourceInfo(), granList);
			}
		}
		// One server call returns, for each resource, a map from granularity to its indicators.
		Map<DataQueryResourceInfo, Map<GranularityModel, List<TemplateIndicatorInfo>>> indicatorMap = new HistoryDataServerController()
				.getDataQueryInstanceIndiListByGranResId(ganularityMap);

		for (IDataQuerySession querSession : session) {
			if(null != querSession){
				// Second pass writes the matching indicator list into each session's template, so
				// the returned list is the one passed in, updated in place; null entries are
				// skipped in both passes.
				List<TemplateIndicatorInfo> indlist = indicatorMap.get(querSession.getResourceInfo())
						.get(querSession.getDqTemplateInfo().getGranularity());
				querSession.getDqTemplateInfo().setInidicatorsForQuery(indlist);
			}
		}
		DebugTracer.trace(1, this.getClass().getName(), "getInidicatorsBasedonResource",
				"Exit getInidicatorsBasedonResource");

		return session;
	}

	public IResourceInfo transfer2IResInfo(IResourceInfo info, DataQueryResourceInfo dataQueryInfo) {
		// Copies the device, ids, type, names and identifier from dataQueryInfo onto info and
		// returns that same info object, so callers may chain the call or ignore the return.
		info.setDeviceInfo(dataQueryInfo.getDeviceInfo());
		info.setLogicId(dataQueryInfo.getLogicId());
		info.setMainTypeId(dataQueryInfo.getMainType());
		info.setResTypeInfo(dataQueryInfo.getResTypeInfo());
		info.setTdtName(dataQueryInfo.getTDTName());
		info.setResourceName(dataQueryInfo.getResName());
		info.setSubTypeId(dataQueryInfo.getSubType());
		info.setResourceIdentifier(dataQueryInfo.getResID());

		return info;
	}

	public int getComplexListSize(List<List<IDataQuerySession>> sessionLst) {
		// Sums the sizes of the inner lists: for example, lists of 2 and 3 sessions give 5. A null
		// or empty outer list gives 0.
		if (null != sessionLst && !sessionLst.isEmpty()) {
			int totalSize = 0;
			for (List<IDataQuerySession> oneList : sessionLst) {
				totalSize += oneList.size();
			}
			return totalSize;
		}
		return 0;
	}

	@Override
	public void setToNULL() {
		
	}

	public HistoryDataSaveAllTask getSaveAllTask() {
		return saveAllTask;
	}

	/**
	 * The task set here is what getResourcesForSimpleInstance reads for progress and the early
	 * stop; passing null detaches it.
	 */
	public void setSaveAllTask(HistoryDataSaveAllTask saveAllTask) {
		this.saveAllTask = saveAllTask;
	}
}
