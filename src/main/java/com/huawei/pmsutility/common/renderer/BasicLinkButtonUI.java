/*
 * Replaces button text painting with the text plus a one-pixel underline. Colour is chosen in
 * order: the foreground, overridden by a HyperLink's non-null link colour, and gray whenever the
 * button is disabled.
 */
package com.huawei.pmsutility.common.renderer;

import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Rectangle;

import javax.swing.AbstractButton;
import javax.swing.ButtonModel;
import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicButtonUI;

/**
 * Draws a HyperLink as underlined text in its link colour, or its active colour while pressed.
 */
public class BasicLinkButtonUI extends BasicButtonUI {
    /**
     * Swing calls this to install the UI, and each component gets its own instance.
     */
    public static ComponentUI createUI(JComponent c) {
        return new BasicLinkButtonUI();
    }

    @Override
    protected void paintText(Graphics g, AbstractButton b, Rectangle textRect, String text) {
        ButtonModel model = b.getModel();
        Color color = b.getForeground();
        if (b instanceof HyperLink) {
            HyperLink link = (HyperLink) b;
            // The active colour applies only while the model is both armed and pressed, that is,
            // while the mouse is held down over the link.
            Color linkColor = model.isArmed() && model.isPressed() ? link.getActiveLinkColor() : link.getLinkColor();
            // A null link colour leaves the button's foreground in place.
            if (null != linkColor) {
                color = linkColor;
            }
        }
        FontMetrics fm = g.getFontMetrics();
        // Disabled buttons are always gray, whatever colour was chosen above.
        g.setColor(b.isEnabled() ? color : Color.GRAY);
        int baseline = textRect.y + fm.getAscent();
        g.drawString(text, textRect.x, baseline);
        // The underline sits one pixel below the baseline and spans the text width measured in the
        // current font.
        g.drawLine(textRect.x, baseline + 1, textRect.x + fm.stringWidth(text), baseline + 1);
    }
}
