/*
 * Draws one BITS chart whose data is merged from every resource in the template's resource config.
 * createDataSet first builds a per-resource indicator map. It then calls addData for each
 * resource, which queries that resource and appends the result to the shared m_oPerfQueryData and
 * m_oResourceIndicatorList. Last, it passes the map to the legend and sets the title. After
 * initializeIndicators, indicatorRelativeMap and indicatorAbsoluteMap are the same HashMap, so
 * addIndicatorToRelativeMap changes both. addData needs an entry for its resource, so
 * initializeIndicators must run first.
 */
package com.huawei.pms.dq.view.graph.common;

import com.huawei.pms.dq.datamodel.IDataQueryDataModel;
import com.huawei.pms.dq.view.graph.legend.BITSLegendIndicatorListPanel;
import com.huawei.pms.dq.view.graph.legend.MultiResBITSLegendIndicatorListPanel;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.pmsutility.dataquery.common.DataQueryUtil;
import com.huawei.pmsutility.dataquery.common.PerfGraphUtil;
import com.huawei.pmsutility.dataquery.datamodel.PerfQueryData;
import com.huawei.pmsutility.dq.model.IResourceInfo;
import com.huawei.pmsutility.dq.model.IndicatorConditionInfo;
import com.huawei.pmsutility.dq.model.MultiResIndicatorConfig;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.text.Collator;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;

public class MultiResBITSGraphPanel extends DataQuerySimpleBITSPanel {

    private static final long serialVersionUID = -1264814517416818361L;

    public MultiResBITSGraphPanel(IResourceInfo resInfo, IDataQueryDataModel dataQueryDataModel,
            boolean isCompareDialog) {

        super(resInfo, dataQueryDataModel, null, isCompareDialog);

    }

    @Override
    public BITSLegendIndicatorListPanel getIndicatorLegendPanel() {
        // Each call returns a new legend; createDataSet only fills the legend when legendPanel is
        // this multi-resource type.
        return new MultiResBITSLegendIndicatorListPanel(oDataQueryDataModel);
    }

    @Override
    public void createDataSet() {

        // Must come before the loop: addData reads indicatorRelativeMap.get(resource) and passes
        // it to addAll, which throws if the map or its entry is missing.
        initializeIndicators();
        for (IResourceInfo res : oDataQueryDataModel.getDataQueryTemplateInfo().getResourceConfig()
                .getAllResourceInfo()) {
            addData(res);
        }

        // For setting the legend panel values
        if (legendPanel instanceof MultiResBITSLegendIndicatorListPanel) {
            ((MultiResBITSLegendIndicatorListPanel) legendPanel).setLegendInformation(this.indicatorRelativeMap, this);
        }

        initGraphTitle();
    }

    /**
     * Init Legend panel components
     */
    @Override
    protected void initLegendComponents() {
        legendPanel.setResourceId(m_strResourceId);
        legendPanel.setResourceBasicInfo(oCurrResInfo);

        // The legend is pinned at 162x205 and the title at 360x30, so the split pane's chart side
        // takes the rest of the width.
        legendPanel.setPreferredSize(new Dimension(162, 205));
        legendPanel.setMinimumSize(new Dimension(162, 205));
        legendPanel.setVisible(true);

        titlePanel.setLayout(new BorderLayout());
        titlePanel.setPreferredSize(new Dimension(360, 30));
        titlePanel.setMinimumSize(new Dimension(360, 30));
        titlePanel.add(lbl_Label, BorderLayout.CENTER);

        mainPanel.setLayout(new GridBagLayout());
        mainLegendPanel.setLayout(new GridBagLayout());
        mainPanel.setBorder(BorderFactory.createEtchedBorder());
        mainPanel.add(titlePanel, new GridBagConstraints(0, 0, 1, 1, 0, 0, GridBagConstraints.CENTER,
                GridBagConstraints.BOTH, new Insets(1, 1, 1, 1), 0, 0));
        mainLegendPanel.add(indiUnitLabel, new GridBagConstraints(0, 0, 1, 1, 0, 0, GridBagConstraints.CENTER,
                GridBagConstraints.BOTH, new Insets(1, 1, 1, 1), 0, 0));
        mainLegendPanel.add(indiUnitComboBox, new GridBagConstraints(1, 0, 1, 1, 0.5, 0, GridBagConstraints.CENTER,
                GridBagConstraints.BOTH, new Insets(5, 5, 5, 2), 0, -5));
        // The legend sits on row 2 across 9 columns and 4 rows. Its 1.0 weights give it the spare
        // space, while the unit label and combo box share row 0.
        mainLegendPanel.add(legendPanel, new GridBagConstraints(0, 2, 9, 4, 1.0, 1.0, GridBagConstraints.CENTER,
                GridBagConstraints.BOTH, new Insets(1, 1, 1, 1), 0, 0));

        JScrollPane pane = new JScrollPane();
        pane.setViewportView(mainLegendPanel);

        JScrollPane chartPane = new JScrollPane();
        chartPane.setViewportView(bitsGraphPanel);

        splitPane = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT);
        splitPane.setDividerSize(7);
        splitPane.setRightComponent(pane);
        splitPane.setLeftComponent(chartPane);
        // A weight of 0.9 gives the left (chart) side 90% of any extra width when the panel grows.
        splitPane.setResizeWeight(0.9);
        splitPane.resetToPreferredSizes();

        mainPanel.add(splitPane, new GridBagConstraints(0, 1, 1, 5, 7, 8, GridBagConstraints.CENTER,
                GridBagConstraints.BOTH, new Insets(1, 1, 1, 1), 0, 0));
    }

    @Override
    public void createGraph() {
        // Steps run in this order: components, then graph data, then the layout that places
        // legendPanel and bitsGraphPanel, and UI updates last.
        initComponents();
        loadGraph();
        initLegendComponents();
        updateUIComponents();

    }

    private void initializeIndicators() {

        // The cast fails with ClassCastException unless the template holds a
        // MultiResIndicatorConfig.
        MultiResIndicatorConfig indcatorConfig = (MultiResIndicatorConfig) oDataQueryDataModel
                .getDataQueryTemplateInfo().getIndicatorConfig();

        indicatorAbsoluteMap = new HashMap<IResourceInfo, List<IndicatorConditionInfo>>();
        indicatorRelativeMap = new HashMap<IResourceInfo, List<IndicatorConditionInfo>>();

        // Fill up the absolute map with absolute indicators for resources.
        for (IResourceInfo res : oDataQueryDataModel.getDataQueryTemplateInfo().getResourceConfig()
                .getAllResourceInfo()) {
            // Each resource gets its own new list, so later changes to a map entry do not touch
            // the list the config returned; the indicator objects inside are shared.
            ArrayList<IndicatorConditionInfo> indicatorListInfo = new ArrayList<IndicatorConditionInfo>();

            indicatorListInfo.addAll(indcatorConfig.getIndicatorConditionInfoForResource(res));

            indicatorAbsoluteMap.put(res, indicatorListInfo);
        }

        // Both fields now point to one HashMap, and the map created for indicatorRelativeMap just
        // above is dropped.
        indicatorRelativeMap = indicatorAbsoluteMap;
    }

    @Override
    protected void initGraphTitle() {
        // Init resource Information
        StringBuilder strResourceInfo = new StringBuilder();
        // If either time is null, the label is set to an empty string.
        if (null != m_oStartTime && null != m_oEndTime) {
            // The current resource comes first, then the others in config order, skipping the
            // current one by equals. For current B and resources A, B, C the label reads "B, A, C
            // - (start -- end)".
            strResourceInfo.append(oCurrResInfo.getResourceName());
            // append Resource name
            for (IResourceInfo res : oDataQueryDataModel.getDataQueryTemplateInfo().getResourceConfig()
                    .getAllResourceInfo()) {
                if (!res.equals(oCurrResInfo)) {
                    strResourceInfo.append(", ");
                    strResourceInfo.append(res.getResourceName());
                }
            }
            // append time range
            strResourceInfo.append(" - (");
            strResourceInfo.append(PerfGraphUtil.getTimeFormatted(m_oStartTime));
            strResourceInfo.append(" -- ");
            strResourceInfo.append(PerfGraphUtil.getTimeFormatted(m_oEndTime));
            strResourceInfo.append(")");
        }

        lbl_Label.setText(strResourceInfo.toString());
    }

    /**
     * Replaces this resource's entry with only the indicators whose unit equals aIndiUnit. Because
     * the two maps are one object, the absolute entry is replaced too. The matching indicator
     * objects from the config get the resource's logic id set on them.
     */
    public void addIndicatorToRelativeMap(IResourceInfo res, String aIndiUnit,
            MultiResIndicatorConfig indcatorConfig) {

        List<IndicatorConditionInfo> indicatorListInfo = indcatorConfig.getIndicatorConditionInfoForResource(res);

        ArrayList<IndicatorConditionInfo> relativeIndicators = new ArrayList<IndicatorConditionInfo>();

        for (IndicatorConditionInfo indicator : indicatorListInfo) {
            // An indicator whose unit is null throws here, since equals is called on that unit.
            if (indicator.getIndicator().getIndiUnit().equals(aIndiUnit)) {
                indicator.setLogicId(res.getLogicId());
                relativeIndicators.add(indicator);
            }
        }
        indicatorRelativeMap.put(res, relativeIndicators);

    }

    /**
     * These fields are overwritten for each resource, so after createDataSet's loop they hold the
     * last resource's values.
     */
    protected void addData(IResourceInfo resource) {
        // init the resource id
        m_strResourceId = resource.getResourceIdentifier();
        // init the time stamp
        m_sTimeStamp = DataQueryUtil
                .getTimeBucket(oDataQueryDataModel.getDataQueryTemplateInfo().getCustomSettings().getTimeBucket());
        //get the granularity model and init related information
        m_strGran = oDataQueryDataModel.getDataQueryTemplateInfo().getCustomSettings()
                .getGranularity(resource).getStrGran();
        // The shared custom settings hold 6 only while this resource is queried; the template's own
        // bucket is put back afterwards, so every resource's timestamp comes from that bucket.
        int iTimeBucket = oDataQueryDataModel.getDataQueryTemplateInfo().getCustomSettings().getTimeBucket();
        oDataQueryDataModel.getDataQueryTemplateInfo().getCustomSettings().setTimeBucket(6);
        PerfQueryData oPerfQueryData = null;
        try {
            oPerfQueryData = oDataQueryDataModel.getQueryData(resource,
                    oDataQueryDataModel.getDataQueryTemplateInfo().getCustomSettings());
        } catch (PerfException e) {
            // Only a localized message that the Collator ranks equal to the "RequestTimedOut"
            // resource string sets timeOutOccured. Any other PerfException is swallowed and leaves
            // oPerfQueryData null.
            if (Collator.getInstance().compare(e.getLocalizedMessage(),
                    PerfResourceMgr.getInstance().getResString("RequestTimedOut")) == 0) {
                // in case if the exception is time out when sending query to
                // server, then set the flag timeOutOccured to true
                timeOutOccured = true;
            }
        } finally {
            // Runs on success and on exception, so the template's bucket is always put back.
            oDataQueryDataModel.getDataQueryTemplateInfo().getCustomSettings().setTimeBucket(iTimeBucket);
        }

        // The first successful result becomes m_oPerfQueryData. Later results append their
        // performance data and indicators to that first object's lists.
        if (oPerfQueryData != null) {
            if (null != m_oPerfQueryData) {
                m_oPerfQueryData.getPerfDataList().addAll(oPerfQueryData.getPerfDataList());
                m_oPerfQueryData.getIndicatorList().addAll(oPerfQueryData.getIndicatorList());
            } else {
                m_oPerfQueryData = oPerfQueryData;
            }
        }

        // Indicators are appended even when the query failed, so the list covers every resource
        // processed.
        m_oResourceIndicatorList.addAll(indicatorRelativeMap.get(resource));

    }

    /**
     * Gathers the distinct units across all resources; a HashSet gives no defined order.
     */
    protected HashSet<String> prepareIndiUnitList() {

        HashSet<String> indiUnitSet = new HashSet<String>();

        for (List<IndicatorConditionInfo> indicators : indicatorRelativeMap.values()) {
            for (IndicatorConditionInfo conditionInfo : indicators)
                indiUnitSet.add(conditionInfo.getIndicator().getIndiUnit());
        }
        return indiUnitSet;
    }

}
