/*
 * Static provider methods, each passing its arguments straight to DataModuleProviders. They supply
 * an event broadcaster, a network-country gate, and TaskStage builders that combine, merge, map or
 * wrap stages.
 */
package unnamed;

public final class DataModule {

    public static EventBroadcaster<BroadcastEvent2> provideSource() {
        return DataModuleProviders.eventBroadcaster();
    }

    public static NetworkCountryGate provideItemFactory(DataModuleSources twitterDataModuleSources,
            ConnectivityChangeSubscriber networkCountryGate) {
        return DataModuleProviders.networkCountryGate(twitterDataModuleSources, networkCountryGate);
    }

    /**
     * Both arguments are forwarded in the same order; provideMerger differs only in calling merge
     * instead of combine.
     */
    public static TaskStage provideCombiner(TaskStage.Leaf timelineLeaf, TaskStage leaf) {
        return DataModuleProviders.combine(timelineLeaf, leaf);
    }

    public static TaskStage provideMerger(TaskStage.Leaf timelineLeaf, TaskStage leaf) {
        return DataModuleProviders.merge(timelineLeaf, leaf);
    }

    public static TaskStage provideMapper(TaskStage output) {
        return DataModuleProviders.map(output);
    }

    public static TaskStage provideEmpty(TaskStage.Leaf converter) {
        return DataModuleProviders.empty(converter);
    }
}
