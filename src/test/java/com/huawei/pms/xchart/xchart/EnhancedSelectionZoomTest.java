package com.huawei.pms.xchart.xchart;

import static org.junit.jupiter.api.Assertions.assertNotEquals;

import java.awt.Color;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import org.junit.jupiter.api.Test;
import org.knowm.xchart.XYChartBuilder;

/** The box that a drag over a history graph draws before it zooms. */
class EnhancedSelectionZoomTest {
    @Test
    void theDraggedBoxLetsThePlotShowThrough() {
        assertNotEquals(pixelInDraggedBox(Color.WHITE), pixelInDraggedBox(Color.BLACK));
    }

    /**
     * Drags over the middle of a graph in an opaque series colour with the plot background and gives the colour painted
     * at the box's centre.
     */
    private static int pixelInDraggedBox(Color plotBackground) {
        EnhancedXYChart chart = new EnhancedXYChart(new XYChartBuilder().width(400).height(300));
        chart.getStyler().setPlotBackgroundColor(plotBackground);
        chart.addSeries("delay", new double[] {0, 1, 2}, new double[] {5, 7, 6});
        chart.getStyler().setSeriesColors(new Color[] {Color.BLACK});
        ResourceDataXYChartPanel panel = new ResourceDataXYChartPanel(chart);
        panel.setSize(400, 300);
        panel.initSelectionZoom();
        BufferedImage image = new BufferedImage(400, 300, BufferedImage.TYPE_INT_RGB);
        panel.paint(image.createGraphics());
        int x = (int) chart.getRectangle2D().getCenterX();
        int y = (int) chart.getRectangle2D().getCenterY();
        panel.dispatchEvent(new MouseEvent(panel, MouseEvent.MOUSE_PRESSED, 0, 0, x - 20, y - 20, 1, false, MouseEvent.BUTTON1));
        panel.dispatchEvent(new MouseEvent(panel, MouseEvent.MOUSE_DRAGGED, 0, 0, x + 20, y + 20, 1, false, MouseEvent.BUTTON1));
        panel.paint(image.createGraphics());
        return image.getRGB(x, y);
    }
}
