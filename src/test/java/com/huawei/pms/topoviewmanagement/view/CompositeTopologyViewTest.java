/*
 * Checks that the member instance panel of the topology view shows again after the monitor-type
 * combo box moves to its second entry and back to the first. The client starts with the composite
 * resources on top of the server and topology ones, and start points host.network at a bundled
 * network file and opens Monitor Configuration once before the test. shownMemberPanel is polled
 * through waitFor on the event thread, where a panel means shown and null means gone.
 */
package com.huawei.pms.topoviewmanagement.view;

import com.huawei.pms.mainmodule.ClientHostFixture;
import com.huawei.pms.mainmodule.PerfModule;
import com.huawei.pms.membermonitorconfiguration.view.MemberInstanceInfoPanel;
import com.huawei.pms.monitorconfiguration.common.MonitorClient;
import com.huawei.pms.monitorconfiguration.common.PerfMonitorConfigFrame;
import java.io.File;
import java.util.concurrent.TimeUnit;
import javax.swing.JComboBox;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;
import org.junit.jupiter.api.extension.Extension;
import org.junit.jupiter.api.extension.RegisterExtension;

/** The topology view of Monitor Configuration for a multi-member (path) resource type. */
class CompositeTopologyViewTest {
    @RegisterExtension
    static final Extension CLIENT = MonitorClient.running("/monitor2/pmserver", "/monitor2/topo", "/monitor2/composite");

    @BeforeAll
    static void start() throws Exception {
        // The resource URI is converted to a File so the property holds a plain absolute path
        // rather than a URL; it is set before the module opens.
        System.setProperty("host.network", new File(CompositeTopologyViewTest.class.getResource("/monitor2/network.json").toURI()).getAbsolutePath());
        ClientHostFixture.onEdt(() -> {
            PerfModule.getInstance().monitorConfiguration();
            return null;
        });
    }

    @Test
    @Timeout(value = 90, unit = TimeUnit.SECONDS)
    void memberPanelShowsAgainAfterUnmonitoredResources() throws Exception {
        JComboBox<?> monitorType = ClientHostFixture.waitFor(() -> ClientHostFixture.onEdt(() -> ClientHostFixture.named(PerfMonitorConfigFrame.getInstance(),
                JComboBox.class, "com.huawei.pms.topoviewmanagement.view.PerfTopoViewMultiQueryPanel.comboMonitorType")));
        // Waiting for the panel to show first means the later check that it disappears starts from
        // a visible panel.
        ClientHostFixture.waitFor(() -> ClientHostFixture.onEdt(() -> shownMemberPanel()));
        // The user looks at the unmonitored resources of the path type, then back at the monitored ones.
        ClientHostFixture.onEdt(() -> {
            monitorType.setSelectedIndex(1);
            return null;
        });
        // Boolean.TRUE marks the panel as gone, since a null result keeps waitFor polling.
        ClientHostFixture.waitFor(() -> ClientHostFixture.onEdt(() -> shownMemberPanel() == null ? Boolean.TRUE : null));
        ClientHostFixture.onEdt(() -> {
            monitorType.setSelectedIndex(0);
            return null;
        });
        // Returning to index 0 must bring the panel back, which is the behaviour under test.
        ClientHostFixture.waitFor(() -> ClientHostFixture.onEdt(() -> shownMemberPanel()));
    }

    /** The member instance panel below the instance table, if it shows with some height. */
    private static MemberInstanceInfoPanel shownMemberPanel() {
        for (MemberInstanceInfoPanel p : ClientHostFixture.findAll(PerfMonitorConfigFrame.getInstance(), MemberInstanceInfoPanel.class)) {
            // A panel can report showing yet have zero height, so both checks are needed; the
            // first panel passing them is returned.
            if (p.isShowing() && p.getHeight() > 0) {
                return p;
            }
        }
        return null;
    }
}
