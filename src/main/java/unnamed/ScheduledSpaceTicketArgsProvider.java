package unnamed;

import com.twitter.rooms.subsystem.api.args.RoomScheduledSpaceTicketFragmentContentViewArgs;

public final class ScheduledSpaceTicketArgsProvider implements Provider3<RoomScheduledSpaceTicketFragmentContentViewArgs> {
    /**
     * The args come from ScheduledSpaceTicketArgsModule and pass through
     * ProviderUtils3.checkNotNull before they are returned.
     */
    public static RoomScheduledSpaceTicketFragmentContentViewArgs provideArgs(IntentArgs2 args) {
        return ProviderUtils3.checkNotNull(ScheduledSpaceTicketArgsModule.provideArgs(args));
    }
}
