package com.didi.sdk.business.view;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows business dialogs one at a time: a dialog asked for while another shows waits, and the
 * waiting dialog of the highest priority (the lowest number) shows when the current one goes.
 */
public final class DialogManager {

    private static final DialogManager INSTANCE = new DialogManager();

    private final List<Object[]> waiting = new ArrayList<>();
    private DialogFragment showing;

    private DialogManager() {
    }

    public static DialogManager getInstance() {
        return INSTANCE;
    }

    public void show(FragmentManager fragmentManager, DialogFragment dialog, int priority) {
        // A null manager or dialog is ignored and never queued.
        if (fragmentManager == null || dialog == null) {
            return;
        }
        if (showing != null) {
            int i = 0;
            // Inserts after every waiting dialog of equal or higher priority, so equal priorities
            // keep their order. With waiting 1, 3, 3, a new 3 goes at index 3.
            while (i < waiting.size() && (int) waiting.get(i)[2] <= priority) {
                i++;
            }
            waiting.add(i, new Object[]{fragmentManager, dialog, priority});
            return;
        }
        showing = dialog;
        // The slot is held until the fragment is destroyed, not only dismissed. Only then does the
        // next waiting dialog show.
        fragmentManager.registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentDestroyed(@NonNull FragmentManager fm, @NonNull Fragment f) {
                if (f == dialog) {
                    // Unregisters first, so later fragments of this manager don't trigger the
                    // callback again.
                    fm.unregisterFragmentLifecycleCallbacks(this);
                    showing = null;
                    if (!waiting.isEmpty()) {
                        Object[] next = waiting.remove(0);
                        // show runs again, so the next dialog registers its own callback on its
                        // own manager.
                        show((FragmentManager) next[0], (DialogFragment) next[1], (int) next[2]);
                    }
                }
            }
        }, false);
        dialog.show(fragmentManager, dialog.getClass().getSimpleName());
    }
}
