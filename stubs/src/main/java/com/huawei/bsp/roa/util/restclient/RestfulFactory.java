/*
 * Stand-in for the service container's REST client factory; not part of the product.
 * Hands out a client sending real HTTP to the base address of the setting bsp.rest.base
 * (system property or environment variable BSP_REST_BASE), by default this machine's container:
 * http://127.0.0.1:<bsp.http.port, default 18080>.
 */
package com.huawei.bsp.roa.util.restclient;

public final class RestfulFactory {
    private static final Restful INSTANCE = new HttpRestful();

    private RestfulFactory() {
    }

    public static Restful getRestInstance() {
        return INSTANCE;
    }
}
