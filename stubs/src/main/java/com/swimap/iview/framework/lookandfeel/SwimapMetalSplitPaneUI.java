/*
 * Stand-in for the host class com.swimap.iview.framework.lookandfeel.SwimapMetalSplitPaneUI (client framework, not available here): the host's split-pane look.
 * Written from the client's callers; not part of the product.
 */
package com.swimap.iview.framework.lookandfeel;

import javax.swing.plaf.metal.MetalSplitPaneUI;

public class SwimapMetalSplitPaneUI extends MetalSplitPaneUI {
}
