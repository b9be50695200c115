/*
 * Keeps the resource list of a performance data query and splits it into pages. The navigation
 * panel selects one of those pages. updateResourceList flattens the query's resource info into
 * basic resource entries, grouping them by resource type when several types are present, and then
 * rebuilds the page map. updatePerfData later reads the page the panel currently shows. If any
 * resource on that page has no data yet, it builds a template for the page and reloads the shared
 * data model. One shared instance is reached through getInstance and dropped by destroy.
 */
package com.huawei.pms.dataquery.datamodel;

import com.huawei.pms.dataquery.controller.PerfDataQueryControllerImpl;
import com.huawei.pms.dataquery.view.PerfDataQueryNavigationPanel;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.dataquery.datamodel.PerfDQIndicators;
import com.huawei.pmsutility.dataquery.datamodel.PerfDQNameID;
import com.huawei.pmsutility.dataquery.datamodel.PerfDQResourceBasicInfo;
import com.huawei.pmsutility.dataquery.datamodel.PerfDQResourceDetails;
import com.huawei.pmsutility.dataquery.datamodel.PerfDQResourceInfo;
import com.huawei.pmsutility.dataquery.datamodel.PerfDQTemplateInfo;
import com.huawei.pmsutility.dataquery.datamodel.PerfDQTemplateNameId;
import com.huawei.pmsutility.dataquery.datamodel.PerfQueryData;
import com.swimap.iview.util.DebugTracer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class PerfDataQueryPagingObject {

	/**
	 * Shared instance, created on the first getInstance call and set back to null by destroy, so
	 * the next getInstance builds a fresh one.
	 */
	private static PerfDataQueryPagingObject oPagingObject = null;

	/**
	 * True when the last update held more than one resource type; resources are then taken from
	 * basicInfoMap by parentTypeID.
	 */
	private boolean isComplex = false;

	/**
	 * Flattened entries of the resource type now shown; the page map is built from it and
	 * getTotalResourceCount reports its size.
	 */
	private List<PerfDQResourceBasicInfo> resourceBasicInfoList = new ArrayList<PerfDQResourceBasicInfo>(0);

	private List<PerfDQResourceInfo> resourceInfoList = new ArrayList<PerfDQResourceInfo>(0);

	/**
	 * Page index last read from the navigation panel; only getSelectResourceListOfCurentPage
	 * refreshes it, so getCurrentPageIndex reports that last read.
	 */
	private int selectPageIndex = 0;

	/**
	 * Maps a page index to the resources shown on that page; updateResourceMapPageIndex clears and
	 * refills it.
	 */
	private Map<Integer, List<PerfDQResourceBasicInfo>> resourceMapPageIndex = new HashMap<Integer, List<PerfDQResourceBasicInfo>>(
			0);

	private PerfDataQueryNavigationPanel navigationPanel;

	/**
	 * Resource type id now shown, -1 until updateResourceList runs; it selects the list in
	 * basicInfoMap and the matching indicator group and resource type in constructTemplate.
	 */
	private int parentTypeID = -1;

	/**
	 * Maps a resource type id to all basic entries of that type; handleComplexResType fills it
	 * only when several types are present.
	 */
	private HashMap<Integer, List<PerfDQResourceBasicInfo>> basicInfoMap = new HashMap<Integer, List<PerfDQResourceBasicInfo>>(
			0);

	private boolean multiResTableDisplayMode;

	public PerfDataQueryPagingObject() {
		navigationPanel = PerfDataQueryNavigationPanel.getInstance();
	}

	public static PerfDataQueryPagingObject getInstance() {
		if (null == oPagingObject) {
			oPagingObject = new PerfDataQueryPagingObject();
		}

		return oPagingObject;
	}

	private static void setNull() {
		oPagingObject = null;
	}

	public boolean isComplex() {
		return isComplex;
	}

	/**
	 * Returns null when the panel's page index has no entry, for example before any update or
	 * after an empty list.
	 */
	public List<PerfDQResourceBasicInfo> getSelectResourceListOfCurentPage() {
		DebugTracer.trace(1, getClass().getName(), "getSelectResourceListOfCurentPage", "Enter...");
		selectPageIndex = navigationPanel.getSelectPageIndex();
		List<PerfDQResourceBasicInfo> i_ResourceListForPageIndex = null;
		i_ResourceListForPageIndex = resourceMapPageIndex.get(selectPageIndex);

		DebugTracer.trace(1, getClass().getName(), "getSelectResourceListOfCurentPage", "Exit...");
		return i_ResourceListForPageIndex;
	}

	public void updateResourceList(int aParentTypeID, List<PerfDQResourceInfo> i_ResourceInfoList,
			boolean isNeedUpdateComponent) {
		// A null argument keeps the stored list, so the call re-pages existing data under the new
		// parent type id.
		if (i_ResourceInfoList != null) {
			resourceInfoList = i_ResourceInfoList;
		}
		parentTypeID = aParentTypeID;
		if (resourceInfoList != null && !resourceInfoList.isEmpty()) {
			int i_ResourceInfoNumber = resourceInfoList.size();
			if (i_ResourceInfoNumber > 1) {
				isComplex = true;
				handleComplexResType(i_ResourceInfoList, i_ResourceInfoNumber);
				if (!basicInfoMap.isEmpty()) {
					// Entries come from the per-type map, built just above or replaced later by
					// updateBasicInfoForComplex.
					resourceBasicInfoList = basicInfoMap.get(parentTypeID);
					updateResourceMapPageIndex(resourceBasicInfoList);
					if (isNeedUpdateComponent) {
						updateComponent(resourceBasicInfoList.size());
					}
				} else {
					DebugTracer.trace(1, getClass().getName(), "updateResourceList",
							"i_ResourceInfoList is null or size is 0...");
				}
			} else if (i_ResourceInfoNumber == 1) {
				isComplex = false;
				// The list object is cleared and refilled in place rather than replaced, so
				// holders of the same reference see the new content.
				resourceBasicInfoList.clear();
				PerfDQResourceInfo oPerfDQResourceInfo = resourceInfoList.get(0);
				List<PerfDQResourceDetails> oArrayList = oPerfDQResourceInfo.getResourceDetailsList();
				int len1 = oArrayList.size();
				for (int i = 0; i < len1; i++) {
					PerfDQResourceDetails oPerfDQResourceDetails = oArrayList.get(i);
					List<PerfDQResourceBasicInfo> i_ResourceBasicInfoList = oPerfDQResourceDetails
							.getResBasicInfoList();
					int len2 = i_ResourceBasicInfoList.size();
					for (int j = 0; j < len2; j++) {
						resourceBasicInfoList.add(i_ResourceBasicInfoList.get(j));
					}
				}
				updateResourceMapPageIndex(resourceBasicInfoList);
				// In this branch the component update depends on a new list having been passed,
				// not on isNeedUpdateComponent.
				if (i_ResourceInfoList != null) {
					updateComponent(resourceBasicInfoList.size());
				}
			}
		} else {
			DebugTracer.trace(1, getClass().getName(), "updateResourceList",
					"i_ResourceInfoList is null or size is 0...");
		}
	}

	/**
	 * Groups entries per resource type, concatenating the basic entries of all details of each
	 * resource info into one list keyed by its type id. The map is cleared first, so types missing
	 * from this update keep no old entries; a repeated type id replaces the earlier list.
	 */
	private void handleComplexResType(List<PerfDQResourceInfo> i_ResourceInfoList, int aResourceInfoNumber) {
		if (i_ResourceInfoList != null) {
			PerfDQResourceInfo oPerfDQResourceInfo;
			PerfDQNameID oPerfDQNameID;
			List<PerfDQResourceDetails> oResourceDetailsList;
			List<PerfDQResourceBasicInfo> i_ResourceBasicInfoList;
			ArrayList<PerfDQResourceBasicInfo> oResourceBasicInfoList = null;
			basicInfoMap.clear();
			for (int i = 0; i < aResourceInfoNumber; i++) {
				oPerfDQResourceInfo = i_ResourceInfoList.get(i);
				oPerfDQNameID = oPerfDQResourceInfo.getResType();
				oResourceDetailsList = oPerfDQResourceInfo.getResourceDetailsList();
				oResourceBasicInfoList = new ArrayList<PerfDQResourceBasicInfo>(0);
				int len2 = oResourceDetailsList.size();
				for (int j = 0; j < len2; j++) {
					PerfDQResourceDetails oPerfDQResourceDetails = oResourceDetailsList.get(j);
					i_ResourceBasicInfoList = oPerfDQResourceDetails.getResBasicInfoList();
					int len3 = i_ResourceBasicInfoList.size();
					for (int z = 0; z < len3; z++) {
						oResourceBasicInfoList.add(i_ResourceBasicInfoList.get(z));
					}
				}
				basicInfoMap.put(oPerfDQNameID.getId(), oResourceBasicInfoList);
			}
		}
	}

	/**
	 * Rebuilds the page map from the given list; a null or empty list leaves the map empty.
	 */
	public void updateResourceMapPageIndex(List<PerfDQResourceBasicInfo> i_resourceList) {
		DebugTracer.trace(1, getClass().getName(), "updateResourceMapPageIndex", "Enter");
		resourceMapPageIndex.clear();
		PerfDataQueryDataModel m_dataQueryModel = PerfDataQueryDataModel.getInstance();

		if (i_resourceList != null && i_resourceList.size() > 0) {
			if (m_dataQueryModel.isMultipleResChartMode()) {
				// In multiple-resource chart mode every resource goes on page 0.
				resourceMapPageIndex.put(0, i_resourceList);
			} else {
				// two resources per page
				ArrayList<PerfDQResourceBasicInfo> i_ResourceObjectList = null;
				int i_ResourceNumber = i_resourceList.size();
				// Ceiling of count / 2: five resources give 5 / 2 + 5 % 2 = 3 pages, holding
				// [0,1], [2,3] and [4].
				int i_PageNumber = i_ResourceNumber / 2 + i_ResourceNumber % 2;
				PerfDQResourceBasicInfo oPerfDQResourceBasicInfo = null;
				int i_ResSequence = 0;

				for (int i = 0; i < i_PageNumber; i++) {
					i_ResourceObjectList = new ArrayList<PerfDQResourceBasicInfo>(0);
					for (int j = 0; j < 2; j++) {
						// Stops filling the last page once the resources run out, so an odd count
						// leaves one entry there.
						if (i_ResSequence < i_ResourceNumber) {
							oPerfDQResourceBasicInfo = i_resourceList.get(i_ResSequence);
							i_ResourceObjectList.add(oPerfDQResourceBasicInfo);
							i_ResSequence++;
						}
					}
					resourceMapPageIndex.put(i, i_ResourceObjectList);
				}
				DebugTracer.trace(1, getClass().getName(), "updateResourceMapPageIndex", "Exit");

			}
		}
		DebugTracer.trace(1, getClass().getName(), "updateResourceMapPageIndex", "Exit");
	}

	private void updateComponent(int i_ResourceNumber) {
		navigationPanel.updateComponent(i_ResourceNumber);
	}

	/**
	 * Builds a query template for the current page from the data model's current template. It
	 * copies the scalar settings, narrows the indicators and the resource type to parentTypeID,
	 * and lists only the resources on the current page.
	 */
	private PerfDQTemplateInfo constructTemplate() {
		PerfDQTemplateInfo oTempInfoRes = new PerfDQTemplateInfo();
		PerfDataQueryDataModel oDataModel = PerfDataQueryDataModel.getInstance();
		PerfDQTemplateInfo oCurrentTemplateInfo = oDataModel.getCurrentDataQueryTemplate();
		PerfDQTemplateNameId oPerfDQTemplateNameId = oCurrentTemplateInfo.getPerfDQTemplateNameId();
		oTempInfoRes.setPerfDQTemplateNameId(oPerfDQTemplateNameId);

		oTempInfoRes.setResTypeID(oCurrentTemplateInfo.getResTypeID());
		oTempInfoRes.setIsFromNE(oCurrentTemplateInfo.isFromNE());
		oTempInfoRes.setTimeBucket(oCurrentTemplateInfo.getTimeBucket());
		oTempInfoRes.setGranularityPeriod(oCurrentTemplateInfo.getGranularityPeriod());
		oTempInfoRes.setStartTime(oCurrentTemplateInfo.getStartTime());
		oTempInfoRes.setEndTime(oCurrentTemplateInfo.getEndTime());
		oTempInfoRes.setParentResourceInfo(oCurrentTemplateInfo.getParentResourceInfo());

		// indicator
		Iterator<PerfDQIndicators> oPerfIndisItr = oCurrentTemplateInfo.getIndiInfos().iterator();
		ArrayList<PerfDQIndicators> oPerfIndisRes = null;
		PerfDQIndicators oPerfIndis = null;
		while (oPerfIndisItr.hasNext()) {
			oPerfIndis = oPerfIndisItr.next();

			PerfDQNameID oNameID = oPerfIndis.getM_ResType();
			// Only the first indicator group whose resource type id equals parentTypeID is kept.
			if (null != oNameID && oNameID.getId() == parentTypeID) {
				oPerfIndisRes = new ArrayList<PerfDQIndicators>(0);
				oPerfIndisRes.add(oPerfIndis);
				break;
			}
		}

		List<PerfDQIndicators> oIndiList = null;
		if (null != oPerfIndisRes && oPerfIndisRes.size() > 0) {
			oIndiList = oPerfIndisRes;
		} else {
			// If no group matches, every indicator group of the current template is used.
			oIndiList = oCurrentTemplateInfo.getIndiInfos();
		}

		// With show type 1 and more than one group, only the first group goes into the template.
		if (null != oIndiList && 1 < oIndiList.size() && 1 == oCurrentTemplateInfo.getShowtype()) {
			// combined grid mode keeps only the first indicator group
			ArrayList<PerfDQIndicators> oCombinedIndiList = new ArrayList<PerfDQIndicators>(1);
			oCombinedIndiList.add(oIndiList.get(0));
			oTempInfoRes.setIndiInfos(oCombinedIndiList);

		} else {
			oTempInfoRes.setIndiInfos(oIndiList);
		}

		// resourcelist
		PerfDQResourceInfo oPerfDQResInfo = new PerfDQResourceInfo();
		Iterator<PerfDQResourceInfo> oList = oCurrentTemplateInfo.getResourceList().iterator();
		PerfDQResourceInfo oPerfDQResourceInfo = null;
		while (oList.hasNext()) {
			oPerfDQResourceInfo = oList.next();
			PerfDQNameID oNameid = oPerfDQResourceInfo.getResType();
			// If no resource info matches parentTypeID, the new resource info keeps its type
			// unset.
			if (null != oNameid && oNameid.getId() == parentTypeID) {
				oPerfDQResInfo.setResType(oNameid);
				break;
			}
		}

		ArrayList<PerfDQResourceDetails> oResourceDetailsList = new ArrayList<PerfDQResourceDetails>(0);
		PerfDQResourceDetails oPerfDQresDetails = new PerfDQResourceDetails();
		List<PerfDQResourceBasicInfo> oListResBasicInfo = getSelectResourceListOfCurentPage();
		PerfDQResourceBasicInfo oPerfDQResourceBasicInfo = null;
		Iterator<PerfDQResourceBasicInfo> oItrResBasicInfo = oListResBasicInfo.iterator();
		String strResID;
		PerfDataQueryDataModel oDQDataModel = PerfDataQueryDataModel.getInstance();
		while (oItrResBasicInfo.hasNext()) {
			oPerfDQResourceBasicInfo = oItrResBasicInfo.next();
			strResID = oPerfDQResourceBasicInfo.getResourceId();
			// Each resource on the page is removed from the model's query map before the template
			// is returned.
			oDQDataModel.getQueryMap().remove(strResID);
		}

		// {generate the oPerfDQresDetails}
		oPerfDQresDetails.setResBasicInfoList(oListResBasicInfo);

		oResourceDetailsList.add(oPerfDQresDetails);
		oPerfDQResInfo.setResourceDetailsList(oResourceDetailsList);

		ArrayList<PerfDQResourceInfo> oResourceList = new ArrayList<PerfDQResourceInfo>(0);
		oResourceList.add(oPerfDQResInfo);
		oTempInfoRes.setResourceList(oResourceList);

		return oTempInfoRes;
	}

	public void updatePerfData() {

		// Queries only when at least one resource on the current page has no data in the model; if
		// all have data, nothing changes.
		List<PerfDQResourceBasicInfo> l_listResBasicInfo = getSelectResourceListOfCurentPage();
		boolean isNeedQuery = false;
		for (PerfDQResourceBasicInfo perfDQResourceBasicInfo : l_listResBasicInfo) {
			String strResID = perfDQResourceBasicInfo.getResourceId();
			if (!PerfDataQueryDataModel.getInstance().doesDataExistForResource(strResID)) {
				isNeedQuery = true;
				break;
			}
		}
		if (isNeedQuery) {
			// The template is built first because it also drops the page's resources from the
			// query map and supplies the indicator list used below.
			PerfDQTemplateInfo l_dqTempInfo = constructTemplate();
			List<PerfQueryData> l_queryData = null;
			try {
				l_queryData = PerfDataQueryControllerImpl.getInstance().queryPerformanceData(null);
			} catch (PerfException e) {
				// On failure the existing data map is kept and nothing is added.
				DebugTracer.trace(e);
				// The data map is left as it was.
				return;
			}

			if (PerfDataQueryNavigationPanel.getInstance().isNeedUpdateIndilist()) {
				// Takes the indicator list of the first indicator group in the template, then
				// clears the panel flag so this happens once per request.
				PerfDataQueryNavigationPanel.getInstance().setSelectionIndiInfolist(
						l_dqTempInfo.getIndiInfos().get(0).getIndicatorInfoList());
				PerfDataQueryNavigationPanel.getInstance().setNeedUpdateIndilist(false);
			}
			// Cleared before adding, so the model holds only the results of this query.
			PerfDataQueryDataModel.getInstance().clearDataMap();

			PerfDataQueryDataModel.getInstance().addQueryData(l_queryData);
		}
	}

	public int getTotalResourceCount() {
		// A null list counts as zero resources.
		if (null == resourceBasicInfoList) {
			return 0;
		}
		return resourceBasicInfoList.size();
	}

	public int getCurrentPageIndex() {
		return selectPageIndex;
	}

	public int getCurrentResTypeID() {
		return parentTypeID;
	}

	/**
	 * The old list is cleared in place before being replaced, which also empties it where
	 * basicInfoMap still refers to it. The new list is then stored under the current type id; the
	 * page map is not rebuilt here.
	 */
	public void updateBasicInfoForComplex(List<PerfDQResourceBasicInfo> i_ResourceBasicInfoList) {
		resourceBasicInfoList.clear();
		resourceBasicInfoList = i_ResourceBasicInfoList;
		basicInfoMap.put(parentTypeID, resourceBasicInfoList);
	}

	public void destroy() {
		// Only drops the shared instance; an instance a caller still holds keeps its state.
		setNull();
	}

	public void setComplex(boolean complex) {
		this.isComplex = complex;
	}

	public Map<Integer, List<PerfDQResourceBasicInfo>> getResourceMapPageIndex() {
		// Returns the live map, so changes by callers affect paging.
		return resourceMapPageIndex;
	}

	public boolean isMultiResTableDisplayMode() {
		return multiResTableDisplayMode;
	}

	public void setMultiResTableDisplayMode(boolean multiResTableDisplayMode) {
		this.multiResTableDisplayMode = multiResTableDisplayMode;
	}

}
