package com.huawei.pms.viewcurrentdata.view;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.fasterxml.jackson.databind.JsonNode;
import com.huawei.cmf.slipwindow.slip.SvTable;
import com.huawei.pms.mainmodule.ClientHostFixture;
import com.huawei.pms.monitorconfiguration.common.MonitorClient;
import com.huawei.pms.realtimeperformance.RtpClient;
import com.swimap.iview.framework.util.FrameworkUtilities;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import javax.swing.JTable;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

/**
 * C24: View Current Data from the instance popup of Monitor Configuration sends the instance's
 * collection request (0x81B8); the progress the server pushes reaches the dialog through
 * TestProgressUpdationListener and the dialog lists the collected values. Answers once the window
 * shows its rows: src/test/resources/rtp/current.
 */
class ViewCurrentDataJobTest {
    @BeforeAll
    static void start() throws Exception {
        MonitorClient.open();
    }

    @AfterAll
    static void stop() throws Exception {
        MonitorClient.close();
    }

    @Test
    @Timeout(value = 120, unit = TimeUnit.SECONDS)
    void popupCollectsAndShowsTheCurrentValues() throws Exception {
        SvTable table = MonitorClient.openWindow();
        ClientHostFixture.answerWith("/rtp/current");
        ClientHostFixture.onEdt(() -> {
            table.setRowSelectionInterval(0, 0);
            return null;
        });
        int sent = ClientHostFixture.requests(0x81b8).size();
        MonitorClient.choosePopupItem(table, "ViewCurrentData");
        try {
            JsonNode request = ClientHostFixture.request(0x81b8, sent);
            assertEquals("1", request.get("resourceInfoLst").get(0).get("resID").asText());
            assertEquals("NE-1/GE-0/1/1", request.get("resourceInfoLst").get(0).get("resName").asText());
            ViewCurrentDataDlg dlg = RtpClient.window(ViewCurrentDataDlg.class);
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
            assertEquals("ViewCurrentDataRes=NE-1/GE-0/1/1", row.get(0));
            assertEquals("PERIOD_MINUTES=15 Min", row.get(2));
            assertEquals("[Inbound rate(bit/s)=42.5, Outbound rate(bit/s)=7.25]", row.subList(3, row.size()).toString());
        } finally {
            // The dialog is modal; closing it frees the thread that opened it.
            ClientHostFixture.onEdt(() -> {
                ViewCurrentDataDlg open = ClientHostFixture.find(FrameworkUtilities.getWindowManager().getDesktopPane(),
                        ViewCurrentDataDlg.class);
                if (open != null) {
                    open.dispose();
                }
                return null;
            });
        }
    }
}
