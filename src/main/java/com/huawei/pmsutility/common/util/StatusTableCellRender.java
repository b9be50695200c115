/*
 * Renders status cells of a JTable as a label with text and a small colored diamond icon.
 * getTableCellRendererComponent builds a new JLabel per call and colors it by selection and row
 * parity, then picks its text and icon. A null value shows UNKNOWN with a gray diamond. Otherwise
 * setActiveStatusLabel compares the column header with localized names and maps the value through
 * setStatusForOperator or setStatusForAdminAndDevice. The nested DiamondIcon draws the diamond
 * polygon, filled or outlined.
 */
package com.huawei.pmsutility.common.util;

import com.huawei.pmsutility.common.PerfConstants;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Polygon;
import java.text.Collator;

import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.UIManager;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;

/**
 * <p>
 * 功能描述:StatusTableCellRender这个类用带颜色菱形图标的LABEL显示表格中的状态
 * <p>
 * 
 */
public class StatusTableCellRender extends DefaultTableCellRenderer
{
    private static final long serialVersionUID = -848828253437934498L;

    /**
     * 用于比较列标题
     */
    private final transient Collator colator;
    /**
     * Selection background shared by the renderer and every label it builds.
     */
    private Color backGroundColor = new Color(75, 110, 145);

    /**
     * <p>
     * 功能描述: 构造函数 <p>
     */
    public StatusTableCellRender()
    {
        // Locale-sensitive comparison in the default locale, so header text is matched to the
        // localized strings by collation rules rather than char-by-char equality.
        colator = Collator.getInstance();
    }

    /**
     * <p>
     * 功能描述: 重写getTableCellRendererComponent方法<p>
     * 
     * @param table JTable
     * @param value Object
     * @param isSelected boolean
     * @param hasFocus boolean
     * @param row int
     * @param column int
     * @return Component
     */
    @Override
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus,
            int row, int column)
    {
        // A fresh label is built per call and returned on both paths, so text and icon from an
        // earlier cell never carry over.
        JLabel oLabel = new JLabel();
        setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        setHorizontalTextPosition(javax.swing.SwingConstants.LEFT);

        if (isSelected)
        {
            setForeground(Color.white);
            setBackground(backGroundColor);
        }
        else
        {
            setForeground(Color.black);

            // Alternating stripes: even rows (0, 2, ...) use the table background and odd rows
            // white; row 3 gives 3 % 2 = 1, so white.
            if (row % 2 == 0)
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
            setBorder(UIManager.getBorder("Table.focusCellHighlightBorder"));
        }
        else
        {
            setBorder(noFocusBorder);
        }

        // A non-null value is mapped by its toString text; null falls through to the UNKNOWN label
        // below.
        if (null != value)
        {
            setActiveStatusLabel(value.toString(), oLabel, table, isSelected, hasFocus, row, column);
            return oLabel;
        }
        // Opaque so the label paints its own background; setBackGroundForeGround then overwrites
        // these colors for unselected rows.
        oLabel.setOpaque(true);
        oLabel.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        oLabel.setForeground(Color.white);
        oLabel.setBackground(backGroundColor);

        setBackGroundForeGround(oLabel, table, isSelected, row);

        if (hasFocus)
        {
            oLabel.setBorder(UIManager.getBorder("Table.focusCellHighlightBorder"));
        }
        else
        {
            oLabel.setBorder(noFocusBorder);
        }
        oLabel.setText(PerfConstants.UNKNOWN);
        oLabel.setToolTipText(PerfConstants.UNKNOWN);
        // A gray diamond marks a missing value.
        oLabel.setIcon(new DiamondIcon(Color.GRAY));

        return oLabel;
    }

    /**
     * <p>
     * 功能描述: 设置状态标签<p>
     * 
     * @param activeStatus
     *            String
     * @param oLabel
     *            JLabel
     * @param table
     *            JTable
     * @param isSelected
     *            boolean
     * @param hasFocus
     *            boolean
     * @param row
     *            int
     * @param column
     *            int
     */
    private void setActiveStatusLabel(String activeStatus, JLabel oLabel, JTable table, boolean isSelected,
            boolean hasFocus, int row, int column)
    {
        // column is a view index, looked up in the table's column model to reach the header text.
        TableColumn tblcolumn = table.getColumnModel().getColumn(column);
        oLabel.setOpaque(true);
        oLabel.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        oLabel.setForeground(Color.white);
        oLabel.setBackground(backGroundColor);

        setBackGroundForeGround(oLabel, table, isSelected, row);

        if (hasFocus)
        {
            oLabel.setBorder(UIManager.getBorder("Table.focusCellHighlightBorder"));
        }
        else
        {
            oLabel.setBorder(noFocusBorder);
        }

        // Only a header equal to the localized IF_OPERATOR_STATUS selects the operator mapping;
        // DEV_STATUS, IF_ADMIN_STATUS and every other header use the admin/device mapping.
        if (0 == colator.compare(tblcolumn.getHeaderValue().toString(),
                PerfResourceMgr.getInstance().getResString("DEV_STATUS"))
                || 0 == colator.compare(tblcolumn.getHeaderValue().toString(),
                        PerfResourceMgr.getInstance().getResString("IF_ADMIN_STATUS")))
        {
            setStatusForAdminAndDevice(activeStatus, oLabel);
        }
        else if (0 == colator.compare(tblcolumn.getHeaderValue().toString(),
                PerfResourceMgr.getInstance().getResString("IF_OPERATOR_STATUS")))
        {
            setStatusForOperator(activeStatus, oLabel);
        }
        else
        {
            setStatusForAdminAndDevice(activeStatus, oLabel);
        }
    }

    /**
     * <p>
     * 功能描述: 运行状态设定<p>
     * 
     * @param activeStatus
     *            String
     * @param oLabel
     *            JLabel
     */
    private void setStatusForOperator(String activeStatus, JLabel oLabel)
    {
        // Operator mapping: DEVUP in any case or "3" gives green, and DEVDOWN, "-3" or "-1" gives
        // red; "1" shows UNKNOWN here, while the admin/device mapping shows it as UP.
        if (activeStatus.equalsIgnoreCase(PerfConstants.DEVUP) || activeStatus.equals(String.valueOf(3)))
        {
            oLabel.setText(PerfConstants.DEVUP);
            oLabel.setToolTipText(PerfConstants.DEVUP);
            oLabel.setIcon(new DiamondIcon(Color.green));
        }
        else if (activeStatus.equalsIgnoreCase(PerfConstants.DEVDOWN) || activeStatus.equals(String.valueOf(-3))
                || activeStatus.equals(String.valueOf(-1)))
        {
            oLabel.setText(PerfConstants.DEVDOWN);
            oLabel.setToolTipText(PerfConstants.DEVDOWN);

            oLabel.setIcon(new DiamondIcon(Color.red));
        }
        else
        {
            oLabel.setText(PerfConstants.UNKNOWN);
            oLabel.setToolTipText(PerfConstants.UNKNOWN);
            oLabel.setIcon(new DiamondIcon(Color.GRAY));
        }
    }

    /**
     * <p>
     * 功能描述: 管理状态及设备状态设定<p>
     * 
     * @param activeStatus
     *            String
     * @param oLabel
     *            JLabel
     */
    private void setStatusForAdminAndDevice(String activeStatus, JLabel oLabel)
    {
        // Numeric codes are compared as exact strings, so "1" and "3" match but "01" or " 1" fall
        // to the last branch; both UP and DEVUP text display as UP.
        if (activeStatus.equalsIgnoreCase(PerfConstants.UP) || activeStatus.equals(String.valueOf(3))
                || activeStatus.equalsIgnoreCase(PerfConstants.DEVUP) || activeStatus.equals(String.valueOf(1)))
        {
            oLabel.setText(PerfConstants.UP);
            oLabel.setToolTipText(PerfConstants.UP);
            oLabel.setIcon(new DiamondIcon(Color.green));
        }
        else if (activeStatus.equalsIgnoreCase(PerfConstants.DOWN) || activeStatus.equals(String.valueOf(-3))
                || activeStatus.equalsIgnoreCase(PerfConstants.DEVDOWN) || activeStatus.equals(String.valueOf(6))
                || activeStatus.equals(String.valueOf(-1)))
        {
            oLabel.setText(PerfConstants.DOWN);
            oLabel.setToolTipText(PerfConstants.DOWN);
            oLabel.setIcon(new DiamondIcon(Color.red));
        }
        else
        {
            // A "--" placeholder keeps its text but gets no icon, since the label was just created
            // without one.
            if (activeStatus.equalsIgnoreCase("--"))
            {
                oLabel.setText("--");
                oLabel.setToolTipText("--");
            }
            else
            {
                oLabel.setText(PerfConstants.UNKNOWN);
                oLabel.setToolTipText(PerfConstants.UNKNOWN);
                oLabel.setIcon(new DiamondIcon(Color.GRAY));
            }
        }
    }

    /**
     * <p>
     * 功能描述: 前景背景颜色设定<p>
     * 
     * @param oLabel
     *            JLabel
     * @param table
     *            JTable
     * @param isSelected
     *            boolean
     * @param row
     *            int
     */
    private void setBackGroundForeGround(JLabel oLabel, JTable table, boolean isSelected, int row)
    {
        // Same selection and stripe rule as the renderer's own coloring, applied to the returned
        // label.
        if (isSelected)
        {
            oLabel.setForeground(Color.white);
            oLabel.setBackground(backGroundColor);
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
            }
        }
    }

    /**
     * Diamond icon with selected/unselected state. The icon color is a solid
     * colour specified in the constructor
     */
    public static class DiamondIcon implements Icon
    {
        /**
         * diamond的默认宽度
         */
        private static final int DEFAULT_WIDTH = 10;
        /**
         * diamond的默认高度
         */
        private static final int DEFAULT_HEIGHT = 10;
        private Color oColor;
        /**
         * True fills the diamond; false draws only its outline.
         */
        private boolean bIsSelected;
        private int iWidth;
        private int iHeight;
        /**
         * Vertices are computed once at construction and reused by every paint, so size and shape
         * stay fixed for the icon's life.
         */
        private Polygon oPolygon;

        /**
         * 以默认大小创建实心diamond
         */
        public DiamondIcon(Color color)
        {
            // Filled 10 by 10 diamond.
            this(color, true, DEFAULT_WIDTH, DEFAULT_HEIGHT);
        }

        /**
         * 以指定颜色、选择状态和大小创建diamond
         */
        public DiamondIcon(Color color, boolean selected, int width, int height)
        {
            oColor = color;
            bIsSelected = selected;
            iWidth = width;
            iHeight = height;
            initPolygon();
        }

        /**
         * <p>
         * 功能描述: 初始化菱形多边形<p>
         */
        private void initPolygon()
        {
            oPolygon = new Polygon();
            // Integer halves: width 10 gives vertices (0,5), (5,0), (10,5), (5,10), that is left,
            // top, right, bottom; an odd width such as 7 puts the top and bottom points at x = 3.
            int halfWidth = iWidth / 2;
            int halfHeight = iHeight / 2;

            oPolygon.addPoint(0, halfHeight);
            oPolygon.addPoint(halfWidth, 0);
            oPolygon.addPoint(iWidth, halfHeight);
            oPolygon.addPoint(halfWidth, iHeight);
        }

        /**
         * <p>
         * 功能描述: 获取Icon高度<p>
         * 
         * @return int
         */
        @Override
        public int getIconHeight()
        {
            return iHeight;
        }

        /**
         * <p>
         * 功能描述: 获取Icon宽度<p>
         * 
         * @return int
         */
        @Override
        public int getIconWidth()
        {
            return iWidth;
        }

        /**
         * <p>
         * 功能描述: 绘图 <p>
         * 
         * @param c
         *            Component
         * @param g
         *            Graphics
         * @param x
         *            int
         * @param y
         *            int
         */
        @Override
        public void paintIcon(Component c, Graphics g, int x, int y)
        {
            g.setColor(oColor);
            // Polygon points are relative to the icon origin, so the graphics origin moves to (x,
            // y) before drawing.
            g.translate(x, y);

            if (bIsSelected)
            {
                g.fillPolygon(oPolygon);
            }
            else
            {
                g.drawPolygon(oPolygon);
            }

            // Restores the origin, since the same Graphics goes on to paint the rest of the
            // component.
            g.translate(-x, -y);
        }
    }
}
