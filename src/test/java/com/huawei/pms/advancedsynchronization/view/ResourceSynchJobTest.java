package com.huawei.pms.advancedsynchronization.view;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;
import com.huawei.cmf.slipwindow.slip.SvTable;
import com.huawei.pms.mainmodule.ClientRestScreens;
import com.huawei.pms.monitorconfiguration.common.MonitorClient;
import java.util.List;
import java.util.concurrent.TimeUnit;
import javax.swing.JOptionPane;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

/** C25: the selected instances synchronised from the instance popup (0xD33D) and the server's notification (0xD333). */
class ResourceSynchJobTest {
    @BeforeEach
    void start() throws Exception {
        ClientRestScreens.useData();
    }

    @AfterEach
    void restore() throws Exception {
        ClientRestScreens.restoreData();
    }

    @Test
    @Timeout(value = 60, unit = TimeUnit.SECONDS)
    void synchronisesTheSelectedInstancesAndAgainFromTheWindow() throws Exception {
        SvTable instances = MonitorClient.openWindow();
        ClientRestScreens.onEdt(() -> {
            instances.setRowSelectionInterval(0, 1);
            return null;
        });
        MonitorClient.choosePopupItem(instances, "SynResourcePopupMenu");
        PerfResourceSynchFrame frame = ClientRestScreens.window(PerfResourceSynchFrame.class);
        JsonNode sent = ClientRestScreens.waitFor(() -> ClientRestScreens.last(0xd33d));
        assertEquals("[0,1]", sent.get("rowNumList").toString());
        assertEquals(1001, sent.get("resType").asInt());
        assertEquals(1, sent.get("userID").asInt());
        assertTrue(sent.get("taskID").isNull());
        PerfResSynchExtendedTable table = ClientRestScreens.onEdt(() -> ClientRestScreens.find(frame, PerfResSynchExtendedTable.class));
        assertTrue(String.valueOf(ClientRestScreens.onEdt(() -> table.getValueAt(0, 1))).startsWith("SynchTask"));
        // The server's notification (0xD333) for the task id it answered finishes the row.
        waitForSuccess(table);
        assertEquals("100", String.valueOf(ClientRestScreens.onEdt(() -> table.getValueAt(0, 3))));

        // Synchronising the finished row again names the server's task.
        ClientRestScreens.click(frame, "SYNCHRONIZE_BUTTON");
        List<JsonNode> again = ClientRestScreens.waitFor(() -> {
            List<JsonNode> list = ClientRestScreens.requests(0xd33d);
            return list.size() == 2 ? list : null;
        });
        assertEquals(61, again.get(1).get("taskID").asInt());
        waitForSuccess(table);
        // Closing the window tells the server to drop the task's reports (0xD33B).
        assertTrue(ClientRestScreens.onEdt(() -> frame.closeWindow()));
        assertEquals("[61]", ClientRestScreens.last(0xd33b).toString());
    }

    @Test
    @Timeout(value = 60, unit = TimeUnit.SECONDS)
    void nothingIsSynchronisedWithoutASelectedInstance() throws Exception {
        SvTable instances = MonitorClient.openWindow();
        ClientRestScreens.onEdt(() -> {
            instances.clearSelection();
            return null;
        });
        int sent = ClientRestScreens.requests(0xd33d).size();
        MonitorClient.choosePopupItem(instances, "SynResourcePopupMenu");
        assertEquals("NO_RESOURCE_SELECTED_FOR_SYNCH", ClientRestScreens.answerOptionPane(JOptionPane.OK_OPTION));
        assertEquals(sent, ClientRestScreens.requests(0xd33d).size());
    }

    private static void waitForSuccess(PerfResSynchExtendedTable table) throws Exception {
        ClientRestScreens.waitFor(() -> ClientRestScreens.onEdt(() -> "Success".equals(table.getValueAt(0, 6)) ? Boolean.TRUE : null));
    }
}
