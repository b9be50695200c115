/*
 * A single shared Swing panel that pairs a monitor-type combo box with two filter query panels.
 * Only one query panel sits in grid column 0 at a time: the one matching the MONITOR or UNMONITOR
 * ordinal held by the selected combo entry. Most public methods read that selection and forward to
 * the matching query panel. Changing the combo runs updateTopoViewPanel, which swaps the panel and
 * updates the topo view. A filter combo change in either query panel reloads the slip table or the
 * unmonitored resource table.
 */
package com.huawei.pms.topoviewmanagement.view;

import com.huawei.pms.common.multifilter.common.PerfMultiFilterObjectStore;
import com.huawei.pms.common.multifilter.view.IPerfMultiQueryPanel;
import com.huawei.pms.common.multifilter.view.PerfMultiFilterQueryPanel;
import com.huawei.pms.slipview.SlipPanel;
import com.huawei.pms.topoviewmanagement.model.TopoViewMonitorFilterCondition;
import com.huawei.pmsutility.common.PerfConstants;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.multifilter.common.FilterConstants;
import com.huawei.pmsutility.common.resourcetree.PerfResourceTypeTreeNode;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.pmsutility.monitorconfiguration.common.PerfColFilterNameValue;
import com.swimap.iview.util.DebugTracer;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.List;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JPanel;

public class PerfTopoViewMultiQueryPanel extends JPanel implements IPerfMultiQueryPanel {
	private static final long serialVersionUID = 760783484979620039L;
	
	/**
	 * Created on first getInstance and cleared by nullify or setToNULL, so the next getInstance
	 * builds a fresh panel.
	 */
	private static PerfTopoViewMultiQueryPanel m_Instance = null;
	private PerfResourceMgr resMgr = null;
	private PerfMultiFilterQueryPanel multiFilterQueryPanel = null;
	private PerfMultiFilterQueryPanel nonMonitorMultiQueryPanel = null;
	private JComboBox<PerfColFilterNameValue> comboMonitorType = null;
	private final transient MonitorTypeComboListener comboMonitorTypeListener;
	private  transient FilterComboBoxListener filterComBoListener;
	private PerfColFilterNameValue monitorType;
	private PerfTopoViewMultiQueryPanel()
	{
		resMgr = PerfResourceMgr.getInstance();
		// Both listeners must exist before jbInit, which attaches them to the combo and the query
		// panels.
		comboMonitorTypeListener = new MonitorTypeComboListener();
		filterComBoListener = new FilterComboBoxListener();
		jbInit();
	}
	
	/**
	 * Lazily creates the panel on first call and returns that same panel until setNull clears the
	 * field.
	 */
	public static PerfTopoViewMultiQueryPanel getInstance()
	{
		if(null == m_Instance)
		{
			m_Instance = new PerfTopoViewMultiQueryPanel();
		}
		return m_Instance;
	}
	
	private static void setNull()
	{
		if(m_Instance != null)
		{
			m_Instance = null;
		}
	}
	
	public static void nullify()
	{
		PerfTopoViewMultiQueryPanel.setNull();
	}

	private void jbInit()
	{
		this.setLayout(new GridBagLayout());
		this.setMaximumSize(new Dimension(1700, 21));
		
		// Both query panels are built the same way; the monitor one is used for monitored
		// resources and the other for unmonitored ones.
		multiFilterQueryPanel = new PerfMultiFilterQueryPanel(0, null, null, false);
		nonMonitorMultiQueryPanel = new PerfMultiFilterQueryPanel(0, null, null, false);
		multiFilterQueryPanel.addComboBoxListener(filterComBoListener);
		nonMonitorMultiQueryPanel.addComboBoxListener(filterComBoListener);
		
		comboMonitorType = new JComboBox<PerfColFilterNameValue>();
		comboMonitorType.setMinimumSize(PerfConstants.U2K_BUTTON_SIZE_80);
		comboMonitorType.setPreferredSize(PerfConstants.U2K_BUTTON_SIZE_80);
		comboMonitorType.setMaximumSize(PerfConstants.U2K_BUTTON_SIZE_80);
		comboMonitorType.setName("com.huawei.pms.topoviewmanagement.view.PerfTopoViewMultiQueryPanel.comboMonitorType");
		// The model is filled before addQueryPanelComponent reads the selection.
		// DefaultComboBoxModel selects its first added element, the monitor entry, so the monitor
		// query panel is shown at startup.
		populateMonitorComboBox();
		// The listener is attached after population so that filling the model fires no
		// updateTopoViewPanel call.
		comboMonitorType.addActionListener(comboMonitorTypeListener);
		
		addQueryPanelComponent();
		
		// Weights 0.1 here and 0.9 for the query panel in column 0 give most spare width to the
		// query panel.
		this.add(comboMonitorType, new GridBagConstraints(1, 0, 1, 1, 0.1, 1.0,
				GridBagConstraints.FIRST_LINE_END, GridBagConstraints.HORIZONTAL, new Insets(0,5,0,10), 0, 0));
	}

	/**
	 * Removes both query panels before adding the selected one. Removing a component that is not a
	 * child does nothing, so repeated calls never leave both panels in the grid.
	 */
	private void addQueryPanelComponent() {
		if(null != comboMonitorType) {
			PerfColFilterNameValue selectedType = (PerfColFilterNameValue)comboMonitorType.getSelectedItem();
			this.remove(multiFilterQueryPanel);
			this.remove(nonMonitorMultiQueryPanel);
			// For example, the monitor entry holds MONITOR.ordinal(), so selecting it adds
			// multiFilterQueryPanel; any other value adds nonMonitorMultiQueryPanel.
			if(FilterConstants.MONITOR_TYPE.MONITOR.ordinal() == selectedType.getValue()) {				
				this.add(multiFilterQueryPanel, new GridBagConstraints(0, 0, 1, 1, 0.9, 1.0,
						GridBagConstraints.FIRST_LINE_START, GridBagConstraints.HORIZONTAL, new Insets(0,0,0,0), 0, 0));
			} else {
				this.add(nonMonitorMultiQueryPanel, new GridBagConstraints(0, 0, 1, 1, 0.9, 1.0,
						GridBagConstraints.FIRST_LINE_START, GridBagConstraints.HORIZONTAL, new Insets(0,0,0,0), 0, 0));
			}
		}
	}
	
	private void populateMonitorComboBox() {
		DefaultComboBoxModel<PerfColFilterNameValue> model = new DefaultComboBoxModel<PerfColFilterNameValue>();
		// Each entry pairs a localized label with the enum ordinal that the other methods compare
		// against.
		PerfColFilterNameValue monitor = new PerfColFilterNameValue(resMgr.getResString("MONITOR_RESOURCE_TYPE"), FilterConstants.MONITOR_TYPE.MONITOR.ordinal());
		PerfColFilterNameValue unmonitor = new PerfColFilterNameValue(resMgr.getResString("UN_MONITOR_RESOURCE_TYPE"), FilterConstants.MONITOR_TYPE.UNMONITOR.ordinal());
		model.addElement(monitor);
		model.addElement(unmonitor);
		comboMonitorType.setModel(model);
	}
	
	public void updateMonitorTyeComboByResType() throws PerfException {
		if(null != comboMonitorType) {
			// listener is detached while the model is rebuilt so no selection events fire
			comboMonitorType.removeActionListener(comboMonitorTypeListener);
			// The current choice is saved here so it can be re-selected after the entries are
			// rebuilt.
			PerfColFilterNameValue selectedMonitorTyep = (PerfColFilterNameValue)comboMonitorType.getSelectedItem();
			PerfResourceTypeTreeNode resTypeNode = PerfTopoViewResTypeButtonPanel.getInstance(0).getSelectedResourceType();		
			// A resource type without unmonitored support is limited to the monitor entry, and the
			// combo is disabled so that entry stays selected.
			if(resTypeNode.isUnMonitorResSupported()) {
				comboMonitorType.setEnabled(true);
				DefaultComboBoxModel<PerfColFilterNameValue> model =(DefaultComboBoxModel<PerfColFilterNameValue>)comboMonitorType.getModel();
				// After clearing, the first addElement selects the monitor entry; setSelectedItem
				// then tries to restore the saved choice.
				model.removeAllElements();
				PerfColFilterNameValue monitor = new PerfColFilterNameValue(resMgr.getResString("MONITOR_RESOURCE_TYPE"), FilterConstants.MONITOR_TYPE.MONITOR.ordinal());
				PerfColFilterNameValue unmonitor = new PerfColFilterNameValue(resMgr.getResString("UN_MONITOR_RESOURCE_TYPE"), FilterConstants.MONITOR_TYPE.UNMONITOR.ordinal());
				model.addElement(monitor);
				model.addElement(unmonitor);
				comboMonitorType.setSelectedItem(selectedMonitorTyep);
			} else {
				addOnlyMonitor();
				comboMonitorType.setEnabled(false);
			}
			// The panel swap runs while the listener is still detached, so rebuilding the combo
			// does not call updateTopoViewPanel.
			addQueryPanelComponent();
			comboMonitorType.addActionListener(comboMonitorTypeListener);
		}
	}
	
	private void addOnlyMonitor() {
	
		DefaultComboBoxModel<PerfColFilterNameValue> model= (DefaultComboBoxModel<PerfColFilterNameValue>) comboMonitorType.getModel();
		model.removeAllElements();
		PerfColFilterNameValue monitor = new PerfColFilterNameValue(resMgr.getResString("MONITOR_RESOURCE_TYPE"), FilterConstants.MONITOR_TYPE.MONITOR.ordinal());
		model.addElement(monitor);
		// Selects the only entry so the monitor query panel is chosen by addQueryPanelComponent.
		comboMonitorType.setSelectedIndex(0);
	}
	
	/**
	 * Stores the selection in monitorType, swaps the query panel, then passes the selected
	 * resource type id and monitor ordinal to PerfResourceMgmtTopoViewPanel. If
	 * getSelectedResTypeID throws PerfException, the swap and the update are skipped and the
	 * exception is only traced.
	 */
	public void updateTopoViewPanel() {
		if(null != comboMonitorType)
		{
		
			int resTypeID;
			try {
				resTypeID = PerfTopoViewResTypeButtonPanel.getInstance(0).getSelectedResTypeID();
				monitorType = (PerfColFilterNameValue)comboMonitorType.getSelectedItem();
			addQueryPanelComponent();
			PerfResourceMgmtTopoViewPanel.getInstance().updateMonitorTypePanel(resTypeID, monitorType.getValue());
				
				
			} catch (PerfException e) {
				
				DebugTracer.trace(e);
			}
			
			
		}
	}
	
	/**
	 * Loads the stored filter conditions for resTypeId from PerfMultiFilterObjectStore into the
	 * visible query panel. Only the unmonitored panel receives true as the third argument.
	 */
	public void updateDataModel(int resTypeId) {
		if(null != comboMonitorType) {
			PerfColFilterNameValue selectedType = (PerfColFilterNameValue)comboMonitorType.getSelectedItem();
			if(FilterConstants.MONITOR_TYPE.MONITOR.ordinal() == selectedType.getValue()) {				
				List<TopoViewMonitorFilterCondition> filterCondition = PerfMultiFilterObjectStore.getInstance().getMonitorFilterConditionByResType(resTypeId);
				multiFilterQueryPanel.updateDataModel(resTypeId, filterCondition, false);			
			} else {
				List<TopoViewMonitorFilterCondition> filterCondition = PerfMultiFilterObjectStore.getInstance().getUnMonitorFilterConditionByResType(resTypeId);
				nonMonitorMultiQueryPanel.updateDataModel(resTypeId, filterCondition, true);
			}
		}
	}
	
	public void setResourceTypeId(int resTypeId) {
		if(null != comboMonitorType) {
			PerfColFilterNameValue selectedType = (PerfColFilterNameValue)comboMonitorType.getSelectedItem();
			if(FilterConstants.MONITOR_TYPE.MONITOR.ordinal() == selectedType.getValue()) {		
				multiFilterQueryPanel.setResourceTypeId(resTypeId);
			} else {
				nonMonitorMultiQueryPanel.setResourceTypeId(resTypeId);			
			}
		}
	}
	
	public void setFilterCondition(TopoViewMonitorFilterCondition filter){
		if(null != comboMonitorType) {
			PerfColFilterNameValue selectedType = (PerfColFilterNameValue)comboMonitorType.getSelectedItem();
			if(FilterConstants.MONITOR_TYPE.MONITOR.ordinal() == selectedType.getValue()) {		
				multiFilterQueryPanel.setFilterCondition(filter);
			} else {
				nonMonitorMultiQueryPanel.setFilterCondition(filter);			
			}
		}
	}
	
	/**
	 * Returns null once setToNULL has cleared the combo.
	 */
	public TopoViewMonitorFilterCondition getCurrentFilterCondition()
	{
		TopoViewMonitorFilterCondition filterCondition = null;
		if(null != comboMonitorType) {
			PerfColFilterNameValue selectedType = (PerfColFilterNameValue)comboMonitorType.getSelectedItem();
			if(FilterConstants.MONITOR_TYPE.MONITOR.ordinal() == selectedType.getValue()) {		
				filterCondition = multiFilterQueryPanel.getCurrentFilterCondition();
			} else {
				filterCondition = nonMonitorMultiQueryPanel.getCurrentFilterCondition();
			}		
		}
		return filterCondition;
	}

	/**
	 * Affects only the monitor query panel, whichever panel is shown.
	 */
	public void setEnableFilterBtn(boolean isEnable) {
		multiFilterQueryPanel.setEnableFilterBtn(isEnable);
	}


	/**
	 * After teardown the combo is null, so the guarded methods do nothing and getMonitorType
	 * returns -1. The singleton is cleared so getInstance builds a new panel.
	 */
	public void setToNULL() {
		if(null != multiFilterQueryPanel) {
			multiFilterQueryPanel.nullify();
			multiFilterQueryPanel.removeAll();
			multiFilterQueryPanel = null;
		}

		if(null != comboMonitorType) {
			comboMonitorType.removeAll();
			comboMonitorType = null;
		}
		
			filterComBoListener=null;
			PerfTopoViewMultiQueryPanel.setNull();
		
	}
	
	/**
	 * Returns the ordinal of the selected entry, or -1 after teardown.
	 */
	public int getMonitorType() {
		if(null != comboMonitorType) {
			PerfColFilterNameValue selectedType = (PerfColFilterNameValue)comboMonitorType.getSelectedItem();
			
			return selectedType.getValue();
		}
		return -1;
	}
	 /**
	  * Runs when a filter combo changes in either query panel. It reads the current condition from
	  * the panel matching the monitor type, then refreshes slip panel 0 for monitored resources or
	  * the unmonitored resource table otherwise.
	  */
	 public void filtercomboactionPerformed() {
		 
		 PerfColFilterNameValue selectedType = (PerfColFilterNameValue)comboMonitorType.getSelectedItem();
			if(FilterConstants.MONITOR_TYPE.MONITOR.ordinal() == selectedType.getValue())
			{
				TopoViewMonitorFilterCondition m_oCurrentFilterCondition =  multiFilterQueryPanel.getCurrentFilterCondition();
				SlipPanel.getInstance(0).initialTopoViewSlipTableDatas(m_oCurrentFilterCondition);		 
			}
			else
			{
				TopoViewMonitorFilterCondition m_oCurrentFilterCondition;
				try {
					m_oCurrentFilterCondition = nonMonitorMultiQueryPanel.getCurrentFilterCondition();
					 // A PerfException from the refresh is traced and leaves the table unchanged.
					 PerfTopoViewUnMonitorResPanel.getInstance().refreshTableData(m_oCurrentFilterCondition);
				} catch (PerfException e) {
				
					DebugTracer.trace(e);
				}
				 
			}
	 }

	/**
	 * Bound to comboMonitorType, so each monitor-type change re-runs updateTopoViewPanel.
	 */
	class MonitorTypeComboListener implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			updateTopoViewPanel();			
		}
	}
	
	 /**
	  * Shared by both query panels, so the same handler serves whichever panel is visible.
	  */
	 class FilterComboBoxListener implements  ActionListener
	 {
		public void actionPerformed(ActionEvent e) {
			filtercomboactionPerformed();			
		}
	}
	
	
}
