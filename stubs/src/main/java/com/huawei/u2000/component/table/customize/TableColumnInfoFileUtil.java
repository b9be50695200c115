/*
 * Stand-in for the host class com.huawei.u2000.component.table.customize.TableColumnInfoFileUtil (client framework, not available here): where column settings live.
 * Written from the client's callers; not part of the product.
 */
package com.huawei.u2000.component.table.customize;

import java.util.Locale;

public final class TableColumnInfoFileUtil {
    /** The language folder of the settings, such as en_US. */
    public static final String LANGUAGEID = Locale.getDefault().toString();

    private TableColumnInfoFileUtil() {
    }
}
