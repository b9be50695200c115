/*
 * Shows a modal table of choices fetched from the configuration controller and copies the chosen
 * row into the SLA components of one tab. Unless built in interface mode, the constructor runs
 * queryDetailsFromServer, initTable and initDlg in that order, because initDlg reads the response
 * title and the table that the first two create. initDlg shows the dialog, and since it is modal
 * the constructor returns only after disposal. The OK button, Enter and a double click all lead to
 * okButtonAction, which matches each component's localized label against the column names and
 * writes the matching cell value into that component.
 */
package com.huawei.pms.monitorconfiguration.view.slapara;

import com.huawei.pms.monitorconfiguration.controller.ConfigurationMgmtControllerImpl;
import com.huawei.pms.monitorconfiguration.controller.IConfigurationMgmtController;
import com.huawei.pms.monitorconfiguration.datamodel.MenuQueryResp;
import com.huawei.pms.sla.view.ISLAComponent;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.util.PMSFrameworkUtil;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.u2000.component.dialog.BaseInternalDialog;
import com.swimap.iview.framework.lookandfeel.SwimapTableUI;
import com.swimap.iview.templates.extendedtable.ExtendedTable;
import com.swimap.iview.templates.extendedtable.SortableTableModel;
import com.swimap.iview.util.DebugTracer;
import com.swimap.iview.util.exutils.XYConstraints;
import com.swimap.iview.util.exutils.XYLayout;

import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.text.Collator;
import java.util.List;
import java.util.Map;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.KeyStroke;

public class SelectMADialog extends BaseInternalDialog implements ActionListener
{

    private static final long serialVersionUID = -2506073032791897298L;

    // Panel variables
    protected final JPanel m_panel;

    // Other variables
    protected final List<String> m_oConditionList;

    /**
     * Current value passed unchanged to the controller query.
     */
    protected final String m_oStrCurrValue;

    protected final String m_oStrAppName;

    /**
     * Owner of the SLA tab map; okButtonAction updates components of the tab found under m_key and
     * then refreshes this panel.
     */
    protected final SLAParamPanel m_oSLAParamPanel;

    /**
     * Compares localized component labels with column names using the rules of the default locale,
     * so equality is collation equality rather than String.equals.
     */
    protected final transient Collator m_collator = Collator.getInstance();

    /**
     * Created only by initTable, so it stays null when the dialog is built in interface mode.
     */
    protected JTable m_MATable;

    protected SortableTableModel m_MAtableModel;

    protected JScrollPane m_scrollPane;

    /**
     * Supplies the column names, the flat value array and the dialog title.
     */
    protected transient MenuQueryResp m_queryResp;

    /**
     * Key into the SLA tab map that selects the tab whose components okButtonAction updates.
     */
    protected Integer m_key;

    /**
     * Kept after initTable because okButtonAction uses its length as the row width and
     * setAttributeName matches labels against it.
     */
    private String[] m_columns;

    // Button variables
    private JButton okButton;

    private JButton cancelButton;

    /**
     * When true, the constructor stores its arguments but skips the query, the table and the
     * window setup.
     */
    private boolean isInterfaceDialog;

    public SelectMADialog(final List<String> oConditionList, final String oStrCurrValue, final String oStrAppName,
            final SLAParamPanel oSLAParamPanel, final Integer iKey, final boolean isShowInterfaceSec) throws PerfException
    {
        super();
        // Modality is set before initDlg calls setVisible, so the caller blocks until the dialog
        // is disposed.
        this.setModal(true);
        PMSFrameworkUtil.setParentWindow(this);
        this.setResizable(false);
        m_oConditionList = oConditionList;
        m_oStrCurrValue = oStrCurrValue;
        m_oStrAppName = oStrAppName;
        m_oSLAParamPanel = oSLAParamPanel;
        m_key = iKey;
        this.isInterfaceDialog = isShowInterfaceSec;
        m_panel = new JPanel();
        // In interface mode none of the UI is built, so no method that touches m_MATable may be
        // called on such an instance.
        if (!this.isInterfaceDialog)
        {
            // The query runs first because initTable and initDlg both read m_queryResp; a
            // PerfException from it aborts construction.
            m_queryResp = queryDetailsFromServer();
            initTable();
            initDlg();
        }
    }

    /**
     * Lays out a fixed 400x280 window on absolute coordinates, centers it, binds Esc and Enter,
     * then shows it; the setVisible call returns only after dispose because the dialog is modal.
     */
    public final void initDlg()
    {
        // Panel codes
        setSize(new Dimension(400, 280));
        getContentPane().setLayout(new XYLayout());

        okButton = new JButton(PerfResourceMgr.getInstance().getResString("OK_Button"));
        cancelButton = new JButton(PerfResourceMgr.getInstance().getResString("CANCEL_Button"));

        okButton.addActionListener(this);
        cancelButton.addActionListener(this);

        // The panel holding the scroll pane fills the top area, and both buttons sit on one row
        // beneath it at the right.
        getContentPane().add(m_panel, new XYConstraints(2, 2, 390, 207));
        getContentPane().add(okButton, new XYConstraints(213, 214, 80, 21));
        getContentPane().add(cancelButton, new XYConstraints(306, 214, 80, 21));

        setTitle(m_queryResp.getDialogName());

        final Toolkit toolkit = Toolkit.getDefaultToolkit();
        final Dimension screenSize = toolkit.getScreenSize();
        // Centers the window on the screen; for example, a 1920x1080 screen gives x = (1920-400)/2
        // = 760 and y = (1080-280)/2 = 400.
        final int x = (screenSize.width - getWidth()) / 2;
        final int y = (screenSize.height - getHeight()) / 2;
        setLocation(x, y);

        setComponentCodes();
        // Both key bindings go onto m_MATable, so initTable must already have run.
        handleEscButtonPressed();
        handleEnterButtonPressed();

        this.setModal(true);
        // An empty result leaves OK disabled; Enter and double click still reach okButtonAction,
        // which returns without effect when no row is selected.
        okButton.setEnabled(0 != m_MATable.getRowCount());
        this.setVisible(true);
    }

    private void handleEnterButtonPressed()
    {
        final ActionListener oEnterKeyHandler = createActionListenerForEnter();

        // creating Enter key stroke for handling Enter event
        final KeyStroke oEscKeyStroke = KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0);

        // register the Enter Key
        registerKeyBoardActionFor(oEscKeyStroke, oEnterKeyHandler);
    }

    private void handleEscButtonPressed()
    {
        final ActionListener oEscKeyHandler = createActionListenerForEscape();

        // creating Esc key stroke for handling Esc event
        final KeyStroke oEscKeyStroke = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0);

        // register the Esc Key
        registerKeyBoardActionFor(oEscKeyStroke, oEscKeyHandler);
    }

    /**
     * WHEN_IN_FOCUSED_WINDOW means Enter and Esc act wherever the focus is in the dialog; the
     * table binding takes precedence over the table's own key bindings.
     */
    private void registerKeyBoardActionFor(final KeyStroke oKeyStroke, final ActionListener oKeyHandler)
    {
        // A WHEN_FOCUSED entry in the table's own input map is checked before the window-level
        // binding, so the key reaches the handler while the table has focus instead of being taken
        // by the table's default handling.
        m_MATable.registerKeyboardAction(oKeyHandler, oKeyStroke, JComponent.WHEN_FOCUSED);
        // The panel binding covers Enter and Esc when focus is on any other component of the
        // dialog, such as the buttons.
        m_panel.registerKeyboardAction(oKeyHandler, oKeyStroke, JComponent.WHEN_IN_FOCUSED_WINDOW);
    }

    private ActionListener createActionListenerForEscape()
    {
        final ActionListener oEscKeyHandler = new ActionListener()
        {
            public void actionPerformed(final ActionEvent actionEvent)
            {
                cancelButtonAction();
            }
        };
        return oEscKeyHandler;
    }

    private ActionListener createActionListenerForEnter()
    {
        final ActionListener oEscKeyHandler = new ActionListener()
        {
            public void actionPerformed(final ActionEvent actionEvent)
            {
                okButtonAction();
            }
        };
        return oEscKeyHandler;
    }

    /**
     * Gives the table, panel, scroll pane and dialog names read from resource strings, so the
     * components can be found by name.
     */
    private void setComponentCodes()
    {
        m_MATable.setName(PerfResourceMgr.getInstance().getResString("PMS_SELECTMADLG_m_MATable"));
        m_panel.setName(PerfResourceMgr.getInstance().getResString("PMS_SELECTMADLG_m_panel"));
        m_scrollPane.setName(PerfResourceMgr.getInstance().getResString("PMS_SELECTMADLG_m_scrollPane"));
        setName(PerfResourceMgr.getInstance().getResString("PMS_SELECTMADLG"));
    }

    /**
     * Sending Query request and returning the response for the same.
     */
    protected MenuQueryResp queryDetailsFromServer() throws PerfException
    {

        final IConfigurationMgmtController controller = ConfigurationMgmtControllerImpl.getInstance();
        try
        {
            final MenuQueryResp queryResp = controller.getQueryMenu(m_oConditionList, m_oStrCurrValue, m_oStrAppName, m_oSLAParamPanel, m_key);
            return queryResp;
        }
        catch (final PerfException e)
        {
            DebugTracer.trace(e);
            throw e;
        }
    }

    /**
     * Table model whose cells are all read-only, so a double click selects a row and triggers OK
     * rather than starting an edit.
     */
    static class InitSortableTableModel extends SortableTableModel
    {
        private static final long serialVersionUID = -7600199800929115728L;

        InitSortableTableModel(final Object[] columnNames, final int rowCount)
        {
            super(columnNames, rowCount);
        }

        @Override
        public boolean isCellEditable(final int row, final int column)
        {
            return false;
        }
    }

    /**
     * Initialize the table with columns and values
     */
    public void initTable()
    {
        m_columns = m_queryResp.getColumnNames();
        final String[] values = m_queryResp.getValues();
        m_MAtableModel = new InitSortableTableModel(m_columns, 0);

        final int columnCount = m_columns.length;
        // Integer division drops any incomplete trailing row; for example, 7 values over 3 columns
        // give 2 rows and the 7th value is never shown.
        final int rowCount = values.length / columnCount;
        final Object[][] tableData = new Object[rowCount][columnCount];

        // The table is created over the still empty model; rows are added after the loop in a
        // single addRows call.
        m_MATable = new ExtendedTable(m_MAtableModel);
        m_MATable.setUI(new SwimapTableUI());
        // Add double click event
        m_MATable.addMouseListener(new MouseAdapter()
        {
            @Override
            public void mouseClicked(final MouseEvent mouseEvent)
            {
                if (mouseEvent.getClickCount() == 2)
                {
                    okButtonAction();
                }
            }

        });
        // iIndex walks the flat array continuously across rows, so cell (i, j) reads values[i *
        // columnCount + j].
        int iIndex = 0;
        boolean isNumb = true;
        for (int i = 0; i < rowCount; i++)
        {
            for (int j = 0; j < columnCount; j++)
            {
                // A negative number in the last column is displayed as '',
                // other values are displayed as they are
                if (j == columnCount - 1 && null != values[iIndex])
                {
                    int value = -1;
                    // Reset for every row, so a parse failure in an earlier row cannot keep a
                    // later number from being blanked.
                    isNumb = true;
                    try
                    {
                        value = Integer.parseInt(values[iIndex]);
                    }
                    catch (NumberFormatException nfe)
                    {
                        isNumb = false;
                    }

                    if ((value < 0) && isNumb)
                    {
                        // The blank is written back into the response's own array as well as the
                        // table cell.
                        values[iIndex] = "";
                    }
                }
                tableData[i][j] = values[iIndex];
                iIndex++;
            }
        }
        m_MAtableModel.addRows(tableData);
        m_scrollPane = new JScrollPane(m_MATable);
        // Sized to fit inside the 390x207 area given to m_panel in initDlg.
        m_scrollPane.setPreferredSize(new Dimension(380, 198));
        m_panel.add(m_scrollPane);
    }

    @Override
    public void actionPerformed(final ActionEvent ae)
    {
        // Only the two dialog buttons are registered with this listener; other sources are
        // ignored.
        if (ae.getSource() == okButton)
        {
            okButtonAction();
        }
        else if (ae.getSource() == cancelButton)
        {
            cancelButtonAction();
        }
    }

    /**
     * Copies the values of the selected row into the SLA components and closes the dialog.
     */
    protected void okButtonAction()
    {
        final Map<Integer, SLATabPanel> oSLATabMap = m_oSLAParamPanel.getSLATabMap();
        // The tab map must contain m_key; the tab found there decides which components get
        // updated.
        final List<ISLAComponent> oSLACompList = oSLATabMap.get(m_key).getSLAComponents();
        ISLAComponent oSLAComp = null;
        // Get selection row
        final int iSelectedRow = m_MATable.getSelectedRow();
        // With no selection the dialog stays open and nothing is changed.
        if (iSelectedRow < 0)
        {
            return;
        }
        final String[] strSelectedValues = new String[m_columns.length];
        for (int k = 0; k < m_columns.length; k++)
        {
            // Row and column indexes are passed to the table, so the values come from the row as
            // currently displayed.
            strSelectedValues[k] = m_MATable.getValueAt(iSelectedRow, k).toString();
        }
        // Update every component of the tab
        for (int j = 0; j < oSLACompList.size(); j++)
        {
            oSLAComp = oSLACompList.get(j);
            setAttributeName(oSLAComp, strSelectedValues);
        }
        // Refresh the SLA panel
        m_oSLAParamPanel.updateUI();
        dispose();
    }

    private void cancelButtonAction()
    {
        dispose();
    }

    /**
     * Set the parameter value when select a row.
     * 
     * @param oSLAComponent
     * @param selectedValues
     */
    private void setAttributeName(final ISLAComponent oSLAComponent, final String[] selectedValues)
    {
        for (int i = 0; i < m_columns.length; i++)
        {
            // The lookup does not depend on i, so the same label is compared against every column.
            final String columnName = PerfResourceMgr.getInstance().getResString(oSLAComponent.getDataModel().getResKeyName());

            if (0 == m_collator.compare(columnName, m_columns[i]))
            {
                oSLAComponent.getDataModel().setValue(selectedValues[i]);
                oSLAComponent.refreshComponent();
            }
        }
    }
}
