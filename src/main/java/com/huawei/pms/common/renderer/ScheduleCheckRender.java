package com.huawei.pms.common.renderer;

import com.huawei.pms.monitorconfiguration.view.ScheduleTableListModel;

import java.awt.Component;

import javax.swing.JRadioButton;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;

/**
*
* Render the radio buttons of Schedule table <br>
*/
public class ScheduleCheckRender extends DefaultTableCellRenderer
{

	private static final long serialVersionUID = 1308764904362671565L;
	
	private ScheduleTableListModel m_oSortableTableModel;
	
	/**
	* Constructor to initialize
	* 
	* @param oSortableTableModel
	* This is a reference to the sortable table model
	* 
	*/
	public ScheduleCheckRender(ScheduleTableListModel oSortableTableModel)
	{
	    m_oSortableTableModel = oSortableTableModel;
	}
	
	/**
	 * Renderer method. will return the object.
	 * 
	 * @param table reference of table
	 * @param value data value
	 * @param isSelected  selected or deselected
	 * @param hasFocus has focus
	 * @param row row number
	 * @param column column number
	 * @return Component
	 */
	@Override
	public Component getTableCellRendererComponent(final JTable table, final Object value, final boolean isSelected, final boolean hasFocus, final int row,
	final int column)
   {
	   // The superclass result is not used; the cell value itself is returned as the displayed
	   // component below.
	   super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);

	   // Cell values are expected to be JRadioButton instances held by the model. They are
	   // displayed directly, so these changes alter the model's own buttons.
	   if(value instanceof JRadioButton)
	   {
	     	final JRadioButton l_button = (JRadioButton)value;
		    
		    l_button.setHorizontalAlignment(SwingConstants.CENTER);
	   }

       
       //radio button selection
	   
       if((table.getModel() instanceof ScheduleTableListModel) && (value instanceof JRadioButton))
       {
		       	ScheduleTableListModel scheduleTableModel = (ScheduleTableListModel)table.getModel();
		        if(scheduleTableModel.isM_IsScheduleSelectEnable())
		        {
		     	
		            final JRadioButton l_button = (JRadioButton)value;
		            l_button.setEnabled(true);
		        
		        }
		        else
		        {
		        	final JRadioButton l_button = (JRadioButton)value;
		            l_button.setEnabled(false);
		        }
       }
      
       // A value that is not a Component makes this cast throw ClassCastException; a null value
       // returns null.
       return(Component)value;
   }
}
