/*
 * Binds a settings action for one user. It builds a notification settings request whose flags
 * follow the state helper, queues follow-related requests on the dispatcher, and queues the
 * settings request last. In zero state, a callback that is present also receives an unfollow
 * event.
 */
package unnamed;

import android.content.Context;

import com.twitter.util.user.UserIdentifier;

public class MenuActionHandler2 implements ViewBinder5 {
    private final DatabaseHelper2 repository;
    private final RequestDispatcher eventBus;
    private final UserIdentifier userId;
    private final TwitterUser session;
    private final PromotedTweetInfo tweetData;
    private final ValueSink<SettingsEvent> callback;

    public MenuActionHandler2(DatabaseHelper2 repository, RequestDispatcher eventBus, TwitterUser session, PromotedTweetInfo tweetData, ValueSink<SettingsEvent> callback) {
        this.repository = repository;
        this.eventBus = eventBus;
        this.session = session;
        // The identifier is read once from the given user and is used as the target id in every
        // queued follow-related request.
        this.userId = session.userIdentifier;
        this.tweetData = tweetData;
        this.callback = callback;
    }

    @Override
    public void bind(Context context, Session userSession, ViewStateHelper settings) {
        NotificationSettingsRequest request = new NotificationSettingsRequest(context, userSession.getUserIdentifier(), this.session, tweetData, repository);

        if (settings.isTypeZeroState()) {
            // Only flag 16 stays on; flags 1, 8 and 32 are cleared
            request.setFlag(16, true);
            request.clearFlag(1);
            request.clearFlag(8);
            request.clearFlag(32);
            // The zero-state unfollow is queued here, and the later else-if excludes zero state,
            // so it is queued only once.
            eventBus.enqueue(new UserUnfollowRequest(userSession.getUserIdentifier(), userId.toString()));
            // The callback is optional, and a null callback is skipped.
            if (callback != null) {
                callback.accept(new SettingsEvent.UnfollowEvent(session.userIdentifier));
            }
        } else {
            // Outside zero state, each flag mirrors its state: 1 for type one, 8 for type two and
            // 32 for type three, while 16 is cleared.
            request.setFlag(1, settings.isTypeOneState());
            request.setFlag(8, settings.isTypeTwoState());
            request.setFlag(32, settings.isTypeThreeState());
            request.clearFlag(16);
        }

        // This runs after either branch. Type-three state queues a profile-space request, and any
        // other state outside zero state queues an unfollow request.
        if (settings.isTypeThreeState()) {
            eventBus.enqueue(new UserProfileSpaceRequest(userSession.getUserIdentifier(), userId.toString()));
        } else if (!settings.isTypeZeroState()) {
            eventBus.enqueue(new UserUnfollowRequest(userSession.getUserIdentifier(), userId.toString()));
        }
        // On every path, the settings request is queued after any unfollow or profile-space
        // request.
        eventBus.enqueue(request);
    }
}
