/*
 * Builds the legend of a BITS graph from a map of resources to their indicator conditions.
 * setLegendInformation copies each indicator, labels it as name(unit), attaches a time series key
 * carrying its current value, and hands labels, descriptions, ids and a row-to-indicator map to
 * the legend object. getLegendInformation returns that object, which constructLegendInfoObject
 * supplies as a BITSLegendInformation.
 */
package com.huawei.pms.dq.view.graph.legend;

import com.huawei.pms.dq.datamodel.IDataQueryDataModel;
import com.huawei.pms.dq.view.common.DataQueryBasePanel;
import com.huawei.pmsutility.common.PerfIndicatorUnitHandler;
import com.huawei.pmsutility.dataquery.common.PerfGraphUtil;
import com.huawei.pmsutility.dq.model.IResourceInfo;
import com.huawei.pmsutility.dq.model.IndicatorConditionInfo;
import com.huawei.pmsutility.dq.model.TimeSeriesKey;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class BITSLegendIndicatorListPanel extends LegendIndicatorListPanel
{
    private static final long serialVersionUID = 4670427325810516123L;

    private ArrayList<Integer> indiInfoList = null;

    /**
     * Row index within an indicator list, mapped to the copied indicator for that row.
     */
    private HashMap<Integer, IndicatorConditionInfo> m_oIndiMap = new HashMap<Integer, IndicatorConditionInfo>(0);

    /**
     * Indicator id mapped to its current value text; an id with no entry is shown as "--".
     */
    private Map<Integer, String> m_IndiCurrValueMap = new HashMap<Integer, String>();

    private HashMap<Integer, String> m_oIndi_ResName_Map = new HashMap<Integer, String>(0);

    public BITSLegendIndicatorListPanel(IDataQueryDataModel aQueryDataModel, IResourceInfo resInfo)
    {
        super(aQueryDataModel, resInfo);
    }

    /**
     * 构造
     */
    @Override
    protected LegendInformation constructLegendInfoObject()
    {
        return new BITSLegendInformation();
    }

    public void setLegendInformation(Map<IResourceInfo, List<IndicatorConditionInfo>> m_IndicatorMap,
        DataQueryBasePanel a_PerfDQLineBarGraph)
    {
        m_oIndi_ResName_Map.clear();
        m_oIndiMap.clear();

        int enableUnitSwitch = PerfIndicatorUnitHandler.getInstance().getEnableUnitFormat();

        HashMap<String, Integer> unitsMap = PerfIndicatorUnitHandler.getInstance().getUnitsMap();

        // A null or empty map leaves the legend as it was, though both maps above are already
        // empty.
        if (null != m_IndicatorMap && m_IndicatorMap.size() > 0)
        {
            for (List<IndicatorConditionInfo> indicatorInfo : m_IndicatorMap.values())
            {
                String[] l_indiList = new String[indicatorInfo.size()];

                // The id list is fresh for each resource list and iRowNo restarts at 0, so a later
                // list overwrites the row keys of an earlier one in m_oIndiMap.
                indiInfoList = new ArrayList<Integer>(0);
                Iterator<IndicatorConditionInfo> indicatorIterator = indicatorInfo.iterator();

                IndicatorConditionInfo o_PerfIndicatorInfo = null;

                int iRowNo = 0;
                HashMap<String, String> indiNameDesc = new HashMap<String, String>();

                while (indicatorIterator.hasNext())
                {
                    IndicatorConditionInfo o_PerfIndiInfo = indicatorIterator.next();

                    o_PerfIndicatorInfo = o_PerfIndiInfo.instanceCopy();

                    m_oIndiMap.put(iRowNo, o_PerfIndicatorInfo);
                    String currValue = m_IndiCurrValueMap.get(o_PerfIndicatorInfo.getIndicator().getIndiID());
                    if (null == currValue)
                    {
                        currValue = "--";
                    }

                    // 格式化展示单位
                    if (enableUnitSwitch > 0
                        && null != unitsMap.get(o_PerfIndicatorInfo.getIndicator().getIndiUnit()))
                    {
                        currValue = PerfIndicatorUnitHandler.getInstance().getDisplay(currValue,
                            unitsMap.get(o_PerfIndicatorInfo.getIndicator().getIndiUnit()));
                    }
                    // For name CPU and unit %, the label is "CPU(%)"; indiNameDesc is keyed by the
                    // label, so indicators with equal labels keep only the later description.
                    String indiInfo =
                        o_PerfIndicatorInfo.getIndicator().getIndiName() + "("
                            + o_PerfIndicatorInfo.getIndicator().getIndiUnit() + ")";
                    String indiDesc =
                        o_PerfIndicatorInfo.getIndicator().getIndidescription() + "("
                            + o_PerfIndicatorInfo.getIndicator().getIndiUnit() + ")";
                    indiInfoList.add(o_PerfIndicatorInfo.getIndicator().getIndiID());

                    TimeSeriesKey timeSerieskey =
                        PerfGraphUtil.getSimpleResTimeSeriesKey(o_PerfIndicatorInfo,
                            null,
                            null,
                            null,
                            currValue,
                            null,
                            false);

                    o_PerfIndicatorInfo.setTimeSeriesId(timeSerieskey);

                    l_indiList[iRowNo] = indiInfo;
                    indiNameDesc.put(indiInfo, indiDesc);
                    iRowNo++;
                }

                // The legend is set inside the loop, once per resource list, so afterwards it
                // holds the last list in the map's iteration order.
                m_PerfDQLegendInformation.setLineorBarGraph(a_PerfDQLineBarGraph, a_PerfDQLineBarGraph
                    .getDataQueryDataModel()
                    .getDataQueryTemplateInfo()
                    .getCustomSettings()
                    .getDisplayMode());

                m_PerfDQLegendInformation.setIndiNameDesc(indiNameDesc);
                m_PerfDQLegendInformation.setIndiInfoList(indiInfoList);

                m_PerfDQLegendInformation.setRowIndiMap(m_oIndiMap);

                m_PerfDQLegendInformation.setModel(a_PerfDQLineBarGraph, l_indiList);
            }
        }
    }

    @Override
    public LegendInformation getLegendInformation()
    {
        return m_PerfDQLegendInformation;
    }
}
