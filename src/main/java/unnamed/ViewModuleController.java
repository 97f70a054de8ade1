/*
 * Holds a view module's tracking setup: the module, its analytics helper and a type code. Screen
 * name and current user start empty and logged out, and tracking starts off. Work tied to this
 * controller is released when the given completable fires.
 */
package unnamed;

import com.twitter.util.user.UserIdentifier;
import androidx.annotation.NonNull;

public final class ViewModuleController {

    @NonNull
    public final ViewModule viewModule;

    @NonNull
    public final AnalyticsHelper analyticsHelper;

    @NonNull
    public final int type;

    @NonNull
    public String screenName;

    @NonNull
    public UserIdentifier currentUser;

    @NonNull
    public final q42<ViewEvent> events;

    public boolean isTracking;

    public ViewModuleController(@NonNull ViewModule viewModule, @NonNull AnalyticsHelper analyticsHelper, @NonNull int type, @NonNull ReleaseCompletable releaseCompletable) {
        this.viewModule = viewModule;
        this.analyticsHelper = analyticsHelper;
        this.type = type;
        // Starts as the empty name and the logged-out user until updated.
        screenName = "";
        currentUser = UserIdentifier.LOGGED_OUT;
        this.events = new q42<>();

        ao6 disposables = new ao6();

        // Disposal of the new container is tied to the release completable, so it ends when that
        // completable fires.
        releaseCompletable.subscribe(new DisposeAction(disposables, 1));
    }
}
