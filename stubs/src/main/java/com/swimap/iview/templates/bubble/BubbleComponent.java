/*
 * Stand-in for the host class com.swimap.iview.templates.bubble.BubbleComponent (client framework, not available).
 * Written from the client's callers; not part of the product.
 */
package com.swimap.iview.templates.bubble;

public class BubbleComponent extends javax.swing.JLabel {
}
