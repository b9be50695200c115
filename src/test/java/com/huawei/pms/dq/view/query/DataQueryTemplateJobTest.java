/*
 * Takes one template through its whole life in the query dialog: the list loads it, then it is
 * viewed, modified without changes, and deleted after confirmation. After each action the test
 * reads the JSON request recorded since a single mark and checks template id 7 and, where they are
 * present, resource 102 and indicator 1002. The steps must run in this order, because they reuse
 * the row selected at the start and the list table found first.
 */
package com.huawei.pms.dq.view.query;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;
import com.huawei.pms.dq.view.template.DataQueryTmplMgmtDlg;
import com.huawei.pms.historydata.DataQueryClient;
import com.huawei.pms.mainmodule.ClientHostFixture;
import java.util.List;
import java.util.concurrent.TimeUnit;
import javax.swing.AbstractButton;
import javax.swing.JTable;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;
import org.junit.jupiter.api.extension.ExtendWith;

/** The data-query templates of the query dialog: list, view, modify and delete. */
@ExtendWith(DataQueryClient.class)
class DataQueryTemplateJobTest {
    @Test
    @Timeout(value = 120, unit = TimeUnit.SECONDS)
    void templatesAreListedViewedModifiedAndDeleted() throws Exception {
        int mark = ClientHostFixture.mark();
        DataQueryClient.openQueryDialog();
        ClientHostFixture.click("com.huawei.pms.dq.view.query.QueryTypeSelectionPanel.radioTemplate");
        DataQueryTempalteMgmtListPanel list = ClientHostFixture.shown(DataQueryTempalteMgmtListPanel.class);
        // Waits until the list shows exactly one row, the template from the server's answer.
        JTable templates = ClientHostFixture.waitFor(() -> ClientHostFixture.onEdt(() -> {
            List<JTable> tables = ClientHostFixture.findShowing(list, JTable.class);
            return tables.isEmpty() || tables.get(0).getRowCount() != 1 ? null : tables.get(0);
        }));
        // Only one list request since the mark, so opening the list asks once.
        assertEquals(1, ClientHostFixture.requests(mark, 0x7f17).size());
        assertEquals("Busy links", ClientHostFixture.onEdt(() -> String.valueOf(templates.getValueAt(0, 0))));

        // The view, edit and delete buttons act on this selection, which is not set again later.
        ClientHostFixture.onEdt(() -> {
            templates.setRowSelectionInterval(0, 0);
            return null;
        });
        ClientHostFixture.click("DqTemplateMgmt_List_Dlg_View_Button");
        DataQueryTmplMgmtDlg view = ClientHostFixture.shown(DataQueryTmplMgmtDlg.class);
        // The view request names template 7, the id of the listed row.
        assertEquals(7, ClientHostFixture.requests(mark, 0x7f18).get(0).get("templateID").asInt());
        String resource = ClientHostFixture.waitFor(() -> ClientHostFixture.onEdt(() -> {
            List<JTable> tables = ClientHostFixture.findShowing(view, JTable.class);
            return tables.isEmpty() || tables.get(0).getRowCount() == 0 ? null : String.valueOf(tables.get(0).getValueAt(0, 0));
        }));
        assertEquals("NE-A:GE0/0/2", resource, "the template's resource from the server's answer");
        // Cancel is found by its text among the dialog's buttons. If nothing matches, the dialog
        // stays open and the wait below runs into the timeout.
        for (AbstractButton b : ClientHostFixture.onEdt(() -> ClientHostFixture.findShowing(view, AbstractButton.class))) {
            if ("cancelButton".equals(b.getText())) {
                ClientHostFixture.click(b);
            }
        }
        ClientHostFixture.waitFor(() -> view.isShowing() ? null : Boolean.TRUE);

        ClientHostFixture.click("DqTemplateMgmt_List_Dlg_Edit_Button");
        // Polls until a dialog other than the view dialog is shown, so the view dialog is not
        // taken for the edit dialog.
        DataQueryTmplMgmtDlg edit = ClientHostFixture.waitFor(() -> {
            DataQueryTmplMgmtDlg shown = ClientHostFixture.shown(DataQueryTmplMgmtDlg.class);
            return shown == view ? null : shown;
        });
        // OK is pressed without changes, so the modify request must carry the template's stored
        // resource and indicator.
        ClientHostFixture.click("DataQueryTemplateMgmt_Ok_Button");
        JsonNode modified = ClientHostFixture.waitFor(() -> {
            List<JsonNode> sent = ClientHostFixture.requests(mark, 0x7f15);
            return sent.isEmpty() ? null : sent.get(0).get("dqTemplateInfo");
        });
        assertEquals(7, modified.get("templateNameID").get("templateID").asInt());
        JsonNode common = modified.get("dqCommonList").get(0);
        assertEquals(102, common.get("resourceList").get(0).get("logicId").asInt());
        assertEquals(1002, common.get("indicatorList").get(0).get("indicatorInfo").get("indiID").asInt());
        ClientHostFixture.waitFor(() -> edit.isShowing() ? null : Boolean.TRUE);

        ClientHostFixture.click("DqTemplateMgmt_List_Dlg_Delete_Button");
        // The confirmation must show the delete-confirm message, and it is answered with choice 0.
        assertEquals("DeleteDQTmplConfirm", ClientHostFixture.answerOptionPane(0));
        JsonNode delete = ClientHostFixture.waitFor(() -> {
            List<JsonNode> sent = ClientHostFixture.requests(mark, 0x7f16);
            return sent.isEmpty() ? null : sent.get(0);
        });
        // Only template 7 is deleted.
        assertEquals("[7]", delete.get("templateIDList").toString());
        ClientHostFixture.click("OperationInfo_CloseBtn");
        // Once the result window is closed, the list table found at the start must become empty.
        assertTrue(ClientHostFixture.waitFor(() -> ClientHostFixture.onEdt(() -> templates.getRowCount() == 0 ? Boolean.TRUE : null)));
        ClientHostFixture.click("DqTemplateMgmt_List_Dlg_Cancel_Button");
    }
}
