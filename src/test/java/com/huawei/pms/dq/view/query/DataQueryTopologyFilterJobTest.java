/*
 * Checks that typing part of an IP address into the topology selection dialog's filter narrows the
 * device tree to the matching device. The network file is handed to the client through a system
 * property for the whole class and cleared afterwards. The test reaches the dialog through the
 * query dialog's advanced settings, then polls the dialog's tree on the event thread until the
 * filter's result appears.
 */
package com.huawei.pms.dq.view.query;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.huawei.pms.historydata.DataQueryClient;
import com.huawei.pms.mainmodule.ClientHostFixture;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import javax.swing.JTree;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;
import org.junit.jupiter.api.extension.ExtendWith;

/**
 * The devices of the physical topology that the advanced settings of the query dialog offer, filtered as the user
 * types, on the network of src/test/resources/dataquery/topo/network.json.
 */
@ExtendWith(DataQueryClient.class)
class DataQueryTopologyFilterJobTest {
    @BeforeAll
    static void useNetwork() throws Exception {
        // getResource returns null when the file is absent, so the setup then fails with a
        // NullPointerException instead of running the tests against some other network.
        System.setProperty("host.network",
                new File(DataQueryTopologyFilterJobTest.class.getResource("/dataquery/topo/network.json").toURI()).getAbsolutePath());
    }

    @AfterAll
    static void dropNetwork() {
        System.clearProperty("host.network");
    }

    @Test
    @Timeout(value = 120, unit = TimeUnit.SECONDS)
    void partOfADevicesIpFindsTheDevice() throws Exception {
        DataQueryClient.openQueryDialog();
        ClientHostFixture.click("ResourcePanel_m_AdvancedButton");
        ClientHostFixture.click("AdvanceSettingPanel_m_TopoSelectBtn");
        TopoSelectDialog topology = ClientHostFixture.shown(TopoSelectDialog.class);
        DataQueryClient.type("TopoSelectDialog_m_QueryFilterTextField", "10.3.");
        ClientHostFixture.click("TopoSelectDialog_m_QueryTopoButton");
        // Polled because the filter answers later; returning null keeps waitFor trying until more
        // than one row shows, since a lone root row means no result yet.
        List<String> devices = ClientHostFixture.waitFor(() -> ClientHostFixture.onEdt(() -> {
            List<String> rows = new ArrayList<String>();
            JTree tree = ClientHostFixture.findShowing(topology, JTree.class).get(0);
            // getRowCount is read again on every pass, so rows added by an expansion are reached
            // and expanded too, opening nested levels in one sweep.
            for (int r = 0; r < tree.getRowCount(); r++) {
                tree.expandRow(r);
            }
            for (int r = 0; r < tree.getRowCount(); r++) {
                rows.add(String.valueOf(tree.getPathForRow(r).getLastPathComponent()));
            }
            return rows.size() > 1 ? rows : null;
        }));
        // The matching device is expected as the deepest, last row; the row list goes into the
        // message so a failure shows what the tree held.
        assertEquals("NE-B", devices.get(devices.size() - 1), "the device whose IP holds the text: " + devices);
    }
}
