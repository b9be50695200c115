/*
 * Shows per-resource test results for an instance in a fixed-size modal dialog with a disabled
 * table. The constructor first builds the column list from the indicator list, which also records
 * the indicator IDs in order. It then builds the rows from the test result data using those same
 * IDs, so each indicator cell lines up with its header. The close button and the Escape key both
 * dispose the dialog.
 */
package com.huawei.pms.monitorconfiguration.view.instance;

import com.huawei.cmf.slipwindow.basic.BasicTableColumn;
import com.huawei.cmf.slipwindow.basic.BasicTablePanel;
import com.huawei.pms.monitorconfiguration.common.MonitorTestResultData;
import com.huawei.pms.monitorconfiguration.common.TestDataConverter;
import com.huawei.pmsutility.common.util.PMSFrameworkUtil;
import com.huawei.pmsutility.common.util.PMSUtil;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.pmsutility.monitortemplate.data.common.PerfIndicatorInfo;
import com.huawei.u2000.component.dialog.BaseInternalDialog;
import com.swimap.iview.util.DebugTracer;
import com.swimap.iview.util.exutils.XYConstraints;
import com.swimap.iview.util.exutils.XYLayout;
import com.swimap.iview.util.helpmanagement.HelpManager;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Vector;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.KeyStroke;
import javax.swing.WindowConstants;

/**
 * Dialog showing the test results of an instance.
 */
public class InstanceTestDialog extends BaseInternalDialog {

    private static final long serialVersionUID = -1362984178470358058L;

    // Variable for holding Indicator ID List
    private ArrayList<Integer> m_indicatorIdList = new ArrayList<Integer>(1);

    // Variable for holding monitor test result data
    private ArrayList<MonitorTestResultData> m_testResultData = new ArrayList<MonitorTestResultData>(1);

    // variable for res type id
    private int m_resTypeID = -1;

    /***
     * Constructor
     *
     * @param aParent
     *            BaseInternalDialog
     * @param aColumnNames
     *            Column List
     * @param aTitle
     *            Title
     * @param aModal
     *            Modal
     * @param aTestData
     *            Test Result Data
     * @param resTypeID
     *            Resource Type ID
     */
    public InstanceTestDialog(final BaseInternalDialog aParent, final ArrayList<PerfIndicatorInfo> aColumnNames,
            final String aTitle, final boolean aModal, final ArrayList<MonitorTestResultData> aTestData,
            final int resTypeID) {
        super();
        setModal(true);

        PMSFrameworkUtil.setParentWindow(this);
        setLocationRelativeTo(aParent);
        setTitle(aTitle);

        HelpManager.getInstance().enableHelpKey(this.getRootPane(), "r_create_instance_test");

        // Must be set before getColumnList runs, because the first column header is derived from
        // this type ID.
        m_resTypeID = resTypeID;

        DebugTracer.trace(1, this.getClass().getName(), "InstanceTestDialog",
                "Entering InstanceTestDialog ");
        setResizable(false);

        // Stored before getTableData is called below; a null list yields a table with no rows.
        m_testResultData = aTestData;

        // getColumnList has to run before getTableData, since it fills m_indicatorIdList, which
        // getTableData reads for the indicator cells.
        BasicTablePanel l_tablePanel = new BasicTablePanel(getColumnList(aColumnNames));
        l_tablePanel.initialTableData(getTableData());
        l_tablePanel.setDataConverter(new TestDataConverter());
        l_tablePanel.getTable().getTableHeader().setReorderingAllowed(false);
        // Disabling the table blocks user interaction with its cells even though each column is
        // created editable.
        l_tablePanel.getTable().setEnabled(false);

        JPanel l_butPanel = new JPanel();
        JButton l_closeButton = new JButton(PerfResourceMgr.getInstance().getResString("CLOSE_BUTTON"));

        l_closeButton.setMaximumSize(new Dimension(80, 21));
        l_closeButton.setMinimumSize(new Dimension(80, 21));
        l_closeButton.setPreferredSize(new Dimension(80, 21));
        l_closeButton.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(final ActionEvent e) {
                closeButtonActionPerformed();
            }
        });

        l_butPanel.setLayout(new XYLayout());
        // With absolute layout the button starts at x 500 and is 80 wide, so its right edge sits
        // at 580, the same width given to both panels.
        l_butPanel.add(l_closeButton, new XYConstraints(500, 10, 80, 21));

        setLayout(new XYLayout());
        // The table spans y 10 to 360 and the button panel starts at y 360 and is 80 high,
        // together reaching the 440-pixel dialog height set below.
        getContentPane().add(l_tablePanel, new XYConstraints(10, 10, 580, 350));
        getContentPane().add(l_butPanel, new XYConstraints(10, 360, 580, 80));

        setSize(600, 440);
        PMSFrameworkUtil.escapeKeyAction(this);
        setModal(true);
        setVisible(true);

        KeyStroke EscKey = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0);
        Action EscKeyAction = new AbstractAction() {
            private static final long serialVersionUID = -1726722377495749343L;

            @Override
            public void actionPerformed(ActionEvent actionEvent) {
                closeButtonActionPerformed();
            }
        };
        // Escape is bound on the root pane to the same close routine the button uses.
        rootPane.registerKeyboardAction(EscKeyAction, EscKey, JComponent.WHEN_IN_FOCUSED_WINDOW);

        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);

        l_tablePanel.setName(PerfResourceMgr.getInstance().getResString("PMS_INSTANCETESTDIALOG_l_tablePanel"));
        l_closeButton.setName(PerfResourceMgr.getInstance().getResString("PMS_INSTANCETESTDIALOG_l_closeButton"));
        setName(PerfResourceMgr.getInstance().getResString("PMS_INSTANCETESTDIALOG"));
        DebugTracer.trace(1, this.getClass().getName(), "InstanceTestDialog",
                "Exiting InstanceTestDialog ");
    }

    /**
     * action listener for close button.
     */
    public void closeButtonActionPerformed() {
        // Shared by the close button and the Escape binding.
        dispose();
    }

    /**
     * @param aIndicatorList
     *            ArrayList
     * @return List
     */
    public final List<BasicTableColumn> getColumnList(final ArrayList<PerfIndicatorInfo> aIndicatorList) {

        // Builds three fixed columns, then one column per indicator in list order: the resource
        // column named for m_resTypeID, Status and FailureReason. Each call appends the indicator
        // IDs to m_indicatorIdList, so calling it again adds them a second time. Example: two
        // indicators give five columns and two stored IDs; a null list gives only the three fixed
        // columns.
        DebugTracer.trace(1, this.getClass().getName(), "getColumnList",
                "Entering getColumnList ");
        List<BasicTableColumn> l_columnList = new ArrayList<BasicTableColumn>(1);
        int index = 0;

        if (null != aIndicatorList) {
            index = aIndicatorList.size();
        }

        BasicTableColumn column = null;
        ArrayList<String> columnNames = new ArrayList<String>(1);

        columnNames.add(PMSUtil.getResColumnNameByResTypeID(m_resTypeID));
        columnNames.add(PerfResourceMgr.getInstance().getResString("Status"));
        columnNames.add(PerfResourceMgr.getInstance().getResString("FailureReason"));

        for (int i = 0; i < index; i++) {
            columnNames.add(aIndicatorList.get(i).getIndiName());
            m_indicatorIdList.add(Integer.valueOf(aIndicatorList.get(i).getIndiID()));
        }

        for (int i = 0; i < columnNames.size(); i++) {
            column = new BasicTableColumn();
            column.setVisible(true);
            column.setEditable(true);
            column.setResizable(true);
            column.setResizeColumn(true);
            column.setHeaderValue(columnNames.get(i));
            l_columnList.add(column);
        }
        DebugTracer.trace(1, this.getClass().getName(), "getColumnList",
                "Exiting getColumnList ");
        return l_columnList;
    }

    /**
     * @return table Data.
     */
    public final Vector<Vector<String>> getTableData() {

        // Builds one row per test result: resource name, result and failure reason, then one cell
        // per ID in m_indicatorIdList, matching the header order from getColumnList.
        DebugTracer.trace(1, this.getClass().getName(), "getTableData",
                "Entering getTableData ");
        int rowCount = 0;
        if (null != m_testResultData) {
            rowCount = m_testResultData.size();
        }
        Vector<String> l_vctRow = null;
        Vector<Vector<String>> l_tableData = new Vector<Vector<String>>(1);

        HashMap<Integer, String> l_indicatorList = null;

        for (int i = 0; i < rowCount; i++) {
            l_vctRow = new Vector<String>(1);
            l_vctRow.add(m_testResultData.get(i).getResName());
            l_vctRow.add(m_testResultData.get(i).getResult());
            l_vctRow.add(m_testResultData.get(i).getFailedReason());
            l_indicatorList = m_testResultData.get(i).getIndicatorList();

            for (int j = 0; j < m_indicatorIdList.size(); j++) {
                try {
                    // A value that parses as a float is shown as the IPMS_SVR_SUCCESS text instead
                    // of the number, and any other value is shown unchanged; for example 12.5
                    // becomes the success text while Timeout stays Timeout.
                    Float.parseFloat(l_indicatorList.get(m_indicatorIdList.get(j)));
                    l_vctRow.add(PerfResourceMgr.getInstance().getResString("IPMS_SVR_SUCCESS"));
                } catch (NumberFormatException e) {
                    l_vctRow.add(l_indicatorList.get(m_indicatorIdList.get(j)));
                }
            }
            l_tableData.add(l_vctRow);
        }
        DebugTracer.trace(1, this.getClass().getName(), "getTableData", "Exiting getTableData ");
        return l_tableData;
    }
}
