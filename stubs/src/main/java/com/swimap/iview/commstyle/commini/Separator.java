/*
 * Stand-in for the host class com.swimap.iview.commstyle.commini.Separator (client framework, not available here): a separator of a menu file.
 * Written from the client's callers; not part of the product.
 */
package com.swimap.iview.commstyle.commini;

import javax.swing.JSeparator;

public class Separator extends JSeparator {
    private static final long serialVersionUID = 1L;

    public Separator(String id) {
        setName(id);
    }
}
