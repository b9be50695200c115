package com.huawei.pms.dq.saveall.view.graph;

import com.huawei.pms.dataquery.controller.PerfDataQueryControllerImpl;
import com.huawei.pms.dq.datamodel.IDataQueryDataModel;
import com.huawei.pms.dq.view.common.DataQueryBasePanel;
import com.huawei.pms.dq.view.graph.common.DataQuerySimpleBITSPanel;
import com.huawei.pms.dq.view.graph.common.SaveAllMultiYAxisGraphPanel;
import com.huawei.pms.dq.view.graph.common.SaveAllSimpleGraphPanel;
import com.huawei.pms.dq.view.table.DataQueryTablePanel;
import com.huawei.pms.historydata.model.ProfileSettings;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.customperiod.data.GranularityModel;
import com.huawei.pmsutility.dataquery.datamodel.PerfQueryData;
import com.huawei.pmsutility.dq.model.CustomSettings;
import com.huawei.pmsutility.dq.model.IDataQueryTemplateInfo;
import com.huawei.pmsutility.dq.model.IResourceInfo;
import com.huawei.pmsutility.dq.model.ResTypeInfo;
import com.huawei.pmsutility.dq.model.TimeBucketInfo;
import com.huawei.pmsutility.dq.util.DataQueryBITSUtil;
import com.swimap.iview.util.DebugTracer;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

/**
 * Builds the table, graph and BITS panels used when all query results are saved.
 */
public class SaveAllDataResultPanelFactory
{
    /**
     * This method provides interface to generate DataQueryGraph panel
     * 
     * @param iDisplayMode
     *            Display Mode
     * @param resInfo
     *            As type of {@link IResourceInfo}
     * @param dataQueryDataModel
     *            As type of {@link IDataQueryDataModel}
     * @param customSetting
     *            As type of {@link CustomSettings}
     * @param isCompareDialog
     *            As type of {@link boolean}
     * @param isGoToDialog
     *            As type of {@link boolean}
     * @return
     *         As type of {@link DataQueryBasePanel}
     */
    public static DataQueryBasePanel getLineorBarPanel(int iDisplayMode, IResourceInfo resInfo,
            IDataQueryDataModel dataQueryDataModel, CustomSettings customSetting, boolean isCompareDialog,
            boolean isGoToDialog)
    {
        DataQueryBasePanel oDataQueryGraphBasePanel = null;
        DebugTracer.trace(1, "DataResultFactory", "getLineorBarPanel",
                "Entry getLineorBarPanel");
        // MTIE-kind resource types always get a BITS panel, whatever this profile setting says.
        // For other types the setting chooses between the multiple-Y-axis graph and the simple
        // graph.
        boolean multipleYAxis = ProfileSettings.getInstance().isMultipleYAxis();


        // resInfo and its type info must be non-null, or this line throws.
        int curResTypeID = resInfo.getResTypeInfo().getResourceTypeId();

        if (DataQueryBITSUtil.isMTIE_Kind(curResTypeID))
        {
            oDataQueryGraphBasePanel = new DataQuerySimpleBITSPanel(resInfo, dataQueryDataModel, customSetting,
                    isCompareDialog);
        }
        else if (multipleYAxis)
        {
            oDataQueryGraphBasePanel = getMulipleYAxisLineorBarGraph(resInfo, dataQueryDataModel, customSetting,
                    isCompareDialog, isGoToDialog);
        }
        else
        {
            oDataQueryGraphBasePanel = getLineorBarGraph(iDisplayMode, resInfo, dataQueryDataModel, customSetting,
                    isCompareDialog, isGoToDialog);
        }
        DebugTracer.trace(1, "DataResultFactory", "getLineorBarPanel",
                "Exit getLineorBarPanel");
        return oDataQueryGraphBasePanel;
    }

    /**
     * This method provides interface to generate a simple GraphPanel
     * 
     * @param iDisplayMode
     *            Display Mode
     * @param resInfo
     *            As type of {@link IResourceInfo}
     * @param dataQueryDataModel
     *            As type of {@link IDataQueryDataModel}
     * @param customSetting
     *            As type of {@link CustomSettings}
     * @param isCompareDialog
     *            As type of {@link boolean}
     * @param isGoToDialog
     *            As type of {@link boolean}
     * @return
     *         As type of {@link DataQueryBasePanel}
     */
    private static DataQueryBasePanel getLineorBarGraph(int iDisplayMode, IResourceInfo resInfo,
            IDataQueryDataModel dataQueryDataModel, CustomSettings customSetting, boolean isCompareDialog,
            boolean isGoToDialog)
    {
        DataQueryBasePanel oDataQueryGraphBasePanel = null;
        // Every display mode falls to the default case, so iDisplayMode does not change the panel
        // built here.
        switch (iDisplayMode)
        {
        default:
            oDataQueryGraphBasePanel = new SaveAllSimpleGraphPanel(resInfo, dataQueryDataModel, customSetting,
                    isCompareDialog, isGoToDialog);
            break;
        }
        return oDataQueryGraphBasePanel;
    }

    /**
     * This method provides interface to generate MultipleYAxisLineorBarGraph Panel
     * 
     * @param resInfo
     * @param dataQueryDataModel
     * @param customSetting
     * @param isCompareDialog
     * @param isGoToDialog
     * @return {@link DataQueryBasePanel}
     */
    private static DataQueryBasePanel getMulipleYAxisLineorBarGraph(IResourceInfo resInfo,
            IDataQueryDataModel dataQueryDataModel, CustomSettings customSetting, boolean isCompareDialog,
            boolean isGoToDialog)
    {
        DataQueryBasePanel oDataQueryGraphBasePanel = new SaveAllMultiYAxisGraphPanel(resInfo, dataQueryDataModel,
                customSetting, isCompareDialog, isGoToDialog);
        return oDataQueryGraphBasePanel;
    }

    /**
     * This method provides interface to generate DataQueryGraph Panel
     * 
     * @param resList
     *            As type of {@link List}
     * @param dataQueryDataModel
     *            As type of {@link IDataQueryDataModel}
     * @param resTypeInfo
     *            As type of {@link ResTypeInfo}
     * @param fileType
     *            As type of {@link String}
     * @return
     *         As type of {@link List} of {@link DataQueryBasePanel}
     */
    public static List<DataQueryBasePanel> getDataQueryGraph(List<IResourceInfo> resList,
            IDataQueryDataModel dataQueryDataModel, ResTypeInfo resTypeInfo, String fileType)
    {
        DebugTracer.trace(1, "DataResultPanelFactory", "getDataQueryGraph",
                "Entry getDataQueryGraph");
        // When resList is empty, the single-resource branch is skipped and the other branches
        // return an empty list.
        List<DataQueryBasePanel> panelList = new ArrayList<DataQueryBasePanel>();
        IDataQueryTemplateInfo dataQueryTemplateInfo = dataQueryDataModel.getDataQueryTemplateInfo();
        // The display mode is read once from the template's custom settings and used for every
        // panel built in this call.
        int iDisplayMode = dataQueryTemplateInfo.getCustomSettings().getDisplayMode();
        int[] timeBkArr = new int[]
        { 2, 3, 4, 5 };
        // A single resource queried with time bucket 6 gets one graph for each of the time buckets above.
        int iTotalResCount = dataQueryTemplateInfo.getResourceConfig().getAllResourceInfo().size();
        if (1 == iTotalResCount
                && dataQueryTemplateInfo.getCustomSettings().getTimeBucket() == 6
                && !resList.isEmpty())
        {
            // This branch runs only when the template holds exactly one resource, the bucket is 6
            // and resList is not empty. Only the first entry of resList is used.
            IResourceInfo iSingleResInfo = resList.get(0);
            dataQueryTemplateInfo.getCustomSettings().setTimeBucket(6);
            List<PerfQueryData> perfDataList = new ArrayList<PerfQueryData>();
            // The query runs only when the model holds no data under the resource's logic id, used
            // as a string. On a PerfException the list stays empty, and that empty result is still
            // stored for all time buckets.
            if (!dataQueryDataModel.isDataExistForResource(iSingleResInfo.getLogicId() + ""))
            {
                try
                {
                    perfDataList = PerfDataQueryControllerImpl.getInstance().queryPerformanceData(
                            dataQueryTemplateInfo);
                }
                catch (PerfException e)
                {
                    DebugTracer.trace(e);
                }
                dataQueryDataModel.addQueryDataForAllTimeBkt(iSingleResInfo, perfDataList);
            }
            // Display mode 2, or a txt, csv or xml file type in any letter case, produces one
            // table panel for the whole resource list instead of graphs.
            if ((iDisplayMode == 2) || fileType.equalsIgnoreCase("txt")
                    || fileType.equalsIgnoreCase("csv") || fileType.equalsIgnoreCase("xml"))
            {
                DataQueryTablePanel oDataQueryTablePanel = null;
                oDataQueryTablePanel = new DataQueryTablePanel(resList, dataQueryDataModel, true, true);
                panelList.add(oDataQueryTablePanel);
            }
            else
            {
                // Panels are collected in a map keyed by bucket and then read back in timeBkArr
                // order. The result is always four panels, for buckets 2, 3, 4 and 5 in that
                // order.
                Map<Integer, DataQueryBasePanel> map = new Hashtable<Integer, DataQueryBasePanel>();
                for (int timeBktId : timeBkArr)
                {
                    addPanels(dataQueryDataModel, map, iDisplayMode, iSingleResInfo, timeBktId, false, false);
                }
                for (int timeBktId : timeBkArr)
                {
                    panelList.add(map.get(timeBktId));
                }
            }
            dataQueryTemplateInfo.getCustomSettings().setTimeBucket(6);
        }
        else if ((iDisplayMode == 2) || fileType.equalsIgnoreCase("txt")
                || fileType.equalsIgnoreCase("csv") || fileType.equalsIgnoreCase("xml"))
        {
            DataQueryTablePanel oDataQueryTablePanel = null;
            List<IResourceInfo> templist = new ArrayList<IResourceInfo>();
            // Each distinct resource gets its own table panel. templist skips repeats by equals,
            // so the list A, B, A yields two panels.
            for (IResourceInfo iResInfo : resList)
            {
                List<IResourceInfo> list = new ArrayList<IResourceInfo>();
                if (templist.contains(iResInfo))
                {
                    continue;
                }
                list.add(iResInfo);
                templist.add(iResInfo);
                oDataQueryTablePanel = new DataQueryTablePanel(list, dataQueryDataModel, true, true);
                panelList.add(oDataQueryTablePanel);
            }
        }
        else
        {
            DataQueryBasePanel oDataQueryGraphBasePanel = null;
            for (IResourceInfo iResInfo : resList)
            {
                try
                {
                    // Data is loaded into the model before each graph is built. A PerfException is
                    // only traced, and the panel is still created and added.
                    dataQueryDataModel.getQueryData(iResInfo, dataQueryTemplateInfo.getCustomSettings());
                }
                catch (PerfException e)
                {
                    DebugTracer.trace(e);
                }
                // These graphs get null custom settings and both dialog flags set to false.
                oDataQueryGraphBasePanel = getLineorBarPanel(iDisplayMode, iResInfo, dataQueryDataModel, null, false,
                        false);
                panelList.add(oDataQueryGraphBasePanel);
            }
        }
        DebugTracer.trace(1, "DataResultPanelFactory", "getDataQueryGraph",
                "Exit from getDataQueryGraph");
        return panelList;
    }

    /**
     * @param dataQueryDataModel
     *            IDataQueryDataModel
     * @param map
     *            Map<Integer, DataQueryBasePanel>
     * @param iDisplayMode
     *            int
     * @param iSingleResInfo
     *            IResourceInfo
     * @param timeBktId
     *            int
     * @param isCompareDialog
     *            boolean
     * @param isGoToDialog
     *            boolean
     */
    private static void addPanels(IDataQueryDataModel dataQueryDataModel, Map<Integer, DataQueryBasePanel> map,
            int iDisplayMode, IResourceInfo iSingleResInfo, int timeBktId, boolean isCompareDialog, boolean isGoToDialog)
    {
        DataQueryBasePanel oDataQueryGraphBasePanel;
        // Each bucket gets fresh settings holding only its bucket id and that bucket's default
        // granularity. The panels therefore do not use the template's custom settings.
        CustomSettings customSetting = new CustomSettings();
        TimeBucketInfo timeBkt = new TimeBucketInfo();
        timeBkt.setId(timeBktId);
        customSetting.setTimeBucket(timeBktId);
        GranularityModel granularity = timeBkt.getDefaultGranularity(timeBkt);
        customSetting.setGranularity(granularity);
        oDataQueryGraphBasePanel = getLineorBarPanel(iDisplayMode, iSingleResInfo, dataQueryDataModel, customSetting,
                isCompareDialog, isGoToDialog);
        map.put(timeBktId, oDataQueryGraphBasePanel);
    }

    /**
     * This method provides interface to generate a BITS panel or a multiple Y axis GraphPanel based on the
     * resource type
     * 
     * @param iDisplayMode
     *            Display Mode
     * @param resInfo
     *            As type of {@link IResourceInfo}
     * @param dataQueryDataModel
     *            As type of {@link IDataQueryDataModel}
     * @param customSetting
     *            As type of {@link CustomSettings}
     * @param isCompareDialog
     *            As type of {@link boolean}
     * @param isGoToDialog
     *            As type of {@link boolean}
     * @return
     *         As type of {@link DataQueryBasePanel}
     */
    public static DataQueryBasePanel getLineBarPanel(int iDisplayMode, IResourceInfo resInfo,
            IDataQueryDataModel dataQueryDataModel, CustomSettings customSetting, boolean isCompareDialog,
            boolean isGoToDialog)
    {
        DataQueryBasePanel oDataQueryGraphBasePanel = null;
        DebugTracer.trace(1, "SaveAllDataResultPanelFactory", "getLineBarPanel",
                "Entry getLineBarPanel");

        int curResTypeID = resInfo.getResTypeInfo().getResourceTypeId();

        if (DataQueryBITSUtil.isMTIE_Kind(curResTypeID))
        {
            oDataQueryGraphBasePanel = new DataQuerySimpleBITSPanel(resInfo, dataQueryDataModel, customSetting,
                    isCompareDialog);
        }
        else
        {
            // Unlike getLineorBarPanel, this ignores the multiple-Y-axis profile setting. Every
            // non-MTIE type gets the multi-axis panel with the extra true argument.
            oDataQueryGraphBasePanel = new SaveAllMultiYAxisGraphPanel(resInfo, dataQueryDataModel, customSetting,
                    isCompareDialog, isGoToDialog, true);
        }
        DebugTracer.trace(1, "SaveAllDataResultPanelFactory", "getLineBarPanel",
                "Exit getLineBarPanel");
        return oDataQueryGraphBasePanel;
    }
}
