/*
 * Starts one shared instance of the service per JVM and gives the tests helpers for REST calls,
 * SQL queries and updates, table-existence checks, polling, and the platform's request log. The
 * constructor drops the databases, recreates PMSDB and runs the schema and seed scripts. It then
 * clears the log, sets the platform properties and a free HTTP port, and starts the container. A
 * shutdown hook closes the container and drops the databases again. get() creates the instance
 * lazily and rewrites the platform properties on every call. Database host, port, user and
 * password come from bsp.db.* system properties, with local defaults.
 */
package com.huawei.clouddragon.pmsdataservice;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.huawei.bsp.container.ContainerMain;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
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
import java.util.function.BooleanSupplier;

/**
 * PMDataService started once per test JVM as its README command starts it, on a fresh database PMSDB (schema
 * pmsdataservice/schema.sql and the test data pmsdataservice/seed.sql; the data databases PMDataDB_1 and PMDataDB_2 are
 * dropped), with the platform services it calls (user config, inventory, fault, audit) answered by the container's
 * stand-in from the test's data folder pmsdataservice/platform (min/max aggregation on, every NE of device type 300).
 */
public final class PmsDataServiceTestApp {
    /**
     * Dropped before start and again at shutdown; only PMSDB is created here, and the data
     * databases are not.
     */
    static final String[] DATABASES = {"PMSDB", "PMDataDB_1", "PMDataDB_2"};

    /**
     * The platform services write their received requests to this file through bsp.platform.log,
     * one JSON object per line, and alarmRequests() parses it.
     */
    private static final File PLATFORM_LOG = new File("target/pmsdataservice-platform.log");

    /**
     * Set once by get() under the class lock and then reused by every test class in the JVM.
     */
    private static PmsDataServiceTestApp instance;

    private final ContainerMain container;

    private PmsDataServiceTestApp() throws Exception {
        try (Connection conn = connect(""); Statement st = conn.createStatement()) {
            // Also drops PMDataDB, which is not in DATABASES and so is not dropped by the shutdown
            // hook.
            st.execute("DROP DATABASE IF EXISTS PMDataDB");
            for (String db : DATABASES) {
                st.execute("DROP DATABASE IF EXISTS " + db);
            }
            st.execute("CREATE DATABASE PMSDB");
        }
        // The schema runs before the seed, because the seed's rows go into the tables the schema
        // creates.
        runScript("PMSDB", "pmsdataservice/schema.sql");
        runScript("PMSDB", "pmsdataservice/seed.sql");
        // Deleting the earlier run's log means alarmRequests() and the log checks see only this
        // run's requests.
        Files.deleteIfExists(PLATFORM_LOG.toPath());
        platformSettings();
        // Port 0 lets the container pick a free port; call() reads the bound port from
        // container.getPort().
        System.setProperty("bsp.http.port", "0");
        container = ContainerMain.start("pmsdataservice");
        // Runs when the JVM exits. A failed drop is swallowed so the hook cannot fail, and the
        // next constructor drops the databases anyway.
        Runtime.getRuntime().addShutdownHook(new Thread(() -> {
            container.close();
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
        // the service's outgoing calls go to the container's platform stand-in with this test's data, also after
        // another part's tests
        platformSettings();
        return instance;
    }

    /**
     * Rewrites all three JVM-wide properties on each call, because other test classes may change
     * them between tests.
     */
    private static void platformSettings() {
        System.clearProperty("bsp.rest.base");
        System.setProperty("bsp.platform.data", "src/test/resources/pmsdataservice/platform");
        System.setProperty("bsp.platform.log", PLATFORM_LOG.getPath());
    }

    /** Bodies of the alarm requests that the fault stand-in received, as its log holds them. */
    static List<String> alarmRequests() {
        // Returns an empty list while the log does not exist. A line that is not valid JSON
        // surfaces as UncheckedIOException, since Jackson's parse errors are IOExceptions.
        List<String> bodies = new ArrayList<>();
        ObjectMapper json = new ObjectMapper();
        try {
            for (String line : PLATFORM_LOG.exists() ? Files.readAllLines(PLATFORM_LOG.toPath())
                : new ArrayList<String>()) {
                JsonNode request = json.readTree(line);
                if ("/rest/fault/v1/alarms".equals(request.get("path").asText())) {
                    // JsonNode.toString() re-serialises the body compactly, so callers compare
                    // against JSON without spaces whatever spacing the log used.
                    bodies.add(request.get("body").toString());
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return bodies;
    }

    /** A bean of the running service. */
    <T> T bean(Class<T> type) {
        return container.getContext().getBean(type);
    }

    /** Calls a route of the service; returns the status and the body. */
    String[] call(String method, String path, String json) throws IOException {
        URL url = new URL("http://127.0.0.1:" + container.getPort() + path);
        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
        conn.setRequestMethod(method);
        // Allows up to 120 s for the response, so a slow route does not fail the call.
        conn.setReadTimeout(120000);
        // A null body sends neither a payload nor a Content-Type, which is how the cron and health
        // routes are called.
        if (json != null) {
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = conn.getOutputStream()) {
                out.write(json.getBytes(StandardCharsets.UTF_8));
            }
        }
        int status = conn.getResponseCode();
        // From status 400 upward the body comes from the error stream, which can be null; a 404
        // without a body therefore returns {"404", ""}.
        InputStream in = status < 400 ? conn.getInputStream() : conn.getErrorStream();
        return new String[] {String.valueOf(status), in == null ? "" : read(in)};
    }

    /**
     * Opens and closes its own connection on each call and maps each row from column label to the
     * driver's value, keeping column order through LinkedHashMap.
     */
    static List<Map<String, Object>> query(String db, String sql) throws SQLException {
        try (Connection conn = connect(db); Statement st = conn.createStatement();
            ResultSet rs = st.executeQuery(sql)) {
            List<Map<String, Object>> rows = new ArrayList<>();
            ResultSetMetaData meta = rs.getMetaData();
            while (rs.next()) {
                Map<String, Object> row = new LinkedHashMap<>();
                for (int i = 1; i <= meta.getColumnCount(); i++) {
                    // getColumnLabel returns an alias given with AS, so callers look values up by
                    // the names used in their SELECT.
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
        // Always connects through PMSDB, because information_schema covers every schema on the
        // server; the db argument only filters TABLE_SCHEMA.
        return !query("PMSDB", "SELECT 1 FROM information_schema.TABLES WHERE TABLE_SCHEMA = '" + db
            + "' AND TABLE_NAME = '" + table + "'").isEmpty();
    }

    /** Waits up to the given seconds for the condition. */
    static boolean waitFor(int seconds, BooleanSupplier condition) throws InterruptedException {
        // The condition is checked before the deadline, so a condition that is already true
        // returns at once even with 0 s. A false one is retried every 300 ms, and one last check
        // runs after the sleep that passes the deadline.
        long deadline = System.currentTimeMillis() + seconds * 1000L;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                return false;
            }
            Thread.sleep(300);
        }
        return true;
    }

    /** The split tables of the test data, as the scheduled split creates them. */
    void ensureTables() throws Exception {
        // The 60-minute A table marks that a split has already run, so only the first caller
        // triggers one; it then waits for the daily MIN table and splitDone().
        if (!tableExists("PMDataDB_1", "PMS_11_60_A_20000")) {
            call("POST", "/rest/pmsdataservice/cron/splittable", null);
            waitFor(60, () -> exists("PMDataDB_1", "PMS_11_1440_MIN_20000") && splitDone());
        }
    }

    /** The split has stored its time and released its flag. */
    static boolean splitDone() {
        try {
            // A split counts as done when LAST_SPLIT_TIME has a row and no split_running flag row
            // is left; any SQL error counts as not done, so polling goes on.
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

    /**
     * An empty db gives a URL ending in "/", a server connection with no default database, which
     * the constructor uses to drop and create databases.
     */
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
            // Strips whole-line "--" comments, then splits on a semicolon that ends a line, so a
            // statement may span several lines. Blank pieces, such as the one after the last
            // semicolon, are skipped.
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
        // Reads until read returns -1 at end of stream and decodes as UTF-8 only once all bytes
        // are in, so a multibyte character split across two reads stays whole.
        for (int n = in.read(buf); n > 0; n = in.read(buf)) {
            out.write(buf, 0, n);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }
}
