/*
 * Stand-in for the maker's push long-connection client (not served by any registry). The app
 * starts it with its receiver; each message that enters the channel through deliver (message
 * type, payload type, payload bytes) goes to that receiver on the caller's thread.
 * localIPStackDetect reads the IP versions of the device's active network interfaces.
 */
package com.didi.sdk.push;

import java.net.Inet4Address;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;

public final class PushClient {

    /**
     * Takes the messages of the channel.
     */
    public interface OnPushReceiver {
        void onPush(int msgType, int payloadType, byte[] payload);
    }

    private static final PushClient CLIENT = new PushClient();

    private volatile OnPushReceiver receiver;

    private PushClient() {
    }

    public static PushClient getClient() {
        return CLIENT;
    }

    public void start(OnPushReceiver receiver) {
        this.receiver = receiver;
    }

    /**
     * A message enters the channel; before start it is dropped.
     */
    public void deliver(int msgType, int payloadType, byte[] payload) {
        OnPushReceiver current = receiver;
        if (current != null) {
            current.onPush(msgType, payloadType, payload);
        }
    }

    /**
     * 0 no address, 1 IPv4 only, 2 IPv6 only, 3 both (loopback and link-local addresses left out).
     */
    public int localIPStackDetect() {
        boolean v4 = false;
        boolean v6 = false;
        try {
            for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (!nif.isUp() || nif.isLoopback()) {
                    continue;
                }
                for (InetAddress address : Collections.list(nif.getInetAddresses())) {
                    v4 |= address instanceof Inet4Address;
                    v6 |= address instanceof Inet6Address && !address.isLinkLocalAddress();
                }
            }
        } catch (SocketException e) {
            return 0;
        }
        return (v4 ? 1 : 0) | (v6 ? 2 : 0);
    }
}
