/*
 * Wraps an Intent that carries an inbox filter state under the "filter_state" extra. create stores
 * the state in a new Intent, and getFilterState reads it back.
 */
package unnamed;

import android.content.Intent;
import androidx.annotation.NonNull;

/**
 * The args for the DM request activity.
 */
public final class DmRequestArgs extends IntentArgs {

    /**
     * Private, so the shown way to get an instance is create, which always sets the extra.
     */
    private DmRequestArgs(@NonNull Intent intent) {
        super(intent);
    }

    @NonNull
    public static DmRequestArgs create(@NonNull InboxFilterState inboxFilterState) {
        DmRequestArgs args = new DmRequestArgs(new Intent());
        args.mIntent.putExtra("filter_state", inboxFilterState);
        return args;
    }

    @NonNull
    public final InboxFilterState getFilterState() {
        InboxFilterState filterState =
                (InboxFilterState) mIntent.getSerializableExtra("filter_state");
        // A missing extra throws IllegalStateException instead of returning null, so callers
        // always get a non-null state.
        if (filterState == null) {
            throw new IllegalStateException("DMRequestActivityArgs was created without InboxFilterState");
        }
        return filterState;
    }

}
