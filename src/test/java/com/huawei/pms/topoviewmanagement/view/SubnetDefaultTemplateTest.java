/*
 * Checks the dialog that sets a default template per subnet for the instance table's resource
 * type. After the popup item opens it, the test checks the load request and the first two rows of
 * the subnet tree table. It then picks another template for Beijing through the cell's combo box
 * editor and presses OK. The saved request is turned into a map from submap id to template id, so
 * the assertions do not depend on list order. host.network is set to a bundled network file before
 * the test runs.
 */
package com.huawei.pms.topoviewmanagement.view;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.fasterxml.jackson.databind.JsonNode;
import com.huawei.cmf.slipwindow.slip.SvTable;
import com.huawei.pms.mainmodule.ClientHostFixture;
import com.huawei.pms.monitorconfiguration.common.MonitorClient;
import com.huawei.pms.topoviewmanagement.view.subnetdefaulttmpl.PerfSubnetDefaultTemplateDialog;
import com.huawei.pms.topoviewmanagement.view.subnetdefaulttmpl.treetable.PerfTreeTable;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import javax.swing.DefaultCellEditor;
import javax.swing.JComboBox;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;
import org.junit.jupiter.api.extension.Extension;
import org.junit.jupiter.api.extension.RegisterExtension;

/** The default template of each subnet for the table's resource type, from the instance popup. */
class SubnetDefaultTemplateTest {
    @RegisterExtension
    static final Extension CLIENT = MonitorClient.running("/monitor2/pmserver");

    @BeforeAll
    static void start() throws Exception {
        System.setProperty("host.network", new java.io.File(SubnetDefaultTemplateTest.class.getResource("/monitor2/network.json").toURI()).getAbsolutePath());
    }

    @Test
    @Timeout(value = 90, unit = TimeUnit.SECONDS)
    void subnetTemplatesAreShownAndTheChosenOneSaved() throws Exception {
        SvTable table = MonitorClient.openWindow(0, 0);
        // Counted before the popup item, so the load request checked below is the one this dialog
        // sends.
        int gets = ClientHostFixture.requests(0x88C2).size();
        MonitorClient.choosePopupItem(table, "SetDefaultTemplate");
        PerfSubnetDefaultTemplateDialog dialog = ClientHostFixture.waitForShown(ClientHostFixture.desktop(), PerfSubnetDefaultTemplateDialog.class);
        assertEquals(101, ClientHostFixture.nextRequest(0x88C2, gets).get("resTypeId").asInt());
        PerfTreeTable subnets = ClientHostFixture.onEdt(() -> ClientHostFixture.findAll(dialog, PerfTreeTable.class).get(0));
        // Row 0 is the root with an empty template cell; row 1 is Beijing with its current
        // template.
        assertEquals("Physical Root", ClientHostFixture.onEdt(() -> String.valueOf(subnets.getValueAt(0, 0))));
        assertEquals("", ClientHostFixture.onEdt(() -> String.valueOf(subnets.getValueAt(0, 1))));
        assertEquals("Beijing", ClientHostFixture.onEdt(() -> String.valueOf(subnets.getValueAt(1, 0))));
        assertEquals("Interface 15min", ClientHostFixture.onEdt(() -> String.valueOf(subnets.getValueAt(1, 1))));

        // The user picks another template for Beijing in its template cell and confirms; its subnets take it too.
        ClientHostFixture.onEdt(() -> {
            // The row is selected and editing is started first, so getCellEditor gives the editor
            // of that cell, whose component is the template combo box.
            subnets.setRowSelectionInterval(1, 1);
            subnets.editCellAt(1, 1);
            JComboBox<?> templates = (JComboBox<?>) ((DefaultCellEditor) subnets.getCellEditor(1, 1)).getComponent();
            // Each item is compared by its text; with no match nothing is selected and the check
            // below fails.
            for (int i = 0; i < templates.getItemCount(); i++) {
                if ("Interface 60min".equals(String.valueOf(templates.getItemAt(i)))) {
                    templates.setSelectedIndex(i);
                }
            }
            // Choosing in the combo box ends the editing, as for the user.
            return null;
        });
        // The cell reads the new template only after editing has ended, which the combo box choice
        // brings about.
        assertEquals("Interface 60min", ClientHostFixture.onEdt(() -> String.valueOf(subnets.getValueAt(1, 1))));
        int sets = ClientHostFixture.requests(0x88DE).size();
        ClientHostFixture.press(dialog, "OKButton");
        JsonNode request = ClientHostFixture.nextRequest(0x88DE, sets);
        assertEquals(101, request.get("resTypeId").asInt());
        // Subnets are keyed by submap id because the list order is not relied on; each message
        // prints the whole map on failure.
        Map<String, Integer> chosen = new HashMap<String, Integer>();
        for (JsonNode subnet : request.get("subnetTmplInfolist")) {
            chosen.put(subnet.get("strSubmapID").asText(), subnet.get("templId").asInt());
        }
        // S102 keeps -1, while S1 and S2 both get template id 8, the Beijing change passed on to
        // its subnets.
        assertEquals(Integer.valueOf(-1), chosen.get("S102"), chosen.toString());
        assertEquals(Integer.valueOf(8), chosen.get("S1"), chosen.toString());
        assertEquals(Integer.valueOf(8), chosen.get("S2"), chosen.toString());
        // Waits for the dialog to close after OK, so no window is left open when the test ends.
        ClientHostFixture.waitClosed(dialog);
    }
}
