package com.twitter.savedstate;

import android.os.Bundle;
import android.os.Parcelable;

/**
 * A host's saved state: a Parcelable kept in the host's saved-instance Bundle under a key made
 * from the host's class, and put back into a host of that class by {@link #restoreState}.
 */
public abstract class SavedStateBase<T> implements Parcelable {

    private String mKey;

    /** The Bundle key under which the state of the given host is kept. */
    public static String createKey(Object host) {
        return "saved_state:" + host.getClass().getName();
    }

    protected final void setKey(String key) {
        mKey = key;
    }

    public final String getKey() {
        return mKey;
    }

    /** Puts the saved values back into the target. */
    public abstract void restoreState(T target);

    /** Keeps this state in the Bundle under its key, for {@link StateRestorer#restoreFromBundle}. */
    public void saveToBundle(Bundle bundle) {
        bundle.putParcelable(mKey, this);
    }
}
