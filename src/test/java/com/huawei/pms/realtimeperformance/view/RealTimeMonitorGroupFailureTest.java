package com.huawei.pms.realtimeperformance.view;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.huawei.pms.mainmodule.ClientHostFixture;
import com.huawei.pms.realtimeperformance.RtpClient;
import com.huawei.pms.realtimeperformance.view.monitorpanel.graph.LegendPanel;
import com.huawei.pmsutility.common.PerfConstants;
import com.swimap.iview.util.FileChooser;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.concurrent.TimeUnit;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;
import org.junit.jupiter.api.extension.RegisterExtension;
import org.junit.jupiter.api.io.TempDir;

/**
 * A port whose counters come in two indicator groups, monitored in difference mode (the server names
 * PTN among the types with value modes): when one group's collection fails, the saved values of the
 * other group stay in their columns. In its own JVM, as the client keeps the first answer of that
 * setting. Answers: src/test/resources/rtp/groups over src/test/resources/rtp.
 */
class RealTimeMonitorGroupFailureTest {
    @RegisterExtension
    static final RtpClient CLIENT = new RtpClient("/rtp");

    @SuppressWarnings("unchecked")
    private static JComboBox<Object> combo(RTPMonitorDetailsPanel panel, String name) throws Exception {
        return ClientHostFixture.onEdt(() -> {
            for (JComboBox<?> c : ClientHostFixture.findShowing(panel, JComboBox.class)) {
                if (name.equals(c.getName())) {
                    return (JComboBox<Object>) c;
                }
            }
            return null;
        });
    }

    @Test
    @Timeout(value = 120, unit = TimeUnit.SECONDS)
    void aFailedGroupLeavesTheSavedValuesOfTheOtherGroup(@TempDir Path dir) throws Exception {
        ClientHostFixture.answerWith("/rtp", "/rtp/groups");
        RealTimeMonitorJobTest.jumpToRealTimeMonitoring();
        RTPMonitorDetailsPanel panel = RtpClient.window(RTPMonitorDetailsPanel.class);
        JComboBox<Object> mode = combo(panel, "PMS_RTP_BUTTON_PANEL_oValueModeComboBox");
        SwingUtilities.invokeLater(() -> mode.setSelectedItem(PerfConstants.ValueMode.DIFF_VALUE));
        // The values come after the change of the refresh period to 5 s (0xD342): 01:00:00 from both
        // groups, 01:00:05 from group 11 while group 12 reports its collection failed.
        int updates = ClientHostFixture.requests(0xd342).size();
        JComboBox<Object> periods = combo(panel, "PMS_RTP_BUTTON_PANEL_m_oGranularityTextField");
        SwingUtilities.invokeLater(() -> periods.setSelectedIndex(0));
        ClientHostFixture.answerOptionPane(JOptionPane.YES_OPTION);
        ClientHostFixture.request(0xd342, updates);
        ClientHostFixture.waitFor(() -> RtpClient.legendRows(ClientHostFixture.onEdt(
                () -> ClientHostFixture.find(panel, LegendPanel.class))).toString().contains("=50.00") ? Boolean.TRUE : null);

        SwingUtilities.invokeLater(RealTimeMonitorJobTest.button(panel, "PMS_RTP_BUTTON_PANEL_m_oSaveBtn")::doClick);
        JFileChooser chooser = ClientHostFixture.waitForWindowWith(JFileChooser.class);
        SwingUtilities.invokeLater(() -> {
            chooser.setFileFilter(FileChooser.CSV_FILECHOOSERFILTER);
            chooser.setSelectedFile(dir.resolve("graph").toFile());
            chooser.approveSelection();
        });
        ClientHostFixture.answerOptionPane(JOptionPane.NO_OPTION);
        List<String> saved = Files.readAllLines(dir.resolve("graph.csv"), StandardCharsets.UTF_8);
        ClientHostFixture.close(panel);
        assertEquals("2026-12-17 01:00:05,30.00,50.00,--", saved.get(saved.size() - 2));
    }
}
