package com.didi.sdk.business.core.assistantwindow.util

object AssistantWindowLog {
    /**
     * One tag for the assistant window's log lines, kept in one place.
     */
    const val TAG = "AssistantWindow"
}
