package com.huawei.pms.monitorconfiguration.view.slapara;

import com.huawei.pms.monitorconfiguration.controller.ConfigurationMgmtControllerImpl;
import com.huawei.pms.monitorconfiguration.controller.IConfigurationMgmtController;
import com.huawei.pms.monitorconfiguration.datamodel.MenuQueryResp;
import com.huawei.pms.sla.view.ISLAComponent;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.pmsutility.common.util.PluginResourceMgr;
import com.swimap.iview.framework.lookandfeel.SwimapTableUI;
import com.swimap.iview.templates.extendedtable.ExtendedTable;
import com.swimap.iview.templates.extendedtable.SortableTableModel;
import com.swimap.iview.util.DebugTracer;

import java.awt.Dimension;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;

/**
 * Interface picker with a single read-only column; the chosen entry is written into the
 * interface-related components of the current SLA tab.
 */
public class SelectInterfaceDialog extends SelectMADialog {

    /**
     * Default Serial Variable
     */
    private static final long serialVersionUID = 6954320562989295252L;

    private String[] m_columns = { PluginResourceMgr.getInstance().getResString("INTERFACE") };

    private Map<String, String> map = null;

    /**
     * Constructor to communicate with the server and initiating model instance
     * and then initializes the components
     * 
     * @param oConditionList
     *            List<String> containing string arguments corresponding to connectivity
     * @param oStrCurrValue
     *            String containing value present at current index
     * @param oStrAppName
     *            String containing Application Name
     */
    public SelectInterfaceDialog(final List<String> oConditionList, final String oStrCurrValue, final String oStrAppName,
            final SLAParamPanel oSLAParamPanel, final Integer iKey) throws PerfException {
        super(oConditionList, oStrCurrValue, oStrAppName, oSLAParamPanel, iKey, true);

        // The query must run before initializeTable, which reads m_queryResp; the map is created
        // here as well, and initializeTable also creates it if it is null.
        this.m_queryResp = queryDetailsFromServer();
        map = new HashMap<String, String>();
        initializeTable();

        initDlg();

    }


    /**
     * Class for initializing sortable table model.
     * 
     * 
     */

    static class InitSortableTableModel extends SortableTableModel {

        /**
         * Defalut serial version id
         */
        private static final long serialVersionUID = 8444075403837985504L;

        /**
         * constructor
         * 
         * @param columnNames
         *            column names
         * @param rowCount
         *            count of rows
         */
        InitSortableTableModel(final Object[] columnNames, final int rowCount) {
            super(columnNames, rowCount);
        }

        /**
         * Returns false regardless of parameter values.
         * 
         * @param row
         *            the row whose value is to be queried
         * @param column
         *            the column whose value is to be queried
         * @return false, cells are never editable
         */
        @Override
        public boolean isCellEditable(final int row, final int column) {

            // Cells are read-only, so a double click selects an entry instead of starting an edit.
            return false;
        }

    }

    /**
     * Method initializes the JTable.
     */

    public final void initializeTable() {
        int k = 0;
        // Table rows are built from getColumnNames(); getValues() holds the entry at the same
        // index, so it must be at least as long.
        String[] values = m_queryResp.getColumnNames();
        String[] name = m_queryResp.getValues();
        map = (map == null) ? new HashMap<String, String>() : map;
        // The name-to-value map is filled only when getResTypeID() is 7500; setAttributeName reads
        // it when getResourceTypeID() is 7500.
        if (7500 == m_oSLAParamPanel.getResTypeID()) {

            for (int i = 0; i < values.length; i++) {
                map.put(values[i], name[i]);
            }
        }
        m_MAtableModel = new SelectInterfaceDialog.InitSortableTableModel(m_columns, 0);
        int columnCount = m_columns.length;
        // With the single column, each name becomes one row, so 6 names give 6 rows; with more
        // columns, a remainder would be dropped.
        int rowCount = values.length / columnCount;
        // One cell past the last column keeps the row's entry of getValues(), so the entry stays
        // with its row when the table is sorted.
        Object[][] tableData = new Object[rowCount][columnCount + 1];

        m_MATable = new ExtendedTable(m_MAtableModel);
        
        m_MATable.setUI(new SwimapTableUI());
        m_MATable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

        m_MATable.addMouseListener(new MouseAdapter() {

            @Override
            public void mouseClicked(final MouseEvent e) {
               // A double click acts like the OK button.
               if (e.getClickCount()==2) {
                    okButtonAction();
                }
            }
        });

        int value;
        boolean tempFlag = true;
        for (int i = 0; i < rowCount; i++) {
            for (int j = 0; j < columnCount; j++) {
                // In the last column, negative numbers are blanked, while other numbers and
                // non-numeric text stay: "-1" becomes "", "3" and "eth0" are kept.
                if (j == columnCount - 1) {
                    if (null != values[k]) {
                        value = -1;
                        tempFlag = true;
                        try {
                            value = Integer.parseInt(values[k]);
                        } catch (NumberFormatException nfe) {
                            // non-numeric values are kept as they are
                            tempFlag = false;
                        }
                        if (value < 0 && tempFlag) {
                            values[k] = "";
                        }
                    }
                }
                tableData[i][j] = values[k];
                k++;
            }
            tableData[i][columnCount] = name[i];
        }
        m_MAtableModel.addRows(tableData);
        m_scrollPane = new JScrollPane(m_MATable);
        // Fixed preferred size of 380 x 198 px for the table area.
        m_scrollPane.setPreferredSize(new Dimension(380, 198));
        m_panel.add(m_scrollPane);
    }
    /**
     * Method to communicate with the server and initiating model instance
     * 
     */
    @Override
    public final MenuQueryResp queryDetailsFromServer() throws PerfException {
        IConfigurationMgmtController controller = ConfigurationMgmtControllerImpl.getInstance();
        MenuQueryResp queryResp = null;
        try {
            // Failures are traced and then rethrown to the constructor's caller.
            queryResp = controller.getQueryMenuForInterface(m_oConditionList, m_oStrCurrValue, m_oStrAppName, m_oSLAParamPanel, m_key);
        } catch (PerfException e) {
            DebugTracer.trace(e);
            throw e;
        }
        return queryResp;
    }

    /**
     * Fetches the selected item from table and sets it on the matching
     * SLA components of the current tab.
     */

    @Override
    protected void okButtonAction() {
        Map<Integer, SLATabPanel> oSLATabMap = m_oSLAParamPanel.getSLATabMap();
        List<ISLAComponent> oSLACompList = oSLATabMap.get(m_key).getSLAComponents();
        ISLAComponent oSLAComp = null;
        // A row must be selected; getSelectedRow returns -1 when nothing is, and nothing is done
        // then.
        int iSelectedRow = m_MATable.getSelectedRow();
        if (iSelectedRow < 0) {
            return;
        }
        String[] selectedValues = new String[m_columns.length];
        for (int i = 0; i < m_columns.length; i++) {
            selectedValues[i] = m_MATable.getValueAt(iSelectedRow, i).toString();
        }
        // Every component of the tab is offered the selection; only those with a matching name
        // change.
        for (int j = 0; j < oSLACompList.size(); j++) {
            oSLAComp = oSLACompList.get(j);
            setAttributeName(oSLAComp, selectedValues);
        }

        m_oSLAParamPanel.updateUI();
        dispose();
    }

    /**
     * @param oSLAComponent
     * @param selectedValues
     */
    private void setAttributeName(final ISLAComponent oSLAComponent, final String[] selectedValues) {
        for (int i = 0; i < m_columns.length; i++) {
            String columnName = PerfResourceMgr.getInstance().getResString(oSLAComponent.getDataModel().getResKeyName());
            // Names are compared with m_collator, not String.equals. The interface value is the
            // selection in angle brackets followed by the selected row's entry; for example
            // "GE0/0/1" with entry "12" gives "<GE0/0/1>12".
            if ((0 == m_collator.compare(columnName, "IF_INDEX")) || (0 == m_collator.compare(columnName, "DEST_INTERFACE_NAME"))
                    || (0 == m_collator.compare(columnName, "TunnelName"))) {
                oSLAComponent.getDataModel().setInterfaceValue("<" + selectedValues[i] + ">" + ((List<?>) m_MAtableModel.getDataVector().get(m_MATable.getSelectedRow())).get(m_columns.length));
                // For type 7500 the model stores the mapped value; for other types it stores the
                // displayed text.
                if ((7500 == m_oSLAParamPanel.getResourceTypeID())) {
                    oSLAComponent.getDataModel().setValue((map.get(selectedValues[i])));
                } else {
                    oSLAComponent.getDataModel().setValue(selectedValues[i]);
                }
                oSLAComponent.refreshComponent();
            }
        }

    }
}
