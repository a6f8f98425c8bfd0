package com.didi.sdk.business.api;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Who is logged in: the driver's record, set by whatever signs the driver in or out, and the
 * listeners told when the login state changes.
 */
public final class UserInfoProvider {

    /**
     * One shared empty record: userInfo is never null, so the getters need no null check; its
     * token is null, so it reads as logged out.
     */
    private static final UserInfo LOGGED_OUT = new UserInfo();
    private static final UserInfoProvider INSTANCE = new UserInfoProvider();

    private final List<LoginStateChangedListener> listeners = new CopyOnWriteArrayList<>();
    private volatile UserInfo userInfo = LOGGED_OUT;

    private UserInfoProvider() {
    }

    public static UserInfoProvider getInstance() {
        return INSTANCE;
    }

    /**
     * Sets the logged-in driver (null: nobody); the listeners hear of it when the login state flips.
     */
    public void setUserInfo(UserInfo info) {
        // Listeners hear only of a flip: replacing one logged-in record with another, or null with
        // null, tells nobody.
        boolean wasLogin = isLogin();
        userInfo = info != null ? info : LOGGED_OUT;
        boolean login = isLogin();
        if (login != wasLogin) {
            // The list is copy-on-write, so a listener added while this loop runs causes no
            // ConcurrentModificationException; it misses this round.
            for (LoginStateChangedListener listener : listeners) {
                listener.onLoginStateChanged(login);
            }
        }
    }

    /** The logged-in driver's record; an empty one when nobody is logged in. */
    public UserInfo getUserInfo() {
        return userInfo;
    }

    public boolean isLogin() {
        // Logged in means a non-empty token; uid and the other fields play no part.
        return userInfo.token != null && !userInfo.token.isEmpty();
    }

    /**
     * No duplicate check: a listener added twice is called twice.
     */
    public void addLoginStateListener(LoginStateChangedListener listener) {
        listeners.add(listener);
    }

    public String getPhone() {
        return userInfo.phone;
    }

    public String getPid() {
        return userInfo.pid;
    }

    public String getCarLevel() {
        return userInfo.carLevel;
    }

    public String getRegisteredCity() {
        return userInfo.registeredCity;
    }

    public int getBusinessId() {
        return userInfo.businessId;
    }

    public int getCoopMode() {
        return userInfo.coopMode;
    }

    public int getCarType() {
        return userInfo.carType;
    }

    /** How often the city id may be resolved again; 0 turns the retry off. */
    public int getRetryLimit() {
        return userInfo.retryLimit;
    }

    /** The city id the server answers when it cannot resolve one. */
    public String getFallbackCityId() {
        return userInfo.fallbackCityId;
    }

    /** Hears of login and logout. */
    public interface LoginStateChangedListener {
        void onLoginStateChanged(boolean isLogin);
    }

    /** The logged-in driver's record. */
    public static final class UserInfo {
        public String uid;
        public String token;
        public String phone;
        public String pid;
        public String carLevel;
        public String registeredCity;
        public int businessId;
        public int coopMode;
        public int carType;
        public boolean registered;
        public int retryLimit;
        public String fallbackCityId;

        public boolean isRegistered() {
            return registered;
        }
    }
}
