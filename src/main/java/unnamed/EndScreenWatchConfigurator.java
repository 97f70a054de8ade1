/*
 * Configures a state watcher for the room end screen. Each group of state properties is paired
 * with an update object built around the same view delegate, which covers title, host, listener
 * count, replay, share, follow, topics and error message.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class EndScreenWatchConfigurator extends Lambda implements Function1 {
    /**
     * The one view delegate that every update object registered in invoke receives.
     */
    public final com.twitter.rooms.ui.utils.endscreen.EndScreenViewDelegate controller;

    public EndScreenWatchConfigurator(com.twitter.rooms.ui.utils.endscreen.EndScreenViewDelegate controller) {
        super(1);
        this.controller = controller;
    }

    @Override
    public final Object invoke(Object obj) {
        StateWatcher.Builder builder = (StateWatcher.Builder) obj;
        Intrinsics.checkNotNullParameter(builder, "$this$watch");
        com.twitter.rooms.ui.utils.endscreen.EndScreenViewDelegate controller = this.controller;
        // Each onChange call registers the listed properties together with one update object.
        builder.onChange(new StateProperty[]{RoomTitleProperty.INSTANCE}, new RoomTitleUpdate(controller));
        builder.onChange(new StateProperty[]{HostInfoProperty.INSTANCE}, new HostInfoUpdate(controller));
        builder.onChange(new StateProperty[]{ListenerCountProperty.INSTANCE}, new ListenerCountUpdate(controller));
        // The three replay properties share a single ReplayUpdate, so they are registered as one
        // group rather than one at a time.
        builder.onChange(new StateProperty[]{ReplayAvailableProperty.INSTANCE, ReplayDurationProperty.INSTANCE, ReplayUrlProperty.INSTANCE}, new ReplayUpdate(controller));
        builder.onChange(new StateProperty[]{ShareVisibleProperty.INSTANCE}, new ShareUpdate(controller));
        // The follow state and follow loading properties form one group, as the topics list and
        // its expanded flag do below.
        builder.onChange(new StateProperty[]{FollowStateProperty.INSTANCE, FollowLoadingProperty.INSTANCE}, new FollowUpdate(controller));
        builder.onChange(new StateProperty[]{TopicsProperty.INSTANCE, TopicsExpandedProperty.INSTANCE}, new TopicsUpdate(controller));
        builder.onChange(new StateProperty[]{ErrorMessageProperty.INSTANCE}, new ErrorMessageUpdate(controller));
        // Function1 needs a return value, so the shared unit instance is returned.
        return UnitResult.INSTANCE;
    }
}
