/*
 * Checks that a failed delete of an instance gives back the lock the delete took. The shared
 * extension starts the client on server data in which the delete is refused. The second test
 * switches to data in which the send fails, and sets the refused data back in finally so that
 * later tests start from it. Each test marks the request log, deletes the selected row and
 * confirms, dismisses the error box, then waits for at least two 0xd384 requests past the mark:
 * the first takes the lock and the second gives it back.
 */
package com.huawei.pms.slipview;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.fasterxml.jackson.databind.JsonNode;
import com.huawei.cmf.slipwindow.slip.SvTable;
import com.huawei.pms.mainmodule.ClientHostFixture;
import com.huawei.pms.monitorconfiguration.common.MonitorClient;
import java.util.List;
import java.util.concurrent.TimeUnit;
import javax.swing.JOptionPane;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;
import org.junit.jupiter.api.extension.Extension;
import org.junit.jupiter.api.extension.RegisterExtension;

/** Deleting an NPMS instance takes the lock first; a delete that the server refuses, or that cannot be sent, gives the lock back. */
class InstanceDeleteLockTest {
    /**
     * Static, so one running client and its server data serve every test in the class.
     */
    @RegisterExtension
    static final Extension CLIENT = MonitorClient.running("/monitor2/pmserver", "/slipview/deleterefused");

    @Test
    @Timeout(value = 90, unit = TimeUnit.SECONDS)
    void aRefusedDeleteReleasesTheLockItTook() throws Exception {
        SvTable table = MonitorClient.openWindow(2, 2);
        // Requests recorded after this mark are the only ones the lock checks read.
        int mark = ClientHostFixture.mark();
        int before = ClientHostFixture.requests(0x7E32).size();
        MonitorClient.choosePopupItem(table, "DeletePopupMenu");
        ClientHostFixture.answerOptionPane(JOptionPane.YES_OPTION);
        // Waiting for the delete request means the box answered next is the error that follows it,
        // not the confirmation.
        ClientHostFixture.nextRequest(0x7E32, before);
        // The error box of the refusal.
        ClientHostFixture.answerOptionPane(JOptionPane.OK_OPTION);
        List<JsonNode> lock = ClientHostFixture.waitFor(() -> {
            List<JsonNode> sent = ClientHostFixture.requests(mark, 0xd384);
            return sent.size() >= 2 ? sent : null;
        });
        // The second message is checked by joining index and number, so one release of item 1 of 1
        // reads "1/1".
        assertEquals(2, lock.get(0).get("operateType").asInt(), "delete locks the NPMS instance");
        assertEquals("1/1", lock.get(1).get("index").asInt() + "/" + lock.get(1).get("number").asInt(), "and releases it");
    }

    @Test
    @Timeout(value = 90, unit = TimeUnit.SECONDS)
    void aDeleteThatCannotBeSentReleasesTheLockItTook() throws Exception {
        // Set before the window opens so that this run's delete fails to send; the finally block
        // puts back the refused data.
        MonitorClient.answerWith("/monitor2/pmserver", "/slipview/deleterefused", "/slipview/deletefailed");
        try {
            SvTable table = MonitorClient.openWindow(2, 2);
            int mark = ClientHostFixture.mark();
            MonitorClient.choosePopupItem(table, "DeletePopupMenu");
            ClientHostFixture.answerOptionPane(JOptionPane.YES_OPTION);
            // The error box of the failed send.
            ClientHostFixture.answerOptionPane(JOptionPane.OK_OPTION);
            List<JsonNode> lock = ClientHostFixture.waitFor(() -> {
                List<JsonNode> sent = ClientHostFixture.requests(mark, 0xd384);
                return sent.size() >= 2 ? sent : null;
            });
            assertEquals("1/1", lock.get(1).get("index").asInt() + "/" + lock.get(1).get("number").asInt(), "the lock is released");
        } finally {
            MonitorClient.answerWith("/monitor2/pmserver", "/slipview/deleterefused");
        }
    }
}
