package com.huawei.pms.monitorconfiguration.view;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.fasterxml.jackson.databind.JsonNode;
import com.huawei.pms.common.util.JumpToCreateInstanceReq;
import com.huawei.pms.mainmodule.ClientHostFixture;
import com.huawei.pms.mainmodule.PerfModule;
import com.huawei.pms.monitorconfiguration.common.MonitorClient;
import com.huawei.pms.monitorconfiguration.common.StResource;
import com.huawei.pms.monitorconfiguration.view.slapara.LinkAndSLAPanel;
import com.swimap.iview.framework.Main;
import com.swimap.iview.framework.modulemanagement.InternalLocalMsg;
import java.util.concurrent.TimeUnit;
import javax.swing.JOptionPane;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;
import org.junit.jupiter.api.extension.Extension;
import org.junit.jupiter.api.extension.RegisterExtension;

/** Quick create, as another module jumps in with resources; each gets its type's default template. */
class QuickCreateInstanceTest {
    private static final int JUMP_TO_QUICK_CREATE = 35080;

    @RegisterExtension
    static final Extension CLIENT = MonitorClient.running("create");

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
        sendJump(msg);

        QuickCreateProgressDialog dialog = ClientHostFixture.waitForShown(ClientHostFixture.desktop(), QuickCreateProgressDialog.class);
        // The first page offers the default template of each resource type, the second the SLA parameters; Next creates.
        int paths = ClientHostFixture.requests(0x7E8A).size();
        ClientHostFixture.press(dialog, "NextButton");
        assertEquals("[7]", ClientHostFixture.nextRequest(0x7E8A, paths).get("lstSelectedTmplID").toString());
        ClientHostFixture.waitForShown(dialog, LinkAndSLAPanel.class);
        ClientHostFixture.press(dialog, "NextButton");
        JsonNode create = ClientHostFixture.nextRequest(0x88C9, quick);
        assertEquals("1-202", create.get("resourceInfoLst").get(0).get("resID").asText());
        assertEquals(7, create.get("tmplInfoList").get(0).get("tmplID").asInt());
        ClientHostFixture.waitForLabel(dialog, "PROGRESS_SUCCESS_COUNT:1");
        ClientHostFixture.closeWith(dialog, "Close");
    }

    @Test
    @Timeout(value = 60, unit = TimeUnit.SECONDS)
    void jumpWithoutResourcesIsRefusedAndEndsTheJump() throws Exception {
        InternalLocalMsg msg = new InternalLocalMsg();
        msg.ID = JUMP_TO_QUICK_CREATE;
        msg.sendModule = "framework";
        msg.data = new JumpToCreateInstanceReq();
        sendJump(msg);

        assertEquals("PLEASE_SELECT_ONE_UNMONITOR_RESOURCE", ClientHostFixture.answerOptionPane(JOptionPane.OK_OPTION));
        // The module leaves jump mode, so later windows and dialogs open as usual.
        ClientHostFixture.waitFor(() -> ClientHostFixture.onEdt(() -> PerfModule.getInstance().isJumpToCreateInstance() ? null : true));
    }

    /** Sends the jump event on its own thread, so the test thread stays free to answer the windows it opens. */
    private static void sendJump(InternalLocalMsg msg) {
        Thread jump = new Thread(() -> {
            try {
                Main.instance().getModuleManager().sendEvent("pms", msg);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
        jump.setDaemon(true);
        jump.start();
    }
}
