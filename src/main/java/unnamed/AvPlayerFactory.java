package unnamed;

public final class AvPlayerFactory implements Provider3<ModuleViewBinder> {

    /**
     * Delegates to ViewModule.createModuleViewBinder, then applies ProviderUtils3.nonNull.
     */
    public static ModuleViewBinder provide(androidx.fragment.app.FragmentActivity activity, TimelineItemScribeReporter timelineItemScribeReporter, TextFilter avPlayer, ModuleDependencies fragmentContext) {
        return ProviderUtils3.nonNull(ViewModule.createModuleViewBinder(activity, timelineItemScribeReporter, avPlayer, fragmentContext));
    }
}
