/*
 * Stand-in for androidx.viewbinding (the build tools' view-binding runtime, not on Maven Central):
 * the one interface that generated binding classes implement.
 */
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
