/*
 * Shows a modal dialog with one multi-resource line or bar graph above a bottom button panel. The
 * first constructor sets the inherited resource, settings and unit fields and wraps the template
 * in a new data model. It then builds the layout in jbinit before naming components; this order is
 * needed because getPanel reads those fields and setComponentCodes names panels that jbinit
 * creates. onDisplayModeChange rebuilds the graph panel in the same layout when the display mode
 * changes.
 */
package com.huawei.pms.dq.view.graph.legend;

import com.huawei.pms.dataquery.controller.PerfDataQueryControllerImpl;
import com.huawei.pms.dq.datamodel.DataQueryDataModel;
import com.huawei.pms.dq.datamodel.IDataQueryDataModel;
import com.huawei.pms.dq.util.DataResultPanelFactory;
import com.huawei.pms.dq.view.common.DataQueryBasePanel;
import com.huawei.pms.dq.view.graph.compare.CompareTimeBotttomPanel;
import com.huawei.pms.dq.view.graph.compare.CompareTimeResultDlg;
import com.huawei.pmsutility.common.util.CommonUtility;
import com.huawei.pmsutility.common.util.PMSFrameworkUtil;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.pmsutility.dq.model.CustomSettings;
import com.huawei.pmsutility.dq.model.IDataQueryTemplateInfo;
import com.huawei.pmsutility.dq.model.IResourceInfo;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.Calendar;

import javax.swing.JPanel;
import javax.swing.SwingUtilities;

public class MultiResCompareResultDlg extends CompareTimeResultDlg {
    private static final long serialVersionUID = 4648226393219689049L;
    /** The DataQueryDataModel*/
    private IDataQueryDataModel oDataQueryDataModels;
    
    /**
     * Instantiates a new perf compare time result dlg.
     *
     * @param oResourceBasicInfo the resource basic info
     * @param templateInfo the data query template info
     * @param oResCustomSettings the res custom settings
     * @param strOldSelectedUnit the selected unit
     */
    public MultiResCompareResultDlg(IResourceInfo oResourceBasicInfo, IDataQueryTemplateInfo templateInfo,
            CustomSettings oResCustomSettings, String strOldSelectedUnit) {
        super();
        oResBasicInformation = oResourceBasicInfo;
        oBasicResCustomSettings = oResCustomSettings; 
        strSelectedUnit = strOldSelectedUnit;
        // The settings are written into the caller's template before it is wrapped, so the new
        // model and the display mode read next reflect them.
        templateInfo.setCustomSettings(oBasicResCustomSettings);
        oDataQueryDataModels = new DataQueryDataModel(templateInfo);
        this.iDispMode = oDataQueryDataModels.getDataQueryTemplateInfo().getCustomSettings().getDisplayMode();

        oPerfDataQueryController = PerfDataQueryControllerImpl.getInstance();
        // jbinit must run after the fields above are set, since getPanel uses the display mode,
        // resource, model and selected unit.
        jbinit();
        CommonUtility.setDialogLocation(this, 1000, 750);
        // Runs after jbinit because it names panels that jbinit creates.
        setComponentCodes();
    }
    /**
     * Instantiates a new perf compare time result dlg.
     *
     */
    public MultiResCompareResultDlg(IResourceInfo oResourceBasicInfo,IDataQueryDataModel oDataQueryDataModel,
            CustomSettings oResCustomSettings, Calendar oStartTime, Calendar oEndTime) {
        // The parent constructor runs first and only then is the model recorded, so this field is
        // still null while the parent constructor executes.
        super(oResourceBasicInfo, oDataQueryDataModel, oResCustomSettings, oStartTime, oEndTime,"");
        oDataQueryDataModels = oDataQueryDataModel;
    }
    
    /**
     * Calling this method causes graph panel to be repainted when selected display mode is switched.
     *
     * @param iDisplayMode the i display mode
     */
    @Override
    public void onDisplayModeChange(final int iDisplayMode) {
        this.iDispMode = iDisplayMode;
        oMainPanel.removeAll();
        // getPanel appends the new graph panel to this list, so it is emptied first to hold only
        // the current panel.
        oListOfGraphPanel.clear();
        // The mode goes into the model's settings as well as iDispMode, keeping both in step for
        // the rebuilt panel.
        oDataQueryDataModels.getDataQueryTemplateInfo().getCustomSettings().setDisplayMode(iDispMode);
        oUpperLineGraphPanel = getPanel();
        // Same constraints as jbinit: the graph at grid row 0 takes all extra space with weights
        // 1.0 and 1.0, while the button panel at row 2 fills only horizontally with no vertical
        // weight.
        oMainPanel.add(oUpperLineGraphPanel, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0, GridBagConstraints.NORTH,
                GridBagConstraints.BOTH, new Insets(0, 10, 5, 10), 0, 0));
        oMainPanel.add(oPerfCompareTimeButtonPanel, new GridBagConstraints(0, 2, 1, 1, 1.0, 0.0,
                GridBagConstraints.SOUTH, GridBagConstraints.HORIZONTAL, new Insets(0, 10, 10, 10), 0, 0));
        registerEscButtonListener();
        oMainPanel.setBounds(0, 0, 910, 630);
        // updateUI is queued on the event dispatch thread, so it runs after this method returns.
        SwingUtilities.invokeLater(new Runnable() {
            @Override
            public void run() {
                oMainPanel.updateUI();
            }
        });
        repaint();
    }
    
    /**
     * Sets the PMSDQComponentCodes
     */
    @Override
    protected final void setComponentCodes() {
        // Component names are resource strings looked up by fixed keys.
        oUpperLineGraphPanel.setName(PerfResourceMgr.getInstance().getResString(
                "PMS_PERF_DATAQUERY_COMPARE_TIME_RESULT_DLG_upperLineGraphPanel"));
        oMainPanel.setName(PerfResourceMgr.getInstance().getResString(
                "PMS_PERF_DATAQUERY_COMPARE_TIME_RESULT_DLG_mainPanel"));
        oPerfCompareTimeButtonPanel.setName(PerfResourceMgr.getInstance().getResString(
                "PMS_PERF_DATAQUERY_COMPARE_TIME_RESULT_DLG_perfCompareTimeBottomPanel"));
        this.setName(PerfResourceMgr.getInstance().getResString("PMS_PERF_DATAQUERY_COMPARE_TIME_RESULT_DLG"));
    }
    
    /**
     * Jbinit.
     */
    @Override
    protected final void jbinit() {
        this.setLayout(new BorderLayout());
        this.setTitle(PerfResourceMgr.getInstance().getResString("DQ_COMPARE_RESOURCE"));
        // Set upper line graph panel
        oUpperLineGraphPanel = getPanel();
        // Set COMPARE_TIME bottom button panel
        oPerfCompareTimeButtonPanel = new CompareTimeBotttomPanel(this);
        registerEscButtonListener();
        // Set main panel
        oMainPanel = new JPanel();
        oMainPanel.setLayout(new GridBagLayout());
        oMainPanel.add(oUpperLineGraphPanel, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0, GridBagConstraints.NORTH,
                GridBagConstraints.BOTH, new Insets(0, 10, 5, 10), 0, 0));
        oMainPanel.add(oPerfCompareTimeButtonPanel, new GridBagConstraints(0, 2, 1, 1, 1.0, 0.0,
                GridBagConstraints.SOUTH, GridBagConstraints.HORIZONTAL, new Insets(0, 10, 10, 10), 0, 0));
        this.setModal(true);
        this.setLocationRelativeTo(PMSFrameworkUtil.getMainFrame());
        getContentPane().add(oMainPanel, BorderLayout.CENTER);
        this.setResizable(true);
        // The minimum size is the size the dialog has at this point, so it cannot be shrunk below
        // it later.
        this.setMinimumSize(this.getSize());
    }
    
    /**
     * This method is used for getting the Panel which contains the
     * Legend and Graph.
     *
     * @return the JPanel
     */
    public JPanel getPanel() {
        JPanel oGraphAndLegendPanel = new JPanel();
        oGraphAndLegendPanel.setLayout(new GridBagLayout());
        DataQueryBasePanel oGraphPanel = null;
        // Create the Data Query line and bar graph and Legend Panel
        oGraphPanel = DataResultPanelFactory.getMultiResLineorBarPanel(iDispMode,
                oResBasicInformation, oDataQueryDataModels, true, false);
        // Keep track of the graph panel
        oListOfGraphPanel.add(oGraphPanel);
        // Disable Compare Time Options.
        oGraphPanel.hideCompareOptions();
        // The unit is applied before resetUserSelection runs on the new panel.
        oGraphPanel.setSelectedUnit(strSelectedUnit);
        oGraphPanel.resetUserSelection();
        // Add Graph panel.
        oGraphAndLegendPanel.add(oGraphPanel, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0, GridBagConstraints.CENTER,
                GridBagConstraints.BOTH, new Insets(1, 1, 1, 1), 0, 0));
        return oGraphAndLegendPanel;
    }
}
