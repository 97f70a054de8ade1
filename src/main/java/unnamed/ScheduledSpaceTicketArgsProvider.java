package unnamed;

import com.twitter.rooms.subsystem.api.args.RoomScheduledSpaceTicketFragmentContentViewArgs;
import dagger.internal.Preconditions;

public final class ScheduledSpaceTicketArgsProvider implements Provider3<RoomScheduledSpaceTicketFragmentContentViewArgs> {
    /**
     * The args come from ScheduledSpaceTicketArgsModule and pass through
     * Preconditions.checkNotNull before they are returned.
     */
    public static RoomScheduledSpaceTicketFragmentContentViewArgs provideArgs(IntentArgs2 args) {
        return Preconditions.checkNotNull(ScheduledSpaceTicketArgsModule.provideArgs(args));
    }
}
