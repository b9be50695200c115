/*
 * Drives two dump dialogs through a shared client host started once for the class. The settings
 * test waits for values read from the host, changes one, saves, and checks the 0x7f5c request and
 * that the dialog closes. The manual test picks a granularity in the table, starts a dump, checks
 * the 0x7f5b request, answers the success message, and closes the dialog.
 */
package com.huawei.pms.datadump.view;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.fasterxml.jackson.databind.JsonNode;
import com.huawei.pms.mainmodule.ClientHostFixture;
import com.huawei.pms.mainmodule.PerfModule;
import com.swimap.imap12.util.InmIntegerTextField;
import com.swimap.iview.framework.util.FrameworkUtilities;
import java.util.List;
import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The automatic dump settings (0x7F5A read, 0x7F5C write) and a manual dump (0x7F5D read, 0x7F5B start, pushed progress). */
class DataDumpJobTest {
    @BeforeAll
    static void start() throws Exception {
        ClientHostFixture.start();
    }

    @AfterAll
    static void stop() {
        ClientHostFixture.stop();
    }

    @Test
    void automaticDumpSettingsAreReadAndSaved() throws Exception {
        SwingUtilities.invokeLater(() -> PerfModule.getInstance().lifeCycleConfigration());
        PerfLifeCycleConfigDlg dlg = ClientHostFixture.waitFor(() -> ClientHostFixture.onEdt(
                () -> ClientHostFixture.find(FrameworkUtilities.getWindowManager().getDesktopPane(), PerfLifeCycleConfigDlg.class)));
        // Values arrive after the dialog opens, so the test waits until the first integer field
        // exists and has text.
        InmIntegerTextField maxProportion = ClientHostFixture.waitFor(() -> ClientHostFixture.onEdt(() -> {
            List<InmIntegerTextField> all = ClientHostFixture.findAll(dlg, InmIntegerTextField.class);
            return all.isEmpty() || all.get(0).getText().isEmpty() ? null : all.get(0);
        }));
        assertEquals("80", maxProportion.getText());
        assertEquals("/opt/pm/dump", ClientHostFixture.onEdt(() -> ClientHostFixture.findAll(dlg, JTextField.class).get(0).getText()));
        ClientHostFixture.onEdt(() -> {
            maxProportion.setText("70");
            return null;
        });
        JButton ok = ClientHostFixture.onEdt(() -> button(dlg, "PerfLifeCycleConfigDlg.OK"));
        // OK is clicked only once enabled; a click on a disabled button would do nothing and the
        // wait for the request would time out.
        ClientHostFixture.waitFor(() -> ok.isEnabled() ? Boolean.TRUE : null);
        SwingUtilities.invokeLater(ok::doClick);

        JsonNode sent = ClientHostFixture.waitFor(() -> last(0x7f5c));
        assertEquals(70, sent.get("asnPMPromptDataConfig").get("maxPropData").asInt());
        assertEquals("/opt/pm/dump", sent.get("asnPMPromptDataConfig").get("strPath").asText());
        // The dialog hides itself after a successful save; the test waits for that.
        ClientHostFixture.waitFor(() -> dlg.isVisible() ? null : Boolean.TRUE);
    }

    @Test
    void manualDumpStartsAndReportsItsEnd() throws Exception {
        SwingUtilities.invokeLater(() -> PerfModule.getInstance().dumpPMData());
        DumpPMDataDialog dlg = ClientHostFixture.waitFor(() -> ClientHostFixture.onEdt(
                () -> ClientHostFixture.find(FrameworkUtilities.getWindowManager().getDesktopPane(), DumpPMDataDialog.class)));
        // The table is taken only once it has rows, meaning the host's granularity list has
        // loaded.
        JTable granularities = ClientHostFixture.waitFor(() -> ClientHostFixture.onEdt(() -> {
            for (JTable t : ClientHostFixture.findAll(dlg, JTable.class)) {
                if (t.getRowCount() > 0) {
                    return t;
                }
            }
            return null;
        }));
        ClientHostFixture.onEdt(() -> {
            // Selects column 2 of row 0, opens its combo editor and picks the second entry.
            // stopCellEditing commits the choice to the table model; without it the request would
            // not carry the selection.
            granularities.changeSelection(0, 2, false, false);
            granularities.editCellAt(0, 2);
            ((JComboBox<?>) granularities.getEditorComponent()).setSelectedIndex(1);
            granularities.getCellEditor().stopCellEditing();
            return null;
        });
        AbstractButton dump = ClientHostFixture.onEdt(() -> {
            for (AbstractButton b : ClientHostFixture.findAll(dlg, AbstractButton.class)) {
                if ("PMS_DUMPPMDATA_DIALOG_dumpDataButton".equals(b.getName())) {
                    return b;
                }
            }
            return null;
        });
        SwingUtilities.invokeLater(dump::doClick);

        JsonNode sent = ClientHostFixture.waitFor(() -> last(0x7f5b));
        assertEquals("/opt/pm/dump", sent.get("dumpconfigInfo").get("strPath").asText());
        // One inner entry is expected, matching the one row edited above.
        assertEquals(1, sent.get("dumpconfigInfo").get("dumpconfigInfo").size());
        // answerOptionPane returns the message text. dumpSuccessful shows the pushed progress
        // reached its end.
        assertEquals("dumpSuccessful", ClientHostFixture.answerOptionPane(JOptionPane.OK_OPTION));
        AbstractButton close = ClientHostFixture.onEdt(() -> {
            for (AbstractButton b : ClientHostFixture.findAll(dlg, AbstractButton.class)) {
                if ("PMS_DUMPPMDATA_DIALOG_cancelButton".equals(b.getName())) {
                    return b;
                }
            }
            return null;
        });
        // The close button is clicked only once it is enabled, after the dump has finished.
        ClientHostFixture.waitFor(() -> close.isEnabled() ? Boolean.TRUE : null);
        SwingUtilities.invokeLater(close::doClick);
        ClientHostFixture.waitFor(() -> dlg.isVisible() ? null : Boolean.TRUE);
    }

    /**
     * Returns the first JButton whose text equals the given text exactly, or null when none does.
     */
    private static JButton button(java.awt.Container root, String text) {
        for (JButton b : ClientHostFixture.findAll(root, JButton.class)) {
            if (text.equals(b.getText())) {
                return b;
            }
        }
        return null;
    }

    /**
     * Returns the newest recorded request for the command, or null when there is none, so waitFor
     * keeps polling.
     */
    private static JsonNode last(int cmd) throws Exception {
        List<JsonNode> sent = ClientHostFixture.requests(cmd);
        return sent.isEmpty() ? null : sent.get(sent.size() - 1);
    }
}
