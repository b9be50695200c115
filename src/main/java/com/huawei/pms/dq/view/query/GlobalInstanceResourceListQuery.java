/*
 * Supplies slip-table rows for the given resources that are not already in the selection's
 * resource config. The logic IDs already selected are collected and sorted, and each candidate is
 * kept only if it has a name and its ID is not found by binary search. Each kept resource becomes
 * an eight-value row. The table row count is then updated, the rows are sorted by the requested
 * columns, and the result is returned with code 0.
 */
package com.huawei.pms.dq.view.query;

import com.huawei.cmf.slipwindow.asn1.svasncommon.AsnRowData;
import com.huawei.cmf.slipwindow.asn1.svasncommon.AsnTable;
import com.huawei.cmf.slipwindow.asn1.svasncommon.AsnValue;
import com.huawei.cmf.slipwindow.basic.BasicTableColumn;
import com.huawei.cmf.slipwindow.slip.SvQueryCommonData;
import com.huawei.cmf.slipwindow.slip.SvResultData;
import com.huawei.cmf.slipwindow.slip.SvTable;
import com.huawei.cmf.slipwindow.slip.SvTableModel;
import com.huawei.pmsutility.common.util.PMSUtil;
import com.huawei.pmsutility.dq.common.IResourceSelection;
import com.huawei.pmsutility.dq.model.IResourceInfo;
import com.huawei.pmsutility.dq.model.ResourceListQuery;
import com.swimap.iview.util.DebugTracer;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Responsible to provide the rows of all the resources not yet selected
 * required for the sliptable controller.
 */
public class GlobalInstanceResourceListQuery extends ResourceListQuery {

	/**
	 * This is the full candidate list. Selected resources are filtered out of it on each getData
	 * call.
	 */
	private List<IResourceInfo> resources;

	public GlobalInstanceResourceListQuery(IResourceSelection resSelection,
			List<IResourceInfo> resources) {
		super(resSelection);
		this.resources = resources;
	}

	public SvResultData getData(SvQueryCommonData oQueryCommonData) {

		DebugTracer.trace(1, getClass().getName(), "getData",
				"Entering getData()"); //$NON-NLS-1$

		ArrayList<BasicTableColumn> columnLst = oQueryCommonData
				.getSortingColumns();

		SvResultData oResultData = new SvResultData();
		// The result code stays -1 until the rows are built, then it is set to 0.
		oResultData.setResult(-1);
		List<IResourceInfo> allResourceInfo = null;
		// A null selection or config leaves iSize at 0, so no resource is excluded.
		if (oResSelection != null
				&& oResSelection.getResourceConfig() != null) {
			allResourceInfo = oResSelection.getResourceConfig()
					.getAllResourceInfo();
		}

		int iSize = 0;
		if (null != allResourceInfo) {
			iSize = allResourceInfo.size();
		}

		int[] allLogicIds = new int[iSize];

		for (int i = 0; i < iSize; i++) {
			if (null != allResourceInfo) {
				allLogicIds[i] = allResourceInfo.get(i).getLogicId();
			}
		}

		// Sorting is required for the binary search below. For example, selected IDs {7, 3} become
		// [3, 7]. A resource with ID 5 gets a negative search result and is listed, while ID 7 is
		// found at index 1 and skipped.
		Arrays.sort(allLogicIds);

		AsnRowData l_asnRowData = null;
		AsnValue l_asnValue;

		AsnTable asnTable = new AsnTable();

		for (IResourceInfo resource : resources) {

			// only resources with a name that are not selected yet
			if ((PMSUtil.stringConvertBytes(resource.getResourceName()) != null)
					&& (resource.getResourceName().length() != 0)
					&& 0 > Arrays.binarySearch(allLogicIds, resource
							.getLogicId())) {
				// The row values are positional: a true flag, name, type name, logic ID, type ID,
				// two empty strings, and TDT name.
				l_asnRowData = new AsnRowData();
				l_asnValue = new AsnValue();
				l_asnValue.setBval(true);
				l_asnRowData.add(l_asnValue);

				l_asnValue = new AsnValue();
				l_asnValue.setSval(PMSUtil.stringConvertBytes(resource
						.getResourceName()));
				l_asnRowData.add(l_asnValue);

				l_asnValue = new AsnValue();
				l_asnValue.setSval(PMSUtil.stringConvertBytes(resource
						.getResTypeInfo().getResourceTypeName()));
				l_asnRowData.add(l_asnValue);

				l_asnValue = new AsnValue();
				l_asnValue.setIval(BigInteger.valueOf(resource.getLogicId()));
				l_asnRowData.add(l_asnValue);

				l_asnValue = new AsnValue();
				l_asnValue.setIval(BigInteger.valueOf(resource
						.getResTypeInfo().getResourceTypeId()));
				l_asnRowData.add(l_asnValue);

				l_asnValue = new AsnValue();
				l_asnValue.setSval(PMSUtil.stringConvertBytes("")); //$NON-NLS-1$
				l_asnRowData.add(l_asnValue);

				l_asnValue = new AsnValue();
				l_asnValue.setSval(PMSUtil.stringConvertBytes("")); //$NON-NLS-1$
				l_asnRowData.add(l_asnValue);

				l_asnValue = new AsnValue();
				l_asnValue.setSval(PMSUtil.stringConvertBytes(resource
						.getTdtName()));
				l_asnRowData.add(l_asnValue);

				asnTable.getRowLst().addElement(l_asnRowData);
			}
		}

		// This counts by list sizes, not by rows built. For example, 10 resources with 3 selected
		// gives 7, which matches the rows only when every selected ID is in the list and every
		// unselected resource has a name.
		totalRowCount = resources.size() - iSize;

		// A zero or negative count leaves the table model untouched.
		if (totalRowCount > 0) {
			SvTable svTable = (SvTable) mSvTablePanel.getTable();
			SvTableModel tableModel = (SvTableModel) svTable.getModel();
			tableModel.setRowCount(totalRowCount);
			// A start row of -1 is passed unchanged. Any other start row is passed one lower.
			if (oQueryCommonData.getStartRow() == -1) {
				tableModel.fireTableRowsInserted(asnTable.getRowLst().size(),
						oQueryCommonData.getStartRow());
			} else {
				tableModel.fireTableRowsInserted(asnTable.getRowLst().size(),
						oQueryCommonData.getStartRow() - 1);
			}
		}

		// The rows are ordered by the sort columns that the table requested in the query data.
		asnTable.setRowLst(sortByColumn(asnTable.getRowLst(), columnLst));

		oResultData.setResult(0);
		oResultData.setVector(asnTable.getRowLst());

		DebugTracer.trace(1, getClass().getName(), "getData",
				"Exiting getData()"); //$NON-NLS-1$

		return oResultData;
	}

}
