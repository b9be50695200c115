package com.huawei.pms.monitorconfiguration.view.template;

import com.huawei.pms.monitorconfiguration.view.TCAMonitorPanel;
import com.swimap.iview.templates.extendedtable.SortableTableModel;

import javax.swing.JRadioButton;

/**
 * Sortable table model whose first column holds radio buttons of which only one is selected.
 */
public class TCATemplateTableModel extends SortableTableModel
{
    /**
     * Sorting comes from SortableTableModel; this class adds single selection of the radio buttons
     * in column 0.
     */
    private static final long serialVersionUID = -7508331943218720831L;

    private TCAMonitorPanel m_oMonitorPanel = null;

   private boolean m_isEditable = true;
    
	/**
	 * Constructor of this class.
	 * 
	 * @param headers The headers of the table
	 * @param visibleRows The number of rows the table must display
	 */
	public TCATemplateTableModel( String []headers, int visibleRows )
	{
		super( headers, visibleRows );
	}

	/**
	 * Sets the panel that is told about the selected row.
	 *
	 * @param oPanel the monitor panel
	 */
	public void addListener(TCAMonitorPanel oPanel)
	{
	    m_oMonitorPanel = oPanel;
	}
	
	
	/**
	 * Overrides the super type to make sure that the radio button selection is always maintained.
	 * 
	 * @param val the object value to set
	 * @param iRow the row under consideration
	 * @param iCol the column under consideration
	 */
	public void setValueAt( Object val, int iRow, int iCol )
	{
	    super.setValueAt( val, iRow, iCol );
	    if (iCol == 0)
	    {
	        // Column 0 must hold JRadioButton values, or this cast throws ClassCastException.
	        JRadioButton oRadioButton = (JRadioButton)val;
	        if (oRadioButton.isSelected())
	        {
	            int iRowCount = getRowCount();
	            // Clear every row, including iRow, and then reselect iRow, so exactly one button
	            // stays selected.
	            for (int index = 0; index < iRowCount; index++)
	            {
	                JRadioButton oButton = (JRadioButton)getValueAt( index, 0 );
	                oButton.setSelected( false );
	            }
	            JRadioButton oButton = (JRadioButton)getValueAt( iRow, 0 );
	            oButton.setSelected( true );
			if(null != m_oMonitorPanel)
				m_oMonitorPanel.setSelectedRow(iRow);
	            // Buttons in other rows changed in place, so the whole table is refreshed, not
	            // just this cell.
	            fireTableDataChanged();
	        }
	    }
	}
	
	 
	public boolean isCellEditable(int iRow, int iColumn)
	{
	    
	    // When editing is switched off no cell is editable; otherwise only columns 1 and 2 are
	    // locked.
	    if(!m_isEditable)
	        return false;
	    
	    if(iColumn == 1 || iColumn == 2)
	        return false;
	    
	    return true;
	}
	
	public boolean isEditable() 
	{
		return m_isEditable;
	}


	public void setIsEditable(boolean editable) 
	{
		m_isEditable = editable;
	}
}
