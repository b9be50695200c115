/*
 * Table whose header reacts to a left double click near a column border. The header mouse listener
 * finds the column to the left of the clicked border and skips the action when resizing is not
 * allowed. It then measures the rendered width of every row in that column and sets the column's
 * preferred width to the widest plus 15 pixels.
 */
package com.huawei.pmsutility.common.view;

import java.awt.Component;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

/**
 * Table whose columns fit their content on a double click at the header's column border.
 */
public class PMSTable extends JTable
{
	private static final long serialVersionUID = -2704922062044887080L;
	
	public PMSTable()
	{
		super();
		addTableHeadListener();
	}
	
    public PMSTable(DefaultTableModel oTableModel)
    {
        super(oTableModel);
        addTableHeadListener();
    }
    
    
    private void addTableHeadListener()
    {
    	getTableHeader().addMouseListener(new MouseAdapter()
    	{   
    		public void mouseClicked(MouseEvent e)
    		{   
    			if (SwingUtilities.isLeftMouseButton(e) && (e.getClickCount()==2))
    			{
    				JTableHeader oHeader = getTableHeader();
    				// Null means the click was not close enough to a border.
    				TableColumn oTablecolumn = getResizingColumn(e);

    				// Both the header and the column itself must allow resizing.
    				if(oTablecolumn==null
    					|| !oHeader.getResizingAllowed()
    					|| !oTablecolumn.getResizable())
    				{
    					return;
    				}
					int i = getPreferredWidthForContent(oTablecolumn);
    				oTablecolumn.setPreferredWidth(i);
    			}    			
    		} 
    	});
    }
    
    private TableColumn getResizingColumn(MouseEvent oMouseevent)
    {  
        if (oMouseevent == null) 
        {  
            // A null event throws instead of returning null.
            throw new IllegalArgumentException("e is null.");
        }

        Point oPoint = oMouseevent.getPoint();    

        /**
         * identify column index that we navigate at mouse currently
         */
        int i = getTableHeader().columnAtPoint(oPoint);    

        if (-1 == i) 
        {  
            return null;
        }

        /**
         * a click inside the header cell, away from its borders, resizes nothing
         */
        JTableHeader oJTableHeader = getTableHeader();
        Rectangle oRectangle = oJTableHeader.getHeaderRect(i);    

        // The rectangle shrinks by 3 pixels on each side, so only clicks within 3 pixels of a
        // border get past this check.
        oRectangle.grow(-3, 0);
        if (oRectangle.contains(oPoint)) 
        {   
            return null;
        }

        /**
         * pick the column left of the border, depending on the header orientation
         */
        int j = oRectangle.x + oRectangle.width / 2;    
        int k = 0;

        if(oJTableHeader.getComponentOrientation().isLeftToRight())
        {
            k = (oPoint.x >= j) ? i : (i- 1);
        } 
        else 
        {  
            k = (oPoint.x >= j) ? (i - 1) : i;
        }

        // In left-to-right order, a click at the left edge of the first column gives -1, and
        // nothing is resized.
        if (k == -1) 
        {  
            return null;
        }

        return oJTableHeader.getColumnModel().getColumn(k);
    }
	
	

    
    private int getPreferredWidthForContent(TableColumn oTableColumn)
    {
    	int i = 0;
    	// The column is found by its model index and converted to a view index, because
    	// getCellRenderer and getValueAt take view coordinates.
    	int j = convertColumnIndexToView(oTableColumn.getModelIndex());
    	TableCellRenderer oTablecellrenderer = null;
    	Component oComponent = null;
    	// An empty table yields a width of 15, the padding alone.
    	int l = getRowCount();
    	
    	for(int k = 0; k < l; k++) 
    	{  
    		oTablecellrenderer = getCellRenderer(k, j);
			Object oObj2 = getValueAt(k, j);
			// Each cell is rendered as unselected and unfocused, so selection styling does not
			// affect the measured width.
			oComponent = oTablecellrenderer.getTableCellRendererComponent(this, oObj2, false, false, k, j);
			i = Math.max(oComponent.getPreferredSize().width, i);
    	}
    	return i + 15;
    }
    
}
