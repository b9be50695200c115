/*
 * Stand-in for the host class com.swimap.iview.commstyle.commandmng.authority.AuthorityAction (client framework, not available here): decides whether a menu item or welcome button is enabled and visible.
 * Written from the client's callers; not part of the product.
 */
package com.swimap.iview.commstyle.commandmng.authority;

import java.awt.event.ActionListener;

public abstract class AuthorityAction implements ActionListener {
    private Object source;

    public Object getSource() {
        return source;
    }

    public void setSource(Object source) {
        this.source = source;
    }

    public abstract boolean isActionEnabled();

    public abstract boolean isActionVisible();
}
