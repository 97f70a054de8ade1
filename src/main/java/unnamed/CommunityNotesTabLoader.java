/*
 * Creating a loader can start a request for the pinned tab. It does so only when the
 * "birdwatch_fetch_pinned_tab_enabled" switch is on for the user (default false) and
 * CommunityNotesTabs reports it is not yet loaded. Success goes to a PinnedTabResponseHandler
 * built with this loader, and errors go to PinnedTabErrorHandler.
 */
package unnamed;

import com.twitter.util.user.UserIdentifier;
import androidx.annotation.NonNull;
import kotlin.jvm.internal.Intrinsics;

/**
 * Triggers network request to fetch community notes tab
 */
public final class CommunityNotesTabLoader {

    @NonNull
    public final CommunityNotesTabRepository notesTabRepository;

    public CommunityNotesTabLoader(
            @NonNull HttpRequestController httpRequestController,
            @NonNull UserIdentifier userIdentifier,
            @NonNull CommunityNotesTabRepository communityNotesTabRepository
    ) {
        Intrinsics.checkNotNullParameter(httpRequestController, "httpRequestController");
        Intrinsics.checkNotNullParameter(userIdentifier, "userIdentifier");
        Intrinsics.checkNotNullParameter(communityNotesTabRepository, "communityNotesTabRepository");
        // Assigned before the request is submitted, so it is set by the time the response handler,
        // which holds this loader, can run.
        this.notesTabRepository = communityNotesTabRepository;
        // With the switch off or the tabs already loaded, construction does nothing beyond storing
        // the repository.
        if (FeatureSwitches.forUser(userIdentifier).getBoolean("birdwatch_fetch_pinned_tab_enabled", false) && !CommunityNotesTabs.Companion.isLoaded(CommunityNotesTabs.Companion)) {
            oaq request = httpRequestController.submit(new FetchPinnedTabRequest(userIdentifier));
            PinnedTabResponseHandler callback = new PinnedTabResponseHandler(this);
            request.p(new LambdaConsumer(3, callback), new CallbackConsumer(4, PinnedTabErrorHandler.INSTANCE));
        }
    }
}
