/*
 * Non-instantiable holder whose only member is its private constructor.
 */
package com.weltetor.loc.transfer.adapter;

public final class LocTransferUtils {

    private LocTransferUtils() {
    }
}
