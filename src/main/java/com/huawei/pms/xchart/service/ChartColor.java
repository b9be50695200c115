/*
 * Holds fixed colour constants for chart drawing as static fields of a class that cannot be
 * instantiated. Two single colours are named by their role as extremes, a short palette of ten
 * colours is visible only inside the class, and one long public palette can be read by any other
 * code. All values are built once, when the JVM first initialises the class, and nothing here
 * changes them afterwards. There are no methods, so callers read the fields directly and pick
 * palette entries by index.
 */
package com.huawei.pms.xchart.service;

import java.awt.Color;

/**
 * Declared final and given only a private constructor, so it acts purely as a holder of constants:
 * it can be neither subclassed nor constructed from outside.
 */
public final class ChartColor {

    /**
     * RGB (0, 0, 0), the same colour as Color.BLACK. Because java.awt.Color is immutable, this one
     * shared instance can be handed to any number of charts without one chart's use affecting
     * another.
     */
    public static final Color MAX_COLOR = new java.awt.Color(0, 0, 0);

    /**
     * RGB (201, 201, 0): equal red and green with no blue. Each Color constructor argument must
     * lie in 0 to 255. A value outside that range throws IllegalArgumentException while the class
     * is being initialised, and every later access to ChartColor then fails too, so keep edits to
     * these literals within range.
     */
    public static final Color MIN_COLOR = new java.awt.Color(201, 201, 0);

    /**
     * Ten colours, eight taken from the java.awt.Color constants and two built from RGB values.
     * Valid indexes run from 0 (gray) to 9, which is (200, 200, 255). The order of the entries
     * fixes which colour each position receives.
     */
    private static final Color[] BITS_COLOR_LIST = new Color[] {
            Color.GRAY,
            Color.BLUE,
            Color.GREEN,
            Color.RED,
            Color.BLACK,
            Color.CYAN,
            Color.ORANGE,
            Color.MAGENTA,
            new java.awt.Color(160, 85, 120),
            new java.awt.Color(200, 200, 255),
    };

    /**
     * Entries alternate between a colour and null, starting with Color.BLUE at index 0 and ending
     * with a null. Colours therefore sit at even indexes and nulls at odd ones, so any reader that
     * indexes the array directly must handle null. For example, index 2 gives (102, 51, 102),
     * index 3 gives null and index 4 gives (102, 51, 153). A caller stepping through with index %
     * length stays in bounds but meets a null on every second step. Some colours repeat: (255,
     * 255, 0) and (255, 255, 51) each appear more than once, so distinct positions do not
     * guarantee distinct colours. When inserting or removing an entry, keep the colour/null
     * pairing, or every later colour moves to the other parity.
     */
    public static final Color[] EXTENDED_COLOR_LIST = new java.awt.Color[] {
        java.awt.Color.BLUE, null, new java.awt.Color(102, 51, 102), null, new java.awt.Color(102, 51, 153), null,
        java.awt.Color.MAGENTA, null, java.awt.Color.RED, null, java.awt.Color.CYAN, null, java.awt.Color.BLACK, null,
        new java.awt.Color(255, 153, 102), null, java.awt.Color.ORANGE, null, java.awt.Color.GREEN, null,
        new java.awt.Color(255, 204, 102), null, new java.awt.Color(153, 0, 0), null, java.awt.Color.GRAY, null,
        new java.awt.Color(153, 0, 102), null, new java.awt.Color(153, 51, 51), null, new java.awt.Color(153, 51, 102),
        null, new java.awt.Color(204, 153, 0), null, new java.awt.Color(204, 153, 102), null,
        new java.awt.Color(255, 153, 0), null, new java.awt.Color(102, 51, 204), null, new java.awt.Color(204, 153, 153),
        null, new java.awt.Color(102, 153, 102), null, new java.awt.Color(102, 204, 153), null,
        new java.awt.Color(102, 204, 204), null, new java.awt.Color(255, 153, 204), null,
        new java.awt.Color(204, 153, 204), null, new java.awt.Color(255, 204, 0), null, new java.awt.Color(204, 153, 255),
        null, new java.awt.Color(153, 0, 204), null, new java.awt.Color(153, 51, 0), null,
        new java.awt.Color(153, 153, 255), null, new java.awt.Color(153, 204, 0), null, new java.awt.Color(255, 153, 153),
        null, new java.awt.Color(204, 255, 102), null, new java.awt.Color(204, 255, 153), null,
        new java.awt.Color(255, 204, 153), null, new java.awt.Color(255, 204, 204), null, new java.awt.Color(255, 255, 0),
        null, new java.awt.Color(255, 255, 153), null, new java.awt.Color(204, 255, 204), null,
        new java.awt.Color(153, 153, 0), null, new java.awt.Color(153, 153, 102), null, new java.awt.Color(153, 153, 153),
        null, new java.awt.Color(153, 204, 102), null, new java.awt.Color(153, 204, 153), null,
        new java.awt.Color(153, 204, 204), null, new java.awt.Color(153, 204, 255), null, new java.awt.Color(153, 255, 0),
        null, new java.awt.Color(153, 255, 102), null, new java.awt.Color(153, 255, 153), null,
        new java.awt.Color(153, 255, 255), null, new java.awt.Color(153, 51, 255), null, new java.awt.Color(153, 102, 0),
        null, new java.awt.Color(153, 102, 102), null, new java.awt.Color(153, 102, 153), null,
        new java.awt.Color(153, 102, 255), null, new java.awt.Color(255, 255, 51), null, new java.awt.Color(255, 255, 102),
        null, new java.awt.Color(102, 153, 0), null, new java.awt.Color(102, 153, 102), null,
        new java.awt.Color(102, 153, 204), null, new java.awt.Color(102, 153, 255), null, new java.awt.Color(102, 153, 0),
        null, new java.awt.Color(102, 255, 0), null, new java.awt.Color(102, 255, 102), null,
        new java.awt.Color(102, 255, 153), null, new java.awt.Color(102, 255, 255), null, new java.awt.Color(204, 204, 0),
        null, new java.awt.Color(204, 204, 102), null, new java.awt.Color(204, 204, 153), null,
        new java.awt.Color(204, 204, 204), null, new java.awt.Color(204, 204, 255), null, new java.awt.Color(204, 255, 0),
        null, new java.awt.Color(102, 0, 0), null, new java.awt.Color(102, 0, 51), null, new java.awt.Color(102, 0, 102),
        null, new java.awt.Color(102, 0, 204), null, new java.awt.Color(102, 51, 0), null, new java.awt.Color(102, 51, 51),
        null,
        new java.awt.Color(102, 102, 51), null, new java.awt.Color(102, 102, 102), null, new java.awt.Color(102, 102, 153),
        null, new java.awt.Color(102, 102, 204), null, new java.awt.Color(198, 51, 51), null,
        new java.awt.Color(198, 51, 164), null, new java.awt.Color(68, 198, 0), null, new java.awt.Color(68, 198, 164), null,
        new java.awt.Color(255, 198, 0), null, new java.awt.Color(164, 51, 68), null, new java.awt.Color(68, 198, 198), null,
        new java.awt.Color(164, 198, 164), null, new java.awt.Color(164, 68, 198), null, new java.awt.Color(164, 68, 68),
        null,
        new java.awt.Color(255, 198, 68), null, new java.awt.Color(68, 198, 68), null, new java.awt.Color(255, 68, 0), null,
        new java.awt.Color(68, 198, 255), null, new java.awt.Color(198, 0, 68), null, new java.awt.Color(198, 51, 0), null,
        new java.awt.Color(198, 198, 255), null, new java.awt.Color(198, 68, 0), null, new java.awt.Color(255, 198, 198),
        null,
        new java.awt.Color(68, 255, 164), null, new java.awt.Color(68, 255, 198), null, new java.awt.Color(255, 68, 198),
        null,
        new java.awt.Color(255, 68, 68), null, new java.awt.Color(255, 255, 0), null, new java.awt.Color(255, 255, 198),
        null,
        new java.awt.Color(68, 255, 68), null, new java.awt.Color(198, 198, 0), null, new java.awt.Color(198, 198, 164),
        null,
        new java.awt.Color(198, 198, 198), null, new java.awt.Color(198, 68, 164), null, new java.awt.Color(198, 68, 198),
        null,
        new java.awt.Color(198, 68, 68), null, new java.awt.Color(198, 68, 255), null, new java.awt.Color(198, 255, 0),
        null,
        new java.awt.Color(198, 255, 164), null, new java.awt.Color(198, 255, 198), null, new java.awt.Color(198, 255, 255),
        null,
        new java.awt.Color(198, 51, 255), null, new java.awt.Color(198, 164, 0), null, new java.awt.Color(198, 164, 164),
        null,
        new java.awt.Color(198, 164, 198), null, new java.awt.Color(198, 164, 255), null, new java.awt.Color(255, 255, 51),
        null,
        new java.awt.Color(255, 255, 164), null, new java.awt.Color(164, 198, 0), null, new java.awt.Color(164, 198, 164),
        null,
        new java.awt.Color(164, 198, 68), null, new java.awt.Color(164, 198, 255), null, new java.awt.Color(164, 198, 0),
        null,
        new java.awt.Color(164, 255, 0), null, new java.awt.Color(164, 255, 164), null, new java.awt.Color(164, 255, 198),
        null,
        new java.awt.Color(164, 255, 255), null, new java.awt.Color(68, 68, 0), null, new java.awt.Color(68, 68, 164), null,
        new java.awt.Color(68, 68, 198), null, new java.awt.Color(68, 68, 68), null, new java.awt.Color(68, 68, 255), null,
        new java.awt.Color(68, 255, 0), null, new java.awt.Color(164, 0, 0), null, new java.awt.Color(164, 0, 51), null,
        new java.awt.Color(164, 0, 164), null, new java.awt.Color(164, 0, 68), null, new java.awt.Color(164, 51, 0), null,
        new java.awt.Color(164, 51, 51), null, new java.awt.Color(164, 164, 51), null, new java.awt.Color(164, 164, 164),
        null,
        new java.awt.Color(164, 164, 198), null, new java.awt.Color(164, 164, 68), null, new java.awt.Color(216, 51, 51),
        null,
        new java.awt.Color(216, 51, 25), null, new java.awt.Color(123, 216, 0), null, new java.awt.Color(123, 216, 25), null,
        new java.awt.Color(255, 216, 0), null, new java.awt.Color(25, 51, 123), null, new java.awt.Color(123, 216, 216), null,
        new java.awt.Color(25, 216, 25), null, new java.awt.Color(25, 123, 216), null, new java.awt.Color(25, 123, 123),
        null,
        new java.awt.Color(255, 216, 123), null, new java.awt.Color(123, 216, 123), null, new java.awt.Color(255, 123, 0),
        null,
        new java.awt.Color(123, 216, 255), null, new java.awt.Color(216, 0, 123), null, new java.awt.Color(216, 51, 0), null,
        new java.awt.Color(216, 216, 255), null, new java.awt.Color(216, 123, 0), null, new java.awt.Color(255, 216, 216),
        null,
        new java.awt.Color(123, 255, 25), null, new java.awt.Color(123, 255, 216), null, new java.awt.Color(255, 123, 216),
        null,
        new java.awt.Color(255, 123, 123), null, new java.awt.Color(255, 255, 0), null, new java.awt.Color(255, 255, 216),
        null,
        new java.awt.Color(123, 255, 123), null, new java.awt.Color(216, 216, 0), null, new java.awt.Color(216, 216, 25),
        null,
        new java.awt.Color(216, 216, 216), null, new java.awt.Color(216, 123, 25), null, new java.awt.Color(216, 123, 216),
        null,
        new java.awt.Color(216, 123, 123), null, new java.awt.Color(216, 123, 255), null, new java.awt.Color(216, 255, 0),
        null,
        new java.awt.Color(216, 255, 25), null, new java.awt.Color(216, 255, 216), null, new java.awt.Color(216, 255, 255),
        null,
        new java.awt.Color(216, 51, 255), null, new java.awt.Color(216, 25, 0), null, new java.awt.Color(216, 25, 25), null,
        new java.awt.Color(216, 25, 216), null, new java.awt.Color(216, 25, 255), null, new java.awt.Color(255, 255, 51),
        null,
        new java.awt.Color(255, 255, 25), null, new java.awt.Color(25, 216, 0), null, new java.awt.Color(25, 216, 25), null,
        new java.awt.Color(25, 216, 123), null, new java.awt.Color(25, 216, 255), null, new java.awt.Color(25, 216, 0), null,
        new java.awt.Color(25, 255, 0), null, new java.awt.Color(25, 255, 25), null, new java.awt.Color(25, 255, 216), null,
        new java.awt.Color(25, 255, 255), null, new java.awt.Color(123, 123, 0), null, new java.awt.Color(123, 123, 25),
        null,
        new java.awt.Color(123, 123, 216), null, new java.awt.Color(123, 123, 123), null, new java.awt.Color(123, 123, 255),
        null,
        new java.awt.Color(123, 255, 0), null, new java.awt.Color(25, 0, 0), null, new java.awt.Color(25, 0, 51), null,
        new java.awt.Color(25, 0, 25), null, new java.awt.Color(25, 0, 123), null, new java.awt.Color(25, 51, 0), null,
        new java.awt.Color(25, 51, 51), null, new java.awt.Color(25, 25, 51), null, new java.awt.Color(25, 25, 25), null,
        new java.awt.Color(25, 25, 216), null, new java.awt.Color(25, 25, 123), null
};


    /**
     * Private and empty, so nothing outside the class can create an instance; all access goes
     * through the static fields.
     */
    private ChartColor()  {

    }

}
