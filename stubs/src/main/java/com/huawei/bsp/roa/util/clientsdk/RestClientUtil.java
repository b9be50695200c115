/*
 * Stand-in for the service container's REST client helper; not part of the product.
 * Calls the given client with the named HTTP method.
 */
package com.huawei.bsp.roa.util.clientsdk;

import com.huawei.bsp.remoteservice.exception.ServiceException;
import com.huawei.bsp.roa.util.restclient.Restful;
import com.huawei.bsp.roa.util.restclient.RestfulParametes;
import com.huawei.bsp.roa.util.restclient.RestfulResponse;

public final class RestClientUtil {
    private RestClientUtil() {
    }

    public static RestfulResponse invokeMethod(String httpMethod, String url, RestfulParametes parametes,
        Restful restful) throws ServiceException {
        switch (httpMethod.toUpperCase()) {
            case "GET":
                return restful.get(url, parametes);
            case "POST":
                return restful.post(url, parametes);
            case "PUT":
                return restful.put(url, parametes);
            default:
                throw new ServiceException("unsupported HTTP method " + httpMethod);
        }
    }
}
