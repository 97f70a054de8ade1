/*
 * Registers itself with a SavedStateHandler and routes save and restore to an optional delegate.
 * Restored state is also kept in the state field, where it stays available after a later delegate
 * is attached.
 */
package unnamed;

import android.os.Parcelable;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class StateSaver implements StateSaveable {
    @Nullable
    public ParcelableState state;
    @Nullable
    public StateSaveable<ParcelableState> delegate;

    public StateSaver(@NonNull final SavedStateHandler savedStateHandler) {
        Intrinsics.checkNotNullParameter((Object)savedStateHandler, "savedStateHandler");
        savedStateHandler.register(this);
    }

    @Override
    public final void restoreState(final Parcelable parcelable) {
        final ParcelableState state = (ParcelableState)parcelable;
        final StateSaveable<ParcelableState> delegate = this.delegate;
        // Without a delegate, restore only records the state.
        if (delegate != null) {
            delegate.restoreState(state);
        }
        // Kept even when a delegate has already received it.
        this.state = state;
    }

    @Override
    public final Parcelable saveState() {
        final StateSaveable<ParcelableState> delegate = this.delegate;
        ParcelableState state;
        if (delegate != null) {
            state = (ParcelableState)delegate.saveState();
        }
        else {
            // With no delegate, nothing is saved and null is returned.
            state = null;
        }
        return state;
    }
}
