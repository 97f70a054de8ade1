/*
 * Static providers for the spaces object graph. Each method creates a ProxyFactory proxy of
 * SpacesObjectGraph.SpacesBindings and forwards it, with its own arguments, to the same-named
 * method on that interface's providers object, then returns the result unchanged. The methods
 * share no state here, and whether repeated calls return the same instance depends on the
 * providers object.
 */
package unnamed;

import io.reactivex.subjects.PublishSubject;
import io.reactivex.ObservableSource;
import javax.inject.Provider;

public final class SharedGraphProviders {
    /**
     * Both store methods return the same type but call different provider methods, so their
     * subjects need not be the same.
     */
    public static PublishSubject<ViewBase> provideSpaceStoreA() {
        return SpacesObjectGraph.SpacesBindings.providers.provideSpaceStoreA(ProxyFactory.createProxy(SpacesObjectGraph.SpacesBindings.class));
    }

    public static PublishSubject<ViewBase> provideSpaceStoreB() {
        return SpacesObjectGraph.SpacesBindings.providers.provideSpaceStoreB(ProxyFactory.createProxy(SpacesObjectGraph.SpacesBindings.class));
    }

    public static PublishSubject<TooltipName> provideSpaceTimer() {
        return SpacesObjectGraph.SpacesBindings.providers.provideSpaceTimer(ProxyFactory.createProxy(SpacesObjectGraph.SpacesBindings.class));
    }

    /**
     * Returns Object, so callers must cast the action to its concrete type.
     */
    public static Object provideSpaceAction(SpaceActionConfig actionConfig) {
        return SpacesObjectGraph.SpacesBindings.providers.provideSpaceAction(ProxyFactory.createProxy(SpacesObjectGraph.SpacesBindings.class), actionConfig);
    }

    public static SpaceSource provideSpaceSource(SpacesDependencies dependencies) {
        return SpacesObjectGraph.SpacesBindings.providers.provideSpaceSource(ProxyFactory.createProxy(SpacesObjectGraph.SpacesBindings.class), dependencies);
    }

    /**
     * Combines the object cache and the suggestion data source into a data source from
     * SuggestionQuery to RankedSuggestionsResultItem.
     */
    public static DataSource<SuggestionQuery, RankedSuggestionsResultItem> provideSpaceFlow(ObjectCache objectCache, ShareSuggestionDataSource shareSuggestionDataSource) {
        return SpacesObjectGraph.SpacesBindings.providers.provideSpaceFlow(ProxyFactory.createProxy(SpacesObjectGraph.SpacesBindings.class), objectCache, shareSuggestionDataSource);
    }

    public static SpaceCommand provideSpaceCommand(RoomStatusMapper roomStatusMapper) {
        return SpacesObjectGraph.SpacesBindings.providers.provideSpaceCommand(ProxyFactory.createProxy(SpacesObjectGraph.SpacesBindings.class), roomStatusMapper);
    }

    /**
     * The returned ObservableSource is a raw type, so its element type is not checked.
     */
    public static ObservableSource provideSpaceEvent(StatusViewModelSource statusViewModelSource) {
        return SpacesObjectGraph.SpacesBindings.providers.provideSpaceEvent(ProxyFactory.createProxy(SpacesObjectGraph.SpacesBindings.class), statusViewModelSource);
    }

    /**
     * The navigator and effect factories arrive as Provider objects rather than instances, so the
     * config can fetch them later through get().
     */
    public static SpacesLauncher.Config provideSpaceConfig(SoftUserAware softUserAware, Provider<AudioSpaceNavigator.AudioSpaceNavigatorFactory> navigatorFactoryProvider, Provider<RoomSpaceEffectFactory> effectFactoryProvider) {
        return SpacesObjectGraph.SpacesBindings.providers.provideSpaceConfig(ProxyFactory.createProxy(SpacesObjectGraph.SpacesBindings.class), softUserAware, navigatorFactoryProvider, effectFactoryProvider);
    }

    public static SpaceReducer provideSpaceReducer(SpaceReducerFactory reducerFactory) {
        return SpacesObjectGraph.SpacesBindings.providers.provideSpaceReducer(ProxyFactory.createProxy(SpacesObjectGraph.SpacesBindings.class), reducerFactory);
    }

    /**
     * Takes the same SpacesDependencies as provideSpaceSource but returns a DmSettingsProvider.
     */
    public static DmSettingsProvider provideSpaceLogger(SpacesDependencies dependencies) {
        return SpacesObjectGraph.SpacesBindings.providers.provideSpaceLogger(ProxyFactory.createProxy(SpacesObjectGraph.SpacesBindings.class), dependencies);
    }
}
