/*
 * Holds the event thread on a latch and delivers an alarm jump from a separate thread. It checks
 * that the delivery returns while no 0x8b53 request has been recorded yet. Releasing the latch
 * then lets the session start, and the details window it opened is closed.
 */
package com.huawei.pms.mainmodule;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import com.huawei.pms.realtimeperformance.RtpClient;
import com.huawei.pms.realtimeperformance.view.RTPMonitorDetailsPanel;
import com.huawei.u2000.framework.websocket.messaging.WebSocketProxyImpl;
import java.util.concurrent.CountDownLatch;
import javax.swing.SwingUtilities;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.RegisterExtension;

/**
 * A real-time jump delivered off the event thread (the web-socket request "alarmToRTP") starts its session on
 * the event thread, so it cannot lock against the window's own updates. Answers: src/test/resources/rtp/alarm.
 */
class ClientRtpJumpTest {
    @RegisterExtension
    static final RtpClient CLIENT = new RtpClient("/rtp/alarm");

    @Test
    void alarmJumpOffTheEventThreadOpensTheWindowOnIt() throws Exception {
        int starts = ClientHostFixture.requests(0x8b53).size();
        CountDownLatch held = new CountDownLatch(1);
        // Blocks the event thread until the latch is counted down, so any work queued on it has to
        // wait.
        SwingUtilities.invokeLater(() -> {
            try {
                held.await();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        });
        String alarms = "{\"data\":\"[{\\\"fdn\\\":\\\"7\\\",\\\"moi\\\":\\\"Indicator ID=101\\\"}]\"}";
        Thread delivery = new Thread(() -> WebSocketProxyImpl.getInstance().getMsgHandlerManager().deliver("alarmToRTP", alarms));
        delivery.start();
        // The ten-second limit turns a delivery stuck behind the held event thread into a failed
        // assertion instead of a hang.
        delivery.join(10000);
        assertFalse(delivery.isAlive(), "the delivery hands the jump on and returns");
        assertEquals(starts, ClientHostFixture.requests(0x8b53).size(), "no session starts while the event thread is busy");
        held.countDown();
        // Passes the count taken before the jump as the index.
        ClientHostFixture.request(0x8b53, starts);
        ClientHostFixture.close(RtpClient.window(RTPMonitorDetailsPanel.class));
    }
}
