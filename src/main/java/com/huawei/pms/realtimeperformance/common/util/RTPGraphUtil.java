/*
 * Keeps two fixed colour palettes and a static index, and hands out colours from the extended
 * palette one after another, so that each new caller gets the next colour in a set order. The
 * index and the session flag are static fields, so every panel or session that calls in shares the
 * same rotation position and the same flag value. getRTPColor reads the palette, moves the shared
 * index forward and skips the null slots between colours. isModifySession and setModifySession
 * only read and write the flag. Because the index is not reset here, the colour a caller gets
 * depends on how many calls came before it in the same run.
 */
package com.huawei.pms.realtimeperformance.common.util;

import java.awt.Color;

/**
 * A utility to access certain particular res. for current session.
 *
 */

public class RTPGraphUtil {

    // resource colors for session instance
    private static final Color[] RTP_COLOR_LIST = new Color[]
            {
                    new Color(Integer.parseInt("67fff2", 16)),
                    new Color(Integer.parseInt("6700cd", 16)),
                    new Color(Integer.parseInt("abcdef", 16)),
                    new Color(Integer.parseInt("cafeba", 16)),
                    new Color(Integer.parseInt("834c25", 16)),
                    new Color(Integer.parseInt("01cc01", 16)),
                    new Color(Integer.parseInt("2d6701", 16)),
                    new Color(Integer.parseInt("6599ff", 16)),
                    new Color(Integer.parseInt("cb99cc", 16)),
                    new Color(Integer.parseInt("fecc9b", 16)),
                    new Color(Integer.parseInt("ff6501", 16)),
                    new Color(Integer.parseInt("7d8500", 16)),
                    new Color(Integer.parseInt("9acc99", 16)),
                    new Color(Integer.parseInt("0000fe", 16)),
                    new Color(Integer.parseInt("b3b3d7", 16)),
                    new Color(Integer.parseInt("003466", 16)),
                    new Color(Integer.parseInt("cccc9a", 16)),
                    new Color(Integer.parseInt("35acb0", 16)),
                    new Color(Integer.parseInt("00638c", 16)),
                    new Color(Integer.parseInt("fdcd01", 16)),
                    new Color(Integer.parseInt("c0c0c0", 16)),
                    new Color(Integer.parseInt("f0ff83", 16))
            };

    // colours sit at even indexes, each followed by a null
    private static final Color[] EXTENDED_COLOR_LIST = new Color[]{
            Color.BLUE, null,
            new Color(102, 51, 102), null,
            new Color(102, 51, 153), null,
            Color.MAGENTA, null,
            Color.RED, null,
            Color.CYAN, null,
            Color.BLACK, null,
            new Color(255, 153, 102), null,
            Color.ORANGE, null,
            Color.GREEN, null,
            new Color(100, 204, 102), null,
            new Color(255, 255, 200), null,
            Color.GRAY, null,
            new Color(153, 200, 102), null,
            new Color(65, 51, 255), null,
            new Color(153, 51, 102), null,
            new Color(204, 153, 0), null,
            new Color(204, 153, 200), null,
            new Color(100, 255, 255), null,
            new Color(102, 51, 204), null,
            new Color(204, 153, 153), null,
            new Color(102, 153, 102), null,
            new Color(102, 204, 153), null,
            new Color(102, 204, 255), null,
            new Color(255, 153, 204), null,
            new Color(204, 153, 255), null,
            new Color(255, 204, 0), null,
            new Color(204, 112, 255), null,
            new Color(153, 0, 204), null,
            new Color(153, 51, 100), null,
            new Color(153, 153, 255), null,
            new Color(153, 204, 0), null,
            new Color(255, 153, 153), null,
            new Color(204, 255, 102), null,
            new Color(204, 65, 65), null,
            new Color(65, 87, 153), null,
            new Color(255, 204, 204), null,
            new Color(255, 255, 0), null,
            new Color(255, 255, 153), null,
            new Color(204, 255, 204), null,
            new Color(153, 153, 0), null,
            new Color(153, 153, 102), null,
            new Color(153, 153, 153), null,
            new Color(153, 204, 102), null,
            new Color(153, 204, 153), null,
            new Color(153, 204, 204), null,
            new Color(153, 204, 255), null,
            new Color(153, 255, 0), null,
            new Color(153, 255, 102), null,
            new Color(153, 255, 153), null,
            new Color(153, 255, 255), null,
            new Color(153, 51, 255), null,
            new Color(153, 102, 0), null,
            new Color(153, 102, 102), null,
            new Color(153, 102, 153), null,
            new Color(153, 102, 255), null,
            new Color(255, 255, 51), null,
            new Color(255, 255, 102), null,
            new Color(102, 153, 0), null,
            new Color(102, 153, 102), null,
            new Color(102, 153, 204), null,
            new Color(102, 153, 255), null,
            new Color(102, 153, 0), null,
            new Color(102, 255, 0), null,
            new Color(102, 255, 102), null,
            new Color(102, 255, 153), null,
            new Color(102, 255, 255), null,
            new Color(204, 204, 0), null,
            new Color(204, 204, 102), null,
            new Color(204, 204, 153), null,
            new Color(204, 204, 204), null,
            new Color(204, 204, 255), null,
            new Color(204, 255, 0), null,
            new Color(102, 0, 0), null,
            new Color(102, 0, 51), null,
            new Color(102, 0, 102), null,
            new Color(102, 0, 204), null,
            new Color(102, 51, 0), null,
            new Color(102, 51, 51), null,
            new Color(102, 102, 51), null,
            new Color(102, 102, 102), null,
            new Color(102, 102, 153), null,
            new Color(102, 102, 204), null,
            new Color(198, 51, 51), null,
            new Color(198, 51, 164), null,
            new Color(68, 198, 0), null,
            new Color(68, 198, 164), null,
            new Color(255, 198, 0), null,
            new Color(164, 51, 68), null,
            new Color(68, 198, 198), null,
            new Color(164, 198, 164), null,
            new Color(164, 68, 198), null,
            new Color(164, 68, 68), null,
            new Color(255, 198, 68), null,
            new Color(68, 198, 68), null,
            new Color(255, 68, 0), null,
            new Color(68, 198, 255), null,
            new Color(198, 0, 68), null,
            new Color(198, 51, 0), null,
            new Color(198, 198, 255), null,
            new Color(198, 68, 0), null,
            new Color(255, 198, 198), null,
            new Color(68, 255, 164), null,
            new Color(68, 255, 198), null,
            new Color(255, 68, 198), null,
            new Color(255, 68, 68), null,
            new Color(255, 255, 0), null,
            new Color(255, 255, 198), null,
            new Color(68, 255, 68), null,
            new Color(198, 198, 0), null,
            new Color(198, 198, 164), null,
            new Color(198, 198, 198), null,
            new Color(198, 68, 164), null,
            new Color(198, 68, 198), null,
            new Color(198, 68, 68), null,
            new Color(198, 68, 255), null,
            new Color(198, 255, 0), null,
            new Color(198, 255, 164), null,
            new Color(198, 255, 198), null,
            new Color(198, 255, 255), null,
            new Color(198, 51, 255), null,
            new Color(198, 164, 0), null,
            new Color(198, 164, 164), null,
            new Color(198, 164, 198), null,
            new Color(198, 164, 255), null,
            new Color(255, 255, 51), null,
            new Color(255, 255, 164), null,
            new Color(164, 198, 0), null,
            new Color(164, 198, 164), null,
            new Color(164, 198, 68), null,
            new Color(164, 198, 255), null,
            new Color(164, 198, 0), null,
            new Color(164, 255, 0), null,
            new Color(164, 255, 164), null,
            new Color(164, 255, 198), null,
            new Color(164, 255, 255), null,
            new Color(68, 68, 0), null,
            new Color(68, 68, 164), null,
            new Color(68, 68, 198), null,
            new Color(68, 68, 68), null,
            new Color(68, 68, 255), null,
            new Color(68, 255, 0), null,
            new Color(164, 0, 0), null,
            new Color(164, 0, 51), null,
            new Color(164, 0, 164), null,
            new Color(164, 0, 68), null,
            new Color(164, 51, 0), null,
            new Color(164, 51, 51), null,
            new Color(164, 164, 51), null,
            new Color(164, 164, 164), null,
            new Color(164, 164, 198), null,
            new Color(164, 164, 68), null,
            new Color(216, 51, 51), null,
            new Color(216, 51, 25), null,
            new Color(123, 216, 0), null,
            new Color(123, 216, 25), null,
            new Color(255, 216, 0), null,
            new Color(25, 51, 123), null,
            new Color(123, 216, 216), null,
            new Color(25, 216, 25), null,
            new Color(25, 123, 216), null,
            new Color(25, 123, 123), null,
            new Color(255, 216, 123), null,
            new Color(123, 216, 123), null,
            new Color(255, 123, 0), null,
            new Color(123, 216, 255), null,
            new Color(216, 0, 123), null,
            new Color(216, 51, 0), null,
            new Color(216, 216, 255), null,
            new Color(216, 123, 0), null,
            new Color(255, 216, 216), null,
            new Color(123, 255, 25), null,
            new Color(123, 255, 216), null,
            new Color(255, 123, 216), null,
            new Color(255, 123, 123), null,
            new Color(255, 255, 0), null,
            new Color(255, 255, 216), null,
            new Color(123, 255, 123), null,
            new Color(216, 216, 0), null,
            new Color(216, 216, 25), null,
            new Color(216, 216, 216), null,
            new Color(216, 123, 25), null,
            new Color(216, 123, 216), null,
            new Color(216, 123, 123), null,
            new Color(216, 123, 255), null,
            new Color(216, 255, 0), null,
            new Color(216, 255, 25), null,
            new Color(216, 255, 216), null,
            new Color(216, 255, 255), null,
            new Color(216, 51, 255), null,
            new Color(216, 25, 0), null,
            new Color(216, 25, 25), null,
            new Color(216, 25, 216), null,
            new Color(216, 25, 255), null,
            new Color(255, 255, 51), null,
            new Color(255, 255, 25), null,
            new Color(25, 216, 0), null,
            new Color(25, 216, 25), null,
            new Color(25, 216, 123), null,
            new Color(25, 216, 255), null,
            new Color(25, 216, 0), null,
            new Color(25, 255, 0), null,
            new Color(25, 255, 25), null,
            new Color(25, 255, 216), null,
            new Color(25, 255, 255), null,
            new Color(123, 123, 0), null,
            new Color(123, 123, 25), null,
            new Color(123, 123, 216), null,
            new Color(123, 123, 123), null,
            new Color(123, 123, 255), null,
            new Color(123, 255, 0), null,
            new Color(25, 0, 0), null,
            new Color(25, 0, 51), null,
            new Color(25, 0, 25), null,
            new Color(25, 0, 123), null,
            new Color(25, 51, 0), null,
            new Color(25, 51, 51), null,
            new Color(25, 25, 51), null,
            new Color(25, 25, 25), null,
            new Color(25, 25, 216), null,
            new Color(25, 25, 123), null
    };

    /**
     * Starts at -1 so the first increment lands on index 0. Being static, the position is shared
     * by every caller and advances on every call.
     */
    private static int randomSeed = -1;

    /**
     * Static flag shared by all callers. This class only stores it and never reads it itself.
     */
    private static boolean isModifySession = false;

    /**
     * Returns the next colour from EXTENDED_COLOR_LIST in a fixed rotation and never returns null.
     * Once all 221 colours have been handed out, they repeat.
     */
    public static Color getRTPColor(int index) {
        // The length counts the null slots too. 221 colours give 442 entries, indexes 0 to 441,
        // with colours only at the even indexes 0 to 440.
        int size = EXTENDED_COLOR_LIST.length;
        // The increment comes before the range check and the parity check, so both of them test
        // the new position and not the one just returned. After any return the index is even, so
        // this step nearly always makes it odd, and the odd branch below then moves it on to the
        // next colour. For example, the first call takes -1 to 0 and returns index 0. The second
        // call takes 0 to 1, the odd branch raises it to 2, and index 2 is returned, so the null
        // at index 1 is passed over.
        randomSeed++;
        // The wrap divides by size - 1 (441 for 442 slots). Once the last colour at index 440 has
        // been returned, the next call makes randomSeed 441, and 441 % 441 gives 0, so the cycle
        // restarts at index 0.
        if (randomSeed > size - 2)
            randomSeed = randomSeed % (size - 1);

        // skip the null entries at odd indexes
        if (randomSeed % 2 != 0) {
            // Moving from an odd index to the next even one means a null slot is never returned.
            // Successive calls step 0, 2, 4 and so on, one colour per call.
            randomSeed = randomSeed + 1;
        }
        // Here randomSeed is even and at most 440 (size - 2), so the entry is always a colour.
        return EXTENDED_COLOR_LIST[randomSeed];
    }


    /**
     * Method isModifySession.
     *
     * @return boolean
     */
    public static boolean isModifySession() {
        // Returns the value last stored by setModifySession, or false if it has never been called.
        // The flag is static, so every caller sees the same value no matter which session or panel
        // set it.
        return isModifySession;
    }

    /**
     * Method setModifySession.
     *
     * @param blnModifySession boolean
     */
    public static void setModifySession(boolean blnModifySession) {
        // Overwrites the shared static flag, so the last call made from any caller decides what
        // isModifySession returns. Setting it has no effect on the colour rotation or on anything
        // else in this class.
        isModifySession = blnModifySession;
    }
}
