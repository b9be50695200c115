/*
 * Builds a Swing popup menu of settings actions for performance instances and routes each click to
 * the PerfMenuItemHandler singleton. The constructor calls initPopupMenu. It adds the two NPMS
 * items only when NPMS is deployed, then the schedule policy item, then the custom period item
 * unless the user configuration turns it off. initSetting then appends the two dump items. Each
 * item is enabled by a numbered operation privilege check on PerfModule, and all items share one
 * SettingMenuItemListener that dispatches on the action command string. Item text comes from
 * PerfResourceMgr under the same key as the action command.
 */
package com.huawei.pms.slipview;

import com.huawei.pms.mainmodule.PerfMenuItemHandler;
import com.huawei.pms.mainmodule.PerfModule;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.pmsutility.common.util.UserCfgUtil;
import com.swimap.iview.util.DebugTracer;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

public class PerfSettingInstPopupMenu extends JPopupMenu
{

	private static final long serialVersionUID = -936208617772313858L;

	public PerfSettingInstPopupMenu()
	{
		initPopupMenu();
	} // constructor

	private void initPopupMenu()
	{
		PerfModule perfModule = PerfModule.getInstance();

		// resource manager
		PerfResourceMgr perfResourceMgr = PerfResourceMgr.getInstance();
	    // One listener instance is shared by every item and tells them apart only by action
	    // command, so each setActionCommand string below must match a case in
	    // SettingMenuItemListener or the click only produces a trace.
	    ActionListener menuListener = new SettingMenuItemListener();
	    
		// NPMS Interface.
		if (perfModule.isNpmsDeployed())
		{
			// initialize the NPMS management interface menu
			boolean hasPrivToExport = PerfModule.getInstance().hasUserOperationPrivilege(35056);
			JMenuItem exportToNPMSSetting = new JMenuItem();
			exportToNPMSSetting.setText(
					perfResourceMgr.getResString("ExportToNPMSPopupMenu"));
			exportToNPMSSetting.setMnemonic('X');
			exportToNPMSSetting.setActionCommand(
					"ExportToNPMSPopupMenu");
					exportToNPMSSetting.addActionListener(menuListener);
					// A failed privilege check disables the item but still adds it, so the user
					// sees it greyed out rather than missing.
					exportToNPMSSetting.setEnabled(hasPrivToExport);
					add(exportToNPMSSetting);

					JMenuItem synchToNPMSSetting = new JMenuItem();
			boolean isPrivToSynch = PerfModule.getInstance().hasUserOperationPrivilege(35061);
			synchToNPMSSetting.setText(
					perfResourceMgr.getResString("SynchronizeToNPMSPopupMenu"));
			synchToNPMSSetting.setMnemonic('N');
			synchToNPMSSetting.setActionCommand(
					"SynchronizeToNPMSPopupMenu");
					synchToNPMSSetting.addActionListener(menuListener);

			synchToNPMSSetting.setEnabled(isPrivToSynch);

			add(synchToNPMSSetting);
		}
		
		// initialize the schedule policy menu
		JMenuItem schedulePolicyMgrSetting = new JMenuItem();
		schedulePolicyMgrSetting.setText(perfResourceMgr.getResString("SchedulePolicyMgrPopupMenu"));
		schedulePolicyMgrSetting.setMnemonic('E');
		schedulePolicyMgrSetting.setActionCommand("SchedulePolicyMgrPopupMenu");
		schedulePolicyMgrSetting.addActionListener(menuListener);

		schedulePolicyMgrSetting.setEnabled(perfModule
			.hasUserOperationPrivilege(32261));
		add(schedulePolicyMgrSetting);
		
		JMenuItem customPeriodSetting = new JMenuItem();
		customPeriodSetting.setText(perfResourceMgr.getResString("Custom_Period_SettingPopupMenu"));
		customPeriodSetting.setMnemonic('C');
		customPeriodSetting.setActionCommand("Custom_Period_SettingPopupMenu");
		customPeriodSetting.addActionListener(menuListener);

		// The privilege check only sets the enabled state; the configuration check below decides
		// whether the item is added at all.
		customPeriodSetting.setEnabled(perfModule.hasUserOperationPrivilege(238));

		// the custom period menu is hidden when the user configuration disables it
		if (!String.valueOf(0).equals(
				UserCfgUtil.getUserCfgValue("ENABLE_CUSTOM_PERIOD_SETTING"))) {
			// Any configuration value other than the string "0" adds the item, including a null
			// return, because "0".equals(null) is false.
			add(customPeriodSetting);
		}
		
		// The dump items are added after everything else, so the menu order is: NPMS items (if
		// any), schedule policy, custom period (if enabled), auto dump, manual dump.
		initSetting(perfModule, perfResourceMgr, menuListener);
	}
	
	private void initSetting(PerfModule perfModule, PerfResourceMgr perfResourceMgr, ActionListener menuListener)
	{
		JMenuItem autoDumpSetting = new JMenuItem();
		autoDumpSetting.setText(perfResourceMgr.getResString("AutoDumpSettingPopupMenu"));
		autoDumpSetting.setMnemonic('A');
		autoDumpSetting.setActionCommand("AutoDumpSettingPopupMenu");
		autoDumpSetting.addActionListener(menuListener);

		autoDumpSetting.setEnabled(perfModule.hasUserOperationPrivilege(32605));
		add(autoDumpSetting);

		JMenuItem manualDumpSetting = new JMenuItem();
		manualDumpSetting.setText(perfResourceMgr.getResString("ManualDumpSettingPopupMenu"));
		manualDumpSetting.setMnemonic('M');
		manualDumpSetting.setActionCommand("ManualDumpSettingPopupMenu");
		manualDumpSetting.addActionListener(menuListener);

		manualDumpSetting.setEnabled(perfModule.hasUserOperationPrivilege(32603));
		add(manualDumpSetting);
	}
	
	/**
	 * Static and stateless, so one instance can serve every item; all it needs is the event's
	 * action command.
	 */
	static class SettingMenuItemListener implements ActionListener{

		@Override
		public void actionPerformed(ActionEvent e)
		{
			String action = e.getActionCommand();
			// Each case string must equal an action command set in initPopupMenu or initSetting;
			// for example, "AutoDumpSettingPopupMenu" leads to lifeCycleConfigration, and any
			// unmatched command falls to the default trace.
			switch (action) {
			case  "ExportToNPMSPopupMenu": 
				PerfMenuItemHandler.getInstance().exportToNPMS();
			break;
			case  "SynchronizeToNPMSPopupMenu" : 
				PerfMenuItemHandler.getInstance().synchronizeToNPMS();
			break;
			case  "SchedulePolicyMgrPopupMenu" : 
				PerfMenuItemHandler.getInstance().scheduledPolicy();
			break;
			case  "Custom_Period_SettingPopupMenu" : 
				PerfMenuItemHandler.getInstance().customPeriodSetting();
			break;
			case  "AutoDumpSettingPopupMenu" : 
				PerfMenuItemHandler.getInstance().lifeCycleConfigration();
			break;
			case  "ManualDumpSettingPopupMenu" : 
				PerfMenuItemHandler.getInstance().dumpPMData();
			break;
			default:
			    DebugTracer.trace(
						1,
						getClass().getName(),
						"actionPerformed ",
						"can't match any action."
						);
				break;
			}			
		}
	}
}
