package com.huawei.pms.neglobalthreshold.common;

import com.swimap.iview.templates.extendedtable.SortableTableModel;

import java.awt.Color;
import java.awt.Component;
import java.util.ArrayList;

import javax.swing.JCheckBox;
import javax.swing.JTable;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.TableCellRenderer;

/**
 * This class is to set the Tabel cell renderer.
 */
public class TCASelectionRenderer extends JCheckBox implements TableCellRenderer
{
   
    private static final long serialVersionUID = -1923440387636585695L;
    /**
     * Static, so one list is shared by every renderer instance and by every table using them.
     */
    private  static ArrayList <String> m_OldTemplateNameList;
    
    private SortableTableModel m_oSortableTableModel;
    
    public TCASelectionRenderer(SortableTableModel m_SortableTableModel)
    {
    	this.m_oSortableTableModel = m_SortableTableModel;
    	this.m_oSortableTableModel.addTableModelListener(new TableModelListener()
    	{
    	    public void tableChanged(TableModelEvent e)
    	    {
    	        int row = e.getFirstRow();
    	        int column = e.getColumn();
    	        if (e.getType() == TableModelEvent.UPDATE && row >= 0 && row == e.getLastRow()
    	                && (column == 1 || column == 3))
    	        {
    	            enforceSingleTemplateSelection(m_oSortableTableModel.getValueAt(row, column), row, column);
    	        }
    	    }
    	});
    }
   
    /**
     * @return the m_OldTemplateNameList
     */
    public static ArrayList<String> getM_OldTemplateNameList() {
        return m_OldTemplateNameList;
    }

    /**
     * @param m_OldTemplateNameList the m_OldTemplateNameList to set
     */
    public static void setM_OldTemplateNameList(
            ArrayList<String> m_OldTemplateNameList) {
        TCASelectionRenderer.m_OldTemplateNameList = m_OldTemplateNameList;
    }

    /**
     * Swing reuses this one checkbox for every cell it paints, so the ticked state and colours
     * are set again on each call.
     */
    public Component getTableCellRendererComponent(JTable table,
            Object value,
            boolean isSelected,
            boolean hasFocus,
            int row,
            int column)
    {
       
		// check if the value is of type Boolean
        if (value instanceof Boolean)
        {
           	Boolean b = (Boolean) value;
            setSelected(b.booleanValue());
        }
      // Painting leaves the model as it is. When a checkbox in column 1 is ticked, the model
      // listener clears column 3 of the same row, and a tick in column 3 clears column 1.
        if (isSelected)
        {
            setBackground(table.getSelectionBackground());
            setForeground(Color.white);
        }
        else
        {
            setForeground(table.getForeground());
            setBackground(table.getBackground());
        }
        return this;
    }

    
    /**
     * Keeps only one of the old and new template checkboxes ticked per row.
     */
    private void enforceSingleTemplateSelection(Object value ,int row , int column)
    {
        // Only a ticked Boolean acts. An unticked value, a non-Boolean value or any other column
        // leaves the model as it is.
        if (value instanceof Boolean)
        {
           	Boolean b = (Boolean) value;
            if(b.booleanValue() == true)
            {
                switch(column)
                {
	                case 1:
	                    m_oSortableTableModel.setValueAt(Boolean.FALSE,row,3);
	                    break;
	                case 3:
                        m_oSortableTableModel.setValueAt(Boolean.FALSE,row,1);
                        break;
                    default:
                        break;
                 }
            }
        }
    }
}
