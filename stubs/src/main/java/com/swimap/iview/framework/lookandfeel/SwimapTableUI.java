/*
 * Stand-in for the host class com.swimap.iview.framework.lookandfeel.SwimapTableUI (client framework, not available).
 * Written from the client's callers; not part of the product.
 */
package com.swimap.iview.framework.lookandfeel;

public class SwimapTableUI extends javax.swing.plaf.basic.BasicTableUI {
}
