/*
 * Exercises the SLA configuration dialog of the path instance in row 0, using the "path" answers.
 * probes finds the probe-count text field by its component name and waits until the dialog has
 * built it. One test changes the count from 100 to 250 and checks the nested parameter list in the
 * 0x88EB request. The other blanks it and checks that a warning appears and that no 0x88EB request
 * is sent.
 */
package com.huawei.pms.monitorconfiguration.view;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.fasterxml.jackson.databind.JsonNode;
import com.huawei.pms.mainmodule.ClientHostFixture;
import com.huawei.pms.monitorconfiguration.common.MonitorClient;
import java.util.concurrent.TimeUnit;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;
import org.junit.jupiter.api.extension.Extension;
import org.junit.jupiter.api.extension.RegisterExtension;

/** SLA configuration of a path instance from the right-click menu; the edited test parameter goes to the server; an empty one is refused. */
class SlaConfigurationTest {
    @RegisterExtension
    static final Extension CLIENT = MonitorClient.running("path");

    @Test
    @Timeout(value = 120, unit = TimeUnit.SECONDS)
    void slaConfigurationSendsTheEditedParameter() throws Exception {
        PerfModifySLAConfigDialog dialog = MonitorClient.openDialog(0, 0, "ModifySLAConfigurationMenu", PerfModifySLAConfigDialog.class);
        JTextField probes = probes(dialog);
        assertEquals("100", ClientHostFixture.onEdt(probes::getText));
        ClientHostFixture.onEdt(() -> {
            probes.setText("250");
            return null;
        });
        // Counted just before OK, so the request found next is the one that OK sends.
        int changes = ClientHostFixture.requests(0x88EB).size();
        ClientHostFixture.press(dialog, "OKButton");
        JsonNode request = ClientHostFixture.nextRequest(0x88EB, changes);
        assertEquals(5001, request.get("id").asInt());
        // Parameters are nested twice: an outer entry per test path type, each holding its own
        // list of attribute id and value pairs.
        JsonNode param = request.get("slaParaLst").get(0);
        assertEquals(1, param.get("testPathTypeId").asInt());
        assertEquals(10, param.get("slaParaLst").get(0).get("attributeId").asInt());
        // The value goes as the typed text, so 250 is compared as a string.
        assertEquals("250", param.get("slaParaLst").get(0).get("attributeValue").asText());
        assertEquals("InstModifySuccess", ClientHostFixture.answerOptionPane(JOptionPane.OK_OPTION));
        ClientHostFixture.waitClosed(dialog);
    }

    @Test
    @Timeout(value = 120, unit = TimeUnit.SECONDS)
    void emptyParameterIsRefused() throws Exception {
        PerfModifySLAConfigDialog dialog = MonitorClient.openDialog(0, 0, "ModifySLAConfigurationMenu", PerfModifySLAConfigDialog.class);
        JTextField probes = probes(dialog);
        ClientHostFixture.onEdt(() -> {
            probes.setText("");
            return null;
        });
        int changes = ClientHostFixture.requests(0x88EB).size();
        ClientHostFixture.press(dialog, "OKButton");
        assertEquals("Probe countNotEmpty", ClientHostFixture.answerOptionPane(JOptionPane.OK_OPTION));
        assertEquals(changes, ClientHostFixture.requests(0x88EB).size());
        ClientHostFixture.closeWith(dialog, "cancelButton");
    }

    private static JTextField probes(PerfModifySLAConfigDialog dialog) throws Exception {
        // The name joins a panel prefix with the attribute's label, space included, so it must
        // match exactly. named returns null until the field exists, and waitFor keeps polling on
        // null.
        return ClientHostFixture.waitFor(() -> ClientHostFixture.onEdt(
                () -> ClientHostFixture.named(dialog, JTextField.class, "PMS_SLATEXTPANEL_m_oAttrTextFieldProbe count")));
    }
}
