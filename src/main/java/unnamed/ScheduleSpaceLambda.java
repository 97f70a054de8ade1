/*
 * Turns a login result into a single task. A login error becomes a failed task. Otherwise it
 * clears the scheduler's pending request and wraps a session single with a session check. It then
 * maps that value through a schedule request function built from the stored space's fields. That
 * function is wrapped in FunctionWrapper type 21, so its result must be a String.
 */
package unnamed;

import com.twitter.periscope.auth.PeriscopeException;
import com.twitter.rooms.manager.RoomScheduleSpaceDelegate;
import com.twitter.rooms.subsystem.api.models.ScheduledSpace;

import java.util.Set;

import tv.periscope.model.NarrowcastSpaceType;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class ScheduleSpaceLambda extends Lambda implements Function1 {
    public final RoomScheduleSpaceDelegate delegate;
    public final ScheduledSpace space;

    public ScheduleSpaceLambda(RoomScheduleSpaceDelegate roomScheduleSpaceDelegate, ScheduledSpace scheduledSpace) {
        super(1);
        this.delegate = roomScheduleSpaceDelegate;
        this.space = scheduledSpace;
    }

    @Override // unnamed.OneArgFunction
    public final Object invoke(Object o) {
        SingleTask result;
        com.twitter.periscope.auth.PeriscopeLogin.Result results = (com.twitter.periscope.auth.PeriscopeLogin.Result) o;
        Intrinsics.checkNotNullParameter(results, "results");
        PeriscopeException error = results.error;
        // An error returns a failed task at once, without touching the scheduler.
        if (error != null) {
            result = SingleTask.error(error);
        } else {
            SpaceScheduler scheduler = this.delegate.scheduler;
            ScheduledSpace scheduledSpace = this.space;
            // The space's fields are read here and captured by the request function, so the task
            // uses the values read during this call.
            String description = scheduledSpace.getDescription();
            long timeInMs = scheduledSpace.getTimeInMs();
            Set<String> topicIds = scheduledSpace.getTopicIds();
            boolean isSpaceRecording = scheduledSpace.isSpaceRecording();
            boolean isSpaceClippable = scheduledSpace.isSpaceClippable();
            NarrowcastSpaceType narrowCastSpaceType = scheduledSpace.getNarrowCastSpaceType();
            String communityId = scheduledSpace.getCommunityId();
            scheduler.getClass();
            // These checks run before any scheduler state changes, so a null description, topic
            // set or space type leaves the pending request as it was.
            Intrinsics.checkNotNullParameter(description, "description");
            Intrinsics.checkNotNullParameter(topicIds, "topicIds");
            Intrinsics.checkNotNullParameter(narrowCastSpaceType, "narrowCastSpaceType");
            // Cleared before the new task is built, which replaces any earlier pending request
            // with the empty value.
            scheduler.pendingRequest = (NullableOptional<SpaceScheduler.Request>) NullableOptional.EMPTY;
            // If the request function returns anything other than a String, the type 21 cast
            // throws ClassCastException when the mapping runs.
            result = new MappedSingleTask(SessionSingles.create(scheduler.session, false, 3), new FunctionAdapter(18, new ScheduleSessionCheck(scheduler))).map(new FunctionWrapper(21, new ScheduleSpaceRequest(scheduler, timeInMs, description, topicIds, isSpaceRecording, isSpaceClippable, narrowCastSpaceType, communityId)));
        }
        return result;
    }
}
