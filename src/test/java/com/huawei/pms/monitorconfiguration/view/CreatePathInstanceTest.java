/*
 * Creates a path instance. The test searches in the link filter dialog, waits for the listing
 * request and adds a listed link. It passes the template step unchanged and types 300 into the
 * visible probe-count field of the SLA step. It then checks the link id and SLA values in the
 * create request and finishes the dialog.
 */
package com.huawei.pms.monitorconfiguration.view;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.fasterxml.jackson.databind.JsonNode;
import com.huawei.pms.linkplugin.view.LinkFilterDialog;
import com.huawei.pms.mainmodule.ClientHostFixture;
import com.huawei.pms.monitorconfiguration.common.MonitorClient;
import com.huawei.pms.monitorconfiguration.view.slapara.LinkAndSLAPanel;
import java.util.concurrent.TimeUnit;
import javax.swing.JTextField;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;
import org.junit.jupiter.api.extension.Extension;
import org.junit.jupiter.api.extension.RegisterExtension;

/** Create a path instance: a link from the link plugin, a template and its SLA parameters as the user sets them. */
class CreatePathInstanceTest {
    @RegisterExtension
    static final Extension CLIENT = MonitorClient.running("create", "path");

    @Test
    @Timeout(value = 120, unit = TimeUnit.SECONDS)
    void createSendsTheLinkWithItsSlaParameters() throws Exception {
        InstanceCreateDialog dialog = MonitorClient.openDialog(0, 0, "NewPopupMenu", InstanceCreateDialog.class);
        LinkFilterDialog filter = ClientHostFixture.waitForShown(ClientHostFixture.desktop(), LinkFilterDialog.class);
        // Counted before Search, so nextRequest waits for the listing the search triggers before a
        // link is added.
        int lists = ClientHostFixture.requests(0x7E15).size();
        ClientHostFixture.press(filter, "SearchButton");
        ClientHostFixture.nextRequest(0x7E15, lists);
        MonitorClient.addListedLink(dialog);
        ClientHostFixture.press(dialog, "PMS_INSTEANCECREATEDIALOG_nextButton");
        ClientHostFixture.waitForShown(dialog, SelectTemplatePanel.class);
        // The template step is passed with whatever it selects by default.
        ClientHostFixture.press(dialog, "PMS_INSTEANCECREATEDIALOG_nextButton");
        ClientHostFixture.waitForShown(dialog, LinkAndSLAPanel.class);
        JTextField probes = ClientHostFixture.waitFor(() -> ClientHostFixture.onEdt(() -> {
            for (JTextField f : ClientHostFixture.findAll(dialog, JTextField.class)) {
                // Only a field that is showing is taken, so a field of the same name on a hidden
                // panel is skipped; null keeps waitFor polling.
                if ("PMS_SLATEXTPANEL_m_oAttrTextFieldProbe count".equals(f.getName()) && f.isShowing()) {
                    return f;
                }
            }
            return null;
        }));
        ClientHostFixture.onEdt(() -> {
            // Set on the EDT before Next, so the typed value is what the create request carries.
            probes.setText("300");
            return null;
        });
        ClientHostFixture.press(dialog, "PMS_INSTEANCECREATEDIALOG_nextButton");
        ClientHostFixture.waitForShown(dialog, ScheduleTimePanel.class);
        int creates = ClientHostFixture.requests(0x7E30).size();
        ClientHostFixture.press(dialog, "PMS_INSTEANCECREATEDIALOG_nextButton");
        JsonNode resource = ClientHostFixture.nextRequest(0x7E30, creates).get("resourceInfoLst").get(0);
        assertEquals("L-7", resource.get("resID").asText());
        JsonNode sla = resource.get("slaParaLst").get(0);
        assertEquals(1, sla.get("testPathTypeId").asInt());
        // "300" is the value typed above, in the first attribute of the first SLA group.
        assertEquals("300", sla.get("slaParaLst").get(0).get("attributeValue").asText());
        ClientHostFixture.closeWith(dialog, "PMS_INSTEANCECREATEDIALOG_m_finishButton");
    }
}
