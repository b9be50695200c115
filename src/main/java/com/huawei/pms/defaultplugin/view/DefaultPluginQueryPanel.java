/*
 * A Swing panel that lets the user pick a filter condition from a combo box, or build one in a
 * dialog, and then reloads the owning resource panel's data with that condition. The constructor
 * lays out the row and fills the combo box: first a seed RES_NAME entry with an empty value, then
 * the saved default filters for the resource type. Only after that does it attach listeners, so
 * the selections made while filling the box start no query. Choosing an item either reloads the
 * table for the selected devices, through the resource panel or a pagination panel, or hands the
 * condition text to the global-data filter. setFilterCondition keeps the box as a capped,
 * newest-first list with no duplicates, and constructConditionList turns displayed values into
 * server values before any query.
 */
package com.huawei.pms.defaultplugin.view;

import com.huawei.pms.common.util.PluginCommonUtil;
import com.huawei.pms.common.util.PluginNameAndValue;
import com.huawei.pms.common.util.PluginNameAndValueList;
import com.huawei.pms.defaultplugin.util.QueryFilterUtil;
import com.huawei.pms.defaultplugin.util.ResourceQueryFilterSetting;
import com.huawei.pmsutility.common.resourcetree.ResourceTypeInfo;
import com.huawei.pmsutility.common.util.CommonUtility;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.pmsutility.common.util.PluginResourceMgr;
import com.huawei.u2000.component.table.customize.TableColumnInfo;
import com.swimap.iview.util.DebugTracer;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

/**
 * Query panel holding the filter condition combo box and the filter button.
 * Gets the filter conditions and invokes the corresponding interface.
 */
public class DefaultPluginQueryPanel extends JPanel {

	/*
     * Serial version ID for serialization
     */

    private static final long serialVersionUID = 1L;

    /**
     * Cap on combo entries. When setFilterCondition adds a new entry to a box that already holds
     * 10, it first removes index 9, so the count stays at 10.
     */
    private static final int MAXSIZE = 10;
    /*
     * The combox for the filter parameter.
     */
    JComboBox<PluginNameAndValueList> m_comBoxFilter = new JComboBox<>();
    /*
     * The button title for the filter operation
     */
    private JButton m_buttonFilter = new JButton();
    /**
     * Its type ID selects the default filters and builds their filter strings, and it is passed to
     * the non-global filter dialog.
     */
    private ResourceTypeInfo oResTypeInfo;
    /**
     * The owning panel. It supplies the selected device IDs, the column info and the global flag,
     * and it performs the actual data reload.
     */
    private PDTResourceSelectionPanel oResourcePanel;
    /**
     * The position of each name matters: constructConditionList picks the value converter by index
     * 0 to 4 of this list.
     */
    private List<String> oComboBoxColumnList = new ArrayList<>();
    /*
     * Pagination function.
     */
    private PerfResourcePaginationPanel oPaginationPanel = null;
    /**
     * Kept in a field so that removeFilterComboActionLister and addFilterComboActionLister detach
     * and reattach this same instance.
     */
    private transient ActionListener oFilterComboActionListener = null;

    /**
     * The order is required: the combo box must exist before initFilter fills it. addAllListener
     * comes last, so the selections made during initialisation do not fire filterComboBoxAction.
     */
    public DefaultPluginQueryPanel(PDTResourceSelectionPanel aPDTResPnl, ResourceTypeInfo oResourceTypeInfo) {
        this.oResourcePanel = aPDTResPnl;
        this.oResTypeInfo = oResourceTypeInfo;
        initFilterPanel();
        initFilter();
        addAllListener();
    }

    /**
     * Set up the filter panel with the condition label, combo box and filter button.
     */
    private void initFilterPanel() {
        DebugTracer.trace(1, getClass().getName(), "initUpPanel ",
                "Entering initUpPanel");

        JPanel oFilterPnl = new JPanel();
        oFilterPnl.setLayout(new GridBagLayout());

        JLabel conditionLb = new JLabel();
        conditionLb.setText(PluginResourceMgr.getInstance()
                .getResString("Condition"));
        // Minimum, maximum and preferred sizes are all set to 80x21, so the button keeps a fixed
        // size whatever the layout offers.
        m_buttonFilter.setMaximumSize(new java.awt.Dimension(80, 21));
        m_buttonFilter.setMinimumSize(new java.awt.Dimension(80, 21));
        m_buttonFilter.setPreferredSize(new java.awt.Dimension(80, 21));
        m_buttonFilter.setMargin(new java.awt.Insets(0, 0, 0, 0));
          /* Internationalization, Mnemonic  */
        m_buttonFilter.setText(PluginResourceMgr.getInstance().getResString(
                "FilterButton"));
        m_buttonFilter.setMnemonic('l');

        // Must stay in this order: index 0 uses the monitor converter, 1 getIfClassValue, 2 the
        // service converter, 3 port mode and 4 port role.
        oComboBoxColumnList.add("IS_MONITOR");
        oComboBoxColumnList.add("IF_CLASS");
        oComboBoxColumnList.add("SERVICE_STATUS");
        oComboBoxColumnList.add("PORT_MODE");
        oComboBoxColumnList.add("PORT_ROLE");

        // Not editable, so every item in the box is a PluginNameAndValueList added by this class's
        // code.
        m_comBoxFilter.setEditable(false);
        m_comBoxFilter.setAutoscrolls(true);
        m_comBoxFilter.setMinimumSize(new java.awt.Dimension(300, 21));
        m_comBoxFilter.setPreferredSize(new java.awt.Dimension(400, 21));

        // The label sits in column 0 and the combo starts at column 1. Only the glue added below
        // has a horizontal weight (1.0), so extra width goes to it.
        oFilterPnl.add(conditionLb, new GridBagConstraints(0, 0, 1, 1, 0.0,
                0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0,
                0, 2, 12), 0, 0));
        oFilterPnl.add(m_comBoxFilter, new GridBagConstraints(1, 0, 10, 1, 0.0,
                0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(
                0, 0, 2, 12), 0, 0));
        oFilterPnl.add(Box.createHorizontalGlue(),
                new GridBagConstraints(9, 0, 1, 1, 1.0, 0.0,
                        GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0,
                        0, 2, 12), 0, 0));
        oFilterPnl.add(m_buttonFilter, new GridBagConstraints(10, 0, 2, 1, 0.0,
                0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0,
                0, 2, 15), 0, 0));
        // The filter row is placed at PAGE_START, so it stays at the top of this panel.
        this.setLayout(new BorderLayout());
        this.add(oFilterPnl, BorderLayout.PAGE_START);

        setComponentCodes();

        DebugTracer.trace(1, getClass().getName(), "initUpPanel ",
                "Exiting initUpPanel");
    }

    // Assign component names
    private void setComponentCodes() {
        //Button
        this.m_buttonFilter.setName("PMS_DEFAULTQUERYPANEL_m_filterButton");
        //Combo Box
        this.m_comBoxFilter.setName("PMS_DEFAULTQUERYPANEL_m_filterComBox");
        //Panel
        this.setName("PMS_DEFAULTQUERYPANEL");
    }

    /**
     * Initialize filter parameters.<br>
     */
    private void initFilter() {
        DebugTracer.trace(1, getClass().getName(), "initFilter ",
                "Entering initFilter");
        // The seed entry is a single RES_NAME with an empty value. The box is empty at this point,
        // so setFilterCondition puts it at index 0 and selects it. Later additions go to index 1,
        // and removeFilterItems keeps index 0.
        ArrayList<PluginNameAndValue> oNameValueLst = new ArrayList<>();
        PluginNameAndValue oNameValue = new PluginNameAndValue();
        String key = "RES_NAME";
        String value = "";
        oNameValue.setPluginColumnName(key);
        oNameValue.setPluginColumnValue(value.trim());
        oNameValueLst.add(oNameValue);

        PluginNameAndValueList oNameValueFilterList = new PluginNameAndValueList();
        oNameValueFilterList.setNameValueList(oNameValueLst);
        this.setFilterCondition(oNameValueFilterList);
        // Defaults are added after the seed, so they land behind index 0.
        addDefaultQueryFilter();
        DebugTracer.trace(1, getClass().getName(), "initFilter ",
                "Exiting initFilter");
    }

    /**
     * Each saved filter list for the resource type is wrapped and passed to setFilterCondition,
     * which inserts at index 1. Defaults A, B, C therefore end up in the order seed, C, B, A, and
     * a default equal to an existing entry is selected instead of added again.
     */
    private void addDefaultQueryFilter() {
        ResourceQueryFilterSetting filterSetting = ResourceQueryFilterSetting.getInstance();
        List<List<PluginNameAndValue>> defaultFilterList = filterSetting.
                getResQueryFilterSettings(oResTypeInfo.getResTypeID());
        // The instanceof test also rejects null, and a list of any other type is skipped entirely.
        // The cast below requires each inner list to be an ArrayList.
        if (defaultFilterList instanceof ArrayList) {
            defaultFilterList.forEach(defaultFilter -> {
                List<PluginNameAndValue> columnValueList = defaultFilter;
                PluginNameAndValueList filter = new PluginNameAndValueList();
                filter.setNameValueList((ArrayList) columnValueList);
                filter.setComponetMap(QueryFilterUtil.getFilterComponentMap(columnValueList));
                filter.constructFilterStr(oResTypeInfo.getResTypeID());
                setFilterCondition(filter);
            });
            // Reselects the seed at index 0, so the defaults are offered but none is applied.
            // Listeners are not attached yet, so no query runs here.
            m_comBoxFilter.setSelectedIndex(0);
        }
    }

    private void addAllListener() {
        DebugTracer.trace(1, getClass().getName(), "addAllListener ",
                "Entering addAllListener");
        //add filter combo listener
        oFilterComboActionListener = new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                String strTipTxt = m_comBoxFilter.getSelectedItem().toString();
                m_comBoxFilter.setToolTipText(strTipTxt);
                // Runs on every selection change, including changes made by setFilterCondition
                // once listeners are attached, so adding a condition also applies it.
                filterComboBoxAction();
            }
        };
        this.m_comBoxFilter.addActionListener(oFilterComboActionListener);

        //add filter button listener
        m_buttonFilter.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                openFilterDlg();
            }
        });
        DebugTracer.trace(1, getClass().getName(), "addAllListener ",
                "Exiting addAllListener");
    }

    /**
     * Non-global mode reloads the resource table by device ID with the converted condition. Global
     * mode passes only the selected item's string form, without constructConditionList.
     */
    private void filterComboBoxAction() {
        if (!oResourcePanel.getIsGlobal()) {
            filterResTableData();
        } else {
            //filter NE global resource data
            String strFilter = m_comBoxFilter.getSelectedItem().toString();
            oResourcePanel.filterNEGlobalData(strFilter);
        }
    }

    public void openFilterDlg() {
        DebugTracer.trace(1, getClass().getName(), "openFilterDlg ",
                "Entering openFilterDlg");
        TableColumnInfo colInfo = null;
        // The same column info is handed to whichever dialog is opened, and the global flag picks
        // the dialog type.
        colInfo = oResourcePanel.getColumnInfo();
        if (!oResourcePanel.getIsGlobal()) {
            // The dialog receives this panel as well as the type info and the column info.
            DefaultPluginFilterDialog filterDialog = new DefaultPluginFilterDialog(oResTypeInfo, this, colInfo);
            filterDialog.setLocationRelativeTo(oResourcePanel);
            filterDialog.setVisible(true);

        } else {
            NEGlobalInstanceFilterDialog filterDialog = new NEGlobalInstanceFilterDialog(this, colInfo);
            filterDialog.setLocationRelativeTo(oResourcePanel);
            filterDialog.setVisible(true);
        }
        DebugTracer.trace(1, getClass().getName(), "openFilterDlg ",
                "Exiting openFilterDlg");
    }

    /**
     * Directly initializes the Resource table data, based on the parameters selected in the CombBox.<br>
     * 1.Build the server condition list from the selected filter.<br>
     * 2.Call this.oResourcePanel.initResInfo or the pagination panel with the selected devices.
     */
    private void filterResTableData() {
        DebugTracer.trace(1, getClass().getName(), "filterResTableData ",
                "Entering filterResTableData");
        // Stays -1 if there is no combo box. The check below also returns when the box has no
        // selection, which getSelectedIndex reports as -1.
        int index = -1;
        if (null != this.m_comBoxFilter) {
            index = m_comBoxFilter.getSelectedIndex();
        }
        if (index < 0) {
            return;
        }
        PluginNameAndValueList oConditonList = m_comBoxFilter.getItemAt(index);

        PluginNameAndValueList oConditonListServer = null;
        // The query uses a converted copy. The combo item itself keeps its displayed values.
        oConditonListServer = constructConditionList(oConditonList);
        List<Integer> devIDList = oResourcePanel.getSelectedDevIDList();
        // With no device selected, only an information message is shown: no query is made, and the
        // filter controls keep their current enabled state.
        if (0 == devIDList.size()) {
            CommonUtility.showMessage(oResourcePanel,
                    PerfResourceMgr.getInstance().getResString(
                            "PLEASE_SELECT_ATLEAST_ONE_DEVICE"),
                    JOptionPane.INFORMATION_MESSAGE);
        } else {
            // The combo box and button are re-enabled before the reload, undoing any earlier
            // disableFilter.
            enableFilter();
            // Without a pagination panel set through setPagiNationPanel, the resource panel loads
            // the data directly; otherwise the pagination panel fetches it by device list.
            if (null == oPaginationPanel) {
                oResourcePanel.initResInfo(devIDList, oConditonListServer);
            } else {
                oPaginationPanel
                        .getResourceByDeviceList(devIDList, oConditonListServer);
            }

        }
        DebugTracer.trace(1, getClass().getName(), "filterResTableData ",
                "Exiting filterResTableData");
    }

    /**
     * Get filter criteria assigned to resource panel.
     * The resource panel uses when a device is selected from device tree.
     *
     * @return condition list of the selected filter.
     */
    public PluginNameAndValueList getFilterCondition() {
        PluginNameAndValueList oConditonListServer = null;
        if (null != m_comBoxFilter) {
            // The current selection is converted the same way as in filterResTableData, so a
            // device selected in the tree gets the same server condition as the combo box.
            int iIndex = m_comBoxFilter.getSelectedIndex();
            PluginNameAndValueList oConditonList = m_comBoxFilter
                    .getItemAt(iIndex);
            oConditonListServer = constructConditionList(oConditonList);
        }
        return oConditonListServer;
    }

    /**
     * Add & Set filter criteria to the filter component.
     *
     * @param aNameValue filter criteria to be set.
     */
    @SuppressWarnings("unused")
    public void setFilterCondition(PluginNameAndValueList aNameValue) {
        DebugTracer.trace(1, getClass().getName(), "setFilterCondition ",
                "Entering setFilterCondition");
        // A null or empty condition adds nothing and reselects index 0, which is normally the seed
        // entry.
        if (null != aNameValue
                && 0 != aNameValue.getNameValueList().size()) {

            int count = this.m_comBoxFilter.getItemCount();
  /* If a filter with the same names and values exists, select it instead of adding it again */
            PluginNameAndValueList oNameValueList = null;
            ArrayList<PluginNameAndValue> oFilterList = null;
            boolean isContainElem = true;
            boolean isSameName = false;
            boolean isSameValue = false;
            // Only the first entry ever goes to index 0. Every later new entry goes to index 1.
            if (0 == count) {
                this.m_comBoxFilter.insertItemAt(aNameValue, 0);
                this.m_comBoxFilter.setSelectedItem(aNameValue);
                return;
            }
            String oNameValueTemp = "";
            // Two entries match only if they have the same size and equal name and value at each
            // position, in order. For example, [A=1,B=2] does not match [B=2,A=1]. On a match the
            // existing entry is selected and the scan stops.
            for (int i = 0; i < count; i++) {
                oNameValueList =
                        this.m_comBoxFilter
                                .getModel().getElementAt(i);
                oFilterList = oNameValueList.getNameValueList();
                isContainElem = true;
                if (aNameValue.getNameValueList().size() == oNameValueList
                        .getNameValueList().size()) {
                    for (int j = 0; j < oFilterList.size(); j++) {
                        ArrayList<PluginNameAndValue> nameValueList = aNameValue
                                .getNameValueList();
                        PluginNameAndValue nameValue = nameValueList.get(j);
                        oNameValueTemp = nameValue.getPluginColumnName();
                        isSameName =
                                oFilterList.get(j).getPluginColumnName().equals(
                                        oNameValueTemp);
                        oNameValueTemp = nameValue.getPluginColumnValue();
                        isSameValue =
                                oFilterList.get(j).getPluginColumnValue().equals(
                                        oNameValueTemp);
                        if (!(isSameName && isSameValue)) {
                            isContainElem = false;
                            break;
                        }
                    }
                    if (isContainElem) {
                        this.m_comBoxFilter.setSelectedIndex(i);
                        break;
                    }
                } else {

                    // Lists of different sizes never match, so the scan moves on to the next
                    // entry.
                    isContainElem = false;
                }
            }

            // The loop breaks as soon as it finds a match, so false here means no entry matched
            // and the condition is new.
            if (!isContainElem) {
                // Index 9 is the oldest entry, because new ones go to index 1. Example: 10 items,
                // remove index 9, leaving 9, then insert at index 1, giving 10 again.
                if (count >= MAXSIZE) {
                    this.m_comBoxFilter.removeItemAt(9);
                }

                // Inserting at index 1 keeps the seed at index 0 and lists entries newest first.
                // The selection then fires the combo listener if it is attached.
                this.m_comBoxFilter.insertItemAt(aNameValue, 1);
                this.m_comBoxFilter.setSelectedItem(aNameValue);
            }
            m_comBoxFilter.updateUI();
        } else {
            m_comBoxFilter.setSelectedIndex(0);
        }
        DebugTracer.trace(1, getClass().getName(), "setFilterCondition ",
                "Exiting setFilterCondition");
    }

    /*
     * Converts the displayed values of combo box columns into server values
     * and drops those without a value.
     */
    public PluginNameAndValueList constructConditionList(PluginNameAndValueList a_conditonList) {
        DebugTracer.trace(1, getClass().getName(), "PluginNameAndValueList ", "Entering PluginNameAndValueList");
        // The result is a new list object whose name-value list is replaced below. The caller's
        // combo item is not given the filtered list.
        PluginNameAndValueList oConditonList = new PluginNameAndValueList(a_conditonList);

        ArrayList<PluginNameAndValue> nameValueList = oConditonList.getNameValueList();
        ArrayList<PluginNameAndValue> filteredNameValueList = new ArrayList<>(0);
        int iListSize = nameValueList.size();
        PluginNameAndValue nameValue = null;
        for (int i = 0; i < iListSize; i++) {
            String columnName = nameValueList.get(i).getPluginColumnName();
            String value = nameValueList.get(i).getPluginColumnValue();
            // A known column is converted, and dropped if the converter returns null or an empty
            // string. Any other column is copied as is, so the seed RES_NAME with an empty value
            // is passed on unchanged.
            if (oComboBoxColumnList.contains(columnName)) {
                if (oComboBoxColumnList.get(0).equals(columnName)) {
                    value = PluginCommonUtil.getIsMonitoredValue(value);
                } else if (oComboBoxColumnList.get(1).equals(columnName)) {
                    value = getIfClassValue(value);
                } else if (oComboBoxColumnList.get(2).equals(columnName)) {
                    value = PluginCommonUtil.getHasServiceValue(value);
                } else if (oComboBoxColumnList.get(3).equals(columnName)) {
                    value = PluginCommonUtil.getPortModeValue(value);
                } else if (oComboBoxColumnList.get(4).equals(columnName)) {
                    value = PluginCommonUtil.getPortRoleValue(value);
                } else {
                    value = PluginCommonUtil.getActivestatusValue(value);
                }
                if (null != value && !"".equals(value)) {
                    nameValue = new PluginNameAndValue();
                    nameValue.setPluginColumnName(columnName);
                    nameValue.setPluginColumnValue(value);
                    filteredNameValueList.add(nameValue);
                }
            } else {
                nameValue = new PluginNameAndValue();
                nameValue.setPluginColumnName(columnName);
                nameValue.setPluginColumnValue(value);
                filteredNameValueList.add(nameValue);
            }
        }
        oConditonList.setNameValueList(filteredNameValueList);
        DebugTracer.trace(1, getClass().getName(), "PluginNameAndValueList ", "Exiting PluginNameAndValueList");
        return oConditonList;
    }

    /**
     * Only an exact match with the localized main-interface label gives MainInterface. Any other
     * string, including an empty one, gives SubInterface, and a null argument throws
     * NullPointerException.
     */
    public String getIfClassValue(String strValue) {
        DebugTracer.trace(1, getClass().getName(), "getIfClassValue ", "Entering getIfClassValue");

        String returnValue = null;
        if (strValue.equals(PerfResourceMgr.getInstance().getResString("FILTER_IFCLASS_MAIN"))) {
            returnValue = "MainInterface";

        } else {
            returnValue = "SubInterface";

        }
        DebugTracer.trace(1, getClass().getName(), "getActivestatusValue ", "Exiting getActivestatusValue:  Selvalue "
                + strValue + "; index " + returnValue);
        return returnValue;
    }

    /**
     * Once this is set, filterResTableData routes every reload through the pagination panel
     * instead of the resource panel.
     */
    public void setPagiNationPanel(PerfResourcePaginationPanel paginationPanel) {
        oPaginationPanel = paginationPanel;
    }

    /**
     * Below two methods detach and reattach the filter combo listener.
     */
    public void removeFilterComboActionLister() {
        // Lets callers change the selection from code without triggering a reload. Swing does not
        // de-duplicate listeners, so two add calls without a remove in between make each selection
        // reload twice.
        m_comBoxFilter.removeActionListener(oFilterComboActionListener);
    }

    public void addFilterComboActionLister() {
        m_comBoxFilter.addActionListener(oFilterComboActionListener);
    }

    /**
     * Disables both controls together. filterResTableData enables them again when it starts a
     * reload.
     */
    public void disableFilter() {
        m_comBoxFilter.setEnabled(false);
        m_buttonFilter.setEnabled(false);
    }

    public void enableFilter() {
        m_comBoxFilter.setEnabled(true);
        m_buttonFilter.setEnabled(true);
    }

    /**
     * This method will be invoked by other classes to remove the condition filters of combo box
     * under resource panel
     */
    public void removeFilterItems() {
        // Removes from index 1 until one item is left, so only the entry at index 0, normally the
        // seed, survives.
        while (m_comBoxFilter.getItemCount() > 1) {
            m_comBoxFilter.removeItemAt(1);
        }
        m_comBoxFilter.updateUI();
    }

    /**
     * Reports whether the resource panel has at least one selected device, which is the same
     * condition filterResTableData needs before it queries.
     */
    public boolean isResSelected() {
        boolean isResSelected = true;
        List<Integer> devIDList = oResourcePanel.getSelectedDevIDList();
        if (0 == devIDList.size()) {
            isResSelected = false;
        }
        return isResSelected;
    }
}
