/*
 * A modal dialog that lets the user pick one VPN (or device series) row from a panel and writes
 * the choice back to the owning filter dialog. The constructor builds only the button strip, the
 * Esc handling and the title. Before use, the caller must set the VPN panel with setM_VpnPanel and
 * then call initVPNPanel. setVPNSelection preselects the row that matches the parent's current
 * VPN. OK pushes the selection into the parent and then disposes; Cancel and Esc dispose without
 * changing anything.
 */
package com.huawei.pms.dataquery.view;

import com.huawei.cmf.slipwindow.basic.BasicTable;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.util.PMSFrameworkUtil;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.pmsutility.dataquery.datamodel.PerfDQResourceBasicInfo;
import com.huawei.u2000.component.dialog.BaseInternalDialog;
import com.swimap.iview.util.DebugTracer;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.text.Collator;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.KeyStroke;
import javax.swing.WindowConstants;

public class PerfDQVPNSelectionDlg extends BaseInternalDialog
{

	private static final long serialVersionUID = -881902761064466496L;
	private final PerfResourceMgr m_ResMgr = PerfResourceMgr.getInstance();
	private JPanel m_contentPane = null;

	private JPanel m_buttonPanel = null;
	private PerfDataQueryVPNPanel m_VpnPanel = null;

	private PerfVPNDataQueryFilterDlg m_VPNDataQueryFilterDlg = null;

	private JButton m_okButton = null;
	private JButton m_cancelButton = null;
	/**
	 * Names are compared with the default locale's collation rules rather than with String.equals.
	 */
	private Collator m_collator = Collator.getInstance();

	public PerfDQVPNSelectionDlg(PerfVPNDataQueryFilterDlg parent) throws PerfException
	{
		setModal(true);
		PMSFrameworkUtil.setParentWindow(this);
		m_VPNDataQueryFilterDlg = parent;
		// With a null layout, each child is placed with absolute setBounds. The fixed 376x325 size
		// fits the panel at (8,8,352,250) and the button strip at y 260.
		m_contentPane = new JPanel(null);

		initButtonPanel();

		m_contentPane.add(m_buttonPanel);

		setContentPane(m_contentPane);
		
		handleEscListener();
		
		setSize(376, 325);
		setResizable(false);
		setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);

		setLocationRelativeTo(parent);

		// If the parent has no resource type info, no title is set.
		if (null != m_VPNDataQueryFilterDlg.getResourceTypeInfo())
		{
			// style type 7 selects device series instead of VPNs
			if (7 == m_VPNDataQueryFilterDlg.getResourceTypeInfo()
					.getResStyleType())
				setTitle(m_ResMgr.getResString("ADD_DEVICE_SERIES"));
			else
				setTitle(m_ResMgr.getResString("ADD_VPN"));
		}
		setComponentCodes();
	}
	/**
	 * Must run after initButtons has created both buttons, which the constructor's call order
	 * guarantees.
	 */
	private void setComponentCodes() {
		m_okButton.setName(m_ResMgr.getResString( "PerfDQVPNSelectionDlg_ok_button"));
		m_cancelButton.setName(m_ResMgr.getResString( "PerfDQVPNSelectionDlg_cancel_button"));
		setName(m_ResMgr.getResString( "PerfDQVPNSelectionDlg"));
	}

	/**
	 * Selects the first table row whose column 0 collates equal to the parent's current VPN name.
	 * Nothing changes when there is no current VPN, no table, or no matching row. Requires
	 * m_VpnPanel to have been set.
	 */
	public void setVPNSelection()
	{
		PerfDQResourceBasicInfo l_VpnInfo = m_VPNDataQueryFilterDlg.getCurrSelVpnInfo();

		String l_TempStr = null;
		if (null != l_VpnInfo)
		{
			BasicTable l_table = m_VpnPanel.getVPNTable();
			l_TempStr = l_VpnInfo.getResourceName();
			if (null != l_table)
			{
				String strVpnName = null;
				int size = l_table.getRowCount();
				Object temp;
				for (int i = 0; i < size; i++)
				{
					temp = l_table.getValueAt(i, 0);
					if (null != temp)
					{
						strVpnName = temp.toString();
					}
					if (0 == m_collator.compare(l_TempStr, strVpnName))
					{
						// Passing the interval i..i selects exactly that one row and replaces any
						// earlier selection.
						l_table.setRowSelectionInterval(i, i);
						break;
					}
				}
			}
		}
	}

	private void initButtonPanel()
	{
		// Set the position of the button panel
		m_buttonPanel = new JPanel(null);
		m_buttonPanel.setBounds(8, 260, 352, 30);
		initButtons();

	}

	/**
	 * Constructs the buttons.
	 */
	private void initButtons()
	{
		/* OK Button */
		m_okButton = new JButton(m_ResMgr.getResString("OK_BUTTON"));
		m_okButton.setBounds(85, 2, 80, 21);
		m_okButton.addActionListener(new ActionListener() {

			@SuppressWarnings("synthetic-access")
			@Override
			public void actionPerformed(ActionEvent e)
			{
				String currValInTextField = null;
				PerfDQResourceBasicInfo l_selectedVPN = m_VpnPanel.getSelectedVPNInfo();
				if (null != l_selectedVPN)
				{
					// The first element of the parent's list is taken as the value already shown.
					// If the list is empty the value stays null, so any selection counts as a
					// change.
					if (!m_VPNDataQueryFilterDlg.getDefaultListModel().isEmpty())
						currValInTextField = m_VPNDataQueryFilterDlg.getDefaultListModel()
								.elementAt(0).toString();
					// The list is rewritten only when the chosen name differs from the shown one.
					// Picking the same VPN skips straight to recording it as current.
					if (null == currValInTextField
							|| 0 != m_collator
									.compare(l_selectedVPN.getResourceName(), currValInTextField))
					{
						m_VPNDataQueryFilterDlg
						.setElementInList(l_selectedVPN);
						// In create mode the parent's selection is cleared. Otherwise the parent
						// is reinitialized when its stored VPN name collates equal to the new
						// selection's toString, and cleared when it does not.
						if (m_VPNDataQueryFilterDlg.getFilterButtonPanel().isCreate())
						{
							m_VPNDataQueryFilterDlg.clearSelectedInfo();
						}
						else
						{
							PerfDQResourceBasicInfo l_VpnInfo = m_VPNDataQueryFilterDlg
									.getMselectedVpnInfo();
							if (null != l_VpnInfo)
							{
								if (0 == m_collator.compare(l_VpnInfo.getResourceName(),
										l_selectedVPN.toString()))
								{
									try
									{
										m_VPNDataQueryFilterDlg.initialize();
									}
									catch (PerfException e1)
									{
										// An initialization failure is only traced, and the dialog
										// still closes.
										DebugTracer.trace(e1);
									}
								}
								else
								{
									m_VPNDataQueryFilterDlg.clearSelectedInfo();
								}
							}
						}
					}
					// The selection is stored even when unchanged, so a later setVPNSelection
					// preselects it.
					m_VPNDataQueryFilterDlg.setCurrSelVpnInfo(l_selectedVPN);
				}

				// The parent is refreshed even when no row was selected.
				m_VPNDataQueryFilterDlg.reInitializeComponents();
				setVisible(false);
				dispose();
			}

		});

		m_cancelButton = new JButton(m_ResMgr.getResString("DATA_QUERY_CANCEL_BUTTON"));
		m_cancelButton.setBounds(170, 2, 80, 21);
		m_cancelButton.addActionListener(new ActionListener() {

			@SuppressWarnings("synthetic-access")
			@Override
			public void actionPerformed(ActionEvent e)
			{
				setVisible(false);
				dispose();
			}
		});
		m_buttonPanel.add(m_okButton);
		m_buttonPanel.add(m_cancelButton);
	}

	/**
	 * Must follow setM_VpnPanel; it places the panel above the button strip.
	 */
	void initVPNPanel() throws PerfException
	{

		m_VpnPanel.setBounds(8, 8, 352, 250);
		m_contentPane.add(m_VpnPanel);

	}
	private void handleEscListener() {
		ActionListener l_actionListener = new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent actionEvent) {
				PerfDQVPNSelectionDlg.this.dispose();

			}
		};

		KeyStroke l_stroke = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0);
		// Registering on the root pane with WHEN_IN_FOCUSED_WINDOW makes Esc act whichever child
		// has focus. It only disposes, just as Cancel does.
		rootPane.registerKeyboardAction(l_actionListener, l_stroke,
				JComponent.WHEN_IN_FOCUSED_WINDOW);
	}

	/**
	 * @return the m_VpnPanel
	 */
	public PerfDataQueryVPNPanel getM_VpnPanel() {
		return m_VpnPanel;
	}

	/**
	 * @param m_vpnPanel the m_VpnPanel to set
	 */
	public void setM_VpnPanel(PerfDataQueryVPNPanel m_vpnPanel) {
		m_VpnPanel = m_vpnPanel;
	}


}
