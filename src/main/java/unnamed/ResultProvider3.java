/*
 * Provides an ItemHost built by RoomScheduledSpaceModule from the injector, checked through
 * checkNotNullFromProvides.
 */
package unnamed;

public final class ResultProvider3 implements Factory<ItemHost> {
    public static ItemHost provideResult(DataInjector jobIntentService) {
        return Preconditions.checkNotNullFromProvides(RoomScheduledSpaceModule.provideRoomRepository(jobIntentService));
    }
}
