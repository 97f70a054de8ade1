/*
 * Static entry points that expose the audio space view bindings for injection. Each method gets a
 * proxy of RoomAudioSpaceViewObjectGraph.ViewBindings from ProxyFactory.createProxy and passes it,
 * with any arguments, as the receiver of a provider in AudioSpaceViewProviders, returning the
 * result unchanged. The local method names do not match the provider names they call, so follow
 * the call, not the name, when tracing a binding.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import com.twitter.app.arch.base.WeaverViewDelegateBinder;
import com.twitter.rooms.ui.audiospace.di.RoomAudioSpaceViewObjectGraph;

public final class RoomAudioSpaceProviders {
    /**
     * Delegates to provideStubController with no arguments.
     */
    public static ScribeAssociation2 provideScope() {
        return RoomAudioSpaceViewObjectGraph.ViewBindings.AudioSpaceViewProviders.provideStubController(ProxyFactory.createProxy(RoomAudioSpaceViewObjectGraph.ViewBindings.class));
    }

    /**
     * Passes intentBuilder through to provideTweetActionListener.
     */
    public static TweetInlineActionsListener provideParticipant(TweetIntentBuilder intentBuilder) {
        return RoomAudioSpaceViewObjectGraph.ViewBindings.AudioSpaceViewProviders.provideTweetActionListener(ProxyFactory.createProxy(RoomAudioSpaceViewObjectGraph.ViewBindings.class), intentBuilder);
    }

    /**
     * Tagged with WeaverViewDelegateBinder and the key "RoomAudioSpaceFragment"; wraps the given
     * factory through provideDelegateBinder.
     */
    @ViewBinder(value0 = WeaverViewDelegateBinder.class, value1 = "RoomAudioSpaceFragment")
    public static ViewBinder7<?, ?> provideAudioSpaceBinder(AudioSpaceViewDelegate.Factory factory) {
        return RoomAudioSpaceViewObjectGraph.ViewBindings.AudioSpaceViewProviders.provideDelegateBinder(ProxyFactory.createProxy(RoomAudioSpaceViewObjectGraph.ViewBindings.class), factory);
    }

    /**
     * Same pattern as above under the key "RoomEntityReplyButton", through
     * provideEntityDelegateBinder.
     */
    @ViewBinder(value0 = WeaverViewDelegateBinder.class, value1 = "RoomEntityReplyButton")
    public static ViewBinder7<?, ?> provideReplyButtonBinder(EntityReplyButtonViewDelegate.Factory factory) {
        return RoomAudioSpaceViewObjectGraph.ViewBindings.AudioSpaceViewProviders.provideEntityDelegateBinder(ProxyFactory.createProxy(RoomAudioSpaceViewObjectGraph.ViewBindings.class), factory);
    }

    /**
     * This method and the next both return AuthSettingsHolder, from provideFragmentBinding and
     * provideEntityReplyButton respectively.
     */
    public static AuthSettingsHolder provideAudioSpaceController() {
        return RoomAudioSpaceViewObjectGraph.ViewBindings.AudioSpaceViewProviders.provideFragmentBinding(ProxyFactory.createProxy(RoomAudioSpaceViewObjectGraph.ViewBindings.class));
    }

    public static AuthSettingsHolder provideAudioSpaceLogger() {
        return RoomAudioSpaceViewObjectGraph.ViewBindings.AudioSpaceViewProviders.provideEntityReplyButton(ProxyFactory.createProxy(RoomAudioSpaceViewObjectGraph.ViewBindings.class));
    }

    /**
     * Hands the fragment to provideFragmentHost.
     */
    public static PlayerControls2 provideFragmentDelegate(Fragment fragment) {
        return RoomAudioSpaceViewObjectGraph.ViewBindings.AudioSpaceViewProviders.provideFragmentHost(ProxyFactory.createProxy(RoomAudioSpaceViewObjectGraph.ViewBindings.class), fragment);
    }

    /**
     * Forwards the injector to provideScopedFactory.
     */
    public static ItemHost provideRoomController(DataInjector injector) {
        return RoomAudioSpaceViewObjectGraph.ViewBindings.AudioSpaceViewProviders.provideScopedFactory(ProxyFactory.createProxy(RoomAudioSpaceViewObjectGraph.ViewBindings.class), injector);
    }

    /**
     * Delegates to provideDefaultCallback with no arguments.
     */
    public static RoomSettings provideRoomSettings() {
        return RoomAudioSpaceViewObjectGraph.ViewBindings.AudioSpaceViewProviders.provideDefaultCallback(ProxyFactory.createProxy(RoomAudioSpaceViewObjectGraph.ViewBindings.class));
    }

    /**
     * Both inputs go to provideQuoteViewHandler in the same order.
     */
    public static RoomState provideRoomState(TweetInlineActionsListener tweetInlineActionsListener, RoomViewState viewState) {
        return RoomAudioSpaceViewObjectGraph.ViewBindings.AudioSpaceViewProviders.provideQuoteViewHandler(ProxyFactory.createProxy(RoomAudioSpaceViewObjectGraph.ViewBindings.class), tweetInlineActionsListener, viewState);
    }
}
