package com.huawei.pms.monitorconfiguration.view;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.fasterxml.jackson.databind.JsonNode;
import com.huawei.cmf.slipwindow.slip.SvTable;
import com.huawei.pms.mainmodule.ClientHostFixture;
import com.huawei.pms.monitorconfiguration.common.MonitorClient;
import com.huawei.pms.monitorconfiguration.view.slapara.LinkAndSLAPanel;
import com.huawei.pms.testpathplugin.view.DeviceFilterDialog;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import javax.swing.JLabel;
import javax.swing.JTable;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

/**
 * Job C8 through the test-path plugin: New from the instance table's right-click menu for a test-path type, two
 * devices from the plugin's device list, the paths generated between them (full mesh), a template and the SLA
 * parameters, then the progress the server pushes.
 */
class CreateTestPathInstanceTest {
    @BeforeAll
    static void start() throws Exception {
        MonitorClient.open();
        ClientHostFixture.answerWith("/monitor/pmserver", "/monitor/create", "/monitor/path", "/monitor/testpath");
    }

    @AfterAll
    static void stop() throws Exception {
        MonitorClient.close();
    }

    @Test
    @Timeout(value = 120, unit = TimeUnit.SECONDS)
    void createSendsThePathsBetweenTheChosenDevices() throws Exception {
        SvTable instances = MonitorClient.openWindow();
        ClientHostFixture.onEdt(() -> {
            instances.setRowSelectionInterval(0, 0);
            return null;
        });
        MonitorClient.choosePopupItem(instances, "NewPopupMenu");
        InstanceCreateDialog dialog = ClientHostFixture.waitFor(() -> ClientHostFixture.onEdt(
                () -> ClientHostFixture.find(CreateInstanceTest.desktop(), InstanceCreateDialog.class)));
        // The device plugin asks for a filter first; searching with none lists the devices.
        DeviceFilterDialog filter = ClientHostFixture.waitFor(() -> ClientHostFixture.onEdt(
                () -> ClientHostFixture.find(CreateInstanceTest.desktop(), DeviceFilterDialog.class)));
        CreateInstanceTest.press(filter, "PMS_TESTFILTERDIALOG_searchButton");
        JTable devices = ClientHostFixture.waitFor(() -> ClientHostFixture.onEdt(() -> {
            JTable t = CreateInstanceTest.table(dialog, "PMS_TESTRESOURCESELECTIONPANEL_m_resTable");
            return t != null && t.getRowCount() >= 2 ? t : null;
        }));
        ClientHostFixture.onEdt(() -> {
            devices.setRowSelectionInterval(0, 1);
            return null;
        });
        CreateInstanceTest.press(dialog, "PMS_TESTRESOURCESELECTIONPANEL_m_addOneButton");
        ClientHostFixture.waitFor(() -> ClientHostFixture.onEdt(() -> CreateInstanceTest.table(dialog,
                "PMS_TESTRESOURCESELECTIONPANEL_m_selectedTable").getRowCount() == 2 ? true : null));
        CreateInstanceTest.press(dialog, "PMS_INSTEANCECREATEDIALOG_nextButton");
        CreateInstanceTest.press(dialog, "GENERATESELECTTESTPANEL_m_GenerateBtn");
        List<String> paths = ClientHostFixture.waitFor(() -> ClientHostFixture.onEdt(() -> {
            JTable t = CreateInstanceTest.table(dialog, "GENERATESELECTTESTPANEL_m_GeneratedTestTable");
            List<String> rows = new ArrayList<String>();
            for (int r = 0; t != null && r < t.getRowCount(); r++) {
                rows.add(t.getValueAt(r, 2) + ">" + t.getValueAt(r, 3));
            }
            return rows.isEmpty() ? null : rows;
        }));
        assertEquals("[NE-1>NE-2, NE-2>NE-1]", paths.toString());
        CreateInstanceTest.press(dialog, "PMS_INSTEANCECREATEDIALOG_nextButton");
        ClientHostFixture.waitFor(() -> ClientHostFixture.onEdt(() -> ClientHostFixture.find(dialog, SelectTemplatePanel.class)));
        CreateInstanceTest.press(dialog, "PMS_INSTEANCECREATEDIALOG_nextButton");
        ClientHostFixture.waitFor(() -> ClientHostFixture.onEdt(() -> ClientHostFixture.find(dialog, LinkAndSLAPanel.class)));
        CreateInstanceTest.press(dialog, "PMS_INSTEANCECREATEDIALOG_nextButton");
        ClientHostFixture.waitFor(() -> ClientHostFixture.onEdt(() -> ClientHostFixture.find(dialog, ScheduleTimePanel.class)));
        int creates = ClientHostFixture.requests(0x7E30).size();
        CreateInstanceTest.press(dialog, "PMS_INSTEANCECREATEDIALOG_nextButton");

        JsonNode create = MonitorClient.nextRequest(0x7E30, creates);
        assertEquals(2, create.get("resourceInfoLst").size());
        JsonNode first = create.get("resourceInfoLst").get(0);
        assertEquals(1, first.get("neID").asInt());
        assertEquals("{SRC_DEV_NAME=NE-1, SRC_IP_V4=10.0.0.1, DST_IP_V4=10.0.0.2}", attributes(first, "SRC_DEV_NAME", "SRC_IP_V4", "DST_IP_V4"));
        assertEquals("{SRC_DEV_NAME=NE-2, SRC_IP_V4=10.0.0.2, DST_IP_V4=10.0.0.1}",
                attributes(create.get("resourceInfoLst").get(1), "SRC_DEV_NAME", "SRC_IP_V4", "DST_IP_V4"));
        assertEquals(7, create.get("tmplInfoList").get(0).get("tmplID").asInt());
        ClientHostFixture.waitFor(() -> ClientHostFixture.onEdt(() -> {
            for (JLabel l : ClientHostFixture.findAll(dialog, JLabel.class)) {
                if (l.getText() != null && l.getText().contains("PROGRESS_SUCCESS_COUNT:2")) {
                    return true;
                }
            }
            return null;
        }));
        CreateInstanceTest.press(dialog, "PMS_INSTEANCECREATEDIALOG_m_finishButton");
        ClientHostFixture.waitFor(() -> ClientHostFixture.onEdt(() -> dialog.isShowing() ? null : Boolean.TRUE));
    }

    /** The resource's extended attributes with the names, in that order. */
    private static String attributes(JsonNode resource, String... names) {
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
