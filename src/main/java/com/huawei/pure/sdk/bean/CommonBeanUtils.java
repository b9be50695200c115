/*
 * Moves data between beans and maps through one shared instance. Map-to-bean creation and populate
 * delegate to commons-beanutils, which sets properties via setters. Bean-to-map reads every
 * declared field by reflection, including those of superclasses, and keeps only non-null values.
 * json2Map copies a fastjson object's top-level entries into a plain HashMap.
 */
package com.huawei.pure.sdk.bean;

import com.alibaba.fastjson.JSONObject;
import com.huawei.pure.sdk.exception.CommException;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.security.AccessController;
import java.security.PrivilegedAction;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.apache.commons.beanutils.BeanUtils;

public final class CommonBeanUtils {

    /**
     * Created eagerly when the class loads; the instance holds no state.
     */
    private static CommonBeanUtils ourInstance = new CommonBeanUtils();

    private CommonBeanUtils() {

    }

    public static CommonBeanUtils getInstance() {
        return ourInstance;
    }

    /**
     * 从map中根据beanUtils创建对象实体类
     * @throws CommException 创建失败
     */
    public <T> T getObjectFromMap(Map<String, Object> record, Class<T> classType) throws CommException {
        try {
            // Needs a no-arg constructor the caller may use; creation or population failures
            // become CommException with key "create.instance.failed".
            T object = classType.newInstance();
            BeanUtils.populate(object, record);
            return object;
        } catch (InstantiationException | IllegalAccessException | InvocationTargetException e) {
            throw new CommException("create.instance.failed", e);
        }
    }

    /**
     * 从实体类创建map
     * @throws CommException 创建失败
     */
    public Map<String, Object> getObjectMap(Object object) throws CommException {
        if (object == null) {
            // A null object is rejected up front instead of failing inside the reflection loop.
            throw new CommException("invalid.input", "input object is null");
        }

        Map<String, Object> objectMap = new HashMap<>();
        List<Field> fields = getFields(object.getClass());

        for (Field field : fields){
            try {
                // Private fields need setAccessible before field.get can read them.
                AccessController.doPrivileged((PrivilegedAction<Object>) () -> {
                            field.setAccessible(true);
                            return Collections.EMPTY_MAP;
                        }
                );

                Object val = field.get(object);
                // Null values are skipped, so the map holds only fields that have a value.
                if (val != null) {
                    // Keys are plain field names, so for a subclass and superclass that both
                    // declare "id", the superclass field is read later and its non-null value
                    // overwrites the subclass one.
                    objectMap.put(field.getName(), field.get(object));
                }
            } catch (IllegalAccessException e) {
                throw new CommException("create.instance.failed", e);
            }
        }

        return objectMap;
    }

    /**
     * Returns the class's own declared fields first, then each superclass's in turn; static fields
     * are included, since getDeclaredFields returns them.
     */
    private List<Field> getFields(Class<?> clazz) {
        List<Field> resultFields = new LinkedList<>();
        Field[] fields = clazz.getDeclaredFields();
        for (Field field : fields) {
            resultFields.add(field);
        }

        Class<?> tmpClazz = clazz;
        // The climb ends at Object, whose superclass is null.
        while (tmpClazz.getSuperclass() != null) {
            tmpClazz = tmpClazz.getSuperclass();
            fields = tmpClazz.getDeclaredFields();

            for (Field field : fields) {
                resultFields.add(field);
            }
        }

        return resultFields;
    }

    public void populate(Object bean, Map<String, ? extends Object> properties)
            throws IllegalAccessException, InvocationTargetException {
        BeanUtils.populate(bean, properties);
    }

    public Map<String, String> describe(Object bean)
            throws IllegalAccessException, InvocationTargetException, NoSuchMethodException {
        return BeanUtils.describe(bean);
    }

    /**
     * Shallow copy: nested values are kept as the same objects, and a null argument throws
     * NullPointerException.
     */
    public Map<String, Object> json2Map(JSONObject obj) {
        Map<String, Object> data = new HashMap<>();
        for (Map.Entry<String, Object> entry : obj.entrySet()) {
            data.put(entry.getKey(), entry.getValue());
        }

        return data;
    }
}
