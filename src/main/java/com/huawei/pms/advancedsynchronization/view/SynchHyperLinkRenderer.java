package com.huawei.pms.advancedsynchronization.view;

import com.huawei.pms.advancedsynchronization.model.PerfResSynchUtil;
import com.huawei.pmsutility.common.renderer.HyperLink;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.pmsutility.common.util.PerfTableCellRenderer;
import com.swimap.iview.util.DebugTracer;

import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JTable;

/**
 * <p> Purpose: This class will represent the Renderer Class for the responsible Class of Synch
 * Table Details Column of Advance Synch Result Dialog
 * 
 */
public class SynchHyperLinkRenderer extends PerfTableCellRenderer {


	/**
	 *Uniaue Id of class serialzation
	 */ 
	private static final long serialVersionUID = 6816853936236935972L;
	/**
	 * This limit is read once per renderer and must match the editor's value. Otherwise the link
	 * would be drawn on one row and be editable on another.
	 */
	private int maxRecords =  PerfResSynchUtil.getMaxAllowedValue("MAX_RESOURCE_SYNCHRONIZE");

	/* (non-Javadoc)
	 * @see javax.swing.table.TableCellRenderer#getTableCellRendererComponent(javax.swing.JTable, java.lang.Object, boolean, boolean, int, int)
	 */ 
	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
			boolean hasFocus, int row, int column)
	{
		// the row after the last allowed record shows the "more info" entry
		if( maxRecords == row){
			JLabel reslabel;
			String details = PerfResourceMgr.getInstance().getResString("FOR_MORE_INFO");
			HyperLink hyperlink ;
			switch(column)
			{
				case 0:
				case 1:
				case 6:				
					reslabel =  new JLabel("...");
					reslabel.setToolTipText(details);
					return reslabel;
				case 7:
					hyperlink = new HyperLink(details, null);
					return hyperlink;
				default:
					DebugTracer.trace(1, this.getClass().getName(),
							"SynchHyperLinkRenderer", "Wrong column information received");
					// Other columns of the link row fall back to the normal rendering after a
					// trace.
					return super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);						
			}
			
		}		return super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
		}
}
