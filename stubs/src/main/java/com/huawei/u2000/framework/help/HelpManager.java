/*
 * Stand-in for the host class com.huawei.u2000.framework.help.HelpManager (client framework, not available here): the product framework's help: F1 opens the topic of a window.
 * Written from the client's callers; not part of the product.
 */
package com.huawei.u2000.framework.help;

import java.awt.Component;

public final class HelpManager {
    private static final HelpManager INSTANCE = new HelpManager();

    private HelpManager() {
    }

    public static HelpManager getInstance() {
        return INSTANCE;
    }

    public void enableHelpKey(Component component, String helpId) {
        com.swimap.iview.util.helpmanagement.HelpManager.getInstance().enableHelpKey(component, helpId);
    }

    public void showHelpOnDialog(Component parent, String helpId) {
        com.swimap.iview.util.helpmanagement.HelpManager.getInstance().showHelpOnDialog(parent, helpId);
    }
}
