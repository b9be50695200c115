/*
 * Checks two input rules of the modify dialog opened from row 0's right-click menu: a blank name
 * and a start date of yesterday. Each test counts the 0x7E31 requests, breaks one field on the
 * event thread and presses OK. It then reads the warning key from the option pane, confirms that
 * the request count did not change, and cancels the dialog.
 */
package com.huawei.pms.monitorconfiguration.view;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.huawei.pms.mainmodule.ClientHostFixture;
import com.huawei.pms.monitorconfiguration.common.MonitorClient;
import com.swimap.iview.templates.datechooser.DateChooser;
import com.swimap.iview.templates.textfield.CharInputTextField;
import java.util.Calendar;
import java.util.concurrent.TimeUnit;
import javax.swing.JOptionPane;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;
import org.junit.jupiter.api.extension.Extension;
import org.junit.jupiter.api.extension.RegisterExtension;

/** The checks of the modify dialog: nothing goes to the server while the input breaks them. */
class ModifyInstanceRulesTest {
    @RegisterExtension
    static final Extension CLIENT = MonitorClient.running();

    @Test
    @Timeout(value = 90, unit = TimeUnit.SECONDS)
    void emptyNameIsRefused() throws Exception {
        ModifyMonitorConfigurationDlg dialog = MonitorClient.openDialog(0, 0, "ModifyPopupMenu", ModifyMonitorConfigurationDlg.class);
        int before = ClientHostFixture.requests(0x7E31).size();
        ClientHostFixture.onEdt(() -> {
            // Three spaces rather than an empty string, so the test covers a name that is blank
            // only once trimmed; the first CharInputTextField in the dialog is taken as the name
            // field.
            ClientHostFixture.findAll(dialog, CharInputTextField.class).get(0).setText("   ");
            return null;
        });
        ClientHostFixture.press(dialog, "OK_Button");
        assertEquals("Name_Cant_Empty", ClientHostFixture.answerOptionPane(JOptionPane.OK_OPTION));
        // An unchanged count shows the input was refused in the client before any modify request
        // went out.
        assertEquals(before, ClientHostFixture.requests(0x7E31).size());
        ClientHostFixture.closeWith(dialog, "CANCEL_Button");
    }

    @Test
    @Timeout(value = 90, unit = TimeUnit.SECONDS)
    void startDateBeforeNowIsRefused() throws Exception {
        ModifyMonitorConfigurationDlg dialog = MonitorClient.openDialog(0, 0, "ModifyPopupMenu", ModifyMonitorConfigurationDlg.class);
        int before = ClientHostFixture.requests(0x7E31).size();
        ClientHostFixture.onEdt(() -> {
            // One day back from the current time is earlier than the present date whenever the
            // test runs.
            Calendar yesterday = Calendar.getInstance();
            yesterday.add(Calendar.DAY_OF_MONTH, -1);
            ClientHostFixture.first(dialog, DateChooser.class).setCalendar(yesterday);
            return null;
        });
        ClientHostFixture.press(dialog, "OK_Button");
        assertEquals("Start_Date_earlier_than_present_date", ClientHostFixture.answerOptionPane(JOptionPane.OK_OPTION));
        assertEquals(before, ClientHostFixture.requests(0x7E31).size());
        ClientHostFixture.closeWith(dialog, "CANCEL_Button");
    }
}
