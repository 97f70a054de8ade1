/*
 * Builds a PlaybackImpl for a fragment. It takes the host context and host lifecycle from the
 * fragment and the shared RequestDispatcher instance, passes the other arguments through
 * unchanged, and fixes both boolean arguments to false.
 */
package unnamed;

import com.twitter.util.user.UserIdentifier;

public final class PlaybackFactory {
    public static ClickListenerProvider create(DmDatabaseWriter dmDatabaseWriter, UserIdentifier userIdentifier, BoundedQueue boundedQueue, ViewNavigator<?> navigator, BaseFragment baseFragment, LifecycleEvents lifecycleEvents, ScribeAssociation2 scribeAssociation) {
        return new PlaybackImpl(
                baseFragment.getHostContext(),
                baseFragment.getHostLifecycle(),
                lifecycleEvents,
                RequestDispatcher.getInstance(),
                userIdentifier,
                boundedQueue,
                navigator,
                scribeAssociation, false, false, dmDatabaseWriter);
    }
}
