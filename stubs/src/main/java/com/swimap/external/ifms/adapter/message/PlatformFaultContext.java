/*
 * Stand-in for the host class com.swimap.external.ifms.adapter.message.PlatformFaultContext (client framework, not available here): the fault (alarm) service; this host has no alarm store, so its windows list the query they were opened with.
 * Written from the client's callers; not part of the product.
 */
package com.swimap.external.ifms.adapter.message;

import com.swimap.iview.framework.util.FrameworkUtilities;
import com.swimap.iview.framework.windowmanagement.ExtendWindow;
import java.util.Arrays;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

public class PlatformFaultContext {
    public void openAlarmEventBrowseWindow(String title, int type, FaultQueryCondition condition) {
        StringBuilder text = new StringBuilder("Alarm query (type ").append(type).append(")\n");
        text.append("Resources: ").append(Arrays.toString(condition.getFDNList())).append('\n');
        text.append("Fields: ").append(Arrays.toString(condition.getPara())).append('\n');
        text.append("Severities: ").append(Arrays.toString(condition.getSeverity())).append('\n');
        showAlarmWindow(title, text.toString());
    }

    /** Opens an alarm window listing the query it was opened with. */
    public static void showAlarmWindow(String title, String text) {
        System.out.println("[fault] " + title + ": " + text);
        ExtendWindow window = new ExtendWindow();
        window.setTitle(title);
        window.getContentPane().add(new JScrollPane(new JTextArea(text)));
        FrameworkUtilities.getWindowManager().registerWindowEX(window);
    }
}
