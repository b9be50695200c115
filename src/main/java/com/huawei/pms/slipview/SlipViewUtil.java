/*
 * Builds the columns of the slip view table for a resource type and reads instance IDs from that
 * table's selected rows. getColumnInfo fetches column metadata, forces four columns visible for
 * resource type 90122, renames and sorts the columns, and loads KPI color settings for indicator
 * columns. It then turns each entry into a table column whose visibility follows per-column rules
 * in getBasicTableColumn. The selection helpers read the instance ID from the first field of a
 * row, and most of them work on the panel returned by SlipPanel.getInstance(1). Lookup failures
 * are traced and replaced by empty or default results rather than thrown.
 */
package com.huawei.pms.slipview;

import com.huawei.cmf.slipwindow.asn1.svasncommon.AsnRowData;
import com.huawei.cmf.slipwindow.asn1.svasncommon.AsnValue;
import com.huawei.cmf.slipwindow.basic.BasicTableColumn;
import com.huawei.cmf.slipwindow.slip.SvTableModel;
import com.huawei.pms.common.util.PerfCommonUtil;
import com.huawei.pms.monitorconfiguration.common.MonitorInstanceCommonUtil;
import com.huawei.pms.monitorconfiguration.controller.ConfigurationMgmtControllerImpl;
import com.huawei.pms.monitorconfiguration.datamodel.MemberInstanceDetail;
import com.huawei.pmsutility.colorconfiguration.model.ColorConfigurationModel;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.resourcetree.PerfCommonController;
import com.huawei.pmsutility.common.resourcetree.ResourceTypeInfo;
import com.huawei.pmsutility.common.util.CommonUtility;
import com.huawei.pmsutility.common.util.KPIColorInfo;
import com.huawei.pmsutility.common.util.PMSUtil;
import com.huawei.pmsutility.monitorconfiguration.common.ColumnNameInfo;
import com.swimap.iview.util.DebugTracer;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class SlipViewUtil {

	/**
	 * Constructing Column Names.
	 * 
	 * @param resTypeID
	 */
	public static List<BasicTableColumn> getColumnInfo(int resTypeID) {
		// The list starts empty so that, if the server lookup throws, the later steps run on
		// nothing and an empty column list is returned.
		List<ColumnNameInfo> l_columnListFromServer = new ArrayList<ColumnNameInfo>(10);

		try {
			l_columnListFromServer = ConfigurationMgmtControllerImpl.getInstance().getColumnNameInfo(resTypeID, true,
					false);
			// These are the names of the columns that are made visible below.
			List<String> accessDevicesColumns = new ArrayList<String>();
			accessDevicesColumns.add("PERIOD_MINUTES");
			accessDevicesColumns.add("ALARM_STATUS");
			accessDevicesColumns.add("CREATE_TIME");
			accessDevicesColumns.add("LATEST_START_TIME");
			// For resource type 90122 these columns are always shown with a fixed width
			if (resTypeID == 90122) {
				for (ColumnNameInfo obj : l_columnListFromServer) {
					if (accessDevicesColumns.contains(obj.getColumnName())) {
						obj.setIsAlwayHidden(false);
						obj.setiShowHide(true);
						obj.setiColumnWidth(85);
					}
				}
			}
		} catch (PerfException ex) {
			DebugTracer.trace(1, "SlipViewUtil", "constructColumns ", "Exception" + ex);
		}
		CommonUtility.updateColumnName(l_columnListFromServer, resTypeID);
		// The list is sorted by ColumnNameInfo's own ordering after the names are updated, so the
		// built columns follow that order.
		Collections.sort(l_columnListFromServer);
		// Color settings go into the shared KPIColorInfo map here, before the table columns are
		// built from the same list.
		getKPIColorInfo(resTypeID, l_columnListFromServer);
		List<BasicTableColumn> basicTableColumnInfo = getColumns(l_columnListFromServer, resTypeID);
		return basicTableColumnInfo;
	}

	/**
	 * This method fetches KPI indicator values from the column name list and
	 * fetches the color info for indicators not yet known
	 * 
	 * @param resTypeId
	 * @param list_columnfromServer
	 */
	private static void getKPIColorInfo(int resTypeId, List<ColumnNameInfo> list_columnfromServer) {
		KPIColorInfo kpiColorinfo = KPIColorInfo.getInstance();
		List<Integer> indiList = new ArrayList<>(0);

		for (ColumnNameInfo colInfo : list_columnfromServer) {
			int indiId = colInfo.getKPIIndicatorId();

			// Only style 3 columns whose indicator has no entry yet for this resource type are
			// collected, so known indicators are not fetched again. For example, three style 3
			// columns with one indicator already known give a list of two IDs.
			if (colInfo.getColumnStyle() == 3 && !kpiColorinfo.isKPIIndicatorExists(indiId, resTypeId)) {
				indiList.add(indiId);
			}
		}
		// All missing indicators are fetched in one call, and no call is made when nothing is
		// missing.
		if (!indiList.isEmpty()) {
			List<ColorConfigurationModel> colorConfList = kpiColorinfo.getColorConfInfo(resTypeId, indiList);
			kpiColorinfo.updateColorInfoMap(resTypeId, colorConfList);
		}
	}

	/**
	 * API to set Columns and Columns Name.
	 * 
	 * @param nameList
	 *            - The Column list
	 * @param resTypeID
	 * @return columnInfo (The List that set to Columns)
	 */
	private static ArrayList<BasicTableColumn> getColumns(List<ColumnNameInfo> nameList, int resTypeID) {
		ArrayList<BasicTableColumn> arraylist = new ArrayList<BasicTableColumn>(10);
		BasicTableColumn column = null;

		int size = nameList.size();
		for (int i = 0; i < size; i++) {
			column = getBasicTableColumn(nameList.get(i), resTypeID);
			// A null column is logged and dropped, so the result can hold fewer columns than
			// nameList.
			if (null != column) {
				String columnStr = column.getIdentifier().toString();
				// The two instance flag columns stay in the list but are hidden when
				// PerfCommonUtil reports their flag as off.
				boolean isNpmsInstance = "IS_NPMS_INSTANCE"
						.equals(columnStr) && !PerfCommonUtil.isShowInstanceFlag();
				boolean isSubscribeInstance = "IS_SUBSCRIP_INSTANCE".equals(columnStr)
						&& !PerfCommonUtil.isShowSubscribeInstanceFlag();
				if (isNpmsInstance || isSubscribeInstance) {
					column.setVisible(false);
				}
				arraylist.add(column);
			} else {
				DebugTracer.trace(2, "SlipViewUtil", "getColumns ",
						"The column sequence is not right for it return null for resource type " + resTypeID);
			}

		}
		return arraylist;
	}

	/**
	 * Get the value from ColumnNameInfo and create the BasicTableColumn
	 * 
	 * @param columnNameInfo
	 * @param resTypeID
	 * @return BasicTableColumn - The column after set the value
	 */
	private static BasicTableColumn getBasicTableColumn(ColumnNameInfo columnNameInfo, int resTypeID) {
		// resInfo stays null if the lookup fails, and only the TMPL_TYPE rule below uses it.
		ResourceTypeInfo resInfo = null;
		try {
			resInfo = PerfCommonController.getInstance().getResourceTypeInfo(resTypeID);
		} catch (PerfException e) {
			DebugTracer.trace(e);
		}
		BasicTableColumn basicTableColumn = CommonUtility.getBasicTableColumn(columnNameInfo);

		String strColumnName = columnNameInfo.getColumnName();
		// The rules are tried in order and only the first match applies. A matching rule marks the
		// column to be added to the model but not visible, and a column that no rule matches keeps
		// the settings CommonUtility gave it. For example, ALARM_STATUS with resTypeID 4 is
		// hidden, while with 90122 none of these rules hides it.
		if (columnNameInfo.getIsAlwayHidden()) {
			basicTableColumn.setAddToModel(true);
			basicTableColumn.setVisible(false);
		} else if (isInvisibleColumn(strColumnName, "ALARM_STATUS")
				&& isInvisibleResStyleID(resTypeID)) {
			basicTableColumn.setAddToModel(true);
			basicTableColumn.setVisible(false);
		} else if (isInvisibleColumn(strColumnName, "CREATE_TIME")
				&& isInvisibleResStyleID(resTypeID)) {
			basicTableColumn.setAddToModel(true);
			basicTableColumn.setVisible(false);
		} else if (isInvisibleColumn(strColumnName, "LATEST_START_TIME")
				&& isInvisibleResStyleID(resTypeID)) {
			basicTableColumn.setAddToModel(true);
			basicTableColumn.setVisible(false);
		} else if (isInvisibleColumn(strColumnName, "TREND_STATUS") && !isTrendResourceType(resTypeID)) {
			basicTableColumn.setAddToModel(true);
			basicTableColumn.setVisible(false);
		} else if (!PMSUtil.isPTNRes(resInfo) && isInvisibleColumn(strColumnName, "TMPL_TYPE")) {
			// Template type column is only shown for PTN resources
			basicTableColumn.setAddToModel(true);
			basicTableColumn.setVisible(false);
		}
		DebugTracer.trace(1, "SlipViewUtil", "getColumn ", "Exiting getColumn");
		return basicTableColumn;
	}


	/**
	 * Determines whether the given column is invisible or not
	 * 
	 * @param strColumnName
	 * @param constString
	 * @return
	 */
	public static boolean isInvisibleColumn(String strColumnName, String constString) {
		// Collator.getInstance uses the default locale, so a match follows its collation rules
		// rather than String.equals.
		return 0 == Collator.getInstance().compare(strColumnName, constString);
	}

	/**
	 * Determines whether the given resStyle is invisible or not
	 * 
	 * @param aResStyleId
	 * @return
	 */
	private static boolean isInvisibleResStyleID(int aResStyleId) {
		// Only the values 4, 5 and 7 count as invisible styles.
		return aResStyleId == 5 || aResStyleId == 4 || aResStyleId == 7;
	}

	public static int getSelectedInstanceID(SlipPanel slipPanel) {
		int instanceID = 0;
		// The instance ID is read from the first field of the row data.
		int INSTANCE_ID_INDEX = 0;
		int rowIndex = slipPanel.getSvTablePanel().getTable().getSelectedRow();
		SvTableModel svTableModel = ((SvTableModel) slipPanel.getSvTablePanel().getTable().getModel());
		AsnRowData data = (AsnRowData) svTableModel.getRow(rowIndex);
		// A missing row, value or integer gives 0, so 0 comes back whenever the ID cannot be read.
		if (null != data) {
			AsnValue value = data.get(INSTANCE_ID_INDEX);
			if (null != value) {
				instanceID = (null != value.getIval()) ? value.getIval().intValue() : 0;
			}
		}

		return instanceID;
	}

	public static boolean isTrendResourceType(int resTypeId) {
		boolean isTrendResourceType = false;
		try {
			ResourceTypeInfo l_resTypeInfo = PerfCommonController.getInstance().getResourceTypeInfo(resTypeId);

			List<String> tdtNameList = l_resTypeInfo.getTdtNameList();
			// A null or empty type list counts as not a trend type.
			if (tdtNameList == null || tdtNameList.size() == 0) {
				isTrendResourceType = false;

			} else if (l_resTypeInfo.getTdtNameList().contains("ACCESS")
					|| l_resTypeInfo.getTdtNameList().contains("TRANSMIT") || l_resTypeInfo.getTdtNameList().contains("IP-PTN")
					|| l_resTypeInfo.getTdtNameList().contains("PTN") || l_resTypeInfo.getTdtNameList().contains("TRANSMISSION")
					|| l_resTypeInfo.getTdtNameList().contains("BITS")) {
				isTrendResourceType = false;

			} else {
				// If any one of the six names is present, the type is not a trend type. For
				// example, ["ACCESS", "X"] gives false and ["X"] gives true.
				isTrendResourceType = true;

			}

		} catch (PerfException e) {
			// On a lookup failure the initial false is returned.
			DebugTracer.trace(e);
		}

		return isTrendResourceType;
	}

	public static List<MemberInstanceDetail> getMemberInstancesOfSelectedComposite(int selectedRowNo) {
		List<MemberInstanceDetail> memberInstanceDetailList = new ArrayList<>(5);
		// The instance ID and the member lookup both use slip panel 1, and the same row number is
		// also passed to the server call.
		int instanceID = getSelectedRowInstanceID(selectedRowNo);
		SlipPanel slipPanel = SlipPanel.getInstance(1);
		try {
			List<MemberInstanceDetail> currMemberInstanceDetails = ConfigurationMgmtControllerImpl.getInstance()
					.getMemberInstanceList(selectedRowNo, slipPanel.getResTypeID(), MonitorInstanceCommonUtil.getViewStruct(slipPanel.getSvTablePanel()), instanceID);
			// The results are copied into a new list, so the caller gets an empty list when the
			// lookup throws.
			memberInstanceDetailList.addAll(currMemberInstanceDetails);

		} catch (PerfException e) {
			DebugTracer.trace(e);
		}

		return memberInstanceDetailList;
	}



	/**
	 * @param rowIndex
	 * @return selectedRowInstanceID
	 */
	private static int getSelectedRowInstanceID(int rowIndex) {
		// This is the same read as getSelectedInstanceID, but for a given row of panel 1 instead
		// of the selected row.
		int instanceID = 0;
		int INSTANCE_ID_INDEX = 0;
		SlipPanel slipPanel = SlipPanel.getInstance(1);
		SvTableModel svTableModel = ((SvTableModel) slipPanel.getSvTablePanel().getTable().getModel());
		AsnRowData data = (AsnRowData) svTableModel.getRow(rowIndex);
		if (null != data) {
			AsnValue value = data.get(INSTANCE_ID_INDEX);
			if (null != value) {
				instanceID = (null != value.getIval()) ? value.getIval().intValue() : 0;
			}
		}

		return instanceID;

	}

	public HashMap<Integer, Integer> getSelectedRowIDInstanceID() {
		int instanceID = 0;
		// Keys are the view row indices from getSelectedRows. Rows with no data or no first value
		// are left out, and a null integer is stored as 0.
		HashMap<Integer, Integer> instanceIDrowID = new HashMap<>(0);
		int INSTANCE_ID_INDEX = 0;
		SlipPanel slipPanel = SlipPanel.getInstance(1);
		int[] rowIndices = slipPanel.getSvTablePanel().getTable().getSelectedRows();

		SvTableModel svTableModel = ((SvTableModel) slipPanel.getSvTablePanel().getTable().getModel());
		for (int rowIndex : rowIndices) {
			AsnRowData data = (AsnRowData) svTableModel.getRow(rowIndex);
			if (null != data) {
				AsnValue value = data.get(INSTANCE_ID_INDEX);
				if (null != value) {
					instanceID = (null != value.getIval()) ? value.getIval().intValue() : 0;
					instanceIDrowID.put(rowIndex, instanceID);
				}
			}

		}
		return instanceIDrowID;
	}
}
