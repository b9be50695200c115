/*
 * Shows a modal dialog that compares two resources side by side, one graph panel each, in an upper
 * and a lower slot above a shared bottom panel. The constructor picks a granularity and fills in
 * missing indicators for each resource of the template before anything is drawn. showDialog builds
 * placeholder panels with an animated loading text. It then starts a pool thread for the dots and
 * a SwingWorker that builds the two real panels, and the worker swaps them in when it finishes.
 * The flag showProgress ties the animation to the worker, and the resource list must hold at least
 * two entries because indices 0 and 1 are read directly.
 */
package com.huawei.pms.dq.view.graph.compare;

import com.huawei.dfw.util.ThreadPool;
import com.huawei.pms.dataquery.controller.PerfDataQueryControllerImpl;
import com.huawei.pms.dq.datamodel.IDataQueryDataModel;
import com.huawei.pms.dq.util.DataResultPanelFactory;
import com.huawei.pms.dq.view.common.DataQueryBasePanel;
import com.huawei.pms.mainmodule.PerfModule;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.resource.PerfHelpFileResourceMgr;
import com.huawei.pmsutility.common.util.CommonUtility;
import com.huawei.pmsutility.common.util.PMSFrameworkUtil;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.pmsutility.customperiod.data.GranularityModel;
import com.huawei.pmsutility.dataquery.common.DataQueryUtil;
import com.huawei.pmsutility.dq.model.IDataQueryTemplateInfo;
import com.huawei.pmsutility.dq.model.IIndicatorConfig;
import com.huawei.pmsutility.dq.model.IResourceInfo;
import com.huawei.pmsutility.dq.model.IndicatorConditionInfo;
import com.huawei.u2000.component.dialog.BaseInternalDialog;
import com.swimap.iview.util.DebugTracer;
import com.swimap.iview.util.helpmanagement.HelpManager;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.SwingWorker;

/**
 * This class is used to launch a compare window for side by side comparison of
 * data of two resources.<BR>
 * <B>Description:</B> A compare window will be launched. Two panels will be
 * created for side by side comparison, one for each resource.
 */				
public class CompareResourceResultDlg extends CompareTimeResultDlg{
    private static final long serialVersionUID = 4145287513970305718L;
    /**
     * Loading messages naming each resource, shown in the upper and lower placeholder panels until
     * the built graphs replace them.
     */
    private JLabel upperLoadDataLabel = new JLabel();
    private JLabel lowerLoadDataLabel = new JLabel();
    /**
     * Labels that show the animated row of dots; they are pinned to 80 by 20 pixels so the growing
     * dot string does not change their size.
     */
    private JLabel upperProgressLabel = new JLabel();
    private JLabel lowerProgressLabel = new JLabel();
    /**
     * Worker that builds the two graph panels; kept so closeDialog can cancel it while it is still
     * running.
     */
    private GraphPanelGenerator operation;
    /**
     * Cleared by the worker's done() to end the dot animation loop; volatile because that loop
     * runs on a pool thread and reads it without locking.
     */
    private volatile boolean showProgress = true;
    /**
     * Becomes 1 once a created panel has a chart, so a later panel without one no longer disables
     * Print and Save. Example: upper has a chart and lower has none, so the buttons stay enabled;
     * upper has none and lower has one, so the buttons end enabled.
     */
    private int createPanelIndex = 0;

    /**
     * Constructor of the class <I>CompareResourceResultDlg<I>
     * 
     * @param oDataQueryDataModel
     *            - IDataQueryDataModel object
     * 
     */
    public CompareResourceResultDlg(IDataQueryDataModel oDataQueryDataModel) {
        // The help key opens the compare-time help topic. The resource list read below is the one
        // that createLoadingDataLabel, onDisplayModeChange and the worker later index by 0 and 1.
        HelpManager.getInstance().enableHelpKey(getRootPane(),
                PerfHelpFileResourceMgr.getInstance().getHelpResource("DATA_QUERY_COMPARE_TIME"));
        setResizable(true);
        iDispMode = oDataQueryDataModel.getDataQueryTemplateInfo().getCustomSettings().getDisplayMode();
        oPerfDataQueryController = PerfDataQueryControllerImpl.getInstance();
        oPerfDataQueryDataModel = oDataQueryDataModel;
        oResourceBasicInfoLst = oPerfDataQueryDataModel.getDataQueryTemplateInfo().getResourceConfig()
                .getAllResourceInfo();
        updateIndiInfoAndGranInfo(oDataQueryDataModel.getDataQueryTemplateInfo(), oResourceBasicInfoLst);

    }//end CompareResourceResultDlg(IDataQueryDataModel oDataQueryDataModel)
    

    /**
     * Prepares the template so each resource has a granularity and indicators before panels are
     * built. It loads granularities per resource into the resource config and chooses one per
     * resource in the custom settings. Then, for resources whose indicator list under that
     * granularity is empty, it fetches indicators by granularity and sets the indicator config
     * back on the template.
     */
    private void updateIndiInfoAndGranInfo(IDataQueryTemplateInfo dataQueryTemplateInfo,
            List<IResourceInfo> resList) {
        int iCounter = 0;
        Map<IResourceInfo, List<GranularityModel>> resGranMap = DataQueryUtil
                .populateResourceGranularities(resList, PerfModule.getUserId());
        dataQueryTemplateInfo.getResourceConfig().setGranListByResourceInfo(resGranMap);

        //First set first granularity of selected resource
        for (Map.Entry<IResourceInfo, List<GranularityModel>> entry : resGranMap.entrySet()) {
            IResourceInfo iResInfo = entry.getKey();

            List<GranularityModel> oGranList = entry.getValue();
            // This blank model is what gets stored when a resource has a null or empty granularity
            // list.
            GranularityModel oGranModel = null;            
            oGranModel = new GranularityModel();
            if (null != oGranList && 0 < oGranList.size()) {
                GranularityModel tempGran = null;

                // The granularity saved earlier in the custom settings for this resource; it is
                // matched below by its toString text.
                tempGran = dataQueryTemplateInfo.getCustomSettings().getGranularity(iResInfo);

                // Stops at the first entry whose text equals the saved one; otherwise the loop
                // runs out with iCounter equal to the list size. Example: list [A, B, C] with
                // saved B stops at iCounter 1 and picks B.
                for (iCounter = 0; iCounter < oGranList.size(); iCounter++) {
                    oGranModel = oGranList.get(iCounter);
                    if (null == tempGran || null == oGranModel || null == tempGran.toString()
                            || !tempGran.toString().equals(oGranModel.toString())) {
                        continue;
                    } else {
                        break;
                    }
                }

                // No match was found, so the first granularity is used. Example: list [A, B, C]
                // with saved D leaves iCounter at 3, equal to the size, so A is chosen.
                if (iCounter == oGranList.size()) {
                    iCounter = 0;
                    oGranModel = oGranList.get(iCounter);
                }
            }
            dataQueryTemplateInfo.getCustomSettings().addResGran(iResInfo, oGranModel, false);
        }

        // Need to populate Indicator for unselected resource based on selected
        // granularity
        IIndicatorConfig oIndiConfig = dataQueryTemplateInfo.getIndicatorConfig();
        List<IResourceInfo> oIndiUnSelResList = new ArrayList<>();
        for (IResourceInfo lResInfo : resList) {
            // A resource counts as lacking indicators when its condition list under the
            // granularity chosen above is null or empty.
            List<IndicatorConditionInfo> indiList = dataQueryTemplateInfo.getIndicatorConfig()
                    .getIndicatorConditionInfo(lResInfo,
                            dataQueryTemplateInfo.getCustomSettings().getResGranMap().get(lResInfo));
            if (null == indiList || indiList.size() == 0) {
                oIndiUnSelResList.add(lResInfo);
            }
        }

        // Maps each resource that lacks indicators to all of its granularities. Hashtable rejects
        // null values, so only resources that have a granularity list can be put.
        Map<IResourceInfo, List<GranularityModel>> oUnSelResIndiGranMap = new Hashtable<>();
        // A resource for which the server named no granularities has none to fetch indicators for.
        for (IResourceInfo lResInfo : oIndiUnSelResList) {
            if (null != resGranMap.get(lResInfo)) {
                oUnSelResIndiGranMap.put(lResInfo, resGranMap.get(lResInfo));
            }
        }
        //call this method if oUnSelResIndiGranMap is not empty
        if (!oUnSelResIndiGranMap.isEmpty()) {
            DataQueryUtil.getInstanceIndicatorsByGranualrity(oUnSelResIndiGranMap, oIndiConfig,
                    dataQueryTemplateInfo.getCustomSettings(), PerfModule.getUserId());     
        } else {
            DebugTracer
                    .trace(
                            1,
                            this.getClass().getName(),
                            "updateIndiInfoAndGranInfo",
                            "oUnSelResIndiGranMap is empty and not need to call DataQueryUtil.getInstanceIndicatorsByGranualrity()");
        }
        
        // Writes the indicator config read above back onto the template after the fetch.
        dataQueryTemplateInfo.setIndicatorConfig(oIndiConfig);
    }
    

    /**
     * Order matters here. jbinit creates the panels that setComponentCodes names. The dot
     * animation and the worker must start before setVisible(true), because jbinit makes the dialog
     * modal and showing a modal dialog blocks until it closes.
     */
    public void showDialog() {
        jbinit();
        CommonUtility.setDialogLocation(this, 1000, 750);
        setComponentCodes();
        showLoadData();
        operation = new GraphPanelGenerator();
        operation.execute();
        setVisible(true);
    }//end showDialog()

    /**
     * To set the component codes.
     */
    @Override
    protected void setComponentCodes() {
        // Assigns component names from resource strings. Every field named here is created in
        // jbinit, so this must run after it.
        oUpperLineGraphPanel.setName(PerfResourceMgr.getInstance().getResString(
                "PMS_PERF_DATAQUERY_COMPARE_TIME_RESULT_DLG_upperLineGraphPanel"));
        oLowerLineGraphPanel.setName(PerfResourceMgr.getInstance().getResString(
                "PMS_PERF_DATAQUERY_COMPARE_TIME_RESULT_DLG_lowerLineGraphPanel"));
        oMainPanel.setName(PerfResourceMgr.getInstance().getResString("PMS_PERF_DATAQUERY_COMPARE_TIME_RESULT_DLG_mainPanel"));
        oPerfCompareTimeButtonPanel.setName(PerfResourceMgr.getInstance().getResString(
                "PMS_PERF_DATAQUERY_COMPARE_TIME_RESULT_DLG_perfCompareTimeBottomPanel"));
        setName(PerfResourceMgr.getInstance().getResString("PMS_PERF_DATAQUERY_COMPARE_TIME_RESULT_DLG"));
    }//setComponentCodes()

    /**
     * To initialize the components on the window
     * 
     */
    @Override
    protected void jbinit() {
        // Builds placeholder upper and lower panels and the bottom panel, then stacks them in a
        // grid. Rows 0 and 1 both have weight 1.0 and share the height evenly. Row 2 has weight 0,
        // so the bottom panel keeps its preferred height and stretches only sideways.
        this.setLayout(new BorderLayout());
        this.setTitle(PerfResourceMgr.getInstance().getResString("DQ_RESOURCE_LIST"));
        this.setResizable(true);
        initGraphPanels();

        // The bottom panel calls back into this dialog while it is built, to read the display mode
        // for its combo box. Print and Save start disabled until a panel with a chart is created.
        oPerfCompareTimeButtonPanel = new CompareTimeBotttomPanel(this);
        oPerfCompareTimeButtonPanel.enableButtons(false);
        // Register the Esc key of keyboard.
        registerEscButtonListener();

        oMainPanel = new JPanel();
        oMainPanel.setLayout(new GridBagLayout());
        oMainPanel.add(oUpperLineGraphPanel, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0, GridBagConstraints.NORTH,
                GridBagConstraints.BOTH, new Insets(0, 10, 5, 10), 0, 0));
        oMainPanel.add(oLowerLineGraphPanel, new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0, GridBagConstraints.NORTH,
                GridBagConstraints.BOTH, new Insets(5, 10, 5, 10), 0, 0));

        oMainPanel.add(oPerfCompareTimeButtonPanel, new GridBagConstraints(0, 2, 1, 1, 1.0, 0.0,
                GridBagConstraints.SOUTH, GridBagConstraints.HORIZONTAL, new Insets(0, 10, 10, 10), 0, 0));
        oMainPanel.setBounds(0, 0, 910, 630);
        // Modal, so the setVisible(true) call in showDialog does not return until the dialog
        // closes.
        this.setModal(true);
        this.setLocationRelativeTo(PMSFrameworkUtil.getMainFrame());
        this.getContentPane().add(oMainPanel, BorderLayout.CENTER);
    }//end jbinit()

    /**
     * Fills each placeholder with a 50-pixel vertical strut, the loading message and the dot
     * label, inside an etched border; done() later removes these contents.
     */
    private void initGraphPanels() {
        oUpperLineGraphPanel = new JPanel();
        oLowerLineGraphPanel = new JPanel();
        
        upperProgressLabel.setPreferredSize(new Dimension(80, 20));
        upperProgressLabel.setMaximumSize(new Dimension(80, 20));
        upperProgressLabel.setMinimumSize(new Dimension(80, 20));
        
        lowerProgressLabel.setPreferredSize(new Dimension(80, 20));
        lowerProgressLabel.setMaximumSize(new Dimension(80, 20));
        lowerProgressLabel.setMinimumSize(new Dimension(80, 20));
        
        //create label for Loading data Message
        createLoadingDataLabel();
        
        oUpperLineGraphPanel.add(Box.createVerticalStrut(50));
        oUpperLineGraphPanel.add(upperLoadDataLabel);
        oUpperLineGraphPanel.add(upperProgressLabel);
        oUpperLineGraphPanel.setBorder(BorderFactory.createEtchedBorder());

        oLowerLineGraphPanel.add(Box.createVerticalStrut(50));
        oLowerLineGraphPanel.add(lowerLoadDataLabel);
        oLowerLineGraphPanel.add(lowerProgressLabel);
        oLowerLineGraphPanel.setBorder(BorderFactory.createEtchedBorder());
    }

    /**
     * This is to register the event to ESC key so as to close the window by
     * pressing the ESC key.
     *
     * @param dlg
     *            - BaseInternalDialog object
     */
    public void initEscKeyListener(BaseInternalDialog dlg) {
        // WHEN_FOCUSED makes Esc close the dialog only while the root pane itself holds the focus.
        KeyStroke stroke = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0);
        rootPane.registerKeyboardAction(getEscButtonActionListener(), stroke, JComponent.WHEN_FOCUSED);
    }//end initEscKeyListener(BaseInternalDialog dlg)

    /**
     * Called from the animation thread. The label changes are posted to the event dispatch thread,
     * and both labels get the same text so the two panels animate in step.
     */
    private void updateDotString(final String dot) {
        SwingUtilities.invokeLater(new Runnable() {
            
            @Override
            public void run() {
                upperProgressLabel.setText(dot);
                upperProgressLabel.repaint();  
                lowerProgressLabel.setText(dot);
                lowerProgressLabel.repaint();
            }
        });
    }
    
    /**
     * Runs the dot animation on a pool thread so the event dispatch thread stays free; it loops
     * until done() clears showProgress.
     */
    public void showLoadData() {

        Runnable progressBar = new Runnable() {
            int maxIndex = 10;
            String dot = ".";
            StringBuilder strDot = new StringBuilder(dot);
            /**
             * Does the animation work at both the progress labels i.e. upper and lower panel.
             */
            @Override
            public void run() {
                // Each tick adds one dot. The first pass shows two up to eleven dots. Once index
                // passes 10, the builder restarts at one dot and index at 0, so later passes run
                // from two dots up to twelve.
                int index = 0;
                while (showProgress) {
                    index++;
                    if (index > maxIndex) {
                        strDot = new StringBuilder(dot);
                        index = 0;
                    }
                    updateDotString(strDot.append(dot).toString());
                    try {
                        // The 50 ms pause sets the animation speed. An interrupt is only traced,
                        // and the loop goes on while showProgress is true.
                        Thread.sleep(50);
                    } catch (Exception e) {
                        DebugTracer.trace("Loading thread interrupted");
                    }
                }
            }

        };
        ThreadPool.getInstance().execute(progressBar);
    }//end showLoadData()
    
    /**
     * Wraps each message in html so a long resource name can wrap inside the label. The upper
     * label names resource 0 and the lower one names resource 1.
     */
    protected void createLoadingDataLabel() {
        StringBuilder strMsgBuilder = new StringBuilder();
        strMsgBuilder.append("<html>");
        strMsgBuilder.append(PerfResourceMgr.getInstance().getResString("LOADING_DATA_LABEL"));
        strMsgBuilder.append(" ");
        strMsgBuilder.append(oResourceBasicInfoLst.get(0).getResourceName());
        strMsgBuilder.append("</html>");
        upperLoadDataLabel.setText(strMsgBuilder.toString());
        
        strMsgBuilder = new StringBuilder();
        strMsgBuilder.append("<html>");
        strMsgBuilder.append(PerfResourceMgr.getInstance().getResString("LOADING_DATA_LABEL"));
        strMsgBuilder.append(" ");
        strMsgBuilder.append(oResourceBasicInfoLst.get(1).getResourceName());
        strMsgBuilder.append("</html>");
        lowerLoadDataLabel.setText(strMsgBuilder.toString());
    }//end createLoadingDataLabel()
    
    /**
     * Close the Dialog once Close button is pressed.
     */
    @Override
    public void closeDialog() {
        // If the worker is still running, it is cancelled with interruption, so its done() sees
        // isCancelled and leaves the panels alone. Then the parent's state is cleared and the
        // window disposed. Reached from the Close button, the Esc key and a failed panel build.
        if(operation != null && !operation.isDone()) {
            operation.cancel(true);
        }
        super.setToNull();
        this.dispose();        
    }//closeDialog()
    
    /**
     * This method will get the action listener which will handle ESC Button
     * events
     *
     * @return ActionListener - Esc Button Action Listener
     */
    private ActionListener getEscButtonActionListener() {
        return new ActionListener() {
            @Override
            public void actionPerformed(final ActionEvent actionEvent) {
                closeDialog();
            }
        };
    }//end getEscButtonActionListener()

    /**
     * This is the listener method for combo box, <I>oDisplayModeComboBox</I> to
     * update the window based on the option selected.<BR>
     * It re-initializes the window display with line chart or bar chart based on
     * the option selected from the combo box.<BR>
     *
     */
    @Override
    public void onDisplayModeChange(final int iDisplayMode) {
        // Rebuilds both graph panels in the new mode on the calling thread. The list of graph
        // panels is cleared first because createPanel appends each new panel to it. The mode is
        // written to the custom settings because createPanel reads it from there. On a
        // PerfException an error dialog is shown, and the grid holds only what was added before
        // the failure.
        iDispMode = iDisplayMode;
        oListOfGraphPanel.clear();
        oMainPanel.removeAll();
        oPerfDataQueryDataModel.getDataQueryTemplateInfo().getCustomSettings().setDisplayMode(iDisplayMode);
        try {

            oUpperLineGraphPanel = createPanel(oResourceBasicInfoLst.get(0));
            oLowerLineGraphPanel = createPanel(oResourceBasicInfoLst.get(1));
            oMainPanel.add(oUpperLineGraphPanel, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0,
                    GridBagConstraints.NORTH, GridBagConstraints.BOTH, new Insets(0, 10, 5, 10), 0, 0));
            oMainPanel.add(oLowerLineGraphPanel, new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0,
                    GridBagConstraints.NORTH, GridBagConstraints.BOTH, new Insets(5, 10, 5, 10), 0, 0));

            oMainPanel.add(oPerfCompareTimeButtonPanel, new GridBagConstraints(0, 2, 1, 1, 1.0, 0.0,
                    GridBagConstraints.SOUTH, GridBagConstraints.HORIZONTAL, new Insets(0, 10, 10, 10), 0, 0));
            registerEscButtonListener();

        } catch (PerfException oPerfException) {
            CommonUtility.showErrorMsgDlg(oPerfException.getMessage(), oPerfException.getErrorCode());
        }

        // updateUI is posted to the event dispatch thread to run after the rebuilt panels are
        // added.
        SwingUtilities.invokeLater(new Runnable() {

            @Override
            public void run() {
                oMainPanel.updateUI();
            }
        });
        repaint();
    }//end onDisplayModeChange(final int iDisplayMode)    

    /**
     * Gets a line or bar panel for one resource from DataResultPanelFactory, using the mode stored
     * in the custom settings. It hides the panel's compare options, records it in the list of
     * graph panels and wraps it in a panel that fills all space with a 1-pixel inset. Called from
     * the worker's background thread and from onDisplayModeChange.
     */
    JPanel createPanel(IResourceInfo resInfo) throws PerfException {
        JPanel oGraphAndLegendPanel = new JPanel();

        oGraphAndLegendPanel.setLayout(new GridBagLayout());

        DataQueryBasePanel oGraphPanel = null;
        oGraphPanel = DataResultPanelFactory.getLineorBarPanel(oPerfDataQueryDataModel.getDataQueryTemplateInfo()
                .getCustomSettings().getDisplayMode(), resInfo, oPerfDataQueryDataModel, null, true, true);
        
        if (createPanelIndex == 0) {
            if (oGraphPanel.isChartAvailable()) {
                oPerfCompareTimeButtonPanel.enableButtons(true);
                createPanelIndex = 1;
            } else {
                oPerfCompareTimeButtonPanel.enableButtons(false);
            }
        }
        
        oGraphPanel.hideCompareOptions();
        
        oListOfGraphPanel.add(oGraphPanel);

        oGraphAndLegendPanel.add(oGraphPanel, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0, GridBagConstraints.CENTER,
                GridBagConstraints.BOTH, new Insets(1, 1, 1, 1), 0, 0));
        
        return oGraphAndLegendPanel;
    }

    /**
     * Builds the two panels in doInBackground, off the event dispatch thread, and installs them in
     * done(), which SwingWorker runs on the event dispatch thread.
     */
    public class GraphPanelGenerator extends SwingWorker<List<JPanel>, Object> {
        private ArrayList<JPanel> graphPanelList = new ArrayList<JPanel>(2);

        /*
         * (non-Javadoc)
         * 
         * @see javax.swing.SwingWorker#doInBackground()
         */
        @Override
        protected List<JPanel> doInBackground() {
            try {
                if (!isDone()) {
                    // The upper slot gets resource 0 and the lower slot resource 1. If the first
                    // call throws, the second is not reached and the list stays short.
                    graphPanelList.add(createPanel(oResourceBasicInfoLst.get(0)));
                    graphPanelList.add(createPanel(oResourceBasicInfoLst.get(1)));
                }
                
            } catch (PerfException perf) {
                // Shows the error and closes the dialog; the short list makes done() skip
                // installing panels.
                CommonUtility.showErrorMsgDlg(perf.getMessage(), perf.getErrorCode());
                closeDialog();
            } catch (Exception e) {
                DebugTracer.trace(e);
            }
            return graphPanelList;
        }

        /*
         * (non-Javadoc)
         * 
         * @see javax.swing.SwingWorker#done()
         */
        @Override
        protected void done() {
            // Cleared first, on every outcome, so the animation thread stops even when no panels
            // are installed.
            showProgress = false;
            // A load cancelled by closing, or one whose panel creation failed, has no two panels.
            if (isCancelled() || graphPanelList.size() < 2) {
                return;
            }
            // The placeholders are emptied and the fields repointed to the built panels, so the
            // rest of the dialog refers to them.
            oUpperLineGraphPanel.removeAll();
            oLowerLineGraphPanel.removeAll();
            oUpperLineGraphPanel = graphPanelList.get(0);
            oLowerLineGraphPanel = graphPanelList.get(1);
            oUpperLineGraphPanel.updateUI();
            oLowerLineGraphPanel.updateUI();
            oMainPanel.removeAll();
            // Uses the same grid as jbinit: two equal-weight graph rows and a bottom row kept at
            // its preferred height.
            oMainPanel.add(oUpperLineGraphPanel, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0,
                    GridBagConstraints.NORTH, GridBagConstraints.BOTH, new Insets(0, 10, 5, 10), 0, 0));
            oMainPanel.add(oLowerLineGraphPanel, new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0,
                    GridBagConstraints.NORTH, GridBagConstraints.BOTH, new Insets(5, 10, 5, 10), 0, 0));

            oMainPanel.add(oPerfCompareTimeButtonPanel, new GridBagConstraints(0, 2, 1, 1, 1.0, 0.0,
                    GridBagConstraints.SOUTH, GridBagConstraints.HORIZONTAL, new Insets(0, 10, 10, 10), 0, 0));
            oMainPanel.updateUI();
        }
    }

}//end class CompareResourceResultDlg
