/*
 * Drives the update-resource dialog of the path instance in row 0. In the success test, the select
 * button opens the link filter; its search sends a 0x7E15 request, and the selection dialog then
 * receives a listed link from MonitorClient. OK on the selection dialog fills the new device and
 * port fields. OK on the update dialog opens an SLA selection dialog, whose OK sends the 0x7E62
 * update. The other test presses OK with no new link and checks the warning and that no update
 * request goes out.
 */
package com.huawei.pms.monitorconfiguration.view;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.fasterxml.jackson.databind.JsonNode;
import com.huawei.pms.linkplugin.view.LinkFilterDialog;
import com.huawei.pms.mainmodule.ClientHostFixture;
import com.huawei.pms.monitorconfiguration.common.MonitorClient;
import java.util.concurrent.TimeUnit;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;
import org.junit.jupiter.api.extension.Extension;
import org.junit.jupiter.api.extension.RegisterExtension;

/** Update the link of a path instance: the user picks a new link in the link plugin; OK without one is refused. */
class UpdateResourceTest {
    @RegisterExtension
    static final Extension CLIENT = MonitorClient.running("path");

    @Test
    @Timeout(value = 120, unit = TimeUnit.SECONDS)
    void updateSendsTheNewLinkForTheInstance() throws Exception {
        UpdateResourceDialog dialog = MonitorClient.openDialog(0, 0, "UpdateResPopupMenu", UpdateResourceDialog.class);
        // The current right device is read first, to confirm the dialog has loaded the instance's
        // existing link.
        assertEquals("NE-2", field(dialog, "PMS_UPDATERESOURCEDLG_m_useRightDevField"));
        ClientHostFixture.press(dialog, "SelecteNewResButton");
        LinkFilterDialog filter = ClientHostFixture.waitForShown(ClientHostFixture.desktop(), LinkFilterDialog.class);
        int lists = ClientHostFixture.requests(0x7E15).size();
        ClientHostFixture.press(filter, "SearchButton");
        // Waits only until the search request is sent; its content is not checked.
        ClientHostFixture.nextRequest(0x7E15, lists);
        SelectNewResDlg select = ClientHostFixture.waitForShown(ClientHostFixture.desktop(), SelectNewResDlg.class);
        MonitorClient.addListedLink(select);
        ClientHostFixture.press(select, "OKButton");
        // The new fields fill in after the selection dialog closes, so the test polls until the
        // right device reads SW-3 instead of reading it once.
        ClientHostFixture.waitFor(() -> "SW-3".equals(field(dialog, "PMS_UPDATERESOURCEDLG_m_newRightDevField")) ? true : null);
        assertEquals("GE-0/2/1", field(dialog, "PMS_UPDATERESOURCEDLG_m_newLeftPortField"));

        int updates = ClientHostFixture.requests(0x7E62).size();
        ClientHostFixture.press(dialog, "PMS_UPDATERESOURCEDLG_m_okButton");
        // Pressing OK does not send the update yet; a second dialog asks about the SLA settings
        // first.
        UpdateResSLASelectionDlg sla = ClientHostFixture.waitForShown(ClientHostFixture.desktop(), UpdateResSLASelectionDlg.class);
        ClientHostFixture.press(sla, "OKButton");
        JsonNode request = ClientHostFixture.nextRequest(0x7E62, updates);
        assertEquals(5001, request.get("instID").asInt());
        assertEquals("L-7", request.get("newResInfo").get("resID").asText());
        assertEquals("SuccessUpdateRes", ClientHostFixture.answerOptionPane(JOptionPane.OK_OPTION));
        ClientHostFixture.waitClosed(dialog);
    }

    @Test
    @Timeout(value = 120, unit = TimeUnit.SECONDS)
    void okWithoutANewLinkIsRefused() throws Exception {
        UpdateResourceDialog dialog = MonitorClient.openDialog(0, 0, "UpdateResPopupMenu", UpdateResourceDialog.class);
        int updates = ClientHostFixture.requests(0x7E62).size();
        ClientHostFixture.press(dialog, "PMS_UPDATERESOURCEDLG_m_okButton");
        assertEquals("SltNewResWarning", ClientHostFixture.answerOptionPane(JOptionPane.OK_OPTION));
        assertEquals(updates, ClientHostFixture.requests(0x7E62).size());
        ClientHostFixture.closeWith(dialog, "PMS_UPDATERESOURCEDLG_m_cancelButton");
    }

    private static String field(UpdateResourceDialog dialog, String name) throws Exception {
        return ClientHostFixture.onEdt(() -> {
            JTextField f = ClientHostFixture.named(dialog, JTextField.class, name);
            // Returns null when no text field has that name, which lets waitFor keep polling on
            // the new-device field.
            return f == null ? null : f.getText();
        });
    }
}
