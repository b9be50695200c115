/*
 * Chart panel for resource indicator data that adds View All Data and Compare buttons to the
 * controls GraphBasePanel supplies. Each constructor keeps either one IndicatorDataValue or a
 * list, builds the chart, and only when a chart panel exists creates the buttons and a titled
 * border. actionPerformed opens a HistoryDataDailog for whichever value was kept, and addToPanel
 * places the chart beside a vertical column of buttons.
 */
package com.huawei.pms.historydata.view.graph;

import com.huawei.pms.historydata.model.IndicatorDataValue;
import com.huawei.pmsutility.common.view.PMSIconButton;
import com.huawei.pmsutility.dataquery.common.PerfGraphUtil;
import com.huawei.pmsutility.dq.model.DataQueryTimeRage;
import com.swimap.iview.commstyle.resource.ResourceMng;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.GroupLayout;
import javax.swing.JPanel;
import javax.swing.LayoutStyle;

/**
 * This is a graph panel which displays the resource indicator data.
 */
public class GraphBaseForResultPanel extends GraphBasePanel {

    /**
     * Action commands that route clicks on this panel's two buttons through actionPerformed.
     */
    private static final String QUERYALL = "QUERYALL";

    private static final String COMPARE = "COMPARE";

    private static final long serialVersionUID = 3114208335399961430L;

    // %CHECKSTYLE_OFF% 
    private transient List<IndicatorDataValue> listIndiData;
    // %CHECKSTYLE_ON% 
    
    // %CHECKSTYLE_OFF%
    private transient IndicatorDataValue singleIndiData;
    // %CHECKSTYLE_ON% 
    
    private PMSIconButton queryAllData;

    /**
     * Created in initComponents, so it stays null when the constructor returns early without a
     * chart.
     */
    private PMSIconButton compare;

    /**
     * Constructor for the class GraphBaseForResultPanel.
     * 
     * @param indiData
     *            IndicatorDataValue
     * @param chartSize
     *            Dimension
     * @param dataQueryTimeRage
     *            DataQueryTimeRage
     */
    public GraphBaseForResultPanel(IndicatorDataValue indiData,
            Dimension chartSize, DataQueryTimeRage dataQueryTimeRage) {
        // Calling the parent class constructor
        super(indiData, chartSize, dataQueryTimeRage);

        // Only one of singleIndiData and listIndiData is set per instance; actionPerformed tests
        // the single value first.
        singleIndiData = indiData;
        createGraph(indiData);
        // Without a chart panel the constructor stops here: no buttons, no layout and no border.
        if (null == getChartPanel()) {
            return;
        }

        initComponents();
        setBorder(BorderFactory.createTitledBorder(resMgr.getResString("")));

    }

    /**
     * Constructor for the class GraphBaseForResultPanel.
     * 
     * @param indiData
     *            List&lt;IndicatorDataValue&gt;
     * @param chartSize
     *            Dimension
     * @param dataQueryTimeRage
     *            DataQueryTimeRage
     */
    public GraphBaseForResultPanel(List<IndicatorDataValue> indiData,
            Dimension chartSize, DataQueryTimeRage dataQueryTimeRage) {
        // Calling the parent class constructor
        super(indiData, chartSize, dataQueryTimeRage);
        listIndiData = indiData;

        createGraph(indiData);
        if (null == getChartPanel()) {
            return;
        }

        initComponents();
        setBorder(BorderFactory.createTitledBorder(resMgr.getResString("")));
    }

    /**
     * This method handles the action performed on the panel.
     */
    @Override
    public void actionPerformed(ActionEvent e) {
        // The event reaches GraphBasePanel first; the two checks below are independent tests of
        // the action command.
        super.actionPerformed(e);
        if (COMPARE.equals(e.getActionCommand())) {
            // Invoke Compare window
            if (null != singleIndiData) {
                // The flag is true for Compare and false for View All Data below; a new dialog is
                // built on every click.
                new HistoryDataDailog(singleIndiData, true).setVisible(true);
            } else if (null != listIndiData) {
                new HistoryDataDailog(listIndiData, true).setVisible(true);
            }
            // Focus returns to the clicked button even when both data fields are null and no
            // dialog opened.
            compare.requestFocus();
        }
        if (QUERYALL.equals(e.getActionCommand())) {
            // Invoke View All Data window
            if (null != singleIndiData) {
                new HistoryDataDailog(singleIndiData, false).setVisible(true);
            } else if (null != listIndiData) {
                new HistoryDataDailog(listIndiData, false).setVisible(true);
            }
            queryAllData.requestFocus();
        }
    }

    /**
     * This method creates the View All Data and Compare buttons, registers
     * this panel as their action listener and initializes the parent class.
     */
    @Override
    protected final void initComponents() {
        /*
         * Create the buttons specific to this panel
         */
        queryAllData = new PMSIconButton();
        // Both buttons are built and registered before the parent's initComponents runs, so they
        // already exist if the parent lays out through addToPanel.
        queryAllData.setIcon(ResourceMng.getInstance().getIconDirect(
                "pms/alldata.gif"));

        queryAllData.setBorder(null);
        queryAllData.setToolTipText(resMgr.getResString("NEWDQ.QUERYALL"));
        queryAllData.setActionCommand(QUERYALL);
        queryAllData.addActionListener(this);
        // With raw data enabled, View All Data starts disabled while Compare stays enabled.
        if (PerfGraphUtil.isRawDataEnabled()) {
            queryAllData.setEnabled(false);
        }
        compare = new PMSIconButton();
        compare.setIcon(ResourceMng.getInstance().getIconDirect(
                "pms/compare.gif"));

        compare.setBorder(null);
        compare.setToolTipText(resMgr.getResString("NEWDQ.COMPARE"));
        compare.setActionCommand(COMPARE);
        compare.addActionListener(this);

        // Intialize the parent class also
        super.initComponents();
    }

    /**
     * To add the panel according to the layout desired without overlapping
     * of panels.
     */
    @Override
    protected void addToPanel() {
        JPanel pane = new JPanel();
        // Each gap is a new filler fixed at 3 by 5 pixels; a Swing component has only one parent,
        // so reusing one filler would leave a single gap.
        Box.Filler filler = new Box.Filler(new Dimension(3, 5), new Dimension(3, 5),
                new Dimension(3, 5));
        pane.setLayout(new BoxLayout(pane, BoxLayout.Y_AXIS));
        pane.add(queryAllData); // View All Data button
        pane.add(filler);
        pane.add(compare); // Compare button
        Box.Filler filler2 = new Box.Filler(new Dimension(3, 5), new Dimension(3, 5),
                new Dimension(3, 5));
        pane.add(filler2);
        pane.add(zoomIn); // ZoomIn button
        Box.Filler filler3 = new Box.Filler(new Dimension(3, 5), new Dimension(3, 5),
                new Dimension(3, 5));
        pane.add(filler3);
        pane.add(normal); // Normal button
        Box.Filler filler4 = new Box.Filler(new Dimension(3, 5), new Dimension(3, 5),
                new Dimension(3, 5));
        pane.add(filler4);
        pane.add(zoomOut); // ZoomOut button
        Box.Filler filler5 = new Box.Filler(new Dimension(3, 5), new Dimension(3, 5),
                new Dimension(3, 5));
        pane.add(filler5);
        pane.add(save);
        Box.Filler filler6 = new Box.Filler(new Dimension(3, 5), new Dimension(3, 5),
                new Dimension(3, 5));
        pane.add(filler6);
        pane.add(print);

        // In GroupLayout -1 is DEFAULT_SIZE and -2 PREFERRED_SIZE: the chart stretches up to
        // Short.MAX_VALUE while the button column keeps its preferred width.
        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(layout.createParallelGroup(
                GroupLayout.Alignment.LEADING).addGroup(
                GroupLayout.Alignment.TRAILING,
                layout.createSequentialGroup()
                        .addComponent(super.getChartPanel(), -1, -1,
                                Short.MAX_VALUE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(pane, -2, -1, -2)));
        // Chart and column share the full height; the column prefers 300 pixels but may grow.
        layout.setVerticalGroup(layout.createParallelGroup(
                GroupLayout.Alignment.LEADING)
                .addComponent(super.getChartPanel(), -1, -1, Short.MAX_VALUE)
                .addComponent(pane, -1, 300, Short.MAX_VALUE));

    }

    @SuppressWarnings("unused")
    private void writeObject(ObjectOutputStream out) throws IOException {
        // The transient indicator data is not written, so a deserialized panel has both fields
        // null and its Compare and View All Data clicks open nothing.
        out.defaultWriteObject();
    }

    @SuppressWarnings("unused")
    private void readObject(ObjectInputStream in) throws IOException,
            ClassNotFoundException {

        // Restores only non-transient fields; the chart data is not rebuilt here.
        in.defaultReadObject();

    }
}
