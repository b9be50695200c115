package com.huawei.pms.npms;

import com.huawei.pms.mainmodule.ClientHostFixture;
import com.swimap.iview.framework.windowmanagement.welcomepage.WelcomeManager;
import java.awt.Component;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** C1: with NPMS deployed (0x88EF mode 1) the NPMS welcome buttons show. */
class NpmsDeploymentTest {
    @BeforeAll
    static void start() throws Exception {
        ClientHostFixture.start("/npms/pmserver");
    }

    @AfterAll
    static void stop() {
        ClientHostFixture.stop();
    }

    @Test
    void welcomeButtonsShowWhenNpmsIsDeployed() throws Exception {
        for (String id : new String[] {"ExportToNPMS_WCB", "SynchronizeToNPMS_WCB"}) {
            ClientHostFixture.waitFor(() -> ClientHostFixture.onEdt(() -> {
                for (Component c : WelcomeManager.getWelcomePage().getComponents()) {
                    if (id.equals(c.getName()) && c.isVisible()) {
                        return c;
                    }
                }
                return null;
            }));
        }
    }
}
