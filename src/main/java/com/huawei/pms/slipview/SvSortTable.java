package com.huawei.pms.slipview;

import com.huawei.cmf.slipwindow.basic.BasicTableColumn;
import com.huawei.cmf.slipwindow.face.ISortSupportable;
import com.huawei.cmf.slipwindow.slip.SvTable;

import java.util.List;

import javax.swing.JTable;

public class SvSortTable implements ISortSupportable {
	private SlipPanel m_slipPanel;

	/**
	 * Constructor
	 * 
	 * @param aSlipPnl
	 */
	public SvSortTable(SlipPanel aSlipPnl) {
		m_slipPanel = aSlipPnl;
	}
	
	/**
	 * Refreshes the table data when an SvTable is sorted
	 * 
	 * @param list
	 * @param table
	 */
	@Override
	public void sort(List<BasicTableColumn> list, JTable table) {
		// Only sorts on an SvTable trigger an asynchronous reload of the panel data. The column
		// list is not used.
		if (table instanceof SvTable) {
			m_slipPanel.aysnRefreshTableData();
		}
	}

	
	/**
	 * Releases the reference to the slip panel
	 */
	public void setToNull() {
		// After this call a sort on an SvTable has no panel to refresh.
		m_slipPanel = null;
	}

}
