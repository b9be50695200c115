/*
 * Builds a split result view for history performance queries: a resource list on the left and,
 * inside a scroll pane on the right, a graph or table page chosen from the selected session's
 * result mode. On construction and whenever the selected resource changes, getDataFromServer fills
 * the session's query result from the server and resolves its indicators. It can also merge
 * offline failure-reason values into cells shown as "--" or "NA", and it applies threshold info.
 * The session field, the result page and the split pane are shared by all handlers, and
 * resourceChanged and resourceAdded discard and rebuild the split pane and result page.
 */
package com.huawei.pms.historydata.view;

import com.huawei.pms.dq.saveall.models.SaveResChartModel;
import com.huawei.pms.dq.view.DataQueryResultTabPanel;
import com.huawei.pms.historydata.common.HistoryDataCommonUtil;
import com.huawei.pms.historydata.common.HistoryDataFileUtil;
import com.huawei.pms.historydata.controller.HistoryDataManager;
import com.huawei.pms.historydata.controller.HistoryDataServerController;
import com.huawei.pms.historydata.model.DataQueryResourceInfo;
import com.huawei.pms.historydata.model.DataQueryTemplateInfo;
import com.huawei.pms.historydata.model.HistoryDataFileInfo;
import com.huawei.pms.historydata.model.HistoryQuerySession;
import com.huawei.pms.historydata.model.IDataQueryResultModel;
import com.huawei.pms.historydata.model.IDataQuerySession;
import com.huawei.pms.historydata.model.IndicatorDataValue;
import com.huawei.pms.historydata.model.PerformanceValue;
import com.huawei.pms.historydata.model.ProfileSettings;
import com.huawei.pms.historydata.view.graph.HistoryGraphResultPanel;
import com.huawei.pms.historydata.view.table.HistoryTableResultPanel;
import com.huawei.pms.monitorconfiguration.common.StExtAttrParam;
import com.huawei.pms.monitorconfiguration.common.StResource;
import com.huawei.pms.realtimeperformance.controller.RTPManager;
import com.huawei.pmsutility.common.PerfConstants;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.util.CommonUtility;
import com.huawei.pmsutility.common.util.PMSUtil;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.pmsutility.customperiod.data.GranularityModel;
import com.huawei.pmsutility.dataquery.common.HistoryDataConstants;
import com.huawei.pmsutility.dq.event.IPMSEventHandler;
import com.huawei.pmsutility.dq.model.IResourceInfo;
import com.huawei.pmsutility.dq.model.ResTypeInfo;
import com.huawei.pmsutility.dq.model.ResourceInfo;
import com.huawei.pmsutility.monitorconfiguration.common.ColumnNameInfo;
import com.huawei.pmsutility.monitortemplate.data.common.PerfIndicatorInfo;
import com.huawei.pmsutility.monitortemplate.data.common.TemplateIndicatorInfo;
import com.swimap.iview.portal.external.CloudSopEnv;
import com.swimap.iview.util.DebugTracer;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.io.File;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.swing.JScrollPane;
import javax.swing.JSplitPane;

/**
 * This Class contains Panel which shows result in suited form like Table And Graph.
 *
 */

public class HistoryDataResultBasePanel extends IHistoryDataResultBasePanel {

    /**
     * Initial capacity of the list of alarm-jump indicator IDs.
     */
    private static final int CAPACITY_ONE = 1;
    private static final int ZERO_INDEX_ELEMENT = 0;
    private static final String INDICATOR_DELIM = "@@";
    private static final long serialVersionUID = 745374318922895948L;
    /**
     * Graph or table page in the right pane. It is null when the session is null or when the
     * session's result mode is none of the three handled modes.
     */
    private IHistoryResultPanel resultPage;
    private JSplitPane spliterRes;
    /**
     * Transient, so defaultWriteObject does not write it and it is null after deserialization. It
     * is used to build the resource list and to size the divider.
     */
    private final transient HistoryQuerySession querySession;
    private JScrollPane pane = new JScrollPane();
    private HistoryDataResourceListPanel resourceListPanel;
    /**
     * Resource session currently displayed. resourceChanged and resourceAdded replace it, and it
     * is also transient.
     */
    private transient IDataQuerySession session;
    /**
     * Kept so that resourceAdded can attach the same handler to the rebuilt resource list panel.
     */
    private IPMSEventHandler eventHandler;

    /**
     * Here we are calling the server for the data of the selected resource session.
     * 
     * @param historyQuerySession
     * @param oEventHandler
     * @throws com.huawei.pmsutility.common.PerfException
     */
    public HistoryDataResultBasePanel(HistoryQuerySession historyQuerySession, IPMSEventHandler oEventHandler)
            throws PerfException {
        super();
        this.querySession = historyQuerySession;

        resourceListPanel = new HistoryDataResourceListPanel(historyQuerySession);
        // The split pane must exist before setDividerLocation runs, because that method configures
        // it.
        this.spliterRes = new JSplitPane();
        this.eventHandler = oEventHandler;
        setDividerLocation();
        // Taken from the list panel's current selection and may be null; in that case no data is
        // fetched and no result page is created.
        session = resourceListPanel.getSelectedSession();
        // Data is fetched before the result page is built, so the page is constructed from a
        // session that already holds its result. Passing false means a session whose result is
        // non-empty is not queried again.
        getDataFromServer(false);
        resourceListPanel.setListner(oEventHandler);
        this.setLayout(new BorderLayout());
        if (null != session) {
            if ((session.getResultMode() == HistoryDataConstants.RESULTMODE.NEWDQ_LINE_CHART_MODE)
                    || (session.getResultMode() == HistoryDataConstants.RESULTMODE.NEWDQ_BAR_CHART_MODE)) {
                this.resultPage = new HistoryGraphResultPanel(this.session);
            } else if (session.getResultMode() == HistoryDataConstants.RESULTMODE.NEWDQ_TABLEMODE) {
                this.resultPage = new HistoryTableResultPanel(this.session);
            }
        }
        this.spliterRes.setLeftComponent(resourceListPanel);
        // If no mode matched, resultPage is null here and the viewport is left empty.
        this.pane.setViewportView(this.resultPage);
        this.spliterRes.setRightComponent(this.pane);

        this.add(this.spliterRes, BorderLayout.CENTER);

        setComponentNames();

    }

    /**
     * Runs only when session is non-null and its result is null or empty, or when isChanged forces
     * a refresh. It loads column info for the resource type, derives KPI indicators, fills a
     * default alias and resolves query indicators. It then queries performance data, may patch
     * placeholder cells from an offline query, and finally applies thresholds.
     */
    private void getDataFromServer(boolean isChanged) throws PerfException {
        DebugTracer.trace(1, getClass().getName(), "getDataFromServer", "Enter getDataFromServer");
        if (null != session) {
            if (((session.getQueryResult() == null) || (session.getQueryResult().size() == 0)) || isChanged) {

                HistoryDataServerController historyServer = new HistoryDataServerController();
                List<PerfIndicatorInfo> kpiIndiList = null;

                List<ColumnNameInfo> columnInfoList = historyServer.getColumnInfo(
                        session.getResourceInfo().getResTypeInfo().getResourceTypeId());
                kpiIndiList = HistoryDataCommonUtil.getKPIIndicators(columnInfoList);
                // An alias already set on the session is kept. Otherwise the column-derived alias
                // is used, falling back to the localized resource name string.
                if (null == session.getAliasName()) {
                    String aliaseNameForRes = HistoryDataCommonUtil.getAliasName(columnInfoList);
                    if ((null) != aliaseNameForRes) {
                        session.setAliasName(aliaseNameForRes);
                    } else {
                        session.setAliasName(PerfResourceMgr.getInstance().getResString("RESOURCE_NAME"));
                    }
                }
                // Must run before queryPerformanceData, since it fills the template's query and
                // profile indicators.
                getInidicatorsBasedonResource();

                DebugTracer.trace("Getting QueryResult Start :" + new Date(System.currentTimeMillis()));
                session.setQueryResult(historyServer.queryPerformanceData(session.getDqTemplateInfo(), kpiIndiList,
                        session.getResultMode()));

                // For checking N/A, need offline Data query
                if ((HistoryDataConstants.RESULTMODE.NEWDQ_TABLEMODE == ProfileSettings.getInstance().getResultMode())
                        && ProfileSettings.getInstance().isShowFailureReason() && !session.getQueryResult().isEmpty()
                        && !ProfileSettings.getInstance().isShowOnlyMinMaxData()) {

                    // Reached only when the profile is in table mode, failure reasons are shown,
                    // the main result is non-empty and min/max-only display is off.
                    Vector<IDataQueryResultModel> eachData = historyServer
                            .queryNAData(session.getDqTemplateInfo(), kpiIndiList, session.getResultMode());
                    // An empty offline result returns at once, after applying the threshold step
                    // for this query.
                    if (eachData.isEmpty()) {
                        DebugTracer.trace("queryNAData is empty");
                        if (ProfileSettings.getInstance().isShowException()) {
                            session.setThreashHoldInfoForData();
                        }
                        // This return also skips the exit trace at the end of the method.
                        return;
                    }
                    // Only the first model of each result is merged; any other entries in either
                    // vector stay as queried.
                    IDataQueryResultModel eachdataModel = session.getQueryResult()
                            .get(ZERO_INDEX_ELEMENT);
                    List<IndicatorDataValue> listEachIndi = new ArrayList<IndicatorDataValue>(10);
                    // Only the list is new: the IndicatorDataValue objects are shared, so the
                    // edits below change the session's result in place.
                    listEachIndi.addAll(eachdataModel.getIndicatorData());
                    IndicatorDataValue tempIndicatorDataValue;
                    PerformanceValue alreadyCollected;
                    PerformanceValue withNAData;
                    for (IndicatorDataValue oIndicatorDataValue : eachData.get(ZERO_INDEX_ELEMENT)
                            .getIndicatorData()) {
                        for (Iterator<IndicatorDataValue> iterator = listEachIndi.iterator(); iterator.hasNext();) {
                            tempIndicatorDataValue = iterator.next();
                            // Indicators are paired by ID. An offline indicator with no match in
                            // the main result is ignored.
                            if (oIndicatorDataValue.getIndicatorInfo()
                                    .getIndiID() == tempIndicatorDataValue.getIndicatorInfo().getIndiID()) {

                                for (Iterator<PerformanceValue> iterator2 = tempIndicatorDataValue.getPerfValue()
                                        .iterator(); iterator2.hasNext();) {
                                    alreadyCollected = iterator2.next();
                                    for (Iterator<PerformanceValue> iterator3 = oIndicatorDataValue.getPerfValue()
                                            .iterator(); iterator3.hasNext();) {
                                        withNAData = iterator3.next();
                                        // Values are paired by collection time. For example, a
                                        // main value of "NA" at the same time as an offline value
                                        // takes that value's error code, string value and real
                                        // value, while any main value other than "--" or "NA"
                                        // stays unchanged.
                                        if (alreadyCollected.getCollectionTime()
                                                .equals(withNAData.getCollectionTime())) {
                                            if (("--".equals(alreadyCollected.getStrPerfValue()))
                                                    || ("NA".equals(alreadyCollected.getStrPerfValue()))) {
                                                alreadyCollected.setIerrorCode(withNAData.getIerrorCode());
                                                alreadyCollected.setStrPerfValue(withNAData.getStrPerfValue());
                                                alreadyCollected.setRealValue(withNAData.getRealValue());
                                            }
                                        }
                                    }

                                }
                            }
                        }

                    }

                }

                DebugTracer.trace("Getting QueryResult End :" + new Date(System.currentTimeMillis()));
                // Threshold info is set only when the profile shows exceptions, and only after the
                // merge step.
                if (ProfileSettings.getInstance().isShowException()) {
                    session.setThreashHoldInfoForData();
                }
            }
        }
        DebugTracer.trace(1, getClass().getName(), "getDataFromServer", "Exit getDataFromServer");

    }

    /**
     * Fills the template's query indicators only when it has none. It asks the server for this
     * resource's indicators at the template granularity and narrows them with
     * resetWithAlarmJumpIndicators. The profile indicators for the resource type are loaded on
     * every call.
     */
    private void getInidicatorsBasedonResource() throws PerfException {
        DebugTracer.trace(1, this.getClass().getName(), "getInidicatorsBasedonResource",
                "Enter getInidicatorsBasedonResource. Getting indicatros for the resource " + session.getResourceInfo()
                        + "Start: " + new Date(System.currentTimeMillis()));
        DataQueryTemplateInfo template = session.getDqTemplateInfo();
        if (template.getInidicatorsForQuery().size() <= 0) {
            // The request map holds one entry: this resource mapped to a single-item list
            // containing the template granularity.
            Map<DataQueryResourceInfo, List<GranularityModel>> ganularityMap = new HashMap<DataQueryResourceInfo, List<GranularityModel>>();
            List<GranularityModel> granList = new ArrayList<GranularityModel>();
            granList.add(template.getGranularity());
            ganularityMap.put(session.getResourceInfo(), granList);
            Map<DataQueryResourceInfo, Map<GranularityModel, List<TemplateIndicatorInfo>>> indicatorMap = new HistoryDataServerController()
                    .getDataQueryInstanceIndiListByGranResId(ganularityMap);
            Map<GranularityModel, List<TemplateIndicatorInfo>> mapInidi = indicatorMap.get(session.getResourceInfo());
            resetWithAlarmJumpIndicators(session.getResourceInfo(), mapInidi);
            // The indicator list is read back with the template granularity, the same key used in
            // the request.
            template.setInidicatorsForQuery(mapInidi.get(template.getGranularity()));
        }

        ProfileSettings profileSettings = new HistoryDataServerController()
                .getProfileSettingesDetails(session.getResourceInfo().getResTypeID());
        template.setProfileSettingIndicators(profileSettings.getIndicators());
        DebugTracer.trace(1, this.getClass().getName(), "getInidicatorsBasedonResource",
                "Exit getInidicatorsBasedonResource. Getting indicatros for the resource" + session.getResourceInfo()
                        + "End :" + new Date(System.currentTimeMillis()));
    }

    /**
     * Reset the indicators by removing non-alarm data indicators.
     * 
     * @param oResourceInfo
     * @param oMapInidi
     */
    private void resetWithAlarmJumpIndicators(DataQueryResourceInfo oResourceInfo,
            Map<GranularityModel, List<TemplateIndicatorInfo>> oMapInidi) {
        List<StExtAttrParam> oExtAttrParamList = oResourceInfo.getExtAttrParamList();
        List<Integer> oIndicatorsList = new ArrayList<Integer>(CAPACITY_ONE);

        if (null != oExtAttrParamList && !oExtAttrParamList.isEmpty()) {
            StExtAttrParam oStExtAttrParam = oExtAttrParamList.get(ZERO_INDEX_ELEMENT);
            String strAttrKey = oStExtAttrParam.getAttrKey();
            // Only the first extended attribute is inspected. A key without the delimiter leaves
            // the ID list empty and the map untouched. Each part goes through Integer.parseInt,
            // which throws NumberFormatException for a non-numeric part.
            if (strAttrKey.contains(INDICATOR_DELIM)) {
                String[] indicators = strAttrKey.split(INDICATOR_DELIM);
                for (int i = 0; i < indicators.length; i++) {
                    oIndicatorsList.add(Integer.parseInt(indicators[i]));
                }
            }
            if (!oIndicatorsList.isEmpty()) {
                List<TemplateIndicatorInfo> oIndiList = oMapInidi.get(oResourceInfo.getGranularity());
                // Filters in place the list held by the map; for example, IDs 101 and 205 keep
                // only those two indicators. The list is looked up by the resource's granularity,
                // not the template's.
                oIndiList.removeIf(item -> !oIndicatorsList.contains(item.getIndicatorInfo().getIndiID()));
                oMapInidi.put(oResourceInfo.getGranularity(), oIndiList);
            }
        }

    }

    /**
     * The result page and scroll pane are named only when a result page exists.
     */
    private void setComponentNames() {
        this.spliterRes.setName("com.huawei.pms.historydata.view.HistoryDataResultBasePanel.spliterRes");
        this.resourceListPanel.setName("com.huawei.pms.historydata.view.HistoryDataResultBasePanel.resourceListPanel");
        if (null != this.resultPage) {
            this.resultPage.setName("com.huawei.pms.historydata.view.HistoryDataResultBasePanel.resultPage");
            this.pane.setName("com.huawei.pms.historydata.view.HistoryDataResultBasePanel.pane");
        }
    }

    private void setDividerLocation() {
        // One or zero resource sessions collapse the list to divider position 0 with no expand
        // arrow. More sessions, or a null query session, put the divider at 180 pixels with
        // one-touch expand.
        if (null != this.querySession && this.querySession.getResourceSessionList().size() <= 1) {
            this.spliterRes.setDividerLocation(0);
            this.spliterRes.setOneTouchExpandable(false);
        } else {
            this.spliterRes.setDividerLocation(180);
            this.spliterRes.setOneTouchExpandable(true);
        }
    }

    @Override
    public void clearObjects() {
        // The result page is released first, then the list panel. The scroll pane and split pane
        // are emptied and set to null only when the list panel exists, and both are null
        // afterwards.
        if (null != this.resultPage) {
            this.resultPage.clearObjects();
        }
        this.resultPage = null;
        if (null != resourceListPanel) {
            resourceListPanel.clearObjects();
            if (null != this.pane) {
                this.pane.getViewport().removeAll();
                this.pane.removeAll();
                this.pane = null;
            }

            if (null != this.spliterRes) {
                this.spliterRes.removeAll();
                this.spliterRes = null;
            }

        }
    }

    @Override
    public void updateSession(IDataQuerySession session) {

        // Only an equal session is taken and passed to the page; any other session is traced and
        // ignored. this.session must be non-null here.
        if (this.session.equals(session)) {
            this.session = session;
            this.resultPage.updateSession(session);
        } else {
            DebugTracer.trace("OTHER SESSION");
        }

    }

    @Override
    public void resultModeChanged(IDataQuerySession session) {
        // Only the scroll pane is replaced inside the existing split pane, and the list panel
        // stays. If no mode matches, the previous page is shown again.
        this.spliterRes.remove(this.pane);
        if ((session.getResultMode() == HistoryDataConstants.RESULTMODE.NEWDQ_LINE_CHART_MODE)
                || (session.getResultMode() == HistoryDataConstants.RESULTMODE.NEWDQ_BAR_CHART_MODE)) {

            this.resultPage = new HistoryGraphResultPanel(session);
        } else if (session.getResultMode() == HistoryDataConstants.RESULTMODE.NEWDQ_TABLEMODE) {

            this.resultPage = new HistoryTableResultPanel(session);
        }
        this.pane.setViewportView(this.resultPage);
        this.spliterRes.setRightComponent(this.pane);
        // The divider is reset from the number of resource sessions, dropping any manual position.
        setDividerLocation();

    }

    @Override
    public void reSized(Dimension size) {

        // Delegates to resultPage, which must be non-null.
        this.resultPage.setSize(size);

    }

    @Override
    public void printPreview(IDataQuerySession dataSession) {

        this.resultPage.printPreview();
    }

    @Override
    public void saveActionPerformed(IDataQuerySession dataSession) throws Exception {
        // The default name is the save constant, an underscore and a 14-digit yyyyMMddHHmmss
        // stamp. In multi-file style outside a remote environment, the name is built from
        // this.session's resource name instead of dataSession's.
        String fileName = PerfConstants.DATA_QUERY_SAVE_FILE_NAME + '_' + getCurrentTimeStamp();
        if ((ProfileSettings.getInstance().getSaveStyle() == HistoryDataConstants.SAVESTYLE.MULTI_FILE)
                && !CloudSopEnv.isRemote()) {
            fileName = HistoryDataFileUtil.getDefaultFileName(session.getResourceInfo().getResName());
        }
        HistoryDataFileInfo file = null;
        int result = 0;
        boolean isDisDlg = false;
        // Loops until a file is accepted. Cancel returns null and aborts. A file flagged by
        // isFileWithExtension loses its extra extension and skips the overwrite check. For an
        // existing file, answer 0 in the confirm dialog accepts it and any other answer shows the
        // chooser again.
        do {
            file = HistoryDataFileUtil.getFileToSave(dataSession.getResultMode(), fileName, false);
            if (null == file) {
                return;
            }
            result = 0;
            isDisDlg = HistoryDataFileUtil.isFileWithExtension(file);
            if (isDisDlg) {
                file = HistoryDataFileUtil.removeExtraExtension(file);
            }

            if ((new File(file.getSelectedFilePath()).exists()) && !isDisDlg) {
                int retVal = CommonUtility
                        .showConfirmMsgDlg(PerfResourceMgr.getInstance().getResString("FILE_ALREADY_EXISTS"));
                if (retVal == 0) {
                    result = 0;
                } else {
                    result = -1;
                }
            }
        } while (result != 0);

        String strMsg = PerfResourceMgr.getInstance().getResString("DQ_SAVE_OPR");
        // The operation is logged and the containing folder opened only when the page reports a
        // successful save.
        if (this.resultPage.save(file)) {
            PMSUtil.logTheOperation(1, strMsg, 0);
            CommonUtility.showFileContainedPath(file.getFileToSave().getParentFile());
        } // end of if

    }

    private String getCurrentTimeStamp() {

        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
        return format.format(new Date(System.currentTimeMillis()));
    }

    @Override
    public void resourceChanged(IDataQuerySession selectedSession) {
        // The session is switched before fetching, so getDataFromServer(true) reloads the new
        // session even if it already has a result.
        this.session = selectedSession;
        try {
            getDataFromServer(true);
        } catch (PerfException e) {
            DebugTracer.trace(e);
        }

        // The divider position is read before the old split pane is dropped, so the new pane opens
        // at the same place.
        int previousDivLoc = this.spliterRes.getDividerLocation();
        this.remove(this.spliterRes);
        this.setLayout(new BorderLayout());
        if ((selectedSession.getResultMode() == HistoryDataConstants.RESULTMODE.NEWDQ_LINE_CHART_MODE)
                || (session.getResultMode() == HistoryDataConstants.RESULTMODE.NEWDQ_BAR_CHART_MODE)) {
            this.resultPage = new HistoryGraphResultPanel(selectedSession);
        } else if (selectedSession.getResultMode() == HistoryDataConstants.RESULTMODE.NEWDQ_TABLEMODE) {
            this.resultPage = new HistoryTableResultPanel(selectedSession);
        }
        // A new split pane replaces the old one, and the existing list panel and scroll pane are
        // moved into it.
        spliterRes = new JSplitPane();
        spliterRes.setDividerLocation(previousDivLoc);
        this.spliterRes.setOneTouchExpandable(true);

        this.pane.setViewportView(this.resultPage);
        this.spliterRes.setRightComponent(this.pane);
        this.spliterRes.setLeftComponent(resourceListPanel);
        this.add(this.spliterRes, BorderLayout.CENTER);

        this.resourceListPanel.setFocusAtSelectedResource();

    }

    @Override
    public IDataQuerySession getSelectedSession() {
        if (null != resourceListPanel) {
            return this.resourceListPanel.getSelectedSession();
        }
        return null;
    }

    @Override
    public void selectResourceInLeftPanel(IDataQuerySession listofRes) {
        this.resourceListPanel.selectResourceInLeftPanel(listofRes);

    }

    /**
     * This method sets the eventHandler of this panel & its children's.
     * 
     * @param eventHandler
     */
    @Override
    public void setEventHandler(IPMSEventHandler eventHandler) {
        this.eventHandler = eventHandler;
        this.resourceListPanel.setListner(eventHandler);

    }

    /**
     * This method gets fired when new resource has been added to left correspondingly right panel get's updated.
     * 
     * @param selectedSession
     */
    @Override
    public void resourceAdded(Object selectedSession) {
        // An argument that is not a session is ignored and leaves the view unchanged.
        if (selectedSession instanceof IDataQuerySession) {
            this.session = (IDataQuerySession) selectedSession;
        } else {
            return;
        }

        // Only a null result triggers a query through HistoryDataManager; an empty non-null result
        // is shown as is.
        if (null == this.session.getQueryResult()) {
            HistoryDataManager.getInstance().queryActionPerformed(session);
        }
        this.remove(this.spliterRes);
        this.setLayout(new BorderLayout());
        if ((this.session.getResultMode() == HistoryDataConstants.RESULTMODE.NEWDQ_LINE_CHART_MODE)
                || (session.getResultMode() == HistoryDataConstants.RESULTMODE.NEWDQ_BAR_CHART_MODE)) {
            this.resultPage = new HistoryGraphResultPanel(session);
        } else if (this.session.getResultMode() == HistoryDataConstants.RESULTMODE.NEWDQ_TABLEMODE) {
            this.resultPage = new HistoryTableResultPanel(session);
        }
        spliterRes = new JSplitPane();
        // The list panel is recreated from querySession so that it includes the added session. It
        // is given the stored handler and has the new session selected before the divider is
        // sized.
        resourceListPanel = new HistoryDataResourceListPanel(this.querySession);
        resourceListPanel.setListner(this.eventHandler);
        selectResourceInLeftPanel(this.session);
        setDividerLocation();
        this.pane.setViewportView(this.resultPage);
        this.spliterRes.setRightComponent(this.pane);
        this.spliterRes.setLeftComponent(resourceListPanel);
        this.add(this.spliterRes, BorderLayout.CENTER);

    }

    /**
     * Data to save is not provided by this panel.
     * 
     * @param resultmode
     * @return always null
     */
    @Override
    public ArrayList<SaveResChartModel> getDataToSave(HistoryDataConstants.RESULTMODE resultmode) {

        return null;
    }

    @Override
    public void rtpActionPerformed(IDataQuerySession session) {

        List<StResource> listOfRes = new ArrayList<StResource>();
        List<IResourceInfo> resList = new ArrayList<IResourceInfo>();
        DataQueryResourceInfo dqResInfo = session.getResourceInfo();
        // Without resource info, no real-time session is started.
        if (null == dqResInfo) {
            return;
        }
        // A minimal ResourceInfo carries only the type ID, resource identifier and logic ID into
        // the conversion.
        IResourceInfo resInfo = new ResourceInfo();
        ResTypeInfo resTypeInfo = new ResTypeInfo();
        resTypeInfo.setResourceTypeId(dqResInfo.getResTypeID());
        resInfo.setResTypeInfo(resTypeInfo);
        resInfo.setResourceIdentifier(dqResInfo.getResID());
        resInfo.setLogicId(dqResInfo.getLogicId());
        resList.add(resInfo);
        try {
            listOfRes.addAll(HistoryDataSingleResultBasePanel.getSelectedResList(resList));
        } catch (PerfException e) {
            DebugTracer.trace(e);
            CommonUtility.showErrorMsgDlg(e.toString(), e.getErrorCode());
        }

        RTPManager
                .getInstance()
                .startRTPSession(
                        session.getResourceInfo().getResTypeInfo().getResourceTypeId(), listOfRes);

    }

    /**
     * This method will check whether the RTP is supported or not depending upon the resource style.
     */
    @Override
    public boolean isRTPSupported() {
        // True only when a session exists and its template's resource type has style 1.
        boolean flag = false;
        if (null != this.session) {
            int iResStyle = session.getDqTemplateInfo().getResourceInfo().getResTypeInfo().getResStyle();
            if (iResStyle == 1) {
                flag = true;
            }
        }
        return flag;
    }

    @Override
    public IDataQuerySession getLastSelectedSession() {
        if (null != resourceListPanel) {
            return this.resourceListPanel.getLastSelectedSession();
        }
        return null;
    }

    @Override
    public DataQueryResultTabPanel getDataQueryResultTabPanel() {

        // Always returns null.
        return null;
    }

    /**
     * Default serialization only, so the transient querySession and session are not written.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        out.defaultWriteObject();
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();

    }

}
