package com.huawei.pmsproxy;

import com.huawei.pmsproxy.framework.main.U2AMain;

import java.io.IOException;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.URISyntaxException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.jar.JarEntry;
import java.util.jar.JarOutputStream;
import java.util.stream.Stream;

/**
 * An IMAP_ROOT folder laid out from the build, with the test network; the proxy of the test JVM
 * runs there.
 */
public final class ProxyTestRoot {
    private static Path root;

    private static int port;

    private static boolean started;

    private ProxyTestRoot() {
    }

    private static final Map<String, String> SAVED = new HashMap<>();

    /**
     * Lays out the root once per JVM and returns the proxy's folder, the APP_ROOT of the proxy that
     * start starts.
     */
    public static synchronized Path proxyDir() throws Exception {
        if (root == null) {
            root = Files.createTempDirectory("pmsproxy-root").toRealPath();
            port = freePort();
            layout(root, port);
        }
        return root.resolve("common/pmscollector/pmsproxy");
    }

    /**
     * Starts the proxy once per JVM (as Main does after its class loader: U2AMain) and returns its
     * message port. The root settings hold until release.
     */
    public static synchronized int start() throws Exception {
        set("APP_ROOT", proxyDir().toString());
        set("IMAP_ROOT", root.toString());
        if (!started) {
            started = true;
            U2AMain.main(new String[0]);
        }
        return port;
    }

    /**
     * Sets a system property until release.
     */
    public static synchronized void set(String key, String value) {
        if (!SAVED.containsKey(key)) {
            SAVED.put(key, System.getProperty(key));
        }
        System.setProperty(key, value);
    }

    /**
     * Gives the system properties set since start back their earlier values.
     */
    public static synchronized void release() {
        for (Map.Entry<String, String> e : SAVED.entrySet()) {
            if (e.getValue() == null) {
                System.clearProperty(e.getKey());
            } else {
                System.setProperty(e.getKey(), e.getValue());
            }
        }
        SAVED.clear();
    }

    public static Path root() {
        return root;
    }

    /**
     * Lays out root/common/pmscollector/pmsproxy with the proxy's conf (MDP_PORT set to port) and
     * the plugin jar, and the test network in root.
     */
    public static Path layout(Path root, int port) throws IOException, URISyntaxException {
        Path proxyDir = root.resolve("common/pmscollector/pmsproxy");
        copy(resource("pmsproxy/conf"), proxyDir.resolve("conf"));
        Path cfg = proxyDir.resolve("conf/u2acfg.properties");
        String text = new String(Files.readAllBytes(cfg), StandardCharsets.ISO_8859_1);
        Files.write(cfg, text.replaceAll("MDP_PORT=\\d+", "MDP_PORT=" + port).getBytes(StandardCharsets.ISO_8859_1));
        Files.createDirectories(proxyDir.resolve("libs"));
        plugin(proxyDir.resolve("plugins/pmsproxy-plugin.jar"),
            new String(Files.readAllBytes(resource("pmsproxy/plugin/conf/module.info")), StandardCharsets.ISO_8859_1));
        copy(resource("proxy"), root);
        return proxyDir;
    }

    /**
     * A plugin jar holding conf/module.info with the given text.
     */
    public static void plugin(Path jar, String moduleInfo) throws IOException {
        Files.createDirectories(jar.getParent());
        try (JarOutputStream out = new JarOutputStream(Files.newOutputStream(jar))) {
            out.putNextEntry(new JarEntry("conf/module.info"));
            out.write(moduleInfo.getBytes(StandardCharsets.ISO_8859_1));
            out.closeEntry();
        }
    }

    public static int freePort() throws IOException {
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        }
    }

    private static Path resource(String name) throws URISyntaxException {
        return Paths.get(ProxyTestRoot.class.getClassLoader().getResource(name).toURI());
    }

    private static void copy(Path from, Path to) throws IOException {
        try (Stream<Path> files = Files.walk(from)) {
            for (Path p : (Iterable<Path>) files::iterator) {
                Path target = to.resolve(from.relativize(p).toString());
                if (Files.isDirectory(p)) {
                    Files.createDirectories(target);
                } else {
                    Files.copy(p, target, java.nio.file.StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
    }

    /**
     * Sets one setting of the test network file.
     */
    public static void setNetwork(String key, String value) throws IOException {
        Path file = root.resolve("network.properties");
        String text = new String(Files.readAllBytes(file), StandardCharsets.ISO_8859_1);
        try (OutputStream out = Files.newOutputStream(file)) {
            out.write(text.replaceAll("(?m)^" + java.util.regex.Pattern.quote(key) + "=.*$", key + "=" + value)
                .getBytes(StandardCharsets.ISO_8859_1));
        }
    }
}
