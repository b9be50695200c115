package com.huawei.pms.advancedsynchronization.view;

import com.huawei.pms.advancedsynchronization.model.PerfSynchMenuBtnStatus;
import com.huawei.pms.common.util.PerfPopupMenu;
import com.huawei.pmsutility.common.util.CommonUtility;
import com.huawei.pmsutility.common.util.PMSUtil;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.swimap.iview.commstyle.commandmng.CommandManager;
import com.swimap.iview.util.DebugTracer;

import java.awt.Component;

import javax.swing.JPopupMenu;

/**
 * 
 * This class represents the pop up menu used in the Synchronization Result table.
 * 
 */
class PerfSynchPopupMenu
{
    /**
     * This is a singleton instance of <code>PerfSynchPopupMenu</code> class
     * .
     */
    private static PerfSynchPopupMenu mInstance;
    
    /**
     * Actual pop up menu
     */
    private JPopupMenu mPopupMenu;
    
    /**
     * Synchronization Menu.
     */
    private Component mSynchResMenu = null;
    
    /**
     * Option menu
     */
    private Component mOptionMenu = null;
    
    /**
     * Delete menu
     */
    private Component mDeleteMenu = null;
    
    /**
     * Cancel Menu.
     */
    private Component mCancelMenu = null;
    
    /**
     * This is a reference to the table from which the pop up is launched
     */
    private PerfResSynchExtendedTable mSynchResTbl = null;
    
    /**
     * Private constructor
     */
    private PerfSynchPopupMenu()
    {
        
    }

    /**
     * This method returns the singleton instance of this class.
     * 
     * @return instance
     *            <code>PerfSynchPopupMenu</code>
     */
    static PerfSynchPopupMenu getInstance()
    {
        // The instance is created lazily. After setToNull the next call returns a fresh instance
        // with no menu and no table, so initializePopUpMenu and setResourceTable must be called
        // again.
        if(null == mInstance)
        {
            mInstance = new PerfSynchPopupMenu();
        }
        
        return mInstance;
    }
    
    /**
     * This method nullifies this singleton class
     * 
     */
    private static void nullifySingleton()
    {
        mInstance = null;
    }
    
    /**
     * This method initializes the resource synch pop upmenu.
     * Grabs the menu from new menu API and registers to command manager
     * 
     *  @param resSynchTblPnl
     *            <code>PerfResSynchTablePanel</code>
     * @return menu
     *            <code>JPopupMenu</code>
     */
    JPopupMenu initializePopUpMenu(PerfResSynchTablePanel resSynchTblPnl)
    {
        DebugTracer.trace(1, this.getClass().getName(), 
        "initializePopUpMenu", "Entering initializePopUpMenu");
        
        //Load the resource synch security popupmenucommands file
        CommandManager.getInstance().loadSecurityCommands(
            "conf/pms/synchrespopupcommand",
            "system");
        
        PerfPopupMenu  popupMenu =new PerfPopupMenu();
        mPopupMenu = popupMenu.getPopupMenu(
                "conf/pms/synchresourcepopupmenu",
                "ResourceSynchronization");
        
        // On failure an error dialog is shown and null is returned. The menu item fields stay
        // null, so every setEnable method does nothing. PerfResourceSynchFrame.getInstance() here
        // builds that frame if none exists, which also marks it open.
        if(mPopupMenu != null)
        {
            mPopupMenu.setName("synchresourcepopupmenu");
            //attaching the panel to the popup
            CommandManager.getInstance().addJPopupMenu(mPopupMenu, resSynchTblPnl);
            // Items are looked up by name only after the menu is registered. Any field left null
            // is skipped by its setEnable method.
            initializetAllMenus();
        }

        else
        {
            CommonUtility.showErrorMsgDlg(PerfResourceSynchFrame.getInstance(), 
                PerfResourceMgr.getInstance()
                    .getResString("ResSynchPopupmenuNotInitialize"));
            return null;
        }
        
        DebugTracer.trace(1, this.getClass().getName(), 
        "initializePopUpMenu", "Exiting initializePopUpMenu");
        
        return mPopupMenu;
    }
    
    /**
     * Initialize All the Menus from the root menu.
     *
     */
    private void initializetAllMenus()
    {
        DebugTracer.trace(1, this.getClass().getName(), 
                "initializetAllMenus", "Entering initializetAllMenus");
        
        if (null != mPopupMenu)
        {
            mSynchResMenu = PMSUtil.getMenuItemFromPopupMenu(mPopupMenu,
                    "ResSynchronizePopupMenu");
            
            mOptionMenu = PMSUtil.getMenuItemFromPopupMenu(mPopupMenu,
                    "synchresOptionsPopupMenu");
            
            mDeleteMenu = PMSUtil.getMenuItemFromPopupMenu(mPopupMenu,
                    "SynchResDeletePopupMenu");
            
            mCancelMenu = PMSUtil.getMenuItemFromPopupMenu(mPopupMenu,
                    "SynchResCancelPopupMenu");

        }
        
        DebugTracer.trace(1, this.getClass().getName(), 
                "initializetAllMenus", "Exiting initializetAllMenus");
        
    }
    
    /**
     * Enable or disable all the menus in the pop up menu.
     * 
     * @param isEnable
     *            <code>boolean</code>.
     */
    public void setEnableAllMenus(boolean isEnable)
    {
         // The same flag goes to all four items, but the synchronize item is still forced off when
         // more than one row is selected.
         setEnableSynchMenu(isEnable);
         setEnableOptionMenu(isEnable);
         setEnableDeleteMenu(isEnable);
         setEnableCancelMenu(isEnable);
         
    }
    
    /**
     * This method enables/disables different menu
     * depending on the selected resources.
     * 
     * @param menuStatus
     *            <code>PerfSynchMenuBtnStatus/code>
     */
    private void setEnableAllMenus(PerfSynchMenuBtnStatus menuStatus)
    {
        setEnableSynchMenu(menuStatus.isSynchEnable());
        setEnableOptionMenu(menuStatus.isOptionEnable());
        setEnableDeleteMenu(menuStatus.isDeleteEnable());
        setEnableCancelMenu(menuStatus.isCancelEnable());
    }

    /**
     * This method enables/disables the synchronization menu.
     * 
     * @param isEnable
     *            <code>boolean</code>.
     */
    private void setEnableSynchMenu(boolean isEnable)
    {
        if (null != mSynchResMenu)
        {
            // Synchronize is allowed only for a single selected row. Whenever the synchronize item
            // exists, setResourceTable must have been called before this runs.
            if( 1 < mSynchResTbl.getSelectedRowCount())
            {
                mSynchResMenu.setEnabled(false);
            }
            else
            {
                mSynchResMenu.setEnabled(isEnable);
            }
        }
    }
    
    /**
     * This method enables/disables the delete menu.
     * 
     * @param isEnable
     *            <code>boolean</code>.
     */
    private void setEnableDeleteMenu(boolean isEnable)
    {
        if (null != mDeleteMenu)
        {
            mDeleteMenu.setEnabled(isEnable);
        }
    }
    
    /**
     * This method enables/disables OPTION Menu.
     * 
     * @param isEnable
     *            <code>boolean</code>.
     */
    private void setEnableOptionMenu(boolean isEnable)
    {
        if (null != mOptionMenu)
        {
            mOptionMenu.setEnabled(isEnable);
        }
    }
    
    
    /**
     * This method enables/disables CANCEL Menu.
     * 
     * @param isEnable
     *            <code>boolean</code>.
     */
    private void setEnableCancelMenu(boolean isEnable)
    {
        if (null != mCancelMenu)
        {
            mCancelMenu.setEnabled(isEnable);
        }
    }
    
    /**
     * This method assigns a reference of the table from 
     * which the this pop up is invoked.
     * 
     * @param synchResTable
     *            <code>PerfResSynchExtendedTable</code>
     */
    public void setResourceTable(PerfResSynchExtendedTable synchResTable)
    {
        mSynchResTbl = synchResTable;
    }
    
    /**
     * This method sets the status of the 
     * menu depending on the state of the button.
     * 
     */
    void setMenuStatus()
    {
        // Everything is first enabled and then overridden by the table's status, so the status
        // values win. Requires setResourceTable to have been called.
        setEnableAllMenus(true);
        PerfSynchMenuBtnStatus menuStatus = mSynchResTbl.getMenuButtonStatus();
        setEnableAllMenus(menuStatus);
    }
    
    /**
     * Nullifies the pop up menu.
     */
    void setToNull()
    {
        if (null != mPopupMenu)
        {
            // The items are cleared and all references dropped. The singleton is cleared last, so
            // the next getInstance starts from nothing.
            mPopupMenu.removeAll();
            mPopupMenu = null;
        }
        
        mSynchResMenu = null;
        mOptionMenu = null;
        mDeleteMenu = null;
        mCancelMenu = null;
        mSynchResTbl = null;
        nullifySingleton();
    }
}
