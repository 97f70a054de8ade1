/*
 * Static factory methods that each create a proxy of BroadcastFullscreenDelegates through
 * ProxyFactory and hand it, with the caller's arguments, to the matching DefaultImpls helper,
 * returning that helper's result unchanged. No state is kept between calls, and every call makes a
 * fresh proxy.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import com.twitter.aeromod.av.video.BroadcastFullscreenContentViewArgs;
import com.twitter.util.user.UserIdentifier;
import javax.inject.Provider;

public final class BroadcastProviders {

    /**
     * Builds the watch source for the viewer's user identifier.
     */
    public static PeriscopeScribeHelper<? extends JsonObjectWriter> provideBroadcastSource(UserIdentifier viewerContext) {
        return BroadcastFullscreenDelegates.DefaultImpls.createWatchSource(ProxyFactory.createProxy(BroadcastFullscreenDelegates.class), viewerContext);

    }

    /**
     * Builds the navigation key for the given activity; the local variables only carry the
     * helper's result through to the return.
     */
    public static DestinationKey provideActivityHost(Activity activity) {
        DestinationKey destinationKey;
        DestinationKey hostActivity = BroadcastFullscreenDelegates.DefaultImpls.createActivityNavigation(ProxyFactory.createProxy(BroadcastFullscreenDelegates.class), activity);
        destinationKey = hostActivity;
        return destinationKey;
    }

    /**
     * Derives the event location from the fullscreen content arguments and the scribe association.
     */
    public static EventLocation provideContentView(BroadcastFullscreenContentViewArgs args, ScribeAssociation2 association) {
        return BroadcastFullscreenDelegates.DefaultImpls.createEventLocation(ProxyFactory.createProxy(BroadcastFullscreenDelegates.class), args, association);
    }

    /**
     * Passes every collaborator, including the fragment provider and the activity lifecycle
     * observer, to bindFullscreenChrome in the same order it receives them; the helper decides how
     * they are wired together.
     */
    public static FullscreenChrome provideFullscreenGraph(Intent intent,
                                              ViewLifecycle2 lifecycle,
                                              SurfaceController presentable,
                                              Navigator<?> navigator,
                                              com.twitter.aeromod.liveevent.dock.LiveEventVideoDockingController controller,
                                              VideoCarouselItemFactory videoCarouselItemFactory,
                                              ResultSink activityFinisher,
                                              BroadcastFullscreenContentViewArgs args,
                                              EventLocation frm,
                                              Provider<BroadcastFullscreenFragment> fragmentProvider, ActivityLifecycleObserver activityLifecycle) {
        return BroadcastFullscreenDelegates.DefaultImpls.bindFullscreenChrome(ProxyFactory.createProxy(BroadcastFullscreenDelegates.class), intent, lifecycle, presentable, navigator, controller, videoCarouselItemFactory, activityFinisher, args, frm, fragmentProvider, activityLifecycle);
    }
}
