package com.huawei.pms.defaultplugin.common;

import com.huawei.pmsutility.common.PerfConstants;
import com.huawei.pmsutility.common.util.CommonUtility;
import com.huawei.pmsutility.common.util.PMSUtil;
import com.huawei.pmsutility.common.util.PerfResourceMgr;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Polygon;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * To show  the table cell in the table view for user.
 */
public class DefaultTableCellRender extends DefaultTableCellRenderer
{
    private static final long serialVersionUID = -7505134841847653243L;

    /**
     * the string for show the state is up.
     */
    private static final String ONLINE = PerfResourceMgr.getInstance().getResString("FILTER_IFSTATE_UP");

    /**
     * the string for show the state is down.
     */
    private static final String OFFLINE = PerfResourceMgr.getInstance().getResString("FILTER_IFSTATE_DOWN");

    /**
     * the string for show the state is unknown.
     */
    private static final String NA = PerfResourceMgr.getInstance().getResString("UNKNOWN");

    /**
     * The Active Status column value.
     */
    private static final String ACTIVE_STATUS = PerfResourceMgr.getInstance().getResString("ACT_STATE");

    /**
     * To get a CellRender for show the component in the detail page
     *
     * @param table
     *            the table
     * @param value
     *            the table value
     * @param isSelected
     *            the table is selected
     * @param hasFocus
     *            the table is has focus
     * @param row
     *            the current row
     * @param column
     *            the current column
     * @return the component used to render the cell
     *
     */
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus,
            int row, int column)
    {
        // This fresh label is used only for the Active Status column. Every other column is drawn
        // by this renderer instance itself.
        JLabel oLabel = new JLabel();
        // Alignment is reset on every call because one renderer instance draws every cell.
        setHorizontalAlignment(SwingConstants.LEFT);
        setHorizontalTextPosition(SwingConstants.LEFT);

        if (isSelected)
        {
            setForeground(Color.white);
            setBackground(new Color(75, 110, 145));
        }
        else
        {
            setForeground(Color.black);
            // Even rows take the table background and odd rows are white. For example, rows 0 and
            // 2 match the table and row 1 is white.
            if (row % 2 == 0)
            {
                setBackground(table.getBackground());
            }
            else
            {
                setBackground(Color.white);
                // For alternate row coloring
            }
        }

        if (hasFocus)
        {
            setBorder(UIManager.getBorder("Table.focusCellHighlightBorder")); //$NON-NLS-1$

        }
        else
        {
            setBorder(noFocusBorder);
        }

        if (null != (value))
        {
            // Columns are picked by header text. Active Status and IP speed match ignoring case.
            // Port mode must match exactly. Service status and port role match exactly after the
            // header is trimmed. Changing a header resource therefore changes which cells are
            // converted.
            if (ACTIVE_STATUS.equalsIgnoreCase(table.getColumnName(column)))
            {
                this.setActiveStatusLabel(value.toString(), oLabel, table, isSelected, hasFocus, row);
                return oLabel;
            }
            else
            {
                if (PerfConstants.IP_SPEED.equalsIgnoreCase(table.getColumnName(column)))
                {
                    // The converted display text replaces the raw value, so the tooltip shows it
                    // too.
                    value = CommonUtility.convIntToReadableFormat(value.toString());
                }
                else if (PerfResourceMgr.getInstance().getResString("PORT_MODE").equals(table.getColumnName(column)))
                {
                    value = PMSUtil.getPortModeStatus(value.toString());
                }
                else if (PerfResourceMgr.getInstance().getResString("SERVICE_STATUS")
                        .equals(table.getColumnName(column).trim()))
                {
                    value = PMSUtil.getServiceStatus(value.toString());
                }
                else if (PerfResourceMgr.getInstance().getResString("PORT_ROLE")
                        .equals(table.getColumnName(column).trim()))
                {
                    value = PMSUtil.getPortRoleStatus(value.toString());
                }
                setText(value.toString());
                setToolTipText(value.toString());
            }
        }
        else
        {
            // A null active status shows NA in red without an icon. A non-null unknown status
            // shows NA with a grey diamond instead.
            if (ACTIVE_STATUS.equalsIgnoreCase(table.getColumnName(column)))
            {
                this.setLabelProperties(table, isSelected, hasFocus, row, oLabel);
                oLabel.setText(NA);
                oLabel.setForeground(Color.RED);
                return oLabel;
            }
            // Text and tooltip are cleared so the previous cell's content does not carry over on
            // the shared renderer.
            setText(null);
            this.setToolTipText(null);
        }

        return this;
    }

    /**
     * This method specifies the default properties of the label to be displayed
     * in the table
     *
     * @param table
     *            -the table
     * @param isSelected
     *            - is cell selected
     * @param hasFocus
     *            - has focus
     * @param row
     *            - row number
     * @param oLabel
     *            - the label component
     */
    private void setLabelProperties(JTable table, boolean isSelected, boolean hasFocus, int row, JLabel oLabel)
    {
        // Center align the label text
        oLabel.setOpaque(true);
        // The renderer's own row colors and border are copied onto the separate label, so Active
        // Status cells match the rest of the row.
        oLabel.setHorizontalAlignment(SwingConstants.CENTER);

        oLabel.setForeground(Color.white);
        oLabel.setBackground(new Color(75, 110, 145));

        if (isSelected)
        {
            oLabel.setForeground(Color.white);
            oLabel.setBackground(new Color(75, 110, 145));
        }
        else
        {
            oLabel.setForeground(Color.black);
            if (row % 2 == 0)
            {
                oLabel.setBackground(table.getBackground());
            }
            else
            {
                oLabel.setBackground(Color.white);
                // For alternate row coloring
            }
        }
        if (hasFocus)
        {
            oLabel.setBorder(UIManager.getBorder("Table.focusCellHighlightBorder")); //$NON-NLS-1$

        }
        else
        {
            oLabel.setBorder(noFocusBorder);
        }
    }

    /**
     * This method will set the label with required properties like text,icon.
     *
     * @param activeStatus
     *            - to decide rendering of icon
     * @param oLabel
     *            - the label component
     * @param table
     *            - the table instance
     * @param isSelected
     *            - is cell selected
     * @param hasFocus
     *            - has focus
     * @param row
     *            - row number
     */
    private void setActiveStatusLabel(String activeStatus, JLabel oLabel, JTable table, boolean isSelected,
            boolean hasFocus, int row)
    {
        // Setting the common properties of the label
        this.setLabelProperties(table, isSelected, hasFocus, row, oLabel);

        // The status is compared as text. "1" shows ONLINE with a green diamond and "6" shows
        // OFFLINE with a red one. Any other string, including one with surrounding spaces, falls
        // through to NA.
        if (activeStatus.equalsIgnoreCase(String.valueOf(1)))
        {
            oLabel.setText(ONLINE);
            oLabel.setIcon(new DiamondIcon(Color.green));
        }
        else
        {
            if (activeStatus.equalsIgnoreCase(String.valueOf(6)))
            {
                oLabel.setText(OFFLINE);
                oLabel.setIcon(new DiamondIcon(Color.red));
            }
            else
            {
                oLabel.setText(NA);
                // Unknown status always forces black text, even on a selected row where the label
                // was just set to white.
                oLabel.setForeground(Color.BLACK);
                oLabel.setIcon(new DiamondIcon(Color.GRAY));
            }
        }
    }

    /**
     * Diamond shaped icon.
     */
    public static class DiamondIcon extends AIcon
    {
        /**
         * Default icon width.
         */
        private static final int DEFAULT_WIDTH = 10;

        /**
         * Default icon height.
         */
        private static final int DEFAULT_HEIGHT = 10;

        /**
         * The diamond shape.
         */
        private Polygon polygon;

        /**
         * Constructor for error/warning images.
         *
         * @param color
         *            -Color of diamond image
         */
        public DiamondIcon(Color color)
        {

            // By default the icon is 10 by 10 and filled, because selected is true.
            this(DEFAULT_WIDTH, DEFAULT_HEIGHT, color, true);
        }

        /**
         * Constructor for error/warning images.
         *
         * @param color
         *            -Color of diamond image
         * @param selected
         *            - state of the diamond image
         */
        public DiamondIcon(Color color, boolean selected)
        {
            this(DEFAULT_WIDTH, DEFAULT_HEIGHT, color, selected);
        }

        /**
         * @param width
         *            -width of the image
         * @param height
         *            -height of the image
         * @param color
         *            -color of the diamond image
         * @param selected
         *            -state of the image
         */
        public DiamondIcon(int width, int height, Color color, boolean selected)
        {
            super(width, height, color, selected);
            // The polygon is built once from the stored size, so it must come after super sets
            // width and height.
            this.initPolygon();
        }

        /**
         * Paint the AIcon.
         *
         * @param c
         *            the component object
         * @param g
         *            the graphics pane.
         * @param x
         *            the position of x
         * @param y
         *            the position of y
         */

        public void paintAIcon(Component c, Graphics g, int x, int y)
        {

            g.setColor(color);
            // The polygon is defined relative to the icon origin, so the Graphics is shifted to x,
            // y here and shifted back afterwards. This leaves the caller's origin unchanged.
            g.translate(x, y);
            // A selected icon is filled; otherwise only the outline is drawn.
            if (selected)
            {
                g.fillPolygon(polygon);
            }
            else
            {
                g.drawPolygon(polygon);
            }
            g.translate(-x, -y);
        }

        /**
         * Builds the diamond shape from the icon size.
         */
        private void initPolygon()
        {
            polygon = new Polygon();
            // With the default 10 by 10 size the points are (0,5), (5,0), (10,5) and (5,10).
            // Integer division rounds odd sizes down, so a width of 11 puts the top and bottom
            // points at x=5.
            int halfWidth = width / 2;
            int halfHeight = height / 2;
            polygon.addPoint(0, halfHeight);
            polygon.addPoint(halfWidth, 0);
            polygon.addPoint(width, halfHeight);
            polygon.addPoint(halfWidth, height);
        }
    }
}
