package com.huawei.pmsutility.common.view;

import com.swimap.iview.util.DebugTracer;

import java.awt.Component;
import java.awt.Container;

import javax.swing.Spring;
import javax.swing.SpringLayout;

/**
 * <code>FilterUIUtilities</code> class provides some utility methods to handle the layout and positioning of components in a grid. The layout used is SpringLayout and this
 * does do intelligent repositioning of components with change of any component size.
 * 
 */
public class FilterUIUtilities
{
    /**
     * Method to get constraints of a component at location (row, column) in a SpringLayout grid.
     * 
     * @param row row of a cell in the grid.
     * @param column column of a cell in the grid.
     * @param parent parent container, using SpringLayout as the layout manager.
     * @param columnCount number of columns in the grid.
     * @return SpringLayout.Constraints constraints of the component in the cell location (row, column).
     */
    private static SpringLayout.Constraints getConstraintsForCells(int row, int column, Container parent, int columnCount)
    {
        // Components are taken in row-major order: with columnCount 3, cell (1, 2) is component 5.
        // The parent must hold at least row * columnCount components.
        final SpringLayout spLayout = (SpringLayout) parent.getLayout();
        final Component component = parent.getComponent(row * columnCount + column);
        return spLayout.getConstraints(component);
    }

    /**
     * Method to make grids look alike given initial X and Y location.
     * 
     * @param parent Parent panel container, uses SpringLayout as the layout manager.
     * @param row number of rows in the grid layout
     * @param col number of columns in the grid layout
     * @param initX initial X location of the components.
     * @param initY initial Y location of the components.
     * @param xPadding horizontal padding
     * @param yPadding vertical padding
     */
    public static void createCompactGrids(final Container parent, final int row, final int col, final int initX, final int initY, final int xPadding, final int yPadding)
    {
        // A parent without a SpringLayout is left unchanged after tracing the message.
        final SpringLayout spLayout;
        try
        {
            spLayout = (SpringLayout) parent.getLayout();
        }
        catch (final ClassCastException e)
        {
            DebugTracer.trace(1, "", "FilterUIUtilities.createGrid ", "Spring Layouts should be the first argument..");
            return;
        }

        // Each column is as wide as its widest cell and starts after the previous column plus
        // xPadding. For example, initX 5, widths 40 and 60, and xPadding 10 give x positions 5 and
        // 55 and a final x of 125.
        Spring x = Spring.constant(initX);

        // Loop to adjust the x and the x width of the grid.
        for (int i = 0; i < col; i++)
        {
            Spring spWidth = Spring.constant(0);

            for (int r = 0; r < row; r++)
            {
                spWidth = Spring.max(spWidth, getConstraintsForCells(r, i, parent, col).getWidth());
            }

            for (int j = 0; j < row; j++)
            {
                final SpringLayout.Constraints spConstraints = getConstraintsForCells(j, i, parent, col);
                spConstraints.setX(x);
                spConstraints.setWidth(spWidth);
            }

            x = Spring.sum(x, Spring.sum(spWidth, Spring.constant(xPadding)));
        }

        // Rows follow the same rule, using heights and yPadding.
        Spring y = Spring.constant(initY);

        // Loop to adjust the y and the y height of the grid.
        for (int i = 0; i < row; i++)
        {
            Spring spHeight = Spring.constant(0);

            for (int j = 0; j < col; j++)
            {
                spHeight = Spring.max(spHeight, getConstraintsForCells(i, j, parent, col).getHeight());
            }

            for (int k = 0; k < col; k++)
            {
                final SpringLayout.Constraints constraints = getConstraintsForCells(i, k, parent, col);
                constraints.setY(y);
                constraints.setHeight(spHeight);
            }

            y = Spring.sum(y, Spring.sum(spHeight, Spring.constant(yPadding)));
        }

        // The parent's east and south edges take the final x and y, so its size includes the
        // trailing padding after the last column and row. Springs are evaluated on demand, so the
        // grid follows later size changes of the cells.
        final SpringLayout.Constraints parentConstraints = spLayout.getConstraints(parent);
        parentConstraints.setConstraint(SpringLayout.SOUTH, y);
        parentConstraints.setConstraint(SpringLayout.EAST, x);

    }
}
