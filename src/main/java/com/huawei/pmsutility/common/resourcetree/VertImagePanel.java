/*
 * A Swing panel that draws one image at its top-left corner at natural size. The constructor fixes
 * its preferred, minimum and maximum size at 0 wide by 25 high, so layouts that respect those
 * sizes give it a height of 25.
 */
package com.huawei.pmsutility.common.resourcetree;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;

import javax.swing.JPanel;

/**************************************************************************
 * <PRE>
 * FILE NAME   : VertImagePanel.java
 * DESCRIPTION : Represents the ImagePanel
 * </PRE>
 ***************************************************************************/
public class VertImagePanel extends JPanel {
    private static final long serialVersionUID = 1203412660677313695L;

    /**
     * Transient, so the image is not kept when the panel is serialized.
     */
    private final transient Image img;

    /**
     * @param img
     *            image
     */
    public VertImagePanel(Image img) {
        this.img = img;
        Dimension size = new Dimension(0, 25);
        setPreferredSize(size);
        setMinimumSize(size);
        setMaximumSize(size);
        setBackground(Color.RED);
        setSize(size);
    }

    @Override
    public void paintComponent(Graphics g) {
        // Draws only the image and does not call the superclass method, so the red background is
        // not filled by this method.
        g.drawImage(img, 0, 0, null);
    }
}
