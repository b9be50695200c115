package com.huawei.pms.monitorconfiguration.view;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.fasterxml.jackson.databind.JsonNode;
import com.huawei.cmf.slipwindow.slip.SvTable;
import com.huawei.pms.mainmodule.ClientHostFixture;
import com.huawei.pms.monitorconfiguration.common.MonitorClient;
import com.swimap.iview.framework.Main;
import com.swimap.iview.templates.textfield.CharInputTextField;
import java.util.List;
import java.util.concurrent.TimeUnit;
import javax.swing.AbstractButton;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

/** Job C9: modify an instance from the right-click menu; the new name goes to the server. */
class ModifyInstanceTest {
    @BeforeAll
    static void start() throws Exception {
        MonitorClient.open();
    }

    @AfterAll
    static void stop() throws Exception {
        MonitorClient.close();
    }

    @Test
    @Timeout(value = 90, unit = TimeUnit.SECONDS)
    void modifySendsTheEditedInstance() throws Exception {
        SvTable table = MonitorClient.openWindow();
        ClientHostFixture.onEdt(() -> {
            table.setRowSelectionInterval(0, 0);
            return null;
        });
        MonitorClient.choosePopupItem(table, "ModifyPopupMenu");
        ModifyMonitorConfigurationDlg dialog = ClientHostFixture.waitFor(() -> ClientHostFixture.onEdt(() -> {
            List<ModifyMonitorConfigurationDlg> all = ClientHostFixture.findAll(Main.instance().getWindowManager().getJFrame(),
                    ModifyMonitorConfigurationDlg.class);
            return all.isEmpty() ? null : all.get(0);
        }));
        CharInputTextField name = ClientHostFixture.onEdt(() -> ClientHostFixture.findAll(dialog, CharInputTextField.class).get(0));
        assertEquals("NE-1 GE-0/1/1 traffic", ClientHostFixture.onEdt(name::getText));

        int before = ClientHostFixture.requests(0x7E31).size();
        ClientHostFixture.onEdt(() -> {
            name.setText("NE-1 uplink");
            return null;
        });
        AbstractButton ok = ClientHostFixture.onEdt(() -> {
            for (AbstractButton b : ClientHostFixture.findAll(dialog, AbstractButton.class)) {
                if ("OK_Button".equals(b.getText())) {
                    return b;
                }
            }
            return null;
        });
        SwingUtilities.invokeLater(ok::doClick);
        JsonNode request = MonitorClient.nextRequest(0x7E31, before);
        assertEquals(5001, request.get("id").asInt());
        assertEquals(7, request.get("templateId").asInt());
        assertEquals("NE-1 uplink", request.get("instanceName").asText());
        assertEquals(1811808000000L, request.get("startDate").asLong());
        assertEquals("InstModifySuccess", ClientHostFixture.answerOptionPane(JOptionPane.OK_OPTION));
        ClientHostFixture.waitFor(() -> ClientHostFixture.onEdt(() -> dialog.isShowing() ? null : Boolean.TRUE));
    }
}
