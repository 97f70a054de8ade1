/*
 * Static provider for a module view binder. A null result from the view module throws
 * NullPointerException here rather than being injected.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class AvPlayerFactory implements Provider3<ModuleViewBinder> {

    /**
     * Delegates to ViewModule.createModuleViewBinder, then applies Preconditions.checkNotNull.
     */
    public static ModuleViewBinder provide(androidx.fragment.app.FragmentActivity activity, TimelineItemScribeReporter timelineItemScribeReporter, TextFilter avPlayer, ModuleDependencies fragmentContext) {
        return Preconditions.checkNotNull(ViewModule.createModuleViewBinder(activity, timelineItemScribeReporter, avPlayer, fragmentContext));
    }
}
