/*
 * Extends a Swing table with header click-to-sort, right-click popup menus and double-click column
 * auto-fit, driven by BasicTableColumn definitions from an ITableModel. A header click, or the
 * space key on the header, goes through jtableHeadMouseClicked or TableHeadKeyListener to
 * sortColumnData. That method gathers the clicked column with its group-sort partners and records
 * it in m_oStateMap as the single sorting column. It then advances the column's sort order and
 * hands the group to the ISortSupportable. createDefaultColumnsFromModel and setTableColumn lay
 * out columns from the model's column info, and every setModel call reapplies
 * ExTableHeaderRenderer and ExTableCellRenderer to all current columns.
 */
package com.huawei.cmf.slipwindow.basic;

import com.huawei.cmf.slipwindow.extension.ExTableCellRenderer;
import com.huawei.cmf.slipwindow.extension.ExTableHeaderRenderer;
import com.huawei.cmf.slipwindow.face.IMenuSupportable;
import com.huawei.cmf.slipwindow.face.ISortSupportable;
import com.huawei.cmf.slipwindow.face.ITableModel;
import com.swimap.iview.util.ReflectionUtilities;

import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.swing.JComponent;
import javax.swing.JPopupMenu;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;
import javax.swing.table.TableModel;

public class BasicTable extends JTable{
	private static final long serialVersionUID = -8548394778390587234L;
	
	// 按几次键排序
	private int iClickNumber = 1;
	/**
	 * Popup source used when two or more rows are selected after a right click; transient, so it
	 * is not kept across serialization.
	 */
	private transient IMenuSupportable multiMenu;
	
	/**
	 * Popup source used when exactly one row is selected after a right click; also transient.
	 */
	private transient IMenuSupportable singleMenu;
	/**
	 * Receives the sort request; when null, header clicks still cycle the column's sort order and
	 * repaint the header, but no data is sorted.
	 */
	private transient ISortSupportable sortSupportable;
	
	/**
	 * Records the last setHideHeader value; no other method of this class reads it.
	 */
	private boolean bHideHeader = false;
	
	/**
	 * Sorting column keyed by its model index; filled through setSortingColumns it holds at most
	 * one entry.
	 */
	private Map<Integer, BasicTableColumn> m_oStateMap = new HashMap<Integer, BasicTableColumn>();
	
	/**
	 * jbInit runs first so its listeners attach to the header that JTable's own constructor
	 * created; setModel then builds the columns and applies renderers, and addTableHeadListener
	 * adds the double-click auto-fit listener to the same header.
	 */
	public BasicTable(ITableModel oModel){
		jbInit();
		setModel(oModel);
		this.setShowHorizontalLines(true);
		this.setShowVerticalLines(true);
		
		this.getTableHeader().setReorderingAllowed(true);
		addTableHeadListener();
	}
	
	
	/**
	 * 置入排序接口
	 * @param oSortSupportable
	 */
	public void setSortSupportable(ISortSupportable oSortSupportable){
		sortSupportable = oSortSupportable;
	}
	
	public void setHideHeader(boolean bHide){
		bHideHeader = bHide;
		if(bHideHeader){
			super.setTableHeader(null);
		}else{
			super.setTableHeader(super.createDefaultTableHeader());
		}
	}
	
	
	/**
	 * Resets each recorded column's sort order to the initial value 8 and empties the map, so no
	 * column remains marked as sorting.
	 */
	protected void clearSortingColumn(){
		Iterator<BasicTableColumn> oIter = m_oStateMap.values().iterator();
                
        while(oIter.hasNext()){
            BasicTableColumn oHeaderTemp = oIter.next();
            oHeaderTemp.setSortOrder(8);
        }
        m_oStateMap.clear();
	}
	
	/**
	 * A model that is not an ITableModel, such as the default model JTable's constructor installs
	 * before the real one, gets the standard columns. Otherwise existing columns are removed one
	 * at a time from index 0 and rebuilt from the model's column info. The ITableModel is cast to
	 * BasicTableModel, so it must be one.
	 */
	public void createDefaultColumnsFromModel(){
		if(!(getModel() instanceof ITableModel)){
			super.createDefaultColumnsFromModel();
			return;
		}
		ITableModel oTableModel = (ITableModel)getModel();
		if(oTableModel != null){
			TableColumnModel oTableColumnModel = getColumnModel();
			while (oTableColumnModel.getColumnCount() > 0) {
				oTableColumnModel.removeColumn(oTableColumnModel.getColumn(0));
			}
			List<BasicTableColumn> oColumns = oTableModel.getColumnInfo();
			this.setTableColumn((BasicTableModel)oTableModel, oColumns, true);
		}
	}
	
	
	/**
	 * 根据某列的唯一ID查找该列
	 * @param oTableColumnModel
	 * @param oColID
	 */
	private BasicTableColumn find(TableColumnModel oTableColumnModel, Object oColID){
        // Scans from the last column to the first and returns the first BasicTableColumn whose
        // identifier equals oColID, or null; because oColID.equals is called, a String name
        // matches only a String identifier, and oColID must not be null.
        for(int i = oTableColumnModel.getColumnCount() - 1; i >= 0; i--){
            TableColumn tableColumn = oTableColumnModel.getColumn(i);
            if(tableColumn instanceof BasicTableColumn){
                BasicTableColumn oColumn = (BasicTableColumn) tableColumn;
                if(oColID.equals(oColumn.getIdentifier())){
                	return oColumn;
                }
            }
        }
        return null;
    }
	
	public IMenuSupportable getMultiMenuSupportable(){
		return multiMenu;
	}
	
	public IMenuSupportable getSingleMenuSupportable(){
		return singleMenu;
	}
	
    /**
     * Builds the list handed to the sorter: the clicked column first, then each column named in
     * its group-sort list that exists in the column model and is not the clicked column itself, in
     * list order. Example: column A with group names B, X, A yields [A, B] when X is absent.
     */
    private ArrayList<BasicTableColumn> getSortGroups(BasicTableColumn oColumn, TableColumnModel oTableColumnModel){
        ArrayList<BasicTableColumn> oGroups = new ArrayList<BasicTableColumn>();
        oGroups.add(oColumn);
        String[] strGroupField = oColumn.getGroupSortWith();

        if(strGroupField.length > 0){
        	Object identify = oColumn.getIdentifier();
            for(int i = 0; i < strGroupField.length; i++){
                BasicTableColumn oTableColumn = find(oTableColumnModel, strGroupField[i]);
                if(null != oTableColumn && !oTableColumn.getIdentifier().equals(identify)){
                    oGroups.add(oTableColumn);
                }
            }
        }
        return oGroups;
    }
	
	/**
	 * Returns null when nothing is marked, otherwise a value taken from the map's iterator, which
	 * is the only one when the map was filled by setSortingColumns.
	 */
	public BasicTableColumn getSortingColumn(){
        BasicTableColumn oColumn = null;
        if(0 != m_oStateMap.size()){
            oColumn = ( m_oStateMap.values().iterator() ).next();
        }
        
        return oColumn;
    }
	
	
	/**
	 * The view identifier is this instance's hashCode.
	 */
	public int getViewID(){
		return hashCode();
	}
	
	/**
	 * Mode 0 is JTable.AUTO_RESIZE_OFF, so columns keep their own widths instead of being squeezed
	 * to the table width; the header gets the sort mouse and key listeners and the body the
	 * popup-menu listener.
	 */
	protected void jbInit(){
		setRowHeight(16);
		setAutoResizeMode(0);
		getTableHeader().addMouseListener(new TableHeadMouseListener());

		this.addMouseListener(new TableMouseListener());
		     
	     TableHeadKeyListener oTableHeadKeyListener = new TableHeadKeyListener();
	     getTableHeader().addKeyListener(oTableHeadKeyListener);
	}

	/**
	 * Acts only on a single right-button release over a row. If that row is outside the current
	 * selection, the selection is replaced by it, while a right click inside a multi-row selection
	 * keeps that selection. One selected row then shows the single menu and two or more show the
	 * multi menu. Each menu is validated against this table first and shown at the pointer only if
	 * getMenu returns a JPopupMenu.
	 */
	private void jTableMouseRelsased(MouseEvent e){
		int iID = e.getModifiers();
        if(1 == e.getClickCount() && 0 != (iID & MouseEvent.BUTTON3_MASK) ){
            int[] iPreSelected = this.getSelectedRows();
            int iRow = this.rowAtPoint(new Point(e.getX(), e.getY()));
            if(iRow < 0){
                return;
            }
            boolean bFind = false;
            for(int iSelect : iPreSelected){
                if(iRow == iSelect){
                	bFind = true;
                	break;
                }
            }
            
            if(!bFind){
                this.clearSelection();
                this.setRowSelectionInterval(iRow, iRow);
                iPreSelected = this.getSelectedRows();
            }
            
            if(1 == iPreSelected.length){
                if(null != singleMenu ){
                    singleMenu.validate(this);
                    JComponent oComp = singleMenu.getMenu(this);
                    
                    if(oComp instanceof JPopupMenu){
                        ((JPopupMenu)oComp).show(this, e.getX(), e.getY());
                    }
                }
            }else if(iPreSelected.length >= 1 && multiMenu != null){
                multiMenu.validate(this);
                JComponent oComp = multiMenu.getMenu(this);
                
                if(oComp instanceof JPopupMenu){
                    ((JPopupMenu)oComp).show(this, e.getX(), e.getY());
                }
            
            }
        }
	}
	
	/**
	 * Routes header clicks to the sort logic; its release handler does nothing.
	 */
	public class TableHeadMouseListener extends MouseAdapter{
		@Override
		public void mouseClicked(MouseEvent e){
			jtableHeadMouseClicked(e);
		}
		
		@Override
		public void mouseReleased(MouseEvent e){
			
		}
	}
	
	/**
	 * Routes mouse releases on the table body to the popup-menu logic.
	 */
	public class TableMouseListener extends MouseAdapter{
		@Override
		public void mouseReleased(MouseEvent e){
			jTableMouseRelsased(e);
		}
	}
	
	/**
	 * Sorts only for a left click whose click count reaches iClickNumber and whose source is this
	 * table's current header. A click while the header shows a resize cursor is ignored, so clicks
	 * on a column border, including the auto-fit double-click, do not sort.
	 */
	private void jtableHeadMouseClicked(MouseEvent e){
		if(!SwingUtilities.isLeftMouseButton(e) 
				|| e.getClickCount() < iClickNumber ){
			return;
		}
		Component oComp = e.getComponent();
                
        if(null != oComp && oComp.equals(this.getTableHeader())){
        	int iCol = this.getTableHeader().columnAtPoint( e.getPoint() );
            // 拖动列宽时不排序
            if(iCol < 0 || ( (getTableHeader().getCursor().getType() == Cursor.E_RESIZE_CURSOR) || (getTableHeader().getCursor().getType() == Cursor.W_RESIZE_CURSOR) ) ){
                return;
            }
            sortColumnData(iCol);
        }
	}
	
	/**
	 * col is a view index. Columns that are not BasicTableColumn or not sortable are skipped;
	 * otherwise the sort state is updated even with no sorter or no rows, and the header is
	 * repainted in every case. Example: the first click on a column with model index 2 marks it
	 * and moves its order from 8 to 9, and a second click gives 10. A click on another column then
	 * resets column 2 to 8 and starts the new one at 9.
	 */
	private void sortColumnData(int col){
		 TableColumnModel tableColumnModel = this.getColumnModel();
         
         TableColumn tableColumn = tableColumnModel.getColumn(col);
         if(tableColumn instanceof BasicTableColumn){
        	BasicTableColumn column = (BasicTableColumn)tableColumn;      	 
 			if(!column.isSortable()){
 		    	return;
 		    }
         	
         	ArrayList<BasicTableColumn> sortCols = getSortGroups(column, tableColumnModel);
         	
         	setSortingColumns(sortCols);
         	if(sortSupportable != null && getRowCount() > 0){
         		sortSupportable.sort(sortCols, this);
         	}
         }
         
         this.getTableHeader().repaint();
	}
	
	/**
	 * Space on the focused header sorts the column the header UI marks as selected. That index is
	 * read reflectively from the UI's selectedColumnIndex field on every key press, before the key
	 * code is checked, and is used as a view index.
	 */
	public class TableHeadKeyListener extends KeyAdapter{
		@Override
		public void keyPressed(KeyEvent evt){
			JTableHeader header = (JTableHeader)evt.getSource();
	    	// 读取表头UI中当前选中的列
	    	Integer col = (Integer)ReflectionUtilities.getFieldByObject(header.getUI(), "selectedColumnIndex");
	    	if(KeyEvent.VK_SPACE == evt.getKeyCode()){
	    		sortColumnData(col.intValue());
	    	}
		}
	}

	/**
	 * Records only the first column of the list under its model index; null or empty lists are
	 * ignored. Earlier entries are not cleared, so setSortingColumns calls it only on an empty
	 * map.
	 */
	public void markSortingColumn(ArrayList<BasicTableColumn> oColumnList){
        if(oColumnList == null || oColumnList.isEmpty()){
            return;
        }
        BasicTableColumn oColumn = oColumnList.get(0);
        m_oStateMap.put(oColumn.getModelIndex(), oColumn);
    }
	
	private void setDefaultCellRenderer(){
		setTableCellRenderer(new ExTableCellRenderer());
	}
	
	private void setDefaultHeaderRenderer(){
		setTableHeaderRenderer(new ExTableHeaderRenderer());
	}
	
    
    /**
     * Null models are ignored. super.setModel makes JTable rebuild its columns through
     * createDefaultColumnsFromModel when auto-creation is on, and the default header and cell
     * renderers then replace any renderers set earlier on those columns. This override also runs
     * from JTable's constructor with the default model.
     */
    @Override
    public final void setModel(TableModel oDataModel){
		if(null != oDataModel){
			super.setModel(oDataModel);
			setDefaultHeaderRenderer();
			setDefaultCellRenderer();
		}
	}
    
    /**
     * Minimum click count for a header click to sort; with 2, single clicks no longer sort.
     */
    public void setSortableClickedNumber(int iClick){
    	iClickNumber = iClick;
    }
    
    /**
     * The decision is keyed by the model index of the first column. A column not already recorded
     * clears every previous mark back to order 8 and becomes the only entry, while a recorded
     * column keeps its entry. Either way only that first column's order then advances through
     * changeSortOrder.
     */
    protected void setSortingColumns(ArrayList<BasicTableColumn> oColumnList){
        if(oColumnList == null || oColumnList.isEmpty()){
            return;
        }
        BasicTableColumn oColumn = oColumnList.get(0);
        int iRealCol = oColumn.getModelIndex();
        
        if(!m_oStateMap.containsKey(iRealCol)){
            clearSortingColumn();
            m_oStateMap.clear();
        }
        
        if(0 == m_oStateMap.size()){
            markSortingColumn(oColumnList);
        }

        oColumn.changeSortOrder();
    }
    
	/**
	 * Sets one renderer instance on every column currently in the column model; columns added
	 * later are not affected.
	 */
	public void setTableCellRenderer(TableCellRenderer oTableCellRenderer){
		int iColumnNum = this.getColumnModel().getColumnCount();
		for(int i = 0; i < iColumnNum; ++i ){
			TableColumn oColumn = this.getColumnModel().getColumn(i);
			oColumn.setCellRenderer(oTableCellRenderer);
		}
	}
	
	/**
	 * iColumn is a view index in the column model; values outside 0 to count minus 1 throw
	 * ArrayIndexOutOfBoundsException with the index and count in the message.
	 */
	public void setTableCellRendererByColumn(int iColumn, TableCellRenderer oTableCellRenderer){
		int iColumnNum = this.getColumnModel().getColumnCount();
		if(iColumn < 0 || iColumn >= iColumnNum ){
			throw new ArrayIndexOutOfBoundsException("exceed max range:" +
					iColumn + ">=" + iColumnNum);
		}
		TableColumn oColumn = this.getColumnModel().getColumn(iColumn);
		oColumn.setCellRenderer(oTableCellRenderer);
	}
	
	/**
	 * Shares one editor instance across all columns currently in the column model.
	 */
	public void setTableCellEditor(TableCellEditor oTableCellEditor){
		int iColumnNum = this.getColumnModel().getColumnCount();
		for(int i = 0; i < iColumnNum; ++i ){
			TableColumn oColumn = this.getColumnModel().getColumn(i);
			oColumn.setCellEditor(oTableCellEditor);
		}
	}
	
	/**
	 * Uses the same view-index range check as setTableCellRendererByColumn.
	 */
	public void setTableCellEditorByColumn(int iColumn, TableCellEditor oTableCellEditor){
		int iColumnNum = this.getColumnModel().getColumnCount();
		if(iColumn < 0 || iColumn >= iColumnNum ){
			throw new ArrayIndexOutOfBoundsException("exceed max range:" +
					iColumn + ">=" + iColumnNum);
		}
		TableColumn oColumn = this.getColumnModel().getColumn(iColumn);
		oColumn.setCellEditor(oTableCellEditor);
	}
	
	/**
	 * Runtime entry for replacing columns; the current model must be a BasicTableModel. Takes the
	 * non-initial path, so the structure-change event fires and renderers are reapplied.
	 */
	public void setTableColumn(List<BasicTableColumn> oColumns){
		BasicTableModel oTableModel = (BasicTableModel) getModel();
		this.setTableColumn(oTableModel, oColumns, false);
	}
	
	/**
	 * Columns marked addToModel are kept, with hidden ones collapsed to a zero, non-resizable
	 * width and placed after the visible ones. Columns not marked addToModel are kept only if
	 * visible. Model indexes are renumbered by final position, matching the order stored back with
	 * setColumnInfo. Example: A (addToModel, hidden), B (visible), C (not addToModel, hidden)
	 * gives [B, A] with model indexes 0 and 1, and C is dropped. A null list stores an empty
	 * column list.
	 */
	private void setTableColumn(BasicTableModel oTableModel, List<BasicTableColumn> oColumns, boolean isInit){
		List<BasicTableColumn> newColumns = new ArrayList<BasicTableColumn>();
		List<BasicTableColumn> showColumnList = new ArrayList<BasicTableColumn>();
		List<BasicTableColumn> hiddenColumnList = new ArrayList<BasicTableColumn>();
		if(oColumns != null){
			for(BasicTableColumn oColumn : oColumns){
				if(oColumn.isAddToModel()){
					if(!oColumn.isVisible()){
						oColumn.setPreferredWidth(0);
						oColumn.setMinWidth(0);
						oColumn.setMaxWidth(0);
						oColumn.setResizable(false);
						hiddenColumnList.add(oColumn);
					}else{
						showColumnList.add(oColumn);
					}
				}else if(oColumn.isVisible()){
					showColumnList.add(oColumn);
				}
			}
			newColumns.addAll(showColumnList);
			newColumns.addAll(hiddenColumnList);

			for(int j = 0; j < newColumns.size(); j++){
				BasicTableColumn newColumn = newColumns.get(j);
				newColumn.setModelIndex(j);
				this.addColumn(newColumn);
			}
		}
		oTableModel.setColumnInfo(newColumns);
		// On the initial path setModel applies the renderers itself, so only the runtime path
		// fires the structure change and reapplies them here.
		if(!isInit){
			oTableModel.fireTableStructureChanged();
			setDefaultHeaderRenderer();
			setDefaultCellRenderer();
		}
	}
	

	/**
	 * Sets one header renderer on every current column, overriding the header's default renderer
	 * for those columns.
	 */
	public void setTableHeaderRenderer(TableCellRenderer oTableHeaderRenderer){
		int iColumnNum = this.getColumnModel().getColumnCount();
		for(int i = 0; i < iColumnNum; ++i ){
			TableColumn column = this.getColumnModel().getColumn(i);
			column.setHeaderRenderer(oTableHeaderRenderer);
		}
	}
	
	public void setTableMultiMenuSupportable(IMenuSupportable tableMultiMenuSupportable){
		multiMenu = tableMultiMenuSupportable;
	}
	
	public void setTableSingleMenuSupportable(IMenuSupportable tableSingleMenuSupportable){
		singleMenu = tableSingleMenuSupportable;
	}
	
	/**
	 * A left double-click on a column border sets that column's preferred width to fit its cell
	 * contents, but only if the header allows resizing and the column is resizable.
	 */
	private void addTableHeadListener(){
		this.getTableHeader().addMouseListener(new MouseAdapter(){
			@Override
			public void mouseClicked(MouseEvent e) {
		        if(!SwingUtilities.isLeftMouseButton(e)
		        		|| 2 != e.getClickCount()){
		            return;
		        }
		        final JTableHeader oHeader = getTableHeader();
		        final TableColumn resizingColumn = getResizingColumn(e);
		        if(null == resizingColumn
		        		|| !oHeader.getResizingAllowed()
		        		|| !resizingColumn.getResizable()){
		            return;
		        }
		        int preferredWidth = getPreferredWidthForContent(resizingColumn);
		        resizingColumn.setPreferredWidth(preferredWidth);
			}
		});
	}
    
	/**
	 * Finds the column whose right edge lies under the pointer, or null. The header cell is shrunk
	 * by 3 pixels on each side, and a point still inside it is not near a border. Left to right, a
	 * point in the right half selects this column and one in the left half the previous column;
	 * right to left reverses this. Example: a column spanning x 100 to 199 shrinks to 103 through
	 * 196 with midpoint 150, so x 198 picks it and x 101 picks the column before. On the first
	 * column that previous index is -1, giving null. A null event throws IllegalArgumentException.
	 */
	private TableColumn getResizingColumn(MouseEvent event){
        if(event == null){
            throw new IllegalArgumentException("e is null.");
        }
        Point oPoint = event.getPoint();
        int column = getTableHeader().columnAtPoint(oPoint);
        if(column == -1){
            return null;
        }else{
            JTableHeader header = getTableHeader();
            Rectangle oRectangle = header.getHeaderRect(column);
            oRectangle.grow(-3, 0);
            if(oRectangle.contains(oPoint)){
                return null;
            }
            int iMidWidth = oRectangle.x + oRectangle.width / 2;
            int iTargetColumn = 0;
            if(header.getComponentOrientation().isLeftToRight()){
                iTargetColumn = oPoint.x >= iMidWidth ? column : column - 1;
            }else{
                iTargetColumn = oPoint.x >= iMidWidth ? column - 1 : column;
            }
            if(iTargetColumn == -1){
                return null;
            }else{
                return header.getColumnModel().getColumn(iTargetColumn);
            }
        }
    }
	
	/**
	 * Renders every row of the column with its current renderer, unselected and unfocused, and
	 * returns the widest preferred width plus 15 pixels. The header is not measured, and an empty
	 * table yields 15. The model index is converted to a view index because getCellRenderer and
	 * getValueAt take view coordinates.
	 */
	private int getPreferredWidthForContent(TableColumn oTablecolumn){
        int iMaxWidth = 0;
        int iViewColumn = convertColumnIndexToView(oTablecolumn.getModelIndex());
        TableCellRenderer renderer = null;
        Component oComponent = null;
        int rowCount = getRowCount();
        for(int row = 0; row < rowCount; row++){
            renderer = getCellRenderer(row, iViewColumn);
            Object value = getValueAt(row, iViewColumn);
            oComponent = renderer.getTableCellRendererComponent(this, 
            		value, false, false, row, iViewColumn);
            Dimension oDimension = oComponent.getPreferredSize();
            if(null != oDimension){
	            int iWidth = oDimension.width;
	            iMaxWidth = Math.max(iWidth, iMaxWidth);
            }
        }
        return iMaxWidth + 15;
    }
}
