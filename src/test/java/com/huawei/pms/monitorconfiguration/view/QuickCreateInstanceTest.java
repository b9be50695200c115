package com.huawei.pms.monitorconfiguration.view;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.fasterxml.jackson.databind.JsonNode;
import com.huawei.pms.common.util.JumpToCreateInstanceReq;
import com.huawei.pms.mainmodule.ClientHostFixture;
import com.huawei.pms.monitorconfiguration.common.MonitorClient;
import com.huawei.pms.monitorconfiguration.common.StResource;
import com.huawei.pms.monitorconfiguration.view.slapara.LinkAndSLAPanel;
import com.swimap.iview.framework.Main;
import com.swimap.iview.framework.modulemanagement.InternalLocalMsg;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;
import javax.swing.JLabel;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

/** Job C8: quick create, as another module jumps in with resources; each gets its type's default template. */
class QuickCreateInstanceTest {
    private static final int JUMP_TO_QUICK_CREATE = 35080;

    @BeforeAll
    static void start() throws Exception {
        MonitorClient.open();
        MonitorClient.answerWith("create");
    }

    @AfterAll
    static void stop() throws Exception {
        MonitorClient.close();
    }

    @Test
    @Timeout(value = 120, unit = TimeUnit.SECONDS)
    void quickCreateSendsTheResourceWithTheDefaultTemplateAndShowsProgress() throws Exception {
        StResource res = new StResource();
        res.setResID("1-202");
        res.setResName("NE-1/GE-0/2/2");
        res.setNeID(1);
        res.setMainType(1);
        res.setSubType(1);
        res.setTDTName("Interface");
        JumpToCreateInstanceReq req = new JumpToCreateInstanceReq();
        req.getResourceList().add(res);
        InternalLocalMsg msg = new InternalLocalMsg();
        msg.ID = JUMP_TO_QUICK_CREATE;
        msg.sendModule = "framework";
        msg.data = req;
        int quick = ClientHostFixture.requests(0x88C9).size();
        Thread jump = new Thread(() -> {
            try {
                Main.instance().getModuleManager().sendEvent("pms", msg);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
        jump.setDaemon(true);
        jump.start();

        QuickCreateProgressDialog dialog = ClientHostFixture.waitFor(() -> ClientHostFixture.onEdt(
                () -> ClientHostFixture.find(Main.instance().getWindowManager().getJFrame(), QuickCreateProgressDialog.class)));
        // The first page offers the default template of each resource type, the second the SLA parameters; Next creates.
        int paths = ClientHostFixture.requests(0x7E8A).size();
        CreateInstanceTest.press(dialog, "NextButton");
        assertEquals("[7]", MonitorClient.nextRequest(0x7E8A, paths).get("lstSelectedTmplID").toString());
        ClientHostFixture.waitFor(() -> ClientHostFixture.onEdt(() -> ClientHostFixture.find(dialog, LinkAndSLAPanel.class)));
        CreateInstanceTest.press(dialog, "NextButton");
        JsonNode create = MonitorClient.nextRequest(0x88C9, quick);
        assertEquals("1-202", create.get("resourceInfoLst").get(0).get("resID").asText());
        assertEquals(7, create.get("tmplInfoList").get(0).get("tmplID").asInt());
        ClientHostFixture.waitFor(() -> ClientHostFixture.onEdt(() -> {
            for (JLabel l : ClientHostFixture.findAll(dialog, JLabel.class)) {
                if (l.getText() != null && l.getText().contains("PROGRESS_SUCCESS_COUNT:1")) {
                    return l.getText();
                }
            }
            return null;
        }));
        CreateInstanceTest.press(dialog, "Close");
        ClientHostFixture.waitFor(() -> ClientHostFixture.onEdt(() -> dialog.isShowing() ? null : Boolean.TRUE));
    }
}
