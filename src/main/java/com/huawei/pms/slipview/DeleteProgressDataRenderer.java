package com.huawei.pms.slipview;

import com.huawei.pms.common.util.ConfigUtil;
import com.huawei.pms.common.util.PerfProgressTableData;
import com.huawei.pmsutility.common.renderer.HyperLink;
import com.huawei.pmsutility.common.renderer.ProgressDataRenderer;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.swimap.iview.templates.extendedtable.ExtendedTable;
import com.swimap.iview.util.DebugTracer;

import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JTable;

public class DeleteProgressDataRenderer extends ProgressDataRenderer {

	private static final long serialVersionUID = 9111050154536549712L;
	private final int PROGRESS_DELETE_LIMIT = ConfigUtil
			.getMaxDeleteProgressRecordSupported();
	/**
	 * Until this is set to true, the row at the limit index is drawn by the base renderer like any
	 * other row.
	 */
	private boolean hasFailedRecord = false;

	public DeleteProgressDataRenderer(ExtendedTable oParentTable) {
		super(oParentTable);
	}

	/**
	 * This method renders the For more info row when the delete limit row is reached and a record has failed.
	 * 
	 * @return
	 * 		component
	 */
	public Component getTableCellRendererComponent(JTable oTable, Object oValue, boolean isSelected, boolean hasFocus,
			int iRow, int iColumn) {

		// The base renderer runs for every cell. For the more-info row its result is replaced.
		Component oComp = super.getTableCellRendererComponent(oTable, oValue, isSelected, hasFocus, iRow, iColumn);

		if (PROGRESS_DELETE_LIMIT == iRow && this.hasFailedRecord) {
			oComp = handleDeleteRender(oTable, oValue, isSelected, hasFocus, iRow, iColumn);
		}

		return oComp;

	}

	/**
	 * This method builds the component for each column of the For more info row.
	 * 
	 * @return
	 * 		component
	 */
	private Component handleDeleteRender(JTable oTable, Object oValue, boolean isSelected, boolean hasFocus, int iRow,
			int iColumn) {

		// Any column other than 0, 1 or 2 is traced as an error and falls back to the base
		// renderer.
		switch (iColumn) {

		// Object name and resource columns show an ellipsis
		case 0:
		case 1:
			JLabel oResNameLabel = new JLabel("...");
			oResNameLabel.setToolTipText(PerfResourceMgr.getInstance().getResString("FOR_MORE_INFO"));
			return oResNameLabel;

		case 2:
			return handleLinkCol(oTable, oValue, isSelected, hasFocus, iRow, iColumn);

		default:
			DebugTracer.trace(1, this.getClass().getName(), "ProgressDataRenderer",
					"Wrong column information received");
			return super.getTableCellRendererComponent(oTable, oValue, isSelected, hasFocus, iRow, iColumn);
		}

	}

	/**
	 * This method used for displaying the For more info hyperlink component.
	 * 
	 * @return
	 * 		Component
	 */
	private Component handleLinkCol(JTable oTable, Object oValue, boolean isSelected, boolean hasFocus, int iRow,
			int iColumn) {

		// Only PerfProgressTableData values get the link. Anything else is drawn by the base
		// renderer.
		if (oValue instanceof PerfProgressTableData) {
			// Clear the failure reason panel
			this.failureResonPanel.removeAll();

			String strDetails = PerfResourceMgr.getInstance().getResString("FOR_MORE_INFO");
			// This link carries no file path. The path is held by the link that
			// DeleteProgressDataEditor builds for the same cell.
			HyperLink oHyperlink = new HyperLink(strDetails, null);

			return oHyperlink;
		}

		return super.getTableCellRendererComponent(oTable, oValue, isSelected, hasFocus, iRow, iColumn);

	}

	/**
	 * This method sets whether a record has failed.
	 */
	public void setHasFailedRecord(boolean hasFailedRecord) {
		this.hasFailedRecord = hasFailedRecord;
	}

}
