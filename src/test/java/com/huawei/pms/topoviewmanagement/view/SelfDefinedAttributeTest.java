/*
 * Checks that editing the Owner attribute of the first instance sends the new value to the server.
 * The test opens the instance window, chooses the popup item and checks the request that loads the
 * dialog, then edits the first row's Owner cell and presses OK. It checks the saving request's
 * instance id, column name, value and resource type. Before each action it counts the requests of
 * that code already sent, and nextRequest gets that count so only a request made after the action
 * is checked.
 */
package com.huawei.pms.topoviewmanagement.view;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.fasterxml.jackson.databind.JsonNode;
import com.huawei.cmf.slipwindow.slip.SvTable;
import com.huawei.pms.mainmodule.ClientHostFixture;
import com.huawei.pms.monitorconfiguration.common.MonitorClient;
import com.swimap.iview.templates.extendedtable.ExtendedTable;
import java.util.concurrent.TimeUnit;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;
import org.junit.jupiter.api.extension.Extension;
import org.junit.jupiter.api.extension.RegisterExtension;

/** The self-defined attributes of an instance, edited from the popup and sent to the server. */
class SelfDefinedAttributeTest {
    @RegisterExtension
    static final Extension CLIENT = MonitorClient.running();

    @Test
    @Timeout(value = 90, unit = TimeUnit.SECONDS)
    void editedAttributeGoesToTheServer() throws Exception {
        SvTable table = MonitorClient.openWindow(0, 0);
        int details = ClientHostFixture.requests(0x88C5).size();
        MonitorClient.choosePopupItem(table, "selfDefinedattributePopupMenu");
        PerfInstanceSelfAttributeModifyDlg dialog = ClientHostFixture.waitForShown(ClientHostFixture.desktop(), PerfInstanceSelfAttributeModifyDlg.class);
        // The load request carries the table's resource type, 101 in this data.
        assertEquals(101, ClientHostFixture.nextRequest(0x88C5, details).get("resTypeID").asInt());

        ExtendedTable attributes = ClientHostFixture.onEdt(() -> ClientHostFixture.findAll(dialog, ExtendedTable.class).get(0));
        // The Owner column is found by its header text, giving -1 if absent, so the test does not
        // depend on column order.
        int owner = ClientHostFixture.onEdt(() -> {
            for (int c = 0; c < attributes.getColumnCount(); c++) {
                if ("Owner".equals(attributes.getColumnName(c))) {
                    return c;
                }
            }
            return -1;
        });
        // Checking the loaded value first proves that the value sent later comes from the edit.
        assertEquals("ops-team", ClientHostFixture.onEdt(() -> String.valueOf(attributes.getValueAt(0, owner))));
        ClientHostFixture.onEdt(() -> {
            attributes.setValueAt("noc-team", 0, owner);
            return null;
        });
        int before = ClientHostFixture.requests(0x88C6).size();
        ClientHostFixture.press(dialog, "OKButton");
        JsonNode request = ClientHostFixture.nextRequest(0x88C6, before);
        JsonNode instance = request.get("valueList").get(0);
        assertEquals(5001, instance.get("instanceId").asInt());
        // The edited column is sent under the name VAR_COLUMN_1, not under its header Owner.
        assertEquals("VAR_COLUMN_1", instance.get("lstColumnPara").get(0).get("name").asText());
        assertEquals("noc-team", instance.get("lstColumnPara").get(0).get("value").asText());
        assertEquals(101, request.get("resourceTypeID").asInt());
    }
}
