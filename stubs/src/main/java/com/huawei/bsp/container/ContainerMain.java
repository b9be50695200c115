/*
 * Entry point of the service container stand-in; not part of the product.
 * Usage: ContainerMain <application name>, e.g. pmsdataservice or perfreportwebsite.
 * Runs the application's classpath script <application name>/schema.sql (when present, written to be run again) on
 * the default database, opens the HTTP server (its application paths /rest/<application>/ and /mq/ answer 503 until
 * the context is up, so that calls the application makes to itself while starting fail at once), then
 * starts a Spring AnnotationConfigApplicationContext with ContainerConfig and a scan of the application's
 * packages (setting bsp.scan.packages, comma separated, overrides the built-in list), then serves the
 * application's @Path resources over HTTP on 127.0.0.1:<bsp.http.port, default 18080; 0 picks a free port>
 * under the ROA root /rest, and the in-memory MQ's publish route POST /mq/{topic}; any other path goes to the
 * platform services stand-in (PlatformServices), which the applications' outgoing calls reach by default.
 */
package com.huawei.bsp.container;

import com.huawei.bsp.mybatis.datasource.BspDataSource;
import com.huawei.bsp.mybatis.session.MapperManager;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicReference;

import org.springframework.context.ConfigurableApplicationContext;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;
import org.springframework.core.io.ClassPathResource;
import org.springframework.jdbc.datasource.init.ScriptUtils;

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
        ClassPathResource schema = new ClassPathResource(appName + "/schema.sql");
        if (schema.exists()) {
            try (Connection conn = BspDataSource.dataSource(MapperManager.defaultDbName()).getConnection()) {
                ScriptUtils.executeSqlScript(conn, schema);
            } catch (SQLException e) {
                throw new IllegalStateException("cannot run " + schema.getPath(), e);
            }
        }
        int port = Integer.parseInt(Settings.get("bsp.http.port", "18080"));
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        // The REST client and the cron jobs call this container unless bsp.rest.base says otherwise.
        System.setProperty("bsp.http.port", String.valueOf(server.getAddress().getPort()));
        AtomicReference<HttpHandler> ready = new AtomicReference<>();
        PlatformServices platform = new PlatformServices();
        String roaRoot = Settings.get("bsp.roa.root", "/rest");
        server.createContext("/", exchange -> {
            HttpHandler handler = ready.get();
            String path = exchange.getRequestURI().getPath();
            if (handler != null || !path.startsWith(roaRoot + "/" + appName + "/") && !path.startsWith("/mq/")) {
                (handler == null ? platform : handler).handle(exchange);
                return;
            }
            exchange.sendResponseHeaders(503, -1);
            exchange.close();
        });
        ExecutorService executor = Executors.newCachedThreadPool();
        server.setExecutor(executor);
        server.start();
        AnnotationConfigApplicationContext context = new AnnotationConfigApplicationContext();
        try {
            context.register(ContainerConfig.class);
            context.scan(packages.split("\\s*,\\s*"));
            context.refresh();
        } catch (RuntimeException e) {
            server.stop(0);
            executor.shutdownNow();
            context.close();
            throw e;
        }
        RoaDispatcher dispatcher = new RoaDispatcher(context, roaRoot);
        ready.set(exchange -> (dispatcher.serves(exchange.getRequestURI().getPath()) ? dispatcher : platform)
            .handle(exchange));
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
