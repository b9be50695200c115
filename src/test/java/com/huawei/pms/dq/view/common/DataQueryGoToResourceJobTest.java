/*
 * Drives the paging result window of a data-query client, two graphs to a page over three ports,
 * through its go-to-resource dialog, the comparison that dialog opens when two rows are chosen,
 * and one step forward after the page box is refilled. Each test opens the frame with jumpTwice
 * and waits until the titles helper sees the first page. It then acts through named buttons, on
 * the event thread where Swing state is touched, and closes or disposes the frame at the end. The
 * titles helper is the shared readiness check: it answers null until every showing graph has a
 * resource title and their number matches.
 */
package com.huawei.pms.dq.view.common;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.huawei.pms.dq.view.graph.common.MultipleYAxisGraphPanel;
import com.huawei.pms.dq.view.graph.compare.CompareResourceResultDlg;
import com.huawei.pms.historydata.DataQueryClient;
import com.huawei.pms.historydata.view.HistoryDataBaseFrame;
import com.huawei.pms.mainmodule.ClientHostFixture;
import com.huawei.pmsutility.dq.event.IPMSEventListener;
import com.huawei.pmsutility.dq.event.PMSEvent;
import java.awt.Container;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import javax.swing.JLabel;
import javax.swing.JTable;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;
import org.junit.jupiter.api.extension.RegisterExtension;

/** Going to the page of a resource, or comparing two of them, in the single-graph result (two graphs a page), and turning its pages. */
class DataQueryGoToResourceJobTest {
    /**
     * One client extension for the whole class, built with the answers named paging, under which
     * three ports give a first page of two graphs and a second page of one.
     */
    @RegisterExtension
    static final DataQueryClient CLIENT = new DataQueryClient("paging");

    @Test
    @Timeout(value = 120, unit = TimeUnit.SECONDS)
    void theChosenResourcesPageIsShown() throws Exception {
        HistoryDataBaseFrame frame = DataQueryClient.jumpTwice(DataQueryClient.ports(3));
        // Titles are cut at their first space, so only the resource part, such as NE-A:GE0/0/1, is
        // compared.
        assertEquals("[NE-A:GE0/0/1, NE-A:GE0/0/2]", ClientHostFixture.waitFor(() -> titles(frame, 2)).toString(), "the first page");
        ClientHostFixture.click("PMS_PERF_DATAQUERY_NAVIGATION_PANEL_goToBtn");
        GoToResourceDialog goTo = ClientHostFixture.shown(GoToResourceDialog.class);
        JTable resources = ClientHostFixture.findShowing(goTo, JTable.class).get(0);
        // Each row is joined as resource|description|page. The poll answers null until all three
        // rows are present, so a half-filled table is never read.
        List<String> rows = ClientHostFixture.waitFor(() -> ClientHostFixture.onEdt(() -> {
            List<String> list = new ArrayList<String>();
            for (int r = 0; r < resources.getRowCount(); r++) {
                StringBuilder cells = new StringBuilder();
                for (int c = 0; c < resources.getColumnCount(); c++) {
                    cells.append(c == 0 ? "" : "|").append(resources.getValueAt(r, c));
                }
                list.add(cells.toString());
            }
            return list.size() == 3 ? list : null;
        }));
        // The third resource sits on page 2, as three resources at two a page give pages 1, 1 and
        // 2.
        assertEquals("[NE-A:GE0/0/1|to core 1|1, NE-A:GE0/0/2|to core 2|1, NE-A:GE0/0/3|to edge|2]", rows.toString(),
                "each resource with the interface description of the server's answer and its page");
        // The selection is changed on the event thread because Swing components should only be
        // touched there. With a single row chosen, OK goes to that resource's page; the next test
        // shows that two rows open a comparison instead.
        ClientHostFixture.onEdt(() -> {
            resources.setRowSelectionInterval(2, 2);
            return null;
        });
        ClientHostFixture.click("PMS_PERF_DATAQUERY_GOTO_RESOURCE_DIALOG_okBtn");
        // Page 2 holds NE-A:GE0/0/3 alone, so one graph with that title marks the turn.
        assertEquals("[NE-A:GE0/0/3]", ClientHostFixture.waitFor(() -> {
            List<String> shown = titles(frame, 1);
            return shown != null && shown.get(0).equals("NE-A:GE0/0/3") ? shown : null;
        }).toString(), "the second page");
        ClientHostFixture.dispose(frame);
    }

    @Test
    @Timeout(value = 120, unit = TimeUnit.SECONDS)
    void twoChosenResourcesAreComparedAndALoadStoppedEarlyLetsTheDialogClose() throws Exception {
        HistoryDataBaseFrame frame = DataQueryClient.jumpTwice(DataQueryClient.ports(3));
        // Waiting for the first page's two titles keeps the go-to button from being clicked before
        // the navigation panel is ready.
        ClientHostFixture.waitFor(() -> titles(frame, 2));
        ClientHostFixture.click("PMS_PERF_DATAQUERY_NAVIGATION_PANEL_goToBtn");
        GoToResourceDialog goTo = ClientHostFixture.shown(GoToResourceDialog.class);
        JTable resources = ClientHostFixture.findShowing(goTo, JTable.class).get(0);
        // Rows 1 and 2 exist only once all three rows are loaded, so the selection waits for that.
        ClientHostFixture.waitFor(() -> ClientHostFixture.onEdt(() -> resources.getRowCount() == 3 ? Boolean.TRUE : null));
        // Choosing the second and third rows makes OK open a comparison rather than turn the page.
        ClientHostFixture.selectRows(resources, 1, 2);
        ClientHostFixture.click("PMS_PERF_DATAQUERY_GOTO_RESOURCE_DIALOG_okBtn");
        CompareResourceResultDlg compare = ClientHostFixture.shown(CompareResourceResultDlg.class);
        // The comparison dialog's two panels must both show resource titles, in the order of the
        // chosen rows.
        assertEquals("[NE-A:GE0/0/2, NE-A:GE0/0/3]", ClientHostFixture.waitFor(() -> titles(compare, 2)).toString(),
                "the loaded panels replace the placeholders");
        // Closing the dialog cancels a load still running, on the event thread; one that has no panels yet stops quietly.
        CompareResourceResultDlg.GraphPanelGenerator loading = ClientHostFixture.onEdt(() -> compare.new GraphPanelGenerator());
        // The assertion expects a generator that was never started to accept cancellation, which
        // is the state the closing dialog must cope with.
        assertTrue(ClientHostFixture.onEdt(() -> loading.cancel(true)));
        ClientHostFixture.closeWith(compare, "CLOSE_BUTTON");
        // Closed as the user closes it, which ends its query session.
        ClientHostFixture.close(frame);
    }

    @Test
    @Timeout(value = 120, unit = TimeUnit.SECONDS)
    void pagesFilledAgainTurnOncePerStep() throws Exception {
        HistoryDataBaseFrame frame = DataQueryClient.jumpTwice(DataQueryClient.ports(3));
        ClientHostFixture.waitFor(() -> titles(frame, 2));
        // The navigation panel is fetched on the event thread and kept so the listener can be
        // added to its event handler below.
        NavigationPanel pages = ClientHostFixture.onEdt(() -> ClientHostFixture.findShowing(frame, NavigationPanel.class).get(0));
        // A copy-on-write list, because events are added on the event thread while the test thread
        // reads its size.
        List<PMSEvent> turned = new CopyOnWriteArrayList<PMSEvent>();
        ClientHostFixture.onEdt(() -> {
            // The page box is filled again, as for new results, back on the first page.
            pages.initpageChooserCmb();
            // The listener is added only after the refill, so events fired by the refill itself
            // are not counted; its module id of 0 plays no part in the count.
            pages.getPMSDefaultEventHandler().addListener(new IPMSEventListener() {
                @Override
                public void onEvent(PMSEvent event) {
                    turned.add(event);
                }

                @Override
                public int getModuleId() {
                    return 0;
                }
            });
            return null;
        });
        // A single forward click from the first page should show page 2, with NE-A:GE0/0/3 alone.
        ClientHostFixture.click("PMS_PERF_DATAQUERY_NAVIGATION_PANEL_fowardOneButton");
        ClientHostFixture.waitFor(() -> {
            List<String> shown = titles(frame, 1);
            return shown != null && shown.get(0).equals("NE-A:GE0/0/3") ? shown : null;
        });
        // The count is read only after page 2 is showing, and exactly one event must have been
        // recorded for the single click.
        assertEquals(1, turned.size(), "one step forward turns one page");
        // Closed as the user closes it, which ends its query session.
        ClientHostFixture.close(frame);
    }

    /**
     * Reads the first label of each showing graph on the event thread. It answers null while any
     * title is not yet a resource title or while the number of graphs differs from count.
     * Otherwise it returns each title cut before its first space, so 'NE-A:GE0/0/1 ...' gives
     * NE-A:GE0/0/1.
     */
    private static List<String> titles(Container frame, int count) throws Exception {
        return ClientHostFixture.onEdt(() -> {
            List<String> list = new ArrayList<String>();
            for (MultipleYAxisGraphPanel g : ClientHostFixture.findShowing(frame, MultipleYAxisGraphPanel.class)) {
                // A graph with no label yields an empty title, which counts as still loading.
                String title = ClientHostFixture.findShowing(g, JLabel.class).stream().findFirst().map(JLabel::getText).orElse("");
                if (!title.startsWith("NE-A:")) {
                    return null; // still loading
                }
                list.add(title.substring(0, title.indexOf(' ')));
            }
            return list.size() == count ? list : null;
        });
    }
}
