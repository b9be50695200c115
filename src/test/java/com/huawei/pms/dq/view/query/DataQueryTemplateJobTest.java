package com.huawei.pms.dq.view.query;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;
import com.huawei.pms.dq.view.template.DataQueryTmplMgmtDlg;
import com.huawei.pms.historydata.DataQueryClient;
import com.huawei.pms.mainmodule.PerfMenuItemHandler;
import java.util.List;
import java.util.concurrent.TimeUnit;
import javax.swing.AbstractButton;
import javax.swing.JTable;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

/** C17: the data-query templates of the query dialog: list, view, modify and delete. */
class DataQueryTemplateJobTest {
    @BeforeAll
    static void start() throws Exception {
        DataQueryClient.start();
    }

    @AfterAll
    static void stop() {
        DataQueryClient.stop();
    }

    @Test
    @Timeout(value = 120, unit = TimeUnit.SECONDS)
    void templatesAreListedViewedModifiedAndDeleted() throws Exception {
        int mark = DataQueryClient.mark();
        DataQueryClient.command(() -> {
            PerfMenuItemHandler.getInstance().dataQuery();
            return null;
        });
        DataQueryClient.click("com.huawei.pms.dq.view.query.QueryTypeSelectionPanel.radioTemplate");
        DataQueryTempalteMgmtListPanel list = DataQueryClient.shown(DataQueryTempalteMgmtListPanel.class);
        JTable templates = DataQueryClient.waitFor(() -> DataQueryClient.onEdt(() -> {
            List<JTable> tables = DataQueryClient.all(list, JTable.class);
            return tables.isEmpty() || tables.get(0).getRowCount() != 1 ? null : tables.get(0);
        }));
        assertEquals(1, DataQueryClient.requests(mark, 0x7f17).size());
        assertEquals("Busy links", DataQueryClient.onEdt(() -> String.valueOf(templates.getValueAt(0, 0))));

        DataQueryClient.onEdt(() -> {
            templates.setRowSelectionInterval(0, 0);
            return null;
        });
        DataQueryClient.click("DqTemplateMgmt_List_Dlg_View_Button");
        DataQueryTmplMgmtDlg view = DataQueryClient.shown(DataQueryTmplMgmtDlg.class);
        assertEquals(7, DataQueryClient.requests(mark, 0x7f18).get(0).get("templateID").asInt());
        String resource = DataQueryClient.waitFor(() -> DataQueryClient.onEdt(() -> {
            List<JTable> tables = DataQueryClient.all(view, JTable.class);
            return tables.isEmpty() || tables.get(0).getRowCount() == 0 ? null : String.valueOf(tables.get(0).getValueAt(0, 0));
        }));
        assertEquals("NE-A:GE0/0/2", resource, "the template's resource from the server's answer");
        for (AbstractButton b : DataQueryClient.onEdt(() -> DataQueryClient.all(view, AbstractButton.class))) {
            if ("cancelButton".equals(b.getText())) {
                DataQueryClient.click(b);
            }
        }
        DataQueryClient.waitFor(() -> view.isShowing() ? null : Boolean.TRUE);

        DataQueryClient.click("DqTemplateMgmt_List_Dlg_Edit_Button");
        DataQueryTmplMgmtDlg edit = DataQueryClient.waitFor(() -> {
            DataQueryTmplMgmtDlg shown = DataQueryClient.shown(DataQueryTmplMgmtDlg.class);
            return shown == view ? null : shown;
        });
        DataQueryClient.click("DataQueryTemplateMgmt_Ok_Button");
        JsonNode modified = DataQueryClient.waitFor(() -> {
            List<JsonNode> sent = DataQueryClient.requests(mark, 0x7f15);
            return sent.isEmpty() ? null : sent.get(0).get("dqTemplateInfo");
        });
        assertEquals(7, modified.get("templateNameID").get("templateID").asInt());
        JsonNode common = modified.get("dqCommonList").get(0);
        assertEquals(102, common.get("resourceList").get(0).get("logicId").asInt());
        assertEquals(1002, common.get("indicatorList").get(0).get("indicatorInfo").get("indiID").asInt());
        DataQueryClient.waitFor(() -> edit.isShowing() ? null : Boolean.TRUE);

        DataQueryClient.click("DqTemplateMgmt_List_Dlg_Delete_Button");
        assertEquals("DeleteDQTmplConfirm", DataQueryClient.answer(0));
        JsonNode delete = DataQueryClient.waitFor(() -> {
            List<JsonNode> sent = DataQueryClient.requests(mark, 0x7f16);
            return sent.isEmpty() ? null : sent.get(0);
        });
        assertEquals("[7]", delete.get("templateIDList").toString());
        DataQueryClient.click("OperationInfo_CloseBtn");
        assertTrue(DataQueryClient.waitFor(() -> DataQueryClient.onEdt(() -> templates.getRowCount() == 0 ? Boolean.TRUE : null)));
        DataQueryClient.click("DqTemplateMgmt_List_Dlg_Cancel_Button");
    }
}
