// Stand-in for the host framework's UI helper (com.huawei.uflight); not part of the product.
package com.huawei.uflight.util;

import java.awt.Frame;

public final class FrameworkUtilities {
    private FrameworkUtilities() {
    }

    /**
     * The client's main window: the first visible frame, or null when none is shown.
     */
    public static Frame getMainFrame() {
        for (Frame frame : Frame.getFrames()) {
            if (frame.isVisible()) {
                return frame;
            }
        }
        return null;
    }
}
