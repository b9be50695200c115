package com.huawei.pms.common.legend;

import java.awt.Component;
import java.util.Map;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * This class can be used to show the tooltip for table cell data.
 *
 */
public class LabelRenderer extends DefaultTableCellRenderer {
	/**
	 * serialVersionUID
	 */
	private static final long serialVersionUID = 3246663504368302566L;
	/**
	 * May be null; even rows then keep whatever tooltip the renderer already had.
	 */
	Map<String,String> indiNameDesc;
	/**
	 * Renderer to set the tool tip: even rows show the description of the
	 * cell text, odd rows show the cell value itself.
	 */
	@Override
	public java.awt.Component getTableCellRendererComponent(
            javax.swing.JTable table, Object value, boolean isSelected,
            boolean hasFocus, int row, int column){
		
		
		if((row == 0) || (row%2 == 0)){
			super.getTableCellRendererComponent(table, value, isSelected, 
                    hasFocus, row, column);
			if(indiNameDesc!= null){
				// Looked up by the rendered text, so keys must match the cell text exactly; a
				// missing key clears the tooltip.
				final String l_desc = indiNameDesc.get(this.getText());
				this.setToolTipText( l_desc );
			}
		}
		else{
			super.getTableCellRendererComponent( table, value, isSelected, 
                                                    hasFocus, row, column );
			// Odd-row values must be String or null; other types fail this cast.
			final String strValue = (String)value;
			this.setToolTipText( strValue );
	      }
	    return this;
	}
	
	public LabelRenderer(Map<String,String> indiNameDesc){
		this.indiNameDesc=indiNameDesc;
	}

}
