/*
 * Shows a chart legend as a three-column table of checkbox, colour swatch and label, where each
 * chart series takes two consecutive rows: an even row with its name and an odd row with its value
 * text. Even row indices key indiInfoMap to a SeriesInfo, and the chart's XYSeries is found by
 * matching its name against that info's series id whenever a row is built, toggled or coloured.
 * Callers must set the graph, the map and the name descriptions before setModel, because building
 * the model and the column editors reads them. Checking a row enables the matching chart series
 * and unchecking disables it, and the checkbox editor refuses to check an eleventh series.
 */
package com.huawei.pms.groupmgmt.view.graph.legend;

import com.huawei.pms.groupmgmt.view.graph.GroupPerformanceGraph;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.util.CommonUtility;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.pmsutility.group.model.performance.SeriesInfo;
import com.swimap.iview.util.DebugTracer;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.Stroke;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.DefaultCellEditor;
import javax.swing.JCheckBox;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.UIManager;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

import org.knowm.xchart.XYSeries;

public class GraphLegendInfo extends JTable {
    private static final long serialVersionUID = 7709426723637247724L;
    protected transient GroupPerformanceGraph groupPerformanceGraph;
    protected List<Integer> indIDList = null;
    /**
     * Tooltip text for name rows, keyed by the exact label string shown in column 2; a label with
     * no key gets no tooltip.
     */
    private Map<String, String> indiNameDesc = new HashMap<String, String>(0);
    /**
     * Maps each legend row to the SeriesInfo (TimeSeries) it shows.
     */
    private Map<Integer, SeriesInfo> indiInfoMap = new HashMap<Integer, SeriesInfo>(0);
    
    /**
     * Only hides the header; the rows, columns and editors are set up later by setModel.
     */
    public GraphLegendInfo() {
        // Disable header.
        setTableHeader(null);
        
    }
    
    /**
     * Builds the model from the paired label strings and then calls init, which needs the model's
     * three columns to exist. init reads the groupPerformanceGraph field, not this parameter, so
     * setGroupPerformanceGraph must run first. The chart's availability decides whether any cell
     * can be edited.
     */
    protected void setModel(GroupPerformanceGraph groupPerformanceGraph, Object[] _items) {
        setModel(new CheckBoxListModel(groupPerformanceGraph, _items, true, groupPerformanceGraph.isChartAvilable()));
        init();
    }
    
    /**
     * Configures the columns of the current model: the checkbox and colour columns are pinned to
     * the preferred width of a plain JCheckBox, and the label column takes the remaining width
     * because only the last column auto-resizes.
     */
    protected void init() {
        getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        // Table specific initialization.
        setShowGrid(false);
        setAutoResizeMode(JTable.AUTO_RESIZE_LAST_COLUMN);
        
        TableColumn column = getColumnModel().getColumn(0);
        
        // Set checkbox column specific stuff.
        setRowHeight(13);
        // The same JCheckBox sets the column width and becomes the editor component, so the cell
        // fits the box that is edited.
        JCheckBox obj = new JCheckBox();
        int prefwidth = obj.getPreferredSize().width;
        column.setPreferredWidth(prefwidth);
        column.setMinWidth(prefwidth);
        column.setWidth(prefwidth);
        column.setMaxWidth(prefwidth);
        column.setResizable(false);
        column.setCellRenderer(new CheckBoxRenderer());
        column.setCellEditor(new CheckBoxEditor(obj));
        
        // Set color column specific stuff.
        column = getColumnModel().getColumn(1);
        column.setCellRenderer(new GroupTableColorRenderer(true));
        // Colour edits go to the graph's multi-Y panel, which GroupColorEditor keeps only if it is
        // a GraphPanel; that editor also declines odd rows of this table.
        column.setCellEditor(new GroupColorEditor(groupPerformanceGraph.getMultiYGraphPanel()));
        column.setMinWidth(prefwidth);
        column.setWidth(prefwidth);
        column.setMaxWidth(prefwidth);
        column.setResizable(false);
        
        column = getColumnModel().getColumn(2);
        column.setCellRenderer(new LabelRenderer());
        
        addListSelectionListener();
        setBackground(Color.WHITE);
    }
    
    @Override
    public TableCellRenderer getCellRenderer(int row, int column) {
        // Caption entries get no renderer in the checkbox column. Entries built by
        // CheckBoxListModel are never captions, so this applies only to entries made with the
        // two-argument Entry constructor.
        if(column == 0) {
            Entry entry = ((CheckBoxListModel)getModel()).items[row];
            if(entry.caption) {
                return null;
            }
        }
        
        return super.getCellRenderer(row, column);
    }
    
    /**
     * Returns the SeriesInfo for an even (name) row. Odd rows and unknown rows are not in the map,
     * so they return null after a traced PerfException, and the caller continues.
     */
    public SeriesInfo getIndiforRow(int iRow) {
        if(null == indiInfoMap.get(iRow)) {
            DebugTracer.trace(new PerfException("Indicator not found"));
        }
        return indiInfoMap.get(iRow);
    }
    
    private void addListSelectionListener() {
        getSelectionModel().addListSelectionListener(new TableListSelectionListener());
    }
    
    class TableListSelectionListener implements ListSelectionListener {
        public void valueChanged(ListSelectionEvent e) {
            // Acts only on the final event of a selection change, and only when a row is selected,
            // because getSelectedRow returns -1 when nothing is selected.
            if (!e.getValueIsAdjusting()) {
                int l_SelectedRow = getSelectedRow();
                if(0 <= l_SelectedRow) {
                    strengthenSelectedIndicatorInGraph(l_SelectedRow);
                }
            }
        }
    }
    
    private void strengthenSelectedIndicatorInGraph(int aSeriesIndex) {
        Stroke strokeSolid = new BasicStroke(1f, BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND);
        Stroke boldSolid = new BasicStroke(2.5f, BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND);
    }
    
    /**
     * Hides or shows the chart series behind a legend row by comparing each XYSeries name with the
     * row's series id. Every series with that name changes, and removeSeries true disables it. The
     * row must be even, since only even rows have a SeriesInfo.
     */
    protected void addRemoveSeries(int seriesIndex, boolean removeSeries) {
        
        SeriesInfo seriesInfo = getIndiforRow(seriesIndex);
        Collection<XYSeries> seriesCol = this.groupPerformanceGraph.getChart().getSeriesMap().values();
        for(XYSeries series : seriesCol) {
            if(series.getName().equals(seriesInfo.getSeriesId())) {

                series.setEnabled(!removeSeries);
            }
        }
        
    }
    
    /**
     * Prefers the colour already stored on the SeriesInfo; otherwise copies the matching chart
     * series' line colour into it, so later calls skip the search. When no series matches, black
     * is returned but not stored, so the search repeats on the next call.
     */
    protected Color getColorFromDataSet(SeriesInfo seriesInfo) {
        Color color = seriesInfo.getColor();
        
        if(null != color) {
            return color;
        }
        
        Collection<XYSeries> seriesCol = groupPerformanceGraph.getChart().getSeriesMap().values();
        for(XYSeries series : seriesCol) {
            if(series.getName().equals(seriesInfo.getSeriesId())) {
                color = series.getLineColor();
                seriesInfo.setColor(color);
                return color;
            }
        }
        DebugTracer.trace(new PerfException("TimeSeriesNotFound"));
        
        return Color.black;
    }
    
    /**
     * Holds one Entry per element of the label array, and its row count is that array's length, so
     * both rows of every pair are shown.
     */
    protected class CheckBoxListModel extends AbstractTableModel {
        private static final long serialVersionUID = 1L;
        transient Entry[] items;
        /**
         * When false, no cell can be edited at all.
         */
        transient boolean isDataAvailable;
        
        CheckBoxListModel(GroupPerformanceGraph groupPerformanceGraph, Object[] _items, boolean hasMultipleDataSets,
                boolean isDataAvailable) {
            items = new Entry[_items.length];
            
            this.isDataAvailable = isDataAvailable;
            // Any exception while the entries are filled is traced and swallowed, so entries from
            // the failing index onward stay null.
            try {
                initModel(groupPerformanceGraph, _items, hasMultipleDataSets);
            }
            catch(Exception ex) {
                DebugTracer.trace("Array out of Bound in getting distinct color");
                DebugTracer.trace(ex);
            }
        }
        
        /**
         * Walks the rows in order. Both rows of a pair look up the series of their even row (i - i
         * % 2, so row 5 uses row 4) and start from its enabled flag. counter counts checked rows,
         * both rows of each pair, so the cap of 20 rows equals ten series, the same limit the
         * checkbox editor enforces. Each matched series is then enabled or disabled to the row's
         * final state, so the chart follows the legend.
         */
        private void initModel(GroupPerformanceGraph groupPerformanceGraph, Object[] items, boolean hasMultipleDataSets) {
            int maxiLegendRowCount = 20;
            int counter = 0;
            boolean isEntryChecked = true;
            for(int i = 0; i < items.length; i++) {
                
                int series = i - (i % 2);
                
                SeriesInfo seriesInfo = getIndiforRow(series);
                Collection<XYSeries> seriesCol = groupPerformanceGraph.getChart().getSeriesMap().values();
                XYSeries series1 = null;
                for(XYSeries series2 : seriesCol) {
                    if(series2.getName().equals(seriesInfo.getSeriesId())) {
                        // When no series matches, isEntryChecked keeps the value from the previous
                        // row.
                        isEntryChecked = series2.isEnabled();
                        series1 = series2;
                        break;
                    }
                }

                Color color = getColorFromDataSet(seriesInfo);
                if(i < maxiLegendRowCount) {
                    String strVal = (String)items[i];
                    // A label containing "null", such as a name row built from a null unit, is
                    // shown unchecked and is not counted.
                    if(strVal.contains("null")) {
                        this.items[i] = new Entry(false, color, items[i]);
                    }
                    else {
                        this.items[i] = new Entry(isEntryChecked, color, items[i]);
                        if(isEntryChecked) {
                            counter++;
                        }
                        
                    }
                }
                else {
                    // From row 20 on, a row stays checked only while fewer than 20 rows have been
                    // counted. With twelve enabled series, rows 0 to 19 all count and counter
                    // reaches 20. Rows 20 to 23 then become unchecked and their series are
                    // disabled.
                    isEntryChecked &= counter < maxiLegendRowCount;
                    color = getColorFromDataSet(getIndiforRow(series));
                    this.items[i] = new Entry(isEntryChecked, color, items[i]);
                    if(isEntryChecked) {
                        counter++;
                    }
                }

                if(null != series1) {
                    series1.setEnabled(isEntryChecked);
                }
            }
        }
        
        public int getColumnCount() {
            return 3;
        }
        
        /**
         * Column 0 gives the checked flag as a Boolean, column 1 the colour (possibly null) and
         * column 2 the label, with a single space for a null label; any other column throws
         * InternalError.
         */
        public Object getValueAt(int row, int col) {
            Entry entry = items[row];
            
            switch(col) {
            case 0:
                return entry.checked;
            case 1:
                if(null != entry.color) {
                    return entry.color;
                }
                return null;
            case 2:
                if(null != entry.value) {
                    return entry.value;
                }
                else {
                    return " ";
                }
            default:
                throw new InternalError();
            }
        }
        
        /**
         * Nothing is editable while the chart has no data. Otherwise the colour column is editable
         * on every row, leaving GroupColorEditor to refuse odd rows; the checkbox column is
         * editable only on non-caption rows, and the label column never.
         */
        public boolean isCellEditable(int row, int col) {
            boolean isCellEditable = false;
            Entry entry = items[row];
            if(!this.isDataAvailable) {
                isCellEditable = false;
            }
            else if(col == 1) {
                isCellEditable = true;
            }
            else {
                isCellEditable = (col == 0) && (!entry.caption);
            }
            
            return isCellEditable;
        }
        
        /**
         * Column 0 stores true only for Boolean.TRUE and ignores caption rows; column 1 expects a
         * Color, as GroupColorEditor supplies. Only the Entry changes here; CheckBoxEditor is what
         * switches the chart series.
         */
        public void setValueAt(Object value, int row, int col) {
            if(col == 0) {
                Entry entry = items[row];
                if(!entry.caption) {
                    entry.checked = value.equals(Boolean.TRUE);
                    fireTableRowsUpdated(row, row);
                }
            }
            if(col == 1) {
                Entry entry = items[row];
                entry.color = (Color)value;
                fireTableRowsUpdated(row, row);
            }
        }
        
        public int getRowCount() {
            return items.length;
        }
        
        private void writeObject(ObjectOutputStream out) throws IOException {
            out.defaultWriteObject();
        }
        
        private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
            in.defaultReadObject();
        }
    }
    
    /**
     * Per-row state. The fields are package-visible so the model and the editor change them in
     * place.
     */
    public static class Entry {
        boolean checked;
        boolean caption;
        Object value;
        Color color;
        
        /**
         * Makes a caption row, which is unchecked and has no colour.
         */
        public Entry(Object value, Object value1) {
            this.caption = true;
            this.value = value;
        }
        
        public Entry(boolean checked, Color color, Object value) {
            this.checked = checked;
            this.value = value;
            this.color = color;
        }
        
        public boolean isChecked() {
            return checked;
        }
    }
    
    /**
     * One shared JCheckBox paints every checkbox cell, and each call resets its selected state and
     * colours. Only even rows get it, so the value row of each pair shows no checkbox.
     */
    static class CheckBoxRenderer implements TableCellRenderer {
        private JCheckBox btn;
        
        CheckBoxRenderer() {
            btn = new JCheckBox();
        }
        
        public Component getTableCellRendererComponent(JTable m_oTable, Object oValue, boolean bisSelected,
                boolean bHasFocus, int iRow, int iColumn) {
            if(oValue == null) {
                return null;
            }
            if(iRow == 0 || iRow % 2 == 0) {
                if(oValue instanceof Boolean) {
                    if((Boolean)oValue) {
                        btn.setSelected(true);
                    }
                    else {
                        btn.setSelected(false);
                    }
                    if(bisSelected) {
                        btn.setForeground(Color.BLACK);
                        btn.setBackground(m_oTable.getSelectionBackground());
                    }
                    else {
                        btn.setForeground(m_oTable.getForeground());
                        btn.setBackground(m_oTable.getBackground());
                    }
                    // Focus overrides the colours set above, so a focused cell is painted like a
                    // selected one.
                    if(bHasFocus) {
                        btn.setForeground(Color.BLACK);
                        btn.setBackground(m_oTable.getSelectionBackground());
                    }
                }
                return btn;
            }
            return null;
        }
    }
    
    /**
     * Edits the checkbox column with the JCheckBox that also sets its width, and listens to that
     * box itself so that a click also switches the chart series and the partner value row.
     */
    class CheckBoxEditor extends DefaultCellEditor implements ActionListener {
        private static final long serialVersionUID = 1L;
        private JCheckBox btn = null;
        private int iColumn = -1;
        
        @SuppressWarnings("hiding")
        public CheckBoxEditor(JCheckBox checkBox) {
            super(checkBox);
            this.btn = checkBox;
            
            btn.addActionListener(this);
        }
        
        public Component getTableCellEditorComponent(JTable m_oTable, Object oValue, boolean bisSelected, int iRow,
                int iColumn) {
            // The column is kept so actionPerformed acts only on checkbox-column edits; odd rows
            // and null values get no editor.
            this.iColumn = iColumn;
            if(oValue == null) {
                return null;
            }
            if(iRow == 0 || iRow % 2 == 0) {
                if(oValue instanceof Boolean) {
                    if((Boolean)oValue) {
                        btn.setSelected(true);
                    }
                    else {
                        btn.setSelected(false);
                    }
                    return btn;
                }
            }
            return null;
        }
        
        public Object getCellEditorValue() {
            if(btn.isSelected()) {
                return Boolean.TRUE;
            }
            else {
                return Boolean.FALSE;
            }
        }
        
        /**
         * Works on the selected row and reads its Entry before the flip. Unchecking always goes
         * through, but checking is refused once ten series are checked. The even row is updated
         * first and the partner row then copies its new state: if it was unchecked, the even row
         * becomes true and the partner becomes true.
         */
        public void actionPerformed(ActionEvent arg0) {
            int iSelectedRow = getSelectedRow();
            CheckBoxListModel model = (CheckBoxListModel)getModel();
            Entry entry = model.items[iSelectedRow];
            if(0 == iColumn && !entry.isChecked()) {
                int selectedIndicator = getSelectedIndicators(model);
                // With ten pairs already checked, a message is shown, the pair stays unchecked and
                // the box is cleared, so the value that getCellEditorValue commits is false as
                // well.
                if(selectedIndicator >= 10) {
                    CommonUtility.showInformationDlg(PerfResourceMgr.getInstance()
                            .getResString("NOT_EXCEED_10_INDICATORS"));
                    model.items[iSelectedRow + 1].checked = entry.isChecked();
                    btn.setSelected(false);
                    return;
                }
                // entry.isChecked() is false here, so the series is enabled.
                addRemoveSeries(iSelectedRow, entry.isChecked());
                model.items[iSelectedRow].checked = !entry.isChecked();
                model.items[iSelectedRow + 1].checked = entry.isChecked();
                if(getColumnCount() > 3) {
                    setValueAt(false, iSelectedRow, 3);
                }
                
            }
            else if(0 == iColumn) {
                // The entry was checked, so the series is disabled and both rows of the pair
                // become unchecked.
                addRemoveSeries(iSelectedRow, entry.isChecked());
                model.items[iSelectedRow].checked = !entry.isChecked();
                model.items[iSelectedRow + 1].checked = entry.isChecked();
                if(getColumnCount() > 3) {
                    setValueAt(false, iSelectedRow, 3);
                }
            }
            
        }
        
        /**
         * Counts checked pairs by reading column 0 of the even rows through the table, skipping
         * odd rows because they mirror their even row.
         */
        private int getSelectedIndicators(CheckBoxListModel model) {
            Entry entries[] = model.items;
            int numberOfIndicators = entries.length;
            int selectedIndicator = 0;
            for(int counter = 0; counter < numberOfIndicators; counter += 2) {
                if(Boolean.valueOf((Boolean)(getValueAt(counter, 0)))) {
                    selectedIndicator++;
                }
            }
            return selectedIndicator;
        }
        
    }
    
    /**
     * Name rows take their tooltip from indiNameDesc and are bold only for captions; value rows
     * use their own text as the tooltip.
     */
    private class LabelRenderer extends DefaultTableCellRenderer {
        private static final long serialVersionUID = 1L;
        /**
         * Both fonts are taken from the look and feel's tree font when the renderer is created.
         */
        private Font plainFont = UIManager.getFont("Tree.font");

        private Font boldFont = plainFont.deriveFont(Font.BOLD);
        
        LabelRenderer() {
            super();
        }
        
        public Component getTableCellRendererComponent(JTable m_oTable, Object oValue, boolean bisSelected,
                boolean bHasFocus, int iRow, int column) {
            if(iRow == 0 || iRow % 2 == 0) {
                super.getTableCellRendererComponent(m_oTable, oValue, bisSelected, bHasFocus, iRow, column);
                // The lookup key is the text that super has just set, which is the label itself.
                String l_desc = (indiNameDesc.get(this.getText()));
                this.setToolTipText(l_desc);
                Entry entry = ((CheckBoxListModel)getModel()).items[iRow];
                if(entry.caption) {
                    setFont(boldFont);
                }
                else {
                    setFont(plainFont);
                }
            }
            else {
                super.getTableCellRendererComponent(m_oTable, oValue, bisSelected, bHasFocus, iRow, column);
                String strValue = (String)oValue;
                this.setToolTipText(strValue);
            }
            return this;
        }
    }
    
    private void writeObject(ObjectOutputStream out) throws IOException {
        out.defaultWriteObject();
    }
    
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
    }
    
    /**
     * Stores the graph that init, addRemoveSeries and getColorFromDataSet read; it must be set
     * before setModel.
     */
    public void setGroupPerformanceGraph(GroupPerformanceGraph groupPerformanceGraph) {
        this.groupPerformanceGraph = groupPerformanceGraph;
    }
    
    public void setIndIDList(List<Integer> indIDList) {
        this.indIDList = indIDList;
    }
    
    public void setIndiNameDesc(Map<String, String> indiNameDesc) {
        this.indiNameDesc = indiNameDesc;
    }
    
    /**
     * Stores the caller's map itself, keyed by even row. It must be set before setModel, which
     * reads it while building entries.
     */
    public void setIndiInfoMap(Map<Integer, SeriesInfo> indiInfoMap) {
        this.indiInfoMap = indiInfoMap;
    }

    
}
