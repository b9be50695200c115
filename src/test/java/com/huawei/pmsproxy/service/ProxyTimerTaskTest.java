/*
 * Runs ProxyTimerTask passes by hand against the proxy's login cache and checks each NE's idle
 * count. Going by these tests, use status 0 marks an NE in use and 1 marks it idle. A pass over an
 * NE in use resets its count to 0, and a pass over an idle NE raises the count by one. On the
 * fourth idle pass the NE is logged out and dropped from the cache.
 */
package com.huawei.pmsproxy.service;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.huawei.communicate.sender.TaskSender;
import com.huawei.pmsproxy.ProxyTestRoot;
import com.huawei.pmsproxy.cache.ProxyCache;
import com.huawei.uflight.necomm.NetworkDevices;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.Test;

/**
 * The clean-up timer closes an NE after KEEP_ALIVE_TIMES (4 in u2acfg.properties) idle passes.
 */
class ProxyTimerTaskTest {
    @AfterAll
    static void releaseRoot() {
        ProxyTestRoot.release();
    }

    private static TaskSender sender;

    @BeforeAll
    static void startProxy() throws Exception {
        sender = new TaskSender(ProxyTestRoot.start());
    }

    @Test
    void closesAnNeIdleForKeepAliveTimesPasses() throws Exception {
        sender.send("snmp", new String[] {"104", "1.3.6.1.2.1.1.5.0"});
        // the gateway stays in use, so that its channel stays open
        ProxyCache.setNeUseStatus(101, 0);
        try {
            ProxyTimerTask timer = new ProxyTimerTask();
            // Passes 1 to 3 each raise 104's count by one and leave it cached.
            for (int pass = 1; pass < 4; pass++) {
                timer.run();
                assertEquals(pass, ProxyCache.getLoginNe(104).getUnuseTimes());
            }
            int mark = NetworkDevices.received().size();
            // The fourth idle pass reaches the limit, logs 104 out and removes it.
            timer.run();
            assertNull(ProxyCache.getLoginNe(104));
            assertTrue(NetworkDevices.received().subList(mark, NetworkDevices.received().size()).contains("logout 104"));
        } finally {
            // Marks 101 idle again, as it was before the test.
            ProxyCache.setNeUseStatus(101, 1);
        }
    }

    @Test
    void aPassWhileTheNeIsInUseStartsTheCountAgain() throws Exception {
        sender.send("snmp", new String[] {"103", "1.3.6.1.2.1.1.5.0"});
        ProxyTimerTask timer = new ProxyTimerTask();
        timer.run();
        timer.run();
        // Two idle passes raised 103's count to 2; a pass while it is in use sets the count back
        // to 0.
        ProxyCache.setNeUseStatus(103, 0);
        timer.run();
        assertEquals(0, ProxyCache.getLoginNe(103).getUnuseTimes());
        ProxyCache.setNeUseStatus(103, 1);
        // Once 103 is idle again, the count restarts at 1 instead of going on from 2.
        timer.run();
        assertNotNull(ProxyCache.getLoginNe(103));
        assertEquals(1, ProxyCache.getLoginNe(103).getUnuseTimes());
    }
}
