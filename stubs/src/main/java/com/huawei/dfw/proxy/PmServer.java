/*
 * Stand-in for the host class com.huawei.dfw.proxy.PmServer (client framework, not available here): the PM server, which commands network elements and is not rebuilt here. This plain stand-in logs each request and answers it from the data folder.
 * Written from the client's callers; not part of the product.
 */
package com.huawei.dfw.proxy;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.PropertyAccessor;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationFeature;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.module.SimpleModule;
import com.fasterxml.jackson.databind.type.CollectionType;
import com.fasterxml.jackson.databind.type.TypeBindings;
import com.fasterxml.jackson.databind.type.TypeFactory;
import com.fasterxml.jackson.databind.type.TypeModifier;
import com.huawei.dfw.communicate.iface.ILiteReceiver;
import com.huawei.dfw.proxy.iface.INEProxyService;
import com.huawei.dfw.proxy.iface.MSGInfo;
import com.swimap.iview.communicate.MSGHead;
import com.swimap.iview.communicate.MSGListener;
import com.swimap.iview.communicate.MSGPacketExt;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Pattern;
import net.commustru.fstru.Encoder;
import net.commustru.fstru.FStruct;

/**
 * The answer to message id N is the JSON file {@code 0x<n in hex>.json} of the data folder (system
 * property {@value #DATA_PROPERTY}; then the default folder {@value #DEFAULT_FOLDER} on the class
 * path). Its fields are set on the response object the client built; without a file the response
 * stays as built and the answer is success; a success answer carries error code 0 in the
 * error-code fields that it leaves empty. The file {@code 0x<n>.push.json}, an array of
 * {@code {"cmd": id, "type": class name, "data": {fields}}}, holds what the server pushes after the
 * request: each is encoded as BER and delivered to the receivers registered for its id (and to the
 * request's own listener when the ids match), after {@code "delay"} milliseconds when the entry
 * gives one. A text value {@code "$name"} in an answer or push stands for the request's field
 * {@code name}, {@code "$a/b"} for the field b inside a (as a server echoes a request or session id,
 * or a query's times). Octet strings are written as text. Each request is logged, and appended as a
 * JSON line to the file named by {@value #LOG_PROPERTY} when it is set.
 */
public final class PmServer implements INEProxyService {
    public static final String DATA_PROPERTY = "pms.server.data";

    public static final String LOG_PROPERTY = "pms.server.log";

    public static final String DEFAULT_FOLDER = "pmserver";

    private static final int FAILED = 1074200600;

    /** The names of the error-code fields of responses (errorCode, errCode, errCodeEx, an integer errorResponse). */
    private static final Pattern ERROR_CODE = Pattern.compile("(?i)\\w*err(or)?(code|response)\\w*");

    private static final PmServer INSTANCE = new PmServer();

    private final ObjectMapper mapper = new ObjectMapper();

    private final Map<Integer, List<ILiteReceiver>> receivers = new ConcurrentHashMap<Integer, List<ILiteReceiver>>();

    /** The pushes after one request go out in order on their own thread, so a receiver that waits holds up no other. */
    private final ExecutorService pushThread = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "pm-server-push");
        t.setDaemon(true);
        return t;
    });

    private PmServer() {
        mapper.setVisibility(PropertyAccessor.ALL, JsonAutoDetect.Visibility.NONE);
        mapper.setVisibility(PropertyAccessor.FIELD, JsonAutoDetect.Visibility.ANY);
        mapper.disable(SerializationFeature.FAIL_ON_EMPTY_BEANS);
        SimpleModule octets = new SimpleModule();
        octets.addSerializer(byte[].class, new JsonSerializer<byte[]>() {
            @Override
            public void serialize(byte[] value, JsonGenerator gen, SerializerProvider p) throws IOException {
                gen.writeString(new String(value, StandardCharsets.UTF_8));
            }
        });
        octets.addDeserializer(byte[].class, new JsonDeserializer<byte[]>() {
            @Override
            public byte[] deserialize(JsonParser p, DeserializationContext ctx) throws IOException {
                if (p.currentToken() == JsonToken.START_ARRAY) {
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    while (p.nextToken() != JsonToken.END_ARRAY) {
                        out.write(p.getIntValue());
                    }
                    return out.toByteArray();
                }
                return p.getValueAsString().getBytes(StandardCharsets.UTF_8);
            }
        });
        mapper.registerModule(octets);
        mapper.setTypeFactory(mapper.getTypeFactory().withModifier(new TypeModifier() {
            @Override
            public JavaType modifyType(JavaType type, java.lang.reflect.Type jdkType, TypeBindings bindings,
                    TypeFactory factory) {
                Class<?> element = type.isCollectionLikeType() && type.getContentType().hasRawClass(Object.class)
                        && FStruct.class.isAssignableFrom(type.getRawClass()) ? elementOf(type.getRawClass()) : null;
                return element == null ? type : CollectionType.construct(type.getRawClass(), bindings, type.getSuperClass(),
                        type.getInterfaces().toArray(new JavaType[0]), factory.constructType(element));
            }
        }));
    }

    /** A message list without a type argument holds the structure named like it without "List". */
    private static Class<?> elementOf(Class<?> list) {
        String name = list.getName();
        try {
            return name.endsWith("List") ? Class.forName(name.substring(0, name.length() - 4)) : null;
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    public static PmServer getInstance() {
        return INSTANCE;
    }

    @Override
    public int sendMessage(MSGInfo info, FStruct request, FStruct response, int[] timeout) {
        JsonNode answer = answer(info.cmdCode, info.receiverProcID, info.receiverModule, request);
        int result = 0;
        if (answer != null && response != null) {
            result = fill(answer, response);
        }
        if (result == 0 && response != null) {
            succeed(response);
        }
        push(info.cmdCode, null, request);
        return result;
    }

    @Override
    public void sendAsyncMessage(MSGInfo info, FStruct request, MSGListener listener, int[] timeout) {
        answer(info.cmdCode, info.receiverProcID, info.receiverModule, request);
        push(info.cmdCode, listener, request);
    }

    @Override
    public void addMessageListener(int cmdCode, ILiteReceiver receiver) {
        receivers.computeIfAbsent(cmdCode, k -> new CopyOnWriteArrayList<ILiteReceiver>()).add(receiver);
    }

    @Override
    public void removeMessageListener(int cmdCode, ILiteReceiver receiver) {
        List<ILiteReceiver> list = receivers.get(cmdCode);
        if (list != null) {
            list.remove(receiver);
        }
    }

    /** Logs the request and answers the content of its answer file, or null when there is none. */
    public JsonNode answer(int cmdCode, char procId, int moduleId, FStruct request) {
        String fields = describe(request);
        System.out.println("[pm-server] request 0x" + Integer.toHexString(cmdCode) + " (" + cmdCode + ") proc "
                + (int) procId + " module " + moduleId + ": " + fields);
        journal(cmdCode, request == null ? null : request.getClass().getName(), fields);
        String text = read(name(cmdCode) + ".json");
        if (text == null) {
            return null;
        }
        try {
            return echo(mapper.readTree(text), request == null ? mapper.createObjectNode() : mapper.valueToTree(request));
        } catch (IOException e) {
            System.err.println("[pm-server] bad answer file for 0x" + Integer.toHexString(cmdCode) + ": " + e);
            return mapper.createObjectNode().put("#invalid", e.getMessage());
        }
    }

    private String describe(FStruct request) {
        try {
            return request == null ? "{}" : mapper.writeValueAsString(request);
        } catch (IOException e) {
            return mapper.getNodeFactory().textNode(String.valueOf(request)).toString();
        }
    }

    /** Sets the fields of the answer on the response; 0 on success. */
    public int fill(JsonNode answer, Object response) {
        if (answer.has("#invalid")) {
            return FAILED;
        }
        try {
            mapper.readerForUpdating(response).readValue(answer);
            return 0;
        } catch (IOException e) {
            System.err.println("[pm-server] answer does not fit " + response.getClass().getName() + ": " + e);
            return FAILED;
        }
    }

    /** A success answer carries error code 0 in each error-code field of the response, and of its parts, left empty. */
    private static void succeed(Object response) {
        for (Class<?> c = response.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (Modifier.isStatic(f.getModifiers())) {
                    continue;
                }
                try {
                    f.setAccessible(true);
                    Object value = f.get(response);
                    if (value == null && f.getType() == BigInteger.class && ERROR_CODE.matcher(f.getName()).matches()) {
                        f.set(response, BigInteger.ZERO);
                    } else if (value instanceof FStruct && !(value instanceof Collection)) {
                        succeed(value);
                    }
                } catch (ReflectiveOperationException | RuntimeException e) {
                    System.err.println("[pm-server] " + c.getName() + "." + f.getName() + " not set: " + e);
                }
            }
        }
    }

    private void push(final int cmdCode, final MSGListener listener, FStruct request) {
        final String text = read(name(cmdCode) + ".push.json");
        if (text == null) {
            return;
        }
        final JsonNode sent = request == null ? mapper.createObjectNode() : mapper.valueToTree(request);
        pushThread.execute(() -> {
            try {
                for (JsonNode p : mapper.readTree(text)) {
                    int cmd = p.get("cmd").isNumber() ? p.get("cmd").asInt() : Integer.decode(p.get("cmd").asText());
                    if (p.has("delay")) {
                        Thread.sleep(p.get("delay").asLong());
                    }
                    Object body = mapper.treeToValue(echo(p.get("data"), sent), Class.forName(p.get("type").asText()));
                    Encoder enc = new Encoder();
                    ((FStruct) body).serialize(enc);
                    MSGHead head = new MSGHead();
                    head.cmdCode = cmd;
                    MSGPacketExt packet = new MSGPacketExt(head, enc.toByteArray());
                    System.out.println("[pm-server] push 0x" + Integer.toHexString(cmd) + ": " + p.get("data"));
                    if (listener != null && cmd == cmdCode) {
                        listener.processMSG(packet);
                    }
                    for (ILiteReceiver r : receivers.getOrDefault(cmd, new CopyOnWriteArrayList<ILiteReceiver>())) {
                        r.receiveMessage(packet);
                    }
                }
            } catch (Exception e) {
                System.err.println("[pm-server] push after 0x" + Integer.toHexString(cmdCode) + " failed: " + e);
            }
        });
    }

    /** The data with each text value "$name" (or "$a/b", a path) replaced by that field of the request. */
    private static JsonNode echo(JsonNode data, JsonNode request) {
        String text = data.asText();
        JsonNode field = data.isTextual() && text.startsWith("$") ? request.at("/" + text.substring(1)) : null;
        if (field != null && !field.isMissingNode()) {
            return field;
        }
        if (data.isContainerNode()) {
            java.util.Iterator<Map.Entry<String, JsonNode>> fields = data.fields();
            while (fields.hasNext()) {
                Map.Entry<String, JsonNode> f = fields.next();
                f.setValue(echo(f.getValue(), request));
            }
            for (int i = 0; data.isArray() && i < data.size(); i++) {
                ((com.fasterxml.jackson.databind.node.ArrayNode) data).set(i, echo(data.get(i), request));
            }
        }
        return data;
    }

    private static String name(int cmdCode) {
        return "0x" + Integer.toHexString(cmdCode);
    }

    private static String read(String file) {
        try {
            String folder = System.getProperty(DATA_PROPERTY);
            if (folder != null) {
                File f = new File(folder, file);
                if (f.isFile()) {
                    return new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
                }
            }
            try (InputStream in = PmServer.class.getClassLoader().getResourceAsStream(DEFAULT_FOLDER + "/" + file)) {
                if (in == null) {
                    return null;
                }
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buf = new byte[4096];
                for (int n; (n = in.read(buf)) > 0;) {
                    out.write(buf, 0, n);
                }
                return new String(out.toByteArray(), StandardCharsets.UTF_8);
            }
        } catch (IOException e) {
            System.err.println("[pm-server] cannot read " + file + ": " + e);
            return null;
        }
    }

    private synchronized void journal(int cmdCode, String type, String fields) {
        String log = System.getProperty(LOG_PROPERTY);
        if (log == null) {
            return;
        }
        try (Writer w = new OutputStreamWriter(new FileOutputStream(log, true), StandardCharsets.UTF_8)) {
            w.write("{\"cmd\":" + cmdCode + ",\"type\":" + mapper.writeValueAsString(type) + ",\"request\":" + fields + "}\n");
        } catch (IOException e) {
            System.err.println("[pm-server] cannot write the request log: " + e);
        }
    }
}
