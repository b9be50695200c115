package com.huawei.pms.dq.view.query;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;
import com.huawei.pms.dq.view.template.DataQueryTmplCreateDlg;
import com.huawei.pms.dq.view.template.DataQueryTmplMgmtDlg;
import com.huawei.pms.historydata.DataQueryClient;
import com.huawei.pms.mainmodule.PerfMenuItemHandler;
import com.huawei.pmsutility.common.view.IndicatorTree;
import com.swimap.iview.templates.textfield.CharInputTextField;
import java.awt.Container;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import javax.swing.AbstractButton;
import javax.swing.JTable;
import javax.swing.tree.DefaultMutableTreeNode;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

/** C17: a data-query template created from the template list of the query dialog. */
class DataQueryTemplateCreateJobTest {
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
    void aTemplateIsCreated() throws Exception {
        int mark = DataQueryClient.mark();
        DataQueryClient.command(() -> {
            PerfMenuItemHandler.getInstance().dataQuery();
            return null;
        });
        DataQueryClient.click("com.huawei.pms.dq.view.query.QueryTypeSelectionPanel.radioTemplate");
        DataQueryTempalteMgmtListPanel list = DataQueryClient.shown(DataQueryTempalteMgmtListPanel.class);
        DataQueryClient.click("DqTemplateMgmt_List_Dlg_New_Button");
        DataQueryTmplMgmtDlg create = DataQueryClient.shown(DataQueryTmplMgmtDlg.class);
        DataQueryClient.click("DataQueryTemplateMgmt_Add_Resource_Button");
        DataQueryTmplCreateDlg add = DataQueryClient.shown(DataQueryTmplCreateDlg.class);
        DataQueryClient.type("ResourceNamePanel_m_ResNameTextField", "NE-A");
        DataQueryClient.click("DataQueryResConfigBasePanel_m_QueryButton");
        JTable available = DataQueryClient.named("Available_RESOURCE_TABLE", JTable.class);
        DataQueryClient.waitFor(() -> available.getRowCount() == 2 ? Boolean.TRUE : null);
        DataQueryClient.onEdt(() -> {
            available.setRowSelectionInterval(1, 1);
            return null;
        });
        DataQueryClient.click("PMS_LINKRESOURCESELECTIONPANEL_m_addOneButton");
        JTable selected = DataQueryClient.named("PMS_LINKRESOURCESELECTIONPANEL_m_resTable", JTable.class);
        DataQueryClient.waitFor(() -> selected.getRowCount() == 1 ? Boolean.TRUE : null);
        DataQueryClient.click(DataQueryClient.onEdt(() -> button(add, "OK")));
        DataQueryClient.waitFor(() -> add.isShowing() ? null : Boolean.TRUE);
        DataQueryClient.onEdt(() -> {
            DataQueryClient.all(create, CharInputTextField.class).get(0).setText("Edge links");
            return null;
        });
        // The user checks the indicator in the tree of the template's settings.
        IndicatorTree tree = DataQueryClient.waitFor(() -> DataQueryClient.onEdt(() -> {
            List<IndicatorTree> trees = DataQueryClient.all(create, IndicatorTree.class);
            return trees.isEmpty() || trees.get(trees.size() - 1).getRowCount() < 3 ? null : trees.get(trees.size() - 1);
        }));
        DataQueryClient.onEdt(() -> {
            for (int row = 0; row < tree.getRowCount(); row++) {
                Object node = ((DefaultMutableTreeNode) tree.getPathForRow(row).getLastPathComponent()).getUserObject();
                if (String.valueOf(node).startsWith("Outbound Utilization")) {
                    Rectangle r = tree.getRowBounds(row);
                    tree.dispatchEvent(new MouseEvent(tree, MouseEvent.MOUSE_PRESSED, System.currentTimeMillis(), 0,
                            r.x + 5, r.y + r.height / 2, 1, false, MouseEvent.BUTTON1));
                }
            }
            return null;
        });
        DataQueryClient.click("DataQueryTemplateMgmt_Ok_Button");
        JsonNode created = DataQueryClient.waitFor(() -> {
            List<JsonNode> sent = DataQueryClient.requests(mark, 0x7f14);
            return sent.isEmpty() ? null : sent.get(0).get("dqTemplateInfo");
        });
        assertEquals("Edge links", created.get("templateNameID").get("templateName").asText());
        JsonNode common = created.get("dqCommonList").get(0);
        assertEquals(102, common.get("resourceList").get(0).get("logicId").asInt(), "the chosen resource");
        assertEquals(1, common.get("indicatorList").size());
        assertEquals(1002, common.get("indicatorList").get(0).get("indicatorInfo").get("indiID").asInt(), "the checked indicator");
        DataQueryClient.waitFor(() -> create.isShowing() ? null : Boolean.TRUE);
        List<String> names = DataQueryClient.waitFor(() -> DataQueryClient.onEdt(() -> {
            JTable templates = DataQueryClient.all(list, JTable.class).get(0);
            List<String> rows = new ArrayList<String>();
            for (int r = 0; r < templates.getRowCount(); r++) {
                rows.add(String.valueOf(templates.getValueAt(r, 0)));
            }
            return rows.size() == 2 ? rows : null;
        }));
        assertTrue(names.contains("Edge links"), "the server's new template joins the list: " + names);
        DataQueryClient.click("DqTemplateMgmt_List_Dlg_Cancel_Button");
    }

    private static AbstractButton button(Container root, String text) {
        for (AbstractButton b : DataQueryClient.all(root, AbstractButton.class)) {
            if (text.equals(b.getText())) {
                return b;
            }
        }
        return null;
    }
}
