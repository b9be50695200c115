package com.huawei.ncepms.common.sslcert.task;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.huawei.cloudsop.mq.api.factory.MemoryBroker;
import com.huawei.pmsproxy.ProxyTestRoot;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.attribute.PosixFilePermissions;
import java.util.Arrays;
import java.util.Base64;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.apache.commons.io.IOUtils;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.Test;

/**
 * Job P8: a snbcerts_change message for a proxy service makes the proxy fetch the new certificates
 * over REST, write them, run updatecert_nemanager.sh and report the status.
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

        BlockingQueue<String> statusReports = new LinkedBlockingQueue<>();
        HttpServer certMgmt = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        certMgmt.createContext("/rest/snbcertmgmt/v1/", exchange -> {
            String body = IOUtils.toString(exchange.getRequestBody(), StandardCharsets.UTF_8);
            String answer = "{}";
            if (exchange.getRequestURI().getPath().endsWith("/certs")) {
                answer = "{\"retCode\":0,\"data\":{\"lastLabel\":\"L2\",\"certs\":[{\"certType\":\"TRUST\",\"content\":\""
                    + Base64.getEncoder().encodeToString(PEM.getBytes(StandardCharsets.US_ASCII)) + "\"}]}}";
            } else if (exchange.getRequestURI().getPath().endsWith("/service-cert/status")) {
                statusReports.add(body);
            }
            byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        certMgmt.start();
        ProxyTestRoot.set("bsp.rest.base", "http://127.0.0.1:" + certMgmt.getAddress().getPort());
        try {
            new UpdateCertsRHMThread(Arrays.asList("pms_collector_proxy_defalut_Client"), "pmsproxy-cert-test")
                .consumeCertRhmMessage();
            MemoryBroker.publish("snbcerts_change", "cert",
                "{\"affectedServices\":[{\"affectedServiceId\":\"pms_collector_proxy_defalut_Client\"}]}");
            String report = statusReports.poll(30, TimeUnit.SECONDS);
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
}
