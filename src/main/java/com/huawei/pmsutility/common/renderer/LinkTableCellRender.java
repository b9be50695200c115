/*
 * Renders link-table cells and picks its behaviour from the localised header of the column being
 * drawn. The active-state column is drawn as a separate JLabel with a coloured diamond icon and an
 * up, down or unknown text. The IP speed column shows the raw value. Other columns pass the value
 * through convertColumnWhenNotNull, which maps port mode, service status and port role codes
 * through PMSUtil. Every path applies the same colours: white on a steel-blue background when
 * selected, otherwise black on alternating backgrounds.
 */
package com.huawei.pmsutility.common.renderer;

import com.huawei.pmsutility.common.util.PMSUtil;
import com.huawei.pmsutility.common.util.PerfResourceMgr;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Polygon;
import java.text.Collator;

import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.table.DefaultTableCellRenderer;

public class LinkTableCellRender extends DefaultTableCellRenderer
{
    /**
     * Resolved once when the class loads, and every header comparison below uses these fixed
     * strings.
     */
    public static final String IP_SPEED=PerfResourceMgr.getInstance().getResString("IP_SPEED");
	private static final long serialVersionUID = 923892102670551647L;
    private static final String ONLINE = PerfResourceMgr.getInstance().getResString("FILTER_IFSTATE_UP");
    private static final String OFFLINE = PerfResourceMgr.getInstance().getResString("FILTER_IFSTATE_DOWN");
    private static final String ACTIVE_STATUS = PerfResourceMgr.getInstance().getResString("ACT_STATE");
    private static final String NA = PerfResourceMgr.getInstance().getResString("UNKNOWN");
    /**
     * Together these three values give the selection background colour (75, 110, 145), the same
     * colour the other renderers in this package use.
     */
    private static final int COLOR_RGB_ONE = 75;
    private static final int COLOR_RGB_TWO = 110;
    private static final int COLOR_RGB_THREE = 145;
    /**
     * The row index modulo this value splits rows into even and odd for striping.
     */
    private static final int EVENS_FACTOR = 2;

    /**
     * Collator.
     */
    private transient final Collator colator = Collator.getInstance();

    @SuppressWarnings("restriction")
    @Override
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus,
            int row, int column)
    {

        setHorizontalAlignment(SwingConstants.LEFT);
        setHorizontalTextPosition(SwingConstants.LEFT);

        if (isSelected)
        {
            setForeground(Color.white);
            setBackground(new Color(COLOR_RGB_ONE, COLOR_RGB_TWO, COLOR_RGB_THREE));
        }
        else
        {
            setForeground(Color.black);
            if (row % EVENS_FACTOR == 0)
            {
                setBackground(table.getBackground());
            }
            else
            {
                setBackground(Color.white);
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

        // A new label is built on every call, but only the active-state branches return it; other
        // columns return this renderer.
        JLabel oLabel = new JLabel();

        if (null != value)
        {
            if (0 == colator.compare(ACTIVE_STATUS, table.getColumnName(column)))
            {
                setActiveStatusLabel(value.toString(), oLabel, table, isSelected, hasFocus, row);
                // Returning the label instead of this makes the table paint the icon and colours
                // set on the label.
                return oLabel;
            }
            else
            {
                // Matched ignoring case and shown without conversion, so speed values skip the
                // code mapping below.
                if (IP_SPEED.equalsIgnoreCase(table.getColumnName(column)))
                {
                    setText(value.toString());
                    setToolTipText(value.toString());
                }
                else
                {
                    // Columns that match none of the three mapped headers get the value unchanged.
                    Object valueObj = convertColumnWhenNotNull(table, value, column);
                    setText(valueObj.toString());
                    setToolTipText(valueObj.toString());
                }

            }
        }
        else
        {
            if (0 == colator.compare(ACTIVE_STATUS, table.getColumnName(column)))
            {
                // A null active state still gets a label, so the column shows the unknown text
                // with a grey diamond rather than a blank cell.
                return getComponentWhenNull(table, isSelected, hasFocus, row, oLabel);

            }
            else
            {
                setText(null);
                setToolTipText(null);
            }

        }
 return this;
    }

    /**
     * Applies the same colours and border as the main method, then sets the unknown text and a
     * grey diamond.
     */
    private Component getComponentWhenNull(JTable table, boolean isSelected, boolean hasFocus, int row, JLabel oLabel)
    {
        oLabel.setOpaque(true);
        oLabel.setHorizontalAlignment(SwingConstants.LEFT);

        if (isSelected)
        {
            oLabel.setForeground(Color.white);

            oLabel.setBackground(new Color(COLOR_RGB_ONE, COLOR_RGB_TWO, COLOR_RGB_THREE));
        }
        else
        {
            oLabel.setForeground(Color.black);
            if (row % EVENS_FACTOR == 0)
            {
                oLabel.setBackground(table.getBackground());
            }
            else
            {
                oLabel.setBackground(Color.white);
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

        oLabel.setText(NA);
        // Sets black text after the colour choice above, so the unknown text stays black even on
        // the blue background of a selected row.
        oLabel.setForeground(Color.BLACK);
        oLabel.setIcon(new DiamondIcon(Color.GRAY));
        return oLabel;
    }

    private Object convertColumnWhenNotNull(JTable table, Object value, int column)
    {
        Object result = value;
        // The port mode header is compared untrimmed, while the two checks below trim the column
        // name first; port role also uses exact equals rather than the collator.
        if (0 == colator.compare(PerfResourceMgr.getInstance().getResString("PORT_MODE"), table.getColumnName(column)))
        {
            result = PMSUtil.getPortModeStatus(value.toString());
        }
        else if (0 == colator.compare(PerfResourceMgr.getInstance().getResString("SERVICE_STATUS"),
                table.getColumnName(column).trim()))
        {
            result = PMSUtil.getServiceStatus(value.toString());
        }
        else if (PerfResourceMgr.getInstance().getResString("PORT_ROLE").equals(table.getColumnName(column).trim()))
        {
            result = PMSUtil.getPortRoleStatus(value.toString());
        }

        return result;
    }

    /**
     * Builds the active-state label. "1" gives the up text with a green diamond, "6" gives the
     * down text with a red one, and any other string gives the unknown text with a grey diamond
     * and black text.
     */
    private void setActiveStatusLabel(String activeStatus, JLabel oLabel, JTable table, boolean isSelected,
            boolean hasFocus, int row)
    {
        oLabel.setOpaque(true);
        oLabel.setHorizontalAlignment(SwingConstants.LEFT);

        if (isSelected)
        {
            oLabel.setForeground(Color.white);

            oLabel.setBackground(new Color(COLOR_RGB_ONE, COLOR_RGB_TWO, COLOR_RGB_THREE));
        }
        else
        {
            oLabel.setForeground(Color.black);
            if (row % EVENS_FACTOR == 0)
            {
                oLabel.setBackground(table.getBackground());
            }
            else
            {
                oLabel.setBackground(Color.white);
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

        // equalsIgnoreCase acts like equals on digit strings, and a value with whitespace such as
        // " 1" falls through to unknown.
        if (activeStatus.equalsIgnoreCase("1"))
        {
            oLabel.setText(ONLINE);
            oLabel.setIcon(new DiamondIcon(Color.green));

        }
        else if (activeStatus.equalsIgnoreCase("6"))
        {
            oLabel.setText(OFFLINE);
            oLabel.setIcon(new DiamondIcon(Color.red));

        }
        else
        {
            oLabel.setText(NA);
            oLabel.setForeground(Color.BLACK);
            oLabel.setIcon(new DiamondIcon(Color.GRAY));

        }
    }

    /**
     * Draws a diamond inside a box of the given width and height, filled when selected and
     * outlined otherwise; the one-argument constructor always asks for a filled 10 by 10 shape.
     */
    static class DiamondIcon implements Icon
    {
        private static final int DEFAULT_WIDTH = 10;

        private static final int DEFAULT_HEIGHT = 10;

        private Color color;

        private boolean bSelected;

        private int iWidth;

        private int iHeight;

        private Polygon poly;

        public DiamondIcon(Color color)
        {
            this(color, true, DEFAULT_WIDTH, DEFAULT_HEIGHT);
        }

        public DiamondIcon(Color color, boolean selected, int width, int height)
        {
            this.color = color;
            bSelected = selected;
            iWidth = width;
            iHeight = height;
            initPolygon();
        }

        /**
         * For the default 10 by 10 size the points are (0,5), (5,0), (10,5) and (5,10), the
         * midpoints of the left, top, right and bottom edges. Odd sizes round the halves down.
         */
        private void initPolygon()
        {
            poly = new Polygon();
            int halfWidth = iWidth / 2;
            int halfHeight = iHeight / 2;
            poly.addPoint(0, halfHeight);
            poly.addPoint(halfWidth, 0);
            poly.addPoint(iWidth, halfHeight);
            poly.addPoint(halfWidth, iHeight);
        }

        @Override
        public int getIconHeight()
        {
            return iHeight;
        }

        @Override
        public int getIconWidth()
        {
            return iWidth;
        }

        @Override
        public void paintIcon(Component c, Graphics g, int x, int y)
        {
            g.setColor(color);
            // The polygon is built at the origin, so the graphics context is shifted to (x, y) for
            // drawing and shifted back afterwards, leaving it unchanged for later painting.
            g.translate(x, y);
            if (bSelected)
            {
                g.fillPolygon(poly);
            }
            else
            {
                g.drawPolygon(poly);
            }
            g.translate(-x, -y);
        }

    }

}
