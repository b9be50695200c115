/*
 * Shows a modal internal dialog that lists schedule policies in a sortable two-column table above
 * a panel of monitor instances for the selected policy, with New, Modify, Delete and Close
 * buttons. The constructor builds the panels, table, buttons and selection wiring, then loads rows
 * from the controller singleton and selects the first row, which makes the selection listener ask
 * the lower panel to query that policy's schedule ID. New and Modify open a create/modify dialog
 * that has this dialog registered as its listener, and updateRow applies created or changed
 * policies to the table. Delete sends the selected IDs in one request and lists a result for each
 * selected row, removing the rows that succeeded. Buttons follow the row count, the selection size
 * and the user's operation privileges, and close releases the panel, model and table before
 * disposing the dialog.
 */
package com.huawei.pms.schedulepolicy.view;

import java.util.Vector;
import com.huawei.pms.common.util.PerfCommonUtil;
import com.huawei.pms.common.util.PerfProgressTableData;
import com.huawei.pms.mainmodule.PerfModule;
import com.huawei.pms.monitortemplate.view.common.PMSOperationInfoDlg;
import com.huawei.pms.schedulepolicy.controller.SchPolicyMgmtController;
import com.huawei.pms.schedulepolicy.data.SchePolicyDataModel;
import com.huawei.pms.schedulepolicy.data.SchedulePolicyTableModel;
import com.huawei.pmsutility.common.ErrorCodeReader;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.asngen.schedulepolicy.AsnDeleteSchedule;
import com.huawei.pmsutility.common.asngen.schedulepolicy.AsnDeleteScheduleRespList;
import com.huawei.pmsutility.common.asngen.schedulepolicy.AsnScheduleIds;
import com.huawei.pmsutility.common.asngen.schedulepolicy.AsnSchedulePolicyResp;
import com.huawei.pmsutility.common.resource.PerfHelpFileResourceMgr;
import com.huawei.pmsutility.common.util.CommonUtility;
import com.huawei.pmsutility.common.util.PMSFrameworkUtil;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.u2000.component.dialog.BaseInternalDialog;
import com.swimap.iview.framework.util.FrameworkUtilities;
import com.swimap.iview.framework.windowmanagement.InternalFrame;
import com.swimap.iview.templates.extendedtable.ExtendedTable;
import com.swimap.iview.templates.extendedtable.SortButtonRenderer;
import com.swimap.iview.util.DebugTracer;
import com.swimap.iview.util.exutils.XYConstraints;
import com.swimap.iview.util.exutils.XYLayout;
import com.swimap.iview.util.helpmanagement.HelpManager;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.math.BigInteger;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.DefaultListSelectionModel;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.KeyStroke;
import javax.swing.ListSelectionModel;
import javax.swing.ScrollPaneConstants;
import javax.swing.event.InternalFrameAdapter;
import javax.swing.event.InternalFrameEvent;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.TableColumn;

/**
 * This is the main class for the Schedule Policy management dialog box.
 */

public class SchedulePolicyDlg extends BaseInternalDialog {

    private static final long serialVersionUID = -5556635197047952294L;

    /**
     * Model column indices that setSizeOnColumnAndRow uses to give the name column and the
     * schedule column their preferred widths.
     */
    private static final int SCHEDULE_NAME_COLUMN = 0;
    private static final int SCHEDULE_COLUMN = 1;

    private JPanel m_oButtonPanel;

    /**
     * Static so that setNewButtonFocused can reach it without an instance; every call to
     * initButtons replaces it, so it always refers to the New button of the most recently built
     * dialog.
     */
    private static JButton m_oNewButton;
    private ExtendedTable m_oScheduleMgmtResultTable = null;
    private SchedulePolicyTableModel m_scheduleMgmtResultTableModel = null;
    private JScrollPane m_oTableScrollPane;
    private JPanel m_oPanel;
    private JButton m_oDeleteButton;
    private JButton m_oClosButton;
    private JButton m_oModifyButton;

    private PerfResourceMgr m_ResMgr = PerfResourceMgr.getInstance();

    /**
     * Row index captured by modifyAction; when updateRow is called with isModify true it replaces
     * the model entry at this index, so the index must still point at the edited row when the
     * change is reported back.
     */
    private int m_iRowToModify;
    /**
     * Controller singleton that deleteAction uses to send the delete request; close sets it to
     * null.
     */
    private transient SchPolicyMgmtController l_SchePolicyControlle = SchPolicyMgmtController
            .getInstance();
    private transient SortButtonRenderer m_oSortButtonRenderer = null;

    /* Monitor instance table panel of the selected schedule policy */
    private SchPolicyMonitorInstanceTablePanel m_oMainTablePanel;

    /**
     * Schedule ID of the policy whose monitor instances were last queried in the lower panel; it
     * stays -1 until a query runs and is what getSelectedScheduleID returns.
     */
    private int m_ScheduleID = -1;
    /**
     * Index of the row the selection listener last queried while m_sendQuery was armed; a
     * selection event for the same index skips that branch.
     */
    private int m_RowID = -1;
    /**
     * Armed by a key release on the table, a mouse release on the table, and by updateRow when a
     * policy is created; the selection listener reads it and resets it to false on every selection
     * event.
     */
    private boolean m_sendQuery = false;

    /**
     * Order matters here: initDlg creates m_oPanel and m_oButtonPanel, which createTable and the
     * layout below fill; the monitor panel must exist before populateTableRows calls it; the
     * selection model is replaced before the listener is attached. A PerfException rethrown by
     * populateTableRows leaves this constructor.
     */
    public SchedulePolicyDlg() throws PerfException {

        initDlg();

        m_oMainTablePanel = new SchPolicyMonitorInstanceTablePanel(this);

        createTable();
        initButtons();

        setSelectionIntervalForTable();
        setTableRowActionListener();

        JSplitPane splitpanel = new JSplitPane(JSplitPane.VERTICAL_SPLIT);
        JPanel topPanel = new JPanel(new GridBagLayout());
        // The button column sits at gridx 1 and the table panel at gridx 0; a gridwidth or
        // gridheight of 0 equals GridBagConstraints.REMAINDER.
        topPanel.add(m_oButtonPanel, new GridBagConstraints(1, 0, 0, 0, 1, 1,
                GridBagConstraints.NORTHEAST, GridBagConstraints.VERTICAL,
                new Insets(0, 0, 10, 10), 0, 0));
        // The 105-pixel right inset leaves a margin beside the 84-pixel-wide button column, and
        // BOTH fill lets the table panel take the remaining space.
        topPanel.add(m_oPanel, new GridBagConstraints(0, 0, 0, 1, 1, 1,
                GridBagConstraints.NORTHEAST, GridBagConstraints.BOTH,
                new Insets(0, 10, 10, 105), 0, 0));

        // Rows are loaded before the split pane is assembled; selecting the first row here already
        // triggers the lower panel's first query.
        populateTableRows();

        splitpanel.setTopComponent(topPanel);
        splitpanel.setBottomComponent(m_oMainTablePanel);
        // Divider position comes from the 753x501 size set in initDlg: 501 / 2.5 = 200.4,
        // truncated to 200 pixels for the upper part.
        splitpanel.setDividerLocation((int) (this.getHeight() / 2.5));
        splitpanel.setOneTouchExpandable(true);

        this.add(splitpanel);
        // The initial 753x501 size becomes the minimum, so the dialog can be enlarged but not
        // shrunk below its starting size.
        this.setMinimumSize(this.getSize());
        this.setResizable(true);

        setComponentCodes();

        // Registers the schedule policy management help topic on the root pane; createTable had
        // already registered a query help topic on the same pane before this call.
        HelpManager
                .getInstance()
                .enableHelpKey(
                        this.getRootPane(),
                        PerfHelpFileResourceMgr.getInstance().getHelpResource(
                                "Performance_Schedule_Policy_management"));

        this.setModal(true);

        PMSFrameworkUtil.setParentWindowForInternalDialog(this);

    }

    /**
     * Focuses the New button of the latest dialog, because the button field is shared across
     * instances.
     */
    public static void setNewButtonFocused() {
        m_oNewButton.requestFocusInWindow();
    }

    private void setComponentCodes() {
        // Gives each component a name taken from resource strings; this must run after createTable
        // and initButtons, since it dereferences the fields they create.
        m_oClosButton.setName(m_ResMgr.getResString("PMS_SCHEDULEPOLICYDLG_ClosButton"));

        m_oDeleteButton.setName(m_ResMgr.getResString("PMS_SCHEDULEPOLICYDLG_DeleteButton"));

        m_oMainTablePanel.setName(m_ResMgr.getResString("PMS_SCHEDULEPOLICYDLG_MainTablePanel"));

        m_oModifyButton.setName(m_ResMgr.getResString("PMS_SCHEDULEPOLICYDLG_ModifyButton"));

        m_oNewButton.setName(m_ResMgr.getResString("PMS_SCHEDULEPOLICYDLG_NewButton"));

        m_oTableScrollPane
                .setName(m_ResMgr.getResString("PMS_SCHEDULEPOLICYDLG_TableScrollPane"));

        this.setName(m_ResMgr.getResString("PMS_SCHEDULEPOLICYDLG"));
    }

    /**
     * method that creates and populates the table.
     */
    private void createTable() {
        
        // Builds the two-column model and the ExtendedTable on it, binds Tab, sets sizes, makes
        // every header a sort button, and places the table in a scroll pane inside m_oPanel, which
        // initDlg must already have created.
        DebugTracer.trace(1, this.getClass().getName(), "createTable",
                "enter init");

        HelpManager
                .getInstance()
                .enableHelpKey(this.getRootPane(),
                        PerfHelpFileResourceMgr.getInstance().getHelpResource(
                                "QUERY_SCHEDULE_POLICY"));

        // Header texts come from resources; the array length also drives the sort-setup loop
        // below, so it must match the model's column count.
        String[] columnNames = { m_ResMgr.getResString("Schedule_Name"),
                m_ResMgr.getResString("Schedule") };

        m_oSortButtonRenderer = new SortButtonRenderer();

        m_scheduleMgmtResultTableModel = new SchedulePolicyTableModel(
                columnNames);

        
        m_oScheduleMgmtResultTable = new ExtendedTable(
                m_scheduleMgmtResultTableModel); 

        tabkeyAction();

        setSizeOnColumnAndRow();

        m_oScheduleMgmtResultTable.getTableHeader().setReorderingAllowed(false);

        // Each column gets the shared sort renderer and is made sortable; setSortableClickCount(1)
        // below makes a single header click sort.
        for (int i = 0; i < columnNames.length; i++) {
            m_oScheduleMgmtResultTable.getColumnModel().getColumn(i)
                    .setHeaderRenderer(m_oSortButtonRenderer);
            m_oScheduleMgmtResultTable.setColumnSortable(i, true);
        }
        m_oScheduleMgmtResultTable.setSortableClickCount(1);
        m_oScheduleMgmtResultTable.setColumnSelectionAllowed(false);
        m_oScheduleMgmtResultTable.setRowSelectionAllowed(true);
        
        // Scroll bars appear only when the rows or the 600 pixels of preferred column width
        // overflow the view.
        m_oTableScrollPane = new JScrollPane(
                m_oScheduleMgmtResultTable,
                ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED,
                ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        
        // The scroll pane fills m_oPanel in both directions with a 10-pixel top margin.
        m_oPanel.add(m_oTableScrollPane, new GridBagConstraints(0, 0, 0, 0, 1,
                1, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH,
                new Insets(10, 0, 0, 0), 0, 0));
        
        

        m_oScheduleMgmtResultTable.repaint();

        /* Popup Listener */
        m_oScheduleMgmtResultTable.addMouseListener(new TablePopupListener(
                m_oScheduleMgmtResultTable));

        // Every key release on the table arms m_sendQuery; the selection listener consumes the
        // flag and resets it on its next event.
        m_oScheduleMgmtResultTable.addKeyListener(new KeyListener() {
            public void keyPressed(KeyEvent e) {
            }

            public void keyReleased(KeyEvent e) {
                m_sendQuery = true;
            }

            public void keyTyped(KeyEvent e) {
            }
        });

        DebugTracer.trace(1, this.getClass().getName(), "createTable",
                "CreateTable-Exit");

    }

    private void tabkeyAction() {

        // Tab moves the selection down one row; on the last row, or when the table is empty, it
        // moves focus to the New button instead. Example: with 3 rows, Tab from row 1 selects row
        // 2 and Tab from row 2 focuses New; with no selection getSelectedRow is -1, so Tab selects
        // row 0.
        Action tabKeyAction = new AbstractAction() {

            private static final long serialVersionUID = 6966734353747209604L;

            public void actionPerformed(ActionEvent actionEvent) {

                int i = m_oScheduleMgmtResultTable.getSelectedRow();
                if ((i == m_oScheduleMgmtResultTable.getRowCount() - 1)
                        || (m_oScheduleMgmtResultTable.getRowCount() == 0)) {
                    m_oNewButton.requestFocusInWindow();
                } else {
                    m_oScheduleMgmtResultTable.setRowSelectionInterval(i + 1, i + 1);
                }
            }
        };
        KeyStroke stroke = KeyStroke.getKeyStroke(KeyEvent.VK_TAB, 0);
        // Binding Tab in the WHEN_ANCESTOR_OF_FOCUSED_COMPONENT map replaces the table's own Tab
        // binding in that map with the action above.
        m_oScheduleMgmtResultTable.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(
                stroke, "tabKeyAction");
        m_oScheduleMgmtResultTable.getActionMap().put("tabKeyAction",
                tabKeyAction);
    }

    /**
     * To get the selected and deselected rows
     */
    private void setTableRowActionListener() {

        // Must run after setSelectionIntervalForTable, which installs a new selection model; a
        // listener added to the replaced model would never fire.
        m_oScheduleMgmtResultTable.getSelectionModel().addListSelectionListener(
                oListSelectionListener);
    }

    /**
     * Created by a field initializer, which runs before the constructor body, so it already exists
     * when setTableRowActionListener registers it.
     */
    private transient ListSelectionListener oListSelectionListener = new ListSelectionListener() {

        private int[] selectedRows = null;
        private int previousRowID = -1;

        // Uses the lowest selected index. If it differs from m_RowID and m_sendQuery is armed, it
        // stores the index in m_RowID and queries the lower panel for that row's schedule;
        // otherwise, when the model has rows, it queries the same index without updating m_RowID.
        // Afterwards it refreshes buttons, disarms the flag, and sets the panel's change status to
        // true only when exactly one policy exists.
        public void valueChanged(ListSelectionEvent e) {
            selectedRows = m_oScheduleMgmtResultTable.getSelectedRows();
            if (selectedRows.length > 0) {

                previousRowID = selectedRows[0];
                if ((m_RowID != previousRowID) && m_sendQuery) {
                    m_RowID = previousRowID;

                    // Rows are stored as SchePolicyDataModel objects directly in the data vector
                    // (see populateTableRows), so each element is cast back; the intermediate
                    // Object cast lets the compiler accept the conversion from the vector's
                    // declared element type.
                    SchePolicyDataModel l_serverResPolicy = (SchePolicyDataModel) (Object) m_scheduleMgmtResultTableModel
                            .getDataVector().get(m_RowID);
                    if (l_serverResPolicy != null) {
                        m_ScheduleID = l_serverResPolicy.getScheduleID();
                        m_oMainTablePanel.initialQueryTableDatas(m_ScheduleID);
                    }

                } else if (m_scheduleMgmtResultTableModel.getDataVector().size() > 0) {

                    SchePolicyDataModel l_serverResPolicy = (SchePolicyDataModel) (Object) m_scheduleMgmtResultTableModel
                            .getDataVector().get(previousRowID);

                    m_ScheduleID = l_serverResPolicy.getScheduleID();

                    m_oMainTablePanel.initialQueryTableDatas(m_ScheduleID);
                }
            }
            enableAndDisableButtons();
            m_sendQuery = false;
            // Example: with one policy in the model the change status is true; with zero, two or
            // more it is false.
            if (m_scheduleMgmtResultTableModel.getDataVector().size() == 1) {
                m_oMainTablePanel.setChangeStatus(true);
            } else {
                m_oMainTablePanel.setChangeStatus(false);
            }
        }
    };

    /**
     * makes buttons enable/disable dynamically
     */
    public void enableAndDisableButtons() {
        // With two or more rows selected, only Modify is disabled. With zero or one row, New and
        // Modify are each first enabled and then disabled again when the user lacks privilege
        // 32258 or 32259 respectively, so their final state equals the privilege check. Delete
        // keeps the state last set elsewhere.
        int l_iNoOfRowSelected[] = m_oScheduleMgmtResultTable
                .getSelectedRows();
        // If more than 1 row is selected ...
        // Disabling Modify Button
        if (1 < l_iNoOfRowSelected.length) {
            m_oModifyButton.setEnabled(false);
        } else {
            m_oNewButton.setEnabled(true);
            if (!(PerfModule.getInstance()
                    .hasUserOperationPrivilege(32258))) {
                m_oNewButton.setEnabled(false);
            }
            
            // Enabling the Modify button only with the modify privilege
            m_oModifyButton.setEnabled(true);
            if (!(PerfModule.getInstance()
                    .hasUserOperationPrivilege(32259))) {
                m_oModifyButton.setEnabled(false);
            }
        }
    }

    /**
     * param none To set the column width of the table.
     */
    private void setSizeOnColumnAndRow() {

        // Called from createTable once the table exists; rows are 21 pixels high and both columns
        // prefer 300 pixels.
        m_oScheduleMgmtResultTable.setRowHeight(21);
        TableColumn col0 = m_oScheduleMgmtResultTable.getColumnModel()
                .getColumn(SCHEDULE_NAME_COLUMN);
        TableColumn col1 = m_oScheduleMgmtResultTable.getColumnModel()
                .getColumn(SCHEDULE_COLUMN);

        col0.setPreferredWidth(300);
        col1.setPreferredWidth(300);

    }

    /**
     * method to initialize the Schedule Policy dialog.
     */
    private void initDlg() {
        
        // Sets the frame layout and the 753x501 size the constructor later uses for the divider
        // and minimum size, and creates the two panels that createTable and initButtons fill.
        DebugTracer.trace(1, this.getClass().getName(),
                "Initializing Dla", "enter initDlg");
        this.setLayout(new BorderLayout());
        setSize(753, 501);
        setLocationRelativeTo(PMSFrameworkUtil.getMainFrame());
        setTitle(m_ResMgr.getResString("SCHEDULE_POLICY"));

        m_oPanel = new JPanel();
        m_oPanel.setLayout(new GridBagLayout());

        m_oButtonPanel = new JPanel();
        m_oButtonPanel.setLayout(new XYLayout());

        // Escape runs close, the same cleanup used by the Close button and by closing the frame.
        Action escapeKeyAction = new AbstractAction() {

            private static final long serialVersionUID = 4578701569282039480L;

            public void actionPerformed(ActionEvent actionEvent) {
                close();
            }

        };

        KeyStroke stroke = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0);
        // The key is bound under two focus conditions, ancestor-of-focused and in-focused-window,
        // both pointing to one action name in the root pane's action map.
        this.rootPane
                .getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT)
                .put(stroke, "escapeKeyReleased");
        this.rootPane.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW)
                .put(stroke, "escapeKeyReleased");
        this.rootPane.getActionMap().put("escapeKeyReleased", escapeKeyAction);

        // Closing the frame from its title bar also runs close, so the panel and model are
        // released on every closing path shown here.
        addInternalFrameListener(new InternalFrameAdapter() {
            public void internalFrameClosing(InternalFrameEvent e) {
                close();
            }
        });
        DebugTracer.trace(1, this.getClass().getName(),
                "Initializing Dla", "Exiting initDlg");
    }

    /**
     * method to initialize the buttons on the dialog.
     */
    private void initButtons() {
        // New depends only on privilege 32258; Modify and Delete start disabled and are enabled
        // later by populateTableRows according to row count and privileges. Buttons are 84x21 at x
        // 0, placed 31 pixels apart vertically (y = 10, 41, 72, 103).
        DebugTracer.trace(1, this.getClass().getName(),
                "Initializing Buttons", "Enter initButtons");

        // /////////////// NEW BUTTON//////////////////////////
        m_oNewButton = new JButton();
        m_oNewButton.setText(m_ResMgr.getResString("SchedulePolicyDlg.New"));
        m_oNewButton.setMnemonic('C');
        m_oNewButton.setEnabled(true);
        if (!(PerfModule.getInstance().hasUserOperationPrivilege(
                32258))) {
            m_oNewButton.setEnabled(false);
        }

        // /////////////// MODIFY BUTTON//////////////////////////
        m_oModifyButton = new JButton();
        m_oModifyButton.setText(m_ResMgr.getResString("SchedulePolicyDlg.Modify"));
        m_oModifyButton.setMnemonic('M');
        m_oModifyButton.setEnabled(false);

        // /////////////// DELETE BUTTON//////////////////////////
        m_oDeleteButton = new JButton();
        m_oDeleteButton.setText(m_ResMgr.getResString("SchedulePolicyDlg.Delete"));
        m_oDeleteButton.setMnemonic('D');
        m_oDeleteButton.setEnabled(false);

        m_oClosButton = new JButton();
        m_oClosButton.setText(m_ResMgr.getResString("CLOSE_BUTTON"));
        m_oClosButton.setEnabled(true);

        // ////////Add Buttons to the Panel

        m_oButtonPanel.add(m_oNewButton, new XYConstraints(0, 10, 84, 21));
        m_oButtonPanel.add(m_oModifyButton, new XYConstraints(0, 41, 84, 21));
        m_oButtonPanel.add(m_oDeleteButton, new XYConstraints(0, 72, 84, 21));
        m_oButtonPanel.add(m_oClosButton, new XYConstraints(0, 103, 84, 21));

        // All four buttons share one listener, which dispatches on the event source.
        m_oNewButton.addActionListener(actionListener);
        m_oDeleteButton.addActionListener(actionListener);
        m_oModifyButton.addActionListener(actionListener);
        m_oClosButton.addActionListener(actionListener);

        DebugTracer.trace(1, this.getClass().getName(),
                "Initializing Buttons", "Exiting initButtons");
    }

    /**
     * Used to determine the button clicked and perform action accordingly
     */
    private transient ActionListener actionListener = new ActionListener() {

        // Compares the source with each button field; a PerfException from deleteAction becomes an
        // error dialog showing its message and error code.
        public void actionPerformed(ActionEvent actionEvent) {
            if (actionEvent.getSource() == m_oNewButton) {
                newAction();
            } else if (actionEvent.getSource() == m_oDeleteButton) {
                try {
                    deleteAction();
                } catch (PerfException e) {
                    CommonUtility.showErrorMsgDlg(e.getMessage(),
                            e.getErrorCode());
                }
            } else if (actionEvent.getSource() == m_oModifyButton) {
                modifyAction();
            } else if (actionEvent.getSource() == m_oClosButton) {
                close();
            }
        }
    };

    /**
     * method called when the create button is clicked.
     **/
    private void newAction() {

        // Opens the create/modify dialog in create mode, centred on this dialog, with this dialog
        // registered as its listener.
        DebugTracer.trace(1, this.getClass().getName(),
                "Creating new schedule policy", "enter newAction");

        SchPolicyCreateModifyDialog l_modifyPolicy = new SchPolicyCreateModifyDialog(
                this, m_ResMgr.getResString("CREATE_NEW_SCHEDULE_POLICY"));
        l_modifyPolicy.setLocationRelativeTo(this);
        l_modifyPolicy.addListener(SchedulePolicyDlg.this);
        l_modifyPolicy.setIsModify(false);
        l_modifyPolicy.setVisible(true);
        DebugTracer.trace(1, this.getClass().getName(),
                "Creating new schedule policy", "Exiting newAction");
    }

    /**
     * method called when the delete button is clicked.
     **/

    private void deleteAction() throws PerfException {

        // Aborts with a message when nothing is selected, then asks for confirmation, collects the
        // schedule ID of each selected row, sends them in one request, and lets
        // deleteOperationInfoDialog report and remove rows. A request failure shows an error over
        // the desktop's first component and returns without changing the table.
        DebugTracer.trace(1, this.getClass().getName(),
                "Deleting schedule policy", "enter deleteAction");
        int[] iselectedRows = m_oScheduleMgmtResultTable.getSelectedRows();

        if ((null == iselectedRows) || (0 == iselectedRows.length)) {

            CommonUtility.showErrorMsgDlg(this, PerfResourceMgr.getInstance()
                    .getResString("Select_the_Schedule_Names_to_Delete"));
            return;
        } else {
            // The initial YES value is overwritten; only NO and CLOSED abort, so any other answer
            // continues with the delete.
            int l_iconfirm = JOptionPane.YES_OPTION;
            l_iconfirm = CommonUtility.showConfirmMsgDlg(this,
                    m_ResMgr.getResString("Do_You_Want_to_Delete_the_Selected_Schedule_Name(s)"));

            if (JOptionPane.NO_OPTION == l_iconfirm) {
                return;
            }

            if (JOptionPane.CLOSED_OPTION == l_iconfirm) {

                return;
            }

            int isize = iselectedRows.length;
            SchePolicyDataModel l_scheDeleteData = null;
            AsnScheduleIds asnScheDuleIDs = new AsnScheduleIds();
            int l_iScheduleIDS = 0;
            // Example: selected rows {0, 2} holding schedule IDs 7 and 9 give a request carrying
            // the IDs 7 and 9 as BigInteger values.
            for (int i = 0; i < (isize); i++) {
                l_scheDeleteData = (SchePolicyDataModel) (Object) m_scheduleMgmtResultTableModel
                        .getDataVector().get(iselectedRows[i]);
                l_iScheduleIDS = l_scheDeleteData.getScheduleID();
                asnScheDuleIDs.add(BigInteger.valueOf(l_iScheduleIDS));

            }
            AsnDeleteSchedule l_schDeleteIDS = new AsnDeleteSchedule();
            l_schDeleteIDS.setScheduleIDs(asnScheDuleIDs);
            AsnDeleteScheduleRespList l_DeleteRes;

            try {
                l_DeleteRes = l_SchePolicyControlle                        .deleteSchedulePolicy(l_schDeleteIDS);
            } catch (PerfException e) {
                CommonUtility
                        .showErrorMsgDlg(FrameworkUtilities.getWindowManager()
                                .getDesktopPane().getComponent(0),
                                e.getMessage(), e.getErrorCode());
                return;
            }
            deleteOperationInfoDialog(l_DeleteRes);
            // When the deletions emptied the table, the lower panel's query button is disabled.
            int iRowCount = m_scheduleMgmtResultTableModel.getRowCount();
            if (0 == iRowCount) {
                m_oMainTablePanel.updateQueryButtonStatus(false);
            }

            DebugTracer.trace(1, this.getClass().getName(),
                    "Deleting schedule policy", "Exiting deleteAction");
        }
    }

    private void deleteOperationInfoDialog(
            AsnDeleteScheduleRespList l_DeleteRes) {
        // Reads the selection again, which still matches what deleteAction used. The selected
        // models are copied out first, because removing rows later shifts indices. For each one,
        // an entry with the same ID in the response marks a failure and supplies the error text;
        // no entry means success and the row is removed. Example: response lists only ID 9, so
        // policy 7 shows Success and leaves the table while policy 9 shows its error description.
        int[] iselectedRows = m_oScheduleMgmtResultTable.getSelectedRows();
        int isize = iselectedRows.length;
        String[] arrDetailTableCol = {
                m_ResMgr.getResString("Schedule_Name"),
                m_ResMgr.getResString("Reason") };
        PMSOperationInfoDlg oOperInfoDlg = new PMSOperationInfoDlg(
                (InternalFrame) FrameworkUtilities.getWindowManager()
                        .getActiveWindow(), m_ResMgr
                        .getResString("DELETE_OPERATION_DETAILS"),
                arrDetailTableCol);
        SchePolicyDataModel[] oDataModel = new SchePolicyDataModel[isize];
        AsnSchedulePolicyResp oAsnRes = null;
        for (int index = 0; index < isize; index++) {
            oDataModel[index] = new SchePolicyDataModel();
            oDataModel[index] = (SchePolicyDataModel) (Object) m_scheduleMgmtResultTableModel
                    .getDataVector().get(iselectedRows[index]);
        }

        for (int index = 0; index < isize; index++) {
            PerfProgressTableData progressData = new PerfProgressTableData();
            boolean bFound = false;

            /* check if the schedule policy delete failed */
            for (int i = 0; i < l_DeleteRes.size(); i++) {
                oAsnRes = l_DeleteRes.get(i);
                int id = oAsnRes.getScheduleID().intValue();

                if (id == oDataModel[index].getScheduleID()) {
                    progressData.setResName(oDataModel[index].getScheduleName());
                    String l_errorMsg = ErrorCodeReader.getInstance().getErrorDesc(oAsnRes.getResult().getErrorCode());
                    progressData.setResult(l_errorMsg);
                    progressData.setFailureReason(l_errorMsg);
                    progressData.setErrorCode(oAsnRes.getResult().getErrorCode().intValue());

                    bFound = true;
                    break;
                }
            }

            /* if the schedule policy delete succeeded */
            if (!bFound) {
                progressData.setResName(oDataModel[index].getScheduleName());
                progressData.setResult(m_ResMgr.getResString("Success"));
                progressData.setFailureReason(m_ResMgr.getResString("Success"));
                progressData.setErrorCode(0);
                // Remove this node from the Vector(Data Model)
                int iRowCount = m_scheduleMgmtResultTableModel.getRowCount();
                for (int i = 0; i < iRowCount; i++) {
                    int id = ((SchePolicyDataModel) (Object) m_scheduleMgmtResultTableModel
                            .getDataVector().get(i)).getScheduleID();
                    if (id == oDataModel[index].getScheduleID()) {
                        m_scheduleMgmtResultTableModel.removeRow(i);
                        // After a removal the lower panel is re-queried for whichever row is now
                        // selected; with no selection getSelectedRow returns -1 and no query is
                        // made.
                        int selectedRow = m_oScheduleMgmtResultTable.getSelectedRow();
                        SchePolicyDataModel l_serverResPolicy = null;
                        if (selectedRow != -1) {
                            l_serverResPolicy = (SchePolicyDataModel) (Object) m_scheduleMgmtResultTableModel.getDataVector().get(selectedRow);
                        }
                        if (l_serverResPolicy != null) {
                            m_ScheduleID = l_serverResPolicy.getScheduleID();
                            m_oMainTablePanel.initialQueryTableDatas(m_ScheduleID);
                        }
                        break;
                    }
                }
                // refresh the Table
                m_oScheduleMgmtResultTable.updateUI();
                m_oScheduleMgmtResultTable.repaint();
            }

            oOperInfoDlg.addDetailRow(progressData);
            // After each row, an empty model disables Delete and Modify; otherwise both are set
            // from the user's privileges.
            int iSize = m_scheduleMgmtResultTableModel.getDataVector().size();

            if (0 >= iSize) {

                // Disabling the Delete button
                m_oDeleteButton.setEnabled(false);
                // Disabling the Modify button
                m_oModifyButton.setEnabled(false);

            } else {

                updateButtonState();
            }
        }

        // Shown once, after a detail row has been added for every selected policy.
        oOperInfoDlg.setVisible(true);
    }

    /**
     * method called when the modify button is clicked.
     **/

    private void modifyAction() {

        // getSelectedRow gives the first selected index, or -1 with no selection, which shows a
        // message and returns. Only an explicit YES continues; the row index is stored in
        // m_iRowToModify so that updateRow can replace the same row, and the row's model is passed
        // to the dialog in modify mode.
        DebugTracer.trace(1, this.getClass().getName(),
                "Modifying schedule policy", "enter modifyAction");
        m_iRowToModify = m_oScheduleMgmtResultTable.getSelectedRow();

        if (0 > m_iRowToModify) {
            CommonUtility.showErrorMsgDlg(
                    this,
                    PerfResourceMgr.getInstance().getResString(
                            "ScheduleNameInfo"));
            return;
        } else {
            // The initial NO value is overwritten by the confirmation result.
            int l_iconfirm = JOptionPane.NO_OPTION;
            l_iconfirm = CommonUtility.showConfirmMsgDlg(this,
                    m_ResMgr.getResString("ModifySchInfo"));

            if (JOptionPane.YES_OPTION != l_iconfirm) {
                return;
            } else {
                SchePolicyDataModel l_modifySchedule = (SchePolicyDataModel) (Object) m_scheduleMgmtResultTableModel
                        .getDataVector().get(m_iRowToModify);

                SchPolicyCreateModifyDialog l_modifyPolicy = new SchPolicyCreateModifyDialog(
                        this,
                        m_ResMgr.getResString("MODIFY_SCHEDULE_POLICY"));

                l_modifyPolicy.setLocationRelativeTo(this);
                l_modifyPolicy.setIsModify(true);
                l_modifyPolicy.setValue(l_modifySchedule);
                l_modifyPolicy.addListener(SchedulePolicyDlg.this);

                m_oScheduleMgmtResultTable.updateUI();
                m_oScheduleMgmtResultTable.repaint();
                SchedulePolicyDlg.this.repaint();

                l_modifyPolicy.setVisible(true);
            }
        }
        DebugTracer.trace(1, this.getClass().getName(),
                "Modifying schedule policy", "Exiting modifyAction");
    }

    /***************************************************************************
     * Function Description This method retrieves list of schedule policies from
     * the Schedule Management controller and populate the table with that data.
     **************************************************************************/

    private void populateTableRows() throws PerfException {
        
        // Loads the policy list from the controller. A PerfException with error code 8 is rethrown
        // with the same code and localized message, leaving the constructor; any other error is
        // shown and loading continues with no list. A non-empty list replaces the model's
        // contents.
        DebugTracer.trace(1, this.getClass().getName(),
                "populateTableRows of the Table", "enter populateTableRows");

        SchPolicyMgmtController oSchPolicyMgmtController = SchPolicyMgmtController
                .getInstance();
        SchePolicyDataModel[] l_SchedulePolicyList = null;
        try {
            l_SchedulePolicyList = oSchPolicyMgmtController
                    .getSchedulePolicyList();
        } catch (PerfException e) {
            if (8 == e.getErrorCode()) {
                throw new PerfException(e.getErrorCode(),
                        e.getLocalizedMessage());
            }
            CommonUtility.showErrorMsgDlg(FrameworkUtilities.getWindowManager().getDesktopPane().getComponent(0),
                            e.getMessage(), e.getErrorCode());
        }

        // A null or empty list leaves the model untouched and does not change the lower panel's
        // query button state.
        if ((null != l_SchedulePolicyList) && (0 != l_SchedulePolicyList.length)) {
            int iSize = l_SchedulePolicyList.length;
            m_scheduleMgmtResultTableModel.getDataVector().removeAllElements();

            for (int i = 0; i < iSize; i++) {

                // Policies whose repeat period is 1 go through PerfCommonUtil.convertIndexToDay
                // before being stored.
                if (1 == l_SchedulePolicyList[i]
                        .getRepeatPeriod()) {
                    PerfCommonUtil.convertIndexToDay(l_SchedulePolicyList[i]);
                }
                ((Vector) m_scheduleMgmtResultTableModel.getDataVector()).add(
                        l_SchedulePolicyList[i]);
            }
            m_oMainTablePanel.updateQueryButtonStatus(true);
        }

        // With rows present, Delete follows privilege 32260 and Modify follows privilege 32259;
        // with none, both are disabled.
        if (0 < m_scheduleMgmtResultTableModel.getDataVector().size()) {

            m_oDeleteButton.setEnabled(true);
            if (!(PerfModule.getInstance().hasUserOperationPrivilege(
                    32260))) {
                m_oDeleteButton.setEnabled(false);
            }

            m_oModifyButton.setEnabled(true);
            if (!(PerfModule.getInstance().hasUserOperationPrivilege(
                    32259))) {
                m_oModifyButton.setEnabled(false);
            }

        } else {

            m_oDeleteButton.setEnabled(false);
            m_oModifyButton.setEnabled(false);
        }

        // Selecting row 0 fires the selection listener; with m_sendQuery still false and m_RowID
        // at -1 it takes the second branch and queries row 0's schedule.
        if (m_oScheduleMgmtResultTable.getRowCount() > 0) {
            m_oScheduleMgmtResultTable.getSelectionModel().setSelectionInterval(0, 0);
        }

        // The vector was filled directly, so the table and scroll pane are refreshed explicitly.
        m_oScheduleMgmtResultTable.updateUI();
        m_oTableScrollPane.updateUI();
        
        DebugTracer.trace(1, this.getClass().getName(),
                "populateTableRows of the Table", "Exiting populateTableRows");
    }

    /***************************************************************************
     * Function Description : To set the selection interval for multiple selection
     * 
     */
    private void setSelectionIntervalForTable() {
        // Installs a fresh selection model that allows several separate row ranges, which
        // deleteAction relies on for multi-row deletes; this replaces the table's model, so
        // selection listeners must be added afterwards.
        DefaultListSelectionModel oTableRowSelection = new DefaultListSelectionModel();
        oTableRowSelection.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
        m_oScheduleMgmtResultTable.setSelectionModel(oTableRowSelection);
        m_oScheduleMgmtResultTable.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
    }

    /***************************************************************************
     * Function Description This method Changes the existing data on the Table
     * data model.
     **************************************************************************/

    public void updateRow(SchePolicyDataModel oSchePolicyDataModel,
            boolean isModify) {
        // Applies a created or modified policy. A created one is appended, arms m_sendQuery and
        // enables the lower panel's query button; a modified one replaces the entry at
        // m_iRowToModify. The affected row is then selected, so the selection listener runs; for a
        // new row the armed flag and a changed index make it query the new schedule.
        DebugTracer.trace(1, this.getClass().getName(),
                "Updating the row", "enter updateRow");

        if (!isModify) {
            ((Vector) m_scheduleMgmtResultTableModel.getDataVector()).add(
                    oSchePolicyDataModel);
            m_sendQuery = true;
            m_oMainTablePanel.updateQueryButtonStatus(m_sendQuery);
        } else {
            // Removing and inserting at the same index keeps the order; example: replacing row 2
            // of 5 leaves the new entry at index 2.
            m_scheduleMgmtResultTableModel.getDataVector().remove(m_iRowToModify);
            ((Vector) m_scheduleMgmtResultTableModel.getDataVector()).add(m_iRowToModify,
                    oSchePolicyDataModel);
        }

        // Buttons follow the privilege checks while rows exist; otherwise both are disabled and
        // the lower panel's query button is turned off.
        if (0 < m_scheduleMgmtResultTableModel.getDataVector().size()) {

            updateButtonState();

        } else {

            m_oDeleteButton.setEnabled(false);
            m_oModifyButton.setEnabled(false);
            m_oMainTablePanel.updateQueryButtonStatus(false);
        }
        m_oScheduleMgmtResultTable.updateUI();
        m_oTableScrollPane.updateUI();

        if (m_oScheduleMgmtResultTable.getRowCount() > 0) {
            if (!isModify) {

                // Example: after a create grows the table to 5 rows, the selection becomes the
                // interval 4..4, the appended row.
                int RowCount = m_oScheduleMgmtResultTable.getRowCount();
                m_oScheduleMgmtResultTable.getSelectionModel().setSelectionInterval(RowCount - 1, RowCount - 1);

            } else {
                m_oScheduleMgmtResultTable.getSelectionModel().setSelectionInterval(m_iRowToModify, m_iRowToModify);

            }

        }

        DebugTracer.trace(1, this.getClass().getName(),
                "Updating the row", "Exiting updateRow");
    }

    private void updateButtonState() {

        // Sets Modify from privilege 32259 and Delete from privilege 32260, independent of the
        // current selection.
        if (!(PerfModule.getInstance().hasUserOperationPrivilege(
                32259))) {
            m_oModifyButton.setEnabled(false);
        } else {
            m_oModifyButton.setEnabled(true);
        }

        if (!(PerfModule.getInstance().hasUserOperationPrivilege(
                32260))) {
            m_oDeleteButton.setEnabled(false);
        } else {
            m_oDeleteButton.setEnabled(true);
        }
    }

    public int getSelectedScheduleID() {
        // Returns the schedule ID last queried for the lower panel, or -1 before any query.
        return m_ScheduleID;
    }

    /***************************************************************************
     * Function Description This method cleans while exiting the dialog.
     **************************************************************************/

    public void close() {

        // Removes module object 103 from the framework, releases and detaches the lower panel,
        // clears and drops the model, detaches and clears the table, empties the containers and
        // disposes the dialog. Any exception is only traced, so close never throws to its caller.
        try {
            /* remove the object from framework */
            PMSFrameworkUtil
                    .removeModuleObject(103);
            m_oMainTablePanel.releaseRes();
            this.remove(m_oMainTablePanel);
            m_oMainTablePanel = null;

            l_SchePolicyControlle = null;

            m_scheduleMgmtResultTableModel.getDataVector().removeAllElements();
            m_scheduleMgmtResultTableModel.getDataVector().clear();
            m_scheduleMgmtResultTableModel.clear();
            m_scheduleMgmtResultTableModel = null;

            // The selection listener is removed before the table is cleared, so clearing cannot
            // run valueChanged, which reads the model field already set to null above.
            m_oScheduleMgmtResultTable.getSelectionModel().removeListSelectionListener(oListSelectionListener);
            m_oScheduleMgmtResultTable.clear();
            m_oScheduleMgmtResultTable = null;

            m_oTableScrollPane.removeAll();
            m_oTableScrollPane = null;
            m_oButtonPanel.removeAll();
            m_oButtonPanel = null;
            m_oPanel.removeAll();
            m_oPanel = null;

            this.removeAll();

            this.dispose();

        } catch (Exception e) {
            DebugTracer.trace(e);
        }
    }

    /**
     * Table panel popup Listener
     */
    class TablePopupListener extends MouseAdapter {
        /**
         * Keeps a reference to the table it was built for; only the mouse release does anything.
         */
        private JTable viewTable;

        public TablePopupListener(JTable aviewTable) {
            viewTable = aviewTable;
        }

        public void mousePressed(MouseEvent e) {
        }

        public void mouseReleased(MouseEvent e) {
                // Arms m_sendQuery in the same way as a key release on the table.
                m_sendQuery = true;
        }

        public JTable getViewTable() {
            return viewTable;
        }
    }

}
