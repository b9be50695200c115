package com.huawei.cmf.slipwindow.extension;

import java.awt.Color;
import java.awt.Component;
import java.awt.FontMetrics;

import javax.swing.Icon;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;

/**
 * the extension of default cell renderer
 */
public class ExTableCellRenderer extends DefaultTableCellRenderer {

    /**
     * ICON_CENTER
     */
    public static final int ICON_CENTER = 0;

    /**
     * ICON_LEFT
     */
    public static final int ICON_LEFT = 2;

    /**
     * ICON_RIGHT
     */
    public static final int ICON_RIGHT = 4;

    /**
     * serialVersionUID
     */
    private static final long serialVersionUID = 5707941618887843522L;

    /**
     * WHITECOLOR
     */
    private final Color WHITECOLOR = new Color(254, 254, 254);

    /**
     * the position of icon
     */
    private int iconPosition = ICON_CENTER;

    /*
     * getDisplayValue
     * @param strCell : the value in the cell of the table
     * @param iColumnWidth : the width of the column in the table
     * @return String : the display string
     */
    private String getDisplayValue(String strCell, int iColumnWidth) {
        String strTemp = strCell;
        FontMetrics fontMetrics = getFontMetrics(getFont());
        int iWidth = fontMetrics.stringWidth(strCell);
        int iGap = getInsets().left + getInsets().right;

        // Truncation and the tooltip apply only when the text plus the left and right insets
        // reaches the column width.
        if (iColumnWidth <= iWidth + iGap) {
            setToolTipText(strCell);
            int iTempWidth = 0;
            // The width budget starts with the three dots, then adds characters from the end. At
            // the index i where the budget reaches the width, characters i and i+1 are dropped
            // too. For "123456" reaching it at i = 2, the result is "...56". If the budget never
            // reaches the width, the text is returned whole with the tooltip set.
            int iDefaultWidth = 3 * fontMetrics.stringWidth(".");
            iTempWidth += iDefaultWidth;

            // Keep the tail of the text that fits, prefixed with "..."
            for (int i = strCell.length() - 1; i >= 0; i--) {
                int charWidth = fontMetrics.stringWidth(strCell.substring(i, i + 1));
                iTempWidth += charWidth;
                if (iTempWidth >= iColumnWidth) {
                    strTemp = (i + 2 < strCell.length()) ? "..." + strCell.substring(i + 2) : "...";
                    return strTemp;
                }
            }
        }
        return strTemp;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus,
            int row, int column) {
        // The super call runs first, so the text, icon and colors set below override what it
        // applied.
        super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
        setValue(table, value, column);
        Color backGroundColor;
        Color foreGroundColor;
        if (!isSelected) {
            // Unselected even rows use the table background and odd rows use the near-white color.
            backGroundColor = (row % 2 == 0) ? table.getBackground() : WHITECOLOR;
            foreGroundColor = Color.black;
        } else {
            foreGroundColor = Color.white;
            backGroundColor = table.getSelectionBackground();
        }
        setBackground(backGroundColor);
        setForeground(foreGroundColor);

        repaint();
        return this;
    }

    /**
     * This method is called when setting a value to the cell.
     * @param table
     *            The instance of the JTable that is asking the renderer for
     *            display information.
     * @param value
     *            The value returned by JTable.getValueAt(row, column) .
     * @param column
     *            The column index where the renderer is building the component.
     */
    private void setValue(JTable table, Object value, int column) {
        // Reset icon and icon position
        setIcon(null);
        // One renderer instance draws every cell, so the icon, alignment and tooltip must be reset
        // here. Otherwise the previous cell's state would carry over.
        setHorizontalAlignment(SwingConstants.LEFT);
        TableColumn tableColumn = table.getColumnModel().getColumn(column);

        setToolTipText(null);
        if (value == null) { // No value is assigned for this cell
            setText("");
        } else if (value instanceof Icon) {
            setText("");
            setIcon((Icon) value);
            // iconPosition is used directly as a SwingConstants alignment; ICON_CENTER, ICON_LEFT
            // and ICON_RIGHT equal CENTER (0), LEFT (2) and RIGHT (4).
            setHorizontalAlignment(iconPosition);

        } else if (value instanceof Number) {
            // Numbers are shortened with a leading "..." that keeps their tail visible. Other
            // values are shown in full and only get a tooltip.
            String strCell = value.toString();
            int iColumnWidth = tableColumn.getWidth();

            setText(getDisplayValue(strCell, iColumnWidth));

        } else { // Special icons are not assigned to this cell
            int iColumnWidth = tableColumn.getWidth();
            FontMetrics fontMetrics = getFontMetrics(getFont());
            int iWidth = fontMetrics.stringWidth(value.toString());
            int iGap = getInsets().left + getInsets().right;

            // Show tooltip when the text's length is larger than column's
            if (iColumnWidth <= iWidth + iGap) {
                setToolTipText(value.toString());
            }
            setText(value.toString());

        }
    }

    /**
     * setIconPosition
     * @param iconPosition
     *            iconPosition
     */
    public void setIconPosition(int iconPosition) {
        this.iconPosition = iconPosition;
    }
}
