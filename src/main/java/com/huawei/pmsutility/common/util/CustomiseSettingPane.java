package com.huawei.pmsutility.common.util;

import com.huawei.u2000.component.table.customize.CustomizeListener;
import com.swimap.iview.util.DebugTracer;

import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;

/**
 * Class   : CustomiseSettingPane<br>
 * Inherits: CustomizeListener.<br>
 * 
 * <br>
 * This class enables the 'User' to 'Resize' the Columns of the
 * 'JTable'.<br>
 * To be specific, the resizing is supported with various options
 * such as:-<br>
 * 1. Resize a particular Column to a better width, width = 'Width
 * required to display the data inside the column'.<br>
 * 2. Resize all the columns of the Table, each column resized to a
 * better width, width = 'Width required to display the data inside
 * the column'.<br>
 *  <br>
 * Dependencies:-<br>
 * It inherits from the class CustomizeListener.<br>
 * 
 * 
 */
public class CustomiseSettingPane extends CustomizeListener{
	
	//A variable which is used to denote the column under which Mouse
	//Is clicked
	private TableColumn oClickedColumn = null;
	
	//A variable to denote the JTableHeader object
	private JTableHeader oHeader = null;
	
	/**
	 * The table's header is cached here, so a header set on the table later is not seen by
	 * mouseReleased.
	 */
	public CustomiseSettingPane(JTable oTable,String strFilePath )
	{
		super(oTable,strFilePath);
		oHeader = oTable.getTableHeader();
	}
	
	/**
	 * Override the method 'mouseReleased' of the 'CustomizeListener'
	 * to get the column on which the mouse right click has happened.<br>
	 * A popup is created and called to be shown to the user.<br>
	 * 
	 *  
	 * @param oMouseEvent
	 */
	@Override
	 public void mouseReleased(MouseEvent oMouseEvent)
	{
		// The parent's handling runs first. A right click then records the column under the
		// pointer and opens the resize popup over the header.
		super.mouseReleased(oMouseEvent);
		Point oPoint = oMouseEvent.getPoint();
		
		if( SwingUtilities.isRightMouseButton(oMouseEvent))
		 {   
		
		 	if(table.getColumnModel() != null)
		 	{
		 		// oClickedColumn keeps the column from the latest right click, and the
		 		// size-column-to-fit item acts on it.
		 		int iColumnIndex = oHeader.columnAtPoint(oPoint);
		 		oClickedColumn = (iColumnIndex < 0) ? null
		 		    : oHeader.getColumnModel().getColumn(iColumnIndex);
		 	 	JPopupMenu oPopupMenu = new JPopupMenu();
				initMenu(oPopupMenu);
				Point oPopupPosition = getPopupMenuShowupPosition(oHeader, 
						       oPopupMenu,
						       oMouseEvent.getX(), 
						       oMouseEvent.getY());
			
				oPopupMenu.show(oHeader, oPopupPosition.x, oPopupPosition.y);
				
		 	 }
		}
		
		 if (!oHeader.getResizingAllowed()) 
		 {
			 return;
		 }
	 
		 if(!(SwingUtilities.isLeftMouseButton(oMouseEvent))) 
		 {
			 return;
		 }
	 }
	 
	 /**
	  * Override the 'initMenu' method of the 'CustomizeListener'
	  * to get the menu items related to the column resizing.<br>
	  * 
	  */
	@Override
	public void initMenu(JPopupMenu oPopupMenu)
	{
		// Resize items go first, then a separator, then the parent's items. The separator is added
		// even when no resize items are offered.
		JMenuItem[] oIviewMwenus = getColumnResizeMenus();
		
		for (JMenuItem oMenuItem : oIviewMwenus) 
		{
			oPopupMenu.add(oMenuItem);
		}
		
		oPopupMenu.addSeparator();
		// call parent to add its own menu items
		super.initMenu(oPopupMenu);
	}
	 
	/**
	 * Method:private JMenuItem[] getColumnResizeMenus()
	 * 
	 * Description: <br> 
	 * Creates the array of menus to resize the columns.
	 * The components are as follows
	 *  1. Size Column To Fit<br>
	 *  2. Size All Columns To Fit<br>
	 * 
	 * 
	 * <br>Dependencies:
	 * Called from initMenu()
	 * Calls performColumnResize()
	 */
	private JMenuItem[] getColumnResizeMenus( )
	{
		// An empty array means no resize items. In any auto-resize mode the table spreads widths
		// itself, so the items are left out.
		JMenuItem[] oResizeMenuItems = new JMenuItem[0];
		
		//Resize options are offered only when auto resize is off
		if(JTable.AUTO_RESIZE_OFF != table.getAutoResizeMode())
		{
			return oResizeMenuItems;
		}
		
		JMenuItem oSizeColumnToFitMenu = new JMenuItem();
		String strResizeColumn=PerfResourceMgr.getInstance().getResString("resizeColumn");
		
		String strResizeAllColumn=PerfResourceMgr.getInstance().getResString("resizeAllColumn");
		oSizeColumnToFitMenu.setText(strResizeColumn);
		oSizeColumnToFitMenu.setMnemonic('F');
		oSizeColumnToFitMenu.setName("BasicTable.sizeColumToFit.menu");
		oSizeColumnToFitMenu.addActionListener(new ActionListener() 
		{
			@Override
			public void actionPerformed(ActionEvent e)
			{
				//If a column is deemed to be resized,
				//then call the method to resize the column
				if (null != oClickedColumn) 
				{
					performColumnResize(oClickedColumn);
				} 
				else 
				{
					DebugTracer.trace("Clicked column is null. Cannot resize the table: "+this);
				}
			}
		});
		
		JMenuItem oSizeAllColumnsToFitMenu = new JMenuItem();
		oSizeAllColumnsToFitMenu.setText(strResizeAllColumn);
		oSizeAllColumnsToFitMenu.setMnemonic('A');
		oSizeAllColumnsToFitMenu.setName("BasicTable.sizeAllColumnsToFitMenu.menu");
		oSizeAllColumnsToFitMenu.addActionListener(new ActionListener() 
		{
			@Override
			public void actionPerformed(ActionEvent e)
			{
				//Get the header component of the table
				JTableHeader oHead = table.getTableHeader();
				//Get the number of columns for the table
				int iColumnCount = oHead.getColumnModel().getColumnCount();
				
				// Columns are read from the model when the item is clicked, so columns added or
				// removed since the popup opened are covered.
				for ( int i = 0; i < iColumnCount; i++) 
				{
					performColumnResize(oHead.getColumnModel().getColumn(i));
				}
			}
		});
		
		oResizeMenuItems = new JMenuItem[2];
		oResizeMenuItems[0] = oSizeColumnToFitMenu;
		oResizeMenuItems[1] = oSizeAllColumnsToFitMenu;
		
		return oResizeMenuItems;
	}
	
	/**
	 * Method:private void performColumnResize(TableColumn oColumn)
	 * 
	 * Description: <br> This method performs the acutal resizing of columns.<br>
	 * It resizes one column given in the argument.<br>
	 * 
	 * Input: 
	 * The Table column which is to be resized.<br>
	 * 
	 * Output: 
	 * Resized column
	 * 
	 * <br>Dependencies:
	 * Called from ActionListeners of column menu items
	 * Calls getPerferredWidthForColumn to get the width.<br>
	 */
	private void performColumnResize(TableColumn oColumn)
        {
		// The header is read from the table on each call. A null column, a header that forbids
		// resizing, or a non-resizable column is left unchanged.
		JTableHeader oHeader = table.getTableHeader();
		
		if ( null != oColumn && (oHeader.getResizingAllowed() && oColumn.getResizable()) ) 
		{
          int iPerferredWidth = getPerferredWidthForColumn(oColumn);
          oColumn.setPreferredWidth(iPerferredWidth);
        }
     }

}
