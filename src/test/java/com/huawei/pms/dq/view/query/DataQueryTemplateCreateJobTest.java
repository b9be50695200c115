/*
 * Walks the query dialog's template path: the template list, its New button and the new template's
 * add-resource dialog. One test checks that the resource search offers only the name mode when no
 * answered resource type searches by IP. The other fills in a name, a resource and an indicator,
 * then checks the JSON of the create request and the new row in the list. Dialogs are closed
 * innermost first, so the template list closes last.
 */
package com.huawei.pms.dq.view.query;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;
import com.huawei.pms.dq.view.template.DataQueryTmplCreateDlg;
import com.huawei.pms.dq.view.template.DataQueryTmplMgmtDlg;
import com.huawei.pms.historydata.DataQueryClient;
import com.huawei.pms.mainmodule.ClientHostFixture;
import com.huawei.pmsutility.common.PerfConstants;
import com.huawei.pmsutility.dataquery.common.DataQueryUtil;
import com.swimap.iview.templates.textfield.CharInputTextField;
import java.awt.Toolkit;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import javax.swing.JComboBox;
import javax.swing.JTable;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;
import org.junit.jupiter.api.extension.ExtendWith;

/** A data-query template created from the template list of the query dialog. */
@ExtendWith(DataQueryClient.class)
class DataQueryTemplateCreateJobTest {
    @Test
    @Timeout(value = 120, unit = TimeUnit.SECONDS)
    void theResourceSearchOfATemplateOffersNoIpSearchWhereTheResourceTypesHaveNone() throws Exception {
        // The precondition is checked first: with the IP filter reported hidden for these answers,
        // the search-mode combo below should hold a single item.
        assertTrue(DataQueryUtil.checkIfIPFilterShouldBeHidden(), "no resource type of the answers searches by IP");
        DataQueryClient.openQueryDialog();
        ClientHostFixture.click("com.huawei.pms.dq.view.query.QueryTypeSelectionPanel.radioTemplate");
        DataQueryTempalteMgmtListPanel list = ClientHostFixture.shown(DataQueryTempalteMgmtListPanel.class);
        ClientHostFixture.click("DqTemplateMgmt_List_Dlg_New_Button");
        DataQueryTmplMgmtDlg create = ClientHostFixture.shown(DataQueryTmplMgmtDlg.class);
        ClientHostFixture.click("DataQueryTemplateMgmt_Add_Resource_Button");
        DataQueryTmplCreateDlg add = ClientHostFixture.shown(DataQueryTmplCreateDlg.class);
        List<String> modes = ClientHostFixture.onEdt(() -> {
            // The first combo box inside the search panel holds the search modes, and each item is
            // read as text.
            JComboBox<?> box = ClientHostFixture.find(ClientHostFixture.find(add, SearchResourcePanel.class), JComboBox.class);
            List<String> items = new ArrayList<String>();
            for (int i = 0; i < box.getItemCount(); i++) {
                items.add(String.valueOf(box.getItemAt(i)));
            }
            return items;
        });
        assertEquals("[" + PerfConstants.RES_NAME_LABEL + "]", modes.toString(), "the chosen resource types have no IP search");
        // Closed innermost first: the add dialog, then the create dialog, then the list, whose
        // closing is awaited.
        ClientHostFixture.closeWith(add, "CANCEL");
        ClientHostFixture.closeWith(create, "cancelButton");
        ClientHostFixture.click("DqTemplateMgmt_List_Dlg_Cancel_Button");
        ClientHostFixture.waitClosed(list);
    }

    @Test
    @Timeout(value = 120, unit = TimeUnit.SECONDS)
    void aTemplateIsCreated() throws Exception {
        // Marked before the dialog opens, so the create request is the first of its kind recorded
        // after it.
        int mark = ClientHostFixture.mark();
        DataQueryClient.openQueryDialog();
        ClientHostFixture.click("com.huawei.pms.dq.view.query.QueryTypeSelectionPanel.radioTemplate");
        DataQueryTempalteMgmtListPanel list = ClientHostFixture.shown(DataQueryTempalteMgmtListPanel.class);
        ClientHostFixture.click("DqTemplateMgmt_List_Dlg_New_Button");
        DataQueryTmplMgmtDlg create = ClientHostFixture.shown(DataQueryTmplMgmtDlg.class);
        // The new dialog's width must not exceed the default screen width.
        assertTrue(create.getWidth() <= Toolkit.getDefaultToolkit().getScreenSize().width, "the dialog fits the screen: " + create.getWidth());
        ClientHostFixture.click("DataQueryTemplateMgmt_Add_Resource_Button");
        DataQueryTmplCreateDlg add = ClientHostFixture.shown(DataQueryTmplCreateDlg.class);
        // The resource chosen here appears as 102 in the create request.
        DataQueryClient.chooseResources(1, 1);
        ClientHostFixture.click(ClientHostFixture.onEdt(() -> ClientHostFixture.button(add, "OK")));
        // The add dialog must be gone before the name is typed into the create dialog.
        ClientHostFixture.waitFor(() -> add.isShowing() ? null : Boolean.TRUE);
        ClientHostFixture.onEdt(() -> {
            // The first showing character field of the create dialog is the template name.
            ClientHostFixture.findShowing(create, CharInputTextField.class).get(0).setText("Edge links");
            return null;
        });
        // The user checks the indicator in the tree of the template's settings.
        DataQueryClient.checkIndicator(create, "Outbound Utilization");
        ClientHostFixture.click("DataQueryTemplateMgmt_Ok_Button");
        // Polls until a request of this kind arrives, then takes its dqTemplateInfo.
        JsonNode created = ClientHostFixture.waitFor(() -> {
            List<JsonNode> sent = ClientHostFixture.requests(mark, 0x7f14);
            return sent.isEmpty() ? null : sent.get(0).get("dqTemplateInfo");
        });
        assertEquals("Edge links", created.get("templateNameID").get("templateName").asText());
        JsonNode common = created.get("dqCommonList").get(0);
        assertEquals(102, common.get("resourceList").get(0).get("logicId").asInt(), "the chosen resource");
        // Exactly one indicator, the one checked, 1002.
        assertEquals(1, common.get("indicatorList").size());
        assertEquals(1002, common.get("indicatorList").get(0).get("indicatorInfo").get("indiID").asInt(), "the checked indicator");
        ClientHostFixture.waitFor(() -> create.isShowing() ? null : Boolean.TRUE);
        // The list must grow to two rows, and the new name must be among them.
        List<String> names = ClientHostFixture.waitFor(() -> ClientHostFixture.onEdt(() -> {
            JTable templates = ClientHostFixture.findShowing(list, JTable.class).get(0);
            List<String> rows = new ArrayList<String>();
            for (int r = 0; r < templates.getRowCount(); r++) {
                rows.add(String.valueOf(templates.getValueAt(r, 0)));
            }
            return rows.size() == 2 ? rows : null;
        }));
        assertTrue(names.contains("Edge links"), "the server's new template joins the list: " + names);
        ClientHostFixture.click("DqTemplateMgmt_List_Dlg_Cancel_Button");
    }
}
