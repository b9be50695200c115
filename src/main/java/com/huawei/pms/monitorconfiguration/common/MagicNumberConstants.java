package com.huawei.pms.monitorconfiguration.common;

/**
 * This Class is declared to hold magic numbers in view code.
 *
 */
public final class MagicNumberConstants {
    /**
     * INSETS_TOP_TWELVE - For adding margin in top.
     */
    public static final int INSETS_TOP_TWELVE = 12;
    /**
     * INSETS_BOTTOM_TWELVE - For adding margin at the bottom.
     */
    public static final int INSETS_BOTTOM_TWELVE = 12;
    /**
     * INSETS_LEFT_TWELVE - For adding margin at the left.
     */
    public static final int INSETS_LEFT_TWELVE = 12;
    /**
     * INSETS_RIGHT_TWELVE - For adding margin at right side.
     */
    public static final int INSETS_RIGHT_TWELVE = 12;
    /** 
     * INSETS_RIGHT_FOUR - For adding margin at the right side of the component.
     */
    public static final int INSETS_RIGHT_FOUR = 4;
    /** 
     * GRIDX_TWO
     */
    public static final int GRIDX_TWO = 2;
    
    /** 
     * GRIDX_THREE
     */
    public static final int GRIDX_THREE = 3;

    /** 
     * GRIDX_FOUR
     */
    public static final int GRIDX_FOUR = 4;

    /** 
     * GRIDX_FIVE
     */
    public static final int GRIDX_FIVE = 5;

    /** 
     * WIDTH_EIGHTY
     */
    public static final int WIDTH_EIGHTY = 80;

    /** 
     * WIDTH_EIGHTY_FIVE
     */
    public static final int WIDTH_EIGHTY_FIVE = 85;

    /** 
     * WIDTH_ONE_HUNDRED
     */
    public static final int WIDTH_ONE_HUNDRED = 100;

    /** 
     * WIDTH_ONE_HUNDRED_TWENTY
     */
    public static final int WIDTH_ONE_HUNDRED_TWENTY = 120;

    /** 
     * HEIGHT_FIVE
     */
    public static final int HEIGHT_FIVE = 5;

    /** 
     * HEIGHT_TWENTY_ONE
     */
    public static final int HEIGHT_TWENTY_ONE = 21;

    /**
     * Constructor declared to avoid instantiation.
     */
    private MagicNumberConstants() {

    }
}
