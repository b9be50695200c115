/*
 * Builds a modal dialog where the user edits several filter conditions for a resource type and
 * sends them to the owning query panel. The constructor stores its inputs and lays out a
 * description label, a scrolling filter panel and a button panel. It then binds Enter and Escape,
 * fixes the height, and shows the dialog, or disposes it at once when the fetched column list
 * turns out empty. The public methods filter, apply and filterInResult each read the conditions
 * from the filter panel, check any IP columns and hand the result to the parent panel. Filter and
 * filterInResult close the dialog on success, while apply leaves it open.
 */
package com.huawei.pms.common.multifilter.view;

import com.huawei.pms.common.multifilter.common.PerfMultiFilterCommonUtil;
import com.huawei.pms.common.multifilter.model.FilterCondition;
import com.huawei.pms.topoviewmanagement.model.TopoViewMonitorFilterCondition;
import com.huawei.pmsutility.common.resource.PerfHelpFileResourceMgr;
import com.huawei.pmsutility.common.util.CloneUtil;
import com.huawei.pmsutility.common.util.CommonUtility;
import com.huawei.pmsutility.common.util.PMSFrameworkUtil;
import com.huawei.pmsutility.common.util.PMSUtil;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.pmsutility.monitorconfiguration.common.ColumnNameInfo;
import com.huawei.u2000.component.dialog.BaseInternalDialog;
import com.swimap.iview.util.DebugTracer;
import com.swimap.iview.util.helpmanagement.HelpManager;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Optional;
import java.util.Set;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.KeyStroke;

/**
 *
 * Dialog for entering multiple filter conditions.
 *
 */
public class PerfMultiFilterDailog extends BaseInternalDialog {

    private static final long serialVersionUID = -6986415865435792457L;
    private PerfMultiFilterButtonPanel filterButtonPanel;

    private JLabel lblFilterDescrption;
    private FilterPanel filterPanel;
    /**
     * Resource type used to fetch the filterable columns, and only when no non-empty column list
     * was supplied.
     */
    private int m_resTypeId;
    /**
     * Stays null when a column list was supplied; otherwise holds the fetched columns minus the
     * hidden ones, and an empty result makes the constructor dispose the dialog instead of showing
     * it.
     */
    private List<ColumnNameInfo> columnFilte = null;
    /**
     * Stored filter state shared with the caller; apply replaces its filter list, and
     * filterInResult reads both of its lists and may clear and restore its in-result list in
     * place.
     */
    private TopoViewMonitorFilterCondition currentFilerCondition = null;
    private PerfMultiFilterQueryPanel parentFilterPanel = null;
    private boolean isUmnitorType;
    /**
     * Height captured right after the fixed setSize, which the resize listener keeps forcing back.
     */
    private int constHeight;
    private List<ColumnNameInfo> columnInfoList = null;


    public PerfMultiFilterDailog(int resType, TopoViewMonitorFilterCondition currentFilterCondition, boolean isUnMonitorType,
                                 PerfMultiFilterQueryPanel topoviewQueryFilterPanel, List<ColumnNameInfo> columnInfo) {
        this.parentFilterPanel = topoviewQueryFilterPanel;
        this.isUmnitorType = isUnMonitorType;

        // Because the dialog is modal, the setVisible(true) at the end of the constructor blocks
        // until the dialog is closed.
        setModal(true);
        PMSFrameworkUtil.setParentWindow(this);

        setTitle(PerfResourceMgr.getInstance().getResString("MULTIFILTER_DIALOG_TITLE"));

        HelpManager.getInstance().enableHelpKey(this.getRootPane(),
                PerfHelpFileResourceMgr.getInstance().getHelpResource("r_query_monitor_instance_general"));

        m_resTypeId = resType;
        this.currentFilerCondition = currentFilterCondition;
        this.columnInfoList = columnInfo;

        // initialize must run before setComponentsCodes and the key bindings, which use the panels
        // it creates.
        initialize();

        setComponentsCodes();

        enterKeyAction(this);
        escapeKeyAction(this);

        // The fixed size replaces whatever pack computed in initialize and also becomes the
        // minimum, so the dialog can only grow wider.
        final int width = 770;
        final int height = 500;
        setSize(new Dimension(width, height));
        constHeight = getHeight();
        setMinimumSize(getSize());
        setResizable(true);
        // Only the width may change; the height stays fixed
        ComponentAdapter resizeAdapter = new ComponentAdapter() {
            @Override
            public void componentResized(ComponentEvent e) {
                Component dlg = (Component) e.getSource();
                dlg.setSize(dlg.getWidth(), constHeight);
            }
        };
        this.addComponentListener(resizeAdapter);

        // With no supplied columns and every fetched column hidden there is nothing to filter, so
        // the dialog is disposed without being shown; when columns were supplied, columnFilte is
        // null and the dialog is shown.
        if ((columnFilte != null) && (columnFilte.isEmpty())) {
            this.dispose();
        } else {
            setDialogVisible(this, true);
        }

    }


    /**
     * Sets dispose-on-close and then the visibility of this dialog.
     */
    private void setDialogVisible(BaseInternalDialog oComp, boolean isVisible) {
        this.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
        this.setVisible(isVisible);
    }


    private void initialize() {
        getContentPane().setLayout(new BorderLayout());
        // Panel holding the description, the filter conditions and the buttons
        JPanel mainPanel = new JPanel();

        mainPanel.setLayout(new GridBagLayout());
        lblFilterDescrption = new JLabel();
        JPanel labelPanel = new JPanel();

        labelPanel.setLayout(new BorderLayout());
        labelPanel.add(lblFilterDescrption, BorderLayout.CENTER);

        labelPanel.setBorder(BorderFactory.createEtchedBorder());

        filterButtonPanel = new PerfMultiFilterButtonPanel(this);
        // A non-empty supplied column list is used as given; otherwise columns are fetched for the
        // resource type and visibility flag, and those whose isiShowHide() is false are dropped,
        // so three fetched columns with one hidden give a panel of two.
        if (null != columnInfoList && columnInfoList.size() > 0) {
            filterPanel = new FilterPanel(columnInfoList, currentFilerCondition);
        } else {
            columnFilte = PerfMultiFilterCommonUtil.getFilterConditions(m_resTypeId, isUmnitorType);
            List<ColumnNameInfo> hiddenColList = new ArrayList<>(1);
            boolean isColumnToBeRemoved = false;
            ColumnNameInfo oColumnNameInfo = null;

            for(int i=0;i<columnFilte.size();i++) {
                oColumnNameInfo = columnFilte.get(i);
                if (!oColumnNameInfo.isiShowHide()) {
                    isColumnToBeRemoved = true;
                    hiddenColList.add(oColumnNameInfo);
                }
            }
            if (isColumnToBeRemoved) {
                columnFilte.removeAll(hiddenColList);
            }
            filterPanel = new FilterPanel(columnFilte, currentFilerCondition);
        }
        // Scroll pane to display the filter panel
        JScrollPane scrollPane = new JScrollPane();
        scrollPane.setViewportView(filterPanel);
        setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);

        lblFilterDescrption.setText(PerfResourceMgr.getInstance().getResString("MULTIFILTER_LABEL_MESSAGE"));

        // Vertical weights 0.01, 0.98 and 0.01 give nearly all extra height to the scroll pane,
        // leaving the label and buttons near their preferred height.
        mainPanel.add(lblFilterDescrption, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.01, GridBagConstraints.FIRST_LINE_START,
                GridBagConstraints.HORIZONTAL, new Insets(10, 10, 0, 10), 0, 0));
        mainPanel.add(scrollPane, new GridBagConstraints(0, 1, 1, 1, 1.0, 0.98, GridBagConstraints.CENTER,
                GridBagConstraints.BOTH, new Insets(10, 10, 0, 10), 0, 0));
        mainPanel.add(filterButtonPanel, new GridBagConstraints(0, 2, 1, 1, 1.0, 0.01, GridBagConstraints.LAST_LINE_END,
                GridBagConstraints.HORIZONTAL, new Insets(10, 10, 10, 0), 0, 0));

        getContentPane().add(mainPanel, BorderLayout.CENTER);

        pack();
    }

    @Override
    public final void dispose() {
        filterButtonPanel.disposePanel();
        super.dispose();
    }

    /**
     * Escape handler that only disposes the given dialog, so edits in the panel are discarded.
     */
    static class EscapeKeyAbstractAction extends AbstractAction  {

        private static final long serialVersionUID = 1L;
        BaseInternalDialog dialog;

        EscapeKeyAbstractAction(BaseInternalDialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void actionPerformed(ActionEvent actionEvent) {
            dialog.dispose();
        }

    }

    private void escapeKeyAction(BaseInternalDialog aDlg) {
        final Action escapeKeyAction = new EscapeKeyAbstractAction(aDlg);
        final KeyStroke stroke = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0);

        // Registering the stroke in both input maps makes Escape work whether focus is inside the
        // root pane or elsewhere in the window; both maps point at the same action key.
        aDlg.getRootPane().getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(stroke, "escapeKeyReleased");
        aDlg.getRootPane().getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(stroke, "escapeKeyReleased");
        aDlg.getRootPane().getActionMap().put("escapeKeyReleased", escapeKeyAction);

    }

    private void enterKeyAction(BaseInternalDialog aDlg) {
        final Action enterKeyAction = new AbstractAction() {
            private static final long serialVersionUID = 1L;

            @Override
            public void actionPerformed(ActionEvent actionEvent) {
                // Enter clicks the filter button programmatically, so it runs through the same
                // listeners as a mouse click on that button.
                filterButtonPanel.getButFilter().doClick();
            }
        };
        final KeyStroke stroke = KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0);

        aDlg.getRootPane().getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(stroke, "enterKeyReleased");
        aDlg.getRootPane().getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(stroke, "enterKeyReleased");
        aDlg.getRootPane().getActionMap().put("enterKeyReleased", enterKeyAction);
    }

    /**
     * calling when filter button is pressed.
     */
    public void filter() {
        List<FilterCondition> oNewFilterCondition = new ArrayList<FilterCondition>();
        List<FilterCondition> oFilterConditions = filterPanel.getFilterConditions();
        // A null list or a failed IP check leaves the dialog open; the validator has already shown
        // its error.
        if ((null != oFilterConditions)
                && (validateIPFilterCondition(oFilterConditions))) {
            // LinkedHashSet drops duplicates by equals and hashCode while keeping first-seen
            // order, so [A, B, A] becomes [A, B].
            Set<FilterCondition> oDistinctConditionSet = new LinkedHashSet<>();
            oDistinctConditionSet.addAll(oFilterConditions);

            oNewFilterCondition.clear();
            oNewFilterCondition.addAll(oDistinctConditionSet);

            parentFilterPanel.filter(oNewFilterCondition);
            dispose();
        } else {
            return;
        }

    }

    private boolean validateIPFilterCondition(List<FilterCondition> oFilterConditionList) {
        boolean isValid = true;
        // Only these four column names count as IP columns; conditions on other columns pass
        // unchecked, so an empty list or one with no IP column is valid.
        List<String> oList = new ArrayList<>();
        oList.add("IF_IP_IPV4");
        oList.add("DST_IP_V4");
        oList.add("SRC_IP_V4");
        oList.add("DEV_IP");

        ColumnNameInfo oColName = null;
        for (FilterCondition oFilterCondition : oFilterConditionList) {
            oColName = oFilterCondition.getColumnName();
            if (!oList.contains(oColName.getColumnName())) {
                continue;
            }
            // Checks the string form of the condition value; the first invalid address shows an
            // error naming the column's display value and ends the loop with false.
            isValid = PMSUtil.validateIPAddress(oFilterCondition.getValue().toString());
            if (!isValid) {
                CommonUtility.showErrorMsgDlg(this, oColName.getColumnValue() +
                        " " + PerfResourceMgr.getInstance().getResString("INVALID_IP"));
                break;
            }
        }
        return isValid;
    }

    /**
     * calling when apply button is pressed
     */
    public void apply() {
        List<FilterCondition> oNewFilterCondition = new ArrayList<FilterCondition>();
        // Unlike filter, duplicates are kept here and the dialog stays open after applying.
        oNewFilterCondition.addAll(filterPanel.getFilterConditions());

        if (validateIPFilterCondition(oNewFilterCondition)) {

            // The stored lists are emptied in place, so every holder of these same list objects
            // sees them cleared before the filter list is replaced.
            if (null != currentFilerCondition.getListofFilter()) {
                currentFilerCondition.getListofFilter().clear();
            }
            if (null != currentFilerCondition.getListofFilterInResult()) {
                currentFilerCondition.getListofFilterInResult().clear();
            }
            // The CloneUtil result, not the working list, is what gets stored.
            oNewFilterCondition = (List<FilterCondition>) CloneUtil.getClone(oNewFilterCondition);
            currentFilerCondition.setListofFilter(oNewFilterCondition);
            parentFilterPanel.apply();
        }
    }

    /**
     * calling when filterInResult button is pressed
     */
    public void filterInResult() {
        List<FilterCondition> filterConditions = filterPanel.getFilterConditions();
        // At most 19 panel conditions are accepted here; 20 or more reach the else branch message.
        if ((filterConditions != null) && (filterConditions.size() < 20)) {
            List<FilterCondition> newFilterCondition = new ArrayList<FilterCondition>();
            newFilterCondition.addAll(filterConditions);
            List<FilterCondition> oldFilterCondition = currentFilerCondition.getListofFilter();
            List<FilterCondition> oldFilterInResultCondition = currentFilerCondition.getListofFilterInResult();

            // getFilterConditions may add to this copy, while savedFilterInResultCondition is a
            // shallow snapshot used to refill the in-result list if it gets cleared.
            oldFilterCondition = (List<FilterCondition>) CloneUtil.getClone(oldFilterCondition);
            List<FilterCondition> savedFilterInResultCondition = (null == oldFilterInResultCondition) ? null
                    : new ArrayList<FilterCondition>(oldFilterInResultCondition);
            // When no filter is stored yet, the panel's conditions become the base and the new
            // list is emptied. Otherwise earlier filter-in-result conditions are added to the
            // base, and the stored in-result list is cleared in place before the limit check
            // below, which restores it if the request is refused.
            oldFilterCondition = getFilterConditions(newFilterCondition, oldFilterCondition, oldFilterInResultCondition);

            if (null == oldFilterCondition) {
                return;
            }
            List<FilterCondition> newConditionSet = getNewFilterConditions(oldFilterCondition,
                    newFilterCondition);

            // A base of 15 conditions plus 6 new distinct ones gives 21, over the limit of 20, so
            // nothing is sent.
            int totalConditions = newConditionSet.size() + oldFilterCondition.size();

            if (totalConditions > 20) {
                // The in-result list is refilled from the snapshot only when it is now empty,
                // undoing the clear done in getFilterConditions; the dialog then stays open.
                if ((null != oldFilterInResultCondition) && oldFilterInResultCondition.isEmpty()) {
                    oldFilterInResultCondition.addAll(savedFilterInResultCondition);
                }
                CommonUtility.showInformationDlg(this, PerfResourceMgr.getInstance().getResString(
                        "MAXIMUN_FILTER_IN_RESULT_CONDITION") + 20);
                return;
            }

            final StringBuffer oldCondition = new StringBuffer();

            // The concatenated toString forms of the base and new conditions are compared; equal
            // strings, such as both lists empty, mean there is nothing to send and the dialog just
            // closes.
            Optional.ofNullable(oldFilterCondition).ifPresent(oldFilterConditionList ->

                    oldFilterConditionList.forEach(oldFilterConditionObj ->

                            oldCondition.append(oldFilterConditionObj.toString())));


            StringBuffer newCondition = new StringBuffer();
            for (FilterCondition newFilterConditionObj : newConditionSet) {
                newCondition.append(newFilterConditionObj.toString());
            }



            if (oldCondition.toString().equals(newCondition.toString())) {
                dispose();
            } else {
                // Otherwise the parent receives the merged base and only those panel conditions
                // not already in it.
                parentFilterPanel.filterInResult(oldFilterCondition, newConditionSet);
                dispose();
            }
        } else {
            CommonUtility.showInformationDlg(this, PerfResourceMgr.getInstance().getResString(
                    "MAXIMUM_FILTER_CONDITION_SUPPORTED") + 20);
        }

    }

    /**
     * get filter conditions
     *
     * @param newFilterCondition
     * @param oldFilterConditions
     * @param oldFilterInResultCondition
     * @return oldFilterCondition
     */
    private List<FilterCondition> getFilterConditions(List<FilterCondition> newFilterCondition,
            List<FilterCondition> oldFilterConditions,
            List<FilterCondition> oldFilterInResultCondition) {
        // A stored list that is non-empty while the in-result list is empty, or an empty stored
        // list with an empty panel list, comes back unchanged; a null stored list yields an
        // immutable empty list, so null is never returned.
        List<FilterCondition> oldFilterCondition = oldFilterConditions;
        if ((oldFilterCondition != null) && (oldFilterCondition.isEmpty())) {
            if ((null != newFilterCondition) && (!newFilterCondition.isEmpty())) {
                oldFilterCondition = new ArrayList<FilterCondition>(newFilterCondition);
                newFilterCondition.clear();
            }
        } else if ((oldFilterCondition != null) && (!oldFilterInResultCondition.isEmpty())) {
            oldFilterCondition.addAll(oldFilterInResultCondition);
            oldFilterInResultCondition.clear();

        }
        if (null == oldFilterCondition) {
            DebugTracer.trace("the oldFilterCondition is null.");
            return Collections.<FilterCondition>emptyList();
        }
        return oldFilterCondition;
    }

    private List<FilterCondition> getNewFilterConditions(
            List<FilterCondition> oldFilterCondition, List<FilterCondition> newFilterCondition) {
        // Keeps, in panel order, the new conditions not equal to any base condition; duplicates
        // within the new list are not merged, so base [A, B] and new [B, C, C] give [C, C].
        List<FilterCondition> newConditionSet = new ArrayList<FilterCondition>();
        if (null != newFilterCondition) {
            for (FilterCondition newCondition : newFilterCondition) {
                boolean isNew = true;
                for (FilterCondition oldCondition : oldFilterCondition) {
                    if (newCondition.equals(oldCondition)) {
                        isNew = false;
                    }
                }
                if (isNew) {
                    newConditionSet.add(newCondition);
                }
            }
        }
        return newConditionSet;
    }

    /**
     * set the names of the GUI components used
     */
    private void setComponentsCodes() {
        // Names are read from resource strings by key, the parent query panel is renamed here too,
        // and all four components must already exist, which is why this runs after initialize.
        filterButtonPanel
                .setName(PerfResourceMgr.getInstance().getResString("PerfMultiFilterDailog_m_filterButtonPanel"));
        filterPanel.setName(PerfResourceMgr.getInstance().getResString("PerfMultiFilterDailog_m_filterPanel"));
        lblFilterDescrption.setName(PerfResourceMgr.getInstance().getResString("PerfMultiFilterDailog_m_lblFilterDescrption"));
        parentFilterPanel.setName(PerfResourceMgr.getInstance().getResString("PerfMultiFilterDailog_m_parentFilterPanel"));
        setName(PerfResourceMgr.getInstance().getResString("PerfMultiFilterDailog"));
    }
}
