/*
 * Stand-in for the host class com.swimap.external.sf.color.IColorSettingModule (client framework, not available here): the colour settings service (host service "com.swimap.color").
 * Written from the client's callers; not part of the product.
 */
package com.swimap.external.sf.color;

import java.awt.Color;

public interface IColorSettingModule {
    ColorSetting getColor(String key);

    /** A configured colour. */
    final class ColorSetting {
        private final Color color;

        public ColorSetting(Color color) {
            this.color = color;
        }

        public Color getColor() {
            return color;
        }
    }
}
