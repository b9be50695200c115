/*
 * Sends the logout host event to the pms module through the started client, then asks the fixture
 * for the first recorded 0x81c1 request.
 */
package com.huawei.pms.mainmodule;

import com.swimap.iview.framework.Main;
import com.swimap.iview.framework.modulemanagement.InternalLocalMsg;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Logout (host event 13) tears the module's session down and unregisters the user (0x81C1). */
class ClientLogoutTest {
    @BeforeAll
    static void start() throws Exception {
        ClientHostFixture.start();
    }

    @AfterAll
    static void stop() {
        ClientHostFixture.stop();
    }

    @Test
    void logoutUnregistersTheUser() throws Exception {
        InternalLocalMsg msg = new InternalLocalMsg();
        msg.ID = 13;
        msg.sendModule = "framework";
        Main.instance().getModuleManager().sendEvent("pms", msg);
        // No assertion follows, so the test's outcome rests on this fixture call with index 0.
        ClientHostFixture.request(0x81c1, 0);
    }
}
