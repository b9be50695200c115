package com.huawei.pms.defaultplugin.common;

import com.huawei.pms.common.view.PerfComboBoxRender;

/**
 * Draws the list of selected NEs and resources of the plugin panels: the item's text, with the
 * text as tool tip.
 *
 * @param <T> type of the items
 */
public class PDTRenderer<T> extends PerfComboBoxRender<T> {
}
