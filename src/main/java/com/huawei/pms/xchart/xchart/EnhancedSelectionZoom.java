/*
 * Lets the user zoom an EnhancedXYChart by dragging a rectangle on its panel. init registers the
 * object as the panel's mouse and motion listener and as a plot part of the chart. mousePressed
 * stores one corner and mouseDragged the other, while paint fills a translucent box between them.
 * mouseReleased sorts the corners and hands them to lineChart.zoomIn, unless the box misses the
 * plot area. A double click, or an unknown action command, clears the zoom through resetFilter.
 * init must run before any event or repaint, since chartPanel and lineChart stay null until then.
 */
package com.huawei.pms.xchart.xchart;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.geom.Rectangle2D;

import org.knowm.xchart.XChartPanel;
import org.knowm.xchart.internal.chartpart.ChartPart;

/**
 * Selection zoom ChartPart ,you can use mouse to select a range by drag then
 * call chart.zoomIn(). reset to original by double click, step back by calling chart.zoomOut().
 *
 */
public class EnhancedSelectionZoom extends MouseAdapter implements ChartPart, ActionListener {
    private static final String ZOOM_IN_BOTH_ACTION_COMMAND = "ZOOM_IN_BOTH";

    private static final String ZOOM_OUT_BOTH_ACTION_COMMAND = "ZOOM_OUT_BOTH";

    private static final int DOUBLE_CLICK_COUNT = 2;

    /**
     * A value of -1 marks an unset corner: paint draws nothing, and mouseReleased skips zooming
     * while screenX2 or screenY2 is still -1.
     */
    protected int screenX = -1, screenX2 = -1, screenY = -1, screenY2 = -1;

    protected boolean resetByDoubleClick;

    /**
     * Becomes true once setResetByDoubleClick is called, so mouseReleased stops forcing
     * resetByDoubleClick to true.
     */
    private boolean resetByDoubleClickSet;

    /**
     * Clip bounds captured by the last paint that drew a selection; it stays null until then, and
     * mouseReleased does not zoom while it is null.
     */
    protected Rectangle bounds;

    private XChartPanel<EnhancedXYChart> chartPanel;

    private EnhancedXYChart lineChart;

    public void init(XChartPanel<EnhancedXYChart> panel) {

        this.chartPanel = panel;
        lineChart = panel.getChart();

        chartPanel.addMouseListener(this);
        chartPanel.addMouseMotionListener(this);

        lineChart.addPlotPart(this);

    }

    @Override
    public void mousePressed(final MouseEvent e) {

        this.screenX = e.getX();
        this.screenY = e.getY();
        repaint();
    }

    @Override
    public void mouseDragged(final MouseEvent e) {

        screenX2 = e.getX();
        screenY2 = e.getY();
        repaint();
    }

    @Override
    public void mouseReleased(MouseEvent e) {

        // if the selection lies outside the chart bound, return
        if (isOverlapping()) {
            // Drops the selection without zooming or repainting.
            screenX = screenX2 = screenY = screenY2 = -1;
            return;
        }

        if (bounds != null && screenX2 != -1 && screenY2 != -1) {

            // swap values if screenX > screenX2
            if (screenX > screenX2) {
                int t = screenX;
                screenX = screenX2;
                screenX2 = t;
            }
            if (screenY > screenY2) {
                int t = screenY;
                screenY = screenY2;
                screenY2 = t;
            }
            // zoomIn if mouse press point and mouse release point are not
            // Abnormal
            lineChart.zoomIn(screenX, screenX2, screenY, screenY2);

        }
        // Clearing the corners makes the next paint draw no selection box.
        screenX = screenX2 = screenY = screenY2 = -1;
        repaint();
        // Double-click reset only takes effect after the first mouse release, unless a caller has set it.
        if (!resetByDoubleClickSet) {
            resetByDoubleClick = true;
        }
    }

    @Override
    public void mouseClicked(MouseEvent e) {
        super.mouseClicked(e);
        // Other click counts do nothing here.
        if (resetByDoubleClick && e.getClickCount() == DOUBLE_CLICK_COUNT) {
            resetZoom();
            return;
        }
    }

    @Override
    public void actionPerformed(ActionEvent e) {

        if (ZOOM_IN_BOTH_ACTION_COMMAND.equals(e.getActionCommand())) {
            lineChart.zoomIn();
            repaint();

        } else if (ZOOM_OUT_BOTH_ACTION_COMMAND.equals(e.getActionCommand())) {
            lineChart.zoomOut();
            repaint();

        } else {
            resetZoom();
        }

    }

    public Rectangle2D getBounds() {

        return bounds;
    }

    /**
     * paint selection
     */
    public void paint(Graphics2D g) {

        if ((screenX == -1) || (screenX2 == -1)) {
            return;
        }

        // Blue with alpha 128, so the plot stays visible under the selection.
        Color background = new Color(0, 0, 192, 128);

        g.setColor(background);
        int x1 = Math.min(screenX, screenX2);
        int w = Math.abs(screenX - screenX2);
        int y1 = Math.min(screenY, screenY2);
        int h = Math.abs(screenY - screenY2);
        // Records the clip area so that mouseReleased can tell a selection was painted.
        bounds = g.getClipBounds();
        g.fillRect(x1, y1, w, h);
    }

    private void resetZoom() {
        lineChart.resetFilter();
        screenX = screenX2 = screenY = screenY2 = -1;
        repaint();

    }

    /**
     * trigger xchart refresh
     */
    protected void repaint() {

        chartPanel.invalidate();
        chartPanel.repaint();
    }

    /**
     * whether the selection lies outside the chart bound
     */
    private boolean isOverlapping() {
        // Sorts the corners, then returns true when the selection has no overlap with the plot
        // rectangle, which is the negation of the five-argument overload.
        double minX = screenX;
        double maxX = screenX2;
        if (screenX > screenX2) {
            minX = screenX2;
            maxX = screenX;
        }
        double minY = screenY;
        double maxY = screenY2;
        if (screenY > screenY2) {
            minY = screenY2;
            maxY = screenY;
        }
        return !isOverlapping(minX, maxX, minY, maxY, lineChart.getRectangle2D());
    }

    private boolean isOverlapping(double minX, double maxX, double minY, double maxY, Rectangle2D knowmRect) {
        // Check overlap condition
        if (Math.max(minX, knowmRect.getX()) >= Math.min(maxX, knowmRect.getMaxX())) {
            return false; // No overlap on x coordinate
        }

        return Math.max(minY, knowmRect.getY()) < Math.min(maxY, knowmRect.getMaxY());

    }

    /**
     * @return the resetByDoubleClick
     */
    public boolean isResetByDoubleClick() {
        return resetByDoubleClick;
    }

    /**
     * @param resetByDoubleClick the resetByDoubleClick to set
     */
    public void setResetByDoubleClick(boolean resetByDoubleClick) {
        // Marks the value as chosen by the caller, so a later mouse release will not override it.
        this.resetByDoubleClick = resetByDoubleClick;
        this.resetByDoubleClickSet = true;
    }

}
