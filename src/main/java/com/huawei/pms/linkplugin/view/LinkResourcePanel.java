/*
 * Provides the shared base for Swing panels that show link resources in an upper resource table
 * and a lower selected table. initColumnInfo first fills columnKeyList and the header vector, and
 * most later steps depend on that order: column identifiers, cell renderers and row building all
 * index into columnKeyList. Each StResource becomes one table row through getResourceTableVector,
 * which reads its extended attributes and appends monitor and active-status text. Other methods
 * size, render and sort columns, show scroll-position tips, filter link lists against name/value
 * criteria, enforce selection limits, and start the source or destination IP change for the
 * selected rows and then refresh those rows.
 */
package com.huawei.pms.linkplugin.view;

import com.huawei.cmf.slipwindow.extension.ExTableTipWindow;
import com.huawei.cmf.slipwindow.util.SvCommonUtil;
import com.huawei.pms.common.util.PluginColumnNameInfo;
import com.huawei.pms.common.util.PluginCommonUtil;
import com.huawei.pms.common.util.PluginControllerUtil;
import com.huawei.pms.common.util.PluginNameAndValue;
import com.huawei.pms.common.util.PluginNameAndValueList;
import com.huawei.pms.monitorconfiguration.common.StExtAttrParam;
import com.huawei.pms.monitorconfiguration.common.StResource;
import com.huawei.pmsutility.common.asngen.common.AsnPMSNameAndValueString;
import com.huawei.pmsutility.common.asngen.common.AsnPMSNameAndValueStringList;
import com.huawei.pmsutility.common.components.TableComparator;
import com.huawei.pmsutility.common.renderer.BitsPerSecRenderer;
import com.huawei.pmsutility.common.renderer.LinkTableCellRender;
import com.huawei.pmsutility.common.resourcetree.ResourceTypeInfo;
import com.huawei.pmsutility.common.util.CommonUtility;
import com.huawei.pmsutility.common.util.PerfIPUtil;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.pmsutility.common.util.PluginException;
import com.huawei.pmsutility.common.util.PluginResourceMgr;
import com.huawei.pmsutility.common.util.StatusTableCellRender;
import com.huawei.pmsutility.common.util.TableCustomizeUtil;
import com.huawei.pmsutility.common.util.TypeConverterUtil;
import com.huawei.pmsutility.common.view.PMSTable;
import com.huawei.u2000.component.table.customize.TableColumnInfo;
import com.swimap.iview.templates.extendedtable.SortButtonRenderer;
import com.swimap.iview.util.DebugTracer;

import java.awt.Cursor;
import java.awt.FontMetrics;
import java.awt.Point;
import java.awt.event.MouseEvent;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.UIManager;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

import org.apache.commons.collections4.CollectionUtils;

/**
 * Subclasses must supply initResInfo and addThirdPartLinkResourceSelectedPanel; pmsResTypeId,
 * resourceTypeInfo and the two models are expected to be set before the table helpers below run.
 */
abstract class LinkResourcePanel extends JPanel {
    /**
     * the max selection resource is exceed
     */
    public static final int MAX_RESOURCE_SELECTION_EXCEEDED = 1;

    /**
     * the select link is already added in create dialog
     */
    public static final int LINK_ALREADY_ADDED = 0;

    /**
     * the create resource is already exist before adding
     */
    public static final int EXIT_ADDING_CREATED_RESOURCE = 1;

    /**
     * Action command that btModifyIpPerformed treats as a source-IP change; any command other than
     * the destination one takes the source path.
     */
    protected static final String MODIFY_LINK_SRC_IP_COMMAND = "modifySrcIp";

    /**
     * Compared case-insensitively in btModifyIpPerformed; this value switches it to the
     * destination VRF key and destination IP list.
     */
    protected static final String MODIFY_LINK_DST_IP_COMMAND = "modifyDstIp";

    private static final long serialVersionUID    = 1279634710890979721L;

    protected PerfResourceMgr   perfResMgr        = PerfResourceMgr.getInstance();
    protected PluginResourceMgr resMgr            = PluginResourceMgr.getInstance();
    protected PluginControllerUtil pluginUtil     = PluginControllerUtil.getInstance();

    /**
     * Table to display resource tree table
     */
    protected PMSTable          resTable          = null;

    /**
     * Table to display selected tree table
     */
    protected PMSTable          selectedTable     = null;

    /**
     * Table Model to hold resource table
     */
    protected DefaultTableModel resourceModel     = null;

    /**
     * Table model to hold selected table
     */
    protected DefaultTableModel selectedModel     = null;

    /**
     * Its style type decides whether monitor value 2 shows as TCA, and its type ID names the files
     * that hold customized column layouts.
     */
    protected ResourceTypeInfo    resourceTypeInfo;

    /**
     * Attribute keys in display order, filled by initColumnInfo; key i belongs to table column i +
     * 1 because column 0 holds the resource.
     */
    protected List<String>           columnKeyList;
    
    /**
     * Tip windows for the selected and resource tables; both must be created before the scroll-tip
     * methods run, since they are used without null checks.
     */
    protected ExTableTipWindow   selToolTipWindow = null;
    protected ExTableTipWindow   resToolTipWindow = null;   // scrollbar tip

    /**
     * Plugin resource type code that picks column definitions, selection limits, message texts and
     * which link types filterLinks keeps.
     */
    protected int                pmsResTypeId;

    // table columns;
    protected Vector<String>     columns          = new Vector<>(0);
    /**
     * Selection limit applied only when pmsResTypeId is 70001; other types read their limit from
     * the PTNSelction resource string.
     */
    protected int                maxResCount      = 0;

    /**
     * One renderer instance is shared by every column that is not a status column.
     */
    private LinkTableCellRender resRender = new LinkTableCellRender();

    public abstract boolean initResInfo(PluginNameAndValueList filterColumnMap, boolean filterByMainResIds);

    public abstract int addThirdPartLinkResourceSelectedPanel(LinkCreateDialog linkCreate);

    /**
     * GetDefaultTableModel
     * 
     * @param cols List<T>
     * @param <T> element in the cols
     * @return DefaultTableModel
     */
    public <T> DefaultTableModel getDefaultTableModel(List<T> cols) {
        // The model starts with zero rows, and the header names are the elements of cols in list
        // order.
        return new CustomDefaultTableModel(cols.toArray(), 0);
    }

    /**
     * For the table model judgement.
     */
    private static class CustomDefaultTableModel extends DefaultTableModel {
        /**
         * Makes each column report the class of its first-row value, so JTable picks renderers and
         * comparisons by actual type; all cells are read-only.
         */
        private static final long serialVersionUID = 4340704492035771105L;

        CustomDefaultTableModel(Object[] columnNames, int rowCount) {
            super(columnNames, rowCount);
        }

        @Override
        public Class<?> getColumnClass(int columnIndex) {
            Class<?> returnValue;
            // Falls back to Object when the index is out of range or row 0 holds null in that
            // column.
            if ((columnIndex >= 0) && (columnIndex < getColumnCount()) &&
                    (getValueAt(0, columnIndex) != null)) {
                returnValue = getValueAt(0, columnIndex).getClass();
            } else {
                returnValue = Object.class;
            }
            return returnValue;
        }

        @Override
        public boolean isCellEditable(int row, int column) {
            return false;
        }
    }

    /**
     * initialize table column identifier
     * 
     * @param table JTable
     */
    protected void initTableColId(JTable table) {
        // Column 0 is always named RES_NAME and the last column IS_MONITOR; inner column col takes
        // key col - 1. For keys [A, B] and four columns the identifiers are RES_NAME, A, B,
        // IS_MONITOR. If columnKeyList is null the inner columns keep their default identifiers.
        if (null != table) {
            int columnCount = table.getColumnCount();
            for (int col = 0; col < columnCount; col++) {
                TableColumn tblColumn = table.getColumnModel().getColumn(col);
                if (0 == col) {
                    tblColumn.setIdentifier("RES_NAME");
                } else if (col == (columnCount - 1)) {
                    tblColumn.setIdentifier("IS_MONITOR");
                } else {
                    if (null != columnKeyList) {
                        tblColumn.setIdentifier(columnKeyList.get(col - 1));
                    }
                }
            }// end for
        }
    }

    /**
     * Needs identifiers already set by initTableColId and a non-null columnKeyList, because it
     * reads both without checks.
     */
    protected void setTableCellRenderer(JTable table) {
        int columnCount = table.getColumnCount();
        // first add all renderers according to the column identifier.
        for (int i = 0; i < columnCount; i++) {
            TableColumn tblColumn = table.getColumnModel().getColumn(i);
            String strColIdentifier = tblColumn.getIdentifier().toString();

            // These four state columns get their own status renderer; every other column gets the
            // shared link renderer until the speed pass below.
            if ("DEV_STATUS".equals(strColIdentifier) || ("IF_OPERATOR_STATUS".equals(strColIdentifier))||
                 "IF_ADMIN_STATUS".equals(strColIdentifier) || ("ACT_STATE".equals(strColIdentifier))) {
                tblColumn.setCellRenderer(new StatusTableCellRender());
            } else {
                tblColumn.setCellRenderer(resRender);
            }
        }

        /* after set the general rendering for the table, need to set additional render for the links' table cell */
        int index = -1;
        for (Object o : columnKeyList) {
            index++;
            if (o.toString().contains("SPEED") || (o.toString().contains("Speed"))) {
                table.getColumnModel().getColumn(index + 1).setCellRenderer(new BitsPerSecRenderer());
            }
        }
    }

    protected void setTableHeaderRenderer(JTable oTable) {
        // A single sort renderer is shared by every header; tableHeaderMousePressed relies on this
        // by casting the header renderer back to SortButtonRenderer.
        SortButtonRenderer oSortRenderer = new SortButtonRenderer();
        int columnCount = oTable.getColumnCount();
        for (int i = 0; i < columnCount; i++) {
            TableColumn tblColumn = oTable.getColumnModel().getColumn(i);
            tblColumn.setHeaderRenderer(oSortRenderer);
        }
    }

    /**
     * set the appropriate size for the columns in the table.
     * 
     * @param jtable the table whose columns are sized
     * @param verScrollBar the scroll pane holding the table
     */
    protected void fitColumnWidth(JTable jtable, JScrollPane verScrollBar) {
        DebugTracer.trace(1, getClass().getName(), "fitColumnWidth", "Entering fitColumnWidth ");
        // A scroll pane that has not been laid out yet reports width 0, so 962 is used as the
        // width to fill.
        int defaultTableWidth = 962;
        int scrollBarWidth = verScrollBar.getWidth();
        scrollBarWidth = (0 == scrollBarWidth) ? defaultTableWidth : scrollBarWidth;
        int barWidth = verScrollBar.getVerticalScrollBar().getWidth();
        TableColumnModel columnModel = jtable.getColumnModel();
        int columnCount = columnModel.getColumnCount();
        // A lone column fills the pane's width, less the vertical scrollbar width when that bar
        // currently has a width.
        if (columnCount == 1) {
            TableColumn tableColumn = columnModel.getColumn(0);
            if (barWidth != 0) {
                tableColumn.setPreferredWidth(scrollBarWidth - barWidth);
            } else {
                tableColumn.setPreferredWidth(scrollBarWidth);
            }
            return;
        }
        int totalLen = 0;
        // Fixed padding added to each header's text width so the text and sort marker fit.
        int colLenPlus = 49;
        FontMetrics fontMetrics = jtable.getFontMetrics(UIManager.getFont("Label.font"));

        // size each column to fit its header text.
        Enumeration<TableColumn> en = columnModel.getColumns();
        while (en.hasMoreElements()) {
            TableColumn column = en.nextElement();
            int headerWidth = fontMetrics.stringWidth(column.getHeaderValue().toString()) + colLenPlus;
            totalLen += headerWidth;
            column.setPreferredWidth(headerWidth);
        }

        // spread the remaining width evenly over the columns.
        if (scrollBarWidth > totalLen) {
            int leftWidth = scrollBarWidth - totalLen;
            int increase = leftWidth / columnCount;
            Enumeration<TableColumn> enumer = columnModel.getColumns();
            while (enumer.hasMoreElements()) {
                TableColumn column = enumer.nextElement();
                int currentWidth = column.getPreferredWidth();
                column.setPreferredWidth(currentWidth + increase);
            }
        }
        DebugTracer.trace(1, getClass().getName(), "fitColumnWidth", "Exiting fitColumnWidth");
    }

    protected void btModifyIpPerformed(final String actionCommand) {
        DebugTracer.trace(1, this.getClass().getName(),
                "btModifyIpPerformed", "Entering btModifyIpPerformed for action " + actionCommand);
        // Nothing happens when no row is selected in the resource table.
        List<StResource> selectedResList = getSelectedResList();
        if (selectedResList.isEmpty()) {
            DebugTracer.trace(1, this.getClass().getName(),
                    "btModifyIpPerformed", "Exit btModifyIpPerformed for no selection for action " + actionCommand);
            return;
        }
        boolean isSrcIp = true;
        String vrfNameKey = "VRF_NAME";
        String ipListKey = "SRC_IP_LIST";
        if (MODIFY_LINK_DST_IP_COMMAND.equalsIgnoreCase(actionCommand)) {
            isSrcIp = false;
            vrfNameKey = "DestVrfName";
            ipListKey = "DST_IP_LIST";
        }
        // Every selected link must share one key built from its VPN ID, NE ID and VRF name, so a
        // single IP list applies to all of them.
        String sameFlagKey = "";// VPN ID, NE ID and VRF name
        String newKey = "";
        Map<String, String> link2VpnResIdMap = pluginUtil.getLinkIdVPNId();
        for (StResource linkRes : selectedResList) {
            if (null == linkRes) {
                continue;
            }
            // For a destination change the NE comes from DESTINATION_NE_ID and the VRF from
            // DestVrfName. A link missing from the map contributes the text null, as in
            // null_12_vrfA. The key always holds underscores, so it is never empty, and the first
            // non-null link sets the reference.
            newKey = link2VpnResIdMap.get(linkRes.getResID())
                    + "_"
                    + (isSrcIp ? linkRes.getNeID() : linkRes
                            .getAttributeValueByAttrKey("DESTINATION_NE_ID")) + "_" + linkRes.getAttributeValueByAttrKey(vrfNameKey);
            if (sameFlagKey.isEmpty()) {
                sameFlagKey = newKey;
            }
            // One mismatch stops the action with an error dialog and no dialog opens.
            if (!newKey.equals(sameFlagKey)) {
                DebugTracer.trace(1, this.getClass().getName(),
                        "btModifyIpPerformed", "Exit btModifyIpPerformed for choose different VRF or different service for action "
                        + actionCommand);
                CommonUtility.showErrorMsgDlg(perfResMgr.getResString("MODIFY_LINK_IP_NOT_SUPPORT"), -1);
                return;
            }
        }
        // The candidate IP list comes only from the first selected link, which the key check above
        // ties to the same VPN, NE and VRF as the others; an absent or empty list is reported as
        // an error.
        String ipListAttr = selectedResList.get(0).getAttributeValueByAttrKey(ipListKey);
        if (null == ipListAttr || ipListAttr.isEmpty()) {
            DebugTracer.trace(1, this.getClass().getName(),
                    "btModifyIpPerformed", "Exiting btModifyIpPerformed cannot get IP list from server " + actionCommand);
            CommonUtility.showErrorMsgDlg(perfResMgr.getResString("MODIFY_LINK_IP_NOT_IP_LIST"), -1);
            return;
        }
        // The panel passes itself to the dialog together with the selected links, the direction
        // flag and the comma-separated IP list turned into an array.
        LinkModifyIpDialog dialog = new LinkModifyIpDialog(this, pmsResTypeId, selectedResList, isSrcIp,
                PerfIPUtil.getSortedIpArray(ipListAttr, ","));
        dialog.setVisible(true);
        DebugTracer.trace(1, this.getClass().getName(), "btModifyIpPerformed",
                "Exiting btModifyIpPerformed for action " + actionCommand);
    }

    /**
     * Never returns null; an empty list means no table, no model or no selected rows.
     */
    private List<StResource> getSelectedResList() {
        List<StResource> resultResList = new ArrayList<StResource>();
        if (null == resTable || null == resourceModel || null == resourceModel.getDataVector()) {
            return resultResList;
        }
        // Selected row indices are used directly as data-vector indices; header sorting reorders
        // the data vector itself. Cell 0 of each row vector must be the StResource placed there by
        // getResourceTableVector.
        int[] selectedRows = resTable.getSelectedRows();
        if (0 < selectedRows.length) {
            final Vector dataVector = resourceModel.getDataVector();
            for (int row: selectedRows) {
                if (null != dataVector.get(row)) {
                    resultResList.add((StResource)((Vector)dataVector.get(row)).get(0));
                }
            }
        } else {
            DebugTracer.trace(1, getClass().getName(), "getSelectedResList",
                    "No select any row in ResTable, and just return empty list");
        }
        return resultResList;
    }

    /**
     * Replaces every model row whose StResource equals one of the given resources with a freshly
     * built row, so changed attributes show without reloading the whole table.
     */
    public void updateRowForModifyIp(List<StResource> newResList) {
        if (CollectionUtils.isEmpty(newResList)) {
            DebugTracer.trace(1, getClass().getName(), "updateRowForModifyIp", "Not need to process for no resource change!");
            return;
        }
        if (null == resourceModel || null == resourceModel.getDataVector()) {
            DebugTracer.trace(1, getClass().getName(), "updateRowForModifyIp", "Return for cannot get the current resource data!");
            return;
        }
        // Iterates over a copied array of the rows while rows are replaced by index in the live
        // vector; the row count does not change.
        List<Object> currentDataVector = new ArrayList<Object>(resourceModel.getDataVector().size());
        Collections.addAll(currentDataVector, resourceModel.getDataVector().toArray());
        
        List<Object> rowData = null;
        StResource rowRes = null;
        for (int i = 0; i < currentDataVector.size(); i++) {
            if (null == currentDataVector.get(i)) {
                continue;
            }
            rowData = TypeConverterUtil.getList(currentDataVector.get(i), Object.class);
            Object obj = rowData.get(0);
            // Rows whose first cell is not a StResource are left as they are.
            if (!(obj instanceof StResource)) {
                continue;
            }
            rowRes = (StResource)rowData.get(0);
            if (null == rowRes) {
                continue;
            }
            // Matching uses StResource.equals; if two new resources equal the same row, the row is
            // rebuilt twice and the later one wins.
            for (StResource newRes : newResList) {
                if (rowRes.equals(newRes)) {
                    List<Object> newRow = getResourceTableVector(newRes);
                    // The rebuilt row is wrapped in a Vector because DefaultTableModel stores each
                    // row as a Vector, and only that row is announced as updated.
                    resourceModel.getDataVector().set(i, new Vector<Object>(newRow));
                    resourceModel.fireTableRowsUpdated(i, i);
                }
            }
        }
    }

    /**
     * GetResourceTableVector
     *
     * @param stResource StResource
     * @return List<Object>
     */
    protected List<Object> getResourceTableVector(StResource stResource) {
        // Row layout: the StResource, then one value per columnKeyList key (null where the map
        // lacks the key), then the monitor cell, then the active status cell. That is one cell
        // more than the headers from initColumnInfo. When the attribute map is empty, every key
        // cell is null.
        List<Object> tableDataList = new ArrayList<Object>();

        // The resource itself sits in cell 0; getSelectedResList and updateRowForModifyIp read it
        // from there.
        tableDataList.add(stResource);

        Map<String, String> map = getColumnValueByStRes(stResource);
        if (map != null && columnKeyList != null) {
            for (String keyStr : columnKeyList) {
                Object value = map.get(keyStr);
                tableDataList.add(value);
            }
        }

        // Both fill methods append to and return the same list, so the monitor cell always comes
        // before the active-status cell.
        tableDataList = fillIsMonitorCell(stResource.getIsMonitorValue(), tableDataList);
        String strActiveStatus = null;
        if (map != null) {
            strActiveStatus = map.get("ACT_STATE");
        }
        // A missing ACT_STATE becomes an empty string, which fillActiveStatusCell shows as not
        // applicable.
        if (strActiveStatus == null) {
            strActiveStatus = "";
        }
        tableDataList = this.fillActiveStatusCell(strActiveStatus, tableDataList);
        return tableDataList;
    }

    /**
     * Builds an attribute-key to value map from the resource's extended attributes; a null
     * attribute list gives an empty map.
     */
    public HashMap<String, String> getColumnValueByStRes(StResource aRes) {
        List<StExtAttrParam> onameValueList = aRes.getExtAttrParamList();
        HashMap<String, String> oNameValueMap = new HashMap<String, String>(0);
        if (null != onameValueList) {
            int size = onameValueList.size();
            StExtAttrParam asnNameValue = null;
            String strName = "";
            String strValue = "";
            for (int i = 0; i < size; i++) {
                asnNameValue = onameValueList.get(i);
                strName = asnNameValue.getAttrKey();
                strValue = asnNameValue.getAttrValue();
                // Null or empty values are shown as -- so the cell never appears blank; for a
                // repeated key the later entry wins.
                strValue = (null != strValue && 0 != strValue.length()) ? strValue : "--";
                oNameValueMap.put(strName, strValue);
            }
        } else {
            DebugTracer.trace(1, this.getClass().getName(), "getLinkNameValue",
                    "Exiting getLinkNameValue() l_nameValueList is null");
        }
        return oNameValueMap;
    }

    /**
     * FillIsMonitorCell
     *
     * @param isMonitor int
     * @param tableData List<Object>
     * @return List<Object>
     */
    protected List<Object> fillIsMonitorCell(int isMonitor, List<Object> tableData) {
        // Value meanings: 0 none, 1 data, 2 TCA, 3 both; other values show as not applicable.
        final int noneMonitor = 0;
        final int dataMonitor = 1;
        final int tcaMonitor = 2;
        final int bothMonitor = 3;
        // Style type 7 has no TCA case, so a value of 2 there shows as not applicable, while other
        // style types show it as TCA.
        if (resourceTypeInfo.getResStyleType() == 7) {
            switch (isMonitor) {
                case noneMonitor:
                    tableData.add(PerfResourceMgr.getInstance().getResString("FILTER_ISMONITOR_NONE"));
                    break;
                case dataMonitor:
                    tableData.add(PerfResourceMgr.getInstance().getResString("FILTER_ISMONITOR_DATA"));
                    break;
                case bothMonitor:
                    tableData.add(PerfResourceMgr.getInstance().getResString("FILTER_ISMONITOR_BOTH"));
                    break;
                default:
                    tableData.add(PerfResourceMgr.getInstance().getResString("NOT_APPLICABLE"));
                    break;
            }
        } else {
            switch (isMonitor) {
                case noneMonitor:
                    tableData.add(PerfResourceMgr.getInstance().getResString("FILTER_ISMONITOR_NONE"));
                    break;
                case dataMonitor:
                    tableData.add(PerfResourceMgr.getInstance().getResString("FILTER_ISMONITOR_DATA"));
                    break;
                case tcaMonitor:
                    tableData.add(PerfResourceMgr.getInstance().getResString("FILTER_ISMONITOR_TCA"));
                    break;
                case bothMonitor:
                    tableData.add(PerfResourceMgr.getInstance().getResString("FILTER_ISMONITOR_BOTH"));
                    break;
                default:
                    tableData.add(PerfResourceMgr.getInstance().getResString("NOT_APPLICABLE"));
                    break;
            }
        }
        return tableData;
    }

    /**
     * FillActiveStatusCell
     *
     * @param activeStatus String
     * @param tableData List<Object>
     * @return List<Object>
     */
    protected List<Object> fillActiveStatusCell(String activeStatus, List<Object> tableData) {
        String strActiveStaus = null;
        // Matches are exact and case-sensitive: Up and Down map to their texts, while up, an empty
        // string or any other value shows as not applicable.
        if (activeStatus.equals("Up")) {
            strActiveStaus = PerfResourceMgr.getInstance().getResString("FILTER_IFSTATE_UP");
        } else if (activeStatus.equals("Down")) {
            strActiveStaus = PerfResourceMgr.getInstance().getResString("FILTER_IFSTATE_DOWN");
        } else {
            strActiveStaus = PerfResourceMgr.getInstance().getResString("NOT_APPLICABLE");
        }
        tableData.add(strActiveStaus);
        return tableData;
    }

    /**
     * The resource table's tip is always hidden; the selected table's tip is hidden only when the
     * event came from that table.
     */
    protected void jScrollBarMouseReleased(MouseEvent e, boolean selected) {
        if (selected) {
            selToolTipWindow.setVisible(false);
        }
        resToolTipWindow.setVisible(false);
    }

    /**
     * Turns the scroll offset into row numbers by dividing by the row height. With row height 20,
     * value 400 and maximum 2000, the start row is 20 of 100. Past the halfway row the visible row
     * count is added, so value 1400 with visible amount 200 gives row 70 + 10 = 80, the bottom
     * visible row.
     */
    protected void displayScrollTipInfo(JScrollBar vertScrollBar, JTable table, boolean selected) {
        ExTableTipWindow tipWindow = null;
        if (selected) {
            tipWindow = selToolTipWindow;
        } else {
            tipWindow = resToolTipWindow;
        }
        int iTableHeight = table.getRowHeight();
        int iStart = vertScrollBar.getValue() / iTableHeight;
        int iMax = vertScrollBar.getMaximum() / iTableHeight;
        if (iStart > (iMax / 2)) {
            int iVisible = vertScrollBar.getVisibleAmount() / iTableHeight;
            iStart += iVisible;
        }
        tipWindow.setShowTip(SvCommonUtil.constTipInfo(iStart, iMax));
        // The tip is placed only when it first appears, to the left of the scrollbar and level
        // with its top; while it stays visible only its text changes.
        if (!tipWindow.isShowing()) {
            Point point = vertScrollBar.getLocationOnScreen();
            int xPos = point.x;
            int yPos = point.y;
            int iPos = xPos - (int) tipWindow.getSize().getWidth();
            tipWindow.setLocation(iPos, yPos);
            tipWindow.setVisible(true);
        }
    }

    /**
     * determines if the resource selection is a PE or CE resource selection
     * 
     * @return boolean about if the selection panel is a PE or CE selection
     */
    protected boolean isPECEResourceSelection() {
        // True for type 1044 (the PE check below) or 3010.
        return this.isPEResSelection() || (3010 == pmsResTypeId);
    }

    protected boolean isPEResSelection() {
        return pmsResTypeId == 1044;
    }

    /**
     * Header order is resource name, one text per key found under the resource type code joined to
     * the key with an underscore, then the monitor header. Headers are appended to columns, so a
     * second call adds a second full set.
     */
    public void initColumnInfo() throws PluginException {
        DebugTracer.trace(1, getClass().getName(), "initColumnInfo", "Entering initColumnInfo");
        List<PluginColumnNameInfo> columnNameInfos = null;
        // Cleared before the fetch, so if the lookup throws, columnKeyList is left null instead of
        // holding keys from an earlier type.
        this.columnKeyList = null;
        columnNameInfos = pluginUtil.getPluginColumnNameInfo(this.pmsResTypeId, false, true);
        this.columnKeyList = pluginUtil.getPluginColumnKey(columnNameInfos);

        String resName = PluginCommonUtil.getResColumnNameByResTypeID(this.pmsResTypeId);
        this.columns.addElement(resName);

        if (this.columnKeyList != null) {
            for (int i = 0; i < this.columnKeyList.size(); i++) {
                this.columns.addElement(resMgr.getResString(this.pmsResTypeId + "_" + this.columnKeyList.get(i)));
            }
        }
        this.columns.addElement(PluginResourceMgr.getInstance().getResString("IS_MONITOR"));
        DebugTracer.trace(1, getClass().getName(), "initColumnInfo", "Exiting initColumnInfo");
    }

    protected void showMsg() {
        // Type 70001 uses its own limit message; all other types use the generic selection
        // message.
        if (pmsResTypeId == 70001) {
            CommonUtility.showInformationDlg(this,
                    PerfResourceMgr.getInstance().getResString("MAX_RESOURCE_SELECTION_EXCEEDED"));
        } else {
            CommonUtility.showInformationDlg(this,
                    PerfResourceMgr.getInstance().getResString("PTNSelExcep"));
        }
    }

    /**
     * This method is used to check if the records to be moved is exceeding the selection limit
     * 
     * @param oFromModel tables model
     * @param flag boolean
     */
    protected void showMsg(DefaultTableModel oFromModel, boolean flag) {
        // Shows the message only when flag is set. The two checks are independent, so for type
        // 70001 both can show a dialog; the generic limit is parsed from the PTNSelction resource
        // string on each call.
        if ((pmsResTypeId == 70001) && (oFromModel.getRowCount() > maxResCount) && flag) {
            showMsg();
        }
        if ((oFromModel.getRowCount() > Integer.parseInt(PerfResourceMgr.getInstance().getResString("PTNSelction")))
                && flag) {
            showMsg();
        }
    }

    /**
     * table head mouse pressed
     * 
     * @param oMouseEvent Mouse Event
     * @param oTable Table
     */
    protected void tableHeaderMousePressed(MouseEvent oMouseEvent, JTable oTable) {
        // A press while the header cursor shows column resizing is a drag on a column edge, so it
        // must not sort.
        if ((oTable.getTableHeader().getCursor().getType() == Cursor.W_RESIZE_CURSOR)
                || (oTable.getTableHeader().getCursor().getType() == Cursor.E_RESIZE_CURSOR)) {
            return;
        }
        // Returns -1 for a press outside any column, which is ignored.
        int iActualCol = oTable.getTableHeader().columnAtPoint(oMouseEvent.getPoint());
        if (iActualCol < 0) {
            return;
        }
        TableCellRenderer oHeadRenderer = oTable.getColumnModel().getColumn(iActualCol).getHeaderRenderer();
        
        // The sort renderer and comparator work on model column indices, so the view index is
        // converted in case columns were moved.
        int col = oTable.convertColumnIndexToModel(iActualCol);
        
        SortButtonRenderer oSortRenderer = (SortButtonRenderer) oHeadRenderer;
        int m_bColumnState = oSortRenderer.getState(col);
        // A column state of 1 sets the comparator's flag to true; the state comes from the
        // renderer, so the comparator never tracks it itself.
        boolean b_sortState = (m_bColumnState == 1);
        TableComparator oComparator = new TableComparator(b_sortState, col, true);
        // Rows are sorted in place inside the model's data vector, and fireTableDataChanged makes
        // the table redraw every row in the new order.
        Vector<Object> oTableData = (Vector) ((DefaultTableModel) oTable.getModel()).getDataVector();
        Collections.sort(oTableData, oComparator);
        ((DefaultTableModel) oTable.getModel()).fireTableDataChanged();

        oSortRenderer.setSelectedColumn(col);
        oTable.repaint();
        oSortRenderer.repaint();
        oTable.getTableHeader().repaint();
    }

    /**
     * Reads the user-customized column info of the upper table.
     */
    public TableColumnInfo getColumnInfo() {
        // Layout is read from the file whose path is built from the resource type ID and
        // linkupper.
        TableColumnInfo colInfo = null;
        String filePath = getUpperTableFilePath();
        colInfo = TableCustomizeUtil.readTableColumnInfo(filePath);
        return colInfo;
    }

    protected String getUpperTableFilePath() {
        // The upper and lower tables keep separate layout files, told apart by the linkupper and
        // linklower suffixes.
        String filePath = TableCustomizeUtil.getFilePathName(resourceTypeInfo.getResTypeID(), "linkupper");
        return filePath;
    }

    protected String getLowerTableFilePath() {
        String filePath = TableCustomizeUtil.getFilePathName(resourceTypeInfo.getResTypeID(), "linklower");
        return filePath;
    }

    /**
     * Limit is reached when the count equals it: with a limit of 50, a count of 50 returns true.
     * Type 70001 uses maxResCount; other types parse PTNSelction.
     */
    protected boolean isMaxLimitReached(int selectedresCount) {
        if (pmsResTypeId == 70001) {
            return (selectedresCount >= maxResCount);
        }
        return (selectedresCount >= Integer
                .parseInt(PerfResourceMgr.getInstance().getResString("PTNSelction")));
    }

    /**
     * Convert a Java filter to which the result is passed to the stub for processing.
     * 
     * @param aFilterList Java filter
     * @return Stub filter
     */
    public AsnPMSNameAndValueStringList getNameValueAsn(PluginNameAndValueList aFilterList) {
        // Returns an empty list for a null or empty filter; otherwise it copies each pair as UTF-8
        // bytes.
        DebugTracer.trace(1, getClass().getName(), "getNameValueAsn", "Entering getNameValueAsn");

        AsnPMSNameAndValueStringList asnNameValueList = new AsnPMSNameAndValueStringList();
        if ((null != aFilterList) && 0 != aFilterList.getNameValueList().size()) {
            ArrayList nameValueList = aFilterList.getNameValueList();
            for (Object aNameValueList : nameValueList) {
                PluginNameAndValue oPluginNameValue = (PluginNameAndValue) aNameValueList;
                // The SUBMAP_NAME criterion is dropped and does not reach the returned list.
                if ("SUBMAP_NAME".equalsIgnoreCase(oPluginNameValue.getPluginColumnName())) {
                    continue;
                }
                AsnPMSNameAndValueString oasnNameValue = new AsnPMSNameAndValueString();
                oasnNameValue.setName(oPluginNameValue.getPluginColumnName().getBytes(StandardCharsets.UTF_8));
                oasnNameValue.setValue(oPluginNameValue.getPluginColumnValue().getBytes(StandardCharsets.UTF_8));
                asnNameValueList.add(oasnNameValue);
            }
        }
        DebugTracer.trace(1, getClass().getName(), "getNameValueAsn", "Exiting getNameValueAsn");
        return asnNameValueList;
    }

    /**
     * FilterLinks
     *
     * @param linkInfoListForVPN List<StResource>
     * @param iResTypeID int
     * @param aNameValueList PluginNameAndValueList
     * @return List<StResource>
     */
    protected List<StResource> filterLinks(List<StResource> linkInfoListForVPN, int iResTypeID,
            PluginNameAndValueList aNameValueList) {
        // Keeps only links that fit the selection type and pass the criteria. A PE selection (own
        // type 1044) keeps main type 7340557; a request for type 3010 keeps main type 7340559;
        // both need sub-type 1. The two main types differ, so no link is added twice.
        List<StResource> oLinkResourceLst = new ArrayList<StResource>(0);
        for (StResource oResource : linkInfoListForVPN) {
            if (isPEResSelection() &&
                (7340557 == oResource.getMainType()) &&
                (1 == oResource.getSubType())) {
                   if (filterByResNameORAttributeColumn(oResource, aNameValueList)) {
                       oLinkResourceLst.add(oResource);
                   }
            }

            if ((3010 == iResTypeID) &&
                (7340559 == oResource.getMainType()) &&
                (1 == oResource.getSubType())) {
                if (filterByResNameORAttributeColumn(oResource, aNameValueList)) {
                    oLinkResourceLst.add(oResource);
                }
            }

        }
        return oLinkResourceLst;
    }

    /**
     * When filter through the way of filter use column, this function returns true if the filter
     * keywords are included in the resource name
     * 
     * @param oResource the pms resource
     * @param aNameValueList the filter criteria
     * @return is the resource name meets the filter basic through to use results show that
     */
    protected boolean filterByResNameORAttributeColumn(StResource oResource,
            PluginNameAndValueList aNameValueList) {
        // All criteria must match, and a null or empty criteria list lets every resource through.
        if ((null != aNameValueList) && 0 != aNameValueList.getNameValueList().size()) {
            ArrayList<PluginNameAndValue> nameValueList = aNameValueList.getNameValueList();
            for (PluginNameAndValue nameValue : nameValueList) {
                // Text comparisons lowercase both sides with the panel's locale and test for a
                // substring, so a filter of core matches Core-Link-1.
                String filterValue = nameValue.getPluginColumnValue().toLowerCase(getLocale());
                if ("RES_NAME".equalsIgnoreCase(nameValue.getPluginColumnName())) {
                    String serverValue = oResource.getResName().toLowerCase(getLocale());
                    if (!serverValue.contains(filterValue)) {
                        return false;
                    }
                } else if ("IS_MONITOR".equalsIgnoreCase(nameValue.getPluginColumnName())) {
                    // The monitor criterion is compared as a whole number, so a filter of 1 keeps
                    // only resources whose monitor value is exactly 1.
                    int serverIntValue = oResource.getIsMonitorValue();
                    int filterIntValue = 0;
                    filterIntValue = Integer.parseInt(filterValue);
                    if (serverIntValue != filterIntValue) {
                        return false;
                    }
                } else {
                    // Any other column name is looked up as an attribute key on the resource and
                    // matched as a case-insensitive substring.
                    String serverValue = oResource.getAttributeValueByAttrKey(
                            nameValue.getPluginColumnName()).toLowerCase(getLocale());
                    if (!serverValue.contains(filterValue)) {
                        return false;
                    }
                }
            }
        }
        return true;
    }

    /**
     * This method is used for setting default selection to the first row
     * 
     * @param table JTable|selected table
     */
    private void setDefaultSelectedRow(JTable table) {
        // Selects the first row when the table has rows; an empty table keeps no selection.
        int resSize = table.getRowCount();
        if (resSize > 0) {
            table.getSelectionModel().setSelectionInterval(0, 0);
        }
    }

    public void setDefaultSelectedRow() {
        DebugTracer.trace(1, getClass().getName(), "setDefaultSelectedRow", "Entering "
                + "setDefaultSelectedRow");
        // The selected table's first row is chosen before the resource table's.
        setDefaultSelectedRow(selectedTable);
        setDefaultSelectedRow(resTable);
        DebugTracer.trace(1, getClass().getName(), "setDefaultSelectedRow", "Exiting "
                + "setDefaultSelectedRow");
    }

    public int getPmsResTypeId() {
        return this.pmsResTypeId;
    }

    public void setPmsResTypeId(int pmsResTypeId) {
        this.pmsResTypeId = pmsResTypeId;
    }

}
