/*
 * Stand-in for the foundation SDK's request-body serializer (not served by any registry): turns an
 * object into the stream a request sends.
 */
package com.didichuxing.foundation.hundredninetyfiveaxaehh;

import java.io.IOException;
import java.io.InputStream;

public abstract class Serializer<T> {
    public abstract InputStream serialize(T t) throws IOException;
}
