/*
 * Creates instances through the test-path plugin. The test searches the device filter with no
 * criteria, adds two devices and generates the paths between them, one per direction. It passes
 * the template and SLA steps with their defaults, creates, and checks both path resources and
 * their attributes in the request. It then waits for two successes and for the dialog to close.
 * attributes turns the chosen extended attributes of a resource into map text in a fixed order.
 */
package com.huawei.pms.monitorconfiguration.view;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.fasterxml.jackson.databind.JsonNode;
import com.huawei.pms.mainmodule.ClientHostFixture;
import com.huawei.pms.monitorconfiguration.common.MonitorClient;
import com.huawei.pms.monitorconfiguration.view.slapara.LinkAndSLAPanel;
import com.huawei.pms.testpathplugin.view.DeviceFilterDialog;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import javax.swing.JTable;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;
import org.junit.jupiter.api.extension.Extension;
import org.junit.jupiter.api.extension.RegisterExtension;

/**
 * Instance creation through the test-path plugin: New from the instance table's right-click menu for a test-path type, two
 * devices from the plugin's device list, the paths generated between them (full mesh), a template and the SLA
 * parameters, then the progress the server pushes.
 */
class CreateTestPathInstanceTest {
    @RegisterExtension
    static final Extension CLIENT = MonitorClient.running("create", "path", "testpath");

    @Test
    @Timeout(value = 120, unit = TimeUnit.SECONDS)
    void createSendsThePathsBetweenTheChosenDevices() throws Exception {
        InstanceCreateDialog dialog = MonitorClient.openDialog(0, 0, "NewPopupMenu", InstanceCreateDialog.class);
        // The device plugin asks for a filter first; searching with none lists the devices.
        DeviceFilterDialog filter = ClientHostFixture.waitForShown(ClientHostFixture.desktop(), DeviceFilterDialog.class);
        ClientHostFixture.press(filter, "PMS_TESTFILTERDIALOG_searchButton");
        // The null check lets the probe run before the table exists; it returns the table once at
        // least two devices are listed.
        JTable devices = ClientHostFixture.waitFor(() -> ClientHostFixture.onEdt(() -> {
            JTable t = ClientHostFixture.named(dialog, JTable.class, "PMS_TESTRESOURCESELECTIONPANEL_m_resTable");
            return t != null && t.getRowCount() >= 2 ? t : null;
        }));
        // Rows 0 and 1 are selected, and the selected table must then hold both.
        ClientHostFixture.selectRows(devices, 0, 1);
        ClientHostFixture.press(dialog, "PMS_TESTRESOURCESELECTIONPANEL_m_addOneButton");
        ClientHostFixture.waitFor(() -> ClientHostFixture.onEdt(() -> ClientHostFixture.named(dialog, JTable.class,
                "PMS_TESTRESOURCESELECTIONPANEL_m_selectedTable").getRowCount() == 2 ? true : null));
        ClientHostFixture.press(dialog, "PMS_INSTEANCECREATEDIALOG_nextButton");
        ClientHostFixture.press(dialog, "GENERATESELECTTESTPANEL_m_GenerateBtn");
        List<String> paths = ClientHostFixture.waitFor(() -> ClientHostFixture.onEdt(() -> {
            JTable t = ClientHostFixture.named(dialog, JTable.class, "GENERATESELECTTESTPANEL_m_GeneratedTestTable");
            List<String> rows = new ArrayList<String>();
            for (int r = 0; t != null && r < t.getRowCount(); r++) {
                // Columns 2 and 3 are joined with '>'; two devices give 2 × 1 = 2 paths, one in
                // each direction.
                rows.add(t.getValueAt(r, 2) + ">" + t.getValueAt(r, 3));
            }
            // An empty list becomes null so waitFor retries until generation has filled the table.
            return rows.isEmpty() ? null : rows;
        }));
        assertEquals("[NE-1>NE-2, NE-2>NE-1]", paths.toString());
        ClientHostFixture.press(dialog, "PMS_INSTEANCECREATEDIALOG_nextButton");
        ClientHostFixture.waitForShown(dialog, SelectTemplatePanel.class);
        // The template and SLA steps are passed with their defaults; the template id checked below
        // comes from that default.
        ClientHostFixture.press(dialog, "PMS_INSTEANCECREATEDIALOG_nextButton");
        ClientHostFixture.waitForShown(dialog, LinkAndSLAPanel.class);
        ClientHostFixture.press(dialog, "PMS_INSTEANCECREATEDIALOG_nextButton");
        ClientHostFixture.waitForShown(dialog, ScheduleTimePanel.class);
        int creates = ClientHostFixture.requests(0x7E30).size();
        ClientHostFixture.press(dialog, "PMS_INSTEANCECREATEDIALOG_nextButton");

        JsonNode create = MonitorClient.nextRequest(0x7E30, creates);
        assertEquals(2, create.get("resourceInfoLst").size());
        JsonNode first = create.get("resourceInfoLst").get(0);
        assertEquals(1, first.get("neID").asInt());
        // The second path is the first one reversed: source name NE-2, and the two addresses
        // swapped.
        assertEquals("{SRC_DEV_NAME=NE-1, SRC_IP_V4=10.0.0.1, DST_IP_V4=10.0.0.2}", attributes(first, "SRC_DEV_NAME", "SRC_IP_V4", "DST_IP_V4"));
        assertEquals("{SRC_DEV_NAME=NE-2, SRC_IP_V4=10.0.0.2, DST_IP_V4=10.0.0.1}",
                attributes(create.get("resourceInfoLst").get(1), "SRC_DEV_NAME", "SRC_IP_V4", "DST_IP_V4"));
        assertEquals(7, create.get("tmplInfoList").get(0).get("tmplID").asInt());
        // Two successes, one per generated path.
        ClientHostFixture.waitForLabel(dialog, "PROGRESS_SUCCESS_COUNT:2");
        ClientHostFixture.press(dialog, "PMS_INSTEANCECREATEDIALOG_m_finishButton");
        ClientHostFixture.waitClosed(dialog);
    }

    /** The resource's extended attributes with the names, in that order. */
    private static String attributes(JsonNode resource, String... names) {
        // The outer loop runs over names, so the map follows the asked order rather than the
        // list's order. A name listed twice keeps its last value, and names not found are left
        // out. LinkedHashMap's text gives "{name=value, ...}".
        java.util.Map<String, String> values = new java.util.LinkedHashMap<String, String>();
        for (String name : names) {
            for (JsonNode a : resource.get("resExtAttrList")) {
                if (name.equals(a.get("name").asText())) {
                    values.put(name, a.get("value").asText());
                }
            }
        }
        return values.toString();
    }
}
