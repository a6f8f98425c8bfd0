/*
 * Stand-in for the remote-config SDK's experiment (not served by any registry): the group a toggle
 * puts the user in and its parameters. getParam answers in the type of the caller's default, so a
 * number written as text (or the other way round) still reads; a value that cannot be read so
 * gives the default.
 */
package com.didichuxing.apollo.sdk;

import java.util.Collections;
import java.util.Map;
import java.util.Objects;

public final class Experiment {

    static final Experiment EMPTY = new Experiment("", Collections.emptyMap());

    private final String group;
    private final Map<String, Object> params;

    Experiment(String group, Map<String, Object> params) {
        this.group = group;
        this.params = params;
    }

    @SuppressWarnings("unchecked")
    public <T> T getParam(String key, T defaultValue) {
        Object value = params.get(key);
        if (value == null || defaultValue == null || defaultValue.getClass().isInstance(value)) {
            return value == null ? defaultValue : (T) value;
        }
        try {
            if (defaultValue instanceof String) {
                return (T) String.valueOf(value);
            }
            String text = String.valueOf(value);
            if (defaultValue instanceof Integer) {
                return (T) Integer.valueOf(value instanceof Number ? ((Number) value).intValue() : Integer.parseInt(text));
            }
            if (defaultValue instanceof Long) {
                return (T) Long.valueOf(value instanceof Number ? ((Number) value).longValue() : Long.parseLong(text));
            }
            if (defaultValue instanceof Float) {
                return (T) Float.valueOf(text);
            }
            if (defaultValue instanceof Double) {
                return (T) Double.valueOf(text);
            }
            if (defaultValue instanceof Boolean) {
                return (T) Boolean.valueOf(text);
            }
        } catch (NumberFormatException e) {
            return defaultValue;
        }
        return defaultValue;
    }

    public String getGroupName() {
        return group;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Experiment && ((Experiment) o).group.equals(group) && ((Experiment) o).params.equals(params);
    }

    @Override
    public int hashCode() {
        return Objects.hash(group, params);
    }

    @Override
    public String toString() {
        return "group=" + group + ", params=" + params;
    }
}
