/*
 * Stand-in for the host class com.huawei.dfw.util.RuntimeCmdInvoker (client framework, not available here): runs operating-system commands.
 * Written from the client's callers; not part of the product.
 */
package com.huawei.dfw.util;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

public final class RuntimeCmdInvoker {
    private RuntimeCmdInvoker() {
    }

    /** The outcome of a command. */
    public static final class CmdResult {
        public final boolean isSucc;

        CmdResult(boolean isSucc) {
            this.isSucc = isSucc;
        }
    }

    /** Runs the command, waiting for it when asked; success means it started (and ended with 0). */
    public static CmdResult execCmd(String command, boolean wait) throws IOException, InterruptedException {
        Process p = Runtime.getRuntime().exec(command);
        if (!wait) {
            return new CmdResult(true);
        }
        return new CmdResult(p.waitFor(60, TimeUnit.SECONDS) && p.exitValue() == 0);
    }
}
