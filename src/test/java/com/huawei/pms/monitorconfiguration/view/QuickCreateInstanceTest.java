/*
 * Simulates another module jumping into the client with resources to quick-create instances from.
 * sendJump posts the local message from a background thread so the test thread can drive the
 * wizard it opens. Each success test records the count of 0xD903 create requests, sends the jump,
 * and steps through the two pages of QuickCreateProgressDialog with Next. It then inspects the
 * create request and the success label. A jump with no resources must show a warning and leave the
 * module out of jump mode.
 */
package com.huawei.pms.monitorconfiguration.view;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.fasterxml.jackson.databind.JsonNode;
import com.huawei.pms.common.util.JumpToCreateInstanceReq;
import com.huawei.pms.mainmodule.ClientHostFixture;
import com.huawei.pms.mainmodule.PerfModule;
import com.huawei.pms.monitorconfiguration.common.MonitorClient;
import com.huawei.pms.monitorconfiguration.common.StResource;
import com.huawei.pms.monitorconfiguration.view.slapara.LinkAndSLAPanel;
import com.huawei.pmsutility.common.resourcetree.PerfCommonController;
import com.swimap.iview.framework.Main;
import com.swimap.iview.framework.modulemanagement.InternalLocalMsg;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;
import javax.swing.JOptionPane;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;
import org.junit.jupiter.api.extension.Extension;
import org.junit.jupiter.api.extension.RegisterExtension;

/** Quick create, as another module jumps in with resources; each gets its type's default template. */
class QuickCreateInstanceTest {
    /**
     * ID set on the local message that sendJump posts to the pms module.
     */
    private static final int JUMP_TO_QUICK_CREATE = 35080;

    @RegisterExtension
    static final Extension CLIENT = MonitorClient.running("create");

    @Test
    @Timeout(value = 120, unit = TimeUnit.SECONDS)
    void quickCreateSendsTheResourceWithTheDefaultTemplateAndShowsProgress() throws Exception {
        int quick = ClientHostFixture.requests(0xD903).size();
        sendJump(resource("1-202", "NE-1/GE-0/2/2", 1, "Interface"));

        QuickCreateProgressDialog dialog = ClientHostFixture.waitForShown(ClientHostFixture.desktop(), QuickCreateProgressDialog.class);
        // The first page offers the default template of each resource type, the second the SLA parameters; Next creates.
        int paths = ClientHostFixture.requests(0x7E8A).size();
        ClientHostFixture.press(dialog, "NextButton");
        // The first Next sends a 0x7E8A request whose selected template list holds only 7, the
        // default template of the single interface resource's type.
        assertEquals("[7]", ClientHostFixture.nextRequest(0x7E8A, paths).get("lstSelectedTmplID").toString());
        ClientHostFixture.waitForShown(dialog, LinkAndSLAPanel.class);
        ClientHostFixture.press(dialog, "NextButton");
        // Only the first instance entry of the create request is read; the one resource goes out
        // with its ID and the default template.
        JsonNode create = ClientHostFixture.nextRequest(0xD903, quick).get("resourceInstanceList").get(0);
        assertEquals("1-202", create.get("resourceList").get(0).get("resID").asText());
        assertEquals(7, create.get("monitoringTemplate").asInt());
        ClientHostFixture.waitForLabel(dialog, "PROGRESS_SUCCESS_COUNT:1");
        ClientHostFixture.closeWith(dialog, "Close");
    }

    @Test
    @Timeout(value = 120, unit = TimeUnit.SECONDS)
    void quickCreateSendsTheResourcesOfEveryResourceType() throws Exception {
        // The client has looked up interfaces (type 101) before, and boards (type 102) with the server's board answers.
        PerfCommonController types = PerfCommonController.getInstance();
        // Both types are looked up before the jump so that the jump's resources resolve to 101 and
        // 102. The board lookup needs the board answers, which are swapped in just before it.
        types.getResTypeIDFromMainTypeSubTypeAndTDTName(1, 1, "Interface", 1, "1-202");
        MonitorClient.answerWith("create", "quickcreate-board");
        types.getResTypeIDFromMainTypeSubTypeAndTDTName(1, 3, "Board", 1, "1-3");
        int quick = ClientHostFixture.requests(0xD903).size();
        sendJump(resource("1-202", "NE-1/GE-0/2/2", 1, "Interface"), resource("1-3", "NE-1/Board-3", 3, "Board"));

        QuickCreateProgressDialog dialog = ClientHostFixture.waitForShown(ClientHostFixture.desktop(), QuickCreateProgressDialog.class);
        ClientHostFixture.press(dialog, "NextButton");
        ClientHostFixture.waitForShown(dialog, LinkAndSLAPanel.class);
        ClientHostFixture.press(dialog, "NextButton");
        // findValuesAsText gathers every resourceType field anywhere in the request, in document
        // order, so the list shows one entry for each resource's type.
        assertEquals("[101, 102]", ClientHostFixture.nextRequest(0xD903, quick).findValuesAsText("resourceType").toString());
        ClientHostFixture.waitForLabel(dialog, "PROGRESS_SUCCESS_COUNT:1");
        ClientHostFixture.closeWith(dialog, "Close");
        // Restores the plain create answers that the class's extension started with.
        MonitorClient.answerWith("create");
    }

    @Test
    @Timeout(value = 60, unit = TimeUnit.SECONDS)
    void jumpWithoutResourcesIsRefusedAndEndsTheJump() throws Exception {
        // No arguments, so the request's resource list stays empty.
        sendJump();

        assertEquals("PLEASE_SELECT_ONE_UNMONITOR_RESOURCE", ClientHostFixture.answerOptionPane(JOptionPane.OK_OPTION));
        // The module leaves jump mode, so later windows and dialogs open as usual.
        ClientHostFixture.waitFor(() -> ClientHostFixture.onEdt(() -> PerfModule.getInstance().isJumpToCreateInstance() ? null : true));
    }

    private static StResource resource(String id, String name, int subType, String tdtName) {
        // Every resource sits on NE 1 with main type 1. The tests vary only the sub type and TDT
        // name: 1 with Interface, 3 with Board.
        StResource res = new StResource();
        res.setResID(id);
        res.setResName(name);
        res.setNeID(1);
        res.setMainType(1);
        res.setSubType(subType);
        res.setTDTName(tdtName);
        return res;
    }

    /** Sends the jump with the resources on its own thread, so the test thread stays free to answer the windows it opens. */
    private static void sendJump(StResource... resources) {
        JumpToCreateInstanceReq req = new JumpToCreateInstanceReq();
        req.getResourceList().addAll(Arrays.asList(resources));
        InternalLocalMsg msg = new InternalLocalMsg();
        msg.ID = JUMP_TO_QUICK_CREATE;
        msg.sendModule = "framework";
        msg.data = req;
        // An exception here ends only this thread; the test sees it through its waits and its
        // timeout, not through this throw.
        Thread jump = new Thread(() -> {
            try {
                Main.instance().getModuleManager().sendEvent("pms", msg);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
        // A daemon thread, so a jump still waiting on a window cannot keep the JVM running after
        // the tests end.
        jump.setDaemon(true);
        jump.start();
    }
}
