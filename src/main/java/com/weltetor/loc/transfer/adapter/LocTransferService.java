/*
 * Contract that an SPI provider implements to back LocTransferManager, which calls these methods
 * one for one with the caller's own arguments.
 */
package com.weltetor.loc.transfer.adapter;

import java.util.Map;

@com.didichuxing.foundation.spi.annotation.ServiceProviderInterface
public interface LocTransferService {

    void stop(int resultCode, Map<String, String> msg);

    void start(int resultCode, Map<String, String> msg);

    void stop(ResultCallback callback);

    void start(ResultCallback callback);

    void stop(StateListener listener);

    void start(StateListener listener);

    void start();

    void stop();

    void stop( int exitCode);

    void stop(MessageListener listener);
}
