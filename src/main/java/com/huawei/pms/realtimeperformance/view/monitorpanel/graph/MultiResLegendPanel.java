/*
 * Builds the legend for a graph panel that plots several resources together. Each constructor
 * turns the session's indicator-to-resource mapping into indicator info and hands it to
 * LegendPanel, either for all session resources or only for a given resource list.
 * createLegendTableEntryList then makes one legend row per mapped indicator and resource, with a
 * colour picked by position and max/min values from the session's stored data.
 */
package com.huawei.pms.realtimeperformance.view.monitorpanel.graph;

import com.huawei.pms.monitorconfiguration.common.StResource;
import com.huawei.pms.realtimeperformance.common.util.RTPGraphUtil;
import com.huawei.pms.realtimeperformance.common.util.RTPUtil;
import com.huawei.pms.realtimeperformance.model.IndicatorResourceMapInfo;
import com.huawei.pms.realtimeperformance.model.LegendTableEntry;
import com.huawei.pms.realtimeperformance.model.RTPIndicatorInfo;
import com.huawei.pms.realtimeperformance.model.RTPSessionInfo;
import com.huawei.pms.realtimeperformance.model.ResourceIndicatorData;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class MultiResLegendPanel extends LegendPanel
{
	/**
	 * Uses the mapping for every resource in the session; the three-argument constructor limits it
	 * to the resources passed in.
	 */
	public MultiResLegendPanel(RTPMultiResGraphPanel multiResGraphPanel, RTPSessionInfo sessionInfo) 
	{
		super(multiResGraphPanel, RTPUtil.convertToRTPIndicatorInfo(RTPUtil.getIndicatorResourceMapLst(sessionInfo)), sessionInfo);
	}

	private static final long serialVersionUID = 322437434134669426L;

	public MultiResLegendPanel(RTPMultiResGraphPanel rtpMultiResGraphPanel,
			RTPSessionInfo oSessionInfo, List<StResource> oStResource2) 
	{
		super(rtpMultiResGraphPanel, RTPUtil.convertToRTPIndicatorInfo(
				RTPUtil.getIndicatorResourceMapLst(oSessionInfo, oStResource2)),
				oSessionInfo);
		
	}

	@Override
	protected void setRTPInfo(List<RTPIndicatorInfo> listRTPIndicatorinfo) {

	}

	@Override
	protected void initIndiUnitPanel() {

	}

	@Override
	public String getResourceName() {

		return "";
	}

	@Override
	public boolean isAllUnitSelected() {

		return false;
	}

	@Override
	protected List<LegendTableEntry> createLegendTableEntryList(
			List<RTPIndicatorInfo> aListRTPIndicatorInfo) 
	{
		// A null input list gives an empty legend rather than an error.
		ArrayList<LegendTableEntry> oListLegendTableEntry = new ArrayList<LegendTableEntry>(1);
		
		if(null == aListRTPIndicatorInfo)
		{
			return oListLegendTableEntry;
		}
		
		// create the Legend Table entry for each entry of aListRTPIndicatorInfo
		Iterator<RTPIndicatorInfo> itr = aListRTPIndicatorInfo.iterator();
		IndicatorResourceMapInfo aIndicatorResoureMapInfo = null;
		LegendTableEntry aLegendTableEntry = null;
		int index =0;
		String indicatorKey = null;
		String strResId = null;
		while (itr.hasNext())
		{
			// Each element must actually be an IndicatorResourceMapInfo, or this cast throws
			// ClassCastException.
			aIndicatorResoureMapInfo = (IndicatorResourceMapInfo)itr.next();
			indicatorKey = aIndicatorResoureMapInfo.getIndicatorKeyExt();
			strResId = aIndicatorResoureMapInfo.getResourceInfo().getResID();
			// Max/min values come from the session's stored performance data for this resource ID.
			ResourceIndicatorData perfDataForResource = m_oSessionInfo.getPerfDataForResource(strResId);
			// Colours follow list order: the first entry gets getRTPColor(0), the second
			// getRTPColor(1), and so on.
			aLegendTableEntry = new LegendTableEntry(true,
					RTPGraphUtil.getRTPColor(index++), aIndicatorResoureMapInfo,perfDataForResource
							.getRTPMaxMinIndiValue(indicatorKey));
			oListLegendTableEntry.add(aLegendTableEntry);
		}
		
		return oListLegendTableEntry;
	}

	@Override
	String getSelectedUnit() {		
		// The unit is read from the session attributes, not from any selection in this panel.
		return m_oSessionInfo.getSessionAttributes().getIndicatorUnit();
	}

}
