/*
 * Stand-in for the host's REST adapter of package com.huawei.bsp.biz.rest; not part of the product.
 * Wraps a REST client and passes every call on to it (the host's adapter adds its service token; there is no
 * token service here).
 */
package com.huawei.bsp.biz.rest;

import com.huawei.bsp.remoteservice.exception.ServiceException;
import com.huawei.bsp.roa.util.restclient.Restful;
import com.huawei.bsp.roa.util.restclient.RestfulOptions;
import com.huawei.bsp.roa.util.restclient.RestfulParametes;
import com.huawei.bsp.roa.util.restclient.RestfulResponse;

public class RestAdapter implements Restful {
    private final Restful restful;

    public RestAdapter(Restful restful) {
        this.restful = restful;
    }

    @Override
    public RestfulResponse get(String url, RestfulParametes parametes) throws ServiceException {
        return restful.get(url, parametes);
    }

    @Override
    public RestfulResponse post(String url, RestfulParametes parametes) throws ServiceException {
        return restful.post(url, parametes);
    }

    @Override
    public RestfulResponse post(String url, RestfulParametes parametes, RestfulOptions options)
        throws ServiceException {
        return restful.post(url, parametes, options);
    }

    @Override
    public RestfulResponse put(String url, RestfulParametes parametes) throws ServiceException {
        return restful.put(url, parametes);
    }
}
