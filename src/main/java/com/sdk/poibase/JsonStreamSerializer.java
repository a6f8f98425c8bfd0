/*
 * Serializes an object into a request body stream by converting it to a Gson tree and
 * concatenating the JSON text of each top-level field's value.
 */
package com.sdk.poibase;

import com.didichuxing.foundation.gson.GsonAdapter;
import com.didichuxing.foundation.hundredninetyfiveaxaehh.Serializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.Set;

public class JsonStreamSerializer extends Serializer<Object> {
    @Override
    public InputStream serialize(Object o) throws IOException {
        StringBuilder sb = new StringBuilder();
        // getAsJsonObject throws if the object does not serialize to a JSON object, such as a bare
        // string or a list.
        JsonObject object = new GsonAdapter().getGson().toJsonTree(o).getAsJsonObject();
        Set<Map.Entry<String, JsonElement>> entries = object.entrySet();
        for (Map.Entry<String, JsonElement> entry : entries) {
            // Keys are dropped and values are joined with no separator, so {a:1,b:"x"} becomes
            // 1"x".
            sb.append(entry.getValue().toString());
        }
        String content = sb.toString();
        InputStream inputStream = new ByteArrayInputStream(content.getBytes());
        return inputStream;
    }
}
