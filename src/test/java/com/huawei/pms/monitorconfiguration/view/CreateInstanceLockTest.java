/*
 * Checks the lock requests sent when a creation on the remote collector is refused. The fixture is
 * started once before the test and stopped once after it, rather than through an extension. The
 * test goes to the time step, presses Next and dismisses the refusal's error box. It then waits
 * for two requests under the lock code: the first must take the lock, the second release it.
 */
package com.huawei.pms.monitorconfiguration.view;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.fasterxml.jackson.databind.JsonNode;
import com.huawei.pms.mainmodule.ClientHostFixture;
import com.huawei.pms.monitorconfiguration.common.MonitorClient;
import java.util.List;
import java.util.concurrent.TimeUnit;
import javax.swing.JOptionPane;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

/** With NPMS deployed, creating an instance for the remote collector takes the lock; a creation the server refuses gives it back. */
class CreateInstanceLockTest {
    @BeforeAll
    static void start() throws Exception {
        // The fixture is started first; the two MonitorClient calls after it configure it before
        // any dialog opens.
        ClientHostFixture.start("/npms/pmserver");
        MonitorClient.useNetwork();
        MonitorClient.answerWith("create", "/npms/pmserver", "createrefused");
    }

    @AfterAll
    static void stop() {
        ClientHostFixture.stop();
    }

    @Test
    @Timeout(value = 120, unit = TimeUnit.SECONDS)
    void aRefusedCreationReleasesTheLockItTook() throws Exception {
        InstanceCreateDialog dialog = CreateInstanceTest.toTimeStep();
        // The mark is passed to requests below so that only requests sent after this point are
        // looked at.
        int mark = ClientHostFixture.mark();
        ClientHostFixture.press(dialog, "PMS_INSTEANCECREATEDIALOG_nextButton");
        // The error box of the refusal.
        ClientHostFixture.answerOptionPane(JOptionPane.OK_OPTION);
        List<JsonNode> lock = ClientHostFixture.waitFor(() -> {
            List<JsonNode> sent = ClientHostFixture.requests(mark, 0xd384);
            // Returning null until two requests have arrived makes waitFor keep polling; the first
            // is the lock, the second the release.
            return sent.size() >= 2 ? sent : null;
        });
        assertEquals(1, lock.get(0).get("operateType").asInt(), "creation locks the remote collector instance");
        // The release is checked as index 1 and number 0, joined into "1/0" so one assertion
        // covers both fields.
        assertEquals("1/0", lock.get(1).get("index").asInt() + "/" + lock.get(1).get("number").asInt(), "and releases it");
    }
}
