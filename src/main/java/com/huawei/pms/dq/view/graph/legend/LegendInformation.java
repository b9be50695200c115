/*
 * Presents a legend as a Swing table beside an XChart graph and turns clicks in it into chart
 * changes. Each row holds a show check box, an editable colour, a label and, in some display
 * modes, an area or max/min check box. Rows come in pairs: the even row stands for the series and
 * the odd row for its companion. Callers must hand over the graph panel, the row-to-indicator map
 * and the mode flags before setModel, because the inner table model reads them while building its
 * entries and init sizes columns from them. CheckBoxEditor clicks enable or disable series, toggle
 * both rows of a pair, give one series the area style and ask the panel to rebuild the max/min
 * display. Colours are kept in the data model under a resource, time-bucket and granularity key,
 * and setToNull clears the shared maps and detaches renderers, editors and the selection listener.
 */
package com.huawei.pms.dq.view.graph.legend;

import com.huawei.pms.common.ColorEditor;
import com.huawei.pms.common.TableColorRenderer;
import com.huawei.pms.common.legend.CheckBoxRenderer;
import com.huawei.pms.common.legend.Entry;
import com.huawei.pms.common.legend.LabelRenderer;
import com.huawei.pms.dq.datamodel.DataQueryDataModel;
import com.huawei.pms.dq.datamodel.UserSelectionData;
import com.huawei.pms.dq.view.DataQueryMainFrame;
import com.huawei.pms.dq.view.common.DataQueryBasePanel;
import com.huawei.pms.dq.view.common.ILegendInformation;
import com.huawei.pms.dq.view.graph.common.DataQueryGraphPanel;
import com.huawei.pms.dq.view.graph.common.DataQuerySimpleGraphPanel;
import com.huawei.pms.dq.view.graph.common.MultiResSimpleGraphPanel;
import com.huawei.pms.dq.view.graph.common.MultipleYAxisGraphPanel;
import com.huawei.pms.dq.view.graph.common.SaveAllMultiYAxisGraphPanel;
import com.huawei.pms.dq.view.graph.common.SaveAllSimpleGraphPanel;
import com.huawei.pms.xchart.model.TimeSeries;
import com.huawei.pms.xchart.model.XYDataset;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.util.CommonUtility;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.pmsutility.common.view.TooltipTableHeader;
import com.huawei.pmsutility.dq.model.IResourceInfo;
import com.huawei.pmsutility.dq.model.IndicatorConditionInfo;
import com.huawei.pmsutility.monitortemplate.data.common.PerfIndicatorInfo;
import com.swimap.iview.util.DebugTracer;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.swing.DefaultCellEditor;
import javax.swing.JCheckBox;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

import org.knowm.xchart.CategorySeries;
import org.knowm.xchart.XYChart;
import org.knowm.xchart.XYSeries;
import org.knowm.xchart.internal.chartpart.Chart;
import org.knowm.xchart.internal.series.Series;
import org.knowm.xchart.style.Styler;
import org.knowm.xchart.style.XYStyler;

/**
 * Legend table for displaying Lineor Bar Graph
 */
public class LegendInformation extends JTable implements ILegendInformation {
    private static final long serialVersionUID = 1L;
    /**
     * Graph panel whose chart this legend drives. It stays null when setLineorBarGraph gets a
     * panel that is not a DataQueryGraphPanel, yet init, the draw methods and the colour accessors
     * all dereference it.
     */
    protected DataQueryGraphPanel m_PerfDQLineorBarGraph = null;
    protected List<Integer> m_IndIDList = null;
    /**
     * Maps a legend row to its indicator. The model constructor looks rows up as i - i % 2 and the
     * selection helpers read only even rows, so the keys that matter are the first row of each
     * pair. The map given to setRowIndiMap is kept by reference and is emptied by setToNull.
     */
    protected Map<Integer, IndicatorConditionInfo> m_oIndiMap = new HashMap<Integer, IndicatorConditionInfo>(0);
    protected int iAreaSeriesIndex = -1;
    protected CheckBoxListModel checkBoxListModel;
    protected boolean bIsMultResGraph = false;
    /**
     * Colour lookup key of the form resourceId::timeBucket::granularity, written by the table
     * model constructor; getColor and setColor called before setModel use the initial value
     * instead.
     */
    String strTimeBucket = "";
    /**
     * init passes the map held at that moment to the LabelRenderer, so setIndiNameDesc should be
     * called before setModel for the labels to use it.
     */
    private Map<String, String> indiNameDesc = new HashMap<String, String>(0);
    /**
     * Row to resource id; read only when the panel is a MultiResSimpleGraphPanel, to tell
     * createGraph which resource a row belongs to.
     */
    private HashMap<Integer, String> m_oIndi_ResIdMap = new HashMap<Integer, String>(0);
    /**
     * Display mode: -1 until the two-argument setLineorBarGraph sets it. Mode 0 adds the area
     * column and draws area charts; mode 1 adds a fourth column only when isMaxMinGran is true.
     */
    private int iDispMode = -1;
    /**
     * Row whose max/min display is currently drawn, or -1 for none;
     * drawMaxMinLinesForSelectedIndicator removes the display of this row before drawing a
     * different one.
     */
    private int m_iMaxMinSeriesIndex = -1;
    private boolean isMaxMinGran = false;

    /**
     * Row the column-3 editor last drew max/min for; it is removed before the next row is drawn.
     * Like any int field it starts at 0.
     */
    private int selectedMinMaxRow;

    /**
     * Renderers and editors are held in fields so clearRendererEditors can release them;
     * cellEditor serves column 0, checkBoxEditor column 3, and cellRenderer paints both check-box
     * columns.
     */
    private TableColorRenderer colorRenderer;

    private ColorEditor colorEditor;

    private LabelRenderer labelRenderer;

    private CheckBoxEditor checkBoxEditor;

    private transient TableListSelectionListener tableListSelectionListener;

    private transient CheckBoxRenderer cellRenderer;

    private CheckBoxEditor cellEditor;

    /**
     * This is the default constructor
     */
    public LegendInformation() {
        super();
        // A header that can show tooltips is installed and column dragging is switched off, which
        // keeps view and model column indexes equal for the code that writes to column 3 by
        // number.
        TableColumnModel colModel = getColumnModel();
        setTableHeader(new TooltipTableHeader(colModel));
        getTableHeader().setReorderingAllowed(false);

    }

    /**
     * function setLineorBarGraph is used to set LineorBarGraph
     *
     * @param a_PerfDQLineorBarGraph
     */
    public void setLineorBarGraph(final DataQueryBasePanel a_PerfDQLineorBarGraph) {
        // Panels of any other type are ignored and the previously stored graph stays in place.
        if (a_PerfDQLineorBarGraph instanceof DataQueryGraphPanel) {
            m_PerfDQLineorBarGraph = (DataQueryGraphPanel) a_PerfDQLineorBarGraph;
        }

    }

    /*
    *function setLineorBarGraph is used to set LineorBarGraph and display mode
    *@param a_PerfDQLineorBarGraph*
    @param iMode
    */
    public void setLineorBarGraph(final DataQueryBasePanel a_PerfDQLineorBarGraph, final int iMode) {
        if (a_PerfDQLineorBarGraph instanceof DataQueryGraphPanel) {
            m_PerfDQLineorBarGraph = (DataQueryGraphPanel) a_PerfDQLineorBarGraph;
        }
        // The mode is stored whether or not the panel type matched.
        iDispMode = iMode;
    }

    /**
     * function setModel is for setting Model for the LineorBarGraph
     *
     * @param a_PerfDQLineorBarGraph
     */
    protected void setModel(final DataQueryBasePanel a_PerfDQLineorBarGraph, Object[] items) {
        // Multi-Y-axis panels make the model find each row's series inside its unit dataset first;
        // all other panels read the series straight from the chart.
        if ((a_PerfDQLineorBarGraph instanceof MultipleYAxisGraphPanel)
                || (a_PerfDQLineorBarGraph instanceof SaveAllMultiYAxisGraphPanel)) {
            checkBoxListModel = new CheckBoxListModel(a_PerfDQLineorBarGraph, items, true,
                    a_PerfDQLineorBarGraph.isChartAvailable());
        } else {
            checkBoxListModel = new CheckBoxListModel(a_PerfDQLineorBarGraph, items, false,
                    a_PerfDQLineorBarGraph.isChartAvailable());
        }
        // JTable.setModel recreates the columns from the new model, so init must run after it to
        // install widths, renderers and editors; init also does the first chart drawing.
        this.setModel(checkBoxListModel);
        init();
    }

    protected void refreshModel(final DataQueryBasePanel a_PerfDQLineorBarGraph, final Object[] items) {
        // Only pushes new label values into the existing model and does nothing before setModel
        // has built one.
        if (checkBoxListModel != null) {
            checkBoxListModel.refreshData(items);
        }
    }

    /**
     * function setIndiInfoList is for setting Indicator Information
     *
     * @param IndiinfoList
     */
    public void setIndiInfoList(final List<Integer> IndiinfoList) {
        this.m_IndIDList = IndiinfoList;
    }

    /**
     * function getCellRenderer is used to get Cell Renderer
     */
    @Override
    public TableCellRenderer getCellRenderer(final int row, final int column) {
        return super.getCellRenderer(row, column);
    }

    /**
     * This method initializes this
     */
    protected void init() {
        DebugTracer.trace(1, this.getClass().getName(), "init", "Entering the init()");
        // Single selection makes getSelectedRow the one row that the check-box editor and the
        // selection listener act on.
        getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

        // remove grid lines
        this.setShowGrid(false);
        this.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);

        TableColumn column = this.getColumnModel().getColumn(0);
        this.setRowHeight(13);
        JCheckBox obj = new JCheckBox();
        // The preferred width of a plain JCheckBox fixes the width of both the check-box and
        // colour columns, and that same check box then serves as the column-0 editor.
        int checkBoxWidth = obj.getPreferredSize().width;
        column.setPreferredWidth(checkBoxWidth);
        column.setMinWidth(21);
        column.setWidth(checkBoxWidth);
        column.setMaxWidth(checkBoxWidth);
        column.setResizable(false);
        cellRenderer = new CheckBoxRenderer();
        column.setCellRenderer(cellRenderer);
        cellEditor = new CheckBoxEditor(obj);
        column.setCellEditor(cellEditor);

        column = this.getColumnModel().getColumn(1);
        colorRenderer = new TableColorRenderer(true);
        column.setCellRenderer(colorRenderer);
        // The colour editor is tied to the graph panel's component, so the graph must already be
        // set when init runs.
        colorEditor = new ColorEditor(m_PerfDQLineorBarGraph.getGraphPanel());
        column.setCellEditor(colorEditor);
        column.setMinWidth(21);
        column.setWidth(checkBoxWidth);
        column.setMaxWidth(checkBoxWidth);
        column.setResizable(false);

        column = this.getColumnModel().getColumn(2);
        column.setPreferredWidth(200);
        labelRenderer = new LabelRenderer(indiNameDesc);
        column.setCellRenderer(labelRenderer);

        // Column 3 is fetched under the same condition that makes getColumnCount report four
        // columns. The first chart drawing happens here because only these modes carry area or
        // max/min selections.
        if ((iDispMode == 0) || ((iDispMode == 1) && (isMaxMinGran))) {
            JCheckBox oChkBox = new JCheckBox();
            column = this.getColumnModel().getColumn(3);
            column.setPreferredWidth(30);
            column.setCellRenderer(cellRenderer);
            checkBoxEditor = new CheckBoxEditor(oChkBox);
            column.setCellEditor(checkBoxEditor);
            drawCharts();
        }
        // Each call to init registers a new selection listener; clearRendererEditors removes the
        // one stored last.
        addListSelectionListener();
        this.setBackground(Color.WHITE);

        DebugTracer.trace(1, this.getClass().getName(), "init", "Exiting the init()");
    }

    /**
     * Draws the initial chart state, and only in mode 0. For save-all panels the area row is
     * chosen first because drawMinMaxForSaveAll reuses the row index it records; other panels draw
     * max/min first and the area chart after.
     */
    public void drawCharts() {
        if (iDispMode == 0) {
            if (m_PerfDQLineorBarGraph instanceof SaveAllSimpleGraphPanel) {
                drawAreaChartForSaveAll();
                if (isMaxMinGran) {
                    drawMinMaxForSaveAll();
                }
            } else {
                if (isMaxMinGran) {
                    drawMinMaxForFirstTime();
                }
                drawAreaChartForFirstTime();
            }
        }
    }

    private void drawAreaChartForSaveAll() {
        CheckBoxListModel model = (CheckBoxListModel) getModel();
        IResourceInfo currResInfo = m_PerfDQLineorBarGraph.getCurrResInfo();
        UserSelectionData userDataStore = UserSelectionData.getInstance();
        // The stored index is used only when the user data says the area chart was changed for
        // this resource, the index is set and that row is still checked. Short-circuiting means
        // items[index] is read only for an index other than -1. Example: stored index 4 with row 4
        // unchecked falls back to the first row that is both checked and area-flagged.
        int index = userDataStore.getAreaChartIndex(currResInfo);

        // fall back to the first checked area row unless the stored selection is still valid
        if (!userDataStore.isAreaChartChanged(currResInfo) || -1 == index || !model.items[index].isChecked()) {
            index = -1;
            Entry[] array = model.getItems();
            for (int i = 0; i < array.length; i++) {
                Entry item = array[i];
                if (null != item && item.isChecked() && item.isAreaChecked()) {
                    index = i;
                    break;
                }
            }
        }
        // With no qualifying row nothing is drawn and m_iMaxMinSeriesIndex keeps its earlier
        // value.
        if (-1 != index) {
            drawAreaChartForSelectedIndicator(index, model.items[index].getColor());
            m_iMaxMinSeriesIndex = index;
        }

    }

    /**
     * Relies on drawAreaChartForSaveAll having just set m_iMaxMinSeriesIndex; because the row
     * passed equals the stored one, its display is removed and then drawn again.
     */
    private void drawMinMaxForSaveAll() {
        drawMaxMinLinesForSelectedIndicator(m_iMaxMinSeriesIndex, false);
    }

    /**
     * Walks the checked rows in order, gives the first area-flagged one the area style, records it
     * as the max/min row and returns, so later rows are not visited.
     */
    private void drawAreaChartForFirstTime() {
        int l_SelectedRow = this.getSelectedRow();
        DebugTracer.trace(1, this.getClass().getName(), "drawAreaChartForFirstTime",
                "Entering the drawAreaChartForFirstTime()");
        CheckBoxListModel model = (CheckBoxListModel) getModel();
        Entry[] array = model.getItems();
        for (int i = 0; i < array.length; i++) {
            Entry item = array[i];
            if (null != item && item.isChecked()) {

                if (item.isAreaChecked()) {
                    drawAreaChartForSelectedIndicator(i, model.items[i].getColor());
                    m_iMaxMinSeriesIndex = i;
                    return;
                } else if (m_PerfDQLineorBarGraph.getChart().getSeriesMap().size() > 1) {
                    // Checked rows met before the area row, when they lack the flag, revert the
                    // series of the table's selected row (not row i) to line style, and only when
                    // the chart holds more than one series.
                    removeAreaDataset(l_SelectedRow);
                }
            }
        }
        DebugTracer.trace(1, this.getClass().getName(), "drawAreaChartForFirstTime",
                "Exiting the drawAreaChartForFirstTime()");

    }

    /**
     * Same walk as drawAreaChartForFirstTime, but the first checked area-flagged row is kept in
     * selectedMinMaxRow so the column-3 editor can remove its display later.
     */
    private void drawMinMaxForFirstTime() {
        CheckBoxListModel model = (CheckBoxListModel) getModel();
        Entry[] array = model.getItems();
        int l_SelectedRow = this.getSelectedRow();
        for (int i = 0; i < array.length; i++) {
            Entry item = array[i];
            if (null != item && item.isChecked()) {
                if (item.isAreaChecked()) {
                    selectedMinMaxRow = i;
                    drawMaxMinLinesForSelectedIndicator(i, false);
                    break;
                } else if (m_PerfDQLineorBarGraph.getChart().getSeriesMap().size() > 1) {
                    removeAreaDataset(l_SelectedRow);
                }

            }
        }
    }

    /**
     * Asks the panel to rebuild the graph through createGraph, passing the row's resource id,
     * indicator id and doRemove. When drawing, a different row already recorded is first passed
     * with true, then the new row is recorded in m_iMaxMinSeriesIndex.
     */
    private void drawMaxMinLinesForSelectedIndicator(final int selectedRow, final boolean doRemove) {
        String resId = "";
        int indiID = -1;
        if ((m_iMaxMinSeriesIndex != -1) && (!doRemove)) {
            resId = "";
            if (m_PerfDQLineorBarGraph instanceof MultiResSimpleGraphPanel) {
                resId = getResIdForRow(m_iMaxMinSeriesIndex);
            }

            indiID = getIndiforRow(m_iMaxMinSeriesIndex).getIndicator().getIndiID();
            //resetGraph
            m_PerfDQLineorBarGraph.createGraph(resId, indiID, true);
        }
        resId = "";
        indiID = -1;
        if (!doRemove) {
            m_iMaxMinSeriesIndex = selectedRow;
        }

        // Resource ids are looked up only for multi-resource panels; other panels pass resId with
        // its initial value.
        if (m_PerfDQLineorBarGraph instanceof MultiResSimpleGraphPanel) {
            if (selectedRow != -1) {
                resId = getResIdForRow(selectedRow);
            }
        }

        // A row without indicator info returns here without calling the panel, although in drawing
        // mode m_iMaxMinSeriesIndex already points to it. A selectedRow of -1 reaches createGraph
        // with indicator id -1.
        if (selectedRow != -1) {
            IndicatorConditionInfo indiInfo = getIndiforRow(selectedRow);
            if (null != indiInfo) {
                indiID = indiInfo.getIndicator().getIndiID();
            } else {
                return;
            }
        }
        m_PerfDQLineorBarGraph.createGraph(resId, indiID, doRemove);

        // After any removal no row stays recorded, whichever row was removed; for example,
        // removing row 2 also clears a recorded row 0.
        if (doRemove) {
            m_iMaxMinSeriesIndex = -1;
        }
    }

    /**
     * Finds the row's chart series by its time series id and disables it when removeSeries is
     * true, otherwise enables it; a missing series is only traced. XY series found here are always
     * set to line style, so showing or hiding a row drops any area style it had.
     */
    protected void addRemoveSeries(final int sereiesIndex, final boolean removeSeries, final boolean areaChartSelected) {
        IndicatorConditionInfo indiConditionInfo = getIndiforRow(sereiesIndex);
        Chart<? extends Styler, ? extends Series> chart = m_PerfDQLineorBarGraph.getChart();
        Object series = chart.getSeriesMap().get(indiConditionInfo.getTimeSeriesId().getValue());
        if (series == null) {
            DebugTracer.trace(new PerfException("TimeSeriesNotFound"));
        } else {
            if (removeSeries) {
                ((Series) series).setEnabled(false);
            } else {
                ((Series) series).setEnabled(true);

            }

            if (series instanceof XYSeries) {
                ((XYSeries) series).setXYSeriesRenderStyle(org.knowm.xchart.XYSeries.XYSeriesRenderStyle.Line);
            }
        }

    }

    /**
     * Resolves a row colour in three steps: a colour already held by the indicator wins; with no
     * dataset for the indicator's unit the result is null; otherwise the chart series' line colour
     * (XY) or fill colour (category) is read and cached on the indicator, so the next call stops
     * at the first step.
     */
    protected Color getColorFromDataSet(final int sereiesIndex, final IndicatorConditionInfo indicator) {
        Color color = indicator.getColor();

        if (null != color) {
            return color;
        }

        PerfIndicatorInfo oIndiforRow = indicator.getIndicator();

        XYDataset oIndiUnitDataSet = m_PerfDQLineorBarGraph.getDataset(oIndiforRow.getIndiUnit());
        if (oIndiUnitDataSet == null) {
            return null;
        }
        Series series = (Series) m_PerfDQLineorBarGraph.getChart().getSeriesMap()
                .get(indicator.getTimeSeriesId().toString());
        // When the series is not in the chart the trace is written and the null colour is
        // returned.
        if (series == null) {
            DebugTracer.trace(new PerfException("TimeSeriesNotFound"));
        } else {
            if (series instanceof XYSeries) {
                color = ((XYSeries) series).getLineColor();
            } else if (series instanceof CategorySeries) {
                color = series.getFillColor();
            }
            indicator.setColor(color);
        }

        return color;
    }

    /*
     * Returns the given color with the given alpha value
     * @param color
     * @param alpha
     * @return
     */
    public Color getTransparentColor(final Color color, final int alpha) {
        // Red, green and blue are kept and only alpha (0 to 255) is replaced. Example: alpha 40,
        // as used for area fills, gives about 16 percent opacity.
        int red = color.getRed();
        int green = color.getGreen();
        int blue = color.getBlue();
        return new Color(red, green, blue, alpha);
    }

    /**
     * Draws the Area Chart for the selected indicator
     *
     * @param sereiesIndex
     * @param clr
     */
    @Override
    public void drawAreaChartForSelectedIndicator(final int sereiesIndex, final Color clr) {
        DebugTracer.trace(1, this.getClass().getName(), "drawAreaChartForSelectedIndicator",
                "Entering the drawAreaChartForSelectedIndicator()");

        IndicatorConditionInfo indiforRow = getIndiforRow(sereiesIndex);
        // The chart must be an XYChart; the cast throws for other chart types.
        XYChart xyChart = (XYChart) m_PerfDQLineorBarGraph.getChart();

        // Every series already drawn as area goes back to line first, so at most one series is an
        // area at a time.
        for (XYSeries series : xyChart.getSeriesMap().values()) {
            if (series.getXYSeriesRenderStyle() == XYSeries.XYSeriesRenderStyle.Area) {
                series.setXYSeriesRenderStyle(XYSeries.XYSeriesRenderStyle.Line);
            }
        }
        // When no series matches the row's id nothing is styled, but other area series have
        // already been reset to lines.
        XYSeries oArea = xyChart.getSeriesMap().get(indiforRow.getTimeSeriesId().getValue());
        if (null != oArea) {
            oArea.setXYSeriesRenderStyle(XYSeries.XYSeriesRenderStyle.Area);
            // The fill uses the row colour at alpha 40 while line and markers use it opaque.
            oArea.setFillColor(getTransparentColor(clr, 40));
            oArea.setLineColor(clr);
            oArea.setMarkerColor(clr);
        }
        DebugTracer.trace(1, this.getClass().getName(), "drawAreaChartForSelectedIndicator",
                "Exiting the drawAreaChartForSelectedIndicator()");
    }

    /**
     * remove the Area Chart for the selected indicator
     *
     * @param l_SelectedRow
     */
    protected void removeAreaDataset(final int l_SelectedRow) {
        // Only the render style changes; the series stays enabled.
        IndicatorConditionInfo indiforRow = getIndiforRow(l_SelectedRow);
        XYChart xyChart = (XYChart) m_PerfDQLineorBarGraph.getChart();

        XYSeries oArea = xyChart.getSeriesMap().get(indiforRow.getTimeSeriesId().getValue());
        if (null != oArea) {
            oArea.setXYSeriesRenderStyle(XYSeries.XYSeriesRenderStyle.Line);
        }
    }

    /**
     * Runs only when column 3 exists. Every other row gets its column-3 flag cleared through the
     * table and its max/min display removed, and each such removal leaves m_iMaxMinSeriesIndex at
     * -1.
     */
    private void deselectOtherIndiForAreaChart(final int iSelRow) {
        if (this.getColumnCount() > 3) {
            int iRowCnt = this.getModel().getRowCount();
            for (int i = 0; i < iRowCnt; i++) {
                if (i != iSelRow) {
                    this.setValueAt(false, i, 3);
                    drawMaxMinLinesForSelectedIndicator(i, true);
                }
            }
        }
    }

    /**
     * This is for list selection listener
     */
    private void addListSelectionListener() {

        tableListSelectionListener = new TableListSelectionListener();
        this.getSelectionModel().addListSelectionListener(tableListSelectionListener);
    }

    /**
     * Acts only for DataQuerySimpleGraphPanel: axis tick marks get the 1.0 stroke once per row,
     * then the 2.5 stroke when the selected row is even, the first row of a pair. Example: with
     * rows present, selecting row 4 leaves thick tick marks and row 5 thin ones.
     */
    protected void strengthenSelectedIndicatorInGraph(final int iSeriesIndex) {
        final BasicStroke oThinLine = new BasicStroke(1.0f, BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND);
        final BasicStroke oThickLine = new BasicStroke(2.5f, BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND);

        if (m_PerfDQLineorBarGraph instanceof DataQuerySimpleGraphPanel) {
            XYChart xyChart = (XYChart) m_PerfDQLineorBarGraph.getChart();
            int iRowCount = this.getModel().getRowCount();

            for (int i = 0; i < iRowCount; i++) {
                xyChart.getStyler().setAxisTickMarksStroke(oThinLine);
            }
            if (iSeriesIndex % 2 == 0) {
                xyChart.getStyler().setAxisTickMarksStroke(oThickLine);
            }
        }
    }

    /**
     * The map is kept by reference, not copied, and must be set before setModel because the table
     * model reads it while building entries.
     */
    public void setRowIndiMap(final Map<Integer, IndicatorConditionInfo> indiMap) {
        m_oIndiMap = indiMap;
    }

    /**
     * Returns null, after tracing, for -1 or any row missing from the map;
     * drawMaxMinLinesForSelectedIndicator checks for that case.
     */
    @Override
    public IndicatorConditionInfo getIndiforRow(final int iRow) {
        IndicatorConditionInfo oIndicatorConditionInfo = m_oIndiMap.get(iRow);
        if (null == oIndicatorConditionInfo) {
            DebugTracer.trace(new PerfException("Indicator not found"));
        }
        return oIndicatorConditionInfo;
    }

    public void setIsMulti(final boolean b) {
        bIsMultResGraph = b;
    }

    public void setIndiResIdMap(final HashMap<Integer, String> oIndiResIdMap) {
        m_oIndi_ResIdMap = oIndiResIdMap;
    }

    /**
     * Returns null for rows not in the map.
     */
    public String getResIdForRow(final int iRow) {
        return m_oIndi_ResIdMap.get(iRow);
    }


    public boolean isMaxMinGran() {
        return isMaxMinGran;
    }

    public void setMaxMinGran(final boolean isMaxMinGran) {
        this.isMaxMinGran = isMaxMinGran;
    }

    /**
     * Reads the colour from the data model under strTimeBucket, so one indicator can carry
     * different colours per resource, time bucket and granularity.
     */
    public Color getColor(final int indicatorId, final int featureSupported, final int resLogicId) {
        return ((DataQueryDataModel) m_PerfDQLineorBarGraph.getDataQueryDataModel()).getColor(strTimeBucket,
                indicatorId, featureSupported, resLogicId);
    }

    /**
     * Stores under the same key that getColor and the table model read.
     */
    @Override
    public void setColor(final int indicatorId, final int featureSupported, final int resLogicId,
            final Color currentColor) {
        ((DataQueryDataModel) m_PerfDQLineorBarGraph.getDataQueryDataModel()).setColorInfo(indicatorId,
                featureSupported, resLogicId, currentColor, strTimeBucket);
    }

    /**
     * Function to cleanup the Resource members
     */
    public void setToNull() {
        // Maps and lists handed in through setters are cleared, not merely dropped, so callers
        // holding the same instances see them empty. Afterwards the legend must not be drawn or
        // edited again, since the panel, maps and model are null.
        m_PerfDQLineorBarGraph = null;
        if (null != indiNameDesc) {
            indiNameDesc.clear();
            indiNameDesc = null;
        }

        if (null != m_IndIDList) {
            m_IndIDList.clear();
            m_IndIDList = null;
        }

        if (null != m_oIndiMap) {
            m_oIndiMap.clear();
            m_oIndiMap = null;
        }

        if (null != m_oIndi_ResIdMap) {
            m_oIndi_ResIdMap.clear();
            m_oIndi_ResIdMap = null;
        }

        if (null != checkBoxListModel) {
            checkBoxListModel.setToNull();
            checkBoxListModel = null;
        }
        clearRendererEditors();
    }

    private void clearRendererEditors() {
        // removeEditor ends any edit in progress first, so no editor writes into the model after
        // it is released.
        removeEditor();

        labelRenderer = null;
        colorRenderer = null;

        if (null != colorEditor) {
            colorEditor.setToNull();
        }
        if (null != checkBoxEditor) {
            checkBoxEditor.clear();
            checkBoxEditor = null;
        }

        ListSelectionModel selectionModel = getSelectionModel();
        // Removing the listener stops selection events from reaching a legend whose graph panel is
        // already null.
        if ((null != tableListSelectionListener) && (null != selectionModel)) {
            selectionModel.removeListSelectionListener(tableListSelectionListener);
            tableListSelectionListener = null;
        }

        if (null != cellEditor) {
            cellEditor.clear();
            cellEditor = null;
        }

        cellRenderer = null;

        this.invalidate();
        removeAll();

    }

    /**
     * Selects the Area Chart only for the selected Row
     *
     * @param l_SelectedRow
     * @param isSelected
     */
    public void selectAreaChart(final int l_SelectedRow, final boolean isSelected) {

        // Programmatic counterpart of a column-3 click: the flag is always stored, but the chart
        // changes only for checked rows. Setting the flag draws max/min display with max/min
        // granularity, and in mode 0 persists the row and draws it as area; every other row then
        // loses its flag. Clearing the flag removes max/min display and, in mode 0 with more than
        // one series, the area style.
        CheckBoxListModel model = (CheckBoxListModel) this.getModel();
        Entry entry = model.items[l_SelectedRow];
        model.items[l_SelectedRow].setAreaChartSel(isSelected);
        if (entry.isChecked()) {
            if (entry.isAreaChecked()) {
                if (isMaxMinGran) {
                    drawMaxMinLinesForSelectedIndicator(l_SelectedRow, false);
                }
                if (iDispMode == 0) {
                    UserSelectionData.getInstance().persistAreaChartSelection(
                            m_PerfDQLineorBarGraph.getCurrResInfo(), l_SelectedRow);
                    drawAreaChartForSelectedIndicator(l_SelectedRow, model.items[l_SelectedRow].getColor());
                }
                deselectOtherIndiForAreaChart(l_SelectedRow);
            } else {
                if (isMaxMinGran) {
                    drawMaxMinLinesForSelectedIndicator(l_SelectedRow, true);
                }
                if ((iDispMode == 0)
                        && (m_PerfDQLineorBarGraph.getChart().getSeriesMap().size() > 1)) {
                    removeAreaDataset(l_SelectedRow);
                }
            }

        }

    }

    private int getSelectedIndicators(final CheckBoxListModel model) {
        Entry[] entries = model.items;
        int numberOfIndicators = entries.length;
        int selectedIndicator = 0;
        // Reads column 0 of even rows only, counting one per pair. Example: six rows with rows 0
        // and 4 checked give 2; the editor compares this with the limit of ten.
        for (int counter = 0; counter < numberOfIndicators; counter = counter + 2) {
            if (Boolean.TRUE.equals(this.getValueAt(counter, 0))) {
                selectedIndicator++;
            }
        }
        return selectedIndicator;
    }

    /**
     * Return the Selected Indicator List
     *
     * @return selectedIndicatorList
     */
    public List<PerfIndicatorInfo> getSelectedIndicatorList() {
        DebugTracer.trace(1, this.getClass().getName(), "getSelectedIndicatorList", "Entering getSelectedIndicatorList");
        CheckBoxListModel model = (CheckBoxListModel) this.getModel();
        Entry[] entries = model.items;
        int numberOfIndicators = entries.length;
        List<PerfIndicatorInfo> selIndiInfoList = new ArrayList<PerfIndicatorInfo>(0);
        // Same even-row walk; checked rows without indicator info are skipped, so the list can be
        // shorter than the count.
        for (int counter = 0; counter < numberOfIndicators; counter = counter + 2) {
            if (Boolean.TRUE.equals(this.getValueAt(counter, 0))) {
                if (null != m_oIndiMap.get(counter)) {
                    selIndiInfoList.add(m_oIndiMap.get(counter).getIndicator());
                }
            }
        }
        DebugTracer.trace(1, this.getClass().getName(), "getSelectedIndicatorList",
                "Exiting getSelectedIndicatorList size:" + selIndiInfoList.size());
        return selIndiInfoList;
    }

    /*
     * For getting display mode
     * @return
     */
    protected int getDisplayMode() {
        return iDispMode;
    }

    public String getStrTimeBucket() {
        return strTimeBucket;
    }

    public Map<String, String> getIndiNameDesc() {
        return indiNameDesc;
    }

    public void setIndiNameDesc(final Map<String, String> indiNameDesc) {
        this.indiNameDesc = indiNameDesc;
    }

    /**
     * Model class which implements the AbstractTableModel.
     */
    @SuppressWarnings("PMD.UnusedPrivateField")
    protected class CheckBoxListModel extends AbstractTableModel {

        private static final long serialVersionUID = -6664806710955738332L;
        /**
         * One entry per label given to the constructor; an entry stays null when its indicator
         * unit has no dataset or construction returns early, and getValueAt answers such rows with
         * null or a blank label.
         */
        transient Entry[] items;
        /**
         * While false, no cell can be edited.
         */
        transient boolean isDataAvailable = false;
        DataQueryDataModel dataQueryDataModel;
        /**
         * Three header sets that differ only in the column-3 title; columns 0 and 1 have no title.
         */
        String[] m_ColumnNames1;
        String[] m_ColumnNames2;
        String[] m_ColumnNames3;

        /*
         * Constructor of the class to initialize with the values
         */
        @SuppressWarnings({"PMD.ExcessiveMethodLength", "PMD.NPathComplexity", "PMD.CyclomaticComplexity"})
        CheckBoxListModel(final DataQueryBasePanel dataQueryBasePanel, final Object[] items,
                final boolean hasMultipleDataSets, final boolean isDataAvailable) {

            // Builds one Entry per label: it fixes the colour key, maps each row to its pair's
            // indicator, takes the chart series' enabled state as the initial check, settles the
            // colour and sets check and area flags. As an inner class it reads the outer table's
            // indicator map, so setRowIndiMap must precede setModel.
            m_ColumnNames1 = new String[]{null, null,
                    PerfResourceMgr.getInstance().getResString("NAME_COL"),
                    PerfResourceMgr.getInstance().getResString("AREA_WID_MAX_MIN_CHART")};
            m_ColumnNames2 = new String[]{null, null,
                    PerfResourceMgr.getInstance().getResString("NAME_COL"),
                    PerfResourceMgr.getInstance().getResString("MAX_MIN_CHART")};
            m_ColumnNames3 = new String[]{null, null,
                    PerfResourceMgr.getInstance().getResString("NAME_COL"),
                    PerfResourceMgr.getInstance().getResString("AREA_CHART")};

            this.dataQueryDataModel = (DataQueryDataModel) dataQueryBasePanel.getDataQueryDataModel();
            String strGran = this.dataQueryDataModel.getDataQueryTemplateInfo().getCustomSettings()
                    .getGranularity(dataQueryBasePanel.getCurrResInfo()).getStrGran();
            int iTimeBucket = dataQueryBasePanel.getCustomSettings().getTimeBucket();
            int resourceId = ((DataQueryGraphPanel) dataQueryBasePanel).getResourceId();
            StringBuffer strTimeBuffer = new StringBuffer("");
            // Example: resource 7, time bucket 3 and granularity string G give the key 7::3::G,
            // written into the outer table so getColor and setColor use it too.
            strTimeBuffer.append(resourceId).append("::").append(iTimeBucket).append("::")
                    .append(strGran);
            strTimeBucket = strTimeBuffer.toString();
            this.items = new Entry[items.length];
            this.isDataAvailable = isDataAvailable;
            Chart<? extends Styler, ? extends Series> chart = ((DataQueryGraphPanel) dataQueryBasePanel).getChart();
            int index = 0;
            boolean bAreaChartSelected = false;
            Boolean isRendererVisible;
            int maxiLegendRowCount = 20;
            Series seriesTmp = null;
            for (int i = 0; i < items.length; i++) {
                // Rows are handled in pairs: i - i % 2 maps rows 2 and 3 both to the indicator
                // stored for row 2.
                int series = i - i % 2;
                IndicatorConditionInfo indiConditionInfo = getIndiforRow(series);
                // An indicator whose logic id is 0 takes the resource id, so the colour lookups
                // below include it.
                setLogicIDCondition(resourceId, indiConditionInfo);
                int seriesIndexInIndiUnit = -1;
                if (hasMultipleDataSets) {
                    PerfIndicatorInfo indiforRow = indiConditionInfo.getIndicator();
                    XYDataset oIndiUnitDataSet = ((DataQueryGraphPanel) dataQueryBasePanel)
                            .getDataset(indiforRow.getIndiUnit());
                    // A unit without dataset skips the row and leaves its entry null.
                    if (null == oIndiUnitDataSet) {
                        continue;
                    }

                    List<String> seriesNames = oIndiUnitDataSet.getXTimeseriesList().stream()
                            .map(TimeSeries::getSeriesName).collect(Collectors.toList());

                    seriesIndexInIndiUnit = seriesNames.indexOf(indiConditionInfo.getTimeSeriesId().getValue());
                    // A series absent from its unit dataset ends construction here; this row and
                    // every later row keep null entries.
                    if (-1 == seriesIndexInIndiUnit) {
                        return;
                    }
                    seriesTmp = (Series) chart.getSeriesMap().get(indiConditionInfo.getTimeSeriesId().getValue());

                    // The enabled state of the chart series becomes the row's initial check state.
                    isRendererVisible = seriesTmp.isEnabled();
                } else {
                    seriesTmp = (Series) chart.getSeriesMap().get(indiConditionInfo.getTimeSeriesId().getValue());
                    isRendererVisible = seriesTmp.isEnabled();
                }

                int indicatorId = indiConditionInfo.getIndicator().getIndiID();
                int featureSupported = indiConditionInfo.getIndicator().getIsFeatureSupported();
                this.dataQueryDataModel.populateIndicatormap(strTimeBucket, indiConditionInfo);
                Color color = this.dataQueryDataModel.getColor(strTimeBucket,
                        indicatorId, featureSupported, indiConditionInfo.getLogicId());

                // A colour missing from the data model is taken from the chart through
                // getColorFromDataSet and stored back under this key, so the next legend built for
                // it reads it directly.
                color = setColorInfo(color, i, indiConditionInfo, indicatorId);

                // Within the first 20 rows a label containing "null" gets an unchecked entry and
                // is not counted; the first visible row carries the area flag; each visible row
                // adds one to index.
                if (i < maxiLegendRowCount) {
                    String strVal = (String) items[i];
                    if (strVal.contains("null")) {
                        this.items[i] = new Entry(false, color, items[i], false);
                        continue;
                    } else if (!bAreaChartSelected && isRendererVisible) {
                        this.items[i] = new Entry(isRendererVisible, color, items[i], true);
                        bAreaChartSelected = true;
                    } else {
                        this.items[i] = new Entry(isRendererVisible, color, items[i], false);
                    }
                    if (isRendererVisible) {
                        index = index + 1;
                    }

                } else {
                    // Past row 20 a row stays visible only while fewer than 20 visible rows were
                    // counted, so at most 20 rows start checked. Example: rows 0 to 19 all visible
                    // give index 20, so row 20 starts unchecked even if its series is enabled. If
                    // no earlier row took the area flag, the first visible row here takes it.
                    isRendererVisible = isRendererVisible && index < maxiLegendRowCount;
                    this.items[i] = new Entry(isRendererVisible, color, items[i], false);
                    if (isRendererVisible) {
                        if (!bAreaChartSelected) {
                            this.items[i].setAreaChartSel(true);
                            bAreaChartSelected = true;
                        }
                        index = index + 1;
                    }

                }

            }
        }

        public void refreshData(final Object[] newItems) {
            // Only odd positions take the new values and even rows keep theirs; newItems must not
            // be longer than items. Example: a four-element array updates rows 1 and 3, then the
            // whole table repaints.
            int i = 0;
            for (Object object : newItems) {
                if (i % 2 != 0) {
                    items[i].setValue(object);
                }
                i++;
            }
            fireTableDataChanged();

        }

        private void setLogicIDCondition(final int resourceId, final IndicatorConditionInfo indiConditionInfo) {
            if (0 == indiConditionInfo.getLogicId()) {
                indiConditionInfo.setLogicId(resourceId);
            }
        }

        private Color setColorInfo(Color color, final int i, final IndicatorConditionInfo indiConditionInfo,
                final int indicatorId) {
            // i / 2 turns the row number into its pair number before the chart is asked for a
            // colour.
            if (null == color) {
                color = getColorFromDataSet(i / 2, indiConditionInfo);
                int featureSupported = indiConditionInfo.getIndicator().getIsFeatureSupported();
                dataQueryDataModel.setColorInfo(indicatorId, featureSupported, indiConditionInfo.getLogicId(), color,
                        strTimeBucket);
            }
            return color;
        }

        @Override
        public String getColumnName(final int column) {
            // Mode 1 with max/min granularity shows the MAX_MIN_CHART title, mode 0 with it the
            // AREA_WID_MAX_MIN_CHART title, and every other case the AREA_CHART title.
            if ((iDispMode == 1) && (isMaxMinGran)) {
                return m_ColumnNames2[column];
            } else if ((iDispMode == 0) && (isMaxMinGran)) {
                return m_ColumnNames1[column];
            } else {
                return m_ColumnNames3[column];
            }

        }

        @Override
        public int getRowCount() {
            return items.length;
        }

        @Override
        public int getColumnCount() {
            // Must agree with the test in init, which fetches column 3 under the same condition.
            if ((iDispMode == 0)
                    || ((iDispMode == 1) && (isMaxMinGran))) {
                return 4;
            } else {
                return 3;
            }
        }

        public Object getValueAt(final int row, final int col) {
            // Null entries give null in the Boolean and colour columns and a single space as
            // label; a column outside 0 to 3 throws InternalError.
            Entry entry = items[row];
            switch (col) {
                case 0:
                    if (null != entry) {
                        return entry.isChecked();
                    } else {
                        return null;
                    }
                case 1:
                    if ((null != entry) && (null != entry.getColor())) {
                        return entry.getColor();
                    } else {
                        return null;
                    }
                case 2:
                    if ((null != entry) && (null != entry.getValue())) {
                        return entry.getValue();
                    } else {
                        return " "; //$NON-NLS-1$
                    }
                case 3:
                    if (null != entry) {
                        return entry.isAreaChecked();
                    } else {
                        return null;
                    }
                default:
                    throw new InternalError();
            }
        }

        public Class<?> getColumnClass(final int col) {
            switch (col) {
                case 0:
                case 3:
                    return Boolean.class;

                case 1:
                    return Color.class;
                case 2:
                    return String.class;

                default:
                    throw new InternalError();
            }
        }

        public boolean isCellEditable(final int row, final int col) {
            // Nothing is editable without data. Otherwise the colour is editable on every row,
            // column 3 only for checked rows, and column 0 only for entries that are not captions.
            boolean isCellEditable = false;
            Entry entry = items[row];

            if (!isDataAvailable) {
                isCellEditable = false;
            } else if (col == 1) {
                isCellEditable = true;
            } else if (col == 3) {
                if ((null != entry) && entry.isChecked()) {
                    isCellEditable = true;
                }
            } else if ((col == 0) && (null != entry) && (!entry.isCaption())) {
                isCellEditable = true;
            }
            return isCellEditable;
        }

        public void setValueAt(final Object value, final int row, final int col) {

            // Only columns 0, 1 and 3 are written; column-0 writes to caption entries are ignored,
            // and each write repaints just that row.
            if (col == 0) {
                Entry entry = items[row];
                if (!entry.isCaption()) {
                    entry.setChecked(value.equals(Boolean.TRUE));
                    fireTableRowsUpdated(row, row);
                }
            }
            if (col == 1) {
                Entry entry = items[row];
                entry.setColor((Color) value);
                fireTableRowsUpdated(row, row);
            }
            if (col == 3) {
                Entry entry = items[row];
                entry.setAreaChartSel((Boolean) value);
                fireTableRowsUpdated(row, row);
            }

        }

        public Entry[] getItems() {//NOPMD
            // The array is copied but the Entry objects are shared, so flag changes on returned
            // entries reach the model.
            return items.clone();
        }

        public void setToNull() {
            items = null;
            dataQueryDataModel = null;
            m_ColumnNames1 = null;
            m_ColumnNames2 = null;
            m_ColumnNames3 = null;
        }
    }

    /**
     * This class handles Listselection events for the JTable
     */
    class TableListSelectionListener implements ListSelectionListener {

        @Override
        public void valueChanged(final ListSelectionEvent e) {
            // Acts once per finished selection change and ignores an empty selection, which
            // reports -1.
            if (!e.getValueIsAdjusting()) {
                int l_SelectedRow = getSelectedRow();
                if (0 <= l_SelectedRow) {
                    strengthenSelectedIndicatorInGraph(l_SelectedRow);
                }
            }
        }
    }

    /**
     * This class implements ActionListener and listens for adding or removing a
     * Series from Graph for a selected indicator
     */
    class CheckBoxEditor extends DefaultCellEditor implements ActionListener {
        private static final long serialVersionUID = 5932532406741196555L;
        /**
         * btn is the editor component; iColumn records whether the current edit is in column 0 or
         * 3 so actionPerformed can tell them apart.
         */
        private JCheckBox btn = null;
        private int iColumn = -1;

        /*
         * CheckBoxEditor
         * @param checkBox
         */
        public CheckBoxEditor(final JCheckBox checkBox) {
            super(checkBox);
            btn = checkBox;
            // The editor listens to its own check box so that a click changes the chart at once.
            btn.addActionListener(this);
        }

        /*
         * Returns the TableCellEditorComponent
         * @param table
         * @param value
         * @param isSelected
         * @param row
         * @param column
         * @return
         */
        public Component getTableCellEditorComponent(final JTable table, final Object value, final boolean isSelected,
                final int row, final int column) {
            iColumn = column;
            // No editor is given for null values, for odd rows (the companion row of a pair) or
            // for non-Boolean values; otherwise the check box is synced with the cell value.
            if (value == null) {
                return null;
            }
            //Do not allow editing of check box for any other series than actual ( either per or vol series) 
            if ((row != 0) && (row % 2 != 0)) {
                return null;
            }
            if (value instanceof Boolean) {
                if ((Boolean) value) {
                    btn.setSelected(true);
                } else {
                    btn.setSelected(false);
                }
                return btn;
            } else {
                return null;
            }
        }

        /*
         * Returns the Value of the CellEditor
         * @return
         */
        public Object getCellEditorValue() {
            // The check-box state becomes the value JTable writes back to the model.
            if (btn.isSelected()) {
                return Boolean.TRUE;
            } else {
                return Boolean.FALSE;
            }
        }

        /*
         * Listener to add or remove a Series from Graph for a selected indicator
         * @param arg0
         */
        public void actionPerformed(final ActionEvent arg0) {
            // Acts on the table's selected row; that row and the next one form the pair that is
            // toggled together.
            int l_SelectedRow = getSelectedRow();
            CheckBoxListModel model = (CheckBoxListModel) getModel();
            Entry entry = model.items[l_SelectedRow];
            // An unchecked entry in column 0 means this click turns the row on. With ten pairs
            // already checked a dialog is shown, the companion row is set to the still-unchecked
            // state and the check box is cleared, leaving the chart as it was.
            if ((0 == iColumn) && (!entry.isChecked())) {
                int selectedIndicator = getSelectedIndicators(model);
                if (selectedIndicator >= 10) { // Allow to plot upto 10 indicators using check box
                    CommonUtility.showInformationDlg(PerfResourceMgr.getInstance().getResString(
                            "NOT_EXCEED_10_INDICATORS")); //$NON-NLS-1$

                    // reselect the item only 
                    model.items[l_SelectedRow + 1].setChecked(entry.isChecked());
                    btn.setSelected(false);
                    return;
                }
                // The entry is still unchecked here, so the series is enabled.
                addRemoveSeries(l_SelectedRow, entry.isChecked(), entry.isAreaChecked());

                // entry and items[row] are the same object, so after this line entry.isChecked()
                // already returns the new state and the companion row gets that same state; both
                // rows of the pair end alike.
                model.items[l_SelectedRow].setChecked(!entry.isChecked());
                model.items[l_SelectedRow + 1].setChecked(entry.isChecked());
                // In four-column modes the toggled row loses any area flag.
                if (getColumnCount() > 3) {
                    LegendInformation.this.setValueAt(false, l_SelectedRow, 3);
                }

            } else if (0 == iColumn) {
                // Turning a row off first removes its max/min display when it carried the area
                // flag, then disables the series and stores -1 as the area selection through the
                // main frame.
                if ((isMaxMinGran) && (entry.isAreaChecked())) {
                    drawMaxMinLinesForSelectedIndicator(l_SelectedRow, true);
                }

                addRemoveSeries(l_SelectedRow, entry.isChecked(), entry.isAreaChecked());

                model.items[l_SelectedRow].setChecked(!entry.isChecked());
                model.items[l_SelectedRow + 1].setChecked(entry.isChecked());
                if (getColumnCount() > 3) {
                    LegendInformation.this.setValueAt(false, l_SelectedRow, 3);
                }

                DataQueryMainFrame.getInstance().persistAreaChartSelection(
                        m_PerfDQLineorBarGraph.getCurrResInfo(), -1);
            }
            // Column-3 click, much like selectAreaChart, except that max/min display of the row in
            // selectedMinMaxRow is removed before the new row is drawn, and clearing the flag also
            // stores -1 as the area selection.
            if ((3 == iColumn)) {
                // The flag comes from the check box, so the entry already holds the new state when
                // it is tested below.
                model.items[l_SelectedRow].setAreaChartSel(btn.isSelected());

                if (entry.isChecked()) {
                    if (entry.isAreaChecked()) {
                        if (isMaxMinGran) {
                            drawMaxMinLinesForSelectedIndicator(selectedMinMaxRow, true);
                            drawMaxMinLinesForSelectedIndicator(l_SelectedRow, false);
                            selectedMinMaxRow = l_SelectedRow;
                        }
                        if (iDispMode == 0) {
                            UserSelectionData.getInstance().persistAreaChartSelection(
                                    m_PerfDQLineorBarGraph.getCurrResInfo(), l_SelectedRow);
                            drawAreaChartForSelectedIndicator(l_SelectedRow, model.items[l_SelectedRow].getColor());
                        }
                        deselectOtherIndiForAreaChart(l_SelectedRow);
                    } else {
                        DataQueryMainFrame.getInstance().persistAreaChartSelection(
                                m_PerfDQLineorBarGraph.getCurrResInfo(), -1);
                        if (isMaxMinGran) {
                            drawMaxMinLinesForSelectedIndicator(l_SelectedRow, true);
                        }
                        if ((iDispMode == 0)
                                && (m_PerfDQLineorBarGraph.getChart().getSeriesMap().size() > 1)) {
                            removeAreaDataset(l_SelectedRow);
                        }
                    }

                }

            }
        }

        /*
         * Function to Clear the object members
         */
        public void clear() {
            // Detaches the listener before dropping the check box; the inner call to clear() then
            // finds btn null and returns at once.
            if (null != btn) {
                btn.removeActionListener(this);
                btn.removeAll();
                btn = null;
                clear();
            }
        }

    }

}
