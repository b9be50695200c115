/*
 * Builds the save menu for the search panel from four items: save selected, save all, save history
 * and save error. The first three take their enabled state from the matching items on the shared
 * PopupMenuOperation returned by getInstance(1), after setPopupMenuItemStatus has refreshed them,
 * and are disabled when the matching field is null. The save error item is enabled only while
 * SlipPanel.isMTNAutoCreate() is true and is hidden otherwise. SaveMenuItemListener maps each
 * action command back to a PopupMenuOperation call.
 */
package com.huawei.pms.slipview;

import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.swimap.iview.util.DebugTracer;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

/**
 * Class to set save instance operation menu.This is used in popup dialog.
 */
public class PerfSaveInstPopupMenu extends JPopupMenu
{

    /**
     * custom serialize id.
     */
    private static final long serialVersionUID = 5038905338678684857L;

    /**
     * Constructor .
     */
    public PerfSaveInstPopupMenu()
    {
        // All items are built once here, so their enabled states reflect the shared operation at
        // the moment the menu is created and do not update while it is open.
        initPopupMenu();
    }

    /**
     * Method to init popup menu.
     */
    private void initPopupMenu()
    {

        // ActionListener for menuItem
        ActionListener menuListener = new SaveMenuItemListener();

        // Save selected items
        JMenuItem oMenuItemSaveSelected = new JMenuItem();
        oMenuItemSaveSelected.setText(PerfResourceMgr.getInstance().getResString(
                "SaveSelectedItemPopupMenu"));
        oMenuItemSaveSelected.setMnemonic('I');

        try
        {
            // This must run before the saveSelectedItem, saveItem and saveHistoryItem fields are
            // read below; on PerfException the failure is only traced and the items use whatever
            // states those fields already hold.
            PopupMenuOperation.getInstance(1).setPopupMenuItemStatus();
        }
        catch (PerfException e)
        {
            DebugTracer.trace(e);
        }
        // A null saveSelectedItem on the shared operation leaves this item disabled instead of
        // failing.
        if (null != PopupMenuOperation.getInstance(1).saveSelectedItem )
        {
            oMenuItemSaveSelected.setEnabled(PopupMenuOperation.getInstance(1).saveSelectedItem
                    .isEnabled());
        }
        else
        {
            oMenuItemSaveSelected.setEnabled(false);
        }
        oMenuItemSaveSelected.setActionCommand("SAVE_SELECT");
        oMenuItemSaveSelected.addActionListener(menuListener);
        add(oMenuItemSaveSelected);

        // Save current items
        JMenuItem oMenuItemSaveAll = new JMenuItem();
        oMenuItemSaveAll.setText(PerfResourceMgr.getInstance().getResString("SaveAllPopupMenu"));
        oMenuItemSaveAll.setMnemonic('A');
        
        if (null != PopupMenuOperation.getInstance(1).saveItem )
        {
            oMenuItemSaveAll.setEnabled(PopupMenuOperation.getInstance(1).saveItem.isEnabled());

        }
        else
        {
            oMenuItemSaveAll.setEnabled(false);
        }

        oMenuItemSaveAll.setActionCommand("SAVE_ALL");
        oMenuItemSaveAll.addActionListener(menuListener);
        add(oMenuItemSaveAll);

        // new save history
        JMenuItem oMenuItemSaveHistory = new JMenuItem();
        oMenuItemSaveHistory.setText(PerfResourceMgr.getInstance().getResString(
                "SaveHistoryPopupMenu"));
        oMenuItemSaveHistory.setMnemonic('H');
       
        if (null != PopupMenuOperation.getInstance(1).saveHistoryItem )
        {
            oMenuItemSaveHistory.setEnabled(PopupMenuOperation.getInstance(1).saveHistoryItem
                    .isEnabled());
        }
        else
        {
            oMenuItemSaveHistory.setEnabled(false);
        }

        oMenuItemSaveHistory.setActionCommand("SAVE_HISTORY");
        oMenuItemSaveHistory.addActionListener(menuListener);
        add(oMenuItemSaveHistory);

        //Save Error
        JMenuItem saveErrorMenuItem = new JMenuItem();
        saveErrorMenuItem.setText(PerfResourceMgr.getInstance()
                .getResString("SaveErrorItemPopupMenu"));
        saveErrorMenuItem.setMnemonic('E');
        
        //Only shown when MTN auto create is on
        if(SlipPanel.isMTNAutoCreate())
        {
            // Enabled unconditionally here, without consulting the shared operation as the other
            // three items do.
            saveErrorMenuItem.setEnabled(true);
        }
        else
        {
            // The hidden item is still added below, so the menu always holds four items but shows
            // only three while auto create is off.
            saveErrorMenuItem.setVisible(false);
        }
        saveErrorMenuItem.setActionCommand("SAVE_ERROR");
        saveErrorMenuItem.addActionListener(menuListener);
        add(saveErrorMenuItem);
    }

    /**
     * ActionListener for menuItem
     * 
     */
    static class SaveMenuItemListener implements ActionListener
    {
        @Override
        public void actionPerformed(final ActionEvent event)
        {
            String strCommand = event.getActionCommand();

            // Each command is tested in a separate check, so exactly one branch runs for a known
            // command and none for any other.
            if (strCommand.equals("SAVE_SELECT"))
            {
                PopupMenuOperation.getInstance(1).saveSelected();
            }
            if (strCommand.equals("SAVE_ALL"))
            {
                PopupMenuOperation.getInstance(1).saveAll();
            }
            if (strCommand.equals("SAVE_ERROR"))
            {
                PopupMenuOperation.getInstance(1).saveError();
            }
            if (strCommand.equals("SAVE_HISTORY"))
            {
                PopupMenuOperation.getInstance(1).newSaveHistoryAction();

            }
        }
    }
}
