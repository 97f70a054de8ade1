/*
 * Static accessors for values built by BroadcasterProvider.Companion: three relays, a parsed
 * list-argument holder, and a ValueSink and an EventSource for each relay. Every method asks
 * ProxyFactory.createProxy for a BroadcasterProvider receiver. It passes that receiver, plus any
 * argument, straight to one Companion method, so each call requests its own proxy. A relay
 * returned here is the input the matching sink and source providers take.
 */
package unnamed;

public final class BroadcasterProviderAccessors {

    public static ActivityResultRelay getActivityResultRelay() {
        // Backed by defaultEventBroadcaster. Relay types pair with Companion methods by what the
        // code calls, not by name: getEditMenuIntentRelay uses defaultMembershipBroadcaster and
        // getMenuCreateEventRelay uses defaultSearchBroadcaster.
        return BroadcasterProvider.Companion.defaultEventBroadcaster(
                ProxyFactory.createProxy(BroadcasterProvider.class));
    }

    public static EditMenuIntentRelay getEditMenuIntentRelay() {
        return BroadcasterProvider.Companion.defaultMembershipBroadcaster(
                ProxyFactory.createProxy(BroadcasterProvider.class));
    }

    public static MenuCreateEventRelay getMenuCreateEventRelay() {
        return BroadcasterProvider.Companion.defaultSearchBroadcaster(
                ProxyFactory.createProxy(BroadcasterProvider.class));
    }

    public static ListsCrudIntentIds getListsCrudIntentIds(IntentArgs2 args) {
        // The IntentArgs2 is forwarded unchanged to parseListArgs, which builds the returned
        // ListsCrudIntentIds.
        return BroadcasterProvider.Companion.parseListArgs(
                ProxyFactory.createProxy(BroadcasterProvider.class), args);
    }

    /**
     * Each sink and source wraps the relay it is given. ActivityResultRelay goes to eventFlow and
     * eventObservable, MenuCreateEventRelay to the search pair, and EditMenuIntentRelay to the
     * membership pair.
     */
    public static ValueSink<ActivityResult2> provideActivityResultSink(ActivityResultRelay relay) {
        return BroadcasterProvider.Companion.eventFlow(
                ProxyFactory.createProxy(BroadcasterProvider.class), relay);
    }

    public static ValueSink<SealedState6> provideMenuCreateEventSink(MenuCreateEventRelay relay) {
        return BroadcasterProvider.Companion.searchFlow(
                ProxyFactory.createProxy(BroadcasterProvider.class), relay);
    }

    public static ValueSink<ListAction.Outcome> provideListActionOutcomeSink(EditMenuIntentRelay relay) {
        return BroadcasterProvider.Companion.membershipFlow(
                ProxyFactory.createProxy(BroadcasterProvider.class), relay);
    }

    public static EventSource<ActivityResult2> provideActivityResultSource(ActivityResultRelay relay) {
        return BroadcasterProvider.Companion.eventObservable(
                ProxyFactory.createProxy(BroadcasterProvider.class), relay);
    }

    public static EventSource<SealedState6> provideMenuCreateEventSource(MenuCreateEventRelay relay) {
        return BroadcasterProvider.Companion.searchObservable(
                ProxyFactory.createProxy(BroadcasterProvider.class), relay);
    }

    public static EventSource<ListAction.Outcome> provideListActionOutcomeSource(EditMenuIntentRelay relay) {
        return BroadcasterProvider.Companion.membershipObservable(
                ProxyFactory.createProxy(BroadcasterProvider.class), relay);
    }
}
