package com.huawei.cmf.slipwindow.face;

import javax.swing.JComponent;

/**
 * This Class is the a slipwindow's menu interface class.
 * 
 */
public interface IMenuSupportable {
    /**
     * This function will be called before getMenu revel up.
     * 
     * @param obj the mouse right menu event
     */
    public void validate(Object obj);

    /**
     * Get the menu from the user.
     * 
     * @param obj the mouse right menu event
     */
    public JComponent getMenu(Object obj);
}
