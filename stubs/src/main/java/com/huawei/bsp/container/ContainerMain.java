/*
 * Entry point of the service container stand-in; not part of the product.
 * Usage: ContainerMain <application name>, e.g. pmsdataservice or perfreportwebsite.
 * Starts a Spring AnnotationConfigApplicationContext with ContainerConfig and a scan of the application's
 * packages (setting bsp.scan.packages, comma separated, overrides the built-in list), then serves the
 * application's @Path resources over HTTP on 127.0.0.1:<bsp.http.port, default 18080; 0 picks a free port>
 * under the ROA root /rest, and the in-memory MQ's publish route POST /mq/{topic}.
 */
package com.huawei.bsp.container;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.springframework.context.ConfigurableApplicationContext;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;

public final class ContainerMain implements AutoCloseable {
    private static final Map<String, String> APP_PACKAGES = new HashMap<>();

    static {
        APP_PACKAGES.put("pmsdataservice", "com.huawei.clouddragon.pmsdataservice,com.huawei.ncepms");
        APP_PACKAGES.put("perfreportwebsite",
            "com.huawei.u2020.perfreportwebsite,com.huawei.u2020.future,com.huawei.nce.report");
    }

    private final AnnotationConfigApplicationContext context;

    private final HttpServer server;

    private final ExecutorService executor;

    private ContainerMain(AnnotationConfigApplicationContext context, HttpServer server, ExecutorService executor) {
        this.context = context;
        this.server = server;
        this.executor = executor;
    }

    public static void main(String[] args) throws IOException {
        if (args.length != 1) {
            System.err.println("usage: ContainerMain <" + String.join("|", APP_PACKAGES.keySet()) + ">");
            System.exit(2);
        }
        ContainerMain container = start(args[0]);
        Runtime.getRuntime().addShutdownHook(new Thread(container::close));
    }

    /** Starts the named application; the HTTP server runs until close(). */
    public static ContainerMain start(String appName) throws IOException {
        String packages = Settings.get("bsp.scan.packages", APP_PACKAGES.get(appName));
        if (packages == null) {
            throw new IllegalArgumentException("unknown application " + appName + ", known: " + APP_PACKAGES.keySet());
        }
        if (System.getProperty("APP_NAME") == null) {
            System.setProperty("APP_NAME", appName);
        }
        int port = Integer.parseInt(Settings.get("bsp.http.port", "18080"));
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        // The REST client and the cron jobs call this container unless bsp.rest.base says otherwise.
        System.setProperty("bsp.http.port", String.valueOf(server.getAddress().getPort()));
        AnnotationConfigApplicationContext context = new AnnotationConfigApplicationContext();
        try {
            context.register(ContainerConfig.class);
            context.scan(packages.split("\\s*,\\s*"));
            context.refresh();
        } catch (RuntimeException e) {
            server.stop(0);
            context.close();
            throw e;
        }
        ExecutorService executor = Executors.newCachedThreadPool();
        server.createContext("/", new RoaDispatcher(context, Settings.get("bsp.roa.root", "/rest")));
        server.setExecutor(executor);
        server.start();
        System.out.println("application " + appName + " serving on http://127.0.0.1:" + server.getAddress().getPort());
        return new ContainerMain(context, server, executor);
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public ConfigurableApplicationContext getContext() {
        return context;
    }

    @Override
    public void close() {
        server.stop(0);
        executor.shutdownNow();
        context.close();
    }
}
