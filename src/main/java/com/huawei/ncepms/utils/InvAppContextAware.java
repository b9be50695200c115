package com.huawei.ncepms.utils;

import org.springframework.beans.BeansException;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;

/**
 * A spring context holder.
 */
public class InvAppContextAware implements ApplicationContextAware {

    /**
     * Static so code outside Spring injection can reach the context; volatile so a context set on
     * one thread is seen by reads on others.
     */
    private static volatile ApplicationContext appContext;

    /**
     * Init app instance.
     *
     * @param context the application context
     * @throws BeansException on context errors
     */
    @Override
    public void setApplicationContext(ApplicationContext context) throws BeansException {
        setContext(context);
    }

    /**
     * Set app instance.
     *
     * @param context the application context
     */
    private static void setContext(ApplicationContext context) {
        appContext = context;
    }

    /**
     * Get app instance.
     *
     * @return context instance
     */
    public static ApplicationContext getAppContext() {
        // Null until Spring has called setApplicationContext on an instance of this bean.
        return appContext;
    }

}
