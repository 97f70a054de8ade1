/*
 * Static providers for the request inbox view. Every method gets a proxy of
 * RequestInboxViewObjectGraph.Providers from ProxyFactory.createProxy and passes it, with its own
 * arguments, to a method on the Providers companion, returning the result unchanged. No proxy is
 * stored, so each call asks ProxyFactory again.
 */
package unnamed;

import android.content.res.Resources;

import com.twitter.app.arch.base.WeaverViewDelegateBinder;
import com.twitter.app.dm.request.inbox.di.view.RequestInboxViewObjectGraph;

public final class RequestInboxViewProviders {
  public static Resources provideResources(final androidx.fragment.app.FragmentActivity host) {
    return RequestInboxViewObjectGraph.Providers.Companion.getResources(ProxyFactory.createProxy(RequestInboxViewObjectGraph.Providers.class), host);
  }

  /**
   * The annotation binds this delegate under the name RequestInbox with WeaverViewDelegateBinder.
   */
  @ViewDelegateBinding(binder = WeaverViewDelegateBinder.class, name = "RequestInbox")
  public static ViewBinder7<?, ?> provideViewDelegate(final DmRequestsInboxViewDelegate.Factory factory) {
    return RequestInboxViewObjectGraph.Providers.Companion.createViewDelegate(ProxyFactory.createProxy(RequestInboxViewObjectGraph.Providers.class), factory);
  }

  /**
   * Returns the AuthSettingsHolder built by createViewConfig.
   */
  public static AuthSettingsHolder provideRequestInboxEvents() {
    return RequestInboxViewObjectGraph.Providers.Companion.createViewConfig(ProxyFactory.createProxy(RequestInboxViewObjectGraph.Providers.class));
  }

  /**
   * Returns the ItemHost that createViewModel builds from the data injector.
   */
  public static ItemHost provideRequestInboxPresenter(final DataInjector dataInjector) {
    return RequestInboxViewObjectGraph.Providers.Companion.createViewModel(ProxyFactory.createProxy(RequestInboxViewObjectGraph.Providers.class), dataInjector);
  }

  /**
   * Wraps an existing paged list through asItemProvider; provideRequestInboxSubject creates such a
   * list through createItemProvider.
   */
  public static ItemProviderSource<InboxItems.Entry> provideRequestInboxObservable(final PagedList<InboxItems.Entry> pagedList) {
    return RequestInboxViewObjectGraph.Providers.Companion.asItemProvider(ProxyFactory.createProxy(RequestInboxViewObjectGraph.Providers.class), pagedList);
  }

  public static PagedList<InboxItems.Entry> provideRequestInboxSubject() {
    return RequestInboxViewObjectGraph.Providers.Companion.createItemProvider(ProxyFactory.createProxy(RequestInboxViewObjectGraph.Providers.class));
  }

  /**
   * All five collaborators reach createAdapter in the order received.
   */
  public static DmSearchAdapterSpec<InboxItems.Entry> provideRequestInboxStore(final InboxDataSource inboxDataSource, final RequestsPivotBinder requestsPivotBinder, final InboxEventLog inboxEventLog, final InboxSchedulers inboxSchedulers, final InboxOptions inboxOptions) {
    return RequestInboxViewObjectGraph.Providers.Companion.createAdapter(ProxyFactory.createProxy(RequestInboxViewObjectGraph.Providers.class), inboxDataSource, requestsPivotBinder, inboxEventLog, inboxSchedulers, inboxOptions);
  }
}
