package com.huawei.pmsproxy.util;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.huawei.bsp.log.OssLog;
import com.huawei.bsp.log.OssLogFactory;

import java.io.File;
import java.io.IOException;

public final class JsonUtil
{
    private static final OssLog LOG = OssLogFactory.getLog(JsonUtil.class);

    private static final ObjectMapper MAPPER = new ObjectMapper();

    private static final ObjectMapper NULLPROPMAPPER = new ObjectMapper();

    private static final String PARSER_TO_OBJECT_ERROR = "Parser to object error.";

    // PRIVATE CONSTRUCTOR to prevent instantiation
    private JsonUtil()
    {
    }

    static
    {
        // configuration for MAPPER
        MAPPER.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
        MAPPER.setSerializationInclusion(JsonInclude.Include.NON_NULL);
    }

    /**
     * Method:toJson
     * Description: convert an object to a json string
     * @param obj the object to convert
     * @return return string which convert to json
     */
    public static String toJson(Object obj)
    {
        try
        {
            // string which convert to json
            return NULLPROPMAPPER.writeValueAsString(obj);
        }
        catch (IOException ex)
        {
            // exception of Parser to json error
            LOG.error("Parser to json error.");
            throw new IllegalArgumentException("Parser obj to json error");
        }
    }

    /**
    * Method:toJsonFile
    * Description: json which convert to file
    * @param file its file
    * @param obj object
    * @return json format file.
    * @throws IOException IOException
    */
    public static File toJsonFile(File file, Object obj) throws IOException
    {
        // json to mapper
        MAPPER.writeValue(file, obj);

        return file;
    }

    /**
     * Method:fromJson
     * Description: from json
     * @param jsonStr jsonStr
     * @param typeRef typeRef
     * @return return convert object
     */
    public static <T> T fromJson(String jsonStr, TypeReference<T> typeRef)
    {
        try
        {
            // return convert object
            return MAPPER.readValue(jsonStr, typeRef);
        }
        catch (IOException ex)
        {
            LOG.error(PARSER_TO_OBJECT_ERROR);
            throw new IllegalArgumentException("Parser json to object error, json = " + jsonStr + ", expect type = "
                    + typeRef.getType());
        }
    }

    /**
     * Method:fromJson
     * Description: from json byte array
     * @param value jsonStr
     * @param objClass the parsing object type
     * @return return T object type
     */
    public static <T> T fromJson(byte[] value, Class<T> objClass)
    {
        try
        {
            // Parser to object
            return MAPPER.readValue(value, objClass);
        }
        catch (IOException ex)
        {
            // Parser to object error
            LOG.error(PARSER_TO_OBJECT_ERROR);
            throw new IllegalArgumentException("Parser json to object error");
        }
    }

    /**
     * Method:fromFile
     * Description: from json file
     * @param file jsonStr file
     * @param objClass the parsing object type
     * @return return T object type
     */
    public static <T> T fromFile(File file, Class<T> objClass)
    {
        try
        {
            // Parser to object
            return MAPPER.readValue(file, objClass);
        }
        catch (IOException ex)
        {
            // Parser to object error
            LOG.error(PARSER_TO_OBJECT_ERROR);
            throw new IllegalArgumentException("Parser File to object error");
        }
    }
}
