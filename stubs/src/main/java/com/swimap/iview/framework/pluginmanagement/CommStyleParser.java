/*
 * Stand-in for the host class com.swimap.iview.framework.pluginmanagement.CommStyleParser (client framework, not available here): reads the user's style files.
 * Written from the client's callers; not part of the product.
 */
package com.swimap.iview.framework.pluginmanagement;

import com.swimap.iview.commstyle.commini.CommStyleInfo;
import com.swimap.iview.commstyle.commini.CommStyleManager;

public class CommStyleParser {
    public CommStyleInfo getUserCommStyleInfo(String file) {
        return CommStyleManager.getInstance().getCommonStyleFile(file);
    }
}
