/*
 * Stand-in for the host class com.swimap.iview.util.exutils.XYLayout (client framework, not available here): places each component at its XYConstraints; a width or height of 0 or less takes the preferred size.
 * Written from the client's callers; not part of the product.
 */
package com.swimap.iview.util.exutils;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager2;
import java.util.HashMap;
import java.util.Map;

/**
 * Places each visible child at a copy of its XYConstraints inside the insets, using zeros when
 * none was given, and a width or height of 0 or less takes the preferred size. Preferred and
 * minimum size is the farthest child edge plus insets, unless setWidth or setHeight gave a
 * positive value, so a child at x 10 with preferred width 80 gives width 90.
 */
public class XYLayout implements LayoutManager2 {
    private final Map<Component, XYConstraints> constraints = new HashMap<Component, XYConstraints>();

    private int width;

    private int height;

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    @Override
    public void addLayoutComponent(Component comp, Object constraint) {
        XYConstraints c = constraint instanceof XYConstraints ? (XYConstraints) constraint : new XYConstraints();
        constraints.put(comp, new XYConstraints(c.getX(), c.getY(), c.getWidth(), c.getHeight()));
    }

    @Override
    public void addLayoutComponent(String name, Component comp) {
        addLayoutComponent(comp, null);
    }

    @Override
    public void removeLayoutComponent(Component comp) {
        constraints.remove(comp);
    }

    @Override
    public void layoutContainer(Container parent) {
        Insets in = parent.getInsets();
        for (Component comp : parent.getComponents()) {
            if (comp.isVisible()) {
                Dimension d = size(comp);
                XYConstraints c = get(comp);
                comp.setBounds(in.left + c.getX(), in.top + c.getY(), d.width, d.height);
            }
        }
    }

    @Override
    public Dimension preferredLayoutSize(Container parent) {
        Insets in = parent.getInsets();
        int w = 0;
        int h = 0;
        for (Component comp : parent.getComponents()) {
            if (comp.isVisible()) {
                Dimension d = size(comp);
                XYConstraints c = get(comp);
                w = Math.max(w, c.getX() + d.width);
                h = Math.max(h, c.getY() + d.height);
            }
        }
        return new Dimension(in.left + in.right + (width > 0 ? width : w), in.top + in.bottom + (height > 0 ? height : h));
    }

    @Override
    public Dimension minimumLayoutSize(Container parent) {
        return preferredLayoutSize(parent);
    }

    @Override
    public Dimension maximumLayoutSize(Container target) {
        return new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE);
    }

    @Override
    public float getLayoutAlignmentX(Container target) {
        return 0.5f;
    }

    @Override
    public float getLayoutAlignmentY(Container target) {
        return 0.5f;
    }

    @Override
    public void invalidateLayout(Container target) {
    }

    private XYConstraints get(Component comp) {
        XYConstraints c = constraints.get(comp);
        return c == null ? new XYConstraints() : c;
    }

    private Dimension size(Component comp) {
        XYConstraints c = get(comp);
        Dimension pref = comp.getPreferredSize();
        return new Dimension(c.getWidth() > 0 ? c.getWidth() : pref.width, c.getHeight() > 0 ? c.getHeight() : pref.height);
    }
}
