package com.huawei.ncepms.common.sslcert.task;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.huawei.bsp.container.PlatformServices;
import com.huawei.cloudsop.mq.api.factory.MemoryBroker;
import com.huawei.ncepms.common.sslcert.service.cmd.DefaultCmdExecutor;
import com.huawei.pmsproxy.ProxyTestRoot;
import com.sun.net.httpserver.HttpServer;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.attribute.PosixFilePermissions;
import java.util.Arrays;
import java.util.Base64;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.Test;

/**
 * With etc/ssl/nemanager under the application root, the proxy's start registers the certificate services,
 * fetches the certificates over REST, writes them, runs updatecert_nemanager.sh and reports the status; then a
 * snbcerts_change message for a proxy service makes it fetch, write and report the changed certificate. The
 * certificate service is the platform stand-in started alone. The module's own consumer subscribes 90 s after the
 * start (its fixed waits), so the message is read by the module's consumer class in a group of the test.
 */
class CertUpdateTest {
    @AfterAll
    static void releaseRoot() {
        ProxyTestRoot.release();
    }

    private static final String PEM = "-----BEGIN CERTIFICATE-----\n%s\n-----END CERTIFICATE-----";

    @Test
    void proxyStartAndCertificateChangeMessageUpdateTheTrustFile() throws Exception {
        Path appRoot = ProxyTestRoot.proxyDir();
        Files.createDirectories(appRoot.resolve("etc/ssl/nemanager"));
        Path script = appRoot.resolve("upgrade/updatecert_nemanager.sh");
        Files.createDirectories(script.getParent());
        Files.write(script,
            "#!/bin/sh\necho \"$@\" >> \"$(dirname \"$0\")/ran.txt\"\n".getBytes(StandardCharsets.UTF_8));
        Files.setPosixFilePermissions(script, PosixFilePermissions.fromString("rwx------"));
        Path certs = appRoot.resolve("certmgmt/rest/snbcertmgmt/v1/certs.json");
        Files.createDirectories(certs.getParent());
        certs(certs, "L1", "MIIB");

        Path log = appRoot.resolve("platform.log");
        ProxyTestRoot.set("bsp.platform.data", appRoot.resolve("certmgmt").toString());
        ProxyTestRoot.set("bsp.platform.log", log.toString());
        HttpServer certMgmt = PlatformServices.serve(0);
        ProxyTestRoot.set("bsp.rest.base", "http://127.0.0.1:" + certMgmt.getAddress().getPort());
        Path trust = appRoot.resolve("etc/ssl/nemanager/default/trust/PEM/trust.cer");
        try {
            ProxyTestRoot.start();
            awaitStatus(log, "L1");
            assertEquals(String.format(PEM, "MIIB") + System.lineSeparator(),
                new String(Files.readAllBytes(trust), StandardCharsets.US_ASCII));

            certs(certs, "L2", "MIIC");
            new UpdateCertsRHMThread(Arrays.asList("pms_collector_proxy_defalut_Client"), "pmsproxy-cert-test")
                .consumeCertRhmMessage();
            MemoryBroker.publish("snbcerts_change", "cert",
                "{\"affectedServices\":[{\"affectedServiceId\":\"pms_collector_proxy_defalut_Client\"}]}");
            awaitStatus(log, "L2");
            assertEquals(String.format(PEM, "MIIC") + System.lineSeparator(),
                new String(Files.readAllBytes(trust), StandardCharsets.US_ASCII));
            assertEquals(2, Files.readAllLines(script.resolveSibling("ran.txt")).stream()
                .filter("-certname trust.cer"::equals).count());
        } finally {
            certMgmt.stop(0);
        }
    }

    /** A script still running at its timeout is stopped, so it does not go on to its later steps. */
    @Test
    void scriptPastItsTimeoutIsStopped() throws Exception {
        Path dir = Files.createTempDirectory("cmd");
        Path script = dir.resolve("slow.sh");
        Files.write(script, "#!/bin/sh\nsleep 3\necho done > done.txt\n".getBytes(StandardCharsets.UTF_8));
        Files.setPosixFilePermissions(script, PosixFilePermissions.fromString("rwx------"));
        assertEquals("10001", DefaultCmdExecutor.instance()
            .executeShell(Arrays.asList(script.toString()), 500, dir.toString()).getRetCode());
        Thread.sleep(4000);
        assertFalse(Files.exists(dir.resolve("done.txt")));
    }

    private static void certs(Path file, String label, String pem) throws Exception {
        String content =
            Base64.getEncoder().encodeToString(String.format(PEM, pem).getBytes(StandardCharsets.US_ASCII));
        Files.write(file, ("{\"retCode\":0,\"data\":{\"lastLabel\":\"" + label + "\",\"certs\":[{\"certType\":"
            + "\"TRUST\",\"content\":\"" + content + "\"}]}}").getBytes(StandardCharsets.UTF_8));
    }

    /** Waits for the status report of the default client with the label in the stand-in's log. */
    private static void awaitStatus(Path log, String label) throws Exception {
        String expected = "{\"serviceId\":\"pms_collector_proxy_defalut_Client\",\"processId\":\"pms_collector_proxy\","
            + "\"lastLabel\":\"" + label + "\",\"status\":0}";
        for (int i = 0; i < 300; i++) {
            for (String line : Files.exists(log) ? Files.readAllLines(log) : Arrays.<String>asList()) {
                JsonNode request = new ObjectMapper().readTree(line);
                if ("/rest/snbcertmgmt/v1/service-cert/status".equals(request.get("path").asText())
                    && expected.equals(request.get("body").toString())) {
                    return;
                }
            }
            Thread.sleep(100);
        }
        throw new AssertionError("no status " + expected + " in " + log);
    }
}
