/*
 * Starts the client host once for the class and checks the Performance menu as the administrator
 * sees it. Every menu and item access goes through onEdt, on the Swing event thread. Each menu is
 * selected before its items are read. Items and welcome-page buttons are matched by component
 * name, not by label text. The test then checks the recorded 0x816d and 0x88ef requests and waits
 * for a welcome-page button to become enabled.
 */
package com.huawei.pms.mainmodule;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.swimap.iview.framework.windowmanagement.welcomepage.WelcomeManager;
import java.awt.Component;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The module starts in the host, registers its user and shows the Performance menu to the administrator. */
class ClientStartTest {
    /**
     * A single host start serves every test of the class, and the AfterAll stop below releases it.
     */
    @BeforeAll
    static void start() throws Exception {
        ClientHostFixture.start();
    }

    @AfterAll
    static void stop() {
        ClientHostFixture.stop();
    }

    @Test
    void performanceMenuShowsItsItemsToTheAdministrator() throws Exception {
        JMenu menu = ClientHostFixture.performanceMenu();
        assertNotNull(menu, "the Performance menu is on the menu bar");
        // The Performance menu is selected first, so its items are read only after the selection.
        ClientHostFixture.onEdt(() -> {
            menu.setSelected(true);
            return null;
        });
        for (String id : new String[] {"Data Query", "Monitor Configuration", "Scheduled Policy", "Custom Period Setting"}) {
            JMenuItem item = ClientHostFixture.onEdt(() -> (JMenuItem) item(menu, id));
            assertNotNull(item, id);
            assertTrue(item.isEnabled() && item.isVisible(), id + " is offered");
        }
        JMenu dump = ClientHostFixture.onEdt(() -> (JMenu) item(menu, "Performance Dump Mgmt"));
        assertTrue(dump.isEnabled());
        JMenu npms = ClientHostFixture.onEdt(() -> (JMenu) item(menu, "misaRa"));
        ClientHostFixture.onEdt(() -> {
            npms.setSelected(true);
            return null;
        });
        // The misaRa submenu is also selected before its ExportToNPMS item is checked as hidden.
        assertFalse(ClientHostFixture.onEdt(() -> item(npms, "ExportToNPMS").isVisible()), "NPMS is not deployed");

        // The first recorded 0x816d request must carry userId 1; get(0) throws if none was
        // recorded.
        assertEquals(1, ClientHostFixture.requests(0x816d).get(0).get("userId").asInt(), "the administrator is registered");
        assertFalse(ClientHostFixture.requests(0x88ef).isEmpty(), "the NPMS deployment was asked");
        // waitFor polls while the lambda returns null, so it returns Boolean.TRUE only once the
        // welcome page holds an enabled button of that name.
        assertTrue(ClientHostFixture.waitFor(() -> button("Custom_Period_Setting_WCB") != null && button("Custom_Period_Setting_WCB").isEnabled() ? Boolean.TRUE : null));
    }

    /**
     * Returns the first direct menu component whose name equals the id, or null; submenus are not
     * searched.
     */
    private static Component item(JMenu menu, String id) {
        for (Component c : menu.getMenuComponents()) {
            if (id.equals(c.getName())) {
                return c;
            }
        }
        return null;
    }

    /**
     * Does the same search over the welcome page's direct components.
     */
    private static Component button(String id) {
        for (Component c : WelcomeManager.getWelcomePage().getComponents()) {
            if (id.equals(c.getName())) {
                return c;
            }
        }
        return null;
    }
}
