/*
 * Stand-in for the maker's service-loader SDK (not served by any registry). It finds the providers
 * that the app lists in META-INF/services/<interface name> through java.util.ServiceLoader, keeps
 * one instance per provider class, and picks providers by the alias of their annotation.
 */
package com.didichuxing.foundation.spi;

import com.didichuxing.foundation.spi.annotation.ServiceImplement;
import com.didichuxing.foundation.spi.annotation.ServiceProvider;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class ServiceLoader<S> implements Iterable<S> {

    private static final Map<Class<?>, Object> INSTANCES = new ConcurrentHashMap<>();

    private final List<S> providers = new ArrayList<>();

    private ServiceLoader(Class<S> service, String alias) {
        for (java.util.ServiceLoader.Provider<S> provider
                : java.util.ServiceLoader.load(service, service.getClassLoader()).stream().toList()) {
            if (alias == null || alias.equals(aliasOf(provider.type()))) {
                providers.add(service.cast(INSTANCES.computeIfAbsent(provider.type(), type -> provider.get())));
            }
        }
    }

    public static <S> ServiceLoader<S> load(Class<S> service) {
        return new ServiceLoader<>(service, null);
    }

    public static <S> ServiceLoader<S> load(Class<S> service, String alias) {
        return new ServiceLoader<>(service, alias);
    }

    /**
     * The first provider listed, or null when none is.
     */
    public S get() {
        return providers.isEmpty() ? null : providers.get(0);
    }

    @Override
    public Iterator<S> iterator() {
        return providers.iterator();
    }

    private static String aliasOf(Class<?> type) {
        ServiceProvider provider = type.getAnnotation(ServiceProvider.class);
        if (provider != null) {
            return provider.alias();
        }
        ServiceImplement implement = type.getAnnotation(ServiceImplement.class);
        return implement != null ? implement.alias() : "";
    }
}
