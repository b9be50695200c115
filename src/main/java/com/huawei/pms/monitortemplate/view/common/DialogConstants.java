/*
 * Holds the shared size, weight and count constants used to lay out template dialogs; the private
 * constructor prevents instances, so they are read only as static fields.
 */
package com.huawei.pms.monitortemplate.view.common;

public final class DialogConstants
{
    public static final int WIDTH = 85;
    public static final int HEIGHT = 21;
    public static final int SAVE_AS_BUTTON_WIDTH = 95;
    public static final int SAVE_AS_BUTTON_HEIGHT = 20;
    public static final double WEIGHT_X = 0.25;
    public static final int NUM_TWO=2;
    public static final int NUM_THREE = 3;
    public static final int NUM_FOUR = 4;
    public static final int NUM_TEN = 10;
    public static final int ORIGIN_VALUE = -1;

    private DialogConstants()
    {
    }

}
