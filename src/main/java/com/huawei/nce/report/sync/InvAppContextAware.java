/*
 * Keeps the Spring ApplicationContext in a static field so code outside Spring can reach it
 * through getAppContext, which returns null until Spring has called setApplicationContext;
 * volatile makes the stored context visible to other threads.
 */
package com.huawei.nce.report.sync;

import org.springframework.beans.BeansException;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;

/**
 * Inv 应用context
 */
public class InvAppContextAware implements ApplicationContextAware {
    private static volatile ApplicationContext appContext;

    @Override
    public void setApplicationContext(ApplicationContext context) throws BeansException {
        setContext(context);
    }

    private static void setContext(ApplicationContext context) {
        appContext = context;
    }

    public static ApplicationContext getAppContext() {
        return appContext;
    }
}
