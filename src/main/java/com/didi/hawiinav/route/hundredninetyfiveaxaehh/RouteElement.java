package com.didi.hawiinav.route.hundredninetyfiveaxaehh;

import java.io.DataInputStream;
import java.io.DataOutputStream;

/**
 * An element of a route (a step, a detail) with its position on the route and its name.
 */
public abstract class RouteElement {
    public int index;
    public String name = "";

    public abstract void writeTo(DataOutputStream out) throws Exception;

    public abstract void readFrom(DataInputStream in) throws Exception;

    /**
     * Elements of the same class at the same position with the same name are equal.
     */
    @Override
    public boolean equals(Object object) {
        // Requires an exact class match, so a subclass never equals its parent or a sibling class.
        if (object == null || object.getClass() != getClass()) {
            return false;
        }
        RouteElement element = (RouteElement) object;
        // Only index and name decide equality; other fields a subclass adds are not compared.
        return element.index == index && element.name.equals(name);
    }
}
