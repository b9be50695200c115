/*
 * Hands out the REST client instance from RestfulFactory. The private constructor leaves only
 * static use.
 */
package com.huawei.ncepms.common.util.http;

import com.huawei.bsp.roa.util.restclient.Restful;
import com.huawei.bsp.roa.util.restclient.RestfulFactory;

/**
 * HTTPS工具类
 * 
 */
public class HttpUtil {
    
    private HttpUtil() {
        
    }
    
    public static Restful getRestfulProxy() {
        
        return RestfulFactory.getRestInstance();
    }
   
}
