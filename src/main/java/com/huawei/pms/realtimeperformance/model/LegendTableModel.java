/*
 * Serves the legend JTable with six columns: checkbox, colour, indicator name, maximum, minimum
 * and current value. Each row is a LegendTableEntry whose value is cast to RTPIndicatorInfo, and
 * columns 3 to 5 are formatted through PerfIndicatorUnitHandler when unit switching is on and the
 * indicator's unit is mapped. Only the checkbox and colour columns can be edited; edits are
 * written back to the entry and fire a cell update. setData installs the caller's list itself,
 * which getLegendEntryList hands back.
 */
package com.huawei.pms.realtimeperformance.model;

import com.huawei.pmsutility.common.PerfIndicatorUnitHandler;
import com.huawei.pmsutility.common.util.PerfResourceMgr;

import java.awt.Color;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.swing.table.AbstractTableModel;

/**
 * Model for Legend Table.
 * 
 * 
 */
public class LegendTableModel extends AbstractTableModel
{

	private static final long serialVersionUID = -3746304976459959224L;
    /**
     * Both handler settings are read once when the model is created; later changes in the handler
     * are not seen by this instance.
     */
    int enableUnitSwitch = PerfIndicatorUnitHandler.getInstance().getEnableUnitFormat();
    Map <String,Integer> unitsMap = PerfIndicatorUnitHandler.getInstance().getUnitsMap();
    private PerfResourceMgr m_oResMgr = PerfResourceMgr.getInstance();
    /**
     * List of Legend entries
     */
    private transient List<LegendTableEntry> listLegendEntry = new ArrayList<LegendTableEntry>(1);
    /**
     * The checkbox and colour columns get a null and an empty header; getColumnCount uses this
     * array's length, which must match the cases in getValueAt and getColumnClass.
     */
    private String[] m_ColumnNames =
            { null, "", m_oResMgr.getResString("NAME_COL"), m_oResMgr.getResString("MAX_VAL_COL"),
                    m_oResMgr.getResString("MIN_VAL_COL"), m_oResMgr.getResString("CUR_VAL_COL") };

    @Override
    public int getColumnCount()
    {
        return m_ColumnNames.length;
    }

    @Override
    public String getColumnName(int column)
    {
        return m_ColumnNames[column];
    }

    @Override
    public int getRowCount()
    {
        return listLegendEntry.size();
    }

    @Override
    public Object getValueAt(int rowIndex, int columnIndex)
    {

        // A row outside the list throws from List.get; a null entry yields null for every column.
        LegendTableEntry entry = listLegendEntry.get(rowIndex);
        Object obj = null;
        if (entry != null)
        {
            // The entry value must be an RTPIndicatorInfo, otherwise this cast throws
            // ClassCastException.
            RTPIndicatorInfo rtpIndicatorInfo = (RTPIndicatorInfo) entry.getValue();
            String indiUnit = rtpIndicatorInfo.getIndiUnit();
            switch (columnIndex)
            {

                case 0:

                    obj = Boolean.valueOf(entry.isSelected());

                    return obj;
                case 1:
                    obj = entry.getColor();

                    return obj;
                case 2:
                    obj = rtpIndicatorInfo;
                    return obj;
                case 3:
                    String maxVal = entry.getMaxIndiVal().getCurrMaxDisplayValue();
                    return getFormattedValue(entry, maxVal, indiUnit);

                case 4:
                    String minVal = entry.getMaxIndiVal().getCurrMinDisplayValue();
                    return getFormattedValue(entry, minVal, indiUnit);

                case 5:
                    String curVal = entry.getMaxIndiVal().getCurrentValue();
                    return getFormattedValue(entry, curVal, indiUnit);

                default:
                    // Columns beyond 5 are a programming error and raise InternalError.
                    throw new InternalError();
            }
        }
        return obj;
    }

    private Object getFormattedValue(LegendTableEntry entry, String value, String indiUnit)
    {
        Object oObj = null;
        if (null != entry.getMaxIndiVal())
        {
            // The unit path needs both a positive switch and a mapping for this unit; for example,
            // with the switch at 0 a current value of "12" is shown as "12" and a null value as
            // "--".
            if (enableUnitSwitch > 0 && null != unitsMap.get(indiUnit))
            {
                 oObj = PerfIndicatorUnitHandler.getInstance().getDisplay(value,
                        unitsMap.get(indiUnit));
            }
            else
            {
                 oObj = getDisplayValue(value);
            }
        }
        return oObj;
    }

    private Object getDisplayValue(String aValue)
    {
        Object straVal;
        if (null == aValue)
        {
            straVal = "--";
        }
        else
        {
            straVal = aValue;
        }
        return straVal;
    }

    @Override
    public boolean isCellEditable(int rowIndex, int columnIndex)
    {
        // Matches setValueAt, which only writes columns 0 and 1 and ignores the rest.
        return columnIndex == 0 || columnIndex == 1;
    }

    @Override
    public Class<?> getColumnClass(int col)
    {
        switch (col)
        {
            case 0:
                return Boolean.class;

            case 1:
                return Color.class;
            case 2:
                return String.class;

            case 3:
                return String.class;

            case 4:
                return String.class;

            case 5:
                return String.class;

        }
        throw new InternalError();
    }

    @Override
    public void setValueAt(Object value, int row, int column)
    {

        if (column == 0)
        {
            LegendTableEntry entry = listLegendEntry.get(row);
            // The value is unboxed from Boolean, as produced by the checkbox editor that
            // getColumnClass selects for column 0.
            entry.setSelected((Boolean) value);
            // Firing the update lets the table repaint the cell and tells any table listeners that
            // the selection changed.
            fireTableCellUpdated(row, column);

        }
        if (column == 1)
        {
            LegendTableEntry entry = listLegendEntry.get(row);
            entry.setColor((Color) value);
            fireTableCellUpdated(row, column);
        }
    }

    /**
     * To clear the table
     */
    public void removeAll()
    {

        // Clears the list in place, so a list handed in through setData is emptied for its caller
        // too.
        listLegendEntry.clear();
        fireTableDataChanged();

    }

    /**
     * To call for adding into legend table
     * 
     * @param list<LegendTableEntry>
     *            legendTableEntry
     */
    public void setData(List<LegendTableEntry> legendTableEntry)
    {
        // The list is stored by reference; later changes the caller makes to it show up without a
        // table event unless setData or removeAll is called again.
        listLegendEntry = legendTableEntry;
        fireTableDataChanged();
    }

    /**
     * Note: This the only getter through which modified events/selected checkbox info can be acquired
     * by external classes. The returned list is the model's own list, so it is best only read and not
     * modified.
     * 
     * @return
     */
    public List<LegendTableEntry> getLegendEntryList()
    {
        return listLegendEntry;
    }

    /**
     * Afterwards the list is null, so the model can no longer serve a table; the clear also
     * empties a list shared through setData.
     */
    public void setToNull()
    {

        m_oResMgr = null;
        if (null != listLegendEntry)
        {
            listLegendEntry.clear();
            listLegendEntry = null;
        }

    }

    private void writeObject(ObjectOutputStream out) throws IOException
    {
        // The entry list is transient, so it is not written, and after readObject it is null
        // because field initializers do not run on deserialization.
        out.defaultWriteObject();

       
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException
    {
        in.defaultReadObject();

    }

}
