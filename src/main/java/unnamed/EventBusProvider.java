package unnamed;

public final class EventBusProvider implements Provider3<EventBus> {

    /**
     * Creates the bus from appConfig and returns it through ProviderUtils3.wrap.
     */
    public static EventBus provide(AppConfig2 appConfig) {
        return ProviderUtils3.wrap(EventBusFactory.create(appConfig));
    }
}
