/*
 * Forwards every ClientInfo call to one implementation found through ServiceLoader, behind a
 * lazily created singleton. The lookup runs once, when the nested Holder class is first
 * initialized by getInstance, and its result is kept in a final field. Each getter reads that
 * field and, if no implementation was found, returns a neutral default instead of throwing: null
 * for objects, 0 for ints, 0.0 for doubles and false for isDebug.
 */
package com.didi.sdk.business.api.hundredninetyfiveeqkplc;

import android.app.Activity;
import android.content.Context;

import com.didichuxing.foundation.spi.ServiceLoader;

public final class ClientInfoProxy implements ClientInfo {
    /**
     * Resolved once per proxy, and the proxy is built only once, so an implementation registered
     * after the first getInstance call is never picked up; the getters below allow this field to
     * be null.
     */
    private final ClientInfo delegate =
            (ClientInfo) ServiceLoader.load(ClientInfo.class).get();

    /**
     * Private so the single instance in Holder is the only one.
     */
    private ClientInfoProxy() {
    }

    /**
     * The first call triggers initialization of Holder, which builds the proxy and runs the
     * ServiceLoader lookup; JVM class initialization runs that only once, even when several
     * threads call at the same time.
     */
    public static final ClientInfoProxy getInstance() {
        return Holder.INSTANCE;
    }

    @Override
    public final Context getContext() {
        ClientInfo info = this.delegate;
        // With no implementation, callers get null and must check for it before use.
        return info != null ? info.getContext() : null;
    }

    @Override
    public final String getAppId() {
        ClientInfo info = this.delegate;
        return info != null ? info.getAppId() : null;
    }

    @Override
    public final String getAppName() {
        ClientInfo info = this.delegate;
        return info != null ? info.getAppName() : null;
    }

    @Override
    public final String getCountry() {
        ClientInfo info = this.delegate;
        return info != null ? info.getCountry() : null;
    }

    @Override
    public final String getLanguage() {
        ClientInfo info = this.delegate;
        return info != null ? info.getLanguage() : null;
    }

    @Override
    public final String getAppVersion() {
        ClientInfo info = this.delegate;
        return info != null ? info.getAppVersion() : null;
    }

    @Override
    public final int getVersionCode() {
        ClientInfo info = this.delegate;
        // Falls back to 0, so callers cannot tell a missing implementation from one that reports
        // version code 0.
        return info != null ? info.getVersionCode() : 0;
    }

    @Override
    public final String getChannel() {
        ClientInfo info = this.delegate;
        return info != null ? info.getChannel() : null;
    }

    @Override
    public final Activity getTopActivity() {
        ClientInfo info = this.delegate;
        return info != null ? info.getTopActivity() : null;
    }

    @Override
    public final Activity getCurrentActivity() {
        ClientInfo info = this.delegate;
        return info != null ? info.getCurrentActivity() : null;
    }

    @Override
    public final String getDeviceId() {
        ClientInfo info = this.delegate;
        return info != null ? info.getDeviceId() : null;
    }

    @Override
    public final boolean isDebug() {
        ClientInfo info = this.delegate;
        // A missing implementation reads as a non-debug build.
        return info != null ? info.isDebug() : false;
    }

    @Override
    public final double getLatitude() {
        ClientInfo info = this.delegate;
        // Latitude and longitude both fall back to 0.0, so a missing implementation reads as the
        // point (0, 0), not as an unknown location.
        return info != null ? info.getLatitude() : 0.0D;
    }

    @Override
    public final double getLongitude() {
        ClientInfo info = this.delegate;
        return info != null ? info.getLongitude() : 0.0D;
    }

    @Override
    public final int getPlatform() {
        ClientInfo info = this.delegate;
        return info != null ? info.getPlatform() : 0;
    }

    @Override
    public final String getToken() {
        ClientInfo info = this.delegate;
        return info != null ? info.getToken() : null;
    }

    @Override
    public final String getCityId() {
        ClientInfo info = this.delegate;
        return info != null ? info.getCityId() : null;
    }

    @Override
    public final String getUserId() {
        ClientInfo info = this.delegate;
        return info != null ? info.getUserId() : null;
    }

    @Override
    public final ClientMessage getMessage() {
        ClientInfo info = this.delegate;
        return info != null ? info.getMessage() : null;
    }

    /**
     * Holding the instance in a nested class delays its creation, and so the service lookup, until
     * getInstance first touches Holder.
     */
    private static final class Holder {
        static final ClientInfoProxy INSTANCE = new ClientInfoProxy();
    }
}
