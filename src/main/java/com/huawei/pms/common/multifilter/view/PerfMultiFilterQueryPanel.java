/*
 * Shows a one-row filter bar: a combo box of filter conditions beside a button that opens a
 * multi-filter dialog for the current resource type. The chosen or newly built condition is
 * written into the shared PerfMultiFilterObjectStore, as a monitor or an unmonitor condition. In
 * module 0, the topo view's monitor type decides which. The combo listener comes from outside
 * through addComboBoxListener and is detached while updateDataModel rebuilds the list. filter,
 * apply and filterInResult each store a condition first and then select it in the combo. nullify
 * detaches the listeners and drops the combo.
 */
package com.huawei.pms.common.multifilter.view;

import com.huawei.pms.common.multifilter.common.PerfMultiFilterObjectStore;
import com.huawei.pms.common.multifilter.model.FilterCondition;
import com.huawei.pms.common.view.PerfComboBoxRender;
import com.huawei.pms.monitorconfiguration.common.MonitorInstanceCommonUtil;
import com.huawei.pms.monitorconfiguration.controller.ConfigurationMgmtControllerImpl;
import com.huawei.pms.monitorconfiguration.datamodel.MemberColumnInfo;
import com.huawei.pms.monitorconfiguration.view.instance.PerfInstanceDetailsTablePanel;
import com.huawei.pms.topoviewmanagement.model.TopoViewMonitorFilterCondition;
import com.huawei.pms.topoviewmanagement.view.PerfTopoViewMultiQueryPanel;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.communicate.PerfHandShakeManager;
import com.huawei.pmsutility.common.garbage.IPMSObjectDeallocator;
import com.huawei.pmsutility.common.garbage.PMSObjectDestructor;
import com.huawei.pmsutility.common.multifilter.common.FilterConstants;
import com.huawei.pmsutility.common.resource.PerfHelpFileResourceMgr;
import com.huawei.pmsutility.common.util.CommonUtility;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.pmsutility.common.util.PmsResAttrManager;
import com.huawei.pmsutility.monitorconfiguration.common.ColumnNameInfo;
import com.swimap.iview.framework.util.FrameworkUtilities;
import com.swimap.iview.util.DebugTracer;
import com.swimap.iview.util.helpmanagement.HelpManager;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JPanel;

public class PerfMultiFilterQueryPanel extends JPanel implements IPMSObjectDeallocator {

	private static final long serialVersionUID = -5248030725780170749L;
	private JComboBox<TopoViewMonitorFilterCondition> m_filterComBox = null;
    private JButton m_filterButton = null;
    /*
     * The current selected resource type id
     */
    private int m_resourceTypeId = -1;
    /**
     * Both listeners are transient, so they are not written by default serialization and come back
     * null on read. filterComboListener stays null until addComboBoxListener runs.
     */
    private transient ActionListener filterComboListener, filterBtnListener;
    private TopoViewMonitorFilterCondition m_oCurrentFilterCondition = null;
    /**
     * Only value 0 makes updateFilterCondition and filterButtonActionPerformed consult the topo
     * view's monitor type. Any other module always uses the monitor path.
     */
    private int moduleID = 0; //by default it is 0 that is from topoView
    private PerfComboBoxRender<Object> comboBoxRenderer = null;
    /**
     * Replaced on every getMemberResTypeId call, so the initial capacity only matters before the
     * first lookup.
     */
    private transient List<MemberColumnInfo> l_MemberColumnInfoList = new ArrayList<MemberColumnInfo>(10);
    /**
     * When non-null, the filter button resolves the member resource type and passes a filtered
     * column list to the dialog. When null, it uses the store's selected type and an empty list.
     */
    private String[] colNames = null;
    /**
     * Set as a side effect of getMemberResTypeId; setFilterComboModel reads it right after calling
     * that method.
     */
    private int memberResTypeId = -1;

    /**
     * Constructor
     */
    public PerfMultiFilterQueryPanel(final int iModuleId, final String[] saTableColumnName, final List<TopoViewMonitorFilterCondition> filterConditionList,
            final boolean isUseCache) {
        super();
        this.moduleID = iModuleId;
        // Array clone keeps later changes to the caller's array out of this panel; a null input
        // stays null.
        this.colNames = (saTableColumnName == null ? null : saTableColumnName.clone());
        // Captured before the model is filled, so the panel starts with the type currently
        // selected in the shared store.
        m_resourceTypeId = PerfMultiFilterObjectStore.getInstance().getSeletcedResType();
        // Must run before setFilterComboModel, which dereferences m_filterComBox. No combo
        // listener exists yet, so the remove and add calls on the null listener inside
        // updateDataModel are ignored by Swing's listener list.
        initComponents();
        setFilterComboModel(filterConditionList, isUseCache);
        addAllListener();
        setComponentCodes();
        HelpManager.getInstance().enableHelpKey(this,
                PerfHelpFileResourceMgr.getInstance().getHelpResource("Performance_Monitoring_Management"));
        // Registers this panel with PMSObjectDestructor as an IPMSObjectDeallocator.
        PMSObjectDestructor.getInstance().addObjectToDestructor(this);
    }
    
    /**
     * Set the component Codes
     */
    private void setComponentCodes() {
        m_filterButton.setName(PerfResourceMgr.getInstance().getResString("TopoviewQueryFilterPanel_m_filterButton"));
        m_filterComBox.setName(PerfResourceMgr.getInstance().getResString("TopoviewQueryFilterPanel_m_filterComBox"));
        setName(PerfResourceMgr.getInstance().getResString("TopoviewQueryFilterPanel"));
    }

    /**
     * Initialize Gui Components
     */
    private void initComponents() {
        setLayout(new GridBagLayout());
        // The maximum height of 21 matches the component heights, keeping the panel a single row
        // in layouts that honour maximum size.
        setMaximumSize(new Dimension(1700, 21));
        m_filterComBox = new JComboBox<TopoViewMonitorFilterCondition>();
        m_filterComBox.setMinimumSize(new Dimension(300, 21));
        m_filterComBox.setPreferredSize(new Dimension(500, 21));
        m_filterComBox.setAutoscrolls(true);
        comboBoxRenderer = new PerfComboBoxRender<Object>();
        m_filterComBox.setRenderer(comboBoxRenderer);
        m_filterComBox.setName(PerfResourceMgr.getInstance().getResString("TopoviewQueryFilterPanel_m_filterComBox"));
        m_filterButton = new JButton();
        FilterConstants.makeButtonSize(m_filterButton);
        m_filterButton.setMargin(new Insets(0, 0, 0, 0));
        m_filterButton.setEnabled(true);
        m_filterButton.setText(PerfResourceMgr.getInstance().getResString("FilterOptionButton"));
        m_filterButton.setMnemonic('L');
        // A weight of 0.8 against the button's 0.03 gives almost all extra width to the combo. The
        // 10-pixel bottom inset separates the bar from what lies below.
        add(m_filterComBox, new GridBagConstraints(0, 0, 1, 1, 0.8, 1.0, GridBagConstraints.FIRST_LINE_START,
                GridBagConstraints.HORIZONTAL, new Insets(0, 10, 10, 0), 0, 0));
        add(m_filterButton, new GridBagConstraints(1, 0, 1, 1, 0.03, 1.0, GridBagConstraints.FIRST_LINE_END,
                GridBagConstraints.HORIZONTAL, new Insets(0, 5, 10, 0), 0, 0));
    }

    /**
     * Set the filter combo box model for the member panel
     * 
     * @param filterConditionList
     *            the filter list
     */
    private void setFilterComboModel(final List<TopoViewMonitorFilterCondition> filterConditionList, final boolean isUseCache) {
        // Starts with an empty DefaultComboBoxModel because updateDataModel casts the combo's
        // model to that class.
        final Vector<TopoViewMonitorFilterCondition> defaultFilter = new Vector<TopoViewMonitorFilterCondition>();
        m_filterComBox.setModel(new DefaultComboBoxModel<TopoViewMonitorFilterCondition>(defaultFilter));
        // With a supplied list, the member resource type is looked up from the controller, which
        // can throw IllegalStateException out of the constructor. The list's first element is
        // recorded in the store as that member's condition.
        if (null != filterConditionList) {
            updateDataModel(getMemberResTypeId(), filterConditionList, false, isUseCache);
            PerfMultiFilterObjectStore.getInstance().updateMemberFilterCondition(memberResTypeId, filterConditionList.get(0));
        } else if (PerfMultiFilterObjectStore.getInstance().getSeletcedResType() != -1) {
            updateDataModel(PerfMultiFilterObjectStore.getInstance().getSeletcedResType(), null, false, isUseCache);
        }
    }

    /**
     * add listener to all components
     */
    private void addAllListener() {
        DebugTracer.trace(1, getClass().getName(), "addAllListener ", "Entering addAllListener");
        // add buttons listener
        filterBtnListener = new ActionListener() {

            @Override
            public void actionPerformed(final ActionEvent e) {
                filterButtonActionPerformed();
            }
        };
        m_filterButton.addActionListener(filterBtnListener);
        DebugTracer.trace(1, getClass().getName(), "addAllListener ", "Exiting addAllListener");
    }

    /**
     * 
     * Add combo box listener to filter combo box
     * 
     * @param comboBoxListener
     *            The comboBoxListener to set.
     * 
     */
    public void addComboBoxListener(final ActionListener comboBoxListener) {
        // Only the most recent listener is kept in filterComboListener. That one is detached and
        // reattached by updateDataModel and removed by nullify. The null check makes calls after
        // nullify do nothing.
        if (null != m_filterComBox) {
            filterComboListener = comboBoxListener;
            m_filterComBox.addActionListener(comboBoxListener);
        }
    }

    /**
     * Get the current filter condition
     * 
     * @return current filter condition
     */
    public TopoViewMonitorFilterCondition getCurrentFilterCondition() {
        // Reads the live selection rather than the cached field, and refreshes the tooltip so it
        // shows the full condition text.
        m_oCurrentFilterCondition = (TopoViewMonitorFilterCondition) m_filterComBox.getSelectedItem();
        m_filterComBox.setToolTipText(m_oCurrentFilterCondition.toString());
        return m_oCurrentFilterCondition;
    }

    /**
     * Set the current filter condition.<br>
     * 
     * @param currentFilterCondition
     */
    public void setCurrentFilterCondition(final TopoViewMonitorFilterCondition currentFilterCondition) {
        // Changes only the cached field; unlike setFilterCondition, it does not touch the combo's
        // selection.
        this.m_oCurrentFilterCondition = currentFilterCondition;
    }

    /**
     * get the m_ResourceTypeId
     * 
     * @return m_resourceTypeId
     */
    public int getResourceTypeId() {
        return m_resourceTypeId;
    }

    /**
     * Set the resource type id.
     * 
     * @param mResourceTypeId
     */
    public void setResourceTypeId(final int mResourceTypeId) {
        this.m_resourceTypeId = mResourceTypeId;
    }

    /**
     * This method is set selected filter item in "m_filterComBox"
     * 
     * @param aFilterObj
     *            - TopoViewMonitorFilterCondition
     */
    public void setFilterCondition(final TopoViewMonitorFilterCondition aFilterObj) {
        m_oCurrentFilterCondition = aFilterObj;
        // Selecting the item in the combo is delegated to MonitorInstanceCommonUtil.
        MonitorInstanceCommonUtil.getInstance().setFilterCondition(m_filterComBox, aFilterObj);
    }

    public void setToNULL() {
        nullify();
    }

    /**
     * Remove all strong reference to null
     */
    public void nullify() {
        // m_filterComBox is set to null inside this block, so the combo cleanup runs only once.
        // Other methods that use the combo directly must not be called afterwards.
        if (null != m_filterComBox) {
            m_filterComBox.removeActionListener(filterComboListener);
            m_filterComBox.removeAllItems();
            m_filterComBox.removeAll();
            comboBoxRenderer = null;
            m_filterComBox = null;
            filterComboListener = null;
        }
        if (null != m_filterButton) {
            m_filterButton.removeActionListener(filterBtnListener);
            filterBtnListener = null;
        }
    }

    /**
     * Update the filter combo box for the selected tab.
     * 
     */
    public void updateDataModel(final int resTypeId, final List<TopoViewMonitorFilterCondition> filterCondition, final boolean isUnMonitor,
            final boolean... isUseCache) {
        // Detached while the model is emptied, refilled and reselected, so the outside listener is
        // not fired by these programmatic changes. It is reattached at the end.
        m_filterComBox.removeActionListener(filterComboListener);
        // A null list yields exactly one default condition, built from resTypeId, isUnMonitor and
        // the first varargs flag. The flag is false when the array is null or empty. That
        // condition becomes current and is stored through the monitor path whatever isUnMonitor
        // is.
        if (null == filterCondition) {
            @SuppressWarnings("unchecked")
            final DefaultComboBoxModel<TopoViewMonitorFilterCondition> model = (DefaultComboBoxModel<TopoViewMonitorFilterCondition>) m_filterComBox.getModel();
            model.removeAllElements();
            boolean useCacheFlag = false;
            if (null != isUseCache && isUseCache.length > 0) {
                useCacheFlag = isUseCache[0];
            }
            final TopoViewMonitorFilterCondition defaultfilter = new TopoViewMonitorFilterCondition(resTypeId, isUnMonitor, useCacheFlag);
            m_oCurrentFilterCondition = defaultfilter;
            model.addElement(defaultfilter);
            //update the current filter obj
            PerfMultiFilterObjectStore.getInstance().updateMonitorFilterConditionByResTypeID(defaultfilter);
        } else {
            @SuppressWarnings("unchecked")
            final DefaultComboBoxModel<TopoViewMonitorFilterCondition> model = (DefaultComboBoxModel<TopoViewMonitorFilterCondition>) m_filterComBox.getModel();
            // Null entries are skipped. The current condition is matched by toString text and
            // replaced with the list's own instance. If there was no current condition, the list's
            // first element is taken.
            boolean isfilterFound = false;
            model.removeAllElements();
            for (final TopoViewMonitorFilterCondition eachFilter : filterCondition) {
                if (null == eachFilter) {
                    continue;
                }
                model.addElement(eachFilter);
                if (null == m_oCurrentFilterCondition) {
                    m_oCurrentFilterCondition = filterCondition.get(0);
                    isfilterFound = true;
                } else if (m_oCurrentFilterCondition.toString().equals(eachFilter.toString())) {
                    m_oCurrentFilterCondition = eachFilter;
                    isfilterFound = true;
                }
            }
            // Example: current text "A" and list [B, A] keeps the list's A, but list [B, C] finds
            // no match and falls back to B, the element at index 0.
            if (!isfilterFound) {
                m_oCurrentFilterCondition = filterCondition.get(0);
            }
            // The chosen condition is selected and its text becomes the tooltip, as in
            // getCurrentFilterCondition.
            m_filterComBox.setSelectedItem(m_oCurrentFilterCondition);
            final String l_tipTxt = m_oCurrentFilterCondition.toString();
            m_filterComBox.setToolTipText(l_tipTxt);
        }
        // Reattaching a null listener is ignored, so this is safe before addComboBoxListener has
        // been called.
        m_filterComBox.addActionListener(filterComboListener);
    }

    /**
     * According to new filter condition to filter resource or monitor instance.
     * 
     * @param newFilterCondition
     *            new filter condition
     */
    public void filter(final List<FilterCondition> newFilterCondition) {
        // Builds a fresh condition from the given list. Storing it before selecting it means the
        // shared store already holds it when the combo changes.
        final TopoViewMonitorFilterCondition newFilter = new TopoViewMonitorFilterCondition(newFilterCondition);
        updateFilterCondition(newFilter);
        setFilterCondition(newFilter);
    }

    /**
     * From the available filter lists select the required filter and apply it and add the selected
     * filter to the combo.
     */
    public void apply() {
        // replace current filter's condition with new filter condition and
        // refresh table
        final TopoViewMonitorFilterCondition newFilter = (TopoViewMonitorFilterCondition) m_filterComBox.getSelectedItem();
        updateFilterCondition(newFilter);
        setFilterCondition(newFilter);
    }

    /**
     * According to new filter condition to filter from old filter's result.
     * 
     * @param oldFilterCondition
     *            old filter condition
     * @param newFilterCondition
     *            new filter condition
     */
    public void filterInResult(final List<FilterCondition> oldFilterCondition, final List<FilterCondition> newFilterCondition) {
        // Combines the old and new condition lists into one condition, so the new filter works on
        // the old filter's result.
        final TopoViewMonitorFilterCondition newFilter = new TopoViewMonitorFilterCondition(oldFilterCondition, newFilterCondition);
        updateFilterCondition(newFilter);
        setFilterCondition(newFilter);
    }

    /**
     * Update filter condition
     * 
     * @param newFilter
     *            filter condition
     */
    private void updateFilterCondition(final TopoViewMonitorFilterCondition newFilter) {
        // The unmonitor store is used only in module 0 while the topo view is in UNMONITOR mode;
        // every other case updates the monitor store.
        if(moduleID == 0 &&  PerfTopoViewMultiQueryPanel.getInstance().getMonitorType() == FilterConstants.MONITOR_TYPE.UNMONITOR.ordinal() ){
        	PerfMultiFilterObjectStore.getInstance().updateUnMonitorFilterConditionByResTypeID(newFilter);
        }else{
        	PerfMultiFilterObjectStore.getInstance().updateMonitorFilterConditionByResTypeID(newFilter);
        }
    }

    /**
     * On clicking Filter option button
     */
    private void filterButtonActionPerformed() {
        try {
            // Checks the server first; a PerfException here shows an error dialog and no filter
            // dialog is opened.
            PerfHandShakeManager.getInstance().checkServerStatus();
            m_oCurrentFilterCondition = (TopoViewMonitorFilterCondition) m_filterComBox.getSelectedItem();
            final List<ColumnNameInfo> columnInfoList = new ArrayList<ColumnNameInfo>();
            if (null != colNames) {
                // Overwrites m_resourceTypeId with the member type of the tab open in
                // PerfInstanceDetailsTablePanel, so getResourceTypeId reports that type
                // afterwards.
                m_resourceTypeId = getMemberResTypeId();
                final List<ColumnNameInfo> conditionList = MonitorInstanceCommonUtil.getInstance()
                        .constructColumns(m_resourceTypeId, true, false);
                for (final ColumnNameInfo column : conditionList) {
                    final String columnkey = column.getColumnName();
                    // Columns with an empty display value get a localized name from
                    // PmsResAttrManager, using the column key. For example, key RES_NAME with
                    // value "" receives the resource text for RES_NAME.
                    if ("".equals(column.getColumnValue())) {
                        column.setColumnValue(PmsResAttrManager.getInstance().getResString(columnkey));
                    }
                    // Only these seven column keys are offered to the dialog; all other columns
                    // from constructColumns are dropped.
                    if (columnkey.equals("MONITOR_STATUS") || columnkey.equals("RES_NAME") || columnkey.equals("INSTANCE_NAME")
                            || columnkey.equals("VAR_COLUMN_1") || columnkey.equals("IS_IN_GROUP") || columnkey.equals("ALARM_STATUS")
                            || columnkey.equals("PERIOD_MINUTES")) {
                        columnInfoList.add(column);
                    }
                }
            } else {
            	// Without column names, the store's selected type is used and columnInfoList stays
            	// empty.
            	m_resourceTypeId = PerfMultiFilterObjectStore.getInstance().getSeletcedResType();
            }
			// The third constructor argument is true exactly when the unmonitor path in
			// updateFilterCondition would also be taken.
			if (moduleID == 0 && PerfTopoViewMultiQueryPanel.getInstance().getMonitorType() == FilterConstants.MONITOR_TYPE.UNMONITOR.ordinal()) {
            	new PerfMultiFilterDailog(m_resourceTypeId, m_oCurrentFilterCondition, true, this, columnInfoList);
            } else {
            	new PerfMultiFilterDailog(m_resourceTypeId, m_oCurrentFilterCondition, false, this, columnInfoList);
            }
        } catch (final PerfException exp) {
            CommonUtility.showErrorMsgDlg(FrameworkUtilities.getWindowManager().getDesktopPane().getComponent(0), exp.getMessage(),
                    exp.getErrorCode());
        } catch (final Exception exp) {
            DebugTracer.trace(1, getClass().getName(), "filterButtonActionPerformed ", "Exception happens");
        }
    }

    /**
     * The method to enable or disable the filter button
     */
    public void setEnableFilterBtn(final boolean isEnable) {
        // The null check lets this run at any time, including after nullify.
        if (null != m_filterButton) {
            m_filterButton.setEnabled(isEnable);
        }
    }

    /**
     * To get the corresponding resTypeId for the column name and Prop info key
     */
    private int getMemberResTypeId() {
        try {
            // Fetches the member column info for the store's selected resource type, not for
            // m_resourceTypeId.
            l_MemberColumnInfoList = ConfigurationMgmtControllerImpl.getInstance().getMemberColumnNameInfo(
                    PerfMultiFilterObjectStore.getInstance().getSeletcedResType(), true, false);
        } catch (final PerfException exp) {
            // The error dialog is shown here. The exception is then rethrown unchecked so callers
            // stop instead of reading a stale list.
            CommonUtility.showErrorMsgDlg(FrameworkUtilities.getWindowManager().getDesktopPane().getComponent(0), exp.getMessage(),
                    exp.getErrorCode());
            throw new IllegalStateException(exp.getMessage(), exp);
        }
        // The list is indexed by the tab index of PerfInstanceDetailsTablePanel. Tab 1, for
        // example, yields the resource type of the list's second entry, which is cached in
        // memberResTypeId and returned.
        final MemberColumnInfo memberInfo = l_MemberColumnInfoList.get(PerfInstanceDetailsTablePanel.getInstance()
                .getTabIndex());
        memberResTypeId = memberInfo.getResTypeIdn();
        return memberResTypeId;
    }

	/**
	 * Uses default serialization only, so the transient listeners and member column list are not
	 * written.
	 */
	private void writeObject(ObjectOutputStream out) throws IOException {
		out.defaultWriteObject();
	}

	/**
	 * Default reading leaves the transient fields null. l_MemberColumnInfoList is reassigned on
	 * the next getMemberResTypeId call.
	 */
	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
		in.defaultReadObject();
	}

}
