/*
 * Converts between objects and JSON text or streams through one shared Jackson mapper set up once
 * when the class loads. Checked IOExceptions become IllegalArgumentException with the original as
 * cause, so callers handle no checked exceptions. The string readers pass input through
 * JsonSanitizer first; the stream reader does not.
 */
package com.huawei.pure.sdk;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.json.JsonSanitizer;

import java.io.IOException;
import java.io.InputStream;

public final class JsonUtil {

    /**
     * One mapper serves every call; Jackson's ObjectMapper may be shared across threads once
     * configured.
     */
    private static final ObjectMapper MAPPER = new ObjectMapper();

    static {
        // Unknown JSON keys are skipped, so extra input fields do not fail parsing.
        MAPPER.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
        // Null fields are omitted when writing, so unset properties do not appear in the output.
        MAPPER.setSerializationInclusion(JsonInclude.Include.NON_NULL);
    }

    private JsonUtil() {
    }

    /**
     * 对象转json字符串
     *
     * @param obj 输入要转的对象
     * @return String转化成的json字符串
     */
    public static String toJson(Object obj) {
        try {
            return MAPPER.writeValueAsString(obj);
        } catch (IOException e) {
            throw new IllegalArgumentException("Parser obj to json error", e);
        }
    }

    /**
     * 对象转美化输出的json字符串
     *
     * @param obj 输入要转的对象
     * @return String转化成的美化json字符串
     */
    public static String toFormatJson(Object obj) {
        try {
            // Same settings as toJson, but written with line breaks and indentation.
            return MAPPER.writerWithDefaultPrettyPrinter().writeValueAsString(obj);
        } catch (IOException e) {
            throw new IllegalArgumentException("Parser obj to json error", e);
        }
    }

    /**
     * json字符串转对象
     *
     * @param jsonStr 输入的json字符串
     * @param objClass 转化对象的类
     * @return 转化后的对象
     */
    public static <T> T fromJson(String jsonStr, Class<T> objClass) {
        try {
            /* 先对json字符串进行sanitize处理 */
            return MAPPER.readValue(JsonSanitizer.sanitize(jsonStr), objClass);
        } catch (IOException e) {
            throw new IllegalArgumentException("Parser json to object error, expect class = " + objClass, e);
        }
    }

    /**
     * json输入流转对象
     *
     * @param src 输入的json流
     * @param objClass 转化对象的类
     * @return 转化后的对象
     */
    public static <T> T fromJson(InputStream src, Class<T> objClass) {
        try {
            // The stream is parsed as is, with no sanitizing step.
            return MAPPER.readValue(src, objClass);
        } catch (IOException e) {
            throw new IllegalArgumentException("Parser json to object error, expect class = " + objClass, e);
        }
    }

    /**
     * json字符串转对象
     *
     * @param strModels 输入的json字符串
     * @param typeReference 转化对象的类型
     * @return 转化后的对象
     */
    public static <T> T fromJson(String strModels, TypeReference<T> typeReference) {
        try {
            // The TypeReference keeps generic type arguments, such as a List of a bean type, that
            // a plain Class cannot carry.
            return MAPPER.readValue(JsonSanitizer.sanitize(strModels), typeReference);
        } catch (IOException e) {
            throw new IllegalArgumentException("Parser json to object error, expect class = ", e);
        }
    }
}
