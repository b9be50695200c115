/*
 * Converts objects to other types. One path is a JSON round trip through a shared Jackson
 * ObjectMapper: the object is written to JSON, the text is escaped with JsonStringEncoder, escaped
 * quotes and doubled backslashes are turned back, and the result is read as the target type. The
 * other methods check types and throw ClassCastException with a readable message when an object is
 * not a List or a tree-node type.
 */
package com.huawei.pmsutility.common.util;

import com.fasterxml.jackson.core.io.JsonStringEncoder;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.huawei.u2000.component.tree.GeneralMutableTreeNode;
import com.huawei.u2000.component.tree.GeneralObjectTreeNodeStruct;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Convert objects into different types
 *
 */
public final class TypeConverterUtil {
    public static final int PATH_LENGTH = 2;

    private static final Logger LOGGER = LoggerFactory.getLogger(TypeConverterUtil.class);
    private static final ObjectMapper MAPPER = new ObjectMapper();

    private TypeConverterUtil() {
    }

    /**
     * Reads into a generic type described by the TypeReference. Any IOException, including Jackson
     * processing errors, is logged and rethrown as IllegalArgumentException that carries only the
     * message.
     */
    public static <T, O> T getTypeObject(O obj, TypeReference<T> typeReference) {
        try {
            String jsonStr = MAPPER.writeValueAsString(obj);
            String quoteAsString = String.valueOf(JsonStringEncoder.getInstance().quoteAsString(jsonStr));
            // The first replace turns each backslash-quote pair back into a quote. The second
            // turns each pair of backslashes back into one.
            String json = quoteAsString.replace("\\\"", "\"").replace("\\\\", "\\");
            return MAPPER.readValue(json, typeReference);
        } catch (IOException e) {
            LOGGER.error(e.getMessage());
            throw new IllegalArgumentException(e.getMessage());
        }
    }

    /**
     * Copies the elements into a new list and casts each one with clazz.cast. A null element
     * passes through, but an element of the wrong type throws ClassCastException. A null or
     * non-List argument also throws ClassCastException.
     */
    public static <T, O> List<T> getList(O object, Class<T> clazz) {
        List<T> result = new ArrayList<>();
        if (object instanceof List) {
            for (Object obj: (List<?>) object) {
                result.add(clazz.cast(obj));
            }
        } else {
            throw new ClassCastException(cannotCastMsg(object, clazz.getName()));
        }
        return result;
    }

    private static <T> String cannotCastMsg(T obj, String name) {
        return "Cannot cast ".concat(String.valueOf(obj)).concat(" to java.util.List<").concat(name).concat(">");
    }

    /**
     * Same round trip as getTypeObject, but the target is a plain Class.
     */
    public static <T, O> T getJavaBean(O obj, Class<T> clazz) {
        try {
            String jsonStr = MAPPER.writeValueAsString(obj);
            String quoteAsString = String.valueOf(JsonStringEncoder.getInstance().quoteAsString(jsonStr));
            String json = quoteAsString.replace("\\\"", "\"").replace("\\\\", "\\");
            return MAPPER.readValue(json, clazz);
        } catch (IOException e) {
            LOGGER.error(e.getMessage());
            throw new IllegalArgumentException(e.getMessage());
        }
    }

    public static <T> GeneralMutableTreeNode getGeneralMutableTreeNode(T object) {
        // A null argument fails the instanceof test and so throws ClassCastException.
        if (object instanceof GeneralMutableTreeNode) {
            return (GeneralMutableTreeNode) object;
        }
        throw new ClassCastException("object ".concat(String.valueOf(object)).concat(" Cannot cast to ")
                .concat(GeneralMutableTreeNode.class.getName()));
    }

    public static <T> GeneralObjectTreeNodeStruct getGeneralObjectTreeNodeStruct(T object) {
        if (object instanceof GeneralObjectTreeNodeStruct) {
            return (GeneralObjectTreeNodeStruct) object;
        }
        throw new ClassCastException("object ".concat(String.valueOf(object)).concat(" Cannot cast to ")
                .concat(GeneralObjectTreeNodeStruct.class.getName()));
    }

}
