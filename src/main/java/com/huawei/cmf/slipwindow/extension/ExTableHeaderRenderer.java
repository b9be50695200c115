package com.huawei.cmf.slipwindow.extension;

import com.huawei.cmf.slipwindow.basic.BasicTableColumn;

import java.awt.Component;
import java.awt.FontMetrics;
import java.awt.Insets;
import java.net.URL;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.LookAndFeel;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

/**
 * The cell renderer for table header
 */
public final class ExTableHeaderRenderer extends JLabel implements TableCellRenderer {
    /**
     * The serialVersionUID of class
     */
    private static final long serialVersionUID = -5586670772552783796L;
    /**
     * The icon for sortable column
     */
    private ImageIcon sortableIcon;
    /**
     * The icon for column sort up
     */
    private ImageIcon upSortedIcon;
    /**
     * The icon for column sort down
     */
    private ImageIcon downSortedIcon;

    /**
     * The constrcut of the class
     */
    public ExTableHeaderRenderer() {
        // 默认排序按钮
        URL sortURl = getClass().getResource("/com/huawei/cmf/slipwindow/resource/sortable.gif");
        // A missing resource leaves that icon null, so that sort state is drawn without an icon.
        if (null != sortURl) {
            sortableIcon = new ImageIcon(sortURl);
        }

        // 升序排序按钮
        URL upSortedURl = getClass().getResource("/com/huawei/cmf/slipwindow/resource/upsorted.gif");
        if (null != upSortedURl) {
            upSortedIcon = new ImageIcon(upSortedURl);
        }

        // 降序排序按钮
        URL downSortedURl = getClass().getResource("/com/huawei/cmf/slipwindow/resource/downsorted.gif");
        if (null != downSortedURl) {
            downSortedIcon = new ImageIcon(downSortedURl);
        }

        setHorizontalAlignment(SwingConstants.CENTER);
        setVerticalAlignment(SwingConstants.CENTER);
        // The text is placed to the left of the sort icon.
        setHorizontalTextPosition(SwingConstants.LEFT);
        // Set the border of the JLabel, looked name is "TableHeader.cellBorder"
        LookAndFeel.installBorder(this, "TableHeader.cellBorder");
    }

    /**
     * Get icon according to the sort state of the column
     * @param iState
     *            The sort state of table column, '-1' when it has none
     * @return Icon The icon of the table column
     */
    private Icon getIcon(int iState) {
        Icon icon = null;
        // Only states 8, 9 and 10 have icons; -1 and any other value give none.
        switch (iState) {
            case 8: // sortable, not sorted
                icon = sortableIcon;
                break;
            case 9: // sorted down
                icon = downSortedIcon;
                break;
            case 10: // sorted up
                icon = upSortedIcon;
                break;
            default:
                icon = null;
                break;
        }
        return icon;
    }

    /**
     * Returns the default table cell renderer.
     * @param table
     *            the <code>JTable</code>
     * @param value
     *            the value to assign to the cell at <code>[row, column]</code>
     * @param isSelected
     *            true if cell is selected
     * @param hasFocus
     *            true if cell has focus
     * @param row
     *            the row of the cell to render
     * @param column
     *            the column of the cell to render
     * @return Component
     * @see javax.swing.table.TableCellRenderer#getTableCellRendererComponent(javax.swing.JTable,
     *      java.lang.Object, boolean, boolean, int, int)
     */
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus,
            int row, int column) {
        // With a null table nothing is updated, and the label keeps the previous cell's text and
        // icon.
        if (table != null) {
            // The state stays -1 when the column is not a BasicTableColumn or is not sortable, so
            // those headers get no icon.
            int iState = -1;
            TableColumn tableColumn = table.getColumnModel().getColumn(column);
            if (tableColumn instanceof BasicTableColumn) {
                BasicTableColumn columnModel = (BasicTableColumn) tableColumn;

                // NOT sortable
                if (!columnModel.isSortable()) {
                    // Rendering writes state 8 into a non-sortable column. Its icon still comes
                    // from state -1.
                    columnModel.setSortOrder(8);
                } else {
                    iState = columnModel.getSortOrder();
                }
            }
            // Get icon (depend on the order)
            setIcon(getIcon(iState));
            // Set text and tooltip text
            String strText = value == null ? "" : value.toString();
            setText(strText);
            // Set font
            setFont(UIManager.getFont("Label.font"));
            // Set border
            if (hasFocus) {
                // The focus border replaces the header border, and the else branch reinstalls it
                // so the next cell does not keep the focus border.
                setBorder(UIManager.getBorder("Table.focusCellHighlightBorder"));
            } else {
                LookAndFeel.installBorder(this, "TableHeader.cellBorder");
            }
            // Set tip, The column only contains Icon and value have no effect
            int iColumnWidth = tableColumn.getWidth();
            // This must follow setIcon, setText and setFont, because the width check reads the
            // current icon, text and font.
            setTooltipText(this, iColumnWidth, strText);
        }
        return this;
    }

    /**
     * Set tooltip to the component
     * @param comp
     *            The component which tooltip set to
     * @param cellWidth
     *            Cell width
     * @param value
     *            The value
     */
    private void setTooltipText(JComponent comp, int cellWidth, String value) {
        Insets insets = comp.getInsets();
        // Example: width 100, insets 2 and 2, a 16-pixel icon and a gap of 4 leave 76 pixels. A
        // text 76 pixels or wider gets a tooltip.
        int actualDisplayWidth = cellWidth - insets.left - insets.right;
        FontMetrics fontMetrics = this.getFontMetrics(getFont());
        int strWidth = fontMetrics.stringWidth(value);
        // The gap counts only when both an icon and text are present.
        int gapWidth = (getText().length() == 0 || getIcon() == null) ? 0 : getIconTextGap();
        int iconWidth = (getIcon() == null) ? 0 : getIcon().getIconWidth();

        actualDisplayWidth -= iconWidth + gapWidth;

        // Show tooltip when the text's length is larger than column's
        if (actualDisplayWidth <= strWidth) {
            comp.setToolTipText(value);
        } else {
            comp.setToolTipText(null);
        }
    }
}
