/*
 * Stand-in for the platform's REST services that the applications and the proxy call (user configuration,
 * inventory, fault, audit, topology, manageso, certificate management); not part of the product.
 * It runs inside the container (answering the paths that no application resource serves) or alone:
 * PlatformServices [port] (default: setting bsp.http.port, else 18080; 0 picks a free port).
 * The answer to a request of path /a/b is the JSON file a/b/<value>.json of the data folder (setting
 * bsp.platform.data) for the first value of the request that has one (query values and body values, also those
 * inside JSON that a query value holds), else a/b.json; a text "$name" in it stands for the request's field name.
 * With no file, a route of the platform answers what its callers take for "nothing" (EMPTY), any other path 404.
 * Each request is logged, and appended as a JSON line {method, path, query, body} to the file named by the
 * setting bsp.platform.log when it is set.
 */
package com.huawei.bsp.container;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.fasterxml.jackson.databind.node.TextNode;
import com.huawei.bsp.roa.exceptionFrame.RoaExceptionInfo;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardOpenOption;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

import org.apache.commons.io.IOUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PlatformServices implements HttpHandler {
    private static final Logger LOGGER = LoggerFactory.getLogger(PlatformServices.class);

    /** Path (a prefix when it ends with '/'), status, body of the answer with no file. */
    private static final String[][] EMPTY = {
        {"/rest/mc/v1/usercfg/quary_usercfg", "200", "{\"UserCfgInfoList\":[]}"},
        {"/rest/resource/v3/instances/objects/", "200", "{\"objList\":[]}"},
        {"/rest/fault/v1/alarms", "202", ""},
        {"/rest/fault/v1/current-alarms", "200", "[]"},
        {"/rest/plat/audit/v1/systemlogs", "200", ""},
        {"/rest/topology/v3/nodes", "200", "{\"dataList\":[],\"hasNext\":false}"},
        {"/rest/plat/manageso/msg/getManageSO/user", "200", "{}"},
        {"/rest/plat/manageso/msg/getIterNextSOIDs", "200", "[]"},
        {"/rest/snbcertmgmt/", "200", "{}"}};

    private final ObjectMapper mapper = new ObjectMapper();

    public static void main(String[] args) throws IOException {
        HttpServer server = serve(Integer.parseInt(args.length > 0 ? args[0] : Settings.get("bsp.http.port", "18080")));
        System.out.println("platform services serving on http://127.0.0.1:" + server.getAddress().getPort());
    }

    /** Serves the stand-in alone on a loopback port until the server is stopped. */
    public static HttpServer serve(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", new PlatformServices());
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
        return server;
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            String query = exchange.getRequestURI().getRawQuery();
            String text = IOUtils.toString(exchange.getRequestBody(), StandardCharsets.UTF_8);
            ObjectNode request = mapper.createObjectNode();
            request.put("method", exchange.getRequestMethod()).put("path", path).put("query", query);
            request.set("body", text.trim().isEmpty() ? null : json(text));
            log(request);
            Map<String, List<String>> fields = fields(query);
            String[] empty = emptyAnswer(path);
            File file = answerFile(path, fields, request.get("body"));
            if (file == null && empty == null) {
                RoaExceptionInfo info = new RoaExceptionInfo();
                info.setExceptionId("no route " + exchange.getRequestMethod() + " " + path);
                send(exchange, 404, mapper.writeValueAsString(info));
            } else {
                String answer = file == null ? empty[2] : mapper.writeValueAsString(fill(mapper.readTree(file),
                    withBody(fields, request.get("body"))));
                send(exchange, empty == null ? 200 : Integer.parseInt(empty[1]), answer);
            }
        } catch (IOException | RuntimeException e) {
            LOGGER.error("platform request failed", e);
            send(exchange, 500, "");
        } finally {
            exchange.close();
        }
    }

    private static String[] emptyAnswer(String path) {
        for (String[] empty : EMPTY) {
            if (empty[0].endsWith("/") ? path.startsWith(empty[0]) : path.equals(empty[0])) {
                return empty;
            }
        }
        return null;
    }

    /** The data file that answers the request of the query parameters and body, or null. */
    private File answerFile(String path, Map<String, List<String>> query, JsonNode body) {
        String folder = Settings.get("bsp.platform.data", null);
        if (folder == null || path.contains("..")) {
            return null;
        }
        File route = new File(folder, path);
        List<String> values = new ArrayList<>();
        for (List<String> field : query.values()) {
            for (String value : field) {
                values(json(value), values);
            }
        }
        values(body, values);
        for (String value : values) {
            File file = new File(route, value + ".json");
            if (value.matches("[\\w.,:=@+-]+") && !value.startsWith(".") && file.isFile()) {
                return file;
            }
        }
        File file = new File(route.getPath() + ".json");
        return file.isFile() ? file : null;
    }

    /** The value as JSON when it is JSON, else as text. */
    private JsonNode json(String value) {
        try {
            return mapper.readTree(value);
        } catch (IOException e) {
            return TextNode.valueOf(value);
        }
    }

    private static void values(JsonNode node, List<String> values) {
        if (node != null && node.isContainerNode()) {
            node.forEach(child -> values(child, values));
        } else if (node != null && !node.isNull()) {
            values.add(node.asText());
        }
    }

    /** The query parameters by name. */
    private static Map<String, List<String>> fields(String query) throws IOException {
        Map<String, List<String>> fields = new LinkedHashMap<>();
        for (String pair : query == null || query.isEmpty() ? new String[0] : query.split("&")) {
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            fields.computeIfAbsent(name, n -> new ArrayList<>())
                .add(eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        return fields;
    }

    /** The fields with the top-level fields of a JSON object body added where no query parameter has their name. */
    private static Map<String, List<String>> withBody(Map<String, List<String>> fields, JsonNode body) {
        if (body != null && body.isObject()) {
            for (Iterator<Map.Entry<String, JsonNode>> it = body.fields(); it.hasNext();) {
                Map.Entry<String, JsonNode> field = it.next();
                fields.putIfAbsent(field.getKey(), Collections.singletonList(field.getValue().isValueNode()
                    ? field.getValue().asText() : field.getValue().toString()));
            }
        }
        return fields;
    }

    /** Replaces each text "$name" of the answer by the request's field name (its first value). */
    private JsonNode fill(JsonNode node, Map<String, List<String>> fields) {
        if (node.isTextual() && node.asText().startsWith("$") && fields.containsKey(node.asText().substring(1))) {
            return TextNode.valueOf(fields.get(node.asText().substring(1)).get(0));
        }
        if (node.isObject()) {
            node.fields().forEachRemaining(e -> ((ObjectNode) node).set(e.getKey(), fill(e.getValue(), fields)));
        } else if (node.isArray()) {
            for (int i = 0; i < node.size(); i++) {
                ((ArrayNode) node).set(i, fill(node.get(i), fields));
            }
        }
        return node;
    }

    private void log(ObjectNode request) throws IOException {
        String line = mapper.writeValueAsString(request);
        LOGGER.info("platform request {}", line);
        String log = Settings.get("bsp.platform.log", null);
        if (log != null) {
            synchronized (PlatformServices.class) {
                Files.write(new File(log).toPath(), (line + "\n").getBytes(StandardCharsets.UTF_8),
                    StandardOpenOption.CREATE, StandardOpenOption.APPEND);
            }
        }
    }

    private static void send(HttpExchange exchange, int status, String content) throws IOException {
        byte[] bytes = content.getBytes(StandardCharsets.UTF_8);
        if (bytes.length > 0) {
            exchange.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        }
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        }
    }
}
