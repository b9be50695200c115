/*
 * Starts data reception through the DBConsumerHandler singleton after the Spring bean is built. It
 * runs on its own named thread, so the PostConstruct method returns without waiting for
 * recieveData.
 */
package com.huawei.ncepms.init;

import com.huawei.bsp.log.Logger;
import com.huawei.bsp.log.OssLogFactory;
import com.huawei.ncepms.historydatahandle.DBConsumerHandler;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.annotation.PostConstruct;

import org.springframework.stereotype.Component;

/**
 * PMS 组件启动类
 */
@Component
public class PmsDmServiceStarter {
    private static final Logger LOGGER = OssLogFactory.getLog(PmsDmServiceStarter.class);
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    @PostConstruct
    public void init() {
        LOGGER.warn("PmsDmServiceStarter init");
        executor.execute(() -> {
            Thread.currentThread().setName("PmsDmServiceStarter-main");
            doCreateTopic();
        });
        executor.shutdown();
    }

    /**
     * Called directly, this method runs recieveData on the caller's own thread, not on the
     * executor.
     */
    public void doCreateTopic() {
        DBConsumerHandler.getInstance().recieveData();
    }
}
