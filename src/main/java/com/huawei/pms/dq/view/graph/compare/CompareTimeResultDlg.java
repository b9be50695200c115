/*
 * Shows a dialog that charts one resource's indicator data for two time ranges, one above the
 * other, with a bottom button panel and ESC to close. The upper chart uses the time range in the
 * dialog's own data model, and the lower chart uses the start and end times given to the
 * constructor. If that end time is recent, the lower chart is also built from the model's range.
 * Both panels are kept in oListOfGraphPanel, which printing (through getComponentList and print)
 * and saving (through getDataToSave) read. A display-mode change clears and rebuilds both charts
 * in the same layout.
 */
package com.huawei.pms.dq.view.graph.compare;

import com.huawei.pms.dataquery.controller.PerfDataQueryControllerImpl;
import com.huawei.pms.dq.datamodel.DataQueryDataModel;
import com.huawei.pms.dq.datamodel.IDataQueryDataModel;
import com.huawei.pms.dq.saveall.models.FileInfoModel;
import com.huawei.pms.dq.saveall.models.SaveResChartModel;
import com.huawei.pms.dq.saveall.util.FileInfoGetter;
import com.huawei.pms.dq.saveall.util.SaveGraphToFile;
import com.huawei.pms.dq.saveall.util.SaveToFile;
import com.huawei.pms.dq.util.DataResultPanelFactory;
import com.huawei.pms.dq.view.common.DataQueryBasePanel;
import com.huawei.pms.dq.view.graph.common.DataQueryGraphPanel;
import com.huawei.pms.dq.view.graph.common.DataQuerySimpleGraphPanel;
import com.huawei.pms.dq.view.table.DataQueryTablePanel;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.resource.PerfHelpFileResourceMgr;
import com.huawei.pmsutility.common.util.CommonUtility;
import com.huawei.pmsutility.common.util.PMSFrameworkUtil;
import com.huawei.pmsutility.common.util.PMSUtil;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.pmsutility.dataquery.common.HistoryDataTimeUtil;
import com.huawei.pmsutility.dataquery.datamodel.ResourceChartPanelModel;
import com.huawei.pmsutility.dq.model.CustomSettings;
import com.huawei.pmsutility.dq.model.DataQueryTemplateInfo;
import com.huawei.pmsutility.dq.model.DataQueryTimeRage;
import com.huawei.pmsutility.dq.model.IDataQueryTemplateInfo;
import com.huawei.pmsutility.dq.model.IResourceInfo;
import com.huawei.u2000.component.dialog.BaseInternalDialog;
import com.swimap.iview.commstyle.resource.ResourceMng;
import com.swimap.iview.templates.print.PrintSupportor;
import com.swimap.iview.util.DebugTracer;
import com.swimap.iview.util.format.TimeDateFormatUtil;
import com.swimap.iview.util.helpmanagement.HelpManager;

import java.awt.BorderLayout;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.io.File;
import java.io.IOException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.event.InternalFrameEvent;

import org.knowm.xchart.XChartPanel;
import org.knowm.xchart.internal.chartpart.Chart;
import org.knowm.xchart.internal.series.Series;
import org.knowm.xchart.style.Styler;

import sun.print.RasterPrinterJob;

/**
 * This class is a dialog which compares performance indicator data of same
 * resource for different time ranges on x time and y axis;
 */

public class CompareTimeResultDlg extends BaseInternalDialog implements Printable {

    private static final long serialVersionUID = 1698974388320088215L;

    /**
     * Size handed to CommonUtility.setDialogLocation once the layout is built.
     */
    protected static final int DLG_WIDTH = 1000;
    protected static final int DLG_HEIGHT = 750;

    protected JPanel oUpperLineGraphPanel;
    protected JPanel oLowerLineGraphPanel;
    protected JPanel oMainPanel;
    /**
     * Set only by the list constructor and returned by getoResourceBasicInfoLst.
     */
    protected List<IResourceInfo> oResourceBasicInfoLst;

    /**
     * Copy built by getClonedWithCustomSettings; its template's time range drives the upper chart.
     */
    protected transient IDataQueryDataModel oPerfDataQueryDataModel;
    protected transient PerfDataQueryControllerImpl oPerfDataQueryController;

    protected CompareTimeBotttomPanel oPerfCompareTimeButtonPanel;

    protected int iDispMode;
    protected IResourceInfo oResBasicInformation;
    protected CustomSettings oBasicResCustomSettings;
    protected String strSelectedUnit;

    /**
     * Chart panels in build order, upper then lower; cleared and refilled by jbinit and
     * onDisplayModeChange, and read by print, save and setToNull.
     */
    protected List<DataQueryBasePanel> oListOfGraphPanel = new ArrayList<>();
    /**
     * Time range for the lower chart; also checked by isRecentTime to decide how the lower chart
     * is built.
     */
    private Calendar oStartTime;
    private Calendar oEndTime;
    /**
     * Filled by getComponentList in printData; print reads it, so it is null until printData has
     * run.
     */
    private List<ResourceChartPanelModel> oComponentList;

    /**
     * builds the dailog
     * 
     * @param oIDataQueryDataModel
     */
    public CompareTimeResultDlg(IResourceInfo oResourceBasicInfo, IDataQueryDataModel oIDataQueryDataModel,
            CustomSettings customSettings, Calendar oCalStartTime, Calendar oCalEndTime, String unit) {
        // The fields below must be set before jbinit, because getPanel reads the resource, unit,
        // display mode, times and cloned model.
        super(false);
        setResizable(true);

        /**
         * Sets the parent window of the dialog.
         */
        PMSFrameworkUtil.setParentWindow(this);

        HelpManager.getInstance().enableHelpKey(getRootPane(),
                PerfHelpFileResourceMgr.getInstance().getHelpResource("DATA_QUERY_COMPARE_TIME"));

        oResBasicInformation = oResourceBasicInfo;
        oBasicResCustomSettings = customSettings;
        strSelectedUnit = unit;
        // The starting display mode comes from the caller's model template, not from the
        // customSettings argument.
        iDispMode = oIDataQueryDataModel.getDataQueryTemplateInfo().getCustomSettings().getDisplayMode();
        oPerfDataQueryController = PerfDataQueryControllerImpl.getInstance();

        oStartTime = oCalStartTime;
        oEndTime = oCalEndTime;

        // Either bound may be null; a null end time makes isRecentTime return false, so the lower
        // chart uses getLowerPanel.
        if (null != oStartTime) {
            TimeDateFormatUtil.switchGMTCalendar(oStartTime);
        }

        if (null != oEndTime) {
            TimeDateFormatUtil.switchGMTCalendar(oEndTime);
        }
        
        // Runs after oBasicResCustomSettings is assigned, because the cloned template takes those
        // settings.
        oPerfDataQueryDataModel = getClonedWithCustomSettings(oIDataQueryDataModel);
        jbinit();
        CommonUtility.setDialogLocation(this, DLG_WIDTH, DLG_HEIGHT);
        setComponentCodes();
    }

    /**
     * 
     * @param oSelectedResourceLst
     */
    public CompareTimeResultDlg(List<IResourceInfo> oSelectedResourceLst) {
        // Display mode starts at 0; no data model, resource or time range is set here before
        // jbinit runs.
        super(false);

        /** 
         * Sets the parent window of the dialog.
         */
        PMSFrameworkUtil.setParentWindow(this);

        this.iDispMode = 0;
        oPerfDataQueryController = PerfDataQueryControllerImpl.getInstance();
        oResourceBasicInfoLst = oSelectedResourceLst;
        jbinit();

        CommonUtility.setDialogLocation(this, DLG_WIDTH, DLG_HEIGHT);

        // Set after jbinit, which sets the compare-time title, so that this title is the one
        // shown.
        setTitle(PerfResourceMgr.getInstance().getResString("COMPARE_RESOURCE_TITLE"));
    }

    /**
     * used to set single component code and whole frame codes.
     */
    protected void setComponentCodes() {
        this.oUpperLineGraphPanel.setName(PerfResourceMgr.getInstance()
                .getResString("PMS_PERF_DATAQUERY_COMPARE_TIME_RESULT_DLG_upperLineGraphPanel"));
        this.oLowerLineGraphPanel.setName(PerfResourceMgr.getInstance()
                .getResString("PMS_PERF_DATAQUERY_COMPARE_TIME_RESULT_DLG_lowerLineGraphPanel"));
        this.oMainPanel.setName(
                PerfResourceMgr.getInstance().getResString("PMS_PERF_DATAQUERY_COMPARE_TIME_RESULT_DLG_mainPanel"));
        this.oPerfCompareTimeButtonPanel.setName(PerfResourceMgr.getInstance()
                .getResString("PMS_PERF_DATAQUERY_COMPARE_TIME_RESULT_DLG_perfCompareTimeBottomPanel"));
        this.setName(PerfResourceMgr.getInstance().getResString("PMS_PERF_DATAQUERY_COMPARE_TIME_RESULT_DLG"));
    }

    /**
     * Takes care of inatialisaion of components. Shows an error message if it
     * fails to get the graph panels for comparison.
     */
    protected void jbinit() {
        this.setLayout(new BorderLayout());
        this.setResizable(true);
        setTitle(PerfResourceMgr.getInstance().getResString("COMPARE_TIME_TITLE"));

        try {
            // Clearing first keeps panels from an earlier build out of the print and save lists.
            oListOfGraphPanel.clear();
            oUpperLineGraphPanel = getUpperPanel();

            // When the compare range ends less than five minutes before now, the lower chart is
            // built with the same model range as the upper one.
            if (isRecentTime(oEndTime)) {
                //get upper one
                oLowerLineGraphPanel = getUpperPanel();
            } else {
                oLowerLineGraphPanel = getLowerPanel();
            }
            //gets bottom button panel
            oPerfCompareTimeButtonPanel = new CompareTimeBotttomPanel(this);
            registerEscButtonListener();
        } catch (PerfException oException) {
            // On failure only the message is shown, and the layout below is still assembled with
            // whatever panels were built.
            CommonUtility.showErrorMsgDlg(oException.getMessage(), oException.getErrorCode());
        }
        oMainPanel = new JPanel();
        oMainPanel.setBorder(BorderFactory.createEtchedBorder());
        oMainPanel.setLayout(new GridBagLayout());
        // Rows 0 and 1 split the spare height evenly (weighty 0.5 each), and the button row in row
        // 2 takes none.
        oMainPanel.add(oUpperLineGraphPanel, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.5, GridBagConstraints.NORTH,
                GridBagConstraints.BOTH, new Insets(0, 10, 0, 10), 0, 0));
        oMainPanel.add(oLowerLineGraphPanel, new GridBagConstraints(0, 1, 1, 1, 1.0, 0.5, GridBagConstraints.NORTH,
                GridBagConstraints.BOTH, new Insets(0, 10, 0, 10), 0, 0));
        oMainPanel.add(oPerfCompareTimeButtonPanel, new GridBagConstraints(0, 2, 1, 1, 1.0, 0.0,
                GridBagConstraints.SOUTH, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));

        // Modality is set only after all components are added to the content pane.
        setModal(true);
        getContentPane().add(oMainPanel, BorderLayout.CENTER);
    }

    /**
     * closes the dailog
     * 
     */
    public void closeDialog() {
        // Shared by the ESC key action and internalFrameClosing.
        dispose();
    }

    /**
     * Creates the action listener which closes the page when the esc key is
     * pressed.
     * 
     * @return the listener closing the dialog
     */
    private ActionListener getEscButtonActionListener() {
        return new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent actionEvent) {
                CompareTimeResultDlg.this.closeDialog();
            }
        };
    }

    protected void registerEscButtonListener() {
        KeyStroke oEscapeKeyStroke = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0);
        // WHEN_IN_FOCUSED_WINDOW fires the action while focus is on any component in the dialog,
        // not only the root pane.
        rootPane.registerKeyboardAction(getEscButtonActionListener(), oEscapeKeyStroke, JComponent.WHEN_IN_FOCUSED_WINDOW);
    }

    /**
     * Handles chages of View by
     */
    public void onDisplayModeChange(int iDisplayMode) {

        // The new mode is written to the cloned model's settings before rebuilding. The upper
        // chart then reads it from there, and the lower chart gets it through iDispMode.
        this.iDispMode = iDisplayMode;
        oMainPanel.removeAll();
        // Old panels are dropped so that print and save see only the charts built below.
        oListOfGraphPanel.clear();
        oPerfDataQueryDataModel.getDataQueryTemplateInfo().getCustomSettings().setDisplayMode(iDispMode);

        try {
            oUpperLineGraphPanel = getUpperPanel();
            
            if (isRecentTime(oEndTime)) {
                //get upper one
                oLowerLineGraphPanel = getUpperPanel();
            } else {
                oLowerLineGraphPanel = getLowerPanel();
            }
            
            oMainPanel.add(oUpperLineGraphPanel, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.5,
                    GridBagConstraints.NORTH, GridBagConstraints.BOTH, new Insets(0, 10, 0, 10), 0, 0));
            oMainPanel.add(oLowerLineGraphPanel, new GridBagConstraints(0, 1, 1, 1, 1.0, 0.5,
                    GridBagConstraints.NORTH, GridBagConstraints.BOTH, new Insets(0, 10, 0, 10), 0, 0));
            // The existing button panel is re-added, not recreated, so its state is kept across
            // mode changes.
            oMainPanel.add(oPerfCompareTimeButtonPanel, new GridBagConstraints(0, 2, 1, 1, 1.0, 0.0,
                    GridBagConstraints.SOUTH, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
            registerEscButtonListener();
        } catch (PerfException oPerfException) {
            CommonUtility.showErrorMsgDlg(oPerfException.getMessage(), oPerfException.getErrorCode());
        }

        // The UI refresh is queued on the event thread so it runs after this rebuild has finished.
        SwingUtilities.invokeLater(new Runnable() {
            @Override
            public void run() {
                oMainPanel.updateUI();
            }
        });
        repaint();
    }

    /**
     * The locals shadow the oStartTime and oEndTime fields and hold the range from the cloned
     * model's settings.
     */
    private JPanel getUpperPanel() throws PerfException {
        JPanel oUpperPanel = null;

        // original time range
        Calendar oStartTime = oPerfDataQueryDataModel.getDataQueryTemplateInfo().getCustomSettings().getStartTime();
        Calendar oEndTime = oPerfDataQueryDataModel.getDataQueryTemplateInfo().getCustomSettings().getEndTime();
        oUpperPanel = getPanel(oStartTime, oEndTime, true);
        return oUpperPanel;
    }

    /**
     * Builds a new template that copies the given model's indicator, resource, query and template
     * identity fields. The dialog's oBasicResCustomSettings takes the place of the source
     * template's custom settings.
     */
    private IDataQueryDataModel getClonedWithCustomSettings(IDataQueryDataModel oPerfDataQueryDataModel) {
        DataQueryTemplateInfo templateInfo = new DataQueryTemplateInfo();
        templateInfo.setIndicatorConfig(oPerfDataQueryDataModel.getDataQueryTemplateInfo().getIndicatorConfig());
        templateInfo.setResourceConfig(oPerfDataQueryDataModel.getDataQueryTemplateInfo().getResourceConfig());
        templateInfo.setResourceQueryInfo(oPerfDataQueryDataModel.getDataQueryTemplateInfo().getResourceQueryInfo());
        templateInfo.setTemplateId(oPerfDataQueryDataModel.getDataQueryTemplateInfo().getTemplateId());
        templateInfo.setTemplateName(oPerfDataQueryDataModel.getDataQueryTemplateInfo().getTemplateName());
        templateInfo.setTemplateType(oPerfDataQueryDataModel.getDataQueryTemplateInfo().getTemplateType());
        templateInfo.setCustomSettings(oBasicResCustomSettings);

        return new DataQueryDataModel(templateInfo);
    }

    /**
     * Uses the constructor's start and end times, which were passed to switchGMTCalendar at
     * construction.
     */
    private JPanel getLowerPanel() throws PerfException {

        JPanel oLowerPanel = null;
        oLowerPanel = getPanel(oStartTime, oEndTime, false);

        return oLowerPanel;
    }

    /**
     * With isUppaer true, the dialog's own model is used after its display mode is set. Otherwise
     * a new model is built for the given range. Either way a chart panel is made and added to
     * oListOfGraphPanel.
     */
    private JPanel getPanel(Calendar oStartTime, Calendar oEndTime, boolean isUppaer) {
        JPanel oGraphAndLegendPanel = new JPanel();
        oGraphAndLegendPanel.setLayout(new GridBagLayout());
        DataQueryBasePanel oGraphPanel = null;

        // original one
        IDataQueryDataModel oPerfDataQueryDataModel = this.oPerfDataQueryDataModel;

        if (!isUppaer) {
            IDataQueryTemplateInfo templateInfo = new DataQueryTemplateInfo();

            templateInfo.setIndicatorConfig(this.oPerfDataQueryDataModel.getDataQueryTemplateInfo().getIndicatorConfig());
            templateInfo.setResourceConfig(this.oPerfDataQueryDataModel.getDataQueryTemplateInfo().getResourceConfig());
            templateInfo.setResourceQueryInfo(this.oPerfDataQueryDataModel.getDataQueryTemplateInfo().getResourceQueryInfo());
            templateInfo.setTemplateId(this.oPerfDataQueryDataModel.getDataQueryTemplateInfo().getTemplateId());
            templateInfo.setTemplateName(this.oPerfDataQueryDataModel.getDataQueryTemplateInfo().getTemplateName());
            templateInfo.setTemplateType(this.oPerfDataQueryDataModel.getDataQueryTemplateInfo().getTemplateType());
            // The new template's default custom settings get the lower range and the current mode,
            // and the query is flagged as a compare request.
            templateInfo.getCustomSettings().setStartTime(oStartTime);
            templateInfo.getCustomSettings().setEndTime(oEndTime);
            templateInfo.getCustomSettings().setDisplayMode(iDispMode);
            templateInfo.getResourceQueryInfo().setCompareRequest(true);
            templateInfo.getCustomSettings()
                    .setResGranMap(this.oPerfDataQueryDataModel.getDataQueryTemplateInfo().getCustomSettings().getResGranMap());

            // Granularity and time bucket are set only when a time range is derived from the two
            // times; otherwise the template's defaults stay.
            DataQueryTimeRage timeRange = HistoryDataTimeUtil.getTimeRangeBasedOnCustomTime(oStartTime, oEndTime);

            if (null != timeRange) {
                templateInfo.getCustomSettings().setGranularity(timeRange.getGranularity());
                int timeBucket = HistoryDataTimeUtil.getTimeBucket(oStartTime, oEndTime);
                templateInfo.getCustomSettings().setTimeBucket(timeBucket);
            }

            templateInfo
                    .getCustomSettings()
                    .setOperationType(
                            this.oPerfDataQueryDataModel.getDataQueryTemplateInfo().getCustomSettings().getOperationType());

            oPerfDataQueryDataModel = new DataQueryDataModel(templateInfo);
        } else {
            oPerfDataQueryDataModel.getDataQueryTemplateInfo().getCustomSettings().setDisplayMode(iDispMode);
        }

        // The factory chooses a line or bar panel from the display mode of the model just
        // prepared.
        oGraphPanel = DataResultPanelFactory.getLineorBarPanel(oPerfDataQueryDataModel.getDataQueryTemplateInfo()
                .getCustomSettings().getDisplayMode(), oResBasicInformation, oPerfDataQueryDataModel, null, true, false);

        // Every chart shows the unit chosen by the caller, starts with no user selection and hides
        // its own compare options.
        oGraphPanel.setSelectedUnit(strSelectedUnit);
        oGraphPanel.resetUserSelection();
        oGraphPanel.hideCompareOptions();

        // The panel itself is registered, not its wrapper, so print and save work on the chart
        // panel.
        oListOfGraphPanel.add(oGraphPanel);
        oGraphAndLegendPanel.add(oGraphPanel, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0, GridBagConstraints.CENTER,
                GridBagConstraints.BOTH, new Insets(1, 1, 1, 1), 0, 0));
        return oGraphAndLegendPanel;
    }

    /**
     * Gets the display mode.
     * 
     * @return the displayMode to display on dialog
     */
    public final int getDisplayMode() {
        return iDispMode;
    }

    /**
     * Sets the display mode.
     * 
     * @param displayMode the displayMode to set.
     */
    public final void setDisplayMode(final int displayMode) {
        this.iDispMode = displayMode;
    }

    /**
     * Prints the dialogue content
     * 
     */
    @Override
    public synchronized int print(Graphics oPageGraphics, PageFormat oPageFormat, int iPageIndex) throws PrinterException {
        DebugTracer.trace(1, this.getClass().getName(), "print method", "Enter print");
        // Valid pages are 0 to size-1; with three charts, page 3 returns NO_SUCH_PAGE and ends the
        // job.
        if (iPageIndex < 0 || iPageIndex > oComponentList.size() - 1) {
            return Printable.NO_SUCH_PAGE;
        } else {
            XChartPanel<? extends Chart<? extends Styler, ? extends Series>> oPanel = null;
            ResourceChartPanelModel oChartPanel = null;
            try {
                oChartPanel = oComponentList.get(iPageIndex);
                // The chart panel is cast to XChartPanel; a ClassCastException or any other
                // failure is traced and reported as NO_SUCH_PAGE.
                oPanel = (XChartPanel) oChartPanel.getChartPanel();

                // Check for nullity of chart component.
                if (null != oPanel) {
                    int size = 12;
                    // The legend font depends on whether the locale's country code contains "CN".
                    if (ResourceMng.getInstance().getLocale().getCountry().contains("CN")) {
                        oPanel.getChart().getStyler().setLegendFont(new Font("microsoft yahei", Font.PLAIN, size));
                    } else {
                        oPanel.getChart().getStyler().setLegendFont(new Font("HuaweiSans", Font.PLAIN, size));
                    }

                    // The title is set only for printing, and the finally block clears it again.
                    oPanel.getChart().setTitle(oChartPanel.getTitle());

                    // Width and height are read before the orientation is set to landscape, so the
                    // chart is painted with the portrait dimensions.
                    double x = oPageFormat.getWidth();
                    double y = oPageFormat.getHeight();
                    oPageFormat.setOrientation(PageFormat.LANDSCAPE);

                    if (oPageGraphics instanceof Graphics2D) {
                        // Print to graphics2d
                        Graphics2D g2 = (Graphics2D) oPageGraphics;

                        oPanel.getChart().getStyler().setLegendVisible(true);
                        // The legend is drawn outside the plot below it, so series names appear on
                        // paper even though they are hidden on screen after printing.
                        oPanel.getChart().getStyler().setLegendPosition(Styler.LegendPosition.OutsideS);

                        if (ResourceMng.getInstance().getLocale().getCountry().contains("CN")) {
                            oPanel.getChart().getStyler().setLegendFont((new Font("microsoft yahei", Font.PLAIN, 12)));
                        } else {
                            oPanel.getChart().getStyler().setLegendFont((new Font("HuaweiSans", Font.PLAIN, 12)));
                        }

                        oPanel.getChart().getStyler().setLegendPadding(1);
                        oPanel.getChart().getStyler().setLegendVisible(true);

                        oPanel.getChart().paint(g2, (int) x, (int) y);
                    }
                }

            } catch (Exception exception) {
                DebugTracer.trace(exception);
                return Printable.NO_SUCH_PAGE;
            } finally {

                // After each page, success or failure, the chart is looked up again for a valid
                // index, its title cleared and its legend hidden.
                if (iPageIndex < oComponentList.size()) {
                    oChartPanel = oComponentList.get(iPageIndex);
                    oPanel = (null == oChartPanel) ? null : (XChartPanel) oChartPanel.getChartPanel();
                }

                // Check for nullity of chart component.
                if (null != oPanel) {
                    oPanel.getChart().setTitle("");
                    // Set the legend invisible once again.
                    oPanel.getChart().getStyler().setLegendVisible(false);
                }
            }

            return Printable.PAGE_EXISTS;
        }
    }

    public synchronized void printData() {
        // Refreshes oComponentList, which print reads for each page index.
        getComponentList();

        int iCnt = oComponentList.size();

        if (0 < iCnt) {
            // The preview gets the page count, so print is called with indexes 0 to iCnt-1.
            PrintSupportor.preview(PMSFrameworkUtil.getMainFrame(), this, iCnt);

            // Log this operation.
            if (RasterPrinterJob.shapeTextProp) {
                PMSUtil.logTheOperation(2, PerfResourceMgr.getInstance().getResString("DQ_PRINT_OPR"), 0);
            }
        } else {
            // Shown when no panel has a chart to print, for example when every graph panel reports
            // no chart data.
            CommonUtility.showErrorMsgDlg(PerfResourceMgr.getInstance().getResString("NO_GRAPH_TO_PRINT"), -1);
        }
    }

    private List<ResourceChartPanelModel> getComponentList() {
        // A new list replaces the old one on every call, so charts from earlier builds are not
        // included.
        oComponentList = new ArrayList<ResourceChartPanelModel>(4);

        for (final DataQueryBasePanel basePanel : this.oListOfGraphPanel) {

            if (basePanel instanceof DataQueryGraphPanel) {
                // Only if chart data is available, then get the DataQueryGraphPanels.

                if (basePanel.isChartAvailable()) {
                    oComponentList.addAll(((DataQueryGraphPanel) basePanel).getComponentList());
                }
            } else {
                // Any panel that is not a DataQueryGraphPanel is cast to DataQueryTablePanel and
                // always contributes its components.
                oComponentList.addAll(((DataQueryTablePanel) basePanel).getComponentList());
            }
        }

        return oComponentList;
    }

    /**
     * Asks for the file to save to and saves the dialog's graphs into it.
     */
    public void saveResultDailog() {
        // calling it to get data to save from dailog Graph/legend data
        ArrayList<SaveResChartModel> dataQueryGraphPanelList = getDataToSave();

        FileInfoModel fileToSave = null;
        SaveToFile fileSaver = null;
        FileInfoGetter fileGetter = new FileInfoGetter();
        int result = -1; // SAVE_ERROR
        int retVal;
        // A result of 1 (file already exists) asks to overwrite. Answer 0 turns it into success,
        // and any other answer makes continue jump to the loop test, which is still 1, so the file
        // choice is asked for again.
        do {
            // get result's folder name
            result = fileGetter.getFileInfo(false, 0);

            if (result == 1) // FILE_ALREADY_EXISTS_FAILURE
            {
                retVal = CommonUtility.showConfirmMsgDlg(PerfResourceMgr.getInstance().getResString("FILE_ALREADY_EXISTS"));
                if (retVal != 0) {
                    continue;// returns back to do while loop
                } else {
                    result = 0;// make result success
                }
            }
            fileToSave = fileGetter.getSelectedFileInfo();
        } while (result == 1); // FILE_ALREADY_EXISTS_FAILURE

        String strCanonicalPath = null;
        // Gets folder where file needs to be saved
        if ((null != fileToSave) && (null != fileToSave.getFile())) {
            try {
                strCanonicalPath = fileToSave.getFile().getCanonicalPath();
            } catch (IOException e) {
                DebugTracer.trace("saveResultDailog: Fail to get getCanonicalPath of file.");
                return;
            }
        }

        if (null == strCanonicalPath) {
            DebugTracer.trace("saveResultDailog: Fail to get getCanonicalPath of file.");
            return;
        }

        // A canonical path is absolute, so it contains a separator; for example "/data/out/r.pdf"
        // gives the folder "/data/out" for the log message.
        String strFolderPath = strCanonicalPath.substring(0, strCanonicalPath.lastIndexOf(File.separator));
        String strMsg = MessageFormat.format(PerfResourceMgr.getInstance().getResString("DQ_SAVE_OPR"), strFolderPath);

        // Saving runs only when the file step ended in success (0).
        if (result == 0) // SAVE_SUCCESSFUL
        {
            fileSaver = new SaveGraphToFile(dataQueryGraphPanelList, fileToSave);

            String strFileName = fileToSave.getFile().getName();
            // Get file type from filename extension.
            String strFileType = strFileName.substring(strFileName.lastIndexOf('.') + 1, strFileName.length());
            // Perform save action.
            boolean isSaved = saveToGivenFormat(fileSaver, strFileName);

            File fileContainedDir = fileToSave.getFile().getParentFile();
            if (isSaved) {
                PMSUtil.logTheOperation(1, strMsg, 0);
            }
            // Refresh the folder.
            if (isSaved && fileToSave.getFile().exists() && !strFileType.equalsIgnoreCase("TXT")
                    && !strFileType.equalsIgnoreCase("CSV")) {
                // Show the directory where file is saved.
                CommonUtility.showFileContainedPath(fileContainedDir);
            }
            // Called whether or not the save succeeded.
            fileSaver.done();
        }
    }

    /**
     * 
     * this get data required to save form dailog and returns it
     * 
     */
    private ArrayList<SaveResChartModel> getDataToSave() {
        ArrayList<SaveResChartModel> dataQueryGraphPanelList = new ArrayList<SaveResChartModel>(oListOfGraphPanel.size());
        for (DataQueryBasePanel dataQueryBasePanel : oListOfGraphPanel) {
            SaveResChartModel saveModel = new SaveResChartModel();
            // Each registered panel is cast to DataQuerySimpleGraphPanel; its width, resource,
            // label text and the panel itself go into one save model.
            DataQuerySimpleGraphPanel panel = (DataQuerySimpleGraphPanel) dataQueryBasePanel;
            int width = panel.calculateWidth();
            saveModel.setWidth(width);
            saveModel.setResInfo(panel.getCurrResInfo());
            saveModel.setPanel(panel);
            saveModel.setTitle(panel.getLbl_Label().getText());
            dataQueryGraphPanelList.add(saveModel);
        }
        return dataQueryGraphPanelList;
    }

    private boolean saveToGivenFormat(SaveToFile fileSaver, String strFileName) {
        boolean isSavedSuccessfully = false;
        // The save-all flag is cleared so the saver treats this as a single-dialog save.
        SaveToFile.setSaveAllPerformed(false);
        // Check to find out the format in which file is saved.
        String strFileType = strFileName.substring(strFileName.lastIndexOf('.') + 1, strFileName.length());
        // Check by format and save in that way.
        if (strFileType.equalsIgnoreCase("PDF")) {
            isSavedSuccessfully = fileSaver.saveAsPDF();
        } else if (strFileType.equalsIgnoreCase("HTML")) {
            isSavedSuccessfully = fileSaver.saveAsHtml();
        } else {
            // Save as text or csv and it should be dealt in single method.
            isSavedSuccessfully = fileSaver.saveAsTextCSV();
        }
        return isSavedSuccessfully;
    }

    /**
     * This method overrides the super-class method. Closes the dialog when the
     * internal frame is closing.
     */
    @Override
    public void internalFrameClosing(InternalFrameEvent arg0) {
        closeDialog();
    }

    /**
     * For clean up memory whenever the dialog closed.
     */
    public void setToNull() {
        if (null != oListOfGraphPanel) {
            int graphPanelListSize = oListOfGraphPanel.size();

            // Clean up each panel and remove its child components.
            for (int i = 0; i < graphPanelListSize; ++i) {
                // Each panel releases its own data and child components before the list is
                // emptied, so print and save find nothing afterwards.
                oListOfGraphPanel.get(i).setToNull();
                oListOfGraphPanel.get(i).removeAll();
            }

            oListOfGraphPanel.clear();
        }
    }

    /**
     * Tells whether the time is recent or not
     * 
     * @param oEndTime
     * @return true if the end time lies less than five minutes before now
     */
    private boolean isRecentTime(Calendar oEndTime) {
        if (null != oEndTime) {
            long currentTimeInMilis = Calendar.getInstance().getTimeInMillis();
            long oToMilliSec = oEndTime.getTimeInMillis();
            long diffSecForMinute = (currentTimeInMilis - oToMilliSec);

            // 300000 ms is five minutes. An end time two minutes ago gives 120000 and returns
            // true, and a future end time gives a negative difference, which also returns true.
            if (300000 > diffSecForMinute) {
                return true;
            }
        }

        return false;
    }

    public PerfDataQueryControllerImpl getPerfDataQueryController() {
        return oPerfDataQueryController;
    }

    public List<IResourceInfo> getoResourceBasicInfoLst() {
        return oResourceBasicInfoLst;
    }

    /**
     * Builds no components and leaves every field at its default.
     */
    public CompareTimeResultDlg() {

    }
}
