/*
 * Holds constant pixel sizes, weights, insets, grid values, a divider size and a resize weight for
 * laying out Swing panels and charts.
 */
package com.huawei.pmsutility.common.util;

/**
 * Final with only a private constructor, so the class is neither subclassed nor instantiated and
 * its members are read statically; as compile-time constants their values are inlined into the
 * classes that use them, so changing one needs those classes recompiled.
 */
public final class SwingConstants
{

    /**
     * Legend Panel设定
     */
    public static final int LEGENDPANEL_DIMENSION_WIDTH = 162;
    /**
     * Legend Panel设定
     */
    public static final int LEGENDPANEL_DIMENSION_HEIGHT = 205;
    /**
     * Title Panel设定
     */
    public static final int TITLEPANEL_DIMENSION_WIDTH = 360;
    /**
     * Title Panel设定
     */
    public static final int TITLEPANEL_DIMENSION_HEIGHT = 30;
    /**
     * Label的网格水平权重设定
     */
    public static final double LABLE_GRID_WEIGHTX = 0.5;
    /**
     * Legend Panel的网格水平权重设定
     */
    public static final double LEGENDPANEL_GRID_WEIGHTX = 0.3;

    /**
     * chart面板显示大小设定
     */
    public static final int CHART_PANEL_DIMENSION_WIDTH = 500;

    /**
     * chart面板显示大小设定
     */
    public static final int CHART_PANEL_DIMENSION_HEIGHT = 210;

    /**
     * Inset 间隔，y轴的间隔距离设定
     */
    public static final int INSTES_TOP = 5;

    /**
     * Inset 间隔，x轴的间隔距离设定
     */
    public static final int INSTES_RIGHT = 2;

    /**
     * Grid根据pady的值，垂直方向的间距设定
     */
    public static final int GRID_IPDY = -5;

    /**
     * Grid占据的网格列数值设定
     */
    public static final int GRID_WIDTH = 9;

    /**
     * Grid占据的网格行数值设定
     */
    public static final int GRID_HEIGHT = 4;

    /**
     * Grid的y坐标值设定
     */
    public static final int GRID_Y = 6;

    /**
     * 分隔条的大小
     */
    public static final int DIVIDER_SIZE = 7;

    /**
     * resize时候分隔两个组件的分隔条的resize weight 左右两边的面板在整个面板中同时所占的比例值设定
     */
    public static final double RESIZE_WEIGHT = 0.9;

    /**
     * Grid垂直方向的权重设定
     */
    public static final double GRID_WEIGHTY = 8;

    /**
     * 比较线性图的长度
     */
    public static final int COMPARE_LINE_CHART_WIDTH = 800;

    /**
     * 比较线性图的高度
     */
    public static final int COMPARE_LINE_CHART_HEIGHT = 500;

    /**
     * 线性图的长度
     */
    public static final int LINE_CHART_WIDTH = 1200;

    /**
     * 线性图的高度
     */
    public static final int LINE_CHART_HEIGHT = 400;

    /**
     * 因为不可以实例化而设定private
     */
    private SwingConstants()
    {

    }
}
