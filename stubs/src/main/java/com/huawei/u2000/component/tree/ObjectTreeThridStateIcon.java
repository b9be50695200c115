/*
 * Stand-in for the host class com.huawei.u2000.component.tree.ObjectTreeThridStateIcon (client framework, not available here): a check box icon with three states (1 unchecked, 2 checked, 3 partly checked) beside a node icon.
 * Written from the client's callers; not part of the product.
 */
package com.huawei.u2000.component.tree;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import javax.swing.Icon;

public class ObjectTreeThridStateIcon implements Icon {
    private static final int BOX = 12;

    private byte state;

    private Icon userIcon;

    public ObjectTreeThridStateIcon(byte state) {
        this.state = state;
    }

    public void setState(byte state) {
        this.state = state;
    }

    public void setUserIcon(Icon icon) {
        this.userIcon = icon;
    }

    @Override
    public void paintIcon(Component c, Graphics g, int x, int y) {
        g.setColor(Color.WHITE);
        g.fillRect(x, y + 1, BOX, BOX);
        g.setColor(Color.DARK_GRAY);
        g.drawRect(x, y + 1, BOX, BOX);
        if (state == 2) {
            g.drawLine(x + 3, y + 7, x + 5, y + 10);
            g.drawLine(x + 5, y + 10, x + 10, y + 4);
        } else if (state == 3) {
            g.fillRect(x + 3, y + 4, BOX - 5, BOX - 5);
        }
        if (userIcon != null) {
            userIcon.paintIcon(c, g, x + BOX + 3, y);
        }
    }

    @Override
    public int getIconWidth() {
        return BOX + 3 + (userIcon == null ? 0 : userIcon.getIconWidth());
    }

    @Override
    public int getIconHeight() {
        return Math.max(BOX + 2, userIcon == null ? 0 : userIcon.getIconHeight());
    }
}
