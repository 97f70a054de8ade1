package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

/**
 * Wraps and exposes the {@link Bundle} of arguments for an activity or fragment's {@link Intent}
 */
public class IntentArgs2 {

    /** Instance backed by an empty intent. */
    public static final IntentArgs2 EMPTY = new IntentArgs2(new Intent());

    public final Intent intent;
    /**
     * Never null: a missing bundle becomes an empty one, so callers need no null check.
     */
    public final Bundle extras;

    public IntentArgs2(final Activity activity) {
        this(activity.getIntent());
    }

    public IntentArgs2(final Intent i) {
        this.intent = i;
        this.extras = nonNullBundle(i.getExtras());
    }

    public IntentArgs2(final Fragment fragment) {
        // Intent and extras come from two separate calls here, not both from the intent.
        this.intent = Preconditions2.checkNotNull(fragment.getActivity()).getIntent();
        this.extras = nonNullBundle(fragment.getArguments());
    }

    private static Bundle nonNullBundle(final Bundle bundle) {
        return bundle == null ? new Bundle() : bundle;
    }
}
