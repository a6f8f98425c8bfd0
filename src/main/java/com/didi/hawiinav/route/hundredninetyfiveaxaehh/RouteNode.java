/*
 * Route location with a note and an index, adding kind constants 1 to 4 and the StreamSerializable
 * stream methods.
 */
package com.didi.hawiinav.route.hundredninetyfiveaxaehh;

import com.didi.hawiinav.common.io.StreamSerializable;

import java.io.DataInputStream;
import java.io.DataOutputStream;

public class RouteNode extends RouteLocation implements StreamSerializable {
    static public final int KIND_1 = 1;
    static public final int KIND_2 = 2;
    static public final int KIND_3 = 3;
    static public final int KIND_4 = 4;
    /**
     * note and index are not part of the inherited equals, so nodes that differ only in them
     * compare equal.
     */
    public String note;
    public int index = 0;

    @Override
    public void writeTo(DataOutputStream out) throws Exception {

    }

    @Override
    public void readFrom(DataInputStream in) throws Exception {

    }
}
