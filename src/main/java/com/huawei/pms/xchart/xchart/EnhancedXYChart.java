package com.huawei.pms.xchart.xchart;

import java.awt.geom.Rectangle2D;
import java.util.Stack;

import org.knowm.xchart.XYChart;
import org.knowm.xchart.XYChartBuilder;
import org.knowm.xchart.XYSeries;
import org.knowm.xchart.style.XYStyler;

/**
 * Enhancement XYChart,add filterByScreen function
 */
public class EnhancedXYChart extends XYChart {

    private static final int NUM_2 = 2;

    private static final int NUM_8 = 8;

    static class RectangleBoundary {
        double locationX;

        double locationX2;

        double locationY;

        double locationY2;

        double minX;

        double maxX;

        double minY;

        double maxY;

        double width;

        double height;

        RectangleBoundary(double x1, double x2, double y1, double y2) {

            this.locationX = x1;
            this.locationX2 = x2;
            this.locationY = y1;
            this.locationY2 = y2;
            this.width = Math.abs(locationX2 - locationX);
            this.height = Math.abs(locationY2 - locationY);
        }

        @Override
        public String toString() {
            return "locationX=" + locationX + " locationX2=" + locationX2
                    + " locationY=" + locationY + " locationY2=" + locationY2;
        }
    }

    /**
     * Once any zoom has happened, element 0 holds the original view and later elements are zoom
     * steps in order.
     */
    private final Stack<RectangleBoundary> boundStack = new Stack<RectangleBoundary>();

    private RectangleBoundary currentBound = new RectangleBoundary(0, 0, 0, 0);

    public EnhancedXYChart(XYChartBuilder chartBuilder) {
        super(chartBuilder);
    }

    /**
     * Used to clear the filter to show all Series.
     */
    @Override
    public void resetFilter() {
        // The original axis limits are restored before the history is cleared. With an empty stack
        // the styler limits are left as they are.
        if (boundStack.size() >= 1) {
            RectangleBoundary bounds = boundStack.elementAt(0);
            getStyler().setXAxisMin(bounds.minX);
            getStyler().setXAxisMax(bounds.maxX);
            getStyler().setYAxisMin(bounds.minY);
            getStyler().setYAxisMax(bounds.maxY);
        }
        boundStack.clear();
        // zoomOut() returns before reading currentBound while the stack is empty.
        currentBound = null;
        super.resetFilter();
    }

    /**
     * before double click or call resetFilter() zoom in by one quarter of the
     * previous range
     */
    public void zoomIn() {

        RectangleBoundary previousBound;
        // The first zoom stores the full view at the bottom of the stack for reset and zoomOut.
        if (boundStack.isEmpty()) {
            previousBound = recordOriginalBound();
        }
        else {
            previousBound = boundStack.peek();
        }

        currentBound = zoomInQuarter(previousBound);

        recalculateBoundaryWithNewStratege(currentBound);

        double xMin = getScreenXFromChart(currentBound.locationX);
        double xMax = getScreenXFromChart(currentBound.locationX2);
        double yMin = getScreenYFromChart(currentBound.locationY);
        double yMax = getScreenYFromChart(currentBound.locationY2);
        filterByScreen(xMin, xMax, yMin, yMax);

    }

    /**
     * zoom in the customized range
     *
     * @param screenX customized range X min coordinate
     * @param screenX2 customized range X max coordinate
     * @param screenY customized range Y min coordinate
     * @param screenY2 customized range Y max coordinate
     */
    public void zoomIn(int screenX, int screenX2, int screenY, int screenY2) {

        if (boundStack.isEmpty()) {
            recordOriginalBound();
        }

        double xMin = getChartXFromCoordinate(screenX);
        double xMax = getChartXFromCoordinate(screenX2);
        // The lower screen edge, screenY2, maps to the smaller data Y value.
        double minY = getChartYFromCoordinate(screenY2);
        double maxY = getChartYFromCoordinate(screenY);

        RectangleBoundary bound = new RectangleBoundary(xMin, xMax, minY, maxY);
        boundStack.push(bound);
        recalculateBoundaryWithNewStratege(bound);
        filterByScreen((int) getScreenXFromChart(bound.locationX),
                (int) getScreenXFromChart(bound.locationX2),
                (int) getScreenYFromChart(bound.locationY),
                (int) getScreenYFromChart(bound.locationY2));
        currentBound = bound;

    }

    /**
     * retract to the previous zoom status
     */
    public void zoomOut() {
        if (boundStack.isEmpty()) {
            return;
        }

        // RectangleBoundary does not override equals, so this compares references. Entries that
        // are the current view are popped, and the bottom entry is never popped. Repeated zoomOut
        // therefore settles on the original view.
        while (boundStack.size() > 1 && currentBound.equals(boundStack.peek())) {
            boundStack.pop();
        }
        currentBound = boundStack.peek();

        double xMin = getScreenXFromChart(currentBound.locationX);
        double xMax = getScreenXFromChart(currentBound.locationX2);
        double yMin = getScreenYFromChart(currentBound.locationY);
        double yMax = getScreenYFromChart(currentBound.locationY2);

        filterByScreen(xMin, xMax, yMin, yMax);
        // filterByScreen does not touch the axis limits, so the stored limits are applied again
        // here.
        getStyler().setXAxisMin(currentBound.minX);
        getStyler().setXAxisMax(currentBound.maxX);
        getStyler().setYAxisMin(currentBound.minY);
        getStyler().setYAxisMax(currentBound.maxY);
    }

    /**
     * Every use to filter based on screen coordinates
     *
     * @param screenX min screen X coordinate
     * @param screenX2 max screen X coordinate
     * @param screenY min screen Y coordinate
     * @param screenY2 max screen Y coordinate
     */
    public void filterByScreen(double screenX, double screenX2, double screenY,
                               double screenY2) {

        double xCoordinateMin = screenX;
        double xCoordinateMax = screenX2;
        // swap values so that xCoordinateMin <= xCoordinateMax
        if (screenX2 < screenX) {
            xCoordinateMin = screenX2;
            xCoordinateMax = screenX;
        }
        filterXByScreenCoordinate(xCoordinateMin, xCoordinateMax);
    }

    /**
     * to filter the X value when screen X coordinate between screenXmin and
     * screenXmax
     */
    public void filterXByScreenCoordinate(double screenXmin, double screenXmax) {
        double xmin = getChartXFromCoordinate((int) screenXmin);
        double xmax = getChartXFromCoordinate((int) screenXmax);
        // If no series has an X value in range, every series keeps its current filter. A series
        // that would end up empty is unfiltered instead.
        if (isOnePointSeletedInXAxis(xmin, xmax)) {
            for (XYSeries series : getSeriesMap().values()) {
                boolean haspoint = series.filterXByValue(xmin, xmax);
                if (!haspoint) {
                    series.resetFilter();
                }
            }
        }

    }

    /**
     * Used to record the original range, used to init current boundary status
     */
    private RectangleBoundary recordOriginalBound() {
        double locationX = getRectangle2D().getX();
        double locationX2 = getRectangle2D().getMaxX();
        double locationY = getRectangle2D().getY();
        double locationY2 = getRectangle2D().getMaxY();
        // Here to do the ceil function
        double xMin = getChartXFromCoordinate((int) Math.ceil(locationX));
        double xMax = getChartXFromCoordinate((int) (locationX2));
        double yMin = getChartYFromCoordinate((int) locationY2);
        double yMax = getChartYFromCoordinate((int) (locationY));

        RectangleBoundary bound = new RectangleBoundary(xMin, xMax, yMin, yMax);
        bound.minX = getStyler().getXAxisMin();
        bound.maxX = getStyler().getXAxisMax();
        bound.minY = Math.min(yMin, yMax);
        bound.maxY = Math.max(yMin, yMax);

        boundStack.push(bound);

        return bound;
    }

    /**
     * zoomInQuarter by original status
     */
    private RectangleBoundary zoomInQuarter(RectangleBoundary originalBound) {
        // An eighth of the span is trimmed from each side, so the span shrinks by a quarter. For
        // example, 0..80 becomes 10..70.
        double xMin = originalBound.locationX + originalBound.width / NUM_8;
        double xMax = originalBound.locationX2 - originalBound.width / NUM_8;

        double yMin = originalBound.locationY + originalBound.height / NUM_8;
        double yMax = originalBound.locationY2 - originalBound.height / NUM_8;

        RectangleBoundary zoomedBound = new RectangleBoundary(xMin, xMax, yMin,
                yMax);

        // The new bound is pushed here, so zoomIn() must not push it again.
        boundStack.push(zoomedBound);
        // fit the new range to the plot area
        recalculateBoundaryWithNewStratege(zoomedBound);

        return zoomedBound;

    }

    /**
     * recalculate the range with new stratege
     */
    private void recalculateBoundaryWithNewStratege(RectangleBoundary bound) {

        // screen coordinates of the range

        double xMin = getScreenXFromChart(bound.locationX);
        double xMax = getScreenXFromChart(bound.locationX2);
        double yMin = getScreenYFromChart(bound.locationY2);
        double yMax = getScreenYFromChart(bound.locationY);

        // recalculate the zoom ratio
        double zoomRatio;
        // The ratio follows the side with less spare space. For example, with a 400x300 plot and a
        // 200x200 range, slack is 200 horizontally and 100 vertically. The height ratio 1.5 is
        // used, giving 300x300, so X is widened by 100 px split across both sides.
        double alignHorizontal = getRectangle2D().getWidth() - (xMax - xMin);
        double alignVertical = getRectangle2D().getHeight() - (yMax - yMin);
        if (alignHorizontal / NUM_2 < alignVertical / NUM_2) {
            zoomRatio = getRectangle2D().getWidth() / (xMax - xMin);
        }
        else {
            zoomRatio = getRectangle2D().getHeight() / (yMax - yMin);
        }

        double zoomedWidth = (xMax - xMin) * zoomRatio;
        double zoomedHeight = (yMax - yMin) * zoomRatio;
        // xRatio uses the current styler X limits in pixels per data unit. yRatio uses the bound's
        // own Y span.
        double xRatio = getRectangle2D().getWidth() / (getStyler().getXAxisMax() - getStyler().getXAxisMin());
        double yRatio = getRectangle2D().getHeight() / (Math.max(bound.locationY, bound.locationY2)
                - Math.min(bound.locationY, bound.locationY2));
        // if the zoomed width or height is smaller than the plot, widen the range
        if (zoomedHeight < getRectangle2D().getHeight()) {
            int lackHeightPixel = (int) (getRectangle2D().getHeight() - zoomedHeight);
            // Y limits keep their fractional part, as X limits do.
            bound.locationY = bound.locationY - lackHeightPixel / yRatio / NUM_2;
            bound.locationY2 = bound.locationY2 + lackHeightPixel / yRatio / NUM_2;
        }
        if (zoomedWidth < getRectangle2D().getWidth()) {
            int lackWidthPixel = (int) (getRectangle2D().getWidth() - zoomedWidth);
            bound.locationX = bound.locationX - lackWidthPixel / xRatio / NUM_2;
            bound.locationX2 = bound.locationX2 + lackWidthPixel / xRatio / NUM_2;
        }

        bound.minX = bound.locationX;
        bound.maxX = bound.locationX2;
        bound.minY = bound.locationY;
        bound.maxY = bound.locationY2;
        styler.setXAxisMin(bound.locationX);
        styler.setXAxisMax(bound.locationX2);
        styler.setYAxisMin(bound.locationY);
        styler.setYAxisMax(bound.locationY2);
    }

    /**
     * whether there is one point selected on X axis
     */
    private boolean isOnePointSeletedInXAxis(double xmin, double xmax) {
        for (XYSeries series : getSeriesMap().values()) {
            for (double x : series.getXData()) {
                if (x >= xmin && x <= xmax) {
                    return true;
                }
            }

        }
        return false;
    }

    protected Rectangle2D getRectangle2D() {
        return plot.getBounds();
    }
}
