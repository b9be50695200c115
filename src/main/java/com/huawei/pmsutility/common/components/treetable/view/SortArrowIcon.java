/*
 * Paints a filled triangle in an 8 by 8 box at the given corner, using the component's foreground
 * colour. The direction is fixed at construction.
 */
package com.huawei.pmsutility.common.components.treetable.view;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;

import javax.swing.Icon;

/**
 * The sort arrow of a table header: none (0), pointing down for descending (1) or up for
 * ascending (2).
 */
public class SortArrowIcon implements Icon {
    private static final int SIZE = 8;

    private final int direction;

    public SortArrowIcon(int direction) {
        this.direction = direction;
    }

    @Override
    public void paintIcon(Component c, Graphics g, int x, int y) {
        // Direction 0 paints nothing, but the icon still reports its full size, so header layout
        // does not shift.
        if (0 == direction) {
            return;
        }
        Color old = g.getColor();
        // With no component, the triangle falls back to gray.
        g.setColor(null == c ? Color.GRAY : c.getForeground());
        int[] xs = {x, x + SIZE, x + SIZE / 2};
        // Example at x=0, y=0 with direction 1: the points are (0,2), (8,2) and (4,7), a flat top
        // with the tip below. Any other non-zero direction flips the y values to 7, 7 and 2, so
        // the arrow points up.
        int[] ys = 1 == direction ? new int[] {y + 2, y + 2, y + SIZE - 1} : new int[] {y + SIZE - 1, y + SIZE - 1, y + 2};
        g.fillPolygon(xs, ys, 3);
        // Restores the caller's colour so later painting on the same Graphics is unaffected.
        g.setColor(old);
    }

    @Override
    public int getIconWidth() {
        return SIZE;
    }

    @Override
    public int getIconHeight() {
        return SIZE;
    }
}
