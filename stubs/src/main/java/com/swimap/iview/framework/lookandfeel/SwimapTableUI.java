/*
 * Stand-in for the host class com.swimap.iview.framework.lookandfeel.SwimapTableUI (client framework, not available here): the host's table look.
 * Written from the client's callers; not part of the product.
 */
package com.swimap.iview.framework.lookandfeel;

import javax.swing.plaf.basic.BasicTableUI;

public class SwimapTableUI extends BasicTableUI {
}
