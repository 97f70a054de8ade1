package com.twitter.app.dm.search.page;

import unnamed.MapValue;
import unnamed.Provider3;
import unnamed.ProviderUtils3;
import unnamed.SearchPageSections;

/**
 * Wraps SearchPageSections.error in ProviderUtils3.checkNotNull and holds no state.
 */
public final class SearchPageErrorFactory implements Provider3<MapValue> {
  public static MapValue create(DMSearchPageViewModel.SearchPageInput input) {
    return ProviderUtils3.checkNotNull(
        SearchPageSections.error(input));
  }
}
