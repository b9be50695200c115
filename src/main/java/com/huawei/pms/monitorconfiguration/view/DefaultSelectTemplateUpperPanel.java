/*
 * Shows the templates of one resource type in a four-column table whose first column holds one
 * radio button per row, with a checkbox that marks the chosen template as the default for the type
 * selected in the resource tree, and a Create button that opens a template creation dialog. init
 * builds the server-side list model, lays out the components, registers the model with a list
 * listener and then fills the table. Calling init again clears the panel and detaches the old
 * model first. The server model is given this panel as its view, which exposes addToTable,
 * updateTable and populateTemplateDetails. Selection changes, whether from a radio click or a
 * newly added row, reach the panels registered through addTemplateChangeListener via the list kept
 * on the nested table.
 */
package com.huawei.pms.monitorconfiguration.view;

import com.huawei.pms.common.resourcetree.PerfResourceTypeTreePanel;
import com.huawei.pms.mainmodule.PerfModule;
import com.huawei.pms.monitorconfiguration.view.template.DefaultSelectTemplateListModel;
import com.huawei.pms.monitortemplate.common.TemplateUtil;
import com.huawei.pms.templatemanagement.common.CommonTemplateListListner;
import com.huawei.pms.templatemanagement.common.ICommonTemplateListBasePanel;
import com.huawei.pms.templatemanagement.controller.CommonTemplateController;
import com.huawei.pms.templatemanagement.data.CommonTemplateListDetail;
import com.huawei.pms.templatemanagement.data.DefaultTempResModel;
import com.huawei.pms.templatemanagement.view.ACommonTemplateDailog;
import com.huawei.pms.templatemanagement.view.CommonTemplateFactory;
import com.huawei.pms.templatemanagement.view.CommonTemplateListModel;
import com.huawei.pms.templatemanagement.view.ICommonTemplateViewPanel;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.renderer.LinkTableCellRender;
import com.huawei.pmsutility.common.resourcetree.PerfCommonController;
import com.huawei.pmsutility.common.resourcetree.ResourceTypeInfo;
import com.huawei.pmsutility.common.util.CommonUtility;
import com.huawei.pmsutility.common.util.PMSFrameworkUtil;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.swimap.iview.templates.extendedtable.ExtendedTable;
import com.swimap.iview.util.DebugTracer;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.DefaultCellEditor;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.TableColumn;

public class DefaultSelectTemplateUpperPanel extends JPanel implements ICommonTemplateListBasePanel
{

    /**
     * Column indices into the table model; they must match the order of l_ColumnNames, where index
     * 0 (SELECT_TEMPLATE) is the radio-button column.
     */
    private static final int MONITOR_TEMPLATENAME_COLUMN = 1;

    private static final int GRANULARITY_COLUMN = 2;

    private static final int MONITOR_TEMPLATE_TYPE = 3;

    private static final int SELECT_TEMPLATE = 0;

    private static final long serialVersionUID = 5542088841844816807L;

    /** The l_columnnames. */
    private final String[] l_ColumnNames = {
            "", // select column name
            PerfResourceMgr.getInstance().getResString(
                    "TEMPLATE_NAME"), // template name column name
            PerfResourceMgr.getInstance().getResString(
                    "GranularityColumn"), // granularity column
            PerfResourceMgr.getInstance().getResString(
                    "MONITOR_TEMPLATE_TYPE") };

    /** The set def check box. */
    protected JCheckBox setDefCheckBox;

    /** The but create new. */
    private JButton butCreateNew;

    /** Holds value of property templateListTable. */
    private TemplateTable templateListTable;

    /** Holds value of property teplateListScrollPane. */
    private JScrollPane teplateListScrollPane;

    /**
     * Supplies the rows through getTmplDetailsList and is given this panel as its view. It stays
     * null if the resource type lookup in initTemplate fails on the first call, which is why later
     * methods check it.
     */
    private CommonTemplateListModel serverListModel;

    private ResourceTypeInfo resTypeInfo;

    /**
     * Resource type passed to init; its only use is deciding whether the create dialog enables the
     * auto-template option.
     */
    private int restypeId;

    /**
     * Kept so that init and setToNull can remove the same model from the same listener later.
     */
    private CommonTemplateListListner templateSeverListListner;

    /**
     * Row model behind templateListTable; its getSelectedTemplate reports the row whose radio
     * button is on.
     */
    private DefaultSelectTemplateListModel tableModel;

    /**
     * Template id whose row starts selected when the table is filled; -1 means no row starts
     * selected.
     */
    private int defaultTempalte = -1;

    /**
     * Kept in a field so setToNull can remove exactly this listener from the Create button;
     * transient because it is not meant to be serialised with the panel.
     */
    private transient ActionListener createNewActionListner;

    /**
     * Creates the panel for the given resource type and default template.
     */
    public DefaultSelectTemplateUpperPanel(final int mIResTypeId,
            final int mTmplId)
    {
        init(mIResTypeId, mTmplId);
    }

    /**
     * @param mIResTypeId
     * @param mTmplId
     */
    public final void init(final int mIResTypeId, final int mTmplId)
    {
        // removeAll must come first because initcomponents adds a new set of components on every
        // call; without it a second init would stack a second checkbox, table and button. The
        // previous model is also detached from the previous listener before initTemplate replaces
        // both.
        this.removeAll();
        if (templateSeverListListner != null && serverListModel != null)
        {
            templateSeverListListner.removeListner(serverListModel);
        }
        // Order matters: initTemplate creates tableModel, which populateTemplateDetails then
        // clears and fills.
        initTemplate(mIResTypeId, mTmplId);
        populateTemplateDetails();
    }

    private void initTemplate(final int mIResTypeId, final int mTmplId)
    {
        restypeId = mIResTypeId;
        defaultTempalte = mTmplId;

        try
        {
            // If the lookup throws, the exception is only traced. resTypeInfo and serverListModel
            // keep their earlier values (null on the first call), and the components are still
            // built.
            resTypeInfo = PerfCommonController.getInstance()
                    .getResourceTypeInfo(mIResTypeId);
            serverListModel = new CommonTemplateListModel(resTypeInfo);
            serverListModel.setView(this);
        }
        catch (final PerfException e)
        {
            DebugTracer.trace(e);
        }

        // Components must exist before initListener, which attaches to the setDefCheckBox created
        // here.
        initcomponents();

        initListener();

        addTemplateListListner();
    }

    /**
     * Description:initilise the listner on the set default checkbox
     */
    protected void initListener()
    {
        // A Swing action event fires on a user click but not on setSelected, so the programmatic
        // resets inside checkDefTemplateExists do not re-enter this handler.
        setDefCheckBox.addActionListener(new ActionListener()
        {

            @Override
            public void actionPerformed(final ActionEvent e)
            {
                checkDefTemplateExists();
            }

        });
    }

    /**
     * @return
     */
    private boolean checkDefTemplateExists()
    {
        // optionChanged turns false only when the user declines a confirmation and the checkbox is
        // set back to its previous state.
        boolean optionChanged = true;
        // Stays -1 when reading the tree selection throws; that value is still passed to the
        // lookups below.
        int resTypeID = -1;
        boolean isExists = false;
        boolean isSameTemplate = false;
        try
        {
            // The resource type comes from the node selected in the shared resource type tree, not
            // from restypeId.
            resTypeID = PerfResourceTypeTreePanel.getInstance()
                    .getTheSelectedNode().getNodeTypeId();
        }
        catch (final PerfException e)
        {
            DebugTracer.trace(1, this.getClass().getName(),
                    "checkDefTemplateExists", e.getMessage());
        }
        final DefaultTempResModel defTemplateStatus = TemplateUtil
                .getTemplateDefaultStatus(resTypeID);
        final CommonTemplateListDetail templaterDetails = tableModel
                .getSelectedTemplate();
        if (defTemplateStatus != null)
        {
            // A default is recorded only when isExists() returns exactly 1. isSameTemplate can be
            // true only when a row is selected.
            isExists = defTemplateStatus.isExists() == 1;
            if (templaterDetails != null)
            {
                isSameTemplate = defTemplateStatus.getTemplateId() == templaterDetails
                        .getTemplateID();
            }

        }
        final CommonTemplateController serverIface = new CommonTemplateController();
        // By the time the action fires, the checkbox already shows its new state. Checked with
        // default 7 recorded and row 9 selected: the user confirms an override, then template 9 is
        // sent with status 1. Checked with no default recorded: it is sent without asking. Checked
        // when 9 is already the default: nothing is sent.
        if (setDefCheckBox.isSelected())
        {
            if (isExists && !isSameTemplate && templaterDetails != null)
            {
                final String msg = PerfResourceMgr.getInstance().getResString(
                        "DEFAULT_TEMPLATE_OVERRIDE_CONFIRM_MSG");
                final int reply = CommonUtility.showConfirmMsgDlg(
                        PMSFrameworkUtil.getMainFrame(), msg);

                // A reply of 0 is taken as confirmation; any other reply reverts the checkbox and
                // reports no change.
                if (reply == 0)
                {
                    setDefCheckBox.setSelected(true);
                    try
                    {
                        // A server failure is shown in a dialog and traced, but the checkbox stays
                        // checked.
                        serverIface.setTemplateDefaultStatus(resTypeID,
                                1,
                                templaterDetails.getTemplateID());
                    }
                    catch (final PerfException e)
                    {
                        CommonUtility.showConfirmMsgDlgWithoutRtn(PMSFrameworkUtil.getMainFrame(), e.getMessage());
                        DebugTracer.trace(e);
                    }
                }
                else
                {
                    setDefCheckBox.setSelected(false);
                    optionChanged = false;
                }
            }
            else if (!isExists && templaterDetails != null)
            {
                try
                {
                    serverIface.setTemplateDefaultStatus(resTypeID,
                            1,
                            templaterDetails.getTemplateID());
                }
                catch (final PerfException e)
                {
                    CommonUtility.showConfirmMsgDlgWithoutRtn(PMSFrameworkUtil.getMainFrame(), e.getMessage());
                    DebugTracer.trace(e);
                }
            }
        }
        else
        {
            // Unchecking acts only when the selected template is the recorded default; unchecking
            // while another template is default sends nothing. isSameTemplate implies
            // templaterDetails is non-null, so getTemplateID below has a row.
            if (isExists && isSameTemplate)
            {
                final String msg = PerfResourceMgr.getInstance().getResString(
                        "CONFIRM_DEFAULT_TEMPLATE_UNSET");

                final int reply = CommonUtility.showConfirmMsgDlg(
                        PMSFrameworkUtil.getMainFrame(), msg);
                if (0 == reply)
                {
                    setDefCheckBox.setSelected(false);

                    try
                    {
                        serverIface.setTemplateDefaultStatus(resTypeID,
                                0,
                                templaterDetails.getTemplateID());
                    }
                    catch (final PerfException e)
                    {
                        CommonUtility.showConfirmMsgDlgWithoutRtn(PMSFrameworkUtil.getMainFrame(), e.getMessage());
                        DebugTracer.trace(e);
                    }
                }
                else
                {
                    setDefCheckBox.setSelected(true);
                    optionChanged = false;
                }
            }
        }
        return optionChanged;
    }

    private void setCreateButtonStatus()
    {
        butCreateNew.setEnabled(true);
    }

    private void addTemplateListListner()
    {
        // A new listener is created on every init; the previous one was already stripped of its
        // model in init.
        templateSeverListListner = new CommonTemplateListListner();
        if (serverListModel != null)
        {
            templateSeverListListner.addListner(serverListModel);
        }
    }

    private void initcomponents()
    {

        tableModel = new DefaultSelectTemplateListModel(l_ColumnNames);
        teplateListScrollPane = new javax.swing.JScrollPane();
        templateListTable = new TemplateTable(tableModel);
        // set the default checkbox
        setDefCheckBox = new JCheckBox(PerfResourceMgr.getInstance()
                .getResString("SETDEFAULT_LABLEL"));
        setDefCheckBox
                .setName("com.huawei.pms.templatemanagement.common.DeviceSeriesTemplate.autoCheckBox");

        butCreateNew = new JButton(PerfResourceMgr.getInstance().getResString(
                "Create"));
        butCreateNew.setMnemonic('C');
        // The Create button starts enabled only when the user holds the operation privilege
        // checked here.
        final boolean hasPrivToCreateTmpl = PerfModule.getInstance()
                .hasUserOperationPrivilege(
                        32290);
        butCreateNew.setEnabled(hasPrivToCreateTmpl);
        createNewActionListner = new ActionListener()
        {
            @Override
            public void actionPerformed(final ActionEvent e)
            {
                createNewActionPerform();
            }
        };
        butCreateNew.addActionListener(createNewActionListner);

        // Grid: row 0 holds the checkbox, and row 1 holds the table's scroll pane spanning both
        // columns and taking all extra space. In row 2, an empty filler panel with weightx 1.0
        // pushes the Create button into the right column.
        this.setLayout(new GridBagLayout());
        GridBagConstraints gridBagConstraints = null;

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.gridwidth = 1;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = GridBagConstraints.NORTH;
        gridBagConstraints.insets = new Insets(0, 0, 0, 0);
        this.add(setDefCheckBox, gridBagConstraints);

        this.add(teplateListScrollPane, new GridBagConstraints(0, 1, 2, 1, 1.0,
                1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                new Insets(2, 2, 2, 2), 0, 0));

        this.add(new JPanel(), new GridBagConstraints(0, 2, 1, 1, 1.0, 0.0,
                GridBagConstraints.CENTER, GridBagConstraints.NONE,
                new Insets(2, 2, 2, 2), 0, 0));

        this.add(butCreateNew, new GridBagConstraints(1, 2, 1, 1, 0.0, 0.0,
                GridBagConstraints.CENTER, GridBagConstraints.NONE,
                new Insets(2, 2, 2, 2), 0, 0));

        // Must run after the table exists, because both methods read columns 0 to 3 from the
        // column model that the table builds from tableModel's four column names.
        setColumnSize();
        setCellRenderer();
        // Row selection is off because rows are chosen through the radio buttons in column 0.
        templateListTable.setRowSelectionAllowed(false);
        templateListTable.getTableHeader().setResizingAllowed(true);
        templateListTable.getTableHeader().setReorderingAllowed(false);
        templateListTable.setFocusable(false);
        teplateListScrollPane.setViewportView(templateListTable);
        templateListTable.setEnabled(true);
        if (hasPrivToCreateTmpl)
        {
            setCreateButtonStatus();
        }
    }

    private void createNewActionPerform()
    {
        // resTypeInfo may still be null if its lookup failed. The factory may return no dialog,
        // which is checked before use.
        final ACommonTemplateDailog createDialog = new CommonTemplateFactory(
                resTypeInfo).getCreateDailog(null);

        if (null != createDialog)
        {
            // The auto-template option is enabled for every resource type except 90122.
            createDialog.enableAutoTemplate(restypeId != 90122);
            createDialog.setVisible(true);
            createDialog.dispose();
        }
    }

    private void setCellRenderer()
    {
        // One renderer instance is shared by the three text columns.
        final LinkTableCellRender renderer = new LinkTableCellRender();
        // for radio button
        templateListTable.getColumnModel().getColumn(0).setCellRenderer(
                new RadioButtonRenderer());
        // The JCheckBox only serves the DefaultCellEditor constructor; the component actually
        // shown while editing is the row's own JRadioButton, returned by
        // getTableCellEditorComponent.
        final RadioButtonEditor oRadioEditor = new RadioButtonEditor(
                new JCheckBox(), templateListTable);
        templateListTable.getColumnModel().getColumn(0).setCellEditor(
                oRadioEditor);
        // Set remaining columns
        templateListTable.getColumnModel().getColumn(MONITOR_TEMPLATENAME_COLUMN).setCellRenderer(renderer);
        templateListTable.getColumnModel().getColumn(GRANULARITY_COLUMN).setCellRenderer(renderer);
        templateListTable.getColumnModel().getColumn(MONITOR_TEMPLATE_TYPE).setCellRenderer(renderer);
    }

    private void setColumnSize()
    {
        TableColumn col = templateListTable.getColumnModel().getColumn(
                MONITOR_TEMPLATENAME_COLUMN);
        col.setPreferredWidth(260);
        // set for granularity column size
        col = templateListTable.getColumnModel().getColumn(GRANULARITY_COLUMN);
        col.setPreferredWidth(80);
        // set for monitor type
        col = templateListTable.getColumnModel().getColumn(MONITOR_TEMPLATE_TYPE);
        col.setPreferredWidth(100);
        // for radiobutton column
        col = templateListTable.getColumnModel().getColumn(SELECT_TEMPLATE);
        // The radio column is held between 24 and 40 pixels wide; the other widths are preferences
        // that the user may resize.
        col.setPreferredWidth(24);
        col.setMaxWidth(40);
        col.setMinWidth(24);

        templateListTable.setRowHeight(21);
    }

    /**
     * Description: Helps in cleaning up
     */
    public void setToNull()
    {
        // Detaches the model from the list listener and the action listener from the Create
        // button. Nulling the listener field makes a repeated call skip the button removal.
        if (serverListModel != null)
        {
            templateSeverListListner.removeListner(serverListModel);

        }
        if (butCreateNew != null && createNewActionListner != null)
        {
            butCreateNew.removeActionListener(createNewActionListner);
        }
        createNewActionListner = null;
    }

    /**
     * Description:Retutrns the template that has been selected
     *
     * @return
     */
    public CommonTemplateListDetail getSelectedTemplate()
    {

        // Maps the table's selected row back to the equal entry in the server model's list, so the
        // caller gets that list's instance. It returns null when no row is selected, nothing
        // matches, or either model is missing.
        CommonTemplateListDetail retTemplate = null;
        if (tableModel != null && serverListModel != null)
        {
            final CommonTemplateListDetail selectedTemplate = tableModel
                    .getSelectedTemplate();
            for (final CommonTemplateListDetail template : serverListModel
                    .getTmplDetailsList())
            {
                if (template.equals(selectedTemplate))
                {
                    retTemplate = template;
                    break;
                }
            }
        }
        return retTemplate;
    }

    /*
     * (non-Javadoc)
     *
     * @see
     * com.huawei.pms.templatemanagement.common.ICommonTemplateListBasePanel
     * #addToTable(java.util.List)
     */
    @Override
    public void addToTable(final List<CommonTemplateListDetail> templateList)
    {

        // add the template to the previous list
        if (tableModel == null)
        {
            // Nothing is added or notified before initcomponents has built the model.
            return;
        }
        if (null == templateList || templateList.size() == 0)
        {
            // do nothing
        }
        else
        {
            // Null entries are skipped; every other template is appended as a selected row.
            for (final CommonTemplateListDetail templateDetails : templateList)
            {
                if (null != templateDetails)
                {
                    tableModel.addTemplate(templateDetails, true);
                }
            }
        }

        // unselect the previous selected and select the newly added one
        JRadioButton l_button;
        // Every radio is cleared and only the last row is then selected. With five existing rows
        // and two added, row index 6 ends selected. With an empty list, the last existing row is
        // selected.
        for (int index = 0; index < tableModel.getRowCount(); index++)
        {
            l_button = (JRadioButton) (tableModel.getValueAt(index,
                    SELECT_TEMPLATE));
            l_button.setSelected(false);

        }

        // select the last template
        if (tableModel.getRowCount() > 0)
        {
            l_button = (JRadioButton) (tableModel.getValueAt(tableModel
                    .getRowCount() - 1, SELECT_TEMPLATE));
            l_button.setSelected(true);
        }
        // The table refreshes first, then registered panels are told which template is now
        // selected.
        tableModel.fireTableDataChanged();
        notifyListeners();
    }

    /**
     * Description:we are not allowed to delete any template this is all that we
     * are doing here
     *
     * @param idsToDel
     */
    @Override
    public void deleteFromTable(final List<CommonTemplateListDetail> idsToDel)
    {

    }

    /*
     * (non-Javadoc)
     *
     * @see
     * com.huawei.pms.templatemanagement.common.ICommonTemplateListBasePanel#
     * populateTemplateDetails()
     */
    @Override
    public void populateTemplateDetails()
    {

        // Rebuilds the rows from the server model's list, leaving out templates of type 3.
        List<CommonTemplateListDetail> filtertedList = null;

        // The old rows are cleared even when there is no server model, leaving the table empty in
        // that case.
        tableModel.getDataVector().clear();

        if (serverListModel != null)
        {

            filtertedList = serverListModel.getTmplDetailsList();
        }

        if (filtertedList != null)
        {

            final Iterator<CommonTemplateListDetail> itr = filtertedList
                    .iterator();
            CommonTemplateListDetail templateDetail = null;
            final List<CommonTemplateListDetail> filteredTemplateList = new ArrayList<CommonTemplateListDetail>(
                    0);

            while (itr.hasNext())
            {
                templateDetail = itr.next();

                // Only templates whose type is not 3 reach the table.
                if (templateDetail.getTemplateType() != 3)
                {
                    filteredTemplateList.add(templateDetail);

                }
            }

            filtertedList = filteredTemplateList;

            setDataToTable(filtertedList);
        }

    }

    private void setDataToTable(final List<CommonTemplateListDetail> filtertedList)
    {
        for (final CommonTemplateListDetail templateDetails : filtertedList)
        {
            // With defaultTempalte at -1, every row is added unselected. Otherwise only the
            // matching id starts selected: with a default of 12 and rows 10, 12 and 15, only the
            // row for 12 is selected.
            if (defaultTempalte == -1)
            {
                tableModel.addTemplate(templateDetails, false);
            }
            else
            {
                tableModel.addTemplate(templateDetails, templateDetails
                        .getTemplateID() == defaultTempalte);
            }

        }
    }

    @Override
    public void updateTable(final List<CommonTemplateListDetail> templateList)
    {
        // Each template is handed to the model's updateTable in turn; updateUI then redraws the
        // table.
        if (tableModel != null)
        {
            for (final CommonTemplateListDetail template : templateList)
            {
                tableModel.updateTable(template);

            }
        }
        if (templateListTable != null)
        {
            templateListTable.updateUI();
        }

    }

    public void setCreateBtnText(final String btnText)
    {
        if (butCreateNew != null)
        {
            butCreateNew.setText(btnText);
        }
    }

    public void setShortCutKey()
    {
        if (butCreateNew != null)
        {
            // The mnemonic follows the current button text: T for the TCA-template text, D for the
            // data-template text. Any other text keeps the C set in initcomponents.
            if (butCreateNew.getText().equals(
                    PerfResourceMgr.getInstance().getResString(
                            "CREATE_TCA_TEMPLATE")))
            {

                butCreateNew.setMnemonic('T');
            }
            else if (butCreateNew.getText().equals(
                    PerfResourceMgr.getInstance().getResString(
                            "CREATE_DATA_TEMPLATE")))
            {
                butCreateNew.setMnemonic('D');
            }
        }
    }

    /**
     * @param listner
     */
    public void addTemplateChangeListener(final ICommonTemplateViewPanel listner)
    {
        if (templateListTable != null)
        {

            // Listeners live on the table so that both this panel and the radio editor read the
            // same list.
            templateListTable.setListner(listner);
        }
    }

    /**
     * Notifies the registered listeners of the selected template.
     */
    public void notifyListeners()
    {
        if (templateListTable != null)
        {
            final List<ICommonTemplateViewPanel> listeners = templateListTable
                    .getListner();

            // This local shadows the tableModel field and reads the model straight from the table.
            final DefaultSelectTemplateListModel tableModel = (DefaultSelectTemplateListModel) templateListTable
                    .getModel();
            final CommonTemplateListDetail template = tableModel
                    .getSelectedTemplate();

            if (template != null && listeners != null)
            {

                for (final ICommonTemplateViewPanel listener : listeners)
                {
                    // Each listener receives the selected template's id. Nothing is sent when no
                    // row is selected or none has registered.
                    listener.notifyTemplateSelection(template.getTemplateID());
                }
            }
        }
    }

    /**
     * Table holding the template listeners.
     */
    static class TemplateTable extends ExtendedTable
    {

        private static final long serialVersionUID = 5429420850788146940L;

        /**
         * Created lazily, so it stays null until the first setListner call; callers check for
         * null.
         */
        private List<ICommonTemplateViewPanel> listnerLst = null;

        /**
         * @param tableModel
         */
        public TemplateTable(final DefaultSelectTemplateListModel tableModel)
        {
            super(tableModel);

        }

        /**
         * @return
         */
        public List<ICommonTemplateViewPanel> getListner()
        {
            return listnerLst;
        }

        /**
         * @param listner
         */
        public void setListner(final ICommonTemplateViewPanel listner)
        {
            if (listnerLst == null)
            {

                listnerLst = new ArrayList<ICommonTemplateViewPanel>(2);
            }
            // Null and duplicate listeners are ignored, so each registered panel is notified once
            // per selection.
            if (!listnerLst.contains(listner) && listner != null)
            {
                listnerLst.add(listner);
            }
        }

    }

    /**
     * A RadioButtonEditor is a cell editor that allow the user to enter a
     * radiobutton value into a cell of a Table .
     */
    static class RadioButtonEditor extends DefaultCellEditor implements
            ItemListener
    {

        private static final long serialVersionUID = 4039411629831525889L;

        /** Holds the radiobutton. */
        private JRadioButton button;

        private TemplateTable parentTable;

        /**
         * Constructor of the RadioButtonEditor
         */
        public RadioButtonEditor(final JCheckBox checkBox,
                final TemplateTable templateListTable)
        {
            super(checkBox);
            parentTable = templateListTable;
        }

        /**
         * @param table
         *            - table
         * @param value
         *            - value
         * @param isSelected
         *            - isSelected
         * @param row
         *            - row
         * @param column
         *            - column
         * @return Component
         */
        @Override
        public Component getTableCellEditorComponent(final JTable table,
                final Object value, final boolean isSelected, final int row,
                final int column)
        {
            // A null cell value yields no editor component.
            if (null == value)
            {
                return null;
            }
            button = (JRadioButton) value;
            // Listening on the button lets a single click end editing at once, through
            // itemStateChanged.
            button.addItemListener(this);
            button.setName(PerfResourceMgr.getInstance().getResString(
                    "RADIOBUTTONEDITOR_Button"));
            return (Component) value;
        }

        /**
         * @return Object
         */
        @Override
        public Object getCellEditorValue()
        {
            if (button == null)
            {
                DebugTracer.trace("button is null");
                // If no edit was started, a new unselected radio button is returned.
                return new JRadioButton();
            }
            button.removeItemListener(this);
            return button;
        }

        /**
         * @param e
         *            - e
         */
        @Override
        public void itemStateChanged(final ItemEvent e)
        {
            // Editing is stopped first, so the table reads the value through getCellEditorValue
            // before listeners ask the model for the selected template.
            super.fireEditingStopped();
            if (parentTable != null)
            {
                notifyListeners();
            }
        }

        /**
         * Repeats the panel's own notification, because this static class reaches the listener
         * list and model only through parentTable.
         */
        private void notifyListeners()
        {
            final List<ICommonTemplateViewPanel> listeners = parentTable
                    .getListner();

            final DefaultSelectTemplateListModel tableModel = (DefaultSelectTemplateListModel) parentTable
                    .getModel();
            final CommonTemplateListDetail template = tableModel
                    .getSelectedTemplate();

            if (template != null && listeners != null)
            {

                for (final ICommonTemplateViewPanel listener : listeners)
                {
                    listener.notifyTemplateSelection(template.getTemplateID());
                }
            }
        }
    }

}
