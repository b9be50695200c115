/*
 * Builds a Swing panel that lists trend indicators in a table, with three "select all" checkboxes
 * (trend, high, low) in a row below it. jbinit drives setup in a fixed order. It filters the
 * indicators and fills default triggers, builds the model and table, creates checkboxes whose
 * initial state is derived from the table rows, and then attaches the model listener. Table-model
 * changes and checkbox clicks update the indicator configurations, repaint, broadcast an indicator
 * selection event and enable the owning dialog's Apply button. jbInitWithMsg is the alternative
 * setup that shows only a message label.
 */
package com.huawei.pms.templatemanagement.view.trend;

import com.huawei.pms.templatemanagement.data.CommonIndicatorConfiguration;
import com.huawei.pms.templatemanagement.data.CommonTemplateCreateModel;
import com.huawei.pms.templatemanagement.data.ThresholdInfo;
import com.huawei.pms.templatemanagement.view.ACommonTemplateDailog;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.pmsutility.monitortemplate.common.IndicatorSelectionEvent;
import com.huawei.pmsutility.monitortemplate.common.IndicatorSelectionHandler;
import com.swimap.iview.util.DebugTracer;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;

/** This class is responsible to show the Trend indicators UI for Template create and edit scenario.
*/
public class TrendTabPanel extends JPanel {

    private static final long serialVersionUID = -7294853749008174146L;
    /**
     * Header order fixes the column indices that initializeSelectAllCheckBox and
     * checkIfAllTrendIndicatorsAreSelected read by number, so reordering these entries breaks
     * their counts.
     */
    private final String[] columnNames = new String[]{
            "", PerfResourceMgr.getInstance().getResString("Indicator"),
            PerfResourceMgr.getInstance().getResString("IndicatorGroup"), PerfResourceMgr.getInstance()
            .getResString("TrendHightrigger"), PerfResourceMgr.getInstance().getResString("HighTrendMonitor"),
            PerfResourceMgr.getInstance().getResString("HighAlarmLevel"), PerfResourceMgr.getInstance()
            .getResString("TrendLowtrigger"), PerfResourceMgr.getInstance().getResString("LowTrendMonitor"),
            PerfResourceMgr.getInstance().getResString("LowAlarmLevel") };
    private JScrollPane tableScrollPane;
    private TrendIndicatorTable indicatorTable;
    private TrendIndicatorTableModel indicatorTableModel;
    private JPanel mainPanel;
    private JCheckBox selectAllHighCheck;
    private JCheckBox selectAllLowCheck;
    private JCheckBox selectAllTrend;
    /**
     * These six flags mirror the enabled and selected state of the three checkboxes;
     * initializeSelectAllCheckBox applies them when it creates the boxes, so they carry state into
     * a rebuild by jbinit.
     */
    private boolean selectAllEnable = true;
    private boolean selectHighEnable ;
    private boolean selectLowEnable ;
    private boolean selectAllSelect ;
    private boolean selectHighSelect ;
    private boolean selectLowSelect;

    /**
     * Supplies the resource type name used in component names; it can be replaced through
     * setTemplateResModel before jbinit runs.
     */
    private transient CommonTemplateCreateModel templateResModel = null;
    /**
     * Value 2 puts the model, table and checkboxes into view mode; every other value is treated as
     * editable.
     */
    private int iOperationType;
    /**
     * Owning dialog from setBaseDialog; while it is null, checkApplyBtnState skips the Apply
     * button.
     */
    private ACommonTemplateDailog base;

    /** This constructor is used to initialize the trend indicator dialog.
     * @param templateResModel TemplateResourceModel.
     * @param iOperationType The operation type which is create or edit.
     * @throws PerfException Cant initialize the dialog.
    */
    public TrendTabPanel(final CommonTemplateCreateModel templateResModel, final int iOperationType)
            throws PerfException {
        // Only stores state; no components exist until jbinit runs, so the table and checkbox
        // getters return null before then.
        this.templateResModel = templateResModel;
        this.iOperationType = iOperationType;
        selectHighEnable = false;
        selectLowEnable = false;

        selectAllSelect = false;
        selectHighSelect = false;
        selectLowSelect = false;
    }

    /** This method is used to get the SelectAllHighTCACheck .
     * @return SelectAllHighTCACheck.
    */
    public JCheckBox getSelectAllHighTCACheck() {
        return selectAllHighCheck;
    }

    /** This method is used to get the SelectAllLowTCACheck .
     * @return SelectAllLowTCACheck.
    */
    public JCheckBox getSelectAllLowTCACheck() {
        return selectAllLowCheck;
    }

    /** This method is update the table.
    */
    public void updateIndicatorTable() {
        // Queued on the event thread, so a call from a listener refreshes the table after the
        // current event finishes; it does nothing while the table has not been built.
        SwingUtilities.invokeLater(new Runnable() {

            public void run() {
                if (indicatorTable != null) {
                    // updateUI reinstalls the table's look-and-feel delegate so row contents and
                    // sizes are recomputed, and repaint then schedules the drawing.
                    indicatorTable.updateUI();
                    indicatorTable.repaint();
                }
            }

        });

    }

    /** This method is used to initialize the trend indicator dialog.
     * @param oIndicatorGrpLst IndicatorGroup.
     * @throws PerfException Cant initialize the dialog.
    */
    public void jbinit(final List<CommonIndicatorConfiguration> oIndicatorGrpLst) throws PerfException {
        DebugTracer.trace(1, getClass().getName(), "jbinit", "Enter jbinit");
        // Clears any earlier content, table or message panel, so jbinit can be called again on the
        // same panel.
        removeAll();
        GridBagLayout oLayout = new GridBagLayout();
        mainPanel = new JPanel(oLayout);
        // Order matters: the table needs the model, the checkboxes read the model's rows and are
        // placed into mainPanel, and the listener comes last.
        initializeDataModels(oIndicatorGrpLst);
        initializeTables();
        initializeSelectAllCheckBox();
        // Registered after the model is filled, so only later changes reach the handler.
        initListeners();
        // A single-column grid makes mainPanel fill the whole panel.
        setLayout(new GridLayout(0, 1));
        add(mainPanel);
        DebugTracer.trace(1, getClass().getName(), "jbinit", "Exit jbinit");
        // Needs the scroll pane, table and checkboxes already created and a non-null
        // templateResModel with type info.
        setComponentCodes();

    }

    private void initListeners() {
        indicatorTableModel.addTableModelListener(new TableModelListener() {
            public void tableChanged(final TableModelEvent arg0) {
                // Each model change first resyncs the panel through the model, then notifies
                // listeners and enables Apply.
                tableModelActionPerformed(arg0);
                checkApplyBtnState();
            }
        });

    }

    private void checkApplyBtnState() {
        // Broadcasts a selection event through the handler singleton; a failure is only traced, so
        // the Apply button below is still enabled.
        IndicatorSelectionEvent oEvent = new IndicatorSelectionEvent(0, null);
        try {
            ((IndicatorSelectionHandler) IndicatorSelectionHandler.getInstance()).notifyEvent(oEvent);
        } catch (PerfException e) {
            DebugTracer.trace(e);
        }
        // Any change enables Apply without checking the values, once a dialog is attached.
        if (null != base) {
            base.setApplyButtonEnabled(true);
        }
    }

    /** This method is used to handle the table model action event.
     * @param arg0 TableModelEvent.
    */
    public void tableModelActionPerformed(final TableModelEvent arg0) {
        DebugTracer.trace(1, getClass().getName(), "tableModelActionPerformed", "enter tableModelActionPerformed");
        // Both model calls receive this panel; values of deselected rows are cleared before the
        // trend selection and enable state are recomputed.
        indicatorTableModel.clearRaiseAlarmValuesWhenDeselected(this);
        indicatorTableModel.trendSelectAndEnable(arg0, this);
        // The refresh is queued rather than done inline.
        updateIndicatorTable();
        DebugTracer.trace(1, getClass().getName(), "tableModelActionPerformed", "enter tableModelActionPerformed");

    }

    private void setComponentCodes() {
        // Resource strings give each widget a stable component name.
        tableScrollPane.setName(PerfResourceMgr.getInstance().getResString(
                "TrendIndicatorTablePanel_m_TableScrollPane"));
        // Runs after initializeTables, so this resource-based name replaces the one set there.
        indicatorTable.setName(PerfResourceMgr.getInstance()
                .getResString("TrendIndicatorTablePanel_m_IndicatorTable") + templateResModel.getResTypeInfo().getResTypeName());
        mainPanel.setName(PerfResourceMgr.getInstance().getResString("TrendIndicatorTablePanel_m_MainPanel"));
        selectAllHighCheck.setName(PerfResourceMgr.getInstance().getResString(
                "TrendIndicatorTablePanel_m_SelectAllHighTCACheck"));
        selectAllLowCheck.setName(PerfResourceMgr.getInstance().getResString(
                "TrendIndicatorTablePanel_m_SelectAllLowTCACheck"));
        // This name is a literal, not a resource lookup.
        selectAllTrend.setName("TrendIndicatorTablePanel_m_SelectAllTrend");
        this.setName(PerfResourceMgr.getInstance().getResString("TrendIndicatorTablePanel"));

    }

    /** This method is used to initialize the Data models.
     * @param oIndicatorGrpLst IndicatorGroup.
    */
    public void initializeDataModels(final List<CommonIndicatorConfiguration> oIndicatorGrpLst) {
        DebugTracer.trace(1, getClass().getName(), "initializeDataModels", "Enter initializeDataModels");
        // A new model with zero initial rows is built on every call.
        indicatorTableModel = new TrendIndicatorTableModel(columnNames, 0);
        // operation type 2 is the read-only view mode
        if (iOperationType == 2) {
            indicatorTableModel.setCellEditableFalse();
            indicatorTableModel.setIsView(true);
        }
        // Defaults are filled on the full input list before filtering, in place on the caller's
        // objects.
        intializeTriggerDefaultValues(oIndicatorGrpLst);
        indicatorTableModel.setData(filterTrendIndicators(oIndicatorGrpLst, iOperationType));
        // The disabled trend box state is read later by initializeSelectAllCheckBox when it sets
        // the box's enabled state.
        if (iOperationType == 2) {
            selectAllEnable = false;
        }
        DebugTracer.trace(1, getClass().getName(), "initializeDataModels", "Exit initializeDataModels");
    }

    /**
     * Counts trend-selected rows whose column tc holds true and returns true only when matchCnt
     * rows do. With zero rows the count and row count are both 0, so the result is true. Each cell
     * in column tc must hold a non-null Boolean, or the cast and unboxing throw.
     */
    public boolean checkIfAllTrendIndicatorsAreSelected(int tc,int matchCnt ) {
        boolean areAllChecked = false;
        int checkedIndicatorsCount = 0;
        for (int i = 0; i < indicatorTableModel.getRowCount(); i++) {
            boolean isTrendSelected = (Boolean) indicatorTableModel.getValueAt(i, tc);
            // A row counts only when column 0 is also true; with tc 0 this just tests column 0
            // twice.
            if (isTrendSelected && (Boolean) indicatorTableModel.getValueAt(i, 0)) { checkedIndicatorsCount++;
            }
        }

        // Example: 3 trend rows, all with column 4 true, and matchCnt 3 gives true; matchCnt 0
        // while rows exist gives false, which leaves high and low unchecked when nothing is
        // trend-selected.
        if (checkedIndicatorsCount == matchCnt && (matchCnt > 0 || indicatorTableModel.getRowCount() == 0)) {
            areAllChecked = true;
        }

        return areAllChecked;
    }

    /**
     * Expects each indicator to return a non-null threshold array with at least two slots; missing
     * entries are created high (true) at index 0 and low (false) at index 1.
     */
    private void intializeTriggerDefaultValues(final List<CommonIndicatorConfiguration> indicatorGrpLst) {
        for (CommonIndicatorConfiguration templateIndicatorInfo : indicatorGrpLst) {
            CommonIndicatorConfiguration indiInfo = templateIndicatorInfo;
            // index 0 holds the high threshold, index 1 the low threshold
            ThresholdInfo[] trendThresholds = indiInfo.getTrendThresholdValues();

            if (trendThresholds[0] == null) {
                trendThresholds[0] = new ThresholdInfo(true);
            }

            if (trendThresholds[1] == null) {
                trendThresholds[1] = new ThresholdInfo(false);
            }

            // Null and empty triggers both fall back to "10"; for example, "" becomes "10" while
            // "25" is kept.
            if (trendThresholds[0].getTriggerValue() == null) {
                trendThresholds[0].setTriggerValue("10");
            } else if (trendThresholds[0].getTriggerValue().isEmpty()) {
                trendThresholds[0].setTriggerValue("10");
            }

            if (trendThresholds[1].getTriggerValue() == null) {
                trendThresholds[1].setTriggerValue("10");
            } else if (trendThresholds[1].getTriggerValue().isEmpty()) {
                trendThresholds[1].setTriggerValue("10");
            }
        }
    }

    /** This method is used to initialize tables.
     * @throws PerfException Cant initialize the table.
    */
    public void initializeTables() throws PerfException {
        DebugTracer.trace(1, getClass().getName(), "initializeTables", "Enter initializeTables");
        // Without a model this is skipped, leaving indicatorTable and tableScrollPane null.
        if (null != indicatorTableModel) {
            // The second argument is true only in view mode.
            indicatorTable = new TrendIndicatorTable(indicatorTableModel,
                    iOperationType == 2);
            // The header shows the name of the column under the mouse as a tooltip.
            indicatorTable.getTableHeader().addMouseMotionListener(getMouseMotionHandler());
            indicatorTable.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
            // Resizing one column adjusts only the columns after it.
            indicatorTable.setAutoResizeMode(JTable.AUTO_RESIZE_SUBSEQUENT_COLUMNS);
            indicatorTable.setFocusable(true);
            indicatorTable.setRowSelectionAllowed(true);
            tableScrollPane = new JScrollPane();
            tableScrollPane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
            // If templateResModel is null, string concatenation makes this name end in the text
            // "null".
            indicatorTable.setName("TrendIndicatorTablePanel_m_IndicatorTable_" + getResourceTypeName());
            // With no rows the table is never placed in the viewport, so the scroll pane stays
            // empty until jbinit runs again.
            if (indicatorTableModel.getRowCount() > 0) {
                tableScrollPane.getViewport().add(indicatorTable);
            }
            // The scroll pane is added to the layout even when it is empty.
            alingScrollPane();
        }
        DebugTracer.trace(1, getClass().getName(), "initializeTables", "Exit initializeTables");
    }

    private MouseMotionAdapter getMouseMotionHandler() {
        return new MouseMotionAdapter() {

            public void mouseMoved(final MouseEvent ex) {
                // getColumnIndexAtX returns -1 past the last column; the tooltip then keeps its
                // previous text.
                int oColNum =
                        indicatorTable.getColumnModel().getColumnIndexAtX(ex.getX());
                if (oColNum > -1) {
                    indicatorTable.getTableHeader().setToolTipText(indicatorTable.getColumnName(oColNum));
                }
            }
        };
    }

    private String getResourceTypeName() {
        // Guards only the model; a model whose type info is null still throws below.
        if (this.templateResModel == null) {
            return null;
        }
        return templateResModel.getResTypeInfo().getResTypeName();
    }

    private void alingScrollPane() {
        // The scroll pane spans grid columns 0 to 9 and rows 0 to 8 and takes all spare space; the
        // checkbox row sits in row 9 below it.
        mainPanel.add(tableScrollPane, new GridBagConstraints(0, 0, 10, 9, 1.0d, 1.0d, GridBagConstraints.CENTER,
                GridBagConstraints.BOTH, new Insets(2, 10, 2, 10), 0, 0));

    }

    private void alingCheckBox() {
        // Trend, high and low go in columns 0, 1 and 2 of row 9; vertical weight 0 keeps that row
        // at its natural height.
        mainPanel.add(selectAllHighCheck, new GridBagConstraints(1, 9, 1, 1, 1.0d, 0.0d, GridBagConstraints.CENTER,
                GridBagConstraints.NONE, new Insets(2, 5, 2, 10), 0, 0));
        mainPanel.add(selectAllLowCheck, new GridBagConstraints(2, 9, 1, 1, 1.0d, 0.0d, GridBagConstraints.LINE_END,
                GridBagConstraints.NONE, new Insets(2, 5, 2, 10), 0, 0));
        mainPanel.add(selectAllTrend, new GridBagConstraints(0, 9, 1, 1, 1.0d, 0.0d, GridBagConstraints.LINE_START,
                GridBagConstraints.NONE, new Insets(2, 5, 2, 10), 0, 0));
    }

    /**
     * Creates the boxes, wires them, applies the stored flags and then recomputes state from the
     * model. setSelected fires no ActionEvent, so the handlers do not run during setup.
     */
    public void initializeSelectAllCheckBox() {
        selectAllHighCheck = new JCheckBox();
        selectAllHighCheck.setText(PerfResourceMgr.getInstance().getResString("TREND_HIGH_CHECKBOX"));
        selectAllLowCheck = new JCheckBox();
        selectAllLowCheck.setText(PerfResourceMgr.getInstance().getResString("TREND_LOW_CHECKBOX"));
        selectAllTrend = new JCheckBox();
        selectAllTrend.setText(PerfResourceMgr.getInstance().getResString("TREND_CHECKBOX"));
        selectAllHighCheck.addActionListener(new ActionListener() {
            public void actionPerformed(final ActionEvent arg0) {
                // Ends any open trigger edit first, so its value is applied before rows change.
                stopEditing();
                // The box's own enabled state is stored along with its selection.
                updateForHighTable(selectAllHighCheck.isSelected(), selectAllHighCheck.isEnabled());
                checkApplyBtnState();
            }
        });
        selectAllLowCheck.addActionListener(new ActionListener() {
            public void actionPerformed(final ActionEvent arg0) {
                stopEditing();
                updateForLowTable(selectAllLowCheck.isSelected(), selectAllLowCheck.isEnabled());
                checkApplyBtnState();
            }
        });
        selectAllTrend.addActionListener(new ActionListener() {
            public void actionPerformed(final ActionEvent arg0) {
                stopEditing();
                // When trend is set, high and low are reapplied if checked so newly trend-selected
                // rows get those monitor flags. When trend is cleared, updateTrendForAll has
                // already unchecked both boxes, so the two tests below fail.
                updateTrendForAll(selectAllTrend.isSelected());
                if (selectAllHighCheck.isSelected()) {
                    updateForHighTable(selectAllHighCheck.isSelected(), selectAllHighCheck.isEnabled());
                }
                if (selectAllLowCheck.isSelected()) {
                    updateForLowTable(selectAllLowCheck.isSelected(), selectAllLowCheck.isEnabled());
                }
                checkApplyBtnState();
            }
        });
        // Flag-based state; most of it is recomputed below from the table rows.
        selectAllHighCheck.setEnabled(selectHighEnable);
        selectAllLowCheck.setEnabled(selectLowEnable);
        selectAllTrend.setEnabled(selectAllEnable);
        selectAllHighCheck.setSelected(selectHighSelect);
        selectAllLowCheck.setSelected(selectLowSelect);
        selectAllTrend.setSelected(selectAllSelect);
        alingCheckBox();
        // columns: 0 = trend, 4 = high trend monitor, 7 = low trend monitor
        if (iOperationType == 2) {
            // In view mode the boxes keep the flag-based enabled state and are only checked when
            // every row matches. With zero rows, the check returns true, so all three boxes are
            // checked.
            selectAllEnable = false;
            int tableRowCnt = indicatorTableModel.getRowCount();
            // Example: with 4 rows all trend-selected, trend is checked, and high is checked only
            // if column 4 is true in all 4 rows.
            if (checkIfAllTrendIndicatorsAreSelected(0,tableRowCnt )){
                getSelectAllTrend().setSelected(true);
                selectAllSelect = true;
                if (checkIfAllTrendIndicatorsAreSelected(4,tableRowCnt )){
                getSelectAllHighTCACheck().setSelected(true);
                selectHighSelect = true;
                }
                
                if (checkIfAllTrendIndicatorsAreSelected(7,tableRowCnt )){
                getSelectAllLowTCACheck().setSelected(true);
                selectLowSelect = true;
                }
            }
        } else {
            selectAllEnable = true;
            int checkedIndicatorsCount = 0;
            int totalIndicatorsCount=indicatorTableModel.getRowCount();
            // Edit mode counts rows whose column 0 is true.
            for (int i = 0; i < indicatorTableModel.getRowCount(); i++) {
                boolean isTrendSelected = (Boolean) indicatorTableModel.getValueAt(i, 0);
                if (isTrendSelected) { checkedIndicatorsCount++; }
            }
            // With zero rows, 0 equals 0, so trend is checked.
            if (checkedIndicatorsCount ==  totalIndicatorsCount) {
                getSelectAllTrend().setSelected(true);
                selectAllSelect = true;
            } else {
                getSelectAllTrend().setSelected(false);
                selectAllSelect = false;
            }

            // High and low are usable only when at least one row is trend-selected.
            if (checkedIndicatorsCount > 0 ) {
                getSelectAllHighTCACheck().setEnabled(true);
                selectHighEnable = true;
                getSelectAllLowTCACheck().setEnabled(true);
                selectLowEnable = true;
            } else {
                getSelectAllHighTCACheck().setEnabled(false);
                selectHighEnable = false;
                getSelectAllLowTCACheck().setEnabled(false);
                selectLowEnable = false;
            }

            // High and low are checked when every trend-selected row has column 4 or column 7
            // true.
            if (checkIfAllTrendIndicatorsAreSelected(4,checkedIndicatorsCount )){
               getSelectAllHighTCACheck().setSelected(true);
               selectHighSelect = true;
            } else {
                getSelectAllHighTCACheck().setSelected(false);
                selectHighSelect = false;
            }

            if (checkIfAllTrendIndicatorsAreSelected(7,checkedIndicatorsCount )){
               getSelectAllLowTCACheck().setSelected(true);
               selectLowSelect = true;
            } else {
                getSelectAllLowTCACheck().setSelected(false);
                selectLowSelect = false;
            }
        }
    }

    /**
     * Sets the low threshold monitor at index 1 on each trend-monitored indicator; other rows keep
     * their low flag. The change reaches the screen through the repaint calls.
     */
    private void updateForLowTable(final boolean selected, final boolean enabled) {
        this.setSelectLowSelect(selected);
        this.setSelectLowEnable(enabled);

        int iSize = indicatorTableModel.getIndicatorList().size();
        CommonIndicatorConfiguration indiInfo = null;
        for (int i = 0; i < iSize; i++) {
            indiInfo = indicatorTableModel.getIndicatorList().get(i);
            if (indiInfo.isTrendMonitor() && null != indiInfo.getTrendThresholdValues()) {
                // Slot 1 must be non-null, which intializeTriggerDefaultValues provides for
                // indicators it processed.
                indiInfo.getTrendThresholdValues()[1].setMonitor(selected);
            }
        }
        indicatorTable.repaint();
        tableScrollPane.repaint();
    }

    private void updateTrendForAll(final boolean bSelected) {
        // Clearing trend unchecks and disables high and low, together with their mirror flags.
        // Setting it only enables them and keeps their selection.
        if (!bSelected) {
            selectAllHighCheck.setSelected(false);
            selectAllLowCheck.setSelected(false);
            selectAllHighCheck.setEnabled(false);
            selectAllLowCheck.setEnabled(false);
            this.setSelectLowEnable(false);
            this.setSelectHighEnable(false);
            this.setSelectLowSelect(false);
            this.setSelectHighSelect(false);
            this.setSelectAllSelect(false);
        } else {
            selectAllHighCheck.setEnabled(true);
            selectAllLowCheck.setEnabled(true);
            this.setSelectAllSelect(true);
            this.setSelectLowEnable(true);
            this.setSelectHighEnable(true);
        }
        int iSize = indicatorTableModel.getIndicatorList().size();
        CommonIndicatorConfiguration indiInfo = null;
        for (int i = 0; i < iSize; i++) {
            indiInfo = indicatorTableModel.getIndicatorList().get(i);
            // Writes the trend flag on every indicator in the model's list.
            indiInfo.setTrendMonitor(bSelected);
            // Threshold monitors are cleared only on deselect; selecting all leaves each row's
            // high and low monitors unchanged.
            if (!bSelected && null != indiInfo.getTrendThresholdValues()) {
                indiInfo.getTrendThresholdValues()[0].setMonitor(bSelected);
                indiInfo.getTrendThresholdValues()[1].setMonitor(bSelected);
            }
        }
        indicatorTable.repaint();
        tableScrollPane.repaint();
    }

    /**
     * Same as updateForLowTable but for the high threshold at index 0.
     */
    private void updateForHighTable(final boolean selected, final boolean enabled) {
        this.setSelectHighSelect(selected);
        this.setSelectHighEnable(enabled);
        int iSize = indicatorTableModel.getIndicatorList().size();
        CommonIndicatorConfiguration indiInfo = null;
        for (int i = 0; i < iSize; i++) {
            indiInfo = indicatorTableModel.getIndicatorList().get(i);
            if (indiInfo.isTrendMonitor() && null != indiInfo.getTrendThresholdValues()) {
                indiInfo.getTrendThresholdValues()[0].setMonitor(selected);
            }
        }
        indicatorTable.repaint();
        tableScrollPane.repaint();

    }

    /** This method is used to get the model of the indicator table.
     * @return IndicatorTable.
    */
    public TrendIndicatorTableModel getPerfTCAIndicatorTableModel() {
        return indicatorTableModel;
    }

    /** This method is used to get the indicator table.
     * @return IndicatorTable.
    */
    public TrendIndicatorTable getM_IndicatorTable() {
        return indicatorTable;
    }

    /** This method is used to stopEditing.
    */
    public void stopEditing() {
        if (this.indicatorTable != null) {
            // Both trigger editors are stopped so any pending high or low value is applied; the
            // table must return non-null editors.
            this.indicatorTable.getM_HighTriggerTrendIndicatorValueEditor().stopCellEditing();
            this.indicatorTable.getM_LowTriggerTrendIndicatorValueEditor().stopCellEditing();
        }
    }

    /**
     * This method filters the trend indicators from the indicatorGrpLst.
     * 
     * @param selectedIndicatorsFromTree
     *            Indicators selected from the tree.
     * @param operType
     *            Operation Type.
     * @return Filtered Indicator List.
     */
    private List<CommonIndicatorConfiguration> filterTrendIndicators(
            final List<CommonIndicatorConfiguration> selectedIndicatorsFromTree, final int operType) {

        // The list holds the same objects as the input, so later edits change the caller's
        // configurations.
        List<CommonIndicatorConfiguration> trendIndicatorsList = new ArrayList<CommonIndicatorConfiguration>();

        // View mode shows only supported indicators that are trend-monitored; other modes show
        // every supported indicator so it can be toggled.
        if (operType == 2) {

            for (CommonIndicatorConfiguration templateIndicatorInfo : selectedIndicatorsFromTree) {
                if (templateIndicatorInfo.getIndiInfo().getIsFeatureSupported() == 1
                        && templateIndicatorInfo.isTrendMonitor()) {
                    trendIndicatorsList.add(templateIndicatorInfo);
                }
            }

        } else {
            for (CommonIndicatorConfiguration templateIndicatorInfo : selectedIndicatorsFromTree) {
                if (templateIndicatorInfo.getIndiInfo().getIsFeatureSupported() == 1) {
                    trendIndicatorsList.add(templateIndicatorInfo);
                }
            }
        }

        return trendIndicatorsList;
    }

    /**
     * Shows only a message. The table, scroll pane and checkbox fields are not touched, so they
     * keep earlier values or stay null.
     */
    public void jbInitWithMsg(String showStr) {
        removeAll();
        GridBagLayout oLayout = new GridBagLayout();
        mainPanel = new JPanel(oLayout);
        JPanel errorPanel = initLabelPanel(showStr);
        // One centered cell with no fill keeps the label at its natural size.
        mainPanel.add(errorPanel, new GridBagConstraints(1, 1, 1, 1, 1.0d, 1.0d, GridBagConstraints.CENTER,
                GridBagConstraints.NONE, new Insets(2, 5, 2, 10), 0, 0));
        mainPanel.setName(PerfResourceMgr.getInstance().getResString("TrendIndicatorTablePanel_m_MainPanel"));
        setLayout(new GridLayout(0, 1));
        add(mainPanel);
    }

    private JPanel initLabelPanel(final String errorMsg) {
        JPanel errorPanel = new JPanel();
        JLabel errorLabel = new JLabel();
        errorPanel.setLayout(new BorderLayout());
        // The label is centered in its panel by BorderLayout.
        errorLabel.setText(errorMsg);
        errorPanel.add(errorLabel, BorderLayout.CENTER);
        return errorPanel;
    }

    /** This method is used to set the base dialog.
     * @param dlg The base dialog.
    */
    public void setBaseDialog(final ACommonTemplateDailog dlg) {
        // Once set, each change enables this dialog's Apply button.
        this.base = dlg;
    }

    public void setTemplateResModel(CommonTemplateCreateModel templateResModel) {
        // Read by setComponentCodes and getResourceTypeName, so it must be set before jbinit to
        // affect component names.
        this.templateResModel = templateResModel;
    }

    public JCheckBox getSelectAllTrend() {
        return selectAllTrend;
    }

    public void setSelectHighEnable(boolean selectHighEnable) {
        // These setters change only the flags, not the boxes; the flags take effect the next time
        // initializeSelectAllCheckBox runs.
        this.selectHighEnable = selectHighEnable;
    }

    public void setSelectLowEnable(boolean selectLowEnable) {
        this.selectLowEnable = selectLowEnable;
    }

    public void setSelectAllSelect(boolean selectAllSelect) {
        this.selectAllSelect = selectAllSelect;
    }

    public void setSelectHighSelect(boolean selectHighSelect) {
        this.selectHighSelect = selectHighSelect;
    }

    public void setSelectLowSelect(boolean selectLowSelect) {
        this.selectLowSelect = selectLowSelect;
    }
}
