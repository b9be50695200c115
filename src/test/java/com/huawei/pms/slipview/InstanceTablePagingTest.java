/*
 * Checks paging in the instance table. The table first holds a page of 1000 rows, and releasing
 * the scroll bar far down must send a request for a 300-row page near the row scrolled to. A
 * separate test checks that rows marked for refresh come out of the query as BigInteger row
 * numbers.
 */
package com.huawei.pms.slipview;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;
import com.huawei.cmf.slipwindow.slip.SvQueryCommonData;
import com.huawei.cmf.slipwindow.slip.SvScrollBar;
import com.huawei.cmf.slipwindow.slip.SvTable;
import com.huawei.pms.mainmodule.ClientHostFixture;
import com.huawei.pms.monitorconfiguration.common.MonitorClient;
import com.huawei.pms.monitorconfiguration.common.PerfMonitorConfigFrame;
import java.awt.event.MouseEvent;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;
import org.junit.jupiter.api.extension.Extension;
import org.junit.jupiter.api.extension.RegisterExtension;

/** The instance table holds one page of the server's rows and asks for the page the user scrolls to. */
class InstanceTablePagingTest {
    @RegisterExtension
    static final Extension CLIENT = MonitorClient.running();

    @Test
    @Timeout(value = 90, unit = TimeUnit.SECONDS)
    void draggingPastThePageAsksForTheRowsShown() throws Exception {
        SvTable table = MonitorClient.openWindow();
        assertEquals(1000, table.getRowCount());
        int before = ClientHostFixture.requests(0x7F21).size();
        ClientHostFixture.onEdt(() -> {
            SvScrollBar bar = ClientHostFixture.findAll(PerfMonitorConfigFrame.getInstance(), SvScrollBar.class).get(0);
            // The scroll bar value is in pixels, so 850 row heights puts row 850 at the top. The
            // mouse release dispatched next is what the test expects to set off the page request.
            bar.setValue(850 * table.getRowHeight());
            bar.dispatchEvent(new MouseEvent(bar, MouseEvent.MOUSE_RELEASED, System.currentTimeMillis(), 0, 5, 5, 1,
                    false, MouseEvent.BUTTON1));
            return null;
        });
        JsonNode page = ClientHostFixture.nextRequest(0x7F21, before).get("queryCommon");
        int start = page.get("startRow").asInt();
        // The requested page must start after row 300 and no later than row 850, the row scrolled
        // to. It must also ask for 300 rows.
        assertTrue(start > 300 && start <= 850, "start row " + start);
        assertEquals(300, page.get("rowCount").asInt());
    }

    @Test
    void theRowsToRefreshGoIntoTheQuery() {
        // The initializer of an anonymous subclass marks rows 4 and 7 for refresh.
        // getAsnQueryCommon must then report them as BigInteger 4 and 7, in that order.
        SvQueryCommonData query = new SvQueryCommonData() {
            {
                setRefreshRowList(new ArrayList<Integer>(Arrays.asList(4, 7)));
            }
        };
        assertEquals(Arrays.asList(BigInteger.valueOf(4), BigInteger.valueOf(7)),
                new ArrayList<BigInteger>(query.getAsnQueryCommon().getRowList()));
    }
}
