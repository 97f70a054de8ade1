/*
 * Wraps a required, non-null activity and offers typed views of it. getFragmentActivity casts
 * without checking and throws ClassCastException for a plain activity, so isFragmentActivity
 * guards that call.
 */
package unnamed;

import android.app.Activity;
import java.util.Objects;

public class ActivityOrFragmentHolder {

    private final Object value;

    public ActivityOrFragmentHolder(Activity activity) {
        Objects.requireNonNull(activity, "Activity must not be null");
        value = activity;
    }

    public final Activity getActivity() {
        return (Activity) value;
    }

    public final androidx.fragment.app.FragmentActivity getFragmentActivity() {
        return (androidx.fragment.app.FragmentActivity) value;
    }

    public final boolean isActivity() {
        return value instanceof Activity;
    }

    public final boolean isFragmentActivity() {
        return value instanceof androidx.fragment.app.FragmentActivity;
    }
}
