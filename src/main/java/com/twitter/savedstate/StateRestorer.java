package com.twitter.savedstate;

import android.os.Bundle;

/**
 * Puts a host's saved state (its {@link SavedStateBase}, kept in the host's saved-instance Bundle)
 * back into the host.
 */
public final class StateRestorer {
    private StateRestorer() {
    }

    /** Restores host from the state kept in savedInstanceState under its key; nothing where none is kept. */
    @SuppressWarnings("unchecked")
    public static <T> void restoreFromBundle(T host, Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            return;
        }
        savedInstanceState.setClassLoader(host.getClass().getClassLoader());
        final SavedStateBase<T> state = savedInstanceState.getParcelable(SavedStateBase.createKey(host));
        if (state != null) {
            state.restoreState(host);
        }
    }
}
