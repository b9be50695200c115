/*
 * Stand-in for the host class com.huawei.te.common.communication.TEResponseReceiver (client framework, not available here): receives the answers to a broadcast request one by one.
 * Written from the client's callers; not part of the product.
 */
package com.huawei.te.common.communication;

import com.fasterxml.jackson.databind.JsonNode;
import com.huawei.dfw.proxy.PmServer;

public abstract class TEResponseReceiver {
    protected ResponseIterator commIt;

    /** Checks the current answer; true when the broadcast is complete. */
    protected abstract boolean checkDataIntegrity();

    protected abstract void messageReceived();

    void receive(ResponseIterator answer) {
        commIt = answer;
        if (checkDataIntegrity()) {
            messageReceived();
        }
    }

    /** The answer being handled. */
    public static final class ResponseIterator {
        private final int cmdCode;

        private final JsonNode answer;

        ResponseIterator(int cmdCode, JsonNode answer) {
            this.cmdCode = cmdCode;
            this.answer = answer;
        }

        public int getCurrCmdCode() {
            return cmdCode;
        }

        /** Fills the response with the current answer; 0 on success. */
        public int getCurrRsp(Object response) {
            return answer == null ? 0 : PmServer.getInstance().fill(answer, response);
        }
    }
}
