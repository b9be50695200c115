/*
 * Opens the new-instance dialog from the monitor window's popup and searches for links. It then
 * checks that Escape ends each page query, so the page label reaches page 1 and then page 2.
 * Before each button press it counts the 0x7E15 requests, and nextRequest waits until a new one is
 * logged. Only after that is Escape sent through the panel's key binding and the label awaited.
 */
package com.huawei.pms.linkplugin;

import com.huawei.pms.linkplugin.view.LinkFilterDialog;
import com.huawei.pms.linkplugin.view.LinkResourcePaginationPanel;
import com.huawei.pms.mainmodule.ClientHostFixture;
import com.huawei.pms.monitorconfiguration.common.MonitorClient;
import com.huawei.pms.monitorconfiguration.view.InstanceCreateDialog;
import java.awt.event.KeyEvent;
import java.util.concurrent.TimeUnit;
import javax.swing.KeyStroke;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;
import org.junit.jupiter.api.extension.Extension;
import org.junit.jupiter.api.extension.RegisterExtension;

/** The pages of links for a new instance, from a server that sends no final notification (src/test/resources/linkplugin/pages). */
class LinkPaginationTest {
    @RegisterExtension
    static final Extension CLIENT = MonitorClient.running("create", "path", "/linkplugin/pages");

    @Test
    @Timeout(value = 60, unit = TimeUnit.SECONDS)
    void escapeEndsTheNextPagesQuery() throws Exception {
        InstanceCreateDialog dialog = MonitorClient.openDialog(0, 0, "NewPopupMenu", InstanceCreateDialog.class);
        LinkFilterDialog filter = ClientHostFixture.waitForShown(ClientHostFixture.desktop(), LinkFilterDialog.class);
        // The count is taken before the press, so nextRequest waits for the request that this
        // search sends.
        int lists = ClientHostFixture.requests(0x7E15).size();
        ClientHostFixture.press(filter, "SearchButton");
        ClientHostFixture.nextRequest(0x7E15, lists);
        LinkResourcePaginationPanel pages = ClientHostFixture.waitForShown(dialog, LinkResourcePaginationPanel.class);
        // With this answer folder the query does not end by itself, so Escape must come before the
        // label can show page 1.
        escape(pages);
        ClientHostFixture.waitForLabel(pages, "CURRENTPAGE1");
        // The count is taken again because the search added a request; the old count would let
        // nextRequest return at once.
        lists = ClientHostFixture.requests(0x7E15).size();
        ClientHostFixture.press(pages, "PMS_LINK_RESOURCE_PAGINATION_PANEL_forwardOneButton");
        ClientHostFixture.nextRequest(0x7E15, lists);
        escape(pages);
        ClientHostFixture.waitForLabel(pages, "CURRENTPAGE2");
        ClientHostFixture.dispose(dialog);
    }

    /** Presses Escape in the panel's window, as the user does to stop a query. */
    private static void escape(LinkResourcePaginationPanel pages) throws Exception {
        ClientHostFixture.onEdt(() -> {
            // Runs the action bound to Escape on the panel directly, with a null event, instead of
            // sending a key press.
            pages.getActionForKeyStroke(KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0)).actionPerformed(null);
            return null;
        });
    }
}
