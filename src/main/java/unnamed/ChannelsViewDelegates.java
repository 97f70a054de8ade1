/*
 * Static factory methods that pass every call on to ChannelsViewObjectGraph.Companion.bindings,
 * each with the class key of ChannelsViewObjectGraph.Companion as its first argument. The
 * annotated methods register view delegates by name: most use the Weaver view-delegate binder, and
 * the empty list stub uses the view-stub binder. The methods without annotations supply the
 * repository, the view model and the screen session from the same bindings.
 */
package unnamed;

import com.twitter.app.arch.base.WeaverViewDelegateBinder;
import com.twitter.app.arch.base.WeaverViewStubDelegateBinder;
import com.twitter.channels.management.di.view.ChannelsViewObjectGraph;

public final class ChannelsViewDelegates {

    /**
     * The annotation name, here ChannelsManagement, is separate from the method name; each
     * delegate is registered under the name string given in its annotation.
     */
    @ViewBinding(binder = WeaverViewDelegateBinder.class, name = "ChannelsManagement")
    public static ViewBinder7<?, ?> createChannelsManagementDelegate(
            ChannelListViewDelegate.Factory bindingsFactory) {
        return ChannelsViewObjectGraph.Companion.bindings
                .createChannelsManagementDelegate(ClassKeys.of(ChannelsViewObjectGraph.Companion.class), bindingsFactory);
    }

    @ViewBinding(binder = WeaverViewDelegateBinder.class, name = "heading")
    public static ViewBinder7<?, ?> createHeadingDelegate(HeadingViewDelegate.Factory bindingsFactory) {
        return ChannelsViewObjectGraph.Companion.bindings
                .createHeadingDelegate(ClassKeys.of(ChannelsViewObjectGraph.Companion.class), bindingsFactory);
    }

    /**
     * This is the only delegate that uses WeaverViewStubDelegateBinder, and the only one that
     * takes no factory argument, so only the class key is passed.
     */
    @ViewBinding(binder = WeaverViewStubDelegateBinder.class, name = "empty_list_stub")
    public static ViewBinder7<?, ?> createEmptyListStubDelegate() {
        return ChannelsViewObjectGraph.Companion.bindings
                .createEmptyListStubDelegate(ClassKeys.of(ChannelsViewObjectGraph.Companion.class));
    }

    @ViewBinding(binder = WeaverViewDelegateBinder.class, name = "twitter_list")
    public static ViewBinder7<?, ?> createTwitterListDelegate(ChannelRowViewDelegate.Factory bindingsFactory) {
        return ChannelsViewObjectGraph.Companion.bindings
                .createTwitterListDelegate(ClassKeys.of(ChannelsViewObjectGraph.Companion.class), bindingsFactory);
    }

    @ViewBinding(binder = WeaverViewDelegateBinder.class, name = "empty_list")
    public static ViewBinder7<?, ?> createEmptyListDelegate(EmptyListViewDelegate.Factory bindingsFactory) {
        return ChannelsViewObjectGraph.Companion.bindings
                .createEmptyListDelegate(ClassKeys.of(ChannelsViewObjectGraph.Companion.class), bindingsFactory);
    }

    /**
     * The bindings method is getChannelsRepository, but callers receive it typed as
     * AuthSettingsHolder.
     */
    public static AuthSettingsHolder provideChannelsRepository() {
        return ChannelsViewObjectGraph.Companion.bindings
                .getChannelsRepository(ClassKeys.of(ChannelsViewObjectGraph.Companion.class));
    }

    /**
     * The data injector is passed through unchanged after the class key.
     */
    public static Composer provideChannelsViewModel(DataInjector dataInjector) {
        return ChannelsViewObjectGraph.Companion.bindings
                .createChannelsViewModel(ClassKeys.of(ChannelsViewObjectGraph.Companion.class), dataInjector);
    }

    /**
     * The four item binders are passed to createChannelsScreenSession in this order, right after
     * the class key. Reordering the parameters here without matching the bindings method would
     * hand each binder to the wrong slot.
     */
    public static DmSearchAdapterSpec<ListDestination> provideChannelsScreenSession(
            HomeViewModelItemBinder viewModelItemBinder,
            TwitterListItemBinder twitterListItemBinder,
            HeadingViewBinder headingViewBinder,
            FooterItemViewBinder footerItemViewBinder) {
        return ChannelsViewObjectGraph.Companion.bindings.createChannelsScreenSession(
                ClassKeys.of(ChannelsViewObjectGraph.Companion.class),
                viewModelItemBinder,
                twitterListItemBinder,
                headingViewBinder,
                footerItemViewBinder);
    }
}
