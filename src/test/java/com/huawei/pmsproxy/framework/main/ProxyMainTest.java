/*
 * Starts Main in a separate JVM with this test's class path and checks how it chooses its root
 * from the environment. The proxy must listen on the MDP_PORT written into a freshly laid-out
 * root, answer a task, and exit with status 0 on command 1. startMain removes both IMAP_ROOT and
 * APP_ROOT, so only the variables that a test sets reach the child. A root that does not exist
 * must make Main exit with 0 and write no fatal-error log.
 */
package com.huawei.pmsproxy.framework.main;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.huawei.communicate.sender.TaskSender;
import com.huawei.pmsproxy.ProxyTestRoot;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;

/**
 * The proxy's start, and the choice of the root: Main started as a program.
 */
class ProxyMainTest {
    private static Process startMain(String env, Path root) throws IOException {
        return startMain(env, root, null);
    }

    /**
     * Runs the java of the current runtime on Main; removing the inherited variables keeps the
     * parent's own settings from choosing the root.
     */
    private static Process startMain(String env, Path root, String appRoot) throws IOException {
        ProcessBuilder builder = new ProcessBuilder(System.getProperty("java.home") + File.separator + "bin"
            + File.separator + "java", "-cp", System.getProperty("java.class.path"), Main.class.getName());
        Map<String, String> environment = builder.environment();
        environment.remove("IMAP_ROOT");
        environment.remove("APP_ROOT");
        environment.put(env, root.toString());
        if (appRoot != null) {
            environment.put("APP_ROOT", appRoot);
        }
        // Output and errors go to a file named after the root plus .log, beside it, so the root
        // keeps its laid-out content.
        builder.redirectErrorStream(true).redirectOutput(root.resolveSibling(root.getFileName() + ".log").toFile());
        return builder.start();
    }

    /**
     * Tries to connect up to 200 times, 100 ms apart, about 20 seconds, and returns true at the
     * first connection that succeeds.
     */
    private static boolean listening(int port) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            try (Socket socket = new Socket(InetAddress.getLoopbackAddress(), port)) {
                return true;
            } catch (IOException e) {
                Thread.sleep(100);
            }
        }
        return false;
    }

    private static void startAndStop(String env) throws Exception {
        startAndStop(env, null);
    }

    private static void startAndStop(String env, String appRoot) throws Exception {
        Path root = Files.createTempDirectory("pmsproxy-main");
        int port = ProxyTestRoot.freePort();
        // The free port is written as MDP_PORT into the child's conf, so the test knows where to
        // connect.
        ProxyTestRoot.layout(root, port);
        Process process = startMain(env, root, appRoot);
        try {
            assertTrue(listening(port));
            TaskSender sender = new TaskSender(port);
            // Command 2 with no data must be answered with an empty array once the channel is up.
            assertEquals(0, sender.request(2, null).length);
            // the plugin of module.info registers the tasks, after the channel is up
            Object rsp = null;
            // Retries for about ten seconds until the reply is no longer null.
            for (int i = 0; i < 100 && rsp == null; i++) {
                rsp = sender.send("disconnect", new String[] {"999"});
                Thread.sleep(rsp == null ? 100 : 0);
            }
            // The uncached 999 gives code -1 and appears in the failed list.
            assertEquals("{ -- SEQUENCE --\n  errorResponse = { -- SEQUENCE --\n    errorCode = -1\n  },\n"
                + "  failedDevIDList = { -- SEQUENCE OF --\n    999\n  }\n}",
                String.valueOf(rsp).replace("\r", ""));
            // Command 1 stops the proxy, which must then exit within 20 seconds with status 0.
            sender.request(1, null);
            assertTrue(process.waitFor(20, TimeUnit.SECONDS));
            assertEquals(0, process.exitValue());
        } finally {
            // The child is ended even when an assertion failed, so no proxy is left running.
            process.destroyForcibly();
        }
    }

    @Test
    void startsFromImapRootAndStopsOnCommandOne() throws Exception {
        startAndStop("IMAP_ROOT");
    }

    @Test
    void startsFromAppRootWithoutImapRoot() throws Exception {
        startAndStop("APP_ROOT");
    }

    @Test
    void imapRootWinsOverAppRoot() throws Exception {
        // APP_ROOT names a path that does not exist, so the start can succeed only if IMAP_ROOT is
        // the one used.
        startAndStop("IMAP_ROOT", "/nonexistent-app-root");
    }

    @Test
    void missingImapRootStartsNothing() throws Exception {
        // The parent folder exists but the root itself does not.
        Path root = Files.createTempDirectory("pmsproxy-main").resolve("missing");
        Process process = startMain("IMAP_ROOT", root);
        assertTrue(process.waitFor(20, TimeUnit.SECONDS));
        assertEquals(0, process.exitValue());
        assertFalse(Files.exists(root.resolveSibling("proxy_fatal_error.log")));
    }
}
