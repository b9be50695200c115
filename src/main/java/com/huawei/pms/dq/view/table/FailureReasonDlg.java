/*
 * Shows a modal, resizable internal dialog with a read-only, two-column table that pairs each
 * performance indicator with the reason its value failed. The constructor copies the column names
 * and keeps the row model, then initDlg builds everything in order: the empty table model, its
 * rows, the table with renderers, the close-button panel, component names, centring, key bindings,
 * and finally makes the dialog visible. Indicator names are taken from the column names from
 * VALUE_INDEX on and matched by position with the row's performance values. Each error code
 * becomes text through a resource string or the error-code reader. The close button, the frame's
 * close control, Enter and Escape all end in closeWindow.
 */
package com.huawei.pms.dq.view.table;

import com.huawei.pms.dq.datamodel.DataQueryDataForGUIModel;
import com.huawei.pmsutility.common.ErrorCodeReader;
import com.huawei.pmsutility.common.util.PMSFrameworkUtil;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.pmsutility.dq.model.PerformanceValue;
import com.huawei.u2000.component.dialog.BaseInternalDialog;
import com.swimap.iview.templates.extendedtable.ExtendedTable;
import com.swimap.iview.templates.extendedtable.SortableTableModel;
import com.swimap.iview.util.DebugTracer;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.math.BigInteger;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.KeyStroke;
import javax.swing.event.InternalFrameAdapter;
import javax.swing.event.InternalFrameEvent;

/**
 * This class is used to display the failure reason for PerfNa/PerfMiss Values
 */
public class FailureReasonDlg extends BaseInternalDialog {
    private static final long serialVersionUID = 5604840992200262348L;

    /**
     * Column names before this index are not indicators; performance value i belongs to column
     * name i + VALUE_INDEX.
     */
    private static final int VALUE_INDEX = 3;

    /**
     * One column for the indicator name, one for the reason text.
     */
    private static final int NO_OF_COLUMNS = 2;

    private ExtendedTable oFailureTable;

    private SortableTableModel oFailureTableModel;

    private JScrollPane oTableScrollPane;

    private JPanel oButtonPanel;

    private JButton oBtnClose;

    private PerfResourceMgr oResMgr = PerfResourceMgr.getInstance();

    private String[] oStrColumnNames;

    /**
     * Row whose performance values supply the error codes; when null the table is left empty and
     * only a trace is written.
     */
    private transient DataQueryDataForGUIModel oQueryDataGUIModel;

    /**
     * @param strColumnNames
     * @param oDataModel
     */
    public FailureReasonDlg(String[] strColumnNames, DataQueryDataForGUIModel oDataModel) {
        super();
        this.setModal(true);
        PMSFrameworkUtil.setParentWindow(this);
        this.setTitle(oResMgr.getResString("FAILURE_REASON_DIALOG_TITLE"));
        // Cloned so later changes to the caller's array do not alter the indicator names; a null
        // array throws NullPointerException here.
        this.oStrColumnNames = strColumnNames.clone();
        this.oQueryDataGUIModel = oDataModel;
        // Building and showing both happen here, so the dialog is displayed by the time
        // construction finishes.
        initDlg();
    }

    /**
     * Initializes the dialog
     */
    private void initDlg() {
        DebugTracer.trace(1, getClass().getName(), "Initializing Failure Reason Dialog",
                "Enter initDlg");
        this.setLayout(new BorderLayout());
        this.setLocationRelativeTo(PMSFrameworkUtil.getMainFrame());
        this.setModal(true);
        // Closing from the frame's own control goes through closeWindow like every other close
        // path.
        this.addInternalFrameListener(new InternalFrameAdapter() {
            @Override
            public void internalFrameClosing(InternalFrameEvent evt) {
                closeWindow();
            }
        });
        // The table and the button panel must exist before setComponentCodes and the key bindings,
        // which dereference them.
        createFailureTable();
        addButtonPanel();

        this.setComponentCodes();
        this.setResizable(true);
        // The current size becomes the minimum, so the user can enlarge the dialog but not shrink
        // it below this.
        this.setMinimumSize(this.getSize());
        Toolkit oToolkit = Toolkit.getDefaultToolkit();
        Dimension oScreenSize = oToolkit.getScreenSize();
        // Centres on the screen, replacing the location set relative to the main frame: a
        // 1920x1080 screen and a 400x300 dialog give x = 760, y = 390.
        int x = (oScreenSize.width - this.getWidth()) / 2;
        int y = (oScreenSize.height - this.getHeight()) / 2;
        setLocation(x, y);
        // Both bindings are registered on the table with WHEN_FOCUSED, so Enter and Escape close
        // the dialog only while the table has focus.
        this.handleEnterButtonPressed();
        this.handleEscButtonPressed();
        this.setVisible(true);

        DebugTracer.trace(1, getClass().getName(), "Initializing Failure Reason dialog",
                "Exiting initDlg");

    }

    /**
     * Creates the panel holding the close button
     */
    private void addButtonPanel() {
        // Create panel for button
        oButtonPanel = new JPanel();
        oButtonPanel.setLayout(new FlowLayout(FlowLayout.CENTER));
        // Close button creation
        oBtnClose = new JButton(oResMgr.getResString("FailureReasonDlg_Close"));
        oBtnClose.setPreferredSize(new Dimension(80, 21));
        oBtnClose.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                closeWindow();
            }
        });
        oButtonPanel.add(oBtnClose);
        oButtonPanel.setSize(new Dimension(400, 50));
        add(oButtonPanel, BorderLayout.SOUTH);

    }

    /**
     * Closes the window.
     * 
     * @return true
     */
    public boolean closeWindow() {
        // Disposes the dialog and drops the scroll pane reference; the result is true in every
        // case.
        dispose();
        oTableScrollPane = null;
        return true;
    }

    /**
     * setComponentCodes method sets the names of each and every component in
     * the GUI with a specific code.
     * 
     */
    private void setComponentCodes() {
        //set code for Table
        oFailureTable.setName(PerfResourceMgr.getInstance().getResString("PMS_FAILUREDIALOG_m_deviceTable"));
        //set code for Scroller Pane.
        oTableScrollPane.setName(PerfResourceMgr.getInstance().getResString("PMS_FAILUREDIALOG_m_oTableScrollPane"));
        //set code for Button panel.
        oButtonPanel.setName(PerfResourceMgr.getInstance().getResString("PMS_FAILUREDIALOG_m_buttonPanel"));
        //set code for close button
        oBtnClose.setName(PerfResourceMgr.getInstance().getResString("PMS_FAILUREDIALOG_m_btnClose"));
        //set code for dialog.
        this.setName(PerfResourceMgr.getInstance().getResString("PMS_FAILUREDIALOG"));
    }

    /**
     * Creates the failure table.
     */
    private void createFailureTable() {
        DebugTracer.trace(1, getClass().getName(), "createFailureTable",
                "Entering createFailureTable");
        this.createDeviceTableModel();
        // A runtime failure while filling rows is only traced; because rows are added only at the
        // end of populateFailureModel, the dialog then opens with an empty table.
        try {
            this.populateFailureModel();
        } catch (RuntimeException e) {
            DebugTracer.trace(e);
        }
        oFailureTable = new ExtendedTable(oFailureTableModel);
        // Renderers need the table's column model, so they are set only after the table is built
        // from the model.
        setRenderers();
        oTableScrollPane = new JScrollPane();
        oTableScrollPane.setViewportView(oFailureTable);
        this.add(oTableScrollPane, BorderLayout.CENTER);
        oFailureTable.setRowSelectionAllowed(false);
        oFailureTable.setRowHeight(21);
        oFailureTable.getTableHeader().setResizingAllowed(false);
        oFailureTable.getTableHeader().setReorderingAllowed(false);
        oFailureTable.setFocusable(true);
        DebugTracer.trace(1, getClass().getName(), "createFailureTable",
                "Exiting createFailureTable");

    }

    /**
     * Sets the column renderers
     */
    private void setRenderers() {
        // Both columns use JTableTextRenderer, which shows "--" for a cell whose text is the
        // integer -1.
        oFailureTable.getColumnModel().getColumn(0).setCellRenderer(new JTableTextRenderer());
        oFailureTable.getColumnModel().getColumn(1).setCellRenderer(new JTableTextRenderer());
    }

    /*
     * Table model whose cells are never editable
     */
    static class DeviceSortableTableModel extends SortableTableModel {
        private static final long serialVersionUID = 4480794172698995621L;

        DeviceSortableTableModel(Object[] columnNames, int rowCount) {
            super(columnNames, rowCount);
        }

        @Override
        public boolean isCellEditable(int row, int column) {
            // Every cell is read-only, whatever the row or column.
            return false;
        }

    }

    /**
     * Creates the empty model with the indicator and reason columns
     */
    private void createDeviceTableModel() {

        String[] strColumnNames = { PerfResourceMgr.getInstance().getResString("Indicator"),
                PerfResourceMgr.getInstance().getResString("Reason") };
        // Starts with zero rows; populateFailureModel appends them.
        oFailureTableModel = new FailureReasonDlg.DeviceSortableTableModel(strColumnNames, 0);
    }

    /**
     * This method populate the model for the table from the fetched data
     */
    private void populateFailureModel() {
        DebugTracer.trace(1, getClass().getName(), "populateFailureModel",
                "Entering populateFailureModel");
        PerformanceValue oPerformanceValue = null;
        if (null != oQueryDataGUIModel) {
            List<PerformanceValue> oPerformanceValueLst = oQueryDataGUIModel.getPerformanceData().getPerValueList();
            int iPerfValueSize = oPerformanceValueLst.size();
            // Row count is the smaller of the indicator count and the value count: 8 column names
            // give 5 indicators, so 3 values give 3 rows and 7 values give 5 rows.
            int iRowSize = oStrColumnNames.length - VALUE_INDEX;
            if (iRowSize >= iPerfValueSize) {
                iRowSize = iPerfValueSize;
            }

            Object[][] oData = new Object[iRowSize][NO_OF_COLUMNS];

            // Uses the same bound as the array size, so every row of oData is filled.
            for (int i = 0; i < (oStrColumnNames.length - VALUE_INDEX) && i < iPerfValueSize; i++) {
                oData[i][0] = oStrColumnNames[i + VALUE_INDEX];
                oPerformanceValue = oPerformanceValueLst.get(i);
                int iErrorCode = oPerformanceValue.getErrorCode();
                // V8 error code: the value could not be obtained
                if (iErrorCode == 1074200737) {
                    oData[i][1] = PerfResourceMgr.getInstance().getResString("V8NotGetValue");
                } else {
                    // Any other code is widened to BigInteger and looked up for its description
                    // text.
                    oData[i][1] = ErrorCodeReader.getInstance().getErrorDesc(BigInteger.valueOf(iErrorCode));
                }
            }

            // All rows are appended in one call once the array is complete.
            oFailureTableModel.addRows(oData);

        } else {
            DebugTracer.trace(PerfResourceMgr.getInstance().getResString("EMPTY_DEVICE_MODEL"));
        }
        DebugTracer.trace(1, getClass().getName(), "populateDeviceModel",
                "Exiting populateDeviceModel");
    }

    /**
     * This method handles the Enter button pressed
     */
    private void handleEnterButtonPressed() {
        // Handle the Enter Key
        ActionListener oEnterKeyHandler = createActionListenerForKey();
        // Enter with no modifiers closes the dialog just as Escape does.
        KeyStroke oEscKeyStroke = KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0);
        registerKeyBoardActionFor(oEscKeyStroke, oEnterKeyHandler);
    }

    /**
     * This method handles the ESC button pressed
     */
    private void handleEscButtonPressed() {
        // Handle the ESC Key
        ActionListener oEscKeyHandler = createActionListenerForKey();
        KeyStroke oEscKeyStroke = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0);
        registerKeyBoardActionFor(oEscKeyStroke, oEscKeyHandler);
    }

    /**
     * This method registers key will certain action
     * 
     * @param oKeyStroke
     * @param oKeyHandler
     */
    private void registerKeyBoardActionFor(KeyStroke oKeyStroke, ActionListener oKeyHandler) {
        this.oFailureTable.registerKeyboardAction(oKeyHandler, oKeyStroke, JComponent.WHEN_FOCUSED);
    }

    /**
     * This method creates the listener that closes the dialog
     * 
     * @return
     */
    private ActionListener createActionListenerForKey() {
        // Each call builds a new listener, so Enter and Escape get separate instances with the
        // same behaviour.
        ActionListener oEscKeyHandler = new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent actionEvent) {
                closeWindow();
            }
        };
        return oEscKeyHandler;
    }

}
