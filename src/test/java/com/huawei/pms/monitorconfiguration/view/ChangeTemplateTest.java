/*
 * Opens the change-template dialog from the right-click menu with rows 0 and 1. It reads the
 * offered template names from the dialog's first table and clicks the radio of "Interface errors
 * 15min" in the same pass. After OK and two Yes answers it checks the template id, rows and
 * resource type of the request.
 */
package com.huawei.pms.monitorconfiguration.view;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.fasterxml.jackson.databind.JsonNode;
import com.huawei.pms.mainmodule.ClientHostFixture;
import com.huawei.pms.monitorconfiguration.common.MonitorClient;
import com.huawei.pms.monitorconfiguration.view.template.PerfModifyInstanceTemplateDlg;
import java.util.concurrent.TimeUnit;
import javax.swing.JOptionPane;
import javax.swing.JRadioButton;
import javax.swing.JTable;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;
import org.junit.jupiter.api.extension.Extension;
import org.junit.jupiter.api.extension.RegisterExtension;

/** Change the template of the selected instances from the right-click menu; the server's progress shows per instance. */
class ChangeTemplateTest {
    @RegisterExtension
    static final Extension CLIENT = MonitorClient.running("modify");

    @Test
    @Timeout(value = 120, unit = TimeUnit.SECONDS)
    void changeTemplateSendsTheChosenTemplateForTheSelectedRows() throws Exception {
        PerfModifyInstanceTemplateDlg dialog = MonitorClient.openDialog(0, 1, "ModifyInstanceTemplatePopupMenu", PerfModifyInstanceTemplateDlg.class);
        // Only the templates of the instances' period are offered; the user picks the other one.
        String offered = ClientHostFixture.waitFor(() -> ClientHostFixture.onEdt(() -> {
            JTable t = ClientHostFixture.findAll(dialog, JTable.class).get(0);
            StringBuilder names = new StringBuilder();
            for (int r = 0; r < t.getRowCount(); r++) {
                names.append(t.getValueAt(r, 1)).append(';');
                if ("Interface errors 15min".equals(String.valueOf(t.getValueAt(r, 1)))) {
                    t.editCellAt(r, 0);
                    ((JRadioButton) t.getEditorComponent()).doClick();
                }
            }
            // An empty table returns null so the probe retries; with rows present the names are
            // returned, so the click and the name list always come from the same pass.
            return t.getRowCount() == 0 ? null : names.toString();
        }));
        // Each name is followed by ';', so two offered templates read "Interface 15min;Interface
        // errors 15min;".
        assertEquals("Interface 15min;Interface errors 15min;", offered);
        int changes = ClientHostFixture.requests(0x7F2C).size();
        ClientHostFixture.press(dialog, "OKButton");
        // Both prompts are answered Yes, in this order, before the request is sent.
        assertEquals("BULK_INSTANCEMODIFY_CONFIRMATION", ClientHostFixture.answerOptionPane(JOptionPane.YES_OPTION));
        assertEquals("BULK_INSTANCEMODIFY_RECONFIRMATION", ClientHostFixture.answerOptionPane(JOptionPane.YES_OPTION));
        JsonNode request = ClientHostFixture.nextRequest(0x7F2C, changes);
        // Id 9 must be the template clicked in the probe.
        assertEquals(9, request.get("templId").asInt());
        assertEquals("[0,1]", request.get("rowNumberLst").toString());
        assertEquals(101, request.get("resType").asInt());

        MonitorClient.closeProgress("PROGRESS_TOTAL_COUNT:2 PROGRESS_SUCCESS_COUNT:2");
    }
}
