/*
 * Runs a two-page wizard inside a compare dialog: the first page keeps a filterable table of
 * resources to compare, and the second shows the checked resources in a list beside an indicator
 * tree for the one picked. Next accepts two to ten checked rows, then loads one indicator template
 * model per checked resource into resourceTemplateMap and registers it in the shared
 * dataQueryTemplateInfo. Each time the shown resource changes, and on Previous and OK, the tree's
 * checks are written back as monitor flags and a per-resource count goes into hmSelIndicators. OK
 * rebuilds the indicator config from those flags, checks the per-resource and total limits,
 * attaches granularities and passes dataQueryTemplateInfo to the parent dialog.
 */
package com.huawei.pms.dq.view.graph.compare;

import com.huawei.pms.dq.datamodel.DataQueryResourceFilter;
import com.huawei.pms.dq.datamodel.ResourceListDataModel;
import com.huawei.pms.dq.view.profile.SimpleIndicatorPanel;
import com.huawei.pms.dq.view.query.CompareResourceQueryDialog;
import com.huawei.pms.mainmodule.PerfModule;
import com.huawei.pms.monitortemplate.controller.datamonitortemplate.PerfDataMonitorTemplateMgmtController;
import com.huawei.pms.monitortemplate.view.common.IResTabListener;
import com.huawei.pms.monitortemplate.view.common.SimpleTabPanel;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.resourcetree.PerfCheckNode;
import com.huawei.pmsutility.common.util.CommonUtility;
import com.huawei.pmsutility.common.util.IndicatorUtil;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.pmsutility.common.view.IndicatorTree;
import com.huawei.pmsutility.customperiod.data.GranularityModel;
import com.huawei.pmsutility.dataquery.common.DataQueryUtil;
import com.huawei.pmsutility.dq.model.CustomSettings;
import com.huawei.pmsutility.dq.model.DataQueryTemplateInfo;
import com.huawei.pmsutility.dq.model.IDataQueryTemplateInfo;
import com.huawei.pmsutility.dq.model.IResourceInfo;
import com.huawei.pmsutility.dq.model.IndicatorConditionInfo;
import com.huawei.pmsutility.dq.model.MultiResIndicatorConfig;
import com.huawei.pmsutility.dq.model.ResourceConfig;
import com.huawei.pmsutility.dq.model.ResourceQueryInfo;
import com.huawei.pmsutility.monitortemplate.common.IIndicatorSelectionListener;
import com.huawei.pmsutility.monitortemplate.common.IndicatorSelectionEvent;
import com.huawei.pmsutility.monitortemplate.common.IndicatorSelectionHandler;
import com.huawei.pmsutility.monitortemplate.data.common.PerfIndicatorInfo;
import com.huawei.pmsutility.monitortemplate.data.common.TemplateIndicatorInfo;
import com.huawei.pmsutility.monitortemplate.data.datamonitortemplate.DataTemplateIndicatorInfo;
import com.huawei.pmsutility.monitortemplate.data.datamonitortemplate.DataTemplateResModel;
import com.huawei.pmsutility.monitortemplate.data.datamonitortemplate.IndicatorGroupInfo;
import com.huawei.u2000.component.dialog.BaseInternalDialog;
import com.swimap.iview.framework.lookandfeel.SwimapTableUI;
import com.swimap.iview.templates.extendedtable.ExtendedTable;
import com.swimap.iview.templates.extendedtable.SortableTableModel;
import com.swimap.iview.util.DebugTracer;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.text.Collator;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;
import java.util.Vector;

import javax.swing.AbstractListModel;
import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListModel;
import javax.swing.border.TitledBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * This class is used to display the Resource List in a table format. It
 * provides panel for choosing the resources to compare and choosing the
 * indicators for comparing on the particular resource.
 */
public class CompareResourcePanel extends JPanel implements CompareFilterListener, IIndicatorSelectionListener
{
    private static final long serialVersionUID = -8495704772159497644L;
    protected JPanel filterPanel;
    /**
     * Combo box field for managing the filtered criteria.
     */
    protected JComboBox<DataQueryResourceFilter> m_filterComBox;
    /**
     * Button field for loading filter based on user selected filter criteria.
     */
    protected JButton m_filterButton;
    /**
     * Panel field for managing the composition of the root panel
     */
    protected JPanel mainPanel;
    /**
     * Panel field for managing the indicator selection for the individual
     * resources.
     */
    protected JPanel indicatorPanel = null;
    /**
     * Field for managing the selected resource for which the indicator has to
     * be selected for comparing with the other resources for a specific
     * indicator.
     */
    protected transient IResourceInfo selectedResource;

    /**
     * Maps a resource logic id to its loaded indicator template model. It stays null until the
     * indicator page is first built, and is kept across Previous and Next so models are fetched
     * only once.
     */
    protected transient Map<Integer, DataTemplateResModel> resourceTemplateMap;

    /**
     * Holds the scroll pane with the resource table; enablePanel re-adds this same panel when
     * going back to the first page, so the table and its selection survive the switch.
     */
    protected JPanel resourceSelectionListPanel;
    /**
     * Accumulates the resource config, indicator config and custom settings that OK finally hands
     * to the parent dialog.
     */
    protected transient IDataQueryTemplateInfo dataQueryTemplateInfo;

    /**
     * Indicator tree panel for the resource currently shown on the second page; it is replaced by
     * a new instance on every list selection change.
     */
    protected SimpleIndicatorPanel oSimpleTabPanel;
    protected TitledBorder resTitleborder;
    /**
     * Title shows selectedIndCount and is updated in place by notifyTreeSelectionChange as checks
     * change.
     */
    protected TitledBorder indTitleborder;
    protected transient PerfResourceMgr m_resMgr = null;

    /**
     * Shows the filtered subset of mainResesList; getNewResourceListPanel may swap it for the
     * parent dialog's model.
     */
    protected ResourceListModel tableModel = new ResourceListModel();
    /**
     * Table which is displaying the list of resources for comparison.
     */
    protected JTable resourceListTable = new ExtendedTable(new SortableTableModel());
    /**
     * Unfiltered list of every resource row; filters only change what tableModel shows, while add
     * and remove update both lists.
     */
    protected transient List<ResourceListDataModel> mainResesList = new ArrayList<ResourceListDataModel>();
    protected JButton applyToAllButton;
    /**
     * Number of checked indicators in the current tree, cached for the border title.
     */
    protected int selectedIndCount = 0;
    protected JButton addResourcesButton;
    /**
     * Button for remove the selected resource from the list.
     */
    protected JButton removeButton;
    /**
     * Parent dialog of the panel.
     */
    protected CompareDialog parentDialog;
    /**
     * Identifier for the module which is launching the dialog.
     */
    protected int moduleId;
    /**
     * Field specifies the level of the component either it should be displayed
     * in Resource selection panel or in the indicator selection panel.
     */
    protected int selectionIndex = 0;

    /**
     * Aliases the table model's row list when the indicator page is built;
     * populateResourceTemplateModels walks it.
     */
    private transient List<ResourceListDataModel> selectedReses = new ArrayList<ResourceListDataModel>();

    /**
     * Resource name to number of indicators selected for it; getNumberOfIndicatorsSelected sums
     * these values for the limit of ten checked on OK.
     */
    private HashMap<String, Integer> hmSelIndicators = new HashMap<String, Integer>();

    /**
     * Filter currently applied; updateOnFilterChange reloads it from the combo box before
     * filtering.
     */
    protected transient DataQueryResourceFilter filterCondition;

    /**
     * Template model of the resource whose tree is currently shown.
     */
    protected transient DataTemplateResModel oDataTemplateResModel;

    /**
     * Parameterized Constructor for creating the Query Panel.
     * 
     * @param parentDialog
     *            {@link CompareDialog} parent of the panel created.
     * @param customSettings
     *            {@link CustomSettings} needed to for the resource selection to
     *            be populated.
     * @param iModuleId
     *            is the identifier for the calling module.
     */
    public CompareResourcePanel(CompareDialog parentDialog, CustomSettings customSettings, int iModuleId)
    {
        super();
        // Module id, resource manager and parent dialog must be set before initComponents, since
        // building the resource list reads the parent dialog and the buttons read their texts
        // through m_resMgr.
        moduleId = iModuleId;
        m_resMgr = PerfResourceMgr.getInstance();
        this.parentDialog = parentDialog;
        // A fresh template info with an empty resource config and an empty indicator config, so
        // later steps can add to them without null checks.
        dataQueryTemplateInfo = new DataQueryTemplateInfo();
        dataQueryTemplateInfo.setResourceConfig(new ResourceConfig());
        dataQueryTemplateInfo.setIndicatorConfig(new MultiResIndicatorConfig());
        dataQueryTemplateInfo.setCustomSettings(customSettings);
        initComponents();
    }

    /**
     * Method to initialize all the components for the query dialog.
     */
    protected final void initComponents()
    {
        // The filter panel has to exist first: getNewResourceListPanel applies a filter through
        // m_filterComBox, which would otherwise still be null.
        filterPanel = getFilterPanel();
        resourceListTable.setUI(new SwimapTableUI());
        mainPanel = getNewResourceListPanel();
        // Sets this panel's GridBagLayout and places the resource list in grid row 1.
        getResourceSelectionPanel(mainPanel);
        // selectionIndex is 0 here, so the first page gets the add, remove, next and cancel
        // buttons in grid row 2.
        add(addButtonPanel(),new GridBagConstraints(0, 2, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER,GridBagConstraints.BOTH, new Insets(5, 5, 5, 5), 0, 0));
    }

    /**
     * Sets the GridBagLayout on this panel itself, not on the argument, and places the argument in
     * row 1 filling both directions. It is also called from enablePanel after removeAll, so the
     * layout is set again each time.
     */
    protected void getResourceSelectionPanel(JPanel resourcePanel)
    {
        setLayout(new GridBagLayout());
        // With height 0 the grid height is 1.
        int height = 0;
        add(resourcePanel,new GridBagConstraints(0, 1, 1, 1 + height, 1.0, 1.0, GridBagConstraints.CENTER,GridBagConstraints.BOTH, new Insets(5, 5, 5, 5), 0, 0));
        this.setBorder(BorderFactory.createEtchedBorder());
    }

    /**
     * This method is used to create the add, remove, next, previous, ok and
     * cancel buttons to be displayed in the bottom of the dialog.
     * 
     * @return {@link JPanel}
     */
    protected JPanel addButtonPanel()
    {
        // All six buttons are created on every call but only those for the current page are added.
        // addResourcesButton and removeButton are reassigned each time, so updateButtonStatus
        // always acts on the most recently built pair.
        final JPanel buttonPanel = new JPanel();
        buttonPanel.setLayout(new GridBagLayout());


        addResourcesButton = new JButton();
        addResourcesButton.setText(m_resMgr.getResString("DQ_ADD_RESOURCE"));
        addResourcesButton.setMnemonic('A');
        addResourcesButton.setMaximumSize(new java.awt.Dimension(80, 21));
        addResourcesButton.setMinimumSize(new java.awt.Dimension(80, 21));
        addResourcesButton.setSize(new java.awt.Dimension(80, 21));
        addResourcesButton.addActionListener(new ActionListener()
        {

            @Override
            public void actionPerformed(ActionEvent e)
            {
                addResourceBtnActionPerformed();
            }
        });


        JButton okButton = null;
        okButton = new JButton();
        okButton.setText(m_resMgr.getResString("OKButton"));
        okButton.setMaximumSize(new java.awt.Dimension(80, 21));
        okButton.setMinimumSize(new java.awt.Dimension(80, 21));
        okButton.setSize(new java.awt.Dimension(80, 21));
        okButton.addActionListener(new ActionListener()
        {
            @Override
            public void actionPerformed(ActionEvent e)
            {
                okBtnActionPerformed();
            }
        });


        removeButton = new JButton();
        removeButton.setText(m_resMgr.getResString("deleteButton"));
        removeButton.setMaximumSize(new java.awt.Dimension(80, 21));
        removeButton.setMinimumSize(new java.awt.Dimension(80, 21));
        removeButton.setSize(new java.awt.Dimension(80, 21));
        // Remove starts disabled; the table's selection listener enables it once a row is
        // selected.
        removeButton.setEnabled(false);
        removeButton.addActionListener(new ActionListener()
        {
            @Override
            public void actionPerformed(ActionEvent e)
            {
                removeBtnActionPerformed();
            }
        });


        JButton nextButton = new JButton();
        nextButton.setText(m_resMgr.getResString("DQ_NEXT"));
        nextButton.setMnemonic('N');
        nextButton.setMaximumSize(new java.awt.Dimension(80, 21));
        nextButton.setMinimumSize(new java.awt.Dimension(80, 21));
        nextButton.setSize(new Dimension(80, 21));
        nextButton.addActionListener(new ActionListener()
        {
            @Override
            public void actionPerformed(ActionEvent e)
            {
                nxtBtnActionPerformed();
            }
        });

        JButton prevButton = new JButton();
        prevButton.setText(m_resMgr.getResString("DQ_PREVIOUS"));
        prevButton.setMnemonic('P');
        prevButton.setMaximumSize(new java.awt.Dimension(80, 21));
        prevButton.setMinimumSize(new java.awt.Dimension(80, 21));
        prevButton.setSize(new Dimension(80, 21));
        prevButton.addActionListener(new ActionListener()
        {
            @Override
            public void actionPerformed(ActionEvent e)
            {
                prevBtnActionPerformed();
            }
        });

        JButton cancelButton = new JButton();
        cancelButton.setText(m_resMgr.getResString("CancelButton"));
        cancelButton.setMaximumSize(new java.awt.Dimension(80, 21));
        cancelButton.setMinimumSize(new java.awt.Dimension(80, 21));
        cancelButton.setSize(new java.awt.Dimension(80, 21));
        cancelButton.addActionListener(new ActionListener()
        {
            @Override
            public void actionPerformed(ActionEvent e)
            {
                cancelBtnActionPerformed();
            }
        });

        // i is the next free grid column. Page 0 gets add, remove, spacer, next, cancel in columns
        // 0 to 4; page 1 gets spacer, previous, OK, cancel in columns 0 to 3.
        int i = 0;
        if (selectionIndex == 0)
        {
            buttonPanel.add(addResourcesButton, new GridBagConstraints(i++, 0, 1, 1, 0.6, 1.0, GridBagConstraints.FIRST_LINE_START,
                    GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));
            buttonPanel.add(removeButton, new GridBagConstraints(i++, 0, 1, 1, 0.3, 1.0, GridBagConstraints.FIRST_LINE_START,
                    GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));
        }

        // This empty label has weightx 1.0 against 0.25 for the buttons after it, so it takes most
        // spare width and pushes those buttons to the right.
        buttonPanel.add(new JLabel(), new GridBagConstraints(i++, 0, 1, 1, 1.0, 1.0, GridBagConstraints.FIRST_LINE_START,
                GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));
        if (selectionIndex == 0)
        {
            buttonPanel.add(nextButton, new GridBagConstraints(i++, 0, 1, 1, 0.25, 1.0, GridBagConstraints.FIRST_LINE_START,
                  GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));
        }
        if (selectionIndex == 1)
        {
            buttonPanel.add(prevButton, new GridBagConstraints(i++, 0, 1, 1, 0.25, 1.0, GridBagConstraints.FIRST_LINE_START,
                    GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));
            buttonPanel.add(okButton, new GridBagConstraints(i++, 0, 1, 1, 0.25, 1.0, GridBagConstraints.FIRST_LINE_START,
                    GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));
        }
        buttonPanel.add(cancelButton, new GridBagConstraints(i++, 0, 1, 1, 0.25, 1.0, GridBagConstraints.FIRST_LINE_START,
                GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));
        return buttonPanel;
    }

    /**
     * Method for removing the selected resource.
     */
    protected void removeBtnActionPerformed()
    {

        // Row 0 holds the resource the comparison is based on; if it is among the selected rows,
        // an error is shown and nothing at all is removed.
        int[] selectedRows = resourceListTable.getSelectedRows();
        for (int rowIndex : selectedRows)
        {
            if (rowIndex == 0)
            {
                CommonUtility.showErrorMsgDlg(m_resMgr.getResString("DQ_CANNOT_REMOVE_SEL_RES"), -1);
                return;
            }
        }
        // Walks the selected rows from last to first so each removal leaves the indices still to
        // be processed unchanged; with rows 2 and 4 selected, row 4 goes first and row 2 is still
        // at index 2.
        for (int i = selectedRows.length - 1; i >= 0; i--)
        {
            int rowIndex = selectedRows[i];
            ResourceListDataModel model = tableModel.getResourceList().get(rowIndex);
            // The same model is also dropped from the unfiltered list; otherwise the next filter
            // change would bring the removed row back. A resource already loaded by the indicator
            // page also leaves the resource config, the model cache and the counts, so it is
            // neither compared nor counted.
            mainResesList.remove(model);
            tableModel.getResourceList().remove(rowIndex);
            dataQueryTemplateInfo.getResourceConfig().removeResource(model.getResourceInfo());
            hmSelIndicators.remove(model.getResourceInfo().getResourceName());
            if (null != resourceTemplateMap)
                resourceTemplateMap.remove(model.getResourceInfo().getLogicId());
        }
        // Button states are recomputed because the row count changed.
        updateButtonStatus();
        resourceListTable.updateUI();
    }

    /**
     * This method is used to add Resources for Query. It displays a resource
     * query dialog for users to search and select the resource and pressing OK
     * adds the selected resources to the list.
     */
    protected void addResourceBtnActionPerformed()
    {
        // Opens the resource search dialog and, only if it ends with OK, appends each returned
        // resource as a checked row.
        boolean hideIPFields = DataQueryUtil.checkIfIPFilterShouldBeHidden();
        CompareResourceQueryDialog oQueryDialog = new CompareResourceQueryDialog(true, hideIPFields);
        // Passes the current row count to the search dialog along with the Integer held in column
        // 2 of the first table row.
        oQueryDialog.setSelectedRowCount(this.resourceListTable.getRowCount());
        oQueryDialog.performQuery(((Integer) this.resourceListTable.getModel().getValueAt(0, 2)).intValue());
        oQueryDialog.setVisible(true);
        if (oQueryDialog.isOkClicked())
        {
            IDataQueryTemplateInfo tempInfo = oQueryDialog.getDataQueryTemplateInfo();
            List<IResourceInfo> allResList = tempInfo.getResourceConfig().getAllResourceInfo();
            for (IResourceInfo resInfo : allResList)
            {
                // New rows start checked, so they pass every filter and count toward the ten
                // allowed by Next.
                ResourceListDataModel dataModel = new ResourceListDataModel();
                dataModel.setSelected(true);
                dataModel.setResourceInfo(resInfo);
                // Duplicates are skipped through mainResesList.contains, so this relies on
                // ResourceListDataModel's equals.
                if (!mainResesList.contains(dataModel))
                {
                    tableModel.addResource(dataModel);
                    mainResesList.add(dataModel);
                }
            }
            // Selecting the first filter entry fires the combo's action listener, so
            // updateOnFilterChange rebuilds the table with the new rows.
            if (m_filterComBox.getModel().getSize() > 0)
            {
                m_filterComBox.setSelectedIndex(0);
            }
            updateButtonStatus();
            resourceListTable.updateUI();
        }
        oQueryDialog.setToNull();
    }

    /**
     * Method to update the add and remove button controls based on the number
     * of rows and the selection.
     */
    protected void updateButtonStatus()
    {
        // Adding is disabled once the table shows ten rows, the same limit that Next enforces on
        // checked rows.
        if (resourceListTable.getRowCount() >= 10)
        {
            addResourcesButton.setEnabled(false);
        }
        else
        {
            addResourcesButton.setEnabled(true);
        }
        // A single row cannot be removed, and with no row selected remove stays off as well.
        if (resourceListTable.getRowCount() == 1)
            removeButton.setEnabled(false);
        else
            removeButton.setEnabled(true);
        if (resourceListTable.getSelectedRow() == -1)
        {
            removeButton.setEnabled(false);
        }
        if (resourceListTable.getSelectedRow() == resourceListTable.getRowCount())
        {
            removeButton.setEnabled(false);
        }
    }

    /**
     * Method to handle the Next button action after selecting the Resources for
     * Query.
     */
    protected void nxtBtnActionPerformed()
    {
        List<ResourceListDataModel> reses = tableModel.getResourceList();
        // remCount starts at 10 and drops by one per checked row; the eleventh checked row makes
        // it -1 and the error is shown. Unchecked rows do not count.
        int remCount = 10;
        for (ResourceListDataModel res : reses)
        {
            if (res.isSelected() && --remCount < 0)
            {
                Object[] arrObjPattern =
                    { Integer.valueOf(10) };
                CommonUtility.showErrorMsgDlg(parentDialog,
                        MessageFormat.format(m_resMgr.getResString("CANNOT_SELECT_MORE_RES"), arrObjPattern));
                return;
            }
        }
        // fewer than two resources are selected
        if (remCount >= 9)
        {
            CommonUtility.showErrorMsgDlg(parentDialog, PerfResourceMgr.getInstance().getResString("ATLEAST_TWO_RES_TO_SELECT"));
            return;
        }
        // removeAll drops the resource page and its buttons; resourceSelectionListPanel keeps the
        // table so Previous can put it back.
        this.removeAll();
        selectionIndex++;
        enablePanel();
    }

    /**
     * Method for handling previous button on clicking.
     */
    protected void prevBtnActionPerformed()
    {
        // The choices on the shown tree are saved first because the indicator page is discarded
        // and rebuilt from scratch on the next Next.
        updatePreviousResourceIndicatorSelection();
        this.removeAll();
        selectionIndex--;
        enablePanel();
        // addButtonPanel made new add and remove buttons in their default state, so their enabled
        // state must be set again.
        updateButtonStatus();
    }

    protected void enablePanel()
    {
        try
        {

            // Page 0 re-adds the kept resource panel; any other index builds a fresh indicator
            // page.
            if (selectionIndex == 0)
            {
                getResourceSelectionPanel(resourceSelectionListPanel);
            }
            else
            {
                add(getIndicatorSelectionPanel(), new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0, GridBagConstraints.CENTER,
                        GridBagConstraints.BOTH, new Insets(5, 0, 5, 0), 0, 0));
            }
            // The button row is rebuilt to match the page just shown.
            add(addButtonPanel(), new GridBagConstraints(0, 2, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER,
                    GridBagConstraints.BOTH, new Insets(5, 0, 5, 0), 0, 0));
            this.updateUI();
        }
        catch (PerfException e)
        {
            DebugTracer.trace(e);
            if (selectionIndex != 0)
            {
                // The indicator page could not be built, so the resource page is shown again.
                this.removeAll();
                // Resetting to 0 makes the recursive call take the resource-page branch, which
                // throws no PerfException, so the recursion stops after one step.
                selectionIndex = 0;
                enablePanel();
                updateButtonStatus();
            }
        }

    }

    /**
     * Method for returning the Indicator Selection Panel for each corresponding
     * selection. This method allows the users to select the indicators on each
     * resources and adds the selected indicator to the common list.
     * 
     * @return JPanel.
     * @throws PerfException
     */
    public JPanel getIndicatorSelectionPanel() throws PerfException
    {
        // Builds the second page: a list of the checked resources on the left, the indicator tree
        // of the picked one with an apply-to-all button on the right.
        JPanel indiSelMainPanel = new JPanel();
        final JPanel indSelTreePanel = new JPanel();
        applyToAllButton = new JButton(m_resMgr.getResString("APPLY_ALL_RESOURCES"));
        applyToAllButton.setMnemonic('A');
        // The border title starts from the count last seen; notifyTreeSelectionChange updates it
        // once a tree exists.
        indTitleborder = BorderFactory.createTitledBorder(m_resMgr.getResString("SELECTED_INDICATOR_COUNT") + selectedIndCount);
        applyToAllButton.addActionListener(appllyToAllListener());
        indSelTreePanel.setLayout(new GridBagLayout());
        indiSelMainPanel.setBorder(BorderFactory.createEtchedBorder());
        JScrollPane tablePane = new JScrollPane();
        tablePane.setBorder(BorderFactory.createEtchedBorder());
        indiSelMainPanel.setLayout(new GridBagLayout());
        // From here populateResourceTemplateModels walks the table's current rows.
        selectedReses = tableModel.getResourceList();
        // The list shows only checked rows, in table order, through getListModel.
        final JList<IResourceInfo> list = new JList<IResourceInfo>(getListModel(selectedReses));
        // Every selection change saves the previous resource's checks and swaps in the tree for
        // the new one.
        list.addListSelectionListener(new ListSelectionListener()
        {
            @Override
            public void valueChanged(ListSelectionEvent e)
            {
                onListItemChange(list.getSelectedValue());
            }
        });
        tablePane.setViewportView(list);
        // The title counts checked resources; e.g. three checked rows give the resource count text
        // followed by 3.
        resTitleborder = BorderFactory.createTitledBorder(m_resMgr.getResString("SELECTED_RESOURCE_COUNT") + list.getModel().getSize());
        tablePane.setBorder(resTitleborder);
        tablePane.setMinimumSize(new Dimension(150, 200));
        indiSelMainPanel.add(tablePane, new GridBagConstraints(0, 0, 1, 2, 0.5, 1.0, GridBagConstraints.CENTER,
                GridBagConstraints.BOTH, new Insets(5, 5, 5, 5), 0, 0));
        indicatorPanel = new JPanel();
        indicatorPanel.setLayout(new GridBagLayout());
        if (list.getModel().getSize() > 0)
        {
            // Models for all checked resources are loaded before the first one is shown; a
            // resource whose load failed has no entry in resourceTemplateMap.
            populateResourceTemplateModels();
            IResourceInfo res = list.getModel().getElementAt(0);
            oDataTemplateResModel = resourceTemplateMap.get(res.getLogicId());
            // selectedResource must be set before setSelectedIndex(0), because that call fires the
            // list listener, whose onListItemChange first saves the checks of selectedResource and
            // would otherwise dereference null.
            selectedResource = res;
            oSimpleTabPanel = new SimpleIndicatorPanel(oDataTemplateResModel);
            // Registers this panel with the shared selection handler so notifyEvent runs when
            // checks change in the tree.
            IndicatorSelectionHandler.getInstance().addIndicatorSelectionListerner(this);
            // indTitleborder was created above, so the count title can be refreshed from the new
            // tree here.
            notifyTreeSelectionChange();
            list.setSelectedIndex(0);
        }

        indicatorPanel.add(oSimpleTabPanel.getTreePanel(),
                new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
        indicatorPanel.setBorder(BorderFactory.createEtchedBorder());
        indSelTreePanel.add(indicatorPanel, new GridBagConstraints(0, 0, 1, 1, 0.5, 1.0, GridBagConstraints.CENTER,
                GridBagConstraints.BOTH, new Insets(5, 5, 5, 5), 0, 0));
        indSelTreePanel.add(applyToAllButton, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.EAST,
                GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
        indSelTreePanel.setBorder(indTitleborder);
        indiSelMainPanel.add(indSelTreePanel, new GridBagConstraints(1, 0, 1, 1, 1.0, 1.0, GridBagConstraints.CENTER,
                GridBagConstraints.BOTH, new Insets(5, 5, 5, 5), 0, 0));
        return indiSelMainPanel;
    }

    /**
     * Listener for handling the apply to all button click operation.
     * 
     * @return ActionListener
     */
    protected java.awt.event.ActionListener appllyToAllListener()
    {
        // Each call returns a new listener that runs applyToAllRes.
        return new java.awt.event.ActionListener()
        {
            @Override
            public void actionPerformed(ActionEvent e)
            {
                applyToAllRes();
            }
        };
    }

    /**
     * Method to apply selection of result to all the added resources.
     */
    protected void applyToAllRes()
    {
        // First clears the monitor flag of every indicator in every loaded model, including the
        // shown resource's; that resource's checks still live in its tree and are written back
        // later by updatePreviousResourceIndicatorSelection.
        for (IResourceInfo resInfo : dataQueryTemplateInfo.getResourceConfig().getAllResourceInfo())
        {
            DataTemplateResModel otherResModel = resourceTemplateMap.get(resInfo.getLogicId());
            for (TemplateIndicatorInfo otherModelInd : otherResModel.getIndicatorGrpLst())
            {
                ((DataTemplateIndicatorInfo) otherModelInd).setMonitor(false);
            }
        }
        ArrayList<String> alResToApply = new ArrayList<String>();
        int selIndisize = 0;
        // Checked indicators of the shown tree, grouped by an integer key; selIndisize counts them
        // across all groups.
        HashMap<Integer, List<TemplateIndicatorInfo>> selIndsMap = oSimpleTabPanel.getSelectedIndicatorList();
        List<IResourceInfo> unModifiableReses = new ArrayList<IResourceInfo>();
        for (Entry<Integer, List<TemplateIndicatorInfo>> indicatorInfoEntry : selIndsMap.entrySet())
        {
            for (TemplateIndicatorInfo indicator : indicatorInfoEntry.getValue())
            {
                selIndisize++;
                // Each checked indicator is looked up in every other loaded resource, matched with
                // TemplateIndicatorInfo's equals, and every match is flagged as monitored.
                for (IResourceInfo resInfo : dataQueryTemplateInfo.getResourceConfig().getAllResourceInfo())
                {
                    boolean isSelectionFound = false;
                    // The shown resource is skipped, so isSelectionFound stays false for it and
                    // its name is added only after the loops.
                    if (!resInfo.equals(selectedResource))
                    {
                        DataTemplateResModel otherResModel = resourceTemplateMap.get(resInfo.getLogicId());
                        for (TemplateIndicatorInfo otherModelInd : otherResModel.getIndicatorGrpLst())
                        {
                            if (otherModelInd.equals(indicator))
                            {
                                ((DataTemplateIndicatorInfo) otherModelInd).setMonitor(true);
                                isSelectionFound = true;
                            }
                        }
                        if (!isSelectionFound)
                        {
                            unModifiableReses.add(resInfo);
                        }
                    }
                    // A resource's name is recorded once, as soon as any checked indicator matched
                    // in it.
                    if (isSelectionFound && !alResToApply.contains(resInfo.getResourceName()))
                    {
                        alResToApply.add(resInfo.getResourceName());
                    }
                }
            }
        }
        // Every resource with at least one match gets the full count of the shown tree; e.g. with
        // three checked indicators and only one matching in another resource, both are recorded as
        // 3.
        if (selIndisize > 0)
        {
            for (String strResName : alResToApply)
                hmSelIndicators.put(strResName, selIndisize);
            hmSelIndicators.put(selectedResource.getResourceName(), selIndisize);
        }
    }

    /**
     * This method is used to update the {@link MultiResIndicatorConfig} for the
     * given input.
     * 
     * @param res
     *            {@link IResourceInfo} resource for which indicator has to be
     *            added/updated.
     * @param indicatorGrp
     *            {@link List<TemplateIndicatorInfo>} list of indicators which
     *            has to be updated.
     */
    protected void updateIndicatorConfig(IResourceInfo res, List<TemplateIndicatorInfo> indicatorGrp)
    {
        // Reuses the template info's indicator config, or creates and stores one if it is missing.
        MultiResIndicatorConfig indicatorConfig;
        if (dataQueryTemplateInfo.getIndicatorConfig() != null)
        {
            indicatorConfig = (MultiResIndicatorConfig) dataQueryTemplateInfo.getIndicatorConfig();
        }
        else
        {
            indicatorConfig = new MultiResIndicatorConfig();
            dataQueryTemplateInfo.setIndicatorConfig(indicatorConfig);
        }
        IndicatorConditionInfo l_IndiInfo;
        // Every indicator in the list is added with selected set to true, whatever its monitor
        // flag; okBtnActionPerformed later replaces the whole config with one built only from
        // monitored indicators.
        for (TemplateIndicatorInfo l_TmplIndiInfo : indicatorGrp)
        {
            l_IndiInfo = new IndicatorConditionInfo();
            l_IndiInfo.setIndicator(l_TmplIndiInfo.getIndicatorInfo());
            l_IndiInfo.setSelected(true);
            indicatorConfig.addIndicatorInfoForResource(res, l_IndiInfo);
        }

    }

    /**
     * Loads the indicator models of all the checked resources.
     */
    private void populateResourceTemplateModels()
    {
        // The map is created once and kept, so popupateSingleResource can skip resources already
        // loaded on an earlier visit.
        if (null == resourceTemplateMap)
            resourceTemplateMap = new HashMap<Integer, DataTemplateResModel>();
        // The catch sits inside the loop, so a failure on one resource does not stop the
        // remaining checked resources from loading.
        for (ResourceListDataModel res : selectedReses)
        {
            // Unchecked rows get no model and are not added to the resource config.
            if (!res.isSelected())
                continue;
            try
            {
                popupateSingleResource(res.getResourceInfo());
            }
            catch (PerfException e)
            {
                DebugTracer.trace(e);
            }
        }
    }

    /**
     * Method to retrieve the indicators related to the selected resource.
     * 
     * @param res
     *            {@link IResourceInfo} selected resource for getting the
     *            indicators.
     * @throws PerfException
     */
    protected void popupateSingleResource(IResourceInfo res) throws PerfException
    {
        // The controller takes a list, so the single resource is wrapped in a one-element list.
        ArrayList<IResourceInfo> resources = new ArrayList<IResourceInfo>();
        resources.add(res);

        // Only resources without a cached model are fetched; a resource loaded earlier keeps its
        // model and the monitor flags set on it.
        if (null == resourceTemplateMap.get(res.getLogicId()))
        {
            DataTemplateResModel oDataTemplateResModel= PerfDataMonitorTemplateMgmtController.getInstance().getIndicatorList(resources,res.getResTypeInfo().getResourceTypeId());
            // With no model nothing is recorded, so the resource stays out of the resource config
            // and out of the map.
            if (oDataTemplateResModel == null)
            {
                DebugTracer.trace("the oDataTemplateResModel is null.");
                return;
            }

            // Config, map and resource config are updated together, so every resource in the
            // resource config has a model in the map; applyToAllRes and
            // removedUnSelectedIndicators look models up on that basis.
            updateIndicatorConfig(res, oDataTemplateResModel.getIndicatorGrpLst());
            resourceTemplateMap.put(res.getLogicId(), oDataTemplateResModel);
            dataQueryTemplateInfo.getResourceConfig().addResource(res);
        }

    }

    /**
     * Listener for following actions when selecting the resource list.
     * 
     * - Setting selected resource.
     * - Populating indicators related to selected resource, when resource
     * selection changes.
     * 
     * @param selectedValue
     *            {@link Object} Selected value from the resource list
     */
    protected void onListItemChange(Object selectedValue)
    {
        // Null arrives when the list selection is cleared; nothing is switched then.
        if (null == selectedValue)
            return;
        try
        {
            // The outgoing resource's checks must be saved before its tree is replaced, or they
            // would be lost.
            updatePreviousResourceIndicatorSelection();
            IResourceInfo resource = (IResourceInfo) selectedValue;
            oDataTemplateResModel = resourceTemplateMap.get(resource.getLogicId());
            indicatorPanel.removeAll();
            // A new tree panel is built from the picked resource's model and registered for
            // selection events like the first one.
            oSimpleTabPanel = new SimpleIndicatorPanel(oDataTemplateResModel);
            IndicatorSelectionHandler.getInstance().addIndicatorSelectionListerner(this);
            notifyTreeSelectionChange();
            // selectedResource changes only after the new tree is in place, so the next switch
            // saves checks under this resource.
            selectedResource = resource;
            indicatorPanel.add(oSimpleTabPanel.getTreePanel(),
                    new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
        }
        catch (Exception e)
        {
            // Any failure, such as a resource with no loaded model, is traced and reported as
            // having no indicators; the old tree may already have been removed.
            DebugTracer.trace(e);
            CommonUtility.showErrorMsgDlg(parentDialog, PerfResourceMgr.getInstance().getResString("NO_INDICATOR_FOR_RES"));
        }
        // The refresh is outside the try so the panel is repainted on success and on failure.
        indicatorPanel.updateUI();
    }

    protected void updatePreviousResourceIndicatorSelection()
    {
        // Requires selectedResource to be set and to have a model in resourceTemplateMap; both are
        // set once the indicator page shows its first resource.
        IResourceInfo prevResource = selectedResource;
        DataTemplateResModel dataTemplateResModel = resourceTemplateMap.get(prevResource.getLogicId());
        int iSel = 0;
        // Without a tree panel no flags change and the count for the resource is recorded as 0.
        if (oSimpleTabPanel != null)
        {
            HashMap<Integer, List<TemplateIndicatorInfo>> selIndsMap = oSimpleTabPanel.getSelectedIndicatorList();
            List<TemplateIndicatorInfo> modelInds = dataTemplateResModel.getIndicatorGrpLst();
            // All flags are cleared first so indicators unchecked in the tree end up unmonitored.
            markIndicatorsUnselected(modelInds);
            for (Entry<Integer, List<TemplateIndicatorInfo>> indEntry : selIndsMap.entrySet())
            {
                for (TemplateIndicatorInfo indInfo : indEntry.getValue())
                {

                    // A tree check counts only if the model holds an indicator with the same group
                    // id and indicator id; e.g. three checks with two found gives a count of 2.
                    DataTemplateIndicatorInfo modelInd = getIndicatorFromModel(indInfo, modelInds);
                    if (null != modelInd)
                    {
                        iSel++;
                        modelInd.setMonitor(true);
                    }
                }
            }
            // Passes the whole indicator list; see updateIndicatorConfig.
            updateIndicatorConfig(prevResource, dataTemplateResModel.getIndicatorGrpLst());
        }
        hmSelIndicators.put(prevResource.getResourceName(), iSel);

    }

    private DataTemplateIndicatorInfo getIndicatorFromModel(TemplateIndicatorInfo indInfo, List<TemplateIndicatorInfo> modelInds)
    {
        // Linear search returning the first indicator whose group id and indicator id both match,
        // or null when none does.
        for (TemplateIndicatorInfo modelInd : modelInds)
        {
            if (modelInd.getIndicatorGrpInfo().getIndicatorGrpId() == indInfo.getIndicatorGrpInfo().getIndicatorGrpId())
            {
                if (modelInd.getIndicatorInfo().getIndiID() == indInfo.getIndicatorInfo().getIndiID())
                    return (DataTemplateIndicatorInfo) modelInd;
            }
        }
        return null;
    }

    private void markIndicatorsUnselected(List<TemplateIndicatorInfo> modelInds)
    {
        // Every element is cast to DataTemplateIndicatorInfo, so any other TemplateIndicatorInfo
        // throws ClassCastException.
        for (TemplateIndicatorInfo ind : modelInds)
        {
            ((DataTemplateIndicatorInfo) ind).setMonitor(false);
        }
    }

    /**
     * Method to filter out the ListModel of {@link IResourceInfo} from
     * {@link ResourceListDataModel} model which is having the check box
     * selection.
     * 
     * @param reses
     *            {@link List<ResourceListDataModel>} model which is having the
     *            check box selection.
     * @return {@link ListModel<IResourceInfo>} filtered list model.
     */
    protected ListModel<IResourceInfo> getListModel(List<ResourceListDataModel> reses)
    {
        // Keeps checked rows in table order and drops the rest.
        List<IResourceInfo> selectedItems = new ArrayList<IResourceInfo>();
        for (ResourceListDataModel res : reses)
        {
            if (res.isSelected())
            {
                selectedItems.add(res.getResourceInfo());
            }
        }
        return new ResourceInfoListModel(selectedItems);
    }

    protected IResourceInfo getMainCompareResource()
    {
        // The resource the parent dialog was opened for; it seeds the first table row.
        return parentDialog.getCurrResInfo();
    }

    /**
     * Listener to handle the cancel action in the dialog.
     */
    protected void cancelBtnActionPerformed()
    {
        parentDialog.cancelBtnActionPerformed();
    }

    /**
     * Listener to handle the ok action on the selection made, update the
     * information to the global structure and calling the controller to
     * redisplay the newly updated version.
     */
    protected void okBtnActionPerformed()
    {
        // Saves the shown tree first so the last resource viewed is included in the result.
        updatePreviousResourceIndicatorSelection();
        // Replaces the indicator config with one holding only monitored indicators, so it must be
        // read again below.
        removedUnSelectedIndicators();
        MultiResIndicatorConfig indicatorConfig = (MultiResIndicatorConfig) dataQueryTemplateInfo.getIndicatorConfig();
        // Only the rows currently in the table model are checked here.
        Vector<ResourceListDataModel> resModel = tableModel.getResourceList();
        for (ResourceListDataModel resModellist : resModel)
        {
            if (!resModellist.isSelected())
                continue;
            IResourceInfo info = resModellist.getResourceInfo();
            if (null != info)
                DebugTracer.trace(1, this.getClass().getName(), "resource Name:" + info.getResourceName(),
                        "Logic id is :" + info.getLogicId());
            // Each checked row in the resource table must have at least one indicator in the
            // rebuilt config; otherwise OK is refused.
            int size = indicatorConfig.getIndicatorConditionInfoForResource(info).size();
            if (size == 0)
            {
                CommonUtility.showErrorMsgDlg(m_resMgr.getResString("DQ_ATLEAST_ONE_IND_FOR_RES"), -1);
                return;
            }
        }
        // Granularities are looked up for every resource in the resource config using the current
        // user id and stored on that config.
        Map<IResourceInfo, List<GranularityModel>> resGranMap = DataQueryUtil.populateResourceGranularities(dataQueryTemplateInfo.getResourceConfig()
                .getAllResourceInfo(), PerfModule.getUserId());
        dataQueryTemplateInfo.getResourceConfig().setGranListByResourceInfo(resGranMap);
        CustomSettings oCustomSettings = dataQueryTemplateInfo.getCustomSettings();
        for (Entry<IResourceInfo, List<GranularityModel>> entry : resGranMap.entrySet())
        {
            IResourceInfo iResInfo = entry.getKey();
            List<GranularityModel> oGranList = entry.getValue();
            GranularityModel oGranModel = new GranularityModel();
            // The first granularity in a resource's list is used; a null or empty list leaves a
            // new default GranularityModel.
            if (null != oGranList && 0 < oGranList.size())
                oGranModel = oGranList.get(0);
            oCustomSettings.addResGran(iResInfo, oGranModel, false);
        }
        // The total is the sum of the per-resource counts; e.g. three resources with four
        // indicators each give 12, which is refused, while 0 is refused too.
        int totalInds = getNumberOfIndicatorsSelected();
        if (totalInds == 0)
        {
            CommonUtility.showErrorMsgDlg(m_resMgr.getResString("DQ_NO_IND_SELECTED"), -1);
            return;
        }
        if (totalInds > 10)
        {
            Object[] arrObjPattern =
                { Integer.valueOf(10) };
            CommonUtility.showErrorMsgDlg(parentDialog,
                    MessageFormat.format(m_resMgr.getResString("CANNOT_SELECT_MORE_IND"), arrObjPattern));
            return;
        }
        // The dialog is closed before the comparison is shown with the collected template info.
        parentDialog.closeDialog();
        parentDialog.displayCompareResourceDlg(dataQueryTemplateInfo);
    }

    protected int getNumberOfIndicatorsSelected()
    {
        // Adds up every count in hmSelIndicators; an empty map gives 0.
        int total = 0;
        Set<Entry<String, Integer>> numSet = hmSelIndicators.entrySet();
        Iterator<Entry<String, Integer>> setItr = numSet.iterator();
        while (setItr.hasNext())
        {
            Entry<String, Integer> entry = setItr.next();
            total += entry.getValue();
        }
        return total;
    }

    private void removedUnSelectedIndicators()
    {
        // Builds a fresh config from the monitor flags alone, so anything added earlier by
        // updateIndicatorConfig for unmonitored indicators disappears.
        MultiResIndicatorConfig newIndConfig =  new MultiResIndicatorConfig();
        for (IResourceInfo resInfo : dataQueryTemplateInfo.getResourceConfig().getAllResourceInfo())
        {
            // Each resource in the resource config must have a model in resourceTemplateMap, which
            // popupateSingleResource guarantees when it adds the resource.
            DataTemplateResModel model = resourceTemplateMap.get(resInfo.getLogicId());
            if (model.getIndicatorGrpLst() != null)
            {
                for (TemplateIndicatorInfo ind : model.getIndicatorGrpLst())
                {
                    // Entries of other TemplateIndicatorInfo types are skipped rather than cast.
                    if (ind instanceof DataTemplateIndicatorInfo)
                    {
                        DataTemplateIndicatorInfo dInd = (DataTemplateIndicatorInfo) ind;
                        if (dInd.isMonitor())
                        {
                            IndicatorConditionInfo l_IndiInfo = new IndicatorConditionInfo();
                            l_IndiInfo.setIndicator(ind.getIndicatorInfo());
                            newIndConfig.addIndicatorInfoForResource(resInfo, l_IndiInfo);
                        }
                    }
                }
            }
        }
        dataQueryTemplateInfo.setIndicatorConfig(newIndConfig);
    }

    private JPanel getNewResourceListPanel()
    {
        // Builds the resource page: the table in a scroll pane, filled either from the parent
        // dialog or with the main resource alone.
        resourceSelectionListPanel = new JPanel();
        JScrollPane pane = new JScrollPane();
        resourceSelectionListPanel.setLayout(new BorderLayout());
        // An empty filter is created and applied first, which also puts it into the combo box as
        // its first entry.
        filterCondition = new DataQueryResourceFilter();
        onFilterSelection(filterCondition);
        // create the first mandatory resource
        if (null != parentDialog.getResListModel() && null != parentDialog.getMainResList())
        {
            // When the parent dialog holds both a table model and a main list, they are reused
            // instead of starting a new list.
            mainResesList = parentDialog.getMainResList();
            tableModel = parentDialog.getResListModel();
        }
        else
        {
            // Otherwise the main resource becomes the first, checked row; removeBtnActionPerformed
            // refuses to remove row 0.
            ResourceListDataModel dataModel = new ResourceListDataModel();
            dataModel.setSelected(true);
            dataModel.setResourceInfo(this.getMainCompareResource());
            tableModel.addResource(dataModel);
            mainResesList.add(dataModel);
        }
        // The model is set only after the choice above, since tableModel may have been replaced.
        resourceListTable.setModel(tableModel);
        resourceListTable.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
        resourceListTable.setRowSelectionAllowed(true);
        // Selection changes switch the remove button on and off.
        resourceListTable.getSelectionModel().addListSelectionListener(getListSelectionListener());
        pane.setViewportView(resourceListTable);
        resourceSelectionListPanel.add(pane, BorderLayout.CENTER);
        resourceSelectionListPanel.updateUI();
        return resourceSelectionListPanel;
    }

    private ListSelectionListener getListSelectionListener()
    {
        return new ListSelectionListener()
        {
            @Override
            public void valueChanged(ListSelectionEvent e)
            {
                // Adjusting events during a drag are ignored; only the final selection is used.
                if (!e.getValueIsAdjusting())
                {
                    // Remove is enabled for any selection; removeBtnActionPerformed itself refuses
                    // row 0.
                    if (resourceListTable.getSelectedRows().length > 0)
                        removeButton.setEnabled(true);
                    else
                        removeButton.setEnabled(false);
                }

            }
        };
    }

    public ResourceQueryInfo getResourceQueryInfo()
    {
        // Each call returns a new query object with fixed starting values, so callers may change
        // it freely.
        ResourceQueryInfo oResourceQueryInfo = new ResourceQueryInfo();
        oResourceQueryInfo.setSearchType(0);
        oResourceQueryInfo.setResourceName("");
        oResourceQueryInfo.setExactMatch(false);
        return oResourceQueryInfo;
    }

    private JPanel getFilterPanel()
    {
        JPanel filterPanel = new JPanel();

        // Entries are DataQueryResourceFilter objects; the selected one drives
        // updateOnFilterChange.
        m_filterComBox = new JComboBox<DataQueryResourceFilter>();
        m_filterComBox.setMinimumSize(new Dimension(300, 21));
        m_filterComBox.setPreferredSize(new Dimension(500, 21));
        m_filterComBox.setAutoscrolls(true);
        m_filterComBox.setEditable(false);

        // Every action event, including those from setSelectedItem and setSelectedIndex in code,
        // reruns the filter.
        m_filterComBox.addActionListener(new ActionListener()
        {
            @Override
            public void actionPerformed(ActionEvent e)
            {
                onFilterSelectionChange();
            }
        });
        // The filter button opens the filter dialog through filterAction.
        m_filterButton = new JButton(m_resMgr.getResString("DQ_FILTER"));
        m_filterButton.setMnemonic('L');
        m_filterButton.setMaximumSize(new Dimension(80, 21));
        m_filterButton.setMinimumSize(new Dimension(80, 21));
        m_filterButton.setPreferredSize(new Dimension(80, 21));
        m_filterButton.addActionListener(new ActionListener()
        {
            @Override
            public void actionPerformed(ActionEvent e)
            {
                filterAction();
            }
        });
        filterPanel.setLayout(new GridBagLayout());
        filterPanel.add(m_filterComBox, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.1, GridBagConstraints.FIRST_LINE_START,
                GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));
        filterPanel.add(m_filterButton, new GridBagConstraints(1, 0, 1, 1, 0.25, 0.1, GridBagConstraints.CENTER,
                GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));
        return filterPanel;
    }

    public BaseInternalDialog getParentDialog()
    {
        return parentDialog;
    }

    protected void filterAction()
    {
        // The dialog receives this panel as its CompareFilterListener, whose onFilterSelection
        // applies a chosen filter.
        new CompareFilterDialog(this, moduleId);
    }

    @Override
    public void onFilterSelection(DataQueryResourceFilter filterCondition)
    {
        // The filter is stored, shown and selected in the combo box, then applied to the table.
        this.filterCondition = filterCondition;
        setFilterString();
        updateOnFilterChange();
    }

    /**
     * Set the filter string in the filter Combo box.
     */
    protected void setFilterString()
    {
        // An entry equal to the new filter is removed first so it does not appear twice; removing
        // an item that is not there changes nothing.
        if (m_filterComBox.getModel().getSize() > 0)
        {
            m_filterComBox.removeItem(filterCondition);
        }
        // The new entry goes to the end of the combo and is selected, which fires the combo's
        // action listener.
        m_filterComBox.addItem(filterCondition);
        m_filterComBox.setSelectedItem(filterCondition);
    }

    /**
     * This method is used to update the data set on filter change.
     */
    protected void onFilterSelectionChange()
    {
        updateOnFilterChange();
    }

    protected void updateOnFilterChange()
    {
        // Reads the combo's selection rather than the field, so picking an older entry applies
        // that filter.
        filterCondition = (DataQueryResourceFilter) m_filterComBox.getSelectedItem();
        String resStr = filterCondition.getResourceName();
        int selResType = filterCondition.getResourceType();
        // A blank name with type -1 sets no restriction, and the full unfiltered list is shown.
        if ((resStr == null || resStr.trim().length() == 0) && selResType == -1)
        {
            tableModel.setResources(mainResesList);
            resourceListTable.updateUI();

            return;
        }
        List<ResourceListDataModel> filteredResesList = new ArrayList<ResourceListDataModel>();
        for (ResourceListDataModel model : mainResesList)
        {
            // Checked rows always pass the filter, so Next and the indicator page still see every
            // checked resource.
            if (model.isSelected())
            {
                filteredResesList.add(model);
                continue;
            }
            // Names match by case-sensitive substring; e.g. filter text NE keeps a row named
            // NE_01, and if a type id other than -1 is also set, the row must have that type too.
            if (resStr != null && model.getResourceInfo().getResourceName() != null
                    && model.getResourceInfo().getResourceName().contains(resStr))
            {
                if (selResType != -1 && selResType != model.getResourceInfo().getResTypeInfo().getResourceTypeId())
                    continue;
                filteredResesList.add(model);
                continue;
            }
            // Rows with a blank name pass only when their type equals the filter type.
            if ((model.getResourceInfo().getResourceName() == null || model.getResourceInfo().getResourceName().trim().length() == 0)
                    && selResType == model.getResourceInfo().getResTypeInfo().getResourceTypeId())
            {
                filteredResesList.add(model);
            }

        }
        // Rows that fail the filter are hidden, not deleted; mainResesList keeps them.
        tableModel.setResources(filteredResesList);
        resourceListTable.updateUI();
    }

    public void notifyTreeSelectionChange()
    {
        // Requires oSimpleTabPanel and indTitleborder to exist, so it only works once the
        // indicator page has been built.
        selectedIndCount = oSimpleTabPanel.getSelectionCount();
        indTitleborder.setTitle(m_resMgr.getResString("SELECTED_INDICATOR_COUNT") + selectedIndCount);
    }

    public void notifyEvent(IndicatorSelectionEvent eventObj)
    {
        // The count is refreshed even for events with no source.
        notifyTreeSelectionChange();
        if (eventObj == null || eventObj.getSource() == null)
        {
            return;
        }
        IndicatorSelectionEvent oSelectionEvent = eventObj;
        // The event source must be a PerfCheckNode; any other source throws ClassCastException.
        PerfCheckNode oSelectedNode = (PerfCheckNode) oSelectionEvent.getSource();
        // false means unchecks are handled as well as checks.
        enableIndicatorTreesForSelectedNode(oSelectedNode, false);
        updateUI();
    }

    /**
     * This method enables/disables all the selected indicators tree based on
     * the selected TreeNode's selection status. This method is generic, works
     * for both checkbox selection in Filtered/NonFiltered tree or Selected
     * tree.
     * 
     * Note : This method will do the action only if the node selected is
     * Indicator Group or Individual Indicator
     * 
     * @param oSelectedNode
     *            is the TreeNode which is intended to be checked/unchecked
     *            [Indicator Group node or Individual indicator node]
     * @param doIgnoreUnselect
     *            is the boolean value. If true, an unselected node is ignored
     */
    public void enableIndicatorTreesForSelectedNode(PerfCheckNode oSelectedNode, boolean doIgnoreUnselect)
    {
        // With doIgnoreUnselect set, an unchecked node is skipped at once.
        boolean bIsSelected = oSelectedNode.isSelected();
        if ((doIgnoreUnselect) && (!bIsSelected))
        {
            return;
        }
        // Nodes that yield no indicator group, such as an unchecked indicator with checked
        // siblings, change nothing.
        IndicatorGroupInfo oIndicatorGroupInfo = getIndicatorGroupInfo(oSelectedNode);
        if (null == oIndicatorGroupInfo)
        {
            return;
        }
        // Only groups accepted by IndicatorUtil.isPtnTransIndiGrp are handled; for any other group
        // the method does nothing.
        if (IndicatorUtil.isPtnTransIndiGrp(oIndicatorGroupInfo.getIndicatorGrpId()))
        {
            int iCurrentPeriodSupportStatus = oIndicatorGroupInfo.getPeriodSupportStatus();
            List<IndicatorTree> oIndicatorTreeLists = getIndicatorTreeList();
            int iTabCount = oIndicatorTreeLists.size();
            IndicatorTree oTree = null;
            // On uncheck, if any tree still has monitored indicators for this group's period
            // support status, the trees are left as they are.
            if (!bIsSelected)
            {
                for (int k = 0; k < iTabCount; k++)
                {
                    oTree = oIndicatorTreeLists.get(k);
                    List<DataTemplateIndicatorInfo> oSelectedIndicators = oTree.getSelectedMonitorTmplIndicators(iCurrentPeriodSupportStatus);
                    if ((null != oSelectedIndicators) && (0 < oSelectedIndicators.size()))
                    {
                        return; // Can not Unselect
                    }
                }
            }
            // Otherwise every tree re-enables its indicators by period support status; a failure
            // in one tree is traced and the rest still run.
            for (int i = 0; i < iTabCount; i++)
            {
                try
                {
                    oTree = oIndicatorTreeLists.get(i);
                    oTree.enableIndicatorsWithPeriodSupportStatus();
                }
                catch (Exception e)
                {
                    DebugTracer.trace(e);
                }
            }
        }
    }

    private List<IndicatorTree> getIndicatorTreeList()
    {
        // Collects the indicator tree of each tab in the current tree panel, skipping tabs without
        // one; with no panel the list is empty.
        List<IndicatorTree> oTreeList = new ArrayList<IndicatorTree>();
        IResTabListener mainPanelComponent = oSimpleTabPanel;
        if (null != mainPanelComponent)
        {
            List<SimpleTabPanel> simpleResComponent = mainPanelComponent.getSimpleResComponent();
            for (SimpleTabPanel simpleTabPanel : simpleResComponent)
            {
                IndicatorTree indicatorTree = simpleTabPanel.getIndicatorTree();
                if (null != indicatorTree)
                    oTreeList.add(indicatorTree);
            }
        }
        return oTreeList;
    }

    /**
     * This method returns the IndicatorGroupInfo objects for the give
     * TreeNode(Parent/child). The input Node will be an Indicator Group node or
     * Individual indicators node. If TreeNode is for indicator group, it return
     * the associated IndicatorGroupInfo object. If TreeNode is for individual
     * indicator, at first it checks whether the corresponding indicator group is
     * selected or not. If Indicator group is selected, it returns the associated
     * IndicatorGroupInfo object.
     * 
     * @param oSelectedNode
     *            is the TreeNode for which we want to get IndicatorGroupInfo
     *            object
     * @return IndicatorGroupInfo
     */
    private IndicatorGroupInfo getIndicatorGroupInfo(PerfCheckNode oSelectedNode)
    {
        IndicatorGroupInfo oIndicatorGrpInfo = null;
        // Three node kinds are handled: a group node, an indicator node under a group, and an All
        // node whose first child is a group; any other node gives null.
        if (oSelectedNode.getUserObject() instanceof IndicatorGroupInfo)
        {
            oIndicatorGrpInfo = (IndicatorGroupInfo) oSelectedNode.getUserObject();
        }
        else if (oSelectedNode.getUserObject() instanceof PerfIndicatorInfo)
        {
            PerfCheckNode oIndiGrpNode = (PerfCheckNode) oSelectedNode.getParent();
            // An indicator whose parent is not a group node yields no group.
            if (!(oIndiGrpNode.getUserObject() instanceof IndicatorGroupInfo))
                return null;
            if (!oSelectedNode.isSelected())
            {
                // For an unchecked indicator, any checked node under the group, the group node
                // itself included since breadthFirstEnumeration starts at it, means null is
                // returned and nothing is re-enabled.
                Enumeration<?> oChildNodes = oIndiGrpNode.breadthFirstEnumeration();
                PerfCheckNode oChildNode = null;
                while (oChildNodes.hasMoreElements())
                {
                    oChildNode = (PerfCheckNode) oChildNodes.nextElement();
                    if (oChildNode.isSelected())
                    {
                        return null;
                    }
                }
            }
            oIndicatorGrpInfo = (IndicatorGroupInfo) oIndiGrpNode.getUserObject();
        }
        else if (oSelectedNode.getUserObject() instanceof String)
        {
            // The text is compared with the localized All string through the default-locale
            // Collator, and the node needs at least one child.
            if ((0 == Collator.getInstance().compare(PerfResourceMgr.getInstance().getResString("All"), oSelectedNode.getUserObject()))
                    && (0 < oSelectedNode.getChildCount()))
            {
                PerfCheckNode oIndiGroupNode = (PerfCheckNode) oSelectedNode.getChildAt(0);
                if (oIndiGroupNode.getUserObject() instanceof IndicatorGroupInfo)
                {
                    oIndicatorGrpInfo = (IndicatorGroupInfo) oIndiGroupNode.getUserObject();
                }
            }
        }
        return oIndicatorGrpInfo;
    }

    /**
     * Gets the curr table model.
     * 
     * @return the curr table model
     */
    public ResourceListModel getCurrTableModel()
    {
        // Returns the live model, not a copy.
        return tableModel;
    }

    /**
     * Gets the curr main res list.
     * 
     * @return the curr main res list
     */
    public List<ResourceListDataModel> getCurrMainResList()
    {
        // Returns the live unfiltered list, not a copy.
        return mainResesList;
    }

    // Handles the serialization...does nothing..
    private void writeObject(java.io.ObjectOutputStream out) throws IOException
    {
        // Default serialization skips the transient fields, so after reading, resourceTemplateMap,
        // the resource lists, the template info and the filter are null; field initializers do not
        // run again on deserialization.
        out.defaultWriteObject();
    }

    private void readObject(java.io.ObjectInputStream in) throws IOException, ClassNotFoundException
    {
        in.defaultReadObject();
    }

    public void setParentDialog(CompareDialog parentDialog)
    {
        // Replaces the dialog used for errors, OK, cancel and the main resource lookup.
        this.parentDialog = parentDialog;
    }

    /**
     * Read-only list model over the checked resources; it never fires change events, so
     * getIndicatorSelectionPanel builds a new one each time.
     */
    static class ResourceInfoListModel extends AbstractListModel<IResourceInfo>
    {
        private static final long serialVersionUID = -8979682922319566333L;
        List<IResourceInfo> selectedItems;

        ResourceInfoListModel(List<IResourceInfo> selectedItems)
        {
            // Stores the given list itself, without copying it.
            this.selectedItems = selectedItems;
        }

        @Override
        public IResourceInfo getElementAt(int index)
        {
            return selectedItems.get(index);
        }

        @Override
        public int getSize()
        {
            return selectedItems.size();
        }
    }
}
