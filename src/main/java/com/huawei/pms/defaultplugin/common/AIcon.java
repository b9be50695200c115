package com.huawei.pms.defaultplugin.common;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;

import javax.swing.Icon;

/**
 * To abstract the extension of icon.
 */
public abstract class AIcon implements Icon
{
    /**
     * Return the icon width.
     */
    protected int width;

    /**
     * Return the icon height.
     */
    protected int height;

    /**
     * Return the icon color.
     */
    protected Color color;

    /**
     * Return the selected.
     */
    protected boolean selected;

    /**
     * Gets the Icon Width
     *
     * @return int
     */
    public int getIconWidth()
    {
        return width;
    }

    /**
     * Gets the Icon Height
     *
     * @return int
     */
    public int getIconHeight()
    {
        return height;
    }

    /**
     * Paint the AIcon in the paintAIcon.
     *
     * @param c
     *            the component object
     * @param g
     *            the graphics pane
     * @param x
     *            the position of x
     * @param y
     *            the position of y
     */
    public void paintIcon(Component c, Graphics g, int x, int y)
    {
        // Every Swing paint request is routed to paintAIcon, so subclasses draw only through that
        // hook.
        paintAIcon(c, g, x, y);
    }

    /**
     * Paint the AIcon.
     *
     * @param c
     *            the component object
     * @param g
     *            the graphics pane
     * @param x
     *            the position of x
     * @param y
     *            the position of y
     */
    public abstract void paintAIcon(Component c, Graphics g, int x, int y);

    /**
     * Constructor. Stores the size, color and selected state of the icon.
     *
     * @param width
     *            the icon width
     * @param height
     *            the icon height
     * @param color
     *            the icon's color
     * @param selected
     *            the selected
     */
    public AIcon(int width, int height, Color color, boolean selected)
    {
        super();
        // Size, color and selected state are stored unchecked. getIconWidth and getIconHeight
        // report them as given, so subclasses that derive a shape from them must build it after
        // this constructor returns.
        this.width = width;
        this.height = height;
        this.color = color;
        this.selected = selected;
    }
}
