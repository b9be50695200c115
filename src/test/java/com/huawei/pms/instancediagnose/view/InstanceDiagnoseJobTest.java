/*
 * Opens the diagnose dialog directly for one selected row (ROW_ID 3) of resource type 2001 in view
 * 12. It then checks the query the dialog sends, the first row it shows, and the repair request
 * with its result message. The registered RtpClient supplies the server answers. Requests are read
 * back from the fixture's log, oldest first, so index 0 is the first of each id.
 */
package com.huawei.pms.instancediagnose.view;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;
import com.huawei.cmf.slipwindow.asn1.svasncommon.AsnSViewStruct;
import com.huawei.pms.mainmodule.ClientHostFixture;
import com.huawei.pms.realtimeperformance.RtpClient;
import com.huawei.pmsutility.common.util.PMSUtil;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;
import org.junit.jupiter.api.extension.RegisterExtension;

/**
 * The diagnose window of a selected instance, as the instance popup opens it, asks the server
 * over the TE broadcast channel (0xD38F), lists the abnormalities it reports, and its repair button
 * sends 0xD38E. Answers: src/test/resources/rtp.
 */
class InstanceDiagnoseJobTest {
    @RegisterExtension
    static final RtpClient CLIENT = new RtpClient("/rtp");

    @Test
    @Timeout(value = 120, unit = TimeUnit.SECONDS)
    void viewsAndRepairsTheAbnormalitiesOfTheSelectedInstance() throws Exception {
        // The map acts as one selected table row. INSTANCE_NAME is shown in the first column, and
        // ROW_ID becomes the single entry "[3]" of asnInstanceRowIDList in both requests.
        Map<String, Object> row = new HashMap<String, Object>();
        row.put("INSTANCE_NAME", "NE-7 port 1");
        row.put("ROW_ID", 3);
        List<Map<String, Object>> selected = new ArrayList<Map<String, Object>>();
        selected.add(row);
        AsnSViewStruct view = new AsnSViewStruct();
        view.setViewId(BigInteger.valueOf(12));
        view.setSequence(BigInteger.ONE);
        // The dialog is shown through invokeLater so the test thread goes on at once and waits for
        // the window instead.
        SwingUtilities.invokeLater(() -> {
            try {
                new InstanceDiagnoseDlg(PMSUtil.getResourceTypeInfo(2001), view, selected, false, true).setVisible(true);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
        InstanceDiagnoseDlg dlg = RtpClient.window(InstanceDiagnoseDlg.class);
        JsonNode query = ClientHostFixture.requests(0xd38f).get(0);
        assertEquals(2001, query.get("asnResType").asInt());
        assertEquals("[3]", query.get("asnInstanceRowIDList").toString());
        assertEquals(12, query.get("slViewInfo").get("iViewID").asInt());
        // Reads every cell of row 0 and then the row count in one event-thread call. With three
        // columns, index 3 of the list holds the row count.
        List<String> shown = ClientHostFixture.onEdt(() -> {
            List<String> cells = new ArrayList<String>();
            JTable table = ClientHostFixture.find(dlg, JTable.class);
            for (int k = 0; k < table.getColumnCount(); k++) {
                cells.add(String.valueOf(table.getValueAt(0, k)));
            }
            cells.add(String.valueOf(table.getRowCount()));
            return cells;
        });
        assertEquals("NE-7 port 1", shown.get(0));
        assertEquals("DiagnoseCheck.CUSTOM_PERIOD", shown.get(1));
        // The abnormality cell must hold both the code and the indicator name. The cell text is
        // passed as the failure message.
        assertTrue(shown.get(2).contains("956301001") && shown.get(2).contains("Inbound rate"), shown.get(2));
        assertEquals("1", shown.get(3));

        // The first showing button of the dialog is taken as the repair button.
        JButton repair = ClientHostFixture.onEdt(() -> ClientHostFixture.findShowing(dlg, JButton.class).get(0));
        // The click is posted so the test thread can answer the result box it opens.
        SwingUtilities.invokeLater(repair::doClick);
        String result = ClientHostFixture.answerOptionPane(JOptionPane.OK_OPTION);
        JsonNode restore = ClientHostFixture.requests(0xd38e).get(0);
        assertEquals("[3]", restore.get("asnInstanceRowIDList").toString());
        // The result is checked only by its counts: one ": 1," inside the message and ": 0" at its
        // end.
        assertTrue(result.contains(": 1,") && result.endsWith(": 0"), result);
    }
}
