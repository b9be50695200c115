/*
 * Builds a three-column legend table (check box, color swatch, label) over a graph panel's
 * indicators and keeps indicator colors and checked indicators in step with the panel's data
 * model. setModel wraps the items in a CheckBoxListModel, whose constructor builds the
 * strTimeBucket key from resource id, time bucket and granularity; when the panel is not a
 * DataQueryGraphPanel, it also fills one Entry per item, checks the first ten and records their
 * colors. init then installs a renderer and an editor for each column. Clicking a check box runs
 * CheckBoxEditor.actionPerformed, which flips the entry and then either updates the selected set
 * and redraws the BITS graph, or enforces a limit of ten checked rows. setLineorBarGraph must be
 * called before setModel, because the model constructor, init and the editors read the stored
 * panel rather than the argument.
 */
package com.huawei.pms.dq.view.graph.legend;

import com.huawei.pms.common.BITSColorEditor;
import com.huawei.pms.common.ColorEditor;
import com.huawei.pms.common.TableColorRenderer;
import com.huawei.pms.dq.datamodel.DataQueryDataModel;
import com.huawei.pms.dq.view.common.DataQueryBasePanel;
import com.huawei.pms.dq.view.graph.common.DataQueryBITSGraphPanel;
import com.huawei.pms.dq.view.graph.common.DataQueryGraphPanel;
import com.huawei.pmsutility.common.util.CommonUtility;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.pmsutility.dataquery.common.PerfGraphUtil;
import com.huawei.pmsutility.dq.model.IndicatorConditionInfo;
import com.huawei.pmsutility.monitortemplate.data.common.PerfIndicatorInfo;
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
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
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

public class BITSLegendInformation extends LegendInformation
{
    private static final long serialVersionUID = 2711188052068657311L;

    /**
     * Panel that owns this legend. It is read by init, by the model constructor, by the editors
     * and by every color lookup, so it must be set before setModel runs.
     */
    protected DataQueryBasePanel m_PerfDQLineorBarGraphObj = null;

    /**
     * Key of the form resourceId::timeBucket::granularity, for example resource 5, bucket 3 and
     * granularity "G" give "5::3::G". It is passed with every color read and write to the data
     * model, so colors are scoped to the most recently built model. It stays empty until a model
     * is built.
     */
    String strTimeBucket = "";

    /**
     * Maps a label's rendered text to the tooltip description that LabelRenderer shows.
     * setIndiNameDesc replaces the whole map.
     */
    private Map<String, String> indiNameDesc = new HashMap<String, String>(0);
    /**
     * Row index to resource name, read by getResNameForRow.
     */
    private Map<Integer, String> m_oIndi_ResNameMap = new HashMap<Integer, String>(0);
    /**
     * Keys made by joining indicator id and logic id with no separator, so id 12 with logic 3
     * gives "123". It is filled for the first ten rows when the model is built and updated by
     * check box toggles on a BITS panel.
     */
    private HashSet<String> selectedIndSet = new HashSet<String>(10);
    /**
     * True when the stored panel is a DataQueryGraphPanel. In that mode odd rows get no editor and
     * are not editable, and getSelectedIndicatorList reads only even rows.
     */
    private boolean isTIETType = false;

    public void setLineorBarGraph(DataQueryBasePanel a_PerfDQLineorBarGraph, int iMode)
    {
        m_PerfDQLineorBarGraphObj = a_PerfDQLineorBarGraph;
    }

    /**
     * @param a_PerfDQLineorBarGraph
     * @param items
     */
    protected void setModel(DataQueryBasePanel a_PerfDQLineorBarGraph, Object[] items)
    {

        // The argument only decides whether a model is built; the model itself reads the panel
        // stored by setLineorBarGraph. For any other panel type the current model is kept, and
        // init still runs against it.
        if (a_PerfDQLineorBarGraph instanceof DataQueryBITSGraphPanel)
        {
            setModel(new CheckBoxListModel(m_PerfDQLineorBarGraphObj, items, true,
                    m_PerfDQLineorBarGraphObj.isChartAvailable()));
        }
        else if (a_PerfDQLineorBarGraph instanceof DataQueryGraphPanel)
        {

            setModel(new CheckBoxListModel(m_PerfDQLineorBarGraphObj, items, true,
                    m_PerfDQLineorBarGraphObj.isChartAvailable()));
        }
        // init expects a model with at least three columns.
        init();
    }

    @Override
    public TableCellRenderer getCellRenderer(int row, int column)
    {
        return super.getCellRenderer(row, column);
    }

    protected void init()
    {
        // With single selection, getSelectedRow in the editor and the selection listener names
        // exactly the row that was clicked.
        getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        setShowGrid(false);
        setAutoResizeMode(JTable.AUTO_RESIZE_LAST_COLUMN);

        TableColumn oColumn = getColumnModel().getColumn(0);
        setRowHeight(13);

        JCheckBox oObj = new JCheckBox();
        // The preferred width of a default check box fixes both column 0 and column 1 to the same
        // narrow, non-resizable width.
        int checkBoxWidth = oObj.getPreferredSize().width;
        oColumn.setPreferredWidth(checkBoxWidth);
        oColumn.setMinWidth(checkBoxWidth);
        oColumn.setWidth(checkBoxWidth);
        oColumn.setMaxWidth(checkBoxWidth);
        oColumn.setResizable(false);
        oColumn.setCellRenderer(new CheckBoxRenderer());
        // The editor's own check box is passed in, and the editor registers itself as that box's
        // action listener, so clicks reach actionPerformed.
        oColumn.setCellEditor(new CheckBoxEditor(oObj));

        oColumn = getColumnModel().getColumn(1);
        oColumn.setCellRenderer(new TableColorRenderer(true));
        // A BITS panel gets a BITSColorEditor; any other panel is cast to DataQueryGraphPanel, so
        // a panel of neither type throws ClassCastException here.
        if (m_PerfDQLineorBarGraphObj instanceof DataQueryBITSGraphPanel)
        {
            oColumn.setCellEditor(new BITSColorEditor(
                    ((DataQueryBITSGraphPanel) m_PerfDQLineorBarGraphObj).getGraphPanel()));
        }
        else
        {
            oColumn.setCellEditor(new ColorEditor(((DataQueryGraphPanel) m_PerfDQLineorBarGraphObj).getGraphPanel()));
        }
        oColumn.setMinWidth(checkBoxWidth);
        oColumn.setWidth(checkBoxWidth);
        oColumn.setMaxWidth(checkBoxWidth);
        oColumn.setResizable(false);

        oColumn = getColumnModel().getColumn(2);
        // Under AUTO_RESIZE_LAST_COLUMN, this label column, as the last one, absorbs the table's
        // spare width.
        oColumn.setPreferredWidth(200);
        oColumn.setCellRenderer(new LabelRenderer());

        addListSelectionListener();

        setBackground(Color.WHITE);
    }

	protected void addRemoveSeries(int seriesIndex, boolean removeSeries)
	{
	}
	
    private void addListSelectionListener()
    {
        getSelectionModel().addListSelectionListener(new BITSLegendInformation.TableListSelectionListener());
    }

    protected void strengthenSelectedIndicatorInGraph(int aSeriesIndex)
    {
        Stroke sStroke3 = new BasicStroke(1.00f, BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND);
        Stroke sStroke1 = new BasicStroke(2.5f, BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND);
    }

    /**
     * One legend row: its checked state, swatch color, label value and caption flag. Caption rows
     * are shown in bold, and isCellEditable and setValueAt keep their check box from changing.
     */
    public static class Entry
    {

        boolean checked, caption;

        Object value;

        Color color;

        /**
         * Builds a caption row with no color and unchecked.
         */
        public Entry(Object el, Object t)
        {
            caption = true;
            value = el;
        }

        /**
         * Builds a regular, non-caption row with the given state, color and label.
         */
        public Entry(boolean checked, Color color, Object value, boolean isAreaChartSel)
        {
            super();
            this.checked = checked;
            this.value = value;
            this.color = color;
        }

        public Entry(boolean checked, Color color, Object value, boolean isAreaChartSel, int row)
        {
            super();
            this.checked = checked;
            this.value = value;
            this.color = color;
        }

        /**
         * @return Returns the checked.
         */
        public boolean isChecked()
        {
            return checked;
        }

        /**
         * @param checked
         *            The checked to set.
         */
        public void setChecked(boolean checked)
        {
            this.checked = checked;
        }

        public void setColor(Color color)
        {
            this.color = color;
        }

        public Color getColor()
        {
            return this.color;
        }
    }

    /**
     * A single JCheckBox is reused for every cell, and its state and colors are reset on each
     * call. A null or non-Boolean value returns null, so that cell is not drawn.
     */
    static class CheckBoxRenderer implements TableCellRenderer
    {
        private JCheckBox btn;

        public CheckBoxRenderer()
        {
            btn = new JCheckBox();
        }

        public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus,
                int row, int column)
        {

            if (value == null)
            {
                return null;
            }
            if ((value instanceof Boolean))
            {
                Boolean b = (Boolean) value;
                if (b)
                {
                    btn.setSelected(true);
                }
                else
                {
                    btn.setSelected(false);
                }
                if (isSelected)
                {
                    btn.setForeground(table.getSelectionBackground());
                    btn.setBackground(table.getSelectionBackground());
                }
                else
                {
                    btn.setForeground(table.getForeground());
                    btn.setBackground(table.getBackground());
                }
                // A focused cell is painted with the selection background even when its row is not
                // selected, overriding the branch above.
                if (hasFocus)
                {
                    btn.setForeground(table.getSelectionBackground());
                    btn.setBackground(table.getSelectionBackground());
                }
                return btn;
            }
            else
            {
                return null;
            }
        }
    }

    /**
     * Inner, not static, because it reads indiNameDesc and the enclosing table's model.
     */
    private class LabelRenderer extends DefaultTableCellRenderer
    {
        private static final long serialVersionUID = 1L;

        /**
         * Both fonts are taken once, when the renderer is created, from the look-and-feel key
         * "Tree.font".
         */
        private Font plainFont = UIManager.getFont("Tree.font");

        private Font boldFont = plainFont.deriveFont(Font.BOLD);

        LabelRenderer()
        {
            super();
        }

        public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus,
                int row, int column)
        {
            // tooltip: description from the name map, else the cell text
            super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
            // The lookup uses the text that the super call just set from value, so a label whose
            // text is a key in indiNameDesc shows that key's description as its tooltip.
            String l_desc = indiNameDesc.get(this.getText());
            if (null != l_desc)
            {

                setToolTipText(l_desc);
            }
            else if ((null != value) && (null != value.toString()))
            {

                setToolTipText(value.toString());
            }
            else
            {
                setToolTipText(null);
            }

            // caption rows are shown in bold
            Entry entry = ((CheckBoxListModel) getModel()).items[row];
            // A null slot in items is shown in the plain font.
            try
            {
                if (null != entry && entry.caption)
                {
                    setFont(boldFont);
                }
                else
                {
                    setFont(plainFont);
                }
            }
            catch (Exception e)
            {
                DebugTracer.trace("getTableCellRendererComponent : Array out of Bound in getting distinct color");
                DebugTracer.trace(e);
            }
            return this;
        }
    }

    class CheckBoxEditor extends DefaultCellEditor implements ActionListener
    {

        private static final long serialVersionUID = 4201249066950645416L;
        private JCheckBox btn = null;
        /**
         * Column of the last edit, set in getTableCellEditorComponent and checked in
         * actionPerformed so that only column 0 changes the checked state or the selected set.
         */
        private int iColumn = -1;

        public CheckBoxEditor(JCheckBox checkBox)
        {
            super(checkBox);
            btn = checkBox;
            btn.addActionListener(this);
        }

        public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column)
        {
            iColumn = column;

            Boolean b;
            Component comp = null;
            // In TIET mode only even rows get the check box; odd rows return null and show no
            // editor. Otherwise any row whose value is a Boolean gets it.
            if (row % 2 == 0 || !isTIETType)
            {
                if (value instanceof Boolean)
                {
                    b = (Boolean) value;
                    btn.setSelected(b.booleanValue());

                    if (isSelected)
                    {
                        btn.setForeground(table.getSelectionBackground());
                        btn.setBackground(table.getSelectionBackground());
                    }
                    else
                    {
                        btn.setForeground(table.getForeground());
                        btn.setBackground(table.getBackground());
                    }
                    comp = btn;
                }
            }
            return comp;
        }

        /**
         * The table hands this Boolean to the model's setValueAt when the edit stops.
         */
        public Object getCellEditorValue()
        {
            if (btn.isSelected())
            {
                return Boolean.TRUE;
            }
            else
            {
                return Boolean.FALSE;
            }
        }

        public void actionPerformed(ActionEvent e)
        {

            // The row comes from the table selection, which single-selection mode keeps equal to
            // the clicked row. The entry's state is read before it is flipped, so unchecked here
            // means the user is checking it now.
            int l_SelectedRow = getSelectedRow();
            BITSLegendInformation.CheckBoxListModel model = (BITSLegendInformation.CheckBoxListModel) getModel();
            Entry entry = model.items[l_SelectedRow];

            int indID = getIndiforRow(l_SelectedRow).getIndicator().getIndiID();
            int logicID = getIndiforRow(l_SelectedRow).getLogicId();

            if (m_PerfDQLineorBarGraphObj instanceof DataQueryBITSGraphPanel)
            {
                // On a BITS panel, checking adds the key and unchecking removes it, then the entry
                // flips and the graph is rebuilt. For example, indicator 4 with logic id 21 uses
                // the key "421".
                if ((0 == iColumn) && (!entry.isChecked()))
                {
                    selectedIndSet.add(indID + "" + logicID);
                }
                else if (0 == iColumn)
                {
                    selectedIndSet.remove(indID + "" + logicID);
                }
                model.items[l_SelectedRow].checked = !entry.isChecked();
                ((DataQueryBITSGraphPanel) m_PerfDQLineorBarGraphObj).createGraph();
            }
            else if (m_PerfDQLineorBarGraphObj instanceof DataQueryGraphPanel)
            {

                // On the other panel, checking a row while ten rows are already checked shows a
                // dialog, clears the check box and returns before addRemoveSeries is called.
                if ((0 == iColumn) && (!entry.isChecked()))
                {
                    int selectedIndicator = getSelectedIndicators(model);

                    if (selectedIndicator >= 10)
                    {
                        CommonUtility.showInformationDlg(PerfResourceMgr.getInstance().getResString(
                                "NOT_EXCEED_10_INDICATORS"));
                        model.items[l_SelectedRow].checked = !entry.isChecked();
                        btn.setSelected(false);
                        return;
                    }
                    // addRemoveSeries receives the state before the flip, so true means the series
                    // is being removed.
                    addRemoveSeries(l_SelectedRow, entry.isChecked());
                    model.items[l_SelectedRow].checked = !entry.isChecked();
                }
                else if (0 == iColumn)
                {
                    addRemoveSeries(l_SelectedRow, entry.isChecked());
                    model.items[l_SelectedRow].checked = !entry.isChecked();
                }
            }

        }

        /**
         * Counts every row through the table's getValueAt. A row whose entry is null yields null
         * and is not counted.
         */
        private int getSelectedIndicators(BITSLegendInformation.CheckBoxListModel model)
        {

            Entry[] entries = model.items;
            int numberOfIndicators = entries.length;

            int selectedIndicator = 0;
            for (int counter = 0; counter < numberOfIndicators; counter++)
            {
                if (Boolean.TRUE.equals(getValueAt(counter, 0)))
                    selectedIndicator++;
            }

            return selectedIndicator;
        }
    }

    /**
     * Acts only once the selection has settled and a row is selected, since getSelectedRow returns
     * -1 when none is.
     */
    class TableListSelectionListener implements ListSelectionListener
    {

        public void valueChanged(ListSelectionEvent ev)
        {

            if (!ev.getValueIsAdjusting())
            {
                int l_SelectedRow = getSelectedRow();
                if (0 <= l_SelectedRow)
                {
                    strengthenSelectedIndicatorInGraph(l_SelectedRow);
                } // if conditional block ends
            } // if conditional block ends
        } // valueChanged end
    } // TableListSelectionListener

    /**
     * Table model over an Entry array: column 0 is the checked flag, column 1 the color and column
     * 2 the label.
     */
    protected class CheckBoxListModel extends AbstractTableModel
    {

        private static final long serialVersionUID = -5141202757005464318L;

        /**
         * Transient, so default serialization skips both fields; a deserialized model has items
         * set to null and isDataAvailable set to false.
         */
        transient Entry[] items;

        transient boolean isDataAvailable = true;

        DataQueryDataModel dataQueryDataModel;

        CheckBoxListModel(DataQueryBasePanel a_PerfDQLineorBarGraph, Object[] _items, boolean hasMultipleDataSets,
                boolean isDataAvailable)
        {
            super();
            dataQueryDataModel = (DataQueryDataModel) a_PerfDQLineorBarGraph.getDataQueryDataModel();

            int resourceId = 0;
            int iTimeBucket = 0;
            String strGran = null;

            // Both branches read the same values and differ only in the cast used for
            // getResourceId. Any other panel type leaves resource 0, bucket 0 and a null
            // granularity, which StringBuffer writes as "0::0::null".
            if (a_PerfDQLineorBarGraph instanceof DataQueryBITSGraphPanel)
            {
                strGran = dataQueryDataModel.getDataQueryTemplateInfo().getCustomSettings().getGranularity(
                        a_PerfDQLineorBarGraph.getCurrResInfo()).getStrGran();
                iTimeBucket = a_PerfDQLineorBarGraph.getCustomSettings().getTimeBucket();
                resourceId = ((DataQueryBITSGraphPanel) a_PerfDQLineorBarGraph).getResourceId();

            }
            else if (a_PerfDQLineorBarGraph instanceof DataQueryGraphPanel)
            {
                strGran = dataQueryDataModel.getDataQueryTemplateInfo().getCustomSettings().getGranularity(
                        a_PerfDQLineorBarGraph.getCurrResInfo()).getStrGran();
                iTimeBucket = a_PerfDQLineorBarGraph.getCustomSettings().getTimeBucket();
                resourceId = ((DataQueryGraphPanel) a_PerfDQLineorBarGraph).getResourceId();
            }

            StringBuffer strTimeBuffer = new StringBuffer("");
            strTimeBuffer.append(resourceId);
            strTimeBuffer.append("::");
            strTimeBuffer.append(iTimeBucket);
            strTimeBuffer.append("::");
            strTimeBuffer.append(strGran);

            // Writes the enclosing legend's field, so building a new model changes the key used by
            // getColor and setColor.
            strTimeBucket = strTimeBuffer.toString();

            items = new Entry[_items.length];
            this.isDataAvailable = isDataAvailable;

            // The type test uses the stored panel, not the constructor argument.
            if (m_PerfDQLineorBarGraphObj instanceof DataQueryGraphPanel)
            {
                isTIETType = true;
                handleTieToff(_items, hasMultipleDataSets);

            }
            else
            {
                isTIETType = false;
                handleForMTIEKind(_items);
            }
        }

        /**
         * Visits every item in order. Each row's color comes from PerfGraphUtil.getBITSColor for
         * its position and is recorded in the data model under the current key. The first ten rows
         * are checked and added to selectedIndSet; the rest start unchecked, so 12 items leave
         * rows 10 and 11 unchecked.
         */
        private void handleForMTIEKind(Object[] _items)
        {
            int maxiLegendRowCount = 10;
            int indID = 0;
            int featureSupported = 0;
            for (int i = 0; i < _items.length; i++)
            {
                IndicatorConditionInfo indiConditionInfo = getIndiforRow(i);

                indID = indiConditionInfo.getIndicator().getIndiID();
                featureSupported = indiConditionInfo.getIndicator().getIsFeatureSupported();
                {
                    Color color = PerfGraphUtil.getBITSColor(i);
                    int resourceId = ((DataQueryBITSGraphPanel) m_PerfDQLineorBarGraphObj).getResourceId();
                    // A logic id of 0 is replaced by the panel's resource id and written back into
                    // the condition info, before it is used in the color key and the selection
                    // key. With resource 8, indicator 3 gets logic id 8 and the key "38".
                    if (0 == indiConditionInfo.getLogicId())
                    {
                        indiConditionInfo.setLogicId(resourceId);
                    }
                    setColor(indID, featureSupported, indiConditionInfo.getLogicId(), color);
                    if (i < maxiLegendRowCount)
                    {
                        items[i] = new Entry(true, color, _items[i], false);
                        selectedIndSet.add(indID + "" + indiConditionInfo.getLogicId());
                    }
                    else
                    {
                        items[i] = new Entry(false, color, _items[i], false);
                    }
                }
            }
        }

        private void handleTieToff(Object[] _items, boolean hasMultipleDataSets)
        {

        }

        public int getRowCount()
        {
            return items.length;
        }

        public int getColumnCount()
        {
            return 3;
        }

        public String getColumnName(int col)
        {
            return null;
        }

        /**
         * A null entry gives null in every column. Otherwise column 0 gives the Boolean state,
         * column 1 the color or null, and column 2 the label or a single space; any other column
         * gives a single space.
         */
        public Object getValueAt(int row, int col)
        {
            Entry entry = items[row];
            if (null == entry)
            {
                return null;
            }
            else
            {
                switch (col)
                {
                    case 0:
                        return entry.checked;
                    case 1:
                        if (null != entry.color)
                        {
                            return entry.color;
                        }
                        return null;
                    case 2:
                        if (null != entry.value)
                        {
                            return entry.value;
                        }
                        else
                        {
                            return " ";
                        }
                    default:
                        return " ";
                }
            }
        }

        public Class<?> getColumnClass(int col)
        {
            Class<?>[] classes = { Boolean.class, Color.class, String.class };
            if ((0 <= col) && (col <= 2))
            {
                return classes[col];
            }
            // Only columns 0 to 2 exist; any other index throws InternalError.
            throw new InternalError();
        }

        public boolean isCellEditable(int row, int col)
        {
            boolean isCellEditable = false;
            Entry entry = items[row];
            // Editability: odd rows in TIET mode never; otherwise column 1 always, column 0 only
            // for non-caption rows, and column 2 never.
            if ((row % 2 != 0) && isTIETType)
            {
                isCellEditable = false;
            }
            else if (col == 1)
            {
                isCellEditable = true;
            }
            else
            {
                isCellEditable = ((col == 0) && (!(entry.caption)));
            }
            return isCellEditable;
        }

        public void setValueAt(Object value, int row, int col)
        {
            // A column 0 write is ignored for caption rows, a column 1 write replaces the color,
            // and column 2 writes are ignored. Each accepted change fires a row update so the row
            // repaints.
            if ((col == 0))
            {
                Entry entry = items[row];
                if (!entry.caption)
                {
                    // Any value other than Boolean.TRUE clears the check.
                    entry.checked = value.equals(Boolean.TRUE);
                    fireTableRowsUpdated(row, row);
                }
            }

            if (col == 1)
            {
                Entry entry = items[row];
                entry.color = (Color) value;
                fireTableRowsUpdated(row, row);
            }
        } // setValueAt() end

        /**
         * 
         * @param out
         * @throws java.io.IOException
         */
        private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException
        {
            out.defaultWriteObject();
        }

        /**
         * 
         * @param in
         * @throws java.io.IOException
         * @throws java.lang.ClassNotFoundException
         */
        private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, java.lang.ClassNotFoundException
        {
            in.defaultReadObject();
        }
    }

    /**
     * getIndiNameDesc
     * 
     * @return Map<String, String> indiNameDesc
     */
    public Map<String, String> getIndiNameDesc()
    {
        // Returns the map held in the field, so changes made through it affect tooltips directly.
        return indiNameDesc;
    }

    /**
     * setIndiNameDesc
     * 
     * @param indiNameDesc
     *            Map<String, String> indiNameDesc
     */
    public void setIndiNameDesc(Map<String, String> indiNameDesc)
    {
        this.indiNameDesc = indiNameDesc;
    }

    public void setIndiResNameMap(Map<Integer, String> indi_ResName_Map)
    {
        m_oIndi_ResNameMap = indi_ResName_Map;
    }

    public String getResNameForRow(int iRow)
    {
        // Gives null for a row with no entry in the map.
        return m_oIndi_ResNameMap.get(iRow);
    }

    public void setIsMulti(boolean b)
    {
        this.bIsMultResGraph = b;
    }

    /**
     * Valid only when the stored panel is a DataQueryBITSGraphPanel; any other type throws
     * ClassCastException.
     */
    public void updateBitsGraph()
    {
        ((DataQueryBITSGraphPanel) m_PerfDQLineorBarGraphObj).createGraph();
    }

    @Override
    public Color getColor(int indicatorId, int featureSupported, int logicID)
    {
        // Colors are looked up under the key of the most recently built model.
        return ((DataQueryDataModel) m_PerfDQLineorBarGraphObj.getDataQueryDataModel()).getColor(strTimeBucket,
                indicatorId, featureSupported, logicID);

    }

    public void setColor(int indicatorId, int featureSupported, int logicId, Color currentColor)
    {
        ((DataQueryDataModel) m_PerfDQLineorBarGraphObj.getDataQueryDataModel()).setColorInfo(indicatorId,
                featureSupported, logicId, currentColor, strTimeBucket);
    }

    @SuppressWarnings("static-access")
    public String getStrTimeBucket()
    {
        return strTimeBucket;
    }

    /**
     * Expects the joined indicator id and logic id string, for example "421" for indicator 4 with
     * logic id 21.
     */
    public boolean isIndicatorSelected(String indID)
    {
        return selectedIndSet.contains(indID);
    }

    public int getNumOfSelIndicator()
    {
        return selectedIndSet.size();
    }

    @Override
    public List<PerfIndicatorInfo> getSelectedIndicatorList()
    {
        DebugTracer.trace(1, this.getClass().getName(), "getSelectedIndicatorList",
                "Entering getSelectedIndicatorList");
        // Reads the checked state through the table's getValueAt and maps each checked row to its
        // indicator through m_oIndiMap. Checked rows with no entry in that map are skipped.
        CheckBoxListModel model = (CheckBoxListModel) getModel();

        Entry[] entries = model.items;
        int numberOfIndicators = entries.length;
        List<PerfIndicatorInfo> selIndiInfoList = new ArrayList<PerfIndicatorInfo>(0);
        // In TIET mode steps by 2, so only even rows are read, matching the TIET layout where odd
        // rows are not editable. For example, 6 rows means rows 0, 2 and 4. Otherwise every row is
        // read.
        for (int counter = 0; counter < numberOfIndicators; counter = counter + (isTIETType ? 2 : 1))
        {

            if (Boolean.TRUE.equals(getValueAt(counter, 0)))
            {
                if (null != m_oIndiMap.get(counter))
                {
                    selIndiInfoList.add(m_oIndiMap.get(counter).getIndicator());
                }
            }
        }
        DebugTracer.trace(1, this.getClass().getName(), "getSelectedIndicatorList",
                "Exiting getSelectedIndicatorList size:" + selIndiInfoList.size());
        return selIndiInfoList;
    }

    /**
     * Write object.
     * 
     * @param out
     *            output stream.
     * @throws IOException
     *             unable to perform IO operation.
     */
    private void writeObject(ObjectOutputStream out) throws IOException
    {
        out.defaultWriteObject();
    }

    /**
     * Read object.
     * 
     * @param in
     *            input stream.
     * @throws IOException
     *             IOException
     * @throws ClassNotFoundException
     *             ClassNotFoundException
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException
    {
        in.defaultReadObject();
    }
}
