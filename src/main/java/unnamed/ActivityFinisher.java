/*
 * Closes a screen by finishing the activity it was built with; each call to close finishes that
 * same activity.
 */
package unnamed;

import androidx.annotation.NonNull;

/**
 * A {@link ScreenCloser} that finishes the activity.
 */
public final class ActivityFinisher implements ScreenCloser {

    @NonNull
    public final BaseActivity activity;

    public ActivityFinisher(@NonNull ActivityBase activity) {
        this.activity = activity;
    }

    @Override
    public final void close() {
        activity.finish();
    }
}
