/*
 * Static entry points that look up the ActivityModuleBindings instance through ObjectGraphs and
 * pass it, with the caller's arguments, to that interface's Defaults implementations.
 */
package unnamed;

import android.app.Activity;

import com.twitter.app.arch.base.WeaverViewDelegateBinder;

public final class ActivityModule {
    public static androidx.appcompat.app.AppCompatDelegate provideAppCompatDelegate(
            Activity activity) {
        return ActivityModuleBindings.Defaults.provideAppCompatDelegate(ObjectGraphs.get(ActivityModuleBindings.class), activity);
    }

    @BinderKey(value0 = WeaverViewDelegateBinder.class, value1 = "AboutModule")
    public static ViewBinder7<?, ?> provideAboutModule(
            AboutView view, io.reactivex.Observable<ShareChannel> shareChannels) {
        // Each call looks the bindings up again through ObjectGraphs; nothing is cached in this
        // class.
        return ActivityModuleBindings.Defaults.provideAboutModule(ObjectGraphs.get(ActivityModuleBindings.class), view, shareChannels);
    }
}
