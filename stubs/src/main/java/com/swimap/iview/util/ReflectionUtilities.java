/*
 * Stand-in for the host class com.swimap.iview.util.ReflectionUtilities (client framework, not available here).
 * Written from the client's callers; not part of the product.
 */
package com.swimap.iview.util;

import java.lang.reflect.Field;

public final class ReflectionUtilities {
    private ReflectionUtilities() {
    }

    /** The value of the named field of the object, searched up its class hierarchy. */
    public static Object getFieldByObject(Object object, String fieldName) {
        for (Class<?> c = object.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(fieldName);
                f.setAccessible(true);
                return f.get(object);
            } catch (NoSuchFieldException e) {
                continue;
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        throw new IllegalArgumentException("no field " + fieldName + " in " + object.getClass().getName());
    }
}
