/*
 * Stand-in for the host class com.swimap.iview.templates.bubble.BubbleComponent (client framework, not available here): a tip bubble shown under a component.
 * Written from the client's callers; not part of the product.
 */
package com.swimap.iview.templates.bubble;

import java.awt.Point;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.Popup;
import javax.swing.PopupFactory;

public class BubbleComponent extends JLabel {
    private static final long serialVersionUID = 1L;

    private transient Popup popup;

    public void setBubbleText(String text) {
        setText(text);
    }

    public void showBubble(JComponent anchor) {
        hideBubble();
        Point p = anchor.getLocationOnScreen();
        popup = PopupFactory.getSharedInstance().getPopup(anchor, this, p.x, p.y + anchor.getHeight());
        popup.show();
    }

    public boolean isBubbleComponentShowing() {
        return popup != null;
    }

    @Override
    public void setVisible(boolean visible) {
        super.setVisible(visible);
        if (!visible) {
            hideBubble();
        }
    }

    private void hideBubble() {
        if (popup != null) {
            popup.hide();
            popup = null;
        }
    }
}
