/*
 * Builds two interfaces, eth1 and eth2, each with an address attribute, and hands them to a new
 * interface dialog. It filters the dialog by name and checks that only eth2 remains in the first
 * column. The client is started once for the class, and the server data folder is restored
 * afterwards.
 */
package com.huawei.pms.linkplugin;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.huawei.pms.linkplugin.view.LinkSrcinterfaceIPDialog;
import com.huawei.pms.mainmodule.ClientHostFixture;
import com.huawei.pms.monitorconfiguration.common.StExtAttrParam;
import com.huawei.pms.monitorconfiguration.common.StResource;
import java.util.ArrayList;
import java.util.List;
import javax.swing.JTable;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The interface list of a new link filters by the one term the interface filter dialog hands on. */
class LinkInterfaceFilterTest {
    @BeforeAll
    static void start() throws Exception {
        ClientHostFixture.start();
    }

    @AfterAll
    static void stop() {
        ClientHostFixture.stop();
    }

    @Test
    void nameAloneListsTheMatchingInterface() throws Exception {
        List<StResource> interfaces = new ArrayList<StResource>();
        for (String name : new String[] {"eth1", "eth2"}) {
            StResource res = new StResource();
            res.setResName(name);
            List<StExtAttrParam> attrs = new ArrayList<StExtAttrParam>();
            attrs.add(new StExtAttrParam(LinkSrcinterfaceIPDialog.INTERFACEIP_ADDRESS_KEY, "10.0.0." + name.charAt(3)));
            res.setExtAttrParamList(attrs);
            interfaces.add(res);
        }
        // Building, filtering, reading and disposing all happen in one event-thread call. The
        // table cannot change between these steps, and no window is left open.
        List<Object> shown = ClientHostFixture.onEdt(() -> {
            LinkSrcinterfaceIPDialog dialog = new LinkSrcinterfaceIPDialog("SELECT_LEFT_IP", interfaces);
            // Only the name is given in the filter term, so the addresses play no part in which
            // row remains.
            dialog.filterInterfacePanel("INTERFACE_NAME=eth2");
            // findAll is used because the dialog is never shown, and find only returns showing
            // components.
            JTable table = ClientHostFixture.findAll(dialog, JTable.class).get(0);
            List<Object> cells = new ArrayList<Object>();
            for (int row = 0; row < table.getRowCount(); row++) {
                cells.add(table.getValueAt(row, 0));
            }
            dialog.dispose();
            return cells;
        });
        assertEquals("[eth2]", shown.toString());
    }
}
