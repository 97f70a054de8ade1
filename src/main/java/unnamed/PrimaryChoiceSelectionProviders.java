/*
 * Static provider methods for the primary choice-selection dialog's view graph. Each one forwards
 * to PrimaryChoiceSelectionViewModule's provider, passing a newly created proxy of the module as
 * the receiver. Together they wire the dialog: a view-delegate binder from the view factory, a
 * view config, an item host from a data injector and an initial state from a saved record. The
 * list adapter is assembled from three parts: an item provider backed by the view model, a binder
 * directory built from a user-row binder, and an event dispatcher.
 */
package unnamed;

import com.twitter.aeromod.onboarding.core.choiceselection.di.retained.PrimaryChoiceSelectionDialogViewObjectGraph;
import com.twitter.app.arch.base.WeaverViewDelegateBinder;

public final class PrimaryChoiceSelectionProviders {
    /**
     * Registered under the key PrimaryChoiceSelection for WeaverViewDelegateBinder, so the
     * delegate binder is found by that key.
     */
    @BindingKey(type = WeaverViewDelegateBinder.class, key = "PrimaryChoiceSelection")
    public static ViewBinder7<?, ?> createViewDelegateBinding(ChoiceSelectionView.Factory builderFactory) {
        return PrimaryChoiceSelectionDialogViewObjectGraph.PrimaryChoiceSelectionViewModule.
                provider.provideViewDelegate(ProxyFactory.createProxy(PrimaryChoiceSelectionDialogViewObjectGraph.PrimaryChoiceSelectionViewModule.class),
                        builderFactory);
    }

    public static AuthSettingsHolder viewConfig() {
        return PrimaryChoiceSelectionDialogViewObjectGraph.PrimaryChoiceSelectionViewModule.
            provider.provideViewConfig(ProxyFactory.createProxy(PrimaryChoiceSelectionDialogViewObjectGraph.PrimaryChoiceSelectionViewModule.class));
    }

    public static ItemHost viewProvider(DataInjector dataProvider) {
        return PrimaryChoiceSelectionDialogViewObjectGraph.PrimaryChoiceSelectionViewModule.
                provider.provideViewProvider(ProxyFactory.createProxy(PrimaryChoiceSelectionDialogViewObjectGraph.PrimaryChoiceSelectionViewModule.class), dataProvider);
    }

    public static InitialStateHolder initialState(SerializableRecord3 state) {
        return PrimaryChoiceSelectionDialogViewObjectGraph.PrimaryChoiceSelectionViewModule.
                provider.provideInitialState(ProxyFactory.createProxy(PrimaryChoiceSelectionDialogViewObjectGraph.PrimaryChoiceSelectionViewModule.class), state);
    }

    public static ItemProvider<ChoiceItem> itemProvider(PrimaryChoiceSelectionViewModel viewModel) {
        return PrimaryChoiceSelectionDialogViewObjectGraph.PrimaryChoiceSelectionViewModule.
                provider.provideItemProvider(ProxyFactory.createProxy(PrimaryChoiceSelectionDialogViewObjectGraph.PrimaryChoiceSelectionViewModule.class), viewModel);
    }

    public static DmSearchAdapterSpec<ChoiceItem> itemBinderDirectory(UserRowBinder adapter) {
        return PrimaryChoiceSelectionDialogViewObjectGraph.PrimaryChoiceSelectionViewModule.
                provider.provideItemBinderDirectory(ProxyFactory.createProxy(PrimaryChoiceSelectionDialogViewObjectGraph.PrimaryChoiceSelectionViewModule.class), adapter);
    }

    /**
     * Takes the results of itemProvider and itemBinderDirectory as inputs, so those two are
     * provided before the adapter is created.
     */
    public static ItemAdapter<ChoiceItem> itemAdapter(ItemProvider<ChoiceItem> itemProvider, DmSearchAdapterSpec<ChoiceItem> itemBinderDirectory, CompletableAction itemEventDispatcher) {
        return PrimaryChoiceSelectionDialogViewObjectGraph.PrimaryChoiceSelectionViewModule.
                provider.createItemAdapter(ProxyFactory.createProxy(PrimaryChoiceSelectionDialogViewObjectGraph.PrimaryChoiceSelectionViewModule.class), itemProvider, itemBinderDirectory, itemEventDispatcher);
    }

}
