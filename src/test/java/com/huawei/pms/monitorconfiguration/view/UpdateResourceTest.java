package com.huawei.pms.monitorconfiguration.view;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.fasterxml.jackson.databind.JsonNode;
import com.huawei.cmf.slipwindow.slip.SvTable;
import com.huawei.pms.linkplugin.view.LinkFilterDialog;
import com.huawei.pms.mainmodule.ClientHostFixture;
import com.huawei.pms.monitorconfiguration.common.MonitorClient;
import java.util.concurrent.TimeUnit;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

/** Job C9: update the link of a path instance: the user picks a new link in the link plugin; OK without one is refused. */
class UpdateResourceTest {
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
    void updateSendsTheNewLinkForTheInstance() throws Exception {
        UpdateResourceDialog dialog = openUpdate();
        assertEquals("NE-2", field(dialog, "PMS_UPDATERESOURCEDLG_m_useRightDevField"));
        CreateInstanceTest.press(dialog, "SelecteNewResButton");
        LinkFilterDialog filter = ClientHostFixture.waitFor(() -> ClientHostFixture.onEdt(
                () -> ClientHostFixture.find(CreateInstanceTest.desktop(), LinkFilterDialog.class)));
        int lists = ClientHostFixture.requests(0x7E15).size();
        CreateInstanceTest.press(filter, "SearchButton");
        MonitorClient.nextRequest(0x7E15, lists);
        SelectNewResDlg select = ClientHostFixture.waitFor(() -> ClientHostFixture.onEdt(
                () -> ClientHostFixture.find(CreateInstanceTest.desktop(), SelectNewResDlg.class)));
        JTable links = ClientHostFixture.waitFor(() -> ClientHostFixture.onEdt(() -> {
            JTable t = CreateInstanceTest.table(select, "PMS_LINKRESOURCESELECTIONPANEL_m_resTable");
            return t != null && t.getRowCount() == 1 ? t : null;
        }));
        ClientHostFixture.onEdt(() -> {
            links.setRowSelectionInterval(0, 0);
            return null;
        });
        CreateInstanceTest.press(select, "PMS_LINKRESOURCESELECTIONPANEL_m_addOneButton");
        ClientHostFixture.waitFor(() -> ClientHostFixture.onEdt(
                () -> CreateInstanceTest.table(select, "PMS_LINKRESOURCESELECTIONPANEL_m_selectedTable").getRowCount() == 1 ? true : null));
        CreateInstanceTest.press(select, "OKButton");
        ClientHostFixture.waitFor(() -> "SW-3".equals(field(dialog, "PMS_UPDATERESOURCEDLG_m_newRightDevField")) ? true : null);
        assertEquals("GE-0/2/1", field(dialog, "PMS_UPDATERESOURCEDLG_m_newLeftPortField"));

        int updates = ClientHostFixture.requests(0x7E62).size();
        CreateInstanceTest.press(dialog, "PMS_UPDATERESOURCEDLG_m_okButton");
        UpdateResSLASelectionDlg sla = ClientHostFixture.waitFor(() -> ClientHostFixture.onEdt(
                () -> ClientHostFixture.find(CreateInstanceTest.desktop(), UpdateResSLASelectionDlg.class)));
        CreateInstanceTest.press(sla, "OKButton");
        JsonNode request = MonitorClient.nextRequest(0x7E62, updates);
        assertEquals(5001, request.get("instID").asInt());
        assertEquals("L-7", request.get("newResInfo").get("resID").asText());
        assertEquals("SuccessUpdateRes", ClientHostFixture.answerOptionPane(JOptionPane.OK_OPTION));
        ClientHostFixture.waitFor(() -> ClientHostFixture.onEdt(() -> dialog.isShowing() ? null : Boolean.TRUE));
    }

    @Test
    @Timeout(value = 120, unit = TimeUnit.SECONDS)
    void okWithoutANewLinkIsRefused() throws Exception {
        UpdateResourceDialog dialog = openUpdate();
        int updates = ClientHostFixture.requests(0x7E62).size();
        CreateInstanceTest.press(dialog, "PMS_UPDATERESOURCEDLG_m_okButton");
        assertEquals("SltNewResWarning", ClientHostFixture.answerOptionPane(JOptionPane.OK_OPTION));
        assertEquals(updates, ClientHostFixture.requests(0x7E62).size());
        CreateInstanceTest.press(dialog, "PMS_UPDATERESOURCEDLG_m_cancelButton");
        ClientHostFixture.waitFor(() -> ClientHostFixture.onEdt(() -> dialog.isShowing() ? null : Boolean.TRUE));
    }

    private static UpdateResourceDialog openUpdate() throws Exception {
        SvTable table = MonitorClient.openWindow();
        ClientHostFixture.onEdt(() -> {
            table.setRowSelectionInterval(0, 0);
            return null;
        });
        MonitorClient.choosePopupItem(table, "UpdateResPopupMenu");
        return ClientHostFixture.waitFor(() -> ClientHostFixture.onEdt(
                () -> ClientHostFixture.find(CreateInstanceTest.desktop(), UpdateResourceDialog.class)));
    }

    private static String field(UpdateResourceDialog dialog, String name) throws Exception {
        return ClientHostFixture.onEdt(() -> {
            for (JTextField f : ClientHostFixture.findAll(dialog, JTextField.class)) {
                if (name.equals(f.getName())) {
                    return f.getText();
                }
            }
            return null;
        });
    }
}
