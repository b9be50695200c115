/*
 * Types into the Period field of the template create dialog one key at a time and checks its range
 * rules. The keys forming 15 are all kept, even though the lone 1 is below the minimum of 10. A
 * typed 5 is let into the field but refused when OK is pressed: a message names the minimum and no
 * create request is sent.
 */
package com.huawei.pms.templatemanagement;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.huawei.pms.common.util.PerfNumberTextField;
import com.huawei.pms.mainmodule.ClientHostFixture;
import java.awt.event.KeyEvent;
import java.util.concurrent.TimeUnit;
import javax.swing.JTabbedPane;
import javax.swing.text.JTextComponent;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;
import org.junit.jupiter.api.extension.ExtendWith;

/**
 * The number field of the template create dialog's measurement settings, for a resource type with indicator roles
 * (src/test/resources/templates/ipfpm: the attribute "Period" with the rules 10 &lt;= Period &lt;= 100).
 */
@ExtendWith(TemplatesClient.class)
class NumberFieldRulesTest {
    @Test
    @Timeout(value = 60, unit = TimeUnit.SECONDS)
    void aValueInRangeIsTypedDigitByDigitAndOneBelowTheMinimumIsRefusedAtOk() throws Exception {
        TemplatesClient.useData("ipfpm");
        TemplatesClient.openCreateDialogWithLastIndicator();
        JTabbedPane tabs = ClientHostFixture.named("CommonTemplateSimpleCreateDailog.resTypeTab", JTabbedPane.class);
        ClientHostFixture.onEdt(() -> {
            // Tab index 1 holds the measurement settings, where the Period field appears.
            tabs.setSelectedIndex(1);
            return null;
        });
        PerfNumberTextField period = ClientHostFixture.named("Period_textfield", PerfNumberTextField.class);

        typeKeys(period, "15");
        assertEquals("15", ClientHostFixture.onEdt(period::getText), "1 is kept as the start of 15");

        ClientHostFixture.onEdt(() -> {
            // Cleared directly so that the next keystroke starts a fresh value.
            period.setText("");
            return null;
        });
        typeKeys(period, "5");
        JTextComponent name = ClientHostFixture.named("txtTemplateName", JTextComponent.class);
        ClientHostFixture.onEdt(() -> {
            name.setText("Period five");
            return null;
        });
        // Counted before OK, so the count compared afterwards shows whether a create request went
        // out.
        int creates = ClientHostFixture.count(0x7e22);
        ClientHostFixture.click("ACommonTemplateDailog.butOk");
        assertEquals("'Period' GREATER_THAN_OR_EQUAL_TO '10'", ClientHostFixture.answerOptionPane(0));
        // Half a second gives any wrongly sent request time to be recorded before the counts are
        // compared.
        Thread.sleep(500);
        assertEquals(creates, ClientHostFixture.count(0x7e22), "nothing is sent");
        ClientHostFixture.click("ACommonTemplateDailog.butCancel");
    }

    /** Types the characters one by one as the keyboard does. */
    private static void typeKeys(JTextComponent field, String keys) throws Exception {
        // Each character is sent as its own KEY_TYPED event on the event thread. The field
        // therefore sees each partial value in turn (1, then 15), as it would with a keyboard.
        for (char c : keys.toCharArray()) {
            ClientHostFixture.onEdt(() -> {
                field.dispatchEvent(new KeyEvent(field, KeyEvent.KEY_TYPED, System.currentTimeMillis(), 0, KeyEvent.VK_UNDEFINED, c));
                return null;
            });
        }
    }
}
