/*
 * Stand-in for the navigation engine's binary serialization contract (not served by any registry).
 */
package com.didi.hawiinav.common.io;

import java.io.DataInputStream;
import java.io.DataOutputStream;

public interface StreamSerializable {
    void writeTo(DataOutputStream out) throws Exception;

    void readFrom(DataInputStream in) throws Exception;
}
