/*
 * Keeps one lazily built instance per class in a process-wide map, creating it through the class's
 * no-argument constructor, even a private one. A hit needs no lock; a miss locks on the Class
 * object and checks again, so concurrent first calls build only one instance.
 */
package com.kf.universal.base.cache;

import java.lang.reflect.Constructor;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 存放单例对象
 */
public class InstanceCache {

    private static final ConcurrentHashMap<Class<?>, Object> instances = new ConcurrentHashMap<>();

    @SuppressWarnings("unchecked")
    public static <T> T getInstance(Class<T> cls) {
        T instance = (T) instances.get(cls);
        if (instance != null) {
            return instance;
        }
        synchronized (cls) {
            instance = (T) instances.get(cls);
            if (instance != null) {
                return instance;
            }
            try {
                Constructor<T> constructor = cls.getDeclaredConstructor();
                constructor.setAccessible(true);
                instance = constructor.newInstance();
                instances.put(cls, instance);
                return instance;
            } catch (Exception e) {
                return null;
            }
        }
    }


    public static void remove(Class<?> cls) {
        instances.remove(cls);
    }

    public static void clear() {
        instances.clear();
    }
}
