package com.huawei.clouddragon.pmsdataservice;

import com.huawei.bsp.container.ContainerMain;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * PMDataService started once per test JVM as its README command starts it, on fresh databases PMSDB, PMDataDB_1 and
 * PMDataDB_2 (schema pmsdataservice/schema.sql and the test data pmsdataservice/seed.sql), with the host services it calls
 * (user config, inventory, fault, audit) answered by a loopback server of the test.
 */
public final class PmsDataServiceTestApp {
    static final String[] DATABASES = {"PMSDB", "PMDataDB_1", "PMDataDB_2"};

    private static PmsDataServiceTestApp instance;

    /** User configurations answered to the service (min/max aggregation on); absent items answer 404. */
    final Map<String, String> userConfigs = new ConcurrentHashMap<>();

    /** Bodies of the alarm requests sent to the fault service. */
    final List<String> alarmRequests = new CopyOnWriteArrayList<>();

    private final ContainerMain container;

    private final String hostsBase;

    private PmsDataServiceTestApp() throws Exception {
        try (Connection conn = connect(""); Statement st = conn.createStatement()) {
            st.execute("DROP DATABASE IF EXISTS PMDataDB");
            for (String db : DATABASES) {
                st.execute("DROP DATABASE IF EXISTS " + db);
                st.execute("CREATE DATABASE " + db);
            }
        }
        runScript("PMSDB", "pmsdataservice/schema.sql");
        runScript("PMSDB", "pmsdataservice/seed.sql");
        userConfigs.put("AGG_MIN_MAX_ENABLE", "1");
        HttpServer hosts = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        hosts.createContext("/", this::answerHostCall);
        hosts.start();
        hostsBase = "http://127.0.0.1:" + hosts.getAddress().getPort();
        System.setProperty("bsp.rest.base", hostsBase);
        System.setProperty("bsp.http.port", "0");
        container = ContainerMain.start("pmsdataservice");
        Runtime.getRuntime().addShutdownHook(new Thread(() -> {
            container.close();
            hosts.stop(0);
            try (Connection conn = connect(""); Statement st = conn.createStatement()) {
                for (String db : DATABASES) {
                    st.execute("DROP DATABASE IF EXISTS " + db);
                }
            } catch (SQLException e) {
                // the databases stay for the next run to drop
            }
        }));
    }

    static synchronized PmsDataServiceTestApp get() throws Exception {
        if (instance == null) {
            instance = new PmsDataServiceTestApp();
        }
        // the service's outgoing calls go to this test's host services, also after another part's tests
        System.setProperty("bsp.rest.base", instance.hostsBase);
        return instance;
    }

    private void answerHostCall(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String body = read(exchange.getRequestBody());
        int status = 200;
        String answer = "{}";
        if (path.equals("/rest/mc/v1/usercfg/quary_usercfg")) {
            Matcher item = Pattern.compile("\"strItemName\"\\s*:\\s*\"(\\w+)\"").matcher(body);
            String value = item.find() ? userConfigs.get(item.group(1)) : null;
            status = value == null ? 404 : 200;
            answer = "{\"UserCfgInfoList\":[{\"UserCfgInfo\":[{\"strItemValue\":\"" + value + "\"}]}]}";
        } else if (path.startsWith("/rest/resource/v3/instances/objects/FixedNetworkElement")) {
            Matcher ne = Pattern.compile("NE=(\\d+)").matcher(String.valueOf(exchange.getRequestURI().getQuery()));
            answer = ne.find() ? "{\"objList\":[{\"nativeId\":\"NE=" + ne.group(1) + "\",\"detailDevType\":300}]}"
                : "{\"objList\":[]}";
        } else if (path.equals("/rest/fault/v1/alarms")) {
            alarmRequests.add(body);
            status = 202;
        } else if (!path.equals("/rest/plat/audit/v1/systemlogs")) {
            status = 404;
        }
        byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Calls a route of the service; returns the status and the body. */
    String[] call(String method, String path, String json) throws IOException {
        URL url = new URL("http://127.0.0.1:" + container.getPort() + path);
        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
        conn.setRequestMethod(method);
        conn.setReadTimeout(120000);
        if (json != null) {
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = conn.getOutputStream()) {
                out.write(json.getBytes(StandardCharsets.UTF_8));
            }
        }
        int status = conn.getResponseCode();
        InputStream in = status < 400 ? conn.getInputStream() : conn.getErrorStream();
        return new String[] {String.valueOf(status), in == null ? "" : read(in)};
    }

    static List<Map<String, Object>> query(String db, String sql) throws SQLException {
        try (Connection conn = connect(db); Statement st = conn.createStatement();
            ResultSet rs = st.executeQuery(sql)) {
            List<Map<String, Object>> rows = new ArrayList<>();
            ResultSetMetaData meta = rs.getMetaData();
            while (rs.next()) {
                Map<String, Object> row = new LinkedHashMap<>();
                for (int i = 1; i <= meta.getColumnCount(); i++) {
                    row.put(meta.getColumnLabel(i), rs.getObject(i));
                }
                rows.add(row);
            }
            return rows;
        }
    }

    static void update(String db, String sql) throws SQLException {
        try (Connection conn = connect(db); Statement st = conn.createStatement()) {
            st.execute(sql);
        }
    }

    static boolean tableExists(String db, String table) throws SQLException {
        return !query("PMSDB", "SELECT 1 FROM information_schema.TABLES WHERE TABLE_SCHEMA = '" + db
            + "' AND TABLE_NAME = '" + table + "'").isEmpty();
    }

    /** Waits up to the given seconds for the condition. */
    static boolean waitFor(int seconds, BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + seconds * 1000L;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                return false;
            }
            Thread.sleep(300);
        }
        return true;
    }

    /** The split tables of the test data, as the scheduled split creates them (job A4). */
    void ensureTables() throws Exception {
        if (!tableExists("PMDataDB_1", "PMS_11_60_A_20000")) {
            call("POST", "/rest/pmsdataservice/cron/splittable", null);
            waitFor(60, () -> exists("PMDataDB_1", "PMS_11_1440_MIN_20000") && splitDone());
        }
    }

    /** The split has stored its time and released its flag. */
    static boolean splitDone() {
        try {
            return !query("PMSDB", "SELECT 1 FROM LAST_SPLIT_TIME").isEmpty()
                && query("PMSDB", "SELECT 1 FROM SEQUENCE_FLAG WHERE FLAG = 'split_running'").isEmpty();
        } catch (SQLException e) {
            return false;
        }
    }

    static boolean exists(String db, String table) {
        try {
            return tableExists(db, table);
        } catch (SQLException e) {
            return false;
        }
    }

    private static Connection connect(String db) throws SQLException {
        String host = System.getProperty("bsp.db.host", "127.0.0.1");
        String port = System.getProperty("bsp.db.port", "3306");
        return DriverManager.getConnection("jdbc:mariadb://" + host + ":" + port + "/" + db,
            System.getProperty("bsp.db.user", "pms"), System.getProperty("bsp.db.password", "pms"));
    }

    private static void runScript(String db, String resource) throws IOException, SQLException {
        String script;
        try (InputStream in = PmsDataServiceTestApp.class.getClassLoader().getResourceAsStream(resource)) {
            script = read(in);
        }
        try (Connection conn = connect(db); Statement st = conn.createStatement()) {
            for (String sql : script.replaceAll("(?m)^--.*$", "").split(";\\s*\\n")) {
                if (!sql.trim().isEmpty()) {
                    st.execute(sql);
                }
            }
        }
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n = in.read(buf); n > 0; n = in.read(buf)) {
            out.write(buf, 0, n);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }
}
