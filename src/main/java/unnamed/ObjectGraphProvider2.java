/*
 * Provides the settings view binder by delegating to SettingsViewModule.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class ObjectGraphProvider2 implements Provider3<ViewBinder7<?, ?>> {

    public static ViewBinder7<?, ?> provide(HostActivity hostActivity, PlayerControls2 playerControls, CompletableAction objectGraphEvaluatorCache) {
        // checkNotNullFromProvides rejects a null from the module, so this provider never returns
        // null.
        return Preconditions.checkNotNullFromProvides(SettingsViewModule.provideView(hostActivity, playerControls, objectGraphEvaluatorCache));
    }
}
