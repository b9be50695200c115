/*
 * Popup menu with a save-selected item and a save-all item, both routed through one shared
 * listener to PopupMenuOperation by action command. Building the menu first asks
 * PopupMenuOperation to refresh its item status, then enables save-selected from
 * handleNoSelectionForButton, while save-all is always enabled. Enabled states are set only during
 * construction.
 */
package com.huawei.pms.groupmgmt.view.slipview;

import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.swimap.iview.util.DebugTracer;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

/**
 * 
 * PerfSaveInstGrpPopupMenu
 * 
 */
public class PerfSaveInstGrpPopupMenu extends JPopupMenu
{

    private static final long serialVersionUID = 4001213303019453232L;

    /**
     * Default constructor.
     * Initializes the ActionListener and Popup menu.
     */
    public PerfSaveInstGrpPopupMenu() 
    {
        initPopupMenu();
    }
    
    private void initPopupMenu()
    {
        ActionListener saveMenuItemListener = new SaveMenuItemListener();
        JMenuItem oMenuItemSaveSelected = new JMenuItem();
        oMenuItemSaveSelected.setText(PerfResourceMgr.getInstance()
                .getResString("SaveSelectedItemPopupMenu"));
        oMenuItemSaveSelected.setMnemonic('I');
        try 
        {
            // A PerfException here is only traced; the menu still builds, and save-selected is
            // enabled from whatever handleNoSelectionForButton then returns.
            PopupMenuOperation.getInstance().setPopupMenuItemStatus();
        } 
        catch (PerfException e) 
        {
            DebugTracer.trace(e);
        }
        // These command strings must match the ones SaveMenuItemListener compares against.
        oMenuItemSaveSelected.setActionCommand("SAVE_SELECT");
        oMenuItemSaveSelected.addActionListener(saveMenuItemListener);
        oMenuItemSaveSelected.setEnabled(
                PopupMenuOperation.getInstance().handleNoSelectionForButton());
        add(oMenuItemSaveSelected);
  
        JMenuItem oMenuItemSaveAll = new JMenuItem();
        oMenuItemSaveAll.setText(PerfResourceMgr.getInstance()
                .getResString("SaveAllPopupMenu"));
        oMenuItemSaveAll.setMnemonic('A');
        oMenuItemSaveAll.setActionCommand("SAVE_ALL");
        oMenuItemSaveAll.addActionListener(saveMenuItemListener);
        oMenuItemSaveAll.setEnabled(true);
        add(oMenuItemSaveAll);
    }
    
  
    
    /**
     * Holds no state, so one instance serves both items; it dispatches on the command string, and
     * any other command does nothing.
     */
    static class SaveMenuItemListener implements ActionListener
    {
        @Override
        public void actionPerformed(ActionEvent event) 
        {          
            String strCommand = event.getActionCommand();
            if (strCommand.equals("SAVE_SELECT")) 
            {
                PopupMenuOperation.getInstance().saveSelected();
            }
            if (strCommand.equals("SAVE_ALL")) 
            {
                PopupMenuOperation.getInstance().saveAll();
            }
        }
    
    }
}
