/*
 * Stand-in for the service container's REST client interface; not part of the product.
 */
package com.huawei.bsp.roa.util.restclient;

import com.huawei.bsp.remoteservice.exception.ServiceException;

public interface Restful {
    RestfulResponse get(String url, RestfulParametes parametes) throws ServiceException;

    RestfulResponse post(String url, RestfulParametes parametes) throws ServiceException;

    RestfulResponse post(String url, RestfulParametes parametes, RestfulOptions options) throws ServiceException;

    RestfulResponse put(String url, RestfulParametes parametes) throws ServiceException;
}
