/*
 * Adds column customization to a Swing table: users show or hide columns from a right-click header
 * menu, fit column widths to their content, and open a settings dialog. Column layout is kept in a
 * TableColumnInfo read through TableColumnInfoServerUtil by the list-based constructors, and
 * visibleTableColumns mirrors its column entries whenever the popup opens. mouseReleased drives
 * most of the work: a right release builds the popup, and a left release either saves a column
 * order recorded by columnMoved or stores a resized width. Saves are queued with
 * SwingUtilities.invokeLater, except when a menu item toggles a column, which saves at once. With
 * the file-path constructors tabColInfo stays null, so moves, width saves and the settings dialog
 * are skipped.
 */
package com.huawei.pms.slipview.tablecustom;

import com.huawei.cmf.slipwindow.basic.BasicTableColumn;
import com.huawei.pms.common.multifilter.common.PerfMultiFilterObjectStore;
import com.huawei.pms.common.resourcetree.ResourceTypeViewFactory;
import com.huawei.pms.common.util.PerfCommonUtil;
import com.huawei.pms.monitorconfiguration.view.instance.PerfInstanceDetailsTablePanel;
import com.huawei.pms.topoviewmanagement.model.TopoViewMonitorFilterCondition;
import com.huawei.pms.topoviewmanagement.view.PerfResourceMgmtTopoViewPanel;
import com.huawei.pms.topoviewmanagement.view.PerfTopoViewMultiQueryPanel;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.PerfUtilConstants;
import com.huawei.pmsutility.common.resourcetree.PerfCommonController;
import com.huawei.pmsutility.common.resourcetree.ResourceTypeInfo;
import com.huawei.pmsutility.common.util.PMSFrameworkUtil;
import com.huawei.pmsutility.common.util.PerfResourceConfMgr;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.swimap.iview.util.DebugTracer;

import java.awt.Component;
import java.awt.Cursor;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;

import javax.swing.JCheckBoxMenuItem;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.TableColumnModelEvent;
import javax.swing.event.TableColumnModelListener;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

/**
 * Table Column customization Listener
 * 
 */
public class CustomizeListener extends MouseAdapter implements
	TableColumnModelListener
{

    /**
     * Table whose header and columns are customized; subclasses can reach it directly.
     */
    protected JTable table;

    /**
     * Header captured at construction; used for hit-testing, cursor checks and the
     * resizing-allowed test.
     */
    private JTableHeader header = null;

    /**
     * Working list shown in the popup menu; refilled from tabColInfo before each menu build, and
     * its entries carry the visibility and editable flags the check items show.
     */
    private List<ColumnInfo> visibleTableColumns = new ArrayList<ColumnInfo>();

    /**
     * Column model captured at construction; only handed out by getColumnModel.
     */
    private TableColumnModel columnModel;

    /**
     * View index of the column whose border was last hit, or -1 when the point is not on a border;
     * written by getResizingColumn and read by updateColumnWidth.
     */
    private int resizingColumnIndex = -1;

    /**
     * Cleared by updateColumnWidth on every left release that reaches it.
     */
    private boolean isResizingBegin = false;

    // whether the columns can be customized through the popup menu
    private boolean customizable = true;

    /**
     * Compared with the release x in updateColumnWidth.
     */
    private int lastMousePressed_x = 0;

    /**
     * Set only by the file-path constructors and returned by getCustomizeFilePath.
     */
    private String filePath;

    /**
     * Resource type id used for the server layout read, monitor table validation and the filter
     * lookup in refreshSlidingView; stays -1 for the file-path constructors.
     */
    private int resTypeId = -1;

    /**
     * Compared with PerfUtilConstants.TableType ordinals to decide whether the settings dialog
     * supports KPIs.
     */
    private int tableType = 0;

    /**
     * Resource type info cached by getResStyleFromServer and passed to the settings dialog; stays
     * null if the lookup fails.
     */
    private ResourceTypeInfo l_resTypeInfo = null;

    // Setting Dialog
    private ISettingDialog dlg = null;

    /**
     * Persisted layout of this table; null until populateTableColumnInfo runs, which only the
     * list-based constructors and updateMoitorSlipTableColumn do.
     */
    private TableColumnInfo tabColInfo;

    //This flag is used to write the column info to the sever
    //only once in case of drag and drop
    private boolean dragComplete = false;

    // column under the mouse when the popup menu was opened
    private TableColumn clickedColumn = null;

    public static final int ADDITIONAL_WIDTH = 10;

    /**
     * Lower bound on widths from columnHeaderWidth and getPerferredWidthForColumn.
     */
    public static final int MIN_COLUMNWIDTH = 75;

    /**
     * @param table BasicTable
     * @param filePath File Path
     */
    public CustomizeListener(JTable table, String filePath)
    {
	// Customization is enabled, but no layout is loaded, so tabColInfo stays null.
	this(table, true, filePath);
    }

    public CustomizeListener(JTable table, List<BasicTableColumn> col,
	    int resTypeId, int tableType)
    {
    	// Customization is enabled and the layout is read from the server for this resource and
    	// table type.
    	this(table, true, col, resTypeId, tableType);
    }

    /**
     * @param table BasicTable
     * @param canCustomize can customize or not
     * @param filePath File Path
     */
    public CustomizeListener(JTable table, boolean canCustomize, String filePath)
    {
	// tabColInfo is not loaded here, so the settings dialog and all width and order saving stay
	// inactive.
	this.filePath = filePath;
	this.table = table;
	columnModel = table.getColumnModel();
	this.header = table.getTableHeader();

	customizable = canCustomize;
    }
    
    public CustomizeListener(JTable table, boolean canCustomize, List<BasicTableColumn> col, int resTypeId,
		    int tableType)
	{
		// resTypeId and tableType must be set before populateTableColumnInfo, which passes them to
		// the server read.
		this.resTypeId = resTypeId;
		this.tableType = tableType;
		// Called only to cache l_resTypeInfo for the settings dialog; the returned style is
		// discarded.
		getResStyleFromServer(resTypeId);
		this.table = null;
		this.table = table;
		columnModel = table.getColumnModel();
		this.header = table.getTableHeader();

		customizable = canCustomize;
		       
		// Runs after table is assigned so the layout is read against the final table.
		populateTableColumnInfo(table, col);
		
	}
    
    /**
     * Get Popup Menu Showup Position
     * 
     * @param invoker Component
     * @param popupMenu JPopupMenu
     * @param xpos
     * @param ypos
     * @return
     */
    public static Point getPopupMenuShowupPosition(Component invoker,
	    JPopupMenu popupMenu, int xpos, int ypos)
    {
	// Converts the component-relative click to screen coordinates, flips the menu left or up if it
	// would overflow the screen, then clamps it. The returned point is relative to the invoker
	// again. Example: invoker at screen x 1800, xpos 100, menu width 200, screen 1920: 1900 + 200
	// > 1920, so xpos becomes -100 and the menu opens at screen x 1700.
	Point _location = invoker.getLocationOnScreen();
	int x = _location.x + xpos;
	int y = _location.y + ypos;
	int width = popupMenu.getPreferredSize().width;
	int height = popupMenu.getPreferredSize().height;

	if (x + width > getScreenWidth())
	{
	    xpos -= width;
	}

	// Keeps the menu from starting left of the screen edge after the flip.
	if ((xpos + _location.x) < 0)
	{
	    xpos = -_location.x;
	}

	// A 30-pixel band at the bottom of the screen is treated as unusable.
	if (y + height > (getScreenHeight() - 30))
	{
	    ypos -= height;
	}

	// Keeps the top of the menu at least 30 pixels below the top of the screen.
	if (30 > ypos + _location.y)
	{
	    ypos = 30 - _location.y;
	}

	return new Point(xpos, ypos);
    }

    /**
     * Get Screen Width
     * 
     * @return Screen Width
     */
    public static int getScreenWidth()
    {
	return Toolkit.getDefaultToolkit().getScreenSize().width;
    }

    /**
     * Get Screen Height
     * 
     * @return Screen Height
     */
    public static int getScreenHeight()
    {
	return Toolkit.getDefaultToolkit().getScreenSize().height;
    }
    
    /**
     * Returns the resource style type, or -1 when the lookup throws PerfException or yields null;
     * stores the info in l_resTypeInfo as a side effect.
     */
    public final int getResStyleFromServer(int aResTypeId)
	{
		DebugTracer.trace(1, this.getClass().getName(),
				"getResStyleFromServer",
				"Entering getResStyleFromServer");

		try
		{
			// On exception the assignment does not happen, so l_resTypeInfo keeps its earlier
			// value.
			l_resTypeInfo = PerfCommonController.getInstance()
					.getResourceTypeInfo(aResTypeId);
		}
		catch (PerfException exception)
		{
			DebugTracer.trace("Not able to get the Resource info");
		}

		if (null != l_resTypeInfo)
		{
			DebugTracer.trace(1, this.getClass().getName(),
					"getResStyleFromServer",
					"Exiting getResStyleFromServer");
			int l_resStyle = l_resTypeInfo.getResStyleType();

			return l_resStyle;
		}
		
		DebugTracer.trace(1, this.getClass().getName(),
					"getResStyleFromServer",
					"Exiting getResStyleFromServer");

		// Some error occured - return invalid.
		return -1;
	}
    
    	private void populateTableColumnInfo(JTable table,List<BasicTableColumn> col) 
    	{
    		// Replaces the whole layout and resets the popup's working list from its column
    		// entries.
    		tabColInfo = TableColumnInfoServerUtil.readTableColumnInfo(table, col,resTypeId,tableType);
			
			visibleTableColumns.clear();
            visibleTableColumns.addAll(tabColInfo.getVisiableColumns());
	    }
    
    /**
     * Init menu
     * 
     * @param popupMenu JPopupMenu
     */
    protected void initMenu(JPopupMenu popupMenu)
    {

	// The list is refreshed first so editability is decided on the current layout state.
	setVisibleTableColumns();
	setEditTableColumns();
	int colsize = visibleTableColumns.size();
	// The column limit comes from resource configuration; unparsable values or values outside 10
	// to 25 fall back to 20, so "30" gives 20.
	int maxAllowedColumns = 0;
	String colCounts = PerfResourceConfMgr.getInstance().getResString(
		"MAX_CUSTOMIZE_COLUMNS");

	try
	{
	    maxAllowedColumns = Integer.parseInt(colCounts);
	}
	catch (Exception e1)
	{
	    maxAllowedColumns = 20;
	}
	if (maxAllowedColumns < 10 || maxAllowedColumns > 25)
	{
	    maxAllowedColumns = 20;
	}

	// get fit column menu item
	JMenuItem[] oIviewMwenus = getColumnResizeMenus();

	//add the column resize menu to popup menu menu menu item
	for (JMenuItem oMenuItem : oIviewMwenus)
		{
			popupMenu.add(oMenuItem);
		}
	popupMenu.addSeparator();
	// get columns
	for (int i = 0; i < colsize && i < maxAllowedColumns; i++)
	{

	    ColumnInfo columnInfo = visibleTableColumns.get(i);
	    String newColName = columnInfo.getTableColumn().getHeaderValue()
		    .toString();

	    // skip the NPMS instance column, and the subscribe instance column
	    // unless it is configured to be shown
	    if("IS_NPMS_INSTANCE".equals(columnInfo.getTableColumn().getIdentifier().toString())
	    		|| ("IS_SUBSCRIP_INSTANCE".equals(columnInfo.getTableColumn().getIdentifier().toString()) && !PerfCommonUtil.isShowSubscribeInstanceFlag())){
	    	continue;
	    }

	    // Any column listed in the menu is made resizable so the fit-to-content items can act on
	    // it.
	    if (!columnInfo.getTableColumn().getResizable())
	    {
			columnInfo.getTableColumn().setResizable(true);
	    }
	    // check the menu
	    JCheckBoxMenuItem menuItem = new JCheckBoxMenuItem(newColName,
		    columnInfo.isVisiable());
	    menuItem.setSelected(columnInfo.isVisiable());
	    columnInfo.setVisiable(columnInfo.isVisiable());
	    boolean editable = columnInfo.isEditable();
	    menuItem.setEnabled(editable);

	    // Each item gets its own listener bound to its column.
	    menuItem.addActionListener(new ItemListener(menuItem, columnInfo
		    .getTableColumn()));
	    popupMenu.add(menuItem);
	}
	popupMenu.addSeparator();
	// Menu layout is resize items (possibly none), separator, column check items, separator,
	// settings item.
	JMenuItem settingMenuItem = new JMenuItem(
		PerfResourceMgr
		.getInstance().getResString(
			"TableCustomizer.set"));

	settingMenuItem.addActionListener(new ActionListener()
	{
	    public void actionPerformed(ActionEvent e)
	    {
	    	settingHandle();
	    }
	});
	popupMenu.add(settingMenuItem);

    }

    /**
     * returns the JMenuItem [] containing the column resize options
     * @return JMenuItem []
     */
    private JMenuItem[] getColumnResizeMenus()
	{

		// Returns an empty array unless the table's auto-resize mode is AUTO_RESIZE_OFF, so the
		// resize items only appear in that mode.
		JMenuItem[] resizeMenuItems = new JMenuItem[0];
		//if the column auto resize mode is not off then no column resize opion should appear
		if (JTable.AUTO_RESIZE_OFF != table.getAutoResizeMode())
		{
			return resizeMenuItems;
		}
    	JMenuItem sizeColumnToFitMenu = new JMenuItem();
		String resizeColumn = PerfResourceMgr.getInstance().getResString(
				"resizeColumn");
		
		String resizeAllColumn = PerfResourceMgr.getInstance().getResString(
			"resizeAllColumn");
		
		//set the name for menu
		sizeColumnToFitMenu.setText(resizeColumn);
		sizeColumnToFitMenu.setMnemonic('F');
		sizeColumnToFitMenu.setName("BasicTable.sizeColumToFit.menu"); //NOT I18N
		//Add action listerner to the menu
		sizeColumnToFitMenu.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				// clickedColumn is set from the right-click point in mouseReleased; it is null
				// when the click was beyond the last column.
				if(clickedColumn != null)
				{
					//resize the column
					performColumnResize(clickedColumn);
				}
				else
				{
					DebugTracer.trace("Clicked column is null. Cannot resize the table: "+this);
				}
			
			}
		});

		JMenuItem sizeAllColumnsToFitMenu = new JMenuItem();
		sizeAllColumnsToFitMenu.setText(resizeAllColumn);
		sizeAllColumnsToFitMenu.setMnemonic('A');
		sizeAllColumnsToFitMenu.setName("BasicTable.sizeAllColumnsToFitMenu.menu"); //NOT I18N
		sizeAllColumnsToFitMenu.addActionListener(new ActionListener(){

				public void actionPerformed(ActionEvent e){
					// Resizes every column in view order; performColumnResize itself skips columns
					// that are not resizable.
					JTableHeader head = table.getTableHeader();

					//get the total column count
					int columnCount = head.getColumnModel().getColumnCount();

					//resize each column by calling performColumnResize()
					for(int i=0; i< columnCount; i++)
					{
						performColumnResize(head.getColumnModel().getColumn(i));
					}
				}
		});
		//set the menu items
		resizeMenuItems = new JMenuItem[2];
	    resizeMenuItems[0] = sizeColumnToFitMenu;
	    resizeMenuItems[1] = sizeAllColumnsToFitMenu;

    	
    	return resizeMenuItems;
	}

	/**
     * resize the column
     */
    private void performColumnResize(TableColumn column)
    {
		  // Only the preferred width changes here; nothing is written to the server, so menu
		  // resizes are saved only by a later save path.
		  JTableHeader header  = table.getTableHeader();
		  // dont do anything if resizing of tjhe columns are not allowed or
		  // column is null.
		if ((null != column)
		    && (header.getResizingAllowed())
		    && (column.getResizable() == true))
		{
		  //get the perferred width
		    int perferredWidth = getPerferredWidthForColumn(column);
		    //update the preferred width of the column
		    column.setPreferredWidth(perferredWidth);
		}
        
    }
    /**
     * Set Visible Table Columns
     */
    private void setVisibleTableColumns()
    {
	// With no layout loaded the list is left as it is, which for the file-path constructors means
	// empty, so no column items are shown.
	if(null != tabColInfo)
	{
			visibleTableColumns.clear();
			visibleTableColumns.addAll(tabColInfo.getVisiableColumns());
		}
    }

    /**
     * Set Edit Table Columns
     */
    private void setEditTableColumns()
    {
	// If at most one entry is visible, each visible entry is made non-editable and the others keep
	// their flags; otherwise every entry becomes editable. Example: three entries with one
	// visible: the visible one is disabled in the menu.
	int isVisiableNumber = 0;

	for (ColumnInfo columnInfo : visibleTableColumns)
	{
	    if (columnInfo.isVisiable())
	    {
			isVisiableNumber++;
	    }
	}

	if (isVisiableNumber <= 1)
	{
	    for (ColumnInfo columnInfo : visibleTableColumns)
	    {
		if (columnInfo.isVisiable())
		{
		    columnInfo.setEditable(false);
		}
	    }
	}
	else
	{
	    for (ColumnInfo columnInfo : visibleTableColumns)
	    {
			columnInfo.setEditable(true);
	    }
	}
    }

    /**
     * Shows the dialog only when a layout exists; the local variable shadows the dlg field.
     */
    protected void settingHandle()
    {
	if(null != tabColInfo)
	{
		ISettingDialog dlg = createDlg(tabColInfo);

		if (null != dlg)
		{
			dlg.setVisible(true);
		}
	}
    }

    private ISettingDialog createDlg(TableColumnInfo info)
    {
	try
	{
	    // If this constructor throws, the field keeps any earlier dialog, and that dialog is what
	    // gets returned.
	    dlg = new SettingDialog(PMSFrameworkUtil
		    .getMainFrame(), info);
		dlg.setResourceInfo(l_resTypeInfo);
		// Non-monitor tables get a dialog without KPI support.
		if(tableType == PerfUtilConstants.TableType.nonmonitortable.ordinal())
	    {
	    	dlg.isKPISupported(false);
	    }
	}
	catch (Exception ex)
	{
	    DebugTracer.trace(ex);
	}

	return dlg;
    }

    /**
     * @param column TableColumn
     * @return true or false
     */
    protected boolean canResize(TableColumn column)
    {
	// Same test performColumnResize applies: a non-null column, header resizing allowed, and a
	// resizable column.
	return column != null && header.getResizingAllowed()
		&& column.getResizable();
    }

    /**
     * @param p Point
     * @param column int
     * @return TableColumn
     */
    private TableColumn getResizingColumn(Point p, int column)
    {
        // Reset first so every miss leaves the index at -1 for updateColumnWidth.
        resizingColumnIndex = -1;

        if(!isResizingArea(p, column))
        {
            return null;
        }

        Rectangle r = header.getHeaderRect(column);
        int midPoint = r.x + r.width / 2;
        // A hit in the left half of the cell means the border belongs to the previous column.
        // Example: column 2 spans x 200 to 300, so x 201 lies outside the shrunk 203 to 297 and
        // left of midpoint 250, giving column 1; x 299 gives column 2.
        int columnIndex = p.x < midPoint ? column - 1 : column;

        // The left edge of the first column has no column before it, so it is not a resize border.
        if (columnIndex == -1)
        {
            return null;
        }

        resizingColumnIndex = columnIndex;
        return header.getColumnModel().getColumn(columnIndex);
    }

    /**
     * @param p Point
     * @param column int
     * @return true if resize is allowed on column
     */
    private boolean isResizingArea(Point p, int column)
    {
        // -1 means no column lies under the x position.
        if(column == -1)
        {
            return false;
        }

        Rectangle r = header.getHeaderRect(column);
        // The border zone is the 3 pixels just inside each edge of the header cell.
        r.grow(-3, 0);

        return (!r.contains(p));
    }

    public void mouseClicked(MouseEvent e) {
        // Acts only on a left double-click while the header shows the horizontal resize cursor,
        // meaning the pointer is on a column border.
        if ((header.getCursor().getType() == Cursor.E_RESIZE_CURSOR
            || header.getCursor().getType() == Cursor.W_RESIZE_CURSOR)
            && SwingUtilities.isLeftMouseButton(e) && e.getClickCount() == 2) {
            Point p = e.getPoint();
            int index = header.getColumnModel().getColumnIndexAtX(p.x);
            TableColumn tablecolumn = getResizingColumn(p, index);

            if (tablecolumn != null && header.getResizingAllowed()
                && tablecolumn.getResizable()) {
                // This path sizes by cell content alone, without the header width or minimum used
                // by the menu resize items.
                int i = getPreferredWidthForContent(tablecolumn);
                tablecolumn.setPreferredWidth(i);
                // Without a loaded layout the new width is applied locally but not stored or
                // saved.
                if (null == tabColInfo)
                {
                    return;
                }
                updateSelectedColumnWidth(tabColInfo,tablecolumn);
                // The save is queued on the Swing event thread to run after the current mouse
                // event is handled.
                SwingUtilities.invokeLater(new Runnable()
                {
                    public void run()
                    {
                    	DebugTracer.trace(1, this.getClass().getName(),
                    	"mouseReleased", "Enter - writing the column info thread");
                    	TableColumnInfoServerUtil.writeTableColumnInfo(tabColInfo);
                    	DebugTracer.trace(1, this.getClass().getName(),
                        "mouseReleased", "Exit - writing the column info thread");
                    }
                });

            }
        }
    }

    private void updateSelectedColumnWidth(TableColumnInfo pTabColInfo,TableColumn pTableColumn){
    	List<ColumnInfo> columnList  = pTabColInfo.getVisiableColumns();
    	for(ColumnInfo colInfo : columnList)
    	{
    		TableColumn currTableCol = colInfo.getTableColumn(); 
    		// Identifiers are compared by reference, so an entry matches only when it holds the
    		// very same identifier object; only the first match is updated.
    		if(currTableCol.getIdentifier() == pTableColumn.getIdentifier())
    		{
    			colInfo.setWidth(pTableColumn.getPreferredWidth());
    			break;
    		}
    	}
    }
    
    /**
     * @param mouseEvent MouseEvent
     */
    public void mouseReleased(final MouseEvent mouseEvent)
    {
        Point point = mouseEvent.getPoint();
        // A fresh popup is built on each right release, so the menu reflects the current layout.
        if (SwingUtilities.isRightMouseButton(mouseEvent) && customizable
		    && table.getColumnModel() != null)
		{
			// no column lies under the point when clicking beyond the last column
			int clickedIndex = header.columnAtPoint(point);
			// columnAtPoint returns -1 beyond the last column, which leaves clickedColumn null for
			// the fit-column item.
			clickedColumn = clickedIndex >= 0 ? header.getColumnModel().getColumn(
					clickedIndex) : null;
            final JPopupMenu popupMenu = new JPopupMenu();
            initMenu(popupMenu);

            Point popupPosition = getPopupMenuShowupPosition(header, popupMenu,
                    mouseEvent.getX(), mouseEvent.getY());
            popupMenu.show(header, popupPosition.x, popupPosition.y);
        }
        
        //If the Header of the Table is unable to resize the header return
        // without doing anything
        if(!header.getResizingAllowed())
        {
        	return;
        }
        
        //If the Mouse Button Pressed is not the Mouse Left Button then return
        if (!SwingUtilities.isLeftMouseButton(mouseEvent))
        {
            return;
        }

        // columnMoved sets this flag; the first left release after a move saves the new order,
        // clears the flag and skips width handling.
        if(dragComplete)
        {
            //Mouse Button was pressed due to swapping of column - now write
            // the contents to the
            // server

            SwingUtilities.invokeLater(new Runnable()
		    {
		        public void run()
		        {
		        	DebugTracer.trace(1, this.getClass().getName(),
		        	"mouseReleased", "PMS Thread --> Enter writing the column info thread");

		        	// The layout's list is rebuilt from the column model before saving, so the
		        	// saved order matches what the user sees.
		        	CustomizeListener.this.updateTableColumn();
		        	TableColumnInfoServerUtil.writeTableColumnInfo(tabColInfo);
		        	TableColumnInfoServerUtil.validateMonitorSlipTable(tabColInfo
				    .getOriginalCol(),resTypeId);
		        	DebugTracer.trace(1, this.getClass().getName(),
		        	"mouseReleased", "PMS Thread --> Exit writing the column info thread");
		        }
		    });

            dragComplete  = false;
            return;
        }
        // the column whose border lies under the release point, if any
        int releasedIndex = header.getColumnModel().getColumnIndexAtX(point.x);
        // Passing null when no layout exists means no width is stored, while updateColumnWidth
        // still checks resizingColumnIndex.
        updateColumnWidth(point, null != tabColInfo ? getResizingColumn(point, releasedIndex) : null);
    }

    private void updateTableColumn()
    {
		// Rebuilds the layout's list in current view order from the column model, keeping only
		// columns whose isVisible is true. Every column must be a BasicTableColumn or the cast
		// throws.
		tabColInfo.getVisiableColumns().clear();
	
    	TableColumnModel oTableColModel  = table.getColumnModel();
    	BasicTableColumn oTblColumn  = null;
    	for(int i = 0 ; i< oTableColModel.getColumnCount(); i++)
    	{
			oTblColumn = (BasicTableColumn)oTableColModel.getColumn(i);
	    	ColumnInfo columnInfo  = new ColumnInfo(oTblColumn.getIdentifier().toString(),
					oTblColumn.toString(),
					oTblColumn.getWidth(),
					oTblColumn);
			// The saved width is the preferred width, which can differ from the current width.
			columnInfo.setWidth(oTblColumn.getPreferredWidth());
			if(oTblColumn.isVisible())
			  	tabColInfo.getVisiableColumns().add(columnInfo);
    	}
    }
    private void updateColumnWidth(Point p, TableColumn tblColumn)
    {
        // store the current width of the column, if any
        if (null != tblColumn)
		{
			resetColumnWidth(tblColumn);
        }

        // No border was hit, so there is nothing to save.
        if (resizingColumnIndex == -1)
        {
            isResizingBegin = false;
            return;
        }

        // Both paths leave isResizingBegin false.
        if (isResizingBegin && p.x != lastMousePressed_x)
        {
            isResizingBegin = false;
        }
        isResizingBegin = false;
        if(null != tblColumn)
        {
		   // The save runs later on the event thread so the mouse release finishes first.
		   SwingUtilities.invokeLater(new Runnable()
		    {
		        public void run()
		        {
                    	DebugTracer.trace(1, this.getClass().getName(),
                    	"updateColumnWidth", "PMS Thread --> Enter writing the column info thread");
                    	TableColumnInfoServerUtil.writeTableColumnInfo(tabColInfo);
                    	DebugTracer.trace(1, this.getClass().getName(),
                        "updateColumnWidth", "PMS Thread --> Exit writing the column info thread");
		        }
		    });
        }

    }

    /**
     * Reset column width
     * @param tblColumn TableColumn
     */
    private void resetColumnWidth(TableColumn tblColumn)
    {
    
            if (tblColumn != null)
            {
                // Uses the column's current width, not its preferred width; every matching list
                // entry is updated by identifier equality.
                for (ColumnInfo info : visibleTableColumns)
                {
                    if(info.getTableColumn().getIdentifier().equals(
                            tblColumn.getIdentifier()))
                    {
                        info.setWidth(tblColumn.getWidth());
                    }
                }

                BasicTableColumn orGCol = null;
                // Only the first original column with the same identifier text gets its width and
                // preferred width updated.
                for (Iterator<BasicTableColumn> i = tabColInfo.getOriginalCol()
                        .iterator(); i.hasNext();)
                {

                    orGCol = i.next();
                    if (orGCol.getIdentifier().toString().equals(
                            tblColumn.getIdentifier().toString()))
                    {
                        orGCol.setWidth(tblColumn.getWidth());
                        orGCol.setPreferredWidth(tblColumn.getWidth());
                        break;
                    }
                }
            }

        
        // Revalidates the parent, usually the scroll pane viewport, so the new widths are laid
        // out.
        if (table.getParent() != null)
    	{
    		table.getParent().validate();
    	}
        else
        {
        	table.validate();
        }
    }

    /**
     * Get perfered width for column
     * 
     * @param column TableColumn
     * @return width int
     */
    public int getPerferredWidthForColumn(TableColumn column)
    {
	// columnHeaderWidth already adds the margins and 15 pixels; 15 more are added here. Example:
	// 60-pixel header text, margin 1: 60 + 2 + 15 = 77, then 92; a widest cell of 100 gives
	// max(115, 75) = 115, and the result is max(115, 92) = 115.
	int columnHeaderWidth = columnHeaderWidth(column) + 15;
	int colIndex = table.getColumnModel().getColumnIndex(
		column.getIdentifier());

	if (-1 == colIndex)
	{
	    colIndex = table.getColumnModel().getColumnIndex(
		    column.getIdentifier());
	}

	int rowCount = table.getRowCount();

	// Probes row 0 so a column the model cannot supply falls back to the header width instead of
	// failing in the loop below.
	if (rowCount > 0)
	{
	    try
	    {
		table.getValueAt(0, colIndex);
	    }
	    catch(ArrayIndexOutOfBoundsException ex)
	    {
	    	return columnHeaderWidth;
	    }
	}

	int curMaxLength = 0;
	TableCellRenderer cellRenderer = null;
	Component comp = null;

	for (int i = 0; i < rowCount; i++)
	{
	    cellRenderer = table.getCellRenderer(i, colIndex);
	    // Each cell is rendered unselected and unfocused, so the measured width ignores selection
	    // styling.
	    comp = cellRenderer.getTableCellRendererComponent(table, table
		    .getValueAt(i, colIndex), false, false, i, colIndex);

	    if (comp != null)
	    {
    		int compLength = comp.getPreferredSize().width;

    		if (compLength > curMaxLength)
    		{
    		    curMaxLength = compLength;
    		}
	    }
	}
	int preferredWidthByContent = 0;
	
	preferredWidthByContent = Math.max(curMaxLength + 15,MIN_COLUMNWIDTH);

	return Math.max(preferredWidthByContent,columnHeaderWidth);
    }

    public int columnHeaderWidth(TableColumn col)
	{
    	// Columns without their own header renderer are measured with a plain
    	// DefaultTableCellRenderer.
    	TableCellRenderer renderer = col.getHeaderRenderer();

		if (renderer == null)
		{
			renderer = new DefaultTableCellRenderer();
		}

		Component comp = renderer.getTableCellRendererComponent(table, col
			.getHeaderValue(), false, false, 0, 0);
		int result = comp.getPreferredSize().width;
		TableColumnModel columnModel = table.getColumnModel();
		// Margin is added once for each side of the cell.
		result += 2 * columnModel.getColumnMargin();
		//add a extra space of 15 pixels 
		result += 15;
		//if the width is less than 75 then return 75 pixels
		if(result < MIN_COLUMNWIDTH)
		{
			result = MIN_COLUMNWIDTH;
		}
		return result;

    }

    public int getColumnIndex(Object identifier)
    {
	// Scans the column model in view order, comparing identifiers with equals; returns -1 when
	// absent and throws for a null identifier.
	if (identifier == null)
	{
	    throw new IllegalArgumentException("Identifier is null");
	}
	Enumeration<TableColumn> enumeration = table.getColumnModel().getColumns();

	TableColumn aColumn = null;
	int index = 0;

	while (enumeration.hasMoreElements())
	{
	    aColumn = enumeration.nextElement();
	    if (identifier.equals(aColumn.getIdentifier()))
	    {
		return index;
	    }
	    index++;
	}
	return -1;
    }

    /**
     * Item Listener
     * 
     */
    protected class ItemListener implements ActionListener
    {

	// check Menu Item
	private JCheckBoxMenuItem checkMenuItem = null;

	private TableColumn tc = null;

	/**
	 * Binds a menu item to the column it toggles.
	 */
	public ItemListener(JCheckBoxMenuItem menuItem, TableColumn column)
	{
	    checkMenuItem = menuItem;
	    tc = column;
	}

	public void actionPerformed(ActionEvent e)
	{
	    // The checked state after the click decides whether the column's entry is marked visible
	    // or hidden; only the first entry with an equal column changes.
	    if (checkMenuItem.isSelected())
	    {
	    	Iterator<ColumnInfo> i = visibleTableColumns.iterator();
	    	for (ColumnInfo info = null; i.hasNext();)
	    	{
			    info = i.next();
			    if (info.getTableColumn().equals(tc))
			    {
			    		info.setVisiable(true);
				    break;
			    }
	    	}
	    }
	    else
	    {
	        Iterator<ColumnInfo> itr = visibleTableColumns.iterator();

	        while (itr.hasNext())
	        {
		    ColumnInfo info = itr.next();
		    if (info.getTableColumn().equals(tc))
		    {
			info.setVisiable(false);
			break;
		    }
	       }
	    }
	    BasicTableColumn orGCol = null;
	    for (Iterator<BasicTableColumn> i = tabColInfo.getOriginalCol()
		    .iterator(); i.hasNext();)
	    {

		orGCol = i.next();
		if (orGCol.getIdentifier().toString().equals(
			tc.getIdentifier().toString()))
		{

		    orGCol.setVisible(false);
		    break;
		}
	    }
	    // Saves at once on the event thread, unlike the queued saves used after mouse events.
	    TableColumnInfoServerUtil.writeTableColumnInfo(tabColInfo);
	    
	    // Monitor tables are also validated against the original columns, and the views showing
	    // them are reloaded.
	    if(tabColInfo.getTableType() == PerfUtilConstants.TableType.monitortable.ordinal() )
		{
	    	TableColumnInfoServerUtil.validateMonitorSlipTable(tabColInfo
				    .getOriginalCol(),resTypeId);
	    	refreshSlidingView();
		}
		
	    if (table.getParent() != null)
	    {
	    	table.getParent().validate();
	    }
	    else
	    {
	    	table.validate();
	    }
	}//end of actionPerformed()

	/**
	 * Set TableColumnInfo
	 * 
	 * @param identifier Object
	 * @param colInfo ColumnInfo
	 */
	public void setColumnInfo(Object identifier, ColumnInfo colInfo)
	{
	    // Ignores a null column info or an item with no column.
	    if (colInfo == null)
	    {
	    	return;
	    }
	    if (tc == null)
	    {
			return;
	    }
	    String newname = colInfo.getName();
	    // A null or empty custom name falls back to the original name.
	    if (null != newname && !"".equals(newname))
	    {
			tc.setHeaderValue(newname);
	    }
	    else
	    {
	    	tc.setHeaderValue(colInfo.getOriginalName());
	    }

	    // Width and preferred width are both set, so the table keeps the width on its next layout.
	    int colWidth = colInfo.getWidth();
	    tc.setWidth(colWidth);
	    tc.setPreferredWidth(colWidth);
	}

    }

    public Boolean isCustomizable()
    {
	return customizable;
    }
    
    public List<ColumnInfo> getVisiableColumns()
    {
        // Returns the working list itself, so changes made by callers show up in the menu until it
        // is refilled from tabColInfo.
        return visibleTableColumns;
    }
    
    public String getCustomizeFilePath()
    {
        return filePath;
    }

    public void setCustomizeFilePath(String customizeFilePath)
    {
    }
    
    private void refreshSlidingView(){
    	try
		{
			// The topology panel is reloaded only when the topology view is enabled.
			if(ResourceTypeViewFactory.getInstance().isTopoEnabled())
			    PerfResourceMgmtTopoViewPanel.getInstance().loadPanel(
			    			PerfTopoViewMultiQueryPanel.getInstance().getCurrentFilterCondition());

			// The instance table reloads with the first monitor filter condition stored for this
			// resource type; a PerfException from either reload is only traced.
			PerfInstanceDetailsTablePanel.getInstance().loadPanel(
					PerfMultiFilterObjectStore.getInstance().getMonitorFilterConditionByResType(resTypeId).get(0));
	} 
	catch (PerfException e)
	{
		
		DebugTracer.trace(e);
	}

    }
    
    public void updateMoitorSlipTableColumn(List<BasicTableColumn> basicColumnList){
		// Reloads the layout from the server for a new column list and resets the menu's working
		// list.
		populateTableColumnInfo(table, basicColumnList);

    }

    private int getPreferredWidthForContent(TableColumn tablecolumn)
    {
        int i = 0;
        // Converts the column's model index to its view index, because the renderer and value
        // lookups below take view columns.
        int j = table.convertColumnIndexToView(tablecolumn.getModelIndex());
        int l = table.getRowCount();
        for(int k = 0; k < l; k++)
        {
            TableCellRenderer tablecellrenderer = table.getCellRenderer(k, j);
            Object obj2 = table.getValueAt(k, j);
            Component component = tablecellrenderer.getTableCellRendererComponent(table, obj2, false, false, k, j);
            i = Math.max(component.getPreferredSize().width, i);
        }
        // Widest rendered cell plus 15 pixels; with no rows the result is 15.
        return i + 15;
    }
    //Implementation of  TableColumnModel interface method    
    public void columnAdded(TableColumnModelEvent event) { }

    /**
     * 
     * @see javax.swing.event.TableColumnModelListener#columnMarginChanged(javax.swing.event.ChangeEvent)
     */
    public void columnMarginChanged(ChangeEvent event) { }

    /**
     * The flowing code snippet will be executed when columns of the table are moved using drag and drop 
     * 
     * @see javax.swing.event.TableColumnModelListener#columnMoved(javax.swing.event.TableColumnModelEvent)
     */
    public void columnMoved(TableColumnModelEvent event)
    {
    	//Get the indexes of the columns before and after drag and drop
        int fromIndex = event.getFromIndex();
        // Indices are view positions; the layout list is swapped at the same positions, which
        // assumes its order matches the view order.
        int toIndex = event.getToIndex();
        
        if (null == tabColInfo)
        {
            return;
        }
        //Swap the moved columns in the visible column list
        List<ColumnInfo> visibleColList = tabColInfo.getVisiableColumns();
        // Events with equal indices are ignored, so they neither swap entries nor mark a drag.
        if (fromIndex != toIndex)
        {
        	swap(visibleColList, fromIndex, toIndex);
        	// while the dragging is complete indicate that the 
			// columns has moved
        	dragComplete = true;
        }
    }

    private void swap(List<ColumnInfo> visibleColList, int fromIndex, int toIndex)
	{
    	// Exchanges two entries in place; an index past the end of the list throws.
    	ColumnInfo tempColInfo = visibleColList.get(fromIndex);
    	visibleColList.set(fromIndex, visibleColList.get(toIndex));
    	visibleColList.set(toIndex, tempColInfo);
	}
    
    public void columnRemoved(TableColumnModelEvent event) { }

    /**
     * @see javax.swing.event.TableColumnModelListener#columnSelectionChanged(javax.swing.event.ListSelectionEvent)
     */
    public void columnSelectionChanged(ListSelectionEvent event) { }
    
    public TableColumnModel getColumnModel()
	{
    	// Returns the model captured at construction, which stays the same even if the table later
    	// gets a new model.
    	return columnModel;
	}

}
