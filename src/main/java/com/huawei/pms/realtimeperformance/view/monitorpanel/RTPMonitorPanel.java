package com.huawei.pms.realtimeperformance.view.monitorpanel;

import com.huawei.pms.historydata.model.ProfileSettings;
import com.huawei.pms.monitorconfiguration.common.StResource;
import com.huawei.pms.realtimeperformance.common.util.RTPGraphUtil;
import com.huawei.pms.realtimeperformance.controller.IPanelTitleUpdating;
import com.huawei.pms.realtimeperformance.controller.RTPManager;
import com.huawei.pms.realtimeperformance.event.RTPEvent;
import com.huawei.pms.realtimeperformance.model.LegendTableEntry;
import com.huawei.pms.realtimeperformance.model.LegendTableModel;
import com.huawei.pms.realtimeperformance.model.RTPIndicatorInfo;
import com.huawei.pms.realtimeperformance.model.RTPResourcePagingModel;
import com.huawei.pms.realtimeperformance.model.RTPSessionAttributes;
import com.huawei.pms.realtimeperformance.model.RTPSessionInfo;
import com.huawei.pms.realtimeperformance.model.ResourceIndicatorData;
import com.huawei.pms.realtimeperformance.model.ResourcePagingModelFactory;
import com.huawei.pms.realtimeperformance.view.RTPSaveTableToFile;
import com.huawei.pms.realtimeperformance.view.SaveGraphToFileUtil;
import com.huawei.pms.realtimeperformance.view.monitorpanel.graph.DataResultGraphPanel;
import com.huawei.pms.realtimeperformance.view.monitorpanel.graph.LegendPanel;
import com.huawei.pms.realtimeperformance.view.monitorpanel.graph.RTPGraphPanel;
import com.huawei.pms.realtimeperformance.view.monitorpanel.table.DataResultTablePanel;
import com.huawei.pms.realtimeperformance.view.monitorpanel.table.MultiResDataResultTablePanel;
import com.huawei.pms.realtimeperformance.view.query.RTPQueryPanel;
import com.huawei.pmsutility.common.resource.PerfHelpFileResourceMgr;
import com.huawei.pmsutility.common.util.CommonUtility;
import com.huawei.pmsutility.common.util.PMSFrameworkUtil;
import com.huawei.pmsutility.common.util.PMSUtil;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.pmsutility.monitortemplate.data.common.PerfIndicatorInfo;
import com.huawei.pmsutility.profile.IDispalySettings;
import com.huawei.u2000.component.dialog.BaseInternalDialog;
import com.swimap.iview.templates.print.PrintSupportor;
import com.swimap.iview.util.DebugTracer;
import com.swimap.iview.util.helpmanagement.HelpManager;

import java.awt.Color;
import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import org.apache.commons.lang3.StringUtils;

import sun.print.RasterPrinterJob;

/**
 * This is a wrapper panel that contains the Navigation and display panel.
 *
 */
public class RTPMonitorPanel extends JPanel {
    /**
     * serialVersionUID.
     */
    private static final long serialVersionUID = 4351635557502840538L;

    /**
     * RTPSessionInfo .
     *
     */
    private transient RTPSessionInfo rtpSessionInfo;

    /**
     * Display Panel object.
     */
    private DataResultBasePanel oResultPanel;

    /**
     * Navigation Panel object.
     */
    private RTPButtonPanel oBtnPanel;

    /**
     * Paging Model.
     */
    private RTPResourcePagingModel oPagingModel;

    /**
     * Common Resources Manager object.
     */
    private PerfResourceMgr oResMgr = PerfResourceMgr.getInstance();

    /**
     * Whether the session is currently in multi-resource mode.
     */
    private boolean isMultiResType;

    /**
     * Receiver of dynamic title updates.
     */
    private IPanelTitleUpdating titleUpdating;

    /**
     * Constructs this panels.
     */
    public RTPMonitorPanel() {
        super();

        setLayout(new GridBagLayout());
        HelpManager.getInstance().enableHelpKey(getRootPane(),
                PerfHelpFileResourceMgr.getInstance().getHelpResource("RTP_HELP"));
    }

    /**
     * Initializes this panel for the given Real-Time Performance session.
     *
     * @param sessionInfo the session to display
     */
    public void initialize(RTPSessionInfo sessionInfo) {
        this.rtpSessionInfo = sessionInfo;
        // Check. When load preference, this will be used to show dynamic title.
        RTPSessionAttributes sessionAttr = rtpSessionInfo.getSessionAttributes();
        if (null != sessionAttr) {
            this.isMultiResType = sessionAttr.isMultiResMode(); // fetch the current display
        }

        // The paging model must exist before the button panel is built, because RTPButtonPanel
        // receives oPagingModel. That is why initResultPanel runs first.
        initResultPanel();

        createButtonPanel();
    }

    /**
     * 
     * @return RTPSessionInfo
     */
    RTPSessionInfo getSessionInfo() {
        return this.rtpSessionInfo;
    }

    /**
     * Initializes Result Panel.
     */
    private void initResultPanel() {
        oPagingModel = ResourcePagingModelFactory.getResourcePagingModel(this.rtpSessionInfo);
        // On the first call from initialize, oBtnPanel is still null, so navigation is disabled
        // here only on later re-initialisation in multi-resource mode.
        if (null != oBtnPanel && this.rtpSessionInfo.getSessionAttributes().isMultiResMode()) {
            oBtnPanel.disableNavigationPanel(null);
        }
    }

    /**
     * Reinitializes Result Panel.
     */
    private void reInitResultPanel() {
        // The old result panel is removed from this container only if one exists. The next
        // createResultPanel call adds the replacement.
        if (null != oResultPanel) {
            remove(oResultPanel);
            initResultPanel();
        }
        if (oBtnPanel != null) {
            oBtnPanel.initNavigationPanel();
        }
    }

    /**
     * Creates a Result Panel for the input parameters.
     *
     * @param displayMode integer representing <i>Display Mode</i><i>1</i>
     * for chart <i>2</i> for table.
     * @param selectedResourceList List of selected Resources
     */
    public void createResultPanel(final int displayMode,
                                  final List<StResource> selectedResourceList) {

        // creating panel for display mode selected in 'RTP PREFERENCES' dialog //
        oResultPanel = DataResultPanelFactory.getPanelForDisplayMode(
                displayMode, this.rtpSessionInfo);
        // Result Panel is container for Component Panels // 
        oResultPanel.setLayout(new GridBagLayout());

        // The view is built before the panel is added, so the title is updated even before layout.
        displayPanel(selectedResourceList);

        int five = 5;

        // Row 0 takes all extra height, while the button panel in row 1 has vertical weight 0. The
        // result area grows and the buttons keep their height.
        add(oResultPanel, new GridBagConstraints(0,
                0, 1, 1, 1.0, 1.0, GridBagConstraints.FIRST_LINE_START,
                GridBagConstraints.BOTH, new Insets(five, five, five, five), 0, 0));
    }

    /**
     * Creates Navigation Panel.
     */
    private void createButtonPanel() {
        oBtnPanel = new RTPButtonPanel(this, this.rtpSessionInfo, oPagingModel);
        int five = 5;

        add(oBtnPanel, new GridBagConstraints(0,
                1, 1, 1, 1.0, 0.0, GridBagConstraints.FIRST_LINE_START,
                GridBagConstraints.HORIZONTAL, new Insets(0, five, 0, five), 0, 0));
    }

    /**
     * returns current paging resources.
     * 
     * @return current paging resources
     */
    public List<StResource> getCurrentPageResources() {
        return oResultPanel.getSelectedResources();
    }

    /**
     * Displays the input resources to the corresponding display panel.
     *
     * @param oResourceList List of StResource
     */
    public void displayPanel(final List<StResource> oResourceList) {
        if (this.oResultPanel != null) {
            this.oResultPanel.createView(oResourceList);
        }

        // display dynamic title in RTP Manager Window
        StringBuilder titleBuilder = new StringBuilder();

        if (isMultiResType
                && this.rtpSessionInfo.getSessionAttributes().isAutoDispatchLines()) {
            
            if (null != oResourceList) {
                // In multi-resource auto-dispatch mode, more than two resources show the group
                // label instead of names. For example, 3 resources give the group label and 2 give
                // both names.
                if (2 < oResourceList.size()) {
                    titleBuilder.append(this.rtpSessionInfo.getSessionAttributes().getGroupLabel());
                } else {
                    titleBuilder.append(CommonUtility.packetAllResourcesName(oResourceList));
                }
            }
        } else {
            if (null != oResourceList) {
                titleBuilder.append(CommonUtility.packetAllResourcesName(oResourceList));
            }
        }
        // A null resource list still sends an empty title to the receiver.
        if (null != titleUpdating) {
            titleUpdating.updateTitle(titleBuilder.toString());
        }
    }

    /**
     * Sets the corresponding Panel to the input index.
     * 
     * @param iPageNumber The Page number whose panel has to be displayed
     */
    public void setNavigationPage(final int iPageNumber) {
        // Pages are 1-based here and 0-based in the navigation panel, so page 1 selects index 0.
        // initialize must have run first, so that the button panel exists.
        this.oBtnPanel.getNavigationPanel().setPage(iPageNumber - 1);
    }

    /**
     * Disposes this Panel when parent window is closed.
     */
    public void disposePanel() {
    }

    /**
     * Maximum number of preference colors applied per graph.
     */
    private static final int RTP_PREFERENCE_COLOR_COUNT = 10;

    /**
     * Handles the event fired from RTP Manager.
     *
     * @param oEvent RTPEvent object
     */
    public synchronized void onRTPEvent(final RTPEvent oEvent) {
        if (null == oEvent) {
            return;
        }

        switch(oEvent.getEventType()) {

            case 0:
                handleRTPRefresh(oEvent);
                break;
            case 1:
                // Types 1 and 8 call handlers that post type 7 events back into this synchronized
                // method on the same thread. Java monitors are reentrant, so the nested call does
                // not block.
                RTPGraphUtil.setModifySession(true);
                handleModifyRTPConfiguration();
                // Colors are reapplied only after the result panel has been reconfigured, so they
                // reach the graph panels that now exist.
                setRtpPreferencesIndicatorColors();
                break;
            case 2:
            // Device error and re-enabling events share one handler; the result panel tells them
            // apart.
            case 3:
                handleDeviceError(oEvent);
                break;
            case 4:
                handleCollectorDown(oEvent);
                break;
            case 5:
                handleChangeGraph(oEvent);
                break;
            case 6:
                // Type 6 reconfigures without touching indicator colors. updateChart relies on
                // this when it re-sends the display attributes.
                handleModifyRTPConfiguration();
                break;
            case 7:
                handleColorChange(oEvent);
                break;
            case 8:
                handleRtpPreferenceChange(oEvent);
                break;
            default:
                break;
        }
    }

    /**
     * Handles Collector down event.
     * @param oEvent 
     */
    private synchronized void handleCollectorDown(final RTPEvent oEvent) {
        oResultPanel.handleRTPEvent(oEvent);
        oBtnPanel.refreshSaveButton();
    }

    /**
     * Handles the device error and reenabling event.
     * @param oEvent 
     */
    private synchronized void handleDeviceError(final RTPEvent oEvent) {
        this.oResultPanel.handleRTPEvent(oEvent);
        oBtnPanel.refreshSaveButton();
    }

    /**
     * Re-initializes the Result panel on any modification in <i>RTP
     * Configuration</i>.
     */
    private void handleModifyRTPConfiguration() {
        if (isMultiResType != this.rtpSessionInfo.getSessionAttributes().isMultiResMode()) {
            reInitResultPanel();
        }
        oResultPanel.updateSessionAttributes(this.rtpSessionInfo.getSessionAttributes());
        displayPanel(oResultPanel.getSelectedResources());
        
        // The stored mode must be updated only after the comparison above. Updating it earlier
        // would hide a switch between single and multi-resource mode, and the result panel would
        // not be rebuilt.
        this.isMultiResType = this.rtpSessionInfo.getSessionAttributes().isMultiResMode();
    }

    /**
     * Handles the Event of change of color selected Indicator on RTP Legend Info
     * Dialog.
     *
     * @param oEvent
     */
    private void handleColorChange(final RTPEvent oEvent) {
        if (!(oEvent.getSource() instanceof List<?>)) {
            return;
        }
        PerfIndicatorInfo indiInfo = (PerfIndicatorInfo)((ArrayList<?>)oEvent.getSource()).get(0);
        Color currentColor = (Color)((ArrayList<?>)oEvent.getSource()).get(1);
        List<RTPGraphPanel> alRTPList = getGraphPanelList(oResultPanel.getCurrentComponentList());
        // The event source list holds [indicator, color] or [indicator, color, resource id]. With
        // a third entry, only graph panels of that resource are recolored. Otherwise every graph
        // panel is recolored.
        if (((ArrayList<?>)oEvent.getSource()).size() > 2) {
            doMultiPanel(alRTPList, oEvent);
            return;
        }
        for (RTPGraphPanel graphPanel : alRTPList) {
            graphPanel.setRTPColour(indiInfo, currentColor, true);
        }
    }

    /**
     * Applies a color change only to the graph panels of the resource given in the event.
     *
     * @param alRTPList graph panels to update
     * @param oEvent color change event carrying indicator, color and resource id
     */
    private void doMultiPanel(List<RTPGraphPanel> alRTPList, final RTPEvent oEvent) {
        String resId = (String)((ArrayList<?>)oEvent.getSource()).get(2);
        PerfIndicatorInfo indiInfo = (PerfIndicatorInfo)((ArrayList<?>)oEvent.getSource()).get(0);
        Color currentColor = (Color)((ArrayList<?>)oEvent.getSource()).get(1);
        // A null or empty resource id changes no panel.
        if (StringUtils.isEmpty(resId)) {
            return;
        }
        for (RTPGraphPanel rtpGraphPanel : alRTPList) {
            if (rtpGraphPanel.getStResource().getResID().equals(resId)) {
                rtpGraphPanel.setRTPColour(indiInfo, currentColor, true);
            }
        }
    }

    /**
     * Handles the Refresh of RTP Performance Data.
     * @param oEvent 
     */
    private void handleRTPRefresh(final RTPEvent oEvent) {
        if (!(oEvent.getSource() instanceof List<?>)) {
            return;
        }
        // The list is assumed to hold ResourceIndicatorData. An empty list leaves the displayed
        // data unchanged.
        List<ResourceIndicatorData> oIndicatorDataList = (List<ResourceIndicatorData>)oEvent.getSource();
        
        if ((null != oIndicatorDataList) && (0 < oIndicatorDataList.size())) {
            this.oResultPanel.updateRTPData(oIndicatorDataList);
        }
    }

    /**
     * Save Real Time Performance Data.
     */
    public void saveData() {
        // Any panel that is not one of the two table types is saved as graphs. When oResultPanel
        // is null, neither branch does anything.
        if ((oResultPanel instanceof DataResultTablePanel)
                || (oResultPanel instanceof MultiResDataResultTablePanel)) {
            // Table
            RTPSaveTableToFile.saveTableData(oResultPanel);

        } else {
            // Save graph
            if (oResultPanel != null) {
                List<Component> listCompPanel = oResultPanel.getCurrentComponentList();
                // With no components in the view, the user gets an error dialog and no file is
                // written.
                if (0 < listCompPanel.size()) {
                    List<RTPGraphPanel> oGraphPanelList = getGraphPanelList(listCompPanel);
                    SaveGraphToFileUtil.saveFile(oGraphPanelList, oResultPanel);
                } else {
                    CommonUtility.showErrorMsgDlg(oResMgr.getResString("NO_GRAPH_TO_SAVE"), -1);
                }
            } 
        }
    }

    /**
     * Print RTP data.
     */
    public void printData() {
        if ((oResultPanel instanceof DataResultTablePanel)
                || (oResultPanel instanceof MultiResDataResultTablePanel)) {
            // Table
            RTPPrintTableData oObj = new RTPPrintTableData();
            oObj.printTableData(oResultPanel);

        } else {
            // print graph
            if (oResultPanel != null) {
                List<Component> listCompPanel = oResultPanel.getCurrentComponentList();

                int iCnt = listCompPanel.size();
                if (0 < iCnt) {
                    PrintSupportor.preview(PMSFrameworkUtil.getMainFrame(), oResultPanel, iCnt);
                    // The print operation is logged only when this printer-job flag is true after
                    // the preview.
                    if (RasterPrinterJob.shapeTextProp) {
                        PMSUtil.logTheOperation(2,
                                PerfResourceMgr.getInstance().getResString("RTP_PRINT_OPR"), 0);
                    }
                } else {
                    CommonUtility.showErrorMsgDlg(oResMgr.getResString("NO_GRAPH_TO_PRINT"), -1);
                }
            }
        }
    }

    /**
     * Get list of GraphPanels.
     * @param listCompPanel 
     * @return List of RTPGraphPanel
     */
    private List<RTPGraphPanel> getGraphPanelList(final List<Component> listCompPanel) {
        // Non-graph components are skipped. A table view therefore yields an empty list, and the
        // color handling does nothing.
        List<RTPGraphPanel> oGraphPanelList = new ArrayList<RTPGraphPanel>(0);
        for (Component oComp : listCompPanel) {
            if (oComp instanceof RTPGraphPanel) {
                oGraphPanelList.add((RTPGraphPanel)oComp);
            }
        }

        return oGraphPanelList;
    }

    /**
     * Disables Navigation Panel on opening of QUERY Panel.
     * @param parentDialog 
     */
    public void disableNavigationOption(final BaseInternalDialog parentDialog) {
        this.oBtnPanel.disableNavigationPanel(parentDialog);
    }

    /**
     * Updates the Display mode of this RTPSEssion on close of <i>RTP
     * Preferences</i> Dialog.
     *
     * @param displayMode Integer representing <i>Display mode.</i>
     */
    public void updateDisplayMode(final int displayMode) {
        // If the requested mode equals the current one, the panel is not rebuilt. This keeps the
        // current view and its data.
        if (this.oResultPanel.getDisplayMode() == displayMode) { // no change required
            return;
        }
        updateChart(displayMode);
    }

    /**
     * Updates the display mode of the current session.
     * 
     * @param displayMode Integer representing <i>Display mode.</i>
     */
    public void updateChart(final int displayMode) {
        // The resources are read before the old panel is discarded, because setResultPanelToNull
        // leaves oResultPanel null.
        List<StResource> currentResources = oResultPanel.getSelectedResources();

        setResultPanelToNull();
        createResultPanel(displayMode, currentResources);
        
        if (this.oResultPanel == null) {
            return;
        }
        
        if (this.oResultPanel.getSessionInfo().getDisplayAttributes().isShowPTNAbsData()) {
            onRTPEvent(new RTPEvent(6, this.rtpSessionInfo
                    .getDisplayAttributes()));
            
            // The display mode is passed to the panel here only for non-table views.
            if (2 != displayMode) {
                this.oResultPanel.updateDisplayMode(displayMode);
            }
        }

        if (this.oResultPanel.getSessionInfo().getDisplayAttributes().isShowPTNAbsData()) {
            onRTPEvent(new RTPEvent(6, this.rtpSessionInfo
                    .getDisplayAttributes()));
        }

        // Mode 2 is the table view and has no graphs, so display components are turned off. Any
        // other mode is handled as a graph view: labels and indicator selection are reset, and a
        // type 5 event redraws the graphs.
        if (2 == displayMode) {
            this.oBtnPanel.updateDispComp(false);
        } else {
            if (this.oResultPanel instanceof DataResultGraphPanel) {
                ((DataResultGraphPanel)this.oResultPanel).setDefaultLabelForPanels();
                this.oResultPanel.resetIndicatorSelection();
            } 
            this.oBtnPanel.updateDispComp(true);
            onRTPEvent(new RTPEvent(5, this.rtpSessionInfo
                    .getDisplayAttributes()));
        }
    }

    /**
     * Nullifies Result panel.
     */
    private void setResultPanelToNull() {
        // This requires oResultPanel to be non-null. The panel is removed from the layout before
        // its contents are cleared.
        remove(oResultPanel);
        oResultPanel.setToNull();
        oResultPanel = null;
    }

    /**
     * Handles the case when <b>RTP Refresh </b> is clicked for Graphs.
     *
     * @param oEvent RTPEvent
     */
    private void handleChangeGraph(final RTPEvent oEvent) {
        if (!(oEvent.getSource() instanceof List<?>)) {
            // A non-list source is passed to the result panel unchanged. Only a list source is
            // treated as new data.
            oResultPanel.handleRTPEvent(oEvent);
            return;
        }
        List<ResourceIndicatorData> oIndicatorDataList = (List<ResourceIndicatorData>)oEvent.getSource();

        if ((null != oIndicatorDataList) && (0 < oIndicatorDataList.size())) {
            this.oResultPanel.updateRTPData(oIndicatorDataList);
        }
    }

    /**
     * Stops the session when the window is closed.
     */
    public void windowClosed() {
        SwingUtilities.invokeLater(new Runnable() {
            @Override
            public void run() {
                DebugTracer.trace(1, this.getClass()
                        .getName(), "windowClosed ", "PMS Thread --> Enter stops session thread");
                // Panel references are dropped and the session is stopped only while RTPManager is
                // active. This runs later on the Swing event thread.
                if (RTPManager.isActive()) {
                    oBtnPanel = null;
                    oResultPanel = null;
                    RTPManager.getInstance().stopSession(rtpSessionInfo.getSessionId());
                }
                DebugTracer.trace(1, this.getClass()
                        .getName(), "windowClosed ", "PMS Thread --> Exit stops session thread");
            }
        });
    }

    /**
     * Retrieves paging model.
     * @return RTPResourcePagingModel 
     */
    public RTPResourcePagingModel getPagingModel() {
        return this.oPagingModel;
    }

    /**
     * Returns the tab title.
     * 
     * @return tab title prefix followed by the result panel title
     */
    public String getTitle() {
        return oResMgr.getResString("RTP_TAB_TITLE_PREFIX") + " " + oResultPanel.getTitle();
    }

    /**
     * Returns the navigation button panel.
     * 
     * @return RTPButtonPanel
     */

    public RTPButtonPanel getButtonPanel() {
        return this.oBtnPanel;
    }

    /**
     * This method use to set the statistic session object to null.
     * 
     */
    public void setToNull() {
        // After this call the panel must not be used again. The resource manager is cleared too,
        // so getTitle would fail.
        this.rtpSessionInfo = null;
        if (null != oResultPanel) {
            oResultPanel.setToNull();
            oResultPanel.removeAll();
            oResultPanel = null;
        }

        if (null != oBtnPanel) {
            oBtnPanel.setToNullObj();
            oBtnPanel.removeAll();
            oBtnPanel = null;
        }
        oPagingModel = null;
        oResMgr = null;
    }

    /**
     * Returns the oResultPanel.
     *
     * @return DataResultBasePanel
     */
    public DataResultBasePanel getResultPanel() {
        return oResultPanel;
    }

    /**
     * Applies changed RTP preferences carried by the event.
     *
     * @param oEvent event whose source is the display settings
     */
    private void handleRtpPreferenceChange(final RTPEvent oEvent) {
        IDispalySettings displaySettings = (IDispalySettings)oEvent.getSource();
        updateSessionRTPSettings(displaySettings, true);
    }

    /**
     * Applies the given RTP preference settings to this session.
     *
     * @param displaySettings the preference settings
     * @param isUpdateGran whether granularity and display mode are always updated
     */
    public void updateSessionRTPSettings(final IDispalySettings displaySettings,
            final boolean isUpdateGran) {
        setRtpPreferencesIndicatorColors();
        RTPQueryPanel rtpQueryPanel = rtpSessionInfo.getDetailPanel().getRTPQueryPanel();
        // Granularity and display mode are pushed to the query panel when isUpdateGran is true or
        // the granularity differs from 10.
        if (isUpdateGran || (10 != displaySettings.getRtpGranularity())) {
            if (rtpQueryPanel != null) {
                rtpQueryPanel
                        .setRtpPreferencesForGranularity(displaySettings.getRtpGranularity());
                rtpQueryPanel.setRtpPreferenceForDisplayMode(displaySettings.getRtpDisplayMode());
            }

        }
        if (null != oBtnPanel) {
            oBtnPanel.setRtpPreferenceForShowGrid(displaySettings.isRtpShowGrid());
            // The background color is applied only if the button panel exists and a color is set.
            // A type 5 event then redraws the graphs with it.
            if (null != displaySettings.getRtpBackGroundColor()) {
                oBtnPanel.setRtpPreferenceForbackGrounColor(displaySettings.getRtpBackGroundColor());
                rtpSessionInfo.getDisplayAttributes().setColor(displaySettings.getRtpBackGroundColor());
                rtpSessionInfo.getRTPPanel().onRTPEvent(
                        new RTPEvent(5, rtpSessionInfo.getDisplayAttributes()));
            }
        }
    }

    /**
     * updates the RTP colors
     */
    private void setRtpPreferencesIndicatorColors() {
        List<Color> rtpIndicatorColors = ProfileSettings.getInstance().getRtpIndicatorColors();
        List<RTPGraphPanel> alRTPList = getGraphPanelList(oResultPanel.getCurrentComponentList());
        for (RTPGraphPanel rtpGraphPanel : alRTPList) {
            // colorCount is passed by value, so each graph panel starts again at the first
            // preference color.
            int colorCount = 0;
            LegendPanel legendPanel = rtpGraphPanel.getLegendPanel();
            if (null == legendPanel) {
                continue;
            }
            LegendTableModel legendTableModel = legendPanel.getLegendTableModel();
            if (null == legendTableModel) {
                continue;
            }
            List<LegendTableEntry> legendEntryList = legendTableModel.getLegendEntryList();
            // Each graph panel is first reset to the full preference list, then the first ten
            // entries are reapplied. Panels without a legend or legend model are skipped.
            resetRTPColors(legendEntryList, rtpGraphPanel.getStResource().getResID());
            applyRTPPrefrenceColors(rtpIndicatorColors, colorCount, legendEntryList, rtpGraphPanel
                    .getStResource().getResID()); 
        }
    }

    /**
     * Raises color change events for up to the preference color count legend entries.
     */
    private void applyRTPPrefrenceColors(List<Color> rtpIndicatorColors, int colorCount,
            List<LegendTableEntry> legendEntryList, String resId) {
        for (LegendTableEntry legendTableEntry : legendEntryList) {
            RTPIndicatorInfo rtpIndicatorInfo = (RTPIndicatorInfo)legendTableEntry
                    .getValue();
            // At most RTP_PREFERENCE_COLOR_COUNT legend entries get a preference color. Entries
            // past the tenth keep whatever color resetRTPColors gave them.
            if (RTP_PREFERENCE_COLOR_COUNT == colorCount) {
                break;
            }
            // The preference color list must hold at least min(entries,
            // RTP_PREFERENCE_COLOR_COUNT) colors, or get throws IndexOutOfBoundsException.
            Color color = rtpIndicatorColors.get(colorCount++);
            // A null slot still uses up its index. With colors [red, null, blue], entry 0 turns
            // red, entry 1 keeps its color and entry 2 turns blue.
            if (null == color)
                continue;
            raiseColorChangeEvent(rtpIndicatorInfo, color, resId);
        }
    }

    /**
     * Resets the indicator colors of the legend entries to the preference colors.
     */
    private void resetRTPColors(List<LegendTableEntry> legendEntryList, String resId) {
        int index = 0;
        for (LegendTableEntry legendTableEntry : legendEntryList) {
            RTPIndicatorInfo rtpIndicatorInfo = (RTPIndicatorInfo)legendTableEntry
                    .getValue();
            List<Color> rtpIndicatorColors = ProfileSettings.getInstance().getRtpIndicatorColors();
            // This loop has no count cap, so the preference list needs at least as many colors as
            // there are legend entries.
            Color color = rtpIndicatorColors.get(index);
            if (null != color) {
                // The indicator's stored color is set here as well as in the event.
                // applyRTPPrefrenceColors only raises events.
                rtpIndicatorInfo.setOColor(color);
                raiseColorChangeEvent(rtpIndicatorInfo, color, resId);
            }
            index++;
        }
    }

    /**
     * Fires a color change event for the given indicator.
     *
     * @param rtpIndicatorInfo indicator whose color changes
     * @param color the new color
     */
    private void raiseColorChangeEvent(RTPIndicatorInfo rtpIndicatorInfo, Color color, String resId) {
        // The list holds indicator, color and, when known, the resource id, so handleColorChange
        // applies it only to that resource's graph panels.
        ArrayList<Object> changeColorList = new ArrayList<Object>();
        changeColorList.add(rtpIndicatorInfo);
        changeColorList.add(color);
        if (StringUtils.isNotEmpty(resId)) {
            changeColorList.add(resId);
        }
        onRTPEvent(new RTPEvent(7, changeColorList));
    }

    public void setTitleUpdating(IPanelTitleUpdating titleUpdating) {
        this.titleUpdating = titleUpdating;
    }
}
