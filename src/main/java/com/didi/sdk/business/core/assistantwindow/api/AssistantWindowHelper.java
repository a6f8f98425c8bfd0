package com.didi.sdk.business.core.assistantwindow.api;

import com.didi.sdk.business.api.KVStorageServiceManager;
import com.didi.sdk.business.api.StorageService;

/**
 * The assistant window's settings: whether message notices are on (kept in KV storage).
 */
public final class AssistantWindowHelper {

    private static final AssistantWindowHelper INSTANCE = new AssistantWindowHelper();
    /**
     * Kept in the assistant_window category; renaming the key or the category loses saved
     * settings.
     */
    private static final String KEY_MESSAGE_NOTICE = "message_notice_on";

    private AssistantWindowHelper() {
    }

    public static AssistantWindowHelper getInstance() {
        return INSTANCE;
    }

    public boolean getMessageNoticeOn() {
        // Off until turned on: false when nothing is stored.
        return storage().getBoolean(KEY_MESSAGE_NOTICE, false);
    }

    public void setMessageNoticeOn(boolean on) {
        storage().putBoolean(KEY_MESSAGE_NOTICE, on);
    }

    private static StorageService.Storage storage() {
        // Fetched on each call, never held in a field.
        return KVStorageServiceManager.getInstance().getStorage("assistant_window");
    }
}
