package com.huawei.pmsutility.common.util;

import java.util.HashMap;
import java.util.Map;

/**
 * Process-wide key/value store, created lazily on first use.
 */
public class ObjectStore {

	/**Singleton instance for Object store */
	private static ObjectStore c_Instance = null;

	/**Map containing all objects and is maintained as key value pair */
	private Map<String, Object> m_ObjMap = null;
	
	/** Constructor */
	private ObjectStore() {
		m_ObjMap = new HashMap<String, Object>(0);
	}
	
	/** Method returns the singleton object of ObjectStore */
	public static synchronized ObjectStore getInstance() {
		if (null == c_Instance) {
			c_Instance = new ObjectStore();
		}
		return c_Instance;
	}
	
	/**Method puts inputted key and value into map
	 * @param a_Key 
	 * @param a_Val
	 * */
	public void put(String a_Key, Object a_Val) {
		// A second put with the same key replaces the earlier value.
		m_ObjMap.put(a_Key, a_Val);
	}
	
	/**Method get the object corresponding to the key
	 * @param a_Key 
	 */
	public Object get(String a_Key) {
		
		// Returns null for a key that was never stored.
		return m_ObjMap.get(a_Key);
	}
}
