/*
 * Checks that the create dialog refuses bad input on three steps. Each case shows the expected
 * message and sends nothing under the code it counts before pressing Next. Every test cancels the
 * dialog at the end, so the next one opens a fresh dialog through CreateInstanceTest's helpers.
 * setDates ticks the date boxes and sets both dates in one EDT task.
 */
package com.huawei.pms.monitorconfiguration.view;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.huawei.pms.mainmodule.ClientHostFixture;
import com.huawei.pms.monitorconfiguration.common.MonitorClient;
import com.swimap.iview.templates.datechooser.DateChooser;
import java.util.Calendar;
import java.util.concurrent.TimeUnit;
import javax.swing.JCheckBox;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;
import org.junit.jupiter.api.extension.Extension;
import org.junit.jupiter.api.extension.RegisterExtension;

/** The checks of the create dialog: the wizard stays on its step and nothing is created while the input breaks them. */
class CreateInstanceRulesTest {
    @RegisterExtension
    static final Extension CLIENT = MonitorClient.runningOnNetwork("create");

    @Test
    @Timeout(value = 120, unit = TimeUnit.SECONDS)
    void nextWithoutResourcesIsRefused() throws Exception {
        InstanceCreateDialog dialog = CreateInstanceTest.openCreate();
        // The count is taken before Next; it is unchanged afterwards, so the refused Next sent no
        // request under this code.
        int templates = ClientHostFixture.requests(0x7E20).size();
        ClientHostFixture.press(dialog, "PMS_INSTEANCECREATEDIALOG_nextButton");
        assertEquals("selectNothing", ClientHostFixture.answerOptionPane(JOptionPane.OK_OPTION));
        assertEquals(templates, ClientHostFixture.requests(0x7E20).size());
        // The selected-resource table still showing means the wizard stayed on the resource step.
        assertTrue(ClientHostFixture.onEdt(() -> ClientHostFixture.named(dialog, JTable.class, "SelectedTable").isShowing()));
        ClientHostFixture.closeWith(dialog, "PMS_INSTEANCECREATEDIALOG_m_cancelButton");
    }

    @Test
    @Timeout(value = 120, unit = TimeUnit.SECONDS)
    void endDateBeforeStartDateIsRefused() throws Exception {
        InstanceCreateDialog dialog = CreateInstanceTest.toTimeStep();
        int creates = ClientHostFixture.requests(0x7E30).size();
        // The start is two days ahead and the end one day ahead, so the end falls a day before the
        // start.
        Calendar start = Calendar.getInstance();
        start.add(Calendar.DAY_OF_MONTH, 2);
        Calendar end = Calendar.getInstance();
        end.add(Calendar.DAY_OF_MONTH, 1);
        setDates(dialog, start, end);
        ClientHostFixture.press(dialog, "PMS_INSTEANCECREATEDIALOG_nextButton");
        assertEquals("endDateEarlierStartDate", ClientHostFixture.answerOptionPane(JOptionPane.OK_OPTION));
        assertEquals(creates, ClientHostFixture.requests(0x7E30).size());
        ClientHostFixture.closeWith(dialog, "PMS_INSTEANCECREATEDIALOG_m_cancelButton");
    }

    @Test
    @Timeout(value = 120, unit = TimeUnit.SECONDS)
    void datesThatMissTheWeekdaysOfAWeeklyPolicyAreRefused() throws Exception {
        InstanceCreateDialog dialog = CreateInstanceTest.toTimeStep();
        // "Weekend" runs on days 6 and 7; the instance runs Monday to Wednesday of a later week.
        MonitorClient.chooseSchedulePolicy(dialog, 1);
        int creates = ClientHostFixture.requests(0x7E30).size();
        Calendar start = Calendar.getInstance();
        // Setting DAY_OF_WEEK after adding 14 days moves to Monday of that week, still at least a
        // week ahead; the end is two days later, a Wednesday, so the range holds Monday to
        // Wednesday only.
        start.add(Calendar.DAY_OF_MONTH, 14);
        start.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        Calendar end = (Calendar) start.clone();
        end.add(Calendar.DAY_OF_MONTH, 2);
        setDates(dialog, start, end);
        ClientHostFixture.press(dialog, "PMS_INSTEANCECREATEDIALOG_nextButton");
        assertEquals("WEEKDAYS_ERROR", ClientHostFixture.answerOptionPane(JOptionPane.OK_OPTION));
        assertEquals(creates, ClientHostFixture.requests(0x7E30).size());
        ClientHostFixture.closeWith(dialog, "PMS_INSTEANCECREATEDIALOG_m_cancelButton");
    }

    /** Ticks the start and end date boxes of the time step and sets the two dates. */
    private static void setDates(InstanceCreateDialog dialog, Calendar start, Calendar end) throws Exception {
        // Runs on the EDT; the task returns null because onEdt takes a task that returns a value.
        ClientHostFixture.onEdt(() -> {
            for (JCheckBox box : ClientHostFixture.findAll(dialog, JCheckBox.class)) {
                // The null check keeps unnamed boxes out of matches, and only unticked boxes are
                // clicked, since doClick toggles and would untick a ticked one.
                if (box.getName() != null && box.getName().matches("PMS_SCHEDULETIMEPANEL_m_(start|end)TimeCheckBox") && !box.isSelected()) {
                    box.doClick();
                }
            }
            ClientHostFixture.named(dialog, DateChooser.class, "PMS_SCHEDULETIMEPANEL_m_StartTimePanel").setCalendar(start);
            ClientHostFixture.named(dialog, DateChooser.class, "PMS_SCHEDULETIMEPANEL_m_EndTimePanel").setCalendar(end);
            return null;
        });
    }
}
