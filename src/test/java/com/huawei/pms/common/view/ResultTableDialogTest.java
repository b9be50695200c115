/*
 * Opens the result dialog on the Swing event thread, adds one progress row, and clicks every
 * button whose text starts with the details key. It then checks that the table the dialog reveals
 * holds that single row.
 */
package com.huawei.pms.common.view;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.huawei.pms.common.util.PerfProgressTableData;
import com.huawei.pms.mainmodule.ClientHostFixture;
import javax.swing.JButton;
import javax.swing.JTable;
import org.junit.jupiter.api.Test;

/** The result dialog lists the rows its caller hands in under its Details button. */
class ResultTableDialogTest {
    @Test
    void theDetailsShowTheRowsTheCallerAdded() throws Exception {
        ClientHostFixture.start();
        // The dialog is built and clicked inside onEdt, so all Swing work stays on the event
        // thread and the table comes back to the test thread.
        JTable rows = ClientHostFixture.onEdt(() -> {
            ResultTableDialog dialog = new ResultTableDialog("TITLE");
            dialog.setMessage("1 failed");
            dialog.updateProgressTable(new PerfProgressTableData("NE-1", 5));
            for (JButton b : ClientHostFixture.findAll(dialog, JButton.class)) {
                // Matching is by prefix, so every button whose text begins with the key is
                // clicked.
                if (b.getText().startsWith("DETAILS_BUTTON")) {
                    b.doClick();
                }
            }
            return ClientHostFixture.first(dialog, JTable.class);
        });
        // Row count and cell values are also read on the event thread, not on the test thread.
        assertEquals(1, ClientHostFixture.onEdt(() -> rows.getRowCount()).intValue());
        assertEquals("NE-1", ClientHostFixture.onEdt(() -> rows.getValueAt(0, 0)));
    }
}
