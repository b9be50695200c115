package com.huawei.u2020.perfreportwebsite;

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
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BooleanSupplier;

import org.apache.commons.io.FileUtils;
import org.springframework.core.io.ClassPathResource;
import org.springframework.jdbc.datasource.init.ScriptUtils;

/**
 * Test helper: starts perfreportwebsite once per JVM the way its README command does (ContainerMain), on a database
 * of its own (dropped at exit) with the shipped schema, the shipped app root and a fresh share folder; its outgoing
 * REST calls (topology, fault, manageso) reach the container's platform stand-in, whose data folder the tests fill.
 */
public final class PerfReportTestApp {
    /** One database per test JVM, so that test runs side by side on one server do not meet. */
    public static final String DB = "perfreport_test_" + ProcessHandle.current().pid();

    /**
     * Answers of the platform stand-in by "METHOD path", kept as the file of the path in the test's data folder (put
     * writes it, remove deletes it); get("?path") gives the query string of the last request of the path in its log.
     */
    public static final Map<String, String> REMOTE = new ConcurrentHashMap<String, String>() {
        @Override
        public String put(String key, String answer) {
            // The key "GET /rest/topology/v3/nodes" becomes
            // target/perfreport-platform/rest/topology/v3/nodes.json; the answer is written in
            // UTF-8 and replaces any earlier one.
            File file = answerFile(key);
            try {
                Files.createDirectories(file.getParentFile().toPath());
                Files.write(file.toPath(), answer.getBytes(StandardCharsets.UTF_8));
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            // The map's own entries are never touched, so null is returned instead of an earlier
            // answer.
            return null;
        }

        @Override
        public String remove(Object key) {
            // The result of delete is ignored, so removing a key that has no file does nothing.
            answerFile((String) key).delete();
            return null;
        }

        @Override
        public String get(Object key) {
            // Each match overwrites query, so the last matching log line wins; the result is null
            // if the path was never requested.
            String query = null;
            try {
                // Each log line is parsed as one JSON request with "path" and "query"; a missing
                // log file surfaces as UncheckedIOException.
                for (String line : Files.readAllLines(PLATFORM_LOG.toPath())) {
                    JsonNode request = new ObjectMapper().readTree(line);
                    // substring(1) drops the leading "?", so "?/rest/fault/v1/current-alarms" is
                    // compared with each logged path.
                    if (request.get("path").asText().equals(((String) key).substring(1))) {
                        query = request.get("query").asText();
                    }
                }
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            return query;
        }
    };

    /**
     * Both platform paths are relative to the working directory and are passed to the container as
     * bsp.platform.data and bsp.platform.log.
     */
    private static final File PLATFORM_DATA = new File("target/perfreport-platform");

    private static final File PLATFORM_LOG = new File("target/perfreport-platform.log");

    /**
     * The server root without a database name, used to create and drop DB; db() appends DB to it.
     */
    private static final String JDBC = "jdbc:mariadb://127.0.0.1:3306/";

    /**
     * Set by the first start and kept for the whole JVM; while it is non-null, later starts skip
     * the set-up.
     */
    private static ContainerMain container;

    private static File share;

    private static final String[] SETTINGS = {"PMS_DB_NAME", "APP_NAME", "APP_ROOT", "APP_SHARE_DIR", "bsp.http.port",
        "bsp.rest.base", "bsp.scan.packages", "bsp.platform.data", "bsp.platform.log"};

    /**
     * Values use "\0" to mark a property that was not set when start ran.
     */
    private static final Map<String, String> SAVED = new ConcurrentHashMap<>();

    private PerfReportTestApp() {
    }

    public static synchronized void start() throws Exception {
        // SAVED is refilled on every start, so restoreSettings gives back the values seen by the
        // latest start.
        SAVED.clear();
        for (String name : SETTINGS) {
            SAVED.put(name, System.getProperty(name, "\0"));
        }
        if (container == null) {
            // share must be set before setProperties, which reads its path.
            share = new File("target/perfreport-share").getCanonicalFile();
            FileUtils.deleteDirectory(share);
            FileUtils.deleteDirectory(PLATFORM_DATA);
            Files.deleteIfExists(PLATFORM_LOG.toPath());
            // The properties are set before the database and container are created, so the
            // container starts with the test database, the folders and port 0.
            setProperties();
            try (Connection conn = DriverManager.getConnection(JDBC, "pms", "pms");
                Statement st = conn.createStatement()) {
                // A database left over from an earlier run with the same name is dropped first.
                st.execute("DROP DATABASE IF EXISTS " + DB);
                st.execute("CREATE DATABASE " + DB);
            }
            // The hook is registered right after the database is created, so the database is
            // dropped at exit even if a later set-up step fails.
            Runtime.getRuntime().addShutdownHook(new Thread(PerfReportTestApp::dropDatabase));
            try (Connection conn = db()) {
                // The schema runs first, then the test data that fills its tables.
                ScriptUtils.executeSqlScript(conn, new ClassPathResource("perfreportwebsite/schema.sql"));
                ScriptUtils.executeSqlScript(conn, new ClassPathResource("perfreportwebsite/testdata.sql"));
            }
            container = ContainerMain.start("perfreportwebsite");
            // the start-up thread writes the default configuration a second after the context is up
            waitFor(() -> count("SELECT COUNT(*) FROM COMM_CONFIG") == 3, 20000);
        }
        // Applied again on every start, because an earlier test class's restoreSettings may have
        // put back other values while the container kept running.
        setProperties();
        // container.getPort gives the port the container actually listens on, replacing the 0 set
        // just above.
        System.setProperty("bsp.http.port", String.valueOf(container.getPort()));
    }

    private static void dropDatabase() {
        try (Connection conn = DriverManager.getConnection(JDBC, "pms", "pms");
            Statement st = conn.createStatement()) {
            st.execute("DROP DATABASE IF EXISTS " + DB);
        } catch (SQLException e) {
            // This runs in the shutdown hook, so a failure is only printed.
            System.err.println("cannot drop " + DB + ": " + e.getMessage());
        }
    }

    /** Gives the other parts' tests back the settings as they were; the application keeps running. */
    public static synchronized void restoreSettings() {
        SAVED.forEach((name, value) -> {
            // The "\0" marker means the property was absent before start, so it is cleared again.
            if ("\0".equals(value)) {
                System.clearProperty(name);
            } else {
                System.setProperty(name, value);
            }
        });
    }

    private static void setProperties() throws IOException {
        System.setProperty("PMS_DB_NAME", DB);
        System.setProperty("APP_NAME", "perfreportwebsite");
        System.setProperty("APP_ROOT",
            new File("src/main/resources/perfreportwebsite").getCanonicalPath());
        System.setProperty("APP_SHARE_DIR", share.getPath());
        System.setProperty("bsp.http.port", "0");
        // Cleared on every start, so a base address that a test set does not carry over into the
        // next class.
        System.clearProperty("bsp.rest.base");
        System.clearProperty("bsp.scan.packages");
        System.setProperty("bsp.platform.data", PLATFORM_DATA.getPath());
        System.setProperty("bsp.platform.log", PLATFORM_LOG.getPath());
    }

    /** The data file of the path of a REMOTE key "METHOD path". */
    private static File answerFile(String key) {
        // The method part is dropped, so "GET /rest/x" and "POST /rest/x" share the file x.json.
        return new File(PLATFORM_DATA, key.substring(key.indexOf(' ') + 1) + ".json");
    }

    public static File share(String folder) {
        return new File(share, folder);
    }

    public static Connection db() throws SQLException {
        // Each call opens a new connection, which the caller must close.
        return DriverManager.getConnection(JDBC + DB, "pms", "pms");
    }

    public static void sql(String... statements) throws SQLException {
        try (Connection conn = db(); Statement st = conn.createStatement()) {
            // Statements run in order on one Statement; the first failure stops the rest.
            for (String statement : statements) {
                st.execute(statement);
            }
        }
    }

    public static long count(String query) {
        // Reads the first column of the first row, so a query that returns no rows fails at
        // getLong. SQLException is turned into IllegalStateException so that count can be used
        // inside a BooleanSupplier for waitFor.
        try (Connection conn = db(); Statement st = conn.createStatement(); ResultSet rs = st.executeQuery(query)) {
            rs.next();
            return rs.getLong(1);
        } catch (SQLException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void waitFor(BooleanSupplier condition, long millis) throws InterruptedException {
        // The condition is tested before the deadline, so it runs at least once; with 20000 ms it
        // is polled about every 200 ms, roughly 100 times, before the AssertionError.
        long end = System.currentTimeMillis() + millis;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met within " + millis + " ms");
            }
            Thread.sleep(200);
        }
    }

    public static <T> T bean(Class<T> type) {
        // Needs start to have run; before that container is null.
        return container.getContext().getBean(type);
    }

    /** Publishes a message on the application's MQ over its HTTP route. */
    public static Response publish(String topic, String message) throws IOException {
        // The "/../" segment leaves the REST root: call turns "/rest/../mq/Topic" into
        // "/mq/Topic".
        return call("POST", "/../mq/" + topic, message);
    }

    /** An HTTP call of the application's REST root (/rest); headers as name, value pairs. */
    public static Response call(String method, String path, String body, String... headers) throws IOException {
        // "/perfreportwebsite/v1/healthcheck" becomes "/rest/perfreportwebsite/v1/healthcheck"; a
        // path starting with "/../" loses the "/rest" prefix.
        String target = ("/rest" + path).replace("/rest/../", "/");
        HttpURLConnection conn = (HttpURLConnection) new URL("http://127.0.0.1:" + container.getPort() + target)
            .openConnection();
        conn.setRequestMethod(method);
        // The JSON content type is sent on every call, even one without a body; a Content-Type
        // given in headers replaces it.
        conn.setRequestProperty("Content-Type", "application/json");
        // Headers are read as name and value pairs; a trailing name with no value is ignored.
        for (int i = 0; i + 1 < headers.length; i += 2) {
            conn.setRequestProperty(headers[i], headers[i + 1]);
        }
        // With a null body nothing is written, so the request goes out without a body.
        if (body != null) {
            conn.setDoOutput(true);
            try (OutputStream out = conn.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
        }
        Response response = new Response();
        // getResponseCode sends the request and reads the status before either stream is opened.
        response.status = conn.getResponseCode();
        response.headers = conn.getHeaderFields();
        // From status 400 on, HttpURLConnection gives the body only through getErrorStream, which
        // can be null, in which case the body stays empty.
        InputStream in = response.status >= 400 ? conn.getErrorStream() : conn.getInputStream();
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        if (in != null) {
            try (InputStream is = in) {
                byte[] buf = new byte[4096];
                int n;
                while ((n = is.read(buf)) > 0) {
                    bytes.write(buf, 0, n);
                }
            }
        }
        response.body = new String(bytes.toByteArray(), StandardCharsets.UTF_8);
        return response;
    }

    /** Status, headers and body of an answer. */
    public static final class Response {
        public int status;

        public Map<String, java.util.List<String>> headers;

        public String body;

        public String header(String name) {
            // Matches the header name without regard to case and returns its first value, or null
            // if it is absent; the status line's entry has a null key, which equalsIgnoreCase
            // never matches.
            return headers.entrySet().stream().filter(e -> name.equalsIgnoreCase(e.getKey()))
                .map(e -> e.getValue().get(0)).findFirst().orElse(null);
        }
    }
}
