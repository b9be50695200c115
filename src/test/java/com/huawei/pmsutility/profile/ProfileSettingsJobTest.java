package com.huawei.pmsutility.profile;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;
import com.huawei.pms.common.util.JumpToDataQueryReq;
import com.huawei.pms.historydata.DataQueryClient;
import com.huawei.pms.historydata.view.HistoryDataBaseFrame;
import com.huawei.pms.historydata.view.profile.ProfileSettingsDailog;
import com.huawei.pms.monitorconfiguration.common.StResource;
import com.swimap.iview.framework.Main;
import com.swimap.iview.framework.modulemanagement.InternalLocalMsg;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import javax.swing.JCheckBox;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

/** C18: the display settings of a result window reached by the Data Query jump: read from the server and saved. */
class ProfileSettingsJobTest {
    @BeforeAll
    static void start() throws Exception {
        DataQueryClient.start();
    }

    @AfterAll
    static void stop() {
        DataQueryClient.stop();
    }

    @Test
    @Timeout(value = 120, unit = TimeUnit.SECONDS)
    void displaySettingsAreReadAndSaved() throws Exception {
        int mark = DataQueryClient.mark();
        StResource resource = new StResource();
        resource.setResID("NE-A/GE0/0/1");
        resource.setResName("NE-A:GE0/0/1");
        resource.setResTypeID(5);
        resource.setMainResTypeID(5);
        resource.setNeID(11);
        JumpToDataQueryReq jump = new JumpToDataQueryReq();
        jump.getResourceList().add(resource);
        InternalLocalMsg msg = new InternalLocalMsg();
        msg.ID = 32537;
        msg.data = jump;
        msg.sendModule = "framework";
        DataQueryClient.onEdt(() -> Main.instance().getModuleManager().sendEvent("pms", msg));
        HistoryDataBaseFrame frame = DataQueryClient.shown(HistoryDataBaseFrame.class);
        assertEquals(101, DataQueryClient.requests(mark, 0x7f19).get(0).get("dataQueryTemplate").get("dqCommonList").get(0)
                .get("resourceList").get(0).get("logicId").asInt(), "the jumped-to resource is queried");

        DataQueryClient.click("com.huawei.pms.historydata.view.HistoryDataQueryPanel.butSettings");
        ProfileDialog dialog = DataQueryClient.shown(ProfileDialog.class);
        ProfileSettingsDailog settings = DataQueryClient.shown(ProfileSettingsDailog.class);
        List<JsonNode> read = DataQueryClient.requests(mark, 0x81bb);
        assertEquals("[5]", read.get(read.size() - 1).get("resourceTypeIDList").toString());
        Map<String, JCheckBox> boxes = DataQueryClient.onEdt(() -> {
            Map<String, JCheckBox> byText = new HashMap<String, JCheckBox>();
            for (JCheckBox b : DataQueryClient.all(settings, JCheckBox.class)) {
                byText.put(b.getText(), b);
            }
            return byText;
        });
        assertTrue(boxes.get("NEWDQ.MERGE_SAME_TEMPLATE").isSelected(), "merging same templates is on in the server's answer");
        DataQueryClient.onEdt(() -> {
            boxes.get("NEWDQ.SHOWTHRESHOLD").setSelected(true);
            return null;
        });
        DataQueryClient.click("ProfileDialog_m_okButton");

        JsonNode saved = DataQueryClient.waitFor(() -> {
            List<JsonNode> sent = DataQueryClient.requests(mark, 0x81bc);
            return sent.isEmpty() ? null : sent.get(0);
        });
        Map<Integer, Integer> values = new HashMap<Integer, Integer>();
        for (JsonNode s : saved.get("dispSettingList")) {
            values.put(s.get("dispSettingPrpty").get("value").asInt(), s.get("dispSettingValue").get("ival").asInt());
        }
        assertEquals(1, values.get(42), "show thresholds, as ticked");
        assertEquals(1, values.get(43), "merge same templates, as read");
        DataQueryClient.waitFor(() -> dialog.isShowing() ? null : Boolean.TRUE);
        DataQueryClient.onEdt(() -> {
            frame.dispose();
            return null;
        });
    }
}
