/*
 * Stand-in for the host class com.huawei.u2000.component.dialog.BaseInternalDialog (client framework, not available here): the product dialog base, an internal dialog on the main window's desktop.
 * Written from the client's callers; not part of the product.
 */
package com.huawei.u2000.component.dialog;

import com.swimap.iview.framework.windowmanagement.InternalDialog;
import javax.swing.JDesktopPane;

public class BaseInternalDialog extends InternalDialog {
    private static final long serialVersionUID = 1L;

    private boolean parentDefault;

    public BaseInternalDialog() {
        this(true);
    }

    public BaseInternalDialog(boolean parentDefault) {
        super();
        this.parentDefault = parentDefault;
    }

    public BaseInternalDialog(boolean parentDefault, boolean modal) {
        this(parentDefault);
        setModal(modal);
    }

    public BaseInternalDialog(boolean parentDefault, boolean modal, JDesktopPane desktopPane, String title) {
        this(parentDefault, modal);
        setDesktop(desktopPane);
        setTitle(title);
    }

    /** Whether the active window becomes the modal parent when none is set. */
    public void setParentDefault(boolean parentDefault) {
        this.parentDefault = parentDefault;
    }

    @Override
    public void setVisible(boolean visible) {
        if (visible && parentDefault && getParentInternalFrame() == null) {
            javax.swing.JInternalFrame active = com.swimap.iview.framework.util.FrameworkUtilities.getWindowManager()
                    .getActiveWindow();
            if (active instanceof com.swimap.iview.framework.windowmanagement.InternalFrame && active != this) {
                setModalParent((com.swimap.iview.framework.windowmanagement.InternalFrame) active);
            }
        }
        super.setVisible(visible);
    }
}
