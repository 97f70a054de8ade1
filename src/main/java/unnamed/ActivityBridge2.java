/*
 * Contract for an Activity, its view delegate, a session callback, and per-user messages.
 */
package unnamed;

import android.app.Activity;

import com.twitter.util.user.UserIdentifier;

public interface ActivityBridge2 {
    Activity getActivity();

    ActivityViewDelegate getViewDelegate();

    void setCallback(Session session);

    void showMessage(UserIdentifier userIdentifier, String message);
}
