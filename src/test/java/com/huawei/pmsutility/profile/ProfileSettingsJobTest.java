/*
 * Walks the Data Query jump through the client UI under the DataQueryClient extension: it opens
 * the result frame, opens the settings dialog, ticks one box and presses OK. It then checks what
 * was queried, read and saved, using the requests that ClientHostFixture recorded since a mark,
 * filtered by message code. Swing state is read and changed on the event thread through onEdt.
 * waitFor polls until a result comes or the dialog closes, all within the 120-second timeout.
 */
package com.huawei.pmsutility.profile;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;
import com.huawei.pms.historydata.DataQueryClient;
import com.huawei.pms.historydata.view.HistoryDataBaseFrame;
import com.huawei.pms.historydata.view.profile.ProfileSettingsDailog;
import com.huawei.pms.mainmodule.ClientHostFixture;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import javax.swing.JCheckBox;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;
import org.junit.jupiter.api.extension.ExtendWith;

/** The display settings of a result window reached by the Data Query jump: read from the server and saved. */
@ExtendWith(DataQueryClient.class)
class ProfileSettingsJobTest {
    @Test
    @Timeout(value = 120, unit = TimeUnit.SECONDS)
    void displaySettingsAreReadAndSaved() throws Exception {
        // Requests recorded before this mark belong to earlier tests and are left out.
        int mark = ClientHostFixture.mark();
        DataQueryClient.jump(DataQueryClient.port(1));
        HistoryDataBaseFrame frame = ClientHostFixture.shown(HistoryDataBaseFrame.class);
        // The first query request must carry logic id 101 in the first resource of its first
        // common entry.
        assertEquals(101, ClientHostFixture.requests(mark, 0x7f19).get(0).get("dataQueryTemplate").get("dqCommonList").get(0)
                .get("resourceList").get(0).get("logicId").asInt(), "the jumped-to resource is queried");

        ClientHostFixture.click("com.huawei.pms.historydata.view.HistoryDataQueryPanel.butSettings");
        ProfileDialog dialog = ClientHostFixture.shown(ProfileDialog.class);
        ProfileSettingsDailog settings = ClientHostFixture.shown(ProfileSettingsDailog.class);
        List<JsonNode> read = ClientHostFixture.requests(mark, 0x81bb);
        // The latest read of the display settings must ask for resource type 5 only.
        assertEquals("[5]", read.get(read.size() - 1).get("resourceTypeIDList").toString());
        // Collects the showing check boxes by their text on the event thread; the texts are the
        // unresolved keys.
        Map<String, JCheckBox> boxes = ClientHostFixture.onEdt(() -> {
            Map<String, JCheckBox> byText = new HashMap<String, JCheckBox>();
            for (JCheckBox b : ClientHostFixture.findShowing(settings, JCheckBox.class)) {
                byText.put(b.getText(), b);
            }
            return byText;
        });
        assertTrue(boxes.get("NEWDQ.MERGE_SAME_TEMPLATE").isSelected(), "merging same templates is on in the server's answer");
        ClientHostFixture.onEdt(() -> {
            boxes.get("NEWDQ.SHOWTHRESHOLD").setSelected(true);
            return null;
        });
        ClientHostFixture.click("ProfileDialog_m_okButton");

        // Waits for the first save request recorded after the mark.
        JsonNode saved = ClientHostFixture.waitFor(() -> {
            List<JsonNode> sent = ClientHostFixture.requests(mark, 0x81bc);
            return sent.isEmpty() ? null : sent.get(0);
        });
        Map<Integer, Integer> values = new HashMap<Integer, Integer>();
        // Maps each saved entry's property number to its integer value, so that 42 and 43 can be
        // checked directly.
        for (JsonNode s : saved.get("dispSettingList")) {
            values.put(s.get("dispSettingPrpty").get("value").asInt(), s.get("dispSettingValue").get("ival").asInt());
        }
        assertEquals(1, values.get(42), "show thresholds, as ticked");
        assertEquals(1, values.get(43), "merge same templates, as read");
        // The dialog must have closed after OK before the frame is disposed.
        ClientHostFixture.waitFor(() -> dialog.isShowing() ? null : Boolean.TRUE);
        ClientHostFixture.dispose(frame);
    }
}
