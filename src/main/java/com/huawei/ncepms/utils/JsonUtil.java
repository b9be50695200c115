package com.huawei.ncepms.utils;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.huawei.bsp.remoteservice.exception.ServiceException;

import java.io.IOException;
import java.io.InputStream;

/**
 * Tools de-serialization for json and object.
 */
public final class JsonUtil {

    /**
     * One mapper serves every method. ObjectMapper is thread-safe once configured, so it is
     * configured only in the static block.
     */
    private static final ObjectMapper MAPPER = new ObjectMapper();

    static {
        // JSON fields with no matching Java property are ignored instead of failing
        // deserialization.
        MAPPER.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
        // Null-valued bean properties are left out of the output of toJson and toFormatJson.
        MAPPER.setSerializationInclusion(JsonInclude.Include.NON_NULL);
    }

    private JsonUtil() {
    }

    /**
     * Serialize.
     *
     * @param obj the origin to be serialized
     * @return json string
     */
    public static String toJson(Object obj) {
        try {
            return MAPPER.writeValueAsString(obj);
        } catch (IOException e) {
            // Jackson's checked exceptions are rethrown unchecked, so callers of the serialize and
            // deserialize methods need no throws clause.
            throw new IllegalArgumentException("Parser obj to json error", e);
        }
    }

    /**
     * Serialize with pretty printing.
     *
     * @param obj the origin to be serialized
     * @return json string
     */
    public static String toFormatJson(Object obj) {
        try {
            return MAPPER.writerWithDefaultPrettyPrinter().writeValueAsString(obj);
        } catch (IOException e) {
            throw new IllegalArgumentException("Parser obj to json error", e);
        }
    }

    /**
     * De-serialize.
     *
     * @param jsonStr the origin to be de-serialized
     * @param objClass the de-serialized class
     * @param <T> the de-serialized class
     * @return de-serialized object
     */
    public static <T> T fromJson(String jsonStr, Class<T> objClass) {
        try {
            // Malformed or empty input ends up here as IllegalArgumentException, carrying the
            // target class in the message.
            return MAPPER.readValue(jsonStr, objClass);
        } catch (IOException e) {
            throw new IllegalArgumentException("Parser json to object error, expect class = " + objClass, e);
        }
    }

    /**
     * De-serialize.
     * @param src the input stream that to be de-serialized
     * @param objClass the de-serialized class
     * @param <T> the de-serialized class
     * @return de-serialized object
     */
    public static <T> T fromJson(InputStream src, Class<T> objClass) {
        try {
            // By Jackson's default, the stream is closed after reading.
            return MAPPER.readValue(src, objClass);
        } catch (IOException e) {
            throw new IllegalArgumentException("Parser json to object error, expect class = " + objClass, e);
        }
    }

    /**
     * De-serialize json string that can be a list.
     * @param strModels json string that to be de-serialized
     * @param typeReference the de-serialized type
     * @param <T> the de-serialized type
     * @return de-serialized object
     */
    public static <T> T fromJson(String strModels, TypeReference<T>  typeReference) {
        try {
            return MAPPER.readValue(strModels, typeReference);
        } catch (IOException e) {
            throw new IllegalArgumentException("Parser json to object error, expect class = ", e);
        }
    }

    /**
     * De-serialize json string to JsonNode.
     * @param strModels json string that to be de-serialized
     * @return de-serialized object
     * @throws ServiceException if the json string cannot be parsed
     */

    public static JsonNode fromJson(String strModels) throws ServiceException {
        try {
            return MAPPER.readTree(strModels);
        } catch (IOException e) {
            // Unlike the other methods, a parse failure here is the checked ServiceException,
            // which callers must handle or declare.
            throw new ServiceException("Parser json to JsonNode error", e);
        }
    }
}
