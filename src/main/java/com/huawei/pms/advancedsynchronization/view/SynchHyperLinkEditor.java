package com.huawei.pms.advancedsynchronization.view;

import com.huawei.pms.advancedsynchronization.model.PerfResSynchUtil;
import com.huawei.pmsutility.common.renderer.HyperLink;
import com.huawei.pmsutility.common.util.PerfResourceMgr;

import java.awt.Component;

import javax.swing.AbstractCellEditor;
import javax.swing.JTable;
import javax.swing.table.TableCellEditor;

/************************************************************************************
 * <p>
 * Purpose: This class will represent the Editor for the 
 * Synch Table Details Column of Synch Result Dialog
 */
public class SynchHyperLinkEditor  extends AbstractCellEditor implements TableCellEditor{
	
	/**
	 *Uniaue Id of class serialzation
	 */
	private static final long serialVersionUID = 2562556053947576118L;
	/**
	 * This limit is read once, when the editor is constructed. Rows are zero-based, so with a
	 * limit of 100, rows 0 to 99 hold records and row 100 is the link row.
	 */
	private final int maxrecords =  PerfResSynchUtil.getMaxAllowedValue("MAX_RESOURCE_SYNCHRONIZE");
	Object  currentValue = null;
	private String strDetailsFilePath = "";
	/**
	 * Construtor 
	 */
	public SynchHyperLinkEditor(String strfilepath)
	{
		super();
		this.strDetailsFilePath=strfilepath;
	}
	
	/* (non-Javadoc)
	 * @see javax.swing.table.TableCellEditor#getTableCellEditorComponent(javax.swing.JTable, java.lang.Object, boolean, int, int)
	 */
	public Component getTableCellEditorComponent(JTable table, Object value,
			boolean isSelected, int row, int column) {

		 currentValue = value;		 
		 // Only column 7 of the link row gets an editor component, which carries the details file
		 // path. Every other cell returns null.
		 if( (maxrecords == row) && (7 == column))
		 {
			 String details = PerfResourceMgr.getInstance().getResString("FOR_MORE_INFO");
			 HyperLink hyperlink = new HyperLink(details ,strDetailsFilePath);
			 return hyperlink;
		 }
		 return null;
	}

	/* (non-Javadoc)
	 * @see javax.swing.CellEditor#getCellEditorValue()
	 */
	public Object getCellEditorValue() {
		return currentValue;
	}
}
