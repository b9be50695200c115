/*
 * A panel that shows VPN resources in a single-selection slip table fed by a server query. The
 * constructor binds a PerfDQVPNSlipQuery to the shared communication service, and
 * initSlipTablePanel builds the columns, the table panel and the data converter, then registers
 * the panel with that service. initLinkResourceTabledata loads the rows for one resource ID. When
 * no rows come back, it either reports the server as down or sends a handshake message.
 * getSelectedVPNInfo reads the chosen row back by column position, so it depends on the column
 * order fixed in constructColumns. clear empties the table and releases the registration.
 */
package com.huawei.pms.dataquery.view;

import com.huawei.cmf.slipwindow.asn1.svasncommon.AsnRowData;
import com.huawei.cmf.slipwindow.asn1.svasncommon.AsnValue;
import com.huawei.cmf.slipwindow.basic.BasicTable;
import com.huawei.cmf.slipwindow.basic.BasicTableColumn;
import com.huawei.cmf.slipwindow.extension.ExDefaultSortSupportable;
import com.huawei.cmf.slipwindow.extension.ExTipInfoPanel;
import com.huawei.cmf.slipwindow.face.IDataQuery;
import com.huawei.cmf.slipwindow.slip.SvTableModel;
import com.huawei.cmf.slipwindow.slip.SvTablePanel;
import com.huawei.cmf.slipwindow.slip.SvTablePanelFactory;
import com.huawei.pms.dataquery.datamodel.PerfDQVPNConverter;
import com.huawei.pms.dataquery.datamodel.PerfDQVPNSlipQuery;
import com.huawei.pms.monitorconfiguration.common.StResource;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.communicate.PerfCommunicateMgmt;
import com.huawei.pmsutility.common.communicate.PerfHandShakeManager;
import com.huawei.pmsutility.common.util.PMSUtil;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.pmsutility.dataquery.datamodel.PerfDQResourceBasicInfo;
import com.huawei.pmsutility.dataquery.datamodel.PerfDQResourceDetails;
import com.huawei.pmsutility.dataquery.datamodel.PerfDeviceDetails;
import com.swimap.iview.communicate.MSGHead;

import java.awt.BorderLayout;
import java.awt.Color;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.DefaultListSelectionModel;
import javax.swing.JPanel;
import javax.swing.ListSelectionModel;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * 该类封装VPN资源的表格面板
 */
public class PerfDataQueryVPNPanel extends JPanel {

    private static final long serialVersionUID = -6424256197519331467L;

    /**
     * The transient fields are not written by the default serialization in writeObject, and
     * readObject does not rebuild them.
     */
    private final transient PerfResourceMgr m_ResMgr = PerfResourceMgr.getInstance();

    private transient PerfCommunicateMgmt msgServer = null;

    private transient IDataQuery queryInterface = null;

    /**
     * Column header names in table order: resource ID, Logical_ID, resource name.
     */
    private List<String> columnInfo;// 表的列名

    private SvTablePanel m_svTablePane = null;

    /**
     * Converts the server rows for the table. It is attached to the table panel in
     * initSlipTablePanel.
     */
    private transient PerfDQVPNConverter m_dataConverter = new PerfDQVPNConverter();

    private transient ExDefaultSortSupportable sortSupportable = new ExDefaultSortSupportable();

    private ExTipInfoPanel jpTip = null;

    private BasicTable m_svTable = null;

    /**
     * Constructor of PerfDataQueryVPNPanel. In this constructor, do 1) create
     * server instance 2) create query instance 3) initSlipTable
     */
    public PerfDataQueryVPNPanel() {

        // 设置布局格式
        setLayout(new BorderLayout());

        // Set border
        Border optionBorder = BorderFactory
                .createEtchedBorder(Color.white, new Color(148, 145, 140));
        TitledBorder optionBorderTitle = BorderFactory
                .createTitledBorder(optionBorder);

        // 服务初始化
        msgServer = PerfCommunicateMgmt.getInstance();
        // The query must exist and have its message service set before initSlipTablePanel, because
        // that method casts it and passes it to the table panel factory.
        queryInterface = new PerfDQVPNSlipQuery();
        ((PerfDQVPNSlipQuery) queryInterface).setMsgService(msgServer);

        // 初始化表格面板
        initSlipTablePanel(1);

        // 设置边框 格式 添加面板
        setBorder(optionBorderTitle);
        // Set again after the border, and the table panel fills the center of the resulting
        // BorderLayout.
        setLayout(new BorderLayout());
        add(m_svTablePane, BorderLayout.CENTER);
        // 设置组件名称
        setComponentCodes();
    }

    /**
     * 设置组件名称
     */
    private void setComponentCodes() {
        // These components are created in initSlipTablePanel, so this must run after it, or the
        // fields are still null.
        m_svTablePane
                .setName(m_ResMgr
                        .getResString("PMS_PERF_DATAQUERY_VPN_PANEL_svTablePane"));
        jpTip.setName(m_ResMgr
                .getResString("PMS_PERF_DATAQUERY_VPN_PANEL_jpTip"));
        m_svTable.setName(m_ResMgr
                .getResString("PMS_PERF_DATAQUERY_VPN_PANEL_svTable"));
        setName(m_ResMgr.getResString("PMS_PERF_DATAQUERY_VPN_PANEL"));

    }

    /**
     * 初始化表格面板
     * 
     * @param queryDev
     */
    private void initSlipTablePanel(int queryDev) {
        ((PerfDQVPNSlipQuery) queryInterface).setQueryFlag(queryDev);

        // The queryDev value is passed to the query as its flag, but the column list does not
        // depend on it.
        columnInfo = constructColumns(queryDev);
        List<BasicTableColumn> tableColumns = getColumns(columnInfo);

        // The table panel and the query are linked both ways: the factory receives the query, and
        // the query is given the panel on the next lines.
        m_svTablePane = SvTablePanelFactory.getSvTablePanel(tableColumns,
                queryInterface);

        m_svTablePane.setDataConverter(m_dataConverter);
        queryInterface.setSvTablePanel(m_svTablePane);

        jpTip = m_svTablePane.getTipInfoPanel();
        m_svTable = m_svTablePane.getTable();

        m_svTable.setSortSupportable(sortSupportable);

        DefaultListSelectionModel oTableRowSelection = new DefaultListSelectionModel();

        // Single selection guarantees that getSelectedRow in getSelectedVPNInfo refers to exactly
        // one row, or returns -1.
        oTableRowSelection.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        m_svTable.setSelectionModel(oTableRowSelection);
        m_svTable.setGridColor(m_svTable.getSelectionForeground());
        m_svTable.setHideHeader(true);
        m_svTable.setAutoResizeMode(3);
        // The listener's valueChanged is empty, so row selection triggers no action here.
        m_svTable.getSelectionModel().addListSelectionListener(
                new InitSlipTablePanelListener());
        // Registers with the message service so the panel can take part in it; clear later
        // releases the panel.
        m_svTablePane.register(msgServer);
    }

    /**
     * A no-op selection listener.
     */
    static class InitSlipTablePanelListener implements ListSelectionListener {
        public void valueChanged(ListSelectionEvent event) {
        }
    }

    /**
     * 创建并设置查询面 PerfDQResourceDetails
     * 
     * @param aStResource
     * @param aName
     * @return
     */
    public PerfDQResourceDetails getPerfDQResourceDetails(
            StResource aStResource, String aName) {
        // Wraps one resource into details holding a one-element basic-info list and a device named
        // aName. The table is neither read nor changed.
        PerfDQResourceDetails l_PerfDQResourceDetails = new PerfDQResourceDetails();
        PerfDQResourceBasicInfo l_PerfDQResourceBasicInfo = new PerfDQResourceBasicInfo();
        ArrayList<PerfDQResourceBasicInfo> l_PerfDQResourceBasicInfoList = new ArrayList<PerfDQResourceBasicInfo>();

        l_PerfDQResourceBasicInfo.setResourceId(aStResource.getResID());
        l_PerfDQResourceBasicInfo.setResourceName(aStResource.getResName());
        l_PerfDQResourceBasicInfoList.add(l_PerfDQResourceBasicInfo);

        l_PerfDQResourceDetails
                .setResBasicInfoList(l_PerfDQResourceBasicInfoList);

        PerfDeviceDetails l_devdetails = new PerfDeviceDetails();
        l_devdetails.setDevName(aName);
        l_PerfDQResourceDetails.setDevice(l_devdetails);
        return l_PerfDQResourceDetails;
    }

    /**
     * By this method, we can init the table data about link resource
     * 
     * @param iResourceID
     *            int
     * @exception PerfException
     *                if the operation failed
     */
    public void initLinkResourceTabledata(int iResourceID) throws PerfException {
        ((PerfDQVPNSlipQuery) queryInterface).setResourceID(iResourceID);
        // Sets the resource ID before refreshing, because the refresh runs the query with whatever
        // ID the query object holds at that moment.
        m_svTablePane.refreshTableData();

        int size = m_svTable.getModel().getRowCount();
        // Only an empty result triggers the server check. If the server is down, a ServerDown
        // error is thrown. If it is up, a handshake is sent and the method returns normally with
        // the table still empty.
        if (size == 0) {
            boolean isServerup = PerfHandShakeManager.getInstance()
                    .isServerUp();

            if (!isServerup) {
                throw new PerfException(PerfResourceMgr.getInstance()
                        .getResString("ServerDown"));
            } else {
                MSGHead header;
                try {
                    header = PerfCommunicateMgmt.getInstance().getMSGHead(
                            '\u7f26',
                            '\u0bc2',
                            (byte) 4);
                    PerfCommunicateMgmt.getInstance().sendHandShakeMsgToDm(
                            header, null, null);
                } catch (PerfException e) {
                    // Transparent to the outside " network exception"
                    throw new PerfException(PerfResourceMgr.getInstance()
                            .getResString("ServerDown"));
                }
            }
        }
    }

    /**
     * 设置行选择
     * 
     * @param index
     */
    public void setRowSelection(int index) {
        // Only an empty table is guarded. The index must still be within 0 to rowSize-1 when rows
        // exist.
        int rowSize = m_svTable.getModel().getRowCount();
        if (0 < rowSize) {
            m_svTable.setRowSelectionInterval(index, index);
        }
    }

    /**
     * This method fixes table title name
     * 
     * @param queryDev
     *            int
     * @return List
     */
    private List<String> constructColumns(int queryDev) {
        // getSelectedVPNInfo reads row data by these positions (0 ID, 1 Logical_ID, 2 name), so
        // reordering this list breaks it.
        List<String> columnlst = new ArrayList<String>();

        columnlst.add(m_ResMgr.getResString("ResourceID"));
        columnlst.add("Logical_ID");
        columnlst.add(m_ResMgr.getResString("ResourceName"));

        return columnlst;
    }

    /**
     * get columns of table
     * 
     * @param nameList
     *            list of column name
     * 
     * @return list of table columns
     */
    private List<BasicTableColumn> getColumns(List<String> nameList) {
        List<BasicTableColumn> arraylist = new ArrayList<BasicTableColumn>(
                nameList.size());
        Iterator<String> interator = nameList.iterator();
        while (interator.hasNext()) {
            String strName = interator.next();
            BasicTableColumn column = getColumn(strName);
            arraylist.add(column);
        }
        return arraylist;
    }

    /**
     * get certain column
     * 
     * @param strColumnName
     *            name of column
     * @return column
     */
    private BasicTableColumn getColumn(String strColumnName) {
        BasicTableColumn column = new BasicTableColumn();
        column.setHeaderValue(strColumnName);

        column.setSortable(false);
        column.setEditable(false);
        // Hides the resource ID and Logical_ID columns, leaving only the name visible while their
        // values stay in the row data.
        if (strColumnName.equals(m_ResMgr.getResString("ResourceID"))
                || strColumnName.equals("Logical_ID")) {
            column.setVisible(false);
        }
        return column;
    }

    /**
     * get selected vpn info on the table panel
     * 
     * @return PerfDQResourceBasicInfo
     */
    public PerfDQResourceBasicInfo getSelectedVPNInfo() {
        String strResourceID = "";
        String strResourceName = "";
        int logicID = 0;
        // The cast assumes the table panel installed an SvTableModel.
        SvTableModel tableModel = (SvTableModel) m_svTablePane.getTable().getModel();
        int irowid = m_svTable.getSelectedRow();
        if (-1 == irowid) {// 当前没有选中数据
            return null;
        }

        // Indices 0, 1 and 2 match the column order from constructColumns. The ID and the name are
        // string values, and the logical ID is an integer value.
        AsnRowData data = (AsnRowData) tableModel.getRow(irowid);
        AsnValue idValue = data.get(0);
        AsnValue nameValue = data.get(2);
        AsnValue iLogicid = data.get(1);
        strResourceID = PMSUtil.bytesConvertString(idValue.getSval());
        strResourceName = PMSUtil.bytesConvertString(nameValue.getSval());
        PerfDQResourceBasicInfo l_selectedVPNInfo = new PerfDQResourceBasicInfo();
        l_selectedVPNInfo.setResourceId(strResourceID);
        l_selectedVPNInfo.setResourceName(strResourceName);
        // A missing integer value in the Logical_ID column gives a logic ID of 0.
        logicID = (null != iLogicid.getIval()) ? iLogicid.getIval().intValue()
                : 0;
        l_selectedVPNInfo.setLogicId(logicID);

        return l_selectedVPNInfo;
    }

    /**
     * 
     * @return m_svTable
     */
    public BasicTable getVPNTable() {
        return m_svTable;
    }

    public void clear() {
        // 释放面板绑定的服务
        if (null != m_svTablePane) {
            // Clears the data before releasing the panel's binding to the service; the call is
            // skipped when the table panel was never created.
            m_svTablePane.clearTableData();

            m_svTablePane.release(18);
        }
    }

    /**
     * Uses plain default serialization, so only the non-transient fields are written and read
     * back.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        out.defaultWriteObject();
    }

    private void readObject(ObjectInputStream in) throws IOException,
            ClassNotFoundException {
        in.defaultReadObject();
    }
}
