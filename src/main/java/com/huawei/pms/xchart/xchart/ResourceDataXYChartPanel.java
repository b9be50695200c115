/*
 * Swing panel that shows an EnhancedXYChart, prints it as a single page and attaches a
 * popup-trigger mouse listener. Selection zoom is opt-in: initSelectionZoom creates an
 * EnhancedSelectionZoom and wires it to this panel and its chart. Until then,
 * getEnhancedSelectionZoom returns null.
 */
package com.huawei.pms.xchart.xchart;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;

import javax.swing.JPopupMenu;

import org.knowm.xchart.XChartPanel;

/**
 * A general JPanel that holds an XYChart
 *
 */
public class ResourceDataXYChartPanel extends XChartPanel<EnhancedXYChart> implements Printable
{

    private static final long serialVersionUID = 7171412868568204920L;

    private EnhancedSelectionZoom enhancedSelectionZoom;

    public ResourceDataXYChartPanel(EnhancedXYChart chart)
    {
        super(chart);
        // The listener shows an empty popup menu whenever the platform reports a popup trigger.
        addMouseListener(new PopUpMenuClickListener());
    }

    /**
     * Init Selection zoom
     */
    public void initSelectionZoom()
    {
        enhancedSelectionZoom = new EnhancedSelectionZoom();
        enhancedSelectionZoom.init(this);
    }

    @Override
    public int print(Graphics g, PageFormat pf, int pageIndex) throws PrinterException
    {
        int result = NO_SUCH_PAGE;
        // Only page index 0 exists, and a graphics context that is not a Graphics2D also yields
        // NO_SUCH_PAGE.
        if (pageIndex == 0 && (g instanceof Graphics2D))
        {
            Graphics2D g2 = (Graphics2D) g;
            // Paints the chart at the page size in points, truncated to int.
            getChart().paint(g2, (int) pf.getWidth(), (int) pf.getHeight());
            result = PAGE_EXISTS;
        }
        return result;
    }

    public EnhancedSelectionZoom getEnhancedSelectionZoom()
    {
        return enhancedSelectionZoom;
    }
    
    private static class XChartPanelPopupMenu extends JPopupMenu {
        private static final long serialVersionUID = -2659657172177232073L;

        XChartPanelPopupMenu() {
        }
    }
    
    private static class PopUpMenuClickListener extends MouseAdapter {
        public void mousePressed(MouseEvent e){
            // Checks both press and release, because platforms differ on which event carries the
            // popup trigger.
            if (e.isPopupTrigger()) {
                doPop(e);
            }
        }

        public void mouseReleased(MouseEvent e){
            if (e.isPopupTrigger()) {
                doPop(e);
            }
        }

        private void doPop(MouseEvent e){
            // A new, empty menu is built for each trigger.
            XChartPanelPopupMenu menu = new XChartPanelPopupMenu();
            menu.show(e.getComponent(), e.getX(), e.getY());
            menu.getGraphics().dispose();
        }
    }
}
