/*
 * Holds one history-data query session: its query template, the result models returned for it, an
 * ID, an alias and a result display mode. The resource is read through the template.
 * setThreashHoldInfoForData fetches thresholds for that resource and the template's granularity
 * from HistoryDataServerController and attaches, to each indicator value, the thresholds with a
 * matching indicator ID. clearObjects clears the template and every result model before emptying
 * the result vector. Equality and hashing depend only on the template.
 */
package com.huawei.pms.historydata.model;

import com.huawei.pms.historydata.controller.HistoryDataServerController;
import com.huawei.pms.templatemanagement.data.ThresholdInfo;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.dataquery.common.HistoryDataConstants;
import com.huawei.pmsutility.monitortemplate.data.common.PerfIndicatorInfo;
import com.swimap.iview.util.DebugTracer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Vector;

public class DataQueySession implements IDataQuerySession {

	private DataQueryTemplateInfo dqTemplateInfo;

	/**
	 * May be null. The presence checks and clearObjects treat null as having no results.
	 */
	private Vector<IDataQueryResultModel> queryResult;

	private int sessionID;

	/**
	 * To decide how the query result will be presented.
	 */
	private HistoryDataConstants.RESULTMODE graphmode;

	private String aliasName;

	@Override
	public DataQueryTemplateInfo getDqTemplateInfo() {
		return dqTemplateInfo;
	}

	@Override
	public void setDqTemplateInfo(final DataQueryTemplateInfo dqTemplateInfo) {
		this.dqTemplateInfo = dqTemplateInfo;
	}

	/**
	 * Gives a fresh empty resource only when there is no template. A template whose resource is
	 * null still returns null.
	 */
	@Override
	public DataQueryResourceInfo getResourceInfo() {
		if (dqTemplateInfo == null) {
			DebugTracer.trace("dqTemplateInfo is null");
			return new DataQueryResourceInfo();
		}
		return dqTemplateInfo.getResourceInfo();
	}

	@Override
	public Vector<IDataQueryResultModel> getQueryResult() {
		return queryResult;
	}

	@Override
	public void setQueryResult(final Vector<IDataQueryResultModel> queryResult) {
		this.queryResult = queryResult;
	}

	@Override
	public void clearObjects() {
		if (dqTemplateInfo != null) {
			dqTemplateInfo.clearObjects();
		}

		if (null != queryResult) {
			for (int i = 0; i < queryResult.size(); i++) {
				queryResult.get(i).clearObjects();
			}
			queryResult.clear();
		}
	}

	@Override
	public void setThreashHoldInfoForData() {
		try {
			final Map<Integer, List<ResourceThresholdData>> thresholdInfo = new HistoryDataServerController()
					.getThresholdInforForTheResource(getResourceInfo(), getDqTemplateInfo().getGranularity());
			final List<ResourceThresholdData> thresholdInfoList = thresholdInfo
					.get(getResourceInfo().getLogicId());
			if (queryResult != null) {
				for (final IDataQueryResultModel each : queryResult) {
					for (final IndicatorDataValue eachIndi : each.getIndicatorData()) {
						final ThresholdInfo[] inidThresh = getThresholdInfo(eachIndi.getIndicatorInfo(),
								thresholdInfoList);
						eachIndi.setThresholdInfo(inidThresh);
					}
				}
			}
		} catch (final PerfException e) {
			DebugTracer.trace(e);
		}

	}

	/**
	 * Keeps the entries whose indicator ID matches and takes the first TCA detail of each, giving
	 * one array element per match. Example: three entries, two carrying the indicator's ID, give a
	 * two-element array.
	 */
	private ThresholdInfo[] getThresholdInfo(final PerfIndicatorInfo indicatorInfo,
			final List<ResourceThresholdData> thresholdInfoList) {
		final List<ResourceThresholdData>tempList = new ArrayList<ResourceThresholdData>();
		for (final ResourceThresholdData res : thresholdInfoList) {
			if (res.getIndiID() == indicatorInfo.getIndiID()) {
				tempList.add(res);
			}
		}
		int iSize = tempList.size();
		final ThresholdInfo [] combinedThresh = new ThresholdInfo[iSize];
		for(int i=0;i<iSize;i++) {
			combinedThresh[i] = tempList.get(i).getTcaDetails()[0];
		}
		return combinedThresh;
	}

	/**
	 * Returns the resource name, which itself can be null.
	 */
	@Override
	public String toString() {
		final DataQueryResourceInfo resInfo = getResourceInfo();
		if (null != resInfo) {
			return resInfo.getResName();
		}
		return "";
	}

	@Override
	public HistoryDataConstants.RESULTMODE getResultMode() {
		return graphmode;
	}

	@Override
	public void setResultMode(final HistoryDataConstants.RESULTMODE newdqGraphmode) {
		this.graphmode = newdqGraphmode;
	}

	@Override
	public String getAliasName() {
		return aliasName;
	}

	@Override
	public void setAliasName(final String aliasName) {
		this.aliasName = aliasName;
	}

	/**
	 * The break only leaves the inner loop, so later models are still scanned. The result is true
	 * once any indicator has a non-empty value list.
	 */
	@Override
	public boolean isDataPresent() {
		boolean isDataPresnt = false;
		if (null == queryResult) {
			return isDataPresnt;
		}

		for (final IDataQueryResultModel datamodel : queryResult) {
			for (final IndicatorDataValue eachIndi : datamodel.getIndicatorData()) {
				if (!eachIndi.getPerfValue().isEmpty()) {
					isDataPresnt = true;
					break;
				}
			}
		}
		return isDataPresnt;
	}

	/**
	 * True once any indicator has a non-empty max or min list; as above, the break ends only the
	 * inner loop.
	 */
	@Override
	public boolean isMinMaxDataListPresent() {
		boolean isMinMaxDataListPresent = false;
		if (null == queryResult) {
			return isMinMaxDataListPresent;
		}

		for (final IDataQueryResultModel datamodel : queryResult) {
			for (final IndicatorDataValue eachIndi : datamodel.getIndicatorData()) {
				if (!eachIndi.getMaxPerfValues().isEmpty() || !eachIndi.getMinPerfValues().isEmpty()) {
					isMinMaxDataListPresent = true;
					break;
				}
			}
		}
		return isMinMaxDataListPresent;
	}

	/**
	 * Only the template is compared. Results, session ID, alias and mode are ignored.
	 */
	@Override
	public boolean equals(final Object o) {
		if (o == this) {
			return true;
		}
		if (!(o instanceof DataQueySession)) {
			return false;
		}
		final DataQueySession other = (DataQueySession) o;
		if (!other.canEqual(this)) {
			return false;
		}
		final Object this$dqTemplateInfo = getDqTemplateInfo();
		final Object other$dqTemplateInfo = other.getDqTemplateInfo();
		if (this$dqTemplateInfo == null) {
			if (other$dqTemplateInfo != null) {
				return false;
			}
		} else if (!this$dqTemplateInfo.equals(other$dqTemplateInfo)) {
			return false;
		}
		return true;
	}

	protected boolean canEqual(final Object other) {
		return other instanceof DataQueySession;
	}

	/**
	 * Hashes only the template, matching equals.
	 */
	@Override
	public int hashCode() {
		final int PRIME = 59;
		int result = 1;
		final Object $dqTemplateInfo = getDqTemplateInfo();
		result = result * PRIME + ($dqTemplateInfo == null ? 43 : $dqTemplateInfo.hashCode());
		return result;
	}

	@Override
	public int getSessionID() {
		return sessionID;
	}

	@Override
	public void setSessionID(final int sessionID) {
		this.sessionID = sessionID;
	}

}
