/*
 * Opens the modify dialog for row 0 and renames the instance. It checks that the 0x7E31 request
 * carries the new name together with the instance's id, template and start date as loaded, then
 * answers the success message and waits for the dialog to close.
 */
package com.huawei.pms.monitorconfiguration.view;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.fasterxml.jackson.databind.JsonNode;
import com.huawei.pms.mainmodule.ClientHostFixture;
import com.huawei.pms.monitorconfiguration.common.MonitorClient;
import com.swimap.iview.templates.textfield.CharInputTextField;
import java.util.concurrent.TimeUnit;
import javax.swing.JOptionPane;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;
import org.junit.jupiter.api.extension.Extension;
import org.junit.jupiter.api.extension.RegisterExtension;

/** Modify an instance from the right-click menu; the new name goes to the server. */
class ModifyInstanceTest {
    @RegisterExtension
    static final Extension CLIENT = MonitorClient.running();

    @Test
    @Timeout(value = 90, unit = TimeUnit.SECONDS)
    void modifySendsTheEditedInstance() throws Exception {
        ModifyMonitorConfigurationDlg dialog = MonitorClient.openDialog(0, 0, "ModifyPopupMenu", ModifyMonitorConfigurationDlg.class);
        CharInputTextField name = ClientHostFixture.onEdt(() -> ClientHostFixture.findAll(dialog, CharInputTextField.class).get(0));
        // Asserting the loaded name first makes sure the first text field really is the name field
        // before the test edits it.
        assertEquals("NE-1 GE-0/1/1 traffic", ClientHostFixture.onEdt(name::getText));

        // Counted just before the edit and OK, so nextRequest returns the request this OK sends.
        int before = ClientHostFixture.requests(0x7E31).size();
        ClientHostFixture.onEdt(() -> {
            name.setText("NE-1 uplink");
            return null;
        });
        ClientHostFixture.press(dialog, "OK_Button");
        JsonNode request = ClientHostFixture.nextRequest(0x7E31, before);
        assertEquals(5001, request.get("id").asInt());
        assertEquals(7, request.get("templateId").asInt());
        assertEquals("NE-1 uplink", request.get("instanceName").asText());
        // The start date goes as epoch milliseconds; renaming must leave it at the value the
        // dialog loaded.
        assertEquals(1811808000000L, request.get("startDate").asLong());
        assertEquals("InstModifySuccess", ClientHostFixture.answerOptionPane(JOptionPane.OK_OPTION));
        ClientHostFixture.waitClosed(dialog);
    }
}
