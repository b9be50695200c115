// Plain device stand-in for the network elements that the NE communication host (com.huawei.uflight)
// reaches; not part of the product. The NEs are described by a properties file (system property
// pmsproxy.network, else $IMAP_ROOT/network.properties), read again on each use:
//   ne.<id>.name, .phyId, .protocol, .gateway, .gatewayId, .gnePhyId, .ip, .port, .user, .password,
//   .sslPath, .files (folder holding the NE's files), .snmp.<oid> (value answered to an SNMP GET).
// Every command an NE receives is logged and recorded in received().
package com.huawei.uflight.necomm;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Properties;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class NetworkDevices {
    private static final Logger LOGGER = LoggerFactory.getLogger(NetworkDevices.class);

    private static final List<String> RECEIVED = Collections.synchronizedList(new ArrayList<>());

    private static final Set<Long> SESSIONS = ConcurrentHashMap.newKeySet();

    private NetworkDevices() {
    }

    public static File networkFile() {
        String path = System.getProperty("pmsproxy.network");
        if (path == null) {
            path = System.getProperty("IMAP_ROOT", System.getenv("IMAP_ROOT")) + File.separator + "network.properties";
        }
        return new File(path);
    }

    private static Properties load() {
        Properties props = new Properties();
        File file = networkFile();
        if (file.isFile()) {
            try (InputStream in = Files.newInputStream(file.toPath())) {
                props.load(in);
            } catch (IOException e) {
                throw new IllegalStateException("cannot read " + file, e);
            }
        }
        return props;
    }

    /**
     * A setting of NE id, or null when the NE or the setting is not in the network file.
     */
    public static String get(long neId, String key) {
        return load().getProperty("ne." + neId + "." + key);
    }

    public static boolean exists(long neId) {
        return get(neId, "ip") != null;
    }

    /**
     * The NE answers a connection at its own address and port.
     */
    public static boolean answersAt(long neId, String address, int port) {
        return exists(neId) && get(neId, "ip").equals(address) && String.valueOf(port).equals(get(neId, "port"));
    }

    /**
     * The folder of the NE's file system.
     */
    public static File files(long neId) {
        String folder = get(neId, "files");
        if (folder == null) {
            return null;
        }
        File dir = new File(folder);
        return dir.isAbsolute() ? dir : new File(networkFile().getAbsoluteFile().getParentFile(), folder);
    }

    public static void record(String command) {
        LOGGER.info("NE received: {}", command);
        RECEIVED.add(command);
    }

    /**
     * What the NEs received, oldest first.
     */
    public static List<String> received() {
        synchronized (RECEIVED) {
            return new ArrayList<>(RECEIVED);
        }
    }

    public static void openSession(long neId) {
        SESSIONS.add(neId);
    }

    public static void closeSession(long neId) {
        SESSIONS.remove(neId);
    }

    public static boolean hasSession(long neId) {
        return SESSIONS.contains(neId);
    }
}
