/*
 * Stores one color per combination of indicator id, feature flag and logic id in a map keyed by
 * ColorKey. setColor overwrites any earlier color, and getColor returns null when none is stored.
 */
package com.huawei.pms.dq.view.graph.legend;

import java.awt.Color;
import java.util.HashMap;

public class ColorInfo
{
    private HashMap<ColorKey, Color> hmColorInfo = new HashMap<ColorKey, Color>();

    public void setColor(int indiid, int featureSupported, int logicid, Color color)
    {
        ColorKey key = new ColorKey(indiid, featureSupported, logicid);
        hmColorInfo.put(key, color);
    }

    public Color getColor(int indiId, int featureSupported, int logicId)
    {
        ColorKey key = new ColorKey(indiId, featureSupported, logicId);
        return hmColorInfo.get(key);
    }

    public void clearColorMap()
    {
        hmColorInfo.clear();
    }
}
