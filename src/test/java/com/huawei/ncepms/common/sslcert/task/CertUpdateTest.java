package com.huawei.ncepms.common.sslcert.task;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.huawei.bsp.container.PlatformServices;
import com.huawei.cloudsop.mq.api.factory.MemoryBroker;
import com.huawei.pmsproxy.ProxyTestRoot;
import com.sun.net.httpserver.HttpServer;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.attribute.PosixFilePermissions;
import java.util.Arrays;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.Test;

/**
 * Job P8: a snbcerts_change message for a proxy service makes the proxy fetch the new certificates
 * over REST, write them, run updatecert_nemanager.sh and report the status; the certificate service is the platform
 * stand-in started alone, with the data folder certupdate.
 */
class CertUpdateTest {
    @AfterAll
    static void releaseRoot() {
        ProxyTestRoot.release();
    }

    private static final String PEM = "-----BEGIN CERTIFICATE-----\nMIIB\n-----END CERTIFICATE-----";

    @Test
    void certificateChangeMessageUpdatesTheTrustFile() throws Exception {
        ProxyTestRoot.start();
        Path appRoot = Paths.get(System.getProperty("APP_ROOT"));
        Path script = appRoot.resolve("upgrade/updatecert_nemanager.sh");
        Files.createDirectories(script.getParent());
        Files.write(script, "#!/bin/sh\necho \"$@\" > \"$(dirname \"$0\")/ran.txt\"\n".getBytes(StandardCharsets.UTF_8));
        Files.setPosixFilePermissions(script, PosixFilePermissions.fromString("rwx------"));

        Path log = appRoot.resolve("platform.log");
        ProxyTestRoot.set("bsp.platform.data", "src/test/resources/certupdate");
        ProxyTestRoot.set("bsp.platform.log", log.toString());
        HttpServer certMgmt = PlatformServices.serve(0);
        ProxyTestRoot.set("bsp.rest.base", "http://127.0.0.1:" + certMgmt.getAddress().getPort());
        try {
            new UpdateCertsRHMThread(Arrays.asList("pms_collector_proxy_defalut_Client"), "pmsproxy-cert-test")
                .consumeCertRhmMessage();
            MemoryBroker.publish("snbcerts_change", "cert",
                "{\"affectedServices\":[{\"affectedServiceId\":\"pms_collector_proxy_defalut_Client\"}]}");
            String report = null;
            for (int i = 0; i < 300 && report == null; i++) {
                Thread.sleep(100);
                report = statusReport(log);
            }
            assertNotNull(report);
            assertTrue(report.contains("\"status\":0") && report.contains("\"lastLabel\":\"L2\""), report);
            assertEquals(PEM + System.lineSeparator(), new String(
                Files.readAllBytes(appRoot.resolve("etc/ssl/nemanager/default/trust/PEM/trust.cer")),
                StandardCharsets.US_ASCII));
            assertEquals("-certname trust.cer", new String(Files.readAllBytes(script.resolveSibling("ran.txt")),
                StandardCharsets.UTF_8).trim());
        } finally {
            certMgmt.stop(0);
        }
    }

    /** The body of the first status report in the stand-in's log, or null. */
    private static String statusReport(Path log) throws Exception {
        for (String line : Files.exists(log) ? Files.readAllLines(log) : Arrays.<String>asList()) {
            JsonNode request = new ObjectMapper().readTree(line);
            if ("/rest/snbcertmgmt/v1/service-cert/status".equals(request.get("path").asText())) {
                return request.get("body").toString();
            }
        }
        return null;
    }
}
