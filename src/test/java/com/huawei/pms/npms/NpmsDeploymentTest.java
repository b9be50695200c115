/*
 * Starts the client once for the class with the answers in /npms/pmserver and stops it after all
 * tests, so both tests see the same deployed client. Every check runs on the event thread inside
 * waitFor, with a lambda that returns null until the component is in the wanted state.
 */
package com.huawei.pms.npms;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.huawei.pms.mainmodule.ClientHostFixture;
import com.huawei.pms.mainmodule.PerfModule;
import com.swimap.iview.framework.windowmanagement.welcomepage.WelcomeManager;
import java.awt.Component;
import javax.swing.JMenu;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** With NPMS deployed (0x88EF mode 1) the NPMS welcome buttons and menu show; a roll-back's 0x88EF push hides the menu. */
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
        // Each of the two welcome buttons is waited for in turn, by its name and by being visible.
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

    @Test
    void rollbackPushHidesTheNpmsMenu() throws Exception {
        JMenu performance = ClientHostFixture.performanceMenu();
        // The menu item named misaRa is found visible first, so the final check sees the push
        // change that same component.
        Component npms = ClientHostFixture.waitFor(() -> ClientHostFixture.onEdt(() -> {
            for (Component c : performance.getMenuComponents()) {
                if ("misaRa".equals(c.getName()) && c.isVisible()) {
                    return c;
                }
            }
            return null;
        }));
        // Run on the event thread, so the test thread stays free to answer the confirmation and
        // the result message that the roll-back shows.
        SwingUtilities.invokeLater(() -> PerfModule.getInstance().rollbackFromNPMS());
        assertEquals("NPMS_ROLLBACK_MSG", ClientHostFixture.answerOptionPane(JOptionPane.YES_OPTION));
        assertEquals("Operation_Success", ClientHostFixture.answerOptionPane(JOptionPane.OK_OPTION));
        // Waits for the component found before the roll-back to become hidden.
        assertTrue(ClientHostFixture.waitFor(() -> ClientHostFixture.onEdt(() -> npms.isVisible() ? null : Boolean.TRUE)));
    }
}
