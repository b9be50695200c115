/*
 * Part of the host message queue stand-in; not part of the product.
 * An entrance into the in-memory broker of a process other than the service container (the collector proxy):
 *   MqEntrance <main class> [args]
 * serves the container's publish route POST /mq/{topic}[?key=k] (its RoaDispatcher, with no application resource)
 * on 127.0.0.1:<setting bsp.mq.port, else BSP_MQ_PORT, default 18081>, then runs the main class in this process.
 */
package com.huawei.cloudsop.mq.api.factory;

import com.huawei.bsp.container.RoaDispatcher;
import com.huawei.bsp.container.Settings;
import com.sun.net.httpserver.HttpServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.Arrays;

import org.springframework.context.support.StaticApplicationContext;

public final class MqEntrance {
    private MqEntrance() {
    }

    public static void main(String[] args) throws Exception {
        StaticApplicationContext noResources = new StaticApplicationContext();
        noResources.refresh();
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(),
            Integer.parseInt(Settings.get("bsp.mq.port", Settings.get("BSP_MQ_PORT", "18081")))), 0);
        server.createContext("/mq/", new RoaDispatcher(noResources, "/rest"));
        server.start();
        System.out.println("MQ publish route: POST http://127.0.0.1:" + server.getAddress().getPort() + "/mq/{topic}");
        Class.forName(args[0]).getMethod("main", String[].class)
            .invoke(null, (Object) Arrays.copyOfRange(args, 1, args.length));
    }
}
