package com.huawei.pms.mainmodule;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.huawei.u2000.framework.websocket.messaging.WebSocketProxyImpl;
import com.swimap.iview.framework.Main;
import com.swimap.iview.framework.modulemanagement.InternalLocalMsg;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Host events reach PerfModule.processEvent, and the web-socket handlers are registered with the host. */
class ClientJumpInTest {
    private static final int GET_IPFPM_URL = 11537158;

    @BeforeAll
    static void start() throws Exception {
        ClientHostFixture.start();
    }

    @AfterAll
    static void stop() {
        ClientHostFixture.stop();
    }

    @Test
    void hostEventIsAnsweredByTheModule() throws Exception {
        InternalLocalMsg msg = new InternalLocalMsg();
        msg.ID = GET_IPFPM_URL;
        msg.sendModule = "framework";
        Object url = Main.instance().getModuleManager().sendEvent("pms", msg);
        assertEquals("https://oam.local/ipfpm?user=1", url);
        assertEquals(1, ClientHostFixture.requests(GET_IPFPM_URL).get(0).get("userID").asInt());
    }

    @Test
    void webSocketJumpIsHandedToTheModule() throws Exception {
        // Earlier tests in this class may already have recorded requests under this command, so
        // the check compares against this baseline.
        int before = ClientHostFixture.requests(GET_IPFPM_URL).size();
        WebSocketProxyImpl.MsgHandlerManager handlers = WebSocketProxyImpl.getInstance().getMsgHandlerManager();
        // The data field is itself a JSON string, and its ID selects the same command.
        assertTrue(handlers.deliver("jumpToPerformance", "{\"data\":\"{\\\"ID\\\":" + GET_IPFPM_URL + "}\"}"));
        assertEquals(before + 1, ClientHostFixture.requests(GET_IPFPM_URL).size());
    }

    @Test
    void webSocketJumpWithoutDataIsDropped() throws Exception {
        int before = ClientHostFixture.requests(GET_IPFPM_URL).size();
        assertTrue(WebSocketProxyImpl.getInstance().getMsgHandlerManager().deliver("jumpToPerformance", "{}"));
        assertEquals(before, ClientHostFixture.requests(GET_IPFPM_URL).size());
    }
}
