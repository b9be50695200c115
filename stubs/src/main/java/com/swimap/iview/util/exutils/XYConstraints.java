/*
 * Stand-in for the host class com.swimap.iview.util.exutils.XYConstraints (client framework, not available here): the position and size of a component in an XYLayout.
 * Written from the client's callers; not part of the product.
 */
package com.swimap.iview.util.exutils;

public class XYConstraints implements Cloneable {
    private int x;

    private int y;

    private int width;

    private int height;

    public XYConstraints() {
        this(0, 0, 0, 0);
    }

    public XYConstraints(int x, int y, int width, int height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public int getX() {
        return x;
    }

    public void setX(int x) {
        this.x = x;
    }

    public int getY() {
        return y;
    }

    public void setY(int y) {
        this.y = y;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }
}
