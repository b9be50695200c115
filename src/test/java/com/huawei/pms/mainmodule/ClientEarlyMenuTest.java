/*
 * Starts the client on a separate thread. While it starts, the test polls about every millisecond
 * for the Performance menu's "Custom Period Setting" item to receive an action listener. It clicks
 * the item as soon as it has one and waits for the custom period dialog to appear on the desktop.
 * The client is started inside the test, so only stop runs after the class.
 */
package com.huawei.pms.mainmodule;

import com.huawei.pms.customperiod.view.CustomPeriodSettingDlg;
import com.swimap.iview.framework.Main;
import com.swimap.iview.framework.util.FrameworkUtilities;
import java.awt.Component;
import javax.swing.AbstractButton;
import javax.swing.JMenu;
import javax.swing.SwingUtilities;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.Test;

/** A Performance menu item chosen as soon as the menu runs its command opens its screen. */
class ClientEarlyMenuTest {
    @AfterAll
    static void stop() {
        ClientHostFixture.stop();
    }

    @Test
    void menuItemChosenAtOnceOpensItsScreen() throws Exception {
        // start blocks until the client is up and has sent its startup request, so it runs on its
        // own thread. The test thread can then catch the menu item while the client is still
        // starting.
        Thread starting = new Thread(() -> {
            try {
                ClientHostFixture.start();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
        starting.start();
        AbstractButton item = null;
        // The 1 ms sleep lets the item be taken as soon as it is wired, and the poll gives up
        // after 30 s. Main.instance and its window manager are null early in start, so they are
        // checked before the menu bar is read.
        for (long end = System.currentTimeMillis() + 30000; item == null && System.currentTimeMillis() < end; Thread.sleep(1)) {
            JMenu menu = Main.instance() == null || Main.instance().getWindowManager() == null ? null
                    : ClientHostFixture.named(Main.instance().getWindowManager().getJFrame().getJMenuBar(), JMenu.class, "performanceMenu");
            for (Component c : menu == null ? new Component[0] : menu.getMenuComponents()) {
                // An action listener means the item now runs its command; a named item without one
                // is not clicked yet.
                if ("Custom Period Setting".equals(c.getName()) && ((AbstractButton) c).getActionListeners().length > 0) {
                    item = (AbstractButton) c;
                }
            }
        }
        SwingUtilities.invokeLater(item::doClick);
        // Waits, up to 30 s, until the desktop pane holds a showing custom period dialog.
        ClientHostFixture.waitFor(() -> ClientHostFixture.onEdt(
                () -> ClientHostFixture.find(FrameworkUtilities.getWindowManager().getDesktopPane(), CustomPeriodSettingDlg.class)));
        // The test waits for the start to finish before stop runs after the class.
        starting.join();
    }
}
