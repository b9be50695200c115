/*
 * Shows the monitoring templates of one resource type in a table with a radio button per row, so
 * one template can be picked. Most fill paths list only templates whose granularity equals the
 * current granularity and whose template type fits the monitor type. The constructor builds the
 * table, registers a listener on the template list model, fills the rows, and then builds a
 * right-click popup with copy and merge commands. Every fill clears the table model, adds rows,
 * then highlights and scrolls to the row of the default template ID. validateData matches the
 * radio choice against the model's list and stores it for getSelectedTemplates.
 */
package com.huawei.pms.monitorconfiguration.view.template;

import com.huawei.pms.common.util.PerfCommonUtil;
import com.huawei.pms.common.util.PerfPopupMenu;
import com.huawei.pms.mainmodule.PerfModule;
import com.huawei.pms.monitorconfiguration.common.MonitorInstanceCommonUtil;
import com.huawei.pms.monitorconfiguration.view.JButtonEditor;
import com.huawei.pms.monitorconfiguration.view.JTableButtonRenderer;
import com.huawei.pms.monitorconfiguration.view.RadioButtonEditor;
import com.huawei.pms.monitorconfiguration.view.RadioButtonRenderer;
import com.huawei.pms.templatemanagement.common.CommonTemplateListListner;
import com.huawei.pms.templatemanagement.common.ICommonTemplateListBasePanel;
import com.huawei.pms.templatemanagement.data.CommonTemplateListDetail;
import com.huawei.pms.templatemanagement.view.ACommonTemplateDailog;
import com.huawei.pms.templatemanagement.view.CommonTemplateFactory;
import com.huawei.pms.templatemanagement.view.CommonTemplateListModel;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.renderer.LinkTableCellRender;
import com.huawei.pmsutility.common.resourcetree.ResourceTypeInfo;
import com.huawei.pmsutility.common.util.CommonUtility;
import com.huawei.pmsutility.common.util.PMSUtil;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.pmsutility.customperiod.data.GranularityModel;
import com.swimap.iview.commstyle.commandmng.CommandManager;
import com.swimap.iview.commstyle.commandmng.ICommandProcessor;
import com.swimap.iview.commstyle.resource.ResourceMng;
import com.swimap.iview.templates.extendedtable.ExtendedTable;
import com.swimap.iview.util.DebugTracer;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.event.InputEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.table.TableColumn;

/**
 * The panel in the Create and Edit Monitor instance panels which
 * lists the existing templates with radio buttons for selecting one.
 */
public class PerfMonitorConfigBaseTemplatePanel extends JPanel
        implements ICommonTemplateListBasePanel, ICommandProcessor {

    /**
     * Serial Version UID
     */
    private static final long serialVersionUID = 651490730046275976L;

    /**
     * Table Column Names
     **/
    private final String[] l_ColumnNames = {
            "",
            PerfResourceMgr.getInstance().getResString("TEMPLATE_NAME"),
            PerfResourceMgr.getInstance().getResString("GranularityColumn"),
            PerfResourceMgr.getInstance().getResString("TemplateDetails")};

    /**
     * Column in table to accommodate the template selection RBt button.
     */
    private static final int SELECT_TEMPLATE = 0;
    /**
     * Column in the table which holds template name
     */
    public static final int MONITOR_TEMPLATENAME_COLUMN = 1;
    /**
     * Column in the table which holds the granularity
     */
    private static final int GRANULARITY_COLUMN = 2;
    /**
     * Column in the table which holds the link to view template details
     */
    private static final int MONITOR_TEMPLATE_DETAIL = 3;
    /**
     * Table to hold templates
     */
    private ExtendedTable templateListTable;

    /**
     * Scroll Pane to contain the template table
     */
    private JScrollPane teplateListScrollPane;

    /**
     * Source of every template list shown; it stays null when its construction throws, and then
     * the constructor stops after building the empty table.
     */
    private CommonTemplateListModel serverListModel;

    /**
     * Resource type whose templates are listed; it is also handed to the dialog factory and its
     * style type is read in the granularity check.
     */
    private ResourceTypeInfo resTypeInfo;

    /**
     * Registered on serverListModel in the constructor and removed again by setToNull.
     */
    private CommonTemplateListListner templateSeverListListner;

    /**
     * Template List Table model
     */
    private SelectTemplateListModel tableModel;

    /**
     * Flag which indicates if the resource type is an access resource type
     */
    private boolean isFTTX;
    /**
     * -1 means no template is preselected; otherwise the template with this ID is added with its
     * radio set and its row becomes the highlighted row.
     */
    private int defaultTmplID = -1;
    /**
     * Written only by validateData: first an empty detail, then the matched template when one is
     * chosen.
     */
    private transient CommonTemplateListDetail selectedTemplates;
    /**
     * Compared with each template's type during filling; the value 3 also forces row 0 to be
     * selected after every fill.
     */
    private int monitorType = 0;
    /**
     * Granularity each template must equal to be listed, except in the fill-all path; when it is
     * null, checkIfTemplateNeedsToBeAdded rejects every template.
     */
    private GranularityModel currentGranModel = null;
    /**
     * Null until initializePopUpMenu builds it, and it stays null if the menu cannot be built; the
     * popup code then does nothing.
     */
    private JPopupMenu popupMenu;

    /**
     * Initializes the panel loading the details required.
     *
     * @param resourceTypeInfo      resource type info
     * @param currentTemplateId     current template ID
     * @param currentMonitorType    monitor type
     * @param currentGranularityStr granularity model
     */
    public PerfMonitorConfigBaseTemplatePanel(final ResourceTypeInfo resourceTypeInfo, final int currentTemplateId,
                                              final int currentMonitorType, final GranularityModel currentGranularityStr) {
        // The fields are stored before the null check, so the getters still answer on a panel with
        // no resource type, but such a panel gets no table at all.
        super();
        this.defaultTmplID = currentTemplateId;
        this.monitorType = currentMonitorType;
        this.resTypeInfo = resourceTypeInfo;
        this.currentGranModel = currentGranularityStr;
        if (this.resTypeInfo == null) {
            DebugTracer.trace("the resTypeInfo is null.");
            return;
        }
        // Decided once here; it makes populateTemplateDetails and filterTableByTemplateName use
        // the model's filtered list instead of the full list.
        isFTTX = MonitorInstanceCommonUtil.isAccessResourceType(resTypeInfo.getResTypeID());
        try {
            this.serverListModel = new CommonTemplateListModel(resTypeInfo);
            this.serverListModel.setView(this);
        } catch (PerfException e) {
            // If the model cannot be created the error is traced and only the empty table is built.
            DebugTracer.trace(e);
        }
        // The table is built even when the model failed, so the panel still shows an empty table
        // once a resource type is given.
        initcomponents();
        if (this.serverListModel == null) {
            return;
        }
        // The order matters: the table must exist before populateTemplateDetails fills it, and the
        // popup must exist before setPopupMenuStatus enables its items.
        addTemplateListListner();
        populateTemplateDetails();
        initializePopUpMenu();
        setPopupMenuStatus();
        addMouseListener();
    }

    private void initializePopUpMenu() {
        DebugTracer.trace(1, this.getClass().getName(), "initializePopUpMenu", "Enter");
        // The command set is loaded before the popup is built from its own configuration path; the
        // menu is then registered with CommandManager with this panel as its processor.
        CommandManager.getInstance().loadSecurityCommands("conf/pms/mergetemplatecommand", "system");
        final PerfPopupMenu perfPopupMenu = new PerfPopupMenu();
        this.popupMenu = perfPopupMenu.getPopupMenu("conf/pms/mergetemplatepopup", "MergeTemplateManagement");
        if (this.popupMenu != null) {
            CommandManager.getInstance().addJPopupMenu(this.popupMenu, this);
        } else {
            // When the menu cannot be built an error dialog is shown and popupMenu stays null, so
            // the next right-click tries to build it again.
            CommonUtility.showErrorMsgDlg(this, PerfResourceMgr.getInstance().getResString(
                    "TaskMgmtPopUpMenu"));
        }
        DebugTracer.trace(1, this.getClass().getName(), "initializePopUpMenu", "Exit");
    }

    private void setPopupMenuStatus() {
        if (this.popupMenu == null) {

            DebugTracer.trace(1, this.getClass().getName(), "setPopupMenuStatus", "Exiting setPopupMenuStatus popupMenu is null ");
            return;
        }
        final boolean hasMergePrivilege = PerfModule.getInstance().hasUserOperationPrivilege(32290);
        final int[] templateIdArr = getSelectedTemplateIds();
        final int selectRowCount = templateIdArr.length;
        // The IDs are boxed into a list only to test for 907251; any selection that contains that
        // template turns both items off.
        final boolean containsBtMeasDefaultTemplate = Arrays.stream(templateIdArr).boxed().collect(Collectors.toList()).contains(907251);
        final Component copyMenu = PMSUtil.getMenuItemFromPopupMenu(this.popupMenu, "CopyTemplatePopupMenu");
        // Copy needs exactly one highlighted row and merge two or more. For example, with the
        // privilege and rows with IDs 5 and 9 highlighted, copy is off and merge is on.
        copyMenu.setEnabled(hasMergePrivilege && (selectRowCount == 1) && !containsBtMeasDefaultTemplate);
        final Component mergeMenu = PMSUtil.getMenuItemFromPopupMenu(this.popupMenu, "MergeTemplatePopupMenu");
        mergeMenu.setEnabled(hasMergePrivilege && (selectRowCount > 1) && !containsBtMeasDefaultTemplate);
    }

    private void addMouseListener() {
        final TableMouseListener tableMouseListner = new TableMouseListener();
        // The same listener goes on the scroll pane so a right-click below the last row also opens
        // the menu; that path clears the selection, which turns copy and merge off.
        this.templateListTable.addMouseListener(tableMouseListner);
        this.teplateListScrollPane.addMouseListener(tableMouseListner);
    }

    /**
     * Adds templatelistListner for various operation and action performed on
     * templates like adding,editing, deleting,etc...
     */
    private void addTemplateListListner() {
        this.templateSeverListListner = new CommonTemplateListListner();
        this.templateSeverListListner.addListner(this.serverListModel);
    }

    /**
     * Intializes the controls adding it to the panel.
     */
    private void initcomponents() {
        this.tableModel = new SelectTemplateListModel(l_ColumnNames, true);
        this.teplateListScrollPane = new JScrollPane();
        this.templateListTable = new ExtendedTable(this.tableModel);
        setColumnSize();
        setCellRenderer();

        // Only the name and granularity columns sort; the radio and details columns stay
        // unsortable.
        for (int i = 0; i < l_ColumnNames.length; i++) {
            templateListTable.setColumnSortable(i, i == MONITOR_TEMPLATENAME_COLUMN || i == GRANULARITY_COLUMN);
        }
        // One click on a sortable header sorts the column.
        this.templateListTable.setSortableClickCount(1);
        this.templateListTable.setRowSelectionAllowed(true);
        this.templateListTable.getTableHeader().setResizingAllowed(true);
        // Reordering is off because the column indices are fixed constants passed to getValueAt
        // and used when setting the renderers.
        this.templateListTable.getTableHeader().setReorderingAllowed(false);
        this.templateListTable.setFocusable(true);
        this.teplateListScrollPane.setViewportView(this.templateListTable);
        setLayout(new BorderLayout());
        add(teplateListScrollPane, BorderLayout.CENTER);
    }

    /**
     * Sets the cell renderer for the template table.
     */
    private void setCellRenderer() {
        final LinkTableCellRender renderer = new LinkTableCellRender();
        // RadioButton Renderer
        this.templateListTable.getColumnModel().getColumn(0).setCellRenderer(
                new RadioButtonRenderer());
        final RadioButtonEditor oRadioEditor = new RadioButtonEditor(
                new JCheckBox(), this);
        this.templateListTable.getColumnModel().getColumn(0).setCellEditor(oRadioEditor);
        // Setting the renderer for the template name column.
        this.templateListTable.getColumnModel().getColumn(
                MONITOR_TEMPLATENAME_COLUMN).setCellRenderer(renderer);
        // Setting the renderer for the granularity column.
        this.templateListTable.getColumnModel().getColumn(
                GRANULARITY_COLUMN).setCellRenderer(renderer);

        // The view privilege is read once when the table is built and is shared by the details
        // button renderer and editor, so a later change is not picked up by this panel.
        final boolean viewPrivFalg = PerfModule.getInstance().hasUserOperationPrivilege(
                32296);

        // Adding details button
        this.templateListTable.getColumnModel().getColumn(
                MONITOR_TEMPLATE_DETAIL).setCellRenderer(
                new JTableButtonRenderer(viewPrivFalg));
        this.templateListTable.getColumnModel().getColumn(
                MONITOR_TEMPLATE_DETAIL).setCellEditor(
                new JButtonEditor(new JCheckBox(), this, viewPrivFalg));
    }

    /**
     * Sets the table columns size
     */
    private void setColumnSize() {
        TableColumn col = this.templateListTable.getColumnModel().getColumn(
                MONITOR_TEMPLATENAME_COLUMN);
        // Preferred widths only, in pixels; the user can still resize these columns.
        col.setPreferredWidth(260);

        col = this.templateListTable.getColumnModel().getColumn(
                GRANULARITY_COLUMN);
        col.setPreferredWidth(80);

        col = this.templateListTable.getColumnModel().getColumn(
                MONITOR_TEMPLATE_DETAIL);
        col.setPreferredWidth(100);

        // Enforce size constraints on the selection column.
        col = this.templateListTable.getColumnModel().getColumn(
                SELECT_TEMPLATE);
        // The radio column is held between 24 and 40 pixels, so resizing the header cannot make it
        // wide.
        col.setPreferredWidth(24);
        col.setMaxWidth(40);
        col.setMinWidth(24);
        this.templateListTable.setRowHeight(21);
    }

    /**
     * Removes the template list listener from the model.
     */
    public void setToNull() {

        // Meant to be called when the panel is discarded, to remove the listener added in the
        // constructor; it requires that the constructor got as far as addTemplateListListner.
        this.templateSeverListListner.removeListner(serverListModel);
    }

    /**
     * To return the selected template.
     *
     * @return the selected template.
     */
    public CommonTemplateListDetail getSelectedTemplates() {
        return selectedTemplates;
    }

    /**
     * To check whether templates exist and one of them is selected.
     *
     * @return whether the data valid or not
     */
    public boolean validateData() {

        // An empty table shows an error and returns before selectedTemplates is touched, so an
        // earlier result is kept in that case.
        final int iRowCount = templateListTable.getRowCount();
        if (0 == iRowCount) {
            CommonUtility
                    .showErrorMsgDlg(this, PerfResourceMgr.getInstance()
                            .getResString("NO_TEMPLTE_EXIST"));
            return false;
        }
        // Reset before the lookup, so after a failed lookup getSelectedTemplates returns this
        // empty detail and not an earlier choice.
        selectedTemplates = new CommonTemplateListDetail();
        final CommonTemplateListDetail selectedTemplate = getSelectedTemplate();
        if (null == selectedTemplate) {
            PerfCommonUtil.showWarningMsgDlg(this, PerfResourceMgr.getInstance()
                    .getResString("Choose_one_template"));
            return false;
        }

        selectedTemplates = selectedTemplate;
        return true;
    }

    private CommonTemplateListDetail getSelectedTemplate() {
        // The choice comes from the model's radio state, not from the highlighted rows. It is
        // matched by equals against the model's list so the list's own instance is returned; the
        // result is null when no radio is set or no list entry is equal.
        final CommonTemplateListDetail selectedTemplate = tableModel.getSelectedTemplateDetails();
        if(null != selectedTemplate) {
            final List<CommonTemplateListDetail> tmplDetailsList = serverListModel.getTmplDetailsList();
            for(final CommonTemplateListDetail template : tmplDetailsList) {
                if(template.equals(selectedTemplate)) {
                    return template;
                }
            }
        }
        return null;
    }

    private int[] getSelectedTemplateIds() {
        // Reads the highlighted rows, not the radio, and takes the detail object stored in the
        // name column; view row indices go straight to getValueAt, so the result follows the
        // current sort.
        final int[] selectRows = this.templateListTable.getSelectedRows();
        final int[] templateIdArr = new int[selectRows.length];
        for (int i = 0; i < selectRows.length; i++) {
            final CommonTemplateListDetail selectedTemplate = (CommonTemplateListDetail) templateListTable.getValueAt(selectRows[i],
                    MONITOR_TEMPLATENAME_COLUMN);

            templateIdArr[i] = selectedTemplate.getTemplateID();
        }
        return templateIdArr;
    }

    @Override
    public void addToTable(final List<CommonTemplateListDetail> templateList) {
        // Each template must pass the granularity check before the null check; each one that
        // passes clears the radio choice, is added with its radio set, and the table scrolls to
        // the last row. No template type rule applies here.
        for (final CommonTemplateListDetail templateDetails : templateList) {
            if (checkIfTemplateNeedsToBeAdded(templateDetails)) {
                if (null != templateDetails) {
                    this.tableModel.clearButtonSelection();
                    this.tableModel.addTemplate(templateDetails, true);
                    tableModel.fireTableDataChanged();
                    this.templateListTable.scrollRectToVisible(this.templateListTable.getCellRect(this.templateListTable.getRowCount() - 1,
                            0, true));
                }
            }
        }
    }

    @Override
    public void deleteFromTable(final List<CommonTemplateListDetail> idsToDel) {
    }

    /**
     * Populates the template table with the templates of the resource type,
     * filtered for access resource types.
     */
    @Override
    public final void populateTemplateDetails() {
        // Access resource types show the model's filtered list; all others show the full list.
        if (isFTTX) {
            populateTemplateTableData(this.serverListModel.getFilteredTemplateList(true));
        } else {
            populateTemplateTableData(this.serverListModel.getTmplDetailsList());
        }
    }

    /**
     * Fills the table with the templates matching the monitor type and granularity.
     *
     * @param templatelist list of templates
     */
    private void populateTemplateTableData(final List<CommonTemplateListDetail> templatelist) {
        // Iterates the template list and creates rows in the table.
        this.tableModel.getDataVector().clear();
        // The radio choice is cleared together with the rows, so no radio from an earlier fill
        // stays set.
        this.tableModel.clearButtonSelection();

        // Stays 0 when the default template is not listed, so the first row is highlighted then.
        int selectedRow = 0;
        // With no default template, only templates of type monitorType are listed, none with its
        // radio set. With a default, types equal to monitorType or 2 are listed and type 3 never
        // is. For example, monitorType 1, default 7 and templates with types 1, 2, 3 and IDs 5, 7,
        // 9 give rows 5 and 7, with 7 chosen and selectedRow 1.
        if (PMSUtil.isNeedIdentifyTemplateType(this.resTypeInfo)) {
            for (final CommonTemplateListDetail templateDetails : templatelist) {
                if (checkIfTemplateNeedsToBeAdded(templateDetails)) {
                    if (this.defaultTmplID == -1) {
                        if (templateDetails.getTemplateType() == monitorType) {
                            tableModel.addTemplate(templateDetails, false);
                        }
                    } else {
                        if (templateDetails.getTemplateType() != 3
                                && ( templateDetails.getTemplateType() == monitorType
                                || 2 == templateDetails.getTemplateType())) {
                            tableModel.addTemplate(templateDetails, templateDetails.getTemplateID() == defaultTmplID);
                            if (templateDetails.getTemplateID() == defaultTmplID) {
                                selectedRow = this.tableModel.getRowCount() - 1;
                            }
                        }
                    }
                }
            }
        } else {
            for (final CommonTemplateListDetail templateDetails : templatelist) {
                if (checkIfTemplateNeedsToBeAdded(templateDetails)) {
                    // Templates whose isAuto value is 3 are skipped here; the others go through
                    // the type rules in addTemplateToModel.
                    if (3 != templateDetails.isAuto()) {
                        addTemplateToModel(templateDetails);
                        // The last row added; when addTemplateToModel filtered the default
                        // template out by type, that is an earlier row, or -1 if none.
                        if (templateDetails.getTemplateID() == defaultTmplID) {
                            selectedRow = this.tableModel.getRowCount() - 1;
                        }
                    }
                }
            }
        }

        // For monitor type 3 the radio in row 0 is set and row 0 is highlighted, overriding the
        // default template's row.
        if (3 == monitorType) {
            this.tableModel.selectRow(0);
            selectedRow = 0;
        }

        // The highlighted row and the scroll position both follow selectedRow.
        templateListTable.getSelectionModel().setSelectionInterval(selectedRow, selectedRow);
        this.templateListTable.scrollRectToVisible(this.templateListTable.getCellRect(selectedRow,
                0, true));

        // The model fires once after all rows are added, so the view redraws once per fill.
        this.tableModel.fireTableDataChanged();
        this.templateListTable.updateUI();
    }

    /**
     * Populates the table from the full template list.
     */
    public final void populateAllTemplateDetails() {
        // Uses the full list with no access-type filter, and the fill below skips the granularity
        // and isAuto checks.
        final List<CommonTemplateListDetail> templatelist = serverListModel.getTmplDetailsList();
        populateAllTemplateTableData(templatelist);
    }

    /**
     * Fills the table with the given templates without the granularity check.
     *
     * @param templatelist list of templates
     */
    public void populateAllTemplateTableData(final List<CommonTemplateListDetail> templatelist) {
        // Iterates the template list and creates rows in the table.
        this.tableModel.getDataVector().clear();
        this.tableModel.clearButtonSelection();

        int selectedRow = 0;
        // Unlike populateTemplateTableData, every template goes to addTemplateToModel with no
        // granularity or isAuto check.
        for (int i = 0; i < templatelist.size(); i++) {
            final CommonTemplateListDetail templateDetails = templatelist.get(i);
            addTemplateToModel(templateDetails);
            if (templateDetails.getTemplateID() == this.defaultTmplID) {
                // The last row added; when addTemplateToModel filtered the default template
                // out by type, that is an earlier row, or -1 if none.
                selectedRow = this.tableModel.getRowCount() - 1;
            }
        }

        if (3 == this.monitorType) {
            this.tableModel.selectRow(0);
            selectedRow = 0;
        }

        templateListTable.getSelectionModel().setSelectionInterval(selectedRow, selectedRow);
        this.templateListTable.scrollRectToVisible(this.templateListTable.getCellRect(selectedRow,
                0, true));

        this.tableModel.fireTableDataChanged();
        this.templateListTable.updateUI();
    }

    private void addTemplateToModel(final CommonTemplateListDetail templateDetails) {
        // With no default template every template is added without its radio set. With a default,
        // type 3 templates are listed only when monitorType is 3 and other types only otherwise,
        // and the template with the default ID gets its radio set. For example, monitorType 3,
        // default 4 and templates of types 3 and 1 with IDs 4 and 6 give one row, template 4,
        // chosen.
        if (-1 == defaultTmplID) {
            this.tableModel.addTemplate(templateDetails, false);
        } else {
            if (3 == this.monitorType) {
                if (3 == templateDetails.getTemplateType()) {
                    this.tableModel.addTemplate(templateDetails, templateDetails.getTemplateID() == defaultTmplID);
                }
            } else {
                if (3 != templateDetails.getTemplateType()) {
                    this.tableModel.addTemplate(templateDetails, templateDetails.getTemplateID() == defaultTmplID);
                }
            }
        }
    }

    /**
     * Checks whether the template's granularity matches the current granularity.
     */
    private boolean checkIfTemplateNeedsToBeAdded(final CommonTemplateListDetail templateDetails) {
        // False whenever no current granularity is set; otherwise the result is equality, forced
        // to true when the MTN modify feature is supported and the resource style type is 1, so
        // every template passes for such resources.
        boolean isGranularitySame = false;
        if (null != currentGranModel) {
            isGranularitySame = currentGranModel.equals(templateDetails.getGranularity());
            if (PMSUtil.isMTNModifyFeatureSupported() && null != resTypeInfo
                    && resTypeInfo.getResStyleType() == 1) {
                isGranularitySame = true;
            }
        }
        return isGranularitySame;

    }

    /**
     * Filters the table based on the template name entered in the text box by the user.
     *
     * @param filterTmplName template name
     */
    public void filterTableByTemplateName(final String filterTmplName) {
        // The base list matches populateTemplateDetails, so clearing the filter text shows the
        // same rows as the first fill.
        List<CommonTemplateListDetail> listToBeFiltered = serverListModel.getTmplDetailsList();
        if (isFTTX) {
            listToBeFiltered = serverListModel.getFilteredTemplateList(true);
        }
        // A null or empty filter means no filtering; either way the rows are rebuilt, which resets
        // the radio and the highlighted row.
        if ((null != filterTmplName) && (!filterTmplName.isEmpty())) {
            final List<CommonTemplateListDetail> tmplDetailsList = filterTemplateByName(filterTmplName, listToBeFiltered);
            populateTemplateTableData(tmplDetailsList);
        } else {
            populateTemplateTableData(listToBeFiltered);
        }
    }

    /**
     * Filters the full template list based on the template name entered in the text box by the user.
     *
     * @param filterTmplName template name
     */
    public void filterAllTableByTemplateName(final String filterTmplName) {
        // This variant ignores the access-type filter and fills through the path without the
        // granularity check.
        final List<CommonTemplateListDetail> listToBeFiltered = serverListModel.getTmplDetailsList();
        if ((null != filterTmplName) && (!filterTmplName.isEmpty())) {
            final List<CommonTemplateListDetail> tmplDetailsList = filterTemplateByName(filterTmplName, listToBeFiltered);
            populateAllTemplateTableData(tmplDetailsList);
        } else {
            populateAllTemplateTableData(listToBeFiltered);
        }
    }

    private List<CommonTemplateListDetail> filterTemplateByName(final String filterTmplName, final List<CommonTemplateListDetail> listToBeFiltered) {
        // Case-insensitive substring match in the locale from ResourceMng, keeping list order; for
        // example, the filter "Cpu" matches "Default CPU Load".
        final List<CommonTemplateListDetail> tmplDetailsList = new ArrayList<>(0);
        for (final CommonTemplateListDetail commonTemplateListDetail : listToBeFiltered) {
            final String tmplName = commonTemplateListDetail.getTemplateName().
                    toLowerCase(ResourceMng.getInstance().getLocale());
            if (tmplName.contains(filterTmplName.toLowerCase(ResourceMng.getInstance().getLocale()))) {
                tmplDetailsList.add(commonTemplateListDetail);
            }
        }
        return tmplDetailsList;
    }

    @Override
    public void updateTable(final List<CommonTemplateListDetail> templateList) {
        // Each template is passed to the model in turn, and the table is refreshed once after the
        // loop.
        for (final CommonTemplateListDetail template : templateList) {
            tableModel.updateTable(template);
        }
        this.templateListTable.updateUI();
    }

    public void onViewButtonAction() {

        // Uses the highlighted row, not the radio choice; nothing happens when no row is
        // highlighted.
        final int row = this.templateListTable.getSelectedRow();
        if (-1 != row) {
            final CommonTemplateListDetail monitorTempDetails = (CommonTemplateListDetail) templateListTable
                    .getValueAt(row, MONITOR_TEMPLATENAME_COLUMN);

            if (null != monitorTempDetails) {

                // The factory builds a view dialog for the template ID; the dialog is disposed as
                // soon as setVisible returns.
                final ACommonTemplateDailog viewDialog = (new CommonTemplateFactory(resTypeInfo)).getViewDailog(monitorTempDetails
                        .getTemplateID());
                if (null != viewDialog) {
                    viewDialog.setVisible(true);
                    viewDialog.dispose();

                }
            }
        }

    }

    public int getNumberofTemplate() {
        // Counts the rows now shown, after the type, granularity and name filters, not all
        // templates of the model.
        return tableModel.getRowCount();
    }

    public void mergePopupMenuAction() {
        // Merges the templates of the highlighted rows; a PerfException from the factory is traced
        // and no dialog is shown.
        final int[] templateIdArr = getSelectedTemplateIds();
        ACommonTemplateDailog mergeDialog = null;
        try {
            mergeDialog = (new CommonTemplateFactory(resTypeInfo)).getMergeDailog(templateIdArr);
        } catch (PerfException e) {
            DebugTracer.trace(e);
        }
        if (mergeDialog != null) {
            mergeDialog.setVisible(true);
            mergeDialog.dispose();
        }
    }

    private void showPopupOnMouseReleased(final MouseEvent mouseEvent) {
        // The menu is loaded and registered with CommandManager only while it is not yet built.
        if (null == this.popupMenu) {
            initializePopUpMenu();
        }
        DebugTracer.trace(1, this.getClass().getName(), "showPopupOnMouseReleased", "Entering the showPopupOnMouseReleased()");
        // Only a right-button press shows the menu, and only when the menu could be built.
        if ((mouseEvent.getModifiers() & InputEvent.BUTTON3_MASK) != 0 && null != this.popupMenu) {
            if (mouseEvent.getSource() == this.templateListTable) {
                // The row is the click height divided by the fixed row height of 21; for example,
                // y 50 gives row 2. A click on an unselected row replaces the selection with that
                // row, while a click on a highlighted row keeps a multi-row selection so merge
                // still applies.
                final int clickRow = mouseEvent.getY() / templateListTable.getRowHeight();
                if (!templateListTable.isRowSelected(clickRow)) {
                    templateListTable.setRowSelectionInterval(clickRow, clickRow);
                }
            } else if (mouseEvent.getSource() == this.teplateListScrollPane) {
                // A right-click on the empty area clears the selection, so the menu opens with
                // copy and merge off.
                templateListTable.getSelectionModel().clearSelection();
            }
            final double mouseClickXLocation = mouseEvent.getX();
            final double mouseClickYLocation = mouseEvent.getY();
            final double panelWidth = this.getWidth();
            final double panelHeight = this.getHeight();
            final double popupWidth = popupMenu.getPreferredSize().getWidth();
            final double popupHeight = popupMenu.getPreferredSize().getHeight();
            double mouseClickXLocationLocal = mouseClickXLocation;
            double mouseClickYLocationLocal = mouseClickYLocation;
            // The popup is moved left or up by its own size when it would pass the panel's right
            // or bottom edge. For example, panel width 400, popup width 120 and click x 300 give
            // 300 > 280, so x becomes 180.
            if (mouseClickXLocationLocal > (panelWidth - popupWidth)) {
                mouseClickXLocationLocal -= popupWidth;
            }
            if (mouseClickYLocationLocal > (panelHeight - popupHeight)) {
                mouseClickYLocationLocal -= popupHeight;
            }
            if (mouseEvent.getSource() == this.teplateListScrollPane) {
                popupMenu.show(teplateListScrollPane, (int) mouseClickXLocationLocal, (int) mouseClickYLocationLocal);
            } else {
                popupMenu.show(this.templateListTable, (int) mouseClickXLocationLocal, (int) mouseClickYLocationLocal);
            }
            // Item states are refreshed from the selection after any row change made above.
            setPopupMenuStatus();
        }
        DebugTracer.trace(1, this.getClass().getName(), "showPopupOnMouseReleased", "Exiting the showPopupOnMouseReleased()");
    }

    /**
     * Getter out Monitor Type
     *
     * @return monitor type
     */
    public int getMonitorType() {
        return monitorType;
    }

    /**
     * Handles the press event, not the release, then refreshes the popup item states again after
     * the popup code has run.
     */
    class TableMouseListener extends MouseAdapter {
        @Override
        public void mousePressed(final MouseEvent e) {
            showPopupOnMouseReleased(e);
            setPopupMenuStatus();
        }
    }
}
