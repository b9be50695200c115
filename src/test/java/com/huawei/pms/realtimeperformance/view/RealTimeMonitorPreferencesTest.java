/*
 * Opens the profile's RTP settings from a live monitoring window, reads the stored values, changes
 * the chart mode and saves it, then checks the save request, the session update and the window's
 * new mode. One session on ports 7 to 9 is started before both tests and closed after both, so the
 * two tests share the same window. The second test edits without saving, switches the profile's
 * module tree to another node, checks that the edit is still shown and then cancels. Request
 * counts taken before each action make the later lookups read only the requests that action
 * caused.
 */
package com.huawei.pms.realtimeperformance.view;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.fasterxml.jackson.databind.JsonNode;
import com.huawei.pms.mainmodule.ClientHostFixture;
import com.huawei.pms.pmsutility.profile.RTPSettingPanel;
import com.huawei.pms.realtimeperformance.RtpClient;
import com.huawei.pmsutility.profile.ProfileDialog;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;
import org.junit.jupiter.api.extension.RegisterExtension;

/**
 * The RTP preferences of the live window. They stay in the client once saved, so they
 * have a client of their own.
 */
class RealTimeMonitorPreferencesTest {
    /**
     * A client of its own, with the window answers, so that saved preferences do not reach the
     * other test classes.
     */
    @RegisterExtension
    static final RtpClient CLIENT = new RtpClient("/rtp/window");

    private static RTPMonitorDetailsPanel panel;

    private static JsonNode start;

    /** A session of ports 7 to 9 on the answers of src/test/resources/rtp/window. */
    @BeforeAll
    static void startSession() throws Exception {
        // Taken before the jump, so request(0x8b53, starts) is the start request this jump sends.
        int starts = ClientHostFixture.requests(0x8b53).size();
        // Reuses the window test's jump to ports 7 to 9 of NE 7.
        RealTimeMonitorWindowTest.jump(7, 9);
        start = ClientHostFixture.request(0x8b53, starts);
        panel = RtpClient.window(RTPMonitorDetailsPanel.class);
    }

    @AfterAll
    static void stopSession() throws Exception {
        ClientHostFixture.close(panel);
    }

    /**
     * The live window's preferences open the RTP tab of the profile with the user's stored RTP
     * settings (0x81BB); OK saves them (0x81BC) and the open window follows them: bar chart, and
     * the stored 20 s refresh period sent for its session (0xD342), without an error on the way
     * (the line charts it replaces drop their pending redraw). Answers: src/test/resources/rtp/profile.
     */
    @Test
    @Timeout(value = 120, unit = TimeUnit.SECONDS)
    void preferencesSaveTheRtpSettingsAndTheWindowFollowsThem() throws Exception {
        // The profile answers are served from here on, so the dialog reads stored settings that
        // give TABLE, 20 SECONDS and an unticked grid box.
        ClientHostFixture.answerWith("/rtp/profile");
        // Failures thrown on other threads, including the event thread, end up in this list
        // through the default handler. The list is thread-safe because those threads add to it
        // while the test reads it.
        List<Throwable> errors = new java.util.concurrent.CopyOnWriteArrayList<Throwable>();
        // The current handler is kept so it can be put back once the test has finished checking.
        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> errors.add(e));
        int saves = ClientHostFixture.requests(0x81bc).size();
        int updates = ClientHostFixture.requests(0xd342).size();
        // invokeLater clicks on the event thread without making the test thread wait for the
        // dialog the click opens.
        SwingUtilities.invokeLater(RealTimeMonitorWindowTest.button(panel, "PMS_RTP_PREFERENCE_BTN")::doClick);
        RTPSettingPanel settings = RtpClient.window(RTPSettingPanel.class);
        List<String> read = ClientHostFixture.onEdt(() -> {
            List<String> values = new ArrayList<String>();
            // Collects each showing combo box's selection in component order, followed by the
            // state of the first check box.
            for (JComboBox<?> c : ClientHostFixture.findShowing(settings, JComboBox.class)) {
                values.add(String.valueOf(c.getSelectedItem()));
            }
            values.add("grid=" + ClientHostFixture.find(settings, JCheckBox.class).isSelected());
            return values;
        });
        assertEquals("[TABLE, 20 SECONDS, grid=false]", read.toString());
        ClientHostFixture.onEdt(() -> {
            // Index 1 of the first combo box is chosen. The save below records it as property 0
            // with value 1, and the window switches to its bar mode.
            ClientHostFixture.findShowing(settings, JComboBox.class).get(0).setSelectedIndex(1);
            return null;
        });
        ProfileDialog profile = RtpClient.window(ProfileDialog.class);
        SwingUtilities.invokeLater(RealTimeMonitorWindowTest.button(profile, "ProfileDialog_m_okButton")::doClick);

        // Saving may send several 0x81bc requests. Those sent after the count are scanned, and the
        // first one whose moduleId value is 1 is kept.
        JsonNode saved = ClientHostFixture.waitFor(() -> {
            List<JsonNode> all = ClientHostFixture.requests(0x81bc);
            for (JsonNode request : all.subList(saves, all.size())) {
                if (request.get("moduleId").get("value").asInt() == 1) {
                    return request;
                }
            }
            return null;
        });
        List<String> values = new ArrayList<String>();
        // Each setting holds its value in ival, bval or sval by type: properties 0 and 13 are read
        // as integers, 14 as a boolean and 15 as text, and any other property is skipped. The list
        // keeps the request's order, for example [0=1, 14=false, 13=20, 15=ffffcc].
        for (JsonNode setting : saved.get("dispSettingList")) {
            int property = setting.get("dispSettingPrpty").get("value").asInt();
            JsonNode value = setting.get("dispSettingValue");
            if (property == 0 || property == 13) {
                values.add(property + "=" + value.get("ival").asInt());
            } else if (property == 14) {
                values.add(property + "=" + value.get("bval").asBoolean());
            } else if (property == 15) {
                values.add(property + "=" + value.get("sval").asText());
            }
        }
        assertEquals("[0=1, 14=false, 13=20, 15=ffffcc]", values.toString());
        JsonNode update = ClientHostFixture.request(0xd342, updates);
        // The update must name the session of the start request sent in startSession.
        assertEquals(start.get("requestID").asInt(), update.get("sessionID").asInt());
        assertEquals(20, update.get("period").asInt());
        // The window's mode box changes asynchronously. It is polled until the box named
        // PMS_PERF_DATAQUERY_QUERY_PANEL_modeCmbox has index 1, and then its item text is
        // compared.
        assertEquals("PerfDataQueryNavigationPanel.BarMode", ClientHostFixture.waitFor(() -> ClientHostFixture.onEdt(() -> {
            for (JComboBox<?> c : ClientHostFixture.findShowing(panel, JComboBox.class)) {
                if ("PMS_PERF_DATAQUERY_QUERY_PANEL_modeCmbox".equals(c.getName()) && c.getSelectedIndex() == 1) {
                    return String.valueOf(c.getSelectedItem());
                }
            }
            return null;
        })));
        // An empty task on the event thread lets the events already queued run first, so errors
        // from late redraws reach the list before the handler is put back.
        ClientHostFixture.onEdt(() -> null);
        Thread.setDefaultUncaughtExceptionHandler(handler);
        // The list prints as "[]" only when no thread reported an uncaught error.
        assertEquals("[]", errors.toString());
    }

    /** An RTP setting changed in the profile survives a visit to the history display node. */
    @Test
    @Timeout(value = 120, unit = TimeUnit.SECONDS)
    void anRtpEditSurvivesSwitchingModules() throws Exception {
        // Serves the profile answers again, so this test does not rely on the other test having
        // run first.
        ClientHostFixture.answerWith("/rtp/profile");
        SwingUtilities.invokeLater(RealTimeMonitorWindowTest.button(panel, "PMS_RTP_PREFERENCE_BTN")::doClick);
        RTPSettingPanel settings = RtpClient.window(RTPSettingPanel.class);
        ProfileDialog profile = RtpClient.window(ProfileDialog.class);
        ClientHostFixture.onEdt(() -> {
            ClientHostFixture.findShowing(settings, JComboBox.class).get(0).setSelectedIndex(1);
            JTree modules = ClientHostFixture.find(profile, JTree.class);
            // Moving the tree selection to row 1 and then to row 2 makes the dialog show another
            // RTPSettingPanel. It is found below as the one that is not settings.
            modules.setSelectionRow(1);
            modules.setSelectionRow(2);
            return null;
        });
        // Polled until that other panel shows; the selected index of its first combo box is the
        // value it displays.
        int shown = ClientHostFixture.waitFor(() -> ClientHostFixture.onEdt(() -> {
            for (RTPSettingPanel p : ClientHostFixture.findShowing(profile, RTPSettingPanel.class)) {
                if (p != settings) {
                    return ClientHostFixture.findShowing(p, JComboBox.class).get(0).getSelectedIndex();
                }
            }
            return null;
        }));
        // Cancel closes without OK, and waitClosed comes before the assertion so that the dialog
        // is gone even if the assertion fails.
        SwingUtilities.invokeLater(RealTimeMonitorWindowTest.button(profile, "ProfileDialog_m_cancelButton")::doClick);
        ClientHostFixture.waitClosed(profile);
        assertEquals(1, shown, "the edit, not the stored value");
    }
}
