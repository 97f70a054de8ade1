/*
 * Static factory that returns the advanced search filters binding by calling the view object
 * graph's Bindings singleton with a class reference to that Bindings type.
 */
package unnamed;

import com.twitter.aeromod.search.implementation.filters.di.AdvancedSearchFiltersActivityViewObjectGraph;

public final class AdvancedSearchFiltersProvider {
    public static TypedBinding<AdvancedSearchFiltersState> provideFilters() {
        return AdvancedSearchFiltersActivityViewObjectGraph.Bindings.INSTANCE.provideFilters(ClassReferences.of(AdvancedSearchFiltersActivityViewObjectGraph.Bindings.class));
    }
}
