/*
 * Caches color configuration models per resource type id in a lazily created single instance.
 * Callers fill the cache with updateColorInfoMap, which appends, or refreshIndicatorColorMap,
 * which replaces. They then query it by resource type and indicator id through
 * isKPIIndicatorExists and getColorInfo. getColorConfInfo fetches lists from the controller
 * without touching the cache. setToNULL empties the map and drops the instance.
 */
package com.huawei.pmsutility.common.util;

import com.huawei.pmsutility.colorconfiguration.controller.IndicatorColorConfController;
import com.huawei.pmsutility.colorconfiguration.model.ColorConfigurationModel;
import com.huawei.pmsutility.colorconfiguration.model.ColorConfigurationRowModel;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.garbage.IPMSObjectDeallocator;
import com.huawei.pmsutility.common.garbage.PMSObjectDestructor;
import com.swimap.iview.util.DebugTracer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class KPIColorInfo implements IPMSObjectDeallocator {
	public static final int INT_3 = 3;
	private static KPIColorInfo kpiColorInfo;
	private Map<Integer, List<ColorConfigurationModel>> indiCatorColorMap = null;

	public static KPIColorInfo getInstance() {
		// The first call builds the instance and registers it with the destructor, so a later
		// setToNULL clears it and the next call starts with an empty map.
		if (null == kpiColorInfo) {
			kpiColorInfo = new KPIColorInfo();
			PMSObjectDestructor.getInstance().addObjectToDestructor(
					kpiColorInfo);
		}
		return kpiColorInfo;
	}

	private KPIColorInfo() {
		indiCatorColorMap = new HashMap<Integer, List<ColorConfigurationModel>>();
	}

	/**
	 * set the kpicolorinfo intance to null
	 * 
	 */
	private static void setNull() {
		kpiColorInfo = null;

	}

	public boolean isKPIIndicatorExists(int indicatirId, int resTypeId) {

		if (indiCatorColorMap.isEmpty()) {
			return false;
		}
		// Looks in the list for this resource type and compares each model's indicator id in turn.
		List<ColorConfigurationModel> indiList = indiCatorColorMap
				.get(resTypeId);
		if (null != indiList) {
			for (ColorConfigurationModel indiInfo : indiList) {
				if (indiInfo.getIndicatorId() == indicatirId) {
					return true;
				}
			}
		}
		return false;
	}

	public List<ColorConfigurationModel> getColorConfInfo(int resTypeId,
			List<Integer> indiList) {
		List<ColorConfigurationModel> selectedIndiConfList = null;
		try {
			selectedIndiConfList = IndicatorColorConfController
					.getColorCfgIndiList(resTypeId, indiList);
		} catch (PerfException e) {
			DebugTracer.trace(e);
		}
		return selectedIndiConfList;

	}

	public void updateColorInfoMap(int resTypeId,
			List<ColorConfigurationModel> indiList) {
		if (null != indiCatorColorMap) {
			// An existing key gets the new models appended, so repeated calls accumulate entries
			// for that type.
			if (indiCatorColorMap.containsKey(resTypeId)) {
				addtoIndiColorMap(resTypeId, indiList);
			} else {
				indiCatorColorMap.put(resTypeId, indiList);
			}
		}

	}

	public void refreshIndicatorColorMap(int resTypeId,
			List<ColorConfigurationModel> indiList) {
		// Replaces any list held for this type, unlike updateColorInfoMap, which appends.
		indiCatorColorMap.remove(resTypeId);
		indiCatorColorMap.put(resTypeId, indiList);
	}

	public ColorConfigurationRowModel[] getColorInfo(int resTypeid, int indiId) {
		List<ColorConfigurationModel> indiList = indiCatorColorMap
				.get(resTypeid);
		// Without a match the caller gets this three-slot array with every slot null; if several
		// models share the indicator id, the last one wins.
		ColorConfigurationRowModel[] rowValues = new ColorConfigurationRowModel[KPIColorInfo.INT_3];
		if (null != indiList) {
			for (ColorConfigurationModel confiInfo : indiList) {
				if (confiInfo.getIndicatorId() == indiId) {
					rowValues = confiInfo.getRowsValues();
				}
			}
		}
		return rowValues;
	}

	private void addtoIndiColorMap(int resTypeId,
			List<ColorConfigurationModel> indiList) {

		if (indiCatorColorMap.isEmpty()) {
			indiCatorColorMap.put(resTypeId, indiList);

		}
		List<ColorConfigurationModel> existingList = indiCatorColorMap
				.get(resTypeId);
		if (indiList != null) {
			if (null == existingList) {
				indiCatorColorMap.put(resTypeId, indiList);
			} else {
				// Appends in place to the list object already stored in the map.
				existingList.addAll(indiList);
			}
		}

	}

	@Override
	public void setToNULL() {
		if (null != indiCatorColorMap) {
			indiCatorColorMap.clear();
		}
		// DeAllocating the kpiColorInfo instance
		setNull();

	}

	public Map<Integer, List<ColorConfigurationModel>> getIndiCatorColorMap() {
		return indiCatorColorMap;
	}

	public void setIndiCatorColorMap(
			Map<Integer, List<ColorConfigurationModel>> indiCatorColorMap) {
		this.indiCatorColorMap = indiCatorColorMap;
	}

}
