/*
 * Static providers for the room end screen. Each method creates a fresh proxy of
 * RoomEndScreenViewBindings and passes it, with its own arguments, to the matching provide method
 * on the DEFAULTS ViewProviders. The methods share no state and no call order is required. The
 * directory returned by provideEndScreenPresenter is the type that provideEndScreenBinder takes.
 */
package unnamed;

import com.twitter.app.arch.base.WeaverViewDelegateBinder;
import com.twitter.rooms.ui.utils.endscreen.di.RoomEndScreenViewGraph;
import io.reactivex.subjects.PublishSubject;

/**
 * Static providers backed by the RoomEndScreenViewGraph bindings.
 */
public final class RoomEndScreenProviders {

  /**
   * The BinderKey annotation registers the result under WeaverViewDelegateBinder with the name
   * "RoomEndScreen". The view controller factory passes straight through to
   * provideViewDelegateBinder.
   */
  @BinderKey(binder = WeaverViewDelegateBinder.class, name = "RoomEndScreen")
  public static ViewBinder7<?, ?> createEndScreenDelegate(ViewController2.Factory viewControllerFactory) {
    // Each call creates a new proxy; the proxies are not cached.
    RoomEndScreenViewGraph.RoomEndScreenViewBindings roomEndScreenViewBindings = ProxyFactory.createProxy(RoomEndScreenViewGraph.RoomEndScreenViewBindings.class);
    ViewProviders viewProviders = RoomEndScreenViewGraph.RoomEndScreenViewBindings.DEFAULTS;
    ViewBinder7<?, ?> provideViewDelegateBinder = viewProviders.provideViewDelegateBinder(roomEndScreenViewBindings, viewControllerFactory);
    return provideViewDelegateBinder;
  }

  /**
   * Returns the holder from provideViewModelConfig, which takes only the proxy.
   */
  public static AuthSettingsHolder provideEndScreenNavigator() {
    RoomEndScreenViewGraph.RoomEndScreenViewBindings roomEndScreenViewBindings = ProxyFactory.createProxy(RoomEndScreenViewGraph.RoomEndScreenViewBindings.class);
    ViewProviders viewProviders = RoomEndScreenViewGraph.RoomEndScreenViewBindings.DEFAULTS;
    AuthSettingsHolder provideViewModelConfig = viewProviders.provideViewModelConfig(roomEndScreenViewBindings);
    return provideViewModelConfig;
  }

  /**
   * Passes the data injector to provideFactoryScope and returns the item host it builds.
   */
  public static ItemHost provideEndScreenRouter(DataInjector injector) {
    RoomEndScreenViewGraph.RoomEndScreenViewBindings roomEndScreenViewBindings = ProxyFactory.createProxy(RoomEndScreenViewGraph.RoomEndScreenViewBindings.class);
    ViewProviders viewProviders = RoomEndScreenViewGraph.RoomEndScreenViewBindings.DEFAULTS;
    ItemHost provideFactoryScope = viewProviders.provideFactoryScope(roomEndScreenViewBindings, injector);
    return provideFactoryScope;
  }

  /**
   * Passes the speaker, topic header and tombstone adapters, in that order, to
   * provideItemDirectory, which builds the adapter directory for SpeakerState items.
   */
  public static DmSearchAdapterSpec<SpeakerState> provideEndScreenPresenter(SpeakerUserAdapter speakerAdapter,
                                                                            TopicHeaderAdapter topicHeaderAdapter,
                                                                            TombstoneAdapter tombstoneAdapter) {
    RoomEndScreenViewGraph.RoomEndScreenViewBindings roomEndScreenViewBindings = ProxyFactory.createProxy(RoomEndScreenViewGraph.RoomEndScreenViewBindings.class);
    ViewProviders viewProviders = RoomEndScreenViewGraph.RoomEndScreenViewBindings.DEFAULTS;
    DmSearchAdapterSpec<SpeakerState> provideItemDirectory = viewProviders.provideItemDirectory(roomEndScreenViewBindings,
        speakerAdapter,
        topicHeaderAdapter,
        tombstoneAdapter);
    return provideItemDirectory;
  }

  /**
   * Builds the collection adapter from the view data, an adapter directory such as the one
   * provideEndScreenPresenter returns, and the destroy notifier.
   */
  public static ItemAdapter<SpeakerState> provideEndScreenBinder(QlCollectionHolder viewData,
                                                                 DmSearchAdapterSpec<SpeakerState> directory,
                                                                 CompletableAction destroyNotifier) {
    RoomEndScreenViewGraph.RoomEndScreenViewBindings roomEndScreenViewBindings = ProxyFactory.createProxy(RoomEndScreenViewGraph.RoomEndScreenViewBindings.class);
    ViewProviders viewProviders = RoomEndScreenViewGraph.RoomEndScreenViewBindings.DEFAULTS;
    ItemAdapter<SpeakerState> collectionAdapter = viewProviders.provideCollectionAdapter(roomEndScreenViewBindings,
        viewData,
        directory,
        destroyNotifier);
    return collectionAdapter;
  }

  /**
   * Returns the publish subject from provideSubject. Whether each call gets a new subject depends
   * on DEFAULTS.
   */
  public static PublishSubject<ConfirmAction> provideEndScreenState() {
    RoomEndScreenViewGraph.RoomEndScreenViewBindings roomEndScreenViewBindings = ProxyFactory.createProxy(
        RoomEndScreenViewGraph.RoomEndScreenViewBindings.class);
    ViewProviders viewProviders = RoomEndScreenViewGraph.RoomEndScreenViewBindings.DEFAULTS;
    PublishSubject<ConfirmAction> provideSubject = viewProviders.provideSubject(roomEndScreenViewBindings);
    return provideSubject;
  }
}
