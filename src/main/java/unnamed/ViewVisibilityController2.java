/*
 * Finds the anchor view once from the activity at construction; accept and decline pass it to
 * TextUtils2.setState with state 4 or 5.
 */
package unnamed;

import android.view.View;

public class ViewVisibilityController2 implements StateCallbacks {
    private final View anchorView;

    public ViewVisibilityController2(androidx.fragment.app.FragmentActivity activity) {
        anchorView = activity.findViewById(AndroidIds.anchor);
    }

    @Override
    public void onAccept() {
        TextUtils2.setState(anchorView, 4);
    }

    @Override
    public void onDecline() {
        TextUtils2.setState(anchorView, 5);
    }
}
