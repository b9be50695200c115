/*
 * Drives the running proxy end to end. Each test sends a named task with string arguments through
 * one shared TaskSender, then checks the typed reply and the lines that NetworkDevices recorded.
 * ProxyTestRoot.start starts the proxy only once per JVM, so every test here shares its login
 * cache and its network settings file. Tests that change a network setting put it back in a
 * finally block. Several tests first send an snmp task so that an NE is logged in before the task
 * under test. A mark taken before sending keeps each test's traffic apart from earlier traffic.
 */
package com.huawei.pmsproxy;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.huawei.communicate.sender.TaskSender;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_inventory_dctools.QAsnDevSwitchAccountRsp;
import com.huawei.network.qasn.m_q_inventory_dctools.QAsnDevSwitchAccountRspList;
import com.huawei.pmsproxy.asn.AsnDevDisconnectRsp;
import com.huawei.pmsproxy.asn.AsnFileTransferRsp;
import com.huawei.pmsproxy.cache.ProxyCache;
import com.huawei.pmsproxy.service.HFTPService;
import com.huawei.trans.hftp.HFTP;
import com.huawei.trans.hftp.constants.HFTPTT;
import com.huawei.uflight.necomm.NetworkDevices;

import java.math.BigInteger;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.Test;

/**
 * Each task sent over the message channel, dispatched to ProxyTask, answered by the NE
 * stand-in.
 */
class ProxyTasksTest {
    @AfterAll
    static void releaseRoot() {
        // Gives the system properties that start set their earlier values once every test of the
        // class has run.
        ProxyTestRoot.release();
    }

    private static TaskSender sender;

    @BeforeAll
    static void startProxy() throws Exception {
        // start returns the message port of the proxy that is already running when another test
        // class started it first.
        sender = new TaskSender(ProxyTestRoot.start());
    }

    /**
     * The result is a subList view of the list that received() returned, from the given count to
     * its end.
     */
    private static List<String> receivedSince(int mark) {
        List<String> all = NetworkDevices.received();
        return all.subList(mark, all.size());
    }

    @Test
    void snmpOverQxLogsInAndAnswersFromTheNe() throws Exception {
        int mark = NetworkDevices.received().size();
        // The arguments are the device id followed by the OIDs to get; the reply is checked as
        // text.
        String answer = (String) sender.send("snmp", new String[] {"101", "1.3.6.1.2.1.1.5.0", "1.3.6.1.2.1.1.3.0"});
        // Whitespace is removed so the check does not depend on how the nested SEQUENCE result is
        // indented.
        assertTrue(answer.replaceAll("\\s", "").startsWith("{--SEQUENCE--result={--SEQUENCE--result=0}"), answer);
        assertTrue(answer.contains("1.3.6.1.2.1.1.5.0 = GNE-101, 1.3.6.1.2.1.1.3.0 = 4711"), answer);
        List<String> received = receivedSince(mark);
        // The NE must see an admin login and a v1 GET that carries both OIDs in the order sent.
        assertTrue(received.contains("login 101 admin"), received.toString());
        assertTrue(received.contains("snmp 101 v1 GET 1.3.6.1.2.1.1.5.0 1.3.6.1.2.1.1.3.0"), received.toString());
    }

    @Test
    void hftpUploadCopiesTheNeFileToTheTarget() throws Exception {
        Path target = ProxyTestRoot.root().resolve("out/PM_101.csv");
        // The arguments are the device id, the sequence number, the file path on the NE and the
        // local target path.
        AsnFileTransferRsp rsp = (AsnFileTransferRsp) sender.send("hftp",
            new String[] {"101", "7", "/opt/pm/PM_101.csv", target.toString()});
        // The reply echoes sequence 7 and error code 0 while the copy may still be running.
        assertEquals(BigInteger.valueOf(7), rsp.getISequence());
        assertEquals(BigInteger.ZERO, rsp.getErrorResponse().getErrorCode());
        // Waits at most 100 times 50 ms, five seconds, for the target to appear.
        for (int i = 0; i < 100 && !Files.exists(target); i++) {
            Thread.sleep(50);
        }
        // The target must hold the same text as the NE's file under ne-files/101 in the root.
        assertEquals(new String(Files.readAllBytes(ProxyTestRoot.root().resolve("ne-files/101/opt/pm/PM_101.csv"))),
            new String(Files.readAllBytes(target)));
        // The NE is asked to upload to the target name plus .tmp, while the target itself is what
        // appears afterwards.
        assertTrue(NetworkDevices.received().contains("hftp UPLOAD 101 /opt/pm/PM_101.csv -> " + target + ".tmp"));
    }

    @Test
    void hftpServiceGivesTheCallerTheOutcomeOfItsOwnTransfer() {
        // execute sleeps 200 ms and then returns 5, so getErrorCode, read right after the
        // service's execute returns, shows whether the caller got this transfer's own outcome.
        HFTP failing = new HFTP(101, Collections.emptyList(), HFTPTT.UPLOAD) {
            @Override
            public int execute() {
                try {
                    Thread.sleep(200);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
                return 5;
            }
        };
        HFTPService.getInstance().execute(failing, null, BigInteger.ONE);
        assertEquals(5, HFTPService.getInstance().getErrorCode());
    }

    @Test
    void switchAccountLogsInWithTheNewAccount() throws Exception {
        // Logs NE 102 in first, so that the switch has a login to replace.
        sender.send("snmp", new String[] {"102", "1.3.6.1.2.1.1.5.0"});
        // The test network now expects user operator for 102; the finally block puts admin back so
        // that later logins to 102 work as before.
        ProxyTestRoot.setNetwork("ne.102.user", "operator");
        try {
            int mark = NetworkDevices.received().size();
            QAsnDevSwitchAccountRsp rsp = switchAccount("102", "operator", "pw102");
            assertTrue(rsp.bIsSwitchSucc);
            assertEquals(BigInteger.ZERO, rsp.iErrorCode);
            assertTrue(receivedSince(mark).contains("login 102 operator"), receivedSince(mark).toString());
        } finally {
            ProxyTestRoot.setNetwork("ne.102.user", "admin");
        }
    }

    @Test
    void switchAccountAnswersARefusedLoginAndAnNeNotLoggedInWithTheirCodes() throws Exception {
        sender.send("snmp", new String[] {"102", "1.3.6.1.2.1.1.5.0"});
        // A wrong password gives a failed switch with code 1.
        QAsnDevSwitchAccountRsp wrong = switchAccount("102", "admin", "wrong");
        assertFalse(wrong.bIsSwitchSucc);
        assertEquals(BigInteger.ONE, wrong.iErrorCode);
        // Device 999 was never logged in, and the reply reports that as code 100000.
        assertEquals(BigInteger.valueOf(100000), switchAccount("999", "admin", "pw102").iErrorCode);
    }

    private static QAsnDevSwitchAccountRsp switchAccount(String devId, String user, String password)
        throws Exception {
        // The arguments are the device id, a fixed 12, the name NE-<id>, the user and the
        // password; one device gives a list of exactly one reply.
        QAsnDevSwitchAccountRspList list = (QAsnDevSwitchAccountRspList) sender.send("switch-account",
            new String[] {devId, "12", "NE-" + devId, user, password});
        assertEquals(1, list.size());
        return (QAsnDevSwitchAccountRsp) list.get(0);
    }

    @Test
    void gatewaySwitchRefreshesTheConnectionOnANewPort() throws Exception {
        // NE 103 is logged in on port 1400 before the network moves it to 1401.
        sender.send("snmp", new String[] {"103", "1.3.6.1.2.1.1.5.0"});
        ProxyTestRoot.setNetwork("ne.103.port", "1401");
        try {
            int mark = NetworkDevices.received().size();
            QAsnErrInfoReturn rsp = (QAsnErrInfoReturn) sender.send("gateway-switch",
                new String[] {"103", "13", "127.0.0.1", "1401", "101", "9", "admin", "pw103"});
            assertEquals(0, rsp.result);
            assertTrue(receivedSince(mark).contains("refresh 103 127.0.0.1:1401"));
            assertTrue(ProxyCache.getLoginNe(103) != null);
        } finally {
            ProxyTestRoot.setNetwork("ne.103.port", "1400");
        }
    }

    @Test
    void disconnectLogsOutCachedNesAndListsTheOthers() throws Exception {
        sender.send("snmp", new String[] {"102", "1.3.6.1.2.1.1.5.0"});
        int mark = NetworkDevices.received().size();
        // 102 is cached and 999 is not. This mixed result gives code -2, with 102 in the success
        // list and 999 in the failed list.
        AsnDevDisconnectRsp rsp = (AsnDevDisconnectRsp) sender.send("disconnect", new String[] {"102", "999"});
        assertEquals(BigInteger.valueOf(-2), rsp.getErrorResponse().getErrorCode());
        assertEquals(BigInteger.valueOf(102), rsp.getSuccessDevIDList().get(0));
        assertEquals(BigInteger.valueOf(999), rsp.getFailedDevIDList().get(0));
        assertTrue(receivedSince(mark).contains("logout 102"));
        // A logout also removes the NE from the login cache.
        assertEquals(null, ProxyCache.getLoginNe(102));
    }

    @Test
    void disconnectOfAnNeKeepsTheChannelOfItsLoggedInGateway() throws Exception {
        // Clears any earlier logins of 102 to 104, so only 101 and 104 are logged in when the
        // disconnect runs.
        sender.send("disconnect", new String[] {"102", "103", "104"});
        sender.send("snmp", new String[] {"101", "1.3.6.1.2.1.1.5.0"});
        sender.send("snmp", new String[] {"104", "1.3.6.1.2.1.1.5.0"});
        int mark = NetworkDevices.received().size();
        sender.send("disconnect", new String[] {"104"});
        // Disconnecting 104 closes its own channel but not that of 101, which stays logged in.
        assertTrue(receivedSince(mark).contains("close 104"), receivedSince(mark).toString());
        assertFalse(receivedSince(mark).contains("close 101"), receivedSince(mark).toString());
    }

    @Test
    void disconnectErrorCodeIsZeroWhenAllAndMinusOneWhenNoneAreCached() throws Exception {
        // With -2 above, these two checks cover all three codes: 0 when every listed NE was
        // cached, and -1 when none was.
        sender.send("snmp", new String[] {"102", "1.3.6.1.2.1.1.5.0"});
        AsnDevDisconnectRsp all = (AsnDevDisconnectRsp) sender.send("disconnect", new String[] {"102"});
        assertEquals(BigInteger.ZERO, all.getErrorResponse().getErrorCode());
        AsnDevDisconnectRsp none = (AsnDevDisconnectRsp) sender.send("disconnect", new String[] {"998", "999"});
        assertEquals(BigInteger.valueOf(-1), none.getErrorResponse().getErrorCode());
    }
}
