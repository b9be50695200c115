package com.huawei.ncepms.common.utils;

import com.huawei.ncepms.utils.InvAppContextAware;

/**
 * Looks up beans (prototype ones get a new instance per call) in the application context that
 * InvAppContextAware holds.
 */
public final class SpringBeanUtil {
    private SpringBeanUtil() {
    }

    /**
     * Get a bean of the given type.
     *
     * @param clazz bean type
     * @param <T> bean type
     * @return the bean
     */
    public static <T> T getBean(Class<T> clazz) {
        return InvAppContextAware.getAppContext().getBean(clazz);
    }
}
