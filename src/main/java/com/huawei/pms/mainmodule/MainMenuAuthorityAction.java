/*
 * Works out whether each performance menu entry or favourites button is enabled and whether it is
 * visible, keyed by the menu ID read from the action's source object. Privileges come from the
 * security module, one operation ID per menu, and are stored in oRightMap. The visibility of the
 * three NPMS menus is derived from one deployment check and stored in oIsVisibleMap. The
 * constructor fills both maps. isActionEnabled rebuilds the privilege map on every call, while
 * isActionVisible repeats the deployment check only until one has succeeded. A menu ID missing
 * from a map reads as disabled and as visible.
 */
package com.huawei.pms.mainmodule;

import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.communicate.PerfCommunicateMgmt;
import com.huawei.pmsutility.common.util.PMSUtil;
import com.huawei.u2000.uadapter.security.EmfSecurityMgr;
import com.swimap.external.sm.adapter.message.EmfSecurityInterface;
import com.swimap.iview.commstyle.commandmng.authority.AuthorityAction;
import com.swimap.iview.commstyle.commini.MenuItem;
import com.swimap.iview.framework.Main;
import com.swimap.iview.framework.applicationfavourites.FavouriteButton;
import com.swimap.iview.util.DebugTracer;

import java.awt.event.ActionEvent;
import java.util.HashMap;
import java.util.Map;

public class MainMenuAuthorityAction extends AuthorityAction
{
    private static final long serialVersionUID = 4203200889674756066L;

    // Map to hold menu id and its corresponding permission
    private Map<String, Boolean>     oRightMap;

    /**
     * Maps menu ID to visibility, but only the keys SynchronizeToNPMS, ExportToNPMS and
     * RollbackFromNPMS are ever put, so any other ID reads null and stays visible.
     */
    private Map<String, Boolean>     oIsVisibleMap;

    /**
     * Looked up by module name and may be null when that module is not loaded; isActionEnabled
     * repeats the lookup while it is null.
     */
    protected EmfSecurityInterface   oMainSecurityInterface;

    /**
     * Becomes true only after a deployment check finishes without PerfException, so a failed check
     * is tried again on the next isActionVisible call.
     */
    private boolean isServerStatucChecked = false;

    public MainMenuAuthorityAction()
    {
        DebugTracer.trace("pms::MainMenuAuthorityAction - Constructor Creation Started");
        oRightMap = new HashMap<String, Boolean>();
        oIsVisibleMap = new HashMap<String, Boolean>();

        // The lookup must come before checkUserpriv, which returns early and leaves oRightMap
        // empty while the interface is null.
        oMainSecurityInterface = (EmfSecurityInterface)Main.instance().getModuleManager().getLocalModule("com.swimap.adapter.message.sm", false);
        checkUserpriv();
        updateVisibleMenuStatus();
        DebugTracer.trace("pms::MainMenuAuthorityAction - Constructor Creation Completed");
    }

    /**
     * Left empty because the class only supplies enabled and visible state.
     */
    public void actionPerformed(ActionEvent arg0)
    {
    }

    /**
     * The menu ID comes from MenuItem.getID or FavouriteButton.getMenuID. For any other source it
     * stays null, HashMap.get(null) finds no entry, and the result is false. For example, a
     * MenuItem with ID "Data Query" returns whatever hasUserOperationPrivilege(32537) gave during
     * the checkUserpriv call just below.
     */
    public boolean isActionEnabled()
    {
        Object oItemObj = getSource();
        DebugTracer.trace("Source object : " + oItemObj.getClass().getCanonicalName());
        String strMenuID = null;
        boolean bReturnValue = false;

        if (oItemObj instanceof MenuItem)
        {
            MenuItem oMenuItem = (MenuItem)oItemObj;
            strMenuID = oMenuItem.getID();
        }
        else if (oItemObj instanceof FavouriteButton)
        {
            FavouriteButton oMenuItem = (FavouriteButton)oItemObj;
            strMenuID = oMenuItem.getMenuID();
        }

        // A second lookup covers a security module that was not yet available when the constructor
        // ran.
        if (null == oMainSecurityInterface)
        {
            oMainSecurityInterface = (EmfSecurityInterface)Main.instance().getModuleManager().getLocalModule("com.swimap.adapter.message.sm", false);
        }
        if (null == oMainSecurityInterface)
        {
            DebugTracer.traceError("MainMenuAuthorityAction#isActionEnabled#MenuItem+" + oMainSecurityInterface + "com.swimap.adapter.message.sm");
            return bReturnValue;
        }
        // Privileges are read again on each call, so a change to the user's rights shows without
        // creating a new action.
        checkUserpriv();
        Boolean isHaveRight = oRightMap.get(strMenuID);
        DebugTracer.trace("MainMenuAuthorityAction#isActionEnabled#MenuItem+" + strMenuID + " : " + isHaveRight);
        if (null != isHaveRight)
        {
            bReturnValue = isHaveRight.booleanValue();
        }
        return bReturnValue;
    }

    public boolean isActionVisible()
    {
        // Must run before the lookup so that the first successful deployment check has already
        // filled the map.
        updateVisibleMenuStatus();
        Object oItemObj = getSource();
        DebugTracer.trace("Visible_Source object : " + oItemObj.getClass().getCanonicalName());
        String strMenuID = null;
        // Defaults to true, so any ID with no entry in oIsVisibleMap is shown.
        boolean bReturnValue = true;

        if (oItemObj instanceof MenuItem)
        {
            MenuItem oMenuItem = (MenuItem)oItemObj;
            strMenuID = oMenuItem.getID();
        }
        else if (oItemObj instanceof FavouriteButton)
        {
            FavouriteButton oMenuItem = (FavouriteButton)oItemObj;
            strMenuID = oMenuItem.getMenuID();
        }
        Boolean isVisible = oIsVisibleMap.get(strMenuID);
        DebugTracer.trace("MainMenuAuthorityAction#isActionVisible#MenuItem+" + strMenuID + " : " + isVisible);
        if (null != isVisible)
        {
            bReturnValue = isVisible.booleanValue();
        }
        return bReturnValue;

    }

    /**
     * With iVal 1, all three NPMS menus become visible. With iVal 2, only SynchronizeToNPMS is
     * visible and Export and Rollback are hidden. With any other value, all three are hidden. On
     * PerfException the map is left as it was and the flag stays false.
     */
    private void updateVisibleMenuStatus()
    {
        try
        {
            if (!isServerStatucChecked)
            {
                PerfCommunicateMgmt.getInstance().initializeComm();
                int iVal = PMSUtil.isNPMSDeployed();
                boolean bIsNPMSDeployed = 1 == iVal || 2 == iVal;
                DebugTracer.trace("MainMenuAuthorityAction#Is NPMS Deployed : " +
                                  bIsNPMSDeployed);
                oIsVisibleMap.put("SynchronizeToNPMS", bIsNPMSDeployed);
                if (2 == iVal)
                {
                    bIsNPMSDeployed = false;
                }
                oIsVisibleMap.put("ExportToNPMS", bIsNPMSDeployed);
                oIsVisibleMap.put("RollbackFromNPMS", bIsNPMSDeployed);
                DebugTracer.trace("MainMenuAuthorityAction# Visible Menus : " +
                                  oIsVisibleMap);
                // Set last, so an exception thrown above skips it and the check is repeated next
                // time.
                isServerStatucChecked = true;
            }
        }
        catch (PerfException e)
        {
            DebugTracer.traceError("updateVisibleMenuStatus : " + e.getMessage());
        }
    }

    /**
     * Fills the right map with the user's privilege for each menu
     */
    private void checkUserpriv()
    {
        // Each call asks the security module again for ten operations, and put overwrites the
        // previous values for the same menu keys.
        DebugTracer.trace(1, getClass().getName(), "MainMenuAuthorityAction", "Entry-checkUserpriv");

        // While the interface is null the map keeps its old entries; at construction time it is
        // still empty, so every menu reads as disabled.
        if (null == oMainSecurityInterface)
        {
            DebugTracer.traceError("MainMenuAuthorityAction#isActionVisible#MenuItem is : " + oMainSecurityInterface);
            return;
        }
        String strName = oMainSecurityInterface.getUsername();
        EmfSecurityMgr.getEmfSecurityAdpter().checkLogicResManagable(strName);

        // Keys must match the IDs returned by MenuItem.getID or FavouriteButton.getMenuID,
        // otherwise isActionEnabled finds nothing and returns false.
        oRightMap.put("Data Query", hasUserOperationPrivilege(32537));
        oRightMap.put("Perfermance Monitor Template", hasUserOperationPrivilege(32288));
        oRightMap.put("Monitor Configuration", hasUserOperationPrivilege(32545));
        oRightMap.put("Scheduled Policy", hasUserOperationPrivilege(32261));
        oRightMap.put("Manual Dump Performance Data", hasUserOperationPrivilege(32603));
        oRightMap.put("Automatic Dump Setting", hasUserOperationPrivilege(32605));
        oRightMap.put("Custom Period Setting", hasUserOperationPrivilege(32751));
        oRightMap.put("ExportToNPMS", hasUserOperationPrivilege(35056));
        oRightMap.put("SynchronizeToNPMS", hasUserOperationPrivilege(35061));
        oRightMap.put("RollbackFromNPMS", hasUserOperationPrivilege(54071));

        DebugTracer.trace(1, getClass().getName(), "MainMenuAuthorityAction", "Exit-checkUserpriv");
    }

    /**
     * This method will return true if user is having the operations priviege given in the parameter
     * 
     * @param iOprID operation id
     * @return boolean
     */
    private boolean hasUserOperationPrivilege(int iOprID)
    {
        // the security interface may be unavailable
        if (oMainSecurityInterface == null)
            return false;
        
        // Only the operation ID varies between queries; the other three arguments are the same for
        // every menu.
        boolean bResponse = oMainSecurityInterface.checkUserOperation(201,
                                                                      11,
                                                                      "1",
                                                                      iOprID);
        DebugTracer.trace("Operation id is :" + iOprID + " , User's Privilege is :" + bResponse);
        return bResponse;

    }

}
