/*
 * Builds a chart panel for one indicator or a list of indicators and puts a vertical strip of
 * zoom, save and print buttons to its right. Each constructor stores the time range first, then
 * has GraphPanel build the chart, and adds the buttons only when a real chart was produced. Zoom
 * commands are passed to the chart panel's selection zoom handler. Save asks for a target file,
 * may confirm an overwrite, and writes this panel through HistoryDataGraphSaveUtil. Print opens a
 * landscape print preview of the chart.
 */
package com.huawei.pms.historydata.view.graph;

import com.huawei.pms.historydata.common.HistoryDataFileUtil;
import com.huawei.pms.historydata.model.HistoryDataFileInfo;
import com.huawei.pms.historydata.model.IndicatorDataValue;
import com.huawei.pmsutility.common.PerfConstants;
import com.huawei.pmsutility.common.configuration.DynamicConfigManager;
import com.huawei.pmsutility.common.util.CommonUtility;
import com.huawei.pmsutility.common.util.PMSFrameworkUtil;
import com.huawei.pmsutility.common.util.PMSUtil;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.pmsutility.common.view.PMSIconButton;
import com.huawei.pmsutility.dataquery.common.HistoryDataConstants;
import com.huawei.pmsutility.dq.model.DataQueryTimeRage;
import com.swimap.iview.commstyle.resource.ResourceMng;
import com.swimap.iview.portal.external.CloudSopEnv;
import com.swimap.iview.templates.print.PrintSupportor;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.print.PageFormat;
import java.io.File;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.GroupLayout;
import javax.swing.JPanel;
import javax.swing.LayoutStyle;

import sun.print.RasterPrinterJob;

/**
 * Draws chart panel. Adds zoom options on right side of the chart.
 *
 */
public class GraphBasePanel extends GraphPanel implements ActionListener {

    private static final long serialVersionUID = 1689799945389176821L;

    /**
     * Action command strings shared by the buttons created in initComponents and the checks in
     * actionPerformed; they must stay equal on both sides.
     */
    private static final String SAVE = "SAVE"; //$NON-NLS-1$

    private static final String PRINT = "PRINT"; //$NON-NLS-1$

    private static final String ZOOM_OUT_BOTH = "ZOOM_OUT_BOTH"; //$NON-NLS-1$

    private static final String ZOOM_IN_BOTH = "ZOOM_IN_BOTH"; //$NON-NLS-1$

    private static final String ZOOM_RESET_BOTH = "ZOOM_RESET_BOTH"; //$NON-NLS-1$

    protected PMSIconButton zoomOut;

    protected PMSIconButton zoomIn;

    protected PMSIconButton normal;

    protected PMSIconButton save;

    protected PMSIconButton print;

    /**
     * Transient, like the indicator fields below: default serialization skips them, so they are
     * null on a deserialized instance.
     */
    protected transient PerfResourceMgr resMgr;

    /**
     * Only one of these two is set, depending on the constructor used; the save action uses
     * indiData when it is non-null and falls back to this list otherwise.
     */
    private transient List<IndicatorDataValue> listIndiData;
    private transient IndicatorDataValue indiData;

    /**
     * Constructor which initializes history data object
     */
    public GraphBasePanel(IndicatorDataValue indiData, Dimension chartSize, DataQueryTimeRage dataQueryTimeRage) {
        super(chartSize);
        this.indiData = indiData;
        setPreferredSize(chartSize);
        resMgr = PerfResourceMgr.getInstance();
        // The time range must be stored before createGraph, because building the chart title and
        // the no-data text reads it; when it is null the description becomes empty.
        setTimeRange(dataQueryTimeRage);
        createGraph(indiData);
        // When the indicator has no values, createGraph adds a no-data panel and leaves the chart
        // panel unset, so no buttons are created and the GridBagLayout stays in place.
        if (null != getChartPanel()) {
            initComponents();
        }
    }

    /**
     *Creates the required chart based on the input indicator data values list.
     *This constructor will be invoked when more than one indicator is selected.
     * @param indiData
     * @param chartSize
     * @param dataQueryTimeRage 
     */
    public GraphBasePanel(List<IndicatorDataValue> indiData, Dimension chartSize, DataQueryTimeRage dataQueryTimeRage) {
        super(chartSize);
        listIndiData = indiData;
        setPreferredSize(chartSize);
        resMgr = PerfResourceMgr.getInstance();
        // Same order as the single-indicator constructor: time range first, then the chart, then
        // the buttons only when a chart exists.
        setTimeRange(dataQueryTimeRage);
        createGraph(indiData);
        if (null != getChartPanel()) {
            initComponents();
        }
    }

    /**
     * Handles the zoom, save and print button commands.
     *
     * @param e ActionEvent
     */
    @Override
    public void actionPerformed(ActionEvent e) {
        // The three zoom commands forward the same event unchanged to the chart's selection zoom
        // handler, which then reacts to the command string itself. These branches assume the chart
        // panel is still set, which stops being true after clearObjects.
        if (ZOOM_IN_BOTH.equals(e.getActionCommand())) //zoomIn
        {
            getChartPanel().getEnhancedSelectionZoom().actionPerformed(e);
        }
        if (ZOOM_OUT_BOTH.equals(e.getActionCommand())) //zoomOut
        {
            getChartPanel().getEnhancedSelectionZoom().actionPerformed(e);
        }
        if (ZOOM_RESET_BOTH.equals(e.getActionCommand())) //normal
        {
            getChartPanel().getEnhancedSelectionZoom().actionPerformed(e);
        }
        if (SAVE.equals(e.getActionCommand())) // save
        {
            try {
                DynamicConfigManager.getInstance().resetDefault();
                // A timestamped generic name is the default. It is replaced by a name derived from
                // the indicator or indicators only when the client is not running remotely.
                String fileName = PMSUtil.getNameWithTimeStamp(PerfConstants.DATA_QUERY_SAVE_FILE_NAME);
                if (!CloudSopEnv.isRemote()) {
                	 if (null != indiData) {
                         fileName = HistoryDataFileUtil.getDefaultFileNameForaChart(indiData);
                     } else {
                         fileName = HistoryDataFileUtil.getDefaultFileNameForaChart(listIndiData);
                     }
                }
                // A null result from getFileToSave ends the save with nothing written.
                HistoryDataFileInfo file = HistoryDataFileUtil.getFileToSave(HistoryDataConstants.RESULTMODE.NEWDQ_LINE_CHART_MODE, fileName, false);
                int result = 0;
                if (null != file) {                	
                    // When the chosen path already carries an extension, the extra extension is
                    // stripped and the overwrite prompt below is skipped.
                    boolean isDisDlg = HistoryDataFileUtil.isFileWithExtension(file);
                    if (isDisDlg) {
                        file = HistoryDataFileUtil.removeExtraExtension(file);
                    }
                	
                    // An existing file without that extension flag triggers a confirmation; a
                    // return of 0 keeps result at 0 and saves, any other answer sets it to -1 and
                    // skips the write.
                    if(new File(file.getSelectedFilePath()).exists()) {                   	
                    	if(!isDisDlg) {
                    		int retVal = CommonUtility.showConfirmMsgDlg(PerfResourceMgr.getInstance().getResString("FILE_ALREADY_EXISTS"));
                    		if(retVal == 0) {
                            	result = 0;
                            } else {
                            	result = -1;
                            }
                    	}
                    }                  	
                	                   	
                	if(result == 0) {
                	    // The save utility takes a list of panels; here it always holds just this
                	    // panel.
                	    List<GraphBasePanel> graphList = new ArrayList<GraphBasePanel>();
                        graphList.add(this);
                        if (HistoryDataGraphSaveUtil.saveGraphToFile(file,graphList)) {
                            String strMsg = PerfResourceMgr.getInstance().getResString("DQ_SAVE_OPR");
                            PMSUtil.logTheOperation(1, strMsg, 0);
                            // Only after a successful write is the operation logged and the folder
                            // holding the file shown.
                            CommonUtility.showFileContainedPath(file.getFileToSave().getParentFile());
                        }
                	}
                }
            } catch (Exception ex) {
                // Any exception raised while choosing or writing the file is shown to the user as
                // an error dialog with the exception text.
                CommonUtility.showErrorMsgDlg(this, ex.toString());
            }
        }

        // Runs for every command, including zoom and print, after the save branch has already
        // reset it once.
        DynamicConfigManager.getInstance().resetDefault();
        if (PRINT.equals(e.getActionCommand())) //print
        {
            printGraph();
        }
    }

    /**
     * A method that allows us to print the graph details.
     */
    private void printGraph() {
        PageFormat pageFormat = new PageFormat();
        // The chart is previewed in landscape orientation.
        pageFormat.setOrientation(PageFormat.LANDSCAPE);
        PrintSupportor.preview(PMSFrameworkUtil.getMainFrame(), super.getChartPanel(), 1, pageFormat, null);
        if (RasterPrinterJob.shapeTextProp) {  //if the user click cancel,shapeTextProp will be false
            // The print operation is logged only when the preview left the printer job flag set,
            // which does not happen when the user cancels.
            PMSUtil.logTheOperation(2, PerfResourceMgr.getInstance().getResString("DQ_PRINT_OPR"), 0);
        }

    }

    /**
     * Creates the zoom, save and print buttons and lays them out beside the chart.
     */
    protected void initComponents() {
        // Every button gets an icon, a localized tooltip, no border and one command string, and
        // all five report to this panel. addToPanel must run after all five exist, because it adds
        // them to the layout.
        save = new PMSIconButton();
        save.setIcon(ResourceMng.getInstance().getIconDirect("pms/save.gif")); //$NON-NLS-1$  
        save.setBorder(null);
        save.setToolTipText(resMgr.getResString("NEWDQ.SAVE"));
        save.setActionCommand(SAVE);
        save.addActionListener(this);

        print = new PMSIconButton();
        print.setIcon(ResourceMng.getInstance().getIconDirect("pms/print.gif")); //$NON-NLS-1$  
        print.setBorder(null);
        print.setToolTipText(resMgr.getResString("NEWDQ.PRINT"));
        print.setActionCommand(PRINT);
        print.addActionListener(this);

        zoomOut = new PMSIconButton();
        zoomOut.setIcon(ResourceMng.getInstance().getIconDirect("pms/zoomout.gif")); //$NON-NLS-1$  
        zoomOut.setBorder(null);
        zoomOut.setToolTipText(resMgr.getResString("NEWDQ.ZOOM_OUT_TOOLTIP"));
        zoomOut.setActionCommand(ZOOM_OUT_BOTH);
        zoomOut.addActionListener(this);
        zoomOut.setOpaque(true);

        zoomIn = new PMSIconButton();
        zoomIn.setIcon(ResourceMng.getInstance().getIconDirect("pms/zoomin.gif")); //$NON-NLS-1$  
        zoomIn.setBorder(null);
        zoomIn.setToolTipText(resMgr.getResString("NEWDQ.ZOOM_IN_TOOLTIP"));
        zoomIn.setActionCommand(ZOOM_IN_BOTH);
        zoomIn.addActionListener(this);

        normal = new PMSIconButton();
        normal.setIcon(ResourceMng.getInstance().getIconDirect("pms/normal.gif")); //$NON-NLS-1$  
        normal.setBorder(null);
        normal.setToolTipText(resMgr.getResString("NEWDQ.AUTO_ZOOM_TOOLTIP"));
        normal.setActionCommand(ZOOM_RESET_BOTH);
        normal.addActionListener(this);

        addToPanel();

    }

    protected void addToPanel() {
        // The buttons are stacked top to bottom as zoom in, reset, zoom out, save, print, with
        // fixed 3x5 fillers between them.
        JPanel pane = new JPanel();
        pane.setLayout(new BoxLayout(pane, BoxLayout.Y_AXIS));
        pane.add(zoomIn);
        Box.Filler filler3 = new Box.Filler(new Dimension(3, 5), new Dimension(3, 5),
                new Dimension(3, 5));
        pane.add(filler3);
        pane.add(normal);
        Box.Filler filler4 = new Box.Filler(new Dimension(3, 5), new Dimension(3, 5),
                new Dimension(3, 5));
        pane.add(filler4);
        pane.add(zoomOut);
        Box.Filler filler5 = new Box.Filler(new Dimension(3, 5), new Dimension(3, 5),
                new Dimension(3, 5));
        pane.add(filler5);
        pane.add(save);
        Box.Filler filler6 = new Box.Filler(new Dimension(3, 5), new Dimension(3, 5),
                new Dimension(3, 5));
        pane.add(filler6);
        pane.add(print);

        // Replaces the GridBagLayout set by createGraph, so this needs a non-null chart panel.
        // Horizontally the chart takes all spare width and the button strip keeps its preferred
        // width at the trailing edge. Vertically both span the full height.
        GroupLayout layout = new GroupLayout(this);
        setLayout(layout);

        layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                        .addComponent(super.getChartPanel(), GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE,
                                Short.MAX_VALUE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(pane, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE,
                                GroupLayout.PREFERRED_SIZE)));
        layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(super.getChartPanel(), GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(pane, GroupLayout.DEFAULT_SIZE, 300, Short.MAX_VALUE));
    }

	public IndicatorDataValue getIndiData() {
		return indiData;
	}
	
	public List<IndicatorDataValue> getListIndiData() {
		return listIndiData;
	}

    /**
     * Clearing the objects related to the current chart panel
     */
    public void clearObjects() {
        // Each button is checked for null because they exist only when initComponents ran, that
        // is, when a chart was built.
        if (null != zoomOut) {
            zoomOut.removeActionListener(this);
        }
        if (null != zoomIn) {
            zoomIn.removeActionListener(this);
        }
        if (null != normal) {
            normal.removeActionListener(this);
        }
        if (null != save) {
            save.removeActionListener(this);
        }
        if (null != print) {
            print.removeActionListener(this);
        }
        // Afterwards getChartPanel returns null, so the panel should not receive zoom or print
        // actions again.
        setChartPanel(null);
    }

    private void writeObject(ObjectOutputStream out) throws IOException {
        // Only non-transient state is written; the indicator data, resource manager and time range
        // are not stored.
        out.defaultWriteObject(); //to read and write existing objects
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject(); //to read and write existing objects
    }
}
