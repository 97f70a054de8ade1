/*
 * Lifecycle event value that carries the Activity that was resumed; a null activity is rejected at
 * construction. Equality and the hash code depend only on that activity, so two events for the
 * same activity compare equal.
 */
package unnamed;

import android.app.Activity;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import kotlin.jvm.internal.Intrinsics;

public final class OnActivityResumed extends LifecycleEvent {

    @NonNull
    public final Activity activity;

    public OnActivityResumed(@NonNull Activity activity) {
        super();
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.activity = activity;
    }

    @Override
    public final boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OnActivityResumed)) {
            return false;
        }
        OnActivityResumed onActivityResumed = (OnActivityResumed) obj;
        // Intrinsics.areEqual falls back to the activity's own equals, so the result follows
        // Activity equality.
        if (!Intrinsics.areEqual(this.activity, onActivityResumed.activity)) {
            return false;
        }
        return true;
    }

    @Override
    @NonNull
    public final Activity getActivity() {
        return this.activity;
    }

    @Override
    public final int hashCode() {
        return this.activity.hashCode();
    }

    @Override
    @NonNull
    public final String toString() {
        // For an activity whose toString is "A", this yields "OnActivityResumed(activity=A)".
        return "OnActivityResumed(activity=" + this.activity + ")";
    }
}
