/*
 * Builds one result tab for a single resource type. A navigation panel pages through the
 * template's resources, and each page change or settings event rebuilds a stack of graph or table
 * panels below it. Events from the shared handler arrive through onEvent and are dispatched by
 * type. Most of them end in createGraphPanel, which refreshes the template's granularity and
 * indicator choices, asks a factory for panels and loads each one on the thread pool. Loaded
 * panels finish on the Swing event thread, where a shared counter detects when all are done and
 * reports data availability back through the event handler.
 */
package com.huawei.pms.dq.view;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.huawei.dfw.util.ThreadPool;
import com.huawei.pms.dataquery.controller.PerfDataQueryControllerImpl;
import com.huawei.pms.dq.datamodel.DataQueryDataModel;
import com.huawei.pms.dq.datamodel.GraphDisplayMode;
import com.huawei.pms.dq.datamodel.IDataQueryDataModel;
import com.huawei.pms.dq.util.DataResultPanelFactory;
import com.huawei.pms.dq.view.common.DataQueryBasePanel;
import com.huawei.pms.dq.view.common.DataQueryGraphBasePanel;
import com.huawei.pms.dq.view.common.IResultTabPanel;
import com.huawei.pms.dq.view.common.NavigationPanel;
import com.huawei.pms.dq.view.graph.common.DataQueryBITSGraphPanel;
import com.huawei.pms.dq.view.graph.common.DataQueryGraphPanel;
import com.huawei.pms.dq.view.table.DataQueryTablePanel;
import com.huawei.pms.historydata.model.ProfileSettings;
import com.huawei.pms.mainmodule.PerfModule;
import com.huawei.pmsutility.BasePerfModule;
import com.huawei.pmsutility.common.PerfConstants;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.resource.PerfHelpFileResourceMgr;
import com.huawei.pmsutility.common.resourcetree.ResSubTypeInfo;
import com.huawei.pmsutility.common.util.CommonUtility;
import com.huawei.pmsutility.common.util.PMSUtil;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.pmsutility.common.util.UserCfgUtil;
import com.huawei.pmsutility.customperiod.data.GranularityModel;
import com.huawei.pmsutility.customperiod.data.GranularityModelExt;
import com.huawei.pmsutility.dataquery.common.DataQueryUtil;
import com.huawei.pmsutility.dataquery.common.PerfGraphUtil;
import com.huawei.pmsutility.dataquery.datamodel.ResourceChartPanelModel;
import com.huawei.pmsutility.dq.event.IPMSEventHandler;
import com.huawei.pmsutility.dq.event.IPMSEventListener;
import com.huawei.pmsutility.dq.event.PMSEvent;
import com.huawei.pmsutility.dq.model.CustomSettings;
import com.huawei.pmsutility.dq.model.IDataQueryTemplateInfo;
import com.huawei.pmsutility.dq.model.IIndicatorConfig;
import com.huawei.pmsutility.dq.model.IResourceConfig;
import com.huawei.pmsutility.dq.model.IResourceInfo;
import com.huawei.pmsutility.dq.model.IndicatorConditionInfo;
import com.huawei.pmsutility.dq.model.IndicatorConfig;
import com.huawei.pmsutility.dq.model.ResTypeInfo;
import com.huawei.pmsutility.dq.model.TimeBucketInfo;
import com.huawei.pmsutility.monitortemplate.data.common.TemplateIndicatorInfo;
import com.huawei.u2000.framework.help.HelpManager;
import com.swimap.iview.commstyle.resource.ResourceMng;
import com.swimap.iview.templates.extendedtable.ExtendedTable;
import com.swimap.iview.util.DebugTracer;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.text.Collator;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.SwingUtilities;
import javax.swing.table.TableColumn;

import org.knowm.xchart.XChartPanel;
import org.knowm.xchart.internal.chartpart.Chart;
import org.knowm.xchart.internal.series.Series;
import org.knowm.xchart.style.Styler;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DataQueryResultTabPanel extends JPanel
        implements IPMSEventListener, Printable, IResultTabPanel {
    private static final long serialVersionUID = 7667120705909584249L;
    /**
     * Serialized by Jackson under the name indiID; set to the single profile indicator's ID when
     * the top-N path sorts resources.
     */
    @JsonProperty("indiID")
    private int indiId;
    /**
     * First granularity value shared by all resources during top-N sorting; stays 0 until
     * checkAndSortTopNInstance reads one.
     */
    private int resGran = 0;
    private static final Logger LOGGER = LoggerFactory.getLogger(DataQueryResultTabPanel.class);

    /**
     * Paging control holding the current page's resources; handlers read its current page, event
     * type 12 rebuilds it and setNavigationPanelToNull releases it.
     */
    private NavigationPanel m_oNavigationPanel;
    /**
     * Created from the template in the constructor and cleared and nulled by setToNull; being
     * transient, it is null in a deserialized instance.
     */
    private transient DataQueryDataModel m_oDataQueryDataModel;
    private transient ResTypeInfo m_oResTypeInfo;
    /**
     * Tabbed pane hosting this tab; completion tasks compare its selected index with tabIndex
     * before reporting.
     */
    private JTabbedPane m_ResultPanel = null;
    /**
     * Panels from the latest createGraphPanel call; null before the first build and after
     * setToNull, which the graph completion task checks to detect teardown.
     */
    private List<DataQueryBasePanel> m_lDataQueryGraphPanelList;
    private transient IDataQueryTemplateInfo m_oDataQueryTemplateInfo;
    /**
     * Read from profile settings once in the constructor and passed to every panel build.
     */
    private boolean bShowFailureReason = false;
    /**
     * Starts true and is only ever set to false, in checkAndSortTopNInstance, so once resources
     * with differing granularities are seen, later top-N rebuilds on this instance skip sorting.
     */
    private boolean isOneInstanceIndicator = true;
    /**
     * Printable pages, rebuilt by getComponentList and read by print.
     */
    private transient List<ResourceChartPanelModel> m_ComponentList;
    private JPanel resultPanel = null;
    private transient IPMSEventHandler eventHandler;
    /**
     * Granularities requested by the jump, in resource order; set only on the jump path.
     */
    private ArrayList<Integer> lstGranularity;
    /**
     * Number of panel tasks of the current build whose event-thread step has finished; reset to 0
     * by createGraphPanel before tasks start.
     */
    private int displayThreadCount = 0;
    /**
     * Position of this tab in m_ResultPanel; 0 unless the five-argument constructor is used.
     */
    private int tabIndex = 0;

    /**
     * Resource order produced by the top-N path; stays null when that path is not taken.
     */
    private transient List<IResourceInfo> resSortList = null;
    /**
     * Stores all collaborators before calling jbinit, because jbinit reads the template, the
     * resource type and the event handler to build the navigation panel.
     */
    public DataQueryResultTabPanel(IDataQueryTemplateInfo aDataQueryTemplateInfo, ResTypeInfo aResTypeInfo,
            IPMSEventHandler eventHandler, JTabbedPane m_ResultPanel) {
        setBackground(Color.WHITE);
        this.m_oResTypeInfo = aResTypeInfo;
        this.m_oDataQueryTemplateInfo = aDataQueryTemplateInfo;
        this.m_oDataQueryDataModel = new DataQueryDataModel(aDataQueryTemplateInfo);
        HelpManager.getInstance().enableHelpKey(this,
                PerfHelpFileResourceMgr.getInstance().getHelpResource("DATA_QUERY_MAIN"));
        // Read once here, so later changes to the profile setting are not seen by this tab.
        this.bShowFailureReason = ProfileSettings.getInstance().isShowFailureReason();
        this.eventHandler = eventHandler;
        this.m_ResultPanel = m_ResultPanel;
        jbinit();
    }

    public DataQueryResultTabPanel(IDataQueryTemplateInfo aDataQueryTemplateInfo, ResTypeInfo aResTypeInfo,
            IPMSEventHandler eventHandler, JTabbedPane m_ResultPanel, int tabIndex) {
        // tabIndex is assigned after the delegated constructor, so it is still 0 while jbinit
        // runs; nothing there reads it.
        this(aDataQueryTemplateInfo, aResTypeInfo, eventHandler, m_ResultPanel);
        this.tabIndex = tabIndex;
    }

    /**
     * Chooses between the top-N path, which may reorder resources before building the navigation
     * panel, and a direct build over resList in its given order.
     */
    private void constructNavigationPanel(List<IResourceInfo> resList, int timeBucket) {
        if (checkDisplayTOPN()) {
            checkAndSortTopNInstance(resList);
        } else {
            m_oNavigationPanel = new NavigationPanel(resList, this, eventHandler, timeBucket);
            // With display mode 2 and a single resource there is nothing to page through, so the
            // navigation controls are disabled.
            if (m_oDataQueryDataModel.getDataQueryTemplateInfo().getCustomSettings()
                    .getDisplayMode() == 2 && resList.size() == 1) {
                m_oNavigationPanel.disableComponent();
            }
            m_oNavigationPanel.setBackground(Color.WHITE);
        }
    }

    /**
     * Top-N ordering needs the user configuration value IS_DISPLAY_TOPN_INSTANCE equal to "1" and
     * profile result mode 0; comparing from the literal makes a null config value give false.
     */
    private boolean checkDisplayTOPN() {
        return "1".equals(UserCfgUtil
                .getUserCfgValue("IS_DISPLAY_TOPN_INSTANCE")) && 0 == ProfileSettings.getInstance()
                .getDqResultMode();
    }

    /**
     * Sets GridBagLayout and places only the navigation panel; the result area is added later by
     * createGraphPanel on its first run.
     */
    private void jbinit() {
        setLayout(new java.awt.GridBagLayout());

        List<IResourceInfo> resInfoList = m_oDataQueryTemplateInfo.getResourceConfig()
                .getResourceInfoByResType(m_oResTypeInfo);

        constructNavigationPanel(resInfoList, m_oDataQueryTemplateInfo.getCustomSettings().getTimeBucket());

        GridBagConstraints constraints = getNavigationPanelGridBagConstraints();
        add(m_oNavigationPanel, constraints);

    }

    /**
     * Places the navigation panel in grid row 2, stretched horizontally but not vertically, so the
     * result panel gets the spare height; event type 12 reuses these constraints to re-add a
     * rebuilt panel in the same place.
     */
    public GridBagConstraints getNavigationPanelGridBagConstraints() {
        GridBagConstraints navigationPanelGridBagConstraints = new GridBagConstraints();
        navigationPanelGridBagConstraints.gridy = 2;
        navigationPanelGridBagConstraints.weightx = 0.5;
        navigationPanelGridBagConstraints.weighty = 0.0;
        navigationPanelGridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        navigationPanelGridBagConstraints.insets = new Insets(2, 0, 2, 1);
        return navigationPanelGridBagConstraints;
    }

    /**
     * Runs only for display mode 2 builds. For each table panel it looks up the resource-name and
     * collection-time columns by their localized header text and, when failure reasons are shown,
     * makes sure the FAILURE_REASON column is part of the visible column model.
     */
    private void setTableSettings(boolean showFailureReason) {

        for (DataQueryBasePanel dqtp : m_lDataQueryGraphPanelList) {
            if (dqtp instanceof DataQueryTablePanel) {
                ExtendedTable etCustom = ((DataQueryTablePanel) dqtp).getDataQueryTable();
                if (null != etCustom) {
                    // The table name passes through replaceName, so a name such as a/b:c is
                    // appended to the prefix as a_b_c.
                    String strRawXmlFileName = PerfConstants.TABLE_CUST_DQ_PREFIX.concat(replaceName(etCustom
                            .getName()));
                    if (strRawXmlFileName.isEmpty()) {
                        DebugTracer.trace("strRawXmlFileName is null");
                    }
                    List<TableColumn> lsColumnsFixed = new ArrayList<TableColumn>();
                    TableColumn colVisible = null;
                    // Columns are looked up by the localized resource text, so the table's column
                    // identifiers must be those same strings.
                    String strResource = PerfResourceMgr.getInstance().getResString(
                            "PerfDataQueryTablePanel.ResourceName");
                    if (null != strResource) {
                        checkStrResource(etCustom, lsColumnsFixed, strResource);
                    } else {
                        String message = "No Such Resource in properties file. Properties Identifier: "
                                + "PerfDataQueryTablePanel.ResourceName";
                        DebugTracer.trace(message);
                    }
                    strResource = null;
                    strResource = PerfResourceMgr.getInstance()
                            .getResString("PerfDataQueryTablePanel.CollectionTime");
                    if (null != strResource) {
                        colVisible = null;
                        checkStrResource(etCustom, lsColumnsFixed, strResource);
                    } else {
                        String message = "No Such Resource in properties file. Properties Identifier: "
                                + "PerfDataQueryTablePanel.CollectionTime";
                        DebugTracer.trace(message);
                    }

                    // strResource still holds the collection-time text here, so when that string
                    // is missing from the properties the failure-reason step is skipped and
                    // traced.
                    if (showFailureReason) {
                        if (null != strResource) {
                            colVisible = null;
                            try {
                                // The column is fetched from the table's own column map, which can
                                // hold it even while it is absent from the visible column model.
                                colVisible = (TableColumn) etCustom.getColumns().get(
                                        PerfResourceMgr.getInstance().getResString("FAILURE_REASON"));
                            } catch (IllegalArgumentException ex) {
                                DebugTracer.trace(ex.toString().concat("No Such Column in Table. Column Identifier: ")
                                        .concat(strResource));
                            }
                            if (null != colVisible) {
                                // Scans the visible columns by identifier so the failure-reason
                                // column is not added a second time on repeated builds.
                                Enumeration<TableColumn> enumCols = etCustom.getColumnModel().getColumns();
                                boolean boolHasFailureCol = false;
                                while (enumCols.hasMoreElements()) {
                                    if (enumCols.nextElement().getIdentifier().toString()
                                            .equals(PerfResourceMgr.getInstance().getResString("FAILURE_REASON"))) {
                                        boolHasFailureCol = true;
                                        break;
                                    }
                                }
                                if (!boolHasFailureCol) {
                                    etCustom.getColumnModel().addColumn(colVisible);
                                }
                                lsColumnsFixed.add(colVisible);
                            }
                        } else {
                            String message = "No Such Resource in properties file. Properties Identifier: "
                                    + "FAILURE_REASON";
                            DebugTracer.trace(message);
                        }
                    }
                }
            }
        }

    }

    /**
     * Returns name with each of the nine characters \ / : * ? " < > | replaced by an underscore,
     * e.g. x/y*z gives x_y_z; a null name throws on replace.
     */
    private String replaceName(String name) {

        char cs[] = new char[] { '\\', '/', ':', '*', '?', '"', '<', '>', '|' };

        for (char c : cs) {
            name = name.replace(c, '_');
        }

        return name;
    }

    /**
     * Adds the column whose identifier is strResource to lsColumnsFixed; when the table rejects
     * the identifier with IllegalArgumentException, the failure is traced and the list is left
     * unchanged.
     */
    private void checkStrResource(ExtendedTable etCustom, List<TableColumn> lsColumnsFixed, String strResource) {
        TableColumn colVisible;
        colVisible = null;
        try {
            colVisible = etCustom.getColumn(strResource);
        } catch (IllegalArgumentException ex) {
            DebugTracer.trace(ex.toString().concat("No Such Column in Table. Column Identifier: ").concat(strResource));
        }
        if (null != colVisible) {
            lsColumnsFixed.add(colVisible);
        }
    }

    /**
     * check and sort topn instances for one instance indicator case
     */
    private void checkAndSortTopNInstance(List<IResourceInfo> resList) {
        DebugTracer.trace(1, DataQueryResultTabPanel.this.getClass().getName(),
                "checkAndSortTopNInstance", "Entry checkAndSortTopNInstance");

        // Indicators come from profile settings, not from the template, so the one-indicator rule
        // follows the profile.
        List<TemplateIndicatorInfo> indicatorInfo = ProfileSettings.getInstance().getIndicators();

        // sort only for more than one resource and exactly one indicator
        if (resList.size() > 1 && indicatorInfo.size() == 1) {
            // Kept in a field so it can be read back through getIndiId after sorting.
            indiId = indicatorInfo.get(0).getIndicatorInfo().getIndiID();
            // Sorting needs every resource's first granularity to match, e.g. first values 15 and
            // 15 keep sorting on, while 15 and 60 clear isOneInstanceIndicator and keep the given
            // order; each fetched list must be non-empty for get(0).
            Map<IResourceInfo, List<GranularityModel>> oResGranMap = DataQueryUtil.populateResourceGranularities(
                    resList, BasePerfModule.getUserId());
            // check if all resource granularities are same.
            boolean isFirst = true;
            for (List<GranularityModel> oGranList : oResGranMap.values()) {
                // set default granInfo
                if (isFirst) {
                    this.resGran = oGranList.get(0).getValue();
                    isFirst = false;
                }
                if (resGran != oGranList.get(0).getValue()) {
                    this.isOneInstanceIndicator = false;
                    break;
                }
            }

            if (isOneInstanceIndicator) {
                // call sort function
                try {
                    // The controller orders resources for the single indicator at resGran; if it
                    // throws PerfException the unsorted list is used, so a navigation panel is
                    // still built.
                    resSortList = PerfDataQueryControllerImpl.getInstance().getSortedResourceLst(
                            DataQueryResultTabPanel.this.m_oDataQueryTemplateInfo, resList, indiId, resGran);
                    DebugTracer.trace(1, DataQueryResultTabPanel.this.getClass().getName(),
                            "checkAndSortTopNInstance", "Exit checkAndSortTopNInstance");
                } catch (PerfException e) {
                    DebugTracer.trace(e);
                    DebugTracer.trace(1, DataQueryResultTabPanel.this.getClass().getName(),
                            e.toString(), "sort failed");
                    resSortList = resList;
                }
            } else {
                resSortList = resList;
            }
        } else {
            resSortList = resList;
        }

        // Unlike the direct path in constructNavigationPanel, this build never disables the
        // navigation controls and reads the time bucket from the template itself.
        m_oNavigationPanel = new NavigationPanel(resSortList, this, eventHandler, m_oDataQueryTemplateInfo
                .getCustomSettings().getTimeBucket());
        m_oNavigationPanel.setBackground(Color.WHITE);
    }

    /**
     * Rebuilds the result area for resList: refreshes granularity and indicator choices, replaces
     * the panel list from the factory, lays the panels out in one column and submits one
     * background task per panel. With a null dataQueryDataModel the previous panel list is reused,
     * so it must already exist. previousPage is passed straight to the factory.
     */
    private void createGraphPanel(List<IResourceInfo> resList, IDataQueryDataModel dataQueryDataModel,
            boolean showFailureReason, boolean previousPage) {

        DebugTracer.trace(1, this.getClass().getName(), "createGraphPanel", "Entry createGraphPanel");
        if (null != dataQueryDataModel) {
            /* generating indicatorMap and ResGranularityMap. */
            if (PerfModule.getInstance().isJumpToDataQuery()) {
                this.updateIndiInfoAndGranInfoForJump(dataQueryDataModel.getDataQueryTemplateInfo(), resList);
            } else {
                this.updateIndiInfoAndGranInfo(dataQueryDataModel.getDataQueryTemplateInfo(), resList);
            }
            // Release the previously created panels.
            if (null != m_lDataQueryGraphPanelList) {
                // Old panels are cleared and emptied before being replaced so they drop their data
                // and child components.
                int size = m_lDataQueryGraphPanelList.size();
                for (int i = 0; i < size; i++) {
                    // Destroy the object.
                    m_lDataQueryGraphPanelList.get(i).setToNull();
                    m_lDataQueryGraphPanelList.get(i).removeAll();
                }
            }
            // Generating the list of data query panel.
            m_lDataQueryGraphPanelList = DataResultPanelFactory.getDataQueryGraph(resList, dataQueryDataModel,
                    m_oResTypeInfo, showFailureReason, false, false, previousPage);
            // Column setup applies only in display mode 2 and is skipped when only min/max data is
            // shown.
            if (2 == dataQueryDataModel.getDataQueryTemplateInfo().getCustomSettings()
                    .getDisplayMode()) {
                if (!ProfileSettings.getInstance().isShowOnlyMinMaxData()) {
                    setTableSettings(showFailureReason);
                }
            }
        }
        int y = 0;
        JPanel graphPanels = new JPanel();
        graphPanels.setLayout(new GridBagLayout());
        boolean isTable = false;
        // Graph panels get their user selection reset. A lone table panel becomes the container
        // itself instead of being nested, and the loop stops before adding it to itself. Otherwise
        // each panel takes the next row, e.g. three panels land in rows 0, 1 and 2.
        for (DataQueryBasePanel aDataQueryBasePanel : m_lDataQueryGraphPanelList) {
            if (aDataQueryBasePanel instanceof DataQueryTablePanel) {
                isTable = true;
                if (1 == m_lDataQueryGraphPanelList.size()) {
                    graphPanels = aDataQueryBasePanel;
                    break;
                }
            } else {
                aDataQueryBasePanel.resetUserSelection();
            }
            GridBagConstraints gridBagConstraints = new GridBagConstraints();
            gridBagConstraints.fill = GridBagConstraints.BOTH;
            gridBagConstraints.weightx = 1.0;
            gridBagConstraints.weighty = 1.0;
            gridBagConstraints.gridwidth = 1;
            gridBagConstraints.gridheight = 1;
            gridBagConstraints.gridy = y++;
            graphPanels.add(aDataQueryBasePanel, gridBagConstraints);

        }

        // resultPanel is created and added to this tab only once; later rebuilds just empty and
        // refill it.
        if (resultPanel == null) {
            resultPanel = new JPanel();
            resultPanel.setLayout(new GridBagLayout());

            GridBagConstraints gbConstraints = new GridBagConstraints();
            gbConstraints.fill = GridBagConstraints.BOTH;
            gbConstraints.weightx = 1.0;
            gbConstraints.weighty = 1.0;
            gbConstraints.insets = new Insets(0, 0, 0, 0);

            add(resultPanel, gbConstraints);

        }

        resultPanel.removeAll();

        resultPanel.setLayout(new GridBagLayout());
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 0.5;
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.insets = new Insets(0, 6, 0, 6);
        resultPanel.add(graphPanels, gridBagConstraints);
        // Reset before any task is submitted so the count in the completion tasks refers to this
        // build's panels only.
        this.displayThreadCount = 0;
        // isTable is true when any panel is a table panel; in that case every panel goes to
        // DataQueryTableThread, which casts it to DataQueryTablePanel, so the list is expected to
        // hold table panels only.
        if (!isTable) {
            ThreadPool tPool = ThreadPool.getInstance();
            for (DataQueryBasePanel oDataQueryBasePanel : m_lDataQueryGraphPanelList) {
                // Loading indicators are switched on for all graph panels before any task is
                // submitted, so no task can finish before its indicator is shown.
                if (oDataQueryBasePanel instanceof DataQueryGraphBasePanel) {
                    ((DataQueryGraphBasePanel) oDataQueryBasePanel).showLoadData();
                }
            }
            for (DataQueryBasePanel oDataQueryBasePanel : m_lDataQueryGraphPanelList) {
                DataQueryGraphThread task = new DataQueryGraphThread(oDataQueryBasePanel);
                tPool.execute(task);
            }
        } else {
            ThreadPool tPool = ThreadPool.getInstance();
            for (DataQueryBasePanel oDataQueryBasePanel : m_lDataQueryGraphPanelList) {
                DataQueryTableThread task = new DataQueryTableThread(oDataQueryBasePanel);
                tPool.execute(task);
            }
        }
        DebugTracer.trace(1, this.getClass().getName(), "createGraphPanel", "Exit from createGraphPanel");
    }

    /**
     * Returns true as soon as one panel has a chart, or is a table panel reporting data; an empty
     * list or all-null entries give false.
     */
    private Boolean isDataAvialble() {
        for (DataQueryBasePanel oPanel : m_lDataQueryGraphPanelList) {
            if (null != oPanel) {
                if (oPanel.isChartAvailable()) {
                    return true;
                } else if (oPanel instanceof DataQueryTablePanel
                        && ((DataQueryTablePanel) oPanel).isDataAvailable()) {
                    return true;
                }
            }
        }
        return false;
    }

    /*
     * method is to be used in the case when control comes to the dataquery from
     * the jump function.
     */
    @SuppressWarnings("deprecation")
    private void updateIndiInfoAndGranInfoForJump(IDataQueryTemplateInfo dataQueryTemplateInfo,
            List<IResourceInfo> resList) {
        // Runs in order: reorder each resource's granularities so the requested one is first,
        // store them in the resource config, replace the custom settings with jump defaults, pick
        // one granularity per resource, then load indicators and store the indicator config.
        DebugTracer.trace(1, DataQueryResultTabPanel.this.getClass().getName(),
                "updateIndiInfoAndGranInfoForJump", "Entred updateIndiInfoAndGranInfoForJump");
        // The exception fallback below consumes one of these per resource in resList.
        this.lstGranularity = PerfModule.getInstance().getDqJumpRequest().getLstGranularity();
        Map<IResourceInfo, Integer> resGranMapTemp = new Hashtable<IResourceInfo, Integer>();

        IIndicatorConfig indicatorConfig = null;
        Map<IResourceInfo, List<GranularityModel>> resGranMap;
        // A missing indicator config is replaced by an empty one so indicators can still be filled
        // in and stored at the end.
        if (null != dataQueryTemplateInfo.getIndicatorConfig()) {
            indicatorConfig = dataQueryTemplateInfo.getIndicatorConfig();
        } else {
            indicatorConfig = new IndicatorConfig();
        }

        // With no requested granularities the temporary map stays empty and modifyGranMap leaves
        // every fetched list as it is.
        if (!this.lstGranularity.isEmpty()) {
            resGranMapTemp = populateTempMap(resList);
        }

        // At isNeLevel the lists cover every resource in the template rather than only resList;
        // modifyGranMap still needs an entry for each resource of resList.
        if (PerfModule.getInstance().isNeLevel())
            resGranMap = DataQueryUtil.populateResourceGranularities(
                    dataQueryTemplateInfo.getResourceConfig().getAllResourceInfo(), BasePerfModule.getUserId());
        else
            resGranMap = DataQueryUtil.populateResourceGranularities(resList, BasePerfModule.getUserId());
        // After this each resource's first entry is its requested granularity when one matched.
        resGranMap = modifyGranMap(resGranMap, resGranMapTemp);

        dataQueryTemplateInfo.getResourceConfig().setGranListByResourceInfo(resGranMap);

        /* initialize the custom setting */
        CustomSettings customSettings = getCustomSetting(dataQueryTemplateInfo.getResourceConfig());
        // The fresh settings take over the template's start time, end time and display mode, so
        // those three carry over when it replaces the template's settings below; no other field is
        // copied.
        customSettings.setStartTime(dataQueryTemplateInfo.getCustomSettings().getStartTime());
        customSettings.setEndTime(dataQueryTemplateInfo.getCustomSettings().getEndTime());
        customSettings.setDisplayMode(dataQueryTemplateInfo.getCustomSettings().getDisplayMode());
        // Each resource's default granularity here is the first entry of its reordered list.
        Map<IResourceInfo, GranularityModel> customSettingsResGranMap = getCustomSettingResGranMap(resGranMap);
        customSettings.setResGranMap(customSettingsResGranMap);

        /* Configuring granularity for all resource in customSettings */
        this.configureResSpecificGranularity(resGranMap, customSettings);

        dataQueryTemplateInfo.setCustomSettings(customSettings);
        try {
            // If the indicator fetch fails, each resource in resList gets a one-entry list built
            // from lstGranularity in order and the fetch is retried once, uncaught. lstGranularity
            // needs at least as many entries as resList, e.g. three resources and two values make
            // the iterator throw NoSuchElementException.
            DataQueryUtil.getInstanceIndicatorsByGranualrity(resGranMap, indicatorConfig, customSettings,
                    BasePerfModule.getUserId());
        } catch (Exception e) {
            DebugTracer.trace(e);
            Iterator<Integer> granIterator = lstGranularity.iterator();
            int granularity;
            GranularityModel model;
            for (IResourceInfo resource : resList) {
                granularity = granIterator.next();
                model = new GranularityModel();
                model.setValue(granularity);
                // Rebuilt models use type 0, the same type getCustomSettings sets.
                model.setType(0);
                model.setStrGran(DataQueryUtil.convertGranularityToString(model.getValue()));
                List<GranularityModel> modelList = new ArrayList<>();
                modelList.add(model);
                resGranMap.put(resource, modelList);
            }
            // Set the rebuilt granularity lists in the resource config
            dataQueryTemplateInfo.getResourceConfig().setGranListByResourceInfo(resGranMap);
            DataQueryUtil.getInstanceIndicatorsByGranualrity(resGranMap, indicatorConfig, customSettings,
                    BasePerfModule.getUserId());
        }
        dataQueryTemplateInfo.setIndicatorConfig(indicatorConfig);
        DebugTracer.trace(1, DataQueryResultTabPanel.this.getClass().getName(),
                "updateIndiInfoAndGranInfoForJump", "Entred updateIndiInfoAndGranInfoForJump");
    }

    /**
     * Maps each resource to the first granularity of its list and leaves out resources with empty
     * lists, e.g. {A:[15,60], B:[]} gives {A:15}.
     */
    private Map<IResourceInfo, GranularityModel> getCustomSettingResGranMap(
            Map<IResourceInfo, List<GranularityModel>> resGranMap) {

        HashMap<IResourceInfo, GranularityModel> customMap = new HashMap<IResourceInfo, GranularityModel>(2);

        for (java.util.Map.Entry<IResourceInfo, List<GranularityModel>> entry : resGranMap.entrySet()) {

            if (!entry.getValue().isEmpty()) {

                customMap.put(entry.getKey(), entry.getValue().get(0));
            }
        }

        return customMap;
    }

    /**
     * Picks one granularity per resource for a jump and records it with addResGran(..., true).
     * Without a selected list in the jump request the first granularity is used; with one, the
     * last GranularityModelExt that matches any selected entry wins. A null or empty list gives a
     * new, empty GranularityModel.
     */
    private void configureResSpecificGranularity(Map<IResourceInfo, List<GranularityModel>> resGranMap,
            CustomSettings customSettings) {
        GranularityModel oGranModel;
        List<GranularityModel> oGranList;
        List<GranularityModel> selectedGranlist;
        GranularityModelExt granularityModel;
        for (java.util.Map.Entry<IResourceInfo, List<GranularityModel>> entry : resGranMap.entrySet()) {
            IResourceInfo iResInfo = entry.getKey();
            oGranList = entry.getValue();
            oGranModel = new GranularityModel();

            if ((null != oGranList) && !oGranList.isEmpty()) {
                selectedGranlist = PerfModule.getInstance().getDqJumpRequest().getGranularityModelList();
                if ((null != selectedGranlist) && !selectedGranlist.isEmpty()) {
                    granularityModel = null;
                    // granularityModel keeps the latest GranularityModelExt seen, so a plain model
                    // later in the list is compared through that earlier Ext entry.
                    for (GranularityModel resGranList : oGranList) {

                        if (resGranList instanceof GranularityModelExt) {
                            granularityModel = (GranularityModelExt) resGranList;
                        }

                        for (GranularityModel selectedgranularity : selectedGranlist) {
                            // An Ext entry that shows a template name must match the selected text
                            // in full; other entries are compared only against selections
                            // containing "(".
                            if ((null != granularityModel) && granularityModel.isTempNameShow()) {
                                if (granularityModel.getStrGran().equals(selectedgranularity.getStrGran())) {
                                    oGranModel = granularityModel;
                                }
                                continue;
                            }

                            String strSelGran = selectedgranularity.getStrGran();
                            if (!strSelGran.contains("(")) {
                                continue;
                            }
                            // Only the text before "(" is compared, e.g. a selection X(Y) matches
                            // a model whose text is X.
                            String strGran = strSelGran.substring(0, strSelGran.indexOf('('));

                            if ((null != granularityModel) && granularityModel.getStrGran().equals(strGran)) {
                                oGranModel = granularityModel;
                            }
                        }
                    }
                } else {
                    oGranModel = oGranList.get(0);
                }
            }

            /* update the custom settings */
            customSettings.addResGran(iResInfo, oGranModel, true);
        }
    }

    /**
     * Pairs each resource with the requested granularity at the same index and falls back to the
     * first one when the list runs out, e.g. values [15, 60] over resources A, B, C give A 15, B
     * 60, C 15; lstGranularity must not be empty.
     */
    private Map<IResourceInfo, Integer> populateTempMap(List<IResourceInfo> allResourceInfo) {
        Map<IResourceInfo, Integer> tempMap = new HashMap<IResourceInfo, Integer>();
        Integer gran = null;
        for (int i = 0; i < allResourceInfo.size(); i++) {
            gran = lstGranularity.size() <= i ? lstGranularity.get(0) : lstGranularity.get(i);
            tempMap.put(allResourceInfo.get(i), gran);
        }
        return tempMap;
    }

    /**
     * More than one resource in the whole configuration, not just the current page, selects the
     * multi-resource defaults.
     */
    private CustomSettings getCustomSetting(IResourceConfig resConfig) {
        CustomSettings customSettings;
        if (resConfig.getAllResourceInfo().size() > 1) {
            customSettings = this.getCustomSettings(lstGranularity, true);
        } else {
            customSettings = this.getCustomSettings(lstGranularity, false);
        }
        return customSettings;
    }

    /**
     * this function initialize the customsettings with default values for a jump operation.
     */
    private CustomSettings getCustomSettings(List<Integer> granularity, boolean isMultiRes) {
        CustomSettings settings = new CustomSettings();
        if (isMultiRes) {
            // Multi-resource jumps use time bucket 2 and a fixed granularity of type 0: the first
            // requested value, or 5 when none was requested.
            settings.setTimeBucket(2);
            GranularityModel aGranModel = new GranularityModel();
            if (null != granularity && !granularity.isEmpty()) {
                aGranModel.setValue(granularity.get(0));
            } else {
                aGranModel.setValue(5);
            }
            aGranModel.setType(0);
            settings.setGranularity(aGranModel);
        } else {
            // A single resource gets no fixed granularity; its time bucket is 2 when raw data is
            // enabled and 6 otherwise.
            if (PerfGraphUtil.isRawDataEnabled()) {
                settings.setTimeBucket(2);
            } else {
                settings.setTimeBucket(6);
            }
        }
        return settings;
    }

    /**
     * For each resource in tempGranMap, moves the model whose value equals the requested one to
     * the front, e.g. [5, 15, 60] with 15 requested becomes [15, 5, 60]; with no match the order
     * is kept. itr.remove also takes the match out of the original list before the new list is
     * stored. Every key of tempGranMap must have a list in granMap.
     */
    private Map<IResourceInfo, List<GranularityModel>> modifyGranMap(
            Map<IResourceInfo, List<GranularityModel>> granMap, Map<IResourceInfo, Integer> tempGranMap) {
        List<GranularityModel> tempList = null;
        for (java.util.Map.Entry<IResourceInfo, Integer> entry : tempGranMap.entrySet()) {
            IResourceInfo iResInfo = entry.getKey();
            tempList = new ArrayList<GranularityModel>();

            List<GranularityModel> granularityModelList = granMap.get(iResInfo);
            GranularityModel model = null;
            Iterator<GranularityModel> itr = granularityModelList.iterator();
            while (itr.hasNext()) {
                model = itr.next();
                if (model.getValue() == tempGranMap.get(iResInfo)) {
                    tempList.add(model);
                    itr.remove();
                    break;
                }
            }

            tempList.addAll(granularityModelList);

            granMap.put(iResInfo, tempList);
        }
        return granMap;
    }

    /**
     * Normal path: fetches granularity lists for oResList, picks one per resource and records it
     * with addResGran(..., false), then loads indicators only for resources that have none
     * selected at their chosen granularity.
     */
    private void updateIndiInfoAndGranInfo(IDataQueryTemplateInfo oDataQueryTemplateInfo, List<IResourceInfo> oResList) {

        IIndicatorConfig oIndicatorsConfig;
        List<GranularityModel> oLstGraModel;
        int counter = 0;
        GranularityModel oTempGran;
        List<IResourceInfo> indiUnSelResList;
        Map<IResourceInfo, List<GranularityModel>> oUnSelResIndiGranMap;
        ArrayList<GranularityModel> oSelectedGranlist;

        Map<IResourceInfo, List<GranularityModel>> oResGranMap = DataQueryUtil.populateResourceGranularities(oResList,
                BasePerfModule.getUserId());
        oDataQueryTemplateInfo.getResourceConfig().setGranListByResourceInfo(oResGranMap);
        List<GranularityModel> oGranList;
        boolean isPTN = false;
        for (java.util.Map.Entry<IResourceInfo, List<GranularityModel>> entry : oResGranMap.entrySet()) {
            IResourceInfo iResInfo = entry.getKey();
            oGranList = entry.getValue();
            // PTN or transmit resources with several granularities get the cached template's entry
            // moved to the front; isPTN stays true for the remaining entries once set.
            if (PMSUtil.isPTNOrTransmitTDT(iResInfo.getTdtName()) && oGranList.size() > 1) {
                reArrangeGranList(oGranList);
                isPTN = true;

            }
            GranularityModel oGranularityModel = new GranularityModel();
            if ((null != oGranList) && !oGranList.isEmpty()) {
                int iGranListSize = oGranList.size();
                // First choice is the granularity already held in custom settings for this
                // resource, matched by toString; a match stops counter below the list size.
                oTempGran = oDataQueryTemplateInfo.getCustomSettings().getGranularity(iResInfo);
                for (counter = 0; counter < iGranListSize; counter++) {
                    oGranularityModel = oGranList.get(counter);
                    if ((null != oTempGran) && (null != oGranularityModel)) {
                        if ((null != oTempGran.toString())
                                && (oTempGran.toString().equals(oGranularityModel.toString()))) {
                            break;
                        }
                    }
                }

                // Second choice, tried only when the first found nothing: the jump request's first
                // selected granularity, if its text contains "(" and equals a model's text.
                if (counter == oGranList.size()) {
                    for (counter = 0; counter < iGranListSize; counter++) {
                        oGranularityModel = oGranList.get(counter);
                        if (null != PerfModule.getInstance().getDqJumpRequest()) {
                            oSelectedGranlist = PerfModule.getInstance().getDqJumpRequest().getGranularityModelList();
                            if ((null != oSelectedGranlist) && !oSelectedGranlist.isEmpty()) {
                                String strSelGran = oSelectedGranlist.get(0).getStrGran();
                                if (strSelGran.contains("(")) {
                                    if (strSelGran.equals(oGranularityModel.toString())) {
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }
                // counter equal to the size means neither search matched, so the first granularity
                // is used.
                if (counter == oGranList.size()) {
                    oGranularityModel = oGranList.get(0); // Default select first
                    // item
                }

                // With a non-empty template-name map, more than one choice, a PTN entry seen and a
                // current granularity, the pick is replaced by getGranModelForPTN, which returns
                // an empty model when the map has no usable entry.
                if ((PMSUtil.getPTNTemplateNameMap().size() != 0) && (iGranListSize > 1) && isPTN && (oTempGran != null)) {

                    oGranularityModel = getGranModelForPTN(oGranList, oTempGran);
                }

            }

            oDataQueryTemplateInfo.getCustomSettings().addResGran(iResInfo, oGranularityModel, false);
        }
        oIndicatorsConfig = oDataQueryTemplateInfo.getIndicatorConfig();

        // Select indicators for the resources that have no indicators selected yet.
        indiUnSelResList = new ArrayList<IResourceInfo>();
        // A resource needs indicators loaded only when its config holds no indicator conditions at
        // the granularity just chosen.
        for (IResourceInfo oResInfo : oResList) {
            List<IndicatorConditionInfo> oIndiList = oDataQueryTemplateInfo.getIndicatorConfig()
                    .getIndicatorConditionInfo(oResInfo, oDataQueryTemplateInfo.getCustomSettings()
                            .getResGranMap().get(oResInfo));

            if (null != oIndiList && !oIndiList.isEmpty()) {
                continue;
            } else {
                indiUnSelResList.add(oResInfo);
            }
        }
        oUnSelResIndiGranMap = new Hashtable<IResourceInfo, List<GranularityModel>>();
        // Only resources that have a fetched granularity list are passed on.
        for (IResourceInfo lResInfo : indiUnSelResList) {
            oLstGraModel = oResGranMap.get(lResInfo);

            if (null != oLstGraModel) {
                oUnSelResIndiGranMap.put(lResInfo, oResGranMap.get(lResInfo));
            }
        }
        // The indicator fetch is skipped entirely when every resource already has indicators.
        if (!oUnSelResIndiGranMap.isEmpty()) {
            DataQueryUtil.getInstanceIndicatorsByGranualrity(oUnSelResIndiGranMap, oIndicatorsConfig,
                    oDataQueryTemplateInfo.getCustomSettings(), PerfModule.getUserId());
        } else {
            DebugTracer.trace(1, this.getClass().getName(), "updateIndiInfoAndGranInfo",
                    "UnSelResIndiGranMap is empty and not need to call getInstanceIndicatorsByGranualrity()");
        }
        oDataQueryTemplateInfo.setIndicatorConfig(oIndicatorsConfig);
    }

    /**
     * Looks up the template name stored under oTempGran's text and returns the list entry whose
     * text equals it, removing the map entry so each mapping applies once; with no entry or no
     * match it returns a new GranularityModel.
     */
    private GranularityModel getGranModelForPTN(List<GranularityModel> oGranList, GranularityModel oTempGran) {
        GranularityModel granularityModel = new GranularityModel();
        String strName = PMSUtil.getPTNTemplateNameMap().get(oTempGran.toString());

        if (null != strName) {
            for (GranularityModel oGranModel : oGranList) {
                if (strName.equals(oGranModel.toString())) {
                    granularityModel = oGranModel;
                    PMSUtil.getPTNTemplateNameMap().remove(oTempGran.toString());
                    break;
                }
            }
        }
        return granularityModel;
    }

    /**
     * Replaces m_ComponentList with the printable chart models of graph panels that have a chart,
     * plus those of table panels; print reads that list, so this must run first. Any panel that is
     * neither graph type is cast to DataQueryTablePanel.
     */
    public synchronized List<ResourceChartPanelModel> getComponentList() {

        m_ComponentList = new ArrayList<ResourceChartPanelModel>(4);
        for (DataQueryBasePanel basePanel : m_lDataQueryGraphPanelList) {
            if (basePanel instanceof DataQueryGraphPanel) {
                if (basePanel.isChartAvailable()) {
                    m_ComponentList.addAll(((DataQueryGraphPanel) basePanel).getComponentList());
                }
            } else if (basePanel instanceof DataQueryBITSGraphPanel) {
                if (basePanel.isChartAvailable()) {
                    m_ComponentList.addAll(((DataQueryBITSGraphPanel) basePanel).getComponentList());
                }
            } else {
                m_ComponentList.addAll(((DataQueryTablePanel) basePanel).getComponentList());
            }
        }
        return m_ComponentList;
    }

    /**
     * Printable callback in which each page index maps to one entry of m_ComponentList. Indexes
     * past the end end the job, and entries that are not XChart panels count as pages but draw
     * nothing. The legend is turned on for printing and hidden again in the finally block, which
     * also disposes the page graphics.
     */
    @SuppressWarnings("unchecked")
    public synchronized int print(Graphics oPageGraphics, PageFormat oPageFormat, int iPageIndex)
            throws PrinterException {

        DebugTracer.trace(1, this.getClass().getName(), "print method", "Enter print");
        // m_ComponentList must already be filled by getComponentList; both methods are
        // synchronized on this panel.
        if (iPageIndex >= m_ComponentList.size()) {
            return Printable.NO_SUCH_PAGE;
        }

        java.awt.Component oPrintedPanel = null;
        ResourceChartPanelModel oChartPanel = null;
        oChartPanel = m_ComponentList.get(iPageIndex);
        oPrintedPanel = oChartPanel.getChartPanel();

        if (!(oPrintedPanel instanceof XChartPanel)) {
            return Printable.PAGE_EXISTS;
        }
        XChartPanel<? extends Chart<? extends Styler, ? extends Series>> oPanel =
                (XChartPanel<? extends Chart<? extends Styler, ? extends Series>>) oPrintedPanel;
        try {
            // Moves the origin to the printable area so drawing starts at its top-left corner.
            oPageGraphics.translate((int) oPageFormat.getImageableX(), (int) oPageFormat.getImageableY());

            int w = (int) oPageFormat.getImageableWidth();
            int h = (int) oPageFormat.getImageableHeight();
            if ((w == 0) || (h == 0)) {
                return NO_SUCH_PAGE;
            }
            String strTitle = oChartPanel.getTitle();
            if (strTitle.length() > 80) {

                String tiltlePart1 = strTitle.substring(0, strTitle.indexOf(" -- ") + 4);
                String tiltlePart2 = strTitle.substring(strTitle.indexOf(" -- ") + 4);

                oPageGraphics.drawString(tiltlePart1, 0, 0);
                oPageGraphics.drawString(tiltlePart2, 0, 12);
            } else {
                oPageGraphics.drawString(strTitle, 0, 0);
            }

            oPanel.getChart().getStyler().setChartTitleVisible(true);
            // The legend goes below the chart in one column, with a 12-point font chosen by
            // whether the locale's country contains CN.
            oPanel.getChart().getStyler().setLegendPosition(Styler.LegendPosition.OutsideS);
            oPanel.getChart().getStyler().setLegendLayout(Styler.LegendLayout.Vertical);
            int size = 12;
            if(ResourceMng.getInstance().getLocale().getCountry().contains("CN")) {
                oPanel.getChart().getStyler().setLegendFont(new Font("microsoft yahei", Font.PLAIN, size));
            }
            else {
                oPanel.getChart().getStyler().setLegendFont(new Font("HuaweiSans", Font.PLAIN, size));
            }
            oPanel.getChart().getStyler().setLegendPadding(1);
            oPanel.getChart().getStyler().setLegendVisible(true);

            if(oPageGraphics instanceof Graphics2D) {
                // The chart is painted 60 units taller than the imageable height.
                oPanel.getChart().paint((Graphics2D) oPageGraphics, w,h + 60);
            }
            oPanel.getChart().paint((Graphics2D) oPageGraphics, w, h + 60);
        }

        catch (Exception exception) {
            DebugTracer.trace(exception);
        }

        finally {
            // The entry for this page is read again so the legend is hidden on the chart that was
            // printed, leaving the on-screen chart without a legend.
            if (iPageIndex < m_ComponentList.size()) {
                oChartPanel = m_ComponentList.get(iPageIndex);
                oPrintedPanel = oChartPanel.getChartPanel();
                oPanel = (XChartPanel<? extends Chart<? extends Styler, ? extends Series>>) oPrintedPanel;
            }
            oPanel.getChart().getStyler().setLegendVisible(false);
            oPageGraphics.dispose();
        }
        return Printable.PAGE_EXISTS;
    }

    /**
     * Ignores null events; otherwise passes the type, the source and the previous-page flag on.
     */
    @Override
    public void onEvent(PMSEvent oEvent) {
        if (oEvent != null) {
            handleDataQueryEvent(oEvent.getEventType(), oEvent.getSource(), oEvent.isPreviousPage());
        }
    }

    /**
     * Dispatches by event type, and each case checks the source's type first and ignores a
     * mismatch. Types 0, 25 and 26 rebuild for the resource list carried by the event, types 1, 2,
     * 5, 6 and 7 change settings or simply rebuild the navigation panel's current page, and type
     * 12 rebuilds the navigation panel itself.
     */
    private void handleDataQueryEvent(int eventType, Object source, boolean previousPage) {
        switch (eventType) {
        case 0:
            if (source instanceof List<?>) {
                @SuppressWarnings("unchecked")
                List<IResourceInfo> resList = (List<IResourceInfo>) source;
                // Only type 0 forwards the event's previous-page flag; every other rebuild passes
                // false.
                createGraphPanel(resList, this.m_oDataQueryDataModel, this.bShowFailureReason, previousPage);
            }

            break;

        case 1:
            if (source instanceof GraphDisplayMode) {
                GraphDisplayMode oMode = (GraphDisplayMode) source;
                handleDisplayModeChange(oMode);
            }

            break;
        case 2:
            if (source instanceof TimeBucketInfo) {
                TimeBucketInfo oMode = (TimeBucketInfo) source;
                handleTimeBucketModeChange(oMode);
            }

            break;
        case 5:

            if (source instanceof Boolean) {
                handleMultipleYAxisMode((Boolean) source);
            }
            break;

        case 6:
            if (source instanceof Boolean) {
                handleHighlighThresholdCrossed((Boolean) source);
            }
            break;
        case 7:
            if (source instanceof Map<?, ?>) {
                handleProfileIndicatorChange((Map<?, ?>) source);
            }
            break;
        case 12:
            // Rebuilds the navigation panel from the template's current resources for this type
            // and puts it back in row 2; the old one is removed first so only one is present.
            List<IResourceInfo> resInfoList = m_oDataQueryTemplateInfo.getResourceConfig().getResourceInfoByResType(
                    m_oResTypeInfo);
            this.setNavigationPanelToNull();
            this.constructNavigationPanel(resInfoList, m_oDataQueryTemplateInfo.getCustomSettings().getTimeBucket());
            add(m_oNavigationPanel, getNavigationPanelGridBagConstraints());
            break;
        case 25:
        case 26:
            if (source instanceof List<?>) {
                @SuppressWarnings("unchecked")
                List<IResourceInfo> resList = (List<IResourceInfo>) source;
                // The data model is cleared and start and end times are recomputed for the current
                // time bucket before the rebuild, so data is fetched again.
                m_oDataQueryDataModel.clearDataModel();
                // recalculate the start and end time for the current time bucket
                CustomSettings customSettings = m_oDataQueryDataModel.getDataQueryTemplateInfo().getCustomSettings();
                CommonUtility.setStartAndEndTime(customSettings, customSettings.getTimeBucket());
                createGraphPanel(resList, m_oDataQueryDataModel, this.bShowFailureReason, false);
            }
            break;

        default:
            DebugTracer.trace(1, this.getClass().getName(), "handleDataQueryEvent",
                    "Should not reach here for the event id is not known " + eventType);
        }
    }

    /**
     * Rebuilds the navigation panel's current page from the data model and settings as they stand.
     */
    private void handleMultipleYAxisMode(boolean isMultiYAxis) {
        List<IResourceInfo> resList = m_oNavigationPanel.getPagingObj().getCurrentPageResources();
        createGraphPanel(resList, this.m_oDataQueryDataModel, this.bShowFailureReason, false);

    }

    /**
     * The source maps resource type IDs to template indicators. For each resource in the indicator
     * table whose type ID matches a key, the model's indicator and data maps and that resource's
     * condition list at its current granularity are cleared, and each template indicator is added
     * back as selected. The current page is rebuilt afterwards.
     */
    private void handleProfileIndicatorChange(Map<?, ?> source) {
        @SuppressWarnings("unchecked")
        Map<Integer, List<TemplateIndicatorInfo>> resTempalteInfo = (Map<Integer, List<TemplateIndicatorInfo>>) source;
        Iterator<Map.Entry<IResourceInfo, Map<GranularityModel, List<IndicatorConditionInfo>>>> resGranIndiMap;

        resGranIndiMap = this.m_oDataQueryDataModel.getDataQueryTemplateInfo().getIndicatorConfig()
                .getResGranIndicatorMapTable().entrySet().iterator();
        List<TemplateIndicatorInfo> templateIndicatorInfo = null;

        while (resGranIndiMap.hasNext()) {
            Map.Entry<IResourceInfo, Map<GranularityModel, List<IndicatorConditionInfo>>> resGranIndiEntry = resGranIndiMap
                    .next();
            IResourceInfo resourceKey = resGranIndiEntry.getKey();
            Map<GranularityModel, List<IndicatorConditionInfo>> granIndiValueForRes = resGranIndiEntry.getValue();
            Iterator<Map.Entry<Integer, List<TemplateIndicatorInfo>>> resIdTemplateInfo = resTempalteInfo.entrySet()
                    .iterator();
            while (resIdTemplateInfo.hasNext()) {
                Map.Entry<Integer, List<TemplateIndicatorInfo>> resTempalteInfoEntry = resIdTemplateInfo.next();
                if (resourceKey.getResTypeInfo().getResourceTypeId() == resTempalteInfoEntry.getKey()) {

                    GranularityModel granModel = this.m_oDataQueryDataModel
                            .getDataQueryTemplateInfo().getCustomSettings().getResGranMap().get(resourceKey);
                    // The condition list for the resource's current granularity must exist,
                    // because clear is called on it directly.
                    this.m_oDataQueryDataModel.getIndicatorMap().clear();
                    this.m_oDataQueryDataModel.clearDataMap();
                    (granIndiValueForRes.get(this.m_oDataQueryDataModel.getDataQueryTemplateInfo().getCustomSettings()
                            .getResGranMap().get(resourceKey))).clear();
                    IndicatorConditionInfo indiInfo = null;
                    templateIndicatorInfo = resTempalteInfoEntry.getValue();
                    for (TemplateIndicatorInfo templateIndiInfo : templateIndicatorInfo) {
                        indiInfo = new IndicatorConditionInfo();
                        indiInfo.setIndicator(templateIndiInfo.getIndicatorInfo());
                        indiInfo.setSelected(true);
                        this.m_oDataQueryDataModel.getDataQueryTemplateInfo().getIndicatorConfig()
                                .addIndicatorInfo(resourceKey, granModel, indiInfo);
                    }
                }
            }

        }
        List<IResourceInfo> resList = m_oNavigationPanel.getPagingObj().getCurrentPageResources();
        createGraphPanel(resList, this.m_oDataQueryDataModel, this.bShowFailureReason, false);
    }

    private void handleHighlighThresholdCrossed(boolean isHighlight) {
        List<IResourceInfo> resList = m_oNavigationPanel.getPagingObj().getCurrentPageResources();
        createGraphPanel(resList, this.m_oDataQueryDataModel, this.bShowFailureReason, false);

    }

    /**
     * Stores the new bucket ID, recalculates start and end time for it and rebuilds the current
     * page; nothing happens once the data model has been released.
     */
    private void handleTimeBucketModeChange(TimeBucketInfo iTimeBucketInfo) {
        if (null != m_oDataQueryDataModel) {
            m_oDataQueryDataModel.getDataQueryTemplateInfo().getCustomSettings().setTimeBucket(iTimeBucketInfo.getId());
            // recalculate the start and end time for the new time bucket
            CustomSettings customSettings = m_oDataQueryDataModel.getDataQueryTemplateInfo().getCustomSettings();
            CommonUtility.setStartAndEndTime(customSettings, customSettings.getTimeBucket());
            this.m_oDataQueryDataModel.getDataQueryTemplateInfo().getCustomSettings()
                    .setStartTime(customSettings.getStartTime());
            this.m_oDataQueryDataModel.getDataQueryTemplateInfo().getCustomSettings()
                    .setEndTime(customSettings.getEndTime());
            List<IResourceInfo> resList = m_oNavigationPanel.getPagingObj().getCurrentPageResources();
            createGraphPanel(resList, this.m_oDataQueryDataModel, this.bShowFailureReason, false);
        }
    }

    /**
     * Stores the mode's ID in the custom settings and rebuilds the navigation panel's current
     * page, so the navigation panel must exist.
     */
    public void handleDisplayModeChange(GraphDisplayMode mode) {

        this.m_oDataQueryDataModel.getDataQueryTemplateInfo().getCustomSettings().setDisplayMode(mode.getId());

        List<IResourceInfo> resList = m_oNavigationPanel.getPagingObj().getCurrentPageResources();
        createGraphPanel(resList, this.m_oDataQueryDataModel, this.bShowFailureReason, false);

    }

    public int getModuleId() {
        return 0;
    }

    /**
     * Returns the live panel list, which is null before the first build and after setToNull.
     */
    public List<DataQueryBasePanel> getDisplayPanelComponents() {
        return m_lDataQueryGraphPanelList;
    }

    @Override
    public DataQueryDataModel getDataQueryDataModel() {
        return this.m_oDataQueryDataModel;
    }

    public ResTypeInfo getResTypeInfo() {
        return m_oResTypeInfo;
    }

    /**
     * Null unless the top-N path in checkAndSortTopNInstance has run.
     */
    public List<IResourceInfo> getResSortList() {
        return resSortList;
    }

    /**
     * Tears the tab down: removes the navigation panel, clears and drops all result panels, the
     * data model and the template reference, then removes every child. With the panel list now
     * null, graph tasks still finishing afterwards stop at their null check.
     */
    public void setToNull() {
        this.setNavigationPanelToNull();
        // Makes the components available for the garbage collector.
        if (null != m_lDataQueryGraphPanelList) {
            int size = m_lDataQueryGraphPanelList.size();
            for (int i = 0; i < size; i++) {
                // Destroy the object.
                m_lDataQueryGraphPanelList.get(i).setToNull();
                m_lDataQueryGraphPanelList.get(i).removeAll();
            }
            m_lDataQueryGraphPanelList.clear();
            m_lDataQueryGraphPanelList = null;

        }
        if (resultPanel != null) {
            resultPanel.removeAll();
            resultPanel = null;
        }
        if (null != this.m_oDataQueryDataModel) {
            this.m_oDataQueryDataModel.clearDataMap();
            this.m_oDataQueryDataModel.clearDataModel();
            this.m_oDataQueryDataModel = null;
        }

        if (null != m_oDataQueryTemplateInfo) {
            m_oDataQueryTemplateInfo = null;
        }
        this.removeAll();

    }

    /**
     * Removes the navigation panel from this container before clearing it, so a rebuilt one can be
     * added without a duplicate; a second call does nothing.
     */
    public void setNavigationPanelToNull() {
        if (null != m_oNavigationPanel) {
            remove(m_oNavigationPanel);
            m_oNavigationPanel.setToNull();
            m_oNavigationPanel.removeAll();
            m_oNavigationPanel = null;
        }

    }

    public NavigationPanel getNavigationPanel() {
        return m_oNavigationPanel;
    }

    /**
     * Reads the template's custom settings, so it throws once setToNull has nulled the template.
     */
    public int getDisplayMode() {
        return m_oDataQueryTemplateInfo.getCustomSettings().getDisplayMode();

    }

    /**
     * Moves to the page holding selectedRes; a negative page index from the paging object leaves
     * the page unchanged.
     */
    public void selectResourceInPanel(IResourceInfo selectedRes) {
        int pageIndex = m_oNavigationPanel.getPagingObj().getPageIndexOfResource(selectedRes);
        if (pageIndex >= 0) {
            m_oNavigationPanel.gotoPageIndex(pageIndex);
        }
    }

    /**
     * Unregisters this listener from the event handler when the object is finalized.
     */
    @Override
    protected void finalize() throws Throwable {
        if (null != eventHandler) {
            eventHandler.removeListener(this);
        }
        super.finalize();
    }

    /*
     * Moves the granularity whose text ends with the cached template name followed by ')' to the front of the list,
     * swapping it with the first entry.
     */
    private void reArrangeGranList(List<GranularityModel> granList) {

        // A cached template name T gives the suffix T), e.g. [a, b(T), c] becomes [b(T), a, c]; a
        // match at index 0 or no match leaves the list as it is.
        String toppGran = PerfModule.getInstance().getCachedTemplateName() + ")";
        int index = 0;

        for (int i = 0; i < granList.size(); i++) {
            if (granList.get(i).toString().endsWith(toppGran)) {
                index = i;
                break;
            }
        }

        if (index > 0) {
            GranularityModel granModel = granList.get(index);
            granList.set(index, granList.get(0));
            granList.set(0, granModel);
        }

    }

    /**
     * Default serialization only, so transient fields such as the data model, template, resource
     * type and event handler come back null.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        out.defaultWriteObject();
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
    }

    public int getIndiId() {
        return indiId;
    }

    /**
     * Jackson maps the JSON property indiID to this setter.
     */
    @JsonProperty("indiID")
    public void setIndiId(int indiId) {
        this.indiId = indiId;
    }

    public int getResGran() {
        return resGran;
    }

    public void setResGran(int resGran) {
        this.resGran = resGran;
    }

    /**
     * Background task for one graph panel: builds its data set on the pool thread, then finishes
     * on the Swing event thread.
     */
    class DataQueryGraphThread implements Runnable {

        private DataQueryBasePanel aDataQueryBasePanel;

        @Override
        public void run() {
            // Data building runs on the pool thread; the display update is queued to the event
            // thread.
            aDataQueryBasePanel.createDataSet();
            SwingUtilities.invokeLater(new Runnable() {
                @Override
                public void run() {
                    DebugTracer.trace(1, this.getClass().getName(), "DataQueryGraphThread ",
                            "PMS Thread --> Enter data query base panel update display thread");
                    // In case the data list is null, object might be destroyed.
                    if (null == m_lDataQueryGraphPanelList) {
                        DebugTracer.trace(1, this.getClass().getName(), "initComponents ",
                                "Data list is null, Exit data query base panel update display thread");
                        return;
                    }
                    // Stops the loading indicator switched on in createGraphPanel and redraws the
                    // panel.
                    if (aDataQueryBasePanel instanceof DataQueryGraphBasePanel) {
                        ((DataQueryGraphBasePanel) aDataQueryBasePanel).stopLoadDataProgress(false);
                        aDataQueryBasePanel.updateDisplay();
                    }
                    // displayThreadCount is changed only on the event thread, so increments from
                    // different tasks do not race; when the last panel of this build finishes and
                    // this tab is selected, an event carrying isDataAvialble() is sent.
                    if (++displayThreadCount == m_lDataQueryGraphPanelList.size()
                            && (m_ResultPanel.getSelectedIndex() == tabIndex)) {
                        PMSEvent oEvent = new PMSEvent(0, 18, isDataAvialble());
                        eventHandler.notifyEvent(oEvent);
                    }

                    DebugTracer.trace(1, this.getClass().getName(), "initComponents ",
                            "PMS Thread --> Exit data query base panel update display thread");
                }
            });
            int iIndex;
            // look up the tab of each resource type; for a sub tab find its sub type name
            for (ResTypeInfo oResTypeInfo : m_oDataQueryTemplateInfo.getResourcesByResType().keySet()) {
                String strTabName = oResTypeInfo.getResourceTypeName();
                iIndex = -1;

                for (int i = 0; i < m_ResultPanel.getTabCount(); i++) {
                    if (0 == Collator.getInstance().compare(strTabName, m_ResultPanel.getTitleAt(i))) {
                        iIndex = i;
                        break;
                    }
                }
                if (iIndex == -1) {
                    String strSubTabName = "";
                    List<IResourceInfo> resourceInfos = m_oDataQueryTemplateInfo.getResourceConfig()
                            .getAllResourceInfo();
                    for (IResourceInfo resourceInfo : resourceInfos) {
                        if (!PerfModule.getInstance().getJumpToDataQueryFromMonitorConfigMemberPanel()
                                && !m_oDataQueryTemplateInfo.getResourceConfig().isMember(resourceInfo.getLogicId())) {
                            continue;
                        }
                        ResSubTypeInfo resSubType = DataQueryMainFrame.getInstance().getResSubType(
                                oResTypeInfo.getResourceTypeId(), oResTypeInfo.getMainResTypeID());
                        if (null == resSubType) {
                            continue;
                        }
                        strSubTabName = resSubType.getSubTypeName();
                        break;
                    }
                }
            }

        }

        public DataQueryGraphThread(DataQueryBasePanel aDataQueryBasePanel) {
            this.aDataQueryBasePanel = aDataQueryBasePanel;
        }
    }

    /**
     * Table counterpart of DataQueryGraphThread: builds the table display on the pool thread, then
     * counts completion on the event thread and reports data availability when the last panel is
     * done and this tab is selected.
     */
    class DataQueryTableThread implements Runnable {

        private DataQueryBasePanel aDataQueryBasePanel;

        @Override
        public void run() {
            ((DataQueryTablePanel) aDataQueryBasePanel).createDisplay(bShowFailureReason);
            SwingUtilities.invokeLater(new Runnable() {
                @Override
                public void run() {
                    if (++displayThreadCount == m_lDataQueryGraphPanelList.size() && (m_ResultPanel.getSelectedIndex() == tabIndex)) {
                        PMSEvent oEvent = new PMSEvent(0, 18, isDataAvialble());
                        eventHandler.notifyEvent(oEvent);
                    }
                }
            });
        }

        public DataQueryTableThread(DataQueryBasePanel aDataQueryBasePanel) {
            this.aDataQueryBasePanel = aDataQueryBasePanel;

        }

    }
}
