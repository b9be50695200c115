/*
 * Checks that View Current Data is enabled for the one-day row and disabled for the one-hour row,
 * then clicks it on the 15-minute row. The click must send the collection request and fill the
 * dialog's value table. popupItem right-clicks a row and waits for the showing menu item with that
 * id. The test waits for the request and the first value row while the dialog is open, and the
 * finally block disposes the dialog even when an assertion fails.
 */
package com.huawei.pms.viewcurrentdata.view;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;
import com.huawei.cmf.slipwindow.slip.SvTable;
import com.huawei.pms.mainmodule.ClientHostFixture;
import com.huawei.pms.monitorconfiguration.common.MonitorClient;
import com.huawei.pms.realtimeperformance.RtpClient;
import com.swimap.iview.commstyle.commini.MenuItem;
import com.swimap.iview.framework.util.FrameworkUtilities;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import javax.swing.JTable;
import javax.swing.MenuSelectionManager;
import javax.swing.SwingUtilities;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;
import org.junit.jupiter.api.extension.Extension;
import org.junit.jupiter.api.extension.RegisterExtension;

/**
 * View Current Data from the instance popup of Monitor Configuration, offered for 15-minute and one-day
 * instances, sends the instance's collection request (0x81B8) for the signed-in user; the progress the server pushes
 * reaches the dialog through TestProgressUpdationListener and the dialog lists the collected values. Answers:
 * src/test/resources/rtp/current, with the instances of src/test/resources/viewcurrentdata (15 min, 1 day, 1 hour).
 */
class ViewCurrentDataJobTest {
    @RegisterExtension
    static final Extension CLIENT = MonitorClient.running("/rtp/current", "/viewcurrentdata");

    @Test
    @Timeout(value = 120, unit = TimeUnit.SECONDS)
    void popupCollectsAndShowsTheCurrentValues() throws Exception {
        SvTable table = MonitorClient.openWindow();
        // Row 1 holds the one-day and row 2 the one-hour instance; both are checked before row 0
        // is used.
        assertTrue(popupItem(table, 1).isEnabled(), "a one-day instance offers its current data");
        assertFalse(popupItem(table, 2).isEnabled(), "a one-hour instance does not");
        MenuItem item = popupItem(table, 0);
        // Counted before the click, so request returns the collection request this click sends and
        // not an earlier one.
        int sent = ClientHostFixture.count(0x81b8);
        // The click is posted rather than called, because it opens a modal dialog whose call would
        // not return until the dialog closed.
        SwingUtilities.invokeLater(item::doClick);
        try {
            JsonNode request = ClientHostFixture.request(0x81b8, sent);
            assertEquals(1, request.get("userID").asInt(), "the signed-in user asks");
            assertEquals("1", request.get("resourceInfoLst").get(0).get("resID").asText());
            assertEquals("NE-1/GE-0/1/1", request.get("resourceInfoLst").get(0).get("resName").asText());
            ViewCurrentDataDlg dlg = RtpClient.window(ViewCurrentDataDlg.class);
            // The table is ready only once it exists and has a row; each cell is read as
            // header=value so a failing assertion shows its column.
            List<String> row = ClientHostFixture.waitFor(() -> ClientHostFixture.onEdt(() -> {
                JTable values = ClientHostFixture.find(dlg, JTable.class);
                if (values == null || values.getRowCount() == 0) {
                    return null;
                }
                List<String> cells = new ArrayList<String>();
                for (int k = 0; k < values.getColumnCount(); k++) {
                    cells.add(values.getColumnName(k) + "=" + values.getValueAt(0, k));
                }
                return cells;
            }));
            // Column 1 is not checked; from column 3 on, each cell holds one collected counter.
            assertEquals("ViewCurrentDataRes=NE-1/GE-0/1/1", row.get(0));
            assertEquals("PERIOD_MINUTES=15 Min", row.get(2));
            assertEquals("[Inbound rate(bit/s)=42.5, Outbound rate(bit/s)=7.25]", row.subList(3, row.size()).toString());
        } finally {
            // The dialog is modal; closing it frees the thread that opened it.
            ClientHostFixture.onEdt(() -> {
                // The dialog is looked up on the desktop pane instead of reusing dlg, so cleanup
                // also runs when the failure came before dlg was found.
                ViewCurrentDataDlg open = ClientHostFixture.find(FrameworkUtilities.getWindowManager().getDesktopPane(),
                        ViewCurrentDataDlg.class);
                if (open != null) {
                    open.dispose();
                }
                return null;
            });
        }
    }

    /** Right-clicks the row of the instance table as the user does and answers the ViewCurrentData item of the popup that shows. */
    private static MenuItem popupItem(SvTable table, int row) throws Exception {
        ClientHostFixture.onEdt(() -> {
            // Any popup left from an earlier right-click is cleared, so the search below finds the
            // menu of this row.
            MenuSelectionManager.defaultManager().clearSelectedPath();
            return null;
        });
        // The y coordinate lands 5 pixels inside the row; with a row height of 20, row 2 gives 2 ×
        // 20 + 5 = 45.
        ClientHostFixture.rightClick(table, MouseEvent.MOUSE_CLICKED, 10, row * table.getRowHeight() + 5);
        return ClientHostFixture.waitFor(() -> ClientHostFixture.onEdt(() -> {
            // The popup can sit in its own window, so every window is searched for a showing item
            // with the id ViewCurrentData.
            for (Window w : Window.getWindows()) {
                for (MenuItem i : ClientHostFixture.findShowing(w, MenuItem.class)) {
                    if ("ViewCurrentData".equals(i.getID())) {
                        return i;
                    }
                }
            }
            return null;
        }));
    }
}
