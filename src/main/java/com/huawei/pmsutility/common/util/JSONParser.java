package com.huawei.pmsutility.common.util;

import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.huawei.pmsutility.common.PerfException;
import com.swimap.iview.util.DebugTracer;

import java.io.IOException;

/**
 * JSONParser class.</br>
 * Provides some parse method for tool to use.
 *
 */
public class JSONParser {
	
	/**
	 * One mapper is shared by all calls. Jackson allows concurrent reads on an ObjectMapper whose
	 * configuration is not changed afterwards.
	 */
	private static final ObjectMapper MAPPER = new ObjectMapper();
	
	/**
	 * a tool method that can let user to parse json string to specific collection</br>
	 * the collection will be decided by given type reference.
	 * 
	 * @param strJSON json string
	 * @param typeReference collection type reference
	 * @return specific collection, will be null if parse json string to object failed
	 */
	public static <T> T parseObjectCollection(String strJSON, TypeReference<T> typeReference) {
		T result = null;
		// Every failure is logged and becomes a null result, so callers cannot tell bad input from
		// a JSON null. The subclass catches must come before IOException to compile.
		try {
			result = MAPPER.readValue(strJSON, typeReference);
		} catch (JsonParseException e) {
			DebugTracer.trace(1, "JSONParser", "parseObjectCollection", "parse json string to object failed : " + e.getLocalizedMessage());
		} catch (JsonMappingException e) {
			DebugTracer.trace(1, "JSONParser", "parseObjectCollection", "parse json string to object failed : " + e.getLocalizedMessage());
		} catch (IOException e) {
			DebugTracer.trace(1, "JSONParser", "parseObjectCollection", "parse json string to object failed : " + e.getLocalizedMessage());
		}
		return result;
	}
	
	/**
	 * convert JSON string to given object
	 * @param <T> target type
	 * @param strJSON json string
	 * @param clazz target class
	 * @return target object
	 * @throws PerfException if parse json string to object failed
	 */
	public static <T> T jsonConvertObject(String strJSON, Class<T> clazz) throws PerfException{
		try {
			// Unlike parseObjectCollection, a failure here is rethrown as PerfException carrying
			// the Jackson message.
			return  MAPPER.readValue(strJSON, clazz);
		}  catch (IOException e) {
			DebugTracer.trace(1, "JSONParser", "jsonConvertObject", "parse json string to object failed : " + e.getLocalizedMessage());
			throw new PerfException("parse josn string to object failed. cause by: " + e.getMessage());
		}
	}
	
	public static <T> T mapConvertObject(Object object, Class<T> clazz) {
		// convertValue reports a failed conversion with an unchecked IllegalArgumentException,
		// which is not caught here.
		return MAPPER.convertValue(object, clazz);
	}
	
}
