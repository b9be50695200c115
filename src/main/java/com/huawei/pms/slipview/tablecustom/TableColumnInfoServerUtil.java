/*
 * Moves column customizations between server column lists and TableColumnInfo. readTableColumnInfo
 * turns a server list into ColumnInfo entries and drops hidden or inapplicable columns.
 * writeTableColumnInfo renumbers the original columns to follow the order of the ColumnInfo list.
 * It builds a request with all ordinary columns first and then the style 3 columns sorted, and
 * sends it synchronously. validateMonitorSlipTable pushes one column list to three panels.
 */
package com.huawei.pms.slipview.tablecustom;

import com.huawei.cmf.slipwindow.basic.BasicTableColumn;
import com.huawei.pms.groupmgmt.view.GroupInstanceDetailsTablePanel;
import com.huawei.pms.monitorconfiguration.view.instance.PerfInstanceDetailsTablePanel;
import com.huawei.pms.slipview.SlipViewUtil;
import com.huawei.pms.topoviewmanagement.view.PerfResourceMgmtTopoViewPanel;
import com.huawei.pmsutility.BasePerfModule;
import com.huawei.pmsutility.common.ErrorCodeReader;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.asngen.common.AsnColumnNameInfo;
import com.huawei.pmsutility.common.asngen.common.AsnColumnNameInfoList;
import com.huawei.pmsutility.common.asngen.monitorconfig.AsnConfigureColumnNameInfoReq;
import com.huawei.pmsutility.common.asngen.monitorconfig.AsnConfigureColumnNameInfoResp;
import com.huawei.pmsutility.common.asngen.monitorconfig.AsnTableType;
import com.huawei.pmsutility.common.communicate.PerfCommunicateMgmt;
import com.huawei.pmsutility.common.util.PMSUtil;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.swimap.iview.util.DebugTracer;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.swing.JTable;

public class TableColumnInfoServerUtil {
	public static void writeTableColumnInfo(TableColumnInfo tblcolumnInfo) {
		AsnConfigureColumnNameInfoReq req = new AsnConfigureColumnNameInfoReq();
		AsnConfigureColumnNameInfoResp resp = new AsnConfigureColumnNameInfoResp();
		// Sends -1 when no resource type ID was ever set.
		req.setResourceTypeId(BigInteger.valueOf(tblcolumnInfo.getResTypeId()));
		req.setUserID(BigInteger.valueOf(BasePerfModule.getUserId()));
		AsnTableType tableType = new AsnTableType(tblcolumnInfo.getTableType());
		req.setTableType(tableType);
		AsnColumnNameInfoList listOfCol = new AsnColumnNameInfoList();
		ArrayList<BasicTableColumn> kpiColList  = new ArrayList<BasicTableColumn>();
		
		// Sequence numbers start at 1 and follow the ColumnInfo list order, matched to original
		// columns by identifier text. If the list is [B, A], B gets 1 and A gets 2. The break
		// stops at the first match.
		int i=1;
		for (ColumnInfo col : tblcolumnInfo.getVisiableColumns()) {
			for (BasicTableColumn orCol : tblcolumnInfo
					.getOriginalCol()) {
				if (orCol.getIdentifier().toString().equals(
						col.getTableColumn().getIdentifier().toString())) {
					orCol.setIdentifier(col.getTableColumn().getIdentifier());
					orCol.setiSequenceId(i++);
					orCol.setVisible(col.isVisiable());
					break;
				}
			}
			
		}
		// Always-hidden columns are numbered after the listed ones. With 3 listed entries, the
		// first such column gets 4 and the next gets 5. This replaces any number from the loop
		// above.
		int j = tblcolumnInfo.getVisiableColumns().size()+1;
		for (BasicTableColumn col : tblcolumnInfo
				.getOriginalCol()) {
			if(col.isAlwaysHidden())
				col.setiSequenceId(j++);
			AsnColumnNameInfo colInfo = new AsnColumnNameInfo();
			colInfo.setColumnName(PMSUtil.stringConvertBytes(col.getIdentifier().toString()));
			// Header text is sent only for modifiable columns. Flags are encoded as 0 or 1.
			if (col.isModify()) {
				colInfo.setColumnValue(PMSUtil.stringConvertBytes(col.getHeaderValue().toString()));
			}
			int isEdit = col.isModify() ? 1:0;
			colInfo.setIsEditable(BigInteger.valueOf(isEdit));
			isEdit = col.isShowModifyDlg() ? 1:0;
			colInfo.setIsShowModifyDlg(BigInteger.valueOf(isEdit));
			colInfo.setSequenceID(BigInteger.valueOf(col.getiSequenceId()));
			colInfo.setColumnWidth(BigInteger.valueOf(col.getWidth()));
			colInfo.setIsShowHide(BigInteger.valueOf((col.isVisible()?1:0)));
			colInfo.setQueryType(BigInteger.valueOf(0));
			colInfo.setSlideViewIndex(BigInteger.valueOf(col.getSilidingViewIndex()));
			colInfo.setIsAlwaysHidden(BigInteger.valueOf((col.isAlwaysHidden()?1:0)));
			colInfo.setFieldType(BigInteger.valueOf(col.getFieldType()));
			colInfo.setIsKPIIndicator(BigInteger.valueOf(col.getColumnStyle()));
			colInfo.setIsFilterCondition(BigInteger.valueOf(col.isFilterCondtion() ? 1:0));
			// Style 3 columns are held back and sent after all the others, in a separate form.
			if (col.getColumnStyle() == 3) {
				kpiColList.add(col);
				continue;
			}

			DebugTracer.trace(col.getIdentifier().toString() + "  " + col.getSilidingViewIndex());
			listOfCol.add(colInfo);
		}
		// Sorted by BasicTableColumn's own natural ordering.
		Collections.sort(kpiColList);
		for (BasicTableColumn col : kpiColList) {
			
			AsnColumnNameInfo colInfo = new AsnColumnNameInfo();
			// For these columns the name is the KPI indicator ID as decimal text and the slide
			// view index is -1. The editable, modify-dialog and filter fields are not set.
			colInfo.setColumnName(PMSUtil.stringConvertBytes(Integer.toString(col.getKPIIndicatorId())));
			colInfo.setSlideViewIndex(BigInteger.valueOf(-1));
			colInfo.setSequenceID(BigInteger.valueOf(col.getiSequenceId()));
			colInfo.setColumnWidth(BigInteger.valueOf(col.getWidth()));
			colInfo.setIsShowHide(BigInteger.valueOf((col.isVisible()?1:0)));
			colInfo.setQueryType(BigInteger.valueOf(0));
			colInfo.setIsAlwaysHidden(BigInteger.valueOf((col.isAlwaysHidden()?1:0)));
			colInfo.setFieldType(BigInteger.valueOf(col.getFieldType()));
			colInfo.setIsKPIIndicator(BigInteger.valueOf(col.getColumnStyle()));
			DebugTracer.trace(col.getIdentifier().toString() + "  " + col.getSilidingViewIndex());
			listOfCol.add(colInfo);
		}
		req.setColumnNameInfoList(listOfCol);
		try {
			// Sends synchronously and fills resp. A nonzero error code becomes a PerfException
			// that is caught and traced right here, so the method returns normally either way.
			PerfCommunicateMgmt.getInstance().sendSynMsgToDm(
					(PerfCommunicateMgmt.getInstance().getMSGHead(35035, 
							(char) 3010, (byte) 5)),req, resp);
			if (0 != resp.getOperResult().getErrorCode().intValue()) {
				String l_errorMsg = ErrorCodeReader.getInstance().getErrorDesc(resp.getOperResult().getErrorCode());
				throw new PerfException(PerfResourceMgr.getInstance().getResString(l_errorMsg));
			}
		} catch (PerfException e) {
			DebugTracer.trace(e);

		}
		
		
	}
	
	

	public static TableColumnInfo readTableColumnInfo(JTable table,
			List<BasicTableColumn> colListFromServer, int resTypeId, int tableType) {
		
		// The ColumnInfo list is built first, then wrapped together with the full server list, and
		// the type IDs are set on the result.
		List<ColumnInfo> columnsLst = getColumnInfoLst(table, colListFromServer,resTypeId);
		TableColumnInfo columnInfo = new TableColumnInfo(table, columnsLst,colListFromServer);
		columnInfo.setResTypeId(resTypeId);
		columnInfo.setTableType(tableType);
		return columnInfo;
	
	}

	
	private static List<ColumnInfo> getColumnInfoLst(JTable table,
			List<BasicTableColumn> colListFromServer, int resTypeId)
	{
		List<ColumnInfo> columnsLst = new ArrayList<ColumnInfo>();
		boolean isTrendResType = com.huawei.pms.slipview.SlipViewUtil.
			isTrendResourceType(resTypeId);
		for (BasicTableColumn col : colListFromServer){
			// Skips always-hidden columns that are not visible. Always-hidden visible columns are
			// kept.
			if(col.isAlwaysHidden() && !col.isVisible() )
				continue;
			// Drops any column that isInvisibleColumn matches against "TREND_STATUS", unless the
			// resource type is a trend type.
			if(com.huawei.pms.slipview.SlipViewUtil.isInvisibleColumn(
					(String)col.getIdentifier(), "TREND_STATUS") && !isTrendResType)
				continue;

				String columnID = col.getIdentifier().toString();
				String columnName = col.getHeaderValue().toString();
				boolean isVisiable = col.isVisible();
				
				
				int sWidth = col.getWidth();
				// Each entry keeps the BasicTableColumn itself as its TableColumn, so identifier
				// matching in writeTableColumnInfo maps back to that same object.
				ColumnInfo columnInfo = new ColumnInfo(columnID,
						columnName, sWidth, col);
				// Every entry built here is editable.
				columnInfo.setEditable(Boolean.TRUE);
				
				columnInfo.setVisiable(isVisiable);
				columnsLst.add(columnInfo);
		}
		return columnsLst;
	}
	
	
	public static void validateMonitorSlipTable(List<BasicTableColumn> listBasicTableColumn,
			int resType)
	{
		// Passes the same list and type to the three panel singletons in this order.
		PerfInstanceDetailsTablePanel.getInstance().
			validateTableByResType(listBasicTableColumn, resType);
		PerfResourceMgmtTopoViewPanel.getInstance().
			validateTableByResType(listBasicTableColumn, resType);
		GroupInstanceDetailsTablePanel.getInstance().
			validateTableByResType(listBasicTableColumn, resType);
	}

}
