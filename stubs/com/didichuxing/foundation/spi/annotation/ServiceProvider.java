/*
 * Stand-in for the maker's service-loader SDK: marks a provider of the services it names; the
 * provider is found through its line in META-INF/services.
 */
package com.didichuxing.foundation.spi.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ServiceProvider {
    Class<?>[] value() default {};

    Class<?> service() default Void.class;

    String alias() default "";
}
