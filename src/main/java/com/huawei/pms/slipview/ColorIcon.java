/*
 * Draws a check box icon by painting the look and feel's CheckBox.icon and then covering it with a
 * rectangle in the chosen colour.
 */
package com.huawei.pms.slipview;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;

import javax.swing.Icon;
import javax.swing.UIManager;
import javax.swing.plaf.metal.MetalCheckBoxIcon;

/**
 * Check box icon filled with a colour
 * 
 */
class ColorIcon extends MetalCheckBoxIcon
{

    private static final long serialVersionUID = -5420904227540939270L;

    Color                     oColour;

    /**
     * Looked up from UIManager when each instance is created, so it follows the look and feel
     * active at that moment.
     */
    private Icon              wrappedIcon      = UIManager.getIcon("CheckBox.icon");

    public ColorIcon(Color oColor)
    {
        oColour = oColor;
    }

    public void paintIcon(Component oComponent, Graphics oGraphics, int iXLocation, int iYLocation)
    {
        wrappedIcon.paintIcon(oComponent, oGraphics, iXLocation, iYLocation);
        oGraphics.setColor(oColour);
        // The fill is one pixel short of the icon's width and height; for example, a 13-pixel icon
        // gets a 12 by 12 square.
        oGraphics.fillRect(iXLocation, iYLocation, getIconWidth() - 1, getIconHeight() - 1);
    }

}
