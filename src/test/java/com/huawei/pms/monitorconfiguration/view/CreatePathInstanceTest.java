package com.huawei.pms.monitorconfiguration.view;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.fasterxml.jackson.databind.JsonNode;
import com.huawei.pms.linkplugin.view.LinkFilterDialog;
import com.huawei.pms.mainmodule.ClientHostFixture;
import com.huawei.pms.monitorconfiguration.common.MonitorClient;
import com.huawei.pms.monitorconfiguration.view.slapara.LinkAndSLAPanel;
import java.util.concurrent.TimeUnit;
import javax.swing.JTable;
import javax.swing.JTextField;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

/** Job C8: create a path instance: a link from the link plugin, a template and its SLA parameters as the user sets them. */
class CreatePathInstanceTest {
    @BeforeAll
    static void start() throws Exception {
        MonitorClient.open();
        MonitorClient.answerWith("create", "path");
    }

    @AfterAll
    static void stop() throws Exception {
        MonitorClient.close();
    }

    @Test
    @Timeout(value = 120, unit = TimeUnit.SECONDS)
    void createSendsTheLinkWithItsSlaParameters() throws Exception {
        InstanceCreateDialog dialog = open();
        LinkFilterDialog filter = ClientHostFixture.waitFor(() -> ClientHostFixture.onEdt(
                () -> ClientHostFixture.find(CreateInstanceTest.desktop(), LinkFilterDialog.class)));
        int lists = ClientHostFixture.requests(0x7E15).size();
        CreateInstanceTest.press(filter, "SearchButton");
        MonitorClient.nextRequest(0x7E15, lists);
        JTable links = ClientHostFixture.waitFor(() -> ClientHostFixture.onEdt(() -> {
            JTable t = CreateInstanceTest.table(dialog, "PMS_LINKRESOURCESELECTIONPANEL_m_resTable");
            return t != null && t.getRowCount() == 1 ? t : null;
        }));
        ClientHostFixture.onEdt(() -> {
            links.setRowSelectionInterval(0, 0);
            return null;
        });
        CreateInstanceTest.press(dialog, "PMS_LINKRESOURCESELECTIONPANEL_m_addOneButton");
        ClientHostFixture.waitFor(() -> ClientHostFixture.onEdt(
                () -> CreateInstanceTest.table(dialog, "PMS_LINKRESOURCESELECTIONPANEL_m_selectedTable").getRowCount() == 1 ? true : null));
        CreateInstanceTest.press(dialog, "PMS_INSTEANCECREATEDIALOG_nextButton");
        ClientHostFixture.waitFor(() -> ClientHostFixture.onEdt(() -> ClientHostFixture.find(dialog, SelectTemplatePanel.class)));
        CreateInstanceTest.press(dialog, "PMS_INSTEANCECREATEDIALOG_nextButton");
        ClientHostFixture.waitFor(() -> ClientHostFixture.onEdt(() -> ClientHostFixture.find(dialog, LinkAndSLAPanel.class)));
        JTextField probes = ClientHostFixture.waitFor(() -> ClientHostFixture.onEdt(() -> {
            for (JTextField f : ClientHostFixture.findAll(dialog, JTextField.class)) {
                if ("PMS_SLATEXTPANEL_m_oAttrTextFieldProbe count".equals(f.getName()) && f.isShowing()) {
                    return f;
                }
            }
            return null;
        }));
        ClientHostFixture.onEdt(() -> {
            probes.setText("300");
            return null;
        });
        CreateInstanceTest.press(dialog, "PMS_INSTEANCECREATEDIALOG_nextButton");
        ClientHostFixture.waitFor(() -> ClientHostFixture.onEdt(() -> ClientHostFixture.find(dialog, ScheduleTimePanel.class)));
        int creates = ClientHostFixture.requests(0x7E30).size();
        CreateInstanceTest.press(dialog, "PMS_INSTEANCECREATEDIALOG_nextButton");
        JsonNode resource = MonitorClient.nextRequest(0x7E30, creates).get("resourceInfoLst").get(0);
        assertEquals("L-7", resource.get("resID").asText());
        JsonNode sla = resource.get("slaParaLst").get(0);
        assertEquals(1, sla.get("testPathTypeId").asInt());
        assertEquals("300", sla.get("slaParaLst").get(0).get("attributeValue").asText());
        CreateInstanceTest.press(dialog, "PMS_INSTEANCECREATEDIALOG_m_finishButton");
        ClientHostFixture.waitFor(() -> ClientHostFixture.onEdt(() -> dialog.isShowing() ? null : Boolean.TRUE));
    }

    private static InstanceCreateDialog open() throws Exception {
        com.huawei.cmf.slipwindow.slip.SvTable table = MonitorClient.openWindow();
        ClientHostFixture.onEdt(() -> {
            table.setRowSelectionInterval(0, 0);
            return null;
        });
        MonitorClient.choosePopupItem(table, "NewPopupMenu");
        return ClientHostFixture.waitFor(() -> ClientHostFixture.onEdt(() -> ClientHostFixture.find(CreateInstanceTest.desktop(), InstanceCreateDialog.class)));
    }
}
