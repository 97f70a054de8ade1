/*
 * Menu contributor that sets the navigation title from a string resource and the subtitle to the
 * formatted username.
 */
package unnamed;

import android.app.Activity;
import android.view.Menu;
import androidx.annotation.NonNull;

/**
 * A {@link MenuContributor} that sets the navigation title and shows the current user's handle.
 */
public final class UserInfoMenuContributor implements MenuContributor {

    @NonNull
    public final Activity activity;
    @NonNull
    public final UserInfo userInfo;

    public UserInfoMenuContributor(@NonNull Activity activity, @NonNull UserInfo userInfo) {
        this.activity = activity;
        this.userInfo = userInfo;
    }

    @Override
    public final int getPriority(@NonNull Callback navComponent) {
        // The priority is a fixed 2, whatever component asks.
        return 2;
    }

    @Override
    public final boolean onPrepareMenu(@NonNull Callback navComponent, @NonNull Menu menu) {
        navComponent.setTitle(activity.getString(2131957899));
        // The username is read again on each prepare, so a changed user shows the next time the
        // menu is prepared.
        navComponent.setSubtitle(TextUtil.formatHandle(userInfo.getUsername()));
        // Returning true reports that the menu was prepared.
        return true;
    }
}
