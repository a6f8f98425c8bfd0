/*
 * Callback set of lifecycle, visibility, finish and reset events; an implementer must provide
 * every one.
 */
package com.didi.map.sdk.assistant;

public interface AssistantListener {

    void onStart();

    void onResume();

    void onVisibilityChanged(boolean show);

    void onStop();

    void onRestart();

    void onPause();

    void onDestroy();

    void onFinish();

    public void onReset();
}
