/*
 * Stand-in for the maker's foundation utility SDK (not served by any registry). resolveType reads
 * the type argument that an object's class gives its generic interface or superclass, e.g. Foo for
 * a listener declared as Listener<Foo>; Object when it gives none.
 */
package com.didichuxing.foundation.util;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public final class TypeResolver {

    private TypeResolver() {
    }

    public static Type resolveType(Object object) {
        for (Class<?> type = object.getClass(); type != null && type != Object.class; type = type.getSuperclass()) {
            for (Type generic : type.getGenericInterfaces()) {
                Type found = firstArgument(generic);
                if (found != null) {
                    return found;
                }
            }
            Type found = firstArgument(type.getGenericSuperclass());
            if (found != null) {
                return found;
            }
        }
        return Object.class;
    }

    private static Type firstArgument(Type type) {
        if (type instanceof ParameterizedType) {
            Type argument = ((ParameterizedType) type).getActualTypeArguments()[0];
            if (argument instanceof Class || argument instanceof ParameterizedType) {
                return argument;
            }
        }
        return null;
    }
}
