/*
 * Provides the filter row above the group instance list as a singleton Swing panel: a label, a
 * combo box of instance filter models and a button that opens a filter dialog. The dialog edits
 * filterModel, the default model that is the combo's first item. addToFilterCondition either
 * selects an equal model already in the combo or appends and selects a new one, and getFilterModel
 * returns the current selection. When created, the instance registers with the object destructor
 * and as a listener on an instance-table update receiver. setToNull, reached directly or through
 * setToNULL, detaches listeners, clears fields and resets the singleton so the next getInstance
 * builds a fresh panel.
 */
package com.huawei.pms.groupmgmt.view;

import com.huawei.pms.groupmgmt.view.slipview.GroupFilterDialog;
import com.huawei.pms.monitorconfiguration.controller.InstanceTableUpdateListener;
import com.huawei.pms.monitorconfiguration.controller.InstanceTableUpdateRecv;
import com.huawei.pmsutility.common.garbage.IPMSObjectDeallocator;
import com.huawei.pmsutility.common.garbage.PMSObjectDestructor;
import com.huawei.pmsutility.common.resource.PerfHelpFileResourceMgr;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.pmsutility.group.model.InstanceFilterModel;
import com.swimap.iview.util.DebugTracer;
import com.swimap.iview.util.helpmanagement.HelpManager;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.ComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

public final class GroupInstanceQueryPanel extends JPanel implements
		InstanceTableUpdateListener, IPMSObjectDeallocator
{

	private static final long serialVersionUID = -6212113281175182954L;

	/**
	 * Singleton Object
	 */
	private static GroupInstanceQueryPanel instance = null;

	/**
	 * Filter Condition ComboBox
	 */
	private JComboBox<InstanceFilterModel > m_filterComBox = new JComboBox<InstanceFilterModel>();
	/**
	 * Column Name List
	 */
	private ArrayList<String> m_columnList= new ArrayList<String>(0);

	/**
	 * Filter Button
	 */
	private JButton m_filterButton = new JButton();

	/**
	 * The default filter model: its condition string is loaded in the constructor, it is the
	 * combo's first item, and every filter dialog receives this same object.
	 */
	private InstanceFilterModel filterModel= new InstanceFilterModel();

	/**
	 * InstanceTableUpdateRecv
	 */
	private InstanceTableUpdateRecv m_tableUpdateRecv = new InstanceTableUpdateRecv();

	/**
	 * Replaced by a new dialog on each button press, so only the latest one is referenced.
	 */
	private GroupFilterDialog dialog = null;
	
	/**
	 * Both listeners are kept so that setToNull can remove exactly the instances it added; they
	 * are transient and so excluded from serialization.
	 */
	private transient ActionListener m_filterButtonActionListener;

	private transient ActionListener m_filterComBoxActionListener;


	/**
	 * Constructor
	 */
	private GroupInstanceQueryPanel()
	{
	
		// The condition string is loaded before initPanel adds filterModel to the combo.
		filterModel.loadConditionStr();
		initPanel();
		addListener();
		// Registers this panel for table-update callbacks; setToNull removes it again.
		m_tableUpdateRecv.addListener(this);
		HelpManager.getInstance().enableHelpKey(this,
				PerfHelpFileResourceMgr.getInstance().getHelpResource("HELP_GRP_MGMT"));
	}

	/**
	 * Get instance
	 */
	public static final GroupInstanceQueryPanel getInstance()
	{
		// Registration with the destructor happens once per construction, so an instance recreated
		// after teardown is registered again.
		if (instance == null)
		{
			instance = new GroupInstanceQueryPanel();
			PMSObjectDestructor.getInstance().addObjectToDestructor(instance);
		}
		return instance;
	}

	/**
	 * Set to null
	 */
	private static void setNull()
	{
		// Clears only the static reference; components and listeners stay attached, unlike in
		// setToNull.
		instance = null;
	}

	/**
	 * Add Listener
	 */
	private void addListener()
	{
		m_filterButtonActionListener  = new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				// A new dialog is created on every click, each one editing the shared filterModel.
				dialog = new GroupFilterDialog(filterModel);
				dialog.setVisible(true);
			}
		};
		m_filterButton.addActionListener(m_filterButtonActionListener);

	}

	/**
	 * Inner class, responsible for the combobox event
	 */
	static class InitPanelActionListener implements ActionListener
	{
		/**
		 * The body is empty, so combo selection changes trigger nothing; the selection is read on
		 * demand through getFilterModel.
		 */
		public void actionPerformed(ActionEvent event)
		{
			
		}
	}

	private void initPanel()
	{
		DebugTracer.trace(1, this.getClass().getName(), "initUpPanel ",
				"Entering initUpPanel");
		int width = 100;
		int width2 = 80;
		int height = 21; 
		
		setMaximumSize(new Dimension(1700, 21));

		// Initialize parent panel
		JPanel upPnl = new JPanel();
		upPnl.setBorder(BorderFactory.createEmptyBorder());
		upPnl.setMinimumSize(new Dimension(width, height));
		upPnl.setPreferredSize(new Dimension(width, height));
		upPnl.setLayout(new GridBagLayout());

		// Set filter text
		JLabel conditionLb = new JLabel();
		conditionLb.setText(PerfResourceMgr.getInstance().getResString(
				"MonitorInstanceFilterLabel"));

		// Set filter button
		m_filterButton.setMaximumSize(new Dimension(width2, height));
		m_filterButton.setMinimumSize(new Dimension(width2, height));
		m_filterButton.setPreferredSize(new Dimension(width2, height));
		m_filterButton.setMargin(new Insets(0, 0, 0, 0));
		m_filterButton.setEnabled(true);
		m_filterButton.setText(PerfResourceMgr.getInstance().getResString(
				"FilterOptionButton"));
		m_filterButton.setMnemonic('L');
		
		m_filterButton
		.setName(PerfResourceMgr
				.getInstance()
				.getResString(
						"PMS_GROUP_INSTANCE_LISTING_FILTER_BUTTON"));

		m_filterComBox.setEditable(false);
        // filterModel becomes item 0, so a combo that is never changed still has a selection.
        m_filterComBox.addItem(filterModel);
		
		int w1 = 300;
		int h1 = 21;

		m_filterComBox.setMinimumSize(new Dimension(w1, h1));
		m_filterComBox.setPreferredSize(new Dimension(500, 21));
		
			m_filterComBox.setAutoscrolls(true);
			// set name	
			m_filterComBox.setName(PerfResourceMgr.getInstance().getResString(
							"PMS_GROUP_INSTANCE_LISTING_FILTER_COMBO"));
			m_filterComBoxActionListener = new InitPanelActionListener();
		    m_filterComBox.addActionListener(m_filterComBoxActionListener);

		int two = 2;
		int five = 5;
		int ten = 10;
		// The label sits in column 0, the combo spans columns 1 to 10 and takes all extra width
		// through weightx 1.0, and the button sits at column 12 spanning two columns.
		upPnl.add(conditionLb, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(
						five, 12, five, two), 0, 0));
		upPnl.add(m_filterComBox, new GridBagConstraints(
				1, 0, 10, 1, 1.0, 0.0, GridBagConstraints.CENTER,
				GridBagConstraints.HORIZONTAL, new Insets(five, two, five, ten), 0, 0));
		upPnl.add(m_filterButton, new GridBagConstraints(12, 0, 2, 1, 0.0,
				0.0, GridBagConstraints.EAST, GridBagConstraints.NONE,
				new Insets(five, two, five, 12), 0, 0));

		setLayout(new GridBagLayout());
		add(upPnl, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0,
				GridBagConstraints.EAST, GridBagConstraints.HORIZONTAL, new Insets(
						10, 0, 5, 0), 0, 0));

		DebugTracer.trace(1, this.getClass().getName(), "initUpPanel ",
				"Exiting initUpPanel");
	}

	/**
	 * Re-set the whole instance
	 */
	public void setInstToNull()
	{
		// Only the static reference is reset; call setToNull to also release listeners and
		// components.
		setNull();
	}

	/**
	 * 
	 * @param flag
	 */
	public void setButtonStatus(boolean flag)
	{
		m_filterButton.setEnabled(flag);
	}
	
		
	/**
	 * Set columnList
	 * 
	 * @param columnNames
	 */
	public void setColumnList(String[] columnNames)
	{
		// Column names are appended, so repeated calls accumulate duplicates.
		for (String columnName : columnNames)
		{
			m_columnList.add(columnName);
		}
	}

	 /**
     * 
     * @param model
     */
    public void addToFilterCondition(InstanceFilterModel model)
    {
        // Matches existing entries by equals. For example, if an equal model is at index 2, index
        // 2 is selected and nothing is added; otherwise the model is appended and selected, so the
        // combo holds no two equal models added through this method.
        ComboBoxModel<?> comboModel = m_filterComBox.getModel();

        if (comboModel.getSize() > 0)
        {
            for (int i = 0; i < comboModel.getSize(); i++)
            {
                Object obj = comboModel.getElementAt(i);

                if (obj instanceof InstanceFilterModel)
                {
                    if (obj.equals(model))
                    {
                        m_filterComBox.setSelectedIndex(i);
                        return;
                    }
                }
            }
        }

        m_filterComBox.addItem(model);
        m_filterComBox.setSelectedItem(model);
    }
  
    /**
     * Get the selected filter model
     * 
     * @return
     */
    public InstanceFilterModel getFilterModel()
    {
        // The null check covers calls after teardown, and null is also returned when nothing is
        // selected.
        if (null != m_filterComBox
        		&& m_filterComBox.getSelectedIndex() >= 0)
        {
            return (InstanceFilterModel) m_filterComBox.getSelectedItem();
        }
        return null;
    }

	/**
	 * This update callback only writes entry and exit trace lines.
	 */
	public void onReceiveProgressData()
	{
		DebugTracer.trace(1, this.getClass().getName(),
				"onReceiveProgressData ", "Entering onReceiveProgressData" );
		DebugTracer.trace(1, this.getClass().getName(),
				"onReceiveProgressData ", "Exiting onReceiveProgressData" );
	}
	
	/**
	 * Sets All instances to null
	 */

	public void setToNull()
	{
		// Sets Filter button to null
		if (null != m_filterButton)
		{	
			// The listener is removed before the button reference is dropped, so the discarded
			// button no longer reaches this panel.
			m_filterButton.removeActionListener(m_filterButtonActionListener);
			m_filterButton.removeAll();
			m_filterButton.removeNotify();
			m_filterButton = null;
		}
		m_filterButtonActionListener = null;

		// Sets Filter combo box to null
		if (null != m_filterComBox)
		{
			m_filterComBox.removeActionListener(m_filterComBoxActionListener);
			m_filterComBox.removeAll();
			m_filterComBox.removeNotify();
			m_filterComBox = null;
		}
		m_filterComBoxActionListener = null;
		
		// Sets column List to null
		if (null != m_columnList)
		{
			m_columnList.clear();
			m_columnList = null;
		}
		//sets table update receiver list to null
		if (null != m_tableUpdateRecv)
		{
			// This panel unregisters itself from the receiver before the receiver is torn down.
			m_tableUpdateRecv.removeListener(this);
			m_tableUpdateRecv.setToNull();
			m_tableUpdateRecv = null;
		}
		
		dialog =null;
		
		removeAll();
		// The singleton is reset last, so a later getInstance builds a new panel.
		setNull(); // instance = null;
	}

	/**
	 * @see com.huawei.pmsutility.common.garbage.IPMSObjectDeallocator#setToNULL()
	 */
	public void setToNULL()
	{
		// This is the destructor interface entry point and delegates the whole teardown to
		// setToNull.
		setToNull();
		
	}

}
