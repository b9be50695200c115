package com.huawei.pms.slipview;

import java.util.Vector;
import com.huawei.pms.common.util.ConfigUtil;
import com.huawei.pms.common.util.PerfProgressTableData;
import com.huawei.pms.common.util.PerfProgressTableModel;

public class DeletePerfProgressTableModel extends PerfProgressTableModel {

	private static final long serialVersionUID = -8120301087660330651L;
	private final int PROGRESS_DELETE_LIMIT = ConfigUtil.getMaxDeleteProgressRecordSupported();
	
	public DeletePerfProgressTableModel(String[] aColumns) {
		super(aColumns);
	}
	
	/**
	 * Rows are zero-based, so the only editable cell is column 2 of the row just past the first
	 * PROGRESS_DELETE_LIMIT rows. That is the cell where DeleteProgressDataEditor puts its
	 * hyperlink.
	 */
	public boolean isCellEditable(int irow, int iCol) {
		return (PROGRESS_DELETE_LIMIT == irow && 2 == iCol);
	}
	
    public void sortColumn(int colIndex, boolean isAscnding) {

		// When the row count exceeds the limit, the last row is kept out of the sort. Otherwise
		// all rows are sorted.
		if (PROGRESS_DELETE_LIMIT < this.dataVector.size()) {
			// Keep the last row out of the sort
			PerfProgressTableData data = (PerfProgressTableData) (Object) this.dataVector
					.get(this.dataVector.size() - 1);
			this.dataVector.remove(this.dataVector.size() - 1);
			super.sortColumn(colIndex, isAscnding);

			((Vector) this.dataVector).add(data);
		} else {
			super.sortColumn(colIndex, isAscnding);
		}
	}

}
