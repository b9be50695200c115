package com.huawei.pms.monitorconfiguration.view;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.fasterxml.jackson.databind.JsonNode;
import com.huawei.cmf.slipwindow.slip.SvTable;
import com.huawei.pms.mainmodule.ClientHostFixture;
import com.huawei.pms.monitorconfiguration.common.MonitorClient;
import java.util.concurrent.TimeUnit;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

/** Job C9: SLA configuration of a path instance from the right-click menu; the edited test parameter goes to the server; an empty one is refused. */
class SlaConfigurationTest {
    @BeforeAll
    static void start() throws Exception {
        MonitorClient.open();
        MonitorClient.answerWith("path");
    }

    @AfterAll
    static void stop() throws Exception {
        MonitorClient.close();
    }

    @Test
    @Timeout(value = 120, unit = TimeUnit.SECONDS)
    void slaConfigurationSendsTheEditedParameter() throws Exception {
        PerfModifySLAConfigDialog dialog = openSla();
        JTextField probes = probes(dialog);
        assertEquals("100", ClientHostFixture.onEdt(probes::getText));
        ClientHostFixture.onEdt(() -> {
            probes.setText("250");
            return null;
        });
        int changes = ClientHostFixture.requests(0x88EB).size();
        CreateInstanceTest.press(dialog, "OKButton");
        JsonNode request = MonitorClient.nextRequest(0x88EB, changes);
        assertEquals(5001, request.get("id").asInt());
        JsonNode param = request.get("slaParaLst").get(0);
        assertEquals(1, param.get("testPathTypeId").asInt());
        assertEquals(10, param.get("slaParaLst").get(0).get("attributeId").asInt());
        assertEquals("250", param.get("slaParaLst").get(0).get("attributeValue").asText());
        assertEquals("InstModifySuccess", ClientHostFixture.answerOptionPane(JOptionPane.OK_OPTION));
        ClientHostFixture.waitFor(() -> ClientHostFixture.onEdt(() -> dialog.isShowing() ? null : Boolean.TRUE));
    }

    @Test
    @Timeout(value = 120, unit = TimeUnit.SECONDS)
    void emptyParameterIsRefused() throws Exception {
        PerfModifySLAConfigDialog dialog = openSla();
        JTextField probes = probes(dialog);
        ClientHostFixture.onEdt(() -> {
            probes.setText("");
            return null;
        });
        int changes = ClientHostFixture.requests(0x88EB).size();
        CreateInstanceTest.press(dialog, "OKButton");
        assertEquals("Probe countNotEmpty", ClientHostFixture.answerOptionPane(JOptionPane.OK_OPTION));
        assertEquals(changes, ClientHostFixture.requests(0x88EB).size());
        CreateInstanceTest.press(dialog, "cancelButton");
        ClientHostFixture.waitFor(() -> ClientHostFixture.onEdt(() -> dialog.isShowing() ? null : Boolean.TRUE));
    }

    private static PerfModifySLAConfigDialog openSla() throws Exception {
        SvTable table = MonitorClient.openWindow();
        ClientHostFixture.onEdt(() -> {
            table.setRowSelectionInterval(0, 0);
            return null;
        });
        MonitorClient.choosePopupItem(table, "ModifySLAConfigurationMenu");
        PerfModifySLAConfigDialog dialog = ClientHostFixture.waitFor(() -> ClientHostFixture.onEdt(
                () -> ClientHostFixture.find(CreateInstanceTest.desktop(), PerfModifySLAConfigDialog.class)));
        return dialog;
    }

    private static JTextField probes(PerfModifySLAConfigDialog dialog) throws Exception {
        return ClientHostFixture.waitFor(() -> ClientHostFixture.onEdt(() -> {
            for (JTextField f : ClientHostFixture.findAll(dialog, JTextField.class)) {
                if ("PMS_SLATEXTPANEL_m_oAttrTextFieldProbe count".equals(f.getName())) {
                    return f;
                }
            }
            return null;
        }));
    }
}
