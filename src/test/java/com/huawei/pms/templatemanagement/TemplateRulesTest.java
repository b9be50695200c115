/*
 * Tests that the create dialog refuses invalid input before sending anything. Each test starts
 * from a create dialog that already has one indicator row, changes the name or that row's cells on
 * the event thread, and answers the message that pops up. Where a refusal could still let a
 * request out, the test counts 0x7e22 messages before pressing OK and compares the count
 * afterwards. The after-each hook cancels the dialog so the next test can open a new one.
 */
package com.huawei.pms.templatemanagement;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.huawei.pms.mainmodule.ClientHostFixture;
import java.util.concurrent.TimeUnit;
import javax.swing.JTable;
import javax.swing.text.JTextComponent;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;
import org.junit.jupiter.api.extension.ExtendWith;

/** The rules the template create dialog checks before it sends anything: the name's characters, the threshold values and that indicators are chosen. */
@ExtendWith(TemplatesClient.class)
class TemplateRulesTest {
    /**
     * The create dialog's indicator table. It is set only once it shows the single picked row, and
     * every cell edit below targets row 0.
     */
    private JTable indicators;

    /** Opens the create dialog with the percentage indicator picked. */
    @BeforeEach
    void openCreateDialog() throws Exception {
        TemplatesClient.openCreateDialogWithLastIndicator();
        // Returning null keeps waitFor polling, so the table is taken only after the picked
        // indicator's row has arrived.
        indicators = ClientHostFixture.waitFor(() -> {
            JTable t = ClientHostFixture.named("IndicatorTablePanel_m_IndicatorTable", JTable.class);
            return t.getRowCount() == 1 ? t : null;
        });
    }

    @AfterEach
    void closeCreateDialog() throws Exception {
        ClientHostFixture.click("ACommonTemplateDailog.butCancel");
    }

    @Test
    @Timeout(value = 60, unit = TimeUnit.SECONDS)
    void nameWithAShellCharacterIsRefused() throws Exception {
        // Taken before OK so that an unchanged count at the end shows OK sent no 0x7e22 message.
        int creates = ClientHostFixture.count(0x7e22);
        JTextComponent name = ClientHostFixture.named("txtTemplateName", JTextComponent.class);
        // Swing components are changed on the event thread; onEdt expects a value back, hence the
        // null.
        ClientHostFixture.onEdt(() -> {
            name.setText("Errors|all");
            return null;
        });
        ClientHostFixture.click("ACommonTemplateDailog.butOk");
        // The refusal arrives as an option pane that must be answered, or it would block the
        // clicks that follow.
        assertEquals("TEMPLATE_NAME_ERROR", ClientHostFixture.answerOptionPane(0));
        // There is no event to wait on when nothing is sent, so the test pauses to let any late
        // request arrive before counting.
        Thread.sleep(500);
        assertEquals(creates, ClientHostFixture.count(0x7e22), "nothing is sent");
    }

    @Test
    @Timeout(value = 60, unit = TimeUnit.SECONDS)
    void thresholdsOutOfRangeOrBelowTheirClearValueAreRefused() throws Exception {
        set(2, Boolean.TRUE);
        set(3, "120");
        // The cell write alone sets off the check, with no OK pressed. Column 2 is ticked first,
        // then 120 goes into column 3.
        assertEquals("THRESHOLD_VALUE_OUT_OF_RANGE", ClientHostFixture.answerOptionPane(0), "a percentage stays within 0..100");
        set(3, "50");
        set(4, "60");
        // With column 3 at 50, a value of 60 in column 4 breaks trigger >= clear, because 50 < 60.
        assertEquals("HighTriggerValueShouldbeGreaterthanOrEqualtoHighClearValue", ClientHostFixture.answerOptionPane(0));
        // String.valueOf turns the emptied cell into the text "null".
        assertEquals("null", ClientHostFixture.onEdt(() -> String.valueOf(indicators.getValueAt(0, 4))), "the refused value is taken back");
        set(6, "-5");
        assertEquals("THRESHOLD_VALUE_OUT_OF_RANGE", ClientHostFixture.answerOptionPane(0), "a low threshold stays within 0..100 too");
    }

    @Test
    @Timeout(value = 60, unit = TimeUnit.SECONDS)
    void templateWithoutIndicatorsIsRefused() throws Exception {
        int creates = ClientHostFixture.count(0x7e22);
        ClientHostFixture.onEdt(() -> {
            // Selects the single row so that the delete button has something to remove.
            indicators.setRowSelectionInterval(0, 0);
            return null;
        });
        ClientHostFixture.click("ACommonTemplateDailog.butDeleteIndi");
        ClientHostFixture.waitFor(() -> indicators.getRowCount() == 0 ? Boolean.TRUE : null);
        JTextComponent name = ClientHostFixture.named("txtTemplateName", JTextComponent.class);
        ClientHostFixture.onEdt(() -> {
            name.setText("No indicators");
            return null;
        });
        // The name is valid, so the only fault left for OK to find is the empty indicator list.
        ClientHostFixture.click("ACommonTemplateDailog.butOk");
        assertEquals("SelectAtleastOneIndicator", ClientHostFixture.answerOptionPane(0));
        Thread.sleep(500);
        assertEquals(creates, ClientHostFixture.count(0x7e22), "nothing is sent");
    }

    /**
     * Writes one cell of row 0 on the event thread. A write that the dialog refuses shows a
     * message, which the caller must answer before the next write.
     */
    private void set(int column, Object value) throws Exception {
        ClientHostFixture.onEdt(() -> {
            indicators.setValueAt(value, 0, column);
            return null;
        });
    }
}
