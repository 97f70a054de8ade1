package unnamed;

import dagger.internal.Preconditions;

public final class EventBusProvider implements Provider3<EventBus> {

    /**
     * Creates the bus from appConfig and returns it through Preconditions.checkNotNull.
     */
    public static EventBus provide(AppConfig2 appConfig) {
        return Preconditions.checkNotNull(EventBusFactory.create(appConfig));
    }
}
