/*
 * Builds the right-click menu of modify operations for instances in the search element panel,
 * taking each item's enabled state from the shared PopupMenuOperation returned by getInstance(1).
 * The constructor first reads the selected resource type, the selected instance count and their
 * status, and only then calls initPopupMenu. initPopupMenu always adds four items, then an SLA
 * item for resource style types 2 and 3, then an instance type item when
 * PerfCommonUtil.isShowSubscribeInstanceFlag() is true. The self-defined attribute item is built
 * first because its builder refreshes the shared operation's item states, which the later builders
 * read. Each item carries an action command that MenuItemListener maps back to a
 * PopupMenuOperation method.
 */
package com.huawei.pms.slipview;

import com.huawei.pms.common.resourcetree.ResourceTypeViewFactory;
import com.huawei.pms.common.util.PerfCommonUtil;
import com.huawei.pms.mainmodule.PerfModule;
import com.huawei.pms.monitorconfiguration.common.CheckSameStatus;
import com.huawei.pms.monitorconfiguration.common.PerfMonitorConfigFrame;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.resourcetree.PerfCommonController;
import com.huawei.pmsutility.common.resourcetree.ResourceTypeInfo;
import com.huawei.pmsutility.common.util.CommonUtility;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.swimap.iview.util.DebugTracer;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

/**
 * Popup menu class to set modify operation menu. This is used as popup dialog in search element panel.
 *
 */
public class PerfModInstPopupMenu extends JPopupMenu
{

    /**
     * custom serialize id.
     */
    private static final long serialVersionUID = 8017465491961003581L;
    
    /**
     * The four.
     */
    private static final int FOUR = 4;

    /**
     * Status of the selected instances.
     */
    protected transient CheckSameStatus checkSameStatus;

    /**
     * Resource type info object
     */
    private ResourceTypeInfo resourceTypeInfo;

    /**
     * Variable to store selected count
     */
    private int selectedCount = 0;
    
    /**
     * The menu item number.
     */
    private int menuItemNumber = FOUR;

    /**
     * Constructor.
     */
    public PerfModInstPopupMenu()
    {
        // The result is compared with -1 below; when it equals -1 the type lookup is skipped and
        // resourceTypeInfo stays null, which later keeps the SLA item out of the menu.
        int resTypeId = ResourceTypeViewFactory.getInstance().getSelectedResourceTypeID(-1);
        int errorResTypeId = -1;

        // gets the resource type Info
        if (resTypeId != errorResTypeId)
        {
            try
            {
                resourceTypeInfo = PerfCommonController.getInstance()
                        .getResourceTypeInfo(resTypeId);
            }
            catch (PerfException exception)
            {
                // After the error dialog, construction goes on with resourceTypeInfo still null,
                // so the menu still opens but without the SLA item.
                CommonUtility.showErrorMsgDlg(PerfMonitorConfigFrame
                        .getInstance(), exception.getMessage(), exception
                        .getErrorCode());
            }
        }
        // These reads must come before initPopupMenu, because selectedCount decides whether the
        // SLA item is enabled.
        selectedCount = PopupMenuOperation.getInstance(1)
                .getSelectedInsCount();
        checkSameStatus = PopupMenuOperation.getInstance(1)
                .getSelectedInstanceStatus();
        initPopupMenu();
    }

    /**
     * Method to init popup menu.
     */
    private void initPopupMenu()
    {
        // A single listener serves every item and tells them apart only by their action command
        // strings.
        ActionListener menuListener = new MenuItemListener();
        // Modify self defined attribute
        JMenuItem menuItemSelfModify = getSelfModifyMenuItem(menuListener);
        // The self-defined attribute item has to be built first: its builder calls
        // setPopupMenuItemStatus, and the template, threshold, policy and instance type builders
        // then read the states that call leaves on the shared operation.
        add(menuItemSelfModify);

        // Modify templet
        JMenuItem menuItemModifyTmpl = getModifyMenuItem(menuListener);
        add(menuItemModifyTmpl);

        //Modify Threshold value
       JMenuItem menuItemThreshpld = getModifyThreshold(menuListener);
       add(menuItemThreshpld);
            
        // Bulk modify schedule policy
        JMenuItem menuItemPolicyMod = getPolicyModMenuItem(menuListener);
        add(menuItemPolicyMod);

        /* SLA - start */
        if(resourceTypeInfo != null 
        && ( resourceTypeInfo.getResStyleType() == 2
         || resourceTypeInfo.getResStyleType() == 3) )
        {
            // Reached only when resourceTypeInfo is not null and its style type is 2 or 3; the
            // item is enabled only when the user holds operation privilege 32305 and selectedCount
            // is exactly 1, so with two selected instances it shows but stays disabled.
            JMenuItem modiSla = new JMenuItem();
            modiSla.setText(PerfResourceMgr.getInstance().
                    getResString("ModifySLAConfigurationMenu"));
            modiSla.setMnemonic('O');
            modiSla.setEnabled(PerfModule.getInstance().hasUserOperationPrivilege
                            (32305) 
                            && selectedCount ==1);
            modiSla.setActionCommand("MOD_SLA");
            modiSla.addActionListener(menuListener);
            add(modiSla);
        }
        /* SLA - end */

        /* Modify instance type - start */
        if(PerfCommonUtil.isShowSubscribeInstanceFlag())
        {
            JMenuItem menuItemSubscribeMod = new JMenuItem();
            menuItemSubscribeMod.setText(PerfResourceMgr.getInstance().
                    getResString("ModifyInstanceTypePopupMenu"));
            menuItemSubscribeMod.setMnemonic('B');
            // When the shared operation has no modifyInstanceType item, this item is added
            // disabled rather than failing.
            if( PopupMenuOperation.getInstance(1).modifyInstanceType != null)
            {
                menuItemSubscribeMod.setEnabled(PopupMenuOperation.
                       getInstance(1).modifyInstanceType.isEnabled());
            }
            else
            {
                menuItemSubscribeMod.setEnabled(false);
            }
            menuItemSubscribeMod.setActionCommand("MOD_SUBSCRIBE");
            menuItemSubscribeMod.addActionListener(menuListener);
            add(menuItemSubscribeMod);
            // Only this optional item raises the count above the starting four; adding the SLA
            // item leaves it unchanged.
            menuItemNumber++;
        }
        /* Modify instance type - end */
    }

    /**
     * Creates the bulk modify schedule policy menu item.
     * @param menuListener the listener for the menu item
     * @return the menu item
     */
    private JMenuItem getPolicyModMenuItem(ActionListener menuListener) {
        JMenuItem menuItemPolicyMod = new JMenuItem();
        menuItemPolicyMod.setText(PerfResourceMgr.getInstance().getResString("BulkModifySchedulePolicyPopupMenu"));
        menuItemPolicyMod.setMnemonic('E');
        // The enabled state copies bulkModifySchedulePolicy as left by the earlier
        // setPopupMenuItemStatus call; a null field gives a disabled item.
        if( PopupMenuOperation.getInstance(1).bulkModifySchedulePolicy != null)
        {
            menuItemPolicyMod.setEnabled(PopupMenuOperation.getInstance(1).bulkModifySchedulePolicy.isEnabled());
        }
        else
        {
            menuItemPolicyMod.setEnabled(false);
        }

        menuItemPolicyMod.setActionCommand("MOD_POLICY");
        menuItemPolicyMod.addActionListener(menuListener);
        return menuItemPolicyMod;
    }

	/**
	 * Creates the modify threshold value menu item.
	 * @param menuListener the listener for the menu item
	 * @return the menu item
	 */
    private JMenuItem getModifyThreshold(ActionListener menuListener) {
        JMenuItem menuItemThreshpld = new JMenuItem();
        menuItemThreshpld.setText(PerfResourceMgr.getInstance().getResString("ModifyTCAValuePopupMenu"));
        menuItemThreshpld.setMnemonic('T');
        // The enabled state mirrors modifyThresholdValue on the shared operation, and a null field
        // leaves the item disabled.
        if( PopupMenuOperation.getInstance(1).modifyThresholdValue != null)
        {
            menuItemThreshpld.setEnabled(PopupMenuOperation.getInstance(1).modifyThresholdValue.isEnabled());
        }
        else
        {
            menuItemThreshpld.setEnabled(false);
        }

        menuItemThreshpld.setActionCommand("MOD_TCA");
        menuItemThreshpld.addActionListener(menuListener);
        return menuItemThreshpld;
    }
    
    /**
	 * Creates the modify instance template menu item.
	 * @param menuListener the listener for the menu item
	 * @return the menu item
	 */
    private JMenuItem getModifyMenuItem(ActionListener menuListener) {
        JMenuItem menuItemModifyTmpl = new JMenuItem();
        menuItemModifyTmpl.setText(PerfResourceMgr.getInstance().
                getResString("ModifyInstanceTemplatePopupMenu"));
        menuItemModifyTmpl.setMnemonic('F');
        // The enabled state mirrors modifyTemplate on the shared operation, and a null field
        // leaves the item disabled.
        if( PopupMenuOperation.getInstance(1).modifyTemplate != null)
        {
            menuItemModifyTmpl.setEnabled(PopupMenuOperation.getInstance(1).modifyTemplate.isEnabled());
        }
        else
        {
            menuItemModifyTmpl.setEnabled(false);
        }

        menuItemModifyTmpl.setActionCommand("MOD_TMPL");
        menuItemModifyTmpl.addActionListener(menuListener);
        return menuItemModifyTmpl;
    }

	/**
	 * Creates the modify self defined attribute menu item.
	 * @param menuListener the listener for the menu item
	 * @return the menu item
	 */
	private JMenuItem getSelfModifyMenuItem(ActionListener menuListener) {
		JMenuItem menuItemSelfModify = new JMenuItem();
        menuItemSelfModify.setText(PerfResourceMgr.getInstance()
                .getResString("selfDefinedattributePopupMenu"));
        menuItemSelfModify.setMnemonic('L');

        try
        {
            // Refreshes the enabled flags held by the shared operation; a PerfException is only
            // traced, and the items then take whatever flags the operation already holds, or stay
            // disabled where a field is null.
            PopupMenuOperation.getInstance(1).setPopupMenuItemStatus();
        }
        catch (PerfException e)
        {
            DebugTracer.trace(e);
        }
        if( PopupMenuOperation.getInstance(1).modifySelfAttrItem != null)
        {
            menuItemSelfModify.setEnabled(PopupMenuOperation.getInstance(1).modifySelfAttrItem.isEnabled());
        }
        else
        {
            menuItemSelfModify.setEnabled(false);
        }

        menuItemSelfModify.setActionCommand("MOD_ATTR");
        menuItemSelfModify.addActionListener(menuListener);
		return menuItemSelfModify;
	}
    /**
     * Get menus items number.
     * @return Numbers of menu items.
     */
    public int getMenuItemNumber()
    {
        // Starts at FOUR for the items that are always added and is 5 when the instance type item
        // was also added.
        return menuItemNumber;
    }
    
    
    /**
     * ActionListener for menuItem
     * 
     */
    static class MenuItemListener implements ActionListener
    {
        @Override
        public void actionPerformed(final ActionEvent event)
        {
            // Each constant is compared with the command in its own check, with the constant on
            // the left, so a null or unrecognised command calls nothing.
            String strCommand = event.getActionCommand();

            if ("MOD_ATTR".equals(strCommand))
            {
                PopupMenuOperation.getInstance(1).selfDefinedAttribute();
            }
            if ("MOD_TMPL".equals(strCommand))
            {
                PopupMenuOperation.getInstance(1).modifyInstanceTemplate();
            }
            if ("MOD_TCA".equals(strCommand))
            {
                PopupMenuOperation.getInstance(1).modifyThresholdValue();
            }
            if ("MOD_POLICY".equals(strCommand))
            {
                PopupMenuOperation.getInstance(1).bulkModifySchedulePolicy();
            }
            if ("MOD_SLA".equals(strCommand)) 
            {
                PopupMenuOperation.getInstance(1).modifySLAConfigAction();
            }   
            if ("MOD_SUBSCRIBE".equals(strCommand)) 
            {
                PopupMenuOperation.getInstance(1).modifyInstanceType();
            }   
        }
    }
}
